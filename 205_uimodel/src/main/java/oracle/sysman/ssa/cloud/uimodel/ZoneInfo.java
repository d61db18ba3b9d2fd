/*
 * Holds one zone's name, type and capacity percentage. Setting the capacity also sets a gauge
 * length, which is the percentage scaled onto MAX_GAUGE_LENGTH units.
 */
package oracle.sysman.ssa.cloud.uimodel;

/**
 * Helper class to handle zone info.
 *
 */
public class ZoneInfo {

    private static int MAX_GAUGE_LENGTH = 50;
    private String m_zoneName;
    private String m_zoneType;
    private Double m_capacityPct;
    private int m_gaugeLength;

    /**
     * Capacity and gauge length start unset (null and 0) until setCapacityPct is called.
     */
    ZoneInfo(String zoneName, String zoneType) {
        setZoneName(zoneName);
        setZoneType(zoneType);
    }

    public void setZoneName(String zoneName) {
        m_zoneName = zoneName;
    }

    public String getZoneName() {
        return m_zoneName;
    }

    public void setZoneType(String zoneType) {
        m_zoneType = zoneType;
    }

    public String getZoneType() {
        return m_zoneType;
    }

    /**
     * capacityPct must not be null, because it is unboxed for the arithmetic. The cast truncates
     * the result: 37.0 gives 37*50/100 = 18.5, so the gauge is 18, and 100.0 gives the full 50.
     */
    public void setCapacityPct(Double capacityPct) {
        m_capacityPct = capacityPct;
        // scale the percentage onto a gauge of MAX_GAUGE_LENGTH units
        m_gaugeLength = (int) (capacityPct * MAX_GAUGE_LENGTH / 100);
    }

    public Double getCapacityPct() {
        return m_capacityPct;
    }
    
    public int getGaugeLength(){
        return m_gaugeLength;
    }
}
