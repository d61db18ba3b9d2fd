package oracle.sysman.ssa.taas.model.environment;

import java.util.ArrayList;
import java.util.List;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualDisk;

public class Gvm {
  private int cpuCount;
  private Integer memory;
  private List<VirtualDisk> virtualDisks = new ArrayList<>();

  public int getCpuCount() {
    return cpuCount;
  }

  public Integer getMemory() {
    return memory;
  }

  public List<VirtualDisk> getVirtualDisks() {
    return virtualDisks;
  }
}
