package org.nishiohirokazu.grinEdit;

import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Builds the menu bar for the scripts: a cascade is a menu on the bar, and each push goes into the
 * cascade added last. A '&' in a caption marks the next letter as the mnemonic.
 */
public class MenuWrapper {
    private final JMenuBar bar;
    private JMenu cascade;

    public MenuWrapper(JMenuBar bar) {
        this.bar = bar;
    }

    public void addCascade(String caption) {
        cascade = new JMenu();
        setCaption(cascade, caption);
        bar.add(cascade);
        bar.revalidate();
    }

    public void addPush(String caption, ActionListener action) {
        JMenuItem item = new JMenuItem();
        setCaption(item, caption);
        item.addActionListener(action);
        cascade.add(item);
    }

    private static void setCaption(AbstractButton button, String caption) {
        int i = caption.indexOf('&');
        if (i < 0 || i + 1 == caption.length()) {
            button.setText(caption);
            return;
        }
        button.setText(caption.substring(0, i) + caption.substring(i + 1));
        button.setMnemonic(Character.toUpperCase(caption.charAt(i + 1)));
        button.setDisplayedMnemonicIndex(i);
    }
}
