package oracle.sysman.ssa.taas.controller.utils;

import java.util.HashMap;
import java.util.Map;

public class TestAssetDetails
{
    private String scenarioEntityURN;
    private Map<String,Object> testAssetConfiguration = new HashMap<>();

    public String getScenarioEntityURN()
    {
        return scenarioEntityURN;
    }

    public Map<String,Object> getTestAssetConfiguration()
    {
        return testAssetConfiguration;
    }
}
