/*
 * Top-level object bound by Jackson for a backup schedule: a list of targets, one backup
 * configuration for them, and the schedule details.
 */
package oracle.sysman.ha.restfulapi.schedulebackup.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import oracle.sysman.ha.restfulapi.common.HaScheduleDetails;

public class ScheduleBackupDatabaseDetails {
    /**
     * JsonProperty pins the JSON key, so renaming the field or its accessors leaves the wire
     * format unchanged.
     */
    @JsonProperty("targetList")
    List<ScheduleBackupTargetDetails> targetList;

    @JsonProperty("backupConfiguration")
    HaScheduleBackupConfiguration backupConfiguration;

    /**
     * Not annotated, so Jackson binds it through getSchedule and setSchedule under the key
     * schedule.
     */
    HaScheduleDetails schedule;

    public void setTargetList(List<ScheduleBackupTargetDetails> targetList) {
        this.targetList = targetList;
    }

    public List<ScheduleBackupTargetDetails> getTargetList() {
        return  this.targetList;
    }

    public void setBackupConfiguration(HaScheduleBackupConfiguration backupConfiguration) {
        this.backupConfiguration=backupConfiguration;
    }

    public HaScheduleBackupConfiguration getBackupConfiguration() {
        return this.backupConfiguration;
    }

    public void setSchedule(HaScheduleDetails schedule)
    {
        this.schedule=schedule;
    }

    public HaScheduleDetails getSchedule() {
        return schedule;
    }

}
