/*
 * Registers ILOM server targets for a Nimbula site, each paired with an access point target, from
 * parallel arrays in the job parameters. executeViCommand first checks the site name and the
 * per-target arrays. It then resolves one ILOM credential and one SSH credential that every new
 * target shares. It tries job credential references first, then the monitoring credentials of an
 * ILOM already known for the site, then credentials stored on the site itself. Each name not yet
 * registered yields an ILOMServerTarget with its ServerMapTarget, and createAccessPointEntities
 * creates them all together. Warnings from that call set the failure count and decide whether a
 * sync failure event is raised on the site.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.discovery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.ILOMServerTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.ServerMapTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class AddILOMServerTargetsCmd extends AbstractViCommand {

    @Override
    protected int[] executeViCommand(HashMap cmdParams) {
        try {
            // prepare DB connection and entity manager
            Connection conn = getConnection();
            ViEntityManagerUtil entityMgr = ViEntityManagerUtil.instance();

            // init output
            writeOutput("Preparing to add Oracle Server targets...");

            // prepare and validate site target
            String siteTargetName = (String) cmdParams.get("site_target_name");
            if (!SdkViServiceUtil.isValid(siteTargetName)) {
                writeError("Site target name should not be null or empty.");
                return new int[]{4, 1};
            }

            // target identifiers
            String prefix = "oracle_si_server_ilom_";
            // As in the other commands, every array below is indexed by the position in
            // targetNames and must be at least as long as it. A shorter array throws inside the
            // loop and ends the run with {4, 4}.
            String[] targetNames = (String[]) cmdParams.get(prefix + "target_name");
            if (SdkViServiceUtil.isEmpty(targetNames)) {
                writeError("Target names should not be null or empty.");
                return new int[]{4, 1};
            }
            String[] targetDisplayNames = (String[]) cmdParams.get(prefix + "target_display_name");
            if (SdkViServiceUtil.isEmpty(targetDisplayNames)) {
                writeError("Target display names should not be null or empty.");
                return new int[]{4, 1};
            }

            String[] agentUrls = (String[]) cmdParams.get(prefix + "agent_url");
            if (SdkViServiceUtil.isEmpty(agentUrls)) {
                writeError("Target agent URLs should not be null or empty.");
                return new int[]{4, 1};
            }

            // properties
            String[] propertyILOMIPAddresses = (String[]) cmdParams.get(prefix + "ipmi_ip");
            if (SdkViServiceUtil.isEmpty(propertyILOMIPAddresses)) {
                writeError("Target property 'ILOM IPAddress' should not be null or empty.");
                return new int[]{4, 1};
            }

            // Credentials
            EMCredential ilomCreds = null;
            EMCredential ilomSshCreds = null;
            try {
                // Job credential references are looked up against the site target, of type
                // oracle_nimbula_site, not against the ILOM targets being created.
                Target target = new Target(siteTargetName, "oracle_nimbula_site");
                EMCredentialReference ilomSshCredRef = super.getCommandManager().
                        getCredentialReference("ilom_ssh_creds", target);
                EMCredentialReference ilomCredRef = super.getCommandManager().
                        getCredentialReference("ilom_creds", target);
                if (ilomCredRef != null) {
                    // The job credential's HostUserName and HostPassword are repacked as an
                    // oracle_si_server_ilom credential of set ilom_creds, with attributes username
                    // and password.
                    EMCredential ilomJobCreds = ilomCredRef.getCredential();
                    List<EMCredentialAttribute> ilomCredsAtts = new ArrayList<>();
                    ilomCredsAtts.add(EMCredentialObjectFactory.createCredentialAttribute(
                            "username", ilomJobCreds.getAttributeValue("HostUserName")));
                    ilomCredsAtts.add(EMCredentialObjectFactory.createCredentialAttribute(
                            "password", ilomJobCreds.getAttributeValue("HostPassword")));
                    ilomCreds = EMCredentialObjectFactory.createCredential(
                            "oracle_si_server_ilom", "ilom_creds", ilomCredsAtts);
                }
                if (ilomSshCredRef != null) {
                    // The SSH credential takes the same host attributes but names the password
                    // attribute userpass and uses the set ssh_creds.
                    EMCredential ilomSshJobCreds = ilomSshCredRef.getCredential();
                    List<EMCredentialAttribute> ilomCredsAtts = new ArrayList<>();
                    ilomCredsAtts.add(EMCredentialObjectFactory.createCredentialAttribute(
                            "username", ilomSshJobCreds.getAttributeValue("HostUserName")));
                    ilomCredsAtts.add(EMCredentialObjectFactory.createCredentialAttribute(
                            "userpass", ilomSshJobCreds.getAttributeValue("HostPassword")));
                    ilomSshCreds = EMCredentialObjectFactory.createCredential(
                            "oracle_si_server_ilom", "ssh_creds", ilomCredsAtts);
                }
                // The second source reuses the monitoring credentials of an existing ILOM in the
                // site. Only a null ilomCreds triggers it, but when it runs it also reassigns
                // ilomSshCreds, replacing any SSH credential taken from the job reference above.
                if (ilomCreds == null) {
                    EMCredential ilomCredsSite = null;
                    String latestILOM = SdkViTargetUtil.getFirstILOMBySite(siteTargetName);
                    if (latestILOM != null && !latestILOM.isEmpty()) {
                        // replaceAll reads _ilom as a regular expression with no special
                        // characters, so every occurrence is swapped. A name such as srv1_ilom
                        // becomes srv1_ap, the same form this command gives to each
                        // ILOMServerTarget.
                        latestILOM = latestILOM.replaceAll("_ilom", "_ap");
                        ManageableEntity ilomME = new ManageableEntity("oracle_si_server_ilom", latestILOM);
                        try {
                            ilomCreds = ViServiceUtil.getMonitoringCredential(getConnection(), ilomME,
                                    "ilom_creds_set");
                            ilomSshCreds = ViServiceUtil.getMonitoringCredential(getConnection(), ilomME,
                                    "ssh_creds_set");
                        } catch (EMCredentialException ece) {
                            writeOutput("ILOM targets not exists to fetch the credentials.");
                        }
                    }

                    if (ilomCreds == null) {
                        // The third source is a credential stored on the site itself. It tries
                        // ILOMCredsMonitoring first and falls back to NimbulaILOMCredsMonitoring
                        // only when that returns null.
                        ilomCredsSite = ViServiceUtil.getCredential(siteTargetName,
                                "oracle_nimbula_site", "ILOMCredsMonitoring");
                        if (ilomCredsSite == null) {
                            ilomCredsSite = ViServiceUtil.getCredential(siteTargetName,
                                    "oracle_nimbula_site", "NimbulaILOMCredsMonitoring");
                        }
                        if (ilomCredsSite != null) {
                            List<EMCredentialAttribute> ilomCredsAtts = new ArrayList<>();
                            List<EMCredentialAttribute> ilomSshCredsAtts = new ArrayList<>();
                            // The one site username and password feed both credentials, using the
                            // same password versus userpass attribute naming as the job-reference
                            // path.
                            char[] username = ilomCredsSite.getAttributeValue("HostUserName");
                            char[] password = ilomCredsSite.getAttributeValue("HostPassword");
                            ilomCredsAtts.add(EMCredentialObjectFactory.createCredentialAttribute(
                                    "username", username));
                            ilomCredsAtts.add(EMCredentialObjectFactory.createCredentialAttribute(
                                    "password", password));
                            ilomSshCredsAtts.add(EMCredentialObjectFactory.createCredentialAttribute(
                                    "username", username));
                            ilomSshCredsAtts.add(EMCredentialObjectFactory.createCredentialAttribute(
                                    "userpass", password));
                            ilomCreds = EMCredentialObjectFactory.createCredential(
                                    "oracle_si_server_ilom", "ilom_creds", ilomCredsAtts);
                            ilomSshCreds = EMCredentialObjectFactory.createCredential(
                                    "oracle_si_server_ilom", "ssh_creds", ilomSshCredsAtts);
                        }
                    }
                }
                // With no credential from any source the command stops before creating anything,
                // yet it returns {5, 0}, the same pair as success, so only the error text records
                // the skip. A missing SSH credential stops it the same way.
                if (ilomCreds == null) {
                    writeError("Ilom Credentials is null, skipping ILOM Target addition");
                    return new int[]{5, 0};
                }
                if (ilomSshCreds == null) {
                    writeError("Ilom SSH Credentials is null, skipping ILOM Target addition");
                    return new int[]{5, 0};
                }
            } catch (Exception e) {
                writeError("An Error occurred while fetching ilom credentails from EM Repository", e);
                return new int[]{4, 2};
            }

            // prepare target collections
            List<ILOMServerTarget> targets = new ArrayList<>();
            // Both variables are reassigned on each iteration. Every ILOMServerTarget added to the
            // list holds its own new access point object.
            ILOMServerTarget tgt = null;
            ServerMapTarget accessPointTgt = null;

            writeOutput("Preparing to add " + targetNames.length + " targets");
            String progressPrefix = null;
            // Setup ILOM server targets.
            for (int i = 0; i < targetNames.length; i++) {
                progressPrefix = "(" + (i + 1) + "/" + targetNames.length + "): ";
                // The existence check uses the _ap form because that is the name given to the
                // ILOMServerTarget. For input srv1 the server target is srv1_ap, the access point
                // is srv1_ilom, and the display name gets an _ilom suffix.
                if (!entityMgr.isEntityExist(conn, "oracle_si_server_ilom", targetNames[i] + "_ap")) {
                    // create ILOM Server and Access Point target
                    tgt = new ILOMServerTarget(targetNames[i] + "_ap");
                    accessPointTgt = new ServerMapTarget(targetNames[i] + "_ilom");
                    tgt.setDisplayName(targetDisplayNames[i] + "_ilom");
                    tgt.setAgentUrl(agentUrls[i]);
                    accessPointTgt.setAgentUrl(agentUrls[i]);
                    tgt.setILOMIpAddress(propertyILOMIPAddresses[i]);
                    // The dispatch URL is the ilom-ssh scheme followed by the IPMI address at the
                    // same index.
                    tgt.setDispatchURL("ilom-ssh://" + propertyILOMIPAddresses[i]);
                    tgt.setAccessPointTarget(accessPointTgt);
                    // Every new target gets the same two credential objects resolved above.
                    tgt.setILOMMonitoringCredential(ilomCreds);
                    tgt.setILOMSshCredential(ilomSshCreds);

                    targets.add(tgt);
                    writeOutput(progressPrefix + tgt.toString());
                } else {
                    writeOutput(progressPrefix + "Oracle ILOM Server target \"" + targetNames[i] + "\" already exists.");
                }
            }

            if (SdkViServiceUtil.isNullOrEmpty(targets)) {
                writeOutput("No eligible Oracle ILOM Server targets to add.");
                return new int[]{5, 0};
            }

            // create ilom server Access Point entities
            writeOutput("Adding Oracle ILOM Server targets (" + targets.size() + ")...");
            List<String> warnings = new ArrayList<>();
            // createAccessPointEntities records problems by appending to warnings, and the whole
            // list is then echoed to the output.
            entityMgr.createAccessPointEntities(conn, targets, warnings);
            writeOutput(warnings);
            int fail_count = 0;
            int total_count = targets.size();
            if (!warnings.isEmpty()) {
                // Failures are counted as three warning entries per failed target, using integer
                // division. With 6 warnings over 5 targets that is 2 failures and the message "3/5
                // ..."; 7 warnings still count as 2.
                fail_count = warnings.size() / 3;
                // Any warning raises an ILOM sync failure event on the site, carrying the warning
                // list; otherwise checkNclearILOMSyncFailureEvent is called for the same site.
                createILOMSyncFailureEvent(warnings, "oracle_nimbula_site", siteTargetName);
            } else {
                checkNclearILOMSyncFailureEvent("oracle_nimbula_site", siteTargetName);
            }
            writeOutput(total_count - fail_count + "/" + total_count + " Oracle ILOM Server targets added successfully.");

        } catch (SQLException sqle) {
            writeError("Error adding Oracle Server targets [" + sqle.getMessage() + "]", sqle);
            return new int[]{4, 7};
        } catch (Exception e) {
            writeError("Error adding Oracle ILOM Server targets [" + e.getMessage() + "]", e);
            return new int[]{4, 4};
        }

        return new int[]{5, 0};
    }

}
