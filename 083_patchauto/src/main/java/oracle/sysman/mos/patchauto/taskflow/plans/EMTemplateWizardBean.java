/*
 * Backs a plan wizard page for patch templates. It keeps the GUID and name of the current plan
 * when that plan is a patch template, and hands them to the compliance-framework and
 * new-plan-from-template popups through the callback getters. The constructor and
 * isShowCreatePatchCompFwkLink both re-read getPlanDetails() and refresh these values. The two
 * popup beans are injected through setters and must be set before the matching action handler
 * runs, because each handler calls initPopupInfo on its bean and then shows that bean's popup.
 */
package oracle.sysman.mos.patchauto.taskflow.plans;

import javax.faces.event.ActionEvent;

import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.PlanDetails;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.PlanWizard;
import oracle.mos.view.patch.components.plans.CreateNewPlanFromTemplate;
import oracle.mos.view.patch.components.plans.TemplatePopupCallBack;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.mos.patchauto.bean.model.CreateComplianceFwk;
import oracle.sysman.mos.patchauto.bean.model.ICreateComplianceCallBack;

public class EMTemplateWizardBean extends PlanWizard implements ICreateComplianceCallBack,
                                                                TemplatePopupCallBack
  {
    private String sourcePlanName;
    private String sourcePlanGuid;
    private CreateComplianceFwk createCompliancBean;
    private static final Logger LOGGER = Logger.getLogger(EMTemplateWizardBean.class);
    private CreateNewPlanFromTemplate emCreateNewPlanFromTemplate;

    public EMTemplateWizardBean()
      {
        super();
        setIsCompDisabled(true);
        PlanDetails _planDetails = getPlanDetails();

        // Only patch templates fill the source fields; for any other plan type both stay null.
        if (_planDetails.getPlanType().equals(PlanType.PATCH_TEMPLATE))
          {
            sourcePlanGuid = _planDetails.getPlanId();
            sourcePlanName = _planDetails.getName();
          }
      }

    /**
     * Besides deciding whether the link shows, this getter refreshes the source fields from the
     * current plan. A non-template plan leaves the earlier values untouched.
     */
    public boolean isShowCreatePatchCompFwkLink()
      {
        PlanDetails _planDetails = getPlanDetails();

        if (_planDetails.getPlanType().equals(PlanType.PATCH_TEMPLATE))
          {
            sourcePlanGuid = _planDetails.getPlanId();
            sourcePlanName = _planDetails.getName();

            return true;
          }

        return false;
      }


    /**
     * initPopupInfo runs before show so the popup opens with freshly prepared data;
     * createCompliancBean must already be injected.
     */
    public void onCreateComplianceAction(ActionEvent actionEvent)
      {
        createCompliancBean.initPopupInfo();
        createCompliancBean.getCompliancePopup().show(new RichPopup.PopupHints());
      }

    /**
     * Returns the name captured at construction or by the last isShowCreatePatchCompFwkLink call,
     * or null if no patch template was seen.
     */
    @Override
    public String getSourcePlanName()
      {
        return sourcePlanName;
      }

    @Override
    public String getSourcePlanGuid()
      {
        return sourcePlanGuid;
      }

    public void setCreateCompliancBean(CreateComplianceFwk createComplianceBean)
      {
        this.createCompliancBean = createComplianceBean;
      }

    public CreateComplianceFwk getCreateCompliancBean()
      {
        return createCompliancBean;
      }
    public void setEmCreateNewPlanFromTemplate(CreateNewPlanFromTemplate emCreatePlanFromTemplate)
      {
        this.emCreateNewPlanFromTemplate = emCreatePlanFromTemplate;
      }

    public CreateNewPlanFromTemplate getEmCreateNewPlanFromTemplate()
      {
        return emCreateNewPlanFromTemplate;
      }

    public void onEMCreateNewPlan(ActionEvent event)
      {
        // Removes any target collection kept in page-flow scope, so the popup starts without one.
        ADFContext.getCurrent().getPageFlowScope().put("targetsCollectionModel", null);
        emCreateNewPlanFromTemplate.initPopupInfo();
        emCreateNewPlanFromTemplate.getCreateNewPlanPopup().
              show(new RichPopup.PopupHints());
      }

    /**
     * Returns the same values as the callback getters, under EM-prefixed names.
     */
    public String getEMSourcePlanName()
      {
        return sourcePlanName;
      }

    public String getEMSourcePlanGuid()
      {
        return sourcePlanGuid;
      }
  }
