// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.core.job.procedure.exception;

public class ProcedureException extends java.lang.RuntimeException {
    public ProcedureException() {}
    public ProcedureException(java.lang.String message) { super(message); }
    public ProcedureException(java.lang.Object a0, java.lang.Throwable e) { super(a0 == null ? null : a0.toString(), e); }
}
