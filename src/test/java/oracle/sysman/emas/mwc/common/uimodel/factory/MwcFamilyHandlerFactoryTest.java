package oracle.sysman.emas.mwc.common.uimodel.factory;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.handler.HandlerType;

import org.junit.Test;

/** Each handler type the factory declares is answered by its own handler. */
public class MwcFamilyHandlerFactoryTest {

    @Test
    public void everyDeclaredTypeGetsItsHandler() throws Exception {
        MwcFamilyHandlerFactory factory = new MwcFamilyHandlerFactory();
        List<String> handlers = new ArrayList<String>();
        for (HandlerType type : factory.getSupportedHandlerTypes()) {
            handlers.add(factory.getHandler(type).getClass().getSimpleName());
        }
        assertEquals(Arrays.asList("MwcPoolRscProviderHandler", "MwcFamilySettingsHandler", "MwcQuotaHandler",
            "MwcUserPortalHandler", "UserPreferenceHandler", "MwcEmailServiceNotificationHandler", "MwcWorkFlowHandler",
            "MwcServiceFamilyHandler"), handlers);
    }
}
