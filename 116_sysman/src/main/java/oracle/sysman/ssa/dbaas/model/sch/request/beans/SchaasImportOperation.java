/*
 * Holds target, source target, schedule, profileName and ssaUserName for a schema import;
 * SchaasExportOperation and SchaasDeleteExportOperation each extend it with one more field. Its
 * private setters are called only from the constructor.
 */
package oracle.sysman.ssa.dbaas.model.sch.request.beans;

import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;

public class SchaasImportOperation extends DbaasBasicOperation
{

  protected String profileName;
  protected String ssaUserName;

  public SchaasImportOperation(String targetName, String targetType, String sourceTargetName
                             , String sourceTargetType, Schedule operationSchedule, String profileName
                             , String ssaUserName) {
    // DbaasBasicOperation takes the schedule before the source target name and type, so the
    // arguments are reordered.
    super(targetName, targetType, operationSchedule, sourceTargetName, sourceTargetType);
    this.setProfileName(profileName);
    this.setSsaUserName(ssaUserName);
  }

  private void setProfileName(String profileName) {
    this.profileName = profileName;
  }


  public String getProfileName() {
    return profileName;
  }


  private void setSsaUserName(String ssaUserName) {
    this.ssaUserName = ssaUserName;
  }


  public String getSsaUserName() {
    return ssaUserName;
  }
}
