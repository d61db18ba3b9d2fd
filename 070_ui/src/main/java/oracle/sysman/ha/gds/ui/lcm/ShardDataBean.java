package oracle.sysman.ha.gds.ui.lcm;

public class ShardDataBean {
  private String name;
  private String targetName;
  private String targetType;
  private boolean enableActiveDG;
  private String protectionMode;
  private String region;
  private String shardGroup;
  private String shardSpace;
  private String sid;
  private String hostName;
  private String serviceName;
  private String version;

  public String getName() {
    return name;
  }

  public String getTargetName() {
    return targetName;
  }

  public String getTargetType() {
    return targetType;
  }

  /** A shard is a PDB shard when its repository target is a pluggable database. */
  public boolean isPdbShard() {
    return "oracle_pdb".equals(targetType);
  }

  public void setEnableActiveDG(boolean enableActiveDG) {
    this.enableActiveDG = enableActiveDG;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setProtectionMode(String protectionMode) {
    this.protectionMode = protectionMode;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  public void setShardGroup(String shardGroup) {
    this.shardGroup = shardGroup;
  }

  public void setShardSpace(String shardSpace) {
    this.shardSpace = shardSpace;
  }

  public void setSid(String sid) {
    this.sid = sid;
  }

  public void setHostName(String hostName) {
    this.hostName = hostName;
  }

  public void setServiceName(String serviceName) {
    this.serviceName = serviceName;
  }

  public void setTargetName(String targetName) {
    this.targetName = targetName;
  }

  public void setTargetType(String targetType) {
    this.targetType = targetType;
  }

  public void setVersion(String version) {
    this.version = version;
  }
}
