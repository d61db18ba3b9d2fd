// Stand-in for a class of the project's own package gcagent.util.resource.file (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.resource.file;

public class FileOperations {
    public FileOperations() {}
    public static void cleanup(java.lang.String stateDir, boolean a1) {}
}
