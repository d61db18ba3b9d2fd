/*
 * Builds a fixed list of 20 sample step beans for UI testing through a lazily created singleton,
 * and main runs it once. The first ten beans are component steps and the last ten are directive
 * steps. Each bean gets a growing number of unbounded property strings and is printed before it is
 * returned.
 */
package oracle.sysman.pp.common.ui.test;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provcommon.ui.libStep.databeans.ProvCommonLibStepDataBean;

public class ProvCommonUITestHelper {
	
	private static ProvCommonUITestHelper instance = null;
	
	// Make this class singleton.
	private ProvCommonUITestHelper(){
		
	}
	
	/** Get singleton instance for this Class
	 * 
	 * @return
	 */
	public static ProvCommonUITestHelper getInstance() {
		// This lazy check is unsynchronized, so two threads calling at the same moment could each
		// create an instance.
		if( instance == null){
			instance = new ProvCommonUITestHelper();
		}
		return instance;
	}
	
	public List getTestUnboundedProps(){
		List retList = new ArrayList();
		
		for( int index = 0; index < 20; index++ ){
			ProvCommonLibStepDataBean bean =  new ProvCommonLibStepDataBean();
			if( index < 10 ) {
				bean.setStepName("Component Step " + index);
				bean.setStepType("Component Step");
			}
			
			else {
				bean.setStepName("Directive Step " + index);
				bean.setStepType("Directive Step");
			}
			
			// The bean at position index gets index + 2 properties: bean 0 gets 2 and bean 19 gets
			// 21, so every bean has at least two.
			for (int jindex = 0; jindex < index + 2; jindex++) {
				bean.getUnboundProps().add(
						"Unbounded Prop " + jindex + " for "
								+ bean.getStepName());
			}
			bean.print();
			retList.add(bean);
		}
		
		// Each bean is printed and added to the returned list.
		return retList;
	}
	
	public static void main( String[] args){
		ProvCommonUITestHelper test = ProvCommonUITestHelper.getInstance();
		test.getTestUnboundedProps();
	}

}
