package oracle.sysman.fmw.provisioning.ui.scaleup.pagemodel;

import static org.junit.Assert.*;

import java.util.HashMap;

import javax.faces.component.html.HtmlCommandButton;
import javax.faces.event.ActionEvent;

import org.junit.Test;

public class ScaleupDomainTrainBeanTest {

    @Test
    public void confirmedCancelWithoutTargetReturnsToTheConsole() {
        ScaleupDomainTrainBean bean = new ScaleupDomainTrainBean();
        HtmlCommandButton yes = new HtmlCommandButton();
        yes.setId("sdk_cnf_yes_id");
        HashMap action = bean.handleConfirmation(new ActionEvent(yes), new HashMap());
        assertEquals("cancel_to_console", action.get("ACTION"));
    }
}
