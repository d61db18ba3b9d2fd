/*
 * Assembles the zone home page regions for the target whose name and type sit in the page flow
 * scope. The constructor reads those two values and then calls initializeData(), which builds
 * fresh general, resources, storage and network profile objects, each given the same name and type
 * and initialized at once. The name and type setters only change this object's fields, so
 * initializeData() must be called afterwards to rebuild the regions for the new target.
 */
package oracle.sysman.vt.central.ui.target.zone.model;

import java.io.Serializable;

import oracle.adf.view.rich.context.AdfFacesContext;

public class ZoneHomeRegionData implements Serializable
{
    private String targetName;
    private String targetType;
    private ZoneGeneralData zoneGeneralData;
    private ZoneResourcesData zoneResourceData;
    private ZoneStorageData zoneStorageData;
    private ZoneNPData zoneNPData;

    // ~ Methods ----------------------------------------------------------------------------

    public ZoneHomeRegionData()
    {
        // get the target name and target type from page level variable
        AdfFacesContext adfContext = AdfFacesContext.getCurrentInstance();

        // Both values are cast to String and are null when the page flow scope lacks them; they
        // are then passed to every child object.
        targetName = (String) adfContext.getPageFlowScope().get("targetName");
        targetType = (String) adfContext.getPageFlowScope().get("targetType");

        initializeData();
    }

    public void initializeData()
    {
        // TODO can set the target name and target type here and let child method get it rather than
        // passing them
        zoneGeneralData = new ZoneGeneralData(getTargetName(), getTargetType());
        zoneGeneralData.initializeData();

        zoneResourceData = new ZoneResourcesData(getTargetName(), getTargetType());
        zoneResourceData.initializeData();
        
        zoneStorageData = new ZoneStorageData(getTargetName(), getTargetType());
        zoneStorageData.initializeData();
        
        zoneNPData = new ZoneNPData(getTargetName(), getTargetType());
        zoneNPData.initializeData();
    }

    public ZoneGeneralData getZoneGeneralData()
    {
        return zoneGeneralData;
    }

    public ZoneResourcesData getZoneResourceData()
    {
        return zoneResourceData;
    }
    
    public ZoneStorageData getZoneStorageData()
    {
        return zoneStorageData;
        
    }

    public ZoneNPData getZoneNPData()
    {
        return zoneNPData;
    }

    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    public String getTargetName()
    {
        return targetName;
    }

    public void setTargetType(String targetType)
    {
        this.targetType = targetType;
    }

    public String getTargetType()
    {
        return targetType;
    }
}
