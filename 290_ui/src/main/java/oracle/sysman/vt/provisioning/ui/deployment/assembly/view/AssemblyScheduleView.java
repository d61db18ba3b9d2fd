/*
 * Turns the schedule page's start and end settings into a request lifetime on the assembly
 * deployment request kept in page flow scope, then refreshes the review page model. Each of the
 * three actions validates the schedule first, then applies the data and returns its own navigation
 * outcome, or shows an error and returns null so the page stays.
 */
package oracle.sysman.vt.provisioning.ui.deployment.assembly.view;

import java.sql.Timestamp;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel.ReviewPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel.SchedulePageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

public class AssemblyScheduleView
{
  /**
   * Component id passed to validateSchedule along with the start and end schedules.
   */
  private static String SCHEDULE_END_DATE_XPATH_ID = "emT:ensch:0:id2";
  /**
   * A field initializer, so the page model is read from page flow scope once, each time a view is
   * constructed.
   */
  SchedulePageModel schedulePageModelBean =
    (SchedulePageModel)DeploymentUtil.getPageModelFromPageFlowScope("schedulePageModelBean");

  private void applyData()
  {
    AssemblyDeploymentRequest assemblyDeploymentRequest = null;
    Object req =
      DeploymentUtil.getPageModelFromPageFlowScope("assemblyDeploymentRequest");
    assemblyDeploymentRequest = (AssemblyDeploymentRequest)req;

    // initiate request lifetime
    Timestamp startDate = null;
    Timestamp endDate = null;
    // Without a start time, startDate stays null and is passed to createLifeTime as null.
    if (schedulePageModelBean.getRequestStartSchedule().getStartTime() != null)
    {
      startDate =
          new Timestamp(schedulePageModelBean.getRequestStartSchedule().getStartTime().getTime());
    }

    // end_date_duration takes the explicit end time and interval_duration adds hours and minutes.
    // Any other duration type leaves endDate null.
    if ("end_date_duration".equals(schedulePageModelBean.getRequestEndSchedule().getDurationType()))
    {
      endDate =
          new Timestamp(schedulePageModelBean.getRequestEndSchedule().getDurationEndTime().getTime());
    }
    else if ("interval_duration".equals(schedulePageModelBean.getRequestEndSchedule().getDurationType()))
    {
      // the interval counts from now when no start time is set
      if (startDate == null)
      {
        // Example: 2 hours and 30 minutes adds 2*3600000 + 30*60000 = 9,000,000 ms to now. The
        // products are long arithmetic, so large hour counts do not overflow.
        endDate =
            new Timestamp(System.currentTimeMillis() + schedulePageModelBean.getRequestEndSchedule().getDurationIntervalHours() * 60L * 60 *
                          1000 +
                          schedulePageModelBean.getRequestEndSchedule().getDurationIntervalMinutes() * 60L * 1000);
      }
      else
      {
        // Here the interval counts from the chosen start, e.g. a start of 10:00 plus 1 hour and 15
        // minutes gives an end of 11:15.
        endDate =
            new Timestamp(schedulePageModelBean.getRequestStartSchedule().getStartTime().getTime()+ schedulePageModelBean.getRequestEndSchedule().getDurationIntervalHours() * 60L * 60 *
                          1000 +
                          schedulePageModelBean.getRequestEndSchedule().getDurationIntervalMinutes() * 60L * 1000);
      }
    }
    // The time zone always comes from the start schedule, even when no start time is set.
    String timezone =
      schedulePageModelBean.getRequestStartSchedule().getTimeZoneInfo().getTimezoneRegion();

    Request.RequestLifeTime lifetime =
      VtServiceUtil.createLifeTime(startDate, endDate, timezone);
    assemblyDeploymentRequest.setLifeTime(lifetime);

    // Stores the updated request back under the same page flow key.
    DeploymentUtil.setPageModelToPageFlowScope("assemblyDeploymentRequest",assemblyDeploymentRequest);

    ReviewPageModel reviewPageModel =
      (ReviewPageModel)DeploymentUtil.getPageModelFromPageFlowScope("vt_provisioning_reviewPageModelBean");
    // The review model is refreshed only if it is already in page flow scope, so it shows the new
    // lifetime.
    if (reviewPageModel != null)
    {
    reviewPageModel.initData();  
    }

  }

  /**
   * On a valid schedule, advances through the train bean's doNext instead of returning a fixed
   * outcome; the bean is read from page flow scope as trainBean.
   */
  public String goNext()
  {

    if (DeploymentUtil.validateSchedule(schedulePageModelBean.getRequestStartSchedule(),
                                        schedulePageModelBean.getRequestEndSchedule(),
                                        SCHEDULE_END_DATE_XPATH_ID))
    {
      applyData();
      AssemblyDeploymentTrainBean trainBean =
        (AssemblyDeploymentTrainBean)DeploymentUtil.getPageModelFromPageFlowScope("trainBean");

      return trainBean.doNext();
    }
    else
    {
      DeploymentUtil.showErrorMessage(null, "SCHEDULE_INVALID_ERR",
                                      "SCHEDULE_INVALID_ERR");
    }
    return null;
  }

  /**
   * Same validation and apply as goNext, but jumps straight to the review page.
   */
  public String gotoReview()
  {

    if (DeploymentUtil.validateSchedule(schedulePageModelBean.getRequestStartSchedule(),
                                        schedulePageModelBean.getRequestEndSchedule(),
                                        SCHEDULE_END_DATE_XPATH_ID))
    {
      applyData();
      return "gotoReview";

    }
    else
    {
      DeploymentUtil.showErrorMessage(null, "SCHEDULE_INVALID_ERR",
                                      "SCHEDULE_INVALID_ERR");
    }
    return null;
  }

  /**
   * Same validation and apply, then opens the save-deployment-plan dialog.
   */
  public String handleSaveDepPlan()
  {

    if (DeploymentUtil.validateSchedule(schedulePageModelBean.getRequestStartSchedule(),
                                        schedulePageModelBean.getRequestEndSchedule(),
                                        SCHEDULE_END_DATE_XPATH_ID))
    {
      applyData();
      return "dialog:saveDeployPlan";

    }
    else
    {
      DeploymentUtil.showErrorMessage(null, "SCHEDULE_INVALID_ERR",
                                      "SCHEDULE_INVALID_ERR");
    }
    return null;

  }

}
