/*
 * Backs a storage-volume table page for a site target. initializeData reads the target name,
 * credentials and a connection, splits the credential user name into tenant and user parts, works
 * out the caller's roles and tenant choices, and then calls fetchAllStorageVolumes. That fetch
 * lists volumes through a StorageManager and wraps each one in the UI StorageVolume type. For
 * Exalogic-managed sites seen by a cloud admin, it groups the volumes by tenant so that the
 * selected tenant, or VIEW_ALL, decides what is shown. For cloud admins, buildVolumeToVMMapping
 * then looks up which instances use each volume, processTableFilter narrows the shown list, and
 * changeTargetName clears all state and reloads when the target changes.
 */
package oracle.sysman.vi.infrastructure.ui.storage.pagemodel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeException;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.storage.pojo.StorageVolume;
import oracle.sysman.vi.infrastructure.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.infrastructure.ui.util.TableSearchFilter;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class StorageVolumePageModel
{

	private static final Logger _logger = Logger
			.getLogger(StorageVolumePageModel.class);

	
	/**
	 * Returns the instance target names whose storage configuration names the given volume,
	 * limited by a LIKE pattern on cm_target_name that buildVolumeToVMMapping sets to the site
	 * target name followed by "/%".
	 */
	private static final String GET_ASSOCIATED_INSTANCES_BY_VOLUME = "SELECT  cm_target_name FROM MGMT$VI_OSV_STORAGE_CFG  WHERE storage_vol_name= ? and cm_target_name like ? ";

	/**
	 * Extra tenant choice appended only to tenantItems; when it is the selected tenant,
	 * fetchAllStorageVolumes shows every volume instead of one tenant's group.
	 */
	public static final String VIEW_ALL = "All"; 

	private String targetName;
	private String targetType;
	private Boolean iaasMode;
	private boolean exalogicFlag;
	private boolean cloudAdmin;
	private boolean cloudMonitor;
	private String selectedTenantName;

	private StorageManager storageManager;

	private String volumeNamePrefix;
	private String tenantNamePart;
	private String userNamePart;
	
	private List<SelectItem> tenantItems;
	private List<SelectItem> availableTenantItems;
	private List<String> availableTenantNames;


	/**
	 * Volumes in the current scope: one tenant's group or all of them for an Exalogic cloud admin,
	 * and every listed volume otherwise.
	 */
	private List<StorageVolume> storageVolumns;
	/**
	 * Every listed volume, filled only on the Exalogic cloud-admin path and empty on the other
	 * path.
	 */
	private List<StorageVolume> allStorageVolumes;
	
	/**
	 * Result of the last table query; null means the next getStorageVolumns call falls back to
	 * storageVolumns.
	 */
	private List<StorageVolume> filteredStorageVolumns;

	/**
	 * Tenant name to that tenant's volumes, built from the second-to-last path segment of each
	 * volume name.
	 */
	private Map<String, List<StorageVolume>> volumeMap; 


	/**
	 * Connection taken once in initializeData and handed to the VirtualizationContext and the
	 * Exalogic check; buildVolumeToVMMapping fetches its own connection instead.
	 */
	private Connection conn;
	
	private EMTarget nimbulaSiteTarget;
	
	private ViCredential viCred;
	private VirtualizationContext viContext;
	
	/**
	 * Always null, and passed as the container argument of listVolumes.
	 */
	private static final String container = null; 
	
	private TableSearchFilter qbeImpl;
	private CustomQueryDescriptor queryDescriptor;
	

	
	
	/**
	 * Puts every field back to its initial value, so that changeTargetName can rerun
	 * initializeData as if the model were new; iaasMode becomes false, not null.
	 */
	private void resetVars(){
		 targetName = null;
		 targetType = null;
		 iaasMode = false;
		 exalogicFlag = false;
		 cloudAdmin = false;
		 cloudMonitor = false;
		 selectedTenantName = null;
		 storageManager = null;
		 volumeNamePrefix = null;
		 tenantNamePart = null;
		 userNamePart = null;
		 
		 
		 tenantItems = null;
		 availableTenantItems = null;
		 availableTenantNames = null;

		 storageVolumns = null;
		 allStorageVolumes = null;
		 filteredStorageVolumns = null;
		 volumeMap = null; 
		 
		 conn = null;
			
		 nimbulaSiteTarget = null;
		 viCred = null;
		 viContext = null;
		 qbeImpl = null;
		 queryDescriptor = null;
		
		
	}
	
	
	/**
	 * The page context name is used only when no target name has been set yet, so a name stored
	 * earlier through setTargetName or changeTargetName takes precedence.
	 */
	public void initializeData()
	{
		 
		if (targetName == null){
			 
		EMContext emContext = EMContext.getCurrentEMContext();

		ContextObject pageContext = emContext.getPageContext();

		targetName = pageContext.getName();

		}
		
		 // The type is fixed here, which replaces any value given to setTargetType before this
		 // call.
		 targetType = "oracle_nimbula_site";
		 nimbulaSiteTarget = new EMTarget(targetName, targetType);
		
		 qbeImpl = new TableSearchFilter();
		 queryDescriptor = new CustomQueryDescriptor();
	

		
		try
		{
			// If no connection is obtained, only a warning is logged and loading continues with
			// conn as it was.
			conn = EMExecutionContext.getExecutionContext().getConnection();
			
		}
		catch (SQLException sqe)
		{
			_logger.warning("Unable to get connection from EMExecutionContext", sqe);
		}
		
	// if the nimbula site credentials cannot be read we return directly,
		// since nothing can be loaded without them
		try
		{
			
			try
			{

				viCred = ViServiceUtil.getCredentialsFromTargetConnectionPool(
						targetName, targetType);
			}
			catch (Exception e)
			{
				String missCredentialMessage = UIUtils.getLocalizedMsg(
						"CREDENTIALS_EMPTY_ERROR_DETAIL", targetName);

				_logger.warning(missCredentialMessage, new Object[0]);

				return;
			}
			
			
			viContext = new VirtualizationContext(conn,
					nimbulaSiteTarget, viCred);

			
			// A new manager is made on each initialization; fetchAllStorageVolumes relies on it
			// and on viContext being set here first.
			storageManager =  StorageManagerFactory.instance().newStorageManager();
			
	
			
			
			volumeNamePrefix = getStorageVolumePrefixName();
		
			
			// The prefix is expected in the form "/tenant/user": for "/t1/u1", lastIndexOf("/") is
			// 3, so tenantNamePart is "t1" and userNamePart is "u1".
			tenantNamePart = volumeNamePrefix.substring(1, volumeNamePrefix.lastIndexOf("/"));
			userNamePart = volumeNamePrefix.substring(volumeNamePrefix.lastIndexOf("/") + 1);
			
			// Whether the site is Exalogic-managed decides both how tenant choices are built below
			// and whether fetchAllStorageVolumes groups the volumes by tenant.
			exalogicFlag = SdkViTargetUtil.isManagedByExalogic(conn, targetName);
			
			if (ViServiceUtil.isCloudAdmin(viContext, viCred.getUserName())){
				setCloudAdmin(true);
			}
			
			if (ViServiceUtil.isCloudMonitor(viContext, viCred.getUserName()))
			{
				setCloudMonitor(true);
			}
				
			if (exalogicFlag){
				if (isCloudAdmin()){
					
					
					List<String> tenantNames = ViServiceUtil.getAllTenantNames(viContext);
					
					// The "cloud" and "root" names are dropped so that they appear in neither
					// choice list.
					tenantNames.remove("cloud");
					tenantNames.remove("root");
					
					// availableTenantNames is copied before VIEW_ALL is added, so the available
					// list never holds "All" while tenantItems does.
					availableTenantNames = new ArrayList<String>(tenantNames);
					availableTenantItems = UIUtils.buildSelectItems(availableTenantNames);
					
					tenantNames.add(VIEW_ALL);
					tenantItems=UIUtils.buildSelectItems(tenantNames);
					
					// The first remaining tenant becomes the default view; if no tenants remain,
					// get(0) throws and the generic catch below shows the volume-failure dialog.
					setSelectedTenantName(availableTenantNames.get(0));
				}else {
					// A user who is not a cloud admin sees only their own tenant, and
					// availableTenantItems shares this same list object.
					tenantItems = new ArrayList<SelectItem>();
					tenantItems.add(new SelectItem(tenantNamePart));
					availableTenantItems = tenantItems;
				}
			}
			
			//by default we will fetch all storage values for current user scope
			 fetchAllStorageVolumes();
			
			
		}
		catch (PrivilegeException e){
			_logger.severe(e.getMessage(), e);
			UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "NO_PRIVILEGE_FAILURE", 
							"NO_PRIVILEGE_FAILURE_DETAIL");
		}catch (Exception e)
		{
			_logger.severe(e.getMessage(), e);
			UIUtils.showMessageDialog(
						null, 
						AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "GET_ALL_STORAGE_VOLUME_FAILURE", 
						"GET_ALL_STORAGE_VOLUME_FAILURE_DETAIL");
			
		}
		
	}
	
	/**
	 * Uses the credential user name as the volume name prefix; returns null, after logging, when
	 * no credential was read.
	 */
	private String getStorageVolumePrefixName(){
		
		if (viCred == null)
		{
			_logger.severe(
					"Failed to get Volume Prefix Name, as ViCredential is null.", 				
					new Object[]  {                                            
					});
						return null;
		}
		
		return viCred.getUserName();
	}
	
	/**
	 * The existing lists and map are cleared rather than replaced, and the filter is dropped, so
	 * that each fetch rebuilds the scope from scratch; privilege and service failures show a
	 * dialog and leave the collections empty.
	 */
	public void fetchAllStorageVolumes()
	{
		filteredStorageVolumns = null;
		if (storageVolumns == null)
		{
			storageVolumns = new ArrayList<StorageVolume>();
		}else {
			storageVolumns.clear();
		}
		
		if (allStorageVolumes == null)
		{
			allStorageVolumes = new ArrayList<StorageVolume>();
		}else {
			allStorageVolumes.clear();
		}
		
		if (volumeMap == null){
			volumeMap = new HashMap<String, List<StorageVolume>>();
		}else {
			volumeMap.clear();
		}
		
		
		try
		{
		
		List<oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume> storageVols = storageManager.listVolumes(viContext, container);
		
		
		if ((null != storageVols) && (storageVols.size()>0))
		{

			// Grouping by tenant happens only when the site is Exalogic-managed and the user is a
			// cloud admin; any other combination takes the flat path below.
			if (exalogicFlag && isCloudAdmin()){
				for (oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume storageVol :  storageVols)
				{
					
					StorageVolume sv = new StorageVolume(storageVol);
					
					String fullname = storageVol.getName();
					
					// For "/t1/u1/vol1", lastIndexOf("/") is 6, which gives "t1/u1"; the next step
					// cuts at index 2 and gives the tenant "t1".
					String partialVolumeName = fullname.substring(1, fullname.lastIndexOf("/"));

					String tenantName = partialVolumeName.substring(0, partialVolumeName.lastIndexOf("/"));
					
					// The first volume of a tenant creates its list, and later volumes of that
					// tenant are appended to the same list.
					if (volumeMap.containsKey(tenantName)){
						
						List<StorageVolume> existVolumes = volumeMap.get(tenantName);
						
						existVolumes.add(sv);
						
					}else
					{
						
						List<StorageVolume> newVolumes = new ArrayList<StorageVolume>();
						newVolumes.add(sv);
						volumeMap.put(tenantName, newVolumes);
						
					}
					
					allStorageVolumes.add(sv);
					
				}
				

				if (VIEW_ALL.equals(selectedTenantName))
				{
					storageVolumns.addAll(allStorageVolumes);
				}else
				{
				
					// A selected tenant with no volumes, or a null selection, leaves
					// storageVolumns empty.
					if (volumeMap.containsKey(selectedTenantName))
					{
					
					List<StorageVolume> tvols = volumeMap.get(selectedTenantName);
					if (tvols != null && !tvols.isEmpty())
					{
						storageVolumns.addAll(tvols);
					}

				}
				}
				
				
				
			}else
			{
				for (oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume storageVol :  storageVols)
				{
					
					StorageVolume sv = new StorageVolume(storageVol);

					storageVolumns.add(sv);
				}

					
										
			}
			
			// Instance lookups run only for cloud admins, and only when at least one volume was
			// listed.
			if (isCloudAdmin()){
				buildVolumeToVMMapping();
				
			}
		
		}
		

		}
		catch (PrivilegeException e){
			_logger.severe(e.getMessage(), e);
			UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "NO_PRIVILEGE_FAILURE", 
							"NO_PRIVILEGE_FAILURE_DETAIL");
		}catch (ViServiceException se){
			_logger.severe(se.getMessage(), se);
			UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "GET_ALL_STORAGE_VOLUME_FAILURE", 
							"GET_ALL_STORAGE_VOLUME_FAILURE_DETAIL");
		}
		
	}
	
	
	/**
	 * Runs one query per volume in storageVolumns with a single reused statement, clearing its
	 * parameters each time, and stores the matching instance names on that volume; a volume with
	 * no matching rows gets null rather than an empty list.
	 */
	public void buildVolumeToVMMapping()

	{

		if ((storageVolumns != null) && 
				(storageVolumns.size() > 0)
				){
			
			PreparedStatement stmt = null;

			try
			{

				Connection conn = EMExecutionContext.getExecutionContext()
						.getConnection();

				if (conn != null)
				{

					stmt = conn.prepareStatement(GET_ASSOCIATED_INSTANCES_BY_VOLUME);

					//set all the volume arrays
					String[] vols = new String[storageVolumns.size()];

					for (int i = 0; i < storageVolumns.size(); i++)
					{
						StorageVolume v = storageVolumns.get(i);
						vols[i] = v.getName();
						stmt.clearParameters();
						stmt.setString(1, v.getName());
						// For target "site1", the pattern "site1/%" matches names such as
						// "site1/vm1".
						stmt.setString(2, targetName + "/%");

						ResultSet rs = stmt.executeQuery();

						List<String> instanceNames = null;
						while (rs.next())
						{
							if (instanceNames == null)
							{
								instanceNames = new ArrayList<String>();
							}

							instanceNames.add(rs.getString(1));
						}

						v.setInstanceNames(instanceNames);

						// Each result set is closed inside the loop because every iteration opens
						// a new one; the finally block closes the statement once.
						JDBCUtil.close(rs);


					}



				}

			}
			catch (SQLException se)
			{
				_logger.severe(se.getMessage(), se);
				UIUtils.showMessageDialog(
						null, 
						AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "GET_STORAGE_VOLUME_ASSOC_INSTANCES_FAILURE", 
						"GET_STORAGE_VOLUME_ASSOC_INSTANCES_FAILURE_DETAIL");
			}finally {
				JDBCUtil.close(stmt);
			}

		}

	}

	public void setTargetName(String targetName)
	{
		this.targetName = targetName;
	}

	public String getTargetName()
	{
		return targetName;
	}
	
	/**
	 * Reloads only when a different name replaces an existing non-null one; the first call just
	 * stores the name, which initializeData then uses instead of the page context.
	 */
	public void changeTargetName(String newTargetName){
		if ((targetName != null)
				&& (!targetName.equals(newTargetName))){
			resetVars();
			targetName = newTargetName;
			initializeData();
		}else {
			targetName = newTargetName;
		}
	}

	public void setTargetType(String targetType)
	{
		this.targetType = targetType;
	}

	public String getTargetType()
	{
		return targetType;
	}
	
	public void setStorageVolumns(List<StorageVolume> storageVolumns)
	{
		this.storageVolumns = storageVolumns;
	}
	
	public List<StorageVolume> getStorageVolumns()
	{
		// The table shows the filtered list once a query has run, until the next fetch, and
		// otherwise the full list.
		// fetchAllStorageVolumes keeps the same list object, so the unfiltered view stays current
		// after a refresh.
		if (null == filteredStorageVolumns)
		{
			filteredStorageVolumns = storageVolumns;
		}
		
		return filteredStorageVolumns;
	}
	

	public void setQueryDescriptor(CustomQueryDescriptor queryDescriptor)
	{
		this.queryDescriptor = queryDescriptor;
	}


	public CustomQueryDescriptor getQueryDescriptor()
	{
	    return queryDescriptor;
	}
	
	/**
	 * The query runs against the whole current scope, not against the earlier filtered result, and
	 * a null result from the filter falls back to the whole scope.
	 */
	public void processTableFilter(QueryEvent event)
	{
		filteredStorageVolumns = (List<StorageVolume>) qbeImpl.processQuery(event, storageVolumns);
		if(null == filteredStorageVolumns)
			filteredStorageVolumns = storageVolumns;
	}

	
	
	public void setVolumeNamePrefix(String volumeNamePrefix)
	{
		this.volumeNamePrefix = volumeNamePrefix;
	}

	public String getVolumeNamePrefix()
	{
		return volumeNamePrefix;
	}

	public void setExalogicFlag(boolean exalogicFlag)
	{
		this.exalogicFlag = exalogicFlag;
	}

	public boolean isExalogicFlag()
	{
		return exalogicFlag;
	}

	public List<SelectItem> getTenantItems()
	{
		return tenantItems;
	}


	public void setTenantNamePart(String customerName)
	{
		this.tenantNamePart = customerName;
	}

	public String getTenantNamePart()
	{
		return tenantNamePart;
	}

	public void setUserNamePart(String userName)
	{
		this.userNamePart = userName;
	}

	public String getUserNamePart()
	{
		return userNamePart;
	}
	
	public StorageManager getStorageManager()
	{
		return storageManager;
	}
	
	public VirtualizationContext getViContext()
	{
		return viContext;

	}

	public void setCloudAdmin(boolean cloudAdmin)
	{
		this.cloudAdmin = cloudAdmin;
	}

	public boolean isCloudAdmin()
	{
		return cloudAdmin;
	}

	public void setSelectedTenantName(String selectedTenantName)
	{
		this.selectedTenantName = selectedTenantName;
	}

	public String getSelectedTenantName()
	{
		return selectedTenantName;
	}

	public void setVolumeMap(Map<String, List<StorageVolume>> volumeMap)
	{
		this.volumeMap = volumeMap;
	}

	public Map<String, List<StorageVolume>> getVolumeMap()
	{
		return volumeMap;
	}

	public void setAllStorageVolumes(List<StorageVolume> allStorageVolumes)
	{
		this.allStorageVolumes = allStorageVolumes;
	}

	public List<StorageVolume> getAllStorageVolumes()
	{
		return allStorageVolumes;
	}

	public void setAvailableTenantNames(List<String> availableTenantNames)
	{
		this.availableTenantNames = availableTenantNames;
	}

	public List<String> getAvailableTenantNames()
	{
		return availableTenantNames;
	}

	public List<SelectItem> getAvailableTenantItems()
	{
		return availableTenantItems;
	}


	/**
	 * A null value is stored as false, so getIaasMode returns null only before any set call or
	 * reset.
	 */
	public void setIaasMode(Boolean iaasMode)
	{
		 if (iaasMode == null){
			 this.iaasMode = false;
		 }else
		 {
		 this.iaasMode = iaasMode;
		 }
	}

	public Boolean getIaasMode()
	{
		return iaasMode;
	}
	
	public void setCloudMonitor(boolean cloudMonitor)
	{
		this.cloudMonitor = cloudMonitor;
	}
	
	public boolean isCloudMonitor()
	{
		return cloudMonitor;
	}

	
}
