/*
 * Holds the SQL text, result-column keys and email constants used by the request notification
 * code, plus small helpers for dates, blank strings, message bundle lookups and locale parsing.
 * Most queries take a request id as their one bind parameter, and two expiry queries select
 * targets whose remaining days match a notification day the owner set. statusNotification ties the
 * pieces together: it reads the status rows for one request through SsaRequestNotifyDataStore on
 * the caller's connection, then hands that map to SsaEmailService, which formats a subject from
 * the message bundle and sends one plain-text email per entry.
 */
package oracle.sysman.ssa.service.notifications.datastore;

import java.sql.Connection;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.notification.EmailDeliveryException;
import oracle.sysman.ssa.service.RequestStatus;
import oracle.sysman.ssa.service.notifications.email.SsaEmailService;
import oracle.sysman.ssa.service.notifications.email.SsaFormatEmailMsg;
import oracle.sysman.ssa.service.notifications.entity.SsaStatusNotifyBean;

/**
 * The notification utility class contains the queries and constants used at the
 * data store layer. It also has utility methods like java.util object creation and
 * sending the request status notification email.
 */

public class SsaNotificationUtil {

  /**
   * Here are constants and queries
   */
  public static final String   getRequestsToBeNotified                        = "select "
                                                                                  + "decode(vm.host_name,NULL,vm.target_name,vm.host_name) as target_name, "
                                                                                  + "vm.target_type, "
                                                                                  + "vm.target_guid, "
                                                                                  + "(to_date(vm.req_st_date,'yyyy-MM-dd HH24:MI:SS') ) as start_date, "
                                                                                  + "to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS') as end_date, "
                                                                                  + "ceil( (to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS')) - (to_date(to_char(MGMT_GLOBAL.SYSDATE_UTC,'yyyy-MM-dd HH24:MI:SS'),'yyyy-MM-dd HH24:MI:SS')) ) as expire_days, "
                                                                                  + "vm.owner "
                                                                                  + "from "
                                                                                  + "gp_vt_gvm_summary vm "
                                                                                  + "where "
                                                                                  + "vm.req_et_date is not null "
                                                                                  + "and "
                                                                                  + "ceil( (to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS')) - (to_date(to_char(MGMT_GLOBAL.SYSDATE_UTC,'yyyy-MM-dd HH24:MI:SS'),'yyyy-MM-dd HH24:MI:SS')) ) > 0 "
                                                                                  + "and "
                                                                                  + "( ((ceil( (to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS')) - (to_date(to_char(MGMT_GLOBAL.SYSDATE_UTC,'yyyy-MM-dd HH24:MI:SS'),'yyyy-MM-dd HH24:MI:SS') ) )) = NVL((select Value from GP_CFW_GENERAL_USER_PREFS where name = 'NOTIFICATION_DAYS_1' and user_name = vm.owner),-1))  "
                                                                                  + "or "
                                                                                  + "((ceil( (to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS')) - (to_date(to_char(MGMT_GLOBAL.SYSDATE_UTC,'yyyy-MM-dd HH24:MI:SS'),'yyyy-MM-dd HH24:MI:SS') ) )) = NVL((select Value from GP_CFW_GENERAL_USER_PREFS where name = 'NOTIFICATION_DAYS_2' and user_name = vm.owner),-1)) "
                                                                                  + ") "
                                                                                  + "order by vm.owner";

  /**
   * One bind parameter, the request id. The (+) outer join onto gvm_summary keeps the request row
   * even when no VM row exists, and then target_name and end_date come back null. decode prefers
   * the VM host name and falls back to its target name.
   */
  public static final String   getUpdatedRequestGVMInfoToBeNotified           = "select "
                                                                                  + "req.request_id, req.request_name, req.status, req.created_by,"
                                                                                  + "decode(vm.host_name,NULL,vm.target_name,vm.host_name) as target_name, "
                                                                                  + "to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS') as end_date "
                                                                                  + "from GP_VT_REQUEST_SUMMARY_VIEW req, gp_vt_gvm_summary vm where req.request_id = ? and req.request_id = vm.req_id(+) order by req.created_by";

  /**
   * Takes the request id as its one bind parameter. Inner joins to user preferences and
   * destination targets mean a request whose creator has no preference row, or which has no
   * destination, yields no rows. The (+) join onto the GVM host association lets the host target
   * name replace the plain target name only when an association exists.
   */
  public static final String   getUpdatedRequestNoGVMInfoToBeNotified         = "select "
                                                                                  + "req.request_id, req.request_name, req.status, req.created_by,"
                                                                                  + "p.user_locale, "
                                                                                  + "decode(gvm_host.HOST_TARGET_NAME, NULL, mgmt.target_name, gvm_host.HOST_TARGET_NAME) as target_name "
                                                                                  + "from GP_VT_REQUEST_SUMMARY_VIEW req, gp_xaas_user_preferences p, GP_VT_REQUEST_DEST_TGTS_VIEW dest, GP_VT_GVM_HOST_ASSOC gvm_host, mgmt_targets mgmt where req.created_by = p.user_name and req.request_id = ?  "
                                                                                  + "and dest.request_id = req.request_id and mgmt.target_guid = gvm_host.gvm_target_guid(+) "
                                                                                  + "and dest.dest_target_guid=mgmt.target_guid order by req.created_by";

  /**
   * The WITH block keeps DBAAS requests whose end date, converted to UTC with the request's own
   * timezone, is still in the future. The outer select returns each target whose ceil of remaining
   * days equals either of the owner's notification days. Example: 2.3 days left gives ceil 3,
   * which matches when notification_days_1 is 3. NVL maps a missing preference to -1, which can
   * never match because the remaining days are at least 1.
   */
  public static final String   getDbassInstToBeNotified                       = "with "
                                                                                  + "req_temp as "
                                                                                  + "( "
                                                                                  + "select "
                                                                                  + "r.request_id, "
                                                                                  + "mgmt_global.to_utc(r.begin_date,r.timezone) as req_start_date, "
                                                                                  + "mgmt_global.to_utc(r.end_date,r.timezone) as req_end_date, "
                                                                                  + "r.created_by as req_user "
                                                                                  + "from ssa_requests r "
                                                                                  + "where r.end_date is not null and (mgmt_global.to_utc(r.end_date,r.timezone)) > mgmt_global.sysdate_utc and r.request_type_id = (select request_type_id from ssa_request_types where upper(request_type_name) = 'DBAAS') "
                                                                                  + ") "
                                                                                  + "select "
                                                                                  + "t.target_name, t.target_type, t.target_guid, req.req_start_date, req.req_end_date, ceil(req.req_end_date - MGMT_GLOBAL.SYSDATE_UTC) as expiry_in_days, "
                                                                                  + "p.email, p.user_name "
                                                                                  + "from req_temp req, ssa_user_preferences p, ssa_request_targets rt, mgmt_targets t "
                                                                                  + "where req.req_user = p.user_name and "
                                                                                  + "ceil(req.req_end_date - MGMT_GLOBAL.SYSDATE_UTC) in (NVL(p.notification_days_1,-1), NVL(p.notification_days_2,-1)) and "
                                                                                  + "req.request_id = rt.request_id and rt.target_guid = t.target_guid "
                                                                                  + "order by p.user_name";

  /**
   * One bind parameter, the request id. The inner join on created_by returns nothing when the
   * request's creator has no preference row, so no email is built for that request.
   */
  public static final String   getStatusNotification                          = "select req.request_name, req.created_by, req.created_date, pref.email, pref.user_locale from "
                                                                                  + "ssa_requests req, ssa_user_preferences pref where req.request_id = ? and pref.user_name = req.created_by";

  // Column names and keys
  public static final String   REQUEST_ID                                     = "REQUEST_ID";
  public static final String   REQUEST_NAME                                   = "REQUEST_NAME";
  public static final String   STATUS                                         = "STATUS";
  /**
   * Holds the alias start_date given in getRequestsToBeNotified, not a column literally named
   * creation date.
   */
  public static final String   CREATION_DATE                                  = "start_date";
  public static final String   END_DATE                                       = "end_date";
  /**
   * These two keys are the same preference names that getRequestsToBeNotified looks up in
   * GP_CFW_GENERAL_USER_PREFS.
   */
  public static final String   NOTIFICATION_DAYS_1                            = "NOTIFICATION_DAYS_1";
  public static final String   NOTIFICATION_DAYS_2                            = "NOTIFICATION_DAYS_2";
  /**
   * Matches the expire_days alias of getRequestsToBeNotified; the DBaaS query names its column
   * expiry_in_days instead.
   */
  public static final String   EXPIRE_DAYS                                    = "expire_days";
  public static final String   EMAIL                                          = "email";
  public static final String   USER_LOCALE                                    = "user_locale";
  public static final String   OWNER                                          = "owner";
  public static final String   CREATED_BY                                     = "created_by";
  /**
   * Alias shared by several queries, each of which fills it through decode with a host name when
   * one is present.
   */
  public static final String   TARGET_NAME                                    = "target_name";
  public static final String   TARGET_GUID                                    = "target_guid";
  public static final String   TARGET_TYPE                                    = "target_type";
  public static final String   ASSEMBLY_URN                                   = "ASSEMBLY_URN";

  public static final int      DEFUALT_EXPIRY_DAYS_DURATION                   = 7;
  
  /********************************************************************************************************************************************
   * Constants used for notification service
   ********************************************************************************************************************************************/

  public static final String   EMAIL_NOTIFY_HDR_STATUS                        = "Status of your Request";
  public static final String   EMAIL_NOTIFY_STATUS_SUB                        = " Request Status of ";
  /**
   * Two newlines leave one blank line between blocks of the text body.
   */
  public static final String   EMAIL_NOTIFY_LINE_SEP                          = "\n\n";
  public static final String   EMAIL_NOTIFY_TBL_TAB_SEP                       = "\t\t\t";
  public static final String   EMAIL_NOTIFY_ROW_TAB_SEP                       = "\t\t\t";
  public static final String   EMAIL_NOTIFY_TBL_SEP_LINE                      = "-------------------------------------------------------------------------------------------";

  /**
   * Date format pattern in which the doubled quote yields one literal apostrophe before the
   * two-digit year.
   */
  public static final String   EMAIL_DATE_FMT_PTRN                            = "EEE, MMM d, ''yy";

  /**
   * SsaEmailService passes this name to MessagingUtil for sending, for the hourly message limit
   * and for the next send time, so all three are tracked under this component.
   */
  public static final String   EMAIL_COMP_NAME                                = "ssa";

  /**
   * Property name for this component's hourly email cap, with the matching value kept below as a
   * string.
   */
  public static final String   EMAIL_SSA_COMP_LIMIT_PARAM                     = "em.messaging.ssa.max_emails_per_hour";

  public static final String   EMAIL_SSA_COMP_LIMIT                           = "300";

  /**
   * SsaEmailService passes this as the sender address on every send, next to SENDER_NAME as the
   * sender's display name.
   */
  public static final String   SENDER_EMAIL                                   = null;

  public static final String   SENDER_NAME                                    = "SSA_SYSTEM";

  /**
   * Thirty seconds in milliseconds (30 * 1000 = 30000).
   */
  public static final int      SLEEP_INTERVAL                                 = 30 * 1000;

  /**
   * 5 * 60 * 1000 = 300000 ms. canResumbitEmailNotification sleeps until the next send time only
   * when that time is less than this far away; otherwise it gives up.
   */
  public static final long     TIME_INTERVAL_5_MINS                           = 5 * 60 * 1000;

  /**
   * The retry check passes while the try count is <= 3, and the count starts at 0 and never
   * resets. An SsaEmailService instance therefore allows up to four limit-driven retries in its
   * lifetime, and only while its sent count is below the hourly limit.
   */
  public static final int      MAX_RETRIES                                    = 3;

  // Resource bundle holding the email texts
  private static String        SSA_CONSOLE_MODEL_PROPERTIES_FILE              = "oracle.sysman.ssa.console.model.SsaConsoleModelMsg";

  /********************************************************************************************************************************************
   * Description: To convert {@link java.sql.Date} to {@link java.util.Date}
   **********************************************************/
  public static java.util.Date getDateFromSqlDate(java.sql.Date date) {
    java.util.Date d = null;
    // A null input gives back null rather than throwing.
    if (date != null) {
      // Copies the epoch milliseconds, so the new object marks the same instant as the SQL date.
      d = new java.util.Date(date.getTime());
    }
    return d;
  }

  /********************************************************************************************************************************************
   * Description: Check whether the string is null/empty or not
   * 
   * @return True for null/empty strings and False for non null/empty strings
   **********************************************************/
  public static boolean isEmptyString(String str) {
    // Because of trim, whitespace-only text counts as empty. For example "   " returns true, and
    // SsaEmailService then skips sending to that recipient.
    return (str == null || str.trim().length() == 0);
  }

  /********************************************************************************************************************************************
   * Description: Read the string from resource bundle
   **********************************************************/
  public static String getStringFromResourceBundle(final String rbKey, final Locale locale) {
    // getBundle searches the locale's fallback chain down to the base bundle and throws
    // MissingResourceException if none is found.
    ResourceBundle resourceBundle = ResourceBundle.getBundle(SSA_CONSOLE_MODEL_PROPERTIES_FILE, locale);
    // Throws MissingResourceException when the key is absent from every bundle in the chain.
    return resourceBundle.getString(rbKey);
  }
  
  /*****************************************************************
   *    Description :Retrieves the request details and sends a status notification -
   *                mail to the user. 
   * @param con - Connection object to the em repository
   * @param ssaRequestID - Request for which notification has to be send
   * @param status - Status to be notified
   * @throws Exception
   ******************************************************************/
  public static void statusNotification(final Connection con, final String ssaRequestID, final RequestStatus status) throws EmailDeliveryException, Exception {
    SsaRequestNotifyDataStore dataStore = null;
    Map<String, SsaStatusNotifyBean> statusNotifyMap = null;

    // The data store works on the connection the caller passed in.
    dataStore = new SsaRequestNotifyDataStore(con);
    // Each map entry becomes one email in sendRequestStatusNotification, and an empty map sends
    // nothing.
    statusNotifyMap = dataStore.getStatusNotification(ssaRequestID);

    SsaEmailService emailSrvc = null;
    // English is used only for entries whose bean carries no locale string; otherwise the bean's
    // own locale is parsed and used.
    Locale locale = Locale.ENGLISH;

    // TEXT means MessagingUtil receives the body as plain text.
    SsaFormatEmailMsg.MsgFormat msgType = SsaFormatEmailMsg.MsgFormat.TEXT;

    emailSrvc = new SsaEmailService();
    // EmailDeliveryException from a send propagates out of this method. A message-limit failure is
    // first retried inside SsaEmailService when its wait conditions allow.
    emailSrvc.sendRequestStatusNotification(statusNotifyMap, msgType, locale, status);
  }
  
  /* Builds a locale from "language" or "language_country"; English when null */
  public static Locale fetchLocaleFromString(String localeString) {
    Locale locale = Locale.ENGLISH;
    // A null string falls back to English instead of failing.
    if (localeString == null) {
      return locale;
    }
    // With an underscore, the first two parts become language and country. For example "en_US"
    // splits into "en" and "US", and any third part such as a variant is dropped.
    if (localeString.indexOf("_") != -1) {
        String[] localeArray = localeString.split("_");
        locale = new Locale(localeArray[0],localeArray[1]);
    } else {
      // A plain language code such as "fr" gives a locale with no country.
      locale = new Locale(localeString);
    }
    return locale;
  }
}
