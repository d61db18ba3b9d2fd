// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emo.db.pdb.exception;

public class PDBException extends java.lang.RuntimeException {
    public PDBException() {}
    public PDBException(java.lang.String message) { super(message); }
}
