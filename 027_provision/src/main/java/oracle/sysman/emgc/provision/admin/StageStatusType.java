package oracle.sysman.emgc.provision.admin;

import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * 
 * Stage Status indicating  current stage status of a Provisioning Image.
 */
public class StageStatusType extends Enumerated
{
 
  /** Indicates that staging has not begun for an Image
   */
  public static final StageStatusType NOT_STAGED = new StageStatusType(0, AdminRsrc.STATGE_NOT_STAGED);
  
  /** Indicates that staging has begun but has not yet been completed for an Image
   */
  public static final StageStatusType STAGING = new StageStatusType(1,AdminRsrc.STATGE_STAGING);

  /** Indicates that the staging is complete for an Image
   */
  public static final StageStatusType STAGED = new StageStatusType(2,AdminRsrc.STATGE_STAGED);

  /** Indicates that an error occurred while staging an Image
   */
  public static final StageStatusType ERROR = new StageStatusType(3,AdminRsrc.STATGE_ERROR);

  /**(non-Javadoc)
   * returns the types StageStatusType by code
   * @param code code corresponding to a state <i>.
   * @return state <i> specified by code. Returns null if code is invalid
   */
 public static final StageStatusType fromCode (int code)
  {
    // A code outside 0 to 3 gives null rather than an exception.
    return (StageStatusType)fromCode(ALL_TYPES, code);
  }
  
  /**(non-Javadoc)
   * states from resource key (in case a state is "custom" with its own
   * resource bundle).
   * @param key - resource key corresponding to a state <i>.
   * @return a state object is found and a null otherwise.
   */
    public static final StageStatusType fromKey (String key)
  {
    return (StageStatusType)fromRsrcKey (ALL_TYPES, key);
  }

  /**(non-Javadoc)
   * list of all possible states. 
   * @return array of the states.
   */
  public static final StageStatusType[]getAllTypes()
  {
    // The shared array is returned itself, so a caller writing into it changes later lookups.
    return ALL_TYPES;
  }

  private StageStatusType (int code, ResourceKey key)
  {
    super (code, key);
  }

  /**
   * This keeps one instance per code so that == comparison works after deserialization.
   */
  protected Object ReadResolve ()
  {
    return fromCode(_code);
  }

  protected Object readResolve ()
  {
    return ReadResolve ();
  }
  
   /**
    * This array must list every constant; fromCode, fromKey and getAllTypes search only its
    * entries. It must also stay below the constants, because static fields are initialized in
    * textual order.
    */
   private final static StageStatusType[] ALL_TYPES = {
    NOT_STAGED,
    STAGING,
    STAGED,
    ERROR
    
  };
}
