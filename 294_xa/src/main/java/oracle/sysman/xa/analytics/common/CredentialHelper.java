/*
 * Looks up credentials in the EM credential store and turns them into plain user/password pairs or
 * SSH authentication schemes for targets. Every set-based lookup goes through
 * getCredSetRefForTarget, which returns null when the target has no preferred credential set.
 * Callers try several set names in a fixed order and stop at the first one found: host normal then
 * SSH keys, or cell monitoring then admin then normal REST. Named credentials given as
 * "owner:name" are resolved through the credential service instead. The class holds no state
 * beyond its string constants.
 */
package oracle.sysman.xa.analytics.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHHostInfo;
import oracle.sysman.emSDK.agent.auth.TMSSHKeysAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHPasswordAuthScheme;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

/**
 * All members are static, so callers use the class without an instance.
 */
public class CredentialHelper
{

  /**
   * Set names choose which preferred set to read, the *_CRED_TYPE values are compared with
   * getCredTypeName(), and the *_ATTR values are the attribute keys read from a credential.
   */
  public static final String HOST_PREFERRED_CRED_SET_NORMAL = "HostCredsNormal";
  public static final String HOST_PREFERRED_CRED_SET_PRIV = "HostCredsPriv";
  public static final String HOST_CRED_TYPE = "HostCreds";
  public static final String HOST_CRED_USER_ATTR = "HostUserName";
  public static final String HOST_CRED_PWD_ATTR = "HostPassword";

  /**
   * getCellRestCredRef tries these three sets in the order MON, PREF_ADMIN, PREF_NORMAL.
   */
  public static final String CELL_REST_CRED_SET_MON = "ExaCLIMonitoringCreds";
  public static final String CELL_REST_CRED_SET_PREF_ADMIN = "ExaAdminCreds";
  public static final String CELL_REST_CRED_SET_PREF_NORMAL = "ExaPrefRestCred";
  public static final String CELL_REST_CRED_TYPE = "ExaCLICred";
  public static final String CELL_REST_CRED_USER_ATTR = "ExaCLIUserName";
  public static final String CELL_REST_CRED_PWD_ATTR = "ExaCLIPassword";
  public static final String HOST_CRED_USAGE = "hostCred";

  /**
   * Returns {userName, password} for a cell's REST credential, accepting only credential types
   * ExaCreds or ExaCLICred; a missing reference, a missing credential and any other type all raise
   * the same NO_REST_CRED_SET_FOUND message.
   */
  public static  String [] initRestUserForTarget(final String tgtType,final String tgtName) throws Exception
  {
    // The assert runs only with -ea; the lookup below always uses the oracle_exadata target type
    // whatever tgtType holds.
    assert "oracle_exadata".equalsIgnoreCase(tgtType) :
      "Expecting Storage Server target, encountered " + tgtName + "("  + tgtType + ")";
    EMCredentialReference credRef = getCellRestCredRef(tgtName);
    if(credRef == null)
      throw new Exception(CommonUtil.getGefMsg("NO_REST_CRED_SET_FOUND",tgtName));
    EMCredential cred = credRef.getCredential();
    if(cred == null)
      throw new Exception(CommonUtil.getGefMsg("NO_REST_CRED_SET_FOUND",tgtName));
    String credType = cred.getCredTypeName();
    String [] supportedTypes = {"ExaCreds","ExaCLICred"};
    
    if(!credType.equalsIgnoreCase(supportedTypes[0]) && 
       !credType.equalsIgnoreCase(supportedTypes[1]))
    {
      throw new Exception(CommonUtil.getGefMsg("NO_REST_CRED_SET_FOUND",tgtName));
    }
   
      String userName = "";
      String pwd = "";
      
      // Attributes are matched by substring so both accepted types work without fixed names, e.g.
      // "ExaCLIUserName" matches "UserName"; if several names match, the last one wins, and if
      // none match, the empty strings are returned.
      List<String> credAttrs = cred.getAttributeNames();
      if(credAttrs!=null)
      {
        for(String s:credAttrs)
        {
          if(s.contains("UserName"))
              userName = new String(cred.getAttributeValue(s));
          else if(s.contains("Password"))
              pwd = new String(cred.getAttributeValue(s));
        }
      }
      return new String [] {userName,pwd};
    }
  
  /**
   * Builds an SSH password scheme when the credential type is HostCreds, and a key-based scheme
   * from the USERNAME and SSH_PVT_KEY attributes for any other type.
   */
  public static TMAuthScheme getHostTMAuthScheme(String tgtType, String tgtName) throws Exception {
    EMCredentialReference hostCredRef = null;
    hostCredRef = getHostPreferredCredNormal(tgtType, tgtName);

    // getHostPreferredCredNormal throws rather than returning null, so this holds whenever it
    // returns.
    assert hostCredRef != null;
    EMCredential remoteHostCreds = hostCredRef.getCredential();
    TMAuthScheme remoteHostAuthScheme = null;
    // Both branches attach this same host info to the scheme they build.
    TMSSHHostInfo remoteHostInfo = new TMSSHHostInfo(tgtName);
    remoteHostInfo.setWrapForbidden(true);

    if(remoteHostCreds.getCredTypeName().equals(HOST_CRED_TYPE)) {
      TMSSHPasswordAuthScheme authScheme = new TMSSHPasswordAuthScheme(new String(remoteHostCreds.getAttributeValue(HOST_CRED_USER_ATTR)),
      new String(remoteHostCreds.getAttributeValue(HOST_CRED_PWD_ATTR)));
      authScheme.setSshHostInfo(remoteHostInfo);
      remoteHostAuthScheme = authScheme;
    }
    else {
      TMSSHKeysAuthScheme authScheme = new TMSSHKeysAuthScheme();
      authScheme.setUsername(new String(remoteHostCreds.getAttributeValue("USERNAME")));
      authScheme.setPrivateKey(new String(remoteHostCreds.getAttributeValue("SSH_PVT_KEY")));
      // Only the private key is supplied; the public key is left as an empty string.
      authScheme.setPublicKey("");
      authScheme.setSshHostInfo(remoteHostInfo);
      remoteHostAuthScheme = authScheme;
    }
    
    return remoteHostAuthScheme;
  }
  
  /**
   * Tries HostCredsNormal, then SSHKeysCreds, and returns the first non-null reference; exception
   * messages from failed sets are collected in errBuf and appended to the final error if no set is
   * found.
   */
  public static EMCredentialReference getHostPreferredCredNormal(String tgtType, String tgtName) throws Exception {
    List<String> supportedHostCreds = new ArrayList<String>();
    supportedHostCreds.add(HOST_PREFERRED_CRED_SET_NORMAL);
    supportedHostCreds.add("SSHKeysCreds");
    EMCredentialReference credRef = null;
    StringBuffer errBuf = new StringBuffer();
    for(String credSetName:supportedHostCreds){
      try {
        credRef = getCredSetRefForTarget(credSetName, tgtType, tgtName);
      } catch (Exception e) {
        errBuf.append(e.getLocalizedMessage());
        continue;
      }
      // A null result means that set is absent, so the loop moves on to the next name.
      if(credRef != null) 
        break;
    }
    if(credRef == null) {
      throw new Exception("No HostCredsNormal or SSHKeysCreds credential set found for target" + tgtName + "(" + tgtType + "):" +
                          errBuf.toString());
    } else {
      return credRef;
    }
  }
  
  /**
   * Returns a reference bound to the named set for this target, or null when the error code is
   * PrefCredNoSet.
   */
  public static EMCredentialReference getCredSetRefForTarget(String credSetName, String tgtType, String tgtName) throws Exception{
    EMCredentialReference ecr = null;
    HashMap<String, String> map = new HashMap<String, String>();
    EMCredsExtraInfo extraInfo =    EMCredentialObjectFactory.createEMCredsExtraInfo(map);
    EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();
    try {
      EMCredentialReferenceForCredSet ref = EMCredentialObjectFactory.createCredentialReferenceUsingSetName(tgtType, credSetName, extraInfo, activity);
      // Resolving the credential inside the try makes a missing set surface here as PrefCredNoSet;
      // setTargetName lets callers later call getCredential() with no argument.
      ref.getCredential(tgtName);
      ref.setTargetName(tgtName, tgtType);
      ecr = ref;
    }
    catch(EMCredentialException e) {
      // no preferred credential set: return null
      if(e.getErrorCode() == EMCredentialException.ErrorCode.PrefCredNoSet) {
      }
      else {
        // Other credential errors propagate; the callers that fall back catch them and try their
        // next set.
        throw e;
      }
    }
    return ecr;
  }


  /**
   * Rejects null or blank input, splits it into owner and name, looks up the credential GUID for
   * that pair and returns its reference.
   */
  public static EMCredentialReference getNameCredRef(String credInput) 
      throws EMCredentialException, IllegalArgumentException {
    if(credInput==null||
        credInput.trim().length()==0)
      throw new IllegalArgumentException(CommonUtil.getGefMsg("EMPTY_CRED_NAME", ""));
    // Expects "owner:name"; a name with no ':' is owned by the current EM user.
    String[] credArray = getCredOwnerAndName(credInput);
    // Split drops trailing empty parts, so "owner1:" yields one element and is rejected here,
    // while ":cred1" yields {"", "cred1"} and passes.
    if(credArray.length < 2)
      throw new IllegalArgumentException("Invalid credential name input: expected owner:name");
    String credName = credArray[1];
    String credOwner = credArray[0];
  
      EMCredentialReference credRef = null;
      EMCredentialService cs =  EMSecurityContext.getCredentialService();
      String credGuid = cs.getCredentialId(credOwner,credName);
    
      credRef =  cs.getCredentialReference(credGuid);
      return credRef;
    
       
  }

  // get DBM Explicit Target host credentials
  public static String[] getDbmHostCred(String tgtType, String tgtName) throws Exception{
      // The HostCreds type name is used here as the set name.
      String credSetName = CredentialHelper.HOST_CRED_TYPE;
      EMCredentialReference credRef = getCredSetRefForTarget(credSetName, tgtType, 
          tgtName);
      return getHostCredFromRef(credRef);
  }

  /**
   * Throws when the reference or its credential is null, for example when getCredSetRefForTarget
   * found no preferred set.
   */
  private static String [] getHostCredFromRef(EMCredentialReference credRef) throws EMCredentialException, Exception
  {
    String userName = "";
    String pwd = "";
    
    if(credRef == null ||
      credRef.getCredential() == null )
      throw new Exception("No suitable credential found.");

    userName = new String(credRef.getCredential().getAttributeValue(CredentialHelper.HOST_CRED_USER_ATTR));
    pwd = new String(credRef.getCredential().getAttributeValue(CredentialHelper.HOST_CRED_PWD_ATTR));
    return new String [] {userName,pwd};
  }

  

  /**
   * With a colon, the input is split on every colon, so "owner1:cred1" gives {"owner1","cred1"};
   * without one, it returns {current EM user, input}.
   */
  public static String [] getCredOwnerAndName(String credentialInput)
  {
    if(credentialInput != null && credentialInput.trim().length() !=0) {
      if(credentialInput.contains(":")){
        return credentialInput.split(":");
      }
      else {
        return new String[] {EMExecutionContext.getExecutionContext().getEMUser(),credentialInput};
      }
    }
    else
      throw new IllegalArgumentException("Invalid credential name input");
  }

  // tries the monitoring, then admin, then normal REST credential set
  private static EMCredentialReference getCellRestCredRef(String tgtName) throws Exception
  {
    EMCredentialReference credRef = null;
    try {
      credRef = getCredSetRefForTarget(CELL_REST_CRED_SET_MON, ETLConstants.CELL_TYPE, tgtName);
      if(credRef == null)
        throw new Exception(CommonUtil.getGefMsg("NO_REST_CRED_SET_FOUND",tgtName));
    }
    catch(Exception e){
      try {
        credRef = getCredSetRefForTarget(CELL_REST_CRED_SET_PREF_ADMIN, ETLConstants.CELL_TYPE, tgtName);
        if(credRef == null)
          throw new Exception(CommonUtil.getGefMsg("NO_REST_CRED_SET_FOUND",tgtName));
      } catch (Exception ee) {
        try {
          // A null from this last set is not checked and is returned as is; initRestUserForTarget
          // handles that case.
          credRef = getCredSetRefForTarget(CELL_REST_CRED_SET_PREF_NORMAL, ETLConstants.CELL_TYPE, tgtName);
        } catch (Exception eee) {
          // The rethrown error carries the admin-level failure as its cause.
          throw new Exception(CommonUtil.getGefMsg("NO_REST_CRED_SET_FOUND",tgtName), ee);
        }
      }
    }
    return credRef;
  }


}
