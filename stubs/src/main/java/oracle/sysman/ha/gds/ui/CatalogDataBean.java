// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.gds.ui;

public class CatalogDataBean {
    public CatalogDataBean() {}
    public java.lang.Object getCatalogDBName() { return null; }
    public java.lang.Object getCatalogDBType() { return null; }
    public void setCatalogDBName(java.lang.String a0) {}
    public void setCatalogDBType(java.lang.String a0) {}
    public void setCloudName(java.lang.String name) {}
    public void setDB122(boolean a0) {}
    public void setDbUniqueName(java.lang.String a0) {}
}
