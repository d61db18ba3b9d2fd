/*
 * Carries a refresh request for a destination target. The constructor hands the target, source and
 * schedule to the base operation and keeps a profile version URN, which callers can later read or
 * replace.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.request.beans;

import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;

public class DbaasRefreshOperation extends DbaasBasicOperation{

  protected String profileVersionURN;

  public DbaasRefreshOperation(String targetName,
                               String targetType,
                               String sourceTargetName,
                               String sourceTargetType,
                               Schedule operationSchedule,
                               String profileVersionURN)
  {
    // The base constructor takes the schedule third, ahead of the source name and type, so the
    // arguments are reordered from this constructor's own parameter list.
    super(targetName,
          targetType,
          operationSchedule,
          sourceTargetName,
          sourceTargetType);
    setProfileVersionURN(profileVersionURN);
  }

  public void setProfileVersionURN(String profileVersionURN)
  {
    this.profileVersionURN = profileVersionURN;
  }

  public String getProfileVersionURN()
  {
    return profileVersionURN;
  }
}
