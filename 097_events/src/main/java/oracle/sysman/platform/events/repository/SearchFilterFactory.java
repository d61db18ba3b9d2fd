/*
 * Builds SearchFilter objects for issue searches, either from an IssuesQueryCriteria passed in by
 * a caller or from a saved custom view whose settings are stored in three console view tables.
 * generateSearchFilterFromParams copies criteria fields onto a new filter. setFilterViewAttrs,
 * setFilterViewDateAttrs and setFilterViewParams each query one table by view id and set fields on
 * a filter the caller supplies, so a caller can run them in turn against the same filter. Hour
 * counts and date ranges become Duration objects through getDuration, and date strings go through
 * parseDate. The three database methods take their connection from ExecutionContext and log and
 * swallow any exception, leaving the filter with whatever was set before the failure.
 */
package oracle.sysman.platform.events.repository;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.jdbc.JDBCUtil;
import oracle.sysman.platform.common.jdbc.NamedParameterStatement;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.DateUtil;
import oracle.sysman.platform.events.model.PriorityCode;
import oracle.sysman.platform.events.model.SeverityCode;
import oracle.sysman.platform.events.model.Status;
import oracle.sysman.platform.events.service.IssuesQueryCriteria;

public class SearchFilterFactory
{
  private static Logger log = LoggerFactory
                                .getLogger(SearchFilterFactory.class);

  /**
   * Binds the named parameter :id through NamedParameterStatement; rows are read by position, so
   * the select order fixes the indexes used below, and VIEW_ID at position 4 is not read.
   */
  private static final String VIEW_ATTRIBUTES_QUERY = 
  "SELECT ATTR_NAME,        ISSUE_TYPE,        OPERATOR_CODE,        VIEW_ID,        ATTR_VALUE " +
  "FROM  EM_EV_CONSOLE_CUST_VIEW_ATTRS " +
  "WHERE VIEW_ID = :id";

  /**
   * Rows are read by position in setFilterViewDateAttrs: 1 name, 2 end date, 3 issue type, 4
   * search type, 5 start date, 6 units, 7 value.
   */
  private static String VIEW_DATES_QUERY = 
  "SELECT ATTR_NAME, END_DATE, ISSUE_TYPE, SEARCH_TYPE, START_DATE, UNITS, VALUE, VIEW_ID " +
  "FROM EM_EV_CONSOLE_CUST_VIEW_DATES " +
  "WHERE VIEW_ID = ?";

  /**
   * Read by position in setFilterViewParams: 1 issue type, 2 parameter name, 3 parameter value.
   */
  private static String VIEW_PARAMS_QUERY = 
  "SELECT ISSUE_TYPE,        PARAM_NAME,        PARAM_VALUE,        VIEW_ID " +
  "FROM  EM_EV_CONSOLE_CUST_VIEW_PARAMS " +
  " WHERE VIEW_ID = ?";

  /**
   * Copies each populated criterion onto a new filter, tagging most settings with the criteria's
   * issue type. An exception inside the try, such as a ParseException from a date string, is
   * logged, and the partly filled filter is returned rather than the exception being thrown.
   */
  public static SearchFilter generateSearchFilterFromParams(
    IssuesQueryCriteria crit)
  {
    SearchFilter filter = new SearchFilter();
    filter.setIssueType(crit.getIssueType());

    try
    {
      if (crit != null)
      {
        log.info("CreatedInHours " + crit.getTimeCreatedInHours());
        
        if (crit.getSeverity() != null && !crit.getSeverity().isEmpty())
          filter.setSeverity(crit.getSeverity(), crit.getIssueType());
        
        if (crit.getPriority() != null && !crit.getPriority().isEmpty())
          filter.setPriority(crit.getPriority(), crit.getIssueType());
          
        // Only the first status in the list is used; its code becomes the open setting.
        if (crit.getStatus() != null && !crit.getStatus().isEmpty())
          filter.setOpen(crit.getStatus().get(0).getCode(),
            crit.getIssueType());
            
        // The checks run in order. A false symptoms flag gives RCA status 0 even when causes is
        // true. Otherwise a true causes flag gives 1, and a true symptoms flag gives 3. With both
        // flags null, nothing is set.
        if ((crit.isShowSymptoms() != null && !crit.isShowSymptoms()))
        {
          filter.setRCAStatus(0, 
            crit.getIssueType());
        }
        else if ((crit.isShowCauses() != null && crit.isShowCauses()))
        {
          filter.setRCAStatus(1,
            crit.getIssueType());
        }
        else if (crit.isShowSymptoms() != null && crit.isShowSymptoms()) 
        {
          filter.setRCAStatus(
            3, crit.getIssueType());
        }

        filter.setAssignedToMe(crit.isShowAssignedToMe(), crit.getIssueType());
        filter.setIsUnassigned(crit.isShowUnassigned(), crit.getIssueType());
        filter.setEventOwner(crit.getOwner(), crit.getIssueType());
        filter.setIsEscalated(crit.isShowEscalated(), crit.getIssueType());
        filter
          .setIsAcknowledged(crit.isShowAcknowledged(), crit.getIssueType());
        filter.setIsSuppressed(crit.isShowSuppressed(), crit.getIssueType());

        // A null diagnostic flag leaves the ADR setting untouched; true maps to 1 and false to 0.
        if (crit.isShowDiagnosticIncidents() != null)
        {
          if (crit.isShowDiagnosticIncidents())
          {
            filter.setIsADRAware(1, 
              crit.getIssueType());
          }
          else
          {
            filter
              .setIsADRAware(0, 
                crit.getIssueType());
          }
        }

        // Contains uses comparison type 1 and begins-with uses type 2. Because the begins-with
        // block runs second, it replaces both the message and the type when both values are given.
        if (crit.getSummaryContains() != null)
        {
          filter.setMessage(crit.getSummaryContains(), crit.getIssueType());
          filter.setMessageComparisonType(1);
        }

        if (crit.getSummaryBeginsWith() != null)
        {
          filter.setMessage(crit.getSummaryBeginsWith(), crit.getIssueType());
          filter.setMessageComparisonType(2);
        }

        // Exact target name and target type values are each paired with comparison type 0.
        if (crit.getTargetNameEquals() != null
            && !crit.getTargetNameEquals().isEmpty())
        {
          filter.setTargetName(crit.getTargetNameEquals(), crit.getIssueType());
          filter.setTargetNameComparisonType(0);
        }

        if (crit.getTargetType() != null && !crit.getTargetType().isEmpty())
        {
          filter.setTargetType(crit.getTargetType(), crit.getIssueType());
          filter.setTargetTypeComparisonType(0);
        }

        // Lifecycle statuses are passed to the filter as a target property under the key
        // USE_TGT_LIFECYCLE_STATUS.
        if (crit.getLifeCycleStatus() != null && !crit.getLifeCycleStatus().isEmpty())
        {
            filter.addTargetProperty("USE_TGT_LIFECYCLE_STATUS", crit.getLifeCycleStatus() , crit.getIssueType());
        }
        
        // A created range is applied only when both ends are present. getDuration prefers a
        // positive hour count over the range, so with hours 24 the range is ignored and a
        // last-24-hours duration is set instead.
        if (crit.getTimeCreatedGreaterThanEquals() != null &&
            crit.getTimeCreatedLesserThan() != null)
        {
          Date start = parseDate(
                         crit.getTimeCreatedGreaterThanEquals());
          Date end = parseDate(crit.getTimeCreatedLesserThan());
          long searchStartTime = start.getTime();
          long searchEndTime = end.getTime();
  
          Duration dur = getDuration(crit.getTimeCreatedInHours() != null ? crit.getTimeCreatedInHours() : 0, 
            searchStartTime, searchEndTime);
  
          filter.setTriggeredDuration(dur, filter.getIssueType());
        }
  
        // A positive hour count sets the triggered duration again, replacing any range set above;
        // zero or a negative count leaves it alone.
        if (crit.getTimeCreatedInHours() != null)
        {
          if (crit.getTimeCreatedInHours().intValue() > 0)
          {
  	        Duration dur = getDuration(crit.getTimeCreatedInHours(), 0, 0);
  
          filter.setTriggeredDuration(dur, filter.getIssueType());
          log.info("setTimeCreatedInHours " + dur.toString() + " " + filter.getIssueType());
        }
        }  
        
        
        // The updated range also needs both ends, and no separate hours-only branch follows it as
        // there is for created time.
        if (crit.getTimeUpdatedGreaterThanEquals() != null &&
            crit.getTimeUpdatedLesserThan() != null)
        {
          Date start = parseDate(
                         crit.getTimeUpdatedGreaterThanEquals());
          Date end = parseDate(crit.getTimeUpdatedLesserThan());
          long searchStartTime = start.getTime();
          long searchEndTime = end.getTime();
  
          // A null updated-hours value is treated as 0, so the date range is used.
          Duration dur = getDuration(crit.getTimeUpdatedInHours() != null ? crit.getTimeUpdatedInHours() : 0, 
            searchStartTime, searchEndTime);
            
          filter.setLastUpdatedDuration(dur, filter.getIssueType());
        }
  
        filter.setCreatedDuringBlackout(crit.isShowEventInBlackout());
        filter.setEventAssocToInc(crit.isShowEventWithIncident());
  
        if (crit.getEventType() != null && !crit.getEventType().isEmpty())
          filter.setEventType(crit.getEventType(), filter.getIssueType());
  
        // Begins-with takes precedence here: contains is used only when no begins-with value is
        // given, with types 2 and 1 as for the summary.
        if (crit.getEventNameBeginsWith() != null)
        {
          filter.setEventName(crit.getEventNameBeginsWith(), filter.getIssueType());
          filter.setEventNameComparisonType(2);
        }
        else if (crit.getEventNameContains() != null)
        {
          filter.setEventName(crit.getEventNameContains(), filter.getIssueType());
          filter.setEventNameComparisonType(1);
        }
  
        Boolean includeCurrentTgt = crit.isShowCurrentTarget();
        Boolean includeMembers = crit.isShowMembers();
  
        // Member inclusion is set only when both flags are non-null. Both true gives 0, current
        // target only gives 1, and members only gives 2. Both false sets nothing.
        if (includeCurrentTgt != null && includeMembers != null)
        {
          if (includeCurrentTgt && includeMembers) // Search at all levels
            filter.setIncludeMemberTargets(
              0, crit.getIssueType());
          else if (includeCurrentTgt && !includeMembers)
            filter.setIncludeMemberTargets(
              1, crit.getIssueType());
          else if (!includeCurrentTgt && includeMembers)
            filter.setIncludeMemberTargets(
              2, crit.getIssueType());
        }
  
        if (crit.isIncidentSearchOptimizationEnabled())
          filter.setEnableIncidentSearchOptimization(true);
      }
    }
    catch (Exception ex)
    {
        log.error("Exception creating the search filter " + ex.getMessage(), ex);
    }
    
    return filter;

  } // end query generation

  /**
   * Reads every attribute row of the saved view and applies it according to ATTR_NAME, using the
   * row's ISSUE_TYPE for settings that take one. Multi-valued attributes are gathered into local
   * lists during the loop; source object types are applied after the loop, once the filter's
   * search kinds are known. A number-format failure in the priority, severity or category branches
   * is not caught locally, so it ends the loop through the outer handler and later rows are
   * skipped.
   */
  public static void setFilterViewAttrs(Integer viewId, SearchFilter filter,
    IssuesQueryCriteria filterCriteria)
  {
    Connection connection = null;
    NamedParameterStatement statement = null;
    ResultSet rs = null;

    try
    {
      connection = ExecutionContext.getConnection();
      statement = new NamedParameterStatement(connection,
                    VIEW_ATTRIBUTES_QUERY);
      statement.setInt("id", viewId);
      rs = statement.executeQuery();

      ArrayList<String> eventClasses = new ArrayList<String>();
      ArrayList<String> resStates = new ArrayList<String>();
      ArrayList<SeverityCode> sevCodes = new ArrayList<SeverityCode>();
      ArrayList<PriorityCode> priCodes = new ArrayList<PriorityCode>();
      ArrayList<String> owners = new ArrayList<String>();
      ArrayList<String> srcObjTypes = new ArrayList<String>();
      ArrayList<String> targetTypes = new ArrayList<String>();
      ArrayList<String> targetLCStatus = new ArrayList<String>();
      ArrayList<Integer> categories = new ArrayList<Integer>();
      // Rows whose ATTR_NAME matches no branch fall through and are ignored.
      while (rs != null && rs.next())
      {
        String attrName = rs.getString(1);
        int attrIssueType = rs.getInt(2);
        String attrOperCode = rs.getString(3);
        String attrValue = rs.getString(5);

        if ("sys_event_class".equals(attrName))
        {
          if (!eventClasses.contains(attrValue))
          {
            eventClasses.add(attrValue);
          }
        }
        else if ("sys_open_status".equals(attrName))
        {
          try
          {
            // Values 1, 0 and 3 are passed straight through. Any other number leaves the open
            // setting as it was, and a non-numeric value falls back to 1.
            int intOpen = Integer.parseInt(attrValue);
            // Open issues
            if (intOpen == 1)
            {
              filter.setOpen(1, attrIssueType);
            }
            // Closed issues
            else if (intOpen == 0)
            {
              filter.setOpen(0, 
                attrIssueType);
            }
            else if (intOpen == 3)
            {
              filter.setOpen(3, attrIssueType);
            }
          }
          catch (NumberFormatException nfe)
          {
            // Default is for all unresolved issues
            filter.setOpen(1, attrIssueType);
          }
        }
        // Acknowledged
        else if ("sys_acknowledge".equals(attrName))
        {
          // Only the exact string "1" counts as acknowledged; null or any other value gives false.
          boolean isAcknowledged = "1".equals(attrValue);
          filter.setIsAcknowledged(isAcknowledged, attrIssueType);
        }
        else if ("sys_is_adr_aware".equals(attrName))
        {
          // An unreadable value becomes 2 before being applied, so a bad row still sets the ADR
          // filter.
          int adrVal = 2;
          try
          {
            adrVal = Integer.parseInt(attrValue);
          }
          catch (NumberFormatException nfe)
          {
            adrVal = 2;
            log.warn("Cannot read saved ADR value: " + attrValue, nfe);
          }
          filter.setIsADRAware(adrVal, attrIssueType);
        }
        else if ("sys_rca_result".equals(attrName))
        {
          // Same pattern as the ADR branch, with 0 as the fallback RCA status.
          int rcaStatus = 0;
          try
          {
            rcaStatus = Integer.parseInt(attrValue);
          }
          catch (NumberFormatException nfe)
          {
            rcaStatus = 0;
            log.warn("Cannot read saved RCA status: " + attrValue, nfe);
          }
          filter.setRCAStatus(rcaStatus, attrIssueType);
        }
        else if ("sys_owner".equals(attrName))
        {
          if (!owners.contains(attrValue))
          {
            owners.add(attrValue);
          }
        }
        else if ("sys_priority".equals(attrName))
        {
          if (!priCodes.contains(attrValue))
          {
            PriorityCode pc = PriorityCode.getPriorityCode(Integer
                                  .parseInt(attrValue));
            priCodes.add(pc);
          }
        }
        // Resolution State IDs
        else if ("sys_resolution_state".equals(attrName))
        {
          if (!resStates.contains(attrValue))
          {
            resStates.add(attrValue);
          }
        }
        else if ("sys_severity".equals(attrName))
        {
          if (!sevCodes.contains(attrValue))
          {
            sevCodes.add(SeverityCode.getSeverityCode(
                    Integer.parseInt(attrValue)));
          }
        }
        else if ("sys_source_obj_name".equals(attrName))
        {
          filter.setSourceObjectName(attrValue, attrIssueType);
        }
        else if ("sys_source_obj_type".equals(attrName))
        {
          if (!srcObjTypes.contains(attrValue))
          {
            srcObjTypes.add(attrValue);
          }
        }
        else if ("sys_suppressed".equals(attrName))
        {
          try
          {
            int intSupp = Integer.parseInt(attrValue);
            if (intSupp == 1)
                filter.setIsSuppressed(true, attrIssueType);
            else
                filter.setIsSuppressed(false, attrIssueType);

          }
          catch (NumberFormatException nfe)
          {
            filter.setIsSuppressed(false, attrIssueType);
          }
        }
        else if ("sys_escalated".equals(attrName))
        {
          // A value of 1 selects escalation levels 1 through 5 and marks the filter escalated. Any
          // other number or an unparsable value restricts the filter to level 0 and leaves the
          // escalated flag untouched.
          List<Integer> allEsc = new ArrayList<Integer>();
          // 1 - 5
          for (int i = 1; i < 6; i++)
          {
            allEsc.add(new Integer(i));
          }

          List<Integer> noEsc = new ArrayList<Integer>();
          noEsc.add(new Integer(0));
          try
          {
            int escalated = Integer.parseInt(attrValue);
            if (escalated == 1)
            {
              filter.setEscLevel(allEsc, attrIssueType);
              filter.setIsEscalated(true, attrIssueType);
            }
            else
            {
              filter.setEscLevel(noEsc, attrIssueType);
            }
          }
          catch (NumberFormatException nfe)
          {
            filter.setEscLevel(noEsc, attrIssueType);
          }

        }
        else if ("sys_incident_id".equals(attrName)
              || "sys_problem_id".equals(attrName))
        {
          // Incident and problem ids share one issue-id setting; the row's issue type tells them
          // apart.
          filter.setIssueID(attrValue, attrIssueType);
        }
        else if ("sys_target_name".equals(attrName))
        {
          filter.setTargetName(attrValue, attrIssueType);
          try
          {
            // The operator code from column 3 becomes the comparison type; a non-numeric code is
            // logged and replaced by 0.
            int compareType = Integer.parseInt(attrOperCode);
            filter.setTargetNameComparisonType(compareType);
          }
          catch (NumberFormatException nfe)
          {
            log.warn("Custom View ID " + viewId + " has invalid compare type "
              + attrOperCode + " for target name.");
            filter.setTargetNameComparisonType(0);
          }
        }
        else if ("sys_target_lifecycle_status".equals(attrName))
        {
          // Lifecycle statuses, like categories below, are added without a duplicate check.
          targetLCStatus.add(attrValue);
        }
        else if ("sys_target_type".equals(attrName))
        {
          if (!targetTypes.contains(attrValue))
          {
            targetTypes.add(attrValue);
          }
        }
        else if ("sys_category".equals(attrName))
        {
          // new Integer throws NumberFormatException on a non-numeric value, which ends the whole
          // read through the outer catch.
          categories.add(new Integer(attrValue));
        }
        else if ((attrValue != null)
              && ("sys_event_msg".equals(attrName)
            || "sys_summary".equals(attrName)))
        {
          // Event message and summary rows are used only when the value is non-null; the operator
          // code sets the comparison type and falls back to 0 when it cannot be read.
          filter.setMessage(attrValue, attrIssueType);

          try
          {
            int compareType = Integer.parseInt(attrOperCode);
            filter.setMessageComparisonType(compareType);
          }
          catch (NumberFormatException nfe)
          {
            log.warn("Custom View ID " + viewId + " has invalid compare type "
              + attrOperCode + " for message.");
            filter.setMessageComparisonType(0);
          }
        }
        else if ("sys_created_during_blackout".equals(attrName))
        {
            // The blackout setting takes no issue type; only the exact string "1" turns it on.
            filter.setCreatedDuringBlackout("1".equals(attrValue));
        }
        else if ("sys_ticket_id".equals(attrName))
        {
            filter.setTicketID(attrValue, attrIssueType);
        }
        else if ("sys_ticket_type".equals(attrName))
        {
            filter.setTicketType(attrValue, attrIssueType);
        }
      }

      // Read after the loop so that they reflect every attribute applied above.
      boolean hasEventSearch = filter.hasEventSearch();
      boolean hasIncSearch = filter.hasIncSearch();
      boolean hasProbSearch = filter.hasProbSearch();

      
      // Source object types go to each search kind present, with 1 for events, 2 for incidents and
      // 4 for problems; with no kind present they are not applied.
      if (!srcObjTypes.isEmpty())
      {
        if (hasEventSearch)
        {
          filter.setSourceObjectType(srcObjTypes, 1);
        }
        
        if (hasIncSearch)
        {
          filter.setSourceObjectType(srcObjTypes, 2);
        }

        if (hasProbSearch)
        {
          filter.setSourceObjectType(srcObjTypes, 4);
        }
      }
    }
    catch (Exception e)
    {
      String msg = "Error getting issue view.";
      log.error(msg, e);
    }
    finally
    {
      // statement is null when getting the connection or building the statement failed, so its
      // inner JDBC statement is fetched only when it exists.
      if (statement != null)
        JDBCUtil.close(connection, statement.getStatement(), rs);
      else
        JDBCUtil.close(connection, null, rs);
    }
  }

  /**
   * Turns each date row of the saved view into a Duration and sets it as the last-updated or
   * created window for that row's issue type; other attribute names are ignored. Search type 0
   * means a last-X window, and any other value means a start/end range, matching the codes
   * getDuration uses.
   */
  public static void setFilterViewDateAttrs(Integer viewId, SearchFilter filter)
  {
    Connection connection = null;
    PreparedStatement statement = null;
    ResultSet rs = null;
    try
    {
      connection = ExecutionContext.getConnection();
      statement = connection.prepareStatement(VIEW_DATES_QUERY);
      statement.setInt(1, viewId);
      rs = statement.executeQuery();

      while (rs != null && rs.next())
      {
        Date searchStartDate = rs.getTimestamp(5);
        Date searchEndDate = rs.getTimestamp(2);
        int dateSearchType = rs.getInt(4);
        String dateUnits = rs.getString(6);
        String dateSearchValue = rs.getString(7);
        int dateIssueType = rs.getInt(3);
        String attrName = rs.getString(1);

        Duration dur = new Duration();
        dur.setCondType(dateSearchType);
        if (dateSearchType == 0)
        {
          if (dateUnits != null)
          {
            dur.setLastXUnits(dateUnits);
          }
          // A null or non-numeric VALUE throws here, and the outer catch stops processing of any
          // remaining rows.
          dur.setLastXValue(Integer.parseInt(dateSearchValue));
        }
        else
        {
          // Either bound may be missing; a null timestamp leaves that end unset.
          if (searchStartDate != null)
          {
            long startDate = searchStartDate.getTime();
            dur.setStartTime(startDate);
          }
          if (searchEndDate != null)
          {
            long endDate = searchEndDate.getTime();
            dur.setEndTime(endDate);
          }
        }

        // attrName.equals throws on a null name, which the outer catch handles like any other
        // failure.
        if (attrName.equals("sys_last_updated_date"))
        {
          filter.setLastUpdatedDuration(dur, dateIssueType);
        }
        else if (attrName.equals("sys_creation_date"))
        {
          log.error("setTriggeredDuration " + dur.toString() + " " + dateIssueType);
          filter.setTriggeredDuration(dur, dateIssueType);

        }
      }
    }
    catch (Exception e)
    {
      String msg = "Error getting issue view.";
      log.error(msg, e);
    }
    finally
    {
      JDBCUtil.close(connection, statement, rs);
    }
  }

  // Deal with generic params from EM_EV_CONSOLE_CUST_VIEW_PARAMS that are
  // the flags for various filters.
  public static void setFilterViewParams(Integer viewId, SearchFilter filter,
    IssuesQueryCriteria filterCriteria)
  {
    Connection connection = null;
    PreparedStatement statement = null;
    ResultSet rs = null;
    try
    {

      connection = ExecutionContext.getConnection();
      statement = connection.prepareStatement(VIEW_PARAMS_QUERY);
      statement.setInt(1, viewId);
      rs = statement.executeQuery();

      while (rs != null && rs.next())
      {
        String paramName = rs.getString(2);
        String paramValue = rs.getString(3);
        int paramIssueType = rs.getInt(1);

        // Flag parameters count as set when the value is non-null and not "0", so "1" or "Y" gives
        // true while null gives false.
        if ("ASSIGNED_TO_ME".equals(paramName))
        {
          boolean assignedToMe = (paramValue != null && !"0"
                                                          .equals(paramValue));
          filter.setAssignedToMe(assignedToMe, paramIssueType);
        }
        else if ("NO_OWNER".equals(paramName))
        {
          boolean unAssigned = (paramValue != null && !"0"
                                                          .equals(paramValue));
          filter.setIsUnassigned(unAssigned, paramIssueType);
        }
        else if ("HAS_SR_ID".equals(paramName))
        {
          boolean hasSR = (paramValue != null && !"0"
                                                       .equals(paramValue));
          filter.setORCLSRId(hasSR, paramIssueType);
        }
        else if ("INCL_MEMBERS".equals(paramName))
        {
          // The stored text is converted by SearchFilter.getTgtMembersIncludeVal into the integer
          // that setIncludeMemberTargets takes.
          int inclMem = SearchFilter.getTgtMembersIncludeVal(paramValue);
          filter.setIncludeMemberTargets(inclMem, paramIssueType);
        }
        else if ("sys_incident_id".equals(paramName))
        {
          // Unlike the other flags, this one is set on the filter as a whole, with no issue type.
          boolean evtAssocToInc = (paramValue != null && !"0"
                                                          .equals(paramValue));
          filter.setEventAssocToInc(evtAssocToInc);
        }
      }
    }
    catch (Exception e)
    {
      log.error("Error getting views", e);
    }
    finally
    {
      JDBCUtil.close(connection, statement, rs);
    }
  }

  /**
   * Returns null for a null source; otherwise DateUtil.parse does the work, and its ParseException
   * reaches the caller.
   */
  public static Date parseDate(String source) throws ParseException
  {
      Date date = null;

    if (source != null)
    {
        date = DateUtil.parse(source);
        }

    return date;
  }

   /**
    * Builds a duration either for the last given number of hours or for a
    * start/end time range.
    */
   public static Duration getDuration ( int noOfHours,  long startTime, long endTime )
   {
       Duration dur = new Duration() ;

       // A positive hour count wins over any times and gives condition type 0 with HOURS units, so
       // (24, 1000, 2000) yields the last 24 hours. Otherwise type 1 is used if either time is
       // positive, and only the positive ends are set, so (0, 1000, 0) has a start but no end.
       // When all values are zero or negative, the Duration is returned without any of these
       // setters called.
       if ( noOfHours > 0 )
       {
        dur.setCondType(0);
        dur.setLastXUnits("HOURS");
        dur.setLastXValue(noOfHours);
       }
       else if ( startTime > 0 || endTime > 0 )
     {
      dur.setCondType(1);

      if (startTime > 0)
      {
        dur.setStartTime(startTime);
      }
      if (endTime > 0)
      {
        dur.setEndTime(endTime);
      }
   }

       return dur ;
   }
} // end class SearchFilterFactory
