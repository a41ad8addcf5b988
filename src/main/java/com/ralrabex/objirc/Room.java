/*
 * One IRC room: its topic above the output, its user list beside it and an input line below. Input
 * starting with '/' is sent raw without the slash; other input is sent to the room and shown as
 * your own message. The static show flags choose which events the rooms log.
 */
package com.ralrabex.objirc;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.text.StyledDocument;

final class Room extends JPanel implements ActionListener {
  static boolean showJoins = true, showParts = true, showQuits = true, showKicks = true, showNickChanges = true,
    showOpChanges = true, showBans = true, showVoices = true;
  final String channelName, interest;
  final UserList userList = new UserList();
  final JTextPane output = new JTextPane();
  final StyledDocument topicDocument;
  final JTextField input = new JTextField();
  boolean joined, rejoinPending;

  Room(String channel) {
    super(new BorderLayout());
    channelName = channel;
    interest = channel.toLowerCase();
    JTextPane topic = new JTextPane();
    topic.setEditable(false);
    topicDocument = topic.getStyledDocument();
    output.setEditable(false);
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(output), new JScrollPane(userList));
    split.setResizeWeight(1);
    add(topic, "North");
    add(split, "Center");
    add(input, "South");
    input.addActionListener(this);
    Context.instance.client.addListener(new RoomIrcListener(this));
  }
  void setJoined(boolean joined, boolean rejoin, boolean log) {
    this.joined = joined;
    rejoinPending = rejoin;
    if( log )
      MessageLog.instance.addEvent(output, this, channelName, null, "You are joining " + channelName, 1);
    MainFrame.getInstance().partAction.updateStatus();
  }
  public void actionPerformed(ActionEvent ae) {
    send(input.getText());
    input.setText("");
  }
  void send(String text) {
    if( text.length() == 0 )
      return;
    if( text.startsWith("/") ) {
      Context.instance.client.send(text.substring(1));
      return;
    }
    Context.instance.client.send("PRIVMSG " + channelName + " :" + text);
    MessageLog.instance.addMessage(output, this, channelName, Context.instance.client.getNick(), text);
  }
}
