/*
 * Backs a file system selection page for a target of type oracle_vm_manager, reading target name,
 * target type and selector type from page flow scope when built. getFileSystems loads and caches
 * the file system list through the storage manager, and the selector type decides which query
 * runs. getFreeFileSystems then filters that cache by the values of the type and storage server
 * choice components, whose option lists getFileSystemTypes and getAllStorageServers build once.
 * refreshFileSystems drops the cache and re-queries the ADF iterator so the table reloads, and
 * fileSystemSelectorListener records the row the user picks.
 */
package oracle.sysman.vt.infrastructure.ui.selector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.MethodExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

import oracle.adf.model.BindingContext;
import oracle.adf.model.bean.DCDataRow;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.binding.BindingContainer;
import oracle.jbo.Key;
import oracle.jbo.RowNotFoundException;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystem;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemType;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class StorageSelectorBean
{

	private static Logger logger = Logger.getLogger(StorageSelectorBean.class);
	private List<SelectItem> fileSystemTypes = null;
	private String selectedFileSystemType = null;
	private List<SelectItem> allStorageServers = null;
	private String selectedStorageServer = null;
	private List<FileSystem> freeFileSystems = null;
	private FileSystem selectedFreeFileSystem = null;
	/**
	 * Names of the ADF iterator binding and of the table component that refreshFileSystems
	 * re-queries and repaints.
	 */
	private final static String freeFileSystemsIterator = "freeFileSystemsIterator";
	private final static String freeFileSystemsTable = "fsTgt";
	private final static String ORACLE_VM_MANAGER  = "oracle_vm_manager";
	/**
	 * Stays null unless the constructor saw a non-null target name and a target type of
	 * oracle_vm_manager and the factory call succeeded.
	 */
	private StorageManager proxy = null;
	private ResourceBundle bundle = null;
	private String target = null;
	private String type = null;
	private String selectorType = null;

	/**
	 * Values are read from page flow scope once, at construction; the target setters later change
	 * target and type but never create proxy, which is only obtained here.
	 */
	public StorageSelectorBean()
	{
		bundle   = ResourceBundle.getBundle("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", NLSUtil.getClientLocale());
		target   = (String)AdfUtil.resolveVariable("pageFlowScope.targetName");
		type     = (String)AdfUtil.resolveVariable("pageFlowScope.targetType");
		selectorType     = (String) AdfUtil.resolveVariable("pageFlowScope.selectorType");
	
		if( target!=null && type!=null && type.equals(ORACLE_VM_MANAGER))
		{
		    StorageManagerFactory.getInstance();
		    try
		    {
			this.proxy = StorageManagerFactory.getStorageManager();
		    }
		    catch(Exception e)
		    {
			logger.severe(("VtStorageRepositoryManagerFactory error"), e);
		    }
		}
	}
	
	public String getTargetName(){return target;}
	public void setTargetName(String target){this.target = target;logger.warning("set target = " + target);}
	public String getTargetType(){return type;}
	public void setTargetType(String type){this.type = type;logger.fine("set type = " + type);}

	/**
	 * Searches the whole view tree from the root and logs the search time when it exceeds one
	 * millisecond.
	 */
	public static UIComponent doFind(String id)
	{
	    long bt = System.currentTimeMillis();
	    FacesContext context = FacesContext.getCurrentInstance();
	    UIComponent root = context.getViewRoot();
	    UIComponent component = null;
	    component = findComponent(root, id);
	    long total = (System.currentTimeMillis() - bt);
	    if(total > 1) logger.info("\""+id+"\" search:" + total + "msec");
	    return(component);
	}

	/**
	 * Depth-first search over facets and children in their iteration order; a component matches
	 * when its id ends with the given id, so "Tgt" would match "fsTgt", and the first suffix match
	 * wins. Returns null when nothing matches.
	 */
	public static UIComponent findComponent(UIComponent base, String id)
	{
	    if(base.getId()!=null && base.getId().endsWith(id)) return (base);
	    UIComponent result = null;
	    Iterator children = base.getFacetsAndChildren();
	    while(children.hasNext() && (result == null))
	    {
		UIComponent child = (UIComponent) children.next();
		if( child.getId()!=null && child.getId().endsWith(id)) return (child);
		result = findComponent(child, id);
		if(result != null) break;
	    }
	    return (result);
	}

    /**
     * Builds an EL method expression with an Object return type and invokes it in the current
     * faces context with the given argument types and values.
     */
    public Object invokeMethod(String expr, Class[] paramTypes, Object[] params)
    {
	FacesContext fc = FacesContext.getCurrentInstance();
	ELContext elc = fc.getELContext();
	ExpressionFactory ef = fc.getApplication().getExpressionFactory();
	MethodExpression me = ef.createMethodExpression(elc, expr, Object.class, paramTypes);
	return me.invoke(elc, params);
	}

    /**
     * Single-argument form that wraps the type and value in one-element arrays.
     */
    public Object invokeMethod(String expr, Class paramType, Object param)
    {
	return invokeMethod(expr, new Class[] {paramType}, new Object[] {param});
    }

    /**
     * Re-runs the named iterator's query, then restores the row that was current before by its
     * key, so the selection survives a reload; if that row is gone the miss is only logged. Last,
     * the named component is found by id suffix and repainted by partial page rendering.
     */
    public void refresh(String iterator, String component)
    {
	BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
	DCIteratorBinding iter = (DCIteratorBinding) bindings.get(iterator);
	DCDataRow row = (DCDataRow) iter.getCurrentRow();
	Key rowKey = null;
	if (row != null) rowKey = row.getKey();
	if (iter != null)
	{
	    iter.executeQuery();
	    iter.executeQuery();
	}
	if (rowKey != null)
	{
	    try 
	    {
		iter.setCurrentRowWithKey(rowKey.toStringFormat(true));
	    }
	    catch (RowNotFoundException e) 
	    {
		logger.fine("key not found for iterator " + iterator);
	    }
	}
	UIComponent uicomp = doFind(component);
	if (uicomp != null) AdfUtil.addPartialTarget(uicomp);
    }

	/**
	 * Loads once and caches; later calls return the same list until refreshFileSystems clears it.
	 */
	public List<FileSystem> getFileSystems()
	{
		if (freeFileSystems == null)
		{
			try
			{
				List<FileSystem> fses = new ArrayList<FileSystem>();
                
				// The read context must be set for the target before any call on the proxy.
				EMOVMIntegrationContext.setOMSReadContext(this.getTargetName(), this.getTargetType());

				// A selector type that is null, empty or not one of the enum's display values
				// falls through to the unfiltered query; a known value picks the repository or the
				// cluster query.
				if (selectorType != null && !"".equals(selectorType) && SelectorType.getTypeByValue(selectorType) != null) 
				{
					if (SelectorType.getTypeByValue(selectorType).equals(SelectorType.STORAGE_REPOSITORY))
					{
						freeFileSystems = this.proxy.getAvailableFileSystemsForRepositories();
					} 
					else if (SelectorType.getTypeByValue(selectorType).equals(SelectorType.POOL_CLUSTER))
					{
						freeFileSystems = this.proxy.getAvailableFileSystemsForClusters();
					}
				
				}
				else
				{
					freeFileSystems = this.proxy.getAllFileSystems(false);
				}
				
				
				// Normalizing to an empty list keeps freeFileSystems non-null, so the cache counts
				// as loaded and callers can iterate without a null check.
				if (freeFileSystems == null)
				{
					freeFileSystems = new ArrayList<FileSystem>();
				}
			}
			catch (Exception e)
			{
				// Any failure also caches an empty list, so the load is not retried until
				// refreshFileSystems clears the cache.
				e.printStackTrace();
				freeFileSystems = new ArrayList<FileSystem>();
			}
			
	

		}
		return freeFileSystems;
	}
	


	/**
	 * Filters the cached list by the current values of the fsTypeSelection and fsArraySelection
	 * choices. A choice that is not found in the view, or whose value equals the localized ALL
	 * label, does not filter; otherwise the type must equal the file system type's name and the
	 * array the file server's storage name. For example, type ALL and array "s1" keep only file
	 * systems served by the server named "s1".
	 */
	public List<FileSystem> getFreeFileSystems()
	{
	    List<FileSystem> ffs = getFileSystems();
	    List<FileSystem> workingFileSystems = new ArrayList<FileSystem>();
	    RichSelectOneChoice fsType =
		(RichSelectOneChoice) doFind("fsTypeSelection");
	    String type = bundle.getString("ALL");
	    if(fsType != null)
	    	type = (String) fsType.getValue();
	    RichSelectOneChoice fsArray =
		(RichSelectOneChoice) doFind("fsArraySelection");
	    String array = bundle.getString("ALL");
	    if(fsArray!=null)
		array = (String) fsArray.getValue();
	    for(FileSystem fileSystem : ffs)
	    {
		if(
		   (
		    (fsType==null) || type.equals(bundle.getString("ALL")) || type.equals(fileSystem.getFileSystemType().getName())
		    )
		   &&
		   (
		    (fsArray==null) || array.equals(bundle.getString("ALL")) || array.equals(fileSystem.getFileServer().getStorageName())
		    )
		   )
		{
		    workingFileSystems.add(fileSystem);
		}
	    }
	    return workingFileSystems;
	}

	/**
	 * Built once: the ALL entry first, then NFS and LOCAL with the enum constant as value and its
	 * name as label. When no type is selected yet, the first label, ALL, becomes the selection.
	 */
	public java.util.List<SelectItem> getFileSystemTypes()
	{
		if (fileSystemTypes == null)
		{
			fileSystemTypes = new ArrayList<SelectItem>();
			fileSystemTypes.add(new SelectItem(bundle.getString("ALL"), bundle.getString("ALL")));
			fileSystemTypes.add(new SelectItem(FileSystemType.NFS,FileSystemType.NFS.getName()));
			fileSystemTypes.add(new SelectItem(FileSystemType.LOCAL,FileSystemType.LOCAL.getName()));
		}
		if(fileSystemTypes!=null && selectedFileSystemType == null)
			selectedFileSystemType= fileSystemTypes.get(0).getLabel();			
		return fileSystemTypes;
	}

	public String getSelectedFileSystemType()
	{
	    return selectedFileSystemType;
	}

	public void setSelectedFileSystemType(String selectedFileSystemType)
	{
	    this.selectedFileSystemType = selectedFileSystemType;
	}

	public FileSystem getSelectedFreeFileSystem()
	{
	    return selectedFreeFileSystem;
	}
    
	public void clearSelectedFreeFileSystem(ActionEvent event)
	{
	    logger.fine("clearSelectedFreeFileSystem " + event.getSource());
	    selectedFreeFileSystem = null;
	}

    /**
     * Built once from the cached file systems; the map keyed by storage name keeps one entry per
     * server name, and HashMap iteration leaves the order of the server items after ALL
     * unspecified. refreshFileSystems does not rebuild this list.
     */
    public java.util.List<SelectItem> getAllStorageServers()
    {
	if(allStorageServers == null)
	{
	    List<FileSystem> fileSystems = getFileSystems();
	    if(fileSystems != null)
	    {
		Map<String,FileSystem> map = new HashMap<String,FileSystem>();
		for (FileSystem fs : fileSystems) 
		    map.put(fs.getFileServer().getStorageName(),fs);
		allStorageServers = new ArrayList<SelectItem>();
		allStorageServers.add(new SelectItem(bundle.getString("ALL"), bundle.getString("ALL")));
		for (String name : map.keySet()) 
		    allStorageServers.add(new SelectItem(name,name));
	    }
	}
	// Defaults the selection to the ALL label when none was set.
	if(allStorageServers != null && selectedStorageServer == null)
	    selectedStorageServer =  allStorageServers.get(0).getLabel();
	return allStorageServers;
    }

    public String getSelectedStorageServer()
    {
	return selectedStorageServer;
    }

    public void setSelectedStorageServer(String selectedStorageServer)
    {
	this.selectedStorageServer = selectedStorageServer;
    }

    /**
     * Clearing the cache first makes the next getFileSystems call query the storage manager again;
     * the iterator and the fsTgt table are then re-queried and repainted.
     */
    public void refreshFileSystems()
	{
	    freeFileSystems = null;
	    refresh(freeFileSystemsIterator,freeFileSystemsTable);
	}

    /**
     * Looks up pc1 starting from the event component's parent and repaints it only when found.
     */
    public void refreshFileSystemSelectionTable(ActionEvent event)
    {
	logger.fine("refreshFileSystemSelectionTable ... " + event.getSource());
	UIComponent panelCollection = event.getComponent().getParent().findComponent("pc1");
	if (panelCollection != null) AdfUtil.addPartialTarget(panelCollection);
    }


	/**
	 * Takes only the first key of the added set, as a row index into the table; when the added set
	 * is empty the previous selection stays.
	 */
	public void fileSystemSelectorListener(SelectionEvent event)
	{
	    RichTable table = (RichTable) event.getComponent();		
	    RowKeySet addedSet = event.getAddedSet();
	    if (!addedSet.isEmpty())
	    {
		Integer selectedRow = (Integer) addedSet.iterator().next();
		this.selectedFreeFileSystem =
		    (FileSystem) table.getRowData(selectedRow.intValue());
	    }
	}

	
	/**
	 * Maps each selector kind to the display string that the constructor reads from page flow
	 * scope as selectorType.
	 */
	public enum SelectorType implements Serializable 
	{
		POOL_CLUSTER  
		{	 
			@Override
			public String getValue() {
				return "Pool Cluster";			
			}
		},
		STORAGE_REPOSITORY  
		{
			@Override
			public String getValue() {
				return "Storage Repository";			
			}
		};
		
		public abstract String getValue();	
		
		/**
		 * Exact, case-sensitive match against each constant's value; a null or unmatched string
		 * gives null.
		 */
		public static SelectorType getTypeByValue(String value) {
			SelectorType rtnVal = null;
			
			if (value != null) {
				if (value.equals(SelectorType.POOL_CLUSTER.getValue())) {
					rtnVal = SelectorType.POOL_CLUSTER;
				} else if (value.equals(SelectorType.STORAGE_REPOSITORY.getValue())) {
					rtnVal = SelectorType.STORAGE_REPOSITORY;
				}
			}
			return rtnVal;
		}		
		
	}

	public void setSelectorType(String selectorType) {
		this.selectorType = selectorType;
	}

	public String getSelectorType() {
		return selectorType;
	}
}
