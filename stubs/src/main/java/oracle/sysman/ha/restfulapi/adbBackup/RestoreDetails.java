// Stand-in for a class of the project's own package ha.restfulapi.adbBackup (part 075) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.restfulapi.adbBackup;

public class RestoreDetails {
    public RestoreDetails() {}
    public oracle.sysman.ha.restfulapi.common.HaScheduleDetails getSchedule() { return null; }
    public java.lang.String getTimeStamp() { return null; }
    public void validate() {}
}
