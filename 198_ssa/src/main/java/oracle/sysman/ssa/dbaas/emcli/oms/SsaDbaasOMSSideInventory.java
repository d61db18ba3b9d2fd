/*
 * Builds the command-line controller context for the DBaaS verbs on the management server side.
 * getInventory registers fifteen verbs on one DefaultVerbHandler. Each verb is keyed by the "em"
 * namespace, a verb name and the same version string, and is mapped to its implementing class by
 * fully qualified name. The method then wraps the handler in a DefaultCLIControllerContext and
 * attaches a repository connection provider and a user provider before returning it. Nothing is
 * cached, so each call yields a fresh handler and context.
 */
package oracle.sysman.ssa.dbaas.emcli.oms;

import oracle.sysman.emSDK.emCLI.DefaultCLIControllerContext;
import oracle.sysman.emSDK.emCLI.DefaultVerbHandler;
import oracle.sysman.emSDK.emCLI.EMUserVRP;
import oracle.sysman.emSDK.emCLI.RepConnFromOMSVRP;
import oracle.sysman.emSDK.emCLI.VerbKey;

/**
 * Stateless holder for the static getInventory factory.
 */
public class SsaDbaasOMSSideInventory
{
  /**
   * Creates a default inventory for DBaaS verbs.
   *
   * @return the CLI controller context holding the registered verbs.
   */
  public static DefaultCLIControllerContext getInventory( )
  {
    // Verb classes are named by string here, so renaming or moving one of them needs the matching
    // string changed too; the compiler will not catch a mismatch.
    DefaultVerbHandler dvh = new DefaultVerbHandler( );
    DefaultCLIControllerContext context;

    // One VerbKey variable is reassigned for each verb; every key uses the same namespace and
    // version, so the verb name is the only part that tells the entries apart.
    VerbKey vk = new VerbKey( "em", "create_dbaas_quota", "12.1.0.7.0.0" );
    dvh.addVerb( vk, "oracle.sysman.ssa.dbaas.emcli.oms.DbaasCreateQuotaVerb", null, null );
    vk = new VerbKey( "em", "update_dbaas_quota", "12.1.0.7.0.0" );
    dvh.addVerb( vk, "oracle.sysman.ssa.dbaas.emcli.oms.DbaasUpdateQuotaVerb", null, null );
    vk = new VerbKey( "em", "delete_dbaas_quota", "12.1.0.7.0.0" );
    dvh.addVerb( vk, "oracle.sysman.ssa.dbaas.emcli.oms.DbaasDeleteQuotaVerb", null, null );
    vk = new VerbKey( "em", "get_dbaas_quota", "12.1.0.7.0.0" );
    dvh.addVerb( vk, "oracle.sysman.ssa.dbaas.emcli.oms.DbaasGetQuotaVerb", null, null );

    vk = new VerbKey( "em", "update_dbaas_request_settings", "12.1.0.7.0.0" );
    dvh.addVerb( vk, "oracle.sysman.ssa.dbaas.emcli.oms.DbaasUpdateRequestSettingsVerb", null, null );
    vk = new VerbKey( "em", "get_dbaas_request_settings", "12.1.0.7.0.0" );
    dvh.addVerb( vk, "oracle.sysman.ssa.dbaas.emcli.oms.DbaasGetRequestSettingsVerb", null, null );
    
    
    vk = new VerbKey( "em", "create_database_size", "12.1.0.7.0.0" );
    dvh.addVerb( vk, "oracle.sysman.ssa.dbaas.emcli.oms.DbaasCreateDatabaseSizeVerb", null, null );
    
    vk = new VerbKey( "em", "update_database_size", "12.1.0.7.0.0" );
    dvh.addVerb( vk, "oracle.sysman.ssa.dbaas.emcli.oms.DbaasUpdateDatabaseSizeVerb", null, null );
    
    vk = new VerbKey( "em", "delete_database_size", "12.1.0.7.0.0" );
    dvh.addVerb( vk, "oracle.sysman.ssa.dbaas.emcli.oms.DbaasDeleteDatabaseSizeVerb", null, null );
    
    
    vk = new VerbKey( "em", "list_database_sizes", "12.1.0.7.0.0" );
    dvh.addVerb( vk, "oracle.sysman.ssa.dbaas.emcli.oms.DbaasListDatabaseSizeVerb", null, null );
    
    vk = new VerbKey( "em", "cleanup_dbaas_requests", "12.1.0.7.0.0" );
    dvh.addVerb( vk, "oracle.sysman.ssa.dbaas.emcli.oms.DbaasCleanupRequestVerb", null, null );
    
    vk = new VerbKey( "em", "db_cloud_maintenance", "12.1.0.7.0.0" );
    dvh.addVerb( vk, "oracle.sysman.ssa.dbaas.emcli.oms.DbaasCloudMaintenanceVerb", null, null );

    vk = new VerbKey( "em", "list_dataprofiles", "12.1.0.7.0.0" );
    dvh.addVerb( vk, "oracle.sysman.ssa.dbaas.emcli.oms.DbaasListPDBProfileVerb", null, null );
    
    vk = new VerbKey( "em", "delete_dataprofile", "12.1.0.7.0.0" );
    dvh.addVerb( vk, "oracle.sysman.ssa.dbaas.emcli.oms.DbaasDeletePDBProfileVerb", null, null );
    
    vk = new VerbKey( "em", "dbaas_artifacts", "12.1.0.7.0.0" );
    dvh.addVerb( vk, "oracle.sysman.ssa.dbaas.emcli.oms.DbaasReservedArtifactsVerb", null, null );

    // The same handler fills all four handler parameters of the context, which is therefore built
    // from the verbs registered above.
    context = new DefaultCLIControllerContext( dvh, dvh, dvh, dvh);
    // register the default repository connection provider
    context.registerVerbResourceProvider( "oracle.sysman.emCLI.RepositoryConnection", new RepConnFromOMSVRP( ) );
    // Providers are attached under string keys once the context exists; a verb that asks for the
    // repository connection or the user resource is served through these keys.
    context.registerVerbResourceProvider( "oracle.sysman.emCLI.EMUser", new EMUserVRP( ) );
    return context;
  }
}
