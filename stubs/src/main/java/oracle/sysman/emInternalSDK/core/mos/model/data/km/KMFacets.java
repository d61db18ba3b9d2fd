// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it hands back its list of facets (which its callers fill); the rest does no real work.
package oracle.sysman.emInternalSDK.core.mos.model.data.km;

public class KMFacets {
    private final java.util.List facets = new java.util.ArrayList<>();
    public KMFacets() {}
    public java.util.List getFacets() { return facets; }
    public void setErrorMessage(java.lang.String dispMesg) {}
    public void setHitCount(int a0) {}
    public void setQuery(java.lang.String text) {}
}
