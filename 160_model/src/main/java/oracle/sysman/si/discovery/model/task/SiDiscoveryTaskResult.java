package oracle.sysman.si.discovery.model.task;

import java.util.Collections;

import oracle.sysman.si.discovery.model.target.DiscoveredTargetList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessage;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;

/**
 * Immutable bundle of what a discovery task produced; fields are final but the lists they
 * reference are shared, not copied.
 */
public class SiDiscoveryTaskResult
{
  private final SiDiscoveryTaskParameters parameters;
  private final DiscoveredTargetList targets;
  private final DiscoveredTargetMessageList messages;

  /**
   * Create an empty instance of the task result.
   */
  public SiDiscoveryTaskResult()
  {
    // The empty result has null parameters but non-null empty target and message lists, so callers
    // can iterate without null checks.
    this(null, DiscoveredTargetList.getEmptyInstance(), DiscoveredTargetMessageList.getEmptyInstance());
  }

  /**
   * Create an instance of the task result from an input message.<br>
   * There is the targets attribute set as empty list and the messages attribute to have the specified message.
   * 
   * @param parameters The parameters passed to the discovery task.
   * @param message A message to report to the caller (possibly the User Interface).
   */
  public SiDiscoveryTaskResult(SiDiscoveryTaskParameters parameters, DiscoveredTargetMessage message)
  {
    // Used to report a single outcome, typically a failure, without any targets; the message list
    // holds exactly this one entry.
    this(parameters, DiscoveredTargetList.getEmptyInstance(),
        DiscoveredTargetMessageList.getInstance(Collections.singletonList(message)));
  }

  /**
   * Create an instance of the task result from an input message.<br>
   * There is the targets attribute set to empty list and the messages attribute to have the specified message.
   * 
   * @param message A message to report to the caller (possibly the User Interface).
   */
  public SiDiscoveryTaskResult(DiscoveredTargetMessage message)
  {
    // Same as the two-argument form but with null parameters, so getParameters returns null for
    // such results.
    this(null, DiscoveredTargetList.getEmptyInstance(),
        DiscoveredTargetMessageList.getInstance(Collections.singletonList(message)));
  }

  /**
   * Create an instance of the task result.
   * 
   * @param parameters The parameters passed to the discovery task.
   * @param targets The targets produced by the task.
   * @param messages The messages produced by the task.
   */
  public SiDiscoveryTaskResult(SiDiscoveryTaskParameters parameters, DiscoveredTargetList targets,
      DiscoveredTargetMessageList messages)
  {
    this.parameters = parameters;
    this.targets = targets;
    this.messages = messages;
  }

  /**
   * Get the parameters passed to the discovery task.
   * 
   * @return The parameters passed to the discovery task.
   */
  public SiDiscoveryTaskParameters getParameters()
  {
    return parameters;
  }

  /**
   * Get the targets produced by the task.
   * 
   * @return The targets produced by the task.
   */
  public DiscoveredTargetList getTargets()
  {
    return targets;
  }

  /**
   * Get the messages produced by the task.
   * 
   * @return The messages produced by the task.
   */
  public DiscoveredTargetMessageList getMessages()
  {
    return messages;
  }
}
