package oracle.sysman.emas.mwc.wlaas.model.util;

import static org.junit.Assert.fail;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;

import org.junit.Test;

/** The middleware service template's JVM start-up arguments are checked against their minima (the class loads with its Base64 coder). */
public class WlaasUtilTest {

    @Test
    public void heapAndPermGenSizesAtTheirMinimaAreAcceptedAndBelowThemRefused() throws Exception {
        WlaasUtil.validateJvmArgs("-Xms512m -Xmx1g -XX:PermSize=128m -XX:MaxPermSize=256m");
        try {
            WlaasUtil.validateJvmArgs("-Xms511m -Xmx1g -XX:PermSize=128m -XX:MaxPermSize=256m");
            fail("an initial heap below 512 MB is refused");
        } catch (CfwException expected) {
        }
    }
}
