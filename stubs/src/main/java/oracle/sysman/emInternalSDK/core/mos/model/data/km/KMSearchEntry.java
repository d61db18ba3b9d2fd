// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.mos.model.data.km;

public class KMSearchEntry {
    public KMSearchEntry() {}
    public void setDataGroup(java.lang.String value) {}
    public void setDocId(java.lang.String a0) {}
    public void setDocType(java.lang.String docType) {}
    public void setProductFamilyName(java.lang.String a0) {}
    public void setSearchScore(int a0) {}
    public void setTitle(java.lang.String title) {}
    public void setUrl(java.lang.String url) {}
    public void setUsageScore(double a0) {}
}
