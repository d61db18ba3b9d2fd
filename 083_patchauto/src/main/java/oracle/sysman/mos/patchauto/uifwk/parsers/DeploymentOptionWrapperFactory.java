/*
 * Turns one named deployment option into an OptionValue object, choosing the wrapper class from
 * the option name. The getDOWrapper overloads either fetch only the deployment-options subset of a
 * plan through EmPlanHandler, or take a DeploymentOption that is already loaded. Each of them then
 * delegates to getOptionValue, which looks the option up and dispatches on its name. getUIWrapper
 * reads instead from a DeploymentOptionsStep's UI option map and always yields a
 * UIDeploymentOptionParser.
 */
package oracle.sysman.mos.patchauto.uifwk.parsers;

import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.OptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.StatusForNotifyOptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.UnboundVarOptionValue;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.DeploymentOptionsStep;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType;
import oracle.sysman.mos.patchauto.util.ADFUtil;

/**
 * The factory class allows to get various options from deployment option 
 *
 */
public class DeploymentOptionWrapperFactory {
    
    /**
     * Same as the three-argument overload with PlanType.PATCH fixed. Returns null when the plan
     * has no option of that name.
     */
    static public OptionValue getDOWrapper(String optionName, String planGuid) throws Exception{

        EmPlanHandler handler = new EmPlanHandler();
        // Only the DEPLOYMENT_OPTIONS subset of the plan is requested, so just the options come
        // back from the handler.
        DeploymentOption deplOpt = handler.getDeployablePlanDetails(planGuid, DeployablePlanSubsetType.DEPLOYMENT_OPTIONS, PlanType.PATCH).getDeployablePlanDetails().getDeploymentOptions();

        return getOptionValue(deplOpt, optionName);
    }

    /**
     * The caller chooses the plan type; everything else matches the PATCH-only overload.
     */
    static public OptionValue getDOWrapper(String optionName, String planGuid, PlanType planType) throws Exception{

        EmPlanHandler handler = new EmPlanHandler();
        DeploymentOption deplOpt = handler.getDeployablePlanDetails(planGuid, DeployablePlanSubsetType.DEPLOYMENT_OPTIONS, planType).getDeployablePlanDetails().getDeploymentOptions();

        return getOptionValue(deplOpt, optionName);
    }

    static public OptionValue getDOWrapper(DeploymentOption deplOpt, String optionName) throws Exception{
        return getOptionValue(deplOpt, optionName);
    }
    
    /**
     * Unlike getOptionValue, a missing option never yields null here: the parser is built over an
     * empty string instead.
     */
    static public OptionValue getUIWrapper(DeploymentOptionsStep step, String optionName) throws Exception{
        Option opt = step.getUiOptionMap().get(optionName);
        String optionVal = "";
        if (opt != null) {
            optionVal = opt.getValue();
        }
        return new UIDeploymentOptionParser(optionVal);
    }

    /**
     * Returns null when ADFUtil.getOption finds nothing. Otherwise names are matched exactly and
     * case-sensitively, and an unmatched name falls back to a plain OptionValue; for example,
     * "cloneAndPatch" gives a WhatToPatchWrapper and "Notify" gives a plain OptionValue.
     */
    static public OptionValue getOptionValue(DeploymentOption deplOpt, String optionName) throws Exception{
        Option opt = ADFUtil.getOption(deplOpt, optionName);
        if (opt != null) {
            String optionVal = opt.getValue();
            // The "ui" prefix test runs first, so any name starting with "ui" becomes a
            // UIDeploymentOptionParser before the exact-name checks are reached.
            if (optionName.startsWith("ui")) {
                return new UIDeploymentOptionParser(optionVal);
            }
            else if (optionName.equals("cloneAndPatch")) {
                return new WhatToPatchWrapper(optionVal);
            }
            else if (optionName.equals("deploymentProcedure")) {
                return new ProcedureOptionValue(optionVal);
            }
            else if (optionName.equals("UnboundVariables")) {
                return new UnboundVarOptionValue(optionVal);
            }
            else if (optionName.equals("TargetCredentialsMode")) {
                return new CredentialsOptionValue(optionVal);
            }
            else if (optionName.equals("howToPatchGIRAC")) {
                return new HowToPatchGIRACWrapper(optionVal);
            }
            else if (optionName.equals("notify")) {
                return new StatusForNotifyOptionValue(optionVal);
            }
            else {
                return new OptionValue(optionVal);
            }
        }
        else {
            return null;
        }
    }

}
