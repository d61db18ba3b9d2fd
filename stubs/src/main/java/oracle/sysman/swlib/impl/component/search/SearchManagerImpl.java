// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.impl.component.search;

public class SearchManagerImpl extends oracle.sysman.emSDK.swlib.component.search.SearchManager {
    public SearchManagerImpl() {}
    public oracle.sysman.emSDK.swlib.component.search.Filter createTenantFilter(java.util.List<oracle.sysman.core.sec.tenancy.beans.EMTenant> tlist) { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    public oracle.sysman.emSDK.swlib.component.ComponentSummary[] search(oracle.sysman.emSDK.swlib.component.search.Filter filter, boolean m_latest, boolean a2) { return new oracle.sysman.emSDK.swlib.component.ComponentSummary[0]; }
    public oracle.sysman.emSDK.swlib.component.ComponentSummary[] search(oracle.sysman.emSDK.swlib.component.search.Filter filter, boolean m_latest, boolean a2, java.util.EnumSet renderedColumns) { return new oracle.sysman.emSDK.swlib.component.ComponentSummary[0]; }
}
