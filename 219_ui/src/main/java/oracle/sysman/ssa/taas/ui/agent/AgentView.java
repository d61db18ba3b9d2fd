/*
 * Backing bean for an agent tab that reads the selected appliance and the test-driver instance
 * from a page-flow-scoped view model to decide which actions are enabled and to build confirmation
 * text. The two dialog listeners remove one agent or unshare the instance's agents through the
 * agent manager. Every model access here is wrapped between TaasContext.setContext and a
 * clearContext in finally. After a successful action, or on return from the add-agents flow,
 * addPartialTarget clears the appliance selection, flags it for refresh and re-renders the tab.
 * The bean keeps no state of its own; the view model holds it all.
 */
package oracle.sysman.ssa.taas.ui.agent;

import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIComponent;

import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.agent.OltAgent;
import oracle.sysman.ssa.taas.model.agent.TaasAgentManager;
import oracle.sysman.ssa.taas.model.agent.pojo.AgentInstance;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.instance.AbstractInstance;
import oracle.sysman.ssa.taas.model.common.instance.InstanceStatus;
import oracle.sysman.ssa.taas.model.exception.TaasAgentManagerException;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;
import oracle.sysman.ssa.taas.ui.common.EntityDetailParam;
import oracle.sysman.ssa.taas.ui.environment.appliance.SelectedAppliance;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 *  Agent View bean.
 */
public class AgentView extends AbstractViewBean
{
  /**
   * EL expression resolved by getViewModel on every call, so each getter sees whatever view model
   * is current in page flow scope.
   */
  private static final String VIEW_MODEL_BEAN_ID = "pageFlowScope.agentViewModel";
  /**
   * Id of the tab component re-rendered after remove, unshare and add-agents return; if the lookup
   * finds nothing, addPartialTarget returns early and the selection is kept.
   */
  private static final String AGENT_TAB          = "emT:siagent";
  // Logger
  private static Logger logger                   = Logger.getLogger(AgentView.class);

  /**
   * Base bean provide logger.
   * @see oracle.sysman.ssa.taas.ui.base.AbstractViewBean#getLogger()
   */
  @Override
  public Logger getLogger()
  {
    return logger;
  }

  /**
   * Whether the Agent Targe Type is selected
   * @return true, if the Agent Target Type is selected.
   */
  public boolean isAgentSelected()
  {
    // An item counts as selected only when both the appliance and its target guid are non-null;
    // addPartialTarget nulls the guid after each action, so dependent actions stay off until a new
    // row is picked.
    if( (this.getSelectedAppliance() != null)
        && (this.getSelectedAppliance().getSelectedItemTargetGuid() != null) )
    {
      return true;
    }
    return false;
  }

  /**
   * Whether can delete agent
   * @return true, if agent is selected, the agent is not shared from other agents
   */
  public boolean isCanDelete()
  {
    if(isAgentSelected())
    {
      String guid = this.getSelectedAppliance().getSelectedItemTargetGuid();
      AgentInstance ai = this.getViewModel().getAgentInstance();
      // Allowed only when the selected guid is not in the agent instance's share-in list; a null
      // agent instance, e.g. when loadAgent failed or had no instance, yields false.
      if((ai != null)&&(!ai.getShareInAgents().contains(guid)))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Whether can share agent
   * @return true, if agent is selected, the agent is not shared from other agents
   */
  public boolean isCanShare()
  {
    if(isAgentSelected())
    {
      String guid = this.getSelectedAppliance().getSelectedItemTargetGuid();
      AgentInstance ai = this.getViewModel().getAgentInstance();
      // Same test as isCanDelete: a selected guid that is absent from the share-in list of a
      // loaded agent instance.
      if((ai != null)&&(!ai.getShareInAgents().contains(guid)))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Whether has shared agent
   * @return true, if has shared agent from this agent
   */
  public boolean isHasSharedAgent()
  {
    if(this.getSelectedAppliance() != null)
    {
      AgentInstance ai = this.getViewModel().getAgentInstance();
      // Depends only on a non-empty share-out list; unlike the delete and share checks, it needs
      // an appliance but no selected item.
      if((ai != null)&&(ai.getShareOutAgents().size() > 0))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Whether has added agent
   * @return true, if has added agent
   */
  public boolean isHasAgents()
  {
    if(this.getSelectedAppliance() != null)
    {
      try
      {
        // Context must be set before the managers are queried and is cleared in finally even after
        // the early return true; any exception, such as a missing selected instance, is logged and
        // the result is false.
        TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
        AbstractInstance insWrapper = this.getViewModel().getSelectedIns();
        TestDriverManager tdm = TestDriverManager.getInstance();
        TestDriverInstance tdi = tdm.getTestDriverInstance(insWrapper.getId());
        TaasAgentManager tam = TaasAgentManager.getInstance();
        // A null list and an empty list both mean no agents.
        List<OltAgent> agents = tam.getAgentsByTestDriverInstance(tdi);
        if((agents != null)&&(agents.size()>0))
        {
          return true;
        }
      }
      catch(Exception e)
      {
        logger.severe("isHasAgents", e);
      }
      finally
      {
        TaasContext.clearContext();
      }
    }
    return false;
  }

  public SelectedAppliance getSelectedAppliance()
  {
    if(this.getViewModel() != null)
    {
      return this.getViewModel().getSelectedAppliance();
    }
    return null;
  }

  public EntityDetailParam getEntityDetailParam()
  {
    return getViewModel().getEntityDetailParam();
  }

  public String getRemoveAgentConfirmMsg()
  {
    if( (this.getSelectedAppliance() != null)
        && (this.getSelectedAppliance().getSelectedItemTargetGuid() != null))
    {
      return getMsg("TAAS_MY_LIB_AGENTS_MSG_REMOVE_AGENT_CFM",
        this.getSelectedAppliance().getSelectedItemName());
    }
    return null;
  }

  public String getUnshareAgentConfirmMsg()
  {
    if(this.getViewModel().getSelectedIns() != null)
    {
      return getMsg("TAAS_MY_LIB_AGENTS_MSG_UNSHARE_AGENT_CFM",
        this.getViewModel().getSelectedIns().getName());
    }
    return null;
  }

  public void dialogRemoveAgentListener(DialogEvent dialogEvent)
  {
    // A null event or any outcome other than OK, such as cancel, returns before the context is
    // set, so the finally block never runs.
    if (dialogEvent == null || (dialogEvent.getOutcome() != DialogEvent.Outcome.ok))
    {
      return;
    }
    try
    {
      TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
      if( (this.getSelectedAppliance() != null)
          && (this.getSelectedAppliance().getSelectedItemTargetGuid() != null) )
      {
        AbstractInstance insWrapper = this.getViewModel().getSelectedIns();
        TestDriverManager tdm = TestDriverManager.getInstance();
        TestDriverInstance tdi = tdm.getTestDriverInstance(insWrapper.getId());
        // Removal is refused while the instance status is Testing; the popup names the instance,
        // and the return still passes through finally.
        if(tdi.getStatus() == InstanceStatus.Testing)
        {
          displayPopupMessage("", AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_MY_LIB_AGENTS_MSG_REMOVE_AGENT_ERR"),
            getMsg("TAAS_MY_LIB_AGENTS_MSG_REMOVE_AGENT_ERR_INSTANCE_USING", tdi.getName()));
          return;
        }
        TaasAgentManager tam = TaasAgentManager.getInstance();
        // The manager takes a list, so the single selected guid is wrapped in one.
        List<String> agents = new ArrayList<String>();
        agents.add(this.getSelectedAppliance().getSelectedItemTargetGuid());
        tam.removeAgentsFromTestDriverInstance(tdi, agents);
      }
      // The success text is built before addPartialTarget clears the selected name, so the removed
      // agent's name still appears in it.
      displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
        getMsg("TAAS_MY_LIB_AGENTS_MSG_REMOVE_AGENT_SUC",
          this.getSelectedAppliance().getSelectedItemName()), null);
      addPartialTarget(AdfUtil.findComponent(AGENT_TAB));
    }
    catch (TaasAgentManagerException e)
    {
      // Manager failures show only their localized message and are not logged; any other exception
      // is logged with its cause and passed to the popup.
      displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR,
        getMsg("TAAS_MY_LIB_AGENTS_MSG_REMOVE_AGENT_ERR"), e.getLocalizedMessage(), null);
    }
    catch (Exception e)
    {
      logger.severe("Remove Agent Exception",
        new Object[]{e.getMessage() + (e.getCause() != null ? ":Cause:" + e.getCause() : "")});
      displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR,
        getMsg("TAAS_MY_LIB_AGENTS_MSG_REMOVE_AGENT_ERR"), e.getLocalizedMessage(), e);
    }
    finally
    {
      TaasContext.clearContext();
    }
  }

  public void dialogUnShareAgentListener(DialogEvent dialogEvent)
  {
    if (dialogEvent == null || (dialogEvent.getOutcome() != DialogEvent.Outcome.ok))
    {
      return;
    }
    try
    {
      TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
      AbstractInstance insWrapper = this.getViewModel().getSelectedIns();
      // With no selected instance there is nothing to unshare; the return still clears the context
      // in finally.
      if (insWrapper == null)
      {
        return;
      }
      TestDriverManager tdm = TestDriverManager.getInstance();
      TestDriverInstance tdi = tdm.getTestDriverInstance(insWrapper.getId());
      // As with removal, unsharing is blocked while the instance is Testing, and the error text
      // reuses the removal message key.
      if(tdi.getStatus() == InstanceStatus.Testing)
      {
        displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR,
          getMsg("TAAS_MY_LIB_AGENTS_MSG_UNSHARE_AGENT_ERR"),
          getMsg("TAAS_MY_LIB_AGENTS_MSG_REMOVE_AGENT_ERR_INSTANCE_USING", tdi.getName()), null);
        return;
      }
      TaasAgentManager tam = TaasAgentManager.getInstance();
      // Acts on the whole instance rather than on a selected guid, so it does not need an
      // appliance item to be selected.
      tam.unshareAgentsofTestDriverInstance(tdi);
      displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
        getMsg("TAAS_MY_LIB_AGENTS_MSG_UNSHARE_AGENT_SUC", insWrapper.getName()), null);
      addPartialTarget(AdfUtil.findComponent(AGENT_TAB));
    }
    catch (Exception e)
    {
      logger.severe("dialogStopInstanceListener", e);
      displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR,
        getMsg("TAAS_MY_LIB_AGENTS_MSG_UNSHARE_AGENT_ERR"), e.getLocalizedMessage(), e);
    }
    finally
    {
      TaasContext.clearContext();
    }
  }

  /**
   * Add agent target callback
   * 
   * @param returnEvent
   */
  public void addAgentsReturnListener(final ReturnEvent returnEvent)
  {
    String retMsg = null;
    boolean hasError = false;
    // If the dialog returned no parameters, retMsg stays null and no message is shown, but the tab
    // is still refreshed and the selection cleared.
    if(returnEvent.getReturnParameters() != null)
    {
      retMsg = (String) returnEvent.getReturnParameters().get("returnMessage");
      hasError = (Boolean) returnEvent.getReturnParameters().get("hasError");
    }
    if(retMsg != null)
    {
      // The hasError flag from the add-agents flow picks the error or confirmation style for the
      // same message.
      TcUiMsgUtil.showInlineMessage(
          hasError ? AdfUtil.MESSAGE_TYPE.ERROR : AdfUtil.MESSAGE_TYPE.CONFIRMATION, retMsg);
    }
    addPartialTarget(AdfUtil.findComponent(AGENT_TAB));
  }

  /**
   * Fixed image paths for the enabled, pressed, hover and disabled states of the share and unshare
   * buttons.
   */
  public String getShareIconPath()
  {
    return "/ssa/taas/images/share_ena.png";
  }

  public String getShareDepressedIconPath()
  {
    return "/ssa/taas/images/share_dwn.png";
  }

  public String getShareHoverIconPath()
  {
    return "/ssa/taas/images/share_ovr.png";
  }

  public String getShareDisabledIconPath()
  {
    return "/ssa/taas/images/share_dis.png";
  }

  public String getUnshareIconPath()
  {
    return "/ssa/taas/images/unshare_ena.png";
  }

  public String getUnshareDepressedIconPath()
  {
    return "/ssa/taas/images/unshare_dwn.png";
  }

  public String getUnshareHoverIconPath()
  {
    return "/ssa/taas/images/unshare_ovr.png";
  }

  public String getUnshareDisabledIconPath()
  {
    return "/ssa/taas/images/unshare_dis.png";
  }

  private AgentViewModel getViewModel()
  {
    // Resolved on each call rather than cached; getSelectedAppliance checks the result for null,
    // while the other callers use it directly.
    return (AgentViewModel) AdfUtil.resolveVariable(VIEW_MODEL_BEAN_ID);
  }

  /**
   * Add partial refresh for the component and its sub-component
   * 
   * @param comp The component need to be refreshed
   */
  private void addPartialTarget(final UIComponent comp)
  {
    // Without a component there is nothing to refresh, so the selection is also left as it was.
    if( comp == null)
      return;

    // Flagging a refresh and nulling the name and guid make the next render show no selected item,
    // so isAgentSelected, isCanDelete and isCanShare return false until the user picks again.
    getViewModel().getSelectedAppliance().setNeedRefresh(true);
    getViewModel().getSelectedAppliance().setSelectedItemName(null);
    getViewModel().getSelectedAppliance().setSelectedItemTargetGuid(null);
    AdfFacesContext ctx = AdfFacesContext.getCurrentInstance();
    // Queues the tab for partial re-render in the current request, so the cleared selection and
    // updated agent list appear without a full page reload.
    ctx.addPartialTarget(comp);
  }
}
