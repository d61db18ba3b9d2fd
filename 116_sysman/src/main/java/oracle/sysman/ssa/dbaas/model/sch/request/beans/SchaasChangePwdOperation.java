/*
 * Holds a schema password change: target, source target and schedule go to DbaasBasicOperation,
 * and the schema name and new password are kept here behind public getters, with private setters
 * that only the constructor calls.
 */
package oracle.sysman.ssa.dbaas.model.sch.request.beans;

import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;

public class SchaasChangePwdOperation extends DbaasBasicOperation
{

  protected String schemaName;
  protected String newPassword;

  public SchaasChangePwdOperation(String targetName, String targetType, String sourceTargetName, String sourceTargetType, Schedule operationSchedule
                                , String schemaName, String newPassword)
  {
    // The superclass takes the schedule before the source target name and type, so the arguments
    // are reordered here.
    super(targetName, targetType, operationSchedule, sourceTargetName, sourceTargetType);
    this.setSchemaName(schemaName);
    this.setNewPassword(newPassword);
  }

  private void setSchemaName(String schemaName) {
    this.schemaName = schemaName;
  }
  
  public String getSchemaName() {
    return schemaName;
  }


  private void setNewPassword(String newPassword) {
    this.newPassword = newPassword;
  }


  public String getNewPassword() {
    return newPassword;
  }
}
