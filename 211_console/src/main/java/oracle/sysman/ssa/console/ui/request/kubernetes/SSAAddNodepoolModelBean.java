/*
 * Backs the add-nodepool request page for a Kubernetes cluster target. initializeData reads the
 * selected targets, action and return view from the inter-page message bean, then sets a default
 * request name, an empty schedule and the submit outcome. The page binds the nodepool name, memory
 * and CPU fields through the getters and setters. submitRequest checks the cluster's nodepool
 * count and the name, then builds the request through createRequest. It fills the request's config
 * data with memory, CPUs and cluster name, gives it a lifetime from the schedule, and hands it to
 * the request manager inside a commit-or-rollback block.
 */
package oracle.sysman.ssa.console.ui.request.kubernetes;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.AddNodePoolManager;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.AddNodePoolRequestConfigData;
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
import oracle.sysman.ssa.console.ui.request.kubernetes.scale.SSAKubeScaleModelBean;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSAAddNodepoolModelBean {
    protected static Logger logger = Logger.getLogger(SSAKubeScaleModelBean.class);
    /**
     * Each instance of this bean holds its own target list, which initializeData sets.
     */
    private List<SSATarget> selectedSSATargets = new ArrayList<SSATarget>();
    public static final String SUBMIT_ACTION = "submit";
    /**
     * Inclusive upper bound on nodepool name length checked by isNodepoolNameValid: a 20-character
     * name passes, a 21-character one fails.
     */
    private static final int MAX_NP_NAME_LENGTH = 20;
    /**
     * Id of the page component that receives the name error message when isNodepoolNameValid
     * rejects the bound name.
     */
    private static String NP_NAME_COMPONENT_ID = "genplm3";
    protected String m_requestName;
    protected Schedule requestSchedule;
    private SSAAction selectedAction;
    private ViewParam previousViewParam;
    private String m_actionOutcome;
    private String nodepoolName = null;
    private Integer memory;
    private Integer cpus;
    /**
     * Set only by createRequest and read by the submission block in submitRequest.
     */
    protected Request nodePoolRequest;

    /**
     * Runs once after construction; the schedule, targets and return view that the other methods
     * read all come from here.
     */
    @PostConstruct
    public void initializeData() {
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        setSelectedSSATargets((List<SSATarget>)ipmBean.getParams().get("SELECTED_SSA_TARGETS"));
        setSelectedAction((SSAAction)ipmBean.getParams().get("SELECTED_SSA_ACTION"));
        setPreviousViewParam((ViewParam)ipmBean.getParams().get("PREVIOUS_VIEW_PARAM"));
        m_requestName = SSARequestUtil.getDefaultRequestName();
        this.requestSchedule = new Schedule();
        // Default outcome that submitRequest returns unless a view bean replaces it through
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
     * Casts the first selected target, so callers need a non-empty target list whose first entry
     * is a Kubernetes cluster target; later entries are ignored.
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

     public void setNodepoolName(String np) {
         this.nodepoolName = np;
     }
    
     public String getNodepoolName() {
            return this.nodepoolName;
        }

     public void setMemory( Integer m){
         this.memory = m;
     }
     
     public Integer getMemory(){
         return this.memory;
     }
     
     public void setCpus(Integer c){
         this.cpus = c;
     }
     
     public Integer getCpus(){
         return this.cpus;
     }
     
    public String getRequestNameDescription() {
        String requestNameDesc = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_REQUEST_NAME_LENGTH_VALIDATION_DESC",
                                                                          new String[]{ Integer.toString(getRequestMaxLength()) });
        return requestNameDesc;
    }

    public String getPageTitle() {
        String resourceString = SSAModelUtil.getStringFromResourceBundle("SSA_ADD_KUBE_NODEPOOL_WIZARD_PROCESS_NAME");
        // The title is the bundle text, then " : ", then the cluster target name.
        return resourceString + " : " + getClusterTarget().getTargetName();
    }

    /**
     * Splits the cluster's comma-separated nodepool list, trimming spaces around each comma, and
     * refuses only when exactly 255 names result. For example, "np1 , np2" gives two names and is
     * allowed. An empty string still splits into one empty entry.
     */
    public boolean isOperationAllowed(){
        boolean valid = true;
        String listStr = getClusterTarget().getNodepoolList();
        List<String> npList = Arrays.asList(listStr.split("\\s*,\\s*"));
         
        if ( npList.size() == 255 )
          valid = false;
         
         return valid;
     }

    // First character needs to be non-numeric, rest can be alphanumeric
    // and dash but last char can't be dash
    public boolean isNodepoolNameValid(String name) {

        String expression = null;
        CharSequence inname = null;

        // The name must be non-null because its length is read first; anything longer than
        // MAX_NP_NAME_LENGTH is rejected before the pattern runs.
        if (name.length() > MAX_NP_NAME_LENGTH){
            return false;
        }
        // "default" is refused in any letter case, so "Default" fails even though it fits the
        // pattern.
        if (name.equalsIgnoreCase("default"))
            return false;

        // Both the leading letter run and the trailing alphanumeric run must be non-empty, so at
        // least two characters are needed: "np1" and "ab" match, while "a", "1np" and "np-" do
        // not.
        expression = "^[a-zA-Z]+[a-zA-Z0-9\\-]*[a-zA-Z0-9]+$";
        inname = name;
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher match = pattern.matcher(inname);
        if (match.matches())
            return true;
        else
            return false;
    }
     
    /**
     * Returns null after a limit or name error, "" after a RequestMgmtException during submission,
     * and otherwise navigates back and returns the stored action outcome.
     */
    public String submitRequest() {
      boolean valid = isOperationAllowed();
      if (!valid) {

        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "Maximum limit for nodepools exceeded. Cannot Add Nodepool.",
                                     "Maximum limit for nodepools exceeded. Cannot Add Nodepool.");
          return null;
      }
      
      // Runs only after the capacity check passes, so the capacity dialog takes precedence over a
      // name error.
      valid = isNodepoolNameValid(getNodepoolName());
      
      if (!valid) {
          SSARequestUtil.addComponentErrorMessageFromBundle(NP_NAME_COMPONENT_ID, "SSA_CREATE_KUBE_CLUSTER_WIZARD_GENERAL_KUBE_CLUSTER_NAME_ERROR");
        return null;
      }
        try {
            createRequest();
            // The config data is filled only when the request carries one; memory and CPUs are
            // copied as the boxed values bound from the page.
            AddNodePoolRequestConfigData reqConfig = (AddNodePoolRequestConfigData)nodePoolRequest.getRequestConfigData();
            if ( reqConfig != null){
                reqConfig.setMemory(getMemory());
                reqConfig.setCpus(getCpus());
                reqConfig.setClusterName(getClusterTarget().getTargetName() );
            }
            
        } catch (Exception e) {
            logger.severe("Error occurred while Creating AddNodepool request object in method submitRequest", e);
            // A failure here is reported but does not return, so control still reaches the
            // submission block below.
            SSAModelUtil.handleApplicationException(e, "SSA_GENERIC_SUBMISSION_FAILED_ERROR");
        }
        Connection conn = null;
        String methodName = "submitRequest()";
        try {
            // The lifetime is built from requestSchedule, which initializeData created.
            Request.RequestLifeTime requestLifeTime = Request.RequestLifeTime.getInstance(requestSchedule, null);
            nodePoolRequest.setLifeTime(requestLifeTime);
            // This connection is committed after processing, or rolled back on either failure
            // path.
            conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();
            RequestManager.getInstance().processRequest(nodePoolRequest);
            // The commit happens only after processRequest returns; an exception from processing
            // goes to the rollback instead.
            SSAModelUtil.performTransactionManagement(conn, "job", methodName);

            String successMsg = SSAModelUtil.getStringFromResourceBundle("SSA_GENERIC_SUBMISSION_SUCCESS_MSG");
            String homeTabName = SSAModelUtil.getStringFromResourceBundle("SSA_HOMEPAGE_HOME_TAB_NAME");
            // The bundle pattern receives the request name as argument 0 and the home tab name as
            // argument 1.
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
        // Returns SUBMIT_ACTION unless SSAAddNodepoolViewBean.onClickSubmitButton stored another
        // outcome.
        return getActionOutcome();
    }
    /**
     * Sets the virtualization context first. It then asks the add-nodepool manager for a request
     * named by m_requestName (passed twice), owned by the current user, for the bound nodepool
     * name and the cluster target name. The result is stored in nodePoolRequest rather than
     * returned.
     */
    protected void createRequest() throws RequestMgmtException, SQLException {

        setVirtualizationContext();
        AddNodePoolManager nodePoolManager = AddNodePoolManager.getInstance();
        String userName = SSAModelUtil.getCurrentUserName();
        nodePoolRequest = nodePoolManager.initRequest(m_requestName, m_requestName, "SSA", userName, getNodepoolName(),
                                                                        getClusterTarget().getTargetName()); 

    }

    protected void setVirtualizationContext() throws SQLException {
        // Binds the context to the current execution connection with the "SSA" tag and the user's
        // locale; createRequest calls this before using the manager.
        VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "SSA", SSAModelUtil.getLocale());
    }
}
