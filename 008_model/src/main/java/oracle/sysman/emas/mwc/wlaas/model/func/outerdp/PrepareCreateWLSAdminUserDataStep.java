/*
 * Decides whether the flow should create an extra WebLogic admin user and, if so, prepares that
 * phase's inputs. The phase runs only when createWlsAccount is "1" and both a new user name and
 * password are given, and the new name must differ from the user that created the domain. It then
 * adds the admin server host, with the zone host credential, to the adminServerHostList target
 * list. It also builds the admin URL from the domain target's properties and fills in jdkHome from
 * the domain's admin server when it is not already set. The outcome is recorded in
 * executeCreateAdminUserPhase.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.outerdp;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

public class PrepareCreateWLSAdminUserDataStep extends CommonComputeStep {

    @Override
    public Object execute(Object[] params) throws ProcedureException {
        try {
            String wlsNewUsername = this.getVariableValueAsString("wlsNewUsername");
            String wlsNewPassword = this.getVariableValueAsString("wlsNewPassword");
            // The phase is requested only when this flag is exactly "1" and both new values are
            // non-empty; any other combination goes to the else branch and turns the phase off.
            String createWlsAccount = this.getVariableValueAsString("createWlsAccount");
            
            /**
             * User wants to create new WLS AdminUser
             */
            if (("1".equals(createWlsAccount)) && (!isNullOrEmpty(wlsNewUsername)) && (!isNullOrEmpty(wlsNewPassword))) {
                //check if newly specified user is same as the one used to create WLS domain.
                String wlsUsername = getVariableValueAsString("wlsUserName");
                // The phase flag is set to false before throwing, so a rejected duplicate name
                // never leaves the phase enabled.
                if ((wlsUsername != null) && (wlsNewUsername.equals(wlsUsername))) {
                    setScalarData("executeCreateAdminUserPhase", "false");
                    ResourceBundle b = ResourceBundle.getBundle("oracle.sysman.emas.mwc.wlaas.model.MwcWlaasModelMsg", NLSUtil.getClientLocale());
                    String msgBody = MessageFormat.format(b.getString("WLAAS_CREATE_VALIDATION_WLS_USERNAME_SAME_AS_NEWUSERNAME"), wlsNewUsername);
                    // This exception is caught by the catch below and rethrown with the "Error
                    // during preparing" prefix in front of the localized message.
                    throw new ProcedureException(msgBody);
                }
                writelnDebugMsgToJobLog("Create new Weblogic Admin User: true");
                setScalarData("executeCreateAdminUserPhase", "true");
                // Create host list and add it as an input for next WE
                String adminServerHost = getVariableValueAsString("adminServerHost");
                String domainTargetName = getVariableValueAsString("domainTargetName");
                // The next work element reads this list, so the admin server host is the only
                // target added.
                TargetList hostsList = getExecData().getTargetList("adminServerHostList");
                Target adminServerTarget = hostsList.createTarget();
                adminServerTarget.setName(adminServerHost);
                adminServerTarget.setType("host");
                adminServerTarget.addCredential("defaultHostCred", getZoneCredentialsRef());
                hostsList.add(adminServerTarget);
                String wlsAdminURL = ""; 
                TargetManager tgtManager = TargetManager.getInstance();
                TargetInstance domain = tgtManager.getTargetInstance(domainTargetName, "weblogic_domain");
                String protocol = domain.getProperty("Protocol");
                String port = domain.getProperty("Port");
                String host = domain.getProperty("MachineName");
                wlsAdminURL = protocol+"://"+host+":"+port;
                setScalarData("wlsAdminURL", wlsAdminURL);
                writelnDebugMsgToJobLog("URL to connect: '"+wlsAdminURL+"'");
                
                
                // JDK Home for weblogic domain is fetched from repository if not set and added as an input
                String jdkHome = getVariableValueAsString("jdkHome");
                // A value made only of spaces counts as unset, so it is replaced by the JavaHome
                // of the domain's admin server.
                if (jdkHome == null || jdkHome.trim().length() == 0) {
                    writelnDebugMsgToJobLog("jdkHome variable value is not set. Fetching it from repository");
                    jdkHome = _getWlsDomainJdkHome(domainTargetName);
                    setScalarData("jdkHome", jdkHome);
                    writelnDebugMsgToJobLog("jdkHome: '"+jdkHome+"'");
                }
            } else {
                writelnDebugMsgToJobLog("Create new Weblogic Admin User: false");
                setScalarData("executeCreateAdminUserPhase", "false");
            }
        } catch (Exception e) {
            throwException("Error during preparing create WLS Admin User Data: " + e.getMessage(), e);
        }

        return "";
    }

    /**
     * Scans the domain members and returns the JavaHome property of the first weblogic_j2eeserver
     * that isAdminServer accepts.
     */
    private String _getWlsDomainJdkHome(String wlsDomainTargetName) throws Exception {
        Collection<ExtendedTarget> domainTargets = getDomainMembers(wlsDomainTargetName
           );
        for (ExtendedTarget et : domainTargets) {
        if ("weblogic_j2eeserver".equals(et.getType())) {
                if (isAdminServer(et.getName())) {
                    return this.getMsTargetProperty(et.getName(), "JavaHome");
                }
            }
        }
        // When no admin server is among the members, the result is an empty string, and the caller
        // stores it as jdkHome.
        return "";
    }
}
