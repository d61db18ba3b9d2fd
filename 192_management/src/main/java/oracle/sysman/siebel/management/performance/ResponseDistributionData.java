/*
 * Distribution record for response times whose bucket label is rescaled for display by dividing
 * its bounds by 1000; the label as read is kept separately.
 */
package oracle.sysman.siebel.management.performance;

public class ResponseDistributionData extends DistributionData {
	static String s_description = "Response Distribution Data";

	public String getDescription() {
		return s_description;
	}

	public ResponseDistributionData(String[] rawData, Filter filter)
			throws Exception {
		super(rawData, filter);
	}

	ResponseDistributionData() {

	}

	/**
	 * The raw label is stored even when it is null. Only a non-null label is converted, so
	 * otherwise m_strLabel keeps its prior value.
	 */
	void setLabel(String label) throws Exception {
		m_originalStrLabel = label;
		if (label != null) {
			m_strLabel = convertLabel(label);
		}
	}

	// divides the numbers in the label by 1000
	private String convertLabel(String label) throws Exception {
		try {
			// "<=" and ">=" are tested before "<" and ">", whose one-character prefixes would also
			// match. "<= 500" gives "<= 0.5" and "1000~2000" gives "1.0 ~ 2.0"; any other label is
			// returned unchanged.
			if (label.startsWith("<=")) {
				return "<= " + Float.valueOf(label.substring(2).trim())
						.floatValue() / 1000;
			} else if (label.startsWith(">=")) {
				return ">= " + Float.valueOf(label.substring(2).trim())
						.floatValue() / 1000;
			} else if (label.startsWith(">")) {
				return "> " + Float.valueOf(label.substring(1).trim())
						.floatValue() / 1000;
			} else if (label.indexOf("~") >= 0) {
				String[] ab = label.split("~");
				return Float.valueOf(ab[0].trim()).floatValue() / 1000 + " ~ "
						+ Float.valueOf(ab[1].trim()).floatValue() / 1000;
			} else if (label.startsWith("<")) {
				return "< " + Float.valueOf(label.substring(1).trim())
						.floatValue() / 1000;
			} else {
				return label;
			}
		} catch (NumberFormatException nfe) {
			throw new Exception("Response Distribution Number Format Error: "
					+ label + " - " + nfe.getMessage());
		}
	}

}
