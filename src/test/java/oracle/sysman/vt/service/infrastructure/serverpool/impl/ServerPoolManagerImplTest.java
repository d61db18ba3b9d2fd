package oracle.sysman.vt.service.infrastructure.serverpool.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;

import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPool;

import org.junit.Test;

public class ServerPoolManagerImplTest {

    /** A pool whose target name cannot be reserved is not submitted. */
    @Test
    public void createPoolStopsWhenTheNameIsNotReserved() {
        ServerPool pool = (ServerPool) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ServerPool.class},
            (p, m, a) -> m.getName().equals("getServerPoolName") ? "pool1" : m.getReturnType() == boolean.class ? (Object) false : null);
        try {
            new ServerPoolManagerImpl().submitCreatePoolJob("", pool);
            fail("submitted");
        } catch (VirtualizationException e) {
            assertEquals("Failure reserving target name", e.getMessage());
        }
    }
}
