/*
 * Backs the dialog that adds agents to a test driver instance or moves one agent to another
 * instance. The page binds a choice list of destination instances and a number field.
 * processSubmit reads both and passes them to the page-flow view model's doAction. It returns "ok"
 * on success; otherwise it shows an error popup and returns an empty outcome. getTdInstList builds
 * the choice list from OLT test driver instances. Both methods set a TaaS context on the security
 * connection and clear it in a finally block.
 */
package oracle.sysman.ssa.taas.ui.agent;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.agent.OltTestDriverDecorator;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.instance.AbstractInstance;
import oracle.sysman.ssa.taas.model.common.instance.InstanceAccessManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;

public class AddAgentsView extends AbstractViewBean
{

  // ~ Static fields/initializers ---------------------------------------------

  /** Internal logger */
  private static Logger        logger          = Logger.getLogger(AddAgentsView.class);
  /**
   * Page-flow scope, so this is the same model instance that preTask filled for this task flow.
   */
  private static final String  VIEW_MODEL_BEAN_ID = "pageFlowScope.addAgentsViewModel";

  // ~ Instance fields --------------------------------------------------------
  private RichSelectOneChoice  tdlist;
  private RichInputText        itAgentNumber;
  /**
   * processSubmit reads the bound components, not this field or tdId.
   */
  private int                  agentNumber     = 1;
  private int                  tdId;

  // ~ Methods ----------------------------------------------------------------

  public String processCancel()
  {
    return "cancel";
  }

  /**
   * Adds or moves agents as requested by the view model.
   *
   * @return "ok" on success, otherwise an empty outcome
   */
  public String processSubmit()
  {

    try
    {
      TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());

      // The defaults are passed on unchanged: id stays 0 when the list is not bound, and the count
      // stays 0 when the field is unbound or empty.
      Long id = 0L;

      if (tdlist != null)
      {
        id = (Long) tdlist.getValue();
      }
      Integer agentcount = 0;

      if (itAgentNumber != null && itAgentNumber.getValue() != null)
      {
        agentcount = (Integer) itAgentNumber.getValue();

      }
      // The destination id is narrowed from Long to int before it is handed to the view model.
      boolean success=this.getViewModel().doAction(agentcount, id.intValue());
      if(success)
        return "ok";
      else
      {
        // The detail text is the returnMessage set by doAction. The method then falls through to
        // the empty outcome.
        displayPopupMessage("", AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), this.getViewModel().getReturnMessage());
      }
     
    }
    catch (Exception e)
    {
      // Exceptions from context setup or from doAction are logged, shown with their message in a
      // popup, and give the empty outcome. The finally block still clears the context.
      logger.warning("Share Agent Exception", e);
      displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(),
                            e);
      return "";
    }
    finally
    {    	
      TaasContext.clearContext();
    }
    return "";
  }

  /**
   * Lists the OLT test driver instances with an agent deployment plan,
   * excluding the current instance.
   *
   * @return select items of test driver instances
   * @throws Exception 
   */
  public ArrayList<SelectItem> getTdInstList() throws Exception
  {
    ArrayList<SelectItem> list = new ArrayList<SelectItem>();
    try
    {
      TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
      TestDriverManager tdm = TestDriverManager.getInstance();
      // Instances come only from drivers of type "OLT" whose decorator reports an agent deployment
      // plan.
      List<TestDriver> drivers = tdm.listTestDriver("OLT");
      InstanceAccessManager tdiam=new InstanceAccessManager();
      for (TestDriver driver : drivers )
      {
        OltTestDriverDecorator odd = new OltTestDriverDecorator(driver);
        if (odd.getAgentDeploymentPlan() != null)
        {
          List<AbstractInstance> lsInst = InstanceAccessManager.listTestDriverInstancesByTestDriver(driver.getName());
          for (AbstractInstance inst : lsInst )
          {
            // The source instance is left out of the destination choices. Example: source id 7 and
            // instances 5, 7 and 9 give items for 5 and 9, each valued by instance id and labelled
            // by name.
            if (inst.getId().longValue() != this.getViewModel().getTdInsId())
              list.add(new SelectItem(inst.getId(), inst.getName()));

          }
        }
      }
    }
    finally
    {
      // No catch here, so exceptions reach the caller, but the context is still cleared first.
      TaasContext.clearContext();
    }

    return list;
  }

  /**
   * Gets the logger.
   *
   * @return the logger
   */
  public Logger getLogger()
  {
    return logger;
  }

  public RichSelectOneChoice getTdInstanceList()
  {
    return tdlist;
  }

  public void setTdInstanceList(RichSelectOneChoice value)
  {
    this.tdlist = value;
  }

  public void setItAgentNumber(RichInputText number)
  {
    this.itAgentNumber = number;
  }

  public RichInputText getItAgentNumber()
  {
    return this.itAgentNumber;
  }

  public int getAgentNumber()
  {
    return agentNumber;
  }

  public void setAgentNumber(int number)
  {
    this.agentNumber = number;
  }

  public int getTdInstanceId()
  {
    return this.tdId;
  }

  public void setTdInstanceId(int id)
  {
    this.tdId = id;
  }

  /**
   *
   * @return AddAgentsViewModel
   */
  private static AddAgentsViewModel getViewModel()
  {

    return (AddAgentsViewModel) AdfUtil.resolveVariable(VIEW_MODEL_BEAN_ID);
  }
}
