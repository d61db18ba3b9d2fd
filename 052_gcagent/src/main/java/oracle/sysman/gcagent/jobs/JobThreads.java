package oracle.sysman.gcagent.jobs;

public class JobThreads
{
  private InputWriter inputWriter;

  public InputWriter getInputWriter()
  {
    return inputWriter;
  }
}
