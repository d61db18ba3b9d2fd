package oracle.sysman.si.extension.model.virt.platform;

/**
 * A named consumer of a virtual platform's resources; each subclass holds the amount of one
 * resource it uses.
 */
public abstract class PlatformResourceConsumer {

  private final String consumerName;

  public PlatformResourceConsumer(String consumerName) {
    this.consumerName = consumerName;
  }
}
