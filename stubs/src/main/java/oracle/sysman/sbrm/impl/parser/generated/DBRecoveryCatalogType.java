// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class DBRecoveryCatalogType {
    private java.lang.String connectString;
    private java.lang.String targetName;
    private java.lang.String targetType;
    public DBRecoveryCatalogType() {}
    public java.lang.String getConnectString() { return connectString; }
    public oracle.sysman.sbrm.impl.parser.generated.DBCredentials getDBCredentials() { return new oracle.sysman.sbrm.impl.parser.generated.DBCredentials(); }
    public java.lang.String getTargetName() { return targetName; }
    public java.lang.String getTargetType() { return targetType; }
    public void setConnectString(java.lang.String connectString) { this.connectString = connectString; }
    public void setTargetName(java.lang.String targetName) { this.targetName = targetName; }
    public void setTargetType(java.lang.String targetType) { this.targetType = targetType; }
}
