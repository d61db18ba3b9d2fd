package oracle.sysman.gcagent.util.config;

/**
 * The version code given with an update does not match the configuration as it is now.
 */
public class VersionMismatchException extends Exception
{
}
