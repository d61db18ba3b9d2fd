package oracle.sysman.pp.common.rac.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.pp.common.rac.databeans.ProvCommonClusterDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACDatabaseDataBean;

import org.junit.Test;

public class ProvCommonClusterSelectHelperTest {

    private final ProvCommonClusterSelectHelper helper = ProvCommonClusterSelectHelper.getInstance();

    /** The cluster, named "crs1", holding the given RAC databases. */
    private static Map clusters(ProvCommonClusterDataBean crs, ProvCommonRACDatabaseDataBean... dbs) {
        crs.setClusterName("crs1");
        for (ProvCommonRACDatabaseDataBean db : dbs) {
            crs.getClusterDatabases().put(db.getRacTargetName(), db);
        }
        Map clusters = new HashMap();
        clusters.put("crs1", crs);
        return clusters;
    }

    private static ProvCommonRACDatabaseDataBean db(String name) {
        ProvCommonRACDatabaseDataBean db = new ProvCommonRACDatabaseDataBean();
        db.setRacTargetName(name);
        return db;
    }

    @Test
    public void searchingDatabasesByClusterNameGivesTheDatabases() {
        ProvCommonRACDatabaseDataBean sales1 = db("sales1");
        List found = helper.getRACDatabases(clusters(new ProvCommonClusterDataBean(), sales1), "CRS", "crs1");
        assertEquals(1, found.size());
        assertSame(sales1, found.get(0));
    }

    @Test
    public void searchingClustersByDatabaseNameListsEachClusterOnce() {
        ProvCommonClusterDataBean crs = new ProvCommonClusterDataBean();
        List found = helper.getClusters(clusters(crs, db("sales1"), db("sales2")), "DB", "sales");
        assertEquals(1, found.size());
        assertSame(crs, found.get(0));
    }
}
