package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

public class SearchAttributeCriterion extends oracle.adf.view.rich.model.AttributeCriterion {
    private SearchQueryPageDef.SearchFieldDef searchFieldDef;
    public SearchAttributeCriterion(SearchQueryPageDef.SearchFieldDef searchFieldDef) {
        this.searchFieldDef = searchFieldDef;
    }

    public SearchQueryPageDef.SearchFieldDef getSearchFieldDef() {
        return searchFieldDef;
    }
}
