package oracle.sysman.sdkImpl.core.lm.model.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;

import oracle.jbo.ApplicationModule;
import oracle.jbo.domain.Raw;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.DBTransaction;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.RAW;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.sdkImpl.core.lm.model.task.RuleParam;

/**
 * This class includes a number of utility methods.
 *
 */
public class SdkModelUtil
{

	 
	/**
	 * Attempts to get a Character object from the given string.
	 * Rules:
	 * 1. If the string is null or empty, we return a null. 
	 * 2. Otherwise, we simply return the character.
	 * 
	 * @param charString
	 * @return
	 */
	public static Character getCharFromString(String charString)
	{
		Character charValue = null;
		
		// Only the first character is kept, so "abc" yields 'a'; null and "" both yield null.
		if(charString != null && charString.length() > 0)
		{
			charValue = charString.charAt(0);
		}
		
		return charValue;
	}
	
	/**
	 * Retrieves an OracleConnection from an ApplicationModule
	 * @param am
	 * @return
	 */
	public static final OracleConnection getAMConnection(ApplicationModule am) 
	{
		OracleConnection conn = null;
		Statement stmt = null;
		
		try
		{
			DBTransaction dbt = (DBTransaction)am.getTransaction();
		    // The statement exists only to reach the transaction's connection. It is closed in the
		    // finally block, but the returned connection stays open and remains owned by the
		    // transaction.
		    stmt = dbt.createStatement(-1);
		    conn = (OracleConnection) stmt.getConnection();
		}
		catch(SQLException sqle)
		{
		   // SQLException is rethrown unchecked, keeping its cause.
		   throw new RuntimeException(sqle);
		}
		finally
		{
			
			JDBCUtil.close(stmt);
		}
		
		return conn;
	}
	
	/**
	 * Retrieves the associated severity for a given Execution Plan
	 * @param isOverdue - true if the execution plan is currently overdue, false otherwise
	 * @param hasOverdueTask - true if any of the plans's tasks are overdue, false otherwise
	 * @param hasUnassignedTask - true if any of the plan's tasks are unassigned, false otherwise
	 * @param isDueSoon - true if the plan's tasks are due soon, false otherwsie
	 * @param hasExceptionTask - true if any of the plan's tasks have exceptions, false otherwise
	 * @return
	 */
	public static final AlertSeverity getProjectSeverity(boolean isOverdue, 
															boolean hasOverdueTask, 
															boolean hasUnassignedTask, 
															boolean isDueSoon, 
															boolean hasExceptionTask)
	{
		// The order of the checks sets precedence: OVERDUE, then WARNING, then MINOR_WARNING, then
		// INFO, else CLEAR. For example, an overdue plan that also has exception tasks is still
		// OVERDUE.
		AlertSeverity severity = AlertSeverity.CLEAR;
		
		/* If the plan is overdue, then it has an overdue alert */
		if(isOverdue)
		{
			severity = AlertSeverity.OVERDUE;
		}
		/* If the plan has at least 1 overdue task or unassigned task, then it has a warning alert */
		else if(hasOverdueTask || hasUnassignedTask)
		{
			severity = AlertSeverity.WARNING;
		}
		/* Otherwise, if the plan has at least 1 exception task, then it has a minor warning alert */
		else if(hasExceptionTask)
		{
			severity = AlertSeverity.MINOR_WARNING;
		}
		/* else, just give it a status as long as one of its tasks is due soon */
		else if(isDueSoon)
		{
			severity = AlertSeverity.INFO;
		}
		
		return severity; 
	}
	
	/**
	 * Determines whether or not the given date is due soon by comparing
	 * its value with the current date. If the date is further into the future, 
	 * then the plan or task is not due soon.
	 * @param dueDate
	 * @return
	 */
	public static final boolean isDueSoon(Date dueDate)
	{
		boolean dueSoon = false;
		
		// 7*24*60*60*1000 = 604,800,000 is computed in int arithmetic. It fits below
		// 2,147,483,647, but a span above about 24 days would overflow unless written as a long
		// literal.
		long oneWeek = 7 * 24 * 60 * 60 * 1000;
		long dueMillis = dueDate.getTime();
		long weekMillis = (new Date()).getTime() + oneWeek;
		
		// The comparison is inclusive and has no lower bound, so past due dates also count as due
		// soon. A null dueDate throws a NullPointerException.
		if(dueMillis <= weekMillis)
		{
			dueSoon = true;
		}
		
		return dueSoon;
	}
	
	public static final Raw RAWToRaw(RAW guid)
	{
		Raw rawValue = null;
		
		// A Raw argument is returned as the same instance, not a copy. Any other RAW is rewrapped
		// from its bytes, and null stays null.
		if(guid instanceof Raw)
		{
			rawValue = (Raw)guid;
		}
		else if(guid != null)
		{
			rawValue = new Raw(guid.getBytes());
		}
		
		return rawValue;
	}
	
	public static final Date JboTimestampToDate(Timestamp date)
	{
		// A null timestamp maps to null. Otherwise the new Date carries the same millisecond
		// value.
		return (date != null ? new Date(date.getTime()) : null);
	}
	
	public static final Long NumberToLong(oracle.jbo.domain.Number jboNumber)
	{
		// Null passes through as null instead of unboxing to 0.
		return (jboNumber != null ? jboNumber.longValue() : null);
	}
	
	public static final Integer NumberToInteger(oracle.jbo.domain.Number jboNumber)
	{
		return (jboNumber != null ? jboNumber.intValue() : null);
	}
	
    public static final String QUERY_PLAN_ATTACHMENTS =
        "SELECT PROJECT_ID, NAME, URL FROM EM_LM_PROJECT_RES_REF ProjectResRefEO" +
        		" WHERE PROJECT_ID = ? ORDER BY NAME";
    
	    /**
	     * Retrieves the plan attachments for a given Project ID
	     * @param conn
	     * @param pId
	     * @return
	     */
	    public static ArrayList<Attachment> getPlanAttachments(Connection conn, Long pId)
	    {
	    	OraclePreparedStatement stmt = null;
	        OracleResultSet rs = null;
	    	
	        Long projectId = null;
	        String name = null;
	        String url = null;
	        ArrayList<Attachment> atts = new ArrayList<Attachment>();
	    	
	    	try
	    	{
	            stmt =
	                (OraclePreparedStatement)conn.prepareStatement(QUERY_PLAN_ATTACHMENTS);
	            // pId is unboxed here, so a null id throws a NullPointerException.
	            stmt.setLong(1, pId.longValue());
	            rs = (OracleResultSet)stmt.executeQuery();
	            
	            while(rs.next())
	            {
	            	projectId = rs.getLong(1);
	            	name = rs.getString(2);
	            	url = rs.getString(3);
	            	// Rows arrive sorted by NAME. No matches give an empty list, never null.
	            	atts.add(new Attachment(name, url));
	            }	   				         		
	    	}
	    	catch(SQLException sqle)
	    	{
	    		// SQLException is rethrown unchecked, so callers get no partial list.
	    		throw new RuntimeException(sqle);
	    	}
	        finally
	        {
	            // The result set is closed before its statement. The connection belongs to the
	            // caller and is left open.
	            JDBCUtil.close(rs);
	            JDBCUtil.close(stmt);
	        }
	    	
	    	return atts;
	    }
	    
	    public static final String QUERY_TASK_ATTACHMENTS =
	        "SELECT TASK_ID, NAME, URL FROM EM_LM_TASK_RES_REF TaskResRefEO" +
	        		" WHERE TASK_ID = ? ORDER BY NAME";
	    
	    /**
	     * Retrieves the task attachments for a given Task ID
	     * @param conn
	     * @param tId
	     * @return
	     */
	    public static ArrayList<Attachment> getAttachments(Connection conn, Long tId)
	    {
	    	OraclePreparedStatement stmt = null;
	        OracleResultSet rs = null;
	    	
	        Long taskId = null;
	        String name = null;
	        String url = null;
	        ArrayList<Attachment> atts = new ArrayList<Attachment>();
	    	
	    	try
	    	{
	            stmt =
	                (OraclePreparedStatement)conn.prepareStatement(QUERY_TASK_ATTACHMENTS);
	            // tId is unboxed here, so a null id throws a NullPointerException.
	            stmt.setLong(1, tId.longValue());
	            rs = (OracleResultSet)stmt.executeQuery();
	            
	            while(rs.next())
	            {
	            	taskId = rs.getLong(1);
	            	name = rs.getString(2);
	            	url = rs.getString(3);
	            	atts.add(new Attachment(name, url));
	            }	   				         		
	    	}
	    	catch(SQLException sqle)
	    	{
	    		// Same contract as the plan query: name order, empty list on no rows, failures
	    		// rethrown unchecked.
	    		throw new RuntimeException(sqle);
	    	}
	        finally
	        {
	            JDBCUtil.close(rs);
	            JDBCUtil.close(stmt);
	        }
	    	
	    	return atts;
	    }
	    
	    
	    public static final String QUERY_RULE_PARAMS =
	         "SELECT TASK_ID, NAME, VALUE FROM EM_LM_TASK_RULE_PARAM_OVR WHERE TASK_ID = ?";
	    
	    /**
	     * Retrieves the rule parms for a given Task ID
	     * @param conn
	     * @param tId
	     * @return
	     */
	    public static ArrayList<RuleParam>  getRuleParams(Connection conn, Long tId)
	    {
	    	OraclePreparedStatement stmt = null;
	        OracleResultSet rs = null;
	    	
	        Long taskId = null;
	        String name = null;
	        String value = null;
	        
	        ArrayList<RuleParam> rparams = new ArrayList<RuleParam>();
	    	
	    	try
	    	{
	            stmt =
	                (OraclePreparedStatement)conn.prepareStatement(QUERY_RULE_PARAMS);
	            stmt.setLong(1, tId.longValue());
	            rs = (OracleResultSet)stmt.executeQuery();
	            
	            while(rs.next())
	            {
	            	taskId = rs.getLong(1);
	            	name = rs.getString(2);
	            	value = rs.getString(3);
	            	// The task id comes from the row, which always matches tId because of the
	            	// WHERE clause. The query has no ORDER BY, so parameter order is unspecified.
	            	rparams.add(new RuleParam(new oracle.jbo.domain.Number(taskId), name, value));
	            }	   				         		
	    	}
	    	catch(SQLException sqle)
	    	{
	    		throw new RuntimeException(sqle);
	    	}
	        finally
	        {
	            JDBCUtil.close(rs);
	            JDBCUtil.close(stmt);
	        }
	    	
	    	return rparams;
	    }
	    
    /**
     * Compares 2 objects with checks for nulls. 
     * Useful for sorting Comparables with possible nulls.
     * @param o1
     * @param o2
     * @return
     */
	public static int compareWithNulls(Comparable o1, Comparable o2)
	{
		int val = 0;
		int order = 1;

		// The identity check also covers both being null, which gives 0. Otherwise null sorts
		// before any non-null value.
		if (o1 == o2)
			val = 0; // This also works when both are null.
		else
		{
			if (o1 == null) // But o2 isn't.
				val = -order; // So null is less.
			else if (o2 == null) // But o1 isn't.
				val = order; // So non-null is greater.
			else
				val = o1
						.compareTo(o2);
		}
		
		return val;
	}
	
	public static boolean isOwnerOrSuper(String owner, boolean allowSuperuser)
	{
		boolean isOwner = false;
		
		// The superuser shortcut applies only when allowSuperuser is true. In every other case the
		// current EM user must equal owner exactly, and a null owner never matches.
		if(allowSuperuser && EMSecurityContext.getSecurityContext().isSuperUser())
		{
			isOwner = true;
		}
		else
		{
			String user = EMExecutionContext.getExecutionContext().getEMUser();
			isOwner = user.equals(owner);
		}
				
		return isOwner;
	}
	
	
	

}
