/*
 * Contract for a discovery step that turns parameters into targets and messages.
 */
package oracle.sysman.si.discovery.model.task;

public interface SiDiscoveryTask
{
  public SiDiscoveryTaskResult discover(SiDiscoveryTaskParameters param) throws Exception;
}
