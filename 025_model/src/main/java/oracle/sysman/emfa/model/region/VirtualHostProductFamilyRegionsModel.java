/*
 * Builds, for the target this page shows, a flat list of virtual hosts served by its member OHS
 * targets, each with the product families routed to it and its current request processing time.
 * initializeData sets the connection that every query method shares, then getVHProductFamilyInfo
 * joins three sources: virtual-host metric rows per OHS target, cluster lists parsed from OHS
 * configuration attributes keyed by listen address, and product families per WebLogic server keyed
 * by host:port. Logical host names are resolved through logicalHostMap, which is loaded before any
 * product family lookup.
 */
package oracle.sysman.emfa.model.region;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricBatchProvider;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricQueryInput;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricUtil;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emfa.model.util.SQLUtils;

public class VirtualHostProductFamilyRegionsModel extends EMASObject
{
  public static final String BEAN_NAME = "pageFlowScope.VirtualHostProductFamilyRegionsModel";

  private static final LoggerWrapper s_log = LoggerWrapper.getLogger(VirtualHostProductFamilyRegionsModel.class);

  private static final String ORACLE_APACHE = "oracle_apache";

  /**
   * Holds per-OHS parent entries while loading; after initializeData it holds only the child rows.
   */
  private List<VirtualHostProductFamilyInfo> ohsVhList = null;

  /**
   * Maps a logical host name to a physical host; loaded per fusion instance and read by
   * getServerForLogicalHost.
   */
  private Map<String,String> logicalHostMap = new HashMap<String, String>();
  
  /**
   * Set once in initializeData and reused by every SQL and target lookup, so the query methods
   * must not run before it.
   */
  private Connection mConn;


  /**
   * Flattens the per-OHS tree: each child row takes its parent's OHS target name, since children
   * are built without one, and then the parents are dropped. A parent with an empty child list
   * contributes nothing.
   */
  @PostConstruct
  public void initializeData()
  {
    mConn = getConnection();
    ohsVhList = getVHProductFamilyInfo();
  
    List<VirtualHostProductFamilyInfo> newList = new ArrayList<VirtualHostProductFamilyInfo>();
    for(VirtualHostProductFamilyInfo ohsVh : ohsVhList)
    {
      List<VirtualHostProductFamilyInfo> childList = ohsVh.getChildren();
      for(VirtualHostProductFamilyInfo child: childList)
      {
        child.setOhsTargetName(ohsVh.getOhsTargetName());
        newList.add(child);
      }
    }
    ohsVhList = newList;
  }
  
  /**
   * Returns the flat list of virtual host rows, not a nested tree; it is null until initializeData
   * has run.
   */
  public List<VirtualHostProductFamilyInfo> getTreeModel()
  {
    return ohsVhList;
  }
  
  /**
   * Returns one parent per OHS target that has virtual host metric rows; its children are only the
   * virtual hosts that resolved to at least one WebLogic cluster. No member OHS targets gives an
   * empty list, and missing product families still produce rows with an empty product family
   * string. Any exception is logged and rethrown as EMSystemException.
   */
  private List<VirtualHostProductFamilyInfo> getVHProductFamilyInfo()
  {
    List<VirtualHostProductFamilyInfo> ohsVhList = new ArrayList<VirtualHostProductFamilyInfo>();
    
    try
    {
      String targetName = getTargetName();
      String targetType = getTargetType();

      List<String> ohsTargets = SQLUtils.getMembeOHSTargets(targetName, targetType, mConn);
      if (ohsTargets == null || ohsTargets.isEmpty())
      {
        s_log.info("No OHS targets found for fusion instance target " + targetName + ":" + targetType);
        return ohsVhList;
      }

      // Get product families per WLS servers..
      String fusionInstanceName = SQLUtils.getFusionInstanceForFarmTarget(targetName, targetType, mConn);
      // Must be loaded here, before product family lookups, because getServerForLogicalHost reads
      // it.
      logicalHostMap = SQLUtils.getLogicalHostMap(fusionInstanceName,mConn);
      Map<String, Set<String>> wlsToPfMap = getProductFamiliesPerWlsServersForFusionInstance(fusionInstanceName);
      if (wlsToPfMap == null || wlsToPfMap.isEmpty())
      {
        s_log.info("No Product Families found for fusion instance target " + fusionInstanceName);
        // An empty map keeps the lookups working, so rows still appear, just without product
        // families.
        wlsToPfMap = new HashMap<String, Set<String>>();
      }
      
      VirtualHostProductFamilyInfo parent = null;
      VirtualHostProductFamilyInfo child = null;
      
      // Cycle through OHS targets
      for (int i = 0; i < ohsTargets.size(); i++)
      {
        String ohsName = ohsTargets.get(i);

        // Get all the virtual hosts for an OHS target
        List<Map<String, Object>> vhMetricRows = getVirtualHostMetrics(ohsName);
        if (vhMetricRows != null && !vhMetricRows.isEmpty())
        {
          //Get the WLS clusters per fusion apps virtual host
          Map<String, Set<String>> vhWlsClusterMap = getWlsClustersPerFusionVirtualHostMap(ohsName);
          
          parent = new VirtualHostProductFamilyInfo();
          parent.setOhsTargetName(ohsName);
          List<VirtualHostProductFamilyInfo> childList = new ArrayList<VirtualHostProductFamilyInfo>();
          // get product families attached to each virtual host
          for (int vhCount = 0; vhCount < vhMetricRows.size(); vhCount++)
          {
            Map<String, Object> metricRow = vhMetricRows.get(vhCount);
            String vhHostPortHostValue = (String) metricRow.get("name");
            if (vhHostPortHostValue != null && !vhHostPortHostValue.trim().equals(""))
            {
              String vhHostPort = vhHostPortHostValue;
              // Keep only the host:port part before the first '-'
              if (vhHostPortHostValue.indexOf("-") > 0)
              {
                // For example "h1:10614 - x" becomes "h1:10614"; a name with no '-' or one
                // starting with '-' is kept whole.
                vhHostPort =  vhHostPortHostValue.substring(0,vhHostPortHostValue.indexOf("-")).trim();
              }
              Set<String> wlsClusters = vhWlsClusterMap.get(vhHostPort);
              // return value has been empty, we need to check for logical host
              if (wlsClusters == null && !vhHostPort.startsWith("*:"))
              {
                // Wildcard hosts ("*:port") are not retried; for others the port is kept and the
                // host replaced by the fixed logical host name, so "h1:443" is retried with that
                // name and ":443". A name without exactly one ':' gets no retry.
                String[] vhHostPortArr = vhHostPort.split(":");
                if (vhHostPortArr.length == 2)
                {
                  String vhLogicalHostPort = "webtier-host.example:" + vhHostPortArr[1];
                  wlsClusters = vhWlsClusterMap.get(vhLogicalHostPort);
                }
              }
              
              // Virtual hosts with no cluster match are left out of the child list.
              if (wlsClusters != null && !wlsClusters.isEmpty())
              {
                child = getVirtualHostPerformanceDetails(wlsToPfMap, wlsClusters, metricRow, vhHostPort);
                childList.add(child);
              }
            }
          }
          parent.setChildren(childList);
          // The parent is added even when none of its virtual hosts matched, leaving it with an
          // empty child list.
          ohsVhList.add(parent);
        }
        else
        {
          // No virtual hosts found for OHS target.
          s_log.info("No virtual hosts found for OHS target " + ohsName
              + ". Product family routing can be identified only if virtual hosts are found.");
        }
      }
      return ohsVhList;
    }
    catch (Exception ee)
    {
      s_log.error("Error fetching Ohs Target Performance Map", ee);
      throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("Error retrieving webtier performance "), new LocalizedMessage(
          "Error retrieving webtier performance "), ee);
    }
  }
  
  /**
   * Expects vhHostPort in host:port form. A missing request.currentProcessingTime value leaves the
   * time at 0, so the row shows a formatted zero rather than a blank.
   */
  private VirtualHostProductFamilyInfo getVirtualHostPerformanceDetails(Map<String, Set<String>> wlsToPfMap, Set<String> wlsClusters,
      Map<String, Object> metricRow, String vhHostPort) throws SQLException
  {
    String[] tokens = vhHostPort.split(":");
    String vhHost = tokens[0];
    String vhPort = tokens[1];
                
    Float webtierTime = 0f;
    Object currentProcessingTime = metricRow.get("request.currentProcessingTime");
    if (currentProcessingTime != null)
    {
      webtierTime = (Float) currentProcessingTime;
    }
                
    Set<String> productFamiliesForVirtualHost = getProductFamiliesPerVirtualHost(wlsToPfMap, wlsClusters);
    String productFamiliesStr = getFormattedProductFamilies(productFamiliesForVirtualHost);
                
    VirtualHostProductFamilyInfo info = new VirtualHostProductFamilyInfo();
    info.setVirtualHost(vhHost);
    info.setVirtualPort(vhPort);
    info.setWebtierTime(webtierTime);
    info.setProductFamily(productFamiliesStr);
    return info;
  }

  /**
   * Appends each value with ", ", then trims and strips the final comma: {"A","B"} builds "A, B,
   * ", trims to "A, B," and returns "A, B". An empty set gives "". Order follows the set's
   * iteration order.
   */
  private String getFormattedProductFamilies(Set<String> values)
  {
    String productFamiliesStr = "";
    for(String pf: values)
    {
      productFamiliesStr += pf + ", ";
    }
    productFamiliesStr = productFamiliesStr.trim();
    if (productFamiliesStr.endsWith(","))
    {
      productFamiliesStr = productFamiliesStr.substring(0, (productFamiliesStr.length()-1));
    }
    return productFamiliesStr;
  }

  /**
   * Each cluster string is a comma-separated list of server host:port entries, and the product
   * families of every server found are unioned. A server with no direct match is retried with its
   * host mapped through logicalHostMap and the same port. A null cluster set yields an empty set,
   * never null.
   */
  private Set<String> getProductFamiliesPerVirtualHost(Map<String, Set<String>> wlsToPfMap, Set<String> wlsClusters)
  {
    Set<String> productFamilies = null;
      Set<String> productFamiliesPerVh = new HashSet<String>();
    if (wlsClusters != null)
    {
      for (String cluster : wlsClusters)
      {
        String[] servers =  cluster.split(",");
        if (servers != null)
        {
            for (String server : servers)
            {
              // Check if there is any product family attached to this server host:port
              productFamilies = null;
              productFamilies = wlsToPfMap.get(server);
              if (productFamilies == null)
              {
                // For logical host, there would not be anything available, we will need to consider the physical host/port 
                String[] hostPort = server.split(":");
                // When the host has no mapping, server becomes null and this entry adds no product
                // families.
                server = getServerForLogicalHost(hostPort[0]);
                if (server != null)
                {
                  //append server to port value
                  server = server+":"+hostPort[1];
                  productFamilies = wlsToPfMap.get(server);
                }
              }
              
              if (productFamilies != null && !productFamilies.isEmpty())
              {
                for (String prodFamily : productFamilies)
                {
                  productFamiliesPerVh.add(prodFamily);
                }
              }
            }
        }
      }
    }
      return productFamiliesPerVh;
  }
  

  /**
   * Queries the ohs_virtualHost metric for one OHS target over the home-page default duration;
   * each returned row is a map keyed by column name, and the caller also reads the "name" key
   * declared here as the key column.
   */
  private List<Map<String, Object>> getVirtualHostMetrics(String ohsName)
  {
    MetricBatchProvider mbp = MetricUtil.getMetricBatchProvider(MetricUtil.Duration.HOME_PAGE_DEFAULT);
    Collection<String> vhMetricColNames = new ArrayList<String>();
    vhMetricColNames.add("vhostAP.value");
    vhMetricColNames.add("vhostPort.value");
    vhMetricColNames.add("request.currentProcessingTime");

    LinkedHashMap<String, String> vhMetricKeys = new LinkedHashMap<String, String>();
    vhMetricKeys.put("name", null);
    MetricQueryInput metricQuery = new MetricQueryInput("ohs_virtualHost", vhMetricColNames, vhMetricKeys);
    metricQuery.addTarget(ohsName, ORACLE_APACHE);

    mbp.addMetricParams(metricQuery);

    // Must run after the parameters are added and before getMetricRows, which reads this batch's
    // results.
    mbp.queryMetrics();

    return mbp.getMetricRows("ohs_virtualHost", ohsName, ORACLE_APACHE);
  }

  
  /**
   * Produces a map from WebLogic server host:port to its product families, by fetching families
   * per server target name and translating each name to host:port.
   */
  private Map<String, Set<String>> getProductFamiliesPerWlsServersForFusionInstance(String fusionInstanceName) throws SQLException
  {
    // <weblogic_j2eeserver target name, List of associated product family names>
    Map<String, Set<String>> wlsProdFamsListMap = SQLUtils
        .getProductFamiliesPerWlsTargetForFusionInstanceTarget(fusionInstanceName, mConn);

    return getHostPortForWlsTargetNames(wlsProdFamsListMap);
  }
  
  /**
   * Each server target is entered under host:ListenPort and, when SSLListenPortEnabled is "true"
   * in any case, also under host:SSLListenPort, both sharing one family set, so a request on
   * either port resolves. A target whose lookup throws TargetException is logged and left out;
   * when two targets share a host:port, the one iterated later wins.
   */
  private Map<String, Set<String>> getHostPortForWlsTargetNames(Map<String, Set<String>> wlsProdFamsListMap)
  {
    // (<host:port>, List of associated product family names>
    Map<String, Set<String>> wlsProdFamsListPerWlsHostPortMap = new HashMap<String, Set<String>>();
    
    TargetManager mgr = TargetManager.getInstance();
    TargetInstance tgtInstance = null;
    String hostPort = null;

    Iterator<String> itr = wlsProdFamsListMap.keySet().iterator();
    while (itr.hasNext())
    {
      String wlsTargetName = itr.next();
      Set<String> productFamilies = wlsProdFamsListMap.get(wlsTargetName);

      try
      {
        tgtInstance = mgr.getTargetInstance(wlsTargetName, "weblogic_j2eeserver", mConn);
                                    
        boolean isSecure = "true".equalsIgnoreCase(tgtInstance.getProperty("SSLListenPortEnabled"));
        if (isSecure)
        {
          hostPort = tgtInstance.getHost()+":"+tgtInstance.getProperty("SSLListenPort");
          wlsProdFamsListPerWlsHostPortMap.put(hostPort, productFamilies);
        }
        hostPort = tgtInstance.getHost()+":"+tgtInstance.getProperty("ListenPort");
        wlsProdFamsListPerWlsHostPortMap.put(hostPort, productFamilies);
        
      }
      catch (TargetException e )
      {
        s_log.error(new StringBuilder().append("Error while getting target properties for  target ")
            .append(wlsTargetName).append("(").append("weblogic_j2eeserver")
            .append(")").toString());
      }
    }
    
    return wlsProdFamsListPerWlsHostPortMap;
  }

  /**
   * Reads OHS configuration attributes per config file; each attribute is a '#'-separated string
   * whose text after the last '#' is its value. Listen attributes give the listen addresses, then
   * every weblogiccluster attribute whose text contains one of them is filed under that address.
   * The resulting map accumulates across all config files.
   */
  private Map<String, Set<String>> getWlsClustersPerFusionVirtualHostMap(String ohsTargetName) throws SQLException
  {
      //HashMap<config file, <Attribute Names/Values>>
      Map<String, Set<String>> confFileAttrMap = SQLUtils.getWlsClustersPerFusionVirtualHostFromConfFiles(ohsTargetName,mConn);

      Map<String, String> clusters = null;
      String configFile = null;
      //<virtualhost/listen, [Cluster1, Cluster2] >               HostPort                Wls Cluster Host:Port 
    Map<String, Set<String>> wlsMap = new HashMap<String, Set<String>>();
      Iterator<String> itr = confFileAttrMap.keySet().iterator();
      while (itr.hasNext())
      {
        clusters = new HashMap<String, String>();
        configFile = itr.next();
        Set<String> attMap = confFileAttrMap.get(configFile);  
        Set<String> listenAddress = new HashSet<String>();
        
        for(String val : attMap)
        {
          // indexOf > 0 needs "#Listen#" after the first character, and this match is
          // case-sensitive, unlike the cluster match below.
          if(val.indexOf("#Listen#") > 0 )
          { 
            String listenAddressVal = val.substring((val.lastIndexOf("#")+1));
            listenAddress.add(listenAddressVal);
          }
        }
        
        Set<String> wlsClusters = null;
        for(String listenAdd : listenAddress)
        {
          for(String val : attMap)
          {
          String lowerVal = val.toLowerCase(Locale.US);
          // Only the attribute text is lowercased before matching; listenAdd is compared as it was
          // read.
          if((lowerVal.indexOf("#weblogiccluster#") > 0 ) && ((lowerVal.indexOf(listenAdd)) >= 0))
            {
            // Merge multiple entries for the same listen address into one set.
            if(wlsMap.get(listenAdd) != null)
              {
              wlsClusters = wlsMap.get(listenAdd);
              }
            else
              {
              wlsClusters = new HashSet<String>();
              }
            // For example an attribute ending "#WebLogicCluster#h1:9001,h2:9001" stores
            // "h1:9001,h2:9001", which is later split into servers.
            String clusterVal = val.substring((val.lastIndexOf("#")+1));
            wlsClusters.add(clusterVal);
            wlsMap.put(listenAdd, wlsClusters);
          }
        }
      }
      }
      return wlsMap;
  }
  
  /**
   * Returns the physical host for a logical host name, or null when there is no mapping or the map
   * itself is null.
   */
  private String getServerForLogicalHost(String logicalHost)
  {
    if(logicalHostMap != null)
    {
      return logicalHostMap.get(logicalHost);
    }
    return null;
  }
}
