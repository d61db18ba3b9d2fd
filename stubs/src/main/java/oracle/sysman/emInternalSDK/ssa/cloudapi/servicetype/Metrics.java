// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype;

public class Metrics {
    public Metrics() {}
    public oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.Metrics.Availability getAvailability() { return new oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.Metrics.Availability(); }
    public java.util.List<oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.Metrics.Metric> getMetric() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.RueiMetric getRueiMetric() { return new oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.RueiMetric(); }
    public static class Availability {
        public Availability() {}
        public oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.Metrics.Availability.AvailabilityTargetRelationship getAvailabilityTargetRelationship() { return new oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.Metrics.Availability.AvailabilityTargetRelationship(); }
        public boolean isIsEnabled() { return false; }
        public static class AvailabilityTargetRelationship {
            public AvailabilityTargetRelationship() {}
            public java.lang.String getAssociation() { return null; }
            public java.lang.String getTargetType() { return null; }
            public boolean isIsTargetTypeSourceOfAssoc() { return false; }
        }
    }
    public static class Metric {
        public Metric() {}
        public java.lang.String getDesc() { return null; }
        public java.lang.String getMetricColumn() { return null; }
        public java.lang.String getMetricGroup() { return null; }
        public java.lang.Object getMetricType() { return null; }
        public java.lang.Object getMetricValueType() { return null; }
        public java.lang.String getMultipartKeyMaxIndex() { return null; }
        public java.lang.String getName() { return null; }
        public boolean isIsEnabled() { return false; }
        public java.lang.Boolean isIsTotalCountSupported() { return null; }
        public boolean isRange() { return false; }
    }
}
