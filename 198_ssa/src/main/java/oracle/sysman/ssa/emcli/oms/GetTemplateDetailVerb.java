/*
 * Implements a command-line verb that looks up one service template by name and service family and
 * prints its details. execute parses the two string options, fetches the template through
 * ServiceTemplateManager and hands it to printTemplateInstance. printTemplateInstance builds a
 * two-column label/value table of name, family, description, roles and software pools and prints
 * it to m_out. It then prints the template's executable metadata as pretty-printed JSON under a
 * "Configurations" heading. The private helpers only reshape template data into maps and strings
 * for that table. The return code is 0 on success, 701 for data validation errors, and 254 for a
 * missing template or any other exception.
 */
package oracle.sysman.ssa.emcli.oms;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.xaas.Role;
import oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cloud.xaas.template.Template;
import oracle.sysman.emInternalSDK.ssa.pojo.service.UserPool;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.CellView;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.ColumnHeader;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.RowView;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinter;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinterFactory;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinterKey;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TableView;
import oracle.sysman.sdkImpl.cloud.model.util.SSAModelUtil;
import oracle.sysman.ssa.cloudapi.pojo.template.ServiceExecutableMetaEntity;
import oracle.sysman.ssa.cloudapi.pojo.template.ServiceTemplateEntity;
import oracle.sysman.ssa.cloudapi.utils.DataTransformUtils;

public class GetTemplateDetailVerb extends SsaVerb
{
    /**
     * Option names accepted on the command line; both are declared as string options in the spec
     * built in execute.
     */
    private static final String  SERVICE_TEMPLATE_NAME   = "name";
    private static final String  SERVICE_FAMILY_NAME     = "service_family";

    @Override
    public int execute(Command _verb, PrintStream _out, PrintStream _err)
    {
    	// Declared outside the try so the generic catch can put the template name in its log
    	// message; it stays null if the failure happens before the options are read.
    	String templateName = null;
    	String familyName = null;
    	try
        {
            // The return code of the base execute is overwritten and never checked; an option
            // error stops the lookup with its code.
            int retCode = super.execute(_verb, _out, _err);
	    // Builds the spec "name=s,service_family=s", which declares both options as string-valued.
	    String optionSpec = SERVICE_TEMPLATE_NAME + "=s" + "," +
	                        SERVICE_FAMILY_NAME + "=s";;

            CommandOptions opt = new CommandOptions(optionSpec);
            retCode = valOptions(_verb, opt, _err);
            if (retCode != 0)
            {
                return retCode;
            }
            templateName = opt.getStringArg(SERVICE_TEMPLATE_NAME);
            familyName = opt.getStringArg(SERVICE_FAMILY_NAME);
            // A null result means no template matched the name and family pair; that case is
            // reported below with an error message and code 254, not with an exception.
            Template templateInstance = ServiceTemplateManager.getServiceTemplate(templateName, familyName);
            if (templateInstance != null)
            {
            	printTemplateInstance(templateInstance);
            	return 0;
            }
            else
            {
            	printErrorMsg( "TEMPLATE_DELETE_FAILURE" );
            	return 254;
            }
        }
        catch (SSADataValidationException dex)
        {
            printExceptionMsg(dex);
            return 701;
        }
        catch (Exception e)
        {
            s_log.severe("Error occured while getting the details of the service template " + templateName, e);
            printInternalErrorMsg( "CLI-20001" );
            return 254;
        }
    }

    /**
     * Rows come from templateInstanceToMap in insertion order, followed by one row per pool type,
     * with the "Software Pools" label only on the first pool row. The null check makes the method
     * do nothing for a null template.
     */
    private void printTemplateInstance(Template templateInstance) throws IOException
    {
    	if (templateInstance != null)
    	{
    		TableView t = new TableView();
    		// Both headers are empty strings, so the table reads as label/value pairs; long cells
    		// are limited by the 30 and 65 character max widths.
    		ColumnHeader keyCol = new ColumnHeader("");
    		keyCol.setMaxWidth(30);
    		t.addHeader(keyCol);
    		
    		ColumnHeader valueCol = new ColumnHeader("");
    		valueCol.setMaxWidth(65);
    		t.addHeader(valueCol);
    		Map<String, String> templateMap = templateInstanceToMap(templateInstance);
    		RowView r = null;
    		
    		for(String key : templateMap.keySet())
    		{
    			r = new RowView(2);
    			r.add(new CellView(key));
    			String value = templateMap.get(key);
    			// A null field value leaves the row with only its label cell, so it prints with an
    			// empty value column.
    			if (value != null)
    			{
    			r.add(new CellView(value));
    			}
    			t.addRow(r);
    		}

    	    // This row holds the "Software Pools" label and is only added inside the loop below,
    	    // so a template with no pools prints no pools line at all.
    	    r = new RowView(2);
    	    r.add(new CellView("Software Pools"));
    	    
    	    List<UserPool> softwarePools = templateInstance.getPools(); 
    	    Map<String,List<String>> softwarePoolsConverted = convertSoftwarePools(softwarePools);
    	    // Pool types come from a HashMap, so their row order is not fixed. Each iteration
    	    // completes the current row, adds it and starts the next one with an empty label cell;
    	    // the row left after the last type is never added.
    	    for (String poolType : softwarePoolsConverted.keySet())
    	    {
    	    	List<String> poolNames = softwarePoolsConverted.get(poolType);
    	    	String poolNamesString = listToStr(poolNames);
    	    	String poolsString = getPoolsString(poolType, poolNamesString);
    	    	r.add(new CellView(poolsString));	
    	    	t.addRow(r);
    	    	r = new RowView(2);
        	    r.add(new CellView(""));	
    	    }
            TablePrinter tp = TablePrinterFactory.getTablePrinterInstance(new TablePrinterKey(TablePrinterFactory.TPNAME_PRETTY, "\n"));
            tp.printTableString(t, m_out);
            printConfigurations(templateInstance);
    	}
    }
    
    /**
     * The template is first converted into its entity form by DataTransformUtils, and only the
     * executable metadata part is serialized. Jackson uses the default pretty printer, and print
     * is used instead of println, so no newline follows the JSON.
     */
    private void printConfigurations(Template templateInstance) throws IOException
    {
    	ServiceTemplateEntity templateEntity = DataTransformUtils.convertServiceTemplate(templateInstance);
    	ServiceExecutableMetaEntity executableMetaEntity = templateEntity.getServiceExecutableMeta();
    	m_out.println("  Configurations");

    	ObjectMapper oMapper = new ObjectMapper();
    	String serializedMetaDataEntity = oMapper.writerWithDefaultPrettyPrinter().writeValueAsString(executableMetaEntity);
    	m_out.print(serializedMetaDataEntity);
    }
    
    /**
     * Joins the type and the names with a colon; for example, poolType "X" and poolNames "p1" give
     * "X:p1".
     */
    private String getPoolsString(String poolType, String poolNames)
    {
    	StringBuffer strBuffer = new StringBuffer();
    	strBuffer.append(poolType).append(":").append(poolNames);
    	return strBuffer.toString();	
    }
    
    /**
     * LinkedHashMap keeps insertion order, which fixes the display order Name, Service Family,
     * Description, Roles. Values may be null; the caller handles that case.
     */
    private Map<String,String> templateInstanceToMap(Template templateInstance)
    {
    	Map<String,String> templateMap = new LinkedHashMap<String,String>(); 
        templateMap.put("Name",templateInstance.getName());
        templateMap.put("Service Family",templateInstance.getServiceFamily());
        templateMap.put("Description",templateInstance.getDescription());
        List<Role> roles = templateInstance.getRoles();
        String rolesString = getRolesString(roles);
        templateMap.put("Roles",rolesString);
		return templateMap;
    }
    
    /**
     * Groups pool names by pool type, keeping the input order within each list and keeping
     * duplicates. For example, pools (X,a), (Y,b), (X,c) give X -> [a, c] and Y -> [b]. A null
     * list yields an empty map.
     */
    private Map<String,List<String>> convertSoftwarePools(List<UserPool> softwarePools)
    {
    	Map<String,List<String>> softwarePoolsConverted = new HashMap<String,List<String>>();
    	List<String> poolNames = null;
    	String poolName = null;
    	String poolType = null;
    	if (softwarePools != null)
    	{
    		for (UserPool userPoolInstance : softwarePools)
    		{
    			poolType = userPoolInstance.getPoolType();
    			poolName = userPoolInstance.getPoolName();
    			List<String> poolNamesTemp = softwarePoolsConverted.get(poolType);
    			if (poolNamesTemp == null)
    			{
    				// The first pool of a type creates its list; later pools of the same type are
    				// appended through poolNamesTemp.
    				poolNames = new ArrayList<String>();
    				poolNames.add(poolName);
    				softwarePoolsConverted.put(poolType,poolNames);
    			}
    			else
    			{
    				poolNamesTemp.add(poolName);
    			}
    		}
    	}
    	return softwarePoolsConverted;
    }
    
    /**
     * Joins the localized role display names with " , " and then trims the final separator; for
     * example, roles "Admin" and "User" give "Admin , User". A null or empty list gives an empty
     * string.
     */
    private String getRolesString(List<Role> roles)
    {
    	StringBuffer strBuffer = new StringBuffer();
    	if (!SSAModelUtil.isNullOrEmpty(roles))
    	{	
	    	for (Role role : roles)
	    	{
	    		String roleName = role.getDisplayName().getLocalizedString();
	    		strBuffer.append(roleName).append(" , ");
	    	}
	    	// Removes the last three characters, which is exactly the trailing " , " appended in
	    	// the loop. This only runs after at least one append, so the buffer always holds at
	    	// least three characters here.
	    	strBuffer.delete(strBuffer.length()-3, strBuffer.length());
    	}
    	return strBuffer.toString();
    }
}
