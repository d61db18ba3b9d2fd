/*
 * Reacts to status changes of virtualization requests: when a request first enters EXECUTING it
 * checks the creator's resource quota, and on any real status change it emails the creator if
 * their preferences enable that status. statusChange fetches the creator's preferences once over
 * the security-context connection, then passes that connection and those preferences to the quota
 * check and to the email sender. A quota failure is stored in the static quota message of
 * SsaFormatEmailMsg, may be emailed as a quota error, and reaches the caller as a non-warning
 * RequestCallbackException. Email delivery failures reach the caller as warnings. The quota check
 * runs first, so a quota failure stops the ordinary status email.
 */
package oracle.sysman.ssa.console.service;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emInternalSDK.cloud.xaas.notification.EmailServiceNotificationDataStore;
import oracle.sysman.emInternalSDK.cloud.xaas.userpreference.SsaUserPreferenceData;
import oracle.sysman.emInternalSDK.vt.service.RequestCallbackException;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestCallback;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.notification.EmailDeliveryException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.service.exception.QuotaException;
import oracle.sysman.ssa.service.notifications.datastore.SsaNotificationUtil;
import oracle.sysman.ssa.service.notifications.datastore.SsaRequestNotifyDataStore;
import oracle.sysman.ssa.service.notifications.email.SsaEmailService;
import oracle.sysman.ssa.service.notifications.email.SsaFormatEmailMsg;
import oracle.sysman.ssa.service.notifications.entity.SsaRequestNotifyBean;

public class SSARequestCallBackImpl 
implements  RequestCallback 
{   
	private static final Logger LOGGER = Logger.getLogger(SSARequestCallBackImpl.class);

	/**
	 * Returns the destination target GUID rows for one request; the request id is bound as a
	 * string, and only UPDATE_GVM requests run this query.
	 */
	private static final String GET_TARGETGUID_FROM_REQUESTID = "select dest_target_guid from GP_VT_REQUEST_DEST_TGTS_VIEW where request_id = ?";
	
   /**
    * Entry point for each status transition. A SQLException is only logged and the method returns
    * normally. A QuotaException becomes a callback error with warning false. A
    * RequestCallbackException is rethrown as is, and any other failure is wrapped as a warning
    * carrying its message.
    */
   @Override
   public void statusChange(Request request, Request.RequestStatus oldRequestStatus, Request.RequestStatus newRequestStatus, StringBuilder jobOutputMsg)
           throws RequestCallbackException
   {
	   
	   String targetGuid = null;
	   Connection conn = null;
	   EMSecurityContext emSecCtx;

       // These reads come before the null check below, so a null request ends in the generic
       // Exception handler as a warning.
       String requestId = request.getRequestId().toString();
       int requestIdInt = request.getRequestId();
       String requestTypeStr = request.getRequestType().toString();
       EmailServiceNotificationDataStore ssacoreDataStore = null;
       SsaUserPreferenceData usrPref = null;
       List<RequestStatus> reqStatusForNotify = null;
       RequestStatus ssaNewReqStatus = null;
       String locale = null;

	try {                          
           if (request != null) {

               emSecCtx = EMSecurityContext.getSecurityContext();
               // This one connection is shared by the preferences store, the quota query and the
               // notification data store; this callback does not close it.
               conn = emSecCtx.getConnection();

               ssacoreDataStore = new EmailServiceNotificationDataStore(conn);
               // Preferences belong to the request's creator; null preferences turn off both the
               // status email and the quota email.
               usrPref = ssacoreDataStore.fetchSsaUserpreferences(request.getCreatedBy());

               // On a quota failure this throws, so control jumps to the QuotaException handler
               // and the status email below is skipped.
               checkForSsaQuotaAndNotify(request, oldRequestStatus, newRequestStatus, jobOutputMsg, usrPref, conn);
               /*
                * Notify the user if notifications are enabled for the new request status.
                */
               if (usrPref != null && usrPref.isRequestStatusChangeNotificationEnabled()) {
                   reqStatusForNotify = usrPref.getRequestStatusForWhichNotificationsAreEnabled();
                   // Falls back to English when the user has no locale; the string is passed on to
                   // the notification data store.
                   locale = (usrPref.getUserLocale() != null) ? usrPref.getUserLocale().toString() : Locale.ENGLISH.toString();

                   if (reqStatusForNotify != null && !reqStatusForNotify.isEmpty() && newRequestStatus != null) {
                       // A repeated report of the same status sends nothing.
                       if (!newRequestStatus.equals(oldRequestStatus)) {
                           // The request-API status is translated through ssaToVtRequestMap into
                           // the RequestStatus type the preference list holds, so the contains
                           // check compares values of the same type.
                           ssaNewReqStatus = SsaNotificationUtil.ssaToVtRequestMap.get(newRequestStatus);

                           if (reqStatusForNotify.contains(ssaNewReqStatus)) {
                               String requestNewStatus = newRequestStatus.toString();
                               // quotaError false marks this as an ordinary status-change email.
                               notifyUpdatedStatusRequest(requestId, requestTypeStr, requestNewStatus, conn, locale,false);

                           }
                       }
                   }
               }
           }

       }
       catch (QuotaException e) {
           LOGGER.severe("User has exceeded the quota for resources ", e);
           // Layout: newline, bundle text, newline, then the per-resource block from
           // buildFailedQuotaResourcesStr.
           String quotaException = "\n" + SSAServiceHelper.getStringFromResourceBundle("SSA_REQUEST_QUOTA_EXCEPTION")+ "\n";
           quotaException += buildFailedQuotaResourcesStr(e);
           // Store the quota message; the quota email sent above already carried the same text.
           SsaFormatEmailMsg.setQuotaExceptionStr(quotaException);
           RequestCallbackException callbackex = new RequestCallbackException(quotaException);
           // Flagged as a non-warning, unlike the generic and email-delivery failures.
           callbackex.setWarning(false);
           throw callbackex;
       }
       catch (SQLException sqlExp) {
           // Logged only; the method returns normally after a database error.
           LOGGER.severe("Unexpected error processing request status change quota and notification ", sqlExp);
       }
       catch (RequestCallbackException rcExp) {
    	    
           // Rethrown unchanged so a warning from notifyUpdatedStatusRequest keeps its flag
           // instead of being rewrapped by the generic handler below.
           throw rcExp;
       }
       catch (Exception ex) {
           
           // Any other failure, including runtime errors, becomes a warning with the original
           // message.
           RequestCallbackException callbackex = new RequestCallbackException(ex.getMessage());
           callbackex.setWarning(true);
           throw callbackex;

       }
   }
   
   /**
    * Validates quota only on a transition into EXECUTING from a different status; every other
    * transition does nothing. On QuotaException it stores the quota text, emails the creator when
    * their enabled statuses include NO_QUOTA_ERROR, and rethrows to statusChange.
    */
   private void checkForSsaQuotaAndNotify(Request request, Request.RequestStatus oldRequestStatus, Request.RequestStatus newRequestStatus,
           StringBuilder jobOutputMsg, SsaUserPreferenceData usrPref, Connection conn) throws Exception
   {
       QuotaManager quotaManager = null;
       String targetGuid = null;
       PreparedStatement stmt = null;
       ResultSet rs = null;
       Request.Storage disk = null;
       int requestid = request.getRequestId();
       String locale;
       List<RequestStatus> reqStatusForNotify = null;
       
       try {
           if (newRequestStatus != null && !newRequestStatus.equals(oldRequestStatus)
                   && newRequestStatus.equals(Request.RequestStatus.EXECUTING)) {
      
               // Reset the quota message before validating the resource request
               SsaFormatEmailMsg.setQuotaExceptionStr("");
               quotaManager = new QuotaManager();
               Request.ResourceUsageSummary resourceUsage = request.getResourceUsageSummary();
               int cpuCount = resourceUsage.getNumCPUs();
               int memory = resourceUsage.getAmtMemory();
               disk = resourceUsage.getStorage();
               Request.RequestLifeTime requestLifeTime = request.getLifeTime();
               // By default set the start date to current date
               Date startDate = new Date(System.currentTimeMillis());
               TimeZone tz = TimeZone.getDefault();

               // Dates are adjusted for the request's time zone
               Date adjEndDate = null;
               // With a lifetime, its time zone and start date replace the defaults; without one,
               // the start is now in the server's default zone and the end date stays null.
               if (requestLifeTime != null) {

                   tz = TimeZone.getTimeZone(requestLifeTime.getTimezoneRegion());

                   startDate = requestLifeTime.getStartDate();
                   Date endDate = requestLifeTime.getEndDate();
                   if (endDate != null) {
                       adjEndDate = SSAServiceHelper.getTZAdjustedDate(endDate, tz);
                   }
               }

               // Start and end are adjusted with the same zone.
               Date adjStartDate = SSAServiceHelper.getTZAdjustedDate(startDate, tz);
               // Get the user info from the request
               String userName = request.getCreatedBy();
               RequestType requestType = request.getRequestType();

               // UPDATE_GVM validates a single VM against the target found by its destination
               // target GUID.
               if (requestType.equals(RequestType.UPDATE_GVM)) {

                   stmt = conn.prepareStatement(GET_TARGETGUID_FROM_REQUESTID);
                   stmt.setString(1, requestid + "");
                   rs = stmt.executeQuery();
                   if (rs != null) {
                       // If several rows match, the last GUID read wins; with none, targetGuid
                       // stays null.
                       while (rs.next()) {

                           targetGuid = rs.getString(1);
                       }
                   }

                   // Counts are widened to the validator's types, so 4 CPUs become 4L and a memory
                   // of 2048 becomes 2048.0; the VM count is fixed at 1.
                   quotaManager.validateResourceRequest(userName, 1L, cpuCount * 1L, memory * 1.0, disk, adjStartDate,
                           adjEndDate, requestid, targetGuid);

               }
               // scale down request imply decrease in resources, hence no
               // need to check for resources
               // Resource quota also need not be checked for
               // save_gvm_as_template
               else if (requestType.equals(RequestType.SCALE_DOWN)
                       || requestType.equals(RequestType.SAVE_GVM_AS_TEMPLATE)) {
               }
               else {
                   // SCALE_UP ignores its own lifetime end and uses the parent request's end date;
                   // if that lookup fails the end date becomes null.
                   if (requestType.equals(RequestType.SCALE_UP)) {
                       // getting the original endDate from the parent request of the scale up request :
                       adjEndDate = getEndDateForScaleUpRequest(request);
                   }

                   // Other request types pass the whole usage summary rather than separate counts.
                   quotaManager.validateResourceRequest(userName, request.getResourceUsageSummary(), adjStartDate, adjEndDate,
                           requestid);

               }
           }
       }
       catch (QuotaException qexp) {
           // Same text layout as in statusChange, stored here before the quota email is sent.
           SsaFormatEmailMsg.setQuotaExceptionStr("\n" + SSAServiceHelper.getStringFromResourceBundle("SSA_REQUEST_QUOTA_EXCEPTION") + "\n"
                   + buildFailedQuotaResourcesStr(qexp));
           if (usrPref != null && usrPref.isRequestStatusChangeNotificationEnabled()) {
               reqStatusForNotify = usrPref.getRequestStatusForWhichNotificationsAreEnabled();
               locale = (usrPref.getUserLocale() != null) ? usrPref.getUserLocale().toString() : Locale.ENGLISH.toString();

               // The quota email needs NO_QUOTA_ERROR among the user's enabled statuses, and it is
               // sent with quotaError true.
               if (reqStatusForNotify != null && !reqStatusForNotify.isEmpty() &&
                       reqStatusForNotify.contains(oracle.sysman.emInternalSDK.cloud.request.RequestStatus.NO_QUOTA_ERROR)) {
                   notifyUpdatedStatusRequest(requestid + "", request.getRequestType().toString(), newRequestStatus.toString(),
                           conn, locale, true);
               }
           }
           // Rethrown so statusChange turns it into a non-warning callback error.
           throw qexp;
       }
       finally {
           // Runs on every path; stmt and rs are still null for request types that never ran the
           // query.
           JDBCUtil.close(stmt, rs);

       }
   }

   /**
    * Starts with a newline, adds a newline, the bundle message and a newline for each problem
    * code, and ends with a newline. For codes CPU then MEMORY this gives two newlines, the CPU
    * text, two newlines, the memory text, two newlines. A null array gives just two newlines.
    */
   private static String buildFailedQuotaResourcesStr(QuotaException qe)
   {
       int[] problemResources = qe.getProblemResources();
       StringBuilder retVal = new StringBuilder("\n");
       if (problemResources != null) {
           String res = "";
           for (int i : problemResources) {
               // Reset so an unrecognized code appends nothing between its newlines.
               res = "";
               retVal.append("\n");
               if (i == QuotaException.MEMORY_RESOURCE) {
                   res = SSAServiceHelper.getStringFromResourceBundle("SSA_REQUEST_QUOTA_MEMORY_EXCEPTION");
               }
               else if (i == QuotaException.CPU_RESOURCE) {
                   res = SSAServiceHelper.getStringFromResourceBundle("SSA_REQUEST_QUOTA_CPU_EXCEPTION");
               }
               else if (i == QuotaException.VM_RESOURCE) {
                   res = SSAServiceHelper.getStringFromResourceBundle("SSA_REQUEST_QUOTA_NOOFSERVERS_EXCEPTION");
               }
               else if (i == QuotaException.STORAGE_RESOURCE) {
                   res = SSAServiceHelper.getStringFromResourceBundle("SSA_REQUEST_QUOTA_STORAGE_EXCEPTION");
               }
               retVal.append(res);
               retVal.append("\n");
           }
       }

       retVal.append("\n");

       return retVal.toString();
   }

   /**
    * This method get the endDate for a scale up request, choosing the endDate of the parent.
    * @param request The scale up request in question.
    * @return Date.
    */
   private Date getEndDateForScaleUpRequest(Request request)
   {
       RequestManager reqMngr = null;
       oracle.sysman.emInternalSDK.vt.service.request.api.Request parentRequest = null;
       Date endDate = null;
       try {
           // Uses the execution-context connection rather than the one statusChange holds, and
           // sets the virtualization context to SSA with English before RequestManager is
           // obtained.
           Connection conn = EMExecutionContext.getExecutionContext().getConnection();
           VirtualizationContext.setContext(conn, "SSA", Locale.ENGLISH);

           reqMngr = RequestManager.getInstance();
           // The cast assumes a ScaleUpRequest. A failure before the end date is read is logged,
           // and null is returned.
           ScaleUpRequest scaleupReq = (ScaleUpRequest)request;
           int parentRequestid = scaleupReq.getParentRequestID();
           // fetching the parent request and from that getting the endDate 
           parentRequest = reqMngr.getRequest(parentRequestid);
           endDate = parentRequest.getLifeTime().getEndDate();
           TimeZone tz = TimeZone.getTimeZone(parentRequest.getLifeTime().getTimezoneRegion());
           if(endDate != null){
           // Adjusted with the parent request's time zone, not the scale-up request's.
           endDate =  SSAServiceHelper.getTZAdjustedDate(endDate,tz);
           }	
       }
       catch (Exception e) {
           LOGGER.severe("Exception found in getEndDateForScaleUpReqeust()", e);
       }
       return endDate;
   }

   
   /**
    * Sends the request status change email notification.
    */
   private void notifyUpdatedStatusRequest(String requestId, String requestType, String requestStatus, Connection conn,
           String locale,boolean quotaError)
           throws RequestCallbackException
   {
       SsaRequestNotifyDataStore dateStore = null;
       Map<String, List<SsaRequestNotifyBean>> reqGvmNotifyMap = null;
       Map<String, List<SsaRequestNotifyBean>> reqNoGvmNotifyMap = null;
       SsaEmailService emailSrvc = null;
       try {
           // Notifications from this callback are always plain text.
           SsaFormatEmailMsg.MsgFormat msgType = SsaFormatEmailMsg.MsgFormat.TEXT;
           dateStore = new SsaRequestNotifyDataStore(conn);
           emailSrvc = new SsaEmailService();
           // The data store gives notification beans for this request, type and locale, keyed by
           // string; the whole map goes to the email service together with the status and
           // quotaError.
           reqGvmNotifyMap = dateStore.getUpdatedStatusRequestToBeNotified(requestId, requestType,locale);
           emailSrvc.sendRequestChangedNotification(reqGvmNotifyMap, msgType, requestStatus, requestType,quotaError);
       }
       catch (EmailDeliveryException e) { 
    	   // Delivery failure surfaces as a warning, which statusChange rethrows unchanged.
    	   LOGGER.severe("EmailDeliveryException in notifyUpdatedStatusRequest()", e);
           RequestCallbackException callbackex = new RequestCallbackException(e.getMessage());
           callbackex.setWarning(true);
           throw callbackex;
       }
       catch (Exception e) {
           // Any other failure is logged and swallowed, so the method returns normally without
           // sending email.
           LOGGER.severe("Exception in notifyUpdatedStatusRequest()", e);
       }
       
   }
   
}
