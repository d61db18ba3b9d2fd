/*
 * Holds the state behind a chargeback page: the target-type filter, the consumer, a date range,
 * the user's zones and the task-flow regions to embed. After construction,
 * initializeChargeBackData fills defaults, checks whether the chargeback add-on is installed and
 * licensed, loads the zones and picks the first, then chooses the regions. Each region gets its
 * real task flow only when its conditions hold and a placeholder flow otherwise, and the start and
 * end width pair splits the page between them. The getters expose all of this to the page, parsing
 * stored flow paths into TaskFlowId objects.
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
import oracle.sysman.ssa.console.service.SSARequestDataStore;
import oracle.sysman.ssa.console.service.SSAServiceHelper;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.ui.setup.SSASetupViewHelper;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSAChargeBackModelBean
{
  private List<String> filterTypes;
  private String vmTarget_Type;
  private String consumerName;
  private Date cbaStartDate;
  private Date cbaEndDate;
  private List<SSAUserZone> zoneList;
  private SSAUserZone selectedZone;
  private String chargePlanId;
  private boolean catAddOnInstalled=false;
  /**
   * True only after a non-blank charge plan id was found for the selected zone.
   */
  private boolean charePlanRegionPresent=false;
  /**
   * The width pair is 99% and 1% while no charge plan region is shown, and 50% and 49% when one
   * is.
   */
  private String startWidth = "99%";
  private String endWidth = "1%";
  
  private String chargeTrendTaskFlowId;
  private String chargeExtendPlanTaskFlowId;
  
  private final String CHRGE_TREND_TF_ID = "/WEB-INF/sdkInternal/cat/regions/consumer-charge-task-flow.xml#consumer-charge-task-flow";
  private final String CHRGE_EXT_TF_ID = "/WEB-INF/sdkInternal/cat/regions/plan/charge-plan-task-flow.xml#charge-plan-task-flow";
  /**
   * Placeholder flow used wherever a real region is not shown, and as the fallback for a null id.
   */
  private final String DEFAULT_DUMMY_TF_ID = "/WEB-INF/ssa/console/common/ssa-dummy-task-flow.xml#ssa-dummy-task-flow";
  
  private static Logger logger = Logger.getLogger(SSAChargeBackModelBean.class);
  
  public SSAChargeBackModelBean()
  {
    super();
  }

  /**
   * Runs once after construction; the order matters, since the add-on check and zone load must
   * finish before the regions are chosen, and the plan lookup reads the zone picked by
   * loadUserZoneList.
   */
  @PostConstruct
  public void initializeChargeBackData()
  {
    // set default filters
    filterTypes = new ArrayList<String>(1);
    filterTypes.add("oracle_vm_guest");
    vmTarget_Type = "oracle_vm_guest";
    
    // set currently logged in user
    consumerName = EMExecutionContext.getExecutionContext().getEMUser();
    
    // Both dates come from a GMT calendar in the console locale, giving a range from one calendar
    // month ago up to now.
    Calendar cal = Calendar.getInstance(SSAModelUtil.getGMT(), SSAModelUtil.getLocale());
    java.sql.Date sqlDate = new java.sql.Date(cal.getTimeInMillis());
    this.cbaEndDate = new Date(sqlDate); // now
    
    // set default start date one month back
    cal.add(Calendar.MONTH, -1); 
    // Calendar clamps the day when the earlier month is shorter: now on March 31 gives a start of
    // February 28, or 29 in a leap year.
    sqlDate = new java.sql.Date(cal.getTimeInMillis());
    this.cbaStartDate = new Date(sqlDate);
    
    checkForCATAddOn();
    loadUserZoneList();
    
    // Placeholders are set first, so without the add-on neither region shows real content.
    chargeTrendTaskFlowId=DEFAULT_DUMMY_TF_ID;
    chargeExtendPlanTaskFlowId=DEFAULT_DUMMY_TF_ID;
    if (catAddOnInstalled)
    {
      chargeTrendTaskFlowId=CHRGE_TREND_TF_ID;

      if ((zoneList != null) && (!zoneList.isEmpty()))
      {
        // Set before the lookup, but loadChargePlanForSeldZoneData puts the placeholder back when
        // the zone has no plan.
        chargeExtendPlanTaskFlowId=CHRGE_EXT_TF_ID;
        loadChargePlanForSeldZoneData();
      }
      else
      {
        // With no zones there is no plan region, so the default 99% and 1% split is kept.
        startWidth = "99%";
        endWidth = "1%";
      }
    }
 
  }
  
  protected void loadUserZoneList()   {
	    // pick up the list of zones.
	    // In cat code, list could be null or empty list
	    zoneList = SSARequestDataStore.getZonesForSSAUser(); 
	    
	    // A null result becomes an empty list, so later checks need only isEmpty; with no zones
	    // selectedZone stays null.
	    if(zoneList == null) {
	    	zoneList = new ArrayList<SSAUserZone>();
	    }
	    
	    if(!zoneList.isEmpty())   {
	      selectedZone = zoneList.get(0);
	    }
	  }
  
  
  private void checkForCATAddOn()
  {
    try
    {    
      // The add-on counts as present only if it is installed and charging is licensed; on
      // SQLException the flag keeps its earlier value, false by default, so the placeholder
      // regions are used.
      catAddOnInstalled = SSAServiceHelper.isCATAddOnInstalled(EMExecutionContext.getExecutionContext().getConnection()); 
      
      // if CAT is installed the check for license
      if( catAddOnInstalled ) {
        // check if the charging is licensed.
        catAddOnInstalled = SSAModelUtil.isLicensed();
      }
      
    } catch (SQLException ex) {
      logger.severe("Exception occurred while checkForCATAddOn", ex);
    }      
  }

  /**
   * Sets the plan region flow, flag and widths from the selected zone's plan; with no selected
   * zone it searches with an empty name and type.
   */
  public void loadChargePlanForSeldZoneData()
  {
    EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
    SsaSetupUtilDao dao = null;
    String user = null;
    String targetName="",targetType="";
    try
    {
      
      user = ctx.getEMUser();
      dao = new SsaSetupUtilDao(ctx.getConnection());
      targetName = this.getChargePlanZoneName();
      targetType = this.getChargePlanZoneTargetType();
     
      // The SYSMAN user and all other users go through different DAO lookups for the plan id.
      if ("SYSMAN".equals(user)) {
        chargePlanId = dao.fetchPlanIdForGivenTarget(targetName,targetType);
      }
      else {
        chargePlanId = dao.fetchPlanIdForTargetAsSysman(targetName,targetType);
      }
      
      // A null, empty or whitespace-only id counts as no plan and leads to the placeholder branch.
      if ((chargePlanId != null) && (!chargePlanId.trim().isEmpty()))
      {
        this.chargeExtendPlanTaskFlowId=CHRGE_EXT_TF_ID;
        charePlanRegionPresent=true;
        startWidth = "50%";
        endWidth = "49%";
      }
      else
      {
        this.chargeExtendPlanTaskFlowId=DEFAULT_DUMMY_TF_ID;
        charePlanRegionPresent=false;
        startWidth = "99%";
        endWidth = "1%";
      }
    }
    catch (Exception exp)
    {
      // Any failure is logged and rethrown as an EMApplicationException whose summary and detail
      // are the same localized SSA_CHARGETREND_ERROR text.
      logger.severe("Exception occurred while fetching the chargePlan associated with Zone",this.getChargePlanZoneName(), exp);
      String msg = SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_CHARGETREND_ERROR");
      LocalizedMessage summaryMsg = new LocalizedMessage(msg);
      LocalizedMessage detailedMsg = new LocalizedMessage(msg);
      EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(MessageType.ERROR,summaryMsg, detailedMsg);
      EMApplicationException emAppEx = new EMApplicationException(emAppExMsg);
      throw emAppEx;
    }
    
    
  }
  public void setVmTarget_Type(String vmTarget_Type)
  {
    this.vmTarget_Type = vmTarget_Type;
  }

  public String getVmTarget_Type()
  {
    return vmTarget_Type;
  }

  public void setConsumerName(String consumerName)
  {
    this.consumerName = consumerName;
  }

  public String getConsumerName()
  {
    return consumerName;
  }

  public void setCbaStartDate(Date cbaStartDate)
  {
    this.cbaStartDate = cbaStartDate;
  }

  public Date getCbaStartDate()
  {
    return cbaStartDate;
  }

  public void setCbaEndDate(Date cbaEndDate)
  {
    this.cbaEndDate = cbaEndDate;
  }

  public Date getCbaEndDate()
  {
    return cbaEndDate;
  }

  public Object getChargeTrendtaskFlowId()
  {
    // A null stored path falls back to the placeholder flow before parsing.
    if (this.chargeTrendTaskFlowId == null)
    return TaskFlowId.parse(DEFAULT_DUMMY_TF_ID);
    
    return TaskFlowId.parse(this.chargeTrendTaskFlowId);
  }
  
  public Object getChargeExtendPlantaskFlowId()
  {
    if (this.chargeExtendPlanTaskFlowId == null)
    return TaskFlowId.parse(DEFAULT_DUMMY_TF_ID);
    
    return TaskFlowId.parse(this.chargeExtendPlanTaskFlowId);
  }  
  
  public void setZoneList(List<SSAUserZone> zoneList)
  {
    this.zoneList = zoneList;
  }

  public List<SSAUserZone> getZoneList()
  {
    return zoneList;
  }
  
  public boolean isZoneListNotEmpty() {
      // False for null only after setZoneList(null), since initialization replaces null with an
      // empty list.
      return ((zoneList != null) && (!zoneList.isEmpty()));
  }

  public void setSelectedZone(SSAUserZone selectedZone)
  {
    this.selectedZone = selectedZone;
  }

  public SSAUserZone getSelectedZone()
  {
    return selectedZone;
  }

  public void setCatAddOnInstalled(boolean catAddOnInstalled)
  {
    this.catAddOnInstalled = catAddOnInstalled;
  }

  public boolean isCatAddOnInstalled()
  {
    return catAddOnInstalled;
  }

  public String getChargePlanZoneName()
  {
    // Returns an empty string rather than null when no zone is selected; the zone type getter
    // below does the same.
    String tgtName="";
    if (selectedZone != null)
    tgtName = selectedZone.getZoneName();
    return tgtName;
  }
  
  public String getChargePlanZoneTargetType()
  {
    String tgtType="";
    if (selectedZone != null)
    tgtType = selectedZone.getZoneTargetType();
    return tgtType;
  }

  public void setChargePlanId(String chargePlanId)
  {
    this.chargePlanId = chargePlanId;
  }

  public String getChargePlanId()
  {
    return chargePlanId;
  }

  public void setCharePlanRegionPresent(boolean charePlanRegionPresent)
  {
    this.charePlanRegionPresent = charePlanRegionPresent;
  }

  public boolean isCharePlanRegionPresent()
  {
    return charePlanRegionPresent;
  }

  public void setStartWidth(String startWidth)
  {
    this.startWidth = startWidth;
  }

  public String getStartWidth()
  {
    return startWidth;
  }

  public void setEndWidth(String endWidth)
  {
    this.endWidth = endWidth;
  }

  public String getEndWidth()
  {
    return endWidth;
  }

  public List<String> getFilterTypes()
  {
    return filterTypes;
  }

  
}
