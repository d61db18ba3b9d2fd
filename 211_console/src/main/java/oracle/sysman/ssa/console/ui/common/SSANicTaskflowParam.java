/*
 * Serializable holder for the inputs passed to the NIC task flow. It carries a mode string, the
 * NIC configuration being edited, the NICs already present, master and assembly flags, and a zone,
 * all set by the constructor. An assembly-to-network QoS mapping and assembly network details can
 * be attached afterwards. Mode, both flags and the existing-NIC list have no setters, so they stay
 * as constructed, while the NIC configuration and zone can be replaced.
 */
package oracle.sysman.ssa.console.ui.common;

import java.io.Serializable;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.ssa.console.ui.request.SSAAssemblyNetworkDetails;
import oracle.sysman.ssa.console.ui.request.SSAAssemblyNetworkQosConfig;

public class SSANicTaskflowParam implements Serializable
{

  private String                                       mode;
  private boolean                                      forMaster      = false;
  /**
   * The only constructor assigns both flags, so these initial values never take effect.
   */
  private boolean                                      forAssembly    = true;
  private VirtualNicConfiguration                      virtualNicConfig;
  /**
   * The wildcard type lets callers pass a list of any VirtualNicConfiguration subtype.
   */
  private List<? extends VirtualNicConfiguration>      existingNicConfigurations;
  private String                                       zone;
  private List<SSAAssemblyNetworkQosConfig>            assemblyToNetworkQosMapping;
  private SSAAssemblyNetworkDetails                    ssaAssemblyNetworkDetails;


  /**
   * Leaves the QoS mapping and network details null; callers add them through their setters after
   * construction.
   */
  public SSANicTaskflowParam(String mode,
                             VirtualNicConfiguration virtualNicConfig,
                             List<? extends VirtualNicConfiguration> existingNicConfigurations,
                             boolean forMaster,
                             boolean forAssembly,
                             String zone)
  {

    this.mode = mode;
    this.forMaster = forMaster;
    this.virtualNicConfig = virtualNicConfig;
    this.existingNicConfigurations = existingNicConfigurations;
    this.forAssembly = forAssembly;
    this.zone = zone;
  }

  public void setVirtualNicConfig(VirtualNicConfiguration virtualNicConfig)
  {
    this.virtualNicConfig = virtualNicConfig;
  }

  public VirtualNicConfiguration getVirtualNicConfig()
  {
    return virtualNicConfig;
  }

  public String getMode()
  {
    return mode;
  }

  public boolean isForMaster()
  {
    return forMaster;
  }

  public boolean isForAssembly()
  {
    return forAssembly;
  }

  /**
   * Returns the list reference passed to the constructor, not a copy.
   */
  public List<? extends VirtualNicConfiguration> getExistingVirtualNicConfigurations()
  {
    return existingNicConfigurations;
  }

  public String getZone()
  {
    return zone;
  }

  public void setZone(String zone)
  {
    this.zone = zone;
  }

  public void setAssemblyToNetworkQosMapping(List<SSAAssemblyNetworkQosConfig> assemblyToNetworkQosMapping)
  {
    this.assemblyToNetworkQosMapping = assemblyToNetworkQosMapping;
  }

  public List<SSAAssemblyNetworkQosConfig> getAssemblyToNetworkQosMapping()
  {
    return assemblyToNetworkQosMapping;
  }
  public void setSsaAssemblyNetworkDetails(SSAAssemblyNetworkDetails ssaAssemblyNetworkDetails)
  {
    this.ssaAssemblyNetworkDetails = ssaAssemblyNetworkDetails;
  }

  public SSAAssemblyNetworkDetails getSsaAssemblyNetworkDetails()
  {
    return ssaAssemblyNetworkDetails;
  }
}
