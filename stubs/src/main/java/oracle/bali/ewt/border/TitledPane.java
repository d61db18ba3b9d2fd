// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.bali.ewt.border;

public class TitledPane extends java.awt.Component {
    public TitledPane() {}
    public TitledPane(javax.swing.JCheckBox configSWLib, javax.swing.JPanel swPanel) {}
    public void setOpaque(boolean a0) {}
}
