/*
 * Loads the blackout summary for one target into state that the UI reads: rows for the target's
 * own blackouts, rows for its members' blackouts, and flags such as whether the target is under
 * blackout. initializeData chooses one of two sources on each call: the blackout DAO when the
 * newer blackouts feature is enabled, or otherwise a PL/SQL procedure that returns Oracle object
 * arrays. Each source feeds its own row builder, which localizes the reason, status and times, and
 * then a formatter that writes the repeat and duration text. The row builders read
 * isMultipleBlackout, so the count checks must run before any rows are built.
 */
package oracle.sysman.sdkImpl.core.regions.model.blackout;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.core.common.blackouts.BlackoutDAO;
import oracle.sysman.core.common.blackouts.enums.BlackoutStatus;
import oracle.sysman.core.common.blackouts.enums.BlackoutType;
import oracle.sysman.core.common.blackouts.model.internal.BlackoutDetails;
import oracle.sysman.emInternalSDK.core.groups.GroupSysPerfLogger;
import oracle.sysman.emSDK.core.blackout.EMBlackoutService;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.blackout.BlackoutData;
import oracle.sysman.eml.admin.rep.blackout.BlackoutResourceBundle;
import oracle.sysman.eml.admin.rep.blackout.BlackoutUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.logging.log4j.Log4jLogger;

/**
 *  Model class used for populating blackout summary region
 *  Contains blackout details of single target
 */
public class BlackoutSumModel extends EMObject
{

    /**
     * Target whose blackouts are loaded; it must be set before initializeData, because both
     * sources query by this name and by targetType.
     */
    private String targetName;
    private String targetType;
    private boolean hasErrors;
    private String  errorMsg;
    /**
     * True when the last load returned at least one blackout row for the target itself, and forced
     * back to false when loading fails.
     */
    private boolean isUnderBlackout;
    /**
     * True when the last load returned more than one blackout row for the target; the row builders
     * read it to decide whether to show the stop tip.
     */
    private boolean isMultipleBlackout;
    /**
     * Set only from the procedure's fifth out parameter, so a load on the NG path leaves the
     * previous value in place.
     */
    private int numOfMemberInBlk;
    /**
     * Set only on the procedure path, when its fourth out parameter is positive.
     */
    private boolean aggregate;
    /**
     * Set by a row builder when a row is in the stop-pending state and the target is not in
     * multiple blackouts.
     */
    private boolean showBlkStpTip;
    /**
     * Rows for the target's own blackouts, replaced by a new list on each load that reaches the
     * repository.
     */
    private ArrayList<BlackoutSumDetails> blackoutDetailsList;
    /**
     * Rows for member blackouts; only the procedure path fills this list, so after an NG load it
     * is empty.
     */
    private ArrayList<BlackoutSumDetails> memberBlackoutDetailsList;
    private Log4jLogger m_log = Log4jLogger.getInstance(BlackoutSumModel.class);
    private BlackoutPropertiesBean blackoutPropertiesBean     = new BlackoutPropertiesBean();
    /**
     * Row the UI has selected; loading never changes it.
     */
    private BlackoutSumDetails selectedBlackoutRow;
    private RichTable detailsTable;


    /**
     * Both flags start true and are reset to true on each load; the NG row builder clears
     * brownoutOnly for each patching blackout and clears blackoutOnly for each other blackout.
     */
    private boolean blackoutOnly = true;
    private boolean brownoutOnly  = true;
    /**
     * set whether the box must have only blackouts or not
     *
     * @param blackoutOnly
     */

    public void setBlackoutOnly(boolean blackoutOnly)
    {
        this.blackoutOnly = blackoutOnly;
    }
    /**
     * Check whether the box must have only blackouts or not
     *
     * @return blackout only or not 
     */

    public boolean isBlackoutOnly()
    {
        return blackoutOnly;
    }
    /**
     * set whether the box must have only brownouts or not
     *
     * @param brownoutOnly
     */
    

    public void setBrownoutOnly(boolean brownoutOnly)
    {
        this.brownoutOnly = brownoutOnly;
    }
    /**
     * Check whether the box must have only brownout or not
     *
     * @return brownout only or not 
     */

    public boolean isBrownoutOnly()
    {
        return brownoutOnly;
    }

    /**
     * From UI, it is the method at flow loading
     *
     * @return navigation rule
     */
    public String initializeRgnData()
    {
        // Outcome is the same whether or not the load fails, so a failure is seen through
        // hasErrors and errorMsg, not through navigation.
        initializeData();
        return "init_data";
    }

    /**
     * Reloads all summary state for targetName and targetType, chosen by isBlackoutsNGEnabled; an
     * error is logged and turned into hasErrors and errorMsg instead of being thrown.
     */
    public void initializeData()
    {

        // Base initialization runs first, even in repositoryless mode.
        super.initializeData();

    	long beginTime = System.currentTimeMillis( );

        // Without a repository it returns before any reset, so flags and lists keep their earlier
        // values, and the lists stay null if nothing was loaded before.
        if (EMServletUtil.isEMRepositoryless()) {
            return;
        }
        // Flags are cleared before querying, so a failed or empty load does not leave values from
        // an earlier target or an earlier call.
        hasErrors              = false;
        blackoutDetailsList    = new ArrayList<BlackoutSumDetails> ();	
        memberBlackoutDetailsList    = new ArrayList<BlackoutSumDetails> ();
        OracleCallableStatement stmt = null;
        // The connection is taken before the branch, and both branches release it in their finally
        // blocks.
        OracleConnection connection = (OracleConnection)getConnection();
        isUnderBlackout        = false;
        isMultipleBlackout      = false;
        aggregate              = false;
        showBlkStpTip          = false;
        blackoutOnly           = true;
        brownoutOnly           = true;
        
        // The current request is passed to the row builders, which use it to resolve the display
        // text for each blackout reason.
        FacesContext fc = FacesContext.getCurrentInstance();
        HttpServletRequest request = (HttpServletRequest)fc.getExternalContext().getRequest();

        // The check runs on every load, so which source is used can change between calls.
        if (isBlackoutsNGEnabled()) {
            try {
                // Returns one entry per blackout on the target; a null or empty list leaves
                // isUnderBlackout false.
                List<BlackoutDetails> blackoutsList = BlackoutDAO.getInstance().getSummaryDetails(connection, getTargetName(), getTargetType());
                if (!LangUtil.isEmpty(blackoutsList)) {
                    isUnderBlackout = true;
                    // The multiple flag is set before rows are built, because
                    // constructBlackoutDetailsNG reads it when deciding on the stop tip.
                    if (blackoutsList.size() > 1) {
                        isMultipleBlackout = true;
                    }
                    constructBlackoutDetailsNG(blackoutsList, blackoutDetailsList, request);
                }
            } catch (Exception e) {
                // Any exception here, including a failure while building rows, clears the blackout
                // flags; rows added before the failure stay in the list.
                m_log.warn("Error getting blackout summary details", e);
                hasErrors  = true;
                isUnderBlackout = false;
                isMultipleBlackout = false;
                ResourceBundle blkRb = ResourceBundle.getBundle(BlackoutResourceBundle.class.getName(), getLocale());
                errorMsg = blkRb.getString("ERROR_GETTING_BLK_SUM_COMP_DATA");
            } finally {
                // stmt is still null on this path, so only the connection is closed.
                JDBCUtil.close(connection, stmt);
            }
        } else {

            try
            {
                // Parameters 1 and 2 are the target name and type; 3 is the target's blackouts, 4
                // is the aggregate indicator, 5 is the member count, and 6 is the member
                // blackouts.
                String sql = "begin mgmt_blackout_ui.get_blackout_summary_details(?,?,?,?,?,?); end; ";
                // The connection is closed in finally on this path, as on the NG path.
                stmt = (OracleCallableStatement) connection.prepareCall(sql);
                stmt.clearParameters();
                stmt.setString(1, getTargetName());
                stmt.setString(2, getTargetType());
                // Arrays 3 and 6 are registered with the same SQL collection type, so one row
                // builder handles both.
                stmt.registerOutParameter (3, OracleTypes.ARRAY, "MGMT_BLACKOUT_SUMMARY_ARRAY");
                stmt.registerOutParameter (4, OracleTypes.NUMBER);
                stmt.registerOutParameter (5, OracleTypes.NUMBER);
                stmt.registerOutParameter (6, OracleTypes.ARRAY, "MGMT_BLACKOUT_SUMMARY_ARRAY");
                // Out values are read only after a successful execute; a SQLException goes
                // straight to the catch block.
                stmt.execute();
                ARRAY result = stmt.getARRAY (3);   
                if (result != null) {  
                    Object[] elements = (Object[])result.getArray ();
                    int elementsLength = elements.length;

                    if (elementsLength > 0)
                    {
                        isUnderBlackout = true;
                        if (elementsLength > 1)
                        {
                            isMultipleBlackout = true;
                        }
                        constructBlackoutDetails(elements, blackoutDetailsList, request);
                    }      
                }

                // Read after the target rows are built, so an error in constructBlackoutDetails
                // skips this read and the later reads.
                int nAggregate = stmt.getInt(4);
                // Any positive count marks the target as an aggregate. The flag is reset at the
                // start of each load.
                if (nAggregate > 0){
                    aggregate = true;
                }

                // The value is taken as returned, with no check on its range.
                numOfMemberInBlk = stmt.getInt(5);

                // Member blackouts go into a separate list, which isMemberInBlackout checks.
                ARRAY memBlk = stmt.getARRAY (6);   
                if (memBlk != null) {  
                    Object[] elements = (Object[])memBlk.getArray ();
                    int elementsLength = elements.length;

                    if (elementsLength > 0) {
                        constructBlackoutDetails(elements, memberBlackoutDetailsList, request);
                    }      
                }
            } catch(SQLException exception){
                // Only SQLException is caught on this path, and the same localized message as on
                // the NG path is stored.
                m_log.warn("Error getting blackout summary details", exception);
                hasErrors  = true;
                isUnderBlackout = false;
                isMultipleBlackout = false;
                ResourceBundle blkRb = ResourceBundle.getBundle(BlackoutResourceBundle.class.getName(), getLocale());
                errorMsg = blkRb.getString("ERROR_GETTING_BLK_SUM_COMP_DATA");
                
            }finally {
                JDBCUtil.close(connection, stmt);
            }
        }

        // Elapsed time is logged in whole seconds through integer division, so a load that takes
        // 1999 ms is logged as 1 second.
        long endTime = System.currentTimeMillis( );
        GroupSysPerfLogger perfLogger = GroupSysPerfLogger.getInstance();
        // This logging runs after either path, whether or not the load failed, but not in
        // repositoryless mode.
        perfLogger.doPerfLog(getTargetName(), getTargetType(), "Blackout Region", 
        		"BlackoutSumModel.java : Time to process data : " + (( endTime - beginTime ) / 1000) +" seconds");
    }

    /**
     * Formats a timestamp in the blackout's time zone region and adds a short zone name; a null
     * date gives null.
     */
    private String getConvertedTimestampWithTZ(Timestamp date, String tzRgn){
        if (date==null){
            return null;
        }
        String dateStr = null;
        TimeZone zone = null;
        // A null or empty region falls back to the JVM default zone, used here only for the zone
        // name that is appended.
        if (tzRgn!=null && tzRgn.length()>=1) {
            zone = TimeZone.getTimeZone(tzRgn);
        }
        else {
            zone = TimeZone.getDefault();
        }

        // Shifts the instant from NLSUtil's default time zone into tzRgn before formatting it with
        // the page locale.
        Date convertedDate = NLSUtil.getConvertedTimestamp(new Date (date.getTime()), 
                NLSUtil.getDefaultTimeZone().toString(), tzRgn);

        dateStr = NLSUtil.getFormattedDate(getLocale(), convertedDate);
        // Daylight time is checked on the original timestamp, so the name shows the standard or
        // daylight form in force at that instant.
        dateStr = dateStr +" "+zone.getDisplayName(zone.inDaylightTime(date), TimeZone.SHORT, getLocale());

        return dateStr;

    }

    /**
     * Builds one display row for each non-null STRUCT, reading attributes by fixed position in the
     * procedure's object type, and appends it to blackoutList.
     */
    private void constructBlackoutDetails(Object[] elements, List<BlackoutSumDetails> blackoutList, HttpServletRequest request) throws SQLException  {


        int elementsLength = elements.length;

        for (int iElements = 0; iElements < elementsLength; iElements++)
        {
            // A null array element is skipped, so the list can have fewer rows than the array.
            STRUCT struct = (STRUCT) elements[iElements];
            if (struct != null)
            {
                // Attribute positions used below: 0 name, 1 reason, 2 start, 3 end, 4 creator, 6
                // indefinite flag, 7 zone region, 9 frequency code, 11 status, 12 duration, 13
                // duration source, 14 interval, and 15 to 18 last updater, target name, target
                // type, full flag.
                Object[] fields = struct.getAttributes();

                // rb is the general UI bundle, used for Yes, No and Indefinite; blkRb holds the
                // blackout status and repeat texts. Both are looked up again for each element.
                ResourceBundle rb = ResourceBundle.getBundle(SDKUIMsg.class.getName (), getLocale());

                BlackoutSumDetails blackoutDetails    = new BlackoutSumDetails();
                ResourceBundle blkRb = ResourceBundle.getBundle(BlackoutResourceBundle.class.getName(), getLocale());
                

                String blkName = (String) fields[0];
                String blkReason   = (String) fields[1];
                Timestamp startDate = (Timestamp) fields[2];
                Timestamp endDate   = (Timestamp) fields[3];
                String createdBy = (String) fields[4];


                // A null reason is turned into an empty string before it is resolved for display.
                if(blkReason==null){
                    blkReason ="";
                }
                blkReason = BlackoutUtil.getReasonDispString(request, blkReason);


                blackoutDetails.setBlackoutName(blkName);
                blackoutDetails.setBlackoutReason(blkReason);
                blackoutDetails.setBlackoutCreatedBy(createdBy);

                boolean bIndefinate = false;
                // Only the value 1 marks the blackout as indefinite; null or any other number
                // leaves it with an end time.
                BigDecimal indefinate = (BigDecimal) fields[6];

                if (indefinate!=null){
                    int blkIndefinate = indefinate.intValue();

                    if (blkIndefinate==1){
                        bIndefinate = true;
                    }

                }
                // A null status leaves the row's status unset and skips the stop-tip check.
                BigDecimal bdStatus   = (BigDecimal) fields[11];
                if (bdStatus!=null){
                    int blkstatus = bdStatus.intValue();
                    // status code 5: stop pending
                    if (5==blkstatus && !isInMultipleBlackout()){
                        showBlkStpTip = true;
                    }
                    String strBlkStatus = BlackoutData.getBlkStatusString(blkRb, blkstatus);

                    blackoutDetails.setBlackoutStatus(strBlkStatus);
                }

                // One region is used for the start time, the end time and the until-date in the
                // duration text.
                String tzRegion = (String)fields[7];
                blackoutDetails.setBlackoutStartTime(getConvertedTimestampWithTZ(startDate, tzRegion));

                if (bIndefinate){
                    String strIndefinate = rb.getString("INDEFINITE_LABEL");
                    blackoutDetails.setBlackoutEndTime(strIndefinate);
                }
                else{
                    blackoutDetails.setBlackoutEndTime(getConvertedTimestampWithTZ(endDate,tzRegion));
                }
                
                BigDecimal bdFreqCode    = (BigDecimal) fields[9];
                BigDecimal bdDuration     = (BigDecimal) fields[12];
                BigDecimal bdDuration_src = (BigDecimal) fields[13];
                BigDecimal bdinterval     = (BigDecimal) fields[14];
                // -1 stands for a missing interval; it is passed on to the formatter unchanged.
                int interval = -1;
                if(bdinterval != null) {
                    interval   = bdinterval.intValue();
                }
                
                //populate frequency and duration fields
                if (bdDuration!=null && bdDuration_src!=null && bdFreqCode!=null){
                    // Repeat and duration are filled only when the duration, duration source and
                    // frequency code are all present; otherwise both stay unset.
                    int duration = bdDuration.intValue();
                    int durationSrc = bdDuration_src.intValue();
                    int freqCode = bdFreqCode.intValue();

                        // The blackout bundle is passed as rb and the general bundle as srb, so
                        // the repeat pattern comes from the blackout bundle and the unit words
                        // come from the general one.
                        constructFreqAndDuration(blkRb, rb, blackoutDetails, freqCode, interval, durationSrc, duration, endDate,tzRegion);
                }
                
                //populate last updated by field
                String lastUpdatedBy = (String) fields[15];
                if (lastUpdatedBy!=null){
                    blackoutDetails.setLastUpdatedBy(lastUpdatedBy);
                }

                // Target name and type are copied only when present; the raw type is also used as
                // the display type.
                String targetName = (String) fields[16];
                if (targetName!=null){
                    blackoutDetails.setTargetName(targetName);
                }

                String targetType = (String) fields[17];
                if (targetType!=null){
                    blackoutDetails.setTargetType(targetType);
                    blackoutDetails.setTargetDisplayType(targetType);
                }
                
                // Yes, No and N/A are matched without regard to case and replaced with localized
                // text; any other value is shown as it is.
                String blkFull = (String) fields[18];
                if (blkFull!=null){
                    if (blkFull.equalsIgnoreCase("Yes")){
                        blkFull = rb.getString("YES");
                    }
                    else if (blkFull.equalsIgnoreCase("No")){
                        blkFull = rb.getString("NO");
                    }
                    else if (blkFull.equalsIgnoreCase("N/A")){
                        blkFull = blkRb.getString("NOT_APPLICABLE");
                    }
                    blackoutDetails.setBlkFull(blkFull);
                }

                blackoutList.add(blackoutDetails);
            }
        }
    }

    /**
     * Builds one display row for each DAO blackout, reading the schedule for times, frequency and
     * duration, and also records whether the loaded blackouts are patching blackouts or not.
     */
    private void constructBlackoutDetailsNG(List<BlackoutDetails> blackouts, List<BlackoutSumDetails> blackoutList, HttpServletRequest request) {

        ResourceBundle rb = ResourceBundle.getBundle(SDKUIMsg.class.getName (), getLocale());
        
        NLSUtil.getBundle("oracle.sysman.core.blackouts.ui.CoreBlackoutsUiMsg", request);

        // Assumes every entry has a non-null schedule; the row for each entry is added in list
        // order.
        for (int i = 0; i < blackouts.size(); i++) {

            BlackoutSumDetails blackoutDetails = new BlackoutSumDetails();
            ResourceBundle blkRb = ResourceBundle.getBundle(BlackoutResourceBundle.class.getName(), getLocale());

            String blkName = blackouts.get(i).getBlackoutName();
            String blkReason   = blackouts.get(i).getBlackoutReason();
            Schedule blkSchedule = blackouts.get(i).getBlackoutSchedule();
            Timestamp startDate = blkSchedule.getStartTime();
            Timestamp endDate   = blkSchedule.getEndTime();
            String createdBy = blackouts.get(i).getCreatedBy();
            // Member count is copied into the row, which the procedure path does not set.
            int noOfMemTgtsBlackout = blackouts.get(i).getBlackoutMemberCount();

            if (blkReason == null) {
                blkReason ="";
            }
            blkReason = BlackoutUtil.getReasonDispString(request, blkReason);

            blackoutDetails.setBlackoutName(blkName);
            blackoutDetails.setBlackoutReason(blkReason);
            blackoutDetails.setBlackoutCreatedBy(createdBy);
            blackoutDetails.setNoOfMemTgtsBlackout(noOfMemTgtsBlackout);
            blackoutDetails.setBlackoutGuid(blackouts.get(i).getBlackoutGuid());
            blackoutDetails.setBlackoutStatus(blackouts.get(i).getBlackoutStatus());
            // The localized type string depends on two flags: whether the blackout is for patching
            // and whether it requires SLA.
            BlackoutType blackoutType = BlackoutType.getBlackoutType(blackouts.get(i).isPatchingBlackout(),blackouts.get(i).isSLARequired());
            blackoutDetails.setBlackoutType(blackoutType.getLocalizedBlackoutTypeString());
            
            // Over several rows this can clear both flags, which happens when the list holds both
            // patching and non-patching blackouts.
            if(blackouts.get(i).isPatchingBlackout()){
                brownoutOnly = false;
            } else {
                blackoutOnly = false;
            }
            

            boolean bIndefinate = false;
            // An indefinite blackout is recognized by this duration type string, which is also
            // passed to the formatter.
            String durationType = blkSchedule.getDurationType();

            if ("indef_duration".equals(durationType)) {
                bIndefinate = true;
            }
            // Populate status
            int bdStatus   = blackouts.get(i).getBlackoutStatusCode();
            // Reads isMultipleBlackout, which the NG path sets before the rows are built.
            if (BlackoutStatus.BLK_STATE_STOP_PENDING.getBlackoutStatusCode() == bdStatus && !isInMultipleBlackout()){
                showBlkStpTip = true;
            }

            String strBlkStatus = blackouts.get(i).getBlackoutStatus();
            blackoutDetails.setBlackoutStatus(strBlkStatus);

            String tzRegion = blkSchedule.getTimeZoneInfo().getTimezoneRegion();
            blackoutDetails.setBlackoutStartTime(getConvertedTimestampWithTZ(startDate, tzRegion));

            // Unlike the procedure path, an indefinite blackout gets a null end time here instead
            // of the Indefinite label.
            if (bIndefinate) {
                blackoutDetails.setBlackoutEndTime(null);
            } else {
                blackoutDetails.setBlackoutEndTime(getConvertedTimestampWithTZ(endDate,tzRegion));
            }

            // The schedule's duration is stored as hours plus minutes and is combined into
            // minutes, so 2 hours and 30 minutes gives 150.
            int freqCode = blkSchedule.getFrequencyCode();
            int durationMins = blkSchedule.getDurationIntervalMinutes();
            int durationHrs  = blkSchedule.getDurationIntervalHours();
            // The combined minutes are passed on to the formatter as the duration.
            durationMins +=  (durationHrs * 60);
            int interval     = blkSchedule.getInterval();

            constructFreqAndDurationNG(blkRb, rb, blackoutDetails, freqCode, interval, durationType,
                durationMins, endDate, tzRegion);


            //populate last updated by field
            String lastUpdatedBy = blackouts.get(i).getModifiedBy();
            if (lastUpdatedBy!=null){
                blackoutDetails.setLastUpdatedBy(lastUpdatedBy);
            }

            // The boolean is shown only as localized Yes or No; the N/A case of the procedure path
            // does not occur here.
            boolean blkFull = blackouts.get(i).isFullBlackoutOnAllHosts();
            String blkFullStr = null;
            if (blkFull){
                blkFullStr = rb.getString("YES");
            }
            else{
                blkFullStr = rb.getString("NO");
            }
            blackoutDetails.setBlkFull(blkFullStr);

            blackoutList.add(blackoutDetails);
        }
    }

    public boolean isUnderBlackout()
    {
        return isUnderBlackout;
    }

    public boolean isInMultipleBlackout(){

        return isMultipleBlackout;
    }

    /**
     * True only after a procedure-path load that returned member blackouts.
     */
    public boolean isMemberInBlackout(){
        if ((memberBlackoutDetailsList != null) && (memberBlackoutDetailsList.size()>0)){
            return true;
        }
        return false;
    }

    public List<BlackoutSumDetails> getBlackoutDetails()
    {
        return blackoutDetailsList;
    }

    public List<BlackoutSumDetails> getMemberBlackoutDetails()
    {
        return memberBlackoutDetailsList;
    }


    public String getTargetName()
    {
        return targetName;
    }

    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    public String getTargetType()
    {
        return targetType;
    }

    public void setTargetType(String targetType)
    {
        this.targetType = targetType;
    }


    /**
     * Fills repeat and duration text from the numeric schedule codes. Frequency 1 means no repeat,
     * 2 is a minute interval, 3 is days, 4 weekly, 5 monthly, and any other code is treated as
     * yearly.
     */
    private void constructFreqAndDuration(ResourceBundle rb, ResourceBundle srb, BlackoutSumDetails blackoutDetails, int freqCode, int interval, int durationSource, int duration, Timestamp endDate, String tzRegion){
        // For repeating schedules the duration is always the formatted minute count, whatever the
        // duration source is.
        if (freqCode != 1) {
            blackoutDetails.setDuration(BlackoutData.getDurationString(duration, rb));
            String repeatDefStr = null;
            
            if (freqCode == 2) {//interval
                String intervalTypeStr = srb.getString("MINUTES");
                int convInterval = interval;

                // Units are tried from largest to smallest, and weeks are tested before days so
                // that 20160 minutes reads as 2 weeks rather than 14 days. The hours branch
                // takes only whole hours, so 90 minutes shows as 90 minutes, and 0 minutes falls
                // into the weeks branch as 0 weeks.
                if ((interval % 10080) == 0) {
                    convInterval = interval / 10080;
                    intervalTypeStr = srb.getString("WEEKS");
                } else if ((interval % 1440) == 0) {
                    convInterval = interval / 1440;
                    intervalTypeStr = srb.getString("DAYS");
                } else if (interval >= 60 && (interval % 60) == 0) {
                    convInterval = interval / 60;
                    intervalTypeStr = srb.getString("HOURS");
                }

                repeatDefStr = MessageFormat.format(rb.getString("REPEAT_INTERVAL_DEF"), new Integer(convInterval), intervalTypeStr);
            } else if (freqCode == 3) {//Day
                String intervalTypeStr = srb.getString("DAYS");
                // Integer division truncates, so 2880 gives 2 days and 2000 gives 1 day, while
                // 10080 or any multiple of it is shown in weeks, so 10080 reads as 1 week.
                int convInterval = interval / 1440;
                if ((interval % 10080) == 0) {
                    convInterval = interval / 10080;
                    intervalTypeStr = srb.getString("WEEKS");
                }
                repeatDefStr = MessageFormat.format(rb.getString("REPEAT_INTERVAL_DEF"), new Integer(convInterval), intervalTypeStr);
            } else if (freqCode == 4) {//Week
                repeatDefStr = srb.getString("WEEKLY");
            } else if (freqCode == 5) {//Month
                repeatDefStr = srb.getString("MONTHLY");
            } else {
                //Year
                repeatDefStr = srb.getString("YEARLY");
            }

            blackoutDetails.setRepeat(repeatDefStr);                    
        } else {
            // A one-off schedule gets the do-not-repeat text, and its duration depends on the
            // duration source.
            blackoutDetails.setRepeat(srb.getString("DO_NOT_REPEAT"));
            // duration source 3: indefinite, 2: interval
            if (durationSource==3){
                blackoutDetails.setDuration(srb.getString("INDEFINITE_LABEL"));
            }
            else if (durationSource==2){
                blackoutDetails.setDuration(BlackoutData.getDurationString(duration, rb));
                }
             else{
                // With no end date and no matching source, the duration is left unset.
                if (endDate != null){
                    blackoutDetails.setDuration(srb.getString("UNTIL")+" "+getConvertedTimestampWithTZ(endDate, tzRegion));
                }
            }
        }
    }
    
    /**
     * Does the same formatting as constructFreqAndDuration but takes the duration type as a
     * string. Frequency codes 0 and 1 both mean no repeat, and the other codes are read as in the
     * numeric version.
     */
    private void constructFreqAndDurationNG(ResourceBundle rb, ResourceBundle srb, BlackoutSumDetails blackoutDetails, int freqCode, int interval, 
        String durationSource, int duration, Timestamp endDate, String tzRegion){

        // For a one-off schedule the source string decides: indef_duration shows Indefinite,
        // interval_duration shows the minutes, and otherwise the until-date is shown when one is
        // present.
        if (freqCode == 1 || freqCode == 0) {   //Frequency 
            blackoutDetails.setRepeat(srb.getString("DO_NOT_REPEAT"));

            if (durationSource.equals("indef_duration")) {
                blackoutDetails.setDuration(srb.getString("INDEFINITE_LABEL"));
            } else if (durationSource.equals("interval_duration")) {
                    blackoutDetails.setDuration(BlackoutData.getDurationString(duration, rb));
                } else if (endDate != null) {
                blackoutDetails.setDuration(srb.getString("UNTIL") + " " + getConvertedTimestampWithTZ(endDate, tzRegion));
            }
        } else {
            // The formatted minutes are set first and then replaced by Indefinite when the
            // repeating schedule has no end.
            blackoutDetails.setDuration(BlackoutData.getDurationString(duration, rb));
            
            if ("indef_duration".equals(durationSource)) {
                blackoutDetails.setDuration(srb.getString("INDEFINITE_LABEL"));
            }

            String repeatDefStr = null;

            // The interval is broken into weeks, days or hours in the same way as the numeric
            // version, so 120 reads as 2 hours.
            if (freqCode == 2) {//interval
                String intervalTypeStr = srb.getString("MINUTES");
                int convInterval = interval;

                if ((interval % 10080) == 0) {
                    convInterval = interval / 10080;
                    intervalTypeStr = srb.getString("WEEKS");
                } else if ((interval % 1440) == 0) {
                    convInterval = interval / 1440;
                    intervalTypeStr = srb.getString("DAYS");
                } else if (interval >= 60 && (interval % 60) == 0) {
                    convInterval = interval / 60;
                    intervalTypeStr = srb.getString("HOURS");
                }

                repeatDefStr = MessageFormat.format(rb.getString("REPEAT_INTERVAL_DEF"), new Integer(convInterval), intervalTypeStr);
            } else if (freqCode == 3) {//Day
                // Day counts truncate, so 4320 gives 3 days, and a multiple of 10080 is shown in
                // weeks instead.
                String intervalTypeStr = srb.getString("DAYS");
                int convInterval = interval / 1440;
                if ((interval % 10080) == 0) {
                    convInterval = interval / 10080;
                    intervalTypeStr = srb.getString("WEEKS");
                }
                repeatDefStr = MessageFormat.format(rb.getString("REPEAT_INTERVAL_DEF"), new Integer(convInterval), intervalTypeStr);
            } else if (freqCode == 4) {//Week
                repeatDefStr = srb.getString("WEEKLY");
            } else if (freqCode == 5) {//Month
                repeatDefStr = srb.getString("MONTHLY");
            } else {
                //Year
                repeatDefStr = srb.getString("YEARLY");
            }

            blackoutDetails.setRepeat(repeatDefStr);                    
        } 
    }
    
    public void setNumOfMemberInBlk(int numOfMemberInBlk) {
        this.numOfMemberInBlk = numOfMemberInBlk;
    }

    public int getNumOfMemberInBlk() {
        return numOfMemberInBlk;
    }

    public void setAggregate(boolean aggregate) {
        this.aggregate = aggregate;
    }

    public boolean isAggregate() {
        return aggregate;
    }

    public void setShowBlkStpTip(boolean showBlkStpTip) {
        this.showBlkStpTip = showBlkStpTip;
    }

    public boolean isShowBlkStpTip() {
        return showBlkStpTip;
    }

    /**
    * This method checks if new version of blackouts UI is enabled.
    * @return true if new UI is enabled
    */
    public boolean isBlackoutsNGEnabled() {
        // The service is asked on each call, and initializeData uses the answer to choose between
        // the DAO path and the procedure path.
        EMBlackoutService blkService = EMBlackoutService.getInstance();
        return blkService.isBlackouts13CEnabled();
    }

    public void setSelectedBlackoutRow(BlackoutSumDetails selectedBlackoutRow) {
        this.selectedBlackoutRow = selectedBlackoutRow;
    }

    public BlackoutSumDetails getSelectedBlackoutRow() {
        return selectedBlackoutRow;
    }

    public void setBlackoutPropertiesBean(BlackoutPropertiesBean blackoutPropertiesBean) {
        this.blackoutPropertiesBean = blackoutPropertiesBean;
    }

    public BlackoutPropertiesBean getBlackoutPropertiesBean() {
        return blackoutPropertiesBean;
    }

    public void setDetailsTable(RichTable detailsTable) {
        this.detailsTable = detailsTable;
    }

    public RichTable getDetailsTable() {
        return detailsTable;
    }  
}
