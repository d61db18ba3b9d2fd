package oracle.sysman.gcagent.jobs;

public class SqlJobDetails extends JobDetails
{
  private Object arguments;
  private Object sql;

  public void setArguments(Object arguments)
  {
    this.arguments = arguments;
  }

  public void setSql(Object sql)
  {
    this.sql = sql;
  }
}
