package oracle.sysman.emgc.provision.ui.model.component;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.util.ResourceKey;
import oracle.sysman.eml.ecm.util.TableDOL;

import org.junit.Test;

/** The clone-source list of an application-server component offers only the homes holding an application-server product. */
public class SelectCloneSourceContextTest {

    @Test
    public void clonableHomesAreFilteredBySubtype() {
        TableDOL homes = new TableDOL();
        homes.addItem(new DictionaryData("productInternalNames", "oracle.as.j2ee.top,oracle.jdk"));
        homes.addItem(new DictionaryData("productInternalNames", "oracle.server"));
        homes.addItem(new DictionaryData("hostName", "h3"));
        ComponentSubtype appServer = new ComponentSubtype(ComponentType.COMPONENT, 2, new ResourceKey("as"));

        SelectCloneSourceContext ctx = new SelectCloneSourceContext(new CloneCallingPage(), homes, appServer, Locale.US);

        assertEquals(1, ctx.selectValue(new RenderingContext(), "maxSize"));
    }

    @Test
    public void cloneKeepsCurrentPage() {
        SelectCloneSourceContext ctx = new SelectCloneSourceContext(new CloneCallingPage(), new TableDOL(),
            new ComponentSubtype(ComponentType.COMPONENT, 2, new ResourceKey("as")), Locale.US);
        ctx.setValue(2);

        assertEquals(2, ((SelectCloneSourceContext) ctx.clone()).selectValue(new RenderingContext(), "value"));
    }
}
