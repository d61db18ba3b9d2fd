package oracle.sysman.xa.common.restfulapi.pojo;

import java.util.List;

public class AHFMetricCollection {
    private String[] collections;
    private String[] metrics;
    private String targetType;
    private List<String> targets;

    public String[] getCollections() {
        return collections;
    }

    public String[] getMetrics() {
        return metrics;
    }

    public String getTargetType() {
        return targetType;
    }

    public List<String> getTargets() {
        return targets;
    }
}
