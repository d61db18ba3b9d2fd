package oracle.sysman.sdkImpl.core.lm.model.project.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.jbo.domain.Number;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.eml.ecm.lm.project.ProjectCalcEndDateType;
import oracle.sysman.eml.ecm.lm.project.ProjectPriority;
import oracle.sysman.eml.ecm.lm.project.ProjectStatus;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The project list shows each project's status, priority and end date from the codes its row holds. */
public class AllProjectsVORowImplTest {

    @BeforeClass
    public static void locale() { EMExecutionContext ctx = new EMExecutionContext(); ctx.setLocale(Locale.ENGLISH); EMExecutionContext.setExecutionContext(ctx); }

    @AfterClass
    public static void clear() { EMExecutionContext.clearExecutionContext(); }

    private static AllProjectsVORowImpl row(ProjectStatus status, ProjectPriority priority, ProjectCalcEndDateType unit, final int interval) {
        final String st = String.valueOf(status.getId()), pr = String.valueOf(priority.getId()), end = String.valueOf(unit.getId());
        return new AllProjectsVORowImpl() {
            public String getStatus() { return st; }
            public String getPriority() { return pr; }
            public String getCalcEndDateType() { return end; }
            public Number getCalcEndDateInterval() { return new Number(interval); }
        };
    }

    @Test
    public void listShowsStatusPriorityAndEndDateOfEachProject() {
        AllProjectsVORowImpl failed = row(ProjectStatus.FAILED_ACTIVATION, ProjectPriority.URGENT, ProjectCalcEndDateType.DAYS, 1);
        AllProjectsVORowImpl active = row(ProjectStatus.ACTIVE, ProjectPriority.LOW, ProjectCalcEndDateType.MONTHS, 3);
        ResourceBundle lm = ResourceBundle.getBundle(SdkModelNLSUtil.S_LM_SDK_MODEL_MSG_BUNDLE, Locale.ENGLISH);
        assertEquals(lm.getString("FAILED_ACTIVATION"), failed.getDisplayStatus());
        assertEquals(lm.getString("URGENT"), failed.getDisplayPriority());
        assertEquals(lm.getString("ONE_DAY_AFTER_ACTIVATION"), failed.getDisplayEndDate());
        assertEquals(lm.getString("ACTIVE"), active.getDisplayStatus());
        assertEquals(lm.getString("LOW"), active.getDisplayPriority());
        assertEquals(MessageFormat.format(lm.getString("MONTHS_AFTER_ACTIVATION"), "3"), active.getDisplayEndDate());
        assertTrue(active.getDisplayEndDate().contains("3"));
        assertTrue(failed.getOrderPriority() < active.getOrderPriority());
    }
}
