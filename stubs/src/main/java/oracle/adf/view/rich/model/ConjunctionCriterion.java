// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.model;

public class ConjunctionCriterion {
    public ConjunctionCriterion() {}
    public oracle.adf.view.rich.model.CriterionList getCriterionList() { return new oracle.adf.view.rich.model.CriterionList(); }
    public static class Conjunction {
        public static final oracle.adf.view.rich.model.ConjunctionCriterion.Conjunction AND = new oracle.adf.view.rich.model.ConjunctionCriterion.Conjunction();
        public static final oracle.adf.view.rich.model.ConjunctionCriterion.Conjunction NONE = new oracle.adf.view.rich.model.ConjunctionCriterion.Conjunction();
        public static final oracle.adf.view.rich.model.ConjunctionCriterion.Conjunction OR = new oracle.adf.view.rich.model.ConjunctionCriterion.Conjunction();
        public Conjunction() {}
    }
}
