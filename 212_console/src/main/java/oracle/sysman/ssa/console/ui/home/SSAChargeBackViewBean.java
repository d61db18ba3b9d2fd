/*
 * Handles the chargeback page's actions and zone selection, then re-renders the affected regions.
 * Each handler maps the source component id to a service type, fetches the matching view-scoped
 * SSAChargeBackModelBean via getModel, and reads or updates it. Date-range errors are raised as
 * EMApplicationException instead of refreshing the region.
 */
package oracle.sysman.ssa.console.ui.home;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.fragment.RichRegion;
import oracle.jbo.domain.Date;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.ui.setup.SSASetupViewHelper;

public class SSAChargeBackViewBean {

    private RichRegion chargebackRegion;

    private RichRegion chargebackPlanRegion;

    public SSAChargeBackViewBean() {

    }

    /**
     * The source id decides which model is validated: dp_shccb1 maps to DBaaS, mw_shccb1 maps to
     * MWaaS, and any other id leaves the type empty, which getModel also treats as the IaaS model.
     */
    public void onClickGetChargeBackButton(ActionEvent returnEvent) {
        final UIComponent source = (UIComponent)returnEvent.getSource();
        final String srcId = source.getId();
        String servicType="";
        if("dp_shccb1".equals(srcId))
        {
            servicType="DBaaS";
        }
        else if("mw_shccb1".equals(srcId))
        {
            servicType="MWaaS";
        }
        if (!validStartnEndDate(servicType)) {
          String msg =SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_CHARGETREND_DATE_RANGE_INVALID");
          final LocalizedMessage summaryMsg = new LocalizedMessage(msg);
          final LocalizedMessage detailedMsg = new LocalizedMessage(msg);
          final EMApplicationExceptionMessage emAppExMsg =
                  new EMApplicationExceptionMessage(MessageType.ERROR, summaryMsg,
                          detailedMsg);
          final EMApplicationException emAppEx =
                  new EMApplicationException(emAppExMsg);
          throw emAppEx;
        }
        // Only repainted after validation passes, so an invalid range leaves the old chart shown.
        AdfUtil.addPartialTarget(getChargebackRegion());
    }

    /**
     * Stores the newly picked zone in the model and reloads its charge plan, then repaints the
     * plan container. Because servicType is either DBaaS or empty here, getModel returns the IaaS
     * model in both branches.
     */
    public void processZoneChange(ValueChangeEvent event) {
     
        UIComponent pslCtr = null;

        final UIComponent source = (UIComponent)event.getSource();
        final String srcId = source.getId();
        String servicType="";    
        if("db_slczon".equals(srcId))
        {
          servicType="DBaaS";
          // findComponent resolves the id relative to the source's naming container.
          pslCtr = source.findComponent("db_cbapsl1");
        }
        else
        {
          pslCtr = source.findComponent("cbapsl2");
        }
        
        final SSAUserZone zone = (SSAUserZone)event.getNewValue();
        SSAChargeBackModelBean model =getModel(servicType);
        model.setSelectedZone(zone);
        model.loadChargePlanForSeldZoneData();
        AdfUtil.addPartialTarget(pslCtr);
    }

    /**
     * Returns false only when both dates are set and the start is strictly after the end; equal
     * dates, or either date null, count as valid.
     */
    public boolean validStartnEndDate(String serviceType) {
        SSAChargeBackModelBean model =getModel(serviceType);
        final Date stDate =model.getCbaStartDate();
        final Date endDate =model.getCbaEndDate();
        if (stDate != null && endDate != null) {
            if (stDate.getValue().after(endDate.getValue())) {
                return false;
            }
        }
        return true;
    }

    public void setChargebackRegion(RichRegion chargebackRegion) {
        this.chargebackRegion = chargebackRegion;
    }

    public RichRegion getChargebackRegion() {
        return chargebackRegion;
    }

    public void setChargebackPlanRegion(RichRegion chargebackPlanRegion) {
        this.chargebackPlanRegion = chargebackPlanRegion;
    }

    public RichRegion getChargebackPlanRegion() {
        return chargebackPlanRegion;
    }
    /**
     * MWaaS selects the ssa_mwaas bean; every other value, including DBaaS and the empty string,
     * selects ssa_iaas. It tries EMObjectUtil first and falls back to resolving the EL expression
     * through AdfUtil.
     */
    private SSAChargeBackModelBean getModel(String serviceType)
    {
        SSAChargeBackModelBean model =null;
        if ("MWaaS".equals(serviceType)) {
          model =
                  (SSAChargeBackModelBean)EMObjectUtil.getEMObject("viewScope.ssa_mwaas_ChargeBackModel");
          if(model==null) {
            model = (SSAChargeBackModelBean)AdfUtil.resolveVariable("viewScope.ssa_mwaas_ChargeBackModel");
          }
        }
        else
        {
          model =
                  (SSAChargeBackModelBean)EMObjectUtil.getEMObject("viewScope.ssa_iaas_chargeBackModel");
          if(model==null) {
            model = (SSAChargeBackModelBean)AdfUtil.resolveVariable("viewScope.ssa_iaas_chargeBackModel");
          }
        }
        return model;
    }
}
