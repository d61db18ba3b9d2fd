package oracle.sysman.vi.nimbulaintegration.pojo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Collections;

import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;
import org.junit.Test;

/** JSON payloads handed to the compute site: parameter arrays and a new machine image. */
public class CommonUtilTest {

    @Test
    public void parametersBecomeValueAndIsNullPairsWithNullsAsEmptyValues() throws Exception {
        JSONArray a = CommonUtil.convertParamsToJSONArray(
                new Parameter[] { new Parameter("img1"), new Parameter(42L), null, new Parameter((String) null) });

        assertEquals(4, a.length());
        assertEquals("img1", a.getJSONObject(0).getString("value"));
        assertEquals("false", a.getJSONObject(0).getString("is_null"));
        assertEquals("42", a.getJSONObject(1).getString("value"));
        for (int i = 2; i < 4; i++) {
            assertEquals("", a.getJSONObject(i).getString("value"));
            assertEquals("true", a.getJSONObject(i).getString("is_null"));
        }
        assertEquals(0, CommonUtil.convertParamsToJSONArray(null).length());
    }

    @Test
    public void newImageCarriesOnlyTheGivenFieldsAndAlwaysItsSize() throws Exception {
        JSONObject full = new JSONObject(CommonUtil.getNewImageJSONString("/acme/img", "acme", "q1",
                Collections.singletonMap("type", "linux"), 1024L));
        assertEquals("/acme/img", full.getString("name"));
        assertEquals("q1", full.getString("quota"));
        assertEquals("linux", full.getJSONObject("attributes").getString("type"));
        assertEquals(1024L, full.getJSONObject("sizes").getLong("total"));

        JSONObject bare = new JSONObject(CommonUtil.getNewImageJSONString("/acme/img", null, null, null, 0L));
        assertFalse(bare.has("account"));
        assertFalse(bare.has("attributes"));
        assertEquals(0L, bare.getJSONObject("sizes").getLong("total"));
    }
}
