// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.pca.xmlrpc.model.workerpool;

public class WorkerPool {
    public WorkerPool() {}
    public void setCpus(int a0) {}
    public void setHostnames(java.util.List<java.lang.String> a0) {}
    public void setMemory(int a0) {}
}
