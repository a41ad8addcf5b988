/*
 * Empty IRC event handlers. channelInterest is the lower-case channel whose events a listener
 * wants, or null for the events of every channel.
 */
package com.ralrabex.irc;

import java.util.Hashtable;

/**
 * Subclasses override only the handlers they need; IRCClient catches what a handler throws for
 * each listener, so a failure stops only that listener's handling of that one message.
 */
public class IRCMessageAdapter {
  /**
   * IRCClient compares this with the lower-cased channel, so it must be lower case; connect, nick,
   * quit and notice events reach the listener whatever this holds.
   */
  public String channelInterest;
  public void onConnected(IRCMessage m) throws Exception {}
  /**
   * IRCClient always passes 0 as hopcount, and null for every capList and caps argument.
   */
  public void onNick(IRCMessage m, String oldNick, String newNick, int hopcount) throws Exception {}
  public void onTopic(IRCMessage m, String channel, String topic) throws Exception {}
  public void onQuit(IRCMessage m, String nick, String reason) throws Exception {}
  public void onSessionTerminated(String reason) throws Exception {}
  public void onJoin(IRCMessage m, String nick, Hashtable capList, String caps[]) throws Exception {}
  public void onCTCPAction(IRCMessage m, boolean own, String from, Hashtable capList, String message) throws Exception {}
  public void onEndOfNames(IRCMessage m, String channel) throws Exception {}
  public void onNames(IRCMessage m, String channel, String nicks[]) throws Exception {}
  public void onPart(IRCMessage m, String nick, Hashtable capList) throws Exception {}
  /**
   * Called once per sign: op is that sign, mode the whole mode string, indx where the sign starts
   * and prefix the params index of its first argument; "+o-v a b" gives ('+',0,2, opNicks {a})
   * then ('-',2,3, voiceNicks {b}).
   */
  public void onChannelMode(IRCMessage m, String channel, char op, String mode, int indx, int prefix, String opNicks[],
                            String banNicks[], String voiceNicks[], String keyNicks[]) throws Exception {}
  public void onKick(IRCMessage m, String channel, String nick, String reason) throws Exception {}
  public void onPrivMsg(IRCMessage m, String nick, Hashtable capList, String message) throws Exception {}
  public void onNotice(IRCMessage m, String nick, String to, String message) throws Exception {}
}
