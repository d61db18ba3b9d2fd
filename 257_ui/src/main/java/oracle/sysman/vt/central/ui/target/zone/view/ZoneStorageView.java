/*
 * Lazily loads the zone's storage data from the ADF page flow scope under "zoneStorageData",
 * caches it, and exposes its storage list for display.
 */
package oracle.sysman.vt.central.ui.target.zone.view;

import java.util.List;

import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.vt.central.ui.target.zone.model.StorageBasicInfo;
import oracle.sysman.vt.central.ui.target.zone.model.ZoneStorageData;

public class ZoneStorageView{
    private ZoneStorageData zoneStorageData;

    public ZoneStorageView() {
    }
    public ZoneStorageData getZoneStorageData(){
        // Only a non-null lookup result stops further lookups.
        if (zoneStorageData == null){
            AdfFacesContext adfContext = AdfFacesContext.getCurrentInstance();
            zoneStorageData = (ZoneStorageData)adfContext.getPageFlowScope().get("zoneStorageData");
        }
        return zoneStorageData;
    }
    
    
    /**
     * Goes through the lazy getter, so it needs the scope entry to exist.
     */
    public List<StorageBasicInfo> getStorage(){
        return getZoneStorageData().getStorages();
    } 
}
