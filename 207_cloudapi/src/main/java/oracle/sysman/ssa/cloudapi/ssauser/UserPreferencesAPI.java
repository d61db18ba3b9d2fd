/*
 * Serves a REST resource for the calling user's self-service preferences: a catalog of links,
 * general notification settings, and preferences for each service family. General settings are
 * loaded into instance fields for the current user. Each update helper changes that loaded object
 * and appends its validation messages to a shared list, and the object is written back only when
 * that list is still empty. Service-family requests use the CFW user preference manager for
 * families in a fixed set when that manager holds preferences for them. Otherwise they use a
 * pooled application module, which each such method releases in a finally block.
 */
package oracle.sysman.ssa.cloudapi.ssauser;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emInternalSDK.cfw.core.servicefamily.ServiceFamily;
import oracle.sysman.emInternalSDK.cfw.core.servicetype.ServiceTypeManager;
import oracle.sysman.emInternalSDK.cfw.core.servicetype.ServiceTypeManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.userpreference.UserPreferenceManager;
import oracle.sysman.emInternalSDK.cfw.core.userpreference.UserPreferenceManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.service.home.CfwServiceFamilyHome;
import oracle.sysman.emInternalSDK.cfw.service.home.CfwServiceHomeDataStore;
import oracle.sysman.emInternalSDK.cloud.DisplayableComparator;
import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.exception.UnSupportedOperationException;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerManager;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerType;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceUserPreferenceAM;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.xaas.notification.EmailServiceNotificationDataStore;
import oracle.sysman.emInternalSDK.cloud.xaas.userpreference.SsaUserPreferenceData;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cloud.model.util.SSAModelUtil;
import oracle.sysman.sdkImpl.cloud.model.util.SSAUserPreferenceUtil;
import oracle.sysman.ssa.cloudapi.pojo.common.SsaStatusMessage;
import oracle.sysman.ssa.cloudapi.pojo.userpreferences.GeneralPreferencesEntity;
import oracle.sysman.ssa.cloudapi.pojo.userpreferences.GeneralPreferencesUpdate;
import oracle.sysman.ssa.cloudapi.pojo.userpreferences.InstanceExpiry;
import oracle.sysman.ssa.cloudapi.pojo.userpreferences.Quota;
import oracle.sysman.ssa.cloudapi.pojo.userpreferences.Request;
import oracle.sysman.ssa.cloudapi.pojo.userpreferences.ServicePreferences;
import oracle.sysman.ssa.cloudapi.pojo.userpreferences.ServicePreferencesCatalog;
import oracle.sysman.ssa.cloudapi.pojo.userpreferences.ServicePreferencesCatalogItem;
import oracle.sysman.ssa.cloudapi.pojo.userpreferences.ServicePreferencesMetadata;
import oracle.sysman.ssa.cloudapi.pojo.userpreferences.UserPreferencesCatalog;
import oracle.sysman.ssa.cloudapi.utils.CloudAPIUtils;

/**
 * REST Service Implementation of the /mypreferences resource
 */
@Path("/extws/cloudservices/ssa/cfw/v1/mypreferences")
public class UserPreferencesAPI {

     /**
      * Records only whether the loaded preferences were newly created ("CREATE_MODE") or found in
      * the repository ("UPDATE_MODE"); loadUserPreferences writes the "USR_PREF_MODE" key on each
      * load.
      */
     private Map<String, Object> userPreferenceMap = new HashMap<String, Object>();
     /**
      * Maps each locale code a client may send to its English display name. Insertion order is
      * kept so the list of supported locales in an error message always reads in the same order,
      * starting with "en".
      */
     private static Map<String, String> localeMap = new LinkedHashMap<String, String>();
     /**
      * Maps the request status labels clients send and see to RequestStatus constants; labels are
      * matched exactly and are case sensitive, so "success" is rejected. Some labels differ from
      * the constant, for example "CANCELED" maps to CANCELLED and "RUNNING" to EXECUTING.
      */
     private static Map<String, RequestStatus> requestStatusMap= new LinkedHashMap<String, RequestStatus>();
     /**
      * Shared by all instances and replaced as a whole by loadServiceTypes. Because the field is
      * volatile and is swapped for a fully built map, a reader sees either the previous table or
      * the new one, never a half-filled map. Keys are service family identifiers and values are
      * display names, which may be null.
      */
     private static volatile Map<String, String> serviceTypeMap = new LinkedHashMap<String, String>();
     /**
      * Collects validation messages during one general-preferences update; it is reset at the
      * start of updateGeneralPreferences, and a non-empty list blocks the save.
      */
     private List<LocalizableString> locStringList;

     /**
      * Preferences of the current user as loaded by loadUserPreferences; all general-preference
      * read and update helpers work on this object, so loadUserPreferences must run before them.
      */
     private SsaUserPreferenceData userPreference;
     /**
      * Copy taken with clone() right after loading, before any update helper has changed
      * userPreference.
      */
     private SsaUserPreferenceData cloneUserPreference;

     /**
      * Pooled application module taken from SSAModelUtil by the service-family methods and handed
      * back in their finally blocks.
      */
     private SdkssaServiceUserPreferenceAM userPrefAM;

     /**
      * Request locale captured when the resource is constructed; used to pick localized messages
      * and to upper- or lower-case family names.
      */
     private Locale locale;
     private String CLASS_NAME = UserPreferencesAPI.class.getName();
     /**
      * Appended to the canonical link of this resource to build the general and services links in
      * the catalog.
      */
     private final String GENERAL_PREFERENCES_PATH_URI = "/general";
     private final String SERVICES_PREFERENCES_PATH_URI = "/services";
     private static final Logger s_log = Logger.getLogger("admin.restapi");

     /**
      * Request status label meaning every status except the ending ones; it is accepted in updates
      * and appended to the list of supported labels in error messages.
      */
     private static final String ALL = "ALL";
     /**
      * Emails longer than 2000 characters produce a validation message.
      */
     private static final int EMAIL_ADDRESS_MAXIMUM_LENGTH = 2000;
     /**
      * Exclusive upper bound for notification days, so accepted values are 1 to 999.
      */
     private static final int INSTANCE_EXPIRY_UPPER_BOUND = 1000;
     /**
      * Inclusive upper bound for the quota threshold, so accepted values are 1 to 100.
      */
     private static final int QUOTA_THRESHOLD_UPPER_BOUND = 100;

     // Service families whose user preferences have been migrated to the CFW user preference API
     private static final Set<String> legacyFamiliesPortedtoCfw = new HashSet<String>();

     static {
          // Static tables are filled once when the class loads and are only read afterwards.
          localeMap.put("en", "English");
          localeMap.put("es_ES", "Spanish");
          localeMap.put("zh_CN", "Simplified Chinese");
          localeMap.put("zh_TW", "Traditional Chinese");
          localeMap.put("ja", "Japanese");
          localeMap.put("ko", "Korean");
          localeMap.put("fr", "French");
          localeMap.put("pt_BR", "Brazilian Portuguese");
          localeMap.put("de", "German");

          // The keys here are the only labels updateRequestStatusList accepts besides ALL.
          requestStatusMap.put("INCOMPLETE", RequestStatus.INCOMPLETE);
          requestStatusMap.put("SCHEDULING", RequestStatus.SCHEDULING);
          requestStatusMap.put("SCHEDULING ERROR", RequestStatus.ERROR_SCHEDULING);
          requestStatusMap.put("SCHEDULED", RequestStatus.SCHEDULED);
          requestStatusMap.put("CANCELED", RequestStatus.CANCELLED);
          requestStatusMap.put("INSUFFICIENT QUOTA", RequestStatus.NO_QUOTA_ERROR);
          requestStatusMap.put("INSUFFICIENT RESOURCES IN ZONE", RequestStatus.NO_RESOURCE_ERROR);
          requestStatusMap.put("IN PROGRESS", RequestStatus.IN_PROGRESS);
          requestStatusMap.put("EXECUTION ERROR", RequestStatus.EXECUTION_ERROR);
          requestStatusMap.put("PARTIALLY SUCCEEDED", RequestStatus.PARTIAL_SUCCEEDED);
          requestStatusMap.put("SUCCESS", RequestStatus.SUCCESS);
          requestStatusMap.put("RUNNING", RequestStatus.EXECUTING);

          // add service families migrated to CFW here
          legacyFamiliesPortedtoCfw.add("DBAAS");
          // Family names are stored in upper case; callers upper-case the incoming family name
          // with the request locale before checking this set.
          legacyFamiliesPortedtoCfw.add("MWAAS");

     }
     /**
      * Context for obtaining information.
      */
     @Context
     UriInfo uriInfo;

     /**
      * Constructor
      */
     public UserPreferencesAPI() {
          // Reads the locale from the execution context bound to the current request, so
          // construction needs that context in place.
          this.locale = EMExecutionContext.getExecutionContext().getLocale();
     }

     /**
      * Gets the top level view of user preferences.
      *
      * @return 200 OK on success
      *
      * <pre>
      * GET /mypreferences
      * </pre>
      *
      * @see UserPreferencesCatalog
      */
     @GET
     @Produces({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
     public Response getUserPreferences()
     {
          // The catalog holds only links derived from the request URI; no preference data is read
          // here.
          s_log.entering(CLASS_NAME, "getUserPreferences()", new Object[0]);
          Response response = null;

          try {
               String canonicalLink = CloudAPIUtils.getCanonicalLink(uriInfo);
               // For a canonical link ".../mypreferences", the catalog points to
               // ".../mypreferences/general" and ".../mypreferences/services".
               UserPreferencesCatalog userPreferencesEntity = new UserPreferencesCatalog(canonicalLink, canonicalLink + GENERAL_PREFERENCES_PATH_URI,
                         canonicalLink + SERVICES_PREFERENCES_PATH_URI);

               response = Response.ok(userPreferencesEntity).build();

          }
          catch (Exception e) { // Catch All
               // Any failure yields a 500 response with a localized message instead of propagating
               // to the container.
               s_log.severe("Error occured while getting user preferences catalog : ", e);
               String internalErrMsg = CloudAPIUtils.getResourceString("USER_PREFERENCE_CATALOG_GET_FAILURE", locale);
               response = Response.status(Response.Status.INTERNAL_SERVER_ERROR).
                         entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
          }
          s_log.exiting(CLASS_NAME, "getUserPreferences()");
          return response;
     }

     /**
      * Gets the general view of cloud user preferences.
      *
      * @return 200 OK on success
      *
      * <pre>
      * GET /mypreferences/general
      * </pre>
      *
      * @see GeneralPreferencesEntity
      */
     @GET
     @Path("general")
     @Produces({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
     public Response getGeneralPreferences() {
          s_log.entering(CLASS_NAME, "getGeneralPreferences()", new Object[0]);

          String responseString = null;
          Response response = null;
          try {

               // Loading must come first because the entity below is built from the userPreference
               // field, and the service type table is needed to turn the default service key into
               // a display name.
               loadUserPreferences();
               loadServiceTypes();
               GeneralPreferencesEntity generalPreferenceEntity = new GeneralPreferencesEntity();
               // Only the first stored address is returned; an absent or empty list leaves the
               // address null, which the next check turns into an empty string.
               List<String> emailIds = userPreference.getEmailIds();
               if (emailIds != null && emailIds.size() > 0) {
                    generalPreferenceEntity.setEmailAddress(emailIds.get(0));
               }
               if (generalPreferenceEntity.getEmailAddress() == null) {
                    generalPreferenceEntity.setEmailAddress("");
               }

               // The stored Locale is turned back into a table key with toString(): Locale("pt",
               // "BR") gives "pt_BR" and maps to "Brazilian Portuguese". A locale not in the table
               // yields a null display name.
               generalPreferenceEntity.setLocale(localeMap.get(userPreference.getUserLocale().toString()));
               generalPreferenceEntity.setRequestNotifications(userPreference.isRequestStatusChangeNotificationEnabled());

               // An empty list is set first so the response carries a status list even when
               // request notifications are disabled.
               List<String> requestStatusStringList = new ArrayList<String>();
               generalPreferenceEntity.setRequestStatus(requestStatusStringList);
               if (userPreference.isRequestStatusChangeNotificationEnabled()) {
                    List<RequestStatus> requestStatusList = userPreference.getRequestStatusForWhichNotificationsAreEnabled();
                    if (requestStatusList != null) {
                         // Each status is reported with its enum toString() form.
                         for (RequestStatus requestStatusItem : userPreference.getRequestStatusForWhichNotificationsAreEnabled()) {
                              requestStatusStringList.add(requestStatusItem.toString());
                         }
                    }
                    generalPreferenceEntity.setRequestStatus(requestStatusStringList);
               }

               // Notification days and the quota threshold are copied only when the matching
               // notification is enabled; otherwise those fields stay at the entity's defaults.
               generalPreferenceEntity.setInstanceExpiryNotifications(userPreference.isInstanceExpiryNotificationEnabled());

               if (userPreference.isInstanceExpiryNotificationEnabled()) {
                    generalPreferenceEntity.setDaysBeforeFirstNotification(userPreference.getFirstNotificationDays());
                    generalPreferenceEntity.setDaysBeforeSecondNotification(userPreference.getSecondNotificationDays());
               }

               generalPreferenceEntity.setQuotaNotifications(userPreference.isQuotaNotificationEnabled());
               if (userPreference.isQuotaNotificationEnabled()) {
                    generalPreferenceEntity.setQuotaThreshold(userPreference.getQuotaThresholdValue());
               }

               // Yields the display name of the default service, or null when the stored key is
               // not among the loaded service types.
               generalPreferenceEntity.setDefaultServiceType(serviceTypeMap.get(userPreference.getDefaultService()));

               String canonicalLink = CloudAPIUtils.getCanonicalLink(uriInfo);

               generalPreferenceEntity.setCanonicalLink(canonicalLink);
               // The entity is serialized to a JSON string here, and that string becomes the
               // response body.
               ObjectMapper mapper = new ObjectMapper();
               responseString = mapper.writeValueAsString(generalPreferenceEntity);
               response = Response.ok(responseString).build();
          } catch (Exception e) {
               s_log.severe("Error occured while getting general user preferences: ", e);
               String internalErrMsg = CloudAPIUtils.getResourceString("GENERAL_PREFERENCE_GET_FAILURE", locale, "");
               response = Response.status(Response.Status.INTERNAL_SERVER_ERROR).
                         entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
          }
          s_log.exiting(CLASS_NAME, "getGeneralPreferences()");
          return response;
     }

     /**
      * Updates the subscription to general preferences
      * @return 200 OK on success
      *
      * @param generalPreferencesUpdate An instance of the general preferences update Pojo. A JSON example is given below.
      *<pre>
      *{
      *  "emailAddress": "user@mail.example",
      *  "locale": "fr",
      *  "request": {
      *  "requestNotifications": true,
      *       "requestStatus": [
      *           "SCHEDULED",
      *           "SUCCESS",
      *           "EXECUTION ERROR"
      *       ]
      *   },
      *    "defaultServiceType": "COMPUTE",
      *    "instanceExpiry": {
      *    "instanceExpiryNotifications": true,
      *    "daysBeforeFirstNotification": 8,
      *    "daysBeforeSecondNotification": 5
      *   },
      *    "quota": {
      *    "quotaNotifications": true,
      *    "quotaThreshold": 85
      *  }
      *}
      * </pre>
      *
      * <pre>
      * PUT /mypreferences/general
      * </pre>
      *
      */
     @PUT
     @Path("general")
     @Produces({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
     public Response updateGeneralPreferences(GeneralPreferencesUpdate generalPreferencesUpdate) {
          s_log.entering(CLASS_NAME, "updateGeneralPreferences()", new Object[0]);

          Response response = null;

          try {

               // Both loads must precede the update helpers: they mutate userPreference and check
               // default service types against serviceTypeMap.
               loadUserPreferences();
               loadServiceTypes();
               // A fresh list per call; each update helper and validateNotificationEmail append to
               // it instead of throwing, so one response can report every invalid field.
               locStringList = new ArrayList<LocalizableString>();

               // Helpers skip null sections of the payload, so a partial update keeps the stored
               // values for everything it omits.
               updateEmailAddress(generalPreferencesUpdate.getEmailAddress());
               updateUserLocale(generalPreferencesUpdate.getLocale());
               updateRequestValues(generalPreferencesUpdate.getRequest());
               updateInstanceExpiryValues(generalPreferencesUpdate.getInstanceExpiry());
               updateQuotaValues(generalPreferencesUpdate.getQuota());
               updateDefaultServiceType(generalPreferencesUpdate.getDefaultServiceType());

               //validate the notification email
               validateNotificationEmail();

               // throw exception if validation failed
               if (locStringList.size() > 0) {
                    // The helpers have already changed userPreference even for invalid values, for
                    // example an unsupported locale; throwing here keeps those changes from
                    // reaching saveGeneralPreferences.
                    throw new SSADataValidationException(locStringList);
               }

               // Writes the whole preference object for the current user, both the fields just
               // changed and the ones left as loaded.
               saveGeneralPreferences();

               String successMessage = CloudAPIUtils.getResourceString("GENERAL_PREFERENCE_UPDATE_SUCCESS", locale);
               response = Response.ok(new SsaStatusMessage(successMessage)).build();

          } catch (SSADataValidationException e) {
               // Validation failures become 400 with the localized messages; any other failure,
               // such as a load or save error wrapped in RuntimeException, becomes 500.
               s_log.warning("Invalid data entered for updating general preferences : ", e);
               response = Response.status(Response.Status.BAD_REQUEST).entity(CloudAPIUtils.getLocalizeValidationMessage(e, locale)).build();

          } catch (Exception e) {
               s_log.severe("Error occured while updating general preferences : ", e);
               String internalErrMsg = CloudAPIUtils.getResourceString("GENERAL_PREFERENCE_UPDATE_FAILURE", locale);
               s_log.exiting(CLASS_NAME, "updateGeneralPreferences()");
               response = Response.status(Response.Status.INTERNAL_SERVER_ERROR).
                         entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
          }
          return response;
     }

     /**
      * Returns all the service families registered with CFW
      * @return All the {@link ServiceFamily} which have been registered with CFW
      * @throws CfwException
      */
     private List<ServiceFamily> getAllFamilies() throws CfwException {
          // Expects CfwContext to be set already, since the manager is obtained for
          // CfwContext.getContext().
          List<ServiceFamily> families = null;
          ServiceTypeManagerFactory stmFactory = ServiceTypeManagerFactory.getFactoryInstance();
          ServiceTypeManager stm = null;

          try {
               stm = stmFactory.getServiceTypeManager(CfwContext.getContext());
               families = stm.getAllServiceFamilies();
          } catch (CfwException e) {
               // The exception is logged and rethrown so the caller's catch-all turns it into a
               // 500 response.
               s_log.warning ("Unable to fetch service families",
                         new Object[] { e.getMessage() });
               throw e;
          }
          return families;
     }


     /**
      * Gets the user preferences for services. The response provides the list of
      * all the supported cloud services for which service preferences are
      * supported. The user can then fetch through the link provided for understanding
      * the foundation view of a particular Service family.
      *
      * @return 200 OK
      *
      * <pre>
      * GET /mypreferences/services
      * </pre>
      *
      * @see ServicePreferencesCatalog
      * @see ServicePreferencesCatalogItem
      */
     @GET
     @Path("services")
     @Produces({ MediaType.APPLICATION_JSON })
     public Response getServicePreferences() {
          String preferenceOutput;

          try {

               EMExecutionContext context = EMExecutionContext.getExecutionContext();
               // The CFW context is bound from the current request's connection, locale and user;
               // the finally block below removes it on every path.
               CfwContext.setContext(context.getConnection(), context.getLocale(), context.getEMUser());

               // fetch all the families registered with CFW
               List<ServiceFamily> allFamilies = getAllFamilies();

               // get all the user preferences from the CFW APis
               UserPreferenceManagerFactory upmFactory = UserPreferenceManagerFactory.getFactoryInstance();
               UserPreferenceManager upm = upmFactory.getUserPreferenceManager(CfwContext.getContext());
               // Nested map from service family name to preference maps; the family key is looked
               // up as given, without case conversion.
               Map<String, Map<String, Map<String, ValueHolder>>> allServicePreferenceMap = upm.getAllServicesUserPreferences();

               userPrefAM = SSAModelUtil.getUserPrefAppModule();
               String canonicalLink = CloudAPIUtils.getCanonicalLink(uriInfo);
               String itemCanonicalLink = null;
               String[] args = null;

               // Handler proxies for USER_PREFERENCES; the set may be null or empty, in which case
               // only CFW-backed families can appear in the catalog.
               SortedSet<HandlerProxy> handlerProxies = HandlerManager.getHandlerProxies(HandlerType.USER_PREFERENCES, args);
               List<ServicePreferencesCatalogItem> preferenceItems = new ArrayList<ServicePreferencesCatalogItem>();
               ServicePreferencesCatalogItem preferenceItem = null;

               /* Add the service families providing user preference handlers via the HandlerManager.
                  Families migrated to CFW that already have CFW preferences are skipped here and
                  added by the loop over the CFW families below.
               */

               if (handlerProxies != null && !handlerProxies.isEmpty()) {

                    for (HandlerProxy proxy : handlerProxies) {
                         String serviceFamily = proxy.getServiceFamily();
                         // For a family in the CFW set, the handler entry is skipped when CFW
                         // already holds preferences for it, so the second loop adds it from CFW
                         // data instead and no family is listed twice.
                         if (legacyFamiliesPortedtoCfw.contains(serviceFamily.toUpperCase(locale))) {

                              Map<String, Map<String, ValueHolder>> preferenceMapForFamily = allServicePreferenceMap.get(serviceFamily);
                              if (preferenceMapForFamily != null && !preferenceMapForFamily.isEmpty())
                                   continue;
                         }
                         // Calling fetchServicePreferences acts as a probe: a family whose handler
                         // throws UnSupportedOperationException is logged and left out. Any other
                         // exception ends the whole request with a 500 response.
                         try {
                              // families not implementing fetchServicePreferences() throw and are left out
                              userPrefAM.fetchServicePreferences(serviceFamily);

                              String displayName = proxy.getDisplayName().getLocalizedString();
                              String description = proxy.getDescription().getLocalizedString();
                              // Item link is the catalog link plus the lower-cased family name,
                              // for example ".../services/dbaas" for "DBAAS".
                              itemCanonicalLink = CloudAPIUtils.formURI(canonicalLink, serviceFamily.toLowerCase(locale));
                              preferenceItem = new ServicePreferencesCatalogItem(displayName, description, serviceFamily, itemCanonicalLink);
                              preferenceItems.add(preferenceItem);
                         } catch (UnSupportedOperationException unEx) {
                              s_log.info("Service family " + serviceFamily + " does not implement " +
                                        "the fetchServicePreferences() method of SsaUserPreferenceHandler. ", new Object[] { unEx });
                         }
                    }
               }

               /*
            Add the families migrated to CFW which have preferences
          */
               for (ServiceFamily family : allFamilies) {
                    // Here the family name is checked against the set exactly as CFW reports it,
                    // without upper-casing.
                    String serviceFamily = family.getSummary().getName();
                    if (legacyFamiliesPortedtoCfw.contains(serviceFamily)) {

                         Map<String, Map<String, ValueHolder>> preferenceMapForFamily = allServicePreferenceMap.get(serviceFamily);
                         // A CFW family appears only when it has at least one preference; an empty
                         // map leaves it out of the catalog.
                         if (preferenceMapForFamily != null && !preferenceMapForFamily.isEmpty()) {
                              itemCanonicalLink = CloudAPIUtils.formURI(canonicalLink, serviceFamily.toLowerCase(locale));
                              // Display name and description come from the CFW family summary and
                              // are localized with the request locale.
                              preferenceItem = new ServicePreferencesCatalogItem(
                                        family.getSummary().getDisplayName().getLocalizedString(locale),
                                        family.getSummary().getDescription().getLocalizedString(locale),
                                        serviceFamily, itemCanonicalLink);
                              preferenceItems.add(preferenceItem);

                         }
                    }
               }
               ServicePreferencesCatalog preferenceCatalog = new ServicePreferencesCatalog(preferenceItems, canonicalLink);
               ObjectMapper oMapper = new ObjectMapper();
               preferenceOutput = oMapper.writeValueAsString(preferenceCatalog);
          }
          catch (Exception e) { // Catch All
               s_log.severe("Error occured while getting top level view of the service preferences : ", e);
               String internalErrMsg = CloudAPIUtils.getResourceString("GET_ALL_SERVICE_PREFS_FAILURE", locale);
               return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
          } finally {
               // Runs on success and on error: the module goes back to the pool and the CFW
               // context is unbound.
               SSAModelUtil.releaseUserPrefAppModule(userPrefAM);
               CfwContext.removeContext();
          }
          return Response.ok(preferenceOutput).build();
     }

     /**
      * Returns the array of user preferences metadata
      * @param serviceFamily
      * @return 200 OK on success
      *
      * <pre>
      * GET /mypreferences/services/{servicefamily}/metadata
      * </pre>
      */

     @GET
     @Path("services/{servicefamily}/metadata")
     @Produces({ MediaType.APPLICATION_JSON })
     public Response getServicePreferencesMetadata(@PathParam("servicefamily") String serviceFamily) {
          ServicePreferencesMetadata preferencesMetadata = null;
          String metadataOutput = null;

          String canonicalLink = CloudAPIUtils.getCanonicalLink(uriInfo);

          try {
               // Families in the CFW set are tried through CFW first; the AM path below serves
               // other families and CFW families with no preferences.
               if (legacyFamiliesPortedtoCfw.contains(serviceFamily.toUpperCase(locale))) {

                    EMExecutionContext context = EMExecutionContext.getExecutionContext();
                    try {
                         CfwContext.setContext(context.getConnection(), context.getLocale(), context.getEMUser());

                         // get the family's user preferences from the CFW APis
                         UserPreferenceManagerFactory upmFactory = UserPreferenceManagerFactory.getFactoryInstance();
                         UserPreferenceManager upm = upmFactory.getUserPreferenceManager(CfwContext.getContext());
                         // Only the family name is passed here; the returned map is keyed by
                         // preference name.
                         Map<String, ValueHolder> cfwUserFamilyPreferences = upm.getServiceFamilyUserPreferences(serviceFamily);
                         // An empty result falls through to the application-module path after the
                         // inner finally has removed the CFW context.
                         if (!cfwUserFamilyPreferences.isEmpty()) {
                              SortedSet<ValueDescriptor> metadataSet = converttoSsaValueDescriptors(cfwUserFamilyPreferences.values());
                              preferencesMetadata = new ServicePreferencesMetadata(metadataSet, canonicalLink);
                              ObjectMapper oMapper = new ObjectMapper();
                              metadataOutput = oMapper.writeValueAsString(preferencesMetadata);
                              return Response.ok(metadataOutput).build();
                         }
                    } finally {
                         CfwContext.removeContext();
                    }

               }
               // Assigns the shared field so the outer finally can return this module to the pool.
               userPrefAM = SSAModelUtil.getUserPrefAppModule();
               SortedSet<ValueDescriptor> metadataSet = userPrefAM.fetchServicePreferences(serviceFamily);
               preferencesMetadata = new ServicePreferencesMetadata(metadataSet, canonicalLink);
               ObjectMapper oMapper = new ObjectMapper();
               metadataOutput = oMapper.writeValueAsString(preferencesMetadata);

          } catch (SSADataValidationException valEx) {
               // Validation failures from the handler become 400 with localized messages; other
               // failures become 500.
               return Response.status(Response.Status.BAD_REQUEST).entity(CloudAPIUtils.getLocalizeValidationMessage(valEx, locale)).build();
          } catch (Exception e) {
               s_log.severe("Error occured while getting user preferences metadata for service family " + serviceFamily, e);
               String internalErrMsg = CloudAPIUtils.getResourceString("GET_SERVICE_PREFS_METADATA_FAILURE", locale);
               return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
          }
          finally { // return the AM to the pool
               // Runs on every exit, including the early CFW return and the error returns.
               SSAModelUtil.releaseUserPrefAppModule(userPrefAM);
          }

          return Response.ok(metadataOutput).build();
     }

     /**
      * Converts CFW value holders into SSA value descriptors, sorted with a {@link DisplayableComparator}.
      * Value types without a matching descriptor are left out.
      *
      * @param valueHolders
      * @return {@link SortedSet} of {@link ValueDescriptor}
      */
     private SortedSet<ValueDescriptor> converttoSsaValueDescriptors(Collection<ValueHolder> valueHolders) {
          ValueDescriptor v1VD;
          // Sorted by DisplayableComparator; descriptors that this comparator ranks equal are kept
          // only once, as TreeSet does.
          SortedSet<ValueDescriptor> metadataSet = new TreeSet<ValueDescriptor>(new DisplayableComparator());

          for (ValueHolder vh : valueHolders) {
               v1VD = null;

               // Names and descriptions are localized now with the request locale and wrapped as
               // constant strings, so later rendering no longer depends on locale.
               LocalizableString name = LocalizableString.getConstant(
                         vh.getValueDescriptor().getDisplayName().getLocalizedString(locale));
               // A null CFW description stays null instead of being wrapped.
               LocalizableString description = null;
               if (vh.getValueDescriptor().getDescription() != null) {
                    description = LocalizableString.getConstant(vh.getValueDescriptor().getDescription()
                              .getLocalizedString(locale));
               }

               // Each supported type casts the CFW default value to the matching Java type and
               // uses the ValueDescriptor constructor for it. Required and secret flags are
               // carried over, and the remaining options are passed as null or an empty array.
               switch (vh.getValueDescriptor().getValueType()) {
                    case STRING:
                         v1VD = new ValueDescriptor(vh.getValueDescriptor().getName(), name, description,
                                   (String) vh.getValueDescriptor().getDefaultValue(), null, null,
                                   vh.getValueDescriptor().isRequired(), vh.getValueDescriptor().isSecret(),
                                   null, new int[]{});
                         break;

                    case INTEGER:
                         v1VD = new ValueDescriptor(vh.getValueDescriptor().getName(), name, description,
                                   (Integer) vh.getValueDescriptor().getDefaultValue(), null, null,
                                   vh.getValueDescriptor().isRequired(), vh.getValueDescriptor().isSecret(),
                                   null, new int[]{});
                         break;

                    case FLOAT:
                         v1VD = new ValueDescriptor(vh.getValueDescriptor().getName(), name, description,
                                   (Float) vh.getValueDescriptor().getDefaultValue(), null, null,
                                   vh.getValueDescriptor().isRequired(), vh.getValueDescriptor().isSecret(),
                                   null, new int[]{});
                         break;

                    case BOOLEAN:
                         v1VD = new ValueDescriptor(vh.getValueDescriptor().getName(), name, description,
                                   (Boolean) vh.getValueDescriptor().getDefaultValue(), null, null,
                                   vh.getValueDescriptor().isRequired(), vh.getValueDescriptor().isSecret(),
                                   null, new int[]{});
                         break;

                    case DATE:
                         v1VD = new ValueDescriptor(vh.getValueDescriptor().getName(), name, description,
                                   (Date) vh.getValueDescriptor().getDefaultValue(), null, null,
                                   vh.getValueDescriptor().isRequired(), vh.getValueDescriptor().isSecret(),
                                   null, new int[]{});
                         break;
                    default:
                         break;
               }
               // Types not listed in the switch leave v1VD null and are not added.
               if (v1VD != null) {
                    metadataSet.add(v1VD);
               }
          }
          return metadataSet;
     }

     /**
      * Gets the preferences for a particular services
      *
      * @param serviceFamily Service family name /internal ID
      * @return 200 OK
      *
      * @see ServicePreferences
      *
      * <pre>
      * GET /mypreferences/services/{servicefamily}
      * </pre>
      */
     @GET
     @Path("services/{servicefamily}")
     @Produces({ MediaType.APPLICATION_JSON })
     public Response getServicePreferences(@PathParam("servicefamily") String serviceFamily) {
          ServicePreferences servicePreferences = null;
          String canonicalLink = CloudAPIUtils.getCanonicalLink(uriInfo);

          try {
               if (legacyFamiliesPortedtoCfw.contains(serviceFamily.toUpperCase(locale))) {

                    EMExecutionContext context = EMExecutionContext.getExecutionContext();
                    try {
                         CfwContext.setContext(context.getConnection(), context.getLocale(), context.getEMUser());

                         // get the family's user preferences from the CFW APis
                         UserPreferenceManagerFactory upmFactory = UserPreferenceManagerFactory.getFactoryInstance();
                         UserPreferenceManager upm = upmFactory.getUserPreferenceManager(CfwContext.getContext());
                         // Map from preference name to value holder for this family.
                         Map<String, ValueHolder> cfwUserFamilyPreferences = upm.getServiceFamilyUserPreferences(serviceFamily);

                         Map<String, String> servicePreferencesMap = new HashMap<String, String>();
                         for (Map.Entry<String, ValueHolder> preference : cfwUserFamilyPreferences.entrySet()) {
                              // Every CFW value is turned into its text form, whatever its
                              // type; a null value stays null.
                              Object prefValue = preference.getValue().getValue();
                              // For example, an Integer value 30 becomes "30" and Boolean true
                              // becomes "true".
                              servicePreferencesMap.put(preference.getKey(), prefValue == null ? null : String.valueOf(prefValue));
                         }

                         // An empty map sends the request on to the application-module path below,
                         // as for families outside the CFW set.
                         if (!servicePreferencesMap.isEmpty()) {
                              return Response.ok(new ServicePreferences(servicePreferencesMap, canonicalLink)).build();
                         }

                    } finally {
                         // Removal is guarded, since the context may not be set if setContext
                         // itself failed.
                         if (CfwContext.isContextSet()) {
                              CfwContext.removeContext();
                         }
                    }
               }
               userPrefAM = SSAModelUtil.getUserPrefAppModule();
               SortedSet<ValueDescriptor> metadataSet = userPrefAM.fetchServicePreferences(serviceFamily);
               // The values returned are the descriptors' default values rendered as strings; see
               // getServicePreferenceMap.
               Map<String, String> servicePreferencesMap = getServicePreferenceMap(metadataSet);
               servicePreferences = new ServicePreferences(servicePreferencesMap, canonicalLink);
          } catch (SSADataValidationException valEx) {
               return Response.status(Response.Status.BAD_REQUEST).entity(CloudAPIUtils.getLocalizeValidationMessage(valEx, locale)).build();

          } catch (Exception e) { // Catch All
               s_log.severe("Error occured while getting the user preferences for service family " + serviceFamily, e);

               String internalErrMsg = CloudAPIUtils.getResourceString("GET_SERVICE_PREFS_FAILURE", locale);
               return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
          }
          finally { // return the AppModule to the pool
               SSAModelUtil.releaseUserPrefAppModule(userPrefAM);
          }
          return Response.ok(servicePreferences).build();
     }

     /**
      * Sets the preference properties for a particular service family
      *
      * @param serviceFamily Service family name /internal ID
      * @param servicePreferences {@link ServicePreferences}
      *
      * @return 200 OK
      *
      * <pre>
      * PUT /mypreferences/services/{servicefamily}
      * </pre>
      *
      */
     @PUT
     @Path("services/{servicefamily}")
     @Produces({ MediaType.APPLICATION_JSON})
     public Response updateServicePreferences(@PathParam("servicefamily") String serviceFamily, ServicePreferences servicePreferences) {
          ServicePreferences servicePreferencesOutput = null;

          String successMessage = CloudAPIUtils.getResourceString("UPDATE_SERVICE_PREFS_SUCCESS", locale);
          try {

               // Input values arrive as strings; the CFW path converts them by each preference's
               // declared type, while the AM path validates them first.
               Map<String, String> servicePreferenceMap = servicePreferences.getServicePreferences();
               if (legacyFamiliesPortedtoCfw.contains(serviceFamily.toUpperCase(locale))) {

                    EMExecutionContext context = EMExecutionContext.getExecutionContext();
                    try {
                         CfwContext.setContext(context.getConnection(), context.getLocale(), context.getEMUser());

                         // get all the user preferences from the CFW APis
                         UserPreferenceManagerFactory upmFactory = UserPreferenceManagerFactory.getFactoryInstance();
                         UserPreferenceManager upm = upmFactory.getUserPreferenceManager(CfwContext.getContext());

                         // The full map for all families is fetched because saveAllUserPreferences
                         // below takes that whole map back.
                         Map<String, Map<String, Map<String, ValueHolder>>> allServicePreferenceMap = upm.getAllServicesUserPreferences();

                         Map<String, Map<String, ValueHolder>> preferenceMapForFamily = allServicePreferenceMap.get(serviceFamily);

                         if (preferenceMapForFamily != null && !preferenceMapForFamily.isEmpty()) {
                              // The family's value holders are stored under the null key of the
                              // family map. They are changed in place, so the save below writes
                              // the new values.
                              updateValueDescriptorsForPreference(servicePreferenceMap, preferenceMapForFamily.get(null));

                              // An exception thrown here or in the conversion leaves the finally
                              // to unbind the context and the outer catch blocks to build the
                              // error response.
                              upm.saveAllUserPreferences(allServicePreferenceMap, null);

                              // Returns only a status message; the saved values are not echoed
                              // back.
                              return Response.ok(new SsaStatusMessage(successMessage)).build();
                         }

                    } finally {
                         CfwContext.removeContext();
                    }
               }
               // Families outside the CFW set, or CFW families with no preferences, are validated
               // and saved through the application module.
               userPrefAM = SSAModelUtil.getUserPrefAppModule();
               // Validation runs before save, so invalid input raises SSADataValidationException
               // and is reported as 400 without saving.
               userPrefAM.validateServicePreferences(servicePreferenceMap, serviceFamily);
               userPrefAM.saveServicePreferences(servicePreferenceMap, serviceFamily);

               String canonicalLink = CloudAPIUtils.getCanonicalLink(uriInfo);
               SortedSet<ValueDescriptor> metadataSet = userPrefAM.fetchServicePreferences(serviceFamily);

               Map<String, String> servicePreferenceOutput = getServicePreferenceMap(metadataSet);
               servicePreferencesOutput = new ServicePreferences(servicePreferenceOutput, canonicalLink);

          } catch (SSADataValidationException valEx) {
               return Response.status(Response.Status.BAD_REQUEST).entity(CloudAPIUtils.getLocalizeValidationMessage(valEx, locale)).build();
          }
          catch (Exception e) { // Catch All
               s_log.severe("Error occured while updating the user preferences for service family " + serviceFamily, e);
               String internalErrMsg = CloudAPIUtils.getResourceString("UPDATE_SERVICE_PREFS_FAILURE", locale);

               return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
          }
          finally { // return the AM to the pool
               SSAModelUtil.releaseUserPrefAppModule(userPrefAM);
          }
          return Response.ok(new SsaStatusMessage(successMessage)).build();
     }

     /**
      * Update the ValueDescriptor for the preference property.  The inputPreferences parameter comes from the REST call
      * and are not interpreted as the correct datatype yet.
      * @param inputPreferences
      * @param currentPreferencesMap
      * @throws Exception
      */
     private void updateValueDescriptorsForPreference(Map<String, String> inputPreferences, Map<String, ValueHolder> currentPreferencesMap) throws Exception {

          // A null or empty input map is rejected with a plain Exception rather than treated as a
          // no-op.
          if (inputPreferences != null && !inputPreferences.isEmpty()) {
               try {
                    for (Map.Entry<String, String> preference : inputPreferences.entrySet()) {
                         String name = preference.getKey();
                         String value = preference.getValue();
                         // Each input name must exist among the current preferences; an unknown
                         // name gives a null holder, whose dereference below is caught by the
                         // general catch and reported as "Error found in input data".
                         ValueHolder vd = currentPreferencesMap.get(name);
                         switch (vd.getValueDescriptor().getValueType()) {
                              case STRING:
                                   vd.setValue(value);
                                   break;
                              case INTEGER:
                                   // A non-numeric value such as "abc" throws
                                   // NumberFormatException, which is turned into a CfwException
                                   // below.
                                   vd.setValue(Integer.parseInt(value));
                                   break;
                              case FLOAT:
                                   vd.setValue(Float.parseFloat(value));
                                   break;
                              case BOOLEAN:
                                   // Boolean.parseBoolean never throws: "TRUE" in any case gives
                                   // true and every other string, including "yes", gives false.
                                   vd.setValue(Boolean.parseBoolean(value));
                                   break;
                              // Types not handled here, DATE among them, leave the current value
                              // unchanged.
                              default:
                                   break;
                         }
                    }
               } catch (NumberFormatException nfe) {
                    // Every failure in the loop is logged and rethrown as a CfwException, which
                    // drops the original cause.
                    s_log.warning("Error occured while getting general user preferences: ", nfe);
                    throw new CfwException("Number format Exception");
               } catch (Exception e) {
                    s_log.warning("Error occured while getting general user preferences: ", e);
                    throw new CfwException("Error found in input data");
               }
          } else {
               s_log.warning("Preferences is null", new Object[0]);
               throw new Exception("Error in input data");
          }

     }

     /**
      * Builds a map of preference id to the descriptor's default value, always rendered as a String.
      * @param metadataSet
      * @return
      */
     private Map<String, String> getServicePreferenceMap(SortedSet<ValueDescriptor> metadataSet) {
          // Preferences without an id are skipped; if two descriptors share an id, the later one
          // in sorted order overwrites the earlier.
          Map<String, String> servicePreferenceMap = new HashMap<String, String>();

          if (metadataSet != null && !metadataSet.isEmpty()) {

               // for each of the MetadataDescript Objects
               // get their IDs and default values
               for (ValueDescriptor metadataDescriptor : metadataSet) {
                    Serializable id = metadataDescriptor.getId();
                    // The value reported is the descriptor's default value turned into text by the
                    // descriptor itself.
                    String currentValue = metadataDescriptor.getValueAsString(metadataDescriptor.getDefaultValue());
                    if (id != null) {
                         String idStr = id.toString();
                         servicePreferenceMap.put(idStr, currentValue);
                    }
               }

          }
          return servicePreferenceMap;
     }

     /**
      * Update the user locale
      * @param userLocale
      */
     private void updateUserLocale(String userLocale) {
          // Null or blank input leaves the stored locale as it was.
          if (userLocale != null && !userLocale.trim().isEmpty() && userPreference != null) {
               // validateUserLocale only records a message for an unsupported code and still
               // returns the trimmed value, so the code is applied here and the save is then
               // blocked by the message list.
               String validatedUserLocale = validateUserLocale(userLocale);
               String language = null;
               String country = null;
               // Splits at the first underscore: "zh_TW" gives language "zh" and country "TW",
               // while "fr" gives language "fr" and an empty country.
               int i = validatedUserLocale.indexOf('_');
               if (i == -1) {
                    language = validatedUserLocale;
                    country = "";
               } else {
                    language = validatedUserLocale.substring(0, i);
                    country = validatedUserLocale.substring(i + 1);
               }
               userPreference.setUserLocale(new Locale(language, country));
          }

     }

     /**
      * Adds the request status matching the given name, or records a validation message if it is not supported
      * @param requestStatusList
      * @param requestStatusUpdateItem
      */
     private void updateRequestStatusList(List<RequestStatus> requestStatusList, String requestStatusUpdateItem) {
          if (requestStatusUpdateItem != null && !requestStatusUpdateItem.trim().isEmpty() && userPreference != null) {
               // Lookup is exact and case sensitive against the requestStatusMap keys.
               if (requestStatusMap.containsKey(requestStatusUpdateItem)) {
                    requestStatusList.add(requestStatusMap.get(requestStatusUpdateItem));
               } else {
                    s_log.info("request status not supported: " + requestStatusUpdateItem, new Object[0]);
                    // Builds a list of supported labels in map order, ending with ALL, for example
                    // "INCOMPLETE, SCHEDULING, ..., RUNNING, ALL".
                    StringBuilder supportedRequestStatuses = new StringBuilder();
                    for (Map.Entry<String, RequestStatus> entry : requestStatusMap.entrySet()) {
                         supportedRequestStatuses.append(entry.getKey() + ", ");
                    }
                    supportedRequestStatuses.append(ALL);
                    String message = CloudAPIUtils.getResourceString("GENERAL_PREFERENCE_UNSUPPORTED_REQUEST_STATUS", locale,
                              requestStatusUpdateItem, supportedRequestStatuses.toString());
                    locStringList.add(LocalizableString.getConstant(message));
               }
          }
     }

     /**
      * Update the Request values for the request status change
      * @param request
      */
     private void updateRequestValues(Request request) {
          if (request != null && userPreference != null) {
               // A null flag leaves the stored request-notification setting as it was.
               if (request.getRequestNotifications() != null) {
                    userPreference.setRequestStatusChangeNotificationEnabled(request.getRequestNotifications());
               }

               // A null status list keeps the stored statuses, while an empty list replaces them
               // with an empty list.
               List<String> requestStatusListUpdate = request.getRequestStatus();
               if (requestStatusListUpdate != null) {
                    List<RequestStatus> requestStatusList = new ArrayList<RequestStatus>();
                    // When ALL appears anywhere in the list, the other entries are ignored,
                    // including unsupported ones. Every RequestStatus value is used except ENDING,
                    // ERROR_ENDING and ENDED.
                    if (requestStatusListUpdate.contains(ALL)) {
                         requestStatusList.addAll(Arrays.asList(RequestStatus.values()));
                         requestStatusList.remove(RequestStatus.ENDING);
                         requestStatusList.remove(RequestStatus.ERROR_ENDING);
                         requestStatusList.remove(RequestStatus.ENDED);
                    } else {
                         // Unsupported labels add validation messages and are not added; supported
                         // ones are added in input order, and duplicates are kept.
                         for (String requestStatusUpdateItem : requestStatusListUpdate) {
                              updateRequestStatusList(requestStatusList, requestStatusUpdateItem);
                         }
                    }
                    // The new list replaces the stored one even when messages were recorded; the
                    // save is blocked later in that case.
                    userPreference.setRequestStatusForWhichNotificationsAreEnabled(requestStatusList);
               }
          }
     }

     /**
      * Update the Instance Expiry values (if Instance Expiry is enable)
      * @param instanceExpiry
      */
     private void updateInstanceExpiryValues(InstanceExpiry instanceExpiry) {
          if (instanceExpiry != null && userPreference != null) {
               // A null flag leaves the stored expiry-notification setting as it was.
               if (instanceExpiry.getInstanceExpiryNotifications() != null) {
                    userPreference.setInstanceExpiryNotificationEnabled(instanceExpiry.getInstanceExpiryNotifications());
               }
               // Day values are checked and applied only when this payload enables expiry
               // notifications; with a null or false flag they are ignored.
               if (Boolean.TRUE.equals(instanceExpiry.getInstanceExpiryNotifications())) {
                    // The first notice must come earlier, so first must be at least second: 8 and
                    // 5 pass, 5 and 8 add a message. The values are still checked and set below.
                    if (instanceExpiry.getDaysBeforeFirstNotification() < instanceExpiry.getDaysBeforeSecondNotification()) {
                         s_log.info("Days before first notification is less than days before second notification", new Object[0]);
                         locStringList.add(LocalizableString.getLocalizableString("GENERAL_PREFERENCE_INSTANCE_EXPIRY_FIRST_GREATER_THAN_SECOND",
                                   "oracle.sysman.ssa.cloudapi.SsaRestapicloudservicesPojoMsg"));
                    }
                    // Accepted range is 1 to 999: 0 and 1000 are rejected, while 999 is accepted.
                    if (instanceExpiry.getDaysBeforeFirstNotification() > 0 && instanceExpiry.getDaysBeforeFirstNotification() < INSTANCE_EXPIRY_UPPER_BOUND) {
                         userPreference.setFirstNotificationDays(instanceExpiry.getDaysBeforeFirstNotification());
                    } else {
                         s_log.info("Days before first notification value not within valid range of values 1 to 999", new Object[0]);
                         locStringList.add(LocalizableString.getLocalizableString("GENERAL_PREFERENCE_INSTANCE_EXPIRY_FIRST_OUT_OF_BOUNDS",
                                   "oracle.sysman.ssa.cloudapi.SsaRestapicloudservicesPojoMsg"));
                    }
                    if (instanceExpiry.getDaysBeforeSecondNotification() > 0 && instanceExpiry.getDaysBeforeSecondNotification() < INSTANCE_EXPIRY_UPPER_BOUND) {
                         userPreference.setSecondNotificationDays(instanceExpiry.getDaysBeforeSecondNotification());
                    } else {
                         s_log.info("Days before second notification value not within valid range of values 1 to 999", new Object[0]);
                         locStringList.add(LocalizableString.getLocalizableString("GENERAL_PREFERENCE_INSTANCE_EXPIRY_SECOND_OUT_OF_BOUNDS",
                                   "oracle.sysman.ssa.cloudapi.SsaRestapicloudservicesPojoMsg"));
                    }
               }
          }
     }

     /**
      * Update quota values (if Quota notifications are enable)
      * @param quota
      */
     private void updateQuotaValues(Quota quota) {
          if (quota != null && userPreference != null) {
               // A null flag leaves the stored quota-notification setting as it was.
               if (quota.getQuotaNotifications() != null) {
                    userPreference.setQuotaNotificationEnabled(quota.getQuotaNotifications());
               }
               // The threshold is checked only when this payload enables quota notifications.
               if (Boolean.TRUE.equals(quota.getQuotaNotifications())) {
                    // Accepted range is 1 to 100 inclusive; 0 and 101 are rejected and the stored
                    // threshold is kept.
                    if (quota.getQuotaThreshold() > 0 && quota.getQuotaThreshold() <= QUOTA_THRESHOLD_UPPER_BOUND) {
                         userPreference.setQuotaThresholdValue(quota.getQuotaThreshold());
                    } else {
                         s_log.info("Quota threshold value not within valid range of values 0 to 100", new Object[0]);
                         locStringList.add(LocalizableString.getLocalizableString("GENERAL_PREFERENCE_QUOTA_THRESHOLD_OUT_OF_BOUNDS",
                                   "oracle.sysman.ssa.cloudapi.SsaRestapicloudservicesPojoMsg"));
                    }
               }
          }
     }

     /**
      * Update the eMail address
      * @param emailAddress
      */
     private void updateEmailAddress(String emailAddress) {
          // A null address leaves the stored addresses as they were; any other value, blank
          // included, replaces them.
          if (emailAddress != null && userPreference != null) {
               // Length is checked on the untrimmed input; exceeding the limit records a message
               // but does not stop the format check or the assignment below.
               if (emailAddress.length() > EMAIL_ADDRESS_MAXIMUM_LENGTH) {
                    s_log.info("Email address value exceeds maximum length", new Object[0]);
                    locStringList.add(LocalizableString.getLocalizableString("GENERAL_PREFERENCE_EMAIL_OUT_OF_BOUNDS",
                              "oracle.sysman.ssa.cloudapi.SsaRestapicloudservicesPojoMsg"));
               }
               // A blank address skips the format check, so it is accepted here;
               // validateNotificationEmail rejects it later if any notification is enabled.
               if (!emailAddress.trim().isEmpty() && !validateEmail(emailAddress.trim())) {
                    s_log.info("Email address is not a valid address", new Object[0]);
                    locStringList.add(LocalizableString.getLocalizableString("GENERAL_PREFERENCE_EMAIL_NOT_VALID",
                              "oracle.sysman.ssa.cloudapi.SsaRestapicloudservicesPojoMsg"));
               }
               // The stored list is replaced by a single trimmed address, so a blank input stores
               // one empty string.
               List<String> emailAddressList = new ArrayList<String>();
               emailAddressList.add(emailAddress.trim());
               userPreference.setEmailIds(emailAddressList);
          }
     }

     /**
      * Update the default service type
      * @param defaultServiceType
      */
     private void updateDefaultServiceType(String defaultServiceType) {
          // Null or blank input keeps the stored default service.
          if (defaultServiceType != null && !defaultServiceType.trim().isEmpty() && userPreference != null) {
               String inputServiceType = defaultServiceType.trim();
               // The trimmed key must match a loaded service family identifier exactly.
               if (serviceTypeMap.containsKey(inputServiceType)) {
                    userPreference.setDefaultService(inputServiceType);
               } else {
                    s_log.info("service type not supported: ..." + inputServiceType, new Object[0]);
                    // The message lists every loaded type as "KEY (Display name) ", in the order
                    // the repository returned them.
                    StringBuilder supportedServiceTypes = new StringBuilder();
                    for (Map.Entry<String, String> entry : serviceTypeMap.entrySet()) {
                         supportedServiceTypes.append(entry.getKey() + " (" + entry.getValue() + ") ");
                    }
                    String message = CloudAPIUtils.getResourceString("GENERAL_PREFERENCE_UNSUPPORTED_SERVICE_TYPE", locale, supportedServiceTypes);
                    locStringList.add(LocalizableString.getConstant(message));
               }
          }
     }

     /**
      * Save the general preferences in the DB  (via the infrastructure)
      */
     private void saveGeneralPreferences() {

          s_log.entering(CLASS_NAME, "saveGeneralPreferences()", new Object[0]);

          EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
          try {
               // store Preference in DB.
               SSAUserPreferenceUtil.saveSsaUserPrefrence(ctx.getConnection(), userPreference);

          } catch (Exception exp) {
               s_log.severe("Error saving user preferences", exp);
               // Save failures are wrapped unchecked so updateGeneralPreferences reports them
               // through its generic 500 branch.
               throw new RuntimeException(exp);
          }

          s_log.exiting(CLASS_NAME, "saveGeneralPreferences()");
     }

     /**
      * Load user preferences from the DB  (via the infrastructure)
      */
     private void loadUserPreferences () {
          s_log.entering(CLASS_NAME, "loadUserPreferences()", new Object[0]);
          EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
          try {

               // The preferences are read for the current EM user through the connection of the
               // execution context.
               EmailServiceNotificationDataStore emailServiceNotifDataStore = new EmailServiceNotificationDataStore(
                         ctx.getConnection());
               userPreference = emailServiceNotifDataStore.fetchSsaUserpreferences(ctx.getEMUser());
               // A user with no stored row gets a new default object, so later steps never see a
               // null userPreference after a successful load.
               if (userPreference == null) {
                    userPreferenceMap.put("USR_PREF_MODE", "CREATE_MODE");
                    userPreference = new SsaUserPreferenceData(ctx.getEMUser());
               } else {
                    userPreferenceMap.put("USR_PREF_MODE", "UPDATE_MODE");
               }
               // The copy is taken before any update helper runs.
               cloneUserPreference = (SsaUserPreferenceData) userPreference.clone();
          } catch (SQLException e) {
               s_log.severe("Error fetching user preferences...", e);
               // SQL failures are wrapped unchecked so callers' catch-all blocks turn them into
               // 500 responses.
               throw new RuntimeException(e);
          }

          s_log.exiting(CLASS_NAME, "loadUserPreferences()");
     }

     /**
      * Load service types from the DB  (via the infrastructure)
      */
     private void loadServiceTypes()
     {
          s_log.entering(CLASS_NAME, "loadServiceTypes()", new Object[0]);

          // The table is built in a local map first and published in one assignment at the end.
          Map<String, String> loadedServiceTypes = new LinkedHashMap<String, String>();
          List<CfwServiceFamilyHome> serviceTypes = null;
          try {
               // get list of registered service families
               CfwServiceHomeDataStore cfwServiceHomeDataStore = new CfwServiceHomeDataStore();
               serviceTypes = cfwServiceHomeDataStore.getAllServiceFamilyHomes();

          } catch (CfwException se) {
               s_log.warning("loadServiceTypes: Unable to fetch service list from repository ", se);
               // A repository failure is rethrown unchecked and serviceTypeMap keeps its previous
               // contents.
               throw new RuntimeException(se);
          }
          if (serviceTypes != null && !serviceTypes.isEmpty()) {
               for (CfwServiceFamilyHome service : serviceTypes) {
                    String serviceType = service.getServiceFamily();
                    String name = null;
                    // Families without a display name are still listed, with a null name.
                    if (service.getServiceFamilyDispName() != null) {
                         name = service.getServiceFamilyDispName().getLocalizedString();
                    }
                    loadedServiceTypes.put(serviceType, name);
               }
          }
          // Replaces the table for every instance, so the latest load is what all requests see.
          serviceTypeMap = loadedServiceTypes;

          s_log.exiting(CLASS_NAME, "loadServiceTypes()");
     }

     /**
      * Validate user locale input
      * @param userLocale
      */
     private String validateUserLocale(String userLocale) {
          String inputUserLocale = userLocale.trim();
          // The trimmed code must match a localeMap key exactly, so "FR" or "fr_FR" are rejected
          // while "fr" is accepted.
          if (!localeMap.containsKey(inputUserLocale)) {
               s_log.info("locale not supported: ..." + inputUserLocale, new Object[0]);
               StringBuilder supportedLocales = new StringBuilder();
               for (Map.Entry<String, String> entry : localeMap.entrySet()) {
                    supportedLocales.append(entry.getKey() + " (" + entry.getValue() + ") ");
               }
               String message = CloudAPIUtils.getResourceString("GENERAL_PREFERENCE_UNSUPPORTED_LOCALE", locale, supportedLocales);
               locStringList.add(LocalizableString.getConstant(message));
          }
          // Returns the trimmed value even when unsupported; the recorded message is what blocks
          // the save.
          return inputUserLocale;
     }

     /**
      * Validate that an email address is set when any notification is enabled
      */
     private void validateNotificationEmail() {
          boolean valid = true;

          // Checks the merged state after all update helpers ran, so a stored notification flag
          // combined with a blanked address fails as well.
          List<String> emailList = userPreference.getEmailIds();
          boolean quotaNotificationEnabled = userPreference.isQuotaNotificationEnabled();
          boolean instanceExpiryNotificationEnabled = userPreference.isInstanceExpiryNotificationEnabled();
          boolean requestChangeNotificationEnabled = userPreference.isRequestStatusChangeNotificationEnabled();

          // Invalid when any of the three notifications is on and the first address is missing or
          // empty; for example quota notifications on with emailAddress "  " stores "" and fails
          // here.
          if ((quotaNotificationEnabled || requestChangeNotificationEnabled || instanceExpiryNotificationEnabled)
                    && (emailList == null || emailList.isEmpty() || emailList.get(0) == null || emailList.get(0).isEmpty())) {
               valid = false;
          }
          if (!valid) {
               s_log.info("Email address is empty while notification(s) are set to true", new Object[0]);
               locStringList.add(LocalizableString.getLocalizableString("GENERAL_PREFERENCE_EMAIL_ADDRESS_NOT_SET",
                         "oracle.sysman.ssa.cloudapi.SsaRestapicloudservicesPojoMsg"));

          }
     }

     /**
      * Validate eMail address input
      * @param emailAddr
      */
     private boolean validateEmail(String emailAddr) {
          boolean isValid = false;
          if (emailAddr != null && !emailAddr.isEmpty()) {
               // matched case insensitively
               String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
               CharSequence inEmail = emailAddr;
               Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
               Matcher match = pattern.matcher(inEmail);
               if (match.matches()) {
                    isValid = true;
               } else {
                    isValid = false;
               }
          } else {
               // Null or empty input counts as valid here, and required-address checks are left to
               // validateNotificationEmail.
               isValid = true; // empty email is valid
          }
          return isValid;
     }

}
