/*
 * Runs one agent push job step: it reads deployment settings from the command parameters, resolves
 * the host name, looks up four named credential references for the job target, and writes each
 * found credential's type, user, PDPTYPE and RUNAS values to the job output. It then builds
 * AgentDeployInputs, submits them through AgentDeployManager, and polls the deployer by session
 * id, sleeping between polls, until the deployment passes or fails. Each caught error, null
 * result, null status or FAILED status returns {4, 2}. Control reaches the final {5, 0} only after
 * a PASSED status. The class has no fields of its own, so all state lives in locals of the one
 * overridden method.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.deployment.agentpush;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import oracle.sysman.emInternalSDK.core.agentpush.AgentDeploy;
import oracle.sysman.emInternalSDK.core.agentpush.AgentDeployErrorInfo;
import oracle.sysman.emInternalSDK.core.agentpush.AgentDeployException;
import oracle.sysman.emInternalSDK.core.agentpush.AgentDeployInputs;
import oracle.sysman.emInternalSDK.core.agentpush.AgentDeployManager;
import oracle.sysman.emInternalSDK.core.agentpush.AgentDeploymentResults;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.job.model.JobTarget;

/**
 * Uses writeOutput, writeError, LOGGER, getCommandManager and getCredentialAttribute, none of
 * which is declared in this class, and supplies only executeViCommand.
 */
public class PushAgentCmd extends AbstractAgentPushCmd {

    /**
     * cmdParams is a raw map whose values are cast to String, so a non-String value under any key
     * read here throws ClassCastException.
     */
    @Override
    protected int[] executeViCommand(HashMap cmdParams) {

        writeOutput("Fetching Parameters");

        String agentHostname                = (String) cmdParams.get("agent_hostname");
        // Starts as the raw value so that, if the lookup below throws UnknownHostException, the
        // unresolved name is still used for the host and the session name.
        String agentHostnameResolved        = agentHostname;
        try {

            // The name from getHostName on the looked-up address, not agentHostname, is what goes
            // into the deployment inputs and the session name.
            agentHostnameResolved = InetAddress.getByName(agentHostname).getHostName();
        }
        catch(UnknownHostException ex) {

            // A lookup failure is reported and logged but is not fatal, and execution continues
            // with the raw name.
            writeOutput("Error fetching resolved hostname. " + ex.getMessage());
            LOGGER.warn("Error fetching resolved hostname. ", ex);
        }
        String agentPort                    = (String) cmdParams.get("agent_port");
        String agentBase                    = (String) cmdParams.get("agent_base");
        String agentInstanceHome            = (String) cmdParams.get("agent_instance_home");
        String agentPlatform                = (String) cmdParams.get("agent_platform");
        String agentDeploymentType          = (String) cmdParams.get("agent_deployment_type");
        String masterAgent                  = (String) cmdParams.get("master_agent");
        String pdpSettings                  = (String) cmdParams.get("pdp_settings");
        String additionalParameters         = (String) cmdParams.get("additional_parameters");
        String exalogicSMMode               = (String) cmdParams.get("exalogic_sm_mode");
        String targetName                   = (String) cmdParams.get("targetName");
        String targetType                   = (String) cmdParams.get("targetType");

        // Missing target keys default to an empty name and type "host". These values form the
        // JobTarget used for all four credential lookups.
        targetName                          = (targetName == null) ? "" : targetName;
        targetType                          = (targetType == null) ? "host" : targetType;

        // parseBoolean is true only for a case-insensitive "true". Null or any other text gives
        // false, which selects the root and oracle credential pair further down.
        final boolean exalogicSMModeBool    = Boolean.parseBoolean(exalogicSMMode);

        // Echoes every parameter before any parsing, so a value that later fails to parse is
        // already visible in the output. Null port and master agent print as empty, while other
        // nulls append the text "null".
        StringBuffer params = new StringBuffer();
        params.append("Agent Hostname : "); params.append(agentHostname); params.append("\n");
        params.append("Agent Hostname (Resolved) : "); params.append(agentHostnameResolved); params.append("\n");
        params.append("Agent Port : "); params.append((agentPort == null) ? "" : agentPort); params.append("\n");
        params.append("Agent Base : "); params.append(agentBase); params.append("\n");
        params.append("Agent Instnace Home : "); params.append(agentInstanceHome); params.append("\n");
        params.append("Agent Platform : "); params.append(agentPlatform); params.append("\n");
        params.append("Agent Deployment Type : "); params.append(agentDeploymentType); params.append("\n");
        params.append("Master Agent : "); params.append((masterAgent == null) ?  "" : masterAgent); params.append("\n");
        params.append("PDP Settings : "); params.append(pdpSettings); params.append("\n");
        params.append("Additional Parameters : "); params.append(additionalParameters); params.append("\n");
        params.append("Exalogic Service Manager Mode : "); params.append(exalogicSMMode); params.append("\n");
        params.append("Target Name : "); params.append(targetName); params.append("\n");
        params.append("Target Type : "); params.append(targetType); params.append("\n");

        writeOutput(params.toString());

        // -1 stands for "no port given". For example, null or "" leaves -1 and setPort is skipped,
        // while "1830" gives 1830.
        int agentPortInt        = -1;
        if(agentPort != null && agentPort.length() > 0)
            agentPortInt        = Integer.parseInt(agentPort);
        // agentPlatform must hold a decimal integer: parseInt throws NumberFormatException for
        // null or non-numeric text, and this method does not catch it.
        int agentPlatformInt    = Integer.parseInt(agentPlatform);


        /*--------------- Fetching Credentials --------------------*/

        writeOutput("Fetching Credentials");

        // A reference stays null when its lookup returns null, and each later use checks for null
        // first or passes the null on.
        EMCredentialReference rootCred       = null;
        EMCredentialReference oracleCred     = null;
        EMCredentialReference rootSSHKeyCred = null;
        EMCredentialReference oracleSSHKeyCred = null;

        try {

            // All four lookups use the same target and differ only in the credential name searched
            // for. If one throws, the lookups after it do not run and the step ends.
            rootCred            = getCommandManager().getCredentialReference("RootCred", new JobTarget(targetName, targetType));
            oracleCred          = getCommandManager().getCredentialReference("OracleCred", new JobTarget(targetName, targetType));
            rootSSHKeyCred      = getCommandManager().getCredentialReference("RootSSHKeyCred", new JobTarget(targetName, targetType));
            oracleSSHKeyCred    = getCommandManager().getCredentialReference("OracleSSHKeyCred", new JobTarget(targetName, targetType));
        }
        catch(SQLException ex) {

            writeError("Error fetching credentials", ex);
            return new int[] {4, 2};
        }
        catch(CredentialException ex) {

            writeError("Error fetching credentials", ex);
            return new int[] {4, 2};
        }

        // Logs only the reference GUIDs, with an empty value for each credential that was not
        // found.
        StringBuffer creds = new StringBuffer();
        creds.append("Root Credentail : ");
        creds.append((rootCred == null) ? "" : rootCred.getReferenceGuid());
        creds.append("\n");
        creds.append("Oracle Credentail : ");
        creds.append((oracleCred == null) ? "" : oracleCred.getReferenceGuid());
        creds.append("\n");
        creds.append("Root SSH KEY Credentail : ");
        creds.append((rootSSHKeyCred == null) ? "" : rootSSHKeyCred.getReferenceGuid());
        creds.append("\n");
        creds.append("Oracle SSH Key Credentail : ");
        creds.append((oracleSSHKeyCred == null) ? "" : oracleSSHKeyCred.getReferenceGuid());
        creds.append("\n");

        writeOutput(creds.toString());

        /*
         * Validate Credentials
         */

        EMCredential cred                   = null;
        // cred and credType are scratch variables overwritten by each block below, while the user,
        // PDPTYPE and RUNAS values of each credential get their own locals.
        String credType                     = null;

        String rootUsername                 = null;
        String rootPdpType                  = null;
        String rootRunAs                    = null;

        String oraclePdpType                = null;
        String oracleRunAs                  = null;
        String oracleUsername               = null;

        String rootSSHKeyUsername           = null;
        String rootSSHKeyPdpType            = null;
        String rootSSHKeyRunAs              = null;

        String oracleSSHKeyUsername         = null;
        String oracleSSHKeyPdpType          = null;
        String oracleSSHKeyRunAs            = null;

        try {

            // Each block resolves its reference with getCredential, reads the type name and target
            // user, and fetches the PDPTYPE and RUNAS attributes. It writes them as a separate
            // section, and creds is replaced first so the sections do not pile up.
            if(rootSSHKeyCred != null) {

                creds = new StringBuffer();
                cred            = rootSSHKeyCred.getCredential();
                credType        = cred.getCredTypeName();
                rootSSHKeyUsername    = cred.getTargetUsername();
                rootSSHKeyPdpType     = getCredentialAttribute(cred, "PDPTYPE");
                rootSSHKeyRunAs       = getCredentialAttribute(cred, "RUNAS");
                creds.append("Root SSH Key Credential");
                creds.append("\n");
                creds.append("Credential Type: ");
                creds.append(credType);
                creds.append("\n");
                creds.append("Target Username: ");
                creds.append(rootSSHKeyUsername);
                creds.append("\n");
                creds.append("PDP Type: ");
                // A missing attribute prints as empty rather than "null".
                creds.append((rootSSHKeyPdpType == null) ? "" : rootSSHKeyPdpType);
                creds.append("\n");
                creds.append("Run As User: ");
                creds.append((rootSSHKeyRunAs == null) ? "" : rootSSHKeyRunAs);
                creds.append("\n");

                writeOutput(creds.toString());

            }


            // Same pattern for the oracle SSH key reference, which is the only credential handed
            // to the deployer when Exalogic service manager mode is on.
            if(oracleSSHKeyCred != null) {

                creds = new StringBuffer();
                cred                = oracleSSHKeyCred.getCredential();
                credType            = cred.getCredTypeName();
                oracleSSHKeyUsername      = cred.getTargetUsername();
                oracleSSHKeyPdpType       = getCredentialAttribute(cred, "PDPTYPE");
                oracleSSHKeyRunAs         = getCredentialAttribute(cred, "RUNAS");
                creds.append("Oracle SSH Key Credential");
                creds.append("\n");
                creds.append("Credential Type: ");
                creds.append(credType);
                creds.append("\n");
                creds.append("Target Username: ");
                creds.append(oracleSSHKeyUsername);
                creds.append("\n");
                creds.append("PDP Type: ");
                creds.append((oracleSSHKeyPdpType == null) ? "" : oracleSSHKeyPdpType);
                creds.append("\n");
                creds.append("Run As User: ");
                creds.append((oracleSSHKeyRunAs == null) ? "" : oracleSSHKeyRunAs);
                creds.append("\n");

                writeOutput(creds.toString());
            }


            // Same pattern for the root reference, which fills the root user slot when Exalogic
            // mode is off.
            if(rootCred != null) {

                creds = new StringBuffer();
                cred                = rootCred.getCredential();
                credType            = cred.getCredTypeName();
                rootUsername        = cred.getTargetUsername();
                rootPdpType         = getCredentialAttribute(cred, "PDPTYPE");
                rootRunAs           = getCredentialAttribute(cred, "RUNAS");
                creds.append("Root Credential");
                creds.append("\n");
                creds.append("Credential Type: ");
                creds.append(credType);
                creds.append("\n");
                creds.append("Target Username: ");
                creds.append(rootUsername);
                creds.append("\n");
                creds.append("PDP Type: ");
                creds.append((rootPdpType == null) ? "" : rootPdpType);
                creds.append("\n");
                creds.append("Run As User: ");
                creds.append((rootRunAs == null) ? "" : rootRunAs);
                creds.append("\n");

                writeOutput(creds.toString());

            }


            // Same pattern for the oracle reference, the install user credential when Exalogic
            // mode is off. Reading the attributes before the username changes nothing in the
            // output.
            if(oracleCred != null) {

                creds = new StringBuffer();
                cred                = oracleCred.getCredential();
                credType            = cred.getCredTypeName();
                oraclePdpType       = getCredentialAttribute(cred, "PDPTYPE");
                oracleRunAs         = getCredentialAttribute(cred, "RUNAS");
                oracleUsername      = cred.getTargetUsername();
                creds.append("Oracle Credential");
                creds.append("\n");
                creds.append("Credential Type: ");
                creds.append(credType);
                creds.append("\n");
                creds.append("Target Username: ");
                creds.append(oracleUsername);
                creds.append("\n");
                creds.append("PDP Type: ");
                creds.append((oraclePdpType == null) ? "" : oraclePdpType);
                creds.append("\n");
                creds.append("Run As User: ");
                creds.append((oracleRunAs == null) ? "" : oracleRunAs);
                creds.append("\n");

                writeOutput(creds.toString());
            }

        }
        catch(EMCredentialException emce) {

            // A failure resolving any non-null reference ends the step before anything is
            // submitted.
            writeError("Error validating credential", emce);
            return new int[] {4, 2};
        }



        try {

            writeOutput("Creating Agent Deployment Inputs");

            // The pattern ends with milliseconds (S), so pushes to the same host started in
            // different milliseconds get different session names. Locale.US fixes the digits and
            // separators whatever the server locale is.
            String timeStamp                    = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US).format(new Date());
            AgentDeployInputs inputs            = AgentDeployManager.createRemoteHostInfo();
            // The session name is "AGNTPUSH_", then the resolved host, an underscore and the
            // timestamp.
            inputs.setDeploymentSessionName     ("AGNTPUSH_"+agentHostnameResolved+"_"+timeStamp);
            inputs.setHostName                  (agentHostnameResolved);

            // Same guard as the parse above, so setPort runs only when agentPortInt holds a parsed
            // value rather than -1.
            if(agentPort != null && agentPort.length() > 0)
                inputs.setPort                      (agentPortInt);

            inputs.setInstallBaseDirectory      (agentBase);
            inputs.setInstanceDirectory         (agentInstanceHome);

            // pdpSettings is passed as the root command and additionalParameters is passed through
            // unchanged. Each is set only when present.
            if(pdpSettings != null)
                inputs.setRootCmd                   (pdpSettings);

            if(additionalParameters != null)
                inputs.setAdditionalParameters      (additionalParameters);

            // Any type other than a case-insensitive "shared" gives a FRESH deployment, and only
            // the SHARED path sets the master agent. agentDeploymentType must not be null here.
            if(agentDeploymentType.equalsIgnoreCase("shared")) {

                inputs.setDeploymentType            (AgentDeployInputs.DeploymentType.SHARED);
                inputs.setMasterAgent               (masterAgent);
                inputs.setPlatformId                (agentPlatformInt);
            }
            else {
                inputs.setDeploymentType            (AgentDeployInputs.DeploymentType.FRESH);
                inputs.setPlatformId                (agentPlatformInt);
            }

            // In Exalogic mode only the install user slot is set, from the oracle SSH key
            // reference, and no root credential is given. Otherwise root and oracle fill the two
            // slots. Each cast needs an EMCredentialReferenceForCredName instance, and a null
            // reference passes as null.
            if(exalogicSMModeBool) {

                inputs.setInstallUserNamedCredentialReference          ((EMCredentialReferenceForCredName)oracleSSHKeyCred);
            }
            else {

                inputs.setRootUserNamedCredentialReference          ((EMCredentialReferenceForCredName)rootCred);
                inputs.setInstallUserNamedCredentialReference       ((EMCredentialReferenceForCredName)oracleCred);
            }

            writeOutput("Submitting Agent Deployment");

            AgentDeploy agentDeploy     = AgentDeployManager.createAgentDeployer();
            // execute returns the session id that every getStatus call below polls.
            String sessionId            = agentDeploy.execute (inputs);

            writeOutput("Successfully Submitted Agent Push. Session ID: " + sessionId);

            boolean agentInstallJobSucceeded    = false;

            AgentDeploymentResults results      = null;
            AgentDeploymentResults.AgentDeploymentStatus status = null;

            // Only PASSED sets the flag and ends the loop normally. FAILED, a null result, a null
            // status and an interrupt leave the method from inside the loop.
            while(!agentInstallJobSucceeded) {

                results = agentDeploy.getStatus (sessionId);

                // A null result gives no status to act on, so the step fails instead of polling
                // again.
                if(results == null) {

                    writeError("Agent Install Job for returned NULL result info. Hence aborting.");
                    return new int[] {4, 2};
                }

                status = results.getAgentDeploymentStatus();

                writeOutput("Agent Deployment Status: " + status);

                if(status == null) {

                    writeError("Agent Install Job for returned NULL status. Hence aborting.");
                    return new int[] {4, 2};
                }
                else if(status.equals(AgentDeploymentResults.AgentDeploymentStatus.AGENT_DEPLOYMENT_IN_PROGRESS)) {

                    // IN_PROGRESS waits 30 seconds before the next poll.
                    writeOutput("Sleeping for 30 seconds");
                    try {TimeUnit.SECONDS.sleep(30);}
                    catch(InterruptedException ie) {

                        // An interrupt during the wait ends the step as a failure rather than
                        // resuming the poll.
                        writeError("InterruptedException in Agent Push Step", ie);
                        return new int[] {4, 2};
                    }
                }
                else if(status.equals(AgentDeploymentResults.AgentDeploymentStatus.AGENT_DEPLOYMENT_PASSED)) {

                    // Setting the flag ends the loop, and control falls through past the catch to
                    // the success return.
                    agentInstallJobSucceeded    = true;
                    writeOutput("Successfully executed Agent Push");
                }
                else if(status.equals(AgentDeploymentResults.AgentDeploymentStatus.AGENT_DEPLOYMENT_FAILED)) {

                    // Logs the failed step, then one line per entry in the error details when the
                    // list is non-null and non-empty.
                    writeError("Agent Push Step for failed in Step [ " + results.getFailedStep() + " ]");

                    if(results.getErrorDetails() != null && results.getErrorDetails().size() > 0) {

                        for(AgentDeployErrorInfo agerrinfo : results.getErrorDetails()) {

                            writeError("Description : " + agerrinfo.getDescription() + " Cause : " +
                                    agerrinfo.getCause() + " Error : " + agerrinfo.getError() + "Recommendation : " + agerrinfo.getRecommendation());
                        }
                    }

                    return new int[] {4, 2};
                }
                else if(status.equals(AgentDeploymentResults.AgentDeploymentStatus.AGENT_DEPLOYMENT_NOT_EXECUTED)) {

                    // NOT_EXECUTED waits a full minute, twice the in-progress interval, before the
                    // next poll.
                    writeOutput("Sleeping for 1 minute");
                    try {TimeUnit.MINUTES.sleep(1);}
                    catch(InterruptedException ie) {

                        writeError("InterruptedException in Agent Push Step", ie);
                        return new int[] {4, 2};
                    }
                }
            }

        }
        catch(AgentDeployException e) {

            // An AgentDeployException from any call in the try block, whether building inputs,
            // submitting or polling, aborts with the same failure pair.
            writeError("Error deploying agent", e);
            return new int[] {4, 2};
        }

        // Reached only after a PASSED status has set the flag and ended the polling loop.
        return new int[]{5, 0};
    }
}
