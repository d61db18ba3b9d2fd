/*
 * Describes a path of target types, ordered from ancestor to descendant, with FOLDER_TYPE standing
 * for any folder node. Each path can be tested against a navigation node's ancestors or against a
 * stack of datakeys. Every matcher compares the last element with the innermost node and works
 * outward. match also requires the walk to end exactly at the tree root, while both matchSubtree
 * variants succeed as soon as every element has matched. The static helpers return true when any
 * path in a list matches.
 */
package oracle.sysman.si.rack.ui.intg;

import java.util.List;
import java.util.Stack;

import oracle.sysman.emSDK.model.tgtctls.hlevel.basic.Node;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.TargetControlsStandards;

public class SiRackRegistryPath {
  /**
   * Type name given to folder datakeys, so a folder matches by position whatever its ID is.
   */
  public static final String FOLDER_TYPE = "_FOLDER";
  
  /**
   * Ordered outermost first and kept as the array passed in.
   */
  private String[] elements;
  
  public SiRackRegistryPath(String ... elements) {
    this.elements = elements;
  }
  
  /**
   * For the path (oracle_si_rack, _FOLDER), a folder under a root rack gives true. If that rack
   * had a parent, the loop ends with current still non-null and the result is false; an empty path
   * is also false.
   */
  public boolean match(EMNode node) {
    Node current = node;
    int elmIdx = elements.length - 1;

    while(current != null && elmIdx != -1) {
      String type = getNodeType(current);
      String expectedType = elements[elmIdx];
      if(expectedType.equals(type)) {
        elmIdx --;
        current = (Node) current.getParent();
        if(elmIdx == -1 && current == null) {
          return true;
        }
      } else {
        break;
      }
    }
    return false;
  }
  
  public boolean matchSubtree(Stack<String> hierStack) {
    // Works on a clone so the caller's walk stack is not popped. An empty stack gives false, and
    // entries below the matched ones are ignored.
    Stack<String> hierStackClone = (Stack<String>) (hierStack.clone());
    String lDatakey = hierStackClone.empty() ? null : hierStackClone.pop();
    int elmIdx = elements.length - 1;
    
    while(lDatakey != null && elmIdx != -1) {
      String expectedType = elements[elmIdx];
      String type = null;
      String datakeyType = TargetControlsStandards.extractDatakeyType(lDatakey);
      if("FOLDER".equals(datakeyType)) {
        type = FOLDER_TYPE;
      } else {
        type = TargetControlsStandards.extractTargetType(lDatakey);
      }
      if(expectedType.equals(type)) {
        elmIdx --;
        lDatakey = hierStackClone.empty() ? null : hierStackClone.pop();
        if(elmIdx == -1) {
          return true;
        }
      } else {
        break;
      }
    }
    return false;
  }
  
  /**
   * The same walk as match, except that it succeeds once all elements have matched even if more
   * ancestors remain.
   */
  public boolean matchSubtree(EMNode node) {
    Node current = node;
    int elmIdx = elements.length - 1;

    while(current != null && elmIdx != -1) {
      String type = getNodeType(current);
      String expectedType = elements[elmIdx];
      if(expectedType.equals(type)) {
        elmIdx --;
        current = (Node) current.getParent();
        if(elmIdx == -1) {
          return true;
        }
      } else {
        break;
      }
    }
    return false;
  }

  /**
   * Nodes that are not EMNodes, and datakeys that are neither FOLDER nor TARGET, give null; null
   * equals no element, so matching stops at that node.
   */
  private String getNodeType(Node node)  {
    if(node instanceof EMNode) {
      EMNode emNode = (EMNode) node; 
      String dataKey = emNode.getDataKey();
      String dataKeyType = TargetControlsStandards.extractDatakeyType(dataKey);
      if("FOLDER".equals(dataKeyType)) {
        return FOLDER_TYPE;
      } else if("TARGET".equals(dataKeyType)) {
        return TargetControlsStandards.extractTargetType(emNode.getDataKey());
      }
    }
    return null;
  }

  public static boolean isHandledPath(Stack<String> hierStack, List<SiRackRegistryPath> handledPaths) {
    for(SiRackRegistryPath path : handledPaths) {
      if(path.matchSubtree(hierStack)) {
        return true;
      }
    }
    return false;
  }
  
  public static boolean isHandledPath(EMNode node, List<SiRackRegistryPath> handledPaths) {
    for(SiRackRegistryPath path : handledPaths) {
      if(path.match(node)) {
        return true;
      }
    }
    return false;
  }
  
  public static boolean isHandledSubtreePath(EMNode node, List<SiRackRegistryPath> handledPaths) {
    for(SiRackRegistryPath path : handledPaths) {
      if(path.matchSubtree(node)) {
        return true;
      }
    }
    return false;
  }
  
  
  public static SiRackRegistryPath path(String ... elements) {
    return new SiRackRegistryPath(elements);
  }
}
