/*
 * Adds display values to the ZFS storage appliance target entity: power and locator state,
 * capacity, pool, share and LUN counts, service and cluster roles, and CPU details. Most getters
 * read metric or component objects inherited from ZfssaStorageServer and return a fixed fallback
 * (0, -1, "OFF", "N", "Non-Cluster" or null) when that data is absent. Larger aggregations go to
 * StorageHelper, StorageHardwareHelper and StorageUtils. findFilteredStorageProperties and
 * getStorageNode reshape project, share and pool data into display trees. Four latest-metric
 * collections are attached through the composite customizer and chosen by metric table name in
 * getPerformanceMetricMap, so the field names, customizer arguments and table names must stay in
 * step.
 */
package oracle.sysman.si.extension.model.storage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;

import oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest;
import oracle.sysman.emInternalSDK.si.target.component.Filesystem;
import oracle.sysman.emInternalSDK.si.target.component.Osservice;
import oracle.sysman.emInternalSDK.si.target.component.Volume;
import oracle.sysman.emInternalSDK.si.target.component.Zpool;
import oracle.sysman.emInternalSDK.si.target.diskshelf.entity.Diskshelf;
import oracle.sysman.emInternalSDK.si.target.metrics.CpuInfoConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.FilesystemStatistics;
import oracle.sysman.emInternalSDK.si.target.metrics.Response;
import oracle.sysman.emInternalSDK.si.target.metrics.VolumeStatistics;
import oracle.sysman.emInternalSDK.si.target.metrics.ZPoolExtendedSummaryStatistics;
import oracle.sysman.emInternalSDK.si.target.metrics.ZPoolSummaryStatistics;
import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.entity.ZfssaStorageServer;
import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.ControllerClusterRole;
import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.StorageContainerConfig;
import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.StorageServerIPAddress;
import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.StorageStatistics;
import oracle.sysman.si.extension.model.IRealizableTarget;
import oracle.sysman.si.extension.model.storage.common.ShareProperties;
import oracle.sysman.si.extension.model.storage.common.StorageEntityDistribution;
import oracle.sysman.si.extension.model.storage.common.StorageNode;
import oracle.sysman.si.extension.model.storage.common.StorageProperties;
import oracle.sysman.si.extension.model.storage.common.StorageUsage;
import oracle.sysman.si.extension.model.storage.common.StorageUtils;
import oracle.sysman.si.extension.model.storage.common.ZpoolNode;
import oracle.sysman.si.extension.model.storage.common.helpers.StorageHardwareHelper;
import oracle.sysman.si.extension.model.storage.common.helpers.StorageHelper;
import oracle.sysman.si.extension.util.CompositeCustomiser;
import oracle.sysman.si.extension.util.LatestPerfMetricCustomizer;

/**
 * The named query loads every Target row whose entityType is 'oracle_si_zfssa_storage_server'. The
 * EclipseLink customizer adds the latest-metric mappings listed in Customizer.
 */
@Entity
@org.eclipse.persistence.annotations.Customizer(XZfssaStorageServer.Customizer.class)
@NamedQueries(value = { @NamedQuery(name = "XZfssaStorageServer.findAll", query = "select o from Target o where o.entityType='oracle_si_zfssa_storage_server'") })
public class XZfssaStorageServer extends ZfssaStorageServer implements IRealizableTarget {

	private static final long serialVersionUID = 1L;

	public XZfssaStorageServer() {
		super();
	}
	
	// A target can be realized only when all three of template info, storage system summary and
	// controller configuration are loaded; if any of them is null, the result is false.
	@Override
	public boolean isRealizable() {
		return ((getTemplateInfoConfig() != null) 
				&& (getStorageSystemSummaryConfig() !=null) && (getControllerConfig() != null));
	}

	// --------- extending LatestPerfMetricCustomizer for all here --------------
	public static class Customizer extends CompositeCustomiser {

		/**
		 * Each listed class customizes one latest-metric collection, so adding a metric table here
		 * also needs a matching field and a branch in getPerformanceMetricMap.
		 */
		public Customizer() {
			super(StorageStatisticsGcMLsCustomizer.class,
				  StorageContainerStatisticsGcMLsCustomizer.class,
				  OsServiceStatusGcMLsCustomizer.class,
				  StorageSystemStatusGcMLsCustomizer.class);
		}
	}
	
	// Gives 0 when no Response metric exists, and otherwise the response status converted by
	// StorageUtils with 0 as its default; getResponseStatus returns the raw value instead.
	public int getPowerStatus() {
		Response response = getResponse();
		return (response != null) ? StorageUtils.intValue(response.getStatus(), 0) : 0;
	}
	
	// True only when the locator light value equals "ON" in any letter case; a missing status
	// metric or missing light value gives false.
	public boolean getLocatorLights() {
		if(getStorageSystemStatus() != null) {
		return (getStorageSystemStatus().getLocatorLight() != null) ? getStorageSystemStatus()
				.getLocatorLight().equalsIgnoreCase("ON") : false;
		}
		return false;
	}
	
	// Returns a list with zero or one entry: the single management IP from the IP address metric,
	// added only when both the metric and its address are non-null.
	public List<String> getManagementAddress() {
		List<String> mangementIp = new ArrayList<String>();
		StorageServerIPAddress serverIp = this.getStorageServerIPAddress();
		if(null != serverIp && null != serverIp.getIPAddress()){
			mangementIp.add(serverIp.getIPAddress());
		}

		return  mangementIp;
	}
	
	public int getTotalPools(){
		return new StorageHelper(this).getTotalPools();
	}
	
	public  int getTotalDisks() {
		return new StorageHardwareHelper(this).getTotalDisks();
	}
	
	// Gives -1 when the storage statistics metric is missing, so callers can tell that apart from
	// a real zero; getAvailableSpace uses the same sentinel.
	public double getUsedSpace(){
		StorageStatistics stats =  this.getStorageStatistics();
		if(stats!=null){
			return StorageUtils.doubleValue(stats.getUsedSizeInBytes(), -1.0);
		}
		else{
			return -1;
		}
		
	}
	
	
	public double getAvailableSpace(){
		StorageStatistics stats =  this.getStorageStatistics();
		if(stats!=null){
			return StorageUtils.doubleValue(stats.getFreeSpaceInBytes(), -1.0);
		}
		else{
			return -1;
		}
	}
	
	// Counts the filesystem component configs directly, so it depends on the inherited getter
	// returning a list rather than null.
	public int getTotalFileSystems(){
		return this.getFilesystemTargetComponentConfigList().size();
	}
		
	public List<Diskshelf> getDiskshelfDeployedOnList() {
              return queryAssociates("deployed_on", Diskshelf.class, false, null);
    }
	
	public List<StorageUsage> getStorageSizeStatistics() {
		return new StorageHelper(this).getStorageSizeStatistics();
	}
	

	
	public int getTotalLUNs(){
		return this.getVolumeTargetComponentConfigList().size();
	}
	
	public List<StorageProperties> getStorageProperties() {
		return new StorageHelper(this).getStorageProperties();
	}
	
	// Sorts the project list with the strategy named by sortBy, if any, and then filters it. With
	// no filter text, "item1" keeps only filesystem shares and "item2" only LUNs, and any other
	// value returns the whole sorted list. Each kept project is rebuilt with its reduced share
	// list, and projects left with no shares are dropped. selectedList is dereferenced on this
	// path, so it must not be null here.
	public List<StorageProperties> findFilteredStorageProperties(String filterCriterias, String selectedList, String sortBy) {
		List<StorageProperties> storagePropsList = getStorageProperties();
		List<StorageProperties> filteredStorageProperties = new ArrayList<StorageProperties>();

		Comparator sortingStrategy =StorageUtils.getSortingStrategy(StorageProperties.class.getSimpleName(), sortBy);

		if (sortingStrategy != null) {
			// This sorts the list from getStorageProperties in place before filtering, so the
			// filtered copies keep the sorted project order.
			Collections.sort(storagePropsList, sortingStrategy);
		}

		if (filterCriterias == null) {
			if (selectedList.equals("item1")) // Filesytems
			{
				for (StorageProperties strgProp : storagePropsList) {
					List<ShareProperties> sharePropertiesList = new ArrayList<ShareProperties>();
					List<ShareProperties> sharePropsList = strgProp.getSharePropsList();
					for (ShareProperties shareProps : sharePropsList) {
						if (shareProps.isIsFilesystem()) {
							sharePropertiesList.add(shareProps);
						}

					}
					if (!sharePropertiesList.isEmpty()) {
						// The copy repeats every project-level field and swaps in only the
						// filtered share list, so any field added to StorageProperties must be
						// passed here and in the two matching constructor calls below.
						StorageProperties strProps = new StorageProperties(
								strgProp.getProjectName(),
								strgProp.getPoolName(),
								strgProp.getProjectSize(),
								strgProp.getNumShares(),
								strgProp.getProjectIdentifier(),
								sharePropertiesList,
								strgProp.getAvailableSize(),
								strgProp.getAllocatedSize(),
								strgProp.getUsedSize(),
								strgProp.getTotalSize(),
								strgProp.isProjNfs(),
								strgProp.isProjFtp(),
								strgProp.isProjHttp(),
								strgProp.isProjTftp(),
								strgProp.isProjSftp(),
								strgProp.isProjSmb());
						filteredStorageProperties.add(strProps);
					}
				}

			} else if (selectedList.equals("item2")) // LUN's
			{
				for (StorageProperties strgProp : storagePropsList) {
					List<ShareProperties> sharePropertiesList = new ArrayList<ShareProperties>();
					List<ShareProperties> sharePropsList = strgProp.getSharePropsList();
					for (ShareProperties shareProps : sharePropsList) {
						if (!shareProps.isIsFilesystem()) {
							sharePropertiesList.add(shareProps);
						}
					}
					if (!sharePropertiesList.isEmpty()) {
						StorageProperties strProps = new StorageProperties(
								strgProp.getProjectName(),
								strgProp.getPoolName(),
								strgProp.getProjectSize(),
								strgProp.getNumShares(),
								strgProp.getProjectIdentifier(),
								sharePropertiesList,
								strgProp.getAvailableSize(),
								strgProp.getAllocatedSize(),
								strgProp.getUsedSize(),
								strgProp.getTotalSize(),
								strgProp.isProjNfs(),
								strgProp.isProjFtp(),
								strgProp.isProjHttp(),
								strgProp.isProjTftp(),
								strgProp.isProjSftp(),
								strgProp.isProjSmb());
						filteredStorageProperties.add(strProps);
					}
				}
			} else {
				// With no filter text and a selection other than "item1" or "item2", the sorted
				// list is returned as is, unfiltered.
				return storagePropsList;
			}
		} else {
			// the filter text is matched literally as a case-insensitive prefix
			String quotedFilter = Pattern.quote(filterCriterias);

			for (StorageProperties strgProp : storagePropsList) {
				// In "item3" mode, a project whose name starts with the filter text is kept whole,
				// with all its shares, and its shares are not checked again. For example, the
				// filter "db" matches the project "DB01" but not "mydb".
				if (strgProp.getProjectName().matches("(?i)^" + quotedFilter+ ".*")&& selectedList.equals("item3")) {
					filteredStorageProperties.add(strgProp);
					continue;
				}
				List<ShareProperties> sharePropertiesList = new ArrayList<ShareProperties>();
				List<ShareProperties> sharePropsList = strgProp.getSharePropsList();
				for (ShareProperties shareProps : sharePropsList) {
					// A share must match the same case-insensitive prefix and also fit the
					// selected mode: any share for "item3", only filesystems for "item1" and only
					// LUNs for "item2". Any other selection collects nothing, so the result is
					// empty.
					if (shareProps.getName().matches("(?i)^" + quotedFilter+ ".*")) {
						if ("item3".equals(selectedList)
								|| ("item1".equals(selectedList) && shareProps.isIsFilesystem())
								|| ("item2".equals(selectedList) && !shareProps.isIsFilesystem()))

						{
							sharePropertiesList.add(shareProps);
						}
					}
				}

				if (!sharePropertiesList.isEmpty()) {
					StorageProperties strProps = new StorageProperties(
							strgProp.getProjectName(),
							strgProp.getPoolName(),
							strgProp.getProjectSize(),
							strgProp.getNumShares(),
							strgProp.getProjectIdentifier(),
							sharePropertiesList,
							strgProp.getAvailableSize(),
							strgProp.getAllocatedSize(),
							strgProp.getUsedSize(),
							strgProp.getTotalSize(),
							strgProp.isProjNfs(),
							strgProp.isProjFtp(),
							strgProp.isProjHttp(),
							strgProp.isProjTftp(),
							strgProp.isProjSftp(),
							strgProp.isProjSmb()
					);
					filteredStorageProperties.add(strProps);
				}

			}
		}
		return filteredStorageProperties;

	}
	
	
	  // Builds one StorageNode with id 0 for the controller. Its capacity is used plus available
	  // space, so with no storage statistics both sentinels add up to -2.0. Pools without a
	  // summary config or summary statistics, or whose status is "EXPORTED" in any case, are
	  // skipped. getStatus() is called on the statistics without a null check.
	  public List<StorageNode> getStorageNode(){ 	
		  List<StorageNode> storageNodeList = new ArrayList<StorageNode>();
			int totalProject = 0;
			String status = null;
			int zpoolId = 0;
			StorageNode strgNode = new StorageNode(0, this.getControllerConfig().getName(),this.getUsedSpace() + this.getAvailableSpace());
			List<Zpool> zpools = this.getTCzpoolList();
			for(Zpool zpool : zpools){
				ZPoolSummaryStatistics summaryStats = zpool.getZPoolSummaryStatistics();
				if ((zpool.getZPoolSummaryConfig() != null) && (summaryStats !=null)
						&& (!summaryStats.getStatus().equalsIgnoreCase("EXPORTED"))) {
					List<StorageUsage> spaceUsage = new ArrayList<StorageUsage>();
					String displayName = zpool.getZPoolSummaryConfig().getName();
					totalProject = this.countProject(displayName);
					Double usedSpace = 0.0;
					Double size =  0.0;
					ZPoolExtendedSummaryStatistics extStats = zpool.getZPoolExtendedSummaryStatistics();
					// Without extended statistics the pool reports zero used space and size, an
					// empty usage list and a null status.
					status = null;
					if(extStats != null){
						usedSpace = StorageUtils.doubleValue(extStats.getUsedSpaceInBytes(), 0.0);
						size = StorageUtils.doubleValue(zpool.getZPoolSummaryConfig().getSizeInBytes(), 0.0);	
						StorageUsage logical =  new StorageUsage(extStats.getAllocSpaceInBytes(), "Logical");
						spaceUsage.add(logical);
						StorageUsage physical =  new StorageUsage(size, "Physical");
						spaceUsage.add(physical);
						// Status is set only inside this branch. Each pool therefore starts from
						// null, so a pool without extended statistics does not inherit the status
						// of the pool before it.
						status = zpool.getZPoolSummaryStatistics().getStatus();
					}					 
					 // The pool name is passed as both the id and the display name, and project,
					 // volume and share counts are matched against it by name.
					 strgNode.addZpool(new ZpoolNode(zpoolId, displayName,
						zpool.getEntityType(), displayName, usedSpace,
						size, totalProject, getNumberOfVolumes(displayName),
						getNumberOfShares(displayName), status, spaceUsage));
					 // Ids grow only for pools that are shown, so the shown pools are numbered 0,
					 // 1, 2 and so on with no gaps, whatever was skipped.
					 zpoolId++;
				}	
			  	}
			storageNodeList.add(strgNode);
		    return storageNodeList;
	  }
	  
	  
	  public String getNFSStatus() {
		  return getStatus("nfs");
	  }
	  
	  public String getISCSIStatus() {
		  return getStatus("iscsi");
	  }
	  
	  public String getSNMPStatus() {
		  return getStatus("snmp");
	  }
	  
	  public String getCIFSStatus() {
		  return getStatus("cifs");
	  }
	  
	  // The first service whose latest status metric has a matching id wins. If the metric is
	  // absent or its id differs, the component config id is checked instead. The id is trimmed
	  // and lowercased before the comparison, so callers must pass lowercase names. A state of
	  // exactly "online" becomes "OK", any other state is returned as is, and no match at all
	  // gives "OFF".
	  private String getStatus(String serviceName) {
		  
		 List<Osservice> osServiceList =  this.getTCosserviceList();
		 for(Osservice osService : osServiceList) {
			 if((osService != null) && (osService.getOSServiceStatus() != null) 
				 	&& (osService.getOSServiceStatus().getServiceId().trim().toLowerCase().equals(serviceName))) {
				 return  osService.getOSServiceStatus().getServiceState().equals("online")? "OK" : osService.getOSServiceStatus().getServiceState();
				
			 }
			 else if((osService!=null) && (osService.getOSServiceTargetComponentConfig() != null) && 
					 (osService.getOSServiceTargetComponentConfig().getServiceId()
					 .trim().toLowerCase().equals(serviceName))) {
				 return  osService.getOSServiceTargetComponentConfig().getServiceState().equals("online") ? "OK" : osService.getOSServiceTargetComponentConfig().getServiceState();
			 }
		 }
		 return "OFF";
	  }
	  
	  // Counts the projects whose origin identifier is a suffix of the pool name; for example, a
	  // project with origin "pool1" counts toward pool "pool1".
	  public int countProject(String zpool) {
		  int count = 0;
		  
		  for(StorageContainerConfig project: this.getStorageContainerConfigList()) {
			  if(zpool.endsWith(project.getOriginIdentifier())) {
				  count++;
			  }
		  }

		  return count;
	  }
	  
	  // Counts filesystem components whose identifier begins with the pool name, such as
	  // "pool1/projA/share1" for "pool1". Null components and components without a config are
	  // skipped.
	  public int getNumberOfShares(String zpool) {
		  int count = 0;
		  for(Filesystem fs : this.getTCfilesystemList()) {
			  if((fs != null) && (fs.getFilesystemTargetComponentConfig() != null) 
				 	&& (fs.getFilesystemTargetComponentConfig().getIdentifier()
					 .startsWith(zpool))) {
				  count++;
			  }
		  }
		  return count;
	  }
	  // Uses the same prefix rule as getNumberOfShares, applied to the volume component
	  // identifiers.
	  public int getNumberOfVolumes(String zpool) {
		  int count = 0;
		  for(Volume vol : this.getTCvolumeList()) {
			  if((vol != null) && (vol.getVolumeTargetComponentConfig() != null) 
				 	&& (vol.getVolumeTargetComponentConfig().getIdentifier()
					 .startsWith(zpool))) {
				  count++;
			  }
		  }
		  return count;
	  }
	  // "Y" only when a cluster role exists and its description is neither "Clustering is not
	  // configured" (in any case) nor null, and does not contain "Active" (this check is
	  // case-sensitive). Every other case gives "N".
	  public String getPassiveNodeStatus() {
		String passive = "N";
		ControllerClusterRole controllerClusterRole = this.getControllerClusterRole();
        if(controllerClusterRole != null)
         {
            if("Clustering is not configured".equalsIgnoreCase(controllerClusterRole.getDescription()))
            {
               passive = "N";
            }
            else{ 
            	 passive = (controllerClusterRole.getDescription() == null || controllerClusterRole.getDescription().contains("Active")) ? "N" : "Y" ;
            }
         }   
		return passive;
	  }
	   // Maps the cluster state in any case: AKCS_OWNER or AKCS_CLUSTERED gives "Active",
	   // AKCS_STRIPPED gives "Passive", and a missing role, null state or any other state gives
	   // "Non-Cluster".
	   public String getClusterNodeStatus(){ 
			String default_status = "Non-Cluster";
			 ControllerClusterRole controllerClusterRole =  this.getControllerClusterRole();
		        if(controllerClusterRole != null)
		        {
		        	String state = controllerClusterRole.getState();
		        		if(state != null && (state.equalsIgnoreCase("AKCS_OWNER") || state.equalsIgnoreCase("AKCS_CLUSTERED"))){
		        			return "Active";
		        		}
		        		else if(state != null && state.equalsIgnoreCase("AKCS_STRIPPED")){
		        			return "Passive";
		        		}
		        }				
			return default_status;
		}
	  
	
	// The first argument names the mapped field that receives the latest rows, and the second
	// names the metric table they come from; the other three customizers follow the same pattern.
	public static class StorageStatisticsGcMLsCustomizer extends LatestPerfMetricCustomizer {
		
		public StorageStatisticsGcMLsCustomizer() {
			super("storageStatisticsGcMLs", "StorageStatistics");
		}
	}
	
	public static class StorageContainerStatisticsGcMLsCustomizer extends LatestPerfMetricCustomizer {
		
		public StorageContainerStatisticsGcMLsCustomizer() {
			super("storageContainerStatisticsGcMLs", "StorageContainerStatistics");
		}
	}
	
	public static class OsServiceStatusGcMLsCustomizer extends LatestPerfMetricCustomizer {
		
		public OsServiceStatusGcMLsCustomizer() {
			super("osServiceStatusGcMLs", "OSServiceStatus");
		}
	}
	
	public static class StorageSystemStatusGcMLsCustomizer extends LatestPerfMetricCustomizer {
		
		public StorageSystemStatusGcMLsCustomizer() {
			super("storageSystemStatusGcMLs", "StorageSystemStatus");
		}
	}
	
	//---------------------------------------------------------------------------------
	@OneToMany(mappedBy = "parentManageableEntity")
	private List<GcMetricLatest> storageStatisticsGcMLs;
	
	// Every metric collection is mapped back through parentManageableEntity and is read only
	// inside getPerformanceMetricMap.
	@OneToMany(mappedBy = "parentManageableEntity")
	private List<GcMetricLatest> storageSystemStatusGcMLs;
	
	@OneToMany(mappedBy = "parentManageableEntity")
	private List<GcMetricLatest> osServiceStatusGcMLs;
	
	@OneToMany(mappedBy = "parentManageableEntity")
	private List<GcMetricLatest> storageContainerStatisticsGcMLs;
	

	// Swaps in the collection loaded for the four known metric tables and ignores the list the
	// caller passed; any other table name falls through with the caller's list unchanged.
	@Override
	protected Collection<Map<String, GcMetricLatest>> getPerformanceMetricMap(String metricTableName,
			List<GcMetricLatest> gcmls) {

	if ("StorageSystemStatus".equals(metricTableName)) {
	return super.getPerformanceMetricMap(metricTableName, storageSystemStatusGcMLs);
	}
	else if ("OSServiceStatus".equals(metricTableName)) {
		return super.getPerformanceMetricMap(metricTableName, osServiceStatusGcMLs);
	} 
	else if ("StorageStatistics".equals(metricTableName)) 
	{
		return super.getPerformanceMetricMap(metricTableName, storageStatisticsGcMLs);
	} 
	else if ("StorageContainerStatistics".equals(metricTableName)) 
	{
		return super.getPerformanceMetricMap(metricTableName, storageContainerStatisticsGcMLs);
	} 
	else
	return super.getPerformanceMetricMap(metricTableName, gcmls);

	}
	
	// Returns the raw status Number, or null when there is no Response metric, with no conversion
	// to int.
	public Number getResponseStatus() {
		
		Response response = null;
		response = this.getResponse();
		if(response != null) {
			return response.getStatus();
		} else {
			return null;
		}

	}

	// Passes the filesystem statistics list straight to StorageUtils for the distribution buckets.
	public List<StorageEntityDistribution> getShareDistribution() {
		List<FilesystemStatistics> shares = new ArrayList<FilesystemStatistics>();
		shares = getFilesystemStatisticsList();
		return StorageUtils.getShareDistribution(shares);
	}
		
	
	public List<StorageEntityDistribution> getLunDistribution() {
		List<VolumeStatistics> luns = getVolumeStatisticsList();
		return StorageUtils.getLunDistribution(luns);

	}	
	

	
	// Walks the CPU configs in list order and returns the first clock speed above zero. A null
	// list, or no positive value, gives null rather than 0.
	public Number getClockSpeedinGhz(){
		List<CpuInfoConfig> cpuinfos  = getCpuInfoConfigList();
		Double clockspeed = 0.0;
		
		if(cpuinfos != null) {
			for(CpuInfoConfig cpuInfo : cpuinfos) {
				clockspeed = StorageUtils.doubleValue(cpuInfo.getClockSpeedInGHz(), 0.0);
				if(clockspeed > 0.0) {
					return clockspeed;
				}
			}		
		} 
		return null;
	}
	
	// Like the clock speed lookup, this returns the first positive core count in list order, or
	// null when there is none.
	public Number getNumCores(){
		List<CpuInfoConfig> cpuinfos  = getCpuInfoConfigList();

		if(cpuinfos != null) {
			int cores = 0 ;
			for(CpuInfoConfig cpuInfo : cpuinfos) {
				 cores = StorageUtils.intValue(cpuInfo.getNumCores(), 0);
				if(cores > 0) {
					return cores;
				}
			}		
		} 
		return null;
	}

}
