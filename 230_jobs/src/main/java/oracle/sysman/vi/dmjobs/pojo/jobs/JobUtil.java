/*
 * Builds the credential maps and target and agent lookups used when setting up monitoring for a
 * virtual platform and its hosts. The two credential builders assemble attribute lists from the
 * chosen credential and privilege types, flatten multi-line private keys through encodePrivateKey,
 * and return a one-entry map keyed by the credential set name. getAssociatedTargets lists the
 * server targets linked to a given target by an association type. The agent helpers fetch the
 * primary and first failover agent URLs, and setSlaveAgent waits for each entity's promotion
 * before moving it to the failover agent and committing.
 */
package oracle.sysman.vi.dmjobs.pojo.jobs;

import java.io.BufferedReader;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.dm.util.ViDmServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.dm.util.ViDmTargetUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;

public class JobUtil

{
  private static final Logger    logger        = Logger.getLogger(JobUtil.class);
  /**
   * Marker that replaces each line break of a private key so the key fits in one single-line
   * attribute value; its presence in a key also tells createSIRemoteHostMonitoringCredentials that
   * the key is already in this form.
   */
  private static final String    EM_NEW_LINE   = "<EM_NEW_LINE>";

  /**
   * createMonitoringCredentials
   * 
   * @param hypCredType
   * @param hypIsPrivilegedUser
   * @param hypUserName
   * @param hypPassword
   * @param hypSshPvtKey
   * @param hypSshPubKey
   * @param hypPassPhrase
   * @param hypPdpType
   * @param hypRunAsUser
   * @param hypSudoCommand
   * @param hypPbPasswordPrompt
   * @param hypPbCommand
   * @param hypPbProfile
   * @param hypEnablePty
   * @return Map of credential set name to the monitoring credential
   * @throws Exception
   */
  public static HashMap<String, EMCredential> createMonitoringCredentials(String hypCredType, String hypIsPrivilegedUser, String hypUserName, String hypPassword,
      String hypSshPvtKey, String hypSshPubKey, String hypPassPhrase, String hypPdpType, String hypRunAsUser, String hypSudoCommand, String hypPbPasswordPrompt,
      String hypPbCommand, String hypPbProfile, String hypEnablePty) throws Exception

  {
    // Username and privileged-user flag are added unconditionally, so hypUserName,
    // hypIsPrivilegedUser, hypCredType and hypPdpType must be non-null or a NullPointerException
    // is thrown.
    ArrayList<EMCredentialAttribute> attrs = new ArrayList<EMCredentialAttribute>();

    // Credentials: Username attribute
    attrs.add(EMCredentialObjectFactory.createCredentialAttribute("OVSUsername", hypUserName.toCharArray()));

    // Credentials: Privilege Escalation attribute
    attrs.add(EMCredentialObjectFactory.createCredentialAttribute("IsPrivilegedUser", hypIsPrivilegedUser.toCharArray()));

    // Credentials: Password attribute
    if (hypPassword != null)
    {
      attrs.add(EMCredentialObjectFactory.createCredentialAttribute("OVSPassword", hypPassword.toCharArray()));
    }

    // Credentials: Creds type and creds attributes
    String credentialType = null;
    // Type names are matched case-insensitively; any other value leaves credentialType null and
    // adds no key attributes, and that null type is still passed to createCredential.
    if (hypCredType.equalsIgnoreCase("Host Credentials"))
    {
      credentialType = "DMOvsBasicCreds";

    }
    else if (hypCredType.equalsIgnoreCase("SSH Key Credentials"))
    {
      credentialType = "DMOvsSshKeyCreds";
      // On this branch hypSshPvtKey and hypSshPubKey must be non-null; only the passphrase is
      // optional.
      String enHypSshPvtKey = encodePrivateKey(hypSshPvtKey);
      attrs.add(EMCredentialObjectFactory.createCredentialAttribute("SshPrivateKey", enHypSshPvtKey.toCharArray()));
      attrs.add(EMCredentialObjectFactory.createCredentialAttribute("SshPublicKey", hypSshPubKey.toCharArray()));
      if (hypPassPhrase != null)
      {
        attrs.add(EMCredentialObjectFactory.createCredentialAttribute("PassPhrase", hypPassPhrase.toCharArray()));
      }
    }

    // Credentials: Privilege Escalation attributes
    attrs.add(EMCredentialObjectFactory.createCredentialAttribute("PrivilegeType", hypPdpType.toCharArray()));
    // With "none" only PrivilegeType is stored; a value other than sudo or powerbroker adds just
    // RunAs.
    if (!hypPdpType.equalsIgnoreCase("none"))
    {
      // Privilege Escalation Attribute: RunAs
      if (hypRunAsUser != null)
      {
        attrs.add(EMCredentialObjectFactory.createCredentialAttribute("RunAs", hypRunAsUser.toCharArray()));
      }
      // Privilege Escalation Attribute: Command(for sudo)
      if (hypPdpType.equalsIgnoreCase("sudo"))
      {
        if (hypSudoCommand != null)
        {
          // Sudo and PowerBroker share the PrivilegeCommand attribute name but take its value from
          // different parameters.
          attrs.add(EMCredentialObjectFactory.createCredentialAttribute("PrivilegeCommand", hypSudoCommand.toCharArray()));
        }
        if (hypEnablePty != null)
        {
          attrs.add(EMCredentialObjectFactory.createCredentialAttribute("EnablePseudoTerminal", hypEnablePty.toCharArray()));
        }
      }
      // Privilege Escalation Attributes: Command, Profile, Password prompt (for power broker)
      else if (hypPdpType.equalsIgnoreCase("powerbroker"))
      {
        if (hypPbCommand != null)
        {
          attrs.add(EMCredentialObjectFactory.createCredentialAttribute("PrivilegeCommand", hypPbCommand.toCharArray()));
        }
        if (hypPbPasswordPrompt != null)
        {
          attrs.add(EMCredentialObjectFactory.createCredentialAttribute("PowerBrokerPasswordPrompt", hypPbPasswordPrompt.toCharArray()));
        }
        if (hypPbProfile != null)
        {
          attrs.add(EMCredentialObjectFactory.createCredentialAttribute("PowerBrokerProfile", hypPbProfile.toCharArray()));
        }
      }
    }
    // Define new credential
    EMCredential ovpMonitoringCreds = EMCredentialObjectFactory.createCredential("oracle_si_virtual_platform", credentialType, attrs);

    // Returned map always holds exactly one entry, the credential under the monitoring set name.
    HashMap<String, EMCredential> credentialMap = new HashMap<String, EMCredential>();

    // Credentials: Credential set name
    credentialMap.put("DMOvsCredsMonitoring", ovpMonitoringCreds);

    return credentialMap;
  }

  /**
   * encodePrivateKey
   * 
   * @param pvtKey
   * @return Converted private key
   */
  public static String encodePrivateKey(String pvtKey) throws Exception
  {
    StringBuilder strBuf = new StringBuilder();
    BufferedReader reader = null;
    try
    {
      // readLine splits on \n, \r or \r\n and drops the terminator, so keys with any line-ending
      // style encode the same way; a null pvtKey fails here.
      reader = new BufferedReader(new StringReader(pvtKey));
      String buffer = null;
      while ((buffer = reader.readLine()) != null)
      {
        // Each line is followed by the marker, e.g. "A\nB" becomes "A<EM_NEW_LINE>B<EM_NEW_LINE>"
        // before the trailing marker is trimmed.
        strBuf.append(buffer + EM_NEW_LINE);
      }
    }
    catch (Exception e)
    {
      // Errors are rethrown unchanged; the finally block still closes the reader.
      throw e;
    }
    finally
    {
      if (reader != null)
      {
        reader.close();
      }
    }

    // Strips the marker appended after the last line, giving "A<EM_NEW_LINE>B"; because the test
    // is strictly greater, a buffer holding only one marker (input "\n") is returned untrimmed,
    // and empty input returns "".
    if (strBuf.length() > EM_NEW_LINE.length())
    {
      strBuf.setLength(strBuf.length() - EM_NEW_LINE.length());
    }
    return strBuf.toString();
  }

  /**
   * getAssociatedTargets
   * 
   * @param conn
   * @param targetName
   * @param targetType
   * @param assocType
   * @return List containing associated target instances
   * @throws Exception
   */
  public static List<TargetInstance> getAssociatedTargets(Connection conn, String targetName, String targetType, String assocType) throws Exception
  {
    List<TargetInstance> associatedMembersList = new ArrayList<TargetInstance>();
    TargetInstance targetInstance = null;
    // Finds the destination entity d by name and type, follows association rows i of the requested
    // type back to their source entities, and keeps only sources of the two server types.
    String GET_ASSOCIATED_TARGETS = "SELECT s.entity_name, s.entity_type FROM gc_manageable_entities s, gc_agent_assoc_instances i, gc_manageable_entities d WHERE d.entity_name = ? AND d.entity_type = ? AND i.assoc_type = ? AND s.entity_type IN ('oracle_si_server','oracle_si_virtual_server') AND i.dest_me_guid = d.entity_guid AND i.source_me_guid = s.entity_guid";

    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(GET_ASSOCIATED_TARGETS);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, assocType);
      rs = stmt.executeQuery();
      // Each row yields a new TargetInstance with only name and type set; no rows gives an empty
      // list.
      while (rs.next())
      {
        targetInstance = new TargetInstance();
        targetInstance.setName(rs.getString(1));
        targetInstance.setType(rs.getString(2));
        associatedMembersList.add(targetInstance);
      }
    }
    catch (SQLException e)
    {
      // Only SQLException is logged and wrapped with the target name; other exceptions propagate
      // as thrown.
      logger.severe("Exception occurred while getting associations for target " + targetName, new Object[]
      { e.getMessage() });
      throw new Exception("Exception occurred while getting associations for target " + targetName, e);
    }
    finally
    {
      // Statement and result set are closed on both the success and failure paths.
      JDBCUtil.close(stmt, rs);
    }
    logger.info("Associated targets for Oracle Virtual Platform: " + targetName + "\n" + "Associated Targets: " + associatedMembersList.toString(),
        new Object[]
        {});
    return associatedMembersList;
  }

  /**
   * setSlaveAgent
   * 
   * @param conn
   * @param meList
   * @param failoverMonitoringAgentUrl
   * @throws Exception
   */
  public static void setSlaveAgent(Connection conn, ManageableEntity[] meList, String failoverMonitoringAgentUrl) throws Exception
  {

    // With no failover agent URL the entities are left untouched.
    if (ViDmServiceUtil.isNullOrEmpty(failoverMonitoringAgentUrl))
    {
      return;
    }
    // Set slave agent for each entity once it is promoted
    for (int i = 0; i < meList.length; i++)
    {
      // Waits up to 60000 ms per entity; waitForPromote swallows its own failures, so the agent is
      // reassigned even if promotion was not confirmed.
      waitForPromote(conn, meList[i], 60000l);
      meList[i].setAgent(failoverMonitoringAgentUrl);
      // Entity is resubmitted with its new agent and committed on its own, so entities already
      // processed stay committed if a later one throws.
      EntityManager.instance().createEntities(conn, new ManageableEntity[] { meList[i] }, true);
      conn.commit();
    }
  }

  /**
   * waitForPromote
   * 
   * @param conn
   * @param me
   * @param milliSeconds
   */
  public static void waitForPromote(Connection conn, ManageableEntity me, Long milliSeconds)
  {
    try
    {
      // Any failure, including a timeout reported as an exception, is only logged, so callers
      // cannot tell whether promotion happened.
      EntityManager.waitForPromote(conn, me, milliSeconds);
      logger.info("Entity promoted: " + me.getType() + " : " + me.getName(), new Object[]
      {});
    }
    catch (Exception e)
    {
      logger.severe("Failed to get promote status of target: " + me.getType() + " : " + me.getName(), e);
    }
  }

  /**
   * getPrimaryMonitoringAgentUrl
   * 
   * @param virtualPlatformTargetName
   * @return The EMD URL
   * @throws Exception
   */
  public static String getPrimaryMonitoringAgentUrl(String virtualPlatformTargetName) throws Exception
  {

    TargetManager targetManager = TargetManager.getInstance();
    // The name is looked up as a virtual platform target, and the result is dereferenced without a
    // null check.
    TargetInstance tInst = targetManager.getTargetInstance(virtualPlatformTargetName, "oracle_si_virtual_platform");
    return tInst.getEmdUrl();
  }

  /**
   * getSlaveAgentUrl
   * 
   * @param conn
   * @param virtualPlatformTargetName
   * @return failoverMonitoringAgentURL
   * @throws Exception
   */
  public static String getSlaveAgentUrl(Connection conn, String virtualPlatformTargetName) throws Exception
  {
    String failoverMonitoringAgentURL = null;
    // When several failover agents exist only the first URL is used; an empty or null list yields
    // null, which makes setSlaveAgent a no-op.
    List slaveAgentList = ViDmTargetUtil.getSlaveAgentUrls(conn, "oracle_si_virtual_platform", virtualPlatformTargetName);
    if (!ViDmServiceUtil.isNullOrEmpty(slaveAgentList))
    {
      failoverMonitoringAgentURL = (String) slaveAgentList.get(0);
    }
    return failoverMonitoringAgentURL;
  }

  /**
   * createSIRemoteHostMonitoringCredentials
   * 
   * @param credentialType
   * @param username
   * @param password
   * @param sshPrivateKey
   * @param privateKeyPassphrase
   * @throws Exception
   */
  public static HashMap<String, EMCredential> createSIRemoteHostMonitoringCredentials(String credentialType, String username, String password, String sshPrivateKey,
      String privateKeyPassphrase) throws Exception
  {
    // username must be non-null because it is converted to a char array unconditionally.
    ArrayList<EMCredentialAttribute> credentialAttrributes = new ArrayList<EMCredentialAttribute>();

    // Creating SSH credential attributes
    credentialAttrributes.add(EMCredentialObjectFactory.createCredentialAttribute("username", username.toCharArray()));

    // Setting SSH credential attributes
    String credType = null;
    if (credentialType.equalsIgnoreCase("Host Credentials"))
    {
      credType = "ssh_creds";
      // For host credentials the password is required; a null password throws here.
      credentialAttrributes.add(EMCredentialObjectFactory.createCredentialAttribute("userpass", password.toCharArray()));
    }
    else if (credentialType.equalsIgnoreCase("SSH Key Credentials"))
    {
      credType = "ssh_private_key_auth_creds";

      // A key already containing the marker is stored as-is; otherwise it is encoded first, and
      // either way the stored value is a single line.
      if (sshPrivateKey.contains(EM_NEW_LINE))
        credentialAttrributes.add(EMCredentialObjectFactory.createCredentialAttribute("privatekey", sshPrivateKey.toCharArray()));
      else
        credentialAttrributes.add(EMCredentialObjectFactory.createCredentialAttribute("privatekey", encodePrivateKey(sshPrivateKey).toCharArray()));

      // The passphrase is optional and is added only for key-based credentials.
      if (privateKeyPassphrase != null)
      {
        credentialAttrributes.add(EMCredentialObjectFactory.createCredentialAttribute("privatekeypassphrase", privateKeyPassphrase.toCharArray()));
      }
    }

    // Defining a new credential
    EMCredential monitoringCreds = EMCredentialObjectFactory.createCredential("oracle_si_host_remote_ssh", credType, credentialAttrributes);

    // A credentialType matching neither name leaves credType null with only the username
    // attribute; the map still holds one entry under the SSH set name.
    HashMap<String, EMCredential> credentialMap = new HashMap<String, EMCredential>();

    // Credentials: Credential set name
    credentialMap.put("ssh_creds_set", monitoringCreds);

    return credentialMap;
  }

}
