// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.common;

public class BoundedQueue<T> {
    public BoundedQueue() {}
    public BoundedQueue(int a0) {}
    public void clear() {}
    public boolean isEmpty() { return false; }
    public T jam(T a0) { return null; }
    public boolean offer(T packet) { return false; }
    public T poll() { return null; }
    public int size() { return 0; }
}
