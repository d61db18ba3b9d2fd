package oracle.sysman.gcagent.jobs;

/**
 * What a job task runs: a command, a SQL statement or a cloud REST payload, each given by its own
 * subclass.
 */
public class JobDetails
{
}
