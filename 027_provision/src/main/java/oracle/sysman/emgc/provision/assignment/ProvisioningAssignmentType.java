/*
 * Defines the four assignment types IMAGE, SUITE, SUITE_IMAGE and CLUSTER as fixed instances with
 * int codes 0 to 3 and resource keys. Lookups work by code, key or string over ALL_TYPES, and a
 * readResolve hook maps an instance read back to its shared constant by code.
 */
package oracle.sysman.emgc.provision.assignment;

import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class ProvisioningAssignmentType extends Enumerated
{
  private static final int     CODE_IMAGE    = 0;
  public static final ProvisioningAssignmentType IMAGE = 
    new ProvisioningAssignmentType(CODE_IMAGE, AssignmentRsrc.ASSIGNMENT_IMAGE);
  private static final int     CODE_SUITE    = 1;
  public static final ProvisioningAssignmentType SUITE =
    new ProvisioningAssignmentType(CODE_SUITE, AssignmentRsrc.ASSIGNMENT_SUITE);
  private static final int     CODE_SUITE_IMAGE    = 2;
  public static final ProvisioningAssignmentType SUITE_IMAGE = 
    new ProvisioningAssignmentType(CODE_SUITE_IMAGE, AssignmentRsrc.ASSIGNMENT_SUITE_IMAGE);
  private static final int     CODE_CLUSTER    = 3;
  public static final ProvisioningAssignmentType CLUSTER = 
    new ProvisioningAssignmentType(CODE_CLUSTER, AssignmentRsrc.ASSIGNMENT_CLUSTER);

  /**
   * This array must follow the constants, or static initialization would fill it with nulls.
   */
  private static final ProvisioningAssignmentType [] ALL_TYPES =
    { IMAGE, SUITE, SUITE_IMAGE, CLUSTER };

  public static final ProvisioningAssignmentType fromCode(int code)
  {  return (ProvisioningAssignmentType) Enumerated.fromCode(ALL_TYPES, code);  }

  public static final ProvisioningAssignmentType fromKey(String key)
  { return (ProvisioningAssignmentType) Enumerated.fromRsrcKey(ALL_TYPES, key); }

  public static final ProvisioningAssignmentType fromString(String str)
  { return (ProvisioningAssignmentType) Enumerated.fromString(ALL_TYPES, str);  }

  /**
   * Callers get the searched array itself, not a copy.
   */
  public static final ProvisioningAssignmentType [] getAllTypes()
  { return ALL_TYPES; }

  private ProvisioningAssignmentType(int code, ResourceKey key)
  {  super(code, key);  }

  protected Object ReadResolve()
  {  return fromCode(_code);  }

  protected Object readResolve()
  {  return ReadResolve();  }
}
