// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emInternalSDK.core.patch.dpIntg;

public class ProcedureNotFoundException extends java.lang.Exception {
    public ProcedureNotFoundException() {}
    public ProcedureNotFoundException(java.lang.Exception pe) { super(pe); }
    public ProcedureNotFoundException(java.lang.String message, java.sql.SQLException se) { super(message, se); }
}
