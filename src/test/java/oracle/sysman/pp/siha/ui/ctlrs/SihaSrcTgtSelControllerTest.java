package oracle.sysman.pp.siha.ui.ctlrs;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelOutput;
import oracle.sysman.pp.common.ui.sourceselection.impl.SrcSelOutputImpl;

import org.junit.Test;

/** The source page marks the runtime data NOT_WINDOWS from the source's platform folder. */
public class SihaSrcTgtSelControllerTest {

    @Test
    public void onlyAWindowsPlatformFolderClearsNotWindows() throws Exception {
        Method m = SihaSrcTgtSelController.class.getDeclaredMethod("setPreReqDetails", HttpServletRequest.class, SrcSelOutput.class, RuntimeData.class, Procedure.class);
        m.setAccessible(true);
        Procedure procedure = new Procedure() {
            public String getHeader(String name) { return name.equals("sihaPlatformFolders") ? "linux,win,zlinux" : "226,233,212"; }
        };
        StringBuilder seen = new StringBuilder();
        for (final String platform : new String[] {"226", "233", "212"}) {
            final Map<String, Object> values = new HashMap<String, Object>();
            RuntimeData rd = new RuntimeData() {
                public Object get(String k) { return values.get(k); }
                public void set(String k, Object v) { values.put(k, v); }
            };
            SrcSelOutputImpl source = new SrcSelOutputImpl() { public String getPlatform() { return platform; } };
            m.invoke(new SihaSrcTgtSelController(), null, source, rd, procedure);
            seen.append(values.get("platform")).append('=').append(values.get("NOT_WINDOWS")).append(' ');
        }
        assertEquals("linux=true win=false zlinux=true ", seen.toString());
    }
}
