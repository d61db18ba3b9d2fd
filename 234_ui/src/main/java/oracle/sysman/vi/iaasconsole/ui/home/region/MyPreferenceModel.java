package oracle.sysman.vi.iaasconsole.ui.home.region;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.common.Credential;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;

/**
 * MyPreferenceModel
 */

public class MyPreferenceModel {
	/*
	 * Current input region Map, which can contain preference data
	 */
	private Map<String, ValueHolder> inputRegionMap;

	/*
	 * List of all registered nimbula sites
	 */
	private List<String> allNimbulaSites = null;
		
	/*
	 * List of all registered nimbula sites with current credential associated
	 */
	private List<NimbulaSiteCredential> allNimbulaSiteCreds = null;
	
	/*
	 * List of all registered SSH Public keys with all associated attributes
	 */
	private List<SshPublicKey> allSshPublicKeys = new ArrayList<SshPublicKey>();
	
	/*
	 * Map of all registered SSH Public keys names and their associated attributes
	 */
	private Map<String, ArrayList<String>> allSshPublicKeyMap = new HashMap<String, ArrayList<String>>();
	
	/*
	 * Data holder for user selected nimbula site
	 * in the preference dialog
	 */
	private String selectedNimbulaSite = null;
	
	/*
	 * Data holder for user selected SSH PublicPrivate keyName
	 * in the preference dialog
	 */
	private String selectedSshPubKey = null;
	
	/*
	 * Default SSH public key name
	 */
	private String defaultSshPublicKey = null;
	
	/*
	 * True if at least one nimbula site is registered
	 */
	private boolean siteRegistered;
	
	/* Credential UserPreferenceMap entry */
	private static final String NIMBULA_SITE_TARGET_TYPE = "oracle_nimbula_site";
	private static final String NIMBULA_SITE_CREDENTIAL_SET = "NimbulaCredsAdmin";
	private static final String PREF_CRED_USER_PREFERENCE_NAME = "PREFCRED_PREFERENCE";

	private static Logger logger = Logger.getLogger(MyPreferenceModel.class);
	
	/**
	 * Builds an empty model that does not query resource providers, so the site list stays null
	 * and getAllNimbulaSiteCreds would fail on it.
	 */
	public MyPreferenceModel(boolean uiTest){}
	
	public MyPreferenceModel() {
		
		allNimbulaSites = new ArrayList<String>();
		siteRegistered = false;
		
		// A lookup failure is only logged, which leaves the site list empty and siteRegistered
		// false.
		try {
            List<IaaSResourceProvider> providers = ResourceProviderService.getResourceProviders();
            for (IaaSResourceProvider provider : providers) {
                allNimbulaSites.add(provider.getName());
            }
        } catch (SQLException e) {
            logger.warning("Unable to fetch Nimbula Sites", e);
        } catch (CfwException ce) {
            logger.warning("Unable to fetch Nimbula Sites", ce);
        }
		
		if(allNimbulaSites.size()>0){
			siteRegistered = true;
		}
    }
	/**
	 * Associate the new preferred named credential with the site
	 * @param siteName
	 * @param credRef
	 * @param credName
	 * @throws EMCredentialException
	 * @throws SQLException
	 */
	public void setPreferredCredential(String siteName, EMCredentialReference credRef, String credName)
			throws EMCredentialException, SQLException {

		EMSecurityContext.getSecurityContext();
		EMCredentialService cs = EMSecurityContext.getCredentialService();
		Connection conn = EMExecutionContext.getExecutionContext()
				.getConnection();
		String credOwner = EMExecutionContext.getExecutionContext().getEMUser();

		// The reference is saved first because its returned guid is what gets recorded in the user
		// preference list below.
		String guid = cs.saveCredentialReference(conn, credRef);
		cs.setPreferredCredential(conn, siteName, NIMBULA_SITE_TARGET_TYPE,
				NIMBULA_SITE_CREDENTIAL_SET, credOwner, credName);

		// find the Credential type entry in user preference list from the
		// user preference model map
		// and update the value holder to set the new credential into the list.

		if (siteName != null && inputRegionMap != null) {
			// Updates the cached preference list in place so the dialog sees the new credential
			// without reloading; nothing happens when no map has been set or the entry is absent.
			ValueHolder valueHolder = inputRegionMap
					.get(PREF_CRED_USER_PREFERENCE_NAME);
			if (valueHolder != null) {
				@SuppressWarnings("unchecked")
				List<Credential> credList = (List<Credential>) valueHolder
						.getValue();
				credList.add(new Credential(siteName, guid));
				valueHolder.setValue(credList);
			}
		}
		// Only this method commits; the clear, update and delete methods leave the commit to the
		// caller's connection handling.
		conn.commit();
	}

	/**
	 * delete cred reference when clearing prefCred
	 * 
	 * @param String
	 *            Cred Name
	 * @param String
	 *            targetName
	 * @throws EMCredentialException
	 * @throws SQLException
	 */
	public void clearPreferredCredential(String credName, String siteName)
			throws EMCredentialException, SQLException {
		EMSecurityContext.getSecurityContext();
		EMCredentialService cs = EMSecurityContext.getCredentialService();
		Connection conn = EMExecutionContext.getExecutionContext()
				.getConnection();
		String credOwner = EMExecutionContext.getExecutionContext().getEMUser();

		// now clear the preferred association between the site and the selected
		// credentials
		cs.clearPreferredCredential(conn, siteName, NIMBULA_SITE_TARGET_TYPE,
				NIMBULA_SITE_CREDENTIAL_SET);

		// also delete the old credential reference guid saved earlier
		cs.deleteCredential(conn, credOwner, credName);
	}

	/**
	 * make changes to cred when user edit the prefcred info
	 * 
	 * @param String
	 *            oldCred name
	 * @throws EMCredentialException
	 * @throws SQLException
	 */
	public void updateDefaultPreferredCredential(String oldCred, String credName, EMCredential cred)
			throws SQLException, EMCredentialException {
		EMSecurityContext.getSecurityContext();
		EMCredentialService cs = EMSecurityContext.getCredentialService();
		Connection conn = EMExecutionContext.getExecutionContext()
				.getConnection();
		String credOwner = EMExecutionContext.getExecutionContext().getEMUser();

		String guid = cs.getCredentialId(credOwner, credName);
		EMCredentialReference credRef = cs.getCredentialReference(guid);
		EMCredentialInfo info = null;

		// The cast assumes the reference found by name is a name-based reference; another kind
		// raises ClassCastException.
		info = ((EMCredentialReferenceForCredName) credRef)
				.getCredentialInfo();
		cs.updateCredential(conn, credOwner, oldCred, info, cred);
	}
	
	/**
	 * get the preferred named credential for the site
	 * @param String targetName
	 */
	public EMCredentialInfo getNimbulaPreferredCredentialInfo(String targetName) {
		EMCredentialInfo returnCred = null ; 
		try{
			EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();
			// The set-based reference stands for the preferred credential set of a Nimbula site
			// and is resolved per target name below.
			EMCredentialReferenceForCredSet credRefForCredSet = EMCredentialObjectFactory.createCredentialReferenceUsingSetName(NIMBULA_SITE_TARGET_TYPE, NIMBULA_SITE_CREDENTIAL_SET, null, activity);
			credRefForCredSet.setTargetName(targetName);
			if(credRefForCredSet != null){
				EMCredentialReferenceForCredName credRef = credRefForCredSet.getAssociatedNamedCredentialReference(targetName, NIMBULA_SITE_TARGET_TYPE);
				if(credRef != null){
					returnCred = credRef.getCredentialInfo();
				}
			}
			return returnCred;
		}
		catch(EMCredentialException e) {
			// A missing preferred credential is logged and reported as null rather than as an
			// error.
			logger.info("No Preferred credential was found", new Object[]{e});
			return null;
		}
	}

	/**
	 * @param userPreferenceMap the userPreferenceMap to set
	 */
	public void setUserPreferenceMap(Map<String, ValueHolder> userPreferenceMap) {
		this.inputRegionMap = userPreferenceMap;
	}

	/**
	 * @return userPreferenceMap
	 */
	public Map<String, ValueHolder> getUserPreferenceMap() {
		return this.inputRegionMap;
	}

	/**
	 * @param allNimbulaSiteCreds the allNimbulaSiteCreds to set
	 */
	public void setAllNimbulaSiteCreds(List<NimbulaSiteCredential> allNimbulaSiteCreds) {
		this.allNimbulaSiteCreds = allNimbulaSiteCreds;
	}

	/**
	 * List of all registered nimbula sites with current credential associated
	 * @return the allNimbulaSiteCreds
	 */
	public List<NimbulaSiteCredential> getAllNimbulaSiteCreds() {
		
		// The list is built once and cached; later calls return the same list until the setter
		// replaces it.
		if(allNimbulaSiteCreds == null) {
			allNimbulaSiteCreds = new ArrayList<NimbulaSiteCredential>();
			for(String siteName : allNimbulaSites) {
				NimbulaSiteCredential cred = null;
				EMCredentialInfo creInfo = getNimbulaPreferredCredentialInfo(siteName);
				if(creInfo != null) {
					String guid = creInfo.getCredentialGuid();
					EMSecurityContext.getSecurityContext();
					EMCredentialService cs = EMSecurityContext.getCredentialService();
					EMCredentialReference credRef = null;
					try {
						credRef = cs.getCredentialReference(guid);
					} catch (EMCredentialException e) {
						logger.info("Unable to get credential reference", new Object[]{e});
					}
					String credUserName = null;
					try {
						if(credRef != null)
							credUserName = (credRef.getCredential()).getTargetUsername();
					} catch (EMCredentialException e) {
						logger.info("Unable to get credential", new Object[]{e});
					}
					// The user name stays null when the reference or credential lookup fails, so
					// such a site looks like one without credentials.
					cred = new NimbulaSiteCredential(siteName, credUserName);
				}
				else
					cred = new NimbulaSiteCredential(siteName, null);
				allNimbulaSiteCreds.add(cred);
			}
		}
		return allNimbulaSiteCreds;
	}
	
	/*
	 * Clear the selected nimbula site
	 */
	public void clearSelectedNimbulaSite() {
		this.selectedNimbulaSite = null;
	}
	
	/**
	 * DELETE SSH KEY
	 */
	public void deleteSelectedSshPubKey() {
		
		try {
		EMSecurityContext.getSecurityContext();
		EMCredentialService cs = EMSecurityContext.getCredentialService();
		Connection conn = EMExecutionContext.getExecutionContext()
				.getConnection();
		String credOwner = EMExecutionContext.getExecutionContext().getEMUser();

		// also delete the old credential reference guid saved earlier
		cs.deleteCredential(conn, credOwner, this.selectedSshPubKey);
		
		allSshPublicKeyMap.remove(this.selectedSshPubKey);
		
		} catch (SQLException e) {
			logger.warning("Unable to save SSH Key as new Named Credential", e);
		} catch (EMCredentialException e) {
			logger.warning("Unable to save SSH Key as new Named Credential", e);
		}
		
	}

	/**
	 * Set the nimbula site selected by the user
	 * @param String selectedNimbulaSite
	 */
	public void setSelectedNimbulaSite(String selectedNimbulaSite) {
		this.selectedNimbulaSite = selectedNimbulaSite;
	}

	/**
	 * @return Nimbula site selected by the user
	 * as the default Nimbula site for VI console
	 */
	public String getSelectedNimbulaSite() {
		return selectedNimbulaSite;
	}
	
	/**
	 * @param allSshPublicKeys set all registered ssh public keys
	 */
	public void setAllSshPublicKeys(List<SshPublicKey> allSshPublicKeys) {
		this.allSshPublicKeys = allSshPublicKeys;
	}

	/**
	 * List of all registered SSH Public keys with their user names
	 * @return the allSshPublicKeys
	 */
	public List<SshPublicKey> getAllSshPublicKeys() {
		
		// Each call reloads the map from the credential store, so the key list reflects the
		// current named credentials.
		List<String> keyNames = new ArrayList<String>(this.getAllSshPublicKeyMap().keySet());
		
		//clear the list before every load
		allSshPublicKeys.clear();
		
		for(String name : keyNames) {
			// Each map value must hold at least two entries, target user then type label, or
			// get(1) throws.
			allSshPublicKeys.add(new SshPublicKey(name,
					allSshPublicKeyMap.get(name).get(0),
					allSshPublicKeyMap.get(name).get(1)));			
		}
		
		return allSshPublicKeys;
	}
	
	/**
	 * @param defaultSshPublicKey
	 */
	public void setDefaultSshPublicKey(String defaultSshPublicKey) {
		this.defaultSshPublicKey  = defaultSshPublicKey;
	}
	
	/**
	 * @param allSshPublicKeyMap set all registered ssh public keys
	 */
	public void setAllSshPublicKeyMap(
			Map<String, ArrayList<String>> allSshPublicKeyMap) {
		this.allSshPublicKeyMap = allSshPublicKeyMap;
	}

	/**
	 * List of all registered SSH Public keys names and their user names
	 * @return the allSshPublicKeyMap
	 */
	public Map<String, ArrayList<String>> getAllSshPublicKeyMap() {
		
		EMSecurityContext.getSecurityContext();
		EMCredentialService cs = EMSecurityContext.getCredentialService();
		List<String> credTypeList = new ArrayList<String>();
		credTypeList.add("HostSSHCreds");
		credTypeList.add("HostCreds");
		List<EMCredentialInfo> sshCredList = null;
		try {
			// Searches host named credentials of both SSH key and plain host credential types.
			sshCredList = cs.searchNamedCredentials("TARGETS", null, "host",
					"host", credTypeList);
		} catch (EMCredentialException e) {
			logger.info("No ssh key credential was found", new Object[]{e});
		}
		
		// On search failure the previously loaded map is returned unchanged.
		if(sshCredList == null)
			return allSshPublicKeyMap;
		
		for(EMCredentialInfo sshKeyCred : sshCredList) {
			
			ArrayList<String> list = new ArrayList<String>();
			list.add(sshKeyCred.getTargetUser());
			EMCredentialReference credRef = null;
			EMCredential cred = null;
			try {
				credRef = cs.getCredentialReference(sshKeyCred.getCredentialGuid());
				if(credRef != null) {
					cred = credRef.getCredential();
				}
			} catch (EMCredentialException e) {
				logger.info("Failed to get credential reference", new Object[]{e});
			}
			
			// cred is null here when the reference lookup failed or returned null, and that key is
			// skipped; a type matching neither name leaves the list with one entry.
			if(cred == null)
				continue;
			if(cred.getCredTypeName().equalsIgnoreCase("HostCreds"))
				list.add("Host Credentials");
			else if(cred.getCredTypeName().equalsIgnoreCase("HostSSHCreds"))
				list.add("SSH Key Credentials");
			
			// Entries are added or overwritten by credential name but never pruned here, so names
			// deleted elsewhere remain until deleteSelectedSshPubKey removes them.
			allSshPublicKeyMap.put(sshKeyCred.getCredName(), list);
		}
		
		return allSshPublicKeyMap;
	}
	
	/*
	 * Set the SSH public key selected by the user
	 */
	public void setSelectedSshPubKey(String selectedSshPubKey) {
		this.selectedSshPubKey = selectedSshPubKey;
	}

	/**
	 * @return SSH public key name selected by the user
	 */
	public String getSelectedSshPubKey() {
		return selectedSshPubKey;
	}
	
	/**
	 * @param boolean
	 * Set true if any registered site exists. else set false
	 */
	public void setSiteRegistered(boolean siteRegistered) {
		this.siteRegistered  = siteRegistered;
	}
	
	/**
	 * @return boolean
	 * Returns true if any registered site exists. else return false
	 */
	public boolean isSiteRegistered() {
		return siteRegistered;
	}
}
