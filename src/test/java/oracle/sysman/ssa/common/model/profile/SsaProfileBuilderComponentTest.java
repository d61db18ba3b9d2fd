package oracle.sysman.ssa.common.model.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.ssa.common.model.SsaCommonConstants;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;

import org.junit.Test;

public class SsaProfileBuilderComponentTest
{
    /** A new database profile is saved in its folder marked incomplete, and is found again by name in that folder (not another of its folder, nor one of its name in another) until it is deleted at its location. */
    @Test
    public void aNewProfileIsFoundAgainByNameInItsFolderUntilDeleted() throws Exception
    {
        SsaProfileBuilderComponent builder = new SsaProfileBuilderComponent();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(SsaProfileBuilderComponent.PROFILE_NAME, "hr-gold");
        params.put(SsaProfileBuilderComponent.PROFILE_LOCATION, "/Profiles/hr");
        Component created = builder.createComponent(params, null, true, new TargetInstance());
        params.put(SsaProfileBuilderComponent.PROFILE_LOCATION, "/Profiles/fin");
        builder.createComponent(params, null, true, new TargetInstance());
        params.put(SsaProfileBuilderComponent.PROFILE_NAME, "hr-silver");
        params.put(SsaProfileBuilderComponent.PROFILE_LOCATION, "/Profiles/hr");
        builder.createComponent(params, null, true, new TargetInstance());

        Component found = builder.getComponent("hr-gold", "/Profiles/hr", SsaCommonConstants.DB_PROFILE_SUBTYPE_NAME);
        assertEquals(created.getUrn().toString(), found.getUrn().toString());
        assertEquals("hr-gold", found.getDisplayName());
        assertSame(StateType.INCOMPLETE, found.getStateType());
        assertEquals(builder.createDirectoryPaths("/Profiles/hr").getUrn().toString(), found.getParentCategoryUrn().toString());

        new SsaSwlibManager().deleteDatabaseProfile(ComponentManagerFactory.getInstance().getComponentManager(), "/Profiles/hr/hr-gold");
        assertNull(builder.getComponent("hr-gold", "/Profiles/hr", SsaCommonConstants.DB_PROFILE_SUBTYPE_NAME));
        assertEquals("hr-silver", builder.getComponent("hr-silver", "/Profiles/hr", SsaCommonConstants.DB_PROFILE_SUBTYPE_NAME).getDisplayName());
    }

    /** A profile saved in a folder not made yet is a new one; a profile of its name in an existing ancestor folder stays there. */
    @Test
    public void aProfileInANewFolderLeavesTheOneOfItsNameInAnAncestorFolder() throws Exception
    {
        SsaProfileBuilderComponent builder = new SsaProfileBuilderComponent();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(SsaProfileBuilderComponent.PROFILE_NAME, "ops-gold");
        params.put(SsaProfileBuilderComponent.PROFILE_LOCATION, "/Profiles/ops");
        Component first = builder.createComponent(params, null, true, new TargetInstance());
        params.put(SsaProfileBuilderComponent.PROFILE_LOCATION, "/Profiles/ops/east");
        Component second = builder.createComponent(params, null, true, new TargetInstance());

        Component kept = builder.getComponent("ops-gold", "/Profiles/ops", SsaCommonConstants.DB_PROFILE_SUBTYPE_NAME);
        assertEquals(first.getUrn().toString(), kept.getUrn().toString());
        assertEquals(builder.createDirectoryPaths("/Profiles/ops").getUrn().toString(), kept.getParentCategoryUrn().toString());
        assertEquals(builder.createDirectoryPaths("/Profiles/ops/east").getUrn().toString(), second.getParentCategoryUrn().toString());

        new SsaSwlibManager().deleteDatabaseProfile(ComponentManagerFactory.getInstance().getComponentManager(), "/Profiles/ops/ops-gold");
        new SsaSwlibManager().deleteDatabaseProfile(ComponentManagerFactory.getInstance().getComponentManager(), "/Profiles/ops/east/ops-gold");
    }
}
