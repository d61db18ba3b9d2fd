package oracle.sysman.emgc.provision.ui.model.component;

import java.util.Locale;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSelectionButton;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Class that defines the library tree node-specific buttons.
 * Each instance of this class implements
 * the behavior to perform on the selected node.
 */
public abstract class LibraryTreeButton
    extends AbstractSelectionButton
{
    /**
     * Constant that defines a button that targets only folders.
     */
    static final LibraryTreeButtonType FOLDER_ONLY_BUTTON =
        new LibraryTreeButtonType(0, null);

    /**
     * Constant that defines a button that targets only components.
     */
    static final LibraryTreeButtonType COMPONENT_ONLY_BUTTON =
        new LibraryTreeButtonType(1, null);

    /**
     * Constant that defines a button that targets both
     * folders and components.
     */
    static final LibraryTreeButtonType EITHER_BUTTON =
        new LibraryTreeButtonType(2, null);

    /** The type of button: folder, component, or both. */
    private final LibraryTreeButtonType _type;


    /**
     * Creates a new instance.
     * @param buttonName resource key for the button name
     * @param shortDesc resource key for a short description
     * @param type the type of button: folder, component, or both
     */
    LibraryTreeButton (final ResourceKey   buttonName,
                       final ResourceKey   shortDesc,
                       final LibraryTreeButtonType type)
    {
        // The third superclass argument is always null for library tree buttons.
        super(buttonName, shortDesc, null);
        _type = type;

    }  // end of LibraryTreeButton(...)


    /**
     * Accessor method for the button type: folder,
     * component, or "either".
     * @return the button type
     */
    final LibraryTreeButtonType getButtonType ()
    {
        return (_type);

    }  // end of getButtonType()


    /**
     * {@inheritDoc}
     */
    public boolean isEnabled (final AbstractSearch search)
        throws LocalizedException
    {
        LibraryTreeNode selected = (LibraryTreeNode) search.getSelectedItem();

        // With nothing selected, every button is disabled. A folder-only button needs a folder and
        // a component-only button needs a non-folder. Any other type, EITHER or null, is enabled
        // whenever something is selected. Calling equals on the constant keeps a null _type from
        // throwing.
        return (null == selected) ?
                   false
               : (FOLDER_ONLY_BUTTON.equals(_type)) ?
                     selected.isFolder()
                 : (COMPONENT_ONLY_BUTTON.equals(_type)) ?
                       (! selected.isFolder())
                   : (true);

    }  // end of isEnabled(AbstractSearch)


    /**
     * {@inheritDoc}
     */
    public final PageForward handleClickEvent (final PageInfo     pageInfo,
                                               final AbstractSearch search)
        throws LocalizedException
    {
        // nextPage stays null when nothing is selected, so the click does nothing and returns
        // null.
        PageForward      nextPage = null;
        LibraryTreeNode selected = (LibraryTreeNode) search.getSelectedItem();

	if( ProvisionContext.LOGGER.isDebugEnabled() )
	    {
		// Names are logged in Locale.US, so the log text does not depend on the client's locale.
		String nodeName = (null == selected) ? 
		    "<none selected>": selected.getName(Locale.US);
		ProvisionContext.LOGGER.debug("LibraryTreeButton: Handle click on button, "+
					      super.getButtonNameResource() +
					      " for selected node, "+nodeName );
	    }

        if (null != selected)
        {
            // This repeats the isEnabled rules at click time and throws instead of running the
            // action on the wrong kind of node.
            if ((FOLDER_ONLY_BUTTON.equals(_type)) && (! selected.isFolder()))
            {
                throw (new LocalizedException(CompModelRsrc.ERR_INVALID_SELECTION,
                                              new Object[] { CompModelRsrc.
                                                                 LBL_FOLDERS }));
            }
            else if ((COMPONENT_ONLY_BUTTON.equals(_type)) && (selected.isFolder()))
            {
                // For a component-only button, the error names the selected node's type in plural
                // form, localized for the client. The folder-only error uses the fixed folders
                // label.
                ComponentType type = selected.getType();
                Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
		throw (new LocalizedException
		       (CompModelRsrc.ERR_INVALID_SELECTION,
			new Object[] { type.getPluralDisplayName(locale) } ));
		
            }
            ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
            // The subclass action runs here. A null result means staying on the current page and
            // refreshing the tree.
            nextPage = handleClickEvent(ctx, selected);
            if (null == nextPage)
            {
                LibraryTreeNode parent = (LibraryTreeNode) selected.getParent();
                // A node without a parent, such as the root, causes no refresh and is only logged.
                if (null == parent)
                {
		    if( ProvisionContext.LOGGER.isDebugEnabled() )
			{
			    ProvisionContext.LOGGER.debug("LibraryTreeButton: Node, "+
							  selected.getName(Locale.US) + ", has no parent");
			}
                }
                else
                    { 
			if( ProvisionContext.LOGGER.isDebugEnabled() )
			    {
				ProvisionContext.LOGGER.debug("LibraryTreeButton: Refresh children of node, "+ parent.getName(Locale.US) );
			    }
			// The parent's children are refreshed rather than the node itself, so the node's entry
			// is reloaded together with its siblings under the current search criteria.
			parent.refreshChildren (search.getSearchCriteria());
		    }
            }
        }
        return (nextPage);

    }  // end of handleClickEvent(PageInfo, AbstractSearch)


    /**
     * Internal method that contains the click event logic that each
     * instance implements.
     * @param ctx the provisioning context instance
     * @param key the selected node
     * @return the target next page, if any; <code>null</code> otherwise,
     * which causes the selected node's parent to refresh its child nodes
     * @throws LocalizedException if an error occurs during processing
     */
    protected abstract PageForward handleClickEvent
        (final ProvisionContext ctx, final LibraryTreeNode key)
            throws LocalizedException;

    /**
     * C-style enumeration type that defines the types of selection
     * buttons present on a tree view page: folder-specific,
     * component-specific, or some combination of both.
     */
    static class LibraryTreeButtonType
        extends Enumerated
    {
        /**
         * Constructs an instance by calling the super-class
         * constructor.
         * @param code the constant integral code for this instance
         * @param key the resource key for this instance
         */
        private LibraryTreeButtonType (final int        code,
                                       final ResourceKey key)
        {
            // The three button types use codes 0, 1 and 2, each with a null resource key. A
            // private constructor means no types beyond those declared here.
            super(code, key);

        }  // end of LibraryTreeButtonType(int, ResourceKey)

    }  // end of inner class LibraryTreeButtonType

}
