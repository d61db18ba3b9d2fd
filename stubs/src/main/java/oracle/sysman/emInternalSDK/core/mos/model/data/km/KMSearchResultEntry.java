// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.mos.model.data.km;

public class KMSearchResultEntry extends oracle.sysman.emInternalSDK.core.mos.model.data.km.KMSearchEntry {
    public KMSearchResultEntry() {}
    public void setKeyWordsList(java.util.List<java.lang.String> keyWordsList) {}
    public void setPlatformName(java.lang.String a0) {}
    public void setProductName(java.lang.String a0) {}
    public void setSnippet(java.lang.String a0) {}
    public void setUpdateDate(java.util.Date a0) {}
}
