// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class PatchSearchCriteria {
    public PatchSearchCriteria() {}
    public PatchSearchCriteria(java.lang.String a0, java.lang.String a1, java.lang.String a2) {}
    public void setPlatformID(java.lang.String platform) {}
    public void setProductID(java.lang.String a0) {}
    public void setReleaseID(java.lang.String a0) {}
}
