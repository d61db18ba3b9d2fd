// Stand-in for a class of the project's own package gcagent.dispatch.receiver (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.dispatch.receiver;

public class IncrementalPutFileEntryUpdate extends java.io.OutputStream {
    public IncrementalPutFileEntryUpdate() {}
    public void write(int a0) {}
}
