/*
 * Static helpers that add properties to discovered targets: J2EE applications, product families,
 * products and one HCM product type. Each value is either built from paths read off related
 * targets (domain home, middleware home, ADR base) or fetched by invoking operations on JMX MBeans
 * through an MBeanServerConnection. Several setters catch and print their own failures, so
 * discovery goes on with the property left out. setProductPropsOthers copies SharedAppConfigDir
 * from the product family, so setProductfamilesPropsOthers must run on that family first.
 */
package oracle.sysman.emfa.discovery;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.TabularData;

import oracle.sysman.emInternalSDK.as.fmw.discovery.util.JUtil;
import oracle.sysman.emInternalSDK.as.fmw.discovery.util.WLTargetsUtil;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.Member;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emfa.discovery.util.FAConstants;
import oracle.sysman.emfa.discovery.util.TopologyMBeanNameUtil;

public class FusionAppsGCUtil {

	/**
	 * Used only by setSWBProperties to log the exception it swallows.
	 */
	private static Logger               s_log = LoggerFactory.getLogger(FusionAppsAllPFProvider.class);
	private static String               sCls = FusionAppsGCUtil.class.getName();
	/**
	 * Because this is true, every _debug call prints, to stdout or as a stack trace.
	 */
	private static boolean              sDebug = true;
	private static void _debug(Throwable th, boolean pDebug) { if(pDebug)  th.printStackTrace(); }
	private static void _debug(String pStr, boolean pDebug) { if(pDebug)  System.out.println(sCls+"."+pStr); }
	/**
	 * LEVEL is ignored; every message goes to stderr, prefixed with the class name and the method
	 * name.
	 */
	private static void _debugLog(String pMth, String pMsg, int LEVEL ) { String lMsg = sCls+":"+pMth+" "+pMsg; System.err.println(lMsg); }

	/**
	 * Only static members, so no instances are needed.
	 */
	private FusionAppsGCUtil() {}
	
	/**
	 * Adds TargetMappingName, the application name with the domain's farm prefix stripped. It then
	 * adds DirWFClientConfig, built from the application's MiddlewareHome, the family's ModuleKey
	 * and the EAR SourceFile reported by the topology MBean.
	 */
	public static void setPropsOnJ2eeAppCC(TargetInstance pJ2eeApp, Map<String,TargetInstance> pMap,
			TargetInstance pDomainInstance, TargetInstance pTIPf, ObjectName pTopoON, MBeanServerConnection pCon)
		throws Exception{
		String lFarmprefix = pDomainInstance.getProperty("farmPrefix");
		String lName = pJ2eeApp.getName();
		String lNameWOPrefix = WLTargetsUtil.getTargetNameWithOutFarmprefix(lName, lFarmprefix, true);
		if(!JUtil.isNullOrEmpty(lNameWOPrefix)){
			TargetProperty lTpNWOP = new TargetProperty("TargetMappingName", lNameWOPrefix);
			pJ2eeApp.addProperty(lTpNWOP) ;
		}		
		
		// Failures from here on are printed and dropped, and TargetMappingName stays set. If
		// getEnterpriseAppInfo returns null, map2.get throws inside this block, so
		// DirWFClientConfig is simply not added.
		try {
			String lAppShortName = pJ2eeApp.getProperty("simpleAppName");
			Map<String, String>map2 = getEnterpriseAppInfo(lAppShortName, pTopoON, pCon) ;
			String lEarFileName = map2.get("SourceFile"); 
			String lPFShortName = pTIPf.getProperty("ModuleKey");
			String lDirWf_client_config = getDirWf_client_config(pJ2eeApp, lPFShortName, lEarFileName) ;
			if(!JUtil.isNullOrEmpty(lDirWf_client_config)){
			TargetProperty lTpWFCC = new TargetProperty("DirWFClientConfig", lDirWf_client_config );
			pJ2eeApp.addProperty(lTpWFCC) ;
			}
		} catch(Throwable th){
			_debug(th, sDebug);
		}
	}

	/**
	 * Copies ADR and OIC settings from the parent WebLogic server onto the application and builds
	 * its own ADR home. It also adds SharedAppConfigDir. Any exception, including a missing parent
	 * server or a missing AdrHome, is logged here and never rethrown.
	 */
	public static void setSWBProperties(TargetInstance pJ2eeApp, Map<String,TargetInstance> pMap,
			MBeanServerConnection  pCon
			) throws Exception{

		try {
			_debug("J2eeApp = "+pJ2eeApp.getType()+","+pJ2eeApp.getName(), sDebug);
			TargetInstance lWLSServer = getSingleParentTarget(pJ2eeApp, "weblogic_j2eeserver", pMap);

			_debug("Parent Server Type = "+lWLSServer.getType()+","+lWLSServer.getName(), sDebug);
			String lONServer = lWLSServer.getProperty("ObjectName");

			String lONJ2eeApp = pJ2eeApp.getProperty("ObjectName");

			String lSimpleAppName = pJ2eeApp.getProperty("simpleAppName");
			String lAppName = getAppName(pCon, lONJ2eeApp, lSimpleAppName, lONServer);

			String lAdrBase = lWLSServer.getProperty("AdrBase");
			String lAdrHome = lWLSServer.getProperty("AdrHome");
			String lOicLoc = lWLSServer.getProperty("OIC_LOCATION");

			// The separator comes from the server's AdrHome, not AdrBase: "/" only when AdrHome
			// starts with "/".
			String lFS = getPathSeperator(lAdrHome, lAdrBase);
			

			// Example: AdrBase "/u01/adr" and ADR id "HcmCoreApp" give RelativeAdrHome
			// "diag/ofm/fusionapps/HcmCoreApp" and AdrHome
			// "/u01/adr/diag/ofm/fusionapps/HcmCoreApp".
			String lAdrHomeJ2eeRelative = "diag"+lFS+"ofm"+lFS+"fusionapps"+lFS+lAppName;
			String lAdrHomeJ2ee = lAdrBase+ lFS +lAdrHomeJ2eeRelative ;
			
			TargetProperty lTpABase = new TargetProperty("AdrBase", lAdrBase);
			pJ2eeApp.addProperty(lTpABase);
			
			TargetProperty lTpAHome = new TargetProperty("AdrHome", lAdrHomeJ2ee);
			pJ2eeApp.addProperty(lTpAHome);

			TargetProperty lTpAHomeRelative = new TargetProperty("RelativeAdrHome", lAdrHomeJ2eeRelative);
			pJ2eeApp.addProperty(lTpAHomeRelative);
			
			TargetProperty lTpOIC_LOC = new TargetProperty("OIC_LOCATION", lOicLoc);
			pJ2eeApp.addProperty(lTpOIC_LOC);
			
			TargetProperty lTpServerType = new TargetProperty("serverType", "weblogic");
			pJ2eeApp.addProperty(lTpServerType);
			
			String lDomainHome = pJ2eeApp.getProperty("DOMAIN_HOME");
			_debug("DomainHome = "+lDomainHome, sDebug);
			addPropSharedAppConfig(pJ2eeApp, lDomainHome);
		} catch (Exception ex) {
			_debug(ex, sDebug);
			s_log.error(ex.getLocalizedMessage(), ex);
		}

	}


	/**
	 * Example: "/u01/fa/config/domains/host/CRMDomain" moves up to "/u01/fa/config", giving
	 * "/u01/fa/config/ocm". A null or empty domain home adds nothing.
	 */
	private static void addPropSharedAppConfig(TargetInstance pInst, String pDomainHome) {
		if(pDomainHome==null || pDomainHome.isEmpty()){ return; /*do_nothing*/}
		// shared app config lives in "ocm" three directories above the domain home
		String l3DirUp = moveDirUp(pDomainHome, 3);
		String lPS = getPathSeperator(pDomainHome, null);
		String lACFG = l3DirUp +lPS+"ocm" ;
		TargetProperty lTpSharedAppCfg = new TargetProperty("SharedAppConfigDir", lACFG);
		pInst.addProperty(lTpSharedAppCfg);
	}

	/**
	 * Strips pUpCount trailing path segments by repeated lastIndexOf cuts. A trailing separator
	 * counts as one extra segment, so "/a/b/c/" up 1 gives "/a/b". The loop stops early when no
	 * separator is left. An empty result, as from "/a" up 1, is returned as null.
	 */
	public static String moveDirUp(String pDir, int pUpCount){
		String retu = null;
		if(pDir==null || pDir.isEmpty()){ return retu; }
		
		String lPS = getPathSeperator(pDir, null);
		
		int lLastIndex = pDir.lastIndexOf(lPS);
		int lSkipCount = pUpCount;
		if(pDir.endsWith(lPS)){ lSkipCount++; }
		retu = pDir;
		
		for(int ii=0; ii<lSkipCount && lLastIndex >=0; ii++){
			String lPath = retu.substring(0, lLastIndex);
			if(lPath==null){ break; } 
			retu = lPath;
			lLastIndex = retu.lastIndexOf(lPS);
		}
		if(retu == null || retu.isEmpty()){
			retu = null;
		}
		return retu; 
	}
	
	/**
	 * Asks the IncidentManager MXBean in the same Location as the J2EE application for the ADR
	 * instance id of the simple application name. Example: Location=AdminServer gives
	 * "oracle.dfw:Location=AdminServer,name=IncidentManager,type=...". On any failure the simple
	 * name is returned instead. String.valueOf turns a null into the text "null".
	 */
	private static String getAppName(MBeanServerConnection connection,
			String pJ2eeObjectName, String pSimpleAppName, String pServerObjectName) throws Exception {

		String lAppName = null;
		String retu = null;
		try {
         
			ObjectName lJ2EEOB = new ObjectName(pJ2eeObjectName);
			lAppName = pSimpleAppName;
			String lLOC = lJ2EEOB.getKeyProperty("Location");
			String lMMXmbean = "oracle.dfw:"+"Location"+"="+lLOC+",name=IncidentManager,type=oracle.dfw.jmx.IncidentManagerMXBean";
			ObjectName lONIncdMXBean = new ObjectName(lMMXmbean);
			Object[] lParamArray = { lAppName };
			String[] lParamType  = { "java.lang.String" };
			Object lAppNamFR = connection.invoke(lONIncdMXBean, "getADRInstanceId", lParamArray, lParamType);
			
			retu = String.valueOf(lAppNamFR);

		} catch (Throwable th) {
			th.printStackTrace();
			retu = lAppName;
		}
		return String.valueOf(retu);
	}

	/**
	 * Invokes the topology MBean's getEnterpriseAppInfo with the short application name and
	 * flattens the reply. Returns null on failure or when the reply is empty.
	 */
	private static Map<String, String> getEnterpriseAppInfo
	   (String pAppShortName, ObjectName pTopoON, MBeanServerConnection  connection) throws Exception {

		String lAppName = null;
		Map<String, String> retu = null ;
		try {
			Object[] lParamArray = {pAppShortName};
			String[] lParamType = {"java.lang.String"};
			TabularData lData = (TabularData) connection.invoke(pTopoON, "getEnterpriseAppInfo", lParamArray,
					lParamType);
			retu = toMap(lData);
		} catch (Throwable th) {
			th.printStackTrace();
			retu = null;
		}
		return retu;
	}

	/**
	 * Each row must be CompositeDataSupport with String items "key" and "value". A repeated key
	 * keeps the value of the last row iterated. Null or empty input gives null rather than an
	 * empty map.
	 */
	private static Map<String, String> toMap(TabularData pData){
		Map<String, String> retu = null;
		if(pData==null || pData.isEmpty()) { return retu ;/* treat as error */}
		int lSize = pData.size();
		retu = new HashMap<String,String>();
		Object[] tdsValues = pData.values().toArray();
		for (int i = 0; i < tdsValues.length; i++)
		{
			CompositeDataSupport m = (CompositeDataSupport) tdsValues[i];
			String key = (String) m.get("key");
			String value = (String) m.get("value");
			retu.put(key, value);
		}
		return retu;
	}
	
	// include setODFUrl for PF
	public static void setODFURL(TargetInstance pPFInstance, MBeanServerConnection connection) throws Exception {
		final String lMthd = "setODFURL";
		String lModuleKey = pPFInstance.getProperty("ModuleKey");
        String lDiagDashBoard = FAConstants.MODULE_KEY_DIAG_DASH.get(lModuleKey);
		if(lModuleKey==null){
			_debugLog(lMthd, "Not setting ODFURL. ModuleKey is null for PF "+toKey(pPFInstance), LOG_LINFO); 
			return;
		}
        
                   try
		{
                    ObjectName lONExe = TopologyMBeanNameUtil.getTopologyMBeanObjectName(connection);
                    if(lDiagDashBoard==null){ _debugLog(lMthd, "Not setting ODFURL. No DiagDashboard maping forund for module key "+lModuleKey+" target:"+toKey(pPFInstance), LOG_LINFO);   
					return; 
				}
                    Object[] lParamArray = { lDiagDashBoard};
                    String[] lParamType = { "java.lang.String"};
                    // The reply must be a TabularData array. A different type, or an empty array,
                    // throws here and ends in the catch below without setting ODFUrl.
                    Object lArUnknwn = connection.invoke(lONExe, "getEndPointInfoFromModule", lParamArray, lParamType);
                    TabularData[] lTDataArrayRepo = (TabularData[])lArUnknwn ; 
                    TabularData lDataItem = lTDataArrayRepo[0] ;// need to handle zero length
                    
                    Object[] lDIValues = lDataItem.values().toArray();
                    
					String lEPURL=null;
					// Only the first ExternalEndPoint row is used; rows with other keys are
					// skipped.
					for(int ii=0; ii<lDIValues.length; ii++) {
						CompositeDataSupport m = (CompositeDataSupport) lDIValues[ii];
						String lKey = (String) m.get("key"); // key,value
						String lValue = (String) m.get("value");
						if("ExternalEndPoint".equals(lKey)){
							lEPURL = lValue; break;
						}
					}
					if(lEPURL!=null){
						lEPURL = lEPURL + "/faces/DiagnosticDashboard";
						TargetProperty lTp = new TargetProperty("ODFUrl", lEPURL);
						pPFInstance.addProperty(lTp);
						return;
					} else {
						_debugLog(lMthd, "Not setting ODFURL. No ODF Url found for Module Key= "+lModuleKey+" DiagDashBoard="+lDiagDashBoard+" target:"+toKey(pPFInstance) , LOG_LINFO);
						return;
					}
		} 
		
        catch(Throwable th)
		{
			// suppress exception
			_debugLog(lMthd, "Not setting ODFURL. No ODF Url found for Module Key= "+lModuleKey+"  lDiagDashBoard="+lDiagDashBoard+" target="+toKey(pPFInstance), LOG_LINFO);
			_debugLog(lMthd, "mBean query getEndPointInfoFromModule", LOG_LINFO);
			th.printStackTrace();
			return;
		}
		
	}
		
	/**
	 * Order: ODF URL, then web service settings, then SharedAppConfigDir. setODFURL never throws,
	 * so the later steps run even when the endpoint lookup fails.
	 */
	public static void setProductfamilesPropsOthers(TargetInstance pPFInstance,
			TargetInstance pDomainTarget, MBeanServerConnection  pCon)throws Exception{

		setODFURL(pPFInstance, pCon);
		
		setProductfamilesPropsForWebSrvc(pPFInstance, pDomainTarget, pCon);

		String lDomainHome = pDomainTarget.getProperty("DOMAIN_HOME");
		addPropSharedAppConfig(pPFInstance, lDomainHome);
	}
	
	/**
	 * Sets the credential key chosen by family type, a fixed key alias and security policy, and
	 * the JPS config path. That path is null when the domain has no DOMAIN_HOME. Nothing here
	 * catches, so failures reach the caller.
	 */
	public static void setProductfamilesPropsForWebSrvc(TargetInstance pPFInstance,
	                     TargetInstance pDomainTarget, MBeanServerConnection pCon)
			throws Exception {

		String lPFTargetType = pPFInstance.getType();
		String lAppsId = getAppID(pCon, lPFTargetType);
		
		TargetProperty lTp = new TargetProperty("CSFKey", lAppsId);
		pPFInstance.addProperty(lTp);
		
		TargetProperty lTPRecipientKeyAlias = new TargetProperty("RecipientKeyAlias", "orakey");
		pPFInstance.addProperty(lTPRecipientKeyAlias);
		
		TargetProperty lTPJpsConfig = new TargetProperty("JpsConfig", getJpsConfigProperty(pDomainTarget));
		pPFInstance.addProperty(lTPJpsConfig);
		
		TargetProperty lTpSP = new TargetProperty("SecurityPolicy", "username_token");
		pPFInstance.addProperty(lTpSP);
		
	}	
	
	/**
	 * Copies the family's SharedAppConfigDir onto the product. Nothing is copied if the family has
	 * not been given one yet.
	 */
	static void setProductPropsOthers(TargetInstance pProduct, TargetInstance pPFInstance, 
			TargetInstance pDomainTarget, MBeanServerConnection  pCon)throws Exception{
		
		String lSharedAppCfg = pPFInstance.getProperty("SharedAppConfigDir");
		if(lSharedAppCfg!=null){
			TargetProperty lTpSharedAppCfg = new TargetProperty("SharedAppConfigDir", lSharedAppCfg);
			pProduct.addProperty(lTpSharedAppCfg);
		}
	}

	
	/**
	 * Example: "/u01/domains/FinDomain" gives
	 * "/u01/domains/FinDomain/config/fmwconfig/jps-config-jse.xml".
	 */
	private static String getJpsConfigProperty(TargetInstance pDomainTarget) {
		String retu = null;
		String lDomaiNHome = pDomainTarget.getProperty("DOMAIN_HOME");
		if(lDomaiNHome!=null){
			String lPS = getPathSeperator(lDomaiNHome, null);
			retu =  lDomaiNHome+lPS+"config"+lPS+"fmwconfig"+lPS+"jps-config-jse.xml";
		}
		return retu;
	}
	
	
	/**
	 * Decides from pPath1 alone: "/" when it starts with "/", otherwise a backslash, so "C:\fa"
	 * and "u01/fa" both get a backslash. A null pPath1 throws.
	 */
	static String getPathSeperator(String pPath1, String pPathParent) {
		String lPathSep = "/";
		int lLocPS = pPath1.indexOf("/");
		if (lLocPS == 0) {
			lPathSep = "/";
		} else {
			lPathSep = "\\";
		}
		return lPathSep;
	}
	
	/**
	 * Accepts a membership whose type is a suffix of pParentTargetType, and returns the first one
	 * found in pMap under its type:name key. Returns null when none matches.
	 */
	private static TargetInstance getSingleParentTarget(TargetInstance pTarget, String pParentTargetType,  Map<String,TargetInstance> pMap){
		TargetInstance retu = null;
		Vector lCompList = pTarget.getMemberships();
		int lSize = lCompList.size();
		for(int ii=0; ii<lSize; ii++){
			CompositeTarget lCT =  (CompositeTarget) lCompList.get(ii);
			if(pParentTargetType.endsWith(lCT.getType())){
				
				String lKey = toKey(lCT.getName(), lCT.getType());
				retu = pMap.get(lKey);
				if(retu!=null){
					return retu;
				}
			}				
		}
		return retu;
	}
		
	
	/**
	 * Map keys built here take the form type:name, e.g. "weblogic_j2eeserver:soa_server1".
	 */
	static String toKey(String pTargetName, String pTargetType){
		return pTargetType+":"+pTargetName;
	}
	static String toKey(TargetInstance pJ2eeApp){
		return toKey(pJ2eeApp.getName(), pJ2eeApp.getType());
	}
	
	/**
	 * Any type other than the CRM and HCM families, including null, falls back to the FSCM key.
	 */
	public static String getAppID(MBeanServerConnection serverConn, String pfTargetType) {
		String appIDString = null;
		if( "fusion_apps_pf_crm".equals(pfTargetType) ) {
                appIDString = "FUSION_APPS_CRM_EM_APPID-KEY";
    	} else if( "fusion_apps_pf_hcm".equals(pfTargetType) ) {
    		appIDString = "FUSION_APPS_HCM_EM_APPID-KEY";
		} else {
	    	appIDString = "FUSION_APPS_FSCM_EM_APPID-KEY";
		}
		return appIDString;
	}



	/**
	 * Uses the first character of MiddlewareHome as the separator, so the path must begin with
	 * one. Example: "/u01/mw" gives "/u01/mw/applications".
	 */
	private static String getApplTop(TargetInstance pJ2eeApp){
		String retu = null; 
			if(pJ2eeApp==null){
				return retu;
			}
			
			String lMWHOME =pJ2eeApp.getProperty("MiddlewareHome");
			if(JUtil.isNullOrEmpty(lMWHOME)){
				_debug("Target :"+pJ2eeApp.getType()+","+pJ2eeApp.getName()
						+ "  Property "+"MiddlewareHome"+" is null. so returning null."
						, sDebug);
				return retu;
			}
			
			char lPS = lMWHOME.charAt(0);

				retu =  lMWHOME+lPS+"applications";
		return retu;
	}

	/**
	 * Example: application top "/u01/mw/applications", family "hcm" and EAR "HcmCore.ear" give
	 * "/u01/mw/applications/hcm/HcmCore.ear/APP-INF/classes". A null EAR name is concatenated as
	 * "null".
	 */
	private static String getDirWf_client_config(TargetInstance pJ2eeApp, String pPFShortName, String pEarFileName){
	  		String retu = null;
	  		String lApplTop = getApplTop(pJ2eeApp);
	  		if(JUtil.isNullOrEmpty(lApplTop)){
	  			return retu;
	  		}
	  		char lPS = lApplTop.charAt(0);
			
            // @applications/fin/EXPENSES.ear/APP-INF/classes
			retu = lApplTop + lPS+ pPFShortName + lPS+ pEarFileName+lPS+"APP-INF"+lPS+"classes";
			return retu;
		}

	/**
	 * The target name joins prefix and MBean name with a comma. The new property set replaces any
	 * earlier properties.
	 */
	static TargetInstance createMBeanInfoTarget(String pPrefix, String pMBeanName) {
		String lTN = pPrefix + "," + pMBeanName;
		TargetInstance retu = new TargetInstance(TARGET_TYPE_MBEAN_INFO, lTN);
		TargetProperties lTP = new TargetProperties();
		TargetProperty lONName = new TargetProperty("ObjectName", pMBeanName);
		lTP.setProperty(lONName);
		retu.setProperties(lTP);
		return retu; 
	}
	
	/**
	 * Stores the value under "ATTR_" plus the attribute name, e.g. "State" becomes "ATTR_State".
	 * The instance must already have a property set, as createMBeanInfoTarget gives it.
	 */
	static void addAttribute(TargetInstance pInst, String pAName, String pValue){
		TargetProperties lTPS = pInst.getProperties();
		String lPName = TARGET_PROP_PREFIX_ATTR+"_"+pAName;
		TargetProperty lTP = new TargetProperty(lPName, pValue);
		lTPS.setProperty(lTP); 
	}
    static String TARGET_TYPE_MBEAN_INFO = "DH_MBEAN_INFO";
    static String TARGET_NAME = "TARGET_NAME";
    static String TARGET_PROP_PREFIX_ATTR = "ATTR";
    /**
     * Levels rise with severity. _debugLog accepts one but prints regardless.
     */
    public static int LOG_LTRACE = 10;
    public static int LOG_LDEBUG = 20; 
    public static int LOG_LINFO  = 30;
    public static int LOG_LWARN  = 40;
    public static int LOG_LERROR = 50;
    public static int LOG_LFATAL = 60;
	
	static void setMetricWebServiceURL(TargetInstance pInst, MBeanServerConnection  pCon) throws Exception {
		if(!"fusion_apps_product_hcm_hwr".equals(pInst.getType())) return;
		_debug("Set url for "+pInst.getName()+":"+pInst.getType(), sDebug);
		String propValue = "Unavailable";
		// This lookup is outside the try, so a failure here reaches the caller.
		ObjectName topologyON = TopologyMBeanNameUtil.getTopologyMBeanObjectName(pCon);
		TabularData[] dataArray = null;

		String webServiceURL = "";
		String url = "/WorkforceReputationMetricService" ;

		try {
			// An invoke failure is treated like a missing endpoint and leaves the value
			// "Unavailable".
			dataArray = (TabularData[]) pCon.invoke(topologyON, "getEndPointInfoFromModule", new Object[] { "WORKFORCEREPUTATIONSERVICECORE" }, new String[] { String.class.getName()});
		} catch (Throwable th) {
			_debug(th, sDebug);
			dataArray = null;
		}

		if( dataArray!=null && dataArray.length > 0 ) {

			TabularData pfData = dataArray[0];

			Object[] pfValues = pfData.values().toArray();
			for(int i=0; i<pfValues.length; i++) {
				CompositeDataSupport m = (CompositeDataSupport) pfValues[i];
				String key = (String) m.get("key"); // key,value
				String value = (String) m.get("value");
				_debug("Attribute name: "+key+" value:"+value, sDebug);
				if( "InternalEndPoint".equals(key) ) {
					webServiceURL = value;
					_debug("webServiceURL: "+webServiceURL, sDebug);
					break;
				}
			}
		}

		if ( !JUtil.isNullOrEmpty(webServiceURL) ) {
			propValue = webServiceURL+url;
		}

		_debug("propValue: "+propValue, sDebug);
		TargetProperty lProp = new TargetProperty("HcmHwrMetricWebServiceURL", propValue);
		TargetProperties lProps = pInst.getProperties();
		lProps.setProperty(lProp);
	}
	
	/**
	 * This method would be useful for scenario in which only one T1 type is dependent single T2 type
	 * so on T2 type we have membership association with T1 type 
	 * and T1 we have member association with T2 type
	 *
	 * This method will be used for delete of T1 type and rename of T1 type 
	 * we are not handling delete of T2 i.e It should not be deleted.   
	 * @param tgtToBeProcessed : is T1 target to be processed
	 * @param lMapGoodTgt : map contains T2 targets as values 
	 * @param lDomainTgt : all T2 target's member should have member association only with this T2 
	 * @param isDeleteMembership : boolean flag to delete or modify the membership
	 * @param newTgtTypeNamePair : when rename flag is true then new name will contain new Name and new Type
	 * 								if rename is true then [0] will contain new Type 
	 * 								if delete is true then newTgtTypeNamePair may be NULL
	 */
	public static void updateMembershipOfSingleTargetAndRebuildTargetTree(
			TargetInstance tgtToBeProcessed,
			Map<String, TargetInstance> lMapGoodTgt,
			TargetInstance lDomainTgt,
			boolean isDeleteMembership,
			String[] newTgtTypeNamePair
			) 
	{
		
		// Edits only the targets linked to tgtToBeProcessed, and the domain; its own member and
		// membership lists are left unchanged. When not deleting, newTgtTypeNamePair must hold the
		// type at [0] and the name at [1].
		final String lMthd = "updateMembershipOfSingleTargetAndRebuildTargetTree";
		_debug(" on_Target "+tgtToBeProcessed.getType()+" "+tgtToBeProcessed.getName(), sDebug);
		Vector lMembers = tgtToBeProcessed.getMembers();
		if(lMembers!=null){
			int lMemberSize = lMembers.size();
			for(int kk=0; kk<lMemberSize; kk++){
				Member lMem = (Member)lMembers.get(kk);
				// lMapGoodTgt must be keyed name:type here, the reverse of toKey.
				String lMemKey = lMem.getName()+":"+lMem.getType();
				TargetInstance lMemTarget = lMapGoodTgt.get(lMemKey);
						// update member/composite for corresponding target
				if(lMemTarget!=null){
					Vector lMemberShips = lMemTarget.getMemberships();
					int lMSSize = lMemberShips.size();
					// Only the first membership pointing at the processed target is changed; the
					// break right after the removal keeps the loop from reading past the altered
					// vector.
					for(int jj=0; jj<lMSSize; jj++){
						CompositeTarget lCompTrgtOld = (CompositeTarget)lMemberShips.get(jj);
						String lCTName = lCompTrgtOld.getName();
						String lCTType = lCompTrgtOld.getType();
						if(lCTName.equals(tgtToBeProcessed.getName())
								&& lCTType.equals(tgtToBeProcessed.getType())){
							if(isDeleteMembership)
							{
								lMemberShips.remove(lCompTrgtOld);
							}
							else
							{							
								// The association is kept, and the new entry is appended at the
								// end of the list.
								CompositeTarget lCompTrgtNew = new CompositeTarget(newTgtTypeNamePair[0], newTgtTypeNamePair[1], lCompTrgtOld.getAssociation());
								lMemberShips.remove(lCompTrgtOld);
								lMemberShips.add(lCompTrgtNew);						
							 	_debug("adding_assoc "+lCompTrgtOld.getAssociation()
									+" with "+newTgtTypeNamePair[0]+" "+newTgtTypeNamePair[1]+" on target "+lMemKey,
							 	sDebug);
							}
							break;
						}
					}
					lMemberShips.trimToSize();
					// A member left with no composite after a delete is re-parented to the domain,
					// with matching memberOf and member entries on both sides.
					if(isDeleteMembership &&  (lMemberShips.size() == 0))
					{
						_debug("adding_assoc "+"memberOf"
								+" with "+lDomainTgt.getType()+" "+lDomainTgt.getName(),
						sDebug);
						CompositeTarget comp = new CompositeTarget(
								lDomainTgt.getType()
								,lDomainTgt.getName()
								, "memberOf"
						);
						lMemTarget.addMembership(comp);
						//also update memberof on domain target
						Member mem = new Member(lMemTarget.getType(), lMemTarget.getName(), "member");
						lDomainTgt.addMember(mem);
					}
				}
			}
		}

		// update corresponding members of on_target
		Vector lMemberShips = tgtToBeProcessed.getMemberships();
		if(lMemberShips!=null){
			int lMSSize = lMemberShips.size();
			for(int kk=0; kk<lMSSize; kk++){
				CompositeTarget lCompTrgt = (CompositeTarget)lMemberShips.get(kk);
				String lCTKey = lCompTrgt.getName()+":"+lCompTrgt.getType();
				TargetInstance lGdTarget = lMapGoodTgt.get(lCTKey);
				if(lGdTarget!=null){
					Vector lMembers1 = lGdTarget.getMembers();
					int lMSSize1 = lMembers1.size();
					for(int jj=0; jj<lMSSize1; jj++){
						Member lMemOld = (Member)  lMembers1.get(jj);
						String lMName = lMemOld.getName();
						String lMType = lMemOld.getType();
						if(lMName.equals(tgtToBeProcessed.getName())
								&& lMType.equals(tgtToBeProcessed.getType())){
							if(isDeleteMembership)
							{
								lMembers1.remove(lMemOld);							
							}
							else
							{
								// The member entry takes the same new type and name as the
								// memberships rewritten above, and keeps its association.
								Member lMemNew = new Member(newTgtTypeNamePair[0], newTgtTypeNamePair[1], lMemOld.getAssociation());
								lMembers1.remove(lMemOld);
								lMembers1.add(lMemNew);
							 	_debug("adding_member "+lMemOld.getAssociation()
									+" with "+newTgtTypeNamePair[0]+" "+newTgtTypeNamePair[1]+" on target " 
									+ lCTKey, sDebug);
							}
							break;
						}
					}
					lMembers1.trimToSize();
				}
			}
		}
	}
}
