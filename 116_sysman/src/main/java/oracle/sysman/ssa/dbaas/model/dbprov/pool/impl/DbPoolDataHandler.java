/*
 * Loads the pool constraint catalogue from the ssa_dbaas.fetch_pool_constraints stored function,
 * which returns a cursor of constraint names and IDs. The catalogue is cached per instance in two
 * maps, one keyed by name and one by ID. Each getter queries only on its first call and returns
 * its cached map after that. The two caches fill independently, so using both getters runs the
 * function twice.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.pool.impl;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.ssa.dbaas.model.common.pool.api.SsaDbaasPoolDataHandler;

public class DbPoolDataHandler implements SsaDbaasPoolDataHandler
{
  
  private Map<String,BigDecimal> constraintNameIdMap = null;
  private Map<BigDecimal,String> constraintIdNameMap = null;
  
  private static final String FETCH_CONSTRAINTS =  "{? = call ssa_dbaas.fetch_pool_constraints}";
  
  
  @Override
  public Map<String, BigDecimal> getConstraintIds(Connection conn)  throws SQLException
  { 
    // If the cursor comes back null, the map stays null and null is returned, so a later call
    // queries again.
    if (constraintNameIdMap == null)
    {
      CallableStatement cStmt = null;
      ResultSet rs = null;
      try
      {
        cStmt = conn.prepareCall (FETCH_CONSTRAINTS);
        cStmt.clearParameters ();
        // The function's return value is bound as an Oracle REF CURSOR and read back as a
        // ResultSet.
        cStmt.registerOutParameter (1, OracleTypes.CURSOR);
        cStmt.execute ();
        rs = (ResultSet) cStmt.getObject (1);
        if (rs != null)
        {
          this.constraintNameIdMap = new HashMap<String, BigDecimal>();
          while (rs.next ())
          { 
            // A name repeated in the cursor keeps the ID of its last row.
            this.constraintNameIdMap.put(rs.getString ("CONSTRAINT_NAME"), rs.getBigDecimal ("CONSTRAINT_ID")); 
          }
        }
      }
      finally
      {
        JDBCUtil.close (cStmt, rs);
      }
    }
    return this.constraintNameIdMap;
  }

 	/**
 	 * Returns info on pool constraints
 	 * @return
 	 * @throws SQLException 
 	 */
 	@Override
  public Map<BigDecimal, String> getConstraintNames(Connection conn) throws SQLException
 	{
 		if (constraintIdNameMap == null)
 		{
 			CallableStatement cStmt = null;
 			ResultSet rs = null;
 			try
 			{
 				cStmt = conn.prepareCall (FETCH_CONSTRAINTS);
 				cStmt.clearParameters ();
 				cStmt.registerOutParameter (1, OracleTypes.CURSOR);
 				cStmt.execute ();
 				rs = (ResultSet) cStmt.getObject (1);
 				if (rs != null)
 				{
 					constraintIdNameMap = new HashMap<BigDecimal, String>();
 					while (rs.next ())
 					{
 						// An ID repeated in the cursor keeps the name of its last row.
 						constraintIdNameMap.put(rs.getBigDecimal ("CONSTRAINT_ID"), rs.getString ("CONSTRAINT_NAME")); 
 					}
 				}
 			} 
 			finally
 			{
 				JDBCUtil.close (cStmt, rs);
 			}
 		}
 		return constraintIdNameMap;
 		
 	}
}
