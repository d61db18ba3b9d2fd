package oracle.sysman.gcagent.jobs;

public class OCIRestJobDetails extends JobDetails
{
  private Object arguments;
  private String restPayload;

  public void setArguments(Object arguments)
  {
    this.arguments = arguments;
  }

  public void setRestPayload(String restPayload)
  {
    this.restPayload = restPayload;
  }
}
