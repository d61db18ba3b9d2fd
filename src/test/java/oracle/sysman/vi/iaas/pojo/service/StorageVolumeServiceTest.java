package oracle.sysman.vi.iaas.pojo.service;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

public class StorageVolumeServiceTest {

    @After
    public void clear() { EMExecutionContext.setConnection(null); }

    @Test
    public void generatedVolumesTakeTheNamesCheckedFree() throws Exception {
        final Object free = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OracleCallableStatement.class},
            (p, m, a) -> m.getReturnType() == int.class ? 0 : m.getReturnType() == boolean.class ? (Object) false : null);
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {Connection.class}, (p, m, a) -> m.getName().equals("prepareCall") ? free : null));
        List<String> names = new ArrayList<String>();
        for (StorageVolume v : StorageVolumeService.generateVolumes("data", 10, null, null, 3)) names.add(v.getName());
        assertEquals("[data_3, data_2, data_1]", names.toString());
    }
}
