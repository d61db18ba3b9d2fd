package oracle.sysman.gcagent.cxl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID;
import oracle.sysman.emSDK.agent.client.exception.PerformOperationException;

import oracle.sysman.gcagent.jaxb.cxl.JaxbEntry;
import oracle.sysman.gcagent.jaxb.cxl.ObjectFactory;

import org.junit.Test;

/** A perform-operation response packed into a protocol entry is read back from it. */
public class PerformOperationResponseTest {

    @Test
    public void outputErrorAndExitCodeSurviveThePacking() {
        PerformOperationResponse sent = new PerformOperationResponse();
        sent.setOutput("C:\\app\\agent\nListener started");
        sent.setError("disk full");
        sent.setExitCode(3);
        JaxbEntry entry = new ObjectFactory().createJaxbEntry();
        sent.packEntry(entry);

        PerformOperationResponse received = new PerformOperationResponse();
        received.unpackEntry(entry);

        assertEquals("C:\\app\\agent\nListener started", received.getOutput());
        assertEquals("disk full", received.getError());
        assertEquals(3, received.getExitCode());
    }

    /** An OK status with no error text is success; a failing exit code of an internal operation is not. */
    @Test
    public void okStatusPassesTheCheckAndAFailingInternalExitDoesNot() {
        PerformOperationResponse sent = new PerformOperationResponse();
        sent.setStatusId(AgentOperationMsgID.ID_AUTH_OK);
        sent.setOutput("done");
        JaxbEntry entry = new ObjectFactory().createJaxbEntry();
        sent.packEntry(entry);
        PerformOperationResponse received = new PerformOperationResponse();
        received.unpackEntry(entry);
        received.exceptionCheck(true);

        received.setExitCode(2);
        try {
            received.exceptionCheck(true);
            fail("exit code 2 of an internal operation");
        } catch (PerformOperationException e) {
            assertEquals("done", e.getMessage());
        }
    }
}
