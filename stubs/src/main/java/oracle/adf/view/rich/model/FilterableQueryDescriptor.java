// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.adf.view.rich.model;

public class FilterableQueryDescriptor extends oracle.adf.view.rich.model.QueryDescriptor {
    private oracle.adf.view.rich.model.AttributeCriterion currentCriterion = new oracle.adf.view.rich.model.AttributeCriterion();
    private java.util.Map<java.lang.String, java.lang.Object> m_filterCriteria = new java.util.HashMap<>();
    private java.util.Map<java.lang.String, java.util.Set<oracle.adf.view.rich.model.FilterableQueryDescriptor.FilterFeature>> filterFeatures = new java.util.HashMap<>();
    public FilterableQueryDescriptor() {}
    public void addCriterion(java.lang.String name) {}
    public void changeMode(oracle.adf.view.rich.model.QueryDescriptor.QueryMode mode) {}
    public oracle.adf.view.rich.model.ConjunctionCriterion getConjunctionCriterion() { return new oracle.adf.view.rich.model.ConjunctionCriterion(); }
    public oracle.adf.view.rich.model.AttributeCriterion getCurrentCriterion() { return currentCriterion; }
    public java.util.Map<java.lang.String, java.lang.Object> getFilterCriteria() { return m_filterCriteria; }
    public java.util.Map<java.lang.String, java.util.Set<oracle.adf.view.rich.model.FilterableQueryDescriptor.FilterFeature>> getFilterFeatures() { return filterFeatures; }
    public java.lang.String getName() { return null; }
    public java.util.Map<java.lang.String, java.lang.Object> getUIHints() { return new java.util.HashMap<>(); }
    public void removeCriterion(oracle.adf.view.rich.model.Criterion criterion) {}
    public void setCurrentCriterion(oracle.adf.view.rich.model.AttributeCriterion attrCriterion) { this.currentCriterion = attrCriterion; }
    public void setFilterCriteria(java.util.Map<java.lang.String, java.lang.Object> filterCriteria) { this.m_filterCriteria = filterCriteria; }
    public void setFilterFeatures(java.util.Map<java.lang.String, java.util.Set<oracle.adf.view.rich.model.FilterableQueryDescriptor.FilterFeature>> filterFeaturesMap) { this.filterFeatures = filterFeaturesMap; }
    public static class FilterFeature {
        public static final oracle.adf.view.rich.model.FilterableQueryDescriptor.FilterFeature CASE_INSENSITIVE = new oracle.adf.view.rich.model.FilterableQueryDescriptor.FilterFeature();
        public static final java.lang.Object CASE_SENSITIVE = null;
        public FilterFeature() {}
    }
}
