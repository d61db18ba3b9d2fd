package oracle.sysman.gcagent.jobs;

public class ConcurrentJobRequestException extends RuntimeException
{
  private Object runningJobs;

  public Object getRunningJobs()
  {
    return runningJobs;
  }
}
