/*
 * Pairs a consumer name with a memory amount; the constructor rejects negatives with
 * IllegalArgumentException, so getMemory never returns below zero.
 */
package oracle.sysman.si.extension.model.virt.platform;

public class MemoryConsumer extends PlatformResourceConsumer {

  private final int memory;

  public MemoryConsumer(String consumerName, int memory) {
    super(consumerName);
    if (memory < 0)
      throw new IllegalArgumentException("memory < 0");
    this.memory = memory;
  }


  public int getMemory() {
    return memory;
  }
}
