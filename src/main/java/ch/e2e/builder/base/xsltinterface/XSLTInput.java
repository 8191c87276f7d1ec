/*
 * Helpers for building Saxon tiny trees from extension code: createBuilder returns a builder that
 * is already open, and startElement and addAttribute then emit unqualified names, with no prefix
 * or namespace, registered in the context's name pool. Attributes belong right after the
 * startElement of their element. A static nesting level is also kept and shared by all callers.
 */
package ch.e2e.builder.base.xsltinterface;

import net.sf.saxon.event.PipelineConfiguration;
import net.sf.saxon.expr.XPathContext;
import net.sf.saxon.expr.parser.ExplicitLocation;
import net.sf.saxon.om.FingerprintedQName;
import net.sf.saxon.om.NodeName;
import net.sf.saxon.trans.XPathException;
import net.sf.saxon.tree.tiny.TinyBuilder;
import net.sf.saxon.type.AnySimpleType;
import net.sf.saxon.type.AnyType;

public class XSLTInput
{

	private static final int NO_TYPE_CODE = -1;

	/**
	 * Static, so one value is shared by every thread and transformation in the JVM until it is set
	 * again.
	 */
	private static int nestingLevel;

	public static int getTracerWsdlImportNestingLevel()
	{
		return nestingLevel;
	}

	public static void setTracerWsdlImportNestingLevel(int nestingLevel)
	{
		XSLTInput.nestingLevel = nestingLevel;
	}

	public static TinyBuilder createBuilder(XPathContext context) throws XPathException
	{
		PipelineConfiguration pipelineConfiguration = newPipelineConfiguration(context);
		TinyBuilder builder = new TinyBuilder (pipelineConfiguration);
		// Opened here so callers can start emitting elements at once.
		builder.open();
		return builder;
	}

	public static PipelineConfiguration newPipelineConfiguration(XPathContext context)
	{
		return new PipelineConfiguration(context.getConfiguration());
	}

	public static void startElement(XPathContext context, TinyBuilder builder, String name) throws XPathException
	{
		final NodeName elemName = new FingerprintedQName("", "", name , context.getConfiguration().getNamePool());
		builder.startElement(elemName, AnyType.getInstance(), ExplicitLocation.UNKNOWN_LOCATION, 0);
	}

	public static void addAttribute(XPathContext context, TinyBuilder builder, String name, String value) throws XPathException
	{
		final NodeName elemName = new FingerprintedQName("", "", name , context.getConfiguration().getNamePool());
		builder.attribute(elemName, AnySimpleType.getInstance(), value, ExplicitLocation.UNKNOWN_LOCATION, 0);
	}

}
