// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and error code.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class InvalidObjectModificationException extends java.lang.RuntimeException {
    public InvalidObjectModificationException() {}
    private int errorCode;
    public InvalidObjectModificationException(int errorCode, java.lang.String message, java.lang.Object a2) { super(message); this.errorCode = errorCode; }
    public java.lang.Object get_errorCode() { return errorCode; }
}
