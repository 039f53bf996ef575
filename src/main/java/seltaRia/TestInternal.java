/*
 * Builds a hidden frame and, inside its constructor, shows a Yes/No question dialog parented to
 * it, discarding the chosen index.
 */
package seltaRia;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

class TestInternal extends JFrame {

	private static final long serialVersionUID = 1L;
	
	private JPanel contentPane;
	public TestInternal() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(300, 100, 300, 250);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
        setTitle(" Internal class");
        setVisible(false);
        setLocation(300,250);
        
		int iMessageInteger = JOptionPane.QUESTION_MESSAGE;
		String[] strOptionsArray = { "Yes", "No" };
		int iDefaultOption = 0;

		// The dialog is modal, so the constructor returns only after the user picks an option or
		// closes the dialog.
		JOptionPane.showOptionDialog(this, "Your message here", "Title",
		        JOptionPane.DEFAULT_OPTION, iMessageInteger, null, strOptionsArray, strOptionsArray[iDefaultOption]);
	
	}
	

	    
}
