/*
 * Shows a frame with one button and lets a caller block in detachedMethod, polling every 100 ms,
 * until the button's listener sets buttonClicked. The frame becomes visible during construction,
 * and closing it exits the application.
 */
package seltaRia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class Test2DetachedFrame extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel contentPane;
	JButton btnReturnToMain;



	/**
	 * Create the frame.
	 */
	public Test2DetachedFrame() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 450, 300);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(null);
		setContentPane(contentPane);
		
		btnReturnToMain = new JButton("Return to Main");
		btnReturnToMain.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonClicked();
			}
		});
		btnReturnToMain.setBounds(69, 78, 117, 29);
		contentPane.add(btnReturnToMain);
		setVisible(true);
	}
	
	boolean buttonClicked = false;
	
	/**
	 * Must not be called on the event dispatch thread: the button's listener runs there, so the
	 * flag would never be set and the loop would not end.
	 */
	public void detachedMethod() {

		//Block until the button is clicked.
		System.out.println("Detached Method Reach");
		while (! buttonClicked) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}			
		}
	}
	
	public void buttonClicked() {
		buttonClicked = true;
	}
	
	
}
