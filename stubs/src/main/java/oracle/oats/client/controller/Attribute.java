// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.oats.client.controller;

public class Attribute {
    public Attribute() {}
    public Attribute(oracle.oats.services.SettingsManager.ISettingsNamespace settingNamespace) {}
    public java.lang.String getAttributeName() { return null; }
    public java.util.List getChoices() { return new java.util.ArrayList<>(); }
    public java.lang.String getColumnName() { return null; }
    public java.util.List<oracle.oats.core.PropertyDependency> getDependencies() { return new java.util.ArrayList<>(); }
    public java.lang.Object getDisplayType() { return null; }
    public java.lang.Object getVarType() { return null; }
    public static oracle.oats.client.controller.Attribute[] sort(java.util.Map attributes) { return new oracle.oats.client.controller.Attribute[0]; }
    public static class DisplayType {
        public static final java.lang.Object LABEL = null;
        public static final java.lang.Object NONE = null;
        public static final java.lang.Object PASSWORD = null;
        public DisplayType() {}
    }
    public static class VarType {
        public static final java.lang.Object BOOL = null;
        public VarType() {}
    }
}
