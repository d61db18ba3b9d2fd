/*
 * Builds, from a topology MBean reached over a JMX connection, a tree of attribute objects: a
 * product family, its products, each product's deployed J2EE apps, and "domain apps" that group
 * J2EE apps by name. The static getFusionAppsDataFactories first reads settings shared by every
 * family (the metric web service endpoint and the pillar DB URL) into one attributes object. It
 * then creates one factory per product-family table and calls initData on each one. initData fills
 * the four instance fields in a fixed order: family, products, J2EE apps, then domain apps. J2EE
 * apps come from a single bulk invoke when it succeeds; otherwise each product is queried on its
 * own. Static helpers also resolve ESS hosting servers and logical names, and map provisioned
 * offerings to main domain names.
 */
package oracle.sysman.emfa.discovery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.TabularData;

import oracle.sysman.emInternalSDK.as.fmw.discovery.util.JUtil;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emfa.discovery.util.TopologyMBeanNameUtil;

public class FusionAppsDataFactory
{

  private static Logger s_log                       = LoggerFactory.getLogger(FusionAppsDataFactory.class);

  /**
   * Class name used only as the prefix of console echoes in logMsg2.
   */
  private static String sCls                        = FusionAppsDataFactory.class.getName();

  /**
   * Process-wide switch shared by every instance, changed through setSDebugSystemOut. When it is
   * true, messages are echoed to standard output and caught throwables have their stack traces
   * printed.
   */
  private static boolean sDebugSystemOut            = false;


  /**
   * Set by initData from the first CompositeData table, and null until then or when that table has
   * no recognised ModuleKey.
   */
  private FusionAppsAttributes m_productFamily      = null;
  /**
   * Products of the family, filled only when initData gets past its early returns; otherwise this
   * stays null, and so do the two sets below.
   */
  private Set<FusionAppsAttributes> m_products      = null;
  private Set<FusionAppsAttributes> m_j2eeApps      = null;
  private Set<FusionAppsAttributes> m_domainApps    = null;

  /**
   * Always writes at debug level; the console copy, prefixed with the class name, appears only
   * while sDebugSystemOut is on.
   */
  public static void logMsg2(String msg)
  {
    if (sDebugSystemOut)
      System.out.println(sCls + "." + msg);
    s_log.debug(msg);
  }

  /**
   * Adds a trailing newline before delegating to logMsg2, so each message ends its own console
   * line.
   */
  public static void logMsg(String msg)
  {
    msg += "\n";
    logMsg2(msg);
  }

  /**
   * Prefixes the method name, logs the message at fatal level together with the throwable, and
   * prints the stack trace to the console only in debug mode.
   */
  private static void log(String pMthd, String msg, Throwable pTh)
  {
    msg = pMthd + "." + msg +"\n";
    logMsg2(msg);
    if (sDebugSystemOut) {
      pTh.printStackTrace();
    }
    s_log.fatal(msg, pTh);
  }

  /**
   * Prints the stack trace only when the flag passed in is true; callers pass sDebugSystemOut.
   */
  private static void _debug(Throwable th, boolean pDebug)
  {
    if (pDebug) {
      th.printStackTrace();
    }
  }

  /**
   * Each row of the topology tables is read as a CompositeDataSupport whose "key" and "value"
   * items are Strings; the casts fail with ClassCastException for any other row shape.
   */
  private static void printTabularData(TabularData data)
  {

    Object[] tdsValues = data.values().toArray();
    for (int i = 0; i < tdsValues.length; i++)
    {
      CompositeDataSupport m = (CompositeDataSupport) tdsValues[i];
      String key = (String) m.get("key");
      String value = (String) m.get("value");
      logMsg2(" " + key + ":" + value);
      m.values();
      int i1 = 2;
    }
    logMsg2("\n");
  }

  /**
   * Scans the rows linearly and returns the value of the first row keyed "PillarName", or null
   * when no row has that key.
   */
  private static String getPillarName(TabularData data)
  {

    Object[] tdsValues = data.values().toArray();
    for (int i = 0; i < tdsValues.length; i++)
    {
      CompositeDataSupport m = (CompositeDataSupport) tdsValues[i];
      String key = (String) m.get("key");
      String value = (String) m.get("value");

      if ("PillarName".equals(key))
        return value;
    }
    return null;
  }

  /**
   * Same linear key/value scan as getPillarName, for the "ModuleId" row; returns null when it is
   * absent.
   */
  private static String getModuleId(TabularData data)
  {
    Object[] tdsValues = data.values().toArray();
    for (int i = 0; i < tdsValues.length; i++)
    {
      CompositeDataSupport m = (CompositeDataSupport) tdsValues[i];
      String key = (String) m.get("key");
      String value = (String) m.get("value");

      if ("ModuleId".equals(key))
        return value;
    }
    return null;
  }

  /**
   * Starts from the shared attributes passed in, reads the family's identity from its key/value
   * rows, then adds ESS hosting details. The ESS hosting app is set first from the short name,
   * then replaced by the logical name when one can be found. Returns null when the rows carry no
   * recognised ModuleKey; initData reads that null as "skip this family".
   */
  private static FusionAppsAttributes getFusionAppsProductFamily(MBeanServerConnection conn, TabularData pfDataItem, FusionAppsAttributes sameAttributes, List<TargetInstance> pMWInstances) throws Exception {

    ObjectName topologyON = TopologyMBeanNameUtil.getTopologyMBeanObjectName(conn);

    FusionAppsAttributes fusionAppsAttributes = new FusionAppsAttributes(sameAttributes);
    TabularData dataArray = null;

    logMsg("ProductionFamily Info is :");
    printTabularData(pfDataItem);

    fusionAppsAttributes.setTopologyMBeanName(topologyON.toString());

    Object[] pfValues = pfDataItem.values().toArray();

    // Sentinel type. If it survives the loop, no known module key was seen.
    String noType ="FUSION_APPS_PF_NO_TYPE_FOUND" ;
    fusionAppsAttributes.setType(noType);

    for (int i = 0; i < pfValues.length; i++)
    {
      CompositeDataSupport m = (CompositeDataSupport) pfValues[i];
      String key = (String) m.get("key");
      String value = (String) m.get("value");
      // The key names are compared case-sensitively here, but "ModuleKey" below is matched
      // ignoring case.
      if ("ModuleId".equals(key))
        fusionAppsAttributes.setModuleId(value);
      if ("ModuleName".equals(key))
        fusionAppsAttributes.setName(value); // use short name as name
      if ("UserModuleName".equals(key))
        fusionAppsAttributes.setUserModuleName(value);

      String moduleKey = null;
      if ("ModuleKey".equalsIgnoreCase(key) && "fusion_apps_pillar_repl" != fusionAppsAttributes.getType())
      {
        moduleKey = value;
        // The raw module key is stored whether or not it maps to a type.
        fusionAppsAttributes.setPfModuleKey(moduleKey);
        // Each module key value maps to one type by exact match. For example, "HCM" gives
        // fusion_apps_pf_hcm, while "hcm" or an unlisted key leaves the sentinel, and the method
        // then returns null.
        if ("FIN".equals(moduleKey))
        {
          fusionAppsAttributes.setType("fusion_apps_pf_financials");
        }
        if ("CRM".equals(moduleKey))
        {
          fusionAppsAttributes.setType("fusion_apps_pf_crm");
        }
        if ("HCM".equals(moduleKey))
        {
          fusionAppsAttributes.setType("fusion_apps_pf_hcm");
        }
        if ("SCM".equals(moduleKey))
        {
          fusionAppsAttributes.setType("fusion_apps_pf_scm");
        }
        if ("PRC".equals(moduleKey))
        {
          fusionAppsAttributes.setType("fusion_apps_pf_procurement");
        }
        if ("PRJ".equals(moduleKey))
        {
          fusionAppsAttributes.setType("fusion_apps_pf_projects");
        }
        if ("FS".equals(moduleKey))
        {
          fusionAppsAttributes.setType("fusion_apps_pf_setup");
        }
        if ("COM".equals(moduleKey))
        {
          fusionAppsAttributes.setType("fusion_apps_pf_common");
        }
        if ("IC".equals(moduleKey))
        {
          fusionAppsAttributes.setType("fusion_apps_pf_ic");
        }
        if ("ATF".equals(moduleKey))
        {
          fusionAppsAttributes.setType("fusion_apps_pf_atf");
        }
        if ("GRC".equals(moduleKey))
        {
          fusionAppsAttributes.setType("fusion_apps_pf_grc");
        }
        if ("FSCM".equals(moduleKey))
        {
          fusionAppsAttributes.setType("fusion_apps_pf_fscm");
        }
        if ("HED".equals(moduleKey))
        {
          fusionAppsAttributes.setType("fusion_apps_pf_hed");
        }
      }
    }

    // A family with no recognised type is dropped before any further MBean calls are made.
    if (noType.equals(fusionAppsAttributes.getType()))
      return null;


    // Any failure of the ESS info call is treated as "no ESS data", and the family is returned
    // with only the fields read so far.
    try {
      dataArray = (TabularData) conn.invoke(topologyON, "getEssApplicationInfo", new Object[] { fusionAppsAttributes.getModuleId() }, new String[] { String.class.getName() });
    }catch( Exception e ) {
      _debug(e, sDebugSystemOut);
      dataArray = null;
    }   

    if( dataArray == null )
      return fusionAppsAttributes ;

    /** Read the ESS application info **/
    TabularData pfData = dataArray;
    pfValues = pfData.values().toArray();
    String lESSDeployAppName = null ;
    // If several rows are keyed "AppShortName", the last one seen wins for both the local name and
    // the attribute.
    for (int i = 0; i < pfValues.length; i++)
    {
      CompositeDataSupport m = (CompositeDataSupport) pfValues[i];
      String key = (String) m.get("key");
      String value = (String) m.get("value");
      if ("AppShortName".equals(key))
      {
        lESSDeployAppName = value ;
        fusionAppsAttributes.setESSHostingApp(value);
      }
    }
    // Yields a comma-separated server list, or null. toList turns null into null, and
    // getESSLogicalInfo then skips its server filter and considers ESS beans on all servers.
    String lESSServers = getESSServers(lESSDeployAppName, pMWInstances);
    fusionAppsAttributes.setESSWeblogicServerNames(lESSServers);

    List<String> lESSServersList = toList(lESSServers, ",");
    Map lMapLogicalInfo = getESSLogicalInfo(conn, lESSDeployAppName, lESSServersList);

    if (lMapLogicalInfo != null) 
    {
      // The logical-info map is keyed by deploy name. A missing entry leaves the short name set
      // above as the ESS hosting app.
      Map lNVPair = (Map)lMapLogicalInfo.get(lESSDeployAppName) ;

      if (lNVPair != null) 
      {
        Object lLogicalName = lNVPair.get("logicalName") ;
        logMsg("Logical Name = " + lLogicalName) ;
        if (lLogicalName != null) 
        {
          // Replaces the short name stored earlier with the logical name. For example, a short
          // name "A" becomes whatever logicalName the runtime bean reports for "A".
          fusionAppsAttributes.setESSHostingApp(String.valueOf(lLogicalName));      
        }
        else 
        {
          logMsg("Erro! Unable to set ESSHost - No logicalName found ") ;
        }
      }
      else 
      {
        logMsg("Erro! Unabel to set ESSHost - No NV Pair value found for " + lESSDeployAppName) ;
      }
    }

    return fusionAppsAttributes;
  }

  /**
   * Makes one getProductsInfo invoke for the family's module id. Each returned table becomes a
   * product: its ModuleId, its UserModuleName as the name, and its raw ModuleKey as the type. That
   * type is what later feeds the comma-joined product lists.
   */
  private static Set<FusionAppsAttributes> getFusionAppsProducts(MBeanServerConnection conn, FusionAppsAttributes productFamilyAttributes) throws Exception {

    ObjectName topologyON = TopologyMBeanNameUtil.getTopologyMBeanObjectName(conn);
    TabularData[] level1childData = (TabularData[]) conn.invoke(topologyON, "getProductsInfo", new Object[] { productFamilyAttributes.getModuleId() }, new String[] { String.class.getName() });

    logMsg("Level 1 Children are :");

    Set<String> level1ChildModuleIdSet = new HashSet<String>();
    Set<FusionAppsAttributes> productAttributesSet = new HashSet<FusionAppsAttributes>();
    for (TabularData productData : level1childData)
    {
      printTabularData(productData);
      String level1ModuleId = getModuleId(productData);
      level1ChildModuleIdSet.add(level1ModuleId);

      FusionAppsAttributes productAttributes = new FusionAppsAttributes();

      Object[] productValues = productData.values().toArray();

      for (int i = 0; i < productValues.length; i++)
      {
        CompositeDataSupport m = (CompositeDataSupport) productValues[i];
        String key = (String) m.get("key");
        String value = (String) m.get("value");
        if ("ModuleId".equals(key))
          productAttributes.setModuleId(value);
        if ("UserModuleName".equals(key))
          productAttributes.setName(value);
        if ("ModuleKey".equals(key))
          productAttributes.setType(value);
      }

      productAttributesSet.add(productAttributes);
    }

    return productAttributesSet;
  }

  /**
   * Reads every deployed J2EE app of the current product family in one invoke ("DEPLOYED" is
   * passed as the state). Each table is mapped to a fusion_apps_j2ee_app attributes object, with
   * the key strings matched exactly as written.
   */
  private static Set<FusionAppsAttributes> old_getFusionAppsJ2eeApps(MBeanServerConnection conn) throws Exception {
    ObjectName topologyON = TopologyMBeanNameUtil.getTopologyMBeanObjectName(conn);

    logMsg("start of getFusionAppsJ2eeApps for current productFamily.");

    TabularData[] level1childData = null;
    Set<FusionAppsAttributes> j2eeAppAttributesSet = new HashSet<FusionAppsAttributes>();

    level1childData = (TabularData[]) conn.invoke(topologyON, "getJ2EEAppsInfoForCurrentProductFamily", new Object[] { "DEPLOYED" }, new String[] { String.class.getName() });

    Set<String> level1ChildModuleIdSet = new HashSet<String>();
    for (TabularData j2eeAppData : level1childData)
    {
      printTabularData(j2eeAppData);
      String level1ModuleId = getModuleId(j2eeAppData);
      level1ChildModuleIdSet.add(level1ModuleId); 

      FusionAppsAttributes j2eeAppAttributes = new FusionAppsAttributes();
      j2eeAppAttributes.setType("fusion_apps_j2ee_app");

      Object[] j2eeAppValues = j2eeAppData.values().toArray();

      for (int i = 0; i < j2eeAppValues.length; i++)
      {
        CompositeDataSupport m = (CompositeDataSupport) j2eeAppValues[i];
        String key = (String) m.get("key");
        String value = (String) m.get("value");
        if ("ApplicationDeploymentCode".equals(key))
        {
          j2eeAppAttributes.setApplicationDeploymentCode(value);
        }
        if ("ApplicationServerName".equals(key))
        {
          j2eeAppAttributes.setApplicationServerName(value);
        }
        if ("ApplicationServerVersion".equals(key))
        {
          j2eeAppAttributes.setApplicationServerVersion(value);
        }
        if ("AppplicationDeploymentName".equals(key))
        {
          j2eeAppAttributes.setName(value); // use Name as name
        }
        if ("Description".equals(key))
        {
          j2eeAppAttributes.setDescription(value);
        }
        if ("UserApplDeploymentName".equals(key))
        {
          j2eeAppAttributes.setUserApplDeploymentName(value);
        }
      }
      j2eeAppAttributesSet.add(j2eeAppAttributes);
    }

    logMsg("end of getFusionAppsJ2eeApps for current productFamily");

    return j2eeAppAttributesSet;
  }

  /**
   * Asks the topology MBean for the deployed apps of all products in one call, passing the whole
   * String[] as a single argument typed by its array class name. Returns null for empty input or
   * for any invoke failure. initData reads that null as the signal to query products one by one.
   */
  public static TabularData getFusionAppsj2eeAppInfoByBulkApi(MBeanServerConnection conn, String[] productIdArray) throws Exception {
    if( productIdArray == null || productIdArray.length == 0 )
    {
      logMsg("productIdArray is null or zero size. returning.") ;
      return null;
    }
    ObjectName topologyON = TopologyMBeanNameUtil.getTopologyMBeanObjectName(conn);

    logMsg("start of getFusionAppsj2eeAppInfoByBulkApi");

    TabularData level1childData = null;
    try 
    {
      level1childData = (TabularData) conn.invoke(topologyON, "getDeployedAppsFromProductList", new Object[] { productIdArray }, new String[] {  productIdArray.getClass().getName() });
    }catch (Exception ex) {
      _debug(ex, sDebugSystemOut);
      String lStr = "" ;
      // Builds a space-separated id list just for the warning text. For example, ids p1 and p2
      // give "  p1  p2".
      for (int ii=0; ii<productIdArray.length; ii++) 
      {
        lStr += "  "+ productIdArray[ii] ;
      }
      logMsg("WARNING! Failed to get J2eeapp infor for products "  + lStr  + "  Reason=" + ex.getLocalizedMessage()) ;
      s_log.info("Warning!  Failed to get J2eeapp infor for products " + lStr + "  Reason=" + ex.getLocalizedMessage()  +". Now non bulk approach will be tried.", ex) ;      
      return null ;
    }

    return level1childData;
  }

  /**
   * The bulk result has one row per product: the key is the product module id and the value is a
   * TabularData[] of its apps. Returns that array for the first row whose key matches, or null if
   * the id is null or not present.
   */
  private static TabularData[] getFusionAppsj2eeAppInfoFromData(String productId, TabularData allData) throws Exception {
    if (productId == null)
      return null;

    Object[] j2eeAppValues = allData.values().toArray();
    for (int i = 0; i < j2eeAppValues.length; i++)
    {
      CompositeDataSupport m = (CompositeDataSupport) j2eeAppValues[i];
      String key = (String) m.get("key");
      TabularData[] value = (TabularData[]) m.get("value");

      if( productId.equals(key) )
        return value;
    }

    return null;

  }

  /**
   * Parses one product's apps out of the bulk result. When the product has no row, it returns an
   * empty set rather than null, so initData can iterate the result and attach it as children
   * unconditionally.
   */
  private static Set<FusionAppsAttributes> getFusionAppsJ2eeAppsFromData(TabularData allData, FusionAppsAttributes productAttributes) throws Exception {

    Set<FusionAppsAttributes> j2eeAppAttributesSet = new HashSet<FusionAppsAttributes>(); 
    TabularData[] level1childData = null;
    Set<String> level1ChildModuleIdSet = new HashSet<String>();

    level1childData = getFusionAppsj2eeAppInfoFromData(productAttributes.getModuleId(), allData);

    if (level1childData == null)
      return j2eeAppAttributesSet; 

    for (TabularData j2eeAppData : level1childData)
    {
      printTabularData(j2eeAppData);
      String level1ModuleId = getModuleId(j2eeAppData);
      level1ChildModuleIdSet.add(level1ModuleId); 

      FusionAppsAttributes j2eeAppAttributes = new FusionAppsAttributes();
      j2eeAppAttributes.setType("fusion_apps_j2ee_app");

      Object[] j2eeAppValues = j2eeAppData.values().toArray();

      for (int i = 0; i < j2eeAppValues.length; i++)
      {
        CompositeDataSupport m = (CompositeDataSupport) j2eeAppValues[i];
        String key = (String) m.get("key");
        String value = (String) m.get("value");
        // Only the Name, Type and AppShortName rows are used; any other keys in the app table are
        // ignored.
        if ("Name".equals(key))
        {
          j2eeAppAttributes.setName(value);
          logMsg("faApp name is : "+value+ ", product is "+productAttributes.getName());
        }
        if ("Type".equals(key))
          j2eeAppAttributes.setApplicationType(value);
        if ("AppShortName".equals(key))
          j2eeAppAttributes.setAppShortName(value);
      }

      j2eeAppAttributesSet.add(j2eeAppAttributes);
    }

    logMsg("end of j2eeApp for "+productAttributes.getName());

    return j2eeAppAttributesSet;
  }

  /**
   * Per-product fallback used when the bulk call failed. It makes one getAllEnterpriseAppsInfo
   * invoke with the module id and the state "Deployed", and parses rows exactly as
   * getFusionAppsJ2eeAppsFromData does. A null result gives an empty set; invoke exceptions
   * propagate to initData.
   */
  private static Set<FusionAppsAttributes> getFusionAppsJ2eeApps(MBeanServerConnection conn, FusionAppsAttributes productAttributes) throws Exception {

    ObjectName topologyON = TopologyMBeanNameUtil.getTopologyMBeanObjectName(conn);

    logMsg("start of j2eeApp for "+productAttributes.getName());

    TabularData[] level1childData = null;
    Set<FusionAppsAttributes> j2eeAppAttributesSet = new HashSet<FusionAppsAttributes>();

    level1childData = (TabularData[]) conn.invoke(topologyON, "getAllEnterpriseAppsInfo", new Object[] { productAttributes.getModuleId(), "Deployed" }, new String[] { String.class.getName(), String.class.getName() });

    Set<String> level1ChildModuleIdSet = new HashSet<String>();
    if (level1childData != null)
      for (TabularData j2eeAppData : level1childData)
      {
        printTabularData(j2eeAppData);
        String level1ModuleId = getModuleId(j2eeAppData);
        level1ChildModuleIdSet.add(level1ModuleId); 

        FusionAppsAttributes j2eeAppAttributes = new FusionAppsAttributes();
        j2eeAppAttributes.setType("fusion_apps_j2ee_app");

        Object[] j2eeAppValues = j2eeAppData.values().toArray();

        for (int i = 0; i < j2eeAppValues.length; i++)
        {
          CompositeDataSupport m = (CompositeDataSupport) j2eeAppValues[i];
          String key = (String) m.get("key");
          String value = (String) m.get("value");
          if ("Name".equals(key))
          {
            j2eeAppAttributes.setName(value);
            logMsg("faApp name is : "+value+ ", product is "+productAttributes.getName());
          }
          if ("Type".equals(key))
            j2eeAppAttributes.setApplicationType(value);
          if ("AppShortName".equals(key))
            j2eeAppAttributes.setAppShortName(value);
        }

        j2eeAppAttributesSet.add(j2eeAppAttributes);
      }

    logMsg("end of j2eeApp for "+productAttributes.getName());

    return j2eeAppAttributesSet;
  }

  /**
   * Lists the family's immediate children in state "INSTALLED". Each table becomes an attributes
   * object with its ModuleId, its ModuleName as the name and its ModuleType as the type.
   */
  private static Set<FusionAppsAttributes> old_getFusionAppsDomainApps(MBeanServerConnection conn, FusionAppsAttributes productFamilyAttributes) throws Exception {

    ObjectName topologyON = TopologyMBeanNameUtil.getTopologyMBeanObjectName(conn);
    TabularData[] level1childData = (TabularData[]) conn.invoke(topologyON, "getImmediateChildInfo", new Object[] { productFamilyAttributes.getModuleId(), "INSTALLED" }, new String[] { String.class.getName(), String.class.getName() });

    logMsg("Level 1 Children are :");

    Set<String> level1ChildModuleIdSet = new HashSet<String>();
    Set<FusionAppsAttributes> domainAppAttributesSet = new HashSet<FusionAppsAttributes>();
    for (TabularData domainAppData : level1childData)
    {
      printTabularData(domainAppData);
      String level1ModuleId = getModuleId(domainAppData);
      level1ChildModuleIdSet.add(level1ModuleId);

      FusionAppsAttributes domainAppAttributes = new FusionAppsAttributes();

      Object[] domainAppValues = domainAppData.values().toArray();

      for (int i = 0; i < domainAppValues.length; i++)
      {
        CompositeDataSupport m = (CompositeDataSupport) domainAppValues[i];
        String key = (String) m.get("key");
        String value = (String) m.get("value");
        if ("ModuleId".equals(key))
          domainAppAttributes.setModuleId(value);
        if ("ModuleName".equals(key))
          domainAppAttributes.setName(value); // use short name as name
        if ("ModuleType".equals(key))
          domainAppAttributes.setType(value);
      }

      domainAppAttributesSet.add(domainAppAttributes);
    }

    return domainAppAttributesSet;
  }

  /**
   * Entry point. It gathers attributes common to every family, then builds one initialised factory
   * per product-family table returned by the CurrentProductFamilyInfo attribute. Failures on the
   * endpoint and pillar DB lookups are swallowed, but a failure reading CurrentProductFamilyInfo
   * propagates to the caller.
   */
  static Set<FusionAppsDataFactory> getFusionAppsDataFactories(MBeanServerConnection conn, List<TargetInstance> pMWInstances, String domainName) throws Exception {

    ObjectName topologyON = TopologyMBeanNameUtil.getTopologyMBeanObjectName(conn);

    Boolean isProductDomain = true;
    FusionAppsAttributes fusionAppsAttributes = new FusionAppsAttributes();
    // The module used to look up the metric endpoint depends on the domain name. Any name
    // containing "FADomain", such as "MyFADomain", uses ORA_FSCM_SERVICE instead of the default.
    String moduleName = "finFunAppsStatsProvider";
    if (domainName.contains("FADomain"))
      moduleName = "ORA_FSCM_SERVICE";

    logMsg("the domain name is" + domainName);
    logMsg("the module name is" + moduleName);

    if (isProductDomain)
    {
      logMsg("this is Product domain"); 
      fusionAppsAttributes.setType("fusion_apps_pf_financials");

      /**
       * Find the metric web service end point
       */

      TabularData[] dataArray = null;

      try {
        dataArray = (TabularData[]) conn.invoke(topologyON, "getEndPointInfoFromModule", new Object[] { moduleName }, new String[] { String.class.getName() });
      } 
      catch (Exception e)
      {
        logMsg("Failed! getEndPointInfoFromModule moduleName="+moduleName +" Exception = "+ e.getMessage()) ;
        _debug(e, sDebugSystemOut);
        dataArray = null ;
      }


      // Only the first endpoint table is read, even when several are returned.
      if (dataArray != null && dataArray.length > 0) {

        TabularData pfData = dataArray[0];

        Object[] pfValues = pfData.values().toArray();
        // Default service name, used for the deployed app name unless a non-empty ServiceName row
        // overrides it.
        String metricWebServiceAppendix = "AppsStatsProviderService" ;

        for (int i = 0; i < pfValues.length; i++)
        {
          CompositeDataSupport m = (CompositeDataSupport) pfValues[i];
          String key = (String) m.get("key");
          String value = (String) m.get("value");
          logMsg("key = " + key + ", value = " + value);
          if ("InternalEndPoint".equals(key))
            fusionAppsAttributes.setMetricWebServiceURL(value);
          if ("Protocol".equals(key))
            fusionAppsAttributes.setProtocol4MetricWebService(value);
          if ("Host".equals(key))
            fusionAppsAttributes.setHost4MetricWebService(value);
          if ("Port".equals(key))
            fusionAppsAttributes.setPort4MetricWebService(value);
          if ("ContextRoot".equals(key))
          {
            // Normalises the context root to start with a slash. For example, "stats" becomes
            // "/stats", and "/stats" is kept as it is.
            String contextRoot = value.startsWith("/") ? value : "/" + value;
            fusionAppsAttributes.setContextRoot4MetricWebService(contextRoot);
          }
          if ("ServiceName".equals(key) && value != null && value.length() > 0)
          {
            metricWebServiceAppendix = value ;
          }

        }
        fusionAppsAttributes.setDeployedAppName4MetricWebService(metricWebServiceAppendix);
      }
      else {
        logMsg("Dataarray for getEndPointInfoFromModule is null.") ;
      }
    }
    else
    {
      logMsg("this is Pillar Replication domain");
      fusionAppsAttributes.setType("fusion_apps_pillar_repl");
    }

    /**
     * Find Pillar DB URL
     */

    TabularData pfData = null;
    Object[] pfValues = null ;

    TabularData[] dataArray = null;

    // A missing or unreadable PillarDBInfo attribute is silently treated as "no pillar DB URL".
    try {
      dataArray = (TabularData[]) conn.getAttribute(topologyON,"PillarDBInfo");  
    }
    catch (Exception e)
    {
      dataArray =null ;
    }

    if (dataArray != null && dataArray.length > 0) 
    {
      pfData = dataArray[0];
      pfValues = pfData.values().toArray();

      for (int i = 0; i < pfValues.length; i++)
      {
        CompositeDataSupport m = (CompositeDataSupport) pfValues[i];
        String key = (String) m.get("key");
        String value = (String) m.get("value");
        if ("ConnectionURL".equals(key))
          fusionAppsAttributes.setPillarDbUrl(value);
      }
    }


    logMsg("ProductionFamily Info is :");
    Object returnObj = conn.getAttribute(topologyON, "CurrentProductFamilyInfo");
    Set<FusionAppsDataFactory> factories = new HashSet<FusionAppsDataFactory>();
    // The attribute can come back as one table or as an array of tables. Either way, every family
    // is seeded with the same fusionAppsAttributes instance built above.
    if (returnObj instanceof TabularData)
    {
      FusionAppsDataFactory factory = new FusionAppsDataFactory();
      /** Get Product Family Data from MBean **/
      factory.initData(conn, (TabularData) returnObj, fusionAppsAttributes, pMWInstances);
      // The factory is added even when initData left its family null. Callers must check
      // getFusionAppsProductFamily for null. FusionAppsDataFactory does not override equals or
      // hashCode, so each factory stays a separate set member.
      factories.add(factory);
    }else{
      TabularData[] pfDataArray = (TabularData[])returnObj;
      for (TabularData pfDataItem : pfDataArray)
      {
        FusionAppsDataFactory factory = new FusionAppsDataFactory();

        /** Get Product Family Data from MBean **/
        factory.initData(conn, pfDataItem, fusionAppsAttributes, pMWInstances);
        factories.add(factory);
      }
    }  
    return factories;
  }

  /**
   * Must run before any getter returns data. It builds the family, attaches products, collects the
   * products' J2EE apps, derives the domain apps, and then records which products each domain app
   * belongs to. Each step relies on the sets filled by the one before it.
   */
  public void initData(MBeanServerConnection conn, TabularData pfDataItem, FusionAppsAttributes sameAttributes, List<TargetInstance> pMWInstances) throws Exception 
  {
    m_productFamily = getFusionAppsProductFamily(conn, pfDataItem, sameAttributes, pMWInstances);

    // Unrecognised family: all other fields stay null.
    if (m_productFamily == null)
      return;

    // A pillar replication family has no product tree, so m_products, m_j2eeApps and m_domainApps
    // remain null.
    if ("fusion_apps_pillar_repl".compareTo(m_productFamily.getType()) == 0)
      return;

    m_products = getFusionAppsProducts(conn, m_productFamily);
    m_productFamily.setChildren(m_products);

    StringBuffer productsBuffer4ProductFamily = new StringBuffer("");
    m_j2eeApps  = new HashSet<FusionAppsAttributes>();

    HashMap<String, FusionAppsAttributes> j2eeHashMap = new HashMap<String, FusionAppsAttributes>();

    // The ids are collected in m_products iteration order for the bulk call. The loop below
    // iterates the same set again and looks each product up by id, so the order itself does not
    // matter.
    String[] productIdArray = new String[m_products.size()];
    int i=0;
    for (FusionAppsAttributes productAttributes : m_products)
    {
      productIdArray[i] = productAttributes.getModuleId() ;
      i++ ;
    }
    TabularData allData = getFusionAppsj2eeAppInfoByBulkApi(conn, productIdArray);

    for (FusionAppsAttributes productAttributes : m_products)
    {

      Set<FusionAppsAttributes> j2eeAppsAttributes = null ;
      // A null bulk result covers both an empty product set and a failed bulk call. In both cases
      // each product is queried individually.
      if (allData == null)
      {
        j2eeAppsAttributes = getFusionAppsJ2eeApps(conn, productAttributes);
      }
      else 
      { 
        j2eeAppsAttributes = getFusionAppsJ2eeAppsFromData(allData, productAttributes);
      }
      productAttributes.setChildren(j2eeAppsAttributes);

      // The family's product list is built from the product types, which are the raw ModuleKey
      // values. For example, products with keys HCM and FIN give "HCM,FIN" in set order.
      productsBuffer4ProductFamily.append(productAttributes.getType());
      productsBuffer4ProductFamily.append(",");

      for
        (FusionAppsAttributes j2eeAppsAtribute : j2eeAppsAttributes)
      {
        // Keyed by app name, so an app that appears under two products is kept once, as the last
        // object put. A null name is a legal HashMap key and keeps at most one app.
        j2eeHashMap.put(j2eeAppsAtribute.getName(), j2eeAppsAtribute);
      }  
    }
    Set<String> keySet = j2eeHashMap.keySet();      
    for (String key: keySet)
    {
      FusionAppsAttributes fusionAppsAttributes = j2eeHashMap.get(key);
      m_j2eeApps.add(fusionAppsAttributes);
    }

    // Removes the trailing comma. For example, "HCM,FIN," becomes "HCM,FIN"; an empty buffer stays
    // empty.
    if (productsBuffer4ProductFamily.length() > 1)
      productsBuffer4ProductFamily.delete(productsBuffer4ProductFamily.length() - 1, productsBuffer4ProductFamily.length());
    m_productFamily.setProducts(productsBuffer4ProductFamily.toString());

    /**
     * now find out all domain app and the relationship between domain app and product & j2eeApp
     */
    // domain app is a group of j2eeApp. it has same name as j2eeApp
    m_domainApps = new HashSet<FusionAppsAttributes>();
    // Groups J2EE apps into cluster-level domain apps by exact name. A null name never matches an
    // existing group, so it always starts a new domain app.
    for (FusionAppsAttributes j2eeAppAttributes : m_j2eeApps)
    {
      String name = j2eeAppAttributes.getName();
      FusionAppsAttributes existingDomainApp = null;
      if (m_domainApps.size() > 0)
      {
        for (FusionAppsAttributes domainApp : m_domainApps)
        {
          if (name != null && name.equals(domainApp.getName()))
          {
            existingDomainApp = domainApp;
            break;
          }
        }
      }

      if (existingDomainApp == null)
      {
        // A new domain app copies the name, application type, version and short name of its first
        // J2EE app, and is typed fusion_apps_cluster_app.
        FusionAppsAttributes domainAppAttribute = new FusionAppsAttributes();
        domainAppAttribute.setName(j2eeAppAttributes.getName());
        domainAppAttribute.setApplicationType(j2eeAppAttributes.getApplicationType());
        domainAppAttribute.setType("fusion_apps_cluster_app");
        domainAppAttribute.setVersion(j2eeAppAttributes.getVersion());
        //set domainattribute's AppShortName
        domainAppAttribute.setAppShortName(j2eeAppAttributes.getAppShortName());
        Set<FusionAppsAttributes> children = new HashSet<FusionAppsAttributes>();
        children.add(j2eeAppAttributes);
        domainAppAttribute.setChildren(children);
        m_domainApps.add(domainAppAttribute);
      }
      else
      {
        existingDomainApp.getChildren().add(j2eeAppAttributes);
      }
    }

    // For each domain app, collects every product that lists one of its J2EE apps by name. It
    // stores those products' types both as a comma-joined string and as a set. For example,
    // children found under products typed HCM and FIN give "HCM,FIN" (in set order) and {HCM,
    // FIN}.
    for (FusionAppsAttributes domainAttributes : m_domainApps)
    {
      Set<FusionAppsAttributes> allProductAttributesSet = new HashSet<FusionAppsAttributes>();
      for (FusionAppsAttributes j2eeAttributes : domainAttributes.getChildren())
      {

        Set<FusionAppsAttributes> productAttributesSet = getProduct4J2eeApp(j2eeAttributes, m_products);
        allProductAttributesSet.addAll(productAttributesSet);
      }  
      StringBuffer productsBuffer = new StringBuffer("");
      Set<String> productSet = new HashSet<String>();
      for (FusionAppsAttributes productAttributes : allProductAttributesSet)
      {
        productsBuffer.append(productAttributes.getType());
        productsBuffer.append(",");
        productSet.add(productAttributes.getType());
      }
      if (productsBuffer.length() > 1)
        productsBuffer.delete(productsBuffer.length() - 1, productsBuffer.length());

      domainAttributes.setProducts(productsBuffer.toString());
      domainAttributes.setProductSet(productSet);

    }



    // Diagnostic dump only; it writes family → product → app and family → domain app → app
    // listings to the log and changes no state.
    logMsg("print family/product/j2eeApp info: ");

    logMsg("" + m_productFamily.getName());
    for (FusionAppsAttributes productAttributes : m_products)
    {
      if ("fusion_apps_cluster_app".equals(productAttributes.getType()))
        continue;

      logMsg("  " + productAttributes.getName());
      logMsg2("    ");
      for (FusionAppsAttributes j2eeAppAttributes : productAttributes.getChildren())
      {
        logMsg2(j2eeAppAttributes.getName() + ", ");
      }
      logMsg2("\n");
    }

    logMsg("print family/domainApp/j2eeApp info: ");

    logMsg("" + m_productFamily.getName());
    for (FusionAppsAttributes domainAppAttributes : m_domainApps)
    {
      if ("fusion_apps_cluster_app".equals(domainAppAttributes.getType()))
      {
        logMsg("  " + domainAppAttributes.getName());
        logMsg2("    ");
        for (FusionAppsAttributes j2eeAppAttributes : domainAppAttributes.getChildren())
        {
          logMsg2(j2eeAppAttributes.getName() + ", ");
        }
        logMsg2("\n");
      }
    }

  }

  /**
   * Returns every product in the given set that has a child J2EE app with the same name as the
   * given app. The result is an empty set when none match.
   */
  private Set<FusionAppsAttributes> getProduct4J2eeApp(FusionAppsAttributes j2eeAttributes, Set<FusionAppsAttributes> products) {
    Set<FusionAppsAttributes> products4J2eeApp = new HashSet<FusionAppsAttributes>();
    for (FusionAppsAttributes product : products)
    {
      for (FusionAppsAttributes j2eeChild : product.getChildren())
      {
        // A null name on the given app matches only children whose name is also null.
        if (j2eeAttributes.getName() == null ? j2eeChild.getName() == null : j2eeAttributes.getName().equals(j2eeChild.getName()))
          products4J2eeApp.add(product);
      }    
    }
    return products4J2eeApp;
  }

  /**
   * Null until initData runs, and null after it if the family table had no recognised ModuleKey.
   */
  public FusionAppsAttributes getFusionAppsProductFamily() {
    return m_productFamily;
  }

  public Set<FusionAppsAttributes> getFusionAppsDomainApps() {
    return m_domainApps ;
  }

  public Set<FusionAppsAttributes> getFusionAppsProducts() {
    return m_products;
  }

  /**
   * Looks through the family's children, which initData sets to the product set, for an entry
   * whose name equals the given name, and returns that entry's children. Returns null for a null
   * argument, a null name or no match. It needs initData to have produced a non-null family.
   */
  public Set<FusionAppsAttributes> getFusionAppsJ2eeApps(FusionAppsAttributes domainAppAttributes) {
    if (domainAppAttributes == null || domainAppAttributes.getName() == null)
      return null;

    for (FusionAppsAttributes domainAppAttributesItem : m_productFamily.getChildren())
    {
      if (domainAppAttributes.getName().equals(domainAppAttributesItem.getName()))
        return domainAppAttributesItem.getChildren();
    }

    return null;
  }

  /**
   * Find ESS Details for given Deployement App Name
   * 
   * @param pCon              - MBeanServer Connection 
   * @param pESSDeployAppName - ESS Deployed App Name
   * @param pServersList      - Server Names in the WebLogic Domain for ESS DEployed App
   *
   * @return map from the ESS deployed app name to its name/value pairs, or null on failure
   */
  private static Map<String,Map> getESSLogicalInfo(MBeanServerConnection pCon, String pESSDeployAppName, List<String> pServersList ) 
  {

    // Null signals a failure anywhere in the lookup. An empty map means the lookup ran but no bean
    // reported the requested deploy name.
    Map<String, Map> retu = null  ; //No Logical Info available
    try
    {
      // Pattern query; the trailing wildcard matches scheduler runtime beans with any further key
      // properties, such as Location.
      ObjectName lONESSApp = new ObjectName("ESSAPP:Name=RuntimeService,type=Scheduler,Application=ESSAPP,*") ;
      Set<ObjectName> nameSet = pCon.queryNames(lONESSApp, null);

      ObjectName[] lObjectArray = nameSet.toArray(new ObjectName[0]);
      retu =  new HashMap<String, Map>() ;

      // The server filter applies only to a non-empty list; a null or empty list lets beans on
      // every location through.
      boolean lCheckServer = false ;
      if (pServersList != null  && pServersList.size() > 0) 
      {
        lCheckServer=true ;
      }

      for (int i = 0; lObjectArray != null && i < lObjectArray.length; i++)
      {
        String lAttribAppInfo = "ApplicationsInfo" ;

        ObjectName lObjectName = lObjectArray[i];
        if (lObjectName != null) 
        {
          /** Check only if the Location is inside the given server names **/
          if (lCheckServer)
          {
            // A bean is kept only when its Location key property exactly matches one of the
            // trimmed server names.
            String lServerLocation = lObjectName.getKeyProperty("Location") ;
            if ( !pServersList.contains(lServerLocation)) {
              logMsg("Skipping! mBean " + lObjectName.toString() + " No ESSApp is running on Location="+lServerLocation) ;
              continue ;
            }
          }
          String[] attrs =          { lAttribAppInfo };
          CompositeData[] pfValues = null ;
          Object lESSAppDeployName =null ;
          try 
          {
            // A bean whose ApplicationsInfo attribute cannot be read is skipped, and the remaining
            // beans are still checked.
            pfValues = (CompositeData[]) pCon.getAttribute(lObjectName, lAttribAppInfo);
          }
          catch( Throwable th) 
          {
            _debug(th, sDebugSystemOut);
            logMsg("FATAL! Error! Unable to access attribute ApplicationsInfo from mBean "+ lObjectName.toString() + " exception message="+th.getLocalizedMessage()) ; 
            continue ;
          }
          for (int jj = 0; jj < pfValues.length; jj++)
          {
            CompositeDataSupport m = (CompositeDataSupport) pfValues[jj];
            CompositeType lComType= m.getCompositeType() ; 
            Set<String> lkeys = lComType.keySet() ;
            m.values() ;
            Map<String, Object> lNVPair =new HashMap<String, Object>() ; 
            // Copies every non-null item of the entry into the name/value map, including
            // logicalName, which the caller reads.
            for (String lkey : lkeys) 
            {
              Object lValue = m.get(lkey) ;
              if (lValue == null)
              {
                continue ;
              }
              if ("deployName".equals(lkey)) 
              {
                if (pESSDeployAppName.equals(lValue.toString())) 
                {
                  lESSAppDeployName = lValue ;
                }
              }
              logMsg(lkey + "   "+lValue);
              lNVPair.put(lkey, lValue);
            }

            // Once an entry for the requested deploy name is found, that bean's remaining entries
            // are skipped. A later bean reporting the same deploy name replaces the stored map, so
            // the last matching bean wins.
            if (lESSAppDeployName != null)
            {
              retu.put(String.valueOf(lESSAppDeployName), lNVPair) ;
              break ;
            }
          }
        }
      }      
    }
    catch( Throwable th)
    {
      _debug(th, sDebugSystemOut);
      retu = null  ; //No Logical Info available
      logMsg("WARNING! Erro! Unable to Execute  getESSLogicalInfo exception message="+th.getLocalizedMessage()) ; 
      s_log.debug(th.getLocalizedMessage(), th);
    }
    return retu ;

  }

  /**
   *
   * @param pESSDeployAppName        - ESS Deployment Name
   * @param pMWInstances             - List of Weblogic Domain Members
   * @return comma separated server names the ESS app is deployed on, or null
   */

  private static String getESSServers(String pESSDeployAppName, List<TargetInstance> pMWInstances) throws Exception
  {
    // Null means no matching deployment. It is also returned straight away when the deploy name or
    // the instance list is null or empty.
    String retu = null ;

    if( pESSDeployAppName == null || pMWInstances == null || pMWInstances.size()==0 )
    {
      return retu;
    }

    /** Check whether the given ESSDeployAppName has been deployed on the domain members **/
    for (TargetInstance lInst: pMWInstances)
    {
      // The object name comes from appObjectName, or from ObjectName when that is absent.
      // Instances with neither property are skipped. A malformed name throws out of the method.
      String lObjectName = lInst.getProperty("appObjectName");

      if (lObjectName == null) 
      {
        lObjectName = lInst.getProperty("ObjectName");
        if (lObjectName == null) 
        {
          continue;
        }
      }

      ObjectName lON = new ObjectName(lObjectName);
      String lDomaiNname =lON.getDomain();
      String lType =lON.getKeyProperty("Type");

      // Only instances whose object name has domain "com.bea" and a Type key of "AppDeployment"
      // are considered.
      if ("AppDeployment".equals(lType)  &&  "com.bea".equals(lDomaiNname))
      { // WebLogic AppDEployment

        String lAppName = lInst.getProperty("appName");
        String lPVAppType = lInst.getProperty("AppType");

        // The app type must be "ear", compared ignoring case, and the app name must start with the
        // deploy name.
        if (lAppName == null   ||  !lAppName.startsWith(pESSDeployAppName) || lPVAppType == null || ! "ear".equalsIgnoreCase(lPVAppType))
        {
          continue ;
        }
        String lAppNameBr =  pESSDeployAppName + "("  ;
        // Narrows the prefix test to an exact name or a name followed by "(". For example, for
        // deploy name "Ess", the names "Ess" and "Ess(v2)" pass, but "EssX" is skipped.
        if (!pESSDeployAppName.equals(lAppName) && !lAppName.startsWith(lAppNameBr))
        {
          continue ;
        }

        String lServerName = lInst.getProperty("ServerNames");
        // Server names from every matching deployment are trimmed and joined with commas. For
        // example, "s1" and " s2 " give "s1,s2".
        if ( lServerName != null && ! lServerName.isEmpty()) 
        {
          lServerName = lServerName.trim();
          if (retu == null) 
          {              
            retu = lServerName ;
          }
          else 
          {
            retu = retu + "," + lServerName;
          }
        }
      } // WebLogic AppDEployment
    }
    return retu;
  }

  /**
   * Splits on any character of pDel and trims each token. Consecutive delimiters produce no empty
   * tokens, so "a, b,,c" gives [a, b, c]; null input gives null.
   */
  private static List<String> toList(String pString, String pDel)
  {
    List<String> retu = null ;
    if (pString == null)
    {
      return retu ;
    }
    retu = new ArrayList<String>() ;
    StringTokenizer lST = new StringTokenizer(pString, pDel) ;
    while (lST.hasMoreTokens())
    {
      String lServer = lST.nextToken() ;
      retu.add(lServer.trim()) ;
    }
    return retu ;
  }

  /**
   * Static, so the setting affects all factories and all later log calls.
   */
  public static void setSDebugSystemOut(boolean pDebugSystemOut)
  {
    sDebugSystemOut = pDebugSystemOut ;
  }

  /**
   * Asks the topology manager for the provisioned offerings and maps each one to its domain
   * through the fixed table. Offerings not in the table are dropped, and duplicate domains are
   * kept once in first-seen order. For example, PER_CORE, PER_WKF_DEV and ZBS_SALES give the list
   * [HCMDomain, CRMDomain], which is then joined with a comma.
   */
  static String getMainDomains(MBeanServerConnection pConn) throws Exception
  {
    String lMthd = "isMainDomain" ;
    String retu = null ;
    List<String> lList = new ArrayList<String>() ;
    try 
    {
      ObjectName lTopologyMngrON = TopologyMBeanNameUtil.getTopologyManagerMBeanObjectName(pConn);
      String[] lOfferings = (String[]) pConn.invoke(lTopologyMngrON, "obtainDeployedProvisionConfigs", null, null) ;
      if (lOfferings == null || lOfferings.length == 0)
      {
        // No offerings means null, not an empty string.
        return retu ;
      }
      Map<String, String> lOfferingToDomainInfo = getOfferingToDomainInfo() ;
      for (String lThisOffering : lOfferings)
      {
        String lOfferingDomain = lOfferingToDomainInfo.get(lThisOffering) ;
        if (!JUtil.isNullOrEmpty(lOfferingDomain) && !lList.contains(lOfferingDomain))
        {
          lList.add(lOfferingDomain) ;
        }
      }
    }
    catch(Throwable th)
    {
      log(lMthd, "Failed!", th);
    }
    if (!JUtil.isNullOrEmpty(lList))
    {
      retu = JUtil.toString(lList, ",") ;
    }
    return retu ;
  }

  /**
   * Reads the CurrentDomain attribute of the topology MBean. On any failure it falls back to the
   * display name of the given domain instance, which must then be non-null.
   */
  static String getCurrentDomainInfo(MBeanServerConnection pConn, TargetInstance pDomainInst)
  {
    String lMthd = "getCurrentDomainInfo" ;
    String retu = null ;
    try 
    {
      ObjectName lTopologyON = TopologyMBeanNameUtil.getTopologyMBeanObjectName(pConn);
      retu = (String)pConn.getAttribute(lTopologyON, "CurrentDomain") ;
    }catch(Throwable th)
    {
      log(lMthd, "Failed!", th);
      retu = pDomainInst.getDisplayName() ;
    }

    return retu ;
  }

  /**
   * Maps offerings to the domain they belong to.
   * @return offering to domain name map
   */
  private static Map<String, String> getOfferingToDomainInfo() {
    // A fresh map is built on every call, with several offerings sharing one domain; for example,
    // PER_WKF_DEPL, PER_WKF_DEV and PER_CORE all map to HCMDomain.
    Map<String, String> mainDomains = new HashMap<String, String>();

    mainDomains.put("PER_WKF_DEPL", "HCMDomain");
    mainDomains.put("PER_WKF_DEV", "HCMDomain");
    mainDomains.put("PIM_PROD_MNG", "SCMDomain");
    mainDomains.put("PJF_PROJ_MNG", "ProjectsDomain");
    mainDomains.put("PO_PROCUREMENT", "ProcurementDomain");
    mainDomains.put("XLE_FINANCIALS_JUR", "FinancialDomain");
    mainDomains.put("XLE_FIN_CONTROL_JUR", "FinancialDomain");
    mainDomains.put("ZBS_SALES", "CRMDomain");
    mainDomains.put("ZCH_CDM", "CRMDomain");
    mainDomains.put("CMP_OIC_BU", "ICDomain");
    mainDomains.put("DOO_ORCHESTRATION", "SCMDomain");
    mainDomains.put("INV_LOGISTICS", "SCMDomain");
    mainDomains.put("MKT_MARKETING", "CRMDomain");
    mainDomains.put("OKC_CONTRACTS", "CRMDomain");
    mainDomains.put("PER_CORE", "HCMDomain");
    return mainDomains;
  }
}
