/*
 * Holds string constants for wiring patch plan UI pieces: JSPX view paths under
 * /WEB-INF/mos/patchauto/declarativeComponents, fully qualified bean class names, component ids, a
 * display label and the host target type. They fall into two groups. One is the
 * channels-and-packages patch step, with its step page, UI, summary, bean, id and label. The other
 * is the deployment options pages, with compute-node and default variants.
 */
package oracle.sysman.mos.patchauto.bean.model;

public class PatchPlanUIConstants
{
    public static final String VIEW_ID_STEP_CHANNEL_PACKAGES      = 
        "/WEB-INF/mos/patchauto/declarativeComponents/patchStep/ChannelsAndPackagesStep.jspx";
    
    public static final String VIEW_ID_CHANNEL_STEP_UI      = 
        "/WEB-INF/mos/patchauto/declarativeComponents/patchStep/ChannelsAndPackagesUI.jspx";
    
    public static final String VIEW_ID_CHANNEL_STEP_SUMMARY      = 
        "/WEB-INF/mos/patchauto/declarativeComponents/patchStep/ChannelsAndPackagesStepSummary.jspx";
        
    /**
     * Class names are kept as plain strings, so moving or renaming these beans does not break
     * compilation here; the strings must be changed along with them.
     */
    public static final String VIEW_BEAN_CLASS_CHANNEL_STEP_UI      = 
        "oracle.sysman.mos.patchauto.ui.view.patchSteps.ChannelsAndPackagesUIBean";
    
    public static final String COMPONENT_ID_CHANNEL_STEP          = "ChannelsAndPackagesSteps";
    public static final String PATCH_LABEL_CHANNEL_STEP          =  "Channels and Packages";
    public static final String TARGET_TYPE_HOST = "host" ;
    
    public static final String VIEW_ID_COMPUTE_NODE_DEPL_OPTION         = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/ComputeNodeDeploymentOptionsUI.jspx";
    /**
     * The compute-node summary points at the shared FwkDeploymentOptionsSummary page, not at a
     * compute-node page.
     */
    public static final String VIEW_ID_SUMMARY_COMPUTE_NODE_DEPL_OPTION = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/FwkDeploymentOptionsSummary.jspx";
    public static final String BEAN_CLASS_COMPUTE_NODE_DEPL_OPTION      = "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.ComputeNodeDeploymentOptionsUIBean";
    public static final String COMPONENT_ID_COMPUTE_NODE_DEPL_OPTION    = "ComputeNodeDeploymentOptions";

    public static final String VIEW_ID_STEP_COMPUTE_NODE_DEPL_OPTION =  "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/ComputeNodeDeploymentOptionsStep.jspx";
    public static final String VIEW_ID_STEP_DEFAULT_DEPL_OPTION =  "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/DeploymentOptions.jspx";
    public static final String VIEW_ID_SUMMARY_DEFAULT_DEPL_OPTION = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/DeploymentOptionsSummary.jspx";
}
