// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.extensibility.ngoui;

public class ZipToFarbConvertor {
    public ZipToFarbConvertor() {}
    public void createFarb(oracle.sysman.extensibility.ngoui.ZipToFarbConvertor.ZipToFarbParam param) {}
    public static class ZipToFarbParam {
        public ZipToFarbParam() {}
        public oracle.sysman.extensibility.ngoui.PluginId pluginId(java.lang.String a0) { return new oracle.sysman.extensibility.ngoui.PluginId(); }
        public oracle.sysman.extensibility.ngoui.SourceZipFile sourceZipFile(java.lang.String pluginTobeConverted) { return new oracle.sysman.extensibility.ngoui.SourceZipFile(); }
        public void stageDir(java.lang.String pluginTobeConverted) {}
    }
}
