/*
 * Applies a set of initialization parameters to a pluggable database as a job step. It reads the
 * PDB name, the CDB target details, a named credential and a list of name=value parameters from
 * procedure variables, opens a remote JDBC connection to the PDB, and issues ALTER SYSTEM and
 * ALTER PLUGGABLE DATABASE statements. execute must call fetchDbDetails before alterPdbInitParams,
 * because the connection is built from the fields that fetchDbDetails fills. Each parameter is
 * applied in its own try block, so one rejected or failing value is logged and the rest still run.
 * The PDB is then closed and reopened on all instances.
 */
package oracle.sysman.ssa.dbaas.model.pdb.func.request;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;

/**
 * Sets the initialization parameters of a pluggable database.
 */
public class PDBSetInitParams extends DbaasAbstractComputeStep {

	/**
	 * Filled by fetchDbDetails from the target repository, using the CDB name and type and the PDB
	 * name with type oracle_pdb.
	 */
	private TargetInstance m_targetCDBInstance  = null;
    private TargetInstance  m_targetPDBInstance  = null;
    /**
     * Set in fetchDbDetails; the PDB name and m_srcPdbCred are later used by
     * getRemotePDBConnection to build the connection.
     */
    String m_cdbTargetName  = null;
    String m_cdbTargetType =null;
    String m_pdbTargetName  = null;  
    String m_srcPdbCred = null;
    /**
     * A parameter whose value equals this text, ignoring case, is stored as a Java null, which
     * checkParamValue then rejects.
     */
    private static final String NULL = "null";
    /**
     * These patterns are used with matches(), so the whole value must fit. For example "300"
     * passes INTEGER_VALUE, "FORCE" passes KEYWORD_VALUE, and "10G" or "unlimited" pass
     * SIZE_VALUE, while "10 G" fails all three. Only checked values are joined into the SQL text.
     */
    private static final Pattern INTEGER_VALUE = Pattern.compile("\\d+");
    private static final Pattern KEYWORD_VALUE = Pattern.compile("[A-Za-z_]+");
    private static final Pattern SIZE_VALUE = Pattern.compile("\\d+[KMGTPEkmgtpe]?|(?i:UNLIMITED)");
    private static final Logger s_logger = Logger.getLogger(PDBSetInitParams.class);

    /**
     * Returns null on success; any failure reported through logError surfaces as a
     * ProcedureException and ends the step.
     */
    @Override
    public Object execute() throws ProcedureException {
    	// Fetch the variables
    	 fetchDbDetails();
    	 // Alter the init params of the PDB
    	 alterPdbInitParams();
    	return null;
    }

    // Read the list of init params from the variables and apply them to the PDB
    private void alterPdbInitParams() throws ProcedureException{
    
	 try {
		 // Each entry is expected as "name=value" with the name carrying a "*." prefix, e.g.
		 // "*.open_cursors=300", since alterInitParamsForPdb looks keys up in that form.
		 List initParamList     =   getVariableValueAsList("INIT_PARAMS",getExecData());
    	 HashMap<String, String> initParamMap = convertInitListToMap (initParamList);
		 // The credential GUID is copied into the DBCRED variable; setVariableValue is what can
		 // raise the LockedVariableException caught below.
		 String dbCred =getVariableValueAsString("DB_CRED_GUID");
		 setVariableValue("DBCRED", dbCred);
		 // getRemotePDBConnection throws rather than return null, so alterInitParamsForPdb is
		 // never handed a null connection.
		 alterInitParamsForPdb(initParamMap,getRemotePDBConnection());
		 writeDebugMsgToJobLog("\n Altered the initialization parameters of the Pluggable database.\n");
		
	} catch (SQLException e) {
    	// Both catch blocks end in logError, which rethrows as a ProcedureException, so these
    	// errors fail the step instead of being swallowed.
    	s_logger.severe("Unable to alter initialization parameters for pdb", e);
    	logError("Unable to alter initialization parameters for pdb." + e.getMessage() );
	} catch (LockedVariableException e) {
		s_logger.severe("Locked Variable Exception occured while trying to set variable in DP:", e);
		logError("Locked Variable Exception occured while trying to set variable in DP:." + e.getMessage() );
	}
    }

   //Fetch the CDB and PDB target details and the PDB credential
    private void fetchDbDetails() throws ProcedureException {        	
    
    	m_cdbTargetName = getVariableValueAsString("SRC_CDB_TARGET_NAME");
        m_cdbTargetType = getVariableValueAsString("SRC_CDB_TARGET_TYPE");
        m_pdbTargetName = getVariableValueAsString("PDB_NAME");
        m_srcPdbCred= getVariableValueAsString("SRC_CDB_CRED");
      
        // logError throws, so a missing PDB name or credential stops the step before any target
        // lookup or connection attempt.
        if(SsaCommonUtil.isNullOrEmpty(m_pdbTargetName)) {
     	   logError("PDB Name is missing...");
        }
        if(SsaCommonUtil.isNullOrEmpty(m_srcPdbCred)) {
         	   logError("PDB Credential is missing...");
        }

      
        try {
			 m_targetCDBInstance = TargetManager.getInstance().getTargetInstance(m_cdbTargetName, m_cdbTargetType);
			 m_targetPDBInstance= TargetManager.getInstance().getTargetInstance(m_pdbTargetName, "oracle_pdb");
			
			
		} catch (TargetException e) {
			// A lookup failure is also turned into a ProcedureException through logError.
			s_logger.severe("Exception occured while fetching target data. " + e.getMessage(),  e);
			logError("Unable to fetch target data from repository. " + e.getMessage());
		}
        
    }
    
    // Create Remote connection object to the PDB
    private Connection getRemotePDBConnection() throws ProcedureException {
    	Connection conn =null; 
    	try {
    		// Any exception here is only written to the job log; conn stays null and the check
    		// below reports it and throws.
    		conn= getConnectionDetails(m_pdbTargetName,"oracle_pdb",m_srcPdbCred);
    	
    	  } 
    	
    	  catch (Exception e) {
    		 writeDebugMsgToJobLog("\n\n Exception occurred " + e.getMessage() + e);
    	  }
    	if (conn == null) {
    		logError("Unable to create connection to the pluggable database " + m_pdbTargetName);
    	}
    	return  conn;
    }
    
     /**
      * Splits each entry on "=" and keeps only the first two pieces. "*.sessions= 400" gives key
      * "*.sessions" and value "400" (the value is trimmed, the key is not). "*.memory" alone or
      * "*.memory=null" gives a null value, and "a=b=c" keeps just "b". A repeated name keeps its
      * last value. An empty entry gives key "" with a null value.
      */
     private HashMap<String, String> convertInitListToMap(List<String> paramList) {
    	 HashMap<String, String> initParamMap = new HashMap<String, String>();
    	 // The map is recreated sized to the list, replacing the empty one made just above.
    	 initParamMap = new HashMap<String, String> (paramList.size());
    	
    	 for (String param : paramList) {
 			final String[] strTokens = param.split("=");
 			if (strTokens.length > 0) {
 				String name = strTokens[0] ;
 				String value = null;
 				if (strTokens.length > 1) {
 				  value = strTokens[1];
 				  if (value != null) {
 					 value = value.trim();
 				  }
 				  if (NULL.equalsIgnoreCase(value)) {
 				     value = null;
 				  }
 				}
 				initParamMap.put(name, value);
 			}
    	 }	  
    return initParamMap;
    }
    
/**
 * Applies open_cursors, cursor_sharing and sessions, then the memory split, cpu_count and storage,
 * then restarts the PDB. Keys must match exactly, including the "*." prefix. The outer finally
 * always closes pdbConn, so the caller must not reuse it. Most SQL errors are caught per step; the
 * method itself only propagates what escapes those blocks.
 */
public void alterInitParamsForPdb( HashMap<String, String> initParamMap , Connection pdbConn) throws SQLException {
    	
    	PreparedStatement  ps = null;
    	ResultSet  rs = null;
    	 try{
    		// Fetch the parameters from the map
            	  String openCursors = initParamMap.get("*.open_cursors");
            	  String cursorSharing = initParamMap.get("*.cursor_sharing");
            	  String sessions = initParamMap.get("*.sessions");
            	  String memory =  initParamMap.get("*.memory");
            	  String cpuCount = initParamMap.get("*.cpu_count");
            	  Double sgaMemory = 0.0;
            	  Double pgaMemory = 0.0;
            	  // -1 marks "limit unknown": it stays so if the query fails or returns no
            	  // non-empty row, and then pga_aggregate_target is skipped.
            	  Double pgaLimit = -1.0;
            	  String alterSql =null;
            	  String maxSize = null;
            	  String sql= null; 
            	
            	writeDebugMsgToJobLog("\n Altering the initialization parameters of the Pluggable database....");
            	      	  
            	  // alter the open_cursors
            	  try {
            		  // The storage value is read here but used only at the final storage step.
            		  maxSize = initParamMap.get("*.storage");
            		  // A missing or malformed value makes checkParamValue throw, which the catch
            		  // below logs before moving to the next parameter; the same holds for
            		  // cursor_sharing and sessions.
            		  alterSql = "alter system set open_cursors="+checkParamValue("open_cursors", openCursors, INTEGER_VALUE) ;
            		  ps = pdbConn.prepareStatement(alterSql);
            		  ps.execute();
            		  writeDebugMsgToJobLog("\n Parameter open_cursors set to "+ initParamMap.get("*.open_cursors"));
            		  
            	  } catch (SQLException e) {
                       writeDebugMsgToJobLog("\n Unable to alter open_cursors parameter  for pdb " + e.getMessage());
                	   s_logger.severe("Unable to alter open_cursors for pdb", e);
                  } finally {
 	                    JDBCUtil.close(ps);
 	              }
            	  
            	  try {
            	  //alter the cursor_sharing
            	  alterSql = "alter system set cursor_sharing="+checkParamValue("cursor_sharing", cursorSharing, KEYWORD_VALUE) ;
         		  ps = pdbConn.prepareStatement(alterSql);
         		  ps.execute();
         		 writeDebugMsgToJobLog("\n Parameter cursor_sharing set to "+ initParamMap.get("*.cursor_sharing"));
         	      }  catch (SQLException e) {
         	        writeDebugMsgToJobLog("\n Unable to alter cursor_sharing parameter for pdb " + e.getMessage());
            	    s_logger.severe("Unable to alter  cursor_sharing parameter for pdb", e);
               }finally {
	                JDBCUtil.close(ps);
               }
            	  
            	  try {
          	 // alter the sessions
         	  alterSql = "alter system set sessions="+checkParamValue("sessions", sessions, INTEGER_VALUE) ;
      		  ps = pdbConn.prepareStatement(alterSql);
      		  ps.execute();
      		 writeDebugMsgToJobLog("\n Parameter sessions set to "+ initParamMap.get("*.sessions"));
      	       } catch (SQLException e) {
      	       writeDebugMsgToJobLog("\n Unable to alter sessions for pdb " + e.getMessage());
         	   s_logger.severe("Unable to alter  sessions for pdb", e);
            } finally {
	             JDBCUtil.close(ps);
            }
            	  
            	  
            	  // alter the memory parameter
              if(!SsaCommonUtil.isNullOrEmpty(memory) && isNumericMemory(memory)) {
            	  try {
            		  writeDebugMsgToJobLog("\n Fetching pga_aggregate_limit parameter value for the PDB.");
                	  sql =  "select value from v$parameter where name='pga_aggregate_limit' ";
             		  ps = pdbConn.prepareStatement(sql);
             		  ps.clearParameters();
               		  rs = ps.executeQuery();
               		  // Each row overwrites pgaLimit, so with more than one row the last non-empty
               		  // value wins.
               		  while (rs.next() ) {
                          final String str = rs.getString(1);
                          if(!SsaCommonUtil.isNullOrEmpty(str)) {
                          // 50% of pga_aggregate_limit, in MB
                          pgaLimit = ((Double.parseDouble(str)/1024)/1024)*50/100;
                          }   
               	    }
            	  }catch (SQLException e) {
            		writeDebugMsgToJobLog("\n Unable to fetch pga_aggregate_limit initialization parameters for pdb " + e.getMessage() );
            	} finally {
                    JDBCUtil.close(ps, rs);
                }
            	  
            	  try {
            		
                	// memory is multiplied by 1024 and set with an M suffix, so it is read in
                	// gigabytes. Memory "4" gives 4*1024*75/100 = 3072, so sga_target=3072M. With
                	// scope=spfile the value is recorded in the server parameter file only.
                	sgaMemory = (Double.parseDouble(memory)*1024)*75/100; // 75% of the overall memory value goes to sga
                	alterSql = "alter system set sga_target="+Math.round(sgaMemory)+"M scope=spfile";
            		  		
            		ps = pdbConn.prepareStatement(alterSql);
            		ps.execute();
            		writeDebugMsgToJobLog("\n Parameter sga_target set to "+ Math.round(sgaMemory) + "M");
            	  }catch (SQLException e) {
            		writeDebugMsgToJobLog("\n Unable to alter  sga_target initialization parameters for pdb " + e.getMessage());
                    s_logger.severe("Unable to alter  sga_target initialization parameters for pdb", e);
                  }finally {
 	                 JDBCUtil.close(ps);
              }
            	  // pga_aggregate_target (25% of memory) is only set when it does not exceed
            	  // pgaLimit, which holds half of pga_aggregate_limit in MB. For example, a limit
            	  // of 2147483648 bytes gives pgaLimit 1024. Memory "4" then needs 1024M, which
            	  // passes, while memory "5" needs 1280M and is skipped with a log message. A limit
            	  // of 0 means no limit. If the query failed, pgaLimit stays -1 and the target is skipped.
            	  if(pgaLimit == 0 || Math.round(pgaLimit) >= Math.round(((Double.parseDouble(memory)*1024)*25/100))){
            	  try {
            	   pgaMemory = (Double.parseDouble(memory)*1024)*25/100; // 25% of the overall memory value goes to pga
             	   // scope=both changes the running instance as well as the server parameter file.
             	   // Memory "4" gives 4*1024*25/100 = 1024M.
             	   alterSql = "alter system set pga_aggregate_target="+Math.round(pgaMemory)+"M scope=both";
             		ps = pdbConn.prepareStatement(alterSql);
             		ps.execute();
             		JDBCUtil.close(ps);
             		writeDebugMsgToJobLog("\n Parameter pga_aggregate_target set to "+ Math.round(pgaMemory) + "M");
               }catch (SQLException e) {
            	    writeDebugMsgToJobLog("\n Unable to alter  pga_aggregate_target initialization parameters for pdb " + e.getMessage());
                  	s_logger.severe("Unable to alter pga_aggregate_target initialization parameters for pdb", e);
                 }finally {
                	JDBCUtil.close(ps);
                 }
            	  }
              
            	  else {
            		writeDebugMsgToJobLog("\n Unable to set parameter pga_aggregate_target initialization parameters "
            				            + "  pga_aggregate_target  can not be more than  50% of the pga_aggregate_limit  for pdb " + pgaLimit); 
            	  }
            	  
              }
	          // alter the cpu_count
            	  if(!SsaCommonUtil.isNullOrEmpty(cpuCount)) {
	          try {
	        	  alterSql = "alter system set cpu_count="+checkParamValue("cpu_count", cpuCount, INTEGER_VALUE) ;
	     		  ps = pdbConn.prepareStatement(alterSql);
	     		  ps.execute();
	     		  writeDebugMsgToJobLog("\n Parameter cpu_count set to "+ cpuCount);
	       }catch (SQLException e) {
	    	   writeDebugMsgToJobLog("\n Unable to alter cpu_count  initialization parameters for pdb " + e.getMessage());
	           s_logger.severe("Unable to alter  cpu_count initialization parameters for pdb", e);
	         }finally {
	     		 JDBCUtil.close(ps);
	         }
	        } 
            	  
	          try {
	        	  // With no storage entry the PDB size cap is set to UNLIMITED; a value such as
	        	  // "20G" gives MAXSIZE 20G.
	        	  if(SsaCommonUtil.isNullOrEmpty(maxSize)) {
	        		  // Default value to be set
	        		  maxSize = "UNLIMITED";
	        	  }
	        	  alterSql = "ALTER PLUGGABLE DATABASE STORAGE(MAXSIZE " +checkParamValue("storage", maxSize, SIZE_VALUE) +")";
	    		  ps = pdbConn.prepareStatement(alterSql);
	    		  ps.execute();
	    		  writeDebugMsgToJobLog("\n Parameter storage set to "+ maxSize);
	    	  } catch (SQLException e) {
	               writeDebugMsgToJobLog("\n Unable to alter storage size for pdb " + e.getMessage());
	        	   s_logger.severe("Unable to alter storage size for pdb", e);
	          } finally {
		                JDBCUtil.close(ps);
		      }
	        
      // Close and open share one try block, so if the close fails the open is not attempted and
      // the error is only logged.
      try {
 	   // close the pluggable database
 	   alterSql = "alter pluggable database close immediate instances=all";
 	    ps = pdbConn.prepareStatement(alterSql);
		ps.execute();
		JDBCUtil.close(ps);
		writeDebugMsgToJobLog("\n pluggable database closed.");
 	   //open the pluggable database
		  alterSql = "alter pluggable database open instances=all services=all";
	 	    ps = pdbConn.prepareStatement(alterSql);
			ps.execute(); 
			writeDebugMsgToJobLog("\n pluggable database opened.");
 	   
      } catch (SQLException e) {
            writeDebugMsgToJobLog("\n Error during close/open pluggable database operation" + e.getMessage());
     	   s_logger.severe("Error during close/open pluggable database operation", e);
       }finally {
     	 JDBCUtil.close(ps);
       }

       
   	   	   
    }finally {
   	   // Runs on every path, closing the connection and the last statement even when an earlier
   	   // step threw.
   	   JDBCUtil.close( pdbConn, ps );
   } 
    }

	/**
	 * Accepts anything Double.parseDouble accepts, such as "4" or "2.5". Memory "2.5" then gives
	 * sga_target 2.5*1024*75/100 = 1920M.
	 */
	private boolean isNumericMemory(String value) {
		try {
			Double.parseDouble(value);
			return true;
		} catch (NumberFormatException e) {
			writeDebugMsgToJobLog("\n Unable to alter memory parameters for pdb, invalid value " + value);
			s_logger.severe("Unable to alter memory parameters for pdb", e);
			return false;
		}
	}

	/**
	 * Returns the value unchanged when the whole string matches; null or a mismatch throws
	 * SQLException so the caller's per-parameter catch logs it and continues.
	 */
	private static String checkParamValue(String name, String value, Pattern pattern) throws SQLException {
		if (value == null || !pattern.matcher(value).matches()) {
			throw new SQLException("Invalid value for parameter " + name + ": " + value);
		}
		return value;
	}

	/**
	 * Writes the message to the job log and then always throws, so no code after a call to it
	 * runs.
	 */
	protected void logError (String message) throws ProcedureException {
        writeErrMsgToJobLog(message);
        throw new ProcedureException (message);
    }
	
   /**
    * Returns null rather than throwing when the credential lookup fails, the credential is null,
    * or the connection cannot be created; those failures are only logged here and are reported by
    * the caller's null check.
    */
   private Connection getConnectionDetails(String targetName,String targetType,String namedCred) throws Exception {
	    
	   	Connection conn = null;
	   	EMCredentialReference emCredRef = null;
		EMCredential emCredential = null;
		try {
			emCredRef = getNamedCredentials(namedCred);
			emCredential = emCredRef.getCredential();
		} catch (EMCredentialException e) {
			s_logger.severe("Exception while getting the credentials for the target " + targetName, new Object[] {e.getMessage() });
		}
		if (emCredential != null) {
			try {
				RemoteDatabaseConnection rconn = new RemoteDatabaseConnectionImpl(targetName, targetType, emCredRef);
				conn = rconn.createConnection();
			} catch (SQLException e) {
				s_logger.severe("Exception while creating connection for the target " + targetName, new Object[] {e.getMessage() });
			}
		}
		
		return conn;
    }
}
