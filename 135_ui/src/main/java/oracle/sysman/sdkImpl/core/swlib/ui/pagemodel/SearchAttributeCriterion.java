package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

public class SearchAttributeCriterion {
    private SearchQueryPageDef.SearchFieldDef searchFieldDef;

    public SearchQueryPageDef.SearchFieldDef getSearchFieldDef() {
        return searchFieldDef;
    }
}
