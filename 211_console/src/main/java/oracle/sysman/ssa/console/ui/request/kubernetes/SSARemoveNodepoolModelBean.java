/*
 * Backs the remove-nodepool request page for a Kubernetes cluster target. initializeData takes the
 * selected targets, action and return view from the inter-page message bean, then sets a default
 * request name, an empty schedule and the submit outcome. The page offers nodepool names from
 * getNodepoolList and binds the choice through setSelectedNodepool. submitRequest then builds the
 * request through createRequest and attaches the worker nodes of that nodepool found by
 * getNodeList. It gives the request a lifetime from the schedule and submits it through the
 * request manager inside a commit-or-rollback block.
 */
package oracle.sysman.ssa.console.ui.request.kubernetes;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.worker.api.KubernetesWorker;
import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.worker.api.KubernetesWorkerManagerFactory;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.RemoveNodepoolManager;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.RemoveNodepoolRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.RemoveNodepoolRequestConfigData;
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
import oracle.sysman.ssa.console.ui.menu.SSAAction;
import oracle.sysman.ssa.console.ui.request.SSARequestUtil;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSARemoveNodepoolModelBean {
    protected static Logger logger = Logger.getLogger(SSARemoveNodepoolModelBean.class);
    /**
     * Held per instance, so each wizard keeps its own selection.
     */
    private List<SSATarget> selectedSSATargets = new ArrayList<SSATarget>();
    public static final String SUBMIT_ACTION = "submit";
    protected String m_requestName;
    protected Schedule requestSchedule;
    private SSAAction selectedAction;
    private ViewParam previousViewParam;
    private String m_actionOutcome;
    private String selectedNodepool = null;
    /**
     * Assigned from createRequest in submitRequest and read by the submission block that follows.
     */
    protected Request m_removeNodepoolRequest;


    /**
     * Runs once after construction; the schedule, targets and return view read by the other
     * methods come from here.
     */
    @PostConstruct
    public void initializeData() {
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        setSelectedSSATargets((List<SSATarget>)ipmBean.getParams().get("SELECTED_SSA_TARGETS"));
        setSelectedAction((SSAAction)ipmBean.getParams().get("SELECTED_SSA_ACTION"));
        setPreviousViewParam((ViewParam)ipmBean.getParams().get("PREVIOUS_VIEW_PARAM"));
        m_requestName = SSARequestUtil.getDefaultRequestName();
        this.requestSchedule = new Schedule();
        // submitRequest returns this outcome unless a view bean replaces it through
        // setActionOutcome.
        setActionOutcome(SUBMIT_ACTION);
    }

    public void setSelectedSSATargets(List<SSATarget> selectedSSATargets) {
        this.selectedSSATargets = selectedSSATargets;
    }

    public List<SSATarget> getSelectedSSATargets() {
        return selectedSSATargets;
    }

    /**
     * Needs a non-empty target list whose first entry is a Kubernetes cluster target; later
     * entries are ignored.
     */
    public SSAKubeClusterTarget getClusterTarget() {
            return (SSAKubeClusterTarget)selectedSSATargets.get(0);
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

    public void setActionOutcome(String m_actionOutcome) {
        this.m_actionOutcome = m_actionOutcome;
    }

    public String getActionOutcome() {
        return m_actionOutcome;
    }

    public String getRequestName() {
        return m_requestName;
    }

    public int getRequestMaxLength() {
        return SSARequestUtil.getMaximumRequestNameLength();
    }

    public void setRequestName(String requestName) {
        this.m_requestName = requestName;
    }

    public void setSelectedNodepool(String np) {
        this.selectedNodepool = np;
    }
    
    public String getSelectedNodepool() {
           return this.selectedNodepool;
       }

    
    /**
     * Splits the cluster's comma-separated list, trimming spaces around commas, then removes the
     * first exact "master" and "worker" entries. For example, "master, worker, np1" yields [np1].
     * Entries that differ only in case are kept.
     */
    public ArrayList<String> getNodepoolList(){
        String listStr = getClusterTarget().getNodepoolList();
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
        // removing from it would throw.
        ArrayList<String> npList = new ArrayList<String>(Arrays.asList(listStr.split("\\s*,\\s*")));
        npList.remove("master");
        npList.remove("worker");
        return npList;
        
    }

    /**
     * Initialises the virtualization context and lists the workers of the cluster's PCA. It keeps
     * the names of the workers whose cluster and nodepool both match, ignoring case.
     */
    public List<String> getNodeList() throws Exception{
        List<String> nodeList = new ArrayList<String>();
        SSAModelUtil.initEmInternalSDKVirtualizationContext();
        List<KubernetesWorker> workerList = KubernetesWorkerManagerFactory.getInstance().getKubernetesWorkerManager().listKubernetesWorkers(getClusterTarget().getPcaName());
        String targetName = getClusterTarget().getTargetName();
        // The target name must contain "/". The part after the first slash is the backend cluster
        // name, so "pca1/c1" gives "c1", and anything after a second slash is dropped.
        String[] values = targetName.split("/");
        String backendClusterName = values[1];
        for (KubernetesWorker w : workerList) {
            // With no nodepool selected, equalsIgnoreCase(null) is false, so the returned list is
            // empty.
            if ((w.getClusterName()).equalsIgnoreCase(backendClusterName) && (w.getNodepoolName()).equalsIgnoreCase(getSelectedNodepool()))
                  nodeList.add(w.getName());
        }
        return nodeList;
    }
    
    public String getRequestNameDescription() {
        String requestNameDesc = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_REQUEST_NAME_LENGTH_VALIDATION_DESC",
                                                                          new String[]{ Integer.toString(getRequestMaxLength()) });
        return requestNameDesc;
    }

    public String getPageTitle() {
        String resourceString = SSAModelUtil.getStringFromResourceBundle("SSA_KUBE_REMOVE_KUBE_NODEPOOL_TITLE");
        return resourceString + " : " + getClusterTarget().getTargetName();
    }
    
    /**
     * Always true; no nodepool count check is made before removal.
     */
    public boolean isOperationAllowed(){
        return true;
    }
    
    
    /**
     * No name or capacity validation precedes creation. Returns "" after a RequestMgmtException
     * during submission; otherwise navigates back and returns the stored action outcome.
     */
    public String submitRequest() {
        try {
            m_removeNodepoolRequest = createRequest();
            RemoveNodepoolRequest r = (RemoveNodepoolRequest)m_removeNodepoolRequest;
            RemoveNodepoolRequestConfigData configData = r.getRequestConfigData();
            // The node lookup runs after the request is created, so a lookup failure goes to the
            // same handler as a creation failure.
            configData.setNodeList(getNodeList());
           
        } catch (Exception e) {
            // A failure here is reported but does not return, so control still reaches the
            // submission block.
            logger.severe("Error occurred while Creating Scaling request object in method submitRequest", e);
            SSAModelUtil.handleApplicationException(e, "SSA_GENERIC_SUBMISSION_FAILED_ERROR");
        }
        Connection conn = null;
        String methodName = "submitRequest()";
        try {
            // The lifetime is built from the schedule created in initializeData.
            Request.RequestLifeTime requestLifeTime = Request.RequestLifeTime.getInstance(requestSchedule, null);
            m_removeNodepoolRequest.setLifeTime(requestLifeTime);
            conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();
            RequestManager.getInstance().processRequest(m_removeNodepoolRequest);
            // The commit happens only after processRequest returns; any exception from processing
            // goes to a rollback instead.
            SSAModelUtil.performTransactionManagement(conn, "job", methodName);

            String successMsg = SSAModelUtil.getStringFromResourceBundle("SSA_GENERIC_SUBMISSION_SUCCESS_MSG");
            String homeTabName = SSAModelUtil.getStringFromResourceBundle("SSA_HOMEPAGE_HOME_TAB_NAME");
            String formattedMessage = MessageFormat.format(successMsg, new Object[] { getRequestName(), homeTabName });
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, formattedMessage, formattedMessage, true);
        } catch (RequestMgmtException e) {
            SSAModelUtil.performRollback(conn, methodName);
            logger.severe("Error occurred while submitting request in method submitRequest", e);
            SSAModelUtil.handleApplicationException(e, "SSA_GENERIC_SUBMISSION_FAILED_ERROR");
            // Request-management failures return an empty outcome without navigating; other
            // exceptions fall through to the navigation below.
            return "";
        } catch (Exception e) {
            SSAModelUtil.performRollback(conn, methodName);
            logger.severe("Error occurred while submitting request in method submitRequest", e);
            SSAModelUtil.handleApplicationException(e, "SSA_GENERIC_SUBMISSION_FAILED_ERROR");
        }
        SSAModelUtil.navigateToView(previousViewParam);
        return getActionOutcome();
    }

    /**
     * Sets the virtualization context, then asks the remove-nodepool manager for a request. The
     * request takes the current request name, a null second argument, the current user, the
     * selected nodepool and the cluster target name.
     */
    protected Request createRequest() throws RequestMgmtException, SQLException {
        setVirtualizationContext();

            RemoveNodepoolManager reqMgr = RemoveNodepoolManager.getInstance();
            RemoveNodepoolRequest req = reqMgr.initRequest(getRequestName(), null, "SSA", SSAModelUtil.getCurrentUserName(), 
                                                                    getSelectedNodepool(), getClusterTarget().getTargetName());
            // The callback class is registered by its fully qualified name, so renaming or moving
            // that class means updating this string.
            req.setRequestCallbackClass("oracle.sysman.ssa.console.service.SSARequestCallBackImpl");
            return req;
        }
    

    protected void setVirtualizationContext() throws SQLException {
        // Binds the context to the current execution connection with the "SSA" tag and the user's
        // locale; createRequest calls this before using the manager.
        VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "SSA", SSAModelUtil.getLocale());
    }
    
}
