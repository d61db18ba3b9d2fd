package oracle.sysman.vi.nimbulatenancymanagement.ui.util;

import static org.junit.Assert.assertFalse;

import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;

import org.junit.Test;

public class ViNimbulatenancymanagementUtilTest
{
    /** A site whose preferred credential the store does not keep has no root user. */
    @Test
    public void aSiteWithoutPreferredCredentialHasNoRootUser() throws Exception
    {
        VirtualizationContext context = new VirtualizationContext(null, new EMTarget("site1", "oracle_nimbula_site"), null);

        assertFalse(ViNimbulatenancymanagementUtil.isRootUser(context));
    }
}
