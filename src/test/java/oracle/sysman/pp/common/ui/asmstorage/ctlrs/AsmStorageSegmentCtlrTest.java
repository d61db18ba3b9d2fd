package oracle.sysman.pp.common.ui.asmstorage.ctlrs;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.pp.common.ui.asmstorage.beans.AsmStorageSegmentBean;

import org.junit.Test;

/** The ASM storage segment shows why it refuses an ASM password. */
public class AsmStorageSegmentCtlrTest {

    private List titles(String password, String confirm) {
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class},
            (p, m, a) -> "getLocale".equals(m.getName()) ? Locale.US : null);
        AsmStorageSegmentBean bean = new AsmStorageSegmentBean(request, new ArrayList(), "oracle", "pw", null);
        bean.setSIHA(true);
        bean.setAsmPassword(password);
        bean.setAsmCfmPassword(confirm);
        PageSegmentContext psc = new PageSegmentContext(request, null, null, null);
        psc.setPageSegmentBean(bean);
        new AsmStorageSegmentCtlr().validate(psc);
        return (List) ((List) psc.getAttribute("MSG_LIST")).get(0);
    }

    @Test
    public void aBadAsmPasswordShowsItsErrors() {
        assertEquals(Arrays.asList("Disk Table Empty", "ASM Password Empty"), titles("", "welcome1"));
        assertEquals(Arrays.asList("Disk Table Empty", "ASM Passwords Not Same", "ASM Password Bad Character"), titles("we!come1", "welcome1"));
        assertEquals(Arrays.asList("Disk Table Empty", "ASM Password Invalid"), titles("sys", "sys"));
    }
}
