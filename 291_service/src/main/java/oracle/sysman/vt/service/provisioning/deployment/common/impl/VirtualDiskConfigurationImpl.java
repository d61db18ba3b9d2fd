/*
 * Makes VirtualDiskConfiguration's constructors and master/follower operations available to this
 * package. Every method only delegates to the superclass. VMMasterConfigImpl calls
 * configureNew(true) on disks it adds and uses the four-argument constructor to build follower
 * disks.
 */
package oracle.sysman.vt.service.provisioning.deployment.common.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;

public class VirtualDiskConfigurationImpl extends VirtualDiskConfiguration
{
  static final long      serialVersionUID  = 2780319813251486688L;

  public VirtualDiskConfigurationImpl()
  {
    super();
  }

  /**
   * VMMasterConfigImpl builds follower disks with fromDefinition false, isMaster false,
   * followsMaster true and the master's disk as masterObj.
   */
  public VirtualDiskConfigurationImpl(boolean fromDefinition, boolean isMaster, boolean followsMaster,
      VirtualDiskConfiguration masterObj)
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
  
  @Override
  public void _setDiskName(String diskName)
  {
    super._setDiskName(diskName);
  }
  
  @Override
  public void _setSizeInMB(Long sizeInMB)
  {
    super._setSizeInMB(sizeInMB);
  }
  
  @Override
  public void _setShared(boolean ss)
  {
    super._setShared(ss);
  }
  
  @Override
  public void configureNew(boolean forMaster) {
    super.configureNew(forMaster);
  }
}
