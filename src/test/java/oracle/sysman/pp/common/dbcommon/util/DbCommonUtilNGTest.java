package oracle.sysman.pp.common.dbcommon.util;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetData;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetDataBean;
import oracle.sysman.pp.common.ui.targetselection.impl.TargetSelOutputImpl;

import org.junit.Test;

/** A target added for a Windows source gets the Windows default paths; the first target added fixes the output's platform, and a target added from a staging location with no source platform gets the paths of its own platform. */
public class DbCommonUtilNGTest {

    /** A host the target search returns. */
    private static TargetData host(final String name, final String platform) {
        TargetData data = new TargetData();
        data.setHostName(name);
        data.setTgtPlatformId(platform);
        return data;
    }

    @Test
    public void aTargetOfAWindowsSourceGetsWindowsPaths() {
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> null);
        TargetSelOutputImpl output = new TargetSelOutputImpl(request);

        DbCommonUtilNG.processDetailsTgtsAdded(Arrays.asList(host("winhost1", "233")), output, "233", false, null);
        DbCommonUtilNG.processDetailsTgtsAdded(Arrays.asList(host("linhost1", "226")), output, "226", false, null);

        TargetDataBean windows = (TargetDataBean) output.getTargetSelDetails().getTgtDataList().get(0);
        assertEquals("C:\\app\\oracle\\product\\appbase\\apphome", windows.getOracleHomeLoc());
        assertEquals("C:\\Temp", windows.getWorkingDir());
        TargetDataBean linux = (TargetDataBean) output.getTargetSelDetails().getTgtDataList().get(1);
        assertEquals("/u01/app/oracle/product/appbase/apphome", linux.getOracleHomeLoc());
        assertEquals("233", output.getPlatformId());

        DbCommonUtilNG.processDetailsTgtsAdded(Arrays.asList(host("winhost2", "233")), output, null, true, null);
        TargetDataBean staged = (TargetDataBean) output.getTargetSelDetails().getTgtDataList().get(2);
        assertEquals("C:\\app\\oracle\\product\\appbase\\apphome", staged.getOracleHomeLoc());
        assertEquals("C:\\Temp", staged.getWorkingDir());
    }
}
