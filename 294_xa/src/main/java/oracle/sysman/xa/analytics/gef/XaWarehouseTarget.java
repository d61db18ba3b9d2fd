/*
 * Registers an analytics warehouse as a managed target in the repository, or updates the target if
 * it already exists. checkWarehouseTgt builds an instance, stores the analytics id and the source
 * list, and calls createUpdateWarehouseTarget. That method first calls initTgtInfo, which loads
 * the warehouse database details and an OMS host, then derives the target name, host, agent URL
 * and time zone. If a target with that name exists, only its contains associations to the sources
 * are saved. Otherwise a new target is built with associations and properties, then created,
 * committed and promoted.
 */
package oracle.sysman.xa.analytics.gef;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefSourceInfo;
import oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefWarehouseInfo;
import oracle.sysman.emInternalSDK.db.gef.pojo.util.GefDbUtils;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.extensibility.plugin.deployment.EMPluginDeploymentException;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationException;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;

public class XaWarehouseTarget extends BaseHelper {

  public static final String WAREHOUSE_TARGET_TYPE       = "oracle_exa_warehouse";
  public static final String CLOUD_ADW_TYPE              = "oracle_cloud_adw";
  public static final String DEPLOYMENT_TYPE_CLOUD       = "Cloud ADW";
  public static final String DEPLOYMENT_TYPE_ON_PREMISE  = "On Premise";
  public static final String ASSOC_TYPE_HOSTED_BY        = "hosted_by";
  public static final String ASSOC_TYPE_APP_COMPOSITE_CONTAINS = "app_composite_contains";
  public static final String TGT_PROP_DEPLOYMENT_TYPE    = "DeploymentType";
  public static final String TGT_PROP_ANALYTICS_ID       = "AnalyticsId";

  /**
   * Taken in the constructor and used by every repository call; initTgtInfo and getEmReposConn
   * only fill it when it is still null.
   */
  private Connection m_repConn = null;

  /**
   * Set by initTgtInfo; together with targetType it names the target that is looked up and
   * created.
   */
  String targetName = "";
  String targetType = WAREHOUSE_TARGET_TYPE;
  String hostName = "";
  String emdUrl   = "";
  String timeZoneRegion = "";
  String dbName       = "";
  /**
   * Replaced with the warehouse target type in initTgtInfo; getDeploymentType compares it with the
   * cloud ADW type, ignoring case.
   */
  String dbTargetType = CLOUD_ADW_TYPE; // default value, may override
  /**
   * Null and an empty list are both handled as no sources.
   */
  List<GefSourceInfo> m_sourceInfo = null;
  GefWarehouseInfo    m_warehouseInfo  = null;
  /**
   * Used to load the warehouse info and stored as the AnalyticsId property of a new target.
   */
  String m_analyticsId          = null;

  /**
   * Target types for which getAssocType picks app_composite_contains instead of hosted_by.
   */
  Set<String> CONTAINS_ASSOC_TYPES = Stream.of(
          "oracle_dbmachine", "oracle_exadata_infrastructure", "oracle_dblra")
          .collect(Collectors.toCollection(HashSet::new));  
 
  public void setWarehouseInfo(GefWarehouseInfo warehouseInfo)
  {
    m_warehouseInfo = warehouseInfo;
  }
  
  /**
   * differentiate between on premise and cloud adw
   * @return
   */
  private String getDeploymentType() 
  {
    // For example "ORACLE_CLOUD_ADW" also yields "Cloud ADW", and any other type yields "On
    // Premise".
    if (dbTargetType.equalsIgnoreCase(CLOUD_ADW_TYPE))
    {
      return DEPLOYMENT_TYPE_CLOUD;
    } 
    else 
    {
      return DEPLOYMENT_TYPE_ON_PREMISE;
    }
  }
  /**
   * 
   * @param id
   */
  public void setAnalyticsId(String id)
  {
    this.m_analyticsId = id;
  }
  
  /**
   * default constructor
   * @throws SQLException 
   */
  public XaWarehouseTarget() throws SQLException
  {
    // The connection is taken here at construction, so the null fallbacks in initTgtInfo and
    // getEmReposConn apply only when this returns null.
    m_repConn = EMSecurityContext.getConnection();
  }
  
  /**
   * If the destination type is one of CONTAINS_ASSOC_TYPES, return app_composite_contains assoc type,
   * else return hosted_by
   * @param tgtType
   * @return
   */
  private String getAssocType(String tgtType)
  {
    if(CONTAINS_ASSOC_TYPES.contains(tgtType))
    {
      return ASSOC_TYPE_APP_COMPOSITE_CONTAINS;
    }
    return ASSOC_TYPE_HOSTED_BY;
  }

  /**
   * set each source 
   * @param sourceInfo
   */
  public void setSourceInfo(List<GefSourceInfo> sourceInfo)
  {
    m_sourceInfo = sourceInfo;
  }
  
  /**
   * one additional association is to associate this warehouse with db
   */
  public AssocInstance[] createAssociation(  
    ManageableEntity me)      
    throws AssociationException, SQLException  
  {
    // m_warehouseInfo must be set first, as initTgtInfo does, because slot 0 reads it. With two
    // sources the array has three entries: slot 0 links the target to the warehouse database as
    // hosted_by, and slots 1 and 2 link it to each source as app_composite_contains.
    int srcListSize = m_sourceInfo == null ? 0 : m_sourceInfo.size();
    logDebug("srcListSize: " + srcListSize);
    AssocInstance [] dest = new AssocInstance[srcListSize + 1];
    logDebug("dest size: " + dest.length);
    
    int index = 0;
    dest[index] = new AssocInstance();
    dest[index].setSource(me);
    dest[index].setDestination(new ManageableEntity(m_warehouseInfo.getTargetType(), 
                                                    m_warehouseInfo.getTargetName()));
    dest[index].setAssocType(ASSOC_TYPE_HOSTED_BY);
    logDebug("index after set warehouse assoc : " + index);
    
    if(srcListSize == 0)
    {
      return dest;
    }

    // index is incremented before each write, so the sources fill slots 1 through the list size.
    for (GefSourceInfo src : m_sourceInfo)
    {
      index++;
      logDebug("inside src loop: " + index);
      dest[index] = new AssocInstance();
      dest[index].setSource(me);
      dest[index].setDestination(new ManageableEntity(src.getTargetType(), src.getTargetName()));
      dest[index].setAssocType(ASSOC_TYPE_APP_COMPOSITE_CONTAINS);
      
    }
    return dest;
  }
  
  public ManageableEntity[] getAppContainsDestinations()
  {
    // Handles null the same way as createAssociation but has no warehouse slot; with no sources an
    // empty array is returned.
    int size = m_sourceInfo == null ? 0 : m_sourceInfo.size();    
    if (size == 0)
    {      
      return new ManageableEntity[0];      
    }    
    ManageableEntity[] dest = new ManageableEntity[size]; 
    int index = 0;  
    for (GefSourceInfo src : m_sourceInfo)      
    {      
      dest[index++] = new ManageableEntity(src.getTargetType(), src.getTargetName());      
    }  
    return dest;
  }  
  protected void initTgtInfo() throws SQLException, TargetException
  {
    // Falls back to the execution context connection only when no connection is held; if that is
    // also missing, m_repConn stays null.
    if (m_repConn == null)
    {
      EMExecutionContext cxt = EMExecutionContext.getExecutionContext();
      if (cxt != null)
      {
        m_repConn = cxt.getConnection();
      }
    }
   
    // Reloaded on every call, which replaces any value given through setWarehouseInfo.
    m_warehouseInfo = GefDbUtils.getWarehouseInfo(m_repConn, m_analyticsId);
    //
    // get any oms host
    //
    TargetInstance omsHost = SchedulingUtils.getOmsHost();
    emdUrl = omsHost.getEmdUrl();
    hostName = omsHost.getName();
    //
    // get db stuff
    //
    dbName = m_warehouseInfo.getTargetName();
    // Overwrites the cloud ADW default, so the deployment type follows the actual warehouse
    // database type.
    dbTargetType = m_warehouseInfo.getTargetType();
    
    // The target name is then built from this database name; for example "DB1" gives "Exadata
    // Warehouse DB1".
    logDebug("Warehouse db: " + dbName  + ": " + dbTargetType);

    // make the name specific
    targetName = "Exadata Warehouse " + dbName;

    // get tz for oms host
    timeZoneRegion = omsHost.getTZRegion();

    logDebug("initTgtInfo hostName = " + hostName + " emdUrl=" + emdUrl + " targetName =" + targetName + "timeZoneRegion =" + timeZoneRegion);
  }
  
  Connection getEmReposConn() throws Exception
  {
    if(m_repConn == null)
    {
      m_repConn = EMSecurityContext.getConnection();
    }
    return m_repConn;    
  }

  /**
   * @throws TargetException 
   * 
   */
  public void createUpdateWarehouseTarget() throws SQLException, EntityException, 
    EMPluginDeploymentException, TargetException
  {
    initTgtInfo();

    // Auto-commit is turned off so the new entities are written only at the explicit commit below.
    m_repConn.setAutoCommit(false);
    
    TargetInstance warehouseTgt = null;
    boolean isWarehouseExists = false;
    try
    {
      // Existence is decided by whether this lookup throws; any exception is logged and treated as
      // the target not existing, which leads to creation.
      warehouseTgt = TargetManager.getInstance().getTargetInstance(targetName, targetType, m_repConn);
      isWarehouseExists = true;
    }
    catch (Exception e)
    {
      logDebug("createWarehouseTarget", "warehouse target does not previously exists, need to create new target...");
    }

    // create object to create Manageable Entity  
    ManageableEntity[] me = new ManageableEntity[1];
    // The same entity serves both branches: as the association source when the target exists, and
    // as the entity to create otherwise.
    me[0] = new ManageableEntity(targetType, targetName);
    me[0].setHostName(hostName);
    me[0].setTimeZone(timeZoneRegion);
    me[0].setAgent(emdUrl);    

    if (isWarehouseExists)
    {
      logDebug("createWarehouseTarget", "warehouse target already exists");      
      //need to associate any new source with this same warehouse target.      
      ManageableEntity[] dests = getAppContainsDestinations();
      AssociationManager mgr = AssociationManager.instance();      
      // Only app_composite_contains associations to the current sources are saved here; properties
      // and the hosted_by link are not set in this branch.
      mgr.saveAssocInstances(m_repConn, ASSOC_TYPE_APP_COMPOSITE_CONTAINS, 
                             me[0], dests, null);      
    }
    else
    {
      // set association, property info for the new created target
      AssocInstance[] assocs = createAssociation(me[0]);
      me[0].setAssociations(assocs);
      
      // deployment type and analytics id properties
      TargetProperty[] props = new TargetProperty[2];      
      String deploymentType = getDeploymentType();
      props[0] = new TargetProperty(TGT_PROP_DEPLOYMENT_TYPE, deploymentType);
      props[1] = new TargetProperty(TGT_PROP_ANALYTICS_ID, this.m_analyticsId);

      
      me[0].setProperties(props);

      // save the new exawarehouse target to the EM repostory now, then promote it with already created association.
      EntityManager mgr = EntityManager.instance();
      // The entities are created and committed before promoteEntities is called on them with the
      // associations set above.
      mgr.createNYMEntities(m_repConn, me, false);
      m_repConn.commit();
      mgr.promoteEntities(m_repConn, me, false);
      logDebug("createWarehouseTarget", "target promoted");
    }
  }

  /**
   * entry point: creates the warehouse target, or updates its associations if it exists
   * @param analyticsId
   * @param validSources
   * @throws SQLException 
   * @throws EntityException 
   * @throws EMPluginDeploymentException 
   * @throws TargetException 
   */
  public static void checkWarehouseTgt(String analyticsId, List<GefSourceInfo> validSources)
  throws SQLException, EntityException, EMPluginDeploymentException, TargetException{
    // The constructor takes the repository connection from the security context before the id and
    // sources are stored.
    XaWarehouseTarget xawhTgt = new XaWarehouseTarget();
    xawhTgt.setAnalyticsId(analyticsId);
    xawhTgt.setSourceInfo(validSources);
    xawhTgt.createUpdateWarehouseTarget();
  }

}
