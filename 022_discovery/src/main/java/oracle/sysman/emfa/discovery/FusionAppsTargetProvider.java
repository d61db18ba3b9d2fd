/*
 * Builds the FA target list for discovery. getPluginTransientTargets takes the middleware targets
 * the framework found plus a JMX connection, and returns them merged with new product family,
 * product, cluster-app and j2ee-app targets built from FusionAppsDataFactory data. Per-call state
 * is kept in instance fields: domain, farm, admin server, current product family target and name,
 * and a map of input clones. The builder helpers read these fields, so the first loop of
 * getPluginTransientTargets must fill them before any builder runs. Licensing data from the
 * topology MBean can first prune unlicensed clusters and their members. Matching middleware
 * targets are then replaced with relationships redirected, and search-endpoint and host targets
 * are appended.
 */
package oracle.sysman.emfa.discovery;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.TabularData;

import oracle.sysman.emInternalSDK.as.fmw.discovery.discover.DiscoveryPlugInFrameworkItf;
import oracle.sysman.emInternalSDK.as.fmw.discovery.discover.DiscoveryPlugInUtil;
import oracle.sysman.emInternalSDK.as.fmw.discovery.util.FMWHost;
import oracle.sysman.emInternalSDK.as.fmw.discovery.util.JUtil;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.Member;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.emd.dtd.TargetsHandler;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emfa.discovery.util.TargetTypes;
import oracle.sysman.emfa.discovery.util.TopologyMBeanNameUtil;

/**
 * Stateful provider: one instance carries the domain, farm, admin server and current product
 * family between helper calls, so its methods depend on getPluginTransientTargets having set those
 * fields first.
 */
public class FusionAppsTargetProvider implements DiscoveryPlugInFrameworkItf
{
  /**
   * Prefix for every _debug console line; it holds the class name of FusionAppsAllPFProvider, not
   * of this class.
   */
  private static String sCls = FusionAppsAllPFProvider.class.getName();
  /**
   * When true, _debug prints messages and stack traces to the console; setDebugSystemOut sets it
   * and passes the flag on to FusionAppsDataFactory.
   */
  private boolean m_debugSystemOut = false;
  /**
   * Result of checkIfLicenseEnabled for the current call; it decides whether
   * processLicensedClusters runs before the topology is built.
   */
  private boolean m_shallProcessLicensing = false;
  private static String KEY_SERVICE_NAME = "serviceName";

  private static Logger s_log = LoggerFactory.getLogger(FusionAppsTargetProvider.class);
  private TargetInstance m_trgtFarm = null;
  private TargetInstance m_trgtDomain = null;
  private TargetInstance m_trgtAdminServer = null;
  /**
   * Every "oracle_gop_server" input seen by getPluginTransientTargets; each one becomes a member
   * of a "fusion_apps_pf_scm" product family target.
   */
  List<TargetInstance> m_gopServer = new ArrayList<TargetInstance>();
  /**
   * Product family target built most recently by getProductFamilyInstance; getProductInstance,
   * getDomainAppInstance and getJ2eeAppInstance attach their targets to it.
   */
  private TargetInstance m_trgtPF = null;
  /**
   * Name of the current product family target, "<domain name>/<user module name>"; product target
   * names and default cluster-app names start with it.
   */
  private String m_pfTargetName = null;
  /**
   * Discovery mode from setDiscoveryMode; the value "repo" makes setAssociation skip the
   * "secureTarget" association.
   */
  private String m_monMode = null;
  /**
   * Clones of the input targets keyed by FusionAppsGCUtil.toKey; the license pruning and the
   * FusionAppsGCUtil property setters look targets up in it.
   */
  private Map<String, TargetInstance> m_mwTargetMap = null;
  /**
   * Created per call from the domain target name; it holds the licensed server count and can be
   * emitted as a target when no cluster is licensed.
   */
  private FADiscInfoAg m_FADiscInfoAg = null;

  public FusionAppsTargetProvider()
  {
  }

  /**
   * Accepts the framework parameters and ignores them; no state changes.
   */
  public void setParameters(Map<String, String> pParam) throws Exception
  {
  }

  /**
   * Only the value "repo" changes behaviour, through isMonModeRepo.
   */
  public void setDiscoveryMode(String pMode) throws Exception
  {
    m_monMode = pMode;
  }

  /**
   * Appends the targets returned by FusionAppsAllPFProvider.getSWBTargets; a null result adds
   * nothing.
   */
  private void addSWBTargets(Set<TargetInstance> pAllInstanceSet, MBeanServerConnection conn) throws Exception
  {
    ArrayList<TargetInstance> lSWBList = FusionAppsAllPFProvider.getSWBTargets(conn, m_debugSystemOut);
    if(lSWBList != null)
    {
      for(TargetInstance lInst : lSWBList)
        pAllInstanceSet.add(lInst);
    }
  }

  /**
   * Asks the topology MBean for the external endpoint of module ORA_CRMELASTICSEARCH_APP and turns
   * it into at most one "fusion_apps_elastic_search" target. A failed invoke is logged and leaves
   * the endpoint null, which gives an empty list. The endpoint is used only when it holds a colon
   * and the domain target name contains "FADomain". m_trgtDomain must be set, which
   * getPluginTransientTargets guarantees before it gets here.
   */
  private ArrayList<TargetInstance> getElasticSearchTargets(MBeanServerConnection conn,  boolean pDebug) throws Exception
  {
    ObjectName topologyON = TopologyMBeanNameUtil.getTopologyMBeanObjectName(conn);
    String endPointInfo = null;
    String moduleName = "ORA_CRMELASTICSEARCH_APP";
    TargetInstance elasticTarget = null ;
    ArrayList<TargetInstance> elasticTargets  = new ArrayList<TargetInstance>();
    try
    {
      endPointInfo = (String)conn.invoke(topologyON,"getExternalEndPointWithProtocol",new Object[]{moduleName},new String[]{String.class.getName()});
    }catch(Exception e)
    {
      s_log.error("Failed! getEndPointInfoFromModule moduleName="+moduleName+" Exception = "+e.getMessage());
      _debug("Failed! getEndPointInfoFromModule moduleName="+moduleName+" Exception = "+e.getMessage(), m_debugSystemOut);
    }
  
    if(!JUtil.isNullOrEmpty(endPointInfo) && endPointInfo.contains(":") && m_trgtDomain.getName().contains("FADomain"))
    {
      String[] props = endPointInfo.split(":");
      String protocol = props[0];
      String port = props[2];
      String host = props[1].substring(2);

      elasticTarget = createElasticSearchTarget(host, port, protocol, endPointInfo);
      elasticTargets.add(elasticTarget);
    }
    else
    {
      s_log.warn("EndpoitInfo for Elastic Search Target:ORA_CRMELASTICSEARCH_APP returned by  getExternalEndPointWithProtocol is null.");
    }

    return elasticTargets;
  }


  /**
   * Builds the search-endpoint target with fixed service name, version and cluster name
   * properties. Port and Protocol are added only when non-empty, and restURI holds the whole
   * endpoint string.
   */
  private TargetInstance createElasticSearchTarget(String pHost, String pPort, String pProtocol, String pRestUri) throws Exception
  {
    TargetInstance lInst = new TargetInstance();
     
    lInst.setHost(pHost);

    TargetProperty lTPServiceName = new TargetProperty(KEY_SERVICE_NAME , "elasticsearch" );
    lInst.addProperty(lTPServiceName);

    TargetProperty lTPVersion = new TargetProperty("version" , "11.13.0.0.0" );
    lInst.addProperty(lTPVersion);

    TargetProperty lTPClusterName = new TargetProperty("ClusterName" , "Elastic Search" );
    lInst.addProperty(lTPClusterName);

    if(!JUtil.isNullOrEmpty(pPort))
    {
      TargetProperty lTPPort = new TargetProperty("Port",pPort);
      lInst.addProperty(lTPPort);
    }
    if(!JUtil.isNullOrEmpty(pProtocol))
    {
      TargetProperty lTPProtocol = new TargetProperty("Protocol",pProtocol);
      lInst.addProperty(lTPProtocol);
    }
    TargetProperty lTPRestURI = new TargetProperty("restURI",pRestUri);
    lInst.addProperty(lTPRestURI);


    String lTargetType = "fusion_apps_elastic_search";
    lInst.setType(lTargetType);

    // The name prefix is the domain name up to the character before "FADomain": for
    // "abc_FADomain", i is 4 and faName is "abc", so the target is named "abc/Elastic Search1". A
    // name that starts with "FADomain" makes substring(0,-1) throw.
    String domainName =   m_trgtDomain.getName() ;
    int i = domainName.indexOf("FADomain");
    String faName = domainName.substring(0,i-1 );
    String lName = faName + "/Elastic Search" + "1";

    lInst.setName(lName);
    lInst.setDisplayName("Elastic Search" + "1");
     
    return lInst;
  }



  /**
   * Makes one host-flagged target per distinct host name among the given targets. Each gets type
   * "fusion_apps_elastic_search", a property named after the host that holds the resolved IP
   * address, and isHost="true". Returns null for a null or empty input.
   */
  private  List<TargetInstance> getInternalHostTargetsForES(List<TargetInstance> pAllTargets)
  {
    String lMthdNm = "getInternalHostTargetsForES";
    List<TargetInstance> fmwHostList = null;
    List<String> lFailedHostsList = new ArrayList<String>();
    try
    {
      if(JUtil.isNullOrEmpty(pAllTargets))
        return fmwHostList;
      List<String> hostNameList = new ArrayList<String>();
      fmwHostList = new ArrayList<TargetInstance>();
      for(TargetInstance instance : pAllTargets)
      {
        String hostName = instance.getHost();
        // Hosts already added or already failed are skipped, so each host name is resolved at most
        // once per call.
        if(!JUtil.isNullOrEmpty(hostName) && !hostNameList.contains(hostName) && !lFailedHostsList.contains(hostName))
        {
          try
          {
            FMWHost localHost = new FMWHost(hostName);
            localHost.setHostProvider(instance.getName(), instance.getType());
            InetAddress lINetAddr = InetAddress.getByName(hostName);
            _debug("Host = "+hostName+" InetAddr="+lINetAddr.getHostAddress()+" Provided by Target Instance = "+instance.getType()+" "+instance.getName(),m_debugSystemOut);
            localHost.add(lINetAddr);

            hostNameList.add(hostName);
            TargetInstance hostInst = new TargetInstance("fusion_apps_elastic_search",hostName);
            TargetProperty prop = new TargetProperty(hostName, lINetAddr.getHostAddress());
            hostInst.addProperty(prop);
            TargetProperty prop1 = new TargetProperty("isHost", "true");
            hostInst.addProperty(prop1);

            fmwHostList.add(hostInst);
          }
          catch(Throwable th)
          {
            if(!lFailedHostsList.contains((hostName)))
              lFailedHostsList.add(hostName);
            _debug(th,m_debugSystemOut);
            s_log.error(th.getLocalizedMessage(), th);
          }
        }
      }      
      _debug("Found Hosts count = "+fmwHostList.size(),m_debugSystemOut);
    }
    catch(Throwable th)
    {
      _debug("Failed! getInternalHostTargets "+th,m_debugSystemOut);
      s_log.error(th.getLocalizedMessage(), th);
    } 

    return fmwHostList;
  }


  /**
   * Adds a "farm" association naming the given target; the only caller passes the domain target,
   * not a farm.
   */
  private void setFarmAssociation(TargetInstance farm, TargetInstance target)
  {
    AssocTargetInstance assoc = new AssocTargetInstance("farm", farm.getName(), farm.getType());
    target.addAssocTargetInstance(assoc);
  }



  /**
   * Adds each search-endpoint target as a child of the domain with a "farm" association to the
   * domain, then adds the host targets derived from those endpoints. Nothing is added when the
   * endpoint list is empty.
   */
  private void addElasticSearchTarget(Set<TargetInstance> pAllInstanceSet, MBeanServerConnection conn, List<TargetInstance> pAllTargets) throws Exception
  {
    _debug("In  addElasticSearchTarget", m_debugSystemOut);
    ArrayList<TargetInstance> lElasticSearchList = getElasticSearchTargets(conn,m_debugSystemOut);
    if((lElasticSearchList != null)&&(!lElasticSearchList.isEmpty()))
    {
      _debug("Number of Elastic Search targets:" + lElasticSearchList.size(), m_debugSystemOut);
      for(TargetInstance lInst : lElasticSearchList)
      {
	_debug("Adding ElasticSearchTarget " + lInst.getName(),m_debugSystemOut);
	setAssocationPrntChld(m_trgtDomain, lInst);
        setFarmAssociation(m_trgtDomain, lInst);
	pAllInstanceSet.add(lInst);
      }
      List<TargetInstance> internalHosts = getInternalHostTargetsForES(lElasticSearchList);
      if(!JUtil.isNullOrEmpty(internalHosts))
      {
	for(TargetInstance instance : internalHosts)
	{
	  _debug("Adding Internal host ast ElasticSearchTarget "+instance.getName(),m_debugSystemOut);
	  pAllInstanceSet.add(instance);
	}
      }
    }    
  }




  /**
   * Returns null for a null appName. Otherwise returns every "j2ee_application_cluster" in
   * mwInstances whose appName property matches by isFAAppNameMatchMWAppName, which can be an empty
   * list.
   */
  private List<TargetInstance> getJ2eeAppClusterInstance(String appName, List<TargetInstance> mwInstances)
  {
    List<TargetInstance> retu = null;
    if("soa-infra" == appName)
      retu = null;
    if(appName == null)
      return retu;

    retu = new ArrayList<TargetInstance>();
    for(TargetInstance inst : mwInstances)
    {
      if("j2ee_application_cluster".equals(inst.getType()) && inst != null && "j2ee_application_cluster".equals(inst.getType()) && inst.getProperty("appName") != null)
      {
	if(isFAAppNameMatchMWAppName(appName, inst.getProperty("appName"),m_debugSystemOut))
	{
	  retu.add(inst);
	}
      }
    }
    retu.size();

    return retu;
  }




  /**
   * True when MWAppName equals FAAppName, or is FAAppName followed by "(" and ending in ")". With
   * FAAppName "App": "App" and "App(v2)" give true, while "AppX", "App(" and "App(v2" give false.
   * Null input or any thrown error gives false.
   */
  private static boolean isFAAppNameMatchMWAppName(String FAAppName, String MWAppName, boolean pDebug)
  {
    try
    {
      if(FAAppName == null || MWAppName == null)
        return false;

      if(!MWAppName.startsWith(FAAppName))
      {
	return false;
      }
      if(MWAppName.length() == FAAppName.length() )
      {
	return true;
      }
      // Otherwise MWAppName must be at least 2 longer than FAAppName:
      // one for "(" and one for the closing ")".
      if(MWAppName.length() == FAAppName.length() + 1)
      {
	return false;
      }
      // The character right after FAAppName must be "(" and the last one ")".
      char c1 = MWAppName.charAt(FAAppName.length());
      if('(' != c1)
      {
	return false;
      }
      char c2 = MWAppName.charAt(MWAppName.length()-1);
      if(')' == c2)
      {
	return true;
      }
    }
    catch(Throwable th)
    {
      _debug(th,pDebug);
      s_log.error(th.getLocalizedMessage(), th);
    } 

    return false;
  }


  /**
   * Main entry point; it returns the final target array to the framework. mwInstances is the
   * caller's list and is changed in place: ECSF targets change type, unlicensed targets and
   * replaced clusters or apps are removed. Returns null when no domain or admin server is present,
   * or the licensing early result when that path applies. It returns clones of the inputs when no
   * FA target was built or the merge step fails. Otherwise it returns FA targets first, followed
   * by the middleware targets whose names no FA target reuses.
   */
  public TargetInstance[] getPluginTransientTargets(String secureTargetName, String secureTargetType, List<TargetInstance> mwInstances, MBeanServerConnection conn) throws Exception
  {
    TargetInstance[] retu = null;
    if(retu != null)
        return retu;

    TargetInstance middlewareArray[] = new TargetInstance[mwInstances.size()];

    int ii = 0;
    // The debug dumps write only when the marker file checked in printTargetsXml exists.
    printTargetsXml("/tmp/middlewareTargets.xml", mwInstances);
    // The conversion runs before the clones are taken, so middlewareArray and m_mwTargetMap
    // already hold the j2ee_application type for converted ECSF targets.
    convertECSFTargets(mwInstances);
    TargetInstance instanceArray[] = null;

    Set<TargetInstance> allInstanceSet = new LinkedHashSet<TargetInstance>();
    try
    {
      // These fields are reset for each call, because the checks after the loop rely on them being
      // null when the inputs have no such target.
      m_trgtDomain  = null;
      m_trgtFarm = null;
      m_trgtAdminServer = null;
      m_mwTargetMap = new HashMap<String, TargetInstance>(); // Need not make a clone here.
      List<TargetInstance> lClusterList = new ArrayList<TargetInstance>();
      for(TargetInstance instance : mwInstances)
      {
	// Clones are taken in input order; middlewareArray is the fallback result, so later in-place
	// edits of mwInstances do not reach it.
	middlewareArray[ii] = (TargetInstance)instance.clone();
	m_mwTargetMap.put(FusionAppsGCUtil.toKey(middlewareArray[ii]), middlewareArray[ii]);
	ii++;
	if("oracle_gop_server".equals(instance.getType()))
	  m_gopServer.add(instance);

	// If several inputs share one of these types, the last one in the list wins.
	if ("oracle_ias_farm".equals(instance.getType()))
	  m_trgtFarm = instance;
	if ("weblogic_domain".equals(instance.getType()))
	  m_trgtDomain = instance;      
	if ("weblogic_cluster".equals(instance.getType()))
	  lClusterList.add(instance);
	// We need a working AdminInstance for moving default domain applications under it
	if ("weblogic_j2eeserver".equals(instance.getType()) && "yes".equalsIgnoreCase(instance.getProperty("isAdminServer")))
	  m_trgtAdminServer = instance;
      }
      if(m_trgtDomain == null || m_trgtAdminServer == null)
      {
	// we process only if there exist a domain target and
	// admin server(cluster is not created at this time).
	return null;
      }
      // Must come before checkIfLicenseEnabled, because processLicensedClusters and
      // getFAClustersLicensedInfo write the license count into this object.
      m_FADiscInfoAg = new FADiscInfoAg(m_trgtDomain.getName());

      m_shallProcessLicensing = checkIfLicenseEnabled(conn);
      if(m_shallProcessLicensing)
      {
	_debug("Licensing is enabled. Process Licensing.", m_debugSystemOut);
	// A non-null result comes only from the zero-licensed-cluster case and ends discovery.
	// Otherwise unlicensed clusters and their members may already have been removed from
	// mwInstances.
	TargetInstance retuMid[] = processLicensedClusters(conn, lClusterList, mwInstances);
	if(retuMid != null)
	  return retuMid;
      }
      else
      {
	_debug("Licensing is disabled. Skipping Licensing processing.", m_debugSystemOut);
      }


      ObjectName lONTopoMBean = TopologyMBeanNameUtil.getTopologyMBeanObjectName(conn);

      // Start base Topology
      Set<FusionAppsDataFactory> faFactories = FusionAppsDataFactory.getFusionAppsDataFactories(conn, mwInstances, m_trgtDomain.getName());
      String lMainDomains = FusionAppsDataFactory.getMainDomains(conn);
      for (FusionAppsDataFactory faFactory : faFactories)
      {
	FusionAppsAttributes pfAttributes = faFactory.getFusionAppsProductFamily();
	
	// This call sets m_pfTargetName and m_trgtPF, so it has to run before the product and
	// domain-app builders for this factory.
	TargetInstance productFamilyInstance = getProductFamilyInstance(pfAttributes, lMainDomains);
	
	if(productFamilyInstance == null)
	  continue;

	String lPFType = productFamilyInstance.getType();
	String lPFSufixForProduct = pfAttributes.getName();
	// For the SCM family each GOP server is linked both ways: it gets a "memberOf" membership and
	// the family gets a matching member entry.
	if("fusion_apps_pf_scm".equals(lPFType) && m_gopServer != null && !m_gopServer.isEmpty())
	{
	  for(TargetInstance gopInst:m_gopServer)
	  {
	    CompositeTarget comp = new CompositeTarget(productFamilyInstance.getType(), productFamilyInstance.getName(), "memberOf");
	    gopInst.addMembership(comp);
			    
	    //Cannot use the method setAssociation(....) here. 
	    Member mem = new Member(gopInst.getType(), gopInst.getName(), "member"); 
	    productFamilyInstance.addMember(mem);
	  }
	}

	// Product type names are built from this suffix; the HED family uses its module key instead of
	// the family name.
	if("fusion_apps_pf_hed".equals(lPFType))
	{
	  lPFSufixForProduct = pfAttributes.getPfModuleKey();
	}

	_debug("PF_Type = "+lPFType,m_debugSystemOut);
	_debug("PF_PFSufixForProduct = "+lPFSufixForProduct,m_debugSystemOut);
	if(productFamilyInstance == null)
	  continue;

	// Set the prod family properties others 
        FusionAppsGCUtil.setProductfamilesPropsOthers(productFamilyInstance, m_trgtDomain,conn);
        
	allInstanceSet.add(productFamilyInstance);
	// pillar repl type targets
	if("fusion_apps_pillar_repl".compareTo(productFamilyInstance.getType()) == 0)
	  continue;
	// Start Product Targets
	for (FusionAppsAttributes productAttribute : faFactory.getFusionAppsProducts())
	{
	  TargetInstance productInstance = getProductInstance(productAttribute, lPFSufixForProduct);
          FusionAppsGCUtil.setProductPropsOthers(productInstance, productFamilyInstance,m_trgtDomain,conn);
	  FusionAppsGCUtil.setMetricWebServiceURL(productInstance,conn);
      
	  allInstanceSet.add(productInstance);
	}
	// Start Domain Application
        int lCountFoundmatchingJ2eeApp = 0;
	for (FusionAppsAttributes domainAppAttribute : faFactory.getFusionAppsDomainApps())
	{
	  // Every middleware cluster whose appName matches the domain-app short name becomes a
	  // cluster-app target. A cluster is skipped when it has no members or when its first member
	  // is not a j2ee_application.
	  List<TargetInstance> lListj2eeAppClusterInst = getJ2eeAppClusterInstance(domainAppAttribute.getAppShortName(), mwInstances);
	 
          if(lListj2eeAppClusterInst==null ||lListj2eeAppClusterInst.size()==0)
          {
	    String msg = "NO j2ee_application_cluster target type find for " + domainAppAttribute.getName();
	    _debug(msg,m_debugSystemOut);
	    s_log.debug(msg);
	    continue;
          }
          for(TargetInstance j2eeAppClusterInst : lListj2eeAppClusterInst)
          {
	    String lName = j2eeAppClusterInst.getName();
	    Vector lMembers = j2eeAppClusterInst.getMembers();
	    if(lMembers == null || lMembers.size() == 0)
            {
	      String msg = "Skipping! Empty j2ee_application_cluster target type find for " + lName;
	      _debug(msg,m_debugSystemOut);
	      continue;
            }
	    Member lmember =(Member)lMembers.get(0);
	    String lType = lmember.getType();
	    if(!"j2ee_application".equals(lType))
            {
	      String lMsg = "Ignoring j2ee clusterapp "+j2eeAppClusterInst.getName()+" Because this target has children of type " + lType;
	      _debug(lMsg,m_debugSystemOut);
	      s_log.debug(lMsg);
	      continue;
	    }
	    
	    // The new cluster app takes the middleware cluster's name, so removing the cluster and
	    // redirecting its relationships keeps the other targets' links valid.
	    TargetInstance domainAppInstance = getDomainAppInstance(domainAppAttribute,allInstanceSet, j2eeAppClusterInst);
	    allInstanceSet.add(domainAppInstance);
            
	    // START : Replace the Runtime discoved target j2ee_application_cluster with new domainAppInstance
	    //this replaces the old j2ee cluster with the new cluster 
	    mwInstances.remove(j2eeAppClusterInst);	   
	    DiscoveryPlugInUtil.replaceTargetRelationshipsInTargetInstanceList(j2eeAppClusterInst, domainAppInstance, mwInstances);
	    // END   : Replace the Runtime discoved target j2ee_application_cluster with new domainAppInstance

	    Set<TargetInstance> oldJ2eeInstanceSet = getOldJ2eeInstanceSet(mwInstances, domainAppAttribute.getAppShortName());
	    if(oldJ2eeInstanceSet !=null)
            {
          

	      for(TargetInstance oldj2eeInst: oldJ2eeInstanceSet)
	      {
                // Only j2ee_application targets listed as members of this cluster are turned into
                // FA j2ee apps, so apps with the same appName under a different cluster stay
                // untouched.
                if(!isMemberOf(oldj2eeInst, lMembers))
                {
                    continue;
		}
		TargetInstance j2eeAppInstance = getJ2eeAppInstance(domainAppInstance.getDisplayName(),domainAppInstance, oldj2eeInst);
		/**
		  We need to add the serverNames properties to paraent clusterapp  and also the version number.
		 */
		String serverNames = null;
		serverNames = domainAppInstance.getProperty("ServerNames");
		if(serverNames == null || serverNames.length() == 0 )
		  serverNames = "";

                if(serverNames.length() == 0)
		  serverNames = j2eeAppInstance.getProperty("ServerNames");
		else
		  serverNames = serverNames + "," + j2eeAppInstance.getProperty("ServerNames");
		TargetProperty prop = new TargetProperty("ServerNames", serverNames);
		domainAppInstance.addProperty(prop);
		//update version
		String version =j2eeAppInstance.getProperty("version");
		// The version property is built here but added only after the two FusionAppsGCUtil calls,
		// so the cluster app takes the version of the last matching app.
		prop = new TargetProperty("version",version);
           
      

		FusionAppsGCUtil.setSWBProperties(j2eeAppInstance, m_mwTargetMap, conn);
          
		FusionAppsGCUtil.setPropsOnJ2eeAppCC(j2eeAppInstance, m_mwTargetMap, m_trgtDomain, productFamilyInstance, lONTopoMBean, conn);

		domainAppInstance.addProperty(prop);
		mwInstances.remove(oldj2eeInst);
        
		// The old j2ee_application is removed and references to it are pointed at the new target,
		// which keeps the same name because getJ2eeAppInstance does not rename it.
		DiscoveryPlugInUtil.replaceTargetRelationshipsInTargetInstanceList(oldj2eeInst,j2eeAppInstance, mwInstances);
        
		allInstanceSet.add(j2eeAppInstance);
		lCountFoundmatchingJ2eeApp = lCountFoundmatchingJ2eeApp+1;
	      }
	    }
          }
          if(lCountFoundmatchingJ2eeApp == 0)
          {
	    _debug("FATAL! No Fusion J2eeapp is created. Although this is FA Domain , but no generic j2eeapp related to fusion pass found.",m_debugSystemOut);
          }
       }
      }
    }
    catch (Throwable ex)
    {
      _debug(ex,m_debugSystemOut);
      s_log.error(ex.getLocalizedMessage(), ex);
    } 

    // The result counts as FA discovery only if at least one product, product family or pillar
    // replication target was built. Otherwise the input clones are returned unchanged.
    boolean isDiscoveryOk = false;
    if(allInstanceSet != null)
    {
      for(TargetInstance inst: allInstanceSet)
      {
	if(TargetTypes.isProductTargetType(inst.getType()) ||
	   TargetTypes.isProductFamilyTargetType(inst.getType()) || 
	   "fusion_apps_pillar_repl".compareTo(inst.getType())==0
	  )
        {
	  isDiscoveryOk= true;
	  break;
        }
      }
    }
    try
    {
      if(isDiscoveryOk == false)
      {
        return middlewareArray;
      }
      printTargetsXml("/tmp/FusionAppsTargets.xml", allInstanceSet);

      addSWBTargets(allInstanceSet, conn);

      // Added for Elastic Search functionality
      addElasticSearchTarget(allInstanceSet, conn, mwInstances);

      // Remove the other MW targets that are repeating
      List<TargetInstance> lPureMWList = new ArrayList<TargetInstance>();
      // A middleware target whose name equals an FA target's name is dropped, and references to it
      // are redirected to the FA target. Targets of type INTERNAL_FMW_HOST_TYPE break out before
      // the flag is set, so they are always kept.
      for(TargetInstance inst : mwInstances)
      {
	boolean sameTargetNameExist = false; // The FA and MW targets' namece should not exist.
	String oldType = null;
	if(allInstanceSet != null && allInstanceSet.size() > 0)
        {
	  for(TargetInstance inst2: allInstanceSet)
          {
	    if(inst2.getName() != null && inst2.getName().compareTo(inst.getName()) == 0)
            {
	      _debug("Found Same Target.Name="+inst2.getName()+" Type-MW="+inst.getType()+ " Type FA="+inst2.getType(),m_debugSystemOut);
	      if("INTERNAL_FMW_HOST_TYPE".equals(inst.getType()))
              {
		break;
	      }
	      sameTargetNameExist = true;
	      DiscoveryPlugInUtil.replaceTargetRelationshipsInTargetInstanceList(inst,inst2,mwInstances);
	      _debug("Removing Same Target.",m_debugSystemOut);
	      break;
	    }
	  }
	}
	if(sameTargetNameExist == false)
        {
	  lPureMWList.add(inst);
	  continue;
	}
      }
      printTargetsXml("/tmp/OnlyMWTargets.xml", lPureMWList);
      printTargetsXml("/tmp/AllInstBeforeAddMW.xml", allInstanceSet);
      // The set keeps insertion order, so the returned array lists FA targets before the remaining
      // middleware targets.
      allInstanceSet.addAll(lPureMWList);    
      printTargetsXml("/tmp/AllTargets.xml", allInstanceSet);
      instanceArray = new TargetInstance[allInstanceSet.size()];
      int i = 0;
      for(TargetInstance instance : allInstanceSet)
      {
	instanceArray[i] = instance;
	i++;
      }
      return instanceArray;
    }
    catch (Exception ex)
    {
      _debug(ex,m_debugSystemOut);
      s_log.error(ex.getLocalizedMessage(), ex);
      return middlewareArray;
    }
  }
  
  
  /**
   * For every instance, rewrites memberships, members and associations that point at oldInst so
   * that they carry newInst's type and keep the old name. Memberships and members are re-added
   * with the role "parent". Null arguments leave everything unchanged.
   */
  private static void replaceTarget(TargetInstance oldInst, TargetInstance newInst, List<TargetInstance> instances)
  {
    if(oldInst == null || newInst == null)
      return;
	 
    for (TargetInstance inst3 : instances)
    {
      Vector vector = inst3.getMemberships();
      if (vector != null)
      {
	for (int i=0; i<vector.size(); i++)
        {
	  CompositeTarget ct = (CompositeTarget) vector.get(i);
	  if (oldInst.getType().compareTo(ct.getType()) == 0 && 
	      oldInst.getName().compareTo(ct.getName()) == 0)
          {
	    vector.remove(i);
	    CompositeTarget comp = new CompositeTarget(newInst.getType(), ct.getName(), "parent");
	    vector.add(comp);
	  }
	}
      }
      vector = inst3.getMembers();
      if (vector != null)
      {
	for (int i=0; i<vector.size(); i++)
        {
	  Member ct = (Member) vector.get(i);
	  if (oldInst.getType().compareTo(ct.getType()) == 0 && 
	      oldInst.getName().compareTo(ct.getName()) == 0)
          {
	    vector.remove(i);
	    Member comp = new Member(newInst.getType(), ct.getName(), "parent");
	    vector.add(comp);
	  }
	}
      }
      vector = inst3.getAssocTargetInstances();
      if (vector != null)
      {
	for (int i=0; i<vector.size(); i++)
        {
	  AssocTargetInstance ct = (AssocTargetInstance) vector.get(i);
	  if (oldInst.getType().compareTo(ct.getAssocTgtType()) == 0 && 
	      oldInst.getName().compareTo(ct.getAssocTgtName()) == 0)
          {
	    vector.remove(i);
	    AssocTargetInstance comp = new AssocTargetInstance(ct.getAssociationName(), ct.getAssocTgtName(), newInst.getType());
	    vector.add(comp);
	  }
	}
      }
    }        
  }
  



    /**
     * Returns the first "j2ee_application_cluster" target from the substitute-targets file,
     * loading that file once into the static cache; null when the file is absent or has no such
     * target.
     */
    private TargetInstance getClusterAppSubstituteTargets()
    {
        if (s_substituteTargets ==  null)
            s_substituteTargets = loadSubstituteTargets(); 
        if (s_substituteTargets != null && s_substituteTargets.size() > 0)
        {
            for (Object targetObject : s_substituteTargets)
            {
                TargetInstance target = (TargetInstance) targetObject;
                if ("j2ee_application_cluster".equals(target.getType()))
			return target;
            }
        }
        return null;
    }



    /**
     * Like getClusterAppSubstituteTargets, but returns the first "j2ee_application" target from
     * the same cached list.
     */
    private TargetInstance getJ2eeAppSubstituteTargets()
    {
        if (s_substituteTargets ==  null)
            s_substituteTargets = loadSubstituteTargets(); 
        if (s_substituteTargets != null && s_substituteTargets.size() > 0)
        {
            for (Object targetObject : s_substituteTargets)
            {
                TargetInstance target = (TargetInstance) targetObject;
                if ("j2ee_application".equals(target.getType()))
			return target;
            }
        }
        return null;
    }


    /**
     * Static cache for the substitute targets. It stays null while the file cannot be read, so
     * each call tries the file again until a load succeeds.
     */
    private static Vector s_substituteTargets = null;
    /**
     * Parses the substitute-targets XML file; any read or parse error gives null, and the stream
     * is closed in every case.
     */
    private Vector loadSubstituteTargets() {
        FileInputStream targetsFile = null;
        Vector targetsList = null;
        try {
            targetsFile = new FileInputStream("/tmp/topoSubstituteTargets.xml");
            targetsList = TargetsHandler.parseTargetsFromStream(targetsFile); 
        } catch (Exception e) {
            // don't report exception, it may not exist
        } finally {
            try {
                if (targetsFile != null)
                    targetsFile.close();
            } catch (IOException e) {
            }            
        }
        return targetsList;
    }

  

  /**
   * Writes the targets as XML to fileName, but only while the marker file exists, so normally it
   * does nothing. Null entries are written as a placeholder line. For "weblogic_domain" targets
   * the password property is set to asterisks on the clone that is printed. Write errors are
   * reported on stderr and never reach the caller.
   */
  private static void printTargetsXml(String fileName, Collection<TargetInstance> targetsSet)
  {	
     if(new File("/tmp/printFusionAppDiscoveryXML").exists() == false)
        return;
     String targetFileName = fileName;
    XmlPrintWriter writer = null;
    try
    {
      writer = new XmlPrintWriter(new PrintWriter(new OutputStreamWriter(openDebugFile(targetFileName), "UTF-8")),true);
      writer.println("<Targets>");
      for(TargetInstance lInst1 : targetsSet)
      {
        if(lInst1 == null)
        {
	  writer.println("<Target Not found>");
	  continue;
        }
 
        String lType = lInst1.getType();
        if("weblogic_domain".equals(lType)==true)
        {
	  TargetInstance lDInst1 = (TargetInstance)lInst1.clone();
	  TargetProperties lTPS = lDInst1.getProperties();
	  String password = lTPS.getValue("password");
	  lTPS.setValue("password", "****");
	  lDInst1.printXml(writer);
        }
        else
        {
	  lInst1.printXml(writer);
        }
      }
      writer.println("</Targets>");
    }
    catch(Exception e)
    {
      System.err.println("Can't write targets to " + fileName);
    } 
    finally 
    {
      if(writer != null)
        writer.close();
    }	
  }

  /**
   * Replaces any existing entry at the path with a new file readable and writable by the owner
   * only. Links at the path are removed, never followed.
   */
  static OutputStream openDebugFile(String fileName) throws IOException
  {
    Path lPath = Paths.get(fileName);
    Files.deleteIfExists(lPath);
    // On file systems without POSIX attributes the file gets default permissions. If another entry
    // appears at the path between the delete and the create, createFile throws and the caller's
    // catch reports it.
    if(lPath.getFileSystem().supportedFileAttributeViews().contains("posix"))
      Files.createFile(lPath, PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rw-------")));
    else
      Files.createFile(lPath);
    return Files.newOutputStream(lPath, StandardOpenOption.WRITE, LinkOption.NOFOLLOW_LINKS);
  }
  

  /**
   * Joins the parts as "domain/server/app": for "d", "s" and "a" it gives "d/s/a".
   */
  private String getJ2eeTargetName(String j2eeAppName, String serverName, String domainTargetName)
  {
    return domainTargetName+"/"+serverName+"/"+j2eeAppName;
  }


  private String null2Empty(String str)
  {
    if(str == null)
      return "";
    return str;
  }
  
  /**
   * Builds the product family target named "<domain>/<user module name>" and records it in
   * m_pfTargetName and m_trgtPF for the builders that follow. Pillar replication families get only
   * version, MBean name, DB connect string, module id and main domains. Other families also get
   * the metric web service settings, ESS values and module key. The family becomes a child of the
   * domain.
   */
  private TargetInstance getProductFamilyInstance(FusionAppsAttributes productFamilyAttributes, String pMainDomains) throws Exception
  {
    if(productFamilyAttributes == null)
      return null;
    
    m_pfTargetName = ""+m_trgtDomain.getName()+"/"+productFamilyAttributes.getUserModuleName();
    TargetInstance lProductFamlyTarget = new TargetInstance(productFamilyAttributes.getType(), m_pfTargetName);
    lProductFamlyTarget.setDisplayName(productFamilyAttributes.getUserModuleName());
    TargetProperties lPFProp = new TargetProperties();
    lPFProp.setValue("version", productFamilyAttributes.getVersion());
    lPFProp.setValue("TaxonomyMBeanObjectName",productFamilyAttributes.getTopologyMBeanName());

    if("fusion_apps_pillar_repl".compareTo(productFamilyAttributes.getType()) == 0)
    {
      lPFProp.setValue("DbConnectString", productFamilyAttributes.getPillarDbUrl());
    }
    else
    {
      lPFProp.setValue("DbConnectString", productFamilyAttributes.getPillarDbUrl());
      lPFProp.setValue("MetricWebServiceProtocol", null2Empty(productFamilyAttributes.getProtocol4MetricWebService()));
      lPFProp.setValue("MetricWebServiceHost", null2Empty(productFamilyAttributes.getHost4MetricWebService()));
      lPFProp.setValue("MetricWebServicePort", null2Empty(productFamilyAttributes.getPort4MetricWebService()));
      lPFProp.setValue("MetricWebServiceProtocol", null2Empty(productFamilyAttributes.getProtocol4MetricWebService()));
      String url = "";
      // The URI is context root plus "/" plus app name only when both are non-empty; otherwise it
      // is empty.
      if(productFamilyAttributes.getContextRoot4MetricWebService()== null || productFamilyAttributes.getDeployedAppName4MetricWebService()==null ||
	 productFamilyAttributes.getContextRoot4MetricWebService().length() == 0||  productFamilyAttributes.getDeployedAppName4MetricWebService().length() == 0
        )
      {
	url = "";
      }
      else
      {
	url = productFamilyAttributes.getContextRoot4MetricWebService()+"/"+productFamilyAttributes.getDeployedAppName4MetricWebService();
      }
      lPFProp.setValue("MetricWebServiceURI",url);

      String completeURL = "";
      if(productFamilyAttributes.getMetricWebServiceURL() == null || productFamilyAttributes.getMetricWebServiceURL().length() == 0)
      {
	completeURL = productFamilyAttributes.getProtocol4MetricWebService()+"://"+productFamilyAttributes.getHost4MetricWebService()+":"+productFamilyAttributes.getPort4MetricWebService()+url;
      }
      else
      {
	completeURL = productFamilyAttributes.getMetricWebServiceURL()+"/"+productFamilyAttributes.getDeployedAppName4MetricWebService();
      }
      lPFProp.setValue("MetricWebServiceURL",completeURL);
      lPFProp.setValue("PillarName", "");
      lPFProp.setValue("ModuleKey",productFamilyAttributes.getPfModuleKey());

        // A missing or blank ESS value is stored as the literal text "null", not left out.
        String lESSHostingApp = getActualOrNullString(productFamilyAttributes.getESSHostingApp());
        
        lPFProp.setValue("ESSHostingApp", lESSHostingApp);

        String lESSWLServers = getActualOrNullString(productFamilyAttributes.getESSWeblogicServerNames());

        lPFProp.setValue("EssServerNames", lESSWLServers);
    }
    lPFProp.setValue("ModuleId",productFamilyAttributes.getModuleId());
    // String.valueOf stores the text "null" when no main domain list was returned.
    lPFProp.setValue("MainDomainList",String.valueOf(pMainDomains));
    lProductFamlyTarget.setProperties(lPFProp);

    m_trgtPF = lProductFamlyTarget;
    // The argument order maps the domain into setAssociation's farm slot and the admin server into
    // its pDomain slot. So the "farm" association names the domain and "managedBy" names the admin
    // server. A null first argument skips the ProductFamily association.
    setAssociation(null, m_trgtDomain, m_trgtAdminServer, m_trgtPF);
    setAssocationPrntChld(m_trgtDomain, m_trgtPF);
    
    return lProductFamlyTarget;
  }

  /**
   * Builds a "fusion_apps_cluster_app" target. With a middleware cluster it takes the cluster's
   * name, properties, memberships and associations and resets ServerNames to empty; without one it
   * is named "<family>/<app name>" and gets only a version. The target is linked under the current
   * product family. Each product it names gets a "provided_by" association pointing back at it.
   */
  private TargetInstance getDomainAppInstance(FusionAppsAttributes domainAppAttributes, Set<TargetInstance> allInstanceSet, TargetInstance j2eeAppClusterInst) throws Exception
  {
    String  lName = m_pfTargetName+"/"+domainAppAttributes.getName();
    if(j2eeAppClusterInst != null)
      lName = j2eeAppClusterInst.getName();

    TargetInstance lDomainTarget = new TargetInstance("fusion_apps_cluster_app", lName);
    lDomainTarget.setDisplayName(domainAppAttributes.getName());
    TargetProperties lPropList = null;
    if(j2eeAppClusterInst != null)
    {
      lPropList = j2eeAppClusterInst.getProperties();
      lPropList.setProperty(new TargetProperty("ServerNames", "")); 
    }
    else
    {
      lPropList = new TargetProperties();
      lPropList.setValue("version", domainAppAttributes.getVersion());
    }

    lPropList.setValue("Products", domainAppAttributes.getProducts());    
    String isFunctionallySetup = "false";
    String appType = domainAppAttributes.getApplicationType();
    // Only application type "FS" marks the app as functionally set up; any other value, including
    // null, gives "false".
    if("FS".equals(appType))
      isFunctionallySetup  = "true";
    lPropList.setValue("functionally_setup",isFunctionallySetup);
    lPropList.setValue("AppShortName", domainAppAttributes.getAppShortName());
    lDomainTarget.setProperties(lPropList);
    

    setAssociation(m_trgtPF, m_trgtDomain, m_trgtAdminServer, lDomainTarget);
    setAssocationPrntChld(m_trgtPF, lDomainTarget);

    if(j2eeAppClusterInst != null )
    {
      Vector vector = j2eeAppClusterInst.getMemberships();
      if(vector != null )
      {
	for (int i=0; i<vector.size(); i++)
        {
	  CompositeTarget ct = (CompositeTarget) vector.get(i);
	  lDomainTarget.getMemberships().add(ct);
	} 
      }
      vector = j2eeAppClusterInst.getAssocTargetInstances();
      if(vector != null)
      {
	for (int i=0; i<vector.size(); i++)
        {  
	  AssocTargetInstance at = (AssocTargetInstance) vector.get(i);
	  lDomainTarget.getAssocTargetInstances().add(at);
	}
      }
    }

    for(String productName: domainAppAttributes.getProductSet())
    {
      TargetInstance productInstance = null;
      // The first product target whose PRODUCT_SHORT_NAME equals the listed product name wins;
      // products with no such target get no association.
      for(TargetInstance inst: allInstanceSet)
      {
	if(TargetTypes.isProductTargetType(inst.getType()) == false)
	  continue;
	String instShortName = inst.getProperty("PRODUCT_SHORT_NAME");
	if(productName != null && productName.compareTo(instShortName) == 0)
        {
	  productInstance = inst;
	  break;
	}
      }
      if(productInstance != null)
      {
	AssocTargetInstance  assoc = new AssocTargetInstance("provided_by", lDomainTarget.getName(), lDomainTarget.getType());
	productInstance.addAssocTargetInstance(assoc);
      }
    }
    return lDomainTarget;
  }

  /**
   * Builds the type "fusion_apps_product_<family>_<short name>" in lower case: family "Xy" and
   * short name "Ab" give "fusion_apps_product_xy_ab". Types not known to TargetTypes fall back to
   * "fusion_apps_product_general". Null arguments throw.
   */
  private static String  getProductType(String family, String productShortName,boolean pDebugValue)
  {
    String type = "fusion_apps_product_"+family.toLowerCase(Locale.ROOT)+"_"+productShortName.toLowerCase(Locale.ROOT);	
    _debug("Looking_getProductType = "+type,pDebugValue);
    if(TargetTypes.getAllProductTargetTypes().contains(type))
    {
      _debug("found_getProductType = "+type,pDebugValue);
      return type;
    }
    else
    {
      _debug("not_found_getProductType = "+type+"  returning:"+"fusion_apps_product_general",pDebugValue);
      return "fusion_apps_product_general";
    }
  }

  /**
   * Builds a product target named "<family target name>/<product name>" under the current product
   * family. The attribute's type is stored as PRODUCT_SHORT_NAME, which getDomainAppInstance
   * matches later.
   */
  private TargetInstance getProductInstance(FusionAppsAttributes productAttributes, String  familyName) throws Exception
  {
    String lName = m_pfTargetName+"/"+productAttributes.getName();
    TargetInstance lNewTarget = new TargetInstance(getProductType(familyName, productAttributes.getType(),m_debugSystemOut), lName);
    lNewTarget.setDisplayName(productAttributes.getName());
    TargetProperties lPropList = new TargetProperties();
    lPropList.setValue("version", productAttributes.getVersion());
    lPropList.setValue("PRODUCT_SHORT_NAME",productAttributes.getType());
    lNewTarget.setProperties(lPropList);

    setAssociation(m_trgtPF, m_trgtDomain, m_trgtAdminServer, lNewTarget);
    setAssocationPrntChld(m_trgtPF, lNewTarget);
    
    return lNewTarget;
  }

  /**
   * Clones the old j2ee_application as "fusion_apps_j2ee_app", keeping its name, and shows it
   * under the cluster app's display name. appObjectName keeps its value or, if absent, takes
   * ObjectName. isOracleInternal is removed. The clone gets a ProductFamily association and
   * becomes a member of the cluster app, which also takes the app's appName if it had none.
   */
  private TargetInstance getJ2eeAppInstance(String j2eeAppName, TargetInstance domainAppInstance, TargetInstance oldJ2eeInstance) throws Exception
  {
    TargetInstance j2eeInstance = (TargetInstance) oldJ2eeInstance.clone();
    j2eeInstance.setType("fusion_apps_j2ee_app");
    TargetProperties lPropList = j2eeInstance.getProperties();

    TargetProperty onProperty = lPropList.findProperty("ObjectName");
    TargetProperty aonProperty = lPropList.findProperty("appObjectName");
    if (aonProperty != null)
      lPropList.setValue("appObjectName", aonProperty.getValue());
    else
      lPropList.setValue("appObjectName", onProperty.getValue());
    j2eeInstance.setDisplayName(j2eeAppName);
    lPropList.removeProperty("isOracleInternal");
    j2eeInstance.setProperties(lPropList);

    if(m_trgtPF != null)
    {
      AssocTargetInstance lPFassoc = new AssocTargetInstance("ProductFamily", m_trgtPF.getName(), m_trgtPF.getType());
      j2eeInstance.addAssocTargetInstance(lPFassoc);
    }
    
    TargetProperties domainPropList = domainAppInstance.getProperties();
    TargetProperty appNameProperty4Domain = domainPropList.findProperty("appName");
    if(appNameProperty4Domain == null || appNameProperty4Domain.getValue() ==null || appNameProperty4Domain.getValue().length() == 0)
    {
      TargetProperty appNameProperty = lPropList.findProperty("appName");
      domainPropList.setProperty(appNameProperty);
    }

    Member mem = new Member(j2eeInstance.getType(), j2eeInstance.getName(), "member");
    domainAppInstance.addMember(mem);
    return j2eeInstance;
  }


  /**
   * Same conversion as getJ2eeAppInstance, but the last path segment of the name is replaced:
   * "d/s/old" becomes "d/s/<attribute name>". A parent/child link is added only when the domain
   * app had no appName.
   */
  private TargetInstance 
  old_getProductInstance(FusionAppsAttributes j2eeAppAttributes, TargetInstance domainAppInstance, TargetInstance oldJ2eeInstance) throws Exception
  {
    TargetInstance j2eeInstance = (TargetInstance) oldJ2eeInstance.clone();
    j2eeInstance.setType("fusion_apps_j2ee_app");
    String name = j2eeInstance.getName();
    int n = name.lastIndexOf("/");
    name = name.substring(0, n+1) + j2eeAppAttributes.getName();
    j2eeInstance.setName(name);
      
    
    TargetProperties lPropList = j2eeInstance.getProperties();

    TargetProperty onProperty = lPropList.findProperty("ObjectName");
    TargetProperty aonProperty = lPropList.findProperty("appObjectName");
    if (aonProperty != null)
      lPropList.setValue("appObjectName", aonProperty.getValue());
    else
      lPropList.setValue("appObjectName", onProperty.getValue());
    j2eeInstance.setDisplayName(j2eeAppAttributes.getName());
    lPropList.removeProperty("isOracleInternal");
    j2eeInstance.setProperties(lPropList);

    if(m_trgtPF != null)
    {
      AssocTargetInstance lPFassoc = new AssocTargetInstance("ProductFamily", m_trgtPF.getName(), m_trgtPF.getType());
      j2eeInstance.addAssocTargetInstance(lPFassoc);
    }
    
    TargetProperties domainPropList = domainAppInstance.getProperties();
    TargetProperty appNameProperty4Domain = domainPropList.findProperty("appName");
    if(appNameProperty4Domain == null || appNameProperty4Domain.getValue() ==null || appNameProperty4Domain.getValue().length() == 0)
    {
      TargetProperty appNameProperty = lPropList.findProperty("appName");
      domainPropList.setProperty(appNameProperty);
      setAssocationPrntChld(domainAppInstance,j2eeInstance);
    }
    return j2eeInstance;
  }

  /**
   * Returns null for a null name; otherwise returns the set of j2ee_application targets whose
   * appName matches by isFAAppNameMatchMWAppName.
   */
  private Set<TargetInstance> getOldJ2eeInstanceSet(List<TargetInstance> mwInstances, String oldJ2eeName)
  {
    Set<TargetInstance> oldJ2eeAppSet = new HashSet<TargetInstance>();
    if(oldJ2eeName == null)
      return null;
    for (TargetInstance instance : mwInstances)
    {
      if ("j2ee_application".equals(instance.getType()))
      {
	String appName = instance.getProperty("appName");
        if(isFAAppNameMatchMWAppName(oldJ2eeName, appName, m_debugSystemOut))
        {
	  oldJ2eeAppSet.add(instance);	  
	}
      }
    }
    return oldJ2eeAppSet;
  }
  
  
  private boolean isMonModeRepo()
  {
    return "repo".equals(m_monMode);
  }
  
  /**
   * Unless the mode is "repo", adds a "secureTarget" association naming the discovered farm, or
   * the farm argument when no farm target was found. It always adds "farm" and "managedBy"
   * associations, and adds "ProductFamily" only when pF is non-null.
   */
  private void setAssociation (TargetInstance pF, TargetInstance farm, TargetInstance pDomain, TargetInstance target)
  {
    if(!isMonModeRepo())
    {
      if (m_trgtFarm == null)
      {
        AssocTargetInstance assocSecure = new AssocTargetInstance("secureTarget", farm.getName(), farm.getType());
        target.addAssocTargetInstance(assocSecure);
      }
      else
      {
        AssocTargetInstance assocSecure = new AssocTargetInstance("secureTarget", m_trgtFarm.getName(), m_trgtFarm.getType());
        target.addAssocTargetInstance(assocSecure);
      }
    }
    AssocTargetInstance  assoc = new AssocTargetInstance("farm", farm.getName(), farm.getType());
    target.addAssocTargetInstance(assoc);

    AssocTargetInstance  lDassoc = new AssocTargetInstance("managedBy", pDomain.getName(), pDomain.getType());
    target.addAssocTargetInstance(lDassoc);
    if(pF != null)
    {
      AssocTargetInstance  lPFassoc = new AssocTargetInstance("ProductFamily", pF.getName(), pF.getType());
      target.addAssocTargetInstance(lPFassoc);
    } 
  }
  
  /**
   * Links both ways: the target gets a "parent" membership to parTgt, and parTgt gets a "member"
   * entry for the target.
   */
  private void setAssocationPrntChld(TargetInstance parTgt, TargetInstance target)
  {
    CompositeTarget comp = new CompositeTarget(parTgt.getType(), parTgt.getName(), "parent");
    target.addMembership(comp);
    Member mem = new Member(target.getType(), target.getName(), "member"); 
    parTgt.addMember(mem);
   
  }
  /**
   * True when some member has both the name and the type of the instance; a null member list gives
   * false.
   */
  private static boolean isMemberOf(TargetInstance pMemberInstance, Vector pParentMembers)
  {
    boolean retu = false;
    if(pParentMembers == null)
      return retu;

    int lSize = pParentMembers.size();

    String lChildName = pMemberInstance.getName();
    String lChildType = pMemberInstance.getType();

    for(int ii = 0 ; ii < lSize; ii++)
    {
      Member lMem = (Member) pParentMembers.get(ii);
      String lTargetName = lMem.getName();
      String lTargetType = lMem.getType();

      if(lChildName.equals(lTargetName) && lChildType.equals(lTargetType))
      {
        retu = true;
	break;
      }
    }
    return retu;
  }


    /**
     * Trims the text; null or blank input gives the literal "null": "  a " becomes "a" and "   "
     * becomes "null".
     */
    private static String getActualOrNullString(String pString)
    {
      String retu = pString;
      String lNullValue = "null";
      if(pString == null)
      {
        retu = lNullValue;
      }
      else
      {
        retu = retu.trim();
	if(retu.isEmpty())
	  retu = lNullValue;
      }
      return retu;
    }

  private static void _debug(Throwable th , boolean pDebug)
  {
    if(pDebug)
      th.printStackTrace();
  }

  private static void _debug(String pStr, boolean pDebug)
  {
    if(pDebug)
      System.out.println(sCls+"."+pStr);
  }


  /**
   * Loads targets from a fixed XML file into an array; read and parse errors are rethrown, and the
   * stream is closed either way.
   */
  private  TargetInstance[] zRemove_loadFromFile()throws Exception
  {
    FileInputStream targetsFile = null;
    Vector targetsList = null;
    TargetInstance[] retu=null;
    String lFileName = "/net/host1.example/scratch/user1/share/fa/101203/testDiscFrmwkSmall.xml";
    try
    {
      targetsFile = new FileInputStream(lFileName);
      targetsList = TargetsHandler.parseTargetsFromStream(targetsFile);
      int lSize = targetsList.size();
      retu = new TargetInstance[lSize];
      for(int ii = 0; ii < lSize; ii++)
      {
        retu[ii] = (TargetInstance)targetsList.get(ii); 
      }
    }
    catch (Exception e)
    { 
      throw e;
    } 
    finally
    {
      try
      {
	if (targetsFile != null)
	  targetsFile.close();
      } 
      catch (Exception e) 
      {
      }            
    }
    return retu;
  }

  public void setDebugSystemOut(boolean pDebugSystemOut)
  {
    m_debugSystemOut = pDebugSystemOut;
    FusionAppsDataFactory.setSDebugSystemOut(pDebugSystemOut);
  }

  
  /**
   * Reads the topology MBean's AllEnabledClustersByLicensedOfferings table, where each row maps a
   * domain name to an array of cluster names. For the row whose key equals the domain's display
   * name, it records the array length in m_FADiscInfoAg and returns the non-empty names. A failed
   * read, an empty table or no matching row returns null.
   */
  private List<String> getFAClustersLicensedInfo(MBeanServerConnection pCon, TargetInstance pDomain)
  {
    String lMthd = "getFAClustersLicensedInfo";
    _debug("In: "+ lMthd, m_debugSystemOut);
    List<String> retu = null;
    try
    {
      String lDomainName = pDomain.getDisplayName();
      _debug("DomainName = "+lDomainName,m_debugSystemOut);
      ObjectName lOB = TopologyMBeanNameUtil.getTopologyMBeanObjectName(pCon);
      TabularData lTData = null;
      String lMsg = null;
      try
      {
	lMsg = "API = AllEnabledClustersByLicensedOfferings";
        _debug(lMsg, m_debugSystemOut);
        lTData = (TabularData) pCon.getAttribute(lOB, "AllEnabledClustersByLicensedOfferings");
      }
      catch(Exception ex)
      {
	_debug(ex,m_debugSystemOut);
	return retu;
      }
      if(lTData == null || lTData.values() == null)
      {
	_debug("Out: "+lMthd + "No Data returned by-"+lMsg, m_debugSystemOut); 
	return retu;
      }

      Object[] lvalues  = lTData.values().toArray();
      
      if (lvalues == null || lvalues.length == 0)
      {
	_debug("Out: " + lMthd + "No Data returned by-"+lMsg, m_debugSystemOut);
	return retu;
      }
      // The count is reset to 0 before the rows are scanned, so a table with no matching row
      // leaves a count of 0.
      m_FADiscInfoAg.setLicServerCount(0);
      int lLicSerCount = -1;

      for (int i = 0; i < lvalues.length; i++)
      {
	CompositeDataSupport m = (CompositeDataSupport) lvalues[i];
	String key = (String) m.get("key");
	String[] value = (String []) m.get("value");
	String lToStr = JUtil.toString(value, ",");
	_debug("key = " + key + ", value = " + lToStr, m_debugSystemOut);
	// If two rows carry this domain's key, the later row replaces both the count and the list.
	if(lDomainName.equals(key))
        {
	  int lSize = value.length;
	  m_FADiscInfoAg.setLicServerCount(lSize);
	  _debug("Successfully found Licensed Cluster count= "+lSize+ ", Domain = "+lDomainName, m_debugSystemOut);
	  retu = new ArrayList<String>(value.length);
	  for(int ii = 0 ; ii < lSize; ii++)
          {
	    String lClusterName = value[ii];
	    if(!JUtil.isNullOrEmpty(lClusterName))
            {
	      retu.add(lClusterName);
	      _debug(lClusterName+ " is licensed.",m_debugSystemOut);
	    }
	  }
        }
	else
        {
	  _debug("Skipping domain:"+key+" need data for "+lDomainName, m_debugSystemOut);
	  continue;
        }
      }
      if(!m_FADiscInfoAg.isLicServerInfoAvilable())
      {
	_debug("Out: " + lMthd + "Not found Licensed Cluster for Domain = "+lDomainName, m_debugSystemOut);
	return retu;
      }
    }
    catch(Throwable th)
    {
      _debug(th, m_debugSystemOut);
    }
    _debug("Out: "+lMthd,m_debugSystemOut);
    return retu;
  }
  
  /**
   * Asks the topology runtime MBean for the disabled clusters of this domain's display name and
   * returns the non-empty names; a null reply or any error gives null.
   */
  private List<String> getFAClustersUnlicensed(MBeanServerConnection pCon,TargetInstance pDomain)
  {
    List<String> retu = null;
    try
    {
      String lDomainName = pDomain.getDisplayName();
      ObjectName lOB = TopologyMBeanNameUtil.getTopologyInfoRuntimeMbean(pCon);
      Object[] lParamArray = new Object[]{lDomainName};
      String[] lParamType = new String[]{"java.lang.String"};	
      String lMBeanMthd = "getDisabledClustersByLicensedOfferings";
      String[] lData = (String[])pCon.invoke(lOB, lMBeanMthd,lParamArray, lParamType);
      if(lData == null)
      {
	_debug(lMBeanMthd+" returned no data( is null). No unlicensed serevrs found",m_debugSystemOut);
	return retu;
      }
      _debug(lMBeanMthd+" Count="+lData.length ,m_debugSystemOut);
      retu = new ArrayList<String>(lData.length);
      for(int ii = 0 ; ii < lData.length; ii++)
      {
	String lClusterName = lData[ii];
	if(!JUtil.isNullOrEmpty(lClusterName))
        {
	  retu.add(lClusterName);
	  _debug(lClusterName+ "is not licensed.",m_debugSystemOut);
	}
      }
    }
    catch(Throwable th)
    {
      _debug(th, m_debugSystemOut);
    }
    return retu;
  }

  /**
   * Expands target keys into those keys plus the keys of all their members, recursively, through
   * pAllOrigTargets. If C has members S1 and S2, and S1 has member A, the result is [C, S1, A,
   * S2]. Keys with no map entry are kept but not expanded. Returns null for an empty input.
   */
  private List<String> getTargetKeysToRemove(List<String> pList, Map<String, TargetInstance> pAllOrigTargets)
  {
    if(JUtil.isNullOrEmpty(pList))
      return null;
    _debug("getTargetKeysToRemove size = "+pList.size(),m_debugSystemOut);
    List<String> retu = new ArrayList<String>();
    for(String lInstKey : pList)
    {
      retu.add(lInstKey);
      _debug("Added. "+lInstKey,m_debugSystemOut);
      TargetInstance lInst= pAllOrigTargets.get(lInstKey);
      if(lInst == null)
        continue;
      Vector lMList = lInst.getMembers();
      if(JUtil.isNullOrEmpty(lMList))
      {
	continue;
      }
      List<String> lMemList = new ArrayList<String>();
      int lSize = lMList.size();
      for(int ii = 0; ii < lSize ; ii++)
      {
        Member lMInst = (Member)lMList.get(ii);
	String lName = lMInst.getName();
	String lType = lMInst.getType();
	String lMKey = FusionAppsGCUtil.toKey(lName, lType);
	lMemList.add(lMKey);
      }
      List<String> lMemAndChildList = getTargetKeysToRemove(lMemList,pAllOrigTargets);
      retu.addAll(lMemAndChildList);
    }
    return retu;
  }

  /**
   * Removes from pMWInstances every target whose key is one of the unlicensed cluster keys or a
   * key of any of their transitive members. The removal list is gathered first so the list is not
   * changed while it is being iterated.
   */
  private void removeUnLicensedTargets(List<TargetInstance> pMWInstances, List<String> pUnLicClTrgtKeysList, Map<String, TargetInstance> pAllOrigTargets)
  {
    List<String> lTrgtsToRemoveKeys = getTargetKeysToRemove( pUnLicClTrgtKeysList, pAllOrigTargets);

    List<TargetInstance> lDelList = new ArrayList<TargetInstance>(lTrgtsToRemoveKeys.size());
    for(TargetInstance lInst : pMWInstances)
    {
      String lCurrentTkey = FusionAppsGCUtil.toKey(lInst);
      if(lTrgtsToRemoveKeys.contains(lCurrentTkey))
      {
	lDelList.add(lInst);
      }
    }
    pMWInstances.removeAll(lDelList);
  }

  
  /**
   * Strips from every target the associations, memberships and members that point at any key in
   * pListToRemove. Matches are collected first and then removed with removeAll, so the index loops
   * never run over a shrinking vector.
   */
  private void removeObsoleteReferences(List<TargetInstance> pTargets, List<String> pListToRemove)
  {
    
    for(int lCount = 0 ; lCount < pTargets.size(); lCount++)
    {
      TargetInstance lInst = pTargets.get(lCount);
      Vector lAssocList = lInst.getAssocTargetInstances();
      if(!JUtil.isNullOrEmpty(lAssocList))
      {
	Vector lAssocListToRemove =new Vector();
	int lAssocSize = lAssocList.size();
	for(int ii = 0 ; ii <  lAssocSize; ii++)
        {
	  AssocTargetInstance lAInst = (AssocTargetInstance)lAssocList.get(ii);
	  String lKey = FusionAppsGCUtil.toKey(lAInst.getAssocTgtName(), lAInst.getAssocTgtType());
	  if(pListToRemove.contains(lKey))
          {
	    lAssocListToRemove.add(lAInst);
	  }
	}
	if(!JUtil.isNullOrEmpty(lAssocListToRemove))
        {
	  lAssocList.removeAll(lAssocListToRemove);
	}
      }
      Vector lCMList = lInst.getMemberships();
      if(!JUtil.isNullOrEmpty(lCMList))
      {
	Vector lCMListToRemove =new Vector();
	int lSize = lCMList.size();
	for(int ii = 0 ; ii <  lSize; ii++)
        {
	  CompositeTarget lCTInst = (CompositeTarget)lCMList.get(ii);
	  String lKey = FusionAppsGCUtil.toKey(lCTInst.getName(), lCTInst.getType());
	  if(pListToRemove.contains(lKey))
          {
	    lCMListToRemove.add(lCTInst);
	  }
        }
	if(!JUtil.isNullOrEmpty(lCMListToRemove))
        {
	  lCMList.removeAll(lCMListToRemove);
        }
      }
      Vector lMList = lInst.getMembers();
      if(!JUtil.isNullOrEmpty(lMList))
      {
	int lSize = lMList.size();
	Vector lMListToRemove =new Vector();
	for(int ii = 0 ; ii <  lSize; ii++)
        {
	  Member lMInst = (Member)lMList.get(ii);
	  String lKey = FusionAppsGCUtil.toKey(lMInst.getName(), lMInst.getType());
	  if(pListToRemove.contains(lKey))
          {
	    lMListToRemove.add(lMInst);
	  }
         }
	if(!JUtil.isNullOrEmpty(lMListToRemove))
        {
	  lMList.removeAll(lMListToRemove);
        }
      }
    }
    return;
  }


  /**
   * Returns a new array holding middlewareArray followed by pAddList: 3 entries plus 1 give 4.
   */
  private TargetInstance[] getFinalList(TargetInstance[] middlewareArray, List<TargetInstance> pAddList )
  {
    int lMidArSize = middlewareArray.length;
    int lSize = middlewareArray.length + pAddList.size();
    TargetInstance[] retu = new TargetInstance[lSize];
    for(int ii = 0 ; ii < lMidArSize; ii++)
    {
      retu[ii] = middlewareArray[ii];
    }
    int lAddSize = pAddList.size();
    for(int ii = 0 ; ii < lAddSize; ii++)
    {
      retu[lMidArSize+ii] = pAddList.get(ii);
    }
    return retu;
  }

    /**
     * Gets the licensed cluster names for the domain. If license info exists and the licensed
     * count is 0, it returns an array ending in the FADiscInfoAg target. Otherwise every cluster
     * whose display name is not licensed is removed from mwInstances together with its members,
     * and null is returned. When no licensed names come back, nothing is removed. Errors are
     * swallowed and give null.
     */
    private TargetInstance[] processLicensedClusters(MBeanServerConnection conn, List<TargetInstance> pClusterList, List<TargetInstance> mwInstances)
    {
      _debug("In. processLicensedClusters", m_debugSystemOut);
      TargetInstance[] retuMid = null;
      try
      {
	TargetInstance middlewareArray[] = new TargetInstance[mwInstances.size()];        
	List<String> lLicClusterNameList = getFAClustersLicensedInfo(conn, m_trgtDomain);
	if(m_FADiscInfoAg.isLicServerInfoAvilable())
	{
	  if(m_FADiscInfoAg.getLicServerCount() == 0)
	  {
	    List<TargetInstance> lAddList = new ArrayList<TargetInstance>();
	    lAddList.add(m_FADiscInfoAg.toTargetInstance());
	    retuMid = getFinalList(middlewareArray, lAddList);
	    _debug("Warning! No licensed clusters. Exiting", m_debugSystemOut);
	    return retuMid;
	  }
	}
	else
	{
	  _debug("Info! No licensed information exist.", m_debugSystemOut);
	}
		    
	List<String> lUnLicClTrgtKeysList = null; 
	if(!JUtil.isNullOrEmpty(lLicClusterNameList))
        {
	  lUnLicClTrgtKeysList = new ArrayList<String>();
	  _debug("Creating List of Un Licensed clusters Targets.",m_debugSystemOut);
	  for(TargetInstance instance : pClusterList)
          {
	    String lClustKey = FusionAppsGCUtil.toKey(instance);
	    String lClusterName = instance.getDisplayName();
	    if(!lLicClusterNameList.contains(lClusterName)) 
            {
	      lUnLicClTrgtKeysList.add(lClustKey);
	      _debug("Added Unlicensed." + lClustKey, m_debugSystemOut);
            }
	    else
            {
	      _debug("skipping..Cluster is Licensed." + lClustKey, m_debugSystemOut);
            }
	  }
        }
	if(!JUtil.isNullOrEmpty(lUnLicClTrgtKeysList))
        {
	  _debug("removing Unlicensed clusters and Members",m_debugSystemOut);
	  removeUnLicensedTargets(mwInstances,lUnLicClTrgtKeysList,	m_mwTargetMap);
        }
      }
      catch(Exception e)
      {
        _debug("Failed while processing licensed clusters: " + e, m_debugSystemOut);
      }
      _debug("Out. processLicensedClusters", m_debugSystemOut);
      return retuMid;
    }

    /**
     * Reads the topology MBean attribute LicensingEnabled; a null value or any error gives false.
     */
    private boolean checkIfLicenseEnabled(MBeanServerConnection pCon)
    {
      boolean retu = false;

      _debug("In. checkIfLicenseEnabled", m_debugSystemOut);
      try
      {
        ObjectName lTopologyON = TopologyMBeanNameUtil.getTopologyMBeanObjectName(pCon);
        Boolean lValue = (Boolean)pCon.getAttribute(lTopologyON,"LicensingEnabled");

	if(lValue != null)
          retu = lValue.booleanValue();
        _debug("Is Licensing Enabled: " + retu, m_debugSystemOut);
      }
      catch(Exception e)
      {
        _debug("Error while checking licensing is enabled, " + e  , m_debugSystemOut);
        retu = false;  // Return value in case of error, since we are catching the exceptions
      }
	
      _debug("Out. checkIfLicenseEnabled", m_debugSystemOut);
      return retu;
    }


    /**
     * Turns every "oracle_ecsf" target into a j2ee_application. All targets are first mapped by
     * "name:type" and the last weblogic_domain is noted. For each ECSF target, FusionAppsGCUtil
     * rebuilds its memberships for the new type, and then its type is changed.
     */
    private void convertECSFTargets(List<TargetInstance> mwInstances)
    {
        _debug("convertECSFTargets", m_debugSystemOut);
        List<TargetInstance> listToConvert = new ArrayList<TargetInstance>();
        Map<String, TargetInstance> lMapGoodTgt = new HashMap<String, TargetInstance>();
        TargetInstance lDomainTgt = null;
        for(TargetInstance lInst: mwInstances)
        {
	    String lKey = lInst.getName() + ":" + lInst.getType();
	    if("oracle_ecsf".equals(lInst.getType()))
	    {
		// these targets are converted to j2ee_application targets
		_debug("Adding ecf target: " + lKey, m_debugSystemOut);
                listToConvert.add(lInst);
	    }
            // The map is filled with the old types in the keys before any conversion, so the
            // rebuild can still find the ECSF entries under their original keys.
            lMapGoodTgt.put(lKey, lInst);
            if("weblogic_domain".equals(lInst.getType()))
            {
                lDomainTgt = lInst;
            }
        }
        // now update the tree again 
        for(TargetInstance lInst: listToConvert)
        {
            String lTargetName = lInst.getName();
            String[] newTgtTypeNamePair = {"j2ee_application", lTargetName};
            _debug("update tree with new type for target: " + lInst.getName(), m_debugSystemOut);
            FusionAppsGCUtil.updateMembershipOfSingleTargetAndRebuildTargetTree(lInst, lMapGoodTgt, lDomainTgt, false, newTgtTypeNamePair);
            // now change the target type in target instance
            lInst.setType("j2ee_application");
        }

    }
}
