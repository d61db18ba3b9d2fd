package oracle.sysman.siebel.enthome;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

import org.junit.Test;

/** 191's enterprise update page: the modified targets the user ticks are the ones updated. */
public class UpdateInfoTest {

    private static DictionaryData target(String name) {
        DictionaryData row = new DictionaryData();
        row.put("name", name);
        row.put("type", "siebel_server");
        row.put("changedProp", new ArrayList<Object>());
        return row;
    }

    /** Of srv1 and srv10, only srv10 is ticked: only srv10 is selected. */
    @Test
    public void onlyTheTickedTargetIsSelected() {
        GenDataObjectList list = new GenDataObjectList(false);
        list.addItem(target("srv1"));
        list.addItem(target("srv10"));
        final Map<String, String> params = new HashMap<String, String>();
        params.put("entv:length", "2");
        params.put("entv:selected:1", "on");
        params.put("entv:tgtName:1", "srv10 (" + TargetMetricUtil.getLocalizedTargetTypeLabel(null, "siebel_server") + ")");
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> m.getName().equals("getParameter") ? params.get(a[0])
                : m.getName().equals("getParameterNames") ? Collections.enumeration(params.keySet()) : null);

        GenDataObjectList selected = new UpdateInfo().getSelectedUpdateList(list, request);

        List<Object> names = new ArrayList<Object>();
        for (int i = 0; i < selected.getLength(); i++) names.add(((DictionaryData) selected.getItem(i)).selectValue(null, "name"));
        assertEquals(Arrays.asList("srv10"), names);
    }
}
