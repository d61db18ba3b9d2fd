package oracle.sysman.ssa.xaas.ui.setup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractJavaTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.xaas.model.common.ManagedEntityBean;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * The ManagedEntitySupport class provides common support code for managing sets of
 * ManagedEntityBeans onto an underlying table.
 *
 */
public class ManagedEntitySupport {

    /**
     * The TargetFilterProvider defines the methods allowing the ManagedEntitySupport
     * target selector to obtain target types, target filters and selector columns.
     */
    public interface TargetFilterProvider {

        /**
         * Return the target types used by dialog search.
         */
        public List<String> getTargetTypes();

        /**
         * Return the filters for the target search.
         */
        public List<AbstractTargetFilter> getTargetFilters();

        /**
         * Return the selector columns for the target search.
         */
        public List<AbstractTargetSelectorColumn> getSelectorColumns();

    }


    /*
     * Internal data members.
     */

    protected TargetFilterProvider provider;
    /**
     * The model is kept as a delta: current entities are originals minus removals plus additions.
     * An entity is never in both additions and removals, since each handler first undoes the
     * opposite change.
     */
    protected Set<ManagedEntityBean> originals = new HashSet<ManagedEntityBean>();
    protected Set<ManagedEntityBean> additions = new HashSet<ManagedEntityBean>();
    protected Set<ManagedEntityBean> removals = new HashSet<ManagedEntityBean>();

    protected RichTable targetTableUI;
    protected RichCommandToolbarButton removeTargetUI;
    protected TargetSelectorUIBean targetParams;

    /**
     * Constructor
     * @param provider The TargetFilterProvider.
     */
    public ManagedEntitySupport(TargetFilterProvider provider) {
        super();
        this.provider = provider;
    }

    /**
     * Call to reset the model.
     */
    public void reset() {
        originals.clear();
        removals.clear();
        additions.clear();
    }

    /**
     * Call to initialize the ManagedEntity model.
     */
    public void setEntities(ManagedEntityBean[] entities) {
        originals.clear();
        removals.clear();
        additions.clear();
        // Null elements in the array end up in originals; a null array throws.
        originals.addAll(Arrays.asList(entities));
    }

    /**
     * Call to get the complete ManagedEntity model.
     */
    public ManagedEntityBean[] getEntities() {
        // A TreeSet sorts by ManagedEntityBean's natural order, which it must therefore provide,
        // and drops entries that compare equal.
        TreeSet<ManagedEntityBean> result = new TreeSet<ManagedEntityBean>();
        result.addAll(originals);
        result.removeAll(removals);
        result.addAll(additions);
        return result.toArray(new ManagedEntityBean[result.size()]);
    }

    /**
     * Call to get only the original entries as provided at setEntities.
     */
    public Set<ManagedEntityBean> getOriginalEntities() {
        // The live internal sets are returned, so callers that modify them change the model
        // directly.
        return originals;
    }

    /**
     * Call to get any additions to the original entities.
     */
    public Set<ManagedEntityBean> getEntityAdditions() {
        return additions;
    }

    /**
     * Call to get any removals of the original entities.
     */
    public Set<ManagedEntityBean> getEntityRemovals() {
        return removals;
    }

    /**
     * Call to get the ordered Names of the ManagedEntities in the model.
     */
    public SortedSet<String> getEntityNames() {
        SortedSet<String> names = new TreeSet<String>();
        for (ManagedEntityBean entity : getEntities()) {
            names.add(entity.getName());
        }
        return names;
    }

    //
    // Target selector support.
    //

    /**
     * Event handler for opening the target selector.
     */
    public void onAddTargets(ActionEvent ae) {

        List<String> targetTypes = provider.getTargetTypes();
        List<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter>();
        filters.addAll(provider.getTargetFilters());

        //
        // Exclude targets that are already part of the model from the search.
        filters.add(createSelectedFilter());

        targetParams = new TargetSelectorUIBean();
        targetParams.setSingleSelect(false);
        targetParams.getSearchBean().setHiddenFilters(filters);

        List<AbstractTargetSelectorColumn> columns = provider.getSelectorColumns();
        if (columns != null && !columns.isEmpty()) {
            targetParams.setColumns(columns);
        }

        if (targetTypes != null && !targetTypes.isEmpty()) {
            targetParams.getSearchBean().setTargetTypes(targetTypes);
            targetParams.getSearchBean().setTargetTypesToChooseFrom(targetTypes);
            // Three simple-search filters are set only when target types are restricted.
            targetParams.setSimpleSearchFilters(3);
        }

        TargetSelectorUtils.setTargetSelectorParameters(targetParams);

    }

    protected AbstractTargetFilter createSelectedFilter() {
        Map<String,Object> selected = new HashMap<String,Object>();
        for (ManagedEntityBean target : getEntities()) {
            selected.put(target.getGUID(), "");
        }
        return new SelectedTargetFilter(selected);
    }

    /**
     * Event handler for responding to the return from the target selector.
     * @param re The return event carrying the TargetSelectorUIBean with the chosen targets.
     */
    public void targetsAdded(ReturnEvent re) {
        // A null return value means the selector was dismissed; the model is left untouched.
        TargetSelectorUIBean targetParams = (TargetSelectorUIBean) re.getReturnValue();
        if (targetParams == null) {
            return;
        }

        List<TargetSelectorTarget> selection = targetParams.getSelectedTargets();
        if (selection != null && selection.size() > 0) {
            for (TargetSelectorTarget t : selection) {
                ManagedEntityBean target = new ManagedEntityBean(t.getTargetGUID(), t.getTargetName(), t.getTargetType());
                // Re-adding a target removed earlier only cancels that removal; a target that was
                // removed earlier is an original, so it must not also enter additions. Equality of
                // ManagedEntityBean decides the match.
                if (!removals.remove(target)) {
                    additions.add(target);
                }
            }
            AdfUtil.addPartialTarget(getTargetTableUI());
            AdfUtil.addPartialTarget(getRemoveTargetUI());
        }
    }

    /**
     * EL Resolution based on selections in the targetTableUI.
     */
    public boolean isRemoveTargetDisabled() {
        return !SetupViewHelper.isAnyRowSelected(getTargetTableUI());
    }

    /**
     * Event handler for removing the selected target of the targetTableUI.
     */
    public void onRemoveTarget(ActionEvent actionEvent) {
        RichTable rt = getTargetTableUI();

        // Retrieve the selected target
        Object selection = rt.getSelectedRowData();
        if (selection instanceof ManagedEntityBean) {
            ManagedEntityBean target = (ManagedEntityBean) selection;
            //
            // Calculate the effect of that choice
            if (!additions.remove(target)) {
                // The target was not recently added: mark it 'for removal'
                removals.add(target);
            }
        }

        // Purge any selectedRowsKeys on the target table
        RowKeySet rks = rt.getSelectedRowKeys();
        if (rks != null) {
            rks.clear();
            rt.setSelectedRowKeys(rks);
        }

        // Force PPR on both the target table and removeTarget, which is now disabled
        AdfUtil.addPartialTarget(getTargetTableUI());
        AdfUtil.addPartialTarget(getRemoveTargetUI());
    }


    /**
     * Only refreshes the remove button so its disabled state tracks the new selection.
     */
    public void targetSelectionChange(SelectionEvent se) {
        RichCommandToolbarButton button = getRemoveTargetUI();
        AdfUtil.addPartialTarget(button);
    }

    // View Support

    public void setTargetTableUI(RichTable tableUI) {
        this.targetTableUI = tableUI;
    }

    public RichTable getTargetTableUI() {
        return targetTableUI;
    }

    public void setRemoveTargetUI(RichCommandToolbarButton removeTargetUI) {
        this.removeTargetUI = removeTargetUI;
    }

    public RichCommandToolbarButton getRemoveTargetUI() {
        return removeTargetUI;
    }

    public void setTargetSelectorUIBean(TargetSelectorUIBean tsuib) {
        this.targetParams = tsuib;
    }

    public TargetSelectorUIBean getTargetSelectorUIBean() {
        return this.targetParams;
    }

    // Support classes

    private static final class SelectedTargetFilter extends AbstractJavaTargetFilter {

        private Map<String, Object> selected;

        /**
         * Create the filter
         *
         * @param selected Map keyed by the GUIDs of the targets the filter should exclude
         */
        public SelectedTargetFilter(Map<String, Object> selected) {
            this.selected = selected;
        }

        /**
         * Evaluate whether the target can be shown
         *
         * @param targetSelectorTarget The target to be evaluated
         * @return True if this element can be in the search result set, false if it cannot
         */
        public boolean accept(TargetSelectorTarget targetSelectorTarget) {
            return !selected.containsKey(targetSelectorTarget.getTargetGUID());
        }
    }
}
