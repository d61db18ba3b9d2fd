package oracle.sysman.siebel.management.emagent.discovery;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.sysman.siebel.management.util.Environment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.SAXException;

public class RepositoryParserTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder ();

    private static final String TOPOLOGY =
        "<?xml version=\"1.0\"?>\n"
        + "<Enterprise name=\"ent1\" type=\"siebel_enterprise\">\n"
        + "  <parameter key=\"password\" value=\"pw\"/>\n"
        + "  <SiebelServer name=\"srv1\" type=\"siebel_server\">\n"
        + "    <parameter key=\"SIEBEL_GATEWAY\" value=\"gw:2320\"/>\n"
        + "    <parameter key=\"rootdir\" value=\"C:\\\\app1\"/>\n"
        + "    <CompGroup name=\"CallCenter\" type=\"siebel_component_group\">\n"
        + "      <parameter key=\"alias\" value=\"CC\"/>\n"
        + "      <Component name=\"comp1\" type=\"siebel_component\">\n"
        + "        <parameter key=\"MaxTasks\" value=\"100\"/>\n"
        + "        <parameter key=\"novalue\"/>\n"
        + "      </Component>\n"
        + "    </CompGroup>\n"
        + "  </SiebelServer>\n"
        + "  <siebelserver name=\"srv2\" type=\"siebel_server\"/>\n"
        + "</Enterprise>\n";

    /** Writes the repository file as the agent gets it: Base64 text of a zip holding the XML. */
    private File repositoryFile (String xml) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream ();
        try (ZipOutputStream zip = new ZipOutputStream (bytes))
        {
            zip.putNextEntry (new ZipEntry ("topology.xml"));
            zip.write (xml.getBytes (StandardCharsets.UTF_8));
            zip.closeEntry ();
        }
        String b64 = Base64.getMimeEncoder ().encodeToString (bytes.toByteArray ()); // wrapped lines
        File f = tmp.newFile ();
        Files.write (f.toPath (), b64.getBytes (StandardCharsets.US_ASCII));
        return f;
    }

    @Test
    public void parsesEncodedZippedTopology () throws Exception
    {
        SiebelEnterprise ent = new RepositoryParser (repositoryFile (TOPOLOGY)).parseFile ();

        assertEquals ("pw", ent.getParam ("password"));
        assertEquals (2, ent.getServers ().size ());
        SiebelServer srv = (SiebelServer) ent.getServers ().get ("srv1");
        assertEquals ("C:\\app1", srv.getInstalldir ());
        SiebelCompGroup cg = (SiebelCompGroup) srv.getCompGroups ().get ("callcenter");
        assertEquals ("CC", cg.getParam ("alias"));
        assertTrue (cg.isEnabled ());
        SiebelComponent comp = (SiebelComponent) cg.getComponents ().get ("comp1");
        assertEquals ("100", comp.getParameters ().get ("MaxTasks"));
        assertFalse (comp.getParameters ().containsKey ("novalue"));
        assertTrue (((SiebelServer) ent.getServers ().get ("srv2")).getCompGroups ().isEmpty ());
    }

    private static final String GATEWAY_TOPOLOGY =
        "<Enterprise name=\"ent1\" type=\"siebel_enterprise\">\n"
        + "  <parameter key=\"password\" value=\"pw\"/>\n"
        + "  <SiebelServer name=\"srv1\" type=\"siebel_server\">\n"
        + "    <parameter key=\"SIEBEL_GATEWAY\" value=\"gwhost:2321\"/>\n"
        + "    <parameter key=\"SIEBEL_ENTERPRISE\" value=\"ent1\"/>\n"
        + "    <parameter key=\"SIEBEL_USER\" value=\"admin1\"/>\n"
        + "  </SiebelServer>\n"
        + "</Enterprise>\n";

    /** The agent's management root lies in the enterprise application's root, beside the gateway's gtwysrvr directory. */
    private SiebelEnterprise parseOnGatewayHost (String xml, String tlsPort) throws Exception
    {
        File root = tmp.newFolder ("app1");
        new File (root, "gtwysrvr/bin").mkdirs ();
        File agent = new File (root, "mgmtagent");
        agent.mkdirs ();
        Files.write (new File (root, "EMdiscovery.properties").toPath (),
                     ("tlslistnerport=" + tlsPort + "\n").getBytes (StandardCharsets.US_ASCII));
        File topology = repositoryFile (xml);
        Environment.isWindows (); // the agent's environment is set up before the property below
        String before = System.getProperty (Environment.PROPERTY_ROOT_DIR);
        System.setProperty (Environment.PROPERTY_ROOT_DIR, agent.getPath ());
        try
        {
            return new RepositoryParser (topology).parseFile ();
        }
        finally
        {
            if (before == null)
                System.clearProperty (Environment.PROPERTY_ROOT_DIR);
            else
                System.setProperty (Environment.PROPERTY_ROOT_DIR, before);
        }
    }

    @Test
    public void topologyHasTheGatewayFoundForItsPort () throws Exception
    {
        SiebelGateway gw = parseOnGatewayHost (GATEWAY_TOPOLOGY, "2321").getGateway ();

        assertNotNull (gw);
        assertEquals ("ent1", gw.getName ());
        assertEquals ("gwhost:2321", gw.getParameters ().get ("SIEBEL_GATEWAY"));
        assertEquals ("admin1", gw.getParameters ().get ("SIEBEL_USER"));
        assertEquals ("pw", gw.getParameters ().get ("SIEBEL_PASSWORD"));
        File bin = new File (tmp.getRoot (), "app1/gtwysrvr/bin");
        assertEquals (bin.getCanonicalFile (), new File ((String) gw.getParameters ().get ("SIEBEL_BINDIR")).getCanonicalFile ());
    }

    @Test
    public void gatewayInstalledForAnotherPortIsNotTheTopologys () throws Exception
    {
        assertNull (parseOnGatewayHost (GATEWAY_TOPOLOGY, "2330").getGateway ());
    }

    @Test
    public void wrongTypeAttributeGivesNoName () throws Exception
    {
        String xml = TOPOLOGY.replace ("name=\"srv2\" type=\"siebel_server\"", "name=\"srv2\" type=\"other\"");
        SiebelEnterprise ent = new RepositoryParser (repositoryFile (xml)).parseFile ();
        assertTrue (ent.getServers ().containsKey (null));
        assertFalse (ent.getServers ().containsKey ("srv2"));
    }

    @Test (expected = SAXException.class)
    public void malformedTopologyFailsParse () throws Exception
    {
        new RepositoryParser (repositoryFile ("<Enterprise><SiebelServer></Enterprise>")).parseFile ();
    }

    @Test
    public void enterpriseIsNamedByItsNameAttribute () throws Exception
    {
        assertEquals ("ent1", new RepositoryParser (repositoryFile (TOPOLOGY)).parseFile ().getName ());
    }

    @Test (expected = IOException.class)
    public void missingRepositoryFileFailsWithIOException () throws Exception
    {
        new RepositoryParser (new File (tmp.getRoot (), "missing")).parseFile ();
    }

    @Test
    public void compareCompGroupsMarksNewChangedUnchangedRemoved ()
    {
        Map now = new HashMap (), old = new HashMap ();
        now.put ("same", group ("same", "1"));
        old.put ("same", group ("same", "1"));
        now.put ("changed", group ("changed", "2"));
        old.put ("changed", group ("changed", "1"));
        now.put ("added", group ("added", "1"));
        old.put ("gone", group ("gone", "1"));

        assertFalse (SiebelServer.compareCompGroups (now, old));
        assertEquals (SiebelObject.UNCHANGED, ((SiebelObject) now.get ("same")).getState ());
        assertEquals (SiebelObject.CHANGED, ((SiebelObject) now.get ("changed")).getState ());
        assertEquals (SiebelObject.NEW, ((SiebelObject) now.get ("added")).getState ());
        assertEquals (SiebelObject.REMOVED, ((SiebelObject) now.get ("gone")).getState ());

        Map a = new HashMap (), b = new HashMap ();
        a.put ("same", group ("same", "1"));
        b.put ("same", group ("same", "1"));
        assertTrue (SiebelServer.compareCompGroups (a, b));
    }

    private static SiebelCompGroup group (String name, String alias)
    {
        SiebelCompGroup g = new SiebelCompGroup (null, name);
        g.addParam ("alias", alias);
        return g;
    }
}
