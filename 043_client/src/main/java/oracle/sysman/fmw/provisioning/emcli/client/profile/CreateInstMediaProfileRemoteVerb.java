/*
 * Validates the options of the verb that creates an installation media profile.
 * parseCommandLineArguments parses them with CommandOptions, prints the parser's messages, and
 * returns its nonzero code. It then runs checkEmptyArgValue on five string options plus files.
 * Next it splits the files value into products and their file locations, adding a
 * PRODUCT_FILE_ABSENT message to clientErr for each product that has no locations. It returns 701
 * if clientErr is non-empty, or 0 if it is empty.
 */
package oracle.sysman.fmw.provisioning.emcli.client.profile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.emCLI.MessageUtil;
import oracle.sysman.fmw.provisioning.emcli.client.BaseFmwProvisioningRemoteVerb;

/**
 * Class to represent the verb that creates an installation media profile.
 */
public class CreateInstMediaProfileRemoteVerb extends BaseFmwProvisioningRemoteVerb
{
    private final String PROFILE_NAME   = "name";
    
    private final String REF_HOST = "host";

    private final String PROFILE_DESC = "description";
    
    private final String HOST_CRED      = "host_cred";

    private final String PROFILE_PLATFORM   = "platform";

    private final String PROFILE_VERSION   = "version";

    private final String FILES      = "files";
    
    private final String JRF_MEDIA = "jrf_media";

    /**
     * name, host, version and files carry "=s"; platform, description and host_cred carry ":s".
     * jrf_media carries "!" and reads no string value.
     */
    private final String optionSpec = PROFILE_NAME + "=s," + 
                                      REF_HOST + "=s," + 
                                      PROFILE_PLATFORM + ":s," +
                                      PROFILE_VERSION + "=s," + 
                                      FILES + "=s," + 
                                      PROFILE_DESC + ":s," + 
                                      HOST_CRED + ":s," +
                                      JRF_MEDIA +"!";

    @Override
    protected int parseCommandLineArguments()
    {
        CommandOptions opt = null;
        opt = new CommandOptions(optionSpec);
        int retCode = opt.readOptions(cmd.getOptions(), locale);
        opt.setClientNewline(null);
        if (opt.getOptionMessages() != null)
        {
            err.print(opt.getOptionMessages());
        }
        if (retCode != 0)
        {
            return retCode;
        }
        
        // validate the arguments
        checkEmptyArgValue(PROFILE_NAME, opt.getStringArg(PROFILE_NAME));
        checkEmptyArgValue(REF_HOST, opt.getStringArg(REF_HOST));
        checkEmptyArgValue(HOST_CRED, opt.getStringArg(HOST_CRED));
        checkEmptyArgValue(PROFILE_DESC, opt.getStringArg(PROFILE_DESC));
        checkEmptyArgValue(PROFILE_VERSION, opt.getStringArg(PROFILE_VERSION));
        // fileArg is kept in a local because it is both checked for emptiness and parsed below.
        String fileArg = opt.getStringArg(FILES);
        checkEmptyArgValue(FILES, fileArg);
        
        //parse the filenames and product string
        Map<String, List<String>> files  = new HashMap<String, List<String>>(2);
        // The expected layout is product:file,file;product:file. If explodeString splits on the
        // given separator, "a:x,y;b" gives two entries. Product a gets the locations x and y.
        // Product b has no ":", so split.size() is 1, fileLocs is null, and a message naming b is
        // appended to clientErr.
        List<String> prodFiles = explodeString(fileArg, ";");
        for (String prodFile  : prodFiles) 
        {
            List<String> split = explodeString(prodFile, ":");
            String prod= split.get(0);
            // The location list is taken from the second piece only. An empty list after splitting
            // is reported the same way as a missing one.
            List<String> fileLocs = split.size() > 1 ? explodeString(split.get(1), ",") : null;
            if (fileLocs == null || fileLocs.isEmpty())
            {
                clientErr += "\n" + MessageUtil.getMessage(rb, "PRODUCT_FILE_ABSENT", 
                                                           new String[] {prod});
            }
            // If a product is listed twice, HashMap.put keeps only the later list. A product with
            // no locations is stored with null.
            files.put(prod,  fileLocs);
        }

        // Problems from the option checks and from the file parsing are printed together and give
        // 701.
        if (!isNullOrEmpty(clientErr))
        {
            err.print(clientErr + "\n");
            return 701;
        }

        return 0;
    }
}
