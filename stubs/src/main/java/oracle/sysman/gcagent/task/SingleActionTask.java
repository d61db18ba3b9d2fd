// Stand-in for a class of the project's own package gcagent.task (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.task;

public class SingleActionTask<T> implements java.lang.Runnable {
    public SingleActionTask() {}
    public void run() {}
    public SingleActionTask(java.lang.String a0, oracle.sysman.gcagent.dispatch.RequestActionStepProxyImpl a1) {}
}
