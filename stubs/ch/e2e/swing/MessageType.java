/*
 * Stand-in for the maker's common library class ch.e2e.swing.MessageType, which can't be had:
 * the type of a message with its icon and colours.
 */
package ch.e2e.swing;

import java.awt.Color;

import javax.swing.Icon;

public class MessageType {

    public String type;
    public Icon icon;
    public Color foreground;
    public Color selectedForeground;
    public Color background;
    public Color selectedBackground;
}
