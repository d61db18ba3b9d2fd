/*
 * Backing model for the chargeback page that builds its whole state once, after construction. It
 * sets a one-month report window ending now, records the current EM user, and checks whether the
 * CAT add-on is installed and licensed. It then picks which task flows the trend region and the
 * charge-plan region show, using a dummy flow wherever data is missing. The view bean later
 * changes the selected zone and calls loadChargePlanForSeldZoneData again, which re-queries the
 * plan and resets the region widths and the plan task flow id.
 */
package oracle.sysman.ssa.console.ui.home;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.adf.controller.TaskFlowId;
import oracle.jbo.domain.Date;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao;
import oracle.sysman.ssa.console.service.SSAServiceHelper;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.ui.setup.SSASetupViewHelper;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

/**
 * Model bean for ChargeBack. Model bean to be used for both DBaaS if ChargeBack Region as a task Flow / Composite Component to be placed in DBaaS ChargeBack/Showback pages.
 */
public class SSAChargeBackModelBean {

    //Hardcoded to oracle_vm_guest
    private List<String>     filterTypes;
    
    /**
     * Target type passed to the trend region; set to the same literal as the single filterTypes
     * entry.
     */
    private String           vmTarget_Type;

    /**
     * Name of the EM user running the request, captured once at init.
     */
    private String           consumerName;

    /**
     * Start of the report window, one calendar month before cbaEndDate.
     */
    private Date             cbaStartDate;

    private Date             cbaEndDate;
    
    /**
     * Stays null unless setZoneList or an override of loadUserZoneList fills it.
     */
    private List<SSAUserZone> zoneList;
    
    private SSAUserZone      selectedZone;
    
    private String           chargePlanId;
    
    private boolean         catAddOnInstalled = false;
    
    /**
     * True only after a non-blank plan id was found for the selected zone.
     */
    private boolean         charePlanRegionPresent = false;
    
    /**
     * Layout widths of the trend and plan regions: 99%/1% leaves the plan region collapsed, while
     * 50%/49% splits the space when a plan exists.
     */
    private String          startWidth="99%";
    
    private String          endWidth="1%";
    
    /**
     * Raw task flow ids in "document path#flow id" form, parsed lazily by the getters below.
     */
    private String           chargeTrendTaskFlowId; 
    
    private String           chargeExtendPlanTaskFlowId;
    
    private final String     CHRGE_TREND_TF_ID ="/WEB-INF/sdkInternal/cat/regions/consumer-charge-task-flow.xml#consumer-charge-task-flow";
    
    private final String     CHRGE_EXT_TF_ID ="/WEB-INF/sdkInternal/cat/regions/plan/charge-plan-task-flow.xml#charge-plan-task-flow";
    
    private final String     DEFAULT_DUMMY_TF_ID = "/WEB-INF/ssa/console/common/ssa-dummy-task-flow.xml#ssa-dummy-task-flow";
    
    /** stores logger*/
    private static Logger    logger              =
            Logger.getLogger(SSAChargeBackModelBean.class);

    /**
     * Runs after injection, so the CAT check and zone list must be resolved before the task flow
     * ids are chosen from them.
     */
    @PostConstruct
    public void initializeChargeBackData() {
        filterTypes = new ArrayList<String>(1);
        filterTypes.add("oracle_vm_guest");
        vmTarget_Type = "oracle_vm_guest";
        consumerName = EMExecutionContext.getExecutionContext().getEMUser();
        // Both dates come from one GMT calendar; moving it back one month after taking the end
        // date keeps the same day-of-month, clamped to the previous month's last day.
        final Calendar cal = Calendar.getInstance(SSAModelUtil.getGMT(), SSAModelUtil.getLocale());
        java.sql.Date sqlDate = new java.sql.Date(cal.getTimeInMillis());
        cbaEndDate = new Date(sqlDate);
        cal.add(Calendar.MONTH, -1);
        sqlDate = new java.sql.Date(cal.getTimeInMillis());
        cbaStartDate = new Date(sqlDate);
        checkForCATAddOn();
        loadUserZoneList();
        // Start from dummy flows so the regions always have something to render when CAT is
        // absent.
        chargeTrendTaskFlowId = DEFAULT_DUMMY_TF_ID;
        chargeExtendPlanTaskFlowId = DEFAULT_DUMMY_TF_ID;

		if (catAddOnInstalled)
			{	
			chargeTrendTaskFlowId = CHRGE_TREND_TF_ID;
			if (zoneList != null && !zoneList.isEmpty()) {
				// The load call below overwrites this id on success, using the dummy again if no
				// plan is linked to the selected zone.
				chargeExtendPlanTaskFlowId = CHRGE_EXT_TF_ID;
				loadChargePlanForSeldZoneData();
			} else {
				// Without zones there is no plan to show, so the trend region keeps nearly the
				// full width.
				startWidth = "99%";
				endWidth = "1%";
			}
		}
    }

      /**
       * Does nothing here, so zoneList stays null unless a subclass overrides this or the setter
       * is used.
       */
      protected void loadUserZoneList() {
    }
    
    /**
     * Sets catAddOnInstalled to true only when the add-on is installed and SSAModelUtil.isLicensed
     * also returns true. On SQLException the flag keeps its previous value, which is false at
     * init.
     */
    private void checkForCATAddOn() {
        try {
            catAddOnInstalled =
                    SSAServiceHelper.isCATAddOnInstalled(EMExecutionContext.getExecutionContext()
                            .getConnection());
            if (catAddOnInstalled) {
                catAddOnInstalled = SSAModelUtil.isLicensed();
            }
        } catch (SQLException ex) {
            logger.severe("Exception occurred while checkForCATAddOn", ex);
        }
    }
    
    /**
     * Looks up the plan linked to the selected zone and switches the plan region on or off. Any
     * failure is logged and rethrown as an EMApplicationException carrying the localized
     * SSA_CHARGETREND_ERROR text.
     */
    public void loadChargePlanForSeldZoneData()
    {
      // get the plan linked to the zone and pick the plan task flow accordingly
      final EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
      SsaSetupUtilDao dao = null;
      String user=null;
      String targetName="";
      String targetType="";
      try {
          user=ctx.getEMUser();
          dao = new SsaSetupUtilDao(ctx.getConnection());
          // With no selected zone, both name and type are empty strings rather than null.
          targetName=getChargePlanZoneName();
          targetType=getChargePlanZoneTargetType();
          // The SYSMAN user calls fetchPlanIdForGivenTarget; every other user calls
          // fetchPlanIdForTargetAsSysman.
          if("SYSMAN".equals(user))
          {
            chargePlanId=dao.fetchPlanIdForGivenTarget(targetName, targetType);
          }
          else
          {
            chargePlanId=dao.fetchPlanIdForTargetAsSysman(targetName, targetType);       
          }
          // A whitespace-only id counts as no plan, so it falls into the else branch.
          if(chargePlanId!=null && !(chargePlanId.trim().isEmpty()))    {
              chargeExtendPlanTaskFlowId =CHRGE_EXT_TF_ID;
              charePlanRegionPresent=true;
              startWidth = "50%";
              endWidth = "49%";
          }
          else
          {
            chargeExtendPlanTaskFlowId = DEFAULT_DUMMY_TF_ID;
            charePlanRegionPresent = false;
            startWidth = "99%";
            endWidth = "1%";
          }  
      } catch (Exception exp) {
          logger.severe("Exception occurred while fetching the chargePlan associated with Zone",getChargePlanZoneName(), exp);
          // The same bundle text is used for both the summary and the detail of the message.
          String msg =SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_CHARGETREND_ERROR");
          final LocalizedMessage summaryMsg = new LocalizedMessage(msg);
          final LocalizedMessage detailedMsg = new LocalizedMessage(msg);
          final EMApplicationExceptionMessage emAppExMsg =
                  new EMApplicationExceptionMessage(MessageType.ERROR, summaryMsg,
                          detailedMsg);
          final EMApplicationException emAppEx =
                  new EMApplicationException(emAppExMsg);         
          throw emAppEx;
      }     
    }

    public void setVmTarget_Type(String vmTarget_Type) {
        this.vmTarget_Type = vmTarget_Type;
    }

    public String getVmTarget_Type() {
        return vmTarget_Type;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public void setCbaStartDate(Date cbaStartDate) {
        this.cbaStartDate = cbaStartDate;
    }

    public Date getCbaStartDate() {
        return cbaStartDate;
    }

    public void setCbaEndDate(Date cbaEndDate) {
        this.cbaEndDate = cbaEndDate;
    }

    public Date getCbaEndDate() {
        return cbaEndDate;
    }
    
    /**
     * Returns a parsed TaskFlowId; a null id, as before init runs, falls back to the dummy flow so
     * the region never gets null.
     */
    public Object  getChargeTrendtaskFlowId()
    {
        
      if(chargeTrendTaskFlowId==null)
      {
        return (TaskFlowId.parse(DEFAULT_DUMMY_TF_ID));
      }
      return (TaskFlowId.parse(chargeTrendTaskFlowId));         
    }
    
    /**
     * Same null fallback as the trend getter, applied to the plan region id.
     */
    public Object  getChargeExtendPlantaskFlowId()
    {
        
      if(chargeExtendPlanTaskFlowId==null)
      {
        return (TaskFlowId.parse(DEFAULT_DUMMY_TF_ID));
      }
      return (TaskFlowId.parse(chargeExtendPlanTaskFlowId));
         
    }

    public void setZoneList(List<SSAUserZone> zoneList) {
        this.zoneList = zoneList;
    }

    public List<SSAUserZone> getZoneList() {
        return zoneList;
    }
    
    /**
     * Uses the same null-or-empty test that init uses to decide whether to load a plan.
     */
    public boolean isZoneListNotEmpty()
    {
        return (zoneList != null && !zoneList.isEmpty());
    }

    public void setSelectedZone(SSAUserZone selectedZone) {
        this.selectedZone = selectedZone;
    }

    public SSAUserZone getSelectedZone() {
        return selectedZone;
    }

    public void setCatAddOnInstalled(boolean catAddOnInstalled) {
        this.catAddOnInstalled = catAddOnInstalled;
    }

    public boolean isCatAddOnInstalled() {
        return catAddOnInstalled;
    }
    
    /**
     * Returns an empty string when no zone is selected, which is then passed to the plan lookup as
     * the target name.
     */
    public String getChargePlanZoneName()
    {
    	String tgtName = "";
    	if(selectedZone !=null){
    		tgtName = selectedZone.getZoneName();
    	}
    	return tgtName;
    }

    public String getChargePlanZoneTargetType()
    {
    	String tgtType = "";
    	if(selectedZone !=null){
    		tgtType = selectedZone.getZoneTargetType();
    	}
    	return tgtType;
    }

    public void setChargePlanId(String chargePlanId) {
        this.chargePlanId = chargePlanId;
    }

    public String getChargePlanId() {
        return chargePlanId;
    }

    public void setCharePlanRegionPresent(boolean charePlanRegionPresent) {
        this.charePlanRegionPresent = charePlanRegionPresent;
    }

    public boolean isCharePlanRegionPresent() {
        return charePlanRegionPresent;
    }

    public void setStartWidth(String startWidth) {
        this.startWidth = startWidth;
    }

    public String getStartWidth() {
        return startWidth;
    }

    public void setEndWidth(String endWidth) {
        this.endWidth = endWidth;
    }

    public String getEndWidth() {
        return endWidth;
    }
    public List<String> getFilterTypes() {
        return filterTypes;
    }
}
