/*
 * Plain holder for one session run's id, name, start and end times, duration and version text; the
 * setters store values as given, with no checks.
 */
package oracle.sysman.ssa.taas.model.report.olt.summary;

import java.util.Date;

public class SessionDuration
{

    private long   m_sessionRunId;
    private String m_sSessionName;
    /**
     * The Date objects are stored by reference, so changing a passed Date later changes what this
     * object returns.
     */
    private Date   m_tSessionStartTime;
    private Date   m_tSessionEndTime;
    /**
     * Set apart from the start and end times; nothing here derives it from them or checks that
     * they agree.
     */
    private long   m_lDuration;
    private String oltVersion;

    public SessionDuration()
    {
    }

    public void setSessionName(String sessionName)
    {
        m_sSessionName = sessionName;
    }

    public String getSessionName()
    {
        return m_sSessionName;
    }

    public void setSessionStartTime(Date sessionStartTime)
    {
        m_tSessionStartTime = sessionStartTime;
    }

    public Date getSessionStartTime()
    {
        return m_tSessionStartTime;
    }

    public void setSessionEndTime(Date sessionEndTime)
    {
        m_tSessionEndTime = sessionEndTime;
    }

    public Date getSessionEndTime()
    {
        return m_tSessionEndTime;
    }

    public void setDuration(long duration)
    {
        m_lDuration = duration;
    }

    public long getDuration()
    {
        return m_lDuration;
    }

    public void setSessionRunId(long sessionId)
    {
        m_sessionRunId = sessionId;
    }

    public long getSessionRunId()
    {
        return m_sessionRunId;
    }

    public void setOltVersion(String oltVersion) {
        this.oltVersion = oltVersion;
    }

    public String getOltVersion() {
        return oltVersion;
    }
}
