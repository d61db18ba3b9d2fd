package oracle.sysman.ssa.xaas.model.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;

import org.junit.Test;

public class GUIDValueDescriptorTest
{
    private static class HostSelector extends GUIDValueSelector
    {
        protected TargetSelectorUIBean getTargetSelectorUIBean() { return null; }
        public List<String> getTargetTypes() { return null; }
    }

    /** A cloned descriptor describes the same value and has its own copy of the selector. */
    @Test
    public void cloneKeepsTheDescriptionAndCopiesTheSelector() throws Exception
    {
        LocalizableString name = new LocalizableString();
        HostSelector selector = new HostSelector();
        GUIDValueDescriptor descriptor = new GUIDValueDescriptor("hostGuid", name, null, "G1", null, selector, true, false, null);

        GUIDValueDescriptor copy = (GUIDValueDescriptor) descriptor.clone();

        assertSame(name, copy.getDisplayName());
        assertEquals("G1", copy.getDefaultValue());
        assertEquals(Boolean.TRUE, copy.isRequired());
        assertTrue(copy.getSelector() instanceof HostSelector);
        assertNotSame(selector, copy.getSelector());
    }
}
