/*
 * Lays out rows of components in a GridBagLayout. A component repeated in adjacent cells spans
 * them, and a null cell stays empty. Components named in fill stretch both ways.
 */
package com.ralrabex.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Wraps one container and replaces its layout with its own GridBagLayout; the weight setters
 * rewrite constraints on that same layout, so they only act on components added through add.
 */
public class ArrayLayout {
  final Container container;
  final GridBagLayout layout = new GridBagLayout();
  public ArrayLayout(Container c) {
    container = c;
    c.setLayout(layout);
  }
  /**
   * The new JPanel is a JComponent, so a non-null title can always be applied as a border here.
   */
  public static JPanel createLayout(Component rows[][], Insets in, Component fill[], String title) {
    JPanel panel = new JPanel();
    new ArrayLayout(panel).add(rows, in, fill, title);
    return panel;
  }
  public void add(Component rows[][], Insets in, Component fill[]) {
    add(rows, in, fill, null);
  }
  public void add(Component rows[][], Insets in, Component fill[], String title) {
    // A title needs the container to be a JComponent, or the cast throws ClassCastException.
    if( title != null )
      ((JComponent) container).setBorder(BorderFactory.createTitledBorder(title));
    for( int y=0;y<rows.length;y++ )
      for( int x=0;x<rows[y].length;x++ ) {
        Component c = rows[y][x];
        // Skips cells that continue a span, whose left or upper neighbour is the same component;
        // the length check allows a shorter row above.
        if( c == null || (x > 0 && rows[y][x-1] == c) || (y > 0 && x < rows[y-1].length && rows[y-1][x] == c) )
          continue;
        // Width grows rightward along row y and height grows downward in column x only; in
        // ConnectionOptions' row {null,customServerBox,customServerBox}, x=1 gives w=2 and h=1,
        // because the cell below holds serverField.
        int w = 1, h = 1;
        while( x + w < rows[y].length && rows[y][x+w] == c )
          w++;
        while( y + h < rows.length && x < rows[y+h].length && rows[y+h][x] == c )
          h++;
        // Membership is tested with contains, that is by equals, and a null fill stretches nothing
        // both ways.
        boolean both = fill != null && Arrays.asList(fill).contains(c);
        // Weights start at 0, so extra space stays unused until setWeightXValues or
        // setWeightYValues raise them; null insets mean 2 pixels on each side.
        container.add(c, new GridBagConstraints(x, y, w, h, 0, 0, GridBagConstraints.WEST,
          both ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL, in == null ? new Insets(2,2,2,2) : in, 0, 0));
      }
  }
  public void setWeightXValues(Component comps[], int weight) {
    for( int zx=0;zx<comps.length;zx++ ) {
      // getConstraints returns a copy, so the changed weight only takes effect once it is written
      // back with setConstraints.
      GridBagConstraints g = layout.getConstraints(comps[zx]);
      g.weightx = weight;
      layout.setConstraints(comps[zx], g);
    }
  }
  public void setWeightYValues(Component comps[], int weight) {
    for( int zx=0;zx<comps.length;zx++ ) {
      GridBagConstraints g = layout.getConstraints(comps[zx]);
      g.weighty = weight;
      layout.setConstraints(comps[zx], g);
    }
  }
  public static void setMnemonic(JComponent c, JLabel label, char key) {
    // Pressing the label's mnemonic key then moves the focus to c.
    label.setDisplayedMnemonic(key);
    label.setLabelFor(c);
  }
  public static void centerComponent(Window w, Component parent) {
    w.setLocationRelativeTo(parent);
  }
  public static void centerComponentOnScreen(Window w) {
    // A null parent centers the window on the screen.
    w.setLocationRelativeTo(null);
  }
  public static void applyContainerStyles(Container c) {
    // Clears the earlier layout and, through the cast, needs a JComponent.
    c.setLayout(new BorderLayout());
    ((JComponent) c).setBorder(BorderFactory.createEmptyBorder(6,6,6,6));
  }
}
