/*
 * Binds the targetList and backupConfiguration properties of a JSON body to a list of
 * TargetDetails and one HaBackupConfigurationOCI, with a plain getter and setter for each.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

import java.util.List;

import oracle.sysman.ha.restfulapi.common.TargetDetails;

import org.codehaus.jackson.annotate.JsonProperty;

public class ConfigureBackupDatabaseDetails {
  /**
   * This annotation is the org.codehaus (Jackson 1.x) one, so only a mapper from that package
   * honours it, not the com.fasterxml mapper.
   */
  @JsonProperty(value = "targetList")
  List<TargetDetails> targetList;

  @JsonProperty(value = "backupConfiguration")
  HaBackupConfigurationOCI backupConfiguration;

  public List<TargetDetails> getTargetList() {
    return targetList;
  }

  public HaBackupConfigurationOCI getBackupConfiguration() {
    return backupConfiguration;
  }

  public void setTargetList(final List<TargetDetails> targetList) {
    this.targetList = targetList;
  }

  public void setBackupConfiguration(final HaBackupConfigurationOCI backupConfiguration) {
    this.backupConfiguration = backupConfiguration;
  }
}
