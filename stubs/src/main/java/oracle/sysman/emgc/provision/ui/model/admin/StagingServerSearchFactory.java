// Stand-in for a class of the project's own package emgc.provision.ui.model.admin (part 027) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.admin;

public class StagingServerSearchFactory extends oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory {
    public StagingServerSearchFactory() { super(null); }
    public StagingServerSearchFactory(int a0) { super(null); }
    public oracle.sysman.emgc.provision.ui.model.search.AbstractSearch newSearch(oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory.SearchModeType searchType, java.lang.String rootPage, oracle.sysman.emgc.provision.ui.model.search.AbstractSearch priorSearch) throws oracle.sysman.emgc.provision.util.LocalizedException { return null; }
    public oracle.sysman.emgc.provision.ui.model.search.AbstractSearchController getSearchController(oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory.SearchModeType searchType) throws oracle.sysman.emgc.provision.util.LocalizedException { return null; }
    public oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory.SearchModeType getOtherMode(oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory.SearchModeType thisMode) throws oracle.sysman.emgc.provision.util.LocalizedException { return null; }
}
