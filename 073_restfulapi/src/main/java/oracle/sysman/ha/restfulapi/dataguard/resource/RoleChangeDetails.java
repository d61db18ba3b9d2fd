/*
 * Wraps one schedule for a role change; it stays null until setSchedule is called.
 */
package oracle.sysman.ha.restfulapi.dataguard.resource;

import oracle.sysman.ha.restfulapi.common.HaScheduleDetails;

public class RoleChangeDetails {
  HaScheduleDetails schedule;
  public void setSchedule(HaScheduleDetails schedule) {
    this.schedule = schedule;
  }

  public HaScheduleDetails getSchedule() {
    return schedule;
  }
}
