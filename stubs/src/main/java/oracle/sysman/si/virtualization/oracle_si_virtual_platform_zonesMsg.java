// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.virtualization;

public class oracle_si_virtual_platform_zonesMsg {
    public oracle_si_virtual_platform_zonesMsg() {}
}
