/*
 * Turns the argument array into an FmwProvisioningInput. Element 0 is the command name, and each
 * later "-name" token becomes either a string parameter, when a value follows it, or a boolean
 * flag. Then the FMWPROV_SECRET_VARS_MAP environment variable is read as ";"-separated KEY=value
 * pairs into the secret parameters. combine() merges them, and the result is printed and returned.
 */
package oracle.sysman.fmw.provisioning.client.util;

import java.util.List;

import oracle.sysman.fmw.provisioning.client.bean.FmwProvisioningInput;

/**
 * <i>FmwProvisioningInputParser</i> provides facility for parsing command line input
 */
public class FmwProvisioningInputParser
{
  /**
   * Index 0 is always the command name, so parse() starts its parameter loop at 1.
   */
  private String[] cmdLineParameters = null;

  /**
   * Constructor on input
   * @param params Command line parameters
   */
  public FmwProvisioningInputParser(String[] params)
  {
    // A null or empty array is rejected here, so parse() can read element 0 without checking.
    if(params == null || params.length < 1)
      throw new IllegalArgumentException("The input should at least have the command name");
    cmdLineParameters = params;
  }

  /**
   * Parses command line parameters into an input object
   * @return FmwProvisioningInput.
   */
  public FmwProvisioningInput parse()
  {
    FmwProvisioningInput input = new FmwProvisioningInput(cmdLineParameters[0]);
    int size = cmdLineParameters.length;
    for(int i = 1; i < size; i++)
    {
      String param;
      if(!cmdLineParameters[i].startsWith("-"))
        throw new IllegalArgumentException("The parameter '" + cmdLineParameters[i] + "' should begin with a hyphen (-)");
      param = cmdLineParameters[i].substring(1);
      // A name is a flag when it is last or the next token starts with "-". Otherwise the next
      // token is its value and ++i skips it, so ["cmd","-workDir","/w","-force"] gives workDir=/w
      // plus flag force. A value beginning with "-" is read as the next name instead.
      if((i == size - 1) || cmdLineParameters[i+1].startsWith("-"))
        input.getBooleanParameters().add(param);
      else
        input.getStringParameters().put(param, cmdLineParameters[++i]);
    }

    String secretParams = System.getenv("FMWPROV_SECRET_VARS_MAP");
    if(!FmwProvisioningClientUtil.isNullOrEmpty(secretParams))
    {
      // Elements are trimmed. An empty element such as the middle of "a=1;;b=2" has no '=' and
      // throws, while a single trailing ";" adds no element.
      List<String> paramList = FmwProvisioningClientUtil.explodeString(secretParams, ";");
      int splitIndex;
      for(String param: paramList)
      {
        // The split is on the first '=', so "P=a=b" stores key P with value "a=b".
        splitIndex = param.indexOf('=');
        if(splitIndex < 0)
          throw new IllegalArgumentException("The parameter '" + param
              + "' in the secret variable map is in incorrect format. Correct format is VAR=Value");
        String key = param.substring(0, splitIndex);
        String value = param.substring(splitIndex + 1);
        input.getSecretParameters().put(key, value);
      }
    }

    //Combine the string and secret parameters in a common locations
    input.combine();
    //Print the parameters
    System.out.println(input);
    return input;
  }
}
