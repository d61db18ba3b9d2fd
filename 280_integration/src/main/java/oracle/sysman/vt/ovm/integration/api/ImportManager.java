package oracle.sysman.vt.ovm.integration.api;

import java.util.ArrayList;

import oracle.sysman.vt.ovm.integration.beans.ImportResult;

/**
 * 
 * ImportManager defines the guaranteed interface for import operations requested by the OracleVM integration plugin.
 */
public interface ImportManager extends IntegrationManager {
      
        /** The identifier of the component manager */
        public static final String MANAGER_ID = "import";

        
        /**
         * Imports a template into the specified repository. The template must be accessible using a http url.
         * @param fileServerAreaId the repository/file server id in which to import the template
         * @param templateUrl the http(s) accessible url.
         * @param extraUrls additional urls of the template.
         * @param templateName the name of the template as to be visible in the imported location.
         * @param serverPoolUuid the serverPool used in the import operation where necessary.
         * @return the result of the import.
         * @throws EMOVMCommunicationServiceException
         */
        ImportResult importTemplateToRepository(Long fileServerAreaId, String templateUrl, ArrayList<String> extraUrls, String templateName, String serverPoolUuid) throws EMOVMCommunicationServiceException;
        
        /**
         * Imports a template into the specified repository. The template must be accessible using a http url.
         * @param fileServerAreaId the repository/file server id in which to import the template
         * @param templateUrl the http(s) accessible url.
         * @param extraUrls additional urls of the template.
         * @param templateName the name of the template as to be visible in the imported location.
         * @param serverPoolUuid the serverPool used in the import operation where necessary.
         * @param serverPoolPrefix the server pool prefix.
         * @return the result of the import.
         * @throws EMOVMCommunicationServiceException         
         */
        ImportResult importTemplateToRepository(Long fileServerAreaId, String templateUrl, ArrayList<String> extraUrls, String templateName, String serverPoolUuid, String serverPoolPrefix) throws EMOVMCommunicationServiceException;
        

        /**
         * Imports an assembly into the specified repository. The assembly must be accessible using a http url.
         * @param fileServerAreaId the repository/file server id in which to import the assembly
         * @param assemblyUrl the http(s) accessible url.
         * @param extraUrls additional urls of the assembly.
         * @param assemblyName the name of the assembly as to be visible in the imported location.
         * @param serverPoolUuid the serverPool used in the import operation where necessary.
         * @return the result of the import.
         * @throws EMOVMCommunicationServiceException
         */
        ImportResult importAssemblyToRepository(Long fileServerAreaId, String assemblyUrl, ArrayList<String> extraUrls, String assemblyName, String serverPoolUuid) throws EMOVMCommunicationServiceException;
        
        /**
         * Imports an assembly into the specified repository. The assembly must be accessible using a http url.
         * @param fileServerAreaId the repository/file server id in which to import the assembly
         * @param assemblyUrl the http(s) accessible url.
         * @param extraUrls additional urls of the assembly.
         * @param assemblyName the name of the assembly as to be visible in the imported location.
         * @param serverPoolUuid the serverPool used in the import operation where necessary.
         * @param serverPoolPrefix the server pool prefix.
         * @return the result of the import.
         * @throws EMOVMCommunicationServiceException
         */
        ImportResult importAssemblyToRepository(Long fileServerAreaId, String assemblyUrl, ArrayList<String> extraUrls, String assemblyName, String serverPoolUuid, String serverPoolPrefix) throws EMOVMCommunicationServiceException;
        

        /**
         * Imports an iso into the specified repository. The file must be accessible using a http url.
         * @param fileServerAreaId the repository/file server id in which to import the iso
         * @param isoUrl the http(s) accessible url.
         * @param vmIsoName the name of the iso as to be visible in the imported location.
         * @param serverPoolUuid the serverPool used in the import operation where necessary.
         * @return the result of the import.
         * @throws EMOVMCommunicationServiceException
         */
        ImportResult importIsoToRepository(Long fileServerAreaId, String isoUrl, String vmIsoName, String serverPoolUuid) throws EMOVMCommunicationServiceException;

        /**
         * Imports an iso into the specified repository. The file must be accessible using a http url.
         * @param fileServerAreaId the repository/file server id in which to import the iso
         * @param isoUrl the http(s) accessible url.
         * @param vmIsoName the name of the iso as to be visible in the imported location.
         * @param serverPoolUuid the serverPool used in the import operation where necessary.
         * @param serverPoolPrefix the server pool prefix.
         * @return the result of the import.
         * @throws EMOVMCommunicationServiceException
         */
        ImportResult importIsoToRepository(Long fileServerAreaId, String isoUrl, String vmIsoName, String serverPoolUuid, String serverPoolPrefix) throws EMOVMCommunicationServiceException;
        

        /**
         * Imports a virtual disk into the specified repository. The file must be accessible using a http url.
         * @param fileServerAreaId the repository/file server id in which to import the virtual disk
         * @param virtualDiskUrl the http(s) accessible url.
         * @param vmIsoName the name of the virtual disk as to be visible in the imported location.
         * @param serverPoolUuid the serverPool used in the import operation where necessary.
         * @return the result of the import.
         * @throws EMOVMCommunicationServiceException
         */
        ImportResult importVirtualDiskToRepository(Long fileServerAreaId, String virtualDiskUrl, String vmIsoName, String serverPoolUuid) throws EMOVMCommunicationServiceException;

        /**
         * Imports a virtual disk into the specified repository. The file must be accessible using a http url.
         * @param fileServerAreaId the repository/file server id in which to import the virtual disk
         * @param virtualDiskUrl the http(s) accessible url.
         * @param vmIsoName the name of the virtual disk as to be visible in the imported location.
         * @param serverPoolUuid the serverPool used in the import operation where necessary.
         * @param serverPoolPrefix the server pool prefix.
         * @return the result of the import.
         * @throws EMOVMCommunicationServiceException
         */
        ImportResult importVirtualDiskToRepository(Long fileServerAreaId, String virtualDiskUrl, String vmIsoName, String serverPoolUuid, String serverPoolPrefix) throws EMOVMCommunicationServiceException;
}
