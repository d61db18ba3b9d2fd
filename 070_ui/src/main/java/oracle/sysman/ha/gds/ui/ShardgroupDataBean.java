package oracle.sysman.ha.gds.ui;

public class ShardgroupDataBean
{
  private String name;
  private String targetName;
  private String deployAs;
  private boolean discovered;
  private String region;
  private String shardspace;
  private String status;

  public String getName()
  {
    return name;
  }

  public String getTargetName()
  {
    return targetName;
  }

  public String getShardspace()
  {
    return shardspace;
  }

  public void setDeployAs(String deployAs)
  {
    this.deployAs = deployAs;
  }

  public void setDiscovered(boolean discovered)
  {
    this.discovered = discovered;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setRegion(String region)
  {
    this.region = region;
  }

  public void setShardspace(String shardspace)
  {
    this.shardspace = shardspace;
  }

  public void setStatus(String status)
  {
    this.status = status;
  }

  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }
}
