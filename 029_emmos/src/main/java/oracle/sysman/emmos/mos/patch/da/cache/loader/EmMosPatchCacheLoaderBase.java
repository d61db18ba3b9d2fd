package oracle.sysman.emmos.mos.patch.da.cache.loader;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.mos.fwk.cache.AbstractCacheLoader;
import oracle.mos.fwk.cache.CacheLoaderException;
import oracle.sql.OPAQUE;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.xdb.XMLType;

/**
 * Base for the ARU metadata loaders: each subclass runs one query that returns a single XML
 * document and unmarshals it.
 */
public abstract class EmMosPatchCacheLoaderBase extends AbstractCacheLoader {
	private static final Logger LOGGER = Logger.getLogger(EmMosPatchCacheLoaderBase.class);

	/**
	 * Runs the given XML-producing query and returns its result as a string.
	 * Falls back to a private connection when the execution context has none.
	 * @throws CacheLoaderException 
	 */
	protected String getObjects(String metadata, String sql) throws CacheLoaderException {
		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.info("***PATCH*** Load metadata: "+ metadata, new Object[0]);
		}
		String XML = null;
		Connection conn = null;
		try {
			EMExecutionContext ctxt = EMExecutionContext.getExecutionContext();
			// The context connection is used when present; otherwise a private one is taken.
			// Either way it is closed in the finally block.
			conn = ctxt.getConnection();
			if(conn == null) {
				ConnectionService connSvc = ConnectionService.getInstance();
				conn = connSvc.getPrivateConnection();
			}
			// A null result here means the query read no row; an SQLException is logged by the
			// inner method and rethrown.
			XML = getAruSQLData(conn,sql);
			if (LOGGER.isLoggable(Level.INFO)) {
				LOGGER.info("***PATCH*** Metadata load succeeded:"+ metadata, new Object[0]);
			}
		} catch (SQLException se) {
			throw new CacheLoaderException(CacheLoaderException.Code.DataNotAvailable,
	    			"***PATCH*** IOException - Can't obtain metadata for: " + metadata, se);
		} catch (Exception e) {
			throw new CacheLoaderException(CacheLoaderException.Code.DataNotAvailable,
	    			"***PATCH*** IOException - Can't obtain metadata for: " + metadata, e);
		} finally {
			if(conn!=null) {
				JDBCUtil.close(conn);
			}
		}
		return XML;
	}
	
	/**
	 * get AruSQL data
	 * @param pConn
	 * @param pQuery
	 * @return
	 * @throws Exception
	 */
	private String getAruSQLData(Connection pConn, String pQuery) throws Exception
	{
	  return getAruSQLData(pConn, pQuery, null);
	}
	
	/**
	* Executes the query with the optional string binds and returns the XML of the last row,
	* or null when nothing was read.
	* @param pConn
	* @param reconcileDataTableQry
	* @param sqlParams
	* @return
	 * @throws CacheLoaderException 
	*/ 
	private String getAruSQLData(Connection pConn, String reconcileDataTableQry, String[] sqlParams) throws CacheLoaderException
	{
		
	  OraclePreparedStatement ps = null;
	  OracleResultSet rs = null;
	  // Stays null when the query returns no rows, so callers must be ready for a null string.
	  String xml = null;
	  XMLType xmlType = null;
	  
	  try
	  {
	    ps = (OraclePreparedStatement)pConn.prepareStatement(reconcileDataTableQry);
	    if (sqlParams != null)
	    {
	      // JDBC bind positions start at 1, so bind n takes sqlParams[n - 1].
	      for (int nBinds = 1; nBinds <= sqlParams.length; nBinds++)
	      {
	        ps.setString(nBinds, sqlParams[(nBinds - 1)]);
	      }
	    }
	    rs = (OracleResultSet)ps.executeQuery();
	    OPAQUE opq = null;
	    // Each row overwrites xml, so only the last row is kept. The queries used here aggregate
	    // into one row.
	    while (rs.next())
	    {
	      opq = rs.getOPAQUE(1);
	      xmlType = XMLType.createXML(opq);
	      xml = xmlType.getStringVal();
	      // Each XMLType is closed as soon as it is read. It is cleared so the finally block does
	      // not close it a second time.
	      xmlType.close();
	      xmlType = null;
	    }
	    rs.close();
	    ps.close();
	  }
	  catch (SQLException e)
	  {
	    String methodName = "getAruSQLData() : " + e.getMessage();
	    LOGGER.severe(methodName,e);
	    throw new CacheLoaderException(CacheLoaderException.Code.DataNotAvailable, methodName, e);
	  }
	  finally
	  {
	    // Set only when an exception stopped a row between creating the XMLType and closing it.
	    if (xmlType != null) {
	      xmlType.close();
	    }
	    JDBCUtil.close(ps, rs);
	  }
	  return xml;
	}
	
}
