package oracle.sysman.mos.patchauto.bean.model.deploymentOptions;

public class StageLocationData {
  private String location;

  public StageLocationData(String currentStageLocation) {
    this.location = currentStageLocation;
  }

  public String getLocation() {
    return location;
  }
}
