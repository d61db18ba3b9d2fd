// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class RecoveryCatalogSettingsType {
    public RecoveryCatalogSettingsType() {}
    public oracle.sysman.sbrm.impl.parser.generated.DBRecoveryCatalogType getDBRecoveryCatalog() { return new oracle.sysman.sbrm.impl.parser.generated.DBRecoveryCatalogType(); }
    public java.lang.Object getUseControlFile() { return null; }
    public void setDBRecoveryCatalog(java.lang.Object a0) {}
    public void setUseControlFile(java.lang.Object a0) {}
}
