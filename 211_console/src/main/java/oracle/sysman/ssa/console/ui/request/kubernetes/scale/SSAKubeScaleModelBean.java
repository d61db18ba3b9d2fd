/*
 * Holds the state of a wizard that scales a Kubernetes cluster up or down and turns it into a
 * submitted scaling request. initializeData fills the targets, the chosen action and the return
 * view from inter-page parameters, and the first target serves as the cluster everywhere.
 * isScaleDown, derived from the action name, selects the page title, the node-list check, the
 * request manager, the config subtype and whether quota is checked. The canScaleDown flag is
 * shared state: getNodeList writes it while the page renders, and isScaleDownAllowed,
 * isOperationAllowed and the view bean read it. submitRequest builds, fills, quota-checks and
 * processes the request, then navigates back.
 */
package oracle.sysman.ssa.console.ui.request.kubernetes.scale;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.component.UIComponent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.worker.api.KubernetesWorker;
import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.worker.api.KubernetesWorkerManagerFactory;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.KubeScalingRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.KubeScalingRequestConfigData;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.down.KubeScaleDownRequestConfigData;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.down.KubeScaleDownRequestManager;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.up.KubeScaleUpRequestManager;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.model.kubeCluster.SSAKubeClusterTarget;
import oracle.sysman.ssa.console.service.QuotaManager;
import oracle.sysman.ssa.console.service.exception.QuotaException;
import oracle.sysman.ssa.console.ui.menu.SSAAction;
import oracle.sysman.ssa.console.ui.request.SSARequestUtil;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSAKubeScaleModelBean {
    protected static Logger logger = Logger.getLogger(SSAKubeScaleModelBean.class);
    /**
     * Targets passed in by the previous page; only index 0 is ever read, as the cluster.
     */
    private List<SSATarget> selectedSSATargets = new ArrayList<SSATarget>();
    /**
     * Both action names are compared against getSelectedAction().getName() ignoring case.
     */
    private static final String SCALE_UP_ACTION = "SCALEUP_KUBERNETES_CLUSTER";
    private static final String SCALE_DOWN_ACTION = "SCALEDOWN_KUBERNETES_CLUSTER";
    /**
     * Default outcome set in initializeData and returned by submitRequest unless the view bean
     * replaces it.
     */
    public static final String SUBMIT_ACTION = "submit";
    protected String                                        m_requestName;
    /**
     * Starts true, so scale-down counts as allowed until getNodeList finds no workers in the
     * chosen nodepool.
     */
    private boolean canScaleDown = true;
    /**
     * Default schedule that submitRequest turns into the request lifetime.
     */
    protected Schedule requestSchedule;
    private SSAAction                                       selectedAction;
    private ViewParam                                       previousViewParam;
    private String                                        m_actionOutcome;
    private String selectedNodepool = null;
    private String selectedNode = null;
    /**
     * Set by createRequest and used for the rest of submitRequest.
     */
    protected Request m_scalingRequest;
    /**
     * Client id looked up when the quota check fails; the popup is shown only if the id resolves
     * to a RichPopup.
     */
    protected static String QUOTA_ERROR_POPUP_ID = "emT:qpop";
    
    /**
     * Runs once after the bean is built; the three parameters are read by key from
     * InterPageMessageBean, so the calling page must have stored them under these keys.
     */
    @PostConstruct public void initializeData () {
        final InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        setSelectedSSATargets((List<SSATarget>) ipmBean.getParams().get("SELECTED_SSA_TARGETS"));
        setSelectedAction((SSAAction) ipmBean.getParams().get("SELECTED_SSA_ACTION"));
        setPreviousViewParam((ViewParam) ipmBean.getParams().get("PREVIOUS_VIEW_PARAM"));
        m_requestName = SSARequestUtil.getDefaultRequestName();
        requestSchedule =  new Schedule();
        setActionOutcome(SUBMIT_ACTION);
    }
    
    public void setSelectedSSATargets(List<SSATarget> selectedSSATargets) {
        this.selectedSSATargets = selectedSSATargets;
    }
    
    public List<SSATarget> getSelectedSSATargets() {
        return selectedSSATargets;
    }
    
    /**
     * Assumes the list holds at least one target and that the first is a cluster target.
     */
    public SSAKubeClusterTarget getClusterTarget() {
        return (SSAKubeClusterTarget) selectedSSATargets.get(0);
    }
    
    public void setSelectedAction(SSAAction selectedAction) {
        this.selectedAction = selectedAction;
    }
    
    public SSAAction getSelectedAction() {
        return selectedAction;
    }

    public ViewParam getPreviousViewParam() {
        return previousViewParam;
    }
    
    public void setPreviousViewParam(ViewParam viewParam) {
        this.previousViewParam = viewParam;
    }
    
    public void setActionOutcome(String actionOutcome) {
        this.m_actionOutcome = actionOutcome;
    }
    
    public String getActionOutcome() {
        return this.m_actionOutcome;
    }

    public String getRequestName() {
        return m_requestName;
    }

    public int getRequestMaxLength() {
        return SSARequestUtil.getMaximumRequestNameLength();
    }

    public void setRequestName(String requestName) {
        m_requestName = requestName;
    }
    
    public void setSelectedNodepool(String nodepool) {
        selectedNodepool = nodepool;
    }
    
    public String getSelectedNodepool() {
        return selectedNodepool;
    }
    
    public void setSelectedNode(String node) {
        selectedNode = node;
    }
    
    public String getSelectedNode() {
        return selectedNode;
    }
    
    /**
     * Splits on commas, trimming spaces around each comma, then drops the first entry exactly
     * equal to "master" (case-sensitive). For example, "master, np1 ,np2" gives [np1, np2], and an
     * empty string gives a one-element list holding the empty string.
     */
    public ArrayList<String> getNodepoolList() {
        String listStr = getClusterTarget().getNodepoolList();
        ArrayList<String> npList = new ArrayList<String>(
        Arrays.asList(listStr.split("\\s*,\\s*")));
        //Remove Master
        npList.remove( "master" );
        return npList;
    }
       
     /**
      * Because this getter writes canScaleDown, isScaleDownAllowed reflects the last time the node
      * list was built rather than the current selection.
      */
     public List<String> getNodeList() throws Exception {
         List<String> nodeList = new ArrayList<String>();
         // The context is set before the worker manager lists workers of the cluster's PCA.
         SSAModelUtil.initEmInternalSDKVirtualizationContext();
         List<KubernetesWorker> workerList = KubernetesWorkerManagerFactory.getInstance().getKubernetesWorkerManager().listKubernetesWorkers(getClusterTarget().getPcaName());
         String[] values= getClusterTarget().getTargetName().split("/");
         // Second '/'-separated part of the target name, e.g. "x/c1" gives "c1"; the target name
         // must contain a '/'.
         String backendClusterName = values[1];
         
         for(KubernetesWorker w : workerList) {
            // Both comparisons ignore case; with no nodepool selected equalsIgnoreCase(null) is
            // false, so nothing is added and canScaleDown is left unchanged.
            if(w.getClusterName().equalsIgnoreCase(backendClusterName) &&
                                         w.getNodepoolName().equalsIgnoreCase(getSelectedNodepool())) {
                nodeList.add(w.getName());
            }
        }
         // With no workers in the selected nodepool during scale-down, an error is shown and
         // canScaleDown is set false. Otherwise it is set true.
         if(getSelectedNodepool() != null && isScaleDown()) {
             canScaleDown = !nodeList.isEmpty();
             if(nodeList.isEmpty()) {
                 AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "No workers to Scale Down", "No workers to Scale Down");
             }
         }
         return nodeList;
     }
     
     public String getRequestNameDescription() {
         // Inserts the maximum request-name length into the bundle text as its first argument.
         final String requestNameDesc = 
             SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_REQUEST_NAME_LENGTH_VALIDATION_DESC", 
                                                      new String[]{Integer.toString(getRequestMaxLength())});
         return requestNameDesc;
     }
     
     public String getPageTitle() {
         String resourceString = "";
         if(isScaleDown()) {
             resourceString = SSAModelUtil.getStringFromResourceBundle("SSA_KUBE_SCALEDOWN_TITLE");
         }
         else {
             resourceString = SSAModelUtil.getStringFromResourceBundle("SSA_KUBE_SCALEUP_TITLE");
         }
         // The title is the action's bundle string, then " : ", then the full target name.
         return resourceString+" : "+getClusterTarget().getTargetName();
     }
     
     public boolean isScaleDown() {
         if(getSelectedAction().getName().equalsIgnoreCase(SCALE_DOWN_ACTION)) {
             return true;
         }
         return false;
     }
     
     /**
      * Dispatches on the action name: scale-up asks isScaleUpAllowed, scale-down returns
      * canScaleDown, and any other action is allowed. The two names differ, so at most one branch
      * runs.
      */
     public boolean isOperationAllowed() {
        boolean valid = true;
        if(getSelectedAction().getName().equalsIgnoreCase(SCALE_UP_ACTION)) {
            valid = isScaleUpAllowed();
        }
        if(getSelectedAction().getName().equalsIgnoreCase(SCALE_DOWN_ACTION)) {
            valid = isScaleDownAllowed();
        }
        return valid;
     }
     
     public boolean isScaleUpAllowed() {

         // Only a worker count of exactly 16 refuses: 15 gives allowed, 16 gives refused.
         if(getClusterTarget().getworkerCount().intValue() == 16)  {
             return false;
         }
         return true;
     }
     
     public boolean isScaleDownAllowed() {
         // Returns the flag getNodeList last wrote, which stays true while no nodepool has been
         // selected.
         return canScaleDown;
     }
     
     /**
      * Works in two phases. Building and filling the request logs and reports failures but does
      * not stop the method; lifetime, quota check and processing follow. It returns "" when the
      * quota check fails or processing throws RequestMgmtException, so navigation back happens
      * only on the other paths.
      */
     public String submitRequest() {
         
         try {
             m_scalingRequest = createRequest();
             // The cast exposes the config data, whose scale-down subtype also carries the node
             // name.
             KubeScalingRequest r = (KubeScalingRequest)m_scalingRequest;
             KubeScalingRequestConfigData configData = r.getRequestConfigData();
             // Stores the whole target name, not the backend part that getNodeList splits out.
             configData.setClusterName( getClusterTarget().getTargetName() );
             configData.setNodepoolName(getSelectedNodepool());
             configData.setPcaName( getClusterTarget().getPcaName());
             if(isScaleDown()) {
                 ((KubeScaleDownRequestConfigData)configData).setNodeName(getSelectedNode());
             }
         } catch (Exception e) {
             logger.severe("Error occurred while Creating Scaling request object in method submitRequest", e);
             SSAModelUtil.handleApplicationException(e, "SSA_GENERIC_SUBMISSION_FAILED_ERROR");
         }
         Connection conn = null;
         final String methodName = "submitRequest()";
         try {
             // Lifetime and quota check come before the context is opened and the request
             // processed, so a quota failure processes nothing.
             Request.RequestLifeTime requestLifeTime = Request.RequestLifeTime.getInstance(requestSchedule, null);
             m_scalingRequest.setLifeTime(requestLifeTime);
             boolean retVal = validateUserQuota(m_scalingRequest);
             if(!retVal)
             {
                 //Show the quota error popup
                 UIComponent component = AdfUtil.findComponent(QUOTA_ERROR_POPUP_ID);
                 // If the id does not resolve to a RichPopup nothing is shown, but "" is still
                 // returned.
                 if(component instanceof RichPopup) {
                     RichPopup popup = (RichPopup)component;
                     RichPopup.PopupHints hints = new RichPopup.PopupHints();
                     popup.show(hints);
                 }
                  return "";
             }
             // The connection returned here is the one that transaction handling and rollback act
             // on.
             conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();
             RequestManager.getInstance().processRequest(m_scalingRequest);
             SSAModelUtil.performTransactionManagement(conn, "job", methodName);

             String successMsg = SSAModelUtil.getStringFromResourceBundle("SSA_GENERIC_SUBMISSION_SUCCESS_MSG");
             String homeTabName = SSAModelUtil.getStringFromResourceBundle("SSA_HOMEPAGE_HOME_TAB_NAME");
             String formattedMessage =
                 MessageFormat.format(successMsg, getRequestName(), homeTabName);
             AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, formattedMessage, formattedMessage, true);
         } catch (RequestMgmtException e) {
             // Rolls back and returns "" without navigating; other exceptions below also roll back
             // but fall through to navigation.
             SSAModelUtil.performRollback(conn, methodName);
             logger.severe("Error occurred while submitting request in method submitRequest", e);
             SSAModelUtil.handleApplicationException(e, "SSA_GENERIC_SUBMISSION_FAILED_ERROR");
             return "";
             
         }catch(Exception e) {
             SSAModelUtil.performRollback(conn, methodName);
             logger.severe("Error occurred while submitting request in method submitRequest", e);
             SSAModelUtil.handleApplicationException(e, "SSA_GENERIC_SUBMISSION_FAILED_ERROR");

         }
         // The outcome of navigateToView is discarded. The value returned is m_actionOutcome:
         // "submit" from initializeData, unless the view bean's submit handler replaced it with
         // null or its own navigation outcome.
         SSAModelUtil.navigateToView(previousViewParam);
         return getActionOutcome();
         
     }
     
     /**
      * Picks the scale-down or scale-up manager from isScaleDown and initializes a request named
      * by getRequestName for the current user and the full target name. The result is returned as
      * a plain Request, so callers cast back to reach its config data.
      */
     protected Request createRequest() throws RequestMgmtException, SQLException {
         // The context is set before either manager is called.
         setVirtualizationContext();
         KubeScalingRequest kubeRequest;
         if(isScaleDown()) {
             KubeScaleDownRequestManager reqMgr = KubeScaleDownRequestManager.getInstance();
             kubeRequest =
                           (KubeScalingRequest)reqMgr.initKubeScaleDownRequest(getRequestName(), null, "SSA",
                                                                       SSAModelUtil.getCurrentUserName(),
                                                                       getClusterTarget().getTargetName());
            
         } else {
             KubeScaleUpRequestManager reqMgr = KubeScaleUpRequestManager.getInstance();
             kubeRequest =
                           (KubeScalingRequest)reqMgr.initKubeScaleUpRequest(getRequestName(), null, "SSA",
                                                                       SSAModelUtil.getCurrentUserName(),
                                                                       getClusterTarget().getTargetName());
         }
         
         // The callback class is given by its fully qualified name as a string, so renaming that
         // class is not caught at compile time.
         kubeRequest.setRequestCallbackClass("oracle.sysman.ssa.console.service.SSARequestCallBackImpl");
         
         return (Request) kubeRequest;
         
     }
     
     protected void setVirtualizationContext() throws SQLException {
         // Binds the current execution connection, the string "SSA" and the user's locale to
         // VirtualizationContext; an SQLException from here passes up through createRequest.
         VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), 
                                                            "SSA",
                                                   SSAModelUtil.getLocale());
     }
     
     /**
      * Only a non-null scale-up request is checked, so a null request or any scale-down returns
      * true. A QuotaException is logged and handed to handleQuotaException, and the result becomes
      * false.
      */
     public boolean validateUserQuota(Request request) {
         boolean retVal = true;
         
         if (request != null && (!isScaleDown())) {
             try{
                 QuotaManager quotaManager = new QuotaManager();
                 quotaManager.validateResourceRequest(null, request.getResourceUsageSummary(), null, null);
                 
             }
             catch(QuotaException qe) {
                 logger.severe("User has exceeded the quota for resources ", qe);
                 retVal = false;
                 SSAModelUtil.handleQuotaException(qe, false);
             }
         }
        
         return retVal;
     }
}
