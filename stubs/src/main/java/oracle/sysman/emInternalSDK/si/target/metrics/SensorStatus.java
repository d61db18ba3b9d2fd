// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class SensorStatus {
    private java.lang.Object sensorId;
    private java.lang.Number value;
    public SensorStatus() {}
    public java.lang.Object getSensorId() { return sensorId; }
    public java.lang.Number getValue() { return value; }
    public void setSensorId(java.lang.Object sensorId) { this.sensorId = sensorId; }
    public void setValue(java.lang.Number value) { this.value = value; }
}
