package oracle.sysman.gcagent.cxl.oms;

import static org.junit.Assert.assertEquals;

import oracle.sysman.gcagent.jaxb.targetinst.JaxbAssocTargetInstance;
import oracle.sysman.gcagent.jaxb.targetinst.JaxbProperty;
import oracle.sysman.gcagent.jaxb.targetinst.JaxbTarget;

import org.junit.Test;

/** J049.3: a target instance read from the management service form keeps its host, its properties and its associated targets. */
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
    public void propertyKeepsItsValueOrElseItsContent() throws Exception {
        JaxbTarget jTarget = TargetInstance.getObjectFactory().createJaxbTarget();
        JaxbProperty value = TargetInstance.getObjectFactory().createJaxbProperty();
        value.setVALUE("/u01/home");
        value.setContent("");
        JaxbProperty content = TargetInstance.getObjectFactory().createJaxbProperty();
        content.setVALUE("");
        content.setContent("line1\nline2");
        jTarget.getProperty().add(value);
        jTarget.getProperty().add(content);
        TargetInstance target = new TargetInstance(jTarget);
        assertEquals("/u01/home", target.getProperties().get(0).getValue());
        assertEquals("line1\nline2", target.getProperties().get(1).getValue());
    }
}
