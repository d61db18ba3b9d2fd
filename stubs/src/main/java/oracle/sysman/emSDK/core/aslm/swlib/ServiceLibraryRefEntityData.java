// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.core.aslm.swlib;

public class ServiceLibraryRefEntityData {
    private java.lang.String entityName;
    private java.lang.String strURN;
    public ServiceLibraryRefEntityData() {}
    public java.lang.Object getEntityName() { return entityName; }
    public java.lang.Object getStrURN() { return strURN; }
    public void setEntityName(java.lang.String entityName) { this.entityName = entityName; }
    public void setRefFileNames(java.lang.String a0) {}
    public void setStrURN(java.lang.String strURN) { this.strURN = strURN; }
}
