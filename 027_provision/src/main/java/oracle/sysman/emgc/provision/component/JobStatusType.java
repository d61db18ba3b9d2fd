/*
 * Four job states with codes 0 to 3 (SCHEDULED, RUNNING, SUCCESS and FAILED) are kept in ALL_TYPES
 * in code order; the lookup methods pass that array to Enumerated helpers that match by resource
 * key, display string or code.
 */
package oracle.sysman.emgc.provision.component;

import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * This class represents the different job status types supported in the job
 * interface.
 * 
 */
/**
 * @deprecated
 */
public class JobStatusType extends Enumerated
{
  public static final JobStatusType SCHEDULED =
    new JobStatusType(0, ComponentRsrc.STATUS_SCHEDULED);
  public static final JobStatusType RUNNING =
    new JobStatusType(1, ComponentRsrc.STATUS_RUNNING);
  public static final JobStatusType SUCCESS =
    new JobStatusType(2, ComponentRsrc.STATUS_SUCCESS);
  public static final JobStatusType FAILED =
    new JobStatusType(3, ComponentRsrc.STATUS_FAILED);

  /**
   * Every lookup below searches only this array, so a new state must be added here to be found.
   */
  private static final JobStatusType[] ALL_TYPES =
  {
    SCHEDULED, RUNNING, SUCCESS, FAILED
  };

  public static JobStatusType[] getAllTypes()
  {
    return ALL_TYPES;
  }
  
  public static final JobStatusType fromKeyString(String key)
  {
    return (JobStatusType)Enumerated.fromRsrcKey(ALL_TYPES, key);
  }

  public static final JobStatusType fromString(String str)
  {
    return (JobStatusType)Enumerated.fromString(ALL_TYPES, str);
  }

  public static final JobStatusType fromCode(int code)
  {
    return (JobStatusType)Enumerated.fromCode(ALL_TYPES, code);
  }

  private JobStatusType(int code, ResourceKey key)
  {
    super(code, key);
  }
  
  /**
   * Swaps a deserialized copy for the shared constant with the same code.
   */
  protected Object readResolve()
  {
    return fromCode(this._code);
  }

  public int getCode()
  {
    return _code;
  }
}
