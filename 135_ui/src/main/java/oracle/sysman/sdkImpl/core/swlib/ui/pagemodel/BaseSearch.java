/*
 * Builds the software-library search page for both a basic and an advanced search panel, then
 * turns what the user enters back into search-manager filters and runs the search.
 * loadSearchPageDef reads a list of UIFilter objects and fills one SearchQueryPageDef per context
 * with attribute definitions and default search fields, then wraps the panel in query descriptors
 * and, for the advanced context, a SearchQueryModel. processBasicQuery and processQuery convert
 * descriptor fields through getFilter and getFilters, search with m_latest, and hand the rows to
 * the setTableRows hook. processTypeChange rebuilds the subtype field and entity-property fields
 * when type or subtype criteria change, using m_subTypeMap and m_entityPropMap, which are only
 * filled when an advanced load sees a TYPE filter. The two cleanup methods reset this shared state
 * before a reload.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

import oracle.adf.view.rich.model.AttributeCriterion;
import oracle.adf.view.rich.model.AttributeDescriptor;
import oracle.adf.view.rich.model.ConjunctionCriterion;
import oracle.adf.view.rich.model.ConjunctionCriterion.Conjunction;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.adf.view.rich.model.QueryModel;
import oracle.sysman.core.sec.tenancy.beans.EMTenant;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.MaturityType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.EntitySearchException;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.ORFilter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.SearchQueryPageDef.AttributeDef;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.SearchQueryPageDef.OperatorDef;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.SearchQueryPageDef.SavedSearchDef;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.SearchQueryPageDef.SearchFieldDef;
import oracle.sysman.swlib.common.util.TenantUtil;
import oracle.sysman.swlib.impl.component.properties.EntityPropertyTypeImpl;
import oracle.sysman.swlib.impl.component.search.SearchManagerImpl;
import oracle.sysman.swlib.spi.component.search.SearchFilter;

public class BaseSearch extends EMObject { 
    /**
     * Subtypes offered per type, keyed by ComponentType internal name; rebuilt by
     * populateSubtypeMap while loading a TYPE filter. It is null before that and after either
     * cleanup, and getSubtypes dereferences it directly, so subtype handling needs a TYPE filter
     * loaded first.
     */
    Map<String, List<ComponentSubtype>> m_subTypeMap = null;
    /**
     * Entity-property filters per subtype, taken from the TYPE filter during a load; while it is
     * null addEntityPropertiesFilter adds nothing.
     */
    Map<ComponentSubtype, List<UIFilter>> m_entityPropMap = null;
    /**
     * Basic and advanced contexts keep separate page definitions; attributes added by repeated
     * loads accumulate until a cleanup method replaces the objects.
     */
    SearchQueryPageDef m_basicPageDef = new SearchQueryPageDef();
    SearchQueryPageDef m_advPageDef = new SearchQueryPageDef();
    /**
     * Both descriptors are built at the end of loadSearchPageDef and stay null when the panel has
     * no search fields.
     */
    protected QueryDescriptor m_bDescriptor = null;
    protected QueryDescriptor m_advDescriptor = null;
    /**
     * Saved-search name to descriptor; this class only puts the "advanceSearch" entry, and the map
     * is handed to SearchQueryModel.
     */
    Map<String, QueryDescriptor> _QDMap = new TreeMap<String, QueryDescriptor>();
    SearchQueryModel m_queryModel;
    /**
     * Conjunction flag passed to addHiddenFilters for advanced searches; this class never assigns
     * it, so it stays false unless set elsewhere.
     */
    protected boolean m_advAndConj;
    /**
     * Chooses AND (default) or OR as the selected conjunction of the advanced panel, which
     * getFilters then uses to combine the fields.
     */
    protected boolean m_advAndConjSearchFields = true;
    /**
     * Conjunction flag passed to addHiddenFilters for basic searches.
     */
    protected boolean m_basicAndConj;
    /**
     * Set only after a search and the setTableRows call both finish without exception.
     */
    protected boolean m_executedQuery = false;
    /**
     * Passed as the second argument of every search call made here.
     */
    protected boolean m_latest = false;
    /**
     * When true, the revision field is added with no operator, and getFilter treats a null
     * revision operator as a latest-revision search.
     */
    protected boolean m_latestRevisionOperator = false;

    public BaseSearch() {
    }

    /**
     * Drops everything built by loads in both contexts so the next loadSearchPageDef starts empty;
     * the boolean flags keep their values.
     */
    public void cleanupStateForRefresh()
    {
        m_subTypeMap             = null;
        m_entityPropMap          = null;
        m_basicPageDef           = new SearchQueryPageDef();
        m_advPageDef             = new SearchQueryPageDef();
        m_bDescriptor            = null;
        m_advDescriptor          = null;
        _QDMap                   = new TreeMap<String, QueryDescriptor>();
        m_queryModel             = null;
    }
    
    /**
     * Resets only advanced-context state plus the shared maps and model, so the basic page
     * definition and descriptor survive an advanced reload.
     */
    public void cleanupForAdvLoad()
    {
        m_subTypeMap     = null;
        m_entityPropMap  = null;
        m_advPageDef     = new SearchQueryPageDef();
        m_advDescriptor  = null;
        _QDMap           = new TreeMap<String, QueryDescriptor>();
        m_queryModel     = null;
    }

    /**
     * Adds one saved search definition to the page definition of the chosen context and, for each
     * visible filter, derives a label, data type, component type, list of values and defaults from
     * its property name. A name matching none of the known properties leaves label null, so that
     * filter is dropped. Every kept filter becomes an attribute definition, and only SEARCH_PANEL
     * and SEARCH_PANEL_ADDFIELD modes also get a search field with default values and operator.
     * The descriptors and query model are built last from the finished panel.
     */
    public void loadSearchPageDef(List<UIFilter> filters, boolean isAdvCtx) {
        SavedSearchDef searchPanel = null;
        // Both panels start in BASIC mode; addFieldDisplay may switch them to ADVANCED later in
        // the loop.
        if (!isAdvCtx) {
            searchPanel = m_basicPageDef.addSavedSearchDef("basicSearch", false, QueryDescriptor.QueryMode.BASIC, false, false, 
              true);
        } else {
            searchPanel = m_advPageDef.addSavedSearchDef("advanceSearch", false, QueryDescriptor.QueryMode.BASIC, false, false, 
              true);
            ConjunctionCriterion.Conjunction conj = Conjunction.AND;
            if (!m_advAndConjSearchFields) {
                conj = Conjunction.OR;
            }
            searchPanel.setSelectedConjunction(conj);
        }
        // Set by the TYPE branch when it adds a synthetic subtype attribute; consumed right after
        // the type field is placed, so the subtype field follows it.
        boolean addSubType = false;
        Object dfltValues = null;
        for (UIFilter filter : filters) {
            SearchFilter sf = null;
            // Invisible filters are skipped entirely: no attribute definition and no search field.
            if (!filter.isVisible()) {
                continue;
            }
            sf = (SearchFilter)filter.getFilter();
            String dfltOper = sf.getOperator();
            // Saved-search filters carry a UI operator key that replaces the raw operator of the
            // stored filter.
            if (filter instanceof SavedSearchUIFilter) {
                SavedSearchUIFilter sfilter = (SavedSearchUIFilter)filter;
                dfltOper = sfilter.getUiOperator();
            }
            OperatorDef op = SearchQueryPageDef.OperatorDef.fromKey(dfltOper);
            // Raw stored values are the default; the list-of-values branches below replace them
            // with converted arrays or, in basic context, a single element.
            dfltValues = sf.getValues();
            SearchProperty sp = sf.getProperty();
            String name = sp.getName();
            String label = null;
            Class dataType = String.class;
            AttributeDescriptor.ComponentType compType = AttributeDescriptor.ComponentType.inputText;
            boolean isLov = false;
            Object[] lovValues = null;
            Locale locale = NLSUtil.getClientLocale();
            // NAME and DISPLAY_NAME share the NAME label but keep their own property names, so
            // getFilter still builds different search properties for them.
            if (name.equals(SWLibUtil.SearchFiltersUiMetadata.NAME.getName())||
                name.equals(SWLibUtil.SearchFiltersUiMetadata.DISPLAY_NAME.getName())) {
                label = SWLibUtil.SearchFiltersUiMetadata.NAME.getDisplayName(locale);
            } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.FILE_NAME.getName())) {
                label = SWLibUtil.SearchFiltersUiMetadata.FILE_NAME.getDisplayName(locale);
            } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.DESCRIPTION.getName())) {
                label = SWLibUtil.SearchFiltersUiMetadata.DESCRIPTION.getDisplayName(locale);
            } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.REVISION.getName()) ||
                       name.equals(BasicPropertiesEnum.IS_CURRENT.getName())) {
                // IS_CURRENT is renamed to REVISION so both show as one numeric revision field.
                name = SWLibUtil.SearchFiltersUiMetadata.REVISION.getName();
                dataType = Number.class;
                compType = SWLibUtil.SearchFiltersUiMetadata.REVISION.getComponentType();
                label = SWLibUtil.SearchFiltersUiMetadata.REVISION.getDisplayName(locale);
                if (m_latestRevisionOperator) {
                    op = null;
                }
            } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.OWNER.getName())) {
                label = SWLibUtil.SearchFiltersUiMetadata.OWNER.getDisplayName(locale);
            } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.COMMENTS.getName())) {
                label = SWLibUtil.SearchFiltersUiMetadata.COMMENTS.getDisplayName(locale);
            } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.MATURITY_STATUS.getName())) {
                // Maturity values arrive as key strings and are converted to MaturityType; the
                // list of values is the filter's own list items when present, else the converted
                // defaults. In basic context the single-select component gets only the first
                // value, so an empty value list there makes get(0) throw
                // IndexOutOfBoundsException.
                isLov = true;
                List<? extends Object> values = sf.getValues();
                List<MaturityType> mTypes = new ArrayList<MaturityType>();
                for (Object mat : values) {
                    MaturityType mtype = MaturityType.fromKeyString((String)mat);
                    mTypes.add(mtype);
                }
                dfltValues = mTypes.toArray();
                List<? extends Object> items = filter.getListItemsValues();
                if (items == null || items.size() < 1) {
                    lovValues = mTypes.toArray();
                } else {
                    lovValues = items.toArray();
                }
                compType = SWLibUtil.SearchFiltersUiMetadata.MATURITY_STATUS.getComponentType();
                if (!isAdvCtx) {
                    compType = SWLibUtil.SearchFiltersUiMetadata.MATURITY_STATUS.getBasicSearchComponentType();
                    dfltValues = mTypes.get(0);
                }
                label = SWLibUtil.SearchFiltersUiMetadata.MATURITY_STATUS.getDisplayName(locale);
            } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.STATUS.getName())) {
                isLov = true;
                List<? extends Object> values = sf.getValues();
                List<StateType> sTypes = new ArrayList<StateType>();
                for (Object st : values) {
                    // Status values are stored as Double codes, so a stored 2.0 is looked up as
                    // code 2.
                    StateType stype = StateType.fromCode(((Double)st).intValue());
                    sTypes.add(stype);
                }
                dfltValues = sTypes.toArray();
                List<? extends Object> items = filter.getListItemsValues();
                if(items == null || items.size() < 1) {
                    lovValues = sTypes.toArray();
                } else {
                    lovValues = items.toArray();
                }
                compType = SWLibUtil.SearchFiltersUiMetadata.STATUS.getComponentType();
                if (!isAdvCtx) {
                    compType = SWLibUtil.SearchFiltersUiMetadata.STATUS.getBasicSearchComponentType();
                    dfltValues = sTypes.get(0);
                }
                label = SWLibUtil.SearchFiltersUiMetadata.STATUS.getDisplayName(locale);
            } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.TENANT.getName())) {
                isLov = true;
                List<? extends Object> values = sf.getValues();
                List<String> tenants = new ArrayList<String>();
                String tenantName = null;
                // Tenant ids are shown as names; list items are EMTenant objects reduced to names,
                // and getFilter maps the chosen names back to tenants with getTenantByName.
                for (Object tenantid : values) {
                    tenantName = TenantUtil.getTenantNameById((String)tenantid);
                    tenants.add(tenantName);
                }
                dfltValues = tenants.toArray();
                List<? extends Object> items = filter.getListItemsValues();
                if(items == null || items.size() < 1) {
                    lovValues = tenants.toArray();
                } else {
                    List<String> ltenants = new ArrayList<String>();
                    for (Object tenant : items) {
                        tenantName = ((EMTenant)tenant).getName();
                        ltenants.add(tenantName);
                    }
                    lovValues = ltenants.toArray();
                }
                compType = SWLibUtil.SearchFiltersUiMetadata.TENANT.getComponentType();
                if (!isAdvCtx) {
                    compType = SWLibUtil.SearchFiltersUiMetadata.TENANT.getBasicSearchComponentType();
                    dfltValues = tenants.get(0);
                }
                label = SWLibUtil.SearchFiltersUiMetadata.TENANT.getDisplayName(locale);
            } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.SUB_TYPE.getName())) {
                // Drops any subtype field already in the panel, such as one added after a TYPE
                // filter, so the stored subtype values replace it.
                if (searchPanel.getSearchField(name) != null) {
                    searchPanel.removeSearchFieldDef(searchPanel.getSearchField(name));
                }
                label = SWLibUtil.SearchFiltersUiMetadata.SUB_TYPE.getDisplayName(locale);
                isLov = true;
                List<? extends Object> values = sf.getValues();
                List<ComponentSubtype> sTypes = new ArrayList<ComponentSubtype>();
                ComponentSubtype mtype = null;
                for (Object ct : values) {
                    String val = (String)ct;
                    // Each value is "type:subtype" in internal names, so "A:B" yields type "A" and
                    // subtype "B"; a missing part becomes null and fails the lookup below.
                    StringTokenizer st = new StringTokenizer(val, ":");
                    String type = st.hasMoreTokens() ? st.nextToken() : null;
                    String subtype = st.hasMoreTokens() ? st.nextToken() : null;
                    ComponentType ctype = null;
                    try {
                        ctype = ComponentType.fromInternalName(type);
                    } catch (IllegalArgumentException e) {
                        // Lookup failures are wrapped in an EMSystemException with a generic
                        // message, keeping the cause for the log.
                        throw new EMSystemException(MessageType.ERROR,
                                new LocalizedMessage("An error was encountered during loading the search"),
                                new LocalizedMessage("Please see the log for detail."), e);
                    }
                    try {
                        mtype = ctype.getSubtypeFromInternalName(subtype);
                    } catch (IllegalArgumentException e) {
                        throw new EMSystemException(MessageType.ERROR,
                                new LocalizedMessage("An error was encountered during loading the search"),
                                new LocalizedMessage("Please see the log for detail."), e);
                    } catch (ComponentException e) {
                        throw new EMSystemException(MessageType.ERROR,
                                new LocalizedMessage("An error was encountered during loading the search"),
                                new LocalizedMessage("Please see the log for detail."), e);
                    }
                    sTypes.add(mtype);
                }
                // a single subtype also brings its entity properties into the panel
                if (sTypes.size() == 1) {
                    // Only a single subtype has a known entity-property set, so with two or more
                    // subtypes no property fields are added.
                    try {
                        addEntityPropertiesFilter(sTypes.get(0), searchPanel);
                    } catch (PropertyException e) {
                        throw new EMSystemException(MessageType.ERROR,
                                new LocalizedMessage("An error was encountered during loading the search"),
                                new LocalizedMessage("Please see the log for detail."), e);
                    } catch (ComponentException e) {
                        throw new EMSystemException(MessageType.ERROR,
                                new LocalizedMessage("An error was encountered during loading the search"),
                                new LocalizedMessage("Please see the log for detail."), e);
                    }
                }
                dfltValues = sTypes.toArray();
                List<? extends Object> items = filter.getListItemsValues();
                if(items == null || items.size() < 1) {
                    lovValues = sTypes.toArray();
                } else {
                    lovValues = items.toArray();
                }
                compType = SWLibUtil.SearchFiltersUiMetadata.SUB_TYPE.getComponentType();
                addSubType = false; // sub type already added...
            } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.TYPE.getName())) {
                // Type values arrive as keys and become ComponentType objects.
                isLov = true;
                List<? extends Object> values = sf.getValues();
                List<ComponentType> cTypes = new ArrayList<ComponentType>();
                for (Object ct : values) {
                    ComponentType ctype = ComponentType.fromKey((String)ct);
                    cTypes.add(ctype);
                }
                dfltValues = cTypes.toArray();
                List<? extends Object> items = filter.getListItemsValues();
                if(items == null || items.size() < 1) {
                    lovValues = cTypes.toArray();
                } else {
                    lovValues = items.toArray();
                }
                // The subtype map is built from every offered type, not just the selected ones, so
                // later type changes can find subtypes for any offered type.
                populateSubtypeMap(lovValues, filter.getSubtypes());
                m_entityPropMap = filter.getEntityProperties();
                compType = SWLibUtil.SearchFiltersUiMetadata.TYPE.getComponentType();

                // Basic context shows a single-select type field defaulting to the first value.
                if (!isAdvCtx) {
                    dfltValues = cTypes.get(0);
                    compType = SWLibUtil.SearchFiltersUiMetadata.TYPE.getBasicSearchComponentType();
                }
                label = SWLibUtil.SearchFiltersUiMetadata.TYPE.getDisplayName(locale);
                // In advanced context, a subtype attribute with no list of values is added once;
                // its values are filled later by getSubtypes. dataType is still String here
                // because only the revision branch changes it.
                if (isAdvCtx && searchPanel.getSearchField(SWLibUtil.SearchFiltersUiMetadata.SUB_TYPE.getName()) == null) {
                    String label1 = SWLibUtil.SearchFiltersUiMetadata.SUB_TYPE.getDisplayName(locale);
                    String name1 = SWLibUtil.SearchFiltersUiMetadata.SUB_TYPE.getName();
                    m_advPageDef.addAttributeDef(name1, label1, dataType, SWLibUtil.SearchFiltersUiMetadata.SUB_TYPE.getComponentType(), 
                      isLov, null, false, true, UIFilter.MODE.SEARCH_PANEL);
                    addSubType = true;
                }
            } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.DIRECTORY.getName())) {
                compType = SWLibUtil.SearchFiltersUiMetadata.DIRECTORY.getComponentType();
                label = SWLibUtil.SearchFiltersUiMetadata.DIRECTORY.getDisplayName(locale);
            } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.CREATED_ON.getName())) {
                compType = SWLibUtil.SearchFiltersUiMetadata.CREATED_ON.getComponentType();
                label = SWLibUtil.SearchFiltersUiMetadata.CREATED_ON.getDisplayName(locale);
            }            
            // A null label means the property name was not recognised, so nothing is added for
            // this filter.
            if (label != null) {
                UIFilter.MODE filterMode = filter.getMode();

                if (!isAdvCtx) {
                    m_basicPageDef.addAttributeDef(name, label, dataType, compType, isLov, lovValues, false, true, filterMode);
                } else {
                    m_advPageDef.addAttributeDef(name, label, dataType, compType, isLov, lovValues, false, true, filterMode);
                }
                // Other modes only register the attribute, leaving it available without placing a
                // field.
                if (filterMode.equals(UIFilter.MODE.SEARCH_PANEL_ADDFIELD) || filterMode.equals(UIFilter.MODE.SEARCH_PANEL)) {
                    searchPanel.addSearchFieldDef(name, Conjunction.AND, dfltValues, op, false);
                    // Cleared so the values are not reused; the next iteration resets it anyway.
                    dfltValues = null;
                    if (addSubType) {
                        addSubTypeFilter(sf.getValues(), searchPanel);
                        addSubType = false;
                    }
                }
                // Reset even when the type field was not placed, so the flag never carries over to
                // a later filter.
                addSubType = false;
                // the filter mode decides whether the panel is shown in advanced mode
                addFieldDisplay(filterMode, searchPanel);
            }
        }
        // The basic descriptor gets only the panel; the advanced one also gets the page
        // definition, is registered under the panel name and becomes the query model.
        if (searchPanel.getSearchFields() != null) {
            if (!isAdvCtx) {
                m_bDescriptor = new SearchQueryDescriptor(searchPanel);
            } else {
                m_advDescriptor = new SearchQueryDescriptor(searchPanel, m_advPageDef);
                _QDMap.put(searchPanel.getName(), m_advDescriptor);
                m_queryModel = new SearchQueryModel(_QDMap, m_advPageDef);
            }
        }
    }

    /**
     * Acts only when exactly one type is stored; that type's subtypes become both the list of
     * values and the default of a new subtype field, and a lone subtype also loads its
     * entity-property fields. Any failure goes to SWLibUtil.throwEMException.
     */
    private void addSubTypeFilter(List<? extends Object> cTypes, SavedSearchDef searchPanel) {
        if (cTypes.size() == 1) {
            try {
                // These are the raw stored type keys, not converted ComponentType objects, so
                // ComponentType.fromKey is needed here.
                String type = (String)cTypes.get(0);
                ComponentType ctype = ComponentType.fromKey(type);
                String name = BasicPropertiesEnum.SUB_TYPE.getName();
                AttributeDef attr = m_advPageDef.getAttributeDescriptor(name);
                // true asks getSubtypes to pass storeAsdflt as true to setLovValues, unlike the
                // false used in processTypeChange.
                ComponentSubtype[] subtypes = getSubtypes(ctype, attr, true); 
                if (subtypes.length > 0) {
                    Object dfltValues = subtypes;
                    searchPanel.addSearchFieldDef(name, Conjunction.AND, dfltValues, null, false);
                    if (subtypes.length == 1) { // load the entity properties
                        addEntityPropertiesFilter(subtypes[0], searchPanel);
                    }
                }
            } catch (Exception e) {
                SWLibUtil.throwEMException(e, "An error was encountered during the load of this region.");
            }
        }
    }

    /**
     * Loads the entity properties
     * @param st
     * @param searchPanel
     * @throws ComponentException 
     * @throws PropertyException 
     */
    private void addEntityPropertiesFilter(ComponentSubtype st, SavedSearchDef searchPanel) throws PropertyException, 
      ComponentException {
        // Lookup uses the subtype object itself as the key, so it depends on the map holding equal
        // subtype instances.
        if (m_entityPropMap != null) {
            List<UIFilter> entProp = m_entityPropMap.get(st);
            if (entProp != null) {
                EntityPropertyDictionary epd = st.getMetadata().getEntityPropertyDictionary();
                for (UIFilter filter : entProp) {
                    SearchFilter sf = (SearchFilter)filter.getFilter();
                    SearchProperty sp = sf.getProperty();
                    String name = sp.getName();
                    // Entity properties are labelled with their raw property name, not a localized
                    // label.
                    String label = name;
                    Class dataType = String.class;
                    boolean isLov = false;
                    AttributeDescriptor.ComponentType compType = AttributeDescriptor.ComponentType.inputText;

                    // Properties with declared choices become single-select lists; the rest stay
                    // free text.
                    Object[] lovValues = getEnumValuesOfEntityProp(epd, name);
                    if (lovValues != null) {
                        isLov = true;
                        compType = AttributeDescriptor.ComponentType.selectOneChoice;
                    }
                    UIFilter.MODE filterMode = filter.getMode();

                    m_advPageDef.addAttributeDef(name, label, dataType, compType, isLov, lovValues, false, true, filterMode, 
                                                 true);

                    // As for the basic properties, only the panel modes get a field with the
                    // stored operator and values.
                    if (filterMode.equals(UIFilter.MODE.SEARCH_PANEL_ADDFIELD) || filterMode.equals(UIFilter.MODE.SEARCH_PANEL)) {
                        String dfltOper = sf.getOperator();
                        SearchQueryPageDef.OperatorDef op = SearchQueryPageDef.OperatorDef.fromKey(dfltOper);
                        Object dfltValues = sf.getValues();
                        searchPanel.addEntityPropSearchFieldDef(name, Conjunction.AND, dfltValues, op, false, -1);
                    }
                    addFieldDisplay(filterMode, searchPanel);
                }
            }
        }
    }

    /**
     * Reads the "Choices" attribute of the property's configured type and returns it as the value
     * list, or null when the attribute is absent. The casts assume the dictionary returns
     * EntityPropertyTypeImpl and that the choices are a String array; anything else throws
     * ClassCastException.
     */
    public String[] getEnumValuesOfEntityProp(EntityPropertyDictionary epd, String refID) throws PropertyException {
        EntityPropertyTypeImpl ept = (EntityPropertyTypeImpl)(Object)epd.getType(refID);
        PropertyType pt = ept.getConfPropType();
        Object choices = null;
        if (pt.hasAttribute("Choices")) {
            choices = pt.getAttribute("Choices");
        }
        return (String[])choices;
    }

    public QueryDescriptor getAdvQueryDescriptor() {
        return m_advDescriptor;
    }

    public QueryDescriptor getBasicQueryDescriptor() {
        return m_bDescriptor;
    }

    public QueryModel getQueryModel() {
        return m_queryModel;
    }

    /**
     * Overridable hook for adding filters the user never sees; the base version returns the filter
     * unchanged. isAnd is m_basicAndConj or m_advAndConj depending on the caller.
     */
    public Filter addHiddenFilters(SearchManager sm, boolean isAnd, Filter f) {
        return f;
    }

    /**
     * Searches on the descriptor's current criterion only, so a basic search filters on one field.
     * When that field has no value getFilter returns null, and the null is passed to
     * addHiddenFilters and the search unchanged.
     */
    public ComponentSummary[] processBasicQuery(QueryDescriptor descriptor) {
        ComponentSummary[] cs = null;
        try {
            SearchManager sm = getSearchManager();  
            AttributeCriterion currentCriterion = descriptor.getCurrentCriterion();
            // The criterion must be a SearchAttributeCriterion or the cast throws
            // ClassCastException.
            SearchFieldDef sfd = ((SearchAttributeCriterion)currentCriterion).getSearchFieldDef();
            Filter filter = getFilter(sm, sfd, true);
          
            filter = addHiddenFilters(sm, m_basicAndConj, filter);
            // The cast to SearchManagerImpl gives the three-argument search that takes the
            // latest-revision flag.
            cs = ((SearchManagerImpl)sm).search(filter, m_latest, false);
            // setTableRows runs before the flag is set, so a ComponentException from it leaves
            // m_executedQuery unchanged.
            setTableRows(cs);
            m_executedQuery = true;      
        } catch (ComponentException e) {
            SWLibUtil.throwEMException(e, "An error was encountered when search is being executed.");
        } catch (EntitySearchException e) {
            SWLibUtil.throwEMException(e, "An error was encountered when search is being executed.");
        } catch (SQLException e) {
            SWLibUtil.throwEMException(e, "An error was encountered when search is being executed.");
        }
        return cs;
    }

    /**
     * Uses the advanced descriptor, so loadSearchPageDef must have run in advanced context; with a
     * null descriptor getFilters is reached through a null reference and throws
     * NullPointerException.
     */
    public ComponentSummary[] processQuery() {
        return processQuery(m_advDescriptor);
    }

    public ComponentSummary[] processQuery(QueryDescriptor descriptor) {
        ComponentSummary[] cs = null;
        try {
            SearchManager sm = getSearchManager();        
        
            // getFilters already applies addHiddenFilters, so it is not called again here, unlike
            // the basic path.
            Filter filter = getFilters(((SearchQueryDescriptor)descriptor).getSavedSearchDef(), sm);

            cs = ((SearchManagerImpl)sm).search(filter, m_latest, false);
            setTableRows(cs);
            m_executedQuery = true;      
        } catch (ComponentException e) {
            SWLibUtil.throwEMException(e, "Unable to perform search. Unexpected error.");
        } catch (SQLException e) {
            SWLibUtil.throwEMException(e, "Unable to perform search. Unexpected error.");
        } catch (EntitySearchException e) {
            SWLibUtil.throwEMException(e, "Unable to perform search. Unexpected error.");
        }
        return cs;
    }

    /**
     * Empty hook that receives the search results.
     */
    public void setTableRows(ComponentSummary[] comps) throws ComponentException {
    }


    /**
     * Combines the filters of the saved search fields into an AND or OR filter.
     * @param saveSearch
     * @param sm
     * @return the combined filter
     */
    protected Filter getFilters(SavedSearchDef saveSearch, SearchManager sm) {
        List<SearchFieldDef> sfields = saveSearch.getSearchFields();
        ConjunctionCriterion.Conjunction conj = saveSearch.getSelectedConjunction();
        Object o;
        boolean isAnd;
        // The panel conjunction decides the container: with OR and filled name and owner fields
        // the result is OR(name, owner). Fields that yield null are skipped, so with all fields
        // empty the container has no children.
        if (conj.equals(ConjunctionCriterion.Conjunction.AND)) {
            o = sm.createANDFilter();
            isAnd = true;
        } else {
            o = sm.createORFilter();
            isAnd=false;
        }
        Filter filter = null;
        for (SearchFieldDef sfd : sfields) {
            filter = getFilter(sm, sfd, false);
            if(filter==null){
                continue;
            }
            if (isAnd) {
                ((ANDFilter)o).addFilter(filter);    
            } else {
                ((ORFilter)o).addFilter(filter);
            }
        }
        // Hidden filters are combined using m_advAndConj, which is independent of the conjunction
        // chosen in the panel.
        return addHiddenFilters(sm, m_advAndConj, ((Filter)o));  
    }

    /**
     * Maps one search field to a filter by its attribute name. Returns null when the first value
     * is missing, or when BETWEEN or NOT BETWEEN lacks a second value. Text fields are
     * length-checked after trimming and raise an EMApplicationException; list fields accept a
     * List, a single object from a basic field, or an Object[] from an advanced field. Names not
     * handled explicitly are treated as entity properties.
     */
    public Filter getFilter(SearchManager sm, SearchFieldDef sfd, boolean isBasic) {
        List<Object> values = sfd.getValues();

        if ((values == null) || values.size() < 1 || (values.get(0) == null)) { // no value given, nothing to filter on
            return null;
        }

        Object value1 = values.get(0);
        Object value2 = null;
        // Only range operators read the second value; for example BETWEEN 1 and 3 arrives as
        // values [1, 3].
        if (values.size() > 1) {
            value2 = values.get(1);
        }
        String name = sfd.getAttribute();
        OperatorDef opDef = sfd.getOperator();
        // For example BETWEEN with only 1 entered yields null, so the field is left out instead of
        // building a half-open range.
        if (opDef != null && (opDef.equals(OperatorDef.BETWEEN) || opDef.equals(OperatorDef.NOT_BETWEEN)) && value2 == null) {
            return null;
        }
        // A null operator reaches createStringFilter as null, which builds an equals filter.
        String op = null;
        if (opDef != null) {
            op = opDef.getSymbol();
        }
        SearchProperty sp = null;
        Filter f = null;

        Locale locale = NLSUtil.getClientLocale();

        if (name.equals(SWLibUtil.SearchFiltersUiMetadata.NAME.getName())) {
            // A 65-character name after trimming fails with a message built from the field label
            // and 64; the filter itself still uses the untrimmed value.
            if (((String)value1).trim().length() > 64) {
                String fieldLabel = SWLibUtil.SearchFiltersUiMetadata.NAME.getDisplayName(locale);
                Object[] args = new Object[] { fieldLabel, "64" };
                String sizeWarning = 
                    SWLibUtil.getFormattedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "SEARCHFIELD_SIZE_ERR", args, NLSUtil.getClientLocale());
                throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(sizeWarning), null);
            }
            sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
            f = createStringFilter(sm, sp, op, value1);
        } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.DISPLAY_NAME.getName())) {
            if (((String)value1).trim().length() > 64) {
                String fieldLabel = SWLibUtil.SearchFiltersUiMetadata.DISPLAY_NAME.getDisplayName(locale);
                Object[] args = new Object[] { fieldLabel, "64" };
                String sizeWarning = 
                    SWLibUtil.getFormattedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "SEARCHFIELD_SIZE_ERR", args, NLSUtil.getClientLocale());
                throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(sizeWarning), null);
            }
            sp = sm.createSearchProperty(BasicPropertiesEnum.DISPLAY_NAME);
            f = createStringFilter(sm, sp, op, value1);
        } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.FILE_NAME.getName())) {
            // File names allow up to 512 characters, unlike the 64 of the other text fields.
            if (((String)value1).trim().length() > 512) {
                String fieldLabel = SWLibUtil.SearchFiltersUiMetadata.FILE_NAME.getDisplayName(locale);
                Object[] args = new Object[] { fieldLabel, "512" };
                String sizeWarning = 
                    SWLibUtil.getFormattedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "SEARCHFIELD_SIZE_ERR", args, NLSUtil.getClientLocale());
                throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(sizeWarning), null);
            }
            sp = sm.createSearchProperty(BasicPropertiesEnum.FILE_NAME);
            f = createStringFilter(sm, sp, op, value1);
        } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.DESCRIPTION.getName())) {
            if (((String)value1).trim().length() > 64) {
                String fieldLabel = SWLibUtil.SearchFiltersUiMetadata.DESCRIPTION.getDisplayName(locale);
                Object[] args = new Object[] { fieldLabel, "64" };
                String sizeWarning = 
                    SWLibUtil.getFormattedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "SEARCHFIELD_SIZE_ERR", args, NLSUtil.getClientLocale());
                throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(sizeWarning), null);
            }
            sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
            f = createStringFilter(sm, sp, op, value1);
        } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.REVISION.getName())) {
            // The latest revision operator, or no operator in latest-revision mode, builds its
            // filter from the operator alone, and the entered values are ignored.
            if (opDef == null || opDef.equals(SearchQueryPageDef.OperatorDef.LATEST_REVISION)) {
                f = sm.createLatestRevisionFilter();
            } else { 
                // opDef is non-null here, so createNumberFilter receives a real operator symbol.
                sp = sm.createSearchProperty(BasicPropertiesEnum.REVISION);
                double val2 = 0;
                // A missing second value becomes 0, which only BETWEEN and NOT BETWEEN read; for
                // example ">" with 3 gives createGreaterFilter(3.0).
                if (value2 != null) {
                    val2 = ((Number)value2).doubleValue();
                }
                f = createNumberFilter(sm, sp, op, ((Number)value1).doubleValue(), val2);
            }
        } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.OWNER.getName())) {
            if (((String)value1).trim().length() > 64) {
                String fieldLabel = SWLibUtil.SearchFiltersUiMetadata.OWNER.getDisplayName(locale);
                Object[] args = new Object[] { fieldLabel, "64" };
                String sizeWarning = 
                    SWLibUtil.getFormattedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "SEARCHFIELD_SIZE_ERR", args, NLSUtil.getClientLocale());
                throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(sizeWarning), null);
            }
            sp = sm.createSearchProperty(BasicPropertiesEnum.OWNER);
            f = createStringFilter(sm, sp, op, value1);
        } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.COMMENTS.getName())) {
            if (((String)value1).trim().length() > 64) {
                String fieldLabel = SWLibUtil.SearchFiltersUiMetadata.COMMENTS.getDisplayName(locale);
                Object[] args = new Object[] { fieldLabel, "64" };
                String sizeWarning = 
                    SWLibUtil.getFormattedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "SEARCHFIELD_SIZE_ERR", args, NLSUtil.getClientLocale());
                throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(sizeWarning), null);
            }
            sp = sm.createSearchProperty(BasicPropertiesEnum.COMMENTS);
            f = createStringFilter(sm, sp, op, value1);
        } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.MATURITY_STATUS.getName())) {
            List<MaturityType> vals = new ArrayList<MaturityType>();
            // A List is taken whole; otherwise a basic field holds one MaturityType and an
            // advanced field holds the Object[] built by loadSearchPageDef or inserted by
            // addDefaultValues. For example an advanced value [A, B] yields a maturity filter on
            // both.
            if (value1 instanceof List) {
                vals.addAll((List<MaturityType>)value1);
            } else {
                if (isBasic) {
                    vals.add((MaturityType)value1);
                } else {
                    Object[] obs = (Object[])value1;
                    for (int i = 0; i < obs.length; i++) {
                        vals.add((MaturityType)obs[i]);
                    }    
                }
            }
            f = sm.createMaturityFilter(vals);
        } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.TENANT.getName())) {
            List<String> vals = new ArrayList<String>();
            if (value1 instanceof List) {
                vals.addAll((List<String>)value1);
            } else {
                if (isBasic) {
                    vals.add((String)value1);
                } else {
                    Object[] obs = (Object[])value1;
                    for (int i = 0; i < obs.length; i++) {
                        vals.add((String)obs[i]);
                    }    
                }
            }
            // Each name is looked up again to get the EMTenant that the tenant filter takes.
            List<EMTenant> tlist = new ArrayList<EMTenant>();
            for (String tname : vals) {
                tlist.add(TenantUtil.getTenantByName(tname));
            }
            f = ((SearchManagerImpl)sm).createTenantFilter(tlist);
        } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.STATUS.getName())) {
            List<StateType> vals = new ArrayList<StateType>();
            if (value1 instanceof List) {
                vals.addAll((List<StateType>)value1);
            } else {
                if (isBasic) {
                    vals.add((StateType)value1);
                } else {
                    Object[] obs = (Object[])value1;
                    for (int i = 0; i < obs.length; i++) {
                        vals.add((StateType)obs[i]);
                    }    
                }
            }
            f = sm.createStatusFilter(vals);
        } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.TYPE.getName())) {
            List<ComponentType> vals = new ArrayList<ComponentType>();
            if (value1 instanceof List) {
                vals.addAll((List<ComponentType>)value1);
            } else {
                if (isBasic) {
                    vals.add((ComponentType)value1);
                } else {
                    Object[] obs = (Object[])value1;
                    for (int i = 0; i < obs.length; i++) {
                        vals.add((ComponentType)obs[i]);
                    }    
                }
            }
            f = sm.createTypeFilter(vals);
        } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.SUB_TYPE.getName())) {
            List<ComponentSubtype> vals = new ArrayList<ComponentSubtype>();
            if (value1 instanceof List) {
                vals.addAll((List<ComponentSubtype>)value1);
            } else {
                if (isBasic) {
                    vals.add((ComponentSubtype)value1);
                } else {
                    Object[] obs = (Object[])value1;
                    for (int i = 0; i < obs.length; i++) {
                        vals.add((ComponentSubtype)obs[i]);
                    }    
                }
            }
            f = sm.createSubTypeFilter(vals);
        } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.DIRECTORY.getName())){
            // These two fields throw IllegalArgumentException once they have a value; the process
            // methods do not catch it, so the whole search fails.
            throw new IllegalArgumentException("Not supported yet");
        } else if (name.equals(SWLibUtil.SearchFiltersUiMetadata.CREATED_ON.getName())){
            throw new IllegalArgumentException("Not supported yet");
        }
        else { // entity properties of the subtype
              // Any other name, including subtype entity properties, becomes a string filter on an
              // entity property of that name.
              sp = sm.createEntityPropertySearchProperty(name);
              f = createStringFilter(sm, sp, op, value1);

        }
        return f;
    }

    /**
     * Inserts the attribute's whole list of values at index 0 of the criterion's value list,
     * shifting existing entries, so an empty selection comes to mean every offered value. The
     * attribute must exist or getListOfValues throws NullPointerException.
     */
    private void addDefaultValues(String filterName, List values, SearchQueryPageDef advSearchPageDef) {
        AttributeDef attr = advSearchPageDef.getAttributeDescriptor(filterName);
        Object[] DfltValues = attr.getListOfValues();
        values.add(0, DfltValues);
    }
    
     /**
      * Removes every attribute flagged as an entity property so the fields of a previous subtype
      * do not linger after a type or subtype change.
      */
     static void removeEntityPropAttrDef(SearchQueryPageDef advPageDef){
        Map<String, AttributeDef> attrDefs = advPageDef.getAttributes();
        Map<String, String> entPropattrDefs = new HashMap<String, String>();
        
        // Names are gathered first and removed in a second pass, because removing entries while
        // iterating the values view would make the standard java.util maps throw
        // ConcurrentModificationException.
        for (AttributeDef attDef : attrDefs.values()) {
            if (attDef.isEntityPropAttrDef()) {
                entPropattrDefs.put(attDef.getName(), attDef.getName());
            }
        }
        
        for (String entProp : entPropattrDefs.values()) {
            attrDefs.remove(entProp);
        }
    }

    /**
     * Takes the subtypes recorded for the type; when that list is empty it falls back to all
     * subtype identifiers of the type. A non-empty result also becomes the attribute's list of
     * values. The type must have been one of those given to populateSubtypeMap, otherwise the
     * lookup returns null and toArray throws NullPointerException.
     */
    private ComponentSubtype[] getSubtypes(ComponentType type, AttributeDef attr, boolean storeAsdflt) throws ComponentException {
        ComponentSubtype[] subtypes = m_subTypeMap.get(type.getInternalName()).toArray(new ComponentSubtype[0]);
        if (subtypes.length < 1) {
            subtypes = type.getSubtypeIdentifiers();
        }
        if (subtypes!=null&&subtypes.length > 0) {
            attr.setLovValues(subtypes, storeAsdflt);
        }
        return subtypes;
    }

    /**
     * Builds the map of subtypes per type
     */
    public void populateSubtypeMap(Object[] types, List<ComponentSubtype> subtypes) {
        // Replaced on every call, so only the types of the latest TYPE filter are known.
        m_subTypeMap = new HashMap<String, List<ComponentSubtype>>();
        //Initialize the map
        for (Object type : types) {
            // Each offered type gets an empty list so getSubtypes can tell none recorded from
            // unknown. For example types [A, B] with subtypes [a1 of A, c1 of C] give {A: [a1], B:
            // []}.
            m_subTypeMap.put(((ComponentType)type).getInternalName(), new ArrayList<ComponentSubtype>());
        }
        if (subtypes != null) {
            for (ComponentSubtype subtype : subtypes) {
                List<ComponentSubtype> subTypeList = m_subTypeMap.get(subtype.getType().getInternalName());
                if (subTypeList != null){ // only subtypes of the listed types are kept
                    subTypeList.add(subtype);
                }
            }
        }
    }
    
    /**
     * Reacts to a criterion change in the advanced panel. A type change with exactly one type
     * rebuilds the subtype criterion from that type's subtypes and, with one subtype, its
     * entity-property fields; any other type selection removes the subtype criterion and entity
     * properties. A single chosen subtype reloads entity properties; empty maturity or status
     * selections are filled with their whole value lists. Any exception goes to
     * SWLibUtil.throwEMException.
     */
    public void processTypeChange(AttributeCriterion cr, QueryDescriptor d){
        if (cr != null) {
            try {
                // The software library context is set before any component or subtype lookup
                // below.
                setSwlibContext();
                String filterName = cr.getAttribute().getName();
                if (filterName.equals(BasicPropertiesEnum.TYPE.getName())) {
                    String name = BasicPropertiesEnum.SUB_TYPE.getName();
                    List<? extends Object> types = (List<? extends Object>)cr.getValues().get(0);
                    if (types == null) {
                        // After the default is inserted, index 0 holds the type list-of-values
                        // array. For example an empty selection with offered types [A, B] yields
                        // types [A, B], size 2, which takes the removal branch.
                        addDefaultValues(BasicPropertiesEnum.TYPE.getName(), cr.getValues(), m_advPageDef);//set the objects are lov of type
                        //and defaults to select first components.
                        List valArray = cr.getValues();
                        types = Arrays.asList((Object[])valArray.get(0));
                    }
                    if (types != null && types.size() == 1) {
                        ((SearchQueryDescriptor)d).removeCriterion(name);
                        ((SearchQueryDescriptor)d).removeEntityPropFilter();
                        // Removing entity properties from both the descriptor and the page
                        // definition keeps them consistent with each other.
                        removeEntityPropAttrDef(m_advPageDef);
                        AttributeDef attr = m_advPageDef.getAttributeDescriptor(name);
                        ComponentType type = (ComponentType)types.get(0);
                        // false here, where addSubTypeFilter passes true, is the storeAsdflt value
                        // forwarded to setLovValues.
                        ComponentSubtype[] subtypes = getSubtypes(type, attr, false); 
                        if (subtypes.length > 0) {
                            Object dfltValues = subtypes;
                            ((SearchQueryDescriptor)d).addCriterion(name, dfltValues, 1);
                            if (subtypes.length == 1) {// load the entity properties
                                addEntityPropertiesFilter(subtypes[0], ((SearchQueryDescriptor)d).getSavedSearchDef());
                                ((SearchQueryDescriptor)d).setConjunctionCriterion();
                            }
                        }
                    } else {
                        ((SearchQueryDescriptor)d).removeCriterion(name);
                        ((SearchQueryDescriptor)d).removeEntityPropFilter();
                        removeEntityPropAttrDef(m_advPageDef);
                    }
                } else if (filterName.equals(BasicPropertiesEnum.SUB_TYPE.getName())) {
                    List<? extends Object> stypes = (List<? extends Object>)cr.getValues().get(0);
                    if (stypes == null) {
                        // stypes itself is not reassigned after the default is inserted, so an
                        // empty subtype selection still takes the removal branch below.
                        addDefaultValues(BasicPropertiesEnum.SUB_TYPE.getName(), cr.getValues(), m_advPageDef);//set the objects are lov of subtype
                    }
                    if (stypes != null && stypes.size() == 1) {
                        ((SearchQueryDescriptor)d).removeEntityPropFilter();
                        removeEntityPropAttrDef(m_advPageDef);
                        addEntityPropertiesFilter((ComponentSubtype)stypes.get(0), ((SearchQueryDescriptor)d).getSavedSearchDef());
                        ((SearchQueryDescriptor)d).setConjunctionCriterion();
                    } else {
                        ((SearchQueryDescriptor)d).removeEntityPropFilter();
                        removeEntityPropAttrDef(m_advPageDef);
                    }//end of adding entity properties
                } else if (filterName.equals(BasicPropertiesEnum.MATURITY_STATUS.getName())) {
                    List<? extends Object> mats = (List<? extends Object>)cr.getValues().get(0);
                    if (mats == null) {
                        // Maturity and status need no field rebuild; only the empty selection is
                        // replaced by all values.
                        addDefaultValues(filterName, cr.getValues(), m_advPageDef);//set all objects are lov of maturity
                    }
                } else if (filterName.equals(BasicPropertiesEnum.STATUS.getName())) {
                    List<? extends Object> status = (List<? extends Object>)cr.getValues().get(0);
                    if (status == null) {
                        addDefaultValues(filterName, cr.getValues(), m_advPageDef);//set the where clause with lov of status
                    }
                }
                //If remove of type filter results in clearing of all search fields 
                //then set the mode to basic.
                if (m_advPageDef.getAttributeDescriptors().size() < 1) {
                    ((SearchQueryDescriptor)d).getSavedSearchDef().setMode(QueryDescriptor.QueryMode.BASIC);//won't have any thing selected.
                    ((SearchQueryDescriptor)d).setConjunctionCriterion();
                }             
            } catch (Exception e) {
                SWLibUtil.throwEMException(e, "An error was encountered during the load of this region.");
            }
        }
    }

    /**
     * Create a StringFilter.
     * @param sm
     * @param sp
     * @param op
     * @param value
     * @return the filter, or null for an unknown operator
     */
    public static Filter createStringFilter(SearchManager sm, SearchProperty sp, String op, Object value) {
        // The value must be a String or the cast throws ClassCastException.
        String value1 = (String)value;
        Filter f = null;
        if (op == null || op.equals("=")) {//if no operation is passed will default to equal
            f = sm.createEqualsFilter(sp, value1);
        } else {
            // An operator not listed here, such as ">", leaves f null, and getFilters then skips
            // the field.
            if (op.equals("<>")) {
                f = sm.createNotEqualsFilter(sp, value1);
            } else if (op.equals("LIKE")) {
                f = sm.createMatchesFilter(sp, value1, false);
            } else if (op.equals("NOT LIKE")) {
                f = sm.createNotMatchesFilter(sp, value1, false);
            } else if (op.equals("STARTSWITH")) {
                f = sm.createStartWithFilter(sp, value1, false);
            } else if (op.equals("NOTSTARTSWITH")) {
                f = sm.createNotStartWithFilter(sp, value1, false);
            } else if (op.equals("ENDSWITH")) {
                f = sm.createEndWithFilter(sp, value1, false);
            } else if (op.equals("NOTENDSWITH")) {
                f = sm.createNotEndWithFilter(sp, value1, false);
            }
        }
        return f;
    }

    /**
     * Create a NumberFilter.
     * @param sm
     * @param sp
     * @param op
     * @param value1
     * @param value2
     * @return the filter, or null for an unknown operator
     */
    public static Filter createNumberFilter(SearchManager sm, SearchProperty sp, String op, double value1, double value2) {
        // op must be non-null; getFilter only gets here with an operator because a null revision
        // operator takes the latest-revision branch. An unknown symbol returns null.
        Filter f = null;
        if (op.equals(">")) {
            f = sm.createGreaterFilter(sp, value1);
        } else if (op.equals(">=")) {
            f = sm.createGreaterEqualFilter(sp, value1);
        } else if (op.equals("<")) {
            f = sm.createLessFilter(sp, value1);
        } else if (op.equals("<=")) {
            f = sm.createLessEqualFilter(sp, value1);
        } else if (op.equals("BETWEEN")) {
            f = sm.createBetweenFilter(sp, value1, value2);
        } else if (op.equals("NOT BETWEEN")) {
            f = sm.createNotBetweenFilter(sp, value1, value2);
        } else if (op.equals("=")) {
            f = sm.createEqualsFilter(sp, value1);
        } else if (op.equals("<>")) {
            f = sm.createNotEqualsFilter(sp, value1);
        }
        return f;
    }
    
    /**
     * Delegates to SWLibUtil so callers here can set the context through one method.
     */
    private void setSwlibContext() throws ComponentException, SQLException{
         SWLibUtil.setSwlibContext();
    }
 
    /**
     * Sets the software library context and returns the search manager.
     * @return
     * @throws ComponentException
     * @throws SQLException
     */
    protected SearchManager getSearchManager() throws ComponentException, SQLException{
           // The context is set before every search manager fetch, so each search runs in a
           // freshly set library context.
           setSwlibContext();
           return ComponentManagerFactory.getInstance().getSearchManager();
    }
    
    /**
     * SEARCH_PANEL_ADDFIELD or ADD_FIELD switches the panel to ADVANCED; nothing here switches it
     * back, so one such filter keeps the panel advanced for the rest of the load.
     */
    private void addFieldDisplay(UIFilter.MODE filterMode, SavedSearchDef searchPanel){
        if(filterMode.equals(UIFilter.MODE.SEARCH_PANEL_ADDFIELD) ||
            filterMode.equals(UIFilter.MODE.ADD_FIELD)){
           searchPanel.setMode(QueryDescriptor.QueryMode.ADVANCED);
        }
         
    }

}
