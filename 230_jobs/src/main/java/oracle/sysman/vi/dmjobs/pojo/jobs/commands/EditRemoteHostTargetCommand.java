/*
 * Edits where the SSH access point of a Systems Infrastructure remote host is placed, and which
 * credentials it uses, for one virtual platform target. The job command validates its parameters,
 * builds one credential map and looks up the access point that exists on the old primary agent and
 * on the old slave agent. When the agents are not simply swapped, it creates a new access point on
 * each new agent the flags ask for and then deletes the old one. Any old access point that was not
 * relocated only gets the new credentials. All helpers share the repository connection taken from
 * the command.
 */
package oracle.sysman.vi.dmjobs.pojo.jobs.commands;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import oracle.sysman.emInternalSDK.vi.service.dm.util.ViDmServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.Identifier;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.dmjobs.pojo.jobs.DbUtil;
import oracle.sysman.vi.dmjobs.pojo.jobs.JobUtil;

public class EditRemoteHostTargetCommand extends AbstractVICommand {

    @Override
    protected int[] executeVICommand(HashMap cmdParams) {

        try {

            String virtPlatformTargetName = (String) cmdParams.get("server_name");
            if (virtPlatformTargetName == null) {
                writeError("Virtual platform target name cannot be null");
                LOGGER.error("Virtual platform target name cannot be null");
                return new int[] { 4, 2 };
            }

            String monitoringAgentUrl = (String) cmdParams.get("agent_url");
            if (monitoringAgentUrl == null) {
                writeError("Monitoring Agent URL cannot be null");
                LOGGER.error("Monitoring Agent URL cannot be null");
                return new int[] { 4, 2 };
            }
            String slaveAgentUrl = (String) cmdParams.get("failover_agent_url");
            // The old URLs name the agents that currently hold access points. The old slave URL
            // may be empty when no failover agent was configured.
            String oldPrimaryMonitoringAgentUrl = (String) cmdParams.get("old_agent_url");
            String oldSlaveAgentUrl = (String) cmdParams.get("old_failover_agent_url");

            String credentialType = (String) cmdParams.get("cred_type");
            String username = (String) cmdParams.get("host_username");
            if (username == null) {
                writeError("Username cannot be null");
                LOGGER.error("Username cannot be null");
                return new int[] { 4, 2 };
            }

            // The password stays null unless the type is "Host Credentials". It is passed on to
            // JobUtil in that state, together with the key fields, which are also null unless the
            // type is "SSH Key Credentials".
            String password = null;
            if (credentialType.equalsIgnoreCase("Host Credentials")) {
                password = (String) cmdParams.get("host_password");
                if (password == null) {
                    writeError("Password cannot be null");
                    LOGGER.error("Password cannot be null");
                    return new int[] { 4, 2 };
                }
            }

            // This same connection is passed to every helper. createSiRemoteHostSshAccessPoint
            // commits on it.
            Connection repoConnection = this.getConnection();

            String sshPrivateKey = null;
            String privateKeyPassphrase = null;

            if (credentialType.equalsIgnoreCase("SSH Key Credentials")) {
                sshPrivateKey = (String) cmdParams.get("ssh_pvt_key");
                LOGGER.debug("SSH Private key provided: " + (sshPrivateKey != null));
                // The passphrase is optional and is not checked for null. It is only read when an
                // SSH key credential is chosen.
                privateKeyPassphrase = (String) cmdParams.get("passphrase");
            }

            // These flags count only when they are exactly "true", because they are compared with
            // "true".equals. A null or any other value means that agent is left in place.
            String editPrimaryMonitoringAgent = (String) cmdParams.get("do_relocate");
            String editSlaveAgent = (String) cmdParams.get("edit_slave");
            String runPrivilege = (String) cmdParams.get("pdp_type");

            writeOutput("Oracle Virtual Platform target: " + virtPlatformTargetName);
            writeOutput("\nOld Monitoring Agent URL: " + oldPrimaryMonitoringAgentUrl);
            writeOutput("Old Slave Agent URL: " + oldSlaveAgentUrl);
            writeOutput("\nNew Monitoring Agent URL: " + monitoringAgentUrl);
            writeOutput("New Slave Agent URL: " + slaveAgentUrl);
            writeOutput("Credential Type: " + credentialType);
            writeOutput("Username: " + username);
            writeOutput("\nEditing Systems Infrastructure Remote Host SSH access point\n");

            boolean primaryAgentRelocated = false;
            boolean slaveAgentRelocated = false;
            // The map is built once and reused for every access point created below and for every
            // credential update at the end.
            HashMap<String, EMCredential> credentialMap = JobUtil.createSIRemoteHostMonitoringCredentials(credentialType, username, password, sshPrivateKey,
                    privateKeyPassphrase);

            String apNameInOldPrimaryAgent = null;
            // Both lookups run before anything is created or deleted. This way, a point created
            // below on an agent that is also the old agent cannot be returned as the old one and
            // then deleted.
            apNameInOldPrimaryAgent = getSiRemoteHostSshAccessPointNameInAgent(repoConnection, virtPlatformTargetName, oldPrimaryMonitoringAgentUrl);

            String apNameInOldSlaveAgent = null;
            if (!ViDmServiceUtil.isNullOrEmpty(oldSlaveAgentUrl)) {
                apNameInOldSlaveAgent = getSiRemoteHostSshAccessPointNameInAgent(repoConnection, virtPlatformTargetName, oldSlaveAgentUrl);
            }

            // Example: old primary A and old slave B, new primary B and new slave A. Both
            // comparisons hold, so nothing is created or deleted. Both relocation flags then stay
            // false, and both existing access points receive the new credentials in the block
            // below.
            if (oldPrimaryMonitoringAgentUrl.equals(slaveAgentUrl) && monitoringAgentUrl.equals(oldSlaveAgentUrl)) {
                writeOutput("Primary and Slave Agents are swapped, hence Agents will not be edited for Access Points");
            } else {

                // A privilege type is required only when an access point will actually be created.
                // createSiRemoteHostSshAccessPoint calls equalsIgnoreCase on it, so a null value
                // would fail there.
                if (runPrivilege == null && ("true".equals(editPrimaryMonitoringAgent) || ("true".equals(editSlaveAgent) && !ViDmServiceUtil.isNullOrEmpty(slaveAgentUrl)))) {
                    writeError("Privilege type cannot be null");
                    LOGGER.error("Privilege type cannot be null");
                    return new int[] { 4, 2 };
                }
                if ("true".equals(editPrimaryMonitoringAgent)) {
                    // The new access point is created before the old one is deleted. If the
                    // creation throws, control jumps to the catch and the old access point stays.
                    createSiRemoteHostSshAccessPoint(repoConnection, virtPlatformTargetName, monitoringAgentUrl, credentialMap, runPrivilege);
                    if (!ViDmServiceUtil.isNullOrEmpty(apNameInOldPrimaryAgent)) {
                        deleteSiRemoteHostSshAccessPoint(repoConnection, apNameInOldPrimaryAgent, oldPrimaryMonitoringAgentUrl);
                    }
                    primaryAgentRelocated = true;
                }

                // If edit_slave is "true" but the new slave URL is empty, no access point is
                // created and the old slave access point is only deleted. This removes the
                // failover point.
                if ("true".equals(editSlaveAgent)) {
                    if (!ViDmServiceUtil.isNullOrEmpty(slaveAgentUrl)) {
                        createSiRemoteHostSshAccessPoint(repoConnection, virtPlatformTargetName, slaveAgentUrl, credentialMap, runPrivilege);
                    }
                    if (!ViDmServiceUtil.isNullOrEmpty(apNameInOldSlaveAgent)) {
                        deleteSiRemoteHostSshAccessPoint(repoConnection, apNameInOldSlaveAgent, oldSlaveAgentUrl);
                    }
                    // The flag is set even when nothing was created. This keeps the credential
                    // step below from updating an access point that was just deleted.
                    slaveAgentRelocated = true;
                }
            }

            // access points that stay on their agent only get the new credentials
            if (!ViDmServiceUtil.isNullOrEmpty(apNameInOldPrimaryAgent) && !primaryAgentRelocated) {
                setMonitoringCredentials(repoConnection, apNameInOldPrimaryAgent, credentialMap);
            }

            if (!ViDmServiceUtil.isNullOrEmpty(apNameInOldSlaveAgent) && !slaveAgentRelocated) {
                setMonitoringCredentials(repoConnection, apNameInOldSlaveAgent, credentialMap);
            }
        } catch (Exception e) {
            // Any exception from the helpers or the credential service ends the command with {4,
            // 1}. Steps completed before the failure are not undone here.
            LOGGER.error("Error editing Systems Infrastructure Remote Host SSH access point [" + e.getMessage() + "]", e);
            writeError("Error editing Systems Infrastructure Remote Host SSH access point [" + e.getMessage() + "]");
            return new int[] { 4, 1 };
        }

        return new int[] { 5, 0 };
    }

    /**
     * Builds an oracle_si_host_remote_ssh entity under the remote host entity and assigns it to
     * the given agent. The method attaches the credentials and a dispatch.url property, registers
     * the entity through EntityManager and commits.
     */
    private void createSiRemoteHostSshAccessPoint(Connection repoConnection, String virtPlatformTargetName, String agentUrl,
            HashMap<String, EMCredential> credentialMap, String runPrivilege) throws Exception {

        final String agentTargetName = DbUtil.getAgentTarget(repoConnection, agentUrl).getName();
        // Example: platform "vp1" on an agent whose agent target is named "agt1" gives
        // "vp1/ssh/agt1". The agent part is what makes the points on the primary and slave agents
        // distinct.
        final String siRemoteHostSshAPName = new StringBuilder().append(virtPlatformTargetName).append("/").append("ssh")
                .append("/").append(agentTargetName).toString();
        writeOutput("Creating Systems Infrastructure Remote Host SSH access point " + siRemoteHostSshAPName + " in Monitoring agent " + agentUrl);

        // The parent remote host is not looked up by name. It is matched through an Identifier
        // built from the correlation pair, with key oracle_si_virtual_platform and value the
        // platform name.
        final ManageableEntity siRemoteHostEntity = new ManageableEntity("oracle_si_host_remote", virtPlatformTargetName);
        final NVPair nvpairmac = new NVPair("correlation_key", "oracle_si_virtual_platform");
        final NVPair nvpairsid = new NVPair("correlation_value", virtPlatformTargetName);
        final TreeSet<NVPair> attrslist = new TreeSet<>();
        attrslist.add(nvpairmac);
        attrslist.add(nvpairsid);
        final Identifier identifier = new Identifier(repoConnection, "oracle_si_host_remote", attrslist);
        siRemoteHostEntity.setIdentifier(identifier);

        final ManageableEntity siRemoteHostSshAPEntity = new ManageableEntity("oracle_si_host_remote_ssh", siRemoteHostSshAPName);
        siRemoteHostSshAPEntity.setParentEntity(siRemoteHostEntity);

        writeOutput("\nSetting Monitoring Agent for SI Remote Host MAP target and SI Remote Host SSH Access Point");
        // The parent entity and the access point are given the same agent URL.
        siRemoteHostSshAPEntity.setAgent(agentUrl);
        siRemoteHostEntity.setAgent(agentUrl);

        writeOutput("Setting Monitoring Credentials");
        siRemoteHostSshAPEntity.setMonitoringCredentials(credentialMap);

        writeOutput("Setting target properties");
        final List<TargetProperty> siRemoteHostSshAPTargetProps = new ArrayList<TargetProperty>();
        String dispatchURLTargetPropVal = "ssh://" + virtPlatformTargetName + ":22";

        if (runPrivilege.equalsIgnoreCase("sudo")) {
            dispatchURLTargetPropVal = "sudo-" + dispatchURLTargetPropVal;
        }

        final TargetProperty dispatchURLTargetProp = new TargetProperty("dispatch.url", dispatchURLTargetPropVal, "INSTANCE");
        siRemoteHostSshAPTargetProps.add(dispatchURLTargetProp);

        writeOutput("dispatch.url: " + dispatchURLTargetPropVal);

        siRemoteHostSshAPEntity.setProperties(siRemoteHostSshAPTargetProps.toArray(new TargetProperty[siRemoteHostSshAPTargetProps.size()]));

        final EntityManager entityMgr = EntityManager.instance();
        final ManageableEntity[] me = { siRemoteHostSshAPEntity };
        writeOutput("Setting correlation attributes");
        // Correlation attributes are set on the array before the entities are created from it.
        entityMgr.setCorrelationAttributes(repoConnection, me);
        writeOutput("Creating entity");
        entityMgr.createEntities(repoConnection, me, true);
        // The commit makes the new entity permanent before the caller goes on to delete the old
        // access point.
        repoConnection.commit();
        writeOutput("\nSystems Infrastructure Remote Host SSH access point " + siRemoteHostSshAPEntity.getName() + " has been created successfully\n");
    }

    /**
     * The entity is identified by type and name alone. emdUrl is used only in the output message.
     */
    private void deleteSiRemoteHostSshAccessPoint(Connection repoConnection, final String siRemoteHostSshAPName, String emdUrl) throws Exception {
        writeOutput("Deleting Systems Infrastructure Remote Host SSH access point " + siRemoteHostSshAPName + "in Agent " + emdUrl);
        final EntityManager entityMgr = EntityManager.instance();
        final ManageableEntity remoteHostAPEntity = new ManageableEntity("oracle_si_host_remote_ssh", siRemoteHostSshAPName);
        entityMgr.deleteEntity(repoConnection, remoteHostAPEntity, false);
        writeOutput("Successfully deleted Systems Infrastructure Remote Host SSH access point " + siRemoteHostSshAPName);
    }

    private void setMonitoringCredentials(Connection repoConnection, final String siRemoteHostSshAPName, HashMap<String, EMCredential> credentialMap)
            throws Exception {
        writeOutput("Setting new Monitoring Credentials for Remote Host SSH access point " + siRemoteHostSshAPName);
        EMSecurityContext.getSecurityContext();
        final EMCredentialService credentialService = EMSecurityContext.getCredentialService();
        // Only the "ssh_creds_set" entry of the map is applied. If the map has no such entry, a
        // null credential is passed.
        credentialService.setMonitoringCredential(repoConnection, siRemoteHostSshAPName, "oracle_si_host_remote_ssh", "ssh_creds_set",
                credentialMap.get("ssh_creds_set"));
    }

    /**
     * Follows a chain: virtual platform to its SI server map target, then to the remote host
     * target GUID, then to the SSH access points of that host on the given agent. If any link is
     * missing, the method writes a message and returns null. Callers test the result with
     * isNullOrEmpty.
     */
    private String getSiRemoteHostSshAccessPointNameInAgent(Connection repoConnection, String virtualPlatformTargetName, String agentUrl) throws Exception {
        writeOutput("Fetching Systems Infrastructure Remote Host SSH access point in Agent " + agentUrl);
        final String siServerMapTargetName = SdkViTargetUtil.getOracleSiServerMapTarget(repoConnection, virtualPlatformTargetName);

        String siRemoteHostSshAPName = null;

        if (!ViDmServiceUtil.isNullOrEmpty(siServerMapTargetName)) {
            writeOutput("\nSystems Infrastructure Server target associated with Oracle Virtual Platform " + virtualPlatformTargetName + " - "
                    + siServerMapTargetName);

            final String siRemoteHostTargetGuid = SdkViTargetUtil.getOracleSiRemoteHostMapTarget(repoConnection, siServerMapTargetName);

            String siRemoteHostTargetName = null;
            if (!ViDmServiceUtil.isNullOrEmpty(siRemoteHostTargetGuid)) {
                siRemoteHostTargetName = SdkViTargetUtil.getTargetByGuid(siRemoteHostTargetGuid).getName();
                writeOutput("Systems Infrastructure Remote Host target associated with Systems Infrastructure Server target " + siServerMapTargetName
                        + " - " + siRemoteHostTargetName);

                final List<String> siRemoteHostSshAPNameList = SdkViTargetUtil.getSiRemoteHostAccessPointInAgent(repoConnection, "oracle_si_host_remote_ssh",
                        agentUrl, siRemoteHostTargetGuid);
                if (!ViDmServiceUtil.isNullOrEmpty(siRemoteHostSshAPNameList)) {
                    // Only the first access point in the list is used. Any further ones on the
                    // same agent are ignored.
                    siRemoteHostSshAPName = siRemoteHostSshAPNameList.get(0);
                    writeOutput("Systems Infrastructure Remote Host SSH access point associated with Systems Infrastructure Remote Host Map target "
                            + siRemoteHostTargetName + " - " + siRemoteHostSshAPName + "\n");
                }

            } else {
                writeOutput("\nSystems Infrastructure Remote Host target associated with Systems Infrastructure Server target " + siServerMapTargetName
                        + " is not found.");
            }
        } else {
            writeOutput("\nSystems Infrastructure Server target associated with Oracle Virtual Platform " + virtualPlatformTargetName + " is not found.");
        }

        return siRemoteHostSshAPName;
    }
}
