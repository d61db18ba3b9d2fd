/*
 * Runs on a work-manager thread to collect unanswered questions for one required deployment
 * option. The constructor captures the security and execution contexts of the thread that creates
 * it. run rebuilds a security context from the captured user, installs both contexts, and clears
 * the security context when done. Unless the plan has reached a deploy, pre-deploy or switch-back
 * success, it looks up the option's value wrapper and hands it to the step's matching population
 * method, or records a plain question for an empty value. It then sets flags in the page-flow
 * scope map it shares with the scheduler and the other workers.
 */
package oracle.sysman.mos.patchauto.uifwk;

import commonj.work.Work;

import java.util.List;
import java.util.Map;

import oracle.mos.patch.model.entities.enums.PlanStatus;
import oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.OptionValue;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.mos.patchauto.bean.model.LockedPlanModel;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.DeploymentOptionsStep;
import oracle.sysman.mos.patchauto.model.entities.UnAnsweredQuestion;
import oracle.sysman.mos.patchauto.uifwk.parsers.DeploymentOptionWrapperFactory;
import oracle.sysman.mos.patchauto.uifwk.parsers.HowToPatchGIRACWrapper;
import oracle.sysman.mos.patchauto.uifwk.parsers.UIDeploymentOptionParser;
import oracle.sysman.mos.patchauto.uifwk.parsers.WhatToPatchWrapper;
import oracle.sysman.mos.patchauto.util.PerformanceUtil;

public class UnAnsweredQuestionsFwk implements Work {

    private DeploymentOption deplOpt;
    private DeploymentOptionsStep step;
    private List<UnAnsweredQuestion> unansweredList;
    private UIDeploymentOptionParser uiParser;
    /**
     * The same map object the scheduler holds; every worker writes its flags into it.
     */
    private Map<String, Object> pageFlowScopeMap;
    private EMSecurityContext secCtx;
    private EMExecutionContext execCtx;
    private static final Logger LOGGER = Logger.getLogger(LockedPlanModel.class);
    
    public UnAnsweredQuestionsFwk(DeploymentOptionsStep step, DeploymentOption deplOpt 
                                  ,List<UnAnsweredQuestion> unansweredList
                                  ,UIDeploymentOptionParser uiParser
                                  ,Map<String, Object> pageFlowScopeMap) {
        this.step = step;
        this.deplOpt = deplOpt;
        this.unansweredList = unansweredList;
        this.uiParser = uiParser;
        this.pageFlowScopeMap = pageFlowScopeMap;
        // Read here, when OrderingFwk creates the object, rather than in run, so that run installs
        // the scheduling thread's contexts on the worker thread.
        this.secCtx = EMSecurityContext.getSecurityContext();
        this.execCtx = EMExecutionContext.getExecutionContext();
    }

    @Override
    public void run() {
        try {
            // A fresh EMSecurityContext holding only the captured user and context type is
            // installed, not the captured object itself.
            EMUserInfo emUserInfo = new EMUserInfo();
            emUserInfo.setEMUser(secCtx.getEMUser());
            emUserInfo.setContextType(secCtx.getContextType());
            EMSecurityContext.setSecurityContext(new EMSecurityContext(emUserInfo));
            EMExecutionContext.setExecutionContext(this.execCtx);
          
            // Example: for a plan in DEPLOY_SUCCESS nothing is populated, and this worker writes
            // no flags at all.
            if  (!(step.getPlanDetails().getPlanStatus() == PlanStatus.DEPLOY_SUCCESS ||
                step.getPlanDetails().getPlanStatus() ==  PlanStatus.PRE_DEPLOY_SUCCESS ||
                step.getPlanDetails().getPlanStatus() ==  PlanStatus.SWITCH_BACK_SUCCESS ))
            {
                populateUnansweredList();
            }
        } finally {
            // Runs whether or not population throws, so no security context is left on the worker
            // thread. The execution context stays set.
            EMSecurityContext.clearSecurityContext();
        }

    }
    
    private void populateUnansweredList(){
        long beginTimeMillis = 0;

        try {
            // Repeats the required check that OrderingFwk made before scheduling. A non-required
            // option adds no question but still updates the flags below.
            if (Boolean.parseBoolean(uiParser.getRequired()))
                {
                    String valOptName = uiParser.getCorrespondingDo();
                    PerformanceUtil.printPerformanceMetric("OrderingFwk", "populateUnansweredData() - Start of getDOWrapper for "+valOptName+": ", beginTimeMillis);
                    OptionValue parser = DeploymentOptionWrapperFactory.getDOWrapper(deplOpt, valOptName);
                    PerformanceUtil.printPerformanceMetric("OrderingFwk", "populateUnansweredData() - End of getDOWrapper for "+valOptName+": ", beginTimeMillis);
                    // The first matching type wins, so a wrapper of more than one of these types
                    // takes the earliest branch.
                    if (parser instanceof WhatToPatchWrapper)
                        {
                            PerformanceUtil.printPerformanceMetric("OrderingFwk", "populateUnansweredData() - Begin of what to patch unansweredList: ", beginTimeMillis);

                            step.populateWhatToPatchUnansweredData(unansweredList, parser, valOptName, pageFlowScopeMap);
                            PerformanceUtil.printPerformanceMetric("OrderingFwk", "populateUnansweredData() - End of what to patch unansweredList: ", beginTimeMillis);

                        }
                    else if (parser instanceof HowToPatchGIRACWrapper) { 
                        step.populateHowtoPatchUnansweredData(unansweredList, parser, valOptName, pageFlowScopeMap);
                    }
                    else if (parser instanceof CredentialsOptionValue) 
                        {
                            PerformanceUtil.printPerformanceMetric("OrderingFwk", "populateUnansweredData() - Begin of credentials unansweredList: ", beginTimeMillis);
                            PerformanceUtil.printPerformanceMetric("OrderingFwk", "populateUnansweredData() - Getting credentials for targets: ", beginTimeMillis);
                            step.populateFwkCredentialsUnansweredData(unansweredList, null, deplOpt, parser, valOptName, pageFlowScopeMap, true);
                            PerformanceUtil.printPerformanceMetric("OrderingFwk", "End of credentials unansweredList: ", beginTimeMillis);
                        }           
                    else 
                        {
                            // Fallback for any other wrapper: a null or empty value counts as
                            // unanswered. The option name serves as both the display name and the
                            // value option name.
                            if (parser.getValue() == null || parser.getValue().isEmpty())
                                {
                                    UnAnsweredQuestion question = new UnAnsweredQuestion();
                                    question.setDisplayName(valOptName);
                                    question.setValueOptionName(valOptName);
                                    unansweredList.add(question);
                                }
                        }
                }
        }catch (Exception e) {
            // A failure in the lookup or population is shown as a message dialog, and the flags
            // below are still written.
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, e.getMessage(), e.getMessage(), true, "emT:inlineMsgParentLayout");
        }

        // unansweredList is shared by every worker, so its size includes the questions other
        // workers have added so far.
        Integer unansweredQuestionNumber = new Integer(unansweredList.size());
        
        // When the list is empty, unansweredCount is not touched and keeps any earlier value.
        if (unansweredList == null || unansweredList.size() == 0)
            {
                
                pageFlowScopeMap.put("isUnansweredPresent", false);
            }
        else 
            {
                // Example: if two workers each add one question, the one that runs this last
                // stores a count of 2, provided the other's question is already in the list.
                pageFlowScopeMap.put("isUnansweredPresent", true);
                pageFlowScopeMap.put("unansweredCount", unansweredQuestionNumber);
            }
    }

    @Override
    public boolean isDaemon() {
        return true;
    }

    @Override
    public void release() {
    }
    
    
    /**
     * Replacing the map changes where the flags from later runs go; otherwise the map given to the
     * constructor is the one written.
     */
    public void setPageFlowScopeMap(Map<String, Object> pageFlowScopeMap) {
        this.pageFlowScopeMap = pageFlowScopeMap;
    }

    public Map<String, Object> getPageFlowScopeMap() {
        return pageFlowScopeMap;
    }
}
