/*
 * Backs a software library entity selector page or region: it builds the basic and advanced search
 * panels, runs searches into table rows, tracks the user's selection, and can delete one entity or
 * quick-create a new one. The managed entity selector parameter must be set before the
 * post-construct hook runs. init then reads the parameter and dispatches on the type of its
 * SwlibContext to loadDataFromSimpleSearchContext or loadDataFromMyLibraryContext. These call
 * processSearch, processResults and, for a library context, processActions. Quick create needs a
 * fixed order of calls: a subtype is selected, then prepareForQuickCreate builds the
 * ComponentState and region parameters, then quickCreateEntity creates the entity and uploads its
 * files. Selected rows are mirrored back into the parameter object.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.view.rich.model.AttributeCriterion;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.sysman.emInternalSDK.core.sec.quota.QuotaOperationResult;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.ActionsParam;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor;
import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.MyLibraryContext;
import oracle.sysman.emSDK.core.swlib.pojo.MyLibraryCustomAction;
import oracle.sysman.emSDK.core.swlib.pojo.ResultsParam;
import oracle.sysman.emSDK.core.swlib.pojo.SimpleSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.SwlibContext;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.core.swlib.pojo.UISearchParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIStateHandler;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.authz.perms.SystemPermission;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.ComponentTypeMetadata;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.ORFilter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.component.search.SearchResultFieldsEnum;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.swlib.storage.StorageManager;
import oracle.sysman.emSDK.swlib.storage.StorageManagerFactory;
import oracle.sysman.emSDK.swlib.storage.StoragePluginType;
import oracle.sysman.emSDK.swlib.storage.WriteableFileSet;
import oracle.sysman.emSDK.swlib.storage.txfr.FileEntryStreamUploadInfo;
import oracle.sysman.emSDK.swlib.storage.txfr.FileSetStreamUploadInfo;
import oracle.sysman.emSDK.swlib.storage.txfr.FileTransferManager;
import oracle.sysman.emSDK.swlib.storage.txfr.FileTransferManagerFactory;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibUtil;
import oracle.sysman.swlib.common.SwlibAccessControl;
import oracle.sysman.swlib.common.util.QuotaUtil;
import oracle.sysman.swlib.common.util.TenantUtil;
import oracle.sysman.swlib.impl.component.CategoryURN;
import oracle.sysman.swlib.impl.component.ComponentManagerImpl;
import oracle.sysman.swlib.impl.component.metadata.TypeMetadataImpl;
import oracle.sysman.swlib.impl.component.metadata.schema.CompSubtypeCreateUISpecDef;
import oracle.sysman.swlib.impl.component.metadata.schema.CompSubtypeUISpecModesDef;
import oracle.sysman.swlib.impl.component.metadata.schema.ContentDef;
import oracle.sysman.swlib.impl.component.metadata.schema.CreateContentSequenceSpecDef;
import oracle.sysman.swlib.impl.component.metadata.schema.CustomTltSubtypeSpecModesDef;
import oracle.sysman.swlib.impl.component.metadata.schema.QcContentSpecDef;
import oracle.sysman.swlib.impl.component.metadata.schema.UsageTypeDef;
import oracle.sysman.swlib.impl.component.search.SearchManagerImpl;
import oracle.sysman.swlib.spi.component.search.SearchFilter;
import oracle.sysman.swlib.spi.storage.AbstractWriteableFileSet;

import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

/**
 * Managed Bean containing data for the entity selector page.
 * 
 */

public class EntitySelectorPageModelBean extends BaseSearch
{
    /**
     * Logger used only when reloading the advanced search turns a ComponentException into an
     * application exception.
     */
    private static final Logger s_log = Logger.getLogger("sdkcore.swlib.ui");

    /**
     * Input parameter for the page; init throws if it is still null, and setSelectedComponents
     * writes the chosen summaries back into it.
     */
    EntitySelParam               m_selParam                = null;
    /**
     * Rows the user has selected; deleteEntity acts only when it holds exactly one row.
     */
    List<TableNode>              m_selectComp              = null;
    /**
     * Rows shown in the results table; setTableRows rebuilds this list unless the mode is null or
     * ONLY_SEARCH_PANEL.
     */
    List<TableNode>              m_tableRows               = null;
    /**
     * Columns the results table may show; while this is null every column counts as rendered and
     * visible.
     */
    Map<ColumnDescriptor, ColumnDescriptor> m_columnDescriptors = null;
    /**
     * Filter from the input parameter that processBasicQuery joins to each basic query through
     * addHiddenFilters.
     */
    Filter                       m_hiddenFilter            = null;
    boolean                      m_isBasicMode             = false;
    /**
     * Starts as true and is overwritten from ResultsParam in processResults.
     */
    boolean                      m_isMultiSelect           = true;
    /**
     * Both this flag and the advanced link flag become true only when basic and advanced search
     * contexts are both supplied, so the user can switch panels.
     */
    boolean                      m_basicButton             = false;
    boolean                      m_advLink                 = false;
    /**
     * True only in READ_ONLY mode; it also selects the empty-table text.
     */
    boolean                      m_isReadOnly              = false;
    /**
     * Quick-create subtypes offered to the user: the candidates in m_qcstlist minus those whose
     * metadata is hidden or not creatable from the UI.
     */
    ArrayList<ComponentSubtype>  m_subtypes                = null;
    ComponentSubtype             m_selectedSubtype         = null;
    ComponentType                m_selectedType            = null;
    /**
     * True only when at least one quick-create candidate exists and the user holds SUPER_USER or
     * the create-any privilege.
     */
    private boolean              m_createEnabled           = false;
    /**
     * Subtypes whose metadata declares a quick-create spec, gathered from the single-valued TYPE
     * filter of the advanced search.
     */
    private List<ComponentSubtype> m_qcstlist              = null;
    /**
     * Resource bundle for page titles and empty-table texts, loaded per call in the client locale.
     */
    private static String        m_rscBundle               = "oracle.sysman.sdkImpl.core.swlib.ui.SdkcoreSwlibPublicUiMsg";
    /**
     * Key of the empty-table text shown after a query has run and found nothing.
     */
    private String               SEARCH_TABLE_EMPTY_TEXT   = "SEARCH_TABLE_EMPTY_TEXT";
    /**
     * Key of the empty-table text shown before any query has run.
     */
    private String               SEARCH_TABLE_NOT_EXE_QUERY = "SEARCH_TABLE_NOT_EXE_QUERY";
    private String               DFLT_ENTITY_SEL_PAGE_TITLE = "DFLT_ENTITY_SEL_PAGE_TITLE";
    private String               DFLT_ENTITY_SEL_REGION_PAGE_TITLE = "DFLT_ENTITY_SEL_REGION_PAGE_TITLE";
    private String               m_pageTitle               = null;
    private List<MyLibraryCustomAction> m_customActionList = null;
    private Map<String, MyLibraryCustomAction> m_customActionMap = new HashMap<String, MyLibraryCustomAction>();
    /**
     * Panel layout mode copied from the input parameter in init; the render methods below branch
     * on it.
     */
    private EntitySelParam.Mode  m_mode                    = EntitySelParam.Mode.DEFAULT;
    private boolean              m_frameworkActionsDisabled  = false;
    private boolean              m_customActionsDisabled    = false;
    private SwlibContext         m_swlibContext;
    /**
     * Task flow used for quick create when the subtype's spec asks for the default region or names
     * none.
     */
    private final String         DEFAULT_QC_REGION         = "/WEB-INF/sdk/core/regions/swlib/sdkcore-regions-swlib-quickcreate-taskflow.xml#sdkcore-regions-swlib-quickcreate-taskflow";
    /**
     * Action handler class used when the quick-create spec asks for the default handler.
     */
    private final String         DEFAULT_QC_ACTIONHANDLER  = "oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.DefaultQuickCreateActionHandler";
    /**
     * Task flow shown in the quick-create dialog; prepareForQuickCreate may replace it from the
     * subtype's quick-create spec.
     */
    private String               taskFlowId                = DEFAULT_QC_REGION;
    /**
     * Parameters passed to the quick-create region; prepareForQuickCreate replaces the map, and
     * quickCreateEntity reads the "filestreamMap" entry the region puts into it.
     */
    private Map                  m_regionInputParam        = null;
    /**
     * State of the entity being quick-created, built in prepareForQuickCreate and consumed by
     * quickCreateEntity and getQcreateDialogTitle.
     */
    private ComponentState       m_compState               = null;
    /**
     * Parent folder for new entities; processActions requires it from ActionsParam once
     * quick-create candidates exist.
     */
    private CategoryURN          m_defaultFolder           = null;
    /**
     * Type taken from the single TYPE filter value in processActions; setCsubtype and
     * prepareForQuickCreate depend on it.
     */
    private ComponentType        m_ctype                   = null;
    private String               m_csubtype                = null;
    /**
     * The storage plugin type and location name below are both required from ActionsParam when
     * quick create is possible, and they pick where new files are written.
     */
    private StoragePluginType    m_storagePluginType       = null;
    private String               m_locationName            = null;
    private String               m_actionHandler           = null;
    /**
     * Tenant privilege captured once during init; isTenantDataAllowed also requires tenancy to be
     * enabled.
     */
    boolean                      m_tenantDataAllowed;
    /**
     * Table selection state; init replaces it with an empty set each time it runs.
     */
    private RowKeySet            m_selectionState          = new RowKeySetImpl();

    public boolean isMultiSelect()
    {
        return m_isMultiSelect;
    }

    public boolean isReadOnly()
    {
        return m_isReadOnly;
    }

    /**
     * Falls back to the localized default title only when the parameter supplied no title; a
     * supplied title is returned as is.
     */
    public String getPageTitle()
    {
        if (m_pageTitle == null)
        {
            ResourceBundle rb = ResourceBundle.getBundle(m_rscBundle, NLSUtil.getClientLocale());
            return rb.getString(DFLT_ENTITY_SEL_PAGE_TITLE);
        }
        return m_pageTitle;
    }
    
    /**
     * Shares m_pageTitle with getPageTitle and differs only in the default key used for the region
     * form.
     */
    public String getRegionPageTitle()
    {
        if (m_pageTitle == null)
        {
            ResourceBundle rb = ResourceBundle.getBundle(m_rscBundle, NLSUtil.getClientLocale());
            return rb.getString(DFLT_ENTITY_SEL_REGION_PAGE_TITLE);
        }
        return m_pageTitle;
    }

    /**
     * The init call needs m_selParam, so the entity selector parameter has to be injected as a
     * managed property, which happens before this hook.
     */
    @PostConstruct
    public void initializeData()
    {
        init();
    }

    public void setEntitySelParam(EntitySelParam selParam)
    {
        m_selParam = selParam;        
    }
    
    public EntitySelParam getEntitySelParam()
    {
        return m_selParam;
    }

    /**
     * Reports false when the factory yields no storage manager, so a missing manager is treated
     * like unconfigured storage.
     */
    private boolean isSwlibConfigured() throws StorageException
    {
        StorageManager smgr = StorageManagerFactory.getInstance().getStorageManager();
        return null != smgr ? smgr.isWriteableStorageConfigured() : false;
    }
    
    /**
     * Copies settings from the parameter, resets the selection, then loads the page from the
     * context; any failure, including the wrong-context error thrown here, is passed to
     * SWLibUtil.throwEMException.
     */
    private void init()
    {        
        if (m_selParam == null)
        {
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("An error was encountered during the load of this region."), 
                    new LocalizedMessage("Null input param is not expected for entity selector"));                    
        }
        
        m_pageTitle         = m_selParam.getPageTitle();
        m_latest            = m_selParam.isLatestRevisions();
        m_hiddenFilter      = m_selParam.getHiddenFilter();
        // Basic and advanced panels start with the same AND/OR setting from the parameter.
        m_basicAndConj      = m_selParam.isANDConj();
        m_advAndConj        = m_selParam.isANDConj();        
        m_swlibContext      = m_selParam.getSwlibContext();
        m_mode              = m_selParam.getMode();
        m_selectionState = new RowKeySetImpl();
       
        try
        {
            // The swlib context is set up before the privilege check and any search below.
            SWLibUtil.setSwlibContext();

            m_tenantDataAllowed = SwlibAccessControl.hasTenantPriv();
            
            // Passing null clears the local selection and also sets the parameter's selected
            // components to null.
            setSelectedComponents(null);
            // When the search is not run on load, the table gets an empty row list rather than
            // stale rows, unless the mode skips the table.
            if (!m_selParam.isExecuteOnLoad())
            {                
                setTableRows(null);
            }
            
            // Only SimpleSearchContext and MyLibraryContext are supported; a library context also
            // needs writable storage and sets up actions.
            if (m_swlibContext instanceof SimpleSearchContext)
            {
                loadDataFromSimpleSearchContext();
            }
            else if (m_swlibContext instanceof MyLibraryContext)
            {
                loadDataFromMyLibraryContext();
            }
            else
            {
                throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("An error was encountered during the load of this region."), 
                        new LocalizedMessage("Input context should be of type SimpleSearchContext or MyLibraryContext"));
            }            
        }
        catch (Exception e)
        {
            SWLibUtil.throwEMException(e, "An error was encountered during the load of this region.");
        }       
    }
    
    /**
     * Runs the search setup; in ONLY_SEARCH_PANEL mode the results go to the caller's listener
     * instead of this page's table, which setTableRows skips in that mode.
     */
    public void loadDataFromSimpleSearchContext() throws ComponentException
    {        
        ComponentSummary[] results = processSearch();
        
        // Results are non-null only when executeOnLoad made processSearch run a query, so the
        // listener is not called otherwise.
        if(EntitySelParam.Mode.ONLY_SEARCH_PANEL.equals(m_mode) && results != null)
        {
            boolean advMode = false;                    
            BasicSearchContext bCtx = m_swlibContext.getUISearchParam().getBasicSearchContext();
            AdvanceSearchContext advCtx = m_swlibContext.getUISearchParam().getAdvancedSearchContext();
            // Both contexts: the listener is told advanced when the page did not start in basic
            // mode; advanced only: true; basic only: false.
            if (bCtx != null && advCtx != null)
            {
                advMode = !m_isBasicMode;
            }
            else if (advCtx != null)
            { 
               advMode = true;
            }
            else if (bCtx != null)
            {
                advMode = false;
            }
             
            m_swlibContext.getUISearchParam().getListener().execute(results, advMode, null);   
        }         
        processResults();                              
    }

    /**
     * Library pages additionally set up framework and custom actions, and refuse to load when
     * writable storage is not configured.
     */
    public void loadDataFromMyLibraryContext() throws Exception
    {
        if (isSwlibConfigured())
        {
            processSearch();
            processResults();
            processActions();
        }
        else
        {
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("An error was encountered during the load of this region."), 
                    new LocalizedMessage("Software Library is not configured"));
        }
    }
    
    /**
     * Builds search page definitions for whichever contexts exist and, if executeOnLoad is set,
     * runs the matching query; returns null when no query ran.
     */
    public ComponentSummary[] processSearch() throws ComponentException
    {
        UISearchParam uiSearchParam = m_swlibContext.getUISearchParam();
        BasicSearchContext bCtx = uiSearchParam.getBasicSearchContext();
        AdvanceSearchContext advCtx = uiSearchParam.getAdvancedSearchContext();
        if (bCtx == null && advCtx == null)
        {
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("An error was encountered during the load of this region."),
                    new LocalizedMessage("At least one of the search context must be not null."));
        }

        ComponentSummary[] results = null;
        // With both contexts, both definitions are loaded so the user can switch later, and
        // UISearchParam.isBasicMode decides which query runs first.
        if (bCtx != null && advCtx != null)
        {
            m_basicButton = true;
            m_advLink = true;
            m_isBasicMode = uiSearchParam.isBasicMode();
            m_basicAndConj = m_selParam.isANDConj();
            m_advAndConj   = m_selParam.isANDConj();
            loadSearchPageDef(bCtx.getUIFilters(), false);
            loadSearchPageDef(advCtx.getUIFilters(), true);
                                               
            if (m_selParam.isExecuteOnLoad())
            {
                if (m_isBasicMode)
                {
                    results = processBasicQuery(getBasicQueryDescriptor());
                }
                else
                {
                    results = processQuery(getAdvQueryDescriptor());
                }
            }                                 
        }
        else if (advCtx != null)                                                          
        {
            // Only an advanced context forces advanced mode; the basic-only branch below forces
            // basic mode in the same way.
            m_isBasicMode = false;
            m_advAndConj = m_selParam.isANDConj();
            loadSearchPageDef(advCtx.getUIFilters(), true);
            if (m_selParam.isExecuteOnLoad())
            {
                results = processQuery(getAdvQueryDescriptor());
            }
        }
        else if (bCtx != null)
        {
            m_isBasicMode = true;
            m_basicAndConj = m_selParam.isANDConj();
            loadSearchPageDef(bCtx.getUIFilters(), false);
            if (m_selParam.isExecuteOnLoad())
            {
                results = processBasicQuery(getBasicQueryDescriptor());
            }
        }
        
        return results;
    }
    
    /**
     * Copies table behaviour from ResultsParam, which must be non-null or this throws.
     */
    public void processResults()
    {
        ResultsParam resultsParam = m_swlibContext.getResultsParam();
        m_isMultiSelect = resultsParam.isMultiSelect();
        m_columnDescriptors = resultsParam.getColumnDescriptors();
        m_isReadOnly = EntitySelParam.Mode.READ_ONLY.equals(m_mode);
    }
    
    /**
     * Reads the action settings and, unless framework actions are disabled, works out which
     * subtypes can be quick-created and whether the user may create.
     */
    public void processActions() throws Exception
    {
        ActionsParam ap = m_selParam.getSwlibContext().getActionsParam();
        if (ap == null)
        {
            // Without ActionsParam the action flags keep their previous values and quick create
            // stays off.
            return;
        }
        m_frameworkActionsDisabled = ap.getDisableFrameworkActions();
        m_customActionsDisabled = ap.getDisableCustomActions();        
        // Custom actions are registered even when framework actions are disabled.
        setCustomActionList(ap.getCustomActionList());
        // Quick create is reset to off here and enabled only at the privilege check below.
        m_createEnabled = false;
               
        if (m_frameworkActionsDisabled)
        {
            return;
        }
        // Quick create is only offered when an advanced search context is present
        AdvanceSearchContext advCtx = m_selParam.getSwlibContext().getUISearchParam().getAdvancedSearchContext();
        if (advCtx == null)
        {            
            return;
        }        
                              
        List<UIFilter> uifilters = advCtx.getUIFilters();
        m_qcstlist = new ArrayList<ComponentSubtype>();
        // Only the first filter on the TYPE property is examined, because the break below ends the
        // loop after it whether or not it yielded candidates.
        for (UIFilter filter : uifilters)
        {
            SearchFilter sf = (SearchFilter)filter.getFilter();                             
            SearchProperty sp = sf.getProperty();
            String name = sp.getName();            
            if (!name.equals(SWLibUtil.SearchFiltersUiMetadata.TYPE.getName()))
            {
                continue;
            }          
            List<? extends Object> values = sf.getValues();           
            // A TYPE filter with two or more values leaves m_qcstlist empty, so quick create is
            // not offered.
            if (values.size() == 1)
            {            
                List<ComponentSubtype> stlist = filter.getSubtypes();           
                // The single TYPE value is an internal type name.
                m_ctype = ComponentType.fromInternalName((String)sf.getValues().get(0));
                if (stlist == null)
                {                                    
                    // Without an explicit subtype list all its subtypes become candidates.
                    stlist = Arrays.asList(m_ctype.getSubtypeIdentifiers());
                }
                
                // For the generic component type, SUB_Generic is skipped and a subtype qualifies
                // only when its component UI spec has a create section with a quick-create entry.
                if (ComponentType.COMPONENT.equals(m_ctype))
                {
                    for (ComponentSubtype st : stlist)
                    {
                        TypeMetadataImpl type = (TypeMetadataImpl)st.getMetadata();
                        if (!st.getInternalName().equals("SUB_Generic"))
                        {
                            CompSubtypeUISpecModesDef uiSpec = type.getCompSubtypeUISpecModes();                                
                            CompSubtypeCreateUISpecDef createSpec = uiSpec.getCreate();                
                            if (createSpec != null && createSpec.getQuickCreate() != null)
                            {                                                    
                                m_qcstlist.add(st);
                            }                                                                                         
                        }
                    }
                }
                else
                {  // custom type case
                    // Other types use the custom subtype spec instead; the spec itself must be
                    // non-null or this throws.
                    for (ComponentSubtype st : stlist)
                    {
                        TypeMetadataImpl type = (TypeMetadataImpl)st.getMetadata();
                        CustomTltSubtypeSpecModesDef cutomUISpec = type.getCustomTltSubtypeSpecModes();
                        CreateContentSequenceSpecDef createDef = cutomUISpec.getCreate(); 
                        if (createDef != null && createDef.getQuickCreate() != null)
                        {
                            m_qcstlist.add(st);
                        }
                    }
                }
            }
            break;              
        }
        
        // Quick create needs a target folder and storage location, so their absence is an error
        // only when at least one candidate subtype exists.
        if (m_qcstlist.size() > 0)
        { 
            // Check for default folder and storage location
            if (ap.getDefaultFolder() == null)
            {
                throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("An error was encountered during the load of this region."), 
                        new LocalizedMessage("Default folder should be present to enable framework actions."));                    
            }
            // The default folder must be a CategoryURN, otherwise this cast throws.
            m_defaultFolder = (CategoryURN)ap.getDefaultFolder();
            if (ap.getStoragePluginType() == null ||
                    ap.getLocName() == null)
            {
                throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("An error was encountered during the load of this region."), 
                        new LocalizedMessage("Default storage location details should be present to enable framework actions."));                    
            }
            m_storagePluginType = ap.getStoragePluginType();
            m_locationName = ap.getLocName();  
            boolean hasCreateAny = SwlibAccessControl.hasCreateAnyPriv();
                        
            final EMSecurityContext sc = EMSecurityContext.getSecurityContext();
            final EMAuthzService as = sc.getEMAuthzService();
            // Super users may create even without the create-any privilege; for example
            // superUser=false and hasCreateAny=true still gives m_createEnabled=true.
            boolean superUser = as.checkEMPermission(new SystemPermission("SUPER_USER"));
            m_createEnabled = superUser || hasCreateAny;            
        }
                                                              
        // Built from the candidates only; when m_qcstlist is empty the offered list stays empty.
        m_subtypes = new ArrayList<ComponentSubtype>();
        try
        {                               
            // Skip subtypes that are hidden or not creatable from the UI
            for (ComponentSubtype subtype : m_qcstlist)
            {     
                final ComponentTypeMetadata ctm = subtype.getMetadata();
                boolean hidden = false;
                boolean createAllowed = true;
                // Metadata that is not TypeMetadataImpl is treated as visible and creatable.
                if (ctm instanceof TypeMetadataImpl)
                {
                    hidden = ((TypeMetadataImpl)ctm).isHidden();
                    createAllowed = ((TypeMetadataImpl)ctm).isCreateOpAllowedFromUI();
                }
                
                if (!hidden && createAllowed)
                {
                    m_subtypes.add(subtype);           
                }
            }
        }
        catch (Exception e)
        {
            SWLibUtil.throwEMException(e, null);
        }       
    }

    public boolean isBasicButtonRendered()
    {
        return m_basicButton;
    }

    public boolean isAdvLinkRendered()
    {
        return m_advLink;
    }
           
    /**
     * Picks the empty-table text in order: read-only mode, then whether a query has run, then the
     * not-yet-run text.
     */
    public String getEmptyText()
    {
        ResourceBundle rb = ResourceBundle.getBundle(m_rscBundle,NLSUtil.getClientLocale());
        String text = null;
        if (m_isReadOnly)
        {
            text = rb.getString("NO_ENTITIES_FOUND_LBL");
        }
        else if (m_executedQuery)
        {
            text = rb.getString(SEARCH_TABLE_EMPTY_TEXT);
        }
        else
        {
            text = rb.getString(SEARCH_TABLE_NOT_EXE_QUERY);
        }

        return text;
    }
    
    /**
     * Joins the user filter and the hidden filter in one combined filter; for example and=true
     * gives AND(filter, hidden) so both must match, while false gives OR(filter, hidden) so either
     * may.
     */
    @Override
    public Filter addHiddenFilters(SearchManager sm, boolean and, Filter filter)
    {
        Filter newFilter;
        if (and)
        {
            newFilter = sm.createANDFilter();
            ((ANDFilter)newFilter).addFilter(filter);
            ((ANDFilter)newFilter).addFilter(m_hiddenFilter);
        }
        else
        {
            newFilter = sm.createORFilter();
            ((ORFilter)newFilter).addFilter(filter);
            ((ORFilter)newFilter).addFilter(m_hiddenFilter);
        }
        return newFilter;
    }
    
    /**
     * Converts search results into table nodes; null results give an empty list, and nothing
     * changes when the mode is null or ONLY_SEARCH_PANEL.
     */
    @Override
    public void setTableRows(ComponentSummary[] comps)
    {
        if (null != m_selParam.getMode() && (!EntitySelParam.Mode.ONLY_SEARCH_PANEL.equals(m_selParam.getMode())))
        {
            List<TableNode> nodes = new ArrayList<TableNode>();
            if (comps != null)
            {
                for (ComponentSummary cs : comps)
                {
                    TableNode tn = new TableNode(cs);
                    nodes.add(tn);
                }
            }
            m_tableRows = nodes;
        }
    }
    
    /**
     * Keeps the selected nodes and writes their summaries, in the same order, into the parameter;
     * null clears both, and isDeleteEnabled reads the parameter's copy.
     */
    public void setSelectedComponents(List<TableNode> selectedNodes)
    {
        m_selectComp = selectedNodes;
        List<ComponentSummary> comps = null;
        if (null != selectedNodes) 
        {
            comps = new ArrayList<ComponentSummary>();
            for(TableNode node : selectedNodes)
            {
                comps.add(node.getComponentSummary());
            }
        }
        m_selParam.setSelectedComponents(comps);
    }
    
    public List<TableNode> getSelectedComponents()
    {
        return m_selectComp;
    }
        
    public List<TableNode> getTableRows()
    {
        return m_tableRows;
    }
    
    /**
     * Switching mode runs the matching query at once, so the table immediately shows results for
     * the new panel.
     */
    public void setBasicMode(boolean basicMode)
    {
        this.m_isBasicMode = basicMode;
        
        if (this.m_isBasicMode)
        {
            processBasicQuery(getBasicQueryDescriptor());
        }
        else
        {
            processQuery(getAdvQueryDescriptor());
        }
    }

    public boolean isBasicMode()
    {
        return this.m_isBasicMode;
    }
    
    /**
     * Each Rendered method below asks whether the column is configured at all; each Visible method
     * asks whether it starts shown.
     */
    public boolean isTypeColumnRendered()
    {
        return isColumnKeyPresent(ColumnDescriptor.TYPE);
    }

    public boolean isTypeColumnVisible()
    {
        return isColumnVisible(ColumnDescriptor.TYPE);
    }

    public boolean isSubtypeColumnRendered()
    {
        return isColumnKeyPresent(ColumnDescriptor.SUBTYPE);
    }
    
    public boolean isSubtypeColumnVisible()
    {
        return isColumnVisible(ColumnDescriptor.SUBTYPE);
    }

    public boolean isFolderColumnRendered()
    {
        return isColumnKeyPresent(ColumnDescriptor.FOLDER);
    }
    
    public boolean isFolderColumnVisible()
    {
        return isColumnVisible(ColumnDescriptor.FOLDER);        
    }

    public boolean isRevisionColumnRendered()
    {
        return isColumnKeyPresent(ColumnDescriptor.REVISION);
    }
    
    public boolean isRevisionColumnVisible()
    {
        return isColumnVisible(ColumnDescriptor.REVISION);
    }

    public boolean isStatusColumnRendered()
    {
        return isColumnKeyPresent(ColumnDescriptor.STATUS);
    }
    
    public boolean isStatusColumnVisible()
    {
        return isColumnVisible(ColumnDescriptor.STATUS);
    }

    public boolean isMaturityColumnRendered()
    {
        return isColumnKeyPresent(ColumnDescriptor.MATURITY);
    }
    
    public boolean isMaturityColumnVisible()
    {
        return isColumnVisible(ColumnDescriptor.MATURITY);
    }

    public boolean isDescriptionColumnRendered()
    {
        return isColumnKeyPresent(ColumnDescriptor.DESCRIPTION);
    }
    
    public boolean isDescriptionColumnVisible()
    {
        return isColumnVisible(ColumnDescriptor.DESCRIPTION);
    }

    public boolean isOwnerColumnRendered()
    {
        return isColumnKeyPresent(ColumnDescriptor.OWNER);
    }
    
    public boolean isOwnerColumnVisible()
    {
        return isColumnVisible(ColumnDescriptor.OWNER);
    }

    public boolean isCreateOnColumnRendered()
    {
        return isColumnKeyPresent(ColumnDescriptor.CREATED_ON);
    }
    
    public boolean isCreateOnColumnVisible()
    {
        return isColumnVisible(ColumnDescriptor.CREATED_ON);
    }

    public boolean isSizeColumnRendered()
    {
        return isColumnKeyPresent(ColumnDescriptor.SIZE);
    }

    public boolean isSizeColumnVisible()
    {
        return isColumnVisible(ColumnDescriptor.SIZE);
    } 
    
    /**
     * True when no descriptor map was given or the map holds an entry for the key; for example a
     * map with only TYPE renders TYPE but not SIZE.
     */
    public boolean isColumnKeyPresent(ColumnDescriptor desc)
    {        
        return (m_columnDescriptors == null) || (m_columnDescriptors.get(desc) != null);
    }
    
    /**
     * Columns are visible by default; only a descriptor present in the map can hide one, and the
     * flag is read from the descriptor passed in.
     */
    public boolean isColumnVisible(ColumnDescriptor desc)
    {
        boolean visible = true;
        if (m_columnDescriptors != null && m_columnDescriptors.get(desc) != null)
        {
            visible = !desc.isInVisible();     
        }
        return visible;
    }
    
    public boolean isCreateEnabled()
    {
        return m_createEnabled;
    }
    
    public List<ComponentSubtype> getSubtypes()
    {
        return m_subtypes;
    }

    /**
     * Keeps the internal subtype name in step with the selected subtype; a null argument throws
     * NullPointerException.
     */
    public void setSelectedSubtype(ComponentSubtype selectedSubtype)
    {
        m_selectedSubtype = selectedSubtype;
        m_csubtype = m_selectedSubtype.getInternalName();
    }

    public ComponentSubtype getSelectedSubtype()
    {
        return m_selectedSubtype;
    }

    /**
     * Deletes the single selected entity, re-runs the current query so the table drops it, and
     * returns a localized success message built from name and revision.
     */
    public String deleteEntity()
    {
        String name = null;
        String rev = null;
        URN urn = null;

        try
        {
            SWLibUtil.setSwlibContext();
            // The component manager gets the request context before the delete call uses it.
            ProvisioningRequest.setContextOnRecipient(getComponentManager());
            // With zero or several rows selected nothing is deleted, and the message is formatted
            // with a null name and revision.
            if (m_selectComp.size() == 1)
            {
                TableNode tn = m_selectComp.get(0);
                name = tn.getComponentSummary().getDisplayName();
                rev = tn.getRevision();
                urn = tn.getComponentSummary().getUrn();
                ((ComponentManagerImpl)getComponentManager()).deleteComponent(urn,NLSUtil.getClientLocale(), true);
                processQuery();
            }
        }
        catch (Exception e)
        {
            SWLibUtil.throwEMException(e, "An error was encountered during deleting entity " + name + ". Please see the log for more detail.");
        }

        Object[] args =
        { name, rev };

        return SWLibUtil.getFormattedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "DELETE_ENTITY_SUCC_MSG", args, NLSUtil
                                                                                                            .getClientLocale());
    }

    /**
     * Creates the entity prepared in m_compState and returns its URN string and display name;
     * files the region supplied are registered on the fileset, quota-checked, then uploaded after
     * creation.
     */
    public String[] quickCreateEntity()
    {
        String savedEntityURN = null;

        try
        {
            SWLibUtil.setSwlibContext();

            ComponentManager mgr = getComponentManager();
            Component comp = null;

            // Get the FileEntryStreamUploadInfo map from the region.
            @SuppressWarnings("unchecked")
            Map<String, FileEntryStreamUploadInfo> streamMap = (Map<String, FileEntryStreamUploadInfo>)m_regionInputParam.get("filestreamMap");

            // If there are files in the streamMap, then store entries for the files on the fileset, create the component, upload the files, and complete.
            if (streamMap != null && streamMap.keySet().iterator().hasNext())
            {
                Iterator i = streamMap.entrySet().iterator();
                // Sums the sizes of all files so the quota check covers the whole upload; for
                // example files of 10 and 5 give 15.
                float totalFileSize = 0;
                while (i.hasNext())
                {
                    // Get the entry key and value one by one from the streamMap and add an entry to the fileset for each file.
                    WriteableFileSet wfs = (WriteableFileSet)m_compState.getFileSet();
                    Map.Entry entry = (Map.Entry)i.next();
                    String key = (String)entry.getKey();
                    FileEntryStreamUploadInfo feInfo = (FileEntryStreamUploadInfo)entry.getValue();
                    // Add fileset entry and approve
                    wfs.addFileEntry(key, true);
                    totalFileSize += feInfo.getSize();
                }
                
                String pluginName = m_storagePluginType.getKey().toString();
                
                // A returned status of 0 rejects the upload: the file map is removed and a
                // localized error naming the location is thrown before anything is created.
                if (QuotaUtil.isQuotaEnabled())
                {
                    final QuotaOperationResult res = QuotaUtil.checkQuota(m_locationName, pluginName, TenantUtil.getCallerTenantId(), totalFileSize);
                    if (null != res && res.getReturnStatus() == 0)
                    {
                        m_regionInputParam.remove("filestreamMap");
                        Object[] args =
                        { m_locationName };
                        String errMsg = SWLibUtil.getFormattedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "QUOTA_EXCD_ERR_MSG", args, NLSUtil.getClientLocale());
                        throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(errMsg), new LocalizedMessage(errMsg));
                    }
                }
                
                // The handler gets the region parameters, which hold the ComponentState, before
                // the component is created from that state.
                invokeActionHandler();
                
                // The component is created first so its URN can key the upload; the URN returned
                // is that of the component uploadFiles returns.
                comp = mgr.newComponent(m_compState);
                URN entityUrn = comp.getUrn();

                Component compRet = null;
                FileTransferManager ftmgr = FileTransferManagerFactory.getInstance().getFileTransferManager();
                FileSetStreamUploadInfo fsInfo = ftmgr.createFileSetStreamUploadInfo(entityUrn,streamMap);
                compRet = mgr.uploadFiles(fsInfo);
                savedEntityURN = compRet.getUrn().toString();
            }
            // If there are no files to upload, create the component and complete the operation.
            else
            {
                invokeActionHandler();
                // With no files the fileset prepared earlier is dropped, so the component is
                // created without one.
                m_compState.setFileSet(null);
                comp = mgr.newComponent(m_compState);
                savedEntityURN = comp.getUrn().toString();
            }
        }
        /*
         * An EMApplicationException (e.g. quota exceeded) is rethrown as is so that it is reported back to the client.
         * Any other exception is sent to the generic error handler to manufacture the exception for throwing.
         */
        catch (EMApplicationException e)
        {
            // Application errors such as the quota error pass through unchanged instead of being
            // rewrapped by the generic handler below.
            throw e;
        }
        catch (Exception e)
        {
            SWLibUtil.throwEMException(e, "An error was encountered during saving entity " + ". Please see logs for detail.");
        }

        return new String[] 
                            {
                             savedEntityURN, 
                             m_compState.getDisplayName()
                            };
    }
    
    /**
     * Loads the configured handler class by name and calls it with the region parameters; null,
     * empty, or the literal text null all mean no handler.
     */
    private void invokeActionHandler() throws ClassNotFoundException, InstantiationException, IllegalAccessException
    {
        // Instantiate the action handler and invoke it.
        if (m_actionHandler != null && !m_actionHandler.equals("") && !m_actionHandler.equals("null"))
        {
            Class handlerClass = Class.forName(m_actionHandler);
            // The class needs an accessible no-argument constructor and must implement
            // UIStateHandler, otherwise reflection or the cast throws.
            UIStateHandler actionHandler = (UIStateHandler)handlerClass.newInstance();
            actionHandler.handle(m_regionInputParam);
        }
    }

    /**
     * Stores a clone of each action in the list and in the map keyed by action id; the map is
     * never cleared, so earlier ids stay, and a repeated id keeps the later clone in the map but
     * both in the list.
     */
    public void setCustomActionList(List<MyLibraryCustomAction> customActionList)
    {
        m_customActionList = new ArrayList<MyLibraryCustomAction>();

        if (customActionList != null)
        {
            for (MyLibraryCustomAction customAction : customActionList)
            {
                final String key = customAction.getActionId();
                final MyLibraryCustomAction tempcustomAction = customAction.clone();
                m_customActionMap.put(key, tempcustomAction);
                m_customActionList.add(tempcustomAction);
            }
        }
    }

    public List<MyLibraryCustomAction> getCustomActionList()
    {
        return m_customActionList;
    }

    public Map<String, MyLibraryCustomAction> getCustomActionMap()
    {
        return m_customActionMap;
    }

    public EntitySelParam.Mode getMode()
    {
        return m_mode;
    }

    /**
     * Search panel shows in ALL_PANELS, ONLY_SEARCH_PANEL and DEFAULT; for example READ_ONLY hides
     * it.
     */
    public boolean isRenderSearchPanel()
    {
        return (EntitySelParam.Mode.ALL_PANELS.equals(getMode())) || (EntitySelParam.Mode.ONLY_SEARCH_PANEL.equals(getMode()))
            || (EntitySelParam.Mode.DEFAULT.equals(getMode()));

    }

    /**
     * Actions panel shows only in ALL_PANELS and ACTIVE_RESULTS_PANEL, so DEFAULT mode has no
     * actions panel.
     */
    public boolean isRenderActionsPanel()
    {
        return (EntitySelParam.Mode.ALL_PANELS.equals(getMode()) || (EntitySelParam.Mode.ACTIVE_RESULTS_PANEL.equals(getMode())));

    }

    /**
     * Results panel shows in every mode except ONLY_SEARCH_PANEL.
     */
    public boolean isRenderResultsPanel()
    {
        return (EntitySelParam.Mode.ALL_PANELS.equals(getMode())) 
            || (EntitySelParam.Mode.READ_ONLY.equals(getMode()))
            || (EntitySelParam.Mode.ACTIVE_RESULTS_PANEL.equals(getMode()))
            || (EntitySelParam.Mode.DEFAULT.equals(getMode()));
    }
    
    /**
     * Fetches the maximum number of rows that the simple search context
     * is configured to show per column.
     *
     * @return Maximum rows to show instantly per column. Default is 3.
     */
    public int getRows()
    {
        // The configured value is used only when both the context and its search parameter exist.
        if((null != m_swlibContext) && 
                (null != m_swlibContext.getUISearchParam()))
        {
            return m_swlibContext.getUISearchParam().getRows();
        }
        return 3;
    }
    
    /**
     * Fetches the maximum number of columns that the simple search context
     * is configured to show per rows.
     *
     * @return Maximum column to show instantly per row. Default is 2.
     */
    public int getMaxColumns()
    {
        // Falls back to 2 under the same conditions in which getRows falls back to 3.
        if((null != m_swlibContext) && 
                (null != m_swlibContext.getUISearchParam()))
        {
            return m_swlibContext.getUISearchParam().getMaxColumns();
        }
        return 2;
    }
    
    public void setFrameworkActionsDisabled(boolean m_frameworkActionsDisabled)
    {
        this.m_frameworkActionsDisabled = m_frameworkActionsDisabled;
    }

    public boolean isFrameworkActionsDisabled()
    {
        return m_frameworkActionsDisabled;
    }

    public void setCustomActionsDisabled(boolean m_customActionsDisabled)
    {
        this.m_customActionsDisabled = m_customActionsDisabled;
    }

    public boolean isCustomActionsDisabled()
    {
        return m_customActionsDisabled;
    }

    /**
     * Any failure obtaining the manager is passed to SWLibUtil.throwEMException.
     */
    private ComponentManager getComponentManager()
    {
        ComponentManager mgr = null;
        try
        {
            mgr = ComponentManagerFactory.getInstance().getComponentManager();            
        }
        catch (Exception e)
        {
            SWLibUtil.throwEMException(e, null);                                       
        }
        
        return mgr;
    }

    /**
     * Whatever map is set here is replaced wholesale when prepareForQuickCreate runs.
     */
    public void setRegionInputParam(Map regionInputParam)
    {
        m_regionInputParam = regionInputParam;
    }

    public Map getRegionInputParam()
    {
        return m_regionInputParam;
    }
       
    /**
     * Builds the ComponentState for a new entity of the selected subtype under the default folder
     * with a fresh writable fileset, then picks the dialog task flow and action handler from the
     * subtype's quick-create spec; does nothing unless create is enabled.
     */
    public void prepareForQuickCreate()
    {
        try
        {
            if (m_createEnabled)
            {
                SWLibUtil.setSwlibContext();

                // Relies on m_ctype and m_selectedSubtype, set by processActions and setCsubtype
                // or setSelectedSubtype beforehand.
                m_compState = new ComponentState(m_ctype);
                m_compState.setParentUrn(m_defaultFolder);
                m_compState.setSubtype(m_selectedSubtype);
                StorageManager smgr = StorageManagerFactory.getInstance().getStorageManager();
                AbstractWriteableFileSet wfs = (AbstractWriteableFileSet)smgr.newWriteableFileSet(m_storagePluginType, m_locationName);
                m_compState.setFileSet(wfs);
                
                // The region receives the state under Constants.COMP_STATE_PARAM, which is how the
                // action handler and the region reach it.
                m_regionInputParam = new HashMap<String, ComponentState>();                                                
                m_regionInputParam.put(Constants.COMP_STATE_PARAM, m_compState);
                if (m_swlibContext.getActionsParam().getAdditionalParameters() != null)
                {                    
                    m_regionInputParam.put("QCREATE_ADDITIONAL_ACTION_PARAMS", m_swlibContext.getActionsParam().getAdditionalParameters());
                }
                TypeMetadataImpl type = (TypeMetadataImpl)m_selectedSubtype.getMetadata();
                
                QcContentSpecDef qcdef = null;
                // Uses the same spec rule as processActions: non-generic subtypes of the component
                // type read the component UI spec, everything else reads the custom subtype spec.
                if (ComponentType.COMPONENT.equals(m_ctype) && !m_selectedSubtype.getInternalName().equals("SUB_Generic"))
                {
                    CompSubtypeUISpecModesDef uiSpec = type.getCompSubtypeUISpecModes();
                    CompSubtypeCreateUISpecDef createSpec = uiSpec.getCreate();
                    if (createSpec != null)
                    {
                        qcdef = createSpec.getQuickCreate();
                    }
                }
                else
                {
                    CustomTltSubtypeSpecModesDef cutomUISpec = type.getCustomTltSubtypeSpecModes();
                    CreateContentSequenceSpecDef createDef = cutomUISpec.getCreate();
                    if (createDef != null) 
                    {
                        qcdef = createDef.getQuickCreate();
                    }
                }
                
                // Without a quick-create spec the task flow and handler keep whatever values they
                // already had.
                if (qcdef != null)
                {                    
                    UsageTypeDef ut = qcdef.getUsageType();
                    // A DEFAULT usage type selects the standard region; otherwise only content of
                    // type ADFRegion changes it, using its content id or the default when the id
                    // is null, and other content types leave the current task flow.
                    if (ut.equals(UsageTypeDef.DEFAULT))
                    {
                        taskFlowId = DEFAULT_QC_REGION;
                    }
                    else
                    {                                                                        
                        ContentDef cd = qcdef.getContent();                        
                        if (cd != null && cd.getContentType() != null &&
                            cd.getContentType().equals("ADFRegion"))
                        {
                            String contentid = qcdef.getContent().getContentId();
                            taskFlowId = (contentid == null) ?  DEFAULT_QC_REGION :  contentid;
                        }
                    }
                    
                    UsageTypeDef at = qcdef.getActionHandlerType();
                    // A DEFAULT handler type selects DefaultQuickCreateActionHandler; otherwise
                    // the spec's handler name is used and may be null, which invokeActionHandler
                    // treats as no handler.
                    if (at.equals(UsageTypeDef.DEFAULT))
                    {
                        m_actionHandler = DEFAULT_QC_ACTIONHANDLER;
                    }
                    else
                    {
                        m_actionHandler = qcdef.getActionHandler();
                    }                    
                }                                 
            }
        }
        catch (Exception e)
        {            
            SWLibUtil.throwEMException(e, "An error was encountered during preparing for quick create. Please see logs for detail.");            
        }        
    }
            
    /**
     * Parses the stored task flow string, a document path and id joined by '#', each time the
     * dialog region asks for it.
     */
    public TaskFlowId getDynamicTaskFlowId()
    {        
        return  TaskFlowId.parse(taskFlowId);
    }
    
    /**
     * Sets the subtype by internal name and looks up the matching ComponentSubtype on the current
     * type; lookup failures go to the generic handler.
     */
    public void setCsubtype(String m_csubtype)
    {
        this.m_csubtype = m_csubtype;
        try
        {
            SWLibUtil.setSwlibContext();
            // m_ctype is set only in processActions from a single-valued TYPE filter, so
            // this lookup depends on that having run.
            m_selectedSubtype = m_ctype.getSubtypeFromInternalName(m_csubtype);  
        }
        catch (Exception e)
        {
            SWLibUtil.throwEMException(e, "Error during setting subtype");                       
        }                
    }

    public String getCsubtype()
    {
        return m_csubtype;
    }
    
    /**
     * Delete is offered only for exactly one selected entity, with framework actions enabled,
     * delete privilege on its URN and version, and isOracleOwned false.
     */
    public boolean isDeleteEnabled()
    {
        boolean enabled = false;
        try
        {
            SWLibUtil.setSwlibContext();
            // The selection is read from the parameter copy that setSelectedComponents maintains,
            // not from m_selectComp.
            if (m_selParam.getSelectedComponents() == null)
            {
                return enabled;
            }
            
            final List<ComponentSummary> selComps = m_selParam.getSelectedComponents();
            
            if (selComps.size() == 1)
            {
                final ComponentSummary selComp = selComps.get(0);                
                enabled = (!isFrameworkActionsDisabled() && 
                                SwlibAccessControl.hasDeletePriv(selComp.getUrn(), selComp
                                                                        .getVersion()) && 
                                !selComp.isOracleOwned());                
            }
        }
        catch (Exception e)
        {
            SWLibUtil.throwEMException(e, null);
        }

        return enabled;
    }    
    
    /**
     * Builds the localized dialog title from the display name of the subtype in m_compState, so
     * prepareForQuickCreate must have run.
     */
    public String getQcreateDialogTitle()
    {              
        ComponentSubtype cst = m_compState.getSubtype();
        String typeName = cst.getDisplayName(NLSUtil.getClientLocale());
        Object[] args = 
            {
                typeName
            };
        return SWLibUtil.getFormattedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "CREATE_ENTITY_DLG_TITLE", args, NLSUtil.getClientLocale());
    }
    
    /**
     * Runs the basic search: the current criterion must be a SearchAttributeCriterion, and its
     * field definition becomes a filter joined to the hidden filter with the basic AND/OR setting.
     */
    @Override
    public ComponentSummary[] processBasicQuery(QueryDescriptor descriptor)
    {
        ComponentSummary[] cs = null;
        try
        {
            SearchManagerImpl sm = (SearchManagerImpl)getSearchManager();
            AttributeCriterion currentCriterion = descriptor.getCurrentCriterion();
            SearchQueryPageDef.SearchFieldDef sfd = ((SearchAttributeCriterion)currentCriterion).getSearchFieldDef();
                        
            Filter filter = getFilter(sm, sfd, true);            
            filter = addHiddenFilters(sm, m_basicAndConj, filter);
            // The folder path field is requested only when the folder column is rendered.
            if (isFolderColumnRendered()) 
            {
                EnumSet renderedColumns = EnumSet.of(SearchResultFieldsEnum.CATEGORY_DISPLAY_PATH);
                cs = sm.search(filter, m_latest, false, renderedColumns);
            }
            else
            {
                cs = sm.search(filter, m_latest, false);
            }
            // Rows update before m_executedQuery is set, which makes getEmptyText switch to the
            // after-search text.
            setTableRows(cs);
            m_executedQuery = true;
        }
        catch (Exception e)
        {
            SWLibUtil.throwEMException(e, "An error was encountered when search is being executed.");
        }
        return cs;
    }
    
    /**
     * Runs the advanced search from the descriptor's saved search definition; the descriptor must
     * be a SearchQueryDescriptor.
     */
    @Override
    public ComponentSummary[] processQuery(QueryDescriptor descriptor)
    {
        ComponentSummary[] cs = null;
        try
        {
            SearchManager sm = getSearchManager();
        
            Filter filter = getFilters(((SearchQueryDescriptor)descriptor).getSavedSearchDef(), sm);
            if (isFolderColumnRendered()) 
            {
                EnumSet renderedColumns = EnumSet.of(SearchResultFieldsEnum.CATEGORY_DISPLAY_PATH);
                cs = ((SearchManagerImpl)sm).search(filter, m_latest, false, renderedColumns);
            }
            else
            {
                cs = ((SearchManagerImpl)sm).search(filter, m_latest, false);
            }                        
            setTableRows(cs);
            m_executedQuery = true;
        }
        catch (Exception e)
        {
            SWLibUtil.throwEMException(e, "An error was encountered when search is being executed.");
        }
        return cs;
    }
    
    /**
     * Rebuilds the advanced search definition from its context and marks the query as not run, so
     * the empty-table text returns to the not-yet-run message.
     */
    public void reloadAdvanceSearch()
    {               
        UISearchParam uiparam = m_swlibContext.getUISearchParam();
        if (uiparam != null)
        {
            AdvanceSearchContext advctx = uiparam.getAdvancedSearchContext(); 
            if (advctx != null)
            {
                try
                {
                    SWLibUtil.setSwlibContext();   
                    cleanupForAdvLoad();
                    loadSearchPageDef(advctx.getUIFilters(),true);                                    
                }
                catch (ComponentException e)
                {
                    // Component errors are logged and rethrown as application errors, while SQL
                    // errors below become a system error about the refresh.
                    SWLibUtil.throwEMApplicationException(e, s_log);
                }
                catch (SQLException e)
                {
                    throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("An error was encountered during refresh. Please check the logs for the details."), null, e);
                }                                     
            }
        }
        m_executedQuery = false;                
    }
    
    /**
     * Both the privilege captured in init and tenancy being enabled at call time are required.
     */
    public boolean isTenantDataAllowed()
    {
        return this.m_tenantDataAllowed && TenantUtil.isTenantEnabled();
    }

    public void setSelectionState(RowKeySet selState)
    {
        this.m_selectionState = selState;
    }

    public RowKeySet getSelectionState()
    {
        return m_selectionState;
    }
}
