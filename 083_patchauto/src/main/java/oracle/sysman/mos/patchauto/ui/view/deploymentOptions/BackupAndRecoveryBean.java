/*
 * Splits a deployment plan's backup targets into two tables for display. run installs an EM
 * security context built from secCtxt and then calls init; the finally block removes that context
 * even if init throws. init reads the plan name and id from the step's wizard, creates a plan
 * handler and calls refreshUi. refreshUi fetches the target-to-status map and puts each target
 * into one of the two tables. Targets with UNKNOWN status go to table 2, and all others go to
 * table 1 along with their backup end time. Each table's height is its row count, and that count
 * also decides whether its region is shown.
 */
package oracle.sysman.mos.patchauto.ui.view.deploymentOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.util.BackupStatus;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.bean.model.EMPatchAutoBeanInterface;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.DeploymentOptionsStep;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.MemberComponent;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

public class BackupAndRecoveryBean extends EMPatchAutoBeanInterface {
  /**
   * Row count of table 1, set by refreshUi. isRegion1Visible reads it to decide visibility.
   */
  private int _table1Height;
  private int _table2Height;
  private List<BackupRow> _table1Data;
  private List<BackupRow> _table2Data;
  private String _planGuid;
  private String _planName;
  private MemberComponent _member;
  private EmPlanHandler _emPlanHandler;
  private static final Logger LOGGER = Logger.getLogger(BackupAndRecoveryBean.class);

  public BackupAndRecoveryBean() {

  }
  public BackupAndRecoveryBean(Step step, String compName, String optionName, List<String> affectedUiComponents) {
    super((DeploymentOptionsStep)step, compName, optionName, affectedUiComponents);
  }
  
  public void run() {
    /* Set up the security context */
    try {
      EMUserInfo emUserInfo = new EMUserInfo();
      emUserInfo.setEMUser(secCtxt.getEMUser());
      emUserInfo.setContextType(secCtxt.getContextType());
      EMSecurityContext.setSecurityContext(new EMSecurityContext(emUserInfo));
      // bBackgroundRequest and secCtxt are inherited state, since neither is declared in this
      // class.
      init(bBackgroundRequest);
    } finally {
      EMSecurityContext.clearSecurityContext();
    }
  }
  
  /**
   * Failures from handler creation or refreshUi are logged at severe level and not rethrown. If
   * the fetch fails before the lists are reset, the previous tables and heights remain.
   */
  public void init(boolean bBackgroundRequest) {
    _planName = step.getPlanWizard().getPlanDetails().getName();
    _planGuid = step.getPlanWizard().getPlanId();
    try {
      _emPlanHandler = new EmPlanHandler();
      refreshUi(bBackgroundRequest);
    } catch (Exception e) {
      LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.deploymentoptions.backup.exception", null), e);
    }
  }

  public void setTable1Height(int _table1Height) {
    this._table1Height = _table1Height;
  }

  public int getTable1Height() {
    return _table1Height;
  }

  public void setTable2Height(int _table2Height) {
    this._table2Height = _table2Height;
  }

  public int getTable2Height() {
    return _table2Height;
  }

  public void setTable1Data(List<BackupRow> _table1Data) {
    this._table1Data = _table1Data;
  }

  public List<BackupRow> getTable1Data() {
    return _table1Data;
  }

  public void setTable2Data(List<BackupRow> _table2Data) {
    this._table2Data = _table2Data;
  }

  public List<BackupRow> getTable2Data() {
    return _table2Data;
  }
  
  /**
   * True only when table 1 has at least one row; a height of 0 hides the region.
   */
  public boolean isRegion1Visible() {
    if (_table1Height > 0) {
      return true;
    }
    return false;
  }
  
  public boolean isRegion2Visible() {
    if (_table2Height > 0) {
      return true;
    }
    return false;
  }
  
  /**
   * Both lists and both counts are reset before filling, so repeated calls replace the tables
   * instead of adding to them. Each non-empty table ends up with a count equal to its size.
   */
  private void refreshUi(boolean bBackgroundRequest) throws Exception {
    Map<Target, BackupStatus> backupData = ADFUtil.getDeployablePlanDetails(_emPlanHandler, step.getPlanWizard(), DeployablePlanSubsetType.BACKUP_TARGETS, bBackgroundRequest).getBackupTargets();
    _table1Data = new ArrayList<BackupRow>();
    _table2Data = new ArrayList<BackupRow>();
    _table1Height = 0;
    _table2Height = 0;
    String bTime;
    for (Map.Entry entry: backupData.entrySet()) {
      Target t = (Target)entry.getKey();
      BackupStatus bStatus = (BackupStatus)entry.getValue();
      // Example: the map holds target A with UNKNOWN status and target B with an end time. A goes
      // to table 2 with a null time, B goes to table 1 with its time string, and both heights end
      // at 1.
      if (bStatus.getStatus().equals(BackupStatus.Status.UNKNOWN)) {
        _table2Data.add(new BackupRow(t.getName(), t.getHostName(), t.getOracleHome().getOracleHomePath(), null));
        ++_table2Height;
      } else {
        // Reset for every entry, so one target's time never carries over to the next target. A
        // known status without an end time shows an empty string.
        bTime = "";
        if (bStatus.getEndTime() != null) {
          bTime = bStatus.getEndTime().toString();
        }
        _table1Data.add(new BackupRow(t.getName(), t.getHostName(), t.getOracleHome().getOracleHomePath(), bTime));
        ++_table1Height;
      }
    }
  }

  /**
   * One table row. backupTime is null for table 2 rows and may be an empty string for table 1
   * rows.
   */
  public static class BackupRow {
    private String targetName;
    private String host;
    private String oracleHome;
    private String backupTime;
    public BackupRow(String name, String host, String home, String time) {
      this.targetName = name;
      this.host = host;
      this.oracleHome = home;
      this.backupTime = time;
    }

    public void setTargetName(String targetName) {
      this.targetName = targetName;
    }

    public String getTargetName() {
      return targetName;
    }

    public void setHost(String host) {
      this.host = host;
    }

    public String getHost() {
      return host;
    }

    public void setOracleHome(String oracleHome) {
      this.oracleHome = oracleHome;
    }

    public String getOracleHome() {
      return oracleHome;
    }

    public void setBackupTime(String backupTime) {
      this.backupTime = backupTime;
    }

    public String getBackupTime() {
      return backupTime;
    }
  }
}
