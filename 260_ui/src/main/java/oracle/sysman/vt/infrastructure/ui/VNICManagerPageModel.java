/*
 * Backs a page that lists the VNICs of the manager target named by ovmMgrName and lets the user
 * filter them by MAC address, Ethernet network or owner. initializeData fills every field once,
 * after injection: it sets default MAC octets and a count, checks whether the manager version is
 * at least 3.4.1, and loads the MAC range (newer managers only). It then loads the VNIC lists,
 * derives the used and available counts, and checks operator privilege. Both loaders set an OMS
 * read context for the manager before getting a NetworkManager from the factory. Failures are
 * logged and shown to the user, not thrown, so lists stay empty or fields stay null.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.MacMgmtAttrs;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnic;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType;
import oracle.sysman.sdkImpl.vt.service.target.api.exception.InvalidTargetException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

public class VNICManagerPageModel extends EMObject {
    private static final Logger LOGGER =
        Logger.getLogger (VNICManagerPageModel.class);

    /**
     * Every VNIC the manager reports, wrapped as summary beans; getVnics filters this list and
     * never changes it.
     */
    private List<VNICSummaryBean> vnicList;
    /**
     * Filled only when the manager is older than 3.4.1; otherwise it stays empty and every VNIC
     * counts as used.
     */
    private List<VNICSummaryBean> availableVnicList;
    /**
     * Six octets of an initial MAC address, held as separate strings so each can bind to its own
     * input; initializeData sets them to 00, 21, F6, 00, 00, 00.
     */
    private String initialMACAddressField1;
    private String initialMACAddressField2;
    private String initialMACAddressField3;
    private String initialMACAddressField4;
    private String initialMACAddressField5;
    private String initialMACAddressField6;
    /**
     * Held as text for binding, with a default of "25"; nothing here parses it.
     */
    private String numOfMACs;
    /**
     * Holds a localized label, not a key; getVnics compares it against the resource values for the
     * three query types.
     */
    private String queryType;
    private String queryString;
    /**
     * Derived once in initializeData; the setters store whatever they are given and recompute
     * nothing.
     */
    private int usedVnicsNumber = 0;
    private int availableVnicsNumber = 0;
    private String ovmMgrName;
    /**
     * Stays false unless the privilege check runs and succeeds.
     */
    private boolean hasOperatorPrivilege = false;
    /**
     * Chooses between the two flows: true loads the MAC range and skips the available-VNIC query,
     * false does the reverse.
     */
    private boolean greatOrEqual341 = false;

    @PostConstruct
	@Override
    public void initializeData ()
    {
		// The superclass initializes first, before any field here is set or any manager call is
		// made.
		super.initializeData();
		
        initialMACAddressField1 = "00";
        initialMACAddressField2 = "21";
        initialMACAddressField3 = "F6";
        initialMACAddressField4 = "00";
        initialMACAddressField5 = "00";
        initialMACAddressField6 = "00";
        numOfMACs = "25";
        // Defaults the search to MAC address, so a query typed before choosing a type takes the
        // first branch of getVnics.
        queryType = UIUtils.getResourceValue ("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MAC_ADDRESS");
        vnicList = new ArrayList<VNICSummaryBean> ();
        availableVnicList = new ArrayList<VNICSummaryBean>();

        try
        {
            // Any exception from the version comparison leaves the flag false, so the page falls
            // back to the older flow rather than failing.
            greatOrEqual341 = VtServiceUtil.compareOVMManagerVersion (ovmMgrName, "oracle_vm_manager", "3.4.1") >= 0;
        } catch (Exception ex)
        {
            LOGGER.info (ex.getMessage (), new Object[] { ex });
        }

        if (greatOrEqual341)
        {
            // Without this call the m_ range fields and the nine octet fields stay null.
            reloadMacRanges ();
        }
        getAllVnics ();

        // With 10 VNICs of which 4 are available, usedVnicsNumber is 6 and availableVnicsNumber is
        // 4; on 3.4.1 or later the available list is empty, giving 10 and 0.
        usedVnicsNumber = vnicList.size () - availableVnicList.size ();
        availableVnicsNumber = availableVnicList.size ();

        // Runs last and only reads ovmMgrName, so it does not depend on whether either load
        // succeeded.
        checkAndSetOperatorPrivilege ();
    }

    public void setNumOfMACs (String numOfMACs)
    {
        this.numOfMACs = numOfMACs;
    }

    public String getNumOfMACs ()
    {
        return numOfMACs;
    }

    public void setInitialMACAddressField1 (String initialMACAddressField1)
    {
        this.initialMACAddressField1 = initialMACAddressField1;
    }

    public String getInitialMACAddressField1 ()
    {
        return initialMACAddressField1;
    }

    public void setInitialMACAddressField2 (String initialMACAddressField2)
    {
        this.initialMACAddressField2 = initialMACAddressField2;
    }

    public String getInitialMACAddressField2 ()
    {
        return initialMACAddressField2;
    }

    public void setInitialMACAddressField3 (String initialMACAddressField3)
    {
        this.initialMACAddressField3 = initialMACAddressField3;
    }

    public String getInitialMACAddressField3 ()
    {
        return initialMACAddressField3;
    }

    public void setInitialMACAddressField4 (String initialMACAddressField4)
    {
        this.initialMACAddressField4 = initialMACAddressField4;
    }

    public String getInitialMACAddressField4 ()
    {
        return initialMACAddressField4;
    }

    public void setInitialMACAddressField5 (String initialMACAddressField5)
    {
        this.initialMACAddressField5 = initialMACAddressField5;
    }

    public String getInitialMACAddressField5 ()
    {
        return initialMACAddressField5;
    }

    public void setInitialMACAddressField6 (String initialMACAddressField6)
    {
        this.initialMACAddressField6 = initialMACAddressField6;
    }

    public String getInitialMACAddressField6 ()
    {
        return initialMACAddressField6;
    }

    public void setVnicList (List<VNICSummaryBean> vnicList)
    {
        this.vnicList = vnicList;
    }

    public List<VNICSummaryBean> getVnicList ()
    {
        return vnicList;
    }

    public void setAvailableVnicList (List<VNICSummaryBean> vnicList)
    {
        this.availableVnicList = vnicList;
    }

    public List<VNICSummaryBean> getAvailableVnicList ()
    {
        return availableVnicList;
    }

    public void setQueryString (String queryString)
    {
        this.queryString = queryString;
    }

    public String getQueryString ()
    {
        return queryString;
    }
    
    public void setUsedVnicsNumber (int usedVnicsNumber)
    {
        this.usedVnicsNumber = usedVnicsNumber;
    }
    
    public int getUsedVnicsNumber ()
    {
        return usedVnicsNumber;
    }
    
    public void setAvailableVnicsNumber (int availableVnicsNumber)
    {
        this.availableVnicsNumber = availableVnicsNumber;
    }
    
    public int getAvailableVnicsNumber ()
    {
        return availableVnicsNumber;
    }
    
    /**
     * Builds a new list on each call; each item's value and label are the same localized text, so
     * the selected value matches the strings getVnics compares queryType against.
     */
    public List<SelectItem> getQueryTypeList ()
    {
        List<SelectItem> queryTypeList = new ArrayList<SelectItem> ();

        SelectItem item = new SelectItem (UIUtils.getResourceValue ("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MAC_ADDRESS"));
        item.setLabel (UIUtils.getResourceValue ("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MAC_ADDRESS"));
        queryTypeList.add (item);

        item = new SelectItem (UIUtils.getResourceValue ("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "ETHERNET_NETWORK"));
        item.setLabel (UIUtils.getResourceValue ("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "ETHERNET_NETWORK"));
        queryTypeList.add (item);

        item = new SelectItem (UIUtils.getResourceValue ("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "VNIC_OWNER"));
        item.setLabel (UIUtils.getResourceValue ("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "VNIC_OWNER"));
        queryTypeList.add (item);
        return queryTypeList;
    }

    /**
     * Matches by case-sensitive substring on the trimmed query; for example " F6:00 " becomes
     * "F6:00" and matches a MAC of "00:21:F6:00:00:01". A null or blank query returns vnicList
     * itself, not a copy. A queryType matching none of the three labels returns an empty list.
     */
    public List<VNICSummaryBean> getVnics ()
    {
        List<VNICSummaryBean> vnics = new ArrayList<VNICSummaryBean> ();

        if (queryString != null && !("").equals (queryString.trim ()))
        {
            // Search via MAC Address
            if (queryType.equals (UIUtils.getResourceValue ("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MAC_ADDRESS")))
            {
                for (VNICSummaryBean v : vnicList)
                {
                    if (v.getVirtualNetworkMacAddress ().indexOf (queryString.trim ()) != -1)
                    {
                        vnics.add (v);
                    }
                }
                // Search via Ethernet Network
            } else if (queryType.equals (UIUtils.getResourceValue ("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "ETHERNET_NETWORK")))
            {
                for (VNICSummaryBean v : vnicList)
                {
                    // Beans with no network name are skipped instead of matched.
                    if (v.getEthernetNetworkName () != null && v.getEthernetNetworkName ().indexOf (queryString.trim ()) != -1)
                    {
                        vnics.add (v);
                    }
                }
                // Search via VNIC Owner
            } else if (queryType.equals (UIUtils.getResourceValue ("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "VNIC_OWNER")))
            {
                for (VNICSummaryBean v : vnicList)
                {
                    // Beans with no owner are skipped instead of matched.
                    if (v.getVnicOwner () != null && v.getVnicOwner ().indexOf (queryString.trim ()) != -1)
                    {
                        vnics.add (v);
                    }
                }
            }

        } else
        {
            vnics = vnicList;
        }

        return vnics;
    }

    public void setQueryType (String queryType)
    {
        this.queryType = queryType;
    }

    public String getQueryType ()
    {
        return queryType;
    }

    /**
     * Reads the manager's MAC range and spreads it over the range and octet fields. Errors are
     * shown in the UI and logged, and are not passed to the caller.
     */
    public void reloadMacRanges ()
    {
        // Set the OMS read context for the OVM manager before using the network manager

        try
        {
            // If setting the context fails, the error is shown and logged, but the method still
            // goes on to ask the network manager.
            EMOVMIntegrationContext.setOMSReadContext (ovmMgrName, "oracle_vm_manager");
        } catch (EMOVMCommunicationServiceException scex)
        {
            UIUtils.showErrorMessage (null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
            LOGGER.severe (scex.getMessage (), scex);
        }
        NetworkManagerFactory factory = NetworkManagerFactory.getInstance ();
        NetworkManager nwManager = null;

        nwManager = factory.getNetworkManager ();

        MacMgmtAttrs mar = null;

        try
        {
            // On failure mar stays null, so the range fields keep whatever they held before.
            mar = nwManager.getVnicRange ();
        }
        catch (VirtualizationException ex)
        {
            LOGGER.severe (ex.getMessage (), ex);
            UIUtils.showMessageDialog ( // parent component
                                        null,
                                        // message type
                                        AdfUtil.MESSAGE_TYPE.ERROR,
                                        // message summary
                                        "Get VNICs Range failure", // message detail
                                        "An error was encountered while attempting to get the VNICs Range. Please see logs for detail.");
        }
        if (null != mar)
        {
            // The raw strings are kept first; setMacRanges then splits them into octets.
            m_oui = mar.getOui ();
            m_start = mar.getAddressRangeStart ();
            m_end = mar.getAddressRangeEnd ();
            setMacRanges (m_oui, m_start, m_end);
        }
    }

    /**
     * Raw range strings as returned by the manager: vendor prefix, range start and range end.
     */
    private String m_oui;
    private String m_start;
    private String m_end;

    /**
     * The "first" octets one to six form the range start address; the "second" octets four to six
     * form the end address, which shares octets one to three from the vendor prefix.
     */
    private String m_firstOctetOneValue;
    private String m_firstOctetTwoValue;
    private String m_firstOctetThreeValue;
    private String m_firstOctetFourValue;
    private String m_firstOctetFiveValue;
    private String m_firstOctetSixValue;
    private String m_secondOctetFourValue;
    private String m_secondOctetFiveValue;
    private String m_secondOctetSixValue;

    // set current VNICs Range on UI
    synchronized public void setMacRanges (final String oui, final String start, final String end)
    {
        // Each argument must hold at least three colon-separated parts, or indexing throws
        // ArrayIndexOutOfBoundsException; a null argument throws NullPointerException. Parts past
        // the third are ignored. For example oui "00:21:F6" sets first octets one to three to 00,
        // 21 and F6.
        String[] ouiSplit = oui.split (":");
        setFirstOctetOneValue (ouiSplit[0]);
        setFirstOctetTwoValue (ouiSplit[1]);
        setFirstOctetThreeValue (ouiSplit[2]);
        
        // The start parts fill octets four to six of the first address, and the end parts fill
        // octets four to six of the second.
        String[] startSplit = start.split (":");
        setFirstOctetFourValue (startSplit[0]);
        setFirstOctetFiveValue (startSplit[1]);
        setFirstOctetSixValue (startSplit[2]);

        String[] endSplit = end.split (":");
        setSecondOctetFourValue (endSplit[0]);
        setSecondOctetFiveValue (endSplit[1]);
        setSecondOctetSixValue (endSplit[2]);
        
    }

    /**
     * Appends to vnicList and availableVnicList without clearing them, so it relies on
     * initializeData having just created both lists empty.
     */
    private void getAllVnics ()
    {
        // Set the OMS read context for the OVM manager before using the network manager

        try
        {
            EMOVMIntegrationContext.setOMSReadContext (ovmMgrName, "oracle_vm_manager");
        } catch (EMOVMCommunicationServiceException scex)
        {
            UIUtils.showErrorMessage (null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
            LOGGER.severe (scex.getMessage (), scex);
        }

        NetworkManagerFactory factory = NetworkManagerFactory.getInstance ();
        NetworkManager nwManager = null;

        nwManager = factory.getNetworkManager ();

        List<Vnic> vnics = null;
        List<Vnic> availableVnics = null;

        try
        {
            vnics = nwManager.getAllVnics ();
            // Managers at 3.4.1 or later are not asked for available VNICs, which leaves
            // availableVnics null.
            if (!isGreatOrEqual341 ())
            {
                availableVnics = nwManager.getAvailableVnics ();
            }
        } catch (VirtualizationException ex)
        {
            // If getAvailableVnics throws after getAllVnics succeeded, vnics is already set, so
            // vnicList is still filled and only the available list stays empty.
            LOGGER.severe (ex.getMessage (), ex);
            UIUtils.showMessageDialog ( // parent component
                                        null,
                                        // message type
                                        AdfUtil.MESSAGE_TYPE.ERROR,
                                        // message summary
                                        "Get VNICs failure",
                                        // message detail
                                        "An error was encountered while attempting to get the VNICs list. Please see logs for detail.");
        }

        // Each Vnic becomes a VNICSummaryBean, the type the page and the search work with.
        if (null != vnics && false == vnics.isEmpty ())
        {
            for (Vnic v : vnics)
            {
                vnicList.add (new VNICSummaryBean (v));
            }
        }

        if (null !=availableVnics && false == availableVnics.isEmpty ())
        {
            for (Vnic v : availableVnics)
            {
                availableVnicList.add (new VNICSummaryBean (v));
            }
        }
    }

    public void setOvmMgrName (String ovmMgrName)
    {
        this.ovmMgrName = ovmMgrName;
    }

    public String getOvmMgrName ()
    {
        return ovmMgrName;
    }

    /**
     * Asks whether the current user holds OPERATOR_TARGET on the manager, using the execution
     * context's database connection. With a null ovmMgrName, or when any handled exception occurs,
     * the flag keeps its earlier value.
     */
    public void checkAndSetOperatorPrivilege ()
    {
        if (ovmMgrName != null)
        {
            try
            {
                Connection conn = EMExecutionContext.getExecutionContext ().getConnection ();

                // The check takes an array of privileges; only one is asked for here.
                PrivilegeType priv[] = new PrivilegeType[1];
                priv[0] = PrivilegeType.OPERATOR_TARGET;
                // The fully qualified name picks the common-util VtServiceUtil, not the imported
                // service VtServiceUtil used for the version check.
                hasOperatorPrivilege =
                    oracle.sysman.vt.service.common.util.VtServiceUtil.privilegeCheck (ovmMgrName, "oracle_vm_manager", priv,
                                                  conn);
            } catch (SQLException sqle)
            {
                LOGGER.warning ("Unable to get connection from EMExecutionContext to check for privilege", sqle); // LOCALIZE
            } catch (InvalidTargetException ite)
            {
                LOGGER.warning ("Cannot check privilege. Target " + ovmMgrName + " (" + "oracle_vm_manager" + ") is not valid.", ite); // LOCALIZE
            } catch (VirtualizationException ve)
            {
                LOGGER.warning ("Error while checking privilege for target " + ovmMgrName + " (" + "oracle_vm_manager" +
                               ")", ve);
            }
        }
    }

    public boolean getHasOperatorPrivilege ()
    {
        return hasOperatorPrivilege;
    }

    /**
     * Changing the flag here does not reload data; it only affects calls made afterwards.
     */
    public void setGreatOrEqual341 (boolean greatOrEqual341)
    {
        this.greatOrEqual341 = greatOrEqual341;
    }

    public boolean isGreatOrEqual341 ()
    {
        return greatOrEqual341;
    }

    /**
     * These three setters store the raw strings without splitting them; only setMacRanges updates
     * the octet fields.
     */
    public void setOui (String m_oui)
    {
        this.m_oui = m_oui;
    }

    public String getOui ()
    {
        return m_oui;
    }

    public void setStart (String m_start)
    {
        this.m_start = m_start;
    }

    public String getStart ()
    {
        return m_start;
    }

    public void setEnd (String m_end)
    {
        this.m_end = m_end;
    }

    public String getEnd ()
    {
        return m_end;
    }

    /**
     * The octet accessors bind single fields to the page; setMacRanges is what fills them together
     * from the range strings.
     */
    public void setFirstOctetOneValue (String m_firstOctetOneValue)
    {
        this.m_firstOctetOneValue = m_firstOctetOneValue;
    }

    public String getFirstOctetOneValue ()
    {
        return m_firstOctetOneValue;
    }

    public void setFirstOctetTwoValue (String m_firstOctetTwoValue)
    {
        this.m_firstOctetTwoValue = m_firstOctetTwoValue;
    }

    public String getFirstOctetTwoValue ()
    {
        return m_firstOctetTwoValue;
    }

    public void setFirstOctetThreeValue (String m_firstOctetThreeValue)
    {
        this.m_firstOctetThreeValue = m_firstOctetThreeValue;
    }

    public String getFirstOctetThreeValue ()
    {
        return m_firstOctetThreeValue;
    }

    public void setFirstOctetFourValue (String m_firstOctetFourValue)
    {
        this.m_firstOctetFourValue = m_firstOctetFourValue;
    }

    public String getFirstOctetFourValue ()
    {
        return m_firstOctetFourValue;
    }

    public void setFirstOctetFiveValue (String m_firstOctetFiveValue)
    {
        this.m_firstOctetFiveValue = m_firstOctetFiveValue;
    }

    public String getFirstOctetFiveValue ()
    {
        return m_firstOctetFiveValue;
    }

    public void setFirstOctetSixValue (String m_firstOctetSixValue)
    {
        this.m_firstOctetSixValue = m_firstOctetSixValue;
    }

    public String getFirstOctetSixValue ()
    {
        return m_firstOctetSixValue;
    }

    /**
     * The second-address octets four to six come from the range end; octets one to three of that
     * address reuse the first-address values.
     */
    public void setSecondOctetFourValue (String m_secondOctetFourValue)
    {
        this.m_secondOctetFourValue = m_secondOctetFourValue;
    }

    public String getSecondOctetFourValue ()
    {
        return m_secondOctetFourValue;
    }

    public void setSecondOctetFiveValue (String m_secondOctetFiveValue)
    {
        this.m_secondOctetFiveValue = m_secondOctetFiveValue;
    }

    public String getSecondOctetFiveValue ()
    {
        return m_secondOctetFiveValue;
    }

    public void setSecondOctetSixValue (String m_secondOctetSixValue)
    {
        this.m_secondOctetSixValue = m_secondOctetSixValue;
    }

    public String getSecondOctetSixValue ()
    {
        return m_secondOctetSixValue;
    }
}
