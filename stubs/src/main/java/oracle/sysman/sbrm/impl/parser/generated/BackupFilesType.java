// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class BackupFilesType {
    public BackupFilesType() {}
    public java.util.List getHost() { return new java.util.ArrayList<>(); }
    public void setAnnotation(java.lang.String a0) {}
}
