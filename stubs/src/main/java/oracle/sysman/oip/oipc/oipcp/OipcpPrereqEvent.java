// Stand-in for a class of the project's own package oip.oipc.oipcp (part 045) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipcp;

public class OipcpPrereqEvent {
    public OipcpPrereqEvent() {}
    public java.lang.Object getEventInfo() { return null; }
    public int getID() { return 0; }
}
