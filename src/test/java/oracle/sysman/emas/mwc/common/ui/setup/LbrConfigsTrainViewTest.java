package oracle.sysman.emas.mwc.common.ui.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.model.TrainStopModel;

import org.junit.After;
import org.junit.Test;

/** The load balancer configuration wizard. */
public class LbrConfigsTrainViewTest {

    private static class Faces extends FacesContextWrapper {
        final List<FacesMessage> messages = new ArrayList<FacesMessage>();
        Faces() { setCurrentInstance(this); }
        public FacesContext getWrapped() { return null; }
        public void addMessage(String clientId, FacesMessage message) { messages.add(message); }
        public void release() { setCurrentInstance(null); }
    }

    @After
    public void release() {
        FacesContext.getCurrentInstance().release();
        ADFContext.scope("pageFlowScope").clear();
    }

    @Test
    public void nextLeavesTheGeneralStepOnlyWhenItIsComplete() {
        Faces faces = new Faces();
        LbrConfigsTrainViewModel model = new LbrConfigsTrainViewModel();
        ADFContext.scope("pageFlowScope").put("trainBeanModel", model);
        LbrConfigsTrainView wizard = new LbrConfigsTrainView();
        wizard.getTrainModel().addStop(new TrainStopModel(wizard.getGeneralStepDisplayName(), "general"));
        wizard.getTrainModel().addStop(new TrainStopModel(wizard.getTypeStepDisplayName(), "type"));

        // Nothing entered on the general step: no outcome (it stays there), one message per missing field.
        assertNull(wizard.doNext());
        assertEquals(4, faces.messages.size());

        model.setLbrHostTargetName("lbrhost1");
        model.setEmAgentTargetName("host1:3872");
        model.setSelectedHostCredGUID("CRED1");
        model.setLbrRoutingProtocol("HTTP");
        model.setHttpRoutingPortRange("8000-8010");
        faces.messages.clear();
        wizard.handleNavigation(wizard.doNext());
        assertEquals(wizard.getTypeStepDisplayName(), wizard.getCurrentStepName());
        assertEquals(0, faces.messages.size());
    }
}
