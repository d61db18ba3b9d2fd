package oracle.sysman.gcagent.jobs;

/**
 * A job request could not be carried out.
 */
public class JobRequestException extends RuntimeException
{
}
