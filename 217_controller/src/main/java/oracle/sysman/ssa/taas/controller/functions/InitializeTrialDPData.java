/*
 * Runs at the start of the trial deployment procedure and turns the trial's environment and
 * test-driver details into "true"/"false" scalar flags. Each flag is logged to job output before
 * it is set. It also publishes an additional-deployment flag and registers zone targets under
 * three target-list names.
 */
package oracle.sysman.ssa.taas.controller.functions;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;

/**
 * A function that is invoked at the beginning of the TaasTrialDeployerDP
 * This method sets the value of isTestDriverInstanceExisting to true or false
 * Also adds the zone targets to the targetZones set so that they can be imported in the DP
 *
 */
public class InitializeTrialDPData extends AbstractTaasFunction 
{

    /**
     * The trialID variable is used only in the log line; all flags come from the TrialData in the
     * context.
     */
    public Object execute(Object[] params) throws ProcedureException 
    {
        try
        {
            String trialID = this.getVariableValueAsString("trialID");
            
            TrialData trialData = TaasDPContext.getContext().getTrialData();
            writeToJobOutput("Trial deployment invoked with ID:" + trialID, false);

            writeToJobOutput("Setting the value of isEnvironmentInstanceExisting to:" + trialData.getEnvironmentDetails().isExisting(), false);
            // Booleans are stored as the strings "true" and "false".
            setScalarData("isEnvironmentInstanceExisting", trialData.getEnvironmentDetails().isExisting()? "true":"false");   
            
            writeToJobOutput("Setting the value of isSystem to:" + trialData.getEnvironmentDetails().isSystem(), false);
            setScalarData("isSystem", trialData.getEnvironmentDetails().isSystem()? "true":"false");
            boolean noEnv = trialData.getEnvironmentDetails().isNoEnv();
            writeToJobOutput("Setting the value of noEnv to:" + noEnv, false);
            setScalarData("noEnv", String.valueOf(noEnv));
            
            //Determine if the trial has additional dependencies through deployment procedures
        	String dpName = TrialUtils.getAdditionalDepDPName(trialData.getTrialID());
        	// The flag is true only when the additional deployment procedure name is non-null and
        	// non-empty.
        	boolean bAddlDep = dpName != null && dpName.length() != 0;
        	setScalarData("isAdditionalDeployment", String.valueOf(bAddlDep));
            
            writeToJobOutput("Setting the value of isTestDriverInstanceExisting to:" + trialData.getTestDriverDetails().isExisting(), false);
            setScalarData("isTestDriverInstanceExisting", trialData.getTestDriverDetails().isExisting()? "true":"false");   
            
            writeToJobOutput("Adding targets to targetZones:" + trialData.getEnvironmentDetails().getZone() + ","+
                    trialData.getTestDriverDetails().getZone(), false);
            // The list holds the environment zone at index 0 and the test driver zone at index 1,
            // in the order they are added.
            List<String> zoneTargets = new ArrayList<String>();
            zoneTargets.add(trialData.getEnvironmentDetails().getZone());
            zoneTargets.add(trialData.getTestDriverDetails().getZone());
            // subList(0, 1) means targetZones receives only the environment zone.
            addToTargetList("targetZones", zoneTargets.subList(0, 1), "oracle_vm_zone");
            
            //Separate entries for the environment zone and the test driver zone
            zoneTargets.add(null);
            // envTargetZone gets index 0 (environment zone) and tdTargetZone gets index 1 (driver
            // zone), so changing the add order above swaps them.
            addToTargetList("envTargetZone", zoneTargets.subList(0, 1), "oracle_vm_zone");
            addToTargetList("tdTargetZone", zoneTargets.subList(1, 2), "oracle_vm_zone");
            
        } 
        catch (Exception e)
        {
        	// Any failure is logged to job output and rethrown as a ProcedureException.
        	writeToJobOutput("Error while invoking the TaasTrialDeployerDP. Please check error logs for details.", true);
        	throw new ProcedureException("Error while setting the TaasTrialDeployerDP.", e);
        }
        return "";
    }

    
}
