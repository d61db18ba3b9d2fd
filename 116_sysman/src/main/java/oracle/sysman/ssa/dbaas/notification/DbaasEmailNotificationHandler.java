/*
 * For the quota notification type only, builds a map from each SSA user name to a list holding one
 * quota notification record with five resource entries: database instance, schema service and
 * pluggable database counts, plus memory and storage in GB. fetchEmailNotificationsData first
 * binds the execution context's connection, locale and user into CfwContext. It then loads every
 * user's general preferences, and for each user whose DbaasQuotaUtil reports a defined quota it
 * fills the entries with limit, usage and that user's critical and warning thresholds. A failure
 * for one user is logged and that user is left out. A failure before the loop is logged and an
 * empty map is returned; nothing is thrown to the caller.
 */
package oracle.sysman.ssa.dbaas.notification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.common.Localizable;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizeUtil;
import oracle.sysman.emInternalSDK.cfw.core.notification.AbstractEmailServiceNotificationHandler;
import oracle.sysman.emInternalSDK.cfw.core.notification.CfwEmailServiceNotificationData;
import oracle.sysman.emInternalSDK.cfw.core.notification.CfwNotificationTypes;
import oracle.sysman.emInternalSDK.cfw.core.notification.quota.CfwEmailServiceQuotaNotificationData;
import oracle.sysman.emInternalSDK.cfw.core.notification.quota.QuotaResourceUsageData;
import oracle.sysman.emInternalSDK.cfw.core.userpreference.GeneralUserPreferences;
import oracle.sysman.emInternalSDK.cfw.core.userpreference.UserPreferenceManager;
import oracle.sysman.emInternalSDK.cfw.core.userpreference.UserPreferenceManagerFactory;
import oracle.sysman.emInternalSDK.cfw.service.CfwConsoleConstants;
import oracle.sysman.emInternalSDK.cfw.service.util.CfwUserPreferenceUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.userpreference.DbaasQuotaUtil;
import oracle.sysman.ssa.dbaas.util.DbaasService;

public class DbaasEmailNotificationHandler extends AbstractEmailServiceNotificationHandler
{

    private static Logger logger = Logger
            .getLogger(DbaasEmailNotificationHandler.class);

    /**
     * Keys of the five entries in each user's usage map. The same string is passed as the resource
     * key when each QuotaResourceUsageData is built, so a consumer must look entries up with
     * exactly these values.
     */
    public static final String MEMORY_RSC_KEY = "Memory Allocation"; 
    public static final String NO_DB_SERVER_INSTANCES_RSC_KEY = "Number of Database Instances"; 
    public static final String NO_SCHEMA_SERVICES_RSC_KEY = "Number of Schema Services"; 
    public static final String NO_PLAGGABLE_DATABASES_RSC_KEY = "Number of Pluggable Databases"; 
    public static final String STORAGE_RSC_KEY = "Storage Allocation"; 
    
    /* (non-Javadoc)
     * @see oracle.sysman.emInternalSDK.cfw.core.notification.AbstractEmailServiceNotificationHandler#fetchEmailNotificationsData(oracle.sysman.emInternalSDK.cfw.core.notification.CfwNotificationTypes, java.lang.String)
     */
    @Override
    public Map<String, List<CfwEmailServiceNotificationData>> fetchEmailNotificationsData(
            CfwNotificationTypes type, String serviceFamily)
    {
        // Result of the call. It is returned empty rather than null for any other notification
        // type, when no preferences exist, or when no user has a defined quota.
        Map<String, List<CfwEmailServiceNotificationData>> dbUserToRscUsage = new HashMap<String, List<CfwEmailServiceNotificationData>>();

        // Any type other than QUOTA_NOTIFICATION skips all work and goes straight to returning the
        // empty map.
        if (type.equals(CfwNotificationTypes.QUOTA_NOTIFICATION))
        {
            Map<String, GeneralUserPreferences> dbUserPreferences = null;
            Set<String> dbUsers = null;
            
            GeneralUserPreferences dbUserPref = null;
            CfwEmailServiceQuotaNotificationData dbSvcQuotaNotifyData = null;
            List<CfwEmailServiceNotificationData> dbSvcQuotaNotifyDataList = null;
            DbaasQuotaUtil dbaasQuota = null;
            Map<String, QuotaResourceUsageData> dbRscKeyToUsageMap = null;

            QuotaResourceUsageData dbServerInstancesUsageData = null;
            QuotaResourceUsageData schemaServicesUsageData = null;
            QuotaResourceUsageData pdbServicesUsageData = null;
            QuotaResourceUsageData dbMemUsageData = null;
            QuotaResourceUsageData dbStorageUsageData = null;

            // The same execution context supplies the connection used to seed CfwContext and,
            // later, to build each user's DbaasQuotaUtil.
            EMExecutionContext emcontext = EMExecutionContext
                    .getExecutionContext();
            try
            {
                // At this point, EMExecutionContext should already have been set with the connection (which could be the SYSMAN connection) needed to update context.
                CfwContext.setContext(emcontext.getConnection(),
                        emcontext.getLocale(), emcontext.getEMUser());
                
                /*Fetch all the User preferences from database for general console settings */
                UserPreferenceManagerFactory upmFactory = UserPreferenceManagerFactory
                        .getFactoryInstance();
                // The manager is requested for CfwContext.getContext(), so the setContext call
                // above must run before this line.
                UserPreferenceManager upm = upmFactory
                        .getUserPreferenceManager(CfwContext.getContext());
                // Keys are SSA user names and values are that user's general console preferences;
                // each user in this map is a candidate for a notification.
                dbUserPreferences = upm.getAllGeneralUsersPreferences();

                if (dbUserPreferences != null && !dbUserPreferences.isEmpty())
                {
                    /* Fetch SSA Usernames */
                    dbUsers = dbUserPreferences.keySet(); 
                    
                    // Each user is handled inside its own try, so a bad preference or quota lookup
                    // for one user does not stop the others.
                    for (String dbUser : dbUsers)
                    {
                        try
                        {
                        dbUserPref = dbUserPreferences.get(dbUser);

                        // This should never happen but just being extra safe
                        if (dbUserPref == null)
                            continue;
                        
                        // Both thresholds come from the user's general preferences and are cast
                        // straight to Float. A missing preference or a value of another type
                        // throws, and the catch below then skips this user only.
                        Float quotaCriticalThresholdValue = (Float) dbUserPref.getGeneralPreference(CfwConsoleConstants.QUOTA_THRESHOLD).getValue();
                        Float quotaWarningThresholdValue = (Float) dbUserPref.getGeneralPreference(CfwConsoleConstants.QUOTA_WARN_THRESHOLD).getValue();
                        
                        // The stored locale is cast to String before the null test, so a value of
                        // another type throws and the user is skipped. A null value falls back to
                        // Locale.ENGLISH.toString(), which is "en". If the lookup returns no
                        // preference object at all, the getValue call throws and this user is
                        // skipped the same way.
                        String userLocale = ((String) dbUserPref.getGeneralPreference(CfwConsoleConstants.USER_LOCALE).getValue() != null) ? dbUserPref.getGeneralPreference(CfwConsoleConstants.USER_LOCALE).getValue().toString() : Locale.ENGLISH.toString();
                        // The resulting Locale is attached to this user's notification record
                        // below.
                        Locale locale = CfwUserPreferenceUtil.fetchLocaleFromString(userLocale);
                        
                        // A new quota helper is built for each user, reading through the execution
                        // context's connection.
                        dbaasQuota = new DbaasQuotaUtil(emcontext.getConnection(),
                                dbUser);
                        // Users without a defined quota get no key in the result map at all.
                        if (dbaasQuota.isQuotaDefined())
                        {
                            // Always null in practice: the result map is created fresh on each
                            // call and each key from keySet is visited once. The list created
                            // below therefore ends up holding exactly one record per user.
                            dbSvcQuotaNotifyDataList = dbUserToRscUsage
                                    .get(dbUser);
                            // The service family comes from getServiceFamily, which builds a new
                            // Localizable on every call. That gives six calls per user with a
                            // quota: one here and one for each of the five entries.
                            dbSvcQuotaNotifyData = new CfwEmailServiceQuotaNotificationData(
                                    dbUser, getServiceFamily());
                            dbSvcQuotaNotifyData.setUserLocale(locale);
                            dbRscKeyToUsageMap = new HashMap<String, QuotaResourceUsageData>();

                            if (dbSvcQuotaNotifyDataList == null)
                                dbSvcQuotaNotifyDataList = new ArrayList<CfwEmailServiceNotificationData>();

                            // This is a count resource. The limit comes from
                            // getDBInstancesQuotaLimit and usage from getDbServiceInstanceCount,
                            // both widened with floatValue. A null from either getter throws, and
                            // the user is skipped.
                            dbServerInstancesUsageData = new QuotaResourceUsageData(
                                    getServiceFamily(),
                                    NO_DB_SERVER_INSTANCES_RSC_KEY);
                            // The display name is resolved from the DbaasService resource bundle
                            // using a message key, separate from the untranslated resource key
                            // used for lookup.
                            dbServerInstancesUsageData.setDisplayName(LocalizableString.getLocalizableString(
                                            "DBAAS_QUOTA_NOTIFICATION_NO_INSTANCES_RSC_ID",
                                            DbaasService.getResBundle()));
                            dbServerInstancesUsageData
                                    .setQuotaResourceValueForUser(dbaasQuota
                                            .getDBInstancesQuotaLimit()
                                            .floatValue());
                            dbServerInstancesUsageData
                                    .setQuotaResouceUsedByUser(dbaasQuota
                                            .getDbServiceInstanceCount()
                                            .floatValue());
                            // Every entry gets the same critical and warning percentages.
                            // Thresholds are per user, not per resource, so changing one
                            // preference moves all five alerts.
                            dbServerInstancesUsageData
                                    .setQuotaCriticalThresholdPercentSetByUser(quotaCriticalThresholdValue);
                            dbServerInstancesUsageData
                                    .setQuotaWarningThresholdPercentSetByUser(quotaWarningThresholdValue);
                            // Counts carry no unit, so the unit flag is false and no unit string
                            // is set.
                            dbServerInstancesUsageData
                                    .setResourceUnitApplicable(false);

                            // Same count pattern for schema services: getSchemaInstancesQuotaLimit
                            // as the limit and getSchemaServiceInstanceCount as usage.
                            schemaServicesUsageData = new QuotaResourceUsageData(
                                    getServiceFamily(),
                                    NO_SCHEMA_SERVICES_RSC_KEY);
                            schemaServicesUsageData.setDisplayName(LocalizableString.getLocalizableString(
                                            "DBAAS_QUOTA_NOTIFICATION_NO_SCHEMA_INSTANCES_RSC_ID",
                                            DbaasService.getResBundle()));
                            schemaServicesUsageData
                                    .setQuotaResourceValueForUser(dbaasQuota
                                            .getSchemaInstancesQuotaLimit()
                                            .floatValue());
                            schemaServicesUsageData
                                    .setQuotaResouceUsedByUser(dbaasQuota
                                            .getSchemaServiceInstanceCount()
                                            .floatValue());
                            schemaServicesUsageData
                                    .setQuotaCriticalThresholdPercentSetByUser(quotaCriticalThresholdValue);
                            schemaServicesUsageData
                                    .setQuotaWarningThresholdPercentSetByUser(quotaWarningThresholdValue);
                            schemaServicesUsageData
                                    .setResourceUnitApplicable(false);

                            // Same count pattern for pluggable databases, using the PDB limit and
                            // PDB service instance count.
                            pdbServicesUsageData = new QuotaResourceUsageData(
                                    getServiceFamily(),
                                    NO_PLAGGABLE_DATABASES_RSC_KEY);
                            pdbServicesUsageData.setDisplayName(LocalizableString.getLocalizableString(
                                            "DBAAS_QUOTA_NOTIFICATION_NO_PDB_INSTANCES_RSC_ID",
                                            DbaasService.getResBundle()));
                            pdbServicesUsageData
                                    .setQuotaResourceValueForUser(dbaasQuota
                                            .getPdbInstancesQuotaLimit()
                                            .floatValue());
                            pdbServicesUsageData
                                    .setQuotaResouceUsedByUser(dbaasQuota
                                            .getPdbServiceInstanceCount()
                                            .floatValue());
                            pdbServicesUsageData
                                    .setQuotaCriticalThresholdPercentSetByUser(quotaCriticalThresholdValue);
                            pdbServicesUsageData
                                    .setQuotaWarningThresholdPercentSetByUser(quotaWarningThresholdValue);
                            pdbServicesUsageData
                                    .setResourceUnitApplicable(false);

                            // Memory is the first of two sized resources. The unit flag is true
                            // and the label is "GB", so a limit of 16 and a usage of 12 are stored
                            // as 16.0f and 12.0f and labelled GB.
                            dbMemUsageData = new QuotaResourceUsageData(
                                    getServiceFamily(), MEMORY_RSC_KEY);
                            dbMemUsageData.setDisplayName(LocalizableString.getLocalizableString(
                                            "DBAAS_QUOTA_NOTIFICATION_MEMEORY_RSC_ID",
                                            DbaasService.getResBundle()));
                            dbMemUsageData.setQuotaResourceValueForUser(dbaasQuota
                                    .getMemoryQuotaLimit().floatValue());
                            dbMemUsageData.setQuotaResouceUsedByUser(dbaasQuota
                                    .getMemoryUsage().floatValue());
                            dbMemUsageData.setQuotaCriticalThresholdPercentSetByUser(quotaCriticalThresholdValue);
                            dbMemUsageData.setQuotaWarningThresholdPercentSetByUser(quotaWarningThresholdValue);
                            dbMemUsageData.setResourceUnitApplicable(true);                            
                            dbMemUsageData.setResourceUnit("GB");
                            
                            // Storage follows the memory pattern, with its own limit and usage
                            // getters and the same "GB" label.
                            dbStorageUsageData = new QuotaResourceUsageData(
                                    getServiceFamily(), STORAGE_RSC_KEY);
                            dbStorageUsageData.setDisplayName(LocalizableString.getLocalizableString(
                                            "DBAAS_QUOTA_NOTIFICATION_STORAGE_RSC_ID",
                                            DbaasService.getResBundle()));
                            dbStorageUsageData.setQuotaResourceValueForUser(dbaasQuota
                                    .getStorageQuotaLimit().floatValue());
                            dbStorageUsageData.setQuotaResouceUsedByUser(dbaasQuota
                                    .getStorageUsage().floatValue());
                            dbStorageUsageData.setQuotaCriticalThresholdPercentSetByUser(quotaCriticalThresholdValue);
                            dbStorageUsageData.setQuotaWarningThresholdPercentSetByUser(quotaWarningThresholdValue);
                            dbStorageUsageData.setResourceUnitApplicable(true);
                            dbStorageUsageData.setResourceUnit("GB");

                            // All five entries are stored under the keys they were constructed
                            // with. A HashMap keeps no order, so any display order must come from
                            // the consumer.
                            dbRscKeyToUsageMap.put(
                                    NO_DB_SERVER_INSTANCES_RSC_KEY,
                                    dbServerInstancesUsageData);
                            dbRscKeyToUsageMap.put(NO_SCHEMA_SERVICES_RSC_KEY,
                                    schemaServicesUsageData);
                            dbRscKeyToUsageMap.put(
                                    NO_PLAGGABLE_DATABASES_RSC_KEY,
                                    pdbServicesUsageData);
                            dbRscKeyToUsageMap.put(MEMORY_RSC_KEY,
                                    dbMemUsageData);
                            dbRscKeyToUsageMap.put(STORAGE_RSC_KEY,
                                    dbStorageUsageData);

                            dbSvcQuotaNotifyData
                                    .setQuotaRscKeyToUsageMap(dbRscKeyToUsageMap);
                            dbSvcQuotaNotifyDataList.add(dbSvcQuotaNotifyData);
                            // The user's single-record list is stored only after every entry is
                            // built. A throw anywhere above this point leaves no partial record
                            // for the user.
                            dbUserToRscUsage
                                    .put(dbUser, dbSvcQuotaNotifyDataList);
                        }
                        }
                        catch (Exception userExp)
                        {
                            // The log line names the user and the exception message, and the loop
                            // then moves on to the next user.
                            logger.severe("Error processing Resource usage for SSA user " + dbUser + ": " + userExp.getMessage());
                        }
                    }
                }

            }
            catch (Exception exp)
            {
                // Reached when context setup or preference loading fails. The map, still empty, is
                // returned.
                logger.severe("Error processing Resource usage for SSA users" + exp.getMessage());
            }
        }
        
        return dbUserToRscUsage;
    }
    
    /**
     * Builds the family label from LocalizeUtil, using fixed default text plus keys into the
     * SsaDbaasModelMsg bundle. A new object is created on each call rather than cached.
     */
    private Localizable getServiceFamily()
    {
        // Localize this string in your resource bundle and use DbaasService.getResBundle() in the call below
        return LocalizeUtil.getLocalizable(
                "DBAAS",
                "Database as a Service family.",
                "oracle.sysman.ssa.dbaas.model.SsaDbaasModelMsg",
                "DBAAS_SERVICE_FAMILY_NAME", "DBAAS_SERVICE_FAMILY_DESC",
                "Databases");
    }

}
