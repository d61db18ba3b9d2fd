/*
 * Base model for a storage list region that holds one host's storage components and serves a
 * filtered, sorted view of them. initRegion must run first: it loads the host, incidents,
 * component list and per-component summaries, then sets the region title. UI listeners change the
 * storage type, sort type or text filter and queue the list view for partial refresh. Each call to
 * getFilteredStorageComponents recomputes the view from the cached list: sort with a StorageUtils
 * comparator, keep the chosen storage type, then match the text filter as an SQL LIKE pattern.
 * Subclasses supply the component type, loading, attribute extraction, summaries and sort options.
 */
package oracle.sysman.si.host.view.common.storage;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichListView;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.model.AutoSuggestUIHints;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.extension.model.host.XHost;
import oracle.sysman.si.extension.model.storage.common.StorageUtils;
import oracle.sysman.si.host.model.common.TargetComponentIncidentSummary;
import oracle.sysman.si.host.model.repository.pojo.StorageSummary;
import oracle.sysman.si.host.model.service.impl.SiHostSF;
import oracle.sysman.si.uiutils.Search;

import org.apache.myfaces.trinidad.util.ComponentReference;

public abstract class SiStorageDefaultRegionModel<T> extends EMObject {

    private static final Logger logger = Logger.getLogger(SiStorageDefaultRegionModel.class);

    /**
     * Labels for the sort and storage type choices are looked up here by enum constant name.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.si.host.view.SiHostUiMsg", EMExecutionContext.getExecutionContext().getLocale());
    
    /**
     * Supplies the title pattern that initRegion fills with target name and localized type label.
     */
    private final ResourceBundle sdkBundle =
        ProxyUtil.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg",
                            EMExecutionContext.getExecutionContext().getLocale());
    
    private SiHostSF hostSF = new SiHostSF();
    private String targetName;
    private String targetType;
    /**
     * Until a listener or setter changes them, the region shows all storage types sorted by name.
     */
    private StorageType storageType = StorageType.ALL;
    private SortType sortType = SortType.BY_NAME;
    private Map<String, TargetComponentIncidentSummary> incidents;
    private List<T> storageComponents;
    private Map<String, StorageSummary> componentsStore;    
    private XHost host;
    /**
     * Components are held as ComponentReference and resolved on each get, rather than keeping the
     * UI component itself in the model.
     */
    private ComponentReference<RichListView> listViewRef;
    private ComponentReference<RichInputText> textFilterRef;
    private String textFilterValue;
    /**
     * Compiled by setTextFilterValue and left null when compiling fails;
     * getFilteredStorageComponents compiles its own pattern from the text value instead of reading
     * this field.
     */
    private Pattern textFilterValuePattern;

    /**
     * Each constant carries the sort name string that StorageUtils.getSortingStrategy expects.
     */
    public enum SortType {
        BY_NAME("ByName"), BY_SIZE("BySize"), BY_UTILIZATION("ByUtilization");

        private final String sortTypeForStorageUtils;

        SortType(String sortTypeForStorageUtils) {
            this.sortTypeForStorageUtils = sortTypeForStorageUtils;
        }

        public String getSortTypeForStorageUtils() {
            return sortTypeForStorageUtils;
        }
    }

    public enum StorageType {
        ALL, REMOTE, LOCAL;
    }

    /**
     * The order matters: the host must be loaded before loadStorageComponents, which subclasses
     * base on getHost(), and the component list before initComponentsStore, which can use the
     * mount points. Returns the "goto_page" navigation outcome.
     */
    public String initRegion(String targetName, String targetType) {
        this.targetName = targetName;
        this.targetType = targetType;

        host = hostSF.findHostByTargetName(targetName, targetType);
        incidents = hostSF.getIncidentSummariesForSeverity(targetName, targetType, null, getTargetComponentType());
        storageComponents = loadStorageComponents();
        componentsStore = initComponentsStore();

        String title =  MessageFormat.format(sdkBundle.getString("TARGET_CONTEXT_HEADER_TEXT"),
                                                        targetName,
                                                        TargetMetricUtil.getLocalizedTargetTypeLabel(targetType));
        RegionUtil.setRegionTitle(title);
        return "goto_page";
    }

    protected XHost getHost() {
        return host;
    }

    /**
     * Suggestions follow the current storage and sort type, and the typed text is used as a LIKE
     * pattern; each match yields its filtering attribute, so equal names give repeated items.
     */
    public List<SelectItem> onTextFilterSuggest(FacesContext context, AutoSuggestUIHints hints) {
        // suggest values only once at least 3 characters are entered
        if (hints.getSubmittedValue().length() < 3) {
            return Collections.emptyList();
        }

        List<SelectItem> suggestItems = new ArrayList<SelectItem>();
        final List<T> filteredComponents =
            getFilteredStorageComponents(getStorageType(), hints.getSubmittedValue(), getSortType());
        for (T component : filteredComponents) {
            suggestItems.add(new SelectItem(extractTextFilteringAttribute(component)));
        }
        return suggestItems;
    }

    /**
     * The event value must be a SortType; the list view is queued for refresh so the new order
     * shows without a full page reload.
     */
    public void onSortTypeFilterChange(ValueChangeEvent e) {
        sortType = (SortType) e.getNewValue();
        AdfFacesContext.getCurrentInstance().addPartialTarget(getListViewComponent());
    }

    /**
     * Clears the stored filter text and its pattern before resetting the input component, then
     * refreshes both the input and the list.
     */
    public void onTextFilterReset(ActionEvent event) {
        setTextFilterValue(null);
        RichInputText input = getTextFilterComponent();
        // explicitly clear UI state; otherwise only pattern is cleared, but
        // data not being updated in ListView
        input.resetValue();
        AdfFacesContext.getCurrentInstance().addPartialTarget(input);
        AdfFacesContext.getCurrentInstance().addPartialTarget(getListViewComponent());
    }

    /**
     * The filter text arrives as the "fvalue" parameter of the client event.
     */
    public void onTextFilterChange(ClientEvent event) {
        final Map<String, Object> params = event.getParameters();
        setTextFilterValue((String) params.get("fvalue"));
        AdfFacesContext.getCurrentInstance().addPartialTarget(getListViewComponent());
    }

    public void onStorageTypeFilterChange(ValueChangeEvent event) {
        storageType = (StorageType) event.getNewValue();
        AdfFacesContext.getCurrentInstance().addPartialTarget(getListViewComponent());
    }

    /**
     * Mount points come out in the same order as the cached component list.
     */
    protected List<String> getStorageComponentsAsMountPoints() {
        final List<String> mountPoints = new ArrayList<String>();
        for (T component : getStorageComponents()) {
            mountPoints.add(extractMountPoint(component));
        }
        return mountPoints;
    }

    /**
     * Works on a copy, so sorting never reorders the cached list. Steps run in a fixed order:
     * sort, storage type filter, text filter, so both filters keep the sorted order.
     */
    private List<T> getFilteredStorageComponents(StorageType expectedStorageType, String textFilter, SortType expectedSortType) {
        List<T> allComponents = new ArrayList<T>(getStorageComponents());
        final List<T> filteredComponentsStorageType = new ArrayList<T>();
        final List<T> filteredComponentsTextFilter = new ArrayList<T>();
        
        Comparator comparator = StorageUtils.getSortingStrategy(getStorageComponentClassSimpleName(), expectedSortType.getSortTypeForStorageUtils());
        // A null comparator leaves the components in load order.
        if (comparator != null) {
            Collections.sort(allComponents, comparator);
        }

        // ALL skips the per-component check, which would accept every component anyway.
        if (expectedStorageType == StorageType.ALL) {
         filteredComponentsStorageType.addAll(allComponents);
        } else {
        for (T component : allComponents) {
            if (storageTypeAllowed(component,expectedStorageType)) {
                filteredComponentsStorageType.add(component);
            }
        }
        } 
               
        // Null or empty text means no text filtering, so the type-filtered list is returned.
        final boolean noTextFilter = textFilter == null || textFilter.isEmpty();
        if (noTextFilter) {
            return filteredComponentsStorageType;
        } else {
            Pattern filter = null;
            try {
                // If the pattern cannot be built, the error is logged and the type-filtered list
                // is returned, as though no text filter were set.
                filter = Search.getSqlLikePattern(textFilter, true);
            } catch (Exception e) {
                logger.log(Level.SEVERE,
                           "Filter on storage tab failed for following input: " + textFilter, e);
                return filteredComponentsStorageType;
            }
            for (T component : filteredComponentsStorageType) {
                // matches() must cover the whole attribute, so any partial-match behaviour has to
                // come from the pattern built out of the filter text.
                if (filter.matcher(extractTextFilteringAttribute(component)).matches()) {
                    filteredComponentsTextFilter.add(component);
                }
            }

            return filteredComponentsTextFilter;
        }

    }

    private boolean storageTypeAllowed(T component, StorageType expectedStorageType) {
        return expectedStorageType == StorageType.ALL ||
               getStorageType(component) == expectedStorageType;
    }

    /**
     * Bound for the list view; it is recomputed from the current filter state on every call, with
     * no caching.
     */
    public List<T> getFilteredStorageComponents() {
        return getFilteredStorageComponents(getStorageType(), getTextFilterValue(), getSortType());
    }

    public List<SelectItem> getSortTypesAsSelectItems() {
        return convertEnumsToSelectItem(getAvailableSortTypes());
    }

    public List<SelectItem> getStorageTypesAsSelectItems() {
        return convertEnumsToSelectItem(StorageType.values());
    }

    /**
     * Each item carries the enum constant as value and the bundle text for its name as label, so
     * every constant needs a bundle key or the lookup throws.
     */
    private List<SelectItem> convertEnumsToSelectItem(Enum... enums) {
        final List<SelectItem> items = new ArrayList<SelectItem>();
        for (Enum type : enums) {
            items.add(new SelectItem(type, bundle.getString(type.name())));
        }
        return items;
    }

    /**
     * A null component is ignored and the previous reference stays in place.
     */
    public void setListViewComponent(RichListView listView) {
        if (listView != null) {
            listViewRef = ComponentReference.newUIComponentReference(listView);
        }
    }

    public RichListView getListViewComponent() {
        return listViewRef == null ? null : listViewRef.getComponent();
    }

    public void setTextFilterComponent(RichInputText textFilter) {
        if (textFilter != null) {
            textFilterRef = ComponentReference.newUIComponentReference(textFilter);
        }
    }

    public RichInputText getTextFilterComponent() {
        return textFilterRef == null ? null : textFilterRef.getComponent();
    }
    
    /**
     * Component type passed to the incident lookup in initRegion.
     */
    protected abstract String getTargetComponentType();
    
    /**
     * Called by initRegion after the host is loaded; the result is cached for all later filtering.
     */
    protected abstract List<T> loadStorageComponents();
    protected abstract String extractMountPoint(T component);
    protected abstract String extractTextFilteringAttribute(T component);
    protected abstract Map<String, StorageSummary> initComponentsStore();
    /**
     * Passed to StorageUtils together with the sort name to choose the comparator.
     */
    protected abstract String getStorageComponentClassSimpleName();
    protected abstract StorageType getStorageType(T component);
    
    protected abstract SortType[] getAvailableSortTypes();
    
    public Map<String, TargetComponentIncidentSummary> getIncidents() {
        return incidents;
    }

    public Map<String, StorageSummary> getComponentsStore() {
        return componentsStore;
    }

    public SiHostSF getHostSF() {
        return hostSF;
    }

    public List<T> getStorageComponents() {
        return storageComponents;
    }

    public void setStorageType(StorageType storageType) {
        this.storageType = storageType;
    }

    public StorageType getStorageType() {
        return storageType;
    }

    public void setSortType(SortType sortType) {
        this.sortType = sortType;
    }
    

    public SortType getSortType() {
        return sortType;
    }

    public String getTextFilterValue() {
        return textFilterValue;
    }

    /**
     * The pattern is rebuilt on every set; if building it throws, the pattern becomes null while
     * the text is still kept.
     */
    public void setTextFilterValue(String textFilterValue) {
        this.textFilterValue = textFilterValue;
        try {
            textFilterValuePattern = Search.getSqlLikePattern(textFilterValue, true);
        } catch (Exception e) {
            textFilterValuePattern = null;
        }
    }
    
    public Pattern getTextFilterValuePattern() {
        return textFilterValuePattern;
    }
}
