/*
 * Builds localized plain-text notification e-mail bodies for self-service requests: expiry
 * reminders for servers or databases, and status messages for one request. All wording comes from
 * resource-bundle keys through SsaNotificationUtil, looked up in the locale fixed at construction,
 * with MessageFormat filling in quoted request and target names. getReqMsgString loads the request
 * named by the first bean, gathers VM names from that request's configuration (walking assembly
 * node trees recursively), then picks a header and table layout by status and type. A static quota
 * text, set through setQuotaExceptionStr, is shared by every instance and appended to failure
 * headers. The two message builders return null when there is nothing to report.
 */
package oracle.sysman.ssa.service.notifications.email;

import java.sql.Connection;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request.RequestStatus;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.service.notifications.datastore.SsaNotificationUtil;
import oracle.sysman.ssa.service.notifications.entity.SsaRequestNotifyBean;

public class SsaFormatEmailMsg
{
    private MsgFormat formatMode;

    private Locale    locale;

    /**
     * Static, so one value serves every instance and thread; it stays until set again and is
     * appended to each failure header built meanwhile. It must not be null, because
     * getFailedReqEmailHdr calls isEmpty on it.
     */
    private static String quotaExceptionStr = "";


    /**
     * The locale given here drives every resource-bundle lookup and the date pattern in
     * getFormattedDate.
     */
    public SsaFormatEmailMsg(MsgFormat msgFormat, Locale locale)
    {
        this.formatMode = msgFormat;
        this.locale = locale;
    }

    /***
     * Builds the expiry notification text for the given service type.
     * 
     * @param reqBeans
     * @param serviceType
     * @return
     */
    public String getMsgString(List<SsaRequestNotifyBean> reqBeans, SsaServiceType serviceType)
    {
        String msg = null;
        StringBuffer sb = null;
        String server = null;
        String daysOfExpirty = null;
        String date = null;

        // A null or empty list gives null. For VT_SERVER and DBAAS each bean adds three lines
        // (table label with target name, expiry-date label with formatted date, days label with
        // days) and a blank line; for MWAAS the header is empty and no rows are added, so the
        // result is just "\n\n\n".
        if(reqBeans != null && !reqBeans.isEmpty()) {
            sb = new StringBuffer("\n" + getEmailHdr(serviceType) + "\n\n");

            if(SsaServiceType.VT_SERVER == serviceType || SsaServiceType.DBAAS == serviceType) {

                for(SsaRequestNotifyBean bean : reqBeans) {

                    server = bean.getTargetName();
                    // getFormattedDate returns null for a bean without an end date, and
                    // StringBuffer.append writes that as the text "null".
                    date = getFormattedDate(bean.getEndDate());
                    daysOfExpirty = bean.getExpireInDays();

                    sb.append(getTblHdr(serviceType)).append(server).append("\n")
                        .append(SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_TBL_HDR_EXPIRYDATE", locale)).append(date).append("\n")
                        .append(SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_TBL_HDR_EXPIRYDAYS", locale)).append(daysOfExpirty).append("\n\n");
                }
            }
          
            msg = sb.toString();
        }

        return msg;
    }
    
    /***
     * Builds the notification text for a request, based on its type and status.
     * @param reqBeans
     * @return
     */
    public String getReqMsgString(List<SsaRequestNotifyBean> reqBeans)
    {
        String msg = null;
        StringBuffer sb = null;
        String emailHdr = "";
        Connection conn = null;
        List<String> targetNames = new ArrayList<String>();
        RequestType requestType = null;
        RequestStatus requestStatus = null;
        Request request = null;
        
        try
        {
            // The virtualization context is bound to this connection, "SSA" and the locale before
            // RequestManager is obtained and queried. Only the first bean's request id is read, so
            // the list is expected to hold beans of one request.
            conn = EMExecutionContext.getExecutionContext().getConnection();
            RequestManager reqMngr = null;
            VirtualizationContext.setContext(conn, "SSA", locale);
            reqMngr = RequestManager.getInstance();
            request = reqMngr.getRequest(reqBeans.get(0).getRequestId());     
            requestType = request.getRequestType();
            requestStatus = request.getStatus();            
            // Each type keeps its VM names in a different place: scale requests in init metadata,
            // assembly deployments in the configuration tree, template deployments and clones in
            // the individual VM names. Any other type leaves targetNames empty.
            if (requestType.equals(RequestType.SCALE_UP))
            {
            	ScaleUpRequest scaleupReq = (ScaleUpRequest) request;
            	targetNames.addAll(scaleupReq.getRequestConfigData().getInitMetadata().getVMNames());
            }
            else if (requestType.equals(RequestType.SCALE_DOWN))
            {
            	ScaleDownRequest scaledownReq = (ScaleDownRequest) request;
            	 targetNames.addAll(scaledownReq.getRequestConfigData().getInitMetadata().getVMNames());
            }
            else if (requestType.equals(RequestType.ASSEMBLY_DEPLOYMENT))
            {
            	AssemblyDeploymentRequest assRequest = (AssemblyDeploymentRequest) request;
            	ConfigurationNode assemblyInstance = assRequest.getRequestConfigData().getRootConfigurationNode();
            	targetNames.addAll(getGvmsInAssemblyInstance(assemblyInstance));
            }
            else if (requestType.equals(RequestType.TEMPLATE_DEPLOYMENT))
            {
            	DeploymentRequest deploymentRequest = (DeploymentRequest)request;
            	targetNames.addAll(deploymentRequest.getRequestConfigData().getIndividualVMNames());            	
            }
            else if (requestType.equals(RequestType.CLONE_GVM))
            {
            	CloneVMRequest cloneRequest = (CloneVMRequest)request;
            	targetNames.addAll(cloneRequest.getRequestConfigData().getIndividualVMNames());
            }
        }
        catch (Exception e)
        {
            // Any failure is logged at fine level and swallowed, including the exception from
            // get(0) on a null or empty list. If it struck before request was assigned, the method
            // returns null just below; if later, it carries on with whatever names were already
            // gathered.
            LOGGER.fine("getReqeust() failed in getReqMsgString.", e);        	
        }
        if (request == null)
        {
            return msg;
        }
        String requestName = request.getRequestName();
        
        if(reqBeans != null && !reqBeans.isEmpty()) 
        {        	
            String requestTypeStr = requestType.toString();
            String requestStatusStr = requestStatus.toString();
        	// On SUCCESS, deployment and clone requests list each bean, scale requests list the
        	// gathered VM names, and save-as-template or update requests get a single line; any
        	// other type leaves sb null.
        	if (requestStatus.equals(RequestStatus.SUCCESS))
        	{
            	if (requestType.equals(RequestType.TEMPLATE_DEPLOYMENT) || requestType.equals(RequestType.ASSEMBLY_DEPLOYMENT) || requestType.equals(RequestType.CLONE_GVM))
            	{
            		sb = new StringBuffer ("\n" + getGVMReqEmailHdr(requestName, requestTypeStr, requestStatusStr) + "\n");
                    for (SsaRequestNotifyBean bean : reqBeans)
                    {
                    	String target = bean.getTargetName();
                    	// A bean without an end date shows the localized indefinite text;
                    	// otherwise Date.toString is used, not getFormattedDate, so dates here
                    	// read differently from the expiry mail.
                    	String endDate = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_ENDDATE_INDEFINITELY", locale);
                    	Date enddate = bean.getEndDate();
                    	if (enddate != null)
                    		endDate = enddate.toString();
                    	sb.append("\n\n").append(getReqTblHdr()).append(target).append("\n")
                      	  .append(SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_TBL_HDR_EXPIRYDATE", locale)).append(endDate).append("\n");
                    }
            	}
            	else if (requestType.equals(RequestType.SCALE_UP) || requestType.equals(RequestType.SCALE_DOWN))
            	{
            		sb = new StringBuffer("\n" + getGVMReqEmailHdr(requestName, requestTypeStr, requestStatusStr));            		
                    // Scale rows come from the request's VM names, not from the beans, so the
                    // beans only supply the request id here.
                    sb.append("\n\n").append(getReqTblHdr()).append("\t\t\t").append("\n");
                    for (String targetName : targetNames)
                    	sb.append(targetName).append("\t\t\t").append("\n");   
            	}
            	else if (requestType.equals(RequestType.SAVE_GVM_AS_TEMPLATE) || requestType.equals(RequestType.UPDATE_GVM))
            	{
            		emailHdr = getNoGVMReqEmailHdr(requestName, requestTypeStr, requestStatusStr);
            		String targetName = null;
            		SsaRequestNotifyBean bean = reqBeans.get(0);
            		if (bean != null)
            			targetName = bean.getTargetName();
            		
            		// The quotes go into the argument, not the pattern, so MessageFormat prints
            		// them literally. Example: request r1 and target vm1 give {0} = 'r1' and {1} =
            		// 'vm1'; a null or empty target leaves {1} as "".
            		requestName = "'" + requestName + "'";                        
                    String[] args = {requestName, ""};
                    
                    if (targetName != null && !targetName.isEmpty())                        
                      args[1] += "'" + targetName + "'";
                    emailHdr = MessageFormat.format(emailHdr, args);
                    sb = new StringBuffer("\n" + emailHdr + "\n");                        
            	}            	
            }
            else if(requestStatus.equals(RequestStatus.ENDED))
            {        	
            	// ENDED only yields text for deployment and clone requests, listing the gathered
            	// VM names; other types leave sb null.
            	if (requestType.equals(RequestType.TEMPLATE_DEPLOYMENT) || requestType.equals(RequestType.ASSEMBLY_DEPLOYMENT) || requestType.equals(RequestType.CLONE_GVM))
            	{
            		sb = new StringBuffer("\n" + getGVMReqEmailHdr(requestName, requestTypeStr, requestStatusStr));            		
            		sb.append("\n\n").append(getReqTblHdr()).append("\t\t\t").append("\n");
            		for (String targetName : targetNames)
            			sb.append(targetName).append("\t\t\t").append("\n");   			
            	}
            }
            else if(requestStatus.equals(RequestStatus.EXECUTION_ERROR) ||
                       requestStatus.equals(RequestStatus.ERROR_ENDING) ||
                       requestStatus.equals(RequestStatus.ERROR_SCHEDULING) ||
                       requestStatus.equals(RequestStatus.PARTIAL_SUCCEEDED))
               {
                   // getFailedReqEmailHdr also appends the shared quota text when one is set.
                   sb = new StringBuffer("\n" + getFailedReqEmailHdr(requestName, requestStatus) + "\n");
                
               }
            else {
            // All remaining request statuses share one generic status message.
                  String[] args = {requestName, 
                                   SsaNotificationUtil.getRscMsgForRequestType(requestType, locale), 
                                   requestStatus.getDisplayName(locale)};
                  // The template takes {0} request name, {1} the localized request type and {2}
                  // the status display name for the locale.
                  String eMsg = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_GEN_STATUS_REQ", locale);          
                  sb = new StringBuffer("\n");
                  sb.append(MessageFormat.format(eMsg, args)).append("\n");    
            }
            
            // sb is still null for status and type combinations that none of the branches handle,
            // and then the method returns null.
            if (sb != null)
                msg = sb.toString();
        }
        
        return msg;
    }
        
    public String getEmailHdr(SsaServiceType serviceType)
    {
        String emailHdr ="";
        // A null service type or MWAAS falls through both checks and gives an empty header.
        if(SsaServiceType.VT_SERVER == serviceType) {
            emailHdr = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_HDR_VT", locale);
        }
        else if(SsaServiceType.DBAAS == serviceType) {
            emailHdr = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_HDR_DB", locale);
        }
        return emailHdr;
    }
    
    public String getGVMReqEmailHdr(String requestName, String requestTypeStr, String requestStatusStr)
    {
        String emailHdr = "";
        // valueOf needs the exact constant name; any other string throws IllegalArgumentException.
        // getReqMsgString passes the toString of the constants it read.
        RequestStatus requestStatus = RequestStatus.valueOf(requestStatusStr);
        RequestType requestType = RequestType.valueOf(requestTypeStr);
    	
    	// SUCCESS picks a scale-down, scale-up or generic success template, and ENDED picks the
    	// ended template. Any other status keeps "", which MessageFormat turns back into "".
    	if (requestStatus.equals(RequestStatus.SUCCESS)) 
    	{
    		if (requestType.equals(RequestType.SCALE_DOWN))
    			emailHdr = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_HDR_SCALEDOWNREQUEST", locale);
    		else if (requestType.equals(RequestType.SCALE_UP))
    			emailHdr = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_HDR_SCALEUPREQUEST", locale);
    		else
    			emailHdr = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_HDR_SUCREQUEST", locale);
    	}
    	else if (requestStatus.equals(RequestStatus.ENDED))
    		emailHdr = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_HDR_TEMPLATEENDREQUEST", locale);
        
    	// Example: request name build7 fills {0} as 'build7'.
    	requestName = "'" + requestName + "'";                        
        String[] arg = {requestName};
         emailHdr = MessageFormat.format(emailHdr, arg);        

        return emailHdr;
    }
    
    /**
     * Each of the four failure statuses maps to its own template with a trailing newline. Any
     * other status leaves the pattern empty, so the result is only the quota text, or "" if none
     * is set.
     */
    public String getFailedReqEmailHdr(String requestName, RequestStatus requestStatus){
        String emailHdr = "";
        
        if(requestStatus.equals(RequestStatus.EXECUTION_ERROR)) {
           emailHdr = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_HDR_ERROREXECUTION_REQUEST", locale) + "\n";
               
            }
        else if(requestStatus.equals(RequestStatus.ERROR_ENDING)) {
            emailHdr = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_HDR_ERRORENDING_REQUEST", locale) + "\n";
               
            }
        else if(requestStatus.equals(RequestStatus.ERROR_SCHEDULING)) {
              emailHdr = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_HDR_ERRORSCHEDULE_REQUEST", locale) + "\n";        
            }
        else if(requestStatus.equals(RequestStatus.PARTIAL_SUCCEEDED)) {
            emailHdr = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_HDR_PARTIALSUCC_REQUEST", locale) + "\n";        
                    
                }

        requestName = "'" + requestName + "'";                        
        String[] arg = {requestName};
         emailHdr = MessageFormat.format(emailHdr, arg);
         
         // The quota text is already localized and is added as it is, after formatting.
         if(!quotaExceptionStr.isEmpty()){
             emailHdr+= quotaExceptionStr;
         }
         
         return emailHdr;
    }
    
    /**
     * Returns the raw template with {0} and {1} unfilled; getReqMsgString fills both. Only SUCCESS
     * with UPDATE_GVM or SAVE_GVM_AS_TEMPLATE yields text, and every other case returns "".
     */
    public String getNoGVMReqEmailHdr(String requestName, String requestTypeStr, String requestStatusStr)
    {
        String emailHdr = "";
        RequestStatus requestStatus = RequestStatus.valueOf(requestStatusStr);
        RequestType requestType = RequestType.valueOf(requestTypeStr);
        
        if (requestStatus.equals(RequestStatus.SUCCESS)) 
        {
        	if (requestType.equals(RequestType.UPDATE_GVM))
        		emailHdr = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_HDR_UPDATEGVMREQUEST", locale);
        	else if(requestType.equals(RequestType.SAVE_GVM_AS_TEMPLATE))
        		emailHdr = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_HDR_SAVEASTEMPLATEREQUEST", locale);
        }
        
        return emailHdr;
    }
    
    /**
     * Row label placed before each target name in the expiry mail: server for VT_SERVER, database
     * for DBAAS, and empty otherwise.
     */
    public String getTblHdr(SsaServiceType serviceType)
    {
        String emailHdr ="";

        if(SsaServiceType.VT_SERVER == serviceType) {
            emailHdr = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_TBL_HDR_SERVER", locale);
        }
        else if(SsaServiceType.DBAAS == serviceType) {
            emailHdr = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_TBL_HDR_DB", locale);
        }
        return emailHdr;
    }
    
    public String getReqTblHdr()
    {
    	// Label placed before target names in request status mails; it does not vary with request
    	// type.
    	return SsaNotificationUtil.getStringFromResourceBundle("EMAIL_NOTIFY_TBL_HDR_REQUEST", locale);    	
    }

    public String getFormattedDate(Date date)
    {
        String dateStr = null;
        SimpleDateFormat dateFormat = null;
        if(date != null) {
            // The doubled quote puts a literal apostrophe before the two-digit year, after the
            // weekday, month and day names in this locale. A new formatter is made on each call
            // because SimpleDateFormat is not thread-safe.
            dateFormat = new SimpleDateFormat("EEE, MMM d, ''yy", locale);
            dateStr = dateFormat.format(date);
        }

        return dateStr;
    }

    public Locale getLocale()
    {
        return locale;
    }
    
    public static void setQuotaExceptionStr(String quotaExceptionStr)
    {
        // Changes the text for every instance at once, since the field is static.
        SsaFormatEmailMsg.quotaExceptionStr = quotaExceptionStr;
    }
    
    public static String getQuotaExceptionStr()
    {
        return quotaExceptionStr;
    }

    private void addToMap(ConfigurationNode<BaseConfiguration> configNode, Map<String, VirtualSystemConfig> virtualMachines){
    	// Walks the configuration tree depth-first. A virtual-system node is a leaf: a master
    	// configuration adds each referenced VM config, and a plain one adds its own config. Any
    	// other node recurses into all its children.
    	if (configNode.isVirtualSystem()) {
            if(configNode.isMasterConfiguration()){
                List<VirtualSystemConfig> refVMs = ((VirtualSystemMasterConfig)configNode.getConfiguration()).getRefVmConfigs();
                for(VirtualSystemConfig refVM:refVMs){
                    // Keyed by target name, so a name seen twice keeps only the later config and
                    // each name ends up once in the map.
                    virtualMachines.put(refVM.getTargetName(), refVM);
                }
            } else {
                virtualMachines.put(((VirtualSystemConfig)configNode.getConfiguration()).getTargetName(), (VirtualSystemConfig)configNode.getConfiguration());
            }           
        }
        else {
            Map<String, ConfigurationNode<BaseConfiguration>> subConfigNodes = configNode.getChildConfigurationNodes();
            for(ConfigurationNode<BaseConfiguration> subConfigNode: subConfigNodes.values()) {
            	addToMap(subConfigNode, virtualMachines);                
            }           
        }
    } 
    
    private List<String> getGvmsInAssemblyInstance(ConfigurationNode assemblyInstance)
    {    	
    	// The names are the key set of a HashMap, so they come back without duplicates but in no
    	// fixed order. An assembly with no virtual systems gives an empty list.
    	List<String> VmsInAssembly = new ArrayList<String>();
    	Map<String, VirtualSystemConfig> virtualMachines =  new HashMap<String, VirtualSystemConfig>();
    	addToMap(assemblyInstance, virtualMachines);
    	if(virtualMachines != null && !virtualMachines.isEmpty()){
    		Set<String> keys = virtualMachines.keySet();
    		VmsInAssembly.addAll(keys);
    	}
    	return VmsInAssembly;    	
    }

    private static final Logger LOGGER = Logger.getLogger(SsaFormatEmailMsg.class);
    
    public enum MsgFormat { TEXT, HTML };

    /**
     * Only VT_SERVER and DBAAS have a header, a row label and rows in the expiry mail; MWAAS
     * yields empty text from these methods.
     */
    public enum SsaServiceType {
        VT_SERVER,
        DBAAS,
        MWAAS
    };

}
