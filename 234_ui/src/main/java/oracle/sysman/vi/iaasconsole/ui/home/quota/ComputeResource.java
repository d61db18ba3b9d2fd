/*
 * Plain value holder for one quota row: a name, a description and instance, CPU, memory and
 * storage amounts, all kept as strings and read or written through bean-style getters and setters.
 */
package oracle.sysman.vi.iaasconsole.ui.home.quota;

public class ComputeResource {
  private String quotaName;
  private String quotaDesc;
  private String instance;
  private String cpu;
  private String memory;
  private String storage;

  /**
   * Leaves every field null until its setter is called, for use where the object is filled in
   * through setters.
   */
  public ComputeResource() {
    super();
  }

  /**
   * Stores each argument as given with no parsing or checks, so null or non-numeric values pass
   * through unchanged.
   */
  public ComputeResource(String quotaName, String quotaDesc, String instance, String cpu,
                         String memory, String storage) {
    super();
    this.quotaName = quotaName;
    this.quotaDesc = quotaDesc;
    this.instance = instance;
    this.cpu = cpu;
    this.memory = memory;
    this.storage = storage;
  }

  public void setQuotaName(String quotaName) {
    this.quotaName = quotaName;
  }

  public String getQuotaName() {
    return quotaName;
  }

  public void setQuotaDesc(String quotaDesc) {
    this.quotaDesc = quotaDesc;
  }

  public String getQuotaDesc() {
    return quotaDesc;
  }

  public void setInstance(String instance) {
    this.instance = instance;
  }

  public String getInstance() {
    return instance;
  }

  public void setCpu(String cpu) {
    this.cpu = cpu;
  }

  public String getCpu() {
    return cpu;
  }

  public void setMemory(String memory) {
    this.memory = memory;
  }

  public String getMemory() {
    return memory;
  }

  public void setStorage(String storage) {
    this.storage = storage;
  }

  public String getStorage() {
    return storage;
  }
}
