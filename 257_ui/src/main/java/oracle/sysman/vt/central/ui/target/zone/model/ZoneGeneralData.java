/*
 * Keeps a zone's name and type and a general-info object that stays null until initializeData()
 * runs and then holds a new ZoneGenInfo.
 */
package oracle.sysman.vt.central.ui.target.zone.model;

import java.io.Serializable;

public class ZoneGeneralData implements Serializable
{
    /**
     * Fixed at construction; ZoneHomeRegionData passes its own values, so a name change there
     * takes effect only when it rebuilds this object.
     */
    private final String targetName;
    private final String targetType;

    private ZoneGenInfo zoneGenInfo;

    // ~ Constructors -----------------------------------------------------------------------

    public ZoneGeneralData(String zoneName, String zoneType)
    {
        targetName = zoneName;
        targetType = zoneType;
    }

    // ~ Methods ----------------------------------------------------------------------------

    public void initializeData()
    {
        new ZoneModel();
        
        zoneGenInfo = new ZoneGenInfo();
    }

    public ZoneGenInfo getZoneGenInfo()
    {
        return zoneGenInfo;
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
