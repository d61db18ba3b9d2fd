package oracle.sysman.core.common.events.model.rsc;

/**
 * Implemented by the incident and issue services and their runbook context.
 */
public interface EventsServiceMsgID {
}
