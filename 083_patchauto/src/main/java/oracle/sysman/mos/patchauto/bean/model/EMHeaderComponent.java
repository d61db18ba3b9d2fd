package oracle.sysman.mos.patchauto.bean.model;

import java.util.Map;

import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.MosHeaderComponent;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.PerformanceUtil;

/**
 * EM specific implementation of header component for the analyze/deploy plan
 * wizard.
 * 
 *
 */
public class EMHeaderComponent extends MosHeaderComponent {
    private PlanType planType;
    private boolean isDeployable;

    /**
     * An EM specific implementation of this method
     */

    public void init(){
        // Start time captured at entry, so both metric lines are logged as the elapsed interval of
        // init.
        long beginTimeMillis = System.currentTimeMillis();
        PerformanceUtil.printPerformanceMetric("EMHeaderComponent", "Start of init(): ", beginTimeMillis);
        ADFUtil.setLocaleToResourceBundle();
        planType = getPlanWizard().getPlanType();
        if(getPlanWizard().getPlanDetails() != null){
            isDeployable = getPlanWizard().getPlanDetails().getIsDeployable();
        }
        //create locked plan bean if plan is deployable and bean is not already created
        AdfFacesContext adfFacesContext = AdfFacesContext.getCurrentInstance();
        Map pageFlowScope = adfFacesContext.getPageFlowScope();
        // The bean is built only once per page flow. When a plan is both deployable and a
        // template, the template instance is put second and replaces the first.
        if(pageFlowScope.get("lockedPlanBean")==null){
            if(isDeployable){
                LockedPlanModel instance = new LockedPlanModel();
                instance.setPlanGuid(getPlanWizard().getPlanId());
                instance.setPlanName(getPlanWizard().getPlanNameParam());
                instance.setPlanWizard(getPlanWizard());
                instance.populateButtonData();
                pageFlowScope.put("lockedPlanBean",instance);
            }
            if(planType!=null && PlanType.PATCH_TEMPLATE.equals(planType)){
                LockedPlanModel instance = new LockedPlanModel();
                instance.setPlanGuid(getPlanWizard().getPlanId());
                instance.setPlanName(getPlanWizard().getPlanNameParam());
                instance.setPlanLocked(true);
                pageFlowScope.put("lockedPlanBean",instance);
            }
        }
        PerformanceUtil.printPerformanceMetric("EMHeaderComponent", "End of init: ", beginTimeMillis);
    }    

    @Override public String getViewId() {

        // Template plans take precedence over deployable plans when choosing the locked message.
        if(planType != null && PlanType.PATCH_TEMPLATE.equals(planType)){
           return "/WEB-INF/mos/patchauto/declarativeComponents/LockedTemplateMessage.jspx";
        }
        // for EM deployable plan show different message
        if(getPlanWizard().getPlanDetails() != null){
            // Refreshed here as well, because the plan details may be loaded or changed after init
            // ran.
            isDeployable = getPlanWizard().getPlanDetails().getIsDeployable();
        }
        if(isDeployable){
            return "/WEB-INF/mos/patchauto/declarativeComponents/LockedPlanMessage.jspx";
        }
        return super.getViewId();

    }
}
