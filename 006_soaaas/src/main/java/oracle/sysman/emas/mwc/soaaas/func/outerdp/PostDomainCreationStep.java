/*
 * Final outer step: it marks the request completed, then stores a WebLogic credential for the new
 * domain target and makes it the preferred WLCredsNormal credential. The user name is fixed to
 * weblogic and the password comes from the destinationAdminServerPassword variable. The status
 * update runs first, so a later credential failure still leaves the request marked completed.
 * Credential, SQL and other failures are each written to the job log and rethrown as a
 * ProcedureException.
 */
package oracle.sysman.emas.mwc.soaaas.func.outerdp;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep;

/**
 * An EM DP step to perform the below activities:
 * 
 * 1. Mark the request as completed and create preferred WebLogic credentials for the domain target
 * 
 */
public class PostDomainCreationStep extends CommonComputeStep {

    @Override
    public Object execute(Object[] objects) throws ProcedureException {
        try {
            updateRequestStatus2Completed();

            // Create Domain specific Creds
            String ssaSsuName = "weblogic";
            String ssaSsuPassword = getVariableValueAsString("destinationAdminServerPassword");
            // The millisecond timestamp suffix gives each run its own credential name, which the
            // preferred-credential call below refers to.
            String credName = "WLSCred" + System.currentTimeMillis();
            String domainTargetName = getVariableValueAsString("domainTargetName");
            writelnDebugMsgToJobLog("Domain Target Name: " + domainTargetName);
            TargetManager tm = TargetManager.getInstance();
            TargetInstance wlsDomainTarget = tm.getTargetInstance(domainTargetName, "weblogic_domain");

            // A missing domain target stops the step before any credential is written; the generic
            // catch wraps this IllegalArgumentException.
            if (wlsDomainTarget == null) {
                throw new IllegalArgumentException("No weblogic domain target found " + domainTargetName);
            }

            // Create EM credentials for the domain target.
            EMSecurityContext.getSecurityContext();
            // The credential service and the connection both come from the EM security context,
            // and that one connection serves both the create and the preferred-set calls.
            EMCredentialService svc = EMSecurityContext.getCredentialService();
            Connection conn = EMSecurityContext.getConnection();

            EMCredentialInfo eci = EMCredentialObjectFactory.createCredentialInfo();

            // Instance scope in the TARGETS stripe binds the credential to this single
            // weblogic_domain target.
            EMCredentialInfo.CredScope scope = EMCredentialInfo.CredScope.CRED_SCOPE_INSTANCE;
            eci.setCredScope(scope);
            eci.setStripeName("TARGETS");
            eci.setTargetName(domainTargetName);
            eci.setTargetType("weblogic_domain");
            eci.setCredName(credName);

            // Supply credentials
            Vector<EMCredentialAttribute> atts = new Vector<EMCredentialAttribute>();
            atts.addElement(EMCredentialObjectFactory.createCredentialAttribute("WLUserName", ssaSsuName.toCharArray()));
            atts.addElement(EMCredentialObjectFactory.createCredentialAttribute("WLPassword", ssaSsuPassword.toCharArray()));

            // The credential is built with the strings weblogic_domain and WLMCreds but is made
            // preferred under WLCredsNormal below.
            EMCredential emc = EMCredentialObjectFactory.createCredential("weblogic_domain", "WLMCreds", atts);
            svc.createCredential(conn, eci, emc);
            // This call must follow createCredential, because it names credName as the preferred
            // credential and takes the owner from eci.
            svc.setPreferredCredential(conn, domainTargetName, "weblogic_domain", "WLCredsNormal", eci.getCredOwner(), credName);

            return "";
        } catch (EMCredentialException emce) {
            // Each catch logs the cause's message to the job log before rethrowing with the same
            // fixed message.
            writeErrMsgToJobLog("Exception during postDomain Creation Step " + emce.getMessage());
            throw new ProcedureException("Exception during postDomain Creation Step", emce);

        } catch (SQLException sqle) {
            writeErrMsgToJobLog("Exception during postDomain Creation Step " + sqle.getMessage());
            throw new ProcedureException("Exception during postDomain Creation Step", sqle);
        } catch (Exception e) {
            writeErrMsgToJobLog("Exception during postDomain Creation Step " + e.getMessage());
            throw new ProcedureException("Exception during postDomain Creation Step", e);
        }
    }
}
