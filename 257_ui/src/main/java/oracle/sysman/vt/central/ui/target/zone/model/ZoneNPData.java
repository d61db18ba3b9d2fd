/*
 * Keeps a zone's name and type and a list of network profiles that is null until initializeData()
 * runs and empty after it.
 */
package oracle.sysman.vt.central.ui.target.zone.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZoneNPData implements Serializable
{
    private final String targetName;
    private final String targetType;
    private List<NetworkProfileBasicInfo> networkProfiles;

    public ZoneNPData(String zoneName, String zoneType)
    {
        targetName = zoneName;
        targetType = zoneType;
    }

    public void initializeData()
    {
        new ZoneModel();
        
        // Each call replaces the list with a new empty one, dropping anything added earlier
        // through the list returned by the getter.
        networkProfiles = new ArrayList<NetworkProfileBasicInfo>();
    }

    public List<NetworkProfileBasicInfo> getNetworkProfile()
    {
        return networkProfiles;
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
