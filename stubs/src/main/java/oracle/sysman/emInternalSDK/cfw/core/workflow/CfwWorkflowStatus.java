// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.workflow;

public class CfwWorkflowStatus {
    public static final oracle.sysman.emInternalSDK.cfw.core.workflow.CfwWorkflowStatus CONFIGURED = new oracle.sysman.emInternalSDK.cfw.core.workflow.CfwWorkflowStatus();
    public static final oracle.sysman.emInternalSDK.cfw.core.workflow.CfwWorkflowStatus NOT_CONFIGURED = new oracle.sysman.emInternalSDK.cfw.core.workflow.CfwWorkflowStatus();
    public static final java.lang.Object OPTIONAL = null;
    public CfwWorkflowStatus() {}
}
