package oracle.sysman.emas.mwc.common.uimodel.setup;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** The user preference region shows the OS credentials its input holds. */
public class UserPreferenceModelBeanTest {

    @After
    public void clear() {
        EMExecutionContext.clearExecutionContext();
    }

    @Test
    public void regionInputIsShown() {
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public String getEMUser() { return "JDOE"; } });
        Map<String, ValueHolder> input = new HashMap<String, ValueHolder>();
        input.put("MWCPREFU", new ValueHolder(new ValueDescriptor(), "user1"));
        input.put("MWCPREFP1", new ValueHolder(new ValueDescriptor(), "secret"));
        input.put("MWCPREFP2", new ValueHolder(new ValueDescriptor(), "secret"));
        UserPreferenceModelBean bean = new UserPreferenceModelBean();
        bean.setUserPreferenceMap(input);

        bean.initializeViewData();

        assertEquals("user1", bean.getOsUserName());
        assertEquals("secret", bean.getOsConfirmPassword());
    }
}
