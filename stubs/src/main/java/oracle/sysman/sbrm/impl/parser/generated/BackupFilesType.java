// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the lists it hands out (live, as 064's JAXB classes keep theirs) and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class BackupFilesType {
    public BackupFilesType() {}
    private final java.util.List host = new java.util.ArrayList<>();
    public java.util.List getHost() { return host; }
    public void setAnnotation(java.lang.String a0) {}
}
