/*
 * Builds the parameter object for a software library selector dialog that lets the user pick
 * exactly one component, and turns the dialog's result into that component's URN string.
 * selectorOpening stores the built EntitySelParam in the dialog map under "entitySelParam", and
 * selectorClosed reads "entitySelParamOut" back. Subclasses supply the component types and
 * subtypes. getSSASwlibSelectorParam ANDs those with a READY status filter and with this
 * instance's hidden filters, then adds name and description search fields and the result columns.
 * Each instance owns its hidden filter list, and both the copy constructor and clone give the new
 * object a separate list.
 */
package oracle.sysman.ssa.xaas.model.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.cloud.util.SwlibCompUtil;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public abstract class SwlibCompValueSelector implements ValueDescriptor.Selector<String>
{
    /**
     * Extra filters ANDed into the dialog's hidden filter each time the parameter is built. The
     * list starts empty, so setHiddenFilters can append without a null check.
     */
    private List<Filter> hiddenFilters = new ArrayList<Filter>();
    private static final Logger LOGGER = Logger.getLogger(SwlibCompValueSelector.class); 
    public SwlibCompValueSelector() {
    }
    
    /**
     * Copies the source's filters into a new list, so later additions on either object don't show
     * up in the other. When the source list is null or empty, the field initializer's empty list
     * is kept.
     */
    protected SwlibCompValueSelector(SwlibCompValueSelector selector) {
        List<Filter> filters = selector.getHiddenFilters();
        if (filters != null && !filters.isEmpty())
        {
            hiddenFilters = new  ArrayList<Filter>();
            hiddenFilters.addAll(filters);
        }
    }

    /**
     * Gets the unique task flow identifier for the selector region to display in the dialog.
     * @return unique task flow Id
     */
    public String getTaskflowRef()
    {
        return "/WEB-INF/sdk/core/regions/swlib/sdkcore-swlib-entity-selector-task-flow.xml#sdkcore-swlib-entity-selector-task-flow";
    }

    /**
     * Called as the dialog opens. The stored value is null when building the parameter failed,
     * because getSSASwlibSelectorParam logs the exception and returns null.
     */
    public void selectorOpening(Map map) {
        EntitySelParam selectorParam = getSSASwlibSelectorParam();
        map.put("entitySelParam", selectorParam);
    }

    /**
     * Multi-select is turned off when the parameter is built, so only the first selected component
     * matters. Returns null when there is no output parameter or nothing was selected.
     */
    public String selectorClosed(Map map) {
        EntitySelParam param = (EntitySelParam)map.get("entitySelParamOut");        
        if(param != null) {
            List<ComponentSummary> seldComps = param.getSelectedComponents();
             if( seldComps != null && !seldComps.isEmpty())
            return seldComps.get(0).getUrn().toString();
        }          
        return null;
    }

     protected abstract List<ComponentType> getComponentTypes() throws ComponentException;
     
     protected abstract List<ComponentSubtype> getComponentSubtypes() throws ComponentException;

    /**
     * Basic search offers two fields, name and description, each a matches filter created with a
     * null value and a false flag.
     */
    protected List<UIFilter> getBasicSearchUiFilters() throws ComponentException{
        List<UIFilter> filters = new ArrayList<UIFilter>();
        SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
        SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
        Filter f = sm.createMatchesFilter(sp,null,false);
        UIFilter uf = new UIFilter(f);
        filters.add(uf);
        sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION );
        f = sm.createMatchesFilter(sp, null,false);
        filters.add(new UIFilter(f));
        return filters;
    }

    /**
     * Starts with the same two fields as basic search but is a separate method, so a subclass can
     * change the advanced fields without touching the basic ones.
     */
    protected List<UIFilter> getAdvancedSearchUiFilters() throws ComponentException{
        List<UIFilter> filters = new ArrayList<UIFilter>();
        SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
        SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
        Filter f = sm.createMatchesFilter(sp,null,false);
        UIFilter uf = new UIFilter(f);
        filters.add(uf);

        sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION );
        f = sm.createMatchesFilter(sp, null,false);
        filters.add(new UIFilter(f));
        return filters;
    }

    /**
     * Each descriptor maps to itself, and the result grid shows these five columns. A HashMap
     * keeps no insertion order.
     */
    protected Map<ColumnDescriptor, ColumnDescriptor> getEntitySelectorColumns() {
        Map<ColumnDescriptor, ColumnDescriptor> columnsToBeShown = new HashMap<ColumnDescriptor, ColumnDescriptor>();

        columnsToBeShown.put(ColumnDescriptor.DESCRIPTION, ColumnDescriptor.DESCRIPTION);
        columnsToBeShown.put(ColumnDescriptor.SUBTYPE, ColumnDescriptor.SUBTYPE);
        columnsToBeShown.put(ColumnDescriptor.FOLDER, ColumnDescriptor.FOLDER);
        columnsToBeShown.put(ColumnDescriptor.REVISION, ColumnDescriptor.REVISION);
        columnsToBeShown.put(ColumnDescriptor.STATUS, ColumnDescriptor.STATUS);
        return columnsToBeShown;
    }

    /**
     * The title text is loaded from the console message bundle in the client's locale. A missing
     * bundle or key throws here, and getSSASwlibSelectorParam then catches it and returns null.
     */
    protected  String getSelectorTitle(){
        final ResourceBundle resourceBundle = ResourceBundle.getBundle("oracle.sysman.ssa.console.ui.SsaConsoleUiMsg", NLSUtil.getClientLocale());
        return resourceBundle.getString("SSA_SETUP_ASSEMBLY_SWLIB_SELECTOR_DIALOG_TITLE");
    }

    /**
     * Final, so every subclass builds the dialog the same way and customizes it only through the
     * overridable getters. The swlib provisioning context is set on the current execution
     * connection before any search manager call. Any exception from the getters or the search
     * manager is logged as severe and yields null instead of propagating.
     */
    protected final EntitySelParam getSSASwlibSelectorParam(){
        try{
            
            SwlibCompUtil.setSwlibProvisionContext(EMExecutionContext.getExecutionContext().getConnection());
            List<UIFilter> filters = new ArrayList<UIFilter>();
        
            SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
            getComponentTypes();
            Filter typeFilter = sm.createTypeFilter(getComponentTypes());
            List<ComponentSubtype> subTypes = getComponentSubtypes(); 
            Filter subTypeFilter =  sm.createSubTypeFilter(subTypes);
            // Only components in the READY state can be offered.
            List<StateType> statusTypes = new  ArrayList<StateType> ();
            statusTypes.add(StateType.READY);
            Filter statusFilter = sm.createStatusFilter(statusTypes);
            // A component must match the type, subtype and status filters and every extra hidden
            // filter. This local variable hides the field of the same name.
            ANDFilter hiddenFilters = sm.createANDFilter();
            hiddenFilters.addFilter(typeFilter);
            hiddenFilters.addFilter(subTypeFilter);
            hiddenFilters.addFilter(statusFilter);
            List<Filter> hidFilters = getHiddenFilters();
                if(hidFilters!=null && !hidFilters.isEmpty())
                    for (Filter filter : hidFilters) {
                        hiddenFilters.addFilter( filter);
                }

            // A subclass returning null or an empty list leaves basic search without fields
            // instead of failing.
            List<UIFilter> basicUiFilters = getBasicSearchUiFilters();
            if (basicUiFilters != null && !basicUiFilters.isEmpty())
                filters.addAll(basicUiFilters);

            List<UIFilter> advFilters = new ArrayList<UIFilter>();
            List<UIFilter> advUiFilters = getAdvancedSearchUiFilters();
            if (advUiFilters != null && !advUiFilters.isEmpty())
                advFilters.addAll(advUiFilters);
            
            // Basic and advanced search each get their own list of fields.
            BasicSearchContext basicContext = new BasicSearchContext(filters);
            AdvanceSearchContext advContext = new AdvanceSearchContext(advFilters);
            EntitySelParam entitySelectorParam = new EntitySelParam(basicContext, advContext);
            entitySelectorParam.setPageTitle(this.getSelectorTitle());
            // Runs the search as soon as the dialog loads. Single selection matches
            // selectorClosed, which reads only the first selected component.
            entitySelectorParam.setExecuteOnLoad(true);
            entitySelectorParam.setMultiSelect(false);
            entitySelectorParam.setHiddenFilters(hiddenFilters,true);
            entitySelectorParam.hideTitleField(true);
            entitySelectorParam.setRowsColumns(1, 2);
            entitySelectorParam.setColumnDescriptors(getEntitySelectorColumns());
            return entitySelectorParam;
        }
        catch(Exception exp){
            LOGGER.severe("Error loading Selector for swlib selector",exp);
        }
    return null;
    }

    /**
     * Adds a list of hidden filters
     * @param hiddenFilterList hiddenfilterList
     */
    public void setHiddenFilters(List< Filter > hiddenFilterList) 
    {
        hiddenFilters.addAll(hiddenFilterList);    
    }

    /**
     * Returns the hidden filter
     * @return list of hidden filters
     */
    public List<Filter> getHiddenFilters() 
    {
        return hiddenFilters;
    }    

    /**
     * Returns a copy with its own filter list holding the same Filter objects. If super.clone
     * throws, the catch returns this same object instead of a copy.
     */
    public Object clone()
    {
        SwlibCompValueSelector selector = null;
        try
        {
            selector = (SwlibCompValueSelector) super.clone();
            // the shallow copy shares the list, give the clone its own
            selector.hiddenFilters = new ArrayList<Filter>();

            List<Filter> filters = getHiddenFilters();
            if(filters!=null && !filters.isEmpty())
            {
                // The filters are copied into a fresh list before being appended to the clone's
                // new empty list, so the clone never shares a list with this object.
                List<Filter> cloneFilters = new ArrayList <Filter> ();
                cloneFilters.addAll(filters);
                selector.setHiddenFilters (cloneFilters);
            }
        }
        catch (Exception exp)
        {
            selector = this;
        }    
        return selector;
    }
}
