package oracle.sysman.emgc.provision.ui.model.hardware;

import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServerState;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSearchCriteria;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSearchResults;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSummary;
import oracle.sysman.emgc.provision.ui.controller.hardware.HardwareTableSearchController;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.ProvisionSubtabData;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchController;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory;
import oracle.sysman.emgc.provision.ui.model.search.table.AbstractTableSearch;
import oracle.sysman.emgc.provision.ui.model.search.table.ListResultDataSet;

/**
 * Builds hardware table searches for one provisioning subtab, either fresh or by refreshing an
 * earlier search with criteria from the other mode.
 */
public class HardwareSearchFactory extends AbstractSearchFactory
{
    private final static HardwareManagerFactory HARDWARE_FACTORY = HardwareManagerFactory.getInstance();
    private final static ComponentManagerFactory COMPONENT_FACTORY = ComponentManagerFactory.getInstance();
    private int _subtabIndex;
    
    /**
     * 
     * <ul>
     * <li>Constructor, sets the search mode to search simple 
     * <li>See {@link AbstractSearchFactory#AbstractSearchFactory(SearchModeType)}
     * </ul>
     *
     * @param subtabIndex The index of the subtab page for which this search object is constructed
     */
    public HardwareSearchFactory(int subtabIndex)
    {
        // Starts in simple search mode.
        super(SEARCH_SIMPLE);
        _subtabIndex = subtabIndex;
    }
    
    /**
     * 
     * <ul>
     * <li>Constructor
     * </ul>
     *
     * @param subtabIndex The index of the subtab page for which this search object is constructed
     */
    public HardwareSearchFactory(SearchModeType mode, int subtabIndex)
    {
        super(mode);
        _subtabIndex = subtabIndex;
    }
    
    /**
     * @see AbstractSearchFactory#newSearch(SearchModeType, String, AbstractSearch)
     */
    public final AbstractSearch newSearch (SearchModeType mode, String rootPage, AbstractSearch priorSearch)
    {
        if (ProvisionContext.LOGGER.isDebugEnabled())
        {
            ProvisionContext.LOGGER.debug("HardwareSearchFactory.newSearch");
        }
        try
        {
            // An index with no matching subtab ends the search with a null result, since every row
            // needs the subtab's page.
            ProvisionSubtabData subtab = ProvisionSubtabData.fromIndex(_subtabIndex);
            if (subtab == null)
            {
                ProvisionContext.LOGGER.error("Got null subtab in ProvisionSubtabData.fromIndex");
                return null;
            }
            SimpleHardwareSearch simpleSearch = null;
            HardwareManager hwMgr = null;
            ComponentManager compMgr = null;
            
            hwMgr = HARDWARE_FACTORY.getHardwareManager();
            compMgr = COMPONENT_FACTORY.getComponentManager();

            // A missing component manager is only logged; rows then show a blank image and network
            // instead of failing the search.
            if (compMgr == null)
            {
                ProvisionContext.LOGGER.error("Got null ComponentManager in getComponentManager");
            }
            
            // Without a hardware manager no targets can be fetched, so this one returns null.
            if (hwMgr == null)
            {
                ProvisionContext.LOGGER.error("Got null HardwareManager in getHardwareManager");
                return null;
            }
            
            /**
             * Simple & Advanced Provision Target Search Criteria
             */
            ProvisionTargetSearchCriteria searchCriteria = null;
            
            AbstractTableSearch tableSearch = null;
            if (null != priorSearch)
            {
                // An earlier search is assumed to be a table search whose criteria are a
                // HardwareTableFilter; anything else fails the cast.
                tableSearch = (AbstractTableSearch)priorSearch;
                HardwareTableFilter filter = 
                    (HardwareTableFilter) tableSearch.getTableSearchCriteria();
                
                //save these
                ProvisionTargetSearchCriteria simpleSearchCriteria = 
                    filter.getProvisionSearchCriteriaSimple();
               
                ProvisionTargetSearchCriteria advSearchCriteria = 
                    filter.getProvisionSearchCriteriaAdvanced();
                
                // Switching to simple mode resets every advanced field to its default and copies
                // only the name pattern over from the advanced criteria.
                if (AbstractSearchFactory.SEARCH_SIMPLE.equals(mode))
                {
                    //re-initialize search criteria held by simple filter
                    searchCriteria = filter.getProvisionSearchCriteriaSimple();
                    
                    // reset the advanced parameters to all 
                    filter.setStatusSelection(HardwareViewOptionType.getDefaultStatus());
                    filter.setPurposeSelection(HardwareViewOptionType.getDefaultPurpose());
                    filter.setPlatformSelection(HardwareViewOptionType.getDefaultPlatform());
                    filter.setMinCpu(null);
                    filter.setMaxCpu(null);
                    filter.setMinCpuFreq(null);
                    filter.setMaxCpuFreq(null);
                    filter.setMinRam(null);
                    filter.setMaxRam(null);
                    
                    //pull over name pattern from advanced criteria search...
                    if (advSearchCriteria != null)
                    {
                        // The pattern is set both on the criteria used for this query and on the
                        // filter, so the form shows the same pattern that was searched.
                        String namePattern = advSearchCriteria.getNamePattern();
                        
                        //set name pattern on the reinitialize simple search criteria filter
                        searchCriteria.setNamePattern(namePattern);
                        filter.setNamePatternSimple(namePattern);
                        
                        advSearchCriteria = null;
                    }
                }
                else
                {
                    //re-initialize search criteria held by advanced filter
                    searchCriteria = filter.getProvisionSearchCriteriaAdvanced();
                    
                    //reset simple
                    filter.setSelection(HardwareViewOptionType.getDefault());
                    
                    //pull over name pattern from simple search criteria filter
                    if (simpleSearchCriteria != null)
                    {
                        String namePattern = simpleSearchCriteria.getNamePattern();
                        
                        //set name pattern on the reinitialized advanced search criteria filter
                        searchCriteria.setNamePattern(namePattern);                    
                        filter.setNamePatternAdvanced(namePattern);
                        
                        simpleSearchCriteria = null;
                    }
                }
            }
            else
            {
                // A first search starts with empty criteria.
                searchCriteria = new ProvisionTargetSearchCriteria();
            }
            
            //always start search criteria at 0
            searchCriteria.setStartIndex(0);
            // Each query asks for at most 10 results from position 0, matching the page size of 10
            // given to a new table editor.
            searchCriteria.setMaxResults(10);
                         
            //get the results list with the above specified range of params
            // (start index, max result size)
            ProvisionTargetSearchResults searchResults = null;
            ProvisionTargetSummary[] targetsRecvd = null;
            // -2 marks that no results object came back; it is then passed on as the table's last
            // index.
            int targetCount = -2;
            
            //the list of search results constitutes of ProvisionTargetSummary objects
            //fetch the results from search results
            searchResults = hwMgr.getProvisionTargets(searchCriteria);
            
            if (null != searchResults)
            {
                targetsRecvd = searchResults.getMatchingTargetSummary();
                targetCount = searchResults.getAllMatchingTargetCount();
            }
            
            HardwareTableItem list[] = null;
            HardwareServerState tempHwState = null;
            
            // A null summary array means the search matched nothing; the list then stays null.
            if (null != targetsRecvd) //if the targetSummary is null it means search result is empty
            {
                list = new HardwareTableItem[targetsRecvd.length];
                for (int i=0; i<targetsRecvd.length; i++)
                {
                    // This call runs once per row, so a page of 10 targets makes 10 extra backend
                    // requests.
                    tempHwState = hwMgr.getHardwareServerIdentifiers(targetsRecvd[i].getUrn());            
                    
                    // Image and network paths fall back to a single space when the component
                    // manager or the URN is missing, so the column is never null.
                    list[i] = 
                        new HardwareTableItem(
                                subtab.getPage(rootPage),
                                targetsRecvd[i].getUrn(),
                                targetsRecvd[i].getDisplayName(),
                                targetsRecvd[i].getHostname(),
                                targetsRecvd[i].getTargetStatus(),
                                (null == compMgr ? " " :
                                    null == targetsRecvd[i].getImageUrn() ? " " : 
                                    compMgr.getComponentPath(targetsRecvd[i].getImageUrn())),
                                targetsRecvd[i].getCurrentAssignment(),
                                (null == compMgr ? " " :
                                    null == targetsRecvd[i].getNetworkUrn() ? " " : 
                                    compMgr.getComponentPath(targetsRecvd[i].getNetworkUrn())),
                                tempHwState.getDescription(),
                                    i,
                                    targetsRecvd.length);
                }
            }
            
            // An earlier search is updated in place: new rows, the first row selected, and the
            // last index set from the new match count.
            if (null != priorSearch)
            {
                //existing table needs to have a new data result set and if necessary
                // adjust the selection index
                tableSearch.setResultData(new ListResultDataSet(list));
                //for now select the first object
                tableSearch.setSelection(0);
                //need to update the table object with the last index recalculated from 
                //user's new search criteria                
                tableSearch.setLastIndex(targetCount);
                return tableSearch;
            }
            else
            {
                // A new search gets a fresh filter, first visible and selected index 0, and a page
                // size of 10.
                HardwareTableFilter filter = new HardwareTableFilter();
                simpleSearch = 
                    new HardwareTableEditor(
                        list, 
                        filter,  
                        subtab.getPage(rootPage),
                        0,
                        0,
                        10);
                //need to update the table object with the last index recalculated from 
                //user's new search criteria
                simpleSearch.setLastIndex(targetCount);                
                return simpleSearch;
            }
        }
        catch (HardwareException err)
        {
            ProvisionContext.LOGGER.error("HardwareException while getting data from backend", err);
        }
        catch (ComponentException err)
        {
            ProvisionContext.LOGGER.error("ComponentException while getting data from backend", err);
        }

        return null;
    }
    
    /**
     * @see AbstractSearchFactory#getSearchController(SearchModeType)
     */
    public final AbstractSearchController getSearchController(SearchModeType mode)
    {
        return HardwareTableSearchController.getInstance();
    }    
    
    /**
     * @see AbstractSearchFactory#getOtherMode(SearchModeType)
     */
    public final SearchModeType getOtherMode(SearchModeType thisMode) 
    {
        // there are only 2 modes, simple and advanced... SEARCH_SIMPLE and SEARCH_ADVANCED is enough
        //to identify
        return (SEARCH_SIMPLE.equals(thisMode)) ? SEARCH_ADVANCED : SEARCH_SIMPLE;
    }
}
