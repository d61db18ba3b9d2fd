// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.mos.model.data.km;

public class KMSource {
    public KMSource() {}
    public void setAttribution(java.lang.String attrValue) {}
    public void setDefault(java.lang.String attrValue) {}
    public void setDispName(java.lang.String attrValue) {}
    public void setId(java.lang.String attrValue) {}
    public void setIsHierarhicalSource(java.lang.String attrValue) {}
    public void setLevel(java.lang.String attrValue) {}
    public void setLookup(java.lang.String attrValue) {}
    public void setName(java.lang.String attrValue) {}
}
