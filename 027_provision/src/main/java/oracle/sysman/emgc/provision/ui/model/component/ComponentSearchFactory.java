/*
 * Creates the search object for one component type in one of two modes. One is a tree browser
 * rooted at the matching top-level library category; the other is an advanced table search
 * filtered to that type. When the user switches from the other mode, newSearch converts the prior
 * search's criteria so the table view keeps the user's filter. getOtherMode and
 * getSearchController let the caller toggle between modes and pick the controller for each. Errors
 * other than SearchException are logged and wrapped in a SearchException that names the type.
 */
package oracle.sysman.emgc.provision.ui.model.component;

import oracle.sysman.emgc.provision.component.ComponentCategory;
import oracle.sysman.emgc.provision.component.ComponentDescriptionState;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentSearchCriteria;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.Describeable;
import oracle.sysman.emgc.provision.ui.controller.component.ComponentTableSearchController;
import oracle.sysman.emgc.provision.ui.controller.component.LibraryTreeBrowserController;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.ProvisionSubtabData;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchController;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchCriteria;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Builds new search instances based on user actions
 */
public class ComponentSearchFactory extends AbstractSearchFactory {

    ///////////////////////////////////////////////////////////////////////////
    // STATIC MEMBERS
    ///////////////////////////////////////////////////////////////////////////
    private static final ComponentManagerFactory FACTORY = ComponentManagerFactory.getInstance();


    ///////////////////////////////////////////////////////////////////////////
    // MEMBERS
    ///////////////////////////////////////////////////////////////////////////
    private final ComponentType _type;

    ///////////////////////////////////////////////////////////////////////////
    // PUBLIC METHODS
    ///////////////////////////////////////////////////////////////////////////


    /**
     * Basic constructor
     */
    public ComponentSearchFactory(final ComponentType compType) {
        super(BROWSE_TREE);
        // _type is fixed for the factory's lifetime, and every search built here is limited to it.
        _type = compType;
    }


    /**
     * Build a new basic search instance
     */
    public final AbstractSearch newSearch(final AbstractSearchFactory.SearchModeType mode, String rootPage,
            final AbstractSearch priorSearch) throws LocalizedException {
        try {
            AbstractSearch search = null;
            // The subtab is looked up by the type's numeric code and later supplies the page the
            // tree root node links to.
            ProvisionSubtabData subtab = ProvisionSubtabData.fromIndex(_type.getCode());

            ComponentManager compMgr = FACTORY.getComponentManager();

            if (SEARCH_ADVANCED.equals(mode)) {
                // Using search criteria from the other view
                final ComponentTableFilter filter;
                // A prior search from the tree view carries a LibraryTreeFilter, which
                // getComponentTableFilterFromCriteria turns into a table filter so the user's
                // criteria survive the switch.
                if (priorSearch != null) {
                    filter = getComponentTableFilterFromCriteria(priorSearch.getSearchCriteria());
                } else {
                    filter = new ComponentTableFilter();
                }
                
                // Always force the type
                filter.getSearchCriteria().setType(_type.getKey().toString());
                // No preloaded rows, first visible row 0, selected row 0, and at most 10 rows per
                // page.
                search = new ComponentTableEditor(null, filter, 0, 0, 10);
            } else {
                // The top-level category is found by comparing each root child's display name with
                // the string form of the type's plural-name resource key.
                String key = _type.getPluralNameResourceKey().toString();
                ComponentCategory rootCat = compMgr.getRootCategory();

                if (null == rootCat) {
                    throw new SearchException(CompModelRsrc.ERR_NO_ROOT_CATEGORY);
                }


                LibraryTreeBrowser browser = null;
		Describeable[] children = rootCat.getChildren();
                // The null check in the loop condition stops at the first matching child, so a
                // later child with the same name is ignored.
                for (int i = 0; null == browser && i < children.length; i++) {
                    if (key.equals(children[i].getDisplayName())) {
                        LibraryTreeFilter filter = new LibraryTreeFilter();

                        // The root node links to the subtab's page for rootPage and wraps the
                        // matched category in a ComponentDescriptionState.
                        browser = new LibraryTreeEditor(new LibraryTreeNode(subtab.getPage(rootPage), _type, null,
                                new ComponentDescriptionState(children[i])), filter);
                    }
                }

                // No child matched, so the error carries the plural-name resource key to identify
                // which category was expected.
                if (null == browser) {
                    throw new SearchException(CompModelRsrc.ERR_NO_TOP_LEVEL_CATEGORY,
                            new Object[] { _type.getPluralNameResourceKey() });
                }

                search = browser;
            }

            return search;
        } catch (final SearchException err) {
            // SearchException is rethrown unchanged, so the errors raised above are neither logged
            // nor wrapped a second time.
            throw err;
        } catch (final Exception err) {
            // Any other exception, for example from the component manager or a failed criteria
            // cast, is logged with the type and rethrown as the generic search failure with the
            // original cause attached.
            ProvisionContext.LOGGER.error(CompModelRsrc.ERR_COMPONENT_SEARCH_FAILURE.localize(new Object[] { _type }),
                    err);
            throw new SearchException(CompModelRsrc.ERR_COMPONENT_SEARCH_FAILURE, new Object[] { _type }, err);
        }
    }


    public final AbstractSearchController getSearchController(final AbstractSearchFactory.SearchModeType mode) {
        // mode must not be null. BROWSE_TREE gets the tree controller; every other mode, including
        // SEARCH_ADVANCED, gets the table controller.
        if (mode.equals(BROWSE_TREE)) {
            return LibraryTreeBrowserController.getInstance();
        }

        return ComponentTableSearchController.getInstance();
    }


    public final AbstractSearchFactory.SearchModeType getOtherMode(final AbstractSearchFactory.SearchModeType thisMode) {
        // Toggles between the two modes; any value that is not BROWSE_TREE, null included, maps to
        // BROWSE_TREE.
        return BROWSE_TREE.equals(thisMode) ? SEARCH_ADVANCED : BROWSE_TREE;
    }


    ///////////////////////////////////////////////////////////////////////////
    // PRIVATE METHODS
    ///////////////////////////////////////////////////////////////////////////
    private ComponentTableFilter getComponentTableFilterFromCriteria(AbstractSearchCriteria criteria) {
        // A table filter is reused as the same object. Any other criteria must be a
        // LibraryTreeFilter, or the cast throws ClassCastException, which newSearch logs and
        // wraps.
        if (criteria instanceof ComponentTableFilter) {
            return (ComponentTableFilter)criteria;
        }
        else {
            ComponentSearchCriteria componentSearchCriteria = ((LibraryTreeFilter)criteria).getSearchCriteria();
            return new ComponentTableFilter(componentSearchCriteria);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // INNER CLASSES
    ///////////////////////////////////////////////////////////////////////////
    private class SearchException extends LocalizedException {

        /**
         * Constructor
         */

        private SearchException(final ResourceKey mgsKey) {
            // The constructors only forward to LocalizedException; the separate type lets
            // newSearch tell its own errors apart from unexpected ones.
            super(mgsKey);
        }


        /**
         * Constructor
         */

        private SearchException(final ResourceKey msgKey, final Object[] args) {
            super(msgKey, args);
        }


        /**
         * Constructor
         */

        private SearchException(final ResourceKey msgKey, final Object[] args, final Exception cause) {
            super(msgKey, args, cause);
        }
    }
}
