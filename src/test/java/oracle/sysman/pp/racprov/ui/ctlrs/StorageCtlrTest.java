package oracle.sysman.pp.racprov.ui.ctlrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.Steps;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.racprov.ui.beans.DeviceStorageBean;
import oracle.sysman.pp.racprov.ui.beans.InterfaceBean;

import org.junit.Test;

/** The interface types posted on the Windows storage page give the procedure's interface values. */
public class StorageCtlrTest {

    @Test
    public void postedInterfaceTypesGiveTheInterfaceValues() throws Exception {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("InterfaceTable:length", "3");
        String[][] rows = {{"eth0", "10.1.0.0", "DO NOT USE"}, {"eth1", "192.168.1.0", "PRIVATE"}, {"eth2", "172.16.0.0", "PUBLIC"}};
        String[] data = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            params.put("InterfaceTable:interfaceName:" + i, rows[i][0]);
            params.put("InterfaceTable:subnet:" + i, rows[i][1]);
            params.put("InterfaceTable:interfaceType:" + i, rows[i][2]);
            data[i] = rows[i][0] + "#" + rows[i][1] + "# ";
        }
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> "getParameter".equals(m.getName()) ? params.get(a[0])
                        : "getParameterNames".equals(m.getName()) ? Collections.enumeration(params.keySet())
                        : "getLocale".equals(m.getName()) ? Locale.US : null);
        PageInfo pageInfo = new PageInfo("racprov/Storage", new HashMap(), new HashMap(), null, request, null);
        StorageCtlr ctlr = new StorageCtlr();
        Steps steps = ctlr.getSteps(pageInfo);
        steps.setData("dpType", "winDP");
        steps.setData("showInterfaceTable", "true");
        ctlr.interfaceBean = new InterfaceBean(request);
        ctlr.interfaceBean.setData(data);

        ctlr.handleEvent(pageInfo);

        assertEquals("eth2:172.16.0.0:1,eth1:192.168.1.0:2", ctlr.interfaceBean.getPrivIntrList());
        assertEquals("eth2:PUBLIC,eth1:PRIVATE", ctlr.interfaceBean.getPrivIntrListStr());
    }

    @Test
    public void firstVisitOfWindowsStoragePageBuildsTheDeviceTable() throws Exception {
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> "getLocale".equals(m.getName()) ? Locale.US
                        : "getParameterNames".equals(m.getName()) ? Collections.emptyEnumeration() : null);
        PageInfo pageInfo = new PageInfo("racprov/Storage", new HashMap(), new HashMap(), null, request, null);
        StorageCtlr ctlr = new StorageCtlr();
        Steps steps = ctlr.getSteps(pageInfo);
        steps.setData("dpType", "winDP");

        ctlr.prepareData(pageInfo);

        DeviceStorageBean bean = (DeviceStorageBean) steps.getData("DEVICE_STORAGE_BEAN");
        assertSame(ctlr.deviceStorageBean, bean);
        assertEquals("StorageTable", bean.getTableName());
        assertEquals(12, bean.m_table.getColumnInfo().length);
        assertEquals(0, bean.getMaxValue());
    }

    @Test
    public void deleteButtonOfARowRemovesThatRow() throws Exception {
        final Map<String, String> params = new HashMap<String, String>();
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> "getParameter".equals(m.getName()) ? params.get(a[0])
                        : "getParameterNames".equals(m.getName()) ? Collections.enumeration(params.keySet())
                        : "getLocale".equals(m.getName()) ? Locale.US : null);
        PageInfo pageInfo = new PageInfo("racprov/Storage", new HashMap(), new HashMap(), null, request, null);
        StorageCtlr ctlr = new StorageCtlr();
        Steps steps = ctlr.getSteps(pageInfo);
        steps.setData("dpType", "unixDP");
        DeviceStorageBean bean = new DeviceStorageBean(request, false);
        steps.setData("DEVICE_STORAGE_BEAN", bean);
        ctlr.deviceStorageBean = bean;
        bean.addEmptyRow(false);
        bean.addEmptyRow(false);
        bean.addDontProvRow();
        params.put("deleteRow1", "Delete");

        ctlr.handleEvent(pageInfo);

        assertEquals(2, bean.getMaxValue());
    }
}
