package oracle.sysman.ssa.taas.model.environment;

import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualDisk;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;

/**
 * One appliance of an environment or test driver instance: the guest VM that runs it, its target
 * and that target's status.
 */
public class EnvironmentAppliance {
  private String name;
  private GuestVM gvm;
  private TargetInstance target;
  private Integer status;

  public EnvironmentAppliance(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public GuestVM getGvm() {
    return gvm;
  }

  public void setGvm(GuestVM gvm) {
    this.gvm = gvm;
  }

  public TargetInstance getTarget() {
    return target;
  }

  public Integer getStatus() {
    return status;
  }

  public void setTarget(TargetInstance target, int status) {
    this.target = target;
    this.status = status;
  }

  /**
   * The sizes of the guest VM's virtual disks added up, in MB; null without a guest VM.
   */
  public Long getDiskSize() {
    if (gvm == null) {
      return null;
    }
    long diskSize = 0;
    if (gvm.getVirtualDisks() != null) {
      for (VirtualDisk disk : gvm.getVirtualDisks()) {
        diskSize += disk.getDiskSize();
      }
    }
    return diskSize;
  }
}
