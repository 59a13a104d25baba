package org.nishiohirokazu.grinEdit;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.python.core.PyObject;
import org.python.core.PyString;
import org.python.core.PySystemState;
import org.python.core.imp;

/**
 * The running program for the tests: started once, under a Japanese locale, by Main's own start.
 */
class Program {
    static synchronized Mediator start() {
        if (Mediator.instance == null) {
            Locale.setDefault(Locale.JAPANESE);
            Main.main(new String[0]);
        }
        return Mediator.instance;
    }

    static PyObject module(String name) {
        return imp.importName(name, true);
    }

    static String caption(String key) {
        return PySystemState.builtins.__finditem__("_").__call__(new PyString(key)).toString();
    }

    /** The item of the running menu bar whose text is the caption of key, with '&' taken out. */
    static JMenuItem item(String key) {
        String text = caption(key).replace("&", "");
        JMenuBar bar = start().getWindow().getJMenuBar();
        for (int i = 0; i < bar.getMenuCount(); i++) {
            JMenu menu = bar.getMenu(i);
            for (int j = 0; j < menu.getItemCount(); j++) {
                if (menu.getItem(j).getText().equals(text)) {
                    return menu.getItem(j);
                }
            }
        }
        throw new AssertionError("no menu item " + text);
    }

    /** Chooses an item that opens no dialog and waits until its action is over. */
    static void choose(String key) throws Exception {
        JMenuItem item = item(key);
        SwingUtilities.invokeAndWait(item::doClick);
    }

    /** Chooses an item that opens a modal dialog, and gives the dialog back once it shows. */
    static JDialog chooseWithDialog(String key) throws Exception {
        JMenuItem item = item(key);
        SwingUtilities.invokeLater(item::doClick);
        for (int tries = 0; tries < 100; tries++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    return (JDialog) w;
                }
            }
        }
        throw new AssertionError("no dialog for " + key);
    }

    /** Waits until the dialog has closed and the action that opened it is over. */
    static void awaitClosed(JDialog dialog) throws Exception {
        while (dialog.isShowing()) {
            Thread.sleep(20);
        }
        SwingUtilities.invokeAndWait(() -> { });
    }

    @SuppressWarnings("unchecked")
    static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add((T) c);
            }
            if (c instanceof Container) {
                found.addAll(all((Container) c, type));
            }
        }
        return found;
    }
}
