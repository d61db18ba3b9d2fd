/*
 * Supplies the counts shown in an event summary region. Severity and escalated counts are read
 * from the SummaryList view object, and fall back to zero when that view object is not found.
 * Incident, problem and event counts come from the database through this module's transaction.
 * Single counts go through the shared getSummaryCount helper, and getIncPrbSummaryCounts fetches
 * seven counts in one call. A SQLException is logged and then rethrown as a JboException that
 * carries only a generic message.
 */
package oracle.sysman.sdkImpl.core.regions.uimodel.event.summaryregion.am;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jbo.JboException;
import oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.regions.uimodel.event.summaryregion.am.common.EventRegionSvc;
import oracle.sysman.sdkImpl.core.regions.uimodel.event.summaryregion.view.SummaryListVOImpl;
import oracle.sysman.sdkImpl.core.regions.uimodel.event.summaryregion.view.SummaryStatusCountsVOImpl;

public class EventRegionSvcImpl extends EMApplicationModuleImpl implements EventRegionSvc
{

  /**
   * Counts the open events of the given target that have no incident.
   */
  private final String             QRY_EVT_NO_INC                 = "WITH tgt AS (" + "   SELECT entity_guid " + "   FROM  " + "em_manageable_entities" + "   WHERE  "
                                                                      + "entity_name" + " = :1 " + "    AND  " + "entity_type" + " = :2"
                                                                      + ") " 
                                                                      + "SELECT count(1) " + "   FROM  " + "em_event_sequences" + " PARTITION (OPEN) ev, tgt "
                                                                      + "   WHERE  ev." + "open_status" + " = 1 " + "    AND  ev." + "closed_date" + " = "
                                                                      + "to_date('20991231000000','YYYYMMDDHH24MISS')" + " " + "    AND  ev." + "target_guid" + " = tgt."
                                                                      + "entity_guid" + " " + "    AND  ev." + "incident_id" + " IS NULL";

  /**
   * PL/SQL function blocks share a binding layout. :1 is the returned count, and getSummaryCount
   * registers it as an out parameter. :2 to :4 take the target name, target type and target type
   * filter. In the blocks that have a :5, it takes either an hour count or an issue type.
   */
  private final String             ESC_INC_QRY                    = "begin :1 := " + "em_event_manager" + "."
                                                                      + "get_escalated_incidents_count" + "(:2,:3,:4,:5); end;";

  private final String             ESC_PRB_QRY                    = "begin :1 := " + "em_event_manager" + "."
                                                                      + "get_escalated_problems_count" + "(:2,:3,:4); end;";

  /**
   * The same block serves incidents and problems: :5 is bound to "INCIDENT" or "PROBLEM" by the
   * two getUpdatedIn24Hrs methods.
   */
  private final String             UPD_ISSUE_QRY                  = "begin :1 := " + "em_event_manager" + "."
                                                                      + "get_ups24hrs_issues_count" + "(:2,:3,:4,:5); end;";

  private final String             NOSR_PRB_QRY                   = "begin :1 := " + "em_event_manager" + "."
                                                                      + "get_nosr_problems_count" + "(:2,:3,:4); end;";

  private final String             ALL_UPD_INC_QRY                = "begin :1 := " + "em_event_manager" + "."
                                                                      + "get_all_upd_inc_count" + "(:2,:3,:4,:5); end;";

  private final String             ALL_UPD_PRB_QRY                = "begin :1 := " + "em_event_manager" + "."
                                                                      + "get_all_prb_cnt" + "(:2,:3,:4); end;";
  
  /**
   * Uses JDBC ? markers inside PL/SQL named notation. The first four markers are inputs (name,
   * type, filter, hours). The remaining seven markers are integer outputs, which
   * getIncPrbSummaryCounts reads back in the order they are written here.
   */
  private final String             QRY_SUMMARY_COUNTS             ="BEGIN " + "em_event_manager" + "."
                                                               + "get_incprb_overview_counts" 
                                                               + "(                "
                                                               + "p_target_name => ?,                "
                                                               + "p_target_type => ?,                "
                                                               + "p_filter_target_type => ?,                "
                                                               + "p_no_of_hours => ?,"
                                                               + "p_all_upd_inc"+" => ?,"
                                                               +"p_esc_inc"+" => ?,"
                                                               +"p_upd24hrs_inc"+" => ?,"
                                                               +"p_all_upd_prb"+" => ?,"
                                                               + "p_all_esc_prb"+" => ?,"
                                                               +"p_upd24hrs_prb"+ " => ?,"
                                                               + "p_all_nosr_prb" +" => ?);"
                                                               + "END;"; 

  /**
   * Logger named after the runtime class, so a subclass logs under its own name.
   */
  private final Logger             s_log                          = Logger.getLogger(this.getClass().getName());

  public EventRegionSvcImpl()
  {
    super();
  }

  public Integer getCriticalListCount()
  {  
    
    // Each getter looks the view object up twice, once for this null check and once for the count.
    // The null check makes the getter return 0 when no SummaryList instance is registered in this
    // module.
    if(getSummaryList()==null){
      return new Integer(0);
    }
    
    return getSummaryList().getSeverityCount(SeverityCode.CRITICAL);
    
  }

  public Integer getWarningListCount()
  {
    if(getSummaryList()==null){
      return new Integer(0);
    }
    
    return getSummaryList().getSeverityCount(SeverityCode.WARNING);
    
  }

  public Integer getFatalListCount()
  {
    if(getSummaryList()==null){
      return new Integer(0);
    }
    return getSummaryList().getSeverityCount(SeverityCode.FATAL);

  }

  public Integer getEscalatedListCount()
  {
    if(getSummaryList()==null){
      return new Integer(0);
    }
    // The escalated count is worked out by the view object itself and not by a database call here.
    return getSummaryList().getEscalatedCount();
  }

  public Integer getEvtWithoutIncCounts(String targetName, String targetType) throws JboException
  {

    // Stays 0 when the query returns no row.
    int count = 0;

    // Prepare the callable statement
    CallableStatement ps = getDBTransaction().createCallableStatement(QRY_EVT_NO_INC, CallableStatement.RETURN_GENERATED_KEYS);

    // Declared outside the try block so that the finally block can close it. It stays null if
    // executeQuery fails.
    ResultSet rs = null;
    try
    {
      // bind in/out parameters
      ps.setString(1, targetName);
      ps.setString(2, targetType);

      // Execute the query and fetch the result
      rs = ps.executeQuery();
      if (rs.next())
      {
        count = rs.getInt(1);
      }
    }
    catch (SQLException e)
    {
      // The caller receives only the generic text from getSystemErrorMessage. The SQLException
      // detail is kept in the log alone.
      s_log.severe("Unable to fetch number of events without incidents", e);
      throw new JboException(getSystemErrorMessage());
    }
    finally
    {
      // Exceptions thrown while closing are swallowed. This keeps them from hiding the count that
      // was already fetched, or the JboException already thrown.
      try
      {
        if (rs != null)
        {
          rs.close();
        }
        ps.close();
      }
      catch (SQLException e)
      {

      }
    }

    return new Integer(count);
  }

  /**
   * Runs one of the function blocks and returns its integer result. noOfHours must not be null,
   * because it is unboxed before any check. Example: getEscalatedIncidentsCount with noOfHours 24
   * binds :5 to 24. getUpdatedIn24HrsIncidentsCount passes 0 and "INCIDENT", so the hours binding
   * is skipped and :5 becomes "INCIDENT". If both a positive hour count and an issue type are
   * passed, the issue type overwrites :5.
   */
  private Integer getSummaryCount(String query, String targetName, String targetType,
      String targetTypeFilter, Integer noOfHours, String issueType) throws JboException
  {

    Integer count = new Integer(0);

    // Prepare the callable statement
    CallableStatement oc = getDBTransaction().createCallableStatement(query,
        CallableStatement.RETURN_GENERATED_KEYS);
    try
    {

      oc.setString(2, targetName);
      oc.setString(3, targetType);
      oc.setString(4, targetTypeFilter);

      // A value of 0 or less means "no hours parameter", which is what the three-argument blocks
      // need.
      if (noOfHours.intValue() > 0)
      {
        oc.setInt(5, noOfHours.intValue());
      }

      if (issueType != null)
      {
        oc.setString(5, issueType);
      }

      oc.registerOutParameter(1, Types.INTEGER);

      // Execute the stored procedure
      oc.execute();

      // JDBC getInt returns 0 when the function returns SQL NULL, so a NULL result reads as a
      // count of 0.
      count = new Integer(oc.getInt(1));
    }
    catch (SQLException e)
    {
      s_log.severe("Unable to fetch number of escalated incidents", e);
      throw new JboException(getSystemErrorMessage());
    }
    finally
    {
      try{
        oc.close();
      }catch(SQLException e){}
    }

    return count;
  }

  
  /**
   * Fetches all seven overview counts in one database round trip. The array index is the
   * out-parameter position minus 5: [0] all updated incidents, [1] escalated incidents, [2]
   * incidents updated in the hours window, [3] all updated problems, [4] escalated problems, [5]
   * problems updated in the window, [6] problems without SR. noOfHours must not be null.
   */
  public Integer[] getIncPrbSummaryCounts(String targetName, String targetType,
      String targetTypeFilter, Integer noOfHours)
  {

   
    Integer[] counts = new Integer[7];
    
      // Prepare the callable statement
    CallableStatement oc = getDBTransaction().createCallableStatement(QRY_SUMMARY_COUNTS,
        CallableStatement.RETURN_GENERATED_KEYS);
    
    try
    {
      oc.setString(1, targetName);
      oc.setString(2, targetType);
      oc.setString(3, targetTypeFilter);
      oc.setInt(4, noOfHours.intValue());
  
      // Every out parameter must be registered before execute, otherwise getInt cannot read it
      // afterwards.
      oc.registerOutParameter(5, Types.INTEGER);
      oc.registerOutParameter(6, Types.INTEGER);
      oc.registerOutParameter(7, Types.INTEGER);
      oc.registerOutParameter(8, Types.INTEGER);
      oc.registerOutParameter(9, Types.INTEGER);
      oc.registerOutParameter(10, Types.INTEGER);
      oc.registerOutParameter(11, Types.INTEGER);
  
      // Execute the stored procedure
      oc.execute();
     
      counts[0] = new Integer(oc.getInt(5));
      counts[1] = new Integer(oc.getInt(6));
      counts[2] = new Integer(oc.getInt(7));
      counts[3] = new Integer(oc.getInt(8));
      counts[4] = new Integer(oc.getInt(9));
      counts[5] = new Integer(oc.getInt(10));
      counts[6] = new Integer(oc.getInt(11));

    
    }
    catch (SQLException e)
    {
      s_log.severe("Unable to fetch number of escalated incidents", e);
      throw new JboException(getSystemErrorMessage());
    } catch (Exception e)
    {
      s_log.severe("Unable to fetch number of escalated incidents", e);
      throw new JboException(getSystemErrorMessage());
    }
    finally
    {
      try{
        oc.close();
      }catch(Exception e){}
    }
    
    return counts;
    
  }
  
  public Integer getEscalatedIncidentsCount(String targetName, String targetType,
      String targetTypeFilter, Integer noOfHours) throws JboException
  {
    
    return getSummaryCount(ESC_INC_QRY, targetName, targetType, targetTypeFilter, noOfHours, null); 
   
  }

  public Integer getEscalatedProblemsCount(String targetName, String targetType,
      String targetTypeFilter) throws JboException
  {
    // The literal 0 is autoboxed to an Integer, so the three-parameter block never gets a :5
    // binding.
    return getSummaryCount(ESC_PRB_QRY, targetName, targetType, targetTypeFilter, 0, null);
    
  }

  public Integer getUpdatedIn24HrsIncidentsCount(String targetName, String targetType,
      String targetTypeFilter) throws JboException
  {
    // Shares UPD_ISSUE_QRY with the problem variant. Only the issue type bound to :5 tells them
    // apart.
    return getSummaryCount(UPD_ISSUE_QRY, targetName, targetType, targetTypeFilter, 0, "INCIDENT");

  }

  public Integer getUpdatedIn24HrsProblemsCount(String targetName, String targetType,
      String targetTypeFilter) throws JboException
  {
    return getSummaryCount(UPD_ISSUE_QRY, targetName, targetType, targetTypeFilter, 0, "PROBLEM");  
  }

  public Integer getWithoutSRProblemsCount(String targetName, String targetType,
      String targetTypeFilter) throws JboException
  {

    return getSummaryCount(NOSR_PRB_QRY, targetName, targetType, targetTypeFilter, 0, null);

  }


  public Integer getAllUpdatedIncidentsCount(String targetName, String targetType,
      String targetTypeFilter, Integer noOfHours) throws JboException
  {
     // Passes noOfHours through unchanged. A null value fails during unboxing inside
     // getSummaryCount.
     return getSummaryCount(ALL_UPD_INC_QRY, targetName, targetType, targetTypeFilter, noOfHours, null);

  }

  public Integer getAlProblemsCount(String targetName, String targetType, String targetTypeFilter) throws JboException
  {
    // Problem counterpart that takes no hours argument. Like the other three-parameter calls, it
    // passes 0 and null.
    return getSummaryCount(ALL_UPD_PRB_QRY, targetName, targetType, targetTypeFilter, 0, null);
  }
  private String getSystemErrorMessage()
  {
    return "System error occurred. Contact the system administrator to find the cause of the error.";
  }

 
  public SummaryListVOImpl getSummaryList()
  {
    // Looks up the view object instance by its name in this module and casts it. A missing
    // instance gives null, which the count getters check for.
    return (SummaryListVOImpl) findViewObject("SummaryList");
  }

    
  public SummaryStatusCountsVOImpl getSummaryStatusIncCounts()
  {
    // Same lookup, for the instance registered as SummaryStatusIncCounts.
    return (SummaryStatusCountsVOImpl) findViewObject("SummaryStatusIncCounts");
  }
}
