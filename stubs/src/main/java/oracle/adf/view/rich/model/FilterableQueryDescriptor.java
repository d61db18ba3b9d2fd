// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.model;

public class FilterableQueryDescriptor extends oracle.adf.view.rich.model.QueryDescriptor {
    public FilterableQueryDescriptor() {}
    public void addCriterion(java.lang.String name) {}
    public void changeMode(oracle.adf.view.rich.model.QueryDescriptor.QueryMode mode) {}
    public oracle.adf.view.rich.model.ConjunctionCriterion getConjunctionCriterion() { return new oracle.adf.view.rich.model.ConjunctionCriterion(); }
    public oracle.adf.view.rich.model.AttributeCriterion getCurrentCriterion() { return new oracle.adf.view.rich.model.AttributeCriterion(); }
    public java.util.Map<java.lang.String, java.lang.Object> getFilterCriteria() { return new java.util.HashMap<>(); }
    public java.util.Map<java.lang.String, java.util.Set<oracle.adf.view.rich.model.FilterableQueryDescriptor.FilterFeature>> getFilterFeatures() { return new java.util.HashMap<>(); }
    public java.lang.String getName() { return null; }
    public java.util.Map<java.lang.String, java.lang.Object> getUIHints() { return new java.util.HashMap<>(); }
    public void removeCriterion(oracle.adf.view.rich.model.Criterion criterion) {}
    public void setCurrentCriterion(oracle.adf.view.rich.model.AttributeCriterion attrCriterion) {}
    public void setFilterCriteria(java.util.Map<java.lang.String, java.lang.Object> filterCriteria) {}
    public void setFilterFeatures(java.util.Map<java.lang.String, java.util.Set<oracle.adf.view.rich.model.FilterableQueryDescriptor.FilterFeature>> filterFeaturesMap) {}
    public static class FilterFeature {
        public static final oracle.adf.view.rich.model.FilterableQueryDescriptor.FilterFeature CASE_INSENSITIVE = new oracle.adf.view.rich.model.FilterableQueryDescriptor.FilterFeature();
        public static final java.lang.Object CASE_SENSITIVE = null;
        public FilterFeature() {}
    }
}
