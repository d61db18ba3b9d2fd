/*
 * Builds the command-line controller context that maps this module's verbs to the classes that
 * implement them. getInventory registers eighteen verbs in the "em" namespace on one
 * DefaultVerbHandler, pairing each verb name and version string with a fully qualified class name.
 * It then wraps that handler in a DefaultCLIControllerContext and registers providers for a
 * repository connection and the EM user. Each call builds a new handler and a new context.
 */
package oracle.sysman.ssa.emcli.oms;

import oracle.sysman.emSDK.emCLI.DefaultCLIControllerContext;
import oracle.sysman.emSDK.emCLI.DefaultVerbHandler;
import oracle.sysman.emSDK.emCLI.EMUserVRP;
import oracle.sysman.emSDK.emCLI.RepConnFromOMSVRP;
import oracle.sysman.emSDK.emCLI.VerbKey;

public class SsaOMSSideInventory
{
    public static DefaultCLIControllerContext getInventory() 
    {
        // One handler instance collects every verb registration and is later passed to all four
        // handler parameters of the context.
        DefaultVerbHandler dvh = new DefaultVerbHandler();
        
        // Each VerbKey combines the namespace, the verb name and a version string; the twelve zone
        // and pool verbs share one version string, and the service template verbs use another.
        VerbKey vk = new VerbKey("em", "create_paas_zone","12.1.0.5.0.0");
        // Implementation classes are named by string, so the compiler does not check them, and
        // moving or renaming a verb class means updating its string here. The two trailing
        // arguments are null for every verb.
        dvh.addVerb(vk, "oracle.sysman.ssa.emcli.oms.CreatePaasZoneVerb", null, null);
        
        vk = new VerbKey("em", "delete_paas_zone","12.1.0.5.0.0");
        dvh.addVerb(vk, "oracle.sysman.ssa.emcli.oms.DeletePaasZoneVerb", null, null);
        
        vk = new VerbKey("em", "update_paas_zone","12.1.0.5.0.0");
        dvh.addVerb(vk, "oracle.sysman.ssa.emcli.oms.UpdatePaasZoneVerb", null, null);
        
        vk = new VerbKey("em", "get_paas_zone_detail","12.1.0.5.0.0");
        dvh.addVerb(vk, "oracle.sysman.ssa.emcli.oms.GetPaasZoneDetailVerb", null, null);
        
        vk = new VerbKey("em", "create_pool","12.1.0.5.0.0");
        dvh.addVerb(vk, "oracle.sysman.ssa.emcli.oms.CreatePoolVerb", null, null);
        
        vk = new VerbKey("em", "delete_pool","12.1.0.5.0.0");
        dvh.addVerb(vk, "oracle.sysman.ssa.emcli.oms.DeletePoolVerb", null, null);

        vk = new VerbKey("em", "get_pool_detail","12.1.0.5.0.0");
        dvh.addVerb(vk, "oracle.sysman.ssa.emcli.oms.GetPoolDetailVerb", null, null);

        vk = new VerbKey("em", "get_pool_capacity","12.1.0.5.0.0");
        dvh.addVerb(vk, "oracle.sysman.ssa.emcli.oms.GetPoolCapacityVerb", null, null);

        vk = new VerbKey("em", "update_pool","12.1.0.5.0.0");
        dvh.addVerb(vk, "oracle.sysman.ssa.emcli.oms.UpdatePoolVerb", null, null);

        vk = new VerbKey("em", "get_pool_allowed_member_constraints","12.1.0.5.0.0");
        dvh.addVerb(vk, "oracle.sysman.ssa.emcli.oms.GetPoolMemberConstraintsVerb", null, null);
        
        vk = new VerbKey("em", "get_pool_allowed_placement_constraints","12.1.0.5.0.0");
        dvh.addVerb(vk, "oracle.sysman.ssa.emcli.oms.GetPoolPlacementConstraintsVerb", null, null);
        
        vk = new VerbKey("em", "get_pool_filtered_targets","12.1.0.5.0.0");
        dvh.addVerb(vk, "oracle.sysman.ssa.emcli.oms.GetPoolFilteredTargetsVerb", null, null);
        
        // The six service template verbs, including get_service_template_detail and
        // rename_service_template, are registered under the later version string.
        vk = new VerbKey("em", "create_service_template","12.1.0.7.0.0");
        dvh.addVerb(vk, "oracle.sysman.ssa.emcli.oms.CreateServiceTemplateVerb", null, null);

        vk = new VerbKey("em", "update_service_template","12.1.0.7.0.0");
        dvh.addVerb(vk, "oracle.sysman.ssa.emcli.oms.UpdateServiceTemplateVerb", null, null);

        vk = new VerbKey("em", "get_service_templates","12.1.0.7.0.0");
        dvh.addVerb(vk, "oracle.sysman.ssa.emcli.oms.GetAllTemplatesVerb", null, null);

        vk = new VerbKey("em", "get_service_template_detail","12.1.0.7.0.0");
        dvh.addVerb(vk, "oracle.sysman.ssa.emcli.oms.GetTemplateDetailVerb", null, null);

        vk = new VerbKey("em", "delete_service_template","12.1.0.7.0.0");
        dvh.addVerb(vk, "oracle.sysman.ssa.emcli.oms.DeleteTemplateVerb", null, null);

        vk = new VerbKey("em", "rename_service_template","12.1.0.7.0.0");
        dvh.addVerb(vk, "oracle.sysman.ssa.emcli.oms.RenameServiceTemplateVerb", null, null);
        
        DefaultCLIControllerContext context = new DefaultCLIControllerContext(dvh, dvh, dvh, dvh);
        // Resource providers are keyed by string names, one for the repository connection and one
        // for the EM user.
        context.registerVerbResourceProvider("oracle.sysman.emCLI.RepositoryConnection", new RepConnFromOMSVRP());
        context.registerVerbResourceProvider("oracle.sysman.emCLI.EMUser", new EMUserVRP());

        return context;
    }
}
