package oracle.sysman.fmw.provisioning.ui.prov.view.regions;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.faces.event.ActionEvent;

import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.fmw.provisioning.model.prov.state.AdvancedConfigurationState;
import oracle.sysman.fmw.provisioning.ui.prov.pagemodel.FmwProvisioningTrainBean;

import org.junit.After;
import org.junit.Test;

public class ServersViewTest {

    @After
    public void clear() {
        FacesContext.getCurrentInstance().release();
        ADFContext.scope("requestScope").remove("trainBean");
    }

    /** Each Add on the servers region adds a server to the plan. */
    @Test
    public void addRowAddsServersToThePlan() {
        final UIViewRoot root = new UIViewRoot();
        final Map<Object, Object> attributes = new HashMap<Object, Object>();
        new FacesContextWrapper() {
            { setCurrentInstance(this); }
            public FacesContext getWrapped() { return null; }
            public UIViewRoot getViewRoot() { return root; }
            public Map<Object, Object> getAttributes() { return attributes; }
            public void release() { setCurrentInstance(null); }
        };
        final AdvancedConfigurationState state = new AdvancedConfigurationState();
        ADFContext.scope("requestScope").put("trainBean", new FmwProvisioningTrainBean() {
            public AdvancedConfigurationState getAdvancedConfState() { return state; }
        });
        ServersView view = new ServersView();
        RichTable table = new RichTable();
        view.setTable(table);

        view.addRow(new ActionEvent(table));
        view.addRow(new ActionEvent(table));

        assertEquals(2, state.getPlan().getServers().size());
    }
}
