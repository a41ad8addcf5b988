/*
 * Turns IRC events for one channel into changes to that room's user list, topic document, message
 * log and tab highlight. The rename, quit, part and kick handlers log only when the user list
 * reports that the change took effect, and each log line is also gated by the matching static Room
 * show flag. handleRejoin runs first in the topic, names and end-of-names handlers, so whichever
 * of those replies arrives first after a rejoin announces it once. Losing the channel through your
 * own part, your own kick or the end of the session marks the room as not joined.
 */
package com.ralrabex.objirc;

import com.ralrabex.gui.IRCColorText;
import com.ralrabex.irc.IRCMessage;
import com.ralrabex.irc.IRCMessageAdapter;

import java.util.Hashtable;

final class RoomIrcListener extends IRCMessageAdapter {
  /**
   * The room that every handler reads and updates; the constructor sets it.
   */
  final Room room;

/**
 * renameUser's boolean result decides whether anything is shown, and showNickChanges can silence
 * it further.
 */
public void onNick(IRCMessage m, String oldNick, String newNick, int hopcount) throws Exception {
    if( room.userList.renameUser(oldNick, newNick) )
      if( Room.showNickChanges )
        MessageLog.instance.addEvent(room.output, room, room.channelName, null, oldNick + " changed their name to " + newNick, 1);
}

/**
 * handleRejoin goes first so a topic that arrives just after a rejoin still finishes the rejoin
 * before the topic is redrawn.
 */
public void onTopic(IRCMessage m, String channel, String topic) throws Exception {
    handleRejoin();
    // Clearing the whole document first makes the new topic replace the old one rather than append
    // to it. The length check skips remove on an already empty document.
    if( room.topicDocument.getLength() > 0 )
      room.topicDocument.remove(0, room.topicDocument.getLength());
    IRCColorText.getInstance().addColorText(room.topicDocument, topic, null);
}

  public void onQuit(IRCMessage m, String nick, String reason) throws Exception
  {
    // Removal kind 0 carries the quit reason. If the nick was not removed from this room's list,
    // nothing is logged here.
    if( !room.userList.removeUser(nick, 0, reason) )
      return;
    if( !Room.showQuits )
      return;
    StringBuffer sb = new StringBuffer(nick).append(" has quit IRC.");
    // An empty reason adds nothing. "bye" from bob gives: bob has quit IRC.  'bye'
    if( reason.length() > 0 )
      sb.append("  '").append(reason).append("'");
    MessageLog.instance.addEvent(room.output, room, room.channelName, null, sb.toString(), 4);
  }

/**
 * Finishes a pending rejoin. The flag is cleared before any other work, so later calls from the
 * other handlers return at once.
 */
void handleRejoin() {
    if( !room.rejoinPending )
        return;

    MainFrame frame = MainFrame.getInstance();
    room.rejoinPending = false;
    frame.joinAction.updateStatus();
    frame.partAction.updateStatus();
    MessageLog.instance.addEvent(room.output, room, room.channelName, null, "You have rejoined " + room.channelName, 1);
    // The tab is highlighted only when it is not the selected one; the same check appears in the
    // message handlers below.
    int indx = Context.instance.roomTabs.getComponentIndex(room);
    if( Context.instance.roomTabs.getSelectedIndex() != indx )
        Context.instance.roomTabs.highlightComponent(indx, true);
  }

public void onSessionTerminated(String reason) throws Exception {
    // Any end of the session drops the room to not joined, whatever the reason.
    room.setJoined(false, false, false);
}

public void onJoin(IRCMessage m, String nick, Hashtable capList, String caps[]) throws Exception {
    // Joins are added without any check, unlike departures, which check the removal result.
    room.userList.addUser(nick);
    if( Room.showJoins )
        MessageLog.instance.addEvent(room.output, room, room.channelName, null, nick + " has joined", 7);
}

  public void onCTCPAction(IRCMessage ircmessage, boolean own, String from, Hashtable capList, String message) throws Exception
  {
    // Logs the action, records the sender's activity, then highlights the tab if it is not in
    // view.
    MessageLog.instance.addAction(room.output, room, room.channelName, from, message);
    room.userList.noteActivity(from);
    int indx = Context.instance.roomTabs.getComponentIndex(room);
    if( Context.instance.roomTabs.getSelectedIndex() != indx )
        Context.instance.roomTabs.highlightComponent(indx, true);
  }

public void onEndOfNames(IRCMessage m, String channel) throws Exception {
    // A NAMES listing can also be the first reply after a rejoin, so the rejoin is handled here
    // too.
    handleRejoin();

    room.userList.setComplete(true);
    // More than one user ends the handler. A count of 0 or 1 prints three hint lines about a stale
    // room list.
    if( room.userList.getUserCount() > 1 )
      return;
    MessageLog.instance.addEvent(room.output, room, room.channelName, null, "This room is empty", 1);
    MessageLog.instance.addEvent(room.output, room, room.channelName, null, "Your Rooms window may be out of date.  Press the Load button to refresh it", 1);
    MessageLog.instance.addEvent(room.output, room, room.channelName, null, "Note not all networks have the same rooms.  For example, Dalnet may have different rooms from Undernet.  Also, over time, new rooms get created and old ones disappear", 1);
}

public void onNames(IRCMessage m, String channel, String nicks[]) throws Exception {
    handleRejoin();
    // NAMES replies may arrive in several batches; each batch is added to the list.
    room.userList.addUsers(nicks);
}

  public void onPart(IRCMessage m, String nick, Hashtable capList) throws Exception
  {
    // Removal kind 1 has no reason.
    if( !room.userList.removeUser(nick, 1, null) )
      return;

    if( Room.showParts )
      MessageLog.instance.addEvent(room.output, room, room.channelName, null, nick + " leaves the room", 8);

    // Your own part, whatever the case of the nick, marks the room as not joined.
    if( nick.equalsIgnoreCase(Context.instance.client.getNick()) )
      room.setJoined(false, false, false);
}

  /**
   * Null nick arrays count as empty. An op of '-' removes a status and any other char grants it.
   * Operator status is always applied, but voice status is only applied while showVoices is set.
   * Bans are only logged. A null m.nickname switches to wording with no actor, e.g. "carol was
   * banned" instead of "dave banned carol".
   */
  public void onChannelMode(IRCMessage m, String channel, char op, String mode, int indx, int prefix, String opNicks[],
                            String banNicks[], String voiceNicks[], String keyNicks[]) throws Exception
  {
    int ops = opNicks == null ? 0 : opNicks.length;
    for(int zx=0;zx<ops;zx++)
    {
      room.userList.setUserStatus(opNicks[zx], op != '-' ? UserStatus.OPERATOR : UserStatus.NORMAL);
      if( Room.showOpChanges )
      {
        String str;
        if( m.nickname != null )
          str = m.nickname + (op == '-' ? " took away channel operator privileges from " : " gave channel operator privileges to ") + opNicks[zx];
        else
          str = opNicks[zx] + " had channel operator privileges " + (op == '-' ? "removed" : "granted");
        MessageLog.instance.addEvent(room.output, room, room.channelName, null, str, 1);
      }
    }
    if( Room.showBans )
    {
      int bans = banNicks == null ? 0 : banNicks.length;
      for(int zx=0;zx<bans;zx++)
      {
        String str;
        if( m.nickname != null )
          str = m.nickname + (op == '-' ? " unbanned " : " banned ") + banNicks[zx];
        else
          str = banNicks[zx] + " was " + (op == '-' ? "unbanned" : "banned");
        MessageLog.instance.addEvent(room.output, room, room.channelName, null, str, 1);
      }
    }
    if( Room.showVoices )
    {
      int voices = voiceNicks == null ? 0 : voiceNicks.length;
      for(int zx=0;zx<voices;zx++)
      {
        room.userList.setUserStatus(voiceNicks[zx], op != '-' ? UserStatus.VOICE : UserStatus.NORMAL);
        String str;
        if( m.nickname != null )
          str = m.nickname + (op == '-' ? " took away the voice of " : " gave ") + voiceNicks[zx] + (op == '-' ? "" : " a voice");
        else
          str = voiceNicks[zx] + (op == '-' ? " lost their voice" : " was given a voice");
        MessageLog.instance.addEvent(room.output, room, room.channelName, null, str, 1);
      }
    }
}

  /**
   * Copies the room's interest value into the adapter's channelInterest field.
   */
  RoomIrcListener(Room channel)
  {
    room = channel;
    super.channelInterest = channel.interest;
  }
public void onKick(IRCMessage m, String channel, String nick, String reason) throws Exception {
    // Removal kind 3 carries the kick reason.
    if( !room.userList.removeUser(nick, 3, reason) )
      return;
    // The text is built before the showKicks check because it is reused below when you are the one
    // kicked.
    StringBuffer sb = new StringBuffer(nick).append(" was kicked by ").append(m.nickname);
    if( reason != null )
        sb.append(": ").append(reason);

    if( Room.showKicks )
        MessageLog.instance.addEvent(room.output, room, room.channelName, null, sb.toString(), 3);

    // A case-insensitive match against your current nick means you were kicked. This entry is
    // logged with type 4 even when showKicks is off, and then the room is marked not joined.
    if( !Context.instance.client.getNick().equalsIgnoreCase(nick) )
      return;

    // (its me being kicked out)
    MessageLog.instance.addEvent(room.output, room, room.channelName, null, sb.toString(), 4);
    int indx = Context.instance.roomTabs.getComponentIndex(room);
    if( Context.instance.roomTabs.getSelectedIndex() != indx )
        Context.instance.roomTabs.highlightComponent(indx, true);
    room.setJoined(false, false, false);
}

public void onPrivMsg(IRCMessage m, String nick, Hashtable capList, String message) throws Exception {
    // Channel messages are always logged and the sender's activity is noted. The tab highlight
    // follows the same rule as for actions.
    MessageLog.instance.addMessage(room.output, room, room.channelName, nick, message);
    int indx = Context.instance.roomTabs.getComponentIndex(room);
    if( Context.instance.roomTabs.getSelectedIndex() != indx )
        Context.instance.roomTabs.highlightComponent(indx, true);
    room.userList.noteActivity(nick);
}

public void onNotice(IRCMessage m, String nick, String to, String message) throws Exception {
    // A notice with no sender nick is ignored.
    if( nick == null )
      return;
    // A notice is shown if it was sent to this channel (case-insensitive) or if the sender's
    // lowercased nick is in this room's nick table.
    if( room.channelName.equalsIgnoreCase(to) || room.userList.model.nickTable.get(m.lowerNick) != null  ) {
      MessageLog.instance.addNotice(room.output, room, room.channelName, "Notice from " + nick + " to " + to, message);
      int indx = Context.instance.roomTabs.getComponentIndex(room);
      if( Context.instance.roomTabs.getSelectedIndex() != indx )
          Context.instance.roomTabs.highlightComponent(indx, true);
    }
}
}
