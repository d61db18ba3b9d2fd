/*
 * Extends SchaasImportOperation's target, schedule, profile name and ssaUserName with a profile
 * URN for deleting an export, assigned once by the constructor.
 */
package oracle.sysman.ssa.dbaas.model.sch.request.beans;

import oracle.sysman.emSDK.sch.Schedule;

public class SchaasDeleteExportOperation extends SchaasImportOperation
{

  protected String profileUrn;

  public SchaasDeleteExportOperation(String targetName, String targetType, String sourceTargetName, String sourceTargetType, Schedule operationSchedule, String profileName
                                   , String ssaUserName, String profileUrn)
  {
    // Passed in SchaasImportOperation's own order, which it reorders for DbaasBasicOperation.
    super(targetName, targetType, sourceTargetName, sourceTargetType, operationSchedule, profileName, ssaUserName);
    this.setProfileUrn(profileUrn);
  }

  private void setProfileUrn(String profileUrn) {
    this.profileUrn = profileUrn;
  }


  public String getProfileUrn() {
    return profileUrn;
  }
}
