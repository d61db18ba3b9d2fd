/*
 * Holds one zone's identity as three plain strings: guid, type and name. ZoneRegionViewModel fills
 * only name and type from a selected row, and ZoneRegionView reads them back for the edit and
 * delete flows.
 */
package oracle.sysman.ssa.cloud.ui.admin.zone;

public class ZoneBean {
    public ZoneBean() {
        super();
    }
    
    String zoneGuid;
    String zoneType;
    String zoneName;

    public void setZoneType(String zoneType)
    {
        this.zoneType = zoneType;
    }

    public String getZoneType()
    {
        return zoneType;
    }

    public void setZoneName(String zoneName)
    {
        this.zoneName = zoneName;
    }

    public String getZoneName()
    {
        return zoneName;
    }

    public void setZoneGuid(String zoneGuid)
    {
        this.zoneGuid = zoneGuid;
    }

    public String getZoneGuid()
    {
        return zoneGuid;
    }
}
