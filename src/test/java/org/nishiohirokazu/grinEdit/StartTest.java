/*
 * Checks the localized Swing menu bar built by Program.start() and the Jython i18n module's
 * lookup. The lookup returns the key itself when the language or key is missing or the translation
 * is empty. The language is switched back to "ja" in a finally block so later tests still see the
 * default captions.
 */
package org.nishiohirokazu.grinEdit;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

import org.junit.Test;
import org.python.core.PyDictionary;
import org.python.core.PyObject;
import org.python.core.PyString;

public class StartTest {
    /**
     * Wraps a Java string so it can be passed to Jython calls.
     */
    private static PyObject str(String s) {
        return new PyString(s);
    }

    @Test
    public void menusAreFileAndEditInJapaneseUnderAJapaneseLocale() {
        JMenuBar bar = Program.start().getWindow().getJMenuBar();
        assertEquals(2, bar.getMenuCount());
        JMenu file = bar.getMenu(0);
        JMenu edit = bar.getMenu(1);
        assertEquals("\u30d5\u30a1\u30a4\u30eb[F]", file.getText());
        assertEquals(KeyEvent.VK_F, file.getMnemonic());
        assertEquals("\u7de8\u96c6[E]", edit.getText());
        assertEquals(KeyEvent.VK_E, edit.getMnemonic());
        // The underlined character is at index 3: the two leading characters, then '[', then 'E'.
        assertEquals(3, edit.getDisplayedMnemonicIndex());
        assertEquals("\u8aad\u307f\u8fbc\u307f(LegacyFormat)", file.getItem(0).getText());
        assertEquals("\u8aad\u307f\u8fbc\u307f(PairedFormat)", file.getItem(1).getText());
    }

    @Test
    public void gettextFallsBackToTheKey() {
        Program.start();
        PyObject myGettext = Program.module("i18n").__getattr__("myGettext");
        try {
            // With "en" and then the unknown "xx", caption gives back its argument unchanged.
            myGettext.invoke("setLang", str("en"));
            assertEquals("File", Program.caption("File"));
            myGettext.invoke("setLang", str("xx"));
            assertEquals("&Edit", Program.caption("&Edit"));
        } finally {
            myGettext.invoke("setLang", str("ja"));
        }
        // Runs after "ja" is restored: an unknown key still comes back as itself.
        assertEquals("no such key", Program.caption("no such key"));
        // getFuncs returns a tuple; its second function, called with "Edit", returns "Edit".
        PyObject[] funcs = ((org.python.core.PyTuple) myGettext.invoke("getFuncs")).getArray();
        assertEquals(str("Edit"), funcs[1].__call__(str("Edit")));

        // The flat array holds key-value pairs: "k" maps to the empty string and "j" maps to "J".
        PyObject table = new PyDictionary(new PyObject[] {str("k"), str(""), str("j"), str("J")});
        // This instance's only language is "x", and it uses that table.
        PyObject other = Program.module("i18n").__getattr__("MyGettext")
                .__call__(new PyDictionary(new PyObject[] {str("x"), table}));
        other.invoke("setLang", str("x"));
        // Although "k" maps to an empty string, gettext returns "k", so an empty translation falls
        // back to the key.
        assertEquals(str("k"), other.invoke("gettext", str("k")));
        assertEquals(str("J"), other.invoke("gettext", str("j")));
    }
}
