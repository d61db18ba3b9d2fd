package oracle.sysman.emas.mwc.epc.uimodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.core.job.procedure.Step;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.job.procedure.execution.StepState;
import oracle.sysman.emSDK.job.model.Status;

import org.junit.Test;

/** The discovery status tree is shown while the discovery procedure runs. */
public class DiscoveryStatusModelTest {

    /** An execution of the discovery procedure in the given state, with one top step in the same state. */
    private static ProcedureExecution execution(final Status status) {
        final StepState step = new StepState() {
            @Override public Status getStatus() { return status; }
            @Override public Step getStep() { return null; }
        };
        final StepState root = new StepState() {
            @Override public List<StepState> getChildren() { return Collections.singletonList(step); }
        };
        return new ProcedureExecution() {
            @Override public Status getStatus() { return status; }
            @Override public StepState getExecutionRoot() { return root; }
            @Override public ExecutionData getExecutionData() {
                return new ExecutionData() { @Override public Variable getVar(String name) { return null; } };
            }
        };
    }

    @Test
    public void aRunningProcedureShowsItsStepsAndAFinishedOneNone() throws Exception {
        List<StatusNodeDisc> steps = new DiscoveryStatusModel().getSteps(null, execution(Status.EXECUTING), Locale.ENGLISH);
        assertNotNull(steps);
        assertEquals(1, steps.size());
        assertEquals(Status.EXECUTING.getString(Locale.ENGLISH), steps.get(0).getStatus());
        assertNull(new DiscoveryStatusModel().getSteps(null, execution(Status.COMPLETED), Locale.ENGLISH));
    }
}
