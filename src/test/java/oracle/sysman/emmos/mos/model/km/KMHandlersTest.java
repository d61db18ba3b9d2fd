package oracle.sysman.emmos.mos.model.km;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import oracle.sysman.emInternalSDK.core.mos.model.data.km.KMFacet;
import oracle.sysman.emInternalSDK.core.mos.model.data.km.KMFacets;
import oracle.sysman.emInternalSDK.core.mos.model.data.km.KMNode;
import oracle.sysman.emInternalSDK.core.mos.model.data.km.KMSearchResults;
import org.junit.Test;
import org.xml.sax.helpers.DefaultHandler;

/** Knowledge-search and facet replies read by the SAX handlers that KMWorker hands them to. */
public class KMHandlersTest {

    private static void parse(String xml, DefaultHandler handler) throws Exception {
        SAXParserFactory f = SAXParserFactory.newInstance();
        f.setNamespaceAware(true);
        f.newSAXParser().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), handler);
    }

    @Test
    public void searchReplySplitsResultsLinksAndAlternateSearches() throws Exception {
        String xml = "<km><hitCount> 12 </hitCount><docsReturned>2</docsReturned>"
                + "<entry docId='1' title='&lt;b&gt;err&lt;/b&gt;-600' searchScore='90' usageScore='1.5'"
                + " updateDate='0' keywords='a, b' dataGroup='BUG_DB'/>"
                + "<entry docId='2' docType='' dataGroup='KB'/>"
                + "<links><entry docId='3' productFamilyName='db'/></links>"
                + "<suggestedSearches><altKeywords>err 600</altKeywords>"
                + "<altSearch query='err-600' count=' 5 '/></suggestedSearches></km>";
        KMSearchResultsHandler h = new KMSearchResultsHandler();
        parse(xml, h);
        KMSearchResults r = h.getKmSearchResults();
        assertEquals(2, r.getSearchResultEntries().size());
        assertEquals(1, r.getSearchLinkEntries().size());
        assertEquals(1, r.getAlternateSearches().size());
    }

    @Test
    public void badNumbersStopTheParse() throws Exception {
        for (String bad : new String[] {"<km><entry updateDate='2020-01-01'/></km>",
                "<km><hitCount>many</hitCount></km>", "<km><altSearch count=''/></km>"}) {
            try {
                parse(bad, new KMSearchResultsHandler());
                fail("parsed " + bad);
            } catch (NumberFormatException expected) {
            }
        }
    }

    @Test
    public void facetReplyKeepsFacetAndPathNodesApart() throws Exception {
        String xml = "<r><navNodes><query>ora</query><hitCount>7</hitCount>"
                + "<navNode ID='f1' name='PRODUCT' dispName='Product'>"
                + "<path hasMoreChildren='true'><node ID='p0' name='PRODUCT'/><node ID='p1' name='Database'/></path>"
                + "<nodes><node ID='n1' name='Cluster' count='4'/><node ID='n2' name='Storage' count=''/></nodes>"
                + "</navNode></navNodes><sources><sourceNode sourceFacetId='s1' name='KB'/></sources></r>";
        KMFacetsHandler h = new KMFacetsHandler();
        parse(xml, h);
        KMFacets facets = h.getKmFacets();
        assertEquals(1, facets.getFacets().size());
        KMFacet facet = (KMFacet) facets.getFacets().get(0);
        assertEquals(2, facet.getFacetNodes().size());
        List<?> path = facet.getFacetPath().getPathNodes();
        // a path node repeating the facet's name is shown under its display name
        assertEquals("Product", ((KMNode) path.get(0)).getName());
        assertEquals("Database", ((KMNode) path.get(1)).getName());
        assertEquals(1, h.getKmSources().getSources().size());
    }

    @Test
    public void serviceErrorReplacesFacetsBuiltSoFar() throws Exception {
        KMFacetsHandler h = new KMFacetsHandler();
        parse("<r><navNodes><navNode ID='f1' name='A'/></navNodes><service_error display_mesg='down'/></r>", h);
        assertTrue(h.getKmFacets().getFacets().isEmpty());
        assertNull(h.getKmSources());
    }
}
