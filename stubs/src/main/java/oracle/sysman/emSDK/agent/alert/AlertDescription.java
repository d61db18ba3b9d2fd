// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.alert;

public class AlertDescription {
    public AlertDescription() {}
    public AlertDescription(java.lang.Object a0, java.lang.String a1, java.lang.Object a2, oracle.sysman.emSDK.agent.alert.AlertDescription.AlertSeverity severity, java.lang.String a4, java.lang.Object a5, java.lang.Object a6, java.lang.String itemName, java.lang.Object a8) {}
    public static class AlertSeverity {
        public static final java.lang.Object SEVERITY_CLEAR = null;
        public static final oracle.sysman.emSDK.agent.alert.AlertDescription.AlertSeverity SEVERITY_CRITICAL = new oracle.sysman.emSDK.agent.alert.AlertDescription.AlertSeverity();
        public AlertSeverity() {}
    }
    public static class AlertType {
        public static final java.lang.Object METRIC_COLLECTION_ALERT = null;
        public static final java.lang.Object METRIC_THRESHOLD_ALERT = null;
        public AlertType() {}
    }
}
