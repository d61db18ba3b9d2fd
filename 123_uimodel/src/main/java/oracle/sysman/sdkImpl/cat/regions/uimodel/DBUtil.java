/*
 * Runs Oracle SQL through an ADF DBTransaction and fills a CbaItem from a view object. getCurrency
 * and getSysdateUtc each pass a fixed query to getSingleResultSql. getSingleResultSql and
 * executeUpdate both create a prepared statement, bind positional values through setParameters,
 * run it, and close it in finally. Timestamps and SQL dates are bound with a UTC calendar. Any SQL
 * failure is logged and rethrown as EMSystemException.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import oracle.jbo.Row;
import oracle.jbo.domain.Date;
import oracle.jbo.server.DBTransaction;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaItem;

/**
 * DBUtil is a DB util class.
 */
public class DBUtil {
    private static final Logger s_log = Logger.getLogger(DBUtil.class);
    
    // SQL
    private static final String GET_SYSDATE_UTC = "SELECT EMCT_GLOBAL.SYSDATE_UTC FROM DUAL";
    private static final String CURRENCY_SQL = "SELECT parameter_value FROM emct_source_type_param_values WHERE source_type = 'cat' AND parameter = 'currency_unit' "; 

    /**
     * When an element of the params array equals one of these markers, it is bound as SQL NULL
     * with the paired JDBC type. For example, NullValue.LONG binds a NULL BIGINT, because a bare
     * null carries no type to pass to setNull.
     */
    public enum NullValue {
        INTEGER(Types.INTEGER),
        LONG(Types.BIGINT),
        FLOAT(Types.REAL),
        DOUBLE(Types.DOUBLE),
        BIGDECIMAL(Types.NUMERIC),
        STRING(Types.VARCHAR),
        TIMESTAMP(Types.TIMESTAMP);
        
        private int sqlType;
        private NullValue(int sqlType) {
            this.sqlType = sqlType;
        }
        
        public int getSqlType() {
            return sqlType;
        }
    }

    /**
     * The constructor is private, so the class is used only through its static methods.
     */
    private DBUtil() {
    }

    /*
     * Get Currency unit.
     */
    public static String getCurrency(DBTransaction tx) {
        // The query has no bind values, and the result is the first column of the first row. It is
        // null when no row matches, and any extra rows are ignored.
        return (String) getSingleResultSql(tx, CURRENCY_SQL, null);
    }

    // Get sysdate UTC server time zone domain date value
    public static Date getCurrentUTCDomainDate(DBTransaction tx) {
        Timestamp ts = getSysdateUtc(tx);
        // The UTC timestamp from the database is wrapped in the ADF Date domain type so it can be
        // set on view and entity attributes.
        Date domainDate = new Date(ts);
        return domainDate;
    }

    // Get sysdate UTC in timestamp
    public static Timestamp getSysdateUtc(DBTransaction tx) {
        return (Timestamp) getSingleResultSql(tx, GET_SYSDATE_UTC, null);
    }
    
    /**
     * The method returns only the first column of the first row, or null when the query yields no
     * rows. Any exception, from binding or from execution, is logged with its stack trace. It is
     * then rethrown as an unchecked EMSystemException that carries the original message.
     */
    public static Object getSingleResultSql(DBTransaction tx, String sql, Object[] params) {
        Object val = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        
        try {
            stmt = tx.createPreparedStatement(sql,0);
            setParameters(stmt, params);
            rs = stmt.executeQuery();
            if (rs.next()) {
                val = rs.getObject(1);
            }
        } catch (Exception ex) {
            s_log.severe("Error while executing SQL", ex);
            LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
            throw new EMSystemException(MessageType.ERROR, lm, null);
        } finally {
            // The result set is closed before its statement. Failures while closing are swallowed
            // so they cannot mask the returned value or the exception already in flight.
            if(rs != null) {
                try {
                    rs.close();
                } catch (Exception e) {}
            }
            if(stmt != null) {
                try {
                    stmt.close();
                } catch (Exception e) {}
            }
        }
        return val;
    }

    /**
     * The method returns the JDBC update count, for example 3 when an UPDATE changes three rows.
     * Failures are handled the same way as in getSingleResultSql.
     */
    public static int executeUpdate(DBTransaction tx, String sql, Object[] params) {
        int rowsAffected = 0;
        PreparedStatement stmt = null;
        
        try {
            stmt = tx.createPreparedStatement(sql,0);
            setParameters(stmt, params);
            rowsAffected = stmt.executeUpdate();
        } catch (Exception ex) {
            s_log.severe("Error while executing SQL", ex);
            LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
            throw new EMSystemException(MessageType.ERROR, lm, null);
        } finally {
            if(stmt != null) {
                try {
                    stmt.close();
                } catch (Exception e) {}
            }
        }
        
        return rowsAffected;
    }


    // Set the parameters in sql
    private static void setParameters(PreparedStatement stmt, Object[] params) throws SQLException{
        // A null params array leaves the statement without bind values, which suits SQL with no
        // placeholders.
        if(params == null ) {
            return;
        } 
                
        // Use UTC time zone Calendar to process the date/Timestamp.
        Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), NLSUtil.getClientLocale());

        // JDBC placeholders are 1-based, so params[0] binds to placeholder 1 and params[i] binds
        // to i+1.
        for(int i = 0 ; i < params.length; i++) {
          boolean isNull = false;
          // The NullValue markers are checked before the type dispatch, so a marker is never
          // treated as an ordinary value.
          for(NullValue nvl : NullValue.values()) {
            if(params[i].equals(nvl)) {
              stmt.setNull(i+1, nvl.getSqlType());
              isNull = true;  
              break;
            }
          }

          if(!isNull) {
            // Only Integer, Long, BigDecimal, String, Timestamp and java.sql.Date are bound. Any
            // other type, such as Double, is logged by its index and its placeholder is left
            // unset.
            if(params[i] instanceof Integer) {
                 stmt.setInt(i+1, (Integer) params[i]);
            } else if(params[i] instanceof Long) {
                 stmt.setLong(i+1, (Long) params[i]);
            } else if(params[i] instanceof BigDecimal) {
                 stmt.setBigDecimal(i+1, (BigDecimal) params[i]);
            } else if(params[i] instanceof String) {
                stmt.setString(i+1, (String) params[i]);
            } else if(params[i] instanceof Timestamp) {
               stmt.setTimestamp(i+1, (Timestamp) params[i], cal);
            } else if(params[i] instanceof java.sql.Date) {
               stmt.setDate(i+1, (java.sql.Date)params[i], cal);
            } else {
                s_log.warning("Unknown data type. The param value [" + i +"] cannot be set.");
            }
          }
        }                    
    }
    
    /**
     * The view object is filtered to one item through the named criteria and the p_item_id bind
     * value. Every returned row's attributes are copied onto the same CbaItem, so the last row
     * wins. If no row returns, or the query throws, the item holds only its id, because the error
     * is logged and not rethrown.
     */
    public static CbaItem loadCbaItem(Integer itemId, ViewObjectImpl itemQuerInfoVO) {
        //top level query
        itemQuerInfoVO.setNamedWhereClauseParam("p_item_id", itemId);
        itemQuerInfoVO.setApplyViewCriteriaName("oneItemQueryInfoVOCriteria");
        Row row = null;
          
        CbaItem item = new CbaItem();
        item.setItemId(itemId);
            
        try {
            itemQuerInfoVO.executeQuery();
            while (itemQuerInfoVO != null && itemQuerInfoVO.hasNext()) {
                row = itemQuerInfoVO.next();
                    item.setItemName((String) row.getAttribute("ItemName"));
                    item.setEntityType((String) row.getAttribute("EntityType"));
                    item.setEmEntityType((String) row.getAttribute("EmEntityType"));
                    item.setItemDisplayName((String) row.getAttribute("ItemNlsName"));
                    item.setUnit((String) row.getAttribute("UnitNlsName"));
                    item.setDescription((String) row.getAttribute("DescriptionNls"));
                    item.setMetricGroupLabel((String) row.getAttribute("MetricGroupNlsName"));
                    item.setMetricColumnLabel((String) row.getAttribute("MetricColNlsName"));
                    item.setIsUserDefined((Integer) row.getAttribute("IsUserDefined"));
                    item.setIsChargeable((Integer) row.getAttribute("IsChargeable"));
                    item.setStatus((Integer) row.getAttribute("Status"));
            }
        } catch (Exception e) {
            s_log.severe("Get item meta data error", e);
        }
        // The criteria are cleared and the query is run again, so the shared view object is not
        // left filtered to this one item.
        itemQuerInfoVO.setApplyViewCriteriaNames(null);
        itemQuerInfoVO.executeQuery();
        return item;
    }
    
    // Set date column value as UTC value
    public static void setDateAsUTCValue(int index, java.sql.Date date, PreparedStatement st) throws SQLException{
      // Locale.US has no effect on the time zone, so the date is still stored as its UTC value.
      Calendar cal =  new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.US);
      st.setDate(index, date, cal);
    }
}
