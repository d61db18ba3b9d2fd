package oracle.sysman.vt.olvcentral.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import oracle.sysman.sdkImpl.vt.olvservice.common.util.VCOlvAction;
import oracle.sysman.vt.olvcentral.model.region.view.VTOlvTarget;
import oracle.sysman.vt.olvcentral.model.region.view.VTOlvTargetType;
import oracle.sysman.vt.olvcentral.ui.exception.VCOlvException;

import org.junit.Test;

public class VCOlvValidatorTest
{
    private static VTOlvTarget target(final String name, final String type)
    {
        return (VTOlvTarget) Proxy.newProxyInstance(VTOlvTarget.class.getClassLoader(), new Class<?>[] { VTOlvTarget.class },
            (p, m, a) -> "getTargetName".equals(m.getName()) || "toString".equals(m.getName()) ? name : "getTargetType".equals(m.getName()) ? type : null);
    }

    /** Two guest VMs may be removed together, two servers not (one at a time), nor a guest VM as a cluster. */
    @Test
    public void removalsFollowTheirTargetTypeAndCount() throws Exception
    {
        VCOlvValidator validator = new VCOlvValidator(Locale.ENGLISH);
        List<VTOlvTarget> guests = Arrays.asList(target("vm1", "oracle_vt_olv_guest"), target("vm2", "oracle_vt_olv_guest"));

        assertTrue(validator.validateAction(guests, VCOlvAction.REMOVETGT_GUEST_VM));
        assertFalse(validator.validateAction(Arrays.asList(target("s1", "oracle_vt_olv_server"), target("s2", "oracle_vt_olv_server")), VCOlvAction.REMOVETGT_VIRTUAL_SERVER));
        assertFalse(validator.validateAction(guests.subList(0, 1), VCOlvAction.REMOVETGT_CLUSTER));
    }

    /** Removing two servers at once is refused with the message naming the action and the type. */
    @Test
    public void twoServersRefusedWithTheActionsMessage() throws Exception
    {
        try
        {
            new VCOlvValidator(Locale.ENGLISH).validateActionEx(Arrays.asList(target("s1", "oracle_vt_olv_server"), target("s2", "oracle_vt_olv_server")), VCOlvAction.REMOVETGT_VIRTUAL_SERVER);
            fail("two servers were accepted");
        }
        catch (VCOlvException e)
        {
            String server = VTOlvTargetType.getTargetType("oracle_vt_olv_server").getDesc();
            assertEquals(VCOlvCommonUtil.getMsgFromRscBundle("INVALID_TARGET_SIZE_ERROR_MSG", new String[] { "Removetgt virtual server", server, server }), e.getDisplayMessageHeader());
        }
    }

    /** A selected target without a type is refused, not taken for one of the action's type. */
    @Test
    public void targetWithoutTypeIsRefused() throws Exception
    {
        try
        {
            new VCOlvValidator(Locale.ENGLISH).validateAction(Arrays.asList(target("vm1", null)), VCOlvAction.REMOVETGT_GUEST_VM);
            fail("a target without a type was accepted");
        }
        catch (VCOlvException e)
        {
            assertEquals("Invalid Target Error.", e.getMessage());
        }
    }
}
