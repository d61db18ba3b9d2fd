package oracle.sysman.ssa.dbaas.model.common.template.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.ssa.dbaas.model.common.beans.DBRoleInput;

import org.junit.After;
import org.junit.Test;

public class DbRoleSelectorModelTest {

    private final ManageableEntity pool = new ManageableEntity("schaas_pool", "pool1");

    @After
    public void release() throws Exception {
        EntityManager.instance().deleteEntity(null, pool, false);
    }

    /** Roles of a schema pool that holds no database credential come back empty, and the page still opens. */
    @Test
    public void aPoolWithoutDatabaseCredentialOffersNoRoles() {
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {pool});
        DbRoleSelectorModel model = new DbRoleSelectorModel();
        model.setPoolType("schaas_pool");
        model.setPoolName("pool1");
        model.setTargetName("db1");
        model.setTargetType("oracle_database");
        model.setPreSelected(new DBRoleInput());

        assertEquals("success", model.initializeData());
        assertTrue(model.getDbRolesBean().getRolesList().isEmpty());
    }
}
