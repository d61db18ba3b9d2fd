// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its cause.
package oracle.sysman.emInternalSDK.core.patch.sec;

public class PCSQLException extends java.lang.RuntimeException {
    public PCSQLException() {}
    public PCSQLException(int a0) {}
    public PCSQLException(int a0, java.sql.SQLException sqle) { super(sqle); }
}
