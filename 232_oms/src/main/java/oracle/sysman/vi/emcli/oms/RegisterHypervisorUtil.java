package oracle.sysman.vi.emcli.oms;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emInternalSDK.vi.service.dm.DirectMonitoringManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredential;
import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredentialManager;
import oracle.sysman.emInternalSDK.vi.service.dm.beans.JobExecution;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emCLI.MessageUtil;
import oracle.sysman.emSDK.emCLI.verb.ParseUtils;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.StepStatus;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Checks and look-ups shared by the virtual platform verbs: the platform list, the metric
 * timeout, the -credentials option and the monitoring agents.
 */
public class RegisterHypervisorUtil
{
  private static final Logger logger = Logger.getLogger(RegisterHypervisorUtil.class);

  private static final int PARSE_ERROR = 223;
  private static final int METRIC_EXECUTION_TIMEOUT_MIN = 1;
  private static final int METRIC_EXECUTION_TIMEOUT_MAX = 600;
  private static final String TARGET_TYPE_VIRTUAL_PLATFORM = "oracle_si_virtual_platform";
  private static final String MONITORING_CREDENTIAL_SET = "DMOvsCredsMonitoring";
  private static final String BASIC_CREDS = "DMOvsBasicCreds";
  private static final String SSH_KEY_CREDS = "DMOvsSshKeyCreds";

  private static final String GET_AGENT_TARGET_NAME_QUERY = "SELECT target_name, target_type FROM mgmt_targets WHERE emd_url = ? AND target_type = 'oracle_emd'";
  private static final String GET_AGENT_TARGET_URL_QUERY = "SELECT emd_url FROM mgmt_targets WHERE target_name = ? AND target_type = 'oracle_emd'";
  private static final String GET_AGENT_STATUS_QUERY = "SELECT a.current_status FROM mgmt_targets t,mgmt_current_availability a  WHERE t.emd_url= ? AND t.target_type='oracle_emd' AND t.target_guid=a.target_guid";

  private static final String OCTET = "(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)";
  private static final Pattern IP = Pattern.compile(OCTET + "\\." + OCTET + "\\." + OCTET + "\\." + OCTET);
  /** a.b.c.x-y: the addresses a.b.c.x to a.b.c.y. */
  private static final Pattern IP_RANGE = Pattern.compile("(" + OCTET + "\\." + OCTET + "\\." + OCTET + ")\\." + OCTET + "-" + OCTET);
  private static final Pattern HOSTNAME = Pattern.compile("(?=.{1,253}$)[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)*");

  /**
   * True when some entry is neither an IP address, an IP range a.b.c.x-y nor a host name.
   */
  public static boolean checkVirtualServerFormat(String[] vsList)
  {
    for (String vs : vsList)
    {
      String name = vs.trim();
      if (!IP.matcher(name).matches() && rangeMatcher(name) == null && !HOSTNAME.matcher(name).matches())
      {
        return true;
      }
    }
    return false;
  }

  /** The matcher of an IP range whose first address does not lie after its last, else null. */
  private static Matcher rangeMatcher(String vs)
  {
    Matcher m = IP_RANGE.matcher(vs);
    if (m.matches() && Integer.parseInt(m.group(5)) <= Integer.parseInt(m.group(6)))
    {
      return m;
    }
    return null;
  }

  /**
   * True when a name is given twice; names differing only in case are the same.
   */
  public static boolean checkDuplicateServers(String[] vsList)
  {
    HashSet<String> seen = new HashSet<String>();
    for (String vs : vsList)
    {
      if (!seen.add(vs.trim().toLowerCase()))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * One name a line; a range line a.b.c.x-y stands for each of its addresses.
   */
  public static List<String> resolveServerList(String m_tgtName)
  {
    List<String> servers = new ArrayList<String>();
    for (String vs : m_tgtName.split("\n"))
    {
      vs = vs.trim();
      Matcher range = rangeMatcher(vs);
      if (range == null)
      {
        servers.add(vs);
        continue;
      }
      for (int octet = Integer.parseInt(range.group(5)); octet <= Integer.parseInt(range.group(6)); octet++)
      {
        servers.add(range.group(1) + "." + octet);
      }
    }
    return servers;
  }

  /**
   * The timeout is optional; given, it lies between 1 and 600.
   */
  public static int validMetricExecutionTimeout(ParseUtils pu, Integer m_metric_timeout)
  {
    if (m_metric_timeout != null
        && (m_metric_timeout < METRIC_EXECUTION_TIMEOUT_MIN || m_metric_timeout > METRIC_EXECUTION_TIMEOUT_MAX))
    {
      pu.handleParseError("METRIC_EXECUTION_TIMEOUT_NOT_IN_RANGE_ERR",
                          new Object[] { m_metric_timeout, METRIC_EXECUTION_TIMEOUT_MIN, METRIC_EXECUTION_TIMEOUT_MAX });
      return PARSE_ERROR;
    }
    return 0;
  }

  /**
   * Fills the credential pairs given without a value from the options of the same name given
   * apart (e.g. -OVSPassword), and answers the distinct credential names.
   */
  public static HashSet populateUnrecognizedArgs(Map mappedCredVals, ArrayList m_creds)
  {
    HashSet<String> names = new HashSet<String>();
    for (Object o : m_creds)
    {
      String[] pair = (String[]) o;
      if ((pair[1] == null || pair[1].length() == 0) && mappedCredVals != null && mappedCredVals.get(pair[0]) != null)
      {
        pair[1] = mappedCredVals.get(pair[0]).toString();
      }
      names.add(pair[0]);
    }
    return names;
  }

  /**
   * Reads the credential pairs (name, value) by the credential attribute names; an unknown name
   * is refused.
   */
  public static RegisterHypervisorCredentialData populateCredentialData(ArrayList m_creds)
  {
    RegisterHypervisorCredentialData data = new RegisterHypervisorCredentialData();
    for (Object o : m_creds)
    {
      String[] pair = (String[]) o;
      setAttribute(data, pair[0], pair[1]);
    }
    return data;
  }

  private static void setAttribute(RegisterHypervisorCredentialData data, String name, String value)
  {
    if ("type".equalsIgnoreCase(name))
      data.setCredentialType(value);
    else if ("IsPrivilegedUser".equalsIgnoreCase(name))
      data.setPrivilegedUser(value);
    else if ("OVSUsername".equalsIgnoreCase(name))
      data.setUserName(value);
    else if ("OVSPassword".equalsIgnoreCase(name))
      data.setPassword(value);
    else if ("SshPrivateKey".equalsIgnoreCase(name))
      data.setSshPrivateKey(value);
    else if ("SshPublicKey".equalsIgnoreCase(name))
      data.setSshPublicKey(value);
    else if ("PassPhrase".equalsIgnoreCase(name))
      data.setPassPhrase(value);
    else if ("PrivilegeType".equalsIgnoreCase(name))
      data.setPrivilegeType(value);
    else if ("RunAs".equalsIgnoreCase(name))
      data.setRunAs(value);
    else if ("PrivilegeCommand".equalsIgnoreCase(name))
      data.setPrivilegeCommand(value);
    else if ("PowerBrokerPasswordPrompt".equalsIgnoreCase(name))
      data.setPbPasswordPrompt(value);
    else if ("PowerBrokerProfile".equalsIgnoreCase(name))
      data.setPbProfile(value);
    else if ("EnablePseudoTerminal".equalsIgnoreCase(name))
      data.setEnablePseudoTerminal(value);
    else
      throw new IllegalArgumentException("Unknown credential attribute: " + name);
  }

  private static boolean isEmpty(String s)
  {
    return s == null || s.trim().length() == 0;
  }

  /**
   * Reports every missing or invalid credential value; the type, user and privilege type are
   * always needed, the password for host credentials and for SSH keys with privilege
   * delegation, the keys for SSH keys, and the command, run-as user and password prompt as the
   * privilege delegation needs them.
   */
  public static int validateCredentials(ParseUtils pu, RegisterHypervisorCredentialData credentialData)
  {
    int retcode = 0;
    if (credentialData == null)
    {
      return PARSE_ERROR;
    }
    String type = credentialData.getCredentialType();
    boolean sshKey = SSH_KEY_CREDS.equalsIgnoreCase(type);
    if (isEmpty(type))
    {
      pu.handleParseError("REQUIRED_CREDENTIAL_TYPE_ERR", (Object[]) null);
      retcode = PARSE_ERROR;
    }
    else if (!sshKey && !BASIC_CREDS.equalsIgnoreCase(type))
    {
      pu.handleParseError("INVALID_CREDENTIAL_TYPE_ERR", (Object[]) null);
      retcode = PARSE_ERROR;
    }
    if (isEmpty(credentialData.getUserName()))
    {
      pu.handleParseError("EMPTY_USER_ERR", (Object[]) null);
      retcode = PARSE_ERROR;
    }
    String privilege = credentialData.getPrivilegeType();
    boolean sudo = "sudo".equalsIgnoreCase(privilege);
    boolean powerBroker = "powerbroker".equalsIgnoreCase(privilege);
    if (isEmpty(privilege))
    {
      pu.handleParseError("REQUIRED_PRIVILEGE_TYPE_ERR", (Object[]) null);
      retcode = PARSE_ERROR;
    }
    else if (!sudo && !powerBroker && !"none".equalsIgnoreCase(privilege))
    {
      pu.handleParseError("INVALID_PRIVILEGE_TYPE_ERR", (Object[]) null);
      retcode = PARSE_ERROR;
    }
    if ((!sshKey || sudo || powerBroker) && isEmpty(credentialData.getPassword()))
    {
      pu.handleParseError("EMPTY_PASSWORD_ERR", (Object[]) null);
      retcode = PARSE_ERROR;
    }
    if (sshKey && isEmpty(credentialData.getSshPrivateKey()))
    {
      pu.handleParseError("EMPTY_SSH_PRIVATE_KEY_ERR", (Object[]) null);
      retcode = PARSE_ERROR;
    }
    if (sshKey && isEmpty(credentialData.getSshPublicKey()))
    {
      pu.handleParseError("EMPTY_SSH_PUBLIC_KEY_ERR", (Object[]) null);
      retcode = PARSE_ERROR;
    }
    if (sudo && isEmpty(credentialData.getPrivilegeCommand()))
    {
      pu.handleParseError("REQUIRED_SUDO_COMMAND_ERR", (Object[]) null);
      retcode = PARSE_ERROR;
    }
    if (powerBroker && isEmpty(credentialData.getPrivilegeCommand()))
    {
      pu.handleParseError("REQUIRED_PB_COMMAND_ERR", (Object[]) null);
      retcode = PARSE_ERROR;
    }
    if (powerBroker && isEmpty(credentialData.getPbPasswordPrompt()))
    {
      pu.handleParseError("REQUIRED_PB_PASSWORD_PROMPT_ERR", (Object[]) null);
      retcode = PARSE_ERROR;
    }
    if ((sudo || powerBroker) && isEmpty(credentialData.getRunAs()))
    {
      pu.handleParseError("REQUIRED_RUNAS_ERR", (Object[]) null);
      retcode = PARSE_ERROR;
    }
    return retcode;
  }

  /**
   * The credential object of the credential type and privilege delegation; null when they match
   * none.
   */
  public static AccessCredential getAccessCredentialObject(RegisterHypervisorCredentialData credentialData)
  {
    AccessCredentialManager manager = DirectMonitoringManagerFactory.getInstance().getAccessCredentialManager();
    boolean privileged = "true".equalsIgnoreCase(credentialData.getPrivilegedUser());
    boolean pty = "true".equalsIgnoreCase(credentialData.getEnablePseudoTerminal());
    String privilege = credentialData.getPrivilegeType();
    String user = credentialData.getUserName();
    String password = credentialData.getPassword();
    if (BASIC_CREDS.equalsIgnoreCase(credentialData.getCredentialType()))
    {
      if ("none".equalsIgnoreCase(privilege))
        return manager.createBasicCredential(privileged, user, password);
      if ("sudo".equalsIgnoreCase(privilege))
        return manager.createSudoBasicCredential(privileged, user, password, credentialData.getPrivilegeCommand(),
                                                 credentialData.getRunAs(), pty);
      if ("powerbroker".equalsIgnoreCase(privilege))
        return manager.createPowerBrokerBasicCredential(privileged, user, password, credentialData.getPrivilegeCommand(),
                                                        credentialData.getPbPasswordPrompt(), credentialData.getPbProfile(),
                                                        credentialData.getRunAs());
    }
    else if (SSH_KEY_CREDS.equalsIgnoreCase(credentialData.getCredentialType()))
    {
      char[] passPhrase = credentialData.getPassPhrase() == null ? null : credentialData.getPassPhrase().toCharArray();
      if ("none".equalsIgnoreCase(privilege))
        return manager.createSSHKeyCredential(privileged, user, credentialData.getSshPrivateKey(),
                                              credentialData.getSshPublicKey(), passPhrase);
      if ("sudo".equalsIgnoreCase(privilege))
        return manager.createSudoSSHKeyCredential(privileged, user, password == null ? null : password.toCharArray(),
                                                  credentialData.getSshPrivateKey(), credentialData.getSshPublicKey(),
                                                  passPhrase, credentialData.getPrivilegeCommand(),
                                                  credentialData.getRunAs(), pty);
      if ("powerbroker".equalsIgnoreCase(privilege))
        return manager.createPowerBrokerSSHKeyCredential(privileged, user, password, credentialData.getSshPrivateKey(),
                                                         credentialData.getSshPublicKey(), passPhrase,
                                                         credentialData.getPrivilegeCommand(),
                                                         credentialData.getPbPasswordPrompt(),
                                                         credentialData.getPbProfile(), credentialData.getRunAs());
    }
    return null;
  }

  /**
   * The credential data of the monitoring credential stored for the target.
   */
  public static RegisterHypervisorCredentialData fetchExistingCredentialData(Connection conn, String m_tgtName, String m_tgtType)
  {
    EMCredential credential = EMSecurityContext.getCredentialService().getMonitoringCredential(conn, m_tgtName, m_tgtType,
                                                                                              MONITORING_CREDENTIAL_SET);
    RegisterHypervisorCredentialData data = new RegisterHypervisorCredentialData();
    data.setCredentialType(credential.getCredTypeName());
    String[] names = { "IsPrivilegedUser", "OVSUsername", "OVSPassword", "SshPrivateKey", "SshPublicKey", "PassPhrase",
                       "PrivilegeType", "RunAs", "PrivilegeCommand", "PowerBrokerPasswordPrompt", "PowerBrokerProfile",
                       "EnablePseudoTerminal" };
    for (String name : names)
    {
      char[] value = credential.getAttributeValue(name);
      setAttribute(data, name, value == null ? null : new String(value));
    }
    return data;
  }

  /**
   * True when a virtual platform target of this name is in the repository.
   */
  public static boolean checkIfTargetAlreadyExists(Connection conn, String m_tgtName)
  {
    try
    {
      return ViEntityManagerUtil.instance().isEntityExist(conn, TARGET_TYPE_VIRTUAL_PLATFORM, m_tgtName);
    }
    catch (SQLException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /**
   * The URL of the agent monitoring the virtual platform target.
   */
  public static String getEmdUrl(Connection conn, String m_tgtName) throws SQLException
  {
    return SdkViTargetUtil.getEmdUrl(conn, TARGET_TYPE_VIRTUAL_PLATFORM, m_tgtName);
  }

  /**
   * The URL of the agent target of this name; null when there is none.
   */
  public static String getMonitoringAgentTargetUrl(Connection conn, String m_agent) throws SQLException
  {
    return queryString(conn, GET_AGENT_TARGET_URL_QUERY, m_agent);
  }

  /**
   * The name of the agent target of this URL; null when there is none.
   */
  public static String getMonitoringAgentTargetName(Connection conn, String emdUrl) throws SQLException
  {
    return queryString(conn, GET_AGENT_TARGET_NAME_QUERY, emdUrl);
  }

  private static String queryString(Connection conn, String query, String value) throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(query);
      stmt.setString(1, value);
      rs = stmt.executeQuery();
      return rs.next() ? rs.getString(1) : null;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * True only when the agent of this URL is up (current status 1); a missing row or a failed
   * query is false.
   */
  public static boolean checkMonitoringAgentStatus(Connection conn, String primaryMonitoringAgentURL)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(GET_AGENT_STATUS_QUERY);
      stmt.setString(1, primaryMonitoringAgentURL);
      rs = stmt.executeQuery();
      return rs.next() && rs.getInt(1) == 1;
    }
    catch (SQLException e)
    {
      logger.severe(e.getLocalizedMessage(), e);
      return false;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Succeeded or Failed once every step of the execution has ended (Failed when one failed);
   * otherwise the status of a step still running, or null before any step has started.
   */
  public static String getJobStatus(Connection conn, String executionId) throws SQLException
  {
    List<StepStatus> steps = JobManager.instance().getStepStatus(conn, executionId);
    if (steps == null || steps.isEmpty())
    {
      return null;
    }
    boolean failed = false;
    for (StepStatus step : steps)
    {
      String status = step.getStatus() == null ? null : step.getStatus().toString();
      if (!isStepTerminal(status))
      {
        return status;
      }
      failed |= RegisterHypervisorVerb.STATUS_FAIL.equals(status);
    }
    return failed ? RegisterHypervisorVerb.STATUS_FAIL : RegisterHypervisorVerb.STATUS_SUCCESS;
  }

  public static boolean isStepTerminal(String status)
  {
    return RegisterHypervisorVerb.STATUS_SUCCESS.equals(status) || RegisterHypervisorVerb.STATUS_FAIL.equals(status);
  }

  /**
   * The message of the key for the submitted job, given its name and execution id.
   */
  public static String prepareJobOutput(ResourceBundle rb, JobExecution jobExecution, String msgKey)
  {
    return MessageUtil.getMessage(rb, msgKey, new Object[] { jobExecution.getJobName(), jobExecution.getJobExecutionID() });
  }
}
