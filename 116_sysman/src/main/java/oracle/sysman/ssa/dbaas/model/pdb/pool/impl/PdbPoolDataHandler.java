package oracle.sysman.ssa.dbaas.model.pdb.pool.impl;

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

/**
 * Pool data handler to implement pool specific functionality.
 */
public class PdbPoolDataHandler implements SsaDbaasPoolDataHandler {
  /**
   * Query to fetch all the pool constraints.
   */
  private static final String FETCH_CONSTRAINTS =
     "{? = call ssa_pdbaas.fetch_pool_constraints}";
 
  /**
   * Map of constraint names to constraint IDs. 
   */
  private Map<String, BigDecimal> constraintNameIdMap = null;

  /**
   * Map of constraint IDs to constraint names. 
   */
  private Map<BigDecimal, String> constraintIdNameMap = null;

  /**
   * Populates the constraint maps from the pool constraints fetched from
   * the repository.
   *
   * @param conn The JDBC connection.
   *
   * @exception SQLException when database exception occurs.
   */
   private void initializeConstraintMaps(Connection conn) 
                                               throws SQLException {
     CallableStatement cStmt = null;
     ResultSet rs = null;
     try {
       cStmt = conn.prepareCall(FETCH_CONSTRAINTS);
       // The out parameter at index 1 receives a ref cursor holding CONSTRAINT_NAME and
       // CONSTRAINT_ID columns.
       cStmt.clearParameters();
       cStmt.registerOutParameter(1, OracleTypes.CURSOR);
       cStmt.execute();

       rs = (ResultSet) cStmt.getObject(1);
       // If the cursor is null both maps stay null, so each getter retries the call on its next
       // use.
       if (rs != null) {
         Map<String, BigDecimal> nameIdMap = new HashMap<String, BigDecimal>();
         Map<BigDecimal, String> idNameMap = new HashMap<BigDecimal, String>();
         // Both maps are filled from the same rows; a duplicate name or ID keeps only its last
         // row, so the two maps can then disagree.
         while (rs.next()) {
           nameIdMap.
                  put(rs.getString("CONSTRAINT_NAME"),
                      rs.getBigDecimal("CONSTRAINT_ID"));
           idNameMap.
                  put(rs.getBigDecimal("CONSTRAINT_ID"),
                      rs.getString("CONSTRAINT_NAME"));
         }
         constraintNameIdMap = nameIdMap;
         constraintIdNameMap = idNameMap;
       }
     } finally {
       JDBCUtil.close(cStmt, rs);
     }
   }

  /**
  * Returns the constraint IDs, loading them on first use.
  *
  * @param conn The JDBC connection.
  *
  * @return A map of constraint names mapped to the constraint IDs.
  *
  * @exception SQLException when database exception occurs.
  */
  public Map<String, BigDecimal> getConstraintIds(Connection conn) 
                                                throws SQLException {
    // Loaded once per instance; later calls ignore the connection passed in. The lazy load is not
    // synchronized.
    if (constraintNameIdMap == null) initializeConstraintMaps(conn);
    return constraintNameIdMap;
  }

  /**
  * Returns the constraint names, loading them on first use.
  *
  * @param conn The JDBC connection.
  *
  * @return A map of constraint IDs mapped to the constraint names.
  *
  * @exception SQLException when database exception occurs.
  */
  public Map<BigDecimal, String> getConstraintNames(Connection conn) 
                                                 throws SQLException {
    if (constraintIdNameMap == null) initializeConstraintMaps(conn);
    return constraintIdNameMap;
  }
}
