package oracle.sysman.vt.ovsprovisioning.ui.deployment;

/** This is a base class to define the various types of rows that can be present in Targets of a deployment*/
public abstract class TargetTableRow {
}
