package oracle.sysman.sdkImpl.ssa.console.ui.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emInternalSDK.ssa.pojo.service.SSAServiceInstanceShareParam;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean;

import org.junit.Test;

/** J120.2: the stop-sharing panel lists those the instance is shared with, administrators first, then filtered by name. */
public class SSAServiceInstanceShareDataTest {

    @Test
    public void unsharePanelListsTheSharedAdministratorsAndFiltersByName() {
        SSAServiceInstanceShareParam param = new SSAServiceInstanceShareParam();
        param.setUnshareOperation(true);
        param.setInputTargetName("db1");
        param.setInputList(new ArrayList<SSAUserRoleBean>(Arrays.asList(new SSAUserRoleBean("admin1", "Administrator"),
            new SSAUserRoleBean("role1", "Role"), new SSAUserRoleBean("admin2", "Administrator"))));
        SSAServiceInstanceShareData data = new SSAServiceInstanceShareData();

        data.regionPreTask(param);
        assertEquals(Arrays.asList("admin1", "admin2"), names(data.getUserRoleDispBeanList()));
        data.setFilterValueName("MIN2");
        data.updateDispBeanList(false);
        assertEquals(Arrays.asList("admin2"), names(data.getUserRoleDispBeanList()));
    }

    private static List<Object> names(List<SSAUserRoleBean> beans) {
        List<Object> names = new ArrayList<Object>();
        for (SSAUserRoleBean bean : beans)
            names.add(bean.getName());
        return names;
    }
}
