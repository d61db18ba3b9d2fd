// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype;

public class AttributesExtension {
    public AttributesExtension() {}
    public java.util.List<oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.AttributesExtension.Attribute> getAttribute() { return new java.util.ArrayList<>(); }
    public static class Attribute {
        public Attribute() {}
        public java.lang.String getDisplayString() { return null; }
        public oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.AttributesExtension.Attribute.MetricsBased getMetricsBased() { return new oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.AttributesExtension.Attribute.MetricsBased(); }
        public oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.AttributesExtension.Attribute.PropertyBased getPropertyBased() { return new oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.AttributesExtension.Attribute.PropertyBased(); }
        public static class MetricsBased {
            public MetricsBased() {}
            public java.lang.String getMetricColumnName() { return null; }
            public java.lang.String getMetricGroupName() { return null; }
        }
        public static class PropertyBased {
            public PropertyBased() {}
            public java.lang.String getPropertyName() { return null; }
        }
    }
}
