/*
 * Filters target nodes against a service's resource requests and orders the nodes that pass,
 * writing a readable report of every check to a Writer as it runs. placeServiceRequest resets the
 * pass and fail lists, then identifyCandidateNodes checks each node's constraints and sends each
 * one by its operator to a string-list name check or a numeric capacity check. The numeric check
 * stores the capacity left after the request in the node's remaining map. rankNodes later sorts
 * the passing nodes by that value for the heaviest-weighted constraint. Optional per-constraint
 * settings from setPlacementDescriptorDetails override weights and unit labels.
 */
package oracle.sysman.ssa.dbaas.model.common.placement.impl;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.placement.api.DbaasServicePlacement;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.PlacementConstraintDescriptor;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.ResourceConstraint;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNode;

public class DbaasPackMaximumPlacement implements DbaasServicePlacement
{
  /**
   * Filled by identifyCandidateNodes; each placeServiceRequest call replaces both lists through
   * initialize, so results never carry over from one request to the next.
   */
  private List<TargetNode> m_failedNodes 	  = null;
  private List<TargetNode> m_candidateNodes = null;
  /**
   * Receives every report line; writeContent flushes it after each write.
   */
  private Writer m_writer = null;
  /**
   * Optional per-constraint settings keyed by string names: getWeight reads DESCRIPTOR_WEIGHT and
   * getDisplayUnits reads DESCRIPTOR_UNIT_DISPLAY_STRING. While it is null, the constraint's own
   * weight and units are used.
   */
  Map<ResourceConstraint,Map<String,String>> m_placementMapDetails = null;

  private Logger m_Logger = Logger.getLogger(DbaasPackMaximumPlacement.class);


  public DbaasPackMaximumPlacement()
  {
    initialize();
    try
    {
      // The report goes to standard output, encoded as UTF-8.
      m_writer = new PrintWriter(new OutputStreamWriter(System.out, "UTF-8"));
    } catch(UnsupportedEncodingException e)
    {
       m_Logger.severe( "Error while initialising writer",e);   
    }
  }


  /**
   * Uses the given writer for the report; placeServiceRequest creates the node lists later.
   */
  public DbaasPackMaximumPlacement(Writer writer)
  {
    this.m_writer = writer;
  }


  /**
   * Intiialize data members
   */
  private void initialize()
  {
    m_failedNodes 	 = new ArrayList<TargetNode>();
    m_candidateNodes = new ArrayList<TargetNode>();
  }


  /**
   * Verify which targets can satisfy the resource requirements for the service to be placed.
   * @param tgtNodeList targets to check
   * @param placeConstraintDescriptors service and resource requirements
   */
  @Override
  public List<TargetNode> placeServiceRequest(List<TargetNode> tgtNodeList,
     List<PlacementConstraintDescriptor> placeConstraintDescriptors) throws IOException
  {
    // Fresh lists on every call, so the report and the result hold only the nodes of this request.
    initialize();
    identifyCandidateNodes(tgtNodeList, placeConstraintDescriptors);

    writeContent("\n=====================================================================================\n");
    writeContent("Succeeded Nodes");
    writeContent("\n=====================================================================================\n");
    // Ranking runs after all nodes are checked because it reads the remaining values the numeric
    // checks stored on each node. rankNodes returns null for an empty list, so this method returns
    // null rather than an empty list when no node passes.
    m_candidateNodes = rankNodes(m_candidateNodes, placeConstraintDescriptors);
    if ((m_candidateNodes != null) && (!m_candidateNodes.isEmpty()))
    {
      for(TargetNode node : m_candidateNodes)
        writeContent(getDisplayName(node) + "\n");
    }
    else 
    {
      writeContent("None\n");
    }

    writeContent("\n=====================================================================================\n");
    writeContent("Failed Nodes");
    writeContent("\n=====================================================================================\n");
    if ((m_failedNodes != null) && (!m_failedNodes.isEmpty()))
    {
      for(TargetNode node : m_failedNodes)
        writeContent(getDisplayName(node) + "\n");
    }
    else 
    {
      writeContent("None\n");
    }
    return m_candidateNodes;
  }

  private String getDisplayName(TargetNode node)
  {
    // Example: host 'h1' and target 'db1' give 'h1(db1)'; an empty host gives just 'db1'.
    String tgtDispName = 
      (SsaCommonUtil.isNullOrEmpty(node.getHostName()))? node.getTargetName() :
      node.getHostName() + "(" + node.getTargetName() + ")"; 
    return tgtDispName;
  }

  /**
   * Ranks the candidate list in descending order of the remaining resource for the
   * constraint having the maximum weight.
   * @param candidateNodes list of nodes which are potential choices for placement.
   */

  private List<TargetNode> rankNodes(List<TargetNode> candidateNodes,
          List<PlacementConstraintDescriptor> placeConstraintDescriptors)
  {
    List<TargetNode> rankedList = null;

    if ((candidateNodes != null) && (candidateNodes.size() > 0))
    {
      TargetNode[] nodelist = new TargetNode[candidateNodes.size()];

    /* Per Pack maximum schema, the ranking criteria should be based on the node
       which can satisfy the constraint having max weight. Hence let get it. */
      ResourceConstraint maxConstraint =
          getMaximumWeightResourceConstraint(placeConstraintDescriptors);
      // The sort works on an array copy, so the caller's list keeps its order.
      candidateNodes.toArray(nodelist);
      for(int i=0; i<nodelist.length; i++)
      {
        for(int j=i+1; j<nodelist.length; j++)
        {
          // Swap whenever a later node has more remaining. For example, remaining values 2, 5, 3
          // end up ordered 5, 3, 2.
          // A node with no remaining value for the constraint sorts after nodes that have one.
          if (getRemaining(nodelist[i], maxConstraint)
               < getRemaining(nodelist[j], maxConstraint))
          {
            TargetNode temp = nodelist[i];
            nodelist[i] = nodelist[j];
            nodelist[j] = temp;
          }
        }
      }
      // Arrays.asList wraps the array as a fixed-size list, so the returned list cannot grow or
      // shrink.
      rankedList = Arrays.asList(nodelist);
    }
    return rankedList;
  }

  /**
   * Reads the value validateConstraintDouble stored for this constraint. A missing or non-Double
   * entry, such as for a constraint never checked numerically on this node, counts as negative
   * infinity and so ranks last.
   */
  private double getRemaining(TargetNode node, ResourceConstraint constraint)
  {
    Object value = node.getResourceRemainingMap().get(constraint);
    return (value instanceof Double) ? ((Double)value).doubleValue() : Double.NEGATIVE_INFINITY;
  }

  /**
   * Picks the constraint with the highest getWeight value. Because the comparison is strict, the
   * earliest descriptor wins a tie, and an empty list yields null.
   */
  public ResourceConstraint getMaximumWeightResourceConstraint(List<PlacementConstraintDescriptor>
     placeConstraintDescriptors)
  {
    ResourceConstraint rsc = null;

    for(PlacementConstraintDescriptor desc : placeConstraintDescriptors)
    {
      if (rsc == null)
        rsc = desc.getConstraint();
      else
      {
        if (getWeight(rsc) < getWeight(desc.getConstraint()))
          rsc = desc.getConstraint();
      }
    }
    return rsc;
  }


  /**
   * Splits tgtNodeList into m_candidateNodes and m_failedNodes. Only constraints found both in the
   * node's total-available map and in the request are checked. A requested constraint that the
   * node does not report is never tested, and a node with no matching keys passes.
   */
  private void identifyCandidateNodes(List<TargetNode> tgtNodeList,
   List<PlacementConstraintDescriptor> placeConstraintDescriptors) throws IOException
  {
    boolean          validTgt;
    for(TargetNode node : tgtNodeList)
    {
      writeContent("\n-------------------------------------------------------------------------------\n");
      writeContent("Analyzing target: " + getDisplayName(node));
      writeContent("\n-------------------------------------------------------------------------------\n");
      validTgt = true;
      /*
       * Get list of resource availability details of the target for verifying against resource
       * constraint
       */
      for(ResourceConstraint constraint : node.getTotalAvlblMap().keySet())
      {
        /*
         * Check if the key is present in the request
         */
        PlacementConstraintDescriptor descriptor =
                getPlacementConstraintDescriptor(placeConstraintDescriptors, constraint);
        if (descriptor != null)
        {
          // Checking goes on after a failure, so the report lists every result and each numeric
          // check still updates the remaining map.
          if (!validateConstraint(constraint, node, descriptor))
          {
            writeContent("\tResult: Failed. Insufficient resource available.\n");
            validTgt = false;
          }
          else
            writeContent("\tResult: Passed\n");
        }
      }

      /*
       * At this point, we have parsed all the key values present in the node. target is applicable
       * if the node had passed all the tests
       */
      if (validTgt)
      {
        writeContent("\nOverall Result: Passed\n");
        m_candidateNodes.add(node);
      }
      else
      {
        writeContent("\nOverall Result: Failed\n");
        m_failedNodes.add(node);
      }
    }
  }


  /*
   * Verifying resource constraint
   */
  private boolean validateConstraint(ResourceConstraint constraint, 
      TargetNode node, PlacementConstraintDescriptor descriptor) throws IOException
  {
    // The operator picks the check: 'stringlist', in any case, means a name-clash check, and any
    // other operator means a numeric capacity check.
    if(constraint.getRelativeOperator().equalsIgnoreCase("stringlist"))
      return validateConstraintStringList(constraint, node, descriptor);
    else
      return validateConstraintDouble(constraint, node, descriptor);  
  }
  
  /*
   * Verifying resource constraint for StringList
   */
  private boolean validateConstraintStringList(ResourceConstraint constraint, 
      TargetNode node, PlacementConstraintDescriptor descriptor)throws IOException
  {
    boolean returnValue = false;
    
    // Names in use on the node come from the SCHEMA_NAME_IN_USE usage entry; if the entry is
    // absent, no names count as taken.
    List<String> usedList = ((node.getResourceUsageMap()!= null) && (node.getResourceUsageMap().get(ResourceConstraint.SCHEMA_NAME_IN_USE)!= null))?
        (List<String>)node.getResourceUsageMap().get(ResourceConstraint.SCHEMA_NAME_IN_USE):null;
    List<String> listToCheck = (List)descriptor.getRequestedValue();
    
    writeContent("\nConstraint : " + constraint.getName() + "\n");
    
    // A clash is possible only when both lists have entries; otherwise the check passes and only
    // the values are reported. Example: in use [A,B] and requested [B,C] fails on B, and every
    // clash is written before returning.
    if((usedList!= null && !usedList.isEmpty()) && (listToCheck!= null && !listToCheck.isEmpty()))
    {
      writeContent("\tCurrent Resource Usage: " + SsaCommonUtil.implodeList(usedList, ","));
      writeContent("\n\tRequested Value: " + SsaCommonUtil.implodeList(listToCheck, ",") +"\n");
      returnValue = true;
      for (String valueToCheck : listToCheck)
      {
        if(usedList.contains(valueToCheck))
        {
          writeContent("\tFailed: Name '" + valueToCheck + "' already used\n");
          returnValue = false;
        }
      }
    }
    else
    {
      returnValue = true;
      writeContent("\tCurrent Resource Usage: " + ((usedList!= null && !usedList.isEmpty())?SsaCommonUtil.implodeList(usedList, ","):"Empty Namespace"));
      writeContent("\n\tRequested Value: " + ((listToCheck!= null && !listToCheck.isEmpty())?SsaCommonUtil.implodeList(listToCheck, ","):"No input values specified.")+"\n");
    }
    return returnValue;
  }


  /*
   * Verifying resource constraint for Double
   */
  private boolean validateConstraintDouble(ResourceConstraint constraint, 
      TargetNode node, PlacementConstraintDescriptor descriptor) throws IOException
  {
    /*
     * Get  resource usage details of the target for verifying against resource
     * constraint
     */
    boolean rscAvlbl = ((node.getResourceUsageMap() != null)
       && (node.getResourceUsageMap().get(constraint) != null));
    writeContent("\n\tConstraint : " + constraint.getName() + "\n");
    if (!rscAvlbl)
    {
      writeContent("\nResource usage not specified. Metrics not available for '"
          + constraint.getName() + "'. The metric collection for the target can be initiated from the target's home page (Target -> Configuration -> Last Collected).");
    }

    // Missing usage counts as zero used, and a missing total counts as zero total.
    double resourceUsedInTarget =
      (rscAvlbl ? ((Double) node.getResourceUsageMap().get(
          constraint)).doubleValue() : 0);
    /*
     * Get total resource available details of the target for verifying against
     * resource constraint
     */
    rscAvlbl =
      ((node.getTotalAvlblMap() != null) && (node.getTotalAvlblMap().get(
          constraint) != null));
    double totalRsrcAvlblInTarget =
      (rscAvlbl ? ((Double) node.getTotalAvlblMap().get(constraint))
          .doubleValue() : 0);

    // The pool limit is a percentage of the total for '%' and an absolute amount for 'number'.
    double maxLimitInPool= descriptor.getMaxLimit();
    double requestValue = ((Double) descriptor.getRequestedValue()).doubleValue();
    double avlblRsrcInTgt = totalRsrcAvlblInTarget;
    String displayRscInTgt= null;
    String usableRscInTgt = null;

    //For PDB_SESSIONS the target's total value, when known, is used as the limit.
    if(ResourceConstraint.PDB_SESSIONS.equals(constraint))
    {
      if (totalRsrcAvlblInTarget > 0)
        maxLimitInPool = totalRsrcAvlblInTarget;
    }

    String operand = "";    
    // Example for '%': total 100 and limit 80 give 80 usable; with 30 used and 40 requested, 70 <=
    // 80 passes and 10 is stored as remaining. For 'number' the limit itself is the usable amount
    // and the total is ignored. For any other operator the whole total is usable and both display
    // strings stay null.
    if(descriptor.getConstraint().getRelativeOperator().equals("%"))
    {
      avlblRsrcInTgt  = totalRsrcAvlblInTarget * (maxLimitInPool/100d );
      operand = descriptor.getConstraint().getRelativeOperator(); 
      displayRscInTgt = totalRsrcAvlblInTarget + " * (" + maxLimitInPool + "/100) "        
      + " = " + avlblRsrcInTgt;
      usableRscInTgt = avlblRsrcInTgt + " - " + resourceUsedInTarget + " = " + (avlblRsrcInTgt- resourceUsedInTarget);
    } else if (descriptor.getConstraint().getRelativeOperator().equals("number"))
    {
      avlblRsrcInTgt  = maxLimitInPool;
      displayRscInTgt = "" + maxLimitInPool;
      usableRscInTgt = "(" + maxLimitInPool + "- " + resourceUsedInTarget + ") = " + (avlblRsrcInTgt- resourceUsedInTarget);
    }   
    
    // Absolute counts print as whole numbers and skip the total-available line.
    boolean absoluteUnit = constraint.getRelativeOperator().equals("number");
    String displayUnits = getDisplayUnits(constraint);

    if (!(absoluteUnit))
    {
      writeContent("\n\tTotal Resource Available: " + totalRsrcAvlblInTarget + " " + displayUnits);
    }
    writeContent("\n\tMaximum Limit Defined: " + (int)maxLimitInPool + operand);
    writeContent("\n\tMaximum Resource that can be utilized: " + displayRscInTgt);
    writeContent("\n");
    writeContent("\n\tCurrent Resource Usage: " +
        (absoluteUnit ? String.valueOf(Double.valueOf(resourceUsedInTarget).intValue()) : String
            .valueOf(resourceUsedInTarget)) + " " + displayUnits);
    
    writeContent("\n\tAvailable resource in this target : " + (absoluteUnit?usableRscInTgt:usableRscInTgt + " " + displayUnits));
    
    writeContent("\n\tRequested Value: " +
        (absoluteUnit ? String.valueOf(Double.valueOf(requestValue).intValue()) : String.valueOf
            (requestValue)) + " " + displayUnits);

    /* Update the availability for further checks */
    Map<ResourceConstraint, Object> remMap = node.getResourceRemainingMap();
    // Stored even when the check fails, as a negative number; rankNodes reads it through
    // getRemaining.
    remMap.put(constraint, Double.valueOf(avlblRsrcInTgt - (resourceUsedInTarget+requestValue)));
    writeContent("\n");
    if ((resourceUsedInTarget+requestValue) <= avlblRsrcInTgt) 
      return true;
    else 
      return false;
  }

  /*
   * Get the matching placement constraint from DB for checking against the
   * target key
   */
  private PlacementConstraintDescriptor getPlacementConstraintDescriptor(
      List<PlacementConstraintDescriptor> placeConstraintDescriptors,
      ResourceConstraint constraint)
  {
    // Matches by equals; if several descriptors share a constraint, the first one wins.
    for (PlacementConstraintDescriptor descriptor : placeConstraintDescriptors)
    {
      if (descriptor.getConstraint().equals(constraint))
        return descriptor;
    }
    return null;
  }


  /*
   * Writes message to the writer
   */
   private void writeContent(String msg) throws IOException
   {
     // Flushing after each message makes output appear as each check runs.
     m_writer.write(msg);
     m_writer.flush();
   }


   /**
    * A DESCRIPTOR_WEIGHT setting overrides the constraint's own weight; a non-numeric value makes
    * Integer.parseInt throw NumberFormatException.
    */
   private int getWeight(ResourceConstraint rsc)
   {
     int weight = rsc.getWeightPreference();

     if (m_placementMapDetails != null)
     {
       if (m_placementMapDetails.get(rsc) != null)
       {
         if (m_placementMapDetails.get(rsc).get("DESCRIPTOR_WEIGHT") != null)
         {
           weight = Integer.parseInt(m_placementMapDetails.get(rsc).get("DESCRIPTOR_WEIGHT"));
         }
       }
     }
     return weight;
   }


   private String getDisplayUnits(ResourceConstraint rsc)
   {
    // Absolute 'number' constraints have no unit label by default; a
    // DESCRIPTOR_UNIT_DISPLAY_STRING setting overrides either default.
    String displayUnit = (rsc.getRelativeOperator().equals("number")? "":rsc.getUnits());

    if (m_placementMapDetails != null)
    {
      if (m_placementMapDetails.get(rsc) != null)
      {
        if (m_placementMapDetails.get(rsc).get("DESCRIPTOR_UNIT_DISPLAY_STRING") != null)
        {
          displayUnit =
             m_placementMapDetails.get(rsc).get("DESCRIPTOR_UNIT_DISPLAY_STRING");
        }
      }
    }
    return displayUnit;
  }

  /**
   * Method for extra information that might useful for placement engine.
   * Example: weight preference etc.
   */
  @Override
  public void setPlacementDescriptorDetails(Map<ResourceConstraint,Map<String,String>>
      placementMapDetails)
  {
    // The stored map is read during checks and ranking, so it must be set before
    // placeServiceRequest to change weights or units.
    this.m_placementMapDetails = placementMapDetails;
  }
  

}
