/*
 * Waits for a Nimbula orchestration on an Oracle Compute Site to reach a requested status, then
 * reports the outcome to the job output and the request step log. executeViCommand validates the
 * parameters, resolves the site target and the orchestration name, and fetches the site
 * credentials. It then blocks in the orchestration manager's wait call for up to sixty minutes. On
 * an ERROR status it logs the orchestration and plan details; on a match it may refresh the
 * orchestration target's configuration and publish the launched instances' names, labels and IP
 * addresses as job parameters. getOrchestrationAction reads the request's action so that the
 * refresh is skipped for CREATE requests.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.deployment;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestStepLog;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.LaunchPlan;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

/**
 * The command is to check if an orchestration is in the given state 
 * and log error message if the orchestration is in the ERROR state
 * Usage: 
 *   
 *   Arguments required:
 *   target_type - Oracle Compute Site or Oracle Compute Orchestration target type
 *   target_name - target name
 *   orch_wait_for_status - Orchestration status to be checked
 *   
 *   Optional arguments:
 *   site_target_name - Oracle Compute Site target name
 *   orch_name - Orchestration name
 *   
 *   Possible return values:
 *   5: Success
 *   4: Failure
 *
 */

public class WaitAndCheckOrchestrationStateCmd extends AbstractViCommand {

    // SQL statements
    private static final String sql = "select ACTION_INTERNAL_NAME from GP_CFW_REQUESTS where REQUEST_ID = ?";
    
    /**
     * Parameters are read from cmdParams by key and checked in order, and the first missing or
     * invalid one ends the run with {4, 1}. The second array entry groups the failures: 1 for bad
     * input, 2 for credentials, 4 for lookup or wait errors, 5 when the orchestration ends in
     * ERROR or in another status, and 7 when the job parameters cannot be stored.
     */
    @Override
    protected int[] executeViCommand(HashMap cmdParams) {
        
        // errMsg is passed as the summary text in every writeErrorAndOutput call that takes one,
        // so those failures share it.
        String errMsg = "Error checking Orchestration state.";
        
        writeOutput("Preparing to check Orchestration state...");
        
        // reqId stays null when the caller sends no requestId. It is still passed to logging, and
        // getOrchestrationAction then returns null, which skips the configuration refresh.
        String reqId = null;
        if (cmdParams.containsKey("requestId")) {
            reqId = (String) cmdParams.get("requestId");
        }
 
        String targetType = (String) cmdParams.get("target_type");
        if (!SdkViServiceUtil.isValid(targetType)) {
            writeErrorAndOutput("Target type should not be null or empty.", reqId, errMsg, RequestStepLog.LogType.ERROR);
            return new int[]{4, 1};
        }
        
        String targetName = (String) cmdParams.get("target_name");
        if (!SdkViServiceUtil.isValid(targetName)) {
            writeErrorAndOutput("Target name should not be null or empty.", reqId, errMsg, RequestStepLog.LogType.ERROR);
            return new int[]{4, 1};
        }
        
        String orchName = (String) cmdParams.get("orch_name");
        String siteTargetName = null;
        
        // A site target is its own site, so orch_name can then come only from the parameters. For
        // an orchestration target, the site and the orchestration name are looked up when they are
        // not supplied.
        if ("oracle_nimbula_site".equals(targetType)) {
            siteTargetName = targetName;
        } else if ("oracle_nimbula_orchestration".equals(targetType)) {
            siteTargetName = (String) cmdParams.get("site_target_name");
            if (!SdkViServiceUtil.isValid(siteTargetName)) {
                writeOutput("Getting associated Oracle Compute Site target...");
                try {
                    // Only reached when site_target_name is absent or invalid; a SQLException here
                    // ends the run with {4, 4}.
                    siteTargetName = SdkViTargetUtil.getSiteForOrchestration(targetName);
                } catch (SQLException se) {
                    writeErrorAndOutput("Failed to get associated Oracle Compute Site target name.", se, reqId, errMsg, RequestStepLog.LogType.ERROR);
                    return new int[]{4, 4};
                }
            }
            if (!SdkViServiceUtil.isValid(orchName)) {
                try {
                    // The orchestration's name on the site is read from the target's NimbulaID
                    // property, using the command's connection.
                    orchName = SdkViTargetUtil.getTargetProperty(targetName, targetType, "NimbulaID", getConnection());
                } catch (Exception e) {
                    writeErrorAndOutput("Failed to get Orchestration Name from the target", e, reqId, errMsg, RequestStepLog.LogType.ERROR);
                    return new int[]{4, 4};
                }
            }
        } else {
            writeErrorAndOutput("Invalid Target type: " + targetType, reqId, errMsg, RequestStepLog.LogType.ERROR);
            return new int[]{4, 1};
        }
        
        // Checked here for both branches, since the site branch copies target_name and the
        // orchestration branch may get null from the lookup.
        if (!SdkViServiceUtil.isValid(siteTargetName)) {
            writeErrorAndOutput("Site Target name should not be null or empty.", reqId, errMsg, RequestStepLog.LogType.ERROR);
            return new int[]{4, 1};
        }
        writeOutput("Site Target Name: " + siteTargetName);
        
        if (!SdkViServiceUtil.isValid(orchName)) {
            writeErrorAndOutput("Orchestration name should not be null or empty.", reqId, errMsg, RequestStepLog.LogType.ERROR);
            return new int[]{4, 1};
        }
        writeOutput("Orchestration Name: " + orchName);
        
        String orchWaitForStatus = (String) cmdParams.get("orch_wait_for_status");
        if (!SdkViServiceUtil.isValid(orchWaitForStatus)) {
            writeErrorAndOutput("Orchestration state should not be null or empty.", reqId, errMsg, RequestStepLog.LogType.ERROR);
            return new int[]{4, 1};
        }
        writeOutput("Orchestration State to check: " + orchWaitForStatus);
        // The text is converted to the status enum before any credential or wait work, and the
        // comparison after the wait uses this value.
        Orchestration.StatusType orchStatus = Orchestration.StatusType.fromValue(orchWaitForStatus);
        
        /* 1 - Get Site administration credentials; fall back to the preferred credentials if none is stored */
        Target siteTgt = null;
        EMCredentialReference siteCredRef = null;
        try {
            writeOutput("Getting Oracle Compute Site Administration Credentials...");
            siteTgt = new Target(siteTargetName, "oracle_nimbula_site");
            // A null reference here is not an error; it triggers the preferred-credential fallback
            // below.
            siteCredRef = getCommandManager().getCredentialReference("nimbula_creds", siteTgt);
        } catch (CredentialException ce) {
            writeErrorAndOutput("Failed to get Oracle Compute Site Administration Credentials.", ce, reqId, errMsg, RequestStepLog.LogType.ERROR);
            return new int[]{4, 2};
        } catch (SQLException se) {
            writeErrorAndOutput("Failed to get Oracle Compute Site Administration Credentials.", se, reqId, errMsg, RequestStepLog.LogType.ERROR);
            return new int[]{4, 2};
        }
        if (siteCredRef == null) {
            try {
                writeOutput("Getting Oracle Compute Site Preferred Credentials...");
                siteCredRef = SdkViTargetUtil.getPreferredCredentialReference("oracle_nimbula_site", siteTargetName, "NimbulaCredsAdmin");
            } catch (Exception e) {
                // Unlike the other credential failures, this one does not pass the exception to
                // the log.
                writeErrorAndOutput("Failed to get Oracle Compute Site Preferred Credentials.", reqId, errMsg, RequestStepLog.LogType.ERROR);
                return new int[]{4, 2};
            }
        }
        // Both lookups may return null without throwing, so this final check ensures a credential
        // reference exists before waiting.
        if (siteCredRef == null) {
            writeErrorAndOutput("Failed to get Oracle Compute Site Administration Credentials.", reqId, errMsg, RequestStepLog.LogType.ERROR);
            return new int[]{4, 2};
        }
                
        /* 2 - Check orchestration until it is in the given state */                        
        int timeoutInMin = 60;
        // 60 minutes times 60 seconds times 1000 gives 3,600,000 ms. This value is used only to
        // choose which message to log when the final status does not match.
        long timeout = timeoutInMin * 60 * 1000;
        long startTime = System.currentTimeMillis();
        long timeDiff = 0;
        
        writeOutput("Timeout(in minutes) to be used for checking Orchestration state: " + timeoutInMin);
        writeOutput("Waiting for Orchestration to move to " + orchWaitForStatus + " state...", reqId, RequestStepLog.LogType.INFO);
        
        Orchestration orch  = null;
        
        try { 
            writeOutput("Checking Orchestration state...");
            
            // The context combines the command's connection, the site target and the site's
            // preferred Nimbula credential from getNimbulaPreferredCredential.
            VirtualizationContext context = new VirtualizationContext (getConnection(),
                                                                       new EMTarget(siteTargetName, "oracle_nimbula_site"),
                                                                       getNimbulaPreferredCredential(siteTargetName));
            // Blocks until the orchestration manager returns, handing it the target status, the
            // true flag and the sixty-minute timeout as they are.
            orch  = OrchestrationManagerFactory.getInstance().getOrchestrationManager().waitForOrchestrationStatus(context, 
                                                                                                                   orchName, 
                                                                                                                   orchStatus,
                                                                                                                   true, 
                                                                                                                   timeoutInMin);
        } catch (ViServiceException ve) {            
            writeErrorAndOutput(errMsg, ve, reqId, errMsg, RequestStepLog.LogType.ERROR);
            return new int[]{4, 4};
        } catch (Exception e) {
            writeErrorAndOutput(errMsg, e, reqId, errMsg, RequestStepLog.LogType.ERROR);
            return new int[]{4, 4};
        }
        
        // A null result is treated as a failure with {4, 4}, not as a timeout.
        if (orch == null) {
            writeErrorAndOutput("Failed to receive response Orchestration.", reqId, errMsg, RequestStepLog.LogType.ERROR);
            return new int[]{4, 4};
        }
        
        // ERROR is checked before the match test, so waiting for ERROR itself still ends in
        // failure with {4, 5}.
        if (Orchestration.StatusType.ERROR.equals(orch.getStatus())) {
            // Builds one multi-line report: the orchestration name, state and info, then one
            // indented block per object plan, for example "Plan: web" followed by that plan's
            // state and info.
            StringBuffer buf = new StringBuffer();
            buf.append("Orchestration: " + orch.getName());
            buf.append("\n");
            buf.append("    State: " + orch.getStatus());
            buf.append("\n");
            buf.append("    Info: " + orch.getInfo());
            buf.append("\n");
            if (orch.getOplans() != null) {
                for (Orchestration.ObjectPlan plan : orch.getOplans()) {
                    buf.append("    Plan: " + plan.getLabel());
                    buf.append("\n");
                    buf.append("        State: " + plan.getStatus());
                    buf.append("\n");
                    buf.append("        Info: " + plan.getInfo());
                    buf.append("\n");
                }
            }
            writeOutput(buf.toString(), reqId, RequestStepLog.LogType.ERROR);
            return new int[]{4, 5};
        }
        // Any other non-matching status means the wait returned without reaching the target. The
        // elapsed time only picks the message: more than 3,600,000 ms since startTime gives the
        // timeout text, and anything shorter gives the general error text. Both cases return {4,
        // 5}.
        if (!orchStatus.equals(orch.getStatus())) {
            timeDiff = System.currentTimeMillis() - startTime;
            
            if (timeDiff > timeout) {
                writeOutput("Timeout while waiting for the orchestration to reach the " + "'" + orchWaitForStatus + "'" +
                            " state. The orchestration state received is not '" + orchStatus.getValue() + "'. \nThe current orchestration state is: " + orch.getStatus(),
                            reqId,
                            RequestStepLog.LogType.ERROR);
            } else {
                writeOutput("An error occurred while waiting for the orchestration to reach the " + "'" + orchWaitForStatus + "'" + 
                            " state. The orchestration state received is not '" + orchStatus.getValue() + "'. \nThe current orchestration state is: " + orch.getStatus(),
                            reqId,
                            RequestStepLog.LogType.ERROR);
            }
            return new int[]{4, 5};
        } else {
            // Refresh orchestration target config unless the request action is CREATE
            try {
                // A null action, from a missing requestId, no matching row or a query error, also
                // skips the refresh.
                String action = getOrchestrationAction(reqId);
                if (action != null && !action.equals("CREATE")) {
                    // The orchestration target name is the site name directly followed by the
                    // orchestration name, with no separator; for example, site "S1" and
                    // orchestration "/u/o1" give "S1/u/o1".
                    SdkViServiceUtil.refreshTargetConfig(siteTargetName + orchName, "oracle_nimbula_orchestration");
                }
            } catch (Exception e) {
                // Refresh failures are logged but do not fail the command, and the run continues
                // to the job parameters.
                writeErrorAndOutput(e, reqId,
                                    "An error occurred while refreshing the orchestration target configuration: " + siteTargetName + orchName,
                                    RequestStepLog.LogType.ERROR);
            }
            
            // Set job parameter values: instance names, labels and IP addresses
            try {
                // The three lists are filled together, so index i in each list refers to the same
                // instance.
                List<String> instNames = new ArrayList<String>();
                List<String> ipAddresses = new ArrayList<String>();
                List<String> labels = new ArrayList<String>();
                List<Orchestration.ObjectPlan> oPlans = orch.getOplans();           
                if (!SdkViServiceUtil.isNullOrEmpty(oPlans)) {                  
                    for (Orchestration.ObjectPlan op : oPlans){
                        // Only launch-plan object plans are scanned for instances, and each object
                        // in them is cast to LaunchPlan.
                        if (op.getObjectType().equals(Orchestration.ObjectPlan.ObjectType.LAUNCHPLAN)) {
                            for (Object obj : op.getObjects()) {                       
                                List<NimbulaInstance> insts = ((LaunchPlan)obj).getInstanceList();
                                for (NimbulaInstance inst : insts) {
                                    // Instances without a name are skipped entirely, which keeps
                                    // the three lists the same length; a missing VM config yields
                                    // an empty label.
                                    if (!SdkViServiceUtil.isEmpty(inst.getName())) {
                                        instNames.add(inst.getName());
                                        ipAddresses.add(inst.getIpAddress());
                                        labels.add(inst.getVmConfig() == null ? "" : inst.getVmConfig().getLabel());
                                    }
                                }
                            }
                        }
                    }
                }
                
                // No job parameters are added when no named instance was found, and the run still
                // counts as success.
                if (!instNames.isEmpty()) {
                    List<Parameter> params = new ArrayList<Parameter>();
                    params.add(new Parameter("inst_names", instNames.toArray(new String[0])));
                    params.add(new Parameter("inst_labels", labels.toArray(new String[0])));
                    params.add(new Parameter("inst_ip_addresses", ipAddresses.toArray(new String[0])));
                    getCommandManager().addJobParams(params.toArray(new Parameter[0]));
                }
            } catch (SQLException se) {
                // Only a SQLException is caught here, and it yields {4, 7}.
                writeErrorAndOutput("Error setting instance name as job parameter.", se, reqId, errMsg, RequestStepLog.LogType.ERROR);
                return new int[]{4, 7};
            }           
        }
        writeOutput("Orchestration state is successfully verified: " + orchStatus.getValue(), reqId, RequestStepLog.LogType.INFO);
        return new int[]{5, 0};
    }
    
    /**
     * Returns the action internal name of the request with the given id. It returns null when
     * reqId is null or empty, when no connection is available, when no row matches or when the
     * query fails; errors are logged, not thrown.
     */
    private String getOrchestrationAction(String reqId) {
        ResultSet rs = null;
        PreparedStatement stmt = null;
        Connection conn = null;
        String action = null;
        
        if( reqId == null || reqId.isEmpty() )
            return null;
        
        try {
            // Uses the execution context's connection rather than getConnection().
            conn = EMExecutionContext.getExecutionContext().getConnection();    
            if (conn == null) {
                LOGGER.error("No database connection.");
                return null;
            }
            stmt = conn.prepareStatement(sql);          
            stmt.setString(1, reqId);
            rs = stmt.executeQuery();
            if (null != rs) {
                // If several rows match, the loop keeps the last row's value.
                while (rs.next()) {
                    action = rs.getString("ACTION_INTERNAL_NAME");
                }   
            }
        } catch (Exception e) {
            LOGGER.error("Error getting the orchestration action.", e);
        } finally {
            // Closes the statement and result set on every path out of the try, including the
            // early return on a null connection.
            JDBCUtil.close(stmt, rs);
        }
        return action;      
    }   
}
