package oracle.sysman.emmos.mos.patch.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Saved patch-search conversion as MigrateSavedSearches does it: readFromXml of the stored context,
 * then writeToXml(name, description) in the new form.
 */
public class SearchDataTest {

    private static String context(String name, String type, String... filters) {
        StringBuilder inner = new StringBuilder("<Search type=\"" + type + "\">");
        for (String f : filters) {
            inner.append(f);
        }
        inner.append("</Search>");
        String esc = inner.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        return "<context name=\"" + name + "\" description=\"d &amp; e\" search=\"" + esc + "\"/>";
    }

    private static String filter(String name, String op, String value) {
        return "<Filter name=\"" + name + "\" op=\"" + op + "\" value=\"" + value + "\"/>";
    }

    private static String types(SearchData d) {
        StringBuilder sb = new StringBuilder();
        for (SearchFilter f : d.getFilters()) {
            sb.append(f.getType()).append('=').append(f.getValues()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void advancedSearchIsMigrated() {
        SearchData d = new SearchData();
        d.readFromXml(context("My search", "advanced",
                              filter("platform", "is", "226"),
                              filter("release", "is", "11.1.1.1.0"),
                              filter("product", "IS", "Application Server")));
        assertEquals("My search", d.getSearchName());
        assertEquals("d & e", d.getDescription());
        assertEquals(SearchType.ADVANCED, d.getSearchType());
        // defaults added, product family/product/release put first
        assertEquals("product_family=[false] product=[Application Server] release=[11.1.1.1.0] platform=[226] exclude_superseded=[false]",
                     types(d));

        String migrated = d.writeToXml(PatchUtils.convertXMLChars(d.getSearchName()), PatchUtils.convertXMLChars(d.getDescription()));
        assertTrue(migrated, migrated.startsWith("<context name =\"My search\" description=\"d &amp; e\" type=\"ADVANCED\" search=\"&lt;Search&gt;"));
        assertTrue(migrated, migrated.contains("&lt;Filter name=&quot;product&quot; op=&quot;is&quot; value=&quot;Application Server&quot;/&gt;"));
        assertTrue(migrated, migrated.endsWith("value=&quot;false&quot;/&gt;\n&lt;/Search&gt;\"/>"));
    }

    @Test
    public void basicSearchMovesBugAndDefectNumbers() {
        SearchData bug = new SearchData();
        bug.readFromXml(context("b", "basic", filter("bug", "is", "123,456")));
        assertEquals(SearchType.BASIC, bug.getSearchType());
        assertEquals("patch_number=[123, 456] exclude_superseded=[false]", types(bug));
        assertEquals(SearchFilterOperatorType.IS_ONE_OF, bug.getFilter(PatchFilterType.PATCH_NUMBER).getOperator());
        assertEquals(new BigInteger("123"), bug.getFilter(PatchFilterType.PATCH_NUMBER).getValues().get(0));

        SearchData defect = new SearchData();
        defect.readFromXml(context("d", "basic", filter("defect_search", "is", "true"), filter("patch_number", "is", "777")));
        // the patch number moves into the SUN CR filter; the defect and patch number filters go
        assertEquals("sun_cr_number=[777] exclude_superseded=[false]", types(defect));
    }

    @Test
    public void recommendedPatchSearchUsesNumberedFilters() {
        SearchData d = new SearchData();
        d.readFromXml(context("r", "recommendedpatch", filter("product", "is", "9480"), filter("release", "is", "80112000"),
                              filter("used_with_product", "is", "5")));
        assertEquals(SearchType.RECOMMENDED, d.getSearchType());
        assertEquals("recommended_product=[9480] recommended_release=[80112000] recommended_product_used_with=[5]", types(d));
        String xml = d.writeToXml();
        assertTrue(xml, xml.startsWith("<context type=\"RECOMMENDED\" search="));
    }

    @Test
    public void onlyDefaultFiltersGiveNoXml() {
        SearchData d = new SearchData();
        d.readFromXml(context("x", "advanced", filter("product", "is", ""), filter("release", "is", "")));
        // product/release without values write nothing; the two defaults alone are no valid search
        assertNull(d.writeToXml("x", ""));
    }

    @Test
    public void filterRoundTripKeepsTypeOperatorAndValues() {
        SearchFilter f = new SearchFilter();
        f.readFromXml(filter("classification", "CONTAINS", "a,12"));
        assertEquals(PatchFilterType.CLASSIFICATION, f.getType());
        assertEquals(SearchFilterOperatorType.CONTAINS, f.getOperator());
        List<Object> expected = Arrays.<Object>asList("a", new BigInteger("12"));
        assertEquals(expected, f.getValues());
        assertEquals("&lt;Filter name=&quot;classification&quot; op=&quot;contains&quot; value=&quot;a,12&quot;/&gt;", f.writeToXml());
    }

    @Test
    public void basicSearchWithOnlyAPatchNumberIsWritten() {
        SearchData d = new SearchData();
        d.setFilters(Arrays.asList(new SearchFilter(PatchFilterType.PATCH_NUMBER, SearchFilterOperatorType.IS, "123")));
        String xml = d.writeToXml();
        assertEquals("<context type=\"BASIC\" search=\"&lt;Search&gt;\n"
                     + "&lt;Filter name=&quot;patch_number&quot; op=&quot;is&quot; value=&quot;123&quot;/&gt;\n&lt;/Search&gt;\"/>", xml);
    }

    @Test
    public void recommendedPlatformWithNonNumericValueIsWrittenAgain() {
        SearchFilter f = new SearchFilter();
        f.readFromXml(filter("recommended_platform", "is", "226,x"));
        assertEquals("&lt;Filter name=&quot;recommended_platform&quot; op=&quot;is&quot; value=&quot;226,&quot;/&gt;", f.writeToXml());
    }
}
