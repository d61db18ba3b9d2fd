package oracle.sysman.vi.iaas.pojo.service;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sch.Schedule;

import org.junit.After;
import org.junit.Test;

public class StorageVolumeServiceTest {

    @After
    public void clear() { EMExecutionContext.setConnection(null); }

    @Test
    public void generatedVolumesTakeTheNamesCheckedFreeAndAreRequestedWithTheirSize() throws Exception {
        final Object free = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OracleCallableStatement.class},
            (p, m, a) -> m.getReturnType() == int.class ? 0 : m.getReturnType() == boolean.class ? (Object) false : null);
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {Connection.class}, (p, m, a) -> m.getName().equals("prepareCall") ? free : null));
        List<String> names = new ArrayList<String>();
        List<StorageVolume> volumes = StorageVolumeService.generateVolumes("data", 10, null, null, 3);
        for (StorageVolume v : volumes) names.add(v.getName());
        assertEquals("[data_3, data_2, data_1]", names.toString());
        // the create request carries the first volume's name and size
        RequestContext request = new RequestContext();
        List<ValueHolder> config = request.getCurrentRequestDetails().getServiceConfiguration().getConfiguration();
        config.add(new ValueHolder(new ValueDescriptor("service_instance_name", null, true, false, null), null));
        config.add(new ValueHolder(new ValueDescriptor("size_in_mb", null, true, false, null), null));
        assertEquals(1, StorageVolumeService.createStorageVolume(request, volumes, new Schedule(), null).size());
        assertEquals("data_3", config.get(0).getValue());
        assertEquals(10L, config.get(1).getValue());
    }
}
