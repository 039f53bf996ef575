/*
 * Builds a Swing lab window whose controls are configured problem by problem from a text specs
 * file. main schedules a SeltaRiaController on the event thread; the constructor lays out the
 * widgets and wraps the two scroll bars, and initializeSpecs then reads the file into
 * SeltaRiaViewSpecs, which applies the lab specs and the current problem's specs. Initialization
 * must happen in that order, because spec processing writes to the bars, labels and Go button
 * created by the constructor. Slider moves, Go and the Previous/Next buttons all end in repaint(),
 * which recalculates and reports only once bProbSpecsRead is true.
 */
package seltaRia;

import fweconlab.EconLabAndProbSpecsTuple;
import fweconlab.EconLabJarInstallerUtility;
import fweconlab.JEconLabDialogue;
import fweconlab.JEconLabScrollBar;

import fwgeneral.Split;
import fwgeneral.swing.JWindowUtility;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

class SeltaRia extends JFrame {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * vResults and fired are built by the constructor with this frame; vSpecs stays null until
	 * initializeSpecs runs, so the navigation buttons depend on that call.
	 */
	SeltaRiaController c;	
	SeltaRiaViewSpecs vSpecs;
	SeltaRiaViewResults vResults;
	SeltaRiaFired fired;
	
	/**
	 * invokeLater runs the construction on the event dispatch thread; any exception there is
	 * printed rather than propagated, so the program simply shows no window.
	 */
	public static void main(String[] args) {

		String strLabTitle = "SeltaRia Lab Name Placekeeper";
		String strLabProjectName = "SeltaRia";
		String strSpecsFileNameExt = "SeltaRia.txt";
		String strModuleName =  "strModule0";			

		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					new SeltaRiaController(strLabTitle, strLabProjectName, strSpecsFileNameExt, strModuleName);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}


	JLabel labelProblemTitle;
	JScrollPane scrollPaneProblems;
	JEconLabDialogue econLabDialogue;

	/**
	 * Stays false while a problem's specs are being applied, so a repaint() triggered by the
	 * widget changes does no calculation on a half-configured screen.
	 */
	boolean bProbSpecsRead = false;
	
	JEconLabScrollBar econBarXPosition;
	JEconLabScrollBar econBarYPosition;
	
	JLabel lblEValXPosition;
	JLabel lblEValYPosition;
	
	JButton btnGo;
	

	/**
	 * Resolves the specs file path through the installer utility, then parses it; the spec
	 * processing uses econBarXPosition, econBarYPosition, the value labels and btnGo, so this must
	 * run after the constructor.
	 */
	public void initializeSpecs(String strProjectName, String strSpecsFileNameExt, String strModuleName) {
		String strSpecsFilePath = EconLabJarInstallerUtility.constructSpecsFilePathAndCheckForUpdate(this, strProjectName, strSpecsFileNameExt);
		vSpecs = new SeltaRiaViewSpecs(strSpecsFilePath, strModuleName); 
	}

	public SeltaRia(SeltaRiaController c, String strLabTitle) {
		
		vResults = new SeltaRiaViewResults(this);
		fired = new SeltaRiaFired(this);

		
		
		this.c = c;		
		
		setTitle(strLabTitle);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setBounds(0, 0, 680, 550);
		
		JPanel contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With no layout manager, every component below is positioned only by its setBounds
		// coordinates.
		contentPane.setLayout(null);
		
		labelProblemTitle = new JLabel(strLabTitle);
		labelProblemTitle.setFont(new Font("Lucida Grande", Font.BOLD, 13));
		labelProblemTitle.setHorizontalAlignment(SwingConstants.CENTER);
		labelProblemTitle.setBounds(0, 1, 670, 16);
		contentPane.add(labelProblemTitle);
		
		JScrollPane scrollPaneProblems = new JScrollPane();
		scrollPaneProblems.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPaneProblems.setBounds(20, 305, 233, 144);
		contentPane.add(scrollPaneProblems);
		
		econLabDialogue = new JEconLabDialogue(scrollPaneProblems);

		
		JButton buttonPrevious = new JButton("Previous");
		buttonPrevious.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				vSpecs.iProblem = Math.max(vSpecs.iProblem-1, 0); //Decrement problem number down to zero
				// Runs even when the index was already 0, so Previous on the first problem
				// re-applies that problem's settings.
				vSpecs.processProbSpecs();
				repaint();
			}
		});
		buttonPrevious.setBounds(20, 461, 117, 29);
		contentPane.add(buttonPrevious);
		
		JButton buttonNext = new JButton("Next");
		buttonNext.addActionListener(new ActionListener() {


			public void actionPerformed(ActionEvent e) {
				
				// Example with 3 problems: from index 2, Next gives 3, which equals the length, so
				// "Lab completed." is shown; pressing Next again reaches 4 and is put back to 3,
				// so one Previous returns to problem 2.
				vSpecs.iProblem++;
				if ( vSpecs.iProblem < vSpecs.strProbSpecs.length ) { //If there are further problems
					vSpecs.processProbSpecs();
				}
				else {
					econLabDialogue.setDialogueText("Lab completed.");
					vSpecs.iProblem = vSpecs.strProbSpecs.length; //Hold the index just past the last problem
				}
				repaint();
			}
		});
		buttonNext.setBounds(149, 461, 117, 29);
		contentPane.add(buttonNext);
		
		JScrollBar scrollBarXPosition = new JScrollBar();
		scrollBarXPosition.setOrientation(JScrollBar.HORIZONTAL);
		scrollBarXPosition.setBounds(69, 48, 184, 22);
		contentPane.add(scrollBarXPosition);
				
		JLabel lblEValXPosition = new JLabel("X Position = ");
		lblEValXPosition.setBounds(277, 51, 140, 16);
		contentPane.add(lblEValXPosition);
		
		JScrollBar scrollBarYPosition = new JScrollBar();
		scrollBarYPosition.setOrientation(JScrollBar.HORIZONTAL);
		scrollBarYPosition.setBounds(69, 89, 184, 22);
		contentPane.add(scrollBarYPosition);

		JLabel lblEValYPosition = new JLabel("Y Position = ");
		lblEValYPosition.setBounds(277, 92, 140, 16);
		contentPane.add(lblEValYPosition);

		JButton btnGo = new JButton("Go");
		btnGo.setBounds(136, 135, 117, 29);
		contentPane.add(btnGo);
		
		// The wrapper is created before the listener is registered, so the listener's use of
		// econBarXPosition is backed by this object.
		econBarXPosition = new JEconLabScrollBar(scrollBarXPosition);

		//A listener that doesn't use the "this" namespace
		scrollBarXPosition.addAdjustmentListener(new AdjustmentListener() {

			// Hands the slider's double value to the X setter on c, lets fired react, then
			// refreshes the slider and recalculates through repaint(slider).
			public void adjustmentValueChanged(AdjustmentEvent e) {
				c.setdEconLabValueXPosition(econBarXPosition.getSliderDouble());
				fired.econBarXPositionFired();
				repaint(econBarXPosition);
				}
		});
		
		econBarYPosition = new JEconLabScrollBar(scrollBarYPosition);

		scrollBarYPosition.addAdjustmentListener(new AdjustmentListener() {

			public void adjustmentValueChanged(AdjustmentEvent e) {
				c.setdEconLabValueYPosition(econBarYPosition.getSliderDouble());
				fired.econBarYPositionFired();
				repaint(econBarYPosition);
				}
		});

		this.lblEValXPosition = lblEValXPosition; //Set this variable in the external class. 
		this.lblEValYPosition = lblEValYPosition; 

		btnGo.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				fired.btnGoFired(); 
				repaint();
			}

		});
		// The local btnGo shadows the field, so it is stored here for processProbSpecs to show,
		// hide, enable or disable.
		this.btnGo = btnGo;

		// Runs after every component is added, so sizing and centering apply to the finished
		// window.
		JWindowUtility.resizeAndCenterFrame(this);

		
		//Test here
		//JOptionBoxNew optionBoxNew = new JOptionBoxNew();
		//optionBoxNew.optionBox(this,"Title", "Message", "Yes No", 0);
		
		
		
	}
		
	/**
	 * Refreshes the wrapped slider's stored value before the full recalculation that follows.
	 */
	public void repaint(JEconLabScrollBar slider) {
		slider.updateSliderValue();
		repaint();
	}
	
	/**
	 * Replaces AWT's repaint(), so calling it recalculates through c and redraws results via
	 * vResults instead of requesting a paint; it does nothing until problem specs have been
	 * applied.
	 */
	public void repaint() {

		if (bProbSpecsRead) {
			c.calculateAll();
			vResults.reportAndGraphResults();
		}
	}

	
	/**
	 * Holds the parsed lab and problem specs and the current problem index, which the Previous and
	 * Next buttons change directly before calling processProbSpecs.
	 */
	class SeltaRiaViewSpecs {

		String[] strVector;
		String [] strLabSpecs;
		String strProbSpecs[][];
		
		/**
		 * Index into strProbSpecs; after Next past the last problem it equals strProbSpecs.length,
		 * which processProbSpecs must not be given.
		 */
		int iProblem = 0;
		String[] strComboBoxLines;


		/**
		 * The "!!" prefixes are stripped from every line before either process step runs, because
		 * those steps read the lines by position and token.
		 */
		SeltaRiaViewSpecs(String strSpecsFilePath, String strModuleName) {

			EconLabAndProbSpecsTuple seltaRiaTuple = EconLabAndProbSpecsTuple.EconLabAndProbSpecsUtility.readAndProcessFile(strSpecsFilePath, strModuleName);
			strLabSpecs = seltaRiaTuple.strLabSpecs;
			strProbSpecs = seltaRiaTuple.strProbSpecs;

			strLabSpecs = extractSpecsFromTextSpecsLine(strLabSpecs);
			for (int i = 0; i < strProbSpecs.length; i++) {
				strProbSpecs[i] = extractSpecsFromTextSpecsLine(strProbSpecs[i]);
			}
			
			processLabSpecs();
			processProbSpecs();
		}

		/**
		 * Edits the array in place and returns it; lines starting with "!!" keep only the tokens
		 * from the fourth on, joined by single spaces, so "!! a b 0 100" becomes "0 100", and a
		 * marked line with three or fewer tokens becomes empty; other lines are unchanged.
		 */
		private String[] extractSpecsFromTextSpecsLine(String[] strInput) {
			
			
			for(int i=0; i < strInput.length; i++) {
				if ( strInput[i].startsWith("!!") ) {
					
					String[] strVector = Split.toString(strInput[i], " ");
					strInput[i] = "";
					for(int j=3; j < strVector.length; j++) { //Skip the first three tokens, starting with the "!!" mark.
						strInput[i] = strInput[i] + strVector[j] + " ";
					}
					// Drops the trailing space left after the last appended token.
					strInput[i] = strInput[i].trim();
				}
			}

			
			
			return strInput;
		}
		

		public void processLabSpecs() {

			//In this case strLabSpecs contains only numerical specification for the two scroll bars. 
			econBarXPosition.init(strLabSpecs[0]);
			// Needs at least two lab spec lines: the first sets up the X bar and the second the Y
			// bar.
			econBarYPosition.init(strLabSpecs[1]);
		}

		
		/**
		 * Reads the current problem's lines by fixed position: title, X bar, Y bar, X label, Y
		 * label, Go button, with the dialogue text always taken from the last entry; any entries
		 * between index 6 and the last are not read.
		 */
		public void processProbSpecs() {
			
			bProbSpecsRead = false;

			int iProblemIndex = 0; //These indexes are relative to the text specs, not the internal program specs. 

			//Problem title
				labelProblemTitle.setText(strProbSpecs[iProblem][iProblemIndex]);
				iProblemIndex++;
				
				char[] cValues = null;
				boolean bValue = false;


			//Econ Bar X Position specification
				strVector = Split.toString(strProbSpecs[iProblem][iProblemIndex].toUpperCase(), " ");
				// Only the first token is used; "-" leaves the bar's visibility and value as they
				// were from the previous problem.
				if(! strVector[0].equals("-")) { //If - then set nothing.
					econBarXPosition.setSliderVisible(strVector[0]);
					econBarXPosition.setSliderDefault();
				}
				iProblemIndex++;

			//Econ Bar Y Position specification
				strVector = Split.toString(strProbSpecs[iProblem][iProblemIndex].toUpperCase(), " ");
				if(! strVector[0].equals("-")) { //If - then set nothing.
					econBarYPosition.setSliderVisible(strVector[0]);
					econBarYPosition.setSliderDefault();
				}
				iProblemIndex++;

			//X Position Value label specification
				strVector = Split.toString(strProbSpecs[iProblem][iProblemIndex].toUpperCase(), " ");
				// The first token is a two-character code, uppercased so case doesn't matter: the
				// first character sets visibility, the second enabled state, T or F applies and
				// any other character leaves that property unchanged; "TF" shows a disabled label
				// and "-T" keeps visibility but enables it; the code needs at least two
				// characters.
				cValues = strVector[0].toCharArray();
				if (cValues[0] == 'F' || cValues[0] == 'T') { bValue = (cValues[0] == 'T') ? true : false; lblEValXPosition.setVisible(bValue); }
				if (cValues[1] == 'F' || cValues[1] == 'T') { bValue = (cValues[1] == 'T') ? true : false; lblEValXPosition.setEnabled(bValue); }
				iProblemIndex++;

			//Y Position Value label specification
				strVector = Split.toString(strProbSpecs[iProblem][iProblemIndex].toUpperCase(), " ");
				cValues = strVector[0].toCharArray();
				if (cValues[0] == 'F' || cValues[0] == 'T') { bValue = (cValues[0] == 'T') ? true : false; lblEValYPosition.setVisible(bValue); }
				if (cValues[1] == 'F' || cValues[1] == 'T') { bValue = (cValues[1] == 'T') ? true : false; lblEValYPosition.setEnabled(bValue); }
				iProblemIndex++;

			//Go button specification
				strVector = Split.toString(strProbSpecs[iProblem][iProblemIndex].toUpperCase(), " ");
				cValues = strVector[0].toCharArray();
				// Same two-character code, applied to the Go button.
				if (cValues[0] == 'F' || cValues[0] == 'T') { bValue = (cValues[0] == 'T') ? true : false; btnGo.setVisible(bValue); }
				if (cValues[1] == 'F' || cValues[1] == 'T') { bValue = (cValues[1] == 'T') ? true : false; btnGo.setEnabled(bValue); }
				iProblemIndex++;

			//Dialogue specification
				int iProbSpecsLastIndex = strProbSpecs[iProblem].length-1;
				// If the problem has only six entries, this last entry is also the Go button's
				// line.
				econLabDialogue.setDialogueText(strProbSpecs[iProblem][iProbSpecsLastIndex]);
				
			//Used to halt repaint() until specifications are read.
				bProbSpecsRead = true;
		}


	}
	
}
