package oracle.sysman.ssa.dbaas.model.common.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.model.tgtsel.filter.AbstractParameterizedTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLFragmentTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.TargetFilterBindVariable;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Group list filter
 */
public class GroupFilter extends AbstractParameterizedTargetFilter
{
	private final static Logger logger = Logger.getLogger(GroupFilter.class);

	public GroupFilter(AbstractTargetFilter filter)
	{
		super(filter);
	}

	/**
	 * Turns the entered value into a LIKE pattern and binds it to the wrapped SQL filter.
	 */
@Override
	public void applyValue(String txtBoxval)
	{
		logger.info("applyValue called for: "+txtBoxval);
		
		// A null or blank entry becomes the match-all pattern "%".
		if (txtBoxval == null)
			txtBoxval = "%";
		
		txtBoxval = txtBoxval.trim();
		
		if (txtBoxval.equals(""))
			txtBoxval = "%";
		
		// The value is wrapped in % on both sides so it matches anywhere, e.g. "db" becomes
		// "%db%".
		if (!txtBoxval.startsWith("%"))
			txtBoxval = "%" + txtBoxval;
		
		if (!txtBoxval.endsWith("%"))
			txtBoxval += "%";
		
		// accept * as a wildcard in addition to %
		txtBoxval = txtBoxval.replace('*', '%');
		
		//if value is %, null, or blank, set filter to be inactive, otherwise set it to active
		getFilter().setActive(!txtBoxval.matches("^%*$"));
		
		List<TargetFilterBindVariable> bindings = new ArrayList<TargetFilterBindVariable>();
		bindings.add(new TargetFilterBindVariable(TargetFilterBindVariable.BindVariableType.STRING,txtBoxval));
		
		// Bindings only reach the two SQL filter kinds. For any other wrapped filter, only the
		// active flag changes.
		if ( getFilter() instanceof SQLTargetFilter )
		{
			SQLTargetFilter filter = (SQLTargetFilter)getFilter();
			filter.setBindVariables(bindings);
		}
		else if ( getFilter() instanceof SQLFragmentTargetFilter )
		{
			SQLFragmentTargetFilter filter = (SQLFragmentTargetFilter)getFilter();
			filter.setBindVariables(bindings);
		}
	}
}
