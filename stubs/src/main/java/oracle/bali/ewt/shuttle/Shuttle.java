// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.bali.ewt.shuttle;

public class Shuttle extends java.awt.Component {
    public Shuttle() {}
    public void add(javax.swing.JLabel fromPickerLabel, java.lang.String a1) {}
    public void addShuttleListener(oracle.bali.ewt.shuttle.ShuttleListener a0) {}
    public void setFromPicker(oracle.bali.ewt.shuttle.ListPicker fromListPicker) {}
    public void setToPicker(oracle.bali.ewt.shuttle.ListPicker toListPicker) {}
}
