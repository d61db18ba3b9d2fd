// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its target's name and type, and getConnection answers the connection the platform's security context holds for that target (a connection that reports no version where it holds none).
package oracle.sysman.emo.util;

public class DBTarget {
    public DBTarget() {}
    private java.lang.String name;
    private java.lang.String type;
    public DBTarget(java.lang.String targetName, java.lang.String targetType) { name = targetName; type = targetType; }
    public oracle.sysman.emSDK.core.util.jdbc.EMConnection getConnection() throws java.sql.SQLException {
        java.lang.Object conn = oracle.sysman.emSDK.sec.authz.EMSecurityContext.getSecurityContext().getTargetConnection(name, type).getConnection();
        return conn instanceof oracle.sysman.emSDK.core.util.jdbc.EMConnection ? (oracle.sysman.emSDK.core.util.jdbc.EMConnection) conn : new oracle.sysman.emSDK.core.util.jdbc.EMConnection();
    }
    public java.lang.String getDBName() throws java.sql.SQLException { return null; }
    public java.lang.Object getName() { return name; }
    public java.lang.String getTargetGUID() { return null; }
    public java.lang.Object getType() { return type; }
    public void setCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef) {}
    public void setName(java.lang.String name) { this.name = name; }
    public void setType(java.lang.String type) { this.type = type; }
}
