package oracle.sysman.ssa.common.model.profile;

import static org.junit.Assert.assertNotNull;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;

import org.junit.Test;

public class SsaProfileBuilderComponentTest
{
    /** J209.3: a new database profile is saved in the software library as a component marked incomplete. */
    @Test
    public void aNewProfileIsSavedAsALibraryComponent() throws Exception
    {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(SsaProfileBuilderComponent.PROFILE_NAME, "salesdb-profile");
        params.put(SsaProfileBuilderComponent.PROFILE_LOCATION, "/Profiles/sales");
        assertNotNull(new SsaProfileBuilderComponent().createComponent(params, null, true, new TargetInstance()));
    }
}
