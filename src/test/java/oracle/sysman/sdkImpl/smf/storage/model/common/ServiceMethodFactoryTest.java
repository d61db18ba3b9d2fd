package oracle.sysman.sdkImpl.smf.storage.model.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import org.junit.Test;

/** The storage UI's service call reaches the SMF service provider's dispatch. */
public class ServiceMethodFactoryTest {

    @Test
    public void theVolumeListServiceNamesTheInputItLacks() throws Exception {
        try {
            ServiceMethodFactory.getMethod().invoke(ServiceMethodFactory.getServiceProvider(),
                    "smf.service.get.target.volume.list", new HashMap<String, Object>());
            fail("no target GUID given");
        } catch (InvocationTargetException e) {
            assertEquals("Input Parameters Missing - [smf.input.target.guid] - They are either not passed or defined null.",
                    e.getTargetException().getMessage());
        }
    }
}
