package oracle.sysman.gcagent.cxl.oms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import oracle.sysman.gcagent.jaxb.targetinst.JaxbAssocTargetInstance;
import oracle.sysman.gcagent.jaxb.targetinst.JaxbProperty;
import oracle.sysman.gcagent.jaxb.targetinst.JaxbTarget;

import org.junit.Test;

/** A target instance read from the management service form keeps its host, its properties and its associated targets. */
public class TargetInstanceTest {

    @Test
    public void associationNamesItsTarget() throws Exception {
        JaxbTarget jTarget = TargetInstance.getObjectFactory().createJaxbTarget();
        jTarget.setONHOST("h1");
        JaxbAssocTargetInstance jAssoc = TargetInstance.getObjectFactory().createJaxbAssocTargetInstance();
        jAssoc.setASSOCIATIONNAME("hosted_by");
        jAssoc.setASSOCTARGETNAME("h1");
        jAssoc.setASSOCTARGETTYPE("host");
        jTarget.getAssocTargetInstance().add(jAssoc);
        TargetInstance target = new TargetInstance(jTarget);
        assertEquals("h1", target.getOnHost());
        assertEquals("h1", target.getTargetAssociations().get(0).getAssociatedTargetID().getName());
        assertEquals("host", target.getTargetAssociations().get(0).getAssociatedTargetID().getTypeName());
    }

    @Test
    public void propertyValueComesBeforeItsContent() throws Exception {
        JaxbTarget jTarget = TargetInstance.getObjectFactory().createJaxbTarget();
        JaxbProperty property = TargetInstance.getObjectFactory().createJaxbProperty();
        property.setVALUE("/u01/home");
        property.setContent("line1\nline2");
        jTarget.getProperty().add(property);
        assertEquals("/u01/home", new TargetInstance(jTarget).getProperties().get(0).getValue());
    }

    @Test
    public void targetMarkedNotMasterIsNoMaster() throws Exception {
        JaxbTarget jTarget = TargetInstance.getObjectFactory().createJaxbTarget();
        jTarget.setISMASTER("FALSE");
        assertFalse(new TargetInstance(jTarget).isMaster());
    }
}
