package oracle.sysman.pa.siebel.ui.siebelserver;

import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.pa.siebel.uimodel.siebelserver.SiebelServerHomeUiModel;

import org.junit.Test;

/** Server and component operations of 092's server home page, as their progress ticks run. */
public class SiebelServerHomeUiTest {

    private final SiebelServerHomeUiModel model = new SiebelServerHomeUiModel();

    private SiebelServerHomeUi page() throws Exception {
        SiebelServerHomeUi ui = new SiebelServerHomeUi();
        Field f = SiebelServerHomeUi.class.getDeclaredField("uiModel");
        f.setAccessible(true);
        f.set(ui, model);
        model.setTarget("srv1");
        return ui;
    }

    @Test
    public void agentOutputSetsTheOperationsFinalStatus() throws Exception {
        SiebelServerHomeUi ui = page();
        Method parse = SiebelServerHomeUi.class.getDeclaredMethod("parseCmdOutput", ProgressHandler.class, String.class, String.class);
        parse.setAccessible(true);
        parse.invoke(ui, new ProgressHandler(), "SERVER_START_SUC||startedEndofLine\n", "siebelstart");
        assertSame(ProgressHandler.Status.COMPLETED, model.getProgressStatus());
        parse.invoke(ui, new ProgressHandler(), "UNKNOWN||gateway not reachableEndofLine\n", "siebelstart");
        assertSame(ProgressHandler.Status.FAILED, model.getProgressStatus());
    }
}
