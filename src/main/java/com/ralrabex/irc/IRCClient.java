/*
 * One connection to an IRC server. A reader thread parses each line, answers PING itself and hands
 * the rest to the listeners on the Swing thread. Session-wide events reach every listener; channel
 * events reach the listeners whose channelInterest is that channel, or null.
 */
package com.ralrabex.irc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import javax.swing.SwingUtilities;

public class IRCClient {
  final Vector listeners = new Vector();
  Socket socket;
  PrintWriter out;
  String nick, altNick;

  /**
   * Reads one socket's lines until it closes, then ends the session unless a newer connection
   * has replaced it.
   */
  final class Reader extends Thread {
    final Socket readerSocket;
    final BufferedReader in;
    String line, reason = "Connection closed";
    Reader(Socket s) throws IOException {
      readerSocket = s;
      in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
      setDaemon(true);
    }
    public void run() {
      try {
        while( (line = in.readLine()) != null ) {
          IRCMessage m = new IRCMessage(line);
          if( m.command.equals("PING") )
            send("PONG :" + (m.params.length > 0 ? m.params[0] : ""));
          else if( m.command.equals("ERROR") )
            reason = m.params.length > 0 ? m.params[0] : reason;
          else
            SwingUtilities.invokeLater(new Dispatcher(m, null, readerSocket));
        }
      }
      catch(IOException e) {
        reason = e.getMessage();
      }
      SwingUtilities.invokeLater(new Dispatcher(null, reason, readerSocket));
    }
  }

  /**
   * Delivers one message, or with a null message the end of the session, on the Swing thread.
   */
  final class Dispatcher implements Runnable {
    final IRCMessage message;
    final String reason;
    final Socket from;
    Dispatcher(IRCMessage m, String r, Socket s) {
      message = m;
      reason = r;
      from = s;
    }
    public void run() {
      if( from != socket )
        return;
      if( message == null )
        terminate(reason);
      else
        dispatch(message);
    }
  }

  public void connect(String host, int port, String nick, String altNick, String password, String realName,
                      String identName, String localHost) throws IOException {
    disconnect();
    Socket s = new Socket(host, port, localHost == null ? null : InetAddress.getByName(localHost), 0);
    Writer w = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
    Reader reader = new Reader(s);
    socket = s;
    out = new PrintWriter(w);
    this.nick = nick;
    this.altNick = altNick;
    if( password != null && password.length() > 0 )
      send("PASS " + password);
    send("NICK " + nick);
    send("USER " + identName + " 0 * :" + realName);
    reader.start();
  }

  public synchronized void send(String line) {
    if( out != null ) {
      out.print(line + "\r\n");
      out.flush();
    }
  }
  public String getNick() {
    return nick;
  }
  public String getLowerNick() {
    return nick == null ? null : nick.toLowerCase();
  }
  public boolean isConnected() {
    return socket != null;
  }
  public void addListener(IRCMessageAdapter l) {
    listeners.add(l);
  }
  public void removeListener(IRCMessageAdapter l) {
    listeners.remove(l);
  }
  public void disconnect() {
    if( socket == null )
      return;
    try {
      socket.close();
    }
    catch(IOException e) {
    }
    terminate("Disconnected");
  }

  void terminate(String reason) {
    socket = null;
    out = null;
    Object ls[] = listeners.toArray();
    for( int zx=0;zx<ls.length;zx++ )
      try {
        ((IRCMessageAdapter) ls[zx]).onSessionTerminated(reason);
      }
      catch(Exception e) {
        e.printStackTrace();
      }
  }

  void dispatch(IRCMessage m) {
    String p[] = m.params;
    if( m.command.equals("001") )
      nick = p[0];
    else if( m.command.equals("433") && !p[1].equalsIgnoreCase(altNick) ) {
      send("NICK " + altNick);
      nick = altNick;
    }
    Object ls[] = listeners.toArray();
    for( int zx=0;zx<ls.length;zx++ )
      try {
        deliver((IRCMessageAdapter) ls[zx], m, p);
      }
      catch(Exception e) {
        e.printStackTrace();
      }
    if( m.command.equals("NICK") && m.nickname.equalsIgnoreCase(nick) )
      nick = p[0];
  }

  void deliver(IRCMessageAdapter l, IRCMessage m, String p[]) throws Exception {
    String c = m.command;
    if( c.equals("001") )
      l.onConnected(m);
    else if( c.equals("NICK") )
      l.onNick(m, m.nickname, p[0], 0);
    else if( c.equals("QUIT") )
      l.onQuit(m, m.nickname, p.length > 0 ? p[0] : "");
    else if( c.equals("NOTICE") )
      l.onNotice(m, m.nickname, p[0], p[1]);
    String channel = c.equals("332") || c.equals("366") ? p[1] : c.equals("353") ? p[2] : p.length > 0 ? p[0] : "";
    if( l.channelInterest != null && !l.channelInterest.equals(channel.toLowerCase()) )
      return;
    if( c.equals("JOIN") )
      l.onJoin(m, m.nickname, null, null);
    else if( c.equals("PART") )
      l.onPart(m, m.nickname, null);
    else if( c.equals("KICK") )
      l.onKick(m, channel, p[1], p.length > 2 ? p[2] : null);
    else if( c.equals("TOPIC") || c.equals("332") )
      l.onTopic(m, channel, p[p.length - 1]);
    else if( c.equals("353") )
      l.onNames(m, channel, p[3].trim().split(" +"));
    else if( c.equals("366") )
      l.onEndOfNames(m, channel);
    else if( c.equals("MODE") && isChannel(channel) )
      deliverModes(l, m, channel, p);
    else if( c.equals("PRIVMSG") && isChannel(channel) ) {
      String text = p[1];
      if( text.startsWith("\u0001ACTION ") )
        l.onCTCPAction(m, m.nickname.equalsIgnoreCase(nick), m.nickname, null, text.substring(8, text.endsWith("\u0001") ? text.length() - 1 : text.length()));
      else
        l.onPrivMsg(m, m.nickname, null, text);
    }
  }

  static boolean isChannel(String name) {
    return name.startsWith("#") || name.startsWith("&");
  }

  /**
   * Calls onChannelMode once per sign of a mode string such as "+ov-b a b c", with the nicks given
   * to o, b and v and the key given to k. Other modes that take a parameter use it up.
   */
  static void deliverModes(IRCMessageAdapter l, IRCMessage m, String channel, String p[]) throws Exception {
    String modes = p[1];
    int arg = 2;
    for( int zx=0;zx<modes.length(); ) {
      char op = modes.charAt(zx);
      int start = zx++, first = arg;
      Vector nicks[] = new Vector[]{new Vector(), new Vector(), new Vector(), new Vector()};
      for( ;zx<modes.length() && modes.charAt(zx) != '+' && modes.charAt(zx) != '-';zx++ ) {
        char mode = modes.charAt(zx);
        if( arg < p.length && ("ovbkeIh".indexOf(mode) >= 0 || (mode == 'l' && op == '+')) ) {
          int kind = "obvk".indexOf(mode);
          if( kind >= 0 )
            nicks[kind].add(p[arg]);
          arg++;
        }
      }
      l.onChannelMode(m, channel, op, modes, start, first, array(nicks[0]), array(nicks[1]), array(nicks[2]), array(nicks[3]));
    }
  }

  static String[] array(Vector v) {
    return (String[]) v.toArray(new String[v.size()]);
  }
}
