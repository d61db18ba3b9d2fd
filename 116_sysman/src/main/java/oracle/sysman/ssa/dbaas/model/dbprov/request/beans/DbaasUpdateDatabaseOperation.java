package oracle.sysman.ssa.dbaas.model.dbprov.request.beans;

import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;

/**
 * Update operation on a single PDB, where the target also serves as its own source.
 */
public class DbaasUpdateDatabaseOperation extends DbaasBasicOperation {

  protected String submissionGuid;

  /**
   * This class extends the basic operation and track the ui required instances.
   * @param targetName             Name of the PDB.
   * @param targetType             targetType of the PDB.
   * @param operationSchedule      Operation schedule.
   * @param isUpgradePdb           boolean to migrate pdbs.
   * @param destinationCdb         DestinationDB Name.
   * @param useSameStorageLocation boolean flag for storage location.
   * @param workloadName           Workload Name in Vcloud Datbase 
   */
  public DbaasUpdateDatabaseOperation(String targetName,
                                  String targetType,
                                  Schedule operationSchedule,
                                  boolean isUpgradePdb,
                                  String destinationCdb,
                                  boolean useSameStorageLocation,
                                  String workloadName
                                  ) {
  
          // The target name and type are passed twice, filling both the destination and the source
          // slots of the parent.
          super(targetName,
           targetType,
           operationSchedule,
           targetName,
           targetType,
           isUpgradePdb,
           destinationCdb,
           useSameStorageLocation,
           workloadName);
  }
  
  /**
   * This class extends the basic operation
   * @param targetName             Name of the PDB.
   * @param targetType             targetType of the PDB.
   * @param operationSchedule      Operation schedule.
   */
  public DbaasUpdateDatabaseOperation(String targetName,
                                  String targetType,
                                  Schedule operationSchedule) {
  
          // Short form with no upgrade, destination or storage options; the target again doubles
          // as the source.
          super(targetName,
           targetType,
           operationSchedule,
           targetName,
           targetType
           );
  }

  /**
   * Nothing in this class calls this setter, so the submission GUID stays null here.
   */
  private void setSubmissionGuid(String submissionGuid) {
    this.submissionGuid = submissionGuid ;
  }

  public String getSubmissionGuid() {
    return submissionGuid;
  }
}
