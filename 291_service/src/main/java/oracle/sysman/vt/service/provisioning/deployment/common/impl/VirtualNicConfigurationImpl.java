/*
 * Makes VirtualNicConfiguration's constructors and master/follower operations available to this
 * package, delegating each call to the superclass. VMMasterConfigImpl calls configureNew(true) on
 * NICs it adds and uses the four-argument constructor to build follower NICs.
 */
package oracle.sysman.vt.service.provisioning.deployment.common.impl;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;

public class VirtualNicConfigurationImpl extends VirtualNicConfiguration
{
  static final long      serialVersionUID  = 2711750879646575850L;
  
  public VirtualNicConfigurationImpl()
  {
    super();

  }

  /**
   * Follower NICs made by VMMasterConfigImpl pass false, false, true and the master NIC.
   */
  public VirtualNicConfigurationImpl(boolean fromDefinition, boolean isMaster, boolean followsMaster, VirtualNicConfiguration masterObj)
  {
    super(fromDefinition, isMaster, followsMaster, masterObj);
  }

  @Override
  public void unFollowMaster()
  {
    super.unFollowMaster();
  }
  
  @Override
  public void becomeMaster()
  {
    super.becomeMaster();
  }
  
  /**
   * Reads the inherited followsMaster field directly.
   */
  public boolean isFollowsMaster()
  {
    return super.followsMaster;
  }
  
  @Override
  public void _setNicName(String nicName)
  {
    super._setNicName(nicName);
  }
  
  @Override
  public void _setQosList(List<String> qosSel) {
    super._setQosList(qosSel);
  }
  
  @Override
  public void configureNew(boolean forMaster) {
    super.configureNew(forMaster);
  }
}
