package oracle.sysman.platform.events.repository;

import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.zip.CRC32;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.model.NVPair;
import oracle.sysman.platform.common.util.DateUtil;
import oracle.sysman.platform.events.model.EventCategory;
import oracle.sysman.platform.events.model.EventMessageHelper;
import oracle.sysman.platform.events.model.EventMetadataManager;
import oracle.sysman.platform.events.model.EventUtility;
import oracle.sysman.platform.events.model.PriorityCode;
import oracle.sysman.platform.events.model.ResolutionState;
import oracle.sysman.platform.events.model.SeverityCode;

/**
 * Implements a set of filters which may be used to restrict or select
 * the events, incidents and problems stored in the EM repository.<BR>
 * The attribute values are used to generate the SQL conditions and
 * bind parameters of the search queries.
 */
public class SearchFilter
{
	/**
	 * the user wants to filter events
	 */
	public static final int SHOW_EVENTS = 0x0001;

	/**
	 * the user wants to filter incidents
	 */
	public static final int SHOW_INCIDENTS = 0x0002;

	/**
	 * the user wants to filter problems
	 */
	public static final int SHOW_PROBLEMS = 0x0004;

	/**
	 * the user wants to filter incidents and problems
	 */
	public static final int SHOW_INC_OR_PROBLEMS = 0x0006;
	
	/**
	 * the user wants to filter events incidents and problems
	 */
	public static final int SHOW_ALL_INC_PROB_EVT = 0x0007;

	/**
	 * the user wants to filter events and incidents
	 */
	public static final int SHOW_INC_EVT = 0x0003;

	/**
	 * A constant used used to identify the Target Type criterion of a filter
	 */
	public static final int USE_TARGET_TYPE = 0;
	
	/**
	 * A constant used used to identify the Target Name criterion of a filter
	 */
	public static final int USE_TARGET_NAME = 1;
	
	/**
	 * A constant used used to identify the Resolution State criterion of a filter
	 */
	public static final int USE_RESOLUTION_STATE = 2;
	
	/**
	 * A constant used used to identify the Severity criterion of a filter
	 */
	public static final int USE_SEVERITY = 3;
	
	/**
	 * A constant used used to identify the Owner (list) criterion of a filter
	 */
	public static final int USE_OWNER_LIST = 4;
	
	/**
	 * A constant used used to identify the Owner (assigned to me) criterion of a filter
	 */
	public static final int USE_OWNER_ASSIGNED_TO_ME = 5;
	
	/**
	 * A constant used used to identify the Owner (unassigned) criterion of a filter
	 */
	public static final int USE_OWNER_UNASSIGNED = 6;
	
	/**
	 * A constant used used to identify the Event Type criterion of a filter
	 */
	public static final int USE_EVENT_CLASS = 7;
	
	/**
	 * A constant used used to identify the Priority criterion of a filter
	 */
	public static final int USE_PRIORITY = 8;
	
	/**
	 * A constant used used to identify the Creation Date criterion of a filter
	 */
	public static final int USE_CREATION_DATE = 9;
	
	/**
	 * A constant used used to identify the Last Updated Date criterion of a filter
	 */
	public static final int USE_MODIFIED_DATE = 10;
	
	/**
	 * A constant used used to identify the Last Updated By criterion of a filter
	 */
	public static final int USE_LAST_UPDATED_BY = 11;
	
	/**
	 * A constant used used to identify the Is Escalated criterion of a filter
	 */
	public static final int USE_ESCALATED = 12;
	
	/**
	 * A constant used used to identify the Suppressed criterion of a filter
	 */
	public static final int USE_SUPPRESSED = 13;
	
	/**
	 * A constant used used to identify the Is Acknowledged criterion of a filter
	 */
	public static final int USE_ACKNOWLEDGED = 14;
	
	/**
	 * A constant used used to identify the ADR Awareness criterion of a filter
	 */
	public static final int USE_IS_ADR_AWARE = 15;
	
	/**
	 * A constant used used to identify the Source Object Type criterion of a filter
	 */
	public static final int USE_SOURCE_OBJECT_TYPE = 16;
	
	/**
	 * A constant used used to identify the Source Object Name criterion of a filter
	 */
	public static final int USE_SOURCE_OBJECT_NAME = 17;
	
	/**
	 * A constant used used to identify the Source Object Owner criterion of a filter
	 */
	public static final int USE_SOURCE_OBJECT_OWNER = 18;
	
	/**
	 * A constant used used to identify the Open Events criterion of a filter
	 */
	public static final int USE_OPEN = 19;
	
	/**
	 * A constant used used to identify the Filter Target Type search condition of a filter
	 */
	public static final int USE_FILTER_TGT_TYPE = 20;
	
	/**
	 * A constant used used to identify the Category search condition of a filter
	 */
	public static final int USE_CATEGORY = 21;
	
	/**
	 * A constant used used to identify the Event Name search condition of a filter
	 */
	public static final int USE_EVENT_NAME = 22;

	/**
	 * A constant used used to identify the ORCL_SR_ID search condition of a filter
	 */
	public static final int USE_ORCL_SR_ID = 23;
	
	/**
	 * A constant used used to identify the Has SR search condition of a filter
	 */
	public static final int USE_HAS_SR        = 24; 
	
	/**
	 * A constant used used to identify the Related Targets search condition of a filter
	 */
	public static final int USE_RELATED_TARGETS = 25;
	
	/**
	 * A constant used used to identify the Include Member Targets search condition of a filter
	 */
	public static final int USE_INCLUDE_MEMBER_TARGETS=26;
	
	/**
	 * A constant used used to identify the Escalation Level criterion of a filter
	 */
	public static final int USE_ESCALATION_LEVEL = 27;
	
	/**
	 * A constant used used to identify the Has Ticket search condition of a filter
	 */
	public static final int USE_HAS_TICKET        = 28;
	
	/**
	 * A constant used for to compare problem key while filtering problems.
	 */
	public static final int USE_PROBLEM_KEY       = 29;
	
	/**
	 * A constant used used to identify an Event not associated with Incident search condition of a filter
	 */
	public static final int USE_NOT_ASSOC_WITH_INCIDENT = 30;
	
	/**
	 * A constant used used to search based on event message
	 */
	public static final int USE_MESSAGE = 31;
	/**
	 * A constant used used to search based on issue ID
	 */
	public static final int USE_ID = 32;
	
	/**
	 * A constant used used to identify the Target Comment search condition of a filter
	 */
	public static final int USE_TGT_COMMENT = 33;
	
	/**
	 * A constant used used to identify the Target Contact search condition of a filter
	 */
	public static final int USE_TGT_CONTACT = 34;
	
	/**
	 * A constant used used to identify the Target Cost Center search condition of a filter
	 */
	public static final int USE_TGT_COST_CENTER = 35;
	
	/**
	 * A constant used used to identify the Target CSI search condition of a filter
	 */
	public static final int USE_TGT_CSI = 36;
	
	/**
	 * A constant used used to identify the Target Department search condition of a filter
	 */
	public static final int USE_TGT_DEPARTMENT = 37;
	
	/**
	 * A constant used used to identify the Target LifeCycle status search condition of a filter
	 */
	public static final int USE_TGT_LIFECYCLE_STATUS = 38;
	
	/**
	 * A constant used used to identify the Target Line of business search condition of a filter
	 */
	public static final int USE_TGT_LINE_OF_BUSINESS = 39;
	
	/**
	 * A constant used used to identify the Target Location search condition of a filter
	 */
	public static final int USE_TGT_LOCATION = 40;
	
	/**
	 * A constant used used to identify the Target Version search condition of a filter
	 */
	public static final int USE_TGT_VERSION = 41;
	
	/**
	 * A constant used used to identify the Event attribute Is RCA criteria
	 */
	public static final int USE_RCA_STATUS = 42;
	
	/**
	 * A constant used used to identify the Ticket Id of a issue
	 */
	public static final int USE_TICKET_ID = 43;
	
	/**
	 * A constant used used to identify the Ticket Type of a issue
	 */
	public static final int USE_TICKET_TYPE = 44;
	
	/**
	 * A constant used used to identify whether an issue is auto cleared or not.
	 */
	public static final int USE_AUTO_CLEAR = 45;
	
	/**
	 * A constant used used to identify whether an issue is created during a blackout or not.
	 */
	public static final int USE_CREATED_DURING_BLACKOUT = 46;
	
	/**
	 * A constant used to find out if the incident has multiple targets
	 */
	public static final int USE_TARGET_MULTIPLE = 47;
	
	/**
	 * One more than the highest USE_ constant (47). Add 1 when a criterion is added, or
	 * enableCriteria will ignore the new one.
	 */
	private static final int NUM_CRITERIA = 48;

	/**
	 * A constant used to specify that the compare type is equals
	 * generate clause such as, column_name = value
	 */
	public static final int COMPARE_TYPE_EQUALS=0;
	
	/**
	 * A constant used to specify that the compare type is contains
	 * generate clause such as, column_name like %value%
	 */
	public static final int COMPARE_TYPE_CONTAINS=1;
	
	/**
	 * A constant used to specify that the compare type is begins with
	 * generate clause such as, column_name like value%
	 */
	public static final int COMPARE_TYPE_BEGINS_WITH=2;	
	
	/**
	 * A constant used to specify that the compare type is greater than
	 * generate clause such as, column_name > value
	 */
	public static final int COMPARE_TYPE_GREATER_THAN=3;
	
	/**
	 * A constant used to specify that the compare type is not equals
	 * generate clause such as, column_name not in ('a', 'b')
	 */
	public static final int COMPARE_TYPE_NOT_EQUALS=4;	
	
	/**
	 * Begins-with is the default for string comparisons that do not set their own type.
	 */
	public static final int  DEFAULT_STRING_COMPARE_TYPE = SearchFilter.COMPARE_TYPE_BEGINS_WITH;
	/**
	 * A constant used to specify open issue/event only
	 * search is restricted to open issue/events only when this is specified
	 */
	public static final int OPEN_RECORDS_ONLY = 1;

	/**
	 * A constant used to specify closed issue/event only
	 * search is restricted to closed issue/events only when this is specified
	 */
	public static final int CLOSED_RECORDS_ONLY = 0;
	
	/**
	 * A constant used to specify both open and closed issue/event
	 * search does not care if issue/events are open or closed
	 */
	public static final int ALL_RECORDS = 3;

	/**
     *	A constant used to specify unsuppressed issue/event only
	 * search is restricted to unsuppressed issue/events only when this is specified
	 */
	public static final int UNSUPPRESSED_ONLY = 0;
	/**
     *	A constant used to specify suppressed issue/event only
	 * search is restricted to suppressed issue/events only when this is specified
	 */
	public static final int SUPPRESSED_ONLY = 1;
	/**
     *	A constant used to specify both suppressed and unsuppressed issue/event
	 * search does not care whether issue/events are supppressed or not
	 */
	public static final int SUPP_AND_UNSUPP = 3;
	
	/**
	 * TGT_INCLUDE_ values set where member targets are drawn from in the generated SQL: 0 means
	 * the target and its members, 1 the target only, 2 the members only.
	 */
	public static final int TGT_INCLUDE_CURRENT_AND_MEMBERS = 0;
	public static final int TGT_INCLUDE_CURRENT_TARGETS_ONLY = 1;
	public static final int TGT_INCLUDE_MEMBERS_ONLY = 2;
	public static final int TGT_INCLUDE_MEMBERS_DEFAULT = 1;
	public static final int TGT_INCLUDE_MEMBERS_NOT_SPECIFIED=-1;
	public static final String INCLUDE_MEMBERS_PARAM="INCL_MEMBERS";
	public static final String ASSGN_TO_ME_PARAM="ASSIGNED_TO_ME";
	public static final String NO_OWNER_PARAM="NO_OWNER";
	public static final String HAS_SR_ID="HAS_SR_ID";

	public static final String ISSUE_ID="sys_issue_id";
	
	public static final String LAST_UPDATED="LAST_UPDATED";
	
	// Target Properties
	public static final String SYS_TGT_COMMENT = "sys_target_comment";
	public static final String SYS_TGT_CONTACT = "sys_target_contact";
	public static final String SYS_TGT_COSTCENTER ="sys_target_cost_center";
	public static final String SYS_TGT_CSI = "sys_target_csi";
	public static final String SYS_TGT_DEPT = "sys_target_department";
	public static final String SYS_TGT_LOB ="sys_target_line_of_business";
	public static final String SYS_TGT_LOCATION = "sys_target_location";
	
	public static final String VIEW_ID_PREFIX="FLTR";
	public static final String TICKET_ID="TICKET_ID";

	private static final long serialVersionUID = 11000L;

	// Owner value of unassigned issues, quoted for direct use in SQL
	private static final String defaultOwner = "'<SYSTEM>'";

	private static final String OPEN_EVENT_PARAM = "OPEN_EVENT";


	/**
	 * Default constructor
	 */
	public SearchFilter()
	{
	    // Maps each target property name to its criterion index as a String; removeTargetProperty
	    // parses the String back to clear that criterion bit.
	    mTgtPropLookup.put(SYS_TGT_COMMENT, Integer.toString(USE_TGT_COMMENT));
	    mTgtPropLookup.put(SYS_TGT_CONTACT, Integer.toString(USE_TGT_CONTACT));
	    mTgtPropLookup.put(SYS_TGT_COSTCENTER, Integer.toString(USE_TGT_COST_CENTER ));
	    mTgtPropLookup.put(SYS_TGT_CSI, Integer.toString(USE_TGT_CSI ));
	    mTgtPropLookup.put(SYS_TGT_DEPT, Integer.toString(USE_TGT_DEPARTMENT ));
	    mTgtPropLookup.put("sys_target_lifecycle_status", Integer.toString(USE_TGT_LIFECYCLE_STATUS));
	    mTgtPropLookup.put(SYS_TGT_LOB, Integer.toString(USE_TGT_LINE_OF_BUSINESS ));
	    mTgtPropLookup.put(SYS_TGT_LOCATION, Integer.toString(USE_TGT_LOCATION ));
	    mTgtPropLookup.put("sys_target_version", Integer.toString(USE_TGT_VERSION ));
	}

    /*
     * A list of the Target Types which have been specified by the caller.
     * This value will be NULL if Target Type is not a search criteria 
     */
    protected List<String> mTargetType = null;
    protected boolean mTargetTypeExcluded = false;
 
    /*
     * A list of the Filter Target Types which have been specified by the caller.
     * This value will be NULL if Target Type is not a search criteria 
     */
    protected List<String> mFilterTargetType = null;
    
    protected String mTargetName = null;
    
    protected boolean mTargetNameExcluded = false;
 
    protected List<String> mFilterTargetName = null;
    
    protected int mTargetNameComparisonType =COMPARE_TYPE_CONTAINS;
    
    protected int mTargetTypeComparisonType = COMPARE_TYPE_CONTAINS;
    
    protected int mIncludeMemberTargets  = TGT_INCLUDE_MEMBERS_DEFAULT;
   
    protected boolean mIncludeAllTargetTypes = false;
    
    protected boolean mEventAssocToInc = false;
    
    protected boolean mCreatedDuringBlackout = true;

    /*
     * A list of the Resolution States which have been specified by the caller.
     * This value will be NULL if Resolution State is not a search criteria 
     */
    protected List<String> mResolutionState = null;
    
    /*
     * A list of the SeverityCode which have been specified by the caller.
     * This value will be NULL if Severity State is not a search criteria 
     */
    protected List<Integer> mSeverity = null;
    
    /*
     * A list of the Event Owners which have been specified by the caller.
     * This value will be NULL if Event Owner is not a search criteria 
     */
    protected List<String> mEventOwner = null;
    
    /*
     * This value will be NULL if USE_ASSIGNED_TO_ME is not a search criteria or false
     * otherwise it contains the value specified by the caller for this criteria 
     */
    protected Boolean mAssignedToMe = null;
    
    /*
     * This value will be NULL if USE_IS_UNASSIGNED is not a search criteria or false
     * otherwise it contains the value specified by the caller for this criteria 
     */
    protected Boolean mIsUnassigned = null;
    
    /*
     * A list of the Event Types which have been specified by the caller.
     * This value will be NULL if Event Type is not a search criteria 
     */
    protected List<String> mEventType = null;
    
    /*
     * A list of the Priority Codes which have been specified by the caller.
     * This value will be NULL if Priority Code is not a search criteria 
     */
    protected List<Integer> mPriority = null;
    
    /*
     * Encapsulates the Duration which has been specified by the caller as the range for Time Period Criteria.
     * This value will be NULL if Time Period is not a search criteria 
     */
    protected Duration mTriggeredDuration = null;
    protected Duration mLastUpdatedDuration = null;
    
    /*
     * A list of the Event Updated By strings which have been specified by the caller.
     * This value will be NULL if Event Updated By is not a search criteria 
     */
    protected List<String> mLastUpdatedBy = null;
    
    /*
     * This value will be NULL if USE_IS_ESCALATED is not a search criteria otherwise it contains the value specified by the caller for this criteria 
     */
    protected Boolean mIsEscalated = null;
    
    protected Boolean mIsSuppressed = null;
    
    protected int     mAutoClear = 2;
    
    protected boolean mTargetLifeCycleAsNull = false;
    
    protected boolean mCategoryExact = false;

    
    
    /*
     * This value will be 2 if Is ADR Aware is not a search criteria
     * otherwise it contains the value specified by the caller for this criteria 
     */
    protected int mIsADRAware = 2; //By Default, ADR Searches are not performed
    
    protected int mRCAStatus  = 0; //By Default, symptoms are not shown
    
    protected Boolean mIsAcknowledged = null;
    
    /*
     * Custom Attributes which have been specified by the caller. These are 
     * composed of key/value pairs. 
     * This value will be NULL if Custom Attributes on an Event is not a search criteria 
     */
    protected HashMap<String, String> mCustomAttributes = null;
    
    /*
     * A list of the Source Object Types which have been specified by the caller.
     * This value will be NULL if Source Object Type is not a search criteria 
     */
    protected List<String> mSourceObjectType = null;
    
    /*
     * A String which specifies the Source Object Name which has been specified by the caller.
     * This value will be NULL if Source Object Name is not a search criteria 
     */
    protected String mSourceObjectName = null;
    
    
    /*
     * A list of the Source Object Owners which have been specified by the caller.
     * This value will be NULL if Source Object Owner is not a search criteria 
     */
    protected List<String> mSourceObjectOwner = null;
    
   /*
    * USE_TARGET_TYPE, USE_TARGET_NAME etc. are used as index into these arrays
    */
    protected BitSet mEventCriteriaInUse = new BitSet(NUM_CRITERIA);
    protected BitSet mIncidentCriteriaInUse = new BitSet(NUM_CRITERIA);
    protected BitSet mProblemCriteriaInUse = new BitSet(NUM_CRITERIA);
    
    /**
     * This value will be 1 if Open  Events is not a search criteria or false
     * otherwise it contains the value specified by the caller for this criteria
     */
    protected int mOpen = OPEN_RECORDS_ONLY;

    protected List<Integer> mEscLevel = null;

    /*
     * A list of the Categories which have been specified by the caller.
     * This value will be NULL if Category is not a search criteria 
     */
    protected List<Integer> mCategories = null;
    protected boolean mCategoriesExcluded = false;
    
    protected String mMessage = null;
    
    protected int mMessageComparisonType = COMPARE_TYPE_CONTAINS;
 
    protected String mEventName = null;
    
    protected int mEventNameComparisonType = COMPARE_TYPE_CONTAINS;
   
    protected String  mIssueID = null;
    
    protected Boolean mHasSRId = null;
    
    protected int mMaxRowsToFetch = -1;
    
    protected int mIssueType = 0;
    
    protected String mTicketID = null;
    protected String mTicketType = null;
    
    protected HashMap<String, List<String>> mTargetProperties;
    
    protected Boolean mEnableIncidentSearchOptimization = false;
	
	//Internal product usage, not to be exposed
	private HashMap<String, String> mTgtPropLookup = new HashMap<String, String>(); 
	
	private static String COL_ISSUE_OPEN_STATUS  = "open_status";
	private static String COL_ISSUE_LAST_UPDATE  = "last_updated_date";
	private static String COL_ISSUE_CREATION_DATE = "creation_date";
	private static String COL_ISSUE_IS_ADR_AWARE = "is_adr_aware";
	private static String COL_ISSUE_SEVERITY = "severity";
	private static String COL_ISSUE_PRIORITY = "priority";
	private static String COL_ISSUE_RES_STATE = "resolution_state";
	private static String COL_ISSUE_OWNER = "owner";
	private static String COL_ISSUE_IS_SUPPRESSED = "is_suppressed";
	private static String COL_IS_ESC   = "is_escalated";
	private static String COL_ISSUE_ESC = "escalated_level";
	
	private static String COL_EVENT_NAME = "event_name";
	private static String COL_EVENT_MSG = "msg";
	private static String COL_ISSUE_MSG = "summary_msg";
	private static String COL_INCIDENT_NUM = "incident_num";
	private static String COL_PROBLEM_NUM = "problem_num";
	private static String COL_CATEGORY = "cat_bit_set";
	private static String COL_TICKET_ID = "ticket_id";
	private static String COL_TICKET_TYPE = "ticket_type";
	private static String COL_SOURCE_OBJ_COUNT = "assoc_src_entity_count";
	
	public final static String TZ_GMT = "GMT";
	private static String EVENT_ATTR_DATE_FORMAT = "yyyyMMddHHmmss";
	
	
	/*
	 * Maximum number of rows which can be returned from the query to the db server.
	 * This is to prevent out of memory errors 
	 */
	private static final int sMaxRowToDisplay = 2001;
	
	private static Logger mLogger = LoggerFactory.getLogger(SearchFilter.class);
	
	public static String P_MESSAGE = "bMessage";
	public static String P_CATEGORY = "bCategory";
	public static String P_EVENT_CLASS = "bEventClass";
	public static String P_EVENT_NAME = "bEventName";
	public static String P_TARGET_TYPE = "bTargetType";
	public static String P_TARGET_NAME = "bTargetName";
	public static String P_SOURCE_OBJ_NAME = "bSourceObjName";
	public static String P_SOURCE_OBJ_TYPE = "bSourceObjType";
	public static String P_SOURCE_OBJ_OWNER = "bSourceObjOwner";
	public static String P_SEVERITY = "bSeverity";
	public static String P_ISSUE_ID = "bIssueId";
	public static String P_PRIORITY = "bPriority";
	public static String P_RES_STATE = "bResState";
	public static String P_EXCL_CATEGORY = "bExclCategory";
	public static String P_OWNER = "bOwner";
	public static String P_FILTER_TARGET_TYPE = "bFilterTargetType";
	public static String P_FILTER_TARGET_NAME = "bFilterTargetName";
	public static String P_TARGET_COMMENT = "bTargetComment";
	public static String P_TARGET_CONTACT = "bTargetContact";
	public static String P_TARGET_COST_CENTER = "bTargetCostCenter";
	public static String P_TARGET_CSI = "bTargetCSI";
	public static String P_TARGET_DEPT = "bTargetDepartment";
	public static String P_TARGET_LIFECYCLE_STATUS = "bTargetLifecycleStatus";
	public static String P_TARGET_LINE_OF_BUSINESS = "bTargetLineOfbusiness";
	public static String P_TARGET_LOCATION = "bTargetLocation";
	public static String P_TARGET_VERSION = "bTargetVersion";
	public static String P_TICKET_ID = "bTicketID";
	public static String P_TICKET_TYPE = "bTicketType";
	
	
	/**
	 * This method is used to enable the criteria
	 * @param criteria An integer representing the criteria to be enabled
	 */
	public void enableCriteria(int criteria, int issueType)
	{
		// Indexes from NUM_CRITERIA up are ignored, so the BitSets never grow past the defined
		// criteria; a negative index makes BitSet throw.
		if (NUM_CRITERIA <= criteria)
			return;
		
		// The issue type is read as one of the SHOW_ masks, and the matching criteria sets are
		// updated. Any other value, for example SHOW_EVENTS|SHOW_PROBLEMS (5), changes nothing
		// without any signal.
		switch (issueType) {
		case SHOW_EVENTS: 
			mEventCriteriaInUse.set(criteria);
			break;
		case SHOW_INCIDENTS: 
			mIncidentCriteriaInUse.set(criteria);
			break;
		case SHOW_INC_EVT: 
			mEventCriteriaInUse.set(criteria);
			mIncidentCriteriaInUse.set(criteria);
			break;
		case SHOW_PROBLEMS: 
			mProblemCriteriaInUse.set(criteria);
			break;
		case SHOW_INC_OR_PROBLEMS: 
			mIncidentCriteriaInUse.set(criteria);
			mProblemCriteriaInUse.set(criteria);
			break;
		case SHOW_ALL_INC_PROB_EVT:
			mEventCriteriaInUse.set(criteria);
	    	mIncidentCriteriaInUse.set(criteria);
			mProblemCriteriaInUse.set(criteria);
			break;	
		}
	}

	/**
	 * This method is used to disable the criteria 
	 * @param criteria An integer representing the criteria to be disabled
	 */
	public void disableCriteria(int criteria, int issueType)
	{
		mLogger.info("disableCriteria " + criteria + " for issue type " + issueType);
		if (NUM_CRITERIA <= criteria)
			return;
		
		switch (issueType) {
		case SHOW_EVENTS: 
			mEventCriteriaInUse.clear(criteria);
			break;
		case SHOW_INCIDENTS: 
			mIncidentCriteriaInUse.clear(criteria);
			break;
		case SHOW_INC_EVT: 
			mEventCriteriaInUse.clear(criteria);
			mIncidentCriteriaInUse.clear(criteria);
			break;
		case SHOW_PROBLEMS: 
			mProblemCriteriaInUse.clear(criteria);
			break;
		case SHOW_INC_OR_PROBLEMS: 
			mIncidentCriteriaInUse.clear(criteria);
			mProblemCriteriaInUse.clear(criteria);
			break;
		case SHOW_ALL_INC_PROB_EVT:
			mEventCriteriaInUse.clear(criteria);
	    	mIncidentCriteriaInUse.clear(criteria);
			mProblemCriteriaInUse.clear(criteria);
			break;	
		}
	}

	/**
	 * This method is used to get the array that
	 * represents the criteria currently used by the filter
	 * @return BitSet
	 */
	public BitSet getEnabledCriteria(int issueType)
	{
	
		/*
		 * Tests for specific bits in this array.
		 * USE_TARGET_TYPE, USE_TARGET_NAME etc. are used as index into this array
		 */
		BitSet crit = new BitSet(NUM_CRITERIA);
		// A single issue type returns the live BitSet, so changes to the result change this
		// filter. A combined type returns a new copy holding the intersection: only criteria
		// enabled for every included type. An unknown type returns an empty set.
		switch (issueType) {
		case SHOW_EVENTS: 
			crit = mEventCriteriaInUse;
			break;
		case SHOW_INCIDENTS: 
			crit = mIncidentCriteriaInUse;
			break;
		case SHOW_INC_EVT: 
			crit = (BitSet) mEventCriteriaInUse.clone();
			crit.and(mIncidentCriteriaInUse);
			break;
		case SHOW_PROBLEMS: 
			crit = mProblemCriteriaInUse;
			break;
		case SHOW_INC_OR_PROBLEMS: 
			crit = (BitSet) mIncidentCriteriaInUse.clone();
			crit.and(mProblemCriteriaInUse);
			break;
		case SHOW_ALL_INC_PROB_EVT:
			crit = (BitSet) mProblemCriteriaInUse.clone();
			crit.and(mIncidentCriteriaInUse);
			crit.and(mEventCriteriaInUse);
			break;	
	    }
		return crit;
	}	

	/**
	 * This method is used to set the array that
	 * represents the criteria currently used by the filter
	 * This is used where currently the same critieria are used irrespective of the filter
	 * issue type
	 */
	public void setEnabledCriteria(BitSet oldCriteriaInUse)
	{
	
		/*
		 * Tests for specific bits in this array.
		 * USE_TARGET_TYPE, USE_TARGET_NAME etc. are used as index into this array
		 */
		mProblemCriteriaInUse = oldCriteriaInUse;
		// All three fields point to the same BitSet object after this call. Later, enabling a
		// criterion for one issue type enables it for all of them, and the caller's set changes
		// too.
		mIncidentCriteriaInUse = oldCriteriaInUse;
		mEventCriteriaInUse = oldCriteriaInUse;
	}	
	
	/**
	 * This method is used to get the int array that
	 * represents the criteria currently used by the filter
	 * @return List<Integer>
	 */
	public List<Integer> getEnabledCriteriaAsList(int issueType)
	{
		List<Integer> crit = new ArrayList<Integer>();
		BitSet bsCrit = this.getEnabledCriteria(issueType);
		for (int i = bsCrit.nextSetBit(0); i >= 0; i = bsCrit.nextSetBit(i+1)) {
			crit.add(new Integer(i));
	    }
		return crit;
	}

	/**
	 * This method enables the Target Type criterion
	 */
	public void setTargetType(List<String> targetType, int issueType)
	{
		mTargetType = targetType;
		if (null != mTargetType && 0 < mTargetType.size())
		{
			this.enableCriteria(USE_TARGET_TYPE, issueType);
		}
	}
	
	/**
	 * This method gets the Target Type criterion
	 * @return List<String>
	 */
	public List<String> getTargetType()
	{
		return mTargetType;
	}
	
	/**
	 * This method enables the Target Name criterion
	 */
	public void setTargetName(String targetName, int issueType)
	{
		mTargetName = targetName;
		if (null != mTargetName)
		{
			this.enableCriteria(USE_TARGET_NAME, issueType);
		}
	}

	/**
	 * This method gets the Target Name criterion
	 * @return String
	 */
	public String getTargetName()
	{
		return mTargetName;
	}
	
	/**
	 * This method enables the Filter Target Type criterion
	 */
	public void setFilterTargetType(List<String> targetType, int issueType)
	{
		mFilterTargetType = targetType;
		if (null != mFilterTargetType)
		{
			this.enableCriteria(USE_FILTER_TGT_TYPE, issueType);
		}
	}
	
	public Boolean isIncidentSearchOptimizationEnabled() {
		return mEnableIncidentSearchOptimization;
	}

	public void setEnableIncidentSearchOptimization(
			Boolean mEnableIncidentSearchOptimization) {
		this.mEnableIncidentSearchOptimization = mEnableIncidentSearchOptimization;
	}

	/**
	 * This method gets the Filter Target Type criterion
	 * @return List<String>
	 */
	public List<String> getFilterTargetType()
	{
		return mFilterTargetType;
	}

	/**
	 * This method sets the Filter Target Name criterion
	 */
	public void setFilterTargetName(List<String> targetName, int issueType)
	{
		mFilterTargetName = targetName;
	}

	/**
	 * This method sets the Target Name comparison type criterion
	 */
	public void setTargetNameComparisonType(int compareType)
	{
		mTargetNameComparisonType = compareType;
	}
	
	/**
	 * This method gets the Target Name comparison type criterion
	 * @return int
	 */
	public int getTargetNameComparisonType()
	{
		return mTargetNameComparisonType;
	}


	/**
	 * This method sets the Target Type comparison type criterion
	 */
	public void setTargetTypeComparisonType(int compareType)
	{
		mTargetTypeComparisonType = compareType;
	}
	
	/**
	 * This method gets the Target Type comparison type criterion
	 * @return int
	 */
	public int getTargetTypeComparisonType()
	{
		return mTargetTypeComparisonType;
	}

	/**
	 * This method sets if member targets must be included in the search
	 */
	public void setIncludeMemberTargets(int includeMemberEvents, int issueType)
	{
		mIncludeMemberTargets = includeMemberEvents;
		this.enableCriteria(USE_INCLUDE_MEMBER_TARGETS, issueType);
	}

	/**
	 * This method gets if member targets must be included in the search
	 * @return int
	 */
	public int getIncludeMemberTargets()
	{
		return mIncludeMemberTargets;
	}

	/**
	 * This method sets if all target types are to be included in the filter
	 */
	public void setIncludeAllTargetTypes(boolean includeAllTargetTypes)
	{
		mIncludeAllTargetTypes = includeAllTargetTypes;
	}

	/**
	 * This method gets if all target types are to be included in the filter
	 */
	public boolean getIncludeAllTargetTypes()
	{
		return mIncludeAllTargetTypes;
	}

	/**
	 * This method is used to enable an array of Resolution States as regards important metadata
	 * Application developers should use 'setResolutionState' for incidents and 'setEventStatus' 
	 * for event status
	 */
	public void setEventStatus(List<String> eventStatus, int issueType)
	{
		setResolutionState(eventStatus, issueType);
	}

	/**
	 * This method is used to get the array of Resolution States as regards important metadata
	 * Application developers should use 'getResolutionState' for incidents and 'getEventStatus' 
	 * for event status
	 */
	public List<String> getEventStatus()
	{
		return getResolutionState();
	}
	
	/**
	 * This method is used to enable an array of Resolution States as regards important metadata
	 */
	public void setResolutionState(List<String> resolutionState, int issueType)
	{
		mResolutionState = resolutionState;
		if (null != mResolutionState && 0 < mResolutionState.size())
		{
			this.enableCriteria(USE_RESOLUTION_STATE, issueType);
		}
	}
	
	/**
	 * This method is used to get the array of Resolution States as regards important metadata
	 */
	public List<String> getResolutionState()
	{
		return mResolutionState;
	}

	/**
	 * This method enables an array of Severity States as regards important metadata
	 */
	public void setSeverity(List<SeverityCode> eventSeverity, int issueType)
	{
		// Codes are stored as their internal ints for binding. A null or empty list clears the
		// value but leaves an already-enabled bit set, and the generators then return null.
		if ((null != eventSeverity) && (0 != eventSeverity.size()) )
		{
			List<Integer> severities = new ArrayList<Integer>();
			for (SeverityCode nextSeverity : eventSeverity)
			{
				severities.add(new Integer(nextSeverity.getInternalValue()));
			}
			mSeverity = severities;
			this.enableCriteria(USE_SEVERITY, issueType);
		}
		else
		{
			mSeverity = null;
		}
	}
	
	/**
	 * This method gets an array of Severity States as regards important metadata
	 */
	public List<SeverityCode> getSeverity()
	{
		if ((null != mSeverity) && ( 0 != mSeverity.size()) )
		{
			List<SeverityCode> severities = new ArrayList<SeverityCode>();
			for (Integer nextSeverity : mSeverity)
			{
				severities.add(SeverityCode.getSeverityCode(nextSeverity.intValue()));
			}
			return severities;
		}
		else
		{
			return null;
		}
	}

	/**
	 * This method enables an array of Event Owners as regards important metadata
	 */
	public void setEventOwner(List<String> eventOwner, int issueType)
	{
		mEventOwner = eventOwner;
		if (null != mEventOwner && 0 < mEventOwner.size())
		{
			this.enableCriteria(USE_OWNER_LIST, issueType);
		}
	}
	
	/**
	 * This method gets the array of Event Owners as regards important metadata
	 */
	public List<String> getEventOwner()
	{
		return mEventOwner;
	}

	/**
	 * This method sets the Assigned to Me flag
	 * If set to true, only issues whose owner is the ID 
	 * returned by calling ExecutionContext.getEMUser() are selected
	 * 
	 * Calling this method with a null value will disable this filter criterion 
	 * @param assignedToMe java.lang.Boolean object which represents the filter value
	 */
	public void setAssignedToMe(Boolean assignedToMe, int issueType)
	{
		// A null value clears the flag to false and also disables the criterion for this issue
		// type.
		if (null == assignedToMe)
		{
			mAssignedToMe = false;
			this.disableCriteria(USE_OWNER_ASSIGNED_TO_ME, issueType);
		}
		else
		{
			mAssignedToMe = assignedToMe;
			this.enableCriteria(USE_OWNER_ASSIGNED_TO_ME, issueType);
		}
	}
	
	/**
	 * This method gets the Assigned To Me flag 
	 * @return boolean
	 */
	public boolean getAssignedToMe()
	{
		if(null == mAssignedToMe)
		{
			return false;
		}
		else
		{
			return mAssignedToMe;
		}
	}

	/**
	 * This method sets the Unassigned flag 
	 * If set to true, only issues owned by the system owner are selected
	 * 
	 * Calling this method with a null value will disable this filter criterion 
	 * @param isUnassigned java.lang.Boolean object which represents the filter value
	 */
	public void setIsUnassigned(Boolean isUnassigned, int issueType)
	{
		if (null == isUnassigned)
		{
			mIsUnassigned = false;
			this.disableCriteria(USE_OWNER_UNASSIGNED, issueType);
		}
		else
		{
			mIsUnassigned = isUnassigned;
			this.enableCriteria(USE_OWNER_UNASSIGNED, issueType);
		}
	}
	
	/**
	 * This method gets the Unassigned flag 
	 * @return boolean
	 */
	public boolean getIsUnassigned()
	{
		if(null == mIsUnassigned)
		{
			return false;
		}
		else
		{
			return mIsUnassigned;
		}
	}

	/**
	 * This method sets the list of event types 
	 * @param eventType
	 */
	public void setEventType(List<String> eventType, int issueType)
	{
		mEventType = eventType;
		if (null != mEventType && 0 < mEventType.size())
		{
			enableCriteria(USE_EVENT_CLASS, issueType);
		}
	}
	
	/**
	 * This method gets the list of event types 
	 * @return List<String>
	 */
	public List<String> getEventType()
	{
		return mEventType;
	}

	/**
	 * This method flags an exclusion of categories
	 * @param val
	 */
	public void setCategoriesExcluded(boolean val, int issueType)
	{
		mCategoriesExcluded = val;
	}
	
	/**
	 * This method gets a flag that indicates categories to be excluded
	 * @return boolean
	 */
	
	public boolean getCategoriesExcluded()
	{
		return mCategoriesExcluded;
	}
	
	
	/**
	 * This method enables a list of Priorities as regards important metadata
	 */
	public void setPriority(List<PriorityCode> eventPriority, int issueType)
	{
		// Priorities are stored as internal ints in the same way. An empty list clears them
		// without disabling the criterion.
		if (null != eventPriority && 0 != eventPriority.size())
		{
			List<Integer> priorities = new ArrayList<Integer>();
			for (PriorityCode nextPriority : eventPriority)
			{
				priorities.add(new Integer(nextPriority.getInternalValue()));
			}
			mPriority = priorities;
			this.enableCriteria(USE_PRIORITY, issueType);
		}
		else
		{
			mPriority = null;
		}
	}

	/**
	 * This method gets a list of  Priorities as regards important metadata
	 */
	public List<PriorityCode> getPriority()
	{
		if ((null != mPriority) && (0 != mPriority.size()))
		{
			List<PriorityCode> priorities = new ArrayList<PriorityCode>();
			for (Integer nextPriority : mPriority)
			{
				priorities.add(PriorityCode.getPriorityCode(nextPriority.intValue()));
			}
			return priorities;
		}
		else
		{
			return null;
		}
	}

	/**
	 * This method enables a list of Users who last updated the event
	 */
	public void setLastUpdatedBy(List<String> lastUpdatedBy, int issueType)
	{
		mLastUpdatedBy = lastUpdatedBy;
		if (null != mLastUpdatedBy && 0 < mLastUpdatedBy.size())
		{
			this.enableCriteria(USE_LAST_UPDATED_BY, issueType);
		}
	}
	
	/**
	 * This method enables a list of Users who last updated the event
	 */
	public void setLastUpdatedBy(String lastUpdatedBy, int issueType)
	{
		// A single user is wrapped in a one-element list. A null user still enables the criterion,
		// with a list holding null.
		ArrayList<String> updatedBy = new ArrayList<String>();
		updatedBy.add(lastUpdatedBy);
		this.setLastUpdatedBy(updatedBy, issueType);
	}
	
	/**
	 * gets a list of Users who last updated the event
	 */
	public List<String> getLastUpdatedBy()
	{
		return mLastUpdatedBy;
	}

	/**
	 * This method can be used to enable the Is Escalated filter criterion
	 */
	public void setIsEscalated(Boolean isEscalated, int issueType)
	{
		mIsEscalated = isEscalated;
		if (isEscalated != null)
		{
			this.enableCriteria(USE_ESCALATED, issueType);
		}
	}
	
	/**
	 * This method can be used to get the Is Escalated filter criterion
	 */
	public boolean getIsEscalated()
	{
		if(null == mIsEscalated)
		{
			return false;
		}
		else
		{
			return mIsEscalated;
		}
	}

	/**
	 * This method can be used to enable the Target lifecycle status as NULL
	 */
	public void setTargetLifeCycleAsNull(boolean targetLifeCycleAsNull, int issueType)
	{
		mTargetLifeCycleAsNull = targetLifeCycleAsNull;
		if (targetLifeCycleAsNull)
		{
			this.enableCriteria(USE_TGT_LIFECYCLE_STATUS, issueType);
		}
	}
	
	/**
	 * This method can be used to get the Target lifecycle status as NULL
	 */
	public boolean getTargetLifeCycleAsNull()
	{
		return mTargetLifeCycleAsNull;
	}
	
	/**
	 * This method can be used to enable the category
	 */
	public void setCategoryExact(boolean categoryExact)
	{
		mCategoryExact = categoryExact;
	}
	
	/**
	 * This method can be used to get the Category
	 */
	public boolean getCategoryExact()
	{
		return mCategoryExact;
	}
	
	/**
	 * This method can be used to enable the Is Suppressed filter criterion
	 */
	public void setIsSuppressed(Boolean isSuppressed, int issueType)
	{
		mIsSuppressed = isSuppressed;
		if (isSuppressed != null)
		{
			this.enableCriteria(USE_SUPPRESSED, issueType);
		}
	}
	
	/**
	 * This method can be used to get the Is Suppressed filter criterion
	 */
	public boolean getIsSuppressed()
	{
		if(null == mIsSuppressed  )
		{
			return false;
		}
		else
		{
			return mIsSuppressed;
		}
	}

	/**
	 * This method enables an Is ADR Aware filter criteria
	 */
	public void setIsADRAware(int adrAware, int issueType)
	{
		mIsADRAware = adrAware;
		this.enableCriteria(USE_IS_ADR_AWARE, issueType);
	}
	
	/**
	 * This method gets an Is ADR Aware filter criteria
	 */
	public int getIsADRAware()
	{
		return mIsADRAware;
	}

	
	/**
	 * This method enables an Auto Clear filter criteria
	 */
	public void setAutoClear(int autoClear, int issueType)
	{
		mAutoClear = autoClear;
		this.enableCriteria(USE_AUTO_CLEAR, issueType);
	}
	
	/**
	 * This method gets an Auto Clear filter criteria
	 */
	public int getAutoClear()
	{
		return mAutoClear;
	}
	
	/**
	 * This method enables an Is Is RCA filter criteria
	 */
	public void setRCAStatus(int rcaStatus, int issueType)
	{
		mRCAStatus = rcaStatus;
		this.enableCriteria(USE_RCA_STATUS, issueType);
	}
	
	/**
	 * This method gets an Is RCA filter criteria
	 */
	public int getRCAStatus()
	{
		return mRCAStatus;
	}
	
		/**
	 * This method enables an Is Open filter criteria
	 */
	public void setOpen(int open, int issueType)
	{
		mOpen = open;
		// Other values are stored but do not enable USE_OPEN. The condition generators then treat
		// them as no open/closed restriction.
		if (OPEN_RECORDS_ONLY == open ||
		    CLOSED_RECORDS_ONLY == open ||
		    ALL_RECORDS == open)
		{
			this.enableCriteria(USE_OPEN, issueType);
		}
	}
	
	/**
	 * This method gets an Is Open filter criteria
	 */
	public int getOpen()
	{
		return mOpen;
	}

	/**
	 * This method enables an Is Acknowledged filter criteria
	 */
	public void setIsAcknowledged(Boolean isAcknowledged, int issueType)
	{
		mIsAcknowledged = isAcknowledged;
		if (isAcknowledged != null)
		{
			this.enableCriteria(USE_ACKNOWLEDGED, issueType);
		}
	}
	
	/**
	 * This method gets an Is Acknowledged filter criteria
	 */
	public boolean getIsAcknowledged()
	{
		if(null == mIsAcknowledged)
		{
			return false;
		}
		else
		{
			return mIsAcknowledged;
		}
	}


	/**
	 * This method enables the Event Creation Time Period search criterion
	 */
	public void setTriggeredDuration(Duration triggeredDuration, int issueType)
	{
		// triggeredDuration must not be null, because toString() is called on it before it is
		// stored.
		mLogger.debug("Set DURATION - setTriggeredDuration " + triggeredDuration.toString());
		mTriggeredDuration = triggeredDuration;
		this.enableCriteria(USE_CREATION_DATE, issueType);
	}
	
	/**
	 * This method gets the creation time period filter criteria
	 */
	public Duration getTriggeredDuration()
	{
		return mTriggeredDuration;
	}

	/**
	 * sets the last updated duration
	 * @param lastUpdatedDuration Duration
	 */
	public void setLastUpdatedDuration(Duration lastUpdatedDuration, int issueType)
	{
		mLastUpdatedDuration = lastUpdatedDuration;
		this.enableCriteria(USE_MODIFIED_DATE, issueType);
	}
	
	/**
	 * Gets the last updated duration filter criteria
	 */
	public Duration getLastUpdatedDuration()
	{
		return mLastUpdatedDuration;
	}

	/**
	 * This method sets the list of Source Object Types as regards important metadata to be searched for
	 */
	public void setSourceObjectType(List<String> sourceObjectType, int issueType)
	{
		mSourceObjectType = sourceObjectType;
		if (null != mSourceObjectType && 0 < mSourceObjectType.size() )
		{
			this.enableCriteria(USE_SOURCE_OBJECT_TYPE, issueType);
		}
	}
	
	/**
	 * This method gets the list of Source Object Types as regards important metadata to be searched for
	 */
	public List<String> getSourceObjectType()
	{
		return mSourceObjectType;
	}

	/**
	 * This method sets the Source Object Name as regards important metadata to be searched for
	 */
	public void setSourceObjectName(String sourceObjectName, int issueType)
	{
		mSourceObjectName = sourceObjectName;
		if (null != mSourceObjectName)
		{
			this.enableCriteria(USE_SOURCE_OBJECT_NAME, issueType);
		}
	}

	/**
	 * This method gets the Source Object Name as regards important metadata to be searched for
	 */
	public String getSourceObjectName()
	{
		return mSourceObjectName;
	}

	/**
		 * This method sets the list of Source Object Owner as regards important metadata to be searched for
	 */
	public void setSourceObjectOwner(List<String> sourceObjectOwner, int issueType)
	{
		mSourceObjectOwner = sourceObjectOwner;
		if (null != mSourceObjectOwner && 0 < mSourceObjectOwner.size() )
		{
			this.enableCriteria(USE_SOURCE_OBJECT_OWNER, issueType);
		}
	}
	
	/**
	 * This method gets the list of Source Object Owner as regards important metadata to be searched for
	 */
	public List<String> getSourceObjectOwner()
	{
		return mSourceObjectOwner;
	}
	
	/**
	 * This method sets a filter for ORCL SR_ID.
	 * @param hasSRId  will decide the nulls condition.
	 */
	public void setORCLSRId(boolean hasSRId, int issueType)
	{
		// The primitive overload always enables the criterion. The Boolean overload below enables
		// it only for a non-null value.
		mHasSRId = hasSRId;
		this.enableCriteria(USE_ORCL_SR_ID, issueType);
		
	}

	public void setORCLSRId(Boolean hasSRId, int issueType)
	{
		mHasSRId = hasSRId;
		if (hasSRId != null)
			this.enableCriteria(USE_ORCL_SR_ID, issueType);
	}
	
	
	/**
	 * This method sets a filter for ticketID. 
	 * @param ticketID the ticket ID to search for
	 */
	public void setTicketID(String ticketID, int issueType)
	{
		mTicketID = ticketID;
		if( null != mTicketID )
		{
			this.enableCriteria(USE_TICKET_ID, issueType);
		}
		
	}

	public String getTicketID() {
		return mTicketID;
	}


	/**
	 * This method sets a filter for ticket type. 
	 * @param ticketType the ticket type to search for
	 */
	public void setTicketType(String ticketType, int issueType)
	{
		mTicketType = ticketType;
		if( null != mTicketType )
		{
			this.enableCriteria(USE_TICKET_TYPE, issueType);
		}
		
	}

	public String getTicketType() {
		return mTicketType;
	}


	
	/**
	 ** This method gets a filter for has ORCL SR_ID.
	 */
	public boolean getORCLSRId()
	{
		if(null ==  mHasSRId )
		{
			return false;
		}
		else
		{
			return mHasSRId.booleanValue();
		}
	}
	
	
	/**
	 * Method for finding out if it is a costly query
	 * 
	 * Returns true if filter is enabled only for all events/all issues
	 *             filter is enabled by time period 'all'
	 */
	public boolean getIsCostlyQuery(){
		// 24*60*60*1000 = 86,400,000 fits in an int. A creation range from day 0 to day 45 divides
		// to 45, which is over 31 and so counts as costly.
		boolean bReturn = false;  
		
		int dayInMillis = 24*60*60*1000;
		
		//Logic for costly queries
		
		if (   (mEventCriteriaInUse.get(USE_OPEN) && (mEventCriteriaInUse.cardinality() == 1)) 
				|| ( mEventCriteriaInUse.get(USE_OPEN) && (mOpen == CLOSED_RECORDS_ONLY) )  
				|| (!mEventCriteriaInUse.get(USE_OPEN)) 
				||(mEventCriteriaInUse.get(USE_TARGET_NAME)|| mEventCriteriaInUse.get(USE_TARGET_TYPE)) && (mIncludeMemberTargets == TGT_INCLUDE_CURRENT_AND_MEMBERS || mIncludeMemberTargets == TGT_INCLUDE_MEMBERS_ONLY)){
			bReturn = true;
		}
		else if ( mEventCriteriaInUse.get(USE_CREATION_DATE) && (mTriggeredDuration != null) ){
			//Checking for great than 1 month
			if((mTriggeredDuration.getType() > 4) && (((mTriggeredDuration.getEndTime() - mTriggeredDuration.getStartTime())/dayInMillis) > 31)){
				bReturn = true;
			}
		}
		else if( mEventCriteriaInUse.get(USE_MODIFIED_DATE) && (mLastUpdatedDuration != null) ){
			//Checking for great than 1 month
			if((mLastUpdatedDuration.getType() > 4) && (((mLastUpdatedDuration.getEndTime() - mLastUpdatedDuration.getStartTime())/dayInMillis) > 31)){
				bReturn = true;
			}
		}
		
		return bReturn;
		
	}
	
	/**
	 * Check if there is a search on a target name or not.
	 *  @return boolean 
	 */
	protected boolean isTargetNameEnabled(int issueType)
	{
		boolean tgtNameCritIsEnabled = false;
		
		switch (issueType) {
		case SHOW_EVENTS: 
			tgtNameCritIsEnabled = mEventCriteriaInUse.get(USE_TARGET_NAME);
			break;
		case SHOW_INCIDENTS: 
			tgtNameCritIsEnabled = mIncidentCriteriaInUse.get(USE_TARGET_NAME);
			break;
		case SHOW_PROBLEMS: 
			tgtNameCritIsEnabled = mProblemCriteriaInUse.get(USE_TARGET_NAME);
			break;
		case SHOW_INC_OR_PROBLEMS:
		{
			tgtNameCritIsEnabled = (mIncidentCriteriaInUse.get(USE_TARGET_NAME)||
								mProblemCriteriaInUse.get(USE_TARGET_NAME));
			break;	
		}
		}
		
		// The name must also be non-empty: a bit enabled with an empty name does not count as a
		// target name search.
		if(tgtNameCritIsEnabled  && mTargetName != null && mTargetName.length() > 0){
			return true;
		}
		return false;
	}

	
	/**
	 * Check if there is a search on individual target types an not on the derived target type
	 *  @return boolean 
	 */
	protected boolean isIndividualTargetTypeEnabled(int issueType)
	{
		boolean tgtTypeCritIsEnabled = false;
		switch (issueType) {
		case SHOW_EVENTS: 
			tgtTypeCritIsEnabled = mEventCriteriaInUse.get(USE_TARGET_TYPE);
			break;
		case SHOW_INCIDENTS: 
			tgtTypeCritIsEnabled = mIncidentCriteriaInUse.get(USE_TARGET_TYPE);
			break;
		case SHOW_PROBLEMS: 
			tgtTypeCritIsEnabled = mProblemCriteriaInUse.get(USE_TARGET_TYPE);
			break;
		}
			
		// The type bit only counts when the type list is non-empty. Include-all-types makes no
		// difference, since both of the other paths return false.
		if(tgtTypeCritIsEnabled){
			if((null != mTargetType && 0 < mTargetType.size()) ){
				return true;
			}else if(mIncludeAllTargetTypes){
				return false;
			}
		}
		return false;
	}

	/**
	 * Check if there is a search on the related target type.
	 * @param issueType represents the filter type - whether its an event, an incident or a problem
	 *  @return boolean 
	 */
	protected boolean isFilterTargetTypeEnabled(int issueType)
	{
		boolean filterTgtTypeCritIsEnabled = false;
		
		switch (issueType) {
		// The combined issue types are not handled here and give false.
		case SHOW_EVENTS: 
			filterTgtTypeCritIsEnabled = mEventCriteriaInUse.get(USE_FILTER_TGT_TYPE);
			break;
		case SHOW_INCIDENTS: 
			filterTgtTypeCritIsEnabled = mIncidentCriteriaInUse.get(USE_FILTER_TGT_TYPE);
			break;
		case SHOW_PROBLEMS: 
			filterTgtTypeCritIsEnabled = mProblemCriteriaInUse.get(USE_FILTER_TGT_TYPE);
			break;
		}

		if(mFilterTargetType == null || mFilterTargetType.isEmpty()){
			filterTgtTypeCritIsEnabled = false;
		}
		
		return filterTgtTypeCritIsEnabled;
	}

	
	/**
	 * Sets the maximum number of rows to fetch
	 * @param maxRows the maximum number of rows
	 */
	protected void setMaxRowsToFetch(int maxRows)
	{
		mMaxRowsToFetch = maxRows;
	}
	
	/**
	 * Gets the maximum number of rows to fetch
	 * @return int the maximum number of rows
	 */
	public int getMaxRowsToFetch()
	{
		return mMaxRowsToFetch;
	}

	/**
	 * Creates the generator of the SQL statement used to get issues from the repository based on the filter settings
	 * @return SearchSQLGenerator for this filter
	 */
	public SearchSQLGenerator generateSQL()
	{
		return new SearchSQLGenerator(this);
	}

	
	/**
	 * Returns the hashode
	 */
	public String getHashCode()
	{
		String filterStr = this.toString();
		
		byte[] buf = filterStr.getBytes(StandardCharsets.UTF_8);
		
		CRC32 chkSum = new CRC32();
		
		chkSum.update(buf);
		
		// The view id is "FLTR" followed by the unsigned CRC32 of toString() as UTF-8, so it
		// ranges from FLTR0 to FLTR4294967295. toString() reads only the event criteria bits, so
		// two filters that differ only in incident or problem criteria get the same id.
		return VIEW_ID_PREFIX + chkSum.getValue();
	}


	public String generateWithClause(List<SearchSQLParam> paramList, int issueType, HashMap<String,Object> bindParams)
	{
		StringBuilder sb = new StringBuilder("");
		
		boolean tNameFlag = false;
		
		// With a filter target type, tgt is the member targets of the searched targets, restricted
		// to the filter types. It is not combined with the name, type or property branches.
		if( this.isFilterTargetTypeEnabled(issueType) ) { 
			String parentTgt= generateSelectForGroupMembers(paramList, bindParams);
			
			String strQryFilterTgtTypes = generateFilterTargetTypeCondition("tgt", "target_type", paramList, bindParams);
			
			sb.append("WITH tgt AS ("); 
			sb.append("SELECT target_guid, target_name, target_type, host_name, type_display_name");		
			sb.append(" FROM "+parentTgt+" tgt ");
			sb.append(" WHERE "+strQryFilterTgtTypes);
			sb.append(")");
		} 
		else if ( isTopLevelTargetSearchCriteriaEnabled(issueType)  || getTargetLifeCycleAsNull())
		{
			// Target property searches select from the target properties join,
			// otherwise plain mgmt_targets is used
			boolean hasTgtPropertySearch = hasTargetPropertySearchCriteria();
			// Both branches leave a "(SELECT ..." without its closing parenthesis. That
			// parenthesis is added at 1847 once the name and type conditions are appended, and the
			// final ")" at 1866 closes "WITH tgt AS (".
			if ( !hasTgtPropertySearch && !getTargetLifeCycleAsNull() ) {
				sb.append("WITH tgt AS ("); 
				sb.append("(SELECT target_guid, target_name, target_type, host_name, type_display_name ");
				sb.append(" FROM mgmt_targets t ");
			} else {
				sb.append("WITH tgt AS ("); 
				sb.append(getSelectTgtClauseWithTgtPropertySearch());
				sb.append("   AND ");
				sb.append(generateTargetPropertiesCondition(bindParams));
			}
							
			if( isTargetNameEnabled(issueType) ){
				String tNames = generateTargetNameCondition("t", "target_name", paramList, bindParams);
				if( null != tNames && 0 < tNames.length() ) {
					// With a property search, the property select already has a WHERE clause, so
					// the name condition is joined with AND; otherwise it starts the WHERE clause.
					if ( hasTgtPropertySearch )
						sb.append(" AND ");
					else 
						sb.append("WHERE ");
					sb.append(tNames);
					tNameFlag = true;
				}
			}
			if( isIndividualTargetTypeEnabled(issueType) ){
				String ttNames = generateTargetTypeCondition("t", "target_type", paramList, bindParams);
				if( null != ttNames && 0 < ttNames.length() ) {
					// Start the WHERE clause unless an earlier condition already did
					if (tNameFlag || hasTgtPropertySearch)
						sb.append(" AND ");
					else
						sb.append("WHERE ");
					sb.append(ttNames);
				}
			}
	
			sb.append(")");
			// The member-target select is joined with UNION, which removes duplicate rows, so a
			// target that is both searched directly and a member appears once.
			if ( mIncludeMemberTargets == TGT_INCLUDE_CURRENT_AND_MEMBERS ) 
			{
				String gMembers = generateSelectForGroupMembers(paramList, bindParams);
				if( null != gMembers && 0 < gMembers.length() ){
					sb.append(" UNION ");
					sb.append(gMembers);
				}
			}
			// For members only, everything built so far is thrown away and tgt is only the member
			// select. If that select is null, the result is "WITH tgt AS ()".
			if ( mIncludeMemberTargets == TGT_INCLUDE_MEMBERS_ONLY ) 
			{
				sb = new StringBuilder("");
				sb.append("WITH tgt AS ("); 
				String gMembers = generateSelectForGroupMembers(paramList, bindParams);
				if( null != gMembers && 0 < gMembers.length() ){
					sb.append(gMembers);
				}
				
			}
			sb.append(")");
		}
		
		return sb.toString();
	}

	
		
	protected String generateCustomViewSQLForIssues(List<SearchSQLParam> paramList, HashMap<String, Object> bindParams) {
		if (paramList == null)
			paramList = new ArrayList<SearchSQLParam>();
		

		boolean searchInc = this.hasIncSearch();
		boolean searchProbs = this.hasProbSearch();
		boolean searchBothIncAndProbs = (searchInc & searchProbs);
		boolean searchIncOnly = searchInc & !searchProbs;
		boolean searchProbOnly = !searchInc & searchProbs;
		boolean hasIncTgtSearch = this.isTargetNameEnabled(SHOW_INCIDENTS) || this.isIndividualTargetTypeEnabled(SHOW_INCIDENTS); 
		boolean hasPbmTgtSearch = this.isTargetNameEnabled(SHOW_PROBLEMS) || this.isIndividualTargetTypeEnabled(SHOW_PROBLEMS); 
		boolean hasTopLevelTgtSearch = this.isTopLevelTargetSearchCriteriaEnabled(SHOW_INCIDENTS) || this.isTopLevelTargetSearchCriteriaEnabled(SHOW_PROBLEMS);
		
		StringBuilder sbIncidents = new StringBuilder();
		StringBuilder sbProblems = new StringBuilder();
		StringBuilder sbIssues = new StringBuilder();
		
		
		if (hasTopLevelTgtSearch) {
			sbIssues.append("SELECT ISSUE_ID,      OPEN_STATUS,  CLOSED_DATE,         ISSUE_TYPE,   CREATION_DATE,       IS_ADR_AWARE, SEVERITY,            AUTO_CLEAR,   RELATED_PROBLEM_ID,  PRIORITY,   RESOLUTION_STATE,    OWNER,  SUPPRESSED,          ESCALATED, ESCALATED_LEVEL,     ASSOC_ENTITY_TOT_COUNT, to_char(ADR_INCIDENT_ID) AS ADR_INCIDENT_ID, TICKET_STATUS,  TICKET_ID, TICKET_TYPE,    ECID,    IMPACT,              SUMMARY_MSG,   SUMMARY_NLSID,       SUMMARY_NLSPARAMS, SUMMARY_RESBUNDLE,   DISPLAY_TZ, LAST_UPDATED_DATE,   CAT_BIT_SET, IS_ACK ,              SR_ID,  BUG_ID,  TARGET_NAME, TARGET_TYPE,  HOST_NAME,  TARGET_VERSION, TARGET_LIFECYCLE_STATUS, TARGET_CONTACT, TARGET_COST_CENTER, TARGET_USER_COMMENT, TARGET_CSI, TARGET_DEPT, TARGET_LINE_OF_BUSINESS, TARGET_LOCATION, SOURCE_OBJ_NAME, SOURCE_OBJ_TYPE, SOURCE_OBJ_COUNT,  ISSUE_NUM as ISSUE_NUM,  ROOT_CAUSE_COUNT,  SYMPTOM_COUNT,  NO_RCA_COUNT,  ANNOTATION_MSG,  ANNOTATION_MSG_NLSID,  ANNOTATION_MSG_NLSPARAMS,  ANNOTATION_MSG_RESBUNDLE,  ANNOTATION_DATE,  SUPPRESSION_TYPE, SUPPRESSED_UNTIL,  TARGET_GUID,  CREATED_BY_RULE_ID,  TARGET_TYPE_DISPLAY_NAME,  SOURCE_OBJ_ID, SOURCE_OBJ_SUB_TYPE ");
			
			sbIssues.append(" FROM (");
			
			// One WITH clause serves the UNION ALL of incidents and problems. Its target criteria
			// come from the incident bits when incidents have a target search, and from the
			// problem bits otherwise.
			String withClauseIissues = this.generateWithClause(paramList, (hasIncTgtSearch?SHOW_INCIDENTS:SHOW_PROBLEMS), bindParams);			
			sbIssues.append(withClauseIissues);
			
		}

		if (this.hasIncSearch())
		{ 
			sbIncidents.append(this.generateSQLExpressionForView(paramList, SHOW_INCIDENTS, bindParams));
		}

		if (this.hasProbSearch())
		{ 
			sbProblems.append(this.generateSQLExpressionForView(paramList, SHOW_PROBLEMS, bindParams));
		}

		if (searchIncOnly)
			sbIssues.append(sbIncidents);
		else if (searchProbOnly)
			sbIssues.append(sbProblems);
		else if (searchBothIncAndProbs)
			sbIssues.append("(" + sbIncidents + " ) UNION ALL ( " + sbProblems + " )");	
		
		// This closes the "FROM (" opened above when a target WITH clause was put in front of the
		// issue select.
		if (hasTopLevelTgtSearch)
			sbIssues.append(" ) ");
		
		logDebug(" SearchFilter : Issue SQL = " + sbIssues.toString());
		return sbIssues.toString();
	}
	
	/**
	 * Generates a SQL string representing the filter set up in the view for events
	 * @return the SQL string to be executed 
	 */
	protected String generateCustomViewSQLForEvents(List<SearchSQLParam> paramList,HashMap<String,Object> bindParams){
		if (paramList == null)
			paramList = new ArrayList<SearchSQLParam>();
		
		StringBuilder sb = new StringBuilder();
		// Events which qualify the filter criteria - the number of events returned is limited
		String eventsQuery = " WITH events AS (SELECT * FROM (      SELECT {0}        seq.severity,         seq.target_guid,         seq.event_class,         seq.cat_bit_set,         seq.last_updated_date,         seq.source_obj_type,         seq.source_obj_id,         seq.incident_id,         seq.event_seq_id,         seq.open_status,         seq.closed_date,         seq.is_auto_close,         seq.is_adr_aware,         seq.curr_evt_instance_id,         seq.event_name,         seq.event_key,         seq.incident_num,        ev_rca.correlation_state,        ev_rca.is_cause,        ev_rca.is_symptom     FROM em_event_sequences PARTITION(OPEN) seq,          em_event_rca_state ev_rca {1}      WHERE(seq.open_status = 1)          AND(seq.closed_date = to_date(''20991231000000'',    ''YYYYMMDDHH24MISS''))          AND (seq.event_seq_id = ev_rca.event_seq_id(+) )          AND (seq.curr_evt_instance_id = ev_rca.event_instance_id (+))          {2}      ORDER BY last_updated_date DESC) WHERE rownum <= {3})  SELECT {4}.msg,           {4}.msg_nlsid,           {4}.msg_nlsparams,           {4}.msg_resbundle,          events.severity,           events.target_guid,          events.event_class,          ev_raw.event_reported_date AS event_creation_date,             events.cat_bit_set AS category,         events.last_updated_date,         events.source_obj_type,           events.source_obj_id,           events.incident_id,           events.event_seq_id,           events.open_status,           events.closed_date,           events.is_auto_close,           events.is_adr_aware,           events.curr_evt_instance_id,           ev_raw.display_tz,           events.event_name,           events.event_key,           {5}.target_name,           {5}.target_type,           tgt_props.target_version AS target_version,         tgt_props.lifecycle_status AS target_lifecycle_status ,         tgt_props.contact AS target_contact,         tgt_props.cost_center AS target_cost_center,         tgt_props.user_comment AS target_user_comment,         tgt_props.csi AS target_csi,         tgt_props.department AS target_dept,         tgt_props.line_of_business  AS target_line_of_business,         tgt_props.location AS target_location,         src.source_obj_name,           src.source_obj_owner,           src.source_obj_sub_type,         events.incident_num,         events.correlation_state,         events.is_cause,         events.is_symptom,         ev_raw.created_during_blackout,         ev_raw.reported_state, \t\t   {5}.type_display_name AS target_type_display_name, \t\t   src.source_obj_id, src.source_obj_type   FROM events,        {6}        em_event_raw PARTITION(OPEN) ev_raw,          em_source_obj_info src,        em_global_target_properties tgt_props   WHERE events.curr_evt_instance_id = ev_raw.event_instance_id      AND events.open_status = ev_raw.open_status      AND events.closed_date = ev_raw.closed_date     AND events.source_obj_id = src.source_obj_id(+)      AND events.source_obj_type = src.source_obj_type(+)     AND {5}.target_guid = tgt_props.target_guid(+)     {7} ";
		
		StringBuilder selectClause_main = new StringBuilder();
		StringBuilder fromClause_main = new StringBuilder();
		StringBuilder whereClause_main = new StringBuilder(); //To be added to main query
		StringBuilder msgTablePrefix_aux = new StringBuilder();
		StringBuilder targetTablePrefix_aux = new StringBuilder();
		StringBuilder fromClause_aux = new StringBuilder();  //Aux query, used when filters belong to closed table
		StringBuilder whereClause_aux = new StringBuilder(); //To be added to aux query

		String conditionalFilter = null;
		
		boolean searhingForClosedEvents = false;
		
		//Open_Status
		if (this.mEventCriteriaInUse.get(SearchFilter.USE_OPEN)) {
			boolean andClauseToBeAdded = true;
			// For ALL_RECORDS or CLOSED_RECORDS_ONLY the whole template is swapped for one that
			// drops the OPEN partitions and the built-in open_status/closed_date predicates. This
			// must run before any other clause is built, because later steps read
			// searhingForClosedEvents.
			if (this.getOpen() == SearchFilter.ALL_RECORDS || this.getOpen() == SearchFilter.CLOSED_RECORDS_ONLY) {
				// Change the main query by removing the WHERE clause and the OPEN partitions
				eventsQuery = " WITH events AS (SELECT * FROM (      SELECT {0}        seq.severity,         seq.target_guid,         seq.event_class,         seq.cat_bit_set,         seq.last_updated_date,         seq.source_obj_type,         seq.source_obj_id,         seq.incident_id,         seq.event_seq_id,         seq.open_status,         seq.closed_date,         seq.is_auto_close,         seq.is_adr_aware,         seq.curr_evt_instance_id,         seq.event_name,         seq.event_key,         seq.incident_num,        ev_rca.correlation_state,        ev_rca.is_cause,        ev_rca.is_symptom      FROM em_event_sequences seq ,           em_event_rca_state ev_rca {1}      WHERE seq.event_seq_id = ev_rca.event_seq_id(+)        AND (seq.curr_evt_instance_id = ev_rca.event_instance_id (+))        AND {2}      ORDER BY last_updated_date DESC) WHERE rownum <= {3})  SELECT {4}.msg,           {4}.msg_nlsid,           {4}.msg_nlsparams,           {4}.msg_resbundle,          events.severity,           events.target_guid,          events.event_class,          ev_raw.event_reported_date AS event_creation_date,             events.cat_bit_set AS category,         events.last_updated_date,         events.source_obj_type,           events.source_obj_id,           events.incident_id,           events.event_seq_id,           events.open_status,           events.closed_date,           events.is_auto_close,           events.is_adr_aware,           events.curr_evt_instance_id,           ev_raw.display_tz,           events.event_name,           events.event_key,           {5}.target_name,           {5}.target_type,           tgt_props.target_version AS target_version,         tgt_props.lifecycle_status AS target_lifecycle_status ,         tgt_props.contact AS target_contact,         tgt_props.cost_center AS target_cost_center,         tgt_props.user_comment AS target_user_comment,         tgt_props.csi AS target_csi,         tgt_props.department AS target_dept,         tgt_props.line_of_business  AS target_line_of_business,         tgt_props.location AS target_location,         src.source_obj_name,           src.source_obj_owner,           src.source_obj_sub_type,         events.incident_num,         events.correlation_state,         events.is_cause,         events.is_symptom,         ev_raw.created_during_blackout,         ev_raw.reported_state, \t\t   {5}.type_display_name AS target_type_display_name   FROM events,        {6}        em_event_raw ev_raw,          em_source_obj_info src,        em_global_target_properties tgt_props   WHERE events.curr_evt_instance_id = ev_raw.event_instance_id      AND events.open_status = ev_raw.open_status      AND events.closed_date = ev_raw.closed_date     AND events.source_obj_id = src.source_obj_id(+)      AND events.source_obj_type = src.source_obj_type(+)     AND {5}.target_guid = tgt_props.target_guid(+)     {7} ";
				
				// The closed/all template already ends its inner WHERE with "AND {2}", so the open
				// condition must be the first thing in {2}, with no leading AND.
				andClauseToBeAdded = false;
				
				// Message table joins must not be restricted to the OPEN partition
				searhingForClosedEvents = true;
			}
			
			conditionalFilter = this.generateOpenCondition("seq.");
			if (conditionalFilter != null && !conditionalFilter.trim().equals("")) {
				if (andClauseToBeAdded)
					whereClause_main.append(" AND ");
				whereClause_main.append(conditionalFilter);
			}
		}	
		
		//Message
		if (this.mEventCriteriaInUse.get(SearchFilter.USE_MESSAGE) && this.mMessage != null && !this.mMessage.trim().equals("") ) {
			
			selectClause_main.append("msg.msg, ");
			selectClause_main.append("msg.msg_nlsid, ");
			selectClause_main.append("msg.msg_nlsparams, ");
			selectClause_main.append("msg.msg_resbundle, ");
			
			// fromClause_main is placed right after "em_event_rca_state ev_rca", so each item it
			// adds must start with a comma.
			fromClause_main.append(",");
			if (searhingForClosedEvents)
				fromClause_main.append(" em_event_msgs msg ");
			else
				fromClause_main.append(" em_event_msgs PARTITION(OPEN) msg ");
			
			//Add join condition with main table
			whereClause_main.append(" AND seq.curr_evt_instance_id = msg.event_instance_id ");
			whereClause_main.append(" AND seq.open_status = msg.open_status ");
			whereClause_main.append(" AND seq.closed_date = msg.closed_date ");
			
			whereClause_main.append(" AND " + generateMessageCondition("msg.", COL_EVENT_MSG, bindParams));

			// The message columns are already selected into the events subquery by
			// selectClause_main, so the outer query reads them from "events" rather than joining
			// msg again.
			msgTablePrefix_aux.append("events"); // msg values to be fetched from the main query
		} else {
			/*
			 * Join the message table in the outer query so the message is
			 * shown even when it is not searched on
			 */
			
			if (searhingForClosedEvents)
				fromClause_aux.append(" em_event_msgs msg ");
			else
				fromClause_aux.append(" em_event_msgs PARTITION(OPEN) msg ");
			
			// fromClause_aux is placed before "em_event_raw" in the outer FROM, so each item it
			// adds must end with a comma.
			fromClause_aux.append(",");	
			
			whereClause_aux.append(" AND events.curr_evt_instance_id = msg.event_instance_id ");
			whereClause_aux.append(" AND events.open_status = msg.open_status ");
			whereClause_aux.append(" AND events.closed_date = msg.closed_date ");
			msgTablePrefix_aux.append("msg");
		}
		
		//RCA
		if (this.mEventCriteriaInUse.get(SearchFilter.USE_RCA_STATUS)) {
			String sql = this.generateEvtRCACondition("seq.", bindParams);
			if (sql != null && !sql.trim().equals("")){
				whereClause_main.append(" AND ");
				whereClause_main.append(sql);
			}
		}
		
		//Target Search
		StringBuilder targetSubquery = this.generateTargetSubqueryForEvent(bindParams); 
		
		if (targetSubquery != null && !targetSubquery.toString().trim().equals("")) {
			selectClause_main.append(" tgt.target_name, ");
			selectClause_main.append(" tgt.target_type, ");
			
			fromClause_main.append(", (");
			fromClause_main.append(targetSubquery);
			fromClause_main.append(") tgt ");
			
			// The target subquery is an inner join, so events whose target does not match the
			// target search are dropped before the row limit is applied.
			whereClause_main.append(" AND seq.target_guid = tgt.target_guid ");
			// The target name and type were selected inside the events subquery, so the outer
			// query reads them from "events"; otherwise mgmt_targets is outer-joined as "target".
			targetTablePrefix_aux.append("events"); // target name, type
		} else {
			//Put the target table join condition in the where clause
			fromClause_aux.append(" mgmt_targets target");
			fromClause_aux.append(",");
			
			whereClause_aux.append(" AND events.target_guid = target.target_guid(+) ");
			targetTablePrefix_aux.append("target"); // target name, type
		}
		
		//category
		if (this.mEventCriteriaInUse.get(SearchFilter.USE_CATEGORY) && this.getCategoriesExcluded()) {
			conditionalFilter = this.generateCategoriesCondition("seq.", bindParams);
			if (conditionalFilter != null && !conditionalFilter.trim().equals("")){
				whereClause_main.append(" AND (");
				whereClause_main.append(conditionalFilter);
				whereClause_main.append(")");
			}
		} else if (this.mEventCriteriaInUse.get(SearchFilter.USE_CATEGORY)) {
			StringBuilder categorySubquery = this.generateCatSubqueryForEvent(bindParams);
			if (categorySubquery != null && !categorySubquery.toString().trim().equals("")) {
				fromClause_main.append(",");
				fromClause_main.append(categorySubquery);
				fromClause_main.append(" cat ");
				
				// The category subquery turns the searched bitmap values into cat_bit_set values;
				// an inner join on it keeps only events in those categories.
				whereClause_main.append(" AND  seq.cat_bit_set = cat.cat_bit_set ");
			}
		}
		
		//Event Class		
		if (this.mEventCriteriaInUse.get(SearchFilter.USE_EVENT_CLASS)) {
			conditionalFilter = this.generateEventClassCondition(bindParams);
			if (conditionalFilter != null && !conditionalFilter.trim().equals("")){
				whereClause_main.append(" AND ");
				whereClause_main.append(conditionalFilter);
			}
		}
		
		//Is associated with incident
		if (this.mEventCriteriaInUse.get(SearchFilter.USE_NOT_ASSOC_WITH_INCIDENT)) {
			conditionalFilter = this.generateEventAssocIncCondition("seq.");
			if (conditionalFilter != null && !conditionalFilter.trim().equals("")){
				whereClause_main.append(" AND ");
				whereClause_main.append(conditionalFilter);
			}
		}
		
		//Created during blackout
		if(this.mEventCriteriaInUse.get(SearchFilter.USE_CREATED_DURING_BLACKOUT)){
			conditionalFilter = this.generateCreatedDuringBlackoutCondition("ev_raw.");
			if (conditionalFilter != null && !conditionalFilter.trim().equals("")){
				// ev_raw is joined only in the outer query, so the blackout condition goes into
				// the outer WHERE ({7}), not the inner one.
				whereClause_aux.append(" AND ");
				whereClause_aux.append(conditionalFilter);
			}
		}

		//Event Name		
		if (this.mEventCriteriaInUse.get(SearchFilter.USE_EVENT_NAME)) {
			conditionalFilter = this.generateEventNameCondition(COL_EVENT_NAME, bindParams);
			if (conditionalFilter != null && !conditionalFilter.trim().equals("")){
				whereClause_main.append(" AND ");
				whereClause_main.append(conditionalFilter);	
			}
		}
		
		//Triggered Duration		
		if (this.mEventCriteriaInUse.get(SearchFilter.USE_CREATION_DATE)) {
			String colName = "seq." + COL_ISSUE_CREATION_DATE;
			conditionalFilter = this.generateTimePeriodCondition(mTriggeredDuration, colName);
			if (conditionalFilter != null && !conditionalFilter.trim().equals("")){
				whereClause_main.append(" AND ");
				whereClause_main.append(conditionalFilter);	
			}
		}
		
		//Last Updated Duration		
		if (this.mEventCriteriaInUse.get(SearchFilter.USE_MODIFIED_DATE)) {
			String colName = "seq." + COL_ISSUE_LAST_UPDATE;
			conditionalFilter = this.generateTimePeriodCondition(this.mLastUpdatedDuration, colName);
			if (conditionalFilter != null && !conditionalFilter.trim().equals("")){
				whereClause_main.append(" AND ");
				whereClause_main.append(conditionalFilter);	
			}
		}
		
		//Severities		
		if (this.mEventCriteriaInUse.get(SearchFilter.USE_SEVERITY)) {
			conditionalFilter = this.generateSeveritiesCondition("seq.", bindParams);
			if (conditionalFilter != null && !conditionalFilter.trim().equals("")){
				whereClause_main.append(" AND ");
				whereClause_main.append(conditionalFilter);	
			}
		}
	
		// MessageFormat fills {0} to {7}: {0} extra select columns, {1} extra inner FROM items,
		// {2} inner WHERE text, {3} the row limit, {4} the alias the message columns come from,
		// {5} the alias the target name and type come from, {6} extra outer FROM items, {7} extra
		// outer WHERE text. The single quotes around the date literals are doubled in the template
		// because MessageFormat treats a lone quote as an escape.
		sb.append(MessageFormat.format(eventsQuery,
									selectClause_main,
									fromClause_main,
									whereClause_main,
									"" + sMaxRowToDisplay,
									msgTablePrefix_aux, 
									targetTablePrefix_aux, 
									fromClause_aux,
									whereClause_aux));
		
		return sb.toString();
		
	}
	
	private StringBuilder generateTargetSubqueryForEvent(HashMap<String, Object> bindParams) {
		
		boolean tNameFlag = false;
		
		StringBuilder sb = new StringBuilder();
		if( this.isFilterTargetTypeEnabled(SHOW_EVENTS) ) { 

			String parentTgt= generateSelectForGroupMembers(null, bindParams);
			
			String strQryFilterTgtTypes = generateFilterTargetTypeCondition("tgt", "target_type", null, bindParams);
			
			sb.append("(SELECT target_guid, target_name, target_type");		
			sb.append(" FROM "+parentTgt+" tgt ");
			sb.append(" WHERE "+strQryFilterTgtTypes);
			sb.append(")");
		} 
		else if ( isTopLevelTargetSearchCriteriaEnabled(SHOW_EVENTS))
		{
			boolean hasTgtPropertySearch = hasTargetPropertySearchCriteria();
			if ( hasTgtPropertySearch) {
				sb.append(getSelectTgtClauseWithTgtPropertySearch());
				sb.append("   AND ");
				sb.append(generateTargetPropertiesCondition(bindParams));
			} else {
				sb.append("(SELECT target_guid, target_name, target_type, host_name, type_display_name ");
				sb.append(" FROM mgmt_targets t ");
			}
							
			if( isTargetNameEnabled(SHOW_EVENTS) ){
				String tNames = generateTargetNameCondition("t", "target_name", null, bindParams);
				if( null != tNames && 0 < tNames.length() ) {
					if ( hasTgtPropertySearch )
						sb.append(" AND ");
					else 
						sb.append("WHERE ");
					sb.append(tNames);
					tNameFlag = true;
				}
			}
			if( isIndividualTargetTypeEnabled(SHOW_EVENTS) ){
				String ttNames = generateTargetTypeCondition("t", "target_type", null, bindParams);
				if( null != ttNames && 0 < ttNames.length() ) {
					// Start the WHERE clause unless an earlier condition already did
					if (tNameFlag || hasTgtPropertySearch)
						sb.append(" AND ");
					else
						sb.append("WHERE ");
					sb.append(ttNames);
				}
			}
	
			sb.append(")");
			if ( mIncludeMemberTargets == TGT_INCLUDE_CURRENT_AND_MEMBERS ) 
			{
				String gMembers = generateSelectForGroupMembers(null, bindParams);
				if( null != gMembers && 0 < gMembers.length() ){
					// Here the members are added with UNION ALL, unlike the UNION in
					// generateWithClause, so a target matched both directly and as a member gives
					// duplicate rows for its events.
					sb.append(" UNION ALL ");
					sb.append(gMembers);
				}
			}
			if ( mIncludeMemberTargets == TGT_INCLUDE_MEMBERS_ONLY ) 
			{
				// For members only, the direct-target select is discarded and only the member
				// select is kept. If that select is null, an empty builder is returned, and the
				// caller then falls back to the plain mgmt_targets join.
				sb = new StringBuilder("");
				String gMembers = generateSelectForGroupMembers(null, bindParams);
				if( null != gMembers && 0 < gMembers.length() ){
					sb.append(gMembers);
				}
				
			}
			
		}
		
		return sb;
	}
	
	private StringBuilder generateCatSubqueryForEvent(HashMap<String, Object> bindParams){
		
		// With no categories, null is returned and the caller adds no category join.
		if ((null == mCategories) || (0 == mCategories.size()))
			return null;
		
		if (bindParams == null)
			bindParams = new HashMap<String, Object>();
		StringBuilder sBuf = new StringBuilder();
		List<Object> cats = new ArrayList<Object>();
		// sub-query selecting the category bit sets which map to the searched categories
		cats.addAll(mCategories);
		sBuf.append("(SELECT CAT_BIT_SET FROM EM_EVENT_CATEGORY_MAP WHERE ");
		sBuf.append(" BITMAP_VALUE ");
			// The bitmap values are bound as one integer array, matching the way
			// generateCategoriesCondition uses them.
			sBuf.append(" IN (SELECT * FROM TABLE(CAST(:"+P_CATEGORY+" AS SMP_EMD_INTEGER_ARRAY))))");
		
		bindParams.put(P_CATEGORY, cats);
			return sBuf;

		
	}

	protected String generateSQLExpressionForView(List<SearchSQLParam> paramList, int issueType, HashMap<String, Object> bindParams)
	{ 
		StringBuilder sb = new StringBuilder();
		StringBuilder sbFrom = new StringBuilder();
		StringBuilder sbWherePrefix = new StringBuilder();

		switch (issueType) {
				
		case SHOW_EVENTS: 
			sb.append("SELECT Events.MSG,       Events.MSG_NLSID,       Events.MSG_NLSPARAMS,       Events.MSG_RESBUNDLE,       Events.SEVERITY,       Events.TARGET_GUID,       Events.EVENT_CLASS,       Events.EVENT_REPORTED_DATE AS EVENT_CREATION_DATE,       Events.CAT_BIT_SET as CATEGORY,       Events.LAST_UPDATED_DATE,       Events.SOURCE_OBJ_TYPE,       Events.SOURCE_OBJ_ID,       Events.INCIDENT_ID,       Events.EVENT_SEQ_ID,       Events.OPEN_STATUS,       Events.CLOSED_DATE,       Events.IS_AUTO_CLOSE,       Events.IS_ADR_AWARE,       Events.CURR_EVT_INSTANCE_ID,       Events.DISPLAY_TZ,       Events.EVENT_NAME,       Events.EVENT_KEY,       tgt.target_name,       tgt.target_type,       tgt_props.target_version AS target_version,       tgt_props.lifecycle_status AS target_lifecycle_status ,       tgt_props.contact AS target_contact,        tgt_props.cost_center AS target_cost_center,        tgt_props.user_comment AS target_user_comment,        tgt_props.csi AS target_csi,        tgt_props.department AS target_dept,        tgt_props.line_of_business  AS target_line_of_business,        tgt_props.location AS target_location,        src.SOURCE_OBJ_NAME,       src.SOURCE_OBJ_OWNER,       src.SOURCE_OBJ_SUB_TYPE,       Events.incident_num,        Events.correlation_state,        Events.is_cause,        Events.is_symptom,        Events.created_during_blackout,        Events.reported_state, \t\ttgt.type_display_name AS target_type_display_name ");

			

			if (this.isTopLevelTargetSearchCriteriaEnabled(SHOW_EVENTS))
			{
				sbFrom.append(" FROM em_eventsseq_latest Events, tgt, em_source_obj_info src, em_global_target_properties tgt_props ");
				sbWherePrefix.append(" WHERE Events.target_guid = tgt.target_guid    AND tgt.target_guid = tgt_props.target_guid (+)    " +
									 "AND Events.source_obj_id = src.source_obj_id (+)    " +
									 "AND Events.source_obj_type = src.source_obj_type (+) ");
				
				// Any edit here must keep the parentheses of the full statement balanced.
				sbWherePrefix.append(" AND " + generateOpenCondition("Events.") + " ");
				
			}
			else
			{
				sbFrom.append(" FROM em_eventsseq_latest Events, mgmt_targets tgt, em_source_obj_info src, em_global_target_properties tgt_props ");
				sbWherePrefix.append(" WHERE Events.target_guid = tgt.target_guid (+)    AND tgt.target_guid = tgt_props.target_guid (+)    " +
									 "AND Events.source_obj_id = src.source_obj_id (+)    " +
									 "AND Events.source_obj_type = src.source_obj_type (+) ");
				sbWherePrefix.append(" AND " + generateOpenCondition("Events.") + " ");
			}

			
			break;
			
		case SHOW_INCIDENTS:
			sb.append(SearchSQLGenerator.SELECT_INCIDENTS_CLAUSE);
			
			if (this.isTopLevelTargetSearchCriteriaEnabled(SHOW_INCIDENTS))
			{
				sbFrom.append(" FROM em_incidents inc, tgt, em_source_obj_info src, em_global_target_properties tgt_props, em_issues_annotations eia");
				
				sbWherePrefix.append("  WHERE inc.target_guid = tgt.target_guid (+)  AND tgt.target_guid = tgt_props.target_guid (+)  " +
							" AND inc.source_obj_type = src.source_obj_type (+)  " +
							" AND inc.source_obj_id = src.source_obj_id (+)  " +
							" AND inc.incident_id = eia.issue_id (+)  " +
							" AND inc.issue_type = eia.issue_type (+)  " +
							" AND inc.last_annotation_seq = eia.annotation_seq (+) ");
				
				// Incidents are kept when any of their events is on a target in tgt, not only when
				// the incident's own target is in tgt. The subquery opened here is closed by the "
				// ) " on the next line.
				sbWherePrefix.append(" AND inc.incident_id IN (select distinct incident_id  FROM em_events_incident evinc, tgt  WHERE evinc.target_guid = tgt.target_guid ");
				sbWherePrefix.append(" AND " + generateOpenCondition("evinc.") + " ) ");
				
			}
			else
			{
				sbFrom.append(" FROM em_incidents inc, mgmt_targets tgt, em_source_obj_info src, em_global_target_properties tgt_props, em_issues_annotations eia");
				
				sbWherePrefix.append("  WHERE inc.target_guid = tgt.target_guid (+)  AND tgt.target_guid = tgt_props.target_guid (+)  " +
						" AND inc.source_obj_type = src.source_obj_type (+)  " +
						" AND inc.source_obj_id = src.source_obj_id (+)  " +
						" AND inc.incident_id = eia.issue_id (+)  " +
						" AND inc.issue_type = eia.issue_type (+)  " +
						" AND inc.last_annotation_seq = eia.annotation_seq (+) ");
				
				
	   		// The incident optimization joins a row source named "data" that this class never
	   		// defines, so the surrounding statement must provide it.
	   		if (this.isIncidentSearchOptimizationEnabled()) {
					sbFrom.append(",data");
			sbWherePrefix.append(" AND data.incident_id = inc.incident_id");
	   		}
			}

			break;
			
		case SHOW_PROBLEMS: 
			//Selects from the problems table
			sb.append("   SELECT pbm.PROBLEM_ID AS ISSUE_ID,    pbm.OPEN_STATUS,    pbm.CLOSED_DATE,    pbm.ISSUE_TYPE,    pbm.CREATION_DATE,    pbm.IS_ADR_AWARE,    pbm.SEVERITY AS SEVERITY,    0 AS AUTO_CLEAR,    NULL AS RELATED_PROBLEM_ID,    pbm.PRIORITY,    pbm.RESOLUTION_STATE,    pbm.OWNER,    pbm.IS_SUPPRESSED AS SUPPRESSED,    pbm.IS_ESCALATED AS ESCALATED,    pbm.ESCALATED_LEVEL,    pbm.ASSOC_ENTITY_TOT_COUNT,    rawtohex(pbm.TRIGGER_INCIDENT_ID) AS ADR_INCIDENT_ID,    NULL AS  TICKET_STATUS,    NULL AS TICKET_ID,    NULL AS TICKET_TYPE,     NULL AS ECID,    NULL AS IMPACT,    pbm.SUMMARY_MSG,    pbm.SUMMARY_NLSID,    pbm.SUMMARY_NLSPARAMS,    pbm.SUMMARY_RESBUNDLE,    pbm.DISPLAY_TZ AS DISPLAY_TZ,    pbm.LAST_UPDATED_DATE AS LAST_UPDATED_DATE,    pbm.CAT_BIT_SET AS CAT_BIT_SET,    pbm.IS_ACK AS IS_ACK,     pbm.SR_ID AS SR_ID,     pbm.BUG_ID AS BUG_ID,     tgt.target_name AS target_name,     tgt.target_type AS target_type,     tgt.host_name AS host_name,     tgt_props.target_version AS target_version,    tgt_props.lifecycle_status AS target_lifecycle_status ,    tgt_props.contact AS target_contact,     tgt_props.cost_center AS target_cost_center,     tgt_props.user_comment AS target_user_comment,     tgt_props.csi AS target_csi,     tgt_props.department AS target_dept,     tgt_props.line_of_business  AS target_line_of_business,     tgt_props.location AS target_location,     NULL AS source_obj_name,     NULL AS source_obj_type,    1 AS SOURCE_OBJ_COUNT,     PROBLEM_NUM as ISSUE_NUM,     CAUSE_EVENT_COUNT as ROOT_CAUSE_COUNT,     SYMPTOM_EVENT_COUNT as SYMPTOM_COUNT,     NEITHER_EVENT_COUNT as NO_RCA_COUNT,     eia.annotation_msg as ANNOTATION_MSG,     eia.annotation_msg_nlsid as ANNOTATION_MSG_NLSID,     eia.annotation_msg_nlsparams as ANNOTATION_MSG_NLSPARAMS,     eia.annotation_msg_resbundle as ANNOTATION_MSG_RESBUNDLE,     eia.annotation_date as ANNOTATION_DATE,     pbm.SUPPRESSION_TYPE AS SUPPRESSION_TYPE,    pbm.SUPPRESSED_UNTIL AS SUPPRESSED_UNTIL,\t pbm.TARGET_GUID AS TARGET_GUID,    NULL AS created_by_rule_id,    tgt.type_display_name AS target_type_display_name,\t NULL AS source_obj_id, NULL AS source_obj_sub_type");
			
		
			if (this.isTopLevelTargetSearchCriteriaEnabled(SHOW_PROBLEMS))
			{
				sbFrom.append(" FROM em_problems pbm, tgt, em_global_target_properties tgt_props, em_issues_annotations eia");
				sbWherePrefix.append(" WHERE pbm.target_guid = tgt.target_guid   AND tgt.target_guid = tgt_props.target_guid (+) " +
									" AND pbm.problem_id = eia.issue_id (+)   " +
									"AND pbm.issue_type = eia.issue_type (+)   " +
									"AND pbm.last_annotation_seq = eia.annotation_seq (+) ");
				
			}
			else
			{
				sbFrom.append(" FROM em_problems pbm, mgmt_targets tgt, em_global_target_properties tgt_props, em_issues_annotations eia");
				sbWherePrefix.append(" WHERE pbm.target_guid = tgt.target_guid (+)  AND tgt.target_guid = tgt_props.target_guid (+)  " +
									" AND pbm.problem_id = eia.issue_id (+)   " +
									"AND pbm.issue_type = eia.issue_type (+)   " +
									"AND pbm.last_annotation_seq = eia.annotation_seq (+) ");
				
				
			}
			break;
		} // End switch issueType for main filter
		
		
		sb.append(sbFrom);
		sb.append(sbWherePrefix);
		// The generated where clause starts with " AND (", so it needs the WHERE prefix built just
		// above it.
		sb.append(this.generateWhereClause(true, paramList, issueType, bindParams));
		return sb.toString();
	}

	/** 
	 * Builds the where clause for issues by combining the conditions
	 * generated for the given issue type
	 * @param forSingleTargetIssue whether this is a single target query or not
	 * @param paramList list of SearchSQLparam objects that will be added to if any parameters are needed
	 * @param issueType the issue type to be used 
	 * @return String
	 */
	protected String generateWhereClause(boolean forSingleTargetIssue, List<SearchSQLParam> paramList , int issueType, HashMap<String,Object> bindParams)
	{
	    boolean isFirstClause=true;
	    ArrayList<String> conditions = new ArrayList<String>();

	    //Get the where clause generated for each issue type
	    // and combine it into the master where clause
	    switch (issueType) {
	    case SHOW_EVENTS: 
	    	conditions = this.generateWhereClauseForEvents(forSingleTargetIssue, paramList, bindParams);
			break;
	    case SHOW_INCIDENTS: 
	    	conditions = this.generateWhereClauseForIncidents(forSingleTargetIssue, paramList, bindParams);
			break;
	    case SHOW_PROBLEMS: 
	    	conditions = this.generateWhereClauseForProblems(forSingleTargetIssue, paramList, bindParams);
			break;
		}

	    StringBuilder queryBuf = new StringBuilder();
	    // When no condition is produced, an empty string is returned and nothing is added after
	    // the WHERE prefix. Null or empty entries are skipped inside the parentheses.
	    if (conditions.size() > 0) {
	    	queryBuf.append(" AND (");

	    	for (String nextCondition : conditions) {
	    		if (null == nextCondition || 0 == nextCondition.length())
	    			continue;
	    		if (!isFirstClause)
	    		{
	    			queryBuf.append(" AND ");
	    		}
	    		else
	    		{
	    			isFirstClause = false;
	    		} 
	    		queryBuf.append(nextCondition);
	    	}
	    	queryBuf.append(")");
	    }
	    return queryBuf.toString();
	}

	protected ArrayList<String> generateWhereClauseForEvents(boolean forSingleTargetEvent, List<SearchSQLParam> paramList, HashMap<String, Object> bindParams)
	{
		ArrayList<String> conditions = new ArrayList<String>();
		String strCondition = null;

		String eventTableAlias = this.getTablePrefix(SHOW_EVENTS); 
		
		if (this.mEventCriteriaInUse.get(SearchFilter.USE_OPEN)) {
			strCondition = this.generateOpenCondition(eventTableAlias); 
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}
		
		if (this.mEventCriteriaInUse.get(SearchFilter.USE_CREATION_DATE)) {
			strCondition = this.generateTimePeriodCondition(mTriggeredDuration, eventTableAlias + "event_creation_date");
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}
		
		if (this.mEventCriteriaInUse.get(SearchFilter.USE_MODIFIED_DATE)) {
			String colName = eventTableAlias + COL_ISSUE_LAST_UPDATE;
			strCondition = this.generateTimePeriodCondition(mLastUpdatedDuration, colName);
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}
		
		if (this.mEventCriteriaInUse.get(SearchFilter.USE_SOURCE_OBJECT_TYPE)) {
			strCondition = this.generateSourceObjectTypeCondition(SHOW_EVENTS, bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}
		
		if (this.mEventCriteriaInUse.get(SearchFilter.USE_SOURCE_OBJECT_NAME) ||
				this.mEventCriteriaInUse.get(SearchFilter.USE_SOURCE_OBJECT_OWNER)) {
			strCondition = this.generateSourceObjectNameAndOwnerCondition(paramList, SHOW_EVENTS, bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}
		
		if (this.mEventCriteriaInUse.get(SearchFilter.USE_EVENT_CLASS)) {
			strCondition = this.generateEventClassCondition(bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		}

		if (this.mEventCriteriaInUse.get(SearchFilter.USE_SEVERITY)) {
			strCondition = this.generateSeveritiesCondition(eventTableAlias, bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		}
		
		if (this.mEventCriteriaInUse.get(SearchFilter.USE_NOT_ASSOC_WITH_INCIDENT)) {
			strCondition = this.generateEventAssocIncCondition(eventTableAlias);
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		}
		
		if (this.mEventCriteriaInUse.get(SearchFilter.USE_CREATED_DURING_BLACKOUT)) {
			strCondition = this.generateCreatedDuringBlackoutCondition("Events.");
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		}
		
		if (this.mEventCriteriaInUse.get(SearchFilter.USE_EVENT_NAME)) {
			strCondition = this.generateEventNameCondition(COL_EVENT_NAME, bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		}
		
		if (this.mEventCriteriaInUse.get(SearchFilter.USE_MESSAGE)) {
			strCondition = this.generateMessageCondition(eventTableAlias, SearchFilter.COL_EVENT_MSG, bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		}
		
		if (this.mEventCriteriaInUse.get(SearchFilter.USE_CATEGORY)) {
			strCondition = this.generateCategoriesCondition(eventTableAlias, bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		}
		
		if(this.mEventCriteriaInUse.get(SearchFilter.USE_RCA_STATUS)){
			strCondition = this.generateEvtRCACondition(eventTableAlias);
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		}

		return conditions;

	}


	protected ArrayList<String> generateWhereClauseForIncidents(boolean forSingleTargetEvent, List<SearchSQLParam> paramList, HashMap<String, Object> bindParams)
	{
		mLogger.debug("Generating WHERE clause for incident... " + mIncidentCriteriaInUse + " " + SearchFilter.USE_CREATION_DATE);

		ArrayList<String> conditions = new ArrayList<String>();
		String strCondition = null;

		String incTableAlias = this.getTablePrefix(SHOW_INCIDENTS); 
		
		//Always generate open condition
		strCondition = this.generateOpenCondition(incTableAlias); 
		if (strCondition != null) {
			conditions.add(strCondition);
			strCondition = null;
		}

		if (this.mIncidentCriteriaInUse.get(SearchFilter.USE_CREATION_DATE)) {
			strCondition = this.generateTimePeriodCondition(mTriggeredDuration, incTableAlias + "creation_date");
			mLogger.debug("USE_CREATION_DATE " + strCondition);
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		}
		
		if (this.mIncidentCriteriaInUse.get(SearchFilter.USE_MODIFIED_DATE)) {
			String colName = incTableAlias + "last_updated_date";
			strCondition = this.generateTimePeriodCondition(mLastUpdatedDuration, colName);
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		}
		
		if (this.mIncidentCriteriaInUse.get(SearchFilter.USE_ACKNOWLEDGED)) {
			strCondition = this.generateIsAcknowledgedCondition(incTableAlias);
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}

		if (this.mIncidentCriteriaInUse.get(SearchFilter.USE_OWNER_ASSIGNED_TO_ME) ||
			this.mIncidentCriteriaInUse.get(SearchFilter.USE_OWNER_LIST) ||
			this.mIncidentCriteriaInUse.get(SearchFilter.USE_OWNER_UNASSIGNED)) {
			strCondition = this.generateOwnerCondition(paramList, incTableAlias, bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}
		

		if (this.mIncidentCriteriaInUse.get(SearchFilter.USE_SOURCE_OBJECT_TYPE)) {
			strCondition = this.generateSourceObjectTypeCondition(SHOW_INCIDENTS, bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}
		
		if (this.mIncidentCriteriaInUse.get(SearchFilter.USE_SOURCE_OBJECT_NAME) ||
				this.mIncidentCriteriaInUse.get(SearchFilter.USE_SOURCE_OBJECT_OWNER)) {
			strCondition = this.generateSourceObjectNameAndOwnerCondition(paramList, SHOW_INCIDENTS, bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		}
		
		if (this.mIncidentCriteriaInUse.get(SearchFilter.USE_SEVERITY)) {
			strCondition = this.generateSeveritiesCondition(incTableAlias, bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		}
		
		if (this.mIncidentCriteriaInUse.get(SearchFilter.USE_PRIORITY)) {
			strCondition = this.generatePrioritiesCondition(incTableAlias, bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		}

		if (this.mIncidentCriteriaInUse.get(SearchFilter.USE_RESOLUTION_STATE)) {
			strCondition = this.generateResolutionStatesCondition(incTableAlias, bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		}

		if (this.mIncidentCriteriaInUse.get(SearchFilter.USE_ESCALATED)) {
			strCondition = this.generateIsEscalatedCondition(incTableAlias);
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		}
		
		if (this.mIncidentCriteriaInUse.get(SearchFilter.USE_ESCALATION_LEVEL)) {
			strCondition = this.generateEscLevelCondition(incTableAlias);
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		}
		
		if (this.mIncidentCriteriaInUse.get(SearchFilter.USE_SUPPRESSED)) {
			strCondition = this.generateIsSuppressedCondition(incTableAlias);
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		} 

		if (this.mIncidentCriteriaInUse.get(SearchFilter.USE_MESSAGE)) {
			strCondition = this.generateMessageCondition(incTableAlias, COL_ISSUE_MSG, bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		} 

		if (this.mIncidentCriteriaInUse.get(SearchFilter.USE_ID)) {
			strCondition = this.generateIssueIDCondition(incTableAlias, COL_INCIDENT_NUM, bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		}

		if (this.mIncidentCriteriaInUse.get(SearchFilter.USE_IS_ADR_AWARE)) {
			strCondition = this.generateIsADRAwareCondition(incTableAlias);
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		}

		if (this.mIncidentCriteriaInUse.get(SearchFilter.USE_AUTO_CLEAR)) {
			strCondition = this.generateAutoClearCondition(incTableAlias);
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		}
		
		if (this.mIncidentCriteriaInUse.get(SearchFilter.USE_CATEGORY)) {
			strCondition = this.generateCategoriesCondition(incTableAlias, bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		}

		if(this.mIncidentCriteriaInUse.get(SearchFilter.USE_RCA_STATUS)){
			strCondition = this.generateIncRCACondition(incTableAlias);
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}
		
		
		if ( this.mIncidentCriteriaInUse.get(SearchFilter.USE_TICKET_ID) ) {
				strCondition = this.generateTicketIDCondition(incTableAlias, bindParams);
				if (strCondition != null) {
					conditions.add(strCondition);	
					strCondition = null;
				}
		}
		
		if ( this.mIncidentCriteriaInUse.get(SearchFilter.USE_TICKET_TYPE) ) {
				strCondition = this.generateTicketTypeCondition(incTableAlias, bindParams);
				if (strCondition != null) {
					conditions.add(strCondition);	
					strCondition = null;
				}
		}	
		
		if ( this.mIncidentCriteriaInUse.get(SearchFilter.USE_TARGET_MULTIPLE) ) {
			strCondition = this.generateTargetMultipleConditon(incTableAlias,
				COL_SOURCE_OBJ_COUNT);
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}

		
		return conditions;
	}


	protected ArrayList<String> generateWhereClauseForProblems(boolean forSingleTargetEvent, List<SearchSQLParam> paramList, HashMap<String, Object> bindParams)
	{
	    ArrayList<String> conditions = new ArrayList<String>();
		String strCondition = null;

		String probTableAlias = this.getTablePrefix(SHOW_PROBLEMS); 

		strCondition = this.generateOpenCondition(probTableAlias); 
		if (strCondition != null) {
			conditions.add(strCondition);
			strCondition = null;
		}

		if(this.mProblemCriteriaInUse.get(SearchFilter.USE_CREATION_DATE)) {
			strCondition = this.generateTimePeriodCondition(mTriggeredDuration, probTableAlias + COL_ISSUE_CREATION_DATE);
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}
		
		if(this.mProblemCriteriaInUse.get(SearchFilter.USE_MODIFIED_DATE)) {
			String colName = probTableAlias + COL_ISSUE_LAST_UPDATE;
			strCondition = this.generateTimePeriodCondition(mLastUpdatedDuration,colName);
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}

		if (this.mProblemCriteriaInUse.get(SearchFilter.USE_OWNER_ASSIGNED_TO_ME) ||
			this.mProblemCriteriaInUse.get(SearchFilter.USE_OWNER_LIST) ||
			this.mProblemCriteriaInUse.get(SearchFilter.USE_OWNER_UNASSIGNED) ) {
			strCondition =this.generateOwnerCondition(paramList, probTableAlias, bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}

		
		if (this.mProblemCriteriaInUse.get(SearchFilter.USE_ACKNOWLEDGED)) {
			strCondition = this.generateIsAcknowledgedCondition(probTableAlias);
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}

		if (this.mProblemCriteriaInUse.get(SearchFilter.USE_SOURCE_OBJECT_TYPE)) {
			strCondition = this.generateSourceObjectTypeCondition(SHOW_PROBLEMS, bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}
		
		if (this.mProblemCriteriaInUse.get(SearchFilter.USE_SOURCE_OBJECT_NAME) ||
				this.mProblemCriteriaInUse.get(SearchFilter.USE_SOURCE_OBJECT_OWNER)) {
			strCondition = this.generateSourceObjectNameAndOwnerCondition(paramList, SHOW_PROBLEMS, bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		}

		if (this.mProblemCriteriaInUse.get(SearchFilter.USE_SEVERITY)) {
			strCondition = this.generateSeveritiesCondition(probTableAlias, bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		}
		
		if (this.mProblemCriteriaInUse.get(SearchFilter.USE_PRIORITY)) {
			strCondition = this.generatePrioritiesCondition(probTableAlias, bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);	
				strCondition = null;
			}
		}

		if (this.mProblemCriteriaInUse.get(SearchFilter.USE_RESOLUTION_STATE)) {
			strCondition = this.generateResolutionStatesCondition(probTableAlias, bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}

		if (this.mProblemCriteriaInUse.get(SearchFilter.USE_ESCALATED)) {
			strCondition = this.generateIsEscalatedCondition(probTableAlias);
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}
		if (this.mProblemCriteriaInUse.get(SearchFilter.USE_ESCALATION_LEVEL)) {
			strCondition = this.generateEscLevelCondition(probTableAlias);
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}
		
		if (this.mProblemCriteriaInUse.get(SearchFilter.USE_AUTO_CLEAR)) {
			strCondition = this.generateAutoClearCondition(probTableAlias);
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}

		if (this.mProblemCriteriaInUse.get(SearchFilter.USE_SUPPRESSED)) {
			strCondition = this.generateIsSuppressedCondition(probTableAlias);
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}
		
		if (this.mProblemCriteriaInUse.get(SearchFilter.USE_ORCL_SR_ID)) {
			strCondition = this.generateHasORCLSRIdCondition();
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}

		if (this.mProblemCriteriaInUse.get(SearchFilter.USE_MESSAGE)) {
			strCondition = this.generateMessageCondition(probTableAlias, SearchFilter.COL_ISSUE_MSG, bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}
		
		if (this.mProblemCriteriaInUse.get(SearchFilter.USE_CATEGORY)) {
			strCondition = this.generateCategoriesCondition(probTableAlias, bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}
		
		if (this.mProblemCriteriaInUse.get(SearchFilter.USE_ID)) {
			strCondition = this.generateIssueIDCondition(probTableAlias, COL_PROBLEM_NUM, bindParams);
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}

		if ( this.mProblemCriteriaInUse.get(SearchFilter.USE_TARGET_MULTIPLE) ) {
			strCondition = this.generateTargetMultipleConditon(probTableAlias,
				COL_SOURCE_OBJ_COUNT);
			if (strCondition != null) {
				conditions.add(strCondition);
				strCondition = null;
			}
		}
	
		
		return conditions;

	}
	


	/**
	 * Generates the select of the member targets of the searched targets
	 * @param paramList list of SearchSQLParam objects
	 * @param bindParams the bind parameters of the query
	 * @return String
	 */
	protected String generateSelectForGroupMembers(List<SearchSQLParam> paramList, HashMap<String, Object> bindParams)
	{
		StringBuilder sb = new StringBuilder();
		// Members are only selected when a target name or type is given; otherwise null is
		// returned and callers skip the member part.
		if ((null == mTargetName || 0 == mTargetName.trim().length() ) &&
			(null == mTargetType || 0 == mTargetType.size())) 
			return null;
		
		if(hasTargetPropertySearchCriteria()) {
			sb.append(" (SELECT assoc_target_guid target_guid, ");
			sb.append(" mt.target_name, mt.target_type, mt.host_name, mt.type_display_name ");
			sb.append(" FROM mgmt_flat_target_assoc tassoc, mgmt_targets t, mgmt_targets mt, em_global_target_properties g_tgt_props, em_global_target_properties mt_tgt_props ");
			sb.append(" WHERE tassoc.source_target_guid = t.target_guid " );
			sb.append("   AND t.target_guid = g_tgt_props.target_guid (+) ");
			sb.append("   AND mt.target_guid = mt_tgt_props.target_guid (+) ");
			sb.append("   AND ");
			// With a property search, both the searched target and its member must pass the
			// property condition.
			sb.append(generateTargetPropertiesCondition(bindParams, "g_tgt_props"));
			sb.append("   AND ");
			sb.append(generateTargetPropertiesCondition(bindParams, "mt_tgt_props"));
		} else {
			sb.append(" (SELECT assoc_target_guid target_guid, ");
			sb.append(" mt.target_name, mt.target_type, mt.host_name, mt.type_display_name ");
			sb.append(" FROM mgmt_flat_target_assoc tassoc, mgmt_targets t, mgmt_targets mt " );
			sb.append(" WHERE tassoc.source_target_guid = t.target_guid " );
		}
		
		String tName = generateTargetNameCondition("t", "target_name", paramList, bindParams);
		if( null != tName && 0 < tName.length() ) {
			sb.append(" AND ");
			sb.append(tName);
		}
		String ttName = generateTargetTypeCondition("t", "target_type", paramList, bindParams);
		if( null != ttName && 0 < ttName.length() ) {
			sb.append(" AND ");
			sb.append(ttName);
		}
		// Only membership associations are followed, and each member joins to mgmt_targets for its
		// name and type.
		sb.append(" AND tassoc.is_membership = 1 ");
		sb.append(" AND tassoc.assoc_target_guid = mt.target_guid )");

		return sb.toString();
	}

	/**
	 * 
	 * @param targetTable
	 * @param colName column name to be used
	 * @param paramList list of SearchSQLParam objects
	 * @param bindParams the bind parameters of the query
	 * @return
	 */
	protected String generateTargetTypeCondition(String targetTable, String colName, List<SearchSQLParam> paramList, HashMap<String,Object> bindParams)
	{
		if ((null == mTargetType) || (0 == mTargetType.size()))
			return null;
		if (bindParams == null)
			bindParams = new HashMap<String, Object>();
		StringBuilder sBuf = new StringBuilder();
		List<String> tgts = new ArrayList<String>();
		for (String nextType : mTargetType) {
			if ((null == nextType || 0 == nextType.length()))
				continue;
			tgts.add(nextType.trim());
		}
		if (tgts.isEmpty())
			return null;
		// Empty and null entries are dropped and the rest trimmed before binding. When nothing is
		// left, null is returned and no bind is registered.
		bindParams.put(P_TARGET_TYPE, tgts);

		switch (this.mTargetTypeComparisonType) {
		case COMPARE_TYPE_NOT_EQUALS:
			sBuf.append("(").append(targetTable).append(".").append(colName);
			
			sBuf.append(" NOT IN (SELECT * FROM TABLE(CAST(:"+P_TARGET_TYPE+" AS SMP_EMD_STRING_ARRAY))))");
			break;
		case COMPARE_TYPE_EQUALS:
		default:
			sBuf.append("(").append(targetTable).append(".").append(colName);
			sBuf.append(" IN (SELECT * FROM TABLE(CAST(:"+P_TARGET_TYPE+" AS SMP_EMD_STRING_ARRAY))))");
			break;
		}

		return sBuf.toString();
	}
	
	/**
	 * 
	 * @param targetTable
	 * @param colName column name to be used
	 * @param paramList list of SearchSQLParam objects
	 * @param bindParams the bind parameters of the query
	 * @return
	 */
	protected String generateFilterTargetTypeCondition(String targetTable, String colName, List<SearchSQLParam> paramList, HashMap<String,Object> bindParams)
	{
		if ((null == mFilterTargetType) || (0 == mFilterTargetType.size()))
			return null;
		if (bindParams == null)
			bindParams = new HashMap<String, Object>();
		StringBuilder sBuf = new StringBuilder();
		List<String> tgts = new ArrayList<String>();

		for (String nextType : mFilterTargetType) {
			if ((null == nextType || 0 == nextType.length()))
				continue;
			tgts.add(nextType.trim());
		}
		if (tgts.isEmpty())
			return null;
		bindParams.put(P_FILTER_TARGET_TYPE, tgts);

		sBuf.append("(").append(targetTable).append(".").append(colName);
		// Excluding target types reverses this condition, so the member targets are those not of
		// the listed types.
		if(SearchFilter.this.mTargetTypeExcluded){
			sBuf.append(" NOT IN ( ");
		}else{
			sBuf.append(" IN ( ");
		}
		sBuf.append("SELECT * FROM TABLE(CAST(:"+P_FILTER_TARGET_TYPE+" AS SMP_EMD_STRING_ARRAY))))");

		return sBuf.toString();
	}

	/**
	 * 
	 * @param targetTable
	 * @param colName column name to be used
	 * @param paramList list of SearchSQLParam objects
	 * @param bindParams the bind parameters of the query
	 * @return
	 */
	protected String generateTargetNameCondition(String targetTable, String colName, List<SearchSQLParam> paramList, HashMap<String, Object> bindParams)
	{
		if ((null == mTargetName) || (0 == mTargetName.length()))
			return null;
		if (bindParams == null)
			bindParams = new HashMap<String, Object>();
		// Not-equals binds mFilterTargetName instead of mTargetName. Without '%', a contains
		// search turns into an exact match, and a '%' in the name turns it into LIKE with the
		// value bound as given.
		String tgtCol = targetTable + "." + colName;
		StringBuilder sBuf = new StringBuilder();
		switch (this.mTargetNameComparisonType) {
		case COMPARE_TYPE_NOT_EQUALS:
			sBuf.append("(" + tgtCol + " NOT IN (SELECT * FROM TABLE(CAST(:" +P_FILTER_TARGET_NAME+ " AS SMP_EMD_STRING_ARRAY))))");
			bindParams.put(P_FILTER_TARGET_NAME,  this.mFilterTargetName);
			break;
			
		case COMPARE_TYPE_EQUALS:
			sBuf.append("(" + tgtCol + " = :"+P_TARGET_NAME+")");
			bindParams.put(P_TARGET_NAME, mTargetName.trim());
			break;
			
		default:
			if (mTargetName.indexOf("%") >=0) {
				sBuf.append("(" + tgtCol + " LIKE :" + P_TARGET_NAME + ")");
				bindParams.put(P_TARGET_NAME,  mTargetName.trim());
			} else {
				sBuf.append("(" + tgtCol + " = :" + P_TARGET_NAME + ")");
				bindParams.put(P_TARGET_NAME,  mTargetName.trim());
			}
			break;
		}
		
		return sBuf.toString();

	}



	/**
	 * Generates and return the condition for the owner
	 *   @param paramList addition params are added here
	 *  This method is called on a per-issue type basis i.e for a given issue type
	 * @return String
	 */
	protected String generateOwnerCondition(List<SearchSQLParam> paramList, String tableAlias, HashMap<String, Object> bindParams)
	{
		String ownerCol = tableAlias + COL_ISSUE_OWNER;
		
		//return null if USE_OWNER_LIST, USE_OWNER_ASSIGNED_TO_ME, USE_OWNER_UNASSIGNED have not been specified
		if ( null == mEventOwner || 0 == mEventOwner.size() )
		{
			// The owner condition is skipped only when there is no owner list, assigned-to-me is
			// not true, and the unassigned flag was never set. A false mAssignedToMe counts as not
			// set here.
			if(mAssignedToMe == null || mAssignedToMe == false)
			{
				if(mIsUnassigned == null)
				{
					return null;
				}
			}
		}
		
		BitSet issueCrit = null;
		// The criteria set is chosen from the alias: an alias starting with "inc" uses the
		// incident bits, and any other alias uses the problem bits.
		if(tableAlias.startsWith("inc"))
			issueCrit = this.mIncidentCriteriaInUse;
		else
			issueCrit = this.mProblemCriteriaInUse;
		
		if (bindParams == null)
			bindParams = new HashMap<>();
		StringBuilder sBuf = new StringBuilder();
		boolean isFirst = true;
		sBuf.append("(");
		// Only the first matching owner rule is used: assigned-to-me, then unassigned, then the
		// owner list. Setting several of them does not combine them.
		if ( issueCrit.get(SearchFilter.USE_OWNER_ASSIGNED_TO_ME) && this.mAssignedToMe != null )
		{
			String currUser = ExecutionContext.getEMUser();
			if(mAssignedToMe)
				sBuf.append("(" + ownerCol + " = :"+P_OWNER+")");
			else
				sBuf.append("(" + ownerCol + " != :" + P_OWNER + ")");
			
			// For assigned-to-me, P_OWNER is bound to the current EM user as a single String; the
			// owner-list branch binds the same name to a list.
			bindParams.put(P_OWNER, currUser);
			isFirst = false;
		}
		else if ( issueCrit.get(SearchFilter.USE_OWNER_UNASSIGNED) && this.mIsUnassigned != null )
		{
			if(!isFirst)
				sBuf.append(" OR ");
			// The system owner is quoted directly into the SQL instead of being bound, because it
			// is a fixed value.
			if(mIsUnassigned)
				sBuf.append("(" + ownerCol + " = " + defaultOwner + ")");
			else
				sBuf.append("(" + ownerCol + " != " + defaultOwner + ")");
			
			isFirst = false;
		}
		else if ( issueCrit.get(SearchFilter.USE_OWNER_LIST) && null != mEventOwner && 0 != mEventOwner.size() )
		{
			sBuf.append("(" + ownerCol + " IN (SELECT * FROM TABLE(CAST(:"+P_OWNER+" AS SMP_EMD_STRING_ARRAY))))");
			List<String> owners = new ArrayList<String>();
				
				owners.addAll(mEventOwner);
				
				bindParams.put(P_OWNER, owners);
		}
		// If no branch applies, for example when the list is set but its bit is off, the result is
		// "()".
		sBuf.append(")");
		return sBuf.toString();
	}

  


	/**
	 * Generates and return the condition for the Time Period
	 * filter criterion  according to the supplied attributes
	 * @return String
	 */
	protected String generateTimePeriodCondition(Duration argDuration, String columnName)
	{
		// argDuration must not be null, because toString() is called on it for the debug line.
		mLogger.debug("Duration condition " + argDuration.toString() + " " + columnName);
		
		return Duration.generateTimePeriodCondition(argDuration, columnName);
		
	}

	/**
	 * 
	 * @param tableAlias
	 * @param bindParams 
	 * @return
	 */
	protected String generateSeveritiesCondition(String tableAlias, HashMap<String, Object> bindParams)
	{
		if ((null == mSeverity) || (0 == mSeverity.size()))
			return null;

		if (bindParams == null)
			bindParams = new HashMap<String, Object>();
		StringBuilder sBuf = new StringBuilder();
		boolean isFirst = true;
		
		sBuf.append("(" +tableAlias + COL_ISSUE_SEVERITY + " IN (SELECT * FROM TABLE(CAST(:"+P_SEVERITY+" AS SMP_EMD_INTEGER_ARRAY))))");
		
		List<Integer> sevs = new ArrayList<Integer>();
			
			sevs.addAll(mSeverity);	
			if (sevs.isEmpty())
				return null;
			
			bindParams.put(P_SEVERITY, sevs);
		
			return sBuf.toString();
	}
  

	protected String generateEventAssocIncCondition(String tableAlias)
	{
		StringBuilder sBuf = new StringBuilder();
		if (mEventAssocToInc)
		 {
			 sBuf.append(tableAlias + "INCIDENT_ID IS NOT NULL");		 
		 }
		else
		 {
			 sBuf.append(tableAlias + "INCIDENT_ID IS NULL");		 
		 }
		return sBuf.toString();
	}
	protected String generateCreatedDuringBlackoutCondition(String tableAlias)
	{
		// The flag picks the operator: true gives "NVL(ev_raw.CREATED_DURING_BLACKOUT, 0) > 0" and
		// false gives "... = 0". A null column counts as 0, that is, not created during a
		// blackout.
		return "NVL("+ tableAlias + "CREATED_DURING_BLACKOUT, 0) "+ (this.mCreatedDuringBlackout ? '>' : '=')+ " 0"; 
	}

  
	/**
	 * Generates and returns the condition for the Priorities filter criterion according to the supplied attributes
	 * @return String SQL representing the filter for priorities
	 */
	protected String generatePrioritiesCondition(String tableAlias, HashMap<String, Object> bindParams)
	{
		if ((null == mPriority) || (0 == mPriority.size()))
			return null;

		if (bindParams == null)
			bindParams = new HashMap<String, Object>();
		StringBuilder sBuf = new StringBuilder();
		boolean isFirst = true;
		sBuf.append("(" + 
				tableAlias + COL_ISSUE_PRIORITY + " IN (SELECT * FROM TABLE(CAST(:"+P_PRIORITY+" AS SMP_EMD_INTEGER_ARRAY))))");
		
		List<Integer> pris = new ArrayList<Integer>();
			
			pris.addAll(mPriority);	
			if (pris.isEmpty())
				return null;
			
			bindParams.put(P_PRIORITY, pris);
			return sBuf.toString();

		 
	}

	/**
	 * Generates and returns the condition for the Resolution State filter criterion according to the supplied attributes
	 * It is called on a per-issue type basis i.e. for each issue type
	 */
	protected String generateResolutionStatesCondition(String tableAlias, HashMap<String, Object> bindParams)
	{
		if ((null == mResolutionState) || (0 == mResolutionState.size()))
			return null;

		if (bindParams == null)
			bindParams = new HashMap<String, Object>();
		StringBuilder sBuf = new StringBuilder();
		boolean isFirst = true;
		sBuf.append("(" + 
				tableAlias + COL_ISSUE_RES_STATE + " IN (SELECT * FROM TABLE(CAST(:"+P_RES_STATE+" AS SMP_EMD_STRING_ARRAY))))");
		
		List<Object> rss = new ArrayList<Object>();
			
			rss.addAll(mResolutionState);	
			
			bindParams.put(P_RES_STATE, rss);
			return sBuf.toString();

		 
	}
	
	/**
	 * Generates and returns the condition for the Event Class filter criterion according to the supplied attributes
	 * @return String
	 */
	protected String generateEventClassCondition(HashMap<String, Object> bindParams)
	{
		if ((null == mEventType) || (0 == mEventType.size()))
			return null;

		if (bindParams == null)
			bindParams = new HashMap<String, Object>();
		StringBuilder sBuf = new StringBuilder();
		boolean isFirst = true;
		String tablePrefix = this.getTablePrefix(SHOW_EVENTS);
		sBuf.append("(" + tablePrefix + "event_class" + " IN (SELECT * FROM TABLE(CAST(:"+P_EVENT_CLASS+" AS SMP_EMD_STRING_ARRAY))))");
		
		List<String> evtTypes = new ArrayList<String>();
			
			evtTypes.addAll(mEventType);	
			if (evtTypes.isEmpty())
				return null;
			
			bindParams.put(P_EVENT_CLASS, evtTypes);
			return sBuf.toString();
		 
	}

	/**
	 * Generates and returns the condition for the Is Escalated filter criterion according to the supplied attributes
	 * @return String
	 */
	protected String generateIsEscalatedCondition(String issueTablePrefix)
	{
		if (null == mIsEscalated)
			return null;
		String escVal = (mIsEscalated) ? "1" : "0";
		return "(" + issueTablePrefix + COL_IS_ESC + " = " + escVal + ")";
	}
	
	protected String generateIncRCACondition(String issueTablePrefix)
	{
		String sqlStr = null;
		// RCA status 0 hides incidents that only have symptom events: it keeps incidents with a
		// cause or a neither event, and incidents with no counted events. 1 keeps incidents with a
		// root cause and 3 keeps incidents with symptoms only. Any other value adds no condition.
		if(0 == mRCAStatus){
			sqlStr = "(NVL(" + issueTablePrefix + "CAUSE_EVENT_COUNT,0) >= 1 OR NVL(" + issueTablePrefix + "NEITHER_EVENT_COUNT,0) >= 1 OR (NVL(" +
					issueTablePrefix + "CAUSE_EVENT_COUNT,0) = 0 AND  NVL(" + issueTablePrefix + "NEITHER_EVENT_COUNT,0) = 0 AND  NVL(" +
					issueTablePrefix + "SYMPTOM_EVENT_COUNT,0) = 0) )";
					
		}
		else if(1 == mRCAStatus)
			sqlStr = "(" + issueTablePrefix + "CAUSE_EVENT_COUNT >= 1)";
		else if(3 == mRCAStatus)
			sqlStr = "(" + issueTablePrefix + "CAUSE_EVENT_COUNT = 0 AND " + issueTablePrefix + "NEITHER_EVENT_COUNT = 0 AND " + issueTablePrefix + "SYMPTOM_EVENT_COUNT > 0)";


		return sqlStr;
	}
	
	
	protected String generateEvtRCACondition(String eventTablePrefix, HashMap<String, Object> bindParams)
	{
		return generateEvtRCACondition(eventTablePrefix);
	}
	
	protected String generateEvtRCACondition(String eventTablePrefix)
	{
		String sqlStr = null;
		// For events, 0 hides symptoms, 1 keeps causes that are not symptoms and 3 keeps only
		// symptoms. The ev_rca alias is fixed and the prefix argument is not used, so ev_rca must
		// be joined in the statement.
		if(0 == mRCAStatus){
			sqlStr = "(NVL(ev_rca.IS_SYMPTOM,0) = 0)";		//we dont show symptoms
			}
		else if(1 == mRCAStatus)
			sqlStr = "((NVL(ev_rca.IS_SYMPTOM,0) = 0) AND (NVL(ev_rca.IS_CAUSE,0) = 1))";	//we have only root cause
		// This is a separate if rather than an else-if; for 0 and 1 it does not match, so the
		// result is the same.
		if(3 == mRCAStatus)								//we only have symptoms
			sqlStr = "(NVL(ev_rca.IS_SYMPTOM,0) = 1)";
		return sqlStr;
	}

	
  	
	/**
	 * Generates and returns the condition for the Escalation Level filter criterion according to the supplied attributes
	 * @return String
	 */
	protected String generateEscLevelCondition(String issueTablePrefix)
	{
		if ((null == mEscLevel) || (0 == mEscLevel.size()))
			return null;

		StringBuilder sBuf = new StringBuilder();
		boolean isFirst = true;
		// Escalation levels are written into the SQL as integer literals, not bound. For [1, 2]
		// the result is "(inc.escalated_level IN (1, 2))". An empty list gives null.
		sBuf.append("(" + issueTablePrefix + COL_ISSUE_ESC + " IN (");
		
		for (Integer nextEscLvl : mEscLevel) {
			if(!isFirst)
				sBuf.append(", " + nextEscLvl + "");
			else{
				sBuf.append("" + nextEscLvl + "");
				isFirst = false;
			}
		}
		if(!isFirst)					// Ensure both add
			sBuf.append("))");
		else
			return null;				// no values added so return null
			
		return sBuf.toString();
	}


	protected String generateIsSuppressedCondition(String tablePrefix)
	{
		String suppCdn = null;
		if ( null == mIsSuppressed)
			suppCdn = null;
		else if(mIsSuppressed)
			suppCdn = "(" + tablePrefix + COL_ISSUE_IS_SUPPRESSED + " = 1)";
		else
			suppCdn = "(" + tablePrefix + COL_ISSUE_IS_SUPPRESSED + " = 0)";
		return suppCdn;
	}

	
  		
	/**
	 * Generates and returns the condition for the Is Open Event
	 * filter criterion according to the supplied attributes
	 * @return String
	 */
	protected String generateOpenCondition(String tablePrefix)
	{
		if(mOpen == SearchFilter.OPEN_RECORDS_ONLY)
		{
			// An open record is also required to have the far-future closed_date sentinel, so both
			// checks must change together if the sentinel changes. ALL_RECORDS matches open_status
			// 1 or 0, and any other mOpen adds no condition.
			return "(" + tablePrefix + COL_ISSUE_OPEN_STATUS + " = "+ SearchFilter.OPEN_RECORDS_ONLY + ") AND ("+tablePrefix+"closed_date = to_date('20991231000000', 'YYYYMMDDHH24MISS'))";
		}
		else if(mOpen == SearchFilter.CLOSED_RECORDS_ONLY)
		{
			return "(" + tablePrefix + COL_ISSUE_OPEN_STATUS + " = "+ SearchFilter.CLOSED_RECORDS_ONLY +")";
		}
		else if(mOpen == SearchFilter.ALL_RECORDS)
		{
			return "(" + tablePrefix + COL_ISSUE_OPEN_STATUS + " IN (1,0))";
		}
		else
		{
			return null;
		}
	}

	/**
	 * Generates and returns the condition for the Has Service Request
	 * filter criterion according to the supplied attributes
	 * @return String
	 */
	protected String generateHasORCLSRIdCondition()
	{

		if(null == mHasSRId)
			return null;
		String nullCheck = null;
		if( mHasSRId )
			nullCheck = " NOT NULL";
		else
			nullCheck = "NULL";

		return "(" + this.getTablePrefix(SHOW_PROBLEMS) + "sr_id IS " + nullCheck + ")";

	}

	/**
	 * Generates and returns the condition for the Is Acknowledged filter criterion according to the supplied attributes

	 * @return String
	 */
	protected String generateIsAcknowledgedCondition(String issueTablePrefix)
	{

		if(null == mIsAcknowledged)
			return null;
		String ackValue = (mIsAcknowledged) ? "1" : "0"; 
		return "(" + issueTablePrefix + "is_ack" + " = " + ackValue + ")";
	}

	
	protected String generateIsADRAwareCondition(String issueTablePrefix)
	{
		
		// The value 2 means no ADR-aware restriction; any other value is compared as given.
		if(this.mIsADRAware == 2)
			return null;
		return "(" + issueTablePrefix + "IS_ADR_AWARE" + " = " + mIsADRAware + ")";
	}
	
	protected String generateAutoClearCondition(String issueTablePrefix)
	{
		
		if(this.mAutoClear == 2)
			return null;
		// Only incidents have IS_AUTO_CLOSE. For any other prefix the condition compares the
		// constant 0, so auto-clear 0 matches every problem and any other value matches none.
		if("inc.".equals(issueTablePrefix))
			return "(" + issueTablePrefix + "IS_AUTO_CLOSE" + " = " + mAutoClear + ")";
		else
			return "(" + 0 + " = " + mAutoClear + ")";
	}



	
	protected String generateMessageCondition(String tablePrefix, String colName, HashMap bindParams){
		
		if(null == mMessage)
			return null;
		
		if (bindParams == null)
			bindParams = new HashMap<String, Object>();
		
		StringBuffer msgCdn = new StringBuffer(tablePrefix + colName);
		
		String msgStr = null;
		
		// Only EQUALS, CONTAINS and BEGINS_WITH add an operator. Any other comparison type leaves
		// the column without an operator and binds P_MESSAGE to null. For "disk" with CONTAINS,
		// the bound value is "%disk%".
		switch (mMessageComparisonType) {
		case SearchFilter.COMPARE_TYPE_EQUALS:
			msgCdn.append("=:"+P_MESSAGE);
			msgStr = mMessage;
			break;
		case SearchFilter.COMPARE_TYPE_CONTAINS:
			msgCdn.append(" LIKE :"+P_MESSAGE);
			msgStr = "%" + mMessage + "%";
			break;
		case SearchFilter.COMPARE_TYPE_BEGINS_WITH:
			msgCdn.append(" LIKE :"+P_MESSAGE);
			msgStr = mMessage + "%";
			break;
		}
		
		bindParams.put(P_MESSAGE, msgStr);
		
		return msgCdn.toString();
		
		
	}


	protected String generateEventNameCondition(String colName, HashMap<String, Object> bindParams) {

		if (null == mEventName)
			return null;
		
		if (bindParams == null)
			bindParams = new HashMap<String, Object>();
		
		String tablePrefix = this.getTablePrefix(SHOW_EVENTS); 
		
		StringBuffer cdn = new StringBuffer(tablePrefix + colName);
		
		String enStr = null;
		
		// The event name uses the same three comparison rules as the message. For "cpu" with
		// BEGINS_WITH, the bound value is "cpu%".
		switch (mEventNameComparisonType) {
		case SearchFilter.COMPARE_TYPE_EQUALS:
			cdn.append("=:"+P_EVENT_NAME);
			enStr = mEventName;
			break;
		case SearchFilter.COMPARE_TYPE_CONTAINS:
			cdn.append(" LIKE :"+P_EVENT_NAME);
			enStr = "%" + mEventName + "%";
			break;
		case SearchFilter.COMPARE_TYPE_BEGINS_WITH:
			cdn.append(" LIKE :"+P_EVENT_NAME);
			enStr = mEventName + "%";
			break;
		}
		
		bindParams.put(P_EVENT_NAME, enStr);
		
		return cdn.toString();
		
		
	}
	
	protected String generateIssueIDCondition(String tablePrefix, String colName, HashMap<String, Object> bindParams) {
		
		if(null == mIssueID)
			return null;
		
		if (bindParams == null)
			bindParams = new HashMap<String, Object>();
		
		StringBuffer cdn = new StringBuffer(tablePrefix + colName);
		
		cdn.append("=:" + P_ISSUE_ID);
		bindParams.put(P_ISSUE_ID, mIssueID);
		
		return cdn.toString();
	}
	
	protected String generateTargetMultipleConditon(String tablePrefix, String colName) {
		
		StringBuffer cdn = new StringBuffer(tablePrefix + colName);
		cdn.append(" > 1");
		return cdn.toString();
	}
	
	protected String generateTicketIDCondition(String tablePrefix, HashMap<String, Object> bindParams){
			
		if(mTicketID == null)
			return null;
		
		if (bindParams == null)
			bindParams = new HashMap<String, Object>();
		
		StringBuffer sb = new StringBuffer(tablePrefix + SearchFilter.COL_TICKET_ID );
		sb.append("=:" + P_TICKET_ID);
		bindParams.put(P_TICKET_ID, mTicketID);
		
		return sb.toString();
	}
	
	protected String generateTicketTypeCondition(String tablePrefix, HashMap<String, Object> bindParams){
		
		if(mTicketType == null)
			return null;
		
		if (bindParams == null)
			bindParams = new HashMap<String, Object>();
		
		StringBuffer sb = new StringBuffer(tablePrefix + SearchFilter.COL_TICKET_TYPE );
		sb.append("=:" + P_TICKET_TYPE);
		bindParams.put(P_TICKET_TYPE, mTicketType);
		
		return sb.toString();
	}
	
	protected String generateCategoriesCondition(String tableAlias, HashMap<String, Object> bindParams){
		
		if ((null == mCategories) || (0 == mCategories.size()))
			return null;
		
		if (bindParams == null)
			bindParams = new HashMap<String, Object>();
		StringBuilder sBuf = new StringBuilder();

		// Excluded categories produce one numbered bind per value. For [1, 17] the result is
		// "cat_bit_set <> :bExclCategory1  AND cat_bit_set <> :bExclCategory2".
		if(this.getCategoriesExcluded() ) {
			// exclude the categories:
			// WHERE (e.cat_bit_set  <> 1 AND e.cat_bit_set <> 17)
			int totalCat = mCategories.size();
			int idx=1;
			for (Integer nextCateg : mCategories)
			{
				sBuf.append(tableAlias + COL_CATEGORY + " <> "  );
				sBuf.append(":"+P_EXCL_CATEGORY + idx + " ");
				bindParams.put(P_EXCL_CATEGORY + idx, new Integer(nextCateg));
				if(idx < totalCat)
					sBuf.append(" AND ");
				idx++;
			}
		}
		else if(!getCategoryExact()){
			int i = 0;
			StringBuilder sb = new StringBuilder();
			
			List<Object> cats = new ArrayList<Object>();
			
			cats.addAll(mCategories);
			
			sBuf.append(tableAlias + COL_CATEGORY + " IN (SELECT " );
			sBuf.append(" CAT_BIT_SET FROM EM_EVENT_CATEGORY_MAP WHERE ");
			sBuf.append(" BITMAP_VALUE ");
			sBuf.append(" IN (SELECT * FROM TABLE(CAST(:"+P_CATEGORY+" AS SMP_EMD_INTEGER_ARRAY))))");
			
			bindParams.put(P_CATEGORY, cats);
		}
		else{
			// match the category bit sets exactly
			StringBuilder sb = new StringBuilder();
			
			List<Object> cats = new ArrayList<Object>();
			
			cats.addAll(mCategories);
			
			sBuf.append(tableAlias + COL_CATEGORY);
			sBuf.append(" IN (SELECT * FROM TABLE(CAST(:"+P_CATEGORY+" AS SMP_EMD_INTEGER_ARRAY)))");
			
			bindParams.put(P_CATEGORY, cats);
		}
		
			return sBuf.toString();

	}
	
	// Event Source
	              
	protected String generateSourceObjectTypeCondition(int issueType, HashMap<String, Object> bindParams){
		if ((null == mSourceObjectType) || (0 == mSourceObjectType.size()))
			return null;
		
		if (bindParams == null)
			bindParams = new HashMap<String, Object>();
		StringBuilder sBuf = new StringBuilder();
		String tablePrefix = this.getSourceTablePrefix(issueType);
		boolean isFirst = true;
		sBuf.append("(" + tablePrefix + "source_obj_type" + " IN (SELECT * FROM TABLE(CAST(:"+P_SOURCE_OBJ_TYPE+" AS SMP_EMD_STRING_ARRAY))))");
		List<Object> srcTypes = new ArrayList<Object>();
		
		for(String nextType: mSourceObjectType){
			if(null == nextType)
				continue;
			srcTypes.add(nextType);
			
		}
		if(srcTypes.isEmpty())
			return null;
		
		bindParams.put(P_SOURCE_OBJ_TYPE, srcTypes);
		
			return sBuf.toString();

	}

	protected String generateSourceObjectNameAndOwnerCondition(List<SearchSQLParam> paramList, int issueType, HashMap<String, Object> bindParams)
	{
		if (bindParams == null)
			bindParams = new HashMap<String, Object>();

		if( ( null == mSourceObjectName || 0 == mSourceObjectName.length()) &&
			( null == mSourceObjectOwner || 0 == mSourceObjectOwner.size()) )
			return null;
		
		String tablePrefix = this.getSourceTablePrefix(issueType);
		boolean isFirst = true;
		StringBuilder sBuf = new StringBuilder();
		sBuf.append("(");
		// The name and owner are gated on the event criteria bits, whatever issueType is passed,
		// so an incident or problem search includes them only if the event bit is set as well.
		if (this.mEventCriteriaInUse.get(SearchFilter.USE_SOURCE_OBJECT_NAME) &&
				null != mSourceObjectName && 0 != mSourceObjectName.length())
		{
			// The source object name always matches as contains: "db" is bound as "%db%". It is
			// added to both paramList and bindParams, so paramList must not be null here.
			sBuf.append(tablePrefix + "source_obj_name" +" like :"+P_SOURCE_OBJ_NAME);
			String paramStr = "%" + this.mSourceObjectName + "%"; 
			
			SearchSQLParam param = new SearchSQLParam(paramStr);
			paramList.add(param);
			bindParams.put(P_SOURCE_OBJ_NAME, paramStr);
			isFirst = false;
		}
		List<Object> owners = new ArrayList<Object>();
		if (this.mEventCriteriaInUse.get(SearchFilter.USE_SOURCE_OBJECT_OWNER) &&
				null != mSourceObjectOwner && 0 != mSourceObjectOwner.size())
		{
			StringBuilder sbBufOwnerCdn = new StringBuilder();
			
			if(!isFirst)
				sbBufOwnerCdn.append(" AND ");
			sbBufOwnerCdn.append(tablePrefix+ "source_obj_owner IN (SELECT * FROM TABLE(CAST(:" +P_SOURCE_OBJ_OWNER+ " AS SMP_EMD_STRING_ARRAY)))");
			boolean isFirstOwner = true;
			for(String nextOwner: mSourceObjectOwner)
			{
				if(null == nextOwner || 0 == nextOwner.length())
					continue;
				
				owners.add(nextOwner);
				
				String paramStr = nextOwner.trim();
				SearchSQLParam param = new SearchSQLParam(paramStr);
				paramList.add(param);
				
			}
			
			// Owners that are null or empty are dropped. If none are left, no owner condition is
			// appended, and with no name condition either null is returned.
			if (!owners.isEmpty()) {
			
				sBuf.append(sbBufOwnerCdn.toString());
			
				bindParams.put(P_SOURCE_OBJ_OWNER, owners);
			}
	
		}
		if (isFirst && owners.isEmpty())
			return null;
		sBuf.append(")");
		return sBuf.toString();

	}
	
	private String getSelectTgtClauseWithTgtPropertySearch() {
		
		StringBuffer sbSelectTgtProp = new StringBuffer();
		
		sbSelectTgtProp.append("(SELECT t.target_guid, t.target_name, t.target_type, t.host_name, t.type_display_name");
		sbSelectTgtProp.append(" FROM mgmt_targets t, ");
		sbSelectTgtProp.append("      em_global_target_properties g_tgt_props");
		sbSelectTgtProp.append(" WHERE t.target_guid = g_tgt_props.target_guid (+)");
		
		return sbSelectTgtProp.toString();
		
	}
	
	protected String generateTargetPropertiesCondition(HashMap<String, Object> bindParams) {
		return generateTargetPropertiesCondition(bindParams, "g_tgt_props");
	}
	
	protected String generateTargetPropertiesCondition(HashMap<String, Object> bindParams, String tablePrefix){
		
		String colName = "";
		StringBuilder sBuf = new StringBuilder();
		// Lifecycle-as-null replaces every other target property condition with "lifecycle_status
		// IS NULL".
		if ( mTargetLifeCycleAsNull ) {
			colName = "lifecycle_status";
			sBuf.append("(" +tablePrefix+"." + colName + " IS NULL )");
			return sBuf.toString();
		}
		
		if ((null == mTargetProperties) || (0 == mTargetProperties.size()))
			return null;
		
		if ( !this.hasTargetPropertySearchCriteria() )
			return null;
		if (bindParams == null)
			bindParams = new HashMap<String, Object>();
		
		Set<String> searchTgtProps = mTargetProperties.keySet();
		boolean isFirst = true;
		// only the lifecycle status property generates a condition
		for (String nextProperty: searchTgtProps){
			List<String> values = mTargetProperties.get(nextProperty);
			// Only the lifecycle status property produces a condition here; other property keys
			// are skipped, which can leave an empty string after "AND".
			if (null == values || !nextProperty.equals("sys_target_lifecycle_status"))
				continue;
			
			colName = "lifecycle_status";
			sBuf.append("(" +tablePrefix+"." + colName + " IN (SELECT * FROM TABLE(CAST(:"+P_TARGET_LIFECYCLE_STATUS+" AS SMP_EMD_STRING_ARRAY))))");
			bindParams.put(P_TARGET_LIFECYCLE_STATUS, values);
			
		}
		
	    return sBuf.toString();
		
	}
	
	protected String generateTargetPropertiesCondition(HashMap<String, Object> bindParams, int issueType) {
		// Only events and problems get a property condition from tgt_props; for incidents this
		// logs and returns null.
		if (issueType == SHOW_EVENTS || 
				issueType == SHOW_PROBLEMS)
		return getTgtPropertyCondition(bindParams, "tgt_props");
		else {
			mLogger.info("Unexpected issue type " + issueType + " while generating target property condition  in Incident Manager search.");
			return null;
		}
		
	}
	
	private String getTgtPropertyCondition(HashMap<String, Object> bindParams, String tgtPropTableAlias){
		
		
		if ((null == mTargetProperties) || (0 == mTargetProperties.size()))
			return null;
		
		if ( !this.hasTargetPropertySearchCriteria() )
			return null;
		
		if (bindParams == null)
			bindParams = new HashMap<String, Object>();
		
		StringBuilder sBuf = new StringBuilder();
		
		Set<String> searchTgtProps = mTargetProperties.keySet();
		boolean isFirst = true;
		for (String nextProperty: searchTgtProps){
			List<String> values = mTargetProperties.get(nextProperty);
			if (null == values)
				continue;
			
			String colName = "";
			
			if ( nextProperty.equals("sys_target_lifecycle_status") ) {
				colName = "lifecycle_status";
				sBuf.append("(" +tgtPropTableAlias+"." + colName + " IN (SELECT * FROM TABLE(CAST(:"+P_TARGET_LIFECYCLE_STATUS+" AS SMP_EMD_STRING_ARRAY))))");
				bindParams.put(P_TARGET_LIFECYCLE_STATUS, values);
			}
			
		
		}
		
	    return sBuf.toString();		
		
	}
	
		
	/**
	 * Returns a date representing the long value parameter in the global timezone
	 * @param time long
	 * @return String value representing the passed time
	 */
	protected static String getDate(long time)
	{
		Date d = new Date(time);
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
		// time is formatted in GMT, so 0 becomes "19700101000000".
		SimpleDateFormat m_formatter = new SimpleDateFormat(EVENT_ATTR_DATE_FORMAT);
		m_formatter.setTimeZone(TimeZone.getTimeZone(TZ_GMT));
		return m_formatter.format(d);
	}
	
	public static  String getDateGMT(Date date){
		return EventUtility.getUtcStringFromJavaDate(date);
	}

	/**
	 * Returns this SearchFilter object as a String to be used as a hashmap key
	 * The generated String contains the values of the filter properties
	 * which have been set by the caller
	 * @return String The String value of this object
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		if(  this.mEventCriteriaInUse.get(SearchFilter.USE_CREATION_DATE) && mTriggeredDuration != null)
		{
			sb.append("sys_creation_date=");
			sb.append(Duration.generateTimePeriodCondition(mTriggeredDuration, "e.sys_creation_date"));
			sb.append(";");
		}

		if(  this.mEventCriteriaInUse.get(SearchFilter.USE_MODIFIED_DATE) && mLastUpdatedDuration != null)
		{
			sb.append("sys_creation_date=");
			sb.append(Duration.generateTimePeriodCondition(mLastUpdatedDuration, "e.sys_modified_date"));
			sb.append(";");
		}

		if(this.mEventCriteriaInUse.get(SearchFilter.USE_OWNER_LIST))
		{
			List<String> owners = getEventOwner();
			if(owners != null)
			{
				sb.append("sys_owner=");
				for(int i=0; i < owners.size(); i++)
				{
					sb.append(owners.get(i)); 
					sb.append(",");
				}
				sb.append(";");
			}
		}

		if(this.mEventCriteriaInUse.get(SearchFilter.USE_OWNER_ASSIGNED_TO_ME) && this.mAssignedToMe != null )
		{
			sb.append("sys_owner:assigned_to_me=");
			sb.append(getAssignedToMe());
			sb.append(";");
		}

		if(this.mEventCriteriaInUse.get(SearchFilter.USE_OWNER_UNASSIGNED) && this.mIsUnassigned != null )
		{
			sb.append("sys_owner:unassigned=");
			sb.append(getIsUnassigned());
			sb.append(";");
		}

		if( this.mEventCriteriaInUse.get(SearchFilter.USE_SEVERITY) && this.mSeverity != null)
		{
			sb.append("sys_severity=");
			Iterator<Integer> iter = mSeverity.iterator();
			while(iter.hasNext())
			{
				int severity = iter.next().intValue();
				sb.append(severity);
				sb.append(",");
			}
			sb.append(";");
		}

		if( this.mEventCriteriaInUse.get(SearchFilter.USE_PRIORITY) && this.mPriority != null)
		{
			sb.append("sys_priority=");
			Iterator<Integer> iter =mPriority.iterator();
			while(iter.hasNext())
			{
				int priority = iter.next().intValue();
				sb.append(priority);
				sb.append(",");
			}
			sb.append(";");
		}

		if( this.mEventCriteriaInUse.get(SearchFilter.USE_RESOLUTION_STATE) && this.mResolutionState != null)
		{
			sb.append("sys_resolution_state=");
			Iterator<String> iter = mResolutionState.iterator();
			while(iter.hasNext())
			{
				sb.append(iter.next());
				sb.append(",");
			}
			sb.append(";");
		}

		if( this.mEventCriteriaInUse.get(SearchFilter.USE_EVENT_CLASS) && this.mEventType != null)
		{
			sb.append("event_type=");
			Iterator<String> iter = mEventType.iterator();
			while(iter.hasNext())
			{
				sb.append(iter.next());
				sb.append(",");
			}
			sb.append(";");
		}

		if( this.mEventCriteriaInUse.get(SearchFilter.USE_LAST_UPDATED_BY) && this.mLastUpdatedBy != null)
		{
			sb.append("sys_modified_by=");
			Iterator<String> iter = mLastUpdatedBy.iterator();
			while(iter.hasNext())
			{
				sb.append(iter.next());
				sb.append(",");
			}
			sb.append(";");
		}

		if(this.mEventCriteriaInUse.get(SearchFilter.USE_ESCALATED) && this.mIsEscalated != null )
		{
			sb.append("sys_escalated=");
			sb.append(this.getIsEscalated());
			sb.append(";");
		}

		if(this.mEventCriteriaInUse.get(SearchFilter.USE_SUPPRESSED) && this.mIsSuppressed != null )
		{
			sb.append("sys_suppressed=");
			sb.append(this.getIsSuppressed());
			sb.append(";");
		}

		if(this.mEventCriteriaInUse.get(SearchFilter.USE_OPEN) )
		{
			int openFlag = this.getOpen();
			// open flag values 0 and 1 are written as they are; ALL_RECORDS (3) is written as "IN
			// (0,1)".
			if (openFlag < 2)
			{
				sb.append("sys_open_flag=");
				sb.append(openFlag);
			}
			else
			{
				sb.append("sys_open_flag IN (0,1) ");
			}
			sb.append(";");

		}

		if(this.mEventCriteriaInUse.get(SearchFilter.USE_ACKNOWLEDGED) && this.mIsAcknowledged != null )
		{
			sb.append("sys_acknowledge=");
			sb.append(this.getIsAcknowledged());
			sb.append(";");
		}

		if(this.mEventCriteriaInUse.get(SearchFilter.USE_ESCALATION_LEVEL) && this.mEscLevel != null)
		{
			sb.append("sys_escalated_level=");
			Iterator<Integer> iter = mEscLevel.iterator();
			while(iter.hasNext())
			{
				int impact = iter.next().intValue();
				sb.append(impact);
				sb.append(",");
			}
			sb.append(";");
		}

		if( this.mEventCriteriaInUse.get(SearchFilter.USE_CATEGORY) && this.mCategories != null)
		{
			sb.append("cat_bit_set=");
			Iterator<Integer> iter = mCategories.iterator();
			while(iter.hasNext())
			{
				long cat = iter.next().intValue();
				sb.append("bitand(" + cat + ",)");
			}
			sb.append(";");
		}

		if( this.mEventCriteriaInUse.get(SearchFilter.USE_ORCL_SR_ID) && this.mHasSRId != null)
		{
			sb.append("sys_orcl_sr_id=");
			sb.append(getORCLSRId());
			sb.append(";");
		}

		if( this.mEventCriteriaInUse.get(SearchFilter.USE_IS_ADR_AWARE) && this.mCustomAttributes != null)
		{
			sb.append("custom_attribs=");
			Set<Map.Entry<String, String>> entries = mCustomAttributes.entrySet();
			if (entries != null)
			{
				for (Map.Entry<String, String> nextEntry : entries)
				{
					String nextKey = nextEntry.getKey();
					String nextValue = nextEntry.getValue();
					sb.append(nextKey);
					sb.append("=");
					sb.append(nextValue);
					sb.append("'");
				}
			}
			sb.append(";");
		}
		if( this.mEventCriteriaInUse.get(SearchFilter.USE_SOURCE_OBJECT_TYPE))
		{
			List<String> sObjType = getSourceObjectType();
			if(sObjType != null)
			{
				sb.append("sys_source_obj_type=");
				Iterator<String> iter = sObjType.iterator();
				while(iter.hasNext())
				{
					sb.append(iter.next());
					sb.append(",");
				}
				sb.append(";");
			}
		}
		if( this.mEventCriteriaInUse.get(SearchFilter.USE_TARGET_NAME) && mTargetName != null )
		{
			sb.append("sys_target_name");
			String tName = getTargetName();
			if (tName != null && tName.indexOf("%") > 0)
				sb.append(" LIKE ");
			else
				sb.append(" = ");
			sb.append(tName);
			sb.append(";");
		}

		if( this.mEventCriteriaInUse.get(SearchFilter.USE_TARGET_TYPE) )
		{
			List<String> ttype = getTargetType();
			if(ttype != null)
			{
				sb.append("sys_target_type=");
				Iterator<String> iter = ttype.iterator();
				while(iter.hasNext())
				{
					sb.append(iter.next());
					sb.append(",");
				}
				sb.append(";");
			}
		}

		return sb.toString();
	}


	public void setIssueType(int mIssueType) {
		this.mIssueType = mIssueType;
	}



	/**
	 * @return the issueType
	 */
	public int getIssueType() {
		return mIssueType;
	}

	public boolean hasEventSearch(){
		// mIssueType is a SHOW_ bitmask, so SHOW_INC_EVT (3) reports both event and incident
		// searches.
		int evtSearch = (this.mIssueType & SHOW_EVENTS);
		if(evtSearch >= 1)
			return true;
		else
			return false;
	}

	public boolean hasIncSearch(){
		int incSearch = (this.mIssueType & SHOW_INCIDENTS);
		if(incSearch >= 1)
			return true;
		else
			return false;
	}

	public boolean hasProbSearch(){
		int pblmSearch = (this.mIssueType & SHOW_PROBLEMS);
		if(pblmSearch >= 1)
			return true;
		else
			return false;
	}

	private String getTablePrefix(int issueType){
		String tablePrefix = null;
		switch (issueType) {
		case SHOW_EVENTS: 
			tablePrefix = "seq";
	    	break;
		case SHOW_INCIDENTS: 
			tablePrefix = "inc";
	    	break;
		case SHOW_PROBLEMS: 
			tablePrefix = "pbm";
	    	break;
	    }
		// An issue type not listed gives the prefix "null.".
		return tablePrefix+ ".";
	}

	private String getSourceTablePrefix(int issueType){

		// Events read source object columns from their own table; incidents and problems read them
		// from the joined source table "src.".
		String tablePrefix = null;

		switch (issueType) {
		case SHOW_EVENTS: 
			tablePrefix = this.getTablePrefix(SHOW_EVENTS);
			break;
		default:
			tablePrefix = "src.";
			break;
		}

		return tablePrefix;
	}


	/**
	 * A target WITH clause is needed when there is a name, an individual type, or a property
	 * search. Filter target types are handled separately by the callers.
	 */
	protected boolean isTopLevelTargetSearchCriteriaEnabled(int issueType){
		if(!isTargetNameEnabled(issueType)  && !isIndividualTargetTypeEnabled(issueType) && !hasTargetPropertySearchCriteria())
			return false;
		return true;
	}
	
	
	public boolean hasTargetPropertySearchCriteria() {
		
		BitSet crit = null;
		// Event criteria take precedence over incident criteria, and incident over problem, when
		// several issue types are searched. With no issue type set, there is no property search.
		if(hasEventSearch())
			crit = mEventCriteriaInUse;
		else if(hasIncSearch())
			crit = mIncidentCriteriaInUse;
		else if(hasProbSearch())
			crit = mProblemCriteriaInUse;
	
		return hasTargetPropertySearchCriteria(crit);
	}

	private boolean hasTargetPropertySearchCriteria(BitSet crit) {
		
		if (crit == null)
			return false;
		
		boolean hasTgtProps = false;
				
		// The lifecycle bit alone does not count: the property map must also be non-empty, because
		// addTargetProperty sets that bit for any property.
		if ( crit.get(USE_TGT_COMMENT) ||
			 crit.get(USE_TGT_CONTACT) ||
			 crit.get(USE_TGT_COST_CENTER ) ||
			 crit.get(USE_TGT_CSI) ||
			 crit.get(USE_TGT_DEPARTMENT ) || 
			 (crit.get(USE_TGT_LIFECYCLE_STATUS) &&
			  this.mTargetProperties != null &&  this.mTargetProperties.size() > 0)	 ||
			 crit.get(USE_TGT_LINE_OF_BUSINESS ) ||
			 crit.get(USE_TGT_VERSION ) ||
			 crit.get(USE_TGT_LOCATION ) )
		{
			hasTgtProps = true;
		}
		
		return hasTgtProps;
			
	}


	private void logDebug(String msg){
		if (mLogger.isInfoEnabled()) {
			mLogger.info("SearchFilter : " + msg);
		}
	}

	public void setEventAssocToInc(Boolean mEventAssocToInc)
	{
		// The event-association and blackout setters always enable their criterion for events
		// only; null leaves the value and the bit unchanged.
		if(mEventAssocToInc != null){
			this.mEventAssocToInc = mEventAssocToInc;
			enableCriteria(USE_NOT_ASSOC_WITH_INCIDENT, SHOW_EVENTS);
		}
	}

	public boolean isEventAssocToInc()
	{
		return mEventAssocToInc;
	}

	public void setCreatedDuringBlackout(Boolean createdDuringBlackout)
	{
		if(createdDuringBlackout != null){
			this.mCreatedDuringBlackout = createdDuringBlackout;
			enableCriteria(USE_CREATED_DURING_BLACKOUT, SHOW_EVENTS);
		}
	}

	public boolean getCreatedDuringBlackout()
	{
		return mCreatedDuringBlackout;
	}

	/**
	 * A criterion counts as enabled if any searched issue type has it.
	 */
	public boolean isEnabled(int criteria)
	{
		boolean isEnabled = false;
		if(this.hasEventSearch()){
			isEnabled = isEnabled || this.mEventCriteriaInUse.get(criteria);
		}
		if(this.hasIncSearch()){
			isEnabled = isEnabled || this.mIncidentCriteriaInUse.get(criteria);
		}
		if(this.hasProbSearch()){
			isEnabled = isEnabled || this.mProblemCriteriaInUse.get(criteria);
		}

		return isEnabled;
	}

	public boolean isCanSearchEvt() {
		return hasEventSearch();
	}

	public boolean isCanSearchInc() {
		return hasIncSearch();
	}

	public boolean isCanSearchPbm() {
		return hasProbSearch();
	}
	/**
	 * This method enables the Categories criterion
	 */
	public void setCategories(List<Integer> categories, int issueType)
	{
		mCategories = categories;
		// An empty or null list stores the value but enables nothing.
		if (null != mCategories && 0 < mCategories.size() )
		{
			this.enableCriteria(USE_CATEGORY, issueType);
		}
	}

	/**
	 * This method gets the Categories criterion
	 * @return List<Integer>
	 */
	public List<Integer> getCategories()
	{
		return mCategories;
	}

	/**
	 * This method enables the Message criterion
	 */
	public void setMessage(String message, int issueType)
	{
		mMessage = message;
		if (null != message)
		{
			this.enableCriteria(USE_MESSAGE, issueType);
		}
	}
	
	/**
	 * This method gets the Message criterion
	 * @return String
	 */
	public String getMessage()
	{
		return mMessage;
	}

	/**
	 * This method sets the message comparison type criterion
	 * Defaults to contains
	 * @param int
	 */
	public void setMessageComparisonType(int mMessageComparisonType) {
		this.mMessageComparisonType = mMessageComparisonType;
	}

	/**
	 * This method gets the message comparison type criterion
	 * @return int
	 */
	public int getMessageComparisonType() {
		return mMessageComparisonType;
	}
	
	/**
	 * This method enables the EventName search criterion
	 * @param eventName The string to be used to search for the event name
	 */
	public void setEventName(String eventName, int issueType)
	{
		mEventName = eventName;
		if (null != mEventName)
		{
			this.enableCriteria(USE_EVENT_NAME, issueType);
		}
	}
	
	/**
	 * This method gets the Event Name criterion
	 * @return String
	 */
	public String getEventName()
	{
		return mEventName;
	}
	
	/**
	 * This method sets the event name comparison type criterion
	 * Defaults to contains
	 * @param int
	 */
	public void setEventNameComparisonType(int mEventNameComparisonType) {
		this.mEventNameComparisonType = mEventNameComparisonType;
	}

	/**
	 * This method gets the event name comparison type criterion
	 * @return int
	 */
	public int getEventNameComparisonType() {
		return mEventNameComparisonType;
	}
	
	/**
	 * This method enables the Issue ID search criterion
	 * @param issueID The issue ID to search for
	 */
	public void setIssueID(String issueID, int issueType)
	{
		mIssueID = issueID;
		if (null != mIssueID)
		{
			this.enableCriteria(USE_ID, issueType);
		}
	}
	
	/**
	 * This method gets the Issue ID criterion
	 * @return String
	 */
	public String getIssueID()
	{
		return mIssueID;
	}

	
	
	public void setEscLevel( List<Integer> escLevel, int issueType ) {
		mEscLevel = escLevel;
		// Any non-null list, even an empty one, enables the criterion; the generator then returns
		// null for it.
		if (mEscLevel!= null)
		{
			this.enableCriteria(USE_ESCALATION_LEVEL, issueType);
		}
		
	}

	public List<Integer> getEscLevel(){
		return mEscLevel;
	}
	

	

	/**
	 * Text that is not a number falls back to TGT_INCLUDE_MEMBERS_DEFAULT (current targets only)
	 * and is logged. Numbers outside the TGT_INCLUDE_ range are returned unchanged.
	 */
	public static int getTgtMembersIncludeVal(String strVal) {
		int tgtCompare = SearchFilter.TGT_INCLUDE_MEMBERS_DEFAULT;
		try {
			tgtCompare = Integer.parseInt(strVal);
			}
		catch ( NumberFormatException nfe) {
			tgtCompare = SearchFilter.TGT_INCLUDE_MEMBERS_DEFAULT;
			mLogger.info("Cannot parse search criteria to include member targets, got value = " + strVal, new Object[] { nfe });
			
		}
		
		return tgtCompare;

	}

	public boolean getTargetTypeExcluded() {
		return mTargetTypeExcluded;
	}

	public void setTargetTypeExcluded(boolean val) {
		mTargetTypeExcluded = val;
	}
	
	public void addTargetProperty( String property, List<String> values, int issueType) {
		
		if (mTargetProperties == null )
			this.mTargetProperties = new HashMap<String, List<String>>();
		// Adding any property enables the lifecycle status bit, whatever the property name is;
		// that bit together with a non-empty map is what marks a property search.
		this.enableCriteria(SearchFilter.USE_TGT_LIFECYCLE_STATUS, issueType);
		this.mTargetProperties.put(property,  values);
		
	}
	
	public void removeTargetProperty( String property, int issueType) {
		
		if(mTargetProperties == null  || property == null)
			return;
		
		// Only names present in the lookup are removed, and their bit is cleared. A name not in
		// the lookup stays in the map.
		String idxPpy = mTgtPropLookup.get(property);
		if ( idxPpy != null){
			try {
				int ppyIdx = Integer.parseInt(idxPpy);
				this.disableCriteria(ppyIdx, issueType);
				this.mTargetProperties.remove(property);
			}
			catch (NumberFormatException nfe){
				mLogger.warn("Unexpected target property "+ idxPpy + " removed in search ", nfe);
			} 
		}
	}
	
	
	public HashMap<String, List<String>> getTargetProperties() {
		
		return mTargetProperties;
		
	}

	public List<String> getTranslatedEnabledCriteria(Locale locale, String rscBundle) {

		List<String> currentCriteria = new ArrayList<String>();

		int filterIssueType = this.getIssueType();

		BitSet enabledCrit = this.getEnabledCriteria(filterIssueType);
		EventMetadataManager eventMetadataManager = EventMetadataManager.getInstance();
		String label = null;
		// The open/closed label is shown only when no resolution state is chosen.
		if (enabledCrit.get(SearchFilter.USE_OPEN) && !enabledCrit.get(SearchFilter.USE_RESOLUTION_STATE)) {

			if (this.getOpen() == SearchFilter.OPEN_RECORDS_ONLY) {
				// Show open
				label = this.getTranslatedString("VWCR_SHOWS_ISSUE", "Shows open", null, rscBundle, locale);
				currentCriteria.add(label);
			} else if (this.getOpen() == SearchFilter.CLOSED_RECORDS_ONLY) {
				label = this.getTranslatedString("VWCR_SHOWS_CLOSED_ISSUE", "Shows closed", null, rscBundle, locale);

				currentCriteria.add(label);
			} else if (this.getOpen() == SearchFilter.ALL_RECORDS) {
				label = this.getTranslatedString("VWCR_SHOWS_OPEN_AND_CLOSED_ISSUE", "Shows open and closed", null,
						rscBundle, locale);
				currentCriteria.add(label);
			}
		}

		switch (filterIssueType) {
		case SHOW_EVENTS:
			label = this.getTranslatedString("EVENTS", "Events", null, rscBundle, locale);
			break;
		case SHOW_INCIDENTS:
			label = this.getTranslatedString("INCIDENTS", "Incidents", null, rscBundle, locale);
			break;
		case SHOW_PROBLEMS:
			label = this.getTranslatedString("PROBLEMS", "Problems", null, rscBundle, locale);
			break;
		case SHOW_INC_OR_PROBLEMS:
			label = this.getTranslatedString("CHOICE_INC_PBM", "Incidents and Problems", null, rscBundle, locale);
			break;
		}

		currentCriteria.add(label);

		// check for Show ADR incident
		int dispADR = this.getIsADRAware();
		if (enabledCrit.get(SearchFilter.USE_IS_ADR_AWARE) && dispADR == 1) {
			label = this.getTranslatedString("CHOICE_SHOW_ADR_INCIDENTS", "Include diagnostic incidents", null,
					rscBundle, locale);
			currentCriteria.add(label);
		}

		// check for Last updated
		if (enabledCrit.get(SearchFilter.USE_MODIFIED_DATE)) {
			label = "";
			Duration lastUpdated = this.getLastUpdatedDuration();
			if (lastUpdated.getCondType() == 0) {
				String units = lastUpdated.getLastXUnits();
				int val = lastUpdated.getLastXValue();
				// Only the common last-X periods get a special label; a last-X period in other
				// units gives an empty label.
				if (((val == 1) && (units.equals("MONTHS"))) || ((val == 31) && (units.equals("DAYS")))) {

					label = this.getTranslatedSDKString("EVT_UPDATED_IN_LAST_31_DAYS", "Updated in last 31 days", null,
							locale);
				} else if ((val == 7) && (units.equals("DAYS"))) {
					label = this.getTranslatedSDKString("EVT_UPDATED_IN_LAST_7_DAYS", "Updated in last 7 days", null,
							locale);
				} else if (((val == 24) && (units.equals("HOURS"))) || ((val == 1) && (units.equals("DAYS")))) {
					label = this.getTranslatedSDKString("EVT_UPDATED_IN_LAST_24_HOURS", "Updated in last 24 hours",
							null, locale);
				} else if (units.equals("HOURS")) {
					label = this.getTranslatedSDKString("EVT_UPDATED_IN_LAST_N_HOURS", "Updated in last {0} hours",
							new String[] { ("" + val) }, locale);
				}
				currentCriteria.add(label);
			} else if (lastUpdated.getCondType() == 1) {
				long lStartDate = lastUpdated.getStartTime();
				long lEndDate = lastUpdated.getEndTime();
				String searchStartDate = getFormattedDate(lStartDate, locale);
				String searchEndDate = getFormattedDate(lEndDate, locale);
				if (searchStartDate != null && searchEndDate != null) {
					String[] params = { searchStartDate, searchEndDate };
					label = this.getTranslatedString("VWCR_UPD_RANGE_BETWEEN", "Reported between " + searchStartDate
							+ " and " + searchEndDate, params, rscBundle, locale);
				} else if (searchStartDate == null && searchEndDate != null) {
					String[] params = { searchEndDate };
					label = this.getTranslatedString("VWCR_UPD_RANGE_END", "Last Updated before " + searchEndDate,
							params, rscBundle, locale);
				} else if (searchStartDate != null && searchEndDate == null) {
					String[] params = { searchStartDate };
					label = this.getTranslatedString("VWCR_UPD_RANGE_START", "Last Updated after " + searchStartDate,
							params, rscBundle, locale);
				}
				currentCriteria.add(label);
			}
		}

		// Target Types
		if (enabledCrit.get(SearchFilter.USE_TARGET_TYPE)) {
			String vwTgtType = getFormattedTgtTypeNames(this.getTargetType());
			if (isNotEmpty(vwTgtType)) {
				label = this.getTranslatedString("VWCR_INCLUDE_TARGET_TYPES", "Target Type: {0}",
						new String[] { vwTgtType }, rscBundle, locale);
				currentCriteria.add(label);
			}
		}

		// Target Name
		if (enabledCrit.get(SearchFilter.USE_TARGET_NAME)) {
			String displayTgt = getTargetName();
			if (isNotEmpty(displayTgt)) {
				label = this.getTranslatedString("VWCR_TARGET_NAME_CONTAINS", "Target name contains: {0}",
						new String[] { displayTgt }, rscBundle, locale);
				currentCriteria.add(label);
			}
		}

		// Include member target
		if (enabledCrit.get(SearchFilter.USE_INCLUDE_MEMBER_TARGETS)) {
			label = "";
			int srchInc = this.getIncludeMemberTargets();
			switch (srchInc) {
			case SearchFilter.TGT_INCLUDE_CURRENT_AND_MEMBERS:
				label = this.getTranslatedString("SEARCH_TGT_BOTH_CURRENT_AND_MEM", "Target and all members", null,
						rscBundle, locale);
				break;
			case SearchFilter.TGT_INCLUDE_CURRENT_TARGETS_ONLY:
				label = this.getTranslatedString("SEARCH_TGT_CURRENT_ONLY", "Current target only", null, rscBundle,
						locale);
				break;
			case SearchFilter.TGT_INCLUDE_MEMBERS_ONLY:
				label = this.getTranslatedString("SEARCH_TGT_MEMBERS_ONLY", "Member targets only", null, rscBundle,
						locale);
				break;
			}
			currentCriteria.add(label);
		}

		// Filter Type
		if (enabledCrit.get(SearchFilter.USE_FILTER_TGT_TYPE)) {
			String displayTgtTypes = getFormattedTgtTypeNames(this.getFilterTargetType());
			String[] nlsTgtTypes = { displayTgtTypes };
			if (this.getTargetTypeExcluded()) {
				label = this.getTranslatedString("VWCR_EXCLUDE_MEMBER_TARGET_TYPES",
						"Member Target Types other than {0}", nlsTgtTypes, rscBundle, locale);
			} else {
				label = this.getTranslatedString("VWCR_INCLUDE_MEMBER_TARGET_TYPES", "Member Target Types: {0}",
						nlsTgtTypes, rscBundle, locale);
			}
			currentCriteria.add(label);
		}

		// Target Properties
		if (this.hasTargetPropertySearchCriteria()) {
			HashMap<String, List<String>> tgtProps = this.getTargetProperties();
			if (tgtProps != null && tgtProps.size() > 0) {
				Set<String> propNames = tgtProps.keySet();
				for (String propName : propNames) {
					List<String> propVals = tgtProps.get(propName);
					StringBuffer sb = new StringBuffer();
					for (String val : propVals)
						sb.append(val + ",");

					removeLastComma(sb.toString());
					label = this.getTranslatedViewCritieriaForSearchTargetProperty(propName, propVals, locale);
					currentCriteria.add(label);
				}
			}
		}

		if (enabledCrit.get(SearchFilter.USE_ACKNOWLEDGED)) {
			if (this.getIsAcknowledged()) {
				label = this.getTranslatedString("ACKNOWLEDGED", "Acknowledged", null, rscBundle, locale);
			} else {
				label = this.getTranslatedString("VWCR_NOT_ACK", "Not acknowledged", null, rscBundle, locale);
			}
			currentCriteria.add(label);
		}

		if (enabledCrit.get(SearchFilter.USE_CATEGORY)) {
			List<String> nlsCateg = new ArrayList<String>();
			List<Integer> sCat = this.getCategories();
			if (sCat != null) {
				List<EventCategory> cats = eventMetadataManager.getCategories();
				for (Integer iCat : sCat) {
					for (EventCategory cat : cats) {
						if (cat.getBitmap() == iCat.intValue()) {
							String categLabel = cat.getLabel();
							nlsCateg.add(categLabel);

							break;
						}
					}
				}

				String catViewlabel = format(nlsCateg);

				if (this.getCategoriesExcluded()) {
					label = this.getTranslatedString("VWCR_EXCLUDE_CATEGORIES", "Categories other than {0}",
							new String[] { catViewlabel }, rscBundle, locale);
				} else {
					label = this.getTranslatedString("VWCR_CATEGORIES", ("Category: " + catViewlabel),
							new String[] { catViewlabel }, rscBundle, locale);
				}
				currentCriteria.add(label);
			}

		}

		if (enabledCrit.get(SearchFilter.USE_ESCALATION_LEVEL) || enabledCrit.get(SearchFilter.USE_ESCALATED)) {
			if (this.getIsEscalated()) {
				label = this.getTranslatedString("ESCALATED_ABBREVIATED", "Escalated", null, rscBundle, locale);
			} else if (enabledCrit.get(SearchFilter.USE_ESCALATION_LEVEL)) {
				label = this.getTranslatedString("CHOICE_NOT_ESCALATED_EVENTS_ONLY", "Don't show escalated", null,
						rscBundle, locale);
			}
			// Labels already listed are not added again.
			if (!currentCriteria.contains(label)) {
				currentCriteria.add(label);
			}
		}

		if (enabledCrit.get(SearchFilter.USE_EVENT_CLASS)) {
			List<String> srchEvtTypes = this.getEventType();
			List<String> nlsEvtTypes = new ArrayList<String>();
			StringBuffer s = new StringBuffer();
			if (srchEvtTypes != null && srchEvtTypes.size() > 0) {
				for (String etype : srchEvtTypes)
					nlsEvtTypes.add(etype);

				String lET = format(nlsEvtTypes);
				label = this.getTranslatedString("VWCR_EVENT_TYPE", ("Event Type: " + lET), new String[] { lET },
						rscBundle, locale);
				currentCriteria.add(label);
			}
		}

		// If Events do not belong to incidents, add then explicitly.
		if (enabledCrit.get(SearchFilter.USE_NOT_ASSOC_WITH_INCIDENT) && !this.isEventAssocToInc()) {
			label = this.getTranslatedString("VWCR_ASSOC_INC", "Not associated with incident", null, rscBundle,
					locale);
			currentCriteria.add(label);
		}

		if (enabledCrit.get(SearchFilter.USE_CREATED_DURING_BLACKOUT)) {
			String nlsid = this.getCreatedDuringBlackout() ? "VWCR_CREATED_DURING_BLACKOUT"
					: "VWCR_NOT_CREATED_DURING_BLACKOUT";
			String message = this.getCreatedDuringBlackout() ? "Recorded during blackout" : "Not recorded during blackout";
			label = this.getTranslatedString(nlsid, message, null, rscBundle, locale);
			currentCriteria.add(label);
		}
		
		if ((enabledCrit.get(SearchFilter.USE_MESSAGE))) {

			if (filterIssueType == SHOW_EVENTS) {
				label = this.getTranslatedString("MESSAGE", "Message", null, rscBundle, locale);
			} else {
				label = this.getTranslatedString("SUMMARY", "Summary", null, rscBundle, locale);
			}

			label += " ";

			switch (this.getMessageComparisonType()) {
			case SearchFilter.COMPARE_TYPE_CONTAINS:
				label += this.getTranslatedString("CONTAINS", "contains", null, rscBundle, locale);
				break;

			case SearchFilter.COMPARE_TYPE_BEGINS_WITH:
				label += this.getTranslatedString("BEGINS_WITH", "begins with", null, rscBundle, locale);
				break;
			}

			label += " ";
			label += this.getMessage();
			if (!currentCriteria.contains(label)) {
				currentCriteria.add(label);
			}
		}
		
		if ((enabledCrit.get(SearchFilter.USE_EVENT_NAME))) {

			label = new String();
			String[] arrEName = {this.getEventName()};

			switch (this.getEventNameComparisonType()) {
			case SearchFilter.COMPARE_TYPE_EQUALS:
				label = this.getTranslatedString("VWCR_INTERNAL_EVENT_NAME", "Internal event name contains : {0}",
						arrEName, rscBundle, locale);
				break;
			case SearchFilter.COMPARE_TYPE_CONTAINS:
				label = this.getTranslatedString("VWCR_EVENT_NAME_CONTAINS", "Internal event name contains : {0}",
						arrEName, rscBundle, locale);
				break;

			case SearchFilter.COMPARE_TYPE_BEGINS_WITH:
				label += this.getTranslatedString("VWCR_EVENT_NAME_BEGINS", "Internal event name begins with : {0}",
						arrEName, rscBundle, locale);
				break;
			}

			if (!currentCriteria.contains(label)) {
				currentCriteria.add(label);
			}
		}

		if ((enabledCrit.get(SearchFilter.USE_ID))) {

			String filterID = this.getIssueID();

			label = this.getTranslatedString("VWCR_ID", ("ID: " + filterID), new String[] { filterID }, rscBundle,
					locale);
			if (!currentCriteria.contains(label)) {
				currentCriteria.add(label);
			}
		}

		if ((enabledCrit.get(SearchFilter.USE_OWNER_ASSIGNED_TO_ME))) {

			label = this.getTranslatedString("OWNER_ASSIGNED_TO_ME", "Assigned To Me", null, rscBundle, locale);
			currentCriteria.add(label);

		}

		if (enabledCrit.get(SearchFilter.USE_OWNER_LIST)) {
			StringBuffer s = new StringBuffer();
			List<String> sOwners = this.getEventOwner();
			List<String> ownerValues = new ArrayList<String>();
			if (sOwners != null && sOwners.size() > 0) {
				for (String user : sOwners) {
					ownerValues.add(user);
				}

				String dispOwner = format(ownerValues);

				label = this.getTranslatedString("VWCR_OWNER", "Owner: {0}", new String[] { dispOwner }, rscBundle,
						locale);
				if (!currentCriteria.contains(label)) {
					currentCriteria.add(label);
				}
			}

		}

		if ((enabledCrit.get(SearchFilter.USE_OWNER_UNASSIGNED))) {

			label = this.getTranslatedString("OWNER_UNASSIGNED", "Unassigned", null, rscBundle, locale);
			if (!currentCriteria.contains(label)) {
				currentCriteria.add(label);
			}
		}

		if (enabledCrit.get(SearchFilter.USE_PRIORITY)) {
			List<PriorityCode> pc = this.getPriority();

			List<String> priorityValues = new ArrayList<String>();
			StringBuffer s = new StringBuffer();

			for (PriorityCode code : pc) {
				priorityValues.add(code.getLocalizedLabel(locale));
			}
			String dispPrio = format(priorityValues);
			label = this.getTranslatedString("VWCR_PRIORITY", "Priority: {0}", new String[] { dispPrio }, rscBundle,
					locale);
			if (!currentCriteria.contains(label)) {
				currentCriteria.add(label);
			}
		}

		if (enabledCrit.get(SearchFilter.USE_RESOLUTION_STATE)) {
			List<String> sStates = this.getResolutionState();
			List<String> resValues = new ArrayList<String>();
			List<ResolutionState> rsList = eventMetadataManager.getIncidentResolutionStates();
			StringBuffer s = new StringBuffer();

			for (String state : sStates) {
				for (ResolutionState rs : rsList) {
					if (rs.getValue().equals(state))
						resValues.add(rs.getLabel(locale));
				}
			}
			String dispRes = format(resValues);
			label = this.getTranslatedString("VWCR_STATUS", "Status: {0}", new String[] { dispRes }, rscBundle, locale);
			currentCriteria.add(label);

		}

		if (enabledCrit.get(SearchFilter.USE_ORCL_SR_ID) || enabledCrit.get(SearchFilter.USE_HAS_SR)) {
			if (this.getORCLSRId()) {
				label = this.getTranslatedString("HAS_SR", "Has Service Request", null, rscBundle, locale);
			} else {
				label = this.getTranslatedString("HAS_NO_SR", "Does not have Service Request", null, rscBundle, locale);
			}
			currentCriteria.add(label);
		}

		if (enabledCrit.get(SearchFilter.USE_SEVERITY)) {
			label = this.getTranslatedString("SEVERITY", "Severity", null, rscBundle, locale) + " ";

			List<SeverityCode> sevCodes = this.getSeverity();
			List<String> nlsSev = new ArrayList<String>();
			StringBuffer s = new StringBuffer();
			for (SeverityCode sc : sevCodes) {
				nlsSev.add(sc.getLocalizedLabel(locale));
			}
			label += this.format(nlsSev);

			currentCriteria.add(label);
		}

		if (enabledCrit.get(SearchFilter.USE_SOURCE_OBJECT_TYPE)) {
			label = this.getTranslatedString("VWCR_SRC_OBJ_TYPE", "Source object type", null, rscBundle, locale);
			label += this.getSourceObjectType();

			currentCriteria.add(label);

		}

		// Event Source name
		if (enabledCrit.get(SearchFilter.USE_SOURCE_OBJECT_NAME)) {
			label = this.getTranslatedString("VWCR_SRC_OBJ_NAME", "Source object name is ", null, rscBundle, locale);
			label += this.getSourceObjectName();
			currentCriteria.add(label);

		}

		if (enabledCrit.get(SearchFilter.USE_SUPPRESSED)) {
			if (this.getIsSuppressed())
				label = this.getTranslatedString("SUPPRESSED", "Suppressed", null, rscBundle, locale);
			else
				label = this.getTranslatedString("VWCR_NOT_SUPPRESSED2", "Not suppressed", null, rscBundle, locale);

			currentCriteria.add(label);

		}

		if (enabledCrit.get(SearchFilter.USE_IS_ADR_AWARE) && dispADR == 0) {
			label = this.getTranslatedString("VWCR_NO_ADR_INC", "Not showing diagnostic incidents", null, rscBundle,
					locale);
			currentCriteria.add(label);
		}
		
		if (enabledCrit.get(SearchFilter.USE_RCA_STATUS)){
			int rcaSel = this.getRCAStatus();
			switch (rcaSel){
			case 0:
				label = this.getTranslatedString("CHOICE_NOT_SHOW_SYMPTOM", "Do not show symptoms", null, rscBundle, locale);
				break;
			case 1:
				label = this.getTranslatedString("CHOICE_SHOW_ONLY_ROOT_CAUSE", "Show root-causes only", null, rscBundle, locale);
				break;
			case 3:
				label = this.getTranslatedString("CHOICE_SHOW_ONLY_SYMPTOM", "Show symptoms only", null, rscBundle, locale);
				break;
			}
			currentCriteria.add(label);
		}
		
		if (enabledCrit.get(SearchFilter.USE_TICKET_ID)
				&& this.mTicketID != null) {
			label = this.getTranslatedString("TICKET_ID_SEARCH_CRIT",
					"Ticket ID:", null, rscBundle, locale);
			label = label + " " + this.mTicketID;
			currentCriteria.add(label);
		}
		
		if (enabledCrit.get(SearchFilter.USE_TICKET_TYPE)
				&& this.mTicketType != null) {
			label = this.getTranslatedString("TICKET_TYPE_SEARCH_CRIT",
					"Ticket Type:", null, rscBundle, locale);
			String type = EventUtility.getTicketTypeLocalizedLabel(this.mTicketType);
			
			// A ticket type with no localized label ends the list here; no criteria after it are
			// added.
			if (type == null || type.equals("")) {
				return currentCriteria;
			} else {
				label = label + " " + type;
				currentCriteria.add(label);
			}

		}

		return currentCriteria;
	}
	
	private String getTranslatedString(String nlsID, String defMsg, String[] params, String rscBundle, Locale locale) {
		return EventMessageHelper.getLocalizedLabel(locale, nlsID, rscBundle, params, defMsg);
	}
	
	private String getTranslatedSDKString(String nlsID, String defMsg, String[] params, Locale locale) {
		String rscBundle = "oracle.sysman.sdkImpl.core.regions.view.SdkcoreRegionsPublicUiMsg";
		return EventMessageHelper.getLocalizedLabel(locale, nlsID, rscBundle, params, defMsg);
	}
	
	private String getTranslatedViewCritieriaForSearchTargetProperty(String propName, List<String> propVals, Locale locale) {
		if (propName == null || propName.isEmpty())
			return null;
		String nlsID = "";
		String rscBundle = "oracle.sysman.core.event.ui.CoreEventUiMsg";
		StringBuffer sb = new StringBuffer();
		// A value is skipped when its text already appears anywhere in the buffer, so "db" is
		// dropped after "db1".
		for (String val : propVals)
			if(sb.indexOf(val) <0)
				sb.append(val + ",");
		
		String displayPropVal = removeLastComma(sb.toString());
		
		String [] params ={displayPropVal};
		if ( propName.equals(SearchFilter.SYS_TGT_COMMENT))
			nlsID = "VWCR_TGT_COMMENT";
		else if ( propName.equals(SearchFilter.SYS_TGT_CONTACT))
			nlsID = "VWCR_TGT_CONTACT";
		else if ( propName.equals(SearchFilter.SYS_TGT_COSTCENTER))
			nlsID = "VWCR_TGT_COST_CENTER";
		else if ( propName.equals(SearchFilter.SYS_TGT_CSI))
			nlsID = "VWCR_TGT_CSI";
		else if ( propName.equals(SearchFilter.SYS_TGT_DEPT))
			nlsID = "VWCR_TGT_DEPARTMENT";
		else if ( propName.equals("sys_target_lifecycle_status")){
			nlsID = "VWCR_TGT_LIFECYCLE_STATUS";
			sb = new StringBuffer();
			try {
				// Lifecycle values are shown by their localized names from the repository. If the
				// lookup fails, the error is logged and the parameter becomes empty.
				List<NVPair> ls = TargetDataAccess.getAllLifeCycleStatuses(ExecutionContext.getConnection(), locale);
				for(String val : propVals)
					for(NVPair n : ls)
						if(n.getValue().equals(val)){
							sb.append(n.getName()+",");
						}	
			} catch (Exception e) {
				mLogger.error("Error fetching target life cycle status", e);
			}
			params =new String[]{removeLastComma(sb.toString())};
		}
		else if ( propName.equals(SearchFilter.SYS_TGT_LOB))
			nlsID = "VWCR_TGT_LINE_OF_BUSINESS";
		else if ( propName.equals(SearchFilter.SYS_TGT_LOCATION))
			nlsID = "VWCR_TGT_LOCATION";
		else if ( propName.equals("sys_target_version"))
			nlsID = "VWCR_TGT_VERSION";
		
		String defMsg = propName+":"+displayPropVal;
		return EventMessageHelper.getLocalizedLabel(locale, nlsID, rscBundle, params, defMsg);
		
	}

	private String removeLastComma(String label) {
		if(label != null && label.length() > 0) {
			label = label.trim();
			// All trailing commas are removed and the text is trimmed: " a, b,," becomes "a, b".
			while(label.endsWith(","))
			label = label.substring(0, label.lastIndexOf(",")).trim();
			
		}
		
		
		return label;
	}

	private String getFormattedDate(long time, Locale locale)
	{
		// A time of 0 means no bound and gives null.
		if (time == 0)
			return null;
		java.util.Date date = new java.util.Date(time);  
		String displayTz = getDisplayTz();
		return DateUtil.getFormattedDateWithTZ(locale, date, displayTz);
	}
	

	private String getDisplayTz() {
		// Dates are shown in the JVM default time zone.
		return TimeZone.getDefault().getID();
	}

	private String getFormattedTgtTypeNames(List<String> value){
		if (value == null || value.size() == 0)
			return "";
		StringBuffer s = new StringBuffer();
		for (String val : value) {
			s.append(" " + TargetDataAccess.getLocalizedTargetTypeLabel(val) + ",");
		}
		
		return removeLastComma(s.toString());
	}
	
	private boolean isNotEmpty(String val) {
		if (val == null || val.isEmpty())
			return false;
		return true;
	}

	/**
	 * Duplicates are removed, first occurrence first: ["x","y","x"] becomes "x, y".
	 */
	private String format(List<String> values){
		List<String> uniqueStrings = new ArrayList<String>();
		for (String value : values) {
		    if (!uniqueStrings.contains(value)) {
		        uniqueStrings.add(value);
		    }
		}

		StringBuffer label = new StringBuffer();
		for (String str : uniqueStrings) {
			label.append(" " + str + ",");
		}
		return removeLastComma(label.toString());
		
	}

	public static String getOperatorDisplayName(String code) {
		String operator;
		switch (code) {
		// The codes match COMPARE_TYPE_ values 0 to 4. "EQ" is also taken as equals, and equals
		// has an empty display name.
		case "0" :
		case "EQ" :
			operator = ""; //$NON-NLS-1$
			break;
		case "1" : //$NON-NLS-1$
			operator = "Contains"; //$NON-NLS-1$
			break;
		case "2" : //$NON-NLS-1$
			operator = "BeginsWith"; //$NON-NLS-1$
			break;
		case "3" : //$NON-NLS-1$
			operator = "GreaterThan"; //$NON-NLS-1$
			break;
		case "4" : //$NON-NLS-1$
			operator = "NotEquals"; //$NON-NLS-1$
			break;
		default :
			operator = "UnKnown"; //$NON-NLS-1$
		}
		return operator;
	}

}
