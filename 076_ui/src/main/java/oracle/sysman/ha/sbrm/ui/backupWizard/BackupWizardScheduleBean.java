/*
 * Holds the settings and the current Schedule for a scheduling region of the backup wizard. Each
 * boolean setting apart from the refresh flag has three members: a setter, an isXxxB getter
 * returning the boolean, and a getXxx getter returning the same value as the text true or false
 * for pages that need a string. The three array settings each come with an S getter that joins the
 * array into one semicolon-separated string. doSubmit raises a one-shot refresh flag, and the
 * first later getRefreshRegion call clears it. getRepoFormatString renders the schedule's
 * repository form using the execution context's connection.
 */
package oracle.sysman.ha.sbrm.ui.backupWizard;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sch.Schedule;

public class BackupWizardScheduleBean
  {
    private boolean m_disableStartB = false;
    private boolean m_disableRepeatB = false;
    private boolean m_hideRepeatB = false;
    private boolean m_hideIndefiniteDurationB = false;
    private boolean m_disableImmediateAndLaterB = false;
    /**
     * Repeat limits, render mode and widths are plain strings passed through without parsing. They
     * start empty rather than null.
     */
    private String m_minRepeatFreq = "";
    private String m_maxRepeatFreq = "";
    private String m_renderMode = "";
    private boolean m_disableRepeatWeeklyTypeB = false;
    private boolean m_disableRepeatMonthlyTypeB = false;
    private boolean m_disableRepeatYearlyTypeB = false;
    private boolean m_repeatMandatoryB = false;
    private boolean m_timeZoneFieldReadOnlyB = false;
    /**
     * Every boolean setting starts false except the grace-period and duration render flags, which
     * start true, so both parts show unless a caller turns them off.
     */
    private boolean m_renderGracePeriodB = true;
    private boolean m_renderDurationB = true;
    
    /**
     * setSchedule replaces this wholesale; getRepoFormatString allows for it having been set to
     * null.
     */
    private Schedule m_schedule ;
    /**
     * A raw List with no element type. The constructor gives it an empty list, and setErrorMessage
     * replaces it, possibly with null.
     */
    private List m_errorMessage;
    /**
     * One-shot flag raised by doSubmit and consumed by getRefreshRegion.
     */
    private boolean m_refreshRegion = false;
    private String m_labelWidth = "";
    private String m_fieldWidth = "";
    
    /**
     * These arrays start null, not empty. The S getters treat null and empty arrays alike and
     * return an empty string.
     */
    private String [] m_hideComponents;
    private String [] m_disableComponents;
    
    private String [] m_disableRepeatTypes;
    private boolean m_hideDisabledRepeatTypesB = false;   //If true - disabled repeat types will be hidden
    
    /**
     * Makes getSchedule and getErrorMessage return non-null objects until a setter replaces them.
     */
    public BackupWizardScheduleBean()
    {
      m_schedule = new Schedule();
      m_errorMessage = new ArrayList();
    }

    public void setDisableStartB(boolean disableStartB)
    {
      this.m_disableStartB = disableStartB;
    }

    public boolean isDisableStartB()
    {
      return m_disableStartB;
    }
    
    //Use this getter function in Java Server UI or where boolean is needed
    public String getDisableStart()
    {
      return Boolean.toString(m_disableStartB);
    }

    public void setDisableRepeatB(boolean disableRepeat)
    {
      this.m_disableRepeatB = disableRepeat;
    }

    public boolean isDisableRepeatB()
    {
      return m_disableRepeatB;
    }
    
    //Use this getter function in Java Server UI or where boolean is needed
    public String getDisableRepeat()
    {
      return Boolean.toString(m_disableRepeatB);
    }

    public void setHideRepeatB(boolean hideRepeat)
    {
      this.m_hideRepeatB = hideRepeat;
    }

    public boolean isHideRepeatB()
    {
      return m_hideRepeatB;
    }

    //Use this getter function in Java Server UI or where boolean is needed
    public String getHideRepeat()
    {
      return Boolean.toString(m_hideRepeatB);
    }

    public void setDisableImmediateAndLaterB(boolean disableImmediateAndLater)
    {
      this.m_disableImmediateAndLaterB = disableImmediateAndLater;
    }

    public boolean isDisableImmediateAndLaterB()
    {
      return m_disableImmediateAndLaterB;
    }

    public String getDisableImmediateAndLater()
    {
      return Boolean.toString(m_disableImmediateAndLaterB);
    }

    public void setDisableRepeatWeeklyTypeB(boolean disableRepeatWeeklyType)
    {
      this.m_disableRepeatWeeklyTypeB = disableRepeatWeeklyType;
    }

    public boolean isDisableRepeatWeeklyTypeB()
    {
      return m_disableRepeatWeeklyTypeB;
    }
    
    //Use this getter function in Java Server UI or where boolean is needed
    public String getDisableRepeatWeeklyType()
    {
      return Boolean.toString(m_disableRepeatWeeklyTypeB);
    }

    /**
     * The monthly and yearly string getters sit here, while their setters and boolean getters come
     * further down; all of them read the same two fields.
     */
    public String getDisableRepeatMonthlyType()
    {
      return Boolean.toString(m_disableRepeatMonthlyTypeB);
    }

    public String getDisableRepeatYearlyType()
    {
      return Boolean.toString(m_disableRepeatYearlyTypeB);
    }

    /**
     * The parameter name lacks the B suffix, so it differs from the field it sets.
     */
    public void setRepeatMandatoryB(boolean m_repeatMandatory)
    {
      this.m_repeatMandatoryB = m_repeatMandatory;
    }

    public boolean isRepeatMandatoryB()
    {
      return m_repeatMandatoryB;
    }
    
    //Use this getter function in Java Server UI or where boolean is needed
    public String getRepeatMandatory()
    {
      return Boolean.toString(m_repeatMandatoryB);
    }

    public void setTimeZoneFieldReadOnlyB(boolean m_timeZoneFieldReadOnly)
    {
      this.m_timeZoneFieldReadOnlyB = m_timeZoneFieldReadOnly;
    }

    public boolean isTimeZoneFieldReadOnlyB()
    {
      return m_timeZoneFieldReadOnlyB;
    }
    
    //Use this getter function in Java Server UI or where boolean is needed
    public String getTimeZoneFieldReadOnly()
    {
      return Boolean.toString(m_timeZoneFieldReadOnlyB);
    }
    

    public void setRenderGracePeriodB(boolean gracePeriod)
    {
      this.m_renderGracePeriodB = gracePeriod;
    }

    public boolean isRenderGracePeriodB()
    {
      return m_renderGracePeriodB;
    }
    
    //Use this getter function in Java Server UI or where boolean is needed
    public String getRenderGracePeriod()
    {
      return Boolean.toString(m_renderGracePeriodB);
    }
    
    /**
     * The parameter has the same name as the field, so this. is what makes the assignment reach
     * the field; without it the parameter would be assigned to itself.
     */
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
      return Boolean.toString(m_renderDurationB);
    }    
      
    /**
     * There is no null check. A null schedule makes getSchedule return null and
     * getRepoFormatString return an empty string.
     */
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
     * Reads and resets the flag. After doSubmit, the first call returns true and clears it, and
     * later calls return false until the next doSubmit: doSubmit, get, get gives true, then false.
     * The result therefore depends on how many times the page evaluates this getter.
     */
    public boolean getRefreshRegion() {
      if (m_refreshRegion)
      {
        m_refreshRegion = false;
        return true;
      }
      return false;
    }
    
    /**
     * Under JSF navigation, returning null keeps the current view, while the flag asks for the
     * region to be refreshed.
     */
    public String doSubmit() {
       m_refreshRegion = true;
       return null;
    }

    /**
     * Stored as given, with no parsing and no comparison against the maximum.
     */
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

    /**
     * Same name for parameter and field as in setRenderDurationB, so this. is required here too.
     */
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
    
    //Use this getter function in Java Server UI or where boolean is needed
    public String getHideIndefiniteDuration()
    {
      return Boolean.toString(m_hideIndefiniteDurationB);
    }
    
    /**
     * Stores the caller's array itself, so later changes to that array show through both getters.
     */
    public void setHideComponents(String[] m_hideComponents)
    {
      this.m_hideComponents = m_hideComponents;
    }

    public String[] getHideComponents()
    {
      return m_hideComponents;
    }
    
    //In java server ui use this getter instead of getHideComponents!! It will return a string with format "x;y;z;"
    public String getHideComponentsS()
    {
      // A null or empty array gives an empty string.
      if(m_hideComponents != null && m_hideComponents.length > 0){
        StringBuilder sb = new StringBuilder();
        for(String s: m_hideComponents){
          // Each element is followed by a semicolon. A null element appends the text null.
          sb.append(s+";");
        }
        // With equal start and end, delete removes nothing, so the trailing semicolon from the
        // loop stays: {"a","b"} yields "a;b;".
        sb.delete(sb.length()-1,sb.length()-1);
        return sb.toString();
      }
      else{
        return "";
      }
    }    
    
    public void setDisableComponents(String[] m_disableComponents)
    {
      this.m_disableComponents = m_disableComponents;
    }

    public String[] getDisableComponents()
    {
      return m_disableComponents;
    }
    
    //In java server ui use this getter instead of getDisableComponents!! It will return a string with format "x;y;z;"    
    public String getDisableComponentsS()
    {
      if(m_disableComponents != null && m_disableComponents.length > 0){
        StringBuilder sb = new StringBuilder();
        for(String s: m_disableComponents){
          sb.append(s+";");
        }
        // Same join as getHideComponentsS: {"x"} yields "x;".
        sb.delete(sb.length()-1,sb.length()-1);
        return sb.toString();
      }
      else{
        return "";
      }
    }    
    
    public void setDisableRepeatTypes(String[] m_disableRepeatTypes)
    {
      this.m_disableRepeatTypes = m_disableRepeatTypes;
    }

    public String[] getDisableRepeatTypes()
    {
      return m_disableRepeatTypes;
    }
    
    //In java server ui use this getter instead of getDisableRepeatTypes!! It will return a string with format "x;y;z;"    
    public String getDisableRepeatTypesS()
    {
      if(m_disableRepeatTypes != null && m_disableRepeatTypes.length > 0){
        StringBuilder sb = new StringBuilder();
        for(String s: m_disableRepeatTypes){
          sb.append(s+";");
        }
        // Same join again: {"weekly","monthly"} yields "weekly;monthly;".
        sb.delete(sb.length()-1,sb.length()-1);
        return sb.toString();
      }
      else{
        return "";
      }
    } 
    
    public void setHideDisabledRepeatTypesB(boolean m_hideDisabledRepeatTypesB)
    {
      this.m_hideDisabledRepeatTypesB = m_hideDisabledRepeatTypesB;
    }

    public boolean isHideDisabledRepeatTypesB()
    {
      return m_hideDisabledRepeatTypesB;
    }
    
    //Use this getter function in Java Server UI or where boolean is needed
    public String getHideDisabledRepeatTypes()
    {
      return Boolean.toString(m_hideDisabledRepeatTypesB);
    }
    
    public String getRepoFormatString(){
      if(m_schedule != null){
        Object [] strings;
        try
        {
          // Asks the schedule for its repository form over the connection of the current
          // EMExecutionContext. Arrays.deepToString also prints nested arrays, so {"a", {"b","c"}}
          // becomes "[a, [b, c]]".
          strings = m_schedule.getRepositoryFormat(EMExecutionContext.getExecutionContext().getConnection());
          return Arrays.deepToString(strings);
        } catch (SQLException e)
        {
          return "";
        }
      }
      else{
        return "";
      }
    }
  }
