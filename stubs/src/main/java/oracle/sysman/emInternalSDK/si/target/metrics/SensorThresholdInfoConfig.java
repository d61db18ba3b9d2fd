// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class SensorThresholdInfoConfig {
    private java.lang.String lowerCritical;
    private java.lang.String lowerNonRecoverable;
    private java.lang.String lowerWarning;
    private java.lang.Object sensorId;
    private java.lang.String upperCritical;
    private java.lang.String upperNonRecoverable;
    private java.lang.String upperWarning;
    public SensorThresholdInfoConfig() {}
    public java.lang.String getLowerCritical() { return lowerCritical; }
    public java.lang.String getLowerNonRecoverable() { return lowerNonRecoverable; }
    public java.lang.String getLowerWarning() { return lowerWarning; }
    public java.lang.Object getSensorId() { return sensorId; }
    public java.lang.String getUpperCritical() { return upperCritical; }
    public java.lang.String getUpperNonRecoverable() { return upperNonRecoverable; }
    public java.lang.String getUpperWarning() { return upperWarning; }
    public void setLowerCritical(java.lang.String lowerCritical) { this.lowerCritical = lowerCritical; }
    public void setLowerNonRecoverable(java.lang.String lowerNonRecoverable) { this.lowerNonRecoverable = lowerNonRecoverable; }
    public void setLowerWarning(java.lang.String lowerWarning) { this.lowerWarning = lowerWarning; }
    public void setSensorId(java.lang.Object sensorId) { this.sensorId = sensorId; }
    public void setUpperCritical(java.lang.String upperCritical) { this.upperCritical = upperCritical; }
    public void setUpperNonRecoverable(java.lang.String upperNonRecoverable) { this.upperNonRecoverable = upperNonRecoverable; }
    public void setUpperWarning(java.lang.String upperWarning) { this.upperWarning = upperWarning; }
}
