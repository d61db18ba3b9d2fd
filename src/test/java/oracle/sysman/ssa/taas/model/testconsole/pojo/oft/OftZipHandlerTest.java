package oracle.sysman.ssa.taas.model.testconsole.pojo.oft;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import oracle.sysman.ssa.taas.model.exception.TestConsoleException;

import org.junit.Test;

public class OftZipHandlerTest
{
    private static final String ROOT_ASSETS =
        "<assets>\n"
        + "  <asset type=\"SCRIPT\" alias=\"child\"><location path=\"repo/Child\"/></asset>\n"
        + "  <asset type=\"DATABANK\" sourceType=\"csv\" alias=\"users\"><location path=\"databanks/users.csv\"/></asset>\n"
        + "  <asset type=\"DATABANK\" sourceType=\"database\" alias=\"db1\">\n"
        + "    <database driver=\"oracle.jdbc.OracleDriver\" url=\"jdbc:oracle:thin:@localhost:1521/db1\" user=\"user1\""
        + " sql=\"select * from t\" pswd=\"pw1\" encryptMethod=\"none\"/>\n"
        + "  </asset>\n"
        + "</assets>\n";

    /** The script package as the load-test recorder exports it. */
    private static Map<String, String> scriptPackage ()
    {
        Map<String, String> e = new LinkedHashMap<> ();
        e.put ("Login.All/Login/assets.xml", ROOT_ASSETS);
        e.put ("Login.All/Login/script.properties", "created_marketing_version=12.5\nencryptedrandomstring=abc\n");
        e.put ("Login.All/Login/module.properties", "m1=oracle.oats.scripting.modules.webdom;1.0\n");
        e.put ("Login.All/Login/script.java", "class Script {}");
        e.put ("Login.All/databanks/users.csv", "id,name\n1,alice\n2,bob\n");
        e.put ("Login.All/Child/assets.xml", "<assets/>");
        e.put ("Login.All/Child/lib/deep/assets.xml", "<assets/>");
        e.put ("playbackSettings.properties", "timeout=30\n");
        e.put ("urls.properties", "u1=http://localhost:8080/app\n");
        return e;
    }

    private static byte[] zip (Map<String, String> entries) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream ();
        try (ZipOutputStream z = new ZipOutputStream (out))
        {
            for (Map.Entry<String, String> e : entries.entrySet ())
            {
                z.putNextEntry (new ZipEntry (e.getKey ()));
                z.write (e.getValue ().getBytes ());
                z.closeEntry ();
            }
        }
        return out.toByteArray ();
    }

    private static ZipInputStream in (byte[] b)
    {
        return new ZipInputStream (new ByteArrayInputStream (b));
    }

    private static OftTestAsset upload (Map<String, String> entries) throws Exception
    {
        OftTestAsset asset = new OftTestAsset ();
        new OftTestConsoleManager ().validateAndApplyOFTScript (asset, new ByteArrayInputStream (zip (entries)));
        return asset;
    }

    @Test
    public void uploadedScriptPackageIsParsed () throws Exception
    {
        OftTestAsset asset = upload (scriptPackage ());
        OFTScriptsPackage pack = asset.getOftScriptDetails ();

        assertEquals ("Login", pack.getRootScript ().getName ());
        assertEquals (new java.util.HashSet<> (Arrays.asList ("Login", "Child")), pack.getContainedScripts ().keySet ());
        assertEquals ("timeout=30\n", pack.getPlayBackSettings ());
        assertEquals (Arrays.asList ("http://localhost:8080/app"), pack.getUrls ());

        CSVDataBank users = pack.getCsvDataBanks ().get ("users.csv");
        assertEquals ("Login.All/databanks/users.csv", users.getFilePath ());
        assertEquals (Arrays.asList ("id", "name"), users.getVarNames ());
        assertEquals ("id,name\n1,alice\n2,bob\n", users.getContents ());

        OFTScript login = pack.getContainedScripts ().get ("Login");
        assertEquals ("12.5", login.getVersionDetails ());
        assertTrue (login.isEncrypted ());
        assertArrayEquals (new String[] { "oracle.oats.scripting.modules.webdom" }, login.getModules ());
        assertEquals ("Child", login.getAssets ().getReferredScripts ().get (0).getReferenceName ());
        assertEquals ("users.csv", login.getAssets ().getReferredCsvDataBanks ().get (0).getReferenceName ());
        DatabaseDataBank db = login.getAssets ().getDbDataBanks ().get (0);
        assertEquals ("user1", db.getUserName ());
        assertEquals ("Login.All/Login/assets.xml", db.getReferringAssetFile ());

        // only assets, properties and csv files up to two folders deep are kept in the stored zip
        ZipInputStream stored = in (asset.getSubZipBytes ());
        java.util.List<String> names = new java.util.ArrayList<> ();
        for (ZipEntry e; (e = stored.getNextEntry ()) != null;)
            names.add (e.getName ());
        assertFalse (names.contains ("Login.All/Login/script.java"));
        assertFalse (names.contains ("Login.All/Child/lib/deep/assets.xml"));
        assertEquals (8, names.size () + 1);
    }

    @Test
    public void unsupportedModuleRejectsUpload () throws Exception
    {
        Map<String, String> e = scriptPackage ();
        e.put ("Login.All/Login/module.properties", "m1=oracle.oats.scripting.modules.formsFT;2.0\n");
        OftTestAsset asset = new OftTestAsset ();
        try
        {
            new OftTestConsoleManager ().validateAndApplyOFTScript (asset, new ByteArrayInputStream (zip (e)));
            fail ("formsFT accepted");
        }
        catch (TestConsoleException expected)
        {
        }
        assertNull (asset.getOftScriptDetails ());
    }

    @Test
    public void emptyCsvIsReported () throws Exception
    {
        Map<String, String> e = scriptPackage ();
        e.put ("Login.All/databanks/users.csv", "");
        try
        {
            OftZipHandler.parseZipStream (in (zip (e)));
            fail ("empty csv accepted");
        }
        catch (Exception ex)
        {
            assertEquals ("The csv file users.csv is empty or not well formatted", ex.getMessage ());
        }
    }

    /** A csv whose accented text straddles a read chunk keeps its text. */
    @Test
    public void csvTextAcrossAReadChunkIsKept () throws Exception
    {
        Map<String, String> e = scriptPackage ();
        StringBuilder csv = new StringBuilder ("id,name\n");
        while (csv.length () < 1023)
            csv.append ('x');
        csv.append ("\u00e9t\u00e9\n");
        e.put ("Login.All/databanks/users.csv", csv.toString ());
        // the text as the platform's charset writes and reads it whole
        assertEquals (new String (csv.toString ().getBytes ()), OftZipHandler.parseZipStream (in (zip (e))).getCsvDataBanks ().get ("users.csv").getContents ());
    }

    /** A root script whose name has parentheses still has its folder stripped from databank and script names. */
    @Test
    public void rootScriptNameWithParenthesesIsParsed () throws Exception
    {
        Map<String, String> e = new LinkedHashMap<> ();
        for (Map.Entry<String, String> x : scriptPackage ().entrySet ())
            e.put (x.getKey ().replace ("Login", "Login(2)"), x.getValue ());
        OFTScriptsPackage pack = OftZipHandler.parseZipStream (in (zip (e)));
        assertEquals (Collections.singleton ("users.csv"), pack.getCsvDataBanks ().keySet ());
        assertEquals (new java.util.HashSet<> (Arrays.asList ("Login(2)", "Child")), pack.getContainedScripts ().keySet ());
    }

    /** A trial's edits are kept as a diff zip, laid over the asset zip and found again as modified objects. */
    @Test
    public void trialModificationsOverlayTheAssetZip () throws Exception
    {
        byte[] asset = OftZipHandler.extractAssetZipBytes (in (zip (scriptPackage ())));
        OFTScriptsPackage pack = OftZipHandler.parseZipStream (in (asset));

        CSVDataBank users = pack.getCsvDataBanks ().get ("users.csv");
        users.setContents ("id,name\n3,carol\n");
        DatabaseDataBank db = pack.getContainedScripts ().get ("Login").getAssets ().getDbDataBanks ().get (0);
        db.setUserName ("hr");
        db.setPassWord ("secret");

        byte[] diff = OftZipHandler.applyModificationsAndExtractSubZipBytes (in (asset), "timeout=60\n",
            Collections.singletonList (users), Collections.singletonList (db));
        byte[] patched = OftZipHandler.overlayModifiedZip (in (asset), in (diff));
        OFTScriptsPackage trialPack = OftZipHandler.parseZipStream (in (patched));

        assertEquals ("timeout=60\n", trialPack.getPlayBackSettings ());
        assertEquals ("id,name\n3,carol\n", trialPack.getCsvDataBanks ().get ("users.csv").getContents ());
        DatabaseDataBank trialDb = trialPack.getContainedScripts ().get ("Login").getAssets ().getDbDataBanks ().get (0);
        assertEquals ("hr", trialDb.getUserName ());
        assertEquals ("secret", trialDb.getPassWord ());
        assertEquals ("select * from t", trialDb.getSql ());
        assertEquals (Arrays.asList ("Child"), Arrays.asList (trialPack.getContainedScripts ().get ("Login")
            .getAssets ().getReferredScripts ().get (0).getReferenceName ()));

        Set<Object> modified = OftZipHandler.determineModifiedObjects (trialPack, in (diff));
        assertEquals (3, modified.size ());
        assertTrue (modified.contains ("playbackSettings.properties"));
        assertTrue (modified.contains (trialPack.getCsvDataBanks ().get ("users.csv")));
        assertTrue (modified.contains (trialDb));

        assertNull (OftZipHandler.determineModifiedObjects (trialPack, in (zip (Collections.<String, String> emptyMap ()))));
    }

    /** A databank password kept Base64-encoded in the package reads back as written, edit after edit. */
    @Test
    public void base64DatabankPasswordReadsBackAsWritten () throws Exception
    {
        Map<String, String> e = scriptPackage ();
        e.put ("Login.All/Login/assets.xml", ROOT_ASSETS.replace ("pswd=\"pw1\" encryptMethod=\"none\"", "pswd=\"cHcx\" encryptMethod=\"base64\""));
        byte[] asset = OftZipHandler.extractAssetZipBytes (in (zip (e)));
        OFTScriptsPackage pack = OftZipHandler.parseZipStream (in (asset));
        assertEquals ("pw1", pack.getContainedScripts ().get ("Login").getAssets ().getDbDataBanks ().get (0).getPassWord ());
        for (String pwd : new String[] { "pw-1", "pw-2" })
        {
            DatabaseDataBank db = pack.getContainedScripts ().get ("Login").getAssets ().getDbDataBanks ().get (0);
            db.setPassWord (pwd);
            byte[] diff = OftZipHandler.applyModificationsAndExtractSubZipBytes (in (asset), "timeout=30\n",
                Collections.<CSVDataBank> emptyList (), Collections.singletonList (db));
            asset = OftZipHandler.overlayModifiedZip (in (asset), in (diff));
            pack = OftZipHandler.parseZipStream (in (asset));
            assertEquals (pwd, pack.getContainedScripts ().get ("Login").getAssets ().getDbDataBanks ().get (0).getPassWord ());
        }
    }
}
