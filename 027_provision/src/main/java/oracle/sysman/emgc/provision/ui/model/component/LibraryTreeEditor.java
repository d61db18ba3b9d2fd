/*
 * Builds the editable library tree: a LibraryTreeBrowser that carries ten action buttons for
 * viewing, editing, activating, deactivating, deleting, promoting, demoting and creating folders,
 * components and assignments. Each button pairs an isEnabled check, which usually fetches the
 * selected node's Component again through the ComponentManager by its URN, with a
 * handleClickEvent. That handler either changes the component in place and returns null, or builds
 * a page context, stores it with setLevelOnePage on the ProvisionContext and returns the
 * PageForward for the next page. Every page-opening handler stores the context before returning
 * the forward. The button array and tree id are static, so all editor instances share the same
 * button objects.
 */
package oracle.sysman.emgc.provision.ui.model.component;

import java.util.Date;
import java.util.Locale;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentCategory;
import oracle.sysman.emgc.provision.component.ComponentDescriptionState;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentState;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.Describeable;
import oracle.sysman.emgc.provision.component.MaturityType;
import oracle.sysman.emgc.provision.component.Reference;
import oracle.sysman.emgc.provision.component.StateType;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.assignment.CreateWizardContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.SelectionButton;
import oracle.sysman.emgc.provision.ui.model.search.tree.AbstractTreeBrowser;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class LibraryTreeEditor extends LibraryTreeBrowser
{
	/**
	 * Obtained once when the class loads; the buttons ask it for a ComponentManager on every check
	 * and click rather than keeping one.
	 */
	private static final ComponentManagerFactory FACTORY = ComponentManagerFactory.getInstance();
	
    /**
     * Passed to the base browser by every constructor, so all editor instances use the same tree
     * id.
     */
    private static final String TREE_ID = "libraryTreeEditor";

    /**
     * Starts from a filter with no type or subtype, so the search criteria come from the default
     * view option alone.
     */
    LibraryTreeEditor(LibraryTreeNode rootNode)
    {
        this(rootNode, new LibraryTreeFilter());
    }

    /**
     * The button array handed to the base class is the static one, so any state a button held
     * would be seen by every editor tree.
     */
    LibraryTreeEditor(LibraryTreeNode rootNode, LibraryTreeFilter filter)
    {
        super(TREE_ID, BUTTONS, filter, rootNode);
    }

    /**
     * Static fields initialise in textual order, so FACTORY and TREE_ID are ready before these
     * buttons are built, and all of it finishes before any constructor runs.
     */
    private static SelectionButton[] BUTTONS = 
    { // 10 of them
    	new ViewButton(), // view          0
    	new EditButton(), // edit          1
        new ActivateButton(), // activate                  2
        new DeactivateButton(), // deactivate              3
        new DeleteButton(), // delete                      4
        new PromoteButton(), // promote                    5
        new DemoteButton(), // demote                      6
        new CreateFolderButton(), // create a sub-folder   7
        new CreateComponentButton(), // create a component 8
        new CreateAssignmentButton() // create an assignment   9
    };

    /* view a folder or a component */
    private static class ViewButton extends LibraryTreeButton
    {
    	private ViewButton()
        {
            super(CompModelRsrc.LBL_VIEW, CompModelRsrc.LBL_VIEW_DESC, EITHER_BUTTON);
        }

        /**
         * Only components are viewable from this button: a folder selection returns false and any
         * other selected node returns true.
         */
        @Override
        public boolean isEnabled(AbstractSearch search)
            throws LocalizedException
        {
            LibraryTreeNode selected = (LibraryTreeNode)search.getSelectedItem();
            if (selected.isFolder())
            {
            	return false;
            }
            
            return true;
        }
        
        /**
         * The node's URN selects what is loaded. A folder's ComponentCategory is wrapped as a
         * ComponentDescriptionState and DescriptionData and shown on the subfolder page. A
         * component is wrapped in ComponentState and ComponentData, together with the console
         * path, for the view/edit component page. Both contexts are built in VIEW mode. The
         * forward carries only a page name, so the context stored on ctx is what tells that page
         * which item to show.
         */
        @Override
        protected final PageForward handleClickEvent(
                 ProvisionContext    ctx,
                 LibraryTreeNode onNode
        )
            throws LocalizedException
        {
            URN urn = onNode.getLibraryComponent().getUrn();

            ComponentManager mgr = FACTORY.getComponentManager();
            PageForward nextPage = null;
            AbstractPageContext pageCtx = null;
            if (onNode.isFolder())
            {
                ComponentCategory category = mgr.getCategory(urn);
                ComponentDescriptionState folderState = new ComponentDescriptionState(category);
                DescriptionData folderData = new DescriptionData(folderState);
                pageCtx = new FolderPageContext(CreateEditViewType.VIEW,
                                                                                 folderData);
                nextPage = new PageForward("provision/components/subfolder");
            }
            else
            {
                Component component = mgr.getComponent(urn);
                ComponentState componentState = new ComponentState(component);
                ComponentData componentData = new ComponentData(componentState);
                pageCtx = new ComponentPageContext(CreateEditViewType.VIEW,
                                                                                   ctx.getConsolePath(), componentData);
                nextPage = new PageForward("provision/components/vieweditcomponent");
            }
            ctx.setLevelOnePage(pageCtx);
            return nextPage;
        }

    }
    
    /* edit a folder or a component */
    private static class EditButton extends LibraryTreeButton
    {
        private EditButton()
        {
            super(CompModelRsrc.LBL_EDIT, CompModelRsrc.LBL_EDIT_DESC, EITHER_BUTTON);
        }

        /**
         * Returns false when nothing is selected or the selection is the tree root, which has no
         * parent. Folders are also refused. For a component, the Component is fetched by URN and
         * its metadata decides whether the UI may edit it. The subtype's metadata is used when a
         * subtype is set, otherwise the type's. Example: a component with no subtype, whose type
         * metadata allows UI edits, returns true.
         */
        @Override
        public boolean isEnabled(AbstractSearch search)
            throws LocalizedException
        {
            LibraryTreeNode selected = (LibraryTreeNode)search.getSelectedItem();
            if (selected != null && selected.getParent() != null)
            {
                if (selected.isFolder())
                {
                	// Don't allow edit of a folder
                    return false;
                }
                // Don't allow edit of a component if the edit token is not allowed from the UI.
                ComponentDescriptionState state = selected.getLibraryComponent();
                URN urn = state.getUrn();
                ComponentManager mgr = FACTORY.getComponentManager();
                Component component = mgr.getComponent(urn);
                // Also don't allow edit of the default image
                if (component.getSubtype() != null
                    && "SUB_DefaultImage".equals(component.getSubtype().getKey().toString())){
                	return false;
                }
                
                
                if (component.getSubtype() != null)
                {
                    return component.getSubtype().getMetadata().isEditOpAllowedFromUI();
                }
                else
                {
                    return component.getType().getMetadata().isEditOpAllowedFromUI();
                }
                
            }
            return false;
        }

        /**
         * Same lookup and wrapping as the view click, but both contexts are built in EDIT mode, so
         * the same subfolder and view/edit pages open for editing.
         */
        @Override
        protected final PageForward handleClickEvent(
                 ProvisionContext ctx,
                 LibraryTreeNode  onNode
        )
            throws LocalizedException
        {
            URN urn = onNode.getLibraryComponent().getUrn();

            ComponentManager mgr = FACTORY.getComponentManager();
            PageForward editorPage = null;
            AbstractPageContext pageCtx = null;
            if (onNode.isFolder())
            {
                ComponentCategory category = mgr.getCategory(urn);
                ComponentDescriptionState folderState = new ComponentDescriptionState(category);
                DescriptionData folderData = new DescriptionData(folderState);
                pageCtx = new FolderPageContext(CreateEditViewType.EDIT,
                                                                                 folderData);
                editorPage = new PageForward("provision/components/subfolder");
            }
            else
            {
                Component component = mgr.getComponent(urn);
                ComponentState componentState = new ComponentState(component);
                ComponentData componentData = new ComponentData(componentState);
                pageCtx = new ComponentPageContext(CreateEditViewType.EDIT,
                                                                                   ctx.getConsolePath(), componentData);
                editorPage = new PageForward("provision/components/vieweditcomponent");
            }
            ctx.setLevelOnePage(pageCtx);
            return editorPage;
        }

    }

    /* update the state of a component from ready or inactive to active. */
    private static class ActivateButton extends LibraryTreeButton
    {
        private ActivateButton()
        {
            super(CompModelRsrc.LBL_ACTIVATE, CompModelRsrc.LBL_ACTIVATE_DESC, COMPONENT_ONLY_BUTTON);
        }

        /**
         * The state is read from the Component that the manager returns for the node's URN, not
         * from the node itself. Example: INACTIVE fails only the second test, so the whole
         * condition is false and true is returned. ACTIVE passes both "not" tests and returns
         * false.
         */
        @Override
        public boolean isEnabled(AbstractSearch search)
            throws LocalizedException
        {
            LibraryTreeNode selected = (LibraryTreeNode)search.getSelectedItem();
            if (selected.isFolder())
            {
                return false;
            }
            ComponentDescriptionState state = selected.getLibraryComponent();
            URN urn = state.getUrn();

            ComponentManager mgr = FACTORY.getComponentManager();
            Component component = mgr.getComponent(urn);

            // Active state is only applicable for Ready or Inactive state component
            if (!(component.getStateType().equals(StateType.READY))
                && !component.getStateType().equals(StateType.INACTIVE))
            {
                return false;
            }
            return true;
        }

        @Override
        protected final PageForward handleClickEvent(
                 ProvisionContext ctx,
                 LibraryTreeNode  onNode
        )
            throws LocalizedException
        {
            // Fetches the component again by URN and activates it directly. It returns null
            // instead of a forward and sets no page context.
            ComponentManager mgr = FACTORY.getComponentManager();
            URN compUrn = onNode.getLibraryComponent().getUrn();
            Component component = mgr.getComponent(compUrn);
            component.activate();
            return null;
        }

    }

    /* update the state of a component from activate to inactive. */
    private static class DeactivateButton extends LibraryTreeButton
    {
        private DeactivateButton()
        {
            super(CompModelRsrc.LBL_DEACTIVATE, CompModelRsrc.LBL_DEACTIVATE_DESC, COMPONENT_ONLY_BUTTON);
        }

        /**
         * Enabled only when the fetched component's state equals ACTIVE. READY, INACTIVE and every
         * other state leave the button disabled.
         */
        @Override
        public boolean isEnabled(AbstractSearch search)
            throws LocalizedException
        {
            LibraryTreeNode selected = (LibraryTreeNode)search.getSelectedItem();
            if (selected.isFolder())
            {
                return false;
            }
            ComponentDescriptionState state = selected.getLibraryComponent();
            URN urn = state.getUrn();

            ComponentManager mgr = FACTORY.getComponentManager();
            Component component = mgr.getComponent(urn);

            // De-Active state is only applicable for activate state component
            if (component.getStateType().equals(StateType.ACTIVE))
            {
                return true;
            }

            return false;
        }

        @Override
        protected final PageForward handleClickEvent(
                 ProvisionContext ctx,
                 LibraryTreeNode  onNode
        )
            throws LocalizedException
        {
            // Mirror of activation: fetch by URN, call deActivate and return null with no page
            // context set.
            ComponentManager mgr = FACTORY.getComponentManager();
            URN compUrn = onNode.getLibraryComponent().getUrn();
            Component component = mgr.getComponent(compUrn);
            component.deActivate();
            return null;
        }

    }

    /* delete an empty folder or an entity */
    private static class DeleteButton extends LibraryTreeButton
    {
        private DeleteButton()
        {
            super(CompModelRsrc.LBL_DELETE, CompModelRsrc.LBL_DELETE_DESC, EITHER_BUTTON);
        }

        /**
         * Returns false when nothing is selected or the selection is the tree root. A folder must
         * pass two more checks against the category fetched by URN: it is not the manager's root
         * category, and it has no children. Non-folder nodes are enabled once the first check
         * passes.
         */
        @Override
        public boolean isEnabled(AbstractSearch search)
            throws LocalizedException
        {
            LibraryTreeNode selected = (LibraryTreeNode)search.getSelectedItem();
            if (null == selected || null == selected.getParent())
            {
                return false;
            }

            if (selected.isFolder())
            {
                ComponentDescriptionState state = selected.getLibraryComponent();
                URN urn = state.getUrn();

                ComponentManager mgr = FACTORY.getComponentManager();
                ComponentCategory cat = mgr.getCategory(urn);
                if (cat.equals(mgr.getRootCategory()))
                {
                    // don't allow user to delete Components folder
                    return false;
                }
                
                // A null child array counts as empty. Example: a folder holding one child gets a
                // length-1 array and stays disabled until that child is gone.
                Describeable[] children = cat.getChildren();
                return (null == children || children.length == 0);                	
            }

            /* components, image types, directives are deletable without preconditions */
            return true;
        }

        @Override
        protected final PageForward handleClickEvent(
                 ProvisionContext ctx,
                 LibraryTreeNode  onNode
        )
            throws LocalizedException
        {

            // Performs no deletion itself; it only chooses a confirmation message and forwards to
            // the confirmation page. Folders get the folder message. Otherwise COMPONENT and
            // DIRECTIVES types get their own messages, and every other type gets the generic one.
            ComponentType type = onNode.getType();
            ResourceKey deleteMsgKey = null;
            
            // The node name and both type names are resolved in the request locale, and the type
            // names are lowercased with that same locale.
            Locale locale = ctx.getLocale();
            String nodeName = onNode.getName(locale);

            //For folder, component, directive we pop up the existing confirmation page
            if (onNode.isFolder())
            {
                deleteMsgKey = CompModelRsrc.MSG_DELETE_FODLER;            	
            }
            else
            {
                if (ComponentType.COMPONENT.equals(type))
                {
                    deleteMsgKey = CompModelRsrc.MSG_DELETE_COMPONENT;
                }
                else if (ComponentType.DIRECTIVES.equals(type))
                {
                    deleteMsgKey = CompModelRsrc.MSG_DELETE_DIRECTIVE;
                }
                else 
                {
                    deleteMsgKey = CompModelRsrc.MSG_DELETE_OTHER_ENTITIES;
                }
            }
            // The argument order is node name, singular type name, plural type name; changing it
            // changes which value each placeholder in the chosen message receives.
            ConfirmationPageContext confCtx = new ConfirmationPageContext(deleteMsgKey, new Object[]{nodeName, type.toString(locale).toLowerCase(locale), 
                                                                                                     type.getPluralDisplayName(locale).toLowerCase(locale)});    
            ctx.setLevelOnePage(confCtx);
            return new PageForward("provision/components/comp_delete_confirmation");
        }

    }

    /* promote an entity to its next level if there is another level higher */
    private static class PromoteButton extends LibraryTreeButton
    {
        private PromoteButton()
        {
            super(CompModelRsrc.LBL_PROMOTE, CompModelRsrc.LBL_PROMOTE_DESC, COMPONENT_ONLY_BUTTON);
        }

        @Override
        public boolean isEnabled(AbstractSearch search)
            throws LocalizedException
        {
            // Disabled when the component already has the maturity from MaturityType.getHighest,
            // or when its state is INCOMPLETE; either condition alone is enough.
            LibraryTreeNode selected = (LibraryTreeNode)search.getSelectedItem();
            if (selected.isFolder())
            {
                return false;
            }
            ComponentDescriptionState state = selected.getLibraryComponent();
            URN urn = state.getUrn();

            ComponentManager mgr = FACTORY.getComponentManager();
            Component component = mgr.getComponent(urn);

            // There is no higher level maturity for the component, or it is incomplete
            if (component.getMaturity().equals(MaturityType.getHighest()) || 
                                       component.getStateType().equals(StateType.INCOMPLETE))
            {
                return false;
            }

            return true;
        }

        /**
         * Calls isEnabled again, so the component is fetched once more. When enabled, the base
         * class description is returned. When disabled, an invalid-selection message is localized
         * with the selected node type's plural display name as its only argument.
         */
        @Override
        public String getShortDesc(AbstractSearch search,
                                   Locale         locale)
            throws LocalizedException
        {
            if (isEnabled(search))
            {
                return super.getShortDesc(search, locale);
            }

            LibraryTreeNode selectedNode = (LibraryTreeNode)search.getSelectedItem();
            ComponentType type = selectedNode.getType();
            return CompModelRsrc.ERR_INVALID_SELECTION.localize(locale, new Object[]{type.getPluralDisplayName(locale)});

        }

        @Override
        protected final PageForward handleClickEvent(
                 ProvisionContext ctx,
                 LibraryTreeNode  onNode
        )
            throws LocalizedException
        {
            // Fetches the component by URN and calls promote on it, returning null so no page
            // context is set.
            ComponentManager mgr = FACTORY.getComponentManager();
            URN compUrn = onNode.getLibraryComponent().getUrn();
            Component component = mgr.getComponent(compUrn);
            component.promote();
            return null;
        }

    }

    /* demote an entity to its next lower level if there is one */
    private static class DemoteButton extends LibraryTreeButton
    {
        private DemoteButton()
        {
            super(CompModelRsrc.LBL_DEMOTE, CompModelRsrc.LBL_DEMOTE_DESC, COMPONENT_ONLY_BUTTON);
        }

        /**
         * Only the lowest maturity from MaturityType.getLowest disables demotion; unlike
         * promotion, the component's state is not consulted.
         */
        @Override
        public boolean isEnabled(AbstractSearch search)
            throws LocalizedException
        {
            LibraryTreeNode selected = (LibraryTreeNode)search.getSelectedItem();
            if (selected.isFolder())
            {
                return false;
            }
            ComponentDescriptionState state = selected.getLibraryComponent();
            URN urn = state.getUrn();

            ComponentManager mgr = FACTORY.getComponentManager();
            Component component = mgr.getComponent(urn);

            // There is no lower level for the component
            if (component.getMaturity().equals(MaturityType.getLowest()))
            {
                return false;
            }

            return true;
        }

        /**
         * Same pattern as promotion: enabled returns the base text, and disabled returns the
         * invalid-selection message with the plural type name.
         */
        @Override
        public String getShortDesc(AbstractSearch search,
                                   Locale         locale)
            throws LocalizedException
        {
            if (isEnabled(search))
            {
                return super.getShortDesc(search, locale);
            }

            LibraryTreeNode selectedNode = (LibraryTreeNode)search.getSelectedItem();
            ComponentType type = selectedNode.getType();
            return CompModelRsrc.ERR_INVALID_SELECTION.localize(locale, new Object[]{type.getPluralDisplayName(locale)});
        }

        @Override
        protected final PageForward handleClickEvent(
                 ProvisionContext ctx,
                 LibraryTreeNode  onNode
        )
            throws LocalizedException
        {
            // Fetches the component by URN and calls demote on it, returning null.
            ComponentManager mgr = FACTORY.getComponentManager();
            URN compUrn = onNode.getLibraryComponent().getUrn();
            Component component = mgr.getComponent(compUrn);
            component.demote();
            return null;
        }

    }

    // Create a sub-folder under the folder.
    private static class CreateFolderButton extends LibraryTreeButton
    {
        private CreateFolderButton()
        {
            //new folder button causes us to create a new folder in one of the two locations
            // based on the selected node type either under the selected node (if folder) 
            //or under its parent's folder. Hence need to be included in both the buttons-sets
            super(CompModelRsrc.LBL_CREATE_FOLDER_BUTTON, CompModelRsrc.LBL_CREATE_FOLDER_DESC, EITHER_BUTTON);
        }

        /**
         * Opens the subfolder page in CREATE mode with an empty description whose only preset
         * value is the parent URN. The parent is the selected folder itself, or, for any other
         * selection, the library component of the selected node's parent.
         */
        @Override
        protected final PageForward handleClickEvent(
                 ProvisionContext ctx,
                 LibraryTreeNode  onNode
        )
            throws LocalizedException
        {
            URN parentUrn = null;
            if (onNode.isFolder())
            {
                // if we have a selected node and the node is a folder then the parent URN for the new folder is the selected folder
                parentUrn = onNode.getLibraryComponent().getUrn();
            }
            else
            { // we have selected a file. hence we are creating a new folder under its parent.
                // The parent is cast to LibraryTreeNode and dereferenced, so a non-folder
                // selection is expected to sit under a node of this tree.
                LibraryTreeNode parentNode = (LibraryTreeNode)onNode.getParent(); 
                parentUrn = parentNode.getLibraryComponent().getUrn();
            }

            
            ComponentDescriptionState newfolderState = new ComponentDescriptionState();
            newfolderState.setParentUrn(parentUrn);
            
            DescriptionData folderData = new DescriptionData(newfolderState);
            FolderPageContext pageCtx = new FolderPageContext(CreateEditViewType.CREATE, folderData);
            ctx.setLevelOnePage(pageCtx);
            return new PageForward("provision/components/subfolder");
        }

    }

    /**
     * Creates a new entity of the selected node's type, placed inside the selected folder or next
     * to the selected item.
     */
    private static class CreateComponentButton extends LibraryTreeButton
    {
        private CreateComponentButton()
        {
            super(CompModelRsrc.MSG_CREATE_COMPONENT, CompModelRsrc.MSG_CREATE_COMPONENT_DESC, EITHER_BUTTON);
        }

        /**
         * The label is built per selection: the create message is localized with the selected
         * node's type name, so the button text follows whatever node is selected.
         */
        @Override
        public String getText(AbstractSearch search,
                              Locale         locale)
            throws LocalizedException
        {
            LibraryTreeNode selectedNode = (LibraryTreeNode)search.getSelectedItem();
            ComponentType type = selectedNode.getType();
            return CompModelRsrc.MSG_CREATE_COMPONENT.localize(locale, new Object[]{type.toString(locale)});
        }

        /**
         * The description is built the same way, from the description message and the selected
         * node's type name.
         */
        @Override
        public String getShortDesc(AbstractSearch search,
                                   Locale         locale)
            throws LocalizedException
        {
            LibraryTreeNode selectedNode = (LibraryTreeNode)search.getSelectedItem();
            ComponentType type = selectedNode.getType();
            return CompModelRsrc.MSG_CREATE_COMPONENT_DESC.localize(locale, new Object[]{type.toString(locale)});
        }


        @Override
        protected final PageForward handleClickEvent(
                 ProvisionContext ctx,
                 LibraryTreeNode  onNode
        )
            throws LocalizedException
        {
            // The parent URN is chosen exactly as in the folder button's click.
            URN parentUrn = null;
            if (onNode.isFolder())
            {
                // if we have a selected node and the node is a folder then the parent URN for the new component is the selected folder
                parentUrn = onNode.getLibraryComponent().getUrn();
            }
            else
            { // we have selected a file. hence we are creating a new component under its parent.
                LibraryTreeNode parentNode = (LibraryTreeNode)onNode.getParent(); 
                parentUrn = parentNode.getLibraryComponent().getUrn();
            }

            // The new state is seeded with the selected node's type, so the created entity has the
            // same type as the node the user clicked.
            ComponentState newComponentState = new ComponentState(onNode.getType());
            newComponentState.setParentUrn(parentUrn);
            ComponentData componentData = new ComponentData(newComponentState);
            StepContext pageCtx = new StepContext(componentData);
            // The debug message is built only when debug logging is on. A null type, subtype or
            // parent URN prints as <NULL> instead of failing on toString.
            if(ProvisionContext.LOGGER.isDebugEnabled()){
            	if(componentData != null)   {
	            	String type = (componentData.getType()==null?"<NULL>":componentData.getType().toString());
	                String subtype = (componentData.getSubtype()==null?"<NULL>":componentData.getSubtype().toString());
	                String parenturn = (parentUrn==null?"<NULL>":parentUrn.toString());
	            	ProvisionContext.LOGGER.debug("LibraryTreeEditor.CreateComponentButton Component type=" + type + ", Component subtype=" + subtype + ", Parent URN=" + parenturn);
	            }
            	else
            		ProvisionContext.LOGGER.debug("LibraryTreeEditor.CreateComponentButton componentData = null");
            }
            
            // The StepContext wrapping the new data is what the create page receives through ctx.
            ctx.setLevelOnePage(pageCtx);
            return new PageForward("provision/components/create");
        }
    }

    private static class CreateAssignmentButton extends LibraryTreeButton
    {
        private CreateAssignmentButton()
        {
            super(CompModelRsrc.LBL_ASSIGNMENT, CompModelRsrc.LBL_ASSIGNMENT_DESC, COMPONENT_ONLY_BUTTON);
        }

        /**
         * Visibility depends on the tree's root node, not on the selection. The search is cast to
         * AbstractTreeBrowser, and the button is shown only when the root's type is IMAGE or
         * SUITE.
         */
        @Override
        public boolean isRendered(AbstractSearch search)
            throws LocalizedException
        {
            LibraryTreeNode selectedNode = (LibraryTreeNode)((AbstractTreeBrowser)search).getRootNode();
            ComponentType type = selectedNode.getType();
            return (ComponentType.IMAGE.equals(type) || ComponentType.SUITE.equals(type)) ;
        }
        @Override
        public boolean isEnabled(AbstractSearch search)
            throws LocalizedException
        {
            // The base check runs first, and a false result returns at once, before any component
            // lookup.
            boolean isEnabled = super.isEnabled(search);
            if (!isEnabled)
            {
                return false;
            }

            
            LibraryTreeNode selected = (LibraryTreeNode)search.getSelectedItem();
            URN compUrn = selected.getLibraryComponent().getUrn();

            // Any exception from the lookup is logged and swallowed, and a lookup failure leaves
            // the button disabled.
            try
            {
                Component comp = 
                    FACTORY.getComponentManager().getComponent(compUrn);

                // A SUITE needs at least one IMAGE reference, an IMAGE is enabled as it is, and
                // any other type is disabled. Example: a suite whose IMAGE reference array is
                // empty or null gives false.
                if (ComponentType.SUITE.equals(comp.getType()))
                {
                    Reference [] refs = 
                        comp.getReferences(ComponentType.IMAGE);

                    // The suite must have images in order to create
                    // an assignment
                    if (refs == null || refs.length < 1)
                        isEnabled = false;
                }
                else if (!ComponentType.IMAGE.equals(comp.getType()))
                {
                    isEnabled = false;
                }

            
            }
            catch (Exception err)
            {
                ProvisionContext.LOGGER.error(err);
                isEnabled = false;
            }

            return isEnabled;
        }

        
        @Override
        protected final PageForward handleClickEvent(
                 ProvisionContext ctx,
                 LibraryTreeNode  onNode
        )
            throws LocalizedException
        {
            // authorization is checked first
            if (!ctx.isSuperUser())
            {
                // The message arguments name this button, so the refusal says which action was
                // denied. Nothing is fetched or created before this check.
                throw new LocalizedException(ctx.getUnauthorizedAccessMsgRsrc(),
                                             new Object[] { getButtonNameResource() });
            }
            
            
            URN compUrn = onNode.getLibraryComponent().getUrn();

            ComponentManager compMgr = 
                FACTORY.getComponentManager();

            Component selectedComp = compMgr.getComponent(compUrn);
                                           
            // The new assignment state is created through the AssignmentManager, keyed by the
            // selected component's URN.
            AssignmentManager mgr = AssignmentManagerFactory.getInstance().getAssignmentManager();
            ProvisioningAssignmentState state = null;
            
            boolean isImage = 
                ComponentType.IMAGE.equals(selectedComp.getType());

            // The cluster subtype key is tested before the type, so a component with that subtype
            // gets a CLUSTER assignment whatever its type. Without it, IMAGE gives an IMAGE
            // assignment and every other type gives SUITE.
            if (selectedComp.getSubtype() != null && "NAME_ImageCluster".equals(selectedComp.getSubtype().getKey().toString())){
                state = mgr.newProvisioningAssignmentState(compUrn, ProvisioningAssignmentType.CLUSTER);
            }
            else if (isImage){
            	state = mgr.newProvisioningAssignmentState(compUrn, ProvisioningAssignmentType.IMAGE);
            }
            else{
            	state = mgr.newProvisioningAssignmentState(compUrn, ProvisioningAssignmentType.SUITE);
            }
            
            
            // The start time is stamped with the current time at the moment the wizard opens.
            state.setStartTime(new Date());

            // The wizard context is built in CREATE mode around the new state, and it is stored on
            // ctx just before the forward is returned.
            AbstractPageContext workCtx =
                new CreateWizardContext(state,
                                        CreateEditViewType.CREATE);

            PageForward nextPage = null;
            // The page is chosen from isImage alone, not from the assignment type. An IMAGE with
            // the cluster subtype opens the single assignment page, while any non-image opens the
            // suite page.
            if (isImage){
            	nextPage = new PageForward("provision/assignments/create_assignment");
            }
            else{
            	nextPage = new PageForward("provision/assignments/create_suite_assignment");
            }
            ctx.setLevelOnePage(workCtx);
            
            return nextPage;
        }


    }
}
