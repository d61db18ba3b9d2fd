/*
 * Serves the chargeback plan screens. It reads and writes charge plans through named view objects,
 * direct JDBC statements and PL/SQL calls, all in this module's database transaction. Loading goes
 * from getPlanName or getPlanId into the private loadPlan, which gathers the plan's versions, the
 * base plan's universal rates and the templates with their item sets and items. savePlan,
 * removePlanVersion and deleteChargeplan write through the same view objects, then commit or roll
 * back as one unit. The estimate and suggestion paths may first add missing entities to chargeback
 * through session rows and a PL/SQL callback; they then build entity or cost-center trees, match
 * item sets and compute charges, and roll back those temporary changes, except saveSuggestPlan,
 * which commits them. Many view objects are shared between methods, so methods commonly reset the
 * criteria, bind variables or where clause they need before running a query.
 */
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
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import oracle.jbo.RowSetIterator;
import oracle.jbo.server.SequenceImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.DBUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanVersion;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import java.sql.Types;
import java.text.DateFormat;
import java.util.LinkedHashSet;
import oracle.jbo.server.DBTransaction;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSet;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpVariable;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ItemSourceType;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalRate;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ItemDataType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaItem;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpOperator;
import java.util.Iterator;
import oracle.jbo.ViewObject;
import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.sdkImpl.cat.regions.uimodel.charge.ChargeUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateDetailNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNodeType;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateType;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ItemTierHelper;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.EntityUsageMode;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.PeakHourDef;
import java.util.Arrays;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.charge.ChargeEstimator;
import oracle.sysman.sdkImpl.cat.regions.uimodel.charge.ConditionMatcher;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSetNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.PlanCondition;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.PlanSuggestions;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.TimeUnit;
import oracle.sysman.sdkImpl.cat.regions.uimodel.view.CurrentHierarchyConsumerVOImpl;
import java.util.StringTokenizer;
import oracle.sysman.sdkImpl.sdkcat.cba.model.CbaEntityUtil;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.PeakHourSet;

/**
 * Application module for charge plans: plan initialisation, lookup, import and
 * export of charge plans, and plan overview loading.
 */
public class ChargebackPlanAMImpl extends EMApplicationModuleImpl implements
  ChargebackPlanAM
{

  /**
   * Class-wide logger. In getPlanID and initializePlanVO, fine and finer messages sit behind level
   * checks, so their strings are built only when that level is enabled.
   */
  private static Logger  m_log                             = Logger
                                                                  .getLogger(ChargebackPlanAMImpl.class);

  /**
   * Item source type codes: config, property, fixed, metric, usage and universal.
   * populateSuggestedItems groups suggested items by the same words, with metric folded into usage
   * and property into config.
   */
  private static final String CONFIG_ITEM_TYPE = "config";

  private static final String PROPERTY_ITEM_TYPE = "property";

  private static final String FIXED_ITEM_TYPE = "fixed";

  private static final String METRIC_ITEM_TYPE = "metric";

  private static final String USAGE_ITEM_TYPE = "usage";

  private static final String UNIVERSAL_ITEM_TYPE = "universal";

  /**
   * Data type codes for item definitions; a string item and a number item lead to different charge
   * types in getChargeType.
   */
  private static final String STRING_DATA_TYPE = "string";

  private static final String NUMBER_DATA_TYPE = "number";

  /**
   * Charge type labels written to the ChargeType column and compared in saveExtendedChargeItems;
   * any type other than Flat gets the value variable appended to its expression.
   */
  private static final String FLAT_CHARGE_TYPE = "Flat";

  private static final String USAGE_CHARGE_TYPE = "Usage";

  /**
   * Internal item names that the rate suggestion code looks up among plan conditions: CPU count
   * scales the CPU base rate, and machine architecture selects the CPU rate variant.
   */
  private static final String CPU_COUNT_ITEM_NAME = "CPUCnt";

  private static final String MACHINE_ARCH_ITEM_NAME = "MachineArchitecture";

  /**
   * Name of the database collection type used to pass lists of target GUIDs to PL/SQL procedures.
   */
  private static final String GUID_ARRAY = "MGMT_TARGET_GUID_ARRAY";

  /**
   * Anonymous PL/SQL block that assigns a charge plan. Its four parameters are, in order: the plan
   * id, an array of entity GUIDs, an output GUID array and a date, matching how assignPlan binds
   * the same call.
   */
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
      // A null, zero or negative id skips loading and returns null. Otherwise the version current
      // today is resolved first. If no version is current, getPlanCurrentVersion gives null and
      // loadPlan falls back to the first listed version of the plan.
      if(planId != null && planId.longValue() > 0)
      {
        Number planVersionId = getPlanCurrentVersion(planId);
        plan = loadPlan(planId, planVersionId);
        if(plan != null)
        {
          // Template filtering runs only on a loaded plan; loadPlan returns null when the id has
          // no plan name.
          filterTargetTypes(plan, targetTypes);
        }
      }
      return plan;
    }
    catch (Exception ex)
    {
      // Any exception raised while loading, including an EMSystemException from loadPlan, is
      // wrapped again so callers see a single exception type that carries only the original
      // message text.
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
    // With no filter, the plan keeps every template that loadPlan produced.
    if(targetTypes == null || targetTypes.length == 0){ return; }
    List<ChargeTemplate> templates = new LinkedList<ChargeTemplate>();
    // The loop is ordered by target type and keeps every template whose type matches, ignoring
    // case. A template appears once, even when its type is listed more than once.
    for(String targetType : targetTypes)
    {
      for(ChargeTemplate template : plan.getTemplates())
      {
        if(targetType != null && targetType.equalsIgnoreCase(template.getTargetType())
           && !templates.contains(template))
        {
          templates.add(template);
        }
      }
    }
    // The plan's template list is replaced, so a list of types that matches no template leaves the
    // plan with none. Example: types host and HOST against templates host and oracle_database give
    // just host, once, because the contains check stops the second match.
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
      // Even when the id is known, initializePlanVO is called, so the caller gets the same version
      // and name fields as after a PL/SQL lookup.
      initializePlanVO(filterType, planInfo);
      return planInfo;
    }
    
    // These start values are overwritten by the out parameters once the call succeeds. Every
    // failure throws before they are read, so they never reach the caller.
    long plan_id = -3L;
    int plan_assoc_type = 0;
    int error_code = 0;
    // Named-notation call. :1 to :4 are inputs bound below and :5 to :7 are integer outputs read
    // back after execution. importPlan and importPlanRevision reach this path with null target
    // name and type and rely on the plan name (and in one case a date) alone.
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
    // A UTC calendar makes the JDBC driver interpret the date bound at :3 in UTC rather than in
    // the server's default time zone; the client locale only affects calendar rules.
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
      // executeUpdate runs the anonymous block; the out parameters are valid only after it
      // returns, which is why the three reads follow it.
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

    // The plan id is set on the response even when the lookup fails. Version and name are filled
    // only for a positive id with error code 0; otherwise they keep ChargePlanInfo's defaults, and
    // callers such as importPlanRevision read those defaults.
    if (plan_id > 0 && error_code == 0)
    {
      initializePlanVO(filterType, planInfo);
    }

    if (m_log.isFinerEnabled()) m_log.exiting(ChargebackPlanAMImpl.class.getName(), "getPlanID");
    return planInfo;
  }

  /**
   * Exports one plan's metadata as an XML string through ExportChargePlansMetadata. The export is
   * limited to the given entity type when one is given; a null type passes an empty type set. The
   * start date goes to the exporter unchanged. Any failure is logged and rethrown as
   * EMSystemException.
   */
  @Override
  public String exportPlan(String planName, String entityType, java.util.Date startDate) throws Exception
  {
    
    List<String> includeChargePlans = new ArrayList<String>();
    List<String> includeEntityTypes= new ArrayList<String>();
    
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
      // The connection comes from the security context, not from this module's DB transaction, so
      // the export does not see changes pending in this module.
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
  
  /**
   * Exports every plan row that has an open version (end_date is null) one plan at a time. The
   * separate XML documents are then merged into a single document with one header and one
   * ChargePlans root.
   */
  @Override
  public String exportLatestVersionsOfAllPlans() throws Exception
  {
    
    String planName = null;
    java.util.Date startDate = null;
    
    // Versions are joined to plans and filtered to open versions. A plan with several open
    // versions yields several rows, and each row exports that plan again with that row's start
    // date.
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
    // Start dates are read with a default-time-zone calendar; the getPlanID lookup binds its date
    // in UTC instead.
    Calendar cal = new GregorianCalendar(TimeZone.getDefault(), NLSUtil.getClientLocale());

    try
    {
    st = getDBTransaction().createPreparedStatement(PLANS_SQL, 0);
    rs = st.executeQuery();
    
    
    List<String> includeChargePlans = new ArrayList<String>();
    List<String> includeEntityTypes= new ArrayList<String>();
    
    while(rs.next())
    {
      planName = rs.getString(1);
      startDate = rs.getDate(2, cal);
      
      // The name list is reused across rows, so it is cleared to export exactly one plan per call.
      // The entity type set stays empty for every plan.
      includeChargePlans.clear();//remove previous plan name, as we get a new one now.
      includeChargePlans.add(planName);
      
      
      chargePlanString = "";
      Set<String> includeChargePlansSet=new HashSet(includeChargePlans);
      Set<String> includeEntityTypesSet=new HashSet(includeEntityTypes);

      try
      {
        Connection conn = null;
        conn = EMSecurityContext.getConnection();
        
        // Each export gets its own connection from the security context. Any failure stops the
        // whole export with an EMSystemException; the statement and result set are still closed by
        // the finally block.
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
      
      // Plain string concatenation. Each chargePlanString is a complete XML document with its own
      // header, which the code below takes apart.
      fileString = fileString + chargePlanString;
    }//end of while
    }
    finally
    {
      // JDBCUtil closes both the statement and the result set, also when an export throws out of
      // the loop.
      JDBCUtil.close(st, rs);
    }
    
    
    // Each exported plan carries its own xml header and '<ChargePlans version="1.1">' wrapper.
    // Split the plans at the xml header, strip the wrapper of each one and
    // put all plans under a single xml header and <ChargePlans> element.
    
    String plansString = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
        
    // Example: two exported documents, each "HEADER<ChargePlans version="1.1">…</ChargePlans>",
    // become "<delimiter><ChargePlans …>A</ChargePlans><delimiter><ChargePlans …>B</ChargePlans>".
    // Splitting that gives an empty first piece plus one piece per plan.
    fileString = fileString.replace(plansString, "<delimiter>");
        
    // String.split drops trailing empty strings but keeps the leading empty piece before the first
    // delimiter; the loop skips that piece.
    String[] plans = fileString.split("<delimiter>");
    // The merged document starts with the header, a newline and an unversioned ChargePlans opening
    // tag.
    plansString = plansString.concat("\n").concat("<ChargePlans>");
    

    for (String plan : plans)
    {
      if(plan.isEmpty() || plan.equals(""))
      {
        continue;
      }
      
      // replaceFirst takes a regular expression. The dot in 1.1 matches any character, which still
      // matches the literal version text, so the wrapper tags of each plan are removed once.
      plan = plan.replaceFirst("<ChargePlans version=\"1.1\">", "");
      plan = plan.replaceFirst("</ChargePlans>", "");
    
      // Plans are appended in query order with only their inner elements, so the merged root
      // contains every plan's content side by side.
      plansString = plansString.concat(plan);
  
    }
    
    //Finally add the xml footer
    plansString = plansString.concat("</ChargePlans>");
    
    // (?m) makes ^ match at every line start, so each line holding only spaces or tabs is removed
    // together with its line break. This includes blank lines left where wrapper tags were
    // stripped.
    plansString = plansString.replaceAll("(?m)^[ \t]*\r?\n", "");
    
    // With no open versions the result is just the header, a newline and an empty ChargePlans
    // element.
    return plansString;
    
  }
  
  
  
  /**
   * Imports one plan in create mode, then looks up its id by name through getPlanID, passing no
   * target, date or type filter. The lookup result is returned as is, so a failed lookup yields
   * whatever id the procedure reported.
   */
  @Override
  public Number importPlan(String planName,
      						   java.util.Date startDate,
      						   String xmlStr) throws Exception
  {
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
      
      // planID 0 forces the PL/SQL lookup path of getPlanID, which identifies the plan by name
      // because the target arguments are null.
      ChargePlanInfo planInfo = getPlanID(null,null,null,null, planName, 0L);
      planId = new Number(planInfo.getPlanID());
       
       return planId;
      
    }
    catch(Exception ex)
    {
      // Failures are reported only through the -1 id. The exception is logged but not
      // rethrown.
      m_log.severe("Error while importing charge plan", ex);
      return new Number(-1);//return invalid id.
    }
  
      
  }
  
  /**
   * Imports every plan named in the set from one XML document in create mode. Success is reported
   * as true; any exception is logged and reported as false, and nothing is rethrown.
   */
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
      // Any import failure is logged and reported as false.
      m_log.severe("Error while importing charge plans", ex);
      return false;//fail
    }
  
      
  }
  
  
  /**
   * Adds a revision to an existing plan from XML in create_revision mode, then returns a version
   * id of that plan. Any failure is logged and returns -1.
   */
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
      // java.sql.Date copy of the start date for the later lookup. A null startDate throws here,
      // inside the try, so the method logs it and returns -1.
      Date date = new Date(startDate.getTime());
      conn = EMSecurityContext.getConnection();
      String user = EMSecurityContext.getSecurityContext().getEMUser();
      ImportChargePlansMetadata.importChargePlans(conn, includeChargePlansSet, null,
                                                        null, null, startDate, null, 
                                                        xmlStr, user, "create_revision", false);
      ChargePlanInfo planInfo = getPlanID(null, null, date, null, planName, 0L);
      // The version returned is the one initializePlanVO takes from the first row of the plan's
      // version query. The date given to getPlanID only takes part in the PL/SQL lookup of the
      // plan id.
      planVersionId = new Number(planInfo.getPlanVersion());
      return planVersionId;
    }
    catch(Exception ex)
    {
      m_log.severe("Error while importing charge plan revision", ex);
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

    // Plan id 1 is read from BasePlanVersion1 with no plan filter. Every other id filters
    // ChargePlanVersion1 through the p_plan_id bind and ChargePlanVersionVOCriteria.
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
    // Only the first row's version id is used, so the row order of the view object decides which
    // version is reported. With no rows, the version stays 0.
    Row versionRow = versionVO.first();
    long versionNum = 0L;
    String planName = "";
    Object o;
    if (versionRow != null) {
      o = versionRow.getAttribute("PlanVersionId");
      if (o != null) {
        // The attribute may come as BigDecimal or as the ADF Number domain type; any other type,
        // or null, leaves the version at 0.
        if (o instanceof BigDecimal) {
          versionNum = ((BigDecimal)o).longValue();
        }
        else if (o instanceof Number) {
          versionNum = ((Number)o).longValue();
        }

      }

    }

    oracle.jbo.server.ViewObjectImpl planVO = null;
    // ChargePlan1 is shared with getPlanName, getPlanId, checkIfPlanNameExists and savePlan.
    // Applying PlanByIdVOCriteria here replaces whatever criteria the previous caller left on it.
    planVO = getChargePlan1();
    planVO.setNamedWhereClauseParam("p_plan_id", plan_id);
    planVO.setApplyViewCriteriaName("PlanByIdVOCriteria");
    planVO.executeQuery();
    Row planRow = planVO.first();
    if (planRow != null) {
      o = planRow.getAttribute("PlanName");
      if (o != null) {
        // An unknown plan id leaves the name as the empty string, not null.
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
      // A plan id that no longer resolves to a name is discarded, so a stale id leads to the base
      // plan instead of an error.
      if (planId != null && getPlanName(planId) == null)
      {
        planId = null;//this param is invalid in current DB
      }
      if (planId == null)
      {
        // Plan 1 is the default because it is the base (universal) plan, which getPlanName and
        // loadPlanTree treat specially.
        planId = new Number(1);//load base plan by default
      }
      // A missing version id becomes the current version. When no version is current this is null,
      // and loadPlan then picks the first listed version.
      if (planVersionId == null)
      {
        planVersionId = getPlanCurrentVersion(planId);
      }
      
      outputMap.put("Plan", loadPlan(planId, planVersionId));
      // The tree is built independently of the chosen plan. PlanView only decides whether history
      // versions are included.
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

  /**
   * Turns the flat PlanHierarchy1 rows into a three-level tree of plan, version and template
   * nodes. Plans and versions are created the first time their id appears and kept in
   * LinkedHashMaps, so node order follows the query's row order. Each row that carries a template
   * id adds one template node under its version. Only the plan nodes are returned; versions and
   * templates hang below them through child lists and parent links. Any failure is logged and
   * rethrown as EMSystemException.
   */
  public List<ChargePlanNode> loadPlanTree(PlanView view) {
    Map<oracle.jbo.domain.Number, ChargePlanNode> planNodes = new LinkedHashMap<oracle.jbo.domain.Number, ChargePlanNode>();
    Map<oracle.jbo.domain.Number, ChargePlanNode> versionNodes = new LinkedHashMap<oracle.jbo.domain.Number, ChargePlanNode>();
    try {
      oracle.jbo.domain.Date currDate = DBUtil.getCurrentUTCDomainDate(this
          .getDBTransaction());
      ViewObjectImpl vo = this.getPlanHierarchy1();
      // Positional parameters and criteria are cleared first, so only the p_active_ind bind
      // applies to this shared view object.
      vo.setWhereClauseParams(null);
      vo.setApplyViewCriteriaNames(null);
      // ActiveAndHistory sends "All"; a null view or any other value sends "Active".
      vo.setNamedWhereClauseParam("p_active_ind", (view != null && view.equals(PlanView.ActiveAndHistory))?"All":"Active");
      vo.executeQuery();
      for(Row row = vo.first(); row != null; row = vo.next()) {
        oracle.jbo.domain.Number planId = new oracle.jbo.domain.Number((BigDecimal) row.getAttribute("PlanId"));
        String planName = (String) row.getAttribute("PlanName");
        oracle.jbo.domain.Number planVersionId = new oracle.jbo.domain.Number((BigDecimal) row.getAttribute("PlanVersionId"));
        oracle.jbo.domain.Date startDate = new oracle.jbo.domain.Date((java.sql.Date) row.getAttribute("StartDate"));
        oracle.jbo.domain.Date endDate = null;
        if(row.getAttribute("EndDate") != null) {
          endDate = new oracle.jbo.domain.Date((java.sql.Date) row.getAttribute("EndDate"));
        }
        // Date labels come preformatted from the query; the version node's label is built as
        // "start - end" from them.
        String startDateStr = (String) row.getAttribute("StartDateStr");
        String endDateStr = (String) row.getAttribute("EndDateStr");
        oracle.jbo.domain.Number templateId = null;
        String templateUiName = null;
        // Both usage mode ids start at 0, so a row with neither id set counts as using the default
        // mode and its template label gets no suffix.
        oracle.jbo.domain.Number defaultUsageModeId = new oracle.jbo.domain.Number(0);
        oracle.jbo.domain.Number usageModeId = new oracle.jbo.domain.Number(0);
        String usageModeNlsName = "";
        boolean isShared = false;

        if(row.getAttribute("ChargeTemplateId") != null) {
          templateId = new oracle.jbo.domain.Number((BigDecimal) row.getAttribute("ChargeTemplateId"));
          templateUiName = (String) row.getAttribute("TargetTypeDisplayName");
          // IsShared is read as an Integer, and 1 means shared; a null keeps the flag false.
          if(row.getAttribute("IsShared") != null) {
            isShared = (((Integer)row.getAttribute("IsShared")).intValue() == 1);
          }
        }

        ChargePlanNode planNode = planNodes.get(planId);
        if(planNode == null) {
          planNode = new ChargePlanNode();
          planNode.setId(planId);
          // Plan id 1 is shown under the localized base plan name and typed as the universal plan;
          // all other plans keep their stored name.
          if(planId.longValue() == 1) {
            planNode.setDisplayName(SummaryHelper.getCatCbaRegionsUiModelMsg("BP_PLAN_NAME"));
            planNode.setType(ChargePlanNode.NodeType.UniversalPlan);
          } else {
            planNode.setDisplayName(planName);
            planNode.setType(ChargePlanNode.NodeType.Plan);
          }
          planNodes.put(planId, planNode);
        }
        // A version node is created once per version id, even though its plan appears on many rows
        // (one per template).
        ChargePlanNode versionNode = versionNodes.get(planVersionId);
        if(versionNode == null) {
          versionNode = new ChargePlanNode();
          versionNode.setId(planVersionId);
          versionNode.setDisplayName(startDateStr + " - " + endDateStr);
          versionNode.setType((planId.longValue() == 1)? ChargePlanNode.NodeType.UniversalPlanVersion:ChargePlanNode.NodeType.PlanVersion);
          // The version type is judged against the UTC date fetched before the loop, with the same
          // Past, Current and Future rules as getPlanVersions.
          versionNode.setVersionType(getPlanVersionType(currDate, startDate, endDate));
          versionNode.setParentNode(planNode);
          planNode.getChildNodes().add(versionNode);
          versionNodes.put(planVersionId, versionNode);
        }

        if(row.getAttribute("UsageModeId") != null) {
          usageModeId =
            new oracle.jbo.domain.Number(
                    ((BigDecimal)row.getAttribute("UsageModeId")));
        }
        // Read on every row, so it may be null when the row has no usage mode; it is only used for
        // a template label.
        usageModeNlsName = (String)row.getAttribute("UsageModeDisplayNlsName");

        if(row.getAttribute("DefaultUsageModeId") != null) {
          defaultUsageModeId =
            new oracle.jbo.domain.Number(((BigDecimal)
                                                        row.getAttribute("DefaultUsageModeId")));
        }

        if(templateId != null) {
          ChargePlanNode templateNode = new ChargePlanNode();
          templateNode.setId(templateId);
          // Example: default mode 0 and row mode 0 give just the type name. A row mode that
          // differs from the default, say 5 with label X, gives "TypeName (X)".
          if (defaultUsageModeId != null && defaultUsageModeId.intValue() == usageModeId.intValue()) {
            templateNode.setDisplayName(templateUiName);
          } else {
            templateNode.setDisplayName(templateUiName + " (" +  usageModeNlsName + ")");
          }
          templateNode.setType(ChargePlanNode.NodeType.Template);
          templateNode.setParentNode(versionNode);
          versionNode.getChildNodes().add(templateNode);
        }
      }
      for(ChargePlanNode versionNode : versionNodes.values()) {
        // Templates under each version are sorted by display name ignoring case; a node with a
        // null name sorts ahead of the others.
        Collections.sort(versionNode.getChildNodes(), new Comparator<ChargePlanNode>() {
          @Override
          public int compare(ChargePlanNode n1, ChargePlanNode n2) {
            if(n1.getDisplayName() == null) {
              return -1;
            }
            if(n2.getDisplayName() == null) {
              return 1;
            }
            return n1.getDisplayName().compareToIgnoreCase(n2.getDisplayName());
          }
        });
      }
    } catch(Exception ex) {
      m_log.severe("Error while loading charge plan tree", ex);
      LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
      throw new EMSystemException(MessageType.ERROR, lm, null);
    }
    // A fresh list is returned; with no rows the result is an empty list.
    return new LinkedList<ChargePlanNode>(planNodes.values());
  }

  /**
   * Returns the id of the first version that getPlanVersions classifies as Current, or null when
   * no version covers today. Example: one version that ended yesterday and one that starts
   * tomorrow give null.
   */
  private oracle.jbo.domain.Number getPlanCurrentVersion(oracle.jbo.domain.Number planId) throws
    SQLException {
    oracle.jbo.domain.Number planVersionId = null;
    List<ChargePlanVersion> planVersions = getPlanVersions(planId);
    for(ChargePlanVersion planVersion : planVersions) {
      if(planVersion.getType().equals(ChargePlanVersion.VersionType.Current)) {
        planVersionId = planVersion.getPlanVersionId();
        break;
      }
    }
    return planVersionId;
  }

  /**
   * Collects the universal items that this template's items are linked to, through
   * UniversalAssocTemplateItemCriteria. Each AssocUniversalItemId is mapped through
   * UniversalItem.getByItemId, and the set keeps each item once.
   */
  private Set<UniversalItem> baseRatesApplicable(BigDecimal templateId){
      Set<UniversalItem> retVal = new HashSet<UniversalItem>();
        EMViewObjectImpl templateItemsVO = this.getChargeTemplateItem1();
        templateItemsVO.setApplyViewCriteriaNames(null);
        templateItemsVO.setNamedWhereClauseParam("p_template_id", templateId);
        templateItemsVO.setApplyViewCriteriaName("UniversalAssocTemplateItemCriteria");
        templateItemsVO.executeQuery();
        // A secondary iterator walks the rows, leaving the view object's default row set position
        // unchanged.
        RowSetIterator rowsetIter =
          templateItemsVO.createRowSetIterator(null);
        Row r = null;
        while (rowsetIter.hasNext()) {
          r = rowsetIter.next();
          BigDecimal tid = (BigDecimal) r.getAttribute("AssocUniversalItemId");
          retVal.add(UniversalItem.getByItemId(tid.intValue()));
        }
        // The secondary iterator is closed after use, which releases it from the view object.
        rowsetIter.closeRowSetIterator();
    return retVal;
  }

  /**
   * Returns the next value of the named database sequence, such as EMCT_CBA_PLAN_SEQ for new plan
   * ids or EMCT_CBA_LINE_ITEM_SEQ for line items.
   */
  public oracle.jbo.domain.Number getSequence(String seq) {
    try {
    oracle.jbo.domain.Number retVal = new oracle.jbo.domain.Number("0");
    }catch (SQLException e) {
      LocalizedMessage lm = new LocalizedMessage(e.getMessage());
      throw new EMSystemException(MessageType.ERROR, lm, null);
    }
    // SequenceImpl reads the value through this module's transaction. Each call consumes one
    // number, so values taken before a rollback are not reused.
    SequenceImpl s = new SequenceImpl(seq, this.getDBTransaction());
    return (oracle.jbo.domain.Number)s.getSequenceNumber();
  }

  /**
   * Start of the current charge period, from the first row of ChargePeriod1. That row is read
   * without a null check, so the period view object is expected to return one.
   */
  @Override
  public oracle.jbo.domain.Date getStartDate() {
    EMViewObjectImpl periodVO = this.getChargePeriod1();
    periodVO.executeQuery();
    Row periodRow = periodVO.first();
    oracle.jbo.domain.Date periodStartDate =
      (oracle.jbo.domain.Date)periodRow.getAttribute("StartDate");
    return periodStartDate;
  }

  /**
   * Reads the EndDateMinusOne attribute of the same first period row that getStartDate uses;
   * initCurrentHierarchyConsumer pairs the two as a date range.
   */
  @Override
  public oracle.jbo.domain.Date getEndDate() {
    EMViewObjectImpl periodVO = this.getChargePeriod1();
    periodVO.executeQuery();
    Row periodRow = periodVO.first();
    oracle.jbo.domain.Date periodEndDate =
      (oracle.jbo.domain.Date)periodRow.getAttribute("EndDateMinusOne");
    return periodEndDate;
  }

  /**
   * Builds the ChargePlan for the plan editor from the given parameters.
   * If "CreatePlan" is true a new plan is created; otherwise the plan given by
   * "PlanId" and "PlanVersionId" is loaded. With "CreateNewVersion" set, the
   * loaded version is turned into a new version using "StartDate" and "EndDate".
   * "EMUser" is set as the plan's user.
   */
  @Override
  public ChargePlan initPlanEditor(Map paramMap) {
    ChargePlan plan = null;
    try {
      // A null map yields null rather than an empty plan.
      if (paramMap == null) {
        return null;
      }
      boolean createPlan = false;
      oracle.jbo.domain.Number planId = null;
      String planName = null;
      oracle.jbo.domain.Number planVersionId = null;

      boolean createNewVersion = false;
      oracle.jbo.domain.Date startDate = null;
      oracle.jbo.domain.Date endDate = null;
      String user = null;

      // Absent flags default to false; a flag that is present must be a Boolean, or the cast fails
      // and surfaces as EMSystemException.
      if (paramMap.get("CreatePlan") != null) {
          createPlan = ((Boolean)paramMap.get("CreatePlan")).booleanValue();
      }
        planId = (oracle.jbo.domain.Number)paramMap.get("PlanId");
        planName = (String)paramMap.get("PlanName");
        planVersionId = (oracle.jbo.domain.Number)paramMap.get("PlanVersionId");

        if (paramMap.get("CreateNewVersion") != null) {
            createNewVersion = ((Boolean)paramMap.get("CreateNewVersion")).booleanValue();
          }
        startDate = (oracle.jbo.domain.Date)paramMap.get("StartDate");
        endDate = (oracle.jbo.domain.Date)paramMap.get("EndDate");
        user = (String)paramMap.get("EMUser");

        if(createPlan) {
            // A new plan starts at the current charge period start, with currency, time units, the
            // active peak hour sets and the universal rates open-ended from that date. It has no
            // id, so savePlan inserts a plan row for it.
            plan = new ChargePlan();
            plan.setReportCycleStartDate(getStartDate());
            plan.setStartDate(plan.getReportCycleStartDate());
            plan.setCurrency(getCurrency());
            plan.setTimeUnits(getTimeUnits());
            plan.setUniversalRates(getUniversalRates(plan.getStartDate(), null));
            plan.setPeakHourSetList(this.getPeakHourSetList());
        } else {
            // loadPlan returns null when the plan id has no name; that skips the version handling
            // and the user assignment below, and null is returned.
            plan = loadPlan(planId, planVersionId);
            // When a new version is to be created from the given version, clear the
            // plan version ID and use the passed start/end dates instead.
            if(plan != null && planVersionId != null &&
                createNewVersion) {
                // The version is cleared only if the given version id belongs to this plan. With
                // the version id null, savePlan later inserts a new version instead of updating
                // the old one, while keeping the loaded templates and items.
                for(ChargePlanVersion planVersion : plan.getPlanVersions()) {
                    if(planVersion.getPlanVersionId().longValue() ==
                        planVersionId.longValue()) {
                        plan.setPlanVersionId(null);
                        plan.setStartDate(startDate);
                        plan.setEndDate(endDate);
                        break;
                    }
                }
                // Refresh universal rates if it is not the universal plan.
                if(!plan.isUniversal()) {
                    // Rates are read again for the new dates because getUniversalRates chooses the
                    // base plan version that covers the start date.
                    plan.setUniversalRates(getUniversalRates(plan.getStartDate(),
                                                             plan.getEndDate()));
                }
            }
        }
      if (plan != null) {
        // The caller's user replaces the updated-by value that loadPlan copied from the version,
        // so savePlan records who is editing.
        plan.setUser(user);
      }
      return plan;
    } catch(Exception ex) {
      m_log.severe("Error while initializing plan editor", ex);
      LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
      throw new EMSystemException(MessageType.ERROR, lm, null);
    }
  }

  /**
   * Looks up the ID of the plan with the given name.
   * @param  planName
   * @return plan ID, or null if no such plan is found
   */
  private oracle.jbo.domain.Number getPlanId(String planName) {
    if (planName == null) {
      return null;
    }
    oracle.jbo.domain.Number planId = null;
    //execute PlanVO and get the plan Id
    ViewObjectImpl planVo = this.getChargePlan1();
    planVo.setNamedWhereClauseParam("p_plan_name", planName);
    // PlanByNameVOCriteria with the p_plan_name bind; only the first matching row's id is
    // returned.
    planVo.getViewCriteriaManager().setApplyViewCriteriaName("PlanByNameVOCriteria");
    planVo.executeQuery();
    Row planRow = planVo.first();
    if (planRow != null) {
       planId = (oracle.jbo.domain.Number)planRow.getAttribute("PlanId");
    }
    return planId;
  }

  /**
   * This procedure is exactly opposite of getPlanId.
   * @param planId
   * @return planName
   */
  private String getPlanName(oracle.jbo.domain.Number planId) {
      if (planId == null) {
          return null;
      }
      String planName = null;
      //execute PlanVO and get the plan name
      ViewObjectImpl planVo = this.getChargePlan1();
      planVo.setNamedWhereClauseParam("p_plan_id", planId);
      planVo.getViewCriteriaManager().setApplyViewCriteriaName("PlanByIdVOCriteria");
      planVo.executeQuery();
      Row planRow = planVo.first();
      if (planRow != null) {
          planName = (String)planRow.getAttribute("PlanName");
          // Plan 1's stored name is replaced by the localized base plan name, but only when its
          // row exists; an unknown id still yields null.
          if (planId.longValue() == 1) {
              planName = SummaryHelper.getCatCbaRegionsUiModelMsg("BP_PLAN_NAME");
          }
      }
      return planName;
  }

  /**
   * Load charge plan intricacies referenced by the plan ID and version ID.
   * If plan version ID passed is null, load the first listed version
   * referenced by the plan ID.
   * @param planId
   * @param planVersionId
   * @return ChargePlan
   */
  @Override
  public ChargePlan loadPlan(oracle.jbo.domain.Number planId, oracle.jbo.domain.Number planVersionId) {
      ChargePlan plan = new ChargePlan();
      String planName = getPlanName(planId);
      // An unknown id returns null before any version or item queries run.
      if (planName == null) {
          return null;
      }
      plan = loadPlan(planId, planName, planVersionId);
      return plan;
  }

  /**
   * Load intricacies of plan referenced by the name. The first listed
   * version of the plan is loaded.
   * @param planName
   * @return ChargePlan
   */
  public ChargePlan loadFirstPlanVersion(String planName) {
    ChargePlan plan = new ChargePlan();
    oracle.jbo.domain.Number planId = getPlanId(planName);
    // An unknown name returns null; otherwise the first listed version is loaded, because the
    // version id passed on is null.
    if (planId == null) {
      return null;
    }
    plan = loadPlan(planId, planName, null);
    return plan;
  }

  /**
   * Loads the plan with the given version. A null or unknown version ID
   * falls back to the first listed version of the plan.
   * @param planId
   * @param planName
   * @param planVersionId
   */
  private ChargePlan loadPlan(oracle.jbo.domain.Number planId, String planName,oracle.jbo.domain.Number planVersionId) {
    ChargePlan plan = new ChargePlan();
    try {
      plan.setPlanId(planId);
      plan.setPlanName(planName);
      // Report cycle start, currency and time units are filled in even for a plan without
      // versions. Such a plan is returned with no version id, dates, rates or templates.
      plan.setReportCycleStartDate(getStartDate());
      plan.setCurrency(getCurrency());
      plan.setTimeUnits(this.getTimeUnits());
      List<ChargePlanVersion> planVersions = getPlanVersions(plan.getPlanId());
      plan.setPlanVersions(planVersions);
      // A version id that is not among this plan's versions is treated as absent. Example: asking
      // plan 7 for a version of plan 8 loads plan 7's first listed version.
      if(planVersionId != null && !isValidPlanVersion(planVersions, planVersionId)) {
        planVersionId = null;
      }
      // First listed means first in getPlanVersions order, which follows the query order of
      // ChargePlanVersion1.
      if(planVersionId == null && planVersions.size() > 0) {
        planVersionId = planVersions.get(0).getPlanVersionId();
      }
      if (planVersionId != null) {
          for(ChargePlanVersion planVersion : planVersions) {
              if(planVersion.getPlanVersionId().longValue() == planVersionId.longValue())
              {
                  // Copies the version's dates, updater and peak hour set onto the plan; the
                  // version's updater becomes the plan's user.
                  plan.setPlanVersionId(planVersionId);
                  plan.setStartDate(planVersion.getStartDate());
                  plan.setEndDate(planVersion.getEndDate());
                  plan.setUser(planVersion.getUpdatedBy());
                  plan.setPeakHourSetId(planVersion.getPeakHourSetId());
                  break;
              }
          }
          // Universal rates come from the base plan version that covers this version's start date,
          // or today when the version's range includes today.
          plan.setUniversalRates(getUniversalRates(plan.getStartDate(), plan.getEndDate()));
          // Only non-universal plans carry templates; the universal plan's content is its
          // universal rates.
          if(!plan.isUniversal()) {
              plan.setTemplates(getExtendedChargeItems(planVersionId));
          }
          plan.setPeakHourSetList(this.getPeakHourSetList());
      }
    } catch(Exception ex) {
      // Any failure in the nested queries is logged and rethrown as EMSystemException carrying its
      // message.
      m_log.severe("Error while loading charge plan", ex);
      LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
      throw new EMSystemException(MessageType.ERROR, lm, null);
    }
    return plan;
  }

  /**
   * Linear scan comparing ids by long value; an empty list never holds a valid version.
   */
  private boolean isValidPlanVersion(List<ChargePlanVersion> planVersions,
      oracle.jbo.domain.Number planVersionId) {
    boolean valid = false;
    for(ChargePlanVersion planVersion: planVersions) {
      if(planVersion.getPlanVersionId().longValue() ==
         planVersionId.longValue()) {
        valid = true;
        break;
      }
    }
    return valid;
  }

  /**
   * Rebuilds a plan version's templates from its item sets. Each item-set row yields one
   * ChargeItemSet with its items read from ChargeItem1, and item sets are grouped into one
   * ChargeTemplate per template id. A template is built, with its flags and display name, the
   * first time its id appears and reused for later item sets. The templates are returned sorted by
   * UI display name.
   */
  private List<ChargeTemplate> getExtendedChargeItems(oracle.jbo.domain.Number planVersionId) throws SQLException
  {
    Map<BigDecimal, ChargeTemplate> templatesMap = new HashMap<BigDecimal, ChargeTemplate>();

    ViewObjectImpl itemSetVo = (ViewObjectImpl)getChargeItemset1();
    itemSetVo.setNamedWhereClauseParam("p_plan_version_id", planVersionId);
    itemSetVo.getViewCriteriaManager().setApplyViewCriteriaName("ChargeItemsetVOCriteria");
    itemSetVo.executeQuery();

    for (Row itemSetRow = itemSetVo.first(); itemSetRow != null; itemSetRow = itemSetVo.next())
    {
      ChargeItemSet itemSet = new ChargeItemSet();
      BigDecimal templateId = null;
      // A row without a template id uses the null key, so all such item sets are collected under
      // one shared template.
      if (itemSetRow.getAttribute("ChargeTemplateId") != null)
        templateId = (BigDecimal)itemSetRow.getAttribute("ChargeTemplateId");
      ChargeTemplate template = null;
      template = templatesMap.get(templateId);

      itemSet.setItemSetId((oracle.jbo.domain.Number)itemSetRow.getAttribute("ItemsetId"));
      itemSet.setItemSetName((String)itemSetRow.getAttribute("ItemsetName"));
      itemSet.setConditionItemId((oracle.jbo.domain.Number)itemSetRow.getAttribute("ConditionItemId"));
      // Name and display name of the condition item are looked up per item set. A null condition
      // item gives "Default" and the localized default label.
      itemSet.setConditionItemName(getItemName(itemSet.getConditionItemId()));
      itemSet.setConditionItemDisplayName(getItemDisplayNLSName(itemSet.getConditionItemId()));

      itemSet.setConditionExpression((String)itemSetRow.getAttribute("ConditionExpression"));
      itemSet.setItemSetOrder((oracle.jbo.domain.Number)itemSetRow.getAttribute("ItemsetOrder"));

      if (itemSetRow.getAttribute("UsageModeId") != null)
        itemSet.setUsageModeId(new oracle.jbo.domain.Number((BigDecimal)itemSetRow.getAttribute("UsageModeId")));

      if (itemSetRow.getAttribute("UptimeItemId") != null)
        itemSet.setUptimeItemId(new oracle.jbo.domain.Number((BigDecimal)itemSetRow.getAttribute("UptimeItemId")));

      // Read recovery values from DB and derive the recovery cost
      if (itemSetRow.getAttribute("RecoveryRate") != null)
        itemSet.setRecoveryRate(((BigDecimal)itemSetRow.getAttribute("RecoveryRate")).floatValue());
      if (itemSetRow.getAttribute("RecoveryMonths") != null)
        itemSet.setRecoveryPeriod(((BigDecimal)itemSetRow.getAttribute("RecoveryMonths")).intValue());
      if (itemSetRow.getAttribute("RecoveryInsts") != null)
        itemSet.setInstancesCount(((BigDecimal)itemSetRow.getAttribute("RecoveryInsts")).intValue());
      // Recovery cost is rate × months × instances, and it is derived only when all three are
      // stored. Example: 10.5 × 12 × 2 = 252.0.
      if (itemSet.getRecoveryRate() != null && itemSet.getRecoveryPeriod() != null
          && itemSet.getInstancesCount() != null)
        itemSet.setRecoveryCost(itemSet.getRecoveryRate() * itemSet.getRecoveryPeriod() * itemSet.getInstancesCount());

      ViewObjectImpl itemVo = (ViewObjectImpl)getChargeItem1();
      // ChargeItem1 is queried again for every item set, filtered by ItemsetId through
      // ChargeItemByItemsetCriteria, so the cost grows with the number of item sets.
      itemVo.setNamedWhereClauseParam("p_itemset_id", itemSet.getItemSetId());
      itemVo.getViewCriteriaManager().setApplyViewCriteriaName("ChargeItemByItemsetCriteria");
      itemVo.executeQuery();
      for (Row itemRow = itemVo.first(); itemRow != null; itemRow = itemVo.next())
      {
        ChargeItem item = new ChargeItem();
        item.setLineItemId((oracle.jbo.domain.Number)itemRow.getAttribute("LineItemId"));
        item.setItemId(((oracle.jbo.domain.Number)itemRow.getAttribute("ItemId")).intValue());
        item.setItemName((String)itemRow.getAttribute("ItemName"));
        item.setItemDisplayName((String)itemRow.getAttribute("ItemDisplayNLSName"));
        item.setItemUnit((String)itemRow.getAttribute("Unit"));
        item.setItemType((String)itemRow.getAttribute("ItemType"));
        // The stored expression has its trailing variable part removed; see
        // parseRateFromChargeExpression.
        item.setChargeExpression(parseRateFromChargeExpression(itemRow));
        item.setConditionExpression((String)itemRow.getAttribute("ConditionExpression"));
        // The internal charge type (Flat, Usage or null) is derived from data type, item type and
        // expression. The display text is taken directly from the stored ChargeType column.
        item.setChargeType(getChargeType(itemRow));
        item.setChargeTypeDisplay((String)itemRow.getAttribute("ChargeType"));
        item.setTimeUnit((String)itemRow.getAttribute("ChargeTimeUnit"));

        // Time Unit selection is disabled for sum metric items, except flat charge units.
        item.setTimeUnitApplicable(isTimeUnitApplicable(itemRow, item.getItemUnit()));

        // Show item status
        item.setAvailabilityStatus((oracle.jbo.domain.Number)itemRow.getAttribute("AvailabilityStatus"));
        // Spec is true only for rows whose unit message id equals the literal compared here.
        item.setSpec(itemRow.getAttribute("UnitNlsid") != null
            && itemRow.getAttribute("UnitNlsid").equals("em_ct_u_spec_rate"));
        item.setUserDefined(itemRow.getAttribute("IsUserDefined") != null
            && ((Integer)itemRow.getAttribute("IsUserDefined")).intValue() == 1);
        // Checked on the raw stored expression, before the stripping above, so it reflects whether
        // the value variable was saved.
        item.setHasChargeVariable(itemRow.getAttribute("ChargeExpression") != null
            && ((String)itemRow.getAttribute("ChargeExpression")).contains(ExpVariable.Value.getCode()));

        // Peak and tier attributes
        item.setPeakRateType((Integer)itemRow.getAttribute("PeakRateType"));
        item.setRangeExpression((String)itemRow.getAttribute("RangeExpression"));
        item.setFormulaType((String)itemRow.getAttribute("FormulaType"));
        item.setDataType((String)itemRow.getAttribute("DataType"));
        item.setAggregationType((String)itemRow.getAttribute("AggregationType"));
        // TierIndex is cast and unboxed without a null check, so every item row is expected to
        // carry one.
        item.setTierIndex(((BigDecimal)itemRow.getAttribute("TierIndex")).intValue());
        item.setPeakedDisplayName(CbaUiModelUtil.getPeakedExtItemName(item));

        // Map universally applicable rate to item
        BigDecimal univItemId = (BigDecimal)itemRow.getAttribute("AssocUniversalItemId");
        // Items linked to a universal item take the base rate name and label (ids 1 to 3), and
        // their stored rate factor replaces the charge expression; a null factor leaves it null.
        if (univItemId != null) {
          item.setUniversal(true);
          item.setAssocUniversalItemId(univItemId.intValue());
          item.setItemName(getUniversalItemInternalName(univItemId.intValue()));
          item.setItemDisplayName(getUniversalDisplayItemName(univItemId.intValue()));
          oracle.jbo.domain.Number rateFactor = (oracle.jbo.domain.Number)itemRow.getAttribute("RateFactor");
          item.setChargeExpression(rateFactor != null ? rateFactor.toString() : null);
          // Base rates do not use time units
          item.setTimeUnitApplicable(false);
        }
        itemSet.addItem(item);
      }

      if (template == null)
      {
        // A new template gets its name, usage mode, entity type label, shared flag, base-rate
        // applicability and item-set condition flag. Base-rate applicability is the set of
        // universal items linked to its items, and with a null template id that query binds null.
        template = new ChargeTemplate();
        if (templateId != null)
          template.setTemplateId(new oracle.jbo.domain.Number(templateId));
        // A missing template name marks the template disabled, but its item sets are still
        // attached and returned.
        if (itemSetRow.getAttribute("TemplateName") != null)
          template.setTemplateName((String)itemSetRow.getAttribute("TemplateName"));
        else
          template.setTemplateDisabled(true);

        if (itemSetRow.getAttribute("UsageModeId") != null)
          template.setUsageModeId(new oracle.jbo.domain.Number((BigDecimal)itemSetRow.getAttribute("UsageModeId")));
        template.setUsageModeNlsName((String)itemSetRow.getAttribute("UsageModeDisplayNlsName"));

        if (itemSetRow.getAttribute("TemplateDIsplayNlsName") != null)
          template.setTemplateNlsName((String)itemSetRow.getAttribute("TemplateDIsplayNlsName"));
        template.setTargetType((String)itemSetRow.getAttribute("TargetType"));
        template.setEntityTypeNlsName(CbaUiModelUtil.getEntityTypeDisplayName(template.getTargetType(),
            (String)itemSetRow.getAttribute("TypeDisplayName")));

        // Check if shared flag is set
        if (itemSetRow.getAttribute("IsShared") != null) {
          // IsShared here arrives as a Number domain value; 1 means shared, and any other value or
          // null leaves it unshared.
          template.setShared(((oracle.jbo.domain.Number)itemSetRow.getAttribute("IsShared")).intValue() == 1);
        }

        // Set base rate applicability flag
        template.setUniversalItemsAllowed(baseRatesApplicable(templateId));

        template.setExists(true);
        // Display usage mode if it's not default
        oracle.jbo.domain.Number defaultUsageModeId = new oracle.jbo.domain.Number(0);
        if (itemSetRow.getAttribute("UsageModeId") != null)
          defaultUsageModeId = new oracle.jbo.domain.Number((BigDecimal)itemSetRow.getAttribute("UsageModeId"));
        if (template.getUsageModeId() != null && template.getUsageModeId().intValue() != defaultUsageModeId.intValue()
            && template.getUsageModeNlsName() != null)
        {
          template.setTemplateUiDisplayName(template.getEntityTypeNlsName() + " (" + template.getUsageModeNlsName()
              + ")");
        }
        else
        {
          template.setTemplateUiDisplayName(template.getEntityTypeNlsName());
        }

        // Check whether item set conditions apply to this template
        EMViewObjectImpl templateItemVo = getChargeTemplateItem1();
        // Criteria names are cleared before ItemsetConditionCriteria is applied, so only that
        // criteria and the p_template_id bind filter this shared view object.
        templateItemVo.setApplyViewCriteriaNames((String[])null);
        templateItemVo.setApplyViewCriteriaName("ItemsetConditionCriteria");
        templateItemVo.setNamedWhereClauseParam("p_template_id", template.getTemplateId());
        templateItemVo.executeQuery();
        // Any returned row means at least one item of the template can drive an item-set
        // condition.
        if (templateItemVo.hasNext())
          template.setItemSetConditionApplicable(true);
        else
          template.setItemSetConditionApplicable(false);

        // Stored under the possibly null template id, so later item sets of the same template
        // reuse this object.
        templatesMap.put(templateId, template);
      }

      template.addItemSet(itemSet);
    }

    // HashMap iteration order is arbitrary, so the sort below sets the order users see.
    LinkedList<ChargeTemplate> templates = new LinkedList<ChargeTemplate>(templatesMap.values());
    Collections.sort(templates, new Comparator<ChargeTemplate>()
    {
      public int compare(ChargeTemplate t1, ChargeTemplate t2)
      {
        // Templates with a null display name sort first; the others compare case-insensitively.
        if (t1.getTemplateUiDisplayName() == null)
          return -1;
        if (t2.getTemplateUiDisplayName() == null)
          return 1;
        return t1.getTemplateUiDisplayName().compareToIgnoreCase(t2.getTemplateUiDisplayName());
      }
    });

    return templates;
  }

  /**
   * Reads aggregation and item type from the row. A null row passes nulls, which counts as
   * applicable.
   */
  private boolean isTimeUnitApplicable(Row itemRow, String itemUnit)
  {
    String aggrType = null;
    String itemType = null;

    if (itemRow != null)
    {
      aggrType = (String)itemRow.getAttribute("AggregationType");
      itemType = (String)itemRow.getAttribute("ItemType");
    }

    return isTimeUnitApplicable(aggrType, itemType, itemUnit);
  }

  /**
   * Time units apply to every item except sum-aggregated metric items, which qualify only when
   * their unit equals one of four localized flat-charge unit labels. Example: a metric with
   * aggregation sum and a unit matching EP_FLAT_CHARGE_UNIT's text gives true, the same metric
   * with any other unit gives false, and an average-aggregated metric gives true.
   */
  private boolean isTimeUnitApplicable(String aggrType, String itemType, String itemUnit)
  {
    if (aggrType == null || !aggrType.equals("sum") || itemType == null
        || !itemType.equals(ItemSourceType.Metric.getCode()))
    {
      return true;
    }

    String epFlatChargeUnit = SummaryHelper.getCatCbaRegionsUiModelMsg("EP_FLAT_CHARGE_UNIT");
    String epDbSharedFlatChargeUnit = SummaryHelper.getCatCbaRegionsUiModelMsg("EP_DB_SHARED_FLAT_CHARGE_UNIT");
    String epWlsSharedFlatChargeUnit = SummaryHelper.getCatCbaRegionsUiModelMsg("EP_WLS_SHARED_FLAT_CHARGE_UNIT");
    String epSharedFlatChargeUnit = SummaryHelper.getCatCbaRegionsUiModelMsg("EP_SHARED_FLAT_CHARGE_UNIT");
    if (!epFlatChargeUnit.equals(itemUnit) && !epDbSharedFlatChargeUnit.equals(itemUnit)
        && !epWlsSharedFlatChargeUnit.equals(itemUnit) && !epSharedFlatChargeUnit.equals(itemUnit))
    {
      return false;
    }

    return true;
  }

  /**
   * Medium date style in the client locale. getPlanPeriods uses the formatted strings both as list
   * entries and as keys for removing existing version start dates.
   */
  private DateFormat getDateFormat()
  {
    return DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale());
  }

  /**
   * Lists up to twelve period start dates as formatted strings. The first is the current period
   * from getStartDate; at most eleven more come from EMCT_TIME.get_charge_period_dates, each call
   * fed with the previous result's end date. Start dates of the plan's existing versions are then
   * removed, so the result holds only start dates that no version uses yet. The LinkedHashSet
   * keeps the order of generation and drops repeated dates.
   */
  public Set<String> getPlanPeriods(oracle.jbo.domain.Number planId)
  {
    Set<String> planPeriods = new LinkedHashSet<String>();
    CallableStatement st = null;
    Calendar cal = new GregorianCalendar(TimeZone.getDefault(), NLSUtil.getClientLocale());
    try
    {
      Date currDate = getStartDate().dateValue();
      DateFormat df = getDateFormat();
      planPeriods.add(df.format(currDate)); // Add first period which is current period
      // Starting with the current period generate the list of periods
      DBTransaction txn = getDBTransaction();
      // One statement is prepared and bound again on each of the eleven iterations.
      st = txn.createCallableStatement("begin EMCT_TIME.get_charge_period_dates(?,?,?); end;", 0);
      for (int i = 0; i < 11; i++)
      {
        // The loop date is bound with a default-time-zone calendar, unlike the UTC calendar used
        // in getPlanID.
        st.setDate(1, currDate, cal);
        st.registerOutParameter(2, Types.DATE);
        st.registerOutParameter(3, Types.DATE);
        st.executeUpdate();
        Date startDate = st.getDate(2);
        Date endDate = st.getDate(3);
        // The start date is added only when it is present, so a null start date is never passed
        // to format.
        if (startDate != null)
          planPeriods.add(df.format(startDate));
        // A missing start or end date stops generation early, so fewer than twelve periods may be
        // returned.
        if (startDate == null || endDate == null)
          break;
        // currDate is moved in place to this period's end, which becomes the input date of the
        // next call.
        currDate.setTime(endDate.getTime());
      }
      // Filter out existing plan versions
      if (planId != null)
      {
        List<ChargePlanVersion> planVersions = getPlanVersions(planId);
        for (ChargePlanVersion planVersion : planVersions)
        {
          // Formatted with the same DateFormat, so equal dates produce equal strings. A version
          // whose start matches no listed period removes nothing.
          String startDateStr = df.format(planVersion.getStartDate().dateValue());
          planPeriods.remove(startDateStr);
        }
      }
    }
    catch (Exception ex)
    {
      m_log.severe("Error while loading plan periods", ex);
      LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
      throw new EMSystemException(MessageType.ERROR, lm, null);
    }
    finally
    {
      if (st != null)
        try
        {
          st.close();
        }
        catch (SQLException ex)
        {
          // A close failure is only logged at finest level and does not change the returned set.
          m_log.finest("getPlanPeriods error.", ex);
        }
    }
    return planPeriods;
  }

  /**
   * A version is Past if its end date is before now; Current if start ≤ now and there is no end or
   * end ≥ now; otherwise Future. Example with now on day 10: days 1–9 is Past, day 1 with no end
   * is Current, and a version starting on day 11 is Future.
   */
  private ChargePlanVersion.VersionType getPlanVersionType(oracle.jbo.domain.Date currDate,
      oracle.jbo.domain.Date startDate, oracle.jbo.domain.Date endDate)
  {
    ChargePlanVersion.VersionType versionType = null;

    // The end date is not required and not set for open plans
    if (endDate != null && endDate.dateValue().getTime() < currDate.dateValue().getTime())
    {
      // Check end date for past first, because if both dates before current then it's past
      versionType = ChargePlanVersion.VersionType.Past;
    }
    else if (startDate.dateValue().getTime() <= currDate.dateValue().getTime()
        && (endDate == null || endDate.dateValue().getTime() >= currDate.dateValue().getTime()))
    {
      versionType = ChargePlanVersion.VersionType.Current;
    }
    else
    {
      versionType = ChargePlanVersion.VersionType.Future;
    }
    return versionType;
  }

  /**
   * Builds one ChargePlanVersion per ChargePlanVersion1 row for the plan, in query order. Each
   * carries its label, dates, Past/Current/Future type, peak hour set id and assigned-target count
   * from getTargetsAssigned; a version with no targets gets null.
   */
  private List<ChargePlanVersion> getPlanVersions(oracle.jbo.domain.Number planId) throws SQLException
  {
    List<ChargePlanVersion> planVersions = new LinkedList<ChargePlanVersion>();
    Map<oracle.jbo.domain.Number, Integer> targetsAssignedMap = getTargetsAssigned(planId);
    // Current date used to classify the plan versions
    oracle.jbo.domain.Date currDate = DBUtil.getCurrentUTCDomainDate(getDBTransaction());
    ViewObjectImpl vo = (ViewObjectImpl)getChargePlanVersion1();

    // Positional parameters and criteria are cleared because other methods leave their own filters
    // on this shared view object.
    vo.setWhereClauseParams(null);
    vo.setApplyViewCriteriaNames((String[])null);
    vo.setNamedWhereClauseParam("p_plan_id", planId.longValue());
    vo.getViewCriteriaManager().setApplyViewCriteriaName("ChargePlanVersionVOCriteria");
    vo.executeQuery();

    for (Row row = vo.first(); row != null; row = vo.next())
    {
      ChargePlanVersion planVersion = new ChargePlanVersion();
      oracle.jbo.domain.Number planVersionId = (oracle.jbo.domain.Number)row.getAttribute("PlanVersionId");
      // The label pairs StartDateStr with DisplayEndDateStr, for example "start - end" as
      // preformatted by the query.
      String dispName = (String)row.getAttribute("StartDateStr") + " - "
          + (String)row.getAttribute("DisplayEndDateStr");
      oracle.jbo.domain.Date startDate = (oracle.jbo.domain.Date)row.getAttribute("StartDate");
      // End date may be null
      Date sqlEndDate = (Date)row.getAttribute("DisplayEndDate");
      oracle.jbo.domain.Date endDate = null;
      if (sqlEndDate != null)
        endDate = new oracle.jbo.domain.Date(sqlEndDate);

      planVersion.setPlanVersionId(planVersionId);
      planVersion.setDisplayName(dispName);
      planVersion.setStartDate(startDate);
      planVersion.setEndDate(endDate);
      planVersion.setType(getPlanVersionType(currDate, startDate, endDate));
      // Set Targets count to plan version
      planVersion.setTargetsCount(targetsAssignedMap.get(planVersionId));
      // Set Peak Hour Set ID to plan version
      if (row.getAttribute("PeakHourSetId") != null)
        planVersion.setPeakHourSetId(((BigDecimal)row.getAttribute("PeakHourSetId")).intValue());
      // Versions are appended in query order; getPlanCurrentVersion and loadPlan take the first
      // match from this list.
      planVersions.add(planVersion);
    }
    return planVersions;
  }

  /**
   * Maps each version id of the plan to its assigned target count from PlanTargetAssocCount1. A
   * count of 0 is stored as null, so callers see null both for zero and for versions missing from
   * the map.
   */
  private Map<oracle.jbo.domain.Number, Integer> getTargetsAssigned(oracle.jbo.domain.Number planId) throws SQLException
  {
    Map<oracle.jbo.domain.Number, Integer> countMap = new HashMap<oracle.jbo.domain.Number, Integer>();
    ViewObjectImpl vo = (ViewObjectImpl)getPlanTargetAssocCount1();

    vo.setWhereClauseParams(null);
    vo.setApplyViewCriteriaNames((String[])null);
    vo.setNamedWhereClauseParam("p_plan_id", planId.longValue());
    vo.getViewCriteriaManager().setApplyViewCriteriaName("TargetCountByPlanIdCriteria");
    vo.executeQuery();

    for (Row row = vo.first(); row != null; row = vo.next())
    {
      oracle.jbo.domain.Number planVersionId = new oracle.jbo.domain.Number(
          (java.math.BigDecimal)row.getAttribute("PlanVersionId"));
      Integer targetsCount = ((BigDecimal)row.getAttribute("Targetcount")).intValue();
      if (targetsCount != null && targetsCount.intValue() == 0)
        targetsCount = null;
      countMap.put(planVersionId, targetsCount);
    }
    return countMap;
  }

	/**
	 * Reads the base plan's rates for the date a plan version applies from. If the given range
	 * contains today, today is used instead of the start date. The base plan version (plan id 1)
	 * covering that date is found, and its rate rows become UniversalRate objects numbered from 1
	 * in query order. Any failure is rethrown as EMSystemException.
	 */
	private List<UniversalRate> getUniversalRates(oracle.jbo.domain.Date startDate, oracle.jbo.domain.Date endDate) {
		
		List<UniversalRate> univRates = new LinkedList<UniversalRate> ();
		
		try {
			
			oracle.jbo.domain.Date currDate=DBUtil.getCurrentUTCDomainDate(getDBTransaction());
			
			// Example: a range that started last month with no end covers today, so today's base
			// version is used; a range starting next month keeps its own start date.
			if (startDate.dateValue().getTime() <= currDate.dateValue().getTime() &&
				(endDate == null || endDate.dateValue().getTime() >= currDate.dateValue().getTime()))
				startDate=currDate;
			
			oracle.jbo.domain.Number planVersionId=null;
			List<ChargePlanVersion> planVersions=getPlanVersions(new oracle.jbo.domain.Number(1L));
			// The first base version with start ≤ date and an end that is absent or ≥ date wins.
			// If none covers the date, the version id stays null and is bound as null, which
			// returns the rows that criteria gives for a null id.
			for (ChargePlanVersion planVersion : planVersions) {
				if (planVersion.getStartDate().dateValue().getTime() <= startDate.dateValue().getTime() &&
					(planVersion.getEndDate() == null || planVersion.getEndDate().dateValue().getTime() >= startDate.dateValue().getTime())) {
					planVersionId=planVersion.getPlanVersionId();
					break;
				}
			}
			
			ViewObjectImpl univRateVo=getBasePlanRateList1();
			univRateVo.setNamedWhereClauseParam("p_plan_version_id", planVersionId);
			univRateVo.getViewCriteriaManager().setApplyViewCriteriaName("BasePlanRateListByPlanVersionVOCriteria");
			univRateVo.executeQuery();
			Row univRateRow=univRateVo.first();
			int index=1;
			while (univRateRow != null) {
				UniversalRate univRate=new UniversalRate();
				// Item id is taken from a Number domain value and cast without a null check, so
				// every rate row needs one.
				univRate.setItemId(((oracle.jbo.domain.Number)univRateRow.getAttribute("UniversalItemId")).intValue());
				univRate.setItemName((String)univRateRow.getAttribute("UniversalItemName"));
				univRate.setItemNlsName((String)univRateRow.getAttribute("UniversalItemNameNls"));
				univRate.setItemIndex(index);
				univRate.setItemUnit((String)univRateRow.getAttribute("Unit"));
				univRate.setChargeExpression((String)univRateRow.getAttribute("ChargeExpression"));
				univRate.setRangeExpression((String)univRateRow.getAttribute("RangeExpression"));
				univRate.setFormulaType((String)univRateRow.getAttribute("FormulaType"));
				univRate.setPeakRateType((Integer)univRateRow.getAttribute("PeakRateType"));
				// Stored CPU conditions are converted to their UI form; a rate without a condition
				// keeps null.
				if (univRateRow.getAttribute("ConditionExpression") != null)
					univRate.setConditionExpression(CbaUiModelUtil.fromPersistentCPUCondition((String)univRateRow.getAttribute("ConditionExpression")));
				// A CPU rate without any condition is the default CPU rate, which
				// findUniversalRate falls back to when no architecture matches.
				if (univRate.getConditionExpression() == null && univRate.getItemId() == UniversalItem.cpu.getItemId()) {
					univRate.setDefaultCPU(true);
				}
				// The formatted rate is derived from the numeric rate; saveUniversalRates parses
				// this text back when saving.
				univRate.setFormattedRate(SummaryHelper.formatRate(new Double(univRate.getRate()), false));
				univRate.setTimeUnit((String)univRateRow.getAttribute("ChargeTimeUnit"));
				// TierIndex is unboxed without a null check, so each rate row is expected to carry
				// one.
				univRate.setTierIndex(((BigDecimal)univRateRow.getAttribute("TierIndex")).intValue());
				univRate.setDisplayCondition(CbaUiModelUtil.getUniversalItemDisplayCnndition(univRate));
				univRate.setPeakedDisplayName(CbaUiModelUtil.getPeakedUniversalItemName(univRate));
				univRates.add(univRate);
				univRateRow=univRateVo.next();
				index++;	
			}
			
			return univRates;
		} catch (Exception ex) {
			m_log.severe("Error while reading universal rates", ex);
			LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
			throw new EMSystemException(MessageType.ERROR, lm, null);
		}
	}

	/**
	 * Returns the stored expression without its last four characters when it contains the value or
	 * cumulative-value variable code, and otherwise unchanged; null stays null. Example: if the
	 * stored text is "2.5*{x}" and contains one of those codes, the result is "2.5", the bare rate
	 * shown in the editor.
	 */
	private String parseRateFromChargeExpression(Row itemRow) {
		String expr=(String)itemRow.getAttribute("ChargeExpression");
		String retVal=null;
		if (expr !=null) {
			if (expr.contains(ExpVariable.Value.getCode()) ||
				expr.contains(ExpVariable.ValueCumulative.getCode())) {
				retVal=expr.substring(0, expr.length()-4);
			} else {
				retVal=expr;
			}
		}
		return retVal;
	}

	/**
	 * String config or property items and every fixed item are Flat. Numeric items are Usage when
	 * their expression contains the value variable code and Flat when they have an expression
	 * without it. Every other case, including a numeric item with no expression, gives null.
	 */
	private String getChargeType(Row itemRow) {
		
		String dataType=(String)itemRow.getAttribute("DataType");
		String itemType=(String)itemRow.getAttribute("ItemType");
		String expr=(String)itemRow.getAttribute("ChargeExpression");
		
		String retVal=null;
		// dataType and itemType are dereferenced directly, so item rows are expected to carry
		// both.
		if (((dataType.equalsIgnoreCase(ItemDataType.String.getCode())) &&
			 ((itemType.equalsIgnoreCase(ItemSourceType.Config.getCode())) || (itemType.equalsIgnoreCase(ItemSourceType.Property.getCode())))) ||
		     (itemType.equalsIgnoreCase(ItemSourceType.Fixed.getCode()))) {
				retVal="Flat";
		} else if (dataType.equalsIgnoreCase(ItemDataType.Number.getCode()) && expr != null) {
			if (expr.contains(ExpVariable.Value.getCode())) {
				if (itemType.equalsIgnoreCase(ItemSourceType.Config.getCode())
						|| itemType.equalsIgnoreCase(ItemSourceType.Property.getCode()) ) {
					retVal="Usage";
				} else {
					retVal="Usage";
				}
			} else {
				retVal="Flat";
			}
		}
		return retVal;
	}

	/**
	 * Looks up an item definition's internal name by id. A null id returns the literal "Default",
	 * and an unknown id returns null.
	 */
	private String getItemName(oracle.jbo.domain.Number itemId)  {
		String name=null;
		if (itemId != null) {
			ViewObjectImpl itemDefVo=getItemDef1();
			itemDefVo.setNamedWhereClauseParam("p_item_id",itemId);
			itemDefVo.getViewCriteriaManager().setApplyViewCriteriaName("ItemDefVOCriteria");
			itemDefVo.executeQuery();
			Row itemDefRow=itemDefVo.first();
			if (itemDefRow != null) {
				name=(String)itemDefRow.getAttribute("ItemName");
			}
		} else 
			name="Default";	
		return name;
	}

	/**
	 * Resolves a display label through CbaUiModelUtil.getEntityDisplayLabel and falls back to the
	 * stored ItemDisplayName if that throws. A null id gives the localized EP_DEFAULT label, the
	 * counterpart of "Default" in getItemName.
	 */
	private String getItemDisplayNLSName(oracle.jbo.domain.Number itemId)  {
		String name=null;
		if (itemId != null) {
			ViewObjectImpl itemDefVo=getItemDef1();
			itemDefVo.setNamedWhereClauseParam("p_item_id",itemId);
			itemDefVo.getViewCriteriaManager().setApplyViewCriteriaName("ItemDefVOCriteria");
			itemDefVo.executeQuery();
			Row itemDefRow=itemDefVo.first();
			if (itemDefRow != null) {
				try {
					name=CbaUiModelUtil.getEntityDisplayLabel((String)itemDefRow.getAttribute("ItemName"),
						   (String)itemDefRow.getAttribute("DisplayNameNlsid"),(String)itemDefRow.getAttribute("ItemDisplayName"));
				} catch (Exception e) {
					name=(String)itemDefRow.getAttribute("ItemDisplayName");
				}
		    }
		} else 
			name=SummaryHelper.getCatCbaRegionsUiModelMsg("EP_DEFAULT");
		return name;
	}

	/**
	 * Ids 1, 2 and 3 map to the CPU, memory and storage rate-factor labels; any other id gives an
	 * empty string.
	 */
	private String getUniversalDisplayItemName(int itemId)  {
		if (itemId == 1)
			return SummaryHelper.getCatCbaRegionsUiModelMsg("EP_CPU_RATE_FACTOR");
		else if (itemId == 2)
			return SummaryHelper.getCatCbaRegionsUiModelMsg("EP_MEM_RATE_FACTOR");
		else if (itemId == 3)
			return SummaryHelper.getCatCbaRegionsUiModelMsg("EP_STO_RATE_FACTOR");
		
		return "";
	}

	/**
	 * Same id mapping as the display names, but with fixed English internal names that replace the
	 * item's own name for universal-linked items.
	 */
	private String getUniversalItemInternalName(int itemId)  {
		if (itemId == 1)
			return "CPU Usage";
		else if (itemId == 2)
			return "Memory Usage";
		else if (itemId == 3)
			return "Storage Usage";
		
		return "";
	}

	/**
	 * Reads the currency_unit parameter through CurrencyValueVOCriteria and returns the row's
	 * attribute at index 1, the second attribute; null when the parameter is missing. suggestRate
	 * prefixes rates with this text.
	 */
	private String getCurrency() {
		String currency=null;
		ViewObjectImpl paramVo=getCatSourceParamValue1();
		paramVo.setApplyViewCriteriaNames(null);
		paramVo.setNamedWhereClauseParam("p_parameter", "currency_unit");
		paramVo.setApplyViewCriteriaName("CurrencyValueVOCriteria");
		paramVo.executeQuery();
		Row paramRow=paramVo.first();
		if (paramRow != null) {
			currency=(String)paramRow.getAttribute(1);
		}
		return currency;
	}

	/**
	 * Maps each stored time unit code to its display text in query order. A leading empty entry
	 * maps "" to "", so a blank choice comes first and a lookup of "" finds it.
	 */
	private Map<String,String> getTimeUnits() {
		Map<String,String> map=new LinkedHashMap<String,String>();
		map.put("","");
		ViewObjectImpl vo=getChargeTimeUnit1();
		vo.executeQuery();
		Row row=vo.first();
		while (row != null) {
			String timeUnit=(String)row.getAttribute("TimeUnit");
			String displayUnit=(String)row.getAttribute("DisplayTimeUnit");
			map.put(timeUnit,displayUnit);
			row=vo.next();
		}
		return map;
	}

	/**
	 * Builds a blank template for each row of ChargeTemplateUsage1, for use in new plans and
	 * suggestions. Each gets one default item set holding every item linked to the template, and
	 * universal items start at a rate factor of 1.00. A failure on one row is logged and the loop
	 * moves to the next row; a failure outside the loop is logged and the templates gathered so
	 * far are returned. The list is sorted by ChargeTemplate's natural ordering.
	 */
	public List<ChargeTemplate> getChargeTemplates() {

		List<ChargeTemplate> list= new ArrayList<ChargeTemplate> ();
		
		try {
			ViewObjectImpl templateVo=getChargeTemplateUsage1();
			templateVo.executeQuery();
			Row templateRow=templateVo.first();
			int defaultUsageModeId=0;
			while (templateRow != null) {
					try {
						ChargeTemplate template=new ChargeTemplate();
					    // Reset for each row so one template's default mode does not carry over to
					    // the next.
					    defaultUsageModeId = 0;
					    template.setTemplateId(new oracle.jbo.domain.Number((BigDecimal)templateRow.getAttribute("TemplateId")));
						template.setTargetType((String)templateRow.getAttribute("TargetType"));
						// IsShared is cast to a Number domain value and read without a null check;
						// a null here fails this row only, through the inner catch.
						template.setShared(((oracle.jbo.domain.Number)templateRow.getAttribute("IsShared")).intValue() == 1);
						if (templateRow.getAttribute("UsageModeId") != null) 
							template.setUsageModeId(new oracle.jbo.domain.Number((BigDecimal)templateRow.getAttribute("UsageModeId")));
						if (templateRow.getAttribute("UptimeItemId") != null) 
							template.setUptimeItemId(new oracle.jbo.domain.Number((BigDecimal)templateRow.getAttribute("UptimeItemId")));		
						template.setUsageModeNlsName(CbaUiModelUtil.getEntityDisplayLabel(template.getTargetType(), (String)templateRow.getAttribute("DisplayNameNlsid"),(String)templateRow.getAttribute("DisplayName1")));
						template.setTemplateName((String)templateRow.getAttribute("TemplateName"));
						template.setTargetType((String)templateRow.getAttribute("TargetType"));
						template.setEntityTypeNlsName(CbaUiModelUtil.getEntityTypeDisplayName(template.getTargetType(), (String)templateRow.getAttribute("TypeDisplayName")));
						if (templateRow.getAttribute("DefaultUsageModeId") != null)
							defaultUsageModeId = ((BigDecimal)templateRow.getAttribute("DefaultUsageModeId")).intValue();
						// The " (mode)" suffix is added only when the template has a usage mode
						// that differs from its type's default and a mode label exists.
						if (template.getUsageModeId() == null || template.getUsageModeId().intValue() == defaultUsageModeId || template.getUsageModeNlsName() == null)
							template.setTemplateUiDisplayName(template.getEntityTypeNlsName());
						else
							template.setTemplateUiDisplayName(template.getEntityTypeNlsName() + " (" + template.getUsageModeNlsName() + ")");
						//creating one and only 1 item set in charge template
						ChargeItemSet itemSet=new ChargeItemSet();
						itemSet.setItemSetName(SummaryHelper.getCatCbaRegionsUiModelMsg("EP_DEFAULT"));
						itemSet.setUptimeItemId(template.getUptimeItemId());
						itemSet.setUsageModeId(template.getUsageModeId());
						
						template.addItemSet(itemSet);
										
						EMViewObjectImpl itemVo=getChargeTemplateItem1();
						itemVo.setApplyViewCriteriaNames(null);
						itemVo.setApplyViewCriteriaName("UniversalAssocTemplateItemCriteria");
						itemVo.setNamedWhereClauseParam("p_template_id", template.getTemplateId());
						itemVo.executeQuery();
						Row itemRow=itemVo.first();
						
						// Becomes true once any item can carry an item-set condition. If none can,
						// ItemsetConditionCriteria is checked as a second test below.
						Boolean itemSetConditionSupported=false;
						while (itemRow != null) {
							ChargeItem item=new ChargeItem();
							item.setItemId(((BigDecimal)itemRow.getAttribute("ItemId")).intValue());
							item.setItemName((String)itemRow.getAttribute("ItemName"));
							item.setItemDisplayName(((String)itemRow.getAttribute("ItemDisplayNlsName")));
							item.setItemUnit(((String)itemRow.getAttribute("Unit")));
							item.setItemType((String)itemRow.getAttribute("ItemType"));
							item.setAvailabilityStatus(new oracle.jbo.domain.Number((BigDecimal)itemRow.getAttribute("AvailabilityStatus")));
							item.setUserDefined(itemRow.getAttribute("IsUserDefined") != null ? 
									((Integer)itemRow.getAttribute("IsUserDefined")).intValue() == 1 : false);
							item.setCanItemSetCondition(itemRow.getAttribute("CanItemsetCondition") != null ? 
								((Integer)itemRow.getAttribute("CanItemsetCondition")).intValue() == 1 : false);
							if (item.isCanItemSetCondition())
								itemSetConditionSupported=true;
							BigDecimal univItemId=(BigDecimal)itemRow.getAttribute("AssocUniversalItemId");
							if (univItemId != null) {
								item.setUniversal(true);
								item.setAssocUniversalItemId(univItemId.intValue());
								item.setItemName(getUniversalItemInternalName(univItemId.intValue()));
								item.setItemDisplayName(getUniversalDisplayItemName(univItemId.intValue()));	
								// Universal-linked items start at a factor of 1.00 with the base
								// rate's name and label.
								item.setChargeExpression("1.00");
							}
							itemSet.addItem(item);
							itemRow=itemVo.next();
						}
						// The template is added before the condition check, so a failure in that
						// check leaves the template in the list with the flag not set.
						list.add(template);
						if (!itemSetConditionSupported) {
							itemVo.setApplyViewCriteriaNames(null);
							itemVo.setApplyViewCriteriaName("ItemsetConditionCriteria");
							itemVo.setNamedWhereClauseParam("p_template_id", template.getTemplateId());
							itemVo.executeQuery();
							if (itemVo.hasNext())
								itemSetConditionSupported=true;
						}
						template.setItemSetConditionApplicable(itemSetConditionSupported);
						templateRow=templateVo.next();
					} catch (Exception ex) {
						m_log.severe("Error while loading charge templates",ex);
						// Advancing in the catch keeps a failing row from being processed again in
						// an endless loop.
						templateRow=templateVo.next();
					}
			}
			
			Collections.sort(list);
			
		} catch (Exception ex) {
			m_log.severe("Error while loading charge templates",ex);
		}
		
		return list;
	}

	/**
	 * True if any plan row matches the name through PlanByNameVOCriteria; the exact match rule
	 * lives in that criteria.
	 */
	@Override
	public boolean checkIfPlanNameExists(String planName) {
		ViewObjectImpl planVo= getChargePlan1();
		planVo.setNamedWhereClauseParam("p_plan_name", planName);
		planVo.getViewCriteriaManager().setApplyViewCriteriaName("PlanByNameVOCriteria");
		planVo.executeQuery();
		return planVo.first() != null;
	}

	/**
	 * Writes end-date edits of existing versions back to ChargePlanVersion1 rows. For each
	 * modified version with an id, the matching row gets EndDate set to the displayed end plus one
	 * day, the current UTC date and the plan's user. New versions (null id) and unmodified ones
	 * are skipped, and the changes stay pending until the caller commits.
	 */
	private void updatePlanDateChanges(ChargePlan plan) {
		
		ViewObjectImpl planVersionVo=getChargePlanVersion1();
		planVersionVo.setNamedWhereClauseParam("p_plan_id", plan.getPlanId());
		planVersionVo.getViewCriteriaManager().setApplyViewCriteriaName("ChargePlanVersionVOCriteria");
		planVersionVo.executeQuery();
		
		for (ChargePlanVersion planVersion: plan.getPlanVersions()) {
			if (planVersion.getPlanVersionId() != null &&
				planVersion.isModified()) {
				// The rows are scanned again from the first for each modified version, so the cost
				// is versions × rows.
				Row planVersionRow=planVersionVo.first();
				while (planVersionRow != null) {
					oracle.jbo.domain.Number pvId=(oracle.jbo.domain.Number)planVersionRow.getAttribute("PlanVersionId");
					if (pvId.longValue() == planVersion.getPlanVersionId().longValue()) {
						planVersionRow.setAttribute("EndDate", calcEndDate(planVersion.getEndDate()));
						planVersionRow.setAttribute("UpdatedDate",DBUtil.getCurrentUTCDomainDate(getDBTransaction()));
						planVersionRow.setAttribute("UpdatedBy", plan.getUser());
						break;
					}
					planVersionRow=planVersionVo.next();
				}
			}
		}
		
	}

	/**
	 * Adds 86,400,000 ms, one day, to the displayed end date; this shifted value is what EndDate
	 * stores, and getPlanVersions reads the displayed form back. Null stays null, meaning an open
	 * end. Example: a displayed end at midnight of day 30 is stored as midnight of day 31.
	 */
	private oracle.jbo.domain.Date calcEndDate(oracle.jbo.domain.Date displayEndDate) {
		if (displayEndDate == null)
			return null;
		else
			return new oracle.jbo.domain.Date(new java.sql.Date(
					displayEndDate.dateValue().getTime() + 1000L * 60L * 60L * 24L));
	}

	/**
	 * Saves a plan in one transaction. It inserts a plan row when the plan has no id, writes
	 * pending end-date edits, then updates the current version row or inserts a new version, and
	 * finally replaces either the universal rates or the template item sets. The commit comes
	 * last. Any failure rolls back through the success flag in finally and surfaces as
	 * EMSystemException. The plan passed in receives its new plan and version ids and is returned.
	 */
	@Override
	public ChargePlan savePlan(ChargePlan plan) {
		
		boolean success=false;
		
		try {
			
			oracle.jbo.domain.Date currDate=DBUtil.getCurrentUTCDomainDate(getDBTransaction());
			
			if (plan.getPlanId() == null) {
				// The new id is set on the plan object before the row exists, so the object keeps
				// it even if a later step fails and the transaction rolls back.
				plan.setPlanId(getSequence("EMCT_CBA_PLAN_SEQ"));
				ViewObjectImpl planVo=getChargePlan1();		
				planVo.executeQuery();
				Row planRow=planVo.createRow();
				planRow.setAttribute("PlanId", plan.getPlanId());
				planRow.setAttribute("PlanName", plan.getPlanName());
				// Plans saved here are never marked as base plans.
				planRow.setAttribute("IsBasePlan", 0);
				planRow.setAttribute("CreatedDate", currDate);
				planRow.setAttribute("CreatedBy", plan.getUser());
				// Inserted at range index 0 of the current row set, so it is at the top of the row
				// set before the commit.
				planVo.insertRowAtRangeIndex(0, planRow);
			}
			
			oracle.jbo.domain.Number planVersionId=plan.getPlanVersionId();
			
			ViewObjectImpl planVersionVo=null;
			
			updatePlanDateChanges(plan);
				
			planVersionVo=getChargePlanVersion1();
			// An existing version is updated only in its audit columns and peak hour set; its
			// dates change only through updatePlanDateChanges.
			if (planVersionId != null) {
				// update 
				planVersionVo.setNamedWhereClauseParam("p_plan_id", plan.getPlanId());
				planVersionVo.getViewCriteriaManager().setApplyViewCriteriaName("ChargePlanVersionVOCriteria");
				planVersionVo.executeQuery();
				Row planVersionRow=planVersionVo.first();
				while (planVersionRow != null) {
					oracle.jbo.domain.Number pvId=(oracle.jbo.domain.Number)planVersionRow.getAttribute("PlanVersionId");
					if (pvId.longValue() == plan.getPlanVersionId().longValue()) {
						planVersionRow.setAttribute("UpdatedDate",DBUtil.getCurrentUTCDomainDate(getDBTransaction()));
						planVersionRow.setAttribute("UpdatedBy", plan.getUser());
						// A missing peak hour set defaults to id 1.
						planVersionRow.setAttribute("PeakHourSetId", plan.getPeakHourSetId() == null ? 1 : plan.getPeakHourSetId().intValue());
						break;
					}
					planVersionRow=planVersionVo.next();
				}
			} else {
				// insert new plan version
				planVersionId=getSequence("EMCT_CBA_PLAN_VER_SEQ");
				Row planVersionRow=planVersionVo.createRow();
				planVersionRow.setAttribute("PlanId", plan.getPlanId());
				planVersionRow.setAttribute("StartDate", plan.getStartDate());
				planVersionRow.setAttribute("EndDate", calcEndDate(plan.getEndDate()));
				planVersionRow.setAttribute("PlanVersionId", planVersionId);
				planVersionRow.setAttribute("UpdatedDate",currDate);
				planVersionRow.setAttribute("UpdatedBy", plan.getUser());
				planVersionRow.setAttribute("PeakHourSetId", plan.getPeakHourSetId() == null ? 1 : plan.getPeakHourSetId().intValue());
                planVersionVo.insertRow(planVersionRow);
			}
			// Set on the plan so the returned object and the rate or item writes below use the
			// saved version.
			plan.setPlanVersionId(planVersionId);
			
			// Universal plans own rates only, and every other plan owns template item sets; the
			// two save paths never mix.
			if (plan.isUniversal()) {
				saveUniversalRates(plan, planVersionId);
			} else {
				saveExtendedChargeItems(plan, planVersionId);
			}
						
			getDBTransaction().commit();
			success=true;
		} catch (Exception ex) {
			m_log.severe("Error while saving charge plan",ex);
			LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
			throw new EMSystemException(MessageType.ERROR, lm, null);
		} finally {
			if (!success)
				getDBTransaction().rollback();
		}
		return plan;
	}

	/**
	 * Marks every rate row of the version for removal; the deletions reach the database when
	 * changes are posted or committed.
	 */
	private void removeUniversalRates(oracle.jbo.domain.Number planVersionId) {
		ViewObjectImpl univRateVo=getBasePlanRateList1();
		univRateVo.setNamedWhereClauseParam("p_plan_version_id", planVersionId);
		univRateVo.getViewCriteriaManager().setApplyViewCriteriaName("BasePlanRateListByPlanVersionVOCriteria");
		univRateVo.executeQuery();
		Row univRateRow=univRateVo.first();
		while (univRateRow != null) {
			univRateRow.remove();		
			univRateRow=univRateVo.next();
		}
	}	

    /**
     * Removes all line items of the version, then all its item sets, through two criteria on the
     * shared item and item-set view objects; nothing is committed here.
     */
    private void removeExtendedChargeItems(Number planVersionId) {
        ViewObjectImpl itemVo = getChargeItem1();
        itemVo.setNamedWhereClauseParam("p_plan_version_id", planVersionId);
        itemVo.getViewCriteriaManager().setApplyViewCriteriaName("ChargeItemByPlanVersionCriteria");
        itemVo.executeQuery();
        for (Row itemRow = itemVo.first(); itemRow != null; itemRow = itemVo.next())
            itemRow.remove();
        ViewObjectImpl itemSetVo = getChargeItemset1();
        itemSetVo.setNamedWhereClauseParam("p_plan_version_id", planVersionId);
        itemSetVo.getViewCriteriaManager().setApplyViewCriteriaName("ChargeItemsetVOCriteria");
        itemSetVo.executeQuery();
        for (Row itemSetRow = itemSetVo.first(); itemSetRow != null; itemSetRow = itemSetVo.next())
            itemSetRow.remove();

    }

    /**
     * Replaces the version's universal rates. Existing rows are removed and posted, then one row
     * per rate is inserted in sorted order, with item indexes continuing after the current maximum
     * of EMCT_CBA_UNIVERSAL_ITEMS.item_index.
     */
    private void saveUniversalRates(ChargePlan plan, Number planVersionId) {
        removeUniversalRates(planVersionId);
        // Posting sends the removals to the database inside the open transaction before the direct
        // SQL below runs on it.
        getDBTransaction().postChanges();
        int maxItemIndex = 0;
        BigDecimal maxVal = (BigDecimal)DBUtil.getSingleResultSql(getDBTransaction(), "select max(item_index) from EMCT_CBA_UNIVERSAL_ITEMS", null);
        // An empty table leaves the counter at 0, so the first inserted rate gets index 1.
        // Example: a maximum of 5 gives 6, 7 and 8 for three rates.
        if (maxVal != null)
            maxItemIndex = maxVal.intValue();
        ViewObjectImpl univRateVo = getBasePlanRateList1();
        plan.sortUniversalRates();
        for (UniversalRate univRate : plan.getUniversalRates()) {
            Double rate = SummaryHelper.parseRate(univRate.getFormattedRate());
            // The expression becomes the parsed rate, the multiply operator code and the value
            // variable code; an unparsable or empty formatted rate stores "0.0".
            univRate.setChargeExpression(rate != null ? rate.floatValue() + ExpOperator.Multiple.getCode() + ExpVariable.Value.getCode() : "0.0");
            Row univRateRow = univRateVo.createRow();
            univRateRow.setAttribute("PlanVersionId", planVersionId);
            univRateRow.setAttribute("UniversalItemId", new Number(univRate.getItemId()));
            univRateRow.setAttribute("ItemIndex", new Number(++maxItemIndex));
            // Conditions equal to the localized default or default-architecture labels are stored
            // as null; any other condition is converted to its stored CPU form.
            if (univRate.getConditionExpression() != null && !univRate.getConditionExpression().equals(SummaryHelper.getCatCbaRegionsUiModelMsg("BP_CPU_ARCH_DEFAULT")) && !univRate
                    .getConditionExpression().equals(SummaryHelper.getCatCbaRegionsUiModelMsg("BP_DEFAULT")))
                univRateRow.setAttribute("ConditionExpression", CbaUiModelUtil.toPersistentCPUCondition(univRate.getConditionExpression()));
            else
                univRateRow.setAttribute("ConditionExpression", null);
            univRateRow.setAttribute("Rate", new Number(univRate.getRate()));
            univRateRow.setAttribute("ChargeTimeUnit", univRate.getTimeUnit());
            univRateRow.setAttribute("ChargeExpression", univRate.getChargeExpression());
            univRateRow.setAttribute("RangeExpression", univRate.getRangeExpression());
            univRateRow.setAttribute("PeakRateType", univRate.getPeakRateType());
            univRateRow.setAttribute("FormulaType", univRate.getFormulaType());
            univRateRow.setAttribute("TierIndex", univRate.getTierIndex());
            univRateVo.insertRow(univRateRow);
        }

    }

    /**
     * Replaces the version's templates: all existing item sets and items are removed, then each
     * item set is inserted with a fresh id, followed by its items with fresh line item ids.
     * Nothing is posted or committed here; savePlan commits.
     */
    private void saveExtendedChargeItems(ChargePlan plan, Number planVersionId) throws SQLException {
        removeExtendedChargeItems(planVersionId);
        ViewObjectImpl itemSetVo = getChargeItemset1();
        ViewObjectImpl itemVo = getChargeItem1();
        for (ChargeTemplate template : plan.getTemplates()) {
            for (ChargeItemSet itemSet : template.getItemSets()) {
                Row itemSetRow = itemSetVo.createRow();
                Number itemSetId = this.getSequence("EMCT_CBA_ITEMSET_SEQ");
                itemSetRow.setAttribute("ItemsetId", itemSetId);
                // Example: target type host with new item set id 42 is stored under the name
                // host42.
                itemSetRow.setAttribute("ItemsetName", template.getTargetType() + itemSetId.toString());
                // A set without an order uses its new id as the order, so new sets sort by
                // creation.
                itemSetRow.setAttribute("ItemsetOrder", itemSet.getItemSetOrder() != null ? itemSet.getItemSetOrder() : itemSetId);
                // Condition columns are written only when a condition item is chosen; otherwise
                // both stay empty.
                if (itemSet.getConditionItemId() != null) {
                    itemSetRow.setAttribute("ConditionItemId", itemSet.getConditionItemId());
                    itemSetRow.setAttribute("ConditionExpression", itemSet.getConditionExpression());
                }
                itemSetRow.setAttribute("PlanVersionId", planVersionId);
                itemSetRow.setAttribute("TargetType", template.getTargetType());
                itemSetRow.setAttribute("ChargeTemplateId", template.getTemplateId());
                itemSetRow.setAttribute("UsageModeId", template.getUsageModeId());
                itemSetRow.setAttribute("UptimeItemId", template.getUptimeItemId());
                // new BigDecimal(float) keeps the float's exact binary value, so 0.1f is stored
                // with extra digits rather than as 0.1.
                itemSetRow.setAttribute("RecoveryRate", itemSet.getRecoveryRate() != null ? new BigDecimal(itemSet.getRecoveryRate().floatValue()) : null);
                itemSetRow.setAttribute("RecoveryMonths", itemSet.getRecoveryPeriod() != null ? new BigDecimal(itemSet.getRecoveryPeriod().intValue()) : null);
                itemSetRow.setAttribute("RecoveryInsts", itemSet.getInstancesCount() != null ? new BigDecimal(itemSet.getInstancesCount().intValue()) : null);
                itemSetVo.insertRow(itemSetRow);
                // Items follow their item set so each line item can carry the new item set id.
                for (ChargeItem item : itemSet.getItems()) {
                    // non-universal items without a charge expression are not stored
                    if (!item.isUniversal() && (item.getChargeExpression() == null || item.getChargeExpression().trim().equals("")))
                        continue;
                    Number lineItemId = this.getSequence("EMCT_CBA_LINE_ITEM_SEQ");
                    Row itemRow = itemVo.createRow();
                    itemRow.setAttribute("ItemId", item.getItemId());
                    itemRow.setAttribute("PlanVersionId", planVersionId);
                    itemRow.setAttribute("ItemsetId", itemSetId);
                    itemRow.setAttribute("LineItemId", lineItemId);
                    if (!item.isUniversal()) {
                        String chargeExpr = item.getChargeExpression();
                        // Charge types other than Flat get "*{x}" appended, and Flat stores the
                        // bare rate. Example: Usage "2.5" is stored as "2.5*{x}", which
                        // parseRateFromChargeExpression strips again when the plan is loaded.
                        if (item.getChargeType() != null && !item.getChargeType().equals("Flat"))
                            chargeExpr = chargeExpr + "*{x}";
                        itemRow.setAttribute("ChargeExpression", chargeExpr);
                    } else {
                        // Universal-linked items store their expression as a numeric rate factor,
                        // with a blank expression treated as 0.
                        itemRow.setAttribute("RateFactor", new Number(item.getChargeExpression() != null && !item.getChargeExpression().trim().equals("") ? item.getChargeExpression() : "0"));
                    }
                    itemRow.setAttribute("ChargeTimeUnit", item.getTimeUnit());
                    itemRow.setAttribute("ChargeType", item.getChargeType());
                    itemRow.setAttribute("ConditionExpression", item.getConditionExpression());
                    itemRow.setAttribute("AvailabilityStatus", item.getAvailabilityStatus());
                    itemRow.setAttribute("RangeExpression", item.getRangeExpression());
                    itemRow.setAttribute("PeakRateType", item.getPeakRateType());
                    itemRow.setAttribute("FormulaType", item.getFormulaType());
                    itemRow.setAttribute("TierIndex", item.getTierIndex());
                    itemVo.insertRow(itemRow);
                }
            }

        }
    }

    /**
     * Deletes one version. Pending end-date edits are written first, then the version's rates or
     * items are removed, then the version row found by PlanVersionVOByIdCriteria. Everything is
     * committed once, and any failure rolls back.
     */
    @Override
    public void removePlanVersion(ChargePlan plan) {
        boolean success = false;
        try {
            updatePlanDateChanges(plan);
            if (plan.isUniversal())
                removeUniversalRates(plan.getPlanVersionId());
            else
                removeExtendedChargeItems(plan.getPlanVersionId());
            ViewObjectImpl planVersionVo = getChargePlanVersion1();
            planVersionVo.setNamedWhereClauseParam("p_plan_version_id", plan.getPlanVersionId());
            planVersionVo.getViewCriteriaManager().setApplyViewCriteriaName("PlanVersionVOByIdCriteria");
            planVersionVo.executeQuery();
            Row planVersionRow = planVersionVo.first();
            if (planVersionRow != null)
                planVersionRow.remove();
            getDBTransaction().commit();
            success = true;
        } catch (Exception ex) {
            m_log.severe("Error while removing charge plan version", ex);
            LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
            throw new EMSystemException(MessageType.ERROR, lm, null);
        } finally {
            if (!success)
                getDBTransaction().rollback();
        }
    }

    /**
     * Deletes a plan with all its versions and items. Plan id 1 is refused with
     * IllegalArgumentException, which the catch turns into EMSystemException after rolling back
     * nothing.
     */
    @Override
    public void deleteChargeplan(Number planId) {
        boolean success = false;
        try {
            if (planId.longValue() == 1L) {
                throw new IllegalArgumentException("Universal Charge Plan cannot be deleted");
            }
            EMViewObjectImpl vo = getChargePlanVersion1();
            vo.setNamedWhereClauseParam("p_plan_id", planId); // set plan id binding variable
            vo.setApplyViewCriteriaName("ChargePlanVersionVOCriteria");
            vo.executeQuery(); // execute the vo against the DB
            // The same iterator is used twice: first to remove each version's items, then, after
            // reset, to remove the version rows themselves.
            RowSetIterator iter = vo.createRowSetIterator(null); // create iterator for VO

            Row row = null;
            while (iter.hasNext())
            {
                row = iter.next();
                Number versionId = (Number)row.getAttribute("PlanVersionId");
                this.removeExtendedChargeItems(versionId);
            }
            iter.reset();
            while (iter.hasNext())
            {
                row = iter.next();
                row.remove();
            }
            iter.closeRowSetIterator();

            // The plan row is found by scanning ChargePlan1 and comparing each PlanId to planId
            // with equals; the matching row is removed.
            vo = getChargePlan1();
            vo.executeQuery(); // execute the vo against the DB
            iter = vo.createRowSetIterator(null); // create iterator for VO

            row = null;
            Number id = null;
            while(iter.hasNext())
            {
                row = iter.next();
                id = (Number)row.getAttribute("PlanId");
                if (id.equals(planId))
                {
                    row.remove();
                }
            }
            iter.closeRowSetIterator();
            // One commit covers items, item sets, versions and the plan row, so a failure anywhere
            // leaves the plan intact.
            getDBTransaction().commit();
			success = true;
        } catch (Exception ex) {
            m_log.severe("Error while removing charge plan version", ex);
            LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
            throw new EMSystemException(MessageType.ERROR, lm, null);
        } finally {
            if (!success) {
                getDBTransaction().rollback();
            }
        }

    }

    /**
     * Prepares ChargeTemplateItem1 for the caller with the template's rows matching
     * ItemsetConditionCriteria, sorted by ItemDisplayName. After the query the criteria names are
     * cleared, so the fetched rows stay but a later execution would run without that criteria.
     */
    @Override
    public void executeChargeTemplateItemVOByTemplateId(BigDecimal template_id) {
        EMViewObjectImpl vo = getChargeTemplateItem1();
        vo.setWhereClauseParams(null);
        vo.setApplyViewCriteriaNames(null);
        template_id.intValue();
        boolean flag = false;

        vo.setNamedWhereClauseParam("p_template_id", template_id);
        vo.setApplyViewCriteriaName("ItemsetConditionCriteria");
        vo.setSortBy("ItemDisplayName");
        vo.executeQuery();
        if (flag)
            vo.setWhereClause(null);
        else
            vo.setApplyViewCriteriaNames(null);
    }

    /**
     * True as soon as any version row of the plan has a positive target count; null and zero
     * counts do not count.
     */
    @Override
    public boolean checkIfPlanTargetAssocExists(Number planId) {
        boolean exists = false;
        EMViewObjectImpl vo = getPlanTargetAssocCount1();
        vo.setNamedWhereClauseParam("p_plan_id", planId);
        vo.setApplyViewCriteriaName("TargetCountByPlanIdCriteria");
        vo.executeQuery(); // execute the vo against the DB
        Row row = null;
        while (vo.hasNext()) {
            row = vo.next();
            BigDecimal count = (BigDecimal)row.getAttribute("Targetcount");
            if (count != null && count.intValue() > 0) {
                exists = true;
                break;
            }
        }
        return exists;
    }

    /**
     * True if DefaultPlan1 returns a row for the plan through FindByPlanIdCriteria.
     */
    @Override
    public boolean checkIfDefaultPlanExists(Number planId) {
        EMViewObjectImpl vo = getDefaultPlan1();
        vo.setNamedWhereClauseParam("p_plan_id", planId);
        vo.setApplyViewCriteriaName("FindByPlanIdCriteria");
        vo.executeQuery();
        return vo.first() != null;
    }

    /**
     * Stores the item id in the session's user data under the key "ItemId", where it remains for
     * later requests of the same session.
     */
    @Override
    public void setConditionLovItemId(BigDecimal itemId) {
        getSession().getUserData().put("ItemId", itemId);
    }

    /** Adds the given value to the item's LOV if the item has LOV values and the value is not among them yet. */

    @Override
    public void syncChargeItemLov(Number itemId, String value){  // param is item id
        EMViewObjectImpl chargeItemLOVVO = getChargeItemLov1();
        String viewCriteriaNames[] = null;
        Row row = null;

        boolean partialTracked = false;
        boolean needtoAdd = true;
        // Three queries decide whether to add the value: does the item have any LOV row, is the
        // value already present, and which target type the item has. Only after all three is a row
        // added. Any exception is logged at fine level and the value is simply not added.
        try{
            //check to see if this item has any LOV values
            chargeItemLOVVO.setNamedWhereClauseParam("p_item_id",itemId);
            viewCriteriaNames = new String[1];
            viewCriteriaNames[0] = "LovOfOneItemVOCriteria";// only the existence of one record matters
            chargeItemLOVVO.setApplyViewCriteriaNames(viewCriteriaNames);
            chargeItemLOVVO.executeQuery();
            RowSetIterator rowSetIter = chargeItemLOVVO.createRowSetIterator(null);
            if (rowSetIter.hasNext())
            {
                row = chargeItemLOVVO.next();
                partialTracked = true;
            }
            rowSetIter.closeRowSetIterator();

            // An item without LOV values is left without one; its values are not tracked here.
            if (!partialTracked)
                return;  // if this item has no LOV values, return.

            //check to see if this value is already in the LOV
            chargeItemLOVVO.setNamedWhereClauseParam("p_item_id",itemId);
            chargeItemLOVVO.setNamedWhereClauseParam("p_lov_value",value);
            viewCriteriaNames = new String[1];
            viewCriteriaNames[0] = "OneLovVOCriteria";
            chargeItemLOVVO.setApplyViewCriteriaNames(viewCriteriaNames);
            chargeItemLOVVO.executeQuery();
            rowSetIter = chargeItemLOVVO.createRowSetIterator(null);
            if (rowSetIter.hasNext())
            {
                row = chargeItemLOVVO.next();
                needtoAdd = false;
            }
            rowSetIter.closeRowSetIterator();

            if (!needtoAdd)
                return;

            //query out this item's target type
            EMViewObjectImpl itedDefVO = getItemDef1();
            itedDefVO.setNamedWhereClauseParam("p_item_id",itemId);
            viewCriteriaNames = new String[1];
            viewCriteriaNames[0] = "ItemDefVOCriteria";
            itedDefVO.setApplyViewCriteriaNames(viewCriteriaNames);
            itedDefVO.executeQuery();
            String targetType = null;
            // A missing item definition leaves the target type null on the new LOV row.
            if (itedDefVO != null && itedDefVO.hasNext()) {
                row = itedDefVO.next();
                targetType = (String)row.getAttribute("TargetType");
            }

            //add the new value to the LOV
            RowSetIterator iter = chargeItemLOVVO.getRowSetIterator();
            row = iter.createRow();
            row.setAttribute("LovValue",value);
            row.setAttribute("ItemId",itemId);
            row.setAttribute("TargetType",targetType);
            row.setAttribute("LovDesc",value);
            // The new row is only inserted into the view object; nothing here posts or commits it.
            iter.insertRow(row);
            iter.closeRowSetIterator();
        }catch(Exception e){
            m_log.fine("syncChargeItemLov error.", e);
        }
    }

    /**
     * Loads an item's query information through ItemQueryInfoVO1 using DBUtil.loadCbaItem.
     */
    @Override
    public CbaItem loadCbaItem(Integer itemId) {
        ViewObjectImpl itemQuerInfoVO = getItemQueryInfoVO1();
        return DBUtil.loadCbaItem(itemId, itemQuerInfoVO);
    }

    /**
     * Builds the estimate page data: all plans as PlanList and the selected plan as Plan. Without
     * a plan id the first listed plan is used, and without a version the current one. Both entries
     * are put only after loading succeeds, so any error is logged and leaves the map empty.
     */
    @Override
    public Map initEstimateCharges(Map paramMap) {
        Map valMap = new HashMap();
        try {
            if (paramMap == null)
                paramMap = new HashMap();
            Number planId = (Number)paramMap.get("PlanId");
            Number planVersionId = (Number)paramMap.get("PlanVersionId");
            List<ChargePlan> planList = getPlanList();
            if (planId == null && planList.size() > 0)
                planId = planList.get(0).getPlanId();
            if (planVersionId == null)
                planVersionId = getPlanCurrentVersion(planId);
            ChargePlan plan = loadPlan(planId, planVersionId);
            valMap.put("PlanList", planList);
            valMap.put("Plan", plan);
        } catch (Exception ex) {
            m_log.severe("initEstimateCharges", ex);
        }
        return valMap;
    }

    /**
     * Id and name of each plan row, with applyViewCriteria(null) clearing criteria first. Names
     * are the stored ones, so plan 1 appears under its stored name rather than the localized base
     * plan name.
     */
    private List<ChargePlan> getPlanList() {
        List<ChargePlan> planList = new LinkedList();
        EMViewObjectImpl vo = getChargePlan1();
        vo.applyViewCriteria(null);
        vo.executeQuery();
        for (Row row = vo.first(); row != null; row = vo.next()) {
            ChargePlan plan = new ChargePlan();
            plan.setPlanId((Number)row.getAttribute("PlanId"));
            plan.setPlanName((String)row.getAttribute("PlanName"));
            planList.add(plan);
        }

        return planList;
    }

    /**
     * A new database GUID as hex text, used to tag the session rows of one batch of entities.
     */
    private String getSessionGuid() {
        return (String)DBUtil.getSingleResultSql(getDBTransaction(), "select rawtohex(sys_guid()) from dual", null);
    }

    /**
     * Builds cost-center trees for the chosen consumers. Each consumer becomes a root;
     * sub-consumers from ConsumerFullHierarchy1 hang under their parents; entities from
     * ConsumerEntity1 go under their parent entity or, lacking one, in front of their consumer's
     * children. Roots that already sit inside another root are dropped, and root children without
     * any entity below them are pruned.
     */
    private List<EstimateNode> queryEstimateNodesByConsumer(List<EstimateNode> cons, ChargePlan estPlan, ChargePlan comparePlan) {
        List<EstimateNode> consNodes = new ArrayList<EstimateNode>();
        Map<BigDecimal,EstimateNode> consMap = new HashMap<BigDecimal,EstimateNode>();
        Map<String,EstimateNode> entsMap = new HashMap<String,EstimateNode>();

        EMViewObjectImpl consHierVo = getConsumerFullHierarchy1();
        EMViewObjectImpl consEntVo = getConsumerEntity1();
        
        
        
        // Each root gets a Compare detail only when a compare plan is given; consMap is shared
        // across all roots, so a consumer already created for an earlier root is reused.
        for (EstimateNode con : cons) {
            //creating a root node
            EstimateNode rootConsNode = createEstimateNode(null, null, null, 
                                                      null, null, null, 
                                                      con.getConsumerId().bigDecimalValue(), con.getConsumerDisplayName(), comparePlan != null);
            rootConsNode.setNodeType(EstimateNodeType.CostCenter);
            consNodes.add(rootConsNode);
            // Nodes are keyed by consumer id so later hierarchy and entity rows can find their
            // node.
            consMap.put(rootConsNode.getConsumerId().bigDecimalValue(), rootConsNode);
            
            consHierVo.setNamedWhereClauseParam("p_consumer_id", con.getConsumerId().bigDecimalValue());
            consHierVo.executeQuery();
            
            //iterate over the consumer hierarchy and add sub-consumers under their parents
            for (Row consHierRow = consHierVo.first(); consHierRow!=null; consHierRow = consHierVo.next()) {
              BigDecimal consId = (BigDecimal)consHierRow.getAttribute("ConsumerId");
              String consName = (String)consHierRow.getAttribute("ConsumerName");
              BigDecimal parConsId = (BigDecimal)consHierRow.getAttribute("ParentId");
              
              // A sub-consumer is attached only if its parent node already exists, so hierarchy
              // rows must list parents before children. A consumer seen again is not attached a
              // second time.
              EstimateNode parConsNode = consMap.get(parConsId);
              EstimateNode consNode = consMap.get(consId);
              if (consNode == null) {
                consNode = createEstimateNode(null, null, null, 
                                              null, null, null,
                                              consId, consName, comparePlan != null);
                consNode.setNodeType(EstimateNodeType.CostCenter);
                consMap.put(consId, consNode);
                if (parConsNode != null) {
                  parConsNode.getChildren().add(consNode);
                }
              }                                              
              
            } //iteration of hierarchy
            
            
            consEntVo.setNamedWhereClauseParam("p_consumer_id", con.getConsumerId().bigDecimalValue());
            consEntVo.executeQuery();
            for (Row consEntRow = consEntVo.first(); consEntRow!=null; consEntRow = consEntVo.next()) {
                String entGuid = (String)consEntRow.getAttribute("CatTargetGuid");
                String entName = (String)consEntRow.getAttribute("TargetName");
                String entType = (String)consEntRow.getAttribute("TargetType");
                String entTypeDispName = (String)consEntRow.getAttribute("TargetTypeDisplayName");
                // UsageModeId is converted without a null check, so each entity row must carry
                // one.
                Integer usgModeId = ((BigDecimal)consEntRow.getAttribute("UsageModeId")).intValue();
                String usgModeDispName = (String)consEntRow.getAttribute("UsageModeDisplayName");
                BigDecimal consId = (BigDecimal)consEntRow.getAttribute("ConsumerId");
                String parEntGuid = (String)consEntRow.getAttribute("ParentTargetGuid");
                
                EstimateNode entNode = createEstimateNode(entGuid, entName, entType, 
                                                          entTypeDispName, usgModeId, usgModeDispName,
                                                          null, null, comparePlan != null);
                if (parEntGuid != null) {
                    //set entity into parent entity
                    EstimateNode parEntNode = entsMap.get(parEntGuid);
                    if (parEntNode != null) {
                        parEntNode.getChildren().add(entNode);
                    }
                } else {
                    //set entity into consumer node
                    EstimateNode consNode = consMap.get(consId);
                    if (consNode != null) {
                      // Entities directly under a consumer go in front of its sub-consumers; since
                      // each insert is at index 0, a later row ends up before an earlier one.
                      consNode.getChildren().add(0, entNode);
                    }
                }
                // Registered after placement, so a child entity is attached only when its parent
                // entity's row came earlier.
                entsMap.put(entNode.getEntityGuid(), entNode);
            }
        }
        
        // Removes roots that appear anywhere below another root, so a consumer chosen together
        // with its parent is shown once, inside the parent.
        eliminateDuplicates(consNodes);
        //cleanup nodes w/o entities
        for (EstimateNode node : consNodes) {
            // Only direct children of each root are pruned; hasEntities looks through the whole
            // subtree, so a kept child may still hold empty sub-consumers deeper down.
            Iterator<EstimateNode> childIt = node.getChildren().iterator();
            while (childIt.hasNext()) {
                EstimateNode childNode = childIt.next();
                if (!hasEntities(childNode)) {
                    childIt.remove();
                }
            }
        }
        
        return consNodes;
    }

    /**
     * Depth-first search: true if the node is an entity or any descendant is. A cost center with
     * no entities anywhere below gives false.
     */
    private boolean hasEntities(EstimateNode consNode) {
        if (consNode.getNodeType().equals(EstimateNodeType.Entity)) {
            return true;
        } 
        
        boolean found = false;
        for (EstimateNode childNode : consNode.getChildren()) {
            if (childNode.getNodeType().equals(EstimateNodeType.Entity)) {
                found = true;
                break;
            } else {
                if (hasEntities(childNode)) {
                    found = true;
                    break;
                }
            }
        }
        
        return found;
    }

    /**
     * Entity selections take the entity path and everything else the consumer path; neither path
     * computes charges.
     */
    @Override
    public List<EstimateNode> queryEstimateNodes(EstimateNodeType estNodeType, List<EstimateNode> estNodes, 
                                                ChargePlan estPlan, ChargePlan comparePlan) {
        List<EstimateNode> resNodes = null;
        if (estNodeType.equals(EstimateNodeType.Entity)) {
            resNodes = queryEstimateNodesByEntity(estNodes, estPlan, comparePlan);
        } else {
            resNodes = queryEstimateNodesByConsumer(estNodes, estPlan, comparePlan);
        }
        return resNodes;
    }

    /**
     * Adds missing entities, builds each selection's hierarchy and removes duplicates. The Compare
     * detail is created only when a compare plan with at least one template is given. Failures
     * become EMSystemException, and the rollback in finally discards the added entities either
     * way.
     */
    private List<EstimateNode> queryEstimateNodesByEntity(List<EstimateNode> estNodes, ChargePlan estPlan,
                                                          ChargePlan comparePlan)
    {
        List<EstimateNode> entNodes = null;
        try {
            addEntitiesToChargebackIfNeeded(estNodes);
            entNodes = createEntityHierarchy(estNodes, comparePlan != null && comparePlan.getTemplates().size() > 0);
            eliminateDuplicates(entNodes);
        } catch (Exception ex) {
            m_log.severe("queryEstimateNodesByEntity error", ex);
            LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
            throw new EMSystemException(MessageType.ERROR, lm, null);
        } finally {
            //rollback estimate data change (rollback must always work)
            getDBTransaction().rollback();
        }
                
        return entNodes;
    }

    /**
     * Carries the non-zero error code returned by add_targets_from_ui, so callers such as
     * suggestEntityTypes and makeSuggestions can report that code instead of a generic error.
     */
    static private final class InvalidUsageModeException extends Exception {
        private Integer errCode;
        public InvalidUsageModeException(Integer errCode) {
            this.errCode = errCode;
        }
        
        public Integer getErrorCode() {
            return errCode;
        }
    }

    /**
     * Recursively loads daily usages into leaf nodes only; inner nodes get no usage map. Each leaf
     * costs one SQL query.
     */
    private void setNodeChildrenUsage(EstimateNode n) throws Exception {
        if (n.getChildren().size() > 0) {
            for (EstimateNode child : n.getChildren()) {
                setNodeChildrenUsage(child);
            }
        } else {
            n.setItemUsageMap(getDailyUsages(n.getEntityGuid()));
        }
    }

    /**
     * Computes estimated charges. It sets peak-hour ratios for the plans, builds the node tree by
     * entity or by consumer, starts data collection for entities without usage rows, matches item
     * sets, loads daily usages for leaves, then runs ChargeEstimator. The transaction is rolled
     * back at the end either way, so added entities and session rows are not kept; results live
     * only in the returned nodes.
     */
    @Override
    public List<EstimateNode> estimateCharges(EstimateNodeType estNodeType, List<EstimateNode> estNodes, 
                                              ChargePlan estPlan, ChargePlan comparePlan) {
        long startTime = System.currentTimeMillis();
        
        List<EstimateNode> resNodes = null;
        // estPlan's peak hour set id is unboxed without a null check, and comparePlan's the same
        // way when one is given.
        List<PeakHourDef> peakHourList = getPeakHours(estPlan.getPeakHourSetId().intValue());
        estPlan.setPeakHourRatio(ItemTierHelper.calculatePeakHourRatio(peakHourList));
        
        if (comparePlan != null) {
            peakHourList = getPeakHours(comparePlan.getPeakHourSetId().intValue());
            comparePlan.setPeakHourRatio(ItemTierHelper.calculatePeakHourRatio(peakHourList));
        }
        
        try {
            if (estNodeType.equals(EstimateNodeType.Entity)) {
                addEntitiesToChargebackIfNeeded(estNodes);
                resNodes = createEntityHierarchy(estNodes, comparePlan != null && comparePlan.getTemplates().size() > 0);
                eliminateDuplicates(resNodes);
            } else {
                resNodes = queryEstimateNodesByConsumer(estNodes, estPlan, comparePlan);
            }
            // Data collection is started before matching and usage loading, both of which read
            // estimate daily usage data.
            startDataCollForEstimate(resNodes);
            //find the best matching item set
            findMatchingItemSet(resNodes, estPlan, comparePlan);
            //retrieve usage for every child node
            for (EstimateNode n : resNodes) {
                setNodeChildrenUsage(n);
            }
            //calculate charges for the proposed chargeplan
            calcualteEstimateCharges(resNodes, estPlan, comparePlan);
        } catch (Exception ex) {
            m_log.severe("estimeCharges error", ex);
            LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
            throw new EMSystemException(MessageType.ERROR, lm, null);
        } finally {
            //rollback estimate data change (rollback must always work)
            getDBTransaction().rollback();
        }
                
        // Elapsed time covers the whole estimate, including the rollback.
        m_log.fine("Total estimate time = " + (System.currentTimeMillis() - startTime) + "ms");

        return resNodes;
    }

    /**
     * One tree per selected entity through queryCatEntity, in input order; an entity with no
     * hierarchy rows adds a null entry.
     */
    private List<EstimateNode> createEntityHierarchy(List<EstimateNode> emEnts, boolean hasCompTemp) {
        List<EstimateNode> ents = new ArrayList<EstimateNode>();
        for (EstimateNode emEnt : emEnts) {
            ents.add(queryCatEntity(emEnt, hasCompTemp));
        }
        return ents;
    }

    /**
     * Registers entities that are not yet in chargeback. createSessionEntities writes their
     * session rows under one GUID, then add_targets_from_ui processes that session. Returns null
     * when every entity already exists, and the session GUID otherwise. Nothing is committed here;
     * callers decide whether to commit or roll back.
     */
    private String addEntitiesToChargebackIfNeeded(List<EstimateNode> emEnts) throws InvalidUsageModeException {
        CallableStatement cs = null;
        String sessionGuid = null;
        try {
            sessionGuid = createSessionEntities(emEnts);
            if (sessionGuid == null) {
                return null;
            }
            
            cs = getDBTransaction().createCallableStatement("begin emct_cba_entity_callback.add_targets_from_ui(?, null, null, ?); end;", 0);
            cs.setString(1, sessionGuid);
            cs.registerOutParameter(2, Types.INTEGER);
            cs.execute();
            Integer errCode = cs.getInt(2);
            // A non-zero error becomes InvalidUsageModeException, which the next catch rethrows
            // unchanged; every other failure becomes EMSystemException.
            if (errCode != null && errCode != 0) {
                m_log.severe("An error code received from emct_cba_entity_callback.add_targets_from_ui : " + errCode, new Object[] {});
                throw new InvalidUsageModeException(errCode);
            }
        } catch (InvalidUsageModeException ex) { 
            throw ex;
        } catch (Exception ex) {            
            m_log.severe("addEntitiesToChargebackIfNeeded error", ex);
            LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
            throw new EMSystemException(MessageType.ERROR, lm, null);
        } finally {
            // Errors while closing are ignored so they do not mask the outcome of the call.
            try {
                if (cs != null) {
                    cs.close();
                }
            } catch (Exception exIgn) {
            }
        }
        
        return sessionGuid;
    }

    /**
     * Depth-first collection of entity nodes whose type has a charge template; a parent and its
     * child can both be included.
     */
    private List<EstimateNode> findChargeableEntities(List<EstimateNode> ents, Set<String> chgEntTypes) {
        List<EstimateNode> chgEnts = new ArrayList<EstimateNode>();
        for (EstimateNode ent : ents) {
            if (ent.getNodeType().equals(EstimateNodeType.Entity) && chgEntTypes.contains(ent.getEntityType())) {
                chgEnts.add(ent);
            }
            chgEnts.addAll(findChargeableEntities(ent.getChildren(), chgEntTypes));
        }
        return chgEnts;
    }

    /**
     * Starts estimate data collection for chargeable entities that have no rows in
     * emct_cba_est_daily_usage yet. If all already have rows, no procedure call is made.
     */
    private void startDataCollForEstimate(List<EstimateNode> ents) {
        OracleCallableStatement cs = null;
        try {
            // Chargeable types are the target types of the blank templates from
            // getChargeTemplates.
            List<ChargeTemplate> chgTemps = getChargeTemplates();
            Set<String> chgEntTypes = new HashSet<String>();            
            for (ChargeTemplate ct : chgTemps) {
                chgEntTypes.add(ct.getTargetType());
            }
            List<EstimateNode> chgEnts = findChargeableEntities(ents, chgEntTypes);
            //check if usage already exists skip data collection for that entity
            List<String> dataCollTgtGuids = new ArrayList<String>();
            for (EstimateNode chgEnt : chgEnts) {
               // One count query per entity; the GUID text is turned into RAW with hextoraw for
               // the comparison.
               BigDecimal cnt = (BigDecimal)DBUtil.getSingleResultSql(getDBTransaction(), 
                                                  "select count(*) from emct_cba_est_daily_usage where cat_target_guid = hextoraw(?) ",
                                   new Object[] {chgEnt.getEntityGuid()});
                if (cnt.intValue() == 0) {
                    dataCollTgtGuids.add(chgEnt.getEntityGuid());
                }
            }
            
            if (dataCollTgtGuids.size() == 0) {
                return;
            }
            m_log.fine("Invoking start_data_collection for " + dataCollTgtGuids.size() + " entities");
            cs = (OracleCallableStatement) 
                  getDBTransaction().createCallableStatement(
                      "begin emct_cba_loader.start_data_collection(?, 'estimate data collection'); end;", 0);

            ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor("MGMT_TARGET_GUID_ARRAY", cs.getConnection());
            // The GUIDs are passed as one MGMT_TARGET_GUID_ARRAY collection bound to the single
            // parameter.
            ARRAY arrayForGUIDs = new ARRAY(arrayDesc, cs.getConnection(), dataCollTgtGuids.toArray());
            
            cs.setARRAY(1, arrayForGUIDs);
            cs.execute();
        } catch (Exception ex) {            
            m_log.severe("startDataCollForEstimate error", ex);
            LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
            throw new EMSystemException(MessageType.ERROR, lm, null);
        } finally {
            try {
                if (cs != null) {
                    cs.close();
                }
            } catch (Exception exIgn) {
            }
        }       
    }

    /**
     * Inserts a TargetSessionVO1 row for each entity that is not an active chargeback target. All
     * rows share one session GUID, created when the first such row is needed. The rows are posted
     * so the PL/SQL callback can read them in the same transaction. Returns null when no row was
     * needed.
     */
    private String createSessionEntities(List<EstimateNode> emEnts) {
        String sessionGuid = null;
        ViewObject vo = getTargetSessionVO1();
        RowSetIterator iter = vo.createRowSetIterator(null);
        for (EstimateNode emEnt : emEnts) {
            try {
                //check if the target already exists in chargeback
                BigDecimal cnt = (BigDecimal)DBUtil.getSingleResultSql(getDBTransaction(), 
                                      "select count(*) from emct_targets where original_target_guid = hextoraw(?) " +
                                      "and (deactivated_date IS NULL OR deactivated_date >= EMCT_GLOBAL.SYSDATE_UTC()) " +
                                      "and app_flag <> 2", new Object[] {emEnt.getEntityGuid()});
                // A target counts as present when its original GUID exists, it was not deactivated
                // before the current UTC date and its app_flag is not 2.
                if (cnt.intValue() == 0) {
                    if (sessionGuid == null) {
                        sessionGuid = getSessionGuid();
                    }
                    Row targetRow = iter.createRow();
                    targetRow.setAttribute("OriginalTargetGuid", emEnt.getEntityGuid());
                    targetRow.setAttribute("SessionGuid", sessionGuid);
                    targetRow.setAttribute("EmEntityType", emEnt.getEntityType());
                    targetRow.setAttribute("ActivationType", "explicit active");
                    // A null or 0 usage mode is left unset on the session row.
                    if (emEnt.getUsageModeId() != null && emEnt.getUsageModeId() != 0) {
                      targetRow.setAttribute("UsageModeId", emEnt.getUsageModeId());
                    }
                    // New session rows start with no members and explicit activation.
                    targetRow.setAttribute("Members", 0);
                    iter.insertRow(targetRow);
                }
            } catch (Exception ex) {                
                m_log.severe("createSessionTargets error", ex);
                LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
                throw new EMSystemException(MessageType.ERROR, lm, null);
            }
        }
        // The iterator is closed before posting, whether or not rows were inserted.
        iter.closeRowSetIterator();
        if (sessionGuid != null) {
            //post the new session rows so the database call can see them
            getDBTransaction().postChanges();
        }
        return sessionGuid;
    }

    /**
     * Maps each EM entity type to its chargeback entity type and default usage mode id. A later
     * row with the same EM type replaces an earlier one.
     */
    public Map<String, EntityUsageMode> getDefaultUsageModes() {
        ViewObjectImpl vo = getEntityType1();
        vo.setApplyViewCriteriaName("entityFromEMEntityCriteria");
        vo.executeQuery();
        Map<String, EntityUsageMode> map = new HashMap<String, EntityUsageMode>();
        Row row = null;
        EntityUsageMode usageMode = null;
        while (vo.hasNext()) {
            row = vo.next();
            usageMode = new EntityUsageMode();
            if (row.getAttribute("DefaultUsageModeId") != null) {
                usageMode.setUsageModeID(((BigDecimal)row.getAttribute("DefaultUsageModeId")).intValue());
            }
            usageMode.setEmEntityType((String)row.getAttribute("EmEntityType"));
            usageMode.setEntityType((String)row.getAttribute("EntityType"));
            map.put(usageMode.getEmEntityType(), usageMode);
        }
        return map;
    }

    /**
     * Removes from the top-level list each node that also appears below any top-level node,
     * matched by entity GUID for entities and consumer id for cost centers. Example: with roots A
     * and B, where B also sits inside A's tree, B is removed and A kept.
     */
    private void eliminateDuplicates(List<EstimateNode> estNodes) {
        Iterator<EstimateNode> it = estNodes.iterator();
        while (it.hasNext()) {
            EstimateNode estNode = it.next();
            // The iterator's remove keeps the loop valid while the list shrinks; later checks
            // search only the nodes still in the list.
            if (findEstimateNode(estNode, estNodes)) {
                it.remove();
            }
        }
    }

    /**
     * Looks for the node among the descendants of every listed node, its own included.
     */
    private boolean findEstimateNode(EstimateNode findEstNode, List<EstimateNode> estNodes) {
        boolean found = false;
        for (EstimateNode estNode : estNodes) {
            if (findEstimateNodeInChildren(findEstNode, estNode.getChildren())) {
                found = true;
                break;
            }
        }
        
        return found;
    }

    /**
     * Recursive search of the given children. The match key depends on the searched node's type;
     * other node types only recurse. Null or empty children give false.
     */
    private boolean findEstimateNodeInChildren(EstimateNode findEstNode, List<EstimateNode> estNodes) {
        if (estNodes == null || estNodes.size() == 0) {
            return false;
        } 
        boolean found = false;
        for (EstimateNode estNode : estNodes) {
            if (findEstNode.getNodeType().equals(EstimateNodeType.Entity) && 
                findEstNode.getEntityGuid().equals(estNode.getEntityGuid())) {
                found = true;
                break;
            } else if (findEstNode.getNodeType().equals(EstimateNodeType.CostCenter) && 
                findEstNode.getConsumerId().equals(estNode.getConsumerId())) {
                found = true;
                break;
            } else {
                if (findEstimateNodeInChildren(findEstNode, estNode.getChildren())) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * If the plan's first template has target type universal, it serves every entity type.
     * Otherwise the first template with exactly the given type is returned, or null when there is
     * none. A null plan also gives null.
     */
    private ChargeTemplate findTemplate(String targetType, ChargePlan plan) {
        if (plan == null) {
            return null;
        }
        
        //see if we have universal template
        if (plan.getTemplates().size() > 0 &&
            plan.getTemplates().get(0).getTargetType().equals("universal")) {
          return plan.getTemplates().get(0);
        }
        
        //if not universal search for the template with the given target type
        ChargeTemplate found = null;
        for (ChargeTemplate template : plan.getTemplates()) {
            if (template.getTargetType().equals(targetType)) {
                found = template;
                break;
            }
        }
        return found;
    }

    /**
     * Creates a node with an empty Estimate detail (template type N) and, when hasCompareTemp is
     * set, an empty Compare detail (O). findMatchingItemSet replaces these details when it finds
     * an item set.
     */
    public static EstimateNode createEstimateNode(String entityGuid, String entityName, String entityType, 
                                           String entityTypeDispName, 
                                           Integer usageModeId, String usageModeDispName,
                                           BigDecimal consumerId, String consumerDispName, boolean hasCompareTemp) {
        EstimateNode ent = new EstimateNode();
        ent.setEntityGuid(entityGuid);
        ent.setEntityName(entityName);
        ent.setEntityType(entityType);
        ent.setEntityTypeDisplayName(entityTypeDispName);
        ent.setUsageModeId(usageModeId);
        ent.setUsageModeDisplayName(usageModeDispName);
        ent.setConsumerId(consumerId != null ? new oracle.jbo.domain.Number(consumerId.longValue()) : null);
        ent.setConsumerDisplayName(consumerDispName);
        
        EstimateDetailNode entDtl = new EstimateDetailNode();
        entDtl.setTemplateType("N");
        entDtl.setEstimateType(EstimateType.Estimate);
        ent.getDetailsMap().put(EstimateType.Estimate, entDtl);
        
        if (hasCompareTemp) {
            entDtl = new EstimateDetailNode();
            entDtl.setTemplateType("O");
            entDtl.setEstimateType(EstimateType.Compare);
            ent.getDetailsMap().put(EstimateType.Compare, entDtl);
        }
        
        return ent;
    }

    /**
     * Walks the whole tree and matches item sets only for entity nodes; cost centers are passed
     * through.
     */
    private void findMatchingItemSet(List<EstimateNode> ents, ChargePlan estPlan, ChargePlan comparePlan) {
        if (ents == null || ents.size() == 0) {
            return;
        }
        for (EstimateNode ent : ents) {
            if (ent.getNodeType().equals(EstimateNodeType.Entity)) { //find itemset only for entities
                findMatchingItemSet(ent, estPlan, comparePlan);
            }
            findMatchingItemSet(ent.getChildren(), estPlan, comparePlan);
        }
    }

    /**
     * Finds the template and item set in both plans. A detail is replaced only when an item set is
     * found, so otherwise the empty detail from createEstimateNode stays.
     */
    private void findMatchingItemSet(EstimateNode ent, ChargePlan estPlan, ChargePlan comparePlan) {
        ChargeTemplate compareTemplate = findTemplate(ent.getEntityType(), comparePlan);
        ChargeTemplate estTemplate = findTemplate(ent.getEntityType(), estPlan);
        
        ChargeItemSet compareItemSet = findMatchingItemSet(ent, compareTemplate);
        ChargeItemSet estItemSet = findMatchingItemSet(ent, estTemplate);
        if (compareItemSet != null) {
            EstimateDetailNode compareEntDtl = new EstimateDetailNode();
            compareEntDtl.setChargeTemplateId(compareTemplate.getTemplateId());
            compareEntDtl.setTemplateType("O");
            compareEntDtl.setEstimateType(EstimateType.Compare);
            compareEntDtl.setChargeItemSetId(compareItemSet.getItemSetId());
            // The config name is the item set key from ChargeUtil.getItemSetKey, which identifies
            // the matched set in the results.
            compareEntDtl.setConfigName(ChargeUtil.getItemSetKey(compareItemSet));
            ent.getDetailsMap().put(EstimateType.Compare, compareEntDtl);
        }
        
        if (estItemSet != null) {
            EstimateDetailNode estEntDtl = new EstimateDetailNode();
            estEntDtl.setChargeTemplateId(estTemplate.getTemplateId());
            estEntDtl.setTemplateType("N");
            estEntDtl.setEstimateType(EstimateType.Estimate);
            estEntDtl.setChargeItemSetId(estItemSet.getItemSetId());
            estEntDtl.setConfigName(ChargeUtil.getItemSetKey(estItemSet));
            ent.getDetailsMap().put(EstimateType.Estimate, estEntDtl);
        }
    }

    /**
     * Picks the template's item set that applies to a leaf entity. The entity's values of the
     * template's condition item are read from EstimateDailyUsage1 and passed to ConditionMatcher.
     * Non-leaf nodes and a null template give null; any failure becomes EMSystemException.
     */
    private ChargeItemSet findMatchingItemSet(EstimateNode ent,
            ChargeTemplate template) {
        if (template == null) {
            return null;
        }

        if (ent.getChildren().size() > 0) {
            return null;
        }

        ChargeItemSet found = null;

        try {
            List<EstimateItem> configItems = new ArrayList<EstimateItem>();
            // Only the first condition item found across the template's item sets is used. Without
            // one, ConditionMatcher gets an empty list.
            BigDecimal condItemId = getConditionItemId(template);

            if (condItemId != null) {
                ViewObjectImpl vo = getEstimateDailyUsage1();
                vo.setApplyViewCriteriaName("ConfigItemVOCriteria");
                vo.setNamedWhereClauseParam("p_target_guid", ent.getEntityGuid());
                vo.setNamedWhereClauseParam("p_item_id", condItemId);
                vo.executeQuery();

                for (Row row = vo.first(); row != null; row = vo.next()) {
                    EstimateItem configItem = new EstimateItem();
                    configItem.setItemId(getNumber(row.getAttribute(
                            "ItemId")));
                    configItem.setItemName((String) row
                            .getAttribute("ItemName"));
                    configItem.setItemType((String) row
                            .getAttribute("ItemType"));
                    configItem.setAggregationType((String) row
                            .getAttribute("AggregationType"));
                    configItem.setDataType((String) row
                            .getAttribute("DataType"));
                    configItem.setInternalChargeFreq((String) row
                            .getAttribute("InternalChargeFreq"));
                    configItem.setAssocUniversalItemId(getNumber(row
                            .getAttribute("AssocUniversalItemId")));

                    configItem.setStringValue((String) row
                            .getAttribute("StringValue"));
                    configItem.setValueAverage(getNumber(row
                            .getAttribute("ValueAverage")));
                    configItem.setSampleCount(getNumber(row
                            .getAttribute("SampleCount")));
                    configItem.setValueCyclePeak(getNumber(row
                            .getAttribute("ValueCyclePeak")));
                    configItem.setValueCycleOffpeak(getNumber(row
                            .getAttribute("ValueCycleOffpeak")));
                    configItem.setPeakHourRatio(getNumber(row
                            .getAttribute("PeakHourRatio")));

                    configItems.add(configItem);
                }
            }

            found = ConditionMatcher.getApplicableItemSet(template,
                    configItems);
        } catch (Exception ex) {
            m_log.severe("findMatchingItemSet error", ex);
            LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
            throw new EMSystemException(MessageType.ERROR, lm, null);
        }

        return found;
    }

    /**
     * Returns the condition item id of the first item set that has one, or null when all item sets
     * are unconditional.
     */
    private BigDecimal getConditionItemId(ChargeTemplate template) {
        BigDecimal itemId = null;

        for (ChargeItemSet itemSet : template.getItemSets()) {
            if (itemSet.getConditionItemId() != null) {
                itemId = itemSet.getConditionItemId().bigDecimalValue();

                break;
            }
        }

        return itemId;
    }

    /**
     * Builds the entity tree for one selected entity from EntityHierarchy1. The level-0 row
     * becomes the root, and each deeper row becomes a child of the node whose GUID matches its
     * SourceCatTargetGuid. Parents must come before their children in the rows: a child whose
     * parent is unknown is registered but left out of the tree. Returns the last level-0 node, or
     * null when there is no such row.
     */
    private EstimateNode queryCatEntity(EstimateNode emEnt, boolean hasCompareTemp) {
        EstimateNode parEnt = null;
        Map<String, EstimateNode> parEntsMap = new HashMap<String, EstimateNode>();

        EMViewObjectImpl entHierVo = getEntityHierarchy1();
        entHierVo.setNamedWhereClauseParam("p_parent_orig_target_guid", emEnt
                .getEntityGuid());
        entHierVo.executeQuery();

        for (Row entRow = entHierVo.first(); entRow != null;
                entRow = entHierVo.next()) {
            String srcCatEntGuid = (String) entRow.getAttribute(
                    "SourceCatTargetGuid");
            String assocCatEntGuid = (String) entRow.getAttribute(
                    "AssocCatTargetGuid");
            String tgtName = (String) entRow.getAttribute("TargetName");
            String tgtType = (String) entRow.getAttribute("TargetType");
            String tgtTypeDispName = (String) entRow.getAttribute(
                    "TargetTypeDisplayName");
            BigDecimal parentLevel = (BigDecimal) entRow.getAttribute(
                    "ParentLevel");
            BigDecimal usageModeId = (BigDecimal) entRow.getAttribute(
                    "UsageModeId");
            String usageModeDispName = (String) entRow.getAttribute(
                    "UsageModeDisplayName");
            BigDecimal consId = (BigDecimal) entRow.getAttribute("ConsumerId");
            String consName = (String) entRow.getAttribute("ConsumerName");

            // The root uses SourceCatTargetGuid as its GUID; children use AssocCatTargetGuid, the
            // key later rows look up as their source.
            if (parentLevel.intValue() == 0) {
                parEnt = createEstimateNode(srcCatEntGuid, tgtName, tgtType,
                        tgtTypeDispName, usageModeId.intValue(),
                        usageModeDispName, consId, consName, hasCompareTemp);
                parEntsMap.put(parEnt.getEntityGuid(), parEnt);
            } else {
                EstimateNode childEnt = createEstimateNode(assocCatEntGuid,
                        tgtName, tgtType, tgtTypeDispName,
                        usageModeId.intValue(), usageModeDispName, consId,
                        consName, hasCompareTemp);
                EstimateNode tmpParEnt = parEntsMap.get(srcCatEntGuid);

                if (tmpParEnt != null) {
                    tmpParEnt.getChildren().add(childEnt);
                }

                parEntsMap.put(childEnt.getEntityGuid(), childEnt);
            }
        }

        return parEnt;
    }

    /**
     * Hands the nodes and plans to ChargeEstimator, which writes charges into the node objects;
     * the list it returns is only assigned to the local parameter, so results reach the caller
     * through the nodes.
     */
    private void calcualteEstimateCharges(List<EstimateNode> estNodes,
            ChargePlan estPlan, ChargePlan compPlan) {
        try {
            ChargeEstimator estimator = new ChargeEstimator();
            estNodes = estimator.calculate(estNodes, estPlan, compPlan);
        } catch (Exception ex) {
            m_log.severe("Error while calculating estimate charges", ex);

            LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
            throw new EMSystemException(MessageType.ERROR, lm, null);
        }
    }

    /**
     * Runs CurrentHierarchyConsumer1 for the current charge period with NoAllUsersVOCriteria; the
     * rows stay in the view object for the UI to read.
     */
    @Override
    public void initCurrentHierarchyConsumer() {
        oracle.jbo.domain.Date currDate = getStartDate();
        oracle.jbo.domain.Date endDate = getEndDate();
        ViewObjectImpl vo = getCurrentHierarchyConsumer1();
        vo.setNamedWhereClauseParam("p_start_date",
                new Date(currDate.getValue().getTime()));
        vo.setNamedWhereClauseParam("p_end_date",
                new Date(endDate.getValue().getTime()));
        vo.setApplyViewCriteriaName("NoAllUsersVOCriteria");
        vo.executeQuery();
    }

    /**
     * Bundles the editor plan, all plans and the blank templates. Errors are logged, and the map
     * keeps the entries put before the failure.
     */
    @Override
    public Map initSuggestPlan(Map paramMap) {
        Map valMap = new HashMap();

        try {
            ChargePlan plan = initPlanEditor(paramMap);
            valMap.put("Plan", plan);

            valMap.put("PlanList", getPlanList());
            valMap.put("PlanTemplateList", getChargeTemplates());
        } catch (Exception ex) {
            m_log.severe("initSuggestPlan", ex);
        }

        return valMap;
    }

    /**
     * Groups the chargeable leaf entities of the selection by type. It also adds the plan
     * currently assigned to the first entity, whether any entity was newly added, and the first
     * usage mode found. The added entities are rolled back afterwards because querySuggestEntities
     * gets false. An InvalidUsageModeException replaces the whole result with SuggestErrorCode.
     */
    @Override
    public Map suggestEntityTypes(List<EstimateNode> emEnts) {
        Map map = new HashMap();

        try {
            List<EstimateNode> entNodes = querySuggestEntities(emEnts, false);

            Map<String, ChargeItemSetNode> entTypeNodes = new HashMap<String, ChargeItemSetNode>();
            List<String> entityList = new ArrayList<String>();
            findChargeableEntityTypes(entNodes, getChargeableEntityTypes(),
                    entTypeNodes, entityList);

            List<ChargeItemSetNode> itemSetNodes = new ArrayList<ChargeItemSetNode>(
                    entTypeNodes.values());
            map.put("ChargeItemSetNode", itemSetNodes);

            if (entNodes.size() > 0) {
                map.put("PlanName", getPlanAssignment(entNodes.get(0)));
                map.put("NewSuggestEntity", entNodes.get(0).isNewEntity());
                
                Object[] usgModeInfo = getUsageMode(entNodes);
                map.put("ExistingUsageModeId", usgModeInfo[0]);
                map.put("ExistingUsageModeName", usgModeInfo[1]);
            }
        } catch (InvalidUsageModeException ex) {
            map.clear();
            map.put("SuggestErrorCode", ex.getErrorCode());
            m_log.warning("suggestEntityTypes warning", ex);
        }

        return map;
    }

    /**
     * The current plan of the entity through CurrentPlanByTargetGuidVOCriteria, resolved to its
     * name; null when the entity has no plan.
     */
    private String getPlanAssignment(EstimateNode entNode) {
        String planName = null;
        ViewObjectImpl vo = getPlanTarget1();
        vo.setApplyViewCriteriaName("CurrentPlanByTargetGuidVOCriteria");
        vo.setNamedWhereClauseParam("p_cat_target_guid",
                entNode.getEntityGuid());
        vo.executeQuery();

        Row row = vo.first();

        if (row != null) {
            BigDecimal planId = (BigDecimal) row.getAttribute("PlanId");
            planName = getPlanName(new oracle.jbo.domain.Number(planId.longValue()));
        }

        return planName;
    }

    /**
     * Returns {usage mode id, display name} of the first node found in Entity1; later nodes are
     * not looked at. Both are null when no node is found.
     */
    private Object[] getUsageMode(List<EstimateNode> entNodes) {
        Integer usgModeId = null;
        String usgMode = null;
        
        ViewObjectImpl vo = getEntity1();
        vo.setApplyViewCriteriaName("FindByEntityGuidVOCriteria");
        
        for (EstimateNode entNode : entNodes) {
            vo.setNamedWhereClauseParam("p_cat_target_guid", entNode.getEntityGuid());
            vo.executeQuery();

            Row row = vo.first();

            if (row == null) {
                continue;
            }
            
            if (row.getAttribute("UsageModeId") != null) {
                usgModeId = ((BigDecimal)row.getAttribute("UsageModeId")).intValue();
            }
            
            usgMode = (String)row.getAttribute("UsageModeDisplayName");
            
            break;
        }
        
        return new Object[] {usgModeId, usgMode};
    }

    /**
     * Saves the suggested plan, then, when an entity is given, adds it to chargeback for good
     * (committed), assigns the plan and stores the recovery rate. Each step commits on its own, so
     * a later failure does not undo the earlier ones.
     */
    @Override
    public ChargePlan saveSuggestPlan(EstimateNode emEnt, ChargePlan plan) {
        ChargePlan savedPlan = null;

        try {
            savedPlan = savePlan(plan);

            if (emEnt != null) {
                EstimateNode entNode = querySuggestEntity(emEnt, true);
                // plan is the same object that savePlan returned, already carrying the saved plan
                // and version ids.
                assignPlan(entNode, plan);
                updateRecoveryCost(entNode, plan);
            }
        } catch (Exception ex) {
            m_log.severe("saveSuggestPlan", ex);

            LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
            throw new EMSystemException(MessageType.ERROR, lm, null);
        }

        return savedPlan;
    }

    /**
     * Sums the recovery costs of all item sets. The period comes from the last item set that has a
     * cost, and the monthly rate is sum / period. Example: 1200 and 600 over 12 months give 150.
     * With no period the rate stays 0. The entity's emct_targets row is updated and committed.
     */
    private void updateRecoveryCost(EstimateNode entNode, ChargePlan plan) {
        float recCost = 0;
        int recPeriod = 0;
        float recRate = 0;
        
        for (ChargeTemplate template : plan.getTemplates()) {
            for (ChargeItemSet itemSet : template.getItemSets()) {
                if (itemSet.getRecoveryCost() != null) {
                    recCost += itemSet.getRecoveryCost();
                    // getRecoveryPeriod is unboxed, so an item set with a cost must also have a
                    // period.
                    recPeriod = itemSet.getRecoveryPeriod();
                }
            }
        }
        
        if (recPeriod != 0) {
            recRate = recCost/recPeriod; 
        }
        
        // new BigDecimal(float) keeps the float's binary value, so the stored rate may carry extra
        // digits.
        DBUtil.executeUpdate(getDBTransaction(),
                "UPDATE emct_targets set recovery_rate = ?, recovery_months = ? WHERE cat_target_guid = ? ",
                new Object[]{new BigDecimal(recRate), new BigDecimal(recPeriod), entNode.getEntityGuid()});
        getDBTransaction().commit();
    }

    /**
     * Assigns the plan to one entity through emct_cba_entity_plan.assign_charge_plan with a
     * one-element GUID array and a null date. It commits on success and rolls back otherwise, and
     * the statement is always closed.
     */
    private void assignPlan(EstimateNode entNode, ChargePlan plan) {
        OracleCallableStatement cstmt = null;
        boolean done = false;

        try {
            cstmt = (OracleCallableStatement) getDBTransaction()
                                                                .createCallableStatement("BEGIN emct_cba_entity_plan.assign_charge_plan(?,?,?,?); END;",
                                                                    0);

            ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor("MGMT_TARGET_GUID_ARRAY",
                                                                         cstmt.getConnection());
            ARRAY arrayForGUIDs = new ARRAY(arrayDesc, cstmt.getConnection(),
                                            new Object[] {
                                                entNode.getEntityGuid()
                                            });

            // Bind the incoming arguments
            cstmt.clearParameters();
            cstmt.setLong(1, plan.getPlanId().longValue());
            cstmt.setARRAY(2, arrayForGUIDs);

            // Register outgoing argument
            cstmt.registerOutParameter(3, java.sql.Types.ARRAY,
                                       "MGMT_TARGET_GUID_ARRAY");

            cstmt.setDATE(4, null);

            cstmt.executeUpdate();
            getDBTransaction().commit();
            done = true;
        } catch (Exception e) {
            LocalizedMessage lm = new LocalizedMessage(e.getMessage());
            throw new EMSystemException(MessageType.ERROR, lm, null);
        } finally {
            if (!done) {
                getDBTransaction().rollback();
            }

            JDBCUtil.close(cstmt);
        }
    }

    /**
     * Single-entity form of querySuggestEntities; returns null when no node was built.
     */
    private EstimateNode querySuggestEntity(EstimateNode emEnt,
            boolean commitOrRollback) throws InvalidUsageModeException {
        List<EstimateNode> entNodes = querySuggestEntities(Arrays.asList(emEnt),
                commitOrRollback);

        return entNodes.size() > 0 ? entNodes.get(0) : null;
    }

    /**
     * Adds missing entities, then builds each entity's tree; commitOrRollback decides whether
     * those additions are kept. The new-entity flag is set on every node when any entity needed a
     * session row, because it reflects the batch as a whole.
     */
    private List<EstimateNode> querySuggestEntities(List<EstimateNode> emEnts,
            boolean commitOrRollback) throws InvalidUsageModeException {
        List<EstimateNode> entNodes = new ArrayList<EstimateNode>();

        try {
            String sesGuid = addEntitiesToChargebackIfNeeded(emEnts); // session GUID

            for (EstimateNode emEnt : emEnts) {
                EstimateNode entNode = queryCatEntity(emEnt, false);
                entNode.setNewEntity(sesGuid != null);
                entNodes.add(entNode);
            }
        } finally {
            // Runs in finally, so an InvalidUsageModeException also commits or rolls back before
            // it propagates.
            if (commitOrRollback) {
                getDBTransaction().commit();
            } else {
                getDBTransaction().rollback();
            }
        }

        return entNodes;
    }

    /**
     * Groups leaf entities of chargeable types into one ChargeItemSetNode per type, recursing into
     * children. entityList tracks GUIDs already placed, so an entity reached twice is added once.
     */
    private void findChargeableEntityTypes(List<EstimateNode> entNodes,
            Set<String> chgEntTypes,
            Map<String, ChargeItemSetNode> entTypeNodes, List<String> entityList) {
        for (EstimateNode entNode : entNodes) {
            if (entNode.getChildren().size() == 0) {
                if (chgEntTypes.contains(entNode.getEntityType())) {
                    // Skip WebLogic servers running in usage mode 1061
                    if (entNode.getEntityType().equals("weblogic_j2eeserver") &&
                            (entNode.getUsageModeId().intValue() == 1061)) {
                        continue;
                    }

                    ChargeItemSetNode entTypeNode = entTypeNodes.get(entNode
                            .getEntityType());

                    if (entTypeNode == null) {
                        entTypeNode = new ChargeItemSetNode();
                        entTypeNode.setEntityType(entNode.getEntityType());
                        entTypeNode.setEntityTypeDisplayName(entNode
                                .getEntityTypeDisplayName());
                        entTypeNode.setParent(true);
                        entTypeNodes.put(entTypeNode.getEntityType(),
                                entTypeNode);
                    }

                    if (entTypeNode.getBaselineEntities() == null) {
                        entTypeNode
                                .setBaselineEntities(new ArrayList<EstimateNode>());
                    }

                    // Note: Ignore duplicate entity
                    if (!entityList.contains(entNode.getEntityGuid())) {
                        entTypeNode.getBaselineEntities().add(entNode);
                        entityList.add(entNode.getEntityGuid());
                    }
                }
            }

            findChargeableEntityTypes(entNode.getChildren(), chgEntTypes,
                    entTypeNodes, entityList);
        }
    }

    /**
     * Distinct target types from ChargeTargetType1, used to decide which leaf entities can be
     * suggested.
     */
    private Set<String> getChargeableEntityTypes() {
        Set<String> entTypes = new HashSet<String>();
        ViewObjectImpl vo = getChargeTargetType1();
        vo.executeQuery();

        for (Row row = vo.first(); row != null; row = vo.next()) {
            entTypes.add((String) row.getAttribute("TargetType"));
        }

        return entTypes;
    }

    /**
     * Builds plan suggestions for the baseline entity type. Entities are added and expanded,
     * entities of that type anywhere in the trees are kept, data collection is started, and
     * conditions and suggested items are filled from their usage. Everything is rolled back
     * afterwards. An InvalidUsageModeException returns only the error code; other errors are
     * logged and the suggestions filled so far are returned.
     */
    @Override
    public PlanSuggestions makeSuggestions(String baselineEntType,
            List<EstimateNode> estNodes) {
        PlanSuggestions suggs = new PlanSuggestions();

        try {
            if (estNodes != null) {
                // Create estimate entities that may not exist in chargeback DB
                addEntitiesToChargebackIfNeeded(estNodes);

                // Build the entity hierarchy and remove duplicate nodes
                List<EstimateNode> resNodes = createEntityHierarchy(estNodes,
                        false);
                eliminateDuplicates(resNodes);
                resNodes = getBaselineEntities(baselineEntType, resNodes);

                startDataCollForEstimate(resNodes);

                String entGuids = getEntityGuidsAsString(resNodes);
                Integer baselineUsgModeId = null;

                if (resNodes.size() > 0) {
                    // The usage mode of the first baseline entity stands for all of them when
                    // picking a template.
                    baselineUsgModeId = resNodes.get(0).getUsageModeId();
                }

                populatePlanConditions(baselineEntType, entGuids, suggs);
                populateSuggestedItems(baselineEntType, baselineUsgModeId,
                        entGuids, suggs);
            }
        } catch (InvalidUsageModeException ex) {
            suggs.setErrorCode(ex.getErrorCode());
            m_log.warning("makeSuggestions warning", ex);

            return suggs;
        } catch (Exception ex) {
            m_log.severe("makeSuggestions error", ex);
        } finally {
            getDBTransaction().rollback();
        }

        return suggs;
    }

    /**
     * Example: GUIDs A1 and B2 give "A1,B2"; an empty list gives an empty string. The text is
     * bound as p_target_guids in the suggestion queries.
     */
    private String getEntityGuidsAsString(List<EstimateNode> estNodes) {
        StringBuilder sb = new StringBuilder();

        for (EstimateNode estNode : estNodes) {
            if (sb.length() > 0) {
                sb.append(',');
            }

            sb.append(estNode.getEntityGuid());
        }

        return sb.toString();
    }

    /**
     * Depth-first collection of every node of the given type, roots and descendants alike.
     */
    private List<EstimateNode> getBaselineEntities(String baselineEntType,
            List<EstimateNode> entNodes) {
        List<EstimateNode> found = new ArrayList<EstimateNode>();

        for (EstimateNode entNode : entNodes) {
            if (entNode.getEntityType().equals(baselineEntType)) {
                found.add(entNode);
            }

            found.addAll(getBaselineEntities(baselineEntType,
                    entNode.getChildren()));
        }

        return found;
    }

    /**
     * Creates one equality condition per attribute row of the baseline entities and sorts them by
     * condition expression. Errors are logged, and whatever was collected is still set on the
     * suggestions.
     */
    private void populatePlanConditions(String baselineEntType,
            String entGuids, PlanSuggestions suggs) {
        List<PlanCondition> conds = new ArrayList<PlanCondition>();

        try {
            ViewObjectImpl vo = getSuggestTargetAttrs1();
            vo.setNamedWhereClauseParam("p_target_type", baselineEntType);
            vo.setNamedWhereClauseParam("p_target_guids", entGuids);
            vo.executeQuery();

            for (Row row = vo.first(); row != null; row = vo.next()) {
                PlanCondition cond = new PlanCondition();
                cond.setConditionItemId(new oracle.jbo.domain.Number((BigDecimal) row
                        .getAttribute("ItemId")));
                cond
                        .setConditionItemName((String) row
                                .getAttribute("ItemName"));
                cond
                        .setConditionItemDisplayName((String) row
                                .getAttribute("ItemDisplayName"));
                cond.setConditionOperator("=");
                cond.setConditionValue((String) row.getAttribute("StringValue"));
                cond
                        .setStringCondition((row.getAttribute("StringAttribute") != null) &&
                                (((BigDecimal) row
                                        .getAttribute("StringAttribute"))
                                        .intValue() == 1));
                cond.setBaselineEntityGuid((String) row
                        .getAttribute("CatTargetGuid"));
                cond
                        .setCanItemSetCondition((row
                                .getAttribute("CanItemsetCondition") != null) &&
                                (((Integer) row
                                        .getAttribute("CanItemsetCondition"))
                                        .intValue() == 1));

                conds.add(cond);
            }

            Collections.sort(conds, new Comparator<PlanCondition>() {
                @Override
                public int compare(PlanCondition o1, PlanCondition o2) {
                    return o1.getConditionExpression().compareTo(
                            o2.getConditionExpression());
                }
            });
        } catch (Exception ex) {
            m_log.severe("Error while getting plan conditions", ex);
        }

        suggs.setPlanConditions(conds);
    }

    /**
     * Maps item id to average usage across the baseline entities; a repeated item id keeps the
     * last row's value. Errors are logged and give a partial or empty map.
     */
    private Map<BigDecimal, BigDecimal> getSuggestedDailyUsages(String entGuids) {
        Map<BigDecimal, BigDecimal> usgMap = new HashMap<BigDecimal, BigDecimal>();

        try {
            ViewObjectImpl vo = getSuggestDailyUsage1();
            vo.setNamedWhereClauseParam("p_target_guids", entGuids);
            vo.executeQuery();

            for (Row row = vo.first(); row != null; row = vo.next()) {
                BigDecimal itemId = (BigDecimal) row.getAttribute("ItemId");
                BigDecimal avg = (BigDecimal) row.getAttribute("ValueAverage");
                usgMap.put(itemId, avg);
            }
        } catch (Exception ex) {
            m_log.severe("Error while getting plan conditions", ex);
        }

        return usgMap;
    }

    /**
     * Builds the suggested item tree for a target type. Item definitions are grouped under parent
     * nodes by group: fixed, universal or usage. Config items and items that cannot carry a rate
     * condition are left out. Averages come from the baseline usage. Groups are ordered by the
     * comparator below, and items within a group by display name.
     */
    private void populateSuggestedItems(String targetType, Integer usgModeId, String entGuids, PlanSuggestions suggs)
    {
        List<ChargeItemNode> itemNodes = new ArrayList<ChargeItemNode>();
        try
        {
            Map<String, ChargeItemNode> itemNodesMap = new HashMap<String, ChargeItemNode>();
            Map<BigDecimal, BigDecimal> usgMap = getSuggestedDailyUsages(entGuids);
            // Template of the type and baseline usage mode, or any mode when none is known.
            ChargeTemplate template = getChargeTemplate(targetType, usgModeId);
            ViewObjectImpl vo = getItemDef1();
            vo.setApplyViewCriteriaName("ItemDefVOSuggestCriteria");
            vo.setNamedWhereClauseParam("p_target_type", targetType);
            vo.executeQuery();
            for (Row row = vo.first(); row != null; row = vo.next())
            {
                ChargeItemNode itemNode = new ChargeItemNode();
                itemNode.setItemId(((oracle.jbo.domain.Number)row.getAttribute("ItemId")).intValue());
                itemNode.setItemName((String)row.getAttribute("ItemName"));
                itemNode.setItemDisplayName((String)row.getAttribute("ItemDisplayName"));
                itemNode.setItemUnit((String)row.getAttribute("Unit"));
                itemNode.setItemType((String)row.getAttribute("ItemType"));
                String dataType = (String)row.getAttribute("DataType");
                // The charge type comes from data and item type alone, since a suggested item has
                // no stored expression yet.
                itemNode.setChargeType(getChargeType(dataType, itemNode.getItemType()));
                String aggrType = (String)row.getAttribute("AggregationType");
                itemNode.setTimeUnitApplicable(isTimeUnitApplicable(aggrType, itemNode.getItemType(), itemNode.getItemUnit()));
                getChargeTemplateItem(template, itemNode.getItemId());
                // Every suggested item gets the same fixed availability status value.
                itemNode.setAvailabilityStatus(new oracle.jbo.domain.Number(127));
                itemNode.setSpec(row.getAttribute("UnitNlsid") != null &&
                        row.getAttribute("UnitNlsid").equals("em_ct_u_spec_rate"));
                itemNode.setUserDefined(row.getAttribute("IsUserDefined") != null &&
                        (Integer)row.getAttribute("IsUserDefined") == 1);
                itemNode.setAssocUniversalItemId(row.getAttribute("AssocUniversalItemId") != null ? ((BigDecimal)row
                        .getAttribute("AssocUniversalItemId")).intValue() : null);
                itemNode.setUniversal(itemNode.getAssocUniversalItemId() != null);
                if (itemNode.isUniversal())
                {
                    itemNode.setTimeUnitApplicable(false);
                }
                BigDecimal avg = usgMap.get(new BigDecimal(itemNode.getItemId()));
                itemNode.setAverage(avg != null ? avg.floatValue() : null);
                // Group mapping: a universal link decides first, then metric maps to usage and
                // property to config. Example: a metric item with a universal link goes to
                // universal, and one without it goes to usage.
                String itemTypeGroup = itemNode.getItemType();
                boolean canRateCond = row.getAttribute("CanRateCondition") != null
                        && (Integer)row.getAttribute("CanRateCondition") == 1;
                if (itemNode.isUniversal())
                {
                    itemTypeGroup = "universal";
                }
                if (itemTypeGroup.equals("metric"))
                {
                    itemTypeGroup = "usage";
                }
                if (itemTypeGroup.equals("property"))
                {
                    itemTypeGroup = "config";
                }
                String itemTypeGroupDispName = SummaryHelper.getItemTypeDisplayName(itemTypeGroup, itemTypeGroup);
                itemNode.setItemTypeGroup(itemTypeGroup);
                // Config items get their group set but no node here, and neither do items without
                // CanRateCondition = 1.
                if (itemTypeGroup.equals("config") || !canRateCond)
                {
                    continue;
                }
                ChargeItemNode parItemNode = itemNodesMap.get(itemTypeGroup);
                if (parItemNode == null)
                {
                    parItemNode = new ChargeItemNode();
                    parItemNode.setItemTypeGroup(itemTypeGroup);
                    parItemNode.setItemTypeGroupDisplayName(itemTypeGroupDispName);
                    itemNodesMap.put(itemTypeGroup, parItemNode);
                }
                parItemNode.getChildren().add(itemNode);
            }
            itemNodes.addAll(itemNodesMap.values());
            Collections.sort(itemNodes, new Comparator<ChargeItemNode>()
                    {

                        public int compare(ChargeItemNode o1, ChargeItemNode o2)
                        {
                            // Fixed or universal groups sort before others and usage after others.
                            // Pairs the rules do not separate compare as equal and keep their
                            // relative order, because Collections.sort is stable.
                            if (o1.getItemTypeGroup().equals("fixed") && !o2.getItemTypeGroup().equals("fixed"))
                            {
                                return -1;
                            }
                            if (o1.getItemTypeGroup().equals("universal") && !o2.getItemTypeGroup().equals("universal"))
                            {
                                return -1;
                            }
                            if (o1.getItemTypeGroup().equals("usage") && !o2.getItemTypeGroup().equals("usage"))
                            {
                                return 1;
                            }
                            return 0;
                        }

                    });
            Comparator<ChargeItemNode> itemNameCompr = new Comparator<ChargeItemNode>()
            {
                public int compare(ChargeItemNode o1, ChargeItemNode o2)
                {
                    // Display names are compared ignoring case; a null name would fail this
                    // comparison.
                    return o1.getItemDisplayName().compareToIgnoreCase(o2.getItemDisplayName());
                }
            };
            for (ChargeItemNode itemNode : itemNodes)
            {
                Collections.sort(itemNode.getChildren(), itemNameCompr);
            }
            suggs.setChargeItemNodes(itemNodes);
        }
        catch (Exception ex)
        {
            m_log.severe("Error while getting suggested items", ex);
        }
    }

    /**
     * String config or property items and fixed items are Flat; numeric items and usage items are
     * Usage; others give null. Example: number/metric gives Usage, string/metric gives null.
     */
    private String getChargeType(String dataType, String itemType)
    {
        String retVal = null;
        if (dataType.equalsIgnoreCase("string") &&
                (itemType.equalsIgnoreCase("config") || itemType.equalsIgnoreCase("property")))
        {
            retVal = "Flat";
        }
        else if (itemType.equalsIgnoreCase("fixed"))
        {
            retVal = "Flat";
        }
        else if (dataType.equalsIgnoreCase("number") || itemType.equalsIgnoreCase("usage"))
        {
            retVal = "Usage";
        }
        return retVal;
    }

    /**
     * Returns the first blank template of the type whose usage mode equals the given one; a null
     * usage mode matches any mode, and null is returned when no template fits.
     */
    private ChargeTemplate getChargeTemplate(String targetType, Integer usageModeId)
    {
        ChargeTemplate found = null;
        List<ChargeTemplate> templates = getChargeTemplates();
        for (ChargeTemplate template : templates)
        {
            if (template.getTargetType().equals(targetType) && (usageModeId==null || (template.getUsageModeId() != null && usageModeId.intValue() == template.getUsageModeId().intValue())))
            {
                found = template;
                break;
            }
        }
        return found;
    }

    /**
     * Returns the first item with the id in any item set of the template; null when absent or when
     * the template is null.
     */
    private ChargeItem getChargeTemplateItem(ChargeTemplate template, int itemId)
    {
        ChargeItem found = null;
        if (template == null)
        {
            return found;
        }
        for (ChargeItemSet itemSet : template.getItemSets())
        {
            for (ChargeItem item : itemSet.getItems())
            {
                if (item.getItemId()==itemId)
                {
                    found = item;
                    break;
                }
            }
            if (found != null)
            {
                break;
            }
        }
        return found;
    }

    /**
     * Fills a suggested rate into every item of every group; the node is changed in place and
     * returned.
     */
    public ChargeItemSetNode suggestRates(ChargeItemSetNode itemSetNode)
    {
        for (ChargeItemNode parItemNode : itemSetNode.getChargeItemNodes())
        {
            for (ChargeItemNode itemNode : parItemNode.getChildren())
            {
                suggestRate(itemSetNode, itemNode);
            }
        }
        return itemSetNode;
    }

    /**
     * Derives a rate from an item's target monthly cost, by group. Fixed: the cost per month.
     * Universal: a daily rate factor against the base rate. Config: the cost per month, divided by
     * the configured value for Usage charges. Usage: a daily rate per unit of average use. When
     * the cost is null or not positive, only the expression is cleared.
     */
    public ChargeItemNode suggestRate(ChargeItemSetNode itemSetNode, ChargeItemNode itemNode)
    {
        List<UniversalRate> univRates = itemSetNode.getUniversalRates();
        Map<String, String> timeUnitsMap = getTimeUnits();
        float rate = 0;
        String notes = null;
        TimeUnit timeUnit = null;
        itemNode.setChargeExpression(null);
        if (itemNode.getCost() != null && itemNode.getCost() > 0)
        {
            if (itemNode.getItemTypeGroup().equals("fixed"))
            {
                rate = itemNode.getCost();
                timeUnit = TimeUnit.Monthly;
            }
            else if (itemNode.getItemTypeGroup().equals("universal"))
            {
                UniversalRate univRate = findUniversalRate(itemSetNode, univRates, itemNode.getAssocUniversalItemId());
                // CPU count scales only the CPU base rate; other universal items ignore it.
                float cpuCount = getCPUCount(itemSetNode);
                float normUnivRate = normDailyUnivRate(univRate, cpuCount);
                if (normUnivRate == 0)
                {
                    // Without a base rate the rate stays 0 and this note explains why.
                    notes = SummaryHelper.getFormattedCatCbaRegionsUiModelMsg("SUG_RATE_NO_UNIV_RATE");
                }
                if (normUnivRate != 0 && itemNode.getAverage() != null && itemNode.getAverage() != 0)
                {
                    // Example: cost 300, a CPU base rate of 1 per hour, 4 CPUs and an average of
                    // 50. The normalized daily base is 1 × 24 / 100 × 4 = 0.96, so the rate is 300
                    // / 30 / 0.96 / 50 ≈ 0.208.
                    rate = itemNode.getCost() / 30 / normUnivRate / itemNode.getAverage();
                    String univRateStr = getCurrency() + univRate.getRate() + " / " + univRate.getItemUnit() + " / " +
                            timeUnitsMap.get(univRate.getTimeUnit()); 
                    if (univRate.getItemId() == 1)
                    {
                        notes = SummaryHelper.getFormattedCatCbaRegionsUiModelMsg("SUG_RATE_CPU_UNIV_RATE", rate, univRateStr, cpuCount);
                    }
                    else
                    {
                        notes = SummaryHelper.getFormattedCatCbaRegionsUiModelMsg("SUG_RATE_UNIV_RATE", rate, univRateStr);
                    }
                }
                timeUnit = TimeUnit.Daily;
            }
            else if (itemNode.getItemTypeGroup().equals("config"))
            {
                rate = itemNode.getCost();
                try
                {
                    PlanCondition configItem = findConfigItem(itemSetNode, itemNode.getItemName());
                    // The configured value is parsed from the matching condition. Any failure,
                    // such as no condition or a non-numeric value, leaves the average unchanged.
                    itemNode.setAverage(Float.valueOf(configItem.getConditionValue()));                    
                }
                catch(Exception e)
                {
                    
                }
                
                if (itemNode.getChargeType() != null && itemNode.getChargeType().equals("Usage")
                        && itemNode.getAverage() != null && itemNode.getAverage() != 0)
                {
                    // Example: a cost of 100 with 4 configured units gives 25 per unit per month.
                    rate = itemNode.getCost() / itemNode.getAverage();
                }
                timeUnit = TimeUnit.Monthly;
            }
            else
            { // ItemTypeGroup.equals("usage")
                if (itemNode.getAverage() != null && itemNode.getAverage() != 0)
                {
                    // Example: cost 300 and average 2 give 300 / 30 / 2 = 5 per day. Without an
                    // average the rate stays 0 and no time unit is set.
                    rate = itemNode.getCost() / 30 / itemNode.getAverage();
                    timeUnit = TimeUnit.Daily;
                }
            }
            if (rate < 0)
            {
                rate = 0;
            }
            // Rates at or below the 9e-06 threshold get the too-low note, unless another note is
            // already set.
            if (rate <= 9e-06F && notes == null)
            {
                notes = SummaryHelper.getCatCbaRegionsUiModelMsg("SUG_RATE_TOO_LOW");
            }
            itemNode.setRateAndRoundOff(rate);
            // The time unit is dropped when the item does not allow one, as for universal items.
            itemNode.setTimeUnit(itemNode.isTimeUnitApplicable() ? (timeUnit == null ? null : timeUnit.getCode()) : null);
            itemNode.setNotes(notes);
        }
        return itemNode;
    }

    /**
     * Recomputes cost and weighting for every item of every group; the node is changed in place
     * and returned.
     */
    public ChargeItemSetNode calculateWeightings(ChargeItemSetNode itemSetNode)
    {
        for (ChargeItemNode parItemNode : itemSetNode.getChargeItemNodes())
        {
            for (ChargeItemNode itemNode : parItemNode.getChildren())
            {
                calculateWeighting(itemSetNode, itemNode);
            }
        }
        return itemSetNode;
    }

    /**
     * The reverse of suggestRate: from the entered rate it computes the monthly cost by group,
     * then the weighting as cost / recovery rate rounded to 4 decimals, or 0 without a recovery
     * rate. Universal rates are read again from the current period start on every call.
     */
    public ChargeItemNode calculateWeighting(ChargeItemSetNode itemSetNode, ChargeItemNode itemNode)
    {
        List<UniversalRate> univRates = getUniversalRates(getStartDate(), null);
        float rate = 0;
        float cost = 0;
        if (itemNode.getItemTypeGroup().equals("fixed"))
        {
            if (itemNode.getChargeExpression() != null)
            {
                // Example: 70 weekly gives 70 / 7 × 30 = 300 per month.
                rate = Float.valueOf(itemNode.getChargeExpression());
            }
            cost = getMonthlyRate(rate, itemNode.getTimeUnit());
        }
        else if (itemNode.getItemTypeGroup().equals("universal"))
        {
            UniversalRate univRate = findUniversalRate(itemSetNode, univRates, itemNode.getAssocUniversalItemId());
            if (univRate != null && itemNode.getAverage() != null && itemNode.getChargeExpression() != null)
            {
                rate = Float.valueOf(itemNode.getChargeExpression());
                float cpuCount = getCPUCount(itemSetNode);
                float normUnivRate = normDailyUnivRate(univRate, cpuCount);
                // Example: factor 0.2, normalized daily base 0.96 and average 50 give 0.2 × 0.96 ×
                // 30 × 50 = 288.
                cost = rate * normUnivRate * 30 * itemNode.getAverage();
            }
        }
        else if (itemNode.getItemTypeGroup().equals("config"))
        {
            // The expression is parsed without a null check, so config and usage items need a
            // rate.
            rate = Float.valueOf(itemNode.getChargeExpression());
            cost = getMonthlyRate(rate, itemNode.getTimeUnit());
            try
            {
                PlanCondition configItem = findConfigItem(itemSetNode, itemNode.getItemName());
                itemNode.setAverage(Float.valueOf(configItem.getConditionValue()));                    
            }
            catch (Exception e)
            {

            }
            if (itemNode.getChargeType() != null && itemNode.getChargeType().equals("Usage")
                    && itemNode.getAverage() != null)
            {
                cost *= itemNode.getAverage();
            }
        }
        else
        { // ItemTypeGroup.equals("usage")
            rate = Float.valueOf(itemNode.getChargeExpression());
            if (itemNode.getAverage() != null)
            {
                // Example: rate 5 and average 2 give 5 × 30 × 2 = 300; with a recovery rate of 600
                // the weighting is 0.5.
                cost = rate * 30 * itemNode.getAverage();
            }
        }
        if (cost < 0)
        {
            cost = 0;
        }
        itemNode.setCost(cost);
        itemNode.setWeighting(0.0F);
        if (itemSetNode.getRecoveryRate() != null && itemSetNode.getRecoveryRate() != 0)
        {
            itemNode.setWeighting(SummaryHelper.round(cost / itemSetNode.getRecoveryRate(), 4));
        }
        return itemNode;
    }

    /**
     * Returns the first plan condition with exactly this item name, or null.
     */
    private PlanCondition findConfigItem(ChargeItemSetNode itemSetNode, String itemName)
    {
        PlanCondition found = null;
        for (PlanCondition cond : itemSetNode.getPlanConditions())
        {
            if (cond.getConditionItemName().equals(itemName))
            {
                found = cond;
                break;
            }
        }
        return found;
    }

    /**
     * Tries the rate whose condition equals the entity's MachineArchitecture value first, then
     * falls back to the lookup without a condition.
     */
    private UniversalRate findUniversalRate(ChargeItemSetNode itemSetNode, List<UniversalRate> univRates,
            Integer assocItemId)
    {
        UniversalRate found = null;
        PlanCondition configItem = findConfigItem(itemSetNode, "MachineArchitecture");
        if (configItem != null)
        {
            found = findUniversalRate(univRates, assocItemId, configItem.getConditionValue());
        }
        if (found == null)
        {
            found = findUniversalRate(univRates, assocItemId, null);
        }
        return found;
    }

    /**
     * Matches by item id. For CPU (id 1) the condition must also match, or, with a null condition,
     * the rate must be the default CPU rate. Other items match on id alone, so the first rate with
     * that id wins.
     */
    private UniversalRate findUniversalRate(List<UniversalRate> univRates, Integer assocItemId, String condition)
    {
        UniversalRate found = null;
        for (UniversalRate univRate : univRates)
        {
            if (univRate.getItemId() == assocItemId.intValue() && (assocItemId.intValue() != 1 ||
                    (condition == null && univRate.isDefaultCPU()) || (condition != null && condition.equals(univRate
                            .getConditionExpression()))))
            {
                found = univRate;
                break;
            }
        }
        return found;
    }

    /**
     * The CPUCnt condition value parsed as a float; 1 when the condition or its value is absent.
     */
    private float getCPUCount(ChargeItemSetNode itemSetNode)
    {
        float cpuCount = 1;
        PlanCondition configItem = findConfigItem(itemSetNode, "CPUCnt");
        if (configItem != null && configItem.getConditionValue() != null)
        {
            cpuCount = Float.valueOf(configItem.getConditionValue());
        }
        return cpuCount;
    }

    /**
     * Daily form of a base rate. For CPU (id 1) it is then divided by 100 and multiplied by the
     * CPU count when that is nonzero. A null rate gives 0.
     */
    private Float normDailyUnivRate(UniversalRate univRate, Float cpuCount)
    {
        float rate = 0;
        if (univRate != null)
        {
            rate = getDailyRate(univRate.getRate(), univRate.getTimeUnit());
            if (univRate.getItemId() == 1)
            {
                rate /= 100;
                if (cpuCount != null && cpuCount != 0)
                {
                    rate *= cpuCount;
                }
            }
        }
        return rate;
    }

    /**
     * Converts a rate to per day using 30-day months, 90-day quarters and 365-day years. An
     * unknown or null unit gives 0. Example: 7 weekly gives 1; 2 hourly gives 48.
     */
    private float getDailyRate(float rate, String timeUnit)
    {
        if (timeUnit == null)
        {
            return 0;
        }
        float normRate = 0;
        if (timeUnit.equals("hourly"))
        {
            normRate = rate * 24;
        }
        else if (timeUnit.equals("daily"))
        {
            normRate = rate * 1;
        }
        else if (timeUnit.equals("weekly"))
        {
            normRate = rate / 7;
        }
        else if (timeUnit.equals("monthly"))
        {
            normRate = rate / 30;
        }
        else if (timeUnit.equals("quarterly"))
        {
            normRate = rate / 90;
        }
        else if (timeUnit.equals("yearly"))
        {
            normRate = rate / 365;
        }
        return normRate;
    }

    /**
     * Converts a rate to per month using 24-hour days and 30-day months. An unknown or null unit
     * gives 0. Example: 2 daily gives 60; 12 yearly gives 1; 9 quarterly gives 3.
     */
    private float getMonthlyRate(float rate, String timeUnit)
    {
        if (timeUnit == null)
        {
            return 0;
        }
        float normRate = 0;
        if (timeUnit.equals("hourly"))
        {
            normRate = rate * 24 * 30;
        }
        else if (timeUnit.equals("daily"))
        {
            normRate = rate * 30;
        }
        else if (timeUnit.equals("weekly"))
        {
            normRate = rate / 7 * 30;
        }
        else if (timeUnit.equals("monthly"))
        {
            normRate = rate;
        }
        else if (timeUnit.equals("quarterly"))
        {
            normRate = rate / 3;
        }
        else if (timeUnit.equals("yearly"))
        {
            normRate = rate / 12;
        }
        return normRate;
    }

    /**
     * Usage mode id for an entity type and mode name through UsageModeByNameVOCriteria; null when
     * there is no match.
     */
    private Integer getUsageModeId(String entityType, String usageModeName)
    {
        Integer found = null;
        EMViewObjectImpl vo = getUsageMode1();
        vo.setApplyViewCriteriaName("UsageModeByNameVOCriteria");
        vo.setNamedWhereClauseParam("p_entity_type", entityType);
        vo.setNamedWhereClauseParam("p_usage_mode_name", usageModeName);
        vo.executeQuery();
        Row row = vo.first();
        if (row != null)
        {
            found = ((BigDecimal)row.getAttribute("UsageModeId")).intValue();
        }
        return found;
    }

    /**
     * The cast gives callers the view object's own implementation class rather than the generic
     * EMViewObjectImpl.
     */
    public CurrentHierarchyConsumerVOImpl getCurrentHierarchyConsumer1()
    {
        return (CurrentHierarchyConsumerVOImpl)findViewObject("CurrentHierarchyConsumer1");
    }

    public EMViewObjectImpl getSuggestTargetAttrs1()
    {
        return (EMViewObjectImpl)findViewObject("SuggestTargetAttrs1");
    }

    public EMViewObjectImpl getSuggestDailyUsage1()
    {
        return (EMViewObjectImpl)findViewObject("SuggestDailyUsage1");
    }

    public EMViewObjectImpl getUsageMode1()
    {
        return (EMViewObjectImpl)findViewObject("UsageMode1");
    }

    public EMViewObjectImpl getSuggestedCondition1()
    {
        return (EMViewObjectImpl)findViewObject("SuggestedCondition1");
    }

    public EMViewObjectImpl getEstimateDailyUsage1()
    {
        return (EMViewObjectImpl)findViewObject("EstimateDailyUsage1");
    }

    /**
     * Returns the first detail whose template type matches, in the details map's iteration order.
     */
    private EstimateDetailNode findEntityDetail(EstimateNode ent, String templateType)
    {
        EstimateDetailNode found = null;
        for (EstimateDetailNode dtl : ent.getDetailsMap().values())
         {
            if (templateType.equals(dtl.getTemplateType()))
            {
                found = dtl;
                break;
            }
        }
        return found;
    }

    /**
     * Collects, from every tree, all entity nodes with the GUID, depth first.
     */
    private List<EstimateNode> findEntities(List<EstimateNode> estNodes, String entityGuid)
    {
        List<EstimateNode> found = new ArrayList<EstimateNode>();
        for (EstimateNode estNode : estNodes)
        {
            found.addAll(findEntities(estNode, entityGuid));
        }
        return found;
    }

    /**
     * The node itself is included when it matches; nodes without a GUID never match.
     */
    private List<EstimateNode> findEntities(EstimateNode estNode, String entityGuid)
    {
        List<EstimateNode> found = new ArrayList<EstimateNode>();
        if (estNode.getNodeType().equals(EstimateNodeType.Entity) && estNode.getEntityGuid() != null &&
                estNode.getEntityGuid().equals(entityGuid))
        {
            found.add(estNode);
        }
        for (EstimateNode childEstNode : estNode.getChildren())
        {
            found.addAll(findEntities(childEstNode, entityGuid));
        }
        return found;
    }

    /**
     * Unfiltered list of addable EM entity types.
     */
    public List<String> getAddableEMEntityTypes()
    {
        return getFilteredAddableEMEntityTypes(null);
    }

    /**
     * With a type, keeps that type and the types listed as its allowed parents. Rows with a null
     * EM type are skipped. The where clause and parameters are cleared in finally, so later users
     * of this shared view object see it unfiltered.
     */
    public List<String> getFilteredAddableEMEntityTypes(String entityType)
    {
        List<String> list = new ArrayList<String>();
        EMViewObjectImpl addableEntityTypeVo = getAddableEntityType1();

        try
        {
            if(entityType != null)
            {
                // The type is bound twice, once for each positional placeholder.
                addableEntityTypeVo.setWhereClause(" (ENTITY_TYPE = :1 OR ENTITY_TYPE IN (SELECT parent_entity_type FROM emct_cba_allowed_parents WHERE entity_type = :2)) ");
                addableEntityTypeVo.setWhereClauseParams(
                    new Object[]{
                        entityType,
                        entityType
                    }
                );
            }
            else
            {
                addableEntityTypeVo.setWhereClause(null);
                addableEntityTypeVo.setWhereClauseParams(null);
            }

            addableEntityTypeVo.executeQuery();
            Row row = null;
            String emEntityType = null;
            Object obj = null;
    
            while(addableEntityTypeVo.hasNext())
            {
                row = addableEntityTypeVo.next();
                obj = row.getAttribute("EmEntityType");
    
                if(obj == null)
                {
                    continue;
                }
                emEntityType = obj.toString();
                list.add(emEntityType);
            }
        }
        finally
        {
            addableEntityTypeVo.setWhereClause(null);
            addableEntityTypeVo.setWhereClauseParams(null);
        }
    
        return list;
    }

    /**
     * Wraps a BigDecimal value as a Number domain value and passes null through.
     */
    private oracle.jbo.domain.Number getNumber(Object val) throws SQLException {
        return ((val != null) ? new oracle.jbo.domain.Number((BigDecimal)val) : null);
    }

    public EMViewObjectImpl getPlanTargetAssocCount1() {
        return (EMViewObjectImpl)findViewObject("PlanTargetAssocCount1");
    }

    /**
     * Container's getter for PlanHierarchy1.
     */
    public EMViewObjectImpl getPlanHierarchy1() {
        return (EMViewObjectImpl)findViewObject("PlanHierarchy1");
    }

    /**
     * Container's getter for ChargeTimeUnit1.
     */
    public EMViewObjectImpl getChargeTimeUnit1() {
        return (EMViewObjectImpl)findViewObject("ChargeTimeUnit1");
    }

    /**
     * Container's getter for ItemDef1.
     */
    public EMViewObjectImpl getItemDef1() {
        return (EMViewObjectImpl)findViewObject("ItemDef1");
    }

    /**
     * Container's getter for ChargeTemplate1.
     */
    public EMViewObjectImpl getChargeTemplate1() {
        return (EMViewObjectImpl)findViewObject("ChargeTemplate1");
    }

    /**
     * Container's getter for CatSourceParamValue1.
     */
    public EMViewObjectImpl getCatSourceParamValue1() {
        return (EMViewObjectImpl)findViewObject("CatSourceParamValue1");
    }

    /**
     * Container's getter for ChargePeriod1.
     */
    public EMViewObjectImpl getChargePeriod1() {
        return (EMViewObjectImpl)findViewObject("ChargePeriod1");
    }

    /**
     * Container's getter for ChargeTemplateItem1.
     */
    public EMViewObjectImpl getChargeTemplateItem1() {
        return (EMViewObjectImpl)findViewObject("ChargeTemplateItem1");
    }

    /**
     * Container's getter for CbaConditionOps1.
     */
    public EMViewObjectImpl getCbaConditionOps1() {
        return (EMViewObjectImpl)findViewObject("CbaConditionOps1");
    }

    /**
     * Container's getter for CbaStringConditionOps1.
     */
    public EMViewObjectImpl getCbaStringConditionOps1() {
        return (EMViewObjectImpl)findViewObject("CbaStringConditionOps1");
    }

    /**
     * Container's getter for CPUArchitecture1.
     */
    public EMViewObjectImpl getCPUArchitecture1() {
        return (EMViewObjectImpl)findViewObject("CPUArchitecture1");
    }

    /**
     * Container's getter for ChargeType1.
     */
    public EMViewObjectImpl getChargeType1() {
        return (EMViewObjectImpl)findViewObject("ChargeType1");
    }

    public EMViewObjectImpl getChargeTypeForConfig1() {
        return (EMViewObjectImpl)findViewObject("ChargeTypeForConfig1");
    }

    /**
     * Container's getter for ConditionValueVO1.
     */
    public EMViewObjectImpl getConditionValueVO1() {
        return (EMViewObjectImpl)findViewObject("ConditionValueVO1");
    }

    /**
     * Container's getter for ChargeItemLov1.
     */
    public EMViewObjectImpl getChargeItemLov1() {
        return (EMViewObjectImpl)findViewObject("ChargeItemLov1");
    }

    /**
     * Container's getter for ChargePlan1.
     */
    public EMViewObjectImpl getChargePlan1() {
        return (EMViewObjectImpl)findViewObject("ChargePlan1");
    }

    /**
     * Container's getter for ChargeTemplateUsage1.
     */
    public EMViewObjectImpl getChargeTemplateUsage1() {
        return (EMViewObjectImpl)findViewObject("ChargeTemplateUsage1");
    }

    /**
     * Container's getter for ItemQueryInfoVO1.
     */
    public EMViewObjectImpl getItemQueryInfoVO1() {
        return (EMViewObjectImpl)findViewObject("ItemQueryInfoVO1");
    }

    /**
     * Uses getEstimatedRowCount after the query; any positive estimate counts as present.
     */
    @Override
    public boolean checkIfChargeItemsPresent(String target_type) {

        Boolean retCode = false;
        EMViewObjectImpl itemDefVO = getItemDef1();
        itemDefVO.setNamedWhereClauseParam("p_target_type", target_type);
        String[] viewCriteriaNames = new String[] { "ItemDefVOTargetTypeCriteria" };
        itemDefVO.setApplyViewCriteriaNames(viewCriteriaNames);
        itemDefVO.executeQuery();
        if (itemDefVO.getEstimatedRowCount() > 0) {
            retCode = true;
        } else {
            retCode = false;
        }
        return retCode;
    }

    /**
     * Container's getter for DefaultPlan1.
     */
    public EMViewObjectImpl getDefaultPlan1() {
        return (EMViewObjectImpl)findViewObject("DefaultPlan1");
    }

    /**
     * Container's getter for EntityAttributeVO1.
     */
    public EMViewObjectImpl getEntityAttributeVO1() {
        return (EMViewObjectImpl)findViewObject("EntityAttributeVO1");
    }

    /**
     * Container's getter for ChargePlan2.
     */
    public EMViewObjectImpl getChargePlan2() {
        return (EMViewObjectImpl)findViewObject("ChargePlan2");
    }

    /**
     * Container's getter for ChargePlanVersion2.
     */
    public EMViewObjectImpl getChargePlanVersion2() {
        return (EMViewObjectImpl)findViewObject("ChargePlanVersion2");
    }

    public EMViewObjectImpl getAddableEntityType1() {
        return (EMViewObjectImpl)findViewObject("AddableEntityType1");
    }

    public EMViewObjectImpl getChargeTargetType1() {
        return (EMViewObjectImpl)findViewObject("ChargeTargetType1");
    }

    public EMViewObjectImpl getEntityHierarchy1() {
        return (EMViewObjectImpl)findViewObject("EntityHierarchy1");
    }

    public EMViewObjectImpl getPlanTarget1() {
        return (EMViewObjectImpl)findViewObject("PlanTarget1");
    }

    public EMViewObjectImpl getTargetSessionVO1() {
        return (EMViewObjectImpl)findViewObject("TargetSessionVO1");
    }

    public EMViewObjectImpl getEntityType1() {
        return (EMViewObjectImpl)findViewObject("EntityType1");
    }

    public EMViewObjectImpl getConsumerEntity1() {
        return (EMViewObjectImpl)findViewObject("ConsumerEntity1");
    }

    /**
     * Container's getter for ConsumerFullHierarchy1.
     */
    public EMViewObjectImpl getConsumerFullHierarchy1() {
        return (EMViewObjectImpl)findViewObject("ConsumerFullHierarchy1");
    }

    /**
     * Container's getter for PlanUsageMode1.
     */
    public EMViewObjectImpl getPlanUsageMode1() {
        return (EMViewObjectImpl)findViewObject("PlanUsageMode1");
    }

    /**
     * Process the String to escape ' , @ , & characters
     */
    private String escapeCharsFromString(String str) {
        String DELIM_STRING = "\'@&";
        String returnStr = "";
        // The tokenizer also returns the delimiters as tokens, so each ', @ and & is handled on
        // its own.
        StringTokenizer tokenizer = new StringTokenizer(str, DELIM_STRING, true);
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            if (token.length() == 1 && DELIM_STRING.indexOf(token) >= 0) {
                // Example: a'b&c becomes a''b' || CHR(ASCII('&')) || 'c. Inside single quotes this
                // is a SQL concatenation that yields the original text.
                if (token.equals("'")) {
                    returnStr = returnStr.concat("''");
                } else {
                    returnStr = returnStr.concat("' || CHR(ASCII('");
                    returnStr = returnStr.concat(token);
                    returnStr = returnStr.concat("')) || '");
                }
            } else {
                returnStr = returnStr.concat(token);
            }
        }
        return returnStr;
    }

    /**
     * Builds a comma-separated list of quoted, escaped literals for an IN list; null or empty
     * input gives null. Example: {host, a'b} gives 'host' , 'a''b' in the set's iteration order.
     */
    private String getFilterClause(Set<String> filterTypes) {
        String filterClause = null;
        Boolean isFirst = true;
        if (filterTypes != null && filterTypes.size() > 0) {
            filterClause = "";
            Iterator<String> iterator = filterTypes.iterator();
            while (iterator.hasNext()) {
                if (!isFirst) {
                    filterClause = filterClause + " , ";
                }
                filterClause =
                        filterClause + "'" + escapeCharsFromString(iterator.next()) + "'";
                isFirst = false;
            }
        }

        return filterClause;
    }

    /**
     * Checks whether base plan is applicable for the input entity types
     */
    private Boolean isBasePlanApplicable(Set<String> selectedEntityTypes) {
        Set<String> basePlanApplicableTypeSet =
            CbaEntityUtil.loadBasePlanApplicableTypes(getDBTransaction());
        // Non-exclusive composite types are exempt, and every other type must be in the base-plan
        // applicable set. An empty selection counts as applicable.
        Iterator<String> iterator = selectedEntityTypes.iterator();
        while (iterator.hasNext()) {
            String entityType = iterator.next();
            if ((!CbaEntityUtil.isNonExclusiveCompositeTargetType(entityType)) &&
                !basePlanApplicableTypeSet.contains(entityType)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks whether ext plan is applicable for the input entity types
     */
    private Boolean isExtPlanApplicable(Set<String> selectedEntityTypes,
                                        Set<Integer> onePlanUsageModeIds,
                                        Map<String, Set<Integer>> entityTypeMemberUsageMap) {
        // Each non-composite type present in the chargeable usage map must share at least one
        // usage mode with the plan; types missing from the map are skipped. Example: type modes
        // {1, 2} against plan modes {2} is applicable, and against plan modes {3} it is not.
        Iterator<String> iterator = selectedEntityTypes.iterator();
        Set<Integer> nodeApplicableUsageModes = null;
        Iterator<Integer> usageModeIdIterator = null;
        boolean isExtPlanApplicable = false;
        while (iterator.hasNext()) {
            String entityType = iterator.next();
            if (!CbaEntityUtil.isNonExclusiveCompositeTargetType(entityType)) {
                nodeApplicableUsageModes = entityTypeMemberUsageMap.get(entityType);
                if (nodeApplicableUsageModes == null) {
                    continue;
                }
                usageModeIdIterator = nodeApplicableUsageModes.iterator();
                isExtPlanApplicable = false;
                while (usageModeIdIterator.hasNext()) {
                    if (onePlanUsageModeIds.contains(usageModeIdIterator.next())) {
                        isExtPlanApplicable = true;
                        break;
                    }
                }
                if (!isExtPlanApplicable) {
                    return false;
                }
            } else {
                continue;
            }
        }
        return true;
    }

    /**
     * Loads plans from DB based on UsageMode
     */
    private List<ChargePlan> loadActivePlanUsageModes() {
        // Reads the plans active at the current UTC date. Rows of the same plan must be
        // consecutive, because a new ChargePlan starts whenever the plan id differs from the
        // previous row's, and each row adds its usage mode to the current plan.
        EMViewObjectImpl vo = getPlanUsageMode1();
        vo.setNamedWhereClauseParam("p_start_date",
                                    new Date(DBUtil.getSysdateUtc(getDBTransaction()).getTime()));
        vo.executeQuery();
        Row row = null;
        ChargePlan pl = null;
        // The previous id starts at 0, so the first row opens a plan unless its id is 0.
        oracle.jbo.domain.Number planId = new oracle.jbo.domain.Number(0);
        oracle.jbo.domain.Number previousPlanId = new oracle.jbo.domain.Number(0);
        List<ChargePlan> plans = new ArrayList<ChargePlan>();
        while (vo.hasNext()) {
            row = (Row)vo.next();

            // Plan ids are read through intValue, so they are treated as int values.
            planId =
                    new oracle.jbo.domain.Number(((BigDecimal)row.getAttribute("PlanId")).intValue());

            if (planId.intValue() != previousPlanId.intValue()) {
                pl = new ChargePlan();
                pl.setPlanId(planId);
                pl.setPlanName((String)row.getAttribute("PlanName"));
                pl.setPlanDescription((String)row.getAttribute("PlanDescription"));
                if (pl.isUniversal()) {
                    pl.setPlanName(SummaryHelper.getCatCbaRegionsUiModelMsg("BP_PLAN_NAME"));
                }
                pl.setStartDate(new oracle.jbo.domain.Date((Date)row.getAttribute("StartDate")));
                previousPlanId = planId;
                plans.add(pl);
            }
            if (pl != null) {
                pl.addUsageMode(((BigDecimal)row.getAttribute("UsageModeId")).intValue());
            }
        }
        return plans;
    }

    /**
     * Filters the plans based on selected entity types
     */
    private List<ChargePlan> loadApplicablePlans(Set<String> selectedEntityTypes) {
        List<ChargePlan> plans = loadActivePlanUsageModes();
        if ((selectedEntityTypes == null) || (selectedEntityTypes.size()) == 0) {
            return plans;
        }
        Map<String, Set<Integer>> entityTypeMemberUsageMap =
            CbaEntityUtil.loadChargeableUsageMap(getDBTransaction());

        ChargePlan plan = null;
        // Iterating backwards lets remove(i) drop entries without shifting the ones still to
        // visit.
        for (int i = plans.size() - 1; i >= 0; i--) {
            plan = plans.get(i);
            if (plan.isUniversal()) {
                if (!isBasePlanApplicable(selectedEntityTypes)) {
                    plans.remove(i);
                }
            } else if (!isExtPlanApplicable(selectedEntityTypes, plan.getUsageModes(),
                                            entityTypeMemberUsageMap)) {
                plans.remove(i);
            }

        }
        return plans;
    }

    /**
     * Limits ChargePlan1 to the applicable plans with a where clause built from their ids, runs it
     * and then clears the clause; the fetched rows stay for the UI. The returned map is always
     * empty.
     */
    @Override
    public Map<String, Object> refreshApplicablePlans(Set<String> selectedEntityTypes) {
        List<ChargePlan> plans = loadApplicablePlans(selectedEntityTypes);
        String planIds = null;
        // Built from the end of the list: plans 2 and 5 give "5 , 2".
        for (int i = plans.size() - 1; i >= 0; i--) {
            oracle.jbo.domain.Number planId = plans.get(i).getPlanId();
            if (planIds != null) {
                planIds = planIds + " , " + planId.toString();
            } else {
                planIds = planId.toString();
            }
        }

        // With no applicable plans, planIds is null and the clause reads plan_id in ( null ),
        // which matches no rows.
        String whereClause = " plan_id in ( " + planIds + " ) ";
        ViewObjectImpl vo = getChargePlan1();
        vo.setWhereClause(null);
        vo.setWhereClause(whereClause);
        vo.executeQuery();
        vo.setWhereClause(null);
        return new HashMap<String, Object>();
    }

    @Override
    public Map<String, Object> initializePlanSelector(Map params) {
        ViewObjectImpl entityTypes = getEntityType1();
        entityTypes.setWhereClause(null);
        Set<String> filterTypes = null;
        if (params != null) {
            filterTypes = (Set<String>)params.get("entityTypes");
        }
        if ((filterTypes != null) && (filterTypes.size() > 0)) {
            // Types are quoted and escaped by getFilterClause before going into the SQL text.
            String whereClause = " entity_type in ( " + getFilterClause(filterTypes) + " )";
            entityTypes.setWhereClause(whereClause);
        }
        entityTypes.executeQuery();
        entityTypes.setWhereClause(null);
        Row row = null;
        String selectedType = null;
        // Only the first entity type row is used. With no rows the selection holds null, which is
        // passed on to the plan filter.
        if (entityTypes.hasNext()) {
            row = (Row)entityTypes.next();
        }
        if (row != null) {
            selectedType = (String)row.getAttribute("EntityType");
        }
        Set<String> selectedTypes = new HashSet<String>();
        selectedTypes.add(selectedType);
        Map<String, Object> retVal = new HashMap<String, Object>();
        retVal = refreshApplicablePlans(selectedTypes);
        return retVal;
    }

    /**
     * Container's getter for PeakHourSet1.
     */
    public EMViewObjectImpl getPeakHourSet1() {
        return (EMViewObjectImpl)findViewObject("PeakHourSet1");
    }

    /**
     * Returns a list of the active PeakHourSets
     */
    @Override
    public List<PeakHourSet> getPeakHourSetList() {

        List<PeakHourSet> list = new ArrayList<PeakHourSet>();
        EMViewObjectImpl vo = getPeakHourSet1();

        Row row = null;
        PeakHourSet peakHourSet = null;
        vo.setApplyViewCriteriaName("ActivePeakHourSetsVOCriteria");
        vo.executeQuery();
        while (vo.hasNext()) {
            row = vo.next();

            peakHourSet = retrievePeakHourSet(row);
            list.add(peakHourSet);
        }
        // Criteria are cleared and the query run again, so afterwards the view object holds all
        // peak hour sets. getPeakHourSet reads from that row set by index.
        vo.setApplyViewCriteriaNames(new String[0]);
        vo.executeQuery();
        return list;
    }

    /**
     * returns the PeakHour set at a specific index
     */
    @Override
    public PeakHourSet getPeakHourSet(int index) {
        // Reads the row at the given index of the current range, so the result depends on the last
        // query run on PeakHourSet1.
        EMViewObjectImpl vo = getPeakHourSet1();
        RowSetIterator iter = vo.getRowSetIterator();
        Row row = iter.getRowAtRangeIndex(index);

        return retrievePeakHourSet(row);
    }

    /**
     * UpdatedDate is dereferenced without a check, so each peak hour set row must have one.
     */
    private PeakHourSet retrievePeakHourSet(Row row) {
        PeakHourSet peakHourSet = new PeakHourSet();
        peakHourSet.setName((String)row.getAttribute("PeakHourSetName"));
        if ((row.getAttribute("PeakHourSetId")) != null) {
            peakHourSet.setPeakHourSetId(((BigDecimal)row.getAttribute("PeakHourSetId")).intValue());
        }
        peakHourSet.setStartDate((Date)row.getAttribute("StartDate"));
        if ((row.getAttribute("EndDate")) != null) {
            peakHourSet.setEndDate((Date)row.getAttribute("EndDate"));
        }

        peakHourSet.setIsDefault((Integer)row.getAttribute("IsDefault"));
        peakHourSet.setUpdatedDate(((oracle.jbo.domain.Date)row.getAttribute("UpdatedDate")).dateValue());
        return peakHourSet;
    }

    public EMViewObjectImpl getEntity1() {
        return (EMViewObjectImpl)findViewObject("Entity1");
    }

    /**
     * Reads all estimate daily usage rows of one entity joined to their item definitions and
     * groups them by item id. getFloat and getLong return 0 for SQL NULL, so missing numeric
     * values, including the universal item id, become 0.
     */
    public Map<oracle.jbo.domain.Number, List<EstimateItem>> getDailyUsages(String targetGuid) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        Map<oracle.jbo.domain.Number, List<EstimateItem>> estItemsMap =
            new HashMap<oracle.jbo.domain.Number, List<EstimateItem>>();
        try {
            String sql =
                "SELECT du.item_id, def.item_name, du.string_value, du.value_average, du.value_minimum, du.value_maximum, du.value_sdev, du.sample_count, def.item_type, def.data_type, def.aggregation_type, def.internal_charge_freq, def.assoc_universal_item_id FROM emct$cba_est_daily_usage du, emct_item_defs def WHERE du.cat_target_guid = hextoraw(?) AND du.item_id = def.item_id ";
            ps = getDBTransaction().createPreparedStatement(sql, 0);
            ps.setString(1, targetGuid);
            rs = ps.executeQuery();

            while (rs.next()) {
                EstimateItem estItem = new EstimateItem();
                estItem.setItemId(new oracle.jbo.domain.Number(rs.getLong("item_id")));
                estItem.setItemName(rs.getString("item_name"));
                estItem.setStringValue(rs.getString("string_value"));
                estItem.setValueAverage(new oracle.jbo.domain.Number(rs.getFloat("value_average")));
                estItem.setValueMinimum(new oracle.jbo.domain.Number(rs.getFloat("value_minimum")));
                estItem.setValueMaximum(new oracle.jbo.domain.Number(rs.getFloat("value_maximum")));
                estItem.setValueSdev(new oracle.jbo.domain.Number(rs.getFloat("value_sdev")));
                estItem.setSampleCount(new oracle.jbo.domain.Number(rs.getLong("sample_count")));
                estItem.setItemType(rs.getString("item_type"));
                estItem.setAggregationType(rs.getString("aggregation_type"));
                estItem.setDataType(rs.getString("data_type"));
                estItem.setInternalChargeFreq(rs.getString("internal_charge_freq"));
                estItem.setAssocUniversalItemId(new oracle.jbo.domain.Number(rs.getLong("assoc_universal_item_id")));

                // Metric items always get a sample count of 1, whatever was stored.
                if (estItem.getItemType().equals(ItemSourceType.Metric.getCode()))
                    estItem.setSampleCount(new oracle.jbo.domain.Number(1));

                // Numeric config or property values are copied into the string value as float
                // text; for example, 4 becomes "4.0".
                if (estItem.getStringValue() == null &&
                    estItem.getValueAverage() != null &&
                    (estItem.getItemType().equals(ItemSourceType.Config.getCode()) ||
                     estItem.getItemType().equals(ItemSourceType.Property.getCode())))
                    estItem.setStringValue(String.valueOf(estItem.getValueAverage().floatValue()));

                List<EstimateItem> estItems = estItemsMap.get(estItem.getItemId());
                if (estItems == null) {
                    estItems = new ArrayList<EstimateItem>();
                    estItemsMap.put(estItem.getItemId(), estItems);
                }
                estItems.add(estItem);
            }
        } finally {
            try { if (rs != null) rs.close(); } catch (Exception ex) { }
            try { if (ps != null) ps.close(); } catch (Exception ex) { }
        }
        return estItemsMap;
    }

    /**
     * Retrieves the Peak hours corresponding to a particular peak hour set
     */
    public List<PeakHourDef> getPeakHours(int peakHourSetId) {
        // Instance form that uses this module's PeakHour1 view object.
        EMViewObjectImpl vo = getPeakHour1();

        return getPeakHours(peakHourSetId, vo);
    }

    /**
     * Reads the peak hours of a set, then clears the criteria and runs the query again, so the
     * shared view object is left unfiltered. Any error becomes EMSystemException.
     */
    public static List<PeakHourDef> getPeakHours(int peakHourSetId, EMViewObjectImpl vo) {
        List<PeakHourDef> peakHourList = new ArrayList<PeakHourDef>();
        PeakHourDef peakHour = null;
        Row peakHourRow = null;
        try {
            vo.setNamedWhereClauseParam("p_peak_hour_set_id", peakHourSetId);
            vo.setApplyViewCriteriaName("PeakHourBySetIdVOCriteria");
            vo.executeQuery();
            while (vo.hasNext()) {
                peakHourRow = vo.next();
                peakHour = new PeakHourDef();
                peakHour.setPeakHourId(((BigDecimal)peakHourRow.getAttribute("PeakHourId")).intValue());
                peakHour.setFromHour((Integer)peakHourRow.getAttribute("BeginHour"));
                peakHour.setToHour((Integer)peakHourRow.getAttribute("EndHour"));
                peakHour.setWeekdays((Integer)peakHourRow.getAttribute("Weekdays"));
                peakHour.setPeakHourSetId(peakHourSetId);
                peakHour.setDisplayHours(CbaUiModelUtil.getDisplayedHourRange(peakHour.getFromHour(),
                                                                              peakHour.getToHour()));
                peakHour.setDisplaydays(CbaUiModelUtil.getDisplayedWeekdays(peakHour.getWeekdays()));
                peakHourList.add(peakHour);
            }
            vo.setApplyViewCriteriaNames(new String[0]);
            vo.executeQuery();
        } catch (Exception ex) {
            m_log.severe("Error while get peak hour", ex);
            LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
            throw new EMSystemException(MessageType.ERROR, lm, null);
        }
        return peakHourList;
    }

    /**
     * Container's getter for PeakHour1.
     */
    public EMViewObjectImpl getPeakHour1() {
        return (EMViewObjectImpl)findViewObject("PeakHour1");
    }

    public EMViewObjectImpl getCbaTargetVO1() {
        return (EMViewObjectImpl)findViewObject("CbaTargetVO1");
    }

}
