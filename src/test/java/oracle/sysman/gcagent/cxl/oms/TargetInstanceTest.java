package oracle.sysman.gcagent.cxl.oms;

import static org.junit.Assert.assertEquals;

import oracle.sysman.gcagent.jaxb.targetinst.JaxbAssocTargetInstance;
import oracle.sysman.gcagent.jaxb.targetinst.JaxbTarget;

import org.junit.Test;

/** J049.3: a target instance on several hosts names them joined with ';'; one read from the management service form keeps its associated targets. */
public class TargetInstanceTest {

    @Test
    public void hostsAreJoined() {
        TargetInstance target = new TargetInstance();
        target.setOnHost("h1", "h2");
        assertEquals("h1;h2", target.getOnHost());
    }

    @Test
    public void associationNamesItsTarget() throws Exception {
        JaxbTarget jTarget = TargetInstance.getObjectFactory().createJaxbTarget();
        JaxbAssocTargetInstance jAssoc = TargetInstance.getObjectFactory().createJaxbAssocTargetInstance();
        jAssoc.setASSOCIATIONNAME("hosted_by");
        jAssoc.setASSOCTARGETNAME("h1");
        jAssoc.setASSOCTARGETTYPE("host");
        jTarget.getAssocTargetInstance().add(jAssoc);
        TargetInstance target = new TargetInstance(jTarget);
        assertEquals("h1", target.getTargetAssociations().get(0).getAssociatedTargetID().getName());
        assertEquals("host", target.getTargetAssociations().get(0).getAssociatedTargetID().getTypeName());
    }
}
