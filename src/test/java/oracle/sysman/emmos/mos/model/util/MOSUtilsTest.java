package oracle.sysman.emmos.mos.model.util;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emInternalSDK.core.mos.model.data.km.KMSearchResults;
import oracle.sysman.emmos.mos.model.km.KMSearchResultsHandler;

import org.junit.Test;

public class MOSUtilsTest {

    /** A knowledge-base reply read as KMWorker.queryKM reads it; the handler matches local names. */
    @Test
    public void kmReplyIsParsedIntoResults() {
        String reply = "<km:searchResults xmlns:km=\"urn:example:km\">"
                + "<km:hitCount>2</km:hitCount>"
                + "<km:entry docId=\"100.1\" title=\"Patch notes\" dataGroup=\"KB\"/>"
                + "<km:entry docId=\"100.2\" title=\"Known issues\" updateDate=\"0\"/>"
                + "<km:links><km:entry docId=\"L1\" title=\"Link\"/></km:links>"
                + "<km:altSearch query=\"patch set\" count=\" 3 \"/>"
                + "</km:searchResults>";
        KMSearchResultsHandler handler = new KMSearchResultsHandler();
        MOSUtils.parseXML(reply, handler);
        KMSearchResults results = handler.getKmSearchResults();
        assertEquals(2, results.getSearchResultEntries().size());
        assertEquals(1, results.getSearchLinkEntries().size());
        assertEquals(1, results.getAlternateSearches().size());
    }
}
