package oracle.sysman.ssa.dbaas.model.dbprov.request.beans;

import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;

/**
 * Resize operation for one PDB identified by the source target name and type plus a workload name.
 */
public class PdbResizingDatabaseOperation extends DbaasBasicOperation
{

  protected String submissionGuid;
  private static Logger s_log = Logger.getLogger(PdbResizingDatabaseOperation.class);

  /**
   * PDB Resize Operation
   * @param sourceTargetName       Name of the PDB.
   * @param sourceTargetType       targetType of the PDB.
   * @param operationSchedule      Operation schedule.  
   * @param workloadName           Workload Name in Vcloud Datbase 
   */
  public PdbResizingDatabaseOperation(String sourceTargetName,
                                  String sourceTargetType,
                                  Schedule operationSchedule, 
                                  String workloadName
                                  ) {
  
          // Uses the four-argument parent constructor, which takes no separate destination target.
          super(sourceTargetName,
           sourceTargetType,
           operationSchedule,
           workloadName);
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
