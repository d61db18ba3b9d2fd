/*
 * Backs the virtual server home page: on construction it looks up the virtual server for the
 * page's target name and picks, from its virtualization type, which summary task flow the page
 * embeds. When the server is missing, it warns the user with a dialog and leaves the task flow id
 * null. reset only checks that the target still exists and repeats the same warning; it does not
 * recompute the task flow id.
 */
package oracle.sysman.si.virtserver.ui;

import java.io.Serializable;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.si.extension.model.virt.XVirtualServer;
import oracle.sysman.si.extension.model.virt.XVirtualizationType;
import oracle.sysman.si.uifwk.model.service.SiSF;
import oracle.sysman.si.virt.model.service.SiVirtSF;

public class SiVirtServerModel extends EMObject implements Serializable {

  private String summaryTaskFlowId;
  private transient ResourceBundle virtservRB;
  private static final long serialVersionUID = 1L;

  @PostConstruct
  public void initializeData() {
    // Kept as a transient field: after deserialization it is null until initializeData runs again
    // or reset reloads it.
    virtservRB =
        ResourceBundle
            .getBundle("oracle.sysman.si.virtserver.ui.SiVirtServerUiMsg", EMExecutionContext.getExecutionContext().getLocale());
    // The lookup uses the target name only; unlike in reset, the target type is not passed.
    XVirtualServer virtualServer =
        new SiVirtSF().findXVirtualServerByTargetName(this.getTargetName());
    if (virtualServer == null) {
      LOGGER.warning("No virtual server for: " + this.getTargetName());

      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.WARNING, virtservRB.getString("VP_NOT_FOUND"),
          virtservRB.getString("VO_NOT_FOUND_DETAIL"), true);
      // Returning here leaves summaryTaskFlowId null, so getSummaryTaskFlowId yields null for a
      // missing server.
      return;
    }
    final XVirtualizationType type = virtualServer.getVirtType();
    switch (type) {
    case LDOM:
      summaryTaskFlowId =
          "/WEB-INF/si/virtserver/si-virtserv-summary-task-flow.xml#si-virtserv-summary-task-flow";
      break;
    case ZONE:
      summaryTaskFlowId =
          "/WEB-INF/si/virtserver/si-zone-summary-task-flow.xml#si-zone-summary-task-flow";
      break;
    // Any type other than LDOM or ZONE falls back to the zone summary flow, so the page still gets
    // a task flow id; the log line records the fallback.
    default:
      LOGGER.warning("No virt type (so no sub-task flow) for: " + this.getTargetName()
          + " Put zone tab - anyway not display.");
      summaryTaskFlowId =
          "/WEB-INF/si/virtserver/si-zone-summary-task-flow.xml#si-zone-summary-task-flow";
      break;
    }
  }

  public String getSummaryTaskFlowId() {
    return summaryTaskFlowId;
  }

  public void reset() {
    LOGGER.fine("Reset VS model data: " + this);
    Target target =
        new SiSF().findTargetByNameAndType(this.getTargetName(), this.getTargetType());
    // Only a missing target triggers the dialog; a found target leaves the model untouched.
    if (target == null) {
      if (virtservRB == null) {
        virtservRB =
            ResourceBundle
                .getBundle("oracle.sysman.si.virtserver.ui.SiVirtServerUiMsg", EMExecutionContext.getExecutionContext().getLocale());
      }
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.WARNING, virtservRB.getString("VP_NOT_FOUND"),
          virtservRB.getString("VO_NOT_FOUND_DETAIL"), true);
    }
  }

  private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiVirtServerModel.class);
}
