package oracle.sysman.ha.gds.ui.progress;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GdsProgressHandlerTest {

    // A launched progress dialog runs its consumer's action once, steps on to completion
    // and, on return, hands over to the consumer's success outcome
    @Test
    public void progressRunsTheActionThenReturnsSuccess() throws Exception {
        final int[] runs = { 0 };
        GdsProgressHandler progress = new GdsProgressHandler();
        progress.registerProgressConsumer(new IGdsProgressIntg() {
            @Override
            public boolean performAction() {
                runs[0]++;
                return true;
            }

            @Override
            public String onProgressActionSuccess() {
                return "shardAdded";
            }
        });
        progress.launchProgress();
        for (int call = 0; call < 4; call++) {
            progress.performProgressAction();
        }
        assertEquals(1, runs[0]);
        assertEquals("shardAdded", progress.onReturnFromProgress());
    }
}
