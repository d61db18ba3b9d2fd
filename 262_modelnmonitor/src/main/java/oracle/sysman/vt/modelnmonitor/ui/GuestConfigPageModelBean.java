/*
 * Page bean for a guest configuration region. regionInit runs the initializeGuestConfigRegion
 * binding with this target's type and name. It then records whether the OVM Manager version is at
 * least 3.4.1.
 */
package oracle.sysman.vt.modelnmonitor.ui;

import java.util.Map;

import oracle.binding.OperationBinding;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;

public class GuestConfigPageModelBean extends EMObject {

  private static final Logger LOGGER = Logger.getLogger(GuestConfigPageModelBean.class);
  private boolean greatOrEqual341 = false;

  public String regionInit() {
    try {
      OperationBinding op =
      VtModelnmonitorUiUtil.findOperation("initializeGuestConfigRegion");
      Map params = op.getParamsMap();
      params.put("targetType", getTargetType());
      params.put("targetName", getTargetName());
      op.execute();

      // A comparison result of 0 or more sets the flag. If the binding or the comparison throws,
      // the exception is logged at info level, the flag keeps its earlier value and the same
      // outcome is still returned.
      greatOrEqual341 = (VtServiceUtil.compareOVMManagerVersion(getTargetName(), getTargetType(),  "3.4.1") >= 0);

    } catch (Exception e) {
      LOGGER.info(e.getMessage(), new Object[] { e });
    }
    return "guest-config-init";
  }

    public void setGreatOrEqual341(boolean greatOrEqual341) {
        this.greatOrEqual341 = greatOrEqual341;
    }

    public boolean isGreatOrEqual341() {
        return greatOrEqual341;
    }
}
