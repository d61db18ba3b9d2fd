/*
 * Holds a zone's general attributes: identity, description, SSA flag, parent manager, and pool and
 * server counts. ZoneModel.getZoneBasicInfo fills the name, GUID, manager name, description and
 * SSA flag; the counts and manager GUID keep their defaults unless their setters are called, and
 * every field starts as null, false or 0.
 */
package oracle.sysman.vt.central.ui.target.zone.model;

import java.io.Serializable;

public class ZoneGenInfo implements Serializable
{
    private String targetGuid = null;
    private String name = null;
    private String description = null;
    /**
     * Read by createZone and editZone in ZoneModel and sent with the zone job as its SSA setting.
     */
    private boolean isSSAZone = false;
    private String ovmManagerGuid = null;
    /**
     * EditZoneData passes this to the VSP data as the zone's parent manager.
     */
    private String ovmManagerName = null;
    private int noOfVSP=0;
    private int noOfVS= 0;

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setDescription(String description)
    {
        this.description= description;
    }

    public String getDescription()
    {
        return description;
    }

    public void setSSAZone(boolean isSSAZone)
    {
        this.isSSAZone = isSSAZone;
    }

    public boolean isSSAZone()
    {
        return isSSAZone;
    }

    public void setNoOfVSP(int noOfVSP)
    {
        this.noOfVSP = noOfVSP;
    }

    public int getNoOfVSP()
    {
        return noOfVSP;
    }

    public void setNoOfVS(int noOfVS)
    {
        this.noOfVS = noOfVS;
    }

    public int getNoOfVS()
    {
        return noOfVS;
    }

    public void setTargetGuid(String targetGuid)
    {
        this.targetGuid = targetGuid;
    }

    public String getTargetGuid()
    {
        return targetGuid;
    }

    public void setOvmManagerGuid(String ovmManagerGuid)
    {
        this.ovmManagerGuid = ovmManagerGuid;
    }

    public String getOvmManagerGuid()
    {
        return ovmManagerGuid;
    }

    public void setOvmManagerName(String ovmManagerName)
    {
        this.ovmManagerName = ovmManagerName;
    }

    public String getOvmManagerName()
    {
        return ovmManagerName;
    }
}
