package oracle.sysman.ssa.dbaas.model.dbprov.request.beans;

import java.util.List;

import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;

/**
 * Standby operation carrying a list of standby details next to the basic target, source and
 * schedule.
 */
public class DbaasStandbyOperation extends DbaasBasicOperation {

  private List<String> standbyDetails;

  /**
   * This class is to create Standby
   * @param targetName      The destination Database Deployments target name.
   * @param targetType      The destination Database Deployments target type.
   * @param sourceTargetName  The source Database Deployments target name.
   * @param sourceTargetType  The source Database Deployments target type.
   * @param schedule          Operation schedule.
   * @param standbyDetails    Details required to create a Standby Database.
   */
  public DbaasStandbyOperation(String targetName,
                          String targetType,
                          String sourceTargetName,
                          String sourceTargetType,
                          Schedule schedule,
                          List<String> standbyDetails){

      super(targetName,
            targetType,
            schedule,
            sourceTargetName,
            sourceTargetType);
    // The list reference is kept as given, so later changes by the caller show up here.
    setStandbyDetails(standbyDetails);
  }

  public void setStandbyDetails(List<String> standbyDetails)
  {
    this.standbyDetails = standbyDetails;
  }

  public List<String> getStandbyDetails()
  {
    return standbyDetails;
  }
}
