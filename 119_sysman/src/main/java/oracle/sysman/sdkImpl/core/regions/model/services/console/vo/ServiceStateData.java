/*
 * Pairs one target GUID with its list of state changes; the console model stores lists of these
 * from its state-data query and returns them through its getter.
 */
package oracle.sysman.sdkImpl.core.regions.model.services.console.vo;

import java.util.List;

import oracle.sysman.emSDK.model.corrChart.StateChange;

public class ServiceStateData
{
  private List<StateChange>   m_stateChanges;
  private String targetGuid;

  public ServiceStateData()
  {
  }

  public void setStateChanges (List<StateChange> m_stateChanges)
  {
    this.m_stateChanges = m_stateChanges;
  }

  public List<StateChange> getStateChanges ()
  {
    return m_stateChanges;
  }
  public void setTargetGuid(String targetGuid) {
      this.targetGuid = targetGuid;
  }

  public String getTargetGuid() {
      return targetGuid;
  }


}
