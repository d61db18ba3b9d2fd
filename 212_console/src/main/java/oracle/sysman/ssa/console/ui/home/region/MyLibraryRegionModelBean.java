/*
 * Drives a library page region that lists the user's software library entities and acts on the
 * rows selected in it. initializeMyLibraryData is the entry point: it checks whether writeable
 * library storage is configured, builds the basic and advanced search contexts and the entity
 * selector parameter, loads the table, and records whether the user may create entities. The
 * button getters (Share, Unshare, Delete, Request Servers) read the selected rows and the
 * sharing-type flags to decide what is enabled. Other methods build user/role selector parameters
 * from the access policies of the single selected entity, and create a new entity from an uploaded
 * file. Nearly every call into the library managers first installs a fresh provisioning request
 * context.
 */
package oracle.sysman.ssa.console.ui.home.region;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.SearchEventListener;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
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
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.swlib.storage.StorageManager;
import oracle.sysman.emSDK.swlib.storage.StorageManagerFactory;
import oracle.sysman.emSDK.swlib.storage.WriteableFileSet;
import oracle.sysman.emSDK.swlib.storage.txfr.FileEntryStreamUploadInfo;
import oracle.sysman.emSDK.swlib.storage.txfr.FileSetStreamUploadInfo;
import oracle.sysman.emSDK.swlib.storage.txfr.FileTransferManager;
import oracle.sysman.emSDK.swlib.storage.txfr.FileTransferManagerFactory;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SSAMyLibraryTableNode;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.model.pojo.SsaUserRoleBean;
import oracle.sysman.ssa.console.model.pojo.SsaUserRoleSelectorParam;
import oracle.sysman.ssa.console.service.SwlibProvisionContextImpl;
import oracle.sysman.ssa.console.ui.swlib.SSASwlibManager;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.model.UploadedFile;

public class MyLibraryRegionModelBean
{
  /**
   * Search contexts handed to the entity selector through m_entitySelParam; they are built by
   * setBCtx and setAdvCtx only when storage is configured, and stay null otherwise.
   */
  private BasicSearchContext m_bCtx = null;
  private AdvanceSearchContext m_advCtx = null;
  private EntitySelParam m_entitySelParam = null;
  
  /**
   * Entity selector task flow as a document path and a flow id joined by '#', the form that
   * TaskFlowId.parse reads in getSwlib_taskFlowId.
   */
  private static final String SWLIB_TASK_FLOW_ID = "/WEB-INF/sdk/core/regions/swlib/sdkcore-regions-swlib-entity-selector-taskflow.xml#sdkcore-regions-swlib-entity-selector-taskflow";
  /**
   * Becomes null whenever setSwlib_taskFlowId finds no writeable storage, and the getter then
   * returns an empty string in place of a parsed id.
   */
  private String m_swlib_taskFlowId = SWLIB_TASK_FLOW_ID;
  /**
   * Holds one of the three sharing-type strings below, or whatever the UI last set; it drives
   * m_showPrivate and m_showPublic.
   */
  private String m_sharingTypeSelectedChoice;
  
  private final String SHARING_TYPE_ALL = "All";
  private final String SHARING_TYPE_PUBLIC = "Public";
  private final String SHARING_TYPE_PRIVATE = "Private";
  
  /**
   * Both flags true means All. Public alone (private false, public true) disables sharing,
   * unsharing and deleting through isShareUnshareButtonDisabled.
   */
  boolean m_showPrivate = true;
  boolean m_showPublic = true;
  
  /**
   * Used both as the filter for loadTableData and as the hidden filter of the entity selector;
   * when SSAModelUtil.isEmpty reports it empty, the table is loaded with zero rows and no search
   * runs.
   */
  private ANDFilter m_joinedFilter = null;
  
  private static final String SSA_CONSOLE_UI_PROPERTIES_FILE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";
  /**
   * Assigned only inside setSwlib_taskFlowId, so that method must run before anything reads this
   * flag.
   */
  private boolean m_isSwlibConfigured = false;
        
  /**
   * Holds the name of the facet to show, either "SoftwareLibraryInstalled" or
   * "SoftwareLibraryNotInstalled".
   */
  private String m_facetSwlibInstalled = null;
  
  private SsaUserRoleSelectorParam m_userRoleSelParam = null;
  private SsaUserRoleSelectorParam m_userRoleUnshareSelParam = null;
  
  /**
   * Boxed Boolean that isIsMultiSelectEnabled unboxes, so setting it to null through reflection
   * would make that getter throw.
   */
  private Boolean m_isMultiSelectEnabled = false;
  
  private static Logger logger = Logger.getLogger (MyLibraryRegionModelBean.class);
  
  /**
   * Component type paired with m_uploadCompSubtype when a new entity is created; the assembly and
   * template subtypes are also what getDisableRequestServersButton compares the selected row
   * against.
   */
  ComponentType m_vtComponentType = null;
  ComponentSubtype m_assemblySubType = null;
  ComponentSubtype m_templateSubType = null;
  ComponentSubtype      m_deploymentPlanSubType = null;
  
  private String m_uploadCompName;
  private String m_uploadCompDesc;

  
  /**
   * Subtype chosen for the upload, normally one of the values returned by getUploadCompTemplate or
   * getUploadCompAssembly.
   */
  ComponentSubtype m_uploadCompSubtype;

  /**
   * Rows shown in the table; replaced on each loadTableData and on each search result passed to
   * handleSearchEvent.
   */
  private List<SSAMyLibraryTableNode> m_tableNodes;
  /**
   * Current table selection; initialization replaces it with an empty list, and the UI sets it
   * through setSelectedRows.
   */
  private List<SSAMyLibraryTableNode> m_selectedRows;
  
  /**
   * URNs parsed from the strings passed to initializeMyLibraryData; stays null when no strings are
   * passed.
   */
  private List<URN> urnsOfAssembliesPublished = null;
  /**
   * Set to true once every published URN string parses; no method in this class sets it back to
   * false.
   */
  private boolean showAllLinkRendered = false;
  
  private boolean m_allowCreateEntity = false;
  /**
   * Result of hasCreateAnyPriv taken during initialization; it keeps its last value if that check
   * throws, which is false on a first load.
   */
  private boolean m_userHasCreateEntityPriv = false;
  
  private boolean m_renderMaxUploadTip = false;
  /**
   * Upload limit in bytes, turned into gigabytes for the tip text in getMaxUploadSizeTip; no tip
   * is built while it is null.
   */
  private Long uploadMaxFileSize;
  
  /**
   * Loads the page without any just-published entities.
   */
  public void initializeMyLibraryData (boolean resetSharingType)
  {
    initializeMyLibraryData (resetSharingType, null);
  }
  
  /**
   * Steps run in this order: optional reset of the sharing choice, clearing of the upload fields,
   * parsing of published URNs, the storage probe, then contexts, table rows and selector
   * parameter, and finally the create-privilege check. publishedURN is a raw list whose elements
   * are cast to String one by one.
   */
  public void initializeMyLibraryData (boolean resetSharingType, List publishedURN)
  {
    if (resetSharingType)
    {
      // Only a reset restores All; a reload without a reset keeps the user's Public or Private
      // choice and its flags.
      m_sharingTypeSelectedChoice = getSharingTypeAll();
      m_showPrivate = true;
      m_showPublic = true;
    }
    
    //Reset the upload attributes to null
    m_uploadCompName = null;
    m_uploadCompDesc = null;
    
    try
    {
      // Parsing runs under its own context that is cleared in finally. A bad element stops the
      // loop, leaves the URNs parsed so far in the list and leaves showAllLinkRendered unchanged;
      // a non-String element fails the cast and is handled the same way.
      if (publishedURN != null && ! publishedURN.isEmpty())
      {
        try
        {
          ProvisioningRequest.setContext (SwlibProvisionContextImpl.createNewInstance());
          urnsOfAssembliesPublished = new ArrayList<URN>();
          URN                  urn = null;
          
          // Example: ["a","b"] yields two URNs in the same order, provided URN.fromString accepts
          // both strings.
          for (String urnStr : (List<String>)publishedURN)
          {
            urn = URN.fromString(urnStr);
            urnsOfAssembliesPublished.add(urn);
          }
        
          showAllLinkRendered = true;
        }
        catch (Exception exp)
        {
          logger.severe ("Error occurred while fetching URN from URS strings", exp);
        }
        finally
        {
          //Clear the Context
          ProvisioningRequest.clearContext();
        }
      }
      
      
      // This call must come first, because it is what sets m_isSwlibConfigured, which the next
      // check reads. The default id is passed in, as the field is null after a load without storage.
      setSwlib_taskFlowId (SWLIB_TASK_FLOW_ID);
      
      if (m_isSwlibConfigured)
      {
        // The facet names chosen here are the only two values this class ever stores in
        // m_facetSwlibInstalled.
        setFacetSwlibInstalled ("SoftwareLibraryInstalled");
        
        // The contexts must exist before setEntitySelParam, because the EntitySelParam constructor
        // is handed m_bCtx and m_advCtx as they stand at that moment.
        setBCtx();
        setAdvCtx();
        
        loadTableData();
        
        setEntitySelParam();
        
        // Gives the button getters an empty, non-null selection until the table supplies one.
        m_selectedRows = new ArrayList<SSAMyLibraryTableNode>();
      }
      else
      {
        setFacetSwlibInstalled ("SoftwareLibraryNotInstalled");
      }
      
      // Runs whether or not storage is configured, so the create button state is computed in both
      // cases.
      try
      {
        ProvisioningRequest.setContext (SwlibProvisionContextImpl.createNewInstance());
        
        ComponentManager compManager = ComponentManagerFactory.getInstance().getComponentManager();
        // isDisableCreateEntityButton returns the negation of this value.
        m_userHasCreateEntityPriv = compManager.hasCreateAnyPriv();
      }
      catch (Throwable th)
      {
        logger.severe ("An Excpetion occurred in the method initializeMyLibraryData while checking whether the user has Create SWLIB Entity priviliege or not", th);
      }
    }
    catch (Throwable th)
    {
      // Swallows every failure, so the page still renders with whatever state the earlier steps
      // managed to set.
      logger.severe ("An exception occurred while initializing My Library data in the method initializeMyLibraryData", th);
    }
  }
  
  public void loadTableData()
  {
    try
    {
      // getSwlibSearchManager installs a new provisioning context before handing back the manager.
      SearchManager sm = getSwlibSearchManager();
      ComponentSummary[] compSummaryArr = null;
      
      // The second argument of search is passed as false.
      if ( ! SSAModelUtil.isEmpty(m_joinedFilter))
      {
        compSummaryArr = sm.search(m_joinedFilter, false);
      }
      else
      {
        // An empty array keeps the result path the same, so the table shows zero rows in place of
        // stale ones.
        compSummaryArr = new ComponentSummary[0];
      }
      
      
      //Now, fill the List for Table Data
      m_tableNodes = getSwlibCompList(compSummaryArr);
    }
    catch (Exception e)
    {
      logger.severe ("An exception occurred while initializing My Library data in the method loadTableData", e);
    }
  }
  
  /**
   * Wraps each summary in a table node, stores the list through setTableNodes and returns it. A
   * null array makes the for-each throw, which is logged, and the empty list created before the
   * loop is returned without being stored.
   */
  public List<SSAMyLibraryTableNode> getSwlibCompList (ComponentSummary[] compSummaryArr)
  {  
    List<SSAMyLibraryTableNode> nodeList = null;
        
    try
    {
      // Created before the loop so that any failure still returns a non-null list; a failure
      // partway through returns the nodes built so far.
      nodeList  = new ArrayList<SSAMyLibraryTableNode>();
      
      for (ComponentSummary compSummary : compSummaryArr)
      {
        SSAMyLibraryTableNode node = new SSAMyLibraryTableNode (compSummary);
        nodeList.add (node);
      }
      
      // Callers such as loadTableData and handleSearchEvent also assign the returned list to the
      // table, so the stored value is the same list either way.
      setTableNodes (nodeList);
    }
    catch (Exception e)
    {
      logger.severe ("An exception occurred while getting the List of SSAMyLibraryTableNodes from ComponentSummary Array in the method getSwlibCompList", e);
    }
    
    // Example: an array of 3 summaries returns 3 nodes in array order.
    return nodeList;
  }
  
  /**
   * Despite its name, this method first probes storage and sets m_isSwlibConfigured; the id
   * argument is kept only when storage is writeable.
   */
  public void setSwlib_taskFlowId (String swlib_taskFlowId)
  {
    SearchManager sm = null;
    
    try
    {
      // The context has to be set before the factory calls below so that they run within a
      // provisioning request.
      ProvisioningRequest.setContext (SwlibProvisionContextImpl.createNewInstance());
      
      StorageManager smgr = StorageManagerFactory.getInstance().getStorageManager();
      // A StorageException or ComponentException leaves the previous value of the flag in place,
      // while an IllegalArgumentException explicitly forces it to false.
      m_isSwlibConfigured = smgr.isWriteableStorageConfigured(); 
      
      sm = ComponentManagerFactory.getInstance().getSearchManager();
    }
    catch (StorageException ex)
    {
      logger.severe ("A StorageException occurred while setting the swlib taskflow id on the library page in the method setSwlib_taskFlowId", ex);
    }
    catch (ComponentException ex)
    {
      logger.severe ("A ComponentException occurred while setting the swlib taskflow id on the library page in the method setSwlib_taskFlowId", ex);
    }
    catch (IllegalArgumentException ex)
    {
      // Forced false so that the null-id branch below runs.
      m_isSwlibConfigured = false;
      logger.severe ("An IllegalArgumentException occurred while setting the swlib taskflow id on the library page in the method setSwlib_taskFlowId. This happens when Virtualization type hasn't got registered properly.", ex);
    }
    catch (Throwable th)
    {
      logger.severe ("An Exception occurred while setting the swlib taskflow id on the library page in the method setSwlib_taskFlowId", th);
    }
    //No task flow when the software library isn't configured
    if (m_isSwlibConfigured)
    {
      // Example: with writeable storage, the default path#id string is stored and parsed by the
      // getter.
      m_swlib_taskFlowId = swlib_taskFlowId;
    }
    else
    {
      // With no storage the region gets no task flow, and getSwlib_taskFlowId returns "".
      m_swlib_taskFlowId = null;
    }
  }
  
  /**
   * Returns Object because the result is either an empty string or a parsed TaskFlowId.
   */
  public Object getSwlib_taskFlowId()
  {
    if (m_swlib_taskFlowId == null)
    {
      // Returning "" rather than null keeps page bindings away from a null id.
      return "";
    }
    // Parsed again on every call; the string must keep its path#id form or the parse will fail.
    return TaskFlowId.parse(m_swlib_taskFlowId);
  }
  
  /**
   * Builds the selector from the current contexts and m_joinedFilter, so it must run after
   * setBCtx, setAdvCtx and any change to the filter; the listener is handed this bean.
   */
  public void setEntitySelParam()
  {
    m_entitySelParam = new EntitySelParam (m_bCtx, m_advCtx);
    
    // Configures the selector to show only its search panels.
    m_entitySelParam.setOnlySearchPanels();
    
    m_entitySelParam.hideTitleField (true);
    
    // The joined filter is attached as a hidden filter, with true as the second argument.
    m_entitySelParam.setHiddenFilters(m_joinedFilter, true);

    // The listener is given this bean, so search results can come back to the same instance that
    // owns the table.
    SearchEventListener searchListener = new SSAMyLibrarySearchEventListener (this);
    m_entitySelParam.setListener (searchListener);
  }
  
  /**
   * This method is called from the View when the user performs a search on the basis of the Search Context objects
   * handed to the Entity Selector.
   * @param summaries The results of the search
   * @param advMode Whether the mode of search - advanced or Basic
   * @param event The Query event (not used by SSA)
   */
  public void handleSearchEvent(ComponentSummary[] summaries, boolean advMode, QueryEvent event)
  {
    // A null summaries array results in an empty node list from getSwlibCompList.
    List<SSAMyLibraryTableNode> nodeList = getSwlibCompList (summaries);
    setTableNodes (nodeList);
  }

  public EntitySelParam getEntitySelParam()
  {
    return m_entitySelParam;
  }

  /**
   * Builds the basic search context from three matches filters, on name, description and owner,
   * each created with a null value and false as its last argument; the order in which they are
   * added is the order handed to the context.
   */
  private void setBCtx()
  {
    SearchManager sm = null;
    SearchProperty sp = null;
    Filter f = null;
    UIFilter uf = null;
    
    try
    {
      // On any exception the list is dropped and m_bCtx keeps its previous value, which is null on
      // a first load.
      List<UIFilter> filters = new ArrayList<UIFilter>();
      
      sm = getSwlibSearchManager();
      
      //Add for Name
      sp = sm.createSearchProperty (BasicPropertiesEnum.NAME);
      // The same pattern repeats for each property: create the property, build a filter for it,
      // wrap it in a UIFilter.
      f = sm.createMatchesFilter(sp, null, false);
      uf = new UIFilter(f);
      filters.add(uf);
      
      //Add for Description
      sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
      f = sm.createMatchesFilter(sp, null, false);
      filters.add (new UIFilter(f));
      
      //Add for Owner
      sp = sm.createSearchProperty (BasicPropertiesEnum.OWNER);
      f = sm.createMatchesFilter(sp, null, false);
      filters.add(new UIFilter(f));

      //Set the filters for the context
      m_bCtx = new BasicSearchContext(filters);
    }
    catch (ComponentException ex)
    {
      logger.severe ("A ComponentException occurred while setting the basic context on the library page in the method setBCtx", ex);
    }
    catch (Throwable th)
    {
      logger.severe ("An Exception occurred while setting the basic context on the library page in the method setBCtx", th);
    }
  }
  
  public BasicSearchContext getBCtx()
  {
    return m_bCtx;
  }
  
  /**
   * Builds the advanced search context with name and description, a minimum revision, owner, and
   * maturity and status filters; on failure m_advCtx keeps its previous value.
   */
  public void setAdvCtx()
  {
    SearchManager sm = null;
    SearchProperty sp = null;
    Filter f = null;
    UIFilter uf = null;
    
    try
    {
      List<UIFilter> filters = new ArrayList<UIFilter>();
      
      sm = getSwlibSearchManager();
      
      //Add for Name
      sp = sm.createSearchProperty (BasicPropertiesEnum.NAME);
      f = sm.createMatchesFilter(sp, null, false);
      uf = new UIFilter(f);
      filters.add(uf);
      
      //Add for Description
      sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
      f = sm.createMatchesFilter(sp, null, false);
      filters.add (new UIFilter(f));
      
      //Add for Best Revision
      sp = sm.createSearchProperty(BasicPropertiesEnum.REVISION);
      // The revision filter starts at greater than or equal to 0.1.
      f = sm.createGreaterEqualFilter(sp, 0.1); //Default value is 0.1
      filters.add(new UIFilter(f));
      
      //Add for Owner
      sp = sm.createSearchProperty (BasicPropertiesEnum.OWNER);
      f = sm.createMatchesFilter(sp, null, false);
      filters.add(new UIFilter(f)); 
      
      //Add for Maturity
      MaturityType[] mats = MaturityType.getAllTypes();
      // Every maturity type is passed, so the default advanced search does not narrow results by
      // maturity.
      f = sm.createMaturityFilter(Arrays.asList(mats));
      filters.add(new UIFilter(f));

      //Add for Status
      StateType[] stats = StateType.getAllTypes();
      // Every state type is passed as well, so status also starts unrestricted.
      f = sm.createStatusFilter(Arrays.asList(stats));
      filters.add(new UIFilter(f));
      
      //Set the filters for the context      
      m_advCtx = new AdvanceSearchContext(filters);
    }
    catch (ComponentException ex)
    {
      logger.severe ("A ComponentException occurred while setting the basic context on the library page in the method setAdvCtx", ex);
    }
    catch (Throwable th)
    {
      logger.severe ("An Exception occurred while setting the basic context on the library page in the method setAdvCtx", th);
    }
  }
  
  public AdvanceSearchContext getAdvCtx()
  {
    return m_advCtx;
  }

  /**
   * Maps the chosen sharing type to the two flags. A value that matches none of the three
   * constants, null included, stores the choice but leaves both flags unchanged.
   */
  public void setSharingTypeSelectedChoice (String selectedChoice)
  {
    this.m_sharingTypeSelectedChoice = selectedChoice;
    
    //Now, based on what's selected here, set the internal values required for searching with filters
    if (getSharingTypeAll().equals (getSharingTypeSelectedChoice()))
    {
      // Example: "Public" sets public true and private false, and with those flags
      // isShareUnshareButtonDisabled returns true.
      m_showPrivate = true;
      m_showPublic=  true;
    }
    else if (getSharingTypePublic().equals (getSharingTypeSelectedChoice()))
    {
      // Public only: the share, unshare and delete buttons all become disabled.
      m_showPublic = true;
      m_showPrivate=  false; 
    }
    else if (getSharingTypePrivate().equals (getSharingTypeSelectedChoice()))
    {
      // Private only: the share, unshare and delete buttons are decided by the selection and
      // ownership alone.
      m_showPrivate = true;
      m_showPublic=  false;
    }
  }

  public String getSharingTypeSelectedChoice()
  {
    return m_sharingTypeSelectedChoice;
  }
  
  public void setFacetSwlibInstalled(String facetSwlibInstalled)
  {
    m_facetSwlibInstalled = facetSwlibInstalled;
  }

  public String getFacetSwlibInstalled()
  {
    return m_facetSwlibInstalled;
  }

  public void setIsMultiSelectEnabled(boolean isMultiSelectEnabled)
  {
    m_isMultiSelectEnabled = isMultiSelectEnabled;
  }

  public boolean isIsMultiSelectEnabled()
  {
    return m_isMultiSelectEnabled;
  }
  
  /**
   * Any value set here is replaced on the next read, because getUserRoleSelParam builds a new
   * object every time.
   */
  public void setUserRoleSelParam(SsaUserRoleSelectorParam userRoleSelParam)
  {
    m_userRoleSelParam = userRoleSelParam;
  }
  /*
   * This method returns the object for the dialog ui
   */
  public SsaUserRoleSelectorParam getUserRoleSelParam()
  {
    // Rebuilt on every read from the current selection. It throws EMApplicationException when the
    // selection is empty or holds more than one row; otherwise it lists the grantees of the
    // selected entity's access policies.
    m_userRoleSelParam = new SsaUserRoleSelectorParam();
    
    List<SsaUserRoleBean> ssaUserRoleInputList = new ArrayList<SsaUserRoleBean>();
    List<URN>             urnList              = new ArrayList<URN>();
    List<String>          entityNamesList      = new ArrayList<String>();
    
    List<SSAMyLibraryTableNode> selectedNodeList = getSelectedRows();
    
    // Thrown before any manager call, so an empty selection never reaches the library.
    if (SSAModelUtil.isEmpty (selectedNodeList))
    {
      throw new EMApplicationException (MessageType.ERROR, 
                                        new LocalizedMessage (SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_USERROLE_SELECTOR_ERROR"),
                                        new LocalizedMessage (SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_USERROLE_SELECTOR_ERROR")    );
    }
    
    //Only a single selected entity is supported
    if (selectedNodeList.size() > 1)
    {
      // Example: two selected rows produce the share error message, not a list of grantees.
      throw new EMApplicationException (MessageType.ERROR, 
                                        new LocalizedMessage (SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_USERROLE_SHARE_ERROR"),
                                        new LocalizedMessage (SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_USERROLE_SHARE_ERROR")    );
    }
    
    // The client locale chooses the display name that is shown in the dialog.
    Locale locale = NLSUtil.getClientLocale();
    URN compURN = null;
    EMAccessPolicy[] accessPolicyArr = null;
    SsaUserRoleBean userRoleBean = null;
    ComponentSummary compSummary = null;
    
    try
    {
      for (SSAMyLibraryTableNode node : selectedNodeList)
      {
        //getting the Component URN from the component summary of the selected row
        compSummary = node.getCompSummary();
        compURN  = compSummary.getUrn();
        urnList.add(compURN); 
        
        entityNamesList.add(compSummary.getDisplayName(locale));

        //getting Access Policy Array
        accessPolicyArr = getSwlibComponentManager().getAccessPolicies(compURN);

        // One bean is added per policy, so duplicate grantees in the array show up as duplicate
        // rows.
        for (EMAccessPolicy accessPolicy : accessPolicyArr)
        {
          userRoleBean = new SsaUserRoleBean();
          
          //Get the grantee type
          int granteeType = accessPolicy.getGranteeType();
          
          //Assign values to userRoleBean - Name, and Type
          userRoleBean.setName(accessPolicy.getGrantee());
          // The grantee type is matched against enum ordinals; a type that is neither a normal
          // user nor a normal role gets a name but no type.
          if (granteeType == EMAccessPolicy.TYPE.NORMAL_USER.ordinal())
          {
            userRoleBean.setType("User");
          }
          else if (granteeType == EMAccessPolicy.TYPE.NORMAL_ROLE.ordinal())
          {
            userRoleBean.setType("Role");
          }
          
          ssaUserRoleInputList.add(userRoleBean);
        }
      }
    }
    catch (ComponentException ce)
    {
      // A ComponentException shows an error dialog, and the method still returns a parameter
      // holding whatever had been collected before the failure.
      logger.severe ("A ComponentException occurred on the library page in the method getUserRoleSelParam", ce);

      String message =
      SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_USERROLE_SELECTOR_SHARE_ERROR");

      AdfUtil.
showMessageDialog(AdfUtil.MESSAGE_TYPE.
                                                                                              ERROR, message, message, true, "emT:inlineMsgParentLayout");      
    }
    catch (Throwable th)
    {
      logger.severe ("An Exception occurred on the library page in the method getUserRoleSelParam", th);
    }
    
    // These lists are filled in even after a caught failure, so they can be partial or empty.
    m_userRoleSelParam.setUserRoleSelInputList(ssaUserRoleInputList);
    m_userRoleSelParam.setUrnList(urnList); //Set the Component URN
    m_userRoleSelParam.setEntityNamesList(entityNamesList);
    
    //Show Users always
    m_userRoleSelParam.setShowUsers(true);
    
    return m_userRoleSelParam;
  }

  public void setUserRoleUnshareSelParam(SsaUserRoleSelectorParam userRoleUnshareSelParam)
  {
    m_userRoleUnshareSelParam = userRoleUnshareSelParam;
  }

  public SsaUserRoleSelectorParam getUserRoleUnshareSelParam()
  {
    // Same flow as getUserRoleSelParam, but with the unshare error keys, a different mapping of
    // grantee types, and no call to setShowUsers.
    m_userRoleUnshareSelParam = new SsaUserRoleSelectorParam();
    
    List<SsaUserRoleBean> ssaUserRoleInputList = new ArrayList<SsaUserRoleBean>();
    List<URN>             urnList              = new ArrayList<URN>();
    List<String>          entityNamesList      = new ArrayList<String>();
    
    List<SSAMyLibraryTableNode> selectedNodeList = getSelectedRows();
    
    if (SSAModelUtil.isEmpty (selectedNodeList))
    {
      throw new EMApplicationException (MessageType.ERROR, 
                                        new LocalizedMessage (SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_USERROLE_UNSHARE_ERROR_NOSEL"),
                                        new LocalizedMessage (SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_USERROLE_UNSHARE_ERROR_NOSEL")    );
    }
    
    //Only a single selected entity is supported
    if (selectedNodeList.size() > 1)
    {
      throw new EMApplicationException (MessageType.ERROR, 
                                        new LocalizedMessage (SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_USERROLE_UNSHARE_ERROR"),
                                        new LocalizedMessage (SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_USERROLE_UNSHARE_ERROR")    );
    }
    
    Locale locale = NLSUtil.getClientLocale();
    URN compURN = null;
    EMAccessPolicy[] accessPolicyArr = null;
    SsaUserRoleBean userRoleBean = null;
    ComponentSummary compSummary = null;
    
    try
    {
      for (SSAMyLibraryTableNode node : selectedNodeList)
      {
        //getting the Component URN from the component summary of the selected row
        compSummary = node.getCompSummary();
        compURN  = compSummary.getUrn();
        urnList.add(compURN); 
        
        entityNamesList.add(compSummary.getDisplayName(locale));
        
        //getting Access Policy Array
        accessPolicyArr = getSwlibComponentManager().getAccessPolicies(compURN);

        for (EMAccessPolicy accessPolicy : accessPolicyArr)
        {
          userRoleBean = new SsaUserRoleBean();
          
          //Assign values to userRoleBean - Name, and Type
          userRoleBean.setName(accessPolicy.getGrantee());
          // Here type 0 maps to User and every other value maps to Role.
          if (accessPolicy.getGranteeType() == 0)
          {
            userRoleBean.setType("User");
          }
          else
          {
            userRoleBean.setType("Role");
          }
          
          ssaUserRoleInputList.add(userRoleBean);
        }
      }
    
    }
    catch (ComponentException ce)
    {
      logger.severe ("A ComponentException occurred on the library page in the method getUserRoleUnshareSelParam", ce);

      String message =
      SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_USERROLE_SELECTOR_UNSHARE_ERROR");

      AdfUtil.
showMessageDialog(AdfUtil.MESSAGE_TYPE.
                                                                                              ERROR, message, message, true, "emT:inlineMsgParentLayout");      
    }
    catch (Throwable th)
    {
      logger.severe ("An Exception occurred on the library page in the method getUserRoleUnshareSelParam", th);
    }
    
    m_userRoleUnshareSelParam.setUserRoleSelInputList(ssaUserRoleInputList);
    m_userRoleUnshareSelParam.setUrnList(urnList);
    m_userRoleUnshareSelParam.setEntityNamesList(entityNamesList);
    
    // On a caught failure this returns lists that may be partial or empty.
    return m_userRoleUnshareSelParam;
  }

  /**
   * Enabled only when isShareUnshareButtonDisabled is false and the one selected row is not
   * already shared; any exception leaves the button disabled.
   */
  public boolean getDisableShareButton()
  {
    try
    {
      //Set the Context
      ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
      
      List<SSAMyLibraryTableNode> selectedNodeList = getSelectedRows();
      // get(0) is reached only after the disabling check has ruled out an empty or multiple
      // selection, thanks to short-circuit evaluation.
      return (isShareUnshareButtonDisabled(selectedNodeList) || selectedNodeList.get(0).isShared()) ? true : false;
    }
    catch (Throwable th)
    {
      logger.severe ("An Exception occurred while deciding whether to enable Share button or not on the My Library page in the method getDisableShareButton", th);
    }
    // Reached only after a caught exception, so failures disable the button.
    return true;
  }

  /**
   * The mirror of getDisableShareButton: enabled only for a single owned row that is already
   * shared.
   */
  public boolean getDisableUnshareButton()
  {
    try
    {
      //Set the Context
      ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
      
      List<SSAMyLibraryTableNode> selectedNodeList = getSelectedRows();
      // Example: one owned, shared row gives false for this method and true for the Share button.
      return (isShareUnshareButtonDisabled(selectedNodeList) || ! selectedNodeList.get(0).isShared()) ? true : false;
    }
    catch (Throwable th)
    {
      logger.severe ("An Exception occurred while deciding whether to enable Unshare button or not on the My Library page in the method getDisableUnShareButton", th);
    }
    return true;
  }
  
  /*
   * Disabled when nothing or more than one entity is selected, when only public entities are shown,
   * or when the current user doesn't own the selected entities
   */
  public boolean isShareUnshareButtonDisabled (List<SSAMyLibraryTableNode> selectedNodeList)
  {
    // The ownership part reads getSelectedRows itself, not the list passed in, so the two must
    // refer to the same selection.
    return (SSAModelUtil.isEmpty(selectedNodeList) || (  ! m_showPrivate && m_showPublic  ) || ( ! isOwnerForAllSelectedComps() ) || ( selectedNodeList.size() > 1 ));
  }
  
  /**
   * Delete therefore shares every Share condition, including being disabled for a row that is
   * already shared.
   */
  public boolean getDisableDeleteButton()
  {
    //Delete is enabled with same conditions as share button
    return getDisableShareButton();
  }
  
  /**
   * Enabled only for exactly one selected row whose subtype equals the assembly or template
   * subtype and whose state is READY; any other case, and any exception, returns true.
   */
  public boolean getDisableRequestServersButton()
  {
    try
    {
      ProvisioningRequest.setContext (SwlibProvisionContextImpl.createNewInstance());
      
      List<SSAMyLibraryTableNode> selectedNodeList = getSelectedRows();
      ComponentSummary compSummary = null;
      
      // Example: two selected rows return true at once without reading any summary.
      if (SSAModelUtil.isEmpty(selectedNodeList) || selectedNodeList.size() != 1)
      {
        return true;
      }
      
      compSummary = selectedNodeList.get(0).getCompSummary();
      ComponentSubtype selCompSubType = compSummary.getSubtype();
      StateType compState = compSummary.getState();
      
      // The subtype fields are the receivers of equals, so they must be set; an exception here is
      // caught and leaves the button disabled.
      if ( (m_assemblySubType.equals(selCompSubType) || m_templateSubType.equals(selCompSubType)) 
                   &&
          StateType.READY.equals(compState) )
      {
        return false;
      }
      
    }
    catch (Throwable th)
    {
      logger.severe ("An Exception occurred while deciding whether to enable Request Servers button or not on the My Library page in the method getDisableRequestServersButton", th);
    }
    // Reached for a non-matching row and after any caught exception.
    return true;
  }
  
  /**
   * Copies every selected summary into the selector parameter and puts it, together with the
   * current view parameter, into the inter-page message bean for the request flow.
   * m_entitySelParam must already have been built during initialization with storage configured.
   */
  public String getRequestServersAction()
  {
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    
    List<ComponentSummary> compList = new ArrayList<ComponentSummary>();
    ComponentSummary compSummary = null;
    
    List<SSAMyLibraryTableNode> selectedNodeList = getSelectedRows();
        
    for (SSAMyLibraryTableNode node : selectedNodeList)
    {
      compSummary = node.getCompSummary();
      compList.add(compSummary);
    }
        
    // Sets the selection on the shared m_entitySelParam object itself, so it stays in place for
    // later uses of that parameter.
    m_entitySelParam.setSelectedComponents(compList); 

    //Store in the InterPageMessageBean
    ipmBean.getParams().put("inputEntitySelParam",m_entitySelParam);
    
    // Stored so the request flow has the view it came from.
    ViewParam viewParam = SSAModelUtil.getViewParam();
    ipmBean.getParams().put("PREVIOUS_VIEW_PARAM", viewParam);

    // Navigation outcome string that the page's navigation rules map to the request flow.
    return "goto_ssa_request_flow";
  }
  
  /**
   * Returns false if any selected row has a creator that differs from the current user; a null
   * creator or a null user name counts as owned.
   */
  private boolean isOwnerForAllSelectedComps()
  {
    boolean isOwnerForAllSelectedComps = true;
    String entityOwner = null;
    String currentEMUser = null;
    ComponentSummary compSummary = null;
    
    List<SSAMyLibraryTableNode> selectedNodeList = getSelectedRows();
    
    for (SSAMyLibraryTableNode node : selectedNodeList)
    {
      compSummary = node.getCompSummary();
      entityOwner = compSummary.getCreator();
      // Example: creators "A" and "B" with current user "A" give false because of the second row;
      // an empty selection gives true.
      currentEMUser = SSAModelUtil.getCurrentUserName();
      
      // Uses a case-sensitive equals.
      if (entityOwner != null && currentEMUser != null && ! entityOwner.equals(currentEMUser))
      {
        isOwnerForAllSelectedComps = false; 
      }
    }
    
    return isOwnerForAllSelectedComps;
  }

  /**
   * Each call installs a new provisioning context before returning the manager.
   */
  public ComponentManager getSwlibComponentManager() throws ComponentException, SQLException
  {
    //Set the context
    ProvisioningRequest.setContext (SwlibProvisionContextImpl.createNewInstance());
    return ComponentManagerFactory.getInstance().getComponentManager();
  }
  
  /**
   * Same context handling as getSwlibComponentManager; both declare the checked exceptions that
   * their callers catch.
   */
  public SearchManager getSwlibSearchManager() throws ComponentException, SQLException
  {
    //Set the context
    ProvisioningRequest.setContext (SwlibProvisionContextImpl.createNewInstance());  
    return ComponentManagerFactory.getInstance().getSearchManager();
  }
  
  //Create Software Library Entity Section
  public void setUploadCompName (String uploadCompName)
  {
    // Cleared back to null by every initializeMyLibraryData call.
    m_uploadCompName = uploadCompName;
  }

  /**
   * Returns "" when no limit is set; otherwise bytes are divided by 1024^3, rounded up to three
   * decimals, and passed as the bundle parameter.
   */
  public String getMaxUploadSizeTip()
  {
    String tipString = "";
    
    if (uploadMaxFileSize != null)
    {
      BigDecimal bd = new BigDecimal (uploadMaxFileSize.longValue());
      // Example: 1,000,000,000 bytes gives 0.9313..., rounded up to 0.932; 5,368,709,120 bytes
      // gives exactly 5.000.
      BigDecimal allowedInGB = bd.divide(new BigDecimal (1024*1024*1024), 3, RoundingMode.CEILING); //Allowed to 3 decimal places
      
      Object [] param = { allowedInGB };
      tipString = SSAModelUtil.getStringFromResourceBundle("SSA_MY_LIBRARY_MAX_UPLOAD_SIZE_TIP", param);
    }
    
    return tipString;
  }

  public String getUploadCompName()
  {
    return m_uploadCompName;
  }

  /**
   * Runs three guarded stages: resolving the user's folder, rejecting a duplicate name, and then
   * creating the component and uploading the file. Each stage turns its failures into an
   * EMApplicationException with a localized key, and success ends in a confirmation dialog.
   */
  public void createSwlibComp(UploadedFile uploadedFile)
  {
    SSASwlibManager swlibManager = null;
    String userSpecificFolderPath = null;
    String[] userSpecificFolderArray = null;
    
    try
    {
      ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
      swlibManager = SSASwlibManager.getInstance();
      
      //The first element is the user specific folder
      userSpecificFolderArray = swlibManager.ensureUserSpecificSwlibFolderForSSA();
      // An empty array would throw here, and that failure is reported as the folder error.
      userSpecificFolderPath = userSpecificFolderArray[0];
    }
    catch (ComponentException ce)
    {
      logger.severe ("A ComponentException occurred while getting the user specified top level folder in the method createSwlibComp. Please check if the folder has been deleted.", ce);
      // Both catch blocks throw the same folder error, so a failure here stops the method before
      // any name check runs.
      throw new EMApplicationException (MessageType.ERROR, 
                                        new LocalizedMessage (SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_SAVE_AS_TEMPLATE_TOP_LEVEL_FOLDER_ERROR"),
                                        new LocalizedMessage (SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_SAVE_AS_TEMPLATE_TOP_LEVEL_FOLDER_ERROR")    );
    }
    catch (Throwable th)
    {
      logger.severe ("An exception occurred while getting the user specified top level folder in the method createSwlibComp. Please check if the folder has been deleted.", th);
      throw new EMApplicationException (MessageType.ERROR, 
                                        new LocalizedMessage (SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_SAVE_AS_TEMPLATE_TOP_LEVEL_FOLDER_ERROR"),
                                        new LocalizedMessage (SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_SAVE_AS_TEMPLATE_TOP_LEVEL_FOLDER_ERROR")    );
    }
    
    try
    {
      //Check for an existing entity with the same name
      if (swlibManager.entityNameExists (userSpecificFolderPath, getUploadCompName()))
      {
        // The name check uses the value that was bound through setUploadCompName.
        logger.severe("An error occurred in the method createSwlibComp. A component with this name already exists.");
        throw new EMApplicationException(MessageType.ERROR, 
                                         new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_ENTITY_NAME_EXISTS_ERROR"),
                                         new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_ENTITY_NAME_EXISTS_ERROR"));
      }
    }
    catch (EMApplicationException ae)
    {
      // The name-exists error is thrown again with the same key after passing through this catch.
      throw new EMApplicationException(MessageType.ERROR, 
                                       new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_ENTITY_NAME_EXISTS_ERROR"),
                                       new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_ENTITY_NAME_EXISTS_ERROR"));
    }
    catch (Throwable th)
    {
      // Any other failure of the check, for example a null name, is reported with the folder error
      // key, not the name error.
      logger.severe("An error occurred in the method createSwlibComp. A component with this name already exists.");
      throw new EMApplicationException(MessageType.ERROR, 
                                       new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_SAVE_AS_TEMPLATE_TOP_LEVEL_FOLDER_ERROR"),
                                       new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_SAVE_AS_TEMPLATE_TOP_LEVEL_FOLDER_ERROR"));
    }
    
    try
    {     
      // The type and subtype fields must be set before this point; otherwise the failure ends up
      // in the generic create error.
      ComponentState compState = new ComponentState (m_vtComponentType, m_uploadCompSubtype);
      
      ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
      
      //Get User Specific Folder URN through Path Name
      URN parentUrn = cmgr.getURNForInternalPath(userSpecificFolderPath);
   
      //Set Parent URN, Name and Description in Component State
      compState.setParentUrn(parentUrn);
      compState.setDisplayName(m_uploadCompName);
      compState.setDescription(m_uploadCompDesc);
      
      //Name and Length
      String uploadedFileName = uploadedFile.getFilename();
      long uploadedFileLength = uploadedFile.getLength();
      
      //Content Type
      String uploadedFileContentType = uploadedFile.getContentType();
      
      //Input Stream
      InputStream uploadFileStream = uploadedFile.getInputStream();

      //The file name in the file set is the same as the uploaded file name
      String fileNameInFs = uploadedFileName;
      
      // The file set holds a single entry named after the uploaded file, and that same name is the
      // key in streamMap, so the upload and the entry refer to each other by name.
      StorageManager smgr = StorageManagerFactory.getInstance().getStorageManager();
      WriteableFileSet wfs = smgr.newDefaultWriteableFileSet();
      
      //Add the File Entry to the same
      wfs.addFileEntry(fileNameInFs, uploadedFileContentType, true);
      
      //Add the File Set to the Component State
      compState.setFileSet(wfs);
      
      //Create the new Component
      Component comp = cmgr.newComponent(compState);
      
      //A new component is created with URN set - get the URN now
      URN compURN = comp.getUrn(); 
      
      //Get the file transfer manager
      FileTransferManager ftmgr = FileTransferManagerFactory.getInstance().getFileTransferManager();
      
      // The stream is taken again from the uploaded file just before the transfer. The one opened
      // earlier is closed and not passed to the upload.
      uploadFileStream.close();
      uploadFileStream = uploadedFile.getInputStream(); 
      
      // The length recorded earlier is reused for the new stream, taken from the same
      // UploadedFile.
      FileEntryStreamUploadInfo isInfo1 = ftmgr.createFileEntryStreamUploadInfo(fileNameInFs,
                                                                                uploadFileStream,
                                                                                uploadedFileLength,
                                                                                null,
                                                                                uploadedFileContentType);
      
      //Create the Map
      Map<String, FileEntryStreamUploadInfo> streamMap = new HashMap<String, FileEntryStreamUploadInfo>();
      
      // The map always holds exactly this one entry, so the emptiness check below passes.
      streamMap.put(fileNameInFs, isInfo1);
      
      if (!SSAModelUtil.isEmpty(streamMap))
      {
        //Create an Upload Info
        FileSetStreamUploadInfo fsUploadInfo = ftmgr.createFileSetStreamUploadInfo(compURN, streamMap);
        
        if (!SSAModelUtil.isEmpty(fsUploadInfo))
        {
          // The component is created before the upload, so a failure from this point on leaves it
          // in the library and is still reported as the create error.
          comp = cmgr.uploadFiles(fsUploadInfo);
          
          // The entity name is passed to MessageFormat as the format argument of the success
          // message.
          String args = m_uploadCompName;
          
          String message = SSAModelUtil.getStringFromResourceBundle("SSA_MY_LIBRARY_CREATE_ENTITY_SUCCESS");
          message = MessageFormat.format(message, args);
                          
          
          // Confirmation goes to the same inline message container as the error dialogs.
          AdfUtil.showMessageDialog (AdfUtil.MESSAGE_TYPE.CONFIRMATION,
                                     message, 
                                     message, 
                                     true, 
                                     "emT:inlineMsgParentLayout"
                                    );
        }
      }
    }
    catch (Throwable th)
    {
      // A null uploadedFile or any manager failure ends here with the create error key.
      logger.severe("An error occurred in the method createSwlibComp while creating the component.");
      throw new EMApplicationException(MessageType.ERROR, 
                                       new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_CREATE_ENTITY_ERROR"),
                                       new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_CREATE_ENTITY_ERROR"));
    }
  }
  
  /**
   * Inverts the privilege read during initialization.
   */
  public boolean isDisableCreateEntityButton()
  {
    return ! m_userHasCreateEntityPriv;
  }
  
  /**
   * Returns m_allowCreateEntity, which keeps its false default unless it is assigned elsewhere.
   */
  public boolean isRenderCreateEntityButton()
  {
    return m_allowCreateEntity;
  }


  /**
   * Binds the subtype used together with m_vtComponentType when createSwlibComp builds the
   * component state.
   */
  public void setUploadCompSubtype (ComponentSubtype uploadCompSubtype)
  {
    this.m_uploadCompSubtype = uploadCompSubtype;
  }

  public ComponentSubtype getUploadCompSubtype()
  {
    return m_uploadCompSubtype;
  }
  
  /**
   * Exposes the template subtype as a choice for the upload subtype.
   */
  public ComponentSubtype getUploadCompTemplate()
  {
    return m_templateSubType;
  }
  
  /**
   * Exposes the assembly subtype as a choice for the upload subtype.
   */
  public ComponentSubtype getUploadCompAssembly()
  {
    return m_assemblySubType;
  }

  public void setUploadCompDesc (String uploadCompDesc)
  {
    this.m_uploadCompDesc = uploadCompDesc;
  }

  public String getUploadCompDesc()
  {
    return m_uploadCompDesc;
  }
  
  /**
   * Also called from getSwlibCompList, so a search replaces the rows this way.
   */
  public void setTableNodes (List<SSAMyLibraryTableNode> tableNodes)
  {
    this.m_tableNodes = tableNodes;
  }

  public List<SSAMyLibraryTableNode> getTableNodes()
  {
    return m_tableNodes;
  }
  
  /**
   * The button getters and the selector builders all read this list, so it must reflect the
   * table's current selection.
   */
  public void setSelectedRows (List<SSAMyLibraryTableNode> selectedRows)
  {
    this.m_selectedRows = selectedRows;
  }

  /**
   * Returns the live list, not a copy.
   */
  public List<SSAMyLibraryTableNode> getSelectedRows()
  {
    return m_selectedRows;
  }
  
  /**
   * These three values are what setSharingTypeSelectedChoice compares the incoming choice against,
   * so the UI choices must use exactly these strings.
   */
  public String getSharingTypeAll()
  {
    return SHARING_TYPE_ALL;
  }

  public String getSharingTypePublic()
  {
    return SHARING_TYPE_PUBLIC;
  }
  
  public String getSharingTypePrivate()
  {
    return SHARING_TYPE_PRIVATE;
  }
  
  public boolean getShowAllLinkRendered()
  {
    return showAllLinkRendered;
  }
  
  /**
   * Reflects the last storage probe made by setSwlib_taskFlowId.
   */
  public boolean isIsSwlibConfigured()
  {
    return m_isSwlibConfigured;
  }

  /**
   * The parameter name shadows the field, so the assignment has to go through this.
   */
  public void setRenderMaxUploadTip(boolean m_renderMaxUploadTip)
  {
    this.m_renderMaxUploadTip = m_renderMaxUploadTip;
  }

  public boolean isRenderMaxUploadTip()
  {
    return m_renderMaxUploadTip;
  }
}
