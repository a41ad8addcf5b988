/*
 * Room > Join room...: asks for a room, opens or selects its tab and joins it. Enabled while
 * connected.
 */
package com.ralrabex.objirc;

import com.ralrabex.gui.ObjexcelAbstractAction;
import com.ralrabex.images.Images;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

final class JoinAction extends ObjexcelAbstractAction {
  JoinAction() {
    super("Join room...", Images.instance.iHome, null,
      MainFrame.mnemonicKeys[MainFrame.joinIndex], MainFrame.acceleratorKeys[MainFrame.joinIndex]);
  }
  public void actionPerformed2(ActionEvent ae) {
    // The input starts with "#"; Cancel returns null and joins nothing.
    String channel = JOptionPane.showInputDialog(Context.instance.frame, "Room to join:", "#");
    if( channel == null || channel.trim().length() == 0 )
      return;
    channel = channel.trim();
    // Adds "#" unless the name starts with "#" or "&": "java" becomes "#java", "&ops" stays.
    join("#&".indexOf(channel.charAt(0)) < 0 ? "#" + channel : channel);
  }
  void join(String channel) {
    RoomTabs tabs = Context.instance.roomTabs;
    Room room = null;
    // Tabs match by their interest against the lower-cased name; if several match, the last one
    // found is used.
    for( int zx=0;zx<tabs.getTabCount();zx++ )
      if( ((Room) tabs.getComponentAt(zx)).interest.equals(channel.toLowerCase()) )
        room = (Room) tabs.getComponentAt(zx);
    if( room == null ) {
      room = new Room(channel);
      tabs.addTab(channel, room);
    }
    tabs.setSelectedComponent(room);
    // JOIN is sent even when the tab already existed.
    Context.instance.client.send("JOIN " + channel);
    room.setJoined(true, false, true);
  }
  public boolean isEnabled() {
    // Recomputed on each call from the client's state; updateStatus sets the tooltip and returns
    // the flag.
    if( !Context.instance.client.isConnected() )
      return updateStatus(false, "Disabled: not connected");
    return updateStatus(true, "Join a room");
  }
}
