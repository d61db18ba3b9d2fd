/*
 * Holds the form values for a new named credential and stores that credential through the
 * credential service. saveSshPublicKey branches on credentialType: "SSH Key" builds an SSH key
 * credential inline, and any other value builds password host credentials through createNamedCred.
 * Each credential name gets a timestamp suffix. Every credential created is recorded in
 * sshPublicKeyMap under its upper-cased name with the user name and a label, so the map must be
 * supplied through its setter before saving. Failures from the database connection or the
 * credential service are logged as warnings and leave the map unchanged.
 */
package oracle.sysman.vi.iaasconsole.ui.home.region;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

public class CreateSshPublicKeyModel {
  /**
   * Decides which branch saveSshPublicKey takes; the comparison ignores case.
   */
  private String credentialType = "SSH Key";
  private String sshPublicKey = null;
  private String publicFileName;
  /**
   * Maps an upper-cased credential name to a two-item list: the user name, then "SSH Key
   * Credentials" or "Host Credentials".
   */
  private Map<String, ArrayList<String>> sshPublicKeyMap;
  private String sshPublicKeyName = null;
  /**
   * Default user name sent with an SSH key credential until a listener or setter replaces it.
   */
  private String sshPublicKeyUserName = "oracle";
  private String sshPrivateKey = null;
  private String privateFileName;
  private String hostCredName;
  private String hostCredUserName = "oracle";
  private String hostCredPasswd;
  private String confirmHostCredPasswd;
  private Map<String, ValueHolder> inputRegionMap;
  private static oracle.sysman.emSDK.util.logging.Logger logger =
    oracle.sysman.emSDK.util.logging.Logger.getLogger(CreateSshPublicKeyModel.class);

  public void saveSshPublicKey() {
    // Appended to each credential name after an underscore, so a base name k becomes k_ followed
    // by the year-month-day and hour-minute-second digits of the save time.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HHmmss");
    Date date = new Date();

    if (credentialType.equalsIgnoreCase("SSH Key")) {
      // All four SSH fields must be non-null, or nothing is saved and no warning is logged; empty
      // strings still pass this check.
      if (sshPublicKeyName != null && sshPublicKeyUserName != null && sshPrivateKey != null &&
          sshPublicKey != null) {
        String sshKeyCredName = sshPublicKeyName + "_" + sdf.format(date);
        try {
          EMSecurityContext sc = EMSecurityContext.getSecurityContext();
          EMCredentialService cs = sc.getCredentialService();
          Connection conn = EMExecutionContext.getExecutionContext().getConnection();
          List<EMCredentialAttribute> atts = new ArrayList<EMCredentialAttribute>();
          atts.add(EMCredentialObjectFactory.createCredentialAttribute("USERNAME",
                                                                        sshPublicKeyUserName.toCharArray()));
          atts.add(EMCredentialObjectFactory.createCredentialAttribute("SSH_PVT_KEY",
                                                                        sshPrivateKey.toCharArray()));
          atts.add(EMCredentialObjectFactory.createCredentialAttribute("SSH_PUB_KEY",
                                                                        sshPublicKey.toCharArray()));
          // Bundles the user name, private key and public key attributes into a "host" /
          // "HostSSHCreds" credential; createNamedCred builds the password form the same way.
          EMCredential sshCreds =
            EMCredentialObjectFactory.createCredential("host", "HostSSHCreds", atts);
          EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
          // The name set here is the one the credential is stored under, and in upper case it
          // becomes the map key below.
          info.setCredName(sshKeyCredName);
          String sshKeyCred = cs.createCredential(conn, info, sshCreds);
          // Only a non-null result from the credential service counts as success; the map key is
          // the name built above in upper case, not the returned value.
          if (sshKeyCred != null) {
            ArrayList<String> list = new ArrayList<String>();
            list.add(sshPublicKeyUserName);
            list.add("SSH Key Credentials");
            sshPublicKeyMap.put(sshKeyCredName.toUpperCase(), list);
          }
        } catch (SQLException e) {
          logger.warning("Unable to save SSH Key as new Named Credential", e);
        } catch (EMCredentialException e) {
          logger.warning("Unable to save SSH Key as new Named Credential", e);
        }
      }
    } else {
      // Any credential type other than "SSH Key" is handled as a host user name and password
      // credential.
      date = new Date();
      String oracleHostCredName = hostCredName + "_" + sdf.format(date);
      String oracleUserCred =
        createNamedCred(oracleHostCredName, hostCredUserName, hostCredPasswd);
      // createNamedCred returns the upper-cased name on success and null otherwise, so only
      // credentials that were created are added to the map.
      if(oracleUserCred != null) {
        ArrayList<String> list = new ArrayList<String>();
        list.add(hostCredUserName);
        list.add("Host Credentials");
        sshPublicKeyMap.put(oracleUserCred.toUpperCase(), list);
      }
      
      String rootHostCredName = hostCredName + "_" + sdf.format(date);
      String rootUserCred = createNamedCred(rootHostCredName, hostCredUserName, hostCredPasswd);
      if(rootUserCred != null) {
        ArrayList<String> list = new ArrayList<String>();
        list.add(hostCredUserName);
        list.add("Host Credentials");
        sshPublicKeyMap.put(rootUserCred.toUpperCase(), list);
      }
    }
  }

  /**
   * Returns null without calling the service when the user name or password is null, and also null
   * when the connection or the service throws; otherwise it returns hostCredName upper-cased. The
   * string returned by createCredential is ignored, so success here means only that no exception
   * was thrown.
   */
  private String createNamedCred(String hostCredName, String credUserName, String credPassword) {
    if (credUserName != null && credPassword != null) {
      try {
        EMSecurityContext sc = EMSecurityContext.getSecurityContext();
        EMCredentialService cs = sc.getCredentialService();
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        List<EMCredentialAttribute> atts = new ArrayList<EMCredentialAttribute>();
        // Host credentials carry the user name and password as HostUserName and HostPassword
        // attributes, passed as char arrays.
        atts.add(EMCredentialObjectFactory.createCredentialAttribute("HostUserName",
                                                                      credUserName.toCharArray()));
        atts.add(EMCredentialObjectFactory.createCredentialAttribute("HostPassword",
                                                                      credPassword.toCharArray()));
        EMCredential hostCreds = EMCredentialObjectFactory.createCredential("host", 
                                                                           "HostCreds", 
                                                                           atts);
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName(hostCredName);
        cs.createCredential(conn, info, hostCreds);
      } catch (SQLException e) {
        logger.warning("Unable to save new Named Credential", e);
        return null;
      } catch (EMCredentialException e) {
        logger.warning("Unable to save new Named Credential", e);
        return null;
      }
    } else {
      return null;
    }
    // Upper-casing matches the keys the SSH branch puts into sshPublicKeyMap.
    return hostCredName.toUpperCase();
  }

  public void setSshPublicKey(String sshPublicKey) {
    this.sshPublicKey = sshPublicKey;
  }

  public String getSshPublicKey() {
    return sshPublicKey;
  }

  public void setSshPublicKeyMap(Map<String, ArrayList<String>> sshPublicKeyMap) {
    this.sshPublicKeyMap = sshPublicKeyMap;
  }

  public Map<String, ArrayList<String>> getSshPublicKeyMap() {
    return sshPublicKeyMap;
  }

  public void setSshPublicKeyName(String sshPublicKeyName) {
    this.sshPublicKeyName = sshPublicKeyName;
  }

  public String getSshPublicKeyName() {
    return sshPublicKeyName;
  }

  public void setInputRegionMap(Map<String, ValueHolder> inputRegionMap) {
    this.inputRegionMap = inputRegionMap;
  }

  public Map<String, ValueHolder> getInputRegionMap() {
    return inputRegionMap;
  }

  public void setSshPrivateKey(String sshPrivateKey) {
    this.sshPrivateKey = sshPrivateKey;
  }

  public String getSshPrivateKey() {
    return sshPrivateKey;
  }

  public void setSshPublicKeyUserName(String sshPublicKeyUserName) {
    this.sshPublicKeyUserName = sshPublicKeyUserName;
  }

  public String getSshPublicKeyUserName() {
    return sshPublicKeyUserName;
  }



  public void setHostCredName(String hostCredName) {
    this.hostCredName = hostCredName;
  }

  public String getHostCredName() {
    return hostCredName;
  }

  public void setHostCredUserName(String hostCredUserName) {
    this.hostCredUserName = hostCredUserName;
  }

  public String getHostCredUserName() {
    return hostCredUserName;
  }

  public void setHostCredPasswd(String hostCredPasswd) {
    this.hostCredPasswd = hostCredPasswd;
  }

  public String getHostCredPasswd() {
    return hostCredPasswd;
  }

  public void setConfirmHostCredPasswd(String confirmHostCredPasswd) {
    this.confirmHostCredPasswd = confirmHostCredPasswd;
  }

  public String getConfirmHostCredPasswd() {
    return confirmHostCredPasswd;
  }

  public void setCredentialType(String credentialType) {
    this.credentialType = credentialType;
  }

  public String getCredentialType() {
    return credentialType;
  }

  public void setPublicFileName(String publicFileName) {
    this.publicFileName = publicFileName;
  }

  public String getPublicFileName() {
    return publicFileName;
  }

  public void setPrivateFileName(String privateFileName) {
    this.privateFileName = privateFileName;
  }

  public String getPrivateFileName() {
    return privateFileName;
  }
}
