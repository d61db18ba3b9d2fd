// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

public class SearchConjunctionCriterion extends oracle.adf.view.rich.model.ConjunctionCriterion {
    public SearchConjunctionCriterion() {}
    public SearchConjunctionCriterion(oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.SearchQueryPageDef.SavedSearchDef a0) {}
    public void removeCriterion(oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.SearchAttributeCriterion attrCriterion) {}
}
