// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.gds.ui.lcm.createGDS;

public class CatalogDataBean {
    public CatalogDataBean() {}
    public java.lang.String getCatalogDBName() { return null; }
    public java.lang.String getCatalogDBType() { return null; }
}
