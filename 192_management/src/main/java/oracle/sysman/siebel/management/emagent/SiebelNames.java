package oracle.sysman.siebel.management.emagent;

/**
 * Marker interface of the Siebel discovery and performance classes.
 */
public interface SiebelNames
{
}
