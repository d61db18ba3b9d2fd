/*
 * Serves read-only JSON REST endpoints under shardedDatabases: shard lists, top-N shard summaries,
 * a single shard, the sharded database topology with its services and incident counts, chunk and
 * tablespace summaries, and a few property flags. Each endpoint validates its path value, calls
 * setContext, answers 500 when the repository connection conn is still null, and checks that the
 * sharded database target exists before querying. Rows come from a repository SQL query through
 * the "SQL" data layer, or from a JSON test file through the "JSON" data layer when a test mode
 * path is configured. Live figures, SQL id filters and key searches need the catalog connection
 * that getSDBConnection caches in sdbConnection. The connections, query text and result set are
 * instance fields shared by all methods, and each endpoint closes conn in its finally block.
 */
package oracle.sysman.ha.gds.ui.webservice;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpSession;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.gds.ui.HaGdsSQLList;
import oracle.sysman.ha.gds.ui.util.HaGdsUtil;
import oracle.sysman.ha.gds.ui.webservice.ServiceConstants.EnumSort;
import oracle.sysman.ha.gds.ui.webservice.common.HaGdsAbstractRestApi;
import oracle.sysman.ha.gds.ui.webservice.dao.DataLayer;
import oracle.sysman.ha.gds.ui.webservice.dao.GenericResultSet;
import oracle.sysman.ha.gds.ui.webservice.dao.SDBDataLayerFactory;
import oracle.sysman.ha.gds.ui.webservice.pojo.DbTargetAuth;
import oracle.sysman.ha.gds.ui.webservice.pojo.ListResponse;
import oracle.sysman.ha.gds.ui.webservice.pojo.Shard;
import oracle.sysman.ha.gds.ui.webservice.pojo.Summary;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;

/**
 * This is the Rest API service to get the sharded database shards details, sorting, searching and filtering based on the input parameters
 * 
 */
@Path("shardedDatabases")
public class DataDistributionService extends HaGdsAbstractRestApi {

	private static final  Logger LOGGER = Logger.getLogger(DataDistributionService.class);
	/**
	 * Working shard reused across methods: listShards reassigns it while reading live rows and
	 * filtering, and getShard builds and returns it.
	 */
	private Shard root;
	private Shard node;
	/**
	 * Shards of the current listShards call in response order; filtering, aggregation and searches
	 * replace or shrink it before it becomes the response items.
	 */
	private List<Shard> nodes;
	/**
	 * Catalog database connection cached on the instance; getSDBConnection reuses it while open
	 * and listShards and listSummary close and clear it only when an authorization header supplied
	 * the credentials.
	 */
	private Connection sdbConnection = null;
	
	/**
	 * Set by initializeManager; every endpoint closes it in its finally block, so it must be
	 * obtained again before the next request uses it.
	 */
	private Connection conn; // for repos connection
	/**
	 * Text of the chosen repository query, and the label that selects the matching entry in the
	 * JSON test file when test mode is on.
	 */
	private String sql = null;
	private String sqlName = null;
	private SDBDataLayerFactory dlFactory = new SDBDataLayerFactory();
	/**
	 * Data layer and result set of the latest query; gRset is closed in the endpoints' finally
	 * blocks and must not be read after that.
	 */
	DataLayer dlSQL = null;
	GenericResultSet gRset = null;
	
	@Override
    public void initializeManager() throws Exception {
		// A failed repository lookup is logged and swallowed, leaving conn as it was; the
		// endpoints detect a null conn and answer 500 instead of failing here.
		try { 
			// get the repository connection
			conn = HaGdsUtil.getRepConnection();
		} catch (SQLException e) {
			LOGGER.severe("Error while initializing connection to repos: " + e.getMessage(), e);
		}
	}
	
	/*
	 * Query API to get the catalog db connection
	 */
	public Response getSDBConnection(String credsName, String targetName) throws SQLException {
		// Returns null on success with sdbConnection ready, or an error response the caller must
		// return as is; every caller tests for a non-null result before using sdbConnection.
		ResultSet rs = null;
		PreparedStatement stmt = null;
		try {
			// An open cached connection is reused, so repeated calls within one request open at
			// most one catalog connection.
			if(sdbConnection == null || sdbConnection.isClosed()) {
				// Without a credentials header the connection stored in the HTTP session under
				// "sdbDataDistAdminBean" is used; the cast assumes that attribute holds a JDBC
				// Connection.
				if (HaGdsUtil.isNullOrEmpty(credsName)) {
					// get the connection from session bean
					HttpSession hsession = servletRequest.getSession();
					sdbConnection = (Connection) hsession.getAttribute("sdbDataDistAdminBean");
				}
				else {
					String catalogDBTargetName = null;
					String catalogDBTargetType = null;
					
					// Finds the catalog database target name and type registered for the given
					// target name; callers pass the sharded database name here.
					stmt = conn.prepareStatement("SELECT distinct(GdsCloudEcmEO.CATALOG_DB_TARGET_NAME), GdsCloudEcmEO.CATALOG_DB_TARGET_TYPE FROM DB_HA_SHARD_GDS_ECM_V GdsCloudEcmEO where GdsCloudEcmEO.CM_TARGET_NAME = ?");
					stmt.setString(1, targetName);
					rs = stmt.executeQuery();
					if (rs != null) {
						rs.next();
						catalogDBTargetName = rs.getString(1);
						catalogDBTargetType = rs.getString(2);
					}
					// Credentials are built from the header value plus the catalog target found
					// above, and the connection is opened for the sharded database target.
					DbTargetAuth.Creds creds = new DbTargetAuth.Creds(credsName, catalogDBTargetName, catalogDBTargetType);
					sdbConnection = creds.getConnection(targetName);
				}
			}
			// Still no usable connection: the session path answers 500 because no server-side
			// connection exists, while the header path answers 400 asking for valid credentials.
			if (sdbConnection == null || sdbConnection.isClosed()) {
				if (HaGdsUtil.isNullOrEmpty(credsName)) {
					return Response.status(Status.INTERNAL_SERVER_ERROR)
							.entity("{\"message\":\"Couldn't get the catalog database connection\"}").build();
				}
			return Response.status(Status.BAD_REQUEST)
					.entity("{\"message\":\"Couldn\'t get the catalog database connection, provide a valid authorization header.\"}")
					.build();
			}	
		}
		catch (Exception e) {
			LOGGER.severe("Error while get SDB Connection getSDBConnection() " + e.getMessage(), e);
			return Response.status(Status.INTERNAL_SERVER_ERROR)
					.entity("{\"message\":\"Couldn't get the catalog database connection\"}").build();
		}
		finally {
			// Only the lookup statement and result set are closed here; the catalog connection
			// stays in sdbConnection for the caller's later queries.
			JDBCUtil.close(stmt, rs);
		}
		return null;
	}
	
	/*
	 * Query API to get the details of the shard's of sharded database based on the input parameter.
	 * The method may return less values based on specified search parameters and ordering
	 */
	@GET
	@Path("/{id}/shards")
	@Produces(MediaType.APPLICATION_JSON)
	public Response listShards(
			@PathParam("id") String sdbName, @HeaderParam("orcl-em-dbtarget-authorization") String dbTargetCredsStr,
			@QueryParam("page") String page,
			@DefaultValue("250") @QueryParam("limit") int limit,
			@DefaultValue("ALL") @QueryParam("service") String service_in, 
			@DefaultValue("ALL") @QueryParam("role") String role_in,
			@DefaultValue("ALL") @QueryParam("shardgroup") String shardgroup_in, 
			@DefaultValue("ALL") @QueryParam("shardspace") String shardspace_in,
			@DefaultValue("NONE") @QueryParam("key") String searchByKey_in, 
			@DefaultValue("*") @QueryParam("nameContains") String searchByName_in,
			@DefaultValue("sizeInGB") @QueryParam("sort") Set<String> sort,
			@DefaultValue("FALSE") @QueryParam("includeInactiveShards") boolean hideInactive_in, 
			@DefaultValue("FALSE") @QueryParam("isAggregatedUsage") boolean aggUsageBy_in,
			@DefaultValue("FALSE") @QueryParam("isLiveCall") boolean showLiveData_in,
			@DefaultValue("NONE") @QueryParam("sqlId") String searchBySQLId_in,
			@QueryParam("timeCollectedGreaterThanOrEqualTo") String timeCollected_in) {

		// Lists the shards of one sharded database: it reads one row per shard and service, merges
		// rows into Shard objects, optionally overlays live service figures, then filters,
		// aggregates and searches before building a paged response.
		LOGGER.info("SDB Name", sdbName);
		
		if (HaGdsUtil.isNullOrEmpty(sdbName)) {
			return Response.status(Status.BAD_REQUEST)
					.entity("{\"message\":\"Path parameter 'shardedDatabaseName' cannot be null\"}")
					.build();
		}
		
		Response errResConn = null;
		try {
		    // Initialize the DB Connection and other values
			setContext();
			
			if (conn == null) {
				return Response.status(Status.INTERNAL_SERVER_ERROR)
						.entity("{\"message\":\"Couldn't get the repository connection\"}")
						.build();
			}
			// Check if SDB target exixtst
			if (!HaGdsUtil.checkSDBTarget(conn, sdbName)) {
				return Response.status(Status.NOT_FOUND)
						.entity("{\"message\":\"Sharded Database target not found\"}")
						.build();
			}
			
			// The timestamp is parsed only to validate its form (date, time with two fraction
			// digits, and a zone offset); the raw string, not the parsed Date, is later bound as
			// collection_time.
			if(timeCollected_in != null) {
				Date timeCollectedInputDate = null;
				 
				try{
				    DateFormat dtFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSXXX");
				    timeCollectedInputDate = dtFormat.parse(timeCollected_in);
				}
				catch(ParseException pEx){
					LOGGER.severe("Exception in /shards api : ", pEx);
				}
				// A parse failure leaves the date null, which turns the bad input into a 400
				// instead of a 500.
				if(timeCollectedInputDate == null) {
					return Response.status(Status.BAD_REQUEST).
							entity("{\"message\":\"Query parameter 'timeCollectedGreaterThanOrEqualTo' contains wrong format.\"}").
							build();
				}
			}
			
			// The page value is converted to a row offset; -1 is the invalid marker checked here.
			int offsetValue = HaGdsUtil.validatePageParam(page);
			if (offsetValue == -1) {
				return Response.status(Status.BAD_REQUEST).entity("{\"message\":\"Not a valid page parameter.\"}").build();
			}

			// Returns the sort field at index 0 and the order at index 1, or null when the sort
			// values are not accepted.
			String sortParams[] = HaGdsUtil.validateSortParam(sort);
			if (sortParams == null) {
				return Response.status(Status.BAD_REQUEST).entity("{\"message\":\"Not a valid sort parameter.\"}").build();
			}
			
			// Caps page size at 1000, so limit=5000 becomes 1000; queries below then request
			// limit+1 rows, for example 251 for the default 250, and this method does not trim the
			// extra row itself.
			limit = Math.min(limit, 1000);
			int usageTime = 0;
			
			// mapNodes, keyed by shard id, merges the several service rows of one shard into one
			// Shard; primaryNodes, keyed by shard name, lets aggregation find a standby's primary.
			HashMap<Integer, Shard> mapNodes = null;
			HashMap<String, Shard> primaryNodes = null;

			int shard_id = -1;
			String serviceName = null;
			String role = null;
			String shardgroup = null;
			String shardspace = null;
			String shardName = null;
			String region = null;
			float dataSize = 0;
			long no_of_keys = 0;
			int no_of_chunks = 0;
			int no_of_tblspaces = 0;
			float avg_active_sessions = 0;
			float serviceTime = 0;
			float throughput = 0;

			// Rate Of Change metrics
			float roc_dataSize = 0;
			float roc_no_of_keys = 0;
			float roc_no_of_chunks = 0;

			int drset_num = 0;
			String targetName = null;
			String targetType = null;
			String targetStatus = null;
			String primaryDbName = null;

			String timeCollected = null;
			String groupType = null;
			int sqlElapsedTime = 0;
			
			int numPDBs = 0;
			String sqlId = "";
			// Maps shard id to a list whose element 0 is the SQL id and element 1 is the elapsed
			// time as text, as read in the row loop.
			HashMap<Integer, List<String>> sqlShards = null;
			ArrayList<Shard> primNodesList = null;
			List<Integer> primaryShardIds = null;

			// A configured test mode path disables every feature that needs the catalog
			// connection, such as the SQL id search here.
			String testJSONPath = HaGdsUtil.getTestModeFilePath();
			// Searching by SQL id needs the catalog connection; when no shard ran that SQL the
			// call ends with 404 before the repository query runs.
			if(!searchBySQLId_in.equals("NONE") && HaGdsUtil.isNullOrEmpty(testJSONPath)){
				errResConn = getSDBConnection(dbTargetCredsStr, sdbName);
				if (errResConn != null) {
					return errResConn;
				}
				
				sqlShards = HaGdsUtil.fetchShardsForSQLId(sdbConnection, searchBySQLId_in);
				
				if (sqlShards == null || sqlShards.isEmpty()) {
					return Response.status(Status.NOT_FOUND)
							.entity("{\"message\":\"No matching records found.\"}")
							.build();
				}
			}
			
			HashMap<String, Object> params = new HashMap<String, Object>();
			
			// The property selects between the two query families, and a given timestamp selects
			// the averaged variant, which also binds collection_time.
			boolean useSDBMetrics = HaGdsUtil.getUseSDBMetricsProp();
			if (!useSDBMetrics) {
				if(timeCollected_in == null) {
				    // query the metrics from SDB Admin in memory
					sql = HaGdsSQLList.EnumSDBSql.GET_SDB_SHARDS_SQL.getValue();
					sqlName = HaGdsSQLList.EnumSDBSql.GET_SDB_SHARDS_SQL.getLabel();
					sql = HaGdsUtil.buildListApiQuery(sql,sort, offsetValue, limit+1);
					params.put("entity_name",  sdbName);
				}
				else {
					 // query the average metrics from SDB Admin in memory
					sql = HaGdsSQLList.EnumSDBSql.GET_SDB_SHARDS_AVG_SQL.getValue();
					sqlName = HaGdsSQLList.EnumSDBSql.GET_SDB_SHARDS_AVG_SQL.getLabel();
					sql = HaGdsUtil.buildListApiQuery(sql,sort, offsetValue, limit+1);
					params.put("entity_name",  sdbName);
					params.put("collection_time",  timeCollected_in);
				}
			}
			else {
				// query the metrics from DB metric view
				if(timeCollected_in == null) {
					sql = HaGdsSQLList.EnumSDBSql.SDB_DD_DATASIZE_ALL_SQL.getValue();
					sqlName = HaGdsSQLList.EnumSDBSql.SDB_DD_DATASIZE_ALL_SQL.getLabel();
					sql = HaGdsUtil.buildListApiQuery(sql,sort, offsetValue, limit+1);
					params.put("entity_name",  sdbName);
				}
				else {
					sql = HaGdsSQLList.EnumSDBSql.SDB_DD_DATASIZE_ALL_AVG_SQL.getValue();
					sqlName = HaGdsSQLList.EnumSDBSql.SDB_DD_DATASIZE_ALL_AVG_SQL.getLabel();
					sql = HaGdsUtil.buildListApiQuery(sql,sort, offsetValue, limit+1);
					params.put("entity_name",  sdbName);
					params.put("collection_time",  timeCollected_in);
				}
			}

			try {
				if (testJSONPath == null) {
					// Named parameters are bound against the repository connection, and the query
					// text already carries sorting and paging from buildListApiQuery.
					dlSQL = dlFactory.getDataLayer("SQL");
					gRset = dlSQL.executeQuery(conn, sql, params);
				}
				else {
					
					// The JSON data layer gets sort, order, limit and offset as parameters because
					// no SQL applies them in test mode.
					params.put("sort", sortParams[0]);
					params.put("order", sortParams[1]);
					params.put("limit", limit);
					params.put("offset", offsetValue);
					
					dlSQL = dlFactory.getDataLayer("JSON");
					gRset = dlSQL.executeQuery(testJSONPath, sqlName, params);
				}
				if (gRset != null) {
					
					Shard node = null;
					nodes = new ArrayList<Shard>();
					mapNodes = new HashMap<Integer, Shard>();

					// Loop through the resultset and update the node(s) details
					while (gRset.next()) {
						
						// Rows whose first column is null are skipped before any shard is created
						// from them.
						if(gRset.getString(1) == null) continue;
						shard_id = gRset.getInt(2);
						shardName = gRset.getString(3);
						
						node = new Shard();
						node.setId(shard_id);
						node.setName(shardName);
						
						// With an SQL id filter, shards not in sqlShards are dropped here, before
						// their metrics are read; matching ones take the elapsed time parsed from
						// element 1 and the id from element 0.
						if(sqlShards != null && !sqlShards.isEmpty()){
							if(sqlShards.containsKey(shard_id))	{
								sqlElapsedTime = Integer.parseInt(sqlShards.get(shard_id).get(1));
								sqlId = sqlShards.get(shard_id).get(0);
							} else { continue; }
						} 
						dataSize = gRset.getFloat(4);
						no_of_chunks = gRset.getInt(5);
						no_of_tblspaces = gRset.getInt(6);
						serviceName = gRset.getString(7);
						serviceTime = gRset.getFloat(8);
						throughput = gRset.getFloat(9);
						avg_active_sessions = gRset.getFloat(10);
						region = gRset.getString(11);
						shardspace = gRset.getString(12);
						shardgroup = gRset.getString(13);
						role = gRset.getString(14);
						primaryDbName = gRset.getString(15);
						targetName = gRset.getString(16);
						targetType = gRset.getString(17);
						targetStatus = gRset.getString(18);
						timeCollected = gRset.getString(19);

						// The first row of a shard fills every attribute; later rows with the same
						// id only add another service. Example: shard 3 with services A and B
						// arrives as two rows and yields one Shard carrying both services.
						if (!mapNodes.containsKey(shard_id)) {  //Add data to the node by parsing values from resultset
							
							node.setSizeInGB(dataSize);
							node.setChunksCount(no_of_chunks);
							node.setTablespacesCount(no_of_tblspaces);
							node.setService(serviceName, avg_active_sessions, throughput, serviceTime, timeCollected);
							node.setRegion(region);
							node.setShardspace(shardspace);
							node.setShardgroup(shardgroup);
							node.setRole(role);
							// A primary records itself as its own primary, so the aggregation
							// lookup by primary name also resolves for the primary itself.
							if (role != null && role.equals("Primary")) {
								node.setPrimaryName(node.getName());
							} else {
								node.setPrimaryName(primaryDbName);
							}
							node.setTargetName(targetName);
							node.setTargetType(targetType);
							node.setTargetStatus(targetStatus);
							
							// -1 and a null SQL id mark shards listed without an SQL id search.
							if(!searchBySQLId_in.equals("NONE")){
								node.setSqlElapsedTime(sqlElapsedTime);
								node.setSqlId(sqlId);
							} else {
								node.setSqlElapsedTime(-1);
								node.setSqlId(null);
							}
							
							nodes.add(node);
							mapNodes.put(shard_id, node);
							// if shard is PDB then increment num of PDBs
							if((node.getTargetType() != null) && node.getTargetType().equals("oracle_pdb")) {
								numPDBs++;
							}
						} else {
							node = mapNodes.get(shard_id);
							
							node.setService(serviceName, avg_active_sessions, throughput, serviceTime, timeCollected);
						}
						
						// Each primary is registered once by name, and primNodesList keeps them in
						// the order first read, which becomes the response order when usage is
						// aggregated.
						if(node.getRole() != null && node.getRole().equalsIgnoreCase("Primary")){
							if(primaryNodes == null){
								primaryNodes = new HashMap<String, Shard>();
								primNodesList = new ArrayList<Shard>();
								primaryShardIds = new ArrayList<Integer>();
							}
							if(!primaryNodes.containsKey(node.getName())){
								primaryNodes.put(node.getName(), node);
								primNodesList.add(node);
								primaryShardIds.add(shard_id);
							}
						}
					}
				} // end if (gRset != null)
			}
			catch (Exception e) {
				
				// Any query or mapping failure ends the call with a bare 500.
				LOGGER.severe("Exception in  : ", e);
			    return Response.status(Status.INTERNAL_SERVER_ERROR).build();
			}
			finally {
				if(gRset != null) {
					gRset.close();
				}
			}
			// Get and Set the parent primary DBName in the map
			if(numPDBs > 0){
				OracleResultSet rset = null;
				PreparedStatement pstmt = null;
				OracleConnection repConn = null;
				try {
					// Builds one placeholder per PDB shard, for example three PDBs give "?, ?, ?",
					// which String.format puts into the query template.
					String placeholders = String.join(", ", Collections.nCopies(numPDBs, "?"));
					String sqlQry = String.format(HaGdsSQLList.EnumSDBSql.GET_PRIMARY_STBY_RLTSP_FOR_PDB_SQL.getValue(), placeholders);
					
					// Uses its own repository connection, closed in the finally block below, so
					// the conn field is not touched.
					repConn = (OracleConnection) HaGdsUtil.getRepConnection();
					pstmt =	repConn.prepareStatement(sqlQry);
					
					Shard shrd;
					int psId = 1;
					// Binds PDB names in mapNodes order; the same PDB test as the counting step
					// keeps the bound count equal to numPDBs.
					for (int dbId : mapNodes.keySet()) {
						shrd = mapNodes.get(dbId);
						if((shrd.getTargetType() != null) && shrd.getTargetType().equals("oracle_pdb")) {
							pstmt.setString(psId++, shrd.getName());
						}
					}
					
					rset = (OracleResultSet) pstmt.executeQuery();
					// Column 10 carries the shard id and column 9 the parent primary name; ids not
					// in mapNodes are ignored.
					while (rset.next()) {
						int shardId = rset.getInt(10);
						String primName = rset.getString(9);
						
						Shard node = mapNodes.get(shardId);
						if(node != null) {
							node.setPrimaryName(primName);
						}
					}
				} catch (Exception e) {
					LOGGER.severe("Exception in  : ", e);
				    return Response.status(Status.INTERNAL_SERVER_ERROR).build();
				}
				finally {
					JDBCUtil.close(repConn, pstmt, rset);
				}
			}
				
			// Get the shards live performance stats
			if(showLiveData_in && HaGdsUtil.isNullOrEmpty(testJSONPath)) {

				OracleResultSet rset = null;
				OraclePreparedStatement pstmt = null;

				try {
					errResConn = getSDBConnection(dbTargetCredsStr, sdbName);
					if (errResConn != null) {
						return errResConn;
					}

					pstmt = (OraclePreparedStatement) sdbConnection.prepareStatement(HaGdsSQLList.EnumSDBSql.SDB_DD_LIVE_PERFORMANCE_SQL.getValue());
					rset = (OracleResultSet) pstmt.executeQuery(); 
					if (rset != null){
						
						int shardId = 0;
						// Remembers which shards already had their stored services cleared, so a
						// shard with several live rows keeps every live service instead of only
						// the last one.
						ArrayList<Integer> removedServicesShards = new ArrayList<Integer>();
						while (rset.next()) {
							
							shardId = rset.getInt(1);
							if(mapNodes.containsKey(shardId)) {
								node = mapNodes.get(shardId);
								
								if(!removedServicesShards.contains(shardId)) {
									// remove the existing services
									node.setServices(null);
									removedServicesShards.add(shardId);
								}
								
								// update with the live data
								DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSXXX");
								// Live services get 0 average active sessions, column 3 as
								// throughput and the current time, formatted like the input
								// timestamps, as collection time.
								Calendar cal = Calendar.getInstance();
								serviceName = rset.getString(2);
								// set the v$ data, db_time scaled by 0.001
								node.setService(serviceName, 0, rset.getFloat(3), .001f * rset.getFloat(4), dateFormat.format(cal.getTimeInMillis()));
							}

						}

					}
				} catch (Exception e) {
					// A live-data failure ends the call with 500 instead of returning stored
					// figures.
					LOGGER.severe("Exception in /shards api : ", e);
					
					return Response.status(Status.INTERNAL_SERVER_ERROR).build();
				}
				finally {
					// The catalog connection is left open for the key search below and closed in
					// the outer finally block.
					JDBCUtil.close(null, pstmt, rset);
				}
			} // end if(showLiveData_in)


			
			// filtering the shards with a set of rules
			if(!mapNodes.isEmpty()) {
				
				ArrayList<Integer> tobeRemovedIds = null;
				for (int dbId : mapNodes.keySet()) {
				
					node = mapNodes.get(dbId);
					
					// 1. remove the shards from list by apply filters such as role, shardgroup and shardspace
					if (	(role_in.equals("ALL") || role_in.equalsIgnoreCase(node.getRole()))
							&&	(shardgroup_in.equals("ALL") || shardgroup_in.equalsIgnoreCase(node.getShardgroup()))
							&&	(shardspace_in.equals("ALL") || shardspace_in.equalsIgnoreCase(node.getShardspace())) ) {
						
						// 2. Apply service filter, shards running the requested service are kept as they are
						if(service_in.equals("ALL") || node.isServiceExists(service_in)) {
						} 
						
						 // shard without the requested service
						else {  
							// A shard lacking the requested service is removed when
							// includeInactiveShards is false, and kept with its services cleared
							// when it is true.
							if(hideInactive_in == false) { // remove the shard from list
								if(tobeRemovedIds == null) {
									tobeRemovedIds = new ArrayList<Integer>();
								}
								tobeRemovedIds.add(dbId);
							}
							else {  // remove the services 
								node.setServices(null);
							}
						}
					} else {  // remove the shard from list
						if(tobeRemovedIds == null) {
							tobeRemovedIds = new ArrayList<Integer>();
						}
						tobeRemovedIds.add(dbId);
					}
				}
				
				// remove the shards 
				Iterator<Shard> itrShards = nodes.iterator();
				Shard shard = null;
				while (itrShards.hasNext()) {
					shard = itrShards.next();
					if(tobeRemovedIds != null && tobeRemovedIds.contains(shard.getId())){
						itrShards.remove();
					}
				}
				
				// merge the services of standby shards into their primary shards while aggr is set to true
				if(aggUsageBy_in) {
					// Appends each non-primary shard's services to its primary's list, including
					// standbys removed above. Example: standby S1 of primary P1 leaves P1 with its
					// own services followed by those of S1.
					for (Shard node : mapNodes.values()) {
						
						Shard primNode = (primaryNodes == null) ? null : primaryNodes.get(node.getPrimaryName());
						if(primNode != null) {
							if (!primNode.getName().equals(node.getName())){
								primNode.getServices().addAll(node.getServices()); // add the physical standby services in primary shards services list
							}
						}
					}
					// reset the lsit with primary shards only
					if (primNodesList != null) {
						// Keeps only primaries that survived filtering, so with aggregation the
						// list holds primaries alone, in first-read order, or is empty when none
						// were seen.
						primNodesList.retainAll(nodes);
					}
					nodes = (primNodesList != null) ? primNodesList : new ArrayList<Shard>();
				}
				
				// if filtered shard's list is not empty
				if(!nodes.isEmpty()) {
					
					// 3. Key based search 
					if( !HaGdsUtil.isNullOrEmpty(searchByKey_in) 
							&&	!searchByKey_in.equalsIgnoreCase("NONE")
							&& HaGdsUtil.isNullOrEmpty(testJSONPath) 
							) {
						
						List<Shard> searchNodes = new ArrayList<Shard>();
						errResConn = getSDBConnection(dbTargetCredsStr, sdbName);
						if (errResConn != null)
							return errResConn;

						List<String> shardsForKey = HaGdsUtil.fetchShardOrChunkForKey(sdbConnection, searchByKey_in, "shard");
						for (String key : shardsForKey) {
							for (Shard node : nodes) {
								if (node.getName().equalsIgnoreCase(key.trim())) {
									searchNodes.add(node);
									break;
								}
							}

						}
						nodes = searchNodes;

					}
					// 4. Search the shardNames with given input pattern
	                if (!HaGdsUtil.isNullOrEmpty(searchByName_in) 
	                		&& 	!searchByName_in.equalsIgnoreCase("*") ) {
	                    
	    				List<Shard> searchNodes = new ArrayList<Shard>();
	                    for(Shard node: nodes) {
	                        if( HaGdsUtil.like(node.getName(), searchByName_in) ) {
	                            searchNodes.add(node);
	                        }
	                    }
	                    nodes = searchNodes;
	                } 
				}

			} // end if nodes are not empty
			
			if (nodes == null) {
				return Response.status(Status.INTERNAL_SERVER_ERROR).build();
			}
			
			// Offset and limit are echoed, and pagination links are built from the current query
			// string without its page value.
			ListResponse listRes = new ListResponse();
			listRes.setLimit(limit);
			listRes.setOffset(offsetValue);
			listRes.setItems((List) nodes);

			HaGdsUtil.setPaginationLinks(listRes, getQueryStringWithOutPageParam());
			
			// add self link
			HashMap<String, String> links = new HashMap<String, String>();
			// A standby's self link carries its primary, for example standby sh2 of primary sh1
			// gives "/sh2?primary=sh1"; other shards get "/name".
			for (Shard shard : nodes) {
				
				if(shard.getRole() != null && shard.getRole().equals("Physical Standby")) {
					links.put(shard.getName(), new StringBuilder().append("/").append(shard.getName()).append("?").append("primary=").append(shard.getPrimaryName()).toString());
				} else {
					links.put(shard.getName(), new StringBuilder().append("/").append(shard.getName()).toString());
				}
			}
			listRes.setLinkStrings(getLinksMap(links));
			
			return buildSuccessResponse(listRes);

		} catch (Exception e) {
			LOGGER.severe("Exception in /shards api : ", e);
			return Response.status(Status.INTERNAL_SERVER_ERROR).build();
		} finally {
			if (gRset != null)
				gRset.close();
			// The repository connection is always closed; the catalog connection is closed and
			// cleared only when header credentials opened it, so a session-provided connection
			// stays usable.
			JDBCUtil.close(conn);
			// close the sdb connection
			if (sdbConnection != null && !HaGdsUtil.isNullOrEmpty(dbTargetCredsStr)) {
				JDBCUtil.close(sdbConnection);
				sdbConnection = null;
			}
		}
	}
	
	/*
	 * Query API to get the details of the shard summary of sharded database based on the input parameter.
	 */
	@GET
	@Path("/{id}/shardSummary")
	@Produces(MediaType.APPLICATION_JSON)
	public Response listShardSummary(
			@PathParam("id") String sdbName,
			@QueryParam("service") String service_in,
			@QueryParam("page") String page,
			@DefaultValue("250") @QueryParam("limit") int limit,
			@DefaultValue("sizeInGB") @QueryParam("sort") Set<String> sort) {

		// Returns one summary item per shard for the chosen sort metric, ready for top-N charts.
		if (HaGdsUtil.isNullOrEmpty(sdbName)) {
			return Response.status(Status.BAD_REQUEST)
					.entity("{\"message\":\"Path parameter 'shardedDatabaseName' cannot be null\"}")
					.build();
		}
		
		try {
			setContext();
			if (conn == null) {
				return Response.status(Status.INTERNAL_SERVER_ERROR)
						.entity("{\"message\":\"Couldn't get the repository connection\"}")
						.build();
			}
			
			// Check if SDB target exixtst
			if (!HaGdsUtil.checkSDBTarget(conn, sdbName)) {
				return Response.status(Status.NOT_FOUND)
						.entity("{\"message\":\"Sharded Database target not found\"}")
						.build();
			}
			
			int offsetValue = HaGdsUtil.validatePageParam(page);
			if (offsetValue == -1) {
				return Response.status(Status.BAD_REQUEST).entity("{\"message\":\"Not a valid page parameter.\"}").build();
			}

			String sortParams[] = HaGdsUtil.validateSortParam(sort);
			if (sortParams == null) {
				return Response.status(Status.BAD_REQUEST).entity("{\"message\":\"Not a valid sort parameter.\"}").build();
			}
			
			limit = Math.min(limit, 1000);
			
			HashMap<String, Object> params = new HashMap<String, Object>();
			boolean useSDBMetrics = HaGdsUtil.getUseSDBMetricsProp();
			if (!useSDBMetrics) {
				// The first sort field picks the query: size, chunks count, throughput or service
				// time; throughput and service time switch to a per-service query binding
				// service_name when a service is given.
				if (sortParams[0].equals(EnumSort.SIZEINGB.getSortParam())) {
					sql = HaGdsSQLList.EnumSDBSql.GET_SDB_SHARDS_SUMMARY_BY_SIZE_SQL.getValue();
					sqlName = HaGdsSQLList.EnumSDBSql.GET_SDB_SHARDS_SUMMARY_BY_SIZE_SQL.getLabel();
				}
				else if (sortParams[0].equals(EnumSort.CHUNKSCOUNT.getSortParam())) {
					sql = HaGdsSQLList.EnumSDBSql.GET_SDB_SHARDS_SUMMARY_BY_CHUNKS_COUNT_SQL.getValue();
					sqlName = HaGdsSQLList.EnumSDBSql.GET_SDB_SHARDS_SUMMARY_BY_CHUNKS_COUNT_SQL.getLabel();
				}
				else if (sortParams[0].equals(EnumSort.THROUGHPUT.getSortParam())) {
					if (service_in == null) {
						sql = HaGdsSQLList.EnumSDBSql.GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT_SQL.getValue();
						sqlName = HaGdsSQLList.EnumSDBSql.GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT_SQL.getLabel();
					}
					else {
						sql = HaGdsSQLList.EnumSDBSql.GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT_SERVICE_SQL.getValue();
						sqlName = HaGdsSQLList.EnumSDBSql.GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT_SERVICE_SQL.getLabel();
						params.put("service_name", service_in);
					}
				}
				else if (sortParams[0].equals(EnumSort.SERVICETIMEINMS.getSortParam())) {
					if (service_in == null) {
						sql = HaGdsSQLList.EnumSDBSql.GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME_SQL.getValue();
						sqlName = HaGdsSQLList.EnumSDBSql.GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME_SQL.getLabel();
					}
					else {
						sql = HaGdsSQLList.EnumSDBSql.GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME_SERVICE_SQL.getValue();
						sqlName = HaGdsSQLList.EnumSDBSql.GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME_SERVICE_SQL.getLabel();
						params.put("service_name", service_in);
					}
				}
				// Build the sorting and paging query
				sql = HaGdsUtil.buildListApiQuery(sql,sort, offsetValue, limit+1);
				params.put("entity_name",  sdbName);
			}
			else {
				
				// query the metrics from DB metric view
				if (sortParams[0].equals(EnumSort.SIZEINGB.getSortParam())) {
					sql = HaGdsSQLList.EnumSDBSql.SDB_DD_TOP_CHARTS_DATASIZE_SQL.getValue();
					sqlName = HaGdsSQLList.EnumSDBSql.SDB_DD_TOP_CHARTS_DATASIZE_SQL.getLabel();
				}
				else if (sortParams[0].equals(EnumSort.CHUNKSCOUNT.getSortParam())) {
					sql = HaGdsSQLList.EnumSDBSql.SDB_DD_TOP_CHARTS_NOOFCHUNKS_SQL.getValue();
					sqlName = HaGdsSQLList.EnumSDBSql.SDB_DD_TOP_CHARTS_NOOFCHUNKS_SQL.getLabel();
				}
				else if (sortParams[0].equals(EnumSort.THROUGHPUT.getSortParam())) {
					if (service_in == null) {
						sql = HaGdsSQLList.EnumSDBSql.SDB_DD_TOP_CHARTS_THROUGHPUT_ALL_SQL.getValue();
						sqlName = HaGdsSQLList.EnumSDBSql.SDB_DD_TOP_CHARTS_THROUGHPUT_ALL_SQL.getLabel();
					}
					else {
						sql = HaGdsSQLList.EnumSDBSql.SDB_DD_TOP_CHARTS_THROUGHPUT_SQL.getValue();
						sqlName = HaGdsSQLList.EnumSDBSql.SDB_DD_TOP_CHARTS_THROUGHPUT_SQL.getLabel();
						params.put("service_name", service_in);
					}
				}
				else if (sortParams[0].equals(EnumSort.SERVICETIMEINMS.getSortParam())) {
					if (service_in == null) {
						sql = HaGdsSQLList.EnumSDBSql.SDB_DD_TOP_CHARTS_SERVICETIME_ALL_SQL.getValue();
						sqlName = HaGdsSQLList.EnumSDBSql.SDB_DD_TOP_CHARTS_SERVICETIME_ALL_SQL.getLabel();
					}
					else {
						sql = HaGdsSQLList.EnumSDBSql.SDB_DD_TOP_CHARTS_SERVICETIME_SQL.getValue();
						sqlName = HaGdsSQLList.EnumSDBSql.SDB_DD_TOP_CHARTS_SERVICETIME_SQL.getLabel();
						params.put("service_name", service_in);
					}
				}
				sql = HaGdsUtil.buildListApiQuery(sql,sort, offsetValue, limit+1);
				params.put("entity_name",  sdbName);
			}
			try {
				
				// keys records which fields each item carries, in order: shard, the sort field
				// and, for per-service metrics, service.
				List<Summary> shardSummaries = null;
				Summary summary = null;
				HashMap<String, Object> mapSummaryItem = null;
				String shard = null;
				
				String testJSONPath = HaGdsUtil.getTestModeFilePath();
				ArrayList<String> keys = null;
				if (testJSONPath == null) {
					
					dlSQL = dlFactory.getDataLayer("SQL");
					gRset = dlSQL.executeQuery(conn, sql, params);
				}
				else {
					
					params.put("sort", sortParams[0]);
					params.put("order", sortParams[1]);
					params.put("limit", limit);
					params.put("offset", offsetValue);
					
					dlSQL = dlFactory.getDataLayer("JSON");
					gRset = dlSQL.executeQuery(testJSONPath, sqlName, params);
				}
				if (gRset != null) {
					
					shardSummaries = new ArrayList<Summary>();
					while (gRset.next()) {
						summary = new Summary();
						shard = gRset.getString(1);
						mapSummaryItem = new HashMap<String, Object>();
						keys = new ArrayList<String>();
						
						mapSummaryItem.put("shard", shard);
						keys.add("shard");
						
						keys.add(sortParams[0]);
						
						if (sortParams[0].equals(EnumSort.SIZEINGB.getSortParam())) {
							// Size goes through Float.toString before rounding up to two places,
							// so 12.341 becomes 12.35 and 0.1f stays 0.10.
							mapSummaryItem.put(sortParams[0], (new BigDecimal(Float.toString(gRset.getFloat(2)))).setScale(2, RoundingMode.CEILING));
						}
						else if (sortParams[0].equals(EnumSort.CHUNKSCOUNT.getSortParam())) {
							mapSummaryItem.put(sortParams[0], gRset.getInt(2));
						}
						else if (sortParams[0].equals(EnumSort.THROUGHPUT.getSortParam()) || sortParams[0].equals(EnumSort.SERVICETIMEINMS.getSortParam())) {
							if (service_in != null) {
								mapSummaryItem.put("service", gRset.getString(3));
								keys.add("service");
							}
							// Throughput and service time are built from the float's exact binary
							// value, so 0.1f, stored slightly above 0.1, rounds up to 0.11.
							mapSummaryItem.put(sortParams[0], (new BigDecimal(gRset.getFloat(2))).setScale(2, RoundingMode.CEILING));
						}
						summary.setKeys(keys);
						summary.setSummary(mapSummaryItem);
						shardSummaries.add(summary);
					}
				}
				// A null list means the data layer returned no result set at all, which is
				// reported as 500; an empty list is returned normally.
				if (shardSummaries == null) {
					return Response.status(Status.INTERNAL_SERVER_ERROR).build();
				}
				ListResponse listRes = new ListResponse();
				listRes.setLimit(limit);
				listRes.setOffset(offsetValue);

				listRes.setItems((List) shardSummaries);
				HaGdsUtil.setPaginationLinks(listRes, getQueryStringWithOutPageParam());
				// Summary items carry no per-item links, hence the null map.
				listRes.setLinkStrings(getLinksMap(null));
				
				return buildSuccessResponse(listRes);
			}
			catch (Exception e) {
				LOGGER.severe("Exception in  : ", e);
			    return Response.status(Status.INTERNAL_SERVER_ERROR).build();
			}
			finally {
				if(gRset != null) {
					gRset.close();
				}
			}
		}
		catch (Exception e) {
			LOGGER.severe("Exception in  : ", e);
		    return Response.status(Status.INTERNAL_SERVER_ERROR).build();
		}
		finally {
			JDBCUtil.close(conn);
		}
	}
	
	/*
	 * Query API to get the details of the individual shard of sharded database based on the input parameter.
	 */
	@GET
	@Path("/{id}/shards/{shardId}")
	@Produces(MediaType.APPLICATION_JSON)
	public Response getShard(
			@PathParam("id") String sdbName, @PathParam("shardId") String shardName) {
		
		// Returns one shard with every service read from its rows, or 404 when the database, shard
		// or row is missing.
		if (HaGdsUtil.isNullOrEmpty(sdbName)) {
			return Response.status(Status.BAD_REQUEST)
					.entity("{\"message\":\"Path parameter 'shardedDatabaseName' cannot be null\"}")
					.build();
		}
		
		try {
			setContext();
			if (conn == null) {
				return Response.status(Status.INTERNAL_SERVER_ERROR)
						.entity("{\"message\":\"Couldn't get the repository connection\"}")
						.build();
			}
			// Check if SDB target exixtst
			if (!HaGdsUtil.checkSDBTarget(conn, sdbName)) {
				return Response.status(Status.NOT_FOUND)
						.entity("{\"message\":\"Sharded Database target not found\"}")
						.build();
			}
			// Check if Shard target exixtst
			if (!HaGdsUtil.isShardExists(conn, shardName)) {
				return Response.status(Status.NOT_FOUND)
						.entity("{\"message\":\"Shard does not exists.\"}")
						.build();
			}
			
			int shard_id = -1;
			String serviceName = null;
			String role = null;
			String shardgroup = null;
			String shardspace = null;
			
			String region = null;
			float dataSize = 0;
			long no_of_keys = 0;
			int no_of_chunks = 0;
			int no_of_tblspaces = 0;
			float avg_active_sessions = 0;
			float serviceTime = 0;
			float throughput = 0;

			// Rate Of Change metrics
			float roc_dataSize = 0; // change in size
			float roc_no_of_keys = 0; // change in number of keys
			float roc_no_of_chunks = 0; // change in number of chunks

			int drset_num = 0;
			String targetName = null;
			String targetType = null;
			String targetStatus = null;
			
			String primaryDbName = null;
			String timeCollected = null;
			
			boolean useSDBMetrics = HaGdsUtil.getUseSDBMetricsProp();
			HashMap<String, Object> params = new HashMap<String, Object>();
			// Both query families bind the sharded database and shard name, and neither applies
			// sorting or paging because one shard is expected.
			if (!useSDBMetrics) {
				
				// query the metrics from SDB Admin in memory
				sql = HaGdsSQLList.EnumSDBSql.GET_SDB_SHARD_SQL.getValue();
				sqlName = HaGdsSQLList.EnumSDBSql.GET_SDB_SHARD_SQL.getLabel();
				
				params.put("entity_name", sdbName);
				params.put("database_name", shardName);
			}
			else {
				
				// query the metrics from DB metric view
				sql = HaGdsSQLList.EnumSDBSql.GET_DD_SDB_SHARD_SQL.getValue();
				sqlName = HaGdsSQLList.EnumSDBSql.GET_DD_SDB_SHARD_SQL.getLabel();
				
				params.put("entity_name", sdbName);
				params.put("database_name", shardName);
			}
			
			String testJSONPath = HaGdsUtil.getTestModeFilePath();
			if (testJSONPath == null) {
				dlSQL = dlFactory.getDataLayer("SQL");
				gRset = dlSQL.executeQuery(conn, sql, params);
			}
			else {
				dlSQL = dlFactory.getDataLayer("JSON");
				gRset = dlSQL.executeQuery(testJSONPath, sqlName, params);
			}

			// Columns follow the listShards layout; the first row fills the shard and each further
			// row adds only a service from columns 7 to 10 and 19.
			if (gRset != null && gRset.next()) {
				
				shard_id = gRset.getInt(2);
				shardName = gRset.getString(3);
				
				node = new Shard();
				node.setId(shard_id);
				node.setName(shardName);
				dataSize = gRset.getFloat(4);
				no_of_chunks = gRset.getInt(5);
				no_of_tblspaces = gRset.getInt(6);
				serviceName = gRset.getString(7);
				serviceTime = gRset.getFloat(8);
				throughput = gRset.getFloat(9);
				avg_active_sessions = gRset.getFloat(10);
				region = gRset.getString(11);
				shardspace = gRset.getString(12);
				shardgroup = gRset.getString(13);
				role = gRset.getString(14);

				primaryDbName = gRset.getString(15);
				targetName = gRset.getString(16);
				targetType = gRset.getString(17);
				targetStatus = gRset.getString(18);
				timeCollected = gRset.getString(19);

				node.setSizeInGB(dataSize);
				node.setChunksCount(no_of_chunks);
				node.setTablespacesCount(no_of_tblspaces);
				node.setService(serviceName, avg_active_sessions, throughput, serviceTime, timeCollected);
				node.setRegion(region);
				node.setShardspace(shardspace);
				node.setShardgroup(shardgroup);
				node.setRole(role);
				if (role != null && role.equals("Primary")) {
					node.setPrimaryName(node.getName());
				} else {
					node.setPrimaryName(primaryDbName);
				}
				node.setTargetName(targetName);
				node.setTargetType(targetType);
				node.setTargetStatus(targetStatus);

				while (gRset.next())
				{
					serviceName = gRset.getString(7);
					serviceTime = gRset.getFloat(8);
					throughput = gRset.getFloat(9);
					avg_active_sessions = gRset.getFloat(10);
					
					timeCollected = gRset.getString(19);
					node.setService(serviceName, avg_active_sessions, throughput, serviceTime, timeCollected);
				}
			} else {
				// With no matching row the method answers 404.
				return Response.status(Status.NOT_FOUND)
						.entity("{\"message\":\"Shard does not exists.\"}")
						.build();
			}

			// The shared node field is the response entity.
			return buildSuccessResponse(node);
		} catch (Exception e) {
			LOGGER.severe("Exception in  : ", e);
			return Response.status(Status.INTERNAL_SERVER_ERROR).build();
		} finally {
			if (gRset != null) {
				gRset.close();
			}
			JDBCUtil.close(conn);
		}
	}
	/*
	 * Query API to get the details of the sharded database based on the input parameter.
	 */
	@GET
	@Path("/{id}")
	@Produces(MediaType.APPLICATION_JSON)
	public Response getShardedDatabase(
			@PathParam("id") String sdbName) {
		// Assembles the sharded database description from three queries: configuration with
		// topology and roles, service names, and critical and warning incident counts.
		try {
			if (HaGdsUtil.isNullOrEmpty(sdbName)) {
				return Response.status(Status.BAD_REQUEST)
						.entity("{\"message\":\"Query parameter 'shardedDatabaseName' cannot be null\"}")
						.build();
			}
			setContext();
			if (conn == null) {
				return Response.status(Status.INTERNAL_SERVER_ERROR)
						.entity("{\"message\":\"Couldn't get the repository connection\"}")
						.build();
			}

			// Check if SDB target exixtst
			if (!HaGdsUtil.checkSDBTarget(conn, sdbName)) {
				return Response.status(Status.NOT_FOUND)
						.entity("{\"message\":\"Sharded Database target not found\"}")
						.build();
			}
			
			// The same entity_name parameter map is reused for all three queries.
			HashMap<String, Object> params = new HashMap<String, Object>();
			sql = HaGdsSQLList.EnumSDBSql.GET_SDB_CONFIG_DETAILS_SQL.getValue();
			sqlName = HaGdsSQLList.EnumSDBSql.GET_SDB_CONFIG_DETAILS_SQL.getLabel();
			params.put("entity_name",  sdbName);

			String testJSONPath = HaGdsUtil.getTestModeFilePath();
			if (testJSONPath == null) {
				dlSQL = dlFactory.getDataLayer("SQL");
				gRset = dlSQL.executeQuery(conn, sql, params);
			}
			else {
				dlSQL = dlFactory.getDataLayer("JSON");
				gRset = dlSQL.executeQuery(testJSONPath, sqlName, params);
			}
			JSONObject resJSONObject = null;
			if (gRset != null) {

				JSONObject topology = new JSONObject();
				JSONArray regions = null;
				JSONArray shardspaces = null;
				JSONArray shardgroups = null;
				JSONArray shards = null;
				JSONArray roles = new JSONArray();
				
				// The first row supplies sharding type, master GSM and chunks count; columns 3 to
				// 6 hold region, shardspace, shardgroup and shard, and column 7 the role.
				if (gRset.next()) {
					resJSONObject = new JSONObject();
					resJSONObject.put("name", sdbName);
					resJSONObject.put("shardingType", gRset.getString(1));
					resJSONObject.put("masterGSM", gRset.getString(2));
					resJSONObject.put("chunksCount", gRset.getInt(8));

					roles.put(gRset.getString(7));
					regions = new JSONArray();
					updateRegionsJSON(regions, gRset);
					topology.put("regions", regions);
					resJSONObject.put("topology", topology);
				}
				// Later rows add missing roles and insert the shard under region, then shardspace,
				// then shardgroup, creating each missing level; a shardspace without shardgroups
				// holds its shards directly.
				while (gRset.next()) {
					String role = gRset.getString(7);
					if (role !=null && !HaGdsUtil.hasElement(roles, role)) {
						roles.put(role);
					}
					if (topology.has("regions")){
						regions = (JSONArray) topology.get("regions");
						// -1 means no element in the array has that key, so a new region with its
						// whole sub-tree is added from the current row.
						int regionIndex = HaGdsUtil.getElementKeyIndex(regions, gRset.getString(3));
						if(regionIndex == -1) {
							updateRegionsJSON(regions, gRset);
						}
						else {
							JSONObject tmpRegion = (JSONObject)((JSONObject)regions.get(regionIndex)).opt(gRset.getString(3));
							shardspaces = tmpRegion.getJSONArray("shardspaces");
							int shardspaceIndex = HaGdsUtil.getElementKeyIndex(shardspaces, gRset.getString(4));
							if (shardspaceIndex == -1) {
								updateShardspacesJSON(shardspaces, gRset);
							}
							else {
								JSONObject tmpShardspace = (JSONObject)((JSONObject)shardspaces.get(shardspaceIndex)).opt(gRset.getString(4));
								if (tmpShardspace.has("shardgroups")) {
									shardgroups = tmpShardspace.getJSONArray("shardgroups");
									int shardsgroupIndex =  HaGdsUtil.getElementKeyIndex(shardgroups, gRset.getString(5));
									if (shardsgroupIndex == -1) {
										updateShardgroupsJSON(shardgroups, gRset);
									}
									else {
										JSONObject tmpShardgroup = (JSONObject)((JSONObject)shardgroups.get(shardsgroupIndex)).opt(gRset.getString(5));
										shards = tmpShardgroup.getJSONArray("shards");
										updateShardsJSON(shards,gRset.getString(6));
									}
								} else if (tmpShardspace.has("shards")) {
										shards = tmpShardspace.getJSONArray("shards");
										updateShardsJSON(shards, gRset.getString(6));
								}
							}
						}
					}
				}
				// No configuration row means the database has no data to describe, so the call
				// answers 404 before the other queries run.
				if (resJSONObject == null) {
					return Response.status(Status.NOT_FOUND)
							.entity("{\"message\":\"No matching records found.\"}")
							.build();
				}
				resJSONObject.put("roles", roles);
				gRset.close();
			}

			// get the services details
			sql = HaGdsSQLList.EnumSDBSql.GET_SDB_SERVICES_DETAILS_SQL.getValue();
			sqlName = HaGdsSQLList.EnumSDBSql.GET_SDB_SERVICES_DETAILS_SQL.getLabel();
			if (testJSONPath == null) {
				dlSQL = dlFactory.getDataLayer("SQL");
				gRset = dlSQL.executeQuery(conn, sql, params); 
			}
			else {
				dlSQL = dlFactory.getDataLayer("JSON");
				gRset = dlSQL.executeQuery(testJSONPath, sqlName, params);
			}
			JSONArray services = new JSONArray();
			while (gRset.next()) {
				services.put(gRset.getString(1));
			}
			resJSONObject.put("services", services);
			if(gRset != null) {
				gRset.close();
			}
			// get the critical and warning incident count
			sql = HaGdsSQLList.EnumSDBSql.GET_SDB_INCIDENTS_DETAILS_SQL.getValue();
			sqlName = HaGdsSQLList.EnumSDBSql.GET_SDB_INCIDENTS_DETAILS_SQL.getLabel();
			if (testJSONPath == null) {
				dlSQL = dlFactory.getDataLayer("SQL");
				gRset = dlSQL.executeQuery(conn, sql, params);
			}
			else {
				dlSQL = dlFactory.getDataLayer("JSON");
				gRset = dlSQL.executeQuery(testJSONPath, sqlName, params);
			}
			int criticalCount = 0;
			int warningCount = 0;
			// Only the Critical and Warning labels are counted; a label with no row leaves its
			// count at 0.
			while (gRset.next()) {
				if (gRset.getString(1).equals("Critical")) {
					criticalCount = gRset.getInt(2);
				}
				else if (gRset.getString(1).equals("Warning")) {
					warningCount = gRset.getInt(2);
				}
			}
			resJSONObject.put("criticalIncidentCount", criticalCount);
			resJSONObject.put("warningIncidentCount", warningCount);
			
			if(gRset != null) gRset.close();
			
			//add the links
			HashMap<String, String> mapLinks = new HashMap<String, String>();
			// The self link keeps the request's query string, and the shards and shardSummary
			// links append their path to the request URI.
			String selfURI = servletRequest.getRequestURI();
			String queryString = servletRequest.getQueryString();
			
			if (queryString != null) {
				mapLinks.put("self", selfURI + "?" + queryString);
			} else {
				mapLinks.put("self", selfURI);
			}
			mapLinks.put("shards", selfURI + "/shards");
			mapLinks.put("shardSummary", selfURI + "/shardSummary");
			
			// add the self and related links to the response
			buildResponseWithLinks(resJSONObject, mapLinks);
			
			// The JSON is returned as text with headers allowing GET and Content-Type for
			// cross-origin callers.
			return Response.ok(resJSONObject.toString())
					.header("Access-Control-Allow-Methods", "GET")
					.header("Access-Control-Allow-Headers", "Content-Type")
					.build();		
		}
		catch (Exception e) {
			LOGGER.severe("Exception in getShardedDatabase : ", e);
			return Response.status(Status.INTERNAL_SERVER_ERROR).build();
		}
		finally {
			if (gRset != null) {
				gRset.close();
			}
			JDBCUtil.close(conn);;
		}
	}
	
	/**
	 * Strips every '*' and '%' from the text, for example "ab*c%" becomes "abc"; a null argument
	 * throws.
	 */
	private String truncateSepcialChar(String str) {
		
		if(str.indexOf('*') >= 0) {
			str = str.replaceAll("\\*", "");
		}
		if(str.indexOf('%') >= 0) {
			str = str.replaceAll("%", "");
		}
		return str;
	}
	

	/*
	 * Query API to get the details of the list of chunks of shard based on the input parameter.
	 * The method may return less values based on specified search parameters and ordering
	 */
	@GET
	@Path("/{id}/shards/{shardId}/chunkSummary")
	@Produces(MediaType.APPLICATION_JSON)
	public Response listChunkSummary(
			@HeaderParam("orcl-em-dbtarget-authorization") String dbTargetCredsStr,
			@PathParam("id") String sdbName, @PathParam("shardId") String shardName,
			@QueryParam("page") String page,
			@DefaultValue("250") @QueryParam("limit") int limit,
			@DefaultValue("sizeInGB") @QueryParam("sort") Set<String> sort,
			@DefaultValue("NONE") @QueryParam("key") String searchByKey_in,
			@DefaultValue("FALSE") @QueryParam("isLiveCall") boolean showLiveData_in) {
	   
		// Delegates to listSummary with the "chunk" summary type.
		return listSummary(dbTargetCredsStr, sdbName,  shardName,
				 page, limit, sort, searchByKey_in,showLiveData_in, "chunk");
	      
	}

	/*
	 * Query API to get the details of the list of tablespaces of shard based on the input parameter.
	 * The method may return less values based on specified search parameters and ordering
	 */
	@GET
	@Path("/{id}/shards/{shardId}/tablespaceSummary")
	@Produces(MediaType.APPLICATION_JSON)
	public Response listTablespaceSummary(
			@HeaderParam("orcl-em-dbtarget-authorization") String dbTargetCredsStr,
			@PathParam("id") String sdbName, @PathParam("shardId") String shardName,
			@QueryParam("page") String page,
			@DefaultValue("250") @QueryParam("limit") int limit,
			@DefaultValue("sizeInGB") @QueryParam("sort") Set<String> sort,
			@DefaultValue("NONE") @QueryParam("key") String searchByKey_in,
			@DefaultValue("FALSE") @QueryParam("isLiveCall") boolean showLiveData_in) {

	    // Delegates to listSummary with the "tablespace" summary type.
	    return listSummary(dbTargetCredsStr, sdbName,  shardName,
				 page, limit, sort, searchByKey_in,showLiveData_in, "tablespace");
	      
	}
	
	/*
	 * Query API to get the details of the list of chunks/tablespaces of shard based on the input summary type.
	 * The method may return less values based on specified search parameters and ordering
	 */
	public Response listSummary(
			String dbTargetCredsStr,
			String sdbName, String shardName,
			String page, int limit,
			Set<String> sort, String searchByKey_in,
			boolean showLiveData, String summaryType) {
		
		// Serves both chunk and tablespace summaries of one shard, with size and throughput per
		// item, sorted and paged by the repository query.
		if (HaGdsUtil.isNullOrEmpty(sdbName)) {
			return Response.status(Status.BAD_REQUEST)
					.entity("{\"message\":\"Path parameter 'shardedDatabaseName' cannot be null or empty.\"}")
					.build();
		}
		
		if (HaGdsUtil.isNullOrEmpty(shardName)) {
			return Response.status(Status.BAD_REQUEST)
					.entity("{\"message\":\"Path parameter 'shardName' cannot be null or empty.\"}")
					.build();
		}
		
		try {
			setContext();
			if (conn == null) {
				return Response.status(Status.INTERNAL_SERVER_ERROR)
						.entity("{\"message\":\"Couldn't get the repository connection\"}")
						.build();
			}
			
			// Check if SDB target exixtst
			if (!HaGdsUtil.checkSDBTarget(conn, sdbName)) {
				return Response.status(Status.NOT_FOUND)
						.entity("{\"message\":\"Sharded Database target not found\"}")
						.build();
			}
			
			// Check if Shard target exixtst
			if (!HaGdsUtil.isShardExists(conn, shardName)) {
				return Response.status(Status.NOT_FOUND)
						.entity("{\"message\":\"Shard does not exists.\"}")
						.build();
			}
			
			int offsetValue = HaGdsUtil.validatePageParam(page);
			if (offsetValue == -1) {
				return Response.status(Status.BAD_REQUEST).entity("{\"message\":\"Not a valid page parameter.\"}").build();
			}

			String sortParams[] = HaGdsUtil.validateSortParam(sort);
			if (sortParams == null) {
				return Response.status(Status.BAD_REQUEST).entity("{\"message\":\"Not a valid sort parameter.\"}").build();
			}

			Response errResConn = null;
			List<String> chunks = null;
			
			String testJSONPath = HaGdsUtil.getTestModeFilePath();
			// With a key, only the chunks or tablespaces the catalog reports for it are listed; an
			// empty answer ends the call with 200 and a message instead of an empty list.
			if (!HaGdsUtil.isNullOrEmpty(searchByKey_in) 
					&& !searchByKey_in.equalsIgnoreCase("NONE")
					&& HaGdsUtil.isNullOrEmpty(testJSONPath)) {
				
				errResConn = getSDBConnection(dbTargetCredsStr, sdbName);
				if (errResConn != null) {
					return errResConn;
				}
				
				chunks = HaGdsUtil.fetchShardOrChunkForKey(sdbConnection, searchByKey_in, summaryType);
			}
			
			if (chunks != null && chunks.isEmpty()) {
				return Response.status(Status.OK)
						.entity("{\"message\":\"No records found.\"}")
						.build();
			}
			
			limit = Math.min(limit, 1000);
			HashMap<String, Object> params = new HashMap<String, Object>();
			boolean useSDBMetrics = HaGdsUtil.getUseSDBMetricsProp();
			
			List<Summary> summaries = null;
			Summary summary = null;
			HashMap<String, Object> mapSummaryItem = null;
			ArrayList<String> keys = null;
			String chunk = null;

			HashMap<String, BigDecimal> chunksLivePerf = null; // temp hashmap to hold chunk, throughtput values

			// Live throughput is read from the catalog database into a map keyed by chunk name
			// (column 1) or tablespace name (column 2), rounded up to two places.
			if(showLiveData && HaGdsUtil.isNullOrEmpty(testJSONPath)) {

				chunksLivePerf = new HashMap<String, BigDecimal>();
				OracleResultSet rset = null;
				OraclePreparedStatement pstmt = null;
				try {
					errResConn = getSDBConnection(dbTargetCredsStr, sdbName);
					if (errResConn != null) {
						return errResConn;
					}

					pstmt = (OraclePreparedStatement) sdbConnection.prepareStatement(HaGdsSQLList.EnumSDBSql.SHARD_LIVE_PERFORMANCE_SQL.getValue());
					// Binds the shard name to the named parameter db_name of the live query.
					pstmt.setStringAtName("db_name", shardName);
					rset = (OracleResultSet) pstmt.executeQuery(); 
					if (rset != null) {
						
						while (rset.next()) {
								if(summaryType.equals("chunk")) {
									chunk = rset.getString(1);
								}
								else {
									chunk = rset.getString(2);
								}
								chunksLivePerf.put(chunk, (new BigDecimal(rset.getFloat(3))).setScale(2, RoundingMode.CEILING));
						}
					}
				} catch (Exception e) {
					// A live-data failure is only logged; items then carry a null throughput
					// wherever the map has no value.
					LOGGER.severe("Exception in listSummary", e);
				} finally {
					JDBCUtil.close(pstmt, rset);
				}
			}
			
			// Callers pass only "chunk" or "tablespace", and each query family has one variant per
			// type binding both the database and the shard.
			if (!useSDBMetrics) {
				
				// Get the metrics from SDB Admin in memory 
				if (summaryType.equals("chunk")) {
					sql = HaGdsSQLList.EnumSDBSql.GET_SDB_SHARD_CHUNK_SUMMARY_SQL.getValue();
					sqlName = HaGdsSQLList.EnumSDBSql.GET_SDB_SHARD_CHUNK_SUMMARY_SQL.getLabel();
				}
				else if (summaryType.equals("tablespace")) {
					sql = HaGdsSQLList.EnumSDBSql.GET_SDB_SHARD_TABLESPACE_SUMMARY_SQL.getValue();
					sqlName = HaGdsSQLList.EnumSDBSql.GET_SDB_SHARD_TABLESPACE_SUMMARY_SQL.getLabel();
				}
				
				// Build the sorting and paging query
				sql = HaGdsUtil.buildListApiQuery(sql,sort, offsetValue, limit+1);
				params.put("entity_name",  sdbName);
				params.put("database_name", shardName);
			}
			else {
				// query the metrics from DB metric view 
				if (summaryType.equals("chunk")) {
					sql = HaGdsSQLList.EnumSDBSql.GET_SDB_CHUNK_SUMMARY_SQL.getValue();
					sqlName = HaGdsSQLList.EnumSDBSql.GET_SDB_CHUNK_SUMMARY_SQL.getLabel();
				}
				else if (summaryType.equals("tablespace")) {
					sql = HaGdsSQLList.EnumSDBSql.GET_SDB_TABLESPACE_SUMMARY_SQL.getValue();
					sqlName = HaGdsSQLList.EnumSDBSql.GET_SDB_TABLESPACE_SUMMARY_SQL.getLabel();
				}

				// Build the sorting and paging query
				sql = HaGdsUtil.buildListApiQuery(sql,sort, offsetValue, limit+1);
				params.put("entity_name",  sdbName);
				params.put("database_name", shardName);
			}
			
			
			if (testJSONPath == null) {
				dlSQL = dlFactory.getDataLayer("SQL");
				gRset = dlSQL.executeQuery(conn, sql, params);
			}
			else {
				params.put("sort", sortParams[0]);
				params.put("order", sortParams[1]);
				params.put("limit", limit);
				params.put("offset", offsetValue);
				dlSQL = dlFactory.getDataLayer("JSON");
				gRset = dlSQL.executeQuery(testJSONPath, sqlName, params);
			}
			if (gRset != null) {
				
				summaries = new ArrayList<Summary>();
				while (gRset.next()) {
					summary = new Summary();
					keys = new ArrayList<String>();
					chunk = gRset.getString(1);
					// Key search results act as a filter here, skipping rows whose name was not
					// returned for the key.
					if (chunks != null && !chunks.contains(chunk)) {
						continue;
					}
					mapSummaryItem = new HashMap<String, Object>();
					mapSummaryItem.put(summaryType, chunk);
					mapSummaryItem.put(EnumSort.SIZEINGB.getSortParam(), (new BigDecimal(gRset.getFloat(2))).setScale(2, RoundingMode.CEILING));

					// In live mode the stored throughput is replaced by the live value, which is
					// null for items missing from the live map.
					if (showLiveData && HaGdsUtil.isNullOrEmpty(testJSONPath)) {
						mapSummaryItem.put(EnumSort.THROUGHPUT.getSortParam(), chunksLivePerf.get(chunk));
					}
					else {
						mapSummaryItem.put(EnumSort.THROUGHPUT.getSortParam(), (new BigDecimal(gRset.getFloat(3))).setScale(2, RoundingMode.CEILING));
					}
					summary.setSummary(mapSummaryItem);
					
					keys.add(summaryType);
					keys.add(EnumSort.SIZEINGB.getSortParam());
					keys.add(EnumSort.THROUGHPUT.getSortParam());
					
					summary.setKeys(keys);
					summaries.add(summary);
				}
			}
			
			if (summaries == null) {
				return Response.status(Status.INTERNAL_SERVER_ERROR).build();
			}
			// An empty page is answered with 200 and a message rather than an empty list.
			if (summaries.isEmpty()) {
				return Response.status(Status.OK)
						.entity("{\"message\":\"No records found.\"}")
						.build();
			}

			ListResponse listRes = new ListResponse();
			listRes.setLimit(limit);
			listRes.setOffset(offsetValue);

			listRes.setItems((List) summaries);
			HaGdsUtil.setPaginationLinks(listRes, getQueryStringWithOutPageParam());
			listRes.setLinkStrings(getLinksMap(null));
			
			return buildSuccessResponse(listRes);
		}
		catch (Exception e) {
			LOGGER.severe("Exception in  : ", e);
		    return Response.status(Status.INTERNAL_SERVER_ERROR).build();
		}
		finally {
			if (gRset != null) {
				gRset.close();
			}
			JDBCUtil.close(conn);
			// close the sdb connection
			if (sdbConnection != null && !HaGdsUtil.isNullOrEmpty(dbTargetCredsStr)) {
				JDBCUtil.close(sdbConnection);
				sdbConnection = null;
			}
		}
	}

    /**
    * REST API to get the properties associated with Sharded Database
    *
    * @param sdbName        unique name of sharded database
    * @return json string with properties
    */
    @GET
    @Path("/{id}/properties")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getShardedDatabaseProperties(
            @PathParam("id") String sdbName) {
        // Reports the demo mode and SDB metrics flags, plus the test mode file path when one is
        // set, so a client can learn which data source answers.
        try {
            if (HaGdsUtil.isNullOrEmpty(sdbName)) {
                return Response.status(Status.BAD_REQUEST)
                        .entity("{\"message\":\"Query parameter 'shardedDatabaseName' cannot be null\"}")
                        .build();
            }
            setContext();
            if (conn == null) {
                return Response.status(Status.INTERNAL_SERVER_ERROR)
                        .entity("{\"message\":\"Couldn't get the repository connection\"}")
                        .build();
            }
            // Check if SDB target exixtst
            if (!HaGdsUtil.checkSDBTarget(conn, sdbName)) {
                return Response.status(Status.NOT_FOUND)
                        .entity("{\"message\":\"Sharded Database target not found\"}")
                        .build();
            }
            // get demo mode property
            boolean demoMode = HaGdsUtil.getDemoModeProp();

            // get use sdb metrics property
            boolean useSDBMetrics = HaGdsUtil.getUseSDBMetricsProp();

            // get test mode json file path
            String testJSONPath = HaGdsUtil.getTestModeFilePath();

            JSONObject resJSONObject = new JSONObject();
            resJSONObject.put("oracle.sysman.db.ha.sdb.dd.demomode", demoMode);
            resJSONObject.put("oracle.sysman.db.ha.sdb.dd.usesdbmetrics", useSDBMetrics);
            
            // add testMode json file path if it is not null
            if (testJSONPath != null) {
            	resJSONObject.put("oracle.sysman.db.ha.sdb.dd.testmode", testJSONPath);
            }

            return Response.ok(resJSONObject.toString())
                    .header("Access-Control-Allow-Methods", "GET")
                    .header("Access-Control-Allow-Headers", "Content-Type")
                    .build();
        } catch (Exception e) {
            LOGGER.severe("Exception in getShardedDatabaseProperties : ", e);
            
            return Response.status(Status.INTERNAL_SERVER_ERROR).build();
        } finally {
            JDBCUtil.close(conn);
        }
    }
	
	private String getPerfQueryByGuids(String query, String guids) {
		String sql = null;
		sql = query.replaceAll("@dbguids", guids);
		return sql;
	}
	
	/**
	 * Appends a region object keyed by column 3 whose shardspaces array is seeded from the current
	 * row.
	 */
	private void updateRegionsJSON(JSONArray regions, GenericResultSet gRset) throws Exception {
		JSONObject region = new JSONObject();
		JSONArray shardspaces = new JSONArray();
		JSONObject shardspacesObject = new JSONObject();
		updateShardspacesJSON(shardspaces, gRset);
		shardspacesObject.put("shardspaces", shardspaces);
		region.put(gRset.getString(3), shardspacesObject);
		regions.put(region);
	}
	/**
	 * An empty shardgroup in column 5 puts the shard directly under the shardspace; otherwise a
	 * shardgroups array is created from the current row.
	 */
	private void updateShardspacesJSON(JSONArray shardspaces, GenericResultSet gRset) throws Exception {
		JSONObject shardspace = new JSONObject();;
		JSONArray shardgroups = new JSONArray();
		JSONObject shardgroupsObject = new JSONObject();
		if(!gRset.getString(5).isEmpty()) {
			updateShardgroupsJSON(shardgroups, gRset);
			shardgroupsObject.put("shardgroups",shardgroups);
			shardspace.put(gRset.getString(4), shardgroupsObject);
			shardspaces.put(shardspace);
		} else {
			JSONArray shards = new JSONArray();
			JSONObject shardsObj = new JSONObject();
			updateShardsJSON(shards, gRset.getString(6));
			shardsObj.put("shards", shards);
			shardspace.put(gRset.getString(4), shardsObj);
			shardspaces.put(shardspace);
		}
	}
	/**
	 * Appends a shardgroup keyed by column 5 whose shards array starts with the shard in column 6.
	 */
	private void updateShardgroupsJSON(JSONArray shardgroups, GenericResultSet gRset) throws Exception {
		JSONObject shardgroup = new JSONObject();
		JSONArray shards = new JSONArray();
		JSONObject shardsObj = new JSONObject();
		updateShardsJSON(shards, gRset.getString(6));
		shardsObj.put("shards", shards);
		shardgroup.put(gRset.getString(5), shardsObj);
		shardgroups.put(shardgroup);
	}
	private void updateShardsJSON(JSONArray shards, String shard) throws Exception {
		shards.put(shard);
	}
}
