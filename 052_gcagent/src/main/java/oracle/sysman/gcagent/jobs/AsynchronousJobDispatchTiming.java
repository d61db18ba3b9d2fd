package oracle.sysman.gcagent.jobs;

/**
 * Timing of the dispatch of an asynchronous job task. The thread that dispatches an asynchronous
 * operation sets a breakdown for its job; the steps it then runs on that thread hand their times
 * to it. A thread that dispatches no asynchronous operation has no current breakdown (null).
 */
public class AsynchronousJobDispatchTiming
{
  private static final AsynchronousJobDispatchTiming s_instance = new AsynchronousJobDispatchTiming();

  private final ThreadLocal<Breakdown> m_currentBreakdown = new ThreadLocal<Breakdown>();

  public static AsynchronousJobDispatchTiming getInstance()
  {
    return s_instance;
  }

  /** Starts a new breakdown for the given job on the calling thread. */
  public void setCurrentBreakdown(String jobId)
  {
    m_currentBreakdown.set(new Breakdown());
  }

  /** The calling thread's breakdown, or null when it dispatches no asynchronous operation. */
  public Breakdown getCurrentBreakdown()
  {
    return m_currentBreakdown.get();
  }

  /** Takes the times of the steps of one dispatch; nothing reads them back, so it keeps none. */
  public static class Breakdown
  {
    public void setProcessSpawn(long nanos)
    {
    }
  }
}
