// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.mos.model.data.km;

public class KMQuery {
    public KMQuery() {}
    public java.lang.Object getDocsRequested() { return null; }
    public java.util.Map<java.lang.String, java.lang.String> getFacetFilterMap() { return new java.util.HashMap<>(); }
    public java.lang.String getKmSources() { return null; }
    public java.lang.String getOrderBy() { return null; }
    public java.lang.String getQueryString() { return null; }
    public java.lang.Object getStartIndex() { return null; }
    public java.lang.String getTargetType() { return null; }
}
