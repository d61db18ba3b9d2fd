package oracle.sysman.siebel.management.emagent;

/**
 * Marker interface of 192's discovery and performance classes.
 */
public interface SiebelNames
{
}
