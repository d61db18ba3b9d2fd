/*
 * Wraps a test driver instance for display and for the start, stop, restart and delete actions of
 * OperatableInstance. Construction and setTestDriverInstance both run init. init builds the
 * TDInstance used for those actions and caches the driver type name plus CPU, memory and disk
 * totals summed over the instance's guest VMs. refresh reloads the instance by id through
 * TestDriverManager and re-runs init, so the cached values change only through those calls. The
 * getters read the cache or the wrapped instance directly.
 */
package oracle.sysman.ssa.taas.ui.trialhome.common;

import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualDisk;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.instance.AbstractInstance;
import oracle.sysman.ssa.taas.model.common.instance.InstanceStatus;
import oracle.sysman.ssa.taas.model.common.instance.TDInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;
import oracle.sysman.ssa.taas.ui.util.NumberUtil;

public class TestDriverInstanceWrapper extends OperatableInstance {

	/**
	 * May be null, and the getters that read it return null then.
	 */
	private TestDriverInstance m_testDriverInstance;	
	/**
	 * When set, this supplies the type name in init instead of a lookup by test driver id.
	 */
	private TestDriverType		m_testDriverType;
	
	private String m_type;		
	private int m_cpuCount;
	private int m_memory;
	private long m_diskSize;
	private Locale m_locale;
	private AbstractInstance m_instance;
	
	private static final Logger s_logger = Logger.getLogger(TestDriverInstanceWrapper.class);
	
	public TestDriverInstanceWrapper(TestDriverInstance testDriverInstance, TestDriverType tdt) {
		m_testDriverInstance = testDriverInstance;
		m_testDriverType	=	tdt;
		// The locale is captured once here for getMemory and getDiskSize, while the date getters
		// read the client locale on each call.
		m_locale = NLSUtil.getClientLocale();
		init();
	}
	
	public void refresh() {
		if (m_testDriverInstance != null) {
			TestDriverInstance testDriverInstance = 
					TestDriverManager.getInstance().getTestDriverInstance(m_testDriverInstance.getId());
			setTestDriverInstance(testDriverInstance);
		}
	}
	
	public Object getInstanceId() {
		if (m_testDriverInstance != null) {
			return m_testDriverInstance.getId();
		}
		return null;
	}
	
    public String getName() {
        if (m_testDriverInstance != null) {
            return m_testDriverInstance.getName();
        }
        return null;
	}	

	public String getCreationDate() {
		if (m_testDriverInstance != null && 
				m_testDriverInstance.getCreationDate() != null) {
			return NLSUtil.getFormattedDate(NLSUtil.getClientLocale(), 
					m_testDriverInstance.getCreationDate());
		}
		return null;
	}
	
	public String getExpiresDate() {
		if (m_testDriverInstance != null && 
				m_testDriverInstance.getExpiryDate() != null) {
			return NLSUtil.getFormattedDate(NLSUtil.getClientLocale(), 
					m_testDriverInstance.getExpiryDate());
		}
		return null;
	}
	
	public InstanceStatus getStatus() {
		if (m_testDriverInstance != null) {
			return m_testDriverInstance.getStatus();
		}
		return null;		
	}
	
	public AbstractInstance getInstance() {
		return this.m_instance;
	}

	public String getType() {
		return m_type;
	}
	
	public String getTypeName() {
		if (m_type == null) {
			return null;
		}
		
		/*
		 * OLT and OFT types have their own labels;
		 * all other types are shown as custom.
		 */
		if("OLT".equals(m_type))
			return MessageUtil.getDefaultBundleString("TAAS_COMMON_TEST_DRIVER_TYPE_OLT");
		else if("OFT".equals(m_type))
			return MessageUtil.getDefaultBundleString("TAAS_COMMON_TEST_DRIVER_TYPE_OFT");
		else
			return MessageUtil.getDefaultBundleString("TAAS_COMMON_TEST_DRIVER_TYPE_CUSTOM");
	}
	
	public int getCpuCount() {
		return this.m_cpuCount;
	}
	
	public String getMemory() {
		// Divides the summed value by 1024 before formatting, with 2 as the digit argument. For
		// example, two guest VMs reporting 2048 and 1024 give 3072, which is formatted from 3.0.
		double mgb = ((double)m_memory) / 1024;
		return NumberUtil.formatDouble(mgb, false, 2, m_locale); 
	}
	
	public String getDiskSize() {
		double mgb = ((double)m_diskSize) / 1024;
		return NumberUtil.formatDouble(mgb, false, 2, m_locale); 
	}
	
	public void setTestDriverInstance(TestDriverInstance testDriverInstance) {
		m_testDriverInstance = testDriverInstance;
		init();
	}
	
	/**
	 * Building the instance is handled apart from the totals, so a failing TDInstance constructor
	 * is only logged and the sums are still computed.
	 */
	private void init() {
		if (m_testDriverInstance != null) {
			try {
				m_instance = new TDInstance(m_testDriverInstance);
			} catch (Exception e) {
				s_logger.warning("Error occurs when initilize test driver instance wrapper.", e);
			}
		} else {
			m_instance = null;
		}
		
		// Totals are reset before summing so that a second init through setTestDriverInstance or
		// refresh does not add onto the previous values. On an exception below, the partial sums
		// reached so far are kept.
		m_cpuCount = 0;
		m_memory = 0;
		m_diskSize = 0;
		m_type = null;
		if (m_testDriverInstance != null) {
			try {
				// The TestDriverManager calls below run inside this context, which the finally
				// block clears.
				TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
				TestDriverManager testDriverManager = TestDriverManager.getInstance();
				if(m_testDriverType != null)
				{
					m_type = m_testDriverType.getName();
				}
				else
				{
					TestDriver testDriver = testDriverManager.getTestDriver(m_testDriverInstance.getTestDriverId());

					if (testDriver != null) {
						m_type = testDriver.getTestDriverTypeName();
					}
				}
				List<GuestVM> guestVMs = 
						testDriverManager.listTestDriverInstanceGuestVMs(m_testDriverInstance);
				for (GuestVM guestVM : guestVMs) {
					m_cpuCount += guestVM.getCpuCount();
					m_memory += guestVM.getMemory();
					List<VirtualDisk> virtualDisks = guestVM.getVirtualDisks();
					// A guest VM with no disk list adds nothing to the disk total.
					if (virtualDisks != null) {
						for (VirtualDisk virtualDisk : virtualDisks) {
							m_diskSize += virtualDisk.getDiskSize();
						}
					}
				}
			} catch (Exception e) {
				s_logger.warning("Error occurs when initilize test driver instance wrapper.", e);
			} finally {
				TaasContext.clearContext();
			}
		}		
	}
	
}
