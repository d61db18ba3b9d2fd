// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class RecoveryCatalogSettingsType {
    private java.lang.Object dBRecoveryCatalog;
    private java.lang.Object useControlFile;
    public RecoveryCatalogSettingsType() {}
    public oracle.sysman.sbrm.impl.parser.generated.DBRecoveryCatalogType getDBRecoveryCatalog() { return (oracle.sysman.sbrm.impl.parser.generated.DBRecoveryCatalogType) dBRecoveryCatalog; }
    public java.lang.Object getUseControlFile() { return useControlFile; }
    public void setDBRecoveryCatalog(java.lang.Object dBRecoveryCatalog) { this.dBRecoveryCatalog = dBRecoveryCatalog; }
    public void setUseControlFile(java.lang.Object useControlFile) { this.useControlFile = useControlFile; }
}
