/*
 * A command alias: one or more lines with $word arguments. expand asks the fetcher once for every
 * distinct argument, in order of first use, and returns the lines with each $word replaced, or
 * null when the user cancels. An alias without arguments is not asked.
 */
package com.ralrabex.util;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Alias {
  public interface IFetchInput {
    String[] getInput(String command, String msg, String args[]);
  }
  static final Pattern argument = Pattern.compile("\\$(\\w+)");
  final String name, text;
  public Alias(String name, String text) {
    this.name = name;
    this.text = text;
  }
  public String[] expand(IFetchInput fetcher) {
    Vector names = new Vector();
    Matcher m = argument.matcher(text);
    while( m.find() )
      if( !names.contains(m.group(1)) )
        names.add(m.group(1));
    if( names.isEmpty() )
      return text.split("\r?\n");
    String values[] = fetcher.getInput(name, text, (String[]) names.toArray(new String[names.size()]));
    if( values == null )
      return null;
    StringBuffer sb = new StringBuffer();
    m.reset();
    while( m.find() )
      m.appendReplacement(sb, Matcher.quoteReplacement(values[names.indexOf(m.group(1))]));
    m.appendTail(sb);
    return sb.toString().split("\r?\n");
  }
}
