/*
 * Serves a read-only REST endpoint returning the Raft layout of a sharded database as a paged JSON
 * list of replication units. initializeManager opens the repository connection. The GET handler
 * validates the name, target, page and sort, then runs two queries. The first query groups shard
 * rows under their replication unit. The second attaches chunks and sums their sizes per unit. The
 * connection, SQL text, data layer and result set are instance fields shared by these steps, and
 * the handler closes the result set and connection on every exit path.
 */
package oracle.sysman.ha.gds.ui.webservice;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.gds.ui.HaGdsSQLList;
import oracle.sysman.ha.gds.ui.util.HaGdsUtil;
import oracle.sysman.ha.gds.ui.webservice.common.HaGdsAbstractRestApi;
import oracle.sysman.ha.gds.ui.webservice.dao.DataLayer;
import oracle.sysman.ha.gds.ui.webservice.dao.GenericResultSet;
import oracle.sysman.ha.gds.ui.webservice.dao.SDBDataLayerFactory;
import oracle.sysman.ha.gds.ui.webservice.pojo.Chunk;
import oracle.sysman.ha.gds.ui.webservice.pojo.ListResponse;
import oracle.sysman.ha.gds.ui.webservice.pojo.ReplicationUnitSummary;
import oracle.sysman.ha.gds.ui.webservice.pojo.RuRole;
import oracle.sysman.ha.gds.ui.webservice.pojo.ShardDB;

@Path ("shardedDatabases")
public class RaftConfigurationService extends HaGdsAbstractRestApi
{
	
	private static final Logger LOGGER = Logger.getLogger(DataDistributionService.class);
	private Connection conn;
	private String sql = null;
	private SDBDataLayerFactory dlFactory= new SDBDataLayerFactory();
	DataLayer dlSQL =null;
	GenericResultSet gRset =null;


	
	@Override
	public void initializeManager() throws Exception
	{
		// A SQLException is logged and swallowed, leaving conn null so the GET handler answers 500
		// instead of querying.
		try {
			this.conn = HaGdsUtil.getRepConnection();
		} catch (SQLException e) {
			LOGGER.severe("Error while initializing connection to repos: "+e.getMessage(), e);
		}

	}
	
	@GET
	@Path ("/{shardedDatabaseName}/raftConfiguration")
	@Produces("application/json")
	public Response getRaftConfiguration(@PathParam ("shardedDatabaseName") String sdbName, 
			@QueryParam("page") String page,
            @DefaultValue("250") @QueryParam("limit") int limit,
            @DefaultValue("ruId") @QueryParam("sort") Set< String> sort)
	{
		// 1. validate the sharded db name. if not valid, end with bad request.
		// 2. check the page param. if not valid, end with badrequest.
		// 3. check sort. if not valid end with bad request.
		// 4. assign the offset from the page param
		// 5. build the SQL with offset and sort               
		// 6. execute the queries
		// 7. build response and return
		// 8. return 500 in case of exceptions
		if(HaGdsUtil.isNullOrEmpty(sdbName))
		{
			return Response
					.status(Response.Status.BAD_REQUEST)
					.entity("{\"message\":\"Path parameter 'shardedDatabaseName' cannot be null\"}")
					.build();
		}

		try
		{
			// Context is set before the connection check, so even the 500 and 404 answers go
			// through it.
			setContext();

			if(conn == null ){ 
				return Response
						.status(Response.Status.INTERNAL_SERVER_ERROR) 
						.entity("{\"message\":\"Couldn't get the repository connection.\"}")
						.build();
			}

			if(!HaGdsUtil.checkSDBTarget(conn, sdbName))
			{
				return Response
						.status(Response.Status.NOT_FOUND)
						.entity("{\"message\":\"Sharded Database target not found.\"}")
						.build();
			}

			// A value of -1 means the page parameter is invalid; any other value is used as the
			// row offset.
			int offsetValue = HaGdsUtil.validatePageParam(page);
			if(offsetValue == -1)
			{
				return Response
						.status(Response.Status.BAD_REQUEST)
						.entity("{\"message\":\"Not a valid page parameter.\"}")
						.build();
			}
			
			// The returned array only decides validity; the raw sort set is what goes into the
			// query below.
			String[] sortParams = HaGdsUtil.validateShardSortParam(sort);
			if(sortParams==null)
			{
				return Response
						.status(Response.Status.BAD_REQUEST)
						.entity("{\"message\":\"Not a valid sort parameter.\"}")
						.build();

			}

			// Caps the page size: limit=5000 becomes 1000, while limit=100 stays 100.
			limit = Math.min(limit, 1000);
			
	  //1. get replication units and their shards
	  HashMap<Integer, ReplicationUnitSummary> repUnitSumMap= null;  
      List<ReplicationUnitSummary> repUniSumList = null;
      try{
		sql = HaGdsSQLList.EnumSDBSql.GET_SDB_RAFT_CONFIG_SQL.getValue();
		// Built for limit+1 rows, so the query may return one row more than the page size.
		sql = HaGdsUtil.buildShardQuery(sql, sort, offsetValue, limit+1);
		
		HashMap< String,Object> params= new HashMap<String, Object>();
		params.put("entity_name", sdbName);
		
	    dlSQL=dlFactory.getDataLayer("SQL");
	    gRset= dlSQL.executeQuery(conn, sql, params);
	    
	    if (gRset!= null)
	    {
	    	repUniSumList= new ArrayList<ReplicationUnitSummary>();
	    	// Insertion order keeps replication units in the order the sorted SQL first returns
	    	// them. For example, rows (ru 7, shard a), (7, b), (3, c) give unit 7 with two shards,
	    	// then unit 3.
	    	repUnitSumMap= new LinkedHashMap<Integer,ReplicationUnitSummary>();
	    	while(gRset.next())
	    	{
	    		ReplicationUnitSummary repUniSum = null;
	    		int ruId = gRset.getInt(1);
	    		if(!repUnitSumMap.containsKey(ruId))
	    		{
	    			repUniSum= new ReplicationUnitSummary();
	    			repUniSum.setRuId(ruId);
	    			repUnitSumMap.put(ruId, repUniSum);
	    		}
	    		else
	    		{
	    			repUniSum = repUnitSumMap.get(ruId);
	    		}
	    		
	    		ShardDB shardDB = new ShardDB();
	    		shardDB.setShardId(gRset.getInt(2));
	    		shardDB.setShardName(gRset.getString(5));
	    		// Column 3 holds the numeric role, mapped through RuRole.getRuRole.
	    		shardDB.setRuRole(RuRole.getRuRole(gRset.getInt(3)));
	    		shardDB.setAvailable(gRset.getString(9));
	    		shardDB.setApplyLagInSeconds(gRset.getString(10));
	    		shardDB.setTransportLagInSeconds(gRset.getString(11));
	    		shardDB.setApplyLagWarnThresholdInSeconds(gRset.getString(12));
	    		shardDB.setApplyLagCriticalThresholdInSeconds(gRset.getString(13));
	    		shardDB.setTransportLagWarnThresholdInSeconds(gRset.getString(14));
	    		shardDB.setTransportLagCriticalThresholdInSeconds(gRset.getString(15));
	    		shardDB.setWarningIncidentsCount(gRset.getInt(16));
	    		shardDB.setCriticalIncidentsCount(gRset.getInt(17));

	    		repUniSum.getShards().add(shardDB);
	    	}

	    	repUniSumList.addAll(repUnitSumMap.values());
	    }
		
	    // The map is null only when executeQuery returned null; a query with no rows yields an
	    // empty list and a normal response.
	    if(repUnitSumMap ==null)
	    {
	    	LOGGER.severe("No Raft configuration found for the specified sharded database.");
	    	return Response.status(Response.Status.INTERNAL_SERVER_ERROR).build();
	    }
      }
      finally
      {
    	  // Closes the first result set before gRset is reassigned to the chunk query.
    	  if(gRset!=null)
    		  gRset.close();
      }      
      //2.get chunks info
	    sql = HaGdsSQLList.EnumSDBSql.GET_SDB_CHUNKS_SIZE_RAFT_CONFIG_SQL.getValue();
	   
		
		HashMap< String,Object> params= new HashMap<String, Object>();
		params.put("entity_name", sdbName);
	    
	    // The chunk query is filtered by name only, with no paging, and reuses the data layer from
	    // the first query.
	    gRset= dlSQL.executeQuery(conn, sql, params);

	    if( gRset!= null)
	    {
	    	    while(gRset.next())
	    	    {
		    		int ruId = gRset.getInt(2);
		    		
		    		// Chunks of replication units not on this page are skipped.
		    		if(repUnitSumMap.containsKey(ruId))
		    		{
		    			ReplicationUnitSummary repUniSum = null;	
		    			
		    			repUniSum = repUnitSumMap.get(ruId);
		    			
		    			Chunk chunk = new Chunk();
		    			
		    			chunk.setChunkId(gRset.getInt(1));
		    			// The float column is widened to double before it is stored and summed.
		    			double chunkSize= gRset.getFloat(3);
		    			
		    			chunk.setChunkSizeInGBs(chunkSize);
		    			
		    			repUniSum.getChunks().add(chunk);
		    			// Sizes accumulate per unit: chunks of 1.5 and 2.25 GB give 3.75 GB and a
		    			// chunk count of 2.
		    			repUniSum.setDataSizeInGBs(repUniSum.getDataSizeInGBs() + chunkSize);
		    			repUniSum.addOneToChunksCounts();
		    		}
	    	    }
	    }
				//3. build response
	    ListResponse listRes = new ListResponse();
	    listRes.setLimit(limit);
	    listRes.setOffset(offsetValue);
		listRes.setItems((List) repUniSumList);
	    HaGdsUtil.setPaginationLinks(listRes, getQueryStringWithOutPageParam());
	    listRes.setLinkStrings(getLinksMap(null));
	    // Pagination links are built from the current query string without its page parameter.
	    return buildSuccessResponse(listRes);
		}catch(Exception e)
		{
			LOGGER.severe("Exception in : ", e);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR).build();
		} finally {
			if(gRset!=null)
				gRset.close();
			// Runs on every exit, including the early returns above, so the connection opened by
			// initializeManager is closed after each request.
			JDBCUtil.close(conn);
		}

	}

}
