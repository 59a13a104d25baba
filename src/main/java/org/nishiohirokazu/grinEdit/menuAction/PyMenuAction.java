package org.nishiohirokazu.grinEdit.menuAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.python.core.PyObject;

/**
 * A menu item's action that calls a Python function with no arguments; the view's timer then
 * shows the result.
 */
public class PyMenuAction implements ActionListener {
    private final PyObject func;

    public PyMenuAction(PyObject func) {
        this.func = func;
    }

    public void actionPerformed(ActionEvent e) {
        func.__call__();
    }
}
