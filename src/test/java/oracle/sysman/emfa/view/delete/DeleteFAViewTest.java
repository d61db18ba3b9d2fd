package oracle.sysman.emfa.view.delete;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javassist.util.proxy.ProxyFactory;
import javassist.util.proxy.ProxyObject;
import oracle.adf.share.ADFContext;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.MessageStore;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.ProgressMessage;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.ProgressRegionParam;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.view.ProgressRegionView;
import oracle.sysman.emfa.model.delete.DeleteFAModel;
import oracle.sysman.emfa.rsc.FAMsg;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.junit.After;
import org.junit.Test;

/** Deleting a suite's targets from its delete page. */
public class DeleteFAViewTest {

    private RequestContext request;

    @After
    public void release() {
        request.release();
        ADFContext.scope("viewScope").clear();
    }

    /** The progress popup finds the delete's progress messages by the message-store id the page hands it. */
    @Test
    public void theProgressPopupFindsTheDeleteMessages() throws Exception {
        // the host's request context, whose page-flow scope the page fills
        final Map<String, Object> pageFlow = new HashMap<String, Object>();
        ProxyFactory factory = new ProxyFactory();
        factory.setSuperclass(RequestContext.class);
        request = (RequestContext) factory.createClass().newInstance();
        ((ProxyObject) request).setHandler((self, m, proceed, args) -> m.getName().equals("getPageFlowScope") ? pageFlow : proceed.invoke(self, args));
        request.attach();
        DeleteFAModel model = new DeleteFAModel();
        model.setTargetName("fa1_service");
        model.setTargetType("fusion_apps_instance_service");
        model.initializeData();
        ADFContext.scope("viewScope").put("emfa_model_delete_DeleteFAModel", model);
        ADFContext.scope("viewScope").put("emas_view_sdk_progress_ProgressRegionView", new ProgressRegionView());

        assertEquals("", new DeleteFAView().launchProgressPopupDeleteTargets());

        String storeId = ((ProgressRegionParam) pageFlow.get("progressRegionParam")).getMessageStoreId();
        List<ProgressMessage> messages = MessageStore.getInstance().getMessages(storeId);
        ProgressMessage last = messages.get(messages.size() - 1);
        assertEquals(ResourceBundle.getBundle(FAMsg.class.getName(), Locale.getDefault()).getString("CLICK_CLOSE_TO_CONTINUE") + "\n", last.getInfo());
        assertEquals(11, last.getTaskStatus());
    }
}
