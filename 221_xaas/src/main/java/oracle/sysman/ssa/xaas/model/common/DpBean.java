/*
 * Plain data holder for one procedure row: its identifiers, type, display names, version, usage
 * and owner text, two boolean flags, and the software version and platform. The constructor
 * assigns every field through its setter, and the two validity checks report whether the software
 * version or platform holds any text. No field is checked or defaulted, so any of them may be
 * null.
 */
package oracle.sysman.ssa.xaas.model.common;

public class DpBean
{
  /**
   * The value matches the bean-property name exposed by getGuid and setGuid.
   */
  public static final String ROW_KEY_PROPERTY = "guid";

  private String name;
  private String parentDispName;
  private String version;
  private String lastUsed;
  private String owner;
  private String description;
  private String displayName;
  private String procType;
  private String guid;
  private String familyGuid;
  /**
   * Exposed as isOOB and isCDP; both default to false when no value is set.
   */
  private boolean OOB;
  private boolean CDP;
  private String softwareVersion;
  private String softwarePlatform;

  /**
   * The parameter order differs from the field order, starting with familyGuid and then guid. Most
   * arguments are Strings, so swapping two of them still compiles and silently stores values in
   * the wrong fields.
   */
  public DpBean(
    String familyGuid,
    String guid,
    String procType,
    String name,
    String displayName,
    String parentDispName,
    String version,
    String lastUsed,
    String owner,
    String description,
    boolean isOOB,
    boolean isCDP,
    String softwareVersion,
    String softwarePlatform)
  {
    setFamilyGuid(familyGuid);
    setGuid(guid);
    setProcType(procType);
    setName(name);
    setDisplayName(displayName);
    setParentDispName(parentDispName);
    setVersion(version);
    setLastUsed(lastUsed);
    setOwner(owner);
    setDescription(description);
    setOOB(isOOB);
    setCDP(isCDP);
    setSoftwareVersion(softwareVersion);
    setSoftwarePlatform(softwarePlatform);
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return this.name;
  }

  public void setVersion(String version)
  {
    this.version = version;
  }

  public String getVersion()
  {
    return this.version;
  }

  public void setLastUsed(String lastUsed)
  {
    this.lastUsed = lastUsed;
  }

  public String getLastUsed()
  {
    return lastUsed;
  }

  public void setOwner(String owner)
  {
    this.owner = owner;
  }

  public String getOwner()
  {
    return owner;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public String getDescription()
  {
    return description;
  }

  public void setDisplayName(String displayName)
  {
    this.displayName = displayName;
  }

  public String getDisplayName()
  {
    return displayName;
  }

  public void setGuid(String guid)
  {
    this.guid = guid;
  }

  public String getGuid()
  {
    return guid;
  }

  public void setProcType(String procType)
  {
    this.procType = procType;
  }

  public String getProcType()
  {
    return procType;
  }

  public void setParentDispName(String parentDispName)
  {
    this.parentDispName = parentDispName;
  }

  public String getParentDispName()
  {
    return parentDispName;
  }

  public void setFamilyGuid(String familyGuid)
  {
    this.familyGuid = familyGuid;
  }

  public String getFamilyGuid()
  {
    return familyGuid;
  }

  public void setOOB(boolean OOB)
  {
    this.OOB = OOB;
  }

  public boolean isOOB()
  {
    return OOB;
  }

  public void setCDP(boolean CDP)
  {
    this.CDP = CDP;
  }

  public boolean isCDP()
  {
    return CDP;
  }

  public void setSoftwareVersion(String softwareVersion)
  {
    this.softwareVersion = softwareVersion;
  }

  public String getSoftwareVersion()
  {
    return softwareVersion;
  }

  /**
   * True only for a non-null, non-empty string: null gives false, "" gives false, and " " gives
   * true because whitespace is not trimmed.
   */
  public boolean isSoftwareVersionValid()
  {
    if (softwareVersion != null && !softwareVersion.isEmpty()) {
      return true;
    }
    else {
      return false;
    }
  }

  public void setSoftwarePlatform(String softwarePlatform)
  {
    this.softwarePlatform = softwarePlatform;
  }

  public String getSoftwarePlatform()
  {
    return softwarePlatform;
  }

  /**
   * Uses the same rule as isSoftwareVersionValid, so a platform made only of spaces still counts
   * as valid.
   */
  public boolean isSoftwarePlatformValid()
  {
    if (softwarePlatform != null && !softwarePlatform.isEmpty()) {
      return true;
    }
    else {
      return false;
    }
  }
}
