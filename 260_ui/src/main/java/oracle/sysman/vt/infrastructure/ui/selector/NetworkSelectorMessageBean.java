/*
 * Holds the inputs a caller sets before NetworkSelectorBean loads: the manager name, a QoS type
 * filter, a network name to preselect, an optional deployed target with its type, and an optional
 * preloaded network list.
 */
package oracle.sysman.vt.infrastructure.ui.selector;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;

public class NetworkSelectorMessageBean {
  /**
   * When null, the selector falls back to the default manager name.
   */
  private String ovmMgrName;
  private boolean toEdit;
  /**
   * Null or empty means no QoS filter.
   */
  private String networkType;
  /**
   * Any non-empty value puts the selector in custom mode.
   */
  private String networkName;
  private String deployedTarget;
  private String deployedTargetType;
  /**
   * Used in place of a query only when deployedTarget is also set.
   */
  List<Network> networks = null;

      
      public NetworkSelectorMessageBean() {
          super();
      }
      
      public void setOvmMgrName(String ovmMgrName) {
          this.ovmMgrName = ovmMgrName;
      }

      public String getOvmMgrName() {
          return ovmMgrName;
      }
      
      public void setToEdit(boolean toEdit) {
          this.toEdit = toEdit;
      }

      public boolean isToEdit() {
          return toEdit;
      }
      
      public void setNetworkType(String networkType) {
          this.networkType = networkType;
      }

      public String getNetworkType() {
          return networkType;
      }
      
      public void setNetworks(List<Network> n) {
    	  this.networks = n;
      }
      public List<Network> getNetworks() {
          return networks;
      }
      
      public void setDeployedTarget(String deployedTarget) {
    	  this.deployedTarget = deployedTarget;
      }
      
      public String getDeployedTarget() {
          return deployedTarget;
      }
      
      public void setDeployedTargetType(String deployedTargetType) {
    	  this.deployedTargetType = deployedTargetType;
      }
      
      public String getDeployedTargetType() {
          return deployedTargetType;
      }
      
      public void setNetworkName(String networkName) {
    	  this.networkName = networkName;
      }
      
      public String getNetworkName() {
          return networkName;
      }

  }
