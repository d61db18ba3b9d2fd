/*
 * Describes one menu entry whose label is either supplied directly or looked up from the resource
 * bundle by a VCAction's id on first use.
 */
package oracle.sysman.vt.central.ui.view;

import oracle.sysman.sdkImpl.vt.service.common.util.VCAction;
import oracle.sysman.vt.central.ui.util.VCCommonUtil;

public class MenuItem {

  private String id = null;
  private String label = null;
  private boolean isEnabled = true;
  private VCAction vcAction;
  private String resourceBundleKey = null;
  private String type = null;

  public MenuItem(String label, String id, String type) {
    this.label = label;
    this.id = id;
    this.type = type;
  }

  public MenuItem(VCAction vcAction, String id, String type) {
    this.vcAction = vcAction;
    this.id = id;
    // vcAction must be non-null, since its id becomes the bundle key.
    this.resourceBundleKey = vcAction.getId();
    this.type = type;
  }

  public String getLabel() {

    if (label != null) {
      return label;
    }

    // Runs only while label is null; the result is cached, so a null lookup result is tried again
    // on the next call.
    label = VCCommonUtil.getMsgFromRscBundle(resourceBundleKey);

    return label;
  }

  public String getId() {
    return id;
  }

  public String getType() {
    return type;
  }

  public void setIsEnabled(boolean isEnabled) {
    this.isEnabled = isEnabled;
  }

  public boolean getEnabled() {
    return isEnabled;
  }

  public boolean isVCAction() {
    return vcAction != null;
  }

  public VCAction getVCAction() {
    return vcAction;
  }
}
