package oracle.sysman.vt.central.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import oracle.jbo.domain.Raw;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.sdkImpl.vt.service.common.util.VCAction;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.ui.exception.VCException;

import org.junit.After;
import org.junit.Test;

public class VCActionManagerTest
{
    private static VTTarget guest(final String name)
    {
        return (VTTarget) Proxy.newProxyInstance(VTTarget.class.getClassLoader(), new Class<?>[] { VTTarget.class },
            (p, m, a) -> "getTargetName".equals(m.getName()) || "toString".equals(m.getName()) ? name
                : "getTargetType".equals(m.getName()) ? VTTarget.GVM_TYPE_NAME
                : "getTargetGuid".equals(m.getName()) ? new Raw() : null);
    }

    @After
    public void clear()
    {
        InterPageMessageBean.getCurrentInstance().getParams().clear();
    }

    /** Two selected guest VMs can be started together, but not edited together nor used as a zone. */
    @Test
    public void actionsFollowTheirTargetTypeAndCount() throws Exception
    {
        VCActionManager manager = new VCActionManager(Locale.ENGLISH);
        List<VTTarget> two = Arrays.asList(guest("vm1"), guest("vm2"));

        manager.canPerformActionEx(VCAction.START_GUEST_VM, two);
        try {
            manager.canPerformActionEx(VCAction.EDIT_GUEST_VM, two);
            fail("edit takes exactly one guest VM");
        } catch (VCException e) {
            assertEquals("Invalid selected target size.", e.getMessage());
        }
        try {
            manager.canPerformActionEx(VCAction.EDIT_ZONE, two.subList(0, 1));
            fail("a guest VM is no zone");
        } catch (VCException e) {
            assertEquals("Invalid Target Type, the action EDIT_ZONE can not perform on oracle_vm_guest", e.getMessage());
        }
    }

    /** Deleting a guest VM from its menu goes to the delete page with the action and the VM handed on. */
    @Test
    public void deleteGoesToTheDeletePage() throws Exception
    {
        VCActionRetVal next = new VCActionManager(Locale.ENGLISH).performAction(VCAction.DELETE_GUEST_VM, Arrays.asList(guest("vm1")));

        assertEquals("goto_vt-central-deleteTarget", next.getNavigationURL());
        assertEquals(VCAction.DELETE_GUEST_VM, InterPageMessageBean.getCurrentInstance().getParams().get("SELECTED_ACTION"));
    }
}
