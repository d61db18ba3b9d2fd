/*
 * Adapts a cluster-defaults bean from the integration layer to the KubernetesDefaults interface by
 * holding one bean and forwarding each getter and setter to it. Nothing is stored or converted
 * here. Each call goes through getBean() to the current bean, so reads see what the bean holds and
 * writes land in the bean itself. The bean must be non-null before any accessor runs, since each
 * one dereferences it without a check.
 */
package oracle.sysman.vt.pcaservice.infrastructure.cluster.impl;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.cluster.api.KubernetesDefaults;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.EMKubernetesDefaultSummary;

public class KubernetesDefaultsImpl implements KubernetesDefaults {

	/**
	 * Backing bean for all accessors; the constructor sets it, setBean can replace it, and the
	 * reference is stored as given rather than copied.
	 */
	private EMKubernetesDefaultSummary emDefaultSummary;

	public KubernetesDefaultsImpl(EMKubernetesDefaultSummary summ) {
		this.emDefaultSummary = summ;
	}

	/**
	 * Swapping the bean sends all later getter and setter calls to the new object; values written
	 * to the old bean stay in the old bean.
	 */
	public void setBean(EMKubernetesDefaultSummary summ) {
		this.emDefaultSummary = summ;
	}

	public EMKubernetesDefaultSummary getBean() {
		return emDefaultSummary;
	}

	/**
	 * Exposes the bean's job list under the interface's job-details name; a null from the bean is
	 * returned unchanged.
	 */
	public List<String> getJobDetailsList() {
		return getBean().getJobs();
	}

	public void setUUID(String uuid) {
		getBean().setUUID(uuid);
	}

	public String getUUID() {
		return getBean().getUUID();
	}

	public String getName() {
		return getBean().getName();
	}

	public void setName(String name) {
		getBean().setName(name);

	}

	public List<String> getKubernetesDefaultAssembly() {
		return getBean().getKubernetesDefaultAssembly();
	}

	public void setKubernetesDefaultAssembly(List<String> assembly) {
		getBean().setKubernetesDefaultAssembly(assembly);

	}

	/**
	 * Master and worker CPU, memory and node counts are forwarded as ints with no range check, so
	 * zero or negative values reach the bean exactly as given.
	 */
	@Override
	public int getKubernetesDefaultMasterCpu() {
		return getBean().getKubernetesDefaultMasterCpu();
	}

	public void setKubernetesDefaultMasterCpu(int cpu) {
		getBean().setKubernetesDefaultMasterCpu(cpu);

	}

	@Override
	public int getKubernetesDefaultMasterMemory() {
		return getBean().getKubernetesDefaultMasterMemory();
	}

	public void setKubernetesDefaultMasterMemory(int memory) {
		getBean().setKubernetesDefaultMasterMemory(memory);

	}

	@Override
	public int getKubernetesDefaultMasterNodes() {
		return getBean().getKubernetesDefaultMasterNodes();
	}

	public void setKubernetesDefaultMasterNodes(int nodes) {
		getBean().setKubernetesDefaultMasterNodes(nodes);
	}

	public List<String> getKubernetesDefaultRepository() {
		return getBean().getKubernetesDefaultRepository();
	}

	public void setKubernetesDefaultRepository(List<String> repository) {
		getBean().setKubernetesDefaultRepository(repository);
	}

	@Override
	public int getKubernetesDefaultWorkerCpu() {
		return getBean().getKubernetesDefaultWorkerCpu();
	}

	public void setKubernetesDefaultWorkerCpu(int cpu) {
		getBean().setKubernetesDefaultWorkerCpu(cpu);

	}

	@Override
	public int getKubernetesDefaultWorkerMemory() {
		return getBean().getKubernetesDefaultWorkerMemory();
	}

	public void setKubernetesDefaultWorkerMemory(int memory) {
		getBean().setKubernetesDefaultWorkerMemory(memory);

	}

	@Override
	public int getKubernetesDefaultWorkerNodes() {
		return getBean().getKubernetesDefaultWorkerNodes();
	}

	public void setKubernetesDefaultWorkerNodes(int nodes) {
		getBean().setKubernetesDefaultWorkerNodes(nodes);
	}
}
