package oracle.sysman.ssa.dbaas.model.common.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.home.impl.ImpersonateSSAUserAsCloudAdmin;

public class SsaDbLifecycleOperationHelper
{
  private static Logger s_log = Logger
    .getLogger( SsaDbLifecycleOperationHelper.class );

  /**
   * Get EMCredentialReference using credentialName or prefCredential
   *
   * @param credName
   *          credentialName
   * @param targetName
   *          targetName
   * @param targetType
   *          targetType
   * @param credSetName
   *          prefCredential
   * @return credRef credentialRef can be null if it is null or empty
   */
  public static EMCredentialReference getCredentialReference(
    String credName,
    String targetName,
    String targetType,
    String credSetName)
    throws EMCredentialException,
           SQLException
  {
    EMCredentialReference emCredRef = null;
    String prefCredSetName = null;

    /**
     * The credential name takes precedence; the preferred credential set is
     * used only when no credential name is given.
     */
    if(SsaCommonUtil.isNullOrEmpty(credName)){
      prefCredSetName = credSetName;
    }

    if (!SsaCommonUtil.isNullOrEmpty(prefCredSetName))
    {
      if(SsaCommonUtil.isNullOrEmpty(targetType)){
	return emCredRef;
      }
      
      EMCredentialReferenceForCredSet credRefForCredSet =
	EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType, 
	    prefCredSetName,
	    null,
	    EMCredentialObjectFactory.createDefaultActivity());
      if(!SsaCommonUtil.isNullOrEmpty(targetName)){
	credRefForCredSet.setTargetName(targetName);
      }
      emCredRef = credRefForCredSet;
    }
    else if(!SsaCommonUtil.isNullOrEmpty(credName))
    {
      String sCredName = null;
      String sCredOwner = null;
      // Check if name is in the form "CREDENTIAL_NAME:CREDENTIAL_OWNER"
      if (credName.indexOf(":") != -1)
      {
	List<String> credList = 
	  SsaCommonUtil.explodeString(credName, ":");
	sCredName = credList.get(0);
	sCredOwner = credList.get(1);
      }
      else
      {
	sCredName = credName;
	sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
      }
      
      emCredRef = 
 	 EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(sCredOwner,
	    sCredName,
	    null,
	    EMCredentialObjectFactory.createDefaultActivity());
    }
    
    if(null != emCredRef){
      EMSecurityContext.getCredentialService().
      saveCredentialReference(EMSecurityContext.getConnection(), emCredRef);
    }
    
    return emCredRef;
  }

  /**
   * Returns the placement constraints, characteristics and zone of a pool.
   *
   * @param poolName
   *          name of the pool
   * @param poolType
   *          type of the pool
   * @return map of pool data keyed by name
   * @throws SQLException
   * @throws CfwException
   */
  public static Map<String, String> getPoolData(String poolName,
                                                String poolType)
    throws SQLException,
           CfwException
  {
    Map<String, String> poolData = new HashMap<String, String>();
    // Starts as true so that, if setCfwContext throws, the finally block does not remove a context
    // this method never set.
    boolean isContextSetAlready = true;
    try
    {
      // Returns whether a CFW context already existed. That flag is passed to removeCfwContext so
      // that only a context set here is torn down.
      isContextSetAlready = SsaCommonUtil.setCfwContext();

      ResourceProviderManagerFactory factory = ResourceProviderManagerFactory
        .getFactoryInstance();
      ResourceProviderManager manager = factory
        .getResourceProviderManager( CfwContext.getContext() );

      ResourceProvider resourceProvider = manager.getResourceProviderDetail(
        poolName,
        poolType );
      if ( resourceProvider != null )
      {

        List<PlacementConstraint> constraintList = resourceProvider
          .getPlacementConstraints();
        for ( PlacementConstraint constraint : constraintList )
        {
          poolData.put( constraint.getValueHolder().getValueDescriptor()
                          .getName(), constraint.getValueHolder().getValue() );
        }

        List<Characteristic> characteristicList = resourceProvider
          .getCharacteristics();
        for ( Characteristic characteristic : characteristicList )
        {
          List<String> valueAsList = characteristic.getSimpleValue().getValue();
          if ( !SsaCommonUtil.isNullOrEmpty( valueAsList ) )
          {
            // Multi-valued characteristics are joined with "|", for example ["a","b"] becomes
            // "a|b". Characteristics with a null or empty value list are left out of the map.
            String value = SsaCommonUtil.implodeList( valueAsList,
                                                      "|" );
            poolData.put( characteristic.getSummary().getName(), value );
          }
        }
      }
      // Put in even when the pool is not found, so callers can always read "ZONE". Its value is
      // null when no zone matches or the lookup fails.
      poolData.put( "ZONE", getZoneName( poolName, poolType ) );
    }
    finally
    {
      // Runs on every exit path, including an exception from the provider manager.
      SsaCommonUtil.removeCfwContext( isContextSetAlready );
    }
    return poolData;
  }

  /**
   * Utility method to get the zone name of a pool
   * @param poolName
   * @param poolType
   * @return zone name of a pool
   */
  public static String getZoneName( String poolName, String poolType )
  {
    // Finds targets linked to the pool through 'app_composite_contains' associations where the
    // pool is the destination. Only rows whose type is self_service_zone count as the zone.
    String GET_ZONE_NAME =
      "select tgtd.target_name, tgtd.target_type from gc$assoc_instances gc ,mgmt$target tgt,mgmt$target tgtd"
        + " where tgt.target_name=? and tgt.target_type=? and gc.dest_me_guid = tgt.target_guid"
        + " and gc.assoc_type='app_composite_contains'"
        + " and gc.source_me_guid = tgtd.target_guid";
    
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    Connection conn = null;
    
    try
    {
      EMSecurityContext.getSecurityContext();
      conn = EMSecurityContext.getConnection();
    
      pStmt = conn.prepareStatement( GET_ZONE_NAME );
      pStmt.setString( 1, poolName );
      pStmt.setString( 2, poolType );
      rs = pStmt.executeQuery();

      while ( rs.next() )
      {
	String targetType = rs.getString( 2 );
	if ( "self_service_zone".equals( targetType ) )
	{
	  // The first matching zone row wins; any other zone rows are ignored.
	  return rs.getString( 1 );
	}
      }
    }
    catch ( SQLException sqlException )
    {
      // A SQL failure is logged and the method returns null, the same result as when no zone is
      // found.
      s_log.severe(
      "Unable to retrieve zone name for the pool." + sqlException.getMessage(),
      new Object[0] );
    }
    finally
    {
      JDBCUtil.close( pStmt, rs );
    }
    return null;
  }

  /**
   * Get the list of standby properties for Active DataGuard.
   *
   * @return list of standby property maps
   * @throws SQLException
   * @throws TargetException
   */
  public static List<Map<String, String>> getStandbyDatabases( Connection conn )
    throws SQLException,
           TargetException
  {
    List<Map<String, String>> standbyList = new ArrayList<Map<String, String>>();
    List<String> standbyDbNames = getStandbyDbName( conn );
    TargetInstance standbyTarget = null;
    for ( String standbyName : standbyDbNames )
    {
      standbyTarget = getStandbyTarget( standbyName );
      if ( null != standbyTarget )
      {
        // Null when the impersonated connection could not be obtained. The entry is still added,
        // but without the protectionMode and lagTime keys.
        Connection dbConn = getDatabaseConnection( standbyTarget.getName(),
                                                   standbyTarget.getType() );
        Map<String, String> standbyMap = new HashMap<String, String>();
        standbyMap.put( "targetName", standbyTarget.getName() );
        standbyMap.put( "targetType", standbyTarget.getType() );
        standbyMap
          .put( "dataguardStatus", standbyTarget.getProperty( "DataGuardStatus" ) );
        standbyMap.put( "openMode", standbyTarget.getProperty( "OpenMode" ) );
        if ( null != dbConn )
        {
          String protectionMode = getDbProtectionMode( dbConn );
          standbyMap.put( "protectionMode", protectionMode );
          String lagTime = getDbLagTime( dbConn );
          standbyMap.put( "lagTime", lagTime );
        }
        standbyList.add( standbyMap );
      }
    }
    return standbyList;
  }

  /**
   * Builds a property map for each named standby. protectionMode is fixed at "N/A". Lag, open mode
   * and redo settings come from the standby's own connection, while delay and redo mode are read
   * from v$archive_dest through the primary's conn. A null standbyNames yields an empty list.
   */
  public static List<Map<String, String>> getStandbyDatabaseProperties( List<String> standbyNames,
                                                                        Connection conn )
    throws SQLException,
           TargetException,
           ProcedureException,
           ServiceRequestException
  {

    TargetInstance standbyTarget = null;
    List<Map<String, String>> standbyList = new ArrayList<Map<String, String>>();
    if ( standbyNames != null )
    {
      for ( String standbyName : standbyNames )
      {
        String targetType = null;
        EMSecurityContext.getSecurityContext();
        // Looked up by name only. If several targets share the name, the first row returned
        // decides the type.
        targetType = getTargetType( standbyName, EMSecurityContext
          .getConnection() );
        standbyTarget = TargetManager.getInstance().getTargetInstance(
          standbyName,
          targetType );
        if ( null != standbyTarget )
        {

          Map<String, String> standbyMap = new HashMap<String, String>();
          standbyMap.put( "targetName", standbyTarget.getName() );
          standbyMap.put( "targetType", standbyTarget.getType() );
          standbyMap.put( "dataguardStatus", standbyTarget.getProperty( "DataGuardStatus" ) );
          standbyMap.put( "protectionMode", "N/A" );
          Connection dbConn = getDatabaseConnection( standbyTarget.getName(),
                                                     standbyTarget.getType() );
          // Both calls handle a null dbConn by logging and returning null, so a failed connection
          // leaves lagTime and openMode null rather than throwing.
          String lagTime = getDbLagTime( dbConn );
          String openMode = getDatabaseOpenMode( dbConn );
          standbyMap.put( "openMode", openMode );
          standbyMap.put( "lagTime", lagTime );
          // Matches v$archive_dest.db_unique_name against the standby's DBName property. If no row
          // matches, delayMins and redoMode come out null.
          Map<String, String> standbyData = getStandbyDbConfig( conn,
                                                                standbyTarget
                                                                  .getProperty( "DBName" ) );
          standbyMap
            .put( "delayMins", standbyData.get( "delayMins" ) );
          standbyMap.put( "redoMode", standbyData.get( "redoMode" ) );
          // create configName
          standbyMap.put( "configName",
            getStandbyConfigName( standbyTarget.getName(), 
              standbyTarget.getType() ) );
          standbyList.add( standbyMap );
        }
      }
    }
    return standbyList;
  }

  /**
   * Looks up the target type of the named target.
   *
   * @param targetName
   * @param conn
   * @return target type, or null if the target is not found
   * @throws ProcedureException
   */
  public static String getTargetType( String targetName, Connection conn )
    throws ProcedureException
  {
    String targetType = null;
    String GET_TARGET_TYPE =
      "select target_type from mgmt$target where target_name=?";
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = conn.prepareStatement( GET_TARGET_TYPE );
      pStmt.clearParameters();
      pStmt.setString( 1, targetName );
      rs = pStmt.executeQuery();
      if ( rs != null )
      {
        if ( rs.next() )
        {
          targetType = rs.getString( 1 );
        }
      }

    }
    catch ( SQLException sqlException )
    {
      s_log.severe( sqlException.getMessage(), new Object[0] );
      throw new ProcedureException( sqlException.getMessage() );
    }
    finally
    {
      JDBCUtil.close( pStmt, rs );
    }
    return targetType;
  }

  /**
   * Returns Standby names as a list for the given primary db.
   * @param targetName
   * @param targetType
   * @param conn
   * @return List
   * @throws ProcedureException
   */
  public static List<String> getStandbyDatabases( String targetName,
                                                  String targetType,
                                                  Connection conn )
    throws ProcedureException
  {
    s_log.info( "Retreiving Standby databases..", new Object[0] );
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    List<String> standbyList = new ArrayList<String>();
    try
    {
      pStmt = conn.prepareStatement( "select property_value from ssa_dbaas$request_properties srp, mgmt$target mt where mt.target_guid =srp.target_guid and srp.property_name='standby_database' and mt.target_name = ? and mt.target_type = ? " );
      pStmt.setString( 1, targetName );
      pStmt.setString( 2, targetType );
      rs = pStmt.executeQuery();
      if ( rs != null )
      {
        while ( rs.next() )
        {
          standbyList.add( rs.getString( 1 ) );
        }
      }
    }
    catch ( SQLException sqlException )
    {
      s_log.severe( sqlException.getMessage(), new Object[0] );
      throw new ProcedureException( sqlException.getMessage() );
    }
    finally
    {
      JDBCUtil.close( pStmt, rs );
    }
    return standbyList;
  }

  /**
   * Opens a connection to the target by running the GET_CONNECTION work as CLOUD_ENGINE_USER. Any
   * failure inside that work is logged and swallowed, so callers must treat a null result as "no
   * connection".
   */
  public static Connection getDatabaseConnection( String targetName,
                                                  String targetType )
  {
    ImpersonateSSAUserAsCloudAdmin cloudAdminCtxt = null;
    EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
    try
    {
      cloudAdminCtxt = 
	new ImpersonateSSAUserAsCloudAdmin(
	    targetName,
	    targetType,
	    ImpersonateSSAUserAsCloudAdmin.OPERATION_TYPE.GET_CONNECTION);
      ctxt.doWorkAsUser( 
	"CLOUD_ENGINE_USER", 
	cloudAdminCtxt );
    }
    catch ( Exception e )
    {
      s_log.severe( 
	"Error occured while getting database connection. " + e.getMessage(), e );
    }
    // cloudAdminCtxt is null here only if its constructor threw. In that case this line throws a
    // NullPointerException instead of returning null.
    return cloudAdminCtxt.getConn();
  }

  /**
   * Utility method to get the protection_mode of a database
   *
   * @param conn
   * @return
   * @throws SQLException
   */
  public static String getDbProtectionMode( Connection conn )
    throws SQLException
  {
    String query =
      "SELECT PROTECTION_MODE FROM V$DATABASE";
    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    // A null connection is logged and gives null rather than an exception. SQL errors still
    // propagate to the caller.
    if ( null != conn )
    {
      try
      {
        pStmt = conn.prepareStatement( query );
        rSet = pStmt.executeQuery();
  
        if ( null != rSet )
        {
          if ( rSet.next() )
          {
            return rSet.getString( "PROTECTION_MODE" );
          }
        }
      }
      finally
      {
        JDBCUtil.close( pStmt, rSet );
      }
    }
    else
    {
      s_log.severe( "Unable to fetch database connection.", new Object[0] );
    }
    return null;
  }

  /**
   * Utility method to get the apply lag time a target
   *
   * @param tgtInstance
   * @return
   * @throws SQLException
   */
  public static String getApplyLagTime( TargetInstance tgtInstance )
    throws SQLException
  {
    String query =
      "select value from gc$metric_values_latest where\n"
        + "entity_type = ? and entity_name = ?\nand "
        + "metric_group_name = 'dataguard_sperf_112' \n "
        + "and metric_column_name = 'dg_lag'";
    PreparedStatement pStmt = null;
    ResultSet rSet = null;

    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
    if ( null != conn )
    {
      try
      {
        pStmt = conn.prepareStatement( query );
        pStmt.setString( 1, tgtInstance.getType() );
        pStmt.setString( 2, tgtInstance.getName() );
        rSet = pStmt.executeQuery();

        if ( null != rSet )
        {
          if ( rSet.next() )
          {
            return rSet.getString( 1 );
          }
        }
      }
      finally
      {
        JDBCUtil.close( pStmt, rSet );
      }
    }
    else
    {
      s_log.severe( "Unable to fetch database connection.", new Object[0] );
    }
    return null;
  }

  /**
   * Utility method to get the lag time for a database
   *
   * @param conn
   * @return
   * @throws SQLException
   */
  public static String getDbLagTime( Connection conn )
    throws SQLException
  {
    String query =
      "select value from v$dataguard_stats where name like 'apply lag'";
    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    if ( null != conn )
    {
      try
      {
        pStmt = conn.prepareStatement( query );
        rSet = pStmt.executeQuery();

        if ( null != rSet )
        {
          if ( rSet.next() )
          {
            return rSet.getString( "value" );
          }
        }
      }
      finally
      {
        JDBCUtil.close( pStmt, rSet );
      }
    }
    else
    {
      s_log.severe( "Unable to fetch database connection.", new Object[0] );
    }
    return null;
  }

  /**
   * Utility method to get the transmit_mode and delay mins for a database
   *
   * @param conn
   * @param dbName
   * @return
   * @throws SQLException
   */
  public static Map<String, String> getStandbyDbConfig( Connection conn,
                                                        String dbName )
    throws SQLException
  {
    Map<String, String> standbyData = new HashMap<String, String>();
    String query =
      "select transmit_mode,delay_mins from v$archive_dest where db_unique_name = ?";
    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    // Unlike getDbProtectionMode, this also rejects a closed connection. Either case is logged and
    // yields an empty map, not null.
    if ( null != conn && !conn.isClosed() )
    {
      try
      {
        pStmt = conn.prepareStatement( query );
        pStmt.setString( 1, dbName );
        rSet = pStmt.executeQuery();

        if ( null != rSet )
        {
          // Only the first matching destination row is used.
          if ( rSet.next() )
          {
            standbyData.put( "redoMode", rSet.getString( "transmit_mode" ) );
            standbyData.put( "delayMins", rSet.getString( "delay_mins" ) );
          }
        }

      }
      finally
      {
        JDBCUtil.close( pStmt, rSet );
      }
    }
    else
    {
      s_log.severe( "Unable to fetch database connection.", new Object[0] );
    }
    return standbyData;
  }

  public static String getStandbyDbProtectionMode( Connection conn )
    throws SQLException
  {
    String query =
      "SELECT PROTECTION_MODE FROM V$DATABASE";
    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    if ( null != conn && !conn.isClosed() )
    {
      try
      {
        pStmt = conn.prepareStatement( query );
        rSet = pStmt.executeQuery();

        if ( null != rSet )
        {
          if ( rSet.next() )
          {
            return rSet.getString( "PROTECTION_MODE" );
          }
        }

      }
      finally
      {
        JDBCUtil.close( pStmt, rSet );
      }
    }
    else
    {
      s_log.severe( "Unable to fetch database connection.", new Object[0] );
    }
    return null;
  }

  /**
   * Utility method to get the OPEN_MODE of database
   * 
   * @param conn
   * @return
   * @throws SQLException
   */
  public static String getDatabaseOpenMode( Connection conn )
    throws SQLException
  {
    String query = "SELECT OPEN_MODE FROM V$DATABASE";
    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    if ( null != conn && !conn.isClosed() )
    {
      try
      {
        pStmt = conn.prepareStatement( query );
        rSet = pStmt.executeQuery();

        if ( null != rSet )
        {
          if ( rSet.next() )
          {
            return rSet.getString( "OPEN_MODE" );
          }
        }

      }
      finally
      {
        JDBCUtil.close( pStmt, rSet );
      }
    }
    else
    {
      s_log.severe( "Unable to fetch database connection.", new Object[0] );
    }

    return null;
  }

  /**
   * Common method to fetch target associations.
   * If null is returned for a particular association type, the association does
   * not exist
   *
   * @param targetName
   * @param targetType
   * @param assocName
   * @return
   */
  public static List<AssocInstance> getTargetAssociations( String targetName,
                                                           String targetType,
                                                           String assocName )
  {
    List<AssocInstance> assocs = null;

    if ( null != targetName && !targetName.isEmpty() && null != targetType &&
      !targetType.isEmpty() )
    {
      ManageableEntity me = new ManageableEntity( targetType, targetName );
      try
      {
        assocs =
          EntityManager
            .instance().getAssociations( EMExecutionContext.getExecutionContext()
              .getConnection(), me, assocName );
      }
      catch ( EntityException e )
      {
        s_log
          .severe( "Exception occured while fetching the list of standby pool associations for the pool. " +
                   e, new Object[0] );
      }
      catch ( SQLException e )
      {
        s_log
          .severe( "Exception occured while fetching the list of standby pool associations for the pool. " +
                   e, new Object[0] );
      }
    }

    return assocs;
  }

  /**
   * Deletes every association of type assocName on the target. The lookup uses the execution
   * context's connection, but the delete uses the conn passed in. Failures are logged and not
   * rethrown.
   */
  public static void deleteTargetAssociations( String targetName,
                                               String targetType,
                                               String assocName,
                                               Connection conn )
  {
    List<AssocInstance> assocs = null;
    if ( null != targetName && !targetName.isEmpty() && null != targetType &&
      !targetType.isEmpty() )
    {

      try
      {
        assocs = getTargetAssociations( targetName, targetType, assocName );
        // Skips the delete call when nothing is associated.
        if(null != assocs && !assocs.isEmpty()){
          AssocInstance[] instances = 
            assocs.toArray( new AssocInstance[assocs.size()] );
          AssociationManager.instance().deleteAssocInstances( 
            conn, instances );
        }
      }
      catch ( EntityException e )
      {
        s_log
        .severe( "Exception occured while deleting associations for the pool. " +
                 e, new Object[0] );
      }
      catch ( SQLException e )
      {
        s_log
        .severe( "Exception occured while deleting associations for the pool. " +
                 e, new Object[0] );
      }
    }
  }

  // query to get the DB instances installed in the Oracle homes of a particular pool
  public static List<String> getServiceInstanceOnPool( String poolName,
                                                       String poolType,
                                                       boolean serviceInstance )
  {

    StringBuffer serviceQuery = new StringBuffer( "" );
    serviceQuery
      .append( "select dbinstance.target_name from mgmt$target dbinstance," )
      .append( "        mgmt$target ohtgt," );
      
    // The joined table must be added here, before the WHERE clause. Its join condition is added
    // further down, so the two optional fragments must always change together.
    if ( serviceInstance )
      serviceQuery.append( "        ssa_xaas_service_instances serins," );

    serviceQuery
      .append( "        gc_assoc_instances assoc" )
      .append( "      WHERE" )
      .append( "        dbinstance.target_guid = assoc.source_me_guid" )
      .append( "        AND ohtgt.target_guid = assoc.dest_me_guid" )
      .append( "        AND assoc.assoc_type = 'installed_at' " );

    if ( serviceInstance )
      serviceQuery
        .append( "        AND dbinstance.target_name = serins.instance_name " );
    serviceQuery
      .append( "        AND ohtgt.target_name in (        " )
      .append( "        SELECT ohtgt.target_name oracle_home_tgt FROM " )
      .append( "          mgmt$target dbpool," )
      .append( "          mgmt$target ohtgt," )
      .append( "          gc_assoc_instances assoc" )
      .append( "        WHERE" )
      .append( "          dbpool.target_name = ?" )
      .append( "          AND dbpool.target_type = ?" )
      .append( "          AND dbpool.target_guid = assoc.source_me_guid" )
      .append( "          AND ohtgt.target_guid = assoc.dest_me_guid" )
      .append( "          AND assoc.assoc_type = 'app_composite_contains')" );
    // Query completed

    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    List<String> serviceInstanceList = new ArrayList<String>();

    try
    {
      Connection conn =
        EMExecutionContext.getExecutionContext().getConnection();
      pStmt = conn.prepareStatement( serviceQuery.toString() );
      pStmt.setString( 1, poolName );
      pStmt.setString( 2, poolType );
      rSet = pStmt.executeQuery();

      while ( rSet.next() )
        serviceInstanceList.add( rSet.getString( 1 ) );
    }
    catch ( SQLException e )
    {
      s_log.severe( "Unable to retreive service instances in pool" + e,
                    new Object[0] );
    }
    finally
    {
      JDBCUtil.close( pStmt, rSet );
    }

    return serviceInstanceList;
  }

  /**
   * True when the primary target recorded the given standby as a 'standby_database' request
   * property. The primary is matched by name only. A SQL failure is logged and treated as false.
   */
  public static boolean isActiveStandby( String primaryTarget,
                                         String standbyTarget )
  {
    
    int instanceCount = 0;
    String query = "select count(1) from mgmt$target primTgt, "
    + "ssa_dbaas_request_properties dbaas "
    + "  where primTgt.target_name=? AND  primTgt.target_guid = dbaas.target_guid AND  "
    + "dbaas.property_name='standby_database' AND  dbaas.property_value=?";
    
    
    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    
    try
    {
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      pStmt = conn.prepareStatement( query );
      pStmt.setString( 1, primaryTarget );
      pStmt.setString( 2, standbyTarget );
      rSet = pStmt.executeQuery();
      if(rSet!=null && rSet.next()){
 	    instanceCount = rSet.getInt(1);
      }
      if(instanceCount > 0){
    	  return true;
      }	    
    }
    catch ( SQLException e )
    {
      s_log.severe( "Unable to retreive service instances in pool" + e,new Object[0] );
    }
    finally
    {
      JDBCUtil.close( pStmt, rSet );
    }
    return false;
  }  
  
}
