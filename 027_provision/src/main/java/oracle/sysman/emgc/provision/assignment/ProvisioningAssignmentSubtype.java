/*
 * Defines the six assignment subtypes CREATE, DELETE, REPROVISION, ADD_NODE, REMOVE_NODE and EDIT
 * as fixed instances. Each pairs an int code from 0 to 5 with a resource key. Codes, keys or
 * strings are resolved back to those instances by the Enumerated helpers searching ALL_TYPES.
 */
package oracle.sysman.emgc.provision.assignment;

import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class ProvisioningAssignmentSubtype extends Enumerated
{
  private static final int     CODE_CREATE    = 0;
  public static final ProvisioningAssignmentSubtype CREATE = 
    new ProvisioningAssignmentSubtype(CODE_CREATE, AssignmentRsrc.ASSIGNMENT_SUBTYPE_CREATE);
  private static final int     CODE_DELETE    = 1;
  public static final ProvisioningAssignmentSubtype DELETE =
    new ProvisioningAssignmentSubtype(CODE_DELETE, AssignmentRsrc.ASSIGNMENT_SUBTYPE_DELETE);
  private static final int     CODE_REPROVISION = 2;
  public static final ProvisioningAssignmentSubtype REPROVISION = 
    new ProvisioningAssignmentSubtype(CODE_REPROVISION, AssignmentRsrc.ASSIGNMENT_SUBTYPE_REPROVISION);
  private static final int     CODE_ADD_NODE = 3;
  public static final ProvisioningAssignmentSubtype ADD_NODE = 
    new ProvisioningAssignmentSubtype(CODE_ADD_NODE, AssignmentRsrc.ASSIGNMENT_SUBTYPE_ADD_NODE);
  private static final int     CODE_REMOVE_NODE = 4;
  public static final ProvisioningAssignmentSubtype REMOVE_NODE = 
    new ProvisioningAssignmentSubtype(CODE_REMOVE_NODE, AssignmentRsrc.ASSIGNMENT_SUBTYPE_REMOVE_NODE);
  private static final int     CODE_EDIT = 5;
  public static final ProvisioningAssignmentSubtype EDIT =
    new ProvisioningAssignmentSubtype(CODE_EDIT, AssignmentRsrc.ASSIGNMENT_SUBTYPE_EDIT);

  /**
   * Must stay after the constants: static fields initialize in text order, so an earlier array
   * would hold nulls and lookups would miss.
   */
  private static final ProvisioningAssignmentSubtype [] ALL_TYPES =
    { CREATE, DELETE, REPROVISION, ADD_NODE, REMOVE_NODE, EDIT };

  public static final ProvisioningAssignmentSubtype fromCode(int code)
  {  return (ProvisioningAssignmentSubtype) Enumerated.fromCode(ALL_TYPES, code);  }

  public static final ProvisioningAssignmentSubtype fromKey(String key)
  { return (ProvisioningAssignmentSubtype) Enumerated.fromRsrcKey(ALL_TYPES, key); }

  public static final ProvisioningAssignmentSubtype fromString(String str)
  { return (ProvisioningAssignmentSubtype) Enumerated.fromString(ALL_TYPES, str);  }

  /**
   * Returns the array the lookups search, not a copy, so writing into it changes what fromCode,
   * fromKey and fromString find.
   */
  public static final ProvisioningAssignmentSubtype [] getAllTypes()
  { return ALL_TYPES; }

  private ProvisioningAssignmentSubtype(int code, ResourceKey key)
  {  super(code, key);  }

  protected Object ReadResolve()
  {  return fromCode(_code);  }

  /**
   * The serialization hook delegates to ReadResolve, which looks the code up and returns the
   * shared constant, so a subtype read back is the declared object.
   */
  protected Object readResolve()
  {  return ReadResolve();  }
}
