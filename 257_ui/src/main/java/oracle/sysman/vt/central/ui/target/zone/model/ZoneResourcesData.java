/*
 * Keeps a zone's name and type and a resources info object that is null until initializeData()
 * sets it to a new ZoneResourcesInfo; each later call replaces it.
 */
package oracle.sysman.vt.central.ui.target.zone.model;

import java.io.Serializable;

public class ZoneResourcesData implements Serializable
{
    private final String targetName;
    private final String targetType;

    private ZoneResourcesInfo zoneResourceInfo;

    public ZoneResourcesData(String zoneName, String zoneType)
    {
        targetName = zoneName;
        targetType = zoneType;
    }

    public void initializeData()
    {
        new ZoneModel();
        zoneResourceInfo = new ZoneResourcesInfo();

    }

    public ZoneResourcesInfo getZoneResourceInfo()
    {
        return zoneResourceInfo;
    }

    public String getTargetName()
    {
        return targetName;
    }

    public String getTargetType()
    {
        return targetType;
    }
}
