/*
 * Pairs a consumer name with a virtual CPU count; negative counts throw IllegalArgumentException
 * at construction, so the stored count is zero or more.
 */
package oracle.sysman.si.extension.model.virt.platform;

public class VCPUConsumer extends PlatformResourceConsumer {

  private final int vCPUCount;

  public VCPUConsumer(String consumerName, int vCPUCount) {
    super(consumerName);
    if (vCPUCount < 0)
      throw new IllegalArgumentException("vCPUCount < 0");
    this.vCPUCount = vCPUCount;
  }


  public int getVCPUCount() {
    return vCPUCount;
  }
}
