/*
 * Converts a target's name, type, host and home into a database struct of SQL_TYPE, and binds an
 * array of such targets to a statement parameter as an ARRAY_SQL_TYPE collection. setTargets first
 * adds this class to the connection's type map, then builds the collection from the array, with
 * each element passing through toDatum.
 */
package oracle.sysman.emmos.mos.config.da;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.driver.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.CustomDatum;
import oracle.sql.Datum;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

public class CCRTarget implements CustomDatum {
	private String m_targetName;
	private String m_targetType;
	private String m_hostName;
	private String m_oracleHome;

	private static String SQL_TYPE = "SYSMAN.MGMT_MOS_CCR_TARGET";
	private static String ARRAY_SQL_TYPE = "SYSMAN.MGMT_MOS_CCR_TARGETS";
	
	public CCRTarget(String name, String type, String host, String home) {
		m_targetName = name;
		m_targetType = type;
		m_hostName = host;
		m_oracleHome = home;
	}

	public Datum toDatum(OracleConnection c) throws SQLException {
		StructDescriptor  sd = StructDescriptor.createDescriptor(CCRTarget.SQL_TYPE, c);
		// The attributes are positional, so this order must match the order of the attributes in
		// SQL_TYPE.
		Object [] attributes = {m_targetName, m_targetType, m_hostName, m_oracleHome};
		return new STRUCT(sd, c, attributes);
	}
	
	public static void setTargets(Connection conn, OraclePreparedStatement ps, int index, CCRTarget[] targetArray) 
	throws SQLException {
	  // A null or zero-length array binds SQL NULL instead of an empty collection.
	  if (targetArray != null && targetArray.length > 0) {
		// Get the type map
		Map map = conn.getTypeMap();
			
		// Map the struct type SQL_TYPE to this class
		map.put(CCRTarget.SQL_TYPE, CCRTarget.class.getName());
			
		// Apply the updated type map to the connection
		conn.setTypeMap(map);
		
		// Create an array descriptor for the ARRAY_SQL_TYPE collection type
		ArrayDescriptor arrayDescriptor =
		  ArrayDescriptor.createDescriptor(CCRTarget.ARRAY_SQL_TYPE, conn);

		// Create the array and bind it
		ARRAY sqlArray = new ARRAY(arrayDescriptor, conn, targetArray);
	  
	    ps.setArray(index, sqlArray);
      } else {
	    // The collection type name is passed so the NULL is typed as ARRAY_SQL_TYPE.
	    ps.setNull(index, oracle.jdbc.OracleTypes.ARRAY, ARRAY_SQL_TYPE);
      } 
    }
}
