/*
 * Backs a page region that lists the members of a virtualization target either as a hierarchical
 * tree or as a flat, searchable table. init is the entry point. It records the target name and
 * type, builds the action menus, and turns the requested member types into per-type selection
 * flags that executeFlatVO binds into the where-clause parameters of a type-specific view object.
 * It also builds the show-type options and, for the hierarchical view, loads a tree model from a
 * VTRegionDataStore. The selection, quick-search, advanced-search and query-mode listeners then
 * update the selected targets, menus, flags and search height, and add the affected components as
 * partial targets. Nearly every getter branches on targetType and flatView and most dereference
 * the menus or flag map, so init must run before the page reads them.
 */
package oracle.sysman.vt.central.ui.region.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.MethodExpression;
import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

import oracle.adf.model.BindingContext;
import oracle.adf.view.rich.component.rich.RichQuery;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.event.QueryOperationEvent;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.adf.view.rich.model.QueryModel;
import oracle.jbo.ApplicationModule;
import oracle.jbo.Key;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewObject;
import oracle.jbo.uicli.binding.JUIteratorBinding;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.model.region.applicationModule.VTMemberRegionBean;
import oracle.sysman.vt.central.model.region.applicationModule.VTRegionDataStore;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.model.region.view.VTTargetSummary;
import oracle.sysman.vt.central.model.search.Filter;
import oracle.sysman.vt.central.model.util.VTCentralUtil;
import oracle.sysman.vt.central.ui.region.view.ActionMenus;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.central.ui.view.MenuItem;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * Logic Bean for Virtualization Members Region.
 */
public class VTMemberRegionDataBean {

    /**
     * Target Name.
     */
    private String targetName = "";
    /**
     * Target Type.
     */
    private String targetType = "";

    /**
     * Tree model for the hierarchical view. Only init assigns it, and only when the data store
     * returns at least one target; otherwise it keeps its previous value, which is null before the
     * first successful load.
     */
    private TreeModel m_members;
    /**
     * Recreated by every init call. All render and menu-item getters dereference it, so they need
     * init to have run first.
     */
    private ActionMenus m_actionMenus;
    /*** This flag if true, flat view is displayed
     *    Otherwise the hierarchical view is displayed
     */
    private boolean flatView = false;

    /**
     * True while the advanced query component is shown. It is combined with hideSearch in
     * isShowQueryComponent and isShowQuickQueryComponent.
     */
    private boolean advanceSearch = false;
    /**
     * Height of the search area: 30px for basic search, 240px for advanced search and 0px when
     * caller-supplied search filters hide the search.
     */
    private String topHeight = "30px";

    /**
     * if true hide basic & advance search .
     */
    boolean hideSearch = false;

    /**
     * Selected Row Keys for Hierarchical View.
     */
    private RowKeySet selectedRowKeysHierarchy;
    /**
     * Disclosed Row Keys for Hierarchical View.
     */
    private RowKeySet disclosedRowKeysHierarchy;

    /**
     * Map for selected target types of the flat view,
     * keyed by target type.
     */
    private Map<String, Boolean> selectedTargetTypesMap = new HashMap<String, Boolean>();

    List<MenuItem> m_ZoneActionMenu;
    List<MenuItem> m_VSPActionMenu;
    List<MenuItem> m_VSActionMenu;
    List<MenuItem> m_GVMActionMenu;
    List<MenuItem> m_LeftPaneViewMenu;
    List<MenuItem> m_ZoneViewMenu;
    List<MenuItem> m_VSPViewMenu;

    /**
     * Selected targets in a table
     */
    private List<VTTarget> m_selectedTargets;

    /**
     * Default outcome for navigation
     */
    private String m_outcomeToNavigate;

    /**
     * Result outcome to be processed after return
     */
    private String returnOutcome = null;

    /**
     * VTMemberReturnData
     */
    private VTMemberReturnData vtMemberReturnData;
    
    /**
     * Target Type List.
     */
    private List renderTargetTypeList = null;
    /** Show view Type List
     * Filled with the values of the target type list
     */
    private List<String> showTypeList = null;
    
    /** Enable Expand All Flag */
    private boolean enableExpandAll = true;
    
    /**
     * Source of the target list for the hierarchical view, owned by this bean instance.
     */
    private VTRegionDataStore dataStore = new VTRegionDataStore();
    
    /**
     * Target-type strings compared with equals against targetType and against filter entries.
     * CLOUD_TYPE is never a selectable member type in setFilterParams.
     */
    static final String CLOUD_TYPE = "oracle_vm_cloud";
    static final String OVM_MANAGER_TYPE = "oracle_vm_manager";
    static final String ZONE_TYPE = "oracle_vm_zone";
    static final String VSP_TYPE = "oracle_vm_server_pool";
    static final String VS_TYPE = "oracle_vm_server";
    static final String GVM_TYPE = "oracle_vm_guest";

    private final static Logger LOGGER =
        Logger.getLogger(VTMemberRegionDataBean.class);

    /**
     * Gets the target name.
     * @return the target name
     */
    public String getTargetName() {
        return targetName;
    }

    /**
     * Sets the target name.
     * @param targetName
     */
    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    /**
     * Sets the target type.
     * @param targetType
     */
    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    /**
     * Gets the target type.
     * @return the target type
     */
    public String getTargetType() {
        return targetType;
    }

    /**
     * Gets the members
     * @return the members
     */
    public TreeModel getMembers() {
        // Returns the cached model when init has built one. Otherwise it searches the current view
        // breadth-first for the component with id resId1 and clears its disclosed and selected row
        // keys, so no stale tree state survives into a later model.
        if (m_members != null) {
            return m_members;
        }

        // find the tree table in the viewRoot
        Queue<UIComponent> q = new LinkedList<UIComponent>();
        FacesContext facesContext = FacesContext.getCurrentInstance();
        UIViewRoot viewRoot = facesContext.getViewRoot();
        q.add(viewRoot);
        UIComponent u = null;
        while (!q.isEmpty()) {
            u = q.poll();
            // if u has the id of the needed object, break out of the loop
            if (u.getId() != null && u.getId().equals("resId1")) {
                break;
            }

            // Facets are queued together with children, so a tree table placed inside a facet is
            // still found.
            Iterator<UIComponent> iter = u.getFacetsAndChildren();
            if (iter == null)
                continue;

            while (iter.hasNext()) {
                q.add(iter.next());
            }
        }

        // If the loop ends without a match, u holds the last component visited rather than the
        // tree, which is why the instanceof check guards the cast.
        if (u != null && u instanceof RichTreeTable) {
            RichTreeTable vtTree = (RichTreeTable) u;
            // reset selection and disclosed row keys
            if (vtTree != null) {
                RowKeySet oldTreeState = vtTree.getDisclosedRowKeys();
                if (oldTreeState != null) {
                    oldTreeState.clear();
                }
                oldTreeState = vtTree.getSelectedRowKeys();
                if (oldTreeState != null) {
                    oldTreeState.clear();
                }
            }
        }

        // This line is reached only when m_members was null at entry, so it returns null. A real
        // model appears only after init builds one.
        return m_members;
    }

    /**
     * Name and type are set first because setFilterParams reaches executeFlatVO, which reads
     * targetType. Example: for a ZONE_TYPE target with null filters, all five type flags become
     * true and the view is hierarchical. The zone view object is bound with its criteria cleared
     * but not executed. Three view options (v_gm7 to v_gm9) are built, and the tree is loaded from
     * the data store.
     */
    void init(String newTargetName, String newTargetType,
              VTMemberFilters memberFilters) {
        setTargetName(newTargetName);
        setTargetType(newTargetType);
        m_actionMenus = new ActionMenus();
        // Renders the menus for a state with zero selected rows and no type mismatch.
        getActionMenus().menuRenderer(0, false, getTargetType());

        List<String> filterParamsList = null;
        List<Filter> vtSearchFilterList = null;
        if (memberFilters != null) {
            filterParamsList = memberFilters.getMemberFiltersList();
            vtSearchFilterList = memberFilters.getVtSearchFilterList();
        }         
        // Called even with a null list. That falls into the all-types branch, which resets the
        // flags and the flat view.
        setFilterParams(filterParamsList);

        // Runs after the type filters, so its flat view, hidden search and executed query override
        // what setFilterParams just set. It uses the view object those flags were bound into.
        if (vtSearchFilterList != null) {
            setVtSearchParams(vtSearchFilterList);
        }           
        // Every init starts in basic search mode.
        setAdvanceSearch(false);


        // Rebuilt on every init. The deeper the target type, the fewer view options it gets: five
        // for a cloud, four for a manager, three for a zone, two for a pool and one for a server.
        // Any other type leaves the list empty.
        renderTargetTypeList = new ArrayList<SelectItem>();
        if (renderTargetTypeList != null) {
            if (newTargetType.equals(CLOUD_TYPE)) {
                renderTargetTypeList.add(new SelectItem("v_gm7",
                                                        VtCentralUiUtil.getVtCentralUIMsg("LBL_VIEW_GVM_VW")));
                renderTargetTypeList.add(new SelectItem("v_gm8",
                                                        VtCentralUiUtil.getVtCentralUIMsg("LBL_VIEW_VS_VW")));
                renderTargetTypeList.add(new SelectItem("v_gm9",
                                                        VtCentralUiUtil.getVtCentralUIMsg("LBL_VIEW_VSP_VW")));
                renderTargetTypeList.add(new SelectItem("v_gm10",
                                                        VtCentralUiUtil.getVtCentralUIMsg("LBL_VIEW_ZONE_VW")));
                renderTargetTypeList.add(new SelectItem("v_gm11",
                                                        VtCentralUiUtil.getVtCentralUIMsg("LBL_VIEW_OVMM_VW")));

            } else if (newTargetType.equals(OVM_MANAGER_TYPE)) {
                renderTargetTypeList.add(new SelectItem("v_gm7",
                                                        VtCentralUiUtil.getVtCentralUIMsg("LBL_VIEW_GVM_VW")));
                renderTargetTypeList.add(new SelectItem("v_gm8",
                                                        VtCentralUiUtil.getVtCentralUIMsg("LBL_VIEW_VS_VW")));
                renderTargetTypeList.add(new SelectItem("v_gm9",
                                                        VtCentralUiUtil.getVtCentralUIMsg("LBL_VIEW_VSP_VW")));
                renderTargetTypeList.add(new SelectItem("v_gm10",
                                                        VtCentralUiUtil.getVtCentralUIMsg("LBL_VIEW_ZONE_VW")));

            } else if (newTargetType.equals(ZONE_TYPE)) {
                renderTargetTypeList.add(new SelectItem("v_gm7",
                                                        VtCentralUiUtil.getVtCentralUIMsg("LBL_VIEW_GVM_VW")));
                renderTargetTypeList.add(new SelectItem("v_gm8",
                                                        VtCentralUiUtil.getVtCentralUIMsg("LBL_VIEW_VS_VW")));
                renderTargetTypeList.add(new SelectItem("v_gm9",
                                                        VtCentralUiUtil.getVtCentralUIMsg("LBL_VIEW_VSP_VW")));

            } else if (newTargetType.equals(VSP_TYPE)) {
                renderTargetTypeList.add(new SelectItem("v_gm7",
                                                        VtCentralUiUtil.getVtCentralUIMsg("LBL_VIEW_GVM_VW")));
                renderTargetTypeList.add(new SelectItem("v_gm8",
                                                        VtCentralUiUtil.getVtCentralUIMsg("LBL_VIEW_VS_VW")));

            } else if (newTargetType.equals(VS_TYPE)) {
                renderTargetTypeList.add(new SelectItem("v_gm7",
                                                        VtCentralUiUtil.getVtCentralUIMsg("LBL_VIEW_GVM_VW")));
                // A server target is always shown flat, so the hierarchical load below is skipped
                // for it.
                setFlatView(true);
            }
        }
        // initialize the showTypeList with the values of the target type list.
        showTypeList = new ArrayList<String>();
        if (renderTargetTypeList != null) {
            for (int i = 0; i < renderTargetTypeList.size(); i++) {
                SelectItem item = (SelectItem) renderTargetTypeList.get(i);
                // String concatenation turns each option value into a String; a null value would
                // become "null".
                showTypeList.add(item.getValue() + "");
            }
        }    

        // The data store is queried only for the hierarchical view; the flat view reads from the
        // view objects.
        if (!isFlatView()) {
            //this is only for hierarchical view
            VTMemberRegionBean memBean = dataStore.getMembers(getTargetName(), getTargetType());
            List<VTTarget> targets = memBean.getTargetList();
            long nTotalTargets = memBean.getNoOfTotalTargets();

            // Null or empty becomes an empty list. The next test then fails, so m_members is not
            // replaced.
            if (targets == null || targets.size() == 0) {
                targets = Collections.emptyList();
            }
            if (targets != null && targets.size() > 0) {
                // ChildPropertyTreeModel reads each target's childTarget property to find the
                // children of a node.
                m_members =
                        new ChildPropertyTreeModel(targets, "childTarget");
            }

            // Expand all is turned off when the total exceeds the search row limit, for example
            // 800 targets against a limit of 500. No method in this class sets the flag back to
            // true.
            if (nTotalTargets > SearchUtil.getMaxNumRows()) {
                enableExpandAll = false;
            }
        }
        
    }

    /**
     * Used when init receives explicit search filters. It shows the flat table with the search
     * area hidden and collapsed. It then passes the filters to
     * VTCentralUtil.setViewCriteriaFromFilter and executes the query, without first clearing any
     * criteria.
     */
    private void setVtSearchParams(List<Filter> vtSearchFilterList) {
        //set flat view and hide search
        setFlatView(true);
        setHideSearch(true);
        topHeight = "0px";
        executeFlatVO(true, false, vtSearchFilterList);
    }    

    /**
     * With no list, every member type is selected and the view stays hierarchical. The view object
     * is bound and its criteria cleared, but it is not executed. With a list, all flags are
     * cleared and then only the listed types are set; unknown strings and CLOUD_TYPE are ignored,
     * and duplicates are harmless. Example: [oracle_vm_server, oracle_vm_guest] leaves only the
     * server and guest flags true. The flags must be written before executeFlatVO, which reads
     * them.
     */
    private void setFilterParams(List<String> filterParamsList) {
        if (filterParamsList == null || filterParamsList.isEmpty()) {
            //all target types -- virtualization platform
            setSelectOVMManager(true);
            setSelectZone(true);
            setSelectVSP(true);
            setSelectVS(true);
            setSelectGVM(true);
            setFlatView(false);
            executeFlatVO(false, true, null);
        } else {
            //only the listed target types
            //set selected flags
            setSelectOVMManager(false);
            setSelectZone(false);
            setSelectVSP(false);
            setSelectVS(false);
            setSelectGVM(false);
            //hide search
            setHideSearch(true);
            // Each entry is compared through toString(), so a null element throws a
            // NullPointerException.
            Iterator iter = filterParamsList.iterator();
            String target = null;
            while (iter.hasNext()) {
                target = iter.next().toString();
                if (target.equals(OVM_MANAGER_TYPE)) {
                    setSelectOVMManager(true);
                } else if (target.equals(ZONE_TYPE)) {
                    setSelectZone(true);
                } else if (target.equals(VSP_TYPE)) {
                    setSelectVSP(true);
                } else if (target.equals(VS_TYPE)) {
                    setSelectVS(true);
                } else if (target.equals(GVM_TYPE)) {
                    setSelectGVM(true);
                }
            }
            setFlatView(true);
            executeFlatVO(true, true, null);
        }      
    }

    /**
     * Fetches the application module behind the VTModuleAMDataControl data control in the current
     * binding context and returns its view object instance with the given name.
     */
    private ViewObject getFlatVO(String nameVO) {
        ApplicationModule am =
            (ApplicationModule) (BindingContext.getCurrent().findDataControl("VTModuleAMDataControl").getApplicationModule());
        return am.findViewObject(nameVO);
    }

    /**
     * Turns the five selection flags into named where-clause parameters, using a blank string for
     * each deselected type. Example: on a pool target with only guests selected, gvmTargetType is
     * bound to oracle_vm_guest, vsTargetType to a blank string and pVSP to the target name. For
     * any type outside the five handled ones, flatVO stays null, so applyViewCriteria or
     * executeQuery would throw a NullPointerException.
     */
    public void executeFlatVO(boolean ifExecuteQuery,
                              boolean ifApplyViewCriteria,
                              List<Filter> vtSearchFilterList) {
        ViewObject flatVO = null;
        String ovmType = OVM_MANAGER_TYPE;
        String gvmType = GVM_TYPE;
        String vsType = VS_TYPE;
        String vspType = VSP_TYPE;
        String zoneType = ZONE_TYPE;
        if (!isSelectOVMManager()) {
            ovmType = "";
        }
        if (!isSelectGVM()) {
            gvmType = "";
        }
        if (!isSelectVS()) {
            vsType = "";
        }
        if (!isSelectVSP()) {
            vspType = "";
        }
        if (!isSelectZone()) {
            zoneType = "";
        }
        // This is a separate if, not part of the chain below. A cloud target matches none of the
        // later branches, so flatVO stays the cloud view object, which binds a manager type and no
        // target name.
        if (targetType.equals(CLOUD_TYPE)) {
            flatVO = getFlatVO("VTRegF_Cloud1");
            flatVO.setNamedWhereClauseParam("gvmTargetType", gvmType);
            flatVO.setNamedWhereClauseParam("zoneTargetType", zoneType);
            flatVO.setNamedWhereClauseParam("vsTargetType", vsType);
            flatVO.setNamedWhereClauseParam("vspTargetType", vspType);
            flatVO.setNamedWhereClauseParam("ovmTargetType", ovmType);
        }

        // Each branch binds only the type parameters its view object declares, plus the target
        // name under a branch-specific parameter name.
        if (targetType.equals(OVM_MANAGER_TYPE)) {
            flatVO = getFlatVO("VTRegF_OVM1");
            flatVO.setNamedWhereClauseParam("gvmTargetType", gvmType);
            flatVO.setNamedWhereClauseParam("zoneTargetType", zoneType);
            flatVO.setNamedWhereClauseParam("vsTargetType", vsType);
            flatVO.setNamedWhereClauseParam("vspTargetType", vspType);
            flatVO.setNamedWhereClauseParam("pOVMManager", getTargetName());
        } else if (targetType.equals(ZONE_TYPE)) {
            flatVO = getFlatVO("VTRegF_Zone1");
            flatVO.setNamedWhereClauseParam("gvmTargetType", gvmType);
            flatVO.setNamedWhereClauseParam("vsTargetType", vsType);
            flatVO.setNamedWhereClauseParam("vspTargetType", vspType);
            flatVO.setNamedWhereClauseParam("pZone", getTargetName());

        } else if (targetType.equals(VSP_TYPE)) {
            flatVO = getFlatVO("VTRegF_VSP1");
            flatVO.setNamedWhereClauseParam("gvmTargetType", gvmType);
            flatVO.setNamedWhereClauseParam("vsTargetType", vsType);
            flatVO.setNamedWhereClauseParam("pVSP", getTargetName());
        } else if (targetType.equals(VS_TYPE)) {
            flatVO = getFlatVO("VTRegF_VS1");
            flatVO.setNamedWhereClauseParam("gvmTargetType", gvmType);
            flatVO.setNamedWhereClauseParam("pVS", getTargetName());
        }

        // In ADF, applying null view criteria removes the criteria currently applied, so any
        // earlier search is dropped.
        if (ifApplyViewCriteria) {
            flatVO.applyViewCriteria(null);
        }
        // The filters are applied after the optional clear, so clearing never removes them.
        if (vtSearchFilterList != null) {
            VTCentralUtil.setViewCriteriaFromFilter(vtSearchFilterList, flatVO);
        }
        // When false, only the parameter values change and the query runs whenever something else
        // executes the view object.
        if (ifExecuteQuery) {
            flatVO.executeQuery();
        }
    }


    /**
     * Each render flag asks the matching ActionMenus menu whether it renders for the current
     * target type.
     */
    public boolean getRenderCloudActionMenu() {
        return getActionMenus().getCloudMenu().renderMenu(getTargetType());
    }

    public boolean getRenderOvmManagerActionMenu() {
        return getActionMenus().getOvmManagerMenu().renderMenu(getTargetType());
    }

    public boolean getRenderZoneActionMenu() {
        return getActionMenus().getZoneMenu().renderMenu(getTargetType());
    }

    public boolean getRenderVSPActionMenu() {
        return getActionMenus().getVSPMenu().renderMenu(getTargetType());
    }

    public boolean getRenderVSActionMenu() {
        return getActionMenus().getVSMenu().renderMenu(getTargetType());
    }

    public boolean getRenderGVMActionMenu() {
        return getActionMenus().getGVMMenu().renderMenu(getTargetType());
    }

    public ActionMenus getActionMenus() {
        return m_actionMenus;
    }

    /**
     * Hidden whenever the search is hidden. It is offered for every handled type except a server,
     * whose view is always flat.
     */
    public boolean getRenderFlattenViewMenu() {
        if (isHideSearch()) {
            return false;
        }
        if (getTargetType().equals(CLOUD_TYPE) ||
            getTargetType().equals(OVM_MANAGER_TYPE) ||
            getTargetType().equals(ZONE_TYPE) ||
            getTargetType().equals(VSP_TYPE))
            return true;
        else

            return false;
    }

    /**
     * Same rule as the flatten menu, since switching between the two views only makes sense where
     * both exist.
     */
    public boolean getRenderHierarchicalViewMenu() {
        if (isHideSearch()) {
            return false;
        }
        if (getTargetType().equals(CLOUD_TYPE) ||
            getTargetType().equals(OVM_MANAGER_TYPE) ||
            getTargetType().equals(ZONE_TYPE) ||
            getTargetType().equals(VSP_TYPE))
            return true;
        else

            return false;
    }

    /**
     * Unlike the view switch menus, the only-view menus ignore hideSearch.
     */
    public boolean getRenderGVMOnlyViewMenu() {
        if (getTargetType().equals(CLOUD_TYPE) ||
            getTargetType().equals(OVM_MANAGER_TYPE) ||
            getTargetType().equals(ZONE_TYPE) ||
            getTargetType().equals(VSP_TYPE))
            return true;
        else

            return false;
    }

    public boolean getRenderVSOnlyViewMenu() {
        if (getTargetType().equals(CLOUD_TYPE) ||
            getTargetType().equals(OVM_MANAGER_TYPE) ||
            getTargetType().equals(ZONE_TYPE) ||
            getTargetType().equals(VSP_TYPE))
            return true;
        else

            return false;
    }

    /**
     * Offered only for cloud and manager targets.
     */
    public boolean getRenderZoneOnlyViewMenu() {
        if (getTargetType().equals(CLOUD_TYPE) ||
            getTargetType().equals(OVM_MANAGER_TYPE))
            return true;
        else

            return false;
    }

    /**
     * Offered for cloud, manager and zone targets.
     */
    public boolean getRenderVSPOnlyViewMenu() {
        if (getTargetType().equals(CLOUD_TYPE) ||
            getTargetType().equals(OVM_MANAGER_TYPE) ||
            getTargetType().equals(ZONE_TYPE))
            return true;
        else

            return false;
    }

    /**
     * The menu-item lists come from the ActionMenus that init created, so they reflect the last
     * menuRenderer call.
     */
    public List<MenuItem> getCloudActionMenu() {
        return getActionMenus().getCloudMenu().getMenuItems();
    }

    public List<MenuItem> getOvmManagerActionMenu() {
        return getActionMenus().getOvmManagerMenu().getMenuItems();
    }

    public List<MenuItem> getZoneActionMenu() {
        return getActionMenus().getZoneMenu().getMenuItems();
    }

    public List<MenuItem> getVSPActionMenu() {
        return getActionMenus().getVSPMenu().getMenuItems();
    }

    public List<MenuItem> getVSActionMenu() {
        return getActionMenus().getVSMenu().getMenuItems();
    }

    public List<MenuItem> getGVMActionMenu() {
        return getActionMenus().getGVMMenu().getMenuItems();
    }

    public void setFlatView(boolean flatView) {
        this.flatView = flatView;
    }

    public boolean isFlatView() {
        return flatView;
    }

    public boolean isEnableExpandAll() {
        return enableExpandAll;
    }
    

    /**
     * Looks the id up from the view root and, if a component is found, registers it as a partial
     * target so it is re-rendered in the partial page response. A missing view root or an unknown
     * id does nothing.
     */
    public static void reloadUIComponent(String compId) {
        FacesContext facesContext = FacesContext.getCurrentInstance();
        UIViewRoot viewRoot = facesContext.getViewRoot();
        if (viewRoot != null) {
            UIComponent comp = viewRoot.findComponent(compId);
            if (comp != null) {
                RequestContext.getCurrentInstance().addPartialTarget(comp);
            }
        }
    }

    /**
     * Overload for a component already in hand; null is ignored.
     */
    public static void reloadUIComponent(UIComponent comp) {
        if (comp != null) {
            RequestContext.getCurrentInstance().addPartialTarget(comp);
        }
    }


    /**
     * Rebuilds the selected-target list from the table's selected row keys, remembers the first
     * row's type and flags a mismatch if any later row differs. It then updates the menus with the
     * count and refreshes the sibling component m1. Example: selecting one server and two guests
     * gives len 3, misMatch true, and type equal to the type of whichever row was iterated first.
     */
    public void tableRowSelection(SelectionEvent ev) {
        VTTargetSummary selectedRow = null;

        // Clean up and reinitialize the selected targets variable
        m_selectedTargets = new ArrayList<VTTarget>();

        // The tree table raises this event in the hierarchical view, while a plain table raises it
        // in the flat view, which is why the event source is cast differently in each branch.
        if (!isFlatView()) {
            RichTreeTable vtTree = (RichTreeTable) ev.getSource();
            if (vtTree == null) {
                return;
            }

            RowKeySet rks = vtTree.getSelectedRowKeys();
            boolean misMatch = false;
            String type = "";
            // An empty selection leaves the list empty and neither re-renders the menus nor
            // refreshes m1.
            if (rks != null && rks.isEmpty() == false) {
                Iterator rowkeyiter = rks.iterator();

                while (rowkeyiter.hasNext()) {

                    // In a tree, each row key is the path of keys from the root; setting it makes
                    // that node the current row for getRowData.
                    List<Key> rowkeys = (List<Key>) rowkeyiter.next();
                    vtTree.setRowKey(rowkeys);


                    // Add the selected row to list of selected targets
                    selectedRow = (VTTargetSummary) vtTree.getRowData();
                    ((List) m_selectedTargets).add(selectedRow);

                    // The row is added before this block, so a failure while reading its type is
                    // printed, the row stays in the list, and the loop goes on.
                    try {
                        if (type.equals("")) {

                            type = selectedRow.getTargetType();
                        } else {
                            String newType =
                                selectedRow.getTargetType(); // Check if the selected node has the same type as previously selected. If not Flag it.
                            if (newType.equals(type) == false) {
                                misMatch = true;
                            }
                        }
                    } catch (Exception e) {
                        System.out.println(e);
                    }
                }
                // The count passed to the menus is the number of selected row keys.
                int len = rks.getSize();
                // Adding Selected row to menu call parameters
                getActionMenus().menuRenderer(len, misMatch, type,
                                              m_selectedTargets);
                reloadUIComponent(((UIComponent) ev.getSource()).getParent().findComponent("m1"));
            }


        } else {
            //flat view
            String expr = "";
            // The iterator binding name follows the view object that executeFlatVO uses for each
            // type. Other types keep an empty expression.
            if (getTargetType().equals(CLOUD_TYPE)) {
                expr = "bindings.VTRegF_Cloud1Iterator";
            } else if (getTargetType().equals(OVM_MANAGER_TYPE)) {
                expr = "bindings.VTRegF_OVM1Iterator";
            } else if (getTargetType().equals(ZONE_TYPE)) {
                expr = "bindings.VTRegF_Zone1Iterator";
            } else if (getTargetType().equals(VSP_TYPE)) {
                expr = "bindings.VTRegF_VSP1Iterator";
            } else if (getTargetType().equals(VS_TYPE)) {
                expr = "bindings.VTRegF_VS1Iterator";
            }
            JUIteratorBinding iterBind =
                (JUIteratorBinding) AdfUtil.resolveVariable(expr);
            if (iterBind == null) {
                return;
            }
            RowSetIterator iter = iterBind.getRowSetIterator();

            RowKeySet rks = null;
            RichTable searchTable = (RichTable) ev.getSource();
            if (searchTable != null) {
                rks = searchTable.getSelectedRowKeys();
            }

            boolean misMatch = false;
            String type = "";
            // Each row key is a list of keys, and every one is looked up in the iterator's row
            // set.
            if (rks != null && rks.isEmpty() == false) {
                Iterator rowkeyiter = rks.iterator();

                while (rowkeyiter.hasNext()) {
                    List<Key> rowkeys = (List<Key>) rowkeyiter.next();
                    int rows = rowkeys.size();
                    for (int i = 0; i < rows; i++) {
                        selectedRow =
                                (VTTargetSummary) iter.getRow(rowkeys.get(i));
                        // Keys with no matching row are skipped, but they still count in
                        // rks.getSize() below, so len can exceed the size of m_selectedTargets.
                        if (selectedRow == null) {
                            continue;
                        }

                        ((List) m_selectedTargets).add(selectedRow);

                        try {
                            if (type.equals("")) {
                                type = selectedRow.getTargetType();
                            } else {
                                String newType = selectedRow.getTargetType();
                                if (newType.equals(type) == false) {
                                    misMatch = true;
                                }
                            }
                        } catch (Exception e) {
                            System.out.println(e);
                        }
                    }
                }
                int len = rks.getSize();
                // Adding Selected row to menu call parameters
                getActionMenus().menuRenderer(len, misMatch, type,
                                              m_selectedTargets);
                reloadUIComponent(((UIComponent) ev.getSource()).getParent().findComponent("m1"));
            }
        }
    }


    /**
     * Rebinds the type parameters without clearing criteria or querying. It then switches to the
     * flat view, refreshes the container pc1 and the table pc1:rId101, clears the table's
     * selection and finally invokes the type's advanced-search processQuery binding with the
     * event. Both ids are resolved from the query component's parent. Clearing the selection first
     * keeps old row keys from pointing into the new result.
     */
    public void onAdvancedSearchQuery(QueryEvent qe) {
        executeFlatVO(false, false, null);
        String expr = "";
        if (getTargetType().equals(CLOUD_TYPE)) {
            expr = "#{bindings.DefaultSearchCriteriaQuery_Cloud.processQuery}";
        } else if (getTargetType().equals(OVM_MANAGER_TYPE)) {
            expr =
                    "#{bindings.DefaultSearchCriteriaQuery_OVMManager.processQuery}";
        } else if (getTargetType().equals(ZONE_TYPE)) {
            expr = "#{bindings.DefaultSearchCriteriaQuery_Zone.processQuery}";
        } else if (getTargetType().equals(VSP_TYPE)) {
            expr = "#{bindings.DefaultSearchCriteriaQuery_VSP.processQuery}";
        } else if (getTargetType().equals(VS_TYPE)) {
            expr = "#{bindings.DefaultSearchCriteriaQuery_VS.processQuery}";
        }
        setFlatView(true);
        UIComponent comp = null;
        comp = ((UIComponent) qe.getSource()).getParent().findComponent("pc1");
        reloadUIComponent(comp);
        comp =
                ((UIComponent) qe.getSource()).getParent().findComponent("pc1:rId101");
        RichTable searchTable = (RichTable) comp;
        if (searchTable != null &&
            searchTable.getSelectedRowKeys().size() > 0) {
            searchTable.getSelectedRowKeys().removeAll();
        }
        reloadUIComponent(searchTable);
        FacesContext fc = FacesContext.getCurrentInstance();
        ELContext elc = fc.getELContext();
        ExpressionFactory ef =
            fc.getApplication().getExpressionFactory();
        // The processQuery method is called through an EL method expression that takes the
        // QueryEvent, so the binding runs the search using the parameters bound above.
        MethodExpression me =
            ef.createMethodExpression(elc, expr, Object.class,
                                      new Class[] {
                                      QueryEvent.class });
        //invoke the method
        me.invoke(elc,
                  new Object[] {
                  qe });

    }

    /**
     * Like onAdvancedSearchQuery, but it uses the implicit view-criteria bindings and first resets
     * the region through init with no filters. That re-selects every type, rebinds the parameters,
     * clears the criteria and rebuilds the tree and menus. init sets the view to hierarchical, so
     * setFlatView(true) afterwards is what makes the results show flat.
     */
    public void onQuickSearchQuery(QueryEvent qe) {
        // This binding uses the flags from before the reset; init rebinds them right after with
        // every type selected.
        executeFlatVO(false, false, null);
        String expr = "";       
        //reset the region state
        init(getTargetName(), getTargetType(), null);
        if (getTargetType().equals(CLOUD_TYPE)) {
            expr = "#{bindings.ImplicitViewCriteriaQuery_Cloud.processQuery}";
        } else if (getTargetType().equals(OVM_MANAGER_TYPE)) {
            expr =
                    "#{bindings.ImplicitViewCriteriaQuery_OVMManager.processQuery}";
        } else if (getTargetType().equals(ZONE_TYPE)) {
            expr = "#{bindings.ImplicitViewCriteriaQuery_Zone.processQuery}";
        } else if (getTargetType().equals(VSP_TYPE)) {
            expr = "#{bindings.ImplicitViewCriteriaQuery_VSP.processQuery}";
        } else if (getTargetType().equals(VS_TYPE)) {
            expr = "#{bindings.ImplicitViewCriteriaQuery_VS.processQuery}";
        }
        setFlatView(true);
        UIComponent comp = null;
        comp = ((UIComponent) qe.getSource()).getParent().findComponent("pc1");
        reloadUIComponent(comp);
        comp =
                ((UIComponent) qe.getSource()).getParent().findComponent("pc1:rId101");
        RichTable searchTable = (RichTable) comp;
        if (searchTable != null &&
            searchTable.getSelectedRowKeys().size() > 0) {
            searchTable.getSelectedRowKeys().removeAll();
        }
        reloadUIComponent(searchTable);
        FacesContext fc = FacesContext.getCurrentInstance();
        ELContext elc = fc.getELContext();
        ExpressionFactory ef =
            fc.getApplication().getExpressionFactory();
        MethodExpression me =
            ef.createMethodExpression(elc, expr, Object.class,
                                      new Class[] {
                                      QueryEvent.class });
        //invoke the method
        me.invoke(elc,
                  new Object[] {
                  qe });

    }

    /**
     * Every operation first puts the descriptor into advanced mode. Only a mode change then runs
     * showBasicSearch.
     */
    public void processQueryOperationListener(QueryOperationEvent event) {
        QueryOperationEvent.Operation operation =
            event.getOperation();
        // This runs before the operation check, so it applies to every operation type, not only to
        // mode changes.
        event.getDescriptor().changeMode(QueryDescriptor.QueryMode.ADVANCED);

        if (operation.equals(QueryOperationEvent.Operation.MODE_CHANGE)) {
            showBasicSearch(event);
        }
    }
    //show basic search

    public void showBasicSearch(QueryOperationEvent actionEvent) {
        setAdvanceSearch(false);
        clearBasicSearch();

        topHeight = "30px";
        RichQuery rq = (RichQuery) actionEvent.getSource();
        UIComponent comp = rq.getParent().getParent().getParent();
        reloadUIComponent(comp);


    }

    //show advance search
    public void showAdvanceSearch(ActionEvent actionEvent) {
        setAdvanceSearch(true);
        clearAdvanceSearch();
        topHeight = "240px";
        UIComponent comp =
            ((UIComponent) actionEvent.getSource()).getParent().getParent().getParent().getParent();
        reloadUIComponent(comp);
    }

    public void setAdvanceSearch(boolean advanceSearch) {
        this.advanceSearch = advanceSearch;
    }

    public boolean isAdvanceSearch() {
        return advanceSearch;
    }

    /**
     * clear the basic search region.
     */
    public void clearBasicSearch() {
        //reset the query model with the quick query descriptor
        String modelExpr = "";
        String descriptorExpr = "";
        if (getTargetType().equals(CLOUD_TYPE)) {
            modelExpr =
                    "#{bindings.ImplicitViewCriteriaQuery_Cloud.queryModel}";
            descriptorExpr =
                    "#{bindings.ImplicitViewCriteriaQuery_Cloud.quickQueryDescriptor}";
        } else if (getTargetType().equals(OVM_MANAGER_TYPE)) {
            modelExpr =
                    "#{bindings.ImplicitViewCriteriaQuery_OVMManager.queryModel}";
            descriptorExpr =
                    "#{bindings.ImplicitViewCriteriaQuery_OVMManager.quickQueryDescriptor}";
        } else if (getTargetType().equals(ZONE_TYPE)) {
            modelExpr =
                    "#{bindings.ImplicitViewCriteriaQuery_Zone.queryModel}";
            descriptorExpr =
                    "#{bindings.ImplicitViewCriteriaQuery_Zone.quickQueryDescriptor}";
        } else if (getTargetType().equals(VSP_TYPE)) {
            modelExpr = "#{bindings.ImplicitViewCriteriaQuery_VSP.queryModel}";
            descriptorExpr =
                    "#{bindings.ImplicitViewCriteriaQuery_VSP.quickQueryDescriptor}";
        } else if (getTargetType().equals(VS_TYPE)) {
            modelExpr = "#{bindings.ImplicitViewCriteriaQuery_VS.queryModel}";
            descriptorExpr =
                    "#{bindings.ImplicitViewCriteriaQuery_VS.quickQueryDescriptor}";
        }
        // Both expressions are evaluated through AdfUtil, so they resolve against the current page
        // bindings.
        QueryModel qm =
            (QueryModel) AdfUtil.evaluateExpression(modelExpr, QueryModel.class);
        QueryDescriptor qd =
            (QueryDescriptor) AdfUtil.evaluateExpression(descriptorExpr,
                                                         QueryDescriptor.class);
        qm.reset(qd);

        executeFlatVO(true, true, null);   
    }


    /**
     * Resets the same implicit query model and quick-query descriptor as clearBasicSearch, then
     * executes the flat view object with its criteria cleared, so both modes start from the same
     * empty search.
     */
    public void clearAdvanceSearch() {

        String modelExpr = "";
        String descriptorExpr = "";
        if (getTargetType().equals(CLOUD_TYPE)) {
            modelExpr =
                    "#{bindings.ImplicitViewCriteriaQuery_Cloud.queryModel}";
            descriptorExpr =
                    "#{bindings.ImplicitViewCriteriaQuery_Cloud.quickQueryDescriptor}";
        } else if (getTargetType().equals(OVM_MANAGER_TYPE)) {
            modelExpr =
                    "#{bindings.ImplicitViewCriteriaQuery_OVMManager.queryModel}";
            descriptorExpr =
                    "#{bindings.ImplicitViewCriteriaQuery_OVMManager.quickQueryDescriptor}";
        } else if (getTargetType().equals(ZONE_TYPE)) {
            modelExpr =
                    "#{bindings.ImplicitViewCriteriaQuery_Zone.queryModel}";
            descriptorExpr =
                    "#{bindings.ImplicitViewCriteriaQuery_Zone.quickQueryDescriptor}";
        } else if (getTargetType().equals(VSP_TYPE)) {
            modelExpr = "#{bindings.ImplicitViewCriteriaQuery_VSP.queryModel}";
            descriptorExpr =
                    "#{bindings.ImplicitViewCriteriaQuery_VSP.quickQueryDescriptor}";
        } else if (getTargetType().equals(VS_TYPE)) {
            modelExpr = "#{bindings.ImplicitViewCriteriaQuery_VS.queryModel}";
            descriptorExpr =
                    "#{bindings.ImplicitViewCriteriaQuery_VS.quickQueryDescriptor}";
        }
        QueryModel qm =
            (QueryModel) AdfUtil.evaluateExpression(modelExpr, QueryModel.class);
        QueryDescriptor qd =
            (QueryDescriptor) AdfUtil.evaluateExpression(descriptorExpr,
                                                         QueryDescriptor.class);
        qm.reset(qd);

        executeFlatVO(true, true, null);
    }

    public String getTopHeight() {
        return topHeight;
    }

    //criterion region
    public String getCriterionRegion() {

        if (getTargetType().equals(CLOUD_TYPE)) {
            return "/vt/central/region/vtRegionCloudCriterion.jspx";
        } else if (getTargetType().equals(OVM_MANAGER_TYPE)) {
            return "/vt/central/region/vtRegionOVMManagerCriterion.jspx";
        } else if (getTargetType().equals(ZONE_TYPE)) {
            return "/vt/central/region/vtRegionZoneCriterion.jspx";
        } else if (getTargetType().equals(VSP_TYPE)) {
            return "/vt/central/region/vtRegionVSPCriterion.jspx";
        } else if (getTargetType().equals(VS_TYPE)) {
            return "/vt/central/region/vtRegionVSCriterion.jspx";
        }
        return "";
    }


    //Result region
    public String getResultRegion() {
        if (isFlatView() || getTargetType().equals(VS_TYPE)) {
            if (getTargetType().equals(CLOUD_TYPE)) {
                return "/vt/central/region/vtRegionCloudResults.jspx";
            } else if (getTargetType().equals(OVM_MANAGER_TYPE)) {
                return "/vt/central/region/vtRegionOVMManagerResults.jspx";
            } else if (getTargetType().equals(ZONE_TYPE)) {
                return "/vt/central/region/vtRegionZoneResults.jspx";
            } else if (getTargetType().equals(VSP_TYPE)) {
                return "/vt/central/region/vtRegionVSPResults.jspx";
            } else if (getTargetType().equals(VS_TYPE)) {
                return "/vt/central/region/vtRegionVSResults.jspx";
            }
            return "";
        }
        return "/vt/central/region/vtRegionArrangeByView.jspx";
    }

    /**
     * Setter for Selected Row Keys for Hierarchical Model.
     * @param selectedRowKeysHierarchy
     */

    public void setSelectedRowKeysHierarchy(RowKeySet selectedRowKeysHierarchy) {
        this.selectedRowKeysHierarchy = selectedRowKeysHierarchy;
    }

    /**
     * Getter for Selected Row Keys for Hierarchical Model.
     * @return selectedRowKeysHierarchy
     */
    public RowKeySet getSelectedRowKeysHierarchy() {
        return this.selectedRowKeysHierarchy;
    }

    /**
     * Setter for Disclosed Row Keys for Hierarchical Model.
     * @param disclosedRowKeysHierarchy
     */
    public void setDisclosedRowKeysHierarchy(RowKeySet disclosedRowKeysHierarchy) {
        this.disclosedRowKeysHierarchy = disclosedRowKeysHierarchy;
    }

    /**
     * Getter for Disclosed Row Keys for Hierarchical Model.
     * @return disclosedRowKeysHierarchy
     */
    public RowKeySet getDisclosedRowKeysHierarchy() {
        return this.disclosedRowKeysHierarchy;
    }


    /**
     * The boolean is boxed into the map, so a later put for the same type replaces the earlier
     * value.
     */
    public void setSelectOVMManager(boolean selectOVM) {
        selectedTargetTypesMap.put(OVM_MANAGER_TYPE, selectOVM);      
    }

    public boolean isSelectOVMManager() {
        // The map belongs to this bean instance, so each region keeps its own selection.
        // Unboxing the stored Boolean throws a NullPointerException if the
        // type was never put, so setFilterParams must have run (through init) before any isSelect
        // getter is called.
        return selectedTargetTypesMap.get(OVM_MANAGER_TYPE);
    }

    public void setSelectZone(boolean selectZone) {
        selectedTargetTypesMap.put(ZONE_TYPE, selectZone);      
    }

    /**
     * Unboxes like isSelectOVMManager, so an absent entry throws a NullPointerException.
     */
    public boolean isSelectZone() {
        return selectedTargetTypesMap.get(ZONE_TYPE);
    }

    public void setSelectVSP(boolean selectVSP) {
        selectedTargetTypesMap.put(VSP_TYPE, selectVSP);    
    }

    public boolean isSelectVSP() {
        return selectedTargetTypesMap.get(VSP_TYPE);
    }

    public void setSelectVS(boolean selectVS) {
        selectedTargetTypesMap.put(VS_TYPE, selectVS);
    }

    public boolean isSelectVS() {
        return selectedTargetTypesMap.get(VS_TYPE);
    }

    public void setSelectGVM(boolean selectGVM) {
        selectedTargetTypesMap.put(GVM_TYPE, selectGVM);      
    }

    public boolean isSelectGVM() {
        return selectedTargetTypesMap.get(GVM_TYPE);
    }

    /**
     * Setter for targets selected in a table
     * @param m_selectedTargets
     */
    public void setSelectedTargets(List<VTTarget> m_selectedTargets) {
        this.m_selectedTargets = m_selectedTargets;
    }

    /**
     * With no selection yet, a new empty list is returned each time and not stored, so changes to
     * it do not reach the bean.
     */
    public List<VTTarget> getSelectedTargets() {
        if (m_selectedTargets == null) {
            return new ArrayList<VTTarget>();
        }
        return m_selectedTargets;
    }

    /**
     * Setter for attribute m_outcomeToNavigate
     * @param m_outcomeToNavigate
     */
    public void setOutcomeToNavigate(String m_outcomeToNavigate) {
        this.m_outcomeToNavigate = m_outcomeToNavigate;
    }

    public String getOutcomeToNavigate() {
        return m_outcomeToNavigate;
    }


    public void setReturnOutcome(String returnOutcome) {
        this.returnOutcome = returnOutcome;
    }

    public String getReturnOutcome() {
        return returnOutcome;
    }

    public void setVtMemberReturnData(VTMemberReturnData vtMemberReturnData) {
        this.vtMemberReturnData = vtMemberReturnData;
    }

    public VTMemberReturnData getVtMemberReturnData() {
        return vtMemberReturnData;
    }

    public List<MenuItem> getContextMenu() {
      return getActionMenus().getContextMenu();
    }

    public boolean getRenderContextMenu() {
      return getActionMenus().getRenderContextMenu();
    }

    /**
     * set hide search 
     * @param hideSearch
     */
    public void setHideSearch(boolean hideSearch) {
        this.hideSearch = hideSearch;
    }

    /**
     * get hide search 
     * @return hideSearch
     */
    public boolean isHideSearch() {
        return hideSearch;
    }

    /**
     * While the search is visible exactly one of the two query components shows: the advanced one
     * when advanceSearch is true and the quick one otherwise. Both are hidden when hideSearch is
     * true.
     */
    public boolean isShowQueryComponent(){
        return (!isHideSearch() && isAdvanceSearch());
    }

    public boolean isShowQuickQueryComponent(){
        return (!isHideSearch() && !isAdvanceSearch());
    }

    
    /**
     * get the target type list
     * @return renderTargetTypeList
     */
    public List getRenderTargetTypeList() {
        // Null until the first init; after that it holds the SelectItem options built for the
        // target type.
        return this.renderTargetTypeList;
    }


    /**
     * get the show target type list
     * @return showTypeList
     */
    public List<String> getShowTypeList() {
        return this.showTypeList;
    }

    /**
     * Setter for show type selection
     * @param param
     */
    public void setShowTypeList(List<String> param) {
        // Replaces the list init built; the next init call rebuilds it with every option.
        this.showTypeList = param;
    }



}
