package oracle.sysman.emdrep.emprereqkit.response;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ResponseFileHandlerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A key left without a value is passed over; the keys around it are still read. */
    @Test
    public void keyWithoutValueIsSkipped() throws Exception {
        File rsp = tmp.newFile("kit.rsp");
        FileWriter w = new FileWriter(rsp);
        w.write("dbHost=host1\ndbPassword=\ndbPort=1521\n");
        w.close();
        EMPrereqKitArguments args = new EMPrereqKitArguments();
        args.setResponseFileLoc(rsp.getPath());

        assertEquals(Arrays.asList("-dbHost", "host1", "-dbPort", "1521"), new ResponseFileHandler(args).processArguments());
        assertEquals("1521", args.getDBPort());
    }
}
