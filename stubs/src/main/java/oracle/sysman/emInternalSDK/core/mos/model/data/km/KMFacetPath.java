// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it hands back its list of path nodes (which its callers fill); the rest does no real work.
package oracle.sysman.emInternalSDK.core.mos.model.data.km;

public class KMFacetPath {
    private final java.util.List pathNodes = new java.util.ArrayList<>();
    public KMFacetPath() {}
    public java.util.List getPathNodes() { return pathNodes; }
    public void setMoreChildren(boolean a0) {}
}
