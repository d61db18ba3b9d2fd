package oracle.sysman.ssa.dbaas.model.dbprov.request.beans;

import oracle.sysman.emSDK.sch.Schedule;

/**
 * Delete operation that reuses all thin-restore profile fields and adds the submission GUID of the
 * delete.
 */
public class DbaasThinDeleteOperation  extends DbaasThinRestoreOperation {

  protected String submissionGuid;

  /**
   * This class extends the restore operation and track the ui required instances.  
   * @param targetName      The destination Database Deployments target name.
   * @param targetType      The destination Database Deployments target type.
   * @param sourceTargetName  The source Database Deployments target name.
   * @param sourceTargetType  The source Database Deployments target type.
   * @param operationSchedule Operation schedule.
   * @param profileName           Any name needed to identify the profile.
   * @param profileInternalPath   Browse able profile path.
   * @param profileCreationDate   The creation date of the profile. 
   * @param submissionGuid        submissionGuid of the delete Operation. 
   */
  public DbaasThinDeleteOperation(String targetName,
                                  String targetType,
                                  String sourceTargetName,
                                  String sourceTargetType,
                                  Schedule operationSchedule,
                                  String profileName,
                                  String profileInternalPath,
                                  String profileCreationDate,
                                  String submissionGuid) {
  
          // Arguments follow the restore constructor's order, with the schedule after the source
          // target; swapping them would silently mix up strings.
          super(targetName,
           targetType,
           sourceTargetName,
           sourceTargetType,
           operationSchedule,
           profileName,
           profileInternalPath,
           profileCreationDate);
    // Set only here; the private setter means the GUID cannot change after construction.
    setSubmissionGuid(submissionGuid);
  }
  
  private void setSubmissionGuid(String submissionGuid) {
    this.submissionGuid = submissionGuid ;
  }

  public String getSubmissionGuid() {
    return submissionGuid;
  }
}
