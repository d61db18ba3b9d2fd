package oracle.sysman.ssa.cloudapi.servicedata;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URI;
import java.net.URLDecoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonMaker;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.ServiceTypeMetaData;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Resource whose reply is the set of attributes filled through setAttribute; processRequest is the
 * entry point, and RestResponse.createResponse(this) builds the response from this instance.
 */
public class BlackoutService extends CloudResource {
	/**
	 * Raw query-string map read by getRequestParams; m_paramData holds the values this class
	 * actually uses.
	 */
	private Map<String,String> m_queryParameters = null;
	private HttpServletRequest m_httpRequest = null;
	/**
	 * Set from the context id in determineSystemService and passed to the target lookups, then
	 * overwritten from each result row while rows are turned into DTOs.
	 */
	private String  m_system_id = null;
	private String m_service_name =null;
	/**
	 * Service types from the service_type parameter, resolved by
	 * TASSystemService.determineServiceType; each one is checked against its metadata before its
	 * targets are used.
	 */
	private List<String> m_serviceTypeList = null;

	private static Logger logger  = Logger.getLogger(BlackoutService.class);
	private static final String DEFAULT_BLACKOUT_NAME = "Blackout Information";
	/**
	 * Retroactive rows have no blackout name of their own, so every one gets this fixed name and
	 * the status below.
	 */
	private static final String RETRO_BLACKOUT_NAME = "Retro_Active_Blackout";
	private static final String RETRO_BLACKOUT_STATUS = "Ended";
	/**
	 * Supplies the content type and the URL space used to build the resource URI.
	 */
	private OpcServiceProvider provider = null;
	/**
	 * Security context stored by init and passed to getParentTargets; the query calls fetch their
	 * own context from the request instead.
	 */
	private EMSecurityContext context = null;
	/** Various Message resource bundle . */
	protected ResourceBundle _opcBundle = ResourceBundle.getBundle(
			"oracle.sysman.ssa.cloudapi.logging.rb.OpcLogRBMsg", Locale.US); //$NON-NLS-1$

	//Attributes 

	private static String Attr_DataTimeRange = "DataTimeRange";
	/**
	 * Attribute names this resource adds to the inherited ones through self_attributes and
	 * getAttributes.
	 */
	private static String Attr_BlackoutData = "blackoutData";
	private static String Attr_start_date = "startDate";
	private static String Attr_end_date = "endDate";
	private static String Attr_debug_msg = "debug_msg";
	private static String Attr_system_time = "em_system_time";

	/**
	 * Instance copies of the attribute names, used as keys for setAttribute and for the
	 * attributesToPopulate checks.
	 */
	public final String DATA_TIME_RANGE = Attr_DataTimeRange;
	public final String BLACKOUT_DATA = Attr_BlackoutData;
	public final String START_date = Attr_start_date;
	public final String END_DATE = Attr_end_date;
	private final String DEBUG_MSG = Attr_debug_msg;
	private final String SYSTEM_TIME = Attr_system_time;
	/**
	 * Filled from getParentTargets rows (GUID at index 3 mapped to its service type) and read by
	 * getServiceNameFromTargetType when DTO ids are built.
	 */
	Map<String,String> targetIdVsServiceType = new HashMap<>();
	/**
	 * Turned on by is_debug_mode=true; then logMsg text is returned in the debug_msg attribute.
	 */
	private boolean m_debug_mode = false;
	/**
	 * Diagnostic buffer; parameter dumps are appended even when debug mode is off, but it is
	 * exposed only in debug mode.
	 */
	StringBuilder logMsg = new StringBuilder();

	private static final String S_IS_DEBUG_MODE = "is_debug_mode";

	/**
	 * Starts as "All" and is replaced by a non-empty blackoutStatus parameter; decides later
	 * whether retroactive rows are reported.
	 */
	private String default_blackout_status = BlackoutStatus.All.toString();
	/**
	 * Set only by retroFilter; Boolean.parseBoolean makes it true just for "true" in any case, and
	 * then scheduled blackouts are left out.
	 */
	private boolean isRetroFilterEnabled = false;

	/**
	 * Appended after the inherited attribute names in getAttributes.
	 */
	private static String[] self_attributes = { Attr_DataTimeRange, Attr_system_time, Attr_BlackoutData, Attr_start_date, Attr_end_date, Attr_debug_msg };

	/**
	 * Source tag passed to every TASSystemService target lookup in this class.
	 */
	public static final String BLACKOUT_SOURCE="blackout_metrics";

	/**
	 * One blackout occurrence as serialised by JsonMaker; presentAttributes lists the attribute
	 * names and getAttributeValue maps each name to a field.
	 */
	public static class BlackoutDTO extends JsonObject {
		String name;
		String id;
		String startTime = null;
		String endTime = null;
		String systemId = null;
		String serviceName  = null;
		/**
		 * Text fields default to "" so unset values serialise as empty strings instead of null.
		 */
		String reason = "";
		String reason_code = "";
		/**
		 * The field name differs from the published attribute name "lastModifiedDate";
		 * getAttributeValue bridges the two.
		 */
		String lastModifiedateDate = null;
		String description = "";
		String status ="";

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getStartTime() {
			return startTime;
		}

		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}

		public String getEndTime() {
			return endTime;
		}

		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}
		public String getLastModifiedDate() {
			return lastModifiedateDate;
		}

		public void setLastModifiedDate(String data) {
			lastModifiedateDate = data;
		}

		/**
		 * Fixed list of eleven names in output order; each needs a matching branch in
		 * getAttributeValue, or its value comes out as "".
		 */
		@Override
		public List<String> presentAttributes() {
			List<String> attributes = new ArrayList<>();
			attributes.add("name");
			attributes.add("id");
			attributes.add("startTime");
			attributes.add("endTime");
			attributes.add("systemId");
			attributes.add("serviceName");
			attributes.add("reason");
			attributes.add("reason_code");
			attributes.add("lastModifiedDate");
			attributes.add("description");
			attributes.add("status");
			return attributes;
		}

		@Override
		public Object getAttributeValue(String arrt) {
			Object value  = null;
			if(arrt != null) {
				if(arrt.equals("name")) {
					value = getName();
				} else if(arrt.equals("id")) {
					value = getId();
				} else if(arrt.equals("startTime")) {
					value = getStartTime().toString();
				} else if (arrt.equals("endTime") ) {
					value = getEndTime().toString();
				} else if (arrt.equals("systemId") ) {
					value = getSystemId();
				} else if (arrt.equals("serviceName") ) {
					value = getServiceName();
				} else if (arrt.equals("reason") ) {
					value = getReason();
				} else if (arrt.equals("reason_code") ) {
					value = getReasonCode();
				} else if (arrt.equals("lastModifiedDate") ) {
					value = getLastModifiedDate();
				} else if (arrt.equals("description") ) {
					value = getDescription();
				} else if (arrt.equals("status") ) {
					value = getStatus();
				}
			}
			// A null attribute name, an unknown name or a null field all yield "".
			if(value == null) {
				value = "";
			}
			return value;
		}

		public void setSystemId(String systemId) {
			this.systemId = systemId;
		}
		public String getSystemId() {
			return systemId;
		}
		public void setServiceName(String serviceName) {
			this.serviceName = serviceName;
		}
		public String getServiceName() {
			return serviceName;
		}
		public void setReason(String reason) {
			this.reason = reason;
		}
		public String getReason() {
			return reason;
		}
		public void setReasonCode(String reason_code) {
			this.reason_code = reason_code;	
		}
		public String getReasonCode() {
			return reason_code;
		}
		public void setDescription(String description) {
			this.description = description;	
		}
		public String getDescription() {
			return description;
		}
		public void setStatus(String status) {
			this.status = status;	
		}
		public String getStatus() {
			return status;
		}

	}
	/**
	 * Maps each constant to its query-string name; note that serviceType is read from
	 * "service_type". getRequestParams looks up every constant.
	 */
	enum RequestParam{
		serviceType("service_type")
		,startBeforeEpoch("startBeforeEpoch")
		,startAfterEpoch("startAfterEpoch")
		,endsBeforeEpoch("endsBeforeEpoch")
		,endsAfterEpoch("endsAfterEpoch")
		,startBefore("startBefore")
		,startAfter("startAfter")
		,endsBefore("endsBefore")
		,endsAfter("endsAfter")
		,blackoutStatus("blackoutStatus")
		,blackoutReason("blackoutReason")
		,retroFilter("retroFilter")
		,lastUpdatedAfter("lastUpdatedAfter")
		,lastUpdatedEpochAfter("lastUpdatedEpochAfter");

		private String paramString;

		private RequestParam(String param) {
			paramString = param;
		}
		public String getParamString() {
			return paramString;
		}
	}
	/**
	 * Each status name maps to the raw database status strings; makeInString turns a list into a
	 * SQL IN list. For example Historic gives ('Ended','Stopped') and All gives all six.
	 */
	public enum BlackoutStatus {
		Historic("Ended","Stopped"),Future("Scheduled"),Active("Start Processing","Start Partial","Started"),All("Start Processing","Start Partial","Started","Ended","Scheduled","Stopped");
		private final List<String> values;
		private BlackoutStatus(String... values){
			this.values = Arrays.asList(values);
		}
		public List<String> getValues(){
			return values;
		}
	}	
	/**
	 * One entry per RequestParam after getRequestParams, with null when the parameter is absent.
	 */
	Map<RequestParam,String> m_paramData = new HashMap<RequestParam,String>();

	/**
	 * The context id is either "service@system" or a bare system id; determineSystemService parses
	 * it.
	 */
	public BlackoutService(OpcServiceProvider provider, String context_id) {
		this.provider = provider;
		setContextId(context_id);
	}

	@Override
	public String getContentType() {
		return OpcServiceProvider.MediaType.mBlackout.toString();
	}

	/**
	 * Must run before populateAttributes, which reads nothing from the request except through
	 * m_paramData.
	 */
	private void getRequestParams() {
		m_queryParameters = RestHelper.getQueryParameters(m_httpRequest);

		RequestParam[] params = RequestParam.values();
		for(RequestParam par : params) {
			String value = m_queryParameters.get(par.getParamString());
			m_paramData.put(par, value);
		}
	}

	/**
	 * Splits at the last '@': "svc@sys1" gives service "svc" and system "sys1", "a@b@c" gives
	 * service "a@b" and system "c", and a value without '@' becomes the system id with the service
	 * left null. A null or empty id leaves both null.
	 */
	private void determineSystemService() throws RestServletException {
		String contextId =  getContextId();
		if(contextId == null || contextId.toString().length() == 0) {
			return ; //probably request to about all systems
		}
		try {
			int i = contextId.lastIndexOf("@");
			if(i<0) {
				m_system_id = contextId;
			} else {
				m_service_name  = contextId.substring(0, i);
				m_system_id  = contextId.substring(i+1, contextId.length());
			}
		}catch (Exception e) {
			// A context id that cannot be split is reported as a 400 with the bundle message
			// OPC-00002.
			String errorMsg = MessageFormat.format(_opcBundle.getString("OPC-00002") , contextId);
			throw new  RestServletException(HttpConstant.Code.C400, errorMsg,e);
		}
	}

	/**
	 * Builds and runs the blackout queries for the GET request and stores the results as
	 * attributes; the bind lists must be appended in exactly the order the matching ? markers are
	 * concatenated.
	 */
	private void populateAttributes(HttpServletRequest request)  throws RestServletException {
		List<String> attributesToPopulate = getAttributesToPopulate();
		URI myspace = provider.getCompleteUrlSpace(BlackoutService.class);
		// Resource URI is the provider's URL space for this class plus "/" and the context id,
		// normalised.
		if (attributesToPopulate.contains(RESOURCE_URI)) {
			setAttribute(RESOURCE_URI, URI.create(myspace.toString() + "/" + getContextId()).normalize().toString());
		}
		if(attributesToPopulate.contains(NAME)) {
			setAttribute(NAME, DEFAULT_BLACKOUT_NAME);
		}


		// Only a non-empty value replaces the default; the raw value also drives
		// determineBlackOutStatus below.
		if(m_paramData.get(RequestParam.blackoutStatus) != null &&
				m_paramData.get(RequestParam.blackoutStatus).length() >0){

			default_blackout_status =   m_paramData.get(RequestParam.blackoutStatus);
		}

		if(m_paramData.get(RequestParam.retroFilter) != null &&
				m_paramData.get(RequestParam.retroFilter).length() >0){

			isRetroFilterEnabled =   Boolean.parseBoolean(m_paramData.get(RequestParam.retroFilter));
		}


		// The status list is concatenated as SQL text, not bound, so it adds no bind value.
		String blackoutInfilter = determineBlackOutStatus(m_paramData.get(RequestParam.blackoutStatus));
		String blackInfilterQuery = " b.status in " +  blackoutInfilter;
		
		// Null when no reason filter is given, otherwise a "%...%" pattern used as the first bind
		// value.
		String reasonCodefilterQuery = determineReasonCodeFilter(m_paramData.get(RequestParam.blackoutReason));
		
		
		//useful for the last updated after 
		String startLastOccString =" CAST(emt.modification_date AT TIME ZONE 'UTC' AS DATE)";
		
		// Occurrence times are stored in the target's time zone region; converting them to UTC
		// lets them be compared with the UTC-converted bind dates.
		String startOccString =  "CAST(FROM_TZ(CAST(b.occurrence_start_time as TIMESTAMP),t.TIMEZONE_REGION) AT TIME ZONE 'UTC' AS DATE)";
		// An open-ended occurrence keeps a null end rather than a converted date.
		String endOccString =" CASE WHEN b.occurrence_end_time is null then null else CAST(FROM_TZ(CAST(b.occurrence_end_time as TIMESTAMP),t.TIMEZONE_REGION) AT TIME ZONE 'UTC'  AS DATE) END ";
		String endBlackoutString =" CASE WHEN b.blackout_end_time is null then null else CAST(FROM_TZ(CAST(b.blackout_end_time as TIMESTAMP),t.TIMEZONE_REGION) AT TIME ZONE 'UTC' AS DATE) END ";
		
		
		
		// Appended only when a reason filter exists; it must come before the target clause because
		// its bind is added first.
		String reasonCodeString = " AND UPPER(b.reason_code) like ? ";
		
		String retroReasonCodeString = " AND UPPER(br.REASON_NLS_ID) like ? ";
		// lastUpdatedAfter wins when both forms are given; a non-null value of either switches to
		// the updated-after branch below.
		String lastUpdatedTime = m_paramData.get(RequestParam.lastUpdatedAfter) != null ? m_paramData.get(RequestParam.lastUpdatedAfter) : m_paramData.get(RequestParam.lastUpdatedEpochAfter);
		
		// Result columns by index: 0 name, 1 blackout GUID, 2 and 3 UTC occurrence start and end,
		// 4 interval, 5 frequency code, 6 UTC blackout end, 7 department property, 8 target type,
		// 9 reason, 10 reason code, 11 modification date, 12 description, 13 target GUID, 14
		// status.
		String query = "SELECT b.blackout_name , b.blackout_guid "
				+ "  , " + startOccString + ""
				+ "  , " + endOccString + ""
				+ " , b.interval, b.frequency_code"
				+ "  , " + endBlackoutString + ""
				+ "  ,  p.property_value , b.target_type,"
				+ "   b.reason,b.reason_code "
				+ " , CAST(emt.modification_date AT TIME ZONE 'UTC' AS DATE) "
				+ " , emt.blackout_desc "
				+ " , t.target_guid "
				+ " , b.status "
				+ " FROM gc$blackout_targets b "
				+ " , mgmt_targets t "
				+ " , mgmt_target_properties p "
				+ " , em_blackouts_ng emt "
				+ " ,em_blackout_schedule bs "
				+ " WHERE " + blackInfilterQuery 
				+ " AND b.target_guid = t.target_guid "
				+ " AND t.target_guid = p.target_guid "
				+ " AND p.PROPERTY_NAME = 'orcl_gtp_department' "
				+ " AND emt.BLACKOUT_GUID =  b.blackout_guid "
				+ " AND emt.BLACKOUT_GUID = bs.blackout_guid";
		
		// Rollup timestamps get the same zone-region-to-UTC conversion as the occurrence times.
		String startLastCollectionString = "CAST(FROM_TZ(CAST(r.create_timestamp as TIMESTAMP),t.TIMEZONE_REGION) AT TIME ZONE 'UTC' AS DATE)";
		String startCollectionString = "CAST(FROM_TZ(CAST(sev1.collection_timestamp as TIMESTAMP),t.TIMEZONE_REGION) AT TIME ZONE 'UTC' as DATE)";
		String endCollectionString = " CASE WHEN sev2.collection_timestamp is null then null else CAST(FROM_TZ(CAST(sev2.collection_timestamp as TIMESTAMP),t.TIMEZONE_REGION) AT TIME ZONE 'UTC' AS DATE)  END ";
		String createCollectiontimeStamp = " min( CAST(FROM_TZ(CAST(r.create_timestamp as TIMESTAMP),t.TIMEZONE_REGION) AT TIME ZONE 'UTC' AS DATE)) "; //here min is added so that if there are multiple start collection timestamp then choose the minimum one
		
		// Result columns by index: 0 target name, 1 target type, 2 target GUID, 3 rollup GUID, 4
		// reason id or 0, 5 UTC start from severity 225, 6 UTC end from severity 215, 7 earliest
		// create time, 8 department property, 9 reason, 10 reason NLS id; the reason table is
		// outer-joined so rows without a reason remain.
		String retroQuery = "SELECT t.target_name "
				+ " ,t.target_type "
				+ " ,t.target_guid "
				+ " ,r.rbk_guid "
				+ " , NVL(r.reason_id, 0)"
				+ ","+startCollectionString+""
				+ " ,"+endCollectionString+""
				+ ","+createCollectiontimeStamp
				+ " ,  p.property_value , br.reason ,br.reason_nls_id "
				+" FROM "
				+" MGMT_TARGETS t,"
				+" MGMT_AVAILABILITY_RBK r,"
				+" mgmt_target_properties p,"
				+" MGMT_BLACKOUT_REASON br,"
				+" MGMT_SEVERITY_RBK sev1,"
				+" MGMT_SEVERITY_RBK sev2 "
				+" WHERE "
				+" t.target_guid = p.target_guid AND p.PROPERTY_NAME = 'orcl_gtp_department'"
				+" and  sev1.target_guid = t.target_guid and  sev1.severity_code = 225  "
				+" AND sev2.severity_code = 215"
				+" and sev1.target_guid = sev2.target_guid "
				+" and sev1.rbk_guid = sev2.rbk_guid "
				+" and r.target_guid = sev2.target_guid "
				+" and r.rbk_guid =sev1.rbk_guid "
				+" and r.rbk_guid =sev2.rbk_guid"
				+" and r.reason_id = br.reason_id (+)";
		
		// Needed because column 7 is an aggregate; it lists every non-aggregated select expression
		// and must be appended after all WHERE filters.
		String groupBy = "  group by "
		+" t.target_name,"
		+" t.target_type,"
		+" t.target_guid,"
		+" r.rbk_guid,"
		+" r.reason_id,"
		+" p.property_value,"
		+" br.reason,"
		+" "+startCollectionString+""
		+" ,"+endCollectionString+"," + "br.reason_nls_id";

		// The reason clause is added to both base queries before any other filter so its single
		// bind stays first.
		if(reasonCodefilterQuery != null)
		{
			retroQuery =  retroQuery + retroReasonCodeString;
			query = query + reasonCodeString;
		}
		
		// Three lists because the statements differ: the recurring query gets no end-date binds,
		// since its end filtering happens in Java.
		List<Object> paramsList = new ArrayList<Object>();
		List<Object> paramsListRec = new ArrayList<Object>();
		List<Object> retroparamsList = new ArrayList<Object>();
		
		// the reason filter is the first bind variable of every query
		if(reasonCodefilterQuery != null)
		{
			paramsList.add(reasonCodefilterQuery);
			paramsListRec.add(reasonCodefilterQuery);
			retroparamsList.add(reasonCodefilterQuery);
		}
		
		try {
			 
			// A failure to resolve service types is logged and rethrown, ending the request.
			m_serviceTypeList = TASSystemService.determineServiceType(m_paramData.get(RequestParam.serviceType));
		} catch (RestServletException exception) {			
			logAndThrowRestServletException(exception);
		}
		
		// Only the emptiness of this set is used; the SQL filter comes from targetQuery.
		Set<String> targetGuid = new HashSet<>();
		Set<String>  supportedTypes = new HashSet<>(m_serviceTypeList);
		
		List<Object> targetGuidQueryParams = new ArrayList<>();
		// The target filter's bind values land in targetGuidQueryParams and are appended right
		// after the reason bind in all three lists.
		String targetQuery  = getAllTargetQueriesForBlackouts(targetGuidQueryParams,supportedTypes);
		
		paramsList.addAll(targetGuidQueryParams);
		paramsListRec.addAll(targetGuidQueryParams);
		retroparamsList.addAll(targetGuidQueryParams);
		
		// Service types without metadata, disabled services and services with blackouts disabled
		// contribute no targets.
		for(String serviceType : m_serviceTypeList) {
			ServiceTypeMetaData metaData = ServiceTypeUtil.getInstance().getServiceTypeMetaData(serviceType);
			if(metaData == null) {
				logMsg("Meta-Data not found for the service "+ serviceType);
				continue;
			}
			boolean isServiceEnabled = metaData.isIsEnabled();
			boolean isBlackoutEnabled = false;
			if(metaData.getBlackout() != null && metaData.getBlackout().isIsEnabled()) {
				isBlackoutEnabled = true;
			}

			if(!isServiceEnabled || !isBlackoutEnabled) {

				logMsg("Blackout is disabled for service "+serviceType);
				continue;
			}
			List<String[]> targetsDetails = null;
			// Each returned row has the target GUID at index 3.
			targetsDetails = TASSystemService.getParentTargets(m_system_id,m_service_name,metaData,context,BLACKOUT_SOURCE);
			String serviceTypeStr = metaData.getServiceType();
			for(String[] data : targetsDetails) {
				targetGuid.add(data[3]);
				targetIdVsServiceType.put(data[3], serviceTypeStr);
			}
		}
		
		// With no GUIDs nothing is queried and no blackout attributes are set; only a log line is
		// written.
		if(targetGuid.size() > 0) {

			// The same target clause goes on the scheduled and retroactive queries, matching the
			// binds already added to all lists.
			String targetIdQuery = " AND  " + targetQuery ;

			query = query + targetIdQuery;
			retroQuery = retroQuery + targetIdQuery;
			if(lastUpdatedTime == null) {

				Date startDate = null ;
				Date endDate = null;
				String startString = null;
				String endsString = null;
				Date endsBeforeDate = null;
				Date endsAfterDate = null;
				Date d = null;
				Calendar calLocal 
				= Calendar.getInstance(Locale.US);
				// Bind dates are read in the JVM's default time zone, whose id is embedded as a
				// literal, and converted to UTC for comparison.
				String dateComString = "CAST(FROM_TZ(CAST(? as TIMESTAMP),'"+calLocal.getTimeZone().getID()+"')  AT TIME ZONE 'UTC' AS DATE) ";
				// The epoch form is tried first; see determineTimeParam.
				d = determineTimeParam(m_paramData.get(RequestParam.startBeforeEpoch), m_paramData.get(RequestParam.startBefore));
				if(d !=null) {
					query = query + " AND " + startOccString + " < " + dateComString;
					retroQuery = retroQuery + " AND " + startCollectionString + " < " + dateComString;
					paramsList.add(d);
					paramsListRec.add(d);
					retroparamsList.add(d);
					// startDate tracks the last start bound applied, so when both are given
					// startAfter overwrites startBefore; it feeds the range text and the default
					// end.
					startDate = d;
					startString = "starts Before: " + RestHelper.formateISO8601DateToUtcString(startDate) ;
				}
				d = determineTimeParam(m_paramData.get(RequestParam.startAfterEpoch), m_paramData.get(RequestParam.startAfter));
				if(d != null) {
					query = query + " AND " + startOccString + " >= " +  dateComString;
					retroQuery = retroQuery + " AND " + startCollectionString + " >= " + dateComString;
					paramsList.add(d);
					paramsListRec.add(d);
					retroparamsList.add(d);
					startDate = d;
					if(startString != null) {
						startString = startString + " , ";
						startString= startString + "starts After: "+ RestHelper.formateISO8601DateToUtcString(startDate);
					} else {

						startString= "starts After: "+ RestHelper.formateISO8601DateToUtcString(startDate);
					}
				}
				// Without any start bound no SQL filter is added; the current time is used only
				// for the range text and as the base of the default end.
				if(startDate == null) {
					startDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US).getTime();
					startString = "starts After: "+ RestHelper.formateISO8601DateToUtcString(startDate) ;
				}

				// One-off and recurring blackouts are split by repeating_blackout; only the
				// one-off query and the retroactive query receive end-time clauses.
				String endTimeSingle = " AND b.repeating_blackout = 0 ";
				String endTimeRecurring = " AND b.repeating_blackout = 1 ";
				
				String retroendTimeSinlge = "";
				
				d = determineTimeParam(m_paramData.get(RequestParam.endsAfterEpoch), m_paramData.get(RequestParam.endsAfter));
				boolean isEndAfterNull = true;
				if(d !=  null) {
					// Blackouts with no occurrence end are kept, since an open end passes any
					// ends-after bound.
					endTimeSingle = endTimeSingle + " AND ( " + endOccString + " > "+  dateComString + " OR b.occurrence_end_time IS NULL ) ";

					retroendTimeSinlge = retroendTimeSinlge + " AND ( " +endCollectionString + " > "+  dateComString + " OR r.end_collection_timestamp IS NULL )";
					paramsList.add(d);
					retroparamsList.add(d);
					endDate = d;
					endsAfterDate = d;
					isEndAfterNull = false;
					endsString = "ends After: "+ RestHelper.formateISO8601DateToUtcString(endDate);
				}
				// The endsBefore date stays in d and is read again during recurring expansion.
				d = determineTimeParam(m_paramData.get(RequestParam.endsBeforeEpoch), m_paramData.get(RequestParam.endsBefore));
				if(d != null){
					endTimeSingle = endTimeSingle + " AND " + endOccString + " <= "+  dateComString ;
					retroendTimeSinlge = retroendTimeSinlge + " AND " +endCollectionString + " <= "+  dateComString ;
					paramsList.add(d);
					retroparamsList.add(d);
					endDate = d;
					endsBeforeDate = d;
					if(endsString != null) {
						endsString = endsString + " , ";
						endsString = endsString + " ends Before: "+ RestHelper.formateISO8601DateToUtcString(endDate);

					} else {
						endsString = " ends Before: "+ RestHelper.formateISO8601DateToUtcString(endDate);
					}
				} else if (isEndAfterNull) {
					// no end filter given: limit to three months after the start
					TimeZone utcTz = TimeZone.getTimeZone("UTC");
					Calendar c = Calendar.getInstance(utcTz, Locale.US);
					if(startDate != null) {
						c.setTime(startDate);
					}
					// Calendar is lenient, so month overflow rolls into the next year: a start in
					// month index 10 becomes index 13, which lands in the second month of the
					// following year.
					int month = c.get(Calendar.MONTH);
					month = month + 3;
					c.set(Calendar.MONTH,month);

					paramsList.add(c.getTime());
					retroparamsList.add(c.getTime());
					endDate = c.getTime();

					endTimeSingle = endTimeSingle + " AND " + endOccString + " <= "+  dateComString ;
					retroendTimeSinlge = retroendTimeSinlge + " AND " +endCollectionString + " <= "+  dateComString ;

					if(endsString != null) {
						endsString = endsString + ", ends Before: "+ RestHelper.formateISO8601DateToUtcString(endDate);

					} else {
						endsString = "ends Before: "+ RestHelper.formateISO8601DateToUtcString(endDate);
					}
				}
				// Arrays are taken only after every bind has been added.
				Object[] params = paramsList.toArray();
				Object[] paramsRec = paramsListRec.toArray();

				Object[] retroparam = retroparamsList.toArray();


				StringBuilder paramString = new StringBuilder();
				paramString.append(" PArams to the main query: ");
				for(Object par : params) {
					paramString.append(par);
					paramString.append(" , ");
				}
				paramString.append("<< ");

				logMsg.append(paramString.toString());

				try {
					List<Object[]> values = null;
					List<Object[]> valuesRecurr = null;
					List<Object[]> valuesRetro = null;

					// A fresh context from the request, shadowing the field, is used for all three
					// queries.
					EMSecurityContext context = CloudServiceProvider.GetSecurityContext(request);
					// One-off blackouts get the end filters; the recurring query runs with only
					// the reason, target and start binds.
					values = ExecuteQuery(context, query+endTimeSingle, params);
					valuesRecurr = ExecuteQuery(context,query+endTimeRecurring, paramsRec);
					//retro active blackout related query
					
					String retroQuerySingleend = retroQuery + retroendTimeSinlge + groupBy;
					// The group-by must come last, after the end filters.
					valuesRetro = ExecuteQuery(context,retroQuerySingleend, retroparam);
					
					
					StringBuilder completeData = new StringBuilder();
					List<BlackoutDTO> blackoutList = new ArrayList<>();

					logMsg.append("number of entries found: " + values.size());

					// With retroFilter on, both scheduled result sets are ignored and only
					// retroactive rows may be reported.
					if(!isRetroFilterEnabled){

						for(Object[] value : values) {
							

							BlackoutDTO data = new BlackoutDTO();
							// Ids combine the blackout GUID, "@" and mapped service type, system
							// and service: GUID "G", type "DB" and department "sys1.svc" give
							// "G@DB@sys1@svc"; an unmapped GUID gives "G@@sys1@svc".
							String serviceName = getServiceNameFromTargetType(value[8].toString(),value[13].toString());
							data.setName(value[0].toString());//setting name
							data.setStartTime((Date) value[2] == null ? "Indefinite"
									:RestHelper.formateUtcDateToUtcString((Date) value[2]));
							data.setEndTime((Date) value[3] == null ? "Indefinite"
									:RestHelper.formateUtcDateToUtcString((Date) value[3]));
							// The department value is split at its last ".": "sys1.svc" gives sys1
							// and svc, "a.b.c" gives "a.b" and "c"; a value without "." makes
							// substring throw.
							String systemService = value[7].toString();
							int i = systemService.lastIndexOf(SYSTEM_SERVICE_SEPARATOR);
							m_system_id = systemService.substring(0, i);
							m_service_name = systemService.substring(i+1, systemService.length());
							data.setSystemId(m_system_id);
							data.setServiceName(m_service_name);
							data.setId(value[1].toString()+serviceName+"@"+m_system_id + "@" + m_service_name);
		
							String reason = "";
							String reason_code ="";
							if(value[9] != null) {
								reason = value[9].toString();
							}//setting reason
							data.setReason(reason);
							if(value[10] != null) {
								reason_code = value[10].toString();
							}//setting reason code
							data.setReasonCode(reason_code);
							data.setLastModifiedDate((Date)value[11] == null ? "Indefinite"
									:RestHelper.formateUtcDateToUtcString((Date)value[11]));
							String desc = "";
							if(value[12] != null) {
								desc = value[12].toString();
							}//setting desc
		
							data.setDescription(desc);
							
							String status = "";
							if(value[14] != null) {
								status = value[14].toString();
							}//setting status
		
							data.setStatus(status);
		
		
							blackoutList.add(data);
							completeData.append(JsonMaker.constructJson(data));
						}
		
						// Expands each recurring schedule into single occurrences; the occurrence
						// start and end columns must be non-null because they are cast and
						// dereferenced.
						for(Object[] value : valuesRecurr) {
		
							value[0].toString();
							value[1].toString();
							long occ_start_time =  ((Date)value[2]).getTime();
							long occ_end_time =  ((Date)value[3]).getTime();
							int frequency_code = new Integer(value[5].toString());
							long interval = new Long(value[4].toString());
		
							// Only minute and day frequencies are expanded; rows with any other
							// code are dropped.
							if(frequency_code != MIN_FREQUENCY_CODE && frequency_code != DAYS_FREQUENCY_CODE) {
								continue;
							}
		
		
							String serviceName = getServiceNameFromTargetType(value[8].toString(),value[13].toString());
		
		
							String systemService = value[7].toString();
							int i = systemService.lastIndexOf(SYSTEM_SERVICE_SEPARATOR);
							m_system_id = systemService.substring(0, i);
							m_service_name = systemService.substring(i+1, systemService.length());
		
		
							//reason
							String reason = "";
							if(value[9] != null) {
								reason = value[9].toString();
							}
							//reason code 
		
							String reason_code ="";
							if(value[10] != null) {
								reason_code = value[10].toString();
							}
		
							String desc = "";
							if(value[12] != null) {
								desc = value[12].toString();
							}
		
							String status = "";
							if(value[14] != null) {
								status = value[14].toString();
							}
		
		
		
							String lastModified = (Date)value[11] == null ? "Indefinite"
									:RestHelper.formateUtcDateToUtcString((Date)value[11]);
		
		
							// Every occurrence keeps this duration while its start advances by
							// event_gap; an interval of 2 with the day code gives a gap of
							// 172,800,000 ms.
							long duration = 	occ_end_time - occ_start_time;	
							long event_gap = calculateEventGap(frequency_code,interval);
		
							boolean isBlackoutEndInfinite = false;
		
							long blackout_end_time = -1;
							long beforeTime = -1;
							long afterTime = -1;
		
							// A blackout with no end is treated as ending ten years from now and
							// is flagged so its expansion is capped further down.
							if(value[6] != null) {
								blackout_end_time =  ((Date)value[6]).getTime();
							} else {
								isBlackoutEndInfinite = true;
		
								Calendar calendar = Calendar.getInstance(Locale.US);
								calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 10);
		
								Date dt = new Date(calendar.getTime().getTime());
		
								blackout_end_time = dt.getTime();
							}
		
		
		
							// The ends-before bound is shifted by the local zone offset taken at
							// that instant (d still holds it); with an offset of +3,600,000 ms the
							// bound moves one hour earlier.
							if(endsBeforeDate != null) {
								beforeTime = endsBeforeDate.getTime();
								//consider the local time zone offset 
		
								Calendar cal = new GregorianCalendar(Locale.US);
								long localTimeZoneOffset = cal.getTimeZone().getOffset(d.getTime());
								beforeTime = beforeTime - localTimeZoneOffset;
		
							} else {
								// Without endsBefore the expansion stops only at the blackout's
								// own end.
								beforeTime = blackout_end_time; //if not given end time set it to blackouts end time 
							}
		
		
							// Without endsAfter every generated occurrence qualifies, since the
							// first occurrence cannot end before its own start.
							if(endsAfterDate != null) {
								afterTime = endsAfterDate.getTime();
		
							} else {
								afterTime = occ_start_time;
							}
		
		
		
							int instanceCounter = 0;
		
		
							// Stops once an occurrence would end after the blackout end or the
							// ends-before bound: start 0, one-hour duration, one-day gap and a
							// three-day end yield occurrences ending at 1h, 1d+1h and 2d+1h, and
							// the next, at 3d+1h, stops the loop.
							while(occ_end_time <= blackout_end_time && occ_end_time <= beforeTime) {
								BlackoutDTO data = new BlackoutDTO();
								data.setName(value[0].toString());//setting name
		
								data.setId(value[1].toString()+serviceName+"@"+m_system_id + "@" + m_service_name);
		
								data.setStartTime(RestHelper.formateUtcDateToUtcString(new Date(occ_start_time)));
								data.setEndTime(RestHelper.formateUtcDateToUtcString(new Date(occ_end_time)));
								data.setSystemId(m_system_id);
								data.setServiceName(m_service_name);
		
								data.setReason(reason);
								data.setReasonCode(reason_code);
								data.setLastModifiedDate(lastModified);
								data.setDescription(desc);
								data.setStatus(status);
		
								// The check uses the current occurrence, and the times advance
								// before the continue, so skipped occurrences still move the loop
								// forward.
								boolean doNotAdd = false;
		
								if(occ_end_time < afterTime) {
									doNotAdd = true;
								}
		
								occ_start_time = occ_start_time + event_gap;
								occ_end_time = occ_start_time + duration;
		
		
								if(doNotAdd) {
									continue;
								}
		
								blackoutList.add(data);
		
								completeData.append(JsonMaker.constructJson(data));
		
								instanceCounter = instanceCounter + 1;
								// Only added occurrences count, so an open-ended blackout yields
								// at most 20 entries after the endsAfter bound.
								if(isBlackoutEndInfinite && instanceCounter >= 20) {
									break;
								}
		
		
							}
		
						}
		
		
		
		
						
					} 
					
	
					// Retroactive rows are added for status All or Historic, matched by exact
					// name, and independently of retroFilter.
					if(default_blackout_status.equals(BlackoutStatus.All.toString())
				    		|| default_blackout_status.equals(BlackoutStatus.Historic.toString())){	
						for(Object[] value : valuesRetro) {
							BlackoutDTO data = new BlackoutDTO();
							// Column positions differ from the scheduled queries; see the
							// retroactive query's column list.
							String serviceName = getServiceNameFromTargetType(value[1].toString(),value[2].toString());
							data.setName(RETRO_BLACKOUT_NAME);//setting name
							data.setStartTime((Date) value[5] == null ? "Indefinite"
									:RestHelper.formateUtcDateToUtcString((Date) value[5]));
							data.setEndTime((Date) value[6] == null ? "Indefinite"
									:RestHelper.formateUtcDateToUtcString((Date) value[6]));
							String systemService = value[8].toString();
							int i = systemService.lastIndexOf(SYSTEM_SERVICE_SEPARATOR);
							m_system_id = systemService.substring(0, i);
							m_service_name = systemService.substring(i+1, systemService.length());
							data.setSystemId(m_system_id);
							data.setServiceName(m_service_name);
							// The id is built from the rollup GUID, in the same shape as scheduled
							// ids.
							data.setId(value[3].toString()+serviceName+"@"+m_system_id + "@" + m_service_name);
			
							String reason = "";
							String reason_code = "";
							if(value[9] != null) {
								reason = value[9].toString();
							}//setting reason
							data.setReason(reason);
							if(value[10] != null) {
								reason_code  = value[10].toString();
							} else {
								reason_code  = reason;
							}
							//reason code falls back to the reason when it is missing
							data.setReasonCode(reason_code);
							data.setLastModifiedDate((Date)value[7] == null ? "Indefinite"
									:RestHelper.formateUtcDateToUtcString((Date)value[7]));
							String desc = "";
							// The description is filled from the same reason column, value[9].
							if(value[9] != null) {
								desc = value[9].toString();
							}//setting desc
			
							data.setDescription(desc);
							data.setStatus(RETRO_BLACKOUT_STATUS);
							blackoutList.add(data);
							completeData.append(JsonMaker.constructJson(data));
						}
				    }
		
					// Attributes are set only when requested, but system time below is set
					// unconditionally.
					if (attributesToPopulate.contains(BLACKOUT_DATA)) {
						setAttribute(BLACKOUT_DATA, blackoutList);
					}
		
					if (attributesToPopulate.contains(DATA_TIME_RANGE)) {
						// Yields text such as "starts After: X - ends Before: Y"; in this branch
						// both parts are always set.
						setAttribute(DATA_TIME_RANGE, startString + " - " + endsString);
					}
		
					//setting the system time
					setAttribute(SYSTEM_TIME,RestHelper.formateISO8601DateToString());
					if(m_debug_mode) {
						setAttribute(DEBUG_MSG,logMsg.toString());
					}
		
				} catch (RestServletException exception) {
					// Only RestServletException is caught and rewrapped as a 400 with the original
					// as cause.
					logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "Exception while getting black out data",exception));
				}
			}
			
			else {
		
				Date lastUpdateddateTime = null;
				Date updatedTime = null;
				String updatedAfter= null;
				Calendar calLocal 
				= Calendar.getInstance(Locale.US);
		
				// Runs the database time zone query; its returned value is not stored.
				callGetTimeZoneRegion(request);
		
				String dateComString = " CAST(FROM_TZ(CAST(? as TIMESTAMP),'"+calLocal.getTimeZone().getID()+"')  AT TIME ZONE 'UTC' AS DATE)";
				
				//same column is used as this is the last updated time for the blackout
				String lastUpdateDBTime = "CAST(emt.modification_date AT TIME ZONE 'UTC' AS DATE) ";
				// Epoch form first, then the ISO text; an unparseable value leaves no time filter
				// and a null range text.
				lastUpdateddateTime = determineTimeParam(m_paramData.get(RequestParam.lastUpdatedEpochAfter), m_paramData.get(RequestParam.lastUpdatedAfter));
				String agentBlackoutQuery = query;
				// The filters built so far are shared, then the rows are split: API-created
				// blackouts have no creating agent URL and agent-created ones have one.
				query = query + " AND emt.creating_emd_url is null";
				agentBlackoutQuery =   agentBlackoutQuery + " AND emt.creating_emd_url is not null";

				// Both blackout queries compare the modification date, and the retroactive one
				// compares the rollup create time, against the same bind.
				if(lastUpdateddateTime != null) {
					//for api condition						
					query = query + " AND " +  startLastOccString + " > " + dateComString;
					retroQuery = retroQuery + " AND " +  startLastCollectionString + " > " + dateComString;
					
					//for agent condition
					agentBlackoutQuery =   agentBlackoutQuery + " AND "+ lastUpdateDBTime + ">" + dateComString;

					// paramsListRec serves the agent query here; it mirrors paramsList because
					// this branch adds no end binds.
					paramsList.add(lastUpdateddateTime);
					paramsListRec.add(lastUpdateddateTime);
					retroparamsList.add(lastUpdateddateTime);
					updatedTime = lastUpdateddateTime;
					updatedAfter = "Updated After: "+ RestHelper.formateISO8601DateToUtcString(lastUpdateddateTime);
				}
		
				Object[] params = paramsList.toArray();
				Object[] paramsRecur = paramsListRec.toArray();
				Object[] paramsRetro = retroparamsList.toArray();
		
		
				StringBuilder paramString = new StringBuilder();
				paramString.append(" PArams to the main query: ");
				for(Object par : params) {
					paramString.append(par);
					paramString.append(" , ");
				}
				paramString.append("<< ");
		
				logMsg.append(paramString.toString());
		
				try {
					List<Object[]> values = null;
					List<Object[]> valuesAgentUpdated = null;
					List<Object[]> valuesretroUpdated = null;
					EMSecurityContext context = CloudServiceProvider.GetSecurityContext(request);
					values = ExecuteQuery(context, query, params);
					valuesAgentUpdated = ExecuteQuery(context,agentBlackoutQuery, paramsRecur);
					// The group-by is appended after the updated-after filter, as it must be last.
					valuesretroUpdated = ExecuteQuery(context,retroQuery+groupBy, paramsRetro);
		
					StringBuilder completelastUpdatedData = new StringBuilder();
					List<BlackoutDTO> blackoutUpdatedList = new ArrayList<>();
		
					logMsg.append("number of entries found: " + values.size());
		
					// API-created rows use the same column mapping as the scheduled one-off rows.
					for(Object[] value : values) {
		
						BlackoutDTO data = new BlackoutDTO();
						String serviceName = getServiceNameFromTargetType(value[8].toString(),value[13].toString());
						data.setName(value[0].toString());//setting name
						data.setStartTime((Date) value[2] == null ? "Indefinite"
								:RestHelper.formateUtcDateToUtcString((Date) value[2]));
						data.setEndTime((Date) value[3] == null ? "Indefinite"
								:RestHelper.formateUtcDateToUtcString((Date) value[3]));
						String systemService = value[7].toString();
						int i = systemService.lastIndexOf(SYSTEM_SERVICE_SEPARATOR);
						m_system_id = systemService.substring(0, i);
						m_service_name = systemService.substring(i+1, systemService.length());
						data.setSystemId(m_system_id);
						data.setServiceName(m_service_name);
						data.setId(value[1].toString()+serviceName+"@"+m_system_id + "@" + m_service_name);
		
						String reason = "";
						String reason_code = "";
						if(value[9] != null) {
							reason = value[9].toString();
						}//setting reason
						data.setReason(reason);
						if(value[10] != null) {
							reason_code = value[10].toString();
						}//setting reason code
						data.setReasonCode(reason_code);
						data.setLastModifiedDate((Date)value[11] == null ? "Indefinite"
								:RestHelper.formateUtcDateToUtcString((Date)value[11]));
						String desc = "";
						if(value[12] != null) {
							desc = value[12].toString();
						}//setting desc
		
						data.setDescription(desc);
						String status = "";
						if(value[14] != null) {
							status = value[14].toString();
						}//setting status
						data.setStatus(status);
						blackoutUpdatedList.add(data);
						completelastUpdatedData.append(JsonMaker.constructJson(data));
					}
		
					// Agent-created rows use the same mapping, with no recurrence expansion in
					// this branch.
					for(Object[] value : valuesAgentUpdated) {
		
						BlackoutDTO data = new BlackoutDTO();
						String serviceName = getServiceNameFromTargetType(value[8].toString(),value[13].toString());
						data.setName(value[0].toString());//setting name
						data.setStartTime((Date) value[2] == null ? "Indefinite"
								:RestHelper.formateUtcDateToUtcString((Date) value[2]));
						data.setEndTime((Date) value[3] == null ? "Indefinite"
								:RestHelper.formateUtcDateToUtcString((Date) value[3]));
						String systemService = value[7].toString();
						int i = systemService.lastIndexOf(SYSTEM_SERVICE_SEPARATOR);
						m_system_id = systemService.substring(0, i);
						m_service_name = systemService.substring(i+1, systemService.length());
						data.setSystemId(m_system_id);
						data.setServiceName(m_service_name);
						data.setId(value[1].toString()+serviceName+"@"+m_system_id + "@" + m_service_name);
						
						String reason = "";
						String reason_code = "";
						if(value[9] != null) {
							reason = value[9].toString();
						}//setting reason
						data.setReason(reason);
						if(value[10] != null) {
							reason_code = value[10].toString();
						}//setting reason code
						data.setReasonCode(reason_code);
						data.setLastModifiedDate((Date)value[11] == null ? "Indefinite"
								:RestHelper.formateUtcDateToUtcString((Date)value[11]));
						String desc = "";
						if(value[12] != null) {
							desc = value[12].toString();
						}//setting desc
		
						data.setDescription(desc);
						String status = "";
						if(value[14] != null) {
							status = value[14].toString();
						}//setting status
						data.setStatus(status);
						
						blackoutUpdatedList.add(data);
						completelastUpdatedData.append(JsonMaker.constructJson(data));
					}
		
					// Retroactive rows are always reported in this branch, whatever the status or
					// retroFilter values are.
					for(Object[] value : valuesretroUpdated) {
						BlackoutDTO data = new BlackoutDTO();
						String serviceName = getServiceNameFromTargetType(value[1].toString(),value[2].toString());
						data.setName(RETRO_BLACKOUT_NAME);//setting name
						data.setStartTime((Date) value[5] == null ? "Indefinite"
								:RestHelper.formateUtcDateToUtcString((Date) value[5]));
						data.setEndTime((Date) value[6] == null ? "Indefinite"
								:RestHelper.formateUtcDateToUtcString((Date) value[6]));
						String systemService = value[8].toString();
						int i = systemService.lastIndexOf(SYSTEM_SERVICE_SEPARATOR);
						m_system_id = systemService.substring(0, i);
						m_service_name = systemService.substring(i+1, systemService.length());
						data.setSystemId(m_system_id);
						data.setServiceName(m_service_name);
						data.setId(value[3].toString()+serviceName+"@"+m_system_id + "@" + m_service_name);
		
						String reason = "";
						String reason_code = "";
						if(value[9] != null) {
							reason = value[9].toString();
						}//setting reason
						data.setReason(reason);
						if(value[10] != null) {
							reason_code = value[10].toString();
						} else {
							reason_code = reason;
						}
						data.setReasonCode(reason_code);
						
						data.setLastModifiedDate((Date)value[7] == null ? "Indefinite"
								:RestHelper.formateUtcDateToUtcString((Date)value[7]));
						String desc = "";
						if(value[9] != null) {
							desc = value[9].toString();
						}//setting desc
		
						data.setDescription(desc);
						data.setStatus(RETRO_BLACKOUT_STATUS);
						blackoutUpdatedList.add(data);
						completelastUpdatedData.append(JsonMaker.constructJson(data));
					}
					//setting the system time
					setAttribute(SYSTEM_TIME,RestHelper.formateISO8601DateToString());
		
					if (attributesToPopulate.contains(BLACKOUT_DATA)) {
						setAttribute(BLACKOUT_DATA, blackoutUpdatedList);
					}
		
					if (attributesToPopulate.contains(DATA_TIME_RANGE)) {
						setAttribute(DATA_TIME_RANGE, updatedAfter);
					}
		
					if(m_debug_mode) {
						setAttribute(DEBUG_MSG,logMsg.toString());
					}
		
				}  catch (Exception exception) {
					// This branch catches any exception, not only RestServletException, and
					// reports it as a 400.
					logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "Exception while getting black out data",exception));
				}
			}

		} 
		
		else {
			// No matching targets: the response carries no blackout data.
			logMsg("NO target guid found");
		}
	}
	
	/**
	 * Wraps each target query from TASSystemService as "t.target_guid IN (select target_guid from
	 * (...))", joins them with OR and parenthesises the whole so it can follow an AND; the binds
	 * arrive in params in query order.
	 */
	private String getAllTargetQueriesForBlackouts(List<Object> params, Set<String> supportedTypes){

		List<String> originalQueries =  TASSystemService.getAllTargetQueries(params, supportedTypes,BLACKOUT_SOURCE,m_system_id,m_service_name);
				
		StringBuilder dataCheckQuery = new StringBuilder();
				
		dataCheckQuery.append(" ( ");

		boolean first = true;
		for(String query : originalQueries)
		{
			if(first) {
				first = false;
				dataCheckQuery.append(" t.target_guid IN ( select target_guid from ( " + query + " ) ) ");
			} else {
				dataCheckQuery.append(" OR t.target_guid IN ( select target_guid from ( " + query + " ) ) ");
			}
		}
		dataCheckQuery.append(" ) ");
		
		return dataCheckQuery.toString();
	}

	 
	/**
	 * Converts an interval to milliseconds: 15 with the minute code gives 900,000, and 1 with the
	 * day code gives 86,400,000; other codes give 0.
	 */
	private long calculateEventGap(int frequency_code,long interval) {
		long eventGap = 0;
		switch(frequency_code) {
		case MIN_FREQUENCY_CODE:
			eventGap =  interval * 60l * 1000l;
			break;
		case DAYS_FREQUENCY_CODE:
			eventGap =  interval * 24l * 60l * 60l * 1000l;
			break;
		default:
			break;
		}
		return eventGap;

	}



	public static final String SERVICE_INSTANCES = "Service Instances";
	public static final String SYSTEM_SERVICE_SEPARATOR = ".";
	private String getServiceNameFromTargetType(String targetType,String guid) throws RestServletException {
		String serviceName = "@";
		String name = targetIdVsServiceType.get(guid);
		if(name != null) {
			serviceName = serviceName + name;
		} 
		return serviceName;
	}
	private static final int MIN_FREQUENCY_CODE = 2;
	private static final int DAYS_FREQUENCY_CODE = 3;
	private static String iso8601Format= "yyyy-MM-dd'T'HH:mm:ss";
	/**
	 * Epoch milliseconds come first: Long.parseLong fails on null or non-numeric text, and the
	 * fallback URL-decodes the ISO value and parses it without a zone; "1000" gives one second
	 * after the epoch. If both fail, null is returned and the filter is skipped.
	 */
	private Date determineTimeParam(String epochTime, String time){
		Date date = null;
		try {
			Calendar utcCal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.US);
			utcCal.setTimeInMillis(Long.parseLong(epochTime));
			date = utcCal.getTime();

		} catch (Exception e) {	
			try {
				time = URLDecoder.decode(time,"UTF-8");
				date =  RestHelper.parseISO8601DateStringWithoutTimeZone(time);
			}catch(Exception e1) {
			}
		}
		return date;
	}


	/**
	 * Reads parameters, splits the context id and stores the security context; debug mode is
	 * switched on only afterwards, so only later messages reach the buffer.
	 */
	private void init(HttpServletRequest req) throws RestServletException {
		m_httpRequest = req;
		getRequestParams();
		determineSystemService(); // determine the system  for which required data
			context = CloudServiceProvider.GetSecurityContext(req); 


			String mode = (String) queryParams.get(S_IS_DEBUG_MODE);
			// Debug mode also copies the service metadata loading log into the buffer.
			if(mode !=null && mode.equalsIgnoreCase("true")) {
				m_debug_mode = true;
				logMsg.append("Service META-DATA Loading Logs " + ServiceTypeUtil.getInstance().getLogMsg().toString());
			}


	}


	@Override
	public RestResponse processRequest(HttpServletRequest request) throws RestServletException {
		try {

			init(request);

			ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction(request, provider);
			switch (ri.getMethod()) {
			case GET:
				populateAttributes(request);
				break;
			case PUT:
				break;
			case POST:
				break;
			case DELETE:
				break;
			case HEAD:
			default:
				break;
			}
		} catch (RestServletException exception) {
			logMsg("exception cought in processRequest",exception);
			addExceptionToMessages(exception.getMessage(), exception);
		}
		return RestResponse.createResponse(this);
	}


	/**
	 * "disk" becomes "%DISK%", compared against upper-cased reason columns with LIKE; an empty
	 * value gives "%%", which matches any non-null reason.
	 */
	private String determineReasonCodeFilter(String m_query_reasoncode){
		String m_query_param_reasoncode = null;

		if (m_query_reasoncode == null){
			m_query_param_reasoncode = null;
		}
		else {

			// wrap the upper-cased reason in wildcards for a LIKE match
			m_query_param_reasoncode = "%".concat(m_query_reasoncode.toUpperCase(Locale.US)).concat("%");
		}
		return m_query_param_reasoncode;
	}
	/**
	 * Maps a status name to a quoted SQL IN list. Null or empty means All, and an unknown name returns
	 * null, which makes the IN clause invalid.
	 */
	private String determineBlackOutStatus(String m_query_blackoutsts){
		String 	queryBlackoutsts = null;
		if (m_query_blackoutsts == null || m_query_blackoutsts.length() == 0){
			m_query_blackoutsts = BlackoutStatus.All.toString();
		}

		// Matching is on the constant name and is case-sensitive, so "historic" does not match
		// Historic.
		for(BlackoutStatus lang: BlackoutStatus.values()){
			if(lang.toString().equals(m_query_blackoutsts)) {
				queryBlackoutsts = makeInString(lang.getValues());
			}
		}
		return queryBlackoutsts;
	}


	/**
	 * ["a","b"] becomes " (  'a', 'b' ) " and a null list gives ""; values are placed inside
	 * quotes as they are, with no escaping.
	 */
	public static String makeInString(List<String> data) {
		StringBuilder query = new StringBuilder();
		if(data != null) {

			query.append(" ( ");

			Iterator itr = data.iterator();

			boolean first = true;

			while(itr.hasNext()) {
				String value = (String) itr.next();
				if(first) {
					query.append(" '"+value+"'");
					first = false;
				} else {
					query.append(", '"+value+"'");
				}

			}

			query.append(" ) ");
		}
		return query.toString();
	}
	/**
	 * Inherited names come first, then self_attributes; a null inherited list counts as empty.
	 */
	@Override
	protected String[] getAttributes() {
		String[] inherents = super.getAttributes();
		if (inherents == null) {
			inherents = new String[0];
		}
		String[] own = self_attributes;
		String[] attributes = Arrays.copyOf(inherents, inherents.length + own.length);
		System.arraycopy(own, 0, attributes, inherents.length, own.length);
		return attributes;
	}

	/**
	 * Always logs at severe level; debug mode additionally records the message in the response
	 * buffer.
	 */
	private void logMsg(String msg) {
		logMsg(msg, null);
	}
	//-----------------------------------------------logging stuff--------------------------//
	private void logMsg(String msg, Throwable thrown ) {

		// In debug mode the message and any stack trace are framed with arrow markers inside
		// logMsg.
		if (m_debug_mode) {
			logMsg.append("    \n    -------> ");

			if(msg != null) {

				logMsg.append(msg);
			}

			if(thrown != null) {

				logMsg.append(getStackTrace(thrown));
			}

			logMsg.append(" <----- ");
		}
		logger.severe(msg, thrown);

	}

	/**
	 * Renders the full stack trace into a string for the debug buffer.
	 */
	private String getStackTrace(Throwable aThrowable)
	{
		Writer result = new StringWriter();
		PrintWriter printWriter = new PrintWriter(result);
		aThrowable.printStackTrace(printWriter);
		return result.toString();
	}



	/**
	 * Reads the database's current time zone region and returns the first column of the first row.
	 */
	private String callGetTimeZoneRegion(HttpServletRequest request) throws CloudServiceException, RestServletException
	{		  	   						
		String timeZoneQuery = "select to_char(SYSTIMESTAMP,'TZR') from dual";
		Object[] params = {};
		EMSecurityContext context = CloudServiceProvider.GetSecurityContext(request);
		List<Object[]> tzvalue = ExecuteQuery(context,timeZoneQuery, params);

		return tzvalue.get(0)[0].toString();
	}
	/**
	 * Logs the exception and rethrows it; a null argument is only logged and the method returns
	 * normally.
	 */
	private void logAndThrowRestServletException(RestServletException e) throws RestServletException{
		logMsg(null,e);
		if( e != null) {
			throw e ;
		}
	}
}
