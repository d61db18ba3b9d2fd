package oracle.sysman.ssa.dbaas.model.dbprov.request.beans;

import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;

/**
 * Backup operation with a profile name and description, both fixed at construction because their
 * setters are private.
 */
public class DbaasThinBackupOperation extends DbaasBasicOperation{

  protected String profileName;
  protected String profileDescription;


  /**
   * This class extends the basic operation and provide the needed
   * destination target that the operation need to run on.
   * @param targetName      The destination Database Deployments target name.
   * @param targetType      The destination Database Deployments target type.
   * @param sourceTargetName  The source Database Deployments target name.
   * @param sourceTargetType  The source Database Deployments target type.
   * @param operationSchedule Operation schedule.
   * @param profileName           Any name needed to identify the profile.
   * @param profileDescription    Needed to describe the profile.
   */
  public DbaasThinBackupOperation(String targetName,
                          String targetType,
                          String sourceTargetName,
                          String sourceTargetType,
                          Schedule operationSchedule,
                          String profileName,
                          String profileDescription){

      // The parent takes the schedule third, before the source target, unlike this constructor's
      // argument order.
      super(targetName,
            targetType,
            operationSchedule,
            sourceTargetName,
            sourceTargetType);
    setProfileName(profileName);
    setProfileDescription(profileDescription);
  }

  private void setProfileName(String profileName)
  {
    this.profileName = profileName;
  }

  public String getProfileName()
  {
    return profileName;
  }

  private void setProfileDescription(String profileDescription)
  {
    this.profileDescription = profileDescription;
  }

  public String getProfileDescription()
  {
    return profileDescription;
  }
}
