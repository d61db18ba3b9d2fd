// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.patch.data;

public class ARUKey {
    public ARUKey() {}
    public void setLanguageId(java.lang.String a0) {}
    public void setPatchId(java.lang.String a0) {}
    public void setPlatformId(java.lang.String a0) {}
    public void setReleaseId(java.lang.String a0) {}
}
