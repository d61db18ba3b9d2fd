/*
 * Builds the tree of targets a plan affects, for display in a tree component. The owning step is
 * injected through setStep, then init reads the plan name and id from the step's wizard and
 * creates the plan handler. getImpactedTargetsTree fetches the plan's impacted targets on first
 * use and turns them recursively into TargetBean nodes, each marked by whether it is already in
 * the plan. It then caches the resulting tree model.
 */
package oracle.sysman.mos.patchauto.bean.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.PerformanceUtil;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.TreeModel;

public class ImpactedTargetsModel {
    private String planGuid = null;
    private String planName = null;
    private TreeModel model = null;
    private Step step = null;
    /**
     * Created once in init and reused for every fetch.
     */
    EmPlanHandler emPlanHandler = null;
    private static final Logger LOGGER =
        Logger.getLogger(ImpactedTargetsModel.class);
    
    public ImpactedTargetsModel() {

    }
    
    /**
     * setStep must be called first; with no step the lookup throws, and the error shown carries a
     * null plan name because planName is still unset.
     */
    public void init() {
        try {
            this.step = step;
            this.planName = this.step.getPlanWizard().getPlanDetails().getName();
            this.planGuid = this.step.getPlanWizard().getPlanId();
    
            
            if (emPlanHandler == null) {
                emPlanHandler = new EmPlanHandler();
            }
    
        } catch (Exception e) {
            LOGGER.severe("ImpactedTargetsModel: Error getting Impacted Targets",
                          e);
            String[] msgArgs = { planName };
            String msgCtrmsg =
                ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                              "empatch.impactedTargets.error.getimpactedtargets",
                                              msgArgs);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                      msgCtrmsg,
                                      msgCtrmsg,
                                      true,
                                      "emT:inlineMsgParentLayout");
    
        }
    }

    public TreeModel getImpactedTargetsTree() {
        long beginTimeMillis= 0;
        PerformanceUtil.printPerformanceMetric("ImpactedTargetsModel",
                                               "Start of getImpactedTargetsTree(): ",
                                               beginTimeMillis);
        
        // Only a successful build is cached: a failure returns null and leaves model null, so the
        // next call fetches again. The end metric is printed only on that first successful build.
        if (model == null) {
            try {
                // Asks only for the IMPACTED_TARGETS subset of the deployable plan details, using
                // the handler made in init.
                DeployablePlanDetails deployablePlanDetails =
                    ADFUtil.getDeployablePlanDetails(emPlanHandler,
                                                     step.getPlanWizard(),
                                                     DeployablePlanSubsetType.IMPACTED_TARGETS);

                List<Target> listTargets =
                    deployablePlanDetails.getImpactedTargets();
                // Only the keys of the existing-target map are used, as the set to match names
                // against.
                Set<Target> setExistingTargets =
                    deployablePlanDetails.getExistingTargetToPatch().keySet();

                List<TargetBean> listTargetBeans = new ArrayList();
                getTargetBeanList(listTargets, setExistingTargets,
                                  listTargetBeans);

                // Top-level targets become the tree roots, and the model finds each node's
                // children through the associatedTargetBeans property of TargetBean.
                model =
                        new ChildPropertyTreeModel(listTargetBeans, "associatedTargetBeans");
                PerformanceUtil.printPerformanceMetric("ImpactedTargetsModel",
                                                       "End of getImpactedTargetsTree(): ",
                                                       beginTimeMillis);
                return model;

            } catch (Exception e) {
                LOGGER.severe("ImpactedTargetsModel: Error getting Impacted Targets",
                              e);
                String[] msgArgs = { planName };
                String msgCtrmsg =
                    ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                  "empatch.impactedTargets.error.getimpactedtargets",
                                                  msgArgs);
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                          msgCtrmsg,
                                          msgCtrmsg,
                                          true,
                                          "emT:inlineMsgParentLayout");
                return null;
            }
        }
        return model;
    }
    
    /**
     * Depth-first conversion that appends one TargetBean per target to the given list and recurses
     * into associated targets. For example, target A with associates B and C yields one root A
     * whose child list is [B, C], with any associates of B nested under B. A null or empty list
     * adds nothing.
     */
    private void getTargetBeanList(List<Target> listTargets, Set<Target> setExistingTargets, List<TargetBean> listTargetBeans) {

        if (listTargets == null || listTargets.size() == 0)
            return;

        Iterator ie = listTargets.iterator();

        while (ie.hasNext()) {

            Target target = (Target)ie.next();
            TargetBean tb = new TargetBean(target.getName(),
                                           target.getType(),
                                           target.getGUID(),
                                           target.getVersion(),
                                           target.getPlatform(),
                                           target.getOracleHome(),
                                           target.getHostName(),
                                           isTargetInPlan(target, setExistingTargets));

            // A child list is set only when the target has associates, so leaves keep whatever
            // TargetBean holds by default.
            if (target.getAssociatedTargets() != null &&
                target.getAssociatedTargets().size() != 0) {

                List<TargetBean> assoTargetBeans = new ArrayList();
                getTargetBeanList(target.getAssociatedTargets(),
                                  setExistingTargets, assoTargetBeans);
                tb.setAssociatedTargetBeans(assoTargetBeans);
            }

            listTargetBeans.add(tb);
        }
    }
    
    
    /**
     * Matches by name alone, ignoring case, type and GUID: a target named DB1 counts as in the
     * plan if the existing set holds any target named db1. It returns the localized YES or NO
     * text, which is passed as the last TargetBean constructor argument.
     */
    private String isTargetInPlan(Target target, Set<Target> setExistingTargets) {
        Iterator it = setExistingTargets.iterator();
        while (it.hasNext()) {
            Target tgt = (Target)it.next();
            if (target.getName().equalsIgnoreCase(tgt.getName()))
                return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                     "YES", null);
        }

        return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "NO", null);

    }
    
    /**
     * Must be called before init; the reflective creators in the steps do this.
     */
    public void setStep(Step step) {
        this.step = step;
    }

    public Step getStep() {
        return step;
    }
}
