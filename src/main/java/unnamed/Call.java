/*
 * A two-method call handle for releasing and reading response info.
 */
package unnamed;

/** A call: release() releases it; getResponseInfo() tells what it answered. */
public interface Call {
    void release();

    ResponseInfo getResponseInfo();
}
