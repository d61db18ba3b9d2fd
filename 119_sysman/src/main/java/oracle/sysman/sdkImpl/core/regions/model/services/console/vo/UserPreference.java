/*
 * Carries a user's console settings, a watch list and a filter type, along with serviceTargetList,
 * which the console model overwrites with the GUIDs of the context's services before the chosen
 * filter runs. A null filter type makes the model fall back to critical services. The watch-list
 * filter returns an empty list when the watch list is null or empty. The setters and constructor
 * keep the given lists themselves, so a caller's later changes to a list show through here.
 */
package oracle.sysman.sdkImpl.core.regions.model.services.console.vo;

import java.util.List;

import oracle.sysman.sdkImpl.core.regions.model.services.console.ServicesConsoleFilterType;

public class UserPreference {

    public static final String WATCHLIST_SEPARATOR = "-"; 
    public static final String WATCHLIST_KEY = "WatchListTargets";
    public static final String FILTER_KEY = "Filter";
    private List<String> watchList;
    private ServicesConsoleFilterType filterType;
    private List<String> serviceTargetList;
    public UserPreference()
    {  
    }

    public UserPreference(List<String> watchList,
                          ServicesConsoleFilterType filterType)
    {
        this.watchList = watchList;
        this.filterType = filterType;
    }


    public void setWatchList(List<String> watchList)
    {
        this.watchList = watchList;
    }

    public List<String> getWatchList()
    {
        return watchList;
    }

    public void setFilterType(ServicesConsoleFilterType filterType)
    {
        this.filterType = filterType;
    }

    public ServicesConsoleFilterType getFilterType()
    {
        return filterType;
    }

    public void setServiceTargetList(List<String> serviceTargetList)
    {
        this.serviceTargetList = serviceTargetList;
    }

    public List<String> getServiceTargetList()
    {
        return serviceTargetList;
    }
}
