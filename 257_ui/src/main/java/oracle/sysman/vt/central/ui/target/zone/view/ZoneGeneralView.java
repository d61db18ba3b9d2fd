/*
 * Backs a zone's general page by lazily reading the zone's general data from the ADF page flow
 * scope under "zoneGeneralData" and turning its SSA flag into a localized yes or no message.
 */
package oracle.sysman.vt.central.ui.target.zone.view;

import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.vt.central.ui.target.zone.model.ZoneGeneralData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

public class ZoneGeneralView {
    private ZoneGeneralData zoneGeneralData;
    //constructor
    public ZoneGeneralView(){
    }
    //getter
    public ZoneGeneralData getData(){
        // The lookup result is cached in the field; a null result is not, so the next call looks
        // again.
        if (zoneGeneralData == null){
            AdfFacesContext adfContext = AdfFacesContext.getCurrentInstance();
            zoneGeneralData = (ZoneGeneralData)adfContext.getPageFlowScope().get("zoneGeneralData");
        }
        return zoneGeneralData;
    }
    
    public String getSSAAavalible(){
        String msgKey = "";
        // Needs the page flow scope entry to be present.
        if (getData().getZoneGenInfo().isSSAZone()){
            msgKey = "VT_ZONE_SSA_AVAILABLE_YES";
            }
           else
               msgKey ="VT_ZONE_SSA_AVAILABLE_NO";
           return VtCentralUiUtil.getVtCentralUIMsg(msgKey);
            }
        }
