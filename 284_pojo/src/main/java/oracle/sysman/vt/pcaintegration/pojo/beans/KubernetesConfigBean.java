/*
 * Holds the settings for a Kubernetes cluster request: a name, CPU and memory sizes for master and
 * worker nodes, host name lists, a worker count and a repository. Each setter just stores its
 * argument with no checks, so unset numbers stay 0 and unset strings and lists stay null.
 */
package oracle.sysman.vt.pcaintegration.pojo.beans;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class KubernetesConfigBean implements Serializable {
    private static final long serialVersionUID = 6404282254767185370L;

    private String clusterName;
    private int    masterCpus;
    private int    masterMemory;
    private int    workerCpus;
    private int    workerMemory;
    /**
     * Each master host is a map of string pairs, while the worker hosts below are plain strings;
     * the list is stored by reference, so later changes by the caller show through the getter.
     */
    private List<Map<String, String>> masterHostnames;
    private List<String> workerHostnames;
    /**
     * Kept apart from workerHostnames; nothing here makes the count match that list's size.
     */
    private int workerQty;
    private String repository;

    public KubernetesConfigBean() {
        super();
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public String getClusterName() {
        return clusterName;
    }

    public void setMasterCpus(int cpus) {
        this.masterCpus = cpus;
    }

    public int getMasterCpus() {
        return this.masterCpus;
    }

    public void setMasterMemory(int memory) {
        this.masterMemory = memory;
    }

    public int getMasterMemory() {
        return this.masterMemory;
    }

    public void setWorkerCpus(int cpus) {
        this.workerCpus = cpus;
    }

    public int getWorkerCpus() {
        return this.workerCpus;
    }

    public void setWorkerMemory(int memory) {
        this.workerMemory = memory;
    }

    public int getWorkerMemory() {
        return this.workerMemory;
    }

    public void setWorkerQty(int qty) {
        this.workerQty = qty;
    }

    public int getWorkerQty() {
        return this.workerQty;
    }

    public void setWorkerHostnames(List<String> h) {
        this.workerHostnames = h;
    }

    public void setMasterHostnames(List<Map<String, String>> h) {
        this.masterHostnames = h;
    }
    public List<String> getWorkerHostnames() {
        return this.workerHostnames;
    }

    public List<Map<String, String>> getMasterHostnames() {
        return this.masterHostnames;
    }

    public void setRepository(String repository) {
        this.repository = repository;
    }
    public String getRepository() {
        return this.repository;
    }
}
