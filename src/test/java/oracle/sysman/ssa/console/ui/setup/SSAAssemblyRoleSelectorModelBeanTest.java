package oracle.sysman.ssa.console.ui.setup;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.ssa.console.ui.setup.pojo.SsaRole;

import org.junit.Test;

/** Roles chosen again for an assembly are listed once. */
public class SSAAssemblyRoleSelectorModelBeanTest {

    @Test
    public void aRoleChosenAgainIsListedOnce() {
        SSAAssemblyRoleSelectorModelBean model = new SSAAssemblyRoleSelectorModelBean();
        model.setAssemblyRoleSelectorParam(new SSAAssemblyRoleSelectorParam());
        model.processNewRoles(Arrays.asList(new SsaRole("DEV_ROLE")));
        model.processNewRoles(Arrays.asList(new SsaRole("DEV_ROLE"), new SsaRole("QA_ROLE")));
        List<String> names = new ArrayList<String>();
        for (SsaRole role : model.getAssemblyRoleSelectorParam().getSelectedRoleNames()) names.add(role.getRoleName());
        assertEquals(Arrays.asList("DEV_ROLE", "QA_ROLE"), names);
    }
}
