package ch.e2e.builder.base.error;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Fehler, welche während einer XSL-Transformation entstehen.
 * 
 */
public abstract class AbstractXSLTError extends AbstractLocatedError {

    /**
     * Konstruktor.
     * 
     * @param code Fehlercode
     * @param parameter Parameter für den Fehler
     * @param location Location des XML-Elements
     */
    public AbstractXSLTError(final String code, final Map<String, String> parameter, final String location) {

        this(code, parameter, location, null);

    }

    /**
     * Überladener Konstruktor.
     * 
     * @param code Fehlercode
     * @param parameter Parameter für den Fehler
     * @param location Location des XML-Elements
     * @param originalElement Original-Element als serialisierter String
     */
    public AbstractXSLTError(final String code, final Map<String, String> parameter, final String location, final String originalElement) {

        super(code, parameter, location, originalElement);

    }

    /**
     * Konstruktor aus einem Fehler, welches aus einem Node generiert werden soll.
     * 
     * @param param
     *            der Element
     */
    public AbstractXSLTError(final Element param) {

        super(param);

    }

}
