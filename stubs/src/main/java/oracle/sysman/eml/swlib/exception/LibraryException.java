// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.swlib.exception;

public class LibraryException extends java.lang.RuntimeException {
    public LibraryException() {}
    public static java.lang.RuntimeException databaseError(java.sql.SQLException a0) { return null; }
    public int getExceptionCode() { return 0; }
    public static java.lang.RuntimeException unknownError(oracle.sysman.emgc.provision.context.ProvisionContextException ex) { return null; }
}
