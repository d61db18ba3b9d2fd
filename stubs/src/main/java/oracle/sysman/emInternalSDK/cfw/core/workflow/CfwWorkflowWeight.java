// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.workflow;

public class CfwWorkflowWeight {
    public static final java.lang.Object CHARGEBACK = null;
    public static final java.lang.Object PROFILE = null;
    public static final java.lang.Object QUOTA = null;
    public static final java.lang.Object RESOURCE_PROVIDER_CHILD = null;
    public static final java.lang.Object SERVICE_OVERVIEW = null;
    public static final java.lang.Object SERVICE_TEMPLATE = null;
    public CfwWorkflowWeight() {}
}
