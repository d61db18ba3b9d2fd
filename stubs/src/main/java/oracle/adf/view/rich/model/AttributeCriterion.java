// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.model;

public class AttributeCriterion extends oracle.adf.view.rich.model.Criterion {
    public AttributeCriterion() {}
    public oracle.adf.view.rich.model.AttributeDescriptor getAttribute() { return new oracle.adf.view.rich.model.AttributeDescriptor(); }
    public java.util.List getValues() { return new java.util.ArrayList<>(); }
}
