package oracle.sysman.siebel.management.performance;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class RequestDataTest
{
    private static RequestData request (String area, String subArea)
    {
        RequestData r = new RequestData ();
        r.setArea (area);
        r.setSubArea (subArea);
        r.setInstance ("inst1");
        return r;
    }

    @Test
    public void rowOf44ColumnsIsRead () throws Exception
    {
        String[] raw = new String[44];
        Arrays.fill (raw, "");
        raw[1] = "2020-01-02 03:04:05";
        raw[4] = "srv.123.1";
        raw[7] = "3";
        raw[8] = "5";
        raw[11] = "A";
        raw[12] = "S";
        for (int col : new int[] { 14, 16, 17, 18, 19, 20, 21 })
            raw[col] = "1";

        RequestData r = new RequestData (raw, new Filter (), null);

        assertEquals ("srv.123.1", r.getRequestId ());
        assertEquals (123, r.getProcessId ());
        assertEquals ("A", r.getArea ());
    }

    @Test
    public void requestsWhoseNamesJoinAlikeStaySeparate ()
    {
        RequestData[] merged = RequestData.compress (new RequestData[] { request ("a_b", "c"), request ("a", "b_c") });

        assertEquals (2, merged.length);
        assertEquals ("a_b", merged[0].getArea ());
        assertEquals ("a", merged[1].getArea ());
    }
}
