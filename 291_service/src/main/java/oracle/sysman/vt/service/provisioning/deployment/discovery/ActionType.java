/*
 * Lists four action kinds: create, scale up, scale down and delete.
 */
package oracle.sysman.vt.service.provisioning.deployment.discovery;

public enum ActionType {
    CREATE,
    SCALE_UP,
    SCALE_DOWN,
    DELETE
}
