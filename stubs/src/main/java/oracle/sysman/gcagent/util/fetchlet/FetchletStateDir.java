// Stand-in for a class of the project's own package gcagent.util.fetchlet (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.fetchlet;

public class FetchletStateDir {
    public FetchletStateDir() {}
    public static java.lang.String getFetchletStateDir(java.lang.String fetchletId) { return null; }
}
