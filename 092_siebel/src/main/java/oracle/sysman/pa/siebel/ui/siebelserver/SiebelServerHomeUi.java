/*
 * Backs the Siebel server home page: it starts and stops the server, pauses, resumes, starts and
 * stops selected server components, and refreshes the server's discovered components. Each action
 * listener builds a ProgressHandler whose value and maximum drive a step method named by an EL
 * expression. That method is called repeatedly, reads the handler's current value to pick its next
 * step, and moves the value forward until it reaches the maximum. Because the step methods are
 * reached through backingBeanScope, anything that must survive between steps (process object,
 * command output, message list, step counter, discovered targets) is kept in the view-scoped
 * SiebelServerHomeUiModel from getUiModel, and the discovery update mode is likewise mirrored into
 * view scope.
 */
package oracle.sysman.pa.siebel.ui.siebelserver;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.pa.siebel.model.TargetUtil;
import oracle.sysman.pa.siebel.model.discovery.enterprise.DiscoveryData;
import oracle.sysman.pa.siebel.model.discovery.enterprise.UpdateDiscoveryModel;
import oracle.sysman.pa.siebel.model.discovery.rsc.DiscoveryMsg;
import oracle.sysman.pa.siebel.model.server.SSProcConfig;
import oracle.sysman.pa.siebel.model.util.CredentialUtil;
import oracle.sysman.pa.siebel.model.util.PaUtil;
import oracle.sysman.pa.siebel.model.util.PluginUtil;
import oracle.sysman.pa.siebel.ui.rsc.SiebelUiMsg;
import oracle.sysman.pa.siebel.ui.util.SiebelTableHandler;
import oracle.sysman.pa.siebel.ui.util.UIUtil;
import oracle.sysman.pa.siebel.uimodel.siebelserver.SiebelServerHomeUiModel;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class SiebelServerHomeUi extends EMObject
{


  /**
   * Set through setTarget and setType; the operations below read target and type from the UI model
   * instead.
   */
  private String target = null;
  private String type = null;
  private static final Logger m_log = Logger.getLogger(SiebelServerHomeUi.class);
  private SiebelServerHomeUiModel uiModel = null;
  private ArrayList selectedList = null;

  private static final String UI_BUNDLE = SiebelUiMsg.class.getName();
  /**
   * Bound from the page; while it is set, getComponentTableHandler wraps it in a new handler on
   * every call.
   */
  private RichTable componentTable = null;
  private SiebelTableHandler componentTableHandler = null;
  /**
   * Returned by isRowSelected only when no table handler is available.
   */
  private boolean rowSelected = true;
  /**
   * The update mode chosen for this bean instance; it is also kept in the user's view scope, so
   * the progress dialog's close, a later request, still sees it.
   */
  private boolean updateOption;
  /**
   * View-scope key written by both setUpdateOption overloads and read back by isUpdateOption.
   */
  private static final String UPDATE_OPTION_KEY = "pa_siebel_siebelServerHomeUpdateOption";
  
  public SiebelServerHomeUi()
  {
    
  }
 
  public void setTarget(String target)
  {
    this.target = target;
  }

  public String getTarget()
  {
    return target;
  }

  public String setType(String type)
  {
    this.type = type;
    return type;
  }

  /**
   * Resolves the view-scoped model once per bean instance and caches it; step state kept here is
   * what later progress calls see.
   */
  public SiebelServerHomeUiModel getUiModel()
  {
    if(uiModel == null)
    {
      uiModel = (SiebelServerHomeUiModel)AdfUtil.resolveVariable("viewScope.pa_siebel_siebelServerHomeUiModelBean");
    }
    return uiModel;
  }

  /**
   * Only the gateway host named in the stored gateway credentials is checked. checkAgentStatus
   * returns a map holding an EMD_LIST entry plus error entries; any entry left after EMD_LIST is
   * removed counts as a failure, and the gateway host's entry becomes the thrown message, which
   * performPrcControl shows as a failed step.
   */
  public void validatePrcControl(OracleConnection connection,String l_target, String l_type,ProgressHandler ph)
  throws EMException,SQLException, Exception
  {
    ArrayList hostList = new ArrayList();
    HashMap errorList = new HashMap();
    ResourceBundle rBundle = NLSUtil.getBundle( getLocale(), DiscoveryMsg.class.getName());
    HashMap map = CredentialUtil.getSiebSvrGateCreds(connection,l_target, l_type);
    String gatewayHost = (String)map.get("host");
    hostList.add(gatewayHost);
    m_log.fine("Host list for target : "+l_target+" of type : "+l_type+" is :::: " + hostList);
    // Check for agent status of all the list passed.
    errorList = PaUtil.checkAgentStatus(hostList, connection, rBundle);
    HashMap m_emdMap = (HashMap) errorList.get("EMD_LIST");
    // Removing EMD_LIST first keeps it from being counted as an error by the size check.
    errorList.remove("EMD_LIST");
    if (errorList != null && errorList.size()!=0)
    {
      throw new Exception(errorList.get(gatewayHost).toString());
    }
  }

  public void shutdownServer(ActionEvent actionEvent)
  {
    // Server events start with "siebel"; performPrcControl and parseCmdOutput treat any event not
    // starting with "comp" as a whole-server operation.
    String event = "siebelshut";
    ProgressHandler ph = new ProgressHandler();
    ph.setDisplayAllProgressTexts(true);
    ph.setTaskName("Stopping Siebel Server");
    ph.setSuccessAction("");
    ph.setValue(0);
    // A server operation gets one result slot, so the maximum is 101: steps up to 100 run the
    // operation, value 100 shows the result message and value 101 applies the final status.
    getUiModel().setCompSelected(1);
    ph.setMaximum(100+getUiModel().getCompSelected());
    // The step method and its three string arguments are resolved on this bean through
    // backingBeanScope.
    ph.setMethod("#{backingBeanScope.pa_siebel_siebelServerHomeUiBean.performPrcControl}");
    ph.setArgTypes(new Class[]{String.class,String.class,String.class});
    ph.setArgs(new Object[]{getUiModel().getTarget(),getUiModel().getType(),event});
    ph.launchProgress();
  }

  /**
   * Same sequence as shutdownServer with the start event; only the task name comes from the UI
   * bundle.
   */
  public void startServer(ActionEvent actionEvent)
  {
    String event = "siebelstart";
    ProgressHandler ph = new ProgressHandler();
    ph.setDisplayAllProgressTexts(true);
    ph.setTaskName(PaUtil.getBundleString(UI_BUNDLE, "TASK_START_SERVER", this.getLocale()));
    ph.setSuccessAction("");
    ph.setValue(0);
    getUiModel().setCompSelected(1);
    ph.setMaximum(100+getUiModel().getCompSelected());
    ph.setMethod("#{backingBeanScope.pa_siebel_siebelServerHomeUiBean.performPrcControl}");
    ph.setArgTypes(new Class[]{String.class,String.class,String.class});
    ph.setArgs(new Object[]{getUiModel().getTarget(),getUiModel().getType(),event});
    ph.launchProgress();
  }


/**
 * Runs one step per call, chosen by the handler's value: 0 builds the SSProcConfig and checks host
 * credentials, 10 checks server manager credentials, 20 checks the gateway host's agent, 40 runs
 * the operation and parses its output into a message list; then each value from 100 to 100+n-1
 * shows message value-100, and 100+n applies the status parseCmdOutput chose. Any exception or
 * unmatched value ends the run at the maximum with FAILED.
 */
public void performPrcControl(String l_target, String l_type,String event)
{
  ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
  OracleConnection connection = null;
  SSProcConfig procObj=null;
  // Read before any branch runs, so the per-message branch compares against the step stored by the
  // previous call; the model copy mirrors each value given to the handler.
  long increamentValue = getUiModel().getIncreamentValue();
  try
  {
    // The privilege check runs on every call, so losing operator privilege mid-run fails the next
    // step.
    if(!TargetUtil.hasOperPriv(l_target, l_type))
    {
      throw new EMException("NO_PRIVILEGES");
    }
    else if ( ph.getValue() == 0 )
    {
          procObj = new SSProcConfig(l_target,l_type);
          // Only component events pass the "/"-joined internal names built by
          // getSelectedComponents.
          if (event.startsWith("comp"))
            procObj.setSelectedComponents(getUiModel().getSelectedTargets());
          procObj.setEvent(event);
          // Stored in the model so the later calls for steps 10 to 40 reuse this same object.
          getUiModel().setProcObject(procObj);
          //Validate Host Credentials
          ph.setCurrentMessage(checkHostCredentials(procObj,l_target));
          getUiModel().setIncreamentValue(10);
          ph.setValue(10);
    }
    else if(ph.getValue() == 10)
    {
      procObj = getUiModel().getProcObject();
      //Validate svrmgr credentials
      ph.setCurrentMessage(checkServerManagerCreds(procObj,l_target));
      ph.setValue(20);
      getUiModel().setIncreamentValue(20);
    }
    else if(ph.getValue() == 20 )
    {
          procObj = getUiModel().getProcObject();
          // Only this connection is closed in the finally block; the one handed to procObj at step
          // 40 is not closed here.
          connection = TargetUtil.getConnection();
          validatePrcControl(connection,l_target,l_type,ph);
          ph.setCurrentMessage(UIUtil.getMessage("AGENT_VALIDATED_SUC"));
          ph.setValue(40);
          getUiModel().setIncreamentValue(40);
    }
    else if(ph.getValue()==40 )
    {
        //set connection object in procobj
        procObj = getUiModel().getProcObject();
        procObj.setConnection(TargetUtil.getConnection());
        // The raw output is what parseCmdOutput splits on EndofLine markers.
        String output = procObj.doConfiguration();
       
          // When the deployed agent version contains this string, parseCmdOutput skips line
          // parsing and shows the AGENT_OMS_VERSION_MISMATCH message with COMPLETED status.
          if(PluginUtil.getAgentDeployedVersion(l_target,l_type).contains("12.1.0.2"))
            getUiModel().setAgentOMSVersion(true);
       
        getUiModel().setCmdOutput(output);
        parseCmdOutput(ph,getUiModel().getCmdOutput(),event);
        ph.setCurrentMessage(UIUtil.getMessage("WAIT_EXEC_OP"));
        ph.setValue(100);
        getUiModel().setIncreamentValue(100);
    }
    else if (ph.getValue() == increamentValue && increamentValue < (100+getUiModel().getCompSelected()))
    {
      int index = (int)(increamentValue - (long)100);
      ph.setCurrentMessage(getUiModel().getMsgList().get(index));
      getUiModel().setIncreamentValue(increamentValue+1);
      ph.setValue(increamentValue+1);
    }
    else if(ph.getValue() == (100+getUiModel().getCompSelected()))
    {
      // Final step: applies the status parseCmdOutput stored and leaves the value at the maximum.
      ph.setStatus((ProgressHandler.Status)getUiModel().getProgressStatus());
      ph.setValue(100+getUiModel().getCompSelected());
    }

    else
    {
      // Reached when the value matches no step, for example when the model's step counter and the
      // handler disagree.
      m_log.severe("performPrcControl:Some unknown Exception Occured. Please try again later.");
      ph.setCurrentMessage(UIUtil.getMessage("UNKNOWN_EXCEPTION"));
      ph.setStatus(ProgressHandler.Status.FAILED);
      ph.setValue(100+getUiModel().getCompSelected());
    }
  }
  catch (EMException ex)
  {
    m_log.severe("performPrcControl:EMException:",ex);
    // EMException messages are bundle keys such as NO_PRIVILEGES or SIEBEL_SERVER_CRED, so the
    // shown text is looked up in the UI bundle.
    ph.setCurrentMessage(PaUtil.getBundleString(UI_BUNDLE, ex.getMessage(), TargetUtil.getLocale()));
    ph.setStatus(ProgressHandler.Status.FAILED);
    ph.setValue(100+getUiModel().getCompSelected());
  }
  catch (SQLException ex)
  {
    m_log.severe("performPrcControl:SQLException occurred: ",ex);
    ph.setCurrentMessage(ex.getLocalizedMessage());
    ph.setStatus(ProgressHandler.Status.FAILED);
    ph.setValue(100+getUiModel().getCompSelected());
  }
  catch (Exception ex)
  {
    m_log.severe("performPrcControl:Exception:",ex);
    ph.setCurrentMessage(ex.getMessage());
    ph.setStatus(ProgressHandler.Status.FAILED);
    ph.setValue(100+getUiModel().getCompSelected());
  }
  finally
  {
    JDBCUtil.close(connection);
  }
}

/**
 * Turns agent output into one display message per line and picks the final status. Each line is
 * tokenised on pipe characters, so "X_SUC||Comp1||text" yields key X_SUC, internal name Comp1
 * (component events only) and optional return text. Keys containing SUC or FAIL are formatted with
 * the target name, with the return text appended for FAIL. A null output gives one
 * OPERATION_FAILED message and FAILED status.
 */
private void parseCmdOutput(ProgressHandler ph, String output,String event)
{
  m_log.fine("parseCmdOutput:Output of command recvd from agent: " + output);
  ArrayList<String> msgsList = new ArrayList<String>();
  // Stays true unless a line reaches the OPERATION_FAILED branch with non-null failedMsg; FAIL
  // lines with a known target alone do not make the run FAILED.
  boolean progStatus = true;
  if (output != null)
  {
    // Flag set at step 40 from the agent version; the message and status go straight onto the
    // handler and no per-line messages are built.
    if(getUiModel().isAgentOMSVersion())
    {
            ph.setCurrentMessage(UIUtil.getMessage("AGENT_OMS_VERSION_MISMATCH"));
            ph.setStatus(ProgressHandler.Status.COMPLETED);
    }
    else
    {
        String[] scanner = output.split("EndofLine");
        // The bound length-1 means the last element of the split array is never processed.
        for(int i=0; i<scanner.length-1;i++)
        {
                String line = scanner[i];
                // StringTokenizer treats each "|" as a delimiter, so "||" separators and longer
                // runs of pipes collapse and empty fields vanish.
                StringTokenizer st = new StringTokenizer(line,"||");
                String msg = (String)st.nextElement();
                String failedMsg = "";
                String tgtName = null;
                if(event.startsWith("comp"))
                {
                    // The second token is a component's internal name, mapped back to its target
                    // name through the map getSelectedComponents filled.
                    String componentInt = (String) st.nextElement();
                    tgtName = getUiModel().getSelectedCompMap().get(componentInt);
                }
                else
                {
                    tgtName = getUiModel().getTarget();
                    // A successful server operation sets the state to "none" and re-renders both
                    // server buttons so their enabled state is recomputed.
                    if(msg.contains("SUC"))
                    {
                        getUiModel().setServerState("none");
                        AdfUtil.addPartialTarget(UIUtil.findComponentInRoot("cbStopServer"));
                        AdfUtil.addPartialTarget(UIUtil.findComponentInRoot("cbStartServer"));
                    }
                }
                
                String returnMsg = null;
                if (st.hasMoreElements())
                {
                        returnMsg = (String) st.nextElement();
                }
    
                m_log.fine("Output of Server Manager" + returnMsg);
                // failedMsg is "" unless the key holds FAIL, in which case it takes the return
                // text, which may be null.
                if (msg.contains("FAIL"))
                        failedMsg = returnMsg;
                
                // tgtName is null when a component's internal name is not in selectedCompMap.
                if ((msg.contains("SUC") || msg.contains("FAIL")) && tgtName != null)
                {
                        msgsList.add(UIUtil.formatMessage(msg,new String[]{tgtName})+failedMsg);
                }
                else
                {
                    // Lines without SUC or FAIL arrive here with failedMsg "" and take the
                    // formatted branch, which marks the run FAILED; a FAIL line with no target and
                    // no return text gets the plain message and leaves the status alone.
                    msg = "OPERATION_FAILED";
                    if(failedMsg == null)
                    {
                        msgsList.add(UIUtil.getMessage(msg));
                    }else
                    {
                        msgsList.add(UIUtil.formatMessage(msg,new String[]{failedMsg}));
                        progStatus = false;
                    }
                }
        }
     }
    
    getUiModel().setProgressStatus(progStatus ? ProgressHandler.Status.COMPLETED : ProgressHandler.Status.FAILED);
  }
  else
  {
    msgsList.add(UIUtil.getMessage("OPERATION_FAILED"));
    getUiModel().setProgressStatus(ProgressHandler.Status.FAILED);
  }
  // Replaces the model's list on every call, including the version-mismatch case.
  getUiModel().setMsgList(msgsList);

   
}

/**
 * getSelectedComponents must run first: it sets compSelected, from which the maximum 100+n is
 * built, plus the selected targets read at step 0 and the name map used by parseCmdOutput.
 */
public void handlePause(ActionEvent actionEvent)
{
  getSelectedComponents();
  String event = "compPause";
  ProgressHandler ph = new ProgressHandler();
  ph.setDisplayAllProgressTexts(true);
  ph.setTaskName(UIUtil.getMessage("TASK_COMP_PAUSE"));
  ph.setSuccessAction("");
  ph.setValue(0);
  ph.setMaximum(getUiModel().getCompSelected()+100);
  ph.setMethod("#{backingBeanScope.pa_siebel_siebelServerHomeUiBean.performPrcControl}");
  ph.setArgTypes(new Class[]{String.class,String.class,String.class});
  ph.setArgs(new Object[]{getUiModel().getTarget(),getUiModel().getType(),event});
  ph.launchProgress();
  
}

  /**
   * Same flow as handlePause with the compResume event.
   */
  public void handleResume(ActionEvent actionEvent)
  {
    getSelectedComponents();
    String event = "compResume";
    ProgressHandler ph = new ProgressHandler();
    ph.setDisplayAllProgressTexts(true);
    ph.setTaskName(UIUtil.getMessage("TASK_COMP_RESUME"));
    ph.setSuccessAction("");
    ph.setValue(0);
    ph.setMaximum(getUiModel().getCompSelected()+100);
    ph.setMethod("#{backingBeanScope.pa_siebel_siebelServerHomeUiBean.performPrcControl}");
    ph.setArgTypes(new Class[]{String.class,String.class,String.class});
    ph.setArgs(new Object[]{getUiModel().getTarget(),getUiModel().getType(),event});
    ph.launchProgress();
    
  }

  /**
   * Same flow as handlePause with the compStart event.
   */
  public void handleStartup(ActionEvent actionEvent)
  {
    String event = "compStart";
    getSelectedComponents();
    ProgressHandler ph = new ProgressHandler();
    ph.setDisplayAllProgressTexts(true);
    ph.setTaskName(UIUtil.getMessage("TASK_COMP_START"));
    ph.setSuccessAction("");
    ph.setValue(0);
    ph.setMaximum(getUiModel().getCompSelected()+100);
    ph.setMethod("#{backingBeanScope.pa_siebel_siebelServerHomeUiBean.performPrcControl}");
    ph.setArgTypes(new Class[]{String.class,String.class,String.class});
    ph.setArgs(new Object[]{getUiModel().getTarget(),getUiModel().getType(),event});
    ph.launchProgress();
    
  }

  /**
   * Same flow as handlePause with the compStop event.
   */
  public void handleShutdown(ActionEvent actionEvent)
  {
    String event = "compStop";
    getSelectedComponents();
    ProgressHandler ph = new ProgressHandler();
    ph.setDisplayAllProgressTexts(true);
    ph.setTaskName(UIUtil.getMessage("TASK_COMP_STOP"));
    ph.setSuccessAction("");
    ph.setValue(0);
    ph.setMaximum(getUiModel().getCompSelected()+100);
    ph.setMethod("#{backingBeanScope.pa_siebel_siebelServerHomeUiBean.performPrcControl}");
    ph.setArgTypes(new Class[]{String.class,String.class,String.class});
    ph.setArgs(new Object[]{getUiModel().getTarget(),getUiModel().getType(),event});
    ph.launchProgress();
  }
  
  /**
   * Fails with SIEBEL_SERVER_CRED when no host credentials are set, and with
   * SIEBEL_SERVER_CRED_INVALID when they are set but do not validate for the process object's
   * target and type; otherwise returns the HOST_CREDS_SET message naming the target as progress
   * text.
   */
  private String checkHostCredentials(SSProcConfig procObj, String l_target)throws EMException
  {
    boolean hostCredsSet = false;
    
      hostCredsSet = procObj.checkHostCreds();
      if(hostCredsSet)
      {
        if(!CredentialUtil.isHostCredsValid(procObj.getTarget(),procObj.getType()))
        {
          throw new EMException("SIEBEL_SERVER_CRED_INVALID");
        }
        else
          return UIUtil.formatMessage("HOST_CREDS_SET", new Object[]{l_target});
      }
      else
        throw new EMException("SIEBEL_SERVER_CRED");
  }
  
  /**
   * Fails with SERVER_MGR_CRED when server manager credentials are not set; unlike
   * checkHostCredentials, no validity check follows.
   */
  private String checkServerManagerCreds(SSProcConfig procObj, String l_target)throws EMException
  {
    boolean svrMgrCredsSet = false;
    
      svrMgrCredsSet = procObj.checkSvrMgrCreds();
      if(svrMgrCredsSet)
      {
        return UIUtil.formatMessage("SVRMGR_CREDS_SET", new Object[]{l_target});
      }
      else
        throw new EMException("SERVER_MGR_CRED");
  }

/**
 * Only logs; the selection itself is read from the table handler when an action runs.
 */
public void componentSelect(SelectionEvent selectionEvent)
{
  m_log.fine("Selection listener for Server Components called.");
}

public void setSelectedList(ArrayList selectedList)
{
  this.selectedList = selectedList;
}

public ArrayList getSelectedList()
{
  return selectedList;
}

    /**
     * Starts a discovery refresh of this one server: the enterprise name from the server's general
     * info selects the gateway and workflow that fill DiscoveryData, and the current update mode
     * is passed as setDiscoverAutoComp. Gateway details go into the model now because
     * onDlgCloseMethod hands them to the update page.
     */
    public void updateNow(ActionEvent actionEvent)
    {
        ArrayList selectedServers = new ArrayList();
        selectedServers.add(getUiModel().getTarget());

        // Now initialise the discovery data request bean
        DiscoveryData discData = new DiscoveryData();
        HashMap gatewayInfo = TargetUtil.getGatewayInfo((String) getUiModel().getServerGenInfo().get("enterprise"));
        getUiModel().setGatewayDetails(gatewayInfo);

        HashMap workflowInfo = TargetUtil.getWorkflowForEnt((String) getUiModel().getServerGenInfo().get("enterprise"));

        // Initialise the discovery bean
        discData.setGateway((String) gatewayInfo.get("gateway"));
        discData.setPort((String) gatewayInfo.get("gatewayPort"));
        discData.setGtwyLoc((String) gatewayInfo.get("gatewayLocation"));
        discData.setWorkflow((String) workflowInfo.get("workflow"));
        discData.setEntName((String) getUiModel().getServerGenInfo().get("enterprise"));
        discData.setLocale(TargetUtil.getLocale());
        discData.setDiscoverAutoComp(isUpdateOption());

        // Now start the progress handler
        ProgressHandler ph = new ProgressHandler();
        ph.setDisplayAllProgressTexts(true);
        ph.setTaskName(UIUtil.getMessage("DISC_UPD_INFO"));
        ph.setSuccessAction("goto_UpdatePage");
        ph.setValue(0);
        ph.setMaximum(100);
        // When the dialog closes, onDlgCloseMethod's return value picks the navigation outcome.
        ph.setOnDlgCloseMethod(
                               "#{backingBeanScope.pa_siebel_siebelServerHomeUiBean.onDlgCloseMethod}");
        ph.setMethod(
                     "#{backingBeanScope.pa_siebel_siebelServerHomeUiBean.discoverUpdatedTargets}");
        ph.setArgTypes(new Class[] {DiscoveryData.class, ArrayList.class
        });
        ph.setArgs(new Object[] {discData, selectedServers
        });
        ph.launchProgress();

    }

    /**
     * Copies gateway details, discovered changes, enterprise name, server list and update mode
     * into the inter-page message bean, then returns "goto_UpdatePage" only when at least one of
     * the new, removed or updated component lists is non-empty. Example: list sizes 0, 2 and 0
     * navigate; a null map or all-empty lists return "" and stay on the page.
     */
    public String onDlgCloseMethod()
    {

        // Need to set the inter page message bean with required values before
        // navigating
        // to the Update Page..
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        HashMap map = getUiModel().getGatewayDetails();
        HashMap discoveredTgt = getUiModel().getDiscoveredTargets();
        
        ipmBean.getParams().put("gatewayDetails", map);
        ipmBean.getParams().put("discoveredTargets", discoveredTgt);
        ipmBean.getParams().put("target", getUiModel().getServerGenInfo().get("enterprise"));
        ipmBean.getParams().put("type", "siebel_enterprise");
        ipmBean.getParams().put("enterpriseName", (String) getUiModel().getServerGenInfo().get("enterprise"));
        ArrayList serverList = new ArrayList();
        serverList.add(getUiModel().getTarget());
        ipmBean.getParams().put("serverList", serverList);
        // The mode travels as the string "true" or "false".
        ipmBean.getParams().put("honourAutoMode",Boolean.toString(isUpdateOption()));
        if (discoveredTgt == null)
            return "";
        int newListSize = (discoveredTgt.get("newCompList") == null ? 0:((ArrayList) discoveredTgt.get("newCompList")).size());
        int removedListSize = (discoveredTgt.get("removedCompList") == null ? 0:((ArrayList) discoveredTgt.get("removedCompList")).size());
        int updateListSize = (discoveredTgt.get("updatedCompList") == null ? 0:((ArrayList) discoveredTgt.get("updatedCompList")).size());
        if (newListSize <= 0 && removedListSize <= 0 && updateListSize <= 0)
            return "";
        else
            return "goto_UpdatePage";
    }

    /**
     * Same step-per-call pattern with maximum 100: value 0 shows the starting message, 10 runs
     * enterprise discovery and keeps the model, 40 shows the compare message, and 45 compares the
     * selected servers and finishes. Every finishing path, errors included, sets the value to 100.
     */
    public void discoverUpdatedTargets(DiscoveryData dataBean, ArrayList selectedServers)
    {
        ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
        UpdateDiscoveryModel discModel = null;

        try
        {

            // This is the initial phase that uses up 10 % of the progress
            // handler
            if (ph.getValue() == 0)
            {
                ph.setCurrentMessage(UIUtil.getMessage("DISCOVERY_SIEBEL_TOPOLOGY"));
                ph.setValue(10);
            }
            else if (ph.getValue() == 10)
            {
                // Stored in the model because the compare step runs in a later call.
                discModel = UpdateDiscoveryModel.discoverTargets(dataBean);
                getUiModel().setUpdateModel(discModel);
                ph.setCurrentMessage(UIUtil.getMessage("DISCOVERY_SUCCESS_MSG"));
                ph.setValue(40);
            }
            else if (ph.getValue() == 40)
            {
                ph.setCurrentMessage(UIUtil.getMessage("COMPARE_UPDATE_ENT"));
                ph.setValue(45);
            }
            else if (ph.getValue() == 45)
            {
                discModel = getUiModel().getUpdateModel();
                HashMap map = discModel.discoverUpdateInfo(selectedServers);
                if (map != null)
                {
                    int newListSize = (map.get("newCompList") == null ? 0:((ArrayList) map.get("newCompList")).size());
                    int removedListSize = (map.get("removedCompList") == null ? 0:((ArrayList) map.get("removedCompList")).size());
                    int updateListSize = (map.get("updatedCompList") == null ? 0:((ArrayList) map.get("updatedCompList")).size());

                    // No changes found: completes without storing the map in the model.
                    if (newListSize <= 0 && removedListSize <= 0 && updateListSize <= 0)
                    {
                        ph.setCurrentMessage(UIUtil.getMessage("NO_UPD_REQ_SVR"));
                        ph.setStatus(ProgressHandler.Status.COMPLETED);
                        ph.setValue(100);
                    }
                    else
                    {
                        getUiModel().setDiscoveredTargets(map);
                        ph.setCurrentMessage(UIUtil.getMessage("DISC_UPD_SUC"));
                        ph.setStatus(ProgressHandler.Status.COMPLETED);
                        ph.setValue(100);
                    }
                }
                else
                {
                    // A null map from the comparison is treated as a failed update.
                    ph.setCurrentMessage(UIUtil.getMessage("UPDATE_FAILED"));
                    ph.setStatus(ProgressHandler.Status.FAILED);
                    ph.setValue(100);
                }
            }
        }
        catch (SQLException ex)
        {
            ph.setCurrentMessage(ex.getLocalizedMessage());
            ph.setStatus(ProgressHandler.Status.FAILED);
            ph.setValue(100);
            m_log.severe("discoverUpdatedTargets:SqlException occured" + ex.getMessage(), ex);
        }
        catch (EMException ex)
        {
            // Here the exception message is resolved through UIUtil rather than the UI bundle used
            // by performPrcControl.
            ph.setCurrentMessage(UIUtil.getMessage(ex.getMessage()));
            ph.setStatus(ProgressHandler.Status.FAILED);
            ph.setValue(100);
            m_log.severe("discoverUpdatedTargets:Exception occured" + ex.getMessage(), ex);
        }
        catch (Exception ex)
        {
            ph.setCurrentMessage(ex.getMessage());
            ph.setStatus(ProgressHandler.Status.FAILED);
            ph.setValue(100);
            m_log.severe("discoverUpdatedTargets:Exception occured" + ex.getMessage(), ex);
        }

    }
    /**
     * Only the exact string "true" selects the mode; null or any other text gives false. The value
     * goes into view scope as well as the field.
     */
    public void setUpdateOption(String updateOption)
  {
    if("true".equals(updateOption))
      this.updateOption = true;
    else
      this.updateOption = false;
    AdfFacesContext.getCurrentInstance().getViewScope().put(UPDATE_OPTION_KEY, Boolean.valueOf(this.updateOption));
  }

  /**
   * The view-scope value wins; the field is used only when nothing has been stored in this view.
   */
  public boolean isUpdateOption()
  {
    Object stored = AdfFacesContext.getCurrentInstance().getViewScope().get(UPDATE_OPTION_KEY);
    return stored == null ? updateOption : ((Boolean)stored).booleanValue();
  }

  /**
   * Builds the two selector choices fresh on each call; their "updateValue" strings "false" and
   * "true" are what setUpdateOption(String) turns back into the flag.
   */
  public ArrayList<HashMap<String, String>> getUpdateOptions()
  {
    ArrayList<HashMap<String, String>> UpdateOptions = new ArrayList<HashMap<String, String>>();
    HashMap<String, String> option1 = new HashMap<String, String>();
    HashMap<String, String> option2 = new HashMap<String, String>();

    option1.put("updateDisplay", UIUtil.getMessage("UPDATE_ALL_SERVER"));
    option1.put("updateValue", "false");
    UpdateOptions.add(option1);
    
    option2.put("updateDisplay", UIUtil.getMessage("UPDATE_AUTO_MODE_SERVER"));
    option2.put("updateValue", "true");
    UpdateOptions.add(option2);
    return UpdateOptions;
  }

  /**
   * Boolean overload with the same view-scope write as the String one.
   */
  public void setUpdateOption(boolean updateOption)
  {
    this.updateOption = updateOption;
    AdfFacesContext.getCurrentInstance().getViewScope().put(UPDATE_OPTION_KEY, Boolean.valueOf(this.updateOption));
  }

  public void setComponentTable(RichTable componentTable)
  {
    this.componentTable = componentTable;
  }

  public RichTable getComponentTable()
  {
    return componentTable;
  }

  public void setComponentTableHandler(SiebelTableHandler componentTableHandler)
  {
    this.componentTableHandler = componentTableHandler;
  }

  /**
   * Wraps the bound table in a new SiebelTableHandler on each call; the injected handler is
   * returned only while no table is bound.
   */
  public SiebelTableHandler getComponentTableHandler()
  {
    if (null != getComponentTable())
    {
      componentTableHandler = new SiebelTableHandler(getComponentTable());
    }
    return componentTableHandler;
  }

  public void setRowSelected(boolean rowSelected)
  {
    this.rowSelected = rowSelected;
  }

  /**
   * True only when a table row is selected and the server state is exactly "stop"; without a
   * handler the stored flag is returned.
   */
  public boolean isRowSelected()
  {
    if (null != getComponentTableHandler())
    {
      rowSelected = getComponentTableHandler().isRowSelected() && "stop".equals(getUiModel().getServerState());
    }
    return rowSelected;
  }

  /**
   * Records the selected row count as compSelected, builds a "/"-joined list of internal names and
   * maps each internal name to its target in selectedCompMap. Example: rows named A and B give
   * "A/B" and compSelected 2. No rows give null and 0; without a table handler compSelected is
   * left unchanged and selected targets become null.
   */
  private String getSelectedComponents()
  {
    String selectedTargets = null;
    if (null != getComponentTableHandler())
    {
      ArrayList selectedComponents = getComponentTableHandler().getSelectedRows();
      getUiModel().setCompSelected(selectedComponents.size());
      Iterator iter = selectedComponents.iterator();
      while (iter.hasNext())
      {
        HashMap map = (HashMap) iter.next();
        if (selectedTargets != null && !selectedTargets.isEmpty())
        {
          selectedTargets = selectedTargets + "/" + (String) map.get("internal_name");
          // The map is only added to, never cleared here, so names from earlier selections stay in
          // it.
          getUiModel().getSelectedCompMap().put((String) map.get("internal_name"), (String) map.get("target"));
        }
        else
        {
          selectedTargets = (String) map.get("internal_name");
          getUiModel().getSelectedCompMap().put(selectedTargets, (String) map.get("target"));
        }
      }
    }
    getUiModel().setSelectedTargets(selectedTargets);
    return selectedTargets;
  }

 
}
