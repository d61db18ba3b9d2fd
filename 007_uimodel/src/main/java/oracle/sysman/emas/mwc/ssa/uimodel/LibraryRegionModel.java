package oracle.sysman.emas.mwc.ssa.uimodel;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.cfw.service.CfwConsoleConstants;
import oracle.sysman.emInternalSDK.cfw.service.common.CfwUserRoleBean;
import oracle.sysman.emInternalSDK.cfw.service.common.CfwUserRoleSelectorParam;
import oracle.sysman.emInternalSDK.core.patch.util.ProvisionContextImpl;
import oracle.sysman.emInternalSDK.emas.jeeapp.JavaEEAppComponentFactory;
import oracle.sysman.emInternalSDK.emas.jeeapp.JavaEEAppComponentManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.SearchEventListener;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.MaturityType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.swlib.storage.StorageManager;
import oracle.sysman.emSDK.swlib.storage.StorageManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;

public class LibraryRegionModel extends EMObject
{
	//Logger
	private static Logger s_log = Logger.getLogger(LibraryRegionModel.class);
	
	private EntitySelParam m_entitySelParam = null;
	private BasicSearchContext m_bCtx = null;
	private AdvanceSearchContext m_advancedContext = null;
	private ANDFilter m_joinedFilter = null;
	private List<JavaEECompEntry> m_tableNodes;
	private List<JavaEECompEntry> m_selectedRows;
	private boolean m_isSwlibConfigured = false;
	private String m_facetSwlibInstalled = null;
	private CfwUserRoleSelectorParam m_userRoleSelParam = null;
	private boolean m_showPrivate = true;
	private boolean m_showPublic = true;
	private String m_sharingTypeSelectedChoice;
	
	private static final String SHARING_TYPE_ALL = "All";
	private static final String SHARING_TYPE_PUBLIC = "Public";
	private static final String SHARING_TYPE_PRIVATE = "Private";
	

    public LibraryRegionModel()
    {
       super();
    }

    /** Automatically invoked after construction. */
    @Override
    @PostConstruct
    public void initializeData()
    {
      super.initializeData();
      // Starting from "All" with both flags true means the first table load and the search popup's
      // hidden filter carry no owner restriction.
      m_sharingTypeSelectedChoice = SHARING_TYPE_ALL;
      m_showPrivate = true;
      m_showPublic = true;
      setLibraryFacetRendered();
      setBasicContext();
      setAdvancedContext();
      // This must run before prepareEntitySelParam, because setSwlibFilter builds m_joinedFilter
      // here and the popup reuses that same filter object as its hidden filter.
      loadTableData();
      // The popup takes whatever m_bCtx and m_advancedContext hold at this point. If either setup
      // step logged and swallowed an exception, the value passed here is null.
      m_entitySelParam = prepareEntitySelParam();
      // Starting with an empty list means the shareEnabled, unShareEnabled and deleteEnabled
      // checks can call size() without a null check.
      m_selectedRows = new ArrayList<JavaEECompEntry>();
    }
    
    
    private void setLibraryFacetRendered(){
        try {
            // The provisioning context is installed before asking for the storage manager, because
            // the storage check runs against it.
            ProvisionContext provContext = new ProvisionContextImpl(EMExecutionContext.getExecutionContext().getConnection(),
                    EMExecutionContext.getExecutionContext().getEMUser()) ;
            ProvisioningRequest.setContext(provContext);
            //Pick the facet to render based on whether Software library is installed or not
            StorageManager smgr = StorageManagerFactory.getInstance().getStorageManager();
            // Any exception leaves m_isSwlibConfigured false and m_facetSwlibInstalled null, so
            // neither facet name is set.
            m_isSwlibConfigured = smgr.isWriteableStorageConfigured();
            if (m_isSwlibConfigured)
            {
                setFacetSwlibInstalled("SoftwareLibraryInstalled");
            }
            else
            {
                setFacetSwlibInstalled("SoftwareLibraryNotInstalled");
            }
        } catch (StorageException ex) {
            if(s_log.isFineEnabled()) {
                s_log.fine("A StorageException occurred on the mwaas library page"
                        , ex) ;
            }
        }
        catch (IllegalArgumentException ex) {
            if(s_log.isFineEnabled()) {
                s_log.fine("An IllegalArgumentException occurred on the mwaas library page"
                        , ex) ;
            }
        }
        catch (Exception ex) {
            if(s_log.isFineEnabled()) {
                s_log.fine( "An Exception occurred while on the mwaas library page"
                        , ex) ;
            }
        }
    }
    

    private void setBasicContext() 
    {
    	SearchManager sm = null ;
    	SearchProperty sp = null ;
    	Filter f = null ;
    	UIFilter uf = null ;

    	try {
    		List<UIFilter> filters = new ArrayList<UIFilter>() ;
    		sm = getSwlibSearchManager();
    		sp = sm.createSearchProperty(BasicPropertiesEnum.NAME) ;
    		f = sm.createMatchesFilter(sp, null, false) ;
    		uf = new UIFilter(f) ;
    		filters.add(uf) ;

    		sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION) ;
    		f = sm.createMatchesFilter(sp, null, false) ;
    		filters.add(new UIFilter(f)) ;
    		m_bCtx = new BasicSearchContext(filters) ;
    	} 
    	catch (ComponentException ex) {
    		if(s_log.isFineEnabled()) {
    			s_log.fine("A ComponentException occurred while setting the basic context on the mwaas library page in the method setBasicContext"
    					, ex) ;
    		}
    	}
    	catch (Exception ex) {
    		if(s_log.isFineEnabled()) {
    			s_log.fine( "An Exception occurred while setting the basic context on the mwaas library page in the method setBasicContext"
    					, ex) ;
    		}
    	}
    }//setBasicContext()
	
    /**
     * This method sets up the advanced search context to be used for the 
     * Advanced Search facility on the page.
     */
    public void setAdvancedContext() 
    {
 	   SearchManager sm = null ;
 	   SearchProperty sp = null ;
 	   Filter f = null ;
 	   UIFilter uf = null ;
 	   
 	   try {
 		   List<UIFilter> filters = new ArrayList<UIFilter>() ;
 		   sm = getSwlibSearchManager();
 		   sp = sm.createSearchProperty(BasicPropertiesEnum.NAME) ;
 		   f = sm.createMatchesFilter(sp, null, false) ;
 		   uf = new UIFilter(f) ;
 		   filters.add(uf) ;
 		   
 		   sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION) ;
 		   f = sm.createMatchesFilter(sp, null, false) ;
 		   filters.add(new UIFilter(f)) ;
 		   
 		   sp = sm.createSearchProperty(BasicPropertiesEnum.REVISION) ;
 		   // Matches revisions greater than or equal to 0.1.
 		   f = sm.createGreaterEqualFilter(sp, 0.1d) ;
 		   filters.add(new UIFilter(f)) ;
 		   uf = new UIFilter(f) ;
 		   uf.setMode(UIFilter.MODE.ADD_FIELD) ;
 		   filters.add(uf) ;

 		    // Maturity and status filters start out covering every defined type, so by default
 		    // they exclude nothing.
 		    MaturityType[] mats = MaturityType.getAllTypes() ;
 		    f = sm.createMaturityFilter(Arrays.asList(mats)) ;
 		    filters.add(new UIFilter(f)) ;

 		    StateType[] stats = StateType.getAllTypes() ;
 		    f = sm.createStatusFilter(Arrays.asList(stats)) ;
 		    filters.add(new UIFilter(f)); 

 		    m_advancedContext = new AdvanceSearchContext(filters) ;

 	   }
 	   catch (ComponentException ex) {
 		   if(s_log.isFineEnabled()) {
 			   s_log.fine( "A ComponentException occurred while setting the advanced context on the library page"
 					   , ex) ;
 		   }
 	   }
 	   catch (Exception ex) {	
 		   if(s_log.isFineEnabled()) {
 			   s_log.fine( "An exception occurred while setting the advanced context on the library page"
 					   , ex) ;
 		   }
 	   }

    }

    /**
     * This method initializes the data for the table
     */
    private void loadTableData ()
    {
    	try {
    		SearchManager sm = getSwlibSearchManager();
    		//create filter for searching Java components
    		ComponentSummary[] compSummaryArr;
			setSwlibFilter(sm);
    		// A null m_joinedFilter, left by a failed setSwlibFilter, leaves the table empty.
    		// Any exception from search leaves m_tableNodes at its previous value.
    		if (m_joinedFilter == null) {
    			m_tableNodes = new ArrayList<JavaEECompEntry>();
    			return;
    		}
    		compSummaryArr = sm.search(m_joinedFilter, false);
    		m_tableNodes = getSwlibCompList(compSummaryArr);
		} catch (Exception e) {
    		if(s_log.isFineEnabled()) {
    			s_log.fine("An exception occurred while initializing library table data for mwaas in the method loadTableData"
    					, e) ;
    		}			
		}
    }

    /**
     * This method creates the search filter for Software Library
     * @param sm - SearchManager
     */
    private void setSwlibFilter(SearchManager sm)
    {
        try{
            // A fresh AND filter is built on each call and replaces the old one only once it is
            // complete. If any step below throws, m_joinedFilter is left null.
            ANDFilter joinedFilter = sm.createANDFilter();
            //Create component type fitler
            ComponentType componentType = ComponentType.COMPONENT;
            Filter typeFilter = sm.createTypeFilter(Arrays.asList(componentType));
            joinedFilter.addFilter(typeFilter);
            //Create sub type filter
            ComponentSubtype genericComponentSubType = componentType.getSubtypeFromInternalName("SUB_JavaEEApplication");
            Filter subTypeFilter = sm.createSubTypeFilter(Arrays.asList(genericComponentSubType));
            joinedFilter.addFilter(subTypeFilter);
            //Create owner fitler
            //Restrict to owner match for Private, owner not match for Public, no filter by owner otherwise.
            SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.OWNER);
            Filter ownerFilter = null;
            // Private shows only components whose owner equals the current user and Public shows
            // only those owned by someone else, both compared ignoring case. When both flags are
            // set, no owner filter is added, so every owner matches. Both flags false cannot
            // happen through setSharingTypeSelectedChoice.
            if (m_showPrivate && !m_showPublic)
                ownerFilter = sm.createEqualsFilterIgnoreCase(sp, EMExecutionContext.getExecutionContext().getEMUser());
        	else if (m_showPublic && !m_showPrivate)
                ownerFilter = sm.createNotEqualsFilterIgnoreCase(sp,EMExecutionContext.getExecutionContext().getEMUser());
            if (ownerFilter != null)
                joinedFilter.addFilter(ownerFilter);
            m_joinedFilter = joinedFilter;
        }
        catch (Exception e) 
        {
            if(s_log.isFineEnabled()) {
                s_log.fine("An exception occurred while initializing library data "
                        + "for mwaas in the method setSwlibFilter. Possible causes are Software "
                        + "Library not being configured or metadata registration for SUB_JavaEEApplication "
                        + "subtype failed or is pending. "
                        + e);
            }
            m_joinedFilter = null;
        }
    }
	    
    /**
     * This method converts ComponentSummary Arr object to List of JavaEECompEntry object
     * @param compSummaryArr - ComponentSummary Arr object
     * @return List of JavaEECompEntry object
     */
    private List<JavaEECompEntry> getSwlibCompList(ComponentSummary[] compSummaryArr)
    {
    	List<JavaEECompEntry> nodeList = null;
    	try {
        	nodeList = new ArrayList<JavaEECompEntry>();
			// A null array throws here. The catch then returns the empty list created above,
			// without calling setTableNodes.
			for (ComponentSummary compSummary : compSummaryArr)
			{
				JavaEECompEntry node = new JavaEECompEntry(compSummary);
				nodeList.add(node);
			}
			// The table field is already updated here, so callers that also set it, such as
			// loadTableData and processSearchResults, store the same list twice.
			setTableNodes(nodeList);
    	}
    	catch (Exception e) 
    	{
    		if(s_log.isFineEnabled()) {
    			s_log.fine("An exception occurred while getting the List of JavaEECompEntry from ComponentSummary Array in the method getSwlibCompList"
    					, e) ;
    		}			
		}
   		return nodeList;
    }
    
    
	/**
	 * This method return the swlib searchManager instance
	 * @return SearchManager
	 */
	private SearchManager getSwlibSearchManager() throws ComponentException, SQLException 
	{
        // Each call builds a new provisioning context from the current request's connection and
        // user and installs it with ProvisioningRequest.setContext. Later calls to
        // ProvisioningRequest.getContext depend on this having run.
        ProvisionContext provContext = new ProvisionContextImpl(EMExecutionContext.getExecutionContext().getConnection(),
                EMExecutionContext.getExecutionContext().getEMUser());
        ProvisioningRequest.setContext(provContext);
		return ComponentManagerFactory.getInstance().getSearchManager();
	}// getSwlibSearchManager()

	/**
	 * This method return the swlib componentManager instance
	 * @return ComponentManager
	 */
	private ComponentManager getSwlibComponentManager() throws ComponentException, SQLException 
	{
        ProvisionContext provContext = new ProvisionContextImpl(EMExecutionContext.getExecutionContext().getConnection(),
                EMExecutionContext.getExecutionContext().getEMUser());
        ProvisioningRequest.setContext(provContext);
		return ComponentManagerFactory.getInstance().getComponentManager();
	}// getSwlibComponentManager()
	
    
    
    /**
     * Builds the single-selection search popup, which runs once on load when the joined filter
     * was built and is restricted by it.
     */
    private EntitySelParam prepareEntitySelParam()
    {
     EntitySelParam entitySelParam = null;
     entitySelParam = new EntitySelParam(getBCtx(), getAdvancedContext());
    	 
     //Restrict search to JAVA components.
     //Set the filters on the search pop up.
	 entitySelParam.setHiddenFilters(m_joinedFilter, true);
     //Make popup to have single component selection.
     entitySelParam.setMultiSelect(false);
     //On load, we want to run the serach once with null search criteria to display all matching entitites.
     entitySelParam.setExecuteOnLoad(m_joinedFilter != null);
     entitySelParam.hideTitleField(true);
     //Only having search page in the search popup
     entitySelParam.setOnlySearchPanels();
	 
    return entitySelParam;
    }

    /* 
     * Registers the listener for search events
     */
    public void setSearchListener(SearchEventListener listener)
    {
    	// Throws if initialization has not produced an EntitySelParam.
    	EntitySelParam entitySelParam = getEntitySelParam();
    	entitySelParam.setListener(listener);
    }

    public void processSearchResults(ComponentSummary[] summaries) 
    {
    	List<JavaEECompEntry> nodeList = getSwlibCompList(summaries);
       	setTableNodes(nodeList);
    }
    

    /**
     * This method deletes a component.
     * @throws EMSystemException if the component cannot be deleted.
     */
    public void deleteComponent(String compUrn) {
        try {
            JavaEEAppComponentManager jeeCompMgr =
                JavaEEAppComponentFactory.getInstance().getDefaultJavaEECompMgr();
            jeeCompMgr.deleteComponent(compUrn);
        }
        catch (Exception e) {
            if (s_log.isFineEnabled()) s_log.fine("Error deleting component", e);
            // Only the cause of the caught exception is attached, under a generic "Internal Error"
            // message.
            EMSystemException emSysEx = new EMSystemException(MessageType.ERROR, new LocalizedMessage("Internal Error"), null, e.getCause());
            throw emSysEx;
        }
    }
    
    
    
    public void setSharingTypeSelectedChoice(String selectedChoice)
    {
        this.m_sharingTypeSelectedChoice = selectedChoice;
        // An unrecognised value is still stored, but the flags keep their previous values. The
        // table is reloaded in every case.
        if (SHARING_TYPE_ALL.equals(getSharingTypeSelectedChoice()))
        {
        	m_showPrivate = true;
        	m_showPublic = true;
        }
        else if (SHARING_TYPE_PUBLIC.equals(getSharingTypeSelectedChoice()))
        {
        	m_showPublic = true;
        	m_showPrivate = false;
        }
        else if (SHARING_TYPE_PRIVATE.equals(getSharingTypeSelectedChoice()))
        {
        	m_showPrivate = true;
        	m_showPublic = false;
        }
        //Reload the data in the table
        loadTableData();
    }

    public String getSharingTypeSelectedChoice()
    {
        return m_sharingTypeSelectedChoice;
    }
    
    public void setEntitySelParam(EntitySelParam entitySelParam) {
        this.m_entitySelParam = entitySelParam;
    }

    public EntitySelParam getEntitySelParam() {
        return m_entitySelParam;
    }

    public BasicSearchContext getBCtx() {
        return m_bCtx;
    }

    public void setBCtx(BasicSearchContext bCtx) {
        this.m_bCtx = bCtx;
    }
 
    public void setAdvancedContext(AdvanceSearchContext advancedContext) {
        this.m_advancedContext = advancedContext;
    }

    public AdvanceSearchContext getAdvancedContext() {
        return m_advancedContext;
    }

    public void setJoinedFilter(ANDFilter joinedFilter) {
        this.m_joinedFilter = joinedFilter;
    }

    public ANDFilter getJoinedFilter() {
        return m_joinedFilter;
    }

 	/**
 	*The table values holder object
 	**/
 	 public void setTableNodes(List<JavaEECompEntry> tableNodes) {
 	  this.m_tableNodes = tableNodes;
 	 }
 	
 	 public List<JavaEECompEntry> getTableNodes() {
 	  return m_tableNodes;
 	 }
     
    
    public void setSelectedRows(List<JavaEECompEntry> selectedRows)
    {
    this.m_selectedRows = selectedRows;
    }

    public List<JavaEECompEntry> getSelectedRows()
    {
    return m_selectedRows;
    }

    public void setIsSwlibConfigured(boolean isSwlibConfigured)
    {
    	this.m_isSwlibConfigured = isSwlibConfigured;
    }

    public boolean isIsSwlibConfigured()
    {
    	return m_isSwlibConfigured;
    }
    
    public void setFacetSwlibInstalled(String facetSwlibInstalled) {
        this.m_facetSwlibInstalled = facetSwlibInstalled;
    }

    public String getFacetSwlibInstalled() {
        return m_facetSwlibInstalled;
    }
 
    public void setUserRoleSelParam(CfwUserRoleSelectorParam userRoleSelParam) {
        this.m_userRoleSelParam = userRoleSelParam;
    }
    
    public String getSharingTypeAll() {
        return SHARING_TYPE_ALL;
    }

    public String getSharingTypePublic() {
        return SHARING_TYPE_PUBLIC;
    }

    public String getSharingTypePrivate() {
        return SHARING_TYPE_PRIVATE;
    }
    
    public CfwUserRoleSelectorParam getUserRoleSelParam(){
    	m_userRoleSelParam = new CfwUserRoleSelectorParam();
    	List<CfwUserRoleBean> cfwUserRoleInputList = new ArrayList<CfwUserRoleBean>();
    	List<JavaEECompEntry> selectedNodeList = getSelectedRows();
    	EMAccessPolicy[] accessPolicyArr = null;
    	CfwUserRoleBean userRoleBean = null;
    	ComponentSummary compSummary = null;
    	JavaEECompEntry node = null;
    	
    	// Expects at least one selected row. This get(0) sits outside the try, so an empty
    	// selection throws instead of being logged.
    	node = selectedNodeList.get(0);
    	try
		{
			compSummary = node.getCompSummary();
			accessPolicyArr = getSwlibComponentManager().getAccessPolicies(compSummary.getUrn());
	    	for (EMAccessPolicy accessPolicy : accessPolicyArr)
	    	{
	    		userRoleBean = new CfwUserRoleBean();
	    		int granteeType = accessPolicy.getGranteeType();
	    		userRoleBean.setName(accessPolicy.getGrantee());
	    		// The grantee type is compared against enum ordinals. A grantee that is neither a
	    		// normal user nor a normal role is still added, but with no type set.
	    		if (granteeType == EMAccessPolicy.TYPE.NORMAL_USER.ordinal())
	    		{
	    			userRoleBean.setType(CfwConsoleConstants.CFW_USER_ROLE_SELECTOR_USER);
	    		}
	    		else if (granteeType == EMAccessPolicy.TYPE.NORMAL_ROLE.ordinal())
	    		{
	    			userRoleBean.setType(CfwConsoleConstants.CFW_USER_ROLE_SELECTOR_ROLE);
	    		}
	    		cfwUserRoleInputList.add(userRoleBean);
	    	}
		}
		catch (ComponentException ce)
		{
			if (s_log.isFineEnabled())
				s_log.fine("A ComponentException occurred on the library page in the method getUserRoleSelParam" , ce);
		}
		catch (Exception ex)
		{
			if (s_log.isFineEnabled())
				s_log.fine( "An Exception occurred on the library page in the method getUserRoleSelParam", ex);
		}
        // On any failure the param is still returned, holding whatever grantees were collected
        // before the exception. A fresh param object replaces the field on every call.
        m_userRoleSelParam.setUserRoleSelInputList(cfwUserRoleInputList);
        m_userRoleSelParam.setShowUsers(true);
        m_userRoleSelParam.setShowRoles(true);
    	return m_userRoleSelParam;
    }
    
    /**
     * This method determines if Share button should be enabled or not.
     * At a time only one component can be selected in the table.
     * Share button will be enabled only if,
     *    1. Only one component is selected.
     *    2. the current user is the owner of this component.
     *    
     * @return bollean - if shareEnabled or not
     */
    public boolean shareEnabled(){
    	boolean shareEnabled = false;
    	List<JavaEECompEntry> selectedRows = getSelectedRows();
    	// All three button checks require exactly one selected row. An empty list or more than one
    	// row disables the button.
    	if (selectedRows.size() == 1){
    		JavaEECompEntry entry = selectedRows.get(0);
    		String currentEMuser = EMExecutionContext.getExecutionContext().getEMUser();
    		// Ownership is compared case-sensitively here, while the owner search filter ignores
    		// case.
    		if (entry.getOwner().equals(currentEMuser)){
    			shareEnabled = true;
    		}
    	}
		return shareEnabled;
    }

    
    /**
     * This method determines if unShare button should be enabled or not.
     * At a time only one component can be selected in the table.
     * unShare button will be enabled only if,
     *    1. Only one component is selected.
     *    2. the current user is the owner of this component.
     *    3. the component is shared.
     * @return bollean - if unShareEnabled or not
     */
    public boolean unShareEnabled(){
    	boolean unShareEnabled = false;
    	List<JavaEECompEntry> selectedRows = getSelectedRows();
    	if (selectedRows.size() == 1){
    		JavaEECompEntry entry = selectedRows.get(0);
    		String currentEMuser = EMExecutionContext.getExecutionContext().getEMUser();
    		if (entry.getOwner().equals(currentEMuser) && entry.isShared()){
    			unShareEnabled = true;
    		}
    	}
		return unShareEnabled;
    }


    /**
     * This method determines if delete button should be enabled or not.
     * At a time only one component can be selected in the table.
     * Delete button will be enabled only if,
     *    1. Only one component is selected.
     *    2. the current user is the owner of this component.
     * @return bollean - if deleteEnabled or not
     */
    public boolean deleteEnabled(){
    	boolean deleteEnabled = false;
    	List<JavaEECompEntry> selectedRows = getSelectedRows();
    	if (selectedRows.size() == 1){
    		JavaEECompEntry entry = selectedRows.get(0);
    		String currentEMuser = EMExecutionContext.getExecutionContext().getEMUser();
    		if (entry.getOwner().equals(currentEMuser)){
    			deleteEnabled = true;
    		}
    	}
		return deleteEnabled;
    }
    
    
    /**
     * This method is invoked from dialog opened for sharing component with Users or Roles.
     * Based on what users or roles are selected in the dialog.
     * the component is shared with those.
     */
    public boolean shareComponent(CfwUserRoleSelectorParam selParam){
		boolean success = false;
		
		List<CfwUserRoleBean> selectedUserRolesList = selParam.getUserRoleSelOutputList();
		
		// A null output list returns false, an empty list returns true with nothing granted, and
		// any failure returns false.
		if (selectedUserRolesList != null)
			if (selectedUserRolesList.isEmpty()){
				success = true; //no sahre has been made.	
			}
			else {
                try{ 
                     List<JavaEECompEntry> selectedNodeList = getSelectedRows();
                
                     JavaEECompEntry node = selectedNodeList.get(0);
                     
                     ComponentSummary compSummary = node.getCompSummary();
                     URN urn = compSummary.getUrn();
     			
                     ComponentManager compMgr = getSwlibComponentManager();
                    
                     for (CfwUserRoleBean bean: selectedUserRolesList){
                         String name = bean.getName();
                         // All grants are made first and then committed together on the repository
                         // connection of the context set by getSwlibComponentManager. If a grant
                         // fails partway, the commit is skipped.
                         compMgr.grantViewPriv(urn, name);
                     }
                     // The connection comes from the context that getSwlibComponentManager
                     // installed just above, so that call must come first.
                     Connection conn = ProvisioningRequest.getContext().getRepositoryConnection();
                     conn.commit();
                     success = true;
  			    } catch(Exception e){
                    if(s_log.isFineEnabled()) {
                        s_log.fine( "Error occurred while trying to set sharing privileges on component", e);
                    }
                }
        }
			
		return success;
    }
    
    
    /**
     * This method is invoked from dialog opened for unsharing component with Users or Roles.
     * Based on what users or roles are selected in the dialog.
     * the component is unShared from those.
     */
    public boolean unshareComponent(CfwUserRoleSelectorParam selParam){
		boolean success = false;
		
		List<CfwUserRoleBean> selectedUserRolesList = selParam.getUserRoleSelOutputList();
		
        // Same outcomes as shareComponent: a null list returns false, an empty list returns true,
        // and a failure returns false.
        if (selectedUserRolesList != null)
            if (selectedUserRolesList.isEmpty()){
                success = true;  //no unsahre has been made.
            }
            else {
                try{
                    List<JavaEECompEntry> selectedNodeList = getSelectedRows();
                
                    JavaEECompEntry node = selectedNodeList.get(0);
                    
                    ComponentSummary compSummary = node.getCompSummary();
                    URN urn = compSummary.getUrn();
                
                    ComponentManager compMgr = getSwlibComponentManager();
                    
                    for (CfwUserRoleBean bean: selectedUserRolesList){
                        String name = bean.getName();
                        // Only the SWLIB_VIEW_ENTITY privilege is revoked, matching the view
                        // privilege that shareComponent grants.
                        compMgr.revokePriv(urn, name, "SWLIB_VIEW_ENTITY");
                    }
                    Connection conn = ProvisioningRequest.getContext().getRepositoryConnection();
                    conn.commit();
                    success = true;
                   } catch(Exception e){
                        if(s_log.isFineEnabled()) {
                            s_log.fine( "Error occurred while trying to set sharing privileges on component", e);
                        }
                    }
                }
		
		return success;
    }
}
