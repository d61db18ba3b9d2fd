/*
 * Adapts a driver result set and its statement to GenericResultSet. next and each column getter
 * forward to the result set held in the inherited dataSource. Column indexes pass straight
 * through, so they follow JDBC's 1-based numbering. close releases the statement and the result
 * set together, so callers need only this one call.
 */
package oracle.sysman.ha.gds.ui.webservice.dao;

import java.sql.Date;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class SQLResultSet extends GenericResultSet {

	public SQLResultSet(OracleResultSet rset, OraclePreparedStatement pstmt) {
		super(rset, pstmt);
	}

	@Override
	public boolean next() throws Exception {
		return ((OracleResultSet)dataSource).next();
	}

	@Override
	public String getString(int colIndex) throws Exception {
		return ((OracleResultSet)dataSource).getString(colIndex);
	}

	@Override
	public int getInt(int colIndex) throws Exception {
		return ((OracleResultSet)dataSource).getInt(colIndex);
	}
	
	@Override
	public float getFloat(int colIndex) throws Exception {
		return ((OracleResultSet)dataSource).getFloat(colIndex);
	}

	@Override
	public long getLong(int colIndex) throws Exception {
		return ((OracleResultSet)dataSource).getLong(colIndex);
	}

	@Override
	public Date getDate(int colIndex) throws Exception {
		return ((OracleResultSet)dataSource).getDate(colIndex);
	}

	@Override
	public boolean isClosed() throws Exception {
		return ((OracleResultSet)dataSource).isClosed();
	}

	@Override
	public void close() {
		// Closes the statement and the result set in one call; the connection stays open.
		JDBCUtil.close((OraclePreparedStatement)pstmt, (OracleResultSet)dataSource);
	}

}
