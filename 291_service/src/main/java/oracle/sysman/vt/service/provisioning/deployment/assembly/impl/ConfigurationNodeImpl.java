package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemCollectionConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;

/**
 * A node of the request's configuration tree: the configuration of one assembly node (a
 * collection, a scalable master or a single virtual system) and, for a collection, its children
 * keyed by target name (null until the request data fills them).
 */
public class ConfigurationNodeImpl<T> extends ConfigurationNode
{
  public HashMap<String, ConfigurationNode> childNodes;
  private BaseConfigurationImpl configuration;

  public ConfigurationNodeImpl(BaseConfigurationImpl configuration)
  {
    this.configuration = configuration;
  }

  public BaseConfiguration getConfiguration()
  {
    return configuration;
  }

  public Map getChildConfigurationNodes()
  {
    return childNodes;
  }

  public boolean isVirtualSystemCollection()
  {
    return configuration instanceof VirtualSystemCollectionConfig;
  }

  public boolean isMasterConfiguration()
  {
    return configuration instanceof VirtualSystemMasterConfig;
  }

  /**
   * A scalable master is a virtual system too, holding the configurations of its instances.
   */
  public boolean isVirtualSystem()
  {
    return configuration instanceof VirtualSystemConfig || isMasterConfiguration();
  }
}
