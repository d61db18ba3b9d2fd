/*
 * Runs once a WebLogic domain exists. It marks the request completed, then looks up the domain
 * target and publishes its WebLogic home. It then stores the WLS user name and password as a named
 * instance credential on that target and makes it the preferred normal credential for its owner.
 * Next it joins the domain's cluster members into one list that decides whether cluster metrics
 * are enabled, and finally calls invokeLogViewerApi. Inputs come from job variables and results go
 * back through setScalarData, while every failure is rethrown by throwException with a message
 * chosen by exception type.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.outerdp;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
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
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

public class PostDomainCreationStep extends CommonComputeStep{
    @Override
    public Object execute(Object[] objects) throws ProcedureException{
        try {
            // Called before any lookup or credential work, so it has already run even when a later
            // step in this method throws.
            updateRequestStatus2Completed();
            String ssaUser = getVariableValueAsString("ssaUser");
            
            String username = getVariableValueAsString("wlsUserName");
            String password = getVariableValueAsString("wlsUserPassword");
            // The current epoch milliseconds are appended so that each run of this step produces a
            // different credential name.
            String credName = "WLSCred" + System.currentTimeMillis();
            
            String domainTargetName = getVariableValueAsString("domainTargetName");
            // Create Named domain credentials to OMS repository
            // Get the target instance
            TargetManager tm = TargetManager.getInstance();
            TargetInstance wlsDomainTarget =  tm.getTargetInstance(domainTargetName, "weblogic_domain");
            // A missing target or missing WebLogicHome raises IllegalArgumentException, which the
            // generic catch below reports as an internal error.
            if (wlsDomainTarget == null) {
                throw new IllegalArgumentException("No weblogic domain target found "+domainTargetName);
            }
            String wlsHome = wlsDomainTarget.getProperty("WebLogicHome");
            if (wlsHome == null) {
                throw new IllegalArgumentException("WebLogicHome property is null");
            }
            setScalarData("wlsHome", wlsHome);
            EMSecurityContext.getSecurityContext();
            EMCredentialService svc = EMSecurityContext.getCredentialService();
            Connection conn = getConn();
            EMCredentialInfo eci = EMCredentialObjectFactory.createCredentialInfo();
            // Instance scope in the TARGETS stripe ties the credential to this one weblogic_domain
            // target, not to every target of the type.
            eci.setCredScope(EMCredentialInfo.CredScope.CRED_SCOPE_INSTANCE);
            eci.setStripeName("TARGETS");
            eci.setTargetName(domainTargetName);
            eci.setTargetType("weblogic_domain");
            eci.setCredName(credName);
            Vector<EMCredentialAttribute> atts = new Vector<EMCredentialAttribute>();
            // Create named credential in repository
            atts.addElement(EMCredentialObjectFactory.createCredentialAttribute("WLUserName", username.toCharArray()));
            atts.addElement(EMCredentialObjectFactory.createCredentialAttribute("WLPassword", password.toCharArray()));
            // The attribute names WLUserName and WLPassword and the set name WLMCreds must match
            // what the weblogic_domain credential type expects.
            EMCredential emc = EMCredentialObjectFactory.createCredential("weblogic_domain", "WLMCreds", atts);
            // The preferred-credential call names the same credName and the owner read back from
            // eci, so the credential has to be created first.
            svc.createCredential(conn,eci, emc);
            // Set the preferred credential for login user to the credential created.
            svc.setPreferredCredential(conn, domainTargetName,"weblogic_domain" , "WLCredsNormal", eci.getCredOwner(), credName);
        
            String clusterTargets = null;
            Collection<ExtendedTarget> tgtMembers = getDomainMembers(domainTargetName);
            // Only members of type weblogic_cluster are kept; for clusters c1 and c2 the result is
            // "c1,c2", and with none it stays null.
            for (ExtendedTarget tgt : tgtMembers) {
                if (tgt.getType().equals("weblogic_cluster")) {
                    if (!isNullOrEmpty(clusterTargets)) {
                        clusterTargets = clusterTargets+","+tgt.getName();
                    } else {
                        clusterTargets = tgt.getName();
                    }
                } 
            }
            // clusterTargets is only written when at least one cluster was found, and
            // runEnableClusterMetrics records which case applied.
            if (!isNullOrEmpty(clusterTargets)) {
                setScalarData("clusterTargets", clusterTargets);
                setScalarData("runEnableClusterMetrics", "true");
            } else {
                setScalarData("runEnableClusterMetrics", "false");
            }
            invokeLogViewerApi(domainTargetName, ssaUser);
        } catch(EMCredentialException emce) {
            throwException("Credential Exception in Post Domain Creation", emce);
        } catch(SQLException sqle) {
            throwException("SQL Exception in Post Domain Creation", sqle);
        } catch (Exception sqle) {
            // Catches everything not matched above, including the IllegalArgumentException raised
            // for a missing domain target or WebLogic home.
            throwException("Internal Error in Post Domain Creation", sqle);
        }
        return "";
    }
}
