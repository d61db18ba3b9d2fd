/*
 * Holds one page of provisioning history: the page's start index, its maximum item count, the
 * total history count and an array of assignments. The three counters are plain stored values. The
 * assignment array is either set directly or built from assignment GUIDs. To build it, each GUID
 * is looked up through a ProvisionAssignmentDAO, and the state found is wrapped in the assignment
 * class that matches its type. A lookup that fails is logged and skipped. An unknown type, or a
 * failed lookup of a suite parent, aborts the whole build with HardwareException.
 */
package oracle.sysman.emgc.provision.impl.hardware;

import java.util.ArrayList;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.ProvisioningHistory;
import oracle.sysman.emgc.provision.impl.assignment.ProvisioningClusterAssignmentImpl;
import oracle.sysman.emgc.provision.impl.assignment.ProvisioningImageAssignmentImpl;
import oracle.sysman.emgc.provision.impl.assignment.ProvisioningSuiteAssignmentImpl;
import oracle.sysman.emgc.provision.impl.assignment.dao.ProvisionAssignmentDAO;

import org.apache.log4j.Category;

public class ProvisioningHistoryImpl implements ProvisioningHistory
{
  //
  // Instance variables
  //
  private int _startIndex;
  private int _maxItems;
  private int _historyCount;
  /**
   * Stays null until one of the assignment setters runs; the GUID-based setter also leaves it null
   * when it builds no assignment at all.
   */
  private ProvisioningAssignment[] _provisioningAssignments;
  // Logging
   protected static final Category s_log = Category.getInstance("em.linux_provision");

  //
  // Accessor methods
  //
  public int getStartIndex()
  {
    return _startIndex;
  }

  public int getMaxItems()
  {
    return _maxItems;
  }

  public int getHistoryCount()
  {
    return _historyCount;
  }

  public ProvisioningAssignment[] getProvisioningAssignments()
  {
    return _provisioningAssignments;
  }

  //
  // Mutator methods
  //
  public void setStartIndex(int startIndex)
  {
    _startIndex = startIndex;
  }

  public void setMaxItems(int maxItems)
  {
    _maxItems = maxItems;
  }

  public void setHistoryCount(int historyCount)
  {
    _historyCount = historyCount;
  }

  public void setProvisioningAssignment(ProvisioningAssignment[] provisioningAssignments)
  {
    _provisioningAssignments = provisioningAssignments;
  }

  /**
   * Example: for GUIDs a, b, c where the lookup of b throws AssignmentException, the result is a
   * two-element array built from a and c, in input order.
   */
  public void setProvisioningAssignment(String[] assignment_guids, ProvisionContext context) throws
          HardwareException
//    		for each assignment state guid get assignment and make an assignment array 
//    		for each assignment type make provisioning assignemnt
  {
    // we don't have to set the assignment if we don't have an assignment
      _provisioningAssignments = null;
      // The field was cleared just above, so null or empty input leaves it null rather than
      // keeping an older array.
      if (null == assignment_guids || assignment_guids.length == 0)
          return;
      ArrayList provisioningAssignmentList = new ArrayList();
      for (int i = 0; i < assignment_guids.length; i++)
      {
//
//				 suspect a problem with assignment 			
//				 through the error msg
//        			 stack trace
//

          boolean foundProblemAssignment = false;

          // A fresh DAO is built from the same context for each GUID; the suite branch below
          // reuses it for the parent lookup.
          ProvisionAssignmentDAO assignmentdao = new ProvisionAssignmentDAO(context);

          ProvisioningAssignmentState passignState = null;
          try
          {
              passignState = assignmentdao.findAssignment(assignment_guids[i]);
          } catch (AssignmentException e)
          {
              // The exception is logged with its message and stack trace.
              s_log.error("setProvisioningAssignment in historyimpl- assignment lookup failed for " +
                          assignment_guids[i], e);

              // Setting the flag skips only this GUID; the loop carries on with the rest.
              foundProblemAssignment = true;

          }
          if (!foundProblemAssignment)
          {   
              ProvisioningAssignment assignment = null;

              ProvisioningAssignmentType asnType = passignState.getAssignmentType();

              // The type read from the stored state picks the wrapper class.
              if (ProvisioningAssignmentType.IMAGE.equals(asnType))
                  assignment = new ProvisioningImageAssignmentImpl(passignState, context);
              else if (ProvisioningAssignmentType.CLUSTER.equals(asnType))
                  assignment = new ProvisioningClusterAssignmentImpl(passignState, context);
              else if (ProvisioningAssignmentType.SUITE_IMAGE.equals(asnType))
              {
                  // A suite-image entry is not wrapped from its own state; the parent suite
                  // assignment, found through the suite URN's GUID, is wrapped instead.
                  URN suiteUrn = passignState.getSuiteAssignmentUrn();
                  ProvisioningAssignmentState parentAssignmentState = null;
                  try
                  {
                      parentAssignmentState = assignmentdao.findAssignment(suiteUrn.getGuid());
                  } catch (AssignmentException e)
                  {
                      // Unlike the first lookup, a failure here aborts the method, and the field
                      // stays null because it was cleared at the start.
                      throw new HardwareException(e);
                  }
                  assignment = new ProvisioningSuiteAssignmentImpl(parentAssignmentState, context);
              }
              else
              {
                  // Any type other than image, cluster or suite image stops the build.
                  throw new HardwareException(HardwareImplRsrc.INTERNAL_ERROR);
              }

              provisioningAssignmentList.add(assignment);
          }
      }// end of for

      // When every lookup failed, the field keeps null instead of becoming a zero-length array.
      if (0 != provisioningAssignmentList.size())
      {
          ProvisioningAssignment[] provisioningAssignments = new ProvisioningAssignment[provisioningAssignmentList.
          size()];
          provisioningAssignmentList.toArray(provisioningAssignments);
          _provisioningAssignments = provisioningAssignments;
      }

  }   // end of method

}
