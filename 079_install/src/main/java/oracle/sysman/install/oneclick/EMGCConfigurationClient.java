/*
 * Drives the configuration framework client for an install. The init methods connect to the
 * framework under an Oracle home, open a session and resolve the requested top-level aggregates.
 * They then push installer input values into the parameters of the "common" aggregates and, for
 * install type 0, push values named in a transient-variables file. Callers then list an
 * aggregate's tools with getToolsList, build table rows for them with getConfigToolInfo and run
 * them with executeConfigTools. executeConfigTools records the matching action in a static list so
 * stopAllExecution can cancel it. The session and aggregate arrays are instance state set by init,
 * so any method that touches the session needs init to have run first.
 */
package oracle.sysman.install.oneclick;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import oracle.sysman.emCfg.client.CfwClient;
import oracle.sysman.emCfg.client.CfwSession;
import oracle.sysman.emCfg.common.CfwException;
import oracle.sysman.emCfg.common.CfwIdentifier;
import oracle.sysman.emCfg.common.IAction;
import oracle.sysman.emCfg.common.IActionReference;
import oracle.sysman.emCfg.common.IActionState;
import oracle.sysman.emCfg.common.IActionStepState;
import oracle.sysman.emCfg.common.IAggregate;
import oracle.sysman.emCfg.common.IAggregateReference;
import oracle.sysman.emCfg.common.IMicroStepState;
import oracle.sysman.emCfg.common.IMicroStepStateReference;
import oracle.sysman.emCfg.common.IParameter;
import oracle.sysman.emCfg.common.IParameterReference;
import oracle.sysman.emCfg.common.IPlugIn;
import oracle.sysman.emCfg.common.IPlugInReference;
import oracle.sysman.emCfg.types.ActionType;
import oracle.sysman.emCfg.types.MicroStepStatus;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;

/**
 * Usually reached through getInstance, but main builds a separate instance directly, so the
 * singleton is not the only way in.
 */
public class EMGCConfigurationClient {
  /**
   * Default home that init always overwrites before the framework is contacted.
   */
  String               m_sOracleHome                     = "/net/host.example/scratch/OracleHomes/user_home/db10g";

  static boolean       ms_bRecommendedonly               = false;

  static boolean       ms_bSilentOnly                    = false;

  static boolean       ms_bRetry                         = false;

  static boolean       ms_bSkipDetached                  = true;

  PipedOutputStream    pos;

  PipedInputStream     pis;

  static ActionType    ms_actionType                     = ActionType.CONFIGURATION;

  /**
   * Holds the most recent result of getToolsList and is replaced on each call.
   */
  IMicroStepStateReference microStepStateReference[];

  boolean              m_bDebug                          = false;

  String               m_sTopCompAggId;

  /**
   * Top-level aggregate IDs from the last init, kept as the order used to fill m_oAggregate and
   * m_oAggregateRef.
   */
  List                 m_lAggregateList;

  private CfwClient    m_oCfwClient;

  public IAggregate    m_oAggregate[];

  private IAggregateReference m_oAggregateRef[];

  private CfwSession   m_oCfwSession;

  /**
   * Relative inventory path built with the platform separator, for example
   * /inventory/ContentsXML/ConfigXML on Unix; connect receives it for two arguments.
   */
  private String       m_sInventoryLoc                   = File.separator + "inventory" + File.separator + "ContentsXML" + File.separator + "ConfigXML";

  /**
   * Static, so actions recorded by assignAction from any instance accumulate here until
   * stopAllExecution cancels them; nothing shown removes entries.
   */
  static Vector        m_vActionList                     = new Vector();

  private EMGCConfigurationClient() {
  }

  static EMGCConfigurationClient emgcConfigurationClient = null;

  /**
   * Lazily creates the shared instance on the first call and returns that same object on later
   * calls.
   */
  public static EMGCConfigurationClient getInstance() {
    if (emgcConfigurationClient == null) {
      emgcConfigurationClient = new EMGCConfigurationClient();
      return emgcConfigurationClient;
    }

    return emgcConfigurationClient;
  }

  public CfwSession getCfwSession() {
    return m_oCfwSession;
  }

  /**
   * Each init overload records debug mode, home and aggregate IDs before connecting, because
   * initClientAndSession reads them from fields.
   */
  public IAggregate[] init(String sOracleHomeLoc, boolean bDebug, String[] sTopAggIds) throws CfwException {
    m_bDebug = bDebug;
    m_sOracleHome = sOracleHomeLoc;
    // Arrays.asList gives a fixed-size list backed by the caller's array.
    m_lAggregateList = Arrays.asList(sTopAggIds);
    return initClientAndSession();
  }

  public IAggregate[] init(String sOracleHomeLoc, boolean bDebug, String sTopAggId) throws CfwException {
    // Wraps the single ID in a one-element array so the same connect path is used.
    return init(sOracleHomeLoc, bDebug, new String[]
    {
        sTopAggId
    });
  }

  public IAggregate[] init(String sOracleHomeLoc, boolean bDebug, List sTopAggIdList) throws CfwException {
    m_bDebug = bDebug;
    m_sOracleHome = sOracleHomeLoc;
    m_lAggregateList = sTopAggIdList;
    return initClientAndSession();
  }

  /**
   * Resets the framework, connects, begins a session, resolves each requested aggregate, then
   * applies installer values; the returned array is the m_oAggregate field itself.
   */
  private IAggregate[] initClientAndSession() throws CfwException {
    // Reset precedes connect so that a repeated init starts from a fresh framework state rather
    // than one left by an earlier connection.
    CfwClient.resetCfw();
    m_oCfwClient = CfwClient.connect(m_bDebug, m_sOracleHome, m_sInventoryLoc, m_sInventoryLoc, m_lAggregateList);
    m_oCfwSession = m_oCfwClient.begin();
    m_oAggregateRef = new IAggregateReference[m_lAggregateList.size()];
    m_oAggregate = new IAggregate[m_lAggregateList.size()];
    // i walks the ID list while index is the next free output slot, so successful aggregates are
    // packed to the front. For IDs A, B and C where B fails: A lands in slot 0, B's failure drops
    // index back to 0 and the loop raises it to 1, so C lands in slot 1 and slot 2 stays null.
    for (int i = 0, index = 0; i < m_lAggregateList.size(); i++, index++) {
      m_oAggregate[i] = null;
      m_oAggregateRef[i] = null;
      try {
        m_oAggregateRef[index] = m_oCfwSession.getAggregateReference(new CfwIdentifier((String) m_lAggregateList
                                                                           .get(i)));
        m_oAggregate[index] = m_oCfwSession.getAggregate(m_oAggregateRef[index]);
      }
      catch (CfwException e) {
        e.printStackTrace();
        EMGCLoggingUtil.writeToLog("There was some error so config assistants for this component "
                                       + m_lAggregateList.get(i) + "will not be executed");
        // Undoing the increment lets the next successful aggregate reuse this slot; the failed ID
        // is only logged.
        index--;
        continue;
      }
    }

   // Parameter values from the installer input map are applied for every install type.
   SetValuesInConfigXmls();
   // Only install type 0 reads the transient-variables file, which main avoids by setting type 1.
   if(EMGCInstallStaticVariables.INSTALL_TYPE==0)
   { 
      
       setValuesToTransientVariables();
     }
   
   return m_oAggregate;
  }

  /**
   * Reads a sectioned file where a [name] line starts an aggregate section and key=value lines map
   * a parameter ID to a key in the global value map. Then, for each common aggregate with a
   * matching section, it passes the mapped values into those parameters.
   */
  public void setValuesToTransientVariables()
  {
    BufferedReader br = null;
    HashMap transientVarsAggMap = new HashMap();
    HashMap currentAggVarsMap = null;
    try
    {
      // If the file is missing the trace is printed and br stays null, so the read loop is skipped
      // and no parameters are set.
      br = new BufferedReader(new FileReader(EMGCInstallStaticVariables.s_transientVariablesFile));
    }
    catch (FileNotFoundException fne)
    {
      fne.printStackTrace();
    }
    try
    {
      String currentLine;
      while(br != null && (currentLine = br.readLine()) != null)
      {
        currentLine = currentLine.trim();
        // Comment lines starting with # or ---, and lines blank after trimming, are ignored.
        if( !(currentLine.startsWith("#")
            || currentLine.startsWith("---") 
            || currentLine.equals("") 
            || currentLine.length() == 0))
        {
          
          if(currentLine.startsWith("[") && currentLine.endsWith("]"))
          {
            currentAggVarsMap = new HashMap();
            // The bracketed name without its brackets becomes the aggregate ID, and later
            // key=value lines go into this new map until the next section.
            transientVarsAggMap.put(currentLine.substring(1, currentLine.length() - 1), currentAggVarsMap);
          }
          else if(!currentLine.startsWith("[") && (currentLine.contains("=")))
          {
            // Only lines that split into exactly two parts are accepted: "S_SYSPASS=sys_pw" gives
            // 2 parts, while "a=b=c" gives 3 and "a=" gives 1 because split drops trailing empty
            // strings, so both are reported as invalid.
            String[] tempArray = currentLine.split("=");
            if(tempArray.length==2)
            {
              currentAggVarsMap.put(tempArray[0], tempArray[1]);
            }
            else
            {
              System.out.println(" The following line in " + EMGCInstallStaticVariables.s_transientVariablesFile
                  + " is not valid" + "\n" + currentLine);
            }
   
          }
        }
      }
    }
    catch (IOException ioe)
    {
      ioe.printStackTrace();
    }
    finally
    {
      if (br != null)
      {
        try
        {
          br.close();
        }
        catch (IOException ioe)
        {
          ioe.printStackTrace();
        }
      }
    }

    try
    {
      IAggregateReference[] aggrRefs = m_oCfwSession.getAggregateReferences("common");
      if(null != aggrRefs)
      {
        for(int i = 0; i < aggrRefs.length; i++)
        {
          IAggregate aggr = m_oCfwSession.getAggregate(aggrRefs[i]);
          // Aggregates are matched to file sections by exact self ID.
          if(transientVarsAggMap.containsKey(aggr.getSelfID()))
          {
            HashMap currentAggTransientVarsMap = (HashMap) transientVarsAggMap.get(aggr.getSelfID());

            IParameterReference[] paramRefs = aggr.getParameterReferences();
            if(null != paramRefs)
              for(int j = 0; j < paramRefs.length; j++)
              {
                IParameter param = aggr.getParameter(paramRefs[j]);
                if(currentAggTransientVarsMap.containsKey(param.getSelfID()))
                {
                  // The value in the file is a key into the global map; the parameter receives the
                  // map's value for that key, not the file text.
                  if(EMGCInstallStaticVariables.globalHashMap.containsKey((String) currentAggTransientVarsMap.get(param
                                                                                                                      .getSelfID())))
                  {
                    OiixCFOps.passParameter(param, (String) EMGCInstallStaticVariables.globalHashMap
                        .get((String) currentAggTransientVarsMap.get(param.getSelfID())), 1);
                    // Transient variables hold passwords, so their values are not logged
                    EMGCLoggingUtil.debug("PARAMETER " +param.getSelfID()+ " and a value is passed");
                  }
                  else
                  {
                    // When the key is absent from the global map, the literal EMPTY_STRING marker
                    // passes a single space; any other missing key leaves the parameter untouched.
                    if(((String)currentAggTransientVarsMap.get(param.getSelfID())).equals("EMPTY_STRING"))
                    {
                      OiixCFOps.passParameter(param, " ", 1);
                      EMGCLoggingUtil.debug("PARAMETER " + param.getSelfID() + " and the value passed is " + "");
                    }
                  }
                  // Config info is saved after each parameter named in the section, whether or not
                  // a value was passed.
                  OiixCFOps.letCFSaveConfigInfo(getCfwSession());
                }
              }
            System.out.println("_______________________________________________________________");
          }
        }
      }
    }
    catch (CfwException cfwe)
    {
      cfwe.printStackTrace();
    }
    
  }
  
  /**
   * For every common aggregate other than OuiConfigVariables (compared ignoring case), it copies
   * values from the installer input map into parameters whose ID is a key there, then saves once
   * per aggregate.
   */
  public void SetValuesInConfigXmls()
  {
    try
    {    
      IAggregateReference[] aggrRefs = m_oCfwSession.getAggregateReferences("common");
      if(null != aggrRefs)
      {
        for(int i = 0; i < aggrRefs.length; i++)
        {
          IAggregate aggr = m_oCfwSession.getAggregate(aggrRefs[i]);
          System.out.println("13NGCHEK"+ "AGGREGATE  : " + aggr.getSelfID() );
          // OuiConfigVariables is skipped entirely, so neither values nor a save are applied to
          // it.
          if (!aggr.getSelfID().equalsIgnoreCase("OuiConfigVariables"))
          {          
            IParameterReference[] paramRefs = aggr.getParameterReferences();
            if(null != paramRefs)
              for(int j = 0; j < paramRefs.length; j++)
              {
                IParameter param = aggr.getParameter(paramRefs[j]);
                if(EMGCInstallStaticVariables.OUIInputMap.containsKey(param.getSelfID()))
                {          
                  EMGCLoggingUtil.writeToLog("Setting value of variable "+param.getSelfID());		  
                  // The agent aggregates get the agent home as ORACLE_HOME
                  if (param.getSelfID().equals("ORACLE_HOME") && aggr.getSelfID().startsWith("oracle.sysman.top.agent"))
                  {
                    String agentHome = EMGCInstallStaticVariables.AGENT_ORACLE_HOME;
                    EMGCLoggingUtil.writeToLog("13NGCHECK:Setting value of ORACLE_HOME to "+agentHome);
                    OiixCFOps.passParameter(param, agentHome, 1);
                  }
                  else
		  {
		    OiixCFOps.passParameter(param,
		              (String) EMGCInstallStaticVariables.OUIInputMap.get(param.getSelfID()), 1);
                  }
                }
              }
             OiixCFOps.letCFSaveConfigInfo(getCfwSession());            
          }
        }
      }
    }
    catch (CfwException cfwe)
    {
      cfwe.printStackTrace();
    }
    
  }
  /**
   * Walks the aggregates referred to by the first requested aggregate and prints their
   * sub-aggregate IDs; m_oAggregate[0] must be non-null, so init must have resolved at least one
   * aggregate.
   */
  public void setValuesToTransientVariables1() {
    ArrayList transientList = new ArrayList();

    transientList.add("S_SYSPASS");
    transientList.add("S_SYSTEMPASS");
    transientList.add("S_SYSMANPASS");
    transientList.add("S_DBSNMPPASS");
    transientList.add("S_SYSASMPASS");

    IAggregateReference aggRef[] = null;
    IAggregateReference subAggRef[] = null;
    IAggregate aggregate = null;
    IParameterReference paramRefArray[] = null;
    try {
      aggRef = m_oAggregate[0].getAllReferredAggregateReferences();
      for (int index1 = 0; index1 < aggRef.length; index1++) {
        IAggregate aggr = m_oCfwSession.getAggregate(aggRef[index1]);
        OiixCFOps.getReferredAggregates(aggr);
        IAggregateReference aggrReference = m_oCfwSession
            .getAggregateReference(new CfwIdentifier("oracle.sysman.top.em_seed"));
        IAggregate myAggr = m_oCfwSession.getAggregate(aggrReference);
        System.out.println(myAggr);
        subAggRef = aggr.getAllReferredAggregateReferences();
        for (int index2 = 0; index2 < subAggRef.length; index2++) {
          aggregate = m_oCfwSession.getAggregate(subAggRef[index2]);
          System.out.println(aggregate.getSelfID());
        }
      }
      // Prints the last sub-aggregate visited, or null if none were visited.
      System.out.println("*******************************************************" + aggregate);
    }
    catch (CfwException cfw) {
      cfw.printStackTrace();
    }

  }

  /**
   * Asks the aggregate for its tools under the given filters and keeps the result in
   * microStepStateReference; a null aggregate returns null and leaves the field unchanged.
   */
  public IMicroStepStateReference[] getToolsList(boolean bRecommendedonly, boolean bSilentOnly, boolean bRetry,
      boolean bSkipDetached, ActionType oActType, IAggregate oAggregate) throws CfwException {
    if (null != oAggregate) {
      microStepStateReference = oAggregate.listTools(bRecommendedonly, bSilentOnly, bRetry, bSkipDetached, oActType);
      return microStepStateReference;
    }

    return null;
  }

  /**
   * Looks up the tool's micro-step state through the session and prints its plug-in ID, whether
   * its action step is required, its status details and its brief status.
   */
  public void printToolInfo(IMicroStepStateReference oTool) throws CfwException {
    IMicroStepState microState = m_oCfwSession.getMicroStepState(oTool);
    IActionStepState actionState = microState.getActionStepState();
    // The status is cast through Object to reach MicroStepStatus.
    MicroStepStatus microStatus = (MicroStepStatus) (Object) microState.getStatus();

    microState.getPlugInInvocationState();
    microState.getActionStepState();
    IActionState actState = microState.getActionState();
    actState.getOriginator().getOracleHome();
    actState.getOriginator().getSelfID();
    oTool.getActionID();
    Integer.toString(oTool.getStepIndex());
    Integer.toString(oTool.getMicroStepIndex());

    System.out.println("Tool name  : " + microState.getPlugInID());
    System.out.println("Recommended tool ? " + actionState.isRequired());
    System.out.println("Status details  :" + microState.getStatusDetails());
    System.out.println("Status :  " + microStatus.getStatusBriefString());

  }

  /* Function to return the information about the configuration assistants */
  public Object[][] getConfigToolInfo(IMicroStepStateReference[] microStepStateReference,
      IAggregate[] aggregateForEachPlugIn) {

    // Builds one row per tool: [0] a Boolean that is false only for tools already run
    // successfully, [1] a display name, and [2] a localized status string.
    Object configToolInfo[][] = null;
    ResourceBundleManager.getString("cs_recommended");
    ResourceBundleManager.getString("cs_optional");
    String s_pending = ResourceBundleManager.getString("cs_pending");

    try {
      // A null reference array throws here before the try can catch it, since only CfwException is
      // handled.
      configToolInfo = new Object[microStepStateReference.length][3];
      for (int index = 0; index < microStepStateReference.length; index++) {

        IMicroStepState microState = m_oCfwSession.getMicroStepState(microStepStateReference[index]);
        microState.getActionStepState();

        MicroStepStatus microStatus = (MicroStepStatus) (Object) microState.getStatus();
        String m_sExternalName = null;
        IActionState actionstate = microState.getActionState();
        new CfwIdentifier(actionstate.getOriginator().getSelfID());

        // The common aggregate whose self ID equals the action originator's ID, compared ignoring
        // case, supplies the plug-in list used to find the display name.
        IAggregateReference aggrRefs[] = m_oCfwSession.getAggregateReferences("common");
        IAggregate aggrgate = null;
        for (int ii = 0; ii < aggrRefs.length; ii++) {
          aggrgate = m_oCfwSession.getAggregate(aggrRefs[ii]);
          if (aggrgate.getSelfID().equalsIgnoreCase(actionstate.getOriginator().getSelfID()))
            break;
          else
            aggrgate = null;

        }
        if (aggrgate != null) {
          IPlugInReference allPlugIns[] = aggrgate.getPlugInReferences();

          for (int i = 0; i < allPlugIns.length; i++) {

            // Plug-ins are fetched from the caller's aggregate at the same index as the tool, so
            // aggregateForEachPlugIn must be at least as long as the reference array.
            IPlugIn plugIn = aggregateForEachPlugIn[index].getPlugIn(allPlugIns[i]);
            if (plugIn.getSelfID().equals(microState.getPlugInID())) {
              m_sExternalName = plugIn.getLocalizedDisplayName();
              break;
            }
          }
        }

        configToolInfo[index][0] = true;

        // Example: a tool whose plug-in has a localized display name shows that name; otherwise
        // the raw plug-in ID appears.
        configToolInfo[index][1] = (m_sExternalName == null) ? microState.getPlugInID() : m_sExternalName;

        /* If no action has been performed */
        configToolInfo[index][2] = s_pending;

        if (null != microStatus) {
          // A successful tool is shown as not selected and succeeded, unless a config rerun was
          // requested, in which case it stays selected and pending like every other status.
          if (microStatus.equals(MicroStepStatus.PERFORMED_SUCCESS) && !EMGCInstaller.b_rerunconfig) {
            configToolInfo[index][0] = false;
            configToolInfo[index][2] = ResourceBundleManager.getString("cs_succeeded");
          }
          else if (microStatus.equals(MicroStepStatus.PERFORMED_FAILED)) {
            configToolInfo[index][0] = true;
            configToolInfo[index][2] = s_pending;
          }
          else if (microStatus.equals(MicroStepStatus.NOT_PERFORMED)) {
            configToolInfo[index][0] = true;
            configToolInfo[index][2] = s_pending;
          }
          else
          /* status code is not recognized */
          {
            configToolInfo[index][0] = true;
            configToolInfo[index][2] = s_pending;
          }
        }
      }
    }
    catch (CfwException ce) {
      ce.printStackTrace();
    }

    return configToolInfo;
  }

  /**
   * Records the aggregate's first action of the given type for later cancellation, then runs only
   * the listed tools; a null aggregate does nothing.
   */
  public static void executeConfigTools(boolean bBlocking, boolean bSilentOnly, boolean bRetry, boolean bSkipDetached,
      ActionType oActType, IAggregate oAggregate, IMicroStepStateReference[] toolsList) throws CfwException {
    if (null != oAggregate) {
      assignAction(oAggregate, oActType);
      oAggregate.performAction(bBlocking, bSilentOnly, bRetry, bSkipDetached, toolsList, oActType);
    }

  }

  /**
   * Same as the overload above but lets the aggregate run its tools without an explicit list.
   */
  public static void executeConfigTools(boolean bBlocking, boolean bSilentOnly, boolean bRetry, boolean bSkipDetached,
      ActionType oActType, IAggregate oAggregate) throws CfwException {
    if (null != oAggregate) {
      assignAction(oAggregate, oActType);
      oAggregate.performAction(bBlocking, bSilentOnly, bRetry, bSkipDetached, oActType);
    }
  }

  /**
   * Cancels every action recorded so far, in insertion order, passing the blocking flag to each
   * cancel call.
   */
  public static void stopAllExecution(boolean bBlocking) throws CfwException {
    int iNumActions = m_vActionList.size();
    for (int i = 0; i < iNumActions; i++) {
      IAction oAction = (IAction) m_vActionList.elementAt(i);
      oAction.cancel(bBlocking);
    }
  }

  /**
   * Only the first action whose type matches is added; if none matches, nothing is recorded and
   * stopAllExecution cannot cancel this run.
   */
  private static void assignAction(IAggregate oAggregate, ActionType oActType) throws CfwException {
    IActionReference[] actionref = oAggregate.getActionReferences();
    if (actionref != null) {
      for (int k = 0; k < actionref.length; k++) {
        IAction action = oAggregate.getAction(actionref[k]);
        if (action.isType(oActType)) {
          m_vActionList.addElement(action);
          return;
        }
      }
    }

  }

  /**
   * Connects to a fixed OMS home with debug on and prints the configuration tools of the encap_oms
   * aggregate.
   */
  public static void main(String[] args) throws CfwException {
    EMGCConfigurationClient eMGCConfigurationClient = new EMGCConfigurationClient();
    eMGCConfigurationClient.m_sOracleHome = "/scratch/OracleHomes/middleware1/oms11g";
    // Type 1 keeps init from reading the transient-variables file.
    EMGCInstallStaticVariables.INSTALL_TYPE = 1;
    eMGCConfigurationClient.init(eMGCConfigurationClient.m_sOracleHome, true, "encap_oms");

    // Uses the first resolved aggregate; if encap_oms fails to resolve, that slot is null and
    // getToolsList returns null.
    IMicroStepStateReference microstepStateReference[] = eMGCConfigurationClient.getToolsList(false, false, false, true,
        ActionType.CONFIGURATION, eMGCConfigurationClient.m_oAggregate[0]);
    for (int index = 0; index < microstepStateReference.length; index++) {
      eMGCConfigurationClient.printToolInfo(microstepStateReference[index]);
    }
  }

  public CfwClient getM_oCfwClient() {
    return m_oCfwClient;
  }
}
