// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.paf;

public class CommandManager {
    public CommandManager() {}
    public java.io.Writer getErrorWriter(java.sql.Connection reposConn) { return null; }
}
