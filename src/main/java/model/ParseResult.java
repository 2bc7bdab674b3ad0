/*
 * Immutable holder for one found media URL, collected by RequestHolder and listed by ParseContext.
 */
package model;

/** One media link found by a parse. */
public class ParseResult {
    private final String url;

    public ParseResult(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
