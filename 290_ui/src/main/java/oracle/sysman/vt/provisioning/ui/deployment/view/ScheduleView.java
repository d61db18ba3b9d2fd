/*
 * Moves the wizard past the schedule step, returning "next", only when the scoped schedule bean's
 * start and end schedules pass validation; otherwise it returns null and the page stays.
 */
package oracle.sysman.vt.provisioning.ui.deployment.view;

import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.ScheduleBean;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

public class ScheduleView {
	
	private static String SCHEDULE_END_DATE_XPATH_ID = "emT:ensch:0:id2";
	
	
	public String goNext() {
		ScheduleBean scheduleBean = (ScheduleBean) DeploymentUtil.getPageModelFromPageFlowScope("scheduleBean");
		if (DeploymentUtil.validateSchedule(scheduleBean.getRequestStartSchedule(), scheduleBean.getRequestEndSchedule(),
				SCHEDULE_END_DATE_XPATH_ID))
			return "next";
		return null;
	}

}
