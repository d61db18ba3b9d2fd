// Stand-in for a class of the project's own package emas.mwc.common.model.util (part 001) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.common.model.util;

public class VersionMap {
    public VersionMap() {}
    public static java.lang.Object get(java.lang.String profWlsVersion) { return null; }
}
