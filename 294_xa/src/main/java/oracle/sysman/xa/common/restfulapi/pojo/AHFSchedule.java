/*
 * Describes when a job runs: a schedule type, a time string, an integer grace period and a
 * gracePeriodTF string. Values are stored as given and nothing is parsed.
 */
package oracle.sysman.xa.common.restfulapi.pojo;

/**
 * Schedule for WS
 */
public class AHFSchedule {

    private String scheduleType;
    private String scheduleAt;
    /**
     * Primitive int, so an unset grace period reads back as 0 rather than null.
     */
    private int gracePeriod;
    private String gracePeriodTF;

    public String getScheduleType() { return scheduleType; }
    public void   setScheduleType(String scheduleType) { this.scheduleType = scheduleType; }

    public String getScheduleAt() { return scheduleAt; }
    public void   setScheduleAt(String scheduleAt) { this.scheduleAt = scheduleAt; }

    public int  getGracePeriod() { return gracePeriod; }
    public void setGracePeriod(int gracePeriod) { this.gracePeriod = gracePeriod; }

    public String   getGracePeriodTF() { return gracePeriodTF; }
    public void     setGracePeriodTF(String gracePeriodTF) { this.gracePeriodTF = gracePeriodTF; }

    @Override
    public String toString() {
        // Values are printed unquoted, so a null scheduleAt appears as scheduleAt=null.
        return "AHFSchedule{" +
                "scheduleType=" + scheduleType +
                ", scheduleAt=" + scheduleAt +
                ", gracePeriod=" + gracePeriod +
                ", gracePeriodTF=" + gracePeriodTF +
                '}';
    }
}
