/*
 * An empty interface with no methods, so implementing it adds a type but no behavior.
 */
package oracle.sysman.platform.events.model;

public interface MsgParam {
}
