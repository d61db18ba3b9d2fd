package oracle.sysman.vt.infrastructure.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;

import javax.faces.context.FacesContext;

import oracle.adf.share.ADFContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.vt.infrastructure.ui.storage.view.StorageAdminViewsTest;

import org.junit.After;
import org.junit.Test;

public class RediscoverServerViewTest
{
    @After
    public void clear()
    {
        FacesContext.getCurrentInstance().release();
        EMExecutionContext.setConnection(null);
        ADFContext.scope("viewScope").remove("vt_infrastructure_rediscoverVirtualServerModel");
        InterPageMessageBean.getCurrentInstance().getParams().clear();
    }

    /** A rediscovery whose submission the repository cannot commit is reported, not confirmed. */
    @Test
    public void aRediscoveryThatIsNotCommittedIsNotConfirmed()
    {
        new StorageAdminViewsTest().faces();
        RediscoverServerPageModel model = new RediscoverServerPageModel();
        model.setHostName("server1");
        model.setServerUuid("uuid1");
        model.setOvmMgrName("manager1");
        ADFContext.scope("viewScope").put("vt_infrastructure_rediscoverVirtualServerModel", model);
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { Connection.class }, (p, m, a) -> {
                if ("commit".equals(m.getName()))
                    throw new SQLException("the repository is down");
                return null;
            }));

        try {
            String outcome = new RediscoverServerView().rediscoverServer();
            fail("the rediscovery was confirmed: " + outcome);
        } catch (EMSystemException e) {
            assertEquals("the repository is down", e.getCause().getMessage());
        }
    }
}
