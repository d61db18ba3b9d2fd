/*
 * Builds the late-binding key/value properties that an OVAB-based guest VM reads to set up its
 * network interfaces and rehydrate its products. It works either for an assembly deployment,
 * through vmConfig, or for a template deployment, through templateVmConfig.
 * createNetworkProperties and createProductProperties each clear the inherited configProperties
 * and secretPropertySet, work out the OVAB generation from the root product configuration, and
 * append entries through addProperty, encrypting secret values with the hex encryptionKey of this
 * instance. createNetworkProperties also fills configSpecifiedInterfaceHostNameMap, which
 * updateNetworkAndProductInfoRetrievalType reads later, so the network step must run before that
 * call. For products, the assembly instance's guest VMs are loaded once from the repository into
 * guestVmMap, grouped by ovf_element_id. That map is used to choose this VM's appliance index and
 * to publish the host names or IPs of every appliance in each tier.
 */
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.sysman.emInternalSDK.core.sec.comm.EMSecureCommService;
import oracle.sysman.emInternalSDK.core.sec.comm.EMSecureCommServiceFactory;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemCollection;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyInstanceManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ProductConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.GuestVMManager;
import oracle.sysman.vt.ovm.integration.beans.deployment.VMProductConfigurationBean;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.provisioning.assembly.impl.elements.ProductImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil;
import oracle.sysman.vt.service.provisioning.deployment.common.util.OVABCryptoUtils;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class OVABLateBindingPropertyConfiguration extends LateBindingPropertyConfiguration
{
	/**
	 * Closing property of the network set for assemblies older than OVAB 12.1.2. It is written
	 * with the value "true" after all NIC and product entries.
	 */
	private static final String LAST_NETWORK_PROPERTY_NAME = "com.oracle.ovab.network.configure";
	/**
	 * For OVAB 12.1.2 the root password takes the place of the closing network property and is
	 * stored as a secret.
	 */
	private static final String OVAB1212_LAST_NETWORK_PROPERTY_NAME = "com.oracle.linux.root-password";
	/**
	 * createProductProperties adds this after every other product property.
	 */
	private static final String LAST_PRODUCT_PROPERTY_NAME = "com.oracle.ovab.deployer.rehydrate";
	/**
	 * The default value of the "version" property of the com.oracle.ovab.ovf product is compared
	 * with OVAB_VERSION_PRODUCT_PROP_VAL. A match switches NIC properties to the 12.1.2
	 * com.oracle.linux.network.* key scheme.
	 */
	private static final String OVAB_VERSION_PRODUCT_PROP_NAME = "version";
	private static final String OVAB_VERSION_PRODUCT_PROP_VAL = "2.0.0";
	/**
	 * Removed from the NIC name to get the index suffix of the 12.1.2 keys. For example, "eth1"
	 * gives "1".
	 */
	private static final String OVAB_NIC_NAME_PREFIX = "eth";
	/**
	 * True when the root configuration node holds a com.oracle.ovab.ovf product. It changes the
	 * appliance-hosts separator from '-' to '|'. setOvabVersionFlags recomputes it together with
	 * ovab12_1_2version.
	 */
	private boolean ovab5plus = false;
	/**
	 * Chooses between the com.oracle.linux.network.<field>.<index> keys and the
	 * com.oracle.ovab.network.<nic>-<field> keys in addNicConfigProperties.
	 */
	private boolean ovab12_1_2version = false;
    private boolean atleastOneValidHostname = false;  //flag telling whether the com.oracle.linux.network.hostname property has been set (for OVAB 12.1.2 only)
    /**
     * Only the template constructor sets this. When vmConfig is null, the template branches of
     * createNetworkProperties and updateNetworkAndProductInfoRetrievalType use it instead.
     */
    private VMConfig templateVmConfig;
	/**
	 * Used before 12.1.2 only. It stays true until the first NIC has been handled, so the default
	 * gateway, hostname and DNS entries come from that NIC alone.
	 */
	private boolean firstNic = true;
    private int hostNameIndexCountAfterFirstValidHostname = -1; // 0 based; index used to add ip address / hostname / short name mappings for the interfaces after the first one with a valid hostname
	/**
	 * Maps property names to host values. getApplianceHostsProps builds it, and
	 * createProductProperties copies it into the product properties as non-secret entries.
	 */
	private Map<String,String> appliancesHostProps = null;
	private int applianceIndex;
	Map<String, List <VMTarget>>  guestVmMap = null; // map of VM targets keyed by their 'ovf_element_id' deployment property.
	private boolean agentPluginVersion12105 = false; // true when the agent VT plugin version is at least 12.1.0.5.0

	private static final Logger LOGGER =
			Logger.getLogger(OVABLateBindingPropertyConfiguration.class);

	/**
	 * Returns a fresh random key in hex form, so each instance built with a product class gets its
	 * own key. createProductProperties publishes the key as
	 * com.oracle.ovab.deployer.encryption-key, which lets the guest decrypt the secret values
	 * encrypted with it.
	 */
	private static String generateEncryptionKey()
	{
		return OVABCryptoUtils.toHex(OVABCryptoUtils.generateRandomKey());
	}

	OVABLateBindingPropertyConfiguration()
	{
		super();
	}

	OVABLateBindingPropertyConfiguration(String productClass, String gvmName, VirtualSystemConfig vmConfig)
			throws Exception
	{
		// Used for assembly deployments. The key is created here, once per instance, so network
		// and product properties built by the same instance share one key.
		super(productClass, gvmName, vmConfig);
		encryptionKey = generateEncryptionKey();
	}

	OVABLateBindingPropertyConfiguration(String gvmName, VMConfig vmConfig)
			throws Exception
	{
		// Used for template deployments. The superclass gets no product class and no assembly
		// config, and no key is generated here, so encryptionKey keeps whatever value the
		// superclass gave it.
		super(null, gvmName, null);
		templateVmConfig = vmConfig;
	}

	@Override
	public boolean hasProductConfigMode()
	{
		// Always true, so callers request product properties from this configuration in addition
		// to network ones.
		return true;
	}

	@Override
	public LinkedHashMap<String, String> createNetworkProperties(RequestConfigData configData)
			throws Exception
	{
		// Each call starts from empty property, secret and host-name collections and resets the
		// hostname counters. Because of this, a repeated call does not carry entries over from an
		// earlier request.
		configProperties.clear();
		secretPropertySet.clear();
		configSpecifiedInterfaceHostNameMap.clear();
        atleastOneValidHostname = false;
        hostNameIndexCountAfterFirstValidHostname = -1;
		firstNic = true;
		if ((vmConfig == null) && (templateVmConfig == null))
		{
			LOGGER.severe("VM Config object is null. Cannot create network properties.", new Object[0]);
			throw new Exception("VM Config object is null. Cannot create network properties.");
		}

		/* Assembly based createNetworkProperties is handled here first.*/
		if (vmConfig != null)
		{
			// The assembly path casts the request data, so any other RequestConfigData type here
			// raises ClassCastException. The version flags are set before the NIC loop because
			// addNicConfigProperties branches on ovab12_1_2version.
			AssemblyDeploymentRequestConfigData aReqConfigData = (AssemblyDeploymentRequestConfigData) configData;
			setOvabVersionFlags(aReqConfigData.getRootConfigurationNode());
			List<AssemblyVirtualNicConfiguration> nicsConfigs = vmConfig.getNetworkConfig();
			if (nicsConfigs != null)
			{
				for (AssemblyVirtualNicConfiguration nicConfig : nicsConfigs)
				{
					// The property name uses the backend object's name when there is one. NICs
					// without a backend are skipped just below, so in practice the backend name is
					// always what reaches addNicConfigProperties.
					String nicName = null;
					if (nicConfig.getBackendObject() == null)
					{
						nicName = nicConfig.getNicName();
					}
					else
					{
						nicName = nicConfig.getBackendObject().getName();
					}
					// skip virtual nics that are not configurable
					if ((nicConfig.getBackendObject() == null)
							|| (!nicConfig.getBackendObject().isConfigurable())) {
						continue;
					}
					addNicConfigProperties(nicConfig, nicName);

				}

				// Only with an RPM-installed agent are product properties also written into the
				// network set. Of those, only properties of product classes starting with
				// com.oracle.oem are used, keyed "<productClass>.<propertyKey>".
				if (vmConfig.getBasicConfig().getAgentInstallationType().equals(
						BackendNodeDeploymentInfo.EMAgentInstallationType.RPM_PRODUCT_INSTALL))
				{
					List<ProductConfiguration> prodConfigs = getProductConfigurations(aReqConfigData);

					if (prodConfigs != null)
					{
						for (ProductConfiguration prodConfig : prodConfigs)
						{
							if (prodConfig.getBackendObject() == null)
							{
								String errMsg = "Request has Tier/Node with RPM Agent. While preparing Network configuration properties attempt was made to access Product Configuration. One of the Products was found to have a Null backend reference. Invalid Request product configuration.";
								LOGGER.severe(errMsg, new Object[0]);
								throw new VirtualizationException(errMsg);
							}

							// in the network configuration only props pertaining to oracle products should be considered.
							if ((prodConfig.getBackendObject().getProductClass() == null) ||
									(!prodConfig.getBackendObject().getProductClass().trim().startsWith("com.oracle.oem")))
								continue;

							Map<Product.ProductProperty, String> props = prodConfig.getMapOfPropertyValues();

							Iterator<Product.ProductProperty> itr = props.keySet().iterator();

							while (itr.hasNext())
							{
								Product.ProductProperty prop = itr.next();

								// Non-configurable properties never reach the guest, whatever
								// their value.
								if (!prop.isConfigurable()) {
									continue;
								}

								String key = prop.getKey();
								String propVal = props.get(prop);

								if ((key != null) && (key.trim().length() != 0))
								{
									// A blank agent-registration-password is replaced by a
									// one-time random password from the secure communication
									// service, which expires at getExpDate. A SQLException during
									// that step aborts the whole request as a
									// VirtualizationException.
									if ((key.equalsIgnoreCase("agent-registration-password")) &&
											(propVal == null || propVal.trim().length() == 0))
									{
										try
										{
											EMSecurityContext.getSecurityContext();
											EMSecurityContext.getConnection();
											EMSecureCommService commService = EMSecureCommServiceFactory.getEMSecureCommServiceObject();
											String generatePswd = commService.createRandomOnetimeRpw("Password for Securing Agent", this.getExpDate());
											propVal = generatePswd;
										}
										catch (SQLException sqe)
										{
											LOGGER.severe("Request has Tier/Node with RPM Agent. Agent Registration password was not user specified. Error occurred when attempt was made to auto-generate the password.", sqe);
											throw new VirtualizationException("Request has Tier/Node with RPM Agent. Agent Registration password was not user specified. Error occurred when attempt was made to auto-generate the password.", sqe);
										}

									}

								}

								/* product value is null; no need to set the property */
								if (propVal == null) {
									continue;
								}

								/* encrypt non-empty secret values */
								if ((prop.isSecret()) && (propVal.trim().length() != 0)){
									try
									{
										// The value's bytes in the default charset are encrypted
										// with the key decoded from hex. A blank secret is passed
										// on unencrypted, but addProperty still marks it as
										// secret.
										propVal = OVABCryptoUtils.encrypt(propVal.getBytes(), OVABCryptoUtils.fromHex(encryptionKey));
									}
									catch (Exception e)
									{
										LOGGER.severe("Execution Failed: Error while setting the late binding parameters." +
												"Error while encrypting the value for property: " + prop.getKey(), e);
										throw new Exception("Execution Failed: Error while setting the late binding parameters." +
												"Error while encrypting the value for property: " + prop.getKey(), e);
									}
								}

								addProperty(prodConfig.getBackendObject().getProductClass() + "." + prop.getKey(), propVal, prop.isSecret());
							}
						}
					}
				}
				// The last entry closes the network set: a non-empty root password under the
				// 12.1.2 key, otherwise com.oracle.ovab.network.configure=true. A blank root
				// password for 12.1.2 aborts. When the NIC list is null, neither entry is added.
				if(ovab12_1_2version){
				    String rootPassword = vmConfig.getBasicConfig().getRootPassword();
					if(VtServiceUtil.checkIfEmpty(rootPassword)){
						LOGGER.severe("Execution Failed: Root password is empty or null. Network configuration for VM not completed.", new Object[0]);
						throw new Exception("Execution Failed: Root password is empty or null. Network configuration for VM not completed.");
					}
					addProperty(OVAB1212_LAST_NETWORK_PROPERTY_NAME, rootPassword,true);
				}
				else{
					addProperty(LAST_NETWORK_PROPERTY_NAME, "true");
				}
			}
		}
		/* Template based createNetworkProperties is handled here.*/
		else if(templateVmConfig != null){
			// In the template path every NIC is added, with no configurable check.
			// setOvabVersionFlags is not called here, so ovab12_1_2version keeps the value from
			// the last call on this instance, which is false on a new instance.
			List<VirtualNicConfiguration> nicsConfigs = templateVmConfig.getNetworkConfig();
			if (nicsConfigs != null)
			{
				for (VirtualNicConfiguration nicConfig : nicsConfigs)
				{
					String nicName = nicConfig.getNicName();
					addNicConfigProperties(nicConfig, nicName);
				}
				if(ovab12_1_2version){
				    String rootPassword = templateVmConfig.getBasicConfig().getRootPassword();
					if(VtServiceUtil.checkIfEmpty(rootPassword)){
						LOGGER.severe("Execution Failed: Root password is empty or null. Network configuration for VM not completed.", new Object[0]);
						throw new Exception("Execution Failed: Root password is empty or null. Network configuration for VM not completed.");
					}
					addProperty(OVAB1212_LAST_NETWORK_PROPERTY_NAME, rootPassword,true);
				}
				else{
			  addProperty(LAST_NETWORK_PROPERTY_NAME, "true");
				}
			}
		}
		return configProperties;
	}

	/**
	 * Writes the properties for one NIC and records its configured host name under nicName in
	 * configSpecifiedInterfaceHostNameMap, with null for DHCP. It also advances the instance
	 * counters firstNic, atleastOneValidHostname and hostNameIndexCountAfterFirstValidHostname, so
	 * NIC order matters. It throws when the name is blank or the IP assignment type is null.
	 */
	private void addNicConfigProperties(VirtualNicConfiguration nicConfig, String nicName) throws Exception
	{
		VirtualNicConfiguration.IpAssignmentType ipAssType = nicConfig.getIpAssignmentType();
		if (nicName == null || nicName.trim().length() == 0){
			LOGGER.severe("NIC Name is Null or empty.", new Object[0]);
			throw new Exception("NIC Name is Null or empty.");
		}

		if (ipAssType == null){
			LOGGER.severe("IP Assignment type is Null for NIC : " + nicName, new Object[0]);
			throw new Exception("IP Assignment type is Null for NIC : " + nicName );
		}

		//For OVAB 12.1.2 the nicName has to be in proper format 'eth<int>' or 'eth<int1:int2>'
		String index = "-1";
		if(ovab12_1_2version){
			// The index is everything after the first three characters of the trimmed name: "eth0"
			// gives "0" and "eth1:2" gives "1:2". A name of exactly "eth" leaves an empty index
			// and is rejected.
			String nicIndex = nicName.trim().substring(OVAB_NIC_NAME_PREFIX.length());
			if(VtServiceUtil.checkIfEmpty(nicIndex)){
				LOGGER.severe("NIC Name is not in proper format. It should be specified as : eth<integer-value> " +
						"OR eth<integer-value:integer-value>",new Object[0]);
				throw new Exception("NIC Name is not in proper format. It should be specified as : eth<integer-value> " +
						"OR eth<integer-value:integer-value>");
			}
			LOGGER.info("For Nic : "+nicName +" index obtained as : "+nicIndex,new Object[0]);
			index = nicIndex;
			LOGGER.info("NIC Index obtained : "+index,new Object[0]);
            addProperty("com.oracle.linux.network.device."+index, nicName);
		    addProperty("com.oracle.linux.network.onboot."+index, "yes");
		}
		// DHCP NICs only say so: bootproto=dhcp under 12.1.2, or <nic>-usedhcp=true before it.
		// Their host name is recorded as null.
		if (VirtualNicConfiguration.IpAssignmentType.DHCP.equals(ipAssType)){
			if(ovab12_1_2version)
				addProperty("com.oracle.linux.network.bootproto."+index, "dhcp");
			else
			addProperty("com.oracle.ovab.network."+nicName+"-usedhcp", "true");
			configSpecifiedInterfaceHostNameMap.put(nicName, null);
		}
		else if (VirtualNicConfiguration.IpAssignmentType.STATIC.equals(ipAssType)||
				VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE.equals(ipAssType)){
			if(ovab12_1_2version)
			{
				addProperty("com.oracle.linux.network.bootproto."+index, "static");
				addProperty("com.oracle.linux.network.ipaddr."+index, nicConfig.getStaticNicConfiguration().getStaticIp());
				addProperty("com.oracle.linux.network.netmask."+index,  nicConfig.getStaticNicConfiguration().getSubnet());
				addProperty("com.oracle.linux.network.gateway."+index, nicConfig.getStaticNicConfiguration().getDefaultGateway());
				addProperty("com.oracle.linux.network.dns-servers."+index, nicConfig.getStaticNicConfiguration().getDnsListAsString());
				String hostNameWithDomainName = nicConfig.getStaticNicConfiguration().getHostname();
				configSpecifiedInterfaceHostNameMap.put(nicName, hostNameWithDomainName);
				/* hostname properties are set only if the host name of this interface is not empty or null */
				if(!VtServiceUtil.checkIfEmpty(hostNameWithDomainName)){
                    // add com.oracle.linux.network.hostname=<hostName> for the first interface that has a valid hostname specified,
                    // and a com.oracle.linux.network.host.<index> entry ('<ip-address>   <host name>  <short name>') for the following ones.
		            if(!atleastOneValidHostname){
                        atleastOneValidHostname = true;
		                   addProperty("com.oracle.linux.network.hostname", hostNameWithDomainName);
		            }
                   else
                   {
			            String[] hostNameParts = hostNameWithDomainName.split("\\.");
			            if(hostNameParts.length >0){
                            hostNameIndexCountAfterFirstValidHostname++;
			                String host = hostNameParts[0];
				            String etcHostsEntry = nicConfig.getStaticNicConfiguration().getStaticIp()+"   "+hostNameWithDomainName+"  "+host;
				            addProperty("com.oracle.linux.network.host."+hostNameIndexCountAfterFirstValidHostname,etcHostsEntry);
			    }
                   }
				}
		    }
			else{

				// Before 12.1.2, every static NIC gets its own usedhcp, IP and netmask entries.
				addProperty("com.oracle.ovab.network."+nicName+"-usedhcp", "false");
				addProperty("com.oracle.ovab.network."+nicName+"-ip_address", nicConfig.getStaticNicConfiguration().getStaticIp());
				addProperty("com.oracle.ovab.network."+nicName+"-netmask",  nicConfig.getStaticNicConfiguration().getSubnet());
				// Before 12.1.2, gateway, hostname, DNS servers and DNS domains come only from the
				// first NIC processed. firstNic is reset at the start of each
				// createNetworkProperties call.
				if (firstNic )
				{
					addProperty("com.oracle.ovab.network.default-gateway", nicConfig.getStaticNicConfiguration().getDefaultGateway());
					addProperty("com.oracle.ovab.network.hostname", nicConfig.getStaticNicConfiguration().getHostname());
					addProperty("com.oracle.ovab.network.dns-servers", nicConfig.getStaticNicConfiguration().getDnsListAsString());
					addProperty("com.oracle.ovab.network.dns-domains",
							DeploymentUtil.getDomainName(nicConfig.getStaticNicConfiguration().getHostname()));
				}
				configSpecifiedInterfaceHostNameMap.put(nicName, nicConfig.getStaticNicConfiguration().getHostname());
		    }
		}
		// Cleared after every NIC, including DHCP and other types. So when the first NIC is DHCP,
		// no later static NIC supplies the default gateway, hostname or DNS entries.
		firstNic = false;
	}

	/**
	 * Collects product configurations depth first. A virtual system collection adds its own
	 * product configurations and then recurses into each child node; a plain node adds only its
	 * own. A null product list adds nothing.
	 */
	private void addToProductsList(List<ProductConfiguration> rtnObj, ConfigurationNode node)
	{
		if (node.isVirtualSystemCollection() )
		{
			//product configurations may be null for a node
			if(node.getConfiguration().getProductConfigurations() != null){
			rtnObj.addAll(node.getConfiguration().getProductConfigurations());
			}
            Collection<ConfigurationNode> configNodes = node.getChildConfigurationNodes().values();
			for (ConfigurationNode subNode : configNodes) {
					addToProductsList(rtnObj, subNode);
			}
		}
		else
		{
			if(node.getConfiguration().getProductConfigurations() != null){
				rtnObj.addAll(node.getConfiguration().getProductConfigurations());
			}
		}
	}

	/**
	 * Resets both flags, then inspects the product configurations of the given node only, not its
	 * children. The first com.oracle.ovab.ovf product sets ovab5plus. If that product's "version"
	 * property has OVAB_VERSION_PRODUCT_PROP_VAL as its default, ovab12_1_2version is set as well.
	 * With a null node, no configuration or no such product, both flags stay false.
	 */
	private void setOvabVersionFlags(ConfigurationNode node)
	{
		ovab5plus = false;
		ovab12_1_2version = false;

		    //Check 1
		  if( (node != null)
				&& (node.getConfiguration() != null )
				&& (node.getConfiguration().getProductConfigurations() != null ))  {

		  for (ProductConfiguration conf : node.getConfiguration().getProductConfigurations())
			{
		    		// A product with no backend object or class is skipped here.
		    		if(conf.getBackendObject() != null && "com.oracle.ovab.ovf".equals(conf.getBackendObject().getProductClass())){
						ovab5plus = true;
						LOGGER.info("Assembly is OVAB PS5+.",new Object[0]);

		    		//Check 2
					if (conf.getBackendObject().getProperties() != null ){
						for(Product.ProductProperty prop:conf.getBackendObject().getProperties())
						{
							if(prop != null)
							{
								String name  = prop.getKey();
								String value = null;
								// the OVAB version is taken from the default value of the 'version' property
								if((!VtServiceUtil.checkIfEmpty(name)) && name.equals(OVAB_VERSION_PRODUCT_PROP_NAME))
								{
									value = prop.getDefaultValue();
									LOGGER.info("OVAB Version is  : "+value,new Object[0]);
									if(!VtServiceUtil.checkIfEmpty(value) && value.equals(OVAB_VERSION_PRODUCT_PROP_VAL)){
								ovab12_1_2version = true;
								LOGGER.info("Assembly is OVAB 12.1.2 +",new Object[0]);
									}
											// The property loop stops at the first "version"
											// property, whether or not its value matched.
											break;
							}
						}
					}
					}
					// only the first OVAB product is examined
					break;
				}
			}
		  }


		if(ovab5plus)
			LOGGER.info("Assembly is OVAB PS5+.",new Object[0]);
		else
			LOGGER.info("Assembly has a version less than OVAB PS5+.",new Object[0]);

 		if(ovab12_1_2version)
			LOGGER.info("Assembly is OVAB 12.1.2 +",new Object[0]);
		else
			LOGGER.info("Assembly has a version less than OVAB 12.1.2 +.",new Object[0]);

	}
	
	/**
	 * Saves the given index as the VMOvabApplianceIndex target property of this guest VM through
	 * the EntityManager. getAssociatedGuests reads that property back, so later runs for sibling
	 * VMs see this index as taken.
	 */
	private void setOvabApplianceIndexTargetProperty(int index) throws Exception{
		String gvmUUID = VtEntityManagerUtil.getOVMTargetUuid(gvmName, "oracle_vm_guest");
		TargetProperty[] targetProperties = new TargetProperty[1];
		targetProperties[0] = new TargetProperty("VMOvabApplianceIndex",index+"");
		OracleVmTargetManageableEntity guests[] = new OracleVmTargetManageableEntity[1];
		guests[0] = new OracleVmTargetManageableEntity("oracle_vm_guest", gvmName, gvmUUID);
		if (guests[0] != null) {
			guests[0].setProperties(targetProperties);
			EntityManager eMgr = EntityManager.instance();
			if (eMgr == null){
				LOGGER.severe("setOvabApplianceIndexTargetProperty: Target properties can't be saved as EntityManager is Null for VM : "+gvmName, new Object[0]);
				throw new Exception("Target properties can't be saved as EntityManager is Null for VM : "+gvmName);
			}
			eMgr.saveProperties(EMSecurityContext.getConnection(), guests);
		}
		
	}

	/**
	 * Returns a new list holding every product configuration in the tree under the root
	 * configuration node, in depth-first order; it never returns null.
	 */
	private List<ProductConfiguration> getProductConfigurations(AssemblyDeploymentRequestConfigData configData)
	{
		List<ProductConfiguration> rtnObj = new ArrayList<ProductConfiguration>();

		ConfigurationNode rootNode = configData.getRootConfigurationNode();
		addToProductsList(rtnObj, rootNode);

		return rtnObj;
	}

	@Override
	public LinkedHashMap<String, String> createProductProperties(AssemblyDeploymentRequestConfigData configData)
			throws Exception
	{
		// Clears the same collections as the network step, so the two property sets are built and
		// returned separately.
		configProperties.clear();
		secretPropertySet.clear();
			AssemblyInstanceManager assemblyInstanceManager = null;
		try {
			assemblyInstanceManager = AssemblyInstanceManager.getInstance();
		}catch (RequestMgmtException rme){
			LOGGER.severe("Execution Failed: Error while retrieving the assembly instance manager. " +
					"Check log files for details.",rme);
			throw new Exception("Execution Failed: Error while retrieving the assembly instance manager. " +
					"Check log files for details." , rme);
		}
		// The flags must be known before getApplianceHostsProps, which takes its separator from
		// ovab5plus.
		setOvabVersionFlags(configData.getRootConfigurationNode());

		List<ProductConfiguration> prodConfigs = getProductConfigurations(configData);
		// A comparison result of 0 or more means the agent plug-in is at least 12.1.0.5.0. The
		// flag changes how getAssociatedGuests and getApplianceIndex work, so it must be set
		// before getApplianceIndex fills guestVmMap on first use.
		agentPluginVersion12105 = oracle.sysman.emInternalSDK.vt.service.VtServiceUtil.compareAgentVtPluginVersion(this.gvmName,
				"oracle_vm_guest","12.1.0.5.0") >=0;
		// With the newer plug-in, getApplianceIndex also writes the chosen index into the cached
		// VMTarget, so getApplianceHostsProps below ranks this VM among the indexed ones. It can
		// return -1 when the VM is not found in any tier, and that value is still stored and
		// published.
		int index = getApplianceIndex(configData, gvmName);
		if(agentPluginVersion12105){
		setOvabApplianceIndexTargetProperty(index);
		}
		appliancesHostProps = getApplianceHostsProps(configData);
		// The appliance path, index and encryption key come first, ahead of any product value.
		addProperty("com.oracle.ovab.deployer.appliance-path", vmConfig.getBackendObject().getId());
		addProperty("com.oracle.ovab.deployer.appliance-index", index+"");
		addProperty("com.oracle.ovab.deployer.encryption-key", encryptionKey);
		if (prodConfigs != null)
		{
			for (ProductConfiguration prodConfig : prodConfigs)
			{
				Map<Product.ProductProperty, String> props = prodConfig.getMapOfPropertyValues();

				Iterator<Product.ProductProperty> itr = props.keySet().iterator();

				while (itr.hasNext())
				{
					Product.ProductProperty prop = itr.next();

					if (!prop.isConfigurable()) {
						continue;
					}

					String propVal = props.get(prop);

					if (propVal == null) {
						continue;
					}

					// Same encryption rules as in the network step. Here, though, configurable
					// properties of every product class are written, not only com.oracle.oem ones.
					if ((prop.isSecret()) && (!"".equals(propVal.trim()))){
						try
						{
							propVal = OVABCryptoUtils.encrypt(propVal.getBytes(), OVABCryptoUtils.fromHex(encryptionKey));
						}
						catch (Exception e)
						{
							LOGGER.severe("Execution Failed: Error while setting the late binding parameters." +
									"Error while encrypting the value for property: " + prop.getKey(), e);
							throw new Exception("Execution Failed: Error while setting the late binding parameters." +
									"Error while encrypting the value for property: " + prop.getKey(), e);
						}
					}

					addProperty(prodConfig.getBackendObject().getProductClass() + "." + prop.getKey(), propVal,
							prop.isSecret());
				}
			}
		}

		if (appliancesHostProps != null){
			for(String key:appliancesHostProps.keySet()){
				addProperty(key, appliancesHostProps.get(key),false);
			}
		}


		// set the install user name only if agent push operation
		if (configData != null && configData.isAgentPushOperationAllowed()){
			String installUserName = configData.getEmAgentConfig().getInstallUserName();
			if(installUserName == null || installUserName.trim().length() == 0){
				LOGGER.severe("Execution Failed: Error while retrieving the Install User Name.",new Object[0]);
				throw new Exception("Execution Failed: Error while retrieving the Install User Name.");
			}
	        String installUserNameOvabKey = "com.oracle.ovab.deployer.template-" + installUserName + "-user-password";
	        String installPassword = configData.getEmAgentConfig().getInstallUserPassword();
	       if(installPassword != null && installPassword.trim().length() > 0)
	       {
			String encryptedInstallPasword = null;
			try
			{
				encryptedInstallPasword = OVABCryptoUtils.encrypt(installPassword.getBytes(),
						OVABCryptoUtils.fromHex(encryptionKey));
			}
			catch (Exception e)
			{
				LOGGER.severe("Execution Failed: Error while setting the late binding parameters. " +
						"Error while encrypting the value for install password.", e);
				throw new Exception("Execution Failed: Error while setting the late binding parameters. " +
						"Error while encrypting the value for install password.", e);
			}

		addProperty(installUserNameOvabKey, encryptedInstallPasword, true);
	     }
	   }

		// A non-blank root password is encrypted and added as a secret. When the agent plug-in is
		// 12.1.0.3.0 or later, the plain value is also passed to setRootPassword. The same version
		// check gates passing the log location to setLogLocation.
		String rootPassword = vmConfig.getBasicConfig().getRootPassword();

		if ((rootPassword != null) && (!"".equals(rootPassword.trim())))
		{
			String encryptedRootPasword = null;
			if( oracle.sysman.emInternalSDK.vt.service.VtServiceUtil.compareAgentVtPluginVersion(this.gvmName,
						"oracle_vm_guest","12.1.0.3.0") >-1){
				setRootPassword(rootPassword);
			}
			try
			{
				encryptedRootPasword = OVABCryptoUtils.encrypt(rootPassword.getBytes(), OVABCryptoUtils.fromHex(encryptionKey));
			}
			catch (Exception e)
			{
				LOGGER.severe("Execution Failed: Error while setting the late binding parameters. " +
						                      "Error while encrypting the value for root password.", e);
				throw new Exception("Execution Failed: Error while setting the late binding parameters. " +
									"Error while encrypting the value for root password.", e);
			}

			addProperty("com.oracle.ovab.deployer.template-root-user-password", encryptedRootPasword,
					true);
		}

		if(oracle.sysman.emInternalSDK.vt.service.VtServiceUtil.compareAgentVtPluginVersion(this.gvmName,
			"oracle_vm_guest","12.1.0.3.0")> -1){
			setLogLocation(vmConfig.getBasicConfig().getLogLocation());
		}
		

		// Written last so that every other product property precedes it.
		addProperty(LAST_PRODUCT_PROPERTY_NAME, "true");

		return configProperties;
	}

	/**
	 * Tells the bean to read results through late-binding properties. Each
	 * com.oracle.ovab.network.<nic>-ip_address property, read after network configuration, is
	 * mapped to its interface. Each interface is mapped to the host name recorded by
	 * createNetworkProperties. After product configuration,
	 * com.oracle.ovab.deployer.rehydration-result is expected to be "OK". Existing maps are
	 * cleared, not replaced.
	 */
	@Override
	public void updateNetworkAndProductInfoRetrievalType(VMProductConfigurationBean productConfigBean)
			throws Exception
	{
		productConfigBean.setNetworkProductInfoRetrievalType(
				VMProductConfigurationBean.NetworkAndProductInfoRetrievalType.TYPE_LATE_BINDING_PROP);
		if (productConfigBean.getInterfaceInfoRetrievalAfterNetworkConfigMap() == null)
		{
			productConfigBean
			.setInterfaceInfoRetrievalAfterNetworkConfigMap(
					new LinkedHashMap<String, String>());
		}
		else
		{
			productConfigBean.getInterfaceInfoRetrievalAfterNetworkConfigMap().clear();
		}

		if (productConfigBean.getInterfaceAssignedHostNameMap() == null)
		{
			productConfigBean
			.setInterfaceAssignedHostNameMap(
					new LinkedHashMap<String, String>());
		}
		else
		{
			productConfigBean.getInterfaceAssignedHostNameMap().clear();
		}

		if ((vmConfig == null) && (templateVmConfig == null))
		{
			LOGGER.severe("VMConfig object is Null. Cannot retrieve interfaces list", new Object[0]);
			throw new Exception("VMConfig object is Null. Cannot retrieve interfaces list");
		}

		if (vmConfig != null)
		{
			if ((vmConfig.getNetworkConfig() != null) && (vmConfig.getNetworkConfig().size() > 0))
			{
				Iterator<AssemblyVirtualNicConfiguration> itr = vmConfig.getNetworkConfig().iterator();

				while (itr.hasNext())
				{
					AssemblyVirtualNicConfiguration nic = itr.next();

					String interfaceName = nic.getNicName();
					productConfigBean
					.getInterfaceInfoRetrievalAfterNetworkConfigMap()
					.put("com.oracle.ovab.network." + interfaceName + "-ip_address",
							interfaceName);

					// The assembly path recorded host names under the backend NIC name, so the
					// lookup uses that name while the bean keeps the NIC's own name as key. NICs
					// skipped in createNetworkProperties, and any NIC when it has not run, map to
					// null.
					String configNicName = (nic.getBackendObject() == null) ? interfaceName
							: nic.getBackendObject().getName();
					productConfigBean
					.getInterfaceAssignedHostNameMap()
					.put(interfaceName,
							this.configSpecifiedInterfaceHostNameMap
									.get(configNicName));
				}
			}
		}
		else if ((templateVmConfig != null) && (templateVmConfig.getNetworkConfig() != null) &&
				(templateVmConfig.getNetworkConfig().size() > 0))
		{
			Iterator<VirtualNicConfiguration> itr = templateVmConfig.getNetworkConfig().iterator();

			while (itr.hasNext())
			{
				VirtualNicConfiguration nic = itr.next();

				String interfaceName = nic.getNicName();
				productConfigBean.getInterfaceInfoRetrievalAfterNetworkConfigMap().put(
						"com.oracle.ovab.network." + interfaceName + "-ip_address", interfaceName);

				productConfigBean
				.getInterfaceAssignedHostNameMap()
				.put(interfaceName,
						this.configSpecifiedInterfaceHostNameMap
								.get(interfaceName));
			}
		}

		if (productConfigBean.getPropertyRetrievalAfterProductConfigMap() == null)
		{
			productConfigBean.setPropertyRetrievalAfterProductConfigMap(
					new LinkedHashMap<String, String>());
		}
		// Cleared on every call, so only the rehydration result entry remains.
		productConfigBean.getPropertyRetrievalAfterProductConfigMap().clear();

		productConfigBean.getPropertyRetrievalAfterProductConfigMap().put(
				"com.oracle.ovab.deployer.rehydration-result", "OK");
	}

	@Override
	public boolean addConfigurableInterfacesFromProduct(ProductImpl product, List<String> configurableNICs,
			Map<String, String> nicToNameMapping)
	{
		boolean interfacesAdded = false;

		// Only a com.oracle.ovab.network product declares NICs. A property key such as "eth0-name"
		// with default value "public" adds "eth0" to configurableNICs and maps "eth0" to "public".
		// Both collections belong to the caller and are appended to. The method returns whether
		// any NIC was added.
		if ((product != null) && ("com.oracle.ovab.network".equals(product.getProductClass()))){
			List<Product.ProductProperty> props = product.getProperties();
			Iterator< Product.ProductProperty> itr = props.iterator();
			while (itr.hasNext())
			{
				Product.ProductProperty prop = itr.next();

				// for OVAB, nic properties have the suffix "-name"; the default value is the nic's logical name
				if ((prop.getKey().startsWith("eth")) && (prop.getKey().endsWith("-name"))){
					StringTokenizer tokens = new StringTokenizer(prop.getKey(), "-");
					String nicName = tokens.nextToken();
					configurableNICs.add(nicName);
					nicToNameMapping.put(nicName, prop.getDefaultValue());
					interfacesAdded = true;
				}
			}

		}

		return interfacesAdded;
	}

		/**
		 * Queries the repository for the guest VMs contained in the named assembly instance that
		 * carry an ovf_element_id property, and groups them by that id. Rows arrive ordered by
		 * load time, then name. With the 12.1.0.5.0 plug-in, each VM's stored VMOvabApplianceIndex
		 * is also read; otherwise each list is re-sorted by name afterwards. A row whose
		 * ovf_element_id is null is not added.
		 */
		private Map<String, List <VMTarget>>  getAssociatedGuests(String assemblyInstanceName, Connection conn) throws Exception
		{
			Map<String, List <VMTarget>> guestMap = new HashMap<String, List <VMTarget>>();
			String query =  "SELECT GME2.ENTITY_NAME,  GME2.ENTITY_TYPE,  GME2.ENTITY_GUID,  MTP1.PROPERTY_VALUE,  TO_CHAR(GME2.LOAD_TIMESTAMP,'dd/mm/yy hh:Mi:ss') "
								+" FROM GC_MANAGEABLE_ENTITIES GME1,  GC_MANAGEABLE_ENTITIES GME2,  GC_ASSOC_INSTANCES GAI,  GC$TARGET_PROPERTIES MTP1 "
								+" WHERE GME1.ENTITY_NAME = ? "
								+" AND GME1.ENTITY_TYPE  ='oracle_assembly_instance' "
								+" AND GAI.SOURCE_ME_GUID= GME1.ENTITY_GUID "
								+" AND GAI.ASSOC_TYPE    = 'internal_contains'  AND GME2.ENTITY_GUID  = GAI.DEST_ME_GUID "
								+" AND GME2.ENTITY_TYPE  = 'oracle_vm_guest' "
								+" AND MTP1.TARGET_GUID   = GME2.ENTITY_GUID "
								+" AND MTP1.PROPERTY_NAME = 'ovf_element_id' "
								+" ORDER BY GME2.LOAD_TIMESTAMP ASC,  GME2.ENTITY_NAME ASC";
			
			String query2 =  "SELECT GTP.PROPERTY_VALUE"
   							  +" FROM GC$TARGET_PROPERTIES GTP"
   							  +" WHERE GTP.TARGET_GUID=hextoraw(?) AND GTP.PROPERTY_NAME = 'VMOvabApplianceIndex'";
			
			PreparedStatement stmt1 = null;
			ResultSet rs1 = null;

			 // vm_name, vm_target_type, vm_target_guid, ovf_element_id, vm_target load time stamp
			try
			{
				stmt1 = conn.prepareStatement(query);
				stmt1.setString(1, assemblyInstanceName);
				rs1 = stmt1.executeQuery();

				while (rs1.next())
				{
					String vm_name = rs1.getString(1);
					String vm_targetType = rs1.getString(2);
					String t_guid = rs1.getString(3);
					String ovf_element_id = rs1.getString(4);
					String ovfLoadTs = rs1.getString(5);
					String applianceIndex = null;
					// A second query runs for each guest. If it returns several rows, the last
					// value wins. With no row the index stays null, which VMTarget turns into -1.
					if(agentPluginVersion12105){
					if (VtServiceUtil.isStringNullOrEmpty(t_guid)){
						LOGGER.severe("getAssociatedGuests: Guid for VM : "+vm_name+" is Null or Empty." , new Object[0]);
						throw new Exception("getAssociatedGuests: Guid for VM : "+vm_name+" is Null or Empty.");
					}
					PreparedStatement stmt2 =  null;
					ResultSet rs2 = null;
					try{
						stmt2 = conn.prepareStatement(query2);
						stmt2.setString(1, t_guid);
  					rs2 = stmt2.executeQuery();
						if (rs2 != null){
							 while (rs2.next()){
								 applianceIndex = rs2.getString(1);
							 }
						 }
					}catch (SQLException e) {
						LOGGER.severe("getAssociatedGuests: SQL Exception while extracting VMOvabApplianceIndex from VM Target : "+e.getMessage(), e);
						throw new Exception("getAssociatedGuests: SQL Exception while extracting VMOvabApplianceIndex from VM Target : "+e.getMessage(), e);
	}finally {
					JDBCUtil.close(stmt2, rs2);
	}
					}
					//If the map already has guests for this ovf_element_id get the list, add this guest to it and put it back in the map
					if( guestMap.containsKey(ovf_element_id))
					{
						List <VMTarget> guests = guestMap.get(ovf_element_id);
						if(guests == null)
						{
							guests = new ArrayList<VMTarget>();
						}
						VMTarget vmt = new VMTarget(vm_name,t_guid,applianceIndex);
						guests.add(vmt);
						guestMap.put(ovf_element_id, guests);
					}
					//Otherwise create a list containing this guest and put it in the map
					else
					{
						if (ovf_element_id != null)
						{
							List <VMTarget>guests = new ArrayList<VMTarget>();
							VMTarget vmt = new VMTarget(vm_name,t_guid,applianceIndex);
							guests.add(vmt);
							guestMap.put(ovf_element_id, guests);
						}
					}
				}
			}
			catch (SQLException e) {
				LOGGER.severe("getAssociatedGuests: SQL Exception while extracting VM targets under Assembly Instance : "+e.getMessage(), e);
				throw new Exception("getAssociatedGuests: SQL Exception while extracting VM targets under Assembly Instance : "+e.getMessage(), e);
			} finally {
				JDBCUtil.close(stmt1, rs1);
			}
			// Without the newer plug-in, a VM's position in this name-sorted list is its appliance
			// index, so every VM of the tier must see the same order. Null entries and blank names
			// sort last.
			if(!agentPluginVersion12105 && guestMap != null ){
				for( String id : guestMap.keySet() ){
					List <VMTarget> vms = guestMap.get(id);
					Collections.sort(vms, new Comparator<VMTarget>() {
						@Override
						public int compare(VMTarget o1, VMTarget o2) {
							if(o1 == o2) return 0;
							if(o1 == null) return 1;
							if(o2 == null) return -1;
							if(VtServiceUtil.isStringNullOrEmpty(o1.name)) return 1;
							if(VtServiceUtil.isStringNullOrEmpty(o2.name)) return -1;
							return o1.name.compareTo(o2.name);
						}
				  });
				}
			}
			return guestMap;
		}

	/**
	 * Finds the tier list that holds vmName and returns its appliance index. Without the
	 * 12.1.0.5.0 plug-in, the index is the VM's position in the name-sorted list. With it, the VM
	 * must not already have an index, else an exception is thrown. It then gets the lowest index
	 * from 0 up that no VM in the tier holds, and the choice is written into the cached VMTarget.
	 * Example: stored indices [0, -1 for this VM, 2] give 1. Returns -1 if no tier holds the VM.
	 */
	private int getApplianceIndex(AssemblyDeploymentRequestConfigData configData , String vmName) throws VirtualizationException{
		int rtnVal = -1;
		if(configData == null){
			LOGGER.severe("getApplianceIndex: Config data passed as input parameter is Null.", new Object[0]);
			throw new VirtualizationException("getApplianceIndex: Config data passed as input parameter is Null.");
		}

		String assInstName = configData.getAssemblyInstanceName();
		LOGGER.info("Process Config Data of Assembly Instance : "+assInstName+" to obtain the appliance Index for VM : "+vmName,new Object[0]);

		// Loaded on first use and kept for the life of the instance. getApplianceHostsProps reuses
		// the same snapshot, including any index assigned here.
		if(guestVmMap == null)
		{
			try {
				guestVmMap = getAssociatedGuests(assInstName, VirtualizationContext.getContext().getConnection());
			}catch (Exception e) {
				LOGGER.severe("getApplianceIndex : Exception occurred while trying to obtain associated Guest VMs w.r.t.the Assembly instance : "+assInstName,e);
				throw new VirtualizationException("getApplianceIndex : Exception occurred while trying to obtain associated Guest VMs w.r.t.the Assembly instance : "+assInstName,e);
			}
		}

		if (guestVmMap != null && !guestVmMap.isEmpty())
		{
			LOGGER.info("Process GuestVM Map ...",new Object[0]);
			for(String nodeId:guestVmMap.keySet())
			{
				List<VMTarget> tierVMList = guestVmMap.get(nodeId);
				if(tierVMList != null && !tierVMList.isEmpty()){
					LOGGER.info("List of VMs for NodeId/Tier : "+nodeId,new Object[0]);
					boolean containsVMBeingProcessed = false;
					VMTarget vmBeingProcessedObject = null;
					int vmAppIndex = 0;
					if(!agentPluginVersion12105)
					{
						for (int i = 0; i < tierVMList.size(); i++) 
						{
							LOGGER.info("Tier VM name : "+tierVMList.get(i).name,new Object[0]);
							if(vmName.equals(tierVMList.get(i).name))
							{
								LOGGER.info("VM : "+vmName+" found at index : "+i,new Object[0]);
								return i;
							}
						}	
					}
					else
					{
						for (VMTarget vmn : tierVMList) {
							if(vmn == null)	continue;
							LOGGER.info("Tier VM name : "+vmn.name,new Object[0]);
							if(vmName.equals(vmn.name))
							{
								containsVMBeingProcessed = true;
								vmBeingProcessedObject = vmn;
								vmAppIndex = vmn.applianceIndex;
								break;
							}
						}
						if(containsVMBeingProcessed){
							if (vmAppIndex >= 0){
								LOGGER.severe("getApplianceIndex : Error while determining appliance index for VM : "+vmName+". It has appliance index already set. Product rehydration can't proceed on this VM." , new Object[0]);
								throw new VirtualizationException("getApplianceIndex : Error while determining appliance index for VM : "+vmName+". It has appliance index already set. Product rehydration can't proceed on this VM.");
							}
							int indexToAssign = -1;
		                  outerloop:
							// assign the lowest appliance index not yet used in this tier
							for(int i=0; i<=tierVMList.size();i++){
								boolean indexUsed = false;
								for(VMTarget vmt: tierVMList){
									if(vmt.applianceIndex == i){
										indexUsed = true;
										break;
									}
								}
								if(!indexUsed){
									indexToAssign = i;
									vmBeingProcessedObject.applianceIndex = indexToAssign;
									break outerloop;
								}
							}
							LOGGER.info("Appliance Index found for VM : "+vmName+"  is : "+indexToAssign,new Object[0]);
							return indexToAssign;
						}
					}
				}
			}
			LOGGER.warning("getApplianceIndex : Returning index as -1 since VM : "+vmName+" could not be obtained in the Map." ,new Object[0]);
			return rtnVal;
		}
		else{
			LOGGER.severe("getApplianceIndex : GuestVmMap containing associated VMs of the assembly instance is Null or empty." ,new Object[0]);
			LOGGER.severe("VM : "+vmName+" cannot befound in the empty Map." ,new Object[0]);
			throw  new VirtualizationException("Cannot find Appliance Index of VM : "+vmName+" since the Map of VMs associated to the assembly instance : "+assInstName+"is Null or Empty");
		}
	}
	/**
	 * Builds the appliance-hosts properties for every tier in guestVmMap. Without the 12.1.0.5.0
	 * plug-in, each list is used in name order. Otherwise VMs that have an index are sorted in
	 * ascending order of it and the unindexed ones follow, so host lists appear in appliance-index
	 * order. Any failure is rethrown as VirtualizationException.
	 */
	private Map<String,String> getApplianceHostsProps(AssemblyDeploymentRequestConfigData configData) throws VirtualizationException{
		try{
			Map<String,String> rtnVal = new HashMap<String,String>();
			String assInstName = configData.getAssemblyInstanceName();
			if(guestVmMap == null)
			guestVmMap = getAssociatedGuests(assInstName, VirtualizationContext.getContext().getConnection());
			
			if(!agentPluginVersion12105)
			{
				for(String nodeId:guestVmMap.keySet()){
					List<VMTarget> vms = guestVmMap.get(nodeId);
					setAppliancesHostsProp(rtnVal, nodeId, vms, configData);
				}
			}
			else
			{
				for(String nodeId:guestVmMap.keySet()){
					List<VMTarget> tierVMList = guestVmMap.get(nodeId);
					List<VMTarget> havingAppIndexVMList = new ArrayList<VMTarget>(tierVMList.size());
					List<VMTarget> noAppIndexVMList = new ArrayList<VMTarget>(tierVMList.size());
					for(VMTarget vmt:tierVMList){
						if(vmt == null) continue;
						if(vmt.applianceIndex < 0){
							noAppIndexVMList.add(vmt);
						}
						else{
							havingAppIndexVMList.add(vmt);
						}
					}
					Collections.sort(havingAppIndexVMList, new Comparator<VMTarget>() {
						@Override
						public int compare(VMTarget o1, VMTarget o2) {
							if(o1.applianceIndex > o2.applianceIndex)return 1;
							else if(o1.applianceIndex < o2.applianceIndex) return -1;
							else return 0;
						}
				  });
					
					// Null entries skipped above make the two counts add up to less than the list
					// size, and that aborts the call.
					if(havingAppIndexVMList.size()+noAppIndexVMList.size() != tierVMList.size())
					{
						LOGGER.severe("VMs having Appliance Index : "+havingAppIndexVMList.size(),new Object[0]);
						LOGGER.severe("VMs having No Proper Appliance Index : "+noAppIndexVMList.size(),new Object[0]);
						LOGGER.severe("Total VMs under Tier : "+tierVMList.size(),new Object[0]);
						LOGGER.severe("getApplianceHostsProps : Number of VMs having Appliance Index + Number of VMs having illegal Appliance Index <> Total VMs under Tier.",new Object[0]);
						throw new Exception("getApplianceHostsProps : Number of VMs having Appliance Index + Number of VMs having illegal Appliance Index <> Total VMs under Tier.");
					}
					havingAppIndexVMList.addAll(noAppIndexVMList);
					setAppliancesHostsProp(rtnVal, nodeId, havingAppIndexVMList, configData);
				}
			}
			 return rtnVal;
		}catch(Exception e){
			LOGGER.severe("getApplianceHostsProps : Exception while accessing Appliance Host Properties.",e);
			 throw new VirtualizationException("Exception while accessing Appliance Host Properties.",e);}
	}

	/**
	 * Looks for nodeId only on the assembly's root node and, when the root is a collection, its
	 * direct children. Otherwise it returns an empty map, and the tier then gets no
	 * appliance-hosts property.
	 */
	private Map<String,String> getNicToNameMapping(AssemblyDeploymentRequestConfigData configData,String nodeId){
		Assembly assembly = configData.getAssemblyMetadata();
		Node node = assembly.getRootNode();
		if (node.isVirtualSystemCollection())
		{
			VirtualSystemCollection vsc = (VirtualSystemCollection)node;
			for (Node cnode : vsc.getChildNodes()) {
				if (cnode.getId().equals(nodeId)) {
					return cnode.getNicToNameMapping();
				}
			}
		}
		else
		{
			if (node.getId().equals(nodeId))
return node.getNicToNameMapping();
		}

		return Collections.emptyMap();
	}

	private String getVirtualNicInfo(AssemblyDeploymentRequestConfigData configData, String nic, String vmName)
	{
		// Falls back to the network profile IP of the VM's NIC with the same name.
		List<AssemblyVirtualNicConfiguration> vnicList = VtServiceUtil.getVirtualNicInfo(configData, vmName);
		return getRelatedVirtualNicIp(vnicList, nic);
	}

	/**
	 * Returns the network profile IP only for a NIC whose name matches and which is hardware
	 * disabled. In every other case, including null input, it returns null.
	 */
	private String getRelatedVirtualNicIp(List<AssemblyVirtualNicConfiguration> vnicList, String nic) {
		if (vnicList != null && nic != null) {
			for (AssemblyVirtualNicConfiguration assNicConfig : vnicList) {
				if (assNicConfig != null && nic.equals(assNicConfig.getNicName())) {
					if (assNicConfig.isHardwareDisabled()) {
						return assNicConfig.getNetworkProfileIP();
					}
				}
			}
		}
		return null;
	}

	/**
	 * For each NIC of the tier that has a logical name, writes
	 * com.oracle.ovab.component.<nodeId>.appliance-hosts<sep><logicalName>. Example: node "web",
	 * NIC "eth0" named "public", PS5+ gives
	 * "com.oracle.ovab.component.web.appliance-hosts|public". For a single VM, the value is an
	 * empty string when both lookups return null.
	 */
	private void setAppliancesHostsProp(Map<String, String> rtnVal,String nodeId,List<VMTarget> tierVMList,
			AssemblyDeploymentRequestConfigData configData){
		Map<String,String> nicToNameMapping = getNicToNameMapping(configData, nodeId);
		if(nicToNameMapping != null && nicToNameMapping.size() != 0){
			for(String nic: nicToNameMapping.keySet()){
				String nicLogicalName = nicToNameMapping.get(nic);
				if(nicLogicalName != null){
		 //"|" separator for OVAB PS5+, "-" for earlier versions
		  char separator = (ovab5plus) ? '|' :'-';
			String propName = "com.oracle.ovab.component."+nodeId+".appliance-hosts"+separator+nicLogicalName;
					String propVal = null;
			//Use the network identity of each VM, falling back to the virtual NIC IP; multiple VMs are joined with ','
					if(tierVMList.size() == 1 )
					{
						propVal = getNetworkIdentity(tierVMList.get(0).name,nic);
						if(propVal == null)	propVal = getVirtualNicInfo(configData, nic, tierVMList.get(0).name );
					}
					else
					{
						StringBuffer val = new StringBuffer();
				for(VMTarget vm: tierVMList )
				{
				  // Each VM contributes its network-identity host name, or else its virtual NIC
				  // IP, with entries joined by commas in list order.
				  String ni = getNetworkIdentity(vm.name,nic);
				  if(ni != null)
				  {
				    if(val.toString().length() == 0){
				      val.append(ni);
				    }
				    else{
				      val.append ("," +ni);
				    }
				  }
				  else
				  {
					  String vni = getVirtualNicInfo(configData, nic, vm.name);
					  if(val.toString().length() == 0){
						  val.append(vni);
					  }
					  else{
						  val.append ("," +vni);
					  }
				  }
				}
				propVal = val.toString();
			}
					if(propVal != null )
					{
				rtnVal.put(propName,propVal);
			}
			else{
						rtnVal.put(propName,"");
					}
				}
			}
		}
	}


	/**
	 * Gets the network identities for the VM's target UUID from the guest VM manager and returns
	 * element 1 of the array stored under the NIC name as the host name. Returns null for a null
	 * VM name, a missing entry, an array shorter than two, or any exception.
	 */
	private String getNetworkIdentity(String vmName, String nic)
	{
		String hostName = null;
		if(vmName != null){
			try{
				EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService.getInstance();
		        GuestVMManager gvmManager = ((GuestVMManager)emOVMIntegrationService.getManagerById("guestVM"));
		        String gvmUUID = VtEntityManagerUtil.getOVMTargetUuid(vmName,"oracle_vm_guest");
				Map<String,String[]> identities = gvmManager.getNetworkIdentities(gvmUUID);

				if(identities != null){
					String[] identity=identities.get(nic);
					if(identity != null && identity.length >1 && identity[1] != null){
						hostName = identity[1];
					}
				}
			}catch(Exception e){
				LOGGER.severe("Exception occurred while extracting Network identty for NIC : "+nic,new Object[0]);
				return null;
			}

		}
		return hostName;
	}
	
	/**
	 * A repository guest VM as grouped by getAssociatedGuests. applianceIndex is mutable so that
	 * getApplianceIndex can record an assignment in the cached map.
	 */
	private static class VMTarget{
		public String name;
		public String guid;
		public int    applianceIndex;
		VMTarget(String name,String guid,String applianceIndex)
		{
			this.name = name;
			this.guid = guid;
			//-1 represents unassigned value
			this.applianceIndex = -1;
			// A blank or non-integer stored index leaves -1, the unassigned value.
			if(applianceIndex != null && !applianceIndex.trim().isEmpty()){
				try{
					int ai = Integer.parseInt(applianceIndex.trim());
					this.applianceIndex = ai;
				}catch(NumberFormatException nfe){
					LOGGER.warning("Appliance Index of VM : "+name+" is not an integer.",new Object[0]);
				}
			}
		}
	}
}
