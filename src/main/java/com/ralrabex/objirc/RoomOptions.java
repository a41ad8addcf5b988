/*
 * The Room Panel tab: a table with a box per kind of room message. "Messages" always shows; the
 * other rows follow the Room show flags.
 */
package com.ralrabex.objirc;

import java.util.Arrays;
import java.util.Vector;

final class RoomOptions {
  final PreferencesPanel owner;
  final TablePanel panel;
  RoomOptions(PreferencesPanel p) {
    owner = p;
    String names[] = {"Messages", "Joins", "Parts", "Quits", "Kicks", "Nick changes", "Operator changes", "Bans", "Voices"};
    boolean shown[] = {true, Room.showJoins, Room.showParts, Room.showQuits, Room.showKicks, Room.showNickChanges,
      Room.showOpChanges, Room.showBans, Room.showVoices};
    Vector rows = new Vector();
    for( int zx=0;zx<names.length;zx++ )
      rows.add(new Vector(Arrays.asList(Boolean.valueOf(shown[zx]), names[zx])));
    panel = new TablePanel(new String[]{"Show", "Room messages"}, rows, new Class[]{Boolean.class, String.class});
  }
  boolean shown(int row) {
    return ((Boolean) panel.model.getValueAt(row, 0)).booleanValue();
  }
}
