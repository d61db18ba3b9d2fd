/*
 * Wraps one process ID, rejecting negative values.
 */
package oracle.sysman.si.extension.model.host;

public class XOsserviceProcess
{
  private int pid;

  public XOsserviceProcess(int processID)
  {
    // Zero passes this check; only negatives throw.
    if(processID < 0)
    {
      throw new IllegalArgumentException("pid must be positive value");
    }
    pid = processID;
  }

  public int getPid()
  {
    return this.pid;
  }
}
