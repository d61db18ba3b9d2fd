package oracle.sysman.mos.patchauto.bean.model;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** The review step's stop-schedule confirmation. */
public class EMReviewStepTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    /** The repository answers this plan status to every status query and counts the queries. */
    private static Connection repositoryWithPlanStatus(final String status, final int[] queries) {
        final ResultSet rs = (ResultSet) Proxy.newProxyInstance(EMReviewStepTest.class.getClassLoader(), new Class<?>[] {ResultSet.class},
            (p, m, a) -> "next".equals(m.getName()) ? (Object) Boolean.TRUE : "getString".equals(m.getName()) ? status : null);
        final PreparedStatement ps = (PreparedStatement) Proxy.newProxyInstance(EMReviewStepTest.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
            (p, m, a) -> {
                if (!"executeQuery".equals(m.getName())) return null;
                queries[0]++;
                return rs;
            });
        return (Connection) Proxy.newProxyInstance(EMReviewStepTest.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> "prepareStatement".equals(m.getName()) ? ps : null);
    }

    @Test(timeout = 10000)
    public void stoppingTheScheduleOfAPlanThatEndsFailedReturns() {
        int[] queries = {0};
        EMExecutionContext.setConnection(repositoryWithPlanStatus("DEPLOY_FAILED", queries));
        EMReviewStep step = new EMReviewStep();
        EMPlanWizardButtonsBean buttons = new EMPlanWizardButtonsBean();
        buttons.setStep(step);
        Map<String, Object> bundle = new HashMap<String, Object>();
        bundle.put("emPlanWizardBean", buttons);
        step.setBeanBundle(bundle);
        step.getFinishLabel();
        step.setBusyPopup(new RichPopup());

        step.handleStopSchedule(new DialogEvent(new RichPopup(), DialogEvent.Outcome.ok));

        assertEquals(1, queries[0]);
    }
}
