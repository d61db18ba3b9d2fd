package oracle.sysman.pp.sidb.ui.ctlrs;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.pp.sidb.ui.beans.SidbBasePageBean;
import oracle.sysman.pp.sidb.ui.beans.SidbDbConfigPageBean;

import org.junit.Test;

/** A response file the user picks from the software library on the database page is saved for the procedure as a software library response file. */
public class SidbDbConfigPageControllerTest {

    @Test
    public void theSoftwareLibraryResponseFilePickedFromTheListIsSaved() throws Exception {
        final Map<Object, Object> sessionValues = new HashMap<Object, Object>();
        final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpSession.class},
            (p, m, a) -> "getAttribute".equals(m.getName()) ? sessionValues.get(a[0]) : null);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class},
            (p, m, a) -> "getSession".equals(m.getName()) ? session : "getLocale".equals(m.getName()) ? Locale.ENGLISH : null);
        sessionValues.put("sidb_base_page_bean", new SidbBasePageBean("proc1"));
        SidbDbConfigPageBean dbConfBean = new SidbDbConfigPageBean(request);
        dbConfBean.loadResponseAndTmplFileList(request);

        // the user ticks the response file option and picks the list's software library entry and a component
        DataObject sftLibOption = dbConfBean.getRespFileOptList().getItem(0);
        dbConfBean.setUseRespFileOpt("on");
        dbConfBean.setRespfileOptSelected((String) sftLibOption.selectValue(null, "respFileOptValue"));
        ComponentData component = new ComponentData();
        component.setComponentLocation("Components/Response files");
        component.setFileName("db.rsp");
        dbConfBean.setRespComponent(component);

        final Map<String, Object> values = new HashMap<String, Object>();
        RuntimeData rd = new RuntimeData() {
            public Object get(String k) { return values.get(k); }
            public void set(String k, Object v) { values.put(k, v); }
        };
        Method save = SidbDbConfigPageController.class.getDeclaredMethod("setResponseFileOptDetails", RuntimeData.class, SidbDbConfigPageBean.class);
        save.setAccessible(true);
        save.invoke(new SidbDbConfigPageController(), rd, dbConfBean);

        assertEquals("DBPARAM_RESP_SRC_SFTLIB", values.get("RESPONSE_FILE_OPT_TYPE"));
        assertEquals("db.rsp", values.get("RESPONSE_FILE_SFTLIB_CMPT_FILE_NAME"));
    }
}
