/*
 * Looks up credential-store entries for monitored targets and turns them into user/password pairs
 * or SSH authentication schemes. Most lookups go through getCredSetRefForTarget, which builds a
 * credential-set reference from a target type, set name and target name. Callers try sets in a
 * fixed order and read attributes such as user name and password from the referenced credential.
 * Storage-server REST access prefers the monitoring set and falls back to the admin set. Host
 * access prefers the normal host set and falls back to the SSH keys set.
 */
package oracle.sysman.xa.analytics.common;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHHostInfo;
import oracle.sysman.emSDK.agent.auth.TMSSHKeysAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHPasswordAuthScheme;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

public class CredentialHelper
{
     public static final String HOST_PREFERRED_CRED_SET_NORMAL = "HostCredsNormal";
     public static final String HOST_PREFERRED_CRED_SET_PRIV = "HostCredsPriv";
     public static final String HOST_CRED_TYPE = "HostCreds";
     public static final String HOST_CRED_USER_ATTR = "HostUserName";
     public static final String HOST_CRED_PWD_ATTR = "HostPassword";
     public static final String CELL_REST_CRED_SET_MON = "ExaCLIMonitoringCreds";
     public static final String CELL_REST_CRED_SET_PREF_ADMIN = "ExaAdminCreds";
     public static final String CELL_REST_CRED_SET_PREF_NORMAL = "ExaPrefRestCred";
     public static final String CELL_REST_CRED_TYPE = "ExaCLICred";
     public static final String CELL_REST_CRED_USER_ATTR = "ExaCLIUserName";
     public static final String CELL_REST_CRED_PWD_ATTR = "ExaCLIPassword";
     public static final String HOST_CRED_USAGE = "hostCred";

     /**
      * Returns {user, password} for a storage-server target, read from the ExaCLI attributes. When
      * getCellRestCredRef yields null, for example because tgtName is null, both entries stay
      * empty strings. The lookup always uses the storage-server type whatever tgtType says, and
      * the assertion only runs when assertions are enabled.
      */
     public static String[] initRestUserForTarget(String tgtType, String tgtName) throws Exception {
          assert ETLConstants.CELL_TYPE.equalsIgnoreCase(tgtType) : "Expecting Storage Server target, encountered "
                    + tgtName + "(" + tgtType + ")";

          EMCredentialReference credRef = getCellRestCredRef(tgtName);
          String userName = "";
          String pwd = "";
          if (credRef != null) {
               userName = new String(credRef.getCredential()
                         .getAttributeValue(CredentialHelper.CELL_REST_CRED_USER_ATTR));
               pwd = new String(credRef.getCredential().getAttributeValue(CredentialHelper.CELL_REST_CRED_PWD_ATTR));
          }

          return new String[] { userName, pwd };
     }

     /**
      * getHostPreferredCredNormal throws rather than returning null, so the assertion cannot fail
      * after a normal return.
      */
     public static TMAuthScheme getHostTMAuthScheme(String tgtType, String tgtName) throws Exception {
          EMCredentialReference hostCredRef = null;
           hostCredRef = getHostPreferredCredNormal(tgtType, tgtName);
           assert hostCredRef != null;
          EMCredential remoteHostCreds = hostCredRef.getCredential();
          TMAuthScheme remoteHostAuthScheme = null;
          TMSSHHostInfo remoteHostInfo = new TMSSHHostInfo(tgtName);
          remoteHostInfo.setWrapForbidden(true);
          // A credential of type HostCreds becomes a password scheme. Any other type is read as an
          // SSH key credential through its USERNAME and SSH_PVT_KEY attributes, with an empty
          // public key.
          if (remoteHostCreds.getCredTypeName().equals(HOST_CRED_TYPE)) {
               TMSSHPasswordAuthScheme authScheme = new TMSSHPasswordAuthScheme(
                         new String(remoteHostCreds.getAttributeValue(HOST_CRED_USER_ATTR)),
                         new String(remoteHostCreds.getAttributeValue(HOST_CRED_PWD_ATTR)));
               authScheme.setSshHostInfo(remoteHostInfo);
               remoteHostAuthScheme = authScheme;
          } else {
               TMSSHKeysAuthScheme authScheme = new TMSSHKeysAuthScheme(); 
               authScheme.setUsername(new String(remoteHostCreds.getAttributeValue("USERNAME")));  
               authScheme.setPrivateKey(new String(remoteHostCreds.getAttributeValue("SSH_PVT_KEY"))); 
               authScheme.setPublicKey(""); 
               authScheme.setSshHostInfo(remoteHostInfo); 
               remoteHostAuthScheme = authScheme;
          }

          return remoteHostAuthScheme;
     }

     /**
      * Returns the first reference obtained from the normal host set, then from the SSH keys set.
      * getCredSetRefForTarget returns non-null whenever all its arguments are non-null and it does
      * not throw, so the SSH keys set is only tried after the first lookup throws. Messages from
      * failed lookups are joined into the final exception.
      */
     public static EMCredentialReference getHostPreferredCredNormal(String tgtType, String tgtName)
               throws Exception {
          List<String> supportedHostCreds = new ArrayList<String>();
          supportedHostCreds.add(HOST_PREFERRED_CRED_SET_NORMAL);
          supportedHostCreds.add("SSHKeysCreds");

          EMCredentialReference credRef = null;
          StringBuffer errBuf = new StringBuffer();
          for (String credSetName : supportedHostCreds) {
               try {
                    credRef = getCredSetRefForTarget(credSetName, tgtType, tgtName);
               } catch (Exception e) {
                    errBuf.append(e.getLocalizedMessage());
                    continue;
               }
               if (credRef != null) {
                    break;
               }
          }
          if (credRef == null) {
               throw new Exception(
                         "No " + HOST_PREFERRED_CRED_SET_NORMAL + " or SSHKeysCreds credential set found for target"
                                   + tgtName + "(" + tgtType + "):" + errBuf.toString());
          }
          return credRef;
     }

     /**
      * Binds a reference to the named set for the target type to the target name, using the
      * default activity. Returns null without any lookup if any argument is null. Any failure,
      * including one from setTargetName, is rethrown with a localized ERR_FETCH_CRED_SET message
      * that carries the set name, the target name and the cause.
      */
     public static EMCredentialReference getCredSetRefForTarget(String credSetName, String tgtType, String tgtName)
               throws Exception {
          EMCredentialReferenceForCredSet credRefForCredSet = null;
          EMCredentialReferenceForCredSet set = null;
          try {
               if (tgtName != null && tgtType != null && credSetName != null) {

                    credRefForCredSet = EMCredentialObjectFactory
                              .createCredentialReferenceUsingSetName(tgtType, credSetName, null,
                                        EMCredentialObjectFactory.createDefaultActivity());
                    credRefForCredSet.setTargetName(tgtName);
                    set = credRefForCredSet;
               }
               return set;
          } catch (Exception exp) {
               throw new Exception(
                         CommonUtil.getGefMsg("ERR_FETCH_CRED_SET",
                                   new String[] { credSetName, tgtName, exp.getLocalizedMessage() }),
                         exp);
          }
     }

     /**
      * Resolves a named credential to its id and then its reference through the credential
      * service. Input "owner:" splits to one element and fails the length check. Input "a:b:c"
      * uses a as owner and b as name.
      */
     public static EMCredentialReference getNameCredRef(String credInput)
               throws EMCredentialException, IllegalArgumentException {
          if (credInput == null || credInput.trim().length() == 0)
               throw new IllegalArgumentException(CommonUtil.getGefMsg("EMPTY_CRED_NAME", ""));
          String[] credArray = getCredOwnerAndName(credInput);
          if (credArray.length < 2)
               throw new IllegalArgumentException("Invalid credential name input: expected owner:name");
          String credName = credArray[1];
          String credOwner = credArray[0];
          EMCredentialReference credRef = null;
          EMCredentialService cs = EMSecurityContext.getCredentialService();
          String credGuid = cs.getCredentialId(credOwner, credName);
          credRef = cs.getCredentialReference(credGuid);
          return credRef;
     }

     /**
      * The set name used here is the HostCreds string, the same as the host credential type. A
      * null argument yields a null reference, which getHostCredFromRef rejects.
      */
     public static String[] getDbmHostCred(String tgtType, String tgtName) throws Exception {
          String credSetName = HOST_CRED_TYPE;

          EMCredentialReference credRef = getCredSetRefForTarget(credSetName, tgtType, tgtName);
          return getHostCredFromRef(credRef);
     }

     /**
      * A null reference, or one whose credential is null, throws instead of returning empty
      * strings.
      */
     private static String[] getHostCredFromRef(EMCredentialReference credRef)
               throws EMCredentialException, Exception {
          String userName = "";
          String pwd = "";
          if (credRef == null || credRef.getCredential() == null) {
               throw new Exception("No suitable credential found.");
          } else {
               userName = new String(credRef.getCredential().getAttributeValue(CredentialHelper.HOST_CRED_USER_ATTR));
               pwd = new String(credRef.getCredential().getAttributeValue(CredentialHelper.HOST_CRED_PWD_ATTR));

          }
          return new String[] { userName, pwd };
     }

     /**
      * Splits at every colon, so the result can have fewer or more than two elements. Input
      * without a colon is paired with the current execution context's user as owner, so "mycred"
      * becomes {currentUser, "mycred"}.
      */
     public static String[] getCredOwnerAndName(String credentialInput) {
          if (credentialInput == null || credentialInput.trim().length() == 0)
               throw new IllegalArgumentException("Invalid credential name input");
          if (credentialInput.contains(":")) {
               return credentialInput.split(":");
          } else
               return new String[] { EMExecutionContext.getExecutionContext().getEMUser(), credentialInput };
     }

     /**
      * The admin set is tried only when the monitoring lookup throws, and it is accepted only if
      * its type is ExaCLICred. Any fallback failure, including the type check, surfaces as
      * NO_REST_CRED_SET_FOUND with its cause, and the first exception is dropped.
      */
     private static EMCredentialReference getCellRestCredRef(String tgtName) throws Exception {
          EMCredentialReference credRef = null;
          try {
               credRef = getCredSetRefForTarget(CELL_REST_CRED_SET_MON, ETLConstants.CELL_TYPE, tgtName);
          } catch (Exception e) {
               try {
                    credRef = getCredSetRefForTarget(CELL_REST_CRED_SET_PREF_ADMIN, ETLConstants.CELL_TYPE, tgtName);
                    if (credRef != null && !credRef.getCredential().getCredTypeName().equals(CELL_REST_CRED_TYPE)) {
                         throw new Exception(CommonUtil.getGefMsg("NO_REST_CRED_SET_FOUND", tgtName));
                    }

               } catch (Exception ee) {
                    throw new Exception(CommonUtil.getGefMsg("NO_REST_CRED_SET_FOUND", tgtName), ee);
               }
          }
          return credRef;
     }
}
