/*
 * Provides the one shared tree-browser controller for assignment searches. It first runs the base
 * search handling and then does extra work based on the event query parameter. A simple search
 * applies the chosen filter and rebuilds the results through an AssignmentSearchFactory for the
 * current subtab. Paging and expand events rebuild the HGrid client-state proxy and the selection.
 * The forward from the base handler is returned in every case, so this work only changes the
 * search object's state.
 */
package oracle.sysman.emgc.provision.ui.controller.assignment;

import java.util.Map;

import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSearchCriteria;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.assignment.AssignmentSearchFactory;
import oracle.sysman.emgc.provision.ui.model.assignment.AssignmentsEditor;
import oracle.sysman.emgc.provision.ui.model.assignment.AssignmentsFilter;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory;
import oracle.sysman.emgc.provision.ui.model.search.tree.AbstractTreeBrowser;
import oracle.sysman.emgc.provision.ui.model.search.tree.AbstractTreeBrowserController;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * Search controller. Got search requests from
 * AbstractSearchTreeBrowserController, process them and return resultSet.
 * 
 */
public class AssignmentsSearchController extends
		AbstractTreeBrowserController {

	private static final AssignmentManagerFactory FACTORY = AssignmentManagerFactory
			.getInstance();

	/**
	 * Singleton object.
	 */
	private static final AssignmentsSearchController INSTANCE = new AssignmentsSearchController();

	private static final String DO_SIMPLE_SEARCH_KEY = "doSimpleSearch";
	private static final String DO_ADV_SEARCH_KEY = "doAdvSearch";
	/**
	 * Query parameter holding the filter choice for a simple search.
	 */
	private static final String FILTER_CHOICES_KEY = "filterChoice";

	/**
	 * Return instance.
	 * 
	 * @return singleton controller object
	 */
	public static final AssignmentsSearchController getInstance() {
		return INSTANCE;
	}

	/**
	 * Constructor, hidden.
	 */
	protected AssignmentsSearchController() {
		super();
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 * @see oracle.sysman.emgc.provision.ui.model.search.AbstractSearchController#handleSearchEvent(oracle.sysman.emSDK.svlt.PageInfo,
	 *      oracle.sysman.emgc.provision.ui.model.search.AbstractSearch)
	 */
	@Override
	public PageForward handleSearchEvent(PageInfo pageInfo,
			AbstractSearch search) throws LocalizedException {
		if (ProvisionContext.LOGGER.isDebugEnabled())
			ProvisionContext.LOGGER
					.debug("AssignmentsSearchController.handleSearchEvent ");

		PageForward nextPage = super.handleSearchEvent(pageInfo,search);

		// Some Searching-specific processing of the request;
		Map params = pageInfo.getQueryParams();
		// With no params, no search object or no event, the base result is returned with no extra
		// work.
		if (null == params) {
			return nextPage;
		}
		AbstractTreeBrowser treeSearch = (AbstractTreeBrowser) search;
		if (null == treeSearch) {
			return nextPage;
		}

		String event = (String) params
				.get("event");
		if (null == event) {
			return nextPage;
		}
		/*
		 * Switch between Advanced and Simplified Search modes, or Do the Actual
		 * search
		 */
		if ("provSearchModeToggleEvent".equals(event))
		{
			// For Now view all is advanced search just like Software
			// library;

		}
		if (DO_ADV_SEARCH_KEY.equals(event)) {

		} else if (DO_SIMPLE_SEARCH_KEY.equals(event)) {
			String choice = (String) params.get(FILTER_CHOICES_KEY);

			ProvisioningAssignmentSearchCriteria criteria = new ProvisioningAssignmentSearchCriteria();
			// The tree's criteria must be an AssignmentsFilter; it is changed in place and set
			// back on the tree.
			AssignmentsFilter filter = (AssignmentsFilter) treeSearch.getSearchCriteria();
			filter.setSelection(choice);
			treeSearch.setSearchCriteria(filter);

			ProvisionContext ctx = ProvisionContext
					.getProvisionContext(pageInfo);

			// The subtab code picks the kind of search the factory builds, and the subtab page
			// becomes its destination.
			int subtabIndex = ctx.getSubtab().getCode();
			AssignmentSearchFactory factory = new AssignmentSearchFactory(
					subtabIndex);

			String destPage = ctx.getSubtab().getPage();
			AssignmentsEditor newTreeSearch = (AssignmentsEditor) factory.newSearch(
					AbstractSearchFactory.SEARCH_SIMPLE, destPage, treeSearch);
			// newSearch gives null when its refresh failed; refreshing this tree with the new filter
			// passes that failure to the page handler, which shows it, as the refresh event does.
			if (null == newTreeSearch) {
				treeSearch.refresh();
				return nextPage;
			}
			// Only the result data is copied into the existing tree, so the tree's other state
			// stays in place while it shows the new results.
			treeSearch.setResultData(newTreeSearch
					.getResultData());
		}
		else if ("next".equals(event) || "previous".equals(event) || "expand".equals(event) || "collapseAll".equals(event)){
			
			String state = (String)params.get("state");
        	String root = (String)params.get("root");
        	// Root falls back from "root" to "_root" and then to "0".
        	if (root==null){
        		//In case the "root" is not set in FlatTable, but "_root", which is a 
        		//legacy FlatTable. (unit test)
        		root = (String)params.get("_root");
        	}
        	if(root == null){
        		root = "0";
        	}
        	String node = (String)params.get("node");
        	ClientStateHGridDataProxy hGridProxy = null;
        	
	        // next and previous build the proxy with a flag that is true only for previous, and
	        // they move the selection; expand and collapseAll keep the selection.
	        if(!("expand".equals(event)) && !("collapseAll".equals(event)) )
	        {
	        	hGridProxy = new ClientStateHGridDataProxy(
		                                state,
		                                root,
		                                node,
		                                event.equals("previous"));
	        
	        	int selectionIndex = 0;

			
	        	int pageSize = 10;
	        	int selectedIndex = treeSearch.getSelectedIndex();
	        	// Rounds the selected index down to its page start and moves one page. With
	        	// selectedIndex 23: 23/10*10 = 20, so next gives 30 and selection 31, and previous
	        	// gives 10 and selection 11.
	        	int firstNodeIndex = selectedIndex / pageSize
	                            * pageSize
	                            + (event.equals("previous") ? -pageSize : pageSize);
	        	selectionIndex = firstNodeIndex+1;

	        	treeSearch.setSelection(selectionIndex);
	        }
	        else
	        {
	        	hGridProxy = new ClientStateHGridDataProxy(
		                                state,
		                                root,
		                                node);
	
	        }
	        
	        // Breadcrumbs are switched off before the proxy replaces the tree's current one.
	        hGridProxy.setBreadCrumbsEnabled(false);
	        treeSearch.setHGridProxy(hGridProxy);
		} 

		return nextPage;
	}
}
