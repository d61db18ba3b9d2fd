package oracle.sysman.si.host.view.common;

import static org.junit.Assert.assertNull;

import java.util.Locale;

import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

public class HostUIHelperTest {

    @After
    public void clear() { EMExecutionContext.clearExecutionContext(); }

    /** While the network usage radio has no selected value the chart has no percentage data source. */
    @Test
    public void networkRadioWithoutValue() {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        HostUIHelper helper = new HostUIHelper();
        helper.setNwUsageRadioOption(new RichSelectOneRadio());
        assertNull(helper.getNwUsageDataSource());
    }
}
