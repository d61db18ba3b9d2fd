// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util;

public class DBMSOutput {
    public DBMSOutput() {}
    public DBMSOutput(java.sql.Connection conn) {}
    public void close() throws java.sql.SQLException {}
    public void enable(int a0) {}
}
