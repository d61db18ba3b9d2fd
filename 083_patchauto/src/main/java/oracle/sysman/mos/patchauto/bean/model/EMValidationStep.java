/*
 * Validation wizard step that, for a deployable plan, switches to the EM validation page and
 * builds a buttons bean by reflection, filing it in beanBundle under emPlanWizardBean. The
 * overridden EMValidationIndicator runs the inherited indicator logic first and then has that bean
 * update its site icon indicator, so it depends on init having created the bundle.
 */
package oracle.sysman.mos.patchauto.bean.model;

import java.util.HashMap;
import java.util.Map;

import oracle.adf.share.ADFContext;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.ValidationStep;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.PerformanceUtil;

public class EMValidationStep extends ValidationStep {
    private static final Logger LOGGER =
        Logger.getLogger(EMValidationStep.class);
    private EMPlanWizardButtonsBean buttonsBean;
    /**
     * Null until init handles a deployable plan; after that it holds the buttons bean.
     */
    Map<String, Object> beanBundle = null;

    @Override
    public void init() {
        long beginTimeMillis= System.currentTimeMillis();
        PerformanceUtil.printPerformanceMetric("EMValidationStep",
                                               "Start of init(): ",
                                               beginTimeMillis);

        super.init();
        ADFUtil.setLocaleToResourceBundle();
        // Any other plan keeps the page chosen by super.init, and no bean is built.
        if (this.getPlanWizard().getPlanDetails().getIsDeployable() == true) {
            setStepComponentViewId("/WEB-INF/mos/patchauto/declarativeComponents/EMValidationStep.jspx");
            initializeButtonsBean("emPlanWizardBean",
                                  "oracle.sysman.mos.patchauto.bean.model.EMPlanWizardButtonsBean",
                                  true);
        }
        
        PerformanceUtil.printPerformanceMetric("EMValidationStep",
                                               "End of init(): ",
                                               beginTimeMillis);

    }

    /**
     * Loads the class by name, links the bean to this step and publishes the current page-flow
     * scope through ADFUtil before init(false) runs. A failure is both logged and shown in the
     * inline message area, and it leaves no bundle entry.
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
            LOGGER.severe(msgCtrmsg, cnf);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                      msgCtrmsg,
                                      msgCtrmsg,
                                      true,
                                      "emT:inlineMsgParentLayout");
            //Handle ClassNotFoundException and InstantiationException
        }
    }

    /**
     * Re-reads the bean from the bundle into buttonsBean on each call. For a plan that is not
     * deployable the bundle is null, so this override relies on being reached only for deployable
     * plans.
     */
    @Override
    protected void EMValidationIndicator() {
        super.EMValidationIndicator();
        this.buttonsBean =
                (EMPlanWizardButtonsBean) this.beanBundle.get("emPlanWizardBean");
        this.buttonsBean.EMSiteIconIndicator();
    }

    public void setBeanBundle(Map<String, Object> beanBundle) {
        this.beanBundle = beanBundle;
    }

    public Map<String, Object> getBeanBundle() {
        return beanBundle;
    }
    }
