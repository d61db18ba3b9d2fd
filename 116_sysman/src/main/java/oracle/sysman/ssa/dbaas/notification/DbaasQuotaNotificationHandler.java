/*
 * Produces quota email data per SSA user for the database service family under the cloud xaas
 * notification framework. fetchEmailNotificationsData reads all SSA user preferences through an
 * EmailServiceNotificationDataStore on the context's connection. For each user with quota
 * notification enabled and a defined quota, it builds five resource entries: instance, schema
 * service and pluggable database counts, plus memory and storage in GB, all sharing the user's one
 * threshold. Any exception aborts the whole run and is rethrown as CloudException. The other
 * overrides declare the payload type handled, the connection context needed, and the handler's
 * family, name and description.
 */
package oracle.sysman.ssa.dbaas.notification;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cloud.exception.CloudException;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.xaas.Context;
import oracle.sysman.emInternalSDK.cloud.xaas.notification.AbstractQuotaNotificationHandler;
import oracle.sysman.emInternalSDK.cloud.xaas.notification.EmailServiceNotificationDataStore;
import oracle.sysman.emInternalSDK.cloud.xaas.notification.EmailServiceQuotaNotificationData;
import oracle.sysman.emInternalSDK.cloud.xaas.notification.QuotaResourceUsageData;
import oracle.sysman.emInternalSDK.cloud.xaas.userpreference.SsaUserPreferenceData;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.userpreference.DbaasQuotaUtil;
import oracle.sysman.ssa.dbaas.util.DbaasService;

public class DbaasQuotaNotificationHandler extends
		AbstractQuotaNotificationHandler {

	private static Logger logger = Logger
			.getLogger(DbaasQuotaNotificationHandler.class);

	/**
	 * Keys of the five entries in each user's usage map; each is also the resource key given to
	 * its QuotaResourceUsageData.
	 */
	public static final String MEMORY_RSC_KEY = "Memory Allocation"; 
	public static final String NO_DB_SERVER_INSTANCES_RSC_KEY = "Number of Database Instances"; 
	public static final String NO_SCHEMA_SERVICES_RSC_KEY = "Number of Schema Services"; 
	public static final String NO_PLAGGABLE_DATABASES_RSC_KEY = "Number of Pluggable Databases"; 
	public static final String STORAGE_RSC_KEY = "Storage Allocation"; 

	@Override
	public Map<String, List<EmailServiceQuotaNotificationData>> fetchEmailNotificationsData(Context context)
			throws CloudException {

		// Returned empty when there are no preferences or no qualifying users; only an exception
		// keeps it from being returned.
		Map<String, List<EmailServiceQuotaNotificationData>> dbUserToRscUsage = new HashMap<String, List<EmailServiceQuotaNotificationData>>();
		EmailServiceNotificationDataStore dataStore = null;
		Map<String, SsaUserPreferenceData> dbUserPreferences = null;
		Set<String> dbUsers = null;

		SsaUserPreferenceData dbUserPref = null;
		EmailServiceQuotaNotificationData dbSvcQuotaNotifyData = null;
		List<EmailServiceQuotaNotificationData> dbSvcQuotaNotifyDataList = null;
		DbaasQuotaUtil dbaasQuota = null;
		Map<String, QuotaResourceUsageData> dbRscKeyToUsageMap = null;

		QuotaResourceUsageData dbServerInstancesUsageData = null;
		QuotaResourceUsageData schemaServicesUsageData = null;
		QuotaResourceUsageData pdbServicesUsageData = null;
		QuotaResourceUsageData dbMemUsageData = null;
		QuotaResourceUsageData dbStorageUsageData = null;

		try {

			// This one connection backs both the preference store and every per-user
			// DbaasQuotaUtil. It is available because getContextType asks for a CONNECTION
			// context.
			Connection connection = context.getConnection();
			dataStore = new EmailServiceNotificationDataStore(connection);
			dbUserPreferences = dataStore.fetchSsaUserpreferences();
			if (dbUserPreferences != null && !dbUserPreferences.isEmpty()) {
				dbUsers = dbUserPreferences.keySet(); // Contains database Users

				for (String dbUser : dbUsers) {
					dbUserPref = dbUserPreferences.get(dbUser);
					// The quota helper is created for every user, including those the condition
					// below then skips for missing preferences or disabled notification.
					dbaasQuota = new DbaasQuotaUtil(connection, dbUser);

					// Short-circuit order matters here. The null test stops
					// isQuotaNotificationEnabled from running on a missing preference, and
					// isQuotaDefined is only checked for opted-in users.
					if (dbUserPref != null
							&& dbUserPref.isQuotaNotificationEnabled()
							&& dbaasQuota.isQuotaDefined()) {
						// Always null here, since each user key is visited once in a map created
						// per call, so each user ends with a one-record list.
						dbSvcQuotaNotifyDataList = dbUserToRscUsage.get(dbUser);
						dbSvcQuotaNotifyData = new EmailServiceQuotaNotificationData(
								dbUser, getServiceFamily());
						// The locale is taken directly from the stored preference, with no
						// fallback applied here.
						dbSvcQuotaNotifyData.setUserLocale(dbUserPref
								.getUserLocale());
						dbRscKeyToUsageMap = new HashMap<String, QuotaResourceUsageData>();

						if (dbSvcQuotaNotifyDataList == null)
							dbSvcQuotaNotifyDataList = new ArrayList<EmailServiceQuotaNotificationData>();

						// This is a count entry: the limit is getDBInstancesQuotaLimit and usage
						// is getDbServiceInstanceCount, both as floats. A null from either throws
						// and aborts the whole fetch.
						dbServerInstancesUsageData = new QuotaResourceUsageData(
								getServiceFamily(),
								NO_DB_SERVER_INSTANCES_RSC_KEY);
						dbServerInstancesUsageData
								.setDisplayName(LocalizableString
										.getLocalizableString(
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
						// This framework takes a single threshold percent per entry. All five
						// entries receive the same getQuotaThresholdValue.
						dbServerInstancesUsageData
								.setQuotaResourceThresholdPercentSetByUser(dbUserPref
										.getQuotaThresholdValue());
						dbServerInstancesUsageData
								.setResourceUnitApplicable(false);

						schemaServicesUsageData = new QuotaResourceUsageData(
								getServiceFamily(),
								NO_SCHEMA_SERVICES_RSC_KEY);
						schemaServicesUsageData
								.setDisplayName(LocalizableString
										.getLocalizableString(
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
								.setQuotaResourceThresholdPercentSetByUser(dbUserPref
										.getQuotaThresholdValue());
						schemaServicesUsageData
								.setResourceUnitApplicable(false);

						pdbServicesUsageData = new QuotaResourceUsageData(
								getServiceFamily(),
								NO_PLAGGABLE_DATABASES_RSC_KEY);
						pdbServicesUsageData
								.setDisplayName(LocalizableString
										.getLocalizableString(
												"DBAAS_QUOTA_NOTIFICATION_NO_PDB_INSTANCES_RSC_ID",
												DbaasService.getResBundle()));
						pdbServicesUsageData.setQuotaResourceValueForUser(dbaasQuota
								.getPdbInstancesQuotaLimit().floatValue());
						pdbServicesUsageData.setQuotaResouceUsedByUser(dbaasQuota
								.getPdbServiceInstanceCount().floatValue());
						pdbServicesUsageData
								.setQuotaResourceThresholdPercentSetByUser(dbUserPref
										.getQuotaThresholdValue());
						pdbServicesUsageData
								.setResourceUnitApplicable(false);

						// Memory and storage are the two sized entries. Their unit flag is true
						// and they carry the "GB" label, while the three counts carry no unit.
						dbMemUsageData = new QuotaResourceUsageData(
								getServiceFamily(), MEMORY_RSC_KEY);
						dbMemUsageData.setDisplayName(LocalizableString.getLocalizableString(
								"DBAAS_QUOTA_NOTIFICATION_MEMEORY_RSC_ID",
								DbaasService.getResBundle()));
						dbMemUsageData
								.setQuotaResourceValueForUser(dbaasQuota
										.getMemoryQuotaLimit().floatValue());
						dbMemUsageData.setQuotaResouceUsedByUser(dbaasQuota
								.getMemoryUsage().floatValue());
						dbMemUsageData
								.setQuotaResourceThresholdPercentSetByUser(dbUserPref
										.getQuotaThresholdValue());
						dbMemUsageData.setResourceUnitApplicable(true);
						dbMemUsageData.setResourceUnit("GB");

						dbStorageUsageData = new QuotaResourceUsageData(
								getServiceFamily(), STORAGE_RSC_KEY);
						dbStorageUsageData.setDisplayName(LocalizableString.getLocalizableString(
								"DBAAS_QUOTA_NOTIFICATION_STORAGE_RSC_ID",
								DbaasService.getResBundle()));
						dbStorageUsageData
								.setQuotaResourceValueForUser(dbaasQuota
										.getStorageQuotaLimit().floatValue());
						dbStorageUsageData
								.setQuotaResouceUsedByUser(dbaasQuota
										.getStorageUsage().floatValue());
						dbStorageUsageData
								.setQuotaResourceThresholdPercentSetByUser(dbUserPref
										.getQuotaThresholdValue());
						dbStorageUsageData.setResourceUnitApplicable(true);
						dbStorageUsageData.setResourceUnit("GB");

						// HashMap keeps no order, so consumers must find entries by these keys
						// rather than by position.
						dbRscKeyToUsageMap.put(NO_DB_SERVER_INSTANCES_RSC_KEY,
								dbServerInstancesUsageData);
						dbRscKeyToUsageMap.put(NO_SCHEMA_SERVICES_RSC_KEY,
								schemaServicesUsageData);
						dbRscKeyToUsageMap.put(NO_PLAGGABLE_DATABASES_RSC_KEY,
								pdbServicesUsageData);
						dbRscKeyToUsageMap.put(MEMORY_RSC_KEY, dbMemUsageData);
						dbRscKeyToUsageMap.put(STORAGE_RSC_KEY,
								dbStorageUsageData);

						dbSvcQuotaNotifyData
								.setQuotaRscKeyToUsageMap(dbRscKeyToUsageMap);
						dbSvcQuotaNotifyDataList.add(dbSvcQuotaNotifyData);
						dbUserToRscUsage.put(dbUser, dbSvcQuotaNotifyDataList);
					}

				}

			}

		} catch (Exception exp) {
			// One failing user discards results for all users. The original exception is kept as
			// the cause of the CloudException.
			logger.severe("Error processing Resource usage for SSA users");
			throw new CloudException(
					"Errore processing Resource usage for user. Check logs for details",
					exp);
		}

		return dbUserToRscUsage;
	}

	@Override
	public boolean recognize(Object object) {
		// True only for non-null EmailServiceQuotaNotificationData, the record type this handler
		// produces.
		return (object != null && object instanceof EmailServiceQuotaNotificationData);
	}

	@Override
	public Context.ContextType getContextType() {
		// Asks the framework for a connection-bearing context, which fetchEmailNotificationsData
		// relies on through context.getConnection().
		return Context.ContextType.CONNECTION;
	}

	@Override
	public String getAppModuleClassName() {
		// No application module is supplied, and getTaskflowRef likewise returns null.
		return null;
	}

	@Override
	public String getTaskflowRef() {
		return null;
	}

	@Override
	public String getServiceFamily() {
		// The family comes from DbaasService, so it matches what other DBaaS components report.
		return DbaasService.getServiceFamily();
	}

	@Override
	public LocalizableString getDisplayName() {
		// The name and description below are both message keys resolved from the DbaasService
		// resource bundle.
		return LocalizableString.getLocalizableString(
				"DBAAS_QUOTA_NOTIFICATION_HANDLER_NAME",
				DbaasService.getResBundle());
	}

	@Override
	public LocalizableString getDescription() {
		return LocalizableString.getLocalizableString(
				"DBAAS_QUOTA_NOTIFICATION_HANDLER_DESCRIPTION",
				DbaasService.getResBundle());
	}

}
