/*
 * An action whose subclasses compute isEnabled themselves. updateStatus(on, text) keeps the text as
 * the tooltip and returns on; updateStatus() asks the menu items to read isEnabled again.
 */
package com.ralrabex.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.KeyStroke;

public abstract class ObjexcelAbstractAction extends AbstractAction {
  public ObjexcelAbstractAction(String name, Icon icon, String desc, int mnemonic, KeyStroke accel) {
    super(name, icon);
    putValue(SHORT_DESCRIPTION, desc);
    putValue(MNEMONIC_KEY, Integer.valueOf(mnemonic));
    putValue(ACCELERATOR_KEY, accel);
  }
  public void actionPerformed(ActionEvent ae) {
    actionPerformed2(ae);
  }
  public abstract void actionPerformed2(ActionEvent ae);
  public boolean updateStatus(boolean on, String text) {
    putValue(SHORT_DESCRIPTION, text);
    return on;
  }
  public void updateStatus() {
    firePropertyChange("enabled", null, Boolean.valueOf(isEnabled()));
  }
}
