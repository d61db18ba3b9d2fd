/*
 * Plan-information wizard step that, for a deployable plan, swaps in the EM plan-info page and
 * starts a privilege model in the background. init runs the inherited setup first and then the
 * deployable check. initializeBeans loads the model class by name, links it back to this step and
 * files it in beanBundle under its bean name. It then hands the model to the application's work
 * manager and keeps the returned WorkItem. The Finish action jumps ahead to the wizard's review
 * step.
 */
package oracle.sysman.mos.patchauto.bean.model;

import commonj.work.WorkItem;
import commonj.work.WorkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.InfoStep;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.PerformanceUtil;

public class EMPlanInfoStep extends InfoStep {
    /**
     * Maps a bean name to its privilege model; it stays null for a plan that is not deployable.
     */
    Map<String, PlanPrivilegeModel> beanBundle = null;
    
    private boolean planDeployable;
    private WorkManager workManager;
    private ArrayList<WorkItem> workItemList;

    @Override
    public void init() {
        long beginTimeMillis= 0;
        PerformanceUtil.printPerformanceMetric("EMPlanInfoStep",
                                               "Start of init(): ",
                                               beginTimeMillis);
        super.init();
        ADFUtil.setLocaleToResourceBundle();
        // For a plan that is not deployable, neither the page nor the bean is replaced, so
        // whatever super.init set stays in effect.
        if(this.getPlanWizard().getPlanDetails().getIsDeployable())
        {
            setStepComponentViewId("/WEB-INF/mos/patchauto/declarativeComponents/planInfo/EMPlanInfo.jspx");
            initializeBeans("PlanPrivilegeBean","oracle.sysman.mos.patchauto.bean.model.PlanPrivilegeModel");
        }
        PerformanceUtil.printPerformanceMetric("EMPlanInfoStep",
                                               "End of init(): ",
                                               beginTimeMillis);
    } 
    
    private void initializeBeans(String beanName, String beanClassName) {
        try {
                Class locationBeanClass =
                    Class.forName(beanClassName);

                // The map is created lazily, so a repeated init keeps earlier entries; putting the
                // same name again replaces the old model.
                if (beanBundle == null)
                    beanBundle = new HashMap<String, PlanPrivilegeModel>();

                PlanPrivilegeModel beanInstance =
                    (PlanPrivilegeModel) locationBeanClass.newInstance();
                beanInstance.setStep(this);
                beanBundle.put(beanName, beanInstance);
                workManager = ADFUtil.getWorkManager();
                // A fresh list is made on each call, so it only ever holds the item scheduled by
                // the latest init.
                workItemList = new ArrayList<WorkItem>();
                // schedule hands the model to the work manager and returns a WorkItem without
                // waiting for the model to run, so the step renders while the model works.
                workItemList.add(workManager.schedule(beanInstance));
           
            } catch (Exception cnf) {
                //Handle ClassNotFoundException and InstantiationException
                cnf.printStackTrace();
            }
    }

    public void setBeanBundle(Map beanBundle) {
        this.beanBundle = beanBundle;
    }

    public Map getBeanBundle() {
        return beanBundle;
    }

    public void setPlanDeployable(boolean planDeployable) {
        this.planDeployable = planDeployable;
    }

    public boolean isPlanDeployable() {
        return planDeployable;
    }

    /**
     * Goes straight to the review step's index rather than to the next step in order.
     */
    public void onFinishClicked(ActionEvent actionEvent) {
        _planWizard.navToStep(_planWizard.getReviewStepIndex());        
    }

    public void setWorkManager(WorkManager workManager) {
        this.workManager = workManager;
    }

    public WorkManager getWorkManager() {
        return workManager;
    }

    public void setWorkItemList(ArrayList<WorkItem> workItemList) {
        this.workItemList = workItemList;
    }

    public ArrayList<WorkItem> getWorkItemList() {
        return workItemList;
    }
}
