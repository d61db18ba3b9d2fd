// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.extension.model.host.storage;

public class LocalFilesystemTypeDistribution {
    public LocalFilesystemTypeDistribution() {}
    public LocalFilesystemTypeDistribution(java.lang.String a0, java.lang.Integer a1) {}
}
