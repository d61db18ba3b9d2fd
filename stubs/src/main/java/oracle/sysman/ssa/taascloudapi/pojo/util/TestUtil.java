// Stand-in for a class of the project's own package ssa.taascloudapi.pojo.util (part 220) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taascloudapi.pojo.util;

public class TestUtil {
    public TestUtil() {}
    public static oracle.sysman.ssa.taascloudapi.pojo.collection.TestCollection constructTestCollection(java.util.List<oracle.sysman.ssa.taas.model.testconsole.pojo.Test> tests, java.util.List<oracle.sysman.ssa.taas.model.testconsole.pojo.TestSummary> testSummaries, java.lang.String a2, java.lang.String a3) { return null; }
    public static oracle.sysman.ssa.taascloudapi.pojo.entity.TestEntity constructTestEntity(oracle.sysman.ssa.taas.model.testconsole.pojo.Test test, oracle.sysman.ssa.taas.model.testconsole.pojo.TestSummary testSummary, java.lang.String a2) { return null; }
    public static void setTestReplaceUrls(java.util.List<oracle.sysman.ssa.taascloudapi.pojo.entity.ReplaceUrl> a0, oracle.sysman.ssa.taas.model.testconsole.pojo.Test test, java.util.List<oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset> assets) {}
    public static void setTestReplaceUrls(java.util.List<oracle.sysman.ssa.taascloudapi.pojo.entity.ReplaceUrl> a0, oracle.sysman.ssa.taas.model.testconsole.pojo.Test test, java.util.List<oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset> assets, java.lang.Object testEnvironment) {}
    public static java.util.List<oracle.sysman.ssa.taascloudapi.pojo.entity.ReplaceUrl> toReplaceUrls(oracle.sysman.ssa.taas.model.testconsole.pojo.Test test) { return new java.util.ArrayList<>(); }
}
