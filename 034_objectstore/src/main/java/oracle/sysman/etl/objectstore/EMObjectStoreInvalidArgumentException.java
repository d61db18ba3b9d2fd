package oracle.sysman.etl.objectstore;

/**
 * Thrown when an argument or a dataset description given to the object store is invalid; the
 * message names what is wrong (the failed checks, the missing argument or the unknown filter names).
 */
public class EMObjectStoreInvalidArgumentException extends Exception {

    public EMObjectStoreInvalidArgumentException(String violations) {
        super(violations);
    }
}
