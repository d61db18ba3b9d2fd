/*
 * Declares the queries a virtualization-specific helper answers for one virtual platform: its
 * services, its memory and core consumers, per-thread allocations and free CPU count. Subclasses
 * read all of these from the protected platform field, which the constructor guarantees is
 * non-null.
 */
package oracle.sysman.si.extension.model.virt.platform;

import java.util.List;
import java.util.logging.Logger;

import oracle.sysman.si.extension.model.virt.VirtualService;
import oracle.sysman.si.extension.model.virt.XVirtualPlatform;
import oracle.sysman.si.extension.model.virt.platform.threadallocation.CPU;

public abstract class XVirtualPlatformDelegate {
  
  private static final Logger logger = Logger.getLogger(XVirtualPlatformDelegate.class.getName());

  protected XVirtualPlatform platform;

  public XVirtualPlatformDelegate(XVirtualPlatform platform) {
    if (platform == null)
      throw new IllegalArgumentException("platform == null");
    this.platform = platform;
  }


  public abstract List<VirtualService> getVirtualServices();


  public abstract List<MemoryConsumer> getMemoryConsumers();


  public abstract List<CpuCoreConsumer> getCpuCoreConsumers();


  public abstract List<CPU> getThreadAllocations();

  
  
  public abstract int getFreeCpuNumber();
}
