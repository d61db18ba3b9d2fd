/*
 * A per-manager client that sends UI and data requests to one manager's remote service and logs it
 * on. An HttpRequest is turned into a byte-encoded WebDataRequest by the RequestDataTranslator.
 * The cached session details are stamped into it, it is sent through OcammDataCom with the
 * manager's service locator, and the byte reply is translated back into an HttpReply. User info
 * and the locator are fetched each time from the shared OcammManagersImpl, keyed by mProp.
 * authInfo keeps the last logon response so that logon runs again only when it is missing or the
 * server is down. Errors in replies are only logged.
 */
package oracle.sysman.ocamm;

import com.acsera.admin.AuthenticationResponse;
import com.acsera.admin.ContentViewData;
import com.acsera.admin.UIProviderRequestResponse;
import com.acsera.admin.client.HttpReply;
import com.acsera.admin.client.HttpRequest;
import com.acsera.admin.client.ReferenceHolder;
import com.acsera.admin.client.RequestDataTranslator;
import com.acsera.admin.client.UserInfo;
import com.acsera.admin.commonclient.WebDataReply;
import com.acsera.admin.commonclient.WebDataRequest;
import com.acsera.common.ServiceStatus;
import com.acsera.service.ByteEncodedServiceData;
import com.acsera.service.ServiceData;
import com.acsera.util.ByteUtil;

import oracle.sysman.camm.config.OcammManagerProperties;
import oracle.sysman.camm.service.OcammServiceLocator;
import oracle.sysman.ocamm.exception.ServerSessionExpired;

public class ModelDataComm
{
    
    /**
     * Converts between HttpRequest/HttpReply and their byte-encoded web data forms.
     */
    private final RequestDataTranslator byteConverter;
    
    private final OcammDataCom dataCom;
    
    private OcammManagerProperties mProp;
    
    /**
     * The last successful logon response. Setting it to null forces a new logon on the next
     * request.
     */
    private AuthenticationResponse authInfo;

    public ModelDataComm(OcammManagerProperties mProp)
    {
        this.byteConverter = new RequestDataTranslator();
        this.dataCom = new OcammDataCom();
        this.mProp = mProp;
    }

    public OcammManagerProperties getOcammManagerProperties()
    {
        return mProp;
    }

    /**
     * Fills in the request's user info and locale, translates the request to bytes and sends it.
     * If the session has expired, it retries once. The reply is translated back and any error in
     * it is logged.
     */
    public HttpReply getReplyData( HttpRequest clientRequest) throws Throwable
    {
         // The caller's userInfo is replaced with this manager's user info from the shared context
         // before translation.
         clientRequest.userInfo = getUserInfo();
         if (clientRequest.userInfo != null)
             clientRequest.userInfo.setLocale(ADFUtil.getCurrentLocale());
        // Convert the Client Request To web data request(Byte format)
        WebDataRequest reqByteData = byteConverter.createRequestServiceData(clientRequest);
        // Get the reply data from dataserver(Byte format) by sending request byte data
        WebDataReply replyByteData = null;
        try{
            replyByteData = getReplyData(reqByteData);

        } catch (Throwable ex)
        {
            // On ServerSessionExpired the cached logon is dropped and the same byte request is
            // sent again. The inner call logs on afresh because authInfo is null. A second failure
            // propagates, and any other throwable is rethrown unchanged.
            if(ex instanceof ServerSessionExpired)
            {
                authInfo = null;
                clientRequest.userInfo=null;
                replyByteData = getReplyData(reqByteData);
                OcammLog.log("Server session was expired but re-established.", "Server Reconnected");
            } else
                throw ex;
        }
        // Convert reply byte data to meta data format
        HttpReply replyMetaData = byteConverter.createResponseServiceData(clientRequest, replyByteData);
        processErrorIfAny(clientRequest, replyMetaData);
        return replyMetaData;
    }

    /**
     * Returns null when there is no locator or the status call throws; the error is recorded
     * through OCAMMDebug.
     */
    public ServiceStatus getStatus()
    {
        ServiceStatus mStatus = null;
        try
        {
            OcammServiceLocator serviceLocator = getServiceLocator();
            if (serviceLocator != null)
            {
                mStatus = serviceLocator.getStatus();
            }
        } catch (Throwable ex)
        {
           OCAMMDebug.debug(ex);
        }
        return mStatus;
    }

    /**
     * Returns false when there is no locator or the check throws.
     */
    public boolean isServerUp()
     {
        boolean isServerUp = false;
        try{
            OcammServiceLocator serviceLocator = getServiceLocator();
            if(serviceLocator != null)
            {
               isServerUp = serviceLocator.isServiceUp();
            }
        }catch(Throwable ex){
            OCAMMDebug.debug(ex);
        }
        return isServerUp;
    }
    
     /**
      * Logs on, then sends the XML as a "Decode Content View Data" request. It returns null when
      * the reply status is "FAILED" and otherwise casts the reply data.
      */
     public ContentViewData convertToRequestMetadataObject(String queryXml) throws Throwable{
         logon();
         UserInfo userInfo = getUserInfo();
         HttpRequest xmlRequest = new HttpRequest(userInfo,"Decode Content View Data", queryXml);
         
         HttpReply reply = getReplyData(xmlRequest);
         processErrorIfAny(xmlRequest, reply);
         if (reply.status.equals("FAILED")){
             OcammLog.log("Reply data was FAILED for xml->ContentViewData translation.", "");
             return null;
         }else{
             OcammLog.log("Reply data was OK for xml->ContentViewData translation.", "");
             return (ContentViewData)reply.data;
         }
     }

    /**
     * Order matters here. Logon runs first so a session exists, then resetUserInfo writes the
     * cached credentials and session ID into the serialized request, and only then is it sent. The
     * byte reply's error is copied onto the WebDataReply.
     */
    public WebDataReply getReplyData(WebDataRequest reqByteData) throws Throwable
    {
         logon();
         resetUserInfo(reqByteData);
         // get the java server comm handler
         OcammServiceLocator serviceLocator = getServiceLocator();
         ByteEncodedServiceData byteReplyData = dataCom.getReplyData(reqByteData, serviceLocator);
         WebDataReply reply = new WebDataReply(byteReplyData.getData());
         reply.setError(byteReplyData.getError());
         return reply;
    }
    
    
    /**
     * Returns true whenever the call completes, because reply errors are only logged. Transport
     * failures are thrown.
     */
    public boolean logout(UserInfo userInfo) throws Throwable
    {
        OcammLog.log(getClass().getName()+".logout()", "");
        HttpRequest logoutReq = new HttpRequest(userInfo, "logout",null);
        WebDataRequest reqByteData = byteConverter.createRequestServiceData(logoutReq);
        WebDataReply logoutReply = getReplyData(reqByteData);
        // Convert reply byte data to meta data format
        HttpReply reply = byteConverter.createResponseServiceData(logoutReq, logoutReply);
        processErrorIfAny(logoutReq, reply);
        return true;
    }

    /**
     * Returns null when the app lookup or the cast throws; the failure is recorded in the log.
     */
    private OcammManagersImpl getContext()
    {
        OcammManagersImpl ctx = null;
        try
        {
            ctx = (OcammManagersImpl) Ocamm.getInstance().getOcamm();
            return ctx;
        }
        catch (Throwable t)
        {
            OcammLog.recordException(t,"");
            return null;
        }
    }

    private UserInfo getUserInfo()
    {
       OcammManagersImpl ctx = getContext();
       return ctx.getUserInfo(mProp);
    }

    private OcammServiceLocator getServiceLocator()
    {
        OcammManagersImpl ctx = getContext();
        return ctx.getServiceLocator(mProp);
    }

    /**
     * Deserializes the request's service data and copies the session ID, password, user ID and
     * client name from the cached user info into the user info of input 0. It also sets the
     * service-level session ID and serializes the data back. Any failure inside the try, including
     * input 0 not being a UIProviderRequestResponse, is logged, and setServiceData is then never
     * reached.
     */
    private void resetUserInfo(WebDataRequest reqData)
    {
        // A request with no service data is sent unchanged.
        if (reqData.getServiceData() == null)
        {
            return;
        }
        byte[] serviceDataBytes = reqData.getServiceData();
        ServiceData serviceData = (ServiceData)ByteUtil.getObjectFromBytes(serviceDataBytes);
        UIProviderRequestResponse r = null;
        try{
            r = (UIProviderRequestResponse)(Object)serviceData.getInputData(0);
            UserInfo userInfo = getUserInfo();
            UserInfo currUserInfo = r.getUserInfo();
            if (currUserInfo != null)
            {
                currUserInfo.setSessionID(userInfo.getSessionID());
                currUserInfo.setPassword(userInfo.getPassword());
                currUserInfo.setUserID(userInfo.getUserID());
                currUserInfo.setClientName(userInfo.getClientName());
            }
            else
            {
                currUserInfo = new UserInfo(userInfo.getUserID(), userInfo.getSessionID(), userInfo.getClientName(), true);
                currUserInfo.setPassword(userInfo.getPassword());
            }
            serviceData.setSessionID(userInfo.getSessionID());
            byte[] newServiceData = ByteUtil.getByteFromObject(serviceData);
            reqData.setServiceData(newServiceData);
        }
        catch (Throwable t)
        {
            OcammLog.recordException(t, "USER INFO DECRYPT ERROR");
        }
    }

    /**
     * The cached authInfo is reused only when user info exists, a previous logon succeeded and the
     * server reports up. Otherwise a new logon replaces authInfo. isServerUp is queried on every
     * call.
     */
    private AuthenticationResponse logon() throws Throwable
    {
        UserInfo userInfo = getUserInfo();
        boolean isServerUp = isServerUp();

        if (userInfo != null && authInfo != null && isServerUp)
        {
            return authInfo;
        }
        OcammServiceLocator serviceLocator = getServiceLocator();
        authInfo = logon(userInfo,
                         serviceLocator);
        return authInfo;

    }

    /**
     * Sends "LogonAsApplication" directly through OcammDataCom, bypassing getReplyData so it does
     * not recurse into logon. On success it stores the session ID in userInfo and, with its
     * timeout, in the ReferenceHolder singleton, along with the default window view.
     */
    public AuthenticationResponse logon(UserInfo userInfo, OcammServiceLocator serviceLocator) throws Throwable
    {
        OcammLog.log(mProp.getID()+":logon() --start--", "");
        HttpRequest logonReq = new HttpRequest(userInfo, "LogonAsApplication", null);
        WebDataRequest reqByteData = byteConverter.createRequestServiceData(logonReq);
        ByteEncodedServiceData byteReplyData = dataCom.getReplyData(reqByteData, serviceLocator);
        WebDataReply replyByteData = new WebDataReply(byteReplyData.getData());
        replyByteData.setError(byteReplyData.getError());
        // Convert reply byte data to meta data format
        HttpReply reply = byteConverter.createResponseServiceData(logonReq, replyByteData);
        // The error check only logs, so a logon that returns no data is reported by throwing here.
        AuthenticationResponse resp = (AuthenticationResponse)reply.data;

        processErrorIfAny(logonReq, reply);
        if (resp == null)
        {
            OcammLog.log(mProp.getID()+":logon() --end-- FAILED","");
            throw new Exception(mProp.getID()+": logon failed");
        }


        String defaultWindowView = resp.getWindowViewName();
        ReferenceHolder.getInstance().setDefaultWindowView(defaultWindowView);
 
        userInfo.setSessionID(resp.getSessionID());
        ReferenceHolder.getInstance().setSessionID(resp.getSessionID(), resp.getSessionTimeout(), false);
        OcammLog.log(mProp.getID()+":logon() --end-- "+(resp!=null?"SUCCESSFUL":"FAILED"),"");
        return resp;
    }

    /**
     * Logs the reply's error message, if there is one, and never throws, so callers carry on with
     * the reply.
     */
    private void processErrorIfAny(HttpRequest req, HttpReply reply)
    {
        if (reply == null || reply.errorInfo == null)
        {
            return;
        }
        String errMsg = reply.errorInfo.errorMessage;
        OcammLog.log(errMsg, "");
    }


}
