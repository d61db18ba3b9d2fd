/*
 * A fixed set of page modes (create, edit, view, add, delete), each an Enumerated pairing a
 * numeric code with a localizable resource key.
 */
package oracle.sysman.emgc.provision.ui.model;

import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class CreateEditViewType extends Enumerated
{
  public static final CreateEditViewType CREATE = new CreateEditViewType(0, ProvModelRsrc.OP_CREATE);
  public static final CreateEditViewType EDIT = new CreateEditViewType(1, ProvModelRsrc.OP_EDIT);
  public static final CreateEditViewType VIEW = new CreateEditViewType(2, ProvModelRsrc.OP_VIEW);
  public static final CreateEditViewType ADD = new CreateEditViewType(3, ProvModelRsrc.OP_ADD);
  public static final CreateEditViewType DELETE = new CreateEditViewType(4, ProvModelRsrc.OP_DELETE);

  private static final CreateEditViewType[] ALL = new CreateEditViewType[] {CREATE, EDIT, VIEW, ADD, DELETE};


  /**
   * The constructor is private, so the five constants, with codes 0 through 4, are the only
   * instances.
   */
  private CreateEditViewType(int code, ResourceKey key)
  {
    super(code, key);
  }

}
