/*
 * Review-and-deploy wizard step that, for a deployable plan, relabels itself, shows the EM review
 * page and keeps two reflection-built beans in beanBundle: an impacted-targets model and a buttons
 * bean. The buttons bean drives the Finish control. getFinishLabel caches it in buttonsBean, and
 * the disabled state, tooltip, deploy and stop-schedule handlers then read that field, so they
 * depend on the label having been fetched first. Popups and dialogs are bound in from the page
 * through the setters. Stopping a schedule takes two steps: an action shows a confirmation popup,
 * and the OK outcome stops the schedule and polls the repository until the plan status settles,
 * then reloads the wizard.
 */
package oracle.sysman.mos.patchauto.bean.model;

import java.sql.Connection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.RichDialog;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.fragment.RichDynamicDeclarativeComponent;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.mos.patch.model.entities.enums.PlanSubsetType;
import oracle.mos.patch.model.entities.plans.PlanDetails;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.ReviewStep;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.PerformanceUtil;
import oracle.sysman.mos.patchauto.util.PlanUtils;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

public class EMReviewStep extends ReviewStep {
    /**
     * Maps a bean name to its bean and holds impactedTargetsBean and emPlanWizardBean once init
     * has run for a deployable plan; it is null otherwise.
     */
    Map<String, Object> beanBundle = null;
    private RichDynamicDeclarativeComponent reviewComp;
    private EMPlanWizardButtonsBean buttonsBean;
    private RichPopup popup;
    private RichPopup deployPopup;
    private RichPopup schedulePopup;
    private RichDialog messageContainer;
    private RichDialog scheduleDialog;
    private RichPopup busyPopup;
    private RichDialog stopScheduleBinding;
    private static final Logger LOGGER =
        Logger.getLogger(EMReviewStep.class);
    // Scheduled and in-progress statuses, which the plan's job still moves on
    private static final List<String> MOVING_STATUSES = Arrays.asList(
        DeployablePlanStatus.IN_PROGRESS.getString(), DeployablePlanStatus.ANALYZE_SCHEDULED.getString(),
        DeployablePlanStatus.PRE_DEPLOY_INPROGESS.getString(), DeployablePlanStatus.PRE_DEPLOY_SCHEDULED.getString(),
        DeployablePlanStatus.DEPLOY_INPROGESS.getString(), DeployablePlanStatus.DEPLOY_SCHEDULED.getString(),
        DeployablePlanStatus.SWITCH_BACK_INPROGESS.getString(), DeployablePlanStatus.SWITCH_BACK_SCHEDULED.getString(),
        DeployablePlanStatus.RESTORE_INPROGRESS.getString(), DeployablePlanStatus.RESTORE_SCHEDULED.getString());
    
    @Override
    public void init() {
        super.init();
        ADFUtil.setLocaleToResourceBundle();
        long beginTimeMillis= 0;
        PerformanceUtil.printPerformanceMetric("EMReviewStep",
                                               "Start of init(): ",
                                               beginTimeMillis);

        // A plan that is not deployable keeps the label and page set by super.init and gets no
        // beans.
        if (this.getPlanWizard().getPlanDetails().getIsDeployable()) {
            String DOLabel =
                ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                              "steps.reviewanddeploy.label",
                                              null);
            setLabel(DOLabel);
            setStepComponentViewId("/WEB-INF/mos/patchauto/declarativeComponents/reviewAndDeploy/EMReviewAndDeploy.jspx");
            initializeImpactedBean("impactedTargetsBean",
                                   "oracle.sysman.mos.patchauto.bean.model.ImpactedTargetsModel",
                                   true);
            initializeButtonsBean("emPlanWizardBean",
                                  "oracle.sysman.mos.patchauto.bean.model.EMPlanWizardButtonsBean",
                                  true);


        }

        PerformanceUtil.printPerformanceMetric("EMReviewStep",
                                               "End of init(): ",
                                               beginTimeMillis);
    }


    /**
     * Loads the model class by name, links it to this step, stores it and then calls init. setStep
     * must come before init because ImpactedTargetsModel.init reads the plan name and id through
     * the step's wizard. Any failure, such as a missing class or a failed cast, shows an error
     * naming the bean in the inline message area and leaves no entry for it.
     */
    private void initializeImpactedBean(String beanName, String beanClassName,
                                 boolean callInit) {
        try {
            Class locationBeanClass = Class.forName(beanClassName);
            if (beanBundle == null)
                beanBundle = new HashMap<String, Object>();
            ImpactedTargetsModel beanInstance =
                (ImpactedTargetsModel) locationBeanClass.newInstance();
            beanInstance.setStep(this);
            beanBundle.put(beanName, beanInstance);
            if (callInit) {
                beanInstance.init();
            }
        } catch (Exception cnf) {
            String msgCtrmsg =
                "Error initializing bean:" + beanName;
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                      msgCtrmsg,
                                      msgCtrmsg,
                                      true,
                                      "emT:inlineMsgParentLayout");
            //Handle ClassNotFoundException and InstantiationException
        }
    }
    
    /**
     * Follows the same reflective pattern for the buttons bean: it is linked to this step, and the
     * current page-flow scope is published through ADFUtil before the bean is stored and
     * init(false) runs. Any failure is reported in the inline message area without being logged.
     */
    private void initializeButtonsBean(String beanName, String beanClassName,
                                   boolean callInit) {
        try {

                Class locationBeanClass =
                    Class.forName(beanClassName);

                if (beanBundle == null)
                    beanBundle = new HashMap<String, Object>();

                EMPlanWizardButtonsBean beanInstance =
                    (EMPlanWizardButtonsBean) locationBeanClass.newInstance();
                beanInstance.setStep(this);
                Map<String, Object> scopeMap =
                    ADFContext.getCurrent()
                          .getPageFlowScope();
                ADFUtil.setPageFlowScopeMap(scopeMap);
                beanBundle.put(beanName, beanInstance);
                if (callInit) {
                    beanInstance.init(false);
                   
                }
            } catch (Exception cnf) {
                String msgCtrmsg =
                    "Error initializing bean:" + beanName;
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                          msgCtrmsg,
                                          msgCtrmsg,
                                          true,
                                          "emT:inlineMsgParentLayout");
                //Handle ClassNotFoundException and InstantiationException
            }
    }
    
    /**
     * Called by the page to label Finish. Besides returning the buttons bean's deploy text, it
     * caches that bean in buttonsBean, which getFinishDisabled, the tooltip and the dialog
     * handlers use. It needs the bundle built by init, so it only works for a deployable plan.
     */
    public String getFinishLabel() {
        long beginTimeMillis= 0;
        PerformanceUtil.printPerformanceMetric("EMReviewStep",
                                               "Start of getFinishLabel(): ",
                                               beginTimeMillis);
        this.buttonsBean =
                (EMPlanWizardButtonsBean) this.beanBundle.get("emPlanWizardBean");
        PerformanceUtil.printPerformanceMetric("EMReviewStep",
                                               "End of getFinishLabel(): ",
                                               beginTimeMillis);
        return this.buttonsBean.getDeployBtnTxt();
        
       
       
    }
    
    public void onFinishClicked(ActionEvent ae) {
     
        // Reads the bean from the bundle directly rather than from the cached field, so this works
        // even before getFinishLabel has run.
        EMPlanWizardButtonsBean buttonsBean =
            (EMPlanWizardButtonsBean) getBeanBundle().get("emPlanWizardBean");
        buttonsBean.downtimePopUp(false);
        // A page-bound deploy popup takes precedence; otherwise the popup with id dc_p2 is looked
        // up inside the review component, but only while popup is still null.
        if (deployPopup != null) {
            RichPopup.PopupHints hints = new RichPopup.PopupHints();
            deployPopup.show(hints);

        } else  {
            
            if (reviewComp != null && popup == null) {

                popup = (RichPopup)this.findComponent(this.reviewComp, "dc_p2");

                if (popup != null) {
                    RichPopup.PopupHints hints = new RichPopup.PopupHints();
                    popup.show(hints);


                }
            }
        }
    }
    
    public void closeDeployPopup(DialogEvent Event) {
        
        // The null check lets this run as a dialog listener even when no deploy popup was bound.
        if (deployPopup != null) {
        deployPopup.hide();
        }
        
    }
    
    
    public boolean getFinishDisabled() {
        
       // Until getFinishLabel has cached the buttons bean, Finish reports itself as enabled.
       if(this.buttonsBean != null){
            return !this.buttonsBean.isDeployEnabled();
       }else {
           return false;
           }
        }
    
    
    
    
    public String getFinishToolTip() {
        // Only a disabled Finish gets a tooltip, and a disabled result implies buttonsBean is set,
        // so the call below cannot hit a null field.
        if(getFinishDisabled()) {
            return this.buttonsBean.getFinishToolTipMessage(this.getPlanWizard());
        }else {
    
                return "";
        }
    }
    

    

    public void setBeanBundle(Map beanBundle) {
        this.beanBundle = beanBundle;
    }

    public Map getBeanBundle() {
        return beanBundle;
    }


    public void setDeployPopup(RichPopup deployPopup) {
        this.deployPopup = deployPopup;
    }

    public RichPopup getDeployPopup() {
        return deployPopup;
    }

    public void onEMStopScheduleClicked(ActionEvent actionEvent) {
        this.getPlanDetails().getPlanId();
        // Java picks the ActionEvent overload here, which only opens the confirmation popup; the
        // stop itself happens in the DialogEvent overload.
        handleStopSchedule(actionEvent);
        
    }
    /**
     * On OK, asks the buttons bean to stop the schedule and then blocks the request thread while
     * polling the repository on one connection; any other outcome just hides the confirmation
     * popup.
     */
    public void handleStopSchedule(DialogEvent event){
        if (event.getOutcome().equals(DialogEvent.Outcome.ok)) {
            this.buttonsBean.stopSchedule(event);
			boolean planStatusCheck = true;
            PlanDetails planDetails = getPlanDetails();
            String planId = planDetails.getPlanId();
            Connection conn = null;
            String planStatusBackEnd = "";
            try {
                // One connection serves every poll, and finally closes it on each exit path,
                // including the return inside the loop and the catch.
                conn =
                        ConnectionUtils.getRepositoryConnection();
				
				// Poll the plan status until it reaches a settled state
				while(planStatusCheck){
		        planStatusBackEnd = PlanUtils.getPlanStatus(planId, conn).toString();
				// Settled means any status but a scheduled or in-progress one: the status a stopped
				// schedule leaves (CLEAN, NEVER, DEPLOY_SUCCESS or PRE_DEPLOY_SUCCESS) or the end of a
				// run, failed ones too; a scheduled or in-progress status keeps the loop waiting.
				if(!MOVING_STATUSES.contains(planStatusBackEnd)){
					planStatusCheck = false;
		            busyPopup.hide();		            
		            this.getPlanWizard().reloadPlanDetails(PlanSubsetType.PLAN_INFO);
					this.getPlanWizard().refreshPlanWizard(true, false);
					return;
				}else{
					// For example, a read that matches DEPLOY_SCHEDULED.getString() sleeps 5000 ms
					// and reads again; the first read outside the list hides the busy popup,
					// reloads the plan info and refreshes the wizard.
					Thread.sleep(5000);
				}
				}
            } catch (Exception e) {       
                // Any failure, including an interrupted sleep or a failed status read, hides the
                // busy popup and logs the error, leaving the wizard unreloaded.
                busyPopup.hide();
                LOGGER.severe("Error in handleStopSchedule", e);
                return;
            } finally {
                JDBCUtil.close(conn);
            }
            
        } else {
            cancelStopSchedule(event);
        }
        }
    public void clickCtxBar(ClientEvent event) {
    }

    /**
     * On OK the deploy popup closes; on an exception the error is also logged and shown in the
     * inline message area.
     */
    public void handleDeployPopUp(DialogEvent event) {
        if (event.getOutcome().equals(DialogEvent.Outcome.ok)) {
            try {
                
                // Uses the field cached by getFinishLabel; an exception from the deploy is caught
                // below.
                buttonsBean.performPrepareAndDeploy(event);
                closeDeployPopup(event);
            } catch (Exception e) {
                LOGGER.severe("Error in handleDeployPopUp", e);
                String msgCtrmsg = "Error deploying plan";
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                          msgCtrmsg,
                                          msgCtrmsg,
                                          true,
                                          "emT:inlineMsgParentLayout");
                closeDeployPopup(event);
            }
        } 
        else {
            closeDeployPopup(event);
        }
    }
    public void handleStopSchedule(ActionEvent actionEvent){
        RichPopup.PopupHints ph = new RichPopup.PopupHints();
        // Adds the message dialog as a partial target so it is re-rendered with this response,
        // then opens the stop-schedule confirmation popup.
        AdfFacesContext.getCurrentInstance().addPartialTarget(messageContainer);
        schedulePopup.show(ph);
    }
    
    public void cancelStopSchedule(DialogEvent event) {
        // Dialog outcomes other than OK come here; the popup must have been bound through
        // setSchedulePopup.
        schedulePopup.hide();
    }

    

    
    public void setSchedulePopup(RichPopup schedulePopup) {
        this.schedulePopup = schedulePopup;
    }

    public RichPopup getSchedulePopup() {
        return schedulePopup;
    }

    public void setMessageContainer(RichDialog messageContainer) {
        this.messageContainer = messageContainer;
    }

    public RichDialog getMessageContainer() {
        return messageContainer;
    }

    public void setScheduleDialog(RichDialog scheduleDialog) {
        this.scheduleDialog = scheduleDialog;
    }

    public RichDialog getScheduleDialog() {
        return scheduleDialog;
    }

    public void setBusyPopup(RichPopup busyPopup) {
        this.busyPopup = busyPopup;
    }

    public RichPopup getBusyPopup() {
        return busyPopup;
    }


    public void setStopScheduleBinding(RichDialog stopScheduleBinding) {
        this.stopScheduleBinding = stopScheduleBinding;
    }

    public RichDialog getStopScheduleBinding() {
        return stopScheduleBinding;
    }

   
}
