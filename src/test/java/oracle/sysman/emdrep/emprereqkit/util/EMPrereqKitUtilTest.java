package oracle.sysman.emdrep.emprereqkit.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emdrep.emprereqkit.core.EMPrereqKitConstants.COMPARISON_RESULT;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EMPrereqKitUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File zip(String... namesAndContents) throws Exception {
        File z = tmp.newFile("prereqs.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(z));
        for (int i = 0; i < namesAndContents.length; i += 2) {
            out.putNextEntry(new ZipEntry(namesAndContents[i]));
            if (namesAndContents[i + 1] != null) {
                out.write(namesAndContents[i + 1].getBytes("UTF-8"));
            }
            out.closeEntry();
        }
        out.close();
        return z;
    }

    /** Unpacking a downloaded prerequisite bundle into the storage directory. */
    @Test
    public void extractZipWritesDirectoriesAndFiles() throws Exception {
        File dir = tmp.newFolder("store");
        EMPrereqKitUtil.extractzip(zip("list/", null, "list/repos.xml", "<component/>", "top.txt", "x"), dir);
        assertEquals("<component/>", new String(Files.readAllBytes(new File(dir, "list/repos.xml").toPath()), "UTF-8"));
        assertTrue(new File(dir, "top.txt").isFile());
    }

    @Test
    public void extractZipRejectsEntriesOutsideTheDirectory() throws Exception {
        File dir = tmp.newFolder("store");
        try {
            EMPrereqKitUtil.extractzip(zip("../evil.txt", "x"), dir);
            fail("expected EMPKException");
        } catch (EMPKException expected) {
        }
        assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
    }

    @Test
    public void compareVersionNumericallyWithTrailingZeros() {
        assertEquals(COMPARISON_RESULT.GREATER, EMPrereqKitUtil.compareVersion("12.1.0.10", "12.1.0.9"));
        assertEquals(COMPARISON_RESULT.LESSER, EMPrereqKitUtil.compareVersion("12.1", "12.1.0.1"));
        assertEquals(COMPARISON_RESULT.EQUAL, EMPrereqKitUtil.compareVersion("12.1.0.0", "12.1"));
        assertEquals(COMPARISON_RESULT.GREATER, EMPrereqKitUtil.compareVersion("1", " "));
        assertEquals(COMPARISON_RESULT.EQUAL, EMPrereqKitUtil.compareVersion(null, ""));
        assertEquals(COMPARISON_RESULT.INVALID, EMPrereqKitUtil.compareVersion("12.1c", "12.1"));
    }

    @Test
    public void versionFromDirectoryNameAndPasswordMasking() {
        assertEquals("13.5.0.0.0", EMPrereqKitUtil.getVersionFromDirName("/em/requisites/list/13.5.0.0.0_dir"));
        assertNull(EMPrereqKitUtil.getVersionFromDirName("/em/requisites/list"));
        assertTrue(EMPrereqKitUtil.isMaskRequired("-dbPassword"));
        assertTrue(EMPrereqKitUtil.isMaskRequired("db_pwd"));
        assertFalse(EMPrereqKitUtil.isMaskRequired("-dbUser"));
        assertEquals("-db****", EMPrereqKitUtil.getMaskedString("-dbPassword secret", "****"));
    }
}
