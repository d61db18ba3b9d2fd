/*
 * Carries a zone name and type into the service instances region. Both fields start null, and a
 * fresh instance with both null is what the Show All action passes.
 */
package oracle.sysman.ssa.cloud.ui.admin.instance;

/**
 * Param Bean for the Service Instance Region
 *
 */
public class ServiceInstancesRegionParam {
    private String zoneName;
    private String zoneType;

    public ServiceInstancesRegionParam() {
        super();
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneType(String zoneType) {
        this.zoneType = zoneType;
    }

    public String getZoneType() {
        return zoneType;
    }
}
