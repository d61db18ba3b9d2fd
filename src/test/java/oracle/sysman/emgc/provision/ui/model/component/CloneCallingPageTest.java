package oracle.sysman.emgc.provision.ui.model.component;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.PageButton;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;

import org.junit.Test;

/** OK on the clone-source list hands the home selected on the shown block to the calling page. */
public class CloneCallingPageTest {

    @Test
    public void okTakesTheHomeSelectedOnTheSecondBlock() throws Exception {
        TableDOL homes = new TableDOL();
        for (int i = 0; i < 12; i++) {
            DictionaryData home = new DictionaryData("productInternalNames", "oracle.server");
            home.put("locHome", "/u01/home" + i + " (db)");
            home.put("host", "host" + i);
            home.put("platform", "Linux");
            homes.addItem(home);
        }
        final Map<String, String> got = new HashMap<String, String>();
        AbstractPageContext caller = new AbstractPageContext("f", null, null, (PageButton[]) null) {
            @Override public void setParameter(String name, String value, Locale locale) { got.put(name, value); }
            @Override public Object clone() { return this; }
            @Override public Object selectValue(RenderingContext rc, Object key) { return null; }
        };
        SelectCloneSourceContext ctx = new SelectCloneSourceContext(new CloneCallingPage(), homes,
                new ComponentSubtype(null, 1, null), Locale.US);
        ctx.setValue(11);
        ProvisionContext pctx = new ProvisionContext("/em", "/console");
        pctx.setLevelOnePage(caller);
        caller.setLevelNPage(ctx);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> "getAttribute".equals(m.getName()) ? pctx : null);
        Map<String, String> query = new HashMap<String, String>();
        query.put("cloneHomesTbl:selected", "1");

        new CloneCallingPage().onOk(ctx, new PageInfo("p", new HashMap(), query, null, request, null));

        assertEquals("/u01/home11", got.get("NAME_HomeLocation"));
        assertEquals("host11", got.get("NAME_Hostname"));
    }
}
