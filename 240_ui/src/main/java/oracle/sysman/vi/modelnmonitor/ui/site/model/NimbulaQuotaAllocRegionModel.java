package oracle.sysman.vi.modelnmonitor.ui.site.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.model.home.applicationModule.ViHomeDataStore;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.SiteResourcesInfo;
import oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil;

/**
 * This class holds the data for Resource Usage region in Oracle Compute Site Home page.
 * It fetches the Quota allocation information for the tenant as well as the physical resource
 * data for the site, and initializes data for each of the Resource metrics shown in the region
 * (viz. VCPU, Memory and Storage).
 */
public class NimbulaQuotaAllocRegionModel {

	/**
	 * The targetName of Oracle Compute Site
	 */
	private String targetName;

	/**
	 * The targetType of Oracle Compute Site
	 */
	private String targetType;

	/**
	 * List to contain key-value pair data to show pie graph (with legend) for VCPU resource
	 */
	private List<Object[]> quotaForVCPU;

	/**
	 * List to contain key-value pair data to show pie graph (with legend) for Memory resource
	 */
	private List<Object[]> quotaForMemory;

	/**
	 * List to contain key-value pair data to show pie graph (with legend) for Storage resource
	 */
	private List<Object[]> quotaForStorage;

	/**
	 * Set to the number of QuotaMetric values on each regionPreTask call. Nothing else in this
	 * class reads it.
	 */
	private int numberOfQuotaMetrics;

	/**
	 * Contains information about physical resources at site
	 */
	private SiteResourcesInfo siteResourcesInfo;

	/**
	 * flag indicating if the specific site allocated unlimited VCPU access to the tenant
	 */
	private boolean unlimitedVCPUAccess = false;

	/**
	 * flag indicating if the specific site allocated unlimited Memory access to the tenant
	 */
	private boolean unlimitedMemoryAccess = false;

	/**
	 * flag indicating if the specific site allocated unlimited Storage access to the tenant
	 */
	private boolean unlimitedStorageAccess = false;

	/**
	 * Warning message to be shown when unlimited allocation to any resource is detected for a site
	 */
	private String unlimitedAccessMessage;

	/**
	 *
	 * Pre task method called when UI sends a request to fetch data for rendering Resource Quota region in Oracle Compute Site Home page.
	 *
	 * @param targetName The targetName of the oracle compute site
	 * @param targetType The targetType of the oracle compute site
	 * @param quotas List of Quota objects to process/render data. When null, the quotas are fetched by this class.
	 * @param siteResourcesInfo SiteResourceInfo object containing physical site resource details. When null, it is fetched by this class.
	 *
	 * @return String token "init_model".
	 */
	public String regionPreTask (String targetName, String targetType, List<Quota> quotas, SiteResourcesInfo siteResourcesInfo) {
		setTargetName(targetName);
		setTargetType(targetType);
		// The three lists are recreated on every call, so a repeated call starts with empty graph
		// data instead of appending to earlier rows.
		numberOfQuotaMetrics = QuotaMetric.values().length;
		unlimitedVCPUAccess = false;
		unlimitedMemoryAccess = false;
		unlimitedStorageAccess = false;
		unlimitedAccessMessage = null;
        quotaForVCPU = new ArrayList<Object[]>();
        quotaForMemory = new ArrayList<Object[]>();
        quotaForStorage = new ArrayList<Object[]>();

		// Any failure is only logged, and the lists stay empty or partly filled. The caller always
		// gets "init_model".
		try {
          fetchResourceUsageData(quotas, siteResourcesInfo);
        }  catch ( Exception e) {
            _logger.severe("Error occurred while initializing data for Resource Usage region", e);
        }

		return "init_model";
	}

	/**
	 * Fetches the quotas and the physical site resources (unless given) and initializes the data for each resource metric.
	 * @param quotas The Quotas of the tenant, or null to fetch them
	 * @param siteResrcInfo The physical resources of the site, or null to fetch them
	 */
	private void fetchResourceUsageData(List<Quota> quotas, SiteResourcesInfo siteResrcInfo) {
		List<Quota> quotaList = null;

		try {
			if (quotas == null) {
				// The fetched list is used without a null check. A null result would throw from
				// quotaList.iterator() inside initializeQuota, and regionPreTask would only log
				// it.
				quotaList = ViHomeDataStore.getAllQuotas(targetName, targetType);

			} else {
				quotaList = quotas;
			}
		} catch (Exception e) {
			_logger.severe(
					"Error occurred while fetching quotas in Resource Usage region for Oracle Compute Site "
							+ targetName, e);
			final String exceptionMsg = ViModelnmonitorUiUtil.getExceptionMessage(e);
			ViModelnmonitorUiUtil
					.showMessage(
							AdfUtil.MESSAGE_TYPE.ERROR,
							"SITE_HOME_RESOURCE_USAGE_QUOTA_FETCH_ERROR_MSG",
							new Object[] { targetName, exceptionMsg }, true);

			// If the quotas cannot be obtained, no metric is processed and the warning message is
			// not generated.
			return;
		}

		//Fetch all the physical resources available at any given site.
		try {
			//if siteResourceInfo is passed, do not fetch it from backend
			if (siteResrcInfo == null) {
				// This assigns the field, not a local, so getSiteResourcesInfo exposes the fetched
				// or passed value even when processing stops early.
				siteResourcesInfo = ViHomeDataStore
						.getPhysicalResourcesForSite(targetName, targetType);
			} else {
				siteResourcesInfo = siteResrcInfo;
			}

			//To populate pie graph data, process data only if the resource fetch returned some data.
			if (null == siteResourcesInfo || siteResourcesInfo.isSiteInfoEmpty()) {
				// With no site data there is no capacity to compare against, so all three lists
				// stay empty.
				return;
			}

		}

		catch (Exception e) {
			_logger.severe(
					"Error occurred while fetching physical resources in Resource Usage region for Oracle Compute Site "
							+ targetName, e);
			ViModelnmonitorUiUtil
					.showMessage(
							AdfUtil.MESSAGE_TYPE.ERROR,
							"SITE_HOME_RESOURCE_USAGE_PHY_RES_FETCH_ERROR_MSG",
							new Object[] { targetName }, true);

			return;
		}

		// Each metric is processed with a fresh iterator over the same list, so every metric sees
		// all quotas.
		for (QuotaMetric quotaMetric : QuotaMetric.values()) {
			initializeQuota(quotaList, quotaMetric);
		}

		// This must run after all metrics, because it reads the three unlimited flags that
		// initializeQuota sets.
		generateWarningMessage();
	}

	/**
	 * Iterates over all the quotas allotted to a tenant for the given resource, aggregates Usage and Allocation
	 * data, and adds entries for "In use" / "Remaining in quota" / "Unallocated" to the list of that resource.
	 * If an allocation is unlimited, the total capacity at the site is taken as allocation.
	 *
	 * @param quotaList List of Quota objects
	 * @param quotaMetric Type of the Quota, defined in QuotaMetric enum
	 */
	private void initializeQuota(List<Quota> quotaList, QuotaMetric quotaMetric) {
		String resourceName = null;
		String utilizedLabel = ViModelnmonitorUiUtil.getLocalizedMsg("QUOTA_IN_USE");
		String remainingLabel = ViModelnmonitorUiUtil
				.getLocalizedMsg("REMAINING_IN_QUOTA");
		String unused_unallocatedLabel = ViModelnmonitorUiUtil.getLocalizedMsg("QUOTA_UNALLOCATED");
		String unit = null;
		Double usage = null;
		Double allocation = null;
		Quota quota = null;
		// A single iterator is shared by the aggregation loop and the usage-only loop that follows
		// it. After a break, the second loop resumes at the next quota and so does not count the
		// unlimited one twice.
		Iterator<Quota> quotaIterator = quotaList.iterator();

		switch (quotaMetric) {

			case VCPU:

				/*
				When an Allowance value for VCPU is found null, the tenant has unlimited access: the allocation is set
				to the total VCPUs at site and the loop is left. The remaining quotas are then iterated with the same
				iterator, summing up only their usage values.
				*/
				Double allocationTotal = 0.0;
				Double usageTotal = 0.0;

				// Iterate over all the quota elements to get aggregation of VCPU allocations and usages by the tenant
				while (quotaIterator.hasNext()) {
					quota = quotaIterator.next();

					if (quota.getUsage() != null) {

						if (quota.getUsage().getComputeCPUs() == null)
							usage = 0.0;
						else
							usage = quota.getUsage().getComputeCPUs().doubleValue();

						usageTotal = usageTotal + usage;
					}

					// Verify that allocation information exists.
					if (quota.getAllowance() != null) {

						// Verify if Compute CPUs of the tenant are unlimited.
						if (quota.getAllowance().getComputeCPUs() == null) {
							setUnlimitedVCPUAccess(true);
							// The site capacity replaces whatever was summed so far. It is not
							// added to that sum, so earlier finite allowances are discarded.
							allocationTotal = new Double(siteResourcesInfo.getTotalVCPUsAtSite());
							//break out of the loop; the remaining quotas only add usage
							break;
						} else {
							// Getting the Compute CPU allocated to the tenant
							allocation = quota.getAllowance().getComputeCPUs().doubleValue();
						}

					}
					
					// A quota with no allowance adds nothing to the allocation.
					if (quota.getAllowance() != null) allocationTotal = allocationTotal + allocation;
				}

			//checking if unlimitedVCPUAccess is true, then we have to only sum up all usages of quotaIterator and skip summation of allowance
			if (isUnlimitedVCPUAccess()) {

				//iterate quotaIterator and sum up all usage values.Skip summation of allowance values
				while (quotaIterator.hasNext()) {
					quota = quotaIterator.next();

					if (quota.getUsage() != null) {

						if (quota.getUsage().getComputeCPUs() == null)
							usage = 0.0;
						else
							usage = quota.getUsage().getComputeCPUs().doubleValue();

						usageTotal = usageTotal + usage;
					}
				}

			}


			// Getting the total number of cpus at this site
			Double totalComputeCpuAtSite = siteResourcesInfo.getTotalVCPUsAtSite();

			//if e.g usageTotal of Cpus comes out to be 110, where total number of allocation user has is 30, allocationTotal will be 110
			if (usageTotal > allocationTotal) allocationTotal = usageTotal;

			//if allocationTotal is more than the total number of vcpus at site, use it as the site total
			if (allocationTotal > totalComputeCpuAtSite) totalComputeCpuAtSite = allocationTotal;

			resourceName = ViModelnmonitorUiUtil.getLocalizedMsg("VCPUS_KEY");
			// Rows are {series name, slice label, value}, in the order in use, remaining,
			// unallocated. The graph and legend read this layout.
			quotaForVCPU.add(new Object[] { resourceName, utilizedLabel, usageTotal});
			quotaForVCPU.add(new Object[] { resourceName, remainingLabel, (allocationTotal - usageTotal)});
			quotaForVCPU.add(new Object[] { resourceName, unused_unallocatedLabel,
					(totalComputeCpuAtSite - allocationTotal)});

			break;

		case MEMORY:

			Double usageTotalMemory = 0.0;
			Double allocationTotalMemory = 0.0;      //Default Value of 0

			// Iterate over all the quota elements to get aggregation of Memory allocations and usages by the tenant
			while (quotaIterator.hasNext()) {
				quota = quotaIterator.next();

				if (quota.getUsage() != null) {
					if (quota.getUsage().getRAMSize() == null)
						usage = 0.0;
					else
						usage = quota.getUsage().getRAMSize().doubleValue();

					usageTotalMemory = usageTotalMemory + usage;
				}

				// Verify that allocation information exists
				if (quota.getAllowance() != null) {

					// Verify if memory of the tenant is unlimited
					if (quota.getAllowance().getRAMSize() == null) {
						setUnlimitedMemoryAccess(true);
						//Use the total Memory available at site as the allocation
						allocationTotalMemory = 1024.0 * siteResourcesInfo.getTotalMemoryAtSite();
						//break out of the loop; the remaining quotas only add usage
						break;
					} else {
						// Getting the Memory allocated to the tenant
						allocation = quota.getAllowance().getRAMSize().doubleValue();
					}

				}
				if (quota.getAllowance() != null) allocationTotalMemory = allocationTotalMemory + allocation;
			}

			if (isUnlimitedMemoryAccess()) {
				while (quotaIterator.hasNext()) {
					quota = quotaIterator.next();

					if (quota.getUsage() != null) {
						if (quota.getUsage().getRAMSize() == null)
							usage = 0.0;
						else
							usage = quota.getUsage().getRAMSize().doubleValue();

						usageTotalMemory = usageTotalMemory + usage;
					}

				}

			}


			unit = ViModelnmonitorUiUtil.getLocalizedMsg("GB");

			// Getting the total Memory available at this site
			Double totalMemoryAtSite = 1024.0 * siteResourcesInfo.getTotalMemoryAtSite();

			if (usageTotalMemory > allocationTotalMemory) allocationTotalMemory = usageTotalMemory;
			if (allocationTotalMemory > totalMemoryAtSite) totalMemoryAtSite = allocationTotalMemory;

			resourceName = ViModelnmonitorUiUtil.getLocalizedMsg("MEMORY_KEY");
			// For example, usage 2048 with allocation 4096 gives 2.0 in use and 2.0 remaining.
			quotaForMemory.add(new Object[] { resourceName + unit, utilizedLabel, usageTotalMemory / 1024.0 }); //value:in GB
			quotaForMemory.add(new Object[] { resourceName + unit, remainingLabel,
					(allocationTotalMemory - usageTotalMemory) / 1024.0});
			quotaForMemory.add(new Object[] { resourceName + unit, unused_unallocatedLabel,
					(totalMemoryAtSite - allocationTotalMemory) / 1024.0});
			break;

		case STORAGE:

			Double usageTotalStorage = 0.0;
			Double allocationTotalStorage = 0.0;      //Default Value as 0

			// Aggregate storage usages and allocations
			while (quotaIterator.hasNext()) {
				quota = quotaIterator.next();

				if (quota.getUsage() != null) {
					// Getting the machine image storage in MB of the tenant
					Long storageInMB = (quota.getUsage().getMachineImageTotalMB() == null ? 0
							: quota.getUsage().getMachineImageTotalMB());

					// Adding the Storage Volumes and Machine Image Storage in MB of the tenant, where a null value counts as zero
					storageInMB = storageInMB
							+ (quota.getUsage().getTotalStorageVolinMB() == null ? 0
							: quota.getUsage().getTotalStorageVolinMB());
          usage = new Double(storageInMB);
          usageTotalStorage = usageTotalStorage + usage;
        }
        // Verify that allocation information exists
        if (quota.getAllowance() != null) {
          // Verify if machine image storage or Storage volume of the tenant is unlimited
          if ((quota.getAllowance().getMachineImageTotalMB() == null) ||
              (quota.getAllowance().getTotalStorageVolinMB() == null)) {
            setUnlimitedStorageAccess(true);
            //Use the total Storage available at site as the allocation
            allocationTotalStorage = 1024.0 * siteResourcesInfo.getTotalStorageAtSite();
            break;
          } else {
            // Getting the machine image storage and the Storage Volume allocated to the tenant
            Long storageInMB = quota.getAllowance().getMachineImageTotalMB();
            // Both parts are known to be non-null here, because the branch above catches a null in
            // either one.
            storageInMB = storageInMB + quota.getAllowance().getTotalStorageVolinMB();
            allocation = new Double(storageInMB);

          }
        }

        if (quota.getAllowance() != null) allocationTotalStorage = allocationTotalStorage + allocation;
			}

			if (isUnlimitedStorageAccess()) {
        while (quotaIterator.hasNext()) {
          quota = quotaIterator.next();

          if (quota.getUsage() != null) {
            // Getting the machine image storage in MB of the tenant
            Long storageInMB = (quota.getUsage().getMachineImageTotalMB() == null ? 0
                : quota.getUsage().getMachineImageTotalMB());

            // Adding the Storage Volumes and Machine Image Storage in MB of the tenant
            storageInMB = storageInMB
                + (quota.getUsage().getTotalStorageVolinMB() == null ? 0
                : quota.getUsage().getTotalStorageVolinMB());
            usage = new Double(storageInMB);
            usageTotalStorage = usageTotalStorage + usage;
          }
        }
			}

			unit = ViModelnmonitorUiUtil.getLocalizedMsg("GB");

			// Getting the total Storage available at this site
			Double totalStorageAtSite = 1024.0 * siteResourcesInfo.getTotalStorageAtSite();

			if (usageTotalStorage > allocationTotalStorage) allocationTotalStorage = usageTotalStorage;
			if (allocationTotalStorage > totalStorageAtSite) totalStorageAtSite = allocationTotalStorage;

			resourceName = ViModelnmonitorUiUtil.getLocalizedMsg("STORAGE_KEY");
			quotaForStorage.add(new Object[] { resourceName + unit, utilizedLabel, usageTotalStorage / 1024.0}); //value:in GB
			quotaForStorage.add(new Object[] { resourceName + unit, remainingLabel,
					(allocationTotalStorage - usageTotalStorage) / 1024.0});
			quotaForStorage.add(new Object[] { resourceName + unit, unused_unallocatedLabel,
					(totalStorageAtSite - allocationTotalStorage) / 1024.0});
			break;

		default:

			break;
		}
	}

  /**
   *    USAGE NOTE: Should be called after all the 3 resource types have been processed, if using in sequence so that it has all the values (aggregated)
   * Generates a warning message based on unlimitedVCPUAccess, unlimitedMemoryAccess and unlimitedStorageAccess
   *
   */
  private void generateWarningMessage() {
    final List<String> params = new ArrayList<String>();

    if (isUnlimitedVCPUAccess()) {
      params.add(ViModelnmonitorUiUtil.getLocalizedMsg("VCPUS_KEY"));
    }

    if (isUnlimitedMemoryAccess()) {
      params.add(ViModelnmonitorUiUtil.getLocalizedMsg("MEMORY_KEY"));
    }

    if (isUnlimitedStorageAccess()) {
      params.add(ViModelnmonitorUiUtil.getLocalizedMsg("STORAGE_KEY"));
    }

    String msg = null;

    // Zero flags leave unlimitedAccessMessage unchanged and return. The message key is chosen by
    // the count, and the resource names fill its parameters in VCPU, Memory, Storage order.
    switch (params.size()) {

    case 1:
      msg = ViModelnmonitorUiUtil.getLocalizedMsg("SINGLE_RESOURCE", params.toArray());
      break;

    case 2:
      msg = ViModelnmonitorUiUtil.getLocalizedMsg("TWO_RESOURCES", params.toArray());
      break;

    case 3:
      msg = ViModelnmonitorUiUtil.getLocalizedMsg("THREE_RESOURCES", params.toArray());
      break;

    default:
      return;

    }

    this.setUnlimitedAccessMessage(ViModelnmonitorUiUtil.getLocalizedMsg(
        "TENANT_WITH_UNLIMITED_RESOURCES_WARNING_MSG", new Object[] { msg }));
  }

  /**
   * Generates the empty pie graph to be rendered on the ViSite Home page when no quota is allocated.
   *
   * @return List of Object arrays
   */
  public List<Object[]> getQuotaForEmptyGraph() {
    List<Object[]> emptyQuota = new ArrayList<Object[]>();
    final String utilizedLabel = ViModelnmonitorUiUtil.getLocalizedMsg("QUOTA_IN_USE");
    final String remainingLabel = ViModelnmonitorUiUtil.getLocalizedMsg("REMAINING_IN_QUOTA");
    final String unused_unallocatedLabel = ViModelnmonitorUiUtil.getLocalizedMsg("QUOTA_UNALLOCATED");
    // All three slices are zero and the series name is empty. The order here is the reverse of the
    // real graph rows.
    emptyQuota.add(new Object[] { "", unused_unallocatedLabel, 0.0 });
    emptyQuota.add(new Object[] { "", remainingLabel, 0.0 });
    emptyQuota.add(new Object[] { "", utilizedLabel, 0.0 });
    return emptyQuota;
  }

  /**
   * Method to check if the graph data has data for legend table generation.
   * @return true if any of the resource lists has data
   */
  public boolean isRenderEmptyGraphLegend() {
    // All three lists are filled together, so each is either empty or has three rows. They are
    // null if regionPreTask has not run.
    return (quotaForVCPU.size() > 0 || quotaForMemory.size() > 0 || quotaForStorage.size() > 0) ? true : false;
  }

  public void setTargetName(String targetName) {
    this.targetName = targetName;
  }

  public String getTargetName() {
    return targetName;
  }

  public void setTargetType(String targetType) {
    this.targetType = targetType;
  }

  public String getTargetType() {
    return targetType;
  }

  public List<Object[]> getQuotaForVCPU() {
    return quotaForVCPU;
  }

  public List<Object[]> getQuotaForMemory() {
    return quotaForMemory;
  }

  public List<Object[]> getQuotaForStorage() {
    return quotaForStorage;
  }

  public SiteResourcesInfo getSiteResourcesInfo() {
    return siteResourcesInfo;
  }

  public void setUnlimitedVCPUAccess(boolean unlimitedVCPUAccess) {
    this.unlimitedVCPUAccess = unlimitedVCPUAccess;
  }

  public boolean isUnlimitedVCPUAccess() {
    return unlimitedVCPUAccess;
  }

  public void setUnlimitedMemoryAccess(boolean unlimitedMemoryAccess) {
    this.unlimitedMemoryAccess = unlimitedMemoryAccess;
  }

  public boolean isUnlimitedMemoryAccess() {
    return unlimitedMemoryAccess;
  }

  public void setUnlimitedStorageAccess(boolean unlimitedStorageAccess) {
    this.unlimitedStorageAccess = unlimitedStorageAccess;
  }

  public boolean isUnlimitedStorageAccess() {
    return unlimitedStorageAccess;
  }

  public void setUnlimitedAccessMessage(String unlimitedAccessMessage) {
    this.unlimitedAccessMessage = unlimitedAccessMessage;
  }

  /**
   * The warning message gets regenerated every time unlimitedAccessMessage is asked for,
   * so that it reflects the aggregation of all resources.
   *
   * @return the warning message for unlimited resource access
   */
  public String getUnlimitedAccessMessage() {
    // Because this is regenerated on every read, the message always matches the current flags.
    // However, a message already set is not cleared when every flag is false.
    this.generateWarningMessage();
    return unlimitedAccessMessage;
  }


	private static final Logger _logger = Logger.getLogger(NimbulaQuotaAllocRegionModel.class);
}
