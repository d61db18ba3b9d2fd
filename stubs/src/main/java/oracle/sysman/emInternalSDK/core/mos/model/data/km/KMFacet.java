// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.mos.model.data.km;

public class KMFacet {
    public KMFacet() {}
    public java.lang.Object getDispName() { return null; }
    public java.util.List getFacetNodes() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.core.mos.model.data.km.FacetPath getFacetPath() { return new oracle.sysman.emInternalSDK.core.mos.model.data.km.FacetPath(); }
    public java.lang.Object getName() { return null; }
    public void setDispName(java.lang.String attrValue) {}
    public void setDispStatus(java.lang.String attrValue) {}
    public void setFacetPath(oracle.sysman.emInternalSDK.core.mos.model.data.km.KMFacetPath facetPath) {}
    public void setId(java.lang.String attrValue) {}
    public void setName(java.lang.String attrValue) {}
}
