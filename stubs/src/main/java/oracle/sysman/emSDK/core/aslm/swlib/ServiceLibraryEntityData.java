// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.core.aslm.swlib;

public class ServiceLibraryEntityData {
    private oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryEntityFileData m_mainFileData = new oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryEntityFileData();
    private java.lang.Object entityDesc;
    private java.lang.String entityName;
    private oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryTestTypeEnum entityType = new oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryTestTypeEnum();
    private java.util.List<oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryEntityFileData> m_nonMainFiles = new java.util.ArrayList<>();
    private java.util.List<oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryRefEntityData> m_refEntities = new java.util.ArrayList<>();
    public ServiceLibraryEntityData() {}
    public java.lang.Object getEntityDesc() { return entityDesc; }
    public java.lang.String getEntityName() { return entityName; }
    public oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryTestTypeEnum getEntityType() { return entityType; }
    public oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryEntityFileData getMainFileData() { return m_mainFileData; }
    public java.util.List<oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryEntityFileData> getNonMainFiles() { return m_nonMainFiles; }
    public java.util.List<oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryRefEntityData> getRefEntities() { return m_refEntities; }
    public java.lang.String getStrURN() { return null; }
    public void setEntityDesc(java.lang.Object entityDesc) { this.entityDesc = entityDesc; }
    public void setEntityName(java.lang.String entityName) { this.entityName = entityName; }
    public void setEntityType(oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryTestTypeEnum newType) { this.entityType = newType; }
    public void setMainFileData(oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryEntityFileData mainFileData) { this.m_mainFileData = mainFileData; }
    public void setNonMainFiles(java.util.List<oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryEntityFileData> nonMainFiles) { this.m_nonMainFiles = nonMainFiles; }
    public void setRefEntities(java.util.List<oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryRefEntityData> refEntities) { this.m_refEntities = refEntities; }
}
