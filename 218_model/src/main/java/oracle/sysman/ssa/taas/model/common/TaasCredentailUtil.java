package oracle.sysman.ssa.taas.model.common;

import java.sql.SQLException;

import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyException;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.generic.GenericPassword;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

public class TaasCredentailUtil {

  private static final String TAAS_STRIPE = "Ssa_Taas_Creds_stripe";
  private static final String TAAS_NAMED_CRED = "NAMED_CREDENTIALS";
  private static final String TAAS_CLOUD_ENGINE_USER = "CLOUD_ENGINE_USER";
  private static final String TAAS_GET_CREDENTIAL = "GET_CREDENTIAL";
  
  private static final String TAAS_STRIPE_CRED_NAME = "Ssa_Taas_AccessCreds_";
  private static final String TAAS_STRIPE_USAGE = "Ssa_Taas_Creds_stripe_usage";

  private static final String TAAS_STRIPE_CLOUDE_ENGINE_USER = "Ssa_Taas_Creds_stripe_usage";
  
  private static final String TAAS_GENERIC_PASSWORD = "GenericPassword";

  /**
   * Does a save of the provided cleartext password, and returns a GUID for the saved Generic Password
   * type 
   * @param password The password in clear text
   * @return GUID of the saved credential
   * @throws EMCredentialException
   * @throws EMAccessPolicyException
   * @throws SQLException
   */
  public static String saveCredentialInfo(String password) throws EMCredentialException,
          EMAccessPolicyException, SQLException {
    // Next, get an EMCredentialService object using EMSecurityContext.getCredentialService().
    String guid = null;
    EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();

    // Next, instantiate a GenericPassword object.
    GenericPassword cred = GenericPassword.createGenericPassword(password);

    // Next, instantiate an EMCredentialInfo object and populate it with appropriate values.
    EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
    info.setStripeName(TAAS_STRIPE);
    info.setStripeUsageName(TAAS_STRIPE_USAGE);
    // Next, call EMCredentialService.createCredential( ) to save the credential.
    info.setCredName(TAAS_STRIPE_CRED_NAME + System.nanoTime());
    // The GUID returned here is the key later used for fetch, delete and the access policies.
    guid = cs.createCredential(EMSecurityContext.getConnection(), info, cred);

    // permission for CEU and the owner to view the password
    String owner = TaasContext.getEMUser();
    EMAccessPolicy accessPolicyCEU = new EMAccessPolicy(TAAS_NAMED_CRED, TAAS_CLOUD_ENGINE_USER,
            TAAS_GET_CREDENTIAL, guid);
    EMAccessPolicy accessPolicyOwn = new EMAccessPolicy(TAAS_NAMED_CRED, owner, TAAS_GET_CREDENTIAL, guid);
    // The two policies are applied together in one call, keyed by the new credential GUID.
    EMAccessPolicyManager.updatePolicies(
    		TAAS_NAMED_CRED,guid, new EMAccessPolicy[] { accessPolicyCEU, accessPolicyOwn });

    return guid;
  }

  /**
   * 
   * @param credRefGuid GUID related to the Generic password
   * @return password in clear for the GUID
   * @throws EMCredentialException
   */
  public static String fetchPasswordForGuid(String credRefGuid) throws EMCredentialException {
    
      EMCredentialReference credRefObj = null;
    EMCredential emc = null;
    String credType = null;
    String credPwd = null;
    EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();
      // No null check is done on the reference or the credential, so an unknown GUID may fail
      // here.
      credRefObj = cs.getCredentialReference(credRefGuid);
      emc = credRefObj.getCredential();
      credType = emc.getCredTypeName();
    // Returns null when the stored credential is of any type other than a generic password.
    if (TAAS_GENERIC_PASSWORD.equals(credType)) {
        credPwd = new String(emc.getAttributeValue("GENERIC_PASSWORD"));
    }
    return credPwd;
  }

  /**
   * Delete Generic password for the <code>guid</code>
   * @param guid reference to the data in EM
   * @throws EMCredentialException
   * @throws SQLException
   */
  public static void deleteCredentialInfo(String guid) throws EMCredentialException, SQLException {
    // A null, empty or blank GUID is skipped quietly with no error.
    if (guid != null && !(guid.trim().isEmpty()) ) {
     // Next, get an EMCredentialService object using EMSecurityContext.getCredentialService().
      EMSecurityContext.getSecurityContext();
      EMCredentialService cs = EMSecurityContext.getCredentialService();
      cs.deleteCredential(EMSecurityContext.getConnection(), guid);
    }
  }

}
