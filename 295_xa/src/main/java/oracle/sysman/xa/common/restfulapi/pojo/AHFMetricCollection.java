package oracle.sysman.xa.common.restfulapi.pojo;

public class AHFMetricCollection {
    private Object[] collections;
    private Object[] metrics;
    private String targetType;
    private Iterable<String> targets;

    public Object[] getCollections() {
        return collections;
    }

    public Object[] getMetrics() {
        return metrics;
    }

    public String getTargetType() {
        return targetType;
    }

    public Iterable<String> getTargets() {
        return targets;
    }
}
