/*
 * Prepares a Data Guard fast-start failover request: it builds a ConfigBean for a primary and its
 * candidate standbys, then decides whether static services are needed, and if so it checks the
 * Grid Infrastructure host credentials. The public entry validateGICredIfRequired sets the order
 * of steps. First initConfigBean validates the parameters, prepares the bean, opens the standby
 * connections and registers database and host credentials. Then CheckStaticService runs the
 * static-service verification on that same bean. Instance fields carry state between these steps,
 * notably m_configBean, m_stbyDBInfos and the standby name and type lists, so CheckStaticService
 * needs initConfigBean to have run first on the same object.
 */
package oracle.sysman.ha.restfulapi.dg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.dg.ConfigBean;
import oracle.sysman.db.dg.EditAfoBean;
import oracle.sysman.db.dg.StateBean;
import oracle.sysman.db.dg.rsc.DGMsg;
import oracle.sysman.db.dg.util.ConfigInfo;
import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.dg.util.StandbyTargetInfo;
import oracle.sysman.db.dg.util.StandbyTargetService;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.db.util.dbclone.DBCloneUtil;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.emo.util.DBVerifyRemoteOp;
import oracle.sysman.emo.util.NLSUtil;

public class FastStartFailOverRestUtil
{
  private static final Logger m_logger = Logger.getLogger(FastStartFailOverRestUtil.class);
 
  /**
   * Standby database connections, one per standby name and in the same order; initConfigBean does
   * not hand null entries to the connection manager.
   */
  private List<EMConnection> m_stbyDBConns;
 
  /**
   * Built by initConfigBean and reused by setCredentials and CheckStaticService;
   * CheckStaticService closes its EM connection when it finishes.
   */
  private ConfigBean                   m_configBean        = null;
  private DBInfo                       m_primaryDBInfo;
  /**
   * Configuration entries for each standby, looked up by name in initConfigBean and indexed like
   * m_standbyTargetNames; CheckStaticService iterates over it.
   */
  private List<DBInfo>                 m_stbyDBInfos;
  private TargetList                   m_tgtList;
  private TargetList                   m_stdbyTgtList;
  private TargetList                   m_obsTgtList;
  private String                       m_primaryTargetName;
  private String                       m_primaryTargetType;
  private String                       m_primaryHostCredName;
  private String                       m_altObsHostCredName;
  private String                       m_fsfoOp;
  private String                       m_altObsHostName;
  private String                       m_altObsOrcHome;
  private String                       m_foConditions;
  private String                       m_foThreshold;
  private String                       m_lagLimit;
  private String                       m_autoReinstate;
  private String                       m_autoShutdown;
  private String                       m_enableFlashbackDB;
  private String                       m_primFastRecoveryArea;
  private String                       m_primObsConnId;
  private String                       m_primFastRecoveryAreaSize;
  private String                       m_primFlashbackRetentionTime;
  private String                       m_observeOnlyMode;
  private String                       m_oraErrorCondString;
  private String                       m_stopAllObservers;
  private String                       m_masterObserver;
  private List<String>                 m_standbyTargetNames;
  private List<String>                 m_standbyTargetTypes;
  private List<String>                 m_standbyHostCredNames;
  private List<String>                 m_stdbyFastRecoveryAreas;
  private List<String>                 m_stdbyObsConnIds;
  private List<String>                 m_obsHostCredNames;
  private List<String>                 m_obsHostNames;
  private List<String>                 m_obsOrcHomes;
  private List<String>                 m_obsNames;
  private List<String>                 m_stdbyFastRecoveryAreaSizes;
  private List<String>                 m_stdbyFlashbackRetentionTimes;
  private List<String>               m_dg_admins;
  /**
   * Messages looked up through this bundle use the client locale from NLSUtil.
   */
  protected ResourceBundle             m_dgBundle          = ResourceBundle.getBundle(DGMsg.class.getName(),
                                                               NLSUtil.getClientLocale());
  /**
   * Builds the config bean, which also validates the parameters and opens the standby connections,
   * then checks whether a static service is needed and, if so, validates the GI host credentials.
   * The result is true when GI credentials were required and validated, and false otherwise.
   */
  public boolean validateGICredIfRequired(OracleConnection repConn,ConfigureFSFOParameters configFSFOParams,ServletContext context,String emUser) throws Exception{
	  // initConfigBean also stores the bean in m_configBean, so this assignment and the bean that
	  // CheckStaticService later reads are the same object.
	  m_configBean = initConfigBean(repConn,configFSFOParams,context,emUser);
	  // The EM connection passed here is closed in the finally block of CheckStaticService, so it
	  // can't be used again after this call returns.
	  if(CheckStaticService(m_dgBundle,context,m_configBean,m_configBean.getEMConnection(),repConn))
	  {
		  // GI credentials are checked only once a static service is known to be needed; the
		  // resulting references are stored back on the parameter objects.
		  validateGICred(repConn,configFSFOParams,emUser);
		  return true;
	  }
	  return false;
  }

  /**
   * Passes the GI host credential name of the primary, and then of each candidate standby, to
   * HaDGCommonUtil.validateHostCred, and stores the returned reference on the same
   * CommonParameters object; with a null candidate list only the primary is handled.
   */
  private void validateGICred(OracleConnection repConn, ConfigureFSFOParameters configFSFOParams, String emUser) throws Exception {
	  CommonParameters prim = configFSFOParams.getPrimary();
	  
	  String primName = prim.getDbTargetName();
	  String primType = prim.getDbTargetType();
	  
	  String primGIHostCredName = prim.getDbGIHostCredName();
	  prim.setDbGIHostCredRef(HaDGCommonUtil.validateHostCred(primName,primType,primGIHostCredName,emUser));
	  
	  List<CommonParameters> stdbyTgtList = configFSFOParams.getCandidateFSFOTargets();
	  if (stdbyTgtList != null) {
		  for (CommonParameters stby : stdbyTgtList) {
			  String stdbyGIHostCredName = stby.getDbGIHostCredName();
			  stby.setDbGIHostCredRef(HaDGCommonUtil.validateHostCred(stby.getDbTargetName(),stby.getDbTargetType(),stdbyGIHostCredName,emUser));
		  }
	  }
}

/**
 * Runs HaDGCommonUtil.validateCommonParameters on the primary first and then on each candidate
 * standby, so if the call throws for the primary, no standby is checked; a null candidate list is
 * accepted.
 */
private void validate(OracleConnection repConn, ConfigureFSFOParameters configFSFOParams, String emUser) throws Exception {
	  CommonParameters prim = configFSFOParams.getPrimary();
	  HaDGCommonUtil.validateCommonParameters(prim, emUser, repConn);
	  
	  String primName = prim.getDbTargetName();
	  String primType = prim.getDbTargetType();
	  
	  List<CommonParameters> stdbyTgtList = configFSFOParams.getCandidateFSFOTargets();
	  if (stdbyTgtList != null) {
		  for (CommonParameters stdby : stdbyTgtList) {
			  HaDGCommonUtil.validateCommonParameters(stdby, emUser, repConn);
		  }
	  }
	  
}


/**
 * Builds the ConfigBean for the primary and registers one connection and one credential set per
 * standby, leaving m_primaryDBInfo, m_stbyDBInfos and the name and type lists set for the later
 * steps.
 */
private ConfigBean initConfigBean(OracleConnection repConn, ConfigureFSFOParameters configFSFOParams,ServletContext context,String emUser) throws Exception { 

	// Validation runs before anything is read from the parameters and before any connection is
	// opened.
	validate(repConn, configFSFOParams,emUser);
	CommonParameters dbTarget = configFSFOParams.getPrimary();
	List<CommonParameters> stdbyTargets= configFSFOParams.getCandidateFSFOTargets();
	m_primaryTargetName = dbTarget.getDbTargetName();
	m_primaryTargetType = dbTarget.getDbTargetType();
	
	EMCredentialReference primDBCredRef  = dbTarget.getDbCredRef() ;
	EMCredentialReference primHostCredRef = dbTarget.getDbHostCredRef() ;
	m_standbyTargetNames=          StandbyUtil.mapEach(stdbyTargets, target -> target.getDbTargetName());
	m_standbyTargetTypes=          StandbyUtil.mapEach(stdbyTargets, target -> target.getDbTargetType());
	// Standbys reuse the primary's database credential reference, both to open their connections
	// and to fill their DB credential entries.
	EMCredentialReference stbyDBCredRef = primDBCredRef ;
	List<EMCredentialReference> stbyHostCredRefs = StandbyUtil.mapEach(stdbyTargets, target -> target.getDbHostCredRef());
	// GI host credential references are read here, so they hold whatever was set on the parameter
	// objects before this call.
	List<EMCredentialReference> destGIHostCredRefs = StandbyUtil.mapEach(stdbyTargets,target -> target.getDbGIHostCredRef());
	EMCredentialReference srcGIHostCredRef = dbTarget.getDbGIHostCredRef();
  	m_configBean            =  StandbyUtil.prepareConfigBean(dbTarget.getDbTargetName(), 
                                                           dbTarget.getDbTargetType(), 
                                                           primDBCredRef ,primHostCredRef ,
                                                           context,
                                                           repConn, 
                                                           m_dgBundle); 
  	
	// Opens one connection per standby, pairing names and types by position; a SQL or credential
	// failure is logged and rethrown as a ProcedureException carrying the localized
	// TARGET_DB_CONNECTION_DP_ERROR message.
	m_stbyDBConns          = StandbyUtil.mapEach2(m_standbyTargetNames,m_standbyTargetTypes,
			(name,type) ->{ try {
				return DBJobObject.createConnection(name,
				type, stbyDBCredRef.getCredential());}
			
			catch (java.sql.SQLException e) {
				m_logger.severe("FastStartFailOverRestUtil.initConfigBean(): SQL exception occured while connecting to database: ", e);
				throw new ProcedureException(StandbyUtil.getMessage("TARGET_DB_CONNECTION_DP_ERROR",
						                                            new String[]{e.getLocalizedMessage()}, 
						                                            m_dgBundle), e);
		 	}
			catch (EMCredentialException e) {
				m_logger.severe("FastStartFailOverRestUtil.initConfigBean(): Credential exception occured while connecting to database: ", e);
				throw new ProcedureException(StandbyUtil.getMessage("TARGET_DB_CONNECTION_DP_ERROR",
                                                                    new String[]{e.getLocalizedMessage()}, 
                                                                    m_dgBundle), e);
  		}

			});
  	
  	// add the standby connections
  	for (int i=0; i<m_standbyTargetNames.size(); i++) {
  		// Index i pairs each connection with its standby name; a null connection is left out of
  		// the connection manager rather than registered.
  		if (m_stbyDBConns.get(i) == null) continue;
  		m_configBean.getConnMgr().addConnection(m_standbyTargetNames.get(i),m_stbyDBConns.get(i));  //Add connection to configbeans connectionmanager      
  	}
  	
  	try {
  		// The repository connection is set on the bean before getConfig is read from it.
  		m_configBean.setNormalRepConn(repConn);
  		ConfigInfo configInfo  = m_configBean.getConfig();
  		m_primaryDBInfo      = configInfo.getPrimary();
  		// Each standby's DBInfo is looked up in the configuration by its target name, keeping the
  		// order of m_standbyTargetNames.
  		m_stbyDBInfos        = StandbyUtil.mapEach(m_standbyTargetNames, name -> configInfo.getDB(name));
  		
  		// add the list of standbys which redo logs are sent to
		Vector logXptModeList = new Vector();
		for (DBInfo info: m_stbyDBInfos) {
			// Every candidate standby is named in the log transport mode list, so two candidates
			// give a list of two names in candidate order.
			logXptModeList.add(info.getName());
		}
		configInfo.setLogXptModeList(logXptModeList);
	   
	  	//store DB credentials for all standbys
	  	for (String name : m_standbyTargetNames) {
	  		// Username, password and role all come from the shared reference and are stored under
	  		// each standby name, so every standby gets identical DB credentials.
	  		Object[] stbDBCreds = {DBCloneUtil.getDBUserName(stbyDBCredRef),
	                               DBCloneUtil.getDBPassword(stbyDBCredRef),
	                               DBCloneUtil.getDBRole(stbyDBCredRef)};
	  		m_configBean.getDBCredMgr().addCredentials(name, stbDBCreds);
	  	}
	  	
	  	// Host and GI credentials are registered last, using cluster names from the DBInfos just
	  	// read; any exception in this block is logged and rethrown unchanged.
	  	setCredentials(repConn, primHostCredRef, stbyHostCredRefs, destGIHostCredRefs, 
	  			       srcGIHostCredRef, m_primaryDBInfo.getClusterName(),
	  			       StandbyUtil.mapEach(m_stbyDBInfos,dbInfo -> dbInfo.getClusterName()));
  	}
  	catch(Exception e) {
  		m_logger.severe("FastStartFailOverRestUtil.initConfigBean(): exception occured while retreiving configuration information:  ", e);
  		throw e;
  	}
  	
  	return m_configBean;
  }
	/**
	 * Registers host credentials under every GI node of a cluster, or under the single host when
	 * there is no cluster. GI credentials are keyed as "<name>_CLUSTER_HOME_CREDS", for example
	 * "racprod_CLUSTER_HOME_CREDS". A null reference for a standby skips only that standby.
	 */
	private void setCredentials(OracleConnection repConn, EMCredentialReference primHostCredRef, List<EMCredentialReference> stbyHostCredRefs,
			List<EMCredentialReference> destGIHostCredRefs, EMCredentialReference srcGIHostCredRef, String primaryCluster, List<String> standbyClusters) throws SQLException {
		 // Without a configuration nothing is registered, but the debug listing at the end still
		 // runs.
		 if (m_configBean.getConfig() != null) {
			 	
			 	// primCluster is the GI target name that the repository has for the primary's
			 	// host, which can differ from the primaryCluster argument taken from DBInfo; both
			 	// serve as credential keys below.
			 	String primHost = oracle.sysman.emo.util.dbclone.DBCloneUtil.fetchHostTarget(repConn, m_primaryTargetName, m_primaryTargetType).getName();
			 	String primCluster = oracle.sysman.emo.util.dbclone.DBCloneUtil.getGITargetName(repConn, primHost);
			 	// Hosts and their GI targets are resolved per standby in candidate order, so index
			 	// i here matches index i of the reference lists and of standbyClusters.
			 	List<String> stbyHosts = StandbyUtil.mapEach2(m_standbyTargetNames,m_standbyTargetTypes,(name,type) -> oracle.sysman.emo.util.dbclone.DBCloneUtil.fetchHostTarget(repConn,name,type).getName());
			 	List<String> stbyClusters = StandbyUtil.mapEach(stbyHosts, host -> oracle.sysman.emo.util.dbclone.DBCloneUtil.getGITargetName(repConn,host));
			 	
				// stbyClusters may contain null entries, so they are logged through an array
				if (StandbyUtil.logger.isDebugEnabled()) 
					StandbyUtil.logger.debug("Primary Cluster Name: " +primCluster + " Standby Cluster Names: " + 
							Arrays.toString(stbyClusters.toArray(new String[0])) + " Priamry Host: " + primHost + " Standby Hosts: " + Arrays.toString(stbyHosts.toArray(new String[0])));
				
				if (primHostCredRef != null) {
					Object[] primHostCreds = {primHostCredRef};
					
					// With a GI target, every GI host of that cluster gets the primary's host
					// credentials, so a two-node cluster gets two entries; without one, only the
					// primary host does.
					if (primCluster != null) {
		   				List<String> primHosts = oracle.sysman.emo.util.dbclone.DBCloneUtil.getGIHosts(repConn, primCluster);
		   				for (String host : primHosts) {
		   					m_configBean.getHostCredMgr().addCredentials(host, primHostCreds);
		    			}
	    			}
					else {			    				
						m_configBean.getHostCredMgr().addCredentials(primHost,  primHostCreds);
					}
				}
				

				for (int i = 0; i < stbyHosts.size(); ++i)  {
					EMCredentialReference stbyHostCredRef = stbyHostCredRefs.get(i);
					final String stbyHost = stbyHosts.get(i);
					final String stbyCluster = stbyClusters.get(i) ;
					// Only this standby is skipped; the remaining standbys and GI credentials
					// are still registered.
					if (stbyHostCredRef == null) {
						continue;
					}
	    			Object[] stbyHostCreds = {stbyHostCredRef};
	    			// Standbys follow the same rule as the primary: all GI hosts when a GI target
	    			// exists, otherwise the standby host alone.
	    			if (stbyCluster != null) {
	    				List<String> stbyHosts1 = oracle.sysman.emo.util.dbclone.DBCloneUtil.getGIHosts(repConn,stbyCluster);
	    				for (String host : stbyHosts1) {
	    					m_configBean.getHostCredMgr().addCredentials(host,  stbyHostCreds);
	    				}
	    			}
	    			else {
	    				m_configBean.getHostCredMgr().addCredentials(stbyHost,  stbyHostCreds);
	    			}
				}
				// The source GI credential is stored under up to three keys: the repository GI
				// target name, the primary host name and the cluster name from DBInfo.
				if (srcGIHostCredRef != null) {
					Object[] srcGiHostCreds = {srcGIHostCredRef};
					if (primCluster != null && !primCluster.isEmpty())
						m_configBean.getHostCredMgr().addCredentials(primCluster+"_"+"CLUSTER_HOME_CREDS", srcGiHostCreds);
					// The host-name key is added whenever a source GI reference exists, even when
					// no cluster is known.
					m_configBean.getHostCredMgr().addCredentials(primHost+"_"+"CLUSTER_HOME_CREDS", srcGiHostCreds);
					
					if (!StandbyUtil.checkEmpty(primaryCluster))
						m_configBean.getHostCredMgr().addCredentials(primaryCluster+"_"+"CLUSTER_HOME_CREDS", srcGiHostCreds);
				}

				// stores credentials for destination GI home
				for (int i = 0; i < stbyHosts.size(); ++i) {
					// Destination GI credentials use the same three key forms per standby, built
					// from the standby's GI target, its host and its DBInfo cluster name.
					EMCredentialReference destGIHostCredRef =  destGIHostCredRefs.get(i) ;
					final String stbyHost = stbyHosts.get(i);
					final String stbyCluster = stbyClusters.get(i) ;
					final String standbyCluster = standbyClusters.get(i) ;
					// As above, only this standby is skipped.
					if (destGIHostCredRef == null) {
						continue;
					}
	    			Object[] destGiHostCreds = {destGIHostCredRef};
	    			if (stbyCluster != null && !stbyCluster.isEmpty())
	    				m_configBean.getHostCredMgr().addCredentials(stbyCluster+"_"+"CLUSTER_HOME_CREDS", destGiHostCreds);
	    			m_configBean.getHostCredMgr().addCredentials(stbyHost+"_"+"CLUSTER_HOME_CREDS", destGiHostCreds);
					if (!StandbyUtil.checkEmpty(standbyCluster))
						m_configBean.getHostCredMgr().addCredentials(standbyCluster+"_"+"CLUSTER_HOME_CREDS", destGiHostCreds);
				}

		 }
				// Lists every host credential key present at this point, covering both host
				// entries and the _CLUSTER_HOME_CREDS keys.
				if (StandbyUtil.logger.isDebugEnabled()) {
					Set<String> creds = m_configBean.getHostCredMgr().keySet();
					StandbyUtil.logger.debug("Creds Created in the FastStartFailOverCOmputeStep : " + 
				                              Arrays.toString(creds.toArray(new String[creds.size()])));
				}
	}
	/**
	 * Feeds the primary and each standby to EditAfoBean.verifyStaticService. It returns true when
	 * the resulting static edits show a static service is required on the primary's cluster or
	 * host, or failing that on any standby's; otherwise it returns false. It reads m_stbyDBInfos,
	 * so initConfigBean must run first, and its finally block closes the EM connection of
	 * m_configBean.
	 */
	public boolean CheckStaticService(ResourceBundle rb, ServletContext ctxt, ConfigBean bean, EMConnection emSess, OracleConnection repConn) throws Exception {
		try {
			ConfigInfo configInfo = bean.getConfig();
			EditAfoBean efBean = new EditAfoBean(rb, ctxt,bean,emSess,repConn);
			// EM target info is looked up for each standby in the order of m_stbyDBInfos, so index
			// i lines up with the DBInfo loop below.
			List<StandbyTargetInfo> afoEMTgtInfos = StandbyUtil.mapEach(m_stbyDBInfos,dbInfo -> 
			                                                    dbInfo.getDBTargetInfo(repConn));
			for (int i=0;i<m_stbyDBInfos.size();i++) {
				StateBean.StbyParamStruct sp = new StateBean.StbyParamStruct();
				sp.afoTargetInfo = m_stbyDBInfos.get(i);
				sp.afoEMTargetInfo = afoEMTgtInfos.get(i);
				sp.afoEMTarget = afoEMTgtInfos.get(i) != null ? afoEMTgtInfos.get(i).targetName : null;
				StandbyUtil.logger.error("CheckStaticService :" + i);
				efBean.getStbyParams().add(sp);
				// A standby with no EM target info stops the whole check with NO_DISCOVERED_ERROR,
				// which names that database.
				if (sp.afoEMTargetInfo == null) {
					Object[] arg = {m_stbyDBInfos.get(i).getName()};
					throw new VxxStandbyException(StandbyUtil.getMessage("NO_DISCOVERED_ERROR", arg, m_dgBundle));
				}
			}

			// the primary is verified together with the standbys
	  		ArrayList<StandbyTargetInfo> infoarray = new ArrayList<StandbyTargetInfo>();
	  		ArrayList<DBInfo> dbinfoarray = new ArrayList<DBInfo>();
	  		StandbyTargetInfo prmyInfo = StandbyTargetService.getDBTargetInfo(repConn,
	  				  																									configInfo.getPrimary());
	  		// The primary goes first in both arrays and the standbys follow in the same order,
	  		// keeping the DBInfo and target-info arrays index-aligned.
	  		infoarray.add(prmyInfo);
	  		
	  		dbinfoarray.add(configInfo.getPrimary());
	  		for (StateBean.StbyParamStruct sp : efBean.getStbyParams()) {
	  			if (sp.afoEMTargetInfo != null && sp.afoTargetInfo !=null) {
	  				infoarray.add(sp.afoEMTargetInfo);
	  				dbinfoarray.add(sp.afoTargetInfo);
	  			}
	  		}
	  		String dgcomps[] = {"db","dg"};
	  		String perlPath = DBVerifyRemoteOp.getOMSPerlPath(ctxt,dgcomps);
	  		// The Perl path passed on is the one computed with no component list; the RAC service
	  		// path uses the db and rac components.
	  		perlPath = DBVerifyRemoteOp.getOMSPerlPath(ctxt,null);
	  		String raccomps[] = {"db","rac"};                                     
	  		String racSrvcPerlPath = DBVerifyRemoteOp.getOMSPerlPath(ctxt,raccomps);
	  		boolean verifyStandbyStaticServiceOnly = false;
	  		efBean.verifyStaticService(repConn,m_configBean, dbinfoarray.toArray(new DBInfo[0]), infoarray.toArray(new StandbyTargetInfo[0]),
	  				                   null, //dgURL, 
	  				                    null, //ckupLoc,
									   	perlPath,
									   	racSrvcPerlPath,
									   	verifyStandbyStaticServiceOnly);
	  		
			// getStaticEdits() is filled by verifyStaticService()
	  		if (efBean.getStaticEdits() != null && efBean.getStaticEdits().size() > 0) {
		  		// For a RAC primary the DBInfo cluster name is the key; for a single instance the
		  		// host name from the EM target info is used instead.
		  		String clusterName = configInfo.getPrimary().getClusterName();
		  		if(!configInfo.getPrimary().isRAC()){
		  			clusterName = prmyInfo.hostName;
		  		}
		  		// The primary is checked first; standbys are checked only when the primary needs
		  		// no static service, and the first standby that needs one returns true.
		  		if(efBean.requireStaticService(clusterName)){
		  			
		  			return true;
		  		}
		  		else
		  		{
		  	   for(StateBean.StbyParamStruct sp : efBean.getStbyParams())
		  	    {
		    		clusterName = sp.afoTargetInfo.getClusterName();
		    			// Standbys use the same cluster-or-host rule, and a null name skips
		    			// requireStaticService for that standby.
		    			if(!sp.afoTargetInfo.isRAC() && sp.afoEMTargetInfo != null){
		    				clusterName = sp.afoEMTargetInfo.hostName;
		    			}
		    		if(clusterName != null && efBean.requireStaticService(clusterName)){
		    			
		    			return true;
		    		}
		    	}
		  	}
	    }
		  		
	   }

		catch(Exception e) {
			// Exceptions are logged and rethrown unchanged, after the finally block has run.
			m_logger.severe("FastStartFailOverRestUtil.CheckStaticService(): exception occured while configuring FSFO operation:  ", e);
  		throw e;
  		}
		finally{
        // Runs on every exit, including the NO_DISCOVERED_ERROR throw, whenever m_configBean is
        // set.
        if(m_configBean != null){
            JDBCUtil.close(m_configBean.getEMConnection());
        }
    }

	// Reached when verification produced no static edits or when no checked cluster or host
	// requires a static service.
	return false;

	}

}
