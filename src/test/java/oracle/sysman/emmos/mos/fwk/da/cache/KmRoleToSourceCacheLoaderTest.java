package oracle.sysman.emmos.mos.fwk.da.cache;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The role-to-source cache hand-over to the cache store after a load. */
public class KmRoleToSourceCacheLoaderTest {

    @Test
    public void transferClearsTheCacheThenHandsOverItsMap() throws Exception {
        final List<String> calls = new ArrayList<String>();
        KmRoleToSourceCacheLoader loader = new KmRoleToSourceCacheLoader() {
            @Override public void clearData() { calls.add("clear"); }
            @Override public void transferData(Map map) { calls.add("transfer"); }
        };

        loader.transferData();

        assertEquals("[clear, transfer]", calls.toString());
    }
}
