package oracle.sysman.emas.mwc.soaaas.func;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emas.mwc.soaaas.func.outerdp.ProcessFreePortsStep;

import org.junit.Test;

public class CommonComputeStepTest {

    /** A named credential given by its name alone, without an owner, keeps that name. */
    @Test
    public void aNamedCredentialWithoutOwnerKeepsItsName() throws Exception {
        EMCredentialReferenceForCredName ref =
            (EMCredentialReferenceForCredName) new ProcessFreePortsStep().getEMCredRef("HOSTCREDS", null, null, null);
        assertEquals("HOSTCREDS", ref.getCredName());
    }
}
