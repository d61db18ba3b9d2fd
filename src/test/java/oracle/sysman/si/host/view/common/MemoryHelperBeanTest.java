package oracle.sysman.si.host.view.common;

import static org.junit.Assert.assertNull;

import java.util.Locale;

import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

public class MemoryHelperBeanTest {

    @After
    public void clear() { EMExecutionContext.clearExecutionContext(); }

    /** While the memory usage radio has no selected value the chart falls back to the absolute view. */
    @Test
    public void memoryRadioWithoutValue() {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        MemoryHelperBean bean = new MemoryHelperBean();
        bean.setMemUsageOptionRadio(new RichSelectOneRadio());
        assertNull(bean.getMemoryUsageDataSource());
    }
}
