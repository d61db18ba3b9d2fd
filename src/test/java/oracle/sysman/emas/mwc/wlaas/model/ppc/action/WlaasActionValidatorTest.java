package oracle.sysman.emas.mwc.wlaas.model.ppc.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.ppc.EMTarget;
import oracle.sysman.emSDK.core.ppc.inst.action.PPCActionValidatorResult;
import oracle.sysman.emSDK.core.ppc.inst.action.PPCActionValidatorResult.ResultStatusEnum;

import org.junit.After;
import org.junit.Test;

/** A scale action may be tied to a WebLogic service only. */
public class WlaasActionValidatorTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void aWebLogicServiceIsAcceptedAndAnotherServiceDeniedWithItsType() throws Exception {
        Object accepted = assertResult("WLAAS", ResultStatusEnum.OK, "");
        assertNotEquals(accepted, assertResult("SOAAAS", ResultStatusEnum.ACTION_TARGET_ASSOCIATION_DENIED, "Service Type: SOAAAS"));
    }

    /** The validator's status for a service the repository gives that service type. */
    private static Object assertResult(String serviceType, Object status, String message) throws Exception {
        EMExecutionContext.setConnection(proxy(Connection.class, (p, m, a) -> proxy(PreparedStatement.class, (p2, m2, a2) -> !m2.getName().equals("executeQuery") ? null
            : proxy(ResultSet.class, new java.lang.reflect.InvocationHandler() {
                boolean read;
                public Object invoke(Object p3, java.lang.reflect.Method m3, Object[] a3) {
                    return m3.getName().equals("next") ? !read && (read = true) : m3.getName().equals("getString") ? serviceType : null;
                }
            }))));
        PPCActionValidatorResult result = new WlaasActionValidator().validateAssociation("scaleUp", new EMTarget("svc1", "composite_application_system"));
        assertEquals(status, result.getStatus());
        assertEquals(message, result.getMessage());
        return result.getStatus();
    }

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }
}
