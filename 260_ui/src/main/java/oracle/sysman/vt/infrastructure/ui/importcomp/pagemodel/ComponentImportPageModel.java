/*
 * Holds the state of a component import wizard page and builds the software library search that
 * feeds its component picker. The constructor fills a drop-down with every VtSwlibComponentType
 * value. initializeData resets the schedule and error list and checks whether the software library
 * is configured. If it is not, an external location is forced. If it is, an EntitySelParam is
 * built from basic and advanced search contexts plus a hidden filter. In both cases it publishes a
 * storage selection bean in pageFlowScope. The hidden filter reads componentType and
 * selectedReposList when initializeData runs, so both must be set before it is called.
 */
package oracle.sysman.vt.infrastructure.ui.importcomp.pagemodel;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssemblyManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentsManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibTemplateManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.MaturityType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.infrastructure.ui.importcomp.pojo.ReposParamBean;
import oracle.sysman.vt.infrastructure.ui.lun.LunCloneMessageBean;
import oracle.sysman.vt.infrastructure.ui.lun.LunClonePageModelBean;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.provisioning.ovmresources.impl.ImportedComponentsDAO;

/**
 * This class stores the data input into the page
 */

public class ComponentImportPageModel extends EMObject
{
	private final static Logger LOGGER = Logger.getLogger(ComponentImportPageModel.class);
	public static final String COMPONENT_SELECTION_STEP_HEADER = "Import:  Select Components";	
	public static final String SCHEDULE_STEP_HEADER = "Import:  Schedule";
	/**
	 * The two storage selection mode values: getStorageSelectionModeValue reports a null mode as
	 * TARGET_STORAGE_DEFAULT, and isStorageTypeOverriden is true only for
	 * TARGET_STORAGE_OVERRIDDEN.
	 */
	public static final String TARGET_STORAGE_DEFAULT = "TARGET_STORAGE_DEFAULT";
	public static final String TARGET_STORAGE_OVERRIDDEN = "TARGET_STORAGE_OVERRIDDEN";

    private EntitySelParam       entitySelParam;
    /**
     * Starts empty rather than null; the UUIDs of these repositories decide which imported
     * components the hidden search filter is limited to.
     */
    private List<ReposParamBean> selectedReposList = new ArrayList();
    private Schedule             m_schedule;
    private List                 m_errorMessage;
    private String               importedName;
    private String               jobName;
    /**
     * Package-private, unlike the other fields; initializeData sets it to false only on the
     * configured software library branch.
     */
    boolean                      swlibSharedType;
    private String               jobDesc;
    private String componentType;
	private String               ovmmName="";
    private boolean              scheduleStep;
    private String               pageHeader;
    private boolean              useExternalLoc;
    private String               externalLoc;
    private List<SelectItem>     componentTypeList;
    private VtJobConfirmationData jobData;
    private List<EMJobInfoBean>   returnedEMJobInfoBeanList;
	private boolean 			 swlibConfigured;
	private boolean				 storageTypeOverriden;

    private String storageSelectionModeValue;
    private String storageTargetUUID;
    private String storageTargetName;
    private String cloneType;
    
    /**
     * Resolved from pageFlowScope once, when the model is constructed; initializeData later
     * replaces it with a fresh bean and stores that bean back under the same scope key.
     */
    private LunCloneMessageBean storageSelectMessageBean = (LunCloneMessageBean) AdfUtil.resolveVariable("pageFlowScope.storageSelectMessageBean");


    /**
     * Builds one SelectItem per VtSwlibComponentType, using getValue() as both the submitted value
     * and the label. Later code passes that same string to VtSwlibComponentType.fromValue.
     */
    public ComponentImportPageModel()
    {
        componentTypeList = new ArrayList<SelectItem>();
        for (VtSwlibComponentType nwType : VtSwlibComponentType.values())
        {          
            componentTypeList.add(new SelectItem(nwType.getValue(), nwType.getValue()));
        }
    }

    /**
     * Prepares the first wizard step; calling it again discards any earlier schedule, error
     * messages and search setup, because each is rebuilt from scratch.
     */
    public void initializeData()
    {
    	try 	
    	{
           m_schedule = new Schedule();
           m_errorMessage = new ArrayList();
           // Sends the wizard back to the selection step, so getPageHeader returns the component
           // selection header again.
           this.setScheduleStep(false);

           // Only the configured branch creates entitySelParam; when the library is missing,
           // entitySelParam keeps whatever value it had before, which is null on a new model.
           if  (!VtServiceUtil.isSwLibConfigured()) {
        	  swlibConfigured = false;
        	  useExternalLoc =true;  // if swlib not configured, we need a OVS location to scan 
              UIUtils.showMessageDialog("swlib_not_config_inline_msg", AdfUtil.MESSAGE_TYPE.WARNING, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", null, "MSG_SWLIB_NOT_CONFIGURED");
    	   }
           else {
				// The software library context is set before any search manager calls, which the
				// context builders and the hidden filter all make.
				VtServiceUtil.setSwLibContext();
                this.entitySelParam = new EntitySelParam(buildEntituyBasicSearchContext(),
                                                         buildEntityAdvanceSearchContext());
                this.entitySelParam.setMultiSelect(true);
			    // The hidden filter is computed once here from the current componentType and
			    // selectedReposList; changing either later has no effect until initializeData runs
			    // again.
			    this.entitySelParam.setHiddenFilters(initializeSwlibSubTypeFilter(),true);    //it will be used in force search		                   
                entitySelParam.setExecuteOnLoad(true);   //execute search when add component dialog launches
                entitySelParam.setPageTitle("");
                swlibConfigured = true;
                swlibSharedType =false;
           }
           
           // Owner and deploy target both take getOvmmName(), so setOvmmName must be called before
           // this method for the bean to carry the right manager.
           storageSelectMessageBean = new LunCloneMessageBean();
           storageSelectMessageBean.setOvmMgrName(getOvmmName());
           storageSelectMessageBean.setDeployTargetName(getOvmmName());
           storageSelectMessageBean.setDeployTargetType("oracle_vm_manager");
           List<LunClonePageModelBean.CloneType> validCloneTypes = new ArrayList<LunClonePageModelBean.CloneType>();
           List<LunClonePageModelBean.StorageType> validStorageTypes = new ArrayList<LunClonePageModelBean.StorageType>();
           // Limits the storage picker to exactly one clone type, NON_SPARSE_COPY, and one storage
           // type, STORAGE_ARRAY.
           validCloneTypes.add(LunClonePageModelBean.CloneType.NON_SPARSE_COPY);
           validStorageTypes.add(LunClonePageModelBean.StorageType.STORAGE_ARRAY);
           
			storageSelectMessageBean.setCloneTypeList(validCloneTypes);
			storageSelectMessageBean.setStorageTypeList(validStorageTypes);
            /* putting storageSelectMessageBean object in pageFlowScope will make its properties available in page as well as in managed bean. */
           AdfUtil.pageFlowScope().put("storageSelectMessageBean", storageSelectMessageBean); 
    	} 
    	catch(Exception e){
    		// Every exception from the try block lands here and shows one error dialog carrying
    		// the stack trace. Steps already done stay in effect, so a failure before the
    		// pageFlowScope put leaves the scope without the new bean.
    		AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, "Please Config the software library first", Arrays.toString(e.getStackTrace()));
    	}
    }

   
   /**
    * Builds the AND filter that is always applied to the component search. It is made of up to
    * four parts. The first is type Virtualization. The second, when componentType is non-empty, is
    * the subtype plus an assembly or template filter and a READY status filter. The last is a URN
    * filter over the components already imported into the selected repositories that the library
    * can still resolve. It returns null if createANDFilter itself fails.
    */
   private ANDFilter initializeSwlibSubTypeFilter()
   {
	     ANDFilter hiddenFilter = null;
    	try 
    	{
    		SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
          	hiddenFilter = sm.createANDFilter();

          	// This type filter is added on every path, even when componentType is null or empty
          	// and no subtype narrowing follows.
          	ComponentType vtType = ComponentType.fromInternalName("Virtualization");
          	Filter typeFilter = sm.createTypeFilter(Arrays.asList(vtType));
          	hiddenFilter.addFilter(typeFilter);
          
          	// only add subtype filter if proper componentType
          	if (componentType!=null && componentType.length()>0){
             	  // componentType is passed as the subtype's internal name unchanged, so it must
             	  // match one of the Virtualization subtype names.
             	  ComponentSubtype vtSubType = vtType.getSubtypeFromInternalName(componentType);
                  Filter subTypeFilter = sm.createSubTypeFilter(Arrays.asList(vtSubType));
                  
                  
                  // Add filter for ASSEMBLY type
                  if(VtSwlibComponentType.ASSEMBLY.equals(VtSwlibComponentType.fromValue(getComponentType())))
                  {
                  	
					// Asks the assembly manager for its NONEXALOGIC filter type and ANDs the
					// returned filter into the hidden filter.
					VtSwlibAssemblyManager.AssemblyFilterType  filterType     = VtSwlibAssemblyManager.AssemblyFilterType.NONEXALOGIC;
					try {
						VtSwlibAssemblyManager assMgr = VtSwlibComponentsManagerFactory.getFactoryInstance().getVtAssemblyManager();
						Filter ovmManagerFilter = assMgr.getAssemblyFilter(filterType);
						hiddenFilter.addFilter(ovmManagerFilter);
					} catch(VtServiceException serException){
						LOGGER.severe(serException.getMessage(), serException);							
						AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.WARNING, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "ASSEMBLY_FILTER_CREATION_EXCEPTION",   "ASSEMBLY_FILTER_CREATION_EXCEPTION");														
					};     
                  } 
                  
                  
                  
                  // Add filter for TEMPLATE type
                  if(VtSwlibComponentType.TEMPLATE.equals(VtSwlibComponentType.fromValue(getComponentType())))
                  {
					// This catches any Exception, not just VtServiceException as in the assembly
					// case; on failure the template restriction is simply left out.
					try {
						VtSwlibTemplateManager tempMgr = VtSwlibComponentsManagerFactory.getFactoryInstance().getVtTemplateManager();
						Filter tempFilter = tempMgr.getSavedSwlibTemplateFilter();
						hiddenFilter.addFilter(tempFilter);

					} catch(Exception serException){
						LOGGER.severe(serException.getMessage(), serException);							  
                        AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.WARNING, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "TEMPLATE_FILTER_CREATION_EXCEPTION",   "TEMPLATE_FILTER_CREATION_EXCEPTION");							

					};     
                  } 
                  
                  // The subtype filter is created before the assembly and template checks but
                  // joins the AND only after them.
                  hiddenFilter.addFilter(subTypeFilter);
          	  
          	  	  //Adding Status Filter so only READY components.
                  List<StateType> allowedStates = new ArrayList<StateType>();  
                  // Only READY components are offered here, whereas the advanced search context
                  // allows every state.
                  allowedStates.add(StateType.READY);
                  Filter statusFilter =sm.createStatusFilter(allowedStates);
                  hiddenFilter.addFilter(statusFilter);
          	}
          
		    // Stays null if anything in the following try block throws; in that case no URN
		    // restriction is added at all.
		    List<URN> repElementForSwlibUrnOnRepository = null;
			try{
				    // The virtualization context is set only when the execution context supplies a
				    // connection; otherwise the DAO call runs without it.
				    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
					if(conn != null)	
						VirtualizationContext.setContext(conn, "VT", getLocale());
					
					List<String> reposUUIDList = new ArrayList<String>();

					// Collects one UUID per selected repository. An empty selection still reaches
					// the DAO as an empty list.
					if(getSelectedReposList() != null){
						for(int i=0;i<getSelectedReposList().size();i++){
							reposUUIDList.add(getSelectedReposList().get(i).getReposUUID());
						}
					}
					repElementForSwlibUrnOnRepository = ImportedComponentsDAO.getAllImportedSwlibComponentsToAllRepos(reposUUIDList);
				}catch(Exception e){
					LOGGER.severe(UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SETTING_CONTEXT", null, getLocale()), e);		
					UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SETTING_CONTEXT", "MSG_ERROR_SETTING_CONTEXT");
				}
          
	          // With no imported components found, no URN filter is added and the search is not
	          // narrowed by URN. The size check happens before pruning, so if every URN is then
	          // removed, createUrnFilter still receives an empty list.
	          if (repElementForSwlibUrnOnRepository !=null && repElementForSwlibUrnOnRepository.size()>0){
	        	  //Checking for component id thru swlib api so only component defined in swlib should return
			       ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
			       for (Iterator iter = repElementForSwlibUrnOnRepository.iterator(); iter.hasNext();) {
			    	   URN urn = (URN)iter.next();
			    	   Component cmp = null;
			    	   // A ComponentException is treated like a null result, so that URN is
			    	   // dropped. For example, three URNs with one unresolvable leave a filter
			    	   // over the other two.
			    	   try {
			    		   cmp = compMgr.getComponent(urn);
			    	   }
			    	   catch (ComponentException e) {
			    		   //Do nothing
			    	   }
			    	   if(cmp == null)
			    		   iter.remove();
			       }
	        	  // The pruned list is used in place; the list returned by the DAO is itself
	        	  // modified by iter.remove().
	        	  Filter urnFilter = sm.createUrnFilter(repElementForSwlibUrnOnRepository, false);
	              hiddenFilter.addFilter(urnFilter);
	          }
	         
    	} 
    	catch(ComponentException e) {
    		// A ComponentException from the search manager ends filter building early. Parts
    		// already added remain, and the partial filter is returned.
    		LOGGER.severe(e.getMessage(), e);
    		AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, e.getMessage(), Arrays.toString(e.getStackTrace()));
    	}
     	return hiddenFilter;	
   }


    // access method for entity browse page

    public void setEntitySelParam(EntitySelParam entitySelParam)
    {
        this.entitySelParam = entitySelParam;
    }

    public EntitySelParam getEntitySelParam()
    {
        return entitySelParam;
    }


    /**
     * The basic search offers two fields, name and description, each a match filter created with a
     * null value, which the UI fills in.
     */
    private BasicSearchContext buildEntituyBasicSearchContext() throws ComponentException
    { 
        List<UIFilter> filters = new ArrayList<UIFilter>();
        SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();

        // name filter
        SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);

        Filter f = sm.createMatchesFilter(sp, null, false);

        UIFilter uf =  new UIFilter(f);

        filters.add(uf);

        // description filter 
        sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
        f = sm.createMatchesFilter(sp, null, false);
        filters.add(new UIFilter(f));

        return new BasicSearchContext(filters);
    }

    /**
     * The advanced search context has six fields: name, description, revision, owner, maturity and
     * status. The Virtualization type filter built first is given list values but is not added to
     * the returned list.
     */
    private AdvanceSearchContext buildEntityAdvanceSearchContext()
            throws ComponentException
    {
        List<UIFilter> filters = new ArrayList<UIFilter>();
        SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();

        Filter f = null;
        UIFilter uf = null;

        // the filter for the componentType combo box
        List<ComponentType> types = new ArrayList<ComponentType>();
        ComponentType componentType = ComponentType.fromInternalName("Virtualization");
        types.add(componentType);
        f = sm.createTypeFilter(types);
        uf =  new UIFilter(f);

        uf.setListItemsValues(types);
        
        SearchProperty sp = null;

        // name filter
        sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);

        f = sm.createMatchesFilter(sp,null, false);

        uf =  new UIFilter(f);

        filters.add(uf);

        // description filter    
        sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
        f = sm.createMatchesFilter(sp, null, false);
        filters.add(new UIFilter(f));
        
        // revision filter
        sp = sm.createSearchProperty(BasicPropertiesEnum.REVISION);
		// Revision starts as a greater-or-equal test against 0.1.
		f = sm.createGreaterEqualFilter(sp, 0.1);
        filters.add(new UIFilter(f));

        // owner filter
        sp = sm.createSearchProperty(BasicPropertiesEnum.OWNER);
        f = sm.createMatchesFilter(sp,null, false);

        uf =  new UIFilter(f);
        // The owner field is marked ADD_FIELD, unlike the other fields here, which keep the
        // UIFilter default mode.
        uf.setMode(UIFilter.MODE.ADD_FIELD);

        filters.add(uf);

        // maturity filter
        MaturityType[] mats = MaturityType.getAllTypes();
        // Maturity and status both start with every defined type selected, so by default neither
        // narrows the results.
        f = sm.createMaturityFilter(Arrays.asList(mats));

        filters.add(new UIFilter(f));

        // component status
        StateType[] stats = StateType.getAllTypes();
        f = sm.createStatusFilter(Arrays.asList(stats));

        filters.add(new UIFilter(f));

        return new AdvanceSearchContext(filters);
    }

    // access method for scheduling
    public void setSelectedReposList(List<ReposParamBean> selectedReposList)
    {
        this.selectedReposList = selectedReposList;
    }

    public List<ReposParamBean> getSelectedReposList()
    {
        return selectedReposList;
    }

    /**
     * Joins repository names with commas and no spaces. Two repositories named A and B give "A,B";
     * a null or empty list gives an empty string.
     */
    public String getSelectedReposListString()
    {
        String temp = "";
        for (int i = 0; selectedReposList != null && i < selectedReposList.size();i++)
        {
            if (i ==0)            
                temp = selectedReposList.get(i).getReposName();          
            else            
                temp += ","+selectedReposList.get(i).getReposName();   
        }
        return temp;
    }

    public void setSchedule(Schedule m_schedule)
    {
        this.m_schedule = m_schedule;
    }

    public Schedule getSchedule()
    {
        return m_schedule;
    }

    public void setErrorMessage(List m_errorMessage)
    {
        this.m_errorMessage = m_errorMessage;
    }

    public List getErrorMessage()
    {
        return m_errorMessage;
    }

    public void setJobName(String jobName)
    {
        this.jobName = jobName;
    }

    public String getJobName()
    {
        return jobName;
    }

    public void setJobDesc(String jobDesc)
    {
        this.jobDesc = jobDesc;
    }

    public String getJobDesc()
    {
        return jobDesc;
    }

    public void setScheduleStep(boolean scheduleStep)
    {
        this.scheduleStep = scheduleStep;
    }

    public boolean isScheduleStep()
    {
        return scheduleStep;
    }

    public void setPageHeader(String pageHeader)
    {
        this.pageHeader = pageHeader;
    }

    /**
     * Recomputes the header on every call from the client locale and scheduleStep, overwriting any
     * value passed to setPageHeader. The bundle keys share the constants' names, but the header
     * text comes from the bundle. A missing key throws MissingResourceException.
     */
    public String getPageHeader()
    {
        Locale locale = AdfUtil.getClientLocale();
        ResourceBundle resourceBundle = ResourceBundle.getBundle("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", locale);       
        if (!scheduleStep)
        {           
            setPageHeader(resourceBundle.getString("COMPONENT_SELECTION_STEP_HEADER"));
        }
        else
        {
            setPageHeader(resourceBundle.getString("SCHEDULE_STEP_HEADER"));
        } 
        return pageHeader;
    }

    public void setOvmmName(String ovmmName)
    {
		// Each call logs the new name at warning level before storing it.
		LOGGER.warning("setOvmName "+ovmmName);
        this.ovmmName = ovmmName;
    }

    public String getOvmmName()
    {
        return ovmmName;
    }

    public void setComponentType(String componentType)
    {
		// componentType drives both the subtype and the assembly or template filters, but only
		// when initializeData runs after this setter.
		LOGGER.warning("setComponentType "+componentType);
        this.componentType = componentType;
    }

    public String getComponentType()
    {
        return componentType;
    }

    public void setExternalLoc(String externalLoc)
    {
        this.externalLoc = externalLoc;
    }

    public String getExternalLoc()
    {
        return externalLoc;
    }

    public void setUseExternalLoc(boolean useExternalLoc)
    {         
        this.useExternalLoc = useExternalLoc;
    }

    public boolean isUseExternalLoc()
    {
        return useExternalLoc;
    }

    public void setImportedName(String importedName)
    {
        this.importedName = importedName;
    }

    public String getImportedName()
    {
        return importedName;
    }

    public void setComponentTypeList(List<SelectItem> componentTypeList)
    {
        this.componentTypeList = componentTypeList;
    }

    public List<SelectItem> getComponentTypeList()
    {
        return componentTypeList;
    }

    public void setReturnedEMJobInfoBeanList(List<EMJobInfoBean> returnedEMJobInfoBeanList)
    {
        this.returnedEMJobInfoBeanList = returnedEMJobInfoBeanList;
    }

    public List<EMJobInfoBean> getReturnedEMJobInfoBeanList()
    {
        return returnedEMJobInfoBeanList;
    }

    public void setSwlibConfigured(boolean swlibConfigured)
    {
        this.swlibConfigured = swlibConfigured;
    }

    public boolean isSwlibConfigured()
    {
        return swlibConfigured;
    }

    public void setSwlibSharedType(boolean swlibSharedType)
    {
        this.swlibSharedType = swlibSharedType;
    }

    public boolean isSwlibSharedType()
    {
        return swlibSharedType;
    }

    public void setJobData(VtJobConfirmationData jobData)
    {
        this.jobData = jobData;
    }

    public VtJobConfirmationData getJobData()
    {
        return jobData;
    }

    /**
     * Derived only from the storage selection mode, so a null mode counts as not overridden.
     */
    public boolean isStorageTypeOverriden()
    {
        return (TARGET_STORAGE_OVERRIDDEN.equals(getStorageSelectionModeValue()));
    }

    public void setStorageSelectionModeValue(String storageSelectionModeValue)
    {
        this.storageSelectionModeValue = storageSelectionModeValue;
    }

    /**
     * Never returns null: an unset mode is reported as TARGET_STORAGE_DEFAULT, while the field
     * itself stays null.
     */
    public String getStorageSelectionModeValue()
    {
        if (storageSelectionModeValue == null)
        return TARGET_STORAGE_DEFAULT;
        return storageSelectionModeValue;
    }

    public void setStorageTargetUUID(String storageTargetUUID)
    {
        this.storageTargetUUID = storageTargetUUID;
    }

    public String getStorageTargetUUID()
    {
        return storageTargetUUID;
    }

    /**
     * Replaces only this model's reference; the bean stored in pageFlowScope by initializeData is
     * left as it was.
     */
    public void setStorageSelectMessageBean(LunCloneMessageBean storageSelectMessageBean)
    {
        this.storageSelectMessageBean = storageSelectMessageBean;
    }

    public LunCloneMessageBean getStorageSelectMessageBean()
    {
        return storageSelectMessageBean;
    }

    /**
     * Storage target name, UUID and clone type are plain values set from outside; nothing in this
     * class derives or checks them.
     */
    public void setStorageTargetName(String storageTargetName)
    {
        this.storageTargetName = storageTargetName;
    }

    public String getStorageTargetName()
    {
        return storageTargetName;
    }

    public void setCloneType(String cloneType)
    {
        this.cloneType = cloneType;
    }

    public String getCloneType()
    {
        return cloneType;
    }
}
