// Stand-in for a class of the project's own package sdkImpl.vt.olvservice.common.api.exception (part 272) that is not in this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.sdkImpl.vt.olvservice.common.api.exception;

public class OlvVirtualizationException extends java.lang.RuntimeException {
    public OlvVirtualizationException() {}
    public OlvVirtualizationException(java.io.Serializable message) { super(message == null ? null : message.toString(), message instanceof java.lang.Throwable ? (java.lang.Throwable) message : null); }
}
