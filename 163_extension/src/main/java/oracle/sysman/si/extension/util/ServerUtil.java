package oracle.sysman.si.extension.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServerUtil {

	/**
	 * Get the string number at the end of the component name.
	 * For example, if the name is ComponentName1, this function returns 1.
	 * If there is no number at the end, it will return -1.
	 */
	public static Integer getNumberFromName(String name) {		
		int	number = -1;
		if (name != null){
			// The pattern "\d*$" can match an empty string, so m.find() always succeeds; with no
			// trailing digits parseInt gets "" and the catch leaves -1.
			String regex ="(?<componentnumber>\\d*$)";
			Pattern r = Pattern.compile(regex);
			Matcher m = r.matcher(name);
			if (m.find()) {
				String numberStr = m.group("componentnumber");
				try {
					// Trailing digits beyond the int range, such as "X99999999999", also throw and
					// give -1.
					number = Integer.parseInt(numberStr);
				} 
				catch(NumberFormatException e) {
					// no trailing number: keep -1
				}
			}
		}
		return number;
	}

    /**
     * Add leading zeroes to turn a name like @HOST1 into @HOST000001,
     * so that @HOST1 < @HOST2 < ... < @HOST10 < ... @HOST100,
     * instead of @HOST1 < @HOST10 <  @HOST100 < @HOST2 < @HOST3 ...
     */
    public static String normalizeName(String name) {
        // A name whose part before the trailing digits contains another digit does not match and
        // comes back unchanged; "@HOST1" becomes "@HOST000001", while more than six digits are not
        // padded and too many digits overflow Integer.valueOf.
        Pattern r = Pattern.compile("([^\\d]*)(\\d+)$");
        Matcher m = r.matcher(name);
        if (!m.matches()) {
            return name;
        }
        return m.group(1)+String.format("%06d",Integer.valueOf(m.group(2)));
    }

}
