package oracle.sysman.vt.olvintegrationcore.pojo.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.util.Collections;

import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationErrorCodes;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;

import org.junit.Test;
import org.ovirt.engine.sdk4.builders.CpuBuilder;
import org.ovirt.engine.sdk4.builders.CpuTopologyBuilder;
import org.ovirt.engine.sdk4.builders.VmBuilder;
import org.ovirt.engine.sdk4.services.SystemService;

public class MetricManagersUtilTest {

    /** A manager whose services answer every look-up, but hold no VM and no cluster. */
    private static Object manager(Class<?> type) {
        return Proxy.newProxyInstance(MetricManagersUtilTest.class.getClassLoader(), new Class[] {type}, (p, m, a) -> {
            // a request's send() answers the response type its interface names
            Class<?> answer = m.getName().equals("send")
                ? (Class<?>) ((ParameterizedType) type.getGenericInterfaces()[0]).getActualTypeArguments()[1] : m.getReturnType();
            return m.getName().equals("vm") || m.getName().equals("cluster") || !answer.isInterface() ? null : manager(answer);
        });
    }

    @Test
    public void aMissingVmOrClusterIsReportedAsSuch() {
        SystemService sysService = (SystemService) manager(SystemService.class);
        try {
            MetricManagersUtil.getVm("vm-1", sysService);
            fail("expected EMOLVCommunicationServiceException");
        } catch (EMOLVCommunicationServiceException e) {
            assertEquals(3001, e.getErrorCode());
            assertEquals(EMOLVCommunicationErrorCodes.ERROR_CODE_3001, e.getDescription());
        }
        try {
            MetricManagersUtil.getCluster("cluster-1", sysService);
            fail("expected EMOLVCommunicationServiceException");
        } catch (EMOLVCommunicationServiceException e) {
            assertEquals(3003, e.getErrorCode());
            assertEquals(EMOLVCommunicationErrorCodes.ERROR_CODE_3003, e.getDescription());
        }
    }

    /** A VM's virtual CPUs are its sockets times its cores. */
    @Test
    public void everyCoreOfAVmCountsAsAVirtualCpu() {
        assertEquals(4, OLVClusterMetricsManagerImpl.vCpus(Collections.singletonList(
            new VmBuilder().cpu(new CpuBuilder().topology(new CpuTopologyBuilder().sockets(1).cores(4))).build())));
    }
}
