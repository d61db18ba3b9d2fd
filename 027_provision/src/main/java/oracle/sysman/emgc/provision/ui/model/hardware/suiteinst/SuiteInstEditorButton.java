package oracle.sysman.emgc.provision.ui.model.hardware.suiteinst;

import java.util.Date;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSubtype;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSummary;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstance;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstanceMember;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.assignment.CreateWizardContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSelectionButton;
import oracle.sysman.emgc.provision.ui.model.search.tree.AbstractTreeBrowser;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Base class for implementing click event handlers on buttons in the SuiteInstEditor tree.
 */
public abstract class SuiteInstEditorButton extends AbstractSelectionButton
{
    private static final HardwareManagerFactory HW_FACTORY       = HardwareManagerFactory.getInstance();
    private static final AssignmentManagerFactory ASN_FACTORY   = AssignmentManagerFactory.getInstance();

    /**
     * No third argument is passed to the base button.
     */
    SuiteInstEditorButton(ResourceKey buttonName, ResourceKey shortDesc)
    {
        super(buttonName, shortDesc, null);
    }

    @Override
    public boolean isEnabled(AbstractSearch search)
    throws LocalizedException
    {
        SuiteInstTreeNode selected = (SuiteInstTreeNode)search.getSelectedItem();
        // Default rule for every button: enabled only when a node other than the root is selected.
        return selected != null && !selected.isRootNode();
    }

    @Override
    public final PageForward handleClickEvent(PageInfo pageInfo, AbstractSearch search)
    throws LocalizedException
    {
        PageForward nextPage = null;
        //Dont't need to check that object is the correct type for this abstract class.  That is
        //for classes that implement this base class which are tied directly to a particular
        //search class.
        SuiteInstTreeNode selected = (SuiteInstTreeNode)search.getSelectedItem();

        if (ProvisionContext.LOGGER.isDebugEnabled())
        {
        	String nodeName = null == selected ? "<none selected>" : selected.getName();

            ProvisionContext.LOGGER.debug("SuiteInstEditorButton: Handle click on button, " +
            		super.getButtonNameResource() + " for selected node, " + nodeName);
        }

        ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
        
        //Don't fail with null page at run-time.  This will cause loss of data
        if (selected != null)
        {
            //Try to handle event locally,  otherwise forward to external page
            nextPage = handleClickEvent(ctx, selected);

            if (null == nextPage)
            {
                // Default behavior,  Since no next page, refresh selected node.  However, if no parent,
                // this is a root node,  so refresh the browser instead
                SuiteInstTreeNode parent = (SuiteInstTreeNode)selected.getParent();

                // Both branches refresh the whole browser; only the debug message differs.
                if (null == parent)
                {
					if (ProvisionContext.LOGGER.isDebugEnabled())
					{
	                    ProvisionContext.LOGGER.debug("SuiteInstTreeNode: Node, " + selected.getName() +
	                        ", has no parent");
					}
                    ((AbstractTreeBrowser)search).refresh();
                }
                else
                {
					if (ProvisionContext.LOGGER.isDebugEnabled())
					{
	                    ProvisionContext.LOGGER.debug("SuiteInstTreeNode: Refresh children of node, " +
	                        parent.getName());
					}
                    ((AbstractTreeBrowser)search).refresh();
                }
            }
        }
        return nextPage;
    }

    protected abstract PageForward handleClickEvent(ProvisionContext ctx, SuiteInstTreeNode onNode)
    throws LocalizedException;

    protected PageForward viewEditSuiteInst(ProvisionContext ctx, SuiteInstance suiteInst, CreateEditViewType opType)
    throws LocalizedException
    {
        // A null suite instance, for example when the lookup by URN found nothing, is reported as
        // an internal error naming the button.
        if (suiteInst == null)
        {
            throw new LocalizedException(SuiteInstModelRsrc.ERR_INTERNAL,
                    new Object[]{this.getButtonNameResource()});
        }

        SuiteInstViewEditData data = new SuiteInstViewEditData(suiteInst);
        SuiteInstViewEditContext suiteInstCtx = new  SuiteInstViewEditContext(data, opType);
        ctx.setLevelOnePage(suiteInstCtx);


        return new PageForward(suiteInstCtx.getPage(), true);
    }
    
    protected SuiteInstance getSuiteInst(ProvisionTargetSummary summary)
    throws LocalizedException
    {
        // The cast assumes the URN belongs to a suite instance; any other target type throws
        // ClassCastException.
        return (SuiteInstance)HW_FACTORY.getHardwareManager().getProvisionTarget(summary.getUrn());
    }

    /**
     * Builds an EDIT suite assignment for the given instance: the instance is the target of the
     * root state and each image child state gets the matching member's hardware URN. Callers then
     * replace the subtypes.
     */
    protected ProvisioningAssignmentState getSuiteEditAsnState(SuiteInstance suiteInst)
    throws LocalizedException
    {   
        URN imageUrn = suiteInst.getImageUrn();
        // The image URN is needed to create the suite state, so a null value is logged and raised
        // as an internal error.
        if (imageUrn == null)
        {
            ProvisionContext.LOGGER.error("SuiteInstEditorButton.getSuiteEditAsnState Suite Instance Image URN is null!!");
            throw new LocalizedException(SuiteInstModelRsrc.ERR_INTERNAL, new Object[]{getButtonNameResource()});
        }
        
        AssignmentManager mgr = ASN_FACTORY.getAssignmentManager();
        ProvisioningAssignmentState state = mgr.newProvisioningAssignmentState(imageUrn, 
                ProvisioningAssignmentType.SUITE);

        // Set a reasonable start time
        state.setStartTime(new Date());
        state.setAssignmentSubtype(ProvisioningAssignmentSubtype.EDIT);

        // Set the suite instance being edited as the root of the state tree
        state.setProvisioningTargets(new URN[]{suiteInst.getUrn()});

        // Get child states,  which will be the suite instance members
        ProvisioningAssignmentState[] childStates = state.getChildAssignmentStates();

        SuiteInstanceMember[] members = suiteInst.getSuiteInstanceMembers();
        // With no members the child states are returned with no targets set.
        if (members == null)
        {
        	//No members this is an empty suite (no hardware?)
            return state;
        }
        // Set Provisioning Targets (the hardware members) on image members (the image states)
        // TODO: Add verification to confirm child image state is parent to suite instance member
        for (int i=0; i<childStates.length; i++)
        {
        	URN childImageUrn = childStates[i].getImageUrn();
            for(int j=0; j<members.length; j++)
            {
            	// The first member with the same image and a non-null URN wins; a child state with
            	// no match keeps no targets.
            	if (childImageUrn.equals(members[j].getImageUrn()) && members[j].getUrn() != null)
            	{
                    childStates[i].setProvisioningTargets(new URN[]{members[j].getUrn()});
            		break;
            	}
            }
        }

        return state;
    }

    protected PageForward forwardToAsnCreatePage(ProvisioningAssignmentState state, ProvisionContext ctx)
    throws LocalizedException
    {
        // Create new work flow context for Chooser.  Configure for the provided assignement type
        AbstractPageContext workCtx = new CreateWizardContext(state, CreateEditViewType.CREATE);
        ctx.setLevelOnePage(workCtx);
        PageForward nextPage = new PageForward("provision/assignments/create_suite_assignment");

        return nextPage;
    }
}
