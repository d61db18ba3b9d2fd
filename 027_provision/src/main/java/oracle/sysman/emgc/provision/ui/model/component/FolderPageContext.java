package oracle.sysman.emgc.provision.ui.model.component;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.component.ComponentCategory;
import oracle.sysman.emgc.provision.component.ComponentDescriptionState;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeResultDataSet;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * Context for page that creates and updates folders.
 */
public class FolderPageContext
    extends AbstractPageContext
{
    /**
     * Factory used to create the component manager.
     */
    private static final ComponentManagerFactory FACTORY =
        ComponentManagerFactory.getInstance();

    /**
     * The OK button.
     */
    private static final AbstractPageButton OK_BUTTON = new OkButton();

    /**
     * The array of all appropriate page buttons.
     */
    private static final AbstractPageButton[] PAGE_BUTTONS =
            { AbstractPageButton.CANCEL_BUTTON, OK_BUTTON };

    /**
     * The page and form name.
     */
    private static final String FOLDER_FORM_NAME = "folderForm";

    /**
     * Substitution key for the parent folder prompt.
     */
    private static final String PARENT_PROMPT_KEY = "parentPrompt";

    /**
     * Substitution key for the folder name prompt.
     */
    private static final String NAME_PROMPT_KEY = "namePrompt";

    /**
     * Substitution key for the folder name tip.
     */
    private static final String NAME_TIP_KEY = "nameTip";

    /**
     * Substitution key for the folder description prompt.
     */
    private static final String DESC_PROMPT_KEY = "descPrompt";

    /**
     * Substitution key for the folder data object.
     */
    private static final String DATA_OBJ_KEY = "data";

    /**
     * The data for the folder the user is creating or editing.
     */
    private DescriptionData _folderData;


    /**
     * Creates a new page instance.
     * @param opType the type of operation (create or edit)
     * @param folderData the data of the folder the user is creating
     * or editing; this argument must <b>NOT</b> be <code>null</code>
     * @throws <code>NullPointerException</code> if <code>folderData</code>
     * is <code>null</code>
     */
    public FolderPageContext (final CreateEditViewType opType,
                              final DescriptionData   folderData)
    {
        // The button label is picked before anything else runs: only CREATE gets the create label,
        // and every other operation type, including null, gets the edit label.
        super(FOLDER_FORM_NAME, opType,
              (CreateEditViewType.CREATE.equals(opType) ?
                  CompModelRsrc.LBL_CREATE_FOLDER_BUTTON :
                  CompModelRsrc.LBL_EDIT_FOLDER_BUTTON),
              PAGE_BUTTONS);
        // This check has to follow the super call, because Java requires super() first. A null
        // folderData therefore still runs the superclass constructor before the exception is
        // thrown.
        if (null == folderData)
        {
            throw new NullPointerException("folderData");
        }
        _folderData = folderData;

    }  // end of FolderPageContext(CreateEditViewType, DescriptionData)


    /**
     * Copy constructor.
     * @param other the other instance to duplicate
     */
    public FolderPageContext (final FolderPageContext other)
    {
        super(other);
        // Builds a new DescriptionData from the other instance's data, so the copy and the
        // original never hold the same data reference.
        _folderData = new DescriptionData(other._folderData);

    }  // end of FolderPageContext(FolderPageContext)


    /**
     * Accessor method for the folder description data object.
     * @return the data object representing a folder
     */
    public final DescriptionData getDescriptionData ()
    {
        return (_folderData);

    }  // end of getDescriptionData()


    /**
     * {@inheritDoc}
     */
    public final Object clone ()
    {
        // Cloning goes through the copy constructor rather than Object.clone, so the folder data
        // is rebuilt instead of shared.
        return ((Object) new FolderPageContext(this));

    }  // end of clone()


    /**
     * {@inheritDoc}
     */
    public final void setParameter (final String         name,
                                    final String         value,
                                    final Locale locale)
        throws LocalizedException
    {
        // Every submitted form parameter is handed to the folder data object. This context keeps
        // no form fields of its own.
        _folderData.setParameter(name, value, locale);

    }  // end of setParameter(String, String, Locale)


    /**
     * {@inheritDoc}
     */
    public void assertValidFormValues ()
        throws LocalizedException
    {
        String name = _folderData.getDisplayName();
        // A null, empty or whitespace-only name is rejected before the data object's own checks
        // run. The error names the name prompt as the missing field.
        if ((null == name) || (name.trim().length() == 0))
        {
            throw new ComponentException
                (CompModelRsrc.ERR_MISSING_REQUIRED_FIELD,
                 new Object[] { CompModelRsrc.LBL_NAME_PROMPT } );
        }
        _folderData.assertValid();

    }  // end of assertValidFormValues()


    /**
     * {@inheritDoc}
     */
    public Object selectValue (final RenderingContext rc,
                               final Object               key)
    {
        Object result = null;
        // The locale is read outside the try block, so a failure here reaches the caller instead
        // of being logged.
        Locale locale  = rc.getLocaleContext().getLocale();

        try
        {
            if (PARENT_PROMPT_KEY.equals(key))
            {
                result = CompModelRsrc.LBL_PARENT_FOLDER_PROMPT.
                             localize(locale);
            }
            else if (NAME_PROMPT_KEY.equals(key))
            {
                result = CompModelRsrc.LBL_NAME_PROMPT.localize(locale);
            }
            else if (NAME_TIP_KEY.equals(key))
            {
                result = CompModelRsrc.LBL_NAME_TIP.localize(locale);
            }
            else if (DESC_PROMPT_KEY.equals(key))
            {
                result = CompModelRsrc.LBL_DESC_PROMPT.localize(locale);
            }
            else if (DATA_OBJ_KEY.equals(key))
            {
                // Returns the live data object, so the page binds directly to the instance being
                // edited.
                result = _folderData;
            }
            else
            {
                result = super.selectValue(rc, key);
            }
        }
        catch (Exception err)
        {
            // Any error is logged and null is returned, so the page renders an empty value instead
            // of failing.
            rc.getErrorLog().logError(err);
        }
        return (result);

    }  // end of selectValue(RenderingContext, Object)


    /**
     * Enumerated type representing the OK button. The user clicks
     * the button to create or edit the folder; new changes are
     * committed when the button is clicked.
     */
    private static class OkButton
        extends AbstractPageButton
    {
        /**
         * Creates a new instance.
         */
        private OkButton ()
        {
            super(CompModelRsrc.LBL_OK_FOLDER_BUTTON,
                  CompModelRsrc.LBL_OK_FOLDER_DESC);

        }  // end of OkButton()


        /**
         * {@inheritDoc}
         */
        public PageForward handleClickEvent (final AbstractPageContext pageContext,
                                             final PageInfo pageInfo)
            throws LocalizedException
        {
            // Submitted values must reach the context before validation; otherwise
            // assertValidFormValues would check stale data.
            pageContext.setFormValues(pageInfo);
	    if( ProvisionContext.LOGGER.isDebugEnabled() )
	      ProvisionContext.LOGGER.debug(pageContext.getName());

            // Validation comes before any manager call, so an invalid form throws before a
            // category is created or updated.
            pageContext.assertValidFormValues();
            DescriptionData dataObj = ((FolderPageContext) pageContext).
                                          getDescriptionData();
            ComponentDescriptionState folderState =
                dataObj.getComponentDescriptionState();
            ComponentManager mgr = (FACTORY.getComponentManager());
            ComponentCategory folder = null;
            // Any operation type other than CREATE is treated as an update.
            if (CreateEditViewType.CREATE.equals(pageContext.getOperationType()))
            {
                folder = mgr.newCategory(folderState);
            }
            else
            {
                folder = mgr.updateCategory(folderState);
            }
            ProvisionContext ctx    = ProvisionContext.getProvisionContext(pageInfo);
            AbstractSearch   search = ctx.getSearch();
            // The selected item is used without a null check, so this click expects a tree node to
            // be selected.
            LibraryTreeNode  parent = (LibraryTreeNode) search.getSelectedItem();

            // When editing, the selected node is the folder itself, so its parent is refreshed.
            // When the selection is not a folder, the new folder sits beside it under the same
            // parent.
            if ((CreateEditViewType.EDIT.equals(pageContext.getOperationType())) ||
                (! parent.isFolder()))
            {
                // we are either editing a folder or the selected node is not a folder
                parent = (LibraryTreeNode) parent.getParent();
            }
            // Reloads the parent's children with the current search criteria, so the new or
            // renamed folder is present before it is selected.
            parent.refreshChildren
                (search.getSearchCriteria ());
            // Toggles only a collapsed node, because toggling an expanded node would collapse it.
            // Keeping the parent open means the folder selected below is visible.
            if (! parent.isExpanded())
            {
                parent.toggleExpandCollapse();
            }
            ((TreeResultDataSet) search.getResultData()).
                setSelection(folder.getUrn().toString());
            // The message arguments are, in order, the operation type, the folder's display name
            // and the parent's name in the context locale.
            ctx.setMessage(new PageMessageData
                               (PageMessageData.CONFIRMAITON,
                                CompModelRsrc.MSG_FOLDER_CONFIRMATION,
                                new Object[] {pageContext.getOperationType(),
                                              folderState.getDisplayName(),
                                              parent.getName(ctx.getLocale())}));
            // Leaves the folder page and returns to whichever subtab page is selected.
            ctx.clearLevelOnePage();
            return (ctx.getSelectedSubtabPage());

        }  // end of handleClickEvent()

    }  // end of inner class OkButton

}
