package oracle.sysman.install.oneclick.util;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The middleware home check: a missing or empty home answers 5, a home without a registry 3. */
public class WlsUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void anEmptyHomeIsMissingOrEmpty() throws Exception {
        assertEquals(5, WlsUtil.isValidMiddlewareHome(tmp.newFolder("mw").getPath()));
        tmp.newFile("mw/readme.txt");
        assertEquals(3, WlsUtil.isValidMiddlewareHome(tmp.getRoot().getPath() + "/mw"));
    }
}
