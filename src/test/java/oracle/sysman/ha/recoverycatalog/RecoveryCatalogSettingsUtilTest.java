package oracle.sysman.ha.recoverycatalog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RecoveryCatalogSettingsUtilTest {

    /** A filter with a wildcard in the middle matches only names that start and end with its parts. */
    @Test
    public void wildcardInTheMiddleMatchesOnlyNamesEndingWithTheLastPart() {
        String filter = "rc%db";
        RecoveryCatalogSettingsUtil.SearchType type = RecoveryCatalogSettingsUtil.getSearchType(filter);
        assertTrue(RecoveryCatalogSettingsUtil.isMatchedSearch("rc_catalog_db", filter, type));
        assertFalse(RecoveryCatalogSettingsUtil.isMatchedSearch("rc_db_old", filter, type));
    }
}
