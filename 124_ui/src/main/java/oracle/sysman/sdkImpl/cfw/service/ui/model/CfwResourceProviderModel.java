/*
 * Backs the resource provider page and its remove-provider region. It reads the filter from page
 * parameters, loads the provider types the user may create, reruns the provider view object, and
 * answers the page's checks for the create, edit, delete, provisioning and default-configuration
 * actions. initializeData runs after construction and sets the button flags, and regionPreTask
 * pushes the filter into the application module before the region shows. The per-selection checks
 * rebuild the selected providers from the table's selected row keys through getRsrcProvs, and most
 * cache their answer in a map keyed by the provider info. Deletion goes one provider per call:
 * initDelete takes a copy of the selection as a queue, then each processDeleteRsrcProvider call
 * handles the next entry and updates a progress handler until the queue is empty.
 */
package oracle.sysman.sdkImpl.cfw.service.ui.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.adf.model.BindingContext;
import oracle.adf.model.OperationBinding;
import oracle.adf.model.binding.DCDataControl;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.jbo.ApplicationModule;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.CfwValidationException;
import oracle.sysman.emInternalSDK.cfw.core.common.CfwFilterParam;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.handler.HandlerType;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.handler.AbstractResourceProviderHandler;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type.ResourceProviderType;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type.ResourceProviderTypeManager;
import oracle.sysman.emInternalSDK.cfw.core.security.PrivilegesUtil;
import oracle.sysman.emInternalSDK.cfw.service.model.applicationModule.common.SdkcfwRsrcProvAM;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cfw.core.handler.HandlerManager;
import oracle.sysman.sdkImpl.cfw.service.ui.util.CfwServiceUiUtil;

import org.apache.myfaces.trinidad.component.UIXTable;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * Model bean of Resource Provider page and remove provider region
 *
 */
public class CfwResourceProviderModel extends EMObject {
	
	
	/**
	 * Static and shared by every instance, so replacing it through setLOGGER changes logging for
	 * all models.
	 */
	private static Logger LOGGER = Logger.getLogger(CfwResourceProviderModel.class);
	
	/**
	 * Filter read from the page parameter cfwResourceProviderFilterParam. Its resource provider
	 * type list narrows both type lists and the query. initializeData, regionPreTask and
	 * isCanCreate call getRsrcProvTypes on it directly, so it must be non-null by the time they
	 * run.
	 */
	private CfwFilterParam m_cfwFilterParam;
	/**
	 * Set true by isCreateEnabled when a creatable type has a CREATE task flow. isCanCreate then
	 * narrows it by privilege and by whether a parent exists, and writes the narrowed value back
	 * here.
	 */
	private boolean m_canCreate = false;
	/**
	 * Button visibility flags. isCreateEnabled turns create, delete and edit on together.
	 * initializeData turns them off when no types survive the filter or no creatable type matches
	 * the filtered list.
	 */
	private boolean m_CreateVisible = false;
	private boolean m_DeleteVisible = false;
	private boolean m_EditVisible = false;
	private HashMap<String,String> m_rsrcProvDisplayNamesToTypes;
	/**
	 * Types the user may create: create is allowed or existing targets are allowed, and
	 * infrastructure types appear only with cloud admin privilege. The list is then narrowed to
	 * the filter's types. It may be null.
	 */
	private List<ResourceProviderType> m_rsrcProvTypes;
	/**
	 * Every resource provider type from CfwServiceUiUtil, narrowed in place to the filter's types.
	 * A null or empty list makes initializeData warn that there are no providers.
	 */
	private List<ResourceProviderType> m_rsrcProvTypesAllTypes; 
	/**
	 * Default type for creation, which initializeData sets to the first creatable type.
	 * getTypeNeededForHandler falls back to it when no row is selected.
	 */
	private ResourceProviderType m_rsrcProvType = null;
	/**
	 * Type object looked up when the filter names exactly one type. It drives the parent and
	 * member column rendering and the parent check in isCanCreate, and stays null when the lookup
	 * fails.
	 */
	private ResourceProviderType m_targetTypeObject = null;
	private String m_dataKey;
	
	private static final String DATA_KEY = "datakey";
	private String parentProviderHeaderParam;
	/**
	 * Queue of providers still to delete. initDelete fills it, processDeleteRsrcProvider removes
	 * from the front, and it is set to null once the queue has run dry.
	 */
	private List<CfwManagedEntityInfo> selectedInProgress = null;
	/**
	 * Providers deleted or removed during the current run. initDelete resets this list and the
	 * failure list below.
	 */
	private List<CfwManagedEntityInfo> m_rsrcProvsDeleteSuc = null;
	private List<CfwManagedEntityInfo> m_rsrcProvsDeleteFail = null;
	/**
	 * Trinidad ComponentReference to the table, which getComponent resolves again when asked,
	 * instead of the bean keeping the component instance.
	 */
	private ComponentReference<RichTable> m_rsrcProvTableComponent;
	private String serviceType;
	/**
	 * Cache keyed by filter type name. The value is true when the type needs no parent or a parent
	 * provider exists, and false when its parent type has no providers. isCanCreate uses it to
	 * skip repeat lookups.
	 */
	private Map<String,Boolean> rsrcProvParentExistOrNotRqrd = new HashMap<String,Boolean>();
	/*
	 *Map is populated for each resource provider selected by user
	 */
	private Map<CfwManagedEntityInfo,Boolean> deleteAllowedMap = new HashMap<CfwManagedEntityInfo,Boolean>();
	/**
	 * Caches the isCanProvision answer per provider, so the manager and handler are asked once per
	 * provider.
	 */
	private Map<CfwManagedEntityInfo,Boolean> provisionAllowedMap = new HashMap<CfwManagedEntityInfo,Boolean>();
	/**
	 * Caches the saved-default-configuration answer per provider for isDeleteConfigurationEnable.
	 */
	private Map<CfwManagedEntityInfo,Boolean> DefaultConfigAllowedMap = new HashMap<CfwManagedEntityInfo,Boolean>();
	
	public void setDefaultConfigAllowedMap(
			Map<CfwManagedEntityInfo, Boolean> defaultConfigAllowedMap) {
		DefaultConfigAllowedMap = defaultConfigAllowedMap;
	}

	public Map<CfwManagedEntityInfo, Boolean> getDefaultConfigAllowedMap() {
		return DefaultConfigAllowedMap;
	}

	public void setProvisionAllowedMap(
			Map<CfwManagedEntityInfo, Boolean> provisionAllowedMap) {
		this.provisionAllowedMap = provisionAllowedMap;
	}

	public Map<CfwManagedEntityInfo, Boolean> getProvisionAllowedMap() {
		return provisionAllowedMap;
	}

	public void setDeleteAllowedMap(Map<CfwManagedEntityInfo, Boolean> deleteAllowedMap) {
		this.deleteAllowedMap = deleteAllowedMap;
	}

	public Map<CfwManagedEntityInfo, Boolean> getDeleteAllowedMap() {
		return deleteAllowedMap;
	}

	
	
	/**
	 * Caches the UPDATE privilege answer per provider. It is filled only after the handler check
	 * in isEditAllowed has passed.
	 */
	private Map<CfwManagedEntityInfo,Boolean> editAllowedMap = new HashMap<CfwManagedEntityInfo,Boolean>();
	/**
	 * Cleared together with showRsrcTypeColumn by regionPreTask when the filter names only
	 * iaas_adapter.
	 */
	private boolean showServiceInstColumn = true;
	
	public void setShowRsrcTypeColumn(boolean showRsrcTypeColumn) {
		this.showRsrcTypeColumn = showRsrcTypeColumn;
	}

	public boolean isShowRsrcTypeColumn() {
		return showRsrcTypeColumn;
	}

	private boolean showRsrcTypeColumn = true;
	private Boolean m_deleteConfigurationEnable = null;
	
	
	public void setShowServiceInstColumn(boolean showServiceInstColumn) {
		this.showServiceInstColumn = showServiceInstColumn;
	}

	public boolean isShowServiceInstColumn() {
		return showServiceInstColumn;
	}

	
	/**
	 * Runs before the region renders. It loads the filter and data key, joins the filter's type
	 * names into one comma-separated string, resolves the type object when there is exactly one
	 * type, and hands the string and filter to the application module. It returns the region's
	 * navigation outcome.
	 */
	public String regionPreTask(){
		
		// Loaded only when neither initializeData nor setCfwFilterParam has set it already.
		if(m_cfwFilterParam == null){
			m_cfwFilterParam = (CfwFilterParam)CfwServiceUiUtil.getIpmBeanParam("cfwResourceProviderFilterParam");
		}
		// The data key is read again on every call, unlike the filter, so it follows the current
		// page parameter.
		m_dataKey = (String) CfwServiceUiUtil.getIpmBeanParam(DATA_KEY);
		List<String> resProvTypesInFilterParam = m_cfwFilterParam.getRsrcProvTypes();
		
		// A filter of exactly one type, iaas_adapter, hides the service instance and resource type
		// columns.
		if(resProvTypesInFilterParam!=null && resProvTypesInFilterParam.size() ==1 && resProvTypesInFilterParam.get(0).equals("iaas_adapter")){
			showServiceInstColumn = false;
			showRsrcTypeColumn = false;
		}
		if(m_cfwFilterParam!=null){
			serviceType = m_cfwFilterParam.getServiceType();
		}
		String listString ="";
		// nextIndex is the index that next() will return, so every element except the last gets a
		// trailing comma. Example: [x, y] builds "x," and then "x,y". A null list gives an empty
		// string.
		ListIterator<String> itr = (resProvTypesInFilterParam != null ? resProvTypesInFilterParam : new ArrayList<String>()).listIterator();
		while(itr.hasNext()){
			if(itr.nextIndex()!=(resProvTypesInFilterParam.size()-1)){
				listString = listString +  itr.next()+",";
			}else{
				listString = listString +  itr.next();	
			}
		}
		if(null !=resProvTypesInFilterParam && (resProvTypesInFilterParam.size()== 1))
		{
			setTargetTypeObject(resProvTypesInFilterParam.get(0));
		}
		// The application module is called directly when it resolves. Otherwise the same two calls
		// go through the page definition's method bindings.
		SdkcfwRsrcProvAM am = (SdkcfwRsrcProvAM)CfwServiceUiUtil.resolveExpression("#{data.SdkcfwRsrcProvAMDataControl.dataProvider}");
		if(am!=null){
			am.initializeResProvTypeLOV(listString);
			am.applyFilterParams(m_cfwFilterParam);
		}else{
			OperationBinding op =(OperationBinding) CfwServiceUiUtil.resolveExpression("#{data.oracle_sysman_sdkImpl_cfw_service_ui_cfw_resource_providersPageDef.initializeResProvTypeLOV}");
			Map params = op.getParamsMap();	
			// The key filterList, and rsrcProvFilterParam below, name the parameters of the bound
			// methods, so they must match those parameter names.
			params.put("filterList",listString);	
			op.execute();	
			OperationBinding op1 =(OperationBinding) CfwServiceUiUtil.resolveExpression("#{data.oracle_sysman_sdkImpl_cfw_service_ui_cfw_resource_providersPageDef.applyFilterParams}");
			if(op1!=null)
			{
				Map params1 = op1.getParamsMap();	
				params1.put("rsrcProvFilterParam",m_cfwFilterParam);	
				op1.execute();
			}
		}
		
		
		
		return "cfw-resource-providers-region-outcome";
		
		
		
		
	}
	/**
	 * Builds a new list from m_rsrcProvTypesAllTypes of types that allow create or allow existing
	 * targets. It returns null rather than an empty list when the full list is null or empty, so
	 * callers must test for null.
	 */
	private List<ResourceProviderType> getCreateableRsrcProviders(boolean hasCloudAdminPriv)
	{
		List<ResourceProviderType> createableRsrcProvs = null;
		if (null!=m_rsrcProvTypesAllTypes && m_rsrcProvTypesAllTypes.size() >0)
		{
			createableRsrcProvs = new ArrayList<ResourceProviderType>();
			Iterator<ResourceProviderType> itr = m_rsrcProvTypesAllTypes.iterator();
			if (null!= itr)
			{
				while (itr.hasNext())
				{
					ResourceProviderType rsrcProvType = itr.next();
					boolean isExistingTargetAllowed = false;
					// Types without existing-target filters count as not allowing existing
					// targets.
					if (rsrcProvType.getExistingTargetFilters()!=null)
					{
						isExistingTargetAllowed = rsrcProvType.getExistingTargetFilters().isExistingTargetAllowed();
					}
					if (rsrcProvType.isCreateAllowed() || 
							isExistingTargetAllowed)
					{
						// && binds tighter than ||, so this reads as (infrastructure and
						// privileged) or not infrastructure. An infrastructure type is kept only
						// when hasCloudAdminPriv is true, and a non-infrastructure type is always
						// kept.
						if(rsrcProvType.isInfrastructure() && hasCloudAdminPriv || !rsrcProvType.isInfrastructure())
						{
							createableRsrcProvs.add(rsrcProvType);
						}
						
					}
				}
			}
		}
		return createableRsrcProvs;
	}
	
	/**
	 * Called once after the bean is built. It checks cloud admin privilege, loads all types,
	 * derives the creatable types, narrows both lists to the filter's types, sets the button flags
	 * and runs the provider query. A failed privilege check counts as no privilege. Other failures
	 * while loading are logged and leave the lists in whatever state they reached.
	 */
	@PostConstruct
	public void initializeData() {
		//infrastructure resource providers require cloud admin privilege
		boolean hasCloudAdminPriv = false;
		try {
			hasCloudAdminPriv = PrivilegesUtil.checkSystemPrivilege("CLOUD_ADMINISTRATION");
		} catch (CfwException ce) {
			LOGGER.severe(ce.getMessage() + ce);
		}
		try {
			m_rsrcProvTypesAllTypes = CfwServiceUiUtil.getResourceProviderTypes(false, true);
			// The creatable list is a new list derived before filtering, so both lists are
			// filtered separately below and removing from one does not touch the other.
			m_rsrcProvTypes = getCreateableRsrcProviders(hasCloudAdminPriv);
			//eliminate the types not in filterList
			if(m_cfwFilterParam == null){
				m_cfwFilterParam = (CfwFilterParam)CfwServiceUiUtil.getIpmBeanParam("cfwResourceProviderFilterParam");
			}
			if(null != m_rsrcProvTypesAllTypes)
			{
				Iterator itr =m_rsrcProvTypesAllTypes.iterator();
				while(itr.hasNext())
				{
					 ResourceProviderType rsrcProvType = (ResourceProviderType)itr.next();
					 // Removes, through the iterator, each type whose instance target type is not
					 // in the filter's list.
					 if (!m_cfwFilterParam.getRsrcProvTypes().contains(rsrcProvType.getInstanceTargetType()))
					 {
						 itr.remove();
					 }
				}
			}
			if(null != m_rsrcProvTypes)
			{
				Iterator itr =m_rsrcProvTypes.iterator();
				while(itr.hasNext())
				{
					 ResourceProviderType rsrcProvType = (ResourceProviderType)itr.next();
					 if (!m_cfwFilterParam.getRsrcProvTypes().contains(rsrcProvType.getInstanceTargetType()))
					 {
						 itr.remove();
					 }
				}
			}
			
		}
		catch (Exception e) {
			LOGGER.warning(e.getMessage(),e);
		}
		// Nothing survived the filter, so the user is warned and create and delete are hidden.
		if(m_rsrcProvTypesAllTypes == null || m_rsrcProvTypesAllTypes.size()==0)
		{
			String errMsg =CfwServiceUiUtil.getResourceString("CFW_RSRC_PROV_CREATE_NO_PROVIDERS");
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.WARNING, errMsg, errMsg,true);
			m_canCreate = false;
			m_CreateVisible = false;
			m_DeleteVisible = false;
			
		}
		// isCreateEnabled may turn the buttons on, and the first creatable type becomes the
		// default.
		if(m_rsrcProvTypes !=null && m_rsrcProvTypes.size() >0)
		{
			isCreateEnabled();
			setRsrcProvType(m_rsrcProvTypes.get(0));
		}
		boolean enabletypeSpecificButtons =false;
		// Looks for a creatable type that also appears in the filtered full list. The break leaves
		// only the inner loop, which is enough because the flag is only ever set true.
		if(null != m_rsrcProvTypes && null!=m_rsrcProvTypesAllTypes)
		{
			for(ResourceProviderType rsrcProvTypeAgain :m_rsrcProvTypesAllTypes)
			{
				for(ResourceProviderType rsrcProvType :m_rsrcProvTypes)
				{
					if(rsrcProvTypeAgain.getInstanceTargetType().equals(rsrcProvType.getInstanceTargetType()))
					{
						enabletypeSpecificButtons =true;
						break;
					}
				}
			}
		}
		// With no match, all three buttons are hidden even if isCreateEnabled turned them on.
		if(!enabletypeSpecificButtons)
		{
			m_CreateVisible=false;
			m_DeleteVisible=false;
			m_EditVisible =false;
		}
		// Reruns the query so the table reflects the filter that was just applied.
		executeResourceProviderVO();
	}

	
	/**
	 * Reruns the query of view object SdkcfwRsrcProv1. Nothing happens when the data control or
	 * the view object cannot be found.
	 */
	public void executeResourceProviderVO() {
		ViewObject reqVO =getResourceProviderVO("SdkcfwRsrcProv1");
		if (reqVO != null) {
			reqVO.executeQuery();
		} 
	} 

	
	private ViewObject getResourceProviderVO(String nameVO) {
		
		// Looks up the data control by name in the current binding context. A missing control,
		// application module or view object all give null.
		DCDataControl dc = BindingContext.getCurrent().findDataControl("SdkcfwRsrcProvAMDataControl"); 
		if (dc != null) {
			ApplicationModule am = dc.getApplicationModule();
			if (am != null) {
				return am.findViewObject(nameVO); 
			} 
		} 
		return null; 
	} 
	
	/*
	 * In general for a resourceprovider which supports CREATE,handler is written
	 */
	private void isCreateEnabled()
	{
		// Turns on create, delete and edit at the first creatable type whose handler returns a
		// non-empty CREATE task flow id, then stops looking. A failed handler lookup is logged at
		// fine level and the loop moves on. This method never turns the flags off.
		OperationContext.OPERATION_TYPE opType = OperationContext.OPERATION_TYPE.CREATE;
		for(ResourceProviderType rsrcprovType:m_rsrcProvTypes)
		{
		  AbstractResourceProviderHandler handler =null; 
		  try{
			  // Handlers are looked up by entity kind RESOURCE_PROVIDER together with the type's
			  // instance target type.
			  handler = (AbstractResourceProviderHandler)(Object)HandlerManager.getHandler(new HandlerType(CfwEntityType.RESOURCE_PROVIDER,  rsrcprovType.getInstanceTargetType()));
			  if((null != handler) && (handler.getTaskFlowId(opType) != null) &&(!handler.getTaskFlowId(opType).isEmpty()))					 
			  {
				  m_canCreate = true;
				  m_CreateVisible =true;
				  m_DeleteVisible = true;
				  m_EditVisible = true;
				  break;
			  }
		  }  
		  catch(Exception ce)
		  {
			 LOGGER.fine(ce.getMessage()); 
		  }
		  
		}
	}
	/*
	 * Create method checks on the privilege and parent
	 */
	public boolean isCanCreate(){
		
		// Only narrows an m_canCreate that is already true. It checks the CREATE privilege first
		// and then, when the filter names exactly one type, whether that type's parent has any
		// providers. The result is stored back into m_canCreate, so once it is false it stays
		// false until setCanCreate resets it. Errors are logged and keep the latest value, and the
		// context is removed in every case.
		try{
			if(m_canCreate)
			{
				OperationContext.OPERATION_TYPE opType = OperationContext.OPERATION_TYPE.CREATE;
				EMExecutionContext createCtx = EMExecutionContext.getExecutionContext();
				// The resource provider manager is built from CfwContext.getContext(), so a
				// context must be bound first.
				CfwContext.setContext(createCtx.getConnection(), createCtx.getLocale(), createCtx.getEMUser());
				ResourceProviderManagerFactory rpmFactory = ResourceProviderManagerFactory.getFactoryInstance();
				ResourceProviderManager rpmMgr = rpmFactory.getResourceProviderManager(CfwContext.getContext());
				ResourceProviderManager rpmMgrImpl = rpmMgr;
				m_canCreate = rpmMgrImpl.hasReqPrivileges(opType);     	
              if(m_canCreate)
              {
            	  List<String> resProvTypesInFilterParam = m_cfwFilterParam.getRsrcProvTypes();
            	  //The parent check applies only when the filter has exactly one resource provider type
            	  if(resProvTypesInFilterParam.size() == 1)
            	  {
                	  EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
                	  CfwContext.setContext(ctx.getConnection(), ctx.getLocale(), ctx.getEMUser());
                  	  ListIterator<String> itr = resProvTypesInFilterParam.listIterator();
                  	  String filterResource = itr.next();
                  	  // On the first check for this type the answer is computed and cached, and
                  	  // later checks reuse it. Example: a type whose parent type has no providers
                  	  // caches false and disables create.
                  	  if(rsrcProvParentExistOrNotRqrd.get(filterResource) == null)
                  	  {
                	      ResourceProviderType rptFilterResource = getTargetTypeObject();
            	          // A missing type object is treated the same as a type with no parent, so
            	          // create stays allowed.
            	          String rptParent = (rptFilterResource != null) ? rptFilterResource.getParentTargetType() : null;
            	          if(null != rptParent)
            	          {
            	    	     List<CfwManagedEntityInfo> rptParentResProvs = rpmMgrImpl.getResourceProviders(rptParent);
            	    	     if(rptParentResProvs.isEmpty())
            	    	     {
            	    	    	 rsrcProvParentExistOrNotRqrd.put(filterResource,false);
            	    		     m_canCreate = false;
            	    	     }
            	    	     else
            	    	     {
            	    	    	 rsrcProvParentExistOrNotRqrd.put(filterResource,true);
            	    	     }
            	          }
            	          else
            	          {
            	    	      rsrcProvParentExistOrNotRqrd.put(filterResource,true);
            	          }
                  	  }
                  	  else
                  	  {
                  		// Reuses the cached parent answer instead of querying the manager again.
                  		m_canCreate = rsrcProvParentExistOrNotRqrd.get(filterResource);  
                  	  }
            	  }
              }
			}
		}
		catch(SQLException e){
			LOGGER.warning(e.getMessage(),e);
		}
		catch(CfwException e){
			String errMsg =CfwServiceUiUtil.getResourceString("CFW_CREATE_ALLOWED_ERROR");
			LOGGER.warning(e.getMessage(),errMsg);
		}finally{
			CfwContext.removeContext();
		}
		return m_canCreate;
	}
	
	
	/*
	 * isEditAllowed
	 * Check for usecase of multiple instances selected and handler not present.
	 */
	
    public boolean isEditAllowed(){
		
		// Allows edit only when exactly one provider is selected, its handler has a non-empty
		// UPDATE task flow, and its UPDATE privilege check passes. Only the privilege answer is
		// cached per provider; the handler check runs on every call. Any other selection size
		// returns false.
		Boolean editAllowed = false;
		OperationContext.OPERATION_TYPE opType = OperationContext.OPERATION_TYPE.UPDATE;
		
		//check for edit handler
		List<CfwManagedEntityInfo> m_rsrcProvs = getRsrcProvs();
		CfwManagedEntityInfo m_rsrcProv = null;
		if(null != m_rsrcProvs && m_rsrcProvs.size() == 1)
		{
			m_rsrcProv = m_rsrcProvs.get(0);
			editAllowed =  isHandlerForResourceProviderPresent(opType,m_rsrcProv);
		}
		
		try {
			if(editAllowed)
			{
				try {
					// Reset so that a failure before the cache lookup leaves false.
					editAllowed = false;
					EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
					CfwContext.setContext(ctx.getConnection(), ctx.getLocale(), ctx.getEMUser());
					ResourceProviderManagerFactory rpmFactory = ResourceProviderManagerFactory.getFactoryInstance();
					ResourceProviderManager rpmMgr = rpmFactory.getResourceProviderManager(CfwContext.getContext());
					ResourceProviderManager rpmMgrImpl = rpmMgr;
					// A cache miss returns null, which triggers the privilege query.
					editAllowed = editAllowedMap.get(m_rsrcProv);
					if(null == editAllowed)
					{
						editAllowed = rpmMgrImpl.hasReqPrivileges(opType,m_rsrcProv.getTargetType(),m_rsrcProv.getTargetName());     	
						editAllowedMap.put(m_rsrcProv,editAllowed);
					}
				}
				catch(CfwException e){
					String errMsg =CfwServiceUiUtil.getResourceString("CFW_EDIT_ALLOWED_ERROR");
					LOGGER.warning(e.getMessage(),errMsg);
				}
				finally {
					CfwContext.removeContext();
				}
			}
		} catch (Exception e) {
			LOGGER.warning(e.getMessage(),e);
		}
		// Boolean.TRUE.equals also covers a null left behind by a failure.
		return Boolean.TRUE.equals(editAllowed);
	}
	
	/**
	 * Every selected provider must pass the DELETE privilege check and then the handler's
	 * pre-launch check. Each provider's result is cached in deleteAllowedMap, and the first false
	 * returns at once. An empty selection returns false.
	 */
	public boolean isDeleteAllowed(){
		Boolean deleteAllowed = false;
		OperationContext.OPERATION_TYPE opType = OperationContext.OPERATION_TYPE.DELETE;
		try {
			List<CfwManagedEntityInfo> m_rsrcProvs = getRsrcProvs();
			if(null != m_rsrcProvs && m_rsrcProvs.size() > 0)
			{
				try {
					EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
					CfwContext.setContext(ctx.getConnection(), ctx.getLocale(), ctx.getEMUser());
					ResourceProviderManagerFactory rpmFactory = ResourceProviderManagerFactory.getFactoryInstance();
					ResourceProviderManager rpmMgr = rpmFactory.getResourceProviderManager(CfwContext.getContext());
					Iterator iterator = m_rsrcProvs.iterator();
					while(iterator.hasNext())
					{
						 CfwManagedEntityInfo m_rsrcProv = (CfwManagedEntityInfo)iterator.next(); 
						 // A cached answer, true or false, skips both checks for this provider.
						 deleteAllowed = deleteAllowedMap.get(m_rsrcProv);
						 if(null == deleteAllowed)
						 {
							 //This is where we call the service with the target_type & name      
							 deleteAllowed = rpmMgr.hasReqPrivileges(opType,m_rsrcProv.getTargetType(),m_rsrcProv.getTargetName());
							 // The pre-launch check runs only once the privilege check has passed,
							 // so the handler is never asked for a user who lacks DELETE.
							 if(deleteAllowed)
							 {
								deleteAllowed = handlePreLaunch(new OperationContext(opType), m_rsrcProv.getTargetName(),m_rsrcProv.getTargetType());
							 }
							 deleteAllowedMap.put(m_rsrcProv,deleteAllowed);
						 }
						 if(!deleteAllowed)
						 {
							 return false;
						 }
					}
				}catch(CfwException e){
					String errMsg =CfwServiceUiUtil.getResourceString("CFW_DELETE_ALLOWED_ERROR");
					LOGGER.warning(e.getMessage(),errMsg);
				}
				finally {
					CfwContext.removeContext();
				}
			}
		}
		catch(Exception e){
			LOGGER.warning(e.getMessage(),e);
		}
		return Boolean.TRUE.equals(deleteAllowed);
	}
	/**
	 * True only when a handler exists for the provider's target type and returns a non-empty task
	 * flow id for opType. A null provider or a failed lookup gives false.
	 */
	private boolean isHandlerForResourceProviderPresent(OperationContext.OPERATION_TYPE opType,CfwManagedEntityInfo rsrcProv)
	{
		boolean handlerPresent = false;
		AbstractResourceProviderHandler handler =null; 
		if(rsrcProv != null)
		{
			  try{
				  handler = (AbstractResourceProviderHandler)(Object)HandlerManager.getHandler(new HandlerType(CfwEntityType.RESOURCE_PROVIDER,rsrcProv.getTargetType()));
					if((null != handler) && handler.getTaskFlowId(opType) != null &&(!handler.getTaskFlowId(opType).isEmpty()))
					{
						 handlerPresent = true;
					}
			  }  
			  catch(Exception ce)
			  {
				 LOGGER.fine(ce.getMessage()); 
			  }
		}
		return handlerPresent;
	}
    /**
     * Must run before processDeleteRsrcProvider. It copies the current selection into a new queue
     * and empties both result lists, so later selection changes do not alter the queue.
     */
    public void initDelete(){
    	List<CfwManagedEntityInfo> m_rsrcProvs = getRsrcProvs();
    	selectedInProgress = new ArrayList<CfwManagedEntityInfo>(m_rsrcProvs);
    	m_rsrcProvsDeleteSuc = new ArrayList<CfwManagedEntityInfo>();
		m_rsrcProvsDeleteFail = new ArrayList<CfwManagedEntityInfo>();
	}
	public static void setLOGGER(Logger LOGGER) {
		CfwResourceProviderModel.LOGGER = LOGGER;
	}
	public static Logger getLOGGER() {
		return LOGGER;
	}

	public void setCanCreate(boolean m_canCreate) {
		this.m_canCreate = m_canCreate;
	}

	public void setRsrcProvDisplayNamesToTypes(
			HashMap<String, String> m_rsrcProvDisplayNamesToTypes) {
		this.m_rsrcProvDisplayNamesToTypes = m_rsrcProvDisplayNamesToTypes;
	}

	public HashMap<String, String> getRsrcProvDisplayNamesToTypes() {
		return m_rsrcProvDisplayNamesToTypes;
	}

	public void setRsrcProvTypes(List<ResourceProviderType> m_rsrcProvTypes) {
		this.m_rsrcProvTypes = m_rsrcProvTypes;
	}

	public List<ResourceProviderType> getRsrcProvTypes() {
		return m_rsrcProvTypes;
	}

	public void setRsrcProvTypesAllTypes(List<ResourceProviderType> m_rsrcProvTypesAllTypes) {
		this.m_rsrcProvTypesAllTypes = m_rsrcProvTypesAllTypes;
	}
	public List<ResourceProviderType> getRsrcProvTypesAllTypes() {
		return m_rsrcProvTypesAllTypes;
	}
	public void setRsrcProvType(ResourceProviderType rsrcProvType){
		this.m_rsrcProvType = rsrcProvType;
	}
	
	public ResourceProviderType getRsrcProvType(){
		return this.m_rsrcProvType;
	}
	
	/**
	 * Returns the TargetType of the first selected row that has row data, or else the default
	 * type's instance target type, or null. It expects a bound table. An empty key set is
	 * installed when the table has none.
	 */
	public String getTypeNeededForHandler() {
		String type = null;
		UIXTable targetTable = getRsrcprovTable();
		RowKeySet selectedKeys = targetTable.getSelectedRowKeys();
		if (selectedKeys == null) {
			selectedKeys = new RowKeySetImpl();
			targetTable.setSelectedRowKeys(selectedKeys);
		}
		
		for (Iterator selection = selectedKeys.iterator();
			 selection.hasNext();) {
			Object rowKey = selection.next();
			// setRowKey makes the selected key the table's current row, which is what getRowData
			// then reads.
			targetTable.setRowKey(rowKey);
			JUCtrlHierNodeBinding selectedNode = (JUCtrlHierNodeBinding)targetTable.getRowData();
			if(selectedNode !=null) {
				Row row = selectedNode.getRow();
				type =(String) row.getAttribute("TargetType");
				break;
			}
		}
		if(type == null && m_rsrcProvType !=null) {
			return this.m_rsrcProvType.getInstanceTargetType();
		}
		else {
			return type;
		}
	}
	/**
	 * Builds a new CfwManagedEntityInfo for each selected row from its TargetName and TargetType,
	 * with the display name and, only when both parent columns are set, a parent entity. The
	 * result is never null, and it is empty when nothing is selected or the table is unbound.
	 */
	public List<CfwManagedEntityInfo> getRsrcProvs() {
		List<Row> selectedRowsData = getSelectedRowsData();
		List<CfwManagedEntityInfo> m_rsrcProvs = new ArrayList<CfwManagedEntityInfo>();
		if (selectedRowsData != null) {
			String type = null;
			String name = null;
			CfwManagedEntityInfo m_rsrcProv = null;
			for (Row row : selectedRowsData) {
				name = (String) row.getAttribute("TargetName");
				type = (String) row.getAttribute("TargetType");
				String pName = (String) row.getAttribute("ParentProvider");
				String pType = (String)row.getAttribute("ParentProviderType");
				m_rsrcProv = new CfwManagedEntityInfo(name, type);
				m_rsrcProv.setDisplayName((String) row.getAttribute("TargetDisplayName"));			
				if (pName != null && pType != null) {
					m_rsrcProv.setParentEntity(new CfwManagedEntityInfo(pName, pType));
				}
				
				if (null == m_rsrcProvs) {
					m_rsrcProvs = new ArrayList<CfwManagedEntityInfo>();
				}
				m_rsrcProvs.add(m_rsrcProv);
			}
		}
		return m_rsrcProvs;
	}

	public void setCreateVisible(boolean m_CreateVisible) {
		this.m_CreateVisible = m_CreateVisible;
	}

	public boolean isCreateVisible() {
		return m_CreateVisible;
	}

	public void setDeleteVisible(boolean m_DeleteVisible) {
		this.m_DeleteVisible = m_DeleteVisible;
	}

	public boolean isDeleteVisible() {
		return m_DeleteVisible;
	}
	public void setEditVisible(boolean m_EditVisible) {
		this.m_EditVisible = m_EditVisible;
	}

	public boolean isEditVisible() {
		return m_EditVisible;
	}
	public void setCfwFilterParam(CfwFilterParam m_cfwFilterParam) {
		this.m_cfwFilterParam = m_cfwFilterParam;
	}

	public CfwFilterParam getCfwFilterParam() {
		return m_cfwFilterParam;
	}
	
	public String getDataKey(){
		return m_dataKey;
	}

	public void setParentProviderHeaderParam(String parentProviderHeaderParam) {
		this.parentProviderHeaderParam = parentProviderHeaderParam;
	}

	public String getParentProviderHeaderParam() {
		return parentProviderHeaderParam;
	}
	
	/**
	 * Logic for deleting one resource provider.
	 * Progress and status messages are reported through the progress handler.
	 *
	 * @param ph
	 */
	public void processDeleteRsrcProvider(ProgressHandler ph) {
		// Each call handles one provider taken from the front of the queue. When the queue is
		// empty it sets the queue to null and reports 100, which lets the progress handler finish.
		if (selectedInProgress != null && selectedInProgress.size() > 0)
		{
			CfwManagedEntityInfo selectedRow = selectedInProgress.remove(0);
			String name = null;	
			
			try
			{
				
				EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
				CfwContext.setContext(ctx.getConnection(), ctx.getLocale(), ctx.getEMUser());
				ResourceProviderManagerFactory rpmFactory = ResourceProviderManagerFactory.getFactoryInstance();
				ResourceProviderManager rpmMgr = rpmFactory.getResourceProviderManager(CfwContext.getContext());
				
				// Captured for the success message. It stays null only when the failure happened
				// before this line, and then the row is in the failure list.
				name = selectedRow.getInternalName();
				ResourceProviderOperation rsrcProvOp = new ResourceProviderOperation 
						(rpmMgr.getResourceProviderDetail(selectedRow.getTargetName(), selectedRow.getTargetType()),
								new OperationContext(OperationContext.OPERATION_TYPE.DELETE));
				// Deletable providers are deleted. Any other provider is removed instead, under a
				// REMOVE operation context.
				boolean isDeletable = rpmMgr.isResourceProviderDeletable(rsrcProvOp);
				if(isDeletable) {
					rpmMgr.deleteResourceProvider(rsrcProvOp);
				}
				else {
					rsrcProvOp.setOperationContext(new OperationContext(OperationContext.OPERATION_TYPE.REMOVE));
					rpmMgr.removeResourceProvider(rsrcProvOp);
				}
				m_rsrcProvsDeleteSuc.add(selectedRow);			
						
			}catch(CfwValidationException vce)
			{
				List<LocalizableString> locStringList = vce.getLocalizableMessageList();
				StringBuilder sb= new StringBuilder();
				// Joins the validation messages, localized to the client locale, with no
				// separator.
				for(LocalizableString locString: locStringList ) {
					sb.append(vce.getLocalizedMessage(NLSUtil.getClientLocale(), locString));
				}
				m_rsrcProvsDeleteFail.add(selectedRow);			
				String status = CfwServiceUiUtil.getResourceString("CFW_RSRC_PROV_DELETE_ERR", selectedRow.getDisplayName())
					+ " : " + sb.toString();
				ph.setCurrentMessage(status);
				
			}
			catch(CfwException e){
				m_rsrcProvsDeleteFail.add(selectedRow);			
				String status = CfwServiceUiUtil.getResourceString("CFW_RSRC_PROV_DELETE_ERR", selectedRow.getDisplayName())
					+ " : " + e.getLocalizedMessage();
				ph.setCurrentMessage(status);
				
			}
			catch (Exception e)
			{
				m_rsrcProvsDeleteFail.add(selectedRow);			
				String status = CfwServiceUiUtil.getResourceString("CFW_RSRC_PROV_DELETE_ERR", selectedRow.getDisplayName())
					+ " : " + e.getLocalizedMessage();
				ph.setCurrentMessage(status);
				LOGGER.severe(e.getMessage(),e);
			}finally
			{
				CfwContext.removeContext();
				
				// The total is the current table selection, not the queue copy. Example: 3
				// selected with 1 left gives 100/3 = 33, times 2 = 66. The cap at 99 means only
				// the call that finds the queue empty reports 100.
				int total = getRsrcProvs().size();
				int remaining = selectedInProgress.size();
				int val = 100 / (total) * (total - remaining);
				ph.setValue(Math.min(val, 99));
				// The success message replaces the status only for rows that did not fail, so an
				// error message set above stays visible.
				if (null == m_rsrcProvsDeleteFail || !m_rsrcProvsDeleteFail.contains(selectedRow)) {
					String[] args = { name };
					ph.setCurrentMessage(CfwServiceUiUtil.getResourceString("CFW_DELETED_RSRC_PROV", args));
				}
			}
			
		} else {
			selectedInProgress = null;
			ph.setValue(100L);
		}
	}
	
	/**
	 * The cancel message tells how many of the selected providers
	 * have been processed.
	 * It returns HTML text.
	 *
	 * @return String
	 */
	public String getCancelMessage(){
		
		// Processed is the selection size minus the queue size. Example: 5 selected with 2 left
		// gives processed 3, so the text holds the cancel notice with 3 and 5, followed by the
		// completion message.
		List<CfwManagedEntityInfo> m_rsrcProvs = getRsrcProvs();
		int total = m_rsrcProvs !=null ? m_rsrcProvs.size():0;
		int remaining = selectedInProgress !=null ?selectedInProgress.size(): 0;
		int processed = total - remaining;
		String[] args = { Integer.toString(processed), Integer.toString(total) };
		
		String msg = "";
		if(remaining > 0) {
			
			msg += CfwServiceUiUtil.getResourceString("CFW_RSRC_PROV_DELETE_CANCEL", args);
		}
		if(processed > 0){
			// getCompletionMessage brings its own html and body tags, and this whole text is
			// wrapped again below.
			msg += "<br>" + getCompletionMessage();
		}
		
		String htmlStartTags = "<html><head></head><body>";
		String htmlEndTags = "</body></html>";
		msg = htmlStartTags + msg + htmlEndTags;
		return msg;
	}
	
	/**
	 * The completion message with the number of deleted providers.
	 * It returns HTML text.
	 *
	 * @return String
	 */
	public String getCompletionMessage() {
		
		int deleteSucs =0;
		if(null !=m_rsrcProvsDeleteSuc)
		{
			deleteSucs = m_rsrcProvsDeleteSuc.size();
		}
		// The count is passed as the message argument, and the text appears only when at least one
		// provider was deleted. Otherwise the body is empty.
		String msg1 = CfwServiceUiUtil.getResourceString("CFW_RSRC_PROV_DELETE_COMPLETED",Integer.valueOf(deleteSucs));
		String msg = "";
		if(deleteSucs != 0)
		{
			msg += msg1;
		}
		String htmlStartTags = "<html><head></head><body>";
		String htmlEndTags = "</body></html>";
		msg = htmlStartTags + msg + htmlEndTags; 
		
		return msg;
	}

	public List<CfwManagedEntityInfo> getSelectedInProgress() {
		return selectedInProgress;
	}
	
	/**
	 * Returns null until a table has been bound.
	 */
	public RichTable getRsrcprovTable() {
		return m_rsrcProvTableComponent == null ? null : m_rsrcProvTableComponent.getComponent();
	}
	/**
	 * Binding setter for the table. Only the first time a table is bound does it clear any default
	 * row selection, so the page starts with nothing selected and the action checks see an empty
	 * selection.
	 */
	public void setRsrcprovTable(RichTable rsrcprovTableComponent) {
		boolean isFirstLoading = m_rsrcProvTableComponent == null;
		m_rsrcProvTableComponent = ComponentReference.newUIComponentReference(rsrcprovTableComponent);
		if (isFirstLoading && rsrcprovTableComponent != null)
		{
			RowKeySet keySet = rsrcprovTableComponent.getSelectedRowKeys();
			if(keySet != null && !keySet.isEmpty()){
				//Clear the default selection on first loading
				keySet.clear();
			}
		}
	}
	
	/**
	 * Walks the selected row keys and makes each one the table's current row to read its
	 * JUCtrlHierNodeBinding. Keys without row data are skipped. An unbound table gives an empty
	 * list.
	 */
	public List<Row> getSelectedRowsData() {
		List<Row> selectedRowsData = new ArrayList<Row>();
		UIXTable targetTable = getRsrcprovTable();
		if (targetTable == null) {
			return selectedRowsData;
		}
		RowKeySet selectedKeys = targetTable.getSelectedRowKeys();
		if (selectedKeys == null) {
			selectedKeys = new RowKeySetImpl();
			targetTable.setSelectedRowKeys(selectedKeys);
		}
		
		for (Iterator selection = selectedKeys.iterator();
			 selection.hasNext();) {
			Object rowKey = selection.next();
			targetTable.setRowKey(rowKey);
			JUCtrlHierNodeBinding selectedNode = (JUCtrlHierNodeBinding)targetTable.getRowData();
			if(null != selectedNode) {
				selectedRowsData.add(selectedNode.getRow());
			}
		}
		return selectedRowsData;
	}

	public List<CfwManagedEntityInfo> getRsrcProvsDeleteFail() {
		return m_rsrcProvsDeleteFail;
	}
	public boolean isParentRendered(){
		// The parent column shows unless the single filter type is known and has no parent type.
		// Without a type object it always shows.
		ResourceProviderType rptFilterResource = getTargetTypeObject();
    	if(null != rptFilterResource)
    	{
    		if(null == rptFilterResource.getParentTargetType())
				return false;
    	}
    	return true;
	}
	public boolean isMemberRendered(){
		// Same rule for member types: it hides only for a known type whose member target type list
		// is empty.
		ResourceProviderType rptFilterResource = getTargetTypeObject();
    	if(null != rptFilterResource)
    	{
    		if((rptFilterResource.getMemberTargetTypes()).size()==0)
				return false;
    	}
    	return true;
	}
    
	/**
	 * Looks up the type object by name through the type manager. On an SQL or CFW failure the
	 * previous value is kept and the error is logged. The context is removed in every case.
	 */
	public void setTargetTypeObject(String m_targetTypeString){
		try
		{
			EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
			CfwContext.setContext(ctx.getConnection(), ctx.getLocale(), ctx.getEMUser());
			ResourceProviderTypeManager rscMgr = ResourceProviderManagerFactory.getFactoryInstance().getResourceProviderTypeManager(CfwContext.getContext());
			m_targetTypeObject=rscMgr.getResourceProviderType(m_targetTypeString);
			
		}
		catch(SQLException e){
			LOGGER.warning(e.getMessage(),e);
		}
		catch(CfwException e){
			LOGGER.warning(e.getMessage(),e);
		}
		finally
		{
			CfwContext.removeContext();
		}
    	
    }
    public ResourceProviderType getTargetTypeObject(){
    	return this.m_targetTypeObject;
    }
    
    /**
     * Asks the handler for tgtType to run its pre-launch check for the operation on the target. A
     * validation exception, or any other failure including a missing handler, returns false.
     * Otherwise it returns true.
     */
    private boolean handlePreLaunch(OperationContext opCtx,String tgtName,String tgtType) throws CfwValidationException
	{
		boolean proceed = true;
		AbstractResourceProviderHandler handler = null;
 		String errMsg ="";
		try 
		{
			handler = (AbstractResourceProviderHandler)(Object)HandlerManager.getHandler(new HandlerType(CfwEntityType.RESOURCE_PROVIDER,  tgtType));
			handler.handlePreLaunchOperation(EMExecutionContext.getExecutionContext().getConnection(), opCtx, tgtName, tgtType);
		} catch(CfwValidationException valExp) {
			proceed = false;
			List<LocalizableString> messages = valExp.getLocalizedMsgs();
			if(messages != null) {
				for(LocalizableString messageL : messages) {
					errMsg += messageL; 
				}
			}
		}
		catch (Exception exp) 
		{
			LOGGER.severe("Exception in Getting Handler for " + tgtType, exp);
			proceed = false;
		}
		return proceed;
		
	}
    
    public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getServiceType() {
		return serviceType;
	}
	
	
	/**
	 * Applies only when exactly one provider is selected. The manager must report provisioning
	 * enabled, and when a handler exists for the type, the handler's answer replaces the manager's
	 * true. A failed handler lookup keeps the manager's answer. The combined result is cached per
	 * provider, and other selection sizes give false.
	 */
	public boolean isCanProvision() {
		Boolean m_canProvision = false;
		
		List<CfwManagedEntityInfo> m_rsrcProvs = getRsrcProvs();
		CfwManagedEntityInfo m_rsrcProv = null;
		try {
			if(null != m_rsrcProvs && m_rsrcProvs.size() == 1)
			{
				m_rsrcProv = m_rsrcProvs.get(0);
				
				EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
				CfwContext.setContext(ctx.getConnection(), ctx.getLocale(), ctx.getEMUser());
				ResourceProviderManagerFactory rpmFactory = ResourceProviderManagerFactory.getFactoryInstance();
				ResourceProviderManager rpmMgr = rpmFactory.getResourceProviderManager(CfwContext.getContext());
				
			    m_canProvision = provisionAllowedMap.get(m_rsrcProv);
				if(null == m_canProvision) {
				    // A failure here leaves the value null, so the method returns false and
				    // nothing is cached.
				    m_canProvision = rpmMgr.isResourceProvisioningEnabled(m_rsrcProv.getTargetName(),m_rsrcProv.getTargetType()); 
				    if (m_canProvision) {
				    	AbstractResourceProviderHandler handler = null;
				    	try{
  			        		handler = (AbstractResourceProviderHandler)(Object)HandlerManager.getHandler(new HandlerType(CfwEntityType.RESOURCE_PROVIDER,  m_rsrcProv.getTargetType()));
  					        if(null != handler) {
                                m_canProvision = handler.isResourceProvisioningEnabled(m_rsrcProv.getTargetName(),m_rsrcProv.getTargetType());
  					         }
  			           }catch(Exception ce) {
  			        	   LOGGER.fine(ce.getMessage());
  			        	  
  			           }
				  }  
				    provisionAllowedMap.put(m_rsrcProv,  m_canProvision);
				}	 
			   }
		    }catch(CfwException e){
			   String errMsg = "Provisioning Error";
			   LOGGER.warning(e.getMessage(),errMsg);
		    } catch (Exception e) {
			   LOGGER.warning(e.getMessage(),e);
		    } finally {
			   CfwContext.removeContext();
		    }
		
		return Boolean.TRUE.equals(m_canProvision);  
    }
	
	/**
	 * Enabled only when exactly one provider is selected and the manager reports a saved default
	 * configuration for it. The answer is cached in DefaultConfigAllowedMap, so the manager is
	 * asked once per provider. The context is bound only on a cache miss but removed in every
	 * case.
	 */
	public boolean isDeleteConfigurationEnable() {
		Boolean m_deleteConfigurationEnable = false;
		
		List<CfwManagedEntityInfo> m_rsrcProvs = getRsrcProvs();
		CfwManagedEntityInfo m_rsrcProv = null;
		
		try {
			if(null != m_rsrcProvs && m_rsrcProvs.size() == 1)
			{
				m_rsrcProv = m_rsrcProvs.get(0);	
				m_deleteConfigurationEnable=DefaultConfigAllowedMap.get(m_rsrcProv);
			      if(m_deleteConfigurationEnable == null) {
			    	     EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
			    	     CfwContext.setContext(ctx.getConnection(), ctx.getLocale(), ctx.getEMUser());
			    	     ResourceProviderManagerFactory rpmFactory = ResourceProviderManagerFactory.getFactoryInstance();
			    	     ResourceProviderManager rpmMgr = rpmFactory.getResourceProviderManager(CfwContext.getContext());
			    	     m_deleteConfigurationEnable = rpmMgr.isDefRsrcProvConfigSaved(m_rsrcProv.getTargetName(),m_rsrcProv.getTargetType());
			    	     DefaultConfigAllowedMap.put(m_rsrcProv, m_deleteConfigurationEnable);
			     }
			 }
		    }
			catch(CfwException e){
				String errMsg = "Provisioning Error";
				LOGGER.warning(e.getMessage(),errMsg);
		    }
		   catch (Exception e) {
			   LOGGER.warning(e.getMessage(),e);
		    }
		   finally {
			   CfwContext.removeContext();
		    }
			// Boolean.TRUE.equals turns a missing or failed lookup into false.
			return Boolean.TRUE.equals(m_deleteConfigurationEnable);
		}
    }
