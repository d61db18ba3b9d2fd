package oracle.sysman.ssa.dbaas.model.dbprov.request.beans;

import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;

/**
 * Restore operation that records profile name, browsable path and creation date, all read-only
 * after construction.
 */
public class DbaasThinRestoreOperation  extends DbaasBasicOperation{

  protected String profileName;
  protected String profileInternalPath;
  /**
   * Creation date is kept as a String, so no date parsing or validation happens here.
   */
  protected String profileCreationDate;

  /**
   * This class extends the basic operation and track the ui required instances.  
   * @param targetName      The destination Database Deployments target name.
   * @param targetType      The destination Database Deployments target type.
   * @param sourceTargetName  The source Database Deployments target name.
   * @param sourceTargetType  The source Database Deployments target type.
   * @param operationSchedule Operation schedule.
   * @param profileName           Any name needed to identify the profile.
   * @param profileInternalPath   Browse able profile path.
   * @param profileCreationDate   The creation date of the profile. 
   */
  public DbaasThinRestoreOperation(String targetName,
                          String targetType,
                          String sourceTargetName,
                          String sourceTargetType,
                          Schedule operationSchedule,
                          String profileName,
                          String profileInternalPath,
                          String profileCreationDate){

      // The parent expects the schedule before the source target name and type.
      super(targetName,
            targetType,
            operationSchedule,
            sourceTargetName,
            sourceTargetType);
    setProfileName(profileName);
    setProfileInternalPath(profileInternalPath);
    setProfileCreationDate(profileCreationDate);
  }

  private void setProfileName(String profileName)
  {
    this.profileName = profileName;
  }

  public String getProfileName()
  {
    return profileName;
  }

  private void setProfileInternalPath(String profileInternalPath)
  {
    this.profileInternalPath = profileInternalPath;
  }

  public String getProfileInternalPath()
  {
    return profileInternalPath;
  }

  private void setProfileCreationDate(String profileCreationDate)
  {
    this.profileCreationDate = profileCreationDate;
  }

  public String getProfileCreationDate()
  {
    return profileCreationDate;
  }
}
