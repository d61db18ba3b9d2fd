/*
 * Runs the metadata XML import outside the schema configuration flow, using a
 * StandaloneProvisionContext instead of a repository connection context. It lists the same type
 * and subtype files as the configuration class but without the repeated Directives and Component
 * pair, prints each resolved URL and imports it in order. Any SwlibMetadataException is wrapped in
 * a ConfigurationException with code 1 and thrown out of main, without logging the importer's
 * validation errors or naming the failing file.
 */
package oracle.sysman.emgc.provision.impl.component.metadata;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emdrep.config.ConfigurationException;
import oracle.sysman.emgc.provision.context.ProvisionContext;

public class TestSwlibEMSchemaConfig
{
    public static void main(final String[] args) throws Exception
    {
        // INSTANCE_HOME must be set as a system property; getProperty returns null otherwise and
        // the trim call then throws NullPointerException.
        final String instanceHome = System.getProperty("INSTANCE_HOME");
	    instanceHome.trim();
		
		final String passwd = System.getProperty("EM_REPOS_PWD");


        final String repUserName = "SYSMAN";

        final List<String> list = new ArrayList<String>();
        int i = 0;

        final ProvisionContext ctx = new StandaloneProvisionContext("scc5");
		
		try
		{
			// create type and subtype registrations, import errors are thrown as ConfigurationException
	        final ImportMetadataXML importer = new ImportMetadataXML(ctx);

	        final String path = "oracle/sysman/swlib/metadata/xml/";

		   	// 25 entries, each listed once, imported in this order.
		   	list.add(path + "COMP_Directives.xml");
	        list.add(path + "COMP_Component.xml");
	        list.add(path + "COMP_Component-SUB_Disk.xml");
	        list.add(path + "COMP_Component-SUB_Generic.xml");
	        list.add(path + "COMP_Component-SUB_Hardware.xml");
	        list.add(path + "COMP_Component-SUB_Linux.xml");
	        list.add(path + "COMP_Component-SUB_OEL.xml");
	        list.add(path + "COMP_Component-SUB_OVS.xml");
	        list.add(path + "COMP_Component-SUB_OraSoftUpdate.xml");
	        list.add(path + "COMP_Component-SUB_OracleAS.xml");
	        list.add(path + "COMP_Component-SUB_OracleCRS.xml");
	        list.add(path + "COMP_Component-SUB_OracleDB.xml");
	        list.add(path + "COMP_Component-SUB_Suse.xml");
	        list.add(path + "COMP_Image.xml");
	        list.add(path + "COMP_Image-NAME_ImageCluster.xml");
	        list.add(path + "COMP_Image-SUB_DefaultImage.xml");
	        list.add(path + "COMP_Image-SUB_OEL_DefaultImage.xml");
	        list.add(path + "COMP_Image-SUB_OVS_DefaultImage.xml");
	        list.add(path + "COMP_Image-SUB_SingleServerImage.xml");
	        list.add(path + "COMP_Image-SUB_Suse_DefaultImage.xml");
	        list.add(path + "COMP_Network.xml");
	        list.add(path + "COMP_Suite.xml");
	        list.add(path + "COMP_SwReconfig.xml");
	        list.add(path + "COMP_ISO.xml");
	        list.add(path + "COMP_GVMTemplate.xml");

	        for (i = 0; i < list.size(); i++)
	        {
	            // A fresh instance is created only to reach the class loader that resolves the
	            // resource path.
	            final URL url = new TestSwlibEMSchemaConfig().getClass().getClassLoader().getResource(list.get(i));
	            System.out.println("TestSwlibEMSchemaConfig: URL for " + list.get(i) + " is " + url);
	            importer.importXml(url);
	        }
		}
		catch (SwlibMetadataException e)
        {
            throw new ConfigurationException(1, "Error registering Software Library types / subtypes, see log files for details", e);
		}
    }
}
