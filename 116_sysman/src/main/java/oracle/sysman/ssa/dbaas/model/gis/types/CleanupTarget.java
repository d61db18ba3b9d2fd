/*
 * Mutable holder for one target's identity and location, with a getter and setter for each of its
 * six String fields and no checks, so any field stays null until set.
 */
package oracle.sysman.ssa.dbaas.model.gis.types;

public class CleanupTarget {
private String targetGUID;
private String targetName;
private String targetType;
private String hostName;
private String installLocation;
/**
 * Kept as a single String; nothing in this class splits or parses it.
 */
private String associatedTargets;

public void setTargetGUID(String targetGUID)
{
  this.targetGUID = targetGUID;
}

public void setTargetName(String targetName)
{
  this.targetName = targetName;
}

public void setTargetType(String targetType)
{
  this.targetType = targetType;
}

public String getTargetGUID()
{
  return this.targetGUID;
}
public String getTargetName()
{
  return this.targetName;
}
public String getTargetType()
{
  return this.targetType;
}

public void setAssociatedTargets(String associatedTargets)
{
  this.associatedTargets = associatedTargets;
}

public String getAssociatedTargets()
{
  return this.associatedTargets;
}

public void setHostName(String hostName)
{
  this.hostName = hostName;
}

public String getHostName()
{
  return this.hostName;
}

public void setInstallLocation(String installLocation)
{
  this.installLocation = installLocation;
}

public String getInstallLocation()
{
  return this.installLocation;
}

}
