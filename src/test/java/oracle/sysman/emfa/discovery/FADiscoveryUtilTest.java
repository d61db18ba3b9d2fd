package oracle.sysman.emfa.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.targetData.TargetKey;

import org.junit.Test;

public class FADiscoveryUtilTest
{
    /** With the instance's database cached, each product family found gets its association and is remembered by name. */
    @Test
    public void cachedDatabaseTakesEveryFamily() throws Exception
    {
        Map<Object, Object> cache = new HashMap<Object, Object>();
        cache.put("CK_CACHE_TIME_FA", System.currentTimeMillis());
        cache.put("CK_ASSOC_DB", new TargetKey("db1", "oracle_database"));

        assertTrue(FADiscoveryUtil.exeAssocFromCache(null, cache,
            Arrays.asList(new TargetInstance("oracle_fa_pf", "family1"), new TargetInstance("oracle_fa_pf", "family2")), 180000L));
        List<String> families = new ArrayList<String>();
        for (Object key : (List<?>) cache.get("CK_ASSOC_DB_N_PF"))
            families.add(((TargetKey) key).getTargetName());
        assertEquals("[family1, family2]", families.toString());
    }

    /** A discovered target saved as an entity keeps its type, name and properties. */
    @Test
    public void discoveredTargetBecomesEntityOfSameTypeAndName() throws Exception
    {
        TargetInstance inst = new TargetInstance("oracle_fa_swb", "swb_repo1");
        inst.addProperty(new TargetProperty("HostName", "h1.example"));

        ManageableEntity me = FADiscoveryUtil.toManagedEntity(inst, null);
        assertEquals("oracle_fa_swb", me.getType());
        assertEquals("swb_repo1", me.getName());
        assertEquals("h1.example", me.getProperties()[0].getValue());
    }
}
