/*
 * Asks the user for alias argument values through one reusable modal dialog. Each getInput call
 * rebuilds the dialog: a read-only row showing the message, then one labelled text field per
 * argument name. It then shows the dialog and blocks until it closes. The DialogResult shared with
 * the ButtonPanel says whether the user accepted. On cancel the method returns null; otherwise it
 * returns the field texts in argument order.
 */
package com.ralrabex.objirc;

import com.ralrabex.gui.ArrayLayout;
import com.ralrabex.images.Images;
import com.ralrabex.util.Alias;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

class InputDialogFetcher implements Alias.IFetchInput {
  final AliasHandler owner;
  JComponent firstField;
JLabel commandLabel;
JDialog dialog;
DialogResult result;
JPanel buttonPanel;
public String[] getInput(String command, String msg, String args[]) {
  JTextField fields[] = new JTextField[args.length];
  // One row per argument plus the message row, e.g. two arguments give three rows of two cells.
  JComponent contents[][] = new JComponent[args.length + 1][2];
  JLabel entry = null;
  contents[0][0] = commandLabel;
  JTextArea comm = new JTextArea(msg);
  contents[0][1] = comm;
  commandLabel.setRequestFocusEnabled(false);
  comm.setEditable(false);
comm.setEnabled(false);
      comm.setBackground(commandLabel.getBackground());
  for( int zx=0;zx<args.length;zx++ ) {
    entry = new JLabel(args[zx]);
    entry.setRequestFocusEnabled(false);
    contents[zx + 1][0] = entry;
    contents[zx + 1][1] = fields[zx] = new JTextField(20);
    // With no arguments this keeps whatever field an earlier call stored.
    if( zx == 0 )
      firstField = fields[zx];
  }
  // The dialog is reused between calls, so earlier contents are removed before the new rows and
  // the button panel are added.
  dialog.getContentPane().removeAll();
  dialog.getContentPane().add(buttonPanel,"South");
  dialog.getContentPane().add(ArrayLayout.createLayout(contents,null,null,"Enter argument values"),"Center");
  dialog.pack();
  ArrayLayout.centerComponent(dialog,Context.instance.frame);
  // The flag is reset before showing, so an accept from an earlier call cannot count for this one.
  result.accepted = false;
  if( command != null)
    dialog.setTitle(command);
  dialog.show();
  if( !result.accepted ) // cancel
    return null;
  String ret[] = new String[args.length];
  // Values are read back from the same cells the loop filled, so ret[i] matches args[i].
  for( int zx=0;zx<args.length;zx++ )
    ret[zx] = ((JTextField) contents[zx+1][1]).getText();
  return ret;
}
InputDialogFetcher(AliasHandler c) {
  owner = c;
  commandLabel = new JLabel("Command",Images.instance.iCommand,SwingConstants.RIGHT);
  dialog = new JDialog(Context.instance.frame,true);
  // The same DialogResult is kept in result and handed to the ButtonPanel, which is how getInput
  // sees the user's choice.
  buttonPanel = new ButtonPanel(result = new DialogResult(dialog),dialog);
dialog.setTitle("Fill in the message details");
dialog.addWindowListener(new InputDialogListener(this));
  }
}
