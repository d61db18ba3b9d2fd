package oracle.sysman.gcagent.metadata.impl.collection;

/**
 * The collection manager could not run a collection.
 */
public class CollectionManagerException extends Exception {
}
