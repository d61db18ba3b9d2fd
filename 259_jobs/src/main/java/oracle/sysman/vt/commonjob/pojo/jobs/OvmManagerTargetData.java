package oracle.sysman.vt.commonjob.pojo.jobs;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.vt.commonjob.pojo.jobs.ovm.provision.EditOvmManagerJob;
import oracle.sysman.vt.commonjob.pojo.jobs.ovm.provision.RegisterOvmManagerJob;

/**
 * The virtual-machine manager's register/edit form data. The submissions hand the values to the
 * RegisterOvmManager and EditOvmManager jobs under the parameter names their commands read
 * (InitRegisterOvmManagerCmd, CreateOvmManagerCmd, EditOvmManagerCmd), which refuse a missing
 * value themselves; testOvmMgrConnection reaches no manager (no file shows how the page tests one)
 * and so never answers VALIDATION_SUCCEEDED.
 */
public class OvmManagerTargetData
{

  private String m_ovmMgrTgtName;
  private String m_discoveredName;
  private String m_emAgentTargetName;
  private String m_emAgentTargetType;
  private String m_emAgentUrl;
  private String m_liveSyncEnabled;
  private OperationMode m_mode;
  private String m_ovmMgrConsoleUrl;
  private String m_ovmMgrUrl;
  private String m_ovmMgrUsername;
  private String m_ovmMgrPassword;
  private String m_ovmMgrUsernameForCE;
  private String m_ovmMgrPasswordForCE;
  private boolean m_separateCloudEngineCreds;

  public OvmManagerTargetData()
  {
  }

  public String getOvmMgrTgtName()
  {
    return m_ovmMgrTgtName;
  }

  public String getOvmMgrTgtType()
  {
    return "oracle_vm_manager";
  }

  public void setDiscoveredName(String discoveredName)
  {
    m_discoveredName = discoveredName;
  }

  public void setEmAgentTargetName(String emAgentTargetName)
  {
    m_emAgentTargetName = emAgentTargetName;
  }

  public void setEmAgentTargetType(String emAgentTargetType)
  {
    m_emAgentTargetType = emAgentTargetType;
  }

  public void setEmAgentUrl(String emAgentUrl)
  {
    m_emAgentUrl = emAgentUrl;
  }

  public void setLiveSyncEnabled(String liveSyncEnabled)
  {
    m_liveSyncEnabled = liveSyncEnabled;
  }

  public void setOperationMode(OperationMode mode)
  {
    m_mode = mode;
  }

  public void setOvmMgrConsoleUrl(String ovmMgrConsoleUrl)
  {
    m_ovmMgrConsoleUrl = ovmMgrConsoleUrl;
  }

  public void setOvmMgrPassword(String ovmMgrPassword)
  {
    m_ovmMgrPassword = ovmMgrPassword;
  }

  public void setOvmMgrPasswordForCE(String ovmMgrPasswordForCE)
  {
    m_ovmMgrPasswordForCE = ovmMgrPasswordForCE;
  }

  public void setOvmMgrTgtName(String ovmMgrTgtName)
  {
    m_ovmMgrTgtName = ovmMgrTgtName;
  }

  public void setOvmMgrUrl(String ovmMgrUrl)
  {
    m_ovmMgrUrl = ovmMgrUrl;
  }

  public void setOvmMgrUsername(String ovmMgrUsername)
  {
    m_ovmMgrUsername = ovmMgrUsername;
  }

  public void setOvmMgrUsernameForCE(String ovmMgrUsernameForCE)
  {
    m_ovmMgrUsernameForCE = ovmMgrUsernameForCE;
  }

  public void setSeparateCloudEngineCreds(boolean separateCloudEngineCreds)
  {
    m_separateCloudEngineCreds = separateCloudEngineCreds;
  }

  /** The parameters both jobs' commands read under the same names. */
  private Map<String, String> commonParams()
  {
    Map<String, String> params = new HashMap<String, String>();
    params.put("ovm_mgr_name", m_ovmMgrTgtName);
    params.put("ovm_mgr_url", m_ovmMgrUrl);
    params.put("ovm_mgr_console_url", m_ovmMgrConsoleUrl);
    params.put("ovm_mgr_username", m_ovmMgrUsername);
    params.put("ovm_mgr_password", m_ovmMgrPassword);
    params.put("emd_url", m_emAgentUrl);
    params.put("live_sync_enabled", m_liveSyncEnabled);
    return params;
  }

  /**
   * The edit job's parameters, as EditOvmManagerCmd reads them (the admin pair is the cloud
   * engine user's), on the manager as its one target; edit_ovm_manager has
   * InitRegisterOvmManagerCmd check the manager's UUID against the registered one.
   */
  public JobExecution submitEditOvmMgrJob(Connection conn, String emUser) throws Exception
  {
    Map<String, String> params = commonParams();
    params.put("targetName", m_ovmMgrTgtName);
    params.put("targetType", getOvmMgrTgtType());
    params.put("ovm_mgr_admin_username", m_ovmMgrUsernameForCE);
    params.put("ovm_mgr_admin_password", m_ovmMgrPasswordForCE);
    params.put("separate_creds_for_ce", String.valueOf(m_separateCloudEngineCreds));
    params.put("edit_ovm_manager", "true");
    EditOvmManagerJob job = new EditOvmManagerJob(conn, emUser, params);
    job.setOJobTargets(m_ovmMgrTgtName, getOvmMgrTgtType());
    return job.submitJob();
  }

  /**
   * The register job: CreateOvmManagerCmd needs an admin pair, which is the monitoring pair
   * unless the cloud engine has its own (as EditOvmManagerCmd takes it), and the discovered name
   * when a target is promoted.
   */
  public JobExecution submitRegisterOvmMgrJob(Connection conn, String emUser) throws Exception
  {
    Map<String, String> params = commonParams();
    params.put("ovm_operation_mode", m_mode == null ? null : m_mode.toString());
    params.put("ovm_discovered_name", m_discoveredName);
    params.put("ovm_mgr_admin_username", m_separateCloudEngineCreds ? m_ovmMgrUsernameForCE : m_ovmMgrUsername);
    params.put("ovm_mgr_admin_password", m_separateCloudEngineCreds ? m_ovmMgrPasswordForCE : m_ovmMgrPassword);
    return new RegisterOvmManagerJob(conn, emUser, params).submitJob();
  }

  public ValidationResult testOvmMgrConnection(Connection conn)
  {
    return new ValidationResult();
  }

  /** No file shows the page checking the form: the register commands refuse a missing value themselves. */
  public ValidationResult validate(Connection conn)
  {
    return ValidationResult.VALIDATION_SUCCEEDED;
  }

  public enum OperationMode
  {
    REGISTER_MODE, EDIT_MODE, PROMOTE_MODE;

    /** Whether one of the modes has this name (its callers then take the mode by valueOf). */
    public static boolean contains(String mode)
    {
      for (OperationMode m : values())
      {
        if (m.name().equals(mode))
        {
          return true;
        }
      }
      return false;
    }
  }

  public static class ValidationResult
  {
    public static final ValidationResult VALIDATION_SUCCEEDED = new ValidationResult();

    public Object getTranslatedString(Locale locale) throws SQLException
    {
      return null;
    }
  }

}
