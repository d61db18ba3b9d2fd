package oracle.sysman.emgc.provision.ui.controller.hardware.cluster;

import java.util.Map;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.hardware.cluster.ClusterEditorFilter;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.table.AbstractTableSearch;
import oracle.sysman.emgc.provision.ui.model.search.table.AbstractTableSearchController;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * A concrete implementation of the {@link AbstractTableSearchController}. Its
 * job is to interpret how to manipulate the search object to implement the
 * Cluster Search page.
 */
public class ClusterSearchController extends AbstractTableSearchController {
	/**
	 * Eagerly created single shared instance; the protected constructor lets subclasses exist
	 * while callers use getInstance.
	 */
	private static final ClusterSearchController INSTANCE = new ClusterSearchController();

	public static final ClusterSearchController getInstance() {
		return INSTANCE;
	}

	protected ClusterSearchController() {
	}

	@Override
	public PageForward handleSearchEvent(PageInfo pageInfo, AbstractSearch search) throws LocalizedException {
		if (ProvisionContext.LOGGER.isDebugEnabled()) {
			ProvisionContext.LOGGER.debug("ClusterSearchController.handleSearchEvent ");
		}

		// Perform base processing.
		PageForward nextPage = super.handleSearchEvent(pageInfo, search);

		// Extract the event name to determine what to do.
		Map params = pageInfo.getQueryParams();
		if (null == params) {
			return nextPage;
		}

		// This is a search control so assume the type will be pretty
		// consistent.
		AbstractTableSearch tableSearch = (AbstractTableSearch) search;

		// The cast keeps a null search as null, so this check returns the base result.
		if (null == tableSearch) {
			return nextPage;
		}

		String event = (String) params.get("event");

		if (null == event) {
			return nextPage;
		}

		// The mode toggle and advanced search events are accepted but change nothing here.
		if ("provSearchModeToggleEvent".equals(event)) {
		}

		if (DO_ADV_SEARCH_KEY.equals(event)) {
		}

		// Now do simple search
		if (DO_SIMPLE_SEARCH_KEY.equals(event)) {
			// The chosen filter value is applied to the current criteria, written back and the
			// search refreshed, so the results follow the choice.
			String choice = (String) params.get(FILTER_CHOICES_KEY);
			// The search criteria must be a ClusterEditorFilter, or this cast throws
			// ClassCastException.
			ClusterEditorFilter filter = (ClusterEditorFilter) search.getSearchCriteria();

			filter.setSelection(choice);

			search.setSearchCriteria(filter);
			search.refresh();
		}

		return nextPage;
	}

	private static final String	DO_SIMPLE_SEARCH_KEY	= "doSimpleSearch";
	private static final String	DO_ADV_SEARCH_KEY		= "doAdvSearch";

	private static final String	FILTER_CHOICES_KEY		= "filterChoice";
}
