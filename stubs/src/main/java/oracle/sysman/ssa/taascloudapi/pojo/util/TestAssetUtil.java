// Stand-in for a class of the project's own package ssa.taascloudapi.pojo.util (part 220) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taascloudapi.pojo.util;

public class TestAssetUtil {
    public TestAssetUtil() {}
    public static oracle.sysman.ssa.taascloudapi.pojo.entity.CustomParametersEntity parseCustomParameters(oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomAsset a0, java.lang.String testAssetGuid, java.lang.String a2) { return null; }
    public static oracle.sysman.ssa.taascloudapi.pojo.entity.OltScenarioEntity parseOltScenario(oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset testAsset, java.lang.String testAssetGuid, java.lang.String a2) { return null; }
}
