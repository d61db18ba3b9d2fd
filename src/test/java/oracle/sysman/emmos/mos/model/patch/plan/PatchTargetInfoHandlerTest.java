package oracle.sysman.emmos.mos.model.patch.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.helpers.DefaultHandler;

/** Namespace-aware SAX parse of patch-plan target answers into TargetInfo / TargetUpgradeInfo. */
public class PatchTargetInfoHandlerTest {

    private static void parse(String xml, DefaultHandler h) throws Exception {
        SAXParserFactory f = SAXParserFactory.newInstance();
        f.setNamespaceAware(true);
        f.newSAXParser().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), h);
    }

    @Test
    public void targetSummaryListIsRead() throws Exception {
        PatchTargetInfoHandler h = new PatchTargetInfoHandler();
        parse("<r xmlns='urn:x'><TargetSummList firstRow='1' lastRow='2'>" +
              "<TargetSumm guid='G1' name='db1' type='oracle_database' org_name='Acme' org_id='7' csi='123' is_system='Y'" +
              " display_type='Database Instance' host_name='h1' oracle_home='/u01/db' last_updated='2024-01-01'" +
              " saved_date='2024-01-02' is_active='Y' collected_version='19.0'/>" +
              "<TargetSumm guid='G2' name='h1' type='host' is_system='N'/></TargetSummList></r>", h);
        List<TargetInfo> list = h.getTargetList();
        assertEquals(2, list.size());
        TargetInfo t = list.get(0);
        assertEquals("G1", t.getGuid());
        assertEquals("db1", t.getName());
        assertEquals("oracle_database", t.getType());
        assertEquals("Acme", t.getOrgName());
        assertEquals("123", t.getCsi());
        assertTrue(t.getIsSystem());
        assertEquals("/u01/db", t.getOracleHome());
        assertEquals("19.0", t.getCollectedVersion());
        assertFalse(list.get(1).getIsSystem());
        assertNull(list.get(1).getHostName());
    }

    @Test
    public void listWithoutRowBoundsIsNotCreated() throws Exception {
        PatchTargetInfoHandler h = new PatchTargetInfoHandler();
        parse("<TargetSummList firstRow='1'/>", h);
        assertNull(h.getTargetList());
    }

    @Test
    public void targetUpgradeInfoWithReleasesIsRead() throws Exception {
        PatchTargetUpgradeInfoHandler h = new PatchTargetUpgradeInfoHandler();
        parse("<target guid='G1' name='db1' type='oracle_database' product='Database Server' product_aru_id='9480'" +
              " release='11.2.0.3' long_release='11.2.0.3.0' release_aru_id='80112030' platform='Linux x86-64'" +
              " platform_aru_id='226' platform_release_cid='55' platform_release_name='Linux 7' ua_enabled='Y' ua_collector='N'>" +
              "<releases><release cid='1' name='11.2.0.4' long_name='Release 11.2.0.4' aru_id='80112040' certified='Y' terminal_yn='N'>" +
              "<annotation id='A1'/></release><release cid='2' name='12.1' certified='N'/></releases></target>", h);
        TargetUpgradeInfo t = h.getTargetUpgradeInfo();
        assertEquals("G1", t.getGuid());
        assertEquals("Database Server", t.getProduct());
        assertEquals("9480", t.getProductAruId());
        assertEquals("80112030", t.getReleaseAruId());
        assertEquals("226", t.getPlatformAruId());
        assertEquals("55", t.getPlatformReleaseCid());
        assertEquals("Linux 7", t.getPlatformReleaseName());
        List<UpgradeToRelease> rel = t.getUpgradeToReleases();
        assertEquals(2, rel.size());
        assertEquals("11.2.0.4", rel.get(0).getShortName());
        assertEquals("Release 11.2.0.4", rel.get(0).getLabel());
        assertEquals("80112040", rel.get(0).getAruId());
        assertTrue(rel.get(0).getCertified());
        assertFalse(rel.get(0).getTerminal());
        assertEquals("A1", rel.get(0).getRelAnnotation());
        assertFalse(rel.get(1).getCertified());
    }
}
