package ch.e2e.builder.base.error;

import org.w3c.dom.Element;

/**
 * Fehler, welche waehrend eines Angular-Builds ausgeloest wurden.
 * 
 */
public class AngularBuildException extends BuilderException {

    /**
     * Konstruktor.
     * 
     * @param exception Fehler
     */
    public AngularBuildException(final Throwable exception) {

        super(exception);

    }

    /**
     * Erstellt einen Fehler unter Verwendung eines XML-Knotens.
     * 
     * @param param
     *            XML-Element, welches diesen Fehler enthaelt
     */
    public AngularBuildException(final Element param) {

        super(param);

    }

}
