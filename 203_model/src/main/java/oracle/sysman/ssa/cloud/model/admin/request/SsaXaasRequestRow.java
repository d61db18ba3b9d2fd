/*
 * Holds one request as shown in admin lists and detail views, filled field by field through
 * setters. Each date setter also builds a display string at once, using the time zone held at that
 * moment and the current execution context's locale. So setTimezone must come before
 * setSubmissionDate, setBeginDate, setEndDate and setLastModifiedDate, and changing the zone later
 * leaves strings already built unchanged. setStatus likewise derives the status text, which
 * setStatusStr can overwrite.
 */
package oracle.sysman.ssa.cloud.model.admin.request;

import java.sql.Timestamp;
import java.util.Date;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.cloud.request.RequestStatus;
import oracle.sysman.emInternalSDK.cloud.util.CloudDateUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;

public class SsaXaasRequestRow
{
    private String              m_id;
    private String              m_name;
    /**
     * Display text for the status. setStatus fills it from m_status, and setStatusStr sets it
     * directly without touching m_status.
     */
    private String              m_statusStr;
    private RequestStatus       m_status;

    /**
     * Raw value. Its formatted form in m_submissionDateStr is rebuilt only when this setter runs.
     * The begin, end and last-modified pairs below work the same way.
     */
    private Timestamp           m_submissionDate;
    private String              m_submissionDateStr;

    private Timestamp           m_beginDate;
    private String              m_beginDateStr;

    private Timestamp           m_endDate;
    private String              m_endDateStr;

    private String              m_targetName;

    private String              m_targetType;

    private String              m_beginJobName;     

    private String              m_beginJobId;       

    private String              m_beginJobExecutionId; 

    /**
     * Zone the stored dates are adjusted from when display strings are built. It stays null until
     * a setTimezone call.
     */
    private TimeZone            m_timezone;

    private String              m_description;

    private String              m_lastModifiedBy;

    private Timestamp           m_lastModifiedDate;
    private String              m_lastModifiedDateStr;

    private String              m_createdBy;

    /**
     * False by default, as is m_archived, until a setter runs.
     */
    private boolean             m_stale;

    private boolean             m_archived;

    private String              m_requestTypeName;

    private String              m_lifecycleTypeName;

    //request action type: DP, JOB...
    private String              m_actionType;

    /**
     * Values expected in m_actionType.
     */
    public final static String SSA_REQUEST_ACTION_TYPE_JOB = "JOB";
    public final static String SSA_REQUEST_ACTION_TYPE_DP  = "DP";


    public void setId(String id)
    {
        this.m_id = id;
    }

    public String getId()
    {
        return m_id;
    }

    public void setName(String name)
    {
        this.m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    public String getStatusStr()
    {
        return m_statusStr;
    }

    /**
     * Keeps the display text in step with the status. A null status clears the text to null rather
     * than to an empty string.
     */
    public void setStatus(RequestStatus status)
    {
        this.m_status = status;
        if (m_status != null)
        {
            this.m_statusStr = m_status.getDisplayNameString();
        }
        else
        {
            this.m_statusStr = null;
        }
    }

    public RequestStatus getStatus()
    {
        return m_status;
    }

    /**
     * Formats with the time zone held now, so setTimezone must be called first.
     */
    public void setSubmissionDate(Timestamp submissionDate)
    {
        this.m_submissionDate = submissionDate;
        this.m_submissionDateStr = getDateDisplayString(this.m_submissionDate, this.m_timezone);
    }

    public Timestamp getSubmissionDate()
    {
        return m_submissionDate;
    }

    public void setBeginDate(Timestamp beginDate)
    {
        this.m_beginDate = beginDate;
        this.m_beginDateStr = getDateDisplayString(this.m_beginDate, this.m_timezone);
    }

    public Timestamp getBeginDate()
    {
        return m_beginDate;
    }

    public void setEndDate(Timestamp endDate)
    {
        this.m_endDate = endDate;
        this.m_endDateStr = getDateDisplayString(this.m_endDate, this.m_timezone);
    }

    public Timestamp getEndDate()
    {
        return m_endDate;
    }

    public void setTargetName(String targetName)
    {
        this.m_targetName = targetName;
    }

    public String getTargetName()
    {
        return m_targetName;
    }

    public void setTargetType(String targetType)
    {
        this.m_targetType = targetType;
    }

    public String getTargetType()
    {
        return m_targetType;
    }

    public void setBeginJobExecutionId(String beginJobExecutionId)
    {
        this.m_beginJobExecutionId = beginJobExecutionId;
    }

    public String getBeginJobExecutionId()
    {
        return m_beginJobExecutionId;
    }

    public String getSubmissionDateStr()
    {
        return m_submissionDateStr;
    }

    public String getBeginDateStr()
    {
        return m_beginDateStr;
    }

    public String getEndDateStr()
    {
        return m_endDateStr;
    }

    /**
     * Adjusts the stored instant by tz through CloudDateUtil, then formats it in the execution
     * context's locale and the JVM default time zone. A null date gives an empty string, not null.
     * So a *DateStr getter returns empty text after its setter ran with null, but null if the
     * setter never ran.
     */
    private String getDateDisplayString(Timestamp date, TimeZone tz)
    {
        String dateStr = "";
        if (date != null)
        {
            Date tempDate = CloudDateUtil.getTZAdjustedDate(date, tz);
            dateStr = CloudDateUtil.getFormattedDate(tempDate, EMExecutionContext.getExecutionContext()
                .getLocale(), TimeZone.getDefault());
        }
        return dateStr;
    }

    public TimeZone getTimezone()
    {
        return m_timezone;
    }

    public void setTimezone(TimeZone tz)
    {
        this.m_timezone = tz;
    }

    /**
     * A null ID is ignored and the current zone is kept. An unrecognized ID makes
     * TimeZone.getTimeZone return GMT rather than fail.
     */
    public void setTimezone(String timezoneID)
    {
        if (timezoneID != null)
        {
            setTimezone(TimeZone.getTimeZone(timezoneID));
        }
    }

    /**
     * Overrides the text derived by setStatus and leaves m_status unchanged.
     */
    public void setStatusStr(String statusStr)
    {
        this.m_statusStr = statusStr;
    }

    public void setDescription(String description)
    {
        this.m_description = description;
    }

    public String getDescription()
    {
        return m_description;
    }

    public void setLastModifiedBy(String lastModifiedBy)
    {
        this.m_lastModifiedBy = lastModifiedBy;
    }

    public String getLastModifiedBy()
    {
        return m_lastModifiedBy;
    }

    /**
     * Same ordering rule as the other date setters: the time zone must already be set.
     */
    public void setLastModifiedDate(Timestamp lastModifiedDate)
    {
        this.m_lastModifiedDate = lastModifiedDate;
        this.m_lastModifiedDateStr = getDateDisplayString(this.m_lastModifiedDate, this.m_timezone);
    }

    public Timestamp getLastModifiedDate()
    {
        return m_lastModifiedDate;
    }

    public void setCreatedBy(String createdBy)
    {
        this.m_createdBy = createdBy;
    }

    public String getCreatedBy()
    {
        return m_createdBy;
    }

    public String getLastModifiedDateStr()
    {
        return m_lastModifiedDateStr;
    }

    public void setStale(boolean stale)
    {
        this.m_stale = stale;
    }

    public boolean isStale()
    {
        return m_stale;
    }

    public void setArchived(boolean archived)
    {
        this.m_archived = archived;
    }

    public boolean isArchived()
    {
        return m_archived;
    }

    public void setRequestTypeName(String requestTypeName)
    {
        this.m_requestTypeName = requestTypeName;
    }

    public String getRequestTypeName()
    {
        return m_requestTypeName;
    }

    public void setLifecycleTypeName(String lifecycleTypeName)
    {
        this.m_lifecycleTypeName = lifecycleTypeName;
    }

    public String getLifecycleTypeName()
    {
        return m_lifecycleTypeName;
    }

    public void setActionType(String actionType)
    {
        this.m_actionType = actionType;
    }

    public String getActionType()
    {
        return m_actionType;
    }

   
    public void setBeginJobId(String beginJobId)
    {
        this.m_beginJobId = beginJobId;
    }

    public String getBeginJobId()
    {
        return m_beginJobId;
    }

    public void setBeginJobName(String beginJobName)
    {
        this.m_beginJobName = beginJobName;
    }

    public String getBeginJobName()
    {
        return m_beginJobName;
    }

}
