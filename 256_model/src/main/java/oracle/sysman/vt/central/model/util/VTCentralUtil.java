/*
 * Static helpers that turn search filters into an ADF view criteria row of SQL fragments, look up
 * localized messages in the model's resource bundle, and convert dates between time zones. The
 * date helpers chain through one pattern, yyyy-MM-dd HH:mm:ss in Locale.ENGLISH: a date is
 * formatted in one zone and parsed in another, which shifts the instant by the difference in
 * offsets and drops milliseconds. The three display-name helpers resolve keys through
 * getVtCentralModelMsg, so a key that is looked up but cannot be found yields null. Other helpers
 * return the JDBC connection behind an application module, the current EM user and locale, and a
 * target's GUID.
 */
package oracle.sysman.vt.central.model.util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import oracle.jbo.ApplicationModule;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.ViewObject;
import oracle.jbo.server.DBTransaction;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.model.search.Filter;
import oracle.sysman.vt.central.model.search.SearchOperator;
import oracle.sysman.vt.central.model.search.SearchProperty;
import oracle.sysman.vt.central.model.search.SearchType;
import oracle.sysman.vt.central.model.search.SearchViewCriteriaItem;

public class VTCentralUtil {

  /**
   * Base name of the resource bundle read by getVtCentralModelMsg through getVtCentralModelRsc.
   */
  public static final String EMVT_VTCENTRAL_MODEL_MSG_FILE = "oracle.sysman.vt.central.model.VtCentralModelMsg";
  private static Logger s_logger   = Logger.getLogger(VTCentralUtil.class);
  

  /**
   * Null or whitespace-only input counts as empty, so "  " gives true and " a " gives false.
   */
  public static boolean isEmpty(String s) {
    boolean ret = false;
    if (s == null || s.trim().equals("")) {
      ret = true;
    }
    return ret;
  }

  /**
   * Gets the connection by creating a statement on the module's DBTransaction and asking that
   * statement for it; only the statement is closed here, and the connection is returned open. A
   * transaction that is not a DBTransaction fails with ClassCastException.
   */
  public static Connection getConnectionFromAppModule(ApplicationModule appModule)  throws SQLException{
	Statement st = null;
    try {
    	st = ((DBTransaction)(appModule.getTransaction())).createStatement(-1);
    	Connection conn =  st.getConnection();		
    	st.close();
    	return conn;
    } finally {
    	// Runs on every path, so the statement is also released when createStatement or
    	// getConnection throws.
    	JDBCUtil.close(st);
    }
  }
  
  /**
   * Reads the user from the security context bound to the current call.
   */
  public static String getEMUser() {
    EMSecurityContext sc = EMSecurityContext.getSecurityContext();
    return sc.getEMUser();
  }

  /**
   * Doubles each single quote so the value can sit between quotes in SQL text, e.g. it's becomes
   * it''s; a null value becomes the text null.
   */
  private static String quoteLiteral(Object value) {
    return String.valueOf(value).replace("'", "''");
  }

  /**
   * Trims the value and re-renders it through BigDecimal, so " 1E3 " becomes 1000; text that is
   * not a number throws NumberFormatException, which leaves setViewCriteriaFromFilter without
   * applying anything.
   */
  private static String numericLiteral(Object value) {
    return new BigDecimal(String.valueOf(value).trim()).toPlainString();
  }
  
  /**
   * Every usable filter writes into the same single criteria row, keyed by its column alias, so a
   * later filter on the same alias replaces an earlier one. The value set is an SQL fragment that
   * starts with the operator, or a SearchViewCriteriaItem for target searches. A null list or view
   * object does nothing; list elements must be Filter objects or a ClassCastException is thrown.
   */
  public static void setViewCriteriaFromFilter( List filterList, ViewObject vo ) {
		
	    if ( filterList != null && vo != null ){
	        
	        ViewCriteria vc=vo.createViewCriteria();
	        SearchProperty searchProperty = null;
	        SearchOperator searchOp = null;
	        String columnAlias = null;
	        SearchType searchType = null;
	        
	        ViewCriteriaRow vcRow = vc.createViewCriteriaRow();
	                
	        for ( Object obj : filterList ){
	            
	            Filter filter = (Filter) obj;
	            
	            if ( filter != null ){
	                
	                searchProperty = filter.getSearchProperty();
	                searchOp = filter.getSelectedSearchOperator();
	                //Object "value" can be a list of strings in certain case and
	                //single string in others
	                Object value = filter.getValue();
	                // Filters with no search property, or with a blank column alias, are skipped
	                // without affecting the row.
	                if ( searchProperty != null ){
	                    
	                    columnAlias = searchProperty.getColumnAlias();
	                    searchType = searchProperty.getSearchType();
	                    
	                    if ( columnAlias != null && !columnAlias.isEmpty() ){
	                    
		                    switch(searchType){
		                        	                        
		                    		case STRING:
		                    		    switch(searchOp){
		                    		        case EQUALS:
		                    		            // Produces a fragment such as = 'abc', with quotes
		                    		            // inside the value doubled.
		                    		            vcRow.setAttribute(columnAlias, "= '" + quoteLiteral(value) + "'");
		                    		            break;
		                    		        case NOT_EQUALS:
		                    		        	vcRow.setAttribute(columnAlias, "<> '" + quoteLiteral(value) + "'");
		                    		        	break;
		                    		        // Expects value to be a list of strings; ["a","b"]
		                    		        // gives  NOT IN ('a','b'). A null or empty list leaves
		                    		        // strValue null, so the attribute is set to null and
		                    		        // any earlier criterion on that column is cleared.
		                    		        case NOT_IN: 
		                    		        	List<String> valueList = (List<String>) value;
		                    		        	String strValue = null;
			                    		        if(valueList !=null && !valueList.isEmpty()){
			                    		        	strValue = " NOT IN (";
			                    		        	for(int i=0;i<valueList.size();i++){
			                    		        		if(i==0)
			                    		        			strValue +=( "'" + quoteLiteral(valueList.get(i)) + "'");
			                    		        		else
			                    		        			strValue +=( ",'"+quoteLiteral(valueList.get(i)) + "'");
			                    		        	}
			                    		           	 strValue +=(")");
			                    		        }
			                    		        vcRow.setAttribute(columnAlias, strValue);
		                    		        	break;  
		                    		        // Same construction as NOT_IN: ["a","b"] gives  IN
		                    		        // ('a','b'), and a null or empty list sets the
		                    		        // attribute to null.
		                    		        case IN: 
		                    		        	List<String> valueListIn = (List<String>) value;
		                    		        	String strValueIn = null;
		                    		        	if(valueListIn !=null && !valueListIn.isEmpty()){
		                    		        		strValueIn = " IN (";
		                    		        		for(int i=0;i<valueListIn.size();i++){
		                    		        			if(i==0)
		                    		        				strValueIn +=( "'" + quoteLiteral(valueListIn.get(i)) + "'");
		                    		        			else
		                    		        				strValueIn +=( ",'"+quoteLiteral(valueListIn.get(i)) + "'");
		                    		        		}
		                    		        		strValueIn +=(")");                
		                    		        	}
		                    		        	vcRow.setAttribute(columnAlias, strValueIn);
		                    		        	break; 
		                    		        // Any other operator on a string column leaves the row
		                    		        // unchanged.
		                    		        default:
		                    		        	
		                    		    }
		                    		    
		                    		    break;
		                    		
		                    		case NUMBER:
		                    		    switch(searchOp){
			                    		    case NUMERIC_EQUALS:
			                    		        // The value is normalized by numericLiteral, so "5"
			                    		        // gives = 5 and "abc" throws.
			                    		        vcRow.setAttribute(columnAlias, "= "+numericLiteral(value));
			                    		        break;
			                    		    case NUMERIC_GT:
			                    		        vcRow.setAttribute(columnAlias, "> "+numericLiteral(value));
			                    		        break;
			                    		    case NUMERIC_LT:
			                    		        vcRow.setAttribute(columnAlias, "< "+numericLiteral(value));
			                    		        break;
			                    		    case NUMERIC_GT_EQUAL_TO:
			                    		        vcRow.setAttribute(columnAlias, ">= "+numericLiteral(value));
			                    		        break;
			                    		    case NUMERIC_LT_EQUAL_TO:
			                    		        vcRow.setAttribute(columnAlias, "<= "+numericLiteral(value));
			                    		        break;
			                    		    // Needs a list of exactly two numeric strings;
			                    		    // ["1","10"] gives  BETWEEN 1.0 AND 10.0 because each
			                    		    // bound is appended as a double. Any other list size
			                    		    // sets the attribute to null, and non-numeric bounds
			                    		    // throw NumberFormatException.
			                    		    case NUMERIC_BETWEEN:
			                    		    		List<String> valueList = (List<String>) value;
			                    		    		String strValue = null;
		                    		    			if(valueList !=null && valueList.size() == 2){
		                    		    				strValue = " BETWEEN ";
		                    		    				for(int i=0;i<valueList.size();i++){
		                    		    					if(i==0)
		                    		    						strValue += ( Double.parseDouble(valueList.get(i)));
		                    		    					else
		                    		    						strValue += ( " AND "+Double.parseDouble(valueList.get(i)));
		                    		    				}
		                    		    			}
		                    		    			vcRow.setAttribute(columnAlias, strValue);
		                    		    			break;
			                    		    default:
		                    		    	
		                    		    }
			                    		
			                    		break;

		                    		// GUID columns accept only equality and inequality, built the
		                    		// same way as for strings.
		                    		case GUID:
		                    			switch (searchOp) {

		                    				case EQUALS:
							                	vcRow.setAttribute(columnAlias, "= '" + quoteLiteral(value) + "'");
							                	break;
		                    				case NOT_EQUALS:
			                		        	vcRow.setAttribute(columnAlias, "<> '" + quoteLiteral(value) + "'");
			                		        	break;	
		                    				default:
		                    					
		                    			}

		                    			break;
		                    			
		                    		case TARGET:
		                    			switch (searchOp) {
		                    			
		            						// Expects a list whose first element is a target name
		            						// and second a target type, so a one-element list
		            						// throws IndexOutOfBoundsException. The built IN
		            						// subquery is wrapped in a SearchViewCriteriaItem
		            						// instead of being set as plain text; a null or empty
		            						// list yields an empty where clause.
		            						case AGGREGATE_IN:
		            							List<String> valueListIn = (List<String>) value;
		            							String strValueIn = null;
		            							StringBuilder sb = new StringBuilder();
		            							if (valueListIn != null && !valueListIn.isEmpty()) {
		            								String tname = quoteLiteral(valueListIn.get(0));	
		            								String ttype = quoteLiteral(valueListIn.get(1));
		            								sb.append(" IN (");
		            		
		            								//get aggregate targets
		            								sb.append("SELECT member_target_guid as target_guid FROM MGMT$TARGET_FLAT_MEMBERS");
		            								sb.append(" WHERE aggregate_target_name = '").append(tname).append("' ");
		            								sb.append("AND aggregate_target_type = '").append(ttype).append("' ");
		            								
		            								// UNION ALL adds the named target's own GUID next to
		            								// its members, so the target itself always matches;
		            								// duplicates are kept.
		            								sb.append(" UNION ALL ");
		            		
		            								//also include the current target
		            								sb.append(" SELECT target_guid FROM mgmt_targets WHERE target_name = '").append(tname).append("' ");
		            								sb.append("AND target_type = '").append(ttype).append("' ");
		            		
		            								sb.append(") ");
		            							}
		            							strValueIn = sb.toString();
		            							SearchViewCriteriaItem svci = new SearchViewCriteriaItem();
		            							svci.setWhereClauseString(strValueIn);
		            							vcRow.setAttribute(columnAlias, svci );
		            							break;
		            							
		            						default:		
		                    			}

		            					break;
		                    	
		                    		default:
		                    		        
		                    }
		                    
	                    }
	                }
	            }
	        }        
	        
	        // The row is added once after the loop, even when no filter set any attribute.
	        vc.addElement(vcRow);

	        vo.applyViewCriteria(vc);	            
	    }
	}

//******************Message Catalog Methods******************
	
	public static String getVtCentralModelRsc() {
		    return EMVT_VTCENTRAL_MODEL_MSG_FILE;
	}

	/**
	 * Returns null when the locale is null, the id is blank, or the key is missing from the
	 * bundle.
	 */
	public static String getVtCentralModelMsg(String msgId, Locale locale) {
		    return getRscMsg(locale, getVtCentralModelRsc(), msgId);
	}
	
	/**
	 * Looks up a message in the resource bundle with the given
	 * name for the given locale.
	 *
	 * @param locale
	 * @param fullyQualifiedClass
	 * @param msgId
	 * @return String - the localized message, or null if it cannot be found
	 */
	public static String getRscMsg(Locale locale, String fullyQualifiedClass, String msgId) {
	    String msgVal = null;
	    // Every failure, whether a missing bundle, a missing key or anything else thrown, is
	    // turned into a null result.
	    try {
		if ((locale != null) && (!isEmpty(msgId))) {
		    ResourceBundle rb = ResourceBundle.getBundle(fullyQualifiedClass, locale);
		    msgVal = rb.getString(msgId);
		}	    
	    } catch (Exception e) {
		msgVal = null;
	    }
	    return msgVal;
	}	

	/**
	 * Matches SSA or VT ignoring case, e.g. "ssa" gives the SSA label; any other value, including
	 * null, is returned unchanged.
	 */
	public static String getRequestAppDisplayName(Locale locale, String requestApp) {
		String disp = requestApp;
		if (VTCentralConstants.REQUESTING_APPLICATION_SSA.equalsIgnoreCase(requestApp)) {
			disp = VTCentralUtil.getVtCentralModelMsg("REQUEST_APPLICATION_TYPE_SSA", locale);
		} else if (VTCentralConstants.REQUESTING_APPLICATION_VT.equalsIgnoreCase(requestApp)) {

			disp = VTCentralUtil.getVtCentralModelMsg("REQUEST_APPLICATION_TYPE_VT", locale);
		}
		return disp;
	}
	
	/**
	 * Only 1 and 0 map to labels; null or any other number gives null.
	 */
	public static String getIsSSAGvmDisplayName(Locale locale, Number requestApp) {
		String disp = null;
		if (requestApp != null && requestApp.intValue() == VTCentralConstants.REQUEST_ARCHIVED) {
			disp = VTCentralUtil.getVtCentralModelMsg("REQUEST_APPLICATION_IS_SSA", locale);
		} else if (requestApp != null && requestApp.intValue() == VTCentralConstants.REQUEST_NOT_ARCHIVED) {
			disp = VTCentralUtil.getVtCentralModelMsg("REQUEST_APPLICATION_NOT_SSA", locale);
		}
		return disp;
	}
	
	/**
	 * Unrecognized values fall back to their decimal text, e.g. 5 gives "5".
	 */
	public static String getRequestArchivedDisplayName(Locale locale, int archived) {
		String disp = ""+archived;
		if (VTCentralConstants.REQUEST_ARCHIVED == archived) {
			disp = VTCentralUtil.getVtCentralModelMsg("REQUEST_ARCHIVED", locale);
		} else if (VTCentralConstants.REQUEST_NOT_ARCHIVED == archived) {

			disp = VTCentralUtil.getVtCentralModelMsg("REQUEST_NOT_ARCHIVED", locale);
		}
		return disp;
	}

	/**
	 * MEDIUM date and LONG time styles in the JVM default time zone; null gives "".
	 */
	public static String getDateDisplayString(Date date, Locale locale) {
	    if(date != null){
	    	DateFormat sdf = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG, locale);
			return sdf.format(date);
	    }
	    return "";
	}

	/**
	 * Method to get a GMT dateString from a date saved in a particular timezone. The saved date's
	 * wall-clock value is read in the given timezone and then formatted as a GMT dateString.
	 *
	 * @param savedDate
	 * @param tz
	 * @return String
	 */
	public static String getGMTDateString(Date savedDate, TimeZone tz) {

	    // Read the saved date's wall-clock value in the given timezone
	    Date parsedDate = VTCentralUtil.getTZAdjustedDate(savedDate, tz);

	    //convert this parsed date to a date string in GMT
	    String retDateStr = null;
	    if(parsedDate != null ){
	    	retDateStr = VTCentralUtil.getFormattedDate(parsedDate, TimeZone.getTimeZone("GMT"));
	    }
	    return retDateStr;
	}

	/**
	 * Method to get the correct date with respect to the timezone, original tz of the date passed.
	 * The date's wall-clock value is re-read in the given timezone, or in the default timezone
	 * of the JVM if none is given.
	 *
	 * @param savedDate
	 * @param tz
	 * @return Date
	 */
	public static Date getTZAdjustedDate(Date savedDate, TimeZone tz) {

	    //get the saved date string from the date object
	    String savedDateStr = VTCentralUtil.getDateForSQLQuery(savedDate);

	    Date parsedDate = null;
	    String retDateStr = savedDateStr;

	    //convert this date string to a date object in the given tz, or the JVM default tz
	    if(tz==null){
	    	tz = TimeZone.getDefault();
	    }
	    parsedDate = VTCentralUtil.getDateFromString(savedDateStr, tz);

	    return parsedDate;
	}

	/**
	 * Same styles as getDateDisplayString, but formatted in tz, or in the JVM default zone when tz
	 * is null; a null date gives "".
	 */
	public static String getFormattedDate(Date date, Locale locale, TimeZone tz) {

	    String formattedDate = "";
	    if (date != null) {
	    	DateFormat sf = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG, locale);
	      	if(tz==null){
	    		tz = TimeZone.getDefault();
	    	}
	    	sf.setTimeZone(tz);
		formattedDate = sf.format(date);

	    }
	    return formattedDate;
	}

	/**
	 * Locale.ENGLISH keeps the digits and layout fixed whatever the default locale is, which keeps
	 * the output parseable by getDateFromString.
	 */
	public static String getFormattedDate(Date date, TimeZone tz) {

	    String formattedDate = "";
	    if (date != null) {

		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
		if(tz==null){
			tz = TimeZone.getDefault();
		}
		sf.setTimeZone(tz);
		formattedDate = sf.format(date);

	    }
	    return formattedDate;
	}

	/**
	 * Formats in the JVM default zone, since no zone is set, at one-second precision; a null date
	 * gives null.
	 */
	public static String getDateForSQLQuery(Date date) {

	    String strDate = null;
	    if (date != null) {
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
		strDate = sf.format(date);
	    }

	    return strDate;
	}


	/**
	 * Gets the date object from a date string passed in. We need to pass the timeZone
	 * info also here since this creates a date with respect to a particular tz.
	 * Hence we need to pass this tz info here, or else, this method will create
	 * a date with respect to the default tz.
	 * @param strDate
	 * @param tz
	 * @return the parsed date, or null if it cannot be parsed
	 */
	public static Date getDateFromString(String strDate, TimeZone tz) {
		Date date = null;
		try {
			if (strDate != null) {
				SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
				if( tz!=null ){
					sf.setTimeZone(tz);
				}
				date = sf.parse(strDate);
			}
		} catch (Exception e) {
			s_logger.severe("getDateFromString : ", e);
		}
		return date;
	}

	/**
	 * Copies the millisecond value into a plain java.util.Date; null gives null.
	 */
	public static Date getUtilDatefromSQL(java.sql.Date sqlDate) {

	    Date utilDate = null;

	    if(sqlDate != null) {
		utilDate = new Date(sqlDate.getTime());
	    }
	    return utilDate;
	}
	
	
	/**
	 * Takes the locale from the client side, while getLocale below reads it from the execution
	 * context, so the two may differ.
	 */
	public static Locale getCurrentUserLocale() {
		return NLSUtil.getClientLocale(); 
	}
	
	public static Locale getLocale() {
		return EMExecutionContext.getExecutionContext().getLocale();
	    }

	public static TimeZone getGMT() {
		return TimeZone.getTimeZone("GMT");
	}

	
	/**
	 * Method to get a date corresponding to the timezone passed in. The date's wall-clock value
	 * in the given timezone is formatted and read back in the default timezone, so that it can be
	 * compared with another date associated with another (probably different) timezone.
	 *
	 * @param date
	 * @param timezone
	 * @return the converted date, or the given date if no timezone is passed
	 */
	public static Date getDateInTimezone(Date date, TimeZone timezone){

		if (date == null) {
			return null;
		}

		if(timezone==null){
			return date;
		}

		String dateInTimmzoneStr = getFormattedDate(date, timezone);
		Date dateInTimezone = getDateFromString(dateInTimmzoneStr, null);

		return dateInTimezone;
	}

	/**
	 * Keeps the full millisecond value; a null date gives null.
	 */
	public static Timestamp getTimestamp(Date date) {

		if (date == null) {
			return null;
		}
		return new Timestamp(date.getTime());
	}

/**
 * Builds the entity with type first and name second, as ManageableEntity's constructor takes them,
 * and asks the EntityManager singleton for its GUID over the given connection. A missing
 * EntityManager raises a plain Exception.
 */
public static String getTargetGuid(String targetName, String targetType, java.sql.Connection conn) throws Exception {
  	
  	String retString  = null;
  	EntityManager entityManager = EntityManager.instance();
  	if (entityManager == null) {
  		throw new Exception("Error getting Entity Manager.");
  	}
  	
  	ManageableEntity entity =  new ManageableEntity(targetType, targetName);
  	if (entity == null) {
  		throw new Exception("Error getting ManageableEntity.");
  	}
  	
  	retString = entityManager.getEntityGuid(conn, entity);
      	
  	return retString;
  }
	
}
