package oracle.sysman.ha.gds.ui;

public class SDBDataBean
{
  private String replicationType;
  private String name;
  private String poolType;
  private String targetName;

  public String getReplicationType()
  {
    return replicationType;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setPoolType(String poolType)
  {
    this.poolType = poolType;
  }

  public void setReplicationType(String replicationType)
  {
    this.replicationType = replicationType;
  }

  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }
}
