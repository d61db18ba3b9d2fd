package oracle.sysman.vt.provisioning.ui.component.template.pagemodel;

import java.util.List;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sch.Schedule;

/**
 * Model for the Schedule
 * 
 * 
 */
public class ScheduleBean extends EMObject
{
    /**
     * Default Constructor
     */
    public ScheduleBean()
    {
    }

    /**
     * Setter for schedule
     * 
     * @param schedule
     *            - a schedule pojo @see oracle.sysman.emSDK.sch.Schedule
     */
    public void setSchedule(Schedule schedule)
    {
        m_schedule = schedule;
    }

    /**
     * Getter for schedule
     * 
     * @return schedule - a schedule pojo
     */
    public Schedule getSchedule()
    {
        return m_schedule;
    }

    /**
     * The list passed in is stored as given, not copied.
     */
    public void setErrorMessage(List errorMessage)
    {
        this.m_errorMessage = errorMessage;
    }

    public List getErrorMessage()
    {
        return this.m_errorMessage;
    }

    /**
     * These are the schedule editor components hidden for a start schedule, given as one string
     * separated by semicolons.
     */
    public String getStartScheduleHiddenComponents()
    {
        return START_SCHEDULE_HIDDEN_COMPONENTS;
    }

    /**
     * The schedule to be used on the page
     */
    private Schedule m_schedule = new Schedule();

    /**
     * Error message to be displayed at the schedule section
     */
    private List m_errorMessage;

    /**
     * Components to be hidden on the schedule editor
     */
    private static String START_SCHEDULE_HIDDEN_COMPONENTS = "REPEAT;END;GRACEPERIOD;DURATION;INDEFINITEDURATION";

}
