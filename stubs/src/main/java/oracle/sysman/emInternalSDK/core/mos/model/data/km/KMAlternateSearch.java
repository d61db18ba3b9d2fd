// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.mos.model.data.km;

public class KMAlternateSearch {
    public KMAlternateSearch() {}
    public void setCount(int intValue) {}
    public void setQuery(java.lang.String a0) {}
}
