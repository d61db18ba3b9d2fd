// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emInternalSDK.core.mos.model;

public class MOSException extends java.lang.RuntimeException {
    public MOSException() {}
    public MOSException(java.lang.String errorMsg, java.lang.String a1) { super(errorMsg); }
    public MOSException(java.lang.Object message, java.lang.String a1, java.lang.Exception e) { super(message == null ? null : message.toString(), e); }
}
