// Stand-in for a class of the project's own package forms.recorder (part 048) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.forms.recorder;

public class CircularBufferOut {
    public CircularBufferOut() {}
    public void flush() {}
    public void write(byte[] data, int i, int prog) {}
}
