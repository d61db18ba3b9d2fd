// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the attribute values set on it (the media type it is made with under INSTANCE_MEDIA_TYPE) and gives them back; the rest does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi;

public class InstanceType {
    public java.lang.String DESCRIPTION;
    public static final java.lang.String INSTANCE_MEDIA_TYPE = "INSTANCE_MEDIA_TYPE";
    public java.lang.String MEDIA_TYPE;
    public java.lang.String METRICS;
    public java.lang.String RESOURCE_URI;
    private final java.util.Map<java.lang.String, java.lang.Object> attributes = new java.util.HashMap<>();
    public InstanceType() {}
    public InstanceType(java.lang.Object provider, java.lang.String name, java.lang.String media_type) { attributes.put(INSTANCE_MEDIA_TYPE, media_type); }
    public void addMetricInfo(oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo metricInfo) {}
    public java.lang.Object getAttributeValue(java.lang.String attribute) { return attributes.get(attribute); }
    protected java.lang.String[] getAttributes() { return new java.lang.String[0]; }
    public void setAttribute(java.lang.String attribute, java.lang.Object targetType) { attributes.put(attribute, targetType); }
    public void setDescription(java.lang.Object a0) {}
    public void simplified() {}
}
