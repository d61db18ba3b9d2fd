// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.aslm.swlib;

public class ServiceLibraryRefEntityData {
    public ServiceLibraryRefEntityData() {}
    public java.lang.Object getEntityName() { return null; }
    public java.lang.Object getStrURN() { return null; }
    public void setEntityName(java.lang.String a0) {}
    public void setRefFileNames(java.lang.String a0) {}
    public void setStrURN(java.lang.String a0) {}
}
