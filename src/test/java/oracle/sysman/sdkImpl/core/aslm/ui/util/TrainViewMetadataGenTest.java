package oracle.sysman.sdkImpl.core.aslm.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The service-creation wizard takes the train view of the service type it creates. */
public class TrainViewMetadataGenTest {

    @Test
    public void eachServiceTypeGetsItsTrainView() throws Exception {
        String views = "oracle.sysman.core.serviceswizard.ui.view.";
        assertEquals(views + "GenericServiceTrainView", TrainViewMetadataGen.getTrainViewObject("generic_service").getClass().getName());
        assertEquals(views + "AggregateServiceTrainView", TrainViewMetadataGen.getTrainViewObject("aggregate_service").getClass().getName());
        assertNull(TrainViewMetadataGen.getTrainViewObject("system_based_service"));
    }
}
