/*
 * Holds one menu entry, built from either a ready label or a VCOlvAction whose id becomes the
 * message key for the label, with an id, a type and an enabled flag that starts true.
 */
package oracle.sysman.vt.olvcentral.ui.view;

import oracle.sysman.sdkImpl.vt.olvservice.common.util.VCOlvAction;
import oracle.sysman.vt.olvcentral.ui.util.VtOlvCentralUiUtil;

public class MenuItem
{
  private String  id = null;
  private String  label = null;
  private boolean isEnabled = true;
  private VCOlvAction   vcOlvAction;
  private String  resourceBundleKey = null;
  private String type = null;

  public MenuItem(String label, String id, String type)
  {
    this.label = label;
    this.id = id;
    this.type = type;
  }

  public MenuItem(VCOlvAction vcOlvAction, String id, String type)
  {
    this.vcOlvAction = vcOlvAction;
    this.id = id;
    // Calling getId needs a non-null action; the other constructor leaves vcOlvAction null, which
    // isVCOlvAction reports.
    this.resourceBundleKey = vcOlvAction.getId();
    this.type = type;
  }

  public String getLabel()
  {
    if (label != null)
    {
      return label;
    }
    
    // Looked up only when no label was given, then cached; a null lookup result is looked up again
    // next call.
    label = VtOlvCentralUiUtil.getVtOlvCentralUIMsg(resourceBundleKey);
    return label;
  }

  public String getId()
  {
    return id;
  }

  public String getType()
  {
    return type;
  }

  public void setIsEnabled(boolean isEnabled)
  {
    this.isEnabled = isEnabled;
  }

  public boolean getEnabled()
  {
    return isEnabled;
  }

  public boolean isVCOlvAction()
  {
    return vcOlvAction != null;
  }

  public VCOlvAction getVCOlvAction()
  {
    return vcOlvAction;
  }
}
