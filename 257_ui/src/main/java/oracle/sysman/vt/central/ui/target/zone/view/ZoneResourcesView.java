/*
 * Lazily fetches the zone's resource data from the ADF page flow scope under "zoneResourceData",
 * caches it in the field, and exposes it under two getter names.
 */
package oracle.sysman.vt.central.ui.target.zone.view;

import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.vt.central.ui.target.zone.model.ZoneResourcesData;

/**
 * ZoneResourcesView
 */
public class ZoneResourcesView {
    private ZoneResourcesData zoneResourceData;
    public ZoneResourcesView() {
        super();
    }

    public ZoneResourcesData getZoneResourceData() {
        // A null result is not kept, so a later call tries the scope again.
        if(zoneResourceData==null){
            AdfFacesContext adfContext = AdfFacesContext.getCurrentInstance();
            zoneResourceData = (ZoneResourcesData)adfContext.getPageFlowScope().get("zoneResourceData");
        }
        return zoneResourceData;
    }
    
    /**
     * Same object as getZoneResourceData, so a page may bind to either name.
     */
    public ZoneResourcesData getData() {
        return this.getZoneResourceData();
    }
}
