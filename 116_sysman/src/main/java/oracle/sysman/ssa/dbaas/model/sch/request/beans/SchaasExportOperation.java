/*
 * Adds a profile description to SchaasImportOperation's target, schedule, profile name and
 * ssaUserName for an export request; the description is assigned once, by the constructor.
 */
package oracle.sysman.ssa.dbaas.model.sch.request.beans;

import oracle.sysman.emSDK.sch.Schedule;

public class SchaasExportOperation extends SchaasImportOperation {

  protected String profileDesc;

  public SchaasExportOperation(String targetName, String targetType, String sourceTargetName, String sourceTargetType, Schedule operationSchedule, String profileName
                             , String ssaUserName, String profileDesc)
  {
    // Passed in SchaasImportOperation's own order, which it reorders for DbaasBasicOperation.
    super(targetName, targetType, sourceTargetName, sourceTargetType, operationSchedule, profileName, ssaUserName);
    this.setProfileDesc(profileDesc);
  }

  private void setProfileDesc(String profileDesc) {
    this.profileDesc = profileDesc;
  }


  public String getProfileDesc() {
    return profileDesc;
  }
}
