package oracle.sysman.sdkImpl.core.schematic.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SchematicBeanMultiLayerTest {

    /** A region given one master view offers no view switch; one given two does. */
    @Test
    public void oneMasterViewIsNotMultiple() {
        SchematicBeanMultiLayer bean = new SchematicBeanMultiLayer();

        bean.setMasterViewList(SchematicBeanMultiLayer.SCHEMATIC_VIEW);
        assertFalse(bean.isMultipleMasterView());

        bean.setMasterViewList(SchematicBeanMultiLayer.SCHEMATIC_VIEW + "," + SchematicBeanMultiLayer.PHOTO_REALISTIC_VIEW);
        assertTrue(bean.isMultipleMasterView());
    }
}
