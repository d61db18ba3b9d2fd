package oracle.sysman.mos.patchauto.uifwk.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.OptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.StatusForNotifyOptionValue;

import org.junit.Test;

public class DeploymentOptionWrapperFactoryTest {

    @Test
    public void notifyOptionIsWrappedWithItsText() throws Exception {
        DeploymentOption options = new DeploymentOption(Arrays.asList(new Option("notify", "<notify enabled=\"true\"/>")),
            Collections.<Option>emptyList());

        OptionValue value = DeploymentOptionWrapperFactory.getOptionValue(options, "notify");

        assertTrue(value instanceof StatusForNotifyOptionValue);
        assertEquals("<notify enabled=\"true\"/>", value.getValue());
    }
}
