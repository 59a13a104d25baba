package org.nishiohirokazu.grinEdit;

import javax.swing.JOptionPane;

/**
 * A modal input box over the main window.
 */
public class InputBox {
    /**
     * Returns the typed text, or null (None to a script) when the box is cancelled.
     */
    public static String openEvaluable(String title, String message, String initial) {
        return (String) JOptionPane.showInputDialog(Mediator.instance.getWindow(), message, title,
                JOptionPane.QUESTION_MESSAGE, null, null, initial);
    }
}
