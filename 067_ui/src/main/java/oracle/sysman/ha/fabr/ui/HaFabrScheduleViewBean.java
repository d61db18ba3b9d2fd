/*
 * Holds the settings a schedule form reads and the results it hands back. Option flags,
 * repeat-frequency bounds, layout widths and component lists go in, and the edited Schedule plus
 * an error list come out. Each B-suffixed boolean option is exposed twice: as a primitive through
 * an is-accessor, and as the text "true" or "false" through a plain getter, so callers needing
 * either form read the same field. The three String-array options also have an S-suffixed getter
 * that joins the entries into one semicolon-separated string. doSubmit and getRefreshRegion share
 * a one-shot flag, and getRepoFormatString reads the current schedule through a database
 * connection taken from the execution context.
 */
package oracle.sysman.ha.fabr.ui;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sch.Schedule;

public class HaFabrScheduleViewBean
{
  /* data members that are passed in to schedule ui through VIEW_BEAN */
  private boolean   m_disableStartB;
  private boolean   m_disableRepeatB;
  private boolean   m_hideRepeatB;
  private boolean   m_hideIndefiniteDurationB;
  private boolean   m_disableImmediateAndLaterB;
  /**
   * The String options start as empty strings rather than null, so a getter called before its
   * setter returns "".
   */
  private String    m_minRepeatFreq = "";
  private String    m_maxRepeatFreq = "";
  private String    m_renderMode = "";
  private boolean   m_disableRepeatWeeklyTypeB;
  private boolean   m_disableRepeatMonthlyTypeB;
  private boolean   m_disableRepeatYearlyTypeB;
  private boolean   m_repeatMandatoryB;
  private boolean   m_timeZoneFieldReadOnlyB;
  private boolean   m_renderGracePeriodB;
  private boolean   m_renderDurationB;
  /**
   * These arrays stay null until set; the S-suffixed getters treat a null array and an empty one
   * alike.
   */
  private String[]  m_hideComponents;
  private String[]  m_disableComponents;
  private String[]  m_disableRepeatTypes;
  private boolean   m_hideDisabledRepeatTypesB;


  /* data members that are returned by the schedule ui through VIEW_BEAN */
  private Schedule  m_schedule;
  /**
   * Raw List. The constructor supplies an empty ArrayList, but setErrorMessage stores whatever
   * list it is given, including null.
   */
  private List      m_errorMessage;
  private String    procedureName;
  private String    procedureDescription;

  /**
   * One-shot flag, raised by doSubmit and cleared by the first getRefreshRegion call that sees it.
   */
  private boolean   m_refreshRegion = false;
  private String    m_labelWidth = "";
  private String    m_fieldWidth = "";

  public HaFabrScheduleViewBean()
  {
    // Grace period and duration start rendered, while every other boolean option starts false. The
    // Schedule and error list are created here so getSchedule and getErrorMessage return objects
    // even before anything is set.
    m_renderGracePeriodB = true;
    m_renderDurationB = true;
    m_schedule = new Schedule();
    m_errorMessage = new ArrayList();
  }

  public void setDisableStartB(boolean disableStartB)
  {
    m_disableStartB = disableStartB;
  }
  public boolean isDisableStartB()
  {
    return m_disableStartB;
  }
  public String getDisableStart()
  {
    return(Boolean.toString(m_disableStartB));

  }
  public void setDisableRepeatB(boolean disableRepeat)
  {
    m_disableRepeatB = disableRepeat;
  }
  public boolean isDisableRepeatB()
  {
    return m_disableRepeatB;
  }
  public String getDisableRepeat()
  {
    return(Boolean.toString(m_disableRepeatB));
  }
  public void setHideRepeatB(boolean hideRepeat)
  {
    m_hideRepeatB = hideRepeat;
  }
  public boolean isHideRepeatB()
  {
    return m_hideRepeatB;
  }
  public String getHideRepeat()
  {
    return(Boolean.toString(m_hideRepeatB));
  }
  public void setDisableImmediateAndLaterB(boolean disableImmediateAndLater)
  {
    m_disableImmediateAndLaterB = disableImmediateAndLater;
  }
  public boolean isDisableImmediateAndLaterB()
  {
    return m_disableImmediateAndLaterB;
  }
  public String getDisableImmediateAndLater()
  {
    return(Boolean.toString(m_disableImmediateAndLaterB));
  }
  public void setDisableRepeatWeeklyTypeB(boolean disableRepeatWeeklyType)
  {
    m_disableRepeatWeeklyTypeB = disableRepeatWeeklyType;
  }
  public boolean isDisableRepeatWeeklyTypeB()
  {
    return m_disableRepeatWeeklyTypeB;
  }
  public String getDisableRepeatWeeklyType()
  {
    return(Boolean.toString(m_disableRepeatWeeklyTypeB));
  }
  public String getDisableRepeatMonthlyType()
  {
      return(Boolean.toString(m_disableRepeatMonthlyTypeB));
  }
  public String getDisableRepeatYearlyType()
  {
      return(Boolean.toString(m_disableRepeatYearlyTypeB));
  }
  public void setRepeatMandatoryB(boolean m_repeatMandatory)
  {
      this.m_repeatMandatoryB = m_repeatMandatory;
  }
  public boolean isRepeatMandatoryB()
  {
      return m_repeatMandatoryB;
  }
  public String getRepeatMandatory()
  {
      return(Boolean.toString(m_repeatMandatoryB));
  }
  public void setTimeZoneFieldReadOnlyB(boolean m_timeZoneFieldReadOnly)
  {
      this.m_timeZoneFieldReadOnlyB = m_timeZoneFieldReadOnly;
  }
  public boolean isTimeZoneFieldReadOnlyB()
  {
      return m_timeZoneFieldReadOnlyB;
  }
  public String getTimeZoneFieldReadOnly()
  {
      return(Boolean.toString(m_timeZoneFieldReadOnlyB));
  }
  public void setRenderGracePeriodB(boolean gracePeriod)
  {
     m_renderGracePeriodB = gracePeriod;
  }
  public boolean isRenderGracePeriodB()
  {
     return m_renderGracePeriodB;
  }
  public String getRenderGracePeriod()
  {
     return(Boolean.toString(m_renderGracePeriodB));
  }
  public void setRenderDurationB(boolean m_renderDurationB)
  {
      this.m_renderDurationB = m_renderDurationB;
  }
  public boolean isRenderDurationB()
  {
      return m_renderDurationB;
  }
  public String getRenderDuration()
  {
      return(Boolean.toString(m_renderDurationB));
  }
  public void setSchedule(Schedule m_schedule)
  {
    this.m_schedule = m_schedule;
  }
  public Schedule getSchedule()
  {
    return m_schedule;
  }
  public void setErrorMessage(List m_errorMessage)
  {
    this.m_errorMessage = m_errorMessage;
  }
  public List getErrorMessage()
  {
    return m_errorMessage;
  }
  /**
   * Reading has a side effect. After doSubmit, the first call returns true and resets the flag,
   * and later calls return false until doSubmit runs again, so a second reader in the same cycle
   * sees false.
   */
  public boolean getRefreshRegion()
  {
    if (m_refreshRegion)
    {
      m_refreshRegion = false;
      return true;
    }
    return false;
  }
  /**
   * Only raises the refresh flag and returns null as its outcome; it does no other work.
   */
  public String doSubmit()
  {
    m_refreshRegion = true;
    return null;
  }
  public void setMinRepeatFreq(String m_minRepeatFreq)
  {
    this.m_minRepeatFreq = m_minRepeatFreq;
  }
  public String getMinRepeatFreq()
  {
    return m_minRepeatFreq;
  }
  public void setMaxRepeatFreq(String m_maxRepeatFreq)
  {
    this.m_maxRepeatFreq = m_maxRepeatFreq;
  }
  public String getMaxRepeatFreq()
  {
    return m_maxRepeatFreq;
  }
  public void setDisableRepeatMonthlyTypeB(boolean m_disableRepeatMonthlyTypeB)
  {
    this.m_disableRepeatMonthlyTypeB = m_disableRepeatMonthlyTypeB;
  }
  public boolean isDisableRepeatMonthlyTypeB()
  {
    return m_disableRepeatMonthlyTypeB;
  }
  public void setDisableRepeatYearlyTypeB(boolean m_disableRepeatYearlyTypeB)
  {
    this.m_disableRepeatYearlyTypeB = m_disableRepeatYearlyTypeB;
  }
  public boolean isDisableRepeatYearlyTypeB()
  {
    return m_disableRepeatYearlyTypeB;
  }
  public void setRenderMode(String m_renderMode)
  {
    this.m_renderMode = m_renderMode;
  }
  public String getRenderMode()
  {
    return m_renderMode;
  }
  public void setLabelWidth(String m_labelWidth)
  {
    this.m_labelWidth = m_labelWidth;
  }
  public String getLabelWidth()
  {
    return m_labelWidth;
  }
  public void setFieldWidth(String m_fieldWidth)
  {
    this.m_fieldWidth = m_fieldWidth;
  }
  public String getFieldWidth()
  {
    return m_fieldWidth;
  }
  public void setHideIndefiniteDurationB(boolean m_hideIndefiniteDurationB)
  {
    this.m_hideIndefiniteDurationB = m_hideIndefiniteDurationB;
  }
  public boolean isHideIndefiniteDurationB()
  {
    return m_hideIndefiniteDurationB;
  }
  public String getHideIndefiniteDuration()
  {
    return(Boolean.toString(m_hideIndefiniteDurationB));
  }
  public void setHideComponents(String[] m_hideComponents)
  {
    this.m_hideComponents = m_hideComponents;
  }
  public String[] getHideComponents()
  {
    return m_hideComponents;
  }
  /**
   * Appends each entry followed by ";" and then deletes the final separator: for {"a","b"} the
   * loop builds "a;b;" and the delete leaves "a;b". A null or empty array gives "", and a null
   * entry appears as the text "null" through string concatenation.
   */
  public String getHideComponentsS()
  {
    if (m_hideComponents != null && m_hideComponents.length > 0)
    {
      StringBuilder sb = new StringBuilder();

      for (String s : m_hideComponents)
      {
        sb.append(s + ";");
      }

      sb.delete(sb.length()-1, sb.length());

      return sb.toString();
    }

    return "";
  }

  public void setDisableComponents(String[] m_disableComponents)
  {
    this.m_disableComponents = m_disableComponents;
  }
  public String[] getDisableComponents()
  {
    return m_disableComponents;
  }
  /**
   * Same joining as getHideComponentsS, applied to the disabled components array.
   */
  public String getDisableComponentsS()
  {
    if (m_disableComponents != null && m_disableComponents.length > 0)
    {
      StringBuilder sb = new StringBuilder();

      for (String s : m_disableComponents)
      {
        sb.append(s + ";");
      }

      sb.delete(sb.length()-1, sb.length());

      return sb.toString();
    }

    return "";
  }
  public void setDisableRepeatTypes(String[] m_disableRepeatTypes)
  {
    this.m_disableRepeatTypes = m_disableRepeatTypes;
  }
  public String[] getDisableRepeatTypes()
  {
    return m_disableRepeatTypes;
  }
  /**
   * Same joining for the disabled repeat types; a single entry {"x"} gives "x", since the only
   * trailing ";" is removed.
   */
  public String getDisableRepeatTypesS()
  {
    if (m_disableRepeatTypes != null && m_disableRepeatTypes.length > 0)
    {
      StringBuilder sb = new StringBuilder();

      for (String s : m_disableRepeatTypes)
      {
        sb.append(s + ";");
      }

      sb.delete(sb.length()-1, sb.length());

      return sb.toString();
    }

    return "";
  }
  public void setHideDisabledRepeatTypesB(boolean m_hideDisabledRepeatTypesB)
  {
    this.m_hideDisabledRepeatTypesB = m_hideDisabledRepeatTypesB;
  }
  public boolean isHideDisabledRepeatTypesB()
  {
    return m_hideDisabledRepeatTypesB;
  }
  public String getHideDisabledRepeatTypes()
  {
    return(Boolean.toString(m_hideDisabledRepeatTypesB));
  }
  /**
   * Returns the schedule's repository format rendered by Arrays.deepToString, so nested arrays
   * print their contents rather than object identities: {"a", {"b","c"}} becomes "[a, [b, c]]". A
   * null schedule and an SQLException both give "", so callers cannot tell a failure from a
   * missing schedule.
   */
  public String getRepoFormatString()
  {
    if (m_schedule != null)
    {
      try
      {
        // The connection is taken from the current EMExecutionContext rather than passed in by the
        // caller.
        Object[] strings = m_schedule.
          getRepositoryFormat(EMExecutionContext.getExecutionContext()
          .getConnection());

        return Arrays.deepToString(strings);
      }
      catch (SQLException e)
      {
        return "";
      }
    }

    return "";
  }

  /**
   * procedureName has no default, so getProcedureName returns null until this is called.
   */
  public void setProcedureName(String procedureName)
  {
    this.procedureName = procedureName;
  }
  public String getProcedureName()
  {
    return this.procedureName;
  }

}
