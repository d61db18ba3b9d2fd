/*
 * Carries a restore request with a point-in-time date. The constructor passes the target, source
 * and schedule to the base operation and then stores the date. The setter is private, so the date
 * is fixed once the object is built.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.request.beans;

import java.util.Date;

import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;

public class DbaasRestoreOperation extends DbaasBasicOperation
{
  protected Date pointInTimeRestoreDate;

  public DbaasRestoreOperation(String targetName,
                             String targetType,
                             String sourceTargetName,
                             String sourceTargetType,
                             Schedule restoreSchedule,
                             Date pointInTimeRestoreDate)
   {
     // The schedule goes third here, before the source name and type, which differs from this
     // constructor's own parameter order.
     super(targetName,
           targetType,
           restoreSchedule,
           sourceTargetName,
           sourceTargetType);
     setPointInTimeRestoreDate(pointInTimeRestoreDate);
   }

  private void setPointInTimeRestoreDate(Date pointInTimeRestoreDate)
  {
    this.pointInTimeRestoreDate = pointInTimeRestoreDate;
  }

  public Date getPointInTimeRestoreDate()
  {
    return pointInTimeRestoreDate;
  }
  
}
