// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.bali.ewt.shuttle;

public class ShuttleEvent {
    public ShuttleEvent() {}
    public java.awt.datatransfer.Transferable[] getItems() { return new java.awt.datatransfer.Transferable[0]; }
}
