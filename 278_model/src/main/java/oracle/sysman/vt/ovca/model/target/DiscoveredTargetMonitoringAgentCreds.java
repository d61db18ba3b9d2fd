package oracle.sysman.vt.ovca.model.target;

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

/**
 * Discovered target monitoring agent host credentials.
 * 
 * 
 */
public class DiscoveredTargetMonitoringAgentCreds {
  private static final Logger logger =
      Logger.getLogger(DiscoveredTargetMonitoringAgentCreds.class.getName());

  private static final String EMPTY = "";

  private final DiscoveredTargetMonitoringAgent agent;
  private final EMCredsSegmentBean             credsBean;

  public DiscoveredTargetMonitoringAgentCreds(DiscoveredTargetMonitoringAgent agent) {
    this.agent = agent;

    // A failure to create the bean is thrown from initialize, so credsBean is never left null.
    this.credsBean = initialize(agent);
  }

  /**
   * Initializes a credential segment bean for the host of the specified agent.
   * @return 
   */
  private EMCredsSegmentBean initialize(DiscoveredTargetMonitoringAgent agent) {
    EMCredsSegmentBean credsBean = null;

    try {
      String hostName = agent.getHost();
      // Runs on construction, so the agent's host must be final before the credentials object is
      // created.
      credsBean = EMCredentialObjectFactory.createCredsSegmentBean(agent.getHost());
      credsBean.setTarget(hostName, "host");
      credsBean.setTitle(EMPTY);
      credsBean.setSearchByCredSet(false);
      credsBean.setAuthenticatingTargetType("host");
      credsBean.setSupportedCredTypes(new String[] {"HostCreds"});
      credsBean.setShowTestButton(true);
      credsBean.setInstruction(EMPTY);
      credsBean.setActivity(EMCredentialObjectFactory.createDefaultActivity());
      credsBean.setStripeName("TARGETS");
      credsBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
      credsBean.setNewCredAllowed(true);
      credsBean.applyInputSettings();

    } catch (EMCredentialException e) {
      // The failure is logged, and reported to the caller when no bean could be created.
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
   * Creates a new credential set in the repository.
   * 
   * @throws SQLException
   * @throws EMCredentialException
   */
  public void createCredentials() throws SQLException, EMCredentialException {
    Connection conn = EMSecurityContext.getConnection();
    EMCredentialService credSvc = EMSecurityContext.getCredentialService();
    EMCredentialReference ref = getCredentialReference();
    credSvc.saveCredentialReference(conn, ref);
    // Commits the shared security connection directly, so the saved reference becomes permanent
    // here.
    conn.commit();
  }

  /**
   * Tells whether to store the credentials current state of the credential bean.
   * 
   * @return
   * @throws EMCredentialException
   */
  public boolean isSaveCredentials() throws EMCredentialException {
    // Only a newly entered credential that the user chose to save is stored; existing references
    // are reused without writing.
    return getCredentialReference().getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NEW_CRED
        && credsBean.isSaveCredSelected();
  }

  public EMCredentialReference saveCredentials() throws EMCredentialException, SQLException {
    if (isSaveCredentials()) {
      createCredentials();
    }
    EMCredentialReference credRef = getCredentialReference();

    // The reference is attached to the agent even when nothing was saved.
    agent.setAgentHostCredsReference(credRef);
    return credRef;
  }

}
