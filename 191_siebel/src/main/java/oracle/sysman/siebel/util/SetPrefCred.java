/*
 * Sets credentials for every Siebel database store, gateway and server target that belongs to a
 * Siebel enterprise, run as a job command. executeCommand takes a connection from the command
 * manager and passes it to setPrefCredential. That method reads the member targets with getTargets
 * and, for each one, runs a PreferredCred built for that target under the identity of its
 * enterprise's owner. The work is committed only after the loop finishes. Any exception rolls the
 * connection back and is turned into a status and exit code pair.
 */
package oracle.sysman.siebel.util;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;

public class SetPrefCred implements CommandExecutor{
	
	/**
	 * Joins the flattened membership table to mgmt_targets on the composite's GUID, so owner is
	 * the owner of the enclosing siebel_enterprise, not of the member itself. DISTINCT collapses
	 * repeats: a server listed under two enterprises with the same owner yields one row, but with
	 * two different owners it yields two.
	 */
	private static String query = "select distinct tm.member_target_name as target_name,tm.member_target_type as target_type,mt.owner as owner from " +
	"MGMT_FLAT_TARGET_MEMBERSHIPS tm,mgmt_targets mt where composite_target_type = 'siebel_enterprise' " +
	"and member_target_type IN ('siebel_dbstore','siebel_gateway','siebel_server') and mt.target_guid = tm.composite_target_guid";

	private static final Logger s_log = Logger.getLogger(SetPrefCred.class);

	/**
	 * Returns {status, exitCode}: {5, 0} after a successful commit, {4, 5} for CommException, {3,
	 * 7} for SQLException, {3, 6} for IOException and {3, 4} for anything else.
	 */
	public int[] executeCommand(String commandName, HashMap commandParameters,
			CommandManager manager) {
		
         if (s_log.isFineEnabled())
	     s_log.fine("Executing Set pref cred command with params:" + commandParameters);

        Connection conn = null;
        int status = 0;
        int exitCode = 0;
        try{
        conn = manager.getConnection();
        setPrefCredential(conn);
               
        status = 5;
        exitCode = 0;
			
        conn.commit();
        }catch (CommException ce) {
			s_log.severe("CommException In Set Pref Cred Job :" + ce);
			status = 4;
			exitCode = 5;
			ce.printStackTrace();
			
			try {
				conn.rollback();
			} catch (SQLException sqle) {
				sqle.printStackTrace();
			}
		} catch (SQLException sqlex) {
			s_log.severe("SQLException In Set Pref Cred Job :" + sqlex);
			status = 3;
			exitCode = 7;
			
			sqlex.printStackTrace();
		
			try {
				if (conn != null)
					conn.rollback();
			} catch (SQLException sqle) {
				sqle.printStackTrace();
			}
		} catch (IOException ex) {
			s_log.severe("IOException In Set Pref Cred Job :" + ex);
			status = 3;
			exitCode = 6;
			
			ex.printStackTrace();
			
			try {
				conn.rollback();
			} catch (SQLException sqle) {
				sqle.printStackTrace();
			}
		}
		catch (Exception e) {
			status = 3;
			exitCode = 4;
			
			e.printStackTrace();
			s_log.severe("Unknown Exception In Set Pref Cred Job :" + e);
			
			/* Rollback rather than commiting */
			try {
				// If getConnection threw, conn is null here and there is nothing to roll back.
				if (conn != null)
					conn.rollback();
			} catch (SQLException sqle) {
				sqle.printStackTrace();
			}
		
		} finally {
			/* Close db connection */
			try {
				JDBCUtil.close(conn); 
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
        
        
        if (s_log.isFineEnabled())
		s_log.fine("Exiting metric collection command with status code:"
				+ status + " and exit code: " + exitCode);

		return new int[] { status, exitCode };
	}
	
	       /**
	        * Reads the whole target list before any per-target work, so the query's statement is
	        * already closed when the PreferredCred work runs on the same connection.
	        */
	       public static void setPrefCredential(Connection conn) throws CommException, SQLException, IOException,EMCredentialException, Exception
	       {
	    	   if(s_log.isFineEnabled())
	    		   s_log.fine("Entered ==================>>SETPREFCREDENTIAL <<===================== ");
	    	   String targetName = null;
	    	   String targetType = null;
	    	   String targetOwner = null;
	    	   String creduser = null;
	    	   creduser = EMExecutionContext.getExecutionContext().getEMUser();
	    	   EMSecurityContext.getSecurityContext();
	   		   EMCredentialService emcs = EMSecurityContext.getCredentialService();
	   		   // If the query fails, getTargets throws, so the job rolls back and reports failure.
	   		   ArrayList<TargetKeyOwner> targetList = getTargets(query,conn);
	    	   for(TargetKeyOwner myobj: targetList){
	    		   targetName = myobj.getTargetName();
	    		   targetType = myobj.getTargetType();
	    		   targetOwner = myobj.getTargetOwner();
	    		   if(s_log.isFineEnabled())
	           		s_log.fine("Elements in Target FOR LOOP  List     Target_NAme = "+ targetName + "   TArget_Type = "+ targetType + "   Target Owner  = "+targetOwner);
	    	   
	    	   // Each target gets its own PreferredCred, which carries that target's name, type
	    	   // and owner along with the shared connection and credential service.
	    	   PreferredCred setPrefCred = new PreferredCred(emcs,conn,targetName,targetType,targetOwner);
	   		   EMSecurityContext emsc = EMSecurityContext.getSecurityContext();           
	           // Runs the work as the enterprise owner taken from the query row. An exception for
	           // one target ends the loop, so later targets are not processed and executeCommand
	           // rolls back.
	           emsc.doWorkAsUser(targetOwner, setPrefCred);
	    	}
	    	   if(s_log.isFineEnabled())
	    		   s_log.fine("Exiting setPrefCredential() :Sucessfully completed  ");
	    	
	       }
	
	       /**
	        * Runs the given SQL with no bind parameters and maps each row's target_name,
	        * target_type and owner columns into a TargetKeyOwner, in the order the database
	        * returns them. An empty result gives an empty list. Any failure is rethrown as a
	        * RuntimeException, and the finally block closes the statement and result set on both
	        * paths.
	        */
	       public static ArrayList<TargetKeyOwner> getTargets(String query, Connection con){
	    	   if(s_log.isFineEnabled())
	    		   s_log.fine("inside getTargets : ");
	    	   ArrayList<TargetKeyOwner> targetList = new ArrayList<TargetKeyOwner>();
	    	   PreparedStatement stmt = null;
			   ResultSet result = null;
			   	
			    	 try {
			    		 if(s_log.isFineEnabled())
			    			 s_log.fine("getTargets : Query Executed : "+query);
			    		stmt = con.prepareStatement(query);
		    			result = stmt.executeQuery();
		    			int i=1;
		 			while (result.next()) {
		 				
		 					TargetKeyOwner target = new TargetKeyOwner();
		 				target.setTargetName(result.getString("target_name"));
		 				target.setTargetType(result.getString("target_type"));
		 				target.setTargetOwner(result.getString("owner"));
		 				targetList.add(target);
		 				i++;
		 				 if(s_log.isFineEnabled())
		                  s_log.fine("Elements added in Target List     Target_NAme = "+ result.getString("target_name") + "   TArget_Type = "+ result.getString("target_type") + "   Target Owner  = "+result.getString("owner"));     
		 			}
		                  
		              
			 	} catch (Exception ex) {	
			 		   if(s_log.isFineEnabled())
			 			s_log.fine("Exception raised in getTargets  "+ex.getMessage());
			 		   ex.printStackTrace();
			 		   throw new RuntimeException(ex);
		 		    }	 					
			 	finally {
					JDBCUtil.close(stmt, result);
			 	}
			 	
	    	   
	    	   
	    	   return targetList;
	       }
}
