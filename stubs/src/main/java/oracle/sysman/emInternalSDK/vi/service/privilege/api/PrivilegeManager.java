// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.privilege.api;

public interface PrivilegeManager {
    default boolean hasActionPriv(oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction action, java.lang.String targetName, java.lang.String targetType, java.sql.Connection conn) { return false; }
    default boolean hasActionPriv(oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction action, java.lang.String targetGuid, java.sql.Connection conn) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException, oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeException { return false; }
    default void hasActionPrivEx(oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction action, java.lang.String targetName, java.lang.String targetType, java.lang.String emUser, java.sql.Connection conn) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException, oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeException {}
    default boolean hasUserMgmtPriv(java.lang.String targetName, java.lang.String targetType, java.sql.Connection conn) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException, oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeException { return false; }
    public static class ViAction {
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction CONFIGURE_AGENT = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction CREATE_EOIB_SUBNET = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction CREATE_GROUP = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction CREATE_IMAGE_LIST = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction CREATE_IPOIB_SUBNET = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction CREATE_QUOTA = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction CREATE_SHAPE = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction CREATE_STORAGE_VOLUME = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction CREATE_SVCNET = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction CREATE_TENANT = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction CREATE_USER = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction CREATE_VETHERNET = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction DELETE_EOIB_SUBNET = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction DELETE_GROUP = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction DELETE_IMAGE = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction DELETE_IMAGE_LIST = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction DELETE_IPOIB_SUBNET = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction DELETE_QUOTA = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction DELETE_SHAPE = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction DELETE_STORAGE_VOLUME = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction DELETE_SVCNET = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction DELETE_TENANT = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction DELETE_USER = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction DELETE_VETHERNET = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction EDIT_GROUP = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction EDIT_IMAGE_LIST = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction EDIT_QUOTA = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction EDIT_TENANT = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction EDIT_USER = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction GET_STORAGE_POOL = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction GET_STORAGE_VOLUME = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction GET_SUBNET = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction GET_SVCNET = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction GET_VETHERNET = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction SNAPSHOT_STORAGE_VOLUME = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction UPDATE_EOIB_SUBNET = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction UPDATE_IPOIB_SUBNET = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final java.lang.Object UPDATE_STORAGE_VOLUME = null;
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction UPDATE_SVCNET = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction UPDATE_VETHERNET = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public static final oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction UPLOAD_IMAGE = new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction();
        public ViAction() {}
        public java.lang.Object getAction() { return null; }
        public java.lang.Object getDescription(java.util.Locale locale) { return null; }
        public oracle.sysman.vi.service.privilege.impl.PrivilegeType getPrivilege() { return new oracle.sysman.vi.service.privilege.impl.PrivilegeType(); }
    }
}
