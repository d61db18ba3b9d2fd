package oracle.sysman.emfa.model.swb;

public class HeapDumpFileInfo {
    private String directory;
    private String fileName;
    private String parentPath;

    public HeapDumpFileInfo(String filename, String parentPath) {
        this.fileName = filename;
        this.parentPath = parentPath;
    }

    public String getDirectory() {
        return directory;
    }

    public String getFileName() {
        return fileName;
    }
}
