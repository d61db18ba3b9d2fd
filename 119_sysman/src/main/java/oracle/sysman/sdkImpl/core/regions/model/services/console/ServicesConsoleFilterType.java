/*
 * Binds each services-console filter choice to one Filter instance, created when the enum loads.
 * getFilter returns that same instance to every caller, so all callers share it.
 */
package oracle.sysman.sdkImpl.core.regions.model.services.console;

public enum ServicesConsoleFilterType
{
    ALL_AGG_SVC(new AggSvcFilter()), 
    ALL_SVC(new AllSvcFilter()), 
    CRITICAL_AGG_SVC(new CriticalAggSvcFilter()),     
    CRITICAL_SVC(new CriticalServicesFilter()),    
    UP_SVC(new UpServicesFilter()),
    WATCHLIST_SVC(new WatchListFilter());
    
    private Filter filter;
    
    private ServicesConsoleFilterType(Filter f)
    {
        filter = f;
    }
    
    public Filter getFilter()
    {
        return filter;
    }
}
