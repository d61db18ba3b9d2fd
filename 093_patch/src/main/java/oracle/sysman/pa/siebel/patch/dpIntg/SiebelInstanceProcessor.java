/*
 * Siebel step for processing a system instance: process only logs its entry at severe level and
 * changes nothing in the instance, the OPlan facade, the options or the operation.
 */
package oracle.sysman.pa.siebel.patch.dpIntg;

import model.SystemInstance;

import oracle.oplan.sdk.OPlanFacade;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.dpGenerator.SystemInstanceProcessor;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData;
import oracle.sysman.emSDK.util.logging.Logger;

public class SiebelInstanceProcessor implements SystemInstanceProcessor {

    private Logger LOGGER = Logger.getLogger(SiebelInstanceProcessor.class);
    
    @Override
    public void process(SystemInstance targetConfig, OPlanFacade oplanFacade,  DeploymentOption options, OptionData.OperationType operation) {
    	LOGGER.severe("Inside SiebelInstanceProcessor process");
    }

}
