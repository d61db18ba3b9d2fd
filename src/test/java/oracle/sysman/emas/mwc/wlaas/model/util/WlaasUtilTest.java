package oracle.sysman.emas.mwc.wlaas.model.util;

import org.junit.Test;

/** The WLaaS template's JVM start-up arguments are checked (the class loads with its Base64 coder). */
public class WlaasUtilTest {

    @Test
    public void heapAndPermGenSizesAtTheirMinimaAreAccepted() throws Exception {
        WlaasUtil.validateJvmArgs("-Xms512m -Xmx1g -XX:PermSize=128m -XX:MaxPermSize=256m");
    }
}
