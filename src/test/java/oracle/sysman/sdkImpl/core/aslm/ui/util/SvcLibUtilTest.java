package oracle.sysman.sdkImpl.core.aslm.ui.util;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.sysman.sdkImpl.core.aslm.data.OATSZipData;

import org.junit.Test;

/** An uploaded test zip's step descriptor, modules and databanks are found under its test directory. */
public class SvcLibUtilTest {

    @Test
    public void stepsModulesAndDatabanksAreFound() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        for (String name : new String[] { ".selfcontained", "login1.All/", "login1.All/login1-descriptor.xml",
                                          "login1.All/module.properties", "login1.All/databanks/users.csv" }) {
            zip.putNextEntry(new ZipEntry(name));
            zip.closeEntry();
        }
        zip.close();

        OATSZipData data = SvcLibUtil.getProcessedZipContents(bytes.toByteArray());

        assertNotNull(data.getSteps());
        assertTrue(data.isDbfilePresent());
    }

    /** The module list read from module.properties is kept with the zip's data. */
    @Test
    public void modulesAreKept() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        for (String name : new String[] { ".selfcontained", "login1.All/module.properties" }) {
            zip.putNextEntry(new ZipEntry(name));
            zip.closeEntry();
        }
        zip.close();

        assertNotNull(SvcLibUtil.getProcessedZipContents(bytes.toByteArray()).getModules());
    }
}
