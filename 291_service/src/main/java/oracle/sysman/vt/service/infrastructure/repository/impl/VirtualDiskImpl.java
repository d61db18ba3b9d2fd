/*
 * Wraps an EMVirtualDisk as a repository element tied to server pools, passing usage and share
 * values through and converting size between bytes and megabytes.
 */
package oracle.sysman.vt.service.infrastructure.repository.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VirtualDisk;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VirtualMachine;
import oracle.sysman.vt.ovm.integration.beans.repository.EMVirtualDisk;
import oracle.sysman.vt.ovm.integration.beans.repository.EMVirtualMachine;

public class VirtualDiskImpl extends ServerPoolRepositoryElementImpl implements VirtualDisk {

  private EMVirtualDisk emVirtualDisk;

  /**
   * Bytes in one megabyte, 1,048,576; the int product widens to long on assignment.
   */
  private static final long MB = 1024 * 1024;

  public VirtualDiskImpl(EMVirtualDisk emVirtualDisk) {
    super(emVirtualDisk);
    this.emVirtualDisk = emVirtualDisk;
  }

  public EMVirtualDisk getEMVirtualDisk() {
    return emVirtualDisk;
  }

  /* Property=virtualMachines */
  public List<VirtualMachine> getVirtualMachines() {
    List<VirtualMachine> virtualMachines = new ArrayList<VirtualMachine>();
    // Each attached EM virtual machine gets a new VirtualMachineImpl on every call.
    for (EMVirtualMachine emVirtualMachine : emVirtualDisk.getEMVirtualMachines()) {
      virtualMachines.add(new VirtualMachineImpl(emVirtualMachine));
    }
    return virtualMachines;
  }

  public int getVirtualMachineSize() {
    return getVirtualMachines().size();
  }

  /* Property=used */
  public long getUsed() {
    return this.emVirtualDisk.getUsed();
  }

  /* Property=max */
  public long getMax() {
    return this.emVirtualDisk.getMax();
  }

  /* Property=frag */
  public long getFrag() {
    return this.emVirtualDisk.getFrag();
  }

  public boolean getShared() {
    return this.emVirtualDisk.isShared();
  }

  public long getSizeMb() {
    // Integer division truncates: an inherited size of 1,572,864 bytes gives 1, and anything under
    // 1,048,576 gives 0.
    return this.getSize()/ MB;
  }

  public void setSizeMb(long sizeMb) {
    // Multiplies in long arithmetic because sizeMb is long, so 2 becomes 2,097,152 bytes written
    // straight to the EM bean.
    emVirtualDisk.setSize(sizeMb * 1024 * 1024);
  }

  public void setShared(boolean shared) {
    emVirtualDisk.setShared(shared);
  }
}
