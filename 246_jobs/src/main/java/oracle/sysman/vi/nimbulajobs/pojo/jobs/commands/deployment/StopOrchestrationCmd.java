/*
 * Stops a named orchestration on an Oracle Nimbula Site through the orchestration manager, as one
 * step of a framework job. executeViCommand checks target type and target name first. It then
 * resolves the site target name and orchestration name, each from cmdParams or, failing that, by a
 * lookup from the target, and returns at the first value still invalid. Once a site credential
 * reference has been found, it builds a VirtualizationContext and calls stopOrchestration. A
 * successful call leaves the resolved names behind as job parameters, and every exit returns a
 * two-element int array.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.deployment;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestStepLog;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

/** This command is to stop Orchestration.
 * Chaining :
 * If Orchestration was stopped, we set the Orchestration name and the 
 * Oracle Nimbula Site target name as job parameters.
 */
public class StopOrchestrationCmd extends AbstractViCommand
{
    
    /** This method is called by the framework to perform execution. Sub classes
     *  must implement this function and place their custom logics here.
     *  @param <tt>cmdParams</tt> - command parameter-value pairs.
     */    
    @Override
    protected int[] executeViCommand(HashMap cmdParams)
    {        
        // errMsg is sent with each specific error message below, and is the message itself when
        // the stop call throws, giving all failures one shared summary.
        final String errMsg = "Error stopping Orchestration";        
        writeOutput("Preparing to stop Orchestration..");
        // Register the Request ID for the deployment with CFW
        String reqId = null;
        // reqId is null whenever the job lacks requestId, and that null value flows into
        // registration and into every log write after it.
        if (cmdParams.containsKey("requestId"))
            reqId = (String)cmdParams.get("requestId");
        // A registration failure is reported only; the method keeps going into validation and the
        // stop attempt.
        if ( !SdkViServiceUtil.registerJobExecutionGuid(                
                m_oManager,
                m_sName,
                reqId,
                m_oConnection)
            )
            writeErrorAndOutput("Error registering the Job/DP execution Guid with CFW!");
        
        // Get Target Type
        String targetType = (String) cmdParams.get("target_type");
        // The target type is required up front although only the orchestration-name lookup reads
        // it, so its absence returns {4,1} before any lookup runs.
        if ( ! SdkViServiceUtil.isValid( new String[] { targetType } ) ) {
            writeErrorAndOutput("Target type should not be null or empty.",
                reqId,
                errMsg,
                RequestStepLog.LogType.ERROR);
            return new int[]{4,1};
        }
        
	// Target Name
	String targetName = (String) cmdParams.get("target_name");
        if (!SdkViServiceUtil.isValid(new String[] {targetName})) {
            writeErrorAndOutput("Target name should not be null or empty.",
                reqId,
                errMsg,
                RequestStepLog.LogType.ERROR);
            return new int[]{4,1};
        }
        
        // Site target name
        String siteTargetName = (String) cmdParams.get("site_target_name");
        // If site_target_name is not given or not valid, the site is looked up from the
        // orchestration target. An SQLException returns {4,4}, the code used here for failed
        // lookups and calls, distinct from {4,1} for missing values.
        if (!SdkViServiceUtil.isValid(new String[] {siteTargetName})) {
            // Site Target name was not provided, try to get associated site from the target
            writeOutput("Getting associated Oracle Nimbula Site target...");
            try {
                siteTargetName = SdkViTargetUtil.getSiteForOrchestration(targetName);
            } catch (SQLException se) {
                writeErrorAndOutput("Failed to get associated Oracle Nimbula Site target name.", se,
                    reqId,
                    errMsg,
                    RequestStepLog.LogType.ERROR);
                return new int[]{4,4};
            }
        }
        
        // This second check exists because the lookup's return value is not checked elsewhere; a
        // null or empty derived name gives {4,1}, as a missing parameter would.
        if (!SdkViServiceUtil.isValid(new String[] {siteTargetName})) {
            // We tried, but site target name was not obtained
            writeErrorAndOutput("Site Target name should not be null or empty.",
                reqId,
                errMsg,
                RequestStepLog.LogType.ERROR);
            return new int[]{4,1};
        }
        writeOutput("Site Target Name: " + siteTargetName);
       
        // Orchestration name
        String orchName = (String) cmdParams.get("orch_name");
        if (!SdkViServiceUtil.isValid(new String[] {orchName})) {
            // Orchestration Name parameter was not provided, try get the property 
            // from the target instance.                    
            try {
                // When orch_name is not supplied, the target's NimbulaID property supplies it,
                // looked up with the already validated type. The catch covers every exception type
                // and returns {4,4}.
                orchName = SdkViTargetUtil.getTargetProperty(targetName, targetType, "NimbulaID",
                        getConnection());
            } catch (Exception e){
                writeErrorAndOutput("Failed to get Orchestration Name from the target", e,
                    reqId,
                    errMsg,
                    RequestStepLog.LogType.ERROR);
                return new int[]{4,4};
            }            
        }
        if (!SdkViServiceUtil.isValid(new String[] {orchName})) {
            // Orchestration name parameter is not valid            
            writeErrorAndOutput("Orchestration name should not be null or empty.",
                reqId,
                errMsg,
                RequestStepLog.LogType.ERROR);
            return new int[]{4,1};
        }        
        writeOutput("Orchestration Name: " + orchName);
       
        // Get the Nimbula Administrator Credential associated with the given Site target.
        EMCredentialReference siteCredRef = null;       
        // The job's nimbula_creds reference for the site is tried first. Its exceptions are logged
        // but not returned on, so after a failure siteCredRef is still null and the next source is
        // tried.
        try {            
            writeOutput("Getting Oracle Nimbula Site Administration Credentials...");
            Target siteTgt = new Target(siteTargetName, "oracle_nimbula_site");
            siteCredRef = getCommandManager().getCredentialReference(
                    "nimbula_creds",
                    siteTgt);
        } catch (CredentialException ce) {
             writeErrorAndOutput("Failed to get Oracle Nimbula Site Administration Credentials.", ce,
                 reqId,
                 errMsg,
                 RequestStepLog.LogType.ERROR);
        } catch (SQLException se) {
             writeErrorAndOutput("Failed to get Oracle Nimbula Site Administration Credentials.", se,
                 reqId,
                 errMsg,
                 RequestStepLog.LogType.ERROR);
        }
        // The NimbulaCredsAdmin preferred credential of the site is the fallback, reached when the
        // job credential is null or its lookup threw; an exception here returns {4,2}.
        if (siteCredRef == null) {
            // Get Nimbula Administrator preferred credential
            try {
                writeOutput("Getting Oracle Nimbula Site Preferred Credentials...");
                siteCredRef = SdkViTargetUtil.getPreferredCredentialReference("oracle_nimbula_site",
                        siteTargetName, 
                        "NimbulaCredsAdmin");
            } catch (Exception ce) {
                writeErrorAndOutput("Failed to get Oracle Nimbula Site Preferred Credentials.",
                    reqId,
                    errMsg,
                    RequestStepLog.LogType.ERROR);                 
                return new int[]{4,2};
            }
        }
        // A null from both sources without any exception also gives {4,2}, so stopOrchestration is
        // never reached without a credential reference.
        if (siteCredRef == null) {
            writeErrorAndOutput("Failed to get Oracle Nimbula Site Administration Credentials.",
                reqId,
                errMsg,
                RequestStepLog.LogType.ERROR);                
            return new int[]{4,2};
        }       
      
        // Now stop the Orchestration.
        Orchestration orch = null;
        try {
            writeOutput("Stopping Orchestration...");
            // The stop call runs against the resolved site, as an oracle_nimbula_site target, with
            // the credential that getNimbulaPreferredCredential returns for it.
            VirtualizationContext context = new VirtualizationContext(getConnection(),
                    new EMTarget(siteTargetName, "oracle_nimbula_site"),
                    getNimbulaPreferredCredential(siteTargetName));
            // stop orchestration
            orch = OrchestrationManagerFactory.getInstance().
                    getOrchestrationManager().stopOrchestration(context, orchName);
        } catch (ViServiceException ve) {
            // Both catch blocks act the same way: they log errMsg as message and summary, then
            // return {4,4}.
            writeErrorAndOutput(errMsg, ve,
                reqId,
                errMsg,
                RequestStepLog.LogType.ERROR); 
            return new int[]{4,4};
        } catch (Exception e) {
            writeErrorAndOutput(errMsg, e,
                reqId,
                errMsg,
                RequestStepLog.LogType.ERROR); 
            return new int[]{4,4};
        }
        // If the manager returns a null Orchestration, the method returns {4,4}, as for a thrown
        // error; the object is used only for this null check.
        if (orch == null) {
            writeErrorAndOutput("Failed to receive response Orchestration.",
                reqId,
                errMsg,
                RequestStepLog.LogType.ERROR);
            return new int[]{4,4};
        }  
        
        try {
            // Add job parameters as outputs.
            writeOutput("Setting Site Target name and Orchestration name as job param...");
            // The two parameters are written only after a non-null result, so the following step
            // gets the resolved names, even ones the lookups supplied.
            getCommandManager().addJobParams( new Parameter[] {
                    new Parameter ("site_target_name", siteTargetName),
                    new Parameter ("orch_name", orchName) 
                });
        } catch (SQLException se) {
            writeErrorAndOutput("Error setting Site Target name and Orchestration name as job parameter.", se,
                reqId,
                errMsg,
                RequestStepLog.LogType.ERROR);
            // A {4,7} here is returned after stopOrchestration has already returned a result, so
            // it does not on its own mean the stop call failed.
            return new int[]{4,7};
        }
            
         // This INFO message for reqId comes just before {5,0}, the only success result in this
         // method.
         writeOutput("Stop Orchestration call submitted successfully.",
             reqId,
             RequestStepLog.LogType.INFO);
        
        return new int[]{5,0};
    }       
}
