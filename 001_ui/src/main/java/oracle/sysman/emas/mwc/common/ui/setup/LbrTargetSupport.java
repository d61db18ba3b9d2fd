/*
 * Tracks edits to the targets attached to a load balancer using three sets: the baseline loaded by
 * setEntities, plus pending additions and removals that the UI handlers fill.
 * prepareMwPoolSelector builds a multi-select pool selector that hides pools which are already
 * mapped or already listed. returnFromMwPoolSelector folds the chosen pools back into the sets,
 * and deleteTarget moves selected table rows out of them. getEntities merges the sets into the
 * current list, while getEntityAdditions and getEntityRemovals expose the raw deltas. The table
 * and remove-button components must be bound before any handler runs, because every handler
 * re-renders them as partial targets.
 */
package oracle.sysman.emas.mwc.common.ui.setup;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.ListSQLExcludeTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emas.mwc.common.model.lbr.util.CommonLbrUtil;
import oracle.sysman.emas.mwc.common.pojo.lbr.LbrTargetBean;
import oracle.sysman.emas.mwc.common.ui.util.MsgUtil;
import oracle.sysman.emas.mwc.common.ui.util.ViewUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * View support for target configured for a Load Balancer
 *
 */
public class LbrTargetSupport {
    private static final Logger LOGGER = Logger.getLogger(LbrTargetSupport.class);
    public static final String MWC_COMMON_UI_MSG_FILE = "oracle.sysman.emas.mwc.common.ui.MwcCommonUiMsg";
    /**
     * Baseline set; additions and removals are deltas against it. All three rely on LbrTargetBean
     * equals/hashCode, so a freshly built bean matches an existing one only if those methods say
     * so.
     */
    private Set<LbrTargetBean> originals = new HashSet<LbrTargetBean>();
    private Set<LbrTargetBean> additions = new HashSet<LbrTargetBean>();
    private Set<LbrTargetBean> removals = new HashSet<LbrTargetBean>();
    private RichTable targetTableUI;
    private RichCommandToolbarButton removeTargetUI;
    private TargetSelectorUIBean mwPoolUiBean;
    private MsgUtil msgUtil = new MsgUtil(MWC_COMMON_UI_MSG_FILE);

    /**
     * Function to empty the original, addition and removal sets
     */
    public void reset() {
        // Drops both the baseline and the pending edits, so getEntities returns an empty array
        // until setEntities is called again.
        originals.clear();
        removals.clear();
        additions.clear();
    }

    /**
     * Function to set the list of entities to be processed
     * @param entities
     */
    public void setEntities(LbrTargetBean[] entities) {
        // Pending edits are cleared so a new baseline starts with no changes; a null array fails
        // in Arrays.asList with a NullPointerException.
        originals.clear();
        removals.clear();
        additions.clear();
        originals.addAll(Arrays.asList(entities));
    }

    /**
     * Function to get the list of entities after processing
     * @return array of entities
     */
    public LbrTargetBean[] getEntities() {
        // TreeSet orders and de-duplicates by LbrTargetBean's compareTo, so the bean must be
        // Comparable. Removals are subtracted before additions are added. Example: originals
        // {A,B}, removals {B}, additions {C} gives [A, C].
        TreeSet<LbrTargetBean> result = new TreeSet<LbrTargetBean>();
        result.addAll(originals);
        result.removeAll(removals);
        result.addAll(additions);
        return result.toArray(new LbrTargetBean[result.size()]);
    }

    /**
     * Returns the live set rather than a copy, so changes a caller makes alter later merges.
     */
    public Set<LbrTargetBean> getEntityAdditions() {
        return additions;
    }

    public Set<LbrTargetBean> getEntityRemovals() {
        return removals;
    }

    /**
     * Function to set MW pool selector before invoking the pool selector
     * @param ae
     */
    public void prepareMwPoolSelector(ActionEvent ae) {
        TargetSelectorUIBean uiBean = new TargetSelectorUIBean();
        // Multi-select, so one return can add several pools.
        uiBean.setSingleSelect(false);

        // One list both restricts the search and limits the type choice to "mwaas_zone".
        List<String> targetTypes = new ArrayList<String>();
        targetTypes.add("mwaas_zone");
        TargetSelectorSearchBean searchBean = uiBean.getSearchBean();
        searchBean.setTargetTypes(targetTypes);
        searchBean.setTargetTypesToChooseFrom(targetTypes);
        // The filter is null when nothing needs excluding or when building it failed; no hidden
        // filter is set in either case.
        AbstractTargetFilter excludeFilter = getExcludePoolFilter();
        if (excludeFilter != null) {
            List<AbstractTargetFilter> hiddenFilters = new ArrayList<AbstractTargetFilter>();
            hiddenFilters.add(excludeFilter);
            searchBean.setHiddenFilters(hiddenFilters);
        }

        // Only the name and type columns are shown, each labelled with the column's own display
        // name.
        List<AbstractTargetSelectorColumn> columns = new ArrayList<AbstractTargetSelectorColumn>();
        List<TargetSelectorUIBean.TABLE_COLUMN> tableColumns =
            Arrays.asList(TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME, TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE);
        for (TargetSelectorUIBean.TABLE_COLUMN c : tableColumns) {
            TargetSelectorColumn col = new TargetSelectorColumn(c.getDisplayName(), c);
            columns.add(col);
        }

        uiBean.setColumns(columns);
        uiBean.setPageHeader(msgUtil.getResourceString("SELECT_MW_POOLS"));

        // The bean is registered and stored here; the selector's ReturnEvent later arrives at
        // returnFromMwPoolSelector.
        TargetSelectorUtils.setTargetSelectorParameters(uiBean);
        setMwPoolUiBean(uiBean);
    }

    /**
     * Function to get filter for excluding pools
     * @return the filter
     */
    private AbstractTargetFilter getExcludePoolFilter() {
        ListSQLExcludeTargetFilter result = null;
        // Excluded GUIDs are all mapped pool GUIDs plus pools in the working list, minus pools
        // pending removal, so a just-removed pool can be picked again. Example: mapped {p1,p2},
        // working list holds p3, removals holds p2, which excludes {p1,p3}.
        Set<String> excludePools = new HashSet<String>();
        excludePools.addAll(CommonLbrUtil.getAllMappedPoolGuids());
        for (LbrTargetBean target : getEntities()) {
            if (target.getType() == LbrTargetBean.Type.POOL) {
                excludePools.add(target.getPoolGuid());
            }
        }
        for (LbrTargetBean target : getEntityRemovals()) {
            if (target.getType() == LbrTargetBean.Type.POOL) {
                excludePools.remove(target.getPoolGuid());
            }
        }
        // An empty exclusion set yields no filter. On SQLException the warning is logged and null
        // is returned, so the selector shows pools unfiltered.
        if (excludePools != null && !excludePools.isEmpty()) {
            List<String> excludeList = new ArrayList<String>(excludePools);
            try {
                result = new ListSQLExcludeTargetFilter(excludeList);
            } catch (SQLException e) {
                LOGGER.warning("SQL exception while creating target list to exclude", e);
            }
        }
        return result;
    }

    /**
     * Function to get the return value from the pool selector
     * @param re
     */
    public void returnFromMwPoolSelector(ReturnEvent re) {
        TargetSelectorUIBean bean = (TargetSelectorUIBean)re.getReturnValue();
        // A null return value, or an empty or null selection, leaves the sets and the UI
        // untouched.
        if (bean != null) {
            List<TargetSelectorTarget> targets = bean.getSelectedTargets();
            if (targets != null && targets.size() > 0) {
                TargetManager tm = TargetManager.getInstance();
                String desc = "";
                for (TargetSelectorTarget target : targets) {
                    String name = target.getTargetName();
                    LbrTargetBean poolTarget = new LbrTargetBean(name, LbrTargetBean.Type.POOL, target.getTargetGUID());
                    poolTarget.setTypeDisplayName(target.getTypeDisplayName());
                    try {
                        // The description comes from the pool instance's "orcl_gtp_comment"
                        // property; a TargetException gives an empty description.
                        TargetInstance targetInst = tm.getTargetInstance(name, "mwaas_zone");
                        if (targetInst != null) {
                            desc = targetInst.getProperty("orcl_gtp_comment");
                        }
                    } catch (TargetException e) {
                        desc = "";
                    }
                    poolTarget.setDescription(desc);
                    // Re-selecting a pool that is pending removal cancels the removal instead of
                    // recording an addition.
                    if (!removals.remove(poolTarget)) {
                        additions.add(poolTarget);
                    }
                }
                AdfUtil.addPartialTarget(getTargetTableUI());
                AdfUtil.addPartialTarget(getRemoveTargetUI());
            }
        }
    }

    /**
     * Function to check whether remove target button is disabled or not
     * @return true if remove target button is disabled, false otherwise
     */
    public boolean isRemoveTargetDisabled() {
        // True when no table row is selected, so the button stays disabled until a row is chosen.
        return !ViewUtil.isAnyRowSelected(getTargetTableUI());
    }

    /**
     * Function to refresh the remove target button when the selection changes
     * @param event
     */
    public void poolSelectionListener(SelectionEvent event) {
        // Re-renders only the button, so its disabled state is evaluated again for the new
        // selection.
        AdfUtil.addPartialTarget(getRemoveTargetUI());
    }

    /**
     * Function to delete the selected target or pool
     * @param ae
     */
    public void deleteTarget(ActionEvent ae) {
        RichTable rt = getTargetTableUI();
        RowKeySet rks = rt.getSelectedRowKeys();
        if (rks != null && !rks.isEmpty()) {
            for (Object rowKey : rks) {
                // Only Integer row keys are handled; they are treated as row indexes, and any
                // other key type is skipped.
                if (rowKey instanceof Integer) {
                    Object selection = rt.getRowData((Integer)rowKey);
                    if (selection instanceof LbrTargetBean) {
                        LbrTargetBean bean = (LbrTargetBean)selection;
                        // Deleting a pending addition simply drops it; any other bean is queued
                        // for removal.
                        if (!additions.remove(bean)) {
                            removals.add(bean);
                        }
                    }
                }
            }
        }

        // The selection is cleared and written back so no rows stay selected after the re-render,
        // which also disables the remove button again.
        if (rks != null) {
            rks.clear();
            rt.setSelectedRowKeys(rks);
        }
        AdfUtil.addPartialTarget(getTargetTableUI());
        AdfUtil.addPartialTarget(getRemoveTargetUI());
    }

    /**
     * Function to set Target Table UI component
     * @param tableUI
     */
    public void setTargetTableUI(RichTable tableUI) {
        this.targetTableUI = tableUI;
    }

    /**
     * Function to get Target Table UI component
     * @return
     */
    public RichTable getTargetTableUI() {
        return targetTableUI;
    }

    /**
     * Function to set remove target UI
     * @param removeTargetUI
     */
    public void setRemoveTargetUI(RichCommandToolbarButton removeTargetUI) {
        this.removeTargetUI = removeTargetUI;
    }

    /**
     * Function get remove target UI
     * @return
     */
    public RichCommandToolbarButton getRemoveTargetUI() {
        return removeTargetUI;
    }

    /**
     * Function to set MW Pool backing bean
     * @param mwPoolUiBean - backing bean for mw pool selection and management
     */
    public void setMwPoolUiBean(TargetSelectorUIBean mwPoolUiBean) {
        this.mwPoolUiBean = mwPoolUiBean;
    }

    /**
     * Function to get MW pool backing bean
     * @return
     */
    public TargetSelectorUIBean getMwPoolUiBean() {
        return mwPoolUiBean;
    }
}
