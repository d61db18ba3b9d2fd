/*
 * Turns the member appliances of one cluster entity into display objects. Node properties are
 * rebuilt from the appliance list on every call, one object per appliance in list order. The two
 * peer accessors return index zero or index one, but only when the list holds exactly two entries.
 * Cluster resources are merged across appliances by identifier, in the order each identifier is
 * first seen. The only state is the cluster reference.
 */
package oracle.sysman.si.extension.model.storagecluster.helpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.si.target.metrics.StorageSystemSummaryConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.TemplateInfoConfig;
import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.entity.ZfssaStorageServer;
import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.ClusterResourceConfig;
import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.ControllerClusterRole;
import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.ControllerConfig;
import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.StorageServerIPAddress;
import oracle.sysman.si.extension.model.storagecluster.XZfssaStorageServerCluster;
import oracle.sysman.si.extension.model.storagecluster.ZfssaStrgClusterResources;
import oracle.sysman.si.extension.model.storagecluster.ZfssaStrgServerProperties;

public class ZfssaStrgClusterHelper
{
	private static final String PROP_ZFS = "zfs";
	private XZfssaStorageServerCluster xZfssaStorageServerCluster;

	public ZfssaStrgClusterHelper(XZfssaStorageServerCluster xZfssaStorageServerCluster)
	{
		if (xZfssaStorageServerCluster == null)
		{
			throw new IllegalArgumentException("xZfssaStorageServerCluster == null");
		}

		this.xZfssaStorageServerCluster = xZfssaStorageServerCluster;
	}

	/**
	 * Builds one properties object per appliance, with null for each value whose source metric is
	 * absent.
	 */
	private List<ZfssaStrgServerProperties> getZfssaStorageServerProperties()
	{
		List<ZfssaStrgServerProperties> zfssaPropList = new ArrayList<>();

		List<ZfssaStorageServer> zfssaApplianceList = xZfssaStorageServerCluster.getZfssaStorageServerAppCompositeContainsList();
		for (ZfssaStorageServer zfssa : zfssaApplianceList)
		{
			// These locals are declared per appliance, so a metric it lacks leaves its value null.
			String name = null;
			String identifer = null;
			String model = null;
			String state = null;
			String role = null;
			String mgmtIP = null;
			String kitVersion = null;
			String stateDescription = null;
			String templateName = null;
			String targetName = null;
			String targetType = null;

			// The template name is read whether or not controller config exists. It can therefore
			// be present while name and state are null.
			TemplateInfoConfig tmpConfig = zfssa.getTemplateInfoConfig();
			if (tmpConfig != null)
			{
				templateName = tmpConfig.getTemplateName();
			}

			// Name, version, state, model and IP are read only when controller config exists;
			// without it, all of them stay null.
			ControllerConfig controller = zfssa.getControllerConfig();
			if (controller != null)
			{
				name = controller.getName();
				identifer = controller.getIdentifier();
				kitVersion = controller.getControllerVersion();

				// The cluster role is only read inside the controller branch. A role metric on an
				// appliance without controller config still leaves state null.
				ControllerClusterRole controllerClusterRole = zfssa.getControllerClusterRole();
				if (controllerClusterRole != null)
				{
					state = controllerClusterRole.getState();
					stateDescription = controllerClusterRole.getDescription();
				}

				StorageSystemSummaryConfig summaryConfig = zfssa.getStorageSystemSummaryConfig();
				if (summaryConfig != null)
				{
					model = summaryConfig.getModel();
				}

				StorageServerIPAddress serverIp = zfssa.getStorageServerIPAddress();
				if (serverIp != null && serverIp.getIPAddress() != null)
				{
					mgmtIP = serverIp.getIPAddress();
				}
			}
			// Target name and type come from the appliance entity itself, so they are filled even
			// when no metric is present.
			targetName = zfssa.getEntityName();
			targetType = zfssa.getEntityType();

			zfssaPropList.add(new ZfssaStrgServerProperties(name, identifer, role, mgmtIP, model, kitVersion, state, stateDescription, templateName, targetName, targetType));
		}
		return zfssaPropList;
	}

	public ZfssaStrgServerProperties getPeer1Info()
	{
		// Any count other than two gives null, for example one appliance or three. The order of
		// the two entries is the entity list's order.
		List<ZfssaStrgServerProperties> zfssaList = getZfssaStorageServerProperties();

		if (zfssaList.isEmpty() || zfssaList.size() != 2)
		{
			return null;
		}
		return zfssaList.get(0);
	}

	public ZfssaStrgServerProperties getPeer2Info()
	{
		// Builds the whole list again, so reading both peers walks the appliances twice. Index one
		// is the second entry in the same order used for peer one.
		List<ZfssaStrgServerProperties> zfssaList = getZfssaStorageServerProperties();

		if (zfssaList.isEmpty() || zfssaList.size() != 2)
		{
			return null;
		}
		return zfssaList.get(1);
	}

	/**
	 * This method retrieves the list of cluster resources (both the pool and the
	 * hosts) @return a list of {@code ZfssaStrgClusterResources}.
	 */
	public List<ZfssaStrgClusterResources> getClusterResources()
	{
		List<ZfssaStrgClusterResources> zfssaClusterResources = new ArrayList<>();

		// Several appliances may report the same resource identifier.
		List<ZfssaStorageServer> zfssaApplianceList = xZfssaStorageServerCluster.getZfssaStorageServerAppCompositeContainsList();
		Map<String, ZfssaStrgClusterResources> clusterResourcesMap = new HashMap<>(); // used to map the identifier to the
																						// ZfssaStrgClusterResources objects
																						// in zfssaClusterResources list

		for (ZfssaStorageServer zfssa : zfssaApplianceList)
		{

			List<ClusterResourceConfig> clusterResources = zfssa.getClusterResourceConfigList();

			for (ClusterResourceConfig resource : clusterResources)
			{
				String identifier = resource.getIdentifier();

				String details = resource.getDetails();
				String label = resource.getLabel();
				// The first appliance to report an identifier supplies the name, type, kind,
				// owner, label and details. Later reports of that identifier can only fill in
				// details.
				ZfssaStrgClusterResources zfssaStrgClustObj = clusterResourcesMap.get(identifier);
				if (zfssaStrgClustObj == null)
				{
					// resource was not found; so create an object & add to the map
					String name = resource.getName();
					// Names must contain a slash, because otherwise indexOf returns -1 and
					// substring throws. For example, zfs/pool-a has the prefix zfs and counts as a
					// pool, while other/x does not.
					Boolean isPool = name.substring(0, name.indexOf("/")).equals(PROP_ZFS);  // check if this resource is a pool
					zfssaStrgClustObj = new ZfssaStrgClusterResources(identifier, name,
							resource.getType(), resource.getKind(), resource.getOwnerIdentifier(), label, details,
							isPool);
					zfssaClusterResources.add(zfssaStrgClustObj);
					// Uses the same key as the lookup above, so later rows with this identifier
					// take the else branch.
					clusterResourcesMap.put(resource.getIdentifier(), zfssaStrgClustObj);
				}
				else
				{
					// object was found; set details if not already set
					setClusterResourceDetails(details, zfssaStrgClustObj);
				}
			}
		}

		return zfssaClusterResources;
	}

	/**
	 * The first non-empty details value wins. If the first appliance reports an empty string and
	 * the second reports online, details become online, and a third report of offline is ignored.
	 */
	private void setClusterResourceDetails(String details, ZfssaStrgClusterResources zfssaStrgClustObj)
	{
		if (zfssaStrgClustObj.getDetails() == null || zfssaStrgClustObj.getDetails().isEmpty())
		{
			zfssaStrgClustObj.setDetails(details);
		}
	}
}
