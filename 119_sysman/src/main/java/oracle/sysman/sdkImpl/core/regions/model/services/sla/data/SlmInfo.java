/*
 * Plain holder for one period: a start date, an end date, and an integer severity that
 * SlmUtil.getStateDescriptor turns into a chart colour.
 */
package oracle.sysman.sdkImpl.core.regions.model.services.sla.data;

import java.util.Date;

/**
 * A period with a start date, an end date and the severity that held during it.
 */
public class SlmInfo
{
    public SlmInfo()
    {
    }

    public SlmInfo(Date startDate, Date endDate, int severity)
    {
        this.startDate = startDate;
        this.endDate = endDate;
        this.severity = severity;
    }

    public void setStartDate(Date newStartDate)
    {
        this.startDate = newStartDate;
    }

    public Date getStartDate()
    {
        return startDate;
    }

    public void setEndDate(Date newEndDate)
    {
        this.endDate = newEndDate;
    }

    public Date getEndDate()
    {
        return endDate;
    }

    public void setSeverity(int newSeverity)
    {
        this.severity = newSeverity;
    }

    public int getSeverity()
    {
        return severity;
    }

    /**
     * End minus start in milliseconds, so 10:00 to 10:30 gives 1,800,000. A null date throws
     * NullPointerException, and an end before the start gives a negative value.
     */
    public long getDurationInMillisSec()
    {
        return (endDate.getTime() - startDate.getTime());
    }

    private Date startDate;
    private Date endDate;
    private int severity;
}
