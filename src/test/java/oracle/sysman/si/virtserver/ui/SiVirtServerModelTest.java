package oracle.sysman.si.virtserver.ui;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.faces.application.FacesMessage;

import oracle.sysman.si.virtplatform.ui.SiVirtPlatformModelTest;

import org.junit.After;
import org.junit.Test;

public class SiVirtServerModelTest {

    @After
    public void clear() {
        SiVirtPlatformModelTest.clearSession();
    }

    /** A session's model, read back from its stored form, warns on reset that its target is gone. */
    @Test
    public void resetOfARestoredModelWarnsThatTheTargetIsGone() throws Exception {
        // the repository holds no target
        final List<String> messages = SiVirtPlatformModelTest.sessionWithoutTarget();
        SiVirtServerModel model = SiVirtPlatformModelTest.restored(new SiVirtServerModel());
        model.setTargetName("vs1");
        model.setTargetType("oracle_si_virtual_server_map");
        model.reset();
        assertEquals("[" + FacesMessage.SEVERITY_WARN + " Vp not found]", messages.toString());
    }
}
