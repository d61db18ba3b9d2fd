/*
 * Builds the emCLI controller context for the server side, mapping three verb names to their
 * handler classes. Each handler is named by class string and declared with a single Connection
 * constructor argument. That argument is filled from the
 * "oracle.sysman.emCLI.RepositoryConnection" resource, which the context binds to a provider that
 * takes the connection from the OMS. An EM user resource provider is registered as well.
 */
package oracle.sysman.vi.emcli.oms;

import java.sql.Connection;

import oracle.sysman.emSDK.emCLI.DefaultCLIControllerContext;
import oracle.sysman.emSDK.emCLI.DefaultVerbHandler;
import oracle.sysman.emSDK.emCLI.EMUserVRP;
import oracle.sysman.emSDK.emCLI.RepConnFromOMSVRP;
import oracle.sysman.emSDK.emCLI.VerbKey;

public class ViOMSSideInventory
{
  /**
   * Method to return the inventory
   * needed for OMS
   * @return context
   */
  public static DefaultCLIControllerContext getInventory()
  {
    DefaultVerbHandler dvh = new DefaultVerbHandler();
    
    // All three verbs use the same "em" namespace and version string; only the verb name differs.
    VerbKey vk = new VerbKey("em", "add_virtual_platform", "12.1.0.1.0.0");
    dvh.addVerb(vk, "oracle.sysman.vi.emcli.oms.RegisterHypervisorVerb",
                new Class[] {Connection.class}, 
                new String[]{"oracle.sysman.emCLI.RepositoryConnection"});
    
    vk = new VerbKey("em", "modify_virtual_platform", "12.1.0.1.0.0");
     dvh.addVerb(vk, "oracle.sysman.vi.emcli.oms.ModifyVirtualPlatformVerb",
                new Class[] {Connection.class}, 
                new String[]{"oracle.sysman.emCLI.RepositoryConnection"});
    
    vk = new VerbKey("em", "print_job_status_internal", "12.1.0.1.0.0");
    dvh.addVerb(vk, "oracle.sysman.vi.emcli.oms.PrintRegStatusInternalOMSVerb",
                new Class[] {Connection.class}, 
                new String[]{"oracle.sysman.emCLI.RepositoryConnection"});
                
    // The same handler object fills all five roles of the context.
    DefaultCLIControllerContext context = new DefaultCLIControllerContext(dvh, dvh, dvh, dvh, dvh);
    context.registerVerbResourceProvider(
           "oracle.sysman.emCLI.RepositoryConnection", 
           new RepConnFromOMSVRP());
    context.registerVerbResourceProvider("oracle.sysman.emCLI.EMUser", 
                                         new EMUserVRP());

    
    return context;
  }
}
