// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; it holds no criteria of its own (its subclasses do).
package oracle.adf.view.rich.model;

public class ConjunctionCriterion {
    public ConjunctionCriterion() {}
    public java.util.List<oracle.adf.view.rich.model.Criterion> getCriterionList() { return new java.util.ArrayList<>(); }
    public static class Conjunction {
        public static final oracle.adf.view.rich.model.ConjunctionCriterion.Conjunction AND = new oracle.adf.view.rich.model.ConjunctionCriterion.Conjunction();
        public static final oracle.adf.view.rich.model.ConjunctionCriterion.Conjunction NONE = new oracle.adf.view.rich.model.ConjunctionCriterion.Conjunction();
        public static final oracle.adf.view.rich.model.ConjunctionCriterion.Conjunction OR = new oracle.adf.view.rich.model.ConjunctionCriterion.Conjunction();
        public Conjunction() {}
    }
}
