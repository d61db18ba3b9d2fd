package oracle.sysman.vi.iaasconsole.ui.setup.handler;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.common.action.CfwTaskflow;
import oracle.sysman.emInternalSDK.cfw.core.quota.QuotaType;
import oracle.sysman.emInternalSDK.cfw.core.quota.handler.AbstractQuotaHandler;
import oracle.sysman.emInternalSDK.cfw.core.servicetype.ServiceType;
import oracle.sysman.emInternalSDK.cfw.core.servicetype.ServiceTypeManager;
import oracle.sysman.emInternalSDK.cfw.core.servicetype.ServiceTypeManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.userportal.CfwUsageItem;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaElement;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.InfrastructureFamilyService;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;

/**
 * The Iaas Console Pack Quota handler.
 */
public class ViIaaSQuotaHandler extends AbstractQuotaHandler {
    /** Logger for this class */
    private final static Logger logger = Logger.getLogger(ViIaaSQuotaHandler.class);

    /** The task flow id used to dynamically load Quota edit page */
    private static final String QUOTA_TASK_FLOW_ID = 
            "/WEB-INF/vi/iaasconsole/home/quota/vi-iaas-quota-task-flow#vi-iaas-quota-task-flow";



    /**
     * Byte multiples used to scale megabyte usage into GB or TB for display, for example 2048 MB
     * becomes 2.0 GB.
     */
    private static final Long MBYTE = 1024L * 1024L;
    private static final Long GBYTE = 1024L * MBYTE;
    private static final Long TBYTE = 1024L * GBYTE;
    

    /*
     * (non-Javadoc)
     * @see oracle.sysman.emInternalSDK.cfw.core.quota.handler.AbstractQuotaHandler#getTaskFlowId()
     */
    public String getTaskFlowId() {
        return "/WEB-INF/vi/iaasconsole/setup/cloud-setup-quota-task-flow.xml#cloud-setup-quota-task-flow";
    }

    /*
     * (non-Javadoc)
     * @see oracle.sysman.emInternalSDK.cfw.core.quota.handler.AbstractQuotaHandler#getServiceUsage(java.lang.String,
     * java.lang.String, java.lang.String)
     */
    public Map<String, List<CfwUsageItem>> getServiceUsage(String serviceFamily, String serviceType, String userName) {
        Map<String, List<CfwUsageItem>> serviceUsageParamsMap = new HashMap<String, List<CfwUsageItem>>();
        List<CfwUsageItem> serviceUsage = new ArrayList<CfwUsageItem>();
        // Stays true unless at least one provider returns quota usage; in that case the method
        // returns null instead of an empty map.
        boolean noSiteAvail = true;

        try {
            List<IaaSResourceProvider> providers = ResourceProviderService.getResourceProviders();
            Long totalVserverUsed = new Long(0L);
            Long totalCpusUsed = new Long(0L);
            Long totalMemoryUsed = new Long(0L);
            Long totalStorageUsed = new Long(0L);
            Long totalVserverAllowed = new Long(0L);
            Long totalCpusAllowed = new Long(0L);
            Long totalMemoryAllowed = new Long(0L);
            Long totalStorageAllowed = new Long(0L);
            String memoryUsageLabel = Utils.getResourceString("MEM_USAGE");
            String storageUsageLabel = Utils.getResourceString("STORAGE_USAGE");
            for (IaaSResourceProvider provider : providers) {
                QuotaElement[] quotas = null;
                try {
                    // quotas[0] holds usage and quotas[1] holds allowance; both are read for each
                    // provider.
                    quotas = InfrastructureFamilyService.getQuotaUsage(provider);
                    noSiteAvail = false;
                } catch (ViServiceException vse) {
                    // in case of a particular site has no tenancy quota associated
                    // we will just continue and not throw any error message
                    logger.log(Level.FINE, vse.getMessage(), vse);
                    // A provider without tenancy quota is skipped, so the totals cover only the
                    // providers that answered.
                    continue;
                } catch (Exception e) {
                    logger.log(Level.FINE, e.getMessage(), e);
                    continue;
                }
                // Usage sums are unboxed, so a null usage value throws NullPointerException, which
                // is not caught here.
                totalVserverUsed = totalVserverUsed + quotas[0].getInstances();
                totalCpusUsed = totalCpusUsed + quotas[0].getComputeCPUs();
                totalMemoryUsed = totalMemoryUsed + quotas[0].getRAMSize();
                totalStorageUsed = totalStorageUsed + quotas[0].getTotalStorageVolinMB();
                
                // a null allowance means no limit; once unlimited, the total stays unlimited
                if (totalVserverAllowed != null) {
                    if (quotas[1].getInstances() != null)
                        totalVserverAllowed = totalVserverAllowed + quotas[1].getInstances();
                    else
                        totalVserverAllowed = null;
                }
                if (totalCpusAllowed != null) {
                    if (quotas[1].getComputeCPUs() != null)
                        totalCpusAllowed = totalCpusAllowed + quotas[1].getComputeCPUs();
                    else
                        totalCpusAllowed = null;
                }

                if (totalMemoryAllowed != null) {
                    if (quotas[1].getRAMSize() != null)
                        totalMemoryAllowed = totalMemoryAllowed + quotas[1].getRAMSize();
                    else
                        totalMemoryAllowed = null;
                }
                
                if (totalStorageAllowed != null) {
                    if(quotas[1].getTotalStorageVolinMB() != null)
                        totalStorageAllowed = totalStorageAllowed + quotas[1].getTotalStorageVolinMB();
                    else
                        totalStorageAllowed = null;
                }
                
            }
            // With no memory limit the label switches to the plain quota label, since no
            // usage-against-limit ratio is shown.
            if (totalMemoryAllowed == null){
            	memoryUsageLabel = Utils.getResourceString("QUOTA_TABLE_QUOTA_MEMORY");
            }
            if (totalStorageAllowed == null){
            	storageUsageLabel = Utils.getResourceString("QUOTA_TABLE_QUOTA_STORAGE");
            }
            serviceUsage.add(generateCfwUsageItem(QuotaType.SERVICE_INSTANCES, Utils.getResourceString("VSERVER_USAGE"),
                    "VSERVER_USAGE", totalVserverUsed, totalVserverAllowed, false));
            serviceUsage.add(generateCfwUsageItem(QuotaType.CPU, Utils.getResourceString("CPU_USAGE"), "CPU_USAGE", totalCpusUsed,
                    totalCpusAllowed, false));
            serviceUsage.add(generateCfwUsageItem(QuotaType.MEMORY, memoryUsageLabel, "MEM_USAGE", totalMemoryUsed,
                    totalMemoryAllowed, true));
            serviceUsage.add(generateCfwUsageItem(QuotaType.STORAGE, storageUsageLabel, "STORAGE_USAGE", totalStorageUsed,
                    totalStorageAllowed, true));
        } catch (SQLException sqle) {
            logger.log(Level.FINE, sqle.getMessage(), sqle);
        } catch (CfwException ce) {
            logger.log(Level.FINE, ce.getMessage(), ce);
        }
        if (noSiteAvail)
            return null;
        
        // All usage is reported under a single null key rather than per service type.
        serviceUsageParamsMap.put(null, serviceUsage);
        return serviceUsageParamsMap;
    }

    /**
     * Builds a CfwUsageItem for one quota type from its usage and allowance.
     * @param quotaType the quota type
     * @param resourceString the display label
     * @param resourceName the resource name
     * @param usage the usage
     * @param allowance the allowance, null if unlimited
     * @param addUnits whether display units are added to an unlimited value
     * @return the usage item
     */
    private CfwUsageItem generateCfwUsageItem(QuotaType quotaType, String resourceString, String resourceName, Long usage,
            Long allowance, boolean addUnits) {

        CfwUsageItem cfwUsageItem = null;
        ValueDescriptor<java.lang.Double> usageDescriptor = new ValueDescriptor(resourceString, resourceName, false, false,
                null);
        ValueHolder<java.lang.Double> valueHolder = null;
        // The popup that opens the quota edit page is 600 by 400.
        CfwTaskflow popupLink = new CfwTaskflow(QUOTA_TASK_FLOW_ID, 600,
                400, false, true);

        String format = "###";
        // With a limit, both values are passed in their raw units (MB for memory and storage) and
        // no scaling is done.
        if (allowance != null) {
            // limited quota: pass the usage and the allowance
            valueHolder = new ValueHolder(usageDescriptor, (double) (usage.longValue()));

            cfwUsageItem = new CfwUsageItem(null, quotaType, valueHolder, (double) (allowance.longValue()), format,
                    popupLink, resourceName);

        } else {
            // unlimited quota: pass only the usage, with display units if requested
            Double value = (double) usage;
            // Usage with units is in MB. For example, 1536 MB is at least 1 GB, so it is shown as
            // 1.5 GB with format "##0.0". 20480 MB is shown as 20 GB with format "###".
            Long bytes = addUnits ? usage * MBYTE : 0L;
            String units = Utils.getResourceString("MB");
            // Units from database are in MB, converting to bigger units if possible
            if (bytes >= GBYTE) {
                value = (value / 1024);
                units = Utils.getResourceString("GB");
                format = "##0.0";
            }
            // Ten units or more are shown without a decimal place; the TB checks below may
            // override this.
            if (bytes >= (GBYTE * 10)) {
                format = "###";
            }
            if (bytes >= TBYTE) {
                // Divides by 1024 again on top of the GB step, so the value goes from MB to TB.
                // For example, 2097152 MB becomes 2.0 TB.
                value = (value / 1024);
                units = Utils.getResourceString("TB");
                format = "##0.0";
            }
            if (bytes >= (TBYTE * 10)) {
                format = "###";
            }
            // Instance and CPU counts pass false, so they are never labelled MB.
            if(addUnits) {
                valueHolder = new ValueHolder(usageDescriptor, value, units);
            } else {
                valueHolder = new ValueHolder(usageDescriptor, value);
            }

            cfwUsageItem = new CfwUsageItem(null, quotaType, valueHolder, null, format, popupLink, resourceName);
        }

        return cfwUsageItem;
    }

    /**
     * Retrieves the service types of the service family and puts each of them in a map
     * of String,Boolean with the value true
     * @param serviceFamily the service family
     * @param serviceType the service type
     * @param userName the username
     * @return a map of service type name and true
     */
    public Map<String, Boolean> fetchServiceTypesQuota(String serviceFamily, String serviceType, String userName) {
        Map<String, Boolean> serviceTypeHasQuota = new HashMap<String, Boolean>();
        try {
            try {
                List<ServiceType> serviceTypes = fetchServiceTypes(serviceFamily);
                //  using getSummary().getName which essentially returns the service type name
                //  and putting each service type with value true in the serviceTypeHasquota Map

                for (ServiceType svcType : serviceTypes) {
                    String svcTypeName = svcType.getSummary().getName();
                    serviceTypeHasQuota.put(svcTypeName, true);
                }
            } catch (CfwException cse) {
                // On failure the map is returned empty.
                logger.severe("fetchServiceTypeHasQuota failed to fetch service type", new Object[] {});
            }
        } catch (Throwable tr1) {
            // ignored; the entries collected so far are returned
        }

        return serviceTypeHasQuota;
    }

    /**
     * this method is called by fetchServiceTypesQuota method to get all the
     * service types of the service family
     * It simply calls the ServiceTypeManager.getServiceTypes() API to retrieve 
     * a list of service types
     * @return a list of service types ServiceType
     * @throws CfwException if method call to getServiceTypes() API fails
     */
    private List<ServiceType> fetchServiceTypes(String serviceFamily) throws CfwException {


          ServiceTypeManagerFactory serTypeFactory = ServiceTypeManagerFactory.getFactoryInstance();
          ServiceTypeManager serTypeManager = serTypeFactory.getServiceTypeManager(CfwContext.getContext());
          return serTypeManager.getServiceTypes(serviceFamily);

    }


}
