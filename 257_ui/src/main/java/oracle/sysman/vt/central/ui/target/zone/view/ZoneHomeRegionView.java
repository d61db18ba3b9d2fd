/*
 * Gives pages the zone home region data, read from the current ADF page flow scope under
 * "zoneRegionData".
 */
package oracle.sysman.vt.central.ui.target.zone.view;

import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.vt.central.ui.target.zone.model.ZoneHomeRegionData;

/**
 * ZoneHomeRegionView
 */

public class ZoneHomeRegionView {
    //public constructor
    public ZoneHomeRegionView() {
        super();
    }
    //getter
    public ZoneHomeRegionData getZoneRegionData(){
        // Nothing is cached, so each call reads the scope again.
        AdfFacesContext adfContext = AdfFacesContext.getCurrentInstance();
        return (ZoneHomeRegionData)adfContext.getPageFlowScope().get("zoneRegionData");
    }
}
