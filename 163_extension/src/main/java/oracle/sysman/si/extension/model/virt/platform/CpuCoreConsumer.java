/*
 * Names a consumer together with the number of CPU cores it holds; the constructor rejects
 * negative counts, so the getter never returns below zero.
 */
package oracle.sysman.si.extension.model.virt.platform;

public class CpuCoreConsumer extends PlatformResourceConsumer {

  private final int coreCount;

  public CpuCoreConsumer(String consumerName, int coreCount) {
    super(consumerName);
    if (coreCount < 0)
      throw new IllegalArgumentException("coreCount < 0");
    this.coreCount = coreCount;
  }


  public int getCoreCount() {
    return coreCount;
  }
}
