/*
 * Static helpers for the virtualization service: a word-character check on input strings, storage
 * of generic-password credentials, joining and splitting delimited strings, and wrapping values
 * into the lockable schema types. The credential methods work as a set. saveCredentialInfo stores
 * a password under a fixed stripe, gives it a name made unique by System.nanoTime, grants the
 * cloud engine user GET_CREDENTIAL on it, and returns its guid. That guid is the key that
 * updateCredentialInfo, deleteCredentialInfo and fetchPasswordForGuid take later. Each of those
 * three looks up the security context and the credential service from EMSecurityContext, and runs
 * its call through EMSecurityContext.getConnection().
 */
package oracle.sysman.vi.service;

import java.sql.SQLException;
import java.util.Collection;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyException;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.generic.GenericPassword;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.LockableBooleanType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.LockableStringType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.ObjectFactory;

public final class ViUtil {
	/**
	 * Used only by the credential methods, which log at severe level each time a lookup comes back
	 * null before they return false or null.
	 */
	private final static Logger LOGGER = Logger.getLogger(ViUtil.class);

	/**
	 * Comma separator for getDelimitedString and the split helpers; when it is passed to a split
	 * helper it is read as a regular expression, where a comma has no special meaning.
	 */
	public static final String COMMA_DELIMITER= ",";

	/**
	 * True only for a non-null, non-blank string made entirely of word characters (letters,
	 * digits, underscore). For example "vm_01" gives true and "vm-01" gives false. " abc" also
	 * gives false: the trim only decides blankness, and the regex still sees the leading space as
	 * a non-word character.
	 */
	public static boolean isAlphaNumericString(String ipStr){
		if(ipStr == null || ipStr.trim().length() == 0 || ipStr.matches(".*\\W+.*")){
			return false;
		}else{
			return true;
		}
	}

	public static void setVirtualizationContext() throws Exception {
	}

    /**
     * Save credential information using Generic credential type.
     *
     * @param password for the credential
     * @return Ref guid
     * @throws EMCredentialException
     * @throws EMAccessPolicyException
     * @throws SQLException
     */
    public static String saveCredentialInfo(final String password) throws EMCredentialException, EMAccessPolicyException,SQLException {

    	String guid = null;
        final EMSecurityContext emSecurityContext = EMSecurityContext.getSecurityContext();
        final EMCredentialService emCredentialService = EMSecurityContext.getCredentialService();

        // The raw password is wrapped as a generic password credential; the credential info below
        // supplies where it is stored and under what name.
        final GenericPassword cred = GenericPassword.createGenericPassword(password);
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        // Every credential saved here shares this stripe and usage name, so only the generated
        // name tells them apart.
        info.setStripeName("Vi_Gvm_AccessCreds_stripe");
        info.setStripeUsageName("Vi_Gvm_AccessCreds_stripe_usage");
        // give the cred name an unique name.
        info.setCredName("Vi_Gvm_AccessCreds_" + System.nanoTime());

        // Writes the credential through the security context's connection and returns the guid
        // that callers keep for later update, delete and fetch calls.
        guid = emCredentialService.createCredential(EMSecurityContext.getConnection(),
      		  info, cred);

        // Runs after creation. If the policy update throws, the credential stays stored but its
        // guid is not returned to the caller.
        grantViewPrivilegeToCloudEngineOverNamedCred(guid);

        return guid;
    }

    /**
     * Grants the cloud engine user the right to read the given named credential.
     * @param credRefGuid
     * @throws EMAccessPolicyException
     */
    private static void grantViewPrivilegeToCloudEngineOverNamedCred(final String credRefGuid) throws EMAccessPolicyException {
		 // One policy on the NAMED_CREDENTIALS resource type that gives CLOUD_ENGINE_USER the
		 // GET_CREDENTIAL privilege on the credential with this guid.
		 final EMAccessPolicy accessPolicy = new EMAccessPolicy("NAMED_CREDENTIALS",
			"CLOUD_ENGINE_USER", "GET_CREDENTIAL", credRefGuid);

		 // Passes a single-element array for this guid, so the call is scoped to that one
		 // credential.
		 EMAccessPolicyManager.updatePolicies("NAMED_CREDENTIALS", credRefGuid,
				 new EMAccessPolicy[]{accessPolicy});
	}

    /**
     * Updates stored credentials using Generic credential type.
     *
     * @param password for the credential
     * @param guid of the credential to change
     * @throws EMCredentialException
     * @throws SQLException
     */
    public static boolean updateCredentialInfo(final String password, final String guid)
    throws EMCredentialException, SQLException {
        // Returns false, after a severe log entry, when the context, the service or the reference
        // is null. It returns true once the update call returns, and exceptions from the service
        // reach the caller.
        final EMSecurityContext emSecurityContext = EMSecurityContext.getSecurityContext();

        if(emSecurityContext == null) {
        	LOGGER.severe("updateCredentialInfo: EMSecurityContext obtained as Null");
        	return false;
        }
        final EMCredentialService emCredentialService = EMSecurityContext.getCredentialService();
        if(emCredentialService == null) {
        	LOGGER.severe("updateCredentialInfo: EMCredentialService obtained as Null");
        	return false;
        }
        final EMCredentialReferenceForCredName ref =
        	(EMCredentialReferenceForCredName) emCredentialService.getCredentialReference(guid);
        if(ref == null) {
        	LOGGER.severe("updateCredentialInfo: EMCredentialReferenceForCredName obtained as Null");
        	return false;
        }
        // The stored info is reused, so the stripe and name stay the same and only the secret is
        // replaced.
        final EMCredentialInfo info = ref.getCredentialInfo();


        final GenericPassword cred = GenericPassword.createGenericPassword(password);
        emCredentialService.updateCredential(EMSecurityContext.getConnection(), guid, info, cred);
        return true;
    }

    /**
     * Deletes stored credentials using Generic credential type.
     *
     * @param guid of the credential to be deleted
     * @throws EMCredentialException
     * @throws SQLException
     */
    public static boolean deleteCredentialInfo(final String guid)
    throws EMCredentialException, SQLException {
        // Same null checks as the update method; the guid itself is not looked up before the
        // delete call.
        final EMSecurityContext emSecurityContext = EMSecurityContext.getSecurityContext();

        if(emSecurityContext == null) {
        	LOGGER.severe("deleteCredentialInfo: EMSecurityContext obtained as Null");
        	return false;
        }

        final EMCredentialService emCredentialService = EMSecurityContext.getCredentialService();
        if(emCredentialService == null) {
        	LOGGER.severe("deleteCredentialInfo: EMCredentialService obtained as Null");
        	return false;
        }

    	emCredentialService.deleteCredential(EMSecurityContext.getConnection(), guid);

    	return true;
    }

 	/**
     * Fetches the credential's password using Generic credential type.
     *
     * @param credRefGuid of the credential to be retrieved
     * @throws EMCredentialException
     */
     public static String fetchPasswordForGuid(final String credRefGuid)
     throws EMCredentialException {
    	 EMCredentialReference credRefObj = null;
    	 EMCredential emc = null;
    	 String credType = null;
    	 String credPwd = null;

    	 // Returns null in every failure case: a missing context, service, reference, credential
    	 // or type name, and also a credential whose type is not GenericPassword.
    	 final EMSecurityContext emSecurityContext = EMSecurityContext.getSecurityContext();
    	 if(emSecurityContext == null) {
    		 LOGGER.severe("fetchPasswordForGuid: EMSecurityContext obtained as Null");
    		 return null;
    	 }
    	 final EMCredentialService emCredentialService = EMSecurityContext.getCredentialService();
    	 if(emCredentialService == null) {
    		 LOGGER.severe("fetchPasswordForGuid: EMCredentialService obtained as Null");
    		 return null;
    	 }
    	 credRefObj = emCredentialService.getCredentialReference(credRefGuid);
    	 if(credRefObj == null) {
    		 LOGGER.severe("fetchPasswordForGuid: CredentialReference obtained as Null");
    		 return null;
    	 }
    	 emc = credRefObj.getCredential();
    	 if(emc == null) {
    		 LOGGER.severe("fetchPasswordForGuid: Credential obtained as Null");
    		 return null;
    	 }
    	 credType = emc.getCredTypeName();
    	 if(credType == null) {
    		 LOGGER.severe("fetchPasswordForGuid: Credential Type obtained as Null");
    		 return null;
    	 }

    	 // Only the generic password type is read, from its GENERIC_PASSWORD attribute; the value
    	 // is turned into a new String.
    	 if("GenericPassword".equals(credType)) {
    		 credPwd = new String(emc.getAttributeValue("GENERIC_PASSWORD"));
    	 }
    	 return credPwd;
     }

    /**
     * Returns "" for a null or empty collection. The separator starts empty and is set after the
     * first item, so it appears only between items: ["a","b","c"] with "," gives "a,b,c". A null
     * element is appended as "null".
     */
    public static String getDelimitedString(final Collection<String> collection, final String delimiter) {
    	final StringBuffer sb = new StringBuffer();
    	if (!SdkViServiceUtil.isNullOrEmpty(collection)) {
    		String delim = "";
    		for (final String s : collection) {
    			sb.append(delim).append(s);
    			delim = delimiter;
    		}
    	}
    	return sb.toString();
    }

    /**
     * Returns a zero-length array for empty input. Only the outer whitespace is trimmed, and the
     * delimiter is a regex. With ",", " a,b, " becomes "a,b," and then ["a","b"], because split
     * drops trailing empty tokens; "a, b" gives ["a"," b"].
     */
    public static String[] getStringTokensAsArray(final String targetString, final String delimiter) {
    	String[] result = new String[0];
    	if (!SdkViServiceUtil.isEmpty(targetString)) {
    		final String[] tokens = targetString.trim().split(delimiter);
    		if ((tokens != null) && (tokens.length > 0)) {
    			result = tokens;
    		}
    	}
    	return result;
    }

    /**
     * Splits the wrapped value the same way as getStringTokensAsArray. The wrapper itself must be
     * non-null, or getValue throws NullPointerException.
     */
    public static String[] getLockableStringTokensAsArray(final LockableStringType targetString, final String delimiter) {
    	String[] result = new String[0];
    	int i = 0;
    	if (!SdkViServiceUtil.isEmpty(targetString.getValue())) {
    		final String[] tokens = targetString.getValue().trim().split(delimiter);
    		if ((tokens != null) && (tokens.length > 0)) {
    			result = tokens;
    		}
    	}
    	return result;
    }

    /**
     * A null value gives null rather than an empty wrapper. Otherwise it returns a new wrapper
     * that holds the value and the lock flag.
     */
    public static LockableStringType convertToLockableStringType(final String value, final boolean locked) {
    	LockableStringType lockableStringType = null;
    	if (value != null) {
    		final ObjectFactory objFactory = new ObjectFactory();
    		lockableStringType = objFactory.createLockableStringType();
    		lockableStringType.setValue(value);
    		lockableStringType.setLocked(locked);
    	}
    	return lockableStringType;
    }

    /**
     * Always builds a new wrapper from a fresh factory; a primitive boolean cannot be null, so
     * there is no null case.
     */
    public static LockableBooleanType convertToLockableBooleanType(final boolean value, final boolean locked) {
    	LockableBooleanType lockableBooleanType = null;
    	final ObjectFactory objFactory = new ObjectFactory();
		lockableBooleanType = objFactory.createLockableBooleanType();
		lockableBooleanType.setValue(value);
		lockableBooleanType.setLocked(locked);
		return lockableBooleanType;
    }
}
