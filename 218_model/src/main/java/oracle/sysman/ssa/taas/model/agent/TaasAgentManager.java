/*
 * Stores agent-instance records and uses them to manage the guest VMs that act as load-test agents
 * for an OLT test driver instance. Each record is a main row plus key/value property rows joined
 * by a view link, and every database method borrows an application module from AIServiceHelper,
 * commits, and releases the module in a finally block. Agent-count estimation reads a test asset's
 * scenario archive from the software library and builds a SessionConfiguration of per-script
 * settings and ramp-up. It pairs each script with a HardwareConfiguration taken from the agent
 * deployment plan's guest VM settings and sums the per-host counts the estimator returns. Scale-up
 * and scale-down submit deployment procedures, while moving and recalling agents edit the
 * shared-in and shared-out lists of agent instances and write them back together.
 */
package oracle.sysman.ssa.taas.model.agent;

import java.io.InputStream;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.jbo.RowIterator;
import oracle.jbo.server.ViewLinkImpl;
import oracle.oats.client.controller.DynamicProfile;
import oracle.oats.client.controller.GroupData;
import oracle.oats.client.controller.ITrigger;
import oracle.oats.client.controller.IterationTrigger;
import oracle.oats.client.controller.Scenario;
import oracle.oats.client.controller.TimeTrigger;
import oracle.oats.common.estimation.deduction.estimator.HardwareEstimator;
import oracle.oats.utilities.estimation.HardwareConfiguration;
import oracle.oats.utilities.estimation.RampupConfiguration;
import oracle.oats.utilities.estimation.ScriptConfiguration;
import oracle.oats.utilities.estimation.SessionConfiguration;
import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualDisk;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.agent.am.AgentInstanceAMImpl;
import oracle.sysman.ssa.taas.model.agent.pojo.AIServiceHelper;
import oracle.sysman.ssa.taas.model.agent.pojo.AgentInstance;
import oracle.sysman.ssa.taas.model.agent.view.AgentInstancePropsVOImpl;
import oracle.sysman.ssa.taas.model.agent.view.AgentInstancePropsVORowImpl;
import oracle.sysman.ssa.taas.model.agent.view.AgentInstanceVOImpl;
import oracle.sysman.ssa.taas.model.agent.view.AgentInstanceVORowImpl;
import oracle.sysman.ssa.taas.model.common.VTWrapper;
import oracle.sysman.ssa.taas.model.common.instance.InstanceStatus;
import oracle.sysman.ssa.taas.model.common.instance.OltTDInstance;
import oracle.sysman.ssa.taas.model.exception.AssetMgmtException;
import oracle.sysman.ssa.taas.model.exception.TaasAgentManagerException;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.exception.VTWrapperException;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleFactory;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.swlib.TAASSwlibManager;
import oracle.sysman.ssa.taas.model.testconsole.utilities.ScenarioReader;
import oracle.sysman.ssa.taas.model.testconsole.utilities.TargetInfoUtil;

/** TaasAgentManager manages agent related access and operations.
 * It manages the agent instance of the assembly instance and its associated OLT TD instance.
 */
public class TaasAgentManager{
  /**
   * Marker between a script name and its count inside the trial VU string; for an item
   * "Login".VUCount=50 the text before the last marker gives the name and the text after it gives
   * 50.
   */
  private static final String VUCOUNT = ".VUCount=";
  /**
   * Property keys read from each script's dynamic profile in fillScenariofromAsset: the VU count,
   * the iteration delay, the pacing type and the pacing bounds.
   */
  private static final String SCRIPT_SCENARIO_VUCOUNT = "VUCount";
  private static final String SCRIPT_SCENARIO_DELAY = "IterationDelay";
  private static final String SCRIPT_SCENARIO_PACING = "Pacing";
  private static final String SCRIPT_SCENARIO_PACINGMAX = "PacingMax";
  private static final String SCRIPT_SCENARIO_PACINGMIN = "PacingMin";
  private static final String SCRIPT_SCENARIO_PACINGUPPPER = "PacingUpper";
  private static final String SCRIPT_SCENARIO_PACINGLOWER = "PacingLower";
  /**
   * Option prefixes searched for in the space-separated trial ramp-up string; the first token that
   * contains one of them is applied and the rest are ignored.
   */
  private static final String RAMPUP_GROUPUPDATAPERCENT = "-groupdatapercent=";
  private static final String RAMPUP_GROUPUPDATANUMBER = "-groupdatanumber=";
  private static final String RAMPUP_RAMPTRIGGERAFTERSECONDS = "-ramptriggerafterseconds=";
  private static final String RAMPUP_RAMPTRIGGERAFTERITERATIONS = "-ramptriggerafteriterations=";
  
  /**
   * Entry name looked up inside the scenario archive; validateAssetHWEinfo reports an asset as
   * valid only when this entry is present.
   */
  private static final String HWE_RESULT_FILENAME = ".estimation";
  
  /**
   * Procedure names resolved with getLatestProcedureByName when agents are removed from or added
   * to a test driver instance.
   */
  private static final String REMOVE_OLT_TD_INSTANCE_AGENT_DP = "TaasAgentScaleDownDP";
  private static final String ADD_OLT_TD_INSTANCE_AGENT_DP = "TaasAgentDeployerDP";
  
  
  // target VU count per script used for agent evaluation
  private static final int EVALUATE_TD_VU = 2000;
  
  // for existing guest vm(try not to use all the resource of template , thus devide by 1.5f )
  private static final float AVAILABLE_CPU_RATE = 1/1.5f;
  /**
   * With a rate of 1/1.5 (about 0.667), a 6 GB guest VM offers 4 GB and a 3.0 GHz CPU offers 2.0
   * GHz to the estimator.
   */
  private static final float AVAILABLE_MEM_RATE = 1/1.5f;

  /**
   * Names of configuration variables set on the submitted procedure; each is filled only when the
   * procedure defines it and it already holds a value object.
   */
  private static final String AGENT_DP_PARAS_ID = "instanceID";
  private static final String AGENT_DP_PARAS_TYPE = "instanceType";
  
  /**
   * Values written into the instance-type variable to tell the procedure whether it scales up or
   * scales down.
   */
  private static final String ADD_AGENT_DP_PARAS_TYPE_VALUE = "TDAGENTSCALEUP";
  private static final String REMOVE_AGENT_DP_PARAS_TYPE_VALUE = "TDAGENTSCALEDOWN";
  
  /**
   * Count variable names differ between the scale-up and scale-down procedures, so each path sets
   * its own one.
   */
  private static final String ADD_AGENT_DP_PARAS_COUNT = "numScaleUp";
  private static final String REMOVE_AGENT_DP_PARAS_COUNT = "numScaleDown";
  
  /**
   * List variable of the scale-down procedure that receives the target names of the agents chosen
   * for removal.
   */
  private static final String AGENT_PREFERRED_VM_NAMES = "preferred_vms_to_stop";
  
  /**
   * Shared logger for the warnings written when lookups, estimation or agent moves fail.
   */
  private static Logger s_logger = Logger.getLogger(TaasAgentManager.class);
  /** Constructor.
   */
  private TaasAgentManager() {
  }

  /** getInstance.
   *
   * @return TaasAgentManager
   */
  public static TaasAgentManager getInstance() {
    // Class initialization of the holder runs once, so the object is built on the first call and
    // every later call returns that same object.
    return SingletonHolder.instance;
  }
    
  /**
   * Holder class whose static field is initialized only when getInstance first touches it.
   */
  private static class SingletonHolder { 
    public static final TaasAgentManager instance = new TaasAgentManager();
  }
  
  /** create agent instance.
   * @param agentinst AgentInstance
   * @throws java.sql.SQLException
   */
  public void createAgentInstance(AgentInstance agentinst) throws SQLException {
    // Inserts one main row and one property row per map key, then commits both in a single
    // transaction and writes the new id back into the caller's object.
    AgentInstanceAMImpl am = null;
    try {
        am = AIServiceHelper.createAM();
        ViewLinkImpl vl = am.getEmTaasAgentInstancePropLink();
        // The view link's source is the main agent-instance view object and its destination is the
        // property view object, so both are taken from the same application module.
        AgentInstanceVOImpl primaryVO = (AgentInstanceVOImpl) vl.getSource();
        AgentInstancePropsVOImpl propsVO = (AgentInstancePropsVOImpl) vl.getDestination();

        // Every column is copied from the caller's object; the id column is filled by the row
        // itself and read later.
        AgentInstanceVORowImpl row = (AgentInstanceVORowImpl) primaryVO.createRow();
        row.setAssemblyInstanceName(agentinst.getAssemblyInstancename());
        row.setAssemblyInstanceRequestId(new oracle.jbo.domain.Number(agentinst.getRequestId()));
        row.setDeploymentplanUrn(agentinst.getDeploymentPlanUrn());
        row.setTestDrvInstId(new oracle.jbo.domain.Number(agentinst.getTestDriverInstId()));
        row.setUsageId(new oracle.jbo.domain.Number(agentinst.getUsageId()));
        row.setStatus(new oracle.jbo.domain.Number(agentinst.getStatus()));

        primaryVO.insertRow(row);

        // One property row is created per key; storeProperty decides how the value for that key is
        // written into the row. An empty map leaves only the main row.
        Map props = agentinst.getMap();
        Iterator iterator = props.keySet().iterator();
        Set<String> keys = props.keySet();
        for (Iterator it = keys.iterator(); it.hasNext();) {
            String key = (String) it.next();
            AgentInstancePropsVORowImpl propRow = (AgentInstancePropsVORowImpl) propsVO.createRow();
            // The property row is linked through the sequence number of the not-yet-committed
            // parent row, so parent and children can be inserted in the same transaction.
            propRow.setAgentInstanceId(row.getAgentInstanceId().getSequenceNumber());
            agentinst.storeProperty(key, propRow);
            propsVO.insertRow(propRow);
        }

        // The commit has to come before reading the id with getValue, because the final id is only
        // known once the insert is posted.
        am.getTransaction().commit();
        agentinst.setAgentInstanceId(row.getAgentInstanceId().getValue());
    } finally {
        // The module is released on both the success and the exception path, so an insert that
        // fails still returns its module.
        if (am != null) {
            AIServiceHelper.releaseAM(am);
        }
    }
  }
  
  /** get agent instance by id.
   * @param aiId long
   * @return AgentInstance
   */
  public AgentInstance getAgentInstance(long aiId) {
      // Returns null when no row carries the id; otherwise only the first matching row is turned
      // into an AgentInstance.
      AgentInstance ai = null;

      AgentInstanceAMImpl am = null;
      try {
          am = AIServiceHelper.createAM();
          ViewLinkImpl vl = am.getEmTaasAgentInstancePropLink();
          AgentInstanceVOImpl primaryVO = (AgentInstanceVOImpl) vl.getSource();
          // The bind variable is defined and then given its value before executeQuery, since the
          // where clause refers to :AIId by name.
          primaryVO.setWhereClause("AGENT_INSTANCE_ID = :AIId");
          primaryVO.defineNamedWhereClauseParam("AIId", null, null);
          primaryVO.setNamedWhereClauseParam("AIId", aiId);
          primaryVO.executeQuery();
          if (primaryVO.hasNext()) {
              ai = loadAgentInstanceVO(primaryVO);
          }
          

      } finally {
          if (am != null) {
              AIServiceHelper.releaseAM(am);
          }
      }
      
      return ai;
  }

  /**
   * Expects the view object to have at least one pending row; it reads exactly one row, advances
   * the iterator past it and expects every column it reads to hold a value.
   */
  private AgentInstance loadAgentInstanceVO(AgentInstanceVOImpl primaryVO) {
        AgentInstance ai;
        {
            AgentInstanceVORowImpl row = (AgentInstanceVORowImpl) primaryVO.next();
            ai = new AgentInstance();
            ai.setAgentInstanceId(row.getAgentInstanceId().getValue());
            ai.setAssemblyInstancename(row.getAssemblyInstanceName());
            ai.setCreationDate(row.getCreationDate().timestampValue());
            ai.setDeploymentPlanUrn(row.getDeploymentplanUrn());
            ai.setRequestId(row.getAssemblyInstanceRequestId().longValue());
            ai.setTestDriverInstId(row.getTestDrvInstId().longValue());
            ai.setUsageId(row.getUsageId().longValue());
            ai.setStatus(row.getStatus().intValue());
            // Properties come from the row's detail accessor, so they reflect the property rows
            // linked to this main row.
            ai.loadProperties(row.getAgentInstanceProps());
        }
        return ai;
    }
  
  /** update agent instance.
   * @param agentinst AgentInstance
   * @throws java.sql.SQLException
   */
  public void updateAgentInstance(AgentInstance agentinst) throws SQLException {
      // Rewrites every main column, including status, on each row with the caller's id, then lets
      // storeProperties write the property set into the linked detail rows before one commit. If
      // no row matches, nothing changes, but the commit still runs.
      AgentInstanceAMImpl am = null;
      try {
          am = AIServiceHelper.createAM();
          ViewLinkImpl vl = am.getEmTaasAgentInstancePropLink();
          AgentInstanceVOImpl primaryVO = (AgentInstanceVOImpl) vl.getSource();
          primaryVO.setWhereClause("AGENT_INSTANCE_ID = :AIId");
          primaryVO.defineNamedWhereClauseParam("AIId", null, null);
          primaryVO.setNamedWhereClauseParam("AIId", agentinst.getAgentInstanceId());
          primaryVO.executeQuery();
          while (primaryVO.hasNext()) {
              AgentInstanceVORowImpl row = (AgentInstanceVORowImpl) primaryVO.next();

              row.setAssemblyInstanceName(agentinst.getAssemblyInstancename());
              row.setAssemblyInstanceRequestId(new oracle.jbo.domain.Number(agentinst.getRequestId()));
              row.setDeploymentplanUrn(agentinst.getDeploymentPlanUrn());
              row.setTestDrvInstId(new oracle.jbo.domain.Number(agentinst.getTestDriverInstId()));
              row.setUsageId(new oracle.jbo.domain.Number(agentinst.getUsageId()));
              row.setStatus(new oracle.jbo.domain.Number(agentinst.getStatus()));

              RowIterator ri = row.getAgentInstanceProps();
              agentinst.storeProperties(ri);
          }
          am.getTransaction().commit();

      } finally {
          if (am != null) {
              AIServiceHelper.releaseAM(am);
          }
      }
  }
  
  /**
   * A hard delete removes the rows; a soft delete loads the record and sets status -1, which hides
   * it from getAgentInstancebyTDInstance because that query selects only status 0. An unknown id
   * is ignored in the soft case.
   */
  public void deleteAgentInstance(long agentInstanceid, boolean hardDelete) throws SQLException {
      if (hardDelete) {
        deleteAgentInstanceImpl(agentInstanceid);
      } else {
        AgentInstance agentinst = getAgentInstance(agentInstanceid);
          if (agentinst != null) {
            agentinst.setStatus(-1);
            updateAgentInstance(agentinst);
          }
      }
  }
  
  /** delete agent instance.
   * @param agentInstanceid long
   * @throws java.sql.SQLException
   */
  public void deleteAgentInstance(long agentInstanceid) throws SQLException {
      // Defaults to the soft delete, so the record stays in the table with status -1.
      deleteAgentInstance(agentInstanceid, false);
  }
  
  /**
   * Removes every main row with the given id and commits once after the loop.
   */
  private void deleteAgentInstanceImpl(long agentInstanceid) throws SQLException {
      AgentInstanceAMImpl am = null;
      try {
          am = AIServiceHelper.createAM();
          ViewLinkImpl vl = am.getEmTaasAgentInstancePropLink();
          AgentInstanceVOImpl primaryVO = (AgentInstanceVOImpl) vl.getSource();
          primaryVO.setWhereClause("AGENT_INSTANCE_ID = :AIId");
          primaryVO.defineNamedWhereClauseParam("AIId", null, null);
          primaryVO.setNamedWhereClauseParam("AIId", agentInstanceid);
          primaryVO.executeQuery();
          while (primaryVO.hasNext()) {
              AgentInstanceVORowImpl row = (AgentInstanceVORowImpl) primaryVO.next();
              row.remove();
          }
          am.getTransaction().commit();

      } finally {
          if (am != null) {
              AIServiceHelper.releaseAM(am);
          }
      }
  }
    
  /** update agent instances.
   * @param agentinsts List<AgentInstance>
   * @throws java.sql.SQLException
   */
  public void updateAgentInstance(List<AgentInstance> agentinsts) throws SQLException {
      // Writes several records in one transaction: the same view object is re-queried for each
      // instance and the single commit at the end posts all of them together. Unlike the
      // single-record overload, status is not copied here.
      AgentInstanceAMImpl am = null;
      try {

          am = AIServiceHelper.createAM();
          
          for (AgentInstance agentinst : agentinsts) {
              ViewLinkImpl vl = am.getEmTaasAgentInstancePropLink();
              AgentInstanceVOImpl primaryVO = (AgentInstanceVOImpl) vl.getSource();
              primaryVO.setWhereClause("AGENT_INSTANCE_ID = :AIId");
              primaryVO.defineNamedWhereClauseParam("AIId", null, null);
              primaryVO.setNamedWhereClauseParam("AIId", agentinst.getAgentInstanceId());
              primaryVO.executeQuery();
              while (primaryVO.hasNext()) {
                  AgentInstanceVORowImpl row = (AgentInstanceVORowImpl) primaryVO.next();

                  row.setAssemblyInstanceName(agentinst.getAssemblyInstancename());
                  row.setAssemblyInstanceRequestId(new oracle.jbo.domain.Number(agentinst.getRequestId()));
                  row.setDeploymentplanUrn(agentinst.getDeploymentPlanUrn());
                  row.setTestDrvInstId(new oracle.jbo.domain.Number(agentinst.getTestDriverInstId()));
                  row.setUsageId(new oracle.jbo.domain.Number(agentinst.getUsageId()));

                  RowIterator ri = row.getAgentInstanceProps();
                  agentinst.storeProperties(ri);
              }
          }

          am.getTransaction().commit();

      } finally {
          if (am != null) {
              AIServiceHelper.releaseAM(am);
          }
      }
  }

  /** get agent instance by TestDriverInstance
   * @param tdInstId long
   * @return AgentInstance
   */
  public AgentInstance getAgentInstancebyTDInstance(long tdInstId) {
      // Only rows with status 0 are considered, so soft-deleted records are skipped; if several
      // rows match, only the first is returned, and null is returned when none match.
      AgentInstance ai = null;

      AgentInstanceAMImpl am = null;
      try {
          am = AIServiceHelper.createAM();
          ViewLinkImpl vl = am.getEmTaasAgentInstancePropLink();
          AgentInstanceVOImpl primaryVO = (AgentInstanceVOImpl) vl.getSource();
          primaryVO.setWhereClause("TEST_DRV_INST_ID = :tdinstId AND STATUS = 0");
          primaryVO.defineNamedWhereClauseParam("tdinstId", null, null);
          primaryVO.setNamedWhereClauseParam("tdinstId", tdInstId);
          primaryVO.executeQuery();
          if (primaryVO.hasNext()) {
              ai = loadAgentInstanceVO(primaryVO);
          }
          

      } finally {
          if (am != null) {
              AIServiceHelper.releaseAM(am);
          }
      }
      return ai;
  }
  
  /** Validate agent version compatible between agent DP and TestDriver.
  * @param driver TestDriver
  * @return boolean 
  */
  public boolean validateAgentDeploymentPlanVersionCompatible(TestDriver driver){
      // Reports a mismatch only when the agent deployment plan, the agent version and the driver
      // version are all present and the two versions differ; for example, "12.1" against "12.1" is
      // compatible, and any absent value also counts as compatible.
      OltTestDriverDecorator tdd = new OltTestDriverDecorator(driver);
      if(tdd.getAgentDeploymentPlan() != null && tdd.getAgentVersion() != null && tdd.getVersion() != null){
          return tdd.getAgentVersion().equals(tdd.getVersion());
      }
      return true;
  }
  
  /** calculate required agent machines from trial.
   * @param trial Trial
   * @return int
   * @throws TaasAgentManagerException
   * @throws TestConsoleException
   */
  public int calculateAgentMachine(Trial trial) throws TaasAgentManagerException, TestConsoleException {
      // Resolves the trial's test, then the test's driver; a driver that is not of type OLT raises
      // an error naming the trial.
      TestConsoleManager tcm = TestConsoleFactory.createTestConsoleManagerObject(1L);
      Test test = tcm.getTest(trial.getTestId());
      
      TestDriverManager tdm = TestDriverManager.getInstance();
      TestDriver td = tdm.getTestDriver(test.getTestDriverId());
      
      if(!isOltTestDriverType(td)){
          throw new TaasAgentManagerException("EXCEPTION_TAASAGENTMGMT_TEST_DRIVER_TYPE", new Object[]{trial.getName()});
      }
      // A null configuration means the driver has no agent deployment plan, the plan has no guest
      // VM settings, or the lookup failed; in each case no agent machines are required.
      AgentConfig conf = getAgentConfig(td);
      
      if(conf == null){
          return 0;
      }
      
      long assetId = test.getAssetId();
      TestAsset testAsset = tcm.getTestAsset(assetId);
      
      return calculateAgentCount(trial, testAsset, conf);
  }

  /** calculate required agent machines from trial and asset and agent configuration.
   * @param trial Trial
   * @param testAsset TestAsset
   * @param conf AgentConfig
   * @return int
   * @throws TestConsoleException
   * @throws TaasAgentManagerException
   */
  public int calculateAgentCount(Trial trial, TestAsset testAsset, AgentConfig conf) throws TestConsoleException, TaasAgentManagerException {
    
      // Returns 0 without estimating when the asset or its URN is null; otherwise the scenario
      // archive drives the estimate and trial settings override the asset's VU counts and ramp-up.
      int count = 0;
      List<HardwareConfiguration> targetConfigs = new ArrayList<HardwareConfiguration>();
      // Seeds the hardware list with one entry built from the agent configuration;
      // setScenarioSystem later pads it to one entry per script.
      getHardwareConf(targetConfigs, conf);
      
      if(testAsset != null && testAsset.getAssetUrn() != null){
          try{
              SessionConfiguration sessionConfig = createSessionConfig(trial, targetConfigs, testAsset);    
              
              InputStream zipScn = null;
              TAASSwlibManager.getInstance();
              // A separate stream of the same attachment is opened for the estimator rather than
              // reusing the one read by ScenarioReader.
              zipScn = TAASSwlibManager.getCurrentAttachmentInputStream(testAsset.getAssetUrn());
              
              // The result maps each host to the number of agents it needs, and the counts are
              // summed; for example, {hostA=2, hostB=1} gives 3.
              Map<String, Integer> lsresult = OltHardwareEstimator.estimate(targetConfigs, sessionConfig, zipScn);
              
              
              if(lsresult != null){
                  for(String host : lsresult.keySet()){
                      count += lsresult.get(host);
                  }
              }
              
          }catch(Exception e){
              throw new TaasAgentManagerException("EXCEPTION_TAASAGENTMGMT_CALCULATE_AGENT_MACHINE", null, e.getCause());
          }
      }
      
      return count;
  }
  
  /**
   * The order matters: fillScenariofromAsset creates the script list, setScenarioSystem sizes the
   * hardware list to it and resets every target VU count to 2000, and updateScenariofromTrial runs
   * last so the trial's VU counts replace that default.
   */
  private SessionConfiguration createSessionConfig(Trial trial, List<HardwareConfiguration> targetConfigs, TestAsset testAsset) throws AssetMgmtException{
      SessionConfiguration sessionConfig = new SessionConfiguration();
      InputStream zipScn = null;  
      String sUrn = testAsset.getAssetUrn();
        TAASSwlibManager.getInstance();
        zipScn = TAASSwlibManager.getCurrentAttachmentInputStream(sUrn);  
        ScenarioReader objReader = new ScenarioReader(zipScn);  
        fillScenariofromAsset(sessionConfig, objReader);
        setScenarioSystem(targetConfigs, sessionConfig);
        updateScenariofromTrial(trial, sessionConfig, testAsset);
      return sessionConfig;
  }
  
  /**
   * Pads the hardware list with copies of its first entry until there is one per script, then
   * pairs script i with hardware entry i. For example, three scripts and one entry leads to two
   * copies. The list must hold at least one entry before padding, which getHardwareConf provides.
   */
  private void setScenarioSystem(List<HardwareConfiguration> targetConfigs, SessionConfiguration sessionConfig){
      if(targetConfigs.size() < sessionConfig.getScriptConfigurationList().size()){
          int iAdded = sessionConfig.getScriptConfigurationList().size() - targetConfigs.size();
          for(int i=0;i < iAdded;i++){
              HardwareConfiguration hc = new HardwareConfiguration();
              hc.setCpuCoresAmount(targetConfigs.get(0).getCpuCoresAmount());
              hc.setCpuGigaHertz(targetConfigs.get(0).getCpuGigaHertz());
              hc.setMemorySize(targetConfigs.get(0).getMemorySize());
              hc.setIs64bitMachine(targetConfigs.get(0).isIs64bitMachine());
              hc.setAvailableCpu(targetConfigs.get(0).getAvailableCpu());
              hc.setAvailableMemorySize(targetConfigs.get(0).getAvailableMemorySize());
              
              targetConfigs.add(hc);
          }
      }
      
       for(int i=0; i<sessionConfig.getScriptConfigurationList().size();i++){
           ScriptConfiguration scc = sessionConfig.getScriptConfigurationList().get(i);
           // Every script is evaluated at 2000 VUs here, replacing the count read from the asset;
           // only a trial override can change it afterwards.
           scc.setTargetvuNum(EVALUATE_TD_VU);
           HardwareConfiguration hc = targetConfigs.get(i);
           // The key host name is set per entry after padding, so copied entries get their own
           // script's system name instead of sharing the first one's.
           hc.setKeyHostName(scc.getSystemName());
       }
  }
  
  /**
   * Applies trial overrides only when the asset marks the field as editable with the value 1; both
   * asset properties are read as numbers and must be present.
   */
  private void updateScenariofromTrial(Trial trial, SessionConfiguration sc, TestAsset  testAsset){
	  oracle.jbo.domain.Number objVu = (oracle.jbo.domain.Number) testAsset.getProperty("OLT_EDITABLE_VU");
      oracle.jbo.domain.Number objRampup = (oracle.jbo.domain.Number) testAsset.getProperty("OLT_EDITABLE_RAMPUP");
      boolean isRampup = (objRampup.intValue() == 1? true : false);
      boolean isVirtual = (objVu.intValue() == 1? true : false);
      String value = null;
	  
	  if(isVirtual){
		  String vuCount = (String) trial.getProperty("TRIAL_OLT_SCRIPT_VU");
	        for(ScriptConfiguration scc : sc.getScriptConfigurationList()){
	        	// The VU string is split at each hyphen that follows the start or whitespace and
	        	// precedes a quote. For example, -"Login".VUCount=50 -"Search".VUCount=20 yields
	        	// an empty first item, which the length check skips, then "Login".VUCount=50 and
	        	// "Search".VUCount=20.
	        	String[] items = vuCount.split("(^|\\s+)-(?=\")");
	        	String tempName = null;
	            for (int i=0;i<items.length;i++){
	            	if(items[i].length() > 0){
		            	// The script name is the text before the last marker with the quotes
		            	// removed, so "Login".VUCount=50 gives Login.
		            	tempName = items[i].substring(0, items[i].lastIndexOf(VUCOUNT)).replace("\"",""); 
		            	// Names are compared without regard to case, and the first matching item
		            	// wins; a script with no matching item keeps the 2000 set earlier.
		            	if(tempName.equalsIgnoreCase(scc.getScriptName())){
		            		// The count is the text after the marker and is trimmed before
		            		// parsing, so "50 " becomes 50; a non-numeric value throws and aborts
		            		// the estimate.
		            		value = items[i].substring(items[i].lastIndexOf(VUCOUNT)+VUCOUNT.length(), items[i].length());
		            		scc.setTargetvuNum(Long.parseLong(value.trim()));
		            		break;
		            	}
	            	}
	            }
	        }
	  }
      
      if(isRampup){
    	  String rampupString = (String) trial.getProperty("TRIAL_OLT_RAMPUP");
    	  RampupConfiguration rc = sc.getRampupConfiguration();
    	  // Tokens are split on single spaces, and the loop stops at the first token holding any
    	  // known prefix. For example, "-groupdatapercent=10 -ramptriggerafterseconds=30" applies
    	  // PERCENT with 10, and the seconds token is not reached.
    	  String[] rampups = rampupString.split(" ");
    	  if(rampups.length >0){
    	        for (int i=0;i<rampups.length;i++){
    	        	if(rampups[i].indexOf(RAMPUP_GROUPUPDATAPERCENT)!= -1){
    	        		rc.setAddPerStepType(RampupConfiguration.AddPerStepType.PERCENT);
    	        		// Removing the prefix leaves only the number, so "-groupdatapercent=10"
    	        		// becomes 10.0.
    	        		rc.setAddPerStepValue(Double.parseDouble(rampups[i].replace(RAMPUP_GROUPUPDATAPERCENT, "")));
    	        		break;
    	        	} else if(rampups[i].indexOf(RAMPUP_GROUPUPDATANUMBER)!= -1){
    	        		rc.setAddPerStepType(RampupConfiguration.AddPerStepType.USERS);
    	        		rc.setAddPerStepValue(Double.parseDouble(rampups[i].replace(RAMPUP_GROUPUPDATANUMBER, "")));
    	        		break;
    	        	} else if(rampups[i].indexOf(RAMPUP_RAMPTRIGGERAFTERITERATIONS)!= -1){
    	        		rc.setRampupUnit(RampupConfiguration.RampupUnit.ITERATIONS);
    	        		// Iteration and second triggers set the ramp unit and rate, while percent
    	        		// and number options set the per-step type and value.
    	        		rc.setRampupRate(Long.parseLong(rampups[i].replace(RAMPUP_RAMPTRIGGERAFTERITERATIONS,"")));
    	        		break;
    	        	} else if(rampups[i].indexOf(RAMPUP_RAMPTRIGGERAFTERSECONDS)!= -1){
    	        		rc.setRampupUnit(RampupConfiguration.RampupUnit.SECONDS);
    	        		rc.setRampupRate(Long.parseLong(rampups[i].replace(RAMPUP_RAMPTRIGGERAFTERSECONDS,"")));
    	        		break;
    	        	}
    	        }
    	  }
      }

  }
  
  /**
   * Builds one ScriptConfiguration per dynamic profile in the scenario and then one
   * RampupConfiguration from the scenario's ramp monitor. VU count and iteration delay must parse
   * as long values.
   */
  private void fillScenariofromAsset(SessionConfiguration sc, ScenarioReader objReader) throws AssetMgmtException{
      Scenario scn = objReader.getScenario();  
      List dynList = objReader.getScriptProfiles();
      for(int index=0;index< dynList.size(); index++){
              DynamicProfile dyanObj = (DynamicProfile)dynList.get(index);  
              ScriptConfiguration scc = new ScriptConfiguration();
              scc.setIterationDelay(Long.parseLong(dyanObj.getProperty(SCRIPT_SCENARIO_DELAY)));
              scc.setScriptName(dyanObj.getName());
              // The profile's target becomes the system name, which setScenarioSystem later copies
              // into the paired hardware entry as its key host name.
              scc.setSystemName(dyanObj.getTarget());
              scc.setTargetvuNum(Long.parseLong(dyanObj.getProperty(SCRIPT_SCENARIO_VUCOUNT)));
                // The pacing text is matched without regard to case against the think-time enum
                // names; when nothing matches, the script keeps its default think-time settings.
                for (ScriptConfiguration.ThinkTimeType type : ScriptConfiguration.ThinkTimeType.values()) {  
                    if (type.name().equalsIgnoreCase(dyanObj.getProperty(SCRIPT_SCENARIO_PACING))) {  
                        scc.setThinkTimeType(type);  
                        if(type == ScriptConfiguration.ThinkTimeType.RECORDED || type == ScriptConfiguration.ThinkTimeType.RANDOM){ 
                          // For RECORDED and RANDOM the maximum and minimum are multiplied by
                          // 1000, so a PacingMax of 5 becomes 5000; RECORDED_RANDOM reads the
                          // upper and lower bounds without scaling.
                          scc.setUpperThinkTimeValue(Long.parseLong(dyanObj.getProperty(SCRIPT_SCENARIO_PACINGMAX)) * 1000);
                          scc.setLowerThinkTimeValue(Long.parseLong(dyanObj.getProperty(SCRIPT_SCENARIO_PACINGMIN)) * 1000);
                        }
                        if(type == ScriptConfiguration.ThinkTimeType.RECORDED_RANDOM){
                          scc.setUpperThinkTimeValue(Long.parseLong(dyanObj.getProperty(SCRIPT_SCENARIO_PACINGUPPPER)));
                          scc.setLowerThinkTimeValue(Long.parseLong(dyanObj.getProperty(SCRIPT_SCENARIO_PACINGLOWER)));
                        }
                      break;  
                    } 
                }  
              sc.addScriptConfiguration(scc);
      }
      
        // Group data of type NUMBER sets a fixed user count per step and PERCENT sets a
        // percentage. An after-iteration trigger gives an iteration-based rate, and every other
        // trigger is read as a time trigger's period in seconds.
        RampupConfiguration rc = new RampupConfiguration();
        GroupData gd = scn.getRampMonitor().getGroupData();
        ITrigger trigger = scn.getRampMonitor().getRampTrigger();
        if(gd.getType().equals(GroupData.Types.NUMBER)){
          rc.setAddPerStepType(RampupConfiguration.AddPerStepType.USERS);
          rc.setAddPerStepValue(gd.getNumber());
        }
        if(gd.getType().equals(GroupData.Types.PERCENT)){
          rc.setAddPerStepType(RampupConfiguration.AddPerStepType.PERCENT);
          rc.setAddPerStepValue(gd.getPercent());
        }
        
        if(trigger.getTriggerType().equals(ITrigger.TriggerType.AFTER_ITERATION)){
          rc.setRampupUnit(RampupConfiguration.RampupUnit.ITERATIONS);
          rc.setRampupRate(((IterationTrigger)trigger).getIterations());
        }
        else {
          rc.setRampupUnit(RampupConfiguration.RampupUnit.SECONDS);
          rc.setRampupRate(((TimeTrigger)trigger).getPeriod());
        }
        sc.setRampupConfiguration(rc);
  }
  
  /** calculate required agent machines for test driver and asset.
   * @param driver TestDriver
   * @param testAsset TestAsset
   * @return int
   * @throws TaasAgentManagerException
   */
  public int evaluateTestDriverAgents(TestDriver driver, TestAsset testAsset) throws TaasAgentManagerException {
      // Unlike calculateAgentMachine, which returns 0, an absent agent configuration raises an
      // error naming the driver.
      AgentConfig conf = getAgentConfig(driver);
      if(conf == null){
          throw new TaasAgentManagerException("EXCEPTION_TAASAGENTMGMT_TESTDRIVER_NONE_AGENT_DP", new Object[]{driver.getName()});
      }
      
      return calculateAgentCount(testAsset, conf);
  }
    
  /** calculate required agent machines for test driver and asset.
   * @param testAsset TestAsset
   * @param conf AgentConfig
   * @return int
   * @throws TaasAgentManagerException
   */
  public int calculateAgentCount(TestAsset testAsset, AgentConfig conf) throws TaasAgentManagerException{
      
      // Works like the trial-based overload but without trial overrides, so every script is
      // estimated at 2000 VUs, and it calls the HardwareEstimator singleton directly. It returns 0
      // when the asset or its URN is null.
      int count = 0;
      List<HardwareConfiguration> targetConfigs = new ArrayList<HardwareConfiguration>();
      getHardwareConf(targetConfigs, conf);
      
      if(testAsset != null && testAsset.getAssetUrn() != null){
          try{
              SessionConfiguration sessionConfig = createSessionConf(targetConfigs, testAsset);
              
              InputStream zipScn = null;
              TAASSwlibManager.getInstance();
              zipScn = TAASSwlibManager.getCurrentAttachmentInputStream(testAsset.getAssetUrn());
              
              HardwareEstimator he = HardwareEstimator.getInstance();
              Map<String, Integer> lsresult = he.estimate(targetConfigs, sessionConfig, zipScn);
              
              
              if(lsresult != null){
                  for(String host : lsresult.keySet()){
                      count += lsresult.get(host);
                  }
              }
              
          }catch(Exception e){
              // Failures are reported under the evaluation message key, wrapping the caught
              // exception's cause.
              throw new TaasAgentManagerException("EXCEPTION_TAASAGENTMGMT_EVALUATION_TESTDRIVER_UNKNOWN", null, e.getCause());
          }
      }
      
      return count;
  }
    
  /**
   * Same as createSessionConfig without the trial step: the asset's scenario is read and each
   * script is paired with a hardware entry at 2000 VUs.
   */
  private SessionConfiguration createSessionConf(List<HardwareConfiguration> targetConfigs, TestAsset testAsset) throws AssetMgmtException{
        String sUrn = testAsset.getAssetUrn();
        SessionConfiguration sessionConfig = new SessionConfiguration();
        InputStream zipScn = null;
        TAASSwlibManager.getInstance();
        zipScn = TAASSwlibManager.getCurrentAttachmentInputStream(sUrn);  
        ScenarioReader objReader = new ScenarioReader(zipScn);  
        fillScenariofromAsset(sessionConfig, objReader);
        setScenarioSystem(targetConfigs, sessionConfig);
      return sessionConfig;
  }

  /**
   * Adds exactly one entry that carries both total and available resources; for example, 4 cores
   * at 3.0 GHz with 6 GB gives 2.0 GHz and 4 GB available.
   */
  private void getHardwareConf(List<HardwareConfiguration> targetConfigs, AgentConfig conf){
      HardwareConfiguration hc = new HardwareConfiguration();
      hc.setCpuCoresAmount(conf.getCpuCount());
      hc.setCpuGigaHertz(conf.getCpu());
      hc.setMemorySize(conf.getMemory());
      hc.setIs64bitMachine(conf.is64Bit());
      hc.setAvailableCpu(conf.getCpu() * AVAILABLE_CPU_RATE);
      hc.setAvailableMemorySize(conf.getMemory() * AVAILABLE_MEM_RATE);
      
      targetConfigs.add(hc);
  }
  /** get agent configurations from agent DP.
   * @param driver TestDriver
   * @return AgentConfig
   */
  private AgentConfig getAgentConfig(TestDriver driver){
      // Uses only the first guest VM setting of the agent deployment plan. It returns null when
      // the plan is absent, when the setting list is empty, or when the lookup throws, and the
      // failure is logged.
      OltTestDriverDecorator tdd = new OltTestDriverDecorator(driver);
      if(tdd.getAgentDeploymentPlan() != null){
          try{
              VTWrapper vt = new VTWrapper();
              List<AgentConfig> agents = vt.getGVMSetting(tdd.getAgentDeploymentPlan());
              if(agents.size() <= 0){
                  return null;
              }
              return agents.get(0);
          }catch(VTWrapperException e){
              s_logger.warning("Get Deployment plan guest vm exception:", e);
              return null;
          }
      }
      return null;
  }
    
  /** get agents allocated to test driver instance.
   * @param inst TestDriverInstance
   * @return List<OltAgent>
   */
  public List<OltAgent> getAgentsByTestDriverInstance(TestDriverInstance inst){
      // Builds an OltAgent for each available agent guid of the instance's agent record, filling
      // configuration, host, IP, port, version and status. Drivers that are not of type OLT, or
      // instances with no agent record, give an empty list. Any exception is logged and the agents
      // built so far are returned.
      List<OltAgent> lsAgent = new ArrayList<OltAgent>();
      
      try{
          TestDriverManager tdm = TestDriverManager.getInstance();
          TestDriver td = tdm.getTestDriver(inst.getTestDriverId());
          if(!"OLT".equals(td.getTestDriverTypeName())){
              return lsAgent;
          }
              
          OltTDInstance olt = new OltTDInstance(inst);
          if(olt.getAgentInstance() != null){
              AgentInstance ai = olt.getAgentInstance();
                  
              Set<String> all = ai.getAvailableAgent();
              
              OltTestDriverDecorator dec = new OltTestDriverDecorator(td);
              String ver = dec.getAgentVersion();
              // The driver's agent port is narrowed to int before it is stored on each agent.
              int port = (int)dec.getAgentPort();
                
              VTWrapper vt = new VTWrapper();
              for(String guid : all){
                  GuestVM gm = vt.getGuestVMById(guid);
                    OltAgent agent = new OltAgent();
                    
                    AgentConfig conf = new AgentConfig();
                    // Each agent's configuration is read from its live guest VM: CPU count,
                    // memory, the summed disk size and the CPU speed. The 64-bit flag is always
                    // set to true.
                    conf.setCpuCount(gm.getCpuCount());
                    conf.setMemory(gm.getMemory());
                    conf.setDisk(getGuestVMDisk(gm));
                    conf.set64Bit(true);
                    conf.setCpu(vt.getGuestVMCpu(guid));
                    
                    agent.setConfig(conf);
                    agent.setGuid(guid);
                    agent.setHostName(gm.getGvmName());
                    agent.setIp(getGuestVMIP(guid));
                    agent.setPort(port);
                    agent.setVersion(ver);
                    
                    // check with target
                    int status = vt.getTargetStatus(gm.getGvmName(), "oracle_vm_guest");
                    agent.setStatus(InstanceStatus.getStatusFromTargetStatus(status));
                    
                    
                    // While the instance is testing, that status is replaced: agents listed as
                    // scheduled are shown as Ready and all others as Testing.
                    if(olt.getInstanceStatus() == InstanceStatus.Testing){
                        // check agent instance for agent which is being tested
                        List<String> scheduled = ai.getScheduledAgents();
                        if(!scheduled.contains(agent.getGuid())){
                            agent.setStatus(InstanceStatus.Testing);
                        } else {
                            agent.setStatus(InstanceStatus.Ready);
                        }
                    }
                    
                    lsAgent.add(agent);
              }
              
              return lsAgent;
          }
          else{
              return lsAgent;
          }
      }catch(Exception e){
          s_logger.warning("Can not get Agent of Test Dirver Instance" + (inst == null? "" :inst.getName()), e);
      }
      return lsAgent;
  }
    
  /** acquire agent to test driver instance.
   * @param inst TestDriverInstance
   * @param guid String
   * @throws SQLException
   */
  public void acquireAgentByTestDriverInstance(TestDriverInstance inst, String guid) throws SQLException{
      // Marks the guid as a scheduled agent on the instance's agent record and persists it,
      // including status. It does nothing for drivers that are not of type OLT or when no agent
      // record exists.
      TestDriverManager tdm = TestDriverManager.getInstance();
      TestDriver td = tdm.getTestDriver(inst.getTestDriverId());
      if(isOltTestDriverType(td)){
          OltTDInstance olt = new OltTDInstance(inst);
          AgentInstance ai = olt.getAgentInstance();
          if(ai != null){
              ai.acquireScheduledAgent(guid);
              updateAgentInstance(ai);
          }
      }
  }

    // returns the IP of the first host/IP pair of the guest vm
    private String getGuestVMIP(String gvmGuid) throws VtServiceException {
        // Each list element is a host/IP pair, and index 1 holds the IP; the method returns null
        // when the VM has no pairs.
        List<String[]> hostIplist = VtServiceUtil.getHostnameIPsByVMTargetGuid(gvmGuid);
        for (Iterator it = hostIplist.iterator(); it.hasNext();) {
            String hostIp[] = (String[]) it.next();
            return hostIp[1];
        }
        return null;
    }

    /**
     * Sums the sizes of all virtual disks as floats; for example, disks of 20 and 30 give 50, and
     * a VM without disks gives 0.
     */
    private float getGuestVMDisk(GuestVM gm) {
        float disk = 0.0F;
        List<VirtualDisk> vds = gm.getVirtualDisks();
        for (VirtualDisk vd : vds) {
            disk = disk + (float) vd.getDiskSize();
        }

        return disk;
    }

    /**
     * add agents to test driver instance
     * @param inst TestDriverInstance
     * @param count int
     * @return List<OltAgent>
     * @throws TaasAgentManagerException
     */
    public List<OltAgent> addAgentsToTestDriverInstance(TestDriverInstance inst,
            int count) throws TaasAgentManagerException {
        List<OltAgent> agents = new ArrayList<OltAgent>();

        try {
            // A count below 1 is rejected before any lookup, and this error is rethrown unchanged
            // by the first catch.
            if(count < 1){
                throw new TaasAgentManagerException("EXCEPTION_TAASAGENTMGMT_ADD_TD_AGENTS",new Object[]{inst.getName()} );
            }
            
            TestDriverManager tdm = TestDriverManager.getInstance();
            TestDriver td = tdm.getTestDriver(inst.getTestDriverId());
            if(isOltTestDriverType(td)){
                OltTDInstance olt = new OltTDInstance(inst);
                
                String dpName = ADD_OLT_TD_INSTANCE_AGENT_DP;
                // The procedure manager is bound to the connection of the current execution
                // context, so this must run inside an active execution context.
                ProcedureManager manager = ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection()).getManager();
                // Uses the newest procedure with this name; when none exists, nothing is submitted
                // and no error is raised.
                Procedure proc = manager.getLatestProcedureByName(dpName);
             if (proc != null) {
                ProcedureConfiguration config = manager.createProcedureConfiguration(proc);
                ConfigData configData = config.getConfigData();
                    Variable<ScalarValue> var =
                        (Variable<ScalarValue>)configData.getVar(AGENT_DP_PARAS_ID);
                    // The instance id, the scale-up type and the requested count are written as
                    // strings into the procedure's scalar variables.
                    if (null != var && null != var.getValue()) {
                        var.getValue().setActualValue(String.valueOf(inst.getId()));
                }
                    var = (Variable<ScalarValue>)configData.getVar(AGENT_DP_PARAS_TYPE);
                    if (null != var && null != var.getValue()) {
                        var.getValue().setActualValue(ADD_AGENT_DP_PARAS_TYPE_VALUE);
                    }
                    var = (Variable<ScalarValue>)configData.getVar(ADD_AGENT_DP_PARAS_COUNT);
                    if (null != var && null != var.getValue()) {
                        var.getValue().setActualValue(String.valueOf(count));
                    }
                    Date now = new Date();
                    // The execution name is "Add_Instance_", the instance name, "_Agent" and a
                    // timestamp with the pattern year-month-day_hour:minute:second. A fixed US
                    // locale keeps the timestamp's digits and separators independent of the server
                    // locale.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.US);
                    String date = formatter.format(now);
                    String procExecId = manager.submitProcedure("CLOUD_ENGINE_USER", config, "Add_Instance_" + olt.getName() + "_Agent" + date);
                    // The submission id is exchanged for the GUID of the first execution created
                    // by that submission.
                    procExecId = ((ProcedureExecutionInfo)manager.getExecutionInfosBySubmissionID(procExecId).get(0)).getGUID();
                }
            }
            return agents;
        } catch (TaasAgentManagerException e) {
            throw e;
        } catch (Exception e) {
            // Other failures are wrapped under the same message key with the caught exception's
            // cause.
            throw new TaasAgentManagerException("EXCEPTION_TAASAGENTMGMT_ADD_TD_AGENTS",new Object[]{inst.getName()} , e.getCause());
        }
    }
  
   /**
    * Produces scheduled placeholder agents. With an agent record, names come from the provisioning
    * request; otherwise the last deployment plan VM name is cut at its last colon and a trailing 0
    * is dropped before an index is appended. For example, agentvm0:x becomes agentvm, giving
    * agentvm0 and agentvm1 for a count of 2.
    */
   private void generateNewAgentNameList(int count, OltTDInstance olt, TestDriver td, List<OltAgent> agents) throws Exception, VTWrapperException {
        VTWrapper vt = new VTWrapper();
        OltTestDriverDecorator tdd = new OltTestDriverDecorator(td);

        AgentInstance ai = olt.getAgentInstance();
        if (ai != null) {
            int reqId = (int) ai.getRequestId();
            List<String> vmnames = vt.getProvisionVMNames(reqId, count);
            for (String name : vmnames) {
                OltAgent agent = new OltAgent();
                agent.setHostName(name);
                agent.setStatus(InstanceStatus.Scheduled);
                agents.add(agent);
            }
        } else {
            //generate a list of new VM names based on the existing ones of the deployment plan
            List<String> names = vt.getVMNames(tdd.getAgentDeploymentPlan());
            String vmName = "";
            for (String name : names) {
                // Only the last name in the list decides the base, because each iteration
                // overwrites vmName; an empty list leaves the base empty and yields names 0, 1,
                // and so on.
                int beforeInstanceName=name.lastIndexOf(":");
                if (beforeInstanceName != -1) {
                    vmName = name.substring(0, beforeInstanceName);
                } else {
                    vmName = name;
                }
            }
            if (vmName.endsWith("0")) {
                vmName = vmName.substring(0, vmName.length() - 1);
            }

            for (int i = 0; i < count; i++) {
                OltAgent agent = new OltAgent();
                agent.setHostName(vmName + i);
                agent.setStatus(InstanceStatus.Scheduled);
                agents.add(agent);
            }
        }
    }
    
    
  /** 
   * move the list of agent guid list from source service instance to destination service instance 
   * @param source TestDriverInstance
   * @param dest TestDriverInstance
   * @param agents List<OltAgent>
   * @throws TaasAgentManagerException
   */
  public void moveAgents(TestDriverInstance source, TestDriverInstance dest, List<OltAgent> agents) throws TaasAgentManagerException{
      // Both drivers must be of type OLT and have equal versions. Requested agents not owned by
      // the source are dropped, the rest are recorded as shared out on the source and shared in on
      // the destination, and both records are written in one transaction.
      TestDriverManager tdm = TestDriverManager.getInstance();
      TestDriver sourcetd = tdm.getTestDriver(source.getTestDriverId());
      TestDriver desttd = tdm.getTestDriver(dest.getTestDriverId());
      if(isOltTestDriverType(sourcetd) && isOltTestDriverType(desttd)){
          try{
              if(!sourcetd.getVersion().equals(desttd.getVersion())){
                  // throw exception
                  throw new TaasAgentManagerException("EXCEPTION_TAASAGENTMGMT_MOVE_TD_AGENTS_VERSION_COMPATIBLE", new Object[]{source.getName(), dest.getName()});
              }
              OltTDInstance sourceolt = new OltTDInstance(source);
              AgentInstance sourceoltai = sourceolt.getAgentInstance();
              OltTDInstance destolt = new OltTDInstance(dest);
              AgentInstance destoltai = destolt.getAgentInstance();
              
              
              if(sourceoltai != null){
                  List<String> ownagents = sourceoltai.getAgents();
                  // Scans from the end and removes any agent whose guid the source does not own.
                  // For example, [A, X, B] with owned {A, B} removes X and leaves [A, B].
                  for(int i=agents.size()-1;i >-1; i--){
                      if(!ownagents.contains(agents.get(i).getGuid())){
                          agents.remove(agents.get(i));
                          i = agents.size(); // restart the scan
                      }
                  }
                  // If no requested agent is owned by the source, nothing is written and the
                  // method returns without error.
                  if(agents.size()>0){
                      sourceoltai.addShareOut(agents);
                  
                      if(destoltai == null){
                          // A destination without an agent record gets one created with request id
                          // 0, the source's assembly name and plan, and the destination's instance
                          // and usage ids. createAgentInstance fills in the new id, so the later
                          // update can find it.
                          destoltai = new AgentInstance();
                          destoltai.setAssemblyInstancename(sourceoltai.getAssemblyInstancename());
                          destoltai.setDeploymentPlanUrn(sourceoltai.getDeploymentPlanUrn());
                          destoltai.setRequestId(0);
                          destoltai.setTestDriverInstId(dest.getId());
                          destoltai.setUsageId(dest.getUsageId());
                          createAgentInstance(destoltai);
                      }
                  
                      destoltai.addShareIn(agents);
                      destoltai.removeShareOut(agents);
                      
                      List<AgentInstance> insts = new ArrayList<AgentInstance>();
                      insts.add(sourceoltai);
                      insts.add(destoltai);
                      updateAgentInstance(insts);
                  }
                  // Success returns here; a source without an agent record falls through to the
                  // error below.
                  return;
              }
          }catch (TaasAgentManagerException e) {
              throw e;
          } catch (Exception e) {
              s_logger.warning("validate Asset hardware estimation exception:", e);
              // Unexpected failures are logged and wrapped with the caught exception's cause,
              // while this method's own errors pass through unchanged.
              throw new TaasAgentManagerException("EXCEPTION_TAASAGENTMGMT_MOVE_TD_AGENTS", new Object[]{source.getName(), dest.getName()}, e.getCause());
          }
      }
      // Reached when either driver is not of type OLT or the source has no agent record.
      throw new TaasAgentManagerException("EXCEPTION_TAASAGENTMGMT_MOVE_TD_AGENTS", new Object[]{source.getName(), dest.getName()});

  }
      
  /** unshare all agents of TestDriverInstance
   * @param inst TestDriverInstance
   * @throws TaasAgentManagerException
   */
  public void unshareAgentsofTestDriverInstance(TestDriverInstance inst) throws TaasAgentManagerException{
      // For each agent owned by the instance, it clears the share-out entry, finds every agent
      // record that lists the guid as shared in, and removes it there. All changed records are
      // written in one transaction at the end.
      TestDriverManager tdm = TestDriverManager.getInstance();
      TestDriver sourcetd = tdm.getTestDriver(inst.getTestDriverId());
      TestDriver desttd = tdm.getTestDriver(inst.getTestDriverId());
      if(isOltTestDriverType(sourcetd) && isOltTestDriverType(desttd)){
          try{
              OltTDInstance sourceolt = new OltTDInstance(inst);
              AgentInstance sourceoltai = sourceolt.getAgentInstance();
              
              if(sourceoltai != null){
                  List<String> ownagents = sourceoltai.getAgents();
                  if(ownagents.size()>0){
                      List<AgentInstance> insts = new ArrayList<AgentInstance>();
                      insts.add(sourceoltai);
                      // Caches loaded records by id, so a record that borrowed several agents is
                      // loaded once, collects every removal on the same object, and is added to
                      // the write list once.
                      Map<Long, AgentInstance> ais = new HashMap<Long, AgentInstance>();
                      for(String guid : ownagents){
                          sourceoltai.removeShareOut(guid);
                          
                          Set<Long> ids = getShareInsAgentInstance(guid);
                          for(Long id : ids){
                              AgentInstance ai = null;
                              if(ais.get(id) != null){
                                  ai = ais.get(id);
                              } else{
                                  ai = getAgentInstance(id);
                                
                                  TestDriverInstance tdi = tdm.getTestDriverInstance(ai.getTestDriverInstId());
                                  // A borrowing instance that is currently testing stops the
                                  // recall; because the write happens only after the loop, no
                                  // record has been changed when this is thrown.
                                  if(tdi != null &&  tdi.getStatus() == InstanceStatus.Testing){
                                      throw new TaasAgentManagerException("EXCEPTION_TAASAGENTMGMT_RECALL_TD_AGENTS_IN_USING", new Object[]{tdi.getName()});
                                  }
                                  
                                  insts.add(ai);
                                  ais.put(id, ai);
                              }
  
                              
                              ai.removeShareIn(guid);
                          }
                      }
                      
                      updateAgentInstance(insts);
                  }
                  return;
              }
          }catch (TaasAgentManagerException e) {
              throw e;
          } catch (Exception e) {
              s_logger.warning("validate Asset hardware estimation exception:", e);
              throw new TaasAgentManagerException("EXCEPTION_TAASAGENTMGMT_RECALL_TD_AGENTS", new Object[]{inst.getName()}, e.getCause());
          }
      }
      // Reached when the driver is not of type OLT or the instance has no agent record.
      throw new TaasAgentManagerException("EXCEPTION_TAASAGENTMGMT_RECALL_TD_AGENTS", new Object[]{inst.getName()});
  }
    
    
  /**
   * Returns the ids of every agent record whose shared-in property contains the guid followed by a
   * semicolon; the value is matched as a list of semicolon-terminated guids, so "G1" matches
   * "G0;G1;". The set holds each id once.
   */
  private Set<Long> getShareInsAgentInstance(String guid){
      Set<Long> ids = new HashSet<Long>();
      AgentInstanceAMImpl am = null;
      try {
          am = AIServiceHelper.createAM();

          AgentInstancePropsVOImpl propsVO = (AgentInstancePropsVOImpl) am.getAgentInstancePropsQuery();
          propsVO.setWhereClause("PROP_NAME = 'SHARED_IN_GUIDS' and PROP_VALUE_STR like :guids");
          propsVO.defineNamedWhereClauseParam("guids", null, null);
          propsVO.setNamedWhereClauseParam("guids", "%"+guid+";"+"%");
          propsVO.executeQuery();
          while (propsVO.hasNext()) {
              AgentInstancePropsVORowImpl row = (AgentInstancePropsVORowImpl) propsVO.next();
              ids.add(row.getAgentInstanceId().longValue());
          }

      } finally {
          if (am != null) {
              AIServiceHelper.releaseAM(am);
          }
      }
      
      return ids;
  }
  
  /** get agent instance which shares given agent.
   * @param guid String
   * @return Long - agent instance id
   */
  public Long getShareOutAgentInstance(String guid){
      // Returns -1 when no record lists the guid as shared out; if several records match, the id
      // of the last row read is returned.
      Long id = new Long(-1);
      AgentInstanceAMImpl am = null;
      try {
          am = AIServiceHelper.createAM();

          AgentInstancePropsVOImpl propsVO = (AgentInstancePropsVOImpl) am.getAgentInstancePropsQuery();
          propsVO.setWhereClause("PROP_NAME = 'SHARED_OUT_GUIDS' and PROP_VALUE_STR like :guids");
          propsVO.defineNamedWhereClauseParam("guids", null, null);
          propsVO.setNamedWhereClauseParam("guids", "%"+guid+";"+"%");
          propsVO.executeQuery();
          while (propsVO.hasNext()) {
              AgentInstancePropsVORowImpl row = (AgentInstancePropsVORowImpl) propsVO.next();
              id = row.getAgentInstanceId().longValue();
          }

      } finally {
          if (am != null) {
              AIServiceHelper.releaseAM(am);
          }
      }
      
      return id;
  }
    
  /**
   * remove agents from test driver instance
   * @param inst TestDriverInstance
   * @param agents List<String>
   * @throws TaasAgentManagerException
   */
  public void removeAgentsFromTestDriverInstance(TestDriverInstance inst, List<String> agents) throws TaasAgentManagerException {
      try {
          // This rejection is caught by the method's own handler below and rethrown as a new
          // exception with the same key and instance name.
          if (agents == null || agents.size() < 1) {
              throw new TaasAgentManagerException("EXCEPTION_TAASAGENTMGMT_REMOVE_TD_AGENTS", new Object[] { inst.getName() });
          }

          TestDriverManager tdm = TestDriverManager.getInstance();
          TestDriver td = tdm.getTestDriver(inst.getTestDriverId());
          if(isOltTestDriverType(td)){
              OltTDInstance olt = new OltTDInstance(inst);
              String dpName = REMOVE_OLT_TD_INSTANCE_AGENT_DP;
              ProcedureManager manager = ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection()).getManager();
              Procedure proc = manager.getLatestProcedureByName(dpName);
              // Unlike the scale-up path, the procedure is used without checking for null, so an
              // absent procedure ends in the general failure below.
              ProcedureConfiguration config = manager.createProcedureConfiguration(proc);
              ConfigData configData = config.getConfigData();
              Variable<ScalarValue> var = (Variable<ScalarValue>)configData.getVar(AGENT_DP_PARAS_ID);
              if (null != var && null != var.getValue()) {
                  var.getValue().setActualValue(String.valueOf(inst.getId()));
              }
              var = (Variable<ScalarValue>)configData.getVar(AGENT_DP_PARAS_TYPE);
              if (null != var && null != var.getValue()) {
                  var.getValue().setActualValue(REMOVE_AGENT_DP_PARAS_TYPE_VALUE);
              }
              var = (Variable<ScalarValue>)configData.getVar(REMOVE_AGENT_DP_PARAS_COUNT);
              if (null != var && null != var.getValue()) {
                  var.getValue().setActualValue(String.valueOf(agents.size()));
              }
              
              // Each guid is turned into its target name, and the names are passed as the VMs the
              // procedure should prefer to stop.
              ListValue<ScalarValue> listValue = manager.createListValue();
              for (String agentGuid:agents) {
                  ScalarValue value = manager.createScalarValue();
                  value.setActualValue(TargetInfoUtil.getTargetNamebyGuid(agentGuid));
                  listValue.add(value);                  
              }
              if (listValue != null) {
                  configData.getVar(AGENT_PREFERRED_VM_NAMES).setValue(listValue);               
              }
              
              Date now = new Date();
              SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.US);
              String date = formatter.format(now);
              String instName = olt.getName();
              // Keeps the execution name within 64 characters: the 19-character timestamp and the
              // 24 characters of fixed text leave 21 for the instance name, so a longer name is
              // cut to its first 21 characters.
              int iMaxNameLength = 64 - date.length() - "Remove_Instance___Agent_".length();
              if(instName.length()>iMaxNameLength){
                  instName = instName.substring(0, iMaxNameLength);
              }
              String procExecId = manager.submitProcedure("CLOUD_ENGINE_USER", config, "Remove_Instance_" +  instName + "_Agent_" + date);
              procExecId = ((ProcedureExecutionInfo)manager.getExecutionInfosBySubmissionID(procExecId).get(0)).getGUID();
              
              // After submission, each agent is marked as being deleted on the instance's active
              // agent record, which is then saved, including status.
              AgentInstance ai = getAgentInstancebyTDInstance(inst.getId());
              for (String agentGuid:agents) {
                  ai.addDeletingAgent(agentGuid);
              }
              updateAgentInstance(ai);
          }
      } catch (Exception e) {
          // Every failure, including the empty-list rejection, is wrapped under the remove message
          // key with the caught exception's cause.
          throw new TaasAgentManagerException("EXCEPTION_TAASAGENTMGMT_REMOVE_TD_AGENTS", new Object[]{inst.getName()}, e.getCause());
      }
      
  }
   
  private boolean isOltTestDriverType(TestDriver td){
      // The constant is placed first so a driver with no type name returns false instead of
      // throwing.
      return "OLT".equals(td.getTestDriverTypeName());
  }
   
   
   /**
    * Returns true only when the asset has a URN and its scenario archive contains the estimation
    * entry; any exception is logged and gives false, so the result is never null.
    */
   public Boolean validateAssetHWEinfo(TestAsset testAsset) {
     boolean bValid = false;
       try {
             String sUrn = testAsset.getAssetUrn();
           if (sUrn != null) {
                   InputStream zipScn = null;
                   TAASSwlibManager.getInstance();  
                   zipScn = TAASSwlibManager.getCurrentAttachmentInputStream(sUrn);  
                   ScenarioReader objReader = new ScenarioReader(zipScn);  
                   bValid = objReader.getFileContent(HWE_RESULT_FILENAME) != null;
           } 
     } catch (Exception e) {
             s_logger.warning("validate Asset hardware estimation exception:", e);
     }
       return bValid;
   }
   

}
