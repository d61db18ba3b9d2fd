/*
 * Supplies a metric's availability values for one target over a time range. It runs a
 * stored-procedure call that returns parallel arrays of period start times, end times and
 * availability values. populateEMMetricData loads data only when the VALUES attribute is requested
 * and both range bounds are set. For each period, populateEMMetricRangeData converts the start and
 * end times to GMT with a repository query that uses the target's time-zone region, formats them
 * for the requested zone, and pairs them with the availability number. The rows are stored as a
 * list of JSON objects under VALUES.
 */
package oracle.sysman.ssa.cloudapi.servicedata;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.DATE;
import oracle.sysman.emInternalSDK.ssa.cloudapi.Metric;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonMaker;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.util.MetricHelper;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

public class AvailabilityCustomMetric extends Metric
{
    /**
     * Text of the callable statement; its outputs must sit at parameter positions 7, 8 and 9.
     */
    protected String m_query=null;
    protected String timeZone = null;
    /**
     * Bound positionally starting at 1; null entries are overwritten with "" in this array itself
     * when bound.
     */
    protected Object[] m_params=null;
    protected boolean m_isQuery=true;
    protected EMSecurityContext context = null;
    /**
     * Converts two timestamps from the target's TIMEZONE_REGION to GMT; the third parameter is the
     * target GUID, passed as a hex string for hextoraw.
     */
    public static final String TIME_TARGET_TO_UTC ="select MGMT_GLOBAL.adjust_tz( ? ,"
    + " TIMEZONE_REGION,'GMT' ) , MGMT_GLOBAL.adjust_tz( ? , TIMEZONE_REGION ,"
    + " 'GMT') from mgmt_targets where target_guid = hextoraw(?) ";
    /**
     * Creates an availability CustomMetric.
     *     
     * @param name The name of the CustomMetric.
     * @param type The type of the CustomMetric.
     * @param guid The target guid for the target against whom the Metric data is needed.
     * @param context The Security context that must be used for executing the query.
     * @param query The call using which the data must be retrieved for this CustomMetric
     * @param params The parameters bound to the call.
     * @param isQuery A boolean flag stored with this metric.
     */
	public AvailabilityCustomMetric(String name, String type, String guid,EMSecurityContext context, String query, Object[] params,boolean isQuery){
        // A null or empty name or type is not stored, which leaves that attribute unset.
        if ((name != null) && (!"".equals(name)))
        {
            this.setAttribute(Metric.NAME, name);
        }

        if ((type != null) && (!"".equals(type)))
        {
            this.setAttribute(Metric.TYPE, type);
        }
        this.targetGuid = guid;
        this.context = context;
        this.m_query = query;
        this.m_params=params;
        this.m_isQuery=isQuery;
	}
	
	/**
	 * Without beginTime and endTime, populateEMMetricData never loads values, so this constructor
	 * is the one that makes VALUES fillable.
	 */
	public AvailabilityCustomMetric(String name, String type, String guid,EMSecurityContext context, String query, Object[]params,boolean isQuery,
	        Date beginTime, Date endTime, MetricHelper.Rollup rollup,String timeZone)
	{
	    this(name,type,guid,context,query,params,isQuery);
	    this.beginTime=beginTime;
	    this.endTime=endTime;
	    this.rollup=rollup;
	    this.timeZone = timeZone;
	    
	}
	
    @Override
    public void populateEMMetricData(EMSecurityContext context) throws RestServletException
    {
        // Any attribute other than VALUES is left untouched here, and VALUES is left untouched
        // when either bound is null.
        String[] attributesToPopulate=getAttributes();
    	
        for (String attribute : attributesToPopulate)
        {
            if (attribute.equals(Metric.VALUES) && beginTime!=null && endTime!=null)
            {
            	populateEMMetricRangeData();
            }
        }
    }
    
    /**
     * Binds each input by its runtime type: an Integer with setInt, a java.util.Date as a DATE
     * built from its epoch milliseconds, and anything else as its string. For example, {"ab12",
     * someDate, 5} binds a string at 1, a DATE at 2 and an int at 3.
     */
    public static Map<String,ARRAY> callAvailabilityProcedure(String query,Object[] params,Integer m_noOfOutParams ) 
    		throws RestServletException{
    	
    	Map<String,ARRAY> results = new LinkedHashMap<String,ARRAY>();
    	OracleCallableStatement cstmt = null;
        EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();
        Connection conn = null;
        try {
			conn=executionContext.getConnection();
	        if(conn == null) 
	        {
	            // A missing repository connection is reported as 400, not 500.
	            throw new RestServletException(HttpConstant.Code.C400, "Exception while getting repository connection");
	        }
	        cstmt = (OracleCallableStatement)conn.prepareCall(query);
	        for(int i=0;i<params.length; i++)
	        {
	            if (params[i] instanceof Integer)
	                cstmt.setInt(i+1,(Integer)params[i]);
	            else if (params[i] instanceof java.util.Date)
	                cstmt.setDATE(i+1,new oracle.sql.DATE(new Timestamp(((java.util.Date)params[i]).getTime())));
	            else
	            {
	                if(params[i] == null)
	                    params[i] = "";
	                cstmt.setString(i+1,params[i].toString());
	            }
	        }
	        
	        // The output positions are fixed no matter how many inputs were bound; 7 and 8 are
	        // date tables and 9 is an integer table.
	        cstmt.registerOutParameter(7,oracle.jdbc.OracleTypes.ARRAY,"MGMT_DATE_TABLE");
            cstmt.registerOutParameter(8,oracle.jdbc.OracleTypes.ARRAY,"MGMT_DATE_TABLE");
            cstmt.registerOutParameter(9,oracle.jdbc.OracleTypes.ARRAY,"MGMT_INTEGER_TABLE");
            cstmt.execute();
            ARRAY startDateTbl = cstmt.getARRAY(7);
            ARRAY endDateTbl = cstmt.getARRAY(8);
            ARRAY availPointsTbl = cstmt.getARRAY(9);
            // A LinkedHashMap keeps the three arrays in insertion order under the keys that
            // populateEMMetricRangeData reads back.
            results.put("startTime", startDateTbl);
            results.put("endTime", endDateTbl);
            results.put("availability", availPointsTbl);
		} catch (SQLException e) {
			// Any SQL failure during prepare, bind or execute becomes a 400 with the cause
			// attached; the statement is still closed in finally.
			throw new RestServletException(HttpConstant.Code.C400, "SQLException while getting repository connection",e);
		} finally {
            JDBCUtil.close(cstmt);
        }
        return results;
    	
    }
    
	
    /**
     * The three arrays are treated as parallel, with one row per index of the start-time array.
     * Each row gets "Start time", "End time" and "value" entries, in that order.
     */
    protected void populateEMMetricRangeData() throws RestServletException {
    	List<JsonObject> translateds = new ArrayList<JsonObject>();
    	try {
    		Map<String,ARRAY> result = callAvailabilityProcedure(m_query,m_params,3); //THREE OUT PARAMS FOR AVAILABILITY
    		
			ARRAY arrStartTime = result.get("startTime");
	    	ARRAY arrEndTime = result.get("endTime");
	    	ARRAY arrAvailability = result.get("availability");
			
	    	
			Object objStartTime = null;
			Object objEndTime = null;
			Object objAvail = null;
			try {
				objStartTime = arrStartTime.getArray();
				objEndTime = arrEndTime.getArray();
				objAvail = arrAvailability.getArray();
				
			} catch (SQLException exception) {
				throw new RestServletException(HttpConstant.Code.C400, "Exception while getting range data for AvaialabilityCustomMetric "+exception);
			}
			// These casts require the date tables to arrive as Timestamp arrays and the integer
			// table as BigDecimal values.
			java.sql.Timestamp[] startTime = (java.sql.Timestamp[]) objStartTime;
			java.sql.Timestamp[] endTime = (java.sql.Timestamp[])objEndTime;
			BigDecimal[] availability = (BigDecimal[])objAvail;
			for (int i=0; i<startTime.length; i++) {
				Map<String, Object> translated = new LinkedHashMap<String, Object>();
				List<Object[]> availabilityTime = new ArrayList<Object[]>();
				// Runs one conversion query per period, so n periods cost n extra repository round
				// trips; only the first returned row is read.
				Object[] params = {startTime[i], endTime[i],targetGuid};
				availabilityTime = Metric.ExecuteQuery
					(	context,
						TIME_TARGET_TO_UTC,
						params );
				// A requested zone different from the default zone ID is formatted in that zone;
				// otherwise the GMT values are written as UTC strings. A null timeZone counts as
				// different unless the default ID is also null.
				if (!Objects.equals(timeZone, RestHelper.getDefaultZoneID())) {
					translated.put("Start time", RestHelper.formatUTCDateToRequestTimezone((java.util.Date)availabilityTime.get(0)[0],timeZone ));
					translated.put("End time", RestHelper.formatUTCDateToRequestTimezone((java.util.Date)availabilityTime.get(0)[1],timeZone ));
				}
				else {
					translated.put("Start time", RestHelper.formateUtcDateToUtcString((java.util.Date)availabilityTime.get(0)[0]));
					translated.put("End time", RestHelper.formateUtcDateToUtcString((java.util.Date)availabilityTime.get(0)[1]));
				}
					// The value is the raw availability number at the same index as its period.
					translated.put("value", availability[i]);
				translateds.add(JsonMaker.constructJsonObject(translated));
			}
		} catch (RestServletException exception) {
			// Failures from the procedure call, the array reads and the conversion queries are
			// re-wrapped as 400, with the metric name added to the message.
			throw new RestServletException(HttpConstant.Code.C400, "Exception while getting range data for metric " + this.getAttributeValue(Metric.NAME),exception);
		}
	      // VALUES is replaced only after every row is built; a failure partway leaves the
	      // previous value in place.
	      this.setAttribute(Metric.VALUES, translateds);
	}
}
