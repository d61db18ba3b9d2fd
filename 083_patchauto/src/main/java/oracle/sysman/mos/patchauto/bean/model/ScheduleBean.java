/*
 * Holds the Schedule shown in the plan wizard and fills it from the plan's latest execution when
 * the wizard's plan status is one of three scheduled states. The constructor and every
 * getScheduleBean call run initScheduleBean. That method opens a repository connection and takes
 * the start date and time zone region either from the Schedule already held or from the latest
 * execution instance. It then swaps in a TimeZoneInfo rebuilt from that region and closes the
 * connection in finally. If no Schedule exists afterwards a new one is made, and the remaining
 * fields are plain page properties.
 */
package oracle.sysman.mos.patchauto.bean.model;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Date;

import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.PlanWizard;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;

public class ScheduleBean {
    public static final String BEAN_NAME = "pageFlowScope.ScheduleBean";
    private static final Logger LOGGER = Logger.getLogger(ScheduleBean.class);

    public Schedule scheduleBean;
    /**
     * Read from page flow scope when the field initializers run, which is before the constructor
     * body. initScheduleBean and isScheduledAlready call methods on it, so a "planWizardBean"
     * entry must be present in that scope.
     */
    PlanWizard planWizardB =
        (PlanWizard)AdfFacesContext.getCurrentInstance().getPageFlowScope().get("planWizardBean");

    Connection conn = null;
    Date date;
    String dateStr;
    String timeZoneStr;
    String timeString;
    String timeZoneName;
    String dateStr1;
    String finalDiff;
    String altDiff;
    /**
     * Kept per bean, so each instance and user session holds its own value.
     */
    private String timeZoneScheduled;
    private Date scheduledDate;
    long msec;
    Timestamp tstamp;
    TimeZoneInfo tZone;
    boolean scheduledAlready;
    StringBuilder sb;
    String timeZoneRegion;


    public ScheduleBean() {
        scheduledAlready = false;
        sb = new StringBuilder();
        timeZoneRegion = "";
        // The defaults above are set first, and this call then overwrites timeZoneRegion whenever
        // the plan is in a scheduled state.
        initScheduleBean();
    }

    public void initScheduleBean() {

        // The repository is only consulted for the deploy, pre-deploy and switch-back scheduled
        // statuses; for any other status the Schedule is left as it is.
        if (planWizardB.getPlanStatusParam().equals(DeployablePlanStatus.DEPLOY_SCHEDULED.getString()) ||
            planWizardB.getPlanStatusParam().equals(DeployablePlanStatus.PRE_DEPLOY_SCHEDULED.getString()) ||
            planWizardB.getPlanStatusParam().equals(DeployablePlanStatus.SWITCH_BACK_SCHEDULED.getString())) {
            try {
                conn = ConnectionUtils.getRepositoryConnection();
                PlanDeployer planDepl = PlanDeployerManager.getPlanDeployer(conn, planWizardB.getPlanGuidParam());
                // A Schedule already held, from the setter or an earlier run, keeps its own date
                // and region, so repeated getScheduleBean calls do not reload values from the
                // execution instance.
                if (scheduleBean != null) {
                    scheduledDate = scheduleBean.getStartDate();
                    timeZoneRegion = scheduleBean.getTimeZoneInfo().getTimezoneRegion();
                } else {
                    scheduleBean = planDepl.getLatestExecutionInstance().getSchedule();
                    scheduledDate = planDepl.getLatestExecutionInstance().getScheduledDate();
                    timeZoneRegion = planDepl.getLatestExecutionInstance().getSchedule().getTimeZoneInfo().getTimezoneRegion();
                }

                // The TimeZoneInfo is rebuilt from the region string alone and replaces the
                // Schedule's current one.
                tZone = new TimeZoneInfo(timeZoneRegion);
                // A null date is not applied, so a missing scheduled date leaves the Schedule's
                // start date unchanged.
                if (scheduledDate != null) {
                    scheduleBean.setStartDate(scheduledDate);
                }
                scheduleBean.setTimeZoneInfo(tZone);
            } catch (Exception e) {
                LOGGER.severe("Error in loading the schedule of the plan", e);
            } finally {
                JDBCUtil.close(conn);
            }
        }

        // This runs for every status, so the page always gets a Schedule object.
        if (scheduleBean == null) {
            LOGGER.fine("Creating a new Schedule");
            scheduleBean = new Schedule();
            LOGGER.fine("Created a new Schedule");
        } else {
            // A Schedule without a start date has its start time and region cleared and its
            // timezone type set to 1.
            if (scheduleBean.getStartDate() == null) {
                scheduleBean.setStart_time(null);
                scheduleBean.getTimeZoneInfo().setTimezoneRegion(null);
                scheduleBean.getTimeZoneInfo().setTimezoneType(1);
            }
        }
    }

    public void setScheduleBean(Schedule scheduleBean) {
        this.scheduleBean = scheduleBean;
    }

    public Schedule getScheduleBean() {
        // Each read re-runs initialization, so for scheduled plans every call opens another
        // repository connection.
        initScheduleBean();
        return scheduleBean;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setFinalDiff(String finalDiff) {
        this.finalDiff = finalDiff;
    }

    public String getFinalDiff() {
        return finalDiff;
    }

    public void setScheduledAlready(boolean scheduledAlready) {
        this.scheduledAlready = scheduledAlready;
    }

    /**
     * Recomputed from the plan status on each call, so any value passed to setScheduledAlready is
     * replaced. For example, a DEPLOY_SCHEDULED status gives true and any other status gives
     * false.
     */
    public boolean isScheduledAlready() {
        if (planWizardB.getPlanStatusParam().equals(DeployablePlanStatus.DEPLOY_SCHEDULED.getString()) ||
            planWizardB.getPlanStatusParam().equals(DeployablePlanStatus.PRE_DEPLOY_SCHEDULED.getString()) ||
            planWizardB.getPlanStatusParam().equals(DeployablePlanStatus.SWITCH_BACK_SCHEDULED.getString())) {
            this.scheduledAlready = true;
        } else
            this.scheduledAlready = false;
        return scheduledAlready;
    }

    public void setScheduledDate(Date scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    public Date getScheduledDate() {
        return scheduledDate;
    }

    public void setTimeZoneScheduled(String timeZoneScheduled) {
        this.timeZoneScheduled = timeZoneScheduled;
    }

    public String getTimeZoneScheduled() {
        return timeZoneScheduled;
    }
}
