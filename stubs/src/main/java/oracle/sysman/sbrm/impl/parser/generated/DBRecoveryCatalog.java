// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class DBRecoveryCatalog {
    public DBRecoveryCatalog() {}
    public java.lang.String getConnectString() { return null; }
    public oracle.sysman.sbrm.impl.parser.generated.DBCredentials getDBCredentials() { return new oracle.sysman.sbrm.impl.parser.generated.DBCredentials(); }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public void setConnectString(java.lang.Object a0) {}
    public void setTargetName(java.lang.Object a0) {}
    public void setTargetType(java.lang.Object a0) {}
}
