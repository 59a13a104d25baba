package org.nishiohirokazu.grinEdit;

import java.io.File;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JFileChooser;

import org.python.core.Py;
import org.python.core.PyObject;
import org.python.core.PyString;
import org.python.core.PySystemState;
import org.python.core.imp;

/**
 * The start: Jython with the script importer, the translation, the mediator with its window and
 * the File and Edit menus; then each command-line argument is imported as a module.
 */
public class Main {
    public static void main(String[] args) {
        start();
        Mediator.instance.getWindow().setVisible(true);
        for (String arg : args) {
            imp.importName(arg, true);
        }
    }

    public static void start() {
        Properties settings = new Properties();
        settings.setProperty("python.cachedir", new File(System.getProperty("java.io.tmpdir"), "jython-cachedir").getPath());
        PySystemState.initialize(System.getProperties(), settings, new String[0]);
        Py.getSystemState().meta_path.append(Py.java2py(new ScriptImporter()));
        PyObject builtins = PySystemState.builtins;
        PyObject myGettext = imp.importName("i18n", true).__getattr__("myGettext");
        myGettext.invoke("setLang", new PyString(Locale.getDefault().getLanguage()));
        PyObject gettext = myGettext.invoke("getFuncs").__getitem__(0);
        builtins.__setitem__("_", gettext);
        builtins.__setitem__("list2vector", Py.java2py(Main.class).__getattr__("list2vector"));
        Mediator med = new Mediator();
        Mediator.instance = med;
        builtins.__setitem__("med", Py.java2py(med));
        MenuWrapper mw = med.getMenuWrapper();
        mw.addCascade(caption(gettext, "File"));
        mw.addPush(caption(gettext, "Load LegacyFormat Data"), e -> load("legacyLoader"));
        mw.addPush(caption(gettext, "Load PairedFormat Data"), e -> load("pairedLoader"));
        imp.importName("menu.edit", true);
    }

    private static String caption(PyObject gettext, String key) {
        return gettext.__call__(new PyString(key)).toString();
    }

    /**
     * Opens a file chooser and loads the chosen file with the named loader module.
     */
    static void load(String loader) {
        JFileChooser chooser = new JFileChooser(new File("."));
        if (chooser.showOpenDialog(Mediator.instance.getWindow()) == JFileChooser.APPROVE_OPTION) {
            imp.importName(loader, true).invoke("load", new PyString(chooser.getSelectedFile().getPath()));
        }
    }

    /**
     * The builtin list2vector: a java.util.Vector of a Python list's items.
     */
    public static Vector<Object> list2vector(PyObject list) {
        Vector<Object> result = new Vector<Object>();
        for (int i = 0; i < list.__len__(); i++) {
            result.add(list.__getitem__(i).__tojava__(Object.class));
        }
        return result;
    }
}
