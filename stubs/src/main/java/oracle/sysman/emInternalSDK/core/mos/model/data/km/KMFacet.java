// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its name, display name and facet path and hands back its list of nodes (which its callers fill); the rest does no real work.
package oracle.sysman.emInternalSDK.core.mos.model.data.km;

public class KMFacet {
    private java.lang.String dispName;
    private java.lang.String name;
    private oracle.sysman.emInternalSDK.core.mos.model.data.km.KMFacetPath facetPath;
    private final java.util.List facetNodes = new java.util.ArrayList<>();
    public KMFacet() {}
    public java.lang.String getDispName() { return dispName; }
    public java.util.List getFacetNodes() { return facetNodes; }
    public oracle.sysman.emInternalSDK.core.mos.model.data.km.KMFacetPath getFacetPath() { return facetPath; }
    public java.lang.String getName() { return name; }
    public void setDispName(java.lang.String attrValue) { this.dispName = attrValue; }
    public void setDispStatus(java.lang.String attrValue) {}
    public void setFacetPath(oracle.sysman.emInternalSDK.core.mos.model.data.km.KMFacetPath facetPath) { this.facetPath = facetPath; }
    public void setId(java.lang.String attrValue) {}
    public void setName(java.lang.String attrValue) { this.name = attrValue; }
}
