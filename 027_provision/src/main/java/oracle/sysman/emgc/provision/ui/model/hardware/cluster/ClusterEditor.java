/*
 * Shows provisioned clusters in a paged, single-selection table and offers row buttons that act on
 * the selected cluster. refresh runs the search held by the ClusterEditorFilter through the
 * hardware manager and wraps each returned target summary as a table row. View and Edit open the
 * selected cluster in the matching mode through viewEditCluster. Add Node, Remove Node and Delete
 * each build a CLUSTER provisioning assignment state for that cluster. They then install it as the
 * level-one page context and forward to the create-assignment page. The last three buttons are
 * enabled only for a selected cluster that has no current assignment and is not a suite instance
 * member.
 */
package oracle.sysman.emgc.provision.ui.model.hardware.cluster;

import java.util.Date;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSubtype;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSearchResults;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSummary;
import oracle.sysman.emgc.provision.hardware.cluster.Cluster;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.assignment.CreateWizardContext;
import oracle.sysman.emgc.provision.ui.model.hardware.ProvisionTargetSummaryTableItem;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.SelectionButton;
import oracle.sysman.emgc.provision.ui.model.search.table.AbstractTableSearch;
import oracle.sysman.emgc.provision.ui.model.search.table.ListElementDataItem;
import oracle.sysman.emgc.provision.ui.model.search.table.ListResultDataSet;
import oracle.sysman.emgc.provision.ui.model.search.table.TableColumnData;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class ClusterEditor extends AbstractTableSearch
{

	/**
	 * Both factories are fetched once when the class loads. Each refresh or click then asks them
	 * for a manager instead of holding one.
	 */
	private final static HardwareManagerFactory HW_FACTORY = HardwareManagerFactory.getInstance();
	private final static AssignmentManagerFactory ASN_FACTORY = AssignmentManagerFactory.getInstance();
	private static final String TABLE_NAME = "ClusterTable";
	private final static int MAX_RESULTS_PER_PAGE = 10;
	/**
	 * Seven columns, all left-aligned except the node count, which is right-aligned.
	 */
	private final static TableColumnData[] COLUMN_SPECS = { new TableColumnData(ClusterModelRsrc.LBL_NAME, TableColumnData.LEFT_ALIGNED, null),
			new TableColumnData(ClusterModelRsrc.LBL_DESCRIPTION, TableColumnData.LEFT_ALIGNED, null),
			new TableColumnData(ClusterModelRsrc.LBL_CLUSTER_IMAGE, TableColumnData.LEFT_ALIGNED, null),
			new TableColumnData(ClusterModelRsrc.LBL_STATUS, TableColumnData.LEFT_ALIGNED, null),
			new TableColumnData(ClusterModelRsrc.LBL_SUITE_INST, TableColumnData.LEFT_ALIGNED, null),
			new TableColumnData(ClusterModelRsrc.LBL_ASSIGNMENT, TableColumnData.LEFT_ALIGNED, null),
			new TableColumnData(ClusterModelRsrc.LBL_NODES, TableColumnData.RIGHT_ALIGNED, null) };

	/**
	 * Static, so every editor shares these button objects. The shown buttons hold no fields of
	 * their own and read the selection from the search they are given.
	 */
	private static SelectionButton[] BUTTONS = { new ViewButton(), new EditButton(), new AddNodeButton(), new RemoveNodeButton(), new DeleteButton() };

	/**
	 * Starts on the first row with row 0 selected and shows ten rows per page.
	 */
	public ClusterEditor(ListElementDataItem[] list, ClusterEditorFilter filter)
	{
		super(COLUMN_SPECS, TABLE_NAME, BUTTONS, filter, new ListResultDataSet(list), 0, 0, MAX_RESULTS_PER_PAGE);
	}

	/**
	 * Rebuilds an editor at a given scroll position, selection and page size, for example to keep
	 * the user's place in the table.
	 */
	public ClusterEditor(ListElementDataItem[] list, ClusterEditorFilter filter, int firstVisibleIndex, int selectedIndex, int maxResultsOnPage)
	{
		super(COLUMN_SPECS, TABLE_NAME, BUTTONS, filter, new ListResultDataSet(list), firstVisibleIndex, selectedIndex, maxResultsOnPage);
	}

	/**
	 * Used by clone so that a copy keeps the same columns, buttons, filter and paging state.
	 */
	public ClusterEditor(final ClusterEditor other)
	{
		super(other);
	}

	@Override
	public Object clone()
	{
		return new ClusterEditor(this);
	}

	/**
	 * Replaces the table contents with a fresh search result and then restores the selection by
	 * position.
	 */
	@Override
	public void refresh()
	{
		try
		{
			// Read before the result data is replaced, so the same row position can be selected
			// again afterwards.
			int selectedIndex = getSelectedIndex();
			ProvisionTargetSummaryTableItem[] rows = new ProvisionTargetSummaryTableItem[0];
			HardwareManager mgr = HW_FACTORY.getHardwareManager();
			// The cast needs the criteria to be a ClusterEditorFilter, which both data
			// constructors pass in. Any other type throws ClassCastException, which the catch
			// below only logs.
			ClusterEditorFilter filter = (ClusterEditorFilter) getSearchCriteria();
			ProvisionTargetSearchResults results = mgr.getProvisionTargets(filter.getSearchCriteria());
			// When the search returns nothing or zero matches, the result data is cleared.
			if (results != null && results.getAllMatchingTargetCount() > 0)
			{
				ProvisionTargetSummary[] targets = results.getMatchingTargetSummary();
				// The row count comes from the summary array, not from getAllMatchingTargetCount,
				// which only decides whether rows are built. If the two numbers differ, the array
				// length wins.
				rows = new ProvisionTargetSummaryTableItem[targets.length];
				for (int i = 0; i < targets.length; i++)
				{
					rows[i] = new ProvisionTargetSummaryTableItem(targets[i]);
				}
			}
			setResultData(new ListResultDataSet(rows));

			// A negative index means nothing was selected, so the first row is chosen. Otherwise
			// the old index is reused even if a different cluster now sits at that position.
			if (selectedIndex < 0)
			{
				setSelection(0);
			}
			else
			{
				setSelection(selectedIndex);
			}
		}
		catch (Exception err)
		{
			// Every failure is logged and swallowed. If it happens before setResultData, the table
			// keeps its previous rows.
			ProvisionContext.LOGGER.error(err);
		}
	}

	/**
	 * Opens the selected cluster in VIEW mode. It does not override isEnabled, so the inherited
	 * rule applies.
	 */
	private static class ViewButton extends ClusterTableButton
	{
		private ViewButton()
		{
			super(ClusterModelRsrc.LBL_VIEW, ClusterModelRsrc.LBL_VIEW_DESC);
		}

		@Override
		protected final PageForward handleClickEvent(ProvisionContext ctx, ProvisionTargetSummaryTableItem selectedItem) throws LocalizedException
		{
			Cluster cluster = getCluster(selectedItem.getTargetSummary());
			return viewEditCluster(ctx, cluster, CreateEditViewType.VIEW);
		}
	}

	/**
	 * Same flow as View, but passes EDIT mode to viewEditCluster.
	 */
	private static class EditButton extends ClusterTableButton
	{
		private EditButton()
		{
			super(ClusterModelRsrc.LBL_EDIT, ClusterModelRsrc.LBL_EDIT_DESC);
		}

		@Override
		protected final PageForward handleClickEvent(ProvisionContext ctx, ProvisionTargetSummaryTableItem selectedItem) throws LocalizedException
		{
			Cluster cluster = getCluster(selectedItem.getTargetSummary());
			return viewEditCluster(ctx, cluster, CreateEditViewType.EDIT);
		}
	}

	private static class AddNodeButton extends ClusterTableButton
	{
		private AddNodeButton()
		{
			super(ClusterModelRsrc.LBL_ADD_NODE, ClusterModelRsrc.LBL_ADD_NODE_DESC);
		}

		@Override
		public boolean isEnabled(AbstractSearch search) throws LocalizedException
		{
			// Rows are ProvisionTargetSummaryTableItem objects, because refresh builds them that
			// way.
			ProvisionTargetSummaryTableItem selected = (ProvisionTargetSummaryTableItem) search.getSelectedItem();
			boolean isSuiteInstanceMember = false;
			if(selected != null)
			{
				Cluster cluster = getCluster(selected.getTargetSummary());
				if(cluster.isSuiteInstanceMember())
				{
					isSuiteInstanceMember = true;
				}
			}
			// When selected is null, short-circuiting returns false before getTargetSummary is
			// called. Example: an unassigned cluster that is not a suite member gives true; the
			// same cluster with a current assignment gives false.
			return(selected !=null && selected.getTargetSummary().getCurrentAssignment() == null && !isSuiteInstanceMember);
		}
		
		@Override
		protected final PageForward handleClickEvent(ProvisionContext ctx, ProvisionTargetSummaryTableItem selectedItem) throws LocalizedException
		{
			// The image URN is read from the row's summary here, while Remove Node and Delete read
			// it from the loaded Cluster.
			ProvisionTargetSummary summ = selectedItem.getTargetSummary();
			URN imageUrn = summ.getImageUrn();
            
			if(imageUrn == null)
			{
                ProvisionContext.LOGGER.error("ClusterEditor.AddNodeButton Cluster Image URN is null!!");
	            // The button's name resource is passed as the only argument, filling the {0} of
	            // the internal-error message.
	            throw new LocalizedException(ClusterModelRsrc.ERR_INTERNAL, new Object[]{this.getButtonNameResource()});
			}
			
			AssignmentManager mgr = ASN_FACTORY.getAssignmentManager();
            // The new assignment is tied to the cluster image and typed CLUSTER. The subtype set
            // next tells it to add a node.
            ProvisioningAssignmentState state = mgr.newProvisioningAssignmentState(imageUrn, ProvisioningAssignmentType.CLUSTER);
            state.setStartTime(new Date());
            state.setAssignmentSubtype(ProvisioningAssignmentSubtype.ADD_NODE);
            
            // Exactly one target: the cluster itself.
            state.setProvisioningTargets(new URN[]{summ.getUrn()});
            
            AbstractPageContext workCtx = new CreateWizardContext(state, CreateEditViewType.CREATE);
            // The wizard context is installed before the forward is returned, so the
            // create-assignment page opens on this new state.
            ctx.setLevelOnePage(workCtx); // put new work context in model
			
            return new PageForward("provision/assignments/create_assignment");
		}
	}

	/**
	 * Builds a REMOVE_NODE cluster assignment and hands it to the create-assignment wizard,
	 * following the same steps as Add Node.
	 */
	private static class RemoveNodeButton extends ClusterTableButton
	{
		private RemoveNodeButton()
		{
			super(ClusterModelRsrc.LBL_REMOVE_NODE, ClusterModelRsrc.LBL_REMOVE_NODE_DESC);
		}

		@Override
		public boolean isEnabled(AbstractSearch search) throws LocalizedException
		{
			ProvisionTargetSummaryTableItem selected = (ProvisionTargetSummaryTableItem) search.getSelectedItem();
            boolean isSuiteInstanceMember = false;
            if(selected != null)
            {
                Cluster cluster = getCluster(selected.getTargetSummary());
                if(cluster.isSuiteInstanceMember())
                {
                    isSuiteInstanceMember = true;
                }
            }
			// Compared with Add Node, this also needs at least one child. Example: an unassigned
			// non-suite cluster with 2 children gives true, and with 0 children gives false.
			return(selected !=null && selected.getTargetSummary().getCurrentAssignment() == null && selected.getTargetSummary().getChildCount() > 0 && !isSuiteInstanceMember);
		}
		
		@Override
		protected final PageForward handleClickEvent(ProvisionContext ctx, ProvisionTargetSummaryTableItem selectedItem) throws LocalizedException
		{
			Cluster cluster = getCluster(selectedItem.getTargetSummary());
            URN imageUrn =  cluster.getImageUrn();
            
            if(imageUrn == null)
            {
                ProvisionContext.LOGGER.error("ClusterEditor.RemoveNodeButton Cluster Image URN is null!!");
                throw new LocalizedException(ClusterModelRsrc.ERR_INTERNAL, new Object[]{this.getButtonNameResource()});
            }
            
            AssignmentManager mgr = ASN_FACTORY.getAssignmentManager();
            ProvisioningAssignmentState state = mgr.newProvisioningAssignmentState(imageUrn, ProvisioningAssignmentType.CLUSTER);
            state.setStartTime(new Date());
            state.setAssignmentSubtype(ProvisioningAssignmentSubtype.REMOVE_NODE);
            
            state.setProvisioningTargets(new URN[]{cluster.getUrn()});
            
            AbstractPageContext workCtx = new CreateWizardContext(state, CreateEditViewType.CREATE);
            ctx.setLevelOnePage(workCtx); // put new work context in model
            
            return new PageForward("provision/assignments/create_assignment");
		}
	}

	/**
	 * Starts a DELETE assignment for the cluster through the create-assignment wizard, even though
	 * no cluster is removed here directly.
	 */
	private static class DeleteButton extends ClusterTableButton
	{
		private DeleteButton()
		{
			super(ClusterModelRsrc.LBL_DELETE, ClusterModelRsrc.LBL_DELETE_DESC);
		}

		@Override
		public boolean isEnabled(AbstractSearch search) throws LocalizedException
		{
			ProvisionTargetSummaryTableItem selected = (ProvisionTargetSummaryTableItem) search.getSelectedItem();
			boolean isSuiteInstanceMember = false;
			if(selected != null)
			{
				Cluster cluster = getCluster(selected.getTargetSummary());
				if(cluster.isSuiteInstanceMember())
				{
					isSuiteInstanceMember = true;
				}
			}
			// Same rule as Add Node: a selection, no current assignment, and not a suite instance
			// member.
			return(selected !=null && selected.getTargetSummary().getCurrentAssignment() == null && !isSuiteInstanceMember);
		}

		@Override
		protected final PageForward handleClickEvent(ProvisionContext ctx, ProvisionTargetSummaryTableItem selectedItem) throws LocalizedException
		{
			Cluster cluster = getCluster(selectedItem.getTargetSummary());
			URN imageUrn =  cluster.getImageUrn();
	        
	        if(imageUrn == null)
	        {
	            ProvisionContext.LOGGER.error("ClusterEditor.DeleteButton Cluster Image URN is null!!");
	            throw new LocalizedException(ClusterModelRsrc.ERR_INTERNAL, new Object[]{this.getButtonNameResource()});
	        }
	        
	        AssignmentManager mgr = ASN_FACTORY.getAssignmentManager();
	        ProvisioningAssignmentState state = mgr.newProvisioningAssignmentState(imageUrn, ProvisioningAssignmentType.CLUSTER);
	        state.setStartTime(new Date());
	        // Only this subtype separates the delete flow from the Remove Node flow above.
	        state.setAssignmentSubtype(ProvisioningAssignmentSubtype.DELETE);
	        
	        state.setProvisioningTargets(new URN[]{cluster.getUrn()});
	        
	        AbstractPageContext workCtx = new CreateWizardContext(state, CreateEditViewType.CREATE);
	        ctx.setLevelOnePage(workCtx); // put new work context in model
	        
	        return new PageForward("provision/assignments/create_assignment");
		}
	}

	@SuppressWarnings("unused")
	private static class HistoryButton extends ClusterTableButton
	{
		private HistoryButton()
		{
			super(ClusterModelRsrc.LBL_HISTORY, ClusterModelRsrc.LBL_HISTORY_DESC);
		}

		@Override
		protected final PageForward handleClickEvent(ProvisionContext ctx, ProvisionTargetSummaryTableItem selectedItem) throws LocalizedException
		{
			return null;
		}
	}
}
