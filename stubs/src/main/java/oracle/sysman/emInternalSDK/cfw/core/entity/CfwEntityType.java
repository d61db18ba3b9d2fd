// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.entity;

public class CfwEntityType {
    public static final java.lang.Object EMAIL_SERVICE_NOTIFICATION = null;
    public static final java.lang.Object ENTITY_ACTION = null;
    public static final java.lang.Object EXECUTABLE = null;
    public static final java.lang.Object INSTANCE_SIZE = null;
    public static final java.lang.Object QUOTA = null;
    public static final java.lang.Object REQUEST = null;
    public static final java.lang.Object REQUEST_SETTING = null;
    public static final java.lang.Object RESOURCE_PROVIDER = null;
    public static final java.lang.Object SERVICE_FAMILY = null;
    public static final java.lang.Object SERVICE_INSTANCE = null;
    public static final java.lang.Object SERVICE_TEMPLATE = null;
    public static final java.lang.Object SERVICE_TYPE = null;
    public static final java.lang.Object USER_PORTAL = null;
    public static final java.lang.Object USER_PREFERENCE = null;
    public static final java.lang.Object VIRTUALIZATION_INFRA_ADAPTER = null;
    public static final java.lang.Object WORKFLOW = null;
    public CfwEntityType() {}
}
