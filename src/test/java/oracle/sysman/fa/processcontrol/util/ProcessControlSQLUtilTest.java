package oracle.sysman.fa.processcontrol.util;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

import oracle.sysman.fa.processcontrol.model.WlsComponent;

import org.junit.Test;

public class ProcessControlSQLUtilTest {

    private final Connection repo = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] { Connection.class }, (p, m, a) -> { throw new SQLException("ORA-00936: missing expression"); });

    private final List<WlsComponent> none = Collections.<WlsComponent>emptyList();

    @Test
    public void emptySelectionsGiveEmptyMapsWithoutQuery() throws Exception {
        assertTrue(ProcessControlSQLUtil.getTargetsPerHostsMapForWeblogicDomains(repo, none).isEmpty());
        assertTrue(ProcessControlSQLUtil.getTargetsPerHostsMapForWeblogicServers(repo, none).isEmpty());
        assertTrue(ProcessControlSQLUtil.getTargetsPerHostsMapForWeblogicClusters(repo, none).isEmpty());
    }
}
