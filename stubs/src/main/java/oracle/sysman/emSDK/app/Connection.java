// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.app;

public class Connection {
    public Connection() {}
    public void commit() {}
    public oracle.sysman.emSDK.app.MetaData getMetaData() { return new oracle.sysman.emSDK.app.MetaData(); }
    public java.lang.Object prepareCall(java.lang.String queryToUse) { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String pluginQuery) { return null; }
}
