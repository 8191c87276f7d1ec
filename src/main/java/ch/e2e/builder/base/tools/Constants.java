package ch.e2e.builder.base.tools;

public interface Constants {

    /** The key inside a message template referring to a replacement of the given message */
    String PLACEHOLDER_MESSAGE = "message";
}
