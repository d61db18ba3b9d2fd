package oracle.sysman.ssa.taas.ui.agent;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.agent.OltTestDriverDecorator;
import oracle.sysman.ssa.taas.model.agent.TaasAgentManager;
import oracle.sysman.ssa.taas.model.agent.pojo.AgentInstance;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.VTWrapper;
import oracle.sysman.ssa.taas.model.common.instance.AbstractInstance;
import oracle.sysman.ssa.taas.model.common.instance.InstanceAccessManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.ui.common.EntityDetailParam;
import oracle.sysman.ssa.taas.ui.environment.appliance.SelectedAppliance;

/**
 * The Agent instance wrapper. Provide get agent instance.
 */
public class AgentViewModel extends EMObject
{
  /** The input instance EL */
  private static final String INPUT_INSTANCE_EL = "pageFlowScope.instance";

  /** The input selectedAppliance EL */
  private static final String INPUT_SELECTEDAPPLIANCE_EL = "pageFlowScope.selectedAppliance";

  // Logger
  private static Logger logger = Logger.getLogger(AgentViewModel.class);

  /** The selected instance from page flow scope. */
  private AbstractInstance inst;

  /** The SelectedAppliance from page flow scope. */
  private SelectedAppliance selectedAppliance;

  /**
   * This is built lazily by getEntityDetailParam. If a later build fails, it keeps its previous
   * value.
   */
  private EntityDetailParam entity;

  private AgentInstance ai;
  
  /**
   * This is reset to false on each load and set to true only when the instance grants the
   * share privilege.
   */
  private boolean bPriv;

  /**
   * Default constructor.
   */
  public AgentViewModel()
  {
  }

  public AbstractInstance getSelectedIns()
  {
    return inst;
  }
  
  public SelectedAppliance getSelectedAppliance()
  {
    return selectedAppliance;
  }

  /**
   * Every call rebuilds the parameter from the test driver's deployment plan. It requires
   * loadAgent to have set inst first.
   */
  public EntityDetailParam getEntityDetailParam()
  {
    try
    {
      TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());

      // get the test driver id from the instance
      long tdid = inst.getSourceID();
      
      // get the testdrive from TDM and the agent deployment plan from VT
      TestDriver td = TestDriverManager.getInstance().getTestDriver(tdid);
      // The decorator is constructed before td is null-checked, so it must tolerate a null test
      // driver. The check that follows guards the plan lookup.
      OltTestDriverDecorator otd = new OltTestDriverDecorator(td);
      if (td != null && otd.getAgentDeploymentPlan()!= null)
      {
        String urn = otd.getAgentDeploymentPlan();
        if (urn != null)
        {
          VTWrapper wrapper = new VTWrapper();
          AssemblyDeploymentRequest ar = wrapper.createAssemblyDeploymentPlanRequest(urn, null);
          // The URN string is parsed into a URN object, and a deployment request is built from the
          // same string for the detail view.
          entity = new EntityDetailParam(URN.fromString(urn), ar, false, td.getDescription(), "");
        }
      }
    }
    catch(Exception ex)
    {
      // Failures are logged as warnings. The caller then receives the last successfully built
      // value, or null.
      logger.warning("get Entity Detail Param", ex);
    }
    finally
    {
      TaasContext.clearContext();
    }
    return entity;
  }

  /**
   * This is the page flow's load action. It must run before any getter, since it pulls the inputs
   * from the page flow scope.
   */
  public String loadAgent()
  {
    // load the instance and appliance from the page flow scope
    inst = (AbstractInstance) AdfUtil.resolveVariable(INPUT_INSTANCE_EL);
    selectedAppliance = (SelectedAppliance) AdfUtil.resolveVariable(INPUT_SELECTEDAPPLIANCE_EL);
    bPriv = false;
    try
    {
      TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());

      if(inst != null)
      {
        TaasAgentManager tam = TaasAgentManager.getInstance();
        ai = tam.getAgentInstancebyTDInstance(inst.getId());
        // get the share privilege
        if(InstanceAccessManager.hasSharePriv(inst))
        {
          // The flag is reset at the start of each load, so a reload reevaluates the privilege.
          bPriv = true;
        }
      }
    }
    catch(Exception ex)
    {
      logger.warning("Load agent Exception:", ex);
    }
    finally
    {
      TaasContext.clearContext();
    }
    // "display" is returned even when loading failed, so the page opens with ai possibly null.
    return "display";
  }

  public boolean isHasPriv()
  {
    return bPriv;
  }
  
  public AgentInstance getAgentInstance()
  {
    return ai;
  }
}
