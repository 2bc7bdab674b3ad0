/*
 * Two-way outcome of a request: the body on success, only a message on failure.
 */
package network;

/** Result of an HTTP request as text, called on the main thread. */
public interface Callback<T> {
    void onSuccess(T data);

    void onFailure(String errorMessage);
}
