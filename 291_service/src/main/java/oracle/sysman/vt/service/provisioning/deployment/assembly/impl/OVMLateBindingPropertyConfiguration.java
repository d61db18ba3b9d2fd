/*
 * Builds the ordered key/value properties that a Linux guest VM on OVM reads at first boot. These
 * cover per-NIC network settings, a primary hostname plus hosts-file style entries, agent product
 * settings for RPM installs, install-user credentials and the root password.
 * createNetworkProperties first clears the inherited configProperties, secretPropertySet and
 * configSpecifiedInterfaceHostNameMap and then fills them through addProperty.
 * updateNetworkAndProductInfoRetrievalType copies hostnames out of that NIC map, so it depends on
 * createNetworkProperties having run first on the same instance. Product configuration mode is
 * reported as off, and addConfigurableInterfacesFromProduct derives ethN interface names from a
 * Linux product's properties.
 */
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.sec.comm.EMSecureCommService;
import oracle.sysman.emInternalSDK.core.sec.comm.EMSecureCommServiceFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ProductConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.beans.deployment.VMProductConfigurationBean;
import oracle.sysman.vt.service.provisioning.assembly.impl.elements.ProductImpl;

/**
 * This class provides the logic for preparing the set of configuration
 * properties passed into OVM /init awaiting request guest VM as accepted by
 * Linux OVF template.
 */

public class OVMLateBindingPropertyConfiguration extends
LateBindingPropertyConfiguration
{
  private static final Logger LOGGER = Logger
      .getLogger(oracle.sysman.vt.service.provisioning.deployment.assembly.impl.OVMLateBindingPropertyConfiguration.class);

  /**
   * Key of the root password property, which createNetworkProperties adds after every other
   * property.
   */
  private String LAST_NETWORK_PROPERTY_NAME = "com.oracle.linux.root-password";

  OVMLateBindingPropertyConfiguration()
  {
  }

  OVMLateBindingPropertyConfiguration(String productClass, String gvmName,
      VirtualSystemConfig vmConfig) throws Exception
  {
    super(productClass, gvmName, vmConfig);
  }

  /**
   * Returning false goes with createProductProperties below, which always throws instead of
   * producing a list.
   */
  @Override
  public boolean hasProductConfigMode()
  {
    return false;
  }

  /**
   * Returns the shared configProperties map after rebuilding it. A null NIC list skips every step
   * after the null checks, including products, install user and root password, so the returned map
   * is then empty. Any failure propagates as an exception with the map partly filled.
   */
  @Override
  public LinkedHashMap<String, String> createNetworkProperties(
      RequestConfigData configData) throws Exception
  {
    if (configData == null)
    {
      LOGGER
          .severe(
              "Configuration object parameter passed to OVM late binding create network properties is Null",
              new Object[0]);
      throw new Exception(
      		"Configuration object parameter passed to OVM late binding create network properties is Null");
    }
    
    // Clearing first keeps properties, secret markers and hostnames from an earlier call on this
    // instance out of the new result.
    configProperties.clear();
    secretPropertySet.clear();
    configSpecifiedInterfaceHostNameMap.clear();

    if (vmConfig == null )
    {
      throw new Exception("VM Config object is null. Cannot create network properties.");
    }

    List<AssemblyVirtualNicConfiguration> nicsConfigs = vmConfig
        .getNetworkConfig();

    boolean  atleastOneValidHostname = false;

    if (nicsConfigs != null)
    {
      // The index goes up once for every NIC in the list, including NICs that get no properties,
      // so suffixes can have gaps. For example, with NICs [A not configurable, B configurable],
      // B's keys end in ".1".
      int i = -1;

      // Counts the host.N entries: the first valid hostname becomes
      // com.oracle.linux.network.hostname, the second becomes host.0, the third host.1, and so on.
      int hostNameIndexCountAfterFirstValidHostname = -1;

      for (AssemblyVirtualNicConfiguration nicConfig : nicsConfigs)
      {
        i++;

        String nicName = null;

        // The backend name, when a backend exists, is what goes into the device property and keys
        // the hostname map.
        if ( nicConfig.getBackendObject() == null )
        {
          //Uses the name set
          //during Template discovery.
          nicName = nicConfig.getNicName();
        }
        else
        {
          nicName = nicConfig.getBackendObject().getName();
        }

        if (nicConfig.getBackendObject() != null)
        {
          //Only nics marked as configurable get network properties.
          if( nicConfig.getBackendObject().isConfigurable())
          {
            addProperty("com.oracle.linux.network.device." + i, nicName);

            addProperty("com.oracle.linux.network.onboot." + i, "yes");

            VirtualNicConfiguration.IpAssignmentType ipAssType = nicConfig.getIpAssignmentType();

            // A DHCP NIC is still recorded in the hostname map, but with a null hostname, so a
            // later lookup finds the key and returns no name.
            if (VirtualNicConfiguration.IpAssignmentType.DHCP.equals(ipAssType))
            {
              addProperty("com.oracle.linux.network.bootproto." + i, "dhcp");

              configSpecifiedInterfaceHostNameMap.put(nicName, null);
            }
            else if (VirtualNicConfiguration.IpAssignmentType.STATIC.equals(ipAssType)
                || VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE.equals(ipAssType) )
            {
              addProperty("com.oracle.linux.network.ipaddr." + i, nicConfig
                  .getStaticNicConfiguration().getStaticIp());

              addProperty("com.oracle.linux.network.netmask." + i, nicConfig
                  .getStaticNicConfiguration().getSubnet());

              addProperty("com.oracle.linux.network.gateway." + i, nicConfig
                  .getStaticNicConfiguration().getDefaultGateway());

              addProperty("com.oracle.linux.network.dns-servers." + i, nicConfig
                  .getStaticNicConfiguration().getDnsListAsString());

              String hostNameWithDomainName = nicConfig
                  .getStaticNicConfiguration().getHostname();

              // The hostname is recorded even when blank, so the map holds an entry for every
              // static NIC.
              configSpecifiedInterfaceHostNameMap.put(nicName,
                  hostNameWithDomainName);

              if (hostNameWithDomainName != null
                  && hostNameWithDomainName.trim().length() > 0)
              {
                if (!atleastOneValidHostname)
                {
                  atleastOneValidHostname = true;

                  addProperty("com.oracle.linux.network.hostname",
                      hostNameWithDomainName);
                }
                else
                {
                  String[] hostNameParts = hostNameWithDomainName.split("\\.");

                  if (hostNameParts.length > 0)
                  {
                    hostNameIndexCountAfterFirstValidHostname++;

                    String host = hostNameParts[0];

                    String etcHostsEntry = nicConfig
                        .getStaticNicConfiguration().getStaticIp()
                        + "   "
                        + hostNameWithDomainName
                        + "  "
                        + host;

                    addProperty("com.oracle.linux.network.host."
                        + hostNameIndexCountAfterFirstValidHostname,
                        etcHostsEntry);
                  }
                }

              }
            }
          }

        }
      }
      
      // configData must be an AssemblyDeploymentRequestConfigData here; any other type fails with
      // a ClassCastException.
      AssemblyDeploymentRequestConfigData aReqConfigData = (AssemblyDeploymentRequestConfigData) configData;
      
      //We now introduce the code that computes the product
      //configurations as well.
      //For RPM based Agent Installation the key
      //'agent-registration-password' is used.
      //In case this key is being used
      //and a password is not provided,
      //we auto-generate a secure one-time password and allow
      //the Product to consume it.
      
      if (vmConfig.getBasicConfig().getAgentInstallationType().equals(
          BackendNodeDeploymentInfo.EMAgentInstallationType.RPM_PRODUCT_INSTALL))
      {
        // Gathers product configurations from the whole configuration node tree, parents before
        // children.
        List<ProductConfiguration> prodConfigs = getProductConfigurations(aReqConfigData);
        
        if (prodConfigs != null)
        {
          for (ProductConfiguration prodConfig : prodConfigs)
          {
            // A single product without a backend aborts the whole call, even if it would have been
            // filtered out below.
            if (prodConfig.getBackendObject() == null)
            {
              throw new VirtualizationException(
                  "Request has Tier/Node with RPM Agent. While preparing Network"
                      + " configuration properties attempt was made to access "
                      + "Product Configuration. One of the Products was found to "
                      + "have a Null backend reference. Invalid Request product configuration.");
            }
            
            //We target only com.oracle.oem products.
            if (prodConfig.getBackendObject().getProductClass() == null
                || !prodConfig.getBackendObject().getProductClass().trim()
                  .startsWith("com.oracle.oem"))
            {
              continue;
            }

            Map<Product.ProductProperty, String> props = prodConfig
                .getMapOfPropertyValues();

            for (Product.ProductProperty prop : props.keySet())
            {
              if (!prop.isConfigurable())
              {
                continue;
              }

              String key = prop.getKey();
              String propVal = props.get(prop);

              // The key match ignores case. Only a null or blank value triggers generation, so a
              // user-supplied password is passed through unchanged.
              if ( (key != null)
                    && (key.trim().length() != 0)
                    && key.equalsIgnoreCase( 
                        "agent-registration-password")
                    && ( (propVal == null) || (propVal.trim().length() == 0) )
                )
              {
                try
                {
                    //Generate a secure random one-time password which can be used to secure the Agent
                    //during the agent installation.

                    EMSecurityContext.getSecurityContext();
                    
                    EMSecurityContext.getConnection();

                    EMSecureCommService commService = EMSecureCommServiceFactory
                        .getEMSecureCommServiceObject();

                    // The generated password replaces only the local value sent to the VM. It is
                    // not written back into the product configuration.
                    String generatePswd = commService
                        .createRandomOnetimeRpw(
                            "Password for Securing Agent",
                            this.getExpDate() );
                    propVal = generatePswd;
                    
                  }
                  catch (SQLException sqe)
                  {
                    // Only SQLException is translated here; other failures from the password
                    // service propagate as thrown.
                    throw new VirtualizationException(
                      "Request has Tier/Node with RPM Agent. "
                          + "Agent Registration password was not user specified. Error occurred when attempt "
                          + "was made to auto-generate the password.");
                  }

              }

              // Null values are skipped, but empty non-null values of other keys are still added.
              if (propVal == null)
              {
                continue;
              }

              // The key has the form <productClass>.<propertyKey>, and the property's secret flag
              // is passed on to addProperty.
              addProperty(prodConfig.getBackendObject().getProductClass()
                              + "." +
                          prop.getKey(),
                          propVal,
                          prop.isSecret());

            }

          }

        }
      }
      
      if (configData instanceof AssemblyDeploymentRequestConfigData)
      {
        AssemblyDeploymentRequestConfigData assemblyConfigData = (AssemblyDeploymentRequestConfigData) configData;

        // When agent push is allowed, both install user name and password are required, and a
        // blank value for either aborts the call.
        if (assemblyConfigData.isAgentPushOperationAllowed())
        {
            String installUserName = assemblyConfigData.getEmAgentConfig()
                .getInstallUserName();

            if (installUserName == null || installUserName.trim().length() == 0)
            {
              LOGGER.severe("Execution Failed: Error while retrieving the Install User Name.", new Object[0]);
              throw new Exception(
                  "Execution Failed: Error while retrieving the Install User Name.");
            }

            String installPassword = assemblyConfigData.getEmAgentConfig()
                .getInstallUserPassword();
            if (installPassword == null
                || installPassword.trim().length() == 0)
            {
              LOGGER.severe("Execution Failed: Error while retrieving the Install User Password.", new Object[0]);
              throw new Exception(
                  "Execution Failed: Error while retrieving the Install User Password.");
            }
            else
            {
              //The install user is passed to the VM for the agent install.
              addProperty("com.oracle.linux.user.name.0", installUserName);

              // Passed with the same true flag as the root password, unlike the user name.
              addProperty("com.oracle.linux.user.password.0", installPassword,
                  true);
            }

            //com.oracle.linux.user.action.0=add|mod|del
            addProperty("com.oracle.linux.user.action.0", "mod");

            // Added only on the agent push path; otherwise no firewall property is set.
            addProperty("com.oracle.linux.network.firewall", "False");
        }
      }
      
      // Required in every case; a null or whitespace-only root password aborts after all earlier
      // properties have been added.
      String rootPassword = vmConfig.getBasicConfig().getRootPassword();

      if (rootPassword == null || "".equals(rootPassword.trim()))
      {
        LOGGER
            .severe("Execution Failed: Root password is empty or null. Network configuration for VM not completed.", new Object[0]);
        throw new Exception(
            "Execution Failed: Root password is empty or null. Network configuration for VM not completed.");
      }

      //The root password is the last property to be set
      addProperty(LAST_NETWORK_PROPERTY_NAME, rootPassword, true);

    }

    // Returns the instance's own map, so a later call on this object clears and refills the map
    // the caller already holds.
    return configProperties;
  }

  @Override
  public LinkedHashMap<String, String> createProductProperties(
      AssemblyDeploymentRequestConfigData configData) throws Exception
  {
      // Always throws, because hasProductConfigMode reports that this configuration has no product
      // mode.
      throw new Exception(
          "Execution Failed: Product Configuration is not enabled for this Assembly. Invalid invocation to create product properties' list");
  }

  @Override
  public void updateNetworkAndProductInfoRetrievalType(
      VMProductConfigurationBean productConfigBean) throws Exception
  {
    // The bean's previous hostname map is reused and emptied, or a new one is created, before it
    // is refilled.
    productConfigBean
        .setNetworkProductInfoRetrievalType(VMProductConfigurationBean.NetworkAndProductInfoRetrievalType.TYPE_VM_OBJECT);

    if (productConfigBean.getInterfaceAssignedHostNameMap() == null)
    {
      productConfigBean
          .setInterfaceAssignedHostNameMap(new LinkedHashMap<String, String>());
    }
    else
    {
      productConfigBean.getInterfaceAssignedHostNameMap().clear();
    }

    // The bean has already been changed by the steps above when this check throws.
    if (vmConfig == null )
    {
      throw new Exception("VM Config object is null. Cannot update nicName --> pre-sepcified Hostname Map.");
    }

    List<AssemblyVirtualNicConfiguration> nicConfigs = vmConfig
        .getNetworkConfig();

    for (AssemblyVirtualNicConfiguration anic : nicConfigs)
    {
      String nicName = anic.getNicName();

      // The bean map is keyed by the discovered NIC name, but the lookup uses the backend name,
      // because that is the key createNetworkProperties stored. NICs it skipped get null.
      String configNicName = (anic.getBackendObject() == null) ? nicName
          : anic.getBackendObject().getName();

      productConfigBean.getInterfaceAssignedHostNameMap().put(nicName,
          configSpecifiedInterfaceHostNameMap.get(configNicName));
    }
  }

  /**
   * Walks the node tree depth first. Every node adds its own product configurations, and
   * collection nodes then recurse into their children in the order of the child map's values.
   */
  private void addToProductsList(List<ProductConfiguration> rtnObj, ConfigurationNode node)
  {
    if (node.isVirtualSystemCollection() == true)
    {
      if( node.getConfiguration().getProductConfigurations() != null )
      {
          rtnObj.addAll(node.getConfiguration().getProductConfigurations());
      }
      
      Collection<ConfigurationNode> configNodes = node.getChildConfigurationNodes().values(); 

      for( ConfigurationNode subNode : configNodes )
      {
          addToProductsList(rtnObj, subNode);
      }
    }
    else
    {
        if( node.getConfiguration().getProductConfigurations() != null )
        {
            rtnObj.addAll(node.getConfiguration().getProductConfigurations());
        }
    }
  }
  
  /**
   * Returns a new list that is empty when no node has products.
   */
  private List<ProductConfiguration> getProductConfigurations(AssemblyDeploymentRequestConfigData configData)
  {
    List<ProductConfiguration> rtnObj = new ArrayList<ProductConfiguration>();

    ConfigurationNode rootNode = configData.getRootConfigurationNode();
    
    addToProductsList( rtnObj, rootNode );
    
    return rtnObj;
  }

  /**
   * Only a product of class com.oracle.linux is examined. Each key network.bootproto.N with
   * exactly three dot-separated tokens and a non-negative integer N adds "ethN". For example,
   * network.bootproto.1 gives eth1, while network.bootproto.x is logged and skipped. A repeated
   * index adds a duplicate list entry and rewrites the same map key. The result is true if at
   * least one interface was added.
   */
  @Override
  public boolean addConfigurableInterfacesFromProduct(ProductImpl product,
      List<String> configurableNICs, Map<String, String> nicToNameMapping)
  {
    boolean interfacesAdded = false;

    if (product != null
        && "com.oracle.linux".equals(product.getProductClass()))
    {
      List<Product.ProductProperty> props = product
          .getProperties();

      for (Product.ProductProperty prop : props)
      {
        if (prop.getKey().startsWith("network.bootproto."))
        {
          String[] tokens = prop.getKey().trim().split("\\.");

          String nicName = null;

          if (tokens != null && tokens.length == 3 && tokens[2] != null
              && tokens[2].trim().length() > 0)
          {
            try
            {
              int index = (Integer.parseInt(tokens[2]));

              if (index >= 0)
              {
                nicName = "eth" + index;

                configurableNICs.add(nicName);

                // We let them first go in with a null name.
                nicToNameMapping.put(nicName, null); 

                interfacesAdded = true;
              }
            }
            catch (NumberFormatException nfe)
            {
              LOGGER
                  .severe("Exception occurred while parsing OVM assembly OVF for VNIC configuration. Index of network.bootproto.<Index> product property is not an Integer.",
                      new Object[0]);
            }
          }
        }
      }
    }

    return interfacesAdded;
  }

}
