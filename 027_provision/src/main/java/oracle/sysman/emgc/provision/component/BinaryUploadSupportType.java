package oracle.sysman.emgc.provision.component;

import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 *  Enumerates the type of upload support a component instance has.
 *
 * @deprecated 
 */
public class BinaryUploadSupportType
  extends Enumerated
{

  //---Constants and fields.---

  private static final BinaryUploadSupportType UPLOAD_METHOD_NONE =
    new BinaryUploadSupportType( 0, ComponentRsrc.UPLOAD_METHOD_NONE );
  /**
   * Codes 0, 1 and 2 identify the instances; fromCode and readResolve depend on each code being
   * unique in ALL_TYPES.
   */
  private static final BinaryUploadSupportType UPLOAD_METHOD_UI_TAB =
    new BinaryUploadSupportType( 1, ComponentRsrc.UPLOAD_METHOD_UI_TAB );
  private static final BinaryUploadSupportType UPLOAD_METHOD_COMPONENT_JOB =
    new BinaryUploadSupportType( 2, ComponentRsrc.UPLOAD_METHOD_COMPONENT_JOB );

  /**
   * The lookup table for fromKeyString and fromCode; an instance not listed here cannot be found
   * by key or code, and a new instance must be added here too.
   */
  private static final BinaryUploadSupportType[] ALL_TYPES =
  {
    BinaryUploadSupportType.UPLOAD_METHOD_NONE,
    BinaryUploadSupportType.UPLOAD_METHOD_UI_TAB,
    BinaryUploadSupportType.UPLOAD_METHOD_COMPONENT_JOB,
  };


  //---Static factory methods.---

  /**
   *  Get the instance of the type corresponding to the given string key.
   *
   *  @param  key  String key for the type.
   *  @return   The type instance whose string key matches the given string.
   */
  public static final BinaryUploadSupportType fromKeyString
    (
      String  key
    )
  {
    // The match runs against the resource keys of the ALL_TYPES entries; what happens for an
    // unknown key is decided in Enumerated.fromRsrcKey.
    return (BinaryUploadSupportType)Enumerated.fromRsrcKey( ALL_TYPES, key );
  }


  /**
   *  Get the instance of the type corresponding to the given code.
   *
   *  @param  code  Code of the type.
   *  @return   The type instance whose code matches the given code.
   */
  public static final BinaryUploadSupportType fromCode
    (
      int code
    )
  {
    // The lookup is over ALL_TYPES only, so a code outside 0 to 2 finds no instance here.
    return (BinaryUploadSupportType)Enumerated.fromCode( ALL_TYPES, code );
  }


  //---Constructor.---

  /**
   *  Construct an instance.
   */
  private BinaryUploadSupportType
    (
      int    code,    // int code for this instance
      ResourceKey key // string key for this instance
    )
  {
    // Private, so the three constants are the only instances and identity comparison between them
    // holds.
    super( code, key );
  }


  //---Methods overriding the base class.---

  /**
   *  Allows deserialized objects to map to the instances found here.
   *
   *  @return The correct instance of this object.
   */
  protected Object readResolve()
  {
    // Deserialization would otherwise create a new object; swapping it for the constant with the
    // same code keeps each value unique, so == keeps working after a serialized round trip.
    return BinaryUploadSupportType.fromCode( _code );
  }


  /**
   *  Get the code.
   *
   *  @return  Code of the state.
   */
  public int getCode()
  {
    return _code;
  }


  //---Methods to get enumeration constant values.

  /**
   *  Get the <i>UPLOAD_METHOD_COMPONENT_JOB</i> instance of this type.
   *
   *  @return   the instance.
   */
  public static final BinaryUploadSupportType getUploadCompJobType()
  {
    return BinaryUploadSupportType.UPLOAD_METHOD_COMPONENT_JOB;
  }


  /**
   *  Get the <i>UPLOAD_METHOD_UI_TAB</i> instance of this type.
   *
   *  @return   the instance.
   */
  public static final BinaryUploadSupportType getUploadUITabType()
  {
    return BinaryUploadSupportType.UPLOAD_METHOD_UI_TAB;
  }

  /**
   *  Get the <i>UPLOAD_METHOD_NONE</i> instance of this type.
   *
   *  @return   the instance.
   */
  public static final BinaryUploadSupportType getUploadUINoneType()
  {
    return BinaryUploadSupportType.UPLOAD_METHOD_NONE;
  }
}
