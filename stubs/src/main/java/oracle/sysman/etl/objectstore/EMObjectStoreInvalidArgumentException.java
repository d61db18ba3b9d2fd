// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.etl.objectstore;

public class EMObjectStoreInvalidArgumentException extends java.lang.Exception {
    public EMObjectStoreInvalidArgumentException() {}
    public EMObjectStoreInvalidArgumentException(java.lang.String violations) { super(violations); }
}
