// Stand-in for a class of the project's own package install.oneclick (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class PortsTable {
    public static final javax.swing.JTextField[] portNumberTextFields = new javax.swing.JTextField[0];
    public PortsTable() {}
}
