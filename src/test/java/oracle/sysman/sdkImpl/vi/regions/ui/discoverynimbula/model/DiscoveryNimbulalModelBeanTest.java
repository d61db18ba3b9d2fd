package oracle.sysman.sdkImpl.vi.regions.ui.discoverynimbula.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;

import org.junit.After;
import org.junit.Test;

/** The Nimbula site page's bean, built again when the user comes back from a later page. */
public class DiscoveryNimbulalModelBeanTest {

    @After
    public void clear() {
        InterPageMessageBean.getCurrentInstance().getParams().clear();
    }

    /** Going back to the edit of a site keeps the edit mode and the SNMP community entered. */
    @Test
    public void goingBackKeepsEditModeAndSnmpValues() {
        DiscoveryNimbulalModelBean left = new DiscoveryNimbulalModelBean();
        left.setMode(DiscoveryNimbulalModelBean.OperationMode.EDIT_MODE);
        left.setSnmpCommunityString("public");
        InterPageMessageBean.getCurrentInstance().getParams().put("siteBeanBack", left);

        DiscoveryNimbulalModelBean back = new DiscoveryNimbulalModelBean();

        assertTrue(back.isEditMode());
        assertEquals("public", back.getSnmpCommunityString());
    }
}
