package oracle.sysman.smf.storage.ui.common;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForNewCred;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

/**
 * This is a utility class for EMDC credential vault manipulation.
 */
public class CredentialUtil
{
	/**
	 * This is a method to init a credentials segment reference. it defaults to targets stripe and host
	 * target type.
	 * 
	 * @param credBean
	 * @param disablePdp
	 * @throws EMCredentialException
	 */
	public static void initCredBean(EMCredsSegmentBean credBean, boolean disablePdp, String targetName) throws EMCredentialException
	{
		// Delegates with the "host" target type, so the host PDP option is always added for this
		// overload.
		initCredBean(credBean, disablePdp, targetName, "host");
	}

	/**
	 * This is a method to init a credentials segment reference. it defaults to targets stripe.
	 * 
	 * @param credBean
	 * @param disablePdp
	 * @throws EMCredentialException
	 */
	public static void initCredBean(EMCredsSegmentBean credBean, boolean disablePdp, String targetName, String targetType) throws EMCredentialException
	{

		// Clears any earlier selection first so a reused bean does not carry a previous credential
		// into the new target.
		credBean.clearCurrentSelection();
		credBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
		credBean.setStripeName("TARGETS");
		credBean.setTitle(null);
		credBean.setInstruction(null);

		credBean.setSearchByCredName(false);
		credBean.setSearchByCredSet(false);
		credBean.setNewCredAllowed(true);
		credBean.setAlwaysSaveNewCred(true);
		credBean.setPasswordVerificationAllowed(true);
		credBean.setShowTestButton(false);
		// The authenticating type and the target are both set from the same targetType, so the
		// credential is checked against the target's own type.
		credBean.setAuthenticatingTargetType(targetType);//Initialized with the target name and type
		credBean.setTarget(targetName, targetType);

		// Only host targets get the PDP option. A null targetType throws NullPointerException
		// here.
		if (targetType.equals("host"))
			credBean.addConfigOption("host.HostCreds.disable_pdp", String.valueOf(disablePdp));
		// Must come last so every setting above, including the config option, takes effect
		// together.
		credBean.applyInputSettings();
	}

	/**
	 * A method to save the new credentials. For editing or selecting existing credentials, use the EMSDK
	 * functionality provided in EMCredsSegmentBean.
	 * 
	 * @param credBean
	 * @return the GUID of the saved credential
	 * @throws EMCredentialException
	 * @throws SQLException
	 */
	public static String saveCredBean(EMCredsSegmentBean credBean) throws EMCredentialException, SQLException
	{
		String credGuid = null;

		EMSecurityContext.getSecurityContext();
		EMCredentialService cs = EMSecurityContext.getCredentialService();

		// The cast assumes the bean holds a new-credential reference; any other reference type
		// throws ClassCastException.
		EMCredentialReferenceForNewCred ref = (EMCredentialReferenceForNewCred) credBean.getCredentialReference();

		// Saves on a connection from the security context and returns the GUID the service
		// assigns.
		credGuid = cs.saveCredentialReference(EMSecurityContext.getConnection(true), ref);

		return credGuid;
	}

	/**
	 * A method to return preferred credentials available for a target.
	 * 
	 * @param targetName
	 * @param targetType
	 * @return List<SelectItem>
	 */
	public static List<SelectItem> fetchPrefCredentials(String targetName, String targetType) throws EMCredentialException
	{
		List<SelectItem> credNames = new ArrayList<SelectItem>();

		EMSecurityContext.getSecurityContext();
		EMCredentialService cs = EMSecurityContext.getCredentialService();

		// Preferred credential sets are always looked up for the host type, whatever targetType is
		// passed in.
		List<NVPair> credSetNames = cs.findCredSetNamesNLS("host", "host", EMCredentialService.CredSetType.Preferred);

		if (credSetNames != null && credSetNames.size() > 0)
		{
			for (NVPair credset : credSetNames)
			{

				// The credential type is fixed to "host" to match the host sets found above.
				EMCredentialReferenceForCredSet ref = EMCredentialObjectFactory.createCredentialReferenceUsingSetName("host", credset.getName(), null, null);
				//If valid named credential
				try
				{
					// Throws when the set has no named credential for this target. The catch below
					// then skips that set and continues with the others.
					EMCredentialReferenceForCredName agentCred = ref.getAssociatedNamedCredentialReference(targetName, targetType);
					//Pick only the current EM user as the cred owner. this ensures the guid can be used by SMFObjectPath
					//as emUser
					if (EMExecutionContext.getExecutionContext().getEMUser().equals(agentCred.getCredOwner()))
					{
						SelectItem item = new SelectItem(agentCred.getReferenceGuid(), credset.getValue());
						credNames.add(item);
					}
				}
				//DO nothing
				catch (EMCredentialException e)
				{}
			}
		}
		// Empty, never null, when no sets exist or none match.
		return credNames;
	}

	/**
	 * A method to return named credentials.
	 * 
	 * @param targetName
	 * @param targetType
	 * @param ownerOnly - if true, returns credentials only owned by the current EM user
	 * @return List<SelectItem>
	 */
	public static List<SelectItem> fetchNamedCredentials(String targetName, String targetType, boolean ownerOnly) throws EMCredentialException
	{
		List<String> credTypeList = null;
		List<EMCredentialInfo> credList = null;
		EMCredentialReference ref = null;
		List<SelectItem> credNames = new ArrayList<SelectItem>();

		// A null or empty targetType skips the search and returns an empty list.
		if (targetType != null && !targetType.equals(""))
		{
			EMSecurityContext.getSecurityContext();
			EMCredentialService cs = EMSecurityContext.getCredentialService();

			// Passes null for the credential type list, so credentials of every type are searched.
			// targetType is also given as the authenticating type.
			credList = cs.searchNamedCredentials("TARGETS", targetName, targetType, targetType, credTypeList);
			if (credList != null && credList.size() > 0)
			{
				for (EMCredentialInfo credInfo : credList)
				{
					if (ownerOnly)
					{
						//Pick only the current EM user as the cred owner. this ensures the guid can be used 
						//by SMFObjectPath as emUser
						if (EMExecutionContext.getExecutionContext().getEMUser().equals(credInfo.getCredOwner()))
						{
							SelectItem item = new SelectItem(credInfo.getCredentialGuid(), credInfo.getCredName());
							credNames.add(item);
						}
					}
					else
					{//Return list of all names irrespective of cred owners
						SelectItem item = new SelectItem(credInfo.getCredentialGuid(), credInfo.getCredName());
						credNames.add(item);
					}
				}
			}
		}
		return credNames;
	}

	/**
	 * A method to return if the current EM user owns the given named credential
	 * 
	 * @param cred
	 * @return true /false
	 */
	public static boolean isCurrentUserCredOwner(String cred)
	{
		// Returns false for a null or empty name, an unknown credential, or a reference that is
		// not a named credential.
		boolean isOwner = false;
		EMCredentialReference ref = null;
		EMSecurityContext.getSecurityContext();
		EMCredentialService cs = EMSecurityContext.getCredentialService();
		if (cred != null && !cred.equals(""))
			try
			{
				// A lookup failure leaves ref null, so the method reports false.
				ref = cs.getCredentialReference(cred);
			}
			//Do nothing , return false
			catch (EMCredentialException e)
			{}

		if (ref != null && (ref instanceof EMCredentialReferenceForCredName))
		{
			EMCredentialReferenceForCredName namecred = (EMCredentialReferenceForCredName) ref;
			String credOwner = namecred.getCredOwner();

			if (EMExecutionContext.getExecutionContext().getEMUser().equals(credOwner))
				isOwner = true;

		}
		return isOwner;
	}
}
