// Stand-in for a class of the project's own package vt.ovm.integration.beans.sync (part 280) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.ovm.integration.beans.sync;

public class Zone {
    public Zone() {}
}
