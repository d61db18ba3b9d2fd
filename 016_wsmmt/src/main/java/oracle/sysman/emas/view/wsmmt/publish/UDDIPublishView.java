/*
 * JSF/ADF backing view for publishing a discovered web service to a UDDI registry from a dialog or
 * popup task flow. Every handler works on one PublishServiceBean, which getPublishServiceBean
 * looks up in pageFlowScope, then viewScope, or else creates and initializes from the "target",
 * "type" and "mbconnFromCaller" page-flow parameters. Source and business drop-down listeners fill
 * in the bean, and publishSelectedServiceToUddi validates it and calls the bean's publish.
 * checkForUDDIPopupErrors runs an ordered chain of checks (proxy, target info, container app, UDDI
 * source, business entities) whose result picks the popup facet and blocks publishing. Most entry
 * points check the proxy first and report a missing proxy or an SQLException with the same
 * localized message.
 */
package oracle.sysman.emas.view.wsmmt.publish;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.management.MBeanServerConnection;

import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emas.model.wsm.GCGpaUtil;
import oracle.sysman.emas.model.wsm.GpaUtil;
import oracle.sysman.emas.model.wsmmt.discovery.BizInfo;
import oracle.sysman.emas.model.wsmmt.discovery.ServiceInfo;
import oracle.sysman.emas.model.wsmmt.discovery.SourceInfo;
import oracle.sysman.emas.model.wsmmt.discovery.cache.ISourceCache;
import oracle.sysman.emas.model.wsmmt.discovery.cache.SourceCacheFactory;
import oracle.sysman.emas.model.wsmmt.discovery.exception.BaseException;
import oracle.sysman.emas.model.wsmmt.discovery.exception.DuplicatePublicationException;
import oracle.sysman.emas.model.wsmmt.publish.PublishServiceBean;
import oracle.sysman.emas.model.wsmmt.util.Util;
import oracle.sysman.emas.sdk.model.LabelValuePair;
import oracle.sysman.emas.sdk.wsm.common.WsmUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class UDDIPublishView
{
   public static final String REGISTERED_SVC_POPUP_CALLBACK = "registered_service_popup_callback";
   private static final int MAX_WSIL_REF_SRC_NUM = 999;
   /**
    * Evaluates to "em", the prefix without its colon, so that isEmServiceKey can compare it
    * against the pieces of a key split on ":".
    */
   private static final String EM_SERVICE_KEY_MARKER = "em:".substring(0, "em:".length() - 1);
   public static final String BEAN_NAME = "emas_view_wsmmt_publish_serviceview";
   private static LoggerWrapper logger = LoggerWrapper.getLogger(UDDIPublishView.class);

   /**The resource bundle for this package. */
   private static String BUNDLE = "oracle.sysman.emas.rsc.wsmmt.discovery.DiscoveryServiceMsg";

   private boolean clear = false;

   /**
    * Reads the shared ServiceInfo from viewScope through an EL-style path; it returns whatever the
    * scope holds, which may be null.
    */
   private ServiceInfo getServiceInfoBean() {
      return (ServiceInfo)EMObjectUtil.getEMObject("viewScope.emas_model_wsmmt_discovery_serviceinfo");
   }

   /**
    * Resolves the bean in this order: pageFlowScope, then viewScope, copying a viewScope hit into
    * pageFlowScope so later calls in the flow find it directly. If neither holds it, a new bean is
    * built, initialized from page-flow parameters and stored. Each path ends with the one-time
    * source reload check, so callers always get a bean whose sources have been checked once.
    */
   private PublishServiceBean getPublishServiceBean() {
     PublishServiceBean bean = null;
     bean = (PublishServiceBean)AdfUtil.pageFlowScope().get("emas_model_wsmmt_publish_service");
     if(bean == null){
        bean = (PublishServiceBean)EMObjectUtil.getEMObject("viewScope.emas_model_wsmmt_publish_service");
        if(bean != null) AdfUtil.pageFlowScope().put("emas_model_wsmmt_publish_service", bean);
     }
     if(bean == null){
        bean = new PublishServiceBean();
        if(bean != null){
           reinitializePublishServiceBean(bean);
           AdfUtil.pageFlowScope().put("emas_model_wsmmt_publish_service", bean);
        }
     }
     if(bean != null) {
        reintializeRegisteredSourcesifEmpty(bean);
     }
     return bean;
   }
   
   /**
    * Runs at most once per bean, guarded by the bean's reinitialized flag, which is set even when
    * no reload was needed. It reloads only when the source list is null or empty. A freshly
    * created bean can therefore run init twice: once on creation and once here if init left its
    * source list empty.
    */
   private void reintializeRegisteredSourcesifEmpty(PublishServiceBean bean){
       if(bean != null && !bean.isBeanReinitialized()) 
       {
          List<SourceInfo> sources = bean.getSources();
          if(sources == null || (sources != null && sources.isEmpty())){
             reinitializePublishServiceBean(bean);      
          }
          bean.setBeanReinitialized(true);
       }     
   }   

   /**
    * Fills target name and type from pageFlowScope only when they are null or empty, so values
    * already on the bean are kept. The caller's MBean connection is always overwritten, even with
    * null. init() must come last because it relies on these fields.
    */
   private void reinitializePublishServiceBean( PublishServiceBean bean)
   {
      if(bean != null){
         String targetName = bean.getTargetName();
         if(targetName == null || (targetName != null && targetName.isEmpty()))
            bean.setTargetName((String)AdfUtil.pageFlowScope().get("target"));
         String targetType = bean.getTargetType();
         if(targetType == null || (targetType != null && targetType.isEmpty()))
            bean.setTargetType((String)AdfUtil.pageFlowScope().get("type"));
         bean.setMbconnFromCaller((MBeanServerConnection)AdfUtil.pageFlowScope().get("mbconnFromCaller"));
         
         bean.init();
      }
   }
   
   /**
    * Only forces the bean lookup and the one-time source reload before the dialog opens; it does
    * no publishing.
    */
   public void uddiPublishActionListener(ActionEvent actionEvent){
      PublishServiceBean bean = getPublishServiceBean();
      reintializeRegisteredSourcesifEmpty(bean);
      
   }
   /**
    * Returns the "return_from_uddipublish" navigation outcome only when publishing succeeded; on
    * failure null keeps the user on the current view with the error dialog shown.
    */
   public String publishServiceToUddi()
   {
      String actionResult = null;
       if(publishSelectedServiceToUddi()) {
       PublishServiceBean bean = (PublishServiceBean)AdfUtil.pageFlowScope().get("emas_model_wsmmt_publish_service");
       actionResult = returnFromPublishToUddi();
      }
      return actionResult;
   }


   /**
    * A null selection is ignored before any work. The proxy check runs before the bean is touched,
    * so without a proxy the source name is not stored. On success the source is taken from the
    * source cache, old business data is cleared and refetched, and the first business entry is
    * preselected. The business drop-down is refreshed only after a successful load.
    */
   public void sourceChangeHandler(ValueChangeEvent event)
   {
      String value = (String)event.getNewValue();
      if(value == null) return;

      Locale loc = NLSUtil.getClientLocale();
      ResourceBundle rb = ResourceBundle.getBundle(BUNDLE, loc);
      try {
         if(!isProxySet()){
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
                                     rb.getString("REGISTERED_SOURCE_NO_PROXY_FOR_UDDI_MSG"), 
                           "");
            return;
         }
      }
      catch (SQLException sqe) {
         AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
                                  rb.getString("REGISTERED_SOURCE_NO_PROXY_FOR_UDDI_MSG"), 
                                  sqe.getLocalizedMessage());
         return;
      }

      PublishServiceBean bean = getPublishServiceBean(); 
      bean.setSourceName(value);

      try 
      {        
         ISourceCache srcCache = (new SourceCacheFactory()).getSourceCache();
         SourceInfo srcinf = srcCache.getSourceByName(value);
         bean.setSourceInfo(srcinf);
         bean.clearBizIfoProperties();
         bean.fetchbizdata();      
         if(bean.getSourceInfo() != null){
            List<LabelValuePair> bizlist = bean.getBusinessList();
            if(bizlist != null && bizlist.size() > 0){
                // Defaults the business to the first entry's value, so a list with entries [A, B]
                // selects A until the user picks another.
                bean.setBusinessName(bizlist.get(0).getValue());
            }
         }
      }
      catch (Exception e) 
      {
         logger.error("Exception occured when loading registered sources", e);
         String msgShort = getLocalizedMessage("REG_UDDI_PUBLISH_SOURCE_SERVICE_LOADING_ERR", null);
         String msgLong = getLocalizedMessage("REG_UDDI_PUBLISH_SOURCE_SERVICE_LOADING_ERR", null)
                + e.getLocalizedMessage();
         AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,msgShort,msgLong);
         // Returning here skips the partial refresh, so the business list on screen keeps its
         // previous content after a load failure.
         return;
      }
      AdfUtil.addPartialTarget("registry-biz-selectOneChoice");
      
   }

   /**
    * Unlike sourceChangeHandler, the proxy check runs before the new value is read, so a missing
    * proxy is reported even for a null selection.
    */
   public void businessChangeHandler(ValueChangeEvent event)
   {
      Locale loc = NLSUtil.getClientLocale();
      ResourceBundle rb = ResourceBundle.getBundle(BUNDLE, loc);
      try {
         if(!isProxySet()){
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
                                    rb.getString("REGISTERED_SOURCE_NO_PROXY_FOR_UDDI_MSG"), 
                                    "");
            return;
         }
      }
      catch (SQLException sqe) {
         AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
                                    rb.getString("REGISTERED_SOURCE_NO_PROXY_FOR_UDDI_MSG"), 
                                    sqe.getLocalizedMessage());
         return;
      }

      String value = (String)event.getNewValue();
      if(value == null) return;

      PublishServiceBean bean = getPublishServiceBean(); 
      bean.setBusinessName(value);
   }

   /**
    * Clearing the service name on cancel stops later checks of getServiceName from showing a
    * success confirmation.
    */
   public String cancelPublishToUddi()
   {
      String actionResult = null;
      PublishServiceBean bean = getPublishServiceBean(); 
      bean.setServiceName(null);
      actionResult = returnFromPublishToUddi();
      return actionResult;
   }
   
   public String returnFromPublishToUddi()
   {
      return "return_from_uddipublish";
   }

   /**
    * Returns at once while any popup error is present, which is the same state that makes the
    * close icon visible, so the dialog's OK cannot publish when the error facet is shown.
    */
   public void uddipublishActionListener(DialogEvent event) {
       if(isCloseIconVisible()) return;

      Locale loc = NLSUtil.getClientLocale();
      ResourceBundle rb = ResourceBundle.getBundle(BUNDLE, loc);
      try {
         if(!isProxySet()){
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
                                     rb.getString("REGISTERED_SOURCE_NO_PROXY_FOR_UDDI_MSG"), 
                           "");
            return;
         }
      }
      catch (SQLException sqe) {
         AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
                                  rb.getString("REGISTERED_SOURCE_NO_PROXY_FOR_UDDI_MSG"), 
                                  sqe.getLocalizedMessage());
         return;
      }
      
       if(publishSelectedServiceToUddi()) {
          PublishServiceBean bean = getPublishServiceBean();
          // publishSelectedServiceToUddi clears the service name on an exception, so a non-null
          // name here confirms the service that was published.
          if(bean.getServiceName() != null) {
             displayConfirmationMessage(bean.getServiceName());
          }
       }
       
   }
   /**
    * displayConfirmationMessage ignores null, so a message is shown only when the task flow
    * returned a non-null value, the published service name.
    */
   public void returnFromUddiPublishTaskflowDialog(ReturnEvent returnEvent)
   {
      String popupReturnValue = (String)returnEvent.getReturnValue();
      PublishServiceBean bean = getPublishServiceBean(); 
      if(popupReturnValue != null || bean.getServiceName() == null) {
         displayConfirmationMessage(popupReturnValue);
      }
   }     
   
   private void displayConfirmationMessage(String serviceName){
      if(serviceName != null)
      {
         String message = getLocalizedMessage("REG_SERVICE_PUB_SUCCESS_MSG", serviceName);
         displayInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, message, true);
      }
   }


    /**
     * The checks run in this order: required bean fields, then whether the service key is
     * publishable, then the publish call itself. A missing field is thrown as a generic Exception
     * and so reaches the logged "publish error" branch with the REG_SERVICE_PUB_FAILURE_MSG text
     * appended. A DuplicatePublicationException shows only its own message. Any exception clears
     * the service name, but the unpublishable case returns false with the name kept.
     */
    private boolean publishSelectedServiceToUddi() {
        boolean isPublishSuccessful = false;

        PublishServiceBean bean = getPublishServiceBean();
        reintializeRegisteredSourcesifEmpty(bean);

        Locale loc = NLSUtil.getClientLocale();
        ResourceBundle rb = ResourceBundle.getBundle(BUNDLE, loc);
        try {
                    //Make sure that we have selected a source, service and business
            if (bean.getBusinessKey() == null || bean.getBusinessKey().isEmpty() ||
                    bean.getSourceInfo() == null || bean.getWsdlURL() == null ||
                    bean.getServiceName() == null || bean.getServiceName().isEmpty() ||
                    bean.getSourceName() == null || bean.getSourceName().isEmpty()) {
                throw new Exception(rb.getString("REG_SERVICE_PUB_FAILURE_MSG"));
            }

            if (!isServicePublishable()){
           String msgShort = getLocalizedMessage("REG_UDDI_UNPUBLISHABLE_SERVICE_ERR_SHORT", bean.getServiceName());
                String msgLong = getLocalizedMessage("REG_UDDI_UNPUBLISHABLE_SERVICE_ERR_LONG", null);
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgShort, msgLong);
                return false;
            }
            bean.publishServiceToUddi();

            isPublishSuccessful = true;
        } catch (Exception ex) {
            isPublishSuccessful = false;
            bean.setServiceName(null);
            if (ex instanceof DuplicatePublicationException) {
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, ex.getLocalizedMessage(), "");
            } else {
                logger.error("Unable to publish service :" + bean.getBizInfo().getName(), ex);
                String msgShort = getLocalizedMessage("REG_UDDI_PUBLISH_SERVICE_ERR_SHORT", null);
                String msgLong = getLocalizedMessage("REG_UDDI_PUBLISH_SERVICE_ERR_LONG", null)
                        + ex.getLocalizedMessage();
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgShort, msgLong);

                return isPublishSuccessful;
            }
        }
        return isPublishSuccessful;
    }

   public void initializePopup(PopupFetchEvent pfe){
    PublishServiceBean bean = getPublishServiceBean();
    try{
       reinitializePublishServiceBean(bean);
    }
    catch(EMSystemException ex){
       logger.error("Unable to intialize UDDI publish popup. Errors occured :" + ex);
    }
    AdfUtil.addPartialTarget("uddipublishdialog");
   }
   
   public void displayInlineMessage(AdfUtil.MESSAGE_TYPE type, 
                                    String summaryMsg, 
                                    String detailMsg, 
                                    boolean requestInlineMsg)
    {
       AdfUtil.showMessageDialog(type, summaryMsg, detailMsg, requestInlineMsg, 
                                 "emT:inlineMsgParentLayout");
    }

   /**
    * Loads the client-locale bundle and formats the entry with MessageFormat, with objectName as
    * argument {0}. For example, "REG_SERVICE_PUB_SUCCESS_MSG" with "OrderService" fills its first
    * placeholder with that name. A missing key raises MissingResourceException from getString.
    */
   private String getLocalizedMessage(String discoveryMsgId, Object objectName) {
		Locale loc = NLSUtil.getClientLocale();
		ResourceBundle rb = ResourceBundle.getBundle(BUNDLE, loc);
    String localizedmsg;
    String msgText = rb.getString(discoveryMsgId);    
    if(discoveryMsgId != null ){
       localizedmsg =MessageFormat.format(msgText, objectName);
    }
    else {
		 localizedmsg = new String(msgText);
		}
		return localizedmsg;
    }
    
    ///Utility routine to check if service is publishable in UDDI
   public boolean isServicePublishable(){
       boolean ret = false; 
       PublishServiceBean bean = getPublishServiceBean();
       String serviceKey = bean.getServiceKey();
       if (serviceKey == null || (serviceKey != null && isEmServiceKey(serviceKey))){
           ret = true;
       }
       return ret;
    }  
   
    //check if the service key for this service is of the form 
    //em:<id>
   private boolean isEmServiceKey(String svcKey){
        boolean ret = false;     
        // Any colon-separated part may match, not just the first, so "abc:em" also passes. "emx:1"
        // fails because the part "emx" is not equal to "em".
        String[] svcKeyParts = svcKey.split(":");
        for(String keyPart:svcKeyParts){
            if(keyPart.equals(EM_SERVICE_KEY_MARKER)) {
                ret = true;
                break;
            }
        }
        return ret;
    }   
   
   /**
    * Delegates to Util with the bean's database connection; callers treat a thrown SQLException
    * the same as a missing proxy.
    */
   private boolean isProxySet()throws SQLException{
      PublishServiceBean bean = getPublishServiceBean();
      return Util.isProxySet(bean.getConnection());
   }
   
   /**
    * Returns the name of the first failing check, which doubles as the popup facet to show, or
    * null when all pass. The order matters: the proxy is checked before the target, the target
    * before the container application, and the business fetch runs only once a source of type
    * "uddi" exists. A BaseException from the fetch, like an empty result, maps to
    * "noBizEntitiesError".
    */
   private String checkForUDDIPopupErrors(){
      String ret = null;
      try{
        if(!isProxySet()){
            ret = "proxyNotSetError";
        } 
        else if(!isTargetInfoAvailable()) {
           ret = "targetInfoMissingError";
        }
        else if(!isContainerAppUp()) {
           ret = "containerAppError";
         } 
        else{
          PublishServiceBean bean = getPublishServiceBean();
          List<SourceInfo> sources = bean.getSources();
          boolean uddiSourceExists = false;
          if(sources != null && sources.size() > 0){
             for(SourceInfo src : sources){
                // Source types are compared case-sensitively against "uddi", so sources of any
                // other type do not make the popup usable.
                if(src.getType().equals("uddi")){
                   uddiSourceExists = true;
                   break;
                }
             }
          }
          
          if(!uddiSourceExists) {
             ret = "noUddiSourcesError";
          }
          else {
               try {
                   List<BizInfo> bizList = bean.fetchbizdata();
                   if (bizList == null || bizList.size() < 1) {
                       ret = "noBizEntitiesError";
                   }
               } catch (BaseException ex) {
                 logger.error(ex);
                   ret = "noBizEntitiesError";
               }
          }
        }
     }
     catch(SQLException sqe){
         ret = "proxyNotSetError";
     }
       return ret;   
   }
   
   /**
    * Maps "no error" (null or empty) to the "showPopup" facet; otherwise the error name itself
    * selects the facet.
    */
   public String getUddiPopupFacet(){
      String ret = "showPopup";
      
      ret = checkForUDDIPopupErrors();
      if(ret == null || ret.isEmpty()) ret = "showPopup";      
      return ret;
   }
   
   /**
    * Runs the full check chain again on each call, including a fresh business-data fetch, so every
    * evaluation can reach the registry.
    */
   public boolean isCloseIconVisible(){
      boolean ret = false;
      String errorPopup = checkForUDDIPopupErrors();
      if(errorPopup != null && !errorPopup.isEmpty()) {
         ret = true;
      }
      return ret;
   }
   
   /**
    * Only null is treated as missing; empty target strings pass this check.
    */
   private boolean isTargetInfoAvailable(){
      PublishServiceBean bean = getPublishServiceBean();
      String targetName = bean.getTargetName();
      String targetType = bean.getTargetType();
      Locale loc = NLSUtil.getClientLocale();
      ResourceBundle rb = ResourceBundle.getBundle(BUNDLE, loc);
      
      if(targetType == null || targetName == null){
         return false;
      }
      return true;
   }
   
   /**
    * Returns true when target name or type is null, leaving that case to isTargetInfoAvailable. In
    * repository mode the application state comes from GCGpaUtil. Otherwise the runtime and server
    * names are resolved from the target and checked over the bean's MBean connection. A null
    * connection is treated as "up".
    */
   private boolean isContainerAppUp()
   {
      PublishServiceBean bean = getPublishServiceBean();
      String targetName = bean.getTargetName();
      String targetType = bean.getTargetType();
      Locale loc = NLSUtil.getClientLocale();
      ResourceBundle rb = ResourceBundle.getBundle(BUNDLE, loc);

      if (targetType != null && targetName != null) {

        if (WsmUtil.isRepositoryMode()) {
          if (!GCGpaUtil.isJeeAppUp(targetName, targetType)) {
            return false;
          }
        } else {
          String appRuntimeName = Util.getAppRuntimeNameForJeeAppTarget(targetType, targetName);
          String serverName = Util.getServerNameForJeeAppTarget(targetType, targetName);
          MBeanServerConnection conn = bean.getMasConn();
          if (conn != null && !GpaUtil.isJeeAppUp(conn, appRuntimeName, serverName))
            return false;
        }
      }

      return true;
   }
}
