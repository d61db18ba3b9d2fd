/*
 * Builds the DBaaS quota view for the self-service portal and reports whether quota setup is done.
 * getServiceUsage loads a quota helper for the user and gathers the DBAAS service types visible in
 * the current framework context. It then adds one usage item each for database, schema and
 * pluggable services, followed by one shared list for memory and storage. Admin users get every
 * item with a null maximum; other users get a per-type item only when that type is accessible and
 * its limit is positive. getSetupStepStatus asks a temporary application module whether quota
 * setup has been completed.
 */
package oracle.sysman.ssa.dbaas.model.common.handler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.jbo.client.Configuration;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.common.Localizable;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizeUtil;
import oracle.sysman.emInternalSDK.cfw.core.quota.QuotaType;
import oracle.sysman.emInternalSDK.cfw.core.quota.handler.AbstractQuotaHandler;
import oracle.sysman.emInternalSDK.cfw.core.servicetype.ServiceType;
import oracle.sysman.emInternalSDK.cfw.core.servicetype.ServiceTypeManager;
import oracle.sysman.emInternalSDK.cfw.core.servicetype.ServiceTypeManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.userportal.CfwUsageItem;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.workflow.CfwWorkflowStatus;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.appModule.SsaDbaasModelAM;
import oracle.sysman.ssa.dbaas.model.pdb.PdbaasConstants;
import oracle.sysman.ssa.dbaas.userpreference.DbaasQuotaUtil;
import oracle.sysman.ssa.dbaas.util.DbaasService;

/**
 * This class is used to get the quota information.
 */
public class SsaDbaasQuotaHandler extends AbstractQuotaHandler {
  private static Logger logger = Logger.getLogger(SsaDbaasQuotaHandler.class);

  /**
   * Default constructor
   */
  public SsaDbaasQuotaHandler() {

    super();

  }

  /*
   * Get the quota setup task flow id
   */
  @Override
  public String getTaskFlowId() {

    // The reference is the task flow document path, then "#", then the flow id inside that
    // document.
    return "/WEB-INF/ssa/dbaas/setup/ssa-dbaas-setup-quota-task-flow.xml" + "#" + "ssa-dbaas-setup-quota-task-flow";

  }

  /*
   * Get service usage for a given service family, specific service type and specific user
   */
  public Map<String, List<CfwUsageItem>> getServiceUsage(String serviceFamily, String serviceType, String userName) {
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    DbaasQuotaUtil dbaasQuota = null;
    List<CfwUsageItem> usageItemList = null;
    // LinkedHashMap keeps insertion order, so entries come out as DB, SCHEMA, the pluggable
    // service, then the null key for memory and storage; it also accepts that null key.
    Map<String, List<CfwUsageItem>> svcTypeToUsageMap = new LinkedHashMap<String, List<CfwUsageItem>>();
    boolean superUser = false;
    try {
      superUser = SsaCommonUtil.hasSsaAdminRole(userName);
      dbaasQuota = new DbaasQuotaUtil(EMExecutionContext.getExecutionContext().getConnection(), userName);
    } catch (Exception e) {
      // If the role check or the quota helper setup fails, the caller gets an empty map rather
      // than an exception.
      logger.severe("Unable to get quota. " + e.getMessage(), e);
      return svcTypeToUsageMap;
    }
    if (!dbaasQuota.isQuotaDefined()) {
      // quota is not defined yet, so return the empty map.
      return svcTypeToUsageMap;
    }

    Set<String> accessibleServiceTypeSet = new HashSet<String>();
    // Fetch accessible service types so that quota is shown for allowed service types only.
    boolean isContextSetAlready = true;
    try {
      // The returned flag goes to removeCfwContext in the finally block, so cleanup follows how
      // the context was set here.
      isContextSetAlready = SsaCommonUtil.setCfwContext();

      ServiceTypeManager mgr =
        ServiceTypeManagerFactory.getFactoryInstance().getServiceTypeManager(CfwContext.getContext());
      List<ServiceType> serviceTypeList =
        (List<ServiceType>)mgr.getServiceTypes("DBAAS");
      if (!SsaCommonUtil.isNullOrEmpty(serviceTypeList)) {
        for (ServiceType svcType : serviceTypeList) {
          // Internal names are collected because they are what the usage checks below compare
          // against, such as "DB" and "SCHEMA".
          accessibleServiceTypeSet.add(svcType.getSummary().getInternalName());
        }
      }
    } catch (Exception e) {
      // Failure is only logged, and the set stays empty, so a non-admin user then gets no per-type
      // items but still gets memory and storage.
      logger.severe("Unable to find the service type list. " + e.getMessage(), e);
    } finally {
      SsaCommonUtil.removeCfwContext(isContextSetAlready);
    }

    // quota user part
    double dbsUsed = dbaasQuota.getDbServiceInstanceCount().doubleValue();
    // Admins get a null maximum; other users get the configured DB limit as a Double.
    Double dbsMax =
      (superUser ? null : Double.valueOf(dbaasQuota.getDBInstancesQuotaLimit().doubleValue()));
    // && binds tighter than ||, so this reads superUser || (accessible && limit > 0), and
    // short-circuiting means an admin's null maximum is never unboxed. Example: a non-admin with
    // DB accessible and a limit of 3 gets an item of used against 3, while a limit of 0 gives no
    // DB entry.
    if (superUser ||
        accessibleServiceTypeSet.contains("DB") &&
        dbsMax > 0) {
      LocalizableString res =
        LocalizableString.getLocalizableString("DBAAS_QUOTA_DATABASES", DbaasService.getResBundle());
      ValueDescriptor<Double> valueDescriptor =
        new ValueDescriptor<Double>(res.getLocalizedString(locale), res.getLocalizedString(locale), false, false,
                                    null);
      ValueHolder<Double> valueHolder = new ValueHolder<Double>(valueDescriptor, dbsUsed);
      // The item is keyed DB and counts service instances, with the used count, the maximum and a
      // whole-number display pattern.
      CfwUsageItem usageItem =
        new CfwUsageItem("DB", QuotaType.SERVICE_INSTANCES, valueHolder, dbsMax, "###",
                         null, null);
      usageItemList = new ArrayList<CfwUsageItem>();
      usageItemList.add(usageItem);
      svcTypeToUsageMap.put("DB", usageItemList);
    }

    double schemasUsed = dbaasQuota.getSchemaServiceInstanceCount().doubleValue();
    Double schemasMax =
      (superUser ? null : Double.valueOf(dbaasQuota.getSchemaInstancesQuotaLimit().doubleValue()));
    // Same rule as the DB check, applied to schema services and the schema limit.
    if (superUser ||
        accessibleServiceTypeSet.contains("SCHEMA") &&
        schemasMax > 0) {
      LocalizableString res =
        LocalizableString.getLocalizableString("DBAAS_QUOTA_SCHEMA_SERVICES", DbaasService.getResBundle());
      ValueDescriptor<Double> valueDescriptor =
        new ValueDescriptor<Double>(res.getLocalizedString(locale), res.getLocalizedString(locale), false, false,
                                    null);
      ValueHolder<Double> valueHolder = new ValueHolder<Double>(valueDescriptor, schemasUsed);
      CfwUsageItem usageItem =
        new CfwUsageItem("SCHEMA", QuotaType.SERVICE_INSTANCES, valueHolder, schemasMax,
                         "###", null, null);
      usageItemList = new ArrayList<CfwUsageItem>();
      usageItemList.add(usageItem);
      svcTypeToUsageMap.put("SCHEMA", usageItemList);
    }

    double pdbsUsed = dbaasQuota.getPdbServiceInstanceCount().doubleValue();
    Double pdbsMax =
      (superUser ? null : Double.valueOf(dbaasQuota.getPdbInstancesQuotaLimit().doubleValue()));
    // Same rule again, keyed by the pluggable service name constant instead of a literal.
    if (superUser ||
        accessibleServiceTypeSet.contains(PdbaasConstants.SERVICE_NAME) &&
        pdbsMax > 0) {
      LocalizableString res =
        LocalizableString.getLocalizableString("DBAAS_QUOTA_PLUGGABLE_SERVICES", DbaasService.getResBundle());
      ValueDescriptor<Double> valueDescriptor =
        new ValueDescriptor<Double>(res.getLocalizedString(locale), res.getLocalizedString(locale), false, false,
                                    null);
      ValueHolder<Double> valueHolder = new ValueHolder<Double>(valueDescriptor, pdbsUsed);
      CfwUsageItem usageItem =
        new CfwUsageItem(PdbaasConstants.SERVICE_NAME, QuotaType.SERVICE_INSTANCES, valueHolder, pdbsMax, "###",
                         null, null);
      usageItemList = new ArrayList<CfwUsageItem>();
      usageItemList.add(usageItem);
      svcTypeToUsageMap.put(PdbaasConstants.SERVICE_NAME, usageItemList);
    }

    //Memory portion
    Localizable memoryUnit =
      LocalizeUtil.getLocalizable("GB", "GB", DbaasService.getResBundle(), "DBAAS_QUOTA_MEMORY_UNIT",
                                  "DBAAS_QUOTA_MEMORY_UNIT", "GB");

    // Memory is always reported, whatever the user's role or accessible types; the GB unit built
    // above labels the value.
    double memUsed = dbaasQuota.getMemoryUsage().doubleValue();
    Double memMax =
      (superUser ? null : Double.valueOf(dbaasQuota.getMemoryQuotaLimit().doubleValue()));
    LocalizableString res =
      LocalizableString.getLocalizableString("DBAAS_QUOTA_MEMORY_TXT", DbaasService.getResBundle());
    ValueDescriptor<Double> valueDescriptor =
      new ValueDescriptor<Double>(res.getLocalizedString(locale), res.getLocalizedString(locale), false, false,
                                  null);
    ValueHolder<Double> valueHolder =
      new ValueHolder<Double>(valueDescriptor, memUsed, memoryUnit);
    // The service type is null because this item is not tied to one service type; the pattern
    // ##0.0 shows one decimal place, for example 2.5.
    CfwUsageItem usageItem = new CfwUsageItem(null, QuotaType.MEMORY, valueHolder, memMax, "##0.0", null, null);
    // This list is reused for storage below and stored once under the null key.
    usageItemList = new ArrayList<CfwUsageItem>();
    usageItemList.add(usageItem);

    //Storage portion
    double storageUsed = dbaasQuota.getStorageUsage().doubleValue();
    Double storageMax =
      (superUser ? null : Double.valueOf(dbaasQuota.getStorageQuotaLimit().doubleValue()));
    res = LocalizableString.getLocalizableString("DBAAS_QUOTA_STORAGE_TXT", DbaasService.getResBundle());
    valueDescriptor =
        new ValueDescriptor<Double>(res.getLocalizedString(locale), res.getLocalizedString(locale), false, false,
                                    null);
    // Storage reuses the memory unit Localizable, so it is also shown in GB.
    valueHolder = new ValueHolder<Double>(valueDescriptor, storageUsed, memoryUnit);
    usageItem = new CfwUsageItem(null, QuotaType.STORAGE, valueHolder, storageMax, "##0.0", null, null);
    usageItemList.add(usageItem);
    // Memory and storage share one entry under the null key; put comes after both adds, so the map
    // holds the complete list.
    svcTypeToUsageMap.put(null, usageItemList);

    return svcTypeToUsageMap;
  }

  /*
   * Get the quota setup step status.
   */
  public CfwWorkflowStatus getSetupStepStatus() {
    String DBAAS_AM = "oracle.sysman.ssa.dbaas.model.appModule.SsaDbaasModelAM";
    String DBAAS_AM_LOCAL = "SsaDbaasModelAMLocal";

    SsaDbaasModelAM am = null;
    try {
      // Exceptions from creating the module are not caught here and reach the caller.
      am = (SsaDbaasModelAM)Configuration.createRootApplicationModule(DBAAS_AM, DBAAS_AM_LOCAL);
      if (am != null)
        if (am.isDbaasQuotaSetupDone()) {
          // Returning here still runs the finally block, so once created the module is released on
          // every path.
          return CfwWorkflowStatus.CONFIGURED;
        }
    } finally {
      if(null != am){
        Configuration.releaseRootApplicationModule(am, false);
      }
    }

    // Reached when the module is null or reports that quota setup is not done.
    return CfwWorkflowStatus.NOT_CONFIGURED;
  }
}
