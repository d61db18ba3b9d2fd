package oracle.sysman.ssa.taas.controller.prereqs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;

import org.junit.Test;

public class TaasSwlibEntityPrereqTest {

    // A kept scenario is available; once deleted from the library it fails the check as not available
    @Test
    public void aScenarioTheLibraryDoesNotHoldIsNotAvailable() throws Exception {
        ComponentManager library = ComponentManagerFactory.getInstance().getComponentManager();
        ComponentState scenario = new ComponentState();
        scenario.setDisplayName("scenario1");
        scenario.setParentUrn(library.getRootCategory().getUrn());
        String kept = library.newComponent(scenario).getUrn().toString();
        TaasSwlibEntityPrereq available = new TaasSwlibEntityPrereq(TaasSwlibEntityPrereq.COMP_ASSET_SCEN, kept);
        available.execute();
        assertEquals("Accessible", available.getResult());

        library.deleteComponent(URN.fromString(kept));
        TaasSwlibEntityPrereq missing = new TaasSwlibEntityPrereq(TaasSwlibEntityPrereq.COMP_ASSET_SCEN, kept);
        try {
            missing.execute();
            fail();
        } catch (TaasPrereqException e) {
            assertEquals("Not available", missing.getResult());
        }
    }
}
