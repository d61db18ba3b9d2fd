/*
 * Keeps timing records per thread: a ThreadLocal hands each thread its own TimingInfo, which holds
 * a start time and a list of named stopwatches that the static methods start and stop by name.
 * reset() restarts the clock and drops the list, and getSummary() renders total elapsed time plus
 * each stopwatch. Nothing clears the ThreadLocal, so a pooled thread keeps its records across
 * tasks until reset() is called.
 */
package oracle.sysman.platform.common.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Aside: names starting with 'tl' are "ThreadLocal" types.
 *
 */
public class ThreadWatcher
{
  /**
   * Timing starts on construction; an endTime of -1 marks a running watch because it is below any
   * real start time.
   */
  static class StopWatch
  {
    private String name;
    private long startTime;
    private long endTime;

    public StopWatch(String name)
    {
      this.name = name;
      this.startTime = System.currentTimeMillis();
      this.endTime = -1;
    }

    public boolean isActive()
    {
      return this.endTime < this.startTime;
    }

    public void stop()
    {
      // Only the first stop records a time; later calls leave it unchanged.
      if (isActive()) {
        endTime = System.currentTimeMillis();
      }
    }

    public String getName() { return this.name; }

    public long getStartTime() { return this.startTime; }

    public long getElapsedTime()
    {
      // Running watches report the time up to now.
      if (this.endTime < this.startTime) {
        return System.currentTimeMillis() - this.startTime;
      }
      else {
        return this.endTime - this.startTime;
      }
    }
  }

  static class TimingInfo
  {
    private long startTime;
    List<StopWatch> stopWatches;

    TimingInfo()
    {
      reset();
    }

    void reset()
    {
      this.startTime = System.currentTimeMillis();
      this.stopWatches =  new ArrayList<StopWatch>();
    }

    void startStopWatch(String name)
    {
      this.stopWatches.add(new StopWatch(name));
    }

    /**
     * Stops every watch with this name, including duplicates from repeated starts; an unknown name
     * does nothing.
     */
    void stopStopWatch(String name)
    {
      for (StopWatch stopWatch : this.stopWatches) {
        if (stopWatch.getName().equals(name)) {
          stopWatch.stop();
        }
      }
    }

    long getStartTime()
    {
      return this.startTime;
    }

    long getElapsedTime()
    {
      return System.currentTimeMillis() - this.startTime;
    }

    @Override
    public String toString()
    {
      StringBuilder buf = new StringBuilder("elapsedTimeMillis=");
      buf.append(getElapsedTime())
        .append(" startTime=")
        .append(DateUtil.format(this.startTime));

      // Entries are numbered from 1 in start order.
      for (int i=0; i < stopWatches.size(); i++) {
        buf.append("\n   ")
          .append(i+1)
          .append(": ")
          .append("elapsedTime=")
          .append(stopWatches.get(i).getElapsedTime())
          .append(" startTime=")
          .append(DateUtil.format(stopWatches.get(i).getStartTime()))
          .append(" ")
          .append(stopWatches.get(i).getName());
      }

      return buf.toString();
    }
  }

  static ThreadLocal<TimingInfo> tlTimingInfo = new ThreadLocal<TimingInfo>() {
    @Override
    protected TimingInfo initialValue() {
      return new TimingInfo();
    }
  };

  static TimingInfo getTimingInfo()
  {
    return tlTimingInfo.get();
  }

  public static void reset()
  {
    getTimingInfo().reset();
  }

  public static void startStopWatch(String name)
  {
    // Null names are dropped here, so getName() in the stop loop never returns null.
    if (name != null) {
      getTimingInfo().startStopWatch(name);
    }
  }

  public static void stopStopWatch(String name)
  {
    if (name != null) {
      getTimingInfo().stopStopWatch(name);
    }
  }

  public static String getSummary()
  {
    return getTimingInfo().toString();
  }
}
