/*
 * Collects the SQL text, column labels, email settings and helpers used to find service requests,
 * guest VMs, database instances and assemblies that need notification mail, and to send request
 * status mail. The query strings select rows by expiry window or by one bound request id, and the
 * label constants match the column aliases those queries produce. Two public status maps translate
 * between the two RequestStatus enums; the static block fills them when the class loads, before
 * any method can read them. statusNotification is the one method that touches the database and
 * mail, through SsaRequestNotifyDataStore and SsaEmailService.
 */
package oracle.sysman.ssa.service.notifications.datastore;

import java.sql.Connection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.notification.EmailDeliveryException;
import oracle.sysman.ssa.service.notifications.email.SsaEmailService;
import oracle.sysman.ssa.service.notifications.email.SsaFormatEmailMsg;
import oracle.sysman.ssa.service.notifications.entity.SsaStatusNotifyBean;

/**
 * This util class is used to provide the methods for getting
 * the request details/status for notification email
 * 
 */
public class SsaNotificationUtil
{
	/**
	 * Keyed by the cfw RequestStatus with the Request.RequestStatus as value; twelve pairs are put
	 * in the static block, and a status without a pair maps to null. The map is a public mutable
	 * HashMap, so any caller can change it for all users of the class.
	 */
	public static Map<RequestStatus,Request.RequestStatus> vtToSsaRequestMap = new HashMap<>();
	/**
	 * Inverse of the map above: the same twelve pairs with key and value swapped, so a round trip
	 * through both maps returns the starting status.
	 */
	public static Map<Request.RequestStatus, RequestStatus> ssaToVtRequestMap = new HashMap<>();
	
	/**
	 * Picks guest VMs whose end date is still in the future and whose days left, rounded up, equal
	 * the owner's NOTIFICATION_DAYS_1 or NOTIFICATION_DAYS_2 preference. Example: 2.3 days left
	 * gives ceil 3, which matches a preference of 3. A missing preference becomes -1, which can
	 * never match because days left must be above 0. The host name is shown in place of the target
	 * name when present, and rows are ordered by owner.
	 */
	public static final String getRequestsToBeNotified = 
			"select decode(vm.host_name,NULL,vm.target_name,vm.host_name) as target_name, vm.target_type, vm.target_guid,"+
			" (to_date(vm.req_st_date,'yyyy-MM-dd HH24:MI:SS') ) as start_date,"+
			" to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS') as end_date,"+
			" ceil( (to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS')) - (to_date(to_char(MGMT_GLOBAL.SYSDATE_UTC,'yyyy-MM-dd HH24:MI:SS')"+
			",'yyyy-MM-dd HH24:MI:SS')) ) as expire_days,"+
			" vm.owner from gp_vt_gvm_summary vm"+
			" where vm.req_et_date is not null and ceil( (to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS')) - "+
			"(to_date(to_char(MGMT_GLOBAL.SYSDATE_UTC,'yyyy-MM-dd HH24:MI:SS'),'yyyy-MM-dd HH24:MI:SS')) ) > 0"+
			" and ( ((ceil( (to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS')) - (to_date(to_char(MGMT_GLOBAL.SYSDATE_UTC,'yyyy-MM-dd HH24:MI:SS'),'yyyy-MM-dd HH24:MI:SS') ) )) = NVL((select Value from GP_CFW_GENERAL_USER_PREFS where name = 'NOTIFICATION_DAYS_1'"+
			" and user_name = vm.owner),-1))"+
			"  or"+
			" ((ceil( (to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS')) - (to_date(to_char(MGMT_GLOBAL.SYSDATE_UTC,'yyyy-MM-dd HH24:MI:SS'),'yyyy-MM-dd HH24:MI:SS') ) )) = NVL((select Value from GP_CFW_GENERAL_USER_PREFS "+
			"where name = 'NOTIFICATION_DAYS_2' and user_name = vm.owner),-1))"+
			" )"+
			" order by vm.owner";
	
	/**
	 * Takes one bind parameter, the request id. The (+) outer join keeps the request row even when
	 * no guest VM row exists for it; target_name and end_date are then null.
	 */
	public static final String getUpdatedRequestGVMInfoToBeNotified = 
			"select req.request_id, req.request_name, req.status, req.created_by,"
			+ "decode(vm.host_name,NULL,vm.target_name,vm.host_name) as target_name, "				
			+ "to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS') as end_date "
			+ "from GP_VT_REQUEST_SUMMARY_VIEW req, gp_vt_gvm_summary vm "
			+ "where req.request_id = ? and req.request_id = vm.req_id(+) "
			+ "order by req.created_by";
	
	/**
	 * Takes one bind parameter, the request id. The join to user preferences is inner, so no row
	 * comes back when the creator has no preferences row. The host association is outer joined, so
	 * target_name falls back to the managed target's own name.
	 */
	public static final String getUpdatedRequestNoGVMInfoToBeNotified = 
			"select req.request_id, req.request_name, req.status, req.created_by,p.user_locale,"
			+ " decode(gvm_host.HOST_TARGET_NAME, NULL, mgmt.target_name, gvm_host.HOST_TARGET_NAME) as target_name "
			+ "from GP_VT_REQUEST_SUMMARY_VIEW req, gp_xaas_user_preferences p, "
			+ "GP_VT_REQUEST_DEST_TGTS_VIEW dest, GP_VT_GVM_HOST_ASSOC gvm_host, "
			+ "mgmt_targets mgmt "
			+ "where req.created_by = p.user_name and req.request_id = ?  "
			+ "and dest.request_id = req.request_id and mgmt.target_guid = gvm_host.gvm_target_guid(+) "
			+ "and dest.dest_target_guid=mgmt.target_guid "			
			+ "order by req.created_by";
			
	/**
	 * The WITH part keeps DBAAS requests whose end date, converted from the request's time zone to
	 * UTC, is after the current UTC time. The outer query then keeps those whose days left,
	 * rounded up, equal either notification preference, with -1 standing in for an unset one. Days
	 * left come back under the alias expiry_in_days.
	 */
	public static final String getDbassInstToBeNotified = 
			"with req_temp as (select r.request_id, mgmt_global.to_utc(r.begin_date,r.timezone) as req_start_date," +
			" mgmt_global.to_utc(r.end_date,r.timezone) as req_end_date, r.created_by as req_user " +
			"from ssa_requests r where r.end_date is not null and (mgmt_global.to_utc(r.end_date,r.timezone)) > mgmt_global.sysdate_utc"+
			" and r.request_type_id = (select request_type_id from ssa_request_types where upper(request_type_name) = 'DBAAS'))"+
			" select t.target_name, t.target_type, t.target_guid, req.req_start_date, req.req_end_date,"+
			" ceil(req.req_end_date - MGMT_GLOBAL.SYSDATE_UTC) as expiry_in_days, p.email, p.user_name"+
			" from req_temp req, ssa_user_preferences p, ssa_request_targets rt, mgmt_targets t"+
			" where req.req_user = p.user_name"+ 
			" and ceil(req.req_end_date - MGMT_GLOBAL.SYSDATE_UTC) in (NVL(p.notification_days_1,-1), NVL(p.notification_days_2,-1))"+
			" and req.request_id = rt.request_id and rt.target_guid = t.target_guid order by p.user_name";
	
	/**
	 * Takes one bind parameter, the request id, and joins the creator's preferences to get the
	 * email address and locale.
	 */
	public static final String getStatusNotification = "select req.request_name, req.created_by, req.created_date, pref.email,"+
			" pref.user_locale from ssa_requests req, ssa_user_preferences pref where req.request_id = ? and pref.user_name = req.created_by";

	//for VM find following queries
	public static final String VMS_EXPIRES_QUERY = 
			"select vm.target_name, vm.target_type, vm.target_guid,"+
			" (to_date(vm.req_st_date,'yyyy-MM-dd HH24:MI:SS') ) as start_date,"+
			" to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS') as end_date,"+
			" ROUND( (to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS')) - (to_date(to_char(MGMT_GLOBAL.SYSDATE_UTC,'yyyy-MM-dd HH24:MI:SS')"+
			",'yyyy-MM-dd HH24:MI:SS') ) ) as expire_days,"+
			" vm.owner from gp_vt_gvm_mini_summary vm"+
			" where vm.owner = ? and vm.req_et_date is not null and ROUND( (to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS')) - "+
			"(to_date(to_char(MGMT_GLOBAL.SYSDATE_UTC,'yyyy-MM-dd HH24:MI:SS'),'yyyy-MM-dd HH24:MI:SS') ) ) <= 7"+
			" and (vm.REQ_STATUS <> 'EXECUTING' or vm.REQ_STATUS is null)"+
			" and (UPPER(vm.REQUESTING_APPLICATION) IN ('SSA', 'VT') or vm.REQUESTING_APPLICATION IS NULL)";
	
	//for assemblies
	public static final String ASSEMBLYS_EXPIRE_QUERY = 
			"SELECT ASSEMBLY_URN FROM SSA_SHARED_ASSEMBLIES WHERE ROUND(MGMT_GLOBAL.SYSDATE_UTC - PUBLISHED_DATE) <= ?";
	
	/**
	 * Column labels for reading result rows; each value matches an alias or column in the queries
	 * above. CREATION_DATE reads the start_date alias, not a creation column.
	 */
	public static final String REQUEST_ID = "REQUEST_ID";
	public static final String REQUEST_NAME = "REQUEST_NAME";
	public static final String STATUS = "STATUS";
	public static final String CREATION_DATE = "start_date";
	public static final String END_DATE = "end_date";
	/**
	 * Preference names that also appear as literals inside getRequestsToBeNotified.
	 */
	public static final String NOTIFICATION_DAYS_1 = "NOTIFICATION_DAYS_1";
	public static final String NOTIFICATION_DAYS_2 = "NOTIFICATION_DAYS_2";
	/**
	 * Matches the expire_days alias in getRequestsToBeNotified and VMS_EXPIRES_QUERY; the DBaaS
	 * query uses expiry_in_days instead.
	 */
	public static final String EXPIRE_DAYS = "expire_days";
	public static final String EMAIL = "email";
	public static final String USER_LOCALE = "user_locale";
	
	public static final String OWNER = "owner";
	public static final String CREATED_BY = "created_by";
	public static final String TARGET_NAME = "target_name";
	public static final String TARGET_GUID = "target_guid";
	public static final String TARGET_TYPE = "target_type";
	public static final String ASSEMBLY_URN = "ASSEMBLY_URN";
	
	/**
	 * Same value as the fixed seven-day limit written into VMS_EXPIRES_QUERY.
	 */
	public static final int DEFUALT_EXPIRY_DAYS_DURATION = 7;

	public static final String EMAIL_NOTIFY_HDR_STATUS = "Status of your Request";
	public static final String EMAIL_NOTIFY_STATUS_SUB = " Request Status of ";

	public static final String EMAIL_NOTIFY_LINE_SEP = "\n\n";
	public static final String EMAIL_NOTIFY_TBL_TAB_SEP = "\t\t\t";
	public static final String EMAIL_NOTIFY_ROW_TAB_SEP = "\t\t\t";
	public static final String EMAIL_NOTIFY_TBL_SEP_LINE = "-------------------------------------------------------------------------------------------";
	/**
	 * SimpleDateFormat pattern: a doubled single quote prints one literal apostrophe before the
	 * two-digit year.
	 */
	public static final String EMAIL_DATE_FMT_PTRN = "EEE, MMM d, ''yy";

	public static final String EMAIL_COMP_NAME = "ssa";
	/**
	 * Name of the per-hour mail limit parameter; the string below is its value, 300 mails per
	 * hour.
	 */
	public static final String EMAIL_SSA_COMP_LIMIT_PARAM = "em.messaging.ssa.max_emails_per_hour";
	public static final String EMAIL_SSA_COMP_LIMIT = "300";
	public static final String SENDER_EMAIL = null;
	public static final String SENDER_NAME = "SSA_SYSTEM";
	/**
	 * Milliseconds, which is 30 seconds.
	 */
	public static final int SLEEP_INTERVAL = 30000;
	/**
	 * Milliseconds: 5 × 60 × 1000 = 300000.
	 */
	public static final long TIME_INTERVAL_5_MINS = 300000;
	public static final int MAX_RETRIES = 3;
	
	// Consts. for models resource bundle.
    private static String SSA_CONSOLE_MODEL_PROPERTIES_FILE = 
    		"oracle.sysman.ssa.console.model.SsaConsoleModelMsg";
	
	// initialize the mapping between vt and ssa requests statuses
	static
	{
		// The cfw CANCELLED is paired with CANCELED, and IN_PROGRESS with EXECUTING; all other
		// pairs share the same name on both sides.
		vtToSsaRequestMap.put(RequestStatus.INCOMPLETE, Request.RequestStatus.INCOMPLETE);
		vtToSsaRequestMap.put(RequestStatus.SCHEDULING, Request.RequestStatus.SCHEDULING);
		vtToSsaRequestMap.put(RequestStatus.ERROR_SCHEDULING, Request.RequestStatus.ERROR_SCHEDULING);
		vtToSsaRequestMap.put(RequestStatus.SCHEDULED, Request.RequestStatus.SCHEDULED);
		vtToSsaRequestMap.put(RequestStatus.CANCELLED, Request.RequestStatus.CANCELED);
		vtToSsaRequestMap.put(RequestStatus.IN_PROGRESS, Request.RequestStatus.EXECUTING);
		vtToSsaRequestMap.put(RequestStatus.EXECUTION_ERROR, Request.RequestStatus.EXECUTION_ERROR);
		vtToSsaRequestMap.put(RequestStatus.PARTIAL_SUCCEEDED, Request.RequestStatus.PARTIAL_SUCCEEDED);
		vtToSsaRequestMap.put(RequestStatus.SUCCESS, Request.RequestStatus.SUCCESS);
		vtToSsaRequestMap.put(RequestStatus.ENDING, Request.RequestStatus.ENDING);
		vtToSsaRequestMap.put(RequestStatus.ERROR_ENDING, Request.RequestStatus.ERROR_ENDING);
		vtToSsaRequestMap.put(RequestStatus.ENDED, Request.RequestStatus.ENDED);

		ssaToVtRequestMap.put(Request.RequestStatus.INCOMPLETE, RequestStatus.INCOMPLETE);
		ssaToVtRequestMap.put(Request.RequestStatus.SCHEDULING, RequestStatus.SCHEDULING);
		ssaToVtRequestMap.put(Request.RequestStatus.ERROR_SCHEDULING, RequestStatus.ERROR_SCHEDULING);		
		ssaToVtRequestMap.put(Request.RequestStatus.SCHEDULED, RequestStatus.SCHEDULED);
		ssaToVtRequestMap.put(Request.RequestStatus.CANCELED, RequestStatus.CANCELLED);
		ssaToVtRequestMap.put(Request.RequestStatus.EXECUTING, RequestStatus.IN_PROGRESS);
		ssaToVtRequestMap.put(Request.RequestStatus.EXECUTION_ERROR, RequestStatus.EXECUTION_ERROR);
		ssaToVtRequestMap.put(Request.RequestStatus.PARTIAL_SUCCEEDED, RequestStatus.PARTIAL_SUCCEEDED);
		ssaToVtRequestMap.put(Request.RequestStatus.SUCCESS, RequestStatus.SUCCESS);
		ssaToVtRequestMap.put(Request.RequestStatus.ENDING, RequestStatus.ENDING);
		ssaToVtRequestMap.put(Request.RequestStatus.ERROR_ENDING, RequestStatus.ERROR_ENDING);
		ssaToVtRequestMap.put(Request.RequestStatus.ENDED, RequestStatus.ENDED);
	}
	
	/**
	 * Returns null for null input; otherwise it copies the millisecond value into a plain
	 * java.util.Date.
	 */
	public static Date getDateFromSqlDate(java.sql.Date dt)
	{
		Date out = null ;
		
		if(dt != null)
		{
			out = new Date(dt.getTime()); 
		}
		
		return out;	
	}
	
	/**
	 * Whitespace-only text counts as empty, because the length is checked after trim().
	 */
	public static boolean isEmptyString(String str)
	{
		boolean isEmpty = false ;
		
		if(str == null || str.trim().length() == 0)
		{
			isEmpty = true;
		}
		
		return isEmpty;
	}
	
	/**
	 * @return String - The resource bundle String.
	 */
	public static String getStringFromResourceBundle(String rbKey, Locale locale)
	{
		// The bundle is looked up on each call. A missing bundle or key throws
		// MissingResourceException, and the standard lookup falls back through less specific
		// locales to the base bundle.
		ResourceBundle rb = ResourceBundle.getBundle(SSA_CONSOLE_MODEL_PROPERTIES_FILE, locale);
		return rb.getString(rbKey);
	}
	
	/**
     * Sends a status notification e-mail for an SSA request.
     * 
     * @param ssaRequestID request id on whose behalf the email should be sent
     * @param status       SSA status of the request
     */	
    public static void statusNotification(Connection con,
    								  String ssaRequestID,
    								  oracle.sysman.ssa.service.RequestStatus status)
    throws EmailDeliveryException, Exception
    {
    	// Reads the status details through a data store built on the caller's connection, which
    	// this method does not close. The mail always goes out as English plain text, whatever
    	// locale the user has stored.
    	SsaRequestNotifyDataStore dataStore = null;
    	Map<String, SsaStatusNotifyBean> statusNotifyMap = null ;    		

		dataStore = new SsaRequestNotifyDataStore(con);
	
		statusNotifyMap = dataStore.getStatusNotification(ssaRequestID);	
	        	
		SsaEmailService emailSrvc = null;
		Locale locale = Locale.ENGLISH ;
		SsaFormatEmailMsg.MsgFormat msgType = SsaFormatEmailMsg.MsgFormat.TEXT;
	        		
		emailSrvc = new SsaEmailService();
	        		
		emailSrvc.sendRequestStatusNotification(statusNotifyMap, msgType, locale, status);
    }    
    
    /**
	 * @return the localized description of the request type, or an empty string
	 */
	public static String getRscMsgForRequestType(RequestType requesttype, Locale locale)
	{
		String requestTypeStr = "";
		// Only the seven listed request types get text; any other type returns the empty string. A
		// null type throws NullPointerException on the first equals call.
		if(requesttype.equals(RequestType.TEMPLATE_DEPLOYMENT))
		{
			requestTypeStr = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_TEMPLATEDEPLOY", locale);
		}
		else if(requesttype.equals(RequestType.ASSEMBLY_DEPLOYMENT))
		{
			requestTypeStr = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_ASSEMBLYDEPLOY", locale);
		}
		else if(requesttype.equals(RequestType.CLONE_GVM))
		{
			requestTypeStr = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_CLONEGVM", locale);
		}
		else if(requesttype.equals(RequestType.SAVE_GVM_AS_TEMPLATE))
		{
			requestTypeStr = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_SAVEASTEMPLATE", locale);
		}
		else if(requesttype.equals(RequestType.SCALE_DOWN))
		{
			requestTypeStr = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_SCALEDOWN", locale);
		}
		else if(requesttype.equals(RequestType.SCALE_UP))
		{
			requestTypeStr = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_SCALEUP", locale);
		}
		else if(requesttype.equals(RequestType.UPDATE_GVM))
		{
			requestTypeStr = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_UPDATEGVM", locale);
		}
		
		return requestTypeStr;
		
	}
	
	/**
	 * Null gives English. With an underscore, the first two parts become language and country, so
	 * "fr_CA" gives Locale("fr","CA") and any later parts are dropped. Without one, the whole
	 * string is the language. "en_" splits to one element, so reading the second throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static Locale fetchLocaleFromString(String locale_str) {
		Locale locale = Locale.ENGLISH;
		if(locale_str == null){
			return locale;
		}
		
		int index = locale_str.indexOf("_");
		if(index != -1)
		{
			String[] locale_str_array = locale_str.split("_");
			locale =  new Locale(locale_str_array[0],locale_str_array[1]);
		}
		else
		{
			locale = new Locale(locale_str);
		}
		return locale;
	} 
}
