// Stand-in for a class of the project's own package si.extension.model.host.storage (part 163) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.extension.model.host.storage;

public class LocalFilesystemTypeDistribution {
    public LocalFilesystemTypeDistribution() {}
    public LocalFilesystemTypeDistribution(java.lang.String a0, java.lang.Integer a1) {}
}
