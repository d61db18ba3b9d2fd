package oracle.sysman.ha.dataguard.ui;

import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.FacesEvent;
import javax.servlet.ServletContext;

import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionManager;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class DataGuardUiUtil {
  private static final Log4jLogger s_log = Log4jLogger.getInstance(DataGuardUiUtil.class);

  /**
   * Returns the execution tracking URL of the deployment procedure with the given submission GUID,
   * so that the end user can follow the procedure execution.
   * 
   * @param procedureSubmissionGuid the submission GUID returned when the procedure was submitted
   * @return URL of the execution followup page, or null if it cannot be determined
   */
  public static String getDpExecutionURL(String procedureSubmissionGuid) {
    // Stays null when no execution exists for the GUID or any lookup fails; callers must handle
    // null.
    String customUrl = null;
    try {
      // Uses the repository connection of the current execution context, and the same factory
      // again below for the UI manager.
      ProcedureExecutionManager pem =
          ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection()).getExecutionManager();

      // getting the ProcedureExecutionInfo into procInfoList
      List<ProcedureExecutionInfo> procInfoList = pem.getExecutionInfosBySubmissionID(procedureSubmissionGuid);

      // is list non-empty
      if (procInfoList != null && procInfoList.size() > 0) {
        // getting the Procedure Execution task information which is the first row of list
        ProcedureExecutionInfo execInfo = procInfoList.get(0);

        // getting the EXEC_GUID which is then passed to getExecutionTrackingURL()
        // to get the followup page link for the execution of the DP.
        String execGuid = execInfo.getGUID();

        // getting the final URL link
        customUrl = ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection()).getUIManager()
            .getExecutionTrackingURL(execGuid, (ServletContext) FacesContext.getCurrentInstance().getExternalContext().getContext());
      }
    } catch (Exception e) {
      // Errors are only logged, so the caller receives null instead of an exception.
      s_log.error("Error while getting the execution tracking URL for Dp submitted: ", e);
    }

    return customUrl;
  }


  /**
   * Calling this function will refresh the given component partially
   * @param event the event whose source is used to look up the component
   * @param componentName the id of the component to refresh
   */
  public static void refreshComponentPartially(FacesEvent event, String componentName) {
    // A null event is ignored; componentName is resolved relative to the event source, so it must
    // be reachable from that component by findComponent.
    if (event != null) {
      UIComponent component = ((UIComponent) event.getSource()).findComponent(componentName);
      if (component != null) {
        // Marks only this component for partial page refresh; a name that is not found causes no
        // refresh and no error.
        AdfUtil.addPartialTarget(component);
      }
    }
  }
}
