// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.oats.core;

public class PropertyDependency {
    public PropertyDependency() {}
    public java.lang.String getRootField() { return null; }
    public java.lang.Object getRootValue() { return null; }
    public java.lang.Object getTargetAction() { return null; }
    public java.lang.String getTargetField() { return null; }
    public java.lang.String getTargetValue() { return null; }
}
