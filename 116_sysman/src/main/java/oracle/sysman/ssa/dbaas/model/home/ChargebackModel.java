package oracle.sysman.ssa.dbaas.model.home;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import oracle.adf.controller.TaskFlowId;
import oracle.jbo.domain.Date;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCacheManager;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.home.beans.SsaUserZone;
import oracle.sysman.ssa.dbaas.model.home.dao.SsaDbaasUserHomeDao;
import oracle.sysman.ssa.dbaas.model.home.util.SsaDbaasUserHomeUtil;

/**
 * Backing model for the consumer chargeback page: the report date range, the user's zones, and
 * which charge regions show and how wide.
 */
public class ChargebackModel {


    private String consumerName;

    private Date cbaStartDate;
    private Date cbaEndDate;


    private String targetType = null; 
    private List<String> targetTypes = Arrays.asList("oracle_database",
                                                     "rac_database",
                                                     "oracle_dbsvc",
                                                     "oracle_pdb");

    private List<SsaUserZone> zoneList;
    private SsaUserZone selectedZone;    
    private String chargePlanId;
    private boolean catAddOnInstalled = false;

    private boolean charePlanRegionPresent = false;

    private String startWidth = "99%";
    private String endWidth =   "1%";

    private String chargeTrendTaskFlowId;
    private String chargeExtendPlanTaskFlowId;

    private final String CHRGE_TREND_TF_ID = "/WEB-INF/sdkInternal/cat/regions/consumer-charge-task-flow.xml#consumer-charge-task-flow";
    private final String CHRGE_EXT_TF_ID = "/WEB-INF/sdkInternal/cat/regions/plan/charge-plan-task-flow.xml#charge-plan-task-flow";

    private final String DEFAULT_DUMMY_TF_ID = "/WEB-INF/ssa/console/common/ssa-dummy-task-flow.xml#ssa-dummy-task-flow";

    private static Logger logger =  Logger.getLogger(ChargebackModel.class);
    /**
     * The range defaults to one month back through today, using the US-locale calendar.
     */
    public ChargebackModel() {

        consumerName = EMExecutionContext.getExecutionContext().getEMUser();

        //set default start and end dates for CBA Region
        Calendar cal = Calendar.getInstance(Locale.US);
        //end date is today
        java.sql.Date sqlDate = new java.sql.Date(cal.getTimeInMillis());
        cbaEndDate = new Date(sqlDate);

        //start date is today minus 1 month
        cal.add(Calendar.MONTH, -1);
        sqlDate = new java.sql.Date(cal.getTimeInMillis());
        cbaStartDate = new Date(sqlDate);
        
        // The add-on check and the zone list must load first, because the task flow choices below
        // depend on both.
        checkForCATAddOn();
        loadUserZoneList();

        // The dummy flow is the default, so a region stays empty unless the add-on is installed.
        chargeTrendTaskFlowId = DEFAULT_DUMMY_TF_ID;
        chargeExtendPlanTaskFlowId =DEFAULT_DUMMY_TF_ID;

        //conditionally we need to change TF Id of Charge Trend and charge extend plan 
        if(catAddOnInstalled)
        {
          chargeTrendTaskFlowId = CHRGE_TREND_TF_ID;

              // CAT REGION NEED TO BE RENDER IF user HAVE at least one zone
          if(zoneList != null && !zoneList.isEmpty() )
          {
              // This may be reset to the dummy flow by the load below if the selected zone has no
              // plan.
              chargeExtendPlanTaskFlowId = CHRGE_EXT_TF_ID;
              loadChargePlanForSeldZoneData();
          }
          else
          {
              //Show only charge trend
              startWidth = "99%";
              endWidth =   "1%";
          }
         
        }        

    }

    /**
     * To load all user zones
     */
    protected void loadUserZoneList() {

        // A null result is replaced with an empty list, and the first zone is selected by default.
        zoneList = SsaDbaasUserHomeUtil.getZonesForSSAUser();

        if (zoneList == null) {

            zoneList = new ArrayList<SsaUserZone>();
        }

        if (!zoneList.isEmpty()) {

            selectedZone = zoneList.get(0);
        }
    }
    
    /**To check CAT add on is installed or not ?
     * 
     * 
     */
    private void checkForCATAddOn() {
        catAddOnInstalled = SsaCacheManager.getCurrentCache().isCatAddOnInstalled();
    }


    //TO fetch the charge plan associated with selected zone
    public void loadChargePlanForSeldZoneData(){
     
        EMExecutionContext ctx =  EMExecutionContext.getExecutionContext(); 
        SsaDbaasUserHomeDao dao = null;
        String user = null;
        String targetName = "";
        String targetType ="";
        
        try {
        user =  ctx.getEMUser();        
        dao = new SsaDbaasUserHomeDao(ctx.getConnection());
    
        targetName  = getChargePlanZoneName();
        targetType = getChargePlanZoneTargetType();

        // The SYSMAN user and other users use different DAO lookups.
        if("SYSMAN".equals(user))
        {
            chargePlanId =   dao.fetchPlanIdForGivenTarget(targetName,targetType);
        }
        else
        {
            chargePlanId =   dao.fetchPlanIdForTargetAsSysman(targetName,targetType);
        }
            //Toggle the visibilty of charge extend plan
            if(chargePlanId!=null &&  !chargePlanId.trim().isEmpty())
            {
               chargeExtendPlanTaskFlowId  = CHRGE_EXT_TF_ID;
               charePlanRegionPresent = true;
               // The region widths always add up to 99%, e.g. 50% + 49% when both show, or 99% +
               // 1% for the trend alone.
               startWidth = "50%";
               endWidth =   "49%";
            }
            else
            {
              //hide THE charge extend plan
               chargeExtendPlanTaskFlowId = DEFAULT_DUMMY_TF_ID;
               charePlanRegionPresent = false;
               startWidth = "99%";
               endWidth =   "1%";                
            }
            
        } catch (Exception exp) {
            logger.severe("Exception occurred while fetching the chargePlan associated with Zone", getChargePlanZoneName(), exp);
            String msg = SsaDbaasCommonUtil.getStringFromResourceBundle("SSA_CHARGETREND_ERROR");
            LocalizedMessage summaryMsg = new LocalizedMessage(msg);
            LocalizedMessage detailedMsg = new LocalizedMessage(msg);
            EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(MessageType.ERROR, summaryMsg, detailedMsg);
            EMApplicationException emAppEx = new EMApplicationException(emAppExMsg);
            throw emAppEx; 
           
        }

    }

    
    /**Setter Method for the instance variable consumerName
     * @param consumerName value to set instance variable consumerName to
     */
    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    /**Getter Method for the instance variable consumerName
     * @return value of object attribute consumerName
     */
    public String getConsumerName() {
        return consumerName;
    }

    /**Setter Method for the instance variable cbaStartDate
     * @param cbaStartDate value to set instance variable cbaStartDate to
     */
    public void setCbaStartDate(Date cbaStartDate) {
        this.cbaStartDate = cbaStartDate;
    }

    /**Getter Method for the instance variable cbaStartDate
     * @return value of object attribute cbaStartDate
     */
    public Date getCbaStartDate() {
        return cbaStartDate;
    }

    /**Setter Method for the instance variable cbaEndDate
     * @param cbaEndDate value to set instance variable cbaEndDate to
     */
    public void setCbaEndDate(Date cbaEndDate) {
        this.cbaEndDate = cbaEndDate;
    }

    /**Getter Method for the instance variable cbaEndDate
     * @return value of object attribute cbaEndDate
     */
    public Date getCbaEndDate() {
        return cbaEndDate;
    }


    /**
     * Falls back to the dummy flow when no ID is set, so the region never gets a null flow.
     */
    public TaskFlowId getChargeTrendtaskFlowId() {

        if(chargeTrendTaskFlowId==null)
            return TaskFlowId.parse(DEFAULT_DUMMY_TF_ID);

        return TaskFlowId.parse(chargeTrendTaskFlowId);
    }

    public TaskFlowId getChargeExtendPlantaskFlowId() {

        if(chargeExtendPlanTaskFlowId==null)
            return TaskFlowId.parse(DEFAULT_DUMMY_TF_ID);

        return TaskFlowId.parse(chargeExtendPlanTaskFlowId);
    }

    /**Setter Method for the instance variable zoneList
     * @param zoneList value to set instance variable zoneList to
     */
    public void setZoneList(List<SsaUserZone> zoneList) {
        this.zoneList = zoneList;
    }

    /**Getter Method for the instance variable zoneList
     * @return value of object attribute zoneList
     */
    public List<SsaUserZone> getZoneList() {
        return zoneList;
    }
    
    /**
     * RETURNS true IF ZONELIST IS NOT EMPTY
     * @return
     */
    public boolean isZoneListNotEmpty(){
        
        return (zoneList!= null && !zoneList.isEmpty());
    }



    /**Setter Method for the instance variable selectedZone
     * @param selectedZone value to set instance variable selectedZone to
     */
    public void setSelectedZone(SsaUserZone selectedZone) {
        this.selectedZone = selectedZone;
    }

    /**Getter Method for the instance variable selectedZone
     * @return value of object attribute selectedZone
     */
    public SsaUserZone getSelectedZone() {
        return selectedZone;
    }

    public String getSelectedZoneName() {
        SsaUserZone selectedZone = getSelectedZone();
        if (selectedZone != null) {
            return  selectedZone.getZoneName(); 
        } else
            return "";
    }

    /**
     * Selects the first zone with a matching name; no match or a null name leaves the selection as
     * it is.
     */
    public void setSelectedZoneName(String zoneToSelect) {
        List<SsaUserZone> zoneList = getZoneList();
        if (zoneList != null && zoneToSelect!=null) {
            for (SsaUserZone zone: zoneList) {
                if (zoneToSelect.equals(zone.getZoneName())) {
                    setSelectedZone(zone);
                    break;
                }
            }
        }
    }



    /**
     * TO Fetch the ZoneName
     * @return
     */
    public String getChargePlanZoneName(){
        // Empty rather than null when no zone is selected, and this value is passed on to the plan
        // lookup.
        String tgtName = "";

        if(selectedZone!=null)
        {
            tgtName = selectedZone.getZoneName();
        }

        return tgtName;
    }


    /**
     * To Fetch the zone TargetType
     * @return
     */
    public String getChargePlanZoneTargetType(){
        String tgtType ="";

        if(selectedZone!=null)
        {
            tgtType = selectedZone.getZoneTargetType();
        }

        return tgtType;
    }


    /**Setter Method for the instance variable chargePlanId
     * @param chargePlanId value to set instance variable chargePlanId to
     */
    public void setChargePlanId(String chargePlanId) {
        this.chargePlanId = chargePlanId;
    }

    /**Getter Method for the instance variable chargePlanId
     * @return value of object attribute chargePlanId
     */
    public String getChargePlanId() {
        return chargePlanId;
    }


    /**Setter Method for the instance variable charePlanRegionPresent
     * @param charePlanRegionPresent value to set instance variable charePlanRegionPresent to
     */
    public void setCharePlanRegionPresent(boolean charePlanRegionPresent) {
        this.charePlanRegionPresent = charePlanRegionPresent;
    }

    /**Getter Method for the instance variable charePlanRegionPresent
     * @return value of object attribute charePlanRegionPresent
     */
    public boolean isCharePlanRegionPresent() {
        return charePlanRegionPresent;
    }

    /**Setter Method for the instance variable startWidth
     * @param startWidth value to set instance variable startWidth to
     */
    public void setStartWidth(String startWidth) {
        this.startWidth = startWidth;
    }

    /**Getter Method for the instance variable startWidth
     * @return value of object attribute startWidth
     */
    public String getStartWidth() {
        return startWidth;
    }

    /**Setter Method for the instance variable endWidth
     * @param endWidth value to set instance variable endWidth to
     */
    public void setEndWidth(String endWidth) {
        this.endWidth = endWidth;
    }

    /**Getter Method for the instance variable endWidth
     * @return value of object attribute endWidth
     */
    public String getEndWidth() {
        return endWidth;
    }

    public String getTargetType() {
        return targetType;
    }


    /**Getter Method for the instance variable catAddOnInstalled
     * @return value of object attribute catAddOnInstalled
     */
    public boolean isCatAddOnInstalled() {
        return catAddOnInstalled;
    }

    public List<String> getTargetTypes() {
        return targetTypes;
    }
}
