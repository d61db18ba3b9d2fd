/*
 * Sets the system properties oracle.sysman.agentpatch, oracle.sysman.omspatch and
 * oracle.jdk.donotinstall according to the top-level component found in the ORACLE_HOME of the
 * session context. installChecks resets both patch flags to false and reads component names from
 * the reference host's COMPONENTS node through getComponents. It then scans the home's top-level
 * inventory components and stops at the first agent or oms match. Knowledge-source errors during
 * that scan return a not-executed result, and any other throwable returns a result with one
 * "error" detail. All other paths return PASSED.
 */
package oracle.sysman.install.prereq;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oip.oipc.oipch.OipchGenericRefHost;
import oracle.sysman.oip.oipc.oipch.OipchHost;
import oracle.sysman.oip.oipc.oipch.OipchOracleHomes;
import oracle.sysman.oip.oipc.oipck.OipckKnowledgeSourceException;
import oracle.sysman.oip.oipc.oipck.OipckNoReferenceSpecifiedException;
import oracle.sysman.oip.oipc.oipck.OipckUnknownBuilderException;
import oracle.sysman.oip.oipc.oipck.OipckUnknownKnowledgeSourceException;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;
import oracle.sysman.oip.oipc.oipcr.OipcrResultDetails;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 * Common class for performing checks at the begining of det patch install.
 */
public class PatchInstallCheck {
  
  /**
   * This method will perform various checks at the start of det patch installation
   */
  public static OipcrIResult installChecks(OipcrIRulesEngine oRulesEngine, String sRefFile) {

      String iasHomes = null; // not used
      List oResDetails = new ArrayList();

      boolean isfound = false;
      
      // Both patch flags are reset on every call, so neither keeps an earlier true when no
      // component matches; oracle.jdk.donotinstall is not reset and keeps whatever value it had.
      System.setProperty("oracle.sysman.omspatch", "false");
      System.setProperty("oracle.sysman.agentpatch", "false");

      OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;
      String sExpectedValueString = null;
      String sActualValue = null;
      Vector oCompList = new Vector();
        
      if (oRulesEngine != null) {
          try
          {    
              OipchGenericRefHost oGenRefHost = (OipchGenericRefHost) oRulesEngine.getRefKnowledgeSource("genrefhost", sRefFile);
              oCompList = getComponents(oGenRefHost);
          } catch (OipckUnknownKnowledgeSourceException e) {
              oRes = OipcrResult.getNotExecutedResult(e);
          } catch (OipckKnowledgeSourceException e) {
              oRes = OipcrResult.getNotExecutedResult(e);
          } catch (OipckUnknownBuilderException e) {
              oRes = OipcrResult.getNotExecutedResult(e);
          } catch (OipckNoReferenceSpecifiedException e) {
              oRes = OipcrResult.getNotExecutedResult(e);
          }
      }
                                                                              
      try {
          // This block runs even when oRulesEngine is null; the NullPointerException that follows
          // ends in the Throwable handler's "error" result.
          OipchHost oHost = (OipchHost) oRulesEngine.getKnowledgeSource("host");            

          OipchOracleHomes oOracleHomes = oHost.getOracleHomes();             
          OiiiInstallInventory oInstallInventory = oOracleHomes.getInstallInventory();
            
          if (oInstallInventory != null) {
              OiisVariableOwner oContext = (OiisVariableOwner) oRulesEngine.getKnowledgeSource("sessioncontext");           
              OiisVariable oVar = oContext.getVariable("ORACLE_HOME");              
            
              OiiiOracleHomeInfo oInfo = oInstallInventory.getHomeWithLocation((String)oVar.getValue());
              // A home not found in the inventory leaves oInfo null, and the exception from
              // getIndex also goes to the Throwable handler.
              List comps = oInstallInventory.getTopLevelComps(oInfo.getIndex());
              String internalName;
              Iterator i = comps.iterator();
            
              while (i.hasNext()) {
                OiiiCompInstallID oCompInstallID = (OiiiCompInstallID) i.next();
                internalName = oCompInstallID.getName();

                // The first match wins: an agent component sets agentpatch true and
                // jdk.donotinstall false and stops the loop, so a later oms component in the same
                // home is never examined.
                if ("oracle.sysman.top.agent".equalsIgnoreCase(internalName)) {
                  System.setProperty("oracle.sysman.agentpatch", "true");
                  System.setProperty("oracle.sysman.omspatch", "false");
                  System.setProperty("oracle.jdk.donotinstall", "false");
                  isfound = true;
                  break;
                }
           
                // For an oms component the flags are reversed: omspatch true and
                // oracle.jdk.donotinstall true.
                if ("oracle.sysman.top.oms".equalsIgnoreCase(internalName)) {
                  System.setProperty("oracle.sysman.agentpatch", "false");
                  System.setProperty("oracle.sysman.omspatch", "true");
                  System.setProperty("oracle.jdk.donotinstall", "true");
                  isfound = true;
                  break;
                }
              }
          }
      } catch (OipckUnknownKnowledgeSourceException e) {
        oRes = OipcrResult.getNotExecutedResult(e);
        return oRes;
      } catch (OipckKnowledgeSourceException e) {
        oRes = OipcrResult.getNotExecutedResult(e);
        return oRes;
      } catch (OipckUnknownBuilderException e) {
        oRes = OipcrResult.getNotExecutedResult(e);
        return oRes;
      } catch (Throwable t) {
        oResDetails = new ArrayList();
        Exception e = new Exception(t);
        oRes = OipcrResult.NOT_EXECUTED_RESULT;
        String actualValue = "error";
        OipcrResultDetails oResData =  new OipcrResultDetails(actualValue, null, oRes);
        oResDetails.add(oResData);
        oRes = new OipcrResult(oResDetails);
        return oRes;
      }
      // Every path that reaches here returns PASSED, overwriting any NOT_EXECUTED set by the
      // reference host lookup above.
      oRes= OipcrResult.PASSED_RESULT;
      return oRes;
   }
  
  
  /**
   * Returns the NAME attribute of each COMPS element child, matched case-insensitively, of the
   * COMPONENTS node, in document order with duplicates kept. Elements without NAME are skipped,
   * and a missing node gives an empty vector.
   */
  private static Vector getComponents(OipchGenericRefHost oGenRefHost) {
    Vector oCompList = new Vector();
    Node oDiskNode = oGenRefHost.getNode("COMPONENTS");
    if (oDiskNode != null) {
      NodeList oChildNodes = oDiskNode.getChildNodes();
      if (oChildNodes != null) {    
          int nChildNodes = oChildNodes.getLength();
          Node oChildNode;
          NamedNodeMap oCompNodeAttribs;
          String sCompName= null;
          Node oAttrib = null;
          for (int i = 0; i < nChildNodes; i++) {  
              oChildNode = oChildNodes.item(i);
              if ((oChildNode.getNodeType() == Node.ELEMENT_NODE) && oChildNode.getNodeName().equalsIgnoreCase("COMPS")) {
                  oCompNodeAttribs = oChildNode.getAttributes();
                  if (oCompNodeAttribs != null) {
                      oAttrib = oCompNodeAttribs.getNamedItem("NAME");
                      sCompName = null;
                      if (oAttrib != null){
                          sCompName = oAttrib.getNodeValue();
                          oCompList.add(sCompName);
                      }   
                  }
              }
          }
      }   
    }
    return oCompList;
  }
}
