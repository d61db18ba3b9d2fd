// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements;

public class Product {
    public Product() {}
    public java.lang.String getFullVersion() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getName(java.util.Locale a0) { return null; }
    public java.lang.String getProductClass() { return null; }
    public java.lang.String getProductURL() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product.ProductProperty> getProperties() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product.ProductProperty getProperty(java.lang.String a0) { return new oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product.ProductProperty(); }
    public java.lang.String getVendor() { return null; }
    public java.lang.String getVendorURL() { return null; }
    public java.lang.String getVersion() { return null; }
    public boolean isEMAgent() { return false; }
    public static class ProductProperty {
        public ProductProperty() {}
        public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product.PropertyCategory getCategory() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product.PropertyCategory(); }
        public java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product.PropertyConstraint> getConstraints() { return new java.util.ArrayList<>(); }
        public java.lang.String getDefaultValue() { return null; }
        public java.lang.String getDefaultValue(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption a0) { return null; }
        public java.lang.String getDescription() { return null; }
        public java.lang.String getDescription(java.util.Locale locale) { return null; }
        public java.lang.String getKey() { return null; }
        public java.lang.String getName() { return null; }
        public java.lang.String getName(java.util.Locale locale) { return null; }
        public java.lang.Object getType() { return null; }
        public boolean isConfigurable() { return false; }
        public boolean isRequired() { return false; }
        public boolean isSecret() { return false; }
        public boolean validate(java.lang.String value) { return false; }
    }
    public static class PropertyCategory {
        public PropertyCategory() {}
        public java.lang.String getName() { return null; }
        public java.lang.String getName(java.util.Locale locale) { return null; }
    }
    public static class PropertyConstraint {
        public PropertyConstraint() {}
        public java.lang.Object getConstraint() { return null; }
        public java.lang.Object getConstraintType() { return null; }
    }
    public static class PropertyConstraintType {
        public static final java.lang.Object LIST_OF_VALUES = null;
        public PropertyConstraintType() {}
    }
    public static class PropertyType {
        public static final java.lang.Object BOOLEAN = null;
        public static final java.lang.Object INTEGER = null;
        public static final java.lang.Object REAL = null;
        public static final java.lang.Object STRING = null;
        public PropertyType() {}
    }
}
