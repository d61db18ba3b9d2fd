// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vt.service.target.api.exception;

public class OperationNotSupportedException extends java.lang.RuntimeException {
    public OperationNotSupportedException() {}
    public java.lang.Object getOperationCode() { return null; }
}
