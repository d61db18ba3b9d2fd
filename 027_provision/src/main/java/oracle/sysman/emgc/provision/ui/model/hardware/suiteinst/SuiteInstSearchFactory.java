/*
 * Creates the suite instance search model for one provisioning subtab. newSearch turns the subtab
 * index given at construction into a destination page and roots a SuiteInstTreeNode there. It then
 * builds a SuiteInstEditor, reusing a prior search's filter when one exists, and refreshes it
 * before returning it. Only simple mode is supported: advanced mode, or any failure, yields null.
 */
package oracle.sysman.emgc.provision.ui.model.hardware.suiteinst;

import oracle.sysman.emgc.provision.ui.controller.hardware.suiteinst.SuiteInstSearchController;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.ProvisionSubtabData;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchController;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory;

public class SuiteInstSearchFactory extends AbstractSearchFactory
{
    /**
     * Index passed to ProvisionSubtabData.fromIndex on each newSearch call.
     */
    private int _subtabIndex;

    /**
     * Defaults to simple mode.
     */
    public SuiteInstSearchFactory(int subtabIndex)
    {
        super(SEARCH_SIMPLE);
        _subtabIndex = subtabIndex;
    }

    public SuiteInstSearchFactory(SearchModeType mode, int subtabIndex)
    {
        super(mode);
        _subtabIndex = subtabIndex;
    }

    /* (Non-Javadoc)
     * @see oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory#newSearch(oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory.SearchModeType, java.lang.String, oracle.sysman.emgc.provision.ui.model.search.AbstractSearch)
     */
    @Override
    public final AbstractSearch newSearch(SearchModeType mode, String rootPage,
            AbstractSearch priorSearch)
    {
        try {
            // Advanced mode returns null at once, without building a tree or an editor.
            if (SEARCH_ADVANCED.equals(mode)) {
                // No advanced search mode
                return null;
            }

            ProvisionSubtabData subtab = ProvisionSubtabData.fromIndex(_subtabIndex);
            // The result is not used. If fromIndex returned null, this call throws
            // NullPointerException, which the catch logs, so the method returns null.
            subtab.toString();
            String destPage = subtab.getPage(rootPage);

            SuiteInstTreeNode rootNode = new SuiteInstTreeNode(destPage, null, null);

            SuiteInstEditor search = null;
            // A prior search's criteria carry over as the new editor's filter. They must be a
            // SuiteInstEditorFilter; otherwise the cast throws and the catch makes the method
            // return null.
            if (priorSearch != null) {
                search = new SuiteInstEditor(rootNode,
                        (SuiteInstEditorFilter) priorSearch.getSearchCriteria());
            }
            else {
                search = new SuiteInstEditor(rootNode);
            }

            // Refreshed before it is returned, so the caller gets an editor on which refresh has
            // already run.
            search.refresh();

            return search;

        }
        catch (Exception err) {
            // Every exception, including one from a failed refresh, is logged and turned into a
            // null result.
            ProvisionContext.LOGGER.error(err);
        }

        return null;
    }

    /* (Non-Javadoc)
     * @see oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory#getSearchController(oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory.SearchModeType)
     */
    @Override
    public final AbstractSearchController getSearchController(SearchModeType mode)
    {
        // The mode is ignored: both modes share the single controller instance returned by
        // getInstance.
        return SuiteInstSearchController.getInstance();
    }

    /* (Non-Javadoc)
     * @see oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory#getOtherMode(oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory.SearchModeType)
     */
    @Override
    public final SearchModeType getOtherMode(SearchModeType thisMode)
    {
        // The other mode is the one that is NOT the current one
        return (SEARCH_SIMPLE.equals(thisMode)) ? SEARCH_ADVANCED : SEARCH_SIMPLE;
    }

}
