/*
 * Wraps a Network and carries three strings set after construction: an OVM value, a zone name and
 * a local network name. getName falls back to the local name, while the other network getters read
 * the wrapped Network directly.
 */
package oracle.sysman.ssa.console.model.pojo;

import java.util.List;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;

public class SsaNetworkBean {

  private Network network;
  private String ovmGuid;
  private String zoneName;
  private String localNetworkName;

  public SsaNetworkBean(Network network) {
    this.network = network;
  }

  /**
   * When the bean was built with a null Network, this returns localNetworkName, which stays null
   * until setLocalNetworkName is called.
   */
  public String getName() {
    return (network != null)
            ? network.getNetworkName()
            :localNetworkName;
  }

  public Network getNetwork() {
    return this.network;
  }

  /**
   * Requires a non-null network, because this getter has no fallback like getName's.
   */
  public String getDescription() {
    return this.network.getDescription();
  }

  public List<NetworkProfile> getNetworkProfiles() {
    return this.network.getNetworkProfiles();
  }

  public void setOvmName(String ovmGuid) {
    this.ovmGuid = ovmGuid;
  }

  public String getOvmName() {
    return this.ovmGuid;
  }

  public String getUUID() {
    return this.network.getUUID();
  }

  public void setZoneName(String zoneName) {
    this.zoneName = zoneName;
  }

  public String getZoneName() {
    return this.zoneName;
  }
  public void setLocalNetworkName(String localNetworkName){
      this.localNetworkName = localNetworkName;
  }
  public String getLocalNetworkName(){
      return this.localNetworkName;
  }

}
