/*
 * Adapts one provisioning target summary to the UIX DataObject interface, so a table can pull its
 * columns by key through selectValue. Display name, status text, status image and hostname come
 * from the target. The image and network columns resolve the target's URNs to component display
 * names through a component manager obtained from a shared factory. A per-row selection flag is
 * held locally and read back under two keys.
 */
package oracle.sysman.emgc.provision.ui.model;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSummary;

public class ProvisionStatus implements DataObject
{
  /**
   * Fetched once when the class loads and shared by every row; a component manager is requested
   * from it on each URN lookup.
   */
  private static final ComponentManagerFactory FACTORY =
    ComponentManagerFactory.getInstance();

  private static final String DISPLAY_NAME_KEY  = "displayName";
  private static final String STATUS_TXT_KEY  = "statusText";
  private static final String STATUS_IMG_KEY  = "statusImage";
  private static final String HOSTNAME_KEY  = "hostname";
  private static final String IMAGE_PATH_KEY  = "imagePath";
  private static final String NETWORK_PATH_KEY  = "networkPath";
  
  private static final String SELECTED_KEY = "selectedKey";

  private final ProvisionTargetSummary _target;
  /**
   * Starts false and changes only through setSelected; it is not derived from the target.
   */
  private boolean _isSelected;

  public ProvisionStatus(final ProvisionTargetSummary target)
  {
    _target = target;
    _isSelected = false;
  }

  public final boolean isSelected() {
    return _isSelected;
  }

  public final void setSelected(final boolean selected) {
    _isSelected = selected;
  }

  @Override
  public Object selectValue(
    final RenderingContext rc,
    final Object           key)
  {
    // Stays null for unknown keys and whenever a lookup throws, so the caller gets no value rather
    // than an exception.
    Object result = null;

    try {
      // Both "selected" and SELECTED_KEY ("selectedKey") return the same flag, so either binding
      // name works.
      if ("selected".equals(key)) {
        result = _isSelected ? Boolean.TRUE : Boolean.FALSE;
      } else if (ProvisionStatus.DISPLAY_NAME_KEY.equals(key)) {
        result = _target.getDisplayName();
      } else if (ProvisionStatus.STATUS_TXT_KEY.equals(key)) {
        result = _target.getStatus().toString();
      } else if (ProvisionStatus.STATUS_IMG_KEY.equals(key)) {
        // The status key string is localized through ProvModelRsrc to give the image value for the
        // status.
        result =
          ProvModelRsrc.LOCALIZER.localize(_target.getStatus().getKey().toString());
      } else if (ProvisionStatus.HOSTNAME_KEY.equals(key)) {
        result = _target.getHostname();
      } else if (ProvisionStatus.IMAGE_PATH_KEY.equals(key)) {
        result = ProvisionStatus.getComponentDisplayName(_target.getImageUrn());
        if (null == result) {
          // Used when the target has no image URN or when the component manager finds no component
          // for it. An exception during the lookup skips this fallback and leaves the result null.
          result = "Images/DefaultLinuxImage";
        }
      } else if (ProvisionStatus.NETWORK_PATH_KEY.equals(key)) {
        result = ProvisionStatus.getComponentDisplayName(_target.getNetworkUrn());
        if (null == result) {
          result = "Networks/DefaultNetwork";
        }
      } else if (ProvisionStatus.SELECTED_KEY.equals(key)) {
        result = isSelected() ? Boolean.TRUE : Boolean.FALSE;
      }
    }
    catch (Exception err) {
      // Errors go to the rendering context's log instead of propagating out of selectValue.
      rc.getErrorLog().logError(err);
    }

    return result;
  }

  private static final String getComponentDisplayName(final URN urn)
    throws ComponentException
  {
    // A null URN returns before any component manager is fetched.
    if (null == urn) {
      return null;
    }

    final ComponentManager mgr = ProvisionStatus.FACTORY.getComponentManager();
    final Component comp = mgr.getComponent(urn);

    return (null == comp) ? null : comp.getDisplayName();
  }

}
