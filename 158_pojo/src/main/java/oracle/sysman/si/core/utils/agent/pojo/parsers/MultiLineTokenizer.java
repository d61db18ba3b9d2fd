package oracle.sysman.si.core.utils.agent.pojo.parsers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Splits command output into lines and each line into fields: by runs of white space, or by a
 * given delimiter. Fields are numbered from 1. The lines are read in order from a position
 * that seek sets.
 */
public class MultiLineTokenizer
{
    private final List<TokenizedLine> lines = new ArrayList<TokenizedLine>();
    private int position;

    public MultiLineTokenizer(String output)
    {
        this(output, null);
    }

    public MultiLineTokenizer(String output, String delimiter)
    {
        if (output == null) {
            return;
        }
        for (String line : output.split("\r?\n")) {
            List<String> fields;
            if (delimiter == null) {
                String trimmed = line.trim();
                fields = trimmed.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(trimmed.split("\\s+"));
            } else {
                fields = line.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(line.split(Pattern.quote(delimiter), -1));
            }
            lines.add(new TokenizedLine(fields));
        }
    }

    /** Number of lines. */
    public int getCount()
    {
        return lines.size();
    }

    /** Moves to the line of the given index (0 is the first line). */
    public void seek(int index)
    {
        position = index;
    }

    public boolean hasNext()
    {
        return position < lines.size();
    }

    public TokenizedLine next()
    {
        return lines.get(position++);
    }

    /** The next line with exactly the given number of fields, or null when none follows. */
    public TokenizedLine nextIfcount(int numberOfFields)
    {
        while (hasNext()) {
            TokenizedLine line = next();
            if (line.getNumberOfFields() == numberOfFields) {
                return line;
            }
        }
        return null;
    }

    public static class TokenizedLine
    {
        private final List<String> fields;

        TokenizedLine(List<String> fields)
        {
            this.fields = fields;
        }

        public int getNumberOfFields()
        {
            return fields.size();
        }

        /** Field number n, counted from 1. */
        public String getField(int n)
        {
            return fields.get(n - 1);
        }

        /** All fields, separated by one space. */
        public String getJoinFields()
        {
            return getJoinFields(1, -1);
        }

        /** Fields from..to (both counted from 1, to -1 is the last), separated by one space. */
        public String getJoinFields(int from, int to)
        {
            int last = to < 0 ? fields.size() : to;
            return String.join(" ", fields.subList(from - 1, last));
        }
    }
}
