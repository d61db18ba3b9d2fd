/*
 * Adds service details to the framework's email notification body for service requests. The
 * inherited body is always built first. A successful CREATE request then gets a localized line
 * naming the new service and its requester, followed by a link to the service home page. For OSB
 * and SOA service types, constructOSBMessage also appends the Fusion Middleware Control URL, which
 * getFmwControlURL looks up from the domain hosting the service's cluster. For OSB it adds a
 * service bus console URL derived from that control URL as well. Failures in these URL lookups are
 * logged and shorten the text instead of propagating.
 */
package oracle.sysman.emas.mwc.ssa.uimodel.handler;

import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.notification.AbstractEmailServiceNotificationHandler;
import oracle.sysman.emInternalSDK.cfw.core.notification.CfwEmailServiceNotificationData;
import oracle.sysman.emInternalSDK.cfw.core.notification.CfwNotificationTypes;
import oracle.sysman.emInternalSDK.cfw.core.notification.request.CfwEmailServiceRequestNotificationData;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emInternalSDK.core.provbmp.common.util.CommonUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.wls.WLSUtils;
import oracle.sysman.emSDK.sec.targetauth.emas.ASTool;
import oracle.sysman.emSDK.util.encode.EMEncodeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.mwc.ssa.uimodel.Utils;
import oracle.sysman.emas.mwc.wlaas.model.func.outerdp.CreateServiceInstanceStep;

public class MwcEmailServiceNotificationHandler extends AbstractEmailServiceNotificationHandler
{
    private static Logger   logger = Logger.getLogger(MwcEmailServiceNotificationHandler.class);  

    /**
     * Internal service type names. They are compared ignoring case, so any casing of these types
     * gets the console URL section.
     */
    private static final String    SOA_SERVICE = "soa_service";
    private static final String    OSB_SERVICE = "osb_service";
    
    /**
     * Builds the notification message body. For a successful create request the link to the
     * service home page is appended, and for OSB and SOA services also the console URLs.
     * @param serviceNotificationDataList notification data, the first entry is used
     * @param serviceNotificationType type of the notification
     * @return notification message body
     * @throws CfwException
     */
    @Override
    public String buildNotificationMsgBody(List<CfwEmailServiceNotificationData> serviceNotificationDataList,
            CfwNotificationTypes serviceNotificationType)throws CfwException {
        // The inherited body is always kept and the code below only appends to it. Other
        // notification types, and requests that are not successful CREATE requests, get it
        // unchanged.
        String msgBody = super.buildNotificationMsgBody(serviceNotificationDataList, serviceNotificationType);
        
        if(serviceNotificationType.equals(CfwNotificationTypes.REQUEST_NOTIFICATION)){
            if(serviceNotificationDataList != null && !serviceNotificationDataList.isEmpty()) {
                // Only the first entry is inspected. The cast requires request notifications to
                // carry CfwEmailServiceRequestNotificationData; any other type raises
                // ClassCastException.
                CfwEmailServiceRequestNotificationData reqData = (CfwEmailServiceRequestNotificationData) serviceNotificationDataList.get(0);
                if(reqData != null)
                {
                    String lifeCycleName = reqData.getLifeCycleName();
                    RequestStatus status = reqData.getRequestStatus();
                    if("CREATE".equals(lifeCycleName) && RequestStatus.SUCCESS.equals(status))
                    {
                        // The link is the site URL plus the service home path, with the service
                        // name URL-encoded as the targetName query value. Names containing spaces
                        // or ampersands therefore stay a single parameter.
                        StringBuilder emUrl   = new StringBuilder(CommonUtil.getEmSiteUrl());
                        String serviceName    = fetchSvcInst(reqData); // Returns serviceName only
                        // Without a service name no text or link is added, because both the
                        // message and the URL need it.
                        if (serviceName != null)
                        {
                            String serviceDisplayName = CreateServiceInstanceStep.getServiceDisplayName(serviceName);
                            String userName   = reqData.getUserName();
                            emUrl.append("/faces/mwc-service-home?targetName=");
                            emUrl.append(EMEncodeUtil.encodeURLQueryParam(serviceName));
                            ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.ssa.uimodel.MwcSsaUiModelMsg", NLSUtil.getClientLocale());
                            // The INSTANCE_CREATION_NOTIFICATION_TEXT pattern receives the display
                            // name as {0} and the requesting user as {1}. The trailing blank line
                            // separates it from the link.
                            msgBody +="\n" + MessageFormat.format(bundle.getString("INSTANCE_CREATION_NOTIFICATION_TEXT"), serviceDisplayName, userName) + "\n\n";
                            msgBody +=emUrl + "\n";
                            if(OSB_SERVICE.equalsIgnoreCase(reqData.getServiceType().getInternalName()) || (SOA_SERVICE.equalsIgnoreCase(reqData.getServiceType().getInternalName())))
                            {
                                StringBuilder sb = constructOSBMessage(reqData, serviceName);
                                msgBody+= sb.toString();
                            }
                        }   
                    }
                }
            }
        }
        
        return msgBody;
    }

    private StringBuilder constructOSBMessage(CfwEmailServiceRequestNotificationData reqData, String serviceName)
    {
        // Nothing is appended to the builder until both parts are built. A failure part-way
        // therefore leaves it empty rather than half filled.
        StringBuilder sb = new StringBuilder("");
        String fmwURLMsg = "";
        String osbConsoleURL = "";
        String osbUrlMsg = "";
        // Fetched outside the try because getFmwControlURL catches its own errors and returns an
        // empty string on failure.
        String fmwControlURL = getFmwControlURL(serviceName);
        try
        {
            ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.ssa.uimodel.MwcSsaUiModelMsg", NLSUtil.getClientLocale());
            fmwURLMsg = "\n" + bundle.getString("FMW_CONTROL_URL_MSG") + fmwControlURL + "\n";
            
            if(OSB_SERVICE.equalsIgnoreCase(reqData.getServiceType().getInternalName()))
            {
                osbConsoleURL = fmwControlURL.substring(0, fmwControlURL.indexOf("/", 8)) + "/sbconsole";
                osbUrlMsg = osbUrlMsg + "\n" + bundle.getString("OSB_CONSOLE_URL_MSG") + osbConsoleURL + "\n";
            }
            // osbUrlMsg stays empty for SOA services, so they get only the control URL line.
            sb.append(fmwURLMsg);
            sb.append(osbUrlMsg);
            
        }
        catch(Exception e)
        {
            logger.severe("Error while constructing custom notification message:", e);
        }
        return sb;
    }
    
    /**
     * Returns the Fusion Middleware Control URL of the domain hosting the cluster of the service.
     * An empty string is returned if the URL cannot be fetched.
     * @param serviceName
     * @return Fusion Middleware Control URL
     */
    private String getFmwControlURL(String serviceName)
    {

      // Utils fills the buffer with the cluster name taken from the service name. WLSUtils then
      // derives the owning WebLogic domain target name from it.
      StringBuffer cName = new StringBuffer();
      Utils.getClusterNameFromServiceName(serviceName, cName);
      String clusterName = cName.toString();
      String domainTargetName = WLSUtils.extractDomainTargetName(clusterName);
      String fmwControlUrl = "";
      try
      {
        // On failure the empty string is returned. For SOA it is embedded as is; for OSB it makes
        // the console derivation fail into its catch.
        fmwControlUrl = ASTool.getFMWControlUrl(domainTargetName, "weblogic_domain");
      }
      catch (Exception e)
      {
        logger.severe("Exception while fetching the Fusion Middleware Control URL " + e);
      }
      return fmwControlUrl;
    }
            
}
