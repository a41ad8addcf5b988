/*
 * Room > Leave room: leaves the selected room. Enabled while that room is joined and not waiting
 * for a rejoin.
 */
package com.ralrabex.objirc;

import com.ralrabex.gui.ObjexcelAbstractAction;
import com.ralrabex.images.Images;

import java.awt.event.ActionEvent;

final class PartAction extends ObjexcelAbstractAction {
  PartAction() {
    super("Leave room", Images.instance.iHome, null,
      MainFrame.mnemonicKeys[MainFrame.partIndex], MainFrame.acceleratorKeys[MainFrame.partIndex]);
  }
  public void actionPerformed2(ActionEvent ae) {
    Context.instance.client.send("PART " + ((Room) Context.instance.roomTabs.getSelectedComponent()).channelName);
  }
  public boolean isEnabled() {
    Room room = (Room) Context.instance.roomTabs.getSelectedComponent();
    if( room == null || !room.joined || room.rejoinPending )
      return updateStatus(false, "Disabled: not in a room");
    return updateStatus(true, "Leave " + room.channelName);
  }
}
