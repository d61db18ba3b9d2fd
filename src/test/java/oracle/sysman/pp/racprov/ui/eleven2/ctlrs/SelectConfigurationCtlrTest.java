package oracle.sysman.pp.racprov.ui.eleven2.ctlrs;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.DictionaryData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.pp.racprov.ui.eleven2.beans.ConfigurationBean;

import org.junit.After;
import org.junit.Test;

/** A configuration picked on a later block of the table is the row at that block's start plus its index. */
public class SelectConfigurationCtlrTest {

    /** The repository connection: every statement finds no row. */
    public static class Repository extends ConnectionService {
        public Connection getConnection(HttpServletRequest request) { return proxy(Connection.class, null); }
    }

    private static <T> T proxy(Class<T> type, final Map<String, Object> answers) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) ->
            m.getReturnType() == boolean.class ? (Object) false : answers != null ? answers.get(m.getName() + (a == null ? "" : a[0]))
                : m.getReturnType().getName().startsWith("java.sql") ? proxy(m.getReturnType(), null) : null));
    }

    @After
    public void clear() {
        ProvisioningRequest.clearContext();
    }

    @Test
    public void selectionOnSecondBlockMarksThatRow() {
        Map<String, Object> answers = new HashMap<String, Object>();
        ServletContext ctx = proxy(ServletContext.class, answers);
        ServiceUtil.initService(ctx, ConnectionService.class.getName(), Repository.class.getName());
        answers.put("getServletContext", ctx);
        answers.put("getSession", proxy(HttpSession.class, answers));
        HttpServletRequest request = proxy(HttpServletRequest.class, answers);
        ConfigurationBean bean = new ConfigurationBean(request);
        for (int i = 0; i < 12; i++) {
            DictionaryData row = new DictionaryData();
            row.put("CONFIG_NAME", "cfg" + i);
            bean.m_table.addItem(row);
        }
        answers.put("getParametervalue", "11");
        new SelectConfigurationCtlr().doTableGoto(bean, request);
        answers.put("getParameterConfigurationTable:selected", "1");
        bean.updateSingleSelection(request);
        assertEquals(Boolean.TRUE, ((DictionaryData) bean.m_table.getActualItem(11)).selectValue(null, "rowSelected"));
        assertEquals(Boolean.FALSE, ((DictionaryData) bean.m_table.getActualItem(0)).selectValue(null, "rowSelected"));
    }
}
