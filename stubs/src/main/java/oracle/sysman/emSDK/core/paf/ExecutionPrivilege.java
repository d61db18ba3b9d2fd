// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses (an enum of its constants, each shown by its name) and does no real work.
package oracle.sysman.emSDK.core.paf;

public enum ExecutionPrivilege {
    NORMAL
}
