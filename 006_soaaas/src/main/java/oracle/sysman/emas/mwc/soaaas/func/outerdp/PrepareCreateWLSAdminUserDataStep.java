/*
 * Decides whether a new WebLogic admin user is to be created and, if so, gathers the data that
 * phase needs. The password variable is passed through SOAaaSUtil.decypher and written back over
 * the same variable before the check. When both name and password are non-empty, the step sets
 * executeCreateAdminUserPhase to true and records the discovered domain name and WebLogic home. It
 * also adds the admin host to adminServerHostList, sets preferred host credentials and builds the
 * admin URL. Otherwise it only sets the flag to false.
 */
package oracle.sysman.emas.mwc.soaaas.func.outerdp;

import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep;
import oracle.sysman.emas.mwc.soaaas.func.SOAaaSUtil;

public class PrepareCreateWLSAdminUserDataStep extends CommonComputeStep {

    @Override
    public Object execute(Object[] params) throws ProcedureException {

        try {
            String wlsNewUsername = getVariableValueAsString("wlsNewUserName");
            String wlsNewPassword = SOAaaSUtil.decypher(getVariableValueAsString("wlsNewPassword")).toString();
            // The decyphered value replaces wlsNewPassword in job data, so later steps read it in
            // this form.
            setScalarData("wlsNewPassword", wlsNewPassword);

            if (!isNullOrEmpty(wlsNewUsername) && !isNullOrEmpty(wlsNewPassword)) {
                writelnDebugMsgToJobLog("Create new Weblogic Admin User: true");
                writelnDebugMsgToJobLog("New Weblogic Admin User: " + wlsNewUsername);
                setScalarData("executeCreateAdminUserPhase", "true");
                String domainTargetName = getDiscoveredDomainName();
                setScalarData("domainTargetName", domainTargetName);
                writelnDebugMsgToJobLog("Domain Target Name: " + domainTargetName);

                String wlsAdminURL = "";
                TargetManager tgtManager = TargetManager.getInstance();
                // The domain is looked up under the name just discovered; its WebLogicHome,
                // Protocol, Port and MachineName properties feed the rest of this branch.
                TargetInstance domain = tgtManager.getTargetInstance(domainTargetName, "weblogic_domain");

                setScalarData("wlsHome", domain.getProperty("WebLogicHome"));
                // wlsHome is read back from the variable just set, and only for logging.
                String wlsHome = getVariableValueAsString("wlsHome");
                writelnDebugMsgToJobLog("Weblogic Home: " + wlsHome);

                String protocol = domain.getProperty("Protocol");
                String port = domain.getProperty("Port");
                String host = domain.getProperty("MachineName");

                writelnDebugMsgToJobLog("Populating Admin Server Host List");
                TargetList hostsList = getExecData().getTargetList("adminServerHostList");
                Target adminServerTarget = hostsList.createTarget();
                // The domain's MachineName property becomes the admin host target, with a
                // HostCredsNormal reference under defaultHostCred.
                adminServerTarget.setName(host);
                adminServerTarget.setType("host");
                adminServerTarget.addCredential("defaultHostCred",
                        getEMCredRef(null, host, "host", "HostCredsNormal"));
                hostsList.add(adminServerTarget);
                writelnDebugMsgToJobLog("Added host: " + host + " to Admin Server Host List");

                setPreferredCredsToHost(adminServerTarget.getName());

                wlsAdminURL = protocol + "://" + host + ":" + port;
                setScalarData("wlsAdminURL", wlsAdminURL);
                writelnDebugMsgToJobLog("URL to connect: '" + wlsAdminURL + "'");

            } else {
                writelnDebugMsgToJobLog("Create new Weblogic Admin User: false");
                // Only the flag is written on this path; none of the domain, host or URL data is
                // set.
                setScalarData("executeCreateAdminUserPhase", "false");
            }
            return "";
        } catch (Exception e) {
            // Every failure, including a missing domain property, stops the step wrapped in a
            // ProcedureException with the cause's localized message.
            throw new ProcedureException("Error during preparing create WLS Admin User Data: " + e.getLocalizedMessage(), e);
        }
    }
}
