/*
 * Gathers the summary shown on a pool target's home page. loadTargetGeneralInfo fills fields from
 * three sources in turn. The resource provider detail, read under a CFW context, supplies the
 * description and pool constraints. Entity associations supply the zone, and
 * PdbaasPoolMemberUtil.getGeneralInfo supplies the database, host and PDB counts. A failure in the
 * first source is logged and the later steps still run; the getters only expose the stored fields.
 */
package oracle.sysman.ssa.dbaas.model.pdb.pool.state;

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
import oracle.sysman.ssa.dbaas.model.pdb.pool.util.PdbaasPoolMemberUtil;

public class PdbaasTargetHomeGeneralState
{

  private static Logger logger = Logger.getLogger(PdbaasTargetHomeGeneralState.class);
  private String targetType = null;
  private String targetName = null;
  private String description = null;
  private String zone = null;
  private String zoneType = null;
  private String dbType = null;
  private int numDBs = 0;
  private int numHosts = 0;
  private int numPdbs = 0;
  private String maxPdbs = null;
  private boolean useWorkload = false;
  private String maxCpu = null;
  private String maxMemory = null;
  private boolean enforceCpu = false;
  
  /**
   * A null or empty name or type keeps the value already set, so setTargetName and setTargetType
   * may be called beforehand instead. SQLException and EntityException from the association and
   * count lookups propagate to the caller.
   */
  public void loadTargetGeneralInfo( Connection conn, String name, String type ) throws SQLException, EntityException
  {
	  
    if ( !SsaCommonUtil.isNullOrEmpty( name ) )
    {
        this.targetName = name;
    }
    
    if ( !SsaCommonUtil.isNullOrEmpty( type ) )
    {
        this.targetType = type;
    }

    PdbaasTargetHomeGeneralState.logger.info( "Loading target data for: " + this.targetName + "\tof type: " 
            + this.targetType, new Object[0] );
    String[] constraints = null;
    
    final ResourceProviderManagerFactory factory = ResourceProviderManagerFactory.getFactoryInstance();
    // Starts as true so the finally block has a value to pass even if setCfwContext throws before
    // returning.
    boolean isContextSetAlready = true;

    try
    {
        isContextSetAlready = SsaCommonUtil.setCfwContext();

        final ResourceProviderManager manager = factory.getResourceProviderManager( CfwContext.getContext() );

        final ResourceProvider resourceProvider = manager.getResourceProviderDetail(targetName, targetType);
        
        this.description = resourceProvider.getSummary().getLocalizedDescription().getLocalizedString();
        constraints = PdbaasPoolMemberUtil.getPoolConstraintValues(resourceProvider);

    }
    catch ( final CfwException e )
    {
      // After a CfwException, constraints stays null, so the constraint fields keep their previous
      // values; the description also stays unchanged if the failure came before it was set.
      PdbaasTargetHomeGeneralState.logger.severe( "Unable to load the pool details. " + e.getMessage(), e );
    }
    finally
    {
        // Runs whether or not the lookup failed, passing back the flag returned by setCfwContext.
        SsaCommonUtil.removeCfwContext( isContextSetAlready );
    }
    
    // The zone is the first self service zone the pool is a member of
    EntityManager em = EntityManager.instance();
    ManageableEntity me = new ManageableEntity(this.targetType, this.targetName);
    List<AssocInstance> assocs = em.getAssociations(conn, me, "member_of_composite_app");
    if(assocs != null){
    	for(AssocInstance assoc : assocs){
    		// Only the first destination of type self_service_zone is taken; if none matches, zone
    		// and zoneType keep their previous values.
    		if(assoc.getAssocType().equals("member_of_composite_app")){
    			me = assoc.getDestination();
    			if(me.getType().equals("self_service_zone")){
    				this.zone = me.getName();
    				this.zoneType = me.getType();
    				break;
    			}
    		}
    	}
    }
    
    // Indexes 0, 1 and 2 hold the database, host and PDB counts; a null result leaves all three as
    // they were.
    final int[] info = PdbaasPoolMemberUtil.getGeneralInfo( conn, this.targetName, this.targetType);
    if(info != null){
    	this.numDBs = info[0];
    	this.numHosts = info[1];
    	this.numPdbs = info[2];
    }
    
    if ( constraints != null )
    {
        // Index 0 is stored as maxPdbs only when positive, so "0" leaves maxPdbs as it was. A
        // non-numeric value throws NumberFormatException out of this method.
        if ( Integer.parseInt( constraints[0] ) > 0 )
        {
            this.maxPdbs = constraints[0];
        }

        // Indexes 1 to 4 are workload use, memory, CPU and CPU enforcement. Boolean.parseBoolean
        // gives false for anything but "true", ignoring case.
        this.useWorkload = Boolean.parseBoolean( constraints[1] );
        this.maxMemory = constraints[2];
        this.maxCpu = constraints[3];
        this.enforceCpu = Boolean.parseBoolean( constraints[4] );
    }
  }
  
  public void setTargetType( String targetType )
  {
	  this.targetType = targetType;
  }
  
  public void setTargetName( String targetName )
  {
	  this.targetName = targetName;
  }
  
  public String getDescription()
  {
    return this.description;
  }

  public String getZone()
  {
    return this.zone;
  }

  public String getDbType()
  {
    return this.dbType;
  }
  
  public int getNumDBs()
  {
    return this.numDBs;
  }
  
  public int getNumPdbs()
  {
    return this.numPdbs;
  }
  
  public String getMaxPdbs()
  {
    return this.maxPdbs;
  }
  
  
  public String getMaxCpu()
  {
    return this.maxCpu;
  }
  
  public String getMaxMemory()
  {
    return this.maxMemory;
  }

  public String getNavToTargetPageOutcome()
  {
    // Always returns null, whatever was loaded.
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

  public boolean isEnforceCpu() {
	return enforceCpu;
  }
  
  public boolean isUseWorkload() {
	return useWorkload;
  }

}
