package oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import oracle.jbo.Row;
import oracle.jbo.domain.Number;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.cat.cba.mds.chargeplan.ExportChargePlansMetadata;
import oracle.sysman.cat.cba.mds.chargeplan.ImportChargePlansMetadata;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule.common.ChargebackPlanAM;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanInfo;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeTemplate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.PlanView;

/**
 * Application module for charge plans: plan initialisation, lookup, import and
 * export of charge plans, and plan overview loading.
 */
public class ChargebackPlanAMImpl extends EMApplicationModuleImpl implements
  ChargebackPlanAM
{

  private static Logger  m_log                             = Logger
                                                                  .getLogger(ChargebackPlanAMImpl.class);

  private static final String CONFIG_ITEM_TYPE = "config";

  private static final String PROPERTY_ITEM_TYPE = "property";

  private static final String FIXED_ITEM_TYPE = "fixed";

  private static final String METRIC_ITEM_TYPE = "metric";

  private static final String USAGE_ITEM_TYPE = "usage";

  private static final String UNIVERSAL_ITEM_TYPE = "universal";

  private static final String STRING_DATA_TYPE = "string";

  private static final String NUMBER_DATA_TYPE = "number";

  private static final String FLAT_CHARGE_TYPE = "Flat";

  private static final String USAGE_CHARGE_TYPE = "Usage";

  private static final String CPU_COUNT_ITEM_NAME = "CPUCnt";

  private static final String MACHINE_ARCH_ITEM_NAME = "MachineArchitecture";

  private static final String GUID_ARRAY = "MGMT_TARGET_GUID_ARRAY";

  private static final String      ASSIGN_PLAN_PLSQL       = "BEGIN emct_cba_entity_plan.assign_charge_plan(?,?,?,?); END;";

  /**
   * Container's getter for BasePlanRateList1
   */
  public EMViewObjectImpl getBasePlanRateList1()
  {
    return (EMViewObjectImpl) findViewObject("BasePlanRateList1");
  }

  /**
   * Container's getter for BasePlanVersion1
   */
  public EMViewObjectImpl getBasePlanVersion1()
  {
    return (EMViewObjectImpl) findViewObject("BasePlanVersion1");
  }

  /**
   * Container's getter for ChargeItemset1
   */
  public EMViewObjectImpl getChargeItemset1()
  {
    return (EMViewObjectImpl) findViewObject("ChargeItemset1");
  }

  /**
   * Container's getter for ChargeItem1
   */
  public EMViewObjectImpl getChargeItem1()
  {
    return (EMViewObjectImpl) findViewObject("ChargeItem1");
  }

  /**
   * Container's getter for ChargePlanVersion1
   */
  public EMViewObjectImpl getChargePlanVersion1()
  {
    return (EMViewObjectImpl) findViewObject("ChargePlanVersion1");
  }

  /**
   * Initializes and gets plan details
   * @param planId     Plan id
   * @param targetTypes Target types registered in portal task
   * @return ChargePlan
   */
  public ChargePlan initPlanPortal(Number planId, String[] targetTypes)
  {
    ChargePlan plan = null;
    try
    {
      // A null or non-positive id returns null without touching the database.
      if(planId != null && planId.longValue() > 0)
      {
        Number planVersionId = getPlanCurrentVersion(planId);
        plan = loadPlan(planId, planVersionId);
        if(plan != null)
        {
          filterTargetTypes(plan, targetTypes);
        }
      }
      return plan;
    }
    catch (Exception ex)
    {
      LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
      throw new EMSystemException(MessageType.ERROR, lm, null);
    }
  }

  /**
   * Filters tempates according to target type
   * @param plan       Plan
   * @param targetTypes Target types registered in portal task
   */
  private void filterTargetTypes(ChargePlan plan, String[] targetTypes)
  {
    // Null or empty target types leave every template in place. Otherwise only the matching
    // templates are kept.
    if(targetTypes == null || targetTypes.length == 0){ return; }
    List<ChargeTemplate> templates = new LinkedList<ChargeTemplate>();
    // The loop is ordered by target type and keeps the first template whose type matches, ignoring
    // case. A template therefore appears once per matching entry, and duplicate entries add it
    // again.
    for(String targetType : targetTypes)
    {
      for(ChargeTemplate template : plan.getTemplates())
      {
        if(targetType != null && targetType.equalsIgnoreCase(template.getTargetType()))
        {
          templates.add(template);
          break;
        }
      }
    }
    plan.setTemplates(templates);
  }

  /**
   * Initializes VOs and gets plan information.
   *
   * @param targetType      Target type
   * @param targetName      Target name
   * @param startDate       Plan start date
   * @param filterType      Target types registered in portal task
   * @param planName        Plan name
   * @param planID          Plan id
   * @return ChargePlanInfo Charge plan info including plan name, plan id and version.
   */
  public ChargePlanInfo getPlanID(String targetType,
                                  String targetName,
                                  Date   startDate,
                                  String[] filterType,
                                  String planName,
                                  long   planID)
  {
    if (m_log.isFinerEnabled()) m_log.entering(ChargebackPlanAMImpl.class.getName(), "getPlanID");
    ChargePlanInfo planInfo = new ChargePlanInfo();
    
    //plan id already known, no PL/SQL lookup needed
    if (planID > 0L)
    {
      if (m_log.isFineEnabled()) m_log.fine("planID: " + planID);
      planInfo.setPlanID(planID);
      initializePlanVO(filterType, planInfo);
      return planInfo;
    }
    
    // This is the sentinel used when the call does not succeed. Any value that is not positive is
    // treated as "no plan" below, and it is still copied into the result.
    long plan_id = -3L;
    int plan_assoc_type = 0;
    int error_code = 0;
    String sql = "begin EMCT_CBA_CHARGE.get_charge_plan_ID (" +
                                   "   p_target_name => :1,\n" +
                                   "   p_target_type => :2,\n" +
                                   "   p_date => :3,\n" +
                                   "   p_plan_name => :4,\n" +
                                   "   p_plan_id => :5,\n" +
                                   "   p_plan_assoc_type => :6,\n" +
                                   "   p_error_code => :7\n" +
                                   "   ); end;";
    if (m_log.isFineEnabled())
    {
      m_log.fine("sql: " + sql);
      m_log.fine("targetType: "+ targetType);
      m_log.fine("targetName: "+ targetName);
      m_log.fine("startDate: "+ startDate);
      m_log.fine("filterType: "+ filterType);
      m_log.fine("planName: " + planName);
    }

    CallableStatement stmt = null;
    // The start date is bound with a UTC calendar, so the DATE sent to PL/SQL does not shift with
    // the server time zone.
    Calendar cal=new GregorianCalendar(TimeZone.getTimeZone("UTC"), NLSUtil.getClientLocale());
    try
    {
      stmt = getDBTransaction().createCallableStatement(sql, 0);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setDate(3, startDate, cal);
      stmt.setString(4, planName);
      stmt.registerOutParameter(5, java.sql.Types.INTEGER);
      stmt.registerOutParameter(6, java.sql.Types.INTEGER);
      stmt.registerOutParameter(7, java.sql.Types.INTEGER);
      // Out parameters 5 to 7 are read only after execution. Parameter 5 is registered as INTEGER
      // but read with getLong.
      stmt.executeUpdate();
      if (m_log.isFineEnabled()) m_log.fine("sql executed.");
      plan_id = stmt.getLong(5);
      plan_assoc_type = stmt.getInt(6);
      error_code = stmt.getInt(7);
      if (m_log.isFineEnabled())
      {
        m_log.fine("plan_id: " + plan_id);
        m_log.fine("plan_assoc_type: " + plan_assoc_type);
        m_log.fine("error_code: " + error_code);
      }
    }
    catch (Exception ex)
    {
      LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
      throw new EMSystemException(MessageType.ERROR, lm, null);
    }
    finally
    {
      // A failure while closing also becomes an EMSystemException. If the try block had already
      // thrown, this replaces that first exception.
      if (stmt != null)
      {
        try
        {
          stmt.close();
        }
        catch (Exception ex)
        {
          LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
          throw new EMSystemException(MessageType.ERROR, lm, null);
        }
      }
    }

    //Set Plan ID in response object.
    planInfo.setPlanID(plan_id);

    // The plan views are loaded only for a positive id with no error code. Otherwise the caller
    // gets only the plan id, with version and name left unset.
    if (plan_id > 0 && error_code == 0)
    {
      initializePlanVO(filterType, planInfo);
    }

    if (m_log.isFinerEnabled()) m_log.exiting(ChargebackPlanAMImpl.class.getName(), "getPlanID");
    return planInfo;
  }

  @Override
  public String exportPlan(String planName, String entityType, java.util.Date startDate) throws Exception
  {
    
    List<String> includeChargePlans = new ArrayList<String>();
    List<String> includeEntityTypes= new ArrayList<String>();
    
    // A null entity type leaves the entity filter empty.
    if(entityType != null)
    {
      includeEntityTypes.add(entityType);
    }
    includeChargePlans.add(planName);
    
    Set<String> includeChargePlansSet=new HashSet(includeChargePlans);
    Set<String> includeEntityTypesSet=new HashSet(includeEntityTypes);
    String fileString = null;
    
    try
    {
      Connection conn = null;
      conn = EMSecurityContext.getConnection();
      
      //export the plan metadata
      fileString = ExportChargePlansMetadata.getChargePlansMetadata(conn,
                                                                    includeChargePlansSet,
                                                                    null,
                                                                    includeEntityTypesSet,
                                                                    null,
                                                                    startDate,
                                                                    null);
            
   
      }
      catch (Exception e)
      {
        m_log.severe("Error while exportng charge plan", e);
        LocalizedMessage lm = new LocalizedMessage(e.getMessage());
        throw new EMSystemException(MessageType.ERROR, lm, null);
      }
      
    return fileString;
    
  }
  
  @Override
  public String exportLatestVersionsOfAllPlans() throws Exception
  {
    
    String planName = null;
    java.util.Date startDate = null;
    
    final String PLANS_SQL =
                 "select plan_name, start_date "
                +"from emct_cba_charge_plan_versions pv, emct_cba_charge_plans p "
                +"where end_date is null "
                +"and p.plan_id = pv.plan_id";
       
    ResultSet rs = null;       
    String fileString = "";
    String chargePlanString = null;
    
    //FIRST step, get all charge plans and their information: plan name, start date.
        
    PreparedStatement st = null;
    // Start dates are read in the server's default time zone. getPlanID instead binds its date in
    // UTC.
    Calendar cal = new GregorianCalendar(TimeZone.getDefault(), NLSUtil.getClientLocale());

    st = getDBTransaction().createPreparedStatement(PLANS_SQL, 0);
    rs = st.executeQuery();
    
    
    List<String> includeChargePlans = new ArrayList<String>();
    List<String> includeEntityTypes= new ArrayList<String>();
    
    // Each row is one current plan version, because end_date is null. The plan is exported on its
    // own with that version's start date, and the outputs are concatenated in result-set order.
    while(rs.next())
    {
      planName = rs.getString(1);
      startDate = rs.getDate(2, cal);
      
      // The set built below must hold only this row's plan. Without the clear, each export would
      // also include every earlier plan.
      includeChargePlans.clear();//remove previous plan name, as we get a new one now.
      includeChargePlans.add(planName);
      
      
      chargePlanString = "";
      Set<String> includeChargePlansSet=new HashSet(includeChargePlans);
      // The entity-type set is always empty here. This is the same call shape as exportPlan when
      // no entity type is given.
      Set<String> includeEntityTypesSet=new HashSet(includeEntityTypes);

      try
      {
        Connection conn = null;
        conn = EMSecurityContext.getConnection();
        
        chargePlanString= ExportChargePlansMetadata.getChargePlansMetadata(conn,
                                                                      includeChargePlansSet,
                                                                      null,
                                                                      includeEntityTypesSet,
                                                                      null,
                                                                      startDate,
                                                                      null);
         }
        catch (Exception e)
        {
          m_log.severe("Error while exportng charge plan", e);
          LocalizedMessage lm = new LocalizedMessage(e.getMessage());
          throw new EMSystemException(MessageType.ERROR, lm, null);
        }
      
      fileString = fileString + chargePlanString;
    }//end of while
    
    
    // Each exported plan carries its own xml header and '<ChargePlans version="1.1">' wrapper.
    // Split the plans at the xml header, strip the wrapper of each one and
    // put all plans under a single xml header and <ChargePlans> element.
    
    String plansString = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
        
    // Every per-plan export begins with the same XML declaration, so swapping it for a marker
    // turns the concatenated text into one chunk per plan. The text before the first declaration
    // is empty, and the loop below skips it.
    fileString = fileString.replace(plansString, "<delimiter>");
        
    String[] plans = fileString.split("<delimiter>");
    plansString = plansString.concat("\n").concat("<ChargePlans>");
    

    for (String plan : plans)
    {
      if(plan.isEmpty() || plan.equals(""))
      {
        continue;
      }
      
      // replaceFirst takes a regex, but this pattern has no metacharacters, so it matches
      // literally. Only the first wrapper in each chunk is removed, and each chunk is expected to
      // hold exactly one plan.
      plan = plan.replaceFirst("<ChargePlans version=\"1.1\">", "");
      plan = plan.replaceFirst("</ChargePlans>", "");
    
      plansString = plansString.concat(plan);
  
    }
    
    //Finally add the xml footer
    plansString = plansString.concat("</ChargePlans>");
    
    // Multiline mode makes ^ match at every line start, so this drops lines that are empty or hold
    // only spaces and tabs. These are left behind where the wrappers were removed.
    plansString = plansString.replaceAll("(?m)^[ \t]*\r?\n", "");
    
    return plansString;
    
  }
  
  
  
  @Override
  public Number importPlan(String planName,
      						   java.util.Date startDate,
      						   String xmlStr) throws Exception
  {
    // The value -1 marks "no plan", and it is also what failures return.
    Number planId = new Number(-1);
    
    try{
      Connection conn = null;
      conn = EMSecurityContext.getConnection();
      String user = EMSecurityContext.getSecurityContext().getEMUser();
      List<String> includeChargePlans = new ArrayList<String>();
      includeChargePlans.add(planName);
      Set<String> includeChargePlansSet=new HashSet(includeChargePlans);
      ImportChargePlansMetadata.importChargePlans(conn, includeChargePlansSet, null,
                                                        null, null, startDate, null, 
                                                        xmlStr, user, "create", false);
      
      // This looks the plan up by name only, so it returns the plan's id rather than a version. It
      // returns -1 on any failure, including a failed import, because the exception is swallowed.
      ChargePlanInfo planInfo = getPlanID(null,null,null,null, planName, 0L);
      planId = new Number(planInfo.getPlanID());
       
       return planId;
      
    }
    catch(Exception ex)
    {
      // Failures are reported only through the -1 id. The exception is neither logged nor
      // rethrown.
      return new Number(-1);//return invalid id.
    }
  
      
  }
  
  @Override
  public boolean importMultiplePlans(HashSet<String> includeChargePlansSet,
                           java.util.Date startDate,
                           String xmlStr) throws Exception
  {
    
    try{
      Connection conn = null;
      conn = EMSecurityContext.getConnection();
      String user = EMSecurityContext.getSecurityContext().getEMUser();
      ImportChargePlansMetadata.importChargePlans(conn, includeChargePlansSet, null,
    		                                             null, null, startDate, null, 
                                                        xmlStr, user, "create", false);
      
      return true;
    }
    catch(Exception ex)
    {
      // Any import failure is reported only as false.
      return false;//fail
    }
  
      
  }
  
  
  @Override
  public Number importPlanRevision(String planName,
                                        java.util.Date startDate,
                                        String xmlStr) throws Exception
  {
    
    Number planVersionId = new Number(-1);
    
    try{
      
      List<String> includeChargePlans = new ArrayList<String>();
      includeChargePlans.add(planName);
      Set<String> includeChargePlansSet=new HashSet(includeChargePlans);

      Connection conn = null;
      // The java.sql.Date is built from the same instant and used for the version lookup. A null
      // startDate throws here and is reported as -1.
      Date date = new Date(startDate.getTime());
      conn = EMSecurityContext.getConnection();
      String user = EMSecurityContext.getSecurityContext().getEMUser();
      ImportChargePlansMetadata.importChargePlans(conn, includeChargePlansSet, null,
                                                        null, null, startDate, null, 
                                                        xmlStr, user, "create_revision", false);
      // Passing the date lets the lookup resolve the revision active at that start date. Its
      // version number is returned, not the plan id.
      ChargePlanInfo planInfo = getPlanID(null, null, date, null, planName, 0L);
      planVersionId = new Number(planInfo.getPlanVersion());
      return planVersionId;
    }
    catch(Exception ex)
    {
      return new Number(-1);
    }
  }
  
  
  /**
   * Initializes and gets plan information.
   *
   * @param filterType          Target types registered in portal task
   * @param planInfo            ChargePlanInfo object to store and return the result.
   */
  private void initializePlanVO(String[] filterType, ChargePlanInfo planInfo)
  {
    if (m_log.isFinerEnabled()) m_log.entering(ChargebackPlanAMImpl.class.getName(), "initializePlanVO");
    oracle.jbo.server.ViewObjectImpl versionVO = null;
    long plan_id = planInfo.getPlanID();
    if (m_log.isFineEnabled()) m_log.fine("plan_id: " + plan_id);

    // Plan id 1 is the base plan. It uses its own version view with no id parameter or criteria,
    // and initPlanOverview falls back to this id.
    if (plan_id == 1L)
    {
      versionVO = getBasePlanVersion1();
    }
    else
    {
      versionVO = getChargePlanVersion1();
      versionVO.setNamedWhereClauseParam("p_plan_id", plan_id);
      versionVO.setApplyViewCriteriaName("ChargePlanVersionVOCriteria");
    }

    versionVO.executeQuery();
    // Only the first row is used. If there is no row, or the id attribute is neither BigDecimal
    // nor Number, the version stays 0.
    Row versionRow = versionVO.first();
    long versionNum = 0L;
    String planName = "";
    Object o;
    if (versionRow != null) {
      o = versionRow.getAttribute("PlanVersionId");
      if (o != null) {
        if (o instanceof BigDecimal) {
          versionNum = ((BigDecimal)o).longValue();
        }
        else if (o instanceof Number) {
          versionNum = ((Number)o).longValue();
        }

      }

    }

    oracle.jbo.server.ViewObjectImpl planVO = null;
    planVO = getChargePlan1();
    planVO.setNamedWhereClauseParam("p_plan_id", plan_id);
    planVO.setApplyViewCriteriaName("PlanByNameVOCriteria");
    planVO.executeQuery();
    Row planRow = planVO.first();
    // If no plan row is found, the name stays as the empty string and is not null.
    if (planRow != null) {
      o = planRow.getAttribute("PlanName");
      if (o != null) {
        planName = (String)o;
      }
    }

    if (m_log.isFineEnabled()) {
      m_log.fine("First versionNum: " + versionNum);
      m_log.fine("planName: " + planName);
    }

    // Set plan version and plan name.
    planInfo.setPlanVersion(versionNum);
    planInfo.setPlanName(planName);

    if (m_log.isFinerEnabled()) m_log.exiting(ChargebackPlanAMImpl.class.getName(), "initializePlanVO");
  }

  /**
   * Inits plan overview page
   * @param paramMap Parameters(PlanId-Number, PlanVersionId-Number, PlanView-PlanView)
   * @return Overview page data(Plan-ChargePlan,PlanTreeNodes,List<ChargePlanNode> 
   */
  public Map initPlanOverview(Map paramMap)
  {
    Map outputMap = new HashMap();

    try
    {
      if (paramMap == null)
      {
        paramMap = new HashMap();
      }
      Number planId = (Number) paramMap.get("PlanId");
      Number planVersionId = (Number) paramMap.get("PlanVersionId");
      PlanView planView = (PlanView) paramMap.get("PlanView");
      // An id with no plan name in the database is dropped, so the page falls back to the base
      // plan instead of failing.
      if (planId != null && getPlanName(planId) == null)
      {
        planId = null;//this param is invalid in current DB
      }
      if (planId == null)
      {
        planId = new Number(1);//load base plan by default
      }
      // A missing version means the plan's current version. This is resolved after the id
      // fallback, so it uses the final id.
      if (planVersionId == null)
      {
        planVersionId = getPlanCurrentVersion(planId);
      }
      
      outputMap.put("Plan", loadPlan(planId, planVersionId));
      outputMap.put("PlanTreeNodes", loadPlanTree(planView));
      return outputMap;
    }
    catch (Exception ex)
    {
      m_log.severe(ex.getMessage(), ex);
      LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
      throw new EMSystemException(MessageType.ERROR, lm, null);
    }
  }

}
