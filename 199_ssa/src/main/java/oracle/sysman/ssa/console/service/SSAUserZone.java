/*
 * Holds one zone for the self-service console: its name, description, target GUID, target type and
 * two exalogic flags. Every constructor funnels into the six-argument one, which fills in a
 * default target type. The shorter constructors pass null for the type and false for any flag they
 * omit. Equality and hashing look only at the target GUID, so two zones with different names but
 * one GUID count as equal.
 */
package oracle.sysman.ssa.console.service;

import java.io.Serializable;

/**
 * SSA user zone: name, description, target guid and target type of a zone.
 */
public class SSAUserZone implements Serializable
{
  private String zoneName;
  private String zoneDesc;
  private String zoneTargetGuid;
  private String zoneTargetType;
  private boolean exalogic;
  private boolean exalogicCredOverride;
  /**
   * Fixed so that serialized zones keep matching this class across rebuilds.
   */
  static final long serialVersionUID = -2663330255605300226L;

  public SSAUserZone(String name, String desc, String targetGuid)
  {
    // The type is null here, so the zone ends up with the default type.
    this(name, null, desc, targetGuid, false, false);
  }
  public SSAUserZone(String name, String type, String desc, String targetGuid)
  {
    this(name, type, desc, targetGuid, false, false);
  }  
  
  public SSAUserZone(String name, String desc, String targetGuid, boolean exalogic)
  {
    this(name, null, desc, targetGuid, exalogic, false);
  }
  
  public SSAUserZone(String name, String desc, String targetGuid, boolean exalogic, boolean exalogicCredOverride)
  {
    this(name, null, desc, targetGuid, exalogic, exalogicCredOverride);
  }

  public SSAUserZone(String name, String type, String desc, String targetGuid,
      boolean exalogic, boolean exalogicCredOverride) {
    zoneName = name;

    // For example, null or "" gives "oracle_vm_zone", while any other value, even blank spaces, is
    // stored as passed.
    if (type != null && !("".equals(type))) {
      zoneTargetType = type;
    } else {
      zoneTargetType = "oracle_vm_zone";
    }
    zoneDesc = desc;
    zoneTargetGuid = targetGuid;
    this.exalogic = exalogic;
    this.exalogicCredOverride = exalogicCredOverride;
  }


  public String getZoneName()
  {
    return this.zoneName;
  }
  public String getZoneDesc()
  {
    return this.zoneDesc;
  }
  
  public String getZoneTargetGuid() {
    return zoneTargetGuid;
  }

  public String getZoneTargetType() {
    return zoneTargetType;
  }

  public boolean equals(Object obj)
  {
    // The GUIDs are compared ignoring case. The argument's GUID must not be null, since
    // equalsIgnoreCase is called on it.
    if(obj instanceof SSAUserZone && ((SSAUserZone)obj).getZoneTargetGuid().equalsIgnoreCase(this.zoneTargetGuid))
    {
        return true;
    } 
    return false;   
  }
  
  public int hashCode()
  {
    // Needs a non-null GUID, or this throws NullPointerException.
    return this.zoneTargetGuid.hashCode();
  }
  
  public boolean isExalogic() {
    return exalogic;
  }
  
  public boolean isExalogicCredOverride() {
    return exalogicCredOverride;
  }
}
