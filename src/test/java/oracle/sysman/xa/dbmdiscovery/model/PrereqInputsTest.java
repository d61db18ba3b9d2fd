package oracle.sysman.xa.dbmdiscovery.model;

import static org.junit.Assert.*;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.xa.dbmdiscovery.model.pojo.SchematicFile;
import org.junit.Test;

public class PrereqInputsTest {

    /** The discovery agent's schematic file from a new host replaces the first row (the user is told). */
    @Test
    public void agentFileFromNewHostReplacesTheFirstRow() {
        PrereqInputs inputs = new PrereqInputs(Locale.ENGLISH,
            ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.model.rsc.XaDbmDiscoveryModelMsg", Locale.ENGLISH));
        inputs.addSchematicFileForDiscoveryAgent(new SchematicFile("db01.example", "https://db01.example:3872/emd/main/", "n/a"));
        inputs.addSchematicFileForDiscoveryAgent(new SchematicFile("db02.example", "https://db02.example:3872/emd/main/", "n/a"));
        assertEquals(1, inputs.getSchematicFiles().size());
        assertEquals("db02.example", inputs.getSchematicFiles().get(0).getHostName());
    }
}
