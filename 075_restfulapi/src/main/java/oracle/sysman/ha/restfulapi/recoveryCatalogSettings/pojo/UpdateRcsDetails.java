/*
 * Request body of the bulk update endpoint, holding the target list and the setting to apply to
 * every target.
 */
package oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class UpdateRcsDetails
{
  @JsonProperty("targets")
  List<HaTarget> targets;

  /**
   * The JSON key is the plural "rcSettings" even though the field holds a single RcSetting, so a
   * body that uses "rcSetting" leaves this null and fails validation with MISSING_RCS.
   */
  @JsonProperty("rcSettings")
  RcSetting rcSetting;

  public UpdateRcsDetails()
  {
  }

  public void setTargets(List<HaTarget> targets)
  {
    this.targets = targets;
  }

  public List<HaTarget> getTargets()
  {
    return targets;
  }

  public void setRcSetting(RcSetting rcSetting)
  {
    this.rcSetting = rcSetting;
  }

  public RcSetting getRcSetting()
  {
    return rcSetting;
  }
}
