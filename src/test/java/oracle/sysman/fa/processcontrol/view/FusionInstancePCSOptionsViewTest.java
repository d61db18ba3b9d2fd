package oracle.sysman.fa.processcontrol.view;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javassist.util.proxy.ProxyFactory;
import javassist.util.proxy.ProxyObject;
import javax.faces.component.UIComponent;
import javax.faces.component.UIPanel;
import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.fa.processcontrol.model.WlsComponent;
import oracle.sysman.fa.processcontrol.pagemodel.FusionInstancePCSOptionsPageModel;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.junit.After;
import org.junit.Test;

/** PCS options: servers chosen in the target selector show in the page's servers table. */
public class FusionInstancePCSOptionsViewTest {

    private RequestContext request;

    @After
    public void release() {
        request.release();
        ADFContext.scope("viewScope").clear();
    }

    @Test
    public void chosenServersShowInTheServersTable() throws Exception {
        ProxyFactory factory = new ProxyFactory();
        factory.setSuperclass(RequestContext.class);
        request = (RequestContext) factory.createClass().newInstance();
        ((ProxyObject) request).setHandler((self, m, proceed, args) -> proceed == null ? null : proceed.invoke(self, args));
        request.attach();
        FusionInstancePCSOptionsPageModel model = new FusionInstancePCSOptionsPageModel();
        model.setWeblogicServers(new ArrayList<WlsComponent>());
        ADFContext.scope("viewScope").put("fa_processcontrol_pagemodel_FusionInstancePCSOptionsPageModel", model);
        final RichTable table = new RichTable();
        UIPanel page = new UIPanel() {
            public UIComponent findComponent(String id) { return "emT:faSrv".equals(id) ? table : null; }
        };
        TargetSelectorUIBean chosen = new TargetSelectorUIBean();
        for (String name : new String[] {"/fa/Domain/AdminServer", "/fa/Domain/soa1"}) {
            TargetSelectorTarget target = new TargetSelectorTarget();
            target.setTargetName(name);
            target.setTargetType("weblogic_j2eeserver");
            chosen.getSelectedTargets().add(target);
        }

        new FusionInstancePCSOptionsView().returnFromTargetSelector(new ReturnEvent(page, chosen));

        List<String> shown = new ArrayList<String>();
        for (Object server : (List<?>) table.getValue())
            shown.add(((WlsComponent) server).getTargetName());
        assertEquals(Arrays.asList("/fa/Domain/AdminServer", "/fa/Domain/soa1"), shown);
    }
}
