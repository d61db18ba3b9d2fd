// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.core.job.procedure.exception;

public class ProcedureException extends java.lang.RuntimeException {
    public ProcedureException() {}
    public ProcedureException(java.lang.String message) { super(message); }
    public ProcedureException(java.lang.Object message, java.lang.Throwable e) { super(message == null ? null : message.toString(), e); }
}
