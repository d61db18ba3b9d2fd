/*
 * Builds the table of FMW provisioning EM CLI verbs. getInventory registers fourteen verbs on one
 * DefaultVerbHandler, each with the name of the class that runs it, a usage key, a summary key and
 * a help group id. It then wraps that handler in a DefaultCLIControllerContext and attaches a
 * title key to each of the three help groups. Every message key comes from
 * FmwProvisioningClientSideMsgID and is paired with the FmwProvisioningClientSideMsg class name.
 * Verb classes are passed by name only and are not instantiated here.
 */
package oracle.sysman.fmw.provisioning.emcli.client;

import oracle.sysman.emSDK.emCLI.DefaultCLIControllerContext;
import oracle.sysman.emSDK.emCLI.DefaultVerbHandler;
import oracle.sysman.emSDK.emCLI.NLSKey;
import oracle.sysman.emSDK.emCLI.VerbKey;
import oracle.sysman.fmw.provisioning.emcli.client.jvmd.DeployJvmdRemoteVerb;
import oracle.sysman.fmw.provisioning.emcli.client.partition.CreatePartitionProfileRemoteVerb;
import oracle.sysman.fmw.provisioning.emcli.client.profile.CreateDomainProfileRemoteVerb;
import oracle.sysman.fmw.provisioning.emcli.client.profile.CreateGenericProfileRemoteVerb;
import oracle.sysman.fmw.provisioning.emcli.client.profile.CreateInstMediaProfileRemoteVerb;
import oracle.sysman.fmw.provisioning.emcli.client.profile.CreateOhProfileRemoteVerb;
import oracle.sysman.fmw.provisioning.emcli.client.profile.DeleteFmwProfileRemoteVerb;
import oracle.sysman.fmw.provisioning.emcli.client.profile.DeleteGenericProfileRemoteVerb;
import oracle.sysman.fmw.provisioning.emcli.client.profile.DescribeFmwProfileRemoteVerb;
import oracle.sysman.fmw.provisioning.emcli.client.profile.ListFmwProfilesRemoteVerb;
import oracle.sysman.fmw.provisioning.emcli.client.profile.ListGenericProfilesRemoteVerb;
import oracle.sysman.fmw.provisioning.emcli.client.profile.ListProfileParametersRemoteVerb;
import oracle.sysman.fmw.provisioning.emcli.client.profile.ProvisionGenericProfileRemoteVerb;
import oracle.sysman.fmw.provisioning.emcli.client.scaledown.DomainScaleDownRemoteVerb;

/**
 * FmwProvisioningClientSideInventory - Inventory of the FMW provisioning EM CLI verbs
 */
public class FmwProvisioningClientSideInventory {

  /**
   * getInventory
   * 
   * @return DefaultCLIControllerContext
   */
  public static DefaultCLIControllerContext getInventory() {
    // Every registration below goes into this single handler, which is later handed four times to
    // the context constructor.
    DefaultVerbHandler dvh = new DefaultVerbHandler();

    // usage, summary and vk are scratch variables reused by every block. Each block reassigns all
    // three right before its addVerb call, so a new block that skipped one assignment would
    // register the previous verb's value.
    NLSKey usage = null;
    NLSKey summary = null;
    VerbKey vk = null;
    // This is the same class name that the verb base class passes to ResourceBundle.getBundle, so
    // the usage, summary and group title keys all pair with that message class.
    String msgclass = FmwProvisioningClientSideMsg.class.getName();

    // Help groups for display of verbs
    String fmwgroup = "fmwprov_help_group";
    // Each group id is held in a local that feeds both addVerb and registerHelpGroup. Changing the
    // value here moves the verbs and the group title together.
    String genericgroup = "generic_prov_help_group";
    String jvmdgroup = "jvmd_help_group";

    
    /*****************************************************************************/
    //GROUP - generic_prov
    /*****************************************************************************/
    // Register provision_mw_profile verb
    usage = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.PROVISION_ROFILE_USAGE);
    summary = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.PROVISION_PROFILE_SUMMARY);
    // The third VerbKey argument is a fixed string set per verb. Verbs in the same help group do
    // not all share it, as the fmwprov group below shows.
    vk = new VerbKey("em", "provision_mw_profile", "13.1.0.1.0.0");
    // The two null arguments are the same in every addVerb call in this method. Only the verb key,
    // class name, message keys and group differ between registrations.
    dvh.addVerb(vk, ProvisionGenericProfileRemoteVerb.class.getName(), null, null, usage, summary,
                genericgroup);
    
    // Register list_mw_profiles verb
    usage = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.LIST_GENERIC_PROFILES_USAGE);
    summary = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.LIST_GENERIC_PROFILES_SUMMARY);
    vk = new VerbKey("em", "list_mw_profiles", "13.1.0.1.0.0");
    dvh.addVerb(vk, ListGenericProfilesRemoteVerb.class.getName(), null, null, usage, summary,
                genericgroup);   
    
    // Register delete_mw_profile verb
    usage = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.DELETE_GENERIC_PROFILE_USAGE);
    summary = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.DELETE_GENERIC_PROFILE_SUMMARY);
    vk = new VerbKey("em", "delete_mw_profile", "13.1.0.1.0.0");
    dvh.addVerb(vk, DeleteGenericProfileRemoteVerb.class.getName(), null, null, usage, summary,
                genericgroup);   
    
    // Register list_prov_parameters verb
    usage = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.LIST_PARAMETERS_USAGE);
    summary = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.LIST_PARAMETERS_SUMMARY);
    vk = new VerbKey("em", "list_prov_parameters", "13.1.0.1.0.0");
    dvh.addVerb(vk, ListProfileParametersRemoteVerb.class.getName(), null, null, usage, summary,
                genericgroup);   
    
    // Register create_mw_profile verb
    usage = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.CREATE_FMWPROFILE_USAGE);
    summary = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.CREATE_FMWPROFILE_SUMMARY);
    vk = new VerbKey("em", "create_mw_profile", "13.1.0.1.0.0");
    // create_mw_profile is filed under the generic group even though its keys are the
    // CREATE_FMWPROFILE_* pair.
    dvh.addVerb(vk, CreateGenericProfileRemoteVerb.class.getName(), null, null, usage, summary,
                genericgroup);

    /*****************************************************************************/
    //GROUP - fmwprov
    /*****************************************************************************/
    // Register create_fmw_domain_profile verb
    usage = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.CREATE_FMW_DOMAIN_PROFILE_USAGE);
    summary = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.CREATE_FMW_DOMAIN_PROFILE_SUMMARY);
    vk = new VerbKey("em", "create_fmw_domain_profile", "12.1.0.6.0.0");
    dvh.addVerb(vk, CreateDomainProfileRemoteVerb.class.getName(), null, null, usage, summary,
                fmwgroup);
   
    // Register create_fmw_home_profile verb
    usage = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.CREATE_FMW_HOME_PROFILE_USAGE);
    summary = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.CREATE_FMW_HOME_PROFILE_SUMMARY);
    vk = new VerbKey("em", "create_fmw_home_profile", "12.1.0.6.0.0");
    dvh.addVerb(vk, CreateOhProfileRemoteVerb.class.getName(), null, null, usage, summary,
                fmwgroup);
   
    // Register create_inst_media_profile verb
    usage = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.CREATE_INST_MEDIA_PROFILE_USAGE);
    summary = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.CREATE_INST_MEDIA_PROFILE_SUMMARY);
    vk = new VerbKey("em", "create_inst_media_profile", "12.1.0.6.0.0");
    dvh.addVerb(vk, CreateInstMediaProfileRemoteVerb.class.getName(), null, null, usage, summary,
                fmwgroup);
    
    // Register list_fmw_profiles verb
    usage = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.LIST_FMWPROFILES_USAGE);
    summary = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.LIST_FMWPROFILES_SUMMARY);
    // list_fmw_profiles, delete_fmw_profile and describe_fmw_profile share one VerbKey third
    // argument, which differs from the one used by the three create verbs above.
    vk = new VerbKey("em", "list_fmw_profiles", "12.1.0.7.0.0");
    dvh.addVerb(vk, ListFmwProfilesRemoteVerb.class.getName(), null, null, usage, summary,
                fmwgroup);
    
    // Register delete_fmw_profile verb
    usage = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.DELETE_FMWPROFILE_USAGE);
    summary = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.DELETE_FMWPROFILE_SUMMARY);
    vk = new VerbKey("em", "delete_fmw_profile", "12.1.0.7.0.0");
    dvh.addVerb(vk, DeleteFmwProfileRemoteVerb.class.getName(), null, null, usage, summary,
                fmwgroup);
    
    // Register describe_fmw_profile verb
    usage = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.DESCRIBE_FMWPROFILE_USAGE);
    summary = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.DESCRIBE_FMWPROFILE_SUMMARY);
    vk = new VerbKey("em", "describe_fmw_profile", "12.1.0.7.0.0");
    dvh.addVerb(vk, DescribeFmwProfileRemoteVerb.class.getName(), null, null, usage, summary,
                fmwgroup);
   
    // Register scaledown_domain verb
    usage = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.DOMAIN_SCALEDOWN_USAGE);
    summary = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.DOMAIN_SCALEDOWN_SUMMARY);
    vk = new VerbKey("em", "scaledown_domain", "13.1.0.1.0.0");
    // scaledown_domain does not create or manage a profile, but it is still placed in the fmwprov
    // help group.
    dvh.addVerb(vk, DomainScaleDownRemoteVerb.class.getName(), null, null, usage, summary,
                fmwgroup);
   
    // Register create_partition_profile verb
    usage = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.CREATE_PARTITION_PROFILE_USAGE);
    summary = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.CREATE_PARTITION_PROFILE_SUMMARY);
    vk = new VerbKey("em", "create_partition_profile", "13.1.0.1.0.0");
    dvh.addVerb(vk, CreatePartitionProfileRemoteVerb.class.getName(), null, null, usage, summary,
                fmwgroup);
   
    /*****************************************************************************/
    //GROUP - jvmd
    /*****************************************************************************/
    // Register deploy_jvmd verb
    usage = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.DEPLOY_JVMD_USAGE);
    summary = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.DEPLOY_JVMD_SUMMARY);
    vk = new VerbKey("em", "deploy_jvmd", "13.2.2.0.0.0");
    // deploy_jvmd is the only verb given jvmdgroup, so that help group has just this one entry.
    dvh.addVerb(vk, DeployJvmdRemoteVerb.class.getName(), null, null, usage, summary,
                jvmdgroup);


    // The same handler is used for each phase in the processing pipeline.
    DefaultCLIControllerContext context =
        new DefaultCLIControllerContext(dvh, dvh, dvh, dvh);

    //FMWPROVISIONING
    // Register help groups for display of verbs
    NLSKey fmwGroupName = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.FMWPROV_HELP_GROUP);
    // Help groups are registered on the context rather than the handler, after all verbs are
    // added. Each call pairs a group id already used in addVerb with its title key.
    context.registerHelpGroup(fmwgroup, fmwGroupName);

    //GENERIC PROV
    // Register help groups for display of verbs
    NLSKey genericGroupName = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.GENERIC_PROV_HELP_GROUP);
    context.registerHelpGroup(genericgroup, genericGroupName);
    
    //JVMD
    // Register help groups for display of verbs
    NLSKey jvmdGroupName = new NLSKey(msgclass, FmwProvisioningClientSideMsgID.JVMD_HELP_GROUP);
    context.registerHelpGroup(jvmdgroup, jvmdGroupName);
    // A new handler and context are built on every call, and nothing is cached in this class.
    return context;
  }

}
