/*
 * Appends text to a document, turning mIRC codes into styles: \u0003fg[,bg] colours, \u0002 bold,
 * \u001f underline and \u000f reset. The codes themselves are not inserted.
 */
package com.ralrabex.gui;

import java.awt.Color;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class IRCColorText {
  static final IRCColorText instance = new IRCColorText();
  static final Color colors[] = {Color.white, Color.black, new Color(0,0,127), new Color(0,147,0), Color.red,
    new Color(127,0,0), new Color(156,0,156), new Color(252,127,0), Color.yellow, new Color(0,252,0),
    new Color(0,147,147), Color.cyan, new Color(0,0,252), Color.magenta, Color.gray, Color.lightGray};
  public static IRCColorText getInstance() {
    return instance;
  }
  public void addColorText(StyledDocument doc, String text, AttributeSet base) {
    SimpleAttributeSet a = new SimpleAttributeSet();
    if( base != null )
      a.addAttributes(base);
    StringBuffer run = new StringBuffer();
    try {
      for( int zx=0;zx<text.length();zx++ ) {
        char c = text.charAt(zx);
        if( c != '\u0002' && c != '\u0003' && c != '\u000f' && c != '\u001f' ) {
          run.append(c);
          continue;
        }
        doc.insertString(doc.getLength(), run.toString(), a);
        run.setLength(0);
        a = new SimpleAttributeSet(a);
        if( c == '\u0002' )
          StyleConstants.setBold(a, !StyleConstants.isBold(a));
        else if( c == '\u001f' )
          StyleConstants.setUnderline(a, !StyleConstants.isUnderline(a));
        else if( c == '\u000f' ) {
          a = new SimpleAttributeSet();
          if( base != null )
            a.addAttributes(base);
        }
        else {
          int end = digits(text, zx + 1);
          if( end == zx + 1 ) {
            a.removeAttribute(StyleConstants.Foreground);
            a.removeAttribute(StyleConstants.Background);
            continue;
          }
          StyleConstants.setForeground(a, colors[Integer.parseInt(text.substring(zx + 1, end)) % 16]);
          zx = end - 1;
          int bg = end < text.length() && text.charAt(end) == ',' ? digits(text, end + 1) : end;
          if( bg > end + 1 ) {
            StyleConstants.setBackground(a, colors[Integer.parseInt(text.substring(end + 1, bg)) % 16]);
            zx = bg - 1;
          }
        }
      }
      doc.insertString(doc.getLength(), run.toString(), a);
    }
    catch(BadLocationException e) {
      e.printStackTrace();
    }
  }
  static int digits(String text, int from) {
    int end = from;
    while( end < text.length() && end < from + 2 && Character.isDigit(text.charAt(end)) )
      end++;
    return end;
  }
}
