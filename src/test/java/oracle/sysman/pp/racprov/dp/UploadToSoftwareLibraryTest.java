package oracle.sysman.pp.racprov.dp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import oracle.sysman.emSDK.core.paf.ExecutionContext;
import oracle.sysman.emSDK.core.paf.ProcedureException;

import org.junit.Test;

/** The upload step names each step argument it was not given before it reads anything. */
public class UploadToSoftwareLibraryTest {

    @Test
    public void missingArgumentsAreNamed() {
        try {
            new UploadToSoftwareLibrary().execute(new ExecutionContext(), new Object[] {"host1", "host", "", "pw1", "WEB", "", "sub1"});
            fail();
        } catch (ProcedureException e) {
            assertEquals("UploadToSoftwareLibrary:username not found\nUploadToSoftwareLibrary:Connection user name  not found\n", e.getMessage());
        }
    }
}
