/*
 * Backs a list of the current user's databases. The constructor records the EM user name.
 * deleteDbaasDatabases submits a cleanup request for each selected row. fetchInProgressRequests
 * counts in-progress requests per pool type through a stored function run as SYSMAN. Both methods
 * share the conn field and reopen it only when it is null or closed. CloudRequestOperation carries
 * the connection, call text and user into doWorkAsUser. Its doWork stores the counts, and the
 * caller reads them afterwards through getUsedResources.
 */
package oracle.sysman.ssa.dbaas.model.home;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.domain.Raw;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.appModule.SsaDbaasModelAM;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.util.RequestSubmissionUtil;

public class MyDatabasesModel {
    private static final Logger LOGGER=Logger.getLogger(MyDatabasesModel.class);
    private Connection conn;
    private String current_user;

	/**
	 * Parameter 1 is an out cursor and parameter 2 is the user name.
	 */
	private static final String FETCH_INPROGRESS_REQUESTS 		= "{? = call ssa_dbaas_request.fetch_progress_count(?)}";

    public MyDatabasesModel() {
        super();
        initialize();
    }
    
    /**
     * If the execution context fails, current_user stays null. doWork then skips the query, so
     * fetchInProgressRequests returns null.
     */
    private void initialize()
  	{
  		try {
  			EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
  			current_user = ctx.getEMUser();
  		} catch(Exception e)
  		{
  			LOGGER.warning("Unable to fetch connection object "+e.getMessage());
  		}
  	}
	
  	/**
  	 * Returns the keys whose cleanup submission failed.
  	 */
  	public List<Key> delete(List<Key> selection) throws Exception
  	{
  	    List<Key> deletefailedkeys  = null;
  	    deletefailedkeys = deleteDbaasDatabases(selection); 
  	    return deletefailedkeys;
  	}

    /**
     * Submits a cleanup request for each selected row. Each failure adds that key to the
     * result and the loop goes on with the next key. A failure before
     * the loop returns an empty list.
     */
    public List<Key> deleteDbaasDatabases(List<Key> keys)
    {
    	List<Key> result = new ArrayList<Key>();

      SsaDbaasModelAM am    =  SsaDbaasCommonUtil.getDbaasApplicationModule();

      String dbName = null;

			try {
				// get jdbc connection from EMDK
				if(conn == null || conn.isClosed())
					conn = EMExecutionContext.getExecutionContext().getConnection();

        // When the application module is null, databases is null and getRow throws inside the
        // inner try, so every key ends up in the result.
        ViewObject databases  = am!=null? am.findViewObject("SsaDbaasMyDatabases1"):null;

        for(Key key: keys)
            {
              try
              {
            	Row row = databases.getRow(key);
            	Raw targetGuidRaw = (Raw)row.getAttribute("InstanceGuid");
              	String targetGUID = null;
              	
              	if(targetGuidRaw != null)
              		targetGUID = targetGuidRaw.toString();
              	
            	dbName = (String)row.getAttribute("InstanceName");
            	String dbType = (String)row.getAttribute("InstanceType");
            	RequestSubmissionUtil.submitDbaasCleanupServiceRequest(dbName, dbType, conn);
              } 
             
            catch (Exception ex)
            {
                 // A failure for one key is logged and only that key is recorded, so the remaining
                 // keys are still submitted.
                 LOGGER.warning("Unable to reschedule end instance submission for instance "+dbName, ex);
                 	result.add(key);
                 	continue;
            }
          }
			} 
			catch(Exception ex)
			{
				   // This also catches a null keys list, because the for loop throws before any
				   // key is processed.
				   LOGGER.warning("ERROR Unable to reschedule end instance submission for instance "+dbName, ex);
			}

    	return(result);
    }
    
    public Map<String, Integer> fetchInProgressRequests() throws Exception
    {
    	Map<String, Integer> inProgressRequests = null;
    	
    	if(conn == null || conn.isClosed()){
    		conn = EMExecutionContext.getExecutionContext().getConnection();
        }
    	
    	EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
    	CloudRequestOperation inProgressDbOperation = new CloudRequestOperation(conn, FETCH_INPROGRESS_REQUESTS, current_user);
    	// The call runs as SYSMAN, but the EM user name is still bound as the function's argument.
    	ctxt.doWorkAsUser("SYSMAN", inProgressDbOperation);
    	// The result is null when doWork skipped the call or when getUsage caught an error before
    	// the cursor was read.
    	inProgressRequests = inProgressDbOperation.getUsedResources();
    	
    	return inProgressRequests;
    }
    
    class CloudRequestOperation implements EMWork
    {
    	
    	private String query = null;
    	
    	private Connection con = null;
    	
    	//Used to invoke the package procedure specifically as this user
        private String current_user = null;
        
        private Map<String, Integer> usedResources = null;
         
        public CloudRequestOperation(Connection conn, String query, String current_user){
        	  con = conn;
        	  this.query = query;
        	  this.current_user=current_user;   
        }
        
        public void doWork(){
        	// All three values must be set, otherwise usedResources stays null.
        	if (con!=null && query !=null && current_user !=null){
        		usedResources = getUsage();	
        	}
        }
        
        private Map<String, Integer> getUsage()
        {
        	
        	CallableStatement cStmt = null;
        	Map<String, Integer> prog_count = null;
        	ResultSet rs = null;
        	
        	try{
        		cStmt = con.prepareCall(query);
                cStmt.clearParameters();
                // The function's cursor result is read back through getObject(1).
                cStmt.registerOutParameter(1, OracleTypes.CURSOR);
                cStmt.setString(2,current_user);
                cStmt.execute();
                rs = (ResultSet) cStmt.getObject(1);
                if (rs!=null){
                	prog_count = new HashMap<String, Integer>(3);
                	// Each row maps POOL_TYPE to its parsed IN_PROGRESS_COUNT, and a repeated pool
                	// type keeps the last count. A count that is not a number throws; the catch
                	// below logs it and the map filled so far is returned.
                	while(rs.next())
                		prog_count.put(rs.getString("POOL_TYPE"), Integer.parseInt(rs.getString("IN_PROGRESS_COUNT")));
                }
        	}
        	catch(Exception e)
        	{
        		LOGGER.severe("Error while Executing SQL Statement"+e.getMessage());
        	}
        	finally{
        		// Closes the statement and cursor whether or not the call succeeded.
        		JDBCUtil.close(cStmt, rs);
        	}
        	return prog_count;
        }
        
        public Map<String, Integer> getUsedResources(){
        	return usedResources;
        }
        
    }
}
