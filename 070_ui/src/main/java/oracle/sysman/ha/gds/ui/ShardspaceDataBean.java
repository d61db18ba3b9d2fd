package oracle.sysman.ha.gds.ui;

import java.util.ArrayList;
import java.util.List;

public class ShardspaceDataBean
{
  private String name;
  private List shardgroupList = new ArrayList();
  private String chunks;
  private String chunksCreated;
  private boolean discovered;
  private String protectionMode;
  private String shardedDBName;
  private String shardspaceId;
  private String status;
  private String targetName;

  public String getName()
  {
    return name;
  }

  public List getShardgroupList()
  {
    return shardgroupList;
  }

  public String getShardedDBName()
  {
    return shardedDBName;
  }

  public void setChunks(String chunks)
  {
    this.chunks = chunks;
  }

  public void setChunksCreated(String chunksCreated)
  {
    this.chunksCreated = chunksCreated;
  }

  public void setDiscovered(boolean discovered)
  {
    this.discovered = discovered;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setProtectionMode(String protectionMode)
  {
    this.protectionMode = protectionMode;
  }

  public void setShardedDBName(String shardedDBName)
  {
    this.shardedDBName = shardedDBName;
  }

  public void setShardspaceId(String shardspaceId)
  {
    this.shardspaceId = shardspaceId;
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
