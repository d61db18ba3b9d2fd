/*
 * Supplies one shared enumerated value, ANY, labelled through UIUtilRsrc; the private constructor
 * allows no other instances.
 */
package oracle.sysman.emgc.provision.ui.util;

import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class AnyType extends Enumerated
{
  /**
   * Smallest int, so compareTo orders ANY before every other code.
   */
  public final static int CODE_ANY = Integer.MIN_VALUE;

  public final static AnyType ANY = new AnyType(CODE_ANY,UIUtilRsrc.LBL_ANY_OPTION);

  /**
   * @return the shared "ANY" instance
   */
  public static final AnyType getAny()
  {
    return ANY;
  }

  private AnyType(int code,ResourceKey key)
  {
    super(code,key);
  }
}
