package oracle.sysman.ha.gds.ui.lcm.createGDS;

public class CreateGDSDataBean {
    private CatalogDataBean catalogDataBean;

    public CatalogDataBean getCatalogDataBean() {
        return catalogDataBean;
    }
}
