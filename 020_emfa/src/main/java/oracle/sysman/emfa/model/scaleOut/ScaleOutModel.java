/*
 * Builds the view-scoped data behind a cluster scale-out page: for the selected product code (or
 * "Family" for every application cluster) it finds the WebLogic clusters, their servers and Fusion
 * app, and two infrastructure clusters (ESS and SOA) found through the farm. Lookups go through
 * ScaleOutClusterModel.getMemberInstances with a member cache kept on the bean, through
 * TargetManager associations, and through SQL queries on repository views for heap and session
 * metrics. getClusters decides from the request parameter whether to rebuild, and
 * initializeClusterData fills m_clusters, m_infraClusters, m_dpList and the two header texts
 * together. The text getters call getClusters first, so they always see data built for the current
 * product.
 */
package oracle.sysman.emfa.model.scaleOut;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.faces.context.FacesContext;
import javax.management.MBeanServerConnection;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.sec.targetauth.emas.EMASConnectionFactory;
import oracle.sysman.emSDK.sec.targetauth.emas.EMASConnectionHandler;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.util.TargetTypes;

public class ScaleOutModel extends EMASObject
{
  private static final Logger s_log = Logger.getLogger(ScaleOutModel.class.getName());

  /**
   * The managed bean name.
   *
   */
  public static final String BEAN_NAME = "viewScope.emfa_model_scaleOut_ScaleOutModel";

  private String m_name;
  
  private String m_selectedComponentText;
  private String m_clusterText;

  /**
   * Product code the data was last built for; "Family" means every application cluster of the
   * product family, and this is also the default before any request names a product.
   */
  private String m_scaleOutProduct = "Family";
  //the selected cluster list
  private List<ClusterInfo> m_clusters;
  
  private List<ClusterInfo> m_infraClusters;
  private List<DeploymentProcedureInfo> m_dpList;
  
  private List<ServerInfo> m_serversInfo4Dialog;
  private ClusterInfo m_clusterInfo4Dialog;
  
  /**
   * Resolved once when the bean is constructed, using the locale EMASObject reports at that
   * moment; later locale changes do not reload it.
   */
  private ResourceBundle m_bundle = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.EMFAMsg", this.getLocale());

  public MBeanServerConnection conn = null;
  
  /**
   * Keeps only members of type weblogic_j2eeserver from the cluster's member list, so non-server
   * members such as deployed applications are dropped. A null cluster gives an empty set rather
   * than null, so callers can pass the result straight to getMaxHeapSize4Servers.
   */
  public static Set<TargetInstance> getServers4Cluster(Connection conn, TargetInstance instanceCluster) 
      throws TargetException, MalformedObjectNameException
  {
    Set<TargetInstance>servers = new HashSet<TargetInstance>();
    if (instanceCluster == null)
      return servers;
    
    
    Collection<TargetInstance> memberInstances = ScaleOutClusterModel.getMemberInstances(conn, 
      instanceCluster.getName(), instanceCluster.getType(), getMemberCache());
    for (TargetInstance member : memberInstances)
    {
      if ("weblogic_j2eeserver".equals(member.getType())) {
        servers.add(member);
      }
    }
    return servers;
  }
  
  /**
   * Deduplicates by target name, not by the set's own equality, so two distinct TargetInstance
   * objects for the same target are added once. A null instance is ignored; an instance whose name
   * is null never matches an existing entry and is always added.
   */
  private static void addInstanceNoDuplicate(Set<TargetInstance> clusters, TargetInstance instance)
  {
    if (instance == null) {
      return;
    }

    boolean found = false;

    for (TargetInstance inst : clusters)
    {
      if ((inst != null) && (inst.getName() != null) && (inst.getName().equals(instance.getName())))
      {
        found = true;

        break;
      }

    }

    if (!found)
    {
      clusters.add(instance);
    }
  }

  /**
   * get selected instance from the input productCode
   * @param productCode
   * @return selected Instance from the input productCode, 
   * if the input productCode is null or Family, then return null;
   * otherwise the product member with that short name, or the fusion app member
   * whose "app_" + display name matches, or null if none matches
   * @throws Exception 
   */

  private TargetInstance getSelectedInstanceFromProductCode(String productCode) throws Exception
  {
    // Both null and "Family" mean no single component is selected, so the caller shows an empty
    // component name.
    if ((productCode == null) || ("Family".equals(productCode))) {
      return null;
    }
    
    Collection<TargetInstance> pfMembers = ScaleOutClusterModel.getMemberInstances(getConnection(), 
      getTargetName(), getTargetType(), getMemberCache());
    
    TargetInstance productInstance = null;
    // First pass matches the product member whose PRODUCT_SHORT_NAME property equals the code
    // exactly; the first match wins.
    for (TargetInstance instance : pfMembers)
    {
      if (productCode.equals(instance.getProperty("PRODUCT_SHORT_NAME")))
      {
        productInstance = instance;

        break;
      }

    }

    // Second pass handles codes of the form "app_" plus an application's display name, e.g.
    // "app_Ledger" matches a fusion_apps_cluster_app whose display name is "Ledger".
    if (productInstance == null)
    {
      String pfTargetName = getTargetName();
      String pfTargetType = getTargetType();
      for (TargetInstance appInstance : pfMembers)
      {
        if (!"fusion_apps_cluster_app".equals(appInstance.getType())) {
          continue;
        }
        String app = appInstance.getDisplayName();
        if (("app_" + app).equals(productCode)) {
          return appInstance;
        }
      }
      return null;
    }
    return productInstance;
  }

  /**
   * Finds the WebLogic cluster that holds the oracle_soainfra target associated with the given
   * domain through the 'farm' association. Only the first column (cluster name) of the first row
   * is used; any failure, including no row, yields null so the SOA entry is simply left out.
   */
  private TargetInstance getSOAClusterInstance(String farmID) {

    String dbQuery2 = "select f2.aggregate_target_name,f2.aggregate_target_type from (  select a.source_target_name     from mgmt$target_associations a    where a.source_target_type='oracle_soainfra'       and a.ASSOC_DEF_NAME='farm'       and a.ASSOC_TARGET_NAME=? and a.ASSOC_TARGET_TYPE='weblogic_domain' ) t1, mgmt$target_flat_members f2 where   t1.source_target_name = f2.member_target_name and f2.aggregate_target_type='weblogic_cluster' ";

    try {
        String targetName = queryStringFromDB(dbQuery2, farmID, getConnection());
        TargetManager manager = TargetManager.getInstance();
        return manager.getTargetInstance(targetName, "weblogic_cluster");
    }  
    catch (Exception ex) {
        return null;
    }    
  }

  /**
   * Binds one string parameter, returns column 1 of the first row only, or null when the query
   * returns no rows; the statement and result set are closed in every case.
   */
  public String queryStringFromDB(String dbQuery, String para1, Connection conn) throws SQLException {

      PreparedStatement preparedStatement = null;
      ResultSet rs = null;
      String returnString = null;

      try {
          preparedStatement = conn.prepareStatement(dbQuery);

          preparedStatement.setString(1, para1);

          rs = preparedStatement.executeQuery();

          if (rs.next()) {
              returnString = rs.getString(1);
          }
      } catch (SQLException e) {
          throw e;
      } finally {
          JDBCUtil.close(preparedStatement, rs);
      }
      return returnString;
  }
  
  /**
   * Reads column 1 of exactly the first two rows as doubles and returns them in row order; with
   * fewer than two rows it returns null instead of a partial list. A third or later row is
   * ignored.
   */
  private List<Double> queryTwoValueFromDB(String dbQuery, String para1, Connection conn) throws SQLException {

      PreparedStatement preparedStatement = null;
      ResultSet rs = null;
      List<Double> returnList = new ArrayList();

      try {
          preparedStatement = conn.prepareStatement(dbQuery);

          preparedStatement.setString(1, para1);

          rs = preparedStatement.executeQuery();

          double d1 = 0;
          double d2 = 0;
          
          if (rs.next()) {
              d1 = rs.getDouble(1);
          }
          else
              return null;

          if (rs.next()) {
              d2 = rs.getDouble(1);
          }
          else
              return null;

          returnList.add(d1);
          returnList.add(d2);
      } catch (SQLException e) {
          throw e;
      } finally {
          JDBCUtil.close(preparedStatement, rs);
      }
      
      return returnList;
  }  
    
  /**
   * Same lookup as getSOAClusterInstance but for the scheduler_service_group target, giving the
   * ESS cluster; failure or no matching row yields null.
   */
  private TargetInstance getESSClusterInstance(String farmID) {

    String dbQuery2 = "select f2.aggregate_target_name,f2.aggregate_target_type from (  select a.source_target_name    from mgmt$target_associations a     where a.source_target_type='scheduler_service_group'       and a.ASSOC_DEF_NAME='farm'       and a.ASSOC_TARGET_NAME=? and a.ASSOC_TARGET_TYPE='weblogic_domain' ) t1, mgmt$target_flat_members f2 where   t1.source_target_name = f2.member_target_name and f2.aggregate_target_type='weblogic_cluster' ";

    try {
        String targetName = queryStringFromDB(dbQuery2, farmID, getConnection());
        TargetManager manager = TargetManager.getInstance();
        return manager.getTargetInstance(targetName, "weblogic_cluster");
    }  
    catch (Exception ex) {
        return null;
    }    
  }

  /**
   * Static so the static helpers can share it: it fetches the current view-scoped bean by
   * BEAN_NAME and lazily creates its map, so every member lookup made while building one page
   * reuses the same cache for as long as that bean lives.
   */
  public static Map<String, Collection<TargetInstance>> getMemberCache()
  {
    ScaleOutModel beanObject = (ScaleOutModel)EMObjectUtil.getEMObject(BEAN_NAME);
    if (beanObject.m_membersCache == null)
    {
      beanObject.m_membersCache = new HashMap<String, Collection<TargetInstance>>();
    }
    return beanObject.m_membersCache;
  }
 
  private Map<String, Collection<TargetInstance>> m_membersCache = null;

  /**
   * get Cluster TargetInstance set from the input productCode
   * @param productCode
   * @return Cluster TargetInstance set from the input productCode; 
   * empty if the input productCode is null,
   * all clusters of the fusion apps if the input productCode is Family
   * @throws Exception 
   */

  private Set<TargetInstance> getClusterONFromProductCode(String productCode) throws MalformedObjectNameException,
    TargetException, Exception
  {  	
	  // Three cases follow: codes starting with "app_" match one application by display name,
	  // "Family" takes every application, and any other code is treated as a product short name.
	  // In every case the result is the set of clusters associated with the matched applications,
	  // deduplicated by name.
	  Set<TargetInstance> clusters = new HashSet<TargetInstance>();

	  if (productCode == null) {
		  return clusters;
	  }    
    
	  Collection<TargetInstance> pfMembers = ScaleOutClusterModel.getMemberInstances(getConnection(), 
	      getTargetName(), getTargetType(), getMemberCache());
    
	  // Example: "app_Payables" checks each fusion_apps_cluster_app member, and only the one
	  // displayed as "Payables" contributes its managed cluster.
	  if ((productCode != null) && (productCode.startsWith("app_"))) {
		  Date dateStart = new Date();
		  for (TargetInstance appInstance : pfMembers)
		  {
			  if (!"fusion_apps_cluster_app".equals(appInstance.getType())) {
				  continue;
			  }
			  String app = appInstance.getDisplayName();
			  if (("app_" + app).equals(productCode))
			  {
				  TargetInstance clusterInst = getAssociatedCluster4Apps(appInstance);
				  addInstanceNoDuplicate(clusters, clusterInst);
			  }
		  }

		  Date dateEnd = new Date();
		  s_log.fine("  getClusterONFromProductCode_app(" + productCode + ")take : " + (dateEnd.getTime() - dateStart.getTime()) + "ms, time is " + 
				  dateEnd.toString());
		  return clusters;
    }
    
	  // if productCode == Family, all clusters inside fusionapps.
	  if ("Family".equals(productCode)) {
		  Date dateStart = new Date();

		  // Every application member contributes its cluster, so Family covers all clusters
		  // reachable from the product family's applications.
		  for (TargetInstance appInstance : pfMembers) {
			  if (!"fusion_apps_cluster_app".equals(appInstance.getType())) {
				  continue;
			  }
			  TargetInstance clusterInst = getAssociatedCluster4Apps(appInstance);
			  addInstanceNoDuplicate(clusters, clusterInst);
		  }

		  Date dateEnd = new Date();
		  s_log.fine("  getClusterONFromProductCode_app(" + productCode + ")take : " + (dateEnd.getTime() - dateStart.getTime()) + "ms, time is " + 
				  dateEnd.toString());
		  return clusters;
	  }
    
    TargetInstance productInstance = null;
    // Product short name lookup; the first member whose PRODUCT_SHORT_NAME equals the code is
    // used.
    for (TargetInstance instance : pfMembers)
    {
      if (productCode.equals(instance.getProperty("PRODUCT_SHORT_NAME")))
      {
        productInstance = instance;
        
        break;
      }
    }

    // No product matched, so the code is tried once more as an "app_" display-name code; if that
    // also fails the set stays empty.
    if (productInstance == null)

    {
      for (TargetInstance appInstance : pfMembers)
      {
        if (!"fusion_apps_cluster_app".equals(appInstance.getType())) {
          continue;
        }
        String app = appInstance.getDisplayName();
        if (("app_" + app).equals(productCode))
        {
          TargetInstance clusterInst = getAssociatedCluster4Apps(appInstance);
          addInstanceNoDuplicate(clusters, clusterInst);
        }
        
      }
      
      return clusters;
    }
    else
    {
      String pfTargetName = getTargetName();
      String pfTargetType = getTargetType();
      // A product maps to applications through each application's Products property, and each
      // application maps to its managed cluster.
      Set<TargetInstance> apps = getAssociatedApp4Product(getConnection(), productInstance, pfTargetName, pfTargetType);

      for (TargetInstance app : apps) {
        TargetInstance clusterInst = getAssociatedCluster4Apps(app);
        addInstanceNoDuplicate(clusters, clusterInst);
      }
    }

    return clusters;
  }

  /**
   * Returns the fusion_apps_cluster_app members whose comma-separated Products list contains this
   * product's short name. A product without a short name gives an empty set.
   */
  private static Set<TargetInstance> getAssociatedApp4Product(Connection conn, TargetInstance productInstance, 
    String pfName, String pfType)
  {
	  Set<TargetInstance> associatedProducts = new HashSet<TargetInstance>();
    String thisProductCode = productInstance.getProperty("PRODUCT_SHORT_NAME");
    if ((thisProductCode == null) || (thisProductCode.length() == 0))
    {
      return associatedProducts;
    } else {
    	Collection<TargetInstance> pfMembers = ScaleOutClusterModel.getMemberInstances(conn, pfName, pfType,getMemberCache());
    	
    	for (TargetInstance pfMember : pfMembers)
    	{
    		if (!"fusion_apps_cluster_app".equals(pfMember.getType())) {
    			continue;
    		}

    		// Entries are trimmed and compared ignoring case, so a Products value of "GL, ap"
    		// matches a product whose short name is "AP"; empty entries from doubled commas are
    		// skipped.
    		String[] appProducts = pfMember.getProperty("Products").split(",");
    		for (String productCode : appProducts)
    		{
    			productCode = productCode.trim();

    			if ((productCode.length() == 0) || 
    					(!thisProductCode.equalsIgnoreCase(productCode))) {
    				continue;
    			}
    			associatedProducts.add(pfMember);
    		}
    	}
    }
    return associatedProducts;
  }

  /**
   * Follows the "managedCluster" association from the application and takes the first target the
   * collection returns; with no association the application contributes no cluster.
   */
  private TargetInstance getAssociatedCluster4Apps(TargetInstance appInstance) throws TargetException {
    TargetManager manager = TargetManager.getInstance();
    Collection<TargetInstance> clusters = manager.getAssociatedTargets(appInstance.getName(), 
      appInstance.getType(), "managedCluster");
    
    if (clusters.size() > 0) {		
    Object[] arrayTarget = clusters.toArray();
    return (TargetInstance)arrayTarget[0];
    } else {
      return null;
    }
  }

  /**
   * Maps a fixed set of financial product codes to the ObjectNames of four clusters; a code may
   * add more than one cluster (FUN and IBY add two) and an unlisted code gives an empty set.
   */
  private Set<ObjectName> old_getClusterONFromProductCode(String productCode) throws MalformedObjectNameException
  {
    ObjectName FinCommonON = new ObjectName("com.bea:Name=FinCommonCluster,Type=Cluster");
    ObjectName LedgerON = new ObjectName("com.bea:Name=LedgerCluster,Type=Cluster");
    ObjectName PayableON = new ObjectName("com.bea:Name=PayableCluster,Type=Cluster");
    ObjectName ReceivableON = new ObjectName("com.bea:Name=ReceivableCluster,Type=Cluster");
    Set<ObjectName> clusters = new HashSet();
    
    if ("AP".compareTo(productCode) == 0) {
      clusters.add(PayableON);
    }
    if ("AR".compareTo(productCode) == 0) {
      clusters.add(ReceivableON);
    }
    if ("CE".compareTo(productCode) == 0) {
      clusters.add(PayableON);
    }
    if ("FA".compareTo(productCode) == 0) {
      clusters.add(PayableON);
    }
    if ("FUN".compareTo(productCode) == 0) {
      clusters.add(FinCommonON);
      clusters.add(LedgerON);
    }
    if ("GL".compareTo(productCode) == 0) {
      clusters.add(LedgerON);
    }
    if ("IBY".compareTo(productCode) == 0) {
      clusters.add(PayableON);
      clusters.add(ReceivableON);
    }
    if ("IEX".compareTo(productCode) == 0) {
      clusters.add(ReceivableON);
    }
    if ("JE".compareTo(productCode) == 0) {
      clusters.add(FinCommonON);
    }
    if ("XCC".compareTo(productCode) == 0) {
      clusters.add(LedgerON);
    }
    if ("XLA".compareTo(productCode) == 0) {
      clusters.add(LedgerON);
    }
    if ("XLE".compareTo(productCode) == 0) {
      clusters.add(FinCommonON);
    }
    if ("XLH".compareTo(productCode) == 0) {
      clusters.add(LedgerON);
    }
    if ("ZX".compareTo(productCode) == 0) {
      clusters.add(FinCommonON);
    }
    return clusters;
  }

  /**
   * Records the current product family in the session under the return_product_family_name and
   * return_product_family_type keys, only when the page target's type is one of the product family
   * types, so a later page can return to it. Any failure is logged and navigation still goes ahead
   * with the same outcome.
   */
  public String gotoScaleOutClusterPage()
  {
    try
    {
      FacesContext fcContext = FacesContext.getCurrentInstance();
      HttpServletRequest request = ((HttpServletRequest)fcContext.getExternalContext().getRequest());
      HttpSession session = request.getSession();

      EMContext emcontext = EMContext.getCurrentEMContext();
      ContextObject contextObject = emcontext.getPageContext();
      String targetType = contextObject.getType();
      String targetName = contextObject.getName();

      if (TargetTypes.PF_TARGET_TYPES.contains(targetType)) {
        session.setAttribute("return_product_family_name", targetName);
        session.setAttribute("return_product_family_type", targetType);
      }

    }
    catch (Exception ex)
    {
    	s_log.info(ex.getLocalizedMessage(), new Object[] { ex });
    }
    return "goto_fa-scaleOut-scaleOutCluster";
  }

  
  /**
   * Returns the page's target only when its type is a product family type, otherwise null.
   */
  private static TargetInstance old_getCurrentProductFamily()   throws TargetException
  {
    EMContext emcontext = EMContext.getCurrentEMContext();
    ContextObject contextObject = emcontext.getPageContext();
    String targetType = contextObject.getType();
    String targetName = contextObject.getName();

    TargetManager manager = TargetManager.getInstance();
   
    if (TargetTypes.PF_TARGET_TYPES.contains(targetType)) {
      return manager.getTargetInstance(targetName, targetType);
    }

    return null;
  }

  public static final String s_returnProductFamilyName = "return_product_family_name";
  public static final String s_returnProductFamilyType = "return_product_family_type";

  /**
   * Collects targets of every product target type into one set; duplicates are removed by
   * TargetInstance equality.
   */
  private static Collection<TargetInstance> getCurrentProductSet()  throws TargetException
  {
    TargetManager manager = TargetManager.getInstance();

    Collection<TargetInstance> allProducts = new HashSet<TargetInstance>();
    for(String productType : TargetTypes.getAllProductTargetTypes()) {
      Collection<TargetInstance> products = manager.getTargetsByType(productType);
      allProducts.addAll(products);
    }

    return allProducts;
  }

  private static Collection<TargetInstance> getCurrentClusterSet()  throws TargetException
  {
    TargetManager manager = TargetManager.getInstance();
    Collection<TargetInstance> clusters = manager.getTargetsByType("weblogic_cluster");
    return clusters;
  }

  /**
   * Rebuilds every list the page shows for m_scaleOutProduct. The header texts are set first, then
   * each cluster gets its servers, Fusion app name, average server heap and peak active sessions,
   * then the two deployment procedures and the ESS and SOA infrastructure clusters. Any exception
   * is logged and ends the method early, leaving whatever lists were already replaced; the elapsed
   * time is always logged from the finally block.
   */
  public void initializeClusterData()  
  {  
    Date dateStart = new Date();
	  try {
		  Set<TargetInstance> clusterSet = null;
		  if ("Family".compareTo(m_scaleOutProduct)!=0)
		  {
			  clusterSet = getClusterONFromProductCode(m_scaleOutProduct);
			  // For a product or "app_" code the selected component's display name fills both
			  // header messages; if nothing matches the name is empty.
			  TargetInstance instance = getSelectedInstanceFromProductCode(m_scaleOutProduct);
			  String compName = "";
			  if (instance != null)
				  compName = instance.getDisplayName();
			  Object[] args = { compName };
			  m_selectedComponentText =  MessageFormat.format(m_bundle.getString("SELECTED_COMPONENT"), args);
			  m_clusterText = MessageFormat.format(m_bundle.getString("CLUSTERS4COMP"), args);
		  } else  {
			  clusterSet = getClusterONFromProductCode(m_scaleOutProduct);
			  Date dateEnd = new Date();
			  m_selectedComponentText = "";
			  m_clusterText = MessageFormat.format(m_bundle.getString("CLUSTERS"), null);
		  }

		  Date dateEnd = new Date();
		  s_log.fine("  initializeClusterData_m2(" + m_scaleOutProduct + ")take : " + (dateEnd.getTime() - dateStart.getTime()) + "ms, time is " + 
				  dateEnd.toString());

		  if (clusterSet == null) {
			  return;
		  }
		  m_clusters = new ArrayList();

		  String farmID = null;
		  // The farm ID comes from the first cluster the set returns and is reused for the ESS and
		  // SOA lookups below; with no clusters it stays null and is passed on as is.
		  for (TargetInstance clusterInst : clusterSet) {
			  if (farmID==null) {
				  farmID = EMASConnectionHandler.getFarmID(clusterInst.getName(),clusterInst.getType());
			  }

			  ClusterInfo clusterInfo = new ClusterInfo();
			  // Each cluster target carries its JMX ObjectName as a property; an invalid value
			  // throws and aborts the whole build through the outer catch.
			  clusterInfo.setObjectName(new ObjectName(clusterInst.getProperty("ObjectName")));
			  clusterInfo.setName(clusterInst.getDisplayName());

			  Set<TargetInstance> serversSet = getServers4Cluster(getConnection(), clusterInst);
			  clusterInfo.setServers(serversSet);
			  clusterInfo.setTargetName(clusterInst.getName());

			  Collection<TargetInstance> clusterMemberInsts = ScaleOutClusterModel.getMemberInstances(getConnection(), 
					  clusterInst.getName(), clusterInst.getType(), getMemberCache());
			  TargetInstance faAppInst = null;
			  // Only the first fusion_apps_cluster_app member found is shown as the cluster's
			  // application.
			  for (TargetInstance clusterMember : clusterMemberInsts) {
				  if ("fusion_apps_cluster_app".equals(clusterMember.getType())) {
					  faAppInst = clusterMember;
					  break;
				  }
			  }
			  if (faAppInst!=null) { 
				  clusterInfo.setFaAppName(faAppInst.getDisplayName());
			  }

			  List<ServerInfo> returnList = getMaxHeapSize4Servers(serversSet);
			  clusterInfo.setServersInfo(returnList);     

			  double total = 0;
			  double average = 0;
			  // Averages the per-server values from getMaxHeapSize4Servers, e.g. servers at 2048
			  // and 1024 give 1536, formatted for the locale with no fraction digits. A null or
			  // empty list shows the bundle's NOT_AVAILABLE text instead.
			  if (returnList != null && returnList.size() > 0) {
				  for (int i=0; i<returnList.size(); i++) {
					  ServerInfo info = returnList.get(i);
					  total += info.getMaxHeapSize();
				  }

				  average = total/returnList.size();
				  NumberFormat nf = NumberFormat.getInstance(this.getLocale());
				  nf.setMaximumFractionDigits(0);
				  String format = nf.format(average);  

				  clusterInfo.setAverageMaxHeapSize(format);
			  } else {
				  clusterInfo.setAverageMaxHeapSize(m_bundle.getString("NOT_AVAILABLE"));
			  }

			  // A null result (query failure or no row) shows NOT_AVAILABLE; otherwise the raw
			  // string from the database is shown.
			  String maxSession = this.getMaxActiveSession(clusterInst);
			  if (maxSession==null)
				  maxSession = m_bundle.getString("NOT_AVAILABLE");
			  clusterInfo.setMaxActiveSession(maxSession);
			  m_clusters.add(clusterInfo);
		  }
		  // The same two procedures are offered for both infrastructure clusters, with ID "1"
		  // preselected on each.
		  List<DeploymentProcedureInfo> dpInfoList = new ArrayList();
		  DeploymentProcedureInfo dp1 = new DeploymentProcedureInfo();
		  dp1.setId("1");
		  dp1.setName("FMW_ScaleOut");
		  dpInfoList.add(dp1);
		  DeploymentProcedureInfo dp2 = new DeploymentProcedureInfo();
		  dp2.setId("2");
		  dp2.setName("FMW_ScaleOut_ext");
		  dpInfoList.add(dp2);
		  m_dpList = dpInfoList;

		  m_infraClusters = new ArrayList();

		  // ESS cluster
		  TargetInstance essInst = getESSClusterInstance(farmID);
		  if (essInst!=null) {
			  ClusterInfo essClusterInfo = new ClusterInfo();
			  essClusterInfo.setObjectName(new ObjectName(essInst.getProperty("ObjectName")));
			  essClusterInfo.setName(essInst.getDisplayName());
			  Set<TargetInstance> serversSet = getServers4Cluster(getConnection(), essInst);
			  essClusterInfo.setServers(serversSet);
			  essClusterInfo.setTargetName(essInst.getName());

			  essClusterInfo.setDeploymentProcedures(dpInfoList);
			  essClusterInfo.setSelectedDeploymentProcedureID("1");

			  List<ServerInfo> returnList = getMaxHeapSize4Servers(serversSet);
			  essClusterInfo.setServersInfo(returnList);     

			  double total = 0;
			  double average = 0;
			  if (returnList != null && returnList.size() > 0) {
				  for (int i=0; i<returnList.size(); i++) {
					  ServerInfo info = returnList.get(i);
					  total += info.getMaxHeapSize();
				  }

				  average = total/returnList.size();
				  NumberFormat nf = NumberFormat.getInstance(this.getLocale());
				  nf.setMaximumFractionDigits(0);
				  String format = nf.format(average);  
				  essClusterInfo.setAverageMaxHeapSize(format);
			  } else {
				  essClusterInfo.setAverageMaxHeapSize(m_bundle.getString("NOT_AVAILABLE"));
			  }

			  String maxSession = this.getMaxActiveSession(essInst);
			  if (maxSession==null)
				  maxSession = m_bundle.getString("NOT_AVAILABLE");
			  essClusterInfo.setMaxActiveSession(maxSession);
			  m_infraClusters.add(essClusterInfo);
		  }

		  // SOA cluster
		  TargetInstance soaInst = getSOAClusterInstance(farmID);
		  if (soaInst!=null) {
			  ClusterInfo soaClusterInfo = new ClusterInfo();
			  soaClusterInfo.setObjectName(new ObjectName(soaInst.getProperty("ObjectName")));
			  soaClusterInfo.setName(soaInst.getDisplayName());
			  Set<TargetInstance> serversSet = getServers4Cluster(getConnection(), soaInst);
			  soaClusterInfo.setServers(serversSet);
			  soaClusterInfo.setTargetName(soaInst.getName());

			  soaClusterInfo.setDeploymentProcedures(dpInfoList);
			  soaClusterInfo.setSelectedDeploymentProcedureID("1");

			  List<ServerInfo> returnList = getMaxHeapSize4Servers(serversSet);
			  soaClusterInfo.setServersInfo(returnList);     

			  double total = 0;
			  double average = 0;
			  if (returnList != null && returnList.size() > 0) {
				  for (int i=0; i<returnList.size(); i++) {
					  ServerInfo info = returnList.get(i);
					  total += info.getMaxHeapSize();
				  }

				  average = total/returnList.size();
				  NumberFormat nf = NumberFormat.getInstance(this.getLocale());
				  nf.setMaximumFractionDigits(0);
				  String format = nf.format(average);  
				  soaClusterInfo.setAverageMaxHeapSize(format);
			  } else {
				  soaClusterInfo.setAverageMaxHeapSize(m_bundle.getString("NOT_AVAILABLE"));
			  }

			  String maxSession = this.getMaxActiveSession(soaInst);
			  if (maxSession==null)
				  maxSession = m_bundle.getString("NOT_AVAILABLE");
			  soaClusterInfo.setMaxActiveSession(maxSession);
			  m_infraClusters.add(soaClusterInfo);
		  }
		  m_name = "";
    }
	  catch (Exception ex) {
		  EMASConnectionFactory.logThrowable(ex);
		  ex.printStackTrace();
		  return ;
	  } finally {
		  Date dateEnd = new Date();
		  String log2 = "  initializeClusterData(" + m_scaleOutProduct + ")take : " + (dateEnd.getTime() - dateStart.getTime()) + "ms, time is " + 
				  dateEnd.toString();
		  s_log.info(log2, new Object[0]);
	  }
  }

  /**
   * Returns the largest recorded session.active value of the cluster_overview metric for this
   * cluster as a string; null on failure or no row, and an empty string for a null cluster.
   */
  private String getMaxActiveSession(TargetInstance cluster) {
      if (cluster == null)
          return "";

      String dbQuery2 = "select max(VALUE) as max from GC$METRIC_VALUES where METRIC_GROUP_NAME = 'cluster_overview' and METRIC_COLUMN_NAME = 'session.active' and entity_name = ?";
      try {
          String clusterTargetName = cluster.getName();
          return queryStringFromDB(dbQuery2, clusterTargetName, getConnection());
      }
      catch (Exception ex) {
          return null;
      }
  }
      
  /**
   * For each server, reads the two newest rows of heapUsed and heapUsedPercentage, sorted so that
   * at one collection time heapUsed comes first, and derives 100 * used / percentage. Example: 512
   * used at 25 percent gives 2048. If any server lacks two rows or its query fails, the whole
   * result is null rather than a partial list.
   */
  private List<ServerInfo> getMaxHeapSize4Servers(Set<TargetInstance> serversSet) {
    if (serversSet == null || serversSet.size() == 0)
        return null;
    List<ServerInfo> returnList = new ArrayList();
    
    for (TargetInstance serverInst : serversSet) {
        String serverTargetName = serverInst.getName();
        String serverType = serverInst.getType();
        // rownum < 3 keeps two rows, taken after the inner ordering by newest collection time,
        // then by column name.
        String dbQuery2 = "select * from ( select VALUE,to_char(COLLECTION_TIME, 'mm/dd/yyyy hh24:mi:ss') as time, ENTITY_NAME from GC$METRIC_VALUES m where METRIC_GROUP_NAME = 'jvm' and ( METRIC_COLUMN_NAME = 'heapUsed.value'  or METRIC_COLUMN_NAME = 'heapUsedPercentage.value')  and ENTITY_NAME = ?  and entity_type = 'weblogic_j2eeserver'   order by COLLECTION_TIME desc, METRIC_COLUMN_NAME asc) where rownum < 3";
        try {
            List<Double> serverList = queryTwoValueFromDB(dbQuery2, serverTargetName, getConnection());
            if (serverList == null || serverList.size() != 2)
                return null;
            
            double total = 0;
            if (serverList.size() == 2)
                total = 100 * (serverList.get(0) / serverList.get(1));
            ServerInfo info = new ServerInfo(serverInst.getDisplayName(), total);
            returnList.add(info);
        }
        catch (Exception ex) {
            return null;
        } 
    }
    return returnList;
  }

  public void setName(String name)
  {
    this.m_name = name;
  }

  public String getName()
  {
    return this.m_name;
  }
  
  public void setClusters(List<ClusterInfo> clusters)
  {
    this.m_clusters = clusters;
  }
  
  /**
   * Data is reloaded when the request's scaleOutProduct parameter names a new product. No
   * parameter reuses m_clusters once it has been built, Family once it has been built for Family,
   * while a repeat of the same product reloads only when the list is empty.
   */
  public List<ClusterInfo> getClusters()
  { 
	  FacesContext fcContext = FacesContext.getCurrentInstance();
	  HttpServletRequest request = ((HttpServletRequest)fcContext.getExternalContext().getRequest());
	  String product = request.getParameter("scaleOutProduct");
	  
	  if ((product == null) || (product.length() == 0)||(product.equals("Family"))) {
		  if (m_clusters != null && (!"Family".equals(product) || "Family".equals(m_scaleOutProduct)))
			  return m_clusters;

		  // Only an empty current product or an explicit Family request resets the code; with no
		  // parameter and no data yet, the stored product is rebuilt.
		  if ((this.m_scaleOutProduct == null) || (m_scaleOutProduct.length() == 0) || "Family".equals(product)) {
			  m_scaleOutProduct ="Family";
		  }
		  initializeClusterData();
		  return m_clusters;
	  }

	  // A null or empty list for the same product is rebuilt on each request, e.g. after an
	  // earlier build failed.
	  if (product.equals(m_scaleOutProduct)){
		  if (m_clusters != null && m_clusters.size()>0)
			  return m_clusters;
		  initializeClusterData();
		  return m_clusters;
	  }

	  m_scaleOutProduct = product;
	  initializeClusterData();
	  return m_clusters;
  }

  public void setSelectedComponentText(String m_selectedComponentText)
  {
    this.m_selectedComponentText = m_selectedComponentText;
  }
  
  public String getSelectedComponentText()
  {
    // Called for its effect: it makes sure initializeClusterData has set the header text for the
    // current product before it is read.
    getClusters();
    return this.m_selectedComponentText;
  }
  
  public void setClusterText(String m_clusterText)
  {
    this.m_clusterText = m_clusterText;
  }
  
  public String getClusterText()
  {
    // Same as getSelectedComponentText: getClusters runs first so the cluster heading matches the
    // product being shown.
    getClusters();
    return this.m_clusterText;
  }
  
  public void setScaleOutProduct(String m_scaleOutProduct)
  {
    this.m_scaleOutProduct = m_scaleOutProduct;
  }

  public String getScaleOutProduct()
  {
    return this.m_scaleOutProduct;
  }

  
  public void setInfraClusters(List<ClusterInfo> m_infraClusters)
  {
    this.m_infraClusters = m_infraClusters;
  }
  
  /**
   * Unlike getClusters, this does not trigger a build; it returns what the last
   * initializeClusterData left, which is null before the first build.
   */
  public List<ClusterInfo> getInfraClusters()
  {
    return this.m_infraClusters;
  }
  
  public void setDpList(List<DeploymentProcedureInfo> m_dpList)
  {
    this.m_dpList = m_dpList;
  }
  
  public List<DeploymentProcedureInfo> getDpList()
  {
    return this.m_dpList;
  }
  
  public void setServersInfo4Dialog(List<ServerInfo> m_serversInfo4Dialog)
  {
    this.m_serversInfo4Dialog = m_serversInfo4Dialog;
  }
  
  public List<ServerInfo> getServersInfo4Dialog()
  {
    return this.m_serversInfo4Dialog;
  }
  
  public void setClusterInfo4Dialog(ClusterInfo m_clusterInfo4Dialog)
  {
    this.m_clusterInfo4Dialog = m_clusterInfo4Dialog;
  }
  
  public ClusterInfo getClusterInfo4Dialog()
  {
    return this.m_clusterInfo4Dialog;
  }
}
