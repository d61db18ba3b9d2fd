/*
 * Contract for checking a version string and finding its minimum valid version.
 */
package oracle.sysman.ssa.common.model.api;

public interface VersionHandler {

  
   public boolean validateVersion(String version);
   
   public String getValidMinVersion(String version);
   
    
}
