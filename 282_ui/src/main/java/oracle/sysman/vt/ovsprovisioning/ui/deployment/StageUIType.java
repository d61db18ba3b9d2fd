/*
 * Node kinds for StageUI: SERVICE selects the server name, STORAGE the directory.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

public enum StageUIType {
    SERVICE, STORAGE;
}
