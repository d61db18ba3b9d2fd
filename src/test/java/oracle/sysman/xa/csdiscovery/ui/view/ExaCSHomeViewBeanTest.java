package oracle.sysman.xa.csdiscovery.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;

import org.junit.After;
import org.junit.Test;

/** The service home page opens its target and sizes the embedded schematic by the service's members. */
public class ExaCSHomeViewBeanTest {

    @After
    public void clear() {
        EMContext.getCurrentEMContext().getPageContext().setName(null);
        EMContext.getCurrentEMContext().getPageContext().setType(null);
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void schematicIsSizedByTheServicesMembers() {
        ContextObject page = EMContext.getCurrentEMContext().getPageContext();
        page.setName("cs1");
        page.setType("cloud_service");
        EMExecutionContext.setConnection(new EMConnection() {
            public PreparedStatement prepareStatement(String sql) {
                return (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p, m, a) -> !m.getName().equals("executeQuery") ? null
                        : Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p2, m2, a2) -> m2.getName().equals("next") ? (Object) true : m2.getName().equals("getInt") ? (Object) 4 : null));
            }
        });

        ExaCSHomeViewBean bean = new ExaCSHomeViewBean();

        assertTrue(bean.getJetUrl(), bean.getJetUrl().contains("target=cs1"));
        assertEquals("height:419px;", bean.getInlineStyle());
    }
}
