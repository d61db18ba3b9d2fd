/*
 * Holds network profile data handed in through the setter and exposes its network profile list for
 * display, without reading any scope.
 */
package oracle.sysman.vt.central.ui.target.zone.view;

import java.util.List;

import oracle.sysman.vt.central.ui.target.zone.model.NetworkProfileBasicInfo;
import oracle.sysman.vt.central.ui.target.zone.model.ZoneNPData;

public class ZoneNPView {
    private ZoneNPData zoneNPData;
    public void setZoneNPData(ZoneNPData zoneNPData) {
        this.zoneNPData = zoneNPData;
    }

    public ZoneNPData getZoneNPData() {
        return zoneNPData;
    }
    
    public ZoneNPView() {
    }
    
    /**
     * setZoneNPData must have been called first, since the field starts out null.
     */
    public List<NetworkProfileBasicInfo> getNetworkProfile(){
        return zoneNPData.getNetworkProfile();
     }
}
