/*
 * Holds a virtual disk config together with the names of its server and host. Name, size and UUID
 * are read from the wrapped config on each call.
 */
package oracle.sysman.ssa.console.ui.operation;

import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration;

public class SharedDisk
{

  private String serverName;

  private String hostName;

  private VirtualDiskConfiguration vDisk;

  /**
   * Stores all three values as given; a null vDisk makes the disk getters throw.
   */
  public SharedDisk(String serverName, String hostName,
      VirtualDiskConfiguration vDisk)
  {
    this.serverName = serverName;
    this.hostName = hostName;
    this.vDisk = vDisk;
  }

  public String getName()
  {
    return vDisk.getDiskName();
  }

  public long getSizeInMB()
  {
    return vDisk.getSizeInMB();
  }

  public String getUuid()
  {
    return vDisk.getDiskUuid();
  }

  public String getServerName()
  {
    return serverName;
  }
  
  public VirtualDiskConfiguration getVDisk(){
	  return vDisk;
  }

  public String getHostName()
  {
    return hostName;
  }
}
