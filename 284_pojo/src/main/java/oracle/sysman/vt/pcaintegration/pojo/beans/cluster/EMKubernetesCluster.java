/*
 * Carries one Kubernetes cluster's data as plain strings and string lists: its assembly,
 * certificate key, networks, masters and workers, repository, tenant group, state and substate,
 * tokens, plus node-level fields such as compute node, network interface, node pool and workflow
 * timing, and an error code with its message. Every getter returns its field as is and every
 * setter stores its argument without checks or conversion, so times, IDs and states stay in
 * whatever text form they were given. The bean keeps no links between fields: setting a list of
 * IDs leaves the matching summary string untouched, and the reverse.
 */
package oracle.sysman.vt.pcaintegration.pojo.beans.cluster;

import java.util.List;

import oracle.sysman.vt.pcaintegration.pojo.beans.PCABean;

public class EMKubernetesCluster extends PCABean {
    /**
     * Used by Java serialization to match stored instances to this class; changing it stops
     * earlier serialized forms from reading back.
     */
    private static final long serialVersionUID = 3217427927899459321L;

    /**
     * Assembly and repository each come as a name plus an ID field, set separately with no lookup
     * between them.
     */
    private String            assembly;
    private String            assemblyId;
    private String            certKey;
    private String            certKeyExpiration;
    private String            externalNetworkId;
    private String            externalNetworkName;
    /**
     * The load balancer IP, gateway and VLAN values are stored as text with no address or range
     * validation.
     */
    private String            loadBalancerIp;
    /**
     * A single string, unlike mastersIds and masterVMs just below, which are lists; no parsing
     * links the two forms.
     */
    private String            masters;
    /**
     * List setters store the caller's list itself, not a copy, so edits made to it after the call
     * are seen through the getters.
     */
    private List<String>      mastersIds;
    private List<String>      masterVMs;
    private String            name;
    private String            repository;
    private String            repositoryId;
    /**
     * State and substate are free text; no set of allowed values is checked here.
     */
    private String            state;
    private String            substate;
    private String            tenantGroupId;
    /**
     * Both the tenant group ID and its name are kept; setting one does not look up or change the
     * other.
     */
    private String            tenantGroupName;
    private String            type;
    private String            uuid;
    private String            vlanId;
    private String            vmId;
    private String            vrrp;
    private String            workerHash;
    /**
     * Worker token, hash and their expiry are kept as plain strings; the expiry is not compared
     * with any clock here.
     */
    private String            workerToken;
    private String            workerTokenExpiration;
    /**
     * Like masters, a single string beside the workersIds and workerVMs lists.
     */
    private String            workers;
    private List<String>      workersIds;
    private List<String>      workerVMs;
    /** Extra Node */
    private String            baseNetworkName;
    /**
     * These node-level fields share the bean with the cluster-level ones above; nothing ties them
     * to one of the IDs in mastersIds or workersIds.
     */
    private String            computeNode;
    private String            interfaceName;
    private String            networkName;
    private String            networkType;
    private String            gateway;
    private String            nodeName;
    private String            nodeSubState;
    /**
     * nodepool holds one name, nodepools a list; the two are set separately and never checked
     * against each other.
     */
    private String            nodepool;
    private List<String>      nodepools;
    private String            privateNetworkId;
    /**
     * Start and finish times stay strings; no date parsing or ordering between them is done.
     */
    private String            startTime;
    private String            vmFinishTime;
    private String            vlanTag;
    private String            workflow;
    /**
     * errorCode and errorMessage are independent; either may be set while the other stays null.
     */
    private String            errorCode;
    private String            errorMessage;

    public String getAssembly() {
        return assembly;
    }

    public void setAssembly(String assembly) {
        this.assembly = assembly;
    }

    public String getAssemblyId() {
        return assemblyId;
    }

    public void setAssemblyId(String assemblyId) {
        this.assemblyId = assemblyId;
    }

    public String getCertKey() {
        return certKey;
    }

    public void setCertKey(String certKey) {
        this.certKey = certKey;
    }

    public String getExternalNetworkId() {
        return externalNetworkId;
    }

    public void setExternalNetworkId(String externalNetworkId) {
        this.externalNetworkId = externalNetworkId;
    }

    public String getExternalNetworkName() {
        return externalNetworkName;
    }

    public void setExternalNetworkName(String externalNetworkName) {
        this.externalNetworkName = externalNetworkName;
    }

    public String getLoadBalancerIp() {
        return loadBalancerIp;
    }

    public void setLoadBalancerIp(String loadBalancerIp) {
        this.loadBalancerIp = loadBalancerIp;
    }

    public String getMasters() {
        return masters;
    }

    public void setMasters(String masters) {
        this.masters = masters;
    }

    public List<String> getMasterVMs() {
        return masterVMs;
    }

    public void setMasterVMs(List<String> masterVMs) {
        this.masterVMs = masterVMs;
    }

    /**
     * Overrides PCABean's name accessors with this class's own field, so a call through a PCABean
     * reference reads and writes this name field instead.
     */
    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public String getRepository() {
        return repository;
    }

    public void setRepository(String repository) {
        this.repository = repository;
    }

    public String getRepositoryId() {
        return repositoryId;
    }

    public void setRepositoryId(String repositoryId) {
        this.repositoryId = repositoryId;
    }

    /**
     * Returns null until setState is called; no default state is assigned.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTenantGroupId() {
        return tenantGroupId;
    }

    public void setTenantGroupId(String tenantGroupId) {
        this.tenantGroupId = tenantGroupId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVlanId() {
        return vlanId;
    }

    public void setVlanId(String vlanId) {
        this.vlanId = vlanId;
    }

    public String getVrrp() {
        return vrrp;
    }

    public void setVrrp(String vrrp) {
        this.vrrp = vrrp;
    }

    public String getWorkerHash() {
        return workerHash;
    }

    public void setWorkerHash(String workerHash) {
        this.workerHash = workerHash;
    }

    public String getWorkerToken() {
        return workerToken;
    }

    public void setWorkerToken(String workerToken) {
        this.workerToken = workerToken;
    }

    public String getWorkers() {
        return workers;
    }

    public void setWorkers(String workers) {
        this.workers = workers;
    }

    public List<String> getWorkerVMs() {
        return workerVMs;
    }

    public void setWorkerVMs(List<String> workerVMs) {
        this.workerVMs = workerVMs;
    }

    public String getCertKeyExpiration() {
        return certKeyExpiration;
    }

    public void setCertKeyExpiration(String certKeyExpiration) {
        this.certKeyExpiration = certKeyExpiration;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Returns the stored list itself, or null if never set; callers that change it change this
     * bean.
     */
    public List<String> getMastersIds() {
        return mastersIds;
    }

    public void setMastersIds(List<String> mastersIds) {
        this.mastersIds = mastersIds;
    }

    public String getSubstate() {
        return substate;
    }

    public void setSubstate(String substate) {
        this.substate = substate;
    }

    public String getWorkerTokenExpiration() {
        return workerTokenExpiration;
    }

    public void setWorkerTokenExpiration(String workerTokenExpiration) {
        this.workerTokenExpiration = workerTokenExpiration;
    }

    public List<String> getWorkersIds() {
        return workersIds;
    }

    public void setWorkersIds(List<String> workersIds) {
        this.workersIds = workersIds;
    }

    /**
     * type is a free string; no constant set is defined or checked in this class.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTenantGroupName() {
        return tenantGroupName;
    }

    public void setTenantGroupName(String tenantGroupName) {
        this.tenantGroupName = tenantGroupName;
    }

	public String getVmId() {
		return vmId;
	}

	public void setVmId(String vmId) {
		this.vmId = vmId;
	}

	public String getBaseNetworkName() {
		return baseNetworkName;
	}

	public void setBaseNetworkName(String baseNetworkName) {
		this.baseNetworkName = baseNetworkName;
	}

	public String getComputeNode() {
		return computeNode;
	}

	public void setComputeNode(String computeNode) {
		this.computeNode = computeNode;
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	public String getNetworkName() {
		return networkName;
	}

	public void setNetworkName(String networkName) {
		this.networkName = networkName;
	}

	public String getNetworkType() {
		return networkType;
	}

	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}

	public String getGateway() {
		return gateway;
	}

	public void setGateway(String gateway) {
		this.gateway = gateway;
	}

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public String getNodeSubState() {
		return nodeSubState;
	}

	public void setNodeSubState(String nodeSubState) {
		this.nodeSubState = nodeSubState;
	}

	public String getNodepool() {
		return nodepool;
	}

	public void setNodepool(String nodepool) {
		this.nodepool = nodepool;
	}

	/**
	 * Returns the stored list without copying; null until setNodepools is called.
	 */
	public List<String> getNodepools() {
		return nodepools;
	}

	public void setNodepools(List<String> nodepools) {
		this.nodepools = nodepools;
	}

	public String getPrivateNetworkId() {
		return privateNetworkId;
	}

	public void setPrivateNetworkId(String privateNetworkId) {
		this.privateNetworkId = privateNetworkId;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getVmFinishTime() {
		return vmFinishTime;
	}

	public void setVmFinishTime(String vmFinishTime) {
		this.vmFinishTime = vmFinishTime;
	}

	public String getVlanTag() {
		return vlanTag;
	}

	public void setVlanTag(String vlanTag) {
		this.vlanTag = vlanTag;
	}

	public String getWorkflow() {
		return workflow;
	}

	public void setWorkflow(String workflow) {
		this.workflow = workflow;
	}

}
