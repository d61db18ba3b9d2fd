/*
 * Discovers Fusion Applications targets over a JMX connection by reading tabular attributes of a
 * topology MBean and turning them into TargetInstance objects. getPluginTransientTargets drives
 * the flow: the PillarDBInfo attribute feeds getFusionRepoInfo, which builds one repository target
 * per database instance plus an MBean-info target, and AllProductFamilyAndDomains feeds
 * getProductFamilyInfo, which builds one target per product family. Both attributes are arrays of
 * TabularData whose rows are composite entries with "key" and "value" items, which are flattened
 * into properties or maps. Host targets are then derived from the AdminHost property of the
 * combined list.
 */
package oracle.sysman.emfa.discovery;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.TabularData;

import oracle.sysman.emInternalSDK.as.fmw.discovery.discover.DiscoveryPlugInFrameworkItf;
import oracle.sysman.emInternalSDK.as.fmw.discovery.util.FMWHost;
import oracle.sysman.emInternalSDK.as.fmw.discovery.util.JUtil;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emfa.discovery.util.TopologyMBeanNameUtil;

public class FusionAppsAllPFProvider implements DiscoveryPlugInFrameworkItf {
	
  private static String sCls = FusionAppsAllPFProvider.class.getName();
  /**
   * Gates logMsg output for instance methods. Static helpers receive the flag as a parameter, so
   * setDebugSystemOut must be called before getPluginTransientTargets to affect it.
   */
  private boolean m_debugSystemOut = false;
  
  private static Logger s_log = LoggerFactory.getLogger(FusionAppsAllPFProvider.class);
  
  /**
   * Prefixed to a product family's ModuleKey to form its target type, so key "FIN" gives type
   * "fusion_apps_pf_FIN".
   */
  public static final String PREFIX_FA_PF = "fusion_apps_pf_";
  
  /**
   * Property read from every discovered target to find the hosts for getInternalHostTargets.
   */
  public static final String ATTRIB_ADMIN_HOST = "AdminHost";
  
  public void setParameters(Map<String, String> pParam)
		  throws Exception {}

  public void setDiscoveryMode(String pMode) throws Exception {
  }

  public TargetInstance[] getPluginTransientTargets(String secureTargetName,
			String secureTargetType, List<TargetInstance> mwInstances,
			MBeanServerConnection conn) throws Exception {
  	logMsg("In: getPluginTransientTargets", m_debugSystemOut);
  	
			ObjectName lTopologyON = TopologyMBeanNameUtil.getTopologyMBeanObjectName(conn);
			
			TabularData[] lTDataArrayRepo = ((TabularData[])conn.getAttribute(lTopologyON, "PillarDBInfo"));
			
			logMsg("Getting Fusion Repo Info", m_debugSystemOut);
			
			ArrayList<TargetInstance> lRepoList = getFusionRepoInfo(lTDataArrayRepo, lTopologyON, m_debugSystemOut);
			
			TabularData[] lTDataArray = ((TabularData[])conn.getAttribute(lTopologyON, "AllProductFamilyAndDomains"));  
			
			ArrayList<TargetInstance> lList = getProductFamilyInfo(lTDataArray);
			
			// Repository targets are appended after the product family targets, so the returned
			// array lists product families, then repository targets, then host targets.
			if(lRepoList != null){
				lList.addAll(lRepoList);
			} else {
				logMsg("No repos target was found", m_debugSystemOut);
			}
			
			// Hosts are derived from the combined list, so an AdminHost on either kind of target
			// is picked up. A null or empty result adds nothing.
			List<TargetInstance> lInternalHosts = getInternalHostTargets(lList, m_debugSystemOut);
			if(!JUtil.isNullOrEmpty(lInternalHosts)){
				lList.addAll(lInternalHosts);
			}
			
			TargetInstance[] retu = new TargetInstance[lList.size()];
			int lListSize = lList.size();
			for(int ii=0; ii<lListSize; ii++){
				retu[ii] = lList.get(ii); 
			}
			logMsg("Out: getPluginTransientTargets", m_debugSystemOut);
			return retu;
	}
  
  /**
   * Builds only the repository targets, without product families or hosts, through the same
   * PillarDBInfo path as getPluginTransientTargets.
   */
  public static ArrayList<TargetInstance> getSWBTargets(MBeanServerConnection conn, boolean pDebug)
  throws Exception{
	ObjectName lTopologyON = TopologyMBeanNameUtil.getTopologyMBeanObjectName(conn);
	
	TabularData[] lTDataArrayRepo = ((TabularData[])conn.getAttribute(lTopologyON, "PillarDBInfo"));
	
	ArrayList<TargetInstance> retu = getFusionRepoInfo(lTDataArrayRepo, lTopologyON, pDebug);
	return retu;
  }
  

		/**
		 * Wraps the flattened PillarDBInfo text in a target created by FusionAppsGCUtil. Errors
		 * are swallowed: if creation fails the result is null, and if flattening fails the created
		 * target is returned without the attribute.
		 */
		private static TargetInstance getMBeanInfoForFusionRepo(TabularData[] pData, ObjectName pTaxMBean, boolean pDebug) {
			TargetInstance retu = null;
			try {
				retu = FusionAppsGCUtil.createMBeanInfoTarget("PillarDBInfo", pTaxMBean.getCanonicalName());
				String lValue = toString(pData, pDebug);
				FusionAppsGCUtil.addAttribute(retu, "PillarDBInfo", lValue);
			} catch (Throwable th) {
				if(pDebug){
					th.printStackTrace();
				}
			}
			return retu;
		}
  
	private ArrayList<TargetInstance> 
	getProductFamilyInfo(TabularData[] pTD) 
		throws Exception {
		
  	logMsg("In: getProductFamilyInfo", m_debugSystemOut);
	
		TabularData[] lTDataArray = pTD; 
		
		ArrayList<TargetInstance> retu = new ArrayList<TargetInstance>();
		
		int lPFCnt = 0;
		
		// Each array element becomes one target whose properties are all of its key/value rows. An
		// empty array yields an empty list.
		for(TabularData lDataItem : lTDataArray){
			logMsg("ProductFamilyInfo count="+(lPFCnt++), m_debugSystemOut);
			
			Object[] lPFValues = lDataItem.values().toArray();
			
			TargetInstance lPFTI = new TargetInstance();
			
			for(int ii=0; ii<lPFValues.length; ii++){
				CompositeDataSupport m = (CompositeDataSupport)lPFValues[ii];
				
				String lKey = (String)m.get("key");
				
				String lValue = (String)m.get("value");
				
				TargetProperty lTP = new TargetProperty(lKey, lValue);
				
				lPFTI.addProperty(lTP);
				
				logMsg("Key="+lKey+"   Value="+lValue, m_debugSystemOut);
			}
			
			// ModuleKey supplies both the name and the type suffix. If an element lacks it, string
			// concatenation yields the type "fusion_apps_pf_null" and the name is null.
			String lPFKey = lPFTI.getProperty(KEY_PF_KEY);
			
			String lTargetType = PREFIX_FA_PF + lPFKey;
			
			lPFTI.setType(lTargetType);
			
			lPFTI.setName(lPFKey);
			
			String lDisplayName = lPFTI.getProperty(KEY_PF_DISPLAY_NAME);
			
			lPFTI.setDisplayName(lDisplayName);
			
			retu.add(lPFTI);
		}
		if(retu == null){
			logMsg("No ProductFamilyInfo found", m_debugSystemOut);
		}
		logMsg("Out: getProductFamilyInfo", m_debugSystemOut);
		return retu;
	}
	
	private static ArrayList<TargetInstance> 
	getFusionRepoInfo(TabularData[] pTD, ObjectName pTaxON, boolean pDebug) 
		throws Exception {
	  	try {
			TabularData[] lTDataArray = pTD; 
			
			pTaxON.getCanonicalName();
			
			ArrayList<HashMap> lDBInofList = new ArrayList<HashMap>();
			int lDBInfoIndex = -1;
			int kk= -1;
			// Each element becomes one key/value map, kept in element order so that indexes in
			// lDBInofList match kk.
			for(TabularData lDataItem : lTDataArray){
				kk++;
				
				Object[] lPFValues = lDataItem.values().toArray();
				
				HashMap lMap = new HashMap<String, String>();
				lDBInofList.add(lMap);
				
				logMsg("New tabular data ",pDebug);
				
				for(int ii=0; ii<lPFValues.length; ii++){
					CompositeDataSupport m = (CompositeDataSupport)lPFValues[ii];
					
					String lKey = (String)m.get("key");
					
					String lValue = (String)m.get("value");
					
					// The element carrying isRacEnabled is the database-level entry, and if
					// several carry it the last one wins. If none does, the index stays -1 and the
					// get below throws, which the catch rethrows.
					if(KEY_IS_RAC_ENABLED.equals(lKey)){
						lDBInfoIndex = kk; 
					}
					
					logMsg(ii+"  Key="+lKey+"   Value="+lValue, pDebug);
					
					lMap.put(lKey, lValue);
				}
			}// for DB Info item
			
			logMsg("Dbinfo index="+lDBInfoIndex, pDebug);
			
			HashMap lMapDBInfo = lDBInofList.get(lDBInfoIndex);
			
			// DBUniqueName is preferred, with DBName as the fallback when it is absent.
			String lDBName = (String)lMapDBInfo.get(KEY_DB_UNIQUE_NAME);
			if(lDBName == null){
				lDBName = (String)lMapDBInfo.get(KEY_DB_NAME);
			}
			
			String lOH= (String)lMapDBInfo.get(KEY_ORA_HOME);
			String lIsRAC= (String)lMapDBInfo.get(KEY_IS_RAC_ENABLED);
			
			ArrayList<TargetInstance> retu = new ArrayList<TargetInstance>();
			
			boolean lIsRac = false;
			
			String lPDBName = (String)lMapDBInfo.get(KEY_PDB_NAME);
			if(!JUtil.isNullOrEmpty(lPDBName)){
				logMsg("PDB_Info_exist" + KEY_PDB_NAME+" =" + lPDBName, pDebug );
			}
			
			// Only the literal "false", in any case, selects the single-instance path. A missing
			// or other value is handled as RAC.
			if(FALSE.equalsIgnoreCase(lIsRAC)){
				// Single instance: one target is built from the database entry itself, with its
				// SID as the instance name.
				String lDBSid = (String)lMapDBInfo.get(KEY_SID);

				String lAdrBase = (String)lMapDBInfo.get(KEY_ADR_BASE);
				String lAdrHome = (String)lMapDBInfo.get(KEY_ADR_HOME);
				String lHost = (String)lMapDBInfo.get(KEY_DB_HOST);
				
				TargetInstance lSWBRepoTrgt = createSWBRepoTarget(lOH, lAdrBase, lAdrHome, lDBName, lDBSid, lHost, lIsRac);
				addTProperty(lSWBRepoTrgt, KEY_PDB_NAME, lPDBName);
				
				retu.add(lSWBRepoTrgt);

			} else { // multi SWB targets
				lIsRac = true;
				// RAC: each element other than the database entry is an instance entry and gives
				// one target, with its DBInstance value as SID. Database name, Oracle home and PDB
				// name come from the database entry. For example, three elements with isRacEnabled
				// in element 2 give targets for elements 0 and 1.
				for(int jj=0; jj<lDBInofList.size(); jj++){
					if(jj != lDBInfoIndex){
						HashMap lMapDBInstInfo = lDBInofList.get(jj);
						String lDBSid = (String)lMapDBInstInfo.get(KEY_DBINSTANCE);

						String lAdrBase = (String)lMapDBInstInfo.get(KEY_ADR_BASE);
						String lAdrHome = (String)lMapDBInstInfo.get(KEY_ADR_HOME);
						String lHost = (String)lMapDBInstInfo.get(KEY_DB_HOST);
						
						TargetInstance lSWBRepoTrgt = createSWBRepoTarget(lOH, lAdrBase, lAdrHome, lDBName, lDBSid, lHost, lIsRac);
						addTProperty(lSWBRepoTrgt, KEY_PDB_NAME, lPDBName);
						
						retu.add(lSWBRepoTrgt);

					}
					
				}
			}
			
			if(retu == null || retu.size() == 0){
				logErr("Failed!..... Unable to disocver SWB targets.");
			}
			// Add the MBean info target to the returned list.
			
			TargetInstance lMBeanInfo = getMBeanInfoForFusionRepo(pTD, pTaxON, pDebug);
			if(lMBeanInfo != null){
				if(retu == null){
					retu = new ArrayList<TargetInstance>();
				}
				retu.add(lMBeanInfo);
			}
			
			return retu;
	  	} catch(Exception th){
			if(pDebug){
	  			th.printStackTrace();
			}	
		  	throw th;
	  	}
	}
	
	private static TargetInstance 
		createSWBRepoTarget(String pOH, String pAdrBase, String pAdrHome, 
			String pDBName, String pDBSID, String pHost, boolean pIsRac) throws Exception{
		// The separator is "/" only when the ADR base starts with a slash, otherwise a backslash.
		// It stays null without a base, and it is only used inside the base branch below.
		String lPathSep = null;
		if(!JUtil.isNullOrEmpty(pAdrBase)){
			int lLocPS = pAdrBase.indexOf("/");
			if(lLocPS == 0){
				lPathSep = "/";
			} else {
				lPathSep = "\\";
			}
		}
		TargetInstance lInst = new TargetInstance();
		
		lInst.setHost(pHost);
		
		TargetProperty lTPDbUniqeName = new TargetProperty(KEY_DB_UNIQUE_NAME, pDBName);
		lInst.addProperty(lTPDbUniqeName );
		
		if(!JUtil.isNullOrEmpty(pOH)){
			TargetProperty lTPOH = new TargetProperty(PROP_ORA_HOME, pOH);
			lInst.addProperty(lTPOH);
		}
		
		if(!JUtil.isNullOrEmpty(pAdrBase)){
			TargetProperty lTPADRBase = new TargetProperty("AdrBase", pAdrBase);
			lInst.addProperty(lTPADRBase);
			
			// The ADR home is derived, not taken from pAdrHome: base "/u01/app", database "DB1"
			// and SID "DB11" give "/u01/app/diag/ofm/DB1/DB11".
			String lAdrHome = pAdrBase+lPathSep+ "diag" + lPathSep + "ofm"+lPathSep+pDBName+lPathSep+pDBSID;
			
			TargetProperty lTPADRHome = new TargetProperty("AdrHome", lAdrHome);
			lInst.addProperty(lTPADRHome);
		}
		
		TargetProperty lTPDBInstanceName = new TargetProperty("DBInstanceName", pDBSID);
		lInst.addProperty(lTPDBInstanceName);
		
		TargetProperty lTPDBName = new TargetProperty("DBName", pDBName);
		lInst.addProperty(lTPDBName);
		
		TargetProperty lTPSid = new TargetProperty("DBInstance", pDBSID);
		lInst.addProperty(lTPSid);
		
		String lTargetType = "fusion_apps_swbrepo";
		
		lInst.setType(lTargetType);
		
		// The name is database/SID, e.g. "DB1/DB11", so the instances of one RAC database get
		// distinct names. The display name is the SID alone.
		String lName = pDBName+"/"+pDBSID;
		
		lInst.setName(lName);
		
		lInst.setDisplayName(pDBSID);
		
		return lInst;
	}
	
	/**
	 * Keys looked up in the key/value rows of the MBean attributes.
	 */
	private static String KEY_PF_KEY = "ModuleKey";
	private static String KEY_PF_NAME = "ModuleName";
	private static String KEY_PF_DISPLAY_NAME = "UserModuleName";

	public static String KEY_DB_UNIQUE_NAME = "DBUniqueName";
	private static String KEY_DB_NAME = "DBName";
	private static String KEY_PDB_NAME = "PDBName";
	private static String KEY_DB_HOST = "DBHost";
	private static String KEY_SID = "SID";
	private static String KEY_DBINSTANCE = "DBInstance";
	private static String KEY_ORA_HOME = "OraHome";
	/**
	 * Property name written to repository targets for the Oracle home, which is read under
	 * KEY_ORA_HOME.
	 */
	private static String PROP_ORA_HOME = "OracleHome";
	private static String KEY_ADR_HOME = "ADRHome";
	private static String KEY_ADR_BASE = "ADRBase";
	private static String KEY_IS_RAC_ENABLED = "isRacEnabled";
	private static String FALSE = "false";	
	
	/**
	 * Always writes to standard error, unlike logMsg, which writes only in debug mode.
	 */
	private static void logErr(String msg){
		msg = msg + "\n";
		System.err.print(msg);
	}
	
  public void setDebugSystemOut(boolean pDebug)
  {
    this.m_debugSystemOut = pDebug;
  }
  
  /**
   * When debug is on, writes the message to standard error and, prefixed with the class name, to
   * standard output.
   */
  private static void logMsg(String msg, boolean pDebug) {
		if(pDebug){
			System.err.print(msg + "\n");
			System.out.println(sCls + "." + msg);
		}
	}

	/**
	 * The message itself is never printed; only the stack trace is, and only in debug mode.
	 */
	private static void log(String pMsg, Throwable pTH, boolean pDebug) {
		if(pDebug){
			pTH.printStackTrace();
		}
	}

	/**
	 * Returns null for a null or empty input. Otherwise it returns one host target per distinct
	 * resolvable AdminHost, and the first target naming a host is recorded as its provider.
	 */
	private List<TargetInstance> getInternalHostTargets(
			List<TargetInstance> pList, boolean pDebug) {
		String lMthdNm = "getInternalHostTargets";
		logMsg(lMthdNm, pDebug);
		List<TargetInstance> fmwHostList = null;
		
		List<String> lFailedHostsList = new ArrayList<String>();
		
		try{
			if(JUtil.isNullOrEmpty(pList)) return fmwHostList;
			List<String> hostNameList = new ArrayList<String>();
			fmwHostList = new ArrayList<TargetInstance>();
			
			for(TargetInstance instance : pList){
				String hostName = instance.getProperty(FusionAppsAllPFProvider.ATTRIB_ADMIN_HOST);
				if(JUtil.isNullOrEmpty(hostName)) continue;
				// Hosts already resolved or already failed are skipped, so each name is looked up
				// at most once.
				if(hostNameList.contains(hostName)) continue;
				if(lFailedHostsList.contains(hostName)) continue;
				try{
					FMWHost localHost = new FMWHost(hostName);					
					localHost.setHostProvider(instance.getName(),instance.getType());
					// A name that does not resolve throws here. It is recorded as failed, and the
					// loop continues with the next target.
					InetAddress lINetAddr = InetAddress.getByName(hostName);
					logMsg("Host = " + hostName
							+ " InetAddr=" + lINetAddr.getHostAddress() + 
							" Provided by Target Instance = " + instance.getType() + " " + instance.getName(), pDebug);
					localHost.add(lINetAddr);
					hostNameList.add(hostName);
					fmwHostList.add(localHost.toTargetInstance());
				} catch(Throwable th){
					if(!lFailedHostsList.contains(hostName)){
						lFailedHostsList.add(hostName);
					}
					log("Unable to get ip address of host "+hostName, th, pDebug);
				}
				
			}
			logMsg("Found Hosts count = "+fmwHostList.size(), pDebug);
		} catch (Throwable th){
			log("Failed!", th, pDebug);
		}
		
		logMsg(lMthdNm, pDebug);
		
		return fmwHostList;
	}
	
	/**
	 * Flattens the rows into text such as "(ELM[0] (k=SID, v=DB11)(k=DBHost, v=h1)(ELM[1] ...",
	 * opening each element with its index. A null or empty array returns null.
	 */
	private static String toString(TabularData[] pTD, boolean pDebug)throws Exception {
	  	String retu = null;
	  	try {
			TabularData[] lTDataArray = pTD; 
			
			ArrayList<HashMap> lDBInofList = new ArrayList<HashMap>();

			int lDBInfoIndex = -1;

			int kk= -1;
			if(lTDataArray == null || lTDataArray.length == 0) return retu;
			retu = "";
			for(TabularData lDataItem : lTDataArray){
				kk++;
				
				retu += "(ELM["+kk+"] ";
				
				Object[] lPFValues = lDataItem.values().toArray();
				
				HashMap lMap = new HashMap<String, String>();
				lDBInofList.add(lMap);
				
				logMsg("New tabular data ",pDebug);
				
				for(int ii=0; ii<lPFValues.length; ii++){
					CompositeDataSupport m = (CompositeDataSupport)lPFValues[ii];
					
					String lKey = (String)m.get("key");
					
					String lValue = (String)m.get("value");
					
					retu += "(k="+lKey+", v="+lValue+")";
					
					if(KEY_IS_RAC_ENABLED.equals(lKey)){
						lDBInfoIndex = kk; 
					}
					
					logMsg(ii+"  Key="+lKey+"   Value="+lValue, pDebug);
					
					lMap.put(lKey, lValue);
				}
			}
			
			if(retu == null){
				logErr("Failed!..... Unable to get mBean info for SWB targets.");
			}
			
			return retu;
	  	} catch(Exception th){
			if(pDebug){
	  			th.printStackTrace();
			}	
		  	throw th;
	  	}
	}

	/**
	 * Adds the property only when target, name and value are all non-empty, so a missing PDB name
	 * leaves no PDBName property.
	 */
	private static void 
		addTProperty(TargetInstance pSWBRepoTrgt, String pName, String pValue) {
		
		if(pSWBRepoTrgt == null) return;
		if(JUtil.isNullOrEmpty(pName)) return;
		if(JUtil.isNullOrEmpty(pValue)) return;
		
		TargetProperties lTPS = pSWBRepoTrgt.getProperties();
		TargetProperty lTP = new TargetProperty(pName, pValue);
		lTPS.setProperty(lTP);
		
	}
}
