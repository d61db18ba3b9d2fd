// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emCLI.verb;

public class SQLError {
    public SQLError() {}
    public void dispatchException(java.sql.SQLException e, java.util.Locale locale) {}
}
