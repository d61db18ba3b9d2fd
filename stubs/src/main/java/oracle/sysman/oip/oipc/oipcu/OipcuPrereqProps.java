// Stand-in for a class of the project's own package oip.oipc.oipcu (part 045) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipcu;

public class OipcuPrereqProps {
    public OipcuPrereqProps() {}
    public OipcuPrereqProps(java.lang.String sPrereqpropFile, java.lang.String sPrereqDir, java.lang.String logDir) {}
    public java.util.Iterator getFilesListForProperty(java.lang.String a0) { return java.util.Collections.emptyIterator(); }
}
