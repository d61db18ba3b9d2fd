// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.ssa.cloudapi;

public class MetricInfo {
    private java.lang.String name;
    private java.lang.Object type;
    private java.lang.Object valueType;
    private java.lang.String providerType;
    private java.lang.String instanceTypeName;
    private boolean isTotalCountSupported;
    public MetricInfo() {}
    public MetricInfo(java.lang.String metricName, java.lang.String metricDescription, oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo.Type metricType, oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo.ValueType metricValueType, boolean range, java.lang.String provider, java.lang.String instance, java.lang.String metricGroup, java.lang.String metricColumn, boolean isTotalCountSupported) { this(metricName, metricDescription, metricType, metricValueType, range, provider, instance, metricGroup, metricColumn); this.isTotalCountSupported = isTotalCountSupported; }
    public MetricInfo(java.lang.String metricName, java.lang.String metricDescription, oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo.Type metricType, oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo.ValueType metricValueType, boolean range, java.lang.String provider, java.lang.String instance, java.lang.String metricGroup, java.lang.String metricColumn, java.lang.String multipartKeyMaxIndex, boolean isTotalCountSupported) { this(metricName, metricDescription, metricType, metricValueType, range, provider, instance, metricGroup, metricColumn); this.isTotalCountSupported = isTotalCountSupported; }
    public MetricInfo(java.lang.String name, java.lang.Object a1, java.lang.Object type, java.lang.Object valueType, boolean a4, java.lang.String providerType, java.lang.String instanceTypeName, java.lang.String a7, java.lang.String a8) { this.name = name; this.type = type; this.valueType = valueType; this.providerType = providerType; this.instanceTypeName = instanceTypeName; }
    public java.lang.String getInstanceTypeName() { return instanceTypeName; }
    public java.lang.String getMetadataValue(java.lang.String a0) { return null; }
    public java.lang.String getName() { return name; }
    public java.lang.String getProviderType() { return providerType; }
    public java.lang.Object getType() { return type; }
    public java.lang.Object getValueType() { return valueType; }
    public boolean isIsTotalCountSupported() { return isTotalCountSupported; }
    public static class Type {
        public static final java.lang.Object GENERIC = null;
        public static final java.lang.Object MULTIPART = null;
        public Type() {}
        public static oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo.Type getType(java.lang.Object a0) { return new oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo.Type(); }
    }
    public static class ValueType {
        public static final java.lang.Object NUMBER = null;
        public static final java.lang.Object STRING = null;
        public ValueType() {}
        public static oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo.ValueType getType(java.lang.Object a0) { return new oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo.ValueType(); }
    }
}
