/*
 * Builds the controller context that maps each command-line verb name to the class that implements
 * it. Every entry is registered under the "em" namespace with a version string and the same
 * constructor signature, (Connection, String), paired position by position with two resource
 * names. The context receives one handler in all four of its constructor positions. It then
 * registers a provider for each of the two resource names that every addVerb call lists.
 */
package oracle.sysman.fmw.provisioning.emcli.oms;

import java.sql.Connection;

import oracle.sysman.emSDK.emCLI.DefaultCLIControllerContext;
import oracle.sysman.emSDK.emCLI.DefaultVerbHandler;
import oracle.sysman.emSDK.emCLI.EMUserVRP;
import oracle.sysman.emSDK.emCLI.RepConnFromOMSVRP;
import oracle.sysman.emSDK.emCLI.VerbKey;
import oracle.sysman.fmw.provisioning.emcli.oms.jvmd.DeployJvmdVerb;
import oracle.sysman.fmw.provisioning.emcli.oms.partition.CreatePartitionProfileVerb;
import oracle.sysman.fmw.provisioning.emcli.oms.profile.CreateDomainProfileVerb;
import oracle.sysman.fmw.provisioning.emcli.oms.profile.CreateGenericProfileVerb;
import oracle.sysman.fmw.provisioning.emcli.oms.profile.CreateInstMediaProfileVerb;
import oracle.sysman.fmw.provisioning.emcli.oms.profile.CreateOhProfileVerb;
import oracle.sysman.fmw.provisioning.emcli.oms.profile.DeleteFmwProfileVerb;
import oracle.sysman.fmw.provisioning.emcli.oms.profile.DeleteGenericProfileVerb;
import oracle.sysman.fmw.provisioning.emcli.oms.profile.DescribeFmwProfileVerb;
import oracle.sysman.fmw.provisioning.emcli.oms.profile.ListFmwProfilesVerb;
import oracle.sysman.fmw.provisioning.emcli.oms.profile.ListGenericProfilesVerb;
import oracle.sysman.fmw.provisioning.emcli.oms.profile.ListProfileParametersVerb;
import oracle.sysman.fmw.provisioning.emcli.oms.profile.ProvisionGenericProfileVerb;
import oracle.sysman.fmw.provisioning.emcli.oms.scaledown.DomainScaleDownVerb;

public class FmwProvisioningOMSSideInventory {

	public static DefaultCLIControllerContext getInventory() {

		DefaultVerbHandler dvh = new DefaultVerbHandler();
		// vk is reassigned before each registration and handed to addVerb straight away, so a
		// single variable serves every entry.
		VerbKey vk = null;
		
		// Each registration follows the same two steps: build the key from namespace, verb name
		// and version, then call addVerb with the class name, the constructor parameter types and
		// one resource name per parameter.
		vk = new VerbKey("em", "provision_mw_profile", "13.1.0.1.0.0");
		// The Class array matches the (Connection, String) constructor of BaseFmwProvisioningVerb
		// subclasses such as DeployJvmdVerb. The String array names resources in the same order,
		// so the two arrays must keep the same length and order.
		dvh.addVerb(vk, ProvisionGenericProfileVerb.class.getName(), new Class[]{Connection.class, String.class}, new String[]{"oracle.sysman.emCLI.RepositoryConnection","oracle.sysman.emCLI.EMUser"});

		vk = new VerbKey("em", "list_mw_profiles", "13.1.0.1.0.0");
		dvh.addVerb(vk, ListGenericProfilesVerb.class.getName(), new Class[]{Connection.class, String.class}, new String[]{"oracle.sysman.emCLI.RepositoryConnection","oracle.sysman.emCLI.EMUser"});
		
		vk = new VerbKey("em", "delete_mw_profile", "13.1.0.1.0.0");
		dvh.addVerb(vk, DeleteGenericProfileVerb.class.getName(), new Class[]{Connection.class, String.class}, new String[]{"oracle.sysman.emCLI.RepositoryConnection","oracle.sysman.emCLI.EMUser"});
		
		vk = new VerbKey("em", "list_prov_parameters", "13.1.0.1.0.0");
		dvh.addVerb(vk, ListProfileParametersVerb.class.getName(), new Class[]{Connection.class, String.class}, new String[]{"oracle.sysman.emCLI.RepositoryConnection","oracle.sysman.emCLI.EMUser"});
		
		vk = new VerbKey("em", "create_mw_profile", "13.1.0.1.0.0");
		dvh.addVerb(vk, CreateGenericProfileVerb.class.getName(), new Class[]{Connection.class, String.class}, new String[]{"oracle.sysman.emCLI.RepositoryConnection","oracle.sysman.emCLI.EMUser"});
		
		// The create_fmw_domain_profile, create_fmw_home_profile and create_inst_media_profile
		// entries use version 12.1.0.6.0.0, and the list, delete and describe fmw profile entries
		// use 12.1.0.7.0.0. The generic mw profile verbs and list_prov_parameters use
		// 13.1.0.1.0.0.
		vk = new VerbKey("em", "create_fmw_domain_profile", "12.1.0.6.0.0");
		dvh.addVerb(vk, CreateDomainProfileVerb.class.getName(), new Class[]{Connection.class, String.class}, new String[]{"oracle.sysman.emCLI.RepositoryConnection","oracle.sysman.emCLI.EMUser"});
		
		vk = new VerbKey("em", "create_fmw_home_profile", "12.1.0.6.0.0");
		dvh.addVerb(vk, CreateOhProfileVerb.class.getName(), new Class[]{Connection.class, String.class}, new String[]{"oracle.sysman.emCLI.RepositoryConnection","oracle.sysman.emCLI.EMUser"});
		
		vk = new VerbKey("em", "create_inst_media_profile", "12.1.0.6.0.0");
		dvh.addVerb(vk, CreateInstMediaProfileVerb.class.getName(), new Class[]{Connection.class, String.class}, new String[]{"oracle.sysman.emCLI.RepositoryConnection","oracle.sysman.emCLI.EMUser"});
		
		vk = new VerbKey("em", "list_fmw_profiles", "12.1.0.7.0.0");
		dvh.addVerb(vk, ListFmwProfilesVerb.class.getName(), new Class[]{Connection.class, String.class}, new String[]{"oracle.sysman.emCLI.RepositoryConnection","oracle.sysman.emCLI.EMUser"});

		vk = new VerbKey("em", "delete_fmw_profile", "12.1.0.7.0.0");
		dvh.addVerb(vk, DeleteFmwProfileVerb.class.getName(), new Class[]{Connection.class, String.class}, new String[]{"oracle.sysman.emCLI.RepositoryConnection","oracle.sysman.emCLI.EMUser"});
		
		vk = new VerbKey("em", "describe_fmw_profile", "12.1.0.7.0.0");
		dvh.addVerb(vk, DescribeFmwProfileVerb.class.getName(), new Class[]{Connection.class, String.class}, new String[]{"oracle.sysman.emCLI.RepositoryConnection","oracle.sysman.emCLI.EMUser"});
		
		vk = new VerbKey("em", "scaledown_domain", "13.1.0.1.0.0");
		dvh.addVerb(vk, DomainScaleDownVerb.class.getName(), new Class[]{Connection.class, String.class}, new String[]{"oracle.sysman.emCLI.RepositoryConnection","oracle.sysman.emCLI.EMUser"});
		
		vk = new VerbKey("em", "create_partition_profile", "13.1.0.1.0.0");
		dvh.addVerb(vk, CreatePartitionProfileVerb.class.getName(), new Class[]{Connection.class, String.class}, new String[]{"oracle.sysman.emCLI.RepositoryConnection","oracle.sysman.emCLI.EMUser"});

		// deploy_jvmd is the only entry with version 13.2.2.0.0.0.
		vk = new VerbKey("em", "deploy_jvmd", "13.2.2.0.0.0");
		dvh.addVerb(vk, DeployJvmdVerb.class.getName(), new Class[]{Connection.class, String.class}, new String[]{"oracle.sysman.emCLI.RepositoryConnection","oracle.sysman.emCLI.EMUser"});
		
		DefaultCLIControllerContext context = new DefaultCLIControllerContext(dvh,dvh,dvh,dvh);
		// These two names are the same strings used in every addVerb resource array above; each is
		// registered here with its own provider.
		context.registerVerbResourceProvider("oracle.sysman.emCLI.RepositoryConnection", new RepConnFromOMSVRP());
		context.registerVerbResourceProvider("oracle.sysman.emCLI.EMUser", new EMUserVRP());
		return context;
	}
	
}
