package ch.e2e.builder.base.xsltinterface;

import ch.e2e.builder.base.error.BuilderError;
import ch.e2e.builder.base.error.BuilderFatalError;
import ch.e2e.builder.base.error.BuilderWarning;
import ch.e2e.builder.base.error.XSLTError;
import ch.e2e.builder.base.error.XSLTErrorHandler;
import ch.e2e.builder.base.error.XSLTFatalError;
import ch.e2e.builder.base.error.XSLTWarning;
import ch.e2e.builder.base.message.ImportErrorMessage;
import ch.e2e.builder.base.message.SendErrorEvent;
import ch.e2e.builder.base.message.SendFatalErrorEvent;
import ch.e2e.builder.base.message.SendMessageEvent;
import ch.e2e.builder.base.message.SendWarningEvent;
import ch.e2e.builder.base.tools.Utilities;
import ch.e2e.event.EventController;

import java.util.HashMap;
import java.util.Map;

public class XSLTOutput implements Logging
{

	public static final String ERROR = "error";
	public static final String FATAL_ERROR = "fatalError";
	public static final String INFO = "info";
	public static final String WARNING = "warning";
	public static final String WSDL_IMPORT_ERROR = "wsdl.import.error";
	public static final String WSDL_IMPORT_INFO = "wsdl.import.info";
	public static final String WSDL_IMPORT_WARNING = "wsdl.import.warning";

	protected static String module = "E2EBuilder";
	protected static String messageView = "Scheer PAS Builder Messages";

	private static XSLTAction xsltAction;

	// map from task id to XSltErrorHandler
	private static Map<String, XSLTErrorHandler> xsltErrorHandlerMap = new HashMap<>();


	protected static XSLTErrorHandler getXsltErrorHandler(String id)
	{
		if(id == null)
			return XSLTErrorHandler.getInstance();
		XSLTErrorHandler xsltErrorHandler = xsltErrorHandlerMap.get(id);
		if(xsltErrorHandler != null)
			return xsltErrorHandler;
		else
			return XSLTErrorHandler.getInstance();
	}

	public static XSLTErrorHandler addXsltErrorHandler(String id)
	{
		XSLTErrorHandler xsltErrorHandler = xsltErrorHandlerMap.get(id);
		if (xsltErrorHandler != null)
			return xsltErrorHandler;
		else
		{
			xsltErrorHandler = new XSLTErrorHandler();
			xsltErrorHandlerMap.put(id, xsltErrorHandler);
			return xsltErrorHandler;
		}
	}

	public static void removeXsltErorHandler(String id)
	{
		xsltErrorHandlerMap.remove(id);
	}

	public static void info(String code, String parameter)
	{
		info(code, Utilities.createParameterMap(parameter));
	}

	/**
	 * Fires an event that an info message should be shown.
	 *
	 * @param code the message code
	 * @param parameterMap the message parameter and values to replace at their occurrence in the message
	 */
	protected static void info(String code, Map<String, String> parameterMap)
	{
		Object source = xsltAction == null ? XSLTOutput.class : xsltAction;
		final SendMessageEvent event = new SendMessageEvent(source, code, parameterMap, module, messageView);
		EventController.fire(event);
	}

	public static void warning(String code, String location, String parameter)
	{
		warning(code, location, parameter,null);
	}

	public static void warning(String code, String location, String parameter, String taskId)
	{
		warning(code, location, "", parameter, taskId);
	}


	/**
	 * Passes a warning to the error handler of the task and, if there is no task id and the handler
	 * did not catch it, fires an event that the warning should be shown.
	 *
	 * @param code the message code
	 * @param location the path to the modelelement which generates the message
	 * @param originalElement the id of the modelelement which generates the message
	 * @param parameter the text parameter to be shown in the message
	 * @param taskId the identifier for the errorHandler
	 */
	public static void warning(String code, String location, String originalElement, String parameter, String taskId)
	{
		Map<String, String> parameterMap = Utilities.createParameterMap(parameter);
		BuilderWarning warning = new XSLTWarning(code, parameterMap, location, originalElement);
		warning = getXsltErrorHandler(taskId).warning(warning);

		// check if no other errorhandlers caught the warning
		if(warning != null)
		{
			if(taskId == null)
			{
				Object source = xsltAction == null ? XSLTOutput.class : xsltAction;
				EventController.fire(new SendWarningEvent(source, warning, module, messageView));
			}
		}
	}

	public static void wsdlImportWarning(String code, String location, String parameter)
	{
		wsdlImportWarning(code, location, parameter, null);
	}

	public static void wsdlImportWarning(String code, String location, String parameter, String taskId)
	{
		Map<String, String> parameterMap = Utilities.createParameterMap(parameter);
		BuilderWarning warning = new XSLTWarning(code, parameterMap, location);
		warning = getXsltErrorHandler(taskId).warning(warning);
		// check if no other errorhandlers caught the warning
		if (warning != null )
		{
			if (taskId == null)
			{
				Object source = xsltAction == null ? XSLTOutput.class : xsltAction;
				EventController.fire(new SendWarningEvent(source,
					new ImportErrorMessage(source, (XSLTWarning) warning, WARNING, module), messageView));
			}
		}
	}

	public static void error(String code, String location, String parameter)
	{
		error(code, location, parameter,null);
	}

	public static void error(String code, String location, String parameter, String taskId)
	{
		error(code, location, "", parameter, taskId);
	}

	/**
	 * Passes an error to the error handler of the task and, if there is no task id and the handler
	 * did not catch it, fires an event that the error should be shown.
	 *
	 * @param code the message code
	 * @param location the path to the modelelement which generates the message
	 * @param originalElement the id of the modelelement which generates the message
	 * @param parameter the text parameter to be shown in the message
	 * @param taskId the identifier for the errorHandler
	 */
	public static void error(String code, String location, String originalElement, String parameter, String taskId)
	{
		Map<String, String> parameterMap = Utilities.createParameterMap(parameter);
		BuilderError error = new XSLTError(code, parameterMap, location, originalElement);
		error = getXsltErrorHandler(taskId).error((XSLTError)error);
		// do not pass on the error if some other handler has caught it
		if(error != null)
		{
			if (taskId == null)
			{
				Object source = xsltAction == null ? XSLTOutput.class : xsltAction;
				EventController.fire(new SendErrorEvent(source, error, module, messageView));
			}
		}
	}


	public static void wsdlImportError(String code, String location, String parameter)
	{
		wsdlImportError(code, location, parameter,null);
	}

	public static void wsdlImportError(String code, String location, String parameter, String taskId)
	{
		Map<String, String> parameterMap = Utilities.createParameterMap(parameter);
		BuilderError error = new XSLTError(code, parameterMap, location);
		error = getXsltErrorHandler(taskId).error((XSLTError)error);
		// do not pass on the error if some other handler has caught it
		if(error != null)
		{
			if (taskId == null)
			{
				Object source = xsltAction == null ? XSLTOutput.class : xsltAction;
				EventController.fire(new SendErrorEvent(source,
					new ImportErrorMessage(source, (XSLTError) error, ERROR, module), messageView));
			}
		}
	}

	public static void fatalError(String code, String location, String parameter)
	{
		fatalError(code, location, parameter,null);
	}

	public static void fatalError(String code, String location, String parameter, String taskId)
	{
		fatalError(code, location, "", parameter, taskId);
	}


	/**
	 * Passes a fatal error to the error handler of the task and, if there is no task id and the handler
	 * did not catch it, fires an event that the fatal error should be shown.
	 *
	 * @param code the message code
	 * @param location the path to the modelelement which generates the message
	 * @param originalElement the id of the modelelement which generates the message
	 * @param parameter the text parameter to be shown in the message
	 * @param taskId the identifier for the errorHandler
	 */
	public static void fatalError(String code, String location, String originalElement, String parameter, String taskId)
	{
		Map<String, String> parameterMap = Utilities.createParameterMap(parameter);
		BuilderFatalError error = new XSLTFatalError(code, parameterMap, location, originalElement);
		error = getXsltErrorHandler(taskId).fatalError(error);

		// do not pass on the error if some other handler has caught it
		if(error != null)
		{
			if(taskId == null)
			{
				Object source = xsltAction == null ? XSLTOutput.class : xsltAction;
				EventController.fire(new SendFatalErrorEvent(source, error, module, messageView));
			}
		}
	}

	public static void log(String message)
	{
		logger.info(message);
	}


	public static void sendMessage(String code, String type, String umlLocation, String parameter)
	{
		sendMessage(code,type,umlLocation, parameter, null);
	}

	public static void sendMessage(String code, String type, String umlLocation, String parameter, String taskId)
	{
		sendMessage(code, type, umlLocation, "", parameter, taskId);
	}


	/**
	 * sends an error, warning, fatal error or info
	 *
	 * @param code              the message code
	 * @param type              one of the strings info, warning, error, fatalError or their wsdl.import variants
	 * @param umlLocation       the path to the element which causes the error,
	 * @param originalElement	the id of the modelelement which generates the message
	 * @param parameter         the parameters to add into the errorstring
	 * @param taskId            an identifier for catching the error ...
	 */
	public static void sendMessage(String code, String type, String umlLocation, String originalElement, String parameter, String taskId)
	{
		if (type.equals(INFO))
			info(code, Utilities.createParameterMap(parameter));
		else if (type.equals(WSDL_IMPORT_INFO))
			info(code, Utilities.createParameterMap(parameter));
		else if (type.equals(WARNING))
			warning(code, umlLocation, originalElement, parameter, taskId);
		else if (type.equals(WSDL_IMPORT_WARNING))
			wsdlImportWarning(code, umlLocation, parameter, taskId);
		else if (type.equals(ERROR))
			error(code, umlLocation, originalElement, parameter, taskId);
		else if (type.equals(WSDL_IMPORT_ERROR))
			wsdlImportError(code, umlLocation, parameter, taskId);
		else if (type.equals(FATAL_ERROR))
			fatalError(code, umlLocation, originalElement, parameter, taskId);
	}

	public static String getModuleName()
	{
		return module;
	}

	public static String getMessgeView()
	{
		return messageView;
	}

	public static XSLTAction getXsltAction()
	{
		return xsltAction;
	}

	public static void setXsltAction(XSLTAction xsltAction)
	{
		XSLTOutput.xsltAction = xsltAction;
	}

	protected XSLTOutput()
	{
		/* this class is only used statically */
	}

}
