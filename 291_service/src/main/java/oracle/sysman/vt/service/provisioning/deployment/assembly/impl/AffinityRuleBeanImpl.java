package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AffinityRule;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AffinityRuleBean;

/**
 * Implementation of AffinityRuleBean.
 */
public class AffinityRuleBeanImpl implements AffinityRuleBean {
	static final long serialVersionUID = 3739143577831762301L;
	private static final AtomicLong LAST_ID = new AtomicLong();
	private AffinityRule backendObject;
	
	private List<String> participatingNodeNames;
	private Scope scope;
	private AffinityRuleType affinityRuleType;
	private String id;
	private String name;

	/**
	 * Creates a bean facade on top of backend AffinityRule object.
	 * @param rule
	 * @param assmeblyName 
	 */
	public AffinityRuleBeanImpl(AffinityRule rule, String assmeblyName) {
		this.backendObject = rule;
		// The backend scope and type are mapped by enum constant name, so both enums must share
		// constant names or valueOf throws IllegalArgumentException.
		this.scope = AffinityRuleBean.Scope.valueOf(rule.getScope().name());
		this.affinityRuleType = AffinityRuleBean.AffinityRuleType.valueOf(rule.getAffinityRuleType().name());
		
		List<Node> nodes = rule.getParticipatingNodes();
		// With null participating nodes the name list stays null rather than empty.
		if ( nodes != null) {
			this.participatingNodeNames = new ArrayList<String>();
			for(Node node :nodes){
				// Each entry takes the form "nodeId:assemblyName", for example "node1:myAssembly".
				this.participatingNodeNames.add(node.getId()+":"+assmeblyName);
			}
		}
		// The id is based on the creation time in milliseconds, advanced so that each bean gets
		// a distinct id.
		this.id=nextId();
	}

	private static String nextId() {
		return LAST_ID.updateAndGet(prev -> Math.max(System.currentTimeMillis(), prev + 1))+"";
	}

	/**
	 * Constructs a Virtual Server Pool anti-affinity rule from a rule name and node names
	 * @param ruleName 
	 * @param m_participatingNodeNames
	 */
	public AffinityRuleBeanImpl(String ruleName,List<String> m_participatingNodeNames) {
		// Beans without a backend object stand only for a server-pool anti-affinity rule.
		this.backendObject = null;
		this.name = ruleName;
		this.scope = AffinityRuleBean.Scope.VIRTUAL_SERVER_POOL;
		this.affinityRuleType = AffinityRuleBean.AffinityRuleType.ANTI_AFFINITY;
		this.participatingNodeNames = m_participatingNodeNames;
		this.id=nextId();
	}

	
	public AffinityRuleBeanImpl( Scope m_scope, AffinityRuleType m_rule,List<String> m_participatingNodeNames) {
		this.backendObject = null;
		this.scope = m_scope ;
		this.affinityRuleType = m_rule;
		this.participatingNodeNames = m_participatingNodeNames;
		this.id=nextId();
	}
	
	public String getId(){
		return id;
	}
	
	
	public AffinityRule getBackendObject() {
		return backendObject;
	}
		
	
	

	public void setBackendObject(AffinityRule backendObject) {
		this.backendObject = backendObject;
	}
	public void setScope(Scope scope) {
		this.scope = scope;
	}

	public Scope getScope() {
		return this.scope;
	}

	public void setAffinityRuleType(AffinityRuleType affinityRuleType) {
		this.affinityRuleType= affinityRuleType;
	}
	
	public AffinityRuleType getAffinityRuleType() {
		return this.affinityRuleType;
	}

	public void setParticipatingNodeNames(List<String> participatingNodeNames) {
		this.participatingNodeNames= participatingNodeNames;
	}
	
	public List<String> getParticipatingNodeNames() {
		return this.participatingNodeNames;
	}


	@Override
	public boolean equals(Object target) {
		
		// If other AffinityRuleBean is null return false;
		if(this ==  target)
			return true;
		
		if(target == null)
			return false;

				
		// Any non-AffinityRuleBean argument throws ClassCastException instead of returning false.
		AffinityRuleBean ar = (AffinityRuleBean) target;
		
		String  nodes_t =  null;
		if(ar.getParticipatingNodeNames() != null)
			nodes_t= Arrays.toString(ar.getParticipatingNodeNames().toArray());
		
		String  nodes_s  =  null;
		if(getParticipatingNodeNames() != null)
			nodes_s= Arrays.toString(getParticipatingNodeNames().toArray());
	
		// Equality compares type value, scope and node list in order; id, name and backend object
		// are ignored. hashCode is computed from the same values.
		String s_s= ( ar.getAffinityRuleType().getValue() ) +  (ar.getScope() ) + (nodes_t);
		String t_t=  (this.getAffinityRuleType().getValue()) +  (this.getScope()) +( nodes_s);
		
		if(!s_s.equals(t_t))
			return false;
	
			
		return true;
	}

	@Override
	public int hashCode() {
		String  nodes_s  =  null;
		if(getParticipatingNodeNames() != null)
			nodes_s= Arrays.toString(getParticipatingNodeNames().toArray());
		String t_t=  (this.getAffinityRuleType().getValue()) +  (this.getScope()) +( nodes_s);
		return t_t.hashCode();
	}

	public void setName(String name) {
		this.name = name;
		
	}
	public String getName(){
		return this.name;
	}



}
