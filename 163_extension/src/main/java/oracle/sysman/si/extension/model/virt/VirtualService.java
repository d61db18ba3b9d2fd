/*
 * One virtual service built from a collected ServiceConfig. The constructor maps the config's
 * service type onto VirtualServiceType and copies that type's child config rows into a list of
 * maps keyed by the enum's attribute names. Provider and consumers are attached afterwards,
 * through setProvider and addConsumption. Consumptions keep insertion order, while a separate set
 * tracks distinct consumer servers for the used-by count.
 */
package oracle.sysman.si.extension.model.virt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ConsoleServiceConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.DiskServiceConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ServiceConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.SwitchServiceConfig;

public class VirtualService implements Serializable
{
	private final static long serialVersionUID = 1L;

	private final String name;
	/**
	 * Stays null until setProvider is called; the constructor never resolves it.
	 */
	private XVirtualServer provider;

	/**
	 * Each constant carries a display name and the attribute keys its configuration maps use.
	 * These keys match the map keys put in the constructor. LDOM_VLDC has no keys, so its list is
	 * empty.
	 */
	public static enum VirtualServiceType
	{
		LDOM_VCC("Console Service", "PORT_MIN", "PORT_MAX"),
		LDOM_VSW("Virtual Switch Service", "CLUSTER_MODE", "DEFAULT_VLAN_ID", "DEVICE_NAME", "INTER_VNET_LINK", "MAC_ADDRESS", "MTU", "NETWORK_DEVICE_NAME", "PHYS_LINK_STATE", "PORT_VLAN_ID", "SWITCH_ID"),
		LDOM_VDS("Virtual Disk Service", "VOLUME_NAME", "DEVICE_PATH", "MPATH_GROUP", "OPTS"),
		LDOM_VLDC("Virtual Logical Domain Channel");

		private final static long serialVersionUID = 1L;

		private final String displayName;
		private final String[] attributeKeys;

		VirtualServiceType(String displayName, String... keys)
		{
			this.displayName = Objects.requireNonNull(displayName, "displayName == null");
			this.attributeKeys = keys;
		}

		public String getDisplayName()
		{
			return displayName;
		}

		public String getName()
		{
			return this.name();
		}

		/**
		 * Arrays.asList gives a fixed-size view over the constant's own array, so add or remove on
		 * it throws.
		 */
		public List<String> getConfigurationAttributeNames()
		{
			return Arrays.asList(attributeKeys);
		}

	}

	private final List<VirtualServiceConsumption> consumptions = new ArrayList<VirtualServiceConsumption>();
	/**
	 * Consumptions may repeat a server; this set holds each server once.
	 */
	private final HashSet<XVirtualServer> uniqConsumer = new HashSet<XVirtualServer>();

	// map in a list of maps storing the configuration
	private List<Map<String, Object>> configurations = Collections.EMPTY_LIST;

	private final VirtualServiceType type;

	public VirtualService(ServiceConfig serviceConfig)
	{

		// Both checks run before the switch, so a missing type fails with a named message.
		Objects.requireNonNull(serviceConfig, "serviceConfig == null");
		Objects.requireNonNull(serviceConfig.getServiceType(), "serviceConfig.serviceType == null");

		this.name = serviceConfig.getServiceName();

		switch (serviceConfig.getServiceType())
		{
			case VCC:
				this.type = VirtualServiceType.LDOM_VCC;
				break;
			case VDS:
				this.type = VirtualServiceType.LDOM_VDS;
				break;
			case VSW:
				this.type = VirtualServiceType.LDOM_VSW;
				break;
			case VLDC:
				this.type = VirtualServiceType.LDOM_VLDC;
				break;
			default:
				throw new IllegalArgumentException("Unknown virtual service type:" + serviceConfig.getServiceType());
		}

		// we will resolve the provider and consumer after collecting all the information
		provider = null;

		// The type is fixed above, so at most one of the three blocks runs. VLDC, or a null or
		// empty child list, keeps the shared empty list, which rejects additions.
		if (type.equals(VirtualServiceType.LDOM_VCC))
		{
			if (serviceConfig.getChildMetricConsoleServiceConfigList() != null &&
					!serviceConfig.getChildMetricConsoleServiceConfigList().isEmpty())
			{
				configurations = new ArrayList<Map<String, Object>>(serviceConfig.getChildMetricConsoleServiceConfigList().size());

				for (ConsoleServiceConfig c : serviceConfig.getChildMetricConsoleServiceConfigList())
				{
					// Each console row becomes a two-entry map holding that row's port bounds.
					HashMap<String, Object> _m = new HashMap<String, Object>(2);
					_m.put("PORT_MIN", c.getPortMin());
					_m.put("PORT_MAX", c.getPortMax());
					configurations.add(_m);
				}
			}
		}

		if (type.equals(VirtualServiceType.LDOM_VDS))
		{
			if (serviceConfig.getChildMetricDiskServiceConfigList() != null
					&& !serviceConfig.getChildMetricDiskServiceConfigList().isEmpty())
			{
				configurations = new ArrayList<Map<String, Object>>(serviceConfig.getChildMetricDiskServiceConfigList().size());

				for (DiskServiceConfig c : serviceConfig.getChildMetricDiskServiceConfigList())
				{
					// Four keys per disk row, the same four that LDOM_VDS lists.
					HashMap<String, Object> _m = new HashMap<String, Object>(4);
					_m.put("VOLUME_NAME", c.getVolumeName());
					_m.put("DEVICE_PATH", c.getDevicePath());
					_m.put("MPATH_GROUP", c.getMPGroup());
					_m.put("OPTS", c.getOptions());
					configurations.add(_m);
				}
			}
		}

		if (type.equals(VirtualServiceType.LDOM_VSW))
		{
			if (serviceConfig.getChildMetricSwitchServiceConfigList() != null
					&& !serviceConfig.getChildMetricSwitchServiceConfigList().isEmpty())
			{
				configurations = new ArrayList<Map<String, Object>>(serviceConfig.getChildMetricSwitchServiceConfigList().size());

				for (SwitchServiceConfig c : serviceConfig.getChildMetricSwitchServiceConfigList())
				{
					// Ten keys, matching the ten LDOM_VSW attribute names one for one.
					HashMap<String, Object> _m = new HashMap<String, Object>(10);
					_m.put("CLUSTER_MODE", c.getClusterMode());
					_m.put("DEFAULT_VLAN_ID", c.getDefaultVLANID());
					_m.put("DEVICE_NAME", c.getDeviceName());
					_m.put("INTER_VNET_LINK", c.getInterVNetLink());
					_m.put("MAC_ADDRESS", c.getMACAddress());
					_m.put("MTU", c.getMtu());
					_m.put("NETWORK_DEVICE_NAME", c.getNetworkDeviceName());
					_m.put("PHYS_LINK_STATE", c.getPhysicalLinkState());
					_m.put("PORT_VLAN_ID", c.getPortVLANID());
					_m.put("SWITCH_ID", c.getSwitchID());

					// TODO add link-prop
					configurations.add(_m);
				}
			}
		}

	}

	public String getName()
	{
		return name;
	}

	public VirtualServiceType getType()
	{
		return type;
	}

	public String getOperationalStatus()
	{
		// Returns the fixed value STARTED, whatever was collected.
		return "STARTED";
	}

	/**
	 * Counts distinct consumer servers, not consumptions. Two consumption objects for the same
	 * server add two entries to consumptions but count once here.
	 */
	public int getUsedByCount()
	{
		return uniqConsumer.size();
	}

	public void setProvider(XVirtualServer vServer)
	{
		provider = vServer;
	}

	public XVirtualServer getProvider()
	{
		return provider;
	}

	public void addConsumption(VirtualServiceConsumption consumption)
	{
		// contains uses reference equality, since VirtualServiceConsumption defines no equals, so
		// only the very same instance is skipped. A null argument throws when its consumer is
		// read.
		if (consumptions.contains(consumption))
		{
			return;
		}

		uniqConsumer.add(consumption.getConsumer());
		consumptions.add(consumption);

		return;
	}

	/**
	 * Returns the internal list itself, so entries added through it bypass the consumer set and
	 * the used-by count.
	 */
	public List<VirtualServiceConsumption> getConsumptions()
	{
		return consumptions;
	}

	public List<Map<String, Object>> getConfigurations()
	{
		return configurations;
	}

	@Override
	public String toString()
	{
		StringBuffer b = new StringBuffer("[VirtualService] {");

		b.append("type=");
		b.append(this.getType());

		b.append(" name=");
		b.append(this.getName());

		b.append(" provider=");
		b.append(this.getProvider());

		b.append(" consumer(s)=");
		b.append(this.consumptions);

		b.append(" attrs=");
		b.append(configurations);

		b.append("}");
		return b.toString();
	}
}
