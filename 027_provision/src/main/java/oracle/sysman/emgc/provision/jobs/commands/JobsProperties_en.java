/*
 * English locale variant of JobsProperties that inherits every entry unchanged.
 */
package oracle.sysman.emgc.provision.jobs.commands;

public class JobsProperties_en extends JobsProperties
{
}
