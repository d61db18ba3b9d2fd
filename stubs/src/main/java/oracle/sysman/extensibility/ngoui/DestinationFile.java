// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.extensibility.ngoui;

public class DestinationFile {
    public DestinationFile() {}
    public oracle.sysman.extensibility.ngoui.ZipToFarbConvertor.ZipToFarbParam unzipPlugin(boolean isZip) { return new oracle.sysman.extensibility.ngoui.ZipToFarbConvertor.ZipToFarbParam(); }
}
