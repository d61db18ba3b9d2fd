package oracle.sysman.ssa.cloudapi.servicedata;

import java.util.Date;

public class DateRange {
    private Date endTime;
    private Date startTime;

    public Date getEndTime() {
        return endTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }
}
