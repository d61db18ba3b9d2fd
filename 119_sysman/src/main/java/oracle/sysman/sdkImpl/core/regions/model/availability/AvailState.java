/*
 * Holds one availability record: an int status, a double interval, start and end Date values, and
 * a brownout status. Values are fixed at construction and only read afterwards, since the class
 * has no setters.
 */
package oracle.sysman.sdkImpl.core.regions.model.availability;

import java.util.Date;

public class AvailState {

    private int m_status;
    private double m_interval;
    private Date m_startTime;
    private Date m_endTime;
    private int m_brownoutStatus;
    
    /**
     * Leaves the brownout status at 0, so getBrownoutStatus returns 0 for records built with this
     * constructor.
     */
    public AvailState (final int status, final double interval, 
              final Date startTime, final Date endTime) {
        m_status = status;
        m_interval = interval;
        m_startTime = startTime;
        m_endTime = endTime;
        m_brownoutStatus = 0;
    }

    public AvailState (final int status, final double interval, 
            final Date startTime, final Date endTime, final int brownoutStatus) {
      m_status = status;
      m_interval = interval;
      m_startTime = startTime;
      m_endTime = endTime;
      m_brownoutStatus = brownoutStatus;
    }

    public int getStatus() {
        return m_status;
    }

    public double getInterval() {
        return m_interval;
    }

    /**
     * Returns the stored Date reference itself, so a caller that mutates it changes this record's
     * start time; getEndTime behaves the same way.
     */
    public Date getStartTime() {
        return m_startTime;
    }

    public Date getEndTime() {
        return m_endTime;
    }

    public int getBrownoutStatus() {
        return m_brownoutStatus;
    }
    
}
