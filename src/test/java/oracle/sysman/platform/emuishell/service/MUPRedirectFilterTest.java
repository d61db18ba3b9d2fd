package oracle.sysman.platform.emuishell.service;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.FilterChain;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.platform.emuishell.model.util.LRUCache;
import oracle.sysman.platform.emuishell.rest.model.MUPModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MUPRedirectFilterTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ClassLoader saved;
    private final List<String> redirects = new ArrayList<String>();
    private final List<String> passedOn = new ArrayList<String>();

    @Before
    public void registrationOnClasspath() throws Exception {
        LRUCache.getInstance().clearCache();
        File dir = new File(tmp.getRoot(), "META-INF/mup");
        dir.mkdirs();
        Files.write(new File(dir, "mup_registration.json").toPath(), ("{\"id\":\"core\",\"mups\":["
            + "{\"id\":\"incidents\",\"path\":\"/em/jetp/incidents\",\"version\":\"1\",\"old_path\":\"/em/faces/core-event-console\"},"
            + "{\"id\":\"dash\",\"path\":\"/em/jetp/dash\",\"old_path\":\"/em/jetp/dashboards/index.html\",\"extra\":true}]}")
            .getBytes(StandardCharsets.UTF_8));
        saved = Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] {tmp.getRoot().toURI().toURL()}, saved));
    }

    @After
    public void restore() {
        Thread.currentThread().setContextClassLoader(saved);
        LRUCache.getInstance().clearCache();
    }

    private void request(MUPRedirectFilter f, final String uri, final String query) throws Exception {
        HttpServletRequest req = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {HttpServletRequest.class}, (p, m, a) ->
                m.getName().equals("getRequestURI") ? uri : m.getName().equals("getQueryString") ? query : null);
        HttpServletResponse resp = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {HttpServletResponse.class}, (p, m, a) -> {
                if (m.getName().equals("sendRedirect")) redirects.add((String) a[0]);
                return null;
            });
        FilterChain chain = (rq, rs) -> passedOn.add(uri);
        f.doFilter(req, resp, chain);
    }

    @Test
    public void oldPagesRedirectToRegisteredMups() throws Exception {
        MUPRedirectFilter f = new MUPRedirectFilter();
        f.init(null);
        request(f, "/em/faces/core-event-console", "target=db1");
        request(f, "/em/jetp/dashboards/index.html", null);
        request(f, "/em/faces/core-event-console", "x=1&_em.coIFR=true");
        request(f, "/em/faces/other", null);
        assertEquals(2, redirects.size());
        assertEquals("/em/jetp/uiShell/index.html?mup=incidents&target=db1", redirects.get(0));
        assertEquals("/em/jetp/uiShell/index.html?mup=dash", redirects.get(1));
        assertEquals(2, passedOn.size());
    }

    @Test
    public void mupsAreReadOnceThenServedFromCache() throws Exception {
        MUPServiceImpl service = new MUPServiceImpl();
        MUPModel first = service.getMUPs();
        assertEquals("MUPS_REGISTERED", first.id);
        assertEquals(2, first.mups.size());
        assertSame(first, service.getMUPs());
    }

    @Test
    public void entryWithoutOldPathDoesNotFailRequests() throws Exception {
        Files.write(new File(tmp.getRoot(), "META-INF/mup/mup_registration.json").toPath(), ("{\"id\":\"core\",\"mups\":["
            + "{\"id\":\"fresh\",\"path\":\"/em/jetp/fresh\"},"
            + "{\"id\":\"incidents\",\"path\":\"/em/jetp/incidents\",\"old_path\":\"/em/faces/core-event-console\"}]}")
            .getBytes(StandardCharsets.UTF_8));
        MUPRedirectFilter f = new MUPRedirectFilter();
        f.init(null);
        request(f, "/em/faces/other", null);
        request(f, "/em/faces/core-event-console", null);
        assertEquals(1, passedOn.size());
        assertEquals("/em/jetp/uiShell/index.html?mup=incidents", redirects.get(0));
    }
}
