package oracle.sysman.platform.common.util;

import oracle.sysman.platform.common.log.Logger;

/**
 * Single-use, not thread-safe timer. Before start(), startTime is 0, so the elapsed time is
 * measured from the epoch.
 */
public class StopWatch
{
  private long startTime;
  private long endTime;
  private boolean stopped;

  /**
   * Start the stop watch.
   */
  public void start()
  {
    this.startTime = System.currentTimeMillis();
    this.stopped = false;
  }

  /**
   * Stop the stop watch.
   */
  public void stop()
  {
    this.endTime = System.currentTimeMillis();
    this.stopped = true;
  }

  /**
   * Log the elapsed time to the specified logger.
   *
   * @param logger
   * @param name
   */
  public void logElapsedTime(Logger logger, String name)
  {
    if (logger != null && name != null) {
      logger.debug("{} time(ms)={}", name, getElapsedTimeMillis());
    }
  }

  /**
   * Get elapsed time in milliseconds.
   *
   * @return long
   */
  public long getElapsedTimeMillis()
  {
    if (this.stopped) {
      // After stop() the value is frozen; while running it keeps growing.
      return this.endTime - this.startTime;
    }
    else {
      return System.currentTimeMillis() - this.startTime;
    }
  }
}
