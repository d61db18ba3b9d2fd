// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.core.paf;

public class ProcedureException extends java.lang.Exception {
    public ProcedureException() {}
    public ProcedureException(java.lang.String errMsg) { super(errMsg); }
    public ProcedureException(java.lang.String message, java.lang.Exception e1) { super(message, e1); }
}
