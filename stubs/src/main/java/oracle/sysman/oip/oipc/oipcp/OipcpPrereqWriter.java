// Stand-in for a class of the project's own package oip.oipc.oipcp (part 045) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipcp;

public class OipcpPrereqWriter {
    public OipcpPrereqWriter() {}
    public OipcpPrereqWriter(oracle.sysman.oip.oipc.oipcu.OipcuPrereqProps oProps) {}
}
