package oracle.sysman.emas.mwc.wlaas.model.util;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

public class WlaasUtilTest {

    /** WlaasUtil keeps sun.misc.BASE64Encoder/Decoder in static fields: JDK 8 has them, JDK 9+ does not. */
    @BeforeClass
    public static void needsSunMiscBase64() {
        try {
            Class.forName("sun.misc.BASE64Encoder");
        } catch (Throwable t) {
            Assume.assumeNoException("WlaasUtil needs a Java 8 runtime (sun.misc.BASE64Encoder)", t);
        }
    }

    /** The start-up argument check of the WLaaS service template. */
    @Test
    public void acceptsHeapAndPermSizesAboveTheMinimums() throws Exception {
        WlaasUtil.validateJvmArgs("-Xms512m -Xmx1g -XX:PermSize=128m -XX:MaxPermSize=262144k -Dx=y");
        WlaasUtil.validateJvmArgs("  ");
    }

    @Test(expected = CfwException.class)
    public void rejectsMissingPermSize() throws Exception {
        WlaasUtil.validateJvmArgs("-Xms512m -Xmx1g -XX:MaxPermSize=256m");
    }

    @Test(expected = CfwException.class)
    public void rejectsMaxHeapBelowMinHeap() throws Exception {
        WlaasUtil.validateJvmArgs("-Xms2g -Xmx1024m -XX:PermSize=128m -XX:MaxPermSize=256m");
    }

    @Test(expected = CfwException.class)
    public void rejectsHeapGivenInBytesBelowTheMinimum() throws Exception {
        WlaasUtil.validateJvmArgs("-Xms536870912 -Xmx268435456 -XX:PermSize=128m -XX:MaxPermSize=256m");
    }
}
