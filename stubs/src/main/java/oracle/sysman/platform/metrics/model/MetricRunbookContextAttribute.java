// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.metrics.model;

public class MetricRunbookContextAttribute {
    public MetricRunbookContextAttribute() {}
    public MetricRunbookContextAttribute(java.lang.String id, java.lang.String name, java.lang.String description, java.lang.String value, oracle.sysman.platform.metrics.model.MetricRunbookContextAttributeDataType dataType) {}
}
