/*
 * Holds general details of a pool target for display. loadTargetGeneralInfo fills the description
 * and limits from the resource provider. It takes the zone from a member_of_composite_app
 * association whose destination is a self_service_zone, and the database, host and service counts
 * from a utility lookup. The getters then expose these fields. dbType is never assigned here, so
 * it stays null. The name and type must be set, by the setters or the load arguments, before
 * loading.
 */
package oracle.sysman.ssa.dbaas.model.sch.pool.state;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.sch.pool.util.SchaasPoolMemberUtil;

public class SchaasTargetHomeGeneralState
{

  private String targetType = null;
  private String targetName = null;
  private String description = null;
  private String zone = null;
  private String zoneType = null;
  private String dbType = null;
  /**
   * Counts stay zero when the utility lookup returns null.
   */
  private int numDBs = 0;
  private int numHosts = 0;
  private int numServices = 0;
  /**
   * Remains null unless the max-services constraint parses to a positive number.
   */
  private String maxServices = null;
  private boolean useWorkload = false;
  private String maxCpu = null;
  private String maxMemory = null;
  private boolean enforceCpu = false;

  private static Logger logger=Logger.getLogger(SchaasTargetHomeGeneralState.class);

  public void loadTargetGeneralInfo(Connection conn, String name, String type)
                                                                               throws SQLException, EntityException
  {

    // A null or empty argument keeps the value already held, so the setters can supply name and
    // type instead.
    if (!SsaCommonUtil.isNullOrEmpty(name))
    {
      targetName = name;
    }

    if (!SsaCommonUtil.isNullOrEmpty(type))
    {
      targetType = type;
    }
    logger.info("Loading target data for: "+targetName+"\tof type: "+targetType, new Object[] {});
    String[] constraints = null;

    //Fetch resource provider details
    ResourceProviderManagerFactory factory = ResourceProviderManagerFactory.getFactoryInstance();
    // This start value is what reaches removeCfwContext if setCfwContext fails before returning.
    boolean isContextSetAlready = true;
    try
    {
      isContextSetAlready = SsaCommonUtil.setCfwContext();
      ResourceProviderManager manager = factory.getResourceProviderManager(CfwContext.getContext());
      ResourceProvider resourceProvider = manager.getResourceProviderDetail(targetName, targetType);
      description = resourceProvider.getSummary().getLocalizedDescription().getLocalizedString();
      constraints = SchaasPoolMemberUtil.getPoolConstraintValues(resourceProvider);

    }
    catch (CfwException e)
    {
      // The CfwException is logged, not rethrown; constraints then stay null, so the limits block
      // below is skipped and the limit fields keep their previous values.
      logger.severe("Unable to load the pool details. " + e.getMessage(), e);
    }
    finally
    {
      //remove context if set
      SsaCommonUtil.removeCfwContext(isContextSetAlready);
    }

    // load associations of the pool
    EntityManager em = EntityManager.instance();
    ManageableEntity me = new ManageableEntity(targetType, targetName);
    // Although the query already names member_of_composite_app, each association's type is checked
    // again below.
    List<AssocInstance> assocs = em.getAssociations(conn, me, "member_of_composite_app");
    if (assocs != null)
    {
      for (AssocInstance assoc : assocs)
      {

        // find zone

        if (assoc.getAssocType().equals("member_of_composite_app"))
        {
          me = assoc.getDestination();
          // The loop stops at the first zone destination; if none is found, zone and zoneType keep
          // their previous values.
          if (me.getType().equals("self_service_zone"))
          {
            zone = me.getName();
            zoneType = me.getType();// self_service_zone
            break;
          }
        }
      }
    }

    // load metadata counts
    int[] info = SchaasPoolMemberUtil.getGeneralInfo(conn, targetName, targetType);
    if (info != null)
    {
      numDBs = info[0];
      numHosts = info[1];
      numServices = info[2];
    }

    //Handle Limits
    if (constraints != null)
    {
      // Constraints are read by position 0 to 4: max services, workload flag, memory, CPU, enforce
      // flag. parseInt throws NumberFormatException on null or non-numeric text. For example, "0"
      // leaves maxServices null and "5" sets it to "5".
      if (Integer.parseInt(constraints[0]) > 0)
      {
        maxServices = constraints[0];
      }
      // parseBoolean yields true only for "true" in any case; null or other text gives false.
      useWorkload = Boolean.parseBoolean(constraints[1]);
      maxMemory = constraints[2];
      maxCpu = constraints[3];
      enforceCpu = Boolean.parseBoolean(constraints[4]);
    }
    
  }

  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  public String getDescription()
  {
    return description;
  }

  public String getZone()
  {
    return zone;
  }

  public String getDbType()
  {
    return dbType;
  }

  public int getNumDBs()
  {
    return numDBs;
  }

  public int getNumServices()
  {
    return numServices;
  }

  public String getMaxServices()
  {
    return maxServices;
  }

  public String getMaxCpu()
  {
    return maxCpu;
  }

  public String getMaxMemory()
  {
    return maxMemory;
  }

  public String getNavToTargetPageOutcome()
  {
    // Always null; no navigation outcome is produced.
    return null;
  }

  public String getZoneType()
  {
    return zoneType;
  }

  public int getNumHosts()
  {
    return numHosts;
  }

  public String getTargetType()
  {
    return targetType;
  }

  public String getTargetName()
  {
    return targetName;
  }

  public boolean isEnforceCpu()
  {
    return enforceCpu;
  }

  public boolean isUseWorkload()
  {
    return useWorkload;
  }
  
  
}
