/*
 * Backs a page region that lists the members of one fabric target, with optional filtering by a
 * name search and by a selected data link. regionPreTask must run first: it records the target,
 * sets the region title and clears every cache, so data is fetched only when a getter first asks
 * for it. getAllFabricMembers and getMembersByDL load through ADF bindings and cache their results
 * in fields, and the list, tree, auto-suggest and select-item getters all read those caches.
 * Sorting uses the comparator picked by sortByChoice. Screen updates rely on partial-page refresh
 * of components that carry marker attributes.
 */
package oracle.sysman.si.network.ui.region;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Pattern;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.model.AttributeBinding;
import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.share.ADFContext;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.model.AutoSuggestUIHints;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emInternalSDK.si.target.fabric.component.Datalink;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.extension.model.fabric.XFabric;
import oracle.sysman.si.extension.model.fabric.XFabricDataLink;
import oracle.sysman.si.network.model.FabricMember;
import oracle.sysman.si.network.ui.SiNetworkUiConstants;
import oracle.sysman.si.uifwk.model.incident.IncidentCount;
import oracle.sysman.si.uiutils.ADFHelper;
import oracle.sysman.si.uiutils.Search;

import org.apache.myfaces.trinidad.component.UIXEditableValue;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * Holds per-view state: the target, the member and data-link caches, and the user's search, sort
 * and data-link choices.
 */
public class SiFabricMembersRegionModel {

    public static final String BEAN_NAME = "si_fabric_members_region_model";

    private final static ADFLogger logger =
        ADFLogger.createADFLogger(SiFabricMembersRegionModel.class);
    
    /**
     * Gives BY_TYPE sorting a fixed rank for known target types: switches rank 1, server maps rank
     * 2, and any other type has no entry, so it sorts after both.
     */
    private static Map<String, Integer> WELL_KNOWN_TYPES_ORDERING = new HashMap<String, Integer>();
    
    static {
        WELL_KNOWN_TYPES_ORDERING.put("oracle_si_netswitch", 1);
        WELL_KNOWN_TYPES_ORDERING.put("oracle_si_server_map", 2);
    }

    private String targetName;
    private String targetType;

    /**
     * Fabric member list.
     */
    private List<FabricMember> allMembers;
    /**
     * Rebuilt each time allMembers is loaded and keyed by target GUID, so a repeated GUID keeps
     * the last member. It is null until the first load and stays unchanged when a load throws.
     */
    private Map<String, FabricMember> memberById;
    
    /**
     * Mapping of each data link to member targets
     */
    private Map<String, Set<String>> membersByDL;

    private String searchString;
    private String sortByChoice;
    /**
     * Name of the selected data link; null or empty means no data-link filtering.
     */
    private String dlChoice;
    /**
     * Compiled from searchString by setSearchString. Null disables name filtering.
     */
    private Pattern searchPattern;

    public SiFabricMembersRegionModel() {
    }

    /**
     * Returns the instance stored in page-flow scope under BEAN_NAME, which need not be this
     * object.
     */
    public SiFabricMembersRegionModel getSiFabricMembersRegionModel() {
        return
          (SiFabricMembersRegionModel)AdfFacesContext.getCurrentInstance().getPageFlowScope().get(BEAN_NAME);
    }

    /**
     * A null argument leaves the earlier target name or type in place. The returned "init_model"
     * string is the navigation outcome of this pre-task.
     */
    public String regionPreTask(Object tn, Object tp) {
        if (tn != null) {
            this.targetName = tn.toString();
        }
        if (tp != null) {
            this.targetType = tp.toString();
        }

        ResourceBundle sdkrb = ProxyUtil.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg",
                EMExecutionContext.getExecutionContext().getLocale());
        String title = MessageFormat.format(sdkrb.getString("TARGET_CONTEXT_HEADER_TEXT"), targetName,
                TargetMetricUtil.getLocalizedTargetTypeLabel(targetType));
        // The title combines the target name with the localized label of its type, using the SDK's
        // context-header message pattern.
        RegionUtil.setRegionTitle(title);

        /*
         * Defer actual data loading until the view is rendered
         */
        allMembers = null;
        membersByDL = null;
        dlChoice = null;
        searchString = null;
        searchPattern = null;
        // BY_TYPE is the default order after every re-entry, whatever the user chose before.
        sortByChoice = "BY_TYPE";

        // Resets the values of components tagged with the search-refresh marker, so an old search
        // box value does not survive re-entry.
        addPartialTargetsByAttribute("si_fabric_members_search_refresh", true);

        return "init_model";
    }

    /**
     * Keeps the raw text for the input field and a compiled SQL-LIKE pattern for filtering. If
     * compiling throws, the pattern becomes null and names are not filtered.
     */
    public void setSearchString(String s) {
        this.searchString = s;

        try {
            this.searchPattern = Search.getSqlLikePattern(this.searchString, false);
        } catch (Exception e) {
            this.searchPattern = null;
        }
    }

    public String getSearchString() {
        return searchString;
    }

    public void setSortByChoice(String s) {
        this.sortByChoice = s;
    }

    public String getSortByChoice() {
        return sortByChoice;
    }

    public void setDataLinkChoice(String s) {
        this.dlChoice = s;
    }

    public String getDataLinkChoice() {
        return this.dlChoice;
    }

    /**
     * Each call triggers the lazy data-link load. It builds one item per data link, in fabric
     * order, with the link name used as both value and label.
     */
    public List<SelectItem> getDataLinkItems() {
        SiNetworkUiConstants c =
            (SiNetworkUiConstants)ADFContext.getCurrent().getApplicationScope().get("si_network_constants");

        List<SelectItem> lista = new ArrayList<SelectItem>();
        for(String tag : getMembersByDL().keySet()) {
            lista.add(new SelectItem(tag, tag));
        }
        return lista;
    }

    /**
     * Clears the stored search, resets the search box found relative to the event source, and
     * refreshes the member list. Any exception is logged and swallowed, so the action never fails
     * the request.
     */
    public void onResetSearch(ActionEvent actionEvent) {

        try {
            setSearchString(null);

            // Search field reset
            RichInputText input =
                (RichInputText)actionEvent.getComponent().findComponent("searchBoxId");
            input.resetValue();
            AdfFacesContext.getCurrentInstance().addPartialTarget(input);

            // List component that must updated
            addPartialTargetsByAttribute("si_fabric_members_list_refresh", false);
        } catch (Exception ex) {

            logger.warning("Failed to reset the list view!", ex);
        }
    }

    /**
     * Any tracked value change, such as the sort or data-link choice, only requires the list
     * components to be repainted, because the getters re-filter on each render.
     */
    public void onValueChange(ValueChangeEvent event) {
        // List component that must updated
        addPartialTargetsByAttribute("si_fabric_members_list_refresh", false);
    }

    /**
     * Called from the AutoSuggestBehavior. Use the values from UIHints passed
     * to this method to determine the result. The auto-suggest behavior will
     * render an element in the list, based on the value of the SelectItems
     * exposed below.
     * @param context
     * @param hints
     * @return SelectItem
     */
    public List<SelectItem> onSuggestSearch(FacesContext context,
                                            AutoSuggestUIHints hints) {

        // Suggestions follow the submitted text, not the stored searchString, but they still
        // honour the current data-link choice.
        List<SelectItem> suggestItems = new ArrayList<SelectItem>();
        String submittedValue = (String)hints.getSubmittedValue();
        // A LinkedHashSet drops repeated names, such as a container shared by many members, while
        // keeping the order in which members are visited.
        Set<String> suggest = new LinkedHashSet<String>();
        
        String dlFilter = getDataLinkChoice();
        Set<String> byDlGuids = getMembersByDL().get(dlFilter);

        Pattern filter = null;
        try {
            filter = Search.getSqlLikePattern(submittedValue, false);
        } catch(Exception ex) {}
        for (FabricMember m : getAllFabricMembers()) {
            
            if (dlFilter != null && !dlFilter.isEmpty()) {
                if (byDlGuids == null || !(byDlGuids.contains(m.getTargetGuid()))) {
                    continue;
                }
            }

            // Both the member's own name and its container's name can be suggested. For example, a
            // search for "sw%" could add a switch name and, separately, the name of the chassis
            // that holds it.
            if (filter != null
                    && filter.matcher(m.getTargetDisplayName()).find()) {
                suggest.add(m.getTargetDisplayName());
            }
            if (filter != null && m.getContainerTarget() != null
                    && filter.matcher(m.getContainerTarget().getDisplayName()).find()) {
                suggest.add(m.getContainerTarget().getDisplayName());
            }
        }
        
        for(String s : suggest) {
            suggestItems.add(new SelectItem(s));
        }
        return suggestItems;
    }
    
    /**
     * Orders nulls after every non-null value. For example, (null, 3) gives 1, (3, null) gives -1
     * and (null, null) gives 0.
     */
    static int compareWithNull(Comparable po1, Comparable po2) {
        return po1 == null ? (po2 == null ? 0 : 1) : (po2 == null ? -1 : po1.compareTo(po2)); 
    }

    /**
     * Returns null for a null or empty choice, or an unrecognised one, and callers then keep the
     * fetch order.
     */
    private Comparator<FabricMember> getMemberListComparator() {
        String sort = getSortByChoice();
        if (sort == null || sort.isEmpty()) {
            return null;
        }

        switch(sort) {
            case "BY_TYPE" :
                return new Comparator<FabricMember>() {
                    @Override
                    public int compare(FabricMember m1, FabricMember m2) {
                        // Ranks first by well-known type, then by type name, then by display name.
                        // For example, a netswitch (rank 1) against a type with no rank (null)
                        // compares to -1, so the switch comes first.
                        String v1 = m1.getTargetType();
                        String v2 = m2.getTargetType();
                        Integer po1 = WELL_KNOWN_TYPES_ORDERING.get(v1);
                        Integer po2 = WELL_KNOWN_TYPES_ORDERING.get(v2);
                        
                        int r = compareWithNull(po1, po2);
                        if (r == 0) {
                            r = compareWithNull(v1, v2);
                        }
                        if (r == 0) {
                            r = compareWithNull(m1.getTargetDisplayName(), m2.getTargetDisplayName());        
                        }
                        return r;
                    }
                };
                
    
            // Groups members by their container's display name, falling back to their own name
            // when they have no container, then orders by their own name inside each group.
            case "BY_NAME" :
                return new Comparator<FabricMember>() {
                    @Override
                    public int compare(FabricMember m1, FabricMember m2) {
                        String c1Name = m1.getContainerTarget() == null ?
                                m1.getTargetDisplayName() : m1.getContainerTarget().getDisplayName();
                        String c2Name = m2.getContainerTarget() == null ?
                                m2.getTargetDisplayName() : m2.getContainerTarget().getDisplayName();
                        int r = compareWithNull(c1Name, c2Name);
                        if (r != 0) {
                            return r;
                        }
                        return compareWithNull(m1.getTargetDisplayName(), m2.getTargetDisplayName());
                    }
                };
                
            case "BY_INCIDENT" :
                // Orders by incident severity in descending order: fatal, then critical, then
                // warning, then by name ascending.
                return new Comparator<FabricMember>() {
                    @Override
                    public int compare(FabricMember m1, FabricMember m2) {
                        IncidentCount i1 = m1.getIncidentCount();
                        // A missing count is treated as all zeros, so members without incident
                        // data sort after those with incidents.
                        if (i1 == null) i1 = new IncidentCount(0,0,0);
                        IncidentCount i2 = m2.getIncidentCount();
                        if (i2 == null) i2 = new IncidentCount(0,0,0);
                        // The arguments are swapped to give descending order. For example, m1
                        // fatal 2 and m2 fatal 5 gives compareWithNull(5, 2) > 0, so m1 sorts
                        // after m2.
                        int r = compareWithNull(i2.getFatalCount(), i1.getFatalCount());
                        if (r == 0) {
                            r = compareWithNull(i2.getCriticalCount(), i1.getCriticalCount());
                        }
                        if (r == 0) {
                            r = compareWithNull(i2.getWarningCount(), i1.getWarningCount());
                        }
                        
                        if (r == 0) {
                            r = compareWithNull(m1.getTargetDisplayName(), m2.getTargetDisplayName());
                        }
                    
                        return r;
                    }
                };
                
        }
        return null;
    }

    /**
     * Builds the flat list on every call from the cached members. Unlike the tree, the search here
     * matches only the member's own display name, not its container's.
     */
    public List<FabricMember> getFilteredMemberList() {
        List<FabricMember> filtered = new ArrayList<FabricMember>();
        String dlFilter = getDataLinkChoice();
        // With no data link selected, the get(null) result is ignored by the check below.
        Set<String> byDlGuids = getMembersByDL().get(dlFilter);

        for (FabricMember m : getAllFabricMembers()) {

            if (searchPattern != null && !searchPattern.matcher(m.getTargetDisplayName()).find()) {
                continue;
            }

            // A selected data link with no entry in the map (byDlGuids null) excludes every
            // member.
            if (dlFilter != null && !dlFilter.isEmpty()) {
                if (byDlGuids == null || !(byDlGuids.contains(m.getTargetGuid()))) {
                    continue;
                }
            }

            filtered.add(m);
        }
        
        Comparator<FabricMember> c = getMemberListComparator();
        if (c != null) {
            Collections.sort(filtered, c);
        }
        
        return filtered;
    }
    
    /**
     * ChildPropertyTreeModel walks the nodes through their "children" property, which is
     * getChildren on TargetTree.
     */
    public TreeModel getFilteredMemberTreeModel() {
        return new ChildPropertyTreeModel(getFilteredMemberTree(false), "children");
    }

    public TreeModel getFilteredSwitchMemberTreeModel() {
        return new ChildPropertyTreeModel(getFilteredMemberTree(true), "children");
    }

    /**
     * Builds a forest under a placeholder root and returns the root's children. When switches is
     * true only netswitch members are kept, and when false only the other members are.
     */
    public List<TargetTree> getFilteredMemberTree(boolean switches) {
        
        TargetTree root = new TargetTree(null, null, null, null, null);
        boolean addTargetType = false;

        String dlFilter = getDataLinkChoice();
        Set<String> byDlGuids = getMembersByDL().get(dlFilter);
        
        Map<String, TargetTree> mapping = new HashMap<String, TargetTree>();
        // Sorts a copy so the cached list keeps its fetch order. Sorting happens before nodes are
        // built, so each container node lands where its first sorted member would.
        List<FabricMember> all = new ArrayList<FabricMember>(getAllFabricMembers());
        Comparator<FabricMember> c = getMemberListComparator();
        if (c != null) {
            Collections.sort(all, c);
        }
        for (FabricMember m : all) {
            // Compares two booleans: a member is skipped when its being a switch does not match
            // the requested kind.
            if (switches != "oracle_si_netswitch".equals(m.getTargetType())) {
                continue;
            }
            
            Target container = m.getContainerTarget();
            
            // A member passes the search when either its own name or its container's name matches,
            // so every member of a matching container is shown.
            if (searchPattern != null && !searchPattern.matcher(m.getTargetDisplayName()).find()) {
                if (container == null || !searchPattern.matcher(container.getDisplayName()).find()) {
                    continue;
                }
            }

            if (dlFilter != null && !dlFilter.isEmpty()) {
                if (byDlGuids == null || !(byDlGuids.contains(m.getTargetGuid()))) {
                    continue;
                }
            }
            
            TargetTree parent = root;
            
            // When set, an extra grouping level with one synthetic node per target type is
            // inserted, keyed in mapping by the type string. addTargetType is initialised false
            // above.
            if (addTargetType) {
                parent = mapping.get(m.getTargetType());
                if (parent == null) {
                    parent = new TargetTree(m.getTargetType(), m.getTargetType(), m.getTargetType(),
                                m.getTargetType(), null);
                    mapping.put(m.getTargetType(), parent);
                    root.getChildren().add(parent);
                }
            }

            if (container != null) {
                // mapping holds both container nodes and member nodes by GUID. If a container was
                // already added as a member, its later children nest under that member node.
                TargetTree tcontainer = mapping.get(container.getEntityGuid());
                if (tcontainer == null) {
                    tcontainer = new TargetTree(container);
                    mapping.put(container.getEntityGuid(), tcontainer);
                    parent.getChildren().add(tcontainer);
                }
                parent = tcontainer;
            }
            
            TargetTree child = new TargetTree(m.getTarget());
            // Registers the member so later members whose container is this target attach beneath
            // it.
            mapping.put(m.getTarget().getEntityGuid(), child);
            parent.getChildren().add(child);
        }
        return root.getChildren();
    }

    public Map<String, FabricMember> getMemberById() {
        return memberById;
    }

    /**
     * An add-all key set marks every row as expanded, so the tree renders fully open.
     */
    public RowKeySet getExpandAll() {
        return new RowKeySetImpl(true);
    }

    /**
     * Fetches once per reset through the "fetchFabricMembers" binding, asking for incident counts
     * and the container hierarchy. A null result is cached as an empty list. A thrown error
     * returns an empty list without caching, so the next call tries again.
     */
    private List<FabricMember> getAllFabricMembers() {

        if (allMembers == null) {
            Map<String, Object> params = new LinkedHashMap<String, Object>();
            params.put("targetName", targetName);
            params.put("fetchIncident", Boolean.TRUE);
            params.put("hierarchy", Boolean.TRUE);
            try {
                allMembers = ADFHelper.execute(BindingContext.getCurrent().getCurrentBindingsEntry(),
                    "fetchFabricMembers", params, List.class);
                if (allMembers == null) {
                    allMembers = Collections.emptyList();
                    memberById = Collections.emptyMap();
                } else {
                    memberById = new HashMap<String, FabricMember>();
                    for(FabricMember m : allMembers) {
                        memberById.put(m.getTargetGuid(), m);
                    }
                }
            } catch (Exception ex) {
                logger.warning("Failed to populate  the members list !", ex);
                return Collections.emptyList();
            }
        }

        return allMembers;
    }

    /**
     * Maps each data link name to the GUIDs of its connected targets, fetched via
     * "fetchFabricByTargetName". Any exception, including one from the fabric fetch, returns an
     * empty map without caching it.
     */
    private Map<String, Set<String>> getMembersByDL() {

        if (membersByDL == null) {
            try {
                List<FabricMember> all = this.getAllFabricMembers();
                Map<String, Set<String>> r = Collections.emptyMap();
                // With no members the data-link map is left empty and the fabric is not fetched;
                // the empty map is still cached unless the member fetch failed.
                if (!all.isEmpty()) {
                    Map<String, Object> params = new LinkedHashMap<String, Object>();
                    params.put("targetName", targetName);
                    XFabric fab =
                        ADFHelper.execute(BindingContext.getCurrent().getCurrentBindingsEntry(),
                            "fetchFabricByTargetName", params, XFabric.class);
                    
                    r = new LinkedHashMap<String, Set<String>>();
                    // Each link is cast to XFabricDataLink to reach its connected targets. A link
                    // name that appears twice keeps the GUID set of the later link.
                    for(Datalink dl : fab.getDataLinks()) {
                        XFabricDataLink xdl = (XFabricDataLink)dl;
                        Set<String> guids = new HashSet<String>();
                        for(Target t : xdl.getConnectedTargets()) {
                            guids.add(t.getEntityGuid());
                        }
                        r.put(xdl.getEntityName(), guids);
                    }
                }
                // allMembers is still null only if the member fetch threw, so r is returned
                // without caching and a later call can retry once members load.
                if (allMembers == null) {
                    return r;
                }
                membersByDL = r;

            } catch (Exception ex) {
                logger.warning("Failed to populate  the members list !", ex);
                return Collections.emptyMap();
            }
        }

        return membersByDL;
    }

    private String getMedia() {
        try {
            DCBindingContainer bindings =
                (DCBindingContainer)BindingContext.getCurrent().getCurrentBindingsEntry();
            AttributeBinding attr = (AttributeBinding)bindings.getControlBinding("mediaType");
            return (String)attr.getInputValue();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Adds as Partial target components that have the given attribute. Optionally reset value
     * of the
     * components.
     * @param attribute
     * @param reset
     */
    public static final void
        addPartialTargetsByAttribute(String attribute, boolean reset) {

        Set<UIComponent> components =
            ADFHelper.getUIComponentByAttribute(FacesContext.getCurrentInstance().getViewRoot(),
                attribute);
        for (UIComponent component : components) {
            // Reset value
            if (reset && component instanceof UIXEditableValue) {
                UIXEditableValue input = (UIXEditableValue)component;
                input.resetValue();
            }

            AdfFacesContext.getCurrentInstance().addPartialTarget(component);
        }
    }

    /**
     * Row object for the member tree, built either from a Target or from raw fields. The children
     * list is created in the constructor and filled by getFilteredMemberTree.
     */
    public static class TargetTree {
        
        /*
         * Target name
         */
        String targetName;
        
        /*
         * Target type
         */
        String targetType;
        
        /*
         * Target guid
         */
        String targetGuid;
        
        /*
         * Target display name
         */
        String targetDisplayName;
        
        /*
         * Target status
         */
        Long targetStatus;
        
        List<TargetTree> children;
        
        public TargetTree(Target target) {
            // The status is the target's current availability status, read when the node is built.
            this(target.getEntityName(), target.getEntityType(), target.getEntityGuid(), target.getDisplayName(), target.getTargetAvailability().getCurrentStatus());
        }
        
        public TargetTree(String targetName, String targetType, String targetGuid, String targetDisplayName, Long targetStatus) {
            this.targetName = targetName;
            this.targetType = targetType;
            this.targetGuid = targetGuid;
            this.targetDisplayName = targetDisplayName;
            this.targetStatus = targetStatus;
            children = new ArrayList<TargetTree>();
        }
        
        /**
         * @return the children
         */
        public List<TargetTree> getChildren() {
            return children;
        }

        /**
         * @return the targetName
         */
        public String getTargetName() {
            return targetName;
        }

        /**
         * @return the targetType
         */
        public String getTargetType() {
            return targetType;
        }

        /**
         * @return the targetGuid
         */
        public String getTargetGuid() {
            return targetGuid;
        }

        /**
         * @return the targetDisplayName
         */
        public String getTargetDisplayName() {
            return targetDisplayName;
        }

        /**
         * @return the targetStatus
         */
        public Long getTargetStatus() {
            return targetStatus;
        }
    }
    
    
}
