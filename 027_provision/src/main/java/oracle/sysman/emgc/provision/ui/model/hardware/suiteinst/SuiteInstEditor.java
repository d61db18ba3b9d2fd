/*
 * Presents suite instance targets as a one-level tree under a root node that the caller supplies,
 * and offers actions on the selected instance. refresh asks the hardware manager for targets that
 * match the filter's criteria. It then rebuilds the root's children from the returned summaries
 * and reselects the earlier node. View and Edit load the full suite instance and open its
 * view/edit page. Delete, Add HW and Remove HW build a suite assignment state through the base
 * button's getSuiteEditAsnState, override its subtypes, and forward to the suite assignment create
 * page.
 */
package oracle.sysman.emgc.provision.ui.model.hardware.suiteinst;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSubtype;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSearchResults;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSummary;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstance;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.SelectionButton;
import oracle.sysman.emgc.provision.ui.model.search.tree.AbstractTreeBrowser;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeColumnData;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeNodeData;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeResultDataSet;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * SuiteInstEditor provides a UI tree browser for viewing suite instances.
 */
public class SuiteInstEditor extends AbstractTreeBrowser
{
    /**
     * Supplies the hardware manager that refresh queries for matching targets.
     */
    private static final HardwareManagerFactory HW_FACTORY       = HardwareManagerFactory.getInstance();
    private static final AssignmentManagerFactory ASN_FACTORY       = AssignmentManagerFactory.getInstance();

    private static final String TREE_ID = "SuiteInstEditor";

    /**
     * The order of this array is the display order of the columns; only the last column is right
     * aligned.
     */
    private static final TreeColumnData[] COLUMN_SPECS = new TreeColumnData[]
    {   
        new TreeColumnData(SuiteInstModelRsrc.LBL_DESCRIPTION,   TreeColumnData.LEFT_ALIGNED,  null),
        new TreeColumnData(SuiteInstModelRsrc.LBL_SUITE_IMAGE,     TreeColumnData.LEFT_ALIGNED,  null),
        new TreeColumnData(SuiteInstModelRsrc.LBL_STATUS,        TreeColumnData.LEFT_ALIGNED,  null),
        new TreeColumnData(SuiteInstModelRsrc.LBL_ASSIGNMENT,    TreeColumnData.LEFT_ALIGNED,  null),     
        new TreeColumnData(SuiteInstModelRsrc.LBL_HW_SERVERS,     TreeColumnData.RIGHT_ALIGNED, null),
    };

    /**
     * One static set of buttons is shared by every editor created through the two shorter
     * constructors.
     */
    private static SelectionButton[] BUTTONS = new SelectionButton[]
    {
        new ViewButton(),
        new EditButton(),
        new DeleteButton(),
        new AddHWButton(),
        new RemoveHWButton(),
    };
    
    /**
     * Uses a filter whose constructor fixes the target type to suite instances, together with the
     * default buttons and columns.
     */
    public SuiteInstEditor(SuiteInstTreeNode rootNode)
    {
        this(rootNode, new SuiteInstEditorFilter());
    }

    public SuiteInstEditor(SuiteInstTreeNode rootNode, SuiteInstEditorFilter searchCritera)
    {
        this(rootNode, searchCritera, BUTTONS, COLUMN_SPECS);
    }

    public SuiteInstEditor(SuiteInstTreeNode rootNode, SuiteInstEditorFilter searchCritera, 
            SelectionButton[] buttons,  TreeColumnData[] columnSpec)
    {
        // The tree starts out holding just the given root; refresh fills in its children.
        super(TREE_ID, columnSpec, buttons, searchCritera, new TreeResultDataSet(rootNode));
    }

    /**
     * Copy constructor used by clone; the superclass copy constructor decides what is carried
     * over.
     */
    SuiteInstEditor(SuiteInstEditor other)
    {
        super(other);
    }

    @Override
    public Object clone()
    {
        return new SuiteInstEditor(this);
    }

    @Override
    public void refresh()
    throws LocalizedException
    {
        // The selection is captured before anything changes, because flushChildren and
        // setResultData replace the nodes the browser was pointing at.
        try
        {
            // Save currently selected item
            TreeNodeData selectedNode = this.getSelectedNode();

            SuiteInstEditorFilter filter = (SuiteInstEditorFilter)this.getSearchCriteria();
            HardwareManager hwMgr = HW_FACTORY.getHardwareManager();
            // The filter's search criteria limit the results to suite instance targets.
            ProvisionTargetSearchResults results = hwMgr.getProvisionTargets(filter.getSearchCriteria());

            SuiteInstTreeNode rootNode = (SuiteInstTreeNode)this.getRootNode();
            // Old children are dropped only after the query returns, so a failing query leaves the
            // previous tree in place; a failure after this point leaves the root empty.
            rootNode.flushChildren();

            // Target list is null for zero targets found !
            SuiteInstTreeNode[] childNodes = null;
            // With null results or a zero count, setChildren is never called and the root stays
            // empty after the flush.
            if (results != null && results.getAllMatchingTargetCount() > 0)
            {
                ProvisionTargetSummary[] targets = results.getMatchingTargetSummary();
                // One child is built per summary, in result order: three summaries give
                // childNodes[0..2]. All of them are direct children of the root and share its
                // event handler page.
                childNodes = new SuiteInstTreeNode[targets.length];
                for (int i =0; i<targets.length; i++)
                {
                    // Insert child nodes under root.  (No recursion.)
                    childNodes[i] = new SuiteInstTreeNode(rootNode.getEventHandlerPage(), targets[i], rootNode);
                }
                rootNode.setChildren(childNodes);
            } 

            // The result data is replaced with a new dataset over the rebuilt root, so the browser
            // sees the new children.
            this.setResultData(new TreeResultDataSet(rootNode));

            // Restore previously selected item
            if (selectedNode != null)
            {
                // Reselects through the root by the saved node's id, since the saved node object
                // itself is no longer in the tree.
                rootNode.setSelection(selectedNode.getId());
            }
            else
            {
                this.setSelection(1);
            }
        }
        catch (Exception err)
        {
            // Every exception, including LocalizedException, is logged and swallowed here, so
            // callers see no failure and the selection is not restored.
            ProvisionContext.LOGGER.error(err);
        }
    }
    
    /**
     * Enabled by the base rule alone: any selected non-root node.
     */
    private static class ViewButton extends SuiteInstEditorButton
    {
        private ViewButton()
        {
            super(SuiteInstModelRsrc.LBL_VIEW, SuiteInstModelRsrc.LBL_VIEW_DESC);
        }

        @Override
        protected final PageForward handleClickEvent(ProvisionContext ctx, SuiteInstTreeNode onNode)
        throws LocalizedException
        {
            // The node holds only a summary, so the full suite instance is fetched by its URN;
            // viewEditSuiteInst raises ERR_INTERNAL if that lookup yields null.
            SuiteInstance suiteInst = getSuiteInst(onNode.getTargetSummary());
            return viewEditSuiteInst(ctx, suiteInst, CreateEditViewType.VIEW);
        }
    }

    private static class EditButton extends SuiteInstEditorButton
    {
        private EditButton()
        {
            super(SuiteInstModelRsrc.LBL_EDIT, SuiteInstModelRsrc.LBL_EDIT_DESC);
        }

        @Override
        protected final PageForward handleClickEvent(ProvisionContext ctx, SuiteInstTreeNode onNode)
        throws LocalizedException
        {
            SuiteInstance suiteInst = getSuiteInst(onNode.getTargetSummary());
            // Uses the same lookup as View; only the operation type passed to the view/edit page
            // differs.
            return viewEditSuiteInst(ctx, suiteInst, CreateEditViewType.EDIT);
        }
    }

    private static class DeleteButton extends SuiteInstEditorButton
    {
        private DeleteButton()
        {
            super(SuiteInstModelRsrc.LBL_DELETE, SuiteInstModelRsrc.LBL_DELETE_DESC);
        }

        /**
         * Stricter than the base rule: the selected instance must also have no current assignment.
         */
        @Override
        public boolean isEnabled(AbstractSearch search)
        throws LocalizedException
        {
            SuiteInstTreeNode selected = (SuiteInstTreeNode)search.getSelectedItem();
            // The null and root checks come first, so getTargetSummary is only read on a non-root
            // node.
            return selected != null && !selected.isRootNode() && selected.getTargetSummary().getCurrentAssignment() == null;      
        }
        
        @Override
        protected final PageForward handleClickEvent(ProvisionContext ctx, SuiteInstTreeNode onNode)
        throws LocalizedException
        {
            SuiteInstance suiteInst = getSuiteInst(onNode.getTargetSummary());
            // Starts from an EDIT suite state whose child states already carry the matching member
            // hardware as their targets.
            ProvisioningAssignmentState state = getSuiteEditAsnState(suiteInst);
            state.setAssignmentSubtype(ProvisioningAssignmentSubtype.DELETE);
            ProvisioningAssignmentState[] childStates = state.getChildAssignmentStates();
            // Each child state is marked DELETE as well as the root, so no state in the tree keeps
            // the EDIT subtype.
            for (int i=0; i<childStates.length; i++)
            {
                childStates[i].setAssignmentSubtype(ProvisioningAssignmentSubtype.DELETE);
            }  
            // Opens the create-suite-assignment page with this state stored as the level-one page
            // context.
            return forwardToAsnCreatePage(state, ctx);
        }
    }
     
    private static class AddHWButton extends SuiteInstEditorButton
    {
        private AddHWButton()
        {
            super(SuiteInstModelRsrc.LBL_ADD_HW, SuiteInstModelRsrc.LBL_ADD_HW_DESC);
        }

        @Override
        public boolean isEnabled(AbstractSearch search)
        throws LocalizedException
        {
            SuiteInstTreeNode selected = (SuiteInstTreeNode)search.getSelectedItem();
            // Uses the same enabling rule as Delete.
            return selected != null  && !selected.isRootNode()  && selected.getTargetSummary().getCurrentAssignment() == null;      
        }
        
        @Override
        protected final PageForward handleClickEvent(ProvisionContext ctx, SuiteInstTreeNode onNode)
        throws LocalizedException
        {
            SuiteInstance suiteInst = getSuiteInst(onNode.getTargetSummary());
            ProvisioningAssignmentState state = getSuiteEditAsnState(suiteInst);
            // The root becomes ADD_NODE; each child gets ADD_NODE, or CREATE if its state is of
            // IMAGE type.
            state.setAssignmentSubtype(ProvisioningAssignmentSubtype.ADD_NODE);
            ProvisioningAssignmentState[] childStates = state.getChildAssignmentStates();
            for (int i=0; i<childStates.length; i++)
            {
                // No add node for images,  A 'create' will only create a new instance in a suite instance.
                ProvisioningAssignmentSubtype asnSubType = ProvisioningAssignmentSubtype.ADD_NODE;
                // For child types [IMAGE, other], the subtypes end up as [CREATE, ADD_NODE].
                if (ProvisioningAssignmentType.IMAGE.equals(childStates[i].getAssignmentType()))
                {
                    asnSubType = ProvisioningAssignmentSubtype.CREATE;
                }
                childStates[i].setAssignmentSubtype(asnSubType);
           }  
            return forwardToAsnCreatePage(state, ctx);
        }
    }
    
    private static class RemoveHWButton extends SuiteInstEditorButton
    {
        private RemoveHWButton()
        {
            super(SuiteInstModelRsrc.LBL_REMOVE_HW, SuiteInstModelRsrc.LBL_REMOVE_HW_DESC);
        }

        @Override
        public boolean isEnabled(AbstractSearch search)
        throws LocalizedException
        {
            SuiteInstTreeNode selected = (SuiteInstTreeNode)search.getSelectedItem();
            // Uses the same enabling rule as Delete.
            return selected != null  && !selected.isRootNode()  && selected.getTargetSummary().getCurrentAssignment() == null;      
        }
        
        @Override
        protected final PageForward handleClickEvent(ProvisionContext ctx, SuiteInstTreeNode onNode)
        throws LocalizedException
        {
            SuiteInstance suiteInst = getSuiteInst(onNode.getTargetSummary());
            ProvisioningAssignmentState state = getSuiteEditAsnState(suiteInst);
            state.setAssignmentSubtype(ProvisioningAssignmentSubtype.REMOVE_NODE);
            ProvisioningAssignmentState[] childStates = state.getChildAssignmentStates();
            for (int i=0; i<childStates.length; i++)
            {
                ProvisioningAssignmentSubtype asnSubType = ProvisioningAssignmentSubtype.REMOVE_NODE;
                // Mirrors Add HW: IMAGE-type children become DELETE and all others REMOVE_NODE, so
                // [IMAGE, other] gives [DELETE, REMOVE_NODE].
                if (ProvisioningAssignmentType.IMAGE.equals(childStates[i].getAssignmentType()))
                {
                    asnSubType = ProvisioningAssignmentSubtype.DELETE;
                }
                childStates[i].setAssignmentSubtype(asnSubType);
            }  
            return forwardToAsnCreatePage(state, ctx);
        }
    }
    
    private static class HistoryButton extends SuiteInstEditorButton
    {
        private HistoryButton()
        {
            super(SuiteInstModelRsrc.LBL_HISTORY, SuiteInstModelRsrc.LBL_HISTORY_DESC);
        }

        @Override
        protected final PageForward handleClickEvent(ProvisionContext ctx, SuiteInstTreeNode onNode)
        throws LocalizedException
        {  
            // Returning null makes the base click handler refresh the browser instead of
            // forwarding to another page.
            return null;
        }
    }
}
