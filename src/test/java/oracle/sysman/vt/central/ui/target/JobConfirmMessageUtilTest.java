package oracle.sysman.vt.central.ui.target;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** The job confirmation page labels its button after the action. */
public class JobConfirmMessageUtilTest {

    @After
    public void clear() { EMExecutionContext.clearExecutionContext(); }

    @Test
    public void theStopActionGetsItsButtonLabel() {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);

        assertEquals(ResourceBundle.getBundle("oracle.sysman.vt.central.ui.VtCentralUiMsg", Locale.ENGLISH).getString("LBL_STOP_GUEST_VM_ACT"),
            JobConfirmMessageUtil.getCommandButtonLabel("STOP_GUEST_VM"));
    }
}
