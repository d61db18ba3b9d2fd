// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.aslm.swlib;

public class ServiceLibraryMgr {
    public ServiceLibraryMgr() {}
    public void createEntity(java.sql.Connection conn, oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryEntityData a1) {}
    public void deleteEntity(java.sql.Connection conn, oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryEntityData a1) {}
    public java.util.Map<java.lang.String, oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryEntityData> getEntities(java.sql.Connection conn, java.lang.String[] a1) throws java.sql.SQLException { return new java.util.HashMap<>(); }
    public static oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryMgr getInstance() { return new oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryMgr(); }
    public oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryATSEntityData getNewATSEntityInstance() { return new oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryATSEntityData(); }
    public java.util.List<oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryTestTypeEnum> getSupportedEntityTypeNames(java.sql.Connection conn) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryEntityData> searchEntities(java.sql.Connection conn, oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryTestTypeEnum[] typeFilter, java.lang.Object a2, java.util.Map<java.lang.String, java.lang.String> entityProps, boolean a4) { return new java.util.ArrayList<>(); }
    public void updateEntity(java.sql.Connection conn, oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryEntityData a1) {}
}
