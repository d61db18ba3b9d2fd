package oracle.sysman.si.network.ui;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class SiNetworkUiConstantsTest
{
    /** The network pages' constants load, and their label maps name every port type, port state, interface and data link state and data link tag they list. */
    @Test
    public void theLabelMapsNameEveryValueTheyList()
    {
        SiNetworkUiConstants constants = new SiNetworkUiConstants();
        for (Map<String, String> labels : Arrays.asList(constants.getPortTypeLabel(), constants.getPortStateLabel(), constants.getIfcStateLabel(),
                                                        constants.getDlStateLabel(), constants.getDlTagByMediaLabel()))
        {
            for (String value : ((SiNetworkUiConstants.LabelMap) labels).labelKeys.keySet())
            {
                labels.get(value);
            }
        }
        assertEquals("Port active", constants.getPortStateLabel().get("Active"));
    }
}
