/*
 * Wraps a credential-entry bean for one monitoring agent's host and passes the chosen host
 * credentials back to that agent. The constructor sets up the bean once, limited to host
 * credentials of type HostCreds, in edit mode with new credentials allowed. saveCredentials asks
 * isSaveCredentials whether new credentials were entered with save selected, and only then lets
 * createCredentials store and commit them. Either way, the bean's current reference then goes to
 * the owning agent through setAgentHostCredsReference.
 */
package oracle.sysman.si.discovery.model.target;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

public class DiscoveredTargetMonitoringAgentCreds {	
	private static final Logger logger = Logger.getLogger(DiscoveredTargetMonitoringAgentCreds.class.getName());
	private final static String EMPTY = "";	
	private final DiscoveredTargetMonitoringAgent agent;
	private final EMCredsSegmentBean credsBean;
	
	public DiscoveredTargetMonitoringAgentCreds(DiscoveredTargetMonitoringAgent agent) {
		super();		
		this.agent = agent;
		this.credsBean = initialize(agent);
	}
	
	/**
	 * A failure after the factory call is only logged and leaves a partly configured bean; if the
	 * factory itself fails there is no bean, so an IllegalStateException is thrown instead.
	 */
	private EMCredsSegmentBean initialize(DiscoveredTargetMonitoringAgent agent) {
		EMCredsSegmentBean credsBean = null;
		try {
			String hostName = agent.getHost();
			credsBean = EMCredentialObjectFactory.createCredsSegmentBean(agent.getHost());
			credsBean.setTarget(hostName, "host");
			
			credsBean.setTitle(EMPTY);
			credsBean.setSearchByCredSet(true);

			credsBean.setAuthenticatingTargetType("host");
			credsBean.setSupportedCredTypes(new String[] {"HostCreds"});
			credsBean.setShowTestButton(true);
			
			credsBean.setInstruction(EMPTY);
			credsBean.setActivity(EMCredentialObjectFactory.createDefaultActivity());
			
			credsBean.setStripeName("TARGETS");
			credsBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
			credsBean.setNewCredAllowed(true);
			credsBean.setShowSaveDetails(false);

			credsBean.applyInputSettings();
		} catch (EMCredentialException e) {
			logger.log(Level.WARNING, "failed to initialize credential data", e);
			if (credsBean == null) {
				throw new IllegalStateException("failed to initialize credential data", e);
			}
		}
		return credsBean;
	}
	
	public EMCredsSegmentBean getEmCredsSegmentBean() {
		return credsBean;
	}
	
	public EMCredentialReference getCredentialReference() throws EMCredentialException {
		return credsBean.getCredentialReference(true);
	}
	
	/**
	 * Saves the reference on the security-context connection and commits before the bean's input
	 * settings are applied again; SQL and credential failures reach the caller.
	 */
	public void createCredentials() throws SQLException, EMCredentialException{
		Connection conn = EMSecurityContext.getConnection();
		EMCredentialService credSvc = EMSecurityContext.getCredentialService();
		EMCredentialReference ref = getCredentialReference();
		credSvc.saveCredentialReference(conn, ref);
		conn.commit();
		credsBean.applyInputSettings();
	}
	
	/**
	 * 
	 * @return <code>true</code> if new credentials to be saved
	 * @throws EMCredentialException
	 */
	public boolean isSaveCredentials() throws EMCredentialException {
		// Both parts must hold: a stored existing credential or an unselected save option returns
		// false, and nothing is written.
		return getCredentialReference().getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NEW_CRED && credsBean.isSaveCredSelected();
	}
	
	/**
	 * 
	 * @return credential credential reference
	 * @throws SQLException
	 * @throws EMCredentialException
	 */
	public EMCredentialReference saveCredentials() throws EMCredentialException, SQLException {		
		if (isSaveCredentials()) {
			createCredentials();
		}
		// The reference is read and attached to the agent even when nothing was saved, so the
		// agent's isAgentHostCredsValid then returns true.
		EMCredentialReference credRef = getCredentialReference();
		agent.setAgentHostCredsReference(credRef);
		return credRef;		
	}
}
