package oracle.sysman.siebel.management.performance;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits one line of sarmquery's CSV output into its fields: fields are separated by commas, a
 * field in double quotes may hold commas, and a doubled quote inside it stands for one quote.
 */
public class CSVParser
{
    public String[] parse(String line)
    {
        List<String> fields = new ArrayList<String>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++)
        {
            char c = line.charAt(i);
            if (quoted)
            {
                if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"')
                {
                    field.append('"');
                    i++;
                }
                else if (c == '"')
                    quoted = false;
                else
                    field.append(c);
            }
            else if (c == '"')
                quoted = true;
            else if (c == ',')
            {
                fields.add(field.toString());
                field.setLength(0);
            }
            else
                field.append(c);
        }
        fields.add(field.toString());
        return fields.toArray(new String[fields.size()]);
    }
}
