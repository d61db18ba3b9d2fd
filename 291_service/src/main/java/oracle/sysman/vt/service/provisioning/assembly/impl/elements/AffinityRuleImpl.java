package oracle.sysman.vt.service.provisioning.assembly.impl.elements;

import com.oracle.schemas.ovm.ovf._1.AffinityScopeType;
import com.oracle.schemas.ovm.ovf._1.AffinitySectionType;

import java.util.LinkedList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AffinityRule;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node;

/**
 * This class represents an Antiaffinity Rule of an Assembly.
 *
 *
 */
public class AffinityRuleImpl implements AffinityRule
{
   /**
    * Default serial version id.
    */
   static final long serialVersionUID = 2541396119678545730L;

   /** The Antiaffinity Rule type -ANTIAFFINITY */
   private AffinityRuleType affinityRuleType;
   /** The participatng Nodes */
   private List<Node> participatingNodes;
   /** The Affinity Scope - Server/ServerPool */
   private Scope scope;

   public AffinityRuleType getAffinityRuleType()
   {
      return this.affinityRuleType;
   }

   public List<Node> getParticipatingNodes()
   {
      return this.participatingNodes;
   }

   public Scope getScope()
   {
      return this.scope;
   }

   /**
    * populates this <code>AffinityRuleImpl</code> object from the jaxb object
    * of <code>AffinitySectionType.AntiAffinityRelation</code>
    * 
    * @param rule
    *           The jaxb <code>AntiAffinityRelation</code> type object
    * @param vsc
    *           The VirtualSystemCollection holding the sub nodes
    */
   public void fromJaxbObject(AffinitySectionType.AntiAffinityRelation rule,
         VirtualSystemCollectionImpl vsc)
   {
      // Only anti-affinity relations are read here, so the type is always ANTI_AFFINITY.
      this.affinityRuleType = AffinityRuleType.ANTI_AFFINITY;
      List<String> nodes = rule.getVirtualSystemId();
      if (nodes != null)
      {
         // The list stays null when the relation has no ids, so callers must check for null.
         this.participatingNodes = new LinkedList<Node>();
         for (String nodeId : nodes)
         {
            // Each id is resolved through the collection; an unknown id adds whatever getSubNode
            // returns for it.
            this.participatingNodes.add(vsc.getSubNode(nodeId));
         }
      }

      // A null scope, or one other than SERVER or SERVERPOOL, leaves scope null.
      if (rule.getScope() != null)
      {
         if (rule.getScope().equals(AffinityScopeType.SERVER))
         {
            this.scope = Scope.VIRTUAL_SERVER;
         }
         else if (rule.getScope().equals(AffinityScopeType.SERVERPOOL))
         {
            this.scope = Scope.VIRTUAL_SERVER_POOL;
         }
      }

   }

}
