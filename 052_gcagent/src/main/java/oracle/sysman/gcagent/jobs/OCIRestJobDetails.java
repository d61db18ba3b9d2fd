package oracle.sysman.gcagent.jobs;

public class OCIRestJobDetails extends JobDetails
{
  private Object arguments;
  private Object restPayload;

  public void setArguments(Object arguments)
  {
    this.arguments = arguments;
  }

  public void setRestPayload(Object restPayload)
  {
    this.restPayload = restPayload;
  }
}
