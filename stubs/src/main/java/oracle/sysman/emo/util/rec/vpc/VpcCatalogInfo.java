// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.rec.vpc;

public class VpcCatalogInfo {
    public VpcCatalogInfo() {}
    public VpcCatalogInfo(java.lang.String[] catalog) {}
    public java.lang.String getDatabaseName() { return null; }
    public java.lang.Object getRcCredsGUID() { return null; }
    public java.lang.String getRcvcatConnectStr() { return null; }
    public java.lang.Object getRcvcatGuid() { return null; }
    public java.lang.Object getRcvcatPassword() { return null; }
    public java.lang.String getRcvcatUsername() { return null; }
    public java.lang.String getTargetGuid() { return null; }
    public java.lang.String getTargetType() { return null; }
    public java.lang.Object getVpcBaseGuid() { return null; }
    public boolean isVpc() { return false; }
    public void setBaseCatalogPassword(java.lang.Object a0) {}
    public void setBaseCatalogUsername(java.lang.String a0) {}
}
