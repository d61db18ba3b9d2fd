/*
 * Manages WebLogic JDBC data sources for a domain target through the inherited remote command
 * helpers. Create, update and delete submit a named operation and return the long that the submit
 * helper yields. Fetch, driver listing and data source tests execute an operation and parse the
 * XML contents it returns. Connection tests can also run locally over plain JDBC. Data source
 * lists are converted to and from ValueHolder trees of "key=value" strings.
 */
package oracle.sysman.emas.mwc.wlaas.model.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueType;
import oracle.sysman.emSDK.core.sec.credstore.types.db.DBCreds;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.mwc.wlaas.model.exception.AdminServerUnavailableException;
import oracle.sysman.fmw.provcommon.model.util.RemoteDatabaseConnectionHelper;
import oracle.xml.parser.v2.XMLDocument;

public class DataSourceUtil extends BaseUtil {
	/**
	 * Only the three-argument testDBConnection writes to this logger, logging a warning when its
	 * connection attempt fails.
	 */
	private static Logger s_log = Logger.getLogger(DataSourceUtil.class);
	
	/**
	 * Checks the admin server first, so a down server fails fast before any encoding. The data
	 * source is serialized to XML, encoded, and sent as the single extra parameter of "create-ds".
	 */
	public static long submitCreateDataSourceRequest(String serviceName, String wlsDomainTargetName, DataSourceInfo dsInfo, OracleConnection conn) throws Exception {
		if(WlaasUtil.isAdminServerDownUsingDomainName(wlsDomainTargetName, conn)) {
			throw new AdminServerUnavailableException();
		}
		try {
			String operation = "create-ds";
			String input = encodeArgumentsParam(dsInfo.toXmlString());
			List<String> extraParams = new ArrayList();
			extraParams.add(input);
			return submitWLSCommandJobRequest(wlsDomainTargetName, operation, extraParams, conn, serviceName);
		}catch(Exception e) {
			// Rethrown unchanged, so callers see the original exception type.
			throw e;
		}
	}
	
	/**
	 * Has no admin-server check. The vendor is the only parameter. Null contents give an empty
	 * list. Otherwise each "driver-info" element becomes one map.
	 */
	public static List<Map<String, Object>> getDatabaseDrivers(String wlsDomainTargetName, String dbVendor,OracleConnection conn, String serviceName) throws Exception {
		try {
			String operation = "get-datatabse-drivers";
			
			List<String> extraParams = new ArrayList();
			extraParams.add(dbVendor);
			WLSJobUtil.JobResult result = executeRemoteWLSCommand(wlsDomainTargetName, operation, extraParams, null, conn, serviceName);
			if(result.getContents() == null) {
				return new ArrayList();
			}
			XMLDocument resultXmlDocument = new XMLDocument();
			List<Map<String, Object>> infos =WLSJobUtil.parseXMLToListMap(resultXmlDocument,result.getContents(), "driver-info");
			return infos;
		}catch(Exception e) {
			throw e;
		}
	}

    /**
     *
     * @param wlsDomainTargetName
     * @param dsInfo
     * @param conn
     * @param serviceName
     * @return returns null if its a success.
     * @throws Exception
     */
	public static String testDBConnection(String wlsDomainTargetName, DataSourceInfo dsInfo, OracleConnection conn, String serviceName) throws Exception {
        // An empty password returns the localized error at once, before any remote call is made.
        if(isNullOrEmpty(dsInfo.getDbPassword())) {
            return ModelMsgUtil.getResourceString("WLAAS_DATABASE_PASSWORD_EMPTY_ERROR");
        }
		try {
			String operation = "test-db-connection";
			String input = encodeArgumentsParam(dsInfo.toXmlString());
			// The encoded XML goes in the input argument rather than the extra-parameter list,
			// unlike create and update.
			WLSJobUtil.JobResult result = executeRemoteWLSCommand(wlsDomainTargetName, operation, null, input, conn, serviceName);
			return result.getMessage();
		}catch(Exception e) {
            //try local execution of test db connection.
            try {
                // When the remote test fails, its result is replaced by a local JDBC test. The
                // local method turns most failures into returned messages, so the original remote
                // exception propagates only if the local attempt itself throws.
                return testDBConnectionLocal(dsInfo);
            } catch (Exception ex) {
                //do nothing throw original exception.
            }
			throw e;
        }
	}

    /**
     * Loads the driver class named by dsInfo, connects, and probes with a trivial query. It
     * returns null on success and an error message otherwise. Any exception inside the try becomes
     * the returned string: its message, or toString when the message is null.
     */
    public static String testDBConnectionLocal(DataSourceInfo dsInfo) throws Exception {
        if(isNullOrEmpty(dsInfo.getDbPassword())) {
            return ModelMsgUtil.getResourceString("WLAAS_DATABASE_PASSWORD_EMPTY_ERROR");
        }
        Connection conn = null;

        Statement stmt1 = null;

        try {
            // The user comes from the "user" entry of the properties map, not from getDbUserName.
            // A missing entry is null, which makes Properties.put throw NullPointerException; that
            // exception is then returned as its toString text.
            String user = (String) dsInfo.getProperties().get("user");
            Properties properties = new Properties();
            properties.put("user", user);
            properties.put("password", dsInfo.getDbPassword());
            //Register driver at runtime
            Class.forName(dsInfo.getDriverClass());
            conn = DriverManager.getConnection(dsInfo.getDbUrl(), properties );
            stmt1 = conn.createStatement();
            String sqlString = "SELECT 1 FROM DUAL";
            ResultSet rs1 = stmt1.executeQuery(sqlString);
            // Only whether the query executes matters, so the result set is closed without being
            // read.
            rs1.close();
        } catch (Exception e) {
            return e.getMessage() != null ? e.getMessage() : e.toString();
        }
        finally
        {
            //finally block used to close resources
            if(stmt1!=null)
            {
                // If closing the statement fails, the connection is still closed before the
                // statement's error is reported.
                try
                {
                    stmt1.close();
                }
                catch(Exception e)
                {
                    try
                    {
                        if(conn!=null)
                            conn.close();
                    }
                    catch(Exception ex)
                    {
                        //do nothing, report the statement error.
                    }
                    // A return inside finally overrides whatever the try or catch returned,
                    // including a success null or an earlier error message.
                    return e.getMessage();
                }
            }
            if(conn!=null)
            {
                try
                {
                    conn.close();
                }
                catch(Exception e)
                {
                    // Likewise replaces any earlier result with the connection-close error.
                    return e.getMessage();
                }
            }
        }
        return null;
    }

    /**
     *
     * @param userName
     * @param dbUrl
     * @param schemaPassword
     * @return null if the connection succeeds, an error message otherwise
     * @throws Exception
     */
    public static String testDBConnection(String userName, String dbUrl, String schemaPassword) throws Exception {
        // Same empty-password short-circuit as the other tests. The connection is opened through
        // RemoteDatabaseConnectionHelper rather than DriverManager.
        if(isNullOrEmpty(schemaPassword)) {
            return ModelMsgUtil.getResourceString("WLAAS_DATABASE_PASSWORD_EMPTY_ERROR");
        }
        // Credentials are wrapped with the "NORMAL" role.
        DBCreds dbCred = DBCreds.createDBCreds(userName, schemaPassword, "NORMAL" );
        RemoteDatabaseConnectionHelper rConnHelper = new RemoteDatabaseConnectionHelper(null, null, null);
        Connection rConn = null;
        try {
            // A non-null connection counts as success. A null one returns a fixed English message
            // rather than a localized one.
            rConn = rConnHelper.createConnection(dbUrl, dbCred);
            //connection success!
            if(rConn != null)
                return null;
            else
                return "Test DB Connection failed.";
        } catch (SQLException se) {
            s_log.warning("Exception in testing database connection.", se);
            // SQL failures map to the localized database URL error. Other exceptions return their
            // own message. Both are logged.
            return ModelMsgUtil.getResourceString("WLAAS_CREATE_INSTANCE_DATASOURCE_DBURL_ERROR");
        } catch (Exception e) {
            s_log.warning("Exception in testing database connection.", e);
            return e.getMessage();
        }finally {
            try {
                // The connection is closed quietly, so a close failure cannot replace the result.
                if (rConn != null)
                    rConn.close();
            }catch(SQLException e) {
                //do not throw exception.
            }
        }
    }
	
	/**
	 * The admin server is checked first. "fetch-ds" takes no parameters, and null contents give an
	 * empty list.
	 */
	public static Collection<DataSourceInfo> getJDBCDataSources(String wlsDomainTargetName, OracleConnection conn, String serviceName) throws Exception {
		if(WlaasUtil.isAdminServerDownUsingDomainName(wlsDomainTargetName, conn)) {
			throw new AdminServerUnavailableException();
		}
		try { 
			String operation = "fetch-ds";
			WLSJobUtil.JobResult result = executeRemoteWLSCommand(wlsDomainTargetName, operation, null, null, conn, serviceName);
			
			if(result.getContents() == null) {
				return new ArrayList();
			}
			return WLSJobUtil.parseDataSourceFetchResult(result.getContents());
		}catch(Exception e) {
			throw e;
		}
	}
	
	/**
	 * Has no admin-server check. Null contents return null, not an empty map, so callers must
	 * handle null.
	 */
	public static Map<String, String> testDataSource(String wlsDomainTargetName, String dsName, OracleConnection conn, String serviceName) throws Exception {
		try {
			String operation = "test-datasources";
			
			List<String> extraParams = new ArrayList();
			extraParams.add(dsName);
			WLSJobUtil.JobResult result = executeRemoteWLSCommand(wlsDomainTargetName, operation, extraParams, null, conn, serviceName);
			if(result.getContents() == null) {
				return null;
			}
			return WLSJobUtil.parseDataSourceSourceTestResult(result.getContents());
		}catch(Exception e) {
			throw e;
		}
	}
	
	/**
	 * The data source name is the only parameter of "delete-datasources".
	 */
	public static long deleteJDBCDataSource(String wlsDomainTargetName, String dsName, OracleConnection conn, String serviceName) throws Exception {
		if(WlaasUtil.isAdminServerDownUsingDomainName(wlsDomainTargetName, conn)) {
			throw new AdminServerUnavailableException();
		}
		try {
			String operation = "delete-datasources";
			
			List<String> extraParams = new ArrayList();
			extraParams.add(dsName);
			
			return submitWLSCommandJobRequest(wlsDomainTargetName, operation, extraParams, conn, serviceName);
		}catch(Exception e) {
			throw e;
		}
	}
	
	/**
	 * Same shape as create, but sends the encoded XML under "update-ds".
	 */
	public static long updateJDBCDataSource(String wlsDomainTargetName, DataSourceInfo dsInfo, OracleConnection conn, String serviceName) throws Exception {
		if(WlaasUtil.isAdminServerDownUsingDomainName(wlsDomainTargetName, conn)) {
			throw new AdminServerUnavailableException();
		}
		try {
			String operation = "update-ds";
			String input = encodeArgumentsParam(dsInfo.toXmlString());
			List<String> extraParams  = new ArrayList();
			
			extraParams.add(input);
			return submitWLSCommandJobRequest(wlsDomainTargetName, operation, extraParams, conn, serviceName);
		}catch(Exception e) {
			throw e;
		}
	}
	
	/**
	 * Builds one VECTOR child per data source, named by its dsName. When populateValues is false,
	 * each child's value stays null and only the names are carried. getDataSourcesFromValueHolder
	 * reads this layout back.
	 */
	public static ValueHolder getValueHolderFromDataSources(List<DataSourceInfo> dsList, boolean populateValues, ValueDescriptor vd) {
		List<ValueHolder> pDS = new ArrayList();
		for(DataSourceInfo dsInfo : dsList) {
			ValueDescriptor vd1 = new ValueDescriptor(dsInfo.getDsName(), "Data sources from profile " + dsInfo.getDsName(), true, false, null, ValueType.VECTOR);
			List<String> values = null;
			if(populateValues) {
				values = new ArrayList();
				// A null field is written as an empty value, e.g. a null URL becomes "dbUrl=".
				values.add("dbUrl=" +(dsInfo.getDbUrl() == null ? "":dsInfo.getDbUrl()));
				values.add("userName="+(dsInfo.getDbUserName() == null ? "":dsInfo.getDbUserName()));
				values.add("password="+(dsInfo.getDbPassword() == null ? "" : dsInfo.getDbPassword()));
			}
			ValueHolder vh1 = new ValueHolder(vd1, values);
			pDS.add(vh1);
		}
		return new ValueHolder(vd, pDS);
	}
	
	/**
	 * Returns null when the holder or its value is null. A child whose value is null is skipped
	 * entirely, so it is not added to the list.
	 */
	public static List<DataSourceInfo> getDataSourcesFromValueHolder(ValueHolder dataSources) throws IllegalArgumentException {
		List<DataSourceInfo> dsList = null;
		if(dataSources != null && dataSources.getValue() != null) {
			dsList = new ArrayList();
			List<ValueHolder> subValues = (List<ValueHolder>) dataSources.getValue();
			for(ValueHolder vh : subValues) {
				DataSourceInfo dsInfo = new DataSourceInfo();
				dsInfo.setDsName(vh.getValueDescriptor().getName());
				if(vh.getValue() != null) {
					List<String> values = (List<String>) vh.getValue();
					for(String value : values) {
						value.split("=");
						String dsKey = null;
						String dsValue = null;
						try {
							// The key is everything before the first '=' and the value is the
							// rest. For example, "dbUrl=jdbc:x=1" gives key "dbUrl" and value
							// "jdbc:x=1". A string without '=' makes indexOf return -1, substring
							// throws, and the error is rethrown as IllegalArgumentException.
							dsKey = value.substring(0, value.indexOf('='));
							dsValue = value.substring(dsKey.length()+1);
						}catch(IndexOutOfBoundsException iobEx) {
							throw new IllegalArgumentException("Parsing Error: Invalid value: "+ value + "specified for "+dsInfo.getDsName()+"Data source.");
						}
						if(dsKey == null || dsValue == null) {
							throw new IllegalArgumentException("Parsing Error: Empty value: "+ value + "specified for "+dsInfo.getDsName()+"Data source.");
						}
						// Only dbUrl, userName and password are accepted. An empty value such as
						// "password=" is allowed, and a repeated key overwrites the earlier one.
						if(!dsKey.equals("dbUrl") && !dsKey.equals("userName") && !dsKey.equals("password")) {
							throw new IllegalArgumentException("Parsing Error: Invalid key: "+ value + "specified for "+dsInfo.getDsName()+"Data source.");
						}
						if("dbUrl".equals(dsKey)) {
							dsInfo.setDbUrl(dsValue);
						}else if("userName".equals(dsKey)) {
							dsInfo.setDbUserName(dsValue);
						}else if("password".equals(dsKey)) {
							dsInfo.setDbPassword(dsValue);
						}
					}
					dsList.add(dsInfo);
				}
			}
		}
		return dsList;
	}
}
