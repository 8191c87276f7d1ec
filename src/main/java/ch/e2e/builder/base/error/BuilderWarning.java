package ch.e2e.builder.base.error;

/**
 * Interface für zentralisiertes Handling aller Arten von Warnungen in der Builder-Plattform. Dieses Interface kann seinerseits erweitert oder zur Organisation des Fehlerhandlings verwendet werden.
 * 
 */
public interface BuilderWarning extends BuilderError {

}
