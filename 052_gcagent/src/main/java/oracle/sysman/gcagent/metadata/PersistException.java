package oracle.sysman.gcagent.metadata;

/**
 * Target or metric state could not be persisted.
 */
public class PersistException extends RuntimeException
{
}
