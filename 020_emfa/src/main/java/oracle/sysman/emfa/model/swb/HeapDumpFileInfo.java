package oracle.sysman.emfa.model.swb;

public class HeapDumpFileInfo {
    private String directory;
    private String fileName;

    public HeapDumpFileInfo(String filename, String parentPath) {
        this.fileName = filename;
        this.directory = parentPath;
    }

    public String getDirectory() {
        return directory;
    }

    public String getFileName() {
        return fileName;
    }
}
