package oracle.sysman.ha.gds.ui.lcm.createGDS;

public class CatalogDataBean {
    private String catalogDBName;
    private String catalogDBType;

    public String getCatalogDBName() {
        return catalogDBName;
    }

    public String getCatalogDBType() {
        return catalogDBType;
    }

    public void setCatalogDBName(String catalogDBName) {
        this.catalogDBName = catalogDBName;
    }

    public void setCatalogDBType(String catalogDBType) {
        this.catalogDBType = catalogDBType;
    }
}
