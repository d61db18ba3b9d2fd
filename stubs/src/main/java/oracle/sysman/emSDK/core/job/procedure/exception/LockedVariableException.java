// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.core.job.procedure.exception;

public class LockedVariableException extends java.lang.RuntimeException {
    public LockedVariableException() {}
    public LockedVariableException(java.lang.String errMsg) { super(errMsg); }
}
