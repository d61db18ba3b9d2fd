/*
 * Caches the pool constraint name and ID mapping read from the ssa_schaas.fetch_pool_constraints
 * function, which returns a cursor of CONSTRAINT_NAME and CONSTRAINT_ID rows. Each direction has
 * its own lazily filled map, so the function runs once per map, on the first request for that map.
 */
package oracle.sysman.ssa.dbaas.model.sch.pool.impl;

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

public class SchPoolDataHandler implements
	SsaDbaasPoolDataHandler
{
	private Map<String, BigDecimal> constraintNameIdMap;

	private Map<BigDecimal, String> constraintIdNameMap;
    
    private static final String FETCH_CONSTRAINTS = "{? = call ssa_schaas.fetch_pool_constraints}";

	@Override
	public Map<String, BigDecimal> getConstraintIds(Connection conn)
		throws SQLException
	{
		// Once filled, the map is returned for the life of this instance, whatever connection is
		// passed later.
		if (constraintNameIdMap == null) {
			CallableStatement cStmt = null;
			ResultSet rs = null;
			try {
                cStmt = conn.prepareCall(FETCH_CONSTRAINTS);
                cStmt.clearParameters();
                cStmt.registerOutParameter(1, OracleTypes.CURSOR);
                cStmt.execute();
                rs = (ResultSet)cStmt.getObject(1);
                // If the cursor is null the map stays null, the call returns null, and the next
                // call queries again.
                if (rs != null) {
                    constraintNameIdMap = new HashMap<String,BigDecimal>();
                    while(rs.next()) {
                            // A name appearing twice keeps the ID from its last row.
                            constraintNameIdMap.put(rs.getString("CONSTRAINT_NAME"),rs.getBigDecimal("CONSTRAINT_ID"));
                    }
                }
			}
			finally {
				JDBCUtil.close(cStmt, rs);
			}
		}

		return constraintNameIdMap;
	}

	@Override
	public Map<BigDecimal, String> getConstraintNames(Connection conn)
		throws SQLException
	{
		if (constraintIdNameMap == null) {
			CallableStatement cStmt = null;
			ResultSet rs = null;
			try {
                cStmt = conn.prepareCall(FETCH_CONSTRAINTS);
                cStmt.clearParameters();
                cStmt.registerOutParameter(1, OracleTypes.CURSOR);
                cStmt.execute();
                rs = (ResultSet)cStmt.getObject(1);
                if (rs != null) {
                    constraintIdNameMap = new HashMap<BigDecimal,String>();
                    while (rs.next()) {
                        // An ID appearing twice keeps the name from its last row.
                        constraintIdNameMap.put(rs.getBigDecimal("CONSTRAINT_ID"),rs.getString("CONSTRAINT_NAME"));
                    }
                }
			}
			finally {
				JDBCUtil.close(cStmt, rs);
			}

		}

		return constraintIdNameMap;
	}
}
