/*
 * Writes a room's lines into its output, mIRC codes turned into styles.
 */
package com.ralrabex.objirc;

import com.ralrabex.gui.IRCColorText;

import javax.swing.JTextPane;
import javax.swing.text.StyledDocument;

final class MessageLog {
  static final MessageLog instance = new MessageLog();

  void addEvent(JTextPane output, Room room, String channel, String nick, String text, int colour) {
    add(output, "\u0003" + colour + "* " + text);
  }
  void addAction(JTextPane output, Room room, String channel, String from, String message) {
    add(output, "\u00036* " + from + " " + message);
  }
  void addMessage(JTextPane output, Room room, String channel, String nick, String message) {
    add(output, "<" + nick + "> " + message);
  }
  void addNotice(JTextPane output, Room room, String channel, String header, String message) {
    add(output, "\u00035-" + header + "- " + message);
  }
  void add(JTextPane output, String line) {
    StyledDocument doc = output.getStyledDocument();
    IRCColorText.getInstance().addColorText(doc, doc.getLength() > 0 ? "\n" + line : line, null);
    output.setCaretPosition(doc.getLength());
  }
}
