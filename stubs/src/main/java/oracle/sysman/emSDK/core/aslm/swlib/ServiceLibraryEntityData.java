// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.aslm.swlib;

public class ServiceLibraryEntityData {
    public ServiceLibraryEntityData() {}
    public java.lang.Object getEntityDesc() { return null; }
    public java.lang.String getEntityName() { return null; }
    public oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryTestTypeEnum getEntityType() { return new oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryTestTypeEnum(); }
    public oracle.sysman.emSDK.core.aslm.swlib.MainFileData getMainFileData() { return new oracle.sysman.emSDK.core.aslm.swlib.MainFileData(); }
    public java.util.List<oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryEntityFileData> getNonMainFiles() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryRefEntityData> getRefEntities() { return new java.util.ArrayList<>(); }
    public java.lang.String getStrURN() { return null; }
    public void setEntityDesc(java.lang.Object a0) {}
    public void setEntityName(java.lang.String a0) {}
    public void setEntityType(oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryTestTypeEnum newType) {}
    public void setMainFileData(oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryEntityFileData a0) {}
    public void setNonMainFiles(java.util.List<oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryEntityFileData> nonMainFiles) {}
    public void setRefEntities(java.util.List<oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryRefEntityData> refEntities) {}
}
