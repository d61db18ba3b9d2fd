package oracle.sysman.emfa.view.diag;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.model.TrainStopModel;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emfa.discovery.ProductFamilyInfoBean;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.junit.After;
import org.junit.Test;

/** The diagnostics train of 019's instance discovery, as its checks run in the background. */
public class TrainBeanFADiscDiagTest {

    @After
    public void clear() {
        // the worker thread installs the contexts it captured
        EMExecutionContext.setConnection(null);
        EMExecutionContext.clearExecutionContext();
        EMSecurityContext.clearSecurityContext();
    }

    /** With one product family chosen, the background run records the FA database check, which passes for a domain without such targets, and the next progress poll reports the run completed. */
    @Test
    public void backgroundRunRecordsTheDatabaseCheck() throws Exception {
        // a repository that answers nothing (its queries find no rows)
        EMExecutionContext.setConnection((OracleConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {OracleConnection.class}, (p, m, a) -> !m.getName().equals("prepareStatement") ? null
                : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> !m2.getName().equals("executeQuery") ? null
                    : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, (p3, m3, a3) -> m3.getName().equals("next") ? false : null))));
        TrainBeanFADiscDiag bean = new TrainBeanFADiscDiag();
        for (String stop : new String[] {"funcSetup", "prodFmly", "trgtsFound", "assnTrgtAgnt", "result"}) {
            bean.getTrainModel().addStop(new TrainStopModel(stop, stop));
        }
        final ProductFamilyInfoBean family = new ProductFamilyInfoBean();
        RichTable table = new RichTable() {
            {
                setValue(Collections.singletonList(family));
                RowKeySet keys = new RowKeySetImpl();
                keys.add(0);
                setSelectedRowKeys(keys);
            }

            @Override
            public void setRowKey(Object key) {
                getCollectionModel().setRowKey(key);
            }
        };
        bean.processSelection(new SelectionEvent(table, new RowKeySetImpl(), new RowKeySetImpl()));
        bean.handleNavigation("trgtsFound");
        assertEquals("assnTrgtAgnt", bean.doNext());

        bean.launchPopUpRunTests();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof TrainBeanFADiscDiag.DiagTestThread) {
                t.join(10000L);
            }
        }
        assertEquals(1, bean.getTestCountPassed());
        assertEquals(0, bean.getTestCountFailed());
        bean.updateProgress();
        // completed: the bar is set to all 6 planned checks (4 FA checks, 2 for the one domain)
        assertEquals(6, ProgressHandler.getStoredProgressHandler().getValue());
    }
}
