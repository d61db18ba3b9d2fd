// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. A first-in first-out queue that keeps what is offered up to its bound (null included); jam adds past the bound by evicting and answering the oldest.
package oracle.sysman.gcagent.common;

public class BoundedQueue<T> {
    private final java.util.LinkedList<T> items = new java.util.LinkedList<T>();
    private final int bound;
    public BoundedQueue(int bound) { this.bound = bound; }
    public void clear() { items.clear(); }
    public boolean isEmpty() { return items.isEmpty(); }
    public T jam(T a0) {
        items.addLast(a0);
        return items.size() > bound ? items.removeFirst() : null;
    }
    public boolean offer(T packet) {
        if (items.size() >= bound) return false;
        items.addLast(packet);
        return true;
    }
    public T poll() { return items.isEmpty() ? null : items.removeFirst(); }
    public int size() { return items.size(); }
}
