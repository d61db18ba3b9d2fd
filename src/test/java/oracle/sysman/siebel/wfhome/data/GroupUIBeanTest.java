package oracle.sysman.siebel.wfhome.data;

import static oracle.sysman.siebel.wfhome.ctrl.FailedInstancesHandlerTest.emptyRepository;
import static oracle.sysman.siebel.wfhome.ctrl.FailedInstancesHandlerTest.proxy;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.siebel.wfhome.ctrl.MaxFailedProcessHandlerTest.Repository;

import org.junit.After;
import org.junit.Test;

/** The workflow home's grid of servers, their component groups and components. */
public class GroupUIBeanTest {

    @After
    public void clear() {
        Repository.s_conn = null;
    }

    private static GroupDataInfo target(String name, String type) {
        GroupDataInfo info = new GroupDataInfo();
        info.setTargetName(name);
        info.setTargetType(type);
        info.setCurrentAvailStatus(1);
        info.setStatus("1");
        return info;
    }

    @Test
    public void aServerWithoutAComponentGroupStillShowsItsComponents() {
        Repository.s_conn = emptyRepository();
        final ServletContext ctx = proxy(ServletContext.class, (m, a) -> null);
        ServiceUtil.initService(ctx, ConnectionService.class.getName(), Repository.class.getName());
        final HttpSession ssn = proxy(HttpSession.class, (m, a) -> m.equals("getServletContext") ? ctx : null);
        final Map<String, String> params = new HashMap<>();
        params.put("target", "wf_ent1");
        params.put("type", "siebel_workflow");
        HttpServletRequest request = proxy(HttpServletRequest.class, (m, a) -> m.equals("getParameter") ? params.get(a[0])
            : m.equals("getSession") ? ssn : null);

        GroupUIBean grid = new GroupUIBean(request);
        grid.addNode(null, target("srv1", "siebel_server"));
        grid.addNode("srv1", target("WorkMon", "siebel_component"));
        HashMap otherServersGroup = new HashMap();
        otherServersGroup.put("SERVER_NAME", "srv2");
        otherServersGroup.put("TARGET_NAME", "srv2_Workflow");
        otherServersGroup.put("TARGET_TYPE", "siebel_component_group");
        otherServersGroup.put("TARGET_STATUS", "1");
        ArrayList groups = new ArrayList();
        groups.add(otherServersGroup);
        grid.addCompGroupList(groups);

        grid.prepareHGrid();

        List servers = (List) grid.getRoot().get(GroupUIBean.NODES_KEY);
        assertEquals(1, servers.size());
        Map server = (Map) servers.get(0);
        assertEquals("srv1", server.get(GroupUIBean.NAME_COL_KEY));
        List components = (List) server.get(GroupUIBean.NODES_KEY);
        assertEquals("WorkMon", ((Map) components.get(0)).get(GroupUIBean.NAME_COL_KEY));
    }
}
