package oracle.sysman.pp.dbreplay.dbclient.ui.ctlrs;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelOutput;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelParam;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelOutput;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetDataBean;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetSelAdvParamDetails;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetSelDetails;
import oracle.sysman.pp.dbreplay.dbclient.ui.beans.DbClientSrcTgtSelBean;

import org.junit.Test;

/** The workload-replay client wizard's target page as it stores the selected targets for the procedure. */
public class DBReplayClientSrcTgtSelControllerTest {

    private static <T> T proxy(Class<T> type, Map<String, Object> answers) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> answers.get(m.getName())));
    }

    @Test
    public void customHostNamesFollowTheirOwnFlag() throws Exception {
        TargetDataBean target = new TargetDataBean();
        target.setHostName("h1");
        target.setOracleBaseLoc("/u01");
        target.setOracleHomeLoc("/u01/home");
        target.setWorkingDir("/tmp/w");
        target.setCustomHostName("vh1");
        TargetSelDetails details = new TargetSelDetails();
        details.setTgtDataList(new ArrayList<Object>(Collections.singletonList(target)));
        details.setCustomHomeNameSelected("false");
        details.setCustomHostNameSelected("true");
        details.setAgentCredSelected("false");
        Map<String, Object> output = new HashMap<String, Object>();
        output.put("getTargetSelDetails", details);
        output.put("getTargetSelAdvParamDetails", new TargetSelAdvParamDetails());
        output.put("getPathSelVal", "PATH_DD_OPT_SAME");
        output.put("getCredSelVal", "CRED_DD_OPT_PREF");
        DbClientSrcTgtSelBean page = new DbClientSrcTgtSelBean();
        page.setSrcSelParamBean(proxy(SrcSelParam.class,
            Collections.<String, Object>singletonMap("getSrcSelOutputParam", proxy(SrcSelOutput.class, new HashMap<String, Object>()))));
        RuntimeData rd = new RuntimeData();
        Method save = DBReplayClientSrcTgtSelController.class.getDeclaredMethod("saveTgtDetails",
            HttpServletRequest.class, RuntimeData.class, TargetSelOutput.class, DbClientSrcTgtSelBean.class);
        save.setAccessible(true);

        // the console's request: its session's application runs the connection service
        ServletContext app = proxy(ServletContext.class, new HashMap<String, Object>());
        ServiceUtil.initService(app, ConnectionService.class.getName(), ConnectionService.class.getName());
        HttpServletRequest request = proxy(HttpServletRequest.class, Collections.<String, Object>singletonMap("getSession",
            proxy(HttpSession.class, Collections.<String, Object>singletonMap("getServletContext", app))));

        save.invoke(new DBReplayClientSrcTgtSelController(), request, rd, proxy(TargetSelOutput.class, output), page);

        assertEquals("vh1", rd.get("DB_CUSTOM_HOST_NAMES"));
        assertEquals("", rd.get("DB_ORACLE_HOME_NAMES"));
    }
}
