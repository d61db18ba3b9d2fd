/*
 * Backs the confirmation and submit step for starting, stopping and deleting Kubernetes cluster
 * targets. On construction it reads the targets, action and previous view parameter that the
 * details page left in the InterPageMessageBean. It then splits the targets into those the action
 * applies to and those it skips, and these lists drive the labels, counts and submit button. Each
 * operation method reads the cluster's creation request id from its target properties and calls
 * the cluster admin operation manager. It then passes the connection to SSAModelUtil for
 * transaction handling, or rolls back and rethrows on failure. Start adds the creation request's
 * resource usage to the user's stored quota usage, and stop subtracts it.
 */
package oracle.sysman.ssa.console.ui.home.kubernetes;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.vt.pcaservice.administration.KubeClusterAdminOperationManager;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.model.kubeCluster.SSAKubeClusterTarget;
import oracle.sysman.ssa.console.service.QuotaManager;
import oracle.sysman.ssa.console.service.SSARequestDataStore;
import oracle.sysman.ssa.console.service.SSAUserQuota;
import oracle.sysman.ssa.console.service.exception.QuotaException;
import oracle.sysman.ssa.console.ui.menu.SSAAction;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSAKubeAdminOpModelBean
{
  private static String CLASS_NAME = SSAKubeAdminOpModelBean.class.getName();
  private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);
  /**
   * Target type used to look up a cluster entity when reading its properties.
   */
  private static final String ORACLE_KUBECLUSTER_INSTANCE = "oracle_vt_kubernetes_cluster";
  /**
   * Name of the target property holding the creation request id as a decimal string.
   */
  private static final String REQUEST_ID_PROPERTY = "request_id";

  private List<SSATarget> selectedSSATargets = new ArrayList<SSATarget>();
  /**
   * Targets skipped because their state already matches the action: AVAILABLE for a start,
   * CONFIGURED for a stop.
   */
  private List<SSATarget> ignoreList = new ArrayList<SSATarget>();
  /**
   * Targets the action will run on; every selected target not put in ignoreList lands here.
   */
  private List<SSATarget> useList = new ArrayList<SSATarget>();
  /**
   * Target names of useList in the same order, built once after the split.
   */
  private List<String> useListNames = new ArrayList<String>();
  private List<SSATarget> performedList = new ArrayList<SSATarget>();
  private SSAAction selectedAction;
  private String navigationURL;
  private String performAction;
  private ViewParam previousViewParam;
  /**
   * Turned on as soon as one target goes to useList, so the submit button appears only when there
   * is something to act on.
   */
  private boolean renderSubmitButton = false;
  private String submitPageView = "submitPageView";

  private static final String MSG_FILE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";
  private static Map<String,String> actionButtonNLSIDMap = new HashMap<String,String>();

  // Mapping between task types and their action button labels.
  static {
    actionButtonNLSIDMap.put("START_KUBERNETES_CLUSTER","LBL_START_KUBECLUSTER_ACT");
    actionButtonNLSIDMap.put("STOP_KUBERNETES_CLUSTER","LBL_STOP_KUBECLUSTER_ACT");
    actionButtonNLSIDMap.put("DELETE_KUBERNETES_CLUSTER","LBL_DELETE_KUBECLUSTER_ACT");
  }

  /**
   * Runs once after construction. The three keys must match those put by the details page's
   * processActionMenu; without SELECTED_SSA_ACTION, getSelectedAction() is null and the next line
   * throws. performAction must be set before processSelectedTargets, which compares against it.
   */
  @PostConstruct
  public void initializeData()
  {
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    setSelectedSSATargets((List<SSATarget>) ipmBean.getParams().get(
      "SELECTED_SSA_TARGETS"));
    setSelectedAction((SSAAction) ipmBean.getParams().get(
      "SELECTED_SSA_ACTION"));
    setPreviousViewParam((ViewParam) ipmBean.getParams().get(
      "PREVIOUS_VIEW_PARAM"));
    setNavigationURL(getSelectedAction().getActionURL());
    setPerformAction(getSelectedAction().getName());
    processSelectedTargets();
  }

  public void setSelectedSSATargets(List<SSATarget> selectedSSATargets)
  {
    this.selectedSSATargets = selectedSSATargets;
  }

  public List<SSATarget> getSelectedSSATargets()
  {
    return selectedSSATargets;
  }

  public void setSelectedAction(SSAAction selectedAction)
  {
    this.selectedAction = selectedAction;
  }

  public SSAAction getSelectedAction()
  {
    return selectedAction;
  }

  public void setNavigationURL(String navigationURL)
  {
    this.navigationURL = navigationURL;
  }

  public String getNavigationURL()
  {
    return navigationURL;
  }

  public void setPerformAction(String performAction)
  {
    this.performAction = performAction;
  }

  public String getPerformAction()
  {
    return performAction;
  }

  public void setRenderSubmitButton(boolean renderSubmitButton)
  {
    this.renderSubmitButton = renderSubmitButton;
  }

  public boolean isRenderSubmitButton()
  {
    return renderSubmitButton;
  }

  public void setIgnoreList(List<SSATarget> ignoreList)
  {
    this.ignoreList = ignoreList;
  }

  public List<SSATarget> getIgnoreList()
  {
    return ignoreList;
  }

  public void setUseList(List<SSATarget> useList)
  {
    this.useList = useList;
  }

  public List<SSATarget> getUseList()
  {
    return useList;
  }

  public void setSubmitPageView(String submitPageView)
  {
    this.submitPageView = submitPageView;
  }

  public String getSubmitPageView()
  {
    return submitPageView;
  }

  public void setPerformedList(List<SSATarget> performedList)
  {
    this.performedList = performedList;
  }

  public List<SSATarget> getPerformedList()
  {
    return performedList;
  }

  /**
   * Translates the action name itself, so each action name must also be a key in MSG_FILE or
   * ResourceBundle throws MissingResourceException.
   */
  public String getNLSAction(){
    return getNLSString(performAction);
  }

  public String getNLSString(String toTranslate)
  {
    ResourceBundle rb = ResourceBundle.getBundle(MSG_FILE, NLSUtil.getClientLocale());
    return rb.getString(toTranslate);
  }

  /**
   * Fills the pattern's placeholders with MessageFormat, e.g. a pattern "{0} cluster" with args
   * {"Start"} gives "Start cluster". Returns null, not the raw pattern, when args is null or
   * empty.
   */
  public String getNLSString(String toTranslate, Object[] args)
  {
    String msgVal = null;
    ResourceBundle rb = ResourceBundle.getBundle(MSG_FILE, NLSUtil.getClientLocale());
    String msg = rb.getString(toTranslate);
    if(args != null && args.length !=0) {
      msgVal = MessageFormat.format(msg, args);
    }
    return msgVal;
  }

  /**
   * Only the three action names in actionButtonNLSIDMap resolve to a label key.
   */
  public String getComandButtonName() {
    String nlsKey = actionButtonNLSIDMap.get(performAction);
    return getNLSString(nlsKey);
  }

  /**
   * Each element must be an SSAKubeClusterTarget, or the cast throws ClassCastException. A start
   * on an AVAILABLE cluster or a stop on a CONFIGURED cluster is skipped; every other pairing,
   * including any delete, goes to useList. Example: a stop on clusters in states CONFIGURED and
   * AVAILABLE puts the first in ignoreList and the second in useList, and enables submit. The
   * lists are appended to and never cleared here, so a second call duplicates entries.
   */
  public void processSelectedTargets(){
    if(selectedSSATargets!= null && !selectedSSATargets.isEmpty()){
      for(int i=0; i<selectedSSATargets.size(); i++)
        {
          String status = ((SSAKubeClusterTarget) selectedSSATargets.get(i)).getState();
          if((performAction.equals("START_KUBERNETES_CLUSTER") && status.equals("AVAILABLE"))||(performAction.equals("STOP_KUBERNETES_CLUSTER") && status.equals("CONFIGURED")))
          {
           ignoreList.add(selectedSSATargets.get(i));
          }
          else {
            useList.add(selectedSSATargets.get(i));
            setRenderSubmitButton(true);
          }
        }
      if(useList.size()>=1){
        for(SSATarget target: useList) {
          useListNames.add(target.getTargetName());
        }
      }
    }
  }

  /**
   * True when there are no names or the first name is null; only the first entry is checked for
   * null.
   */
  public boolean isUseListNamesEmptyNull(){
    if((useListNames == null || useListNames.isEmpty()) || useListNames.get(0) == null) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Yields 0 rather than failing when the list is null.
   */
  public int getUseListSize() {
    if(useList!= null && !useList.isEmpty()) {
      return useList.size();
    }
    else {
      return 0;
    }
  }

  public int getIgnoreListSize() {
    if(ignoreList!= null && !ignoreList.isEmpty()) {
      return ignoreList.size();
    }
    else {
      return 0;
    }
  }

  /**
   * One target gives the singular message with the button label, a cluster label and the target
   * name. Two or more give the plural message without names. An empty useList gives an empty
   * string.
   */
  public String getConfirmationPageText(){
    String pageText = "";
    if(useList.size() == 1){
      pageText = pageText + getNLSString("SSAADMIN_CONFIRMATION_PAGE_TEXT_TARGET", new String[] {getComandButtonName(), getNLSString("SSAADMIN_KUBECLUSTER_FOR_CONFIRMATION_PAGE"), useList.get(0).getTargetName() });
    }
    else if(useList.size() > 1){
      pageText = pageText + getNLSString("SSAADMIN_CONFIRMATION_PAGE_TEXT_TARGETS", new String[] {getComandButtonName(), getNLSString("SSAADMIN_SERVERS_FOR_CONFIRMATION_PAGE")});
    }
    return pageText;
  }

  /**
   * Same singular or plural choice as getConfirmationPageText, over ignoreList; only the singular
   * case names the skipped target.
   */
  public String getIgnoredTargetText(){
    String pageText = "";
    if(ignoreList.size() == 1){
      pageText = pageText + getNLSString("SSAADMIN_IGNORED_TARGET_TEXT", new String[] {getComandButtonName(), ignoreList.get(0).getTargetName() });
    }
    else if(ignoreList.size() > 1){
      pageText = pageText + getNLSString("SSAADMIN_IGNORED_TARGETS_TEXT", new String[] {getComandButtonName()});
    }
    return pageText;
  }

  /**
   * Re-checks the user's quota against the resource summary of the request that created the
   * cluster, starts it, then adds that usage to the user's stored totals. Does nothing when
   * clusterName is null. Any failure is logged, the connection is rolled back and the exception
   * goes back to the caller.
   */
  public void startKubeCluster(String clusterName, String targetType) throws Exception
  {
    if(clusterName != null)
    {
      Connection conn = null;
      Integer requestId = null;
      String methodName = "startKubeCluster()";

      try
      {
        try
        {
          // If this call fails, conn stays null and that null is what reaches performRollback.
          conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();
          requestId = getKubeClusterRequestIdProperty(clusterName);
          // A missing or non-numeric request_id property gives null and is reported as error 1210.
          if( requestId == null )
          {
            throw new RequestMgmtException(1210,"Error while validating the metadata: Unable to find Kubernetes Cluster Creation request for Cluster {0}",new Object[]{clusterName});
          }
        }
        catch (EntityException | SQLException ite)
        {
          // Lookup failures are wrapped in the same 1210 error, keeping the cause.
          throw new RequestMgmtException(1210,"Error while validating the metadata: Unable to find Kubernetes Cluster Creation request for Cluster {0}",new Object[]{clusterName},ite);
        }

        //Validate the quota against the original creation request
        KubeClusterCreateRequest req = getInitialKubeClusterCreateRequest(requestId);
        try
        {
          QuotaManager quotaManager = new QuotaManager();
          // Only the resource usage summary is checked; every other argument is null.
          quotaManager.validateResourceRequest(null,req.getResourceUsageSummary(), null, null, null);
        }
        catch(QuotaException qe)
        {
          LOGGER.severe("User has exceeded the quota for resources ",qe);
          // The start call below is reached only if handleQuotaException returns normally.
          SSAModelUtil.handleQuotaException(qe,false);
        }
        // The request id is passed as a string, and the returned object goes with the connection
        // to performTransactionManagement.
        Object jExec = KubeClusterAdminOperationManager.instance().startKubeCluster(clusterName, targetType,Integer.toString(requestId));
        SSAModelUtil.performTransactionManagement(conn, jExec, methodName);
        // Usage is added only after the transaction step returns without an exception.
        updateQuotaUsage(req);
      }
      catch (Exception e)
      {
        LOGGER.severe("startKubeCluster(): Error occured while trying to start the Kubernetes Cluster " + clusterName, e);
        SSAModelUtil.performRollback(conn, methodName);
        throw e;
      }
    }
  }


  /**
   * Stops the cluster, then subtracts its creation request's usage from the user's stored totals;
   * no quota check comes first. A null clusterName does nothing, and failures are logged, rolled
   * back and rethrown as in startKubeCluster.
   */
  public void stopKubeCluster(String clusterName, String targetType) throws Exception
  {
    if(clusterName != null)
    {
      Connection conn = null;
      Integer requestId = null;
      String methodName = "stopKubeCluster()";

      try
      {
        try
        {
          conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();
          requestId = getKubeClusterRequestIdProperty(clusterName);
          if( requestId == null )
          {
            throw new RequestMgmtException(1210,"Error while validating the metadata: Unable to find Kubernetes Cluster Creation request for Cluster {0}",new Object[]{clusterName});
          }
        }
        catch (EntityException | SQLException ite)
        {
          throw new RequestMgmtException(1210,"Error while validating the metadata: Unable to find Kubernetes Cluster Creation request for Cluster {0}",new Object[]{clusterName},ite);
        }
        //Get quota details to release after stopping

        KubeClusterCreateRequest req = getInitialKubeClusterCreateRequest(requestId);

        Object jExec = KubeClusterAdminOperationManager.instance().stopKubeCluster(clusterName, targetType,Integer.toString(requestId),null);
        SSAModelUtil.performTransactionManagement(conn, jExec, methodName);
        // Runs after the transaction step, so usage is released only for a stop that completed
        // without an exception.
        updateDeleteQuotaUsage(req);

      }
      catch (Exception e)
      {
        LOGGER.severe("stopKubeCluster(): Error occured while trying to stop the Kubernetes Cluster " + clusterName, e);
        SSAModelUtil.performRollback(conn, methodName);
        throw e;
      }
    }
  }


  /**
   * Uses the same request id lookup and rollback handling as start and stop, but leaves stored
   * quota usage unchanged.
   */
  public void deleteKubeCluster(String clusterName, String targetType) throws Exception
  {
    if(clusterName != null)
    {
      Connection conn = null;
      Integer requestId = null;
      String methodName = "deleteKubeCluster()";

      try
      {
        try
        {
          conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();
          requestId = getKubeClusterRequestIdProperty(clusterName);
          if( requestId == null )
          {
            throw new RequestMgmtException(1210,"Error while validating the metadata: Unable to find Kubernetes Cluster Creation request for Cluster {0}",new Object[]{clusterName});
          }
        }
        catch (EntityException | SQLException ite)
        {
          throw new RequestMgmtException(1210,"Error while validating the metadata: Unable to find Kubernetes Cluster Creation request for Cluster {0}",new Object[]{clusterName},ite);
        }
        Object jExec = KubeClusterAdminOperationManager.instance().deleteKubeCluster(clusterName, targetType,Integer.toString(requestId));
        SSAModelUtil.performTransactionManagement(conn, jExec, methodName);
      }
      catch (Exception e)
      {
        LOGGER.severe("deleteKubeCluster(): Error occured while trying to delete the Kubernetes Cluster " + clusterName, e);
        SSAModelUtil.performRollback(conn, methodName);
        throw e;
      }

    }

  }

  public List<String> getUseListNames(){
    return useListNames;
  }

  public ViewParam getPreviousViewParam()
  {
    return previousViewParam;
  }

  public void setPreviousViewParam(ViewParam viewParam)
  {
    previousViewParam = viewParam;

  }

 /**
  * Returns the request only if it is a KubeClusterCreateRequest. A missing request or any other
  * type throws error 1208, with the expected class name and the actual class name, or "null", as
  * arguments.
  */
 public static KubeClusterCreateRequest getInitialKubeClusterCreateRequest(Integer requestId) throws RequestMgmtException
 {
   Request req = RequestManager.getInstance().getRequest(requestId);
   KubeClusterCreateRequest kubeClusterCreateRequest = null;

   if (req instanceof KubeClusterCreateRequest)
   {
    kubeClusterCreateRequest = (KubeClusterCreateRequest) req;
    return kubeClusterCreateRequest;
   }
   else
   {
    throw new RequestMgmtException(1208,"Error while validating the metadata: Unable to find Kubernetes Cluster Creation request for Cluster {0}",
     new Object[]{KubeClusterCreateRequest.class.getName(), req == null
      ? "null" : req.getClass().getName()});
    }
  }

    /**
     * Parses the request_id property as a decimal integer, e.g. "42" gives 42. A missing property
     * or a value such as "abc" is logged as a warning and gives null, because Integer.parseInt
     * throws NumberFormatException for null as well.
     */
    public static Integer getKubeClusterRequestIdProperty(String clusterName) throws InvalidEntityException,EntityException,SQLException
    {

    Integer intVal = null;
    String val =  getKubeClusterPropertyValue(clusterName,REQUEST_ID_PROPERTY);

    try
    {
      intVal = Integer.parseInt(val);
    }
    catch( NumberFormatException nfe )
    {
      LOGGER.warning( "Unable to convert request ID property: requestID = " + val, nfe );
    }

    return intVal;
  }

  /**
   * Returns the value of the first property whose name equals propertyName, or null if none
   * matches. The connection comes from the current VirtualizationContext and falls back to the EM
   * execution context's connection when that is null; a failure there is logged and rethrown.
   */
  private static String getKubeClusterPropertyValue(String clusterName,String propertyName) throws InvalidEntityException,EntityException,SQLException
  {

    VirtualizationContext context = VirtualizationContext.getContext();
    Connection conn = context.getConnection();
    if (conn == null)
    {
      try
      {
        conn = EMExecutionContext.getExecutionContext().getConnection();
      }
      catch (SQLException sqle)
      {
        LOGGER.warning("Unable to get connection from EMExecutionContext", sqle);
        throw sqle;
      }
    }

    EntityManager entityManager = EntityManager.instance();

    ManageableEntity entity = new ManageableEntity(ORACLE_KUBECLUSTER_INSTANCE,clusterName);
    TargetProperty[] properties = null;
    properties = entityManager.getProperties(conn,entity);
    for(TargetProperty property : properties)
    {
      if(property.getName().equals(propertyName))
      {
        return property.getValue();
      }
    }

    return null;
  }

  /**
   * Copies a request's server, memory and CPU counts into an SSAUserQuota as decimal strings, e.g.
   * 2 VMs become "2". Returns null when the request or its summary is null, which both quota
   * updaters treat as nothing to update.
   */
  private SSAUserQuota getSSAQuotaUsageforParentRequest(Request request) {

    SSAUserQuota userQuota = null;
    if(request != null)
    {
     Request.ResourceUsageSummary resourceUsageSummary = request.getResourceUsageSummary();
     if(resourceUsageSummary != null) {
      userQuota = new SSAUserQuota();

      int noOfServersUsed = SSAModelUtil.maskNullInteger(resourceUsageSummary.getNumGuestVMs());
      int memoryUSed = SSAModelUtil.maskNullInteger(resourceUsageSummary.getAmtMemory());
      int cpuCountUsed = SSAModelUtil.maskNullInteger(resourceUsageSummary.getNumCPUs());
      Request.Storage diskSpaceUsed = resourceUsageSummary.getStorage();

      userQuota.setNoOfServersUsage(noOfServersUsed + "");
      userQuota.setMemoryUsage(memoryUSed + "");
      userQuota.setNoOfVcpuUsage(cpuCountUsed + "");
      userQuota.setLocalStorageUsage(diskSpaceUsed);
      }
    }

    return userQuota;
  }

  /**
   * Any Throwable from the lookup is logged, and the empty SSAUserQuota created up front is
   * returned instead.
   */
  private SSAUserQuota getCurrentSSAQuotaUsage(String userName)
  {
    SSAUserQuota currentUsage = new SSAUserQuota();
    QuotaManager quotaManager = new QuotaManager();
    try {

      currentUsage = quotaManager.getUserCurrentQuotaUsage(userName);
    } catch (Throwable th) {
      LOGGER.severe("quotaManager.getUserCurrentQuotaUsage failed", th);
    }
    return currentUsage;
  }

  /**
   * Adds the request's usage to the user's current usage when a row exists, else inserts the
   * request's usage.
   */
  private void updateQuotaUsage(Request request) {

    SSAUserQuota userQuota = getSSAQuotaUsageforParentRequest(request);
    if(userQuota!= null)
    {
      String userName = SSAModelUtil.getCurrentUserName();
      boolean quotaUsageExists = SSARequestDataStore.quotaUsageExistsForUser(userName);
      if(quotaUsageExists)
      {
       SSAUserQuota currentUsage = getCurrentSSAQuotaUsage(userName);
       SSAUserQuota currentUpdate = new SSAUserQuota();
       // Each field is summed as integers and stored back as a string, e.g. a current vCPU count
       // of "4" plus the request's "2" gives "6"; both strings must parse as integers.
       currentUpdate.setNoOfVcpuUsage(Integer.toString(Integer.parseInt(currentUsage.getNoOfVcpuUsage()) + Integer.parseInt(userQuota.getNoOfVcpuUsage())));
       currentUpdate.setNoOfServersUsage(Integer.toString(Integer.parseInt(currentUsage.getNoOfServersUsage()) + Integer.parseInt(userQuota.getNoOfServersUsage())));
       currentUpdate.setMemoryUsage(Integer.toString(Integer.parseInt(currentUsage.getMemoryUsage()) + Integer.parseInt(userQuota.getMemoryUsage())));
       // Storage is rebuilt as one entry holding the summed total size instead of merging
       // individual entries.
       Request.Storage diskSpaceUsed = new Request.Storage();
       diskSpaceUsed.addStorage(false,"",currentUsage.getLocalStorageUsage().getTotalStorageSize() + userQuota.getLocalStorageUsage().getTotalStorageSize());
       currentUpdate.setLocalStorageUsage(diskSpaceUsed);
       SSARequestDataStore.updateUserQuotaUsage(userName,currentUpdate);
      }
      else
      {
       SSARequestDataStore.insertUserQuotaUsage(userName,userQuota);
      }
    }
  }

  //Subtracts the request's usage from the user's current quota usage
  private void updateDeleteQuotaUsage(Request request) {

    // Unlike updateQuotaUsage, current usage is read before checking whether a row exists, and the
    // difference is computed either way.
    String userName = SSAModelUtil.getCurrentUserName();
    SSAUserQuota parentRequestUsage = getSSAQuotaUsageforParentRequest(request);
    SSAUserQuota currentUsage = getCurrentSSAQuotaUsage(userName);

    if ((parentRequestUsage != null) && (currentUsage != null))
    {
      SSAUserQuota currentUpdate = new SSAUserQuota();
      // Fields are subtracted without clamping, e.g. memory "8192" minus "2048" gives "6144", and
      // a smaller current value yields a negative number.
      currentUpdate.setNoOfVcpuUsage(Integer.toString(Integer.parseInt(currentUsage.getNoOfVcpuUsage()) - Integer.parseInt(parentRequestUsage.getNoOfVcpuUsage())));
      currentUpdate.setNoOfServersUsage(Integer.toString(Integer.parseInt(currentUsage.getNoOfServersUsage()) - Integer.parseInt(parentRequestUsage.getNoOfServersUsage())));
      currentUpdate.setMemoryUsage(Integer.toString(Integer.parseInt(currentUsage.getMemoryUsage()) - Integer.parseInt(parentRequestUsage.getMemoryUsage())));

      Request.Storage diskSpaceUsed = new Request.Storage();
      diskSpaceUsed.addStorage(false,"",currentUsage.getLocalStorageUsage().getTotalStorageSize() - parentRequestUsage.getLocalStorageUsage().getTotalStorageSize());
      currentUpdate.setLocalStorageUsage(diskSpaceUsed);

      boolean quotaUsageExists = SSARequestDataStore.quotaUsageExistsForUser(userName);
      if (quotaUsageExists)
      {
        SSARequestDataStore.updateUserQuotaUsage(userName, currentUpdate);
      }
      else
      {
        // With no stored row, the computed difference itself is inserted as the user's usage.
        SSARequestDataStore.insertUserQuotaUsage(userName, currentUpdate);
      }
    }
  }

}
