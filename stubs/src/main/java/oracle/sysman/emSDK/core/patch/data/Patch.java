// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.patch.data;

public class Patch {
    public Patch() {}
    public void setLanguageId(java.lang.Object a0) {}
    public void setPatchId(java.lang.Object a0) {}
    public void setPlatformId(java.lang.Object a0) {}
    public void setReleaseId(java.lang.Object a0) {}
    public void setType(java.lang.String a0) {}
}
