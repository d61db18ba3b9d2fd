package oracle.sysman.emgc.provision.component.properties;

import java.io.ObjectStreamException;

import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
   This class defines various types that can be used to create various types and constraints.  These types can be hierarchically combined to create new types.
   <p/>
As follows:
<ul>
<li/><code><i>Primitive Types</i></code> which describe types of data storage, and constraints on the data.
<li/><code><i>Structural Types</i></code> which are composites of other types, and describe aspects of multiple values.
<li/><code><i>Named Structural Types</i></code> which allow you to reference a structural type to use it directly, and may also be extended with child types.
</ul>
<p/>
 * @deprecated
*/
@Deprecated 
public class TypeCode extends Enumerated
{
  /**
   *  Primitive
   */
  public static final int CODE_NUMERIC = 0; 
  /**
   * The codes 0 to 9 are stable identifiers. fromCode and readResolve map a stored code back to
   * these constants, so renumbering one changes which type a persisted value resolves to.
   */
  public static final TypeCode NUMERIC = new TypeCode(CODE_NUMERIC, PropRsrc.TYPE_NUMERIC);
  public static final int CODE_STRING = 1; 
  public static final TypeCode STRING = new TypeCode(CODE_STRING, PropRsrc.TYPE_STRING);
  public static final int CODE_DATE = 2; 
  public static final TypeCode DATE = new TypeCode(CODE_DATE, PropRsrc.TYPE_DATE);
  public static final int CODE_REFERENCE = 3; 
  public static final TypeCode REFERENCE = new TypeCode(CODE_REFERENCE, PropRsrc.TYPE_REFERENCE);
  public static final int CODE_ENUMERATED = 4;
  public static final TypeCode ENUMERATED = new TypeCode(CODE_ENUMERATED, PropRsrc.TYPE_ENUMERATED);

  /**
   *  Structural
   */
  public static final int CODE_MAP = 5;
  public static final TypeCode MAP = new TypeCode(CODE_MAP, PropRsrc.TYPE_MAP);
  public static final int CODE_ARRAY = 6;
  public static final TypeCode ARRAY = new TypeCode(CODE_ARRAY, PropRsrc.TYPE_ARRAY);
  public static final int CODE_LIST = 7;
  public static final TypeCode LIST = new TypeCode(CODE_LIST, PropRsrc.TYPE_LIST);
  public static final int CODE_OBJECT = 8;
  public static final TypeCode OBJECT = new TypeCode(CODE_OBJECT, PropRsrc.TYPE_OBJECT);
  public static final int CODE_BOOLEAN = 9;
  public static final TypeCode BOOLEAN= new TypeCode(CODE_BOOLEAN, PropRsrc.TYPE_BOOLEAN);
  
  /**
   * The order matches the codes, and every constant must be listed here. Otherwise fromCode,
   * fromKey, fromString and getAll will not know it.
   */
  private static final TypeCode[] ALL_TYPES = new TypeCode[] { NUMERIC, STRING, DATE, REFERENCE, ENUMERATED, MAP, ARRAY, LIST, OBJECT, BOOLEAN};
  public static final TypeCode fromCode(int code) { return (TypeCode)fromCode(ALL_TYPES, code); }
  public static final TypeCode fromKey(String key) { return (TypeCode)fromRsrcKey(ALL_TYPES, key); }
  public static final TypeCode fromString(String s) { return (TypeCode)fromString(ALL_TYPES, s); }
  /**
   * This returns the shared array itself, so a caller that writes into it changes the lookup table
   * for everyone.
   */
  public static final TypeCode[] getAll() { return ALL_TYPES; }

  private TypeCode(int code, ResourceKey key) { super(code, key); }
  /**
   * Deserialization calls this so that a read TypeCode resolves to the one shared constant for its
   * code. That keeps identity comparisons such as == NUMERIC working.
   */
  private Object readResolve() throws ObjectStreamException { return fromCode(_code); }
}
