// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class SensorInfoConfig {
    private java.lang.String sensorId;
    private java.lang.String type;
    private java.lang.String units;
    public SensorInfoConfig() {}
    public java.lang.String getSensorId() { return sensorId; }
    public java.lang.String getType() { return type; }
    public java.lang.String getUnits() { return units; }
    public void setSensorId(java.lang.String sensorId) { this.sensorId = sensorId; }
    public void setType(java.lang.String type) { this.type = type; }
    public void setUnits(java.lang.String units) { this.units = units; }
}
