package oracle.sysman.siebel.util;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.discovery.utils.DiscoveryUtils;

/**
 * This class is the main class  used to collect and save the siebel targets.
 * The class executes the stored procedure "siebel.get_all_server_components" which collects all the
 * siebel server components under the siebel enterprise using the target name
 * and target type passed to the command as input. 
 * executeCommand returns the status and exit code as a two element array.
 */
public class SaveTargets implements CommandExecutor {

	/**
	 * Initialize logger.
	 */
	private static final Logger s_log = Logger.getLogger(SaveTargets.class);
	/**
	 * Static fields are filled by getAllServerComponents and getMonitoringCredentials and read by
	 * saveEnterpriseTarget, so they carry state between calls and are shared by every instance and
	 * thread running this command; saveEnterpriseTarget clears them and is synchronized, so runs do not overlap.
	 */
	private static String sblEntName=null;
	private static String siebelUser = null;
	private static String siebelPasswd = null;
	/**
	 * Holds the credential of the last siebel_server row read, so when an enterprise has several
	 * servers, the last one's credential is the one set on the enterprise.
	 */
	private static EMCredential emCred=null;
	private static String srvr_query="select host_name,emd_url from mgmt_targets where target_name=? and target_type=?";
	private static String UPDATE_ENT_EMD_URL = "update mgmt_targets set host_name=?,emd_url=? where target_name=? and target_type=?";
	
	/**
	 * Constructor.
	 */
	public SaveTargets() {
	}

	/**
	 * Method for command execution. This method is required to be implemented
	 * as it is called when the command is run.
	 * 
	 * @param commandName command name
	 * 
	 * @param commandParameters args to command specified
	 * 
	 * @param manager command manager
	 * 
	 * @return int[] array containing status code and exit code
	 * 
	 */
	public int[] executeCommand(String commandName, HashMap commandParameters,
			CommandManager manager) {
		if (s_log.isFineEnabled())
			s_log
					.fine("Executing Save Targets command with params:"
							+ commandParameters);

		Connection conn = null;
		int status = 0;
		int exitCode = 0;
		// Either parameter may be null; a null is only logged and is passed on to the queries
		// unchanged.
		String targetType = (String) commandParameters.get("target_type");
		String targetName = (String) commandParameters.get("target_name");
		
		s_log.fine("targetName  - :" + targetName);
		s_log.fine("targetType  - :" + targetType);
		 
			if(targetType == null){
				s_log.fine("targetType NULL");
			}
			if (targetName == null) {
            	s_log.fine("targetName NULL");
     		 } 
		
		try{
			conn = manager.getConnection();
			
			saveEnterpriseTarget(targetName,targetType,conn);

			// Success is reported as status 5, exit code 0. Each failure type has its own pair:
			// CommException gives 4/5, SQLException 3/7, IOException 3/6, and anything else 3/4.
			status = 5;
			exitCode = 0;
			
				// The commit happens only after saveEnterpriseTarget returns, so the row update
				// and the entity promotion are either kept or rolled back together.
				conn.commit();
		} catch (CommException ce) {
			s_log.severe("CommException In Save target Job :" + ce);
			status = 4;
			exitCode = 5;
			ce.printStackTrace();
			
			try {
				// If getConnection itself threw, conn is still null here and there is nothing to
				// roll back.
				if (conn != null) conn.rollback();
			} catch (SQLException sqle) {
				sqle.printStackTrace();
			}
		} catch (SQLException sqlex) {
			s_log.severe("SQLException In Save target Job :" + sqlex);
			status = 3;
			exitCode = 7;
			
			sqlex.printStackTrace();
		
			try {
				if (conn != null) conn.rollback();
			} catch (SQLException sqle) {
				sqle.printStackTrace();
			}
		} catch (IOException ex) {
			s_log.severe("IOException In Save target Job :" + ex);
			status = 3;
			exitCode = 6;
			
			ex.printStackTrace();
			
			try {
				if (conn != null) conn.rollback();
			} catch (SQLException sqle) {
				sqle.printStackTrace();
			}
		}
		catch (Exception e) {
			status = 3;
			exitCode = 4;
			
			e.printStackTrace();
			s_log.severe("Unknown Exception In Save target Job :" + e);
			
			/* Rollback rather than commiting */
			try {
				if (conn != null) conn.rollback();
			} catch (SQLException sqle) {
				sqle.printStackTrace();
			}

		} finally {
			/* Close db connection */
			JDBCUtil.close(conn);
		}

		if (s_log.isFineEnabled())
			s_log.fine("Exiting metric collection command with status code:"
					+ status + " and exit code: " + exitCode);

		return new int[] { status, exitCode };
	}
	
		/**
		 * Order matters here. getAllServerComponents must run first because it sets sblEntName and
		 * the static credential fields that everything after it reads.
		 */
		public static synchronized void saveEnterpriseTarget(String targetName,String targetType, Connection conn) throws CommException, SQLException, IOException,EMCredentialException, Exception
		{
	    	/**
	    	 * DeSc :- saveEnterpriseTarget - This method registers the siebel enterprise target
	    	 * and re-saves its server component targets
	    	 */
			if(s_log.isFineEnabled())
				s_log.fine("Entered ==============>>SaveEnterpriseTarget <<===================== ");
			
			ArrayList<HashMap<String, String>> compList = new ArrayList<HashMap<String,String>>();
			// If the procedure call fails, its error is logged and rethrown, so the save stops.
			sblEntName = null;
			siebelUser = null;
			siebelPasswd = null;
			emCred = null;
			compList = getAllServerComponents(targetName,targetType,conn);
			
			/* SIEBEL SERVER DETAILS [hostName and emdUrl] */
			String[] srvrProps=getServerProps(targetName,targetType,conn);
			
			ArrayList<HashMap<String, String>> entPropList = new ArrayList<HashMap<String,String>>();
			entPropList = DiscoveryUtils.getTargetProperties(sblEntName,"siebel_enterprise",conn);
			
			//EM API declaration to promote the enterprise
			EntityManager lEMgr = EntityManager.instance();
			
			/**
			 * Create siebel_enterprise target entity 
			 */
			s_log.fine("Creating siebel_enterprise manageable entity :"+sblEntName);
			
			ManageableEntity lME = new ManageableEntity("siebel_enterprise", sblEntName);
			
			ManageableEntity[] lMeArray = new ManageableEntity[1];
			    
			lMeArray[0] = lME;
			
			List<TargetProperty> propList = new ArrayList<TargetProperty>();
			
				s_log.fine("Set properties to enterprise ");
			
				// Each map in entPropList is read by walking all of its keys, so only the last
				// key/value pair seen decides which branch below runs. This works because each row
				// is expected to hold exactly one property.
				for(int i=0;i<entPropList.size();i++){
					
					String propName = null;
					String propValue = null;
					HashMap<String,String> propMap = entPropList.get(i);
					s_log.fine("PROPERTY MAP :  "+propMap);
				    Iterator<String> iterator = propMap.keySet().iterator();  
				    
				    while (iterator.hasNext()) {
				    	propName = iterator.next();
						propValue = propMap.get(propName);
				    	s_log.fine("propName :"+propName+"  propValue  :"  +propValue);
				    } 
					
					if("emd_url".equals(propName)){
						
						// A null emd_url is written into mgmt_targets from the server row before
						// the agent is set, so the stored target and the promoted entity both
						// point to the server's agent.
						if(propValue==null){
							
							s_log.fine("EMD Url"+" : "+srvrProps[1]);
							updateEmdUrl(sblEntName,"siebel_enterprise",srvrProps[0],srvrProps[1],conn);
						}
						//Setting the EMD url of the server to prperly link the enterprise with the seibel server
						lME.setAgent(srvrProps[1]);
					}
					else if("display_name".equals(propName)){
						lME.setDisplayName(propValue);
					}
					else{
						s_log.fine("Proceed to save enterprise properties");
						TargetProperty l_prop = new TargetProperty(propName,propValue);
						propList.add(l_prop);
					}
				}
				
				/**
				 * Add host property to enterprise target
				 */
				 TargetProperty l_prop = new TargetProperty("host",srvrProps[0]);
					propList.add(l_prop);
						
					lME.setHostName(srvrProps[0]);
					
					TargetProperty[] lPropsArray = new TargetProperty[propList.size()];
					    
					propList.toArray(lPropsArray );
					    
					lME.setProperties(lPropsArray );
			
				
				//metric creds
				List<EMCredentialAttribute> atts = null;
				HashMap<String, EMCredential> monitoringCreds = null;
					
					atts = new ArrayList<EMCredentialAttribute>();
	    		    
	    		    // This throws a NullPointerException if no siebel_server row was read, because
	    		    // siebelUser and siebelPasswd are still null in that case.
	    		    atts.add(EMCredentialObjectFactory.createCredentialAttribute("SIEBEL_USER",siebelUser.toCharArray()));
	    		
	    		    atts.add(EMCredentialObjectFactory.createCredentialAttribute("SIEBEL_PASSWORD",siebelPasswd.toCharArray()));
	    		    
	    		    monitoringCreds = new HashMap<String,EMCredential>();
	                
	    		    monitoringCreds.put("SvrMgrCredsSet", emCred);
                  
	    		    lME.setMonitoringCredentials(monitoringCreds);
	    		    
	    		/**
				 * Add reverse 'enterprise' association from enterprise target to siebel 
				 * server, comp and comp group targets
				 */
			     s_log.fine("Add reverse 'enterprise' association from enterprise target to siebel server, comp and comp group targets");
				     
			     ArrayList<AssocInstance> newListAssocs = new ArrayList<AssocInstance>();
			     
			     s_log.fine("server associted compList.size()  :" +compList.size());
				 ManageableEntity[] lMeCompArray = new ManageableEntity[compList.size()];		    
				 
				for (int i = 0; i < compList.size(); i++) {
					s_log.fine("Component list HASH MAP :  "+compList.get(i));
					
					String destType = null;
					String destName = null;
					HashMap<String,String> targetMap = compList.get(i);
					s_log.fine("TARGET MAP :  "+targetMap);
					 Iterator<String> iterator = targetMap.keySet().iterator();  
					    
					    // Each map from getAllServerComponents has exactly one entry, with the
					    // target name as key and the target type as value. The variable named
					    // destName is therefore the source target's name.
					    while (iterator.hasNext()) {
					    	destName = iterator.next();
							destType = targetMap.get(destName);
							s_log.fine("destType :"+destType+"  destName  :" +destName);
					    } 
					
					AssocInstance newAssocInst = new AssocInstance();
					
					ManageableEntity lMESource = new ManageableEntity(destType, destName);			        
					 			        
					newAssocInst.setSource(lMESource);
					newAssocInst.setDestination(lME);
					newAssocInst.setAssocType("enterprise");
			        
					newListAssocs.clear();
					newListAssocs.add(newAssocInst);
			        
					/* Set associations to target */
					if (newListAssocs.size() > 0) {
								
							AssocInstance[] newAssocs = new AssocInstance[newListAssocs
							.size()];
							newListAssocs.toArray(newAssocs);
			    
					    lMESource.setAssociations(newAssocs);
					}
					
					// Every component is bound to the agent of the server named in the command.
					// With one server and two components, both get srvrProps[1].
					lMESource.setAgent(srvrProps[1]);
				   	lMeCompArray[i]=lMESource;
				}
					
			try {
				/**
				 * Call to promote siebel enterprise entity
				 */
				s_log.fine("Promote siebel_enterprise (using promoteEntities) =====STARTED");
				// The enterprise is promoted before the components are created, so the
				// "enterprise" associations point to an entity that already exists.
				lEMgr.promoteEntities(conn, lMeArray);
			    s_log.fine("Promote siebel_enterprise (using promoteEntities) ENDED");
			    
			    s_log.fine("Resave server components (using createEntities) =====STARTED");
			    s_log.fine("Servere comp Array - lMeCompArray.length  :" +lMeCompArray.length + "  conn :" + conn);
				lEMgr.createEntities(conn, lMeCompArray);
				s_log.fine("Resave server components (using createEntities) =====ENDED");
					    			}
			 catch (Exception e) {
			    	StringWriter stringWriter = new StringWriter();
			    	e.printStackTrace(new PrintWriter(stringWriter));
			    	s_log.severe("Stack Trace: "+stringWriter.toString(),e);
				 	// The rollback happens here and is then repeated by executeCommand's catch
				 	// block; the exception is rethrown so the caller maps it to an exit code.
				 	conn.rollback();
		          	throw e;
		     }
			
			if(s_log.isFineEnabled())
				s_log.fine("Exiting SaveTargets() :Sucessfully completed ============================ ");
		}
		
		/**
		 * The cursor is expected to return the columns "target" and "type". The siebel_enterprise
		 * row is kept out of the returned list and only stored in sblEntName.
		 */
		public static ArrayList<HashMap<String,String>> getAllServerComponents(String targetName, String targetType, Connection conn){
			/**
			 * DeSc :- getAllServerComponents - This method gets all the siebel server components 
			 * from the enterprise using the procedure siebel.get_all_server_components
			 */
			OracleCallableStatement stmt = null;
			ResultSet result  = null;
			ArrayList<HashMap<String,String>> componentList = new ArrayList<HashMap<String,String>>();
			HashMap<String,String> data = new HashMap<String,String>();
			String query = "BEGIN siebel.get_all_server_components(?,?,?); end;";
			
			try {
	     			stmt =  (OracleCallableStatement)conn.prepareCall(query);
	     			   	stmt.clearParameters();
	     			   	
	     			s_log.fine("targetName: "+ targetName +"targetType :" + targetType);
	     			stmt.setString(1,targetName);
	     			stmt.setString(2,targetType);
	     			stmt.registerOutParameter(3, OracleTypes.CURSOR);

	     			stmt.execute();
	     			result = (ResultSet) stmt.getCursor(3);

	     			// checking for enterprise target name and the server components
	     			while(result.next()){	     				
	     				data = new HashMap<String,String>();
	     				data.put(result.getString("target"), result.getString("type"));
	     				if("siebel_enterprise".equals(result.getString("type"))){
	     					sblEntName = result.getString("target");
	     					s_log.fine("Siebel enterprise Name  :"+sblEntName);
	     				}
	     				else{
	     					componentList.add(data);
	     				}
	     				
	     				if("siebel_server".equals(result.getString("type"))){
	     					// Credentials are fetched once for each siebel_server row, and every
	     					// call overwrites the previous one.
	     					getMonitoringCredentials(conn,"siebel_server",result.getString("target"));
	     				}
	     			}
			}
			catch(Exception ex){
				s_log.severe("getAllServerComponents error :"+ex.getMessage(),ex);
				throw new RuntimeException(ex);
				
			}finally {
				JDBCUtil.close(stmt, result);
			}
			s_log.fine("Server componentList.size() :"+componentList.size());
			return componentList;
	}
    
	public static void getMonitoringCredentials(Connection conn, String targetType,String targetName) throws EMCredentialException
	{
		s_log.fine("Entering getMonitoringCredentials======");
		s_log.fine("targetType :" +targetType+ " targetName :" +targetName);
			
		EMSecurityContext.getSecurityContext();
		EMCredentialService emcs = EMSecurityContext.getCredentialService();
		EMCredential emcred = emcs.getMonitoringCredential(conn, targetName, targetType,"SvrMgrCredsSet" );           
		emCred = emcred;
		// This throws if the stored credential lacks either attribute.
		siebelUser = emcred.getAttributeValue("SIEBEL_USER").toString();
		siebelPasswd = emcred.getAttributeValue("SIEBEL_PASSWORD").toString();
		
	}   
		
	public static String[]  getServerProps(String targetName, String targetType,Connection conn){
		/**
		 * DeSc :- getServerProps - This method gets the siebel server hostname and Emd url
		 */
		PreparedStatement stmt = null;
		ResultSet result = null;
		HashMap<String,String> getHMaps = new HashMap<String,String>();
		// If no row matches, both entries stay null. If several rows match, the last row read
		// wins.
		String srvrProps[]=new String[2];
		
		try{
			    stmt=conn.prepareStatement(srvr_query);
			    stmt.clearParameters();
			    
			    s_log.fine("targetName: "+ targetName +"targetType :" + targetType);
				stmt.setString(1,targetName);
				stmt.setString(2,targetType);
			    result=stmt.executeQuery();		
			
				while(result.next()){
					srvrProps[0] = result.getString("host_name");
					srvrProps[1] = result.getString("emd_url");
					
					s_log.fine("host_name  :"+srvrProps[0]);
					s_log.fine("emd_url  :"+srvrProps[1]);
				}
		}
		catch(SQLException e){
			s_log.severe("getserverProps error :"+e.getMessage(),e);
			throw new RuntimeException(e);
		}
		finally {
			JDBCUtil.close(stmt, result);
		}
		return srvrProps;
	}
	
	public static void updateEmdUrl(String targetName,String targetType,String hostname,String emdUrl,Connection conn) {
		/**
		 * DeSc:- updateEmdUrl :- This method update the emd url and the host manually to the mgmt_targets
		 */

		String query = UPDATE_ENT_EMD_URL;
		
		PreparedStatement stmt = null;
		ResultSet result = null;
					
		try {
			stmt = conn.prepareStatement(query);
			stmt.clearParameters();
			
			stmt.setString(1, hostname);
			stmt.setString(2, emdUrl);
			stmt.setString(3, targetName);
			stmt.setString(4, targetType);
			
			stmt.executeUpdate();
			
		}  catch (Exception ex) {
				s_log.severe("Exception Occured during update EMD Url:"
						+ ex.getMessage(), ex);
				throw new RuntimeException(ex);
		} finally {
			JDBCUtil.close(stmt, result);
		}
	}
}
