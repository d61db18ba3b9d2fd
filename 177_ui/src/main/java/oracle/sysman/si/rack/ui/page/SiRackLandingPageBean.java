/*
 * JSF bean that holds a rack name and exposes the current view locale and the names of the PDU
 * targets contained in that rack.
 */
package oracle.sysman.si.rack.ui.page;

import java.util.Collection;
import java.util.Locale;

import javax.faces.context.FacesContext;

import oracle.sysman.emInternalSDK.core.assetspos.model.service.AssetsPositionMgmtSFImpl;

public class SiRackLandingPageBean {

    public static final String RACK_UI_MSG_BUNDLE = "oracle.sysman.si.rack.ui.SiRackUiMsg";

    private String rackName;

    public SiRackLandingPageBean() { }

    public void setRackName(String rackName) {
        this.rackName = rackName;
    }

    public String getRackName() {
        return rackName;
    }

    public Locale getCurrentLocale() {
        return FacesContext.getCurrentInstance().getViewRoot().getLocale();
    }

    /**
     * Queries the assets-position service for oracle_si_pdu targets inside the oracle_si_rack
     * named rackName, so rackName must be set first.
     */
    public Collection<String> getNamesOfPdus() {
        return AssetsPositionMgmtSFImpl.getInstance().getNamesOfTargetsInsideContainerTarget(getRackName(), "oracle_si_rack", "oracle_si_pdu");
    }
}
