package oracle.sysman.emgc.provision.ui.controller.hardware;

import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.hardware.CpuPlatformType;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServerState;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetPurposeType;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSearchCriteria;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSearchResults;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetStatusType;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSummary;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.ProvisionSubtabData;
import oracle.sysman.emgc.provision.ui.model.hardware.HardwareTableFilter;
import oracle.sysman.emgc.provision.ui.model.hardware.HardwareTableItem;
import oracle.sysman.emgc.provision.ui.model.hardware.HardwareViewOptionType;
import oracle.sysman.emgc.provision.ui.model.hardware.ImageChooserCallingPage;
import oracle.sysman.emgc.provision.ui.model.hardware.ImageChooserContext;
import oracle.sysman.emgc.provision.ui.model.hardware.NetworkChooserCallingPage;
import oracle.sysman.emgc.provision.ui.model.hardware.NetworkChooserContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory;
import oracle.sysman.emgc.provision.ui.model.search.table.AbstractTableSearch;
import oracle.sysman.emgc.provision.ui.model.search.table.AbstractTableSearchController;
import oracle.sysman.emgc.provision.ui.model.search.table.ListResultDataSet;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeNodeData;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * Implementation of AbstractTableSearchController specific to managing provisionable 
 * hardware.
 */
public class HardwareTableSearchController
  extends AbstractTableSearchController
{
	// Root classes for the frameworks that back this class
	private static final HardwareManagerFactory HARDWARE_FACTORY = HardwareManagerFactory.getInstance();
	/**
	 * Both factories are obtained once when the class loads and are shared by every request;
	 * setSearchResults asks them for a manager on each call instead of keeping the managers.
	 */
	private static final ComponentManagerFactory COMPONENT_FACTORY = ComponentManagerFactory.getInstance();

	/**
	 * Created eagerly during class initialization; getInstance hands out this object, so every
	 * request shares it and its error flag.
	 */
	private static final HardwareTableSearchController INSTANCE = new HardwareTableSearchController();

	// Event keys for triggering the simple and advanced searches.
	private static final String DO_SIMPLE_SEARCH_KEY = "doSimpleSearch";
	/**
	 * These values are compared with the "event" request parameter in handleSearchEvent.
	 */
	private static final String DO_ADV_SEARCH_KEY = "doAdvSearch";

	// Query keys for the simple search view options combo.
	private static final String FILTER_CHOICES_KEY = "viewHardwareChoices";
	
	// Query keys for retrieving pattern text for the advanced search.
	private static final String ADVANCED_PATTERN_TEXT_KEY = "namePatternAdv";

	// Query keys for retrieving pattern text for the simple search.
	private static final String SIMPLE_PATTERN_TEXT_KEY = "namePatternSimple";

	// Query keys for retrieving filtering criteria based on hardware status - advanced search
	private static final String STATUS_CHOICES_KEY = "statusChoices";

	// Query keys for retrieving filtering criteria based on hardware purpose - advanced search
	private static final String PURPOSE_CHOICES_KEY = "purposeChoices";

	// Query keys for retrieving filtering criteria based on hardware platform - advanced search
	private static final String PLATFORM_CHOICES_KEY = "platformChoices";
       
	// Query keys for retrieving filtering criteria based on hardware minimum cpu count - advanced search
	private static final String MIN_CPU_KEY = "MinCPUInput";

	// Query keys for retrieving filtering criteria based on hardware maximum cpu count - advanced search
	private static final String MAX_CPU_KEY = "MaxCPUInput";

	// Query keys for retrieving filtering criteria based on hardware minimum cpu frequency - advanced search
	private static final String MIN_CPU_FREQ_KEY = "MinCPUFreqInput";

	// Query keys for retrieving filtering criteria based on hardware maximum cpu frequency - advanced search
	private static final String MAX_CPU_FREQ_KEY = "MaxCPUFreqInput";

	// Query keys for retrieving filtering criteria based on hardware minimum ram capacity - advanced search
	private static final String MIN_RAM_KEY = "MinRAMInput";

	// Query keys for retrieving filtering criteria based on hardware maximum ram capacity - advanced search
	private static final String MAX_RAM_KEY = "MaxRAMInput";

	// Query keys for retrieving the network profile name - advanced search
	private static final String NETWORK_PROFILE_KEY = "NetworkProfile";

	// Query keys for retrieving the image profile name - advanced search
	private static final String IMAGE_PROFILE_KEY = "ImageProfile";

	//Query key for the event that refreshes the current search results
	public static final String PROV_REFRESH_EVENT_KEY = "provRefreshEvent";
	
	//Query keys for retrieving event to fetch a network and image chooser related page
	private static final String GET_NETWORK_DESTINATION = "NetworkDestination";
	/**
	 * Event values that open the network or image chooser as a level-one page, after the current
	 * advanced inputs have been saved to the filter.
	 */
	private static final String GET_IMAGE_DESTINATION = "ImageDestination";

	//Query keys for retrieving event to remove a selected network and image profile
	public static final String EVENT_REMOVE_NETWORK_KEY = "RemoveNetwork";
	/**
	 * Event values that clear the chosen image or network profile from both the filter and the
	 * advanced criteria, leaving the other profile in place.
	 */
	public static final String EVENT_REMOVE_IMAGE_KEY = "RemoveImage";

	// Convenience handles for determining matching options - available
	private static final HardwareViewOptionType AVAILABLE_SERVERS = HardwareViewOptionType.AVAILABLE_HARDWARE_SERVERS;
	/**
	 * Each option is matched by comparing its toString(locale) label with the submitted choice
	 * text, and its key string is stored on the filter as the remembered selection.
	 */
	private static final HardwareViewOptionType PROVISIONED_SERVERS = HardwareViewOptionType.PROVISIONED_HARDWARE_SERVERS;
	private static final HardwareViewOptionType INITIAL_SERVERS = HardwareViewOptionType.INITIAL_HARDWARE_SERVERS;
	private static final HardwareViewOptionType READY_ASSIGNED_SERVERS = HardwareViewOptionType.READY_ASSIGNED_HARDWARE_SERVERS;
	/**
	 * Maps to two ProvisionStatusType values, READY and ASSIGNED, so choosing it fills the
	 * status-type field of the criteria instead of the target-status field.
	 */
	private static final HardwareViewOptionType SCHEDULED_SERVERS = HardwareViewOptionType.SCHEDULED_HARDWARE_SERVERS;
	private static final HardwareViewOptionType PROVISIONING_SERVERS = HardwareViewOptionType.PROVISIONING_NOW_HARDWARE_SERVERS;
	private static final HardwareViewOptionType ERROR_SERVERS = HardwareViewOptionType.ERROR_HARDWARE_SERVERS;
	private static final HardwareViewOptionType TEST_SERVERS = HardwareViewOptionType.TEST_HARDWARE_SERVERS;
	/**
	 * Only the advanced purpose choice recognizes this option; in the simple search a production
	 * label matches no branch and falls to the unknown-choice case.
	 */
	private static final HardwareViewOptionType PRODUCTION_SERVERS = HardwareViewOptionType.PRODUCTION_HARDWARE_SERVERS;
	// Other platform related choice options available for search.
	public static final HardwareViewOptionType X86_SERVERS = HardwareViewOptionType.X86_HARDWARE_SERVERS;
	public static final HardwareViewOptionType X86_64_SERVERS = HardwareViewOptionType.X86_64_HARDWARE_SERVERS;
	public static final HardwareViewOptionType IA64_SERVERS = HardwareViewOptionType.IA64_HARDWARE_SERVERS;
	public static final HardwareViewOptionType PPC64_SERVERS = HardwareViewOptionType.PPC64_HARDWARE_SERVERS;
	/**
	 * A platform label that matches none of these five leaves the CPU platform unset and records
	 * ANY_CHOICE as the platform selection.
	 */
	public static final HardwareViewOptionType i686_SERVERS = HardwareViewOptionType.i686_HARDWARE_SERVERS;

	/**
	 * Key recorded on the filter for the status, purpose or platform selection when the submitted
	 * label matches no specific option, including when the parameter is absent.
	 */
	public static final HardwareViewOptionType ANY_CHOICE = HardwareViewOptionType.ANY_OPTION;
	
	/**
	 * Returns the singleton instance.
	 */
	public static final HardwareTableSearchController getInstance() {
		return INSTANCE;
	}


	/**
	 * Reset to false at the start of every saveSearchOptions call and set by it on bad numeric
	 * input; handleSearchEvent copies it to a local before releasing the lock.
	 */
	private boolean _errorCondition = false;
	/**
	 * Executes the action for this controller.
	 */
	@Override
	public PageForward handleSearchEvent(PageInfo pageInfo, AbstractSearch search)
	throws LocalizedException
	{
	  if (ProvisionContext.LOGGER.isDebugEnabled()) 
	  	ProvisionContext.LOGGER.debug("HardwareTableSearchController.handleSearchEvent ");

	  // The superclass handles the event first; its forward is returned unchanged unless a chooser
	  // event replaces it or a remove event returns null.
	  PageForward nextPage = super.handleSearchEvent(pageInfo, search);

	  // Without query parameters, a search object or an event value there is nothing to act on, so
	  // the superclass result stands.
	  Map params = pageInfo.getQueryParams();
	  if (null == params)
		return nextPage;

	  AbstractTableSearch tableSearch = (AbstractTableSearch) search;
	  if (null == tableSearch)
		return nextPage;

	  String event = (String) params.get("event");
	  if (null == event)
		return nextPage;


	  // Refresh reruns the criteria already stored for the current mode without reading new form
	  // input. Only the simple branch checks that stored criteria exist; the advanced branch uses
	  // them directly.
	  if (PROV_REFRESH_EVENT_KEY.equals(event))
	  {
		ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
		AbstractSearchFactory.SearchModeType newMode = ctx.getCurrentSearchMode();
		HardwareTableFilter filter = (HardwareTableFilter) tableSearch.getTableSearchCriteria();

		if (AbstractSearchFactory.SEARCH_SIMPLE.equals(newMode))
		{
			ProvisionTargetSearchCriteria simpleSearchCriteria = filter.getProvisionSearchCriteriaSimple();
			if (null != simpleSearchCriteria)
			{
				setSearchResults(tableSearch, simpleSearchCriteria, pageInfo);
				// Restoring the stored start index and page size keeps the table on the same block
				// of rows it showed before the refresh.
				tableSearch.setFirstVisibleIndex(simpleSearchCriteria.getStartIndex());
				tableSearch.setMaxResultsOnPage(simpleSearchCriteria.getMaxResults());
			}
		}
		else
		{
			// Advanced mode uses the criteria that saveSearchOptions or a paging event last stored
			// on the filter, with their start index and page size.
			ProvisionTargetSearchCriteria searchCriteria = filter.getProvisionSearchCriteriaAdvanced();
			setSearchResults(tableSearch, searchCriteria, pageInfo);
			tableSearch.setFirstVisibleIndex(searchCriteria.getStartIndex());
			tableSearch.setMaxResultsOnPage(searchCriteria.getMaxResults());
		}

	  }

	  // Opening a chooser leaves this page, so the advanced inputs are first saved into the
	  // filter; values typed but not yet searched are then kept there.
	  if (GET_NETWORK_DESTINATION.equals(event))
	  {
		saveSearchOptions(pageInfo, params, tableSearch);
		HardwareTableFilter filter = (HardwareTableFilter) tableSearch.getTableSearchCriteria();
		ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);

		NetworkChooserCallingPage networkCallingPage=new NetworkChooserCallingPage();

		// The chooser context receives filter.getChoseData(), the same object the image chooser
		// below is given.
		NetworkChooserContext networkChooserContext =    
		  new NetworkChooserContext(networkCallingPage, filter.getChoseData());
		TreeNodeData node=networkChooserContext.getSearch().getRootNode();
		// The root node is expanded and its children loaded before the page is shown, so the tree
		// opens with its first level visible; an already expanded root is left alone so the toggle
		// does not collapse it.
		if (!node.isExpanded())
		{
		  node.toggleExpandCollapse();
		  node.refreshChildren(networkChooserContext.getSearch().getTreeFilter());
		}

		// Registering the chooser context as the level-one page and forwarding to its page
		// replaces the forward from the superclass.
		ctx.setLevelOnePage(networkChooserContext);
		nextPage = new PageForward(networkChooserContext.getPage(), true);
		return nextPage;
	  }      
	  // Same steps as the network chooser, using the image chooser's context and tree.
	  if (GET_IMAGE_DESTINATION.equals(event))
	  {
		saveSearchOptions(pageInfo, params, tableSearch);
		HardwareTableFilter filter = (HardwareTableFilter) tableSearch.getTableSearchCriteria();
		ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);

		ImageChooserCallingPage imageCallingPage=new ImageChooserCallingPage();

		ImageChooserContext imageChooserContext = 
		  new ImageChooserContext(imageCallingPage, filter.getChoseData());
		TreeNodeData node=imageChooserContext.getSearch().getRootNode();

		if (!node.isExpanded())
		{
		  node.toggleExpandCollapse();
		  node.refreshChildren(imageChooserContext.getSearch().getTreeFilter());
		}

		ctx.setLevelOnePage(imageChooserContext);
		nextPage = new PageForward(imageChooserContext.getPage(), true);
		return nextPage;
	  }

	  if (EVENT_REMOVE_IMAGE_KEY.equals(event))
	  {
		// saveSearchOptions rebuilds the advanced criteria from the form, including the image URN
		// still on the filter, so the image has to be cleared on both the criteria and the filter
		// afterwards.
		ProvisionTargetSearchCriteria searchCriteria =  saveSearchOptions(pageInfo, params, tableSearch);
		HardwareTableFilter filter = (HardwareTableFilter) tableSearch.getTableSearchCriteria();
		searchCriteria.setImageUrns(null);
		filter.setImageUrn(null);
		filter.setImageProfile("");
		// Reapplying the network URN keeps the other chosen profile in the criteria.
		searchCriteria.setNetworkProfileUrn(filter.getNetworkUrn());
		filter.setProvisionSearchCriteriaAdvanced(searchCriteria);
		tableSearch.setSearchCriteria(filter);
		// Null is returned instead of the superclass forward, and no search runs here; the changed
		// criteria are used by the next search, refresh or paging event.
		return null;
	  }    

	  if (EVENT_REMOVE_NETWORK_KEY.equals(event))
	  {
		ProvisionTargetSearchCriteria searchCriteria =  saveSearchOptions(pageInfo, params, tableSearch);
		HardwareTableFilter filter = (HardwareTableFilter) tableSearch.getTableSearchCriteria();
		searchCriteria.setNetworkProfileUrn(null);
		filter.setNetworkUrn(null);
		filter.setNetworkProfile("");
		// A still-chosen image is kept as a one-element URN array, because the criteria take image
		// URNs as an array while the filter holds at most one.
		if( null != filter.getImageUrn() )
		{
		  URN[] imageUrns = new URN[1];
			imageUrns[0] = filter.getImageUrn();
			searchCriteria.setImageUrns(imageUrns);		
		}
		else
		  searchCriteria.setImageUrns(null);
		filter.setProvisionSearchCriteriaAdvanced(searchCriteria);
		tableSearch.setSearchCriteria(filter);
		return null;
	  }

	  /*
	   * Handle the various cases of a search being initiated by event key.
	   */
	  if (DO_ADV_SEARCH_KEY.equals(event))
	  {
		// Declared before the synchronized block so the criteria and the snapshot of the flag stay
		// usable after the lock is released.
		ProvisionTargetSearchCriteria searchCriteria;
		boolean errorCondition;
		// The shared flag is written and read under one lock so concurrent requests do not see
		// each other's result.
		synchronized (this)
		{
		  searchCriteria = saveSearchOptions(pageInfo, params, tableSearch);
		  errorCondition = _errorCondition;
		}

		// The flag is set by saveSearchOptions when a numeric bound is not an integer, is below 1,
		// or has its maximum below its minimum. The search is skipped, the error message is shown,
		// and saveSearchOptions clears the flag again at the start of its next call.
		if(errorCondition)
		{
		  // Returning here leaves the previous table rows in place, while the entered values
		  // remain stored on the filter.
		  ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
		  ctx.setMessage(
				new PageMessageData(
					  PageMessageData.ERROR,
					  HardwareCtrlRsrc.ERR_NUMBER_FORMAT_EXCEPTION,
					  null));
 		  return nextPage;
		}

		// The network and image URNs are taken from the filter again just before the search runs,
		// the image as a one-element array or null.
		HardwareTableFilter filter = (HardwareTableFilter) tableSearch.getTableSearchCriteria();
		searchCriteria.setNetworkProfileUrn(filter.getNetworkUrn());
		if( null != filter.getImageUrn() )
		{
		  URN[] imageUrns = new URN[1];
			imageUrns[0] = filter.getImageUrn();
			searchCriteria.setImageUrns(imageUrns);
		}
		else
		  searchCriteria.setImageUrns(null);		
		filter.setProvisionSearchCriteriaAdvanced(searchCriteria);
		tableSearch.setSearchCriteria(filter);
		setSearchResults(tableSearch, searchCriteria, pageInfo);

		// saveSearchOptions reset the start index to 0 and the page size to 10, so a new advanced
		// search opens on the first block of ten rows.
		tableSearch.setFirstVisibleIndex( searchCriteria.getStartIndex() );
		tableSearch.setMaxResultsOnPage( searchCriteria.getMaxResults() );
	  }

	  // The simple search reads only the view choice and the name pattern; any advanced inputs in
	  // the request are ignored.
	  if (DO_SIMPLE_SEARCH_KEY.equals(event))
	  {
            // The choice is matched against the localized option labels below.
            String choice = (String) params.get(FILTER_CHOICES_KEY);

			// An empty pattern becomes null so the criteria carry no name restriction, the same as
			// when the parameter is absent.
			String namePattern = (String) params.get(SIMPLE_PATTERN_TEXT_KEY);
			if ( null != namePattern && "".equals(namePattern) )
				namePattern = null;

			// Simple searches always build fresh criteria starting at row 0 with ten rows per
			// page, so CPU, RAM, platform or profile limits from an advanced search do not carry
			// over.
			ProvisionTargetSearchCriteria searchCriteria = new ProvisionTargetSearchCriteria();
			searchCriteria.setNamePattern(namePattern);
			searchCriteria.setStartIndex(0);
			searchCriteria.setMaxResults(10);

			HardwareTableFilter filter = (HardwareTableFilter) tableSearch.getTableSearchCriteria();

			// The submitted choice is the displayed label, so it is compared with each option's
			// label in the client's locale; for example, a label equal to
			// PROVISIONED_SERVERS.toString(locale) yields target status PROVISIONED and stores
			// that option's key as the selection.
			Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
			// Available servers add no status or purpose restriction, so only the name pattern
			// limits the results.
			if( AVAILABLE_SERVERS.toString(locale).equals(choice) )
			{
			  filter.setSelection( AVAILABLE_SERVERS.getKey().toString() );
			}
			else if( PROVISIONED_SERVERS.toString(locale).equals(choice) )
			{
			  ProvisionTargetStatusType[] tgttypes = new ProvisionTargetStatusType[1];
			  tgttypes[0] = ProvisionTargetStatusType.PROVISIONED;
			  searchCriteria.setTargetStatusTypes(tgttypes);
			  filter.setSelection( PROVISIONED_SERVERS.getKey().toString() );
			}
			else if( INITIAL_SERVERS.toString(locale).equals(choice) ) 
			{
			  ProvisionTargetStatusType[] tgttypes = new ProvisionTargetStatusType[1];
			  tgttypes[0] = ProvisionTargetStatusType.INITIAL;
			  searchCriteria.setTargetStatusTypes(tgttypes);
			  filter.setSelection( INITIAL_SERVERS.getKey().toString() );
			}
			else if( READY_ASSIGNED_SERVERS.toString(locale).equals(choice) ) 	
			{
			  ProvisionStatusType[] types = new ProvisionStatusType[2];
			  types[0] = ProvisionStatusType.READY;
			  types[1] = ProvisionStatusType.ASSIGNED;
			  searchCriteria.setStatusTypes(types);
			  filter.setSelection( READY_ASSIGNED_SERVERS.getKey().toString() );
			}
			else if( SCHEDULED_SERVERS.toString(locale).equals(choice) ) {
			  ProvisionStatusType[] types = new ProvisionStatusType[1];
			  types[0] = ProvisionStatusType.SCHEDULED;
			  searchCriteria.setStatusTypes(types);
			  filter.setSelection( SCHEDULED_SERVERS.getKey().toString() );
			}
			else if( PROVISIONING_SERVERS.toString(locale).equals(choice) )
			{
			  ProvisionTargetStatusType[] tgttypes = new ProvisionTargetStatusType[1];
			  tgttypes[0] = ProvisionTargetStatusType.INPROGRESS;
			  searchCriteria.setTargetStatusTypes(tgttypes);
			  filter.setSelection( PROVISIONING_SERVERS.getKey().toString() );
			}
			else if( ERROR_SERVERS.toString(locale).equals(choice) )
			{
			  ProvisionTargetStatusType[] types = new ProvisionTargetStatusType[1];
			  types[0] = ProvisionTargetStatusType.ERROR;
			  searchCriteria.setTargetStatusTypes(types);
			  filter.setSelection( ERROR_SERVERS.getKey().toString() );
			}
			else if( TEST_SERVERS.toString(locale).equals(choice) )
			{
			  ProvisionTargetPurposeType purpose = ProvisionTargetPurposeType.TEST;
			  searchCriteria.setPurpose(purpose);
			  filter.setSelection( TEST_SERVERS.getKey().toString() );
			}
			else
			{
			  // An unmatched label, including a missing parameter, logs an error and shows a
			  // message but still runs the search with no status restriction and records
			  // AVAILABLE_SERVERS as the selection.
			  ProvisionContext.LOGGER.error
				("The hardware search filter choice options could not be matched.");
			  ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
			  ctx.setMessage(
				new PageMessageData(
					  PageMessageData.ERROR,
					  HardwareCtrlRsrc.ERR_UNKNOWN_FILTER_CHOICE,
					  null));
			  filter.setSelection( AVAILABLE_SERVERS.getKey().toString() );
			}
			// The filter keeps both the pattern and these criteria, so refresh and paging in
			// simple mode reuse them.
			filter.setNamePatternSimple(namePattern);
			filter.setProvisionSearchCriteriaSimple(searchCriteria);
			tableSearch.setSearchCriteria(filter);

			setSearchResults(tableSearch, searchCriteria, pageInfo);
			tableSearch.setFirstVisibleIndex(searchCriteria.getStartIndex());
			tableSearch.setMaxResultsOnPage(searchCriteria.getMaxResults());
        }
        
        // The posted value is a one-based row number, hence the minus one; for example value 11
        // with size 10 gives start index 10 and fetches rows 11 to 20. Integer.parseInt throws
        // NumberFormatException for a missing or non-numeric value, and it is not caught in this
        // method.
        if ("goto".equals(event)){
	
		  String startIndexValue = (String) params.get("value");
			String blockSizeValue = (String) params.get("size");
			// The criteria paged through are those of the current search mode, so paging keeps the
			// status, name and other limits of the last search in that mode.
			HardwareTableFilter filter = (HardwareTableFilter) tableSearch.getTableSearchCriteria();
			ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
			AbstractSearchFactory.SearchModeType currMode = ctx.getCurrentSearchMode();
			ProvisionTargetSearchCriteria searchCriteria = null;

			if ( AbstractSearchFactory.SEARCH_SIMPLE.equals(currMode) )
				searchCriteria = filter.getProvisionSearchCriteriaSimple();
			else
				searchCriteria = filter.getProvisionSearchCriteriaAdvanced();

			// Paging does nothing when no criteria have yet been stored for the current mode.
			if (null != searchCriteria)
			{
				searchCriteria.setStartIndex(Integer.parseInt(startIndexValue) - 1);
				searchCriteria.setMaxResults(Integer.parseInt(blockSizeValue));
				if ( AbstractSearchFactory.SEARCH_SIMPLE.equals(currMode) )
					filter.setProvisionSearchCriteriaSimple(searchCriteria);
				else
					filter.setProvisionSearchCriteriaAdvanced(searchCriteria);
				tableSearch.setSearchCriteria( filter );

				setSearchResults(tableSearch, searchCriteria, pageInfo);
				tableSearch.setFirstVisibleIndex(Integer.parseInt(startIndexValue) - 1);
			}
		}

	  return nextPage;
	}

	/**
	 * Fetches one block of targets for the given criteria and turns each summary into a
	 * HardwareTableItem. On success it sets the result rows, selects row 0 and records the total
	 * match count; on every other path (null hardware manager, null target array, backend
	 * exception) it logs or reports the problem and then clears the table's result data.
	 */
	public void setSearchResults(AbstractTableSearch tableSearch, ProvisionTargetSearchCriteria searchCriteria, PageInfo pageInfo)
	{
	  Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());

          if (ProvisionContext.LOGGER.isDebugEnabled()) 
			ProvisionContext.LOGGER.debug("HardwareTableSearchController.setSearchResults");

          try
          {
			// Managers are requested from the shared factories on every call.
			HardwareManager hwMgr = HARDWARE_FACTORY.getHardwareManager();
			ComponentManager compMgr = COMPONENT_FACTORY.getComponentManager();
			// A missing component manager is reported but does not stop the fetch: rows are still
			// built, with a single space in place of the image and network paths.
			if ( compMgr == null )
			{
			  ProvisionContext.LOGGER.error("Got null ComponentManager in getComponentManager");
			  ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
			  ctx.setMessage(
				new PageMessageData(
						  PageMessageData.ERROR,
						  HardwareCtrlRsrc.ERR_NULL_COMPONENT_MANAGER,
						  null));
			}
			if (null != hwMgr)
			{
			  ProvisionTargetSearchResults searchResults = null;
			  ProvisionTargetSummary[] targetsRecvd = null;
			  // -2 could only remain if the backend returned no results object, and then
			  // targetsRecvd is also null, so this value never reaches setLastIndex.
			  int targetCount = -2;

			  searchResults = hwMgr.getProvisionTargets(searchCriteria);
			  if (null != searchResults)
			  {
				targetsRecvd = searchResults.getMatchingTargetSummary();
				targetCount = searchResults.getAllMatchingTargetCount();
			  }
			  if( null != targetsRecvd )
			  {
				ProvisionSubtabData subtab = ProvisionContext.getProvisionContext(pageInfo).getSubtab();
				// Row links are built from the context path plus servlet path; for example "/app"
				// and "/main" give "/app/main" as the root passed to subtab.getPage.
				String rootPage = pageInfo.getServletRequest().getContextPath() + pageInfo.getServletRequest().getServletPath();

				HardwareTableItem[] list = new HardwareTableItem[targetsRecvd.length]; 		
				HardwareServerState tempHwState = null;
				for (int i = 0; i < targetsRecvd.length; i++)
				{
				  // Each target costs one more backend call for its server identifiers, whose
				  // description is passed into the row.
				  tempHwState = hwMgr.getHardwareServerIdentifiers( targetsRecvd[i].getUrn() );	
				  // Image and network columns hold the component path in the client's locale, or a
				  // single space when the URN is null or there is no component manager; each row
				  // also gets its index and the block length.
				  list[i] = new HardwareTableItem(subtab.getPage(rootPage), 
							targetsRecvd[i].getUrn(), 
							targetsRecvd[i].getDisplayName(),
							targetsRecvd[i].getHostname(),
							targetsRecvd[i].getTargetStatus(),
							null == compMgr ? 
								 (" ") :
								 (null == targetsRecvd[i].getImageUrn() ? 
									" " : 
								   		compMgr.getComponentPath(targetsRecvd[i].getImageUrn(), locale) ),
							targetsRecvd[i].getCurrentAssignment(),
							null == compMgr ? 
								 (" ") :
								 (null == targetsRecvd[i].getNetworkUrn() ? 
									" " : 
								  		compMgr.getComponentPath(targetsRecvd[i].getNetworkUrn(), locale) ),
							tempHwState.getDescription(),
							i,
							targetsRecvd.length);
				}

				tableSearch.setResultData( new ListResultDataSet( list ) );
				// The last index is the total match count across all pages, not the length of this
				// block.
				tableSearch.setSelection(0);
				tableSearch.setLastIndex(targetCount);
				// Returning here skips the trailing setResultData(null), which runs on every other
				// path.
				return;
			  }
			  else
				ProvisionContext.LOGGER.error("Got null result set from the backend in getProvisionTargets");
			}
			else
			{
			  ProvisionContext.LOGGER.error("Got null HardwareManager in getHardwareManager");
			  ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
			  ctx.setMessage(
								new PageMessageData(
								PageMessageData.ERROR,
								HardwareCtrlRsrc.ERR_NULL_HARDWARE_MANAGER,
								null));
			}
		  }
		  catch (HardwareException e)
		  {
			ProvisionContext.LOGGER.error("HardwareException while getting data from backend", e);
			ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
			ctx.setMessage(
				new PageMessageData(
						  PageMessageData.ERROR,
						  HardwareCtrlRsrc.ERR_HARDWARE_EXCEPTION,
						  null));
		  }
		  catch (ComponentException e)
		  {
			ProvisionContext.LOGGER.error("ComponentException while getting data from backend", e);
			ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
			ctx.setMessage(
				new PageMessageData(
							PageMessageData.ERROR,
							HardwareCtrlRsrc.ERR_COMPONENT_EXCEPTION,
							null));
		  }
		tableSearch.setResultData(null);
	}

	/**
	 * Reads the advanced panel's inputs from the request, checks the numeric bounds, and sets
	 * every advanced field on the filter's advanced criteria and the matching remembered
	 * selections on the filter. It returns those criteria even when a check failed, so callers
	 * must read the error flag; it is synchronized because it writes that shared flag.
	 */
	public synchronized ProvisionTargetSearchCriteria saveSearchOptions(PageInfo pageInfo, Map params, AbstractTableSearch tableSearch){
		// Clearing first makes the flag describe only this call's input.
		_errorCondition = false;
	  
	  /*
	   * Obtain the search criteria as input by the user in the advanced search panel. Could be
	   * either keyed in by the user directly or from the chooser dialog.
	   */
		Integer minCpu = null;
		Integer maxCpu = null;
		Integer minRam = null;
		Integer maxRam = null;
		Integer minCpuFreq = null;
		Integer maxCpuFreq = null;
		Integer netUrn = null;
		Integer imgUrn = null;

		String statusChoice = (String) params.get(STATUS_CHOICES_KEY);
		String purposeChoice = (String) params.get(PURPOSE_CHOICES_KEY);
		String namePattern = (String) params.get(ADVANCED_PATTERN_TEXT_KEY);
		String platformChoice = (String) params.get(PLATFORM_CHOICES_KEY);
		String minCpuStr = (String) params.get(MIN_CPU_KEY);
		String maxCpuStr = (String) params.get(MAX_CPU_KEY);
		String minCpuFreqStr = (String) params.get(MIN_CPU_FREQ_KEY);
		String maxCpuFreqStr = (String) params.get(MAX_CPU_FREQ_KEY);
		String minRamStr = (String) params.get(MIN_RAM_KEY);
		String maxRamStr = (String) params.get(MAX_RAM_KEY);
		// A bound left blank or absent stays null and means no limit. Parsing stops at the first
		// non-integer value, so later bounds stay null; for example minCpu "2" and maxCpu "x"
		// leaves maxCpu and every later bound null and sets the flag.
		try
		{
			if( null != minCpuStr && !minCpuStr.equals("") )
			{
			  minCpu = new Integer( Integer.parseInt(minCpuStr) );
			  // Zero and negative values set the flag but are still kept, so they end up on the
			  // criteria and filter.
			  if( minCpu.intValue() < 1 )
			  	_errorCondition = true;
			}
			if( null != maxCpuStr && !maxCpuStr.equals("") )
			{
			  maxCpu = new Integer( Integer.parseInt(maxCpuStr) );
			  if( maxCpu.intValue() < 1 )
			  	_errorCondition = true;
			}
			if( null != minCpuFreqStr && !minCpuFreqStr.equals("") )
			{
			  minCpuFreq = new Integer( Integer.parseInt(minCpuFreqStr) );
			  if( minCpuFreq.intValue() < 1 )
			  	_errorCondition = true;
			}
			if( null != maxCpuFreqStr && !maxCpuFreqStr.equals("") )
			{
			  maxCpuFreq = new Integer( Integer.parseInt(maxCpuFreqStr) );
			  if( maxCpuFreq.intValue() < 1 )
			  	_errorCondition = true;
			}
			if( null != minRamStr && !minRamStr.equals("") )
			{
			  minRam = new Integer( Integer.parseInt(minRamStr) );
			  if( minRam.intValue() < 1 )
			  	_errorCondition = true;
			}
			if( null != maxRamStr && !maxRamStr.equals("") )
			{
			  maxRam = new Integer( Integer.parseInt(maxRamStr) );
			  if( maxRam.intValue() < 1 )
			  	_errorCondition = true;
			}
		}
		catch (NumberFormatException  e)
		{
			  ProvisionContext.LOGGER.error
			  ("The input choices for advance search could not be parsed to integers");
			  _errorCondition = true; 
		}
		// Range checks run only when both ends are present; for example min 4 and max 2 CPUs sets
		// the flag, while min 4 alone passes. Equal bounds are allowed.
		if( null != minCpu && null != maxCpu && maxCpu.intValue() < minCpu.intValue() )
			  _errorCondition = true;
		if( null != minCpuFreq && null != maxCpuFreq && maxCpuFreq.intValue() < minCpuFreq.intValue() )
			  _errorCondition = true;
		if( null != minRam && null != maxRam && maxRam.intValue() < minRam.intValue() )
			  _errorCondition = true;

		if ( null != namePattern && "".equals(namePattern) )
			namePattern = null;
		
		HardwareTableFilter filter = (HardwareTableFilter) tableSearch.getTableSearchCriteria();
		Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
		// All changes below are applied to this criteria object, which the method then stores back
		// on the filter and returns.
		ProvisionTargetSearchCriteria searchCriteria = filter.getProvisionSearchCriteriaAdvanced();

		
		// Platform labels are matched in the client's locale like the status choices; an unmatched
		// or missing label clears any previous platform restriction.
		if( X86_SERVERS.toString(locale).equals(platformChoice) ) {
		  searchCriteria.setCpuPlatformType( CpuPlatformType.X86 );
		  filter.setPlatformSelection( X86_SERVERS.getKey().toString() );
		}
		else if( X86_64_SERVERS.toString(locale).equals(platformChoice) ) {
		  searchCriteria.setCpuPlatformType( CpuPlatformType.X86_64 );
		  filter.setPlatformSelection( X86_64_SERVERS.getKey().toString() );
		}
		else if( IA64_SERVERS.toString(locale).equals(platformChoice) ) {
		  searchCriteria.setCpuPlatformType( CpuPlatformType.IA64 );
		  filter.setPlatformSelection( IA64_SERVERS.getKey().toString() );
		}
		else if(PPC64_SERVERS.toString(locale).equals(platformChoice) ) {
		  searchCriteria.setCpuPlatformType( CpuPlatformType.PPC64 );
		  filter.setPlatformSelection( PPC64_SERVERS.getKey().toString() );
		}
		else if(i686_SERVERS.toString(locale).equals(platformChoice) ) {
		  searchCriteria.setCpuPlatformType( CpuPlatformType.i686 );
		  filter.setPlatformSelection( i686_SERVERS.getKey().toString() );
		}
		else {
		  searchCriteria.setCpuPlatformType( null );
		  filter.setPlatformSelection( ANY_CHOICE.getKey().toString() );
		}

		// A specific status sets one of the two fields and clears the other.
		if( PROVISIONED_SERVERS.toString(locale).equals(statusChoice) ) {
		  ProvisionTargetStatusType[] tgttypes = new ProvisionTargetStatusType[1];
		  tgttypes[0] = ProvisionTargetStatusType.PROVISIONED;
		  searchCriteria.setTargetStatusTypes(tgttypes);
		  searchCriteria.setStatusTypes(null);
		  filter.setStatusSelection( PROVISIONED_SERVERS.getKey().toString() );
		}
		else if( INITIAL_SERVERS.toString(locale).equals(statusChoice) ) {
		  ProvisionTargetStatusType[] tgttypes = new ProvisionTargetStatusType[1];
		  tgttypes[0] = ProvisionTargetStatusType.INITIAL;
		  searchCriteria.setTargetStatusTypes(tgttypes);
		  searchCriteria.setStatusTypes(null);
		  filter.setStatusSelection( INITIAL_SERVERS.getKey().toString() );
		}
		else if( READY_ASSIGNED_SERVERS.toString(locale).equals(statusChoice) ) { 	
		  ProvisionStatusType[] types = new ProvisionStatusType[2];
		  types[0] = ProvisionStatusType.READY;
		  types[1] = ProvisionStatusType.ASSIGNED;
		  searchCriteria.setStatusTypes(types);
		  searchCriteria.setTargetStatusTypes(null);
		  filter.setStatusSelection( READY_ASSIGNED_SERVERS.getKey().toString() );
		}
		else if( SCHEDULED_SERVERS.toString(locale).equals(statusChoice) ) {
		  ProvisionStatusType[] types = new ProvisionStatusType[1];
		  types[0] = ProvisionStatusType.SCHEDULED;
		  searchCriteria.setStatusTypes(types);
		  searchCriteria.setTargetStatusTypes(null);
		  filter.setStatusSelection( SCHEDULED_SERVERS.getKey().toString() );
		}
		else if( PROVISIONING_SERVERS.toString(locale).equals(statusChoice) ) {
		  ProvisionTargetStatusType[] tgttypes = new ProvisionTargetStatusType[1];
		  tgttypes[0] = ProvisionTargetStatusType.INPROGRESS;
		  searchCriteria.setTargetStatusTypes(tgttypes);
		  searchCriteria.setStatusTypes(null);
		  filter.setStatusSelection( PROVISIONING_SERVERS.getKey().toString() );
		}
		else if( ERROR_SERVERS.toString(locale).equals(statusChoice) ) {
		  ProvisionTargetStatusType[] types = new ProvisionTargetStatusType[1];
		  types[0] = ProvisionTargetStatusType.ERROR;
		  searchCriteria.setTargetStatusTypes(types);
		  searchCriteria.setStatusTypes(null);
		  filter.setStatusSelection( ERROR_SERVERS.getKey().toString() );
		}
		else {
		  // Any other label clears both status fields, so no earlier status restriction survives.
		  searchCriteria.setStatusTypes(null);
		  searchCriteria.setTargetStatusTypes(null);
		  filter.setStatusSelection( ANY_CHOICE.getKey().toString() );
		}

		// Unlike the simple search, PRODUCTION is accepted here; any other label clears the
		// purpose.
		if( TEST_SERVERS.toString(locale).equals(purposeChoice) ) {
		  ProvisionTargetPurposeType purpose = ProvisionTargetPurposeType.TEST;
		  searchCriteria.setPurpose(purpose);
		  filter.setPurposeSelection( TEST_SERVERS.getKey().toString() );
		}
		else if( PRODUCTION_SERVERS.toString(locale).equals(purposeChoice) ) {
		  ProvisionTargetPurposeType purpose = ProvisionTargetPurposeType.PRODUCTION;
		  searchCriteria.setPurpose(purpose);
		  filter.setPurposeSelection( PRODUCTION_SERVERS.getKey().toString() );
		}
		else {
		  searchCriteria.setPurpose(null);
		  filter.setPurposeSelection( ANY_CHOICE.getKey().toString() );
		}

		searchCriteria.setNamePattern(namePattern);
		searchCriteria.setMinCpus(minCpu);
		searchCriteria.setMaxCpus(maxCpu);
		searchCriteria.setMinCpuSpeed(minCpuFreq);
		searchCriteria.setMaxCpuSpeed(maxCpuFreq);
		searchCriteria.setMinRamCapacity(minRam);
		searchCriteria.setMaxRamCapacity(maxRam);
		// Network and image URNs come from the filter, not from the request parameters.
		searchCriteria.setNetworkProfileUrn( filter.getNetworkUrn() );
		if( null != filter.getImageUrn() )
		{
		  URN[] imageUrns = new URN[1];
			imageUrns[0] = filter.getImageUrn();
		  searchCriteria.setImageUrns( imageUrns );
		}
		else
		  searchCriteria.setImageUrns( null );

		// Each save restarts at the first row with ten rows per page, which handleSearchEvent then
		// copies to the table.
		searchCriteria.setStartIndex(0);
		searchCriteria.setMaxResults(10);
		
		// The parsed inputs, including ones that failed the checks, are kept on the filter as well
		// as in the criteria.
		filter.setNamePatternAdvanced(namePattern);
		filter.setMinCpu(minCpu);
		filter.setMaxCpu(maxCpu);
		filter.setMinCpuFreq(minCpuFreq);
		filter.setMaxCpuFreq(maxCpuFreq);
		filter.setMinRam(minRam);
		filter.setMaxRam(maxRam);
		filter.setProvisionSearchCriteriaAdvanced(searchCriteria);
		// Setting the filter back on the table search makes the saved options available to later
		// events even when the caller returns early.
		tableSearch.setSearchCriteria(filter);

		return searchCriteria;
	}
}
