// Stand-in for DSBridge's CompletionHandler (wendu.dsbridge): answers an asynchronous call from the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {

    /** Sends the final value to the page and ends the call. */
    void complete(T retValue);

    /** Ends the call without a value. */
    void complete();

    /** Sends an intermediate value; the call stays open. */
    void setProgressData(T value);
}
