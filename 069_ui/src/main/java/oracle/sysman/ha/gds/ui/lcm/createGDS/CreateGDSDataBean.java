package oracle.sysman.ha.gds.ui.lcm.createGDS;

public class CreateGDSDataBean {
    private CatalogDataBean catalogDataBean = new CatalogDataBean();

    public CatalogDataBean getCatalogDataBean() {
        return catalogDataBean;
    }
}
