/*
 * Holds one zone a user can pick as a serializable value: its name, description, target GUID,
 * target type and two Exalogic flags. Each public constructor delegates to one private
 * constructor, which fills in a default zone target type when none is given. Equality and hashing
 * depend on the target GUID alone, compared without regard to case.
 */
package oracle.sysman.ssa.dbaas.model.home.beans;

import java.io.Serializable;
import java.util.Locale;

public class SsaUserZone implements Serializable {

  private static final long serialVersionUID = 1L;
  private String zoneName;
  private String zoneDesc;
  private String zoneTargetGuid;
  private String zoneTargetType;
  private boolean exalogic;
  private boolean exalogicCredOverride; 
  /**
   * Target type given to zones that are built without a type or with an empty one.
   */
  private static final String OVM_ZONE_TGT_TYPE = "oracle_vm_zone";
  public SsaUserZone(String name, String desc, String targetGuid) {
    this(name, null, desc, targetGuid, false, false);
  }

  public SsaUserZone(String name, String type, String desc, String targetGuid)
  {
    this(name, type, desc, targetGuid, false, false);
  }

  public SsaUserZone(String name, String desc, String targetGuid, boolean exalogic)
  {
    this(name, null, desc, targetGuid, exalogic, false);
  }
  public SsaUserZone(String name, String desc, String targetGuid, boolean exalogic, boolean exalogicCredOverride)
  {
    this(name, null, desc, targetGuid, exalogic, exalogicCredOverride);
  }

  /**
   * This is the only place that sets the fields, and a type of null or "" becomes
   * OVM_ZONE_TGT_TYPE, so getZoneTargetType never returns null or empty; for example, new
   * SsaUserZone("z1", "d", "g1") stores the type oracle_vm_zone.
   */
  private SsaUserZone(String name, String type, String desc, String targetGuid, boolean exalogic, boolean exalogicCredOverride) {
    zoneName = name;
    if (type == null || "".equals(type)) {
      zoneTargetType = OVM_ZONE_TGT_TYPE;
    }
    else {
      zoneTargetType = type;
    }
    zoneDesc = desc;
    zoneTargetGuid = targetGuid;
    this.exalogic = exalogic;
    this.exalogicCredOverride = exalogicCredOverride;
  }

  /**
   * @return the zoneName
   */
  public String getZoneName() {
    return zoneName;
  }

  /**
   * @return the zoneDesc
   */
  public String getZoneDesc() {
    return zoneDesc;
  }

  /**
   * @return the zoneTargetGuid
   */
  public String getZoneTargetGuid() {
    return zoneTargetGuid;
  }

  public String getZoneTargetType()
  {
    return zoneTargetType;
  }



  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {
    // Only the GUID counts, so zones named "A" and "B" with GUIDs "abc" and "ABC" are equal;
    // description, type and flags are ignored.
    if ( obj instanceof SsaUserZone && ((SsaUserZone) obj).getZoneTargetGuid().equalsIgnoreCase(zoneTargetGuid) )
    {
      return true;
    }
    return false;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    // Hashes the lower-cased GUID, so zones that are equal by ignoring case hash alike; a null
    // GUID throws here.
    return zoneTargetGuid.toLowerCase(Locale.ROOT).hashCode();
  }

  public boolean isExalogic(){
    return exalogic;
  }

  public boolean isExalogicCredOverride(){
    return exalogicCredOverride;
  }
}
