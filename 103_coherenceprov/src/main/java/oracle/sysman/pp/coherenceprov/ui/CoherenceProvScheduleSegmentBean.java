/*
 * Acts as the state and logic behind a wizard page's scheduling section: start now or later, start
 * date and time, timezone, and an optional grace period. The constructor sets defaults;
 * initializeDisplay copies the inherited fields into request attributes for rendering; and
 * saveUserInputs reads the posted properties back, validates them, and collects error maps into
 * the caller's message list. Separately, hasScheduleEvent and handleScheduleEvent react to the
 * start-now and start-later radio events by switching the start type. That start type in turn
 * decides whether the timezone and date fields are rendered. getSchedule finally hands the whole
 * bean to JobUIUtil to build a Schedule.
 */
package oracle.sysman.pp.coherenceprov.ui;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FireAction;
import oracle.sysman.emInternalSDK.core.provcommon.ui.rb.ScheduleMsg;
import oracle.sysman.emInternalSDK.core.provcommon.util.PAUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ScheduleSegmentUtil;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.TimeZoneDisplay;
import oracle.sysman.pp.coherenceprov.rb.CoherenceProvResourceBundle;

import org.apache.log4j.Category;

/**
 * Most schedule values (start type, date, hours, minutes, AM/PM, duration) live in the
 * ScheduleSegmentBean superclass; this subclass adds only the two render flags and the
 * request/validation glue.
 */
public class CoherenceProvScheduleSegmentBean extends ScheduleSegmentBean {
    // Category for debug purposes
    private static final Category LOGGER =  
        Category.getInstance( CoherenceProvScheduleSegmentBean.class );
    
    /**
     * These event names are carried by the FireActions returned below and are the only events
     * hasScheduleEvent accepts and handleScheduleEvent acts on.
     */
    public static final String START_NOW_SELECTED_EVENT = "startNowSelectedEvent";
    public static final String START_LATER_SELECTED_EVENT = "startLaterSelectedEvent";
    
    // define whether it is rendered
    private boolean m_bStartNowRendered;
    private boolean m_bStartLaterRendered;
    
    /**
     * A new bean starts in "now" mode with a one-element timezone list and both start radio
     * buttons rendered.
     */
    public CoherenceProvScheduleSegmentBean(String formName ) {
        setStartType("now");
        setFormName(formName);
        List tzList = null;
        tzList = new ArrayList();
        // The list holds exactly one TimeZoneInfo made with the no-argument constructor;
        // getTimezonesToDisplay later sorts entries by their timezone type.
        tzList.add(new TimeZoneInfo());
        
        TimeZoneInfo tzInfo[] = new TimeZoneInfo[tzList.size()];
        tzInfo = (TimeZoneInfo[])tzList.toArray(tzInfo);
        setTimezoneList(tzInfo);

        // Render StartNow and StartLater radio button
        m_bStartNowRendered = true;
        m_bStartLaterRendered = true;
    }
    
    /**
     * This method should be executed in the get() of the page
     * where this bean is used.  It sets up the attributes
     * of the request to display the correct values.
     */
    public void  initializeDisplay(HttpServletRequest request)
    {
        // Any frequency code set earlier is overwritten here, so the selectedFrequencyType
        // attribute below is always derived from code 1.
        setFrequencyCode(1);
          
        request.setAttribute("frequencyTypes",
                ScheduleSegmentUtil.getFrequencyTypesVector(
                    getShowFrequencyTypeOptions(),
                    NLSUtil.getClientLocale(request)));

        request.setAttribute("selectedFrequencyType",
            ScheduleSegmentUtil.getFrequencyType( getFrequencyCode() ));
 
        request.setAttribute("timezones",
                 getTimezonesToDisplay(request));
        
        // Apply the client locale to the date format
        DateFormat df = DateFormat.getDateInstance(
                DateFormat.MEDIUM, NLSUtil.getClientLocale(request));        
                
        // If a value has not been created already
        if(getStartDate() == null && 
            getStartHours() == null && getStartMinutes() == null){
            
            // Defaults come from the current time only when date, hours and minutes are all still
            // null; the selected timezone is reset to the region of a fresh default TimeZoneInfo.
            Date current = new Date();
            Calendar cal = new GregorianCalendar();
            cal.setTime(current);
            LOGGER.debug("in initializeDisplay - cal.getTimeZone().getID() = "+cal.getTimeZone().getID());    
            setSelectedTimeZone(
                new TimeZoneInfo().getTimezoneRegion());            
            request.setAttribute("startDate",
                ScheduleSegmentUtil.getDateFromCalendar(cal, df, NLSUtil.getClientLocale(request)));
            
            request.setAttribute("startHour",
                ScheduleSegmentUtil.getHoursFromCalendar(cal));
            
            request.setAttribute("startMinute",
                ScheduleSegmentUtil.getMinutesFromCalendar(cal));            
            
            request.setAttribute("startAmPm",
                ScheduleSegmentUtil.getAMPMFromCalendar(cal));                        
        }
        // Use the values already saved
        else{
            // A saved date is rendered with the same MEDIUM client-locale format that
            // saveUserInputs parses with, so a displayed date can be read back unchanged.
            if( getStartDate() != null ){
                request.setAttribute("startDate",
                   df.format(getStartDate()));
            }
            
            request.setAttribute("startHour",
               getStartHours());
            
            // Minutes are stored without leading zeros (saveUserInputs stores "05" as "5"), so
            // they are padded again here for display.
            request.setAttribute("startMinute",
                formatMinutes(getStartMinutes()));                        
                                    
            request.setAttribute("startAmPm",
               getStartAMPM());
        }
        
        // With no duration type yet, the grace period defaults to "indef_duration" and the
        // hour/minute input attributes are not set at all.
        if( getDurationType() == null ){
            request.setAttribute("gracePeriod",
                    "indef_duration");
        }else{
            request.setAttribute("gracePeriod",
                    getDurationType());                    
            LOGGER.debug("in initializeDisplay - getDurationType="+getDurationType());    
            // The interval values are shown only for "interval_duration" and only when neither
            // field is -1; otherwise both inputs are rendered blank.
            if( getDurationType().equals("interval_duration") &&
                getDurationIntervalHours() != -1 && getDurationIntervalMinutes() != -1){                                            
                request.setAttribute("gracePeriodHourInput",
                        ""+getDurationIntervalHours());
                request.setAttribute("gracePeriodMinuteInput",
                        ""+getDurationIntervalMinutes());                                            
            }else{
                request.setAttribute("gracePeriodHourInput", "");
                request.setAttribute("gracePeriodMinuteInput","");
            }
        }
        
    }
    
    /**
     * Pads a one-character value with a leading zero: "7" becomes "07", "30" is returned
     * unchanged, and null stays null.
     */
    private String formatMinutes(String mins){
        if( mins == null )
            return null;
        
        if (mins.trim().length() == 1) 
            return "0" + mins;
        
        return mins;        
    }
    
    
    
    /**
     * Returns true only when the page's "event" property equals one of the two start events; a
     * missing event or any other name yields false.
     */
    public static boolean hasScheduleEvent(PageInfo pageInfo ){                
        String eventName = PAUtil.getProperty( pageInfo, "event" );

        if(( eventName != null ) &&
           (eventName.equals( START_NOW_SELECTED_EVENT ) ||
            eventName.equals( START_LATER_SELECTED_EVENT ))){
            return true;
        }
        else{
            return false;
        }
    }
    
    /**
     * Sets the start type to "now" or "later" from the event; any other or missing event leaves
     * the current start type untouched.
     */
    public void handleScheduleEvent( PageInfo pageInfo ){                
               String eventName = PAUtil.getProperty( pageInfo, "event" );
               
               if( eventName != null ){
                   if( eventName.equals( START_NOW_SELECTED_EVENT )){
                       setStartType("now");
                   }
                   else if( eventName.equals( START_LATER_SELECTED_EVENT )){
                       setStartType("later");
                   }
               }
    }    

    
    
    /**
     * Each posted property that is absent leaves its inherited field unchanged. Validation does
     * not stop at the first error: retval turns false and a message map is appended for each
     * failure, so one submit can report several problems.
     */
    public boolean saveUserInputs( PageInfo pageInfo, Vector messageList){
        boolean retval = true;                        
       
        // Generate a servlet request object and perform the get & set
        // operation accordingly.
        HttpServletRequest request = pageInfo.getServletRequest();
        
        String value = null;        
        
        // Reading the Timezone
        value = PAUtil.getProperty( pageInfo, "scheduleTimezoneChoice" );
        
        // The timezone choice is stored exactly as posted, without checking it against the
        // displayed list.
        if (value != null){    
        LOGGER.debug("in saveUserInputs - value = "+value);    
           setSelectedTimeZone(value);
        }        

        // Reading the scheduleStartDateField
        value = null;
        value = PAUtil.getProperty( pageInfo, "scheduleStartDateField" );
                
        // If the date cannot be parsed, the previous start date is kept and the date error is
        // added to the message list.
        if (value != null){        
            try{
                // Use the client locale while instantiating the date format
                DateFormat df = DateFormat.getDateInstance( DateFormat.MEDIUM,
                		NLSUtil.getClientLocale(request));
                setStartDate(df.parse(value));
            }
            catch( ParseException pe ){
                // update the variable on the form
                retval = false;            
                messageList.addElement(
                    createMessageListItem( request,
                            "SCHEDULE_START_DATE_ERROR_TEXT",
                            "SCHEDULE_START_DATE_ERROR_DESC"  ));
            }
        } 
         
        value = null;
        // Reading the scheduleStartHourInput
        value = PAUtil.getProperty( pageInfo, "scheduleStartHourInput" );
        
        if (value != null){     
            try{
                // Hours use a 12-hour clock, so 1 to 12 is valid. For example, "07" is stored as
                // "7", while "13" fails the call with a message but is still stored as "13"; a
                // non-numeric value is not stored.
                int hour = Integer.parseInt(value);
                if( hour < 1 || hour > 12 ){
                    retval = false;
                    messageList.addElement(
                            createMessageListItem( request,
                                    "SCHEDULE_START_TIME_ERROR_TEXT",
                                    "SCHEDULE_START_TIME_HOUR_ERROR_TEXT"  ));                    
                }
                setStartHours(Integer.toString(hour));
            }
            catch( NumberFormatException nfe ){
                retval = false;            
                messageList.addElement(
                    createMessageListItem( request,
                            "SCHEDULE_START_TIME_ERROR_TEXT",
                            "SCHEDULE_START_TIME_HOUR_ERROR_TEXT"  ));
            }
        }  
        
        value = null;        
        // Reading the scheduleStartMinuteInput
        value = PAUtil.getProperty( pageInfo, "scheduleStartMinuteInput" );
        
        if( value != null ){
            try{
                // Valid minutes are 0 to 59. "05" is stored as "5" because Integer.toString drops
                // the leading zero; "75" fails the call but is still stored.
                int minute = Integer.parseInt(value);
                if( minute < 0 || minute > 59 ){
                    retval = false;                    
                    messageList.addElement(
                            createMessageListItem( request,
                                    "SCHEDULE_START_TIME_ERROR_TEXT",
                                    "SCHEDULE_START_TIME_MINUTE_ERROR_TEXT"  ));                    
                }
                
                setStartMinutes(Integer.toString(minute));
            }
            catch( NumberFormatException nfe ){
                retval = false;
                messageList.addElement(
                    createMessageListItem( request,
                            "SCHEDULE_START_TIME_ERROR_TEXT",
                            "SCHEDULE_START_TIME_MINUTE_ERROR_TEXT"  ));
            }
        }  
        
        value = null;
        // Reading the startTimeAMPM
        value = PAUtil.getProperty( pageInfo, "startTimeAMPM" );
        
        if (value != null){                
           setStartAMPM(value);
        }
        
        // All values are not null, generate Calendar object
        if( getStartDate() != null &&
            getStartHours() != null &&
            getStartMinutes() != null &&
            getStartAMPM() != null ){
            
            // The calendar starts from the parsed date, then hour-of-half-day, minute and AM/PM
            // are overlaid, so the 12-hour value and the AM/PM marker together set the time of
            // day.
            Calendar cal = new GregorianCalendar();
            cal.setTime( getStartDate() );
            // Set the other fields
            ScheduleSegmentUtil.setCalendarField(cal, Calendar.HOUR,
                    getStartHours() );
            ScheduleSegmentUtil.setCalendarField(cal, Calendar.MINUTE,
                    getStartMinutes() );
            ScheduleSegmentUtil.setCalendarField(cal, Calendar.AM_PM,
                    getStartAMPM() );                            
            
            setStartTime( cal );            
        }                
      
        // Capture the duration value
        value = PAUtil.getProperty( pageInfo, "gracePeriod" );
        
        // The duration type is saved before the interval check so that a newly chosen
        // "interval_duration" is validated in this same call.
        if (value != null){                
           setDurationType(value);
        }   
        
        LOGGER.debug("in saveUserInputs - getDurationType="+getDurationType());       
        // Hours and minutes of the grace period are read and checked only for an interval
        // duration; other duration types skip the checks below.
        if("interval_duration".equals( getDurationType() )){            

            // Reading the gracePeriodHourInput
            value = null;        
            value = PAUtil.getProperty( pageInfo, "gracePeriodHourInput" );
            // A blank or missing input counts as 0 in the total check below and is stored on
            // the bean as 0.
            int hour = 0;
            setDurationIntervalHours(hour);
            if (value != null && value.trim().length() > 0){             
                try{
                    hour = Integer.parseInt(value);                
                    // An hour outside 0 to 23 fails the call but adds no message of its own; a
                    // message appears only if the total check below also fails. If parsing throws,
                    // hour keeps 0 and the stored value stays 0.
                    if( hour < 0 || hour >= 24 ){
                        retval = false;
                    }
   
                    setDurationIntervalHours(hour);                    
                }
                catch( NumberFormatException nfe ){
                    retval = false;                    
                    messageList.addElement(
                            createMessageListItem( request,
                                    "SCHEDULE_GRACE_PERIOD_ERROR_TEXT",
                                    "SCHEDULE_GRACE_PERIOD_HOUR_ERROR_TEXT"  ));                    
                }
            }      
            
            value = null;        
            // Reading the gracePeriodMinuteInput
            value = PAUtil.getProperty( pageInfo, "gracePeriodMinuteInput" );
            int minute = 0;
            setDurationIntervalMinutes(minute);
            if (value != null && value.trim().length() > 0 ){                                            
                try{
                    minute = Integer.parseInt(value);                
                    // Minutes outside 0 to 59 likewise fail the call without a dedicated message;
                    // a non-numeric value leaves both the local minute and the stored minutes at
                    // 0.
                    if( minute < 0 || minute > 59 ){
                        retval = false;                        
                    }
                    
                    setDurationIntervalMinutes(minute);
                }
                catch( NumberFormatException nfe ){
                    retval = false;
                    messageList.addElement(
                            createMessageListItem( request,
                                    "SCHEDULE_GRACE_PERIOD_ERROR_TEXT",
                                    "SCHEDULE_GRACE_PERIOD_MINUTE_ERROR_TEXT"  ));                    
                }
            } 
            
            // The combined interval must be at least one minute and at most 1440 minutes (24
            // hours). For example, 2 h 30 min gives 150 and passes, while leaving both inputs
            // blank gives 0 and adds the min/max message.
            if( hour*60 + minute < 1 ||
                hour*60 + minute > 1440 ){
                retval = false;                    
                messageList.addElement(
                createMessageListItem( request,
                        "SCHEDULE_GRACE_PERIOD_ERROR_TEXT",
                        "SCHEDULE_GRACE_PERIOD_MAXMIN_ERROR_TEXT"  ));                  
            }            
        }        
      
        return retval;
    }
    
    
    /**
     * This method creates and returns a schedule object.
     * @return Schedule Schedule object
     */
    
    public Schedule getSchedule() {
        // The schedule is built from this bean's current state, so saveUserInputs must have run
        // first for posted values to take effect.
        return JobUIUtil.getSchedule(this);
    }    

    
    /**
     * The returned action fires START_NOW_SELECTED_EVENT, which handleScheduleEvent turns into
     * start type "now".
     */
    public FireAction getStartNowFireAction(){
         return new FireAction( START_NOW_SELECTED_EVENT, true );
    }
    
    /**
     * The returned action fires START_LATER_SELECTED_EVENT, which handleScheduleEvent turns into
     * start type "later".
     */
    public FireAction getStartLaterFireAction(){
        return new FireAction( START_LATER_SELECTED_EVENT, true );
    }
    
    public boolean getIsStartNowSelected(){            
        return ("now".equals(getStartType())); 
    }
    
    public boolean getIsStartLaterSelected(){
        return ("later".equals(getStartType()));             
    }

    public boolean getIsStartNowRendered(){
        return m_bStartNowRendered;
    }
    
    public void setStartNowRendered(boolean isRendered){
        m_bStartNowRendered = isRendered;
    }

    public boolean getIsStartLaterRendered(){
        return m_bStartLaterRendered;
    }
    

    public void setStartLaterRendered(boolean isRendered){
        m_bStartLaterRendered = isRendered;
    }    
    
    /**
     * The timezone and start date fields are rendered only in "later" mode, since a "now" start
     * needs neither.
     */
    public boolean getTimezoneRendered(){
        return getIsStartLaterSelected();        
    }

    public boolean getStartDateRendered(){
        return getIsStartLaterSelected();        
    }    

    /**
     * Gets the timezones to display in the timezone list box.
     * A timezone of type 2 is inserted in the first position with the
     * agent timezone label; a timezone of type 1 is appended last.
     * @param request
     * @return Vector of HashMap objects.  Each of these HashMap objects
     * have the following mapping:<p>
     * "value" - the timezone region<br>
     * "text" - the display name of the timezone<br>
     * "object" - the timezone object<br>
     * <p>
     */
    public Vector
    getTimezonesToDisplay( HttpServletRequest request )
    {
        // Entries of type 2 and type 1 are held aside for the first and last positions, type-4
        // regions are passed on to the locale display list, and entries of any other type are
        // skipped.
        TimeZoneInfo[] tzInfo = getTimezoneList();
        
        // specialTz[0] will be shown first, specialTz[1] last;
        // regions of type 4 are passed on to the timezone display list
        ArrayList list = null;
        // If several entries share type 2 or type 1, the last one in the list fills the slot.
        TimeZoneInfo[] specialTz = new TimeZoneInfo[2];
        if(tzInfo != null){
            list = new ArrayList();
            for(int i=0;i<tzInfo.length;i++){
                switch(tzInfo[i].getTimezoneType()){
                case 2:
                    specialTz[0] = tzInfo[i];
                    break;
                case 1:
                    specialTz[1] = tzInfo[i];
                    break;
                case 4:
                    list.add(tzInfo[i].getTimezoneRegion());
                    break;
                }
            }
        }
        
        String[] tzRegionsToAdd = null;
        // When no type-4 region was found, null rather than an empty array is passed to NLSUtil.
        if(list != null && list.size() > 0){
            tzRegionsToAdd = new String[list.size()];
            tzRegionsToAdd = (String[])list.toArray(tzRegionsToAdd);
        }
        
        TimeZoneDisplay[] tzd = 
            NLSUtil.getTimeZonesForDisplay(request,tzRegionsToAdd);
        
        // The agent timezone label comes from the ScheduleMsg bundle in the client locale, not
        // from the Coherence bundle.
        ResourceBundle srb = ResourceBundle.getBundle(
            ScheduleMsg.class.getName(), NLSUtil.getClientLocale(request));
        
        Vector timezoneVector = new Vector();
        HashMap hmap = null;
        // Each map carries "text" for the label, "value" for the region submitted as
        // scheduleTimezoneChoice, and "object" for the display entry itself.
        for(int k=0;k<tzd.length;k++){            
            hmap = new HashMap();
            hmap.put("text", tzd[k].getDisplayName());
            hmap.put("value", tzd[k].getTZRegion());
            hmap.put("object", tzd[k]);
            timezoneVector.add(hmap);
        }
        
        if(specialTz != null && specialTz[0] != null){
            hmap = new HashMap();
            hmap.put("text", srb.getString(
                    "AGENT_TIMEZONE"));
            hmap.put("value", specialTz[0].getTimezoneRegion());
            hmap.put("object", specialTz[0]);
            // Inserting at index 0 puts the type-2 entry ahead of all locale-supplied timezones.
            timezoneVector.add(0, hmap);
        }
        
        if(specialTz != null && specialTz.length == 2 &&
            specialTz[1] != null){
            hmap = new HashMap();
            // The type-1 entry is labelled with its own display name in the client locale and
            // appended after everything else.
            hmap.put("text", specialTz[1].getTimezoneDisplay(
                    NLSUtil.getClientLocale(request)));
            hmap.put("value", specialTz[1].getTimezoneRegion());
            hmap.put("object", specialTz[1]);
            timezoneVector.add(hmap);
        }        
        
        return timezoneVector;
    }     
    
    
    
    /**
     * This method creates a message list item map from the
     * error message key & description
     * 
     * @param msgText
     * @param msgDescription
     * @param destination
     * @return the message list item map
     */
    protected static Map
    createMessageListItem( HttpServletRequest request,
                           String msgText, String msgDescription,
                           String destination )
    {
        // Both keys are translated against the Coherence resource bundle, so they must exist
        // there; the destination is stored as given, possibly null.
        Map item = new HashMap();
        
        item.put( "text", provTranslate(request,
                msgText ));
        item.put( "longDesc", provTranslate(request, 
                msgDescription ));
        item.put( "dest", destination );
        
        return item;
    }    

    /**
     * This method internally calls the 
     * <code>createMessageListItem()</code> method with a null 
     * destination value
     * 
     * @param msgText
     * @param msgDescription
     * @return the message list item map
     */
    protected static Map
    createMessageListItem( HttpServletRequest request,
                           String msgText, String msgDescription )
    {
        // Used by every validation message in saveUserInputs, so none of those messages carries a
        // destination.
        return createMessageListItem( request, msgText, msgDescription, null );
    }
    
    /**
     * This method is used to translate the message bundle contents
     * to the corresponding i18n strings based on the resourceID
     * @param resourceID
     * @return String value corresponding to the resourceID
     */ 
    private static String
    provTranslate( HttpServletRequest request, String resourceID )
    {
        // Looks up resourceID in CoherenceProvResourceBundle for the request through PAUtil,
        // without any substitution arguments.
        return PAUtil.getResourceString( request,
                CoherenceProvResourceBundle.class.getName(),
                resourceID, true, (String[])null );
    }   
    
}
