package oracle.sysman.xa.webservice.model.inbound;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

public class RegionsTest {

    /** The subscribed-regions answer, built and written as OCISubscribedRegionsProducer does. */
    @Test
    public void regionsSerialiseWithTheirValues() throws Exception {
        Regions regions = new Regions();
        regions.setRegions(Arrays.asList(new Region("IAD", "us-ashburn-1", ""), new Region("FRA", "eu-frankfurt-1", "")));
        assertEquals("{\"items\":[{\"regionKey\":\"IAD\",\"regionName\":\"us-ashburn-1\",\"status\":\"\"},"
                + "{\"regionKey\":\"FRA\",\"regionName\":\"eu-frankfurt-1\",\"status\":\"\"}]}",
                new ObjectMapper().writeValueAsString(regions));
    }
}
