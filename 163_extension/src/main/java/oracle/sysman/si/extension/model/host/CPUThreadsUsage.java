package oracle.sysman.si.extension.model.host;

/**
 * Value class for CPU threads usage component
 */
public class CPUThreadsUsage {

  private Long cpuId;
  private Number usage;

  /**
   * Constructor
   */
  public CPUThreadsUsage(Long cpuId, Number usage) {
    super();
    this.cpuId = cpuId;
    this.usage = usage;
  }

  /**
   * CpuId
   * @return the cpuId
   */
  public Long getCpuId() {
    return cpuId;
  }

  /**
   * CPU usage
   * @return the usage
   */
  public Number getUsage() {
    return usage;
  }
}
