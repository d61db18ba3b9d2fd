/*
 * Backs a page region that lists the virtualization software library components the current
 * self-service user may see: assemblies, templates and deployment plans. It also supplies the
 * enable state and inputs for the share, unshare, delete, request-servers and create controls.
 * initializeMyLibraryData is the entry point. It checks whether writeable storage is configured,
 * builds the search contexts and the joined filter, loads the table rows, and reads the quota and
 * privilege flags that drive the create controls. The sharing choice sets two flags that
 * setSwlibFilter turns into an owner clause, and the rows in m_selectedRows drive the button
 * getters and the share and request actions. Most failures are logged and leave fields as they
 * were, while user actions raise EMApplicationException with localized messages.
 */
package oracle.sysman.ssa.console.ui.home.region;

import java.io.ByteArrayInputStream;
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

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssemblyManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentsManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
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
import oracle.sysman.ssa.console.service.QuotaManager;
import oracle.sysman.ssa.console.service.SSAUserQuota;
import oracle.sysman.ssa.console.service.SwlibProvisionContextImpl;
import oracle.sysman.ssa.console.ui.swlib.SSASwlibManager;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.model.UploadedFile;

public class MyLibraryRegionModelBean
{
  /**
   * Basic search context built by setBCtx; it stays null until the library is found configured, or
   * if building it fails.
   */
  private BasicSearchContext            m_bCtx         = null;
  /**
   * Advanced search context from setAdvCtx; like m_bCtx, it stays null while the library is
   * unconfigured.
   */
  private AdvanceSearchContext          m_advCtx       = null;
  /**
   * Selector parameters combining both search contexts with the joined filter;
   * getRequestServersAction also uses it to carry the selected components into the request flow.
   */
  private EntitySelParam                m_entitySelParam           = null;
  private static final String           SWLIB_TASK_FLOW_ID = "/WEB-INF/sdk/core/regions/swlib/sdkcore-regions-swlib-entity-selector-taskflow.xml#sdkcore-regions-swlib-entity-selector-taskflow";
  /**
   * setSwlib_taskFlowId sets this either to the default id or to null, depending on whether
   * writeable storage is configured.
   */
  private String                        m_swlib_taskFlowId = SWLIB_TASK_FLOW_ID;;
  /**
   * Holds one of the three sharing labels below; setSharingTypeSelectedChoice keeps the two show
   * flags in step with it.
   */
  private String                        m_sharingTypeSelectedChoice;
  
  private final String SHARING_TYPE_ALL = "All";
  private final String SHARING_TYPE_PUBLIC = "Public";
  private final String SHARING_TYPE_PRIVATE = "Private";
  
  /**
   * With both flags true, no owner clause is added. With exactly one true, results are limited to
   * components owned, or not owned, by the current user.
   */
  boolean m_showPrivate = true;
  boolean m_showPublic = true;
  
  // Filter that is used in search
  private ANDFilter m_joinedFilter = null;
  
  private static final String SSA_CONSOLE_UI_PROPERTIES_FILE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";
  
  /**
   * Result of the storage check in setSwlib_taskFlowId; it decides whether initializeMyLibraryData
   * builds any search state at all.
   */
  private boolean m_isSwlibConfigured = false;
  // - Facet variable to identify whether Swlib is configured or not
  private String m_facetSwlibInstalled = null;
  /**
   * Rebuilt from the selected row on every getUserRoleSelParam call, so a value passed to the
   * setter is replaced on the next read.
   */
  private SsaUserRoleSelectorParam m_userRoleSelParam = null;
  /**
   * Rebuilt on every getUserRoleUnshareSelParam call in the same way as the share parameter.
   */
  private SsaUserRoleSelectorParam m_userRoleUnshareSelParam = null;
  private Boolean m_isMultiSelectEnabled = false;
  private static Logger logger = Logger.getLogger(MyLibraryRegionModelBean.class);
  
  /**
   * setSwlibFilter fills in these type and subtype handles. getDisableRequestServersButton and
   * createSwlibComp read them, so both depend on a table load having run first.
   */
  ComponentType          m_vtComponentType = null;
  ComponentSubtype       m_assemblySubType = null;
  ComponentSubtype       m_templateSubType = null;
  ComponentSubtype       m_deploymentPlanSubType = null;
  private String  m_uploadCompName;
  private String m_uploadCompDesc;
  /**
   * Subtype of the component to create on upload; setSwlibFilter resets it to the assembly subtype
   * on every filter rebuild.
   */
  ComponentSubtype m_uploadCompSubtype;
  private List<SSAMyLibraryTableNode> m_tableNodes;
  /**
   * Rows chosen in the table; set to an empty list once the library is found configured, then
   * replaced through setSelectedRows.
   */
  private List<SSAMyLibraryTableNode> m_selectedRows;
  /**
   * URNs parsed from the published list passed to initializeMyLibraryData. While non-empty, they
   * add a URN clause to every later search, and they are kept until a later call passes a new
   * non-empty list.
   */
  private List<URN> urnsOfAssembliesPublished = null;
  /**
   * Turned on once published URNs are parsed without error, and not turned off anywhere in this
   * bean.
   */
  private boolean showAllLinkRendered = false;
  /**
   * True only when the user's quota reports "1" for saving to the library; it controls whether the
   * create button is rendered.
   */
  private boolean m_allowCreateEntity = false;
  /**
   * Comes from the component manager's create-any check and drives isDisableCreateEntityButton.
   */
  private boolean m_userHasCreateEntityPriv = false; 
  private boolean m_renderMaxUploadTip = false;
  /**
   * Byte limit read from the Trinidad upload context parameter; null when the parameter is absent
   * or unparsable, or when the user may not create entities.
   */
  private Long uploadMaxFileSize;
  
  // default ctr
  public MyLibraryRegionModelBean()
  {
    
  }
  
  /**
   * Shortcut for a load without published URNs, so any URN list from an earlier call stays in
   * effect.
   */
  public void initializeMyLibraryData(boolean resetSharingType)
  {
    initializeMyLibraryData(resetSharingType, null);
  }
  
  /**
   * Refreshes the region in stages. It optionally resets the sharing filter to All, clears the
   * upload inputs, parses published URNs, probes storage, builds the search state and table rows,
   * then reads the quota and privilege flags. The URN, quota and privilege stages each have their
   * own try, so a failure in one is logged without stopping the later ones.
   */
  public void initializeMyLibraryData(boolean resetSharingType, List publishedURN)
  {
    if(resetSharingType) 
    {
      m_sharingTypeSelectedChoice = getSharingTypeAll();
      m_showPrivate = true;
      m_showPublic = true;
    }
    
    m_uploadCompName = null;
    m_uploadCompDesc = null;
    
    try
    {
      // A published list narrows the table to those URNs; each string is parsed under a fresh
      // provisioning context.
      if(publishedURN != null && !publishedURN.isEmpty())
      {
        try
        {
          ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
          urnsOfAssembliesPublished = new ArrayList();
          URN urn = null;
          // Elements are cast to String. An element that fails to cast or parse ends the loop and
          // is logged, leaving the list with the URNs parsed so far and the show-all link off.
          for(String urnStr: (List<String>)publishedURN)
          {
            urn = URN.fromString(urnStr);
            urnsOfAssembliesPublished.add(urn);
          }
          
          showAllLinkRendered = true;
        }
        catch(Exception exp)
        {
          logger.severe("Error occurred while fetching URN from URS strings", exp);
        }
        finally
        {
          // The context is cleared here, but each later library call installs its own before use.
          ProvisioningRequest.clearContext();
        }
      }
      
      // This call must come first because it sets m_isSwlibConfigured, which the branch below
      // reads. The default id is passed in, so the id is kept when storage is configured and
      // nulled when it is not.
      setSwlib_taskFlowId(SWLIB_TASK_FLOW_ID);
      // Search contexts and rows are built only when storage is configured; otherwise the facet
      // switches the page to its not-installed view and the search fields keep their previous
      // values.
      if (m_isSwlibConfigured)
      {
        setFacetSwlibInstalled("SoftwareLibraryInstalled");
        setBCtx();
        setAdvCtx();
        loadTableData();
        // Must follow setBCtx, setAdvCtx and loadTableData, because the selector captures both
        // contexts and the m_joinedFilter that loadTableData builds through setSwlibFilter.
        setEntitySelParam();
        // Clears any earlier selection, so the selection-based buttons start from an empty
        // selection.
        m_selectedRows = new ArrayList();
      }
      else
      {
        setFacetSwlibInstalled("SoftwareLibraryNotInstalled");
      }
      
      //Check whether the user has in the ssa users list
      try
      {
        QuotaManager quotaManager = new QuotaManager();               
        // A null quota leaves both create-related flags unchanged.
        SSAUserQuota quota = quotaManager.getUserQuota(SSAModelUtil.getCurrentUserName());
        
        if(quota != null)
        {
          // The constant is compared first, so a null setting yields false rather than an
          // exception.
          m_allowCreateEntity = ("1").equals(quota.getAllowedToSaveToSwlib());          
          //get max upload file size limit from the context-param
          if (m_allowCreateEntity)
          {
            try
            {
              //It is assumed that this context-param "org.apache.myfaces.trinidad.UPLOAD_MAX_FILE_SIZE" will be 
              //set whenever this is deployed to cloud
              FacesContext ctx = FacesContext.getCurrentInstance();
              if(ctx != null)
              {
                ExternalContext eCtx = ctx.getExternalContext();
                if(eCtx != null)
                {
                  String maxFileSize = eCtx.getInitParameter("org.apache.myfaces.trinidad.UPLOAD_MAX_FILE_SIZE");
                  if(maxFileSize != null && !maxFileSize.isEmpty())
                  {
                    // Example: a parameter of "2147483648" parses to that many bytes and turns the
                    // size tip on. A non-numeric value throws NumberFormatException, which the
                    // catch below logs, leaving the limit and tip unchanged.
                    uploadMaxFileSize = Long.parseLong(maxFileSize);
                    
                    if(uploadMaxFileSize != null)
                    {
                      setRenderMaxUploadTip(true); 
                    }
                  }
                }
              }
              // if the property UPLOAD_MAX_FILE_SIZE is not set then how to check on the file size limit
            }
            catch (Exception e)
            {
               logger.severe("An error occurred while getting UPLOAD_MAX_FILE_SIZE in the method initializeMyLibraryData", e);
            }
          }
        }
      }
      catch(Throwable th)
      {
        logger.severe("An error occurred while getting user quota in the method initializeMyLibraryData", th);
      }
      
      try
      {
        //checking whether the user has Create SWLIB Entity priviliege or not
        ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
        // This runs even when the quota lookup failed, since it has its own try. A failure leaves
        // m_userHasCreateEntityPriv as it was; it starts false, which disables the create button.
        ComponentManager compManager = ComponentManagerFactory.getInstance().getComponentManager();
        m_userHasCreateEntityPriv = compManager.hasCreateAnyPriv();      
      }
      catch(Throwable th)
      {
        logger.severe("An Excpetion occurred in the method initializeMyLibraryData while checking whether the user has Create SWLIB Entity priviliege or not", th);
      }    
    }
    catch(Throwable th)
    {
      logger.severe("An exception occurred while initializing My Library data in the method initializeMyLibraryData", th);
    }
  
  }
  
  /**
   * Rebuilds the joined filter from the current flags and URNs, searches with it, and replaces
   * m_tableNodes with the results. A failure is logged and leaves the rows as they were.
   */
  public void loadTableData()
  {
    try
    {
      SearchManager sm = getSwlibSearchManager();
      setSwlibFilter(sm);
      ComponentSummary[] compSummaryArr = null;
      
      // An empty filter yields no rows instead of an unfiltered search. If setSwlibFilter failed
      // before rebuilding the filter, the previous filter is used here, or null on the first load.
      if ( !SSAModelUtil.isEmpty(m_joinedFilter) )
      {
        compSummaryArr = sm.search(m_joinedFilter, false);
      }
      else
      {
        compSummaryArr = new ComponentSummary[0];
      }
      
      m_tableNodes = getSwlibCompList(compSummaryArr);
    }
    catch(Exception e)
    {
      logger.severe("An exception occurred while initializing My Library data in the method loadTableData", e);
    }  
  }
  
  /**
   * Builds m_joinedFilter as an AND of several clauses: the virtualization top type; its assembly,
   * template and deployment-plan subtypes; the user's cloud-availability privilege; an owner
   * clause when one sharing kind is hidden; and the published-URN list when present. It also
   * records the type and subtype handles that other methods reuse.
   */
  private void setSwlibFilter(SearchManager sm)
  {
    try
    {
      m_vtComponentType = ComponentType.fromInternalName(VtSwlibComponentType.VIRTUALIZATION_TOP_TYPE.getValue());
      Filter  typeFilter = sm.createTypeFilter(Arrays.asList(new ComponentType[] {m_vtComponentType}));
      List<ComponentSubtype> subtypesList = new ArrayList<ComponentSubtype> ();
      m_assemblySubType = m_vtComponentType.getSubtypeFromInternalName(VtSwlibComponentType.ASSEMBLY.getValue());
      m_templateSubType = m_vtComponentType.getSubtypeFromInternalName(VtSwlibComponentType.TEMPLATE.getValue());
      m_deploymentPlanSubType = m_vtComponentType.getSubtypeFromInternalName(VtSwlibComponentType.DEPLOYMENT_PLAN.getValue());
      m_uploadCompSubtype = m_assemblySubType;
      subtypesList.add(m_assemblySubType);
      subtypesList.add(m_templateSubType);
      subtypesList.add(m_deploymentPlanSubType);
      Filter  subtypeFilter = sm.createSubTypeFilter(subtypesList);
      SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.OWNER);
      Filter ownerFilter = null;
      
      // Private only matches an owner equal to the EM user, ignoring case; public only matches an
      // owner that differs from the EM user. With both flags on, no owner clause is created.
      if (m_showPrivate && !m_showPublic)
      {
        ownerFilter = sm.createEqualsFilterIgnoreCase(sp, EMExecutionContext.getExecutionContext().getEMUser());
      }
      else if (m_showPublic && !m_showPrivate)
      {
        ownerFilter = sm.createNotEqualsFilterIgnoreCase(sp, EMExecutionContext.getExecutionContext().getEMUser());
      }
      
      Filter privFilter = sm.createUserPrivilegeFilter(SSAModelUtil.getCurrentUserName(), "ENTITY_AVAILABLE_TO_CLOUD_USER");
      m_joinedFilter = sm.createANDFilter();
      m_joinedFilter.addFilter(typeFilter);
      m_joinedFilter.addFilter(subtypeFilter);
      m_joinedFilter.addFilter(privFilter);
      
      // The owner clause is added when either flag is off; setSharingTypeSelectedChoice never
      // turns both off.
      if(!m_showPublic || !m_showPrivate)
      {
        m_joinedFilter.addFilter(ownerFilter);
      }
      
      if(urnsOfAssembliesPublished != null && !urnsOfAssembliesPublished.isEmpty())
      {
        Filter publishedUrnFilter = sm.createUrnFilter(urnsOfAssembliesPublished, true);
        m_joinedFilter.addFilter(publishedUrnFilter);
      }
    }
    catch(Exception e)
    {
      logger.severe("An exception occurred while initializing My Library data in the method setSwlibFilter", e);
    } 
  }
  
  /**
   * Wraps each summary in a table node and also stores the list as m_tableNodes. A null array
   * throws inside the try, so an empty list is returned and m_tableNodes is left unchanged.
   */
  public List<SSAMyLibraryTableNode> getSwlibCompList(ComponentSummary[] compSummaryArr)
  { 
    List <SSAMyLibraryTableNode> nodeList = null;
    
    try 
    {                      
      nodeList = new ArrayList <SSAMyLibraryTableNode> (); 
      
      for( ComponentSummary compSummary : compSummaryArr) 
      {
        SSAMyLibraryTableNode node = new SSAMyLibraryTableNode(compSummary);
        
        nodeList.add(node);
      }      
      
      setTableNodes(nodeList);
    }
    catch (Exception e)
    {
      logger.severe("An exception occurred while getting the List of SSAMyLibraryTableNodes from ComponentSummary Array in the method getSwlibCompList", e);
    }
    
    return nodeList;
  }
  
  /**
   * Probes storage to set m_isSwlibConfigured, then keeps the given id only if storage is
   * configured, otherwise storing null. An IllegalArgumentException from either call forces the
   * flag false. Other failures keep whatever value the flag had when the exception was thrown.
   */
  public void setSwlib_taskFlowId(String swlib_taskFlowId)
  {
    SearchManager sm = null;
    
    try
    {
      ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
      StorageManager smgr = StorageManagerFactory.getInstance().getStorageManager();
      m_isSwlibConfigured = smgr.isWriteableStorageConfigured();  
      
      // Query SearchManager for listing object TO THROW EXCEPTION 
      sm = ComponentManagerFactory.getInstance().getSearchManager();
    }
    catch(StorageException ex)
    {
      logger.severe("A StorageException occurred while setting the swlib taskflow id on the library page in the method setSwlib_taskFlowId", ex);
    }
    catch(ComponentException ex)
    {
      logger.severe("A ComponentException occurred while setting the swlib taskflow id on the library page in the method setSwlib_taskFlowId", ex);
    }
    catch (IllegalArgumentException ex)
    {
      m_isSwlibConfigured = false;
      logger.severe("An IllegalArgumentException occurred while setting the swlib taskflow id on the library page in the method setSwlib_taskFlowId. This happens when Virtualization type hasn't got registered properly.", ex);
    }
    catch(Throwable th)
    {
      logger.severe("An Exception occurred while setting the swlib taskflow id on the library page in the method setSwlib_taskFlowId", th);
    }
    
    if (m_isSwlibConfigured)
    {
      m_swlib_taskFlowId = swlib_taskFlowId;
    }
    else
    {
      m_swlib_taskFlowId = null;
    }
  }

  /**
   * Returns an empty string instead of null when the library is unconfigured, and otherwise the
   * parsed TaskFlowId, which is why the return type is Object.
   */
  public Object getSwlib_taskFlowId()
  {
    if ( m_swlib_taskFlowId == null)
      return "";
    return TaskFlowId.parse(m_swlib_taskFlowId);
  }
  
  /**
   * Configures the entity selector to show only its search panels, with no title field, the joined
   * filter as hidden filters, and a listener built around this bean. It reads m_bCtx, m_advCtx and
   * m_joinedFilter, so all three must already be built.
   */
  public void setEntitySelParam()
  {
    m_entitySelParam = new EntitySelParam(m_bCtx, m_advCtx);
    m_entitySelParam.setOnlySearchPanels();
    m_entitySelParam.hideTitleField(true);
    m_entitySelParam.setHiddenFilters(m_joinedFilter, true);
    SearchEventListener searchListener = new SSAMyLibrarySearchEventListener(this);
    m_entitySelParam.setListener(searchListener);
  }
  
  /**
   * Turns a search result into table nodes and makes them the table rows, replacing the list from
   * loadTableData.
   */
  public void handleSearchEvent(ComponentSummary[] summaries, boolean advMode, QueryEvent event)
  { 
    List<SSAMyLibraryTableNode> nodeList = getSwlibCompList(summaries);
    
    setTableNodes(nodeList); 
  }
  
  public EntitySelParam getEntitySelParam()
  {
    return m_entitySelParam;
  }
  
  /**
   * Builds the basic search panel from name, description and owner match filters, each created
   * with a null value. A failure leaves m_bCtx at its previous value, which is null on the first
   * load.
   */
  private void setBCtx()
  {
    SearchManager sm = null;
    SearchProperty sp = null;
    Filter f = null;
    UIFilter uf = null;
    
    try
    {
      List<UIFilter> filters = new ArrayList<UIFilter>();
      sm = getSwlibSearchManager();
      //filter by name
      sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
      f = sm.createMatchesFilter(sp, null, false);
      uf = new UIFilter(f);
      filters.add(uf);
      //filter by description
      sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
      f = sm.createMatchesFilter(sp, null, false);
      filters.add(new UIFilter(f));
      //filter by owner
      sp = sm.createSearchProperty(BasicPropertiesEnum.OWNER);
      f = sm.createMatchesFilter(sp, null, false);
      filters.add(new UIFilter(f));
      m_bCtx = new BasicSearchContext(filters);
    }
    catch(ComponentException ex)
    {
      logger.severe("A ComponentException occurred while setting the basic context on the library page in the method setBCtx", ex);
    }
    catch(Throwable th)
    {
      logger.severe("An Exception occurred while setting the basic context on the library page in the method setBCtx", th);
    }
  }
  
  public BasicSearchContext getBCtx()
  {
    return m_bCtx;
  }
  
  
  /**
   * Builds the advanced panel with name, description and owner match filters, a revision filter of
   * at least 0.1, and maturity and status filters preset to every MaturityType and StateType. As
   * with setBCtx, a failure leaves m_advCtx unchanged.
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
      //filter by name
      sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
      f = sm.createMatchesFilter(sp, null, false);
      uf = new UIFilter(f);
      filters.add(uf);
      //filter by description
      sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
      f = sm.createMatchesFilter(sp, null, false);
      filters.add(new UIFilter(f));
      //filter by revision
      sp = sm.createSearchProperty(BasicPropertiesEnum.REVISION);
      f = sm.createGreaterEqualFilter(sp, 0.1);
      filters.add(new UIFilter(f));
      //filter by Owner
      sp = sm.createSearchProperty(BasicPropertiesEnum.OWNER);
      
      f = sm.createMatchesFilter(sp, null, false);
      filters.add(new UIFilter(f));
      MaturityType[] mats = MaturityType.getAllTypes();
      f = sm.createMaturityFilter(Arrays.asList(mats));
      filters.add(new UIFilter(f));
      StateType[] stats = StateType.getAllTypes();
      f = sm.createStatusFilter(Arrays.asList(stats));
      filters.add(new UIFilter(f));
      m_advCtx = new AdvanceSearchContext(filters);
    }
    catch(ComponentException ex)
    {
      logger.severe("A ComponentException occurred while setting the basic context on the library page in the method setAdvCtx", ex);
    }
    catch(Throwable th)
    {
      logger.severe("An Exception occurred while setting the basic context on the library page in the method setAdvCtx", th);
    }
  }

  public AdvanceSearchContext getAdvCtx()
  {
    return m_advCtx;
  }
  
 
  
  /**
   * Maps the chosen label to the show flags: All sets both, Public sets only public, and Private
   * sets only private. Any other value is stored but leaves the flags unchanged. The table is not
   * reloaded here.
   */
  public void setSharingTypeSelectedChoice(String selectedChoice)
  {
    m_sharingTypeSelectedChoice = selectedChoice ;
    
    if(getSharingTypeAll().equals(getSharingTypeSelectedChoice()))
    {
      m_showPrivate = true;
      m_showPublic = true;
    }
    else if(getSharingTypePublic().equals(getSharingTypeSelectedChoice()))
    {
      m_showPublic = true;
      m_showPrivate = false;
    }
    else if(getSharingTypePrivate().equals(getSharingTypeSelectedChoice()))
    {
      m_showPrivate = true;
      m_showPublic = false;
    }
  }
  
  public String getSharingTypeSelectedChoice()
  {
    return m_sharingTypeSelectedChoice ;
  }
  
  
  public void setFacetSwlibInstalled(String facetSwlibInstalled)
   {
     m_facetSwlibInstalled = facetSwlibInstalled;
   }

  public String getFacetSwlibInstalled()
  {
     return  m_facetSwlibInstalled;
  }
  
  
  public void setIsMultiSelectEnabled(boolean isMultiSelectEnabled)
   {
     m_isMultiSelectEnabled = isMultiSelectEnabled;
   }

  public boolean isIsMultiSelectEnabled()
  {
     return  m_isMultiSelectEnabled;
  } 
  

  public void setUserRoleSelParam(SsaUserRoleSelectorParam userRoleSelParam)
  {
    m_userRoleSelParam = userRoleSelParam;    
  }

  /**
   * Builds the share dialog input from the current selection: the component's URN, its display
   * name in the client locale, and one user or role entry for each access policy already on it.
   * Exactly one selected row is required; none or several raise EMApplicationException before any
   * lookup.
   */
  public SsaUserRoleSelectorParam getUserRoleSelParam()
  {
    m_userRoleSelParam = new SsaUserRoleSelectorParam();
    List<SsaUserRoleBean> ssaUserRoleInputList = new ArrayList<SsaUserRoleBean>();
    List<URN> urnList = new ArrayList<URN>();
    List<String> entityNamesList = new ArrayList<String>();
    List<SSAMyLibraryTableNode> selectedNodeList = getSelectedRows();
    URN compURN = null;
    EMAccessPolicy[] accessPolicyArr = null;
    SsaUserRoleBean userRoleBean = null;
    ComponentSummary compSummary = null;
    
    if(SSAModelUtil.isEmpty(selectedNodeList))
    {
      throw new EMApplicationException(MessageType.ERROR, 
                                       new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_USERROLE_SELECTOR_ERROR"),
                                       new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_USERROLE_SELECTOR_ERROR"));
    }
    
    if(selectedNodeList.size() > 1)
    {
      throw new EMApplicationException(MessageType.ERROR, 
                                       new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_USERROLE_SHARE_ERROR"),
                                       new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_USERROLE_SHARE_ERROR"));
    }    
       
    Locale locale = NLSUtil.getClientLocale();
    
    try
    {          
      for(SSAMyLibraryTableNode node: selectedNodeList)
      {
        compSummary = node.getCompSummary();
        compURN = compSummary.getUrn(); 
        urnList.add(compURN);
        entityNamesList.add(compSummary.getDisplayName(locale));
        
        accessPolicyArr = getSwlibComponentManager().getAccessPolicies(compURN);
        
        for(EMAccessPolicy accessPolicy : accessPolicyArr)
        {
          userRoleBean = new SsaUserRoleBean();
          int granteeType = accessPolicy.getGranteeType();
          userRoleBean.setName(accessPolicy.getGrantee());
          
          // Grantee types are matched by enum ordinal: NORMAL_USER gives "User" and NORMAL_ROLE
          // gives "Role". Any other type leaves the entry's type unset but still lists the entry.
          if(granteeType == EMAccessPolicy.TYPE.NORMAL_USER.ordinal())
          {
            userRoleBean.setType("User");
          }
          else if(granteeType == EMAccessPolicy.TYPE.NORMAL_ROLE.ordinal())
          {
            userRoleBean.setType("Role");
          }
    
          ssaUserRoleInputList.add(userRoleBean);
        }
      }
    }
    catch(ComponentException ce)
    {
      // A component failure shows an error dialog but still returns the parameter, holding
      // whatever entries were gathered before the failure.
      logger.severe("A ComponentException occurred on the library page in the method getUserRoleSelParam", ce);
      String message = SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_USERROLE_SELECTOR_SHARE_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
    }
    catch(Throwable th)
    {
      logger.severe("An Exception occurred on the library page in the method getUserRoleSelParam", th);
    }
    
    m_userRoleSelParam.setUserRoleSelInputList(ssaUserRoleInputList);
    m_userRoleSelParam.setUrnList(urnList);
    m_userRoleSelParam.setEntityNamesList(entityNamesList);
    m_userRoleSelParam.setShowUsers(true);    
    
    return m_userRoleSelParam;
  }
  
  public void setUserRoleUnshareSelParam(SsaUserRoleSelectorParam userRoleUnshareSelParam)
  {
    m_userRoleUnshareSelParam = userRoleUnshareSelParam;    
  }

  /**
   * Same shape as getUserRoleSelParam, but for the unshare dialog: it uses its own error messages
   * and does not call setShowUsers.
   */
  public SsaUserRoleSelectorParam getUserRoleUnshareSelParam()
  {
    m_userRoleUnshareSelParam = new SsaUserRoleSelectorParam();
    List<SsaUserRoleBean> ssaUserRoleInputList = new ArrayList<SsaUserRoleBean>();
    List<URN> urnList = new ArrayList<URN>();
    List<String> entityNamesList = new ArrayList<String>();
    List<SSAMyLibraryTableNode> selectedNodeList = getSelectedRows();
    URN compURN = null;
    EMAccessPolicy[] accessPolicyArr = null;
    SsaUserRoleBean userRoleBean = null;
    ComponentSummary compSummary = null;
    
    if(SSAModelUtil.isEmpty(selectedNodeList))
    {
      throw new EMApplicationException(MessageType.ERROR, 
                                       new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_USERROLE_UNSHARE_ERROR_NOSEL"),
                                       new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_USERROLE_UNSHARE_ERROR_NOSEL"));
    }
    
    if(selectedNodeList.size() > 1)
    {
      throw new EMApplicationException(MessageType.ERROR, 
                                       new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_USERROLE_UNSHARE_ERROR"),
                                       new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_USERROLE_UNSHARE_ERROR"));
    }    
       
    Locale locale = NLSUtil.getClientLocale();
    
    try
    {          
      for(SSAMyLibraryTableNode node: selectedNodeList)
      {
        compSummary = node.getCompSummary();
        compURN = compSummary.getUrn(); 
        urnList.add(compURN);
        entityNamesList.add(compSummary.getDisplayName(locale));
        
        accessPolicyArr = getSwlibComponentManager().getAccessPolicies(compURN);
        
        for(EMAccessPolicy accessPolicy : accessPolicyArr)
        {
          userRoleBean = new SsaUserRoleBean();
          userRoleBean.setName(accessPolicy.getGrantee());
          
          // Grantee type 0 is labelled "User" and every other value "Role".
          if(accessPolicy.getGranteeType() == 0)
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
    catch(ComponentException ce)
    {
      logger.severe("A ComponentException occurred on the library page in the method getUserRoleUnshareSelParam", ce);
      String message = SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_USERROLE_SELECTOR_UNSHARE_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
    }
    catch(Throwable th)
    {
      logger.severe("An Exception occurred on the library page in the method getUserRoleUnshareSelParam", th);
    }
    
    m_userRoleUnshareSelParam.setUserRoleSelInputList(ssaUserRoleInputList);
    m_userRoleUnshareSelParam.setUrnList(urnList);
    m_userRoleUnshareSelParam.setEntityNamesList(entityNamesList);
    
    return m_userRoleUnshareSelParam;
  }

  
  /**
   * Share is disabled by the common rule or when the single selected component is already shared;
   * any exception also disables it. The common check runs first and short-circuits, so get(0) is
   * reached only with exactly one row selected.
   */
  public boolean getDisableShareButton()
  {
    try
    { 
      ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
      List<SSAMyLibraryTableNode> selectedNodeList = getSelectedRows();    
       
      return isShareUnshareButtonDisabled(selectedNodeList) || selectedNodeList.get(0).isShared();
    }
    catch(Throwable th)
    {
      logger.severe("An Exception occurred while deciding whether to enable Share button or not on the My Library page in the method getDisableShareButton", th);
      return true;
    }
  }
  
  /**
   * Mirror of the share rule: unshare requires the single selected component to be shared already.
   */
  public boolean getDisableUnshareButton()
  {
    try
    { 
      ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
      List<SSAMyLibraryTableNode> selectedNodeList = getSelectedRows();
    
      return isShareUnshareButtonDisabled(selectedNodeList) || !selectedNodeList.get(0).isShared();
    }
    catch(Throwable th)
    {
      logger.severe("An Exception occurred while deciding whether to enable Unshare button or not on the My Library page in the method getDisableUnShareButton", th);
      return true;
    }
  }
  
  /**
   * Disabled when no row or more than one row is selected, when only public entries are shown, or
   * when any selected component's creator differs from the current user.
   */
  public boolean isShareUnshareButtonDisabled(List<SSAMyLibraryTableNode> selectedNodeList)
  {
    // if only public entities are being shown, the Share, Unshare and delete buttons stay disabled
    return ( 
        SSAModelUtil.isEmpty(selectedNodeList) || 
        (!m_showPrivate && m_showPublic) || 
        !isOwnerForAllSelectedComps() || 
        selectedNodeList.size() > 1);
  }
  
  /**
   * Delete follows the share rule, so a component that is already shared cannot be deleted from
   * here.
   */
  public boolean getDisableDeleteButton()
  {
    return getDisableShareButton();
  }
  
  /**
   * Enabled only for exactly one selected component whose subtype is assembly or template and
   * whose state is READY. The subtype handles come from setSwlibFilter; if they are still null,
   * the comparison throws and the catch disables the button.
   */
  public boolean getDisableRequestServersButton()
  {
    try
    { 
      ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
      List<SSAMyLibraryTableNode> selectedNodeList = getSelectedRows();
    
      if((SSAModelUtil.isEmpty(selectedNodeList)) || (selectedNodeList.size() != 1))
      {
        return true;
      }
      
      ComponentSummary compSummary = selectedNodeList.get(0).getCompSummary();
      ComponentSubtype selCompSubType = compSummary.getSubtype();
      StateType compState = compSummary.getState();
      
      if(!((m_assemblySubType.equals(selCompSubType)) || (m_templateSubType.equals(selCompSubType))) ||
          !(StateType.READY.equals(compState)))
      {
        return true;
      }
      
      return false;
    }
    catch(Throwable th)
    {
      logger.severe("An Exception occurred while deciding whether to enable Request Servers button or not on the My Library page in the method getDisableRequestServersButton", th);
      return true;
    }
  }
  
  /**
   * Packs the selected summaries into m_entitySelParam and passes it, together with the current
   * view param, through the inter-page message bean, then returns the navigation outcome.
   * m_entitySelParam is built only when the library is configured.
   */
  public String getRequestServersAction()
  {
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    List<ComponentSummary> compList = new ArrayList<ComponentSummary>();
    ComponentSummary compSummary = null;
    List<SSAMyLibraryTableNode> selectedNodeList = getSelectedRows();
    
    for(SSAMyLibraryTableNode node: selectedNodeList)
    {
      compSummary = node.getCompSummary();
      compList.add(compSummary);
    }
    
    m_entitySelParam.setSelectedComponents(compList);
    ipmBean.getParams().put("inputEntitySelParam", m_entitySelParam);
    ViewParam viewParam = SSAModelUtil.getViewParam();
	ipmBean.getParams().put("PREVIOUS_VIEW_PARAM", viewParam);
	    
    return "goto_ssa_request_flow";
  }
  
  /**
   * Compares each creator to the current user name, case-sensitively. A row with a null creator,
   * or a null user name, counts as owned, and an empty selection yields true. Once a mismatch sets
   * the result false, later rows cannot turn it back to true.
   */
  private boolean isOwnerForAllSelectedComps()
  {
    boolean isOwnerForAllSelectedComps = true;
    String entityOwner = null;
    String currentEMUser = null;
    ComponentSummary compSummary = null;
    
    for(SSAMyLibraryTableNode node : getSelectedRows())
    {
      compSummary = node.getCompSummary();
      entityOwner = compSummary.getCreator();
      currentEMUser = SSAModelUtil.getCurrentUserName();
      
      if(!(entityOwner == null || currentEMUser == null))
      {
        if(!(entityOwner.equals(currentEMUser)))
        {
          isOwnerForAllSelectedComps = false; 
        }
      }
    }
    
    return isOwnerForAllSelectedComps;
  }
  
  
  /**
   * Installs a fresh provisioning request context before fetching the manager, so callers need not
   * set one up themselves.
   */
  public ComponentManager getSwlibComponentManager() throws ComponentException, SQLException
  {
    ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
    
    return ComponentManagerFactory.getInstance().getComponentManager();
  }
  
  /**
   * Works like getSwlibComponentManager, but returns the search manager.
   */
  public SearchManager getSwlibSearchManager() throws ComponentException, SQLException
  {
    ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
    
    return ComponentManagerFactory.getInstance().getSearchManager();
  }
  
  public void setUploadCompName(String uploadCompName)
  {
    m_uploadCompName = uploadCompName;
  }

  public String getUploadCompName()
  {
    return m_uploadCompName;
  }
  
  /**
   * Divides the byte limit by 1073741824, rounds up to three decimals and passes the result to the
   * localized tip. Example: 1000000000 bytes gives 0.93132..., which CEILING rounds to 0.932, and
   * 2147483648 gives 2.000. With no limit, the tip is empty.
   */
  public String getMaxUploadSizeTip()
  {
    String tipString = "";
    
    if(uploadMaxFileSize != null)
    {
      BigDecimal bd = new BigDecimal(uploadMaxFileSize);
      BigDecimal allowedInGB = bd.divide(new BigDecimal(1073741824), 3, RoundingMode.CEILING);
      Object[] param = new Object[]{allowedInGB};
      tipString = SSAModelUtil.getStringFromResourceBundle("SSA_MY_LIBRARY_MAX_UPLOAD_SIZE_TIP", param);
    }
    
    return tipString;
  }
  
  /**
   * Creates a component from the uploaded file in three guarded stages. It ensures the user's
   * top-level library folder, rejects a name already used in that folder, then creates the
   * component and uploads the file into it. Each stage turns any failure into an
   * EMApplicationException with its own localized message, so later stages run only after earlier
   * ones succeed.
   */
  public void createSwlibComp(UploadedFile uploadedFile)
  {
    SSASwlibManager swlibManager = null;
    String userSpecificFolderPath = null;
    
    try
    {
      // Ensure the top level folder of the user before trying to generate the entity zip file
      ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
      swlibManager = SSASwlibManager.getInstance();
      // The first element of the returned array is used as the folder's internal path.
      String[] userSpecificFolderArray = swlibManager.ensureUserSpecificSwlibFolderForSSA();
      userSpecificFolderPath = userSpecificFolderArray[0];
    }
    catch(ComponentException ce)
    {
      logger.severe("A ComponentException occurred while getting the user specified top level folder in the method createSwlibComp. Please check if the folder has been deleted.", ce);
      throw new EMApplicationException(MessageType.ERROR,
          new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_SAVE_AS_TEMPLATE_TOP_LEVEL_FOLDER_ERROR"),
          new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_SAVE_AS_TEMPLATE_TOP_LEVEL_FOLDER_ERROR"));
    }
    catch (Throwable th)
    {
      logger.severe("An exception occurred while getting the user specified top level folder in the method createSwlibComp. Please check if the folder has been deleted.", th);
      throw new EMApplicationException(MessageType.ERROR,
          new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_SAVE_AS_TEMPLATE_TOP_LEVEL_FOLDER_ERROR"),
          new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_SAVE_AS_TEMPLATE_TOP_LEVEL_FOLDER_ERROR"));
    }
    
    // check if an entity with this name already exists in the swlib
    try
    {
      // Name uniqueness is checked only within the user's own folder.
      if(swlibManager.entityNameExists(userSpecificFolderPath, getUploadCompName()))
      {
        logger.severe("An error occurred in the method createSwlibComp. A component with this name already exists.", new Object[] {});
              
        throw new EMApplicationException(MessageType.ERROR,
            new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_ENTITY_NAME_EXISTS_ERROR"),
            new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_ENTITY_NAME_EXISTS_ERROR"));
      }
    }
    catch(EMApplicationException ae)
    {
      // The name-exists error raised just above lands in this catch and is rethrown with the same
      // message key.
      throw new EMApplicationException(MessageType.ERROR,
          new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_ENTITY_NAME_EXISTS_ERROR"),
          new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_ENTITY_NAME_EXISTS_ERROR"));
    }
    catch (Throwable th)
    {
      logger.severe("An error occurred in the method createSwlibComp. A component with this name already exists.", new Object[] {});
      
      // Any other failure of the name check is reported with the top-level folder message.
      throw new EMApplicationException(MessageType.ERROR,
          new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_SAVE_AS_TEMPLATE_TOP_LEVEL_FOLDER_ERROR"),
          new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_SAVE_AS_TEMPLATE_TOP_LEVEL_FOLDER_ERROR"));
    }
    
    try
    {
      //Create the Component 
      ComponentState compState = new ComponentState(m_vtComponentType, m_uploadCompSubtype);
      // Type and subtype come from setSwlibFilter. The subtype is assembly unless
      // setUploadCompSubtype changed it after the last filter rebuild.
      ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
      URN parentUrn=cmgr.getURNForInternalPath(userSpecificFolderPath);
      //setting the parentUrn
      compState.setParentUrn(parentUrn);
      // Setting compState properties
      compState.setDisplayName(m_uploadCompName);
      compState.setDescription(m_uploadCompDesc);
      
      //step2: add files to the component
      String uploadedFileName = uploadedFile.getFilename();
      long uploadedFileLength = uploadedFile.getLength();
      String uploadedFileContentType = uploadedFile.getContentType();
      InputStream uploadFileStream = uploadedFile.getInputStream();
      String fileNameInFs = uploadedFileName;
      
      StorageManager smgr = StorageManagerFactory.getInstance().getStorageManager();
      WriteableFileSet wfs = smgr.newDefaultWriteableFileSet();
      // The file set only declares the entry by name and content type; its bytes are uploaded
      // after the component exists.
      wfs.addFileEntry(fileNameInFs, uploadedFileContentType, true);
      compState.setFileSet(wfs);
      
      //If it is an assembly then add the descriptor as attachment file
      if(m_assemblySubType.equals(m_uploadCompSubtype))
      {
              // For assemblies, the OVF descriptor is extracted from the uploaded archive and
              // attached as descriptor.ovf. Its size is the UTF-8 byte count, so it matches the
              // stream built from the same bytes.
              VtSwlibAssemblyManager assemblyMgr =  VtSwlibComponentsManagerFactory.getFactoryInstance().getVtAssemblyManager();
              String ovfDescriptor = assemblyMgr.getOvfFromOvaInputStream(uploadFileStream);
              int descriptorSize = ovfDescriptor.getBytes("UTF-8").length;
              InputStream ovfStream =  new ByteArrayInputStream(ovfDescriptor.getBytes("UTF-8"));
              compState.addAttachment("descriptor.ovf", ovfStream, descriptorSize, "OVF", false);
      }
      
      // Create component
      Component comp = cmgr.newComponent(compState);
      // Get the urn
      URN compURN = comp.getUrn();
      
      // The component is created before any content is sent, because the upload info is keyed by
      // its URN.
      FileTransferManager ftmgr = FileTransferManagerFactory.getInstance().getFileTransferManager();
      
      // Reopen the upload stream
      uploadFileStream.close();
      // The descriptor extraction may have read from the first stream, so a fresh one is opened
      // for the upload after the first is closed.
      uploadFileStream = uploadedFile.getInputStream();

      // Get a single fileEntry stream upload info
      FileEntryStreamUploadInfo isInfo1 = ftmgr.createFileEntryStreamUploadInfo(fileNameInFs, uploadFileStream, uploadedFileLength, null ,uploadedFileContentType);
      
      // Holds a single entry, keyed by the same name that was declared in the file set, with the
      // original length and content type.
      Map<String, FileEntryStreamUploadInfo> streamMap = new HashMap<String, FileEntryStreamUploadInfo>();
      
      streamMap.put(fileNameInFs, isInfo1);
      
      if (!SSAModelUtil.isEmpty(streamMap))
      {
          FileSetStreamUploadInfo fsUploadInfo = ftmgr.createFileSetStreamUploadInfo(compURN, streamMap);
          if(!SSAModelUtil.isEmpty(fsUploadInfo))
          {
            comp = cmgr.uploadFiles(fsUploadInfo);
              
            String args = m_uploadCompName;
            String message = null;
              
            message = SSAModelUtil.getStringFromResourceBundle("SSA_MY_LIBRARY_CREATE_ENTITY_SUCCESS");
              
            // The success text is formatted with the component name as its only argument.
            message = MessageFormat.format(message, args);
              
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, message, true, "emT:inlineMsgParentLayout");
          }
      }
    }
    catch(Throwable th)
    {
      // Any failure after the folder and name checks, including the upload itself, is reported as
      // a create-entity error.
      logger.severe("An error occurred in the method createSwlibComp while creating the component.", new Object[] {});
      
      throw new EMApplicationException(MessageType.ERROR,
          new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_CREATE_ENTITY_ERROR"),
          new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_MY_LIBRARY_CREATE_ENTITY_ERROR"));
    }
  }
  
  /**
   * Disabled unless the privilege check in initializeMyLibraryData succeeded and returned true.
   */
  public boolean isDisableCreateEntityButton()
  {
    return !m_userHasCreateEntityPriv;
  }
  
  /**
   * Rendered only when the user's quota allows saving to the library.
   */
  public boolean isRenderCreateEntityButton()
  {
    return m_allowCreateEntity;
  }
  
  public void setUploadCompSubtype(ComponentSubtype uploadCompSubtype)
  {
    m_uploadCompSubtype = uploadCompSubtype;
  }

  public ComponentSubtype getUploadCompSubtype()
  {
    return m_uploadCompSubtype;
  }
  /**
   * Returns the subtype handle set by setSwlibFilter; null before the first table load.
   */
  public ComponentSubtype getUploadCompTemplate()
  {
    return m_templateSubType;
  }

  /**
   * Like the template getter, this is null until setSwlibFilter has run.
   */
  public ComponentSubtype getUploadCompAssembly()
  {
    return m_assemblySubType;
  }
  public void setUploadCompDesc(String uploadCompDesc)
  {
    m_uploadCompDesc = uploadCompDesc;
  }

  public String getUploadCompDesc()
  {
    return m_uploadCompDesc;
  }
  public void setTableNodes(List<SSAMyLibraryTableNode> tableNodes)
  {
    m_tableNodes = tableNodes;
  }

  public List<SSAMyLibraryTableNode> getTableNodes()
  {
    return m_tableNodes;
  }
  
  public void setSelectedRows(List<SSAMyLibraryTableNode> selectedRows)
  {
    m_selectedRows = selectedRows;
  }

  /**
   * Null until initializeMyLibraryData runs with the library configured, unless the setter
   * supplied a list earlier.
   */
  public List<SSAMyLibraryTableNode> getSelectedRows()
  {
    return m_selectedRows;
  }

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
  
  public boolean isIsSwlibConfigured()
  {
    return m_isSwlibConfigured;
  }
  /**
   * Turned on only when an upload size limit was read; getMaxUploadSizeTip supplies the matching
   * text.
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
