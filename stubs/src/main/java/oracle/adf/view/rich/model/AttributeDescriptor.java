// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.model;

public class AttributeDescriptor {
    public AttributeDescriptor() {}
    public java.lang.Object getLabel() { return null; }
    public java.lang.String getName() { return null; }
    public static class ComponentType {
        public static final oracle.adf.view.rich.model.AttributeDescriptor.ComponentType inputDate = new oracle.adf.view.rich.model.AttributeDescriptor.ComponentType();
        public static final oracle.adf.view.rich.model.AttributeDescriptor.ComponentType inputListOfValues = new oracle.adf.view.rich.model.AttributeDescriptor.ComponentType();
        public static final oracle.adf.view.rich.model.AttributeDescriptor.ComponentType inputNumberSpinbox = new oracle.adf.view.rich.model.AttributeDescriptor.ComponentType();
        public static final oracle.adf.view.rich.model.AttributeDescriptor.ComponentType inputText = new oracle.adf.view.rich.model.AttributeDescriptor.ComponentType();
        public static final oracle.adf.view.rich.model.AttributeDescriptor.ComponentType selectManyChoice = new oracle.adf.view.rich.model.AttributeDescriptor.ComponentType();
        public static final oracle.adf.view.rich.model.AttributeDescriptor.ComponentType selectOneChoice = new oracle.adf.view.rich.model.AttributeDescriptor.ComponentType();
        public ComponentType() {}
    }
    public static class Operator {
        public Operator() {}
        public Operator(oracle.sysman.ssa.taas.ui.common.quickquery.AttributeDescriptorImpl a0) {}
        public java.lang.String getLabel() { return null; }
    }
}
