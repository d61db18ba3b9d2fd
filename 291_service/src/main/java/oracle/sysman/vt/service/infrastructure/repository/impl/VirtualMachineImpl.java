/*
 * Wraps an EMVirtualMachine as a plain repository element, forwarding its vm string and its used,
 * max and frag values to the EM bean.
 */
package oracle.sysman.vt.service.infrastructure.repository.impl;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VirtualMachine;
import oracle.sysman.vt.ovm.integration.beans.repository.EMVirtualMachine;

/**
 * Extends RepositoryElementImpl directly, so unlike disks and templates it has no server pool
 * list.
 */
public class VirtualMachineImpl extends RepositoryElementImpl implements VirtualMachine {

  private EMVirtualMachine emVirtualMachine = null;

  public VirtualMachineImpl(EMVirtualMachine emVirtualMachine) {
    super(emVirtualMachine);
    this.emVirtualMachine = emVirtualMachine;
  }

  /**
   * Returns the constructor's bean unchanged, which toVirtualMachineEO relies on when unwrapping.
   */
  public EMVirtualMachine getEMVirtualMachine() {
    return emVirtualMachine;
  }

  /* Property=vm */
  public String getVm() {
    return this.emVirtualMachine.getVm();
  }

  /* Property=used */
  public long getUsed() {
    return this.emVirtualMachine.getUsed();
  }

  /* Property=max */
  public long getMax() {
    return this.emVirtualMachine.getMax();
  }

  /* Property=frag */
  public long getFrag() {
    return this.emVirtualMachine.getFrag();
  }
}
