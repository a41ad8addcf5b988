/*
 * One parsed IRC line. nickname, user and host come from a "nick!user@host" prefix; a server
 * prefix, which has no '!', leaves them null. The trailing parameter is the last of params.
 */
package com.ralrabex.irc;

import java.util.StringTokenizer;
import java.util.Vector;

public class IRCMessage {
  public String prefix, nickname, lowerNick, user, host, command;
  public String params[];
  public IRCMessage(String line) {
    if( line.startsWith(":") ) {
      int space = line.indexOf(' ');
      prefix = line.substring(1, space < 0 ? line.length() : space);
      line = space < 0 ? "" : line.substring(space + 1);
      int bang = prefix.indexOf('!'), at = prefix.indexOf('@');
      if( bang > 0 ) {
        nickname = prefix.substring(0, bang);
        lowerNick = nickname.toLowerCase();
        user = prefix.substring(bang + 1, at > bang ? at : prefix.length());
        host = at > bang ? prefix.substring(at + 1) : null;
      }
    }
    String trailing = null;
    int colon = line.indexOf(" :");
    if( colon >= 0 ) {
      trailing = line.substring(colon + 2);
      line = line.substring(0, colon);
    }
    StringTokenizer st = new StringTokenizer(line, " ");
    command = st.hasMoreTokens() ? st.nextToken().toUpperCase() : "";
    Vector v = new Vector();
    while( st.hasMoreTokens() )
      v.add(st.nextToken());
    if( trailing != null )
      v.add(trailing);
    params = (String[]) v.toArray(new String[v.size()]);
  }
}
