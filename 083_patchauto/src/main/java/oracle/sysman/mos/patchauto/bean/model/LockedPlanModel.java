/*
 * Backs the locked-plan area of a patch plan wizard page: it decides whether the plan can still be
 * edited, and how its switch-back or rollback control is labelled and shown. populateButtonData
 * must run first. It loads the plan status through the EmPlanHandler and locks the wizard for
 * deployed or switch-back statuses. It then pulls deployment info and tips, and fills the label,
 * popup, style and lock-message fields that the getters return. The rendered and enabled getters
 * work out their answers from that status and the switch-back button it fetched. performSwitchBack
 * picks a schedule from two page-flow-scope schedule beans and asks the handler to run the revert,
 * while the TemplatePopupCallBack methods give the template popup this plan's name and GUID.
 */
package oracle.sysman.mos.patchauto.bean.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.component.rich.nav.RichCommandLink;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.mos.fwk.view.util.HttpUtils;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PlanStatus;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.PlanWizard;
import oracle.mos.view.patch.components.plans.TemplateCreate;
import oracle.mos.view.patch.components.plans.TemplatePopupCallBack;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.model.entities.DeploymentInfo;
import oracle.sysman.mos.patchauto.model.entities.EMPlanWizardButton;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

public class LockedPlanModel implements TemplatePopupCallBack
{
    /**
     * Service used both to read the plan status and to start the revert; it is built in the
     * constructor.
     */
    EmPlanHandler             handler;
    
    private String            planGuid;
    private String            planName;
    /**
     * Status read by populateButtonData; the lock check, the lock message and both switch-back
     * getters compare against its string form.
     */
    private DeployablePlanStatus loadPlanStatus;
    private DeployablePlanStatus initialPlanStatus;
    private DeployablePlanStatus newPlanStatus;
    private PlanWizard        planWizard                   = null;
    private EMPlanWizardButton      switchBackButton;
    private RichPanelGroupLayout    lockedPlanLayout         = null;
    private RichPopup               switchBackPopup;
    private boolean                 switchBackEnabled;
    private boolean               switchBackRendered;
    private boolean                 planLocked;
    /**
     * Published in session scope under "lockedPlanInterval": the constructor sets -1, and
     * performSwitchBack sets 15000.
     */
    private int                     lockedPlanPollInterval;
    private String                  lockMessage              =  "";
    private String                  revertName               =  "";
    private String                  revertInfo               =  "";
    private String                  popUpTitle               =  "";
    private String                  popUpInfoMsg             =  "";
    private String                  popUpConfirmMsg          =  "";
    private String                  popUpScheduleLabel       =  "";
    private String                  popUpButton              =  "";
    private String                  inlineStyle;
    private List<String>            deploymentTip            = null;
    private static final Logger     LOGGER                   =
        Logger.getLogger(LockedPlanModel.class);
    private RichCommandLink         switchBackLink;
    private TemplateCreate          emTemplateCreateBean;
    /**
     * If building the handler fails, the error is logged and shown as an error dialog in the
     * "emT:inlineMsgParentLayout" component instead of being thrown, so the bean is still created,
     * but without a handler.
     */
    public LockedPlanModel()
    {
        try
        {
            if(this.handler == null)
            {
                this.handler = new EmPlanHandler();
            }
        }
        catch(Exception e)
        {
            LOGGER.severe("ImpactedTargetsModel: Error getting Impacted Targets", e);
            String msgArgs[] = { planName };
            String msgCtrmsg =
                ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.impactedTargets.error.getimpactedtargets",
                                              msgArgs);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,
                                      "emT:inlineMsgParentLayout");
        }
      // Runs on every construction, so each new bean puts -1 back into the session until a
      // switch-back is requested.
      lockedPlanPollInterval=-1;
      ADFContext.getCurrent().getSessionScope().put("lockedPlanInterval",lockedPlanPollInterval);
    }

    /**
     * Queues the locked-plan layout for partial page rendering so it redraws from the current
     * fields; does nothing while the layout is unbound.
     */
    public void refresh()
    {
        if(lockedPlanLayout != null)
        {
            AdfFacesContext.getCurrentInstance().addPartialTarget(lockedPlanLayout);
        }
    }
    
    /**
     * Builds all display state from planGuid and planWizard, so both must be set first. Failures
     * while loading the status or details, or while choosing labels, are only printed, and the
     * later steps then run with whatever values were there before.
     */
    public void populateButtonData()
    {
        DeploymentInfo deplInfo = null;
        try 
        {   
            this.loadPlanStatus = handler.getPlanStatus(planGuid);
           
            // A successful deployment, or any switch-back outcome or stage, locks the plan. For
            // example, SWITCH_BACK_SCHEDULED sets planLocked and disables the wizard components.
            // Any other status leaves planLocked as it was, since nothing here sets it back to
            // false.
            if(loadPlanStatus.toString().equals(PlanStatus.DEPLOY_SUCCESS.toString()) ||
                loadPlanStatus.toString().equals(PlanStatus.SWITCH_BACK_SUCCESS.toString())||
                loadPlanStatus.toString().equals(PlanStatus.SWITCH_BACK_ERRORS.toString())||                                                                                                                                                                                                             
                loadPlanStatus.toString().equals(PlanStatus.SWITCH_BACK_FAILED.toString())|| 
                loadPlanStatus.toString().equals(PlanStatus.SWITCH_BACK_INPROGESS.toString())||
                loadPlanStatus.toString().equals(PlanStatus.SWITCH_BACK_SCHEDULED.toString()))
            {
                planLocked = true;
                getPlanWizard().setIsCompDisabled(planLocked);
            }
            // Two separate detail reads: one gives the deployment info holding the button map, the
            // other the tip strings.
            deplInfo = ADFUtil.getDeployablePlanDetails(handler, planWizard, DeployablePlanSubsetType.DEPLOYMENT_INFO, false).getDeploymentInfo();
            deploymentTip = ADFUtil.getDeployablePlanDetails(handler, planWizard, DeployablePlanSubsetType.DEPLOYMENT_TIP, false).getDeploymentTip();
            //Replace MOSNOTE=<id>; markers in the tips with DocumentDisplay links
            deploymentTip =parseAndReplaceURL(deploymentTip);
            
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
                
        // Decide labels for button, message and popup based if Plan is Rollback Plan or not     
        String actionName = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"SWITCH_BACK_LABEL",null);
        String revertingName =ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"SWITCHING_ACTION_LABEL",null);
        String revertedName = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"SWITCHED_ACTION_LABEL",null);
             
        popUpTitle = 
                ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.wizard.switchback.label",
                                              null);
        popUpInfoMsg =
                ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.wizard.switchback.msg1",
                                              null);
        // Labels start with switch-back wording. They are swapped for rollback wording when the
        // plan's deployer, looked up over a repository connection by the wizard's plan GUID, does
        // not treat revert as switch-back.
        try{
        Connection conn = ConnectionUtils.getRepositoryConnection();
        PlanDeployer planDepl =
        PlanDeployerManager.getPlanDeployer(conn, planWizard.getPlanGuidParam());
        boolean switchback = planDepl.isRevertAsSwitchBack();

        if(!switchback) // if the Plan to be non-switchback, Rollback will be used as name
        {
            actionName =  ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"ROLLBACK_LABEL",null);
            revertingName = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"ROLLING_ACTION_LABEL",null);
            revertedName =ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"ROLLED_ACTION_LABEL",null);
            popUpTitle = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"ROLLBACK_LABEL"
                                                      ,null);
            popUpInfoMsg =
            ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.wizard.switchback.msg3",
                                         null);

        }
        // Every string below is built from whichever label set was chosen above, so the link text,
        // info line, confirm message, popup button and schedule label all use the same wording.
        revertName = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"LINK_SWITCH_BACK_LABEL"
                                          ,new String[]{ actionName });

        
        revertInfo = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"empatch.plans.wizard.switchback.labelmsg"
                                          ,new String[]{ revertingName }); 
        popUpConfirmMsg= ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"empatch.plans.wizard.switchback.msg2",
                                              new String[]{ actionName.toLowerCase() });

         popUpButton= actionName;
         popUpScheduleLabel = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"empatch.plans.wizard.analyze_box.status_switchback_label",
                                                                   new String[]{ actionName });
        }catch (Exception ex) 
        {
         ex.printStackTrace();
        }      
        
        // A locked plan gets a rounded yellow border and a pale background; an unlocked plan gets
        // no inline style.
        if(planLocked)
        {
            inlineStyle = "margin: 5px; -moz-border-radius: 10px;-o-border-radius: 10px; -ms-border-radius: 10px;border: 2px solid #FFCC00; background-color: #FFFFF8";
        }
        else
            inlineStyle = "";
        
        // The button map is keyed by the localized text of SWITCH_BACK_ID, so the lookup uses that
        // same bundle value as its key.
        switchBackButton = deplInfo.getIdButtonMap().get(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"SWITCH_BACK_ID", null));
        
        // Because && binds tighter than ||, the second branch means (button visible and
        // DEPLOY_SUCCESS) or any of the failed, errors, in-progress or scheduled switch-back
        // statuses. For example, SWITCH_BACK_ERRORS with a hidden button still gets
        // LOCK_DEPLOYED_SWITCHBACK. A status that matches no branch keeps the previous
        // lockMessage.
        if(!switchBackButton.isVisible() && loadPlanStatus.toString().equals(PlanStatus.DEPLOY_SUCCESS.toString()))
          {
                  
                  lockMessage = 
                          ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "LOCK_DEPLOYED_NO_SWITCHBACK", null);
          }
          else if (switchBackButton.isVisible() && loadPlanStatus.toString().equals(PlanStatus.DEPLOY_SUCCESS.toString())|| loadPlanStatus.toString().equals(DeployablePlanStatus.SWITCH_BACK_FAILED.toString()) ||loadPlanStatus.toString().equals(DeployablePlanStatus.SWITCH_BACK_ERRORS.toString())||loadPlanStatus.toString().equals(DeployablePlanStatus.SWITCH_BACK_INPROGESS.toString()) || loadPlanStatus.toString().equals(DeployablePlanStatus.SWITCH_BACK_SCHEDULED.toString()))
          {
                   lockMessage = 
                         ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "LOCK_DEPLOYED_SWITCHBACK",
                                                       new String[] { actionName.toLowerCase() });
          }
          else if(loadPlanStatus.toString().equals(DeployablePlanStatus.SWITCH_BACK_SUCCESS.toString()))
          {
                  lockMessage =
                  ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "LOCK_SWITCHBACK",
                                                new String[] { revertedName });
          }
    }
    
    /**
     * Turns a "MOSNOTE=<id>;" marker in each tip into a link to the DocumentDisplay page that
     * opens in a new window, and returns a new list in the same order.
     */
    private List<String> 	parseAndReplaceURL(List<String> 	deploymentTip)
    {
    String 					kmDocumentUrl;
	List<String> 			tips;
			
	kmDocumentUrl = HttpUtils.getMosURL("DocumentDisplay");	
	tips = new ArrayList<String>();
	for(String tip : deploymentTip)
	{		
		// Splitting on '=' and ';' takes the id from the second token, so the marker must hold the
		// tip's first '='. For example, "See MOSNOTE=123; first" gives the tokens "See MOSNOTE"
		// and "123", so "MOSNOTE=123;" becomes a link to ?id=123 with the text 123. A tip with no
		// '=' gets a null val and normally passes through unchanged.
		StringTokenizer st = new StringTokenizer(tip,"=;");
		String key = null;
		String val = null;
		if(st.hasMoreTokens())
		{
			key = st.nextToken();
			val = st.hasMoreTokens() ? st.nextToken() : null;
		}
		
		// replaceAll treats the built marker as a regular expression and replaces every occurrence
		// of it in the tip.
		tips.add(tip.replaceAll("MOSNOTE="+val+";", "<a href="+kmDocumentUrl+"?id="+val+" onclick=\"window.open(this.href);return false;\">"+val+"</a>"));
	}
	return tips;
	}
    /**
     * Before asking the handler to revert planGuid, it sets the session interval to 15000, removes
     * the PlanAnalysisStatus and planStatus page-flow entries and marks the switch-back button
     * enabled.
     */
    public void performSwitchBack(ActionEvent actionEvent) throws
                                                         PatchBusinessException,
                                                         SQLException
    {
        lockedPlanPollInterval = 15000;
        ScheduleLockedBean scBean = null;
        ScheduleAnalyzeBean scBean1 = null;
        ADFContext.getCurrent().getSessionScope().put("lockedPlanInterval", lockedPlanPollInterval);
        AdfFacesContext.getCurrentInstance().getPageFlowScope().remove("PlanAnalysisStatus");
        AdfFacesContext.getCurrentInstance().getPageFlowScope().remove("planStatus");
        this.switchBackButton.setEnabled(true);
        AdfFacesContext facesCtx = null;
        facesCtx  = AdfFacesContext.getCurrentInstance();
        Map<String,Object> scopeVar = facesCtx.getPageFlowScope();
        scBean  = (ScheduleLockedBean)scopeVar.get("scheduleLockedBean");
        scBean1  = (ScheduleAnalyzeBean)scopeVar.get("scheduleAnalyzeBean");
        //Use whichever schedule bean has a start date set, otherwise a default Schedule
        Schedule sc = new Schedule();
        // The analyze bean is checked last, so its schedule wins when both beans have a start
        // date. For example, if only the locked bean has a start date, that bean's schedule is
        // used. If neither bean has one, the default new Schedule goes to the handler.
        if(scBean.getScheduleBean().isStartDateAvailable()) 
        {
        sc = scBean.getScheduleBean();
        }
        if(scBean1.getScheduleBean().isStartDateAvailable()) 
        {
        sc = scBean1.getScheduleBean();
        }
        this.handler.performSwitchBack(planGuid, sc); 
    }
    
    /**
     * Hides the switch-back popup when it is bound; otherwise does nothing.
     */
    public void closeSwitchBackPopup(ClientEvent clientEvent)
    {
        if (switchBackPopup != null)
        {
            switchBackPopup.hide();
        }
    }


    public void setSwitchBackEnabled(boolean switchBackEnabled)
    {
        this.switchBackEnabled = switchBackEnabled;
    }

    /**
     * Recomputed on every call, so a value given to the setter is overwritten. It mirrors the
     * button's enabled flag, but is false when there is no button or the status is
     * SWITCH_BACK_FAILED.
     */
    public boolean isSwitchBackEnabled()
    {
        if(switchBackButton != null && !loadPlanStatus.getString().equals(DeployablePlanStatus.SWITCH_BACK_FAILED.getString()))
        {
            switchBackEnabled = switchBackButton.isEnabled();
        }
        else
        {
         switchBackEnabled = false;
        }
        return switchBackEnabled;
    }


    public void setSwitchBackRendered(boolean switchBackRendered)
    {
        this.switchBackRendered = switchBackRendered;
    }

    /**
     * False when there is no button or after SWITCH_BACK_SUCCESS. For a locked plan it mirrors the
     * button's visibility; for an unlocked plan it returns the last stored value, from the setter
     * or an earlier call.
     */
    public boolean isSwitchBackRendered()
    {
        if(switchBackButton != null && !loadPlanStatus.getString().equals(DeployablePlanStatus.SWITCH_BACK_SUCCESS.getString()))
        {
            if(planLocked)
            {
                switchBackRendered  = switchBackButton.isVisible();
            }   
        }
        else
        {
            switchBackRendered = false;
        }
        return switchBackRendered;
    }


    public void setLockMessage(String lockMessage)
    {
        this.lockMessage = lockMessage;
    }

    public String getLockMessage()
    {
        return lockMessage;
    }

    public void setSwitchBackLink(RichCommandLink switchBackLink)
    {
        this.switchBackLink = switchBackLink;
    }

    public RichCommandLink getSwitchBackLink()
    {
        return switchBackLink;
    }


    public void setPlanLocked(boolean planLocked)
    {
        this.planLocked = planLocked;
    }

    public boolean isPlanLocked()
    {
        return planLocked;
    }


    public void setPlanGuid(String planGuid)
    {
        this.planGuid = planGuid;
    }

    public String getPlanGuid()
    {
        return planGuid;
    }


    public void setPlanName(String planName)
    {
        this.planName = planName;
    }

    public String getPlanName()
    {
        return planName;
    }


    public void setEmTemplateCreateBean(TemplateCreate emTemplateCreateBean)
    {
        this.emTemplateCreateBean = emTemplateCreateBean;
    }

    public TemplateCreate getEmTemplateCreateBean()
    {
        return emTemplateCreateBean;
    }

    /**
     * Prepares the template popup's data before showing it, then opens the popup anchored after
     * the end of the component that fired the event.
     */
    public void onEMCreateTemplateAction(ActionEvent event)
    {
        emTemplateCreateBean.initPopupInfo();
        RichPopup.PopupHints hints = new RichPopup.PopupHints();
        UIComponent source = (UIComponent)event. getSource();
        hints.add(RichPopup.PopupHints.HintTypes.HINT_ALIGN_ID, source)
             .add(RichPopup.PopupHints.HintTypes.HINT_LAUNCH_ID, source)
             .add(RichPopup.PopupHints.HintTypes.HINT_ALIGN,
                  RichPopup.PopupHints.AlignTypes.ALIGN_AFTER_END);
        emTemplateCreateBean.getTemplateCreatePopup().show(hints);
    }

    /**
     * The template popup reads this plan's name and GUID through these callbacks as its source
     * plan.
     */
    @Override
    public String getEMSourcePlanName() 
    {
        return planName;
    }

    @Override
    public String getEMSourcePlanGuid() 
    {
        return planGuid;
    }

    @Override
    public void resetEMPlanList() 
    {
       //Not - applicable
    }

    /**
     * Creating a plan or a template is never disabled from this page.
     */
    @Override
    public boolean getEMDisableCreatePlan() 
    {
      return false;
    }

    @Override
    public boolean getEMDisableCreateTemplate() 
    {
      return false;
    }

    @Override
    public String getEMPageName() 
    {
      return "Plan Wizard Page";
    }

    public void setPlanWizard(PlanWizard planWizard)
    {
        this.planWizard = planWizard;
    }

    public PlanWizard getPlanWizard()
    {
        return planWizard;
    }


    public void setLockedPlanLayout(RichPanelGroupLayout lockedPlanLayout)
    {
        this.lockedPlanLayout = lockedPlanLayout;
    }

    public RichPanelGroupLayout getLockedPlanLayout()
    {
        return lockedPlanLayout;
    }


    public void setSwitchBackPopup(RichPopup switchBackPopup)
    {
        this.switchBackPopup = switchBackPopup;
    }

    public RichPopup getSwitchBackPopup()
    {
        return switchBackPopup;
    }


    public void setInlineStyle(String inlineStyle)
    {
        this.inlineStyle = inlineStyle;
    }

    public String getInlineStyle()
    {
        return inlineStyle;
    }


    public void setDeploymentTip(List<String> deploymentTip)
    {
        this.deploymentTip = deploymentTip;
    }

    public List<String> getDeploymentTip()
    {
        return deploymentTip;
    }


    /**
     * Needs deploymentTip to be set, normally by populateButtonData; true when at least one tip is
     * present.
     */
    public boolean isDeploymentTipsPresent()
    {
        return !deploymentTip.isEmpty();
    }

    public void setRevertName(String revertName)
    {
        this.revertName = revertName;
    }

    public String getRevertName()
    {
        return revertName;
    }

    public void setRevertInfo(String revertInfo)
    {
        this.revertInfo = revertInfo;
    }

    public String getRevertInfo()
    {
        return revertInfo;
    }


    public void setPopUpTitle(String popUpTitle)
    {
        this.popUpTitle = popUpTitle;
    }

    public String getPopUpTitle()
    {
        return popUpTitle;
    }

    public void setPopUpInfoMsg(String popUpInfoMsg)
    {
        this.popUpInfoMsg = popUpInfoMsg;
    }

    public String getPopUpInfoMsg()
    {
        return popUpInfoMsg;
    }

    public void setPopUpConfirmMsg(String popUpConfirmMsg)
    {
        this.popUpConfirmMsg = popUpConfirmMsg;
    }

    public String getPopUpConfirmMsg()
    {
        return popUpConfirmMsg;
    }


    public void setPopUpScheduleLabel(String popUpScheduleLabel)
    {
        this.popUpScheduleLabel = popUpScheduleLabel;
    }

    public String getPopUpScheduleLabel()
    {
        return popUpScheduleLabel;
    }

    public void setPopUpButton(String popUpButton)
    {
        this.popUpButton = popUpButton;
    }

    public String getPopUpButton()
    {
        return popUpButton;
    }

}
