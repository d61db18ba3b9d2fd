package oracle.sysman.pp.racprov.ui.beans;

import oracle.sysman.emSDK.sch.Schedule;

public class ScheduleBean {
  private boolean isStartNowSelected;
  private Schedule schedule;

  public boolean getIsStartNowSelected() {
    return isStartNowSelected;
  }

  public Schedule getSchedule() {
    return schedule;
  }
}
