/*
 * Plain mutable holder of four strings describing one banner entry.
 */
package banner;

/** One banner page of the home tab. */
public class BannerData {
    public String title;
    public String type;
    public String url;
    public String image;
}
