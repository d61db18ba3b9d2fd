/*
 * Holds counts of services per state: running, stopped, online, offline, no state and others, all
 * fixed at construction and read through getters.
 */
package oracle.sysman.si.extension.model.host;

/**
 * Value class
 */
public class ServicesStateInfo {

  /**
   * The counts are primitive longs, so none can be null; the constructor takes them in declaration
   * order and checks neither signs nor totals.
   */
  private long runningCount;
  private long stoppedCount;
  private long onlineCount;
  private long offlineCount;
  private long noStateCount;
  private long othersCount;

  /**
   * Constructor
   */
  public ServicesStateInfo(long runningCount, long stoppedCount,
      long onlineCount, long offlineCount, long noStateCount, long othersCount) {
    this.runningCount = runningCount;
    this.stoppedCount = stoppedCount;
    this.onlineCount = onlineCount;
    this.offlineCount = offlineCount;
    this.noStateCount = noStateCount;
    this.othersCount = othersCount;
  }

  /**
   * @return the runningCount
   */
  public long getRunningCount() {
    return runningCount;
  }

  /**
   * @return the stoppedCount
   */
  public long getStoppedCount() {
    return stoppedCount;
  }

  /**
   * @return the onlineCount
   */
  public long getOnlineCount() {
    return onlineCount;
  }

  /**
   * @return the offlineCount
   */
  public long getOfflineCount() {
    return offlineCount;
  }

  /**
   * @return the noStateCount
   */
  public long getNoStateCount() {
    return noStateCount;
  }

  /**
   * @return the othersCount
   */
  public long getOthersCount() {
    return othersCount;
  }

}
