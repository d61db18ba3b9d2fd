/*
 * Backs a user-preferences page. init loads the logged-in user's stored preference, or builds a
 * new one, and keeps a clone of it as the old value; both go into userPreferenceMap with a create
 * or update mode flag. init also builds the option lists for locales, service families and request
 * statuses, and fills up to ten service region slots from the registered preference handlers. The
 * page's getters and setters read and write the loaded preference, and most of them do nothing or
 * return a default while it is null. processApply hands the map to an application module to
 * validate and then save it, and processTestEmailId sends a notification to the single stored
 * address, so init must run before either.
 */
package oracle.sysman.sdkImpl.ssa.console.ui.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedSet;

import javax.faces.model.SelectItem;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emInternalSDK.cfw.service.home.CfwServiceFamilyHome;
import oracle.sysman.emInternalSDK.cfw.service.home.CfwServiceHomeDataStore;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerManager;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerType;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceUserPreferenceAM;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.xaas.notification.EmailServiceNotificationDataStore;
import oracle.sysman.emInternalSDK.cloud.xaas.userpreference.SsaUserPreferenceData;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cloud.xaas.notification.EmailServiceNotificationDispatcher;
import oracle.sysman.sdkImpl.ssa.console.ui.util.SSAConsolePublicUiUtil;

public class SSAUserPreferenceModel
{

  private static Logger   logger     =  Logger.getLogger(
      SSAUserPreferenceModel.class);
  
  /**
   * Class name passed to the logger's entering and exiting calls.
   */
  private String CLASS_NAME = SSAUserPreferenceModel.class.getName();
  
  /**
   * Holds the entries handed as one map to the application module in processApply: "USR_PREF_MODE"
   * (CREATE_MODE or UPDATE_MODE), "SSA_USER_PREF_DATA" with the live preference and
   * "SSA_USER_PREF_DATA_OLD" with the copy taken at load time.
   */
  private Map<String, Object> userPreferenceMap = new HashMap<String, Object>();
  /**
   * Preference edited by the page's setters; it is null until init runs, which is why most
   * accessors check it before use.
   */
  private SsaUserPreferenceData userPreference;
  
  /*
   * copy of the user preference as it was loaded, kept as the old value
   */
  private SsaUserPreferenceData cloneUserPreference;
  private SortedSet<HandlerProxy> handlerProxies;
  private List<RequestStatus> allApplicableRequestStatus;
  private List<SelectItem> allSupportedLocales;
  private List<SelectItem> allSupportedServices;
 
  /**
   * Task flow shown by every placeholder region created with the no-argument SsaServiceRegion
   * constructor.
   */
  private static final String DEFAULT_PLACEHOLDER_TF = "/WEB-INF/sdkImpl/ssa/console/regions/ssacore-placeholder-task-flow#ssacore-placeholder-task-flow"; 
  
  //initialization with default task flow
  private SsaServiceRegion firstSvcRegion = new SsaServiceRegion();
  /**
   * Every slot starts as a placeholder that is not rendered; loadRegionsData replaces the leading
   * slots, in handler order, with one region per accepted handler.
   */
  private SsaServiceRegion secondSvcRegion = new SsaServiceRegion();
  private SsaServiceRegion thirdSvcRegion = new SsaServiceRegion();
  private SsaServiceRegion fourthSvcRegion = new SsaServiceRegion();
  private SsaServiceRegion fifthSvcRegion = new SsaServiceRegion();
  private SsaServiceRegion sixthSvcRegion = new SsaServiceRegion();
  private SsaServiceRegion seventhSvcRegion = new SsaServiceRegion();
  private SsaServiceRegion eigthSvcRegion = new SsaServiceRegion();
  private SsaServiceRegion ninthSvcRegion = new SsaServiceRegion();
  private SsaServiceRegion tenthSvcRegion = new SsaServiceRegion();
  
  /**
   * Sets up all objects required by the Page
   */
  public void init()
  {
    // Any failure in the load steps below is logged with its cause and replaced by an
    // EMApplicationException carrying the localized SSA_USR_PREF_EXCEPTION text, so the page gets
    // one message whatever went wrong.
    try
    {
      logger.entering(CLASS_NAME, "init()", new Object[0]);

      // Must run before the two puts below, since it assigns userPreference and
      // cloneUserPreference and records the create or update mode in the map.
      loadUserPreference();
     
      userPreferenceMap.put("SSA_USER_PREF_DATA", userPreference);   
      userPreferenceMap.put("SSA_USER_PREF_DATA_OLD", cloneUserPreference);
      
      loadRegionsData();
      loadEmSupportedLocales();
      loadServiceFamilies();
      
        /*
         * All request statuses are offered on the UI, 
         * except ERROR_ENDING, ENDING and ENDED.
         */
        List<RequestStatus> reqList = Arrays.asList(RequestStatus.values());
        // Arrays.asList returns a fixed-size list whose remove throws
        // UnsupportedOperationException, so the values are copied into an ArrayList before the
        // excluded statuses are taken out.
        allApplicableRequestStatus = new ArrayList<RequestStatus>();
        allApplicableRequestStatus.addAll(reqList);
        allApplicableRequestStatus.remove(RequestStatus.ENDING);
        allApplicableRequestStatus.remove(RequestStatus.ERROR_ENDING);
        allApplicableRequestStatus.remove(RequestStatus.ENDED);
    }
    catch (Exception exp)
    {
        logger.severe("Unexpected error while processing UserPreferences", exp);
        // The same localized text serves as both summary and detail of the error.
        LocalizedMessage summaryMsg = new LocalizedMessage(SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId("SSA_USR_PREF_EXCEPTION"));
       
        LocalizedMessage detailMsg = summaryMsg;
        EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(
                MessageType.ERROR, summaryMsg, detailMsg);
        EMApplicationException emAppEx = new EMApplicationException(emAppExMsg);
        
        throw emAppEx;
    }

    // Reached only on success, as the catch block always rethrows.
    logger.exiting(CLASS_NAME, "init()");
  }
  
 
  /**
   * Reads the stored preference of the current EM user through the execution context's connection;
   * when none exists it builds a new one for that user and marks the map as CREATE_MODE, otherwise
   * as UPDATE_MODE.
   */
  private void loadUserPreference() throws Exception
  {
    EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
    EmailServiceNotificationDataStore dataStore = new EmailServiceNotificationDataStore(ctx.getConnection());
    
    //fetch the user preference stored for logged in user
    userPreference = dataStore.fetchSsaUserpreferences(ctx.getEMUser());
    if(userPreference == null) {
      /*
       * Marks that no preference is stored yet for this user.
       */
      userPreferenceMap.put("USR_PREF_MODE", "CREATE_MODE");
      
      userPreference  = new SsaUserPreferenceData(ctx.getEMUser());
    
    } else {
      userPreferenceMap.put("USR_PREF_MODE", "UPDATE_MODE");
    }
    
    // The clone is taken after both branches and before any setter can run, so it reflects the
    // preference as loaded or as first created.
    cloneUserPreference = (SsaUserPreferenceData)userPreference.clone();
    
  }
  
  /**
   * Fills the ten region slots from the USER_PREFERENCES handlers in the sorted set's iteration
   * order. A handler is skipped for SXAAS, when its service family has no home, or when looking
   * that home up throws; skipped handlers do not advance the counter i, so accepted ones fill
   * slots 1, 2, 3 without gaps. With twelve accepted handlers, the first ten fill the slots, the
   * eleventh reaches default and clears continueLoop, and the twelfth ends the loop.
   */
  private void loadRegionsData() {
    logger.entering(CLASS_NAME, "loadRegionsData()", new Object[0]);
     /* load the registered user preference handlers, 
     * at most ten of them are shown as service regions.
     */
    String[] args = null;
    // A null or empty result leaves every slot as its placeholder.
    handlerProxies = HandlerManager.getHandlerProxies(HandlerType.USER_PREFERENCES, args);
    if(handlerProxies != null && !handlerProxies.isEmpty()) {
      
      int i = 1;
      boolean continueLoop = true;
      
      for(HandlerProxy proxy : handlerProxies) {
      //SXAAS is skipped
      if(proxy.getServiceFamily().equals("SXAAS")) {
        continue;
      }
    

        try {
          // The home lookup only filters handlers; its result is dropped once it is known to be
          // non-null.
          CfwServiceHomeDataStore store = new CfwServiceHomeDataStore();
          CfwServiceFamilyHome home = store.getServiceFamilyHome(proxy.getServiceFamily());
          if(home == null) {
            continue;
          }
        }catch(Exception e) {
          // The failure is logged at info level and the handler skipped, so one family whose
          // lookup throws does not stop the others from loading.
          String logPrivMessage =
                  "An error occurred in Checking Privilege for legacy service " +proxy.getServiceFamily()+". Not dispalying service preferences";
          logger.info(logPrivMessage, new Object[] {e});
          continue;
        }  
     
      
      // Once the counter has passed ten, the next accepted handler breaks out of the loop instead
      // of being placed.
      if(continueLoop) {
        
      switch(i) {
  
        case 1:
         firstSvcRegion = new SsaServiceRegion(proxy);
         break;
        case 2:
         secondSvcRegion= new SsaServiceRegion(proxy);
         break;
        case 3:
         thirdSvcRegion = new SsaServiceRegion(proxy);
         break;
        case 4:
         fourthSvcRegion = new SsaServiceRegion(proxy);
         break;
        case 5:
         fifthSvcRegion = new SsaServiceRegion(proxy);
         break;
        case 6:
         sixthSvcRegion = new SsaServiceRegion(proxy);
         break;
        case 7:
         seventhSvcRegion = new SsaServiceRegion(proxy);
         break;
        case 8:
         eigthSvcRegion = new SsaServiceRegion(proxy);
         break;
        case 9:
         ninthSvcRegion = new SsaServiceRegion(proxy);
         break;
        case 10:
         tenthSvcRegion = new SsaServiceRegion(proxy);
         break;
        default:
          //do not continue the loop or add more service regions.. 
         continueLoop = false;
         break;
       
      }
      
      // Advanced only for handlers that passed the checks above.
      i++; 
        
      } else {
        break;
      }
      
    
    }
  }
    logger.exiting(CLASS_NAME, "loadRegionsData()");
  }
  
  /**
   * Builds one option per service family home, with the family id as value and the localized
   * display name and description as label and description; either stays null when the home has
   * none. A null or empty result gives an empty list, and a CfwException is logged and rethrown as
   * an EMApplicationException with the SSA_LOAD_SVC_TYPE_PREF_EXCEPTION text.
   */
  private void loadServiceFamilies() {
    allSupportedServices = new ArrayList<SelectItem>();
    List<CfwServiceFamilyHome> serviceFamilyHomes = null;
    
    CfwServiceHomeDataStore dataStore = new CfwServiceHomeDataStore();
    try {
      serviceFamilyHomes = dataStore.getAllServiceFamilyHomes();
      if(serviceFamilyHomes != null && !serviceFamilyHomes.isEmpty()) {
        for(CfwServiceFamilyHome service : serviceFamilyHomes) {
          String name = null;
          if(service.getServiceFamilyDispName()!=null){
            name =  service.getServiceFamilyDispName().getLocalizedString();
          }
          String description = null;
          if(service.getServiceFamilyDescription()!=null){
            description =  service.getServiceFamilyDescription().getLocalizedString();
          }
          SelectItem item = new SelectItem(service.getServiceFamily(), name , description);          
          allSupportedServices.add(item);
        }
      }
    } catch (CfwException e) {
      logger.severe("Unexpected error while processing loadServiceTypes", e);
      LocalizedMessage summaryMsg = new LocalizedMessage(SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId("SSA_LOAD_SVC_TYPE_PREF_EXCEPTION"));
     
      LocalizedMessage detailMsg = summaryMsg;
      EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(
              MessageType.ERROR, summaryMsg, detailMsg);
      EMApplicationException emAppEx = new EMApplicationException(emAppExMsg);
      
      throw emAppEx;
    }
    
  }
  
  /**
   * Builds a fixed list of nine locale options in a set order; each value is a language or
   * language_COUNTRY code, and its label and description are both the bundle message keyed by that
   * code. These codes have the form setUserLocale splits and getUserLocale returns, so a stored
   * locale matches one of these values.
   */
  private void loadEmSupportedLocales() {
    
    allSupportedLocales = new ArrayList<SelectItem>();
    String label = null;
    SelectItem item = null;
    
    //en
     label = SSAConsolePublicUiUtil
        .getSsaPublicUiRscBundleMsgFromId("en");
     item = new SelectItem("en", label,label);
    
    allSupportedLocales.add(item);
    
    //es
    label = SSAConsolePublicUiUtil
       .getSsaPublicUiRscBundleMsgFromId("es_ES");
    item = new SelectItem("es_ES", label,label);
    
    allSupportedLocales.add(item);
    
    //zh_CN
    label = SSAConsolePublicUiUtil
       .getSsaPublicUiRscBundleMsgFromId("zh_CN");
    item = new SelectItem("zh_CN", label,label);
    
    allSupportedLocales.add(item);
    
    //zh_TW
    label = SSAConsolePublicUiUtil
       .getSsaPublicUiRscBundleMsgFromId("zh_TW");
    item = new SelectItem("zh_TW", label,label);
    
    allSupportedLocales.add(item);
    
   //ja
    label = SSAConsolePublicUiUtil
       .getSsaPublicUiRscBundleMsgFromId("ja");
    item = new SelectItem("ja", label,label);
    
    allSupportedLocales.add(item);
    
  //ko
    label = SSAConsolePublicUiUtil
       .getSsaPublicUiRscBundleMsgFromId("ko");
    item = new SelectItem("ko", label,label);
    
    allSupportedLocales.add(item);
    
    //fr
    label = SSAConsolePublicUiUtil
       .getSsaPublicUiRscBundleMsgFromId("fr");
    item = new SelectItem("fr", label,label);
    
    allSupportedLocales.add(item); 
    
    //pt_BR
    label = SSAConsolePublicUiUtil
       .getSsaPublicUiRscBundleMsgFromId("pt_BR");
    item = new SelectItem("pt_BR", label,label);
    
    allSupportedLocales.add(item);
    
    //de
    label = SSAConsolePublicUiUtil
       .getSsaPublicUiRscBundleMsgFromId("de");
    item = new SelectItem("de", label,label);
    
    allSupportedLocales.add(item);
  }
 
  /**
   * Sends a test notification to the address from getEmailId as the only recipient, with subject
   * and body read from the bundle in the preference's locale. It dereferences userPreference
   * without a check, so init must have run first, and any failure from the dispatcher propagates
   * to the caller.
   */
  public void processTestEmailId() throws Exception {
    logger.entering(CLASS_NAME, "processTestEmailId()", new Object[] {getEmailId()});
    
    EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
    
    String emailId = getEmailId();
    String[] receipents = new String[] {emailId};
    
    Locale locale = userPreference.getUserLocale();
    String user = ctx.getEMUser();
     
  
    
    EmailServiceNotificationDispatcher.sendSsaNotification(
        emailId , user ,receipents, null, null,
        SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId("SSA_USR_PREF_EMAIL_SUB", locale),
        
        SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId("SSA_USR_PREF_EMAIL_MSG", locale), null, locale);
    
    logger.exiting(CLASS_NAME, "processTestEmailId()");
  }

  /**
   * Refreshes both preference entries in the map, then finds the user preference application
   * module through the binding context and hands it the whole map. Validation runs first, so if it
   * throws, saving is never reached; a missing data control or module raises a
   * NullPointerException, and every exception is logged and rethrown as is.
   */
  public void processApply() throws Exception {
    logger.entering(CLASS_NAME, "processApply()", new Object[0]);
    
    try{
      userPreferenceMap.put("SSA_USER_PREF_DATA_OLD", cloneUserPreference);
      userPreferenceMap.put("SSA_USER_PREF_DATA", userPreference); 
     
    DCDataControl dc = BindingContext.getCurrent()
        .findDataControl("SdkssaServiceUserPreferenceAMDataControl");
    if (dc == null)
    {
      throw new NullPointerException("Error loading UserPreferences Datacontrol");
    }
    SdkssaServiceUserPreferenceAM am =
      (SdkssaServiceUserPreferenceAM) dc.getApplicationModule();
    if (am == null)
    {
      throw new NullPointerException("Error loading UserPreferences App Module");
    }
    am.validateUserPreferences(userPreferenceMap);
    am.saveUserPreferences(userPreferenceMap);
   } catch(Exception exp) {
     logger.severe("Error Saving user preferences", exp);
     throw exp;
   }
    
    
    
    logger.exiting(CLASS_NAME, "processApply()");
  }
  
  public void setUserLocale(String userLocale) {
    // Null or blank input, and calls made before a preference is loaded, leave the stored locale
    // unchanged.
    if (userLocale == null || userLocale.trim().isEmpty() || userPreference == null)
      return;
    
    String language = null;
    String country = null;
    
    // Splits at the first underscore: "pt_BR" gives language "pt" and country "BR", while "en" has
    // no underscore and gives language "en" with an empty country.
    int i =  userLocale.indexOf('_');
    
    if(i== -1) {
      language = userLocale;
      country = "";
    } else {
      language  = userLocale.substring(0, i);
      country = userLocale.substring(i+1);
    }
    
    userPreference.setUserLocale(new Locale(language, country));
  }
  
  public String getUserLocale() {
    // Falls back to "en" when nothing is loaded or no locale is stored; otherwise Locale.toString
    // yields forms such as "zh_TW" that match the option values from loadEmSupportedLocales.
    String userLocale = Locale.ENGLISH.toString();
    if (userPreference != null)
    {
      userLocale = (userPreference.getUserLocale() != null) ? userPreference.getUserLocale()
          .toString() : Locale.ENGLISH.toString();
    }
    return userLocale;
  }

  public String getDefaultService() {
    // "DBAAS" is returned only before a preference is loaded; a loaded preference with no default
    // service returns null.
    if (userPreference != null)
    {
      return userPreference.getDefaultService();
    }

    return "DBAAS";

  }

  public void setDefaultService(String newService)
  {
    // Like the other setters here, a call made before init has loaded a preference is ignored.
    if (userPreference != null)
    {
      userPreference.setDefaultService(newService);
    }
  }
  
  public void setInstanceExpiryNotificationEnabled(boolean instanceExpiryNotificationEnabled) {
    if(userPreference != null) {
      userPreference.setInstanceExpiryNotificationEnabled(instanceExpiryNotificationEnabled);
    }
  }
  
  public boolean isInstanceExpiryNotificationEnabled() {
    // Returns false when no preference is loaded; the day getters rely on this check before they
    // dereference userPreference.
    if(userPreference != null) {
      return userPreference.isInstanceExpiryNotificationEnabled();
    }
    
    return false;
  }
  
public void setQuotaNotificationEnabled(boolean quotaNotificationEnabled) {
    if(userPreference != null) {
      userPreference.setQuotaNotificationEnabled(quotaNotificationEnabled);
    }
  }
  
  public boolean isQuotaNotificationEnabled() {
    if(userPreference != null) {
      return userPreference.isQuotaNotificationEnabled();
    }
    
    return false;
  }
  
  public void setRequestStatusChangeNotificationEnabled(boolean requestStatusChangeNotificationEnabled) {
    if(userPreference != null) {
      userPreference.setRequestStatusChangeNotificationEnabled(requestStatusChangeNotificationEnabled);
    }
  }
  
  public boolean isRequestStatusChangeNotificationEnabled() {
    if(userPreference != null) {
      return userPreference.isRequestStatusChangeNotificationEnabled();
    }
    
    return false;
  }
 
  public void setFirstNotificationDays(Integer firstNotificationDays) {
    if(userPreference != null) {
      // A null value is ignored, so the previously stored number of days stays in place.
      if(firstNotificationDays!= null) {
        userPreference.setFirstNotificationDays(firstNotificationDays);
      }
    }
  }
  
  /**
   * Returns null unless expiry notification is on and the stored day count is positive: enabled
   * with 7 days gives 7, enabled with 0 gives null, and disabled gives null whatever is stored.
   */
  public Integer getFirstNotificationDays() {
    Integer nday = null;
    if(isInstanceExpiryNotificationEnabled()) {
    
      int days = userPreference.getFirstNotificationDays();
      if(days > 0) {
        nday = days;
      }
    }
    
    return nday;
  }
  
  public void setSecondNotificationDays(Integer secondNotificationDays) {
    if(userPreference != null) {
      if(secondNotificationDays != null) {
        userPreference.setSecondNotificationDays(secondNotificationDays);
      }
    }
  }
  
  /**
   * Follows the same rule as getFirstNotificationDays, using the second day count.
   */
  public Integer getSecondNotificationDays() {
    Integer nday = null;
    if(isInstanceExpiryNotificationEnabled()) {
      
      int days = userPreference.getSecondNotificationDays();
      if(days > 0) {
        nday = days;
      }
    }
    
    return nday;
  }
  
  public void setQuotaThresholdValue(Integer quotaThresholdValue) {
    if(userPreference != null) {
      if(quotaThresholdValue != null){
        // The whole number is stored as a float, so 80 becomes 80.0.
        userPreference.setQuotaThresholdValue(quotaThresholdValue.floatValue());
      }          
    }
  }
  
  /**
   * Returns null unless quota notification is on and the stored threshold is positive; the float
   * is truncated toward zero, so 75.9 gives 75, and 0.5 passes the check but gives 0.
   */
  public Integer getQuotaThresholdValue() {
    Integer nday = null;
    if(isQuotaNotificationEnabled()) {
      
      float days = userPreference.getQuotaThresholdValue();
      if(days > 0) {
        nday = (int)days;
      }
    }
    
    return nday;
  }
  
  public void setRequestStatusForWhichNotificationsAreEnabled(
    List<RequestStatus> requestStatusForWhichNotificationsAreEnabled) {
    // A null or empty selection is ignored, leaving the previously stored list of statuses in
    // place.
    if (userPreference != null
        && requestStatusForWhichNotificationsAreEnabled != null
        && !requestStatusForWhichNotificationsAreEnabled.isEmpty())
    {

      userPreference
          .setRequestStatusForWhichNotificationsAreEnabled(requestStatusForWhichNotificationsAreEnabled);
    }
  }
  
  /**
   * Null whenever request status change notification is off, whatever list is stored.
   */
  public List<RequestStatus> getRequestStatusForWhichNotificationsAreEnabled() {
    List<RequestStatus> reqStatus = null;
    if(isRequestStatusChangeNotificationEnabled()) {
      reqStatus = userPreference.getRequestStatusForWhichNotificationsAreEnabled();
    }
    
    return reqStatus;
  }
  
  public void setEmailId(String emailId){
    
    // Blank input is ignored; otherwise the whole e-mail list is replaced by a single-element
    // fixed-size list holding the value as given, without trimming.
    if(userPreference != null && emailId != null && !emailId.trim().isEmpty()) {
      /*
       * UI implicitly supports only 1 email 
       */
      userPreference.setEmailIds(Arrays.asList(new String[] {emailId}));
    }
    
  }
  
  /**
   * Returns the first stored address, or an empty string when nothing is loaded or the list is
   * null or empty.
   */
  public String getEmailId() {
    
    if(userPreference != null) {
      List<String> eIds = userPreference.getEmailIds();
      if(eIds != null && !eIds.isEmpty()) {
      //UI implicitly supports only 1 email 
        return eIds.get(0);
      }
    } 
    
    return "";
  }
  
  /*
   *Getters of several components 
   */
  
  public List<RequestStatus> getAllApplicableRequestStatus(){
    // Null until init has run.
    return allApplicableRequestStatus;
  }
  
  public List<SelectItem> getAllSupportedLocales() {
    return allSupportedLocales;
  }
  
  /**
   * Returns the service family options built by loadServiceFamilies.
   */
  public List<SelectItem> getAllServiceTypes() {
    return allSupportedServices;
  }
  
  /**
   * Each slot getter returns a placeholder region when fewer handlers were accepted than the
   * slot's position.
   */
  public SsaServiceRegion getFirstSvcRegion() {
    return firstSvcRegion;
  }
  
  public SsaServiceRegion getSecondSvcRegion() {
    return secondSvcRegion;
  }
  
  public SsaServiceRegion getThirdSvcRegion() {
    return thirdSvcRegion;
  } 
  
  public SsaServiceRegion getFourthSvcRegion() {
    return fourthSvcRegion;
  }
  
  public SsaServiceRegion getFifthSvcRegion() {
    return fifthSvcRegion;
  }
  
  public SsaServiceRegion getSixthSvcRegion() {
    return sixthSvcRegion;
  }
  
  public SsaServiceRegion getSeventhSvcRegion() {
    return seventhSvcRegion;
  }
  
  public SsaServiceRegion getEigthSvcRegion() {
    return eigthSvcRegion;
  }
  
  public SsaServiceRegion getNinthSvcRegion() {
    return ninthSvcRegion;
  }
  
  public SsaServiceRegion getTenthSvcRegion() {
    return tenthSvcRegion;
  }
  
  /**
   * Returns the live map itself, so entries a caller adds or changes are part of what processApply
   * passes on.
   */
  public Map<String, Object> getUserPreferenceMap() {
    return userPreferenceMap;
  }
  /*
   * Wraps a user preference handler for the UI:
   * returns a task flow ID which on UI could be added as a region on the UI
   */
  public class SsaServiceRegion {
    
    /**
     * Reference parsed by getUsrPrefTaskFlow; for a handler region it is whatever the handler
     * returned, even when that is blank or null.
     */
    private String taskFlowId;
    private boolean renderTaskFlow = false;
    private LocalizableString hdrDisplay; 
        
    /**
     * Renders the handler's task flow only when its reference is non-blank, and takes the header
     * from the handler only in that case; otherwise hdrDisplay stays null and getHdrDisplayName
     * falls back to the bundle title.
     */
    public SsaServiceRegion(HandlerProxy proxy) {
      if(proxy != null) {
        taskFlowId = proxy.getTaskflowRef();
        if(taskFlowId != null && !taskFlowId.trim().isEmpty()) {
          renderTaskFlow = true;
          hdrDisplay = proxy.getDisplayName();
          
        }
      }
    }
    
    /**
     * Placeholder used for unfilled slots: it is not rendered unless setRenderTaskFlow changes
     * that, and its header is SSA_USR_PREF_TITLE from the console message bundle.
     */
    public SsaServiceRegion() {
      taskFlowId = DEFAULT_PLACEHOLDER_TF;
      renderTaskFlow = false;
      hdrDisplay = LocalizableString.getLocalizableString("SSA_USR_PREF_TITLE", "oracle.sysman.sdkImpl.ssa.console.ui.SdkssaConsolePublicUiMsg");
    }
    
    /**
     * Parses the stored string on every call rather than keeping a TaskFlowId.
     */
    public TaskFlowId getUsrPrefTaskFlow(){
      return TaskFlowId.parse(taskFlowId);
    }  
    
    public String getHdrDisplayName() {
      if(hdrDisplay != null) {
        // Localized to the locale of the current execution context, not to the user's saved
        // preference locale.
        return hdrDisplay.getLocalizedString(EMExecutionContext.getExecutionContext().getLocale());
      } 
      
      // Reached for regions built from a null proxy or a blank task flow reference, since their
      // header was never set.
      return SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId("SSA_USR_PREF_TITLE");
    }
    public void setRenderTaskFlow(boolean renderTaskFlow) {
      this.renderTaskFlow = renderTaskFlow;
    }
    
    public boolean isRenderTaskFlow() {
      return renderTaskFlow;
    }
    
  
  }
  
    
}
