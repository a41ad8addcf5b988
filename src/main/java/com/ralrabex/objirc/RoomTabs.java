/*
 * The rooms' tabs. A tab with unseen activity has red text until it is selected.
 */
package com.ralrabex.objirc;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class RoomTabs extends JTabbedPane implements ChangeListener {
  RoomTabs() {
    addChangeListener(this);
  }
  int getComponentIndex(Component c) {
    return indexOfComponent(c);
  }
  void highlightComponent(int indx, boolean on) {
    if( indx >= 0 )
      setForegroundAt(indx, on ? Color.red : null);
  }
  public void stateChanged(ChangeEvent ce) {
    highlightComponent(getSelectedIndex(), false);
    MainFrame.getInstance().partAction.updateStatus();
  }
}
