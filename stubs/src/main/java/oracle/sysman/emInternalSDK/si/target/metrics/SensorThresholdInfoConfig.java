// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class SensorThresholdInfoConfig {
    public SensorThresholdInfoConfig() {}
    public java.lang.String getLowerCritical() { return null; }
    public java.lang.String getLowerNonRecoverable() { return null; }
    public java.lang.String getLowerWarning() { return null; }
    public java.lang.Object getSensorId() { return null; }
    public java.lang.String getUpperCritical() { return null; }
    public java.lang.String getUpperNonRecoverable() { return null; }
    public java.lang.String getUpperWarning() { return null; }
}
