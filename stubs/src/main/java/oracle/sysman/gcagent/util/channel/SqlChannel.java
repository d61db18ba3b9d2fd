// Stand-in for a class of the project's own package gcagent.util.channel (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.channel;

public class SqlChannel {
    public SqlChannel() {}
    public void refreshCache(oracle.sysman.emSDK.agent.sql.SqlConnection sqlconn) {}
}
