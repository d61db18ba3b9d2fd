package oracle.sysman.si.discovery.ui.bean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;

import javax.faces.application.FacesMessage;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.si.discovery.model.service.DiscoveredTargetSF;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetCredentialsSet;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessage;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryMsgUtil;

/**
 ** Abstract base class for UI beans responsible for collecting various inputs 
 ** such as credentials sets for the discovered target
 **
 **/
public abstract class SiDiscoveryTargetInputBean {
	
	private final static Logger logger = Logger.getLogger(SiDiscoveryTargetInputBean.class);
	private final String instanceName;
	private final String targetName; 
	private final String targetType;
	private final String authTargetType;
	private final String[] credType;
	private final String credSetName;
	private final String dispatchUrlProtocol;
	private final EMCredsSegmentBean credsSegmentBean;
	private boolean credentialsSaved = false;
	private String hostName;
	private boolean enablePDP;
	
	/**
	 * Constructor for the target input bean
	 * 
	 * @param instanceName The name of the segment bean, assigned by the consumer of the segment bean, used to differentiate segment beans in the backing bean stash.
	 * @param targetName The name of the target, for which the credentials are being entered. Can be set the empty string while the target name is not known (eg. in the creation wizard)
	 * @param targetType The type of target. Must be a valid target type.
	 */
	protected SiDiscoveryTargetInputBean(String instanceName, String targetName, String targetType, String authTargetType, String dispatchUrlProtocol, String[] credType, String credSetName, boolean enablePDP) {
		this.instanceName = instanceName;
		// A null target name is stored as the empty string, so isTargetNameSet and getTarget can
		// compare against "" without a null check.
		this.targetName = ((targetName == null) ? "" : targetName);
		this.targetType = targetType;
		this.authTargetType = authTargetType;
		this.dispatchUrlProtocol = dispatchUrlProtocol;
		this.enablePDP = enablePDP;
		this.credType = credType;
		this.credSetName = credSetName;
		// The raw targetName argument is passed on here, not the normalized field, so the segment
		// bean may still receive null.
		credsSegmentBean = initializeData(instanceName, targetName, targetType, authTargetType, credType, enablePDP);
	}
	
	/**
	 * Returns a fully-initialized credential segment bean
	 * 
	 * @return an EMCredentialSegmentBean.
	 */
	protected EMCredsSegmentBean initializeData(String instanceName, String targetName, String targetType, String authTargetType, String[] credType, boolean enablePDP) {

		// On any failure during setup the warning is logged and whatever was built so far is
		// returned, which is null if the factory call itself threw; callers of
		// getEmCredsSegmentBean must allow for that.
		EMCredsSegmentBean lCredsSegmentBean = null;
		try {
			lCredsSegmentBean = EMCredentialObjectFactory.createCredsSegmentBean(instanceName);
		
		    lCredsSegmentBean.setTitle("");
		    lCredsSegmentBean.setTarget(targetName, targetType);
		    lCredsSegmentBean.setSearchByCredSet(false);
		    lCredsSegmentBean.setAuthenticatingTargetType(authTargetType);
		    lCredsSegmentBean.setSupportedCredTypes(credType);
		    lCredsSegmentBean.setShowTestButton(true);
		    lCredsSegmentBean.setInstruction("");
		    lCredsSegmentBean.setActivity(EMCredentialObjectFactory.createDefaultActivity());
		    lCredsSegmentBean.setStripeName("TARGETS");
		    lCredsSegmentBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
		    lCredsSegmentBean.setNewCredAllowed(true);
		    // Only when PDP input is disabled is the host option added; when enabled, the segment
		    // bean keeps its own default.
		    if (!enablePDP) {
		        lCredsSegmentBean.addConfigOption("host.HostCreds.disable_pdp", "true");
		    }
		       
		    // Runs after every setter so the segment bean picks up all the settings above at once.
		    lCredsSegmentBean.applyInputSettings();
		} 
		catch (Exception e) {
			logger.log(Level.WARNING, "failed to initialize credential data", e);
		}
		return lCredsSegmentBean;
		

	}
	
	/**
	 * Gets the emCredsSegmentBean.
	 * @return EMCredsSegmentBean The EMCredentialsSegmentBean that is used as a backing bean
	 * in the panelTabbed page.
	 */
	public EMCredsSegmentBean getEmCredsSegmentBean() {
		return credsSegmentBean;
	}
	
	/**
	 * Returns the credential reference object as entered in the credentials segment bean. 
	 *  
	 * @return The credential reference object.
	 * @throws EMCredentialException in case there have been any problems retrieving the credentials
	 */
	public EMCredentialReference getCredentialReference() throws EMCredentialException {
		// this gets the credential reference object
		return credsSegmentBean.getCredentialReference(true);
	}
	
	/**
	 * Get the user credential information provided through the UI
	 * 
	 * @return CredentialsVO or null if no credentials set
	 * @throws EMCredentialException
	 */
	public CredentialsVO getCredentials() throws EMCredentialException {
		CredentialsVO creds = null;
		// this gets the credential reference object
		EMCredentialReference emref = getCredentialReference();
		
		// A null reference means nothing was entered, and the method then returns null without
		// calling the subclass.
		if (emref != null) {
			// A credential set reference is given the target name before it is resolved; the name
			// may be the empty string while it is still unknown.
			if (emref.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET) {
				EMCredentialReferenceForCredSet refset = (EMCredentialReferenceForCredSet)emref;
				refset.setTargetName(targetName);
			}
			// this should return a CredentialsVO object
			creds = getCredentials(emref);
		}
		
		return creds;
	}
	
	/**
	 * Callback to retrieve the credentials of an inmemory credential reference type 
	 * @param emref a credential reference that is already populated with the credentials as entered in the Enterprise Manager Credentials bind segment
	 * @throws EMCredentialException in case there are any problems retrieving the credentials
	 */
	protected abstract CredentialsVO getCredentials(EMCredentialReference emref) throws EMCredentialException;

	/**
	 * Returns null when the credential has no attribute of that name, rather than throwing.
	 */
	protected String getCredAttribute(EMCredential cred, String attr) throws EMCredentialException {
		if (cred.getAttributeNames().contains(attr)) {
			// The attribute value is turned into a String with the platform default charset.
			return new String(cred.getAttributeValue(attr));
		}
		return null;
	}
	
	/**
	 * Creates the new credentials set in the EM Credential Store.
	 * <br/>
	 * This method is idempotent, only the first call to createCredentials() will actually persist credentials
	 */
	public void createCredentials() throws SQLException, EMCredentialException {
		// If a new set of credentials was created then save them. 
		if (!credentialsSaved) {
			// Save the credential
			EMCredentialService cs = EMSecurityContext.getCredentialService();
			Connection conn = EMSecurityContext.getConnection();
			
			EMCredentialReference ref = credsSegmentBean.getCredentialReference(true);
			// A reference that already has a GUID is treated as stored; only a new one is saved,
			// yet the commit below runs either way.
			if (ref.getReferenceGuid() == null) {
				cs.saveCredentialReference(conn, ref);
			}
			conn.commit();
			// Make sure the UI reflects the correct state
			credsSegmentBean.applyInputSettings();
		}
		// The flag is set even when no new reference was saved, which also makes isSaveCredentials
		// return false from then on.
		credentialsSaved = true;
	}

	/**
	 * Returns true if the user wants to save the credentials
	 * @return true if the user wants to save the credentials
	 */
	public boolean isSaveCredentials() {
		// After createCredentials has run this is always false, whatever the checkbox says.
		return !credentialsSaved && credsSegmentBean.isSaveCredSelected();
	}

	/**
	 * Gets the instanceName attribute of the EMSegmentBean object.
	 * @return the segment name.
	 */
	public String getInstanceName() {
		return instanceName;
	}
	
	/**
	 * Gets the targetName attribute.
	 * @return the name of the target.
	 */
	public String getTargetName() {
		return targetName;
	}
	
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}
	
	public String getHostName() {
		return hostName;
	}
	
	/**
	 * Gets the targetType attribute.
	 * @return the targetType attribute
	 */
	public String getTargetType() {
		return targetType;
	}
	
	/**
	 * Returns the target type that will do the authentication for this target.
	 * @return the authTargetType.
	 */
	public String getAuthTargetType() {
		return authTargetType;
	}
	
	/**
	 * Gets the credType attribute of the EMCredsSegmentBean object
	 * @return the credType attribute
	 */
	public String[] getCredType() {
		return credType;
	}
	
	/**
	 * Gets the credentials set name attribute
	 * @return the credSetName attribute
	 */
	public String getCredSetName() {
		return credSetName;
	}
	
	/**
	 * Returns the protocol of URL used to dispatch SiDiscovery agent ( if available )
	 * @return the dispatchUrlProtocol
	 */
	public String getDispatchUrlProtocol() {
		return dispatchUrlProtocol;
	}
		
	/**
	 * Has user saved credentials?
	 */
	public boolean isCredentialsSaved() {
		return credentialsSaved;
	}
	
	public boolean isTargetNameSet() {
		// Returns true when the target name is empty, which is the reverse of what the name
		// suggests; getTarget relies on that meaning.
		return "".equals(targetName);
	}

	/**
	 * @return the enablePDP
	 */
	public boolean isPDPInputEnabled() {
		return enablePDP;
	}
	
	
	public DiscoveredTarget getTarget() throws EMCredentialException {
		
		DiscoveredTargetSF sf = getDiscoveredTargetSF();
		// With no target name yet, the instance name is used as the lookup key instead.
		String lTargetName = isTargetNameSet() ? this.getInstanceName() : this.getTargetName();
		DiscoveredTarget target = sf.getTarget(this.getAuthTargetType(), lTargetName );
		// Restricts the target to the single credential set this bean collects.
		target.getCredentials().setAllowedCredentialsSetsNames(Collections.singleton(this.getCredSetName()));
		target.setDispatchProtocol(getDispatchUrlProtocol());
		target.setDispatchHost(getHostName());
		try {
			EMCredentialReference credRef = getCredentialReference();
			EMCredential cred = (credRef == null) ? null : credRef.getCredential();
			// The credential is copied into the set only when both exist; otherwise the target is
			// returned without it.
			if(null != cred){
				DiscoveredTargetCredentialsSet credSet = target.getCredentials().getCredentialSet(this.getCredSetName());
				
				if(null !=credSet){
					credSet.setCredential(cred);
				}
			}

			return target;
		}
		catch (EMCredentialException e) {
			
			// A failure to read the credential is turned into a localized error message for the
			// page, and the method then returns null.
			DiscoveredTargetMessage msg = DiscoveredTargetMessage.getInstance("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", target, MessageType.ERROR, "CREDS_VALIDATION_FAILED", new Object[] {lTargetName, e.getMessage(SiDiscoveryMsgUtil.getLocale()) } );
			SiDiscoveryMsgUtil.addMessage(msg.getMessage(), FacesMessage.SEVERITY_ERROR);
				
		}		
		
		return null;
	}
	
	/**
	 * Kept as a separate method so a subclass can supply a different service factory.
	 */
	protected DiscoveredTargetSF getDiscoveredTargetSF() {
		return DiscoveredTargetSF.getInstance();
		
	}
	
	
	/**
	 * 
	 ** Value object representing credentials entered.
	 **
	 */
	public static class CredentialsVO {
		private final String username;
		private final String password;
		private final String pdpType;
		private final String runAs;
		private final String privKey;
		
		public CredentialsVO(String username, String password, String privKey, String pdptype, String runas) {
			this.username = username;
			// Missing password, run-as and private key become empty strings, and a missing PDP
			// type becomes "none"; username alone may stay null.
			this.password = ((password == null) ? "" : password);
			this.pdpType = ((pdptype == null) ? "none" : pdptype);
			this.runAs = ((runas == null) ? "" : runas);	
			this.privKey = ( (privKey == null) ? "" : privKey);
			
		}

		/**
		 * @return the username
		 */
		public String getUsername() {
			return username;
		}

		/**
		 * @return the password
		 */
		public String getPassword() {
			return password;
		}

		/**
		 * @return the pdpType
		 */
		public String getPdpType() {
			return pdpType;
		}

		/**
		 * @return the runAs
		 */
		public String getRunAs() {
			return runAs;
		}
		
		/**
		 * @return the privateKey file
		 */
		public String getPrivKey() {
			return privKey;
		}

	}
}
