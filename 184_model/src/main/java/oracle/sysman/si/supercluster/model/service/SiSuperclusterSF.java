/*
 * Declares the SuperCluster queries: find the system by target name, count instances, return
 * member counts as a map, and fetch its core and memory totals.
 */
package oracle.sysman.si.supercluster.model.service;

import java.util.Map;

import oracle.sysman.si.extension.model.supercluster.XSupercluster;
import oracle.sysman.si.supercluster.model.pojo.SscMemoryComputePower;

public interface SiSuperclusterSF
{
  XSupercluster findSuperclusterByTargetName(String targetName);

  Long getNumberOfSuperclusterInstances();

  Map<String, Long> findCountOfMembers(String targetName);

  SscMemoryComputePower findSscMemoryComputePower(String targetName);
}
