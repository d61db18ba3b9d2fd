package oracle.sysman.emgc.provision.util.ba;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Character-level rewriter for a dhcpd.conf stream; the state flags and output buffer persist
 * across calls, so one instance should parse one file.
 */
public class BootAutomationParser
{
  /**
   * Accumulates the rewritten file; never cleared, so a second parse on the same instance appends
   * to the first result.
   */
  StringBuffer output = new StringBuffer();
  boolean beginning = true;
  boolean inCommentedState = false;
  boolean parsingWord = false;

  /**
   * Helper method for groups to insert "#" at the beginning of each line
   * @param buff
   * @return String
   */
  public String convertLineBreaksToHash(StringBuffer buff)
  {
    // Empty lines are dropped because StringTokenizer skips consecutive delimiters.
    StringTokenizer tokens = new StringTokenizer(buff.toString(), "\n");
    StringBuffer rtnBuff = new StringBuffer("");
    while (tokens.hasMoreTokens())
    {
      // Each line gets a leading "#" and a trailing "#" after its newline, so the output ends with
      // an open "#" that the caller's commentLinesState continues; e.g. "a\nb" becomes
      // "#a\n##b\n#".
      rtnBuff.append("#");
      rtnBuff.append(tokens.nextToken());
      rtnBuff.append("\n");
      rtnBuff.append("#");
    }
    return rtnBuff.toString();
  }

  /***************************************************************************
   * "beginning","inCommentedState" and "parsingWord" represent different states
   * in dhcpd.conf file;
   *  beginning -> initial state
   *  inCommentedState -> within a comment
   *  parsingWord -> parsing words of host
   * *************************************************************************
   */

  /***************************************************************************
   * Methods to make sure that in a certain state only a single String pattern
   * is satisfied
   * **************************************************************************
   */

  void stateCorrectionBeginning()
  {
    // Exactly one of the three flags is true after any of these helpers, which keeps the
    // if/else-if dispatch unambiguous.
    beginning = true;
    inCommentedState = false;
    parsingWord = false;
  }

  void stateCorrectionCommented()
  {
    beginning = false;
    inCommentedState = true;
    parsingWord = false;
  }

  void stateCorrectionParsingWord()
  {
    beginning = false;
    inCommentedState = false;
    parsingWord = true;
  }

  // Delegate for Group Parsing
  /**
   * 
   * @param buffer - holds the file content
   * @param group - the group object(from the group file)
   * @param curr = this argument is used to build the result String
   * @throws IOException
   */
  public boolean delegateForGroup(BufferedReader buffer, Group group, StringBuffer curr)
    throws IOException
  {
    // Consumes characters after "host" up to the closing "}" of that host, copying them into curr;
    // returns true as soon as a MAC from the group is matched, leaving the rest of the block
    // unread.
    boolean flagMACPresent = false;
    boolean readingWords = false;
    /* marker to denote whether after a " host/subnet ..." we are 
     * reading the mac address
     */
    boolean inMAC = false;
    String MAC = "";
    // to check whether we have encountered the keyword "hardware ethernet"
    int i = 0;
    String currWord = "";
    int next = 0;
    while ((next = buffer.read()) != -1)
    {
      char c = (char) next;

      // A "}" outside a comment ends the host block; a MAC directly before it is still compared.
      if (c == '}' && !inCommentedState)
      {
        if (inMAC)
        {
          curr.append(MAC);
          flagMACPresent = group.macIsInGroup(MAC.replaceAll(";", "").trim());
        }
        curr.append(c);
        if (flagMACPresent)
        {
          stateCorrectionCommented();
        }
        else
        {
          stateCorrectionBeginning();
        }
        return flagMACPresent;
      }

      /********************************************************************
       * mac reading mode
       * ******************************************************************
       */
      else if (inMAC)
      {
        // A "#" ends the MAC too, so "aa:bb;#x" still reads "aa:bb;".
        if (c == ' ' || c == '\n' || c == '\t' || c == '#')
        {
          curr.append(MAC);
          curr.append(c);

          if (c == '#')
          {
            stateCorrectionCommented();
          }
          else
          {
            stateCorrectionBeginning();
          }
          // The ";" terminator is stripped before comparing, e.g. "00:E0:81:56:BF:40;" matches a
          // stored "00:E0:81:56:BF:40".
          flagMACPresent = group.macIsInGroup(MAC.replaceAll(";", "").trim());
          if (flagMACPresent)
          {
            // Returning here leaves the state as set above; the caller then comments out the
            // remainder via commentLinesState.
            return flagMACPresent;
          }

          else
          {
            inMAC = false;
            // Resetting the counter means only the word directly after "ethernet" is treated as a
            // MAC.
            i = 0;
            MAC = "";
            continue;
          }
        }
        else
        {
          MAC += c;
        }
      }

      /********************************************************************
       * words reading mode- the keywords within a group/host entity perhaps
       * ******************************************************************
       */

      else if (readingWords)
      {
        if (c == ' ' || c == '\n' || c == '\t')
        {
          curr.append(c);
          stateCorrectionBeginning();
          readingWords = false;
          if (currWord.equals("ethernet"))
          {
            i++;
          }
          currWord = "";
        }
        else if (c == '#')
        {
          curr.append(c);
          stateCorrectionCommented();
          readingWords = false;
          if (currWord.equals("ethernet"))
          {
            i++;
          }
          currWord = "";
        }
        else
        {
          curr.append(c);
          currWord += c;
        }
      }

      /********************************************************************
       * beginnning mode
       * ******************************************************************
       */

      else if (beginning)
      {
        if (c == ' ' || c == '\t')
        {
          curr.append(c);
          continue;
        }
        else if (c == '#')
        {
          stateCorrectionCommented();
          curr.append(c);
          continue;
        }

        else if (c == '\n')
        {
          curr.append(c);
          continue;
        }
        // identifying the macaddress
        else
        {
          // Any word while i is 0 is a keyword; the MAC itself is never appended to curr until its
          // terminator is seen.
          if (i == 0)
          {
            curr.append(c);
            currWord += c;
            readingWords = true;
          }
          else
          {
            MAC += c;
            inMAC = true;
          }
          stateCorrectionParsingWord();
        }
      }

      /********************************************************************
       * inCommentedState mode
       * ******************************************************************
       */

      else if (inCommentedState)
      {
        if (c == '\n')
        {
          stateCorrectionBeginning();
        }
        curr.append(c);

      }
    }
    // End of input inside a host block counts as no match.
    return false;
  }

  /**
   * Main driver for group parsing- it takes input stream and parses it
   * and outputs to local "output" stream
   * @param inStr
   * @param group
   * @throws IOException
   */
  public void parseForGroup(InputStream inStr, Group group) throws IOException
  {
    // Set after a matching host block is commented out; then every following newline gets a "#"
    // until the block's "}".
    boolean commentLinesState = false;
    StringBuffer temp = null;
    StringBuffer curr_word = null;
    BufferedReader buffer = new BufferedReader(new InputStreamReader(inStr));
    int next;

    while ((next = buffer.read()) != -1)
    {
      char c = (char) next;
      /********************************************************************
       * if the state through initialisatons is correct then- "commented mode"
       * will be set alongwith
       * ********************************************************************/
      if (beginning)
      {
        // if in the commentLinesState go for lines which should be commented
        if (commentLinesState)
        {
          if (c == '\n')
          {
            // Continues commenting lines of the partially read matched block.
            output.append(c + "#");
            continue;
          }
          else if (c == '}')
          {
            output.append(c);
            // After the closing "}" the rest of that line is treated as a comment.
            stateCorrectionCommented();
            commentLinesState = false;
            continue;
          }
          else
          {
            output.append(c);
            continue;
          }
        }
        if (c == ' ' || c == '\t' || c == '\n' || c == '}')
        {
          output.append(c);
          continue;
        }
        else if (c == '#')
        {
          stateCorrectionCommented();
          output.append(c);
          continue;
        }
        else
        /* c is some other character..set currword & build */
        {
          // Word characters are buffered and not written until a delimiter shows whether the word
          // is "host".
          stateCorrectionParsingWord();
          curr_word = new StringBuffer();
          curr_word.append(c);
          continue;
        }
      }
      else if (inCommentedState)
      {
        if (c == '\n')
        {
          output.append(c);
          stateCorrectionBeginning();
        }
        else
        {
          output.append(c);
        }
      }
      /********************************************************************
       * if the state through initialisations is correct then- "parsing word"
       * will be set along with
       * ********************************************************************/
      else if (parsingWord)
      {
        // "{" also ends a word, so "host{" still triggers host handling.
        if ((c == ' ') || (c == '\t') || (c == '\n') || (c == '#') || (c == '{'))
        {
          if (c == '#')
          {
            stateCorrectionCommented();
          }
          else
          {
            stateCorrectionBeginning();
          }
          String word = curr_word.toString();

          // if the word is host delegate it to the group helper
          // else output it
          if (word.equals("host"))
          {
            temp = new StringBuffer();
            temp.append(word);
            temp.append(c);
            // The delegate reads from the same reader, so this loop resumes after the host block
            // or after the matched MAC.
            boolean res = delegateForGroup(buffer, group, temp);
            if (res == false)
            {
              output.append(temp);
            }
            else
            {
              // Hosts whose MAC is in the group are commented out here and re-emitted by the group
              // block appended at the end.
              output.append(this.convertLineBreaksToHash(temp));
              commentLinesState = temp.charAt(temp.length() - 1) != '}';
            }
            curr_word = null;
            continue;
          }

          else
          {
            output.append(curr_word);
            output.append(c);
          }
        }
        else
        {
          curr_word.append(c);
        }
      }
    }
    if (parsingWord && curr_word != null)
    {
      output.append(curr_word);
    }
    /*
     * The host entries of the group are appended at the end of the output
     * string.
     */
    output.append("\n" + group);
  }

  /*******************************************************************************
   * 
   * HOST SPECIFIC FUNCTIONS FOR PARSING
   * 
   *******************************************************************************
   */

  // Comments out the next-server and filename lines of a host block, if present. filename is
  // searched after the first insert, so its index already accounts for the added "# ".
  private static void commentOutBootOptions(StringBuffer curr)
  {
    int nextServerIndex = curr.indexOf("next-server");
    if (nextServerIndex >= 0)
    {
      curr.insert(nextServerIndex, "# ");
    }
    int filenameIndex = curr.indexOf("filename");
    if (filenameIndex >= 0)
    {
      curr.insert(filenameIndex, "# ");
    }
  }

  // helper method for Host
  public void delegateForHost(BufferedReader buffer, Host host, StringBuffer curr)
    throws IOException
  {
    // Once true, the rest of the block is copied verbatim until "}" and then boot options are
    // commented out.
    boolean flagMACPresent = false;

    boolean readingWords = false;
    /* marker to denote whether after a " host/subnet ..." we are 
     * reading the mac address
     */
    boolean inMAC = false;
    String MAC = "";
    // to check whether we have encountered the keyword "hardware ethernet"
    int i = 0;
    String currWord = "";
    int next;
    while ((next = buffer.read()) != -1)
    {
      char c = (char) next;

      if (flagMACPresent)
      {
        if (c == '}' && !inCommentedState)
        {
          curr.append(c);
          // comment out the boot options of the matching host, if present
          commentOutBootOptions(curr);
          // Unlike the no-match path, the state is not reset here; it stays as the copied lines
          // left it.
          output.append(curr);

          return;
        }
        curr.append(c);
        if (c == '\n')
        {
          stateCorrectionBeginning();
        }
      }
      else
      {
        if (c == '}' && !inCommentedState)
        {
          if (inMAC)
          {
            curr.append(MAC);
            if ((host.getMacaddress()).equalsIgnoreCase(MAC.replaceAll(";", "").trim()))
            {
              commentOutBootOptions(curr);
            }
          }
          curr.append(c);
          output.append(curr);
          stateCorrectionBeginning();
          return;
        }

        else if (inMAC)
        {

          if (c == ' ' || c == '\n' || c == '\t' || c == '#')
          {
            curr.append(MAC);
            curr.append(c);
            if (c == '#')
            {
              stateCorrectionCommented();
            }
            else
            {
              stateCorrectionBeginning();
            }
            // Only the one host is compared, ignoring case, after stripping ";".
            if ((host.getMacaddress()).equalsIgnoreCase(MAC.replaceAll(";", "").trim()))
            {
              flagMACPresent = true;
              continue;
            }

            else
            {
              inMAC = false;
              i = 0;
              MAC = "";
              continue;
            }
          }
          else
          {
            MAC += c;
          }
        }

        /********************************************************************
         * words reading mode
         * ******************************************************************
         */

        else if (readingWords)
        {
          if (c == ' ' || c == '\n' || c == '\t')
          {
            curr.append(c);
            stateCorrectionBeginning();
            readingWords = false;
            if (currWord.equals("ethernet"))
            {
              i++;
            }
            currWord = "";
          }
          else if (c == '#')
          {
            curr.append(c);
            stateCorrectionCommented();
            readingWords = false;
            if (currWord.equals("ethernet"))
            {
              i++;
            }
            currWord = "";
          }
          else
          {
            curr.append(c);
            currWord += c;
          }
        }

        /********************************************************************
         * beginnning mode
         * ******************************************************************
         */

        else if (beginning)
        {

          if (c == ' ' || c == '\t')
          {
            curr.append(c);
            continue;
          }
          else if (c == '#')
          {
            stateCorrectionCommented();
            curr.append(c);
            continue;
          }

          else if (c == '\n')
          {
            curr.append(c);
            continue;
          }
          // identifying the macaddress
          else
          {
            if (i == 0)
            {
              curr.append(c);
              currWord += c;
              readingWords = true;
            }
            else
            {
              MAC += c;
              inMAC = true;
            }
            stateCorrectionParsingWord();
          }
        }

        /********************************************************************
         * inCommentedState mode
         * ******************************************************************
         */

        else if (inCommentedState)
        {
          if (c == '\n')
          {
            stateCorrectionBeginning();
          }
          curr.append(c);
        }
      }
    }
  }

  /**
   * Copies the stream to output, and for host blocks whose MAC equals the given host, comments out
   * next-server and filename.
   */
  public void parseForHost(InputStream inStr, Host host) throws IOException
  {
    StringBuffer temp = null;
    boolean storeInBufferState = false;
    StringBuffer curr_word = null;
    BufferedReader buffer = new BufferedReader(new InputStreamReader(inStr));
    int next;

    while ((next = buffer.read()) != -1)
    {
      char c = (char) next;
      /********************************************************************
       * if the state through initialisatons is correct then- "commented mode"
       * will be set alongwith
       * ********************************************************************/
      if (beginning)
      {
        if (c == ' ' || c == '\t' || c == '\n' || c == '}')
        {
          output.append(c);
          continue;
        }
        else if (c == '#')
        {
          stateCorrectionCommented();
          output.append(c);
          continue;
        }
        else
        /* c is some other character..set currword & build */
        {
          stateCorrectionParsingWord();
          curr_word = new StringBuffer();
          curr_word.append(c);
          continue;
        }
      }
      else if (inCommentedState)
      {
        if (c == '\n')
        {
          output.append(c);
          stateCorrectionBeginning();
        }
        else
        {
          output.append(c);
        }
      }
      /********************************************************************
       * if the state through initialisations is correct then- "parsing word"
       * will be set along with
       * ********************************************************************/
      else if (parsingWord)
      {
        if ((c == ' ') || (c == '\t') || (c == '\n') || (c == '#') || (c == '{'))
        {
          if (c == '#')
          {
            stateCorrectionCommented();
          }
          else
          {
            stateCorrectionBeginning();
          }
          String word = curr_word.toString();

          // if the word is host delegate it to the host helper
          // else output it
          if (word.equals("host"))
          {
            temp = new StringBuffer();
            temp.append(word);
            temp.append(c);

            // The delegate writes the host block to output itself, matched or not.
            delegateForHost(buffer, host, temp);
            curr_word = null;

            continue;
          }

          else
          {
            output.append(curr_word);
            output.append(c);
          }
        }
        else
        {
          curr_word.append(c);
        }
      }
    }
    if (parsingWord && curr_word != null)
    {
      output.append(curr_word);
    }

  }

  public String getOutputString()
  {
    return output.toString();
  }

  public static void main(String[] args) throws Exception
  {
    BootAutomationParser parser = new BootAutomationParser();
    String fileName = "c:\\dhcpd.conf";
    File file = new File(fileName);
    InputStream stream = new FileInputStream(file);
    Group group = new Group();
    List hosts = new ArrayList();
    //take one host
    Host host1 = new Host();
    host1.setHostname("host1");
    host1.setFixedaddress("fix1");
    host1.setMacaddress("00:E0:81:56:BF:40");
    host1.setBootServer("bootserver.example");
    host1.setBootLocation("linux-install/pxelinux.0");
    hosts.add(host1);
    group.setHosts(hosts);
    parser.parseForGroup(stream, group);
    System.out.println(parser.output);
  }
}
