// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the catalog row it is made with (the slots of 056's RecoveryCatalogSettingsUtil *_INDEX constants) and answers its fields; a catalog with a VPC base guid is a VPC catalog.
package oracle.sysman.emo.util.rec.vpc;

import static oracle.sysman.ha.recoverycatalog.RecoveryCatalogSettingsUtil.*;

public class VpcCatalogInfo {
    private java.lang.String[] catalog = new java.lang.String[MAX_INDEX];
    public VpcCatalogInfo() {}
    public VpcCatalogInfo(java.lang.String[] catalog) { this.catalog = catalog.clone(); }
    public java.lang.String getDatabaseName() { return catalog[NAME_INDEX]; }
    public java.lang.Object getRcCredsGUID() { return catalog[RC_CREDS_GUID_INDEX]; }
    public java.lang.String getRcvcatConnectStr() { return catalog[CONNSTR_INDEX]; }
    public java.lang.Object getRcvcatGuid() { return catalog[GUID_INDEX]; }
    public java.lang.Object getRcvcatPassword() { return catalog[PASSWORD_INDEX]; }
    public java.lang.String getRcvcatUsername() { return catalog[USER_INDEX]; }
    public java.lang.String getTargetGuid() { return catalog[TARGET_GUID_INDEX]; }
    public java.lang.String getTargetType() { return catalog[TARGET_TYPE_INDEX]; }
    public java.lang.Object getVpcBaseGuid() { return catalog[VPCBASE_GUID_INDEX]; }
    public boolean isVpc() { return catalog[VPCBASE_GUID_INDEX] != null && catalog[VPCBASE_GUID_INDEX].length() > 0; }
    public void setBaseCatalogPassword(java.lang.Object a0) {}
    public void setBaseCatalogUsername(java.lang.String a0) {}
}
