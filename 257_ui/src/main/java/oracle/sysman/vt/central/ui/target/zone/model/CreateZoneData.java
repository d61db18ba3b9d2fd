package oracle.sysman.vt.central.ui.target.zone.model;

import java.util.List;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

/**
 * Backing data for the create-zone page: general info, member server pools and an optional parent
 * OVM Manager.
 */
public class CreateZoneData extends EMObject
{
    private String ovmManagerName;
    private ZoneGenInfo zoneGenInfo;
    private ZoneVSPData zoneVSPData;
    private boolean displaySSAFlag;

    @Override
    public void initializeData()
    {
        super.initializeData();

        // Both children are created before the parent manager is looked up, because the lookup may
        // write into zoneVSPData.
        zoneGenInfo = new ZoneGenInfo();

        zoneVSPData = new ZoneVSPData();
        zoneVSPData.initializeData();

        // see if there is a parent OVM Manager specified in scope.; if yes, set the zone owner in the model and UI
        ovmManagerName = (String) AdfUtil.resolveVariable("viewScope.keyAttrs.ovmManager");
        // A blank or whitespace-only name leaves ovmManagerName trimmed but unchecked, so it is
        // never passed to the VSP model.
        if (ovmManagerName != null)
        {
            ovmManagerName = ovmManagerName.trim();
            if (ovmManagerName.length() > 0)
            {
                ZoneModel zoneModel = new ZoneModel();
                if (zoneModel.checkOVMManagerExist(ovmManagerName))
                {
                    // set the parent ovm manager in the VSP model
                    zoneVSPData.setParentOVMManager(ovmManagerName);
                }
                else
                {
                    // set the sesarch filed to empty for ovm manager that does not exist anymore
                    ovmManagerName = null;
                }
            }
        }
        
        // Read once per initialization; later installs are not seen until the data is initialized
        // again.
        displaySSAFlag = VtCentralUiUtil.isSSAAddOnInstalled();
    }
    
    public boolean isDisplaySSAFlag()
    {
    		return displaySSAFlag;
    }

    public ZoneGenInfo getZoneGenInfo()
    {
        return zoneGenInfo;
    }

    public ZoneVSPData getZoneVSPData()
    {
        return zoneVSPData;
    }

    /**
     * The pool list always comes from the VSP data, so this fails if initializeData has not run.
     */
    public List<VSPBasicInfo> getMemeberVSP()
    {
        return zoneVSPData.getVirtualServerPool();
    }
    
    /**
     * Keeps the field and the VSP model's parent in step; there is no existence check here, unlike
     * initializeData.
     */
    public void setOvmManagerName(String ovmManagerName)
    {
        this.ovmManagerName = ovmManagerName;
        // set the parent ovm manager in the VSP model
        zoneVSPData.setParentOVMManager(this.ovmManagerName);
    }

    public String getOvmManagerName()
    {
        return ovmManagerName;
    }
}
