package oracle.sysman.ssa.dbaas.model.dbprov.request.beans;

import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;

/**
 * Relocate operation that takes the destination first and the source after the schedule, matching
 * the parent's order.
 */
public class RelocateDatabaseOperation extends DbaasBasicOperation
{

  protected String submissionGuid;
  private static Logger s_log = Logger.getLogger(RelocateDatabaseOperation.class);

  /**
   * Relocate Database Operation
   * @param destTargetName         Destination target name.
   * @param destTargetType         Destination target type.
   * @param operationSchedule      Operation schedule.  
   * @param sourceTargetName       Source target name.
   * @param sourceTargetType       Source target type.
   */
  public RelocateDatabaseOperation(String destTargetName,
                                  String destTargetType,
                                  Schedule operationSchedule, String sourceTargetName, String sourceTargetType
                                  ) {
  
          super(destTargetName,
           destTargetType,
           operationSchedule,sourceTargetName,sourceTargetType);
  }
  /**
   * Not called in this class, so the submission GUID stays null here.
   */
  private void setSubmissionGuid(String submissionGuid) {
    this.submissionGuid = submissionGuid ;
  }

  public String getSubmissionGuid() {
    return submissionGuid;
  }
}
