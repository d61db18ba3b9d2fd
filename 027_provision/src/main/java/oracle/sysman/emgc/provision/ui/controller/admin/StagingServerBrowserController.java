/*
 * Gives access to the one shared tree-browser controller for staging servers. Its only override
 * writes a debug line and then returns whatever the base tree-browser search handling returns, so
 * all search behaviour comes from AbstractTreeBrowserController.
 */
package oracle.sysman.emgc.provision.ui.controller.admin;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.tree.AbstractTreeBrowserController;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class StagingServerBrowserController extends
                AbstractTreeBrowserController {
    /**
     * Singleton object.
     */
    private static final StagingServerBrowserController INSTANCE =
                    new StagingServerBrowserController();

    /**
     * Return instance.
     * @return singleton controller object
     */
    public static final StagingServerBrowserController getInstance() {
        return INSTANCE;
    }

    /**
     * Constructor, hidden.
     */
    protected StagingServerBrowserController() {
        super();
    }

    /**
     * 
     * {@inheritDoc}
     * 
     * @see
     * oracle.sysman.emgc.provision.ui.model.search.AbstractSearchController#handleSearchEvent(oracle.sysman
     * .emSDK.svlt.PageInfo,
     * oracle.sysman.emgc.provision.ui.model.search.AbstractSearch)
     */
    @Override
    public PageForward handleSearchEvent(PageInfo pageInfo, AbstractSearch search) throws LocalizedException {

        // The guard skips building the debug message when debug logging is off.
        if (ProvisionContext.LOGGER.isDebugEnabled())
            ProvisionContext.LOGGER.debug("LibraryTreeBrowserController.handleSearchEvent");

        // The base class's forward is returned unchanged.
        PageForward nextPage = super.handleSearchEvent(pageInfo, search);

        return nextPage;
    }
}
