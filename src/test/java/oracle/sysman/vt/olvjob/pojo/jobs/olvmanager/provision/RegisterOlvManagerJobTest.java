package oracle.sysman.vt.olvjob.pojo.jobs.olvmanager.provision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.Test;

/** The job is named after its type and user, within the job engine's 64 bytes. */
public class RegisterOlvManagerJobTest {

    @Test
    public void theJobIsNamedForItsTypeAndUserAndALongNameIsCut() {
        assertEquals("RegisterOlvManager_SYSMAN", new RegisterOlvManagerJob(null, "SYSMAN", new HashMap<String, String>()).generateJobName());

        StringBuilder user = new StringBuilder();
        while (user.length() < 80) user.append("admin");
        String name = new RegisterOlvManagerJob(null, user.toString(), new HashMap<String, String>()).generateJobName();
        assertTrue(name, name.startsWith("REGISTEROLVMANAGER_ADMIN"));
        assertTrue(name, name.getBytes(StandardCharsets.UTF_8).length <= 64);
    }
}
