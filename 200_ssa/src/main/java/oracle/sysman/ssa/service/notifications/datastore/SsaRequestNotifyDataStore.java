/*
 * Reads notification candidates and quota figures from the database through the one connection
 * given to the constructor. From them it builds per-user beans for request-status and expiry
 * emails, and composes and sends quota-threshold alert emails. getUsageThreshold collects every
 * user who has quota notification enabled, with an email address and rounded thresholds. The two
 * no-argument check methods loop over that list, delegate each user to an overload that compares
 * usage percentages from getUsagePercent with the thresholds, and send any non-empty result
 * through SsaEmailService. The query methods group rows into maps keyed by user name and hand
 * their statements to JDBCUtil.close in a finally block; the connection itself is never closed
 * here.
 */
package oracle.sysman.ssa.service.notifications.datastore;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cloud.xaas.notification.EmailServiceNotificationDataStore;
import oracle.sysman.emInternalSDK.cloud.xaas.userpreference.SsaUserPreferenceData;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.notification.EmailDeliveryException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.pojo.SsaUserQuotaUsage;
import oracle.sysman.ssa.console.service.QuotaManager;
import oracle.sysman.ssa.console.service.SSAUserQuota;
import oracle.sysman.ssa.console.util.SSADateUtil;
import oracle.sysman.ssa.service.notifications.email.SsaEmailService;
import oracle.sysman.ssa.service.notifications.email.SsaFormatEmailMsg;
import oracle.sysman.ssa.service.notifications.entity.SsaRequestNotifyBean;
import oracle.sysman.ssa.service.notifications.entity.SsaStatusNotifyBean;
import oracle.sysman.ssa.service.notifications.entity.UsageThreshold;

public class SsaRequestNotifyDataStore {
    private static Logger logger = Logger.getLogger(SsaRequestNotifyDataStore.class);
    /**
     * The one connection shared by every method, including each EmailServiceNotificationDataStore
     * and SsaUserQuotaUsage created here; the caller opens it and stays responsible for it.
     */
    Connection m_con;
 	  public static final String USAGE_THRESHOLD_QUERY ="select user_name, quota_threshold,user_locale  from gp_xaas_user_preferences "+
  			"where quota_notification = 1 and quota_threshold is not null ";

    /**
     * The connection is stored without a check, so a null connection fails only when a method
     * first uses it.
     */
    public SsaRequestNotifyDataStore(Connection con) {
        m_con = con;
    }

    /**
     * Builds one UsageThreshold per user whose preferences have quota notification enabled,
     * filling in locale, email and both thresholds. Despite the throws clause, a failure to load
     * preferences is only logged, so the method then returns an empty list; it never returns null.
     */
    public List<UsageThreshold> getUsageThreshold() throws SQLException {
        List<UsageThreshold> utl = new ArrayList<UsageThreshold>();
        EmailServiceNotificationDataStore ssacoreDataStore = null;
 	   	Map<String,SsaUserPreferenceData> usrPrefDataMap = null;
 	   	try {
 	   	// If this throws, usrPrefDataMap stays null and the loop below is skipped entirely.
 	   	ssacoreDataStore = new EmailServiceNotificationDataStore(m_con);
         usrPrefDataMap = ssacoreDataStore.fetchSsaUserpreferences();
 	   	}catch (Exception exp){
 	   		logger.severe("Error fetching user preferences",exp); 
 	   	}
 	   	  if (usrPrefDataMap != null && !usrPrefDataMap.isEmpty()) {
   	   	   for (Map.Entry<String,SsaUserPreferenceData> userGeneralPreference :usrPrefDataMap.entrySet()) {
 			   String user = null;
 			   user = userGeneralPreference.getKey();
 			   SsaUserPreferenceData usrPrefData = userGeneralPreference.getValue();
 			   if (usrPrefData != null ){
 				     if(usrPrefData.isQuotaNotificationEnabled()) {
 				    	UsageThreshold ut = new UsageThreshold();
 				    	ut.setUserName(user);
 				    	  ut.setLocale(usrPrefData.getUserLocale());
 				    	String emailID = "";
 						try{
 							emailID = fetchEmailIdForUser(user);
 						}catch (Exception exp) {
 							logger.severe("Error fetching emailId for User"+user,exp);
 							// A user whose email lookup throws is left out of the result rather
 							// than added with an empty address.
 							continue;
 						}
 				    	
 				    	ut.setEmail(emailID);
 				    	// Math.round on the float value rounds half up, so a stored threshold of
 				    	// 79.5 becomes 80 and 79.4 becomes 79.
 				    	ut.setQuotaThreshold(Math.round(usrPrefData.getQuotaThresholdValue().floatValue()));
 				    	ut.setQuotaWarnThreshold(Math.round(usrPrefData.getQuotaWarnThresholdValue().floatValue()));
 				    	utl.add(ut); 
 				     }
 			   }
 			   
 		   } 
 	   	  }
 	   	  

        logger.exiting("SsaRequestNotifyDataStore", "getUsageThreshold", utl);

        return utl;
    }

    /**
     * Collects, per request creator, the beans for one request so a status-change email can be
     * sent. It picks one of two queries by request type. Every bean gets the locale argument, not
     * the user_locale column. Any exception, including one from RequestType.valueOf or the email
     * lookup, is logged and swallowed: the result is null if the failure came before the map was
     * created, otherwise whatever rows were read so far.
     */
    public Map<String, List<SsaRequestNotifyBean>> getUpdatedStatusRequestToBeNotified(String requestId,
                                                                                                                                                          String requestType,
                                                                                                                                                          String locale) throws SQLException {

        Map<String, List<SsaRequestNotifyBean>> usersRequestsTobNotified = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        String user = null;
        List<SsaRequestNotifyBean> requestBeans = null;
        SsaRequestNotifyBean bean = null;
        String val = null;
        int reqId = 0;

        try {
            // The four deployment-style types (template, assembly, clone, scale up) use the
            // VM-summary query, which carries an end date; all other types use the
            // destination-target query.
            if (!RequestType.valueOf(requestType).equals(RequestType.TEMPLATE_DEPLOYMENT) &&
                !RequestType.valueOf(requestType).equals(RequestType.ASSEMBLY_DEPLOYMENT) &&
                !RequestType.valueOf(requestType).equals(RequestType.CLONE_GVM) &&
                !RequestType.valueOf(requestType).equals(RequestType.SCALE_UP)) {
                // The inner join to gp_xaas_user_preferences drops creators with no preferences
                // row. The (+) makes the GVM host join outer, so decode falls back to the
                // management target name when no host is associated.
                ps =
 m_con.prepareStatement("select req.request_id, req.request_name, req.status, req.created_by,p.user_locale, decode(gvm_host.HOST_TARGET_NAME, NULL, mgmt.target_name, gvm_host.HOST_TARGET_NAME) as target_name from GP_VT_REQUEST_SUMMARY_VIEW req, gp_xaas_user_preferences p, GP_VT_REQUEST_DEST_TGTS_VIEW dest, GP_VT_GVM_HOST_ASSOC gvm_host, mgmt_targets mgmt where req.created_by = p.user_name and req.request_id = ?  and dest.request_id = req.request_id and mgmt.target_guid = gvm_host.gvm_target_guid(+) and dest.dest_target_guid=mgmt.target_guid order by req.created_by");
            } else {
                // The outer join on vm.req_id(+) keeps the request row even when no VM matches, in
                // which case target_name and end_date come back null.
                ps =
 m_con.prepareStatement("select req.request_id, req.request_name, req.status, req.created_by,decode(vm.host_name,NULL,vm.target_name,vm.host_name) as target_name, to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS') as end_date from GP_VT_REQUEST_SUMMARY_VIEW req, gp_vt_gvm_summary vm where req.request_id = ? and req.request_id = vm.req_id(+) order by req.created_by");
            }
            ps.setString(1, requestId);
            rs = ps.executeQuery();
            usersRequestsTobNotified = new HashMap<String, List<SsaRequestNotifyBean>>();
            if (rs != null) {
                while (rs.next()) {
                    user = rs.getString("created_by");

                    // Get-or-create of the user's list; the put further down stores the same list
                    // again, which is harmless.
                    requestBeans = usersRequestsTobNotified.get(user);
                    if (requestBeans == null) {
                        requestBeans = new ArrayList<SsaRequestNotifyBean>();
                    }
                    bean = new SsaRequestNotifyBean();
                    reqId = rs.getInt("REQUEST_ID");
                    // getInt returns 0 for SQL NULL, so wasNull keeps a missing id from being
                    // stored as 0.
                    if (!rs.wasNull()) {
                        bean.setRequestId(new Integer(reqId));
                    }
                    val = rs.getString("REQUEST_NAME");
                    bean.setRequestName(val);
                    val = rs.getString("STATUS");
                    bean.setStatus(val);

                    // The address is looked up once per row, even for repeated rows of the same
                    // user; a throw here ends the whole loop through the outer catch.
                    val = fetchEmailIdForUser(user);
                    bean.setEmailId(val);
                    bean.setUser_locale(locale);
                    val = rs.getString("target_name");
                    bean.setTargetName(val);

                    // end_date exists only in the second query's select list, so it may be read
                    // only for the same four types; reading it otherwise would fail on the missing
                    // column.
                    if (RequestType.valueOf(requestType).equals(RequestType.TEMPLATE_DEPLOYMENT) ||
                        RequestType.valueOf(requestType).equals(RequestType.ASSEMBLY_DEPLOYMENT) ||
                        RequestType.valueOf(requestType).equals(RequestType.CLONE_GVM) ||
                        RequestType.valueOf(requestType).equals(RequestType.SCALE_UP)) {
                        // Reading the date with a UTC calendar interprets the stored value as UTC
                        // rather than in the JVM's default zone.
                        Date date = rs.getDate("end_date", SSADateUtil.getGregorianCalendarUTC());
                        bean.setEndDate(date);
                    }
                    requestBeans.add(bean);
                    usersRequestsTobNotified.put(user, requestBeans);
                }
            }

        } catch (Exception e) {
            logger.severe("Error while fetching updatedrequests to be notified", e);
        } finally {
            JDBCUtil.close(ps, rs);
        }
        return usersRequestsTobNotified;
    }

    /**
     * Resolves a user's notification address through a fresh EmailServiceNotificationDataStore on
     * the shared connection. It returns an empty string for a null or blank user, or when no
     * preferred addresses come back. Exceptions from the lookup propagate to the caller.
     */
    public String fetchEmailIdForUser(String user) throws Exception {
        EmailServiceNotificationDataStore ssacoreDataStore = null;
        Set<String> emailids = null;
        String emailId = "";
        if (user != null && !user.trim().isEmpty()) {
            ssacoreDataStore = new EmailServiceNotificationDataStore(m_con);
            emailids = ssacoreDataStore.fetchPreferredEmailIdsForUser(user);
            if (emailids != null && !emailids.isEmpty()) {
            	// the last preferred address in iteration order is used
            	Iterator<String> itr = emailids.iterator();
                while(itr.hasNext()){
               
                emailId = itr.next();
                }
            }
        }
        return emailId;
    }

    /**
     * Finds VM instances whose expiry falls exactly on one of the owner's two notification-day
     * preferences and groups a bean per instance under the owner. For example, an end date 2.3
     * days ahead gives ceil = 3, and the row matches if NOTIFICATION_DAYS_1 or NOTIFICATION_DAYS_2
     * is 3. Owners whose preferences cannot be loaded, or who have expiry notification turned off,
     * are skipped. Only SQLException is caught, and it is logged and rethrown.
     */
    public Map<String, List<SsaRequestNotifyBean>> getRequestToBeNotified() throws SQLException {

        Map<String, List<SsaRequestNotifyBean>> usersRequestsTobNotified = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        String val = null;
        int reqId = 0;
        String user = null;
        List<SsaRequestNotifyBean> requestBeans = null;
        SsaRequestNotifyBean bean = null;
        java.sql.Date date = null;
        SsaUserPreferenceData usrPrefData = null;
        EmailServiceNotificationDataStore ssacoreDataStore = null;
        String locale = null;


        try {
            logger.entering("SsaRequestNotifyDataStore", "getRequestToBeNotified");
            // NVL(..., -1) turns a missing day preference into -1, which can never equal the ceil
            // value, because the query also requires that value to be above 0; a missing
            // preference therefore never matches.
            ps =
                    m_con.prepareStatement("select decode(vm.host_name,NULL,vm.target_name,vm.host_name) as target_name, vm.target_type, vm.target_guid, (to_date(vm.req_st_date,'yyyy-MM-dd HH24:MI:SS') ) as start_date, to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS') as end_date, ceil( (to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS')) - (to_date(to_char(MGMT_GLOBAL.SYSDATE_UTC,'yyyy-MM-dd HH24:MI:SS'),'yyyy-MM-dd HH24:MI:SS')) ) as expire_days, vm.owner from gp_vt_gvm_summary vm where vm.req_et_date is not null and ceil( (to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS')) - (to_date(to_char(MGMT_GLOBAL.SYSDATE_UTC,'yyyy-MM-dd HH24:MI:SS'),'yyyy-MM-dd HH24:MI:SS')) ) > 0 and ( ((ceil( (to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS')) - (to_date(to_char(MGMT_GLOBAL.SYSDATE_UTC,'yyyy-MM-dd HH24:MI:SS'),'yyyy-MM-dd HH24:MI:SS') ) )) = NVL((select Value from GP_CFW_GENERAL_USER_PREFS where name = 'NOTIFICATION_DAYS_1' and user_name = vm.owner),-1))  or ((ceil( (to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS')) - (to_date(to_char(MGMT_GLOBAL.SYSDATE_UTC,'yyyy-MM-dd HH24:MI:SS'),'yyyy-MM-dd HH24:MI:SS') ) )) = NVL((select Value from GP_CFW_GENERAL_USER_PREFS where name = 'NOTIFICATION_DAYS_2' and user_name = vm.owner),-1)) ) order by vm.owner");
            rs = ps.executeQuery();
            if (logger.isFinerEnabled()) logger.finer("Executed Query to fetch notifications");
            usersRequestsTobNotified = new HashMap<String, List<SsaRequestNotifyBean>>();
            if (rs != null) {
                while (rs.next()) {
                    user = rs.getString("owner");
                    // usrPrefData is reset per row, so if this lookup throws, the row is skipped.
                    usrPrefData = null;
                    try {
                        // A new store object is created for every row, so the preferences are
                        // fetched once per row rather than once per owner.
                        ssacoreDataStore = new EmailServiceNotificationDataStore(m_con);
                        usrPrefData = ssacoreDataStore.fetchSsaUserpreferences(user);
                    } catch (Exception e) {
                        logger.severe("Error fetching the user preferences for user"+user,e);
                    }
                    // Rows are skipped here before the user's list is touched, so an owner with no
                    // eligible rows never gets a map entry.
                    if (usrPrefData == null || !usrPrefData.isInstanceExpiryNotificationEnabled()) {
                        continue;
                    }
                    requestBeans = usersRequestsTobNotified.get(user);
                    if (requestBeans == null) {
                        requestBeans = new ArrayList<SsaRequestNotifyBean>();
                    }
                    bean = new SsaRequestNotifyBean();
                    // Both dates are read with a UTC calendar and converted to java.util.Date by
                    // SsaNotificationUtil before being stored on the bean.
                    date = rs.getDate("end_date", SSADateUtil.getGregorianCalendarUTC());
                    bean.setEndDate(SsaNotificationUtil.getDateFromSqlDate(date));
                    date = rs.getDate("start_date", SSADateUtil.getGregorianCalendarUTC());
                    bean.setCreatedDate(SsaNotificationUtil.getDateFromSqlDate(date));

                    // The day count is kept as the text the driver returns, for example "3".
                    val = rs.getString("expire_days");
                    bean.setExpireInDays(val);

                    // Unlike in getUsageThreshold, a failed email lookup still keeps the row; the
                    // bean's email is simply not set.
                    try {
                        val = fetchEmailIdForUser(user);
                        bean.setEmailId(val);
                    } catch (Exception e) {
                        logger.severe("Error fetching the email Id for user"+user,e);
                    }

                    // Falls back to Locale.ENGLISH, whose toString is "en", when the user has no
                    // locale preference.
                    locale =
 (usrPrefData.getUserLocale() != null) ? usrPrefData.getUserLocale().toString() : Locale.ENGLISH.toString();
                    bean.setUser_locale(locale);

                    val = rs.getString("target_name");
                    bean.setTargetName(val);
                    val = rs.getString("target_guid");
                    bean.setTargetGuid(val);

                    val = rs.getString("target_type");
                    bean.setTargetType(val);

                    requestBeans.add(bean);
                    usersRequestsTobNotified.put(user, requestBeans);
                }
            }
        } catch (SQLException exp) {
            logger.severe("Error while fetching requests to be notified", exp);
            throw exp;
        } finally {
            JDBCUtil.close(ps, rs);
        }
        logger.exiting("SsaRequestNotifyDataStore", "getRequestToBeNotified");
        return usersRequestsTobNotified;
    }

    /**
     * Returns one SsaStatusNotifyBean per creator of the given request, with the email and locale
     * taken from ssa_user_preferences. The map is empty when the request does not exist or its
     * creator has no preferences row. An SQLException is logged and rethrown; any other exception
     * is logged and the map read so far is returned.
     */
    public Map<String, SsaStatusNotifyBean> getStatusNotification(String reqID) throws SQLException {

        Map<String, SsaStatusNotifyBean> RequestStatusNotified = null;
        SsaStatusNotifyBean bean = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        String val = null;
        String user = null;
        java.sql.Date date = null;

        try {
            RequestStatusNotified = new HashMap<String, SsaStatusNotifyBean>();
            ps =
                    m_con.prepareStatement("select req.request_name, req.created_by, req.created_date, pref.email, pref.user_locale from ssa_requests req, ssa_user_preferences pref where req.request_id = ? and pref.user_name = req.created_by");
            // The request id is bound as a string, just as the caller passes it.
            ps.setString(1, reqID);
            rs = ps.executeQuery();
            if (rs != null) {
                while (rs.next()) {
                    user = rs.getString("created_by");
                    bean = new SsaStatusNotifyBean();
                    bean.setUser(user);
                    bean.setEmailId(rs.getString("email"));
                    bean.setRequestName(rs.getString("request_name"));
                    bean.setRequestId(reqID);
                    date = rs.getDate("created_date", SSADateUtil.getGregorianCalendarUTC());
                    bean.setCreatedDate(SsaNotificationUtil.getDateFromSqlDate(date));
                    bean.setLocale(rs.getString("user_locale"));
                    // Keyed by creator, so a second row for the same user replaces the first bean.
                    RequestStatusNotified.put(user, bean);
                }
            }
        } catch (SQLException exp) {
            logger.severe("getStatusNotification(): Error while fetching statuses to be notified", exp);
            throw exp;
        } catch (Exception exp) {
            logger.severe("getStatusNotification(): Error while fetching statuses to be notified", exp);
        } finally {
            JDBCUtil.close(ps, rs);
        }
        logger.exiting("SsaRequestNotifyDataStore", "getStatusNotification");
        return RequestStatusNotified;
    }

    /**
     * Finds DBaaS request targets whose UTC end date is in the future and whose ceil days-left
     * equals either of the user's notification-day settings, grouping one bean per target under
     * the user. For example, an end date 4.1 days ahead gives 5 and matches when
     * notification_days_1 or notification_days_2 is 5. The email comes straight from the query,
     * with no per-user enable check. An SQLException is logged and rethrown.
     */
    public Map<String, List<SsaRequestNotifyBean>> getDbInstsToBeNotifiedForExpiry() throws SQLException {

        Map<String, List<SsaRequestNotifyBean>> usersDbInstsTobNotified = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        String val = null;
        int reqId = 0;
        String user = null;
        List<SsaRequestNotifyBean> requestBeans = null;
        SsaRequestNotifyBean bean = null;
        java.sql.Date date = null;


        try {
            logger.entering("SsaRequestNotifyDataStore", "getDbInstsToBeNotifiedForExpiry");
            // The CTE passes each request's own timezone to mgmt_global.to_utc so begin and end
            // dates are compared against SYSDATE_UTC in one zone; NVL(..., -1) again keeps unset
            // day settings from matching.
            ps =
                    m_con.prepareStatement("with req_temp as " + "(select r.request_id, mgmt_global.to_utc(r.begin_date,r.timezone) as req_start_date, " +
                                                                              "mgmt_global.to_utc(r.end_date,r.timezone) as req_end_date, r.created_by as req_user" +
                                                                              " from ssa_requests r " +
                                                                              "where r.end_date is not null "+
                                                                              "and (mgmt_global.to_utc(r.end_date,r.timezone)) > mgmt_global.sysdate_utc " +
                                                                              "and r.request_type_id = (select request_type_id from ssa_request_types where upper(request_type_name) = 'DBAAS')) " +
                                           "select t.target_name, t.target_type, t.target_guid, req.req_start_date, req.req_end_date, " +
                                           "ceil(req.req_end_date - MGMT_GLOBAL.SYSDATE_UTC) as expiry_in_days, p.email, p.user_name " +
                                           "from req_temp req, ssa_user_preferences p, ssa_request_targets rt, mgmt_targets t " +
                                           "where req.req_user = p.user_name and ceil(req.req_end_date - MGMT_GLOBAL.SYSDATE_UTC) in (NVL(p.notification_days_1,-1), NVL(p.notification_days_2,-1)) " +
                                           "and req.request_id = rt.request_id and rt.target_guid = t.target_guid " +
                                           "order by p.user_name");
            rs = ps.executeQuery();
            if (logger.isFinerEnabled()) logger.finer("getDbInstsToBeNotifiedForExpiry(): Executed Query to fetch notifications");
            usersDbInstsTobNotified = new HashMap<String, List<SsaRequestNotifyBean>>();
            if (rs != null) {
                while (rs.next()) {
                    user = rs.getString("user_name");

                    requestBeans = usersDbInstsTobNotified.get(user);
                    // Logged once per user, when that user's list is first created.
                    if (requestBeans == null) {
                        requestBeans = new ArrayList<SsaRequestNotifyBean>();
                        logger.info("getDbInstsToBeNotifiedForExpiry(): User:"+user);
                    }
                    bean = new SsaRequestNotifyBean();
                    date = rs.getDate("req_end_date", SSADateUtil.getGregorianCalendarUTC());
                    bean.setEndDate(SsaNotificationUtil.getDateFromSqlDate(date));
                    logger.info("getDbInstsToBeNotifiedForExpiry(): EndDate:"+bean.getEndDate());
                    date = rs.getDate("req_start_date", SSADateUtil.getGregorianCalendarUTC());
                    bean.setCreatedDate(SsaNotificationUtil.getDateFromSqlDate(date));

                    val = rs.getString("expiry_in_days");
                    bean.setExpireInDays(val);
                    logger.info("getDbInstsToBeNotifiedForExpiry(): Expiry in Days:"+val);

                    val = rs.getString("email");
                    bean.setEmailId(val);
                    logger.info("getDbInstsToBeNotifiedForExpiry(): Email:"+val);

                    val = rs.getString("target_name");
                    bean.setTargetName(val);
                    logger.info("getDbInstsToBeNotifiedForExpiry(): targetName:"+val);

                    val = rs.getString("target_guid");
                    bean.setTargetGuid(val);

                    val = rs.getString("target_type");
                    bean.setTargetType(val);

                    requestBeans.add(bean);
                    usersDbInstsTobNotified.put(user, requestBeans);
                }
            }
        } catch (SQLException exp) {
            logger.severe("getDbInstsToBeNotifiedForExpiry(): Error while fetching requests to be notified", exp);
            throw exp;
        } finally {
            JDBCUtil.close(ps, rs);
        }
        logger.exiting("SsaRequestNotifyDataStore", "getDbInstsToBeNotifiedForExpiry");
        return usersDbInstsTobNotified;
    }


    /**
     * Lists an owner's VMs whose rounded days until the request end date are at most daysToExpire.
     * A zero or negative limit becomes 7. ROUND means 7.4 days counts as 7 and is included, while
     * 7.5 counts as 8 and is not. There is no lower bound, so VMs already past their end date
     * (negative values) are returned too. Any exception is logged and rethrown wrapped in
     * EMSystemException, which the missing throws clause shows is unchecked.
     */
    public List<SsaRequestNotifyBean> fetchVmsAbtToExpireForUser(String userName, int daysToExpire) {
        List<SsaRequestNotifyBean> serversAbtToExpire = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        SsaRequestNotifyBean servData = null;
        String val = null;
        try {
            if (daysToExpire <= 0) {
                daysToExpire = 7;
            }
            // requests still in EXECUTING state are skipped, and only SSA/VT (or unset)
            // requesting applications are considered
            pstmt =
                    m_con.prepareStatement("select vm.target_name, vm.target_type, vm.target_guid, (to_date(vm.req_st_date,'yyyy-MM-dd HH24:MI:SS') ) as start_date, to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS') as end_date, ROUND( (to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS')) - (to_date(to_char(MGMT_GLOBAL.SYSDATE_UTC,'yyyy-MM-dd HH24:MI:SS'),'yyyy-MM-dd HH24:MI:SS') ) ) as expire_days, vm.owner from gp_vt_gvm_mini_summary vm where vm.owner = ? and vm.req_et_date is not null and ROUND( (to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS')) - (to_date(to_char(MGMT_GLOBAL.SYSDATE_UTC,'yyyy-MM-dd HH24:MI:SS'),'yyyy-MM-dd HH24:MI:SS') ) ) <= ? and (vm.REQ_STATUS <> 'EXECUTING' or vm.REQ_STATUS is null) and (UPPER(vm.REQUESTING_APPLICATION) IN ('SSA', 'VT') or vm.REQUESTING_APPLICATION IS NULL)");

            pstmt.setString(1, userName);
            // The limit is bound after the defaulting above, so the query never receives a value
            // below 1.
            pstmt.setInt(2, daysToExpire);
            rs = pstmt.executeQuery();
            serversAbtToExpire = new ArrayList<SsaRequestNotifyBean>();
            while (rs.next()) {
                servData = new SsaRequestNotifyBean();
                val = rs.getString("owner");
                servData.setUser(val);

                val = rs.getString("expire_days");
                servData.setExpireInDays(val);

                val = rs.getString("target_name");
                servData.setTargetName(val);
                
                val = rs.getString("target_guid");
                servData.setTargetGuid(val);

                serversAbtToExpire.add(servData);

            }
        } catch (Exception exp) {
            logger.severe("Exception while getting zones for SSA users : " + exp.getMessage(), exp);
            throw new EMSystemException(MessageType.ERROR, null, null, exp);
        } finally {
            JDBCUtil.close(pstmt, rs);
        }
        return serversAbtToExpire;
    }

    /**
     * Returns the URNs of shared assemblies whose rounded age since PUBLISHED_DATE is at most
     * daysToExpire days, with 7 used for zero or negative input. For example, an assembly
     * published 6.6 days ago rounds to 7 and is included at the default, while one published 7.5
     * days ago rounds to 8 and is not. Failures are wrapped in EMSystemException.
     */
    public List<String> fetchAssemblysUrnAbtToExpireForUser(String user, int daysToExpire) {
        List<String> assmAbtToExpire = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String val = "";
        try {
            if (daysToExpire <= 0) {
                daysToExpire = 7;
            }
            pstmt = m_con.prepareStatement("SELECT ASSEMBLY_URN FROM SSA_SHARED_ASSEMBLIES WHERE ROUND(MGMT_GLOBAL.SYSDATE_UTC - PUBLISHED_DATE) <= ?");
            pstmt.setInt(1, daysToExpire);
            rs =
 pstmt.executeQuery();
            assmAbtToExpire = new ArrayList<String>();
            while (rs.next()) {
                val = rs.getString("ASSEMBLY_URN");

                assmAbtToExpire.add(val);

            }
        } catch (Exception exp) {
            logger.severe("Exception while fetching assemblies published for SSA users : " + exp.getMessage(), exp);
            throw new EMSystemException(MessageType.ERROR, null, null, exp);
        } finally {
            JDBCUtil.close(pstmt, rs);
        }
        return assmAbtToExpire;
    }
    /**
     * Returns usage as a percentage of quota, parsing both strings as floats; for example, quota
     * "8" and usage "6" give 75.0. It returns 0 for a null or unparseable value, or when either
     * number is not positive. A quota of -1 (no limit) or zero usage therefore never triggers an
     * alert.
     */
    private float getUsagePercent(String quota, String usage) {
        float q = 100.0f;
        float u = 0.0f;
        if (quota == null || usage == null) {
            return 0;
        }
        try {
            q = Float.parseFloat(quota);
            u = Float.parseFloat(usage);
            if (!(q > 0 && u > 0)) {
                return 0;
            }
        } catch (Exception e) {
            return 0;

        }
        return (u / q) * 100.0f;
    }
    
    /**
     * Runs the DBaaS check for every user from getUsageThreshold and sends a plain-text email for
     * each non-empty result. A null locale falls back to English for the subject, the body and
     * sending. An exception from sendSsaNotification is not caught, so it stops the remaining
     * users.
     */
    public void dbaasUsageThresholdCheck() throws EmailDeliveryException, Exception {
        List<UsageThreshold> dbUtList = getUsageThreshold();
    	SsaEmailService emailSrvc = new SsaEmailService();
    	logger.info("SsaRequestNotifyDataStore: dbaasUsageThresholdCheck() : ");
        if (dbUtList != null && !dbUtList.isEmpty()) {
        	String subject = null;
        	String msg = null;
        	Locale locale = null;
        	for(UsageThreshold dbUsgThld : dbUtList) {
        		locale = dbUsgThld.getLocale();
        		if(locale == null) {
                	locale = Locale.ENGLISH;
                }
        		subject = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_THRSHOLD_SUB", locale);
        		msg =dbaasUsageThresholdCheck(dbUsgThld, locale);
        		// The per-user check returns null when nothing is exceeded or it failed, and an
        		// empty string for a blank user name or the SYSMAN account, so both cases are
        		// skipped.
        		if (msg == null || msg.trim().isEmpty()) {
                    continue;
                }
        		emailSrvc.sendSsaNotification(dbUsgThld.getEmail(), subject, msg, SsaFormatEmailMsg.MsgFormat.TEXT, locale);
        	}
        }
    }
    
    /**
     * Same loop as dbaasUsageThresholdCheck, but it uses the VM-quota overload. The subject and
     * send use the English fallback locale, while the overload receives the user's locale as
     * stored.
     */
    public void usageThresholdCheck() throws EmailDeliveryException, Exception {
        List<UsageThreshold> utl = getUsageThreshold();
    	SsaEmailService emailSrvc = new SsaEmailService();
    	logger.info("SsaRequestNotifyDataStore: usageThresholdCheck() : ");
        if (utl != null && !utl.isEmpty()) {
        	String subject = null;
        	String msg = null;
        	Locale locale = null;
        	for(UsageThreshold ut : utl) {
        		locale = ut.getLocale();
        		if(locale == null) {
                	locale = Locale.ENGLISH;
                }
        		subject = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_THRSHOLD_SUB", locale);
        		msg =usageThresholdCheck(ut, ut.getLocale());
        		if (msg == null || msg.trim().isEmpty()) {
                    continue;
                }
        		emailSrvc.sendSsaNotification(ut.getEmail(), subject, msg, SsaFormatEmailMsg.MsgFormat.TEXT, locale);
        	}
        }
    }

    /**
     * Builds a critical section and a warning section from the resource bundle and checks four
     * quota figures from QuotaManager (servers, vCPU, memory, local storage). Each figure goes to
     * the critical section if usage is at or above the threshold, or to the warning section if it
     * is at or above only the warn threshold. For example, with threshold 90, warn 75 and 10
     * servers, 8 in use (80%) is a warning and 9 (90%) is critical. The result is null when
     * nothing is exceeded or no quota is found, and "" on error.
     */
    public String usageThresholdCheck(UsageThreshold ut, Locale locale) {
    	float vmU = 0.0f;
        float cpuU = 0.0f;
        float memU = 0.0f;
        float stoU = 0.0f;

        float threshold = 100.0f;
        float warnThreshold = 100.0f;
        float usage = 0.0f;

        boolean exceeded = false;//threshold exceeded
        boolean warnExceeded = false;// warning threshold exceeded
        boolean hasCritclMsg = false;//has critical message to be sent
        boolean hasWarnMsg = false;// has warning message to be sent
        boolean sendEmail = false;// send email
        QuotaManager qm = new QuotaManager();
        SSAUserQuota userQuota = null;
        String msg = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_THRSHODL_HDR_MSG", locale);
        String warnMsg = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_THRSHODL_HDR_MSG", locale);
        String thrshodlWarn = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_THRSHOLD_WARNING", locale);
        String thrshodlCritical = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_THRSHOLD_CRITICAL", locale);
        if (ut != null) {
            try {
                threshold = ut.getQuotaThreshold() * 1.0f;
                // String.valueOf on a float keeps the decimal, so a threshold of 90 is shown as
                // "90.0%".
                String ts = String.valueOf(threshold) + "%";
                // The header pattern is filled with the threshold text and prefixed with the
                // critical or warning label before any resource lines are appended.
                msg = thrshodlCritical + MessageFormat.format(msg, ts);
                warnThreshold = ut.getQuotaWarnThreshold() * 1.0f;
                String warnTs = String.valueOf(warnThreshold) + "%";
                warnMsg = thrshodlWarn + MessageFormat.format(warnMsg, warnTs);

                // A null quota result means there is nothing to compare, so msg is set to null
                // further down.
                userQuota = qm.getUserCurrentQuotaUsage(ut.getUserName());
                if (userQuota != null) {
                    String noOfQuota = userQuota.getNoOfServersQuota();
                    String noOfUsage = userQuota.getNoOfServersUsage();
                    usage = getUsagePercent(noOfQuota, noOfUsage);

                    exceeded = (usage >= threshold) ? true : false;
                    warnExceeded = (usage >= warnThreshold) ? true : false;
                    if (exceeded || warnExceeded) {
                        sendEmail = true;
                        String thrshodlServer =
 SsaNotificationUtil.getStringFromResourceBundle("EMAIL_THRSHODL_SERVER_MSG", locale);
                        Object args[] = { noOfQuota, noOfUsage };
                        thrshodlServer = MessageFormat.format(thrshodlServer, args);
                        // The else-if puts each resource into only one section, because any usage
                        // at or above the critical threshold also passes a lower warn threshold.
                        if (exceeded) {
                            msg += "\n" + thrshodlServer;
                            hasCritclMsg = true;
                        } else if (warnExceeded) {
                            warnMsg += "\n" + thrshodlServer;
                            hasWarnMsg = true;
                        }
                    }
                    noOfQuota = userQuota.getNoOfVcpuQuota();
                    noOfUsage = userQuota.getNoOfVcpuUsage();
                    usage = getUsagePercent(noOfQuota, noOfUsage);
                    exceeded = (usage >= threshold) ? true : false;
                    warnExceeded = (usage >= warnThreshold) ? true : false;
                    if (exceeded || warnExceeded) {
                        sendEmail = true;
                        String thrshodlCPU =
 SsaNotificationUtil.getStringFromResourceBundle("EMAIL_THRSHODL_CPU_MSG", locale);
                        Object args[] = { noOfQuota, noOfUsage };
                        thrshodlCPU = MessageFormat.format(thrshodlCPU, args);
                        if (exceeded) {
                            msg += "\n" + thrshodlCPU;
                            hasCritclMsg = true;
                        } else if (warnExceeded) {
                            warnMsg += "\n" + thrshodlCPU;
                            hasWarnMsg = true;
                        }
                    }
                    noOfQuota = userQuota.getMemoryQuota();
                    noOfUsage = userQuota.getMemoryUsage();
                    usage = getUsagePercent(noOfQuota, noOfUsage);
                    exceeded = (usage >= threshold) ? true : false;
                    warnExceeded = (usage >= warnThreshold) ? true : false;
                    if (exceeded || warnExceeded) {
                        sendEmail = true;
                        String thrshodlMemory =
 SsaNotificationUtil.getStringFromResourceBundle("EMAIL_THRSHODL_MEMORY_MSG", locale);
                        Object args[] = { noOfQuota, noOfUsage };
                        thrshodlMemory = MessageFormat.format(thrshodlMemory, args);
                        if (exceeded) {
                            msg += "\n" + thrshodlMemory;
                            hasCritclMsg = true;
                        } else if (warnExceeded) {
                            warnMsg += "\n" + thrshodlMemory;
                            hasWarnMsg = true;
                        }
                    }
                    noOfQuota = (userQuota.getLocalStorageQuota());
                    noOfUsage = userQuota.getLocalStorageUsageSum();
                    usage = getUsagePercent(noOfQuota, noOfUsage);
                    exceeded = (usage >= threshold) ? true : false;
                    warnExceeded = (usage >= warnThreshold) ? true : false;
                    if (exceeded || warnExceeded) {
                        sendEmail = true;
                        String thrshodlStorage =
 SsaNotificationUtil.getStringFromResourceBundle("EMAIL_THRSHODL_STORAGE_MSG", locale);
                        Object args[] = { noOfQuota, noOfUsage };
                        thrshodlStorage = MessageFormat.format(thrshodlStorage, args);
                        if (exceeded) {
                            msg += "\n" + thrshodlStorage;
                            hasCritclMsg = true;
                        } else if (warnExceeded) {
                            warnMsg += "\n" + thrshodlStorage;
                            hasWarnMsg = true;
                        }
                    }
                    // Assembly rules: nothing exceeded gives null; both sections are joined by a
                    // blank line with the critical section first; warning only replaces msg with
                    // warnMsg; critical only keeps msg as it is.
                    if (!sendEmail) {
                        msg = null;
                        warnMsg = null;
                    } else if (hasCritclMsg && hasWarnMsg) {
                        msg += "\n\n" + warnMsg;

                    } else if (hasWarnMsg) {
                        msg = warnMsg;
                    }

                } else {
                    msg = null;
                }

            } catch (Exception e) {
                logger.severe("Error while doing usageThresholdCheck ", e);
                // An empty string rather than null, which both callers also treat as nothing to
                // send.
                msg = "";
            }
        }
        return msg;
    }
    
    /**
     * Checks one user's DBaaS instance count, memory and storage against the critical threshold
     * only; the warn threshold is not used here. Quotas come from fetchCurrentQuotaSetForUser and
     * usage from SsaUserQuotaUsage. Each exceeded resource appends a line beginning with "\n", so
     * a non-empty result starts with a newline. The result is null when nothing is exceeded or on
     * any exception.
     */
    public String dbaasUsageThresholdCheck(UsageThreshold dbUsgThld, Locale locale) throws EmailDeliveryException, Exception {
    	float threshold = 100.0f;
    	float usage = 0.0f;

        boolean exceeded = false;//threshold exceeded
        boolean sendEmail = false;// send email
        SsaUserQuotaUsage dbaasUserQuotaUsage = null;
        String emailMsg = "";
        long memoryQuota = 0;
    	long storageQuota = 0;
    	long noOfInstancesQuota = 0;
    	String userName = "";
        if (dbUsgThld != null) {
            try {
                threshold = dbUsgThld.getQuotaThreshold() * 1.0f;
                userName = dbUsgThld.getUserName();
                if(userName == null || userName.trim().isEmpty()) {
                	return emailMsg;
                }
                // Upper-casing with Locale.US avoids locale-specific case rules and matches the
                // upper(user_name) comparison in the quota query.
                userName = userName.toUpperCase(Locale.US);
                long[] quotaSetForUser = fetchCurrentQuotaSetForUser(userName);
                // The SYSMAN account gets no DBaaS quota alert; the same empty string is returned
                // as for a blank name.
                if (quotaSetForUser == null || "SYSMAN".equals(userName) ) {
                	return emailMsg;
                }
                noOfInstancesQuota = quotaSetForUser[0];
                memoryQuota = quotaSetForUser[1];
                storageQuota = quotaSetForUser[2];
                dbaasUserQuotaUsage = new SsaUserQuotaUsage(m_con);

                long noOfInstancesInUse = dbaasUserQuotaUsage.getServiceInstanceCount(userName);

                // Numbers are turned into strings so that getUsagePercent's parsing and its
                // non-positive rule apply; a quota of -1 or 0 therefore yields 0% and no alert.
                String noOfQuota = noOfInstancesQuota+"";
                String noOfInUse = noOfInstancesInUse+"";
                usage = getUsagePercent(noOfQuota, noOfInUse);
                exceeded = (usage >= threshold) ? true : false;
                if (exceeded) {
                    sendEmail = true;
                    String thrshodlDB =
 SsaNotificationUtil.getStringFromResourceBundle("EMAIL_THRSHODL_DB_MSG", locale);
                    Object args[] = { noOfQuota, noOfInUse };
                    thrshodlDB = MessageFormat.format(thrshodlDB, args);
                    emailMsg += "\n" + thrshodlDB;
                }

                double memoryInUse = dbaasUserQuotaUsage.getMemoryUsageForUser(userName);

                noOfQuota = memoryQuota+"";
                // Concatenating a double keeps its decimal, for example memory quota 2048 with
                // 1536 in use gives "2048" and "1536.0", which is 75%.
                noOfInUse = memoryInUse+"";

                usage = getUsagePercent(noOfQuota, noOfInUse);

                exceeded = (usage >= threshold) ? true : false;
                if (exceeded) {
                    sendEmail = true;
                    String thrshodlMemory =
 SsaNotificationUtil.getStringFromResourceBundle("EMAIL_THRSHODL_MEMORY_MSG", locale);
                    String args[] = { noOfQuota, noOfInUse };
                    thrshodlMemory = MessageFormat.format(thrshodlMemory, args);
                    emailMsg += "\n" + thrshodlMemory;

                }
                double storageInUse = dbaasUserQuotaUsage.getStorageUsageForUser(userName);

                noOfQuota = storageQuota+"";
                noOfInUse = storageInUse+"";

                // The same strings as noOfQuota and noOfInUse, built inline.
                usage = getUsagePercent(storageQuota+"", storageInUse+"");

                exceeded = (usage >= threshold) ? true : false;
                if (exceeded) {
                    sendEmail = true;
                    String thrshodlStorage =
 SsaNotificationUtil.getStringFromResourceBundle("EMAIL_THRSHODL_STORAGE_MSG", locale);
                    Object args[] = { noOfQuota, noOfInUse };
                    thrshodlStorage = MessageFormat.format(thrshodlStorage, args);
                    emailMsg += "\n" + thrshodlStorage;
                }

                if (!sendEmail) {
                    emailMsg = null;
                }
            } catch (Exception e) {
                logger.severe("Error while doing usageThresholdCheck ", e);
                emailMsg = null;
            }
        }
        return emailMsg;
    }
    
    /**
     * Returns {instances, memory, storage} quotas for the user's roles from SSA_DBAAS_QUOTA, with
     * nulls mapped to -1 by nvl. Rows are grouped per role and each row overwrites the array, so
     * with several roles the values come from whichever role row is read last. A blank name or a
     * user with no quota roles yields {0, 0, 0}. SQL errors propagate after the statement is
     * closed.
     */
    private long[] fetchCurrentQuotaSetForUser(String userName) throws Exception {
    	long[] ssaQuotaSetForUser = new long[3];
        PreparedStatement ps = null;
        ResultSet rs = null;
        long val = 0;
        String sqlQuery = "select q.role_name, max(nvl(q.memory,-1)) memory, max(nvl(q.storage,-1)) storage, max(nvl(q.num_of_instances,-1)) num_of_instances "+
          	"from SSA_DBAAS_QUOTA q WHERE q.role_name in (select role_name from GC_USER_ROLES where upper(user_name) = ?) "+
          	"group by q.role_name";
        try {
      	if (userName != null && !userName.trim().isEmpty()) {
              ps= m_con.prepareStatement(sqlQuery);
              // The name is compared against upper(user_name), so callers must pass it
              // upper-cased, as dbaasUsageThresholdCheck does.
              ps.setString(1, userName);
              rs = ps.executeQuery();
              while(rs.next()){
              	val = rs.getLong("num_of_instances");
              	  // getLong returns 0 for SQL NULL, so wasNull maps that case to -1, the same
              	  // value nvl uses for an unset quota.
              	  if (!rs.wasNull()) {
              		  ssaQuotaSetForUser[0] = val;
                  } else{
              		  ssaQuotaSetForUser[0] = -1;
              	  }
                 
              	  val = rs.getLong("memory");
              	  if (!rs.wasNull()) {
              		  ssaQuotaSetForUser[1] = val;
              	  } else {
              		  ssaQuotaSetForUser[1] = -1;
              	  }
                 
                  val = rs.getLong("storage");
                  if (!rs.wasNull()) {
              	  ssaQuotaSetForUser[2] = val;
                  } else {
              	  ssaQuotaSetForUser[2] = -1;
                  }
              }
      	}
        } finally {
            JDBCUtil.close(ps, rs);
        }
 		return ssaQuotaSetForUser;
        

    }
}
