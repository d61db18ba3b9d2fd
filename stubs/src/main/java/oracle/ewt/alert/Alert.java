// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.ewt.alert;

public class Alert {
    public Alert() {}
    public Alert(javax.swing.JFrame f, int alertType, int userChoices) {}
    public void dispose() {}
    public oracle.ewt.alert.AccessibleContext getAccessibleContext() { return new oracle.ewt.alert.AccessibleContext(); }
    public int runAlert() { return 0; }
    public void setBackground(java.awt.Color lightGray) {}
    public void setDefaultButton(int defaultButton) {}
    public void setMessage(java.lang.String msg) {}
    public void setTitle(java.lang.String title) {}
}
