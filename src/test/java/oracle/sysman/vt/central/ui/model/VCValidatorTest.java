package oracle.sysman.vt.central.ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Locale;

import oracle.jbo.domain.Raw;
import oracle.sysman.sdkImpl.vt.service.common.util.VCAction;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.ui.exception.VCException;

import org.junit.Test;

public class VCValidatorTest
{
    /** The flag form of the action check allows what the throwing form allows: two guest VMs may be started together. */
    @Test
    public void twoGuestsMayBeStarted() throws Exception
    {
        VTTarget[] guests = new VTTarget[2];
        for (int i = 0; i < 2; i++) {
            final String name = "vm" + i;
            guests[i] = (VTTarget) Proxy.newProxyInstance(VTTarget.class.getClassLoader(), new Class<?>[] { VTTarget.class },
                (p, m, a) -> "getTargetName".equals(m.getName()) || "toString".equals(m.getName()) ? name
                    : "getTargetType".equals(m.getName()) ? VTTarget.GVM_TYPE_NAME : "getTargetGuid".equals(m.getName()) ? new Raw() : null);
        }

        assertTrue(new VCValidator(Locale.ENGLISH).validateAction(Arrays.asList(guests), VCAction.START_GUEST_VM));
    }

    /** A selected target without a type is refused, not taken for one of the action's type. */
    @Test
    public void targetWithoutTypeIsRefused() throws Exception
    {
        VTTarget untyped = (VTTarget) Proxy.newProxyInstance(VTTarget.class.getClassLoader(), new Class<?>[] { VTTarget.class },
            (p, m, a) -> "getTargetName".equals(m.getName()) || "toString".equals(m.getName()) ? "vm0" : "getTargetGuid".equals(m.getName()) ? new Raw() : null);

        try {
            new VCValidator(Locale.ENGLISH).validateAction(Arrays.asList(untyped), VCAction.START_GUEST_VM);
            fail("a target without a type was accepted");
        } catch (VCException e) {
            assertEquals("Invalid Target Error.", e.getMessage());
        }
    }
}
