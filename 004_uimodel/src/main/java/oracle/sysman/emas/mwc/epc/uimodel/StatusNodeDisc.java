/*
 * Holds one step of a procedure run for display: name, status text and code, start and end times,
 * elapsed time, and creator and update details. One constructor fills it from a whole procedure
 * execution, taking the elapsed time as given. The other fills it from a single step state, looks
 * up the step's display name in a message bundle, and computes the elapsed time from the two time
 * strings. Child nodes can be added to form a tree.
 */
package oracle.sysman.emas.mwc.epc.uimodel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.core.job.procedure.execution.StepState;

/**
 * Convenience class describing a step node with its status and child steps.
 */
public class StatusNodeDisc
{
    // name of this step node
    private String m_stepName;

    // status of this step
    private String m_status;

    // status id of this step
    private int m_statusId;

    // start and end dates of this step
    private String m_startDate = "";
    /**
     * These fields start as empty strings rather than null. A missing time therefore reaches
     * getTimeDiff as an unparsable string, and the elapsed time comes out "".
     */
    private String m_endDate = "";

    // total time for this step
    private String m_timeTaken = "";

    // step status detail
    private String m_detail;

    // name of user who initiate job
    private String m_createdBy;

    // created date
    private String m_createdOn;

    // last updated date
    private String m_lastUpdatedDate;

    // this step's id
    private String m_stepId;

    // resource bundle
    private ResourceBundle m_bundle;

    // list of child steps
    private List<StatusNodeDisc> m_childSteps;

    /**
     * Takes the elapsed time straight from the execution info and leaves m_bundle and m_stepId
     * null. getCreatedOn and getLastUpdated must return non-null values, because toString is
     * called on them.
     */
    public StatusNodeDisc(ProcedureExecutionInfo pInfo, Locale pLocale)
    {
        //yyyy-mm-dd hh:mm:ss[.f ...]
        if (pInfo.getStarted() != null) {
            m_startDate = pInfo.getStarted().toString();
        }

        if (pInfo.getCompleted() != null) {
            m_endDate = pInfo.getCompleted().toString();
        }

        m_status = pInfo.getStatus().getString(pLocale);

        m_statusId = pInfo.getStatus().getCode();

        m_stepName = pInfo.getName();

        m_timeTaken = pInfo.getElapsedTime(pLocale);

        m_createdBy = pInfo.getCreatedBy();
        m_createdOn = pInfo.getCreatedOn().toString();
        m_lastUpdatedDate = pInfo.getLastUpdated().toString();
    }

    public StatusNodeDisc(StepState pStep, Locale pLocale)
    {
        // The bundle must be loaded before init, which uses it to translate the step id into a
        // name.
        m_bundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.epc.ui.MwcEpcUiMsg", pLocale);
        init(pStep, pLocale);
    }

    private void init(StepState pStep, Locale pLocale)
    {
        //yyyy-mm-dd hh:mm:ss[.f ...]
        if (pStep.getStartTime() != null) {
            m_startDate = pStep.getStartTime().toString();
        }

        if (pStep.getEndTime() != null) {
            m_endDate = pStep.getEndTime().toString();
        }

        m_statusId = pStep.getStatus().getCode();

        m_status = pStep.getStatus().getString(pLocale);

        if (pStep.getStep() != null) {
            m_stepId = pStep.getStep().getName();
            // The step id must be a key in the bundle, or getString throws
            // MissingResourceException. With no step, the id and name stay null.
            m_stepName = m_bundle.getString(m_stepId);
        }

        // The end time is passed first and the start time second, so a step that ends after it
        // starts gives a positive difference.
        m_timeTaken = getTimeDiff(m_endDate, m_startDate);

    }

    public void setStepName(String pStepName)
    {
        m_stepName = pStepName;
    }

    public String getStepName()
    {
        return m_stepName;
    }

    public void setStatus(String pStatus)
    {
        m_status = pStatus;
    }

    public String getStatus()
    {
        return m_status;
    }

    public void setStartDate(String pSubmissionDate)
    {
        m_startDate = pSubmissionDate;
    }

    public String getStartDate()
    {
        return m_startDate;
    }

    public void setEndDate(String pEndDate)
    {
        m_endDate = pEndDate;
    }

    public String getEndDate()
    {
        return m_endDate;
    }

    public void setTimeTaken(String pTimeTaken)
    {
        m_timeTaken = pTimeTaken;
    }

    public String getTimeTaken()
    {
        return m_timeTaken;
    }

    public void setDetail(String pDetail)
    {
        m_detail = pDetail;
    }

    public String getDetail()
    {
        return m_detail;
    }

    public void setChildSteps(List<StatusNodeDisc> pChildSteps)
    {
        m_childSteps = pChildSteps;
    }

    public List<StatusNodeDisc> getChildSteps()
    {
        return m_childSteps;
    }

    public void addChildNode(StatusNodeDisc pValue)
    {
        if (m_childSteps == null) {
            m_childSteps = new ArrayList<StatusNodeDisc>();
        }

        // StatusNodeDisc does not override equals, so contains only skips adding the very same
        // instance twice.
        if (!m_childSteps.contains(pValue)) {
            m_childSteps.add(pValue);
        }
    }

    public void setStatusId(int pStatusId)
    {
        m_statusId = pStatusId;
    }

    public int getStatusId()
    {
        return m_statusId;
    }

    // Find the difference between first and second date. Return the result in format "x minutes y seconds".
    private String getTimeDiff(String d1, String d2)
    {
        String retu = "";
        if (d1 != null && d2 != null) {
            try {
                // The pattern needs a fractional-seconds part. A time string without it, or an
                // empty one, fails to parse and the result is "".
                SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
                Date d1Date = d.parse(d1);
                Date d2Date = d.parse(d2);
                long d1long = d1Date.getTime();
                long d2long = d2Date.getTime();
                long diff = d1long - d2long;
                long diffSeconds = (diff / 1000) % 60;
                // Worked example: a difference of 125300 ms gives 125 s, hence 5 seconds and 2
                // minutes, and the text "2 minutes 5 seconds". Whole hours do not appear, so
                // 3605000 ms gives "5 seconds".
                long diffMinutes = (diff / (60 * 1000)) % 60;
                String s = "";
                String m = "";
                if (diffSeconds == 1) {
                    s = new String("" + diffSeconds + " second");
                } else {
                    s = new String("" + diffSeconds + " seconds");
                }
                // With zero minutes only the seconds part is returned, for example "1 second" or
                // "0 seconds".
                if (diffMinutes > 0) {
                    if (diffMinutes == 1) {
                        m = new String("" + diffMinutes + " minute");
                    } else {
                        m = new String("" + diffMinutes + " minutes");
                    }
                    retu = m + " " + s;
                } else {
                    retu = s;
                }
            } catch (Exception e) {
                // unparsable dates give an empty result
                retu = "";
            }

            return retu;
        }

        return retu;
    }

    public void calculateTimeTaken()
    {
        // Recomputes the elapsed time after the dates have been changed through the setters. The
        // default empty strings pass this null check and give "".
        if (m_startDate != null && m_endDate != null) {
            m_timeTaken = getTimeDiff(m_endDate, m_startDate);
        }
    }

    public void setCreatedBy(String pCreatedBy)
    {
        m_createdBy = pCreatedBy;
    }

    public String getCreatedBy()
    {
        return m_createdBy;
    }

    public void setCreatedOn(String pCreatedOn)
    {
        m_createdOn = pCreatedOn;
    }

    public String getCreatedOn()
    {
        return m_createdOn;
    }

    public void setLastUpdatedDate(String pLastUpdatedDate)
    {
        m_lastUpdatedDate = pLastUpdatedDate;
    }

    public String getLastUpdatedDate()
    {
        return m_lastUpdatedDate;
    }

    public void setStepId(String pStepId)
    {
        m_stepId = pStepId;
    }

    public String getStepId()
    {
        return m_stepId;
    }

}
