/*
 * Wraps one property of a shared PropertyData as a tree node, so the renderer can ask the node for
 * its label, input widget, initial value and selectability through selectValue, keyed by the
 * public string constants. getNodeValue looks up the property's type through the PropertySetter
 * and builds a widget for the type code, or plain text when the view type is VIEW. Children live
 * as an array in the TreeNodeData base, and every append or removal copies that array. Exceptions
 * from the setter are logged and become a null or false result.
 */
package oracle.sysman.emgc.provision.ui.model.component.property;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.DateFieldBean;
import oracle.cabo.ui.beans.form.ListBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.message.MessageChoiceBean;
import oracle.cabo.ui.validate.DateValidater;
import oracle.cabo.ui.validate.DecimalValidater;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.properties.TypeCode;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchCriteria;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeNodeData;
import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class PropertyTreeNode extends TreeNodeData
{
	public static final String TYPE_KEY="type";

	public static final String VALUE_KEY="value";

	public static final String INIT_VALUE_KEY="initValue";

	public static final String IS_SELECTABLE_KEY="isSelectable";

	private String _id;

	private String _name;

	private PropertyData _propData;

	/**
	 * The fixed path and isExpanded go to the TreeNodeData base; the node keeps only the data,
	 * name and property id.
	 */
	PropertyTreeNode(PropertyData propData, PropertyTreeNode parent,
			String name, String id,String isExpanded)
	{
		super("../components/edit_property",parent,isExpanded);
		_propData = propData;
		_name = name;
		_id = id;
	}

	/**
	 * The copy holds the same PropertyData reference, so it reads and writes the same property
	 * setter as the original.
	 */
	PropertyTreeNode(PropertyTreeNode parent, PropertyTreeNode other)
	{
		super(parent, other);
		_propData = other._propData;
		_name = other._name;
		_id = other._id;
	}

	public String getName()
	{
		return _name;
	}

	@Override
	public String getName(Locale locale)
	{
		// The root's name is a key into PropertyData's resource bundle. Other nodes try the
		// property-name localizer, then the first ResourceKey matching the name, then the raw
		// name.
		if (PropertyData.ROOT_NODE_ID.equals(getId()))
		{
			return PropertyData.RESOURCE_BUNDLE.getLocalizer().localize(locale,
					getName());
		}
		MessageLocalizer localizer = _propData.getPropNameLocalizer();
		if (null != localizer && localizer.containsKey(this.getName()))
		{
			return localizer.localize(locale, this.getName());
		}
		else
		{
			ResourceKey resKey = getResourceKey(_name);
			if (resKey != null)
			{
				return resKey.localize(locale);
			}
			return _name;
		}
	}

	public String getId()
	{
		return _id;
	}

	protected TreeNodeData[] copyChildren(TreeNodeData toParent)
	{
		return null;
	}

	@Override
	public void refreshChildren(AbstractSearchCriteria filter)
	{
	}

	/**
	 * A null node is ignored. There is no duplicate check, so appending the same id twice keeps
	 * both nodes.
	 */
	public void appendChild(TreeNodeData node)
	{
		if (null == node)
		{
			return;
		}

		int noOfChildren = 1;
		TreeNodeData[] children = getChildren();
		if (null != children)
		{
			noOfChildren += children.length;
		}

		// One slot longer than the current children, or length 1 when there are none: with two
		// children the new node lands at index 2.
		TreeNodeData[] newChildren = new TreeNodeData[noOfChildren];
		for (int i = 0; i < noOfChildren - 1; i++)
		{
			newChildren[i] = children[i];
		}
		newChildren[noOfChildren - 1] = node;
		setChildren(newChildren);
	}

	public void removeChild(String id)
	{
		TreeNodeData[] children = getChildren();
		if (null == children || children.length == 0)
		{
			return;
		}

		// Removing "b" from [a, b, c] gives [a, c]. Removing an absent "x" fills both slots with a
		// and b, then stops at c, leaving the children unchanged.
		TreeNodeData[] newChildren = new TreeNodeData[children.length - 1];
		int j = 0;
		for (int i = 0; i < children.length; i++)
		{
			if (!children[i].getId().equals(id))
			{
				// no child with the given id, nothing to remove
				if (j == newChildren.length)
				{
					return;
				}
				newChildren[j++] = children[i];
			}
		}
		setChildren(newChildren);
	}

	@Override
	public Object clone()
	{
		// The clone sits under the same parent and shares this node's PropertyData.
		return new PropertyTreeNode((PropertyTreeNode) getParent(), this);
	}

	public PropertySetter getPropSetter()
	{
		return _propData.getPropertySetter();
	}

	public UINode getNodeValue(Locale locale)
	{
		try
		{
			PropertyType type = getPropSetter().getType(_id);
			// Secret values are not rendered at all unless PropertyData allows saving secrets.
			if (type.isSecret() && !_propData.isSaveSecret())
			{
				return null;
			}
			TypeCode typeCode = type.getTypeCode();
			switch (typeCode.getCode())
			{
				case 2:
					// View mode shows the date as text in the locale's short date and time style.
					// Edit mode gives a date field validated with the same short styles.
					if (CreateEditViewType.VIEW
							.equals(_propData.getViewType()))
					{
						java.util.Date d = (Date) _propData
								.getPropertySetter().get(_id);
						DateFormat formatter = DateFormat
								.getDateTimeInstance(DateFormat.SHORT,
										DateFormat.SHORT, locale);
						return new TextNode(formatter.format(d));
					}
					DateFieldBean dateBean = new DateFieldBean(getId(),
							(java.util.Date) getPropSetter().get(_id));
					DateValidater dateValidator = new DateValidater(
							DateFormat.SHORT, DateFormat.SHORT);
					dateBean.setOnSubmitValidater(dateValidator);
					return dateBean;
				case 9:
					Object value = getPropSetter().get(_id);
					if (CreateEditViewType.VIEW
							.equals(_propData.getViewType()))
					{
						// A null value throws here; the catch below logs it, and the method
						// returns null.
						return new TextNode(value.toString());
					}
					CheckBoxBean checkBox = new CheckBoxBean(_id);
					// Only Boolean.TRUE checks the box; null or any other object leaves it
					// unchecked.
					if (Boolean.TRUE.equals(value))
					{
						checkBox.setChecked(true);
					}
					else
					{
						checkBox.setChecked(false);
					}
					return checkBox;
				case 7:
				{
					// Only lists that PropertyData judges enumerated get a widget. Any other list
					// breaks out of the switch and yields null.
					if (_propData.isListOfEnumeratedType(getPropSetter()
							.getType(_id)))
					{
						List currSelctionList = (List) getPropSetter().get(
								_id);
						if (currSelctionList == null)
						{
							currSelctionList = Collections.EMPTY_LIST;
						}
						if (CreateEditViewType.VIEW.equals(_propData
								.getViewType()))
						{
							// Selections a and b print as "[a, b]"; a null selection was turned
							// into an empty list, so it prints "[]".
							StringBuffer strBuf = new StringBuffer();
							strBuf.append("[");
							for(int i = 0; i < currSelctionList.size(); i++)
							{
								strBuf.append(currSelctionList.get(i));
								if(i < currSelctionList.size() - 1)
								{
									strBuf.append(", ");
								}
							}
							strBuf.append("]");
							return new TextNode(strBuf.toString());
						}
						// Choices come from the "Choices" attribute of the list's element type
						// "[]". Each option is preselected when the current list contains it.
						PropertyType enumType = getPropSetter().getType(_id)
								.getChildType("[]");
						String[] choices = (String[]) enumType
								.getAttribute("Choices");
						ListBean choiceBean = new ListBean(_id);
						choiceBean.setMultiple(true);
						if (choices == null)
						{
							return choiceBean;
						}
						for (int i = 0; i < choices.length; i++)
						{
							OptionBean option = new OptionBean(choices[i],
									choices[i]);
							option
									.setSelected(currSelctionList
											.contains(choices[i]));
							choiceBean.addIndexedChild(option);
						}
						return choiceBean;
					}
				}
					break;
				case 4:
				{
					PropertyType enumType = getPropSetter().getType(_id);
					String[] choices = (String[]) enumType
							.getAttribute("Choices");

					// With no stored value, the type's "InitialValue" attribute decides which
					// choice is shown or preselected, matched by exact string equality.
					String currSelection = getPropSetter().getAsString(_id);
					if (currSelection == null)
					{
						currSelection = (String) enumType
								.getAttribute("InitialValue");
					}
					if (CreateEditViewType.VIEW.equals(_propData.getViewType()))
					{
						return new TextNode(currSelection);
					}
					MessageChoiceBean bean = new MessageChoiceBean(_id);

					if (choices == null)
					{
						return bean;
					}
					for (int i = 0; i < choices.length; i++)
					{
						OptionBean option = new OptionBean(choices[i],
								choices[i]);
						if (choices[i].equals(currSelection))
						{
							option.setSelected(true);
						}
						bean.addIndexedChild(option);
					}
					return bean;
				}
				case 0:
				case 1:
				{
					String valueStr = getPropSetter().getAsString(_id);
					TextInputBean bean = new TextInputBean(getId(), valueStr);
					// The field is read-only in view mode or when the type hints read-only.
					// Otherwise a decimal validater is attached, except to STRING types.
					if (CreateEditViewType.VIEW
							.equals(_propData.getViewType())
							|| type.isUiHintReadOnly())
					{
						bean.setReadOnly(true);
					}
					else
					{
						DecimalValidater numValidator = new DecimalValidater();
						if (!TypeCode.STRING.equals(typeCode))
						{
							bean.setOnSubmitValidater(numValidator);
						}
					}

					if (type.isSecret())
					{
						bean.setSecret(true);
					}
					return bean;
				}
				// Any other type code falls through to the null return.
				default:
			}
		}
		catch (Exception err)
		{
			ProvisionContext.LOGGER.error(err);
		}
		return null;
	}

	public Object getInitValue()
	{
		try
		{
			PropertyType propType = getPropSetter().getType(_id);
			// Reads the "InitialValue" attribute straight from the type, whatever the stored value
			// is. Any error gives null.
			return propType.getAttribute("InitialValue");
		}
		catch (Exception err)
		{
			ProvisionContext.LOGGER.error(err);
		}
		return null;
	}

	public boolean isSelectable()
	{
		try
		{
			TypeCode code = getPropSetter().getType(_id).getTypeCode();
			// lists that are not enumerated, and items of a list, are selectable
			if (TypeCode.LIST.equals(code))
			{
				if (!_propData.isListOfEnumeratedType(getPropSetter().getType(
						_id)))
				{
					return true;
				}
			}
			// The parent's id is looked up in the same setter, so a parent unknown to it throws.
			// That is logged, and the node is reported as not selectable.
			if (getParent() != null
					&& TypeCode.LIST.equals(getPropSetter().getType(
							getParent().getId()).getTypeCode()))
			{
				return true;
			}
			return false;
		}
		catch (Exception err)
		{
			ProvisionContext.LOGGER.error(err);
			return false;
		}
	}

	@Override
	public Object selectValue(RenderingContext rc, Object key)
	{
		Object result = null;
		// Each key is answered fresh on every call. Any exception is logged to the rendering
		// context's error log, and the result stays null.
		Locale locale = rc.getLocaleContext().getLocale();
		try
		{
			if ("text".equals(key))
			{
				result = getName(locale);
			}
			else if (PropertyTreeNode.VALUE_KEY.equals(key))
			{
				result = getNodeValue(locale);
			}
			else if (PropertyTreeNode.INIT_VALUE_KEY.equals(key))
			{
				result = getInitValue();
			}
			else if (PropertyTreeNode.IS_SELECTABLE_KEY.equals(key))
			{
				// Returned boxed as a Boolean object, since selectValue returns Object.
				result = (isSelectable() ? Boolean.TRUE : Boolean.FALSE);
			}
			else if ("expandDestination".equals(key) ||
					"collapseDestination".equals(key))
			{
				// Expanding and collapsing both run the same script call, with this node's id as
				// its argument.
				result = "javascript:hanldeNodeClick('" + this.getId() + "');";
			}
			else
			{
				// Unknown keys are delegated to TreeNodeData.
				result = super.selectValue(rc, key);
			}
		}
		catch (Exception err)
		{
			rc.getErrorLog().logError(err);
		}
		return result;
	}

	/**
	 * Only the first matching ResourceKey is used. A null or empty lookup result gives null, so
	 * getName falls back to the raw name.
	 */
	private static final ResourceKey getResourceKey(String key)
	{
		ResourceKey[] keys = ResourceKey.getResourceKeys(key);
		if (null != keys && keys.length != 0)
		{
			return keys[0];
		}
		else
		{
			return null;
		}
	}

}
