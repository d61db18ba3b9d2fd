/*
 * Restarts an orchestration on its site as a job command. It reads the target type, target name,
 * site name and orchestration name from the command parameters, and fills a missing site or
 * orchestration name by looking it up from the target. It then gets site credentials, first
 * through the command manager and then from preferred credentials, and asks the orchestration
 * manager to restart the orchestration. On success it saves the resolved site and orchestration
 * names as job parameters. Each failure is written to output and to the request step log, and
 * returns a two-element status array whose first element is 4; success returns {5, 0}.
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

/**
 * The class to implement restart Orchestration functionality.
 */
public class RestartOrchestrationCmd extends AbstractViCommand

{
    /**
     * The constructor for restart orchestration command
     */

    public RestartOrchestrationCmd()
    {
        super();
    }

    /**
     * Executes restart orchestration command
     */

    protected int[] executeViCommand(HashMap cmdParams)
    {
        String errMsg = "Error restarting Orchestration.";
        String targetType;
        String targetName;
        String siteTargetName;
        String orchName;

        writeOutput("Preparing to restart Orchestration...");
        
        // Get the request Id
        String reqId = null;
        // The request id stays null when the key is absent, and it is passed as is to every later
        // log call.
        if (cmdParams.containsKey("requestId")) {
        	reqId = (String) cmdParams.get("requestId");
        }
        
        boolean result = SdkViServiceUtil.registerJobExecutionGuid(m_oManager, m_sName, reqId, m_oConnection);
        // A failed registration is only reported; the command still goes on to validate and
        // restart.
        if (!result) {
        	writeErrorAndOutput("Error registering the Job/DP execution Guid with CFW!");
        }

        // Target type and target name have no fallback, so a null or empty value stops the command
        // at once with {4, 1}.
        targetType = (String) cmdParams.get("target_type");
        if (!SdkViServiceUtil.isValid(new String[] {targetType})) {
            writeErrorAndOutput("Target type should not be null or empty.", reqId, errMsg,
                    RequestStepLog.LogType.ERROR);
            return new int[] { 4, 1 };
        }
        targetName = (String) cmdParams.get("target_name");
        if (!SdkViServiceUtil.isValid(new String[] {targetName})) {
            writeErrorAndOutput("Target name should not be null or empty.", reqId, errMsg,
                    RequestStepLog.LogType.ERROR);
            return new int[] { 4, 1 };
        }

        siteTargetName = (String) cmdParams.get("site_target_name");
        // The site name is optional input and is looked up from the target name only when none is
        // supplied; a database error in that lookup returns {4, 4}.
        if (!SdkViServiceUtil.isValid(new String[] {siteTargetName})) {
            writeOutput("Getting associated Oracle Nimbula Site target...");
            try {
                siteTargetName = SdkViTargetUtil.getSiteForOrchestration(targetName);
            } catch (SQLException se) {
                writeErrorAndOutput("Failed to get associated Oracle Nimbula Site target name.", se, reqId, errMsg,
                        RequestStepLog.LogType.ERROR);
                return new int[] { 4, 4 };
            }
        }
        // This check runs again after the lookup, so a lookup that returns null or empty also ends
        // with {4, 1}.
        if (!SdkViServiceUtil.isValid(new String[] {siteTargetName})) {
            writeErrorAndOutput("Site Target name should not be null or empty.", reqId, errMsg,
                    RequestStepLog.LogType.ERROR);
            return new int[] { 4, 1 };
        }
        
        writeOutput("Site Target Name: " + siteTargetName);

        orchName = (String) cmdParams.get("orch_name");
        // With no orchestration name supplied, the target's NimbulaID property is used instead,
        // and any exception from reading it returns {4, 4}.
        if (!SdkViServiceUtil.isValid(new String[] {orchName})) {
            try {
                orchName = SdkViTargetUtil.getTargetProperty(targetName, targetType, "NimbulaID", getConnection());
            } catch (Exception e) {
                writeErrorAndOutput("Failed to get Orchestration Name from the target", e, reqId, errMsg, RequestStepLog.LogType.ERROR);
                return new int[] { 4, 4 };
            }
        }
        if (!SdkViServiceUtil.isValid(new String[] {orchName})) {
            writeErrorAndOutput("Orchestration name should not be null or empty.", reqId, errMsg,
                    RequestStepLog.LogType.ERROR);
            return new int[] { 4, 1 };
        }
        
        writeOutput("Orchestration Name: " + orchName);

        EMCredentialReference siteCredRef = null;
        try
        {
            writeOutput("Getting Oracle Nimbula Site Administration Credentials...");
            Target siteTgt = new Target(siteTargetName, "oracle_nimbula_site");
            // A CredentialException or SQLException here is logged but does not end the command,
            // so control falls through to the preferred-credential fallback below.
            siteCredRef = this.getCommandManager().getCredentialReference("nimbula_creds", siteTgt);
        }
        catch (CredentialException ce)
        {
            writeErrorAndOutput("Failed to get Oracle Nimbula Site Administration Credentials.", ce, reqId, errMsg, 
                    RequestStepLog.LogType.ERROR);
        }
        catch (SQLException se)
        {
            writeErrorAndOutput("Failed to get Oracle Nimbula Site Administration Credentials.", se, reqId, errMsg, 
                    RequestStepLog.LogType.ERROR);
        }
        // The fallback runs only when the first lookup failed or returned null.
        if (null == siteCredRef) {
            try {
                writeOutput("Getting Oracle Nimbula Site Preferred Credentials...");
                siteCredRef = SdkViTargetUtil.getPreferredCredentialReference("oracle_nimbula_site", siteTargetName, "NimbulaCredsAdmin");
            } catch (Exception e) {
                writeErrorAndOutput("Failed to get Oracle Nimbula Site Preferred Credentials.", reqId, errMsg, 
                        RequestStepLog.LogType.ERROR);
                return new int[] { 4, 2 };
            }
        }
        	
        // The preferred-credential lookup can also return null without throwing, so both sources
        // may be empty and the command stops with {4, 2}.
        if (null == siteCredRef) {
            writeErrorAndOutput("Failed to get Oracle Nimbula Site Administration Credentials.", reqId, errMsg, 
                    RequestStepLog.LogType.ERROR);
            return new int[] { 4, 2 };
        }

        Orchestration orch = null;
        try {
            writeOutput("Restarting Orchestration...");

            // The context ties the restart to the site target of type oracle_nimbula_site and to
            // the site's preferred credential.
            final VirtualizationContext context = new VirtualizationContext(getConnection(), new EMTarget(siteTargetName,
                    "oracle_nimbula_site"), getNimbulaPreferredCredential(siteTargetName));

            orch = OrchestrationManagerFactory.getInstance().getOrchestrationManager().restartOrchestration(context, orchName);
        } catch (ViServiceException ve) {
            writeErrorAndOutput(errMsg, ve, reqId, errMsg, RequestStepLog.LogType.ERROR);
            return new int[] { 4, 4 };
        } catch (Exception e) {
            writeErrorAndOutput(errMsg, e, reqId, errMsg, RequestStepLog.LogType.ERROR);
            return new int[] { 4, 4 };
        }
        
        // A restart call that returns without throwing but gives no orchestration is also treated
        // as a failure.
        if (null == orch) {
            writeErrorAndOutput("Failed to receive response Orchestration.", reqId, errMsg, 
                    RequestStepLog.LogType.ERROR);
            return new int[] { 4, 4 };
        }

        try {
            writeOutput("Setting Site Target name and Orchestration name as job param...");
            // The names stored here are the resolved values, including any that were looked up. A
            // later command that reads site_target_name and orch_name then skips both lookups.
            this.getCommandManager().addJobParams(new Parameter[] { new Parameter("site_target_name", siteTargetName),
                    new Parameter("orch_name", orchName) });
        } catch (SQLException se) {
            writeErrorAndOutput("Error setting Site Target name and Orchestration name as job parameter.", se, reqId,
                    errMsg, RequestStepLog.LogType.ERROR);
            return new int[] { 4, 7 };
        }
        
        // The success message is written only after the job parameters are saved; a failure to
        // save them returns {4, 7} even though the restart was already submitted.
        writeOutput("Restart Orchestration call submitted successfully.", reqId, RequestStepLog.LogType.INFO);

        return new int[] { 5, 0 };		
    }

}
