// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class PortsTable {
    public static final javax.swing.JTextField[] portNumberTextFields = new javax.swing.JTextField[0];
    public PortsTable() {}
}
