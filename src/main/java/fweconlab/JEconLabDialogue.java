/*
 * Shows the lab dialogue as read-only, word-wrapped text inside the given scroll pane; each new
 * text replaces the old one.
 */
package fweconlab;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class JEconLabDialogue {

	JTextArea textArea = new JTextArea();

	public JEconLabDialogue(JScrollPane scrollPane) {
		textArea.setEditable(false);
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		scrollPane.setViewportView(textArea);
	}

	public void setDialogueText(String strText) {
		textArea.setText(strText);
		textArea.setCaretPosition(0); //Show the text from its top
	}
}
