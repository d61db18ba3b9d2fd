package oracle.sysman.sdkImpl.cat.regions.ui.view.plan;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;
import oracle.adf.view.rich.component.rich.RichDialog;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.jbo.domain.Date;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.PlanEditorModelBean;
import oracle.sysman.sdkImpl.cat.regions.ui.view.CBAPageViewBean;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanInfo;

import org.apache.myfaces.trinidad.component.UIXEditableValue;
import org.apache.myfaces.trinidad.model.UploadedFile;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * View bean of the charge plan editor.
 */
public class PlanEditorViewBean extends CBAPageViewBean
{
	private static Logger m_log = Logger.getLogger(PlanEditorViewBean.class);

	private RichInputText m_planNameIt;
	private RichDialog m_importDialog;
	private String multiplePlansMsg = null;
	private RichPopup m_multipleChargePlanPopup;	
	
	/**
	 * Fills the start date choices for importing the given plan
	 * 
	 * @param planId
	 */
	public void setImportStartDates(oracle.jbo.domain.Number planId)
	{
		PlanEditorModelBean model =getModel();
		java.util.Set<String> planPeriods = (Set<String>) executeOperationBinding("getPlanPeriods", new String[] {"planId"}, new Object[] {planId });
		model.setPlanPeriods(planPeriods);
		// The first period becomes the default start date. With no periods the default is the
		// empty string.
		model.setImportPlanStartDate(model.getPlanPeriods().size()>0?(String)model.getPlanPeriods().get(0).getValue():"");

	}

	/**
	 * Stores the uploaded file as text without parsing it or changing the import mode.
	 */
	public void importChargePlan(ValueChangeEvent eve) throws IOException
	{

		InputStream is = null;
		try {
			PlanEditorModelBean model = getModel();
			UploadedFile file = (UploadedFile) eve.getNewValue();

			if (file == null) {
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsgString("SELECT_FILE"), false);
				return;
			}

			is = file.getInputStream();
			// The file is read as UTF-8. Every line, including the last, is rejoined with "\n", so
			// "\r\n" line endings become "\n".
			BufferedReader din = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			StringBuilder sbu = new StringBuilder();
			String line = null;
			while ((line = din.readLine()) != null) {
				sbu.append(line + "\n");
			}

			model.setFileContent(sbu.toString());
		}
		catch (Exception e) {
			m_log.severe(e.getMessage(), e);

		}
		finally {
			if (is != null) {
				is.close();
			}
		}
	}

	/**
	 * When the new import file selected parsing the xml and getting the plan name
	 * 
	 * @param eve
	 * @throws IOException
	 */
	public void importPlanValueChangeListener(ValueChangeEvent eve) throws IOException
	{

		InputStream is = null;
		PlanEditorModelBean model = getModel();
		try {
			UploadedFile file = (UploadedFile) eve.getNewValue();

			if (file == null) {
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsgString("SELECT_FILE"), false);
				return;
			}

			is = file.getInputStream();
			BufferedReader din = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			StringBuilder sbu = new StringBuilder();
			String line = null;
			String planName = null;
			while ((line = din.readLine()) != null) {
				sbu.append(line + "\n");
			}

			model.setFileContent(sbu.toString());

			DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder;
			try {
				// the uploaded file must not pull in external entities
				builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				builderFactory.setExpandEntityReferences(false);
				builder = builderFactory.newDocumentBuilder();

				// The content is encoded with the platform default charset before parsing, not
				// with the UTF-8 used to read it.
				Document xmlDocument =
						builder.parse(new ByteArrayInputStream(sbu.toString().getBytes(Charset.defaultCharset())));

				XPath xPath = XPathFactory.newInstance().newXPath();

				String expression = "//ChargePlan";
				NodeList nodeList =
						(NodeList) xPath.compile(expression).evaluate(xmlDocument, XPathConstants.NODESET);
				
				// The start date choices are cleared before the file is classified, so choices
				// left from a previously selected file never remain.
				setImportStartDates(null);

				if (nodeList.getLength() == 0) {
					AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsgString("INVALID_FILE"), false);
					return;
				}

				else if (nodeList.getLength() > 1) {
					model.setImportMode("multiple");
				} else {

					// This branch is reached only when exactly one ChargePlan was found, so the
					// loop runs once.
					for (int i = 0; i < nodeList.getLength(); i++) {
						Node node = nodeList.item(i);
						NamedNodeMap map = node.getAttributes();
						planName = map.getNamedItem("name").getNodeValue();
					}

					// "BasePlan" is shown to the user as "Universal Charge Plan".
					// importDialogListener maps it back before importing.
					if (!planName.equals("BasePlan"))
						model.setImpPlanName(planName);
					else
						model.setImpPlanName("Universal Charge Plan");

					boolean duplicate =
							(Boolean) executeOperationBinding("checkIfPlanNameExists", new String[] { "planName" },
									new Object[] { planName });

					// The mode is set to "rev" first and replaced by "new" below when no plan of
					// that name exists.
					model.setImportMode("rev");

					if (duplicate) {
						ChargePlanInfo planInfo =
								(ChargePlanInfo) executeOperationBinding("getPlanID", new String[] { "targetType",
										"targetName", "startDate", "filterType", "planName", "planID" }, new Object[] {
										null, null, null, null, planName, 0 });
						oracle.jbo.domain.Number id = new oracle.jbo.domain.Number(planInfo.getPlanID());
						setImportStartDates(id);
						
					} else {
						model.setImportMode("new");
					}


				}
				// Repaints the import dialog so the new mode, plan name and start dates are shown.
				AdfFacesContext.getCurrentInstance().addPartialTarget(m_importDialog);
			}
			catch (ParserConfigurationException e) {
				e.printStackTrace();
				m_log.severe(e.getMessage(), e);
			}
		}

		catch (Exception e) {
			m_log.severe(e.getMessage(), e);

		}
		finally {
			if (is != null) {
				is.close();
			}
		}
	}

	/**
	 * @param eve
	 *            event Value change event when import plan name is modified
	 */
	public void importPlanNameValueChangeListener(ValueChangeEvent eve)
	{
		// Re-checks the edited name and switches between revising an existing plan and creating a
		// new one.
		PlanEditorModelBean model = getModel();
		String planName = (String) eve.getNewValue();
		if (planName != null && !planName.isEmpty()) {
			boolean duplicate =
					(Boolean) executeOperationBinding("checkIfPlanNameExists", new String[] { "planName" },
							new Object[] { planName });
			if (duplicate) {	
				
				model.setImportMode("rev");
				ChargePlanInfo planInfo =
						(ChargePlanInfo) executeOperationBinding("getPlanID", new String[] { "targetType",
								"targetName", "startDate", "filterType", "planName", "planID" }, new Object[] {
								null, null, null, null, planName, 0 });
				oracle.jbo.domain.Number id = new oracle.jbo.domain.Number(planInfo.getPlanID());
				setImportStartDates(id);
				
			}
			else {	
				model.setImportMode("new");
				setImportStartDates(null);
			}
			// Repaints the import dialog so the new mode and start dates are shown.
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_importDialog);
			
		}
		
		else {
			// The error is attached to the plan name field, not shown as a page-level dialog.
			AdfUtil.showMessageDialog(m_planNameIt.getClientId(FacesContext.getCurrentInstance()),
					AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("EP_ERR_NO_PLAN_NAME"));
		}
	}

	/**
	 * Importing the new charge plan to the repository
	 */
	public void importNewPlan()
	{
		try {
			PlanEditorModelBean model = getModel();
			String planName = model.getImpPlanName();
			String asString = model.getFileContent();

			if (model.getFileContent() == null) {
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsgString("SELECT_FILE"), false);
				return;
			}

			// The stored content is cleared before the import runs. A repeated submit then finds
			// no file and shows SELECT_FILE instead of importing twice.
			model.setFileContent(null);
			Date startDate = null;

			try {
				DateFormat df =
						DateFormat.getDateInstance(DateFormat.MEDIUM, FacesContext.getCurrentInstance()
								.getViewRoot().getLocale());
				// The start date string is parsed in MEDIUM style for the view's locale. The
				// chosen period must be in that form, or the parse fails.
				startDate = new Date(new java.sql.Date(df.parse(model.getImportPlanStartDate()).getTime()));
			}
			catch (Exception ex) {
				m_log.severe(ex.getMessage(), ex);
			}

			java.util.Date sDate = startDate.dateValue();
			oracle.jbo.domain.Number planId =
					(oracle.jbo.domain.Number) executeOperationBinding("importPlan", new String[] { "planName", "startDate", "xmlStr" },
							new Object[] { planName, sDate, asString });
			// The importPlan operation returns -1 to signal failure.
			if (planId.compareTo(-1) == 0) {
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsgString("IMPORT_FAILED"), false);
			} else {
				String msg = getFormatedMsg("CHARGE_PLAN_IMPORTED", new Object[] { planName });
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, msg, true,
						"emT:inlineMsgParentLayout");

				resetPlanOverview(model.getViewType(), planId);
				refreshTreeNode();
				setImportFile(null);
			}
		}
		catch (Exception e) {
			LocalizedMessage lm = new LocalizedMessage(e.getMessage());
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, getMsgString("IMPORT_FAILED"),
					lm.getLocalizedMessage(), false);
			m_log.severe(e.getMessage(), e);
		}
	}

	/**
	 * Handles the import dialog: sets the chosen plan name in the file content
	 * and runs the import for the current import mode.
	 * 
	 * @param eve
	 */
	public void importDialogListener(DialogEvent eve)
	{

		PlanEditorModelBean model = getModel();

		// Only the single-plan modes rewrite the file. In "multiple" mode each plan keeps the name
		// it has in the file.
		if(model.getImportMode().equals("new")||model.getImportMode().equals("rev")) {
			
			String planName = model.getImpPlanName();
			// "Universal Charge Plan" is only the display label shown for "BasePlan" (see
			// importPlanValueChangeListener). The file and the import operations always use
			// "BasePlan".
			if (planName.equals("Universal Charge Plan") || planName.equals("BasePlan"))
				planName = "BasePlan";
			ChargePlanInfo planInfo =
					(ChargePlanInfo) executeOperationBinding("getPlanID", new String[] { "targetType", "targetName",
							"startDate", "filterType", "planName", "planID" }, new Object[] { null, null, null, null,
							planName, 0 });
			oracle.jbo.domain.Number planId = new oracle.jbo.domain.Number(planInfo.getPlanID());
			// A plan whose id is 1 is always imported under the stored name "BasePlan", whatever
			// name the user typed.
			if (planId.equals(1))
				planName = "BasePlan";

			String asString = model.getFileContent();

			if (planName != null && !planName.isEmpty()) {
				DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
				DocumentBuilder builder;
				try {
					// the uploaded file must not pull in external entities
					builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					builderFactory.setExpandEntityReferences(false);
					builder = builderFactory.newDocumentBuilder();
					Document xmlDocument =
							builder.parse(new ByteArrayInputStream(asString.getBytes(Charset.defaultCharset())));
					XPath xPath = XPathFactory.newInstance().newXPath();
					String expression = "//ChargePlan";
					NodeList nodeList =
							(NodeList) xPath.compile(expression).evaluate(xmlDocument, XPathConstants.NODESET);

					for (int i = 0; i < nodeList.getLength(); i++) {
						Node node = nodeList.item(i);
						NamedNodeMap map = node.getAttributes();
						Node nameNode = map.getNamedItem("name");
						// The name is an attribute node, so setting its text content rewrites the
						// name attribute of every ChargePlan element. The file is therefore
						// imported under the name chosen in the dialog, not the name it was
						// exported with.
						nameNode.setTextContent(planName);
					}

					TransformerFactory tf = TransformerFactory.newInstance();
					Transformer transformer;

					transformer = tf.newTransformer();
					transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
					StringWriter writer = new StringWriter();
					transformer.transform(new DOMSource(xmlDocument), new StreamResult(writer));
					// Line breaks are stripped from the serialized document, so the stored file
					// content that the import operations receive is a single line.
					String output = writer.getBuffer().toString().replaceAll("\n|\r", "");
					asString = output;
					model.setFileContent(asString);

				}
				catch (Exception e) {
					m_log.severe(e.getMessage(), e);
				}
			}
		}

		// The mode was decided when the file was selected: "new" when the name is unused, "rev"
		// when a plan with that name exists, and "multiple" when the file holds more than one
		// ChargePlan.
		if (model.getImportMode().equals("new"))
			importNewPlan();

		else if (model.getImportMode().equals("rev"))
			importPlanRevision();
		
		else if(model.getImportMode().equals("multiple"))
			importMultiplePlans();
	}

	/**
	 * Reset the values of all fields
	 * 
	 * @param rootComponent
	 */
	@SuppressWarnings("unchecked")
	public void resetStaleValues(UIComponent rootComponent)
	{
		Iterator iter = rootComponent.getFacetsAndChildren();
		while (iter.hasNext()) {
			UIComponent component = (UIComponent) iter.next();
			if (component instanceof UIXEditableValue) {
				UIXEditableValue uiField = (UIXEditableValue) component;
				uiField.resetValue();
				AdfFacesContext.getCurrentInstance().addPartialTarget(uiField);
			}
			// Every child is descended into, editable or not, so fields nested at any depth inside
			// layout containers are also reset.
			resetStaleValues(component); // recursive
		}
	}
	
	/**
	 * Imports every ChargePlan in the file whose name is not yet in use, after confirmation when
	 * some names are already taken.
	 */
	public void importMultiplePlans() 
	{
		try {
			PlanEditorModelBean model = getModel();
			String pName;
			String includedPlansStr= "";
			String excludedPlansStr= "";
			String asString = model.getFileContent();
			List<String> includeChargePlans=new ArrayList<String>();

			if (model.getFileContent() == null) {
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsgString("SELECT_FILE"), false);
				return;
			}
			
			DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder;
			try {
				// the uploaded file must not pull in external entities
				builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				builderFactory.setExpandEntityReferences(false);
				builder = builderFactory.newDocumentBuilder();

				Document xmlDocument =
						builder.parse(new ByteArrayInputStream(asString.getBytes(Charset.defaultCharset())));
				XPath xPath = XPathFactory.newInstance().newXPath();
				String expression = "//ChargePlan";
				NodeList nodeList =
						(NodeList) xPath.compile(expression).evaluate(xmlDocument, XPathConstants.NODESET);
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					NamedNodeMap map = node.getAttributes();
					pName = map.getNamedItem("name").getNodeValue();
					boolean duplicate =
							(Boolean) executeOperationBinding("checkIfPlanNameExists", new String[] { "planName" },
									new Object[] { pName });
					// Names that already exist are skipped. Both lists are built as
					// comma-separated text, for example "A, B".
					if (duplicate) {
						if (excludedPlansStr.equals(""))
							excludedPlansStr = excludedPlansStr.concat(pName);
						else
							excludedPlansStr = excludedPlansStr +", "+ pName;
					}
					else {
						includeChargePlans.add(pName);
						if (includedPlansStr.equals(""))
							includedPlansStr = includedPlansStr.concat(pName);
						else
							includedPlansStr = includedPlansStr +", "+ pName;
					}

				}

			}
			
			catch (Exception e) {
				m_log.severe(e.getMessage(), e);
			}

			// The included list is stored even when parsing failed, so the confirm handler always
			// reads a list, possibly an empty one.
			model.setIncludeChargePlans(includeChargePlans);
			model.setIncludedPlansStr(includedPlansStr);
			
			// If any plan was skipped, a popup lists the skipped plans, and the included plans are
			// imported only after the user confirms. With nothing skipped they are imported at
			// once. If no plans were found at all, nothing happens.
			if (!excludedPlansStr.equals("")) {
			
				multiplePlansMsg=getFormatedMsg("MULTIPLE_PLAN_MSG", new Object[] { excludedPlansStr });
				model.setMultiplePlansMsg(multiplePlansMsg);
				RichPopup.PopupHints hints = new RichPopup.PopupHints();
				m_multipleChargePlanPopup.show(hints);
			}
			else if(includeChargePlans.size()>0) {
				importMultipleChargePlans();
			}
		
		} catch (Exception e) {
			LocalizedMessage lm = new LocalizedMessage(e.getMessage());
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, getMsgString("IMPORT_FAILED"),
					lm.getLocalizedMessage(), false);
			m_log.severe(e.getMessage(), e);
		}
	}
	
	/**
	 * Import runs only on OK. Any other outcome leaves the stored file content and plan lists as
	 * they are.
	 */
	public void ignoreAndImportMultiplePlansDialogHandler(DialogEvent de)
	{
	    if (de.getOutcome() == DialogEvent.Outcome.ok) {
			importMultipleChargePlans();
	    }
	}
	
	/**
	 * Does nothing when the included list is empty.
	 */
	public void importMultipleChargePlans()
	{
		try {
				PlanEditorModelBean model = getModel();
				if(model.getIncludeChargePlans().size()>0) {
					String asString = model.getFileContent();
					
					// Turning the list into a set drops repeated names, so a name that appears
					// twice in the file is passed only once.
					Set<String> includeChargePlansSet=new HashSet<String>(model.getIncludeChargePlans());
					
					Date startDate = null;
					
					try {
						DateFormat df =
								DateFormat.getDateInstance(DateFormat.MEDIUM, FacesContext.getCurrentInstance()
										.getViewRoot().getLocale());
						startDate = new Date(new java.sql.Date(df.parse(model.getImportPlanStartDate()).getTime()));
					}
					catch (Exception ex) {
						m_log.severe(ex.getMessage(), ex);
					}
					
					java.util.Date sDate = startDate.dateValue();
					boolean success =
							(Boolean) executeOperationBinding("importMultiplePlans", new String[] { "includeChargePlansSet", "startDate", "xmlStr" },
									new Object[] { includeChargePlansSet, sDate, asString });
					// The file content is cleared after the call whether or not the import
					// succeeded.
					model.setFileContent(null);
					
					if(success) {
						String msg = getFormatedMsg("CHARGE_PLANS_IMPORTED", new Object[] { model.getIncludedPlansStr() });
						AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, msg, true,
								"emT:inlineMsgParentLayout");

						// No single plan id applies after a multi-plan import, so null is passed.
						resetPlanOverview(model.getViewType(), null);
						refreshTreeNode();
					}
					else
						AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsgString("IMPORT_FAILED"), false);
			
				
					}
		}
		catch (Exception e) {
			LocalizedMessage lm = new LocalizedMessage(e.getMessage());
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, getMsgString("IMPORT_FAILED"),
					lm.getLocalizedMessage(), false);
			m_log.severe(e.getMessage(), e);
		}
	}

	/**
	 * Imports the charge plan revision.
	 */
	public void importPlanRevision()
	{
		try {

			PlanEditorModelBean model = getModel();
			model.getPlan();

			String planName = model.getImpPlanName();
			if (planName.equals("Universal Charge Plan") || planName.equals("BasePlan"))
				planName = "BasePlan";

			if (model.getFileContent() == null) {
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsgString("SELECT_FILE"), false);
				return;
			}

			String asString = model.getFileContent();
			model.setFileContent(null);
			Date startDate = null;
			try {
				DateFormat df =
						DateFormat.getDateInstance(DateFormat.MEDIUM, FacesContext.getCurrentInstance()
								.getViewRoot().getLocale());
				startDate = new Date(new java.sql.Date(df.parse(model.getImportPlanStartDate()).getTime()));
			}
			catch (Exception ex) {
				m_log.severe(ex.getMessage(), ex);
			}

			java.util.Date date = startDate.dateValue();
			oracle.jbo.domain.Number planVersionId =
					(oracle.jbo.domain.Number) executeOperationBinding("importPlanRevision", new String[] { "planName", "startDate",
							"xmlStr" }, new Object[] { planName, date, asString });
			// The importPlanRevision operation returns -1 to signal failure.
			if (planVersionId.compareTo(-1) == 0) {
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsgString("IMPORT_REVISION_FAILED"),
						false);
			} else {
				String msg = getFormatedMsg("CHARGE_PLAN_REVISION_IMPORTED", new Object[] { planName });
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, msg, true,
						"emT:inlineMsgParentLayout");

				// The plan id is looked up by name after the import so the overview can show the
				// plan together with its new revision.
				ChargePlanInfo planInfo =
						(ChargePlanInfo) executeOperationBinding("getPlanID", new String[] { "targetType",
								"targetName", "startDate", "filterType", "planName", "planID" }, new Object[] {
								null, null, null, null, planName, 0 });
				oracle.jbo.domain.Number id = new oracle.jbo.domain.Number(planInfo.getPlanID());
				resetPlanOverview(model.getViewType(), id,planVersionId);
				refreshTreeNode();
			}
		}
		catch (Exception e) {
			LocalizedMessage lm = new LocalizedMessage(e.getMessage());
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, getMsgString("IMPORT_REVISION_FAILED"),
					lm.getLocalizedMessage(), false);
			m_log.severe(e.getMessage(), e);
		}
	}

}
