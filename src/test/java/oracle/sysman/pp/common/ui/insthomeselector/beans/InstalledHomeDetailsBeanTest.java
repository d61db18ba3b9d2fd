package oracle.sysman.pp.common.ui.insthomeselector.beans;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.pp.common.ui.insthomeselector.controller.InstalledHomeController;

import org.junit.Test;

/** The installed homes table sorts by the column chosen. */
public class InstalledHomeDetailsBeanTest {

    private static InstHomeData home(String host, String location) {
        InstHomeData home = new InstHomeData();
        home.setHostName(host);
        home.setHomeLocation(location);
        return home;
    }

    private static List<Object> column(GenDataObjectList table, String key) {
        List<Object> values = new ArrayList<Object>();
        for (int i = 0; i < table.getLength(); i++)
            values.add(table.getActualItem(i).selectValue(null, key));
        return values;
    }

    @Test
    public void homesSortByTheChosenColumn() throws Exception {
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> "getLocale".equals(m.getName()) ? Locale.US : null);
        InstalledHomeDetailsBean bean = new InstalledHomeDetailsBean(request);
        bean.setOrclHomeList(Arrays.asList(home("hostb", "/u01/db"), home("hostc", "/u03/db"), home("hosta", "/u02/db")));
        Method load = InstalledHomeController.class.getDeclaredMethod("loadTableData", InstalledHomeDetailsBean.class);
        load.setAccessible(true);
        load.invoke(new InstalledHomeController(), bean);

        bean.sort(null, 0);
        assertEquals(Arrays.asList("hosta", "hostb", "hostc"), column(bean.getInstHomeTable(), "COL_HOST_NAME"));
        bean.sort("ascending", 1);
        assertEquals(Arrays.asList("/u03/db", "/u02/db", "/u01/db"), column(bean.getInstHomeTable(), "COL_HOME_LOC"));
    }

    @Test
    public void versionFilterKeepsOnlyHigherVersionsComparedAsNumbers() throws Exception {
        InstHomeData v9 = home("hosta", "/u01/db9");
        v9.setProductVersions("9.2.0.8.0");
        InstHomeData v11 = home("hostb", "/u01/db11");
        v11.setProductVersions("11.2.0.1.0");
        InstHomeSrchFilter filter = new InstHomeSrchFilter();
        filter.setProductVersion("10.2.0.1.0");
        Method apply = InstalledHomeController.class.getDeclaredMethod("applyJavaFilter", InstHomeSrchFilter.class, List.class);
        apply.setAccessible(true);

        assertEquals(Arrays.asList(v11), apply.invoke(new InstalledHomeController(), filter, Arrays.asList(v9, v11)));
    }
}
